/*
 * Empty package-private final class with no fields or methods.
 */
package com.sap.ip.me.persist.fileio.spi;

final class MetaStore {
    
}
