/*
 * Stand-in for the depot-server client API (not available here): the
 * client's object caches. The folder depot reads every object afresh, so
 * there is nothing to drop.
 */
package com.telsalix.api;

public class HashDecay {
    public static void clearAll() {
    }
}
