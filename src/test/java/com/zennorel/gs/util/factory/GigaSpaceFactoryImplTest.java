/*
 * Tests proxies made by GigaSpaceFactoryImpl against a local server named "orders". It covers
 * template reads where null fields act as wildcards, a default write lease that expires entries,
 * close invalidating proxies already handed out, and lookup of a name no server runs.
 */
package com.zennorel.gs.util.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zennorel.gs.util.Order;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.openspaces.core.GigaSpace;
import org.openspaces.core.SpaceUnavailableException;
import org.openspaces.core.space.CannotFindSpaceException;
import org.openspaces.core.space.SpaceServer;

class GigaSpaceFactoryImplTest {

    private final SpaceServer server = SpaceServer.start("orders", "localhost:4174");
    private final GigaSpaceFactoryImpl factory = new GigaSpaceFactoryImpl("orders", "localhost:4174");

    @AfterEach
    void stopServer() {
        server.stop();
    }

    @Test
    void createdProxyWritesAndReadsByTemplate() {
        GigaSpace gigaSpace = factory.create();
        gigaSpace.write(new Order("1", "NEW"));
        gigaSpace.write(new Order("2", "PAID"));

        // Only order 2 has status PAID. Its null id matches any id.
        assertEquals("2", gigaSpace.read(new Order(null, "PAID")).getId());
        // A template with no match gives null, not an exception.
        assertNull(gigaSpace.read(new Order("3", null)));
        assertEquals(2, gigaSpace.readMultiple(new Order()).length);
    }

    @Test
    void defaultWriteLeaseMakesEntryVanishAfterItExpires() throws InterruptedException {
        // Set before create so that the proxy uses it. The 800 ms sleep leaves 300 ms of margin
        // past the 500 ms lease.
        factory.setDefaultWriteLease(500L);
        GigaSpace gigaSpace = factory.create();
        gigaSpace.write(new Order("1", "NEW"));
        assertNotNull(gigaSpace.read(new Order()));

        Thread.sleep(800);

        assertNull(gigaSpace.read(new Order()));
    }

    @Test
    void closeLeavesTheProxyUnusable() throws Exception {
        GigaSpace gigaSpace = factory.create();
        // Closing the factory disables a proxy it created earlier.
        factory.close();

        assertThrows(SpaceUnavailableException.class, () -> gigaSpace.write(new Order("1", "NEW")));
    }

    @Test
    void nameWithNoRunningServerIsNotFound() {
        // The running server is named "orders", so the lookup in create fails with
        // CannotFindSpaceException.
        GigaSpaceFactoryImpl unknown = new GigaSpaceFactoryImpl("unknown", "localhost:4174");

        assertThrows(CannotFindSpaceException.class, unknown::create);
    }
}
