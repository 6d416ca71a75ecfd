package com.j_spaces.core;

/**
 * Stand-in for the GigaSpaces type of this name (see README).
 *
 * @param <T> the type of the entry written
 */
public interface LeaseContext<T> {

    T getObject();
}
