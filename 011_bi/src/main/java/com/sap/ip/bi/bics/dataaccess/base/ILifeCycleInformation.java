package com.sap.ip.bi.bics.dataaccess.base;

import java.util.Date;

/**
 * Interface to provide information about creation and last update.
 */
public interface ILifeCycleInformation {

    /**
     * Returns the creation date.
     *
     * @return the creation date
     */
    Date getCreatedOn();

    /**
     * Returns the last update date.
     *
     * @return the last update date
     */
    Date getUpdatedOn();

    /**
     * Returns the last update user.
     *
     * @return the last update user
     */
    String getUpdatedBy();

    /**
     * Returns the creating user.
     *
     * @return the creating user
     */
    String getCreatedBy();
}
