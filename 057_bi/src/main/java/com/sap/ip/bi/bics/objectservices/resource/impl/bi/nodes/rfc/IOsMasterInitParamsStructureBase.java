/*
 * Mutable form of an initialization parameter row; besides the four matching setters it adds
 * setObjectType, which the read-only interface has no getter for.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

public interface IOsMasterInitParamsStructureBase extends IOsMasterInitParamsStructure {

    public void setDisplayMode(String displayMode);

    public void setName(String name);

    public void setObjectType(String objectType);

    public void setValue(String value);

    public void setValueText(String valueText);
}
