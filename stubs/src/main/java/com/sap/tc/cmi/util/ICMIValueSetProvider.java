// Stand-in for ICMIValueSetProvider of the common model interface of the web UI framework: only the members the project calls.
package com.sap.tc.cmi.util;

public interface ICMIValueSetProvider {
    default com.sap.typeservices.ISimpleValueSet getValueSet(java.lang.String a0) {
        throw new UnsupportedOperationException("getValueSet");
    }
    default com.sap.typeservices.ISimpleValueSet getValueSet(java.lang.String a0, java.lang.String[] a1) {
        throw new UnsupportedOperationException("getValueSet");
    }
    default boolean supportsValueSet(java.lang.String a0) {
        throw new UnsupportedOperationException("supportsValueSet");
    }
    default boolean supportsValueSet(java.lang.String a0, java.lang.String[] a1) {
        throw new UnsupportedOperationException("supportsValueSet");
    }
}
