/*
 * Declares a formula-capable element for a single cell, addressed by a list of structure members.
 * It carries settings, a bicsName, a value type, and flags for external, unit-aware and
 * currency-aware handling.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzValueType;

import java.util.List;

public interface ISzCell extends ISzElement, ISzFormulaElement {

    // Position Methods
    List<SzStructureMember> getPosition();

    void addPosition(SzStructureMember position);

    // Settings Methods
    SzSettings getSettings();

    void setSettings(SzSettings settings);

    // Bics Name Methods
    void setBicsName(String bicsName);

    String getBicsName();

    // Is External Cell Methods
    boolean isExternalCell();

    void setExternalCell(boolean isExternalCell);

    // ValueType Methods
    SzValueType getValueType();

    void setValueType(SzValueType valueType);

    // unit aware
    Boolean getUnitAware();

    /**
     * The unit and currency flags use boxed Boolean, so null is a possible value besides true and
     * false, unlike the primitive external-cell flag.
     */
    void setUnitAware(Boolean unitAware);

    // currency aware
    Boolean getCurrencyAware();

    void setCurrencyAware(Boolean currencyAware);

}
