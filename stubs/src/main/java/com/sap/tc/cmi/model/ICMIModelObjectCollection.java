// Stand-in for ICMIModelObjectCollection of the common model interface of the web UI framework: a list of model objects with its metadata.
package com.sap.tc.cmi.model;

public interface ICMIModelObjectCollection extends com.sap.tc.cmi.util.ICMIObservableList {
    com.sap.tc.cmi.metadata.ICMIModelObjectCollectionInfo associatedModelObjectCollectionInfo();
}
