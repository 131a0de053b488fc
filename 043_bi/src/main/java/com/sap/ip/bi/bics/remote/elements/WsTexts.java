/*
 * Serializable holder of thirty-four independent text strings, each reached only through its own
 * getter and setter pair. No method reads one field or derives it from another, so the class keeps
 * no invariants. Any field may be null (its state until set), empty or any other value. The object
 * is filled by setters and read back by getters, and its toString result is a fixed name that
 * shows none of the stored texts.
 */
package com.sap.ip.bi.bics.remote.elements;

import java.io.Serializable;

/**
 * With the serial warning suppressed and no serialVersionUID declared, Java serialization computes
 * the version identifier from the class shape. Adding, removing or renaming a field therefore
 * changes that identifier, and streams written with the old shape will no longer deserialize into
 * this class.
 */
@SuppressWarnings("serial")
public class WsTexts implements Serializable {
    /**
     * First group of twenty-nine texts. Each has a getter in the name-sorted getter block further
     * down and a setter in the setter block after it, so adding a field here means adding both
     * members in those blocks.
     */
    private String txtFilters;
    private String txtVariables;
    private String txtInformation;
    private String txtGeneral;
    private String txtQueryName;
    private String txtQueryDescription;
    private String txtInfoProviderName;
    private String txtInfoProviderDescription;
    private String txtKeyDate;
    private String txtCurrentUser;
    private String txtLastDataUpdate;
    private String txtLastRefresh;
    private String txtDynamicFilter;
    private String txtStaticFilter;
    private String txtVariablesValue;
    private String txtLabelText;
    private String txtDisplayString;
    private String txtInputString;
    private String txtValueHelp;
    private String txtFilterInputString;
    private String txtNodeId;
    private String txtParentNodeId;
    private String txtDrillState;
    private String txtDrillDisplayLevel;
    private String txtData;
    private String txtMessages;
    private String txtSeverity;
    private String txtShortText;
    private String txtLongText;

    /**
     * The last five texts are kept apart from the others. Their getters and setters sit together
     * in pairs directly below, not in the name-sorted getter and setter blocks.
     */
    private String txtRows;
    private String txtColumns;
    private String txtFree;
    private String txtDrillLevel;
    private String txtMembersCount;

    /**
     * Getters and setters store and return the reference as given, with no null check and no
     * trimming. Whatever the last setter call passed is what a later getter returns.
     */
    public String getTxtMembersCount() {
        return txtMembersCount;
    }

    public void setTxtMembersCount(final String txtMembersCount) {
        this.txtMembersCount = txtMembersCount;
    }

    public String getTxtDrillLevel() {
        return txtDrillLevel;
    }

    public void setTxtDrillLevel(final String txtDrillLevel) {
        this.txtDrillLevel = txtDrillLevel;
    }

    public String getTxtRows() {
        return txtRows;
    }

    /**
     * Unlike most setters here, these three do not mark the parameter final. This has no effect on
     * behaviour, since the parameter is only assigned to the field.
     */
    public void setTxtRows(String txtRows) {
        this.txtRows = txtRows;
    }

    public String getTxtColumns() {
        return txtColumns;
    }

    public void setTxtColumns(String txtColumns) {
        this.txtColumns = txtColumns;
    }

    public String getTxtFree() {
        return txtFree;
    }

    public void setTxtFree(String txtFree) {
        this.txtFree = txtFree;
    }

    /**
     * Getters for the first field group, sorted by name. A field whose setter has not yet been
     * called returns null.
     */
    public String getTxtCurrentUser() {
        return txtCurrentUser;
    }

    public String getTxtData() {
        return txtData;
    }

    public String getTxtDisplayString() {
        return txtDisplayString;
    }

    public String getTxtDrillDisplayLevel() {
        return txtDrillDisplayLevel;
    }

    public String getTxtDrillState() {
        return txtDrillState;
    }

    public String getTxtDynamicFilter() {
        return txtDynamicFilter;
    }

    public String getTxtFilterInputString() {
        return txtFilterInputString;
    }

    public String getTxtFilters() {
        return txtFilters;
    }

    public String getTxtGeneral() {
        return txtGeneral;
    }

    public String getTxtInfoProviderDescription() {
        return txtInfoProviderDescription;
    }

    public String getTxtInfoProviderName() {
        return txtInfoProviderName;
    }

    public String getTxtInformation() {
        return txtInformation;
    }

    public String getTxtInputString() {
        return txtInputString;
    }

    public String getTxtKeyDate() {
        return txtKeyDate;
    }

    public String getTxtLabelText() {
        return txtLabelText;
    }

    public String getTxtLastDataUpdate() {
        return txtLastDataUpdate;
    }

    public String getTxtLastRefresh() {
        return txtLastRefresh;
    }

