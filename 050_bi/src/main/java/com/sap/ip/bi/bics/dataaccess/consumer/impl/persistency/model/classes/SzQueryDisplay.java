/*
 * Holds a query's display and run settings as a mutable bean. The settings are flags for links,
 * scaling factors, repeated key values and formatting after refresh, plus zero and sign display
 * modes, an optional zero suppression, result row and column positions, and a result set size
 * limit. Each field has a plain getter and setter with no validation, so any object-typed field
 * can be set to null. accept hands this object to the visitor's overload for this type, which is
 * how a visitor walking the query model reaches these settings.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDisplaySign;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDisplayZero;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzPositionColumns;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzPositionRows;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDisplayZero;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQuerySettings;

/**
 * ISzQuerySettings declare a description of how a query should be displayed or run
 *
 */
public class SzQueryDisplay extends QueryModelObject implements ISzQuerySettings {
    /**
     * Shared instance holding the field defaults declared below. It is marked NoContent.
     */
    @NoContent
    public static final SzQueryDisplay DEFAULT = new SzQueryDisplay();

    private boolean displayDragAndRelateLinks;
    private boolean displayScalingFactorsForKeyFigures;
    /**
     * Typed as the interface so that any ISzDisplayZero implementation can be stored. It starts at
     * the SzDisplayZero.Default constant.
     */
    private ISzDisplayZero displayZero = SzDisplayZero.Default;
    private SzDisplaySign displaySign = SzDisplaySign.Default;
    /**
     * Stays null until setZeroSuppression is called, and getZeroSuppression then returns null, so
     * callers must check for it.
     */
    private SzZeroSuppression zeroSuppression = null;
    /**
     * Starts true, while the other boolean flags start false.
     */
    private boolean hideRepeatedKeyValues = true;
    private boolean adjustFormattingAfterRefreshing;
    private SzPositionRows resultPositionRows = SzPositionRows.Default;
    private SzPositionColumns resultPositionColumns = SzPositionColumns.Default;
    /**
     * Starts at 0 as an int field default. setResultSetSizeLimit stores any int as given.
     */
    private int resultSetSizeLimit;

    public SzDisplaySign getDisplaySign() {
        return displaySign;
    }

    public ISzDisplayZero getDisplayZero() {
        return displayZero;
    }

    /**
     * @see ISzQuerySettings#isAdjustFormattingAfterRefreshing()
     */
    public boolean isAdjustFormattingAfterRefreshing() {
        return adjustFormattingAfterRefreshing;
    }

    /**
     * Setter for 'Adjust formatting after refreshing'
     */
    public void setAdjustFormattingAfterRefreshing(boolean adjustFormattingAfterRefreshing) {
        this.adjustFormattingAfterRefreshing = adjustFormattingAfterRefreshing;
    }

    public boolean isDisplayDragAndRelateLinks() {
        return displayDragAndRelateLinks;
    }

    public boolean isDisplayScalingFactorsForKeyFigures() {
        return displayScalingFactorsForKeyFigures;
    }

    public boolean isHideRepeatedKeyValues() {
        return hideRepeatedKeyValues;
    }

    public void setDisplayDragAndRelateLinks(boolean displayDragAndRelateLinks) {
        this.displayDragAndRelateLinks = displayDragAndRelateLinks;
    }

    public void setDisplayScalingFactorsForKeyFigures(boolean displayScalingFactorsForKeyFigures) {
        this.displayScalingFactorsForKeyFigures = displayScalingFactorsForKeyFigures;
    }

    /**
     * No null check is made, so a null here replaces the Default constant and getDisplayZero then
     * returns null.
     */
    public void setDisplayZero(ISzDisplayZero displayZero) {
        this.displayZero = displayZero;
    }

    public void setDisplaySign(SzDisplaySign displaySign) {
        this.displaySign = displaySign;
    }

    public void setHideRepeatedKeyValues(boolean hideRepeatedKeyValues) {
        this.hideRepeatedKeyValues = hideRepeatedKeyValues;
    }

    public void setResultSetSizeLimit(int resultSetSizeLimit) {
        this.resultSetSizeLimit = resultSetSizeLimit;
    }

    public int getResultSetSizeLimit() {
        return this.resultSetSizeLimit;
    }

    public void setResultPositionRows(SzPositionRows resultPositionRows) {
        this.resultPositionRows = resultPositionRows;
    }

    public SzPositionRows getResultPositionRows() {
        return resultPositionRows;
    }

    public void setResultPositionColumns(SzPositionColumns resultPositionColumns) {
        this.resultPositionColumns = resultPositionColumns;
    }

    public SzPositionColumns getResultPositionColumns() {
        return resultPositionColumns;
    }

    public void setZeroSuppression(SzZeroSuppression zeroSuppression) {
        this.zeroSuppression = zeroSuppression;
    }

    public SzZeroSuppression getZeroSuppression() {
        return zeroSuppression;
    }

    @Override
    public void accept(ISzQueryModelVisitor visitor) {
        // Passing this with its static type selects the visitor's SzQueryDisplay overload.
        visitor.visit(this);
    }
}
