// Stand-in for ICMIRelationRoleInfo of the common model interface: one end of a relation between model classes.
package com.sap.tc.cmi.metadata;

public interface ICMIRelationRoleInfo {
    CMICardinality getCardinality();
    String getName();
    ICMIRelationRoleInfo getOtherRoleInfo();
    default boolean isReadOnly() {
        throw new UnsupportedOperationException("isReadOnly");
    }
    default ICMIRelationInfo getModelRelationInfo() {
        throw new UnsupportedOperationException("getModelRelationInfo");
    }
    default ICMIModelClassInfo getModelClassInfo() {
        throw new UnsupportedOperationException("getModelClassInfo");
    }
}
