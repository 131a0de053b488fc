/*
 * Holds DOUBLE key figure values. When merging, valid detail values are summed into the master,
 * the lowest numerical precision is kept, and differing currencies or units are replaced by a
 * shared mixed marker.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigure;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigureDetails;

public class RelRsDataCellDouble extends RelRsDataCell {
    private double value;

    private int numericalPrecision;

    private int defaultDecimalPlaces;

    private boolean dataCellDetails;

    /**
     * Shared mixed markers, one for currencies and one for units; merged cells hold these same
     * instances.
     */
    private static final IProviderRsCurrencyUnit MIXED_CURRENCY = new RelRsCurrencyUnitMixed(true); 
    private static final IProviderRsCurrencyUnit MIXED_UNIT = new RelRsCurrencyUnitMixed(false);
    
    @Override
    protected void setRecord(IRecords record, IKeyfigure keyfigure,
            RelRsCurrencyUnitContainer currencyUnitContainer) {
        super.setRecord(record, keyfigure, currencyUnitContainer);
        if (valueException == ResultSet.ValueException.NORMAL) {
            value = record.getDouble(keyfigure.getValueField());
            // An exact 0.0 is marked ZERO, so merging prefers a nonzero detail value over it.
            if (value == 0) {
                valueException = ResultSet.ValueException.ZERO;
            }
        }

        // Without IKeyfigureDetails, precision and decimal places stay 0 and hasDataCellDetails is
        // false; with it, precision is 7 and the default of 2 decimal places is replaced by the
        // key figure's value.
        if (keyfigure instanceof IKeyfigureDetails) {
            dataCellDetails = true;
            defaultDecimalPlaces = 2;
            numericalPrecision = 7;

            IKeyfigureDetails details = (IKeyfigureDetails) keyfigure;

            defaultDecimalPlaces = details.getDefaultDecimalPlaces();
        }
    }

    @Override
    public double getValue() {
        return value;
    }

    @Override
    public boolean hasDataCellDetails() {
        return dataCellDetails;
    }

    @Override
    public int getDefaultScalingFactor() {
        return 0;
    }

    @Override
    public int getDefaultDecimalPlaces() {
        return defaultDecimalPlaces;
    }

    @Override
    public int getNumericalPrecision() {
        return numericalPrecision;
    }

    @Override
    protected void copyContent(RelRsDataCell masterDataCell) {
        super.copyContent(masterDataCell);
        RelRsDataCellDouble master = (RelRsDataCellDouble) masterDataCell;
        numericalPrecision = master.numericalPrecision;
        defaultDecimalPlaces = master.defaultDecimalPlaces;
        dataCellDetails = master.dataCellDetails;
        value = ((RelRsDataCellDouble) masterDataCell).value;
    }

    @Override
    boolean addDataCellInformation(RelRsDataCell dataCell) {
        // The value exception rules settled the merge, so no values are added.
        if (super.addDataCellInformation(dataCell)) {
            return true;
        }

        RelRsDataCellDouble other = (RelRsDataCellDouble) dataCell;
        value += other.value;
        // Keeps the smaller precision: 7 merged with 5 gives 5.
        if (dataCell.getNumericalPrecision() < numericalPrecision) {
            numericalPrecision = dataCell.getNumericalPrecision();
        }

        // Differing unit / currency => mark as mixed
        if (currencyUnit != other.currencyUnit) {
            // The detail's unit is non-null here because the two differ. A master without a unit
            // merged with a currency detail gets MIXED_CURRENCY; otherwise the master's own kind
            // decides.
            if (currencyUnit == null) {
                if (other.currencyUnit.hasCurrency()) {
                    currencyUnit = MIXED_CURRENCY;
                } else {
                    currencyUnit = MIXED_UNIT;
                }
            } else if (currencyUnit.hasCurrency()) {
                currencyUnit = MIXED_CURRENCY;
            } else {
                currencyUnit = MIXED_UNIT;
            }
        }

        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
