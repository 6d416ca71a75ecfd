/*
 * Pairs each quiet receive handler with the plain GigaSpaces handler it extends. An interrupted or
 * quiesced receive makes the quiet one return null, while the plain one throws
 * BadSqlQueryException. Other failures still propagate from the quiet handlers. The adapter's
 * cause check is tested on its own with handlers that always throw. JUnit builds a new instance
 * for each test, so each test gets its own server, which is stopped afterwards.
 */
package com.zennorel.gs.util.container;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zennorel.gs.util.Order;
import com.zennorel.gs.util.factory.GigaSpaceFactoryImpl;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.openspaces.core.BadSqlQueryException;
import org.openspaces.core.GigaSpace;
import org.openspaces.core.SpaceUnavailableException;
import org.openspaces.core.space.SpaceServer;
import org.openspaces.events.polling.receive.MultiReadReceiveOperationHandler;
import org.openspaces.events.polling.receive.MultiTakeReceiveOperationHandler;
import org.openspaces.events.polling.receive.ReceiveOperationHandler;
import org.openspaces.events.polling.receive.SingleReadReceiveOperationHandler;
import org.openspaces.events.polling.receive.SingleTakeReceiveOperationHandler;
import org.openspaces.events.polling.trigger.ReadTriggerOperationHandler;

class ReceiveOperationHandlersTest {

    /**
     * Started as a field, so every test method gets a fresh server on the same locator address.
     */
    private final SpaceServer server = SpaceServer.start("handlers", "localhost:4174");
    private final GigaSpace gigaSpace = new GigaSpaceFactoryImpl("handlers", "localhost:4174").create();

    /**
     * Each quiet handler beside the plain GigaSpaces handler it extends.
     */
    private static final List<List<ReceiveOperationHandler>> QUIET_AND_PLAIN = List.of(
            List.of(new QuietTakeReceiveOperationHandler(), new SingleTakeReceiveOperationHandler()),
            List.of(new QuietReadReceiveOperationHandler(), new SingleReadReceiveOperationHandler()),
            List.of(new QuietMultiTakeReceiveOperationHandler(), new MultiTakeReceiveOperationHandler()),
            List.of(new QuietMultiReadReceiveOperationHandler(), new MultiReadReceiveOperationHandler()),
            List.of(new QuietReadTriggerOperationHandler()::triggerReceive, new ReadTriggerOperationHandler()::triggerReceive));

    @AfterEach
    void stopServer() {
        // Clears any interrupt flag left by a failed assertion, so it cannot reach server.stop or
        // a later test.
        Thread.interrupted();
        server.stop();
    }

    @Test
    void quietHandlersTurnAnInterruptedReceiveIntoAnEmptyPoll() {
        // The trigger pair is in the list as method references to triggerReceive, so it is driven
        // through the same receive call as the others.
        for (List<ReceiveOperationHandler> handlers : QUIET_AND_PLAIN) {
            // The flag is set before each call because the quiet call may have cleared it before
            // the plain call runs.
            Thread.currentThread().interrupt();
            assertNull(handlers.get(0).receive(new Order(), gigaSpace, 5000));
            Thread.currentThread().interrupt();
            assertThrows(BadSqlQueryException.class, () -> handlers.get(1).receive(new Order(), gigaSpace, 5000));
            // Clears whatever flag remains before the next pair.
            Thread.interrupted();
        }
    }

    @Test
    void quietHandlersTurnAQuiescedReceiveIntoAnEmptyPoll() {
        // With a matching entry present, a null from the quiet handler comes from the quiesced
        // state, not from an empty space.
        gigaSpace.write(new Order("1", "NEW"));
        server.quiesce();
        for (List<ReceiveOperationHandler> handlers : QUIET_AND_PLAIN) {
            assertNull(handlers.get(0).receive(new Order(), gigaSpace, 0));
            assertThrows(BadSqlQueryException.class, () -> handlers.get(1).receive(new Order(), gigaSpace, 0));
        }
    }

    @Test
    void quietHandlersStillPropagateOtherFailures() {
        // A stopped server fails in a way that is neither an interrupt nor a quiesce, so the quiet
        // handlers must let SpaceUnavailableException out.
        server.stop();
        for (List<ReceiveOperationHandler> handlers : QUIET_AND_PLAIN) {
            assertThrows(SpaceUnavailableException.class, () -> handlers.get(0).receive(new Order(), gigaSpace, 0));
        }
    }

    /**
     * Separates the adapter's cause inspection from any real space by always throwing with the
     * given root cause.
     */
    private static ReceiveOperationHandlerAdapter failingWith(Throwable rootCause) {
        return new ReceiveOperationHandlerAdapter((template, space, timeout) -> {
            throw new BadSqlQueryException(rootCause);
        });
    }

    /**
     * Shows that only the exact InterruptedException class counts, not its subclasses.
     */
    static class SubclassedInterruptedException extends InterruptedException {
    }

    @Test
    void adapterReturnsNullOnlyForAnInterruptedExceptionRootCause() {
        // The InterruptedException sits below an IllegalStateException, so the adapter looks down
        // the cause chain rather than only at the direct cause.
        assertNull(failingWith(new IllegalStateException(new InterruptedException())).receive(new Order(), gigaSpace, 0));

        IllegalStateException other = new IllegalStateException("other");
        // With any other cause, the original exception escapes unchanged, with its cause intact.
        assertSame(other, assertThrows(BadSqlQueryException.class,
                () -> failingWith(other).receive(new Order(), gigaSpace, 0)).getCause());
        assertThrows(BadSqlQueryException.class,
                () -> failingWith(new SubclassedInterruptedException()).receive(new Order(), gigaSpace, 0));
    }
}
