// Stand-in for ICMIModelObjectCollectionInfo of the common model interface of the web UI framework: the metadata of a list of model objects.
package com.sap.tc.cmi.metadata;

public interface ICMIModelObjectCollectionInfo extends ICMIAbstractInfo {
    ICMIModelClassInfo getElementModelClassInfo();
}
