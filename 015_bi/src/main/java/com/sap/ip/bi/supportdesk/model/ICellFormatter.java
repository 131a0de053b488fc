package com.sap.ip.bi.supportdesk.model;

/**
 * Interface for table cell formatting. Formats a cell for display on the screen.
 *
 */
public interface ICellFormatter {

    /**
     * Must not return null, because table layout calls length() on the result.
     */
    public String getFormattedString(Object cell);

}
