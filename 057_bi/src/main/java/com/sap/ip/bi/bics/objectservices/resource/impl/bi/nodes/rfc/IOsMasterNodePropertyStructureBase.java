/*
 * Mutable form of a node property row, with one setter for each of the four values the read-only
 * interface returns.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

public interface IOsMasterNodePropertyStructureBase extends IOsMasterNodePropertyStructure {

    public void setPropertyKey(String propertyKey);

    public void setPropertyName(String propertyName);

    public void setPropertyValue(String propertyValue);

    public void setPropertyRawValue(String propertyRawValue);
}
