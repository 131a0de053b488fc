// Stand-in for ICMIModelInfo of the common model interface of the web UI framework: the metadata of a model (its classes and relations).
package com.sap.tc.cmi.metadata;

public interface ICMIModelInfo extends ICMIAbstractInfo {
    ICMIModelClassInfo getModelClassInfo(String modelClassName);
    java.util.Collection getModelClassInfos();
    java.util.Iterator iterateModelClassInfos();
    boolean supportsModelRelationInfos();
    java.util.Collection getModelRelationInfo(String name);
    java.util.Collection getModelRelationInfos();
    java.util.Iterator iterateModelRelationInfos();
    CMIModelType getModelType();
}
