package com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy;

/**
 * Designtime information about a hierarchy level.
 */
public interface IProviderDtLevel {

    /**
     * @return The level number (0-based)
     */
    int getLevelNumber();

    /**
     * @return The description of the level (level type)
     */
    String getLevelText();

}
