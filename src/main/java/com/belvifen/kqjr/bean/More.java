package com.belvifen.kqjr.bean;

/**
 * Reply of the more page; only its status is read.
 */
public class More {
}
