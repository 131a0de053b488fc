/*
 * Mutable form of a node row: it adds a setter for each of the fourteen values
 * IOsMasterNodeStructure returns, so a node can be filled field by field and then passed on
 * through the read-only interface.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

public interface IOsMasterNodeStructureBase extends IOsMasterNodeStructure {

    public void setAttributeKey(String attributeKey);

    public void setAttributeText(String attributeText);

    public void setExpander(boolean expander);

    public void setFolder(boolean folder);

    public void setIconType(String iconType);

    public void setLastChanged(String lastChanged);

    public void setLastChangedBy(String lastChangedBy);

    public void setNodeId(String nodeId);

    public void setObjectKey(String objectKey);

    public void setObjectTechname(String objectTechname);

    public void setObjectText(String objectText);

    public void setObjectType(String objectType);

    public void setParentId(String parentId);

    public void setSubobjectType(String subobjectType);
}
