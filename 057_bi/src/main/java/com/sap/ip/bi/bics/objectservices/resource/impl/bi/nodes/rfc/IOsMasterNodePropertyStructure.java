/*
 * Read-only property row of a node, giving its key, name, value and a separate raw value.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

public interface IOsMasterNodePropertyStructure {

    public String getPropertyKey();

    public String getPropertyName();

    public String getPropertyValue();

    public String getPropertyRawValue();
}
