// Stand-in for ICMIRelationRoleInfo of the common model interface of the web UI framework: only the members the project calls.
package com.sap.tc.cmi.metadata;

public interface ICMIRelationRoleInfo {
    default com.sap.tc.cmi.metadata.CMICardinality getCardinality() {
        throw new UnsupportedOperationException("getCardinality");
    }
    default java.lang.String getName() {
        throw new UnsupportedOperationException("getName");
    }
    default com.sap.tc.cmi.metadata.ICMIRelationRoleInfo getOtherRoleInfo() {
        throw new UnsupportedOperationException("getOtherRoleInfo");
    }
}
