/*
 * Mutable holder for the outcome of an alter-node-reference call: a check result, the created
 * node, a where-used array and a return code, each replaceable through its setter.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

public class OsMasterAlterNodeRefResult implements IOsMasterAlterNodeRefResult {

    /**
     * Starts null until setCheckResult is called, unlike the node and the where-used array, which
     * have defaults.
     */
    IOsMasterCheckResult    checkResult;
    /**
     * Defaults to an empty node object, so getNewNode never returns null unless setNewNode is
     * given null.
     */
    IOsMasterNodeStructure    newNode =  new OsMasterNodeStructure();
    /**
     * Defaults to an array of 10 null slots; readers must skip null entries unless
     * setWhereUsedList replaces the array.
     */
    IOsMasterWhereUsedElement[] whereUsedList = new OsMasterWhereUsedElement[10];
    int            subrc = 0;

    @Override
    public IOsMasterCheckResult  getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(IOsMasterCheckResult checkResult) {
        this.checkResult = checkResult;
    }

    @Override
    public IOsMasterNodeStructure  getNewNode() {
        return newNode;
    }

    public void setNewNode(IOsMasterNodeStructure newNode) {
        this.newNode = newNode;
    }

    @Override
    public int getSubrc() {
        return subrc;
    }

    public void setSubrc(int subrc) {
        this.subrc = subrc;
    }

    @Override
    public IOsMasterWhereUsedElement[]  getWhereUsedListTable() {
        return whereUsedList;
    }

    public void setWhereUsedList(IOsMasterWhereUsedElement[] whereUsedList) {
        this.whereUsedList = whereUsedList;
    }
}
