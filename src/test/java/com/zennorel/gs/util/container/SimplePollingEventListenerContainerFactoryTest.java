/*
 * Exercises the SimplePollingEventListenerContainerFactory builder against a local server named
 * "polling". The tests cover static templates with concurrent consumers, the stop/start/shutdown
 * lifecycle, annotated dynamic templates and listeners, batch passing for multi-take, trigger
 * gating, and template validation. Listeners put what they receive into a shared queue that the
 * tests poll with a time limit. The factory field holds whichever container a test built, so the
 * cleanup shuts it down before stopping the server.
 */
package com.zennorel.gs.util.container;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zennorel.gs.util.Order;
import com.zennorel.gs.util.factory.GigaSpaceFactoryImpl;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.openspaces.core.GigaSpace;
import org.openspaces.core.space.SpaceServer;
import org.openspaces.events.DynamicTemplate;
import org.openspaces.events.adapter.SpaceDataEvent;

class SimplePollingEventListenerContainerFactoryTest {

    private final SpaceServer server = SpaceServer.start("polling", "localhost:4174");
    private final GigaSpace gigaSpace = new GigaSpaceFactoryImpl("polling", "localhost:4174").create();
    /**
     * A blocking queue is used because listeners run on container threads, not the test thread.
     */
    private final BlockingQueue<Object> received = new LinkedBlockingQueue<>();
    /**
     * Null when a test never builds a container. The cleanup checks for that.
     */
    private SimplePollingEventListenerContainerFactory factory;

    @AfterEach
    void shutdown() throws Exception {
        if (factory != null) {
            factory.shutdown();
        }
        server.stop();
    }

    /**
     * Shared builder with a 100 ms receive timeout and a listener that queues each delivered data
     * object. The caller adds a template and calls start.
     */
    private SimplePollingEventListenerContainerFactory listening() {
        factory = SimplePollingEventListenerContainerFactory.withGigaSpace(gigaSpace).withReceiveTimeout(100L)
                .withSpaceDataEventListener((data, space, txStatus, source) -> received.add(data));
        return factory;
    }

    private Object next() throws InterruptedException {
        // Returns null after 5 seconds instead of hanging when nothing arrives.
        return received.poll(5, TimeUnit.SECONDS);
    }

    @Test
    void staticTemplateContainerReceivesEachEntryOnceAndFollowsItsLifecycle() throws Exception {
        // Two consumers take in parallel, so the delivery order is not fixed and the ids are
        // compared as a set.
        listening().withStaticTemplate(new Order(null, "NEW")).withConcurrentConsumers(2).start();
        assertTrue(factory.isRunning() && factory.isActive());
        gigaSpace.write(new Order("1", "NEW"));
        gigaSpace.write(new Order("2", "NEW"));
        gigaSpace.write(new Order("3", "PAID"));

        Set<String> ids = new HashSet<>(Set.of(((Order) next()).getId(), ((Order) next()).getId()));
        assertEquals(Set.of("1", "2"), ids);
        // 300 ms of silence shows that the PAID order was not delivered and that no NEW order came
        // twice.
        assertNull(received.poll(300, TimeUnit.MILLISECONDS));

        // stop pauses polling but keeps the container active, so it can be restarted through the
        // underlying container. Only shutdown ends both.
        factory.stop();
        assertFalse(factory.isRunning());
        assertTrue(factory.isActive());
        factory.getSimplePollingEventListenerContainer().start();
        assertTrue(factory.isRunning());
        factory.shutdown();
        assertFalse(factory.isRunning() || factory.isActive());
    }

    public static class Provider {
        @DynamicTemplate
        public Object template() {
            return new Order(null, "PAID");
        }
    }

    /**
     * A non-static inner class so that it can reach the received queue. It records each id
     * together with the name of the space it came from.
     */
    public class Listener {
        @SpaceDataEvent
        public void onOrder(Order order, GigaSpace space) {
            received.add(order.getId() + "@" + space.getName());
        }
    }

    @Test
    void annotatedDynamicTemplateAndListenerReceive() throws Exception {
        factory = SimplePollingEventListenerContainerFactory.withGigaSpace(gigaSpace).withReceiveTimeout(100L)
                .withAnnotatedDynamicTemplate(new Provider()).withAnnotatedListener(new Listener()).start();
        gigaSpace.write(new Order("1", "NEW"));
        gigaSpace.write(new Order("2", "PAID"));

        assertEquals("2@polling", next());
        assertNull(received.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    void multiTakeBatchIsPassedAsOneArrayOnlyWhenAsked() throws Exception {
        // Written before start, so the first multi-take finds both entries. With passArrayAsIs
        // true, the listener gets them as one Object[].
        gigaSpace.write(new Order("1", "NEW"));
        gigaSpace.write(new Order("2", "NEW"));
        listening().withStaticTemplate(new Order()).withReceiveOperationHandler(new QuietMultiTakeReceiveOperationHandler())
                .withPassArrayAsIs(true).start();
        assertArrayEquals(new String[] {"1", "2"},
                Arrays.stream((Object[]) next()).map(order -> ((Order) order).getId()).toArray());
        // Shut down by hand because listening() is about to replace the factory field, and the
        // cleanup only sees the newest container.
        factory.shutdown();

        gigaSpace.write(new Order("3", "NEW"));
        gigaSpace.write(new Order("4", "NEW"));
        // With passArrayAsIs false, each element of the batch reaches the listener on its own.
        listening().withStaticTemplate(new Order()).withReceiveOperationHandler(new QuietMultiTakeReceiveOperationHandler())
                .withPassArrayAsIs(false).start();
        assertEquals("3", ((Order) next()).getId());
        assertEquals("4", ((Order) next()).getId());
    }

    @Test
    void triggerHandlerGatesTheReceive() throws Exception {
        AtomicInteger receives = new AtomicInteger();
        // The trigger handler reads first, and the counting receive handler runs only after the
        // trigger has found a match.
        listening().withStaticTemplate(new Order()).withTriggerOperationHandler(new QuietReadTriggerOperationHandler())
                .withReceiveOperationHandler((template, space, timeout) -> {
                    receives.incrementAndGet();
                    return space.take(template, timeout);
                }).start();
        // The space is empty during this wait, so the trigger never matches and no receive may be
        // counted.
        Thread.sleep(300);
        assertEquals(0, receives.get());

        gigaSpace.write(new Order("1", "NEW"));
        assertEquals("1", ((Order) next()).getId());
        assertTrue(receives.get() > 0);
    }

    @Test
    void startNeedsExactlyOneOfStaticAndDynamicTemplate() {
        // The same message is expected when no template is set and when both kinds are set.
        String message = "A polling container MUST have either an annotated template or an annotated dynamic template set";
        assertEquals(message, assertThrows(IllegalArgumentException.class, () -> listening().start()).getMessage());
        // Built without start, so that assertThrows covers only the start call.
        listening().withStaticTemplate(new Order()).withAnnotatedDynamicTemplate(new Provider());
        assertEquals(message, assertThrows(IllegalArgumentException.class, factory::start).getMessage());
    }
}
