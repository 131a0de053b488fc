package com.sap.ip.bi.base.application.service.version;

import com.sap.ip.bi.base.application.IApplicationUser;
import com.sap.ip.bi.base.service.ICoreService;

/**
 * Versioning information for the BI systems.
 *
 */
public interface IVersion extends ICoreService{

    /**
     * Returns the release of the class version, for instance 7.00.
     *
     * @return String release
     */
    public abstract String getRelease();

    /**
     * Returns the patch level of the class version, for instance 9.

     * @return String patch level
     */
    public abstract String getPatchLevel();

    /**
     * Returns the version description.
     *
     * @return String descriptin
     */
    public abstract String getDescription();

    /**
     * Returns info about the patchset (very implementation specific).
     *
     * @return String additional info
     */
    public abstract String getAdditionalInfo();

    /**
     * Returns true if this Java BI is running in production mode.
     * @return true, if Java BI is running in production mode
     */
    public abstract boolean isInProductionMode();
    
    /**
     * Returns the ABAP Version.
     * 
     * @return IVersion abapVersion
     */
    public abstract IVersion getBwAbapVersion(IApplicationUser user);
    
}
