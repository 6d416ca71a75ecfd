package org.openspaces.remoting;

/**
 * Stand-in for the GigaSpaces type of this name (see README).
 *
 * @param <T> the type of the result
 */
public interface SpaceRemotingResult<T> {

    T getResult();

    Throwable getException();
}
