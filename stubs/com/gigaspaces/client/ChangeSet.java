package com.gigaspaces.client;

/**
 * Stand-in for the GigaSpaces type of this name (see README): a shell that only lets the project's
 * signatures compile.
 */
public interface ChangeSet {
}
