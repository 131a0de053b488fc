/*
 * Stand-in for the application server's cache library (com.sap.util.cache): a named cache
 * region.
 */
package com.sap.util.cache;

public class CacheRegion {

    private final CacheFacade facade = new CacheFacade();

    CacheRegion() {
    }

    public CacheFacade getCacheFacade() {
        return facade;
    }
}
