package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

/**
 * Flags reported by the checks done before an object is created or deleted, plus the user holding
 * a lock.
 */
public interface IOsMasterCheckResult {

    /**
     * Returns the overall result of the checks
     */
    public boolean getOverallOk();

    /**
     * Returns true if object does already exist
     */
    public boolean getObjExists();

    /**
     * Returns the result of checking technical name
     */
    public boolean getTechnameOk();

    /**
     * Returns whether the user has authorization to create/delete the object
     */
    public boolean getAuthorized();

    /**
     * Returns whether the object is locked
     */
    public boolean getLocked();

    /**
     * Returns the name of the user who locked the object
     */
    public String getLockuser();
}
