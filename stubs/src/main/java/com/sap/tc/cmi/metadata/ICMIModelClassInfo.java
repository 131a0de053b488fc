// Stand-in for ICMIModelClassInfo of the common model interface of the web UI framework: only the members the project calls.
package com.sap.tc.cmi.metadata;

public interface ICMIModelClassInfo {
    default java.lang.String getName() {
        throw new UnsupportedOperationException("getName");
    }
    default com.sap.tc.cmi.metadata.ICMIModelClassPropertyInfo getPropertyInfo(java.lang.String a0) {
        throw new UnsupportedOperationException("getPropertyInfo");
    }
    default java.util.Collection getPropertyInfos() {
        throw new UnsupportedOperationException("getPropertyInfos");
    }
    default com.sap.tc.cmi.metadata.ICMIModelClassInfo getRelatedModelClassInfo(java.lang.Object a0) {
        throw new UnsupportedOperationException("getRelatedModelClassInfo");
    }
    default java.util.Collection getSourceRoleInfos() {
        throw new UnsupportedOperationException("getSourceRoleInfos");
    }
    default java.util.Iterator iteratePropertyInfos() {
        throw new UnsupportedOperationException("iteratePropertyInfos");
    }
    default java.util.Iterator iterateSourceRoleInfos() {
        throw new UnsupportedOperationException("iterateSourceRoleInfos");
    }
}
