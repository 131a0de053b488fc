package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

/**
 * Write-only switches that control how a delete is checked and carried out.
 */
public interface IOsMasterDeleteOptions {

    /**
     * Sets whether only to check, but do not perform the delete
     */
    public void setCheckOnly(boolean checkOnly);

    /**
     * Sets whether to delete object even if it is used
     */
    public void setDeleteIfUsed(boolean deleteIfUsed);

    /**
     * Sets whether to delete object even if it is locked
     */
    public void setDeleteIfLocked(boolean deleteIfLocked);
}
