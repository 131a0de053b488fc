package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

/**
 * Outcome of creating or deleting a node reference: the check result, the new node, the where-used
 * list and the call's return code.
 */
public interface IOsMasterAlterNodeRefResult {

    /**
     * Result of additional check
     */
    public IOsMasterCheckResult getCheckResult();

    /**
     * Returns the node structure of the created object
     */
    public IOsMasterNodeStructure getNewNode();

    /**
     * Returns where-used list: List of all objects using the object with
     * objKey/objTechname/objType
     */
    public IOsMasterWhereUsedElement[] getWhereUsedListTable();

    /**
     * Returns the return code of the remote function call
     */
    public int getSubrc();
}
