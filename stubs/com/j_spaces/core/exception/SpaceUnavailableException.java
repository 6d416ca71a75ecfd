package com.j_spaces.core.exception;

/**
 * Stand-in for the GigaSpaces type of this name (see README).
 */
public class SpaceUnavailableException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String spaceName;

    public SpaceUnavailableException(String spaceName, String message) {
        super(message);
        this.spaceName = spaceName;
    }

    public String getSpaceName() {
        return spaceName;
    }
}
