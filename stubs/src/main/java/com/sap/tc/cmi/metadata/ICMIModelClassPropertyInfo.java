// Stand-in for ICMIModelClassPropertyInfo of the common model interface: a property of a model class.
package com.sap.tc.cmi.metadata;

public interface ICMIModelClassPropertyInfo {
    com.sap.dictionary.runtime.IDataType getDataType();
    String getName();
}
