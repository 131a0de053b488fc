/*
 * Stand-in for the application server's cache library (com.sap.util.cache): thrown when the
 * cache refuses an object.
 */
package com.sap.util.cache.exception;

public class CacheException extends Exception {

    public CacheException(String message) {
        super(message);
    }
}
