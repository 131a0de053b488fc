// Stand-in for IWDParameterMapping of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.event.api;

/**
 * Members not overridden throw UnsupportedOperationException, which the framework's mapping never
 * does for these setters.
 */
public interface IWDParameterMapping {
    default void addSourceMapping(java.lang.String a0, java.lang.String a1) {
        throw new UnsupportedOperationException("addSourceMapping");
    }
    default void setBoolean(java.lang.String a0, boolean a1) {
        throw new UnsupportedOperationException("setBoolean");
    }
    default void setInt(java.lang.String a0, int a1) {
        throw new UnsupportedOperationException("setInt");
    }
    default void setString(java.lang.String a0, java.lang.String a1) {
        throw new UnsupportedOperationException("setString");
    }
}
