/*
 * Builds the exception thrown by interface methods that have no implementation here.
 */
package com.sap.ip.me.persist.fileio.spi;

public final class ExHelper {
    
    static RuntimeException unimplementedMethod() {
        return new RuntimeException("Unimplemented method, exists only for compatibility reasons");
    }
}
