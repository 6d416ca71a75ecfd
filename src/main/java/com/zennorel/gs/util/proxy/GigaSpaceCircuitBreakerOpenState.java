package com.zennorel.gs.util.proxy;

import com.zennorel.common.util.backoff.NonBlockingBackOff;
import com.zennorel.common.util.object.Required;
import com.zennorel.gs.util.factory.GigaSpaceFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.openspaces.core.GigaSpace;
import org.openspaces.core.space.CannotFindSpaceException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler behind the proxy used while the breaker is open. Calls fail fast with
 * SpaceUnavailableException unless the backoff permits an attempt; then the calling thread
 * connects and runs the call itself. A daemon thread also retries in the background. Either path
 * closes the breaker on success.
 */
public final class GigaSpaceCircuitBreakerOpenState implements InvocationHandler {
    /**
     * 10 * 1000 ms = 10 seconds between background attempts.
     */
    private static final int DEFAULT_RECONNECTOR_SLEEP_TIME_MILLIS = 10 * 1000;

    private final NonBlockingBackOff backoff;

    private final GigaSpaceFactory gigaSpaceFactory;

    private final GigaSpaceCircuitBreakerImpl circuitBreaker;

    private final long reconnectorSleepTimeMillis;

    /**
     * Shared by the reconnector and in-call attempts, so at most one connect runs at a time.
     * Callers use tryLock, so a thread that loses never waits.
     */
    private final Lock connectLock = new ReentrantLock();

    private final Thread reconnector;

    private final static Logger LOGGER = LoggerFactory
            .getLogger(GigaSpaceCircuitBreakerOpenState.class);

    private GigaSpaceCircuitBreakerOpenState(
            GigaSpaceCircuitBreakerImpl circuitBreaker,
            NonBlockingBackOff backoff, GigaSpaceFactory gigaSpaceFactory,
            int reconnectorThreadSleepTimeMillis) {

        Required.that(reconnectorThreadSleepTimeMillis > 0,
                "reconnectorThreadSleepTimeMillis should be greater than 0");

        this.circuitBreaker = Required.notNull(circuitBreaker, "circuitBreaker");
        this.backoff = Required.notNull(backoff, "backoff");
        this.gigaSpaceFactory = Required.notNull(gigaSpaceFactory, "gigaSpaceFactory");
        this.reconnectorSleepTimeMillis = reconnectorThreadSleepTimeMillis;

        reconnector = new Thread() {
            {
                // Daemon, so it does not keep the JVM alive.
                setDaemon(true);
                setName(GigaSpaceCircuitBreakerOpenState.class.getSimpleName()
                        + "-reconnector-thread");
            }

            @Override
            public void run() {
                // Loops until one attempt completes without an exception or the thread is
                // interrupted.
                while (!interrupted()) {
                    try {
                        sleepAndTryConnect();
                        LOGGER.debug("Reconnection attempt by reconnector thread succeeded");
                        break;
                    } catch (Exception e) {
                        LOGGER.debug("Reconnection attempt by reconnector thread failed", e);
                    }
                }
            }

            private void sleepAndTryConnect() {
                try {
                    Thread.sleep(reconnectorSleepTimeMillis);
                    // If another thread holds the lock, this throws without connecting, so run()
                    // tries again after the next sleep.
                    connectEnsureOnlyOneThreadAtATime();
                } catch (InterruptedException e) {
                    // Sets the flag again after sleep cleared it. The method then returns
                    // normally, so run() also leaves its loop.
                    interrupt();
                }
            }
        };
        // One thread per handler. It ends after its first completed attempt or when an in-call
        // connect interrupts it.
        reconnector.start();
    }

    /**
     * Creates a GigaSpace proxy that rejects calls while the circuit breaker is open
     * and tries to reconnect, closing the circuit breaker on success.
     *
     * @param circuitBreaker   the circuit breaker to close once a connection succeeds
     * @param backoff          indicates when a new initialization attempt should be done
     * @param gigaSpaceFactory creates the connection to the space
     */
    public static GigaSpace newInstance(GigaSpaceCircuitBreakerImpl circuitBreaker, NonBlockingBackOff backoff,
                                        GigaSpaceFactory gigaSpaceFactory) {
        return newInstance(circuitBreaker, backoff, gigaSpaceFactory, DEFAULT_RECONNECTOR_SLEEP_TIME_MILLIS);
    }

