package com.belvifen.kqjr.bean;

/**
 * Reply of the account login; only its status is read.
 */
public class Login {
}
