/*
 * Holds date values for CALENDAR_DAY and DATE_TIME key figures. When merging, only the base value
 * exception rules apply, so when both cells are normal the master date is left as it is.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigure;

import java.util.Date;

public class RelRsDataCellDate extends RelRsDataCell {
    private Date value;

    @Override
    protected void setRecord(IRecords record, IKeyfigure keyfigure,
            RelRsCurrencyUnitContainer currencyUnitContainer) {
        super.setRecord(record, keyfigure, currencyUnitContainer);
        // The date is read only for a NORMAL cell; otherwise value stays null.
        if (getValueException() == ResultSet.ValueException.NORMAL) {
            value = record.getDate(keyfigure.getValueField());
            // A missing date is treated as NULL.
            if (value == null) {
                // A missing date is treated as NULL value
                valueException = ResultSet.ValueException.NULL;
            }
        }
    }

    @Override
    public Date getDate() {
        return value;
    }

    @Override
    protected void copyContent(RelRsDataCell masterDataCell) {
        super.copyContent(masterDataCell);
        // The value type check in addDataCellInformation makes the cast valid when called from
        // there.
        value = ((RelRsDataCellDate) masterDataCell).value;
    }

    @Override
    boolean addDataCellInformation(RelRsDataCell dataCell) {
        // A false result from the base leaves value unchanged.
        return super.addDataCellInformation(dataCell);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @Override
    public boolean getBoolean() {
        // Returns false instead of throwing as the base does.
        return false;
    }
}
