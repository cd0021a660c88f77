package com.belvifen.kqjr.bean;

/**
 * Reply of the contract request; the screen reads the raw body (the url), so no field is used.
 */
public class ServiceBean {
}
