package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;

/**
 * ADVANCED DATA ACCESS INTERFACE
 * 
 * IAxisInfo represents Information regarding either a row or a column axis in pivot table. Consumers should not use
 * this interfaces.
 */
public interface IAxisInfo {

    /**
     * Return the IPivotTableSettings object.
     * 
     * @return IPivotTableSettings
     */
    IPivotTableSettings getSettings();

    /**
     * Return the query view IQvAxis object.
     * 
     * @return IQvAxis of the axis.
     */
    IQvAxis getQueryViewAxis();

    /**
     * Apply the given refresh context (a callback for the QV to call us).
     * 
     * @param refreshContext
     *            type of element to refresh
     * 
     */
    void refresh(int refreshContext);

    /**
     * Return the IRsAxis for currently set axis.
     * 
     * @return IRsAxis of the axis.
     */
    IRsAxis getResultsetAxis();

    /**
     * Return the axis name.
     * 
     * @return Axis name of the axis.
     */
    Axis getAxisName();

}
