package com.gigaspaces.query;

/**
 * Stand-in for the GigaSpaces type of this name (see README).
 *
 * @param <T> the type of the entries the query matches
 */
public interface ISpaceQuery<T> {
}
