/*
 * Stand-in for the depot-server client API (not available here): a depot user.
 */
package com.telsalix.api;

public class User {
    private String id;

    public User(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String toString() {
        return id;
    }
}
