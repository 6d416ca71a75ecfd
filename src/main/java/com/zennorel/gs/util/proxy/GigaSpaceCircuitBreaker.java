/*
 * Breaker transitions: open it, or close it with a fresh GigaSpace.
 */
package com.zennorel.gs.util.proxy;

import org.openspaces.core.GigaSpace;

interface GigaSpaceCircuitBreaker {

    public void openCircuitBreaker();

    public void closeCircuitBreaker(GigaSpace gigaSpace);

}
