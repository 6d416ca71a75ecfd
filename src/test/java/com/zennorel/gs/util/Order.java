package com.zennorel.gs.util;

/**
 * A space entry for the tests; a null field in a template matches any value.
 */
public class Order {
    private String id;
    private String status;

    public Order() {
    }

    public Order(String id, String status) {
        this.id = id;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "Order " + id + " (" + status + ")";
    }
}