    /**
     * Creates a GigaSpace proxy that rejects calls while the circuit breaker is open
     * and tries to reconnect, closing the circuit breaker on success.
     *
     * @param circuitBreaker                   the circuit breaker to close once a connection succeeds
     * @param backoff                          indicates when a new initialization attempt should be done
     * @param gigaSpaceFactory                 creates the connection to the space
     * @param reconnectorThreadSleepTimeMillis the time the reconnector-thread sleeps before
     *                                         each reconnector-thread connection attempt.
     */
    public static GigaSpace newInstance(GigaSpaceCircuitBreakerImpl circuitBreaker,
                                        NonBlockingBackOff backoff, GigaSpaceFactory gigaSpaceFactory,
                                        int reconnectorThreadSleepTimeMillis) {
        // Every call makes a new handler and so starts another reconnector thread.
        GigaSpaceCircuitBreakerOpenState instance = new GigaSpaceCircuitBreakerOpenState(circuitBreaker, backoff,
                gigaSpaceFactory, reconnectorThreadSleepTimeMillis);
        // Only the GigaSpace interface is proxied, using GigaSpace's own class loader.
        return (GigaSpace) Proxy.newProxyInstance(GigaSpace.class.getClassLoader(),
                new Class<?>[]{GigaSpace.class}, instance);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        // An in-call attempt happens only when checkInProgressAndStart() returns false.
        if (isTimeForNewInitializationAttempt()) {
            return connectAndInvokeEnsuringOnlyOneThreadAtATime(method, args);
        } else {
            if (method.getDeclaringClass().equals(Object.class)) {
                // Answered by this handler: invoking the method on the proxy would come back here.
                return method.getName().equals("equals") ? proxy == args[0] : method.invoke(this, args);
            } else {
                throw new org.openspaces.core.SpaceUnavailableException(
                        new com.j_spaces.core.exception.SpaceUnavailableException(gigaSpaceFactory.getSpaceName(), String.format("Circuit breaker is open to space '%s'", gigaSpaceFactory.getSpaceName())));
            }
        }
    }

    private Object connectAndInvokeEnsuringOnlyOneThreadAtATime(Method method, Object[] args) throws Throwable {
        // Threads that lose the lock fail at once with SpaceUnavailableException.
        if (connectLock.tryLock()) {
            try {
                return tryConnectAndInvoke(method, args);
            } finally {
                connectLock.unlock();
            }
        } else {
            throw new org.openspaces.core.SpaceUnavailableException(
                    new com.j_spaces.core.exception.SpaceUnavailableException(gigaSpaceFactory.getSpaceName(), String.format("Circuit breaker is open to space '%s'", gigaSpaceFactory.getSpaceName())));
        }
    }

    private void connectEnsureOnlyOneThreadAtATime() {
        if (connectLock.tryLock()) {
            try {
                LOGGER.debug("Time for new reconnector-thread-attempt to connect, trying to connect using factory {}", gigaSpaceFactory);

                // An exception here reaches the reconnector loop, which retries after the next
                // sleep.
                GigaSpace gigaSpace = gigaSpaceFactory.create();

                LOGGER.debug("Connection success using factory {}", gigaSpaceFactory);
                circuitBreaker.closeCircuitBreaker(gigaSpace);
            } finally {
                connectLock.unlock();
            }
        } else {
            throw new IllegalStateException("Another connection attempt is in progress");
        }
    }

    private Object tryConnectAndInvoke(Method method, Object[] args)
            throws Throwable {
        try {
            return connectAndInvoke(method, args);
        } catch (CannotFindSpaceException exception) {
            // If an InterruptedException appears anywhere in the cause chain, the interrupt flag
            // is set again. A failed connect is reported as the space being unavailable, with the
            // failure as cause; a failure of the call itself reaches the caller as it was thrown.
            if (isInterrupted(exception)) {
                Thread.currentThread().interrupt();
            }
            throw new org.openspaces.core.SpaceUnavailableException(
                    new com.j_spaces.core.exception.SpaceUnavailableException(gigaSpaceFactory.getSpaceName(), String.format("Circuit breaker is open to space '%s'", gigaSpaceFactory.getSpaceName())).initCause(exception));
        } catch (Exception exception) {
            if (isInterrupted(exception)) {
                Thread.currentThread().interrupt();
            }
            if (exception instanceof InvocationTargetException) {
                throw exception.getCause();
            }
            throw new org.openspaces.core.SpaceUnavailableException(
                    new com.j_spaces.core.exception.SpaceUnavailableException(gigaSpaceFactory.getSpaceName(), String.format("Circuit breaker is open to space '%s'", gigaSpaceFactory.getSpaceName())).initCause(exception));
        }


    }

    private Object connectAndInvoke(Method method, Object[] args) throws Throwable {
        Object retVal;
        LOGGER.debug("Time for new in-call-attempt to connect, trying to connect using factory {}", gigaSpaceFactory);

        GigaSpace gigaSpace = gigaSpaceFactory.create();

        // The call runs on the new proxy before the breaker closes. The connection succeeded, so
        // the breaker closes even when the call itself throws (wrapped in
        // InvocationTargetException).
        try {
            retVal = method.invoke(gigaSpace, args);
        } finally {
            LOGGER.debug("Connection success using factory {}", gigaSpaceFactory);
            circuitBreaker.closeCircuitBreaker(gigaSpace);
            // Stops the background thread, because this call already reconnected.
            reconnector.interrupt();
        }
        return retVal;
    }

    private boolean isTimeForNewInitializationAttempt() {
        return !backoff.checkInProgressAndStart();
    }

    /**
     * Checks the exception and then each cause in turn; returns false once the chain ends.
     */
    private boolean isInterrupted(Throwable throwable) {
        if (InterruptedException.class.isInstance(throwable)) {
            return true;
        } else {
            Throwable cause = throwable.getCause();
            if (cause != null) {
                return isInterrupted(cause);
            } else {
                return false;
            }
        }
    }

}
