package com.sap.ip.bi.alv.common;

/**
 * This interface contains constants for the function codes which may occur in
 * the personalization settings. Usually this are the function codes of the
 * standard functions.
 *
 */
public interface IALVFCode {

    /** Standard function: Check */
    String CHECK = "_CHECK";

    /** Standard function: Undo */
    String UNDO = "_UNDO";

    /** Standard function: Insert row */
    String INSERT = "_INSERT";

    /** Standard function: Append row */
    String APPEND = "_APPEND";

    /** Standard function: Delete row */
    String DELETE = "_DELETE";

    /** Standard function: Print */
    String PRINT = "_PRINT";

    /** Standard function: Filter */
    String FILTER = "_FILTER";

    /** Standard function: Settings */
    String SETTINGS = "_SETTINGS";

    /** Standard function: Export */
    String EXPORT = "_EXPORT";

    /** Standard function: Excel Export */
    String EXCELEXPORT = "_EXCEL";

    /** Standard function: XML Export */
    String XMLEXPORT = "_XML";

    /** Standard function: ODS Export */
    String ODSEXPORT = "_ODS";

    /** Standard function: MS Office 2003 Export */
    String OFFICE2003EXPORT = "_2003";

    /** Standard function: SO Export */
    String SOEXPORT = "_SO";

    /** Standard function: BEx Analyzer Export */
    String BEXANALYZEREXPORT = "_BEXANALYZER";

    /** Standard function: Display type */
    String DISPLAYTYPE = "_DISPLAYTYPE";

    /** Standard function: View */
    String VIEW = "_VIEW";

    /** Standard function: Apply settings dialog */
    String SETTINGS_APPLY = "_APPLY";

    /** Standard function: Ok settings dialog */
    String SETTINGS_OK = "_OK";

    /** Standard function: Cancel settings dialog */
    String SETTINGS_CANCEL = "_CANCEL";

    /** Standard function: Broadcasting */
    String BROADCASTING = "_BROADCASTING";

    /** Standard function: Broadcasting to Email */
    String BROADCASTING_EMAIL = "_BROADCASTING_EMAIL";

    /** Standard function: Broadcasting to Portal */
    String BROADCASTING_PORTAL = "_BROADCASTING_PORTAL";

    /** Standard function: Grouping table */
    String GROUPINGTABLE = "_GROUPINGTABLE";

    /** Standard function: show FunctionDropDownByKey with the items
     * of the toolbar in a popIn */
    String TOOLBARPOPIN = "_TOOLBARPOPIN";

}
