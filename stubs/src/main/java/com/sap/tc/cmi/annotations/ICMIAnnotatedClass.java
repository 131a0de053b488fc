// Stand-in for ICMIAnnotatedClass of the common model interface of the web UI framework: only the members the project calls.
package com.sap.tc.cmi.annotations;

public interface ICMIAnnotatedClass {
    default com.sap.tc.cmi.annotations.ICMIAnnotatedClassInfo associatedAnnotatedClassInfo() {
        throw new UnsupportedOperationException("associatedAnnotatedClassInfo");
    }
}
