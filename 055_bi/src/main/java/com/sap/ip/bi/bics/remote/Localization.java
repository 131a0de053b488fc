/*
 * Defines the string keys under which localized messages and display texts are looked up, each
 * held in a public static field. Every value is the field's name without its leading underscore,
 * so _NO_FILTER holds the key NO_FILTER. Only the TXT_ fields carry a doc comment giving their
 * caption. The fields are sorted alphabetically by key, which places the TXT_ block between
 * THREAD_CANCEL and VAR_INEFFECTIVE.
 */
package com.sap.ip.bi.bics.remote;

/**
 * Keys of the localized messages and texts.
 */
public class Localization
{

    /**
     * The key is the string literal, not the field name: renaming the field leaves the key as
     * ACCESS_DENIED, while editing the literal changes which localized entry the key names.
     */
    public static String _ACCESS_DENIED = "ACCESS_DENIED";

    public static String _ANCHOR_INVALID = "ANCHOR_INVALID";

    public static String _APP_CREATION_FAILED = "APP_CREATION_FAILED";

    public static String _EMPTY_VAR = "EMPTY_VAR";

    public static String _GENERAL_ERROR = "GENERAL_ERROR";

    public static String _ILLEGAL_BRIDGING = "ILLEGAL_BRIDGING";

    /**
     * _INV_MASK_1 and _INV_MASK_2 differ only in their trailing digit, so they are two separate
     * keys, and neither value is built from the other.
     */
    public static String _INV_MASK_1 = "INV_MASK_1";

    public static String _INV_MASK_2 = "INV_MASK_2";

    public static String _MISSING_QUERY = "MISSING_QUERY";

    /**
     * NO_CHARACTERISTIC comes before NO_CHAR_ON_AXIS because, after the shared NO_CHAR, the letter
     * A sorts ahead of the underscore in character order.
     */
    public static String _NO_CHARACTERISTIC = "NO_CHARACTERISTIC";

    public static String _NO_CHAR_ON_AXIS = "NO_CHAR_ON_AXIS";

    public static String _NO_DRILLDOWN = "NO_DRILLDOWN";

    public static String _NO_FILTER = "NO_FILTER";

    public static String _NO_PROPERTY = "NO_PROPERTY";

    public static String _NO_SAMPLE_VALUES = "NO_SAMPLE_VALUES";

    public static String _NO_SELECTION = "NO_SELECTION";

    public static String _NO_VARIABLE = "NO_VARIABLE";

    /**
     * The three PAGEINFO_ keys share a prefix and sit together in the order ANCHOR, INVALID_OP,
     * SIZE, which follows the alphabetical order kept across the class.
     */
    public static String _PAGEINFO_ANCHOR = "PAGEINFO_ANCHOR";

    public static String _PAGEINFO_INVALID_OP = "PAGEINFO_INVALID_OP";

    public static String _PAGEINFO_SIZE = "PAGEINFO_SIZE";

    public static String _QUERY_INSTANTIATION_ERR = "QUERY_INSTANTIATION_ERR";

    public static String _RUNTIME_ERR = "RUNTIME_ERR";

    public static String _SESSION_INVALID = "SESSION_INVALID";

    public static String _SESSION_TIMEOUT = "SESSION_TIMEOUT";

    public static String _SYSTEM_CONF_ERR = "SYSTEM_CONF_ERR";

    /**
     * THREAD_CANCEL is the last key before the TXT_ group, since TH sorts ahead of TX.
     */
    public static String _THREAD_CANCEL = "THREAD_CANCEL";

    /**
     *  Columns
     */
    public static String _TXT_COLUMNS = "TXT_COLUMNS";

    /**
     *  Current User
     */
    public static String _TXT_CURRENTUSER = "TXT_CURRENTUSER";

    /**
     *  Data
     */
    public static String _TXT_DATA = "TXT_DATA";

    /**
     *  Display String
     */
    public static String _TXT_DISPLAYSTRING = "TXT_DISPLAYSTRING";

    /**
     *  Drill Display Level
     */
    public static String _TXT_DRILLDISPLAYLEVEL = "TXT_DRILLDISPLAYLEVEL";

