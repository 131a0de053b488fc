/*
 * Copies a remote check result from an IRfcStructure into plain fields when constructed.
 * Afterwards the values are read through IOsMasterCheckResult and change only if a setter is
 * called.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;

public class OsMasterCheckResult implements IOsMasterCheckResult {

    boolean     overallOk;
    boolean     objExists;
    boolean     technameOk;
    boolean     authorized;
    boolean     locked;
    String       lockuser;

    /**
     * Package-private, so only code in this package can build it from a structure; a null
     * structure fails on the first read. The six fields are read once here, five through
     * getBoolean and LOCKUSER through getString, and later changes to the structure do not reach
     * this object.
     */
    OsMasterCheckResult(IRfcStructure eCheckResult) {

        setOverallOk(eCheckResult.getBoolean("OVERALL_OK"));
        setObjExists(eCheckResult.getBoolean("OBJ_EXISTS"));
        setTechnameOk(eCheckResult.getBoolean("TECHNAME_OK"));
        setAuthorized(eCheckResult.getBoolean("AUTHORIZED"));
        setLocked(eCheckResult.getBoolean("LOCKED"));
        setLockuser(eCheckResult.getString("LOCKUSER"));

    }

    @Override
    public boolean getAuthorized() {
        return authorized;
    }

    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    @Override
    public boolean getLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public String getLockuser() {
        return lockuser;
    }

    public void setLockuser(String lockuser) {
        this.lockuser = lockuser;
    }

    @Override
    public boolean getObjExists() {
        return objExists;
    }

    public void setObjExists(boolean objExists) {
        this.objExists = objExists;
    }

    @Override
    public boolean getOverallOk() {
        return overallOk;
    }

    public void setOverallOk(boolean overallOk) {
        this.overallOk = overallOk;
    }

    @Override
    public boolean getTechnameOk() {
        return technameOk;
    }

    public void setTechnameOk(boolean technameOk) {
        this.technameOk = technameOk;
    }

}
