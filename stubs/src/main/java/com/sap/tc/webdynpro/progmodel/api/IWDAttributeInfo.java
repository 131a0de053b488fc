// Stand-in for IWDAttributeInfo of the web UI framework runtime: the metadata of a context attribute.
package com.sap.tc.webdynpro.progmodel.api;

import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.IScalarType;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.dictionary.runtime.ISimpleTypeModifiable;

public interface IWDAttributeInfo {
    IWDAttributeInfo getDataAttribute();
    IDataType getDataType();
    IScalarType getModifiableScalarType(String name);
    ISimpleTypeModifiable getModifiableSimpleType();
    ISimpleTypeModifiable getModifiableSimpleType(String name);
    String getName();
    IWDNodeInfo getNode();
    IScalarType getScalarType();
    ISimpleType getSimpleType();
    boolean hasScalarType();
    boolean isReadOnly();
    void setCalculatedAttributeAccessor(IWDCalculatedAttributeAccessor accessor);
}
