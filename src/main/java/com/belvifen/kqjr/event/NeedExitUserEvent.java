package com.belvifen.kqjr.event;

/**
 * Posted on the EventBus when the login call fails, so that subscribers drop the user.
 */
public class NeedExitUserEvent {
}
