package com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition;

import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;

/**
 * QvDataCellCondition
 * <h1>Number of conditions
 * There can be up to 10 OR conditions for a dataCellCondition per state (same operator and value).</h1>
 */
public interface IQvDataCellCondition
{

    void setDataCell( IQvDataCell dataCell );

    IQvDataCell getDataCell();

    void setOperator( NumberOperator operator );

    NumberOperator getOperator();

    void setValue( double value );

    double getValue();

    /**
     * Sets a low and high bound read back by getLowValue and getHighValue, separate from the
     * single value.
     */
    void setIntervall( double low, double high );

    double getLowValue();

    double getHighValue();

    /**
     * Optional.
     */
    void setBaseOperator( NumberOperator operator );

    /**
     * The base operator, value and interval form an optional second comparison with the same shape
     * as the main one.
     */
    NumberOperator getBaseOperator();

    /**
     * Optional.
     */
    void setBaseValue( double value );

    double getBaseValue();

    /**
     * Optional.
     * @param low base lower bound.
     * @param high base upper bound.
     */
    void setBaseIntervall( double low, double high );

    double getBaseLowValue();

    double getBaseHighValue();

    /**
     * Returns the query view this condition belongs to.
     */
    IQueryView getQueryView();
}
