package com.gigaspaces.admin.quiesce;

/**
 * Stand-in for the GigaSpaces type of this name (see README). It is the cause of a read or take on a
 * quiesced space.
 */
public class QuiesceException extends Exception {

    private static final long serialVersionUID = 1L;

    public QuiesceException(String message) {
        super(message);
    }
}
