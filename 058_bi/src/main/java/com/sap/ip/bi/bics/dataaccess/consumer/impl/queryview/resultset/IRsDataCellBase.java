package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;

/**
 * The Interface IRsDataCellBase.
 *
 */
public interface IRsDataCellBase extends IRsDataCell {

    /**
     * Gets the list calculation value.
     *
     * @return the list calculation value
     */
    IListCalculationValue getListCalculationValue();

    /**
     * Reset list calculation value.
     */
    void resetListCalculationValue();

    /**
     * Sets the list calculation value.
     *
     * @param listCalculationValue
     *         the new list calculation value
     */
    void setListCalculationValue(ListCalculationValue listCalculationValue);

    /**
     * Sets the list calculation result.
     *
     * @param available
     *         flag - whether this value is the list calculation result
     */
    void setListCalculationResult(boolean available);

    /**
     * Checks if is list calculation result.
     *
     * @return true - if it is list calculation result
     */
    boolean isListCalculationResult();

}
