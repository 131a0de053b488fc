// Stand-in for ICMIClassAnnotationProvider of the common model interface of the web UI framework: only the members the project calls.
package com.sap.tc.cmi.annotations;

public interface ICMIClassAnnotationProvider {
    default java.lang.Object getAnnotationValueForAttribute(java.lang.String a0, java.lang.String a1) {
        throw new UnsupportedOperationException("getAnnotationValueForAttribute");
    }
    default java.lang.Object getAnnotationValueForAttribute(java.lang.String a0, java.lang.String[] a1, java.lang.String a2) {
        throw new UnsupportedOperationException("getAnnotationValueForAttribute");
    }
    default java.lang.Object getAnnotationValueForTargetRole(java.lang.String a0, java.lang.String a1) {
        throw new UnsupportedOperationException("getAnnotationValueForTargetRole");
    }
}
