package org.openspaces.core;

import org.springframework.dao.DataAccessException;

/**
 * Stand-in for the GigaSpaces type of this name (see README).
 */
public class SpaceUnavailableException extends DataAccessException {

    private static final long serialVersionUID = 1L;

    public SpaceUnavailableException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
