package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISorting;

/**
 * This interface describes the sorting of the result set in a query view.
 */
public interface IQvSorting extends ISorting {
    /**
     * Set the sorting to a data cell.
     *
     * @param dataCell The data cell used for sorting.
     */
    public void setSortByDataCell(IQvDataCell dataCell);

    /**
     * Get context of data cell.
     *
     * @returns The member context of the data cell used for sorting.
     */
    public IModifiableList<IQvCharacteristicMember> getSortByDataCellMemberContext();

    /**
     * Returns the data cell behind the sorting object
     *
     * @return The data cell used in the sorting.
     */
    public IQvDataCell getDataCell();
}
