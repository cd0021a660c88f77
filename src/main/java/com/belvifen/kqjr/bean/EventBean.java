package com.belvifen.kqjr.bean;

/**
 * An EventBus message carrying one string, such as a product id.
 */
public class EventBean {
    private final String message;

    public EventBean(String message) {
        this.message = message;
    }

    public String getMessage() { return message; }
}
