// Stand-in for ICMIRelationRoleInfo of the common model interface: one end of a relation between model classes.
package com.sap.tc.cmi.metadata;

public interface ICMIRelationRoleInfo {
    CMICardinality getCardinality();
    String getName();
    ICMIRelationRoleInfo getOtherRoleInfo();
    default ICMIModelClassInfo getModelClassInfo() {
        throw new UnsupportedOperationException("getModelClassInfo");
    }
}
