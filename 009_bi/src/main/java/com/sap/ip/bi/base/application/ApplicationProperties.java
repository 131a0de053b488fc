/*
 * Declares the catalogue of named configuration parameters that the application layer refers to,
 * one constant per setting. Each constant is an RSAdminParameter built once from a key string,
 * which identifies the setting, and a readable description. A few entries use a constructor that
 * also takes an integer between those two arguments. IApplication extends this interface, so any
 * code holding an IApplication or IApplicationBase can name these constants directly. The
 * descriptions, not the field names, state the expected value type, such as String, Boolean,
 * Integer, Character or Date.
 */
package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.rsadmin.RSAdminParameter;

/**
 * Only fields are declared here, and interface fields are implicitly public, static and final, so
 * the modifiers written on each entry change nothing. Each RSAdminParameter object is created
 * once, when the interface is initialized. IApplicationBase declares a deprecated
 * PROPERTY_DATA_VALIDATION that points to the same object as the one here, so code using either
 * name sees one instance.
 */
public interface ApplicationProperties {
  /** FPN Portal Bookmark creation - suffix for default iView. */
  public final static RSAdminParameter PROPERTY_BEX_FPN_IVIEW_SUFFIX = new RSAdminParameter(
      "RS_BEX_FPN_IVIEW_SUFFIX",
      "FPN Portal Bookmark creation - suffix for default iView");
  /** FPN Portal Bookmark creation - display name of Bookmark link in iView tray. */
  public final static RSAdminParameter PROPERTY_BEX_USE_TAR_TITLE = new RSAdminParameter(
      "RS_BEX_USE_TAR_TITLE",
      "FPN Portal Bookmark creation - display name of Bookmark link in iView tray");
  /** Portal Bookmark creation - removes user navigation role from KM link. */
  public final static RSAdminParameter PROPERTY_BEX_IGNORE_ROLE = new RSAdminParameter(
      "RS_BEX_IGNORE_ROLE", "Portal Bookmark creation - removes user navigation role from KM link");
  /** Application version which controls the feature set (used for RFC versions). */
  public final static RSAdminParameter PROPERTY_APPLICATION_FEATURES_VERSION = new RSAdminParameter(
      "APPLICATION_FEATURES_VERSION",
      "Application version which controls the feature set (used for RFC versions)");
  /** Client version which controls the feature set (used for RFC versions). */
  public final static RSAdminParameter PROPERTY_CLIENT_FEATURES_VERSION = new RSAdminParameter(
      "CLIENT_FEATURES_VERSION",
      "Client version which controls the feature set (used for RFC versions)");
  /** Current User Presentation. */
  public final static RSAdminParameter PROPERTY_RS_CURRENT_USER_PRESENTATION = new RSAdminParameter(
      "RS_CURRENT_USER_PRESENTATION", "Current User Presentation");
  /**
   * The key text, not the field name, is what the RSAdminParameter receives, so renaming a field
   * leaves the setting it names unchanged, while editing the key string changes which setting is
   * meant. This entry and the next three pass an empty description.
   */
  public final static RSAdminParameter PROPERTY_F4_LIST_NO_LINEBREAKS = new RSAdminParameter(
      "F4_LIST_NO_LINEBRAEKS", "");
  /**
   * Like the entry above and the two below it, this one is built with only a key and no
   * descriptive text, unlike the documented entries further down.
   */
  public final static RSAdminParameter PROPERTY_RS_BEX_HEADER_SEMANTIC_STYLE = new RSAdminParameter(
      "RS_BEX_HEADER_SEMANTIC_STYLE", "");
  /**
   * Most keys equal the field name without its PROPERTY_ prefix, but several do not, for example
   * BICS_DA_RESULT_SET_LIMIT_DEF or MAX_JAVA_THREADS. Search by key string when tracing where a
   * setting comes from.
   */
  public final static RSAdminParameter PROPERTY_RS_BEX_AJAX_SKIP_SCRIPTS = new RSAdminParameter(
      "RS_BEX_AJAX_SKIP_SCRIPTS", "");
  public final static RSAdminParameter PROPERTY_RS_BEX_ODOC_SKIP_ISEXACT = new RSAdminParameter(
      "RS_BEX_ODOC_SKIP_ISEXACT", "");
  /**
   * Its description says the value is read through IApplication.getProperty, which IApplication
   * marks deprecated and which returns Object. The constant itself only names the key for the
   * default result set limit, while the next one names the maximum.
   */
  public final static RSAdminParameter PROPERTY_RESULT_SET_SIZE_LIMIT_DEFAULT = new RSAdminParameter(
      "BICS_DA_RESULT_SET_LIMIT_DEF",
      "Name of the property which is used to access the default result "
          + "set size limit that is configured in the system."
          + "The property value is retrieved via <code>IApplication.getProperty</code>.");
  /**
   * Pairs with the default limit above. Nothing in these constants keeps the default at or below
   * the maximum, because each one only carries a key and a description.
   */
  public final static RSAdminParameter PROPERTY_RESULT_SET_SIZE_LIMIT_MAX = new RSAdminParameter(
      "BICS_DA_RESULT_SET_LIMIT_MAX",
      " Name of the property which is used to access the maximum result "
          + "set size limit that is configured in the system."
          + "The property value is retrieved via <code>IApplication.getProperty</code>.");
  /**
   * Sits in the same BICS_DA_ key family as the result set limits. Its description also points to
   * getProperty for reading the configured value.
   */
  public final static RSAdminParameter PROPERTY_MEMBER_SIZE_LIMIT_MAX = new RSAdminParameter(
      "BICS_DA_MEMB_SIZE_LIMIT_MAX",
      "Name of the property which is used to access the maximum members "
          + "size limit that is configured in the system. RSADMIN SAP Note 1711936 "
          + "The property value is retrieved via <code>IApplication.getProperty</code>.");
  /**
   * Limits the number of single selections, separately from the member size limit above. The two
   * keys differ only in SIZE versus SEL, so take care not to mix them up when editing.
   */
  public final static RSAdminParameter PROPERTY_MEMBER_SELECTION_LIMIT_MAX = new RSAdminParameter(
      "BICS_DA_MEMB_SEL_LIMIT_MAX",
      "Name of the property which is used to access the maximum number"
          + " of single selections limit that is configured in the system. RSADMIN SAP Note 1711936 "
          + "The property value is retrieved via <code>IApplication.getProperty</code>.");
  /**
   * The description lists memory and speed as the accepted values, with speed as the default. This
   * constant neither checks a value against that list nor applies the default itself.
   */
  public final static RSAdminParameter PROPERTY_RESULT_OPTIMIZATION = new RSAdminParameter(
      "BICS_DA_RESULT_OPTIMIZATION",
      "Name of the property which is used to choose between the memory "
          + "or performance optimized data cell access. Values are <code>memory</code> or "
          + "<code>speed</code>. Default is <code>speed</code>. The property value is retrieved "
          + "via <code>IApplication.getProperty</code>.");
  /**
   * Unlike most entries here, the description names a Java type, Date, for the value. getProperty
   * returns Object, so a reader has to cast to the type the description names.
   */
  public final static RSAdminParameter PROPERTY_CREATION_TIME = new RSAdminParameter(
      "CREATION_TIME", "<code>Date</code> when the application was created.");
  /**
   * The master system entries, from here down to the standard transport flag, describe the master
   * system: server name, user name and type as String, version as Integer and the transport flag
   * as Boolean.
   */
  public final static RSAdminParameter PROPERTY_MASTER_SYSTEM_SERVER_NAME = new RSAdminParameter(
      "MASTER_SYSTEM_SERVER_NAME", "Master system server name as <code>String</code>.");
  /**
   * Describes a plain String user name, which is a different type from the IApplicationUser object
   * that IApplication.getUser returns.
   */
  public final static RSAdminParameter PROPERTY_MASTER_SYSTEM_USER_NAME = new RSAdminParameter(
      "MASTER_SYSTEM_USER_NAME", "Master system user name as <code>String</code>.");
  public final static RSAdminParameter PROPERTY_MASTER_SYSTEM_TYPE = new RSAdminParameter(
      "MASTER_SYSTEM_TYPE", "Master system type as <code>String</code>.");
  /**
   * Placed among the master system entries, but its key carries a BICS_JAVA_ prefix, and its
   * description names no value type.
   */
  public final static RSAdminParameter PROPERTY_JAVA_RSADMIN_TIME_STAMP = new RSAdminParameter(
      "BICS_JAVA_RSADMIN_TIME_STAMP", "All rsadmin parameters read.");
  /**
   * The only Integer-typed entry in the master system group, so a reader casts it differently from
   * its String neighbours.
   */
  public final static RSAdminParameter PROPERTY_MASTER_SYSTEM_VERSION = new RSAdminParameter(
      "MASTER_SYSTEM_VERSION", "Master system version as <code>Integer</code>.");
  /**
   * A Boolean flag whose key equals the field name without the PROPERTY_ prefix.
   */
  public final static RSAdminParameter PROPERTY_MASTER_SYSTEM_STANDARD_TRANSPORT_SYSTEM = new RSAdminParameter(
      "MASTER_SYSTEM_STANDARD_TRANSPORT_SYSTEM",
      "Master system server has standard transport system active as <code>Boolean</code>.");
  /**
   * The display-value entries, from here through the authorization entry, each give a String shown
   * in place of a value in one special case. The cases are division by zero, a value that cannot
   * be determined, numeric overflow, mixed currencies or units, and missing authorization.
   */
  public final static RSAdminParameter PROPERTY_DISPLAY_VALUE_DIFF0 = new RSAdminParameter(
      "DISPLAY_VALUE_DIFF0",
      "Display string for division by zero values as <code>String</code>.");
  /**
   * Covers values that cannot be determined, a separate case from division by zero above and from
   * overflow below.
   */
  public final static RSAdminParameter PROPERTY_DISPLAY_VALUE_NOT_EXIST = new RSAdminParameter(
      "DISPLAY_VALUE_NOT_EXIST", "Display string for values that cannot be determined "
          + "as <code>String</code>.");
  public final static RSAdminParameter PROPERTY_DISPLAY_VALUE_OVERFLOW = new RSAdminParameter(
      "DISPLAY_VALUE_OVERFLOW", "Display string for values that have an numerical overflow "
          + "as <code>String</code>.");
  /**
   * A text replacement for mixed currency or unit values. The Boolean entry below decides whether
   * the number of such a value is displayed.
   */
  public final static RSAdminParameter PROPERTY_DISPLAY_VALUE_MIXED_VALUE = new RSAdminParameter(
      "DISPLAY_VALUE_MIXED_VALUE", "Display string for values that consist of mixed currencies "
          + "and units as <code>String</code>.");
  /**
   * Covers values the user is not authorized to see. It is the last String-typed display-value
   * entry.
   */
  public final static RSAdminParameter PROPERTY_DISPLAY_VALUE_NO_AUTHORIZATION = new RSAdminParameter(
      "DISPLAY_VALUE_NO_AUTHORIZATION", "Display string for values for which the user is not "
          + "authorized as <code>String</code>.");
  /**
   * Boolean rather than String. It controls whether the number of a mixed value is displayed, so
   * it works alongside the mixed-value display string above.
   */
  public final static RSAdminParameter PROPERTY_DISPLAY_MIXED_VALUES = new RSAdminParameter(
      "DISPLAY_MIXED_VALUES", "Display setting, if the number of a mixed value should be "
          + "displayed as <code>Boolean</code>.");
  /**
   * A String session id for the back end statistic manager, kept as an application property rather
   * than a field of any shown type.
   */
  public final static RSAdminParameter PROPERTY_STATISTIC_SESSION_ID = new RSAdminParameter(
      "STATISTIC_SESSION_ID", "Session id of the back end statistic manager as <code>String</code>.");
  /**
   * Date and time masks are two separate String settings, so changing one leaves the other format
   * untouched.
   */
  public final static RSAdminParameter PROPERTY_DATE_FORMAT_MASK = new RSAdminParameter(
      "DATE_FORMAT_MASK", "Formatting mask for dates as <code>String</code>.");
  public final static RSAdminParameter PROPERTY_TIME_FORMAT_MASK = new RSAdminParameter(
      "TIME_FORMAT_MASK", "Formatting mask for times as <code>String</code>.");
  /**
   * Decimal and grouping separators are described as Character values, not String, so each expects
   * a single symbol.
   */
  public final static RSAdminParameter PROPERTY_NUMBER_DECIMAL_SEPARATOR_SYMBOL = new RSAdminParameter(
      "NUMBER_DECIMAL_SEPARATOR_SYMBOL", "Decimal number separator for number formatting <code>Character</code>.");
  public final static RSAdminParameter PROPERTY_NUMBER_GROUP_SEPARATOR_SYMBOL = new RSAdminParameter(
      "NUMBER_GROUP_SEPARATOR_SYMBOL", "Grouping symbol for number formatting <code>Character</code>.");
  /**
   * Per its description, the id is only present while an olap trace is active, and it is given as
   * a String.
   */
  public final static RSAdminParameter PROPERTY_RSTT_TRACE_ID = new RSAdminParameter(
      "RSTT_TRACE_ID", 
      "Trace id of the recorded olap trace (if trace is active) as <code>String</code>.");
  /**
   * The key MAX_JAVA_THREADS differs from the field name. The description sets the limit per Java
   * VM for additional threads, not per application.
   */
  public final static RSAdminParameter PROPERTY_MAX_NUMBER_OF_ADDITIONAL_THREADS = new RSAdminParameter(
      "MAX_JAVA_THREADS", "Maximum number of additional threads that are permitted per Java VM.");
  /**
   * A system-type flag whose description gives no value type, the same as the similar flag a few
   * lines below.
   */
  public final static RSAdminParameter PROPERTY_IS_BYD_SYSTEM = new RSAdminParameter(
      "IS_SAP_BYD_SYSTEM", "ByDesign System.");
  /**
   * The description only repeats the key and ties it to the variable screen.
   */
  public final static RSAdminParameter PROPERTY_RSWR_SUBMIT_VARS_ON_ENTER = new RSAdminParameter(
      "RSWR_SUBMIT_VARS_ON_ENTER", "Property 'RSWR_SUBMIT_VARS_ON_ENTER' for Variable Screen.");
  /**
   * A second system-type flag, built with the same two-argument constructor as the one above.
   */
  public final static RSAdminParameter PROPERTY_IS_AP_SYSTEM = new RSAdminParameter(
      "IS_SAP_AP_SYSTEM", "AP System.");
    /** Sets the default value for saving views w/out variable values. */
    public final static RSAdminParameter PROPERTY_SAVE_VARIABLE_VALUES = new RSAdminParameter(
        "SAVE_VARIABLE_VALUES", "Sets the default value for saving views w/out variable values.");
    /** Allow invalid variable values to ensure that the server can auto-correct wrong typed
     * variables. */
    public final static RSAdminParameter PROPERTY_ALLOW_INVALID_VARIABLE_VALUES = new RSAdminParameter(
        "ALLOW_INVALID_VARIABLE_VALUES", "Allow invalid variable values to ensure "
            + "that the server can auto-correct wrong typed variables.");
    /** #1546051 Allow invalid filter values for selection (LITERAL). */
    public final static RSAdminParameter PROPERTY_ALLOW_INVALID_SELECTION_VALUES = new RSAdminParameter(
        "ALLOW_INVALID_SELECTION_VALUES",
        "Allow invalid filter values for selection (LITERAL), #1546051");
    /** New search functionality */
    public final static RSAdminParameter PROPERTY_NEW_SEARCH_FEATURE = new RSAdminParameter(
        "NEW_SEARCH_FEATURE", "New search functionality, #1742571");
    /** Shows all hierarchies (not only the valid ones) */
    public final static RSAdminParameter PROPERTY_SHOW_ALL_HIERARCHIES = new RSAdminParameter(
        "BICS_SHOW_ALL_HIERARCHIES",
        "Shows all hierarchies (not only the valid ones). ### OSS 65645 2010 note 1448806 ###");
    /**
     * Suppresses the warnings that "characteristic ... has no master data for ..." for not
     * existing single members.<br> ### OSS 225770 2010 note 1451699 ###
     */
    public final static RSAdminParameter PROPERTY_SUPPRESS_NO_MASTER_DATA_WARNINGS = new RSAdminParameter(
        "DISABLE_NO_MASTER_DATA_WARNING",
        "Suppresses the warnings that \"characteristic ... has no master data "
            + "for ...\" for not existing single members.<br> ### OSS 225770 2010 note 1451699 ###");
    /** Enable direct resultset access if possible. */
    @Deprecated
    public final static RSAdminParameter PROPERTY_ENABLE_DIRECT_RESULTSET = new RSAdminParameter(
        "ENABLE_DIRECT_RESULTSET", " Enable direct resultset access if possible.");
    /** Enable direct resultset access if possible (with proxy layer). */
    @Deprecated
    public final static RSAdminParameter PROPERTY_ENABLE_DIRECT_RESULTSET_PROVIDER_PROXY = new RSAdminParameter(
        "ENABLE_DIRECT_RESULTSET_PROVIDER_PROXY",
        "Enable direct resultset access if possible (with proxy layer).");
    /** Override the default for resultset type. */
    public final static RSAdminParameter PROPERTY_RESULTSET_DEFAULT_OVERRIDE = new RSAdminParameter(
        "RESULTSET_DEFAULT_OVERRIDE",
        "Override the default for resultset type. Can be \"default\", \"export\" or \"base\".");
    /** Suppress the dialog while saving to browser favorites. */
    public final static RSAdminParameter PROPERTY_SUPPRESS_FAVORITES_DIALOG = new RSAdminParameter(
        "SUPPRESS_FAVORITES_DIALOG", "Suppress the dialog while saving to browser favorites.");
    /** Use Gregorian Calendar after ISO correction (ISO is default). */
    public final static RSAdminParameter PROPERTY_USE_GREGORIAN_CALENDAR = new RSAdminParameter(
        "USE_GREGORIAN_CALENDAR", "Use Gregorian Calendar after ISO correction (ISO is default)");
    /** Node limit. */
    public final static RSAdminParameter PROPERTY_NODE_LIMIT = new RSAdminParameter(
        "NODE_LIMIT", "Node limit");
    /** Allow wild card search for SELOPT variable in selection screen. */
    public final static RSAdminParameter PROPERTY_ALLOW_WILDCARD_FOR_SELOPT = new RSAdminParameter(
        "RS_ALLOW_WILDCARD_FOR_SELOPT",
        "Allow wild card search for SELOPT variable in selection screen");
    /** Limit the initial drill level always to 1 for the selector. */
    public final static RSAdminParameter PROPERTY_F4_LIMIT_HIERARCHY_MEMBERS = new RSAdminParameter(
        "F4_LIMIT_HIERARCHY_MEMBERS",
        "Limit the initial drill level always to 1 for the selector.");
    /** To get the sorting defined in a characteristic. */
    public final static RSAdminParameter PROPERTY_F4_HELP_SORT_HIERARCHY = new RSAdminParameter(
        "F4_HELP_SORT_HIERARCHY", "To get the sorting defined in a characteristic.");
    /** 1598020 - the minimum amount of selection components in the list to apply cache warm up in copyContent(). */
    public final static RSAdminParameter PROPERTY_BICS_WARM_UP_CACHE_FOR_BINDING
            = new RSAdminParameter("BICS_WARM_UP_CACHE_FOR_BINDING",
                                "The minimum amount of selection components in the list to apply cache warm up in copyContent(), #1598020");
    /** 1650395 begins - an attempt to sort the free characteristics as per the navigation pane. */
    public final static RSAdminParameter PROPERTY_NAVIGATION_ITEM_SORT
            = new RSAdminParameter("PROPERTY_NAVIGATION_ITEM_SORT",
                    "1650395 begins - an attempt to sort the free characteristics as per the navigation pane");
    /** 1938427 - enable new logic for drag & drop operations. */
    public final static RSAdminParameter PROPERTY_ENABLE_NEW_DRAG_DROP
            = new RSAdminParameter("RS_BEX_DRAG_DROP_STRUCT",
                        "Enable new logic for drag & drop operations, #1938427");
    /** Enable backend cell locking. */
    public final static RSAdminParameter PROPERTY_BACKEND_CELL_LOCKING = new RSAdminParameter(
        "RSPLS_PQ_BACKEND_CELL_LOCKING", "Enable backend cell locking");

