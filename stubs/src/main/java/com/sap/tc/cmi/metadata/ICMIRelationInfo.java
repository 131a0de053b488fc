// Stand-in for ICMIRelationInfo of the common model interface of the web UI framework: a relation between two model classes.
package com.sap.tc.cmi.metadata;

public interface ICMIRelationInfo extends ICMIAbstractInfo {
    ICMIModelInfo getModelInfo();
    java.util.Collection getRoleInfos();
}
