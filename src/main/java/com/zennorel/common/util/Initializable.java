package com.zennorel.common.util;

/**
 * A bean that is initialised once its context is ready.
 */
public interface Initializable {
    void initialize();
}
