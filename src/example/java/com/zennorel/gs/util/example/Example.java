/*
 * Starts an in-memory space server, connects to it through a circuit-breaker proxy and runs a
 * polling container that takes every NEW trade written through that proxy. Four trades go in, and
 * a latch lets main wait until the container has taken the two NEW ones. Main then opens a local
 * view limited to SETTLED trades and prints what the view and the full space still hold. Resources
 * are released in reverse order of creation, with the server last.
 */
package com.zennorel.gs.util.example;

import com.j_spaces.core.client.SQLQuery;
import com.zennorel.common.util.backoff.NonBlockingBackOff;
import com.zennorel.gs.util.container.QuietTakeReceiveOperationHandler;
import com.zennorel.gs.util.container.SimplePollingEventListenerContainerFactory;
import com.zennorel.gs.util.factory.GigaSpaceFactoryImpl;
import com.zennorel.gs.util.factory.LocalViewGigaSpaceFactory;
import com.zennorel.gs.util.proxy.CircuitBreakerGigaSpaceFactory;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.openspaces.core.GigaSpace;
import org.openspaces.core.space.SpaceServer;

/**
 * Uses the library as a caller would, on the GigaSpaces stand-in: a circuit breaker over a remote
 * space, a polling container that takes new trades, and a local view of the settled ones.
 */
public class Example {

    /**
     * Has no getters. The no-arg constructor gives an all-null template that matches every trade
     * in readMultiple and count below.
     */
    public static class Trade {
        private String id;
        private String state;

        public Trade() {
        }

        public Trade(String id, String state) {
            this.id = id;
            this.state = state;
        }

        @Override
        public String toString() {
            return "Trade " + id + " (" + state + ")";
        }
    }

    public static void main(String[] args) throws Exception {
        // Plays the server's part: the in-memory stand-in space.
        SpaceServer server = SpaceServer.start("trades", "localhost:4174");

        // Kept in a variable because it is used three times: wrapped by the breaker, used as the
        // view's source, and closed at the end.
        GigaSpaceFactoryImpl remoteFactory = new GigaSpaceFactoryImpl("trades", "localhost:4174");
        // The server is already running, so the lookup that create makes at once can find the
        // space.
        GigaSpace gigaSpace = new CircuitBreakerGigaSpaceFactory(remoteFactory, new NonBlockingBackOff(1000)).create();

        // The count of two matches the two NEW trades written below.
        CountDownLatch taken = new CountDownLatch(2);
        SimplePollingEventListenerContainerFactory container = SimplePollingEventListenerContainerFactory
                .withGigaSpace(gigaSpace)
                .withStaticTemplate(new Trade(null, "NEW"))
                .withReceiveOperationHandler(new QuietTakeReceiveOperationHandler())
                .withReceiveTimeout(500L)
                .withSpaceDataEventListener((data, space, txStatus, source) -> {
                    System.out.println("Polling container took: " + data);
                    taken.countDown();
                })
                .start();

        // Trades 1 and 3 match the NEW template and are taken. Trades 2 and 4 stay, so the count
        // below is expected to print 2.
        gigaSpace.write(new Trade("1", "NEW"));
        gigaSpace.write(new Trade("2", "SETTLED"));
        gigaSpace.write(new Trade("3", "NEW"));
        gigaSpace.write(new Trade("4", "SETTLED"));
        System.out.println("Wrote 4 trades through the circuit breaker");
        // Blocks until both NEW trades have been taken or 10 seconds have passed.
        taken.await(10, TimeUnit.SECONDS);

        LocalViewGigaSpaceFactory viewFactory = new LocalViewGigaSpaceFactory(remoteFactory,
                List.of(new SQLQuery<>(Trade.class, "state = ?", "SETTLED")));
        GigaSpace view = viewFactory.create();
        System.out.println("Local view of settled trades sees: " + Arrays.toString(view.readMultiple(new Trade())));
        System.out.println("Trades left in the space: " + gigaSpace.count(new Trade()));

        // The container stops polling before the space goes away.
        container.shutdown();
        viewFactory.destroy();
        remoteFactory.close();
        server.stop();
        System.out.println("Shut down");
    }
}
