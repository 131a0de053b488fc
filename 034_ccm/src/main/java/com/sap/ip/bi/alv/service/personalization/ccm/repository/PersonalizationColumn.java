package com.sap.ip.bi.alv.service.personalization.ccm.repository;

import com.sap.ip.bi.alv.common.model.Column;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

/**
 * Wraps a column with its personalization state. The final and enabled flags are independent.
 * Nothing here links them, and neither one blocks setVisibility.
 */
public class PersonalizationColumn {

    /**
     * Personalized Visibility of Column, <code>null</code> If no personalized
     * Visibility
     */
    private WDVisibility personalizedVisibility;

    /** If true, the visibility can not be changed anymore */
    private boolean isFinal;

    /** If true, the visibility can be changed */
    private boolean isEnabled;

    /** The Column that is personalized */
    private Column column;

    /** Customer extension settings of the column */
    private CustomerExtensionSettings customerExtSettings;

    /**
     * Create a new {@link PersonalizationColumn} Object for the given Column.
     * The column is not final and the visibility can be modified
     * 
     * @param column
     *            The Column that should belong to the personalized Column
     *            Object
     */
    public PersonalizationColumn(Column column) {
        // Defaults to not final and enabled, with no personalized visibility and no customer
        // extension settings.
        this(column, false, true);
    }

    /**
     * Create a new {@link PersonalizationColumn} Object for the given Column
     * 
     * @param column
     *            The Column that should belong to the personalized Column
     *            Object
     * @param isFinal
     *            Defines if the Personalization of the Object is final, that
     *            means it can not be personalized anymore
     * @param isEnabled
     *            Defines if the Personalization of the Object is enabled, that
     *            means it can be personalized
     */
    public PersonalizationColumn(Column column, boolean isFinal, boolean isEnabled) {
        // The column is fixed for the object's lifetime. It is not checked for null here, but
        // PersonalizationColumnRepository.add reads its name and fails on a null column.
        this.column = column;
        this.isFinal = isFinal;
        this.isEnabled = isEnabled;
    }

    /**
     * Sets the Personalized Visibility of the Column
     */
    public void setVisibility(WDVisibility personalizedVisibility) {
        // Passing null resets the column to having no personalized visibility.
        this.personalizedVisibility = personalizedVisibility;
    }

    /**
     * Gets the Personalized Visibility of the Column. If no personalized
     * Visibility exists, <code>null</code> will be returned
     * 
     * @return personalized Visibility
     */
    public WDVisibility getVisibility() {
        return this.personalizedVisibility;
    }

    /**
     * Returns if the personalization of the column is final, that means it can
     * not be changed anymore
     * 
     * @return isFinal is final or not
     */
    public boolean isFinal() {
        return this.isFinal;
    }

    /**
     * Sets if the personalization of the column is final
     * 
     * @param isFinal
     *            is final or not
     */
    public void setFinal(boolean isFinal) {
        // Setting final does not stop later calls to setVisibility or setEnabled.
        this.isFinal = isFinal;
    }

    /**
     * Set if the Personalization of the Object is enabled, that means it can be
     * personalized
     */
    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * Returns if the Personalization of the Object is enabled, that means it
     * can be personalized
     * 
     * @return isEnabled is enabled or not
     */
    public boolean isEnabled() {
        return this.isEnabled;
    }

    /**
     * Returns the {@link Column} Object that is personalized
     * 
     * @return column
     */
    public Column getColumn() {
        return this.column;
    }

    /**
     * Sets the Customer Extension Settings
     * 
     * @param settings
     *            the Customer Extension Settings
     */
    public void setCustomerExtensionSettings(CustomerExtensionSettings settings) {
        this.customerExtSettings = settings;
    }

    /**
     * Returns the Customer Extension Settings
     * 
     * @return customer ext settings, or null if none were set
     */
    public CustomerExtensionSettings getCustomerExtensionSettings() {
        return this.customerExtSettings;
    }
}