    public String getTxtLongText() {
        return txtLongText;
    }

    public String getTxtMessages() {
        return txtMessages;
    }

    public String getTxtNodeId() {
        return txtNodeId;
    }

    public String getTxtParentNodeId() {
        return txtParentNodeId;
    }

    public String getTxtQueryDescription() {
        return txtQueryDescription;
    }

    public String getTxtQueryName() {
        return txtQueryName;
    }

    public String getTxtSeverity() {
        return txtSeverity;
    }

    public String getTxtShortText() {
        return txtShortText;
    }

    public String getTxtStaticFilter() {
        return txtStaticFilter;
    }

    public String getTxtValueHelp() {
        return txtValueHelp;
    }

    public String getTxtVariables() {
        return txtVariables;
    }

    public String getTxtVariablesValue() {
        return txtVariablesValue;
    }

    /**
     * Setters for the first field group, in the same name order as the getters above, so a field's
     * getter and setter sit at matching positions in the two blocks.
     */
    public void setTxtCurrentUser(final String txtCurrentUser) {
        this.txtCurrentUser = txtCurrentUser;
    }

    public void setTxtData(final String txtData) {
        this.txtData = txtData;
    }

    public void setTxtDisplayString(final String txtDisplayString) {
        this.txtDisplayString = txtDisplayString;
    }

    public void setTxtDrillDisplayLevel(final String txtDrillDisplayLevel) {
        this.txtDrillDisplayLevel = txtDrillDisplayLevel;
    }

    public void setTxtDrillState(final String txtDrillState) {
        this.txtDrillState = txtDrillState;
    }

    public void setTxtDynamicFilter(final String txtDynamicFilter) {
        this.txtDynamicFilter = txtDynamicFilter;
    }

    public void setTxtFilterInputString(final String txtFilterInputString) {
        this.txtFilterInputString = txtFilterInputString;
    }

    public void setTxtFilters(final String txtFilters) {
        this.txtFilters = txtFilters;
    }

    public void setTxtGeneral(final String txtGeneral) {
        this.txtGeneral = txtGeneral;
    }

    public void setTxtInfoProviderDescription(final String txtInfoProviderDescription) {
        this.txtInfoProviderDescription = txtInfoProviderDescription;
    }

    public void setTxtInfoProviderName(final String txtInfoProviderName) {
        this.txtInfoProviderName = txtInfoProviderName;
    }

    public void setTxtInformation(final String txtInformation) {
        this.txtInformation = txtInformation;
    }

    public void setTxtInputString(final String txtInputString) {
        this.txtInputString = txtInputString;
    }

    public void setTxtKeyDate(final String txtKeyDate) {
        this.txtKeyDate = txtKeyDate;
    }

    public void setTxtLabelText(final String txtLabelText) {
        this.txtLabelText = txtLabelText;
    }

    public void setTxtLastDataUpdate(final String txtLastDataUpdate) {
        this.txtLastDataUpdate = txtLastDataUpdate;
    }

    public void setTxtLastRefresh(final String txtLastRefresh) {
        this.txtLastRefresh = txtLastRefresh;
    }

    public void setTxtLongText(final String txtLongText) {
        this.txtLongText = txtLongText;
    }

    public void setTxtMessages(final String txtMessages) {
        this.txtMessages = txtMessages;
    }

    public void setTxtNodeId(final String txtNodeId) {
        this.txtNodeId = txtNodeId;
    }

    public void setTxtParentNodeId(final String txtParentNodeId) {
        this.txtParentNodeId = txtParentNodeId;
    }

    public void setTxtQueryDescription(final String txtQueryDescription) {
        this.txtQueryDescription = txtQueryDescription;
    }

    public void setTxtQueryName(final String txtQueryName) {
        this.txtQueryName = txtQueryName;
    }

    public void setTxtSeverity(final String txtSeverity) {
        this.txtSeverity = txtSeverity;
    }

    public void setTxtShortText(final String txtShortText) {
        this.txtShortText = txtShortText;
    }

    public void setTxtStaticFilter(final String txtStaticFilter) {
        this.txtStaticFilter = txtStaticFilter;
    }

    public void setTxtValueHelp(final String txtValueHelp) {
        this.txtValueHelp = txtValueHelp;
    }

    public void setTxtVariables(final String txtVariables) {
        this.txtVariables = txtVariables;
    }

    public void setTxtVariablesValue(final String txtVariablesValue) {
        this.txtVariablesValue = txtVariablesValue;
    }

    /**
     * Returns only the class name, so logging an instance shows none of the texts. To check
     * contents, compare the getters directly, because equals and hashCode are not overridden and
     * fall back to identity.
     */
    @Override
    public String toString() {
        return "WsTexts";
    }
}
