/*
 * Keeps a registry of in-memory spaces keyed by name and lookup locators: start registers one,
 * find looks it up, and stop unregisters it, marks it stopped and wakes waiting readers. Each
 * proxy shares the server's entry list and lock; write adds an entry with an expiry time and
 * signals, while find checks availability and quiesce, collects matches (dropping expired
 * entries), then waits until something matches or the timeout passes.
 */
package org.openspaces.core.space;

import com.gigaspaces.admin.quiesce.QuiesceException;
import com.j_spaces.core.IJSpace;
import com.j_spaces.core.LeaseContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.openspaces.core.BadSqlQueryException;
import org.openspaces.core.SpaceUnavailableException;

/**
 * Stand-in only (see README): plays the running space server, an in-memory space found by its
 * name and lookup locators. A space started again after stop() is a new, empty space.
 */
public final class SpaceServer {

    private static final Map<String, SpaceServer> RUNNING = new ConcurrentHashMap<>();

    private final String name;
    private final String lookupLocators;
    private final List<Entry> entries = new ArrayList<>();
    private final Lock lock = new ReentrantLock();
    private final Condition changed = lock.newCondition();
    private volatile boolean running = true;
    private volatile boolean quiesced;

    private SpaceServer(String name, String lookupLocators) {
        this.name = name;
        this.lookupLocators = lookupLocators;
    }

    public static SpaceServer start(String name, String lookupLocators) {
        SpaceServer server = new SpaceServer(name, lookupLocators);
        if (RUNNING.putIfAbsent(key(name, lookupLocators), server) != null) {
            throw new IllegalStateException("A space server is already running: " + key(name, lookupLocators));
        }
        return server;
    }

    /**
     * Finds the running server with that name and lookup locators.
     */
    static SpaceServer find(String name, String lookupLocators) {
        SpaceServer server = RUNNING.get(key(name, lookupLocators));
        if (server == null) {
            throw new CannotFindSpaceException(String.format("Failed to find space '%s' with lookup locators '%s'",
                    name, lookupLocators));
        }
        return server;
    }

    public void stop() {
        RUNNING.remove(key(name, lookupLocators), this);
        running = false;
        signalAll();
    }

    public void quiesce() {
        quiesced = true;
        signalAll();
    }

    public void unquiesce() {
        quiesced = false;
    }

    /**
     * A proxy to this space that is unusable once this server stops or closed answers true.
     */
    IJSpace proxy(BooleanSupplier closed) {
        return new IJSpace() {
            @Override
            public String getName() {
                checkAvailable(closed);
                return name;
            }

            @Override
            public <T> LeaseContext<T> write(T entry, long lease) {
                checkAvailable(closed);
                long now = System.currentTimeMillis();
                // Caps the expiry so that now + lease cannot overflow: a lease of Long.MAX_VALUE,
                // or any lease that close to it, never expires.
                long expiresAt = lease >= Long.MAX_VALUE - now ? Long.MAX_VALUE : now + lease;
                lock.lock();
                try {
                    entries.add(new Entry(entry, expiresAt));
                    changed.signalAll();
                }
                finally {
                    lock.unlock();
                }
                return () -> entry;
            }

            @Override
            public List<Object> find(Predicate<Object> matcher, int maxEntries, long timeout, boolean take) {
                long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeout);
                lock.lock();
                try {
                    while (true) {
                        checkAvailable(closed);
                        if (quiesced) {
                            throw new BadSqlQueryException(new QuiesceException("Space '" + name + "' is quiesced"));
                        }
                        List<Object> found = collect(matcher, maxEntries, take);
                        long remaining = deadline - System.nanoTime();
                        if (!found.isEmpty() || remaining <= 0) {
                            return found;
                        }
                        changed.awaitNanos(remaining);
                    }
                }
                catch (InterruptedException exception) {
                    Thread.currentThread().interrupt();
                    throw new BadSqlQueryException(exception);
                }
                finally {
                    lock.unlock();
                }
            }
        };
    }

    private List<Object> collect(Predicate<Object> matcher, int maxEntries, boolean take) {
        List<Object> found = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Entry> iterator = entries.iterator(); iterator.hasNext() && found.size() < maxEntries; ) {
            Entry entry = iterator.next();
            if (entry.expiresAt <= now) {
                iterator.remove();
            }
            else if (matcher.test(entry.object)) {
                found.add(entry.object);
                if (take) {
                    iterator.remove();
                }
            }
        }
        return found;
    }

    private void checkAvailable(BooleanSupplier closed) {
        if (!running || closed.getAsBoolean()) {
            throw new SpaceUnavailableException(new com.j_spaces.core.exception.SpaceUnavailableException(name,
                    String.format("Space '%s' is not available", name)));
        }
    }

    private void signalAll() {
        lock.lock();
        try {
            changed.signalAll();
        }
        finally {
            lock.unlock();
        }
    }

    private static String key(String name, String lookupLocators) {
        return name + "@" + lookupLocators;
    }

    private static final class Entry {
        private final Object object;
        private final long expiresAt;

        private Entry(Object object, long expiresAt) {
            this.object = object;
            this.expiresAt = expiresAt;
        }
    }
}
