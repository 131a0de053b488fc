package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;

/**
 * A factory to create execution time objects.
 *
 *
 */
public interface IListCalculationValueFactory {
    /**
     * Returns the singleton null value.
     *
     * @return   The static null value.
     */
    public ListCalculationValue getNullValue();


    /**
     * Returns the singleton undefined value.
     *
     * @return   The static undefined value.
     */
    public ListCalculationValue getUndefinedValue();


    /**
     * Creates a new value.
     *
     * @param dataCell       The value of a data cell; may be null.
     * @param forceDouble    Indicates whether, if the value's data type is numeric, the result must be
     *                       of data type double.
     * @return             A list calculation value; never null.
     */
    public ListCalculationValue createValue(IRsDataCellBase dataCell, boolean forceDouble);


    /**
     * Creates a new value.
     *
     * @param contentValue   The content value; may be null.
     * @param forceDouble    Indicates whether, if the value's data type is numeric, the result must be
     *                       of data type double.
     * @return             A list calculation value; never null.
     */
    public ListCalculationValue createValue(ValueType contentValue, boolean forceDouble);


    /**
     * Creates a new value.
     *
     * @param invalidValue  The invalid value; may be null.
     * @param forceDouble   Indicates whether, if the value's data type is numeric, the result must be
     *                      of data type double.
     * @return            A list calculation value; never null.
     */
    public ListCalculationValue createValue(ResultSet.ValueException invalidValue, boolean forceDouble);
}
