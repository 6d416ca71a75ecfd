package com.zennorel.gs.util.proxy;

import com.zennorel.common.util.backoff.NonBlockingBackOff;
import com.zennorel.common.util.object.Required;
import com.zennorel.gs.util.factory.GigaSpaceFactory;

import org.openspaces.core.GigaSpace;

/**
 * Wraps another factory and returns a circuit breaker over the spaces it creates. The breaker
 * starts open and makes its first lookup at once; while the space is down it is returned all the
 * same and reconnects later.
 */
public class CircuitBreakerGigaSpaceFactory implements GigaSpaceFactory {

    private final GigaSpaceFactory sourceGigaSpaceFactory;
    private final NonBlockingBackOff backoff;

    public CircuitBreakerGigaSpaceFactory(GigaSpaceFactory sourceGigaSpaceFactory, NonBlockingBackOff backoff) {
        this.sourceGigaSpaceFactory = Required.notNull(sourceGigaSpaceFactory, "sourceGigaSpaceFactory");
        this.backoff = Required.notNull(backoff, "backoff");
    }

    @Override
    public GigaSpace create() {
        GigaSpaceCircuitBreakerImpl circuitBreaker = new GigaSpaceCircuitBreakerImpl(sourceGigaSpaceFactory, backoff);
        circuitBreaker.openCircuitBreaker();
        circuitBreaker.doLookupNow();
        return circuitBreaker;
    }

    @Override
    public String getSpaceName() {
        return sourceGigaSpaceFactory.getSpaceName();
    }

    @Override
    public String toString() {
        return String.format("%s (source: %s)", CircuitBreakerGigaSpaceFactory.class.getSimpleName(),
                sourceGigaSpaceFactory);
    }
}
