package com.belvifen.kqjr.event;

/**
 * Posted on the EventBus once a login has its token and the user is saved.
 */
public class UserLoginedEvent {
}
