package org.openspaces.remoting;

/**
 * Stand-in for the GigaSpaces type of this name (see README).
 *
 * @param <T> the type of each remote result
 * @param <Y> the type of the reduced result
 */
public interface RemoteResultReducer<T, Y> {

    Y reduce(SpaceRemotingResult<T>[] results, SpaceRemotingInvocation remotingInvocation) throws Exception;
}
