/*
 * Tests the circuit breaker returned by CircuitBreakerGigaSpaceFactory through all its states.
 * While a back-off period runs, an open breaker fails fast, and it answers Object methods. Once
 * the period ends, a call attempts the connection itself and passes on lookup or quiesce failures.
 * A closed breaker wraps a stopped server's failure. A background reconnector can close the
 * breaker with no calls made. Raw int modifier overloads are rejected in both states.
 */
package com.zennorel.gs.util.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gigaspaces.admin.quiesce.QuiesceException;
import com.zennorel.common.util.backoff.NonBlockingBackOff;
import com.zennorel.gs.util.Order;
import com.zennorel.gs.util.factory.GigaSpaceFactoryImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.openspaces.core.BadSqlQueryException;
import org.openspaces.core.GigaSpace;
import org.openspaces.core.space.CannotFindSpaceException;
import org.openspaces.core.space.SpaceServer;

class CircuitBreakerGigaSpaceFactoryTest {

    private static final String LOCATORS = "localhost:4174";

    /**
     * Every server started through start() is recorded, so the cleanup stops it even after a
     * failed assertion.
     */
    private final List<SpaceServer> servers = new ArrayList<>();

    @AfterEach
    void stopServers() {
        servers.forEach(SpaceServer::stop);
    }

    private SpaceServer start(String name) {
        SpaceServer server = SpaceServer.start(name, LOCATORS);
        servers.add(server);
        return server;
    }

    private static GigaSpace breaker(String name, long backOffMillis) {
        return new CircuitBreakerGigaSpaceFactory(new GigaSpaceFactoryImpl(name, LOCATORS),
                new NonBlockingBackOff(backOffMillis)).create();
    }

    @Test
    void failsFastWhileTheBackOffPeriodRuns() {
        // The server starts only after create, so the first lookup fails and leaves the breaker
        // open. A 60 s period means the read gets no new attempt and fails at once.
        GigaSpace gigaSpace = breaker("down", 60000);
        start("down");

        assertThrows(org.openspaces.core.SpaceUnavailableException.class, () -> gigaSpace.read(new Order()));
    }

    @Test
    void openStateAnswersObjectMethodsWhileTheBackOffPeriodRuns() {
        GigaSpaceFactoryImpl factory = new GigaSpaceFactoryImpl("absent", LOCATORS);
        NonBlockingBackOff backoff = new NonBlockingBackOff(60000);
        // Starts a 60 s period by hand, so the open state is built while a period is running.
        backoff.checkInProgressAndStart();
        GigaSpace open = GigaSpaceCircuitBreakerOpenState.newInstance(new GigaSpaceCircuitBreakerImpl(factory, backoff),
                backoff, factory);

        assertTrue(open.equals(open));
        assertEquals(open.hashCode(), open.hashCode());
        assertNotNull(open.toString());
    }

    @Test
    void inCallAttemptHandsOnTheFailureAndClosesOnceConnected() throws InterruptedException {
        // The 400 ms sleep outlasts the 300 ms period, so the next read makes its own lookup
        // attempt. No server exists yet, so CannotFindSpaceException sits two causes down.
        GigaSpace gigaSpace = breaker("quiesced", 300);
        Thread.sleep(400);
        org.openspaces.core.SpaceUnavailableException notFound = assertThrows(
                org.openspaces.core.SpaceUnavailableException.class, () -> gigaSpace.read(new Order()));
        assertInstanceOf(CannotFindSpaceException.class, notFound.getCause().getCause());

        // The lookup now finds the space, but the read fails because the server is quiesced. The
        // BadSqlQueryException with the QuiesceException cause is passed on unwrapped.
        SpaceServer server = start("quiesced");
        server.quiesce();
        Thread.sleep(400);
        BadSqlQueryException quiesced = assertThrows(BadSqlQueryException.class, () -> gigaSpace.read(new Order()));
        assertInstanceOf(QuiesceException.class, quiesced.getCause());

        server.unquiesce();
        // No wait comes before this write, so it succeeds only if the breaker closed on the
        // connection made during the quiesced attempt.
        gigaSpace.write(new Order("1", "NEW"));
        assertEquals(1, gigaSpace.count(new Order()));
    }

    @Test
    void connectsInTheCallOnceTheBackOffPeriodEnds() throws InterruptedException {
        GigaSpace gigaSpace = breaker("late", 300);
        start("late");
        // The back-off period has ended before the first write, so that write connects within the
        // call.
        Thread.sleep(400);

        gigaSpace.write(new Order("1", "NEW"));
        gigaSpace.write(new Order("2", "NEW"));
        gigaSpace.write(new Order("3", "PAID"));

        assertEquals(3, gigaSpace.count(new Order()));
        assertEquals("3", gigaSpace.read(new Order(null, "PAID")).getId());
        // Take removes order 1: the read that follows finds nothing, and the count drops from 3 to
        // 2.
        assertEquals("1", gigaSpace.take(new Order("1", null)).getId());
        assertNull(gigaSpace.read(new Order("1", null)));
        assertEquals(2, gigaSpace.count(new Order()));
    }

    @Test
    void closedBreakerReportsAStoppedServerWithTheSpaceExceptionAsCause() {
        // The server starts before the breaker, so the breaker is closed from create on. Stopping
        // the server afterwards makes the read fail in the closed state.
        SpaceServer server = start("stopping");
        GigaSpace gigaSpace = breaker("stopping", 60000);
        gigaSpace.write(new Order("1", "NEW"));
        server.stop();

        // Unqualified here, this is the proxy package's SpaceUnavailableException. The GigaSpaces
        // exception of the same name is its cause.
        SpaceUnavailableException thrown = assertThrows(SpaceUnavailableException.class, () -> gigaSpace.read(new Order()));
        assertInstanceOf(org.openspaces.core.SpaceUnavailableException.class, thrown.getCause());
    }

    @Test
    void reconnectorClosesTheBreakerWithNoCallMade() throws InterruptedException {
        // The 60 s period blocks any attempt inside a call, so only the reconnector can close the
        // breaker within the 15 s deadline.
        GigaSpace gigaSpace = breaker("reconnecting", 60000);
        start("reconnecting");
        long deadline = System.currentTimeMillis() + 15000;
        boolean connected = false;
        while (!connected && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
            try {
                // A count of 0 means the call reached the new, empty space.
                connected = gigaSpace.count(new Order()) == 0;
            }
            catch (org.openspaces.core.SpaceUnavailableException stillOpen) {
                // the back-off period still runs, so only the reconnector can close the breaker
            }
        }
        assertTrue(connected);
    }

    @Test
    void rawIntModifierOverloadsThrowInEitherState() {
        // "never" has no server, so that breaker stays open, while "up" is running before its
        // breaker is created, so that one closes.
        GigaSpaceCircuitBreakerImpl open = (GigaSpaceCircuitBreakerImpl) breaker("never", 60000);
        start("up");
        GigaSpaceCircuitBreakerImpl closed = (GigaSpaceCircuitBreakerImpl) breaker("up", 60000);
        closed.write(new Order("1", "NEW"));

        for (GigaSpaceCircuitBreakerImpl gigaSpace : List.of(open, closed)) {
            assertThrows(UnsupportedOperationException.class, () -> gigaSpace.count(new Order(), 0));
            assertThrows(UnsupportedOperationException.class, () -> gigaSpace.clear(new Order(), 0));
        }
    }
}