    /**
     *  Drill Level
     */
    public static String _TXT_DRILLLEVEL = "TXT_DRILLLEVEL";

    /**
     *  Drill State
     */
    public static String _TXT_DRILLSTATE = "TXT_DRILLSTATE";

    /**
     *  Dynamic Filter
     */
    public static String _TXT_DYNAMICFILTER = "TXT_DYNAMICFILTER";

    /**
     *  Filter Input String
     */
    public static String _TXT_FILTERINPUTSTRING = "TXT_FILTERINPUTSTRING";

    /**
     *  Filters
     */
    public static String _TXT_FILTERS = "TXT_FILTERS";

    /**
     *  Free Variable
     */
    public static String _TXT_FREE = "TXT_FREE";

    /**
     *  General
     */
    public static String _TXT_GENERAL = "TXT_GENERAL";

    /**
     *  InfoProvider Description
     */
    public static String _TXT_INFOPROVIDERDESC = "TXT_INFOPROVIDERDESC";

    /**
     *  InfoProvider Name
     */
    public static String _TXT_INFOPROVIDERNAME = "TXT_INFOPROVIDERNAME";

    /**
     *  Information
     */
    public static String _TXT_INFORMATION = "TXT_INFORMATION";

    /**
     *  Input String
     */
    public static String _TXT_INPUTSTRING = "TXT_INPUTSTRING";

    /**
     *  Keydate
     */
    public static String _TXT_KEYDATE = "TXT_KEYDATE";

    /**
     *  Label Text
     */
    public static String _TXT_LABELTEXT = "TXT_LABELTEXT";

    /**
     *  Last Data Update
     */
    public static String _TXT_LASTDATAUPDATE = "TXT_LASTDATAUPDATE";

    /**
     *  Last refresh
     */
    public static String _TXT_LASTREFRESH = "TXT_LASTREFRESH";

    /**
     *  Long Text
     */
    public static String _TXT_LONGTEXT = "TXT_LONGTEXT";

    /**
     *  Members Count
     */
    public static String _TXT_MEMBERSCOUNT = "TXT_MEMBERSCOUNT";

    /**
     *  Messages
     */
    public static String _TXT_MESSAGES = "TXT_MESSAGES";

    /**
     *  Node ID
     */
    public static String _TXT_NODEID = "TXT_NODEID";

    /**
     *  Parent Node Id
     */
    public static String _TXT_PARENTNODEID = "TXT_PARENTNODEID";

    /**
     *  Query Description
     */
    public static String _TXT_QUERYDESC = "TXT_QUERYDESC";

    /**
     *  Query Name
     */
    public static String _TXT_QUERYNAME = "TXT_QUERYNAME";

    /**
     *  Rows
     */
    public static String _TXT_ROWS = "TXT_ROWS";

    /**
     *  Severity
     */
    public static String _TXT_SEVERITY = "TXT_SEVERITY";

    /**
     *  Short Text
     */
    public static String _TXT_SHORTTEXT = "TXT_SHORTTEXT";

    /**
     *  Static Filter
     */
    public static String _TXT_STATICFILTER = "TXT_STATICFILTER";

    /**
     *  Value Help
     */
    public static String _TXT_VALUEHELP = "TXT_VALUEHELP";

    /**
     *  Variables
     */
    public static String _TXT_VARIABLES = "TXT_VARIABLES";

    /**
     *  Variables Value
     */
    public static String _TXT_VARIABLESVALUE = "TXT_VARIABLESVALUE";

    /**
     * The alphabetical sequence resumes after the TXT_ group with VAR_INEFFECTIVE, because V sorts
     * after every key beginning with T.
     */
    public static String _VAR_INEFFECTIVE = "VAR_INEFFECTIVE";

    public static String _WRONG_MEMLIMITTYPE = "WRONG_MEMLIMITTYPE";

    /**
     * WRONG_VAR_TYPE sorts last of all the keys, so a new key whose name sorts after it belongs
     * below this field to keep the order intact.
     */
    public static String _WRONG_VAR_TYPE = "WRONG_VAR_TYPE";

}
