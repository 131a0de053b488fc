/*
 * Holds three delete flags, check-only, delete-if-used and delete-if-locked, each false until its
 * setter is called; the fields are private and are set only through the interface methods.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

public class OsMasterDeleteOptions implements IOsMasterDeleteOptions {

    private  boolean checkOnly;

    private  boolean deleteIfUsed;

    private  boolean deleteIfLocked;

    @Override
    public void setCheckOnly(boolean checkOnly) {
        this.checkOnly = checkOnly;
    }

    @Override
    public void setDeleteIfLocked(boolean deleteIfLocked) {
        this.deleteIfLocked = deleteIfLocked;
    }

    @Override
    public void setDeleteIfUsed(boolean deleteIfUsed) {
        this.deleteIfUsed = deleteIfUsed;
    }

}
