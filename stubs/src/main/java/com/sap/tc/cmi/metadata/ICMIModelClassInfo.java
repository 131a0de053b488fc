// Stand-in for ICMIModelClassInfo of the common model interface: the metadata of a model class.
package com.sap.tc.cmi.metadata;

public interface ICMIModelClassInfo {
    String getName();
    ICMIModelClassPropertyInfo getPropertyInfo(String name);
    java.util.Collection getPropertyInfos();
    ICMIModelClassInfo getRelatedModelClassInfo(String roleName);
    java.util.Collection getSourceRoleInfos();
    java.util.Iterator iteratePropertyInfos();
    java.util.Iterator iterateSourceRoleInfos();
    default ICMIRelationRoleInfo getTargetRoleInfo(String targetRoleName) {
        throw new UnsupportedOperationException("getTargetRoleInfo");
    }
}
