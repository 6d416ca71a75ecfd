package org.openspaces.core.space;

import org.springframework.dao.DataAccessException;

/**
 * Stand-in for the GigaSpaces type of this name (see README).
 */
public class CannotFindSpaceException extends DataAccessException {

    private static final long serialVersionUID = 1L;

    public CannotFindSpaceException(String message) {
        super(message);
    }
}
