package org.openspaces.core;

import org.springframework.dao.DataAccessException;

/**
 * Stand-in for the GigaSpaces type of this name (see README). The stand-in throws it for a read or take that
 * is interrupted or hits a quiesced space.
 */
public class BadSqlQueryException extends DataAccessException {

    private static final long serialVersionUID = 1L;

    public BadSqlQueryException(Throwable cause) {
        super(cause.toString(), cause);
    }
}
