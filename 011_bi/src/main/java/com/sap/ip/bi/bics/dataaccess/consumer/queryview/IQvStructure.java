package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;

/**
 * This interface provides access to a structure in the query view.
 */
public interface IQvStructure extends IQvCharacteristic, IStructure {

    /**
     * Tells whether the structure groups tuples for zero suppression
     * @return
     */
    public boolean hasGroupsTuplesForZeroSuppression();

    /**
     * Switches the mode for the structure to allow or disallow grouping for zero suppression
     * @param groupsTuplesForZeroSuppression
     */
    public void setGroupsTuplesForZeroSuppression(boolean groupsTuplesForZeroSuppression);
    /**
     * Returns the structure member of a structure for a given name.
     * This method will return null if the structure does not have a member with
     * the given name.
     *
     * @param memberName The name of the structure member to return.
     * @param presentation Describes the "format" of the given name.
     * @returns The structure member of a structure for a given name.
     */
    public IQvStructureMember getMember(String memberName, Presentation presentation);

    /**
     * Returns the structure member of a structure for a given info object name.
     *
     * @param infoObjectName The info object name of the structure member to return.
     * @returns The structure member of a structure for a given info object name or null.
     */
    public IQvStructureMember getMember(String infoObjectName);
}