    /** Data validation active as Boolean. */
    public static final RSAdminParameter PROPERTY_DATA_VALIDATION = new RSAdminParameter(
        "DATA_VALIDATION", " Data validation active as Boolean");
    /** 1592891 - BICS message filter. */
    public final static RSAdminParameter PROPERTY_BICS_MESSAGE_FILTER = new RSAdminParameter(
            "RS_BEX_BICS_MESSAGE_FILTER",
            "Enable new logic for drag & drop operations, RSADMIN #1592891");
    /** Export hidden items. */
    public final static RSAdminParameter PROPERTY_EXPORT_HIDDEN_ITEM = new RSAdminParameter(
        "EXPORT_HIDDEN_ITEM", "Export hidden item");
    /** Export all tabs of a tabstrip item while doing broadcasting to PDF. */
    public final static RSAdminParameter PROPERTY_EXPORT_ALL_TABS_PDF_BROAD = new RSAdminParameter(
        "EXPORT_ALL_TABS_PDF_BROAD",
        "Export all tabs of a tabstrip item while doing broadcasting to PDF");
    /** Export internal mime images. */
    public final static RSAdminParameter PROPERTY_RSWR_EXPORT_INTERNAL_MIME = new RSAdminParameter(
        "RSWR_EXPORT_INTERNAL_ITEM", "Export Internal mime images");
    /** 1649606 - attribute for not displaying the dot for the case of empty text hierarchy. */
    public final static RSAdminParameter PROPERTY_DOT_EMPTY_HIERARCHY = new RSAdminParameter(
        "PROPERTY_DOT_EMPTY_HIERARCHY",
        "1649606 - attribute for not displaying the dot for the case of empty text hierarchy.");
    /** 1693100 - ChartItem: Tooltips do not contain the scaling factors. */
    public static final RSAdminParameter PROPERTY_DISPLAY_SF_TOOLTIPS = new RSAdminParameter(
        "RS_BEX_DISPLAY_SF_TOOLTIPS",
        "1693100 - ChartItem: Tooltips do not contain the scaling factors");
    /** 1739624 - ChartItem: Generate Chart as JPEG. */
    public static final RSAdminParameter PROPERTY_RENDER_JPEG_CHART = new RSAdminParameter(
        "RS_BEX_RENDER_JPEG_CHART",
        "1739624 - ChartItem: Generate Chart as JPEG");
    /** The description field of the Formula Editor is multiline.*/
    public final static RSAdminParameter PROPERTY_MULTILINE_FORMULA_DES = new RSAdminParameter(
        "PROPERTY_MULTILINE_FORMULA_DES", "The description field of the Formula Editor is multiline");
    /**1754345 - the export of column widths that are set to zero have to be bypassed*/
    public final static RSAdminParameter PROPERTY_BYPASS_ZERO_COLWIDTH_EXPORT = new RSAdminParameter(
        "BYPASS_ZERO_COLWIDTH_EXPORT", "1754345 - Bypass the export of column widths that are set to zero");
    /**1802714 - Return leaf instead of node*/
    public static final RSAdminParameter PROPERTY_INPUT_STRING_WITH_LEAF = new RSAdminParameter(
        "BICS_INPUT_STRING_WITH_LEAF", 1802714, "Return leaf instead of node as conveinence for setInputString()");
	/** XC members count. */
    public final static RSAdminParameter PROPERTY_XC_MEMBERS_COUNT = new RSAdminParameter("XC_MEMBERS_COUNT","XC MEMBERS COUNT");
	/**
	 * Uses the three-argument constructor (key, integer, description), as
	 * PROPERTY_INPUT_STRING_WITH_LEAF and PROPERTY_SELECTION_SORT_ABAP do. Because the integer
	 * sits between the key and the text, argument order matters when adding such entries.
	 */
	public static final RSAdminParameter PROPERTY_XC_MEMBERS_COUNT_NULL = new RSAdminParameter(
        "XC_MEMBERS_COUNT_NULL", 1970186, "Restrict member fetch from the backend");
	/**1947948 - New property for enabling sort of selection option in ABAP*/
	public static final RSAdminParameter PROPERTY_SELECTION_SORT_ABAP = new RSAdminParameter(
        "BICS_SELECTION_SORT_IN_ABAP",1947948 , "Checks and performs selection sorting in ABAP");
	

}
