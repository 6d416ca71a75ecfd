package com.j_spaces.core;

import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for the GigaSpaces type of this name (see README). It is the space proxy behind a GigaSpace;
 * its members are the stand-in's own, through which a GigaSpace reaches the in-memory space.
 */
public interface IJSpace {

    String getName();

    /**
     * Writes the entry for lease milliseconds (Long.MAX_VALUE: forever).
     */
    <T> LeaseContext<T> write(T entry, long lease);

    /**
     * Returns up to maxEntries entries that the matcher accepts, waiting up to timeout
     * milliseconds for the first; take removes them from the space.
     */
    List<Object> find(Predicate<Object> matcher, int maxEntries, long timeout, boolean take);
}
