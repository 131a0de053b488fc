/*
 * Holds the parameter, structure and column names exchanged with the backend functions that read
 * and save xcelcius objects, so both directions of XcelciusPersistenceService use the same
 * spellings.
 */
package com.sap.ip.bi.bics.persistence.xcelcius.impl;

/**
 * A bunch of string constants used within the project.
 *
 */
public class AbapRfcConstants
{
    // abap rfc
    public static final String I_TECHNAME = "I_TECHNAME";
    /**
     * Import flags and export names of the read function; TIMESTMP, INIT_BEX_VALUES and
     * SWF_CACHE_ALLOW are fields of the E_S_HEADERINFO structure, and the last two are also sent
     * as import parameters when saving.
     */
    public static final String I_RETRIEVE_SWFDATA = "I_RETRIEVE_SWFDATA";
    public static final String I_CHECK_ALL_AUTH = "I_CHECK_ALL_AUTH";
    public static final String I_CHECK_DISPLAY_AUTH = "I_CHECK_DISPLAY_AUTH";
    public static final String I_CHECK_CHANGE_AUTH = "I_CHECK_CHANGE_AUTH";
    public static final String E_S_HEADERINFO = "E_S_HEADERINFO";
    public static final String TIMESTMP = "TIMESTMP";
    public static final String E_XLFDATA = "E_XLFDATA";
    public static final String E_SWFDATA = "E_SWFDATA";
    public static final String E_SWFDATA_LENGTH = "E_SWFDATA_LENGTH";
    public static final String E_NOT_EXIST = "E_NOT_EXIST";
    public static final String E_AUTHORIZED = "E_AUTHORIZED";
    public static final String E_S_AUTHORITY = "E_S_AUTHORITY";
    public static final String E_SUBRC = "E_SUBRC";
    public static final String E_T_TEXT = "E_T_TEXT";
    public static final String E_T_XREF = "E_T_XREF";
    public static final String INIT_BEX_VALUES = "INIT_BEX_VALUES";
    public static final String SWF_CACHE_ALLOW = "SWF_CACHE_ALLOW";

    /**
     * Import parameters of the save function; the names starting with I_T_ are tables rather than
     * single values.
     */
    public static final String I_TITLE = "I_TITLE";
    public static final String I_OVERWRITE = "I_OVERWRITE";
    public static final String I_XLFLEN = "I_XLFLEN";
    public static final String I_XLFDATA = "I_XLFDATA";
    public static final String I_SWFBYTELEN = "I_SWFBYTELEN";
    public static final String I_SWFDATA = "I_SWFDATA";
    public static final String I_T_XCLSTEXT = "I_T_XCLSTEXT";
    public static final String I_T_XREF = "I_T_XREF";
    public static final String I_T_SERVICE_DESC_PROPERTIES = "I_T_SERVICE_DESC_PROPERTIES";

    /**
     * Column names of the text and cross-reference tables; TEXT_ORDNUMC numbers the 255-character
     * pieces of one text on save, and TECHNAME and TITLE are also read as header fields.
     */
    public static final String TECHNAME = "TECHNAME";
    public static final String TITLE = "TITLE";
    public static final String TEXT_KEY = "TEXT_KEY";
    public static final String TEXT_ORDNUMC = "TEXT_ORDNUMC";
    public static final String TEXT = "TEXT";
    public static final String TLOGO = "TLOGO";
    public static final String OBJNM = "OBJNM";
    public static final String ASC_TYPE = "ASC_TYPE";
    public static final String MAXLEN = "MAXLEN";

    /**
     * Fields of the E_S_AUTHORITY structure, one per permission, read as booleans into
     * XcelciusAuthority.
     */
    public static final String EXECUTE = "EXECUTE";
    public static final String CHANGE = "CHANGE";
    public static final String DISPLAY = "DISPLAY";
}
