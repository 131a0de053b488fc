// Stand-in for ICcmModelClass of the customizing-model framework: a class of a customizing model.
package com.sap.tc.cm.ccm.model.api;

public interface ICcmModelClass extends ICcmItem, com.sap.tc.cmi.model.ICMIModelClass {
    com.sap.tc.cmi.metadata.ICMIModelClassInfo associatedModelClassInfo();
}
