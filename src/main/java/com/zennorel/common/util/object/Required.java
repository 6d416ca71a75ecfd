/*
 * Static argument checks that throw IllegalArgumentException with the argument's name in the
 * message. They return the checked value, so they can be used inline in assignments.
 */
package com.zennorel.common.util.object;

/**
 * Argument checks that throw IllegalArgumentException when they fail.
 */
public final class Required {

    private Required() {
    }

    public static <T> T notNull(T value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
        return value;
    }

    public static String notNullOrEmpty(String value, String name) {
        // notNull runs first, so a null string fails with the "must not be null" message rather
        // than reaching isEmpty.
        if (notNull(value, name).isEmpty()) {
            throw new IllegalArgumentException(name + " must not be empty");
        }
        return value;
    }

    public static void that(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
