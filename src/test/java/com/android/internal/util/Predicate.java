package com.android.internal.util;

/**
 * Fresco's image pipeline names this hidden framework interface, which the SDK 35 jar of the test
 * host lacks.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
