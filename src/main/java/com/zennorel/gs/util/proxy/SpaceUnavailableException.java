/*
 * DataAccessException for an unavailable space; the message is "Space not available: " plus the
 * name, which getSpaceName() also returns.
 */
package com.zennorel.gs.util.proxy;

import org.springframework.dao.DataAccessException;

public class SpaceUnavailableException extends DataAccessException {

    private static final long serialVersionUID = 1L;
    private final String spaceName;

    public SpaceUnavailableException(String spaceName) {
        super("Space not available: " + spaceName);
        this.spaceName = spaceName;
    }

    public String getSpaceName() {
        return this.spaceName;
    }

    /**
     * Same message, with the underlying failure attached as the cause.
     */
    public SpaceUnavailableException(String spaceName, Throwable actualCause) {
        super("Space not available: " + spaceName, actualCause);
        this.spaceName = spaceName;
    }
}
