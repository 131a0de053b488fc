// Stand-in for ICMIAnnotationProvider of the common model interface of the web UI framework: only the members the project calls.
package com.sap.tc.cmi.annotations;

public interface ICMIAnnotationProvider {
    default java.lang.Object getAnnotationValue(java.lang.String a0) {
        throw new UnsupportedOperationException("getAnnotationValue");
    }
}
