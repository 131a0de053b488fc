/*
 * Declares how each kind of pivot-table cell is created: header, data, scaling, title, twin and
 * select cells. Callers reach an implementation through the static FACTORY handle, which is
 * created from two string keys.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell;

import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.data.IDataPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ITitleState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;

public interface IPivotCellFactory {

    /**
     * Fields in an interface are implicitly public static final. This handle is therefore created
     * once, when the interface is initialized, and shared by every caller.
     */
    CustomObjectFactory<IPivotCellFactory> FACTORY = CustomObjectFactory.create("BICS", "PIVOT_CELL_FACTORY");

    // header cell
    IHeaderPivotCell createHeaderCell();

    IDataPivotCell createDataCell();

    IPivotCell createScalingCell();

    IPivotCell createTitleCell();

    IPivotCell createTwinCell();

    IPivotCell createTwinCell(IPivotTableSettings settings, ITitleState rowTitleState, ITitleState columnTitleState);

    IPivotCell createTitleCell(IPivotTableSettings settings, ITitleState titleState, Axis axisName, boolean isPivoted);

    IPivotCell createSelectCell(Axis axis, boolean rowSelAllAxis, boolean colSelAllAxis);

}
