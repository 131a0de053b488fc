package com.sap.ip.bi.base.application.service.version;

import com.sap.ip.bi.base.service.ICoreService;

/**
 * A generic interface to provide version information.
 *
 */
public interface IVersion extends ICoreService {
    /**
     * Returns a string that identifies a product release.
     * 
     * @return The release.
     */
    String getRelease();

    /**
     * Returns the patch level.
     * 
     * @return The patch level.
     */
    String getPatchLevel();

    /**
     * Returns the description.
     * 
     * @return The description.
     */
    String getDescription();

    /**
     * Returns additional information.
     * 
     * @return Additional information.
     */
    String getAdditionalInfo();

    /**
     * Returns whether the service was initialized in production mode.
     * @return Is the product running in production mode? 
     */
    boolean isInProductionMode();

    /**
     * Returns the BW version.
     * 
     * @param userId User id
     * @return AbapVersion object
     */
    IVersion getBwAbapVersion(String userId);

}
