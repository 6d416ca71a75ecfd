package org.openspaces.core;

import com.j_spaces.core.IJSpace;

import org.openspaces.core.space.SpaceProxyConfigurer;
import org.springframework.transaction.PlatformTransactionManager;

/**
 * Stand-in for the GigaSpaces type of this name (see README): builds a GigaSpace over a space
 * proxy or a local view. The transaction manager is kept only; the stand-in runs no transactions.
 */
public class GigaSpaceConfigurer {

    private final SpaceProxyConfigurer spaceProxyConfigurer;
    private final IJSpace space;
    private PlatformTransactionManager transactionManager;
    private long defaultWriteLease = Long.MAX_VALUE;

    public GigaSpaceConfigurer(SpaceProxyConfigurer spaceProxyConfigurer) {
        this.spaceProxyConfigurer = spaceProxyConfigurer;
        this.space = null;
    }

    public GigaSpaceConfigurer(IJSpace space) {
        this.spaceProxyConfigurer = null;
        this.space = space;
    }

    public GigaSpaceConfigurer transactionManager(PlatformTransactionManager transactionManager) {
        this.transactionManager = transactionManager;
        return this;
    }

    public GigaSpaceConfigurer defaultWriteLease(long defaultWriteLease) {
        this.defaultWriteLease = defaultWriteLease;
        return this;
    }

    /**
     * Finds the running space, or throws CannotFindSpaceException.
     */
    public GigaSpace gigaSpace() {
        return new DefaultGigaSpace(space != null ? space : spaceProxyConfigurer.space(), defaultWriteLease);
    }
}
