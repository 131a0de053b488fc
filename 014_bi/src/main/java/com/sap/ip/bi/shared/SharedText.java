/*
 * Holds a flat set of public static String fields, each naming one text key, with no methods, so
 * callers read a field and get its literal back unchanged. Keys with a four-digit prefix come
 * first, in ascending order, and the field name repeats the value in upper case. Unnumbered keys
 * follow in mostly alphabetical order, and a few fields near the end repeat earlier values under
 * different names. Every field is static and shared across all users of the class. Most are not
 * final, so an assignment from any code changes what every later reader sees. The three final
 * fields are compile-time constants that callers copy into their own class files.
 */
package com.sap.ip.bi.shared;

/**
 * There is no instance state and no declared constructor, so the compiler supplies a public
 * no-argument one, and an instance gives access to nothing the class name does not. Reading any
 * non-final field initializes the class, which assigns every field its literal in textual order.
 * Each initializer is a plain literal, so no field depends on another and reordering the
 * declarations changes no value. Identical literals are interned by the language, so `==` against
 * a literal of the same text holds only while the field has not been reassigned. `equals` is the
 * comparison that does not depend on that.
 */
public class SharedText
{
    /**
     * For the numbered keys, the field name is an underscore followed by the value in upper case.
     * For example, "0004_new" becomes _0004_NEW, and "0040_help_with_dots" becomes
     * _0040_HELP_WITH_DOTS. Keeping that pairing lets a search for either the field or the literal
     * find the other. It also keeps the prefix in both places, so the numeric order of the
     * declarations can be checked by eye.
     */
    public static String _0004_NEW = "0004_new";

    public static String _0005_OPEN = "0005_open";

    public static String _0006_CLOSE = "0006_close";

    public static String _0007_SAVE = "0007_save";

    public static String _0008_SAVEAS = "0008_saveas";

    public static String _0009_DOCUMENTS = "0009_documents";

    /**
     * The prefixes ascend but are not consecutive: _0009_DOCUMENTS is followed by _0012_DELETE.
     * The number therefore tells where a key sorts, not how many keys come before it. Code must
     * not derive a prefix by counting declarations, and a new key must not be assumed to take the
     * next free integer without searching the existing values.
     */
    public static String _0012_DELETE = "0012_delete";

    public static String _0013_EDIT = "0013_edit";

    public static String _0014_CUT = "0014_cut";

    public static String _0015_COPY = "0015_copy";

    public static String _0016_PASTE = "0016_paste";

    public static String _0039_ABOUT = "0039_about";

    /**
     * The trailing //$NON-NLS-1$ marker is the Eclipse convention telling its
     * string-externalization check that the first string literal on the line needs no translation.
     * To the compiler it is an ordinary line comment with no effect on the value or the bytecode.
     * Fields without the marker, such as _0004_NEW to _0039_ABOUT above, behave identically at
     * runtime; only the IDE warning differs.
     */
    public static String _0040_HELP_WITH_DOTS = "0040_help_with_dots"; //$NON-NLS-1$

    public static String _0041_EXECUTE = "0041_execute"; //$NON-NLS-1$

    public static String _0042_FILE = "0042_file"; //$NON-NLS-1$

    public static String _0044_VIEW = "0044_view";

    public static String _0045_QUERY = "0045_query"; //$NON-NLS-1$

    public static String _0046_HELP = "0046_help"; //$NON-NLS-1$

    public static String _0048_SYSTEM = "0048_system";

    /**
     * _0049_INFOPROVIDER and _0109_INFOPROVIDER, further down, share the word but not the value.
     * Their values are "0049_infoprovider" and "0109_infoprovider", so `equals` between them is
     * false. A caller that picks the wrong one gets a different key, and nothing in this class
     * ties the two together or redirects one to the other.
     */
    public static String _0049_INFOPROVIDER = "0049_infoprovider"; //$NON-NLS-1$

    public static String _0050_KEYFIGURES = "0050_keyfigures"; //$NON-NLS-1$

    public static String _0051_CHARACTERISTICS = "0051_characteristics"; //$NON-NLS-1$

    public static String _0056_ROWS = "0056_rows"; //$NON-NLS-1$

    public static String _0057_COLS = "0057_cols"; //$NON-NLS-1$

    public static String _0058_FREE = "0058_free"; //$NON-NLS-1$

    public static String _0059_FILTER = "0059_filter"; //$NON-NLS-1$

    public static String _0060_VALUES = "0060_values"; //$NON-NLS-1$

    public static String _0061_VARIABLES = "0061_variables"; //$NON-NLS-1$

    public static String _0062_ATTRIBUTES = "0062_attributes"; //$NON-NLS-1$

    public static String _0063_NEWEXCEPTION = "0063_newexception"; //$NON-NLS-1$

    public static String _0064_EDITEXCEPTION = "0064_editexception"; //$NON-NLS-1$

    public static String _0065_NEWCONDITION = "0065_newcondition"; //$NON-NLS-1$

    public static String _0066_EDITCONDITION = "0066_editcondition"; //$NON-NLS-1$

    public static String _0067_CELLDEFINITION = "0067_celldefinition"; //$NON-NLS-1$

    public static String _0069_CHECKQUERY = "0069_checkquery"; //$NON-NLS-1$

    public static String _0070_RELATIONSUSED = "0070_relationsused"; //$NON-NLS-1$

    public static String _0071_REPORT = "0071_report"; //$NON-NLS-1$

    /**
     * _0072_TECHNAMES_ON and _0073_TECHNAMES_OFF are two separate keys rather than one key with an
     * argument. Code that shows either state has to choose between the two fields itself. Renaming
     * or renumbering one without the other breaks the pairing, since no shared value links them.
     * The same holds for _0144_DEBUG_ON and _0145_DEBUG_OFF.
     */
    public static String _0072_TECHNAMES_ON = "0072_technames_on"; //$NON-NLS-1$

    public static String _0073_TECHNAMES_OFF = "0073_technames_off"; //$NON-NLS-1$

    public static String _0074_EXIT = "0074_exit"; //$NON-NLS-1$

    public static String _0075_METADATA = "0075_metadata"; //$NON-NLS-1$

    public static String _0076_NEWQUERY = "0076_newquery"; //$NON-NLS-1$

    public static String _0077_EDIT_READWRITE = "0077_edit_readwrite"; //$NON-NLS-1$

    public static String _0078_EDIT_READONLY = "0078_edit_readonly"; //$NON-NLS-1$

    public static String _0079_EDITGLOBALLY = "0079_editglobally"; //$NON-NLS-1$

    public static String _0080_TABLEVIEW = "0080_tableview"; //$NON-NLS-1$

    public static String _0081_EXPLORER = "0081_explorer"; //$NON-NLS-1$

    public static String _0082_ART_TITLE = "0082_art_title"; //$NON-NLS-1$

    public static String _0083_NEWRESTRICTED = "0083_newrestricted"; //$NON-NLS-1$

    public static String _0084_NEWCALCULATED = "0084_newcalculated"; //$NON-NLS-1$

    public static String _0085_NEWVARIABLE = "0085_newvariable"; //$NON-NLS-1$

    public static String _0086_REFRESHVALUES = "0086_refreshvalues"; //$NON-NLS-1$

    public static String _0087_SHOWALLVALUES = "0087_showallvalues"; //$NON-NLS-1$

    public static String _0088_RESTRICT = "0088_restrict"; //$NON-NLS-1$

    public static String _0089_NEWSELECTION = "0089_newselection"; //$NON-NLS-1$

    public static String _0090_NEWFORMULA = "0090_newformula"; //$NON-NLS-1$

    public static String _0091_RESOLVEREFERENCES = "0091_resolvereferences"; //$NON-NLS-1$

    public static String _0092_MOVEUP = "0092_moveup"; //$NON-NLS-1$

    public static String _0093_MOVEDOWN = "0093_movedown"; //$NON-NLS-1$

    public static String _0094_NEWULTIMA = "0094_newultima"; //$NON-NLS-1$

    public static String _0095_NEWCHART = "0095_newchart"; //$NON-NLS-1$

    public static String _0096_CHART = "0096_chart"; //$NON-NLS-1$

    public static String _0097_FAVOURITES_QUERY = "0097_favourites_query"; //$NON-NLS-1$

    public static String _0098_TEMPLATE_FAVOURITES = "0098_template_favourites"; //$NON-NLS-1$

    public static String _0099_HISTORY_QUERY = "0099_history_query"; //$NON-NLS-1$

    public static String _0100_TEMPLATE_HISTORY = "0100_template_history"; //$NON-NLS-1$

    /**
     * _0101_EMPTY holds the ten-character string "0101_empty", not an empty string. `isEmpty()` on
     * it is false and its length is 10. Code must not use it as a blank default or compare it with
     * "" expecting a match.
     */
    public static String _0101_EMPTY = "0101_empty"; //$NON-NLS-1$

    public static String _0102_CLIPBOARDCONTENT = "0102_clipboardcontent"; //$NON-NLS-1$

    public static String _0103_CLIPBOARDSTATUS = "0103_clipboardstatus"; //$NON-NLS-1$

    public static String _0104_SEARCH = "0104_search"; //$NON-NLS-1$

    public static String _0105_DOSEARCH = "0105_dosearch"; //$NON-NLS-1$

    public static String _0106_TYPEINWORDS = "0106_typeinwords"; //$NON-NLS-1$

    public static String _0107_QUERIES = "0107_queries"; //$NON-NLS-1$

    public static String _0108_TEMPLATES = "0108_templates"; //$NON-NLS-1$

    /**
     * Declared after _0049_INFOPROVIDER with a different prefix, so both can coexist. A search for
     * "INFOPROVIDER" returns both fields, as well as the unnumbered _INFOPROVIDER_SAPTERM family
     * further down, which are distinct strings again.
     */
    public static String _0109_INFOPROVIDER = "0109_infoprovider"; //$NON-NLS-1$

    public static String _0111_HISTORY = "0111_history"; //$NON-NLS-1$

    public static String _0112_ROLES = "0112_roles"; //$NON-NLS-1$

    public static String _0113_INFOAREAS = "0113_infoareas"; //$NON-NLS-1$

    public static String _0114_QUERYHANDOVER = "0114_queryhandover"; //$NON-NLS-1$

    public static String _0115_ANATITLE = "0115_anatitle"; //$NON-NLS-1$

    public static String _0116_ANAQUERYHANDOVER = "0116_anaqueryhandover"; //$NON-NLS-1$

    public static String _0117_TEMPLAPP = "0117_templapp"; //$NON-NLS-1$

    public static String _0118_TEMPLATEHANDOVER = "0118_templatehandover"; //$NON-NLS-1$

    public static String _0119_INSERT = "0119_insert"; //$NON-NLS-1$

    public static String _0120_ADHOC = "0120_adhoc"; //$NON-NLS-1$

    public static String _0121_NEWADHOCDOC = "0121_newadhocdoc"; //$NON-NLS-1$

    public static String _0122_EXECUTEADHOC = "0122_executeadhoc"; //$NON-NLS-1$

    public static String _0123_SET_FILTER_TOP = "0123_set_filter_top"; //$NON-NLS-1$

    public static String _0124_SET_FILTER_LEFT = "0124_set_filter_left"; //$NON-NLS-1$

    public static String _0125_EDITMODE = "0125_editmode"; //$NON-NLS-1$

    public static String _0126_OPENINWEBEX = "0126_openinwebex"; //$NON-NLS-1$

    public static String _0127_TOGGLE = "0127_toggle"; //$NON-NLS-1$

    public static String _0128_BACKTORUNTIME = "0128_backtoruntime"; //$NON-NLS-1$

    public static String _0129_EDITDATAPROVIDERS = "0129_editdataproviders"; //$NON-NLS-1$

    public static String _0130_HELPFOREDIT = "0130_helpforedit"; //$NON-NLS-1$

    public static String _0131_EXECUTESTANDALONE = "0131_executestandalone"; //$NON-NLS-1$

    public static String _0132_NLPNAVIGATION = "0132_nlpnavigation"; //$NON-NLS-1$

    public static String _0133_DATAANALYSIS = "0133_dataanalysis"; //$NON-NLS-1$

    public static String _0134_VISUALIZATION = "0134_visualization"; //$NON-NLS-1$

    public static String _0135_INFORMATION = "0135_information"; //$NON-NLS-1$

    public static String _0136_BROADCASTING = "0136_broadcasting"; //$NON-NLS-1$

    public static String _0137_DATAPROVIDER = "0137_dataprovider"; //$NON-NLS-1$

    public static String _0138_SAVEVIEW = "0138_saveview"; //$NON-NLS-1$

    public static String _0139_BOOKMARK = "0139_bookmark"; //$NON-NLS-1$

    public static String _0140_VARIABLESDLG = "0140_variablesdlg"; //$NON-NLS-1$

    public static String _0141_NOTES = "0141_notes"; //$NON-NLS-1$

    public static String _0142_EXPORT_TO_EXCEL = "0142_export_to_excel"; //$NON-NLS-1$

    public static String _0143_EXPORT_TO_CSV = "0143_export_to_csv"; //$NON-NLS-1$

    /**
     * Unlike most of their neighbours, these two debug keys carry no NON-NLS marker. That only
     * changes what the Eclipse externalization check reports; the values and their use by callers
     * are the same as for marked lines.
     */
    public static String _0144_DEBUG_ON = "0144_debug_on";

    public static String _0145_DEBUG_OFF = "0145_debug_off";

    public static String _0146_DRAGPANELTITLE = "0146_dragpaneltitle"; //$NON-NLS-1$

    /**
     * The value is cut to match the field name exactly: "0147_propertiesofqueryview" is 4 + 1 + 21
     * = 26 characters. Any cut in the upper-case name appears in the literal too, so the
     * upper-case pairing still holds character for character.
     */
    public static String _0147_PROPERTIESOFQUERYVIEW = "0147_propertiesofqueryview"; //$NON-NLS-1$

    public static String _0148_DATAVISUALIZATION = "0148_datavisualization"; //$NON-NLS-1$

    public static String _0149_VISUALIZATIONOPTIONS = "0149_visualizationoptions"; //$NON-NLS-1$

    public static String _0150_SUPPRESSZEROS = "0150_suppresszeros"; //$NON-NLS-1$

    public static String _0152_OWNER = "0152_owner"; //$NON-NLS-1$

    public static String _0153_LASTCHANGEDBY = "0153_lastchangedby"; //$NON-NLS-1$

    public static String _0154_CHANGEDATE = "0154_changedate"; //$NON-NLS-1$

    public static String _0155_CHANGETIME = "0155_changetime"; //$NON-NLS-1$

    public static String _0156_SHOWSCALINGFACTORS = "0156_showscalingfactors"; //$NON-NLS-1$

    public static String _0157_SHOWDOCULINKS = "0157_showdoculinks"; //$NON-NLS-1$

    public static String _0158_SHOWDRAGRELATELINKS = "0158_showdragrelatelinks"; //$NON-NLS-1$

    public static String _0159_MISC = "0159_misc"; //$NON-NLS-1$

    public static String _0160_ZEROSUPPSTRUCT = "0160_zerosuppstruct"; //$NON-NLS-1$

    public static String _0161_RENDERWITHHIERARCHY = "0161_renderwithhierarchy"; //$NON-NLS-1$

    public static String _0162_RESULTPOSITION = "0162_resultposition"; //$NON-NLS-1$

    public static String _0163_SIGNREP = "0163_signrep"; //$NON-NLS-1$

    public static String _0164_ZEROREP = "0164_zerorep"; //$NON-NLS-1$

    public static String _0165_SUPPRESS = "0165_suppress"; //$NON-NLS-1$

    public static String _0166_EFFECTON = "0166_effecton"; //$NON-NLS-1$

    public static String _0167_DRILLDOWNTO = "0167_drilldownto"; //$NON-NLS-1$

    public static String _0168_ZEROAS = "0168_zeroas"; //$NON-NLS-1$

    public static String _0169_LAYOUT = "0169_layout"; //$NON-NLS-1$

    public static String _0170_DISPLAYCELLS = "0170_displaycells"; //$NON-NLS-1$

    public static String _0171_MASTERDATA = "0171_masterdata"; //$NON-NLS-1$

    public static String _0172_DATA = "0172_data"; //$NON-NLS-1$

    public static String _0173_TABULARVIEW = "0173_tabularview"; //$NON-NLS-1$

    public static String _0174_MULTIDIMVIEW = "0174_multidimview"; //$NON-NLS-1$

    public static String _0175_BOTTOMRIGHT = "0175_bottomright"; //$NON-NLS-1$

    public static String _0176_TOPLEFT = "0176_topleft"; //$NON-NLS-1$

    public static String _0177_BOTTOMLEFT = "0177_bottomleft"; //$NON-NLS-1$

    public static String _0178_TOPRIGHT = "0178_topright"; //$NON-NLS-1$

    public static String _0179_SIGNPREFIX = "0179_signprefix"; //$NON-NLS-1$

    public static String _0180_SIGNPOSTFIX = "0180_signpostfix"; //$NON-NLS-1$

    public static String _0181_SIGNINFIX = "0181_signinfix"; //$NON-NLS-1$

    public static String _0182_WITHCURRENCY = "0182_withcurrency"; //$NON-NLS-1$

    public static String _0183_WITHOUTCURRENCY = "0183_withoutcurrency"; //$NON-NLS-1$

    public static String _0184_ASEMPTYCELL = "0184_asemptycell"; //$NON-NLS-1$

    public static String _0185_ROWSANDCOLUMNS = "0185_rowsandcolumns"; //$NON-NLS-1$

    /**
     * _0186_NONE, _0187_ACTIVE and _0188_ACTIVEZERO are numbered keys. The unnumbered _ACTIVE
     * ("active") declared later is a different string, so `"0187_active".equals("active")` is
     * false. Code switching between numbered and unnumbered vocabularies must map them explicitly.
     */
    public static String _0186_NONE = "0186_none"; //$NON-NLS-1$

    public static String _0187_ACTIVE = "0187_active"; //$NON-NLS-1$

    public static String _0188_ACTIVEZERO = "0188_activezero"; //$NON-NLS-1$

    public static String _0189_CURRENCYCONV = "0189_currencyconv"; //$NON-NLS-1$

    public static String _0190_CONVTOCURRENCY = "0190_convtocurrency"; //$NON-NLS-1$

    public static String _0191_ORIGINALCURRENCY = "0191_originalcurrency"; //$NON-NLS-1$

    public static String _0192_CONVTYPE = "0192_convtype"; //$NON-NLS-1$

    public static String _0193_ZEROS = "0193_zeros"; //$NON-NLS-1$

    public static String _0194_NUMBERS = "0194_numbers"; //$NON-NLS-1$

    public static String _0195_DISPLAYCOLSHIER = "0195_displaycolshier"; //$NON-NLS-1$

    public static String _0196_DISPLAYROWSHIER = "0196_displayrowshier"; //$NON-NLS-1$

    public static String _0197_CHARPROP = "0197_charprop"; //$NON-NLS-1$

    public static String _0198_DISPLAY = "0198_display"; //$NON-NLS-1$

    public static String _0199_DISPLAYATTRIBUTES = "0199_displayattributes"; //$NON-NLS-1$

    public static String _0200_PRESENTATIONHIER = "0200_presentationhier"; //$NON-NLS-1$

    public static String _0201_SORTBY = "0201_sortby"; //$NON-NLS-1$

    public static String _0202_SORTDIRECTION = "0202_sortdirection"; //$NON-NLS-1$

    public static String _0203_SUPPRESSRESULT = "0203_suppressresult"; //$NON-NLS-1$

    public static String _0204_EXPANSIONLEVEL = "0204_expansionlevel"; //$NON-NLS-1$

    /**
     * _0205_NEVER and _0206_ALWAYS differ from the unnumbered _NEVER ("never") and _ALWAYS
     * ("always"). Each pair shares a word but not a value. Replacing one field with the other
     * changes the key the caller passes along.
     */
    public static String _0205_NEVER = "0205_never"; //$NON-NLS-1$

    public static String _0206_ALWAYS = "0206_always"; //$NON-NLS-1$

    public static String _0207_ONLYONE = "0207_onlyone"; //$NON-NLS-1$

    public static String _0210_KEY = "0210_key"; //$NON-NLS-1$

    public static String _0211_TEXT = "0211_text"; //$NON-NLS-1$

    public static String _0212_SELECTION = "0212_selection"; //$NON-NLS-1$

    public static String _0213_KEYANDTEXT = "0213_keyandtext"; //$NON-NLS-1$

    public static String _0214_TEXTANDKEY = "0214_textandkey"; //$NON-NLS-1$

    public static String _0215_NODISPLAY = "0215_nodisplay"; //$NON-NLS-1$

    public static String _0216_STANDARD = "0216_standard"; //$NON-NLS-1$

    public static String _0217_MEDIUMTEXT = "0217_mediumtext"; //$NON-NLS-1$

    public static String _0218_PAGE = "0218_page"; //$NON-NLS-1$

    public static String _0219_COLUMN = "0219_column"; //$NON-NLS-1$

    public static String _0220_WORKBENCH = "0220_workbench"; //$NON-NLS-1$

    public static String _0221_OK = "0221_ok"; //$NON-NLS-1$

    public static String _0222_CANCEL = "0222_cancel"; //$NON-NLS-1$

    public static String _0224_ITEMPROPERTIES = "0224_itemproperties"; //$NON-NLS-1$

    public static String _0225_EXPERTMODE = "0225_expertmode"; //$NON-NLS-1$

    public static String _0226_SWITCHPAGE = "0226_switchpage"; //$NON-NLS-1$

    public static String _0227_ANALYSIS_CAPTION = "0227_analysis_caption"; //$NON-NLS-1$

    public static String _0228_ANALYSIS_DESCRIPTION = "0228_analysis_description"; //$NON-NLS-1$

    public static String _0229_PGR_ITEM_APPEARANCE = "0229_pgr_item_appearance"; //$NON-NLS-1$

    public static String _0230_PGR_ITEM_DATABINDING = "0230_pgr_item_databinding"; //$NON-NLS-1$

    public static String _0231_PGR_ITEM_PIVOT_TABLE = "0231_pgr_item_pivot_table"; //$NON-NLS-1$

    public static String _0232_ALTERNATE_STYLES = "0232_alternate_styles"; //$NON-NLS-1$

    public static String _0233_BLOCK_COLUMNS_SIZE = "0233_block_columns_size"; //$NON-NLS-1$

    /**
     * The name and the value are cut at the same point. "0234_block_columns_step_si" is 4 + 1 + 5
     * + 1 + 7 + 1 + 4 + 1 + 2 = 26 characters, while the neighbouring _0236_BLOCK_ROWS_STEP_SIZE
     * stays whole at 25. A search for the full word "size" will not find this key.
     */
    public static String _0234_BLOCK_COLUMNS_STEP_SI = "0234_block_columns_step_si"; //$NON-NLS-1$

    public static String _0235_BLOCK_ROWS_SIZE = "0235_block_rows_size"; //$NON-NLS-1$

    public static String _0236_BLOCK_ROWS_STEP_SIZE = "0236_block_rows_step_size"; //$NON-NLS-1$

    public static String _0237_COLUMN_HEADER_VISIBLE = "0237_column_header_visible"; //$NON-NLS-1$

    public static String _0238_DATA_CELLS_VISIBLE = "0238_data_cells_visible"; //$NON-NLS-1$

    public static String _0239_DATA_COLUMN_FROM = "0239_data_column_from"; //$NON-NLS-1$

    public static String _0240_DATA_COLUMN_TO = "0240_data_column_to"; //$NON-NLS-1$

    public static String _0241_DATA_ROW_FROM = "0241_data_row_from"; //$NON-NLS-1$

    public static String _0242_DATA_ROW_TO = "0242_data_row_to"; //$NON-NLS-1$

    /**
     * Another cut key. "0243_paging_area_bottom_vi" is 26 characters, and
     * _0244_PAGING_AREA_TOP_VISIB below is also 26 (4 + 1 + 6 + 1 + 4 + 1 + 3 + 1 + 5). Each field
     * name is cut in the same way, so name and value still pair up.
     */
    public static String _0243_PAGING_AREA_BOTTOM_VI = "0243_paging_area_bottom_vi"; //$NON-NLS-1$

    public static String _0244_PAGING_AREA_TOP_VISIB = "0244_paging_area_top_visib"; //$NON-NLS-1$

    /**
     * "0245_repeated_texts_displa" and, two fields on, "0247_only_hierarchy_naviga" are each 26
     * characters, with the last word cut in both name and literal. Partial-word searches find
     * these fields; full-word searches miss them.
     */
    public static String _0245_REPEATED_TEXTS_DISPLA = "0245_repeated_texts_displa"; //$NON-NLS-1$

    public static String _0246_ROW_HEADER_VISIBLE = "0246_row_header_visible"; //$NON-NLS-1$

    public static String _0247_ONLY_HIERARCHY_NAVIGA = "0247_only_hierarchy_naviga"; //$NON-NLS-1$

    public static String _0248_CAPTION = "0248_caption"; //$NON-NLS-1$

    public static String _0249_CAPTION_VISIBLE = "0249_caption_visible"; //$NON-NLS-1$

    public static String _0250_WITH_TRAY = "0250_with_tray"; //$NON-NLS-1$

    /**
     * "0251_pgr_item_data_display" reaches 26 characters uncut, while "0255_pgr_item_itembinding"
     * is 25. The pgr_item fields share a common stem, so a prefix search on "pgr_item" lists the
     * whole group across prefixes 0229 to 0268.
     */
    public static String _0251_PGR_ITEM_DATA_DISPLAY = "0251_pgr_item_data_display"; //$NON-NLS-1$

    public static String _0252_PGR_ITEM_NAVIGATION = "0252_pgr_item_navigation"; //$NON-NLS-1$

    public static String _0253_PGR_ITEM_BLOCK = "0253_pgr_item_block"; //$NON-NLS-1$

    public static String _0254_DATA_PROVIDER_REF = "0254_data_provider_ref"; //$NON-NLS-1$

    public static String _0255_PGR_ITEM_ITEMBINDING = "0255_pgr_item_itembinding"; //$NON-NLS-1$

    public static String _0256_STYLE = "0256_style"; //$NON-NLS-1$

    public static String _0257_WIDTH = "0257_width"; //$NON-NLS-1$

    public static String _0258_HEIGHT = "0258_height"; //$NON-NLS-1$

    public static String _0259_VISIBLE = "0259_visible"; //$NON-NLS-1$

    public static String _0262_FILL = "0262_fill"; //$NON-NLS-1$

    public static String _0263_PGR_ITEM_DATAPROVIDER = "0263_pgr_item_dataprovider"; //$NON-NLS-1$

    public static String _0264_DATASOURCE = "0264_datasource"; //$NON-NLS-1$

    public static String _0265_QUERYVIEW = "0265_queryview"; //$NON-NLS-1$

    public static String _0266_TARGETDATAPROVIDER = "0266_targetdataprovider"; //$NON-NLS-1$

    /**
     * "0267_targetdataproviderlis" is 4 + 1 + 21 = 26 characters, cut inside its last word. The
     * value sits beside _0266_TARGETDATAPROVIDER ("0266_targetdataprovider"), so the two differ by
     * prefix as well as by the trailing "lis".
     */
    public static String _0267_TARGETDATAPROVIDERLIS = "0267_targetdataproviderlis"; //$NON-NLS-1$

    public static String _0268_PGR_ITEM_BEHAVIOUR = "0268_pgr_item_behaviour"; //$NON-NLS-1$

    public static String _0270_SETTINGS = "0270_settings"; //$NON-NLS-1$

    public static String _0271_EXPANDED = "0271_expanded"; //$NON-NLS-1$

    /**
     * From _0272_INTERACTION_CAP to _0288_ITEMCANNOTBEFOUND the NON-NLS markers stop, and they
     * resume at _0289. This affects only the IDE externalization check. Runtime values follow the
     * same underscore-plus-upper-case naming rule as the marked lines.
     */
    public static String _0272_INTERACTION_CAP = "0272_interaction_cap";
    
    public static String _0273_INTERACTION_DESC = "0273_interaction_desc";

    public static String _0274_SCALING_VISIBLE = "0274_scaling_visible";

    public static String _0275_PLANNING_ENABLED = "0275_planning_enabled";

    public static String _0276_SELECTION_OBJECT = "0276_selection_object";

    public static String _0277_INITIAL_STATE = "0277_initial_state";

    /**
     * The _CAP and _DESC fields come in adjacent pairs sharing a number base, such as 0278 and
     * 0279 or 0280 and 0281. Each member is its own string, so code that needs both must read both
     * fields. Inserting a key between them would break the adjacent numbering.
     */
    public static String _0278_QVDATAPROVIDER_CAP = "0278_qvdataprovider_cap";

    public static String _0279_QVDATAPROVIDER_DESC = "0279_qvdataprovider_desc";

    public static String _0280_BC_START_OBJECT_CAP = "0280_bc_start_object_cap";

    public static String _0281_BC_START_OBJECT_DESC = "0281_bc_start_object_desc";

    public static String _0282_TEMPLATE_CAP = "0282_template_cap";

    public static String _0283_TEMPLATE_DESC = "0283_template_desc";

    public static String _0284_WORKBOOKREF_CAP = "0284_workbookref_cap";

    public static String _0285_WORKBOOKREF_DESC = "0285_workbookref_desc";

    public static String _0286_SCROLLCONTAINER_CAP = "0286_scrollcontainer_cap";

    public static String _0287_SCROLLCONTAINER_DESC = "0287_scrollcontainer_desc";

    public static String _0288_ITEMCANNOTBEFOUND = "0288_itemcannotbefound";

    public static String _0289_RESULTS_VISIBLE_CAP = "0289_results_visible_cap"; //$NON-NLS-1$

    public static String _0290_RESULTS_VISIBLE_DESC = "0290_results_visible_desc"; //$NON-NLS-1$

    public static String _0291_NORTH = "0291_north"; //$NON-NLS-1$

    public static String _0292_SOUTH = "0292_south"; //$NON-NLS-1$

    public static String _0293_EAST = "0293_east"; //$NON-NLS-1$

    public static String _0294_WEST = "0294_west"; //$NON-NLS-1$

    public static String _0295_LEGEND_POSITION = "0295_legend_position"; //$NON-NLS-1$

    public static String _0296_PERCENTAGE_CAP = "0296_percentage_cap";

    public static String _0297_PERCENTAGE_DESC = "0297_percentage_desc";

    public static String _0298_PGR_MATRIX_LAYOUT = "0298_pgr_matrix_layout";

    public static String _0299_NAVIGATION_ITEM = "0299_navigation_item";

    public static String _0300_NAV_BLOCK_CONT = "0300_nav_block_cont";

    public static String _0301_BUTTON = "0301_button";

    /**
     * The unnumbered block opens with two fields whose values are upper case,
     * "DATA_ACCESS_PROBLEMS" and "INVALID_QUERY_VIEW_STATE". String comparison is case-sensitive,
     * so "data_access_problems" does not equal this value. Here the field name is just an
     * underscore before the unchanged value.
     */
    public static String _DATA_ACCESS_PROBLEMS = "DATA_ACCESS_PROBLEMS";

    public static String _INVALID_QUERY_VIEW_STATE = "INVALID_QUERY_VIEW_STATE";

    public static String _ABOVE = "above";

    public static String _ACCESS_MODE_FILTER_VALUES = "access_mode_filter_values";

    public static String _ACTIONS = "actions";

    /**
     * _ACTIVE holds "active", a key distinct from _0187_ACTIVE's "0187_active" and from
     * _INACTIVE's "inactive". The same word appears in several fields, each with its own value.
     */
    public static String _ACTIVE = "active";

    public static String _ADD = "add";

    public static String _ADD_ROW = "add_row";

    public static String _ADVANCED = "advanced";

    public static String _ALL_DATACELLS = "all_datacells";

    public static String _ALL_TYPES = "all_types";

    public static String _ALVL = "alvl";

    public static String _ALWAYS = "always";

    public static String _APPLY = "apply";

    /**
     * _ASCENDING ("ascending") and, later, _SORT_ASCENDING ("sort_ascending") and _UNSORTED_ASC
     * ("unsorted_asc") are separate values. Swapping one for another compiles fine but yields a
     * different key at runtime.
     */
    public static String _ASCENDING = "ascending";

    public static String _ATTRIBUTES = "attributes";

    public static String _AUTHOR = "author";

    public static String _AVAILABLE_ATTRIBUTES = "available_attributes";

    public static String _AVERAGE_VALUE = "average_value";

    public static String _AVERAGE_VALUE_ONLY_NORMAL = "average_value_only_normal";

    public static String _BAD = "bad";

    public static String _BASED_ON_AGGR_VALUES = "based_on_aggr_values";

    public static String _BASED_ON_AGGR_VALUES_COLS = "based_on_aggr_values_cols";

    public static String _BASED_ON_AGGR_VALUES_ROW = "based_on_aggr_values_row";

    public static String _BASED_ON_ALL_DATA_CELLS = "based_on_all_data_cells";

    public static String _BASED_ON_ALL_DATA_CELLS_COLS = "based_on_all_data_cells_cols";

    public static String _BASED_ON_ALL_DATA_CELLS_ROWS = "based_on_all_data_cells_rows";

    public static String _BASED_ON_FORMER_CALC = "based_on_former_calc";

    public static String _BELOW = "below";

    public static String _BETWEEN = "between";

    public static String _BEX_PORTFOLIO = "bex_portfolio";

    public static String _BI_IVIEW_KM = "bi_iview_km";

    public static String _BI_IVIEW_PCD = "bi_iview_pcd";

    public static String _BIND_MA_RS = "bind_ma_rs";

    public static String _BIND_SE_RS = "bind_se_rs";

    public static String _BOOKMARK = "bookmark";

    public static String _BOTTOM = "bottom";

    public static String _BOTTOM_N = "bottom_n";

    public static String _BOTTOM_N_PERCENT = "bottom_n_percent";

    public static String _BOTTOM_SUM = "bottom_sum";

    public static String _BROWSE = "browse";

    public static String _BROWSE_ALL = "browse_all";

    public static String _CALCULATE_ALONG_COLS = "calculate_along_cols";

    public static String _CALCULATE_ALONG_ROWS = "calculate_along_rows";

    public static String _CALCULATE_RESULT_AS = "calculate_result_as";

    public static String _CALCULATE_SINGLE_VALUE_AS = "calculate_single_value_as";

    public static String _CALCULATION_DIRECTION = "calculation_direction";

    public static String _CALCULATIONS = "calculations";

    public static String _CANNOT_CREATE_BOOKMARK = "cannot_create_bookmark";

    public static String _CANNOT_DROP_CHARACMEM_TO_FILTER = "cannot_drop_characmem_to_filter";

    public static String _CANNOT_FIND_DP = "cannot_find_dp";

    /**
     * The trailing digit in "cannot_find_dp2" is part of the literal, not an index. No code here
     * builds keys by appending numbers, so callers must name _CANNOT_FIND_DP or _CANNOT_FIND_DP2
     * directly. The same applies to the other numbered-suffix families, such as
     * _DP_IS_NOT_QUERYVIEW2 and _PROP_CHAR_FILTER3.
     */
    public static String _CANNOT_FIND_DP2 = "cannot_find_dp2";

    public static String _CANNOT_FIND_ITEM = "cannot_find_item";

    public static String _CATALOG = "catalog";

    public static String _CHANGE_ORDER = "change_order";

    public static String _CHANGEDAT = "changedat";

    public static String _CHARACTERISTIC_NOT_VALID = "characteristic_not_valid";

    public static String _CHARTS = "charts";

    public static String _CHECK = "check";

    /**
     * These two fields break the naming rule: the value "cleanup_md_all" upper-cases to
     * CLEANUP_MD_ALL, but the field is _CLEAN_UP_MESSAGES_MD_ALL. A search for the field name
     * derived from the literal finds nothing, so search for the literal itself.
     */
    public static String _CLEAN_UP_MESSAGES_MD_ALL = "cleanup_md_all";

    public static String _CLEAN_UP_MESSAGES_MD_CHARACTERISTIC = "cleanup_md_characteristic";

    public static String _CLEAR = "clear";

    public static String _CM_LOCK_COLUMN = "cm_lock_column";

    public static String _CM_LOCK_ROW = "cm_lock_row";

    public static String _CM_UNLOCK_COLUMN = "cm_unlock_column";

    public static String _CM_UNLOCK_ROW = "cm_unlock_row";

    public static String _COLUMNS = "columns";

    public static String _COND_STATE_COMPET = "cond_state_compet";

    public static String _COND_STATE_INCOMPLETE = "cond_state_incomplete";

    public static String _COND_STATE_LIST_GEOM = "cond_state_list_geom";

    public static String _COND_VISIBILITY = "cond_visibility";

    public static String _CONDITION = "condition";

    public static String _CONDITIONS = "conditions";

    public static String _CONSIDER_QD_TRANSLATION = "consider_qd_translation";

    public static String _CONTAINERS = "containers";

    public static String _CONTAINS_PATTERN = "contains_pattern";

    public static String _CONTENT = "content";

    public static String _CONTEXT_MENU = "context_menu";

    public static String _CONTROLS = "controls";

    public static String _COUNT_ALL_DETAILED_VALUES = "count_all_detailed_values";

    /**
     * "count_all_detailed_values_not_ze" is 5 + 1 + 3 + 1 + 8 + 1 + 6 + 1 + 3 + 1 + 2 = 32
     * characters, with the final word cut in both name and value. The same 32-character cut
     * appears later in _NORMALIZE_UNRESTRICTED_OVERALL_R.
     */
    public static String _COUNT_ALL_DETAILED_VALUES_NOT_ZE = "count_all_detailed_values_not_ze";

    public static String _COUNTER_DETAILS = "counter_details";

    public static String _COUNTER_DETAILS_ONLY_NORMAL = "counter_details_only_normal";

    public static String _CRITICAL = "critical";

    public static String _CUMULATED = "cumulated";

    public static String _CURRENCY = "currency";

    public static String _CURRENTUSER = "currentuser";

    public static String _CUSTOM_CELLS = "custom_cells";

    public static String _CUSTOM_STRING = "custom_string";

    public static String _CUSTOM_ZERO_STRING = "custom_zero_string";

    public static String _DATA_AVAILABLE = "data_available";

    public static String _DATA_CELL_VALUE = "data_cell_value";

    public static String _DATA_FORMATTING = "data_formatting";

    public static String _DATACELL = "datacell";

    public static String _DATAPROVIDERS = "dataproviders";

    public static String _DEFAULT = "default";

    public static String _DEFAULT_CELLS = "default_cells";

    public static String _DEFAULT_CURRENCY = "default_currency";

    public static String _DEFAULT_DDBOX_QVSELECTION = "default_ddbox_qvselection";

    public static String _DEFAULT_SORTING = "default_sorting";

    public static String _DEFINITION = "definition";

    public static String _DELETE = "delete";

    public static String _DELETE_ROW = "delete_row";

    /**
     * _DESC_TECHNICAL_NAME and _TECHNICAL_NAME_DESC further down name the same two parts in
     * opposite order, and each has a _BRACES variant. The result is four distinct values, so the
     * order of the words, not just their presence, selects the key.
     */
    public static String _DESC_TECHNICAL_NAME = "desc_technical_name";

    public static String _DESC_TECHNICAL_NAME_BRACES = "desc_technical_name_braces";

    public static String _DESCENDING = "descending";

    public static String _DESCRIPTION = "description";

    public static String _DETAIL_CALCULATION_FOR_RESULTS = "detail_calculation_for_results";

    public static String _DETAILS = "details";

    public static String _DETAILS_CALCULATIONS = "details_calculations";

    public static String _DEVIATION = "deviation";

    public static String _DISPLAY_AXIS_HIERARCHICALLY = "display_axis_hierarchically";

    public static String _DISPLAY_ORIGINAL_CURRENCY = "display_original_currency";

    public static String _DISPLAY_RESULTS = "display_results";

    public static String _DO_NOT_SUPPRESS = "do_not_suppress";

    public static String _DOC_SAVED = "doc_saved";

    public static String _DOWN = "down";

    public static String _DP_IS_NOT_QUERYVIEW = "dp_is_not_queryview";

    public static String _DP_IS_NOT_QUERYVIEW2 = "dp_is_not_queryview2";

    public static String _DP_IS_NOT_SELECTOR = "dp_is_not_selector";

    public static String _DP_IS_NOT_SELECTOR2 = "dp_is_not_selector2";

    public static String _DP_REF_NOT_EXIST = "dp_ref_not_exist";

    public static String _DP_REF_NOT_EXIST2 = "dp_ref_not_exist2";

    public static String _DRILL_LEVEL = "drill_level";

    public static String _DROP_HERE = "drop_here";

    public static String _DUE_DATE = "due_date";

    public static String _DUMMY = "dummy";

    public static String _ELEMENTS = "elements";

    public static String _ELEMENTS_NOT_DISPLAYED = "elements_not_displayed";

    public static String _EQUAL = "equal";

    public static String _ERROR_NOT_A_NUMBER = "error_not_a_number";

    public static String _ERROR_PORTAL_FAVORITES_ACCESS = "error_portal_favorites_access";

    public static String _EXCEPTION = "exception";

    public static String _EXCEPTION_DURING_CREATION = "exception_during_creation";

    public static String _EXCEPTION_RAISED = "exception_raised";

    public static String _EXCEPTION_WRAPPER = "exception_wrapper";

    public static String _EXCEPTIONS = "exceptions";

    public static String _EXCLUDE = "exclude";

    public static String _EXTERNAL_CUBE = "external_cube";

    public static String _EXTERNAL_CUBES = "external_cubes";

    public static String _FAVORITES = "favorites";
    
    public static String _FILTER_PRESENTATION = "filter_presentation";

    public static String _FILTERS = "filters";

    public static String _FIND = "find";

    public static String _FIRST_STRUCTURE = "first_structure";

    public static String _FIRST_VALUE = "first_value";

    public static String _FIRST_VALUE_ONLY_NORMAL = "first_value_only_normal";

    public static String _FIXED_TARGET_CURRENCY = "fixed_target_currency";

    public static String _FORMULA = "formula";

    public static String _FORMULA_CROSS_REFERENCE_EXISTS = "formula_cross_reference_exists";

    public static String _FREE_AXIS = "free_axis";

    public static String _FROM = "from";

    public static String _GENERAL = "general";

    public static String _GOOD = "good";

    public static String _GREATER = "greater";

    public static String _GREATER_OR_EQUAL = "greater_or_equal";

    public static String _HIDDEN = "hidden";

    public static String _HIDE = "hide";

    public static String _HIERARCHY = "hierarchy";

    public static String _HIERARCHY_ACTIVE = "hierarchy_active";

    public static String _HIERARCHY_MA_ACCESS_MODE = "hierarchy_ma_access_mode";

    public static String _HIERARCHY_NODE = "hierarchy_node";

    public static String _HIGHLIGHTING = "highlighting";

    /**
     * The _IE_BROWSER_FAV_* values here reappear later under the IE_BROWSER_FAV_DIALOG_* and
     * related names. For example, "ie_browser_fav_dlg_txt1" is held by both
     * _IE_BROWSER_FAV_DLG_TXT1 and IE_BROWSER_FAV_DIALOG_TEXT1. Because the fields are not final,
     * reassigning one does not change its twin.
     */
    public static String _IE_BROWSER_FAV_DISABLE_BTN = "ie_browser_fav_disable_btn";

    public static String _IE_BROWSER_FAV_DLG_BTN0 = "ie_browser_fav_dlg_btn0";

    public static String _IE_BROWSER_FAV_DLG_BTN1 = "ie_browser_fav_dlg_btn1";

    public static String _IE_BROWSER_FAV_DLG_BTN2 = "ie_browser_fav_dlg_btn2";

    public static String _IE_BROWSER_FAV_DLG_HDR_TXT = "ie_browser_fav_dlg_hdr_txt";

    public static String _IE_BROWSER_FAV_DLG_TXT1 = "ie_browser_fav_dlg_txt1";

    public static String _IE_BROWSER_FAV_DLG_TXT2 = "ie_browser_fav_dlg_txt2";

    public static String _IE_BROWSER_FAV_MAIL_MESSAGE = "ie_browser_fav_mail_message";
    
    /**
     * TAR_TITLE and TEXT_FOR_SAFARI drop the leading underscore that most unnumbered fields carry,
     * yet their names still equal the upper-cased value. Lookups by the underscore form
     * (_TAR_TITLE) fail to compile, so references must use the exact name.
     */
    public static String TAR_TITLE = "tar_title";

    public static String _IE_BROWSER_FAV_NON_SPT_TXT = "ie_browser_fav_non_spt_txt";

    public static String TEXT_FOR_SAFARI = "text_for_safari";
    
    public static String _INACTIVE = "inactive";

    public static String _INCLUDE = "include";

    public static String _INFOAREA = "infoarea";

    public static String _INFOCUBE = "infocube";

    public static String _INFOOBJECT_SAPTERM = "infoobject_sapterm";

    public static String _INFOPROVIDER_DESCRIPTION_SAPTERM = "infoprovider_description_sapterm";

    public static String _INFOPROVIDER_INFORMATION_SAPTERM = "infoprovider_information_sapterm";

    public static String _INFOPROVIDER_SAPTERM = "infoprovider_sapterm";

    public static String _INFOPROVIDER_TECHNAME_SAPTERM = "infoprovider_techname_sapterm";

    public static String _INFORMATION = "information";

    public static String _INFOSET = "infoset";

    public static String _INVALID_RANGE = "invalid_range";

    public static String _INVALID_TECHNAME = "invalid_techname";

    public static String _INVALID_DESCRIPTION = "invalid_description";

    public static String _INVALID_VARIABLE_VALUES = "invalid_variable_values";

    public static String _INVALID_VARIABLE_VALUES_DESC = "invalid_variable_values_desc";

    public static String _INVENTORY = "inventory";

    public static String _ITEM_REF_NOT_EXIST = "item_ref_not_exist";

    public static String _ITEMS = "items";

    public static String _KEY = "key";

    public static String _KEYDATE = "keydate";

    public static String _KEYFIGURE_NOT_VALID = "keyfigure_not_valid";

    public static String _KEYFIGURES = "keyfigures";

    public static String _KM_ROOT = "km_root";

    public static String _LAST_CHANGED = "last_changed";

    public static String _LAST_VALUE = "last_value";

    public static String _LAST_VALUE_ONLY_NORMAL = "last_value_only_normal";

    public static String _LASTCHANGEDBY = "lastchangedby";

    public static String _LASTREFRESHED = "lastrefreshed";

    public static String _LEFT = "left";

    public static String _LEGEND_LIST_OF_EXCEPTIONS = "legend_list_of_exceptions";

    public static String _LEGEND_NO_EXCEPTIONS_DEFINED = "legend_no_exceptions_defined";

    public static String _LEGEND_TITLE = "legend_title";

    public static String _LOAD_ANIMATION = "load_animation";

    public static String _LONG_TEXT = "long_text";

    public static String _LOWER = "lower";

    public static String _LOWER_OR_EQUAL = "lower_or_equal";

    public static String _MAIN_OBJECT_DESCRIPTION = "main_object_description";

    public static String _MAIN_OBJECT_NAME = "main_object_name";

    public static String _MAX = "max";

    public static String _MAX_ONLY_NORMAL = "max_only_normal";

    public static String _MAXIMUM_CELLS = "maximum_cells";

    public static String _MAXIMUM_IS_EXCEEDED = "maximum_is_exceeded";

    public static String _MEDIAN = "median";

    public static String _MEDIAN_ONLY_NORMAL = "median_only_normal";

    public static String _MEMBER_ACCESS = "member_access";

    public static String _MEMBER_ACCESS_MODE = "member_access_mode";

    public static String _MEMBERS = "members";

    public static String _MIDDLE_TEXT = "middle_text";

    public static String _MIN = "min";

    public static String _MIN_ONLY_NORMAL = "min_only_normal";

    public static String _MISCS = "miscs";

    public static String _MIXED = "mixed";

    public static String _MOVING_AVERAGE = "moving_average";

    public static String _MOVING_AVERAGE_ONLY_NORMAL = "moving_average_only_normal";

    public static String _MOVING_MAX = "moving_max";

    public static String _MOVING_MIN = "moving_min";

    public static String _MULTIPROVIDER = "multiprovider";

    public static String _MY_BEX_PORTFOLIO = "my_bex_portfolio";

    public static String _NAMING_EXCEPTION = "naming_exception";

    public static String _NEVER = "never";

    public static String _NEXT_MONTH = "next_month";

    public static String _NEXT_YEAR = "next_year";

    public static String _NO_APPLICABLE_IMP = "no_applicable_imp";

    public static String _NO_AUTHORITY_FOR_SERVICE = "no_authority_for_service";

    public static String _NO_AUTHORIZATION = "no_authorization";

    public static String _NO_CHARACTERISTIC_DEFINED = "no_characteristic_defined";

    public static String _NO_CONFIGURATION = "no_configuration";

    public static String _NO_CONVERSION = "no_conversion";

    public static String _NO_CONVERSION_AVAILABLE = "no_conversion_available";

    /**
     * _NO_DATA_AVAILABLE, _NO_DATA_AVAILABLE_DESC and _NO_DATA_AVAILABLE_LONG_TXT are three
     * separate values linked only by their prefix. A caller needing a short and a long form must
     * read the two fields itself.
     */
    public static String _NO_DATA_AVAILABLE = "no_data_available";
    
    public static String _NO_DATA_AVAILABLE_DESC = "no_data_available_desc";

    public static String _NO_DATA_AVAILABLE_LONG_TXT = "no_data_available_long_txt";

    public static String _NO_DATACELLS_AVAILABLE = "no_datacells_available";

    public static String _NO_DATAPROVIDER_ASSOCIATED = "no_dataprovider_associated";

    public static String _NO_DRILL = "no_drill";

    public static String _NO_KEYFIGURE_DEFINED = "no_keyfigure_defined";

    public static String _NO_QUERY_AUTH = "no_query_auth";

    public static String _NO_STRUCTURE_DEFINED = "no_structure_defined";

    public static String _NO_VALID_ELEMENT_SELECTED = "no_valid_element_selected";

    public static String _NODE_CONDENSATION = "node_condensation";

    public static String _NORMALIZE_GROUP_RESULT = "normalize_group_result";

    public static String _NORMALIZE_OVERALL_RESULT = "normalize_overall_result";

    /**
     * "normalize_unrestricted_overall_r" is 9 + 1 + 12 + 1 + 7 + 1 + 1 = 32 characters, cut after
     * the first letter of its last word in both field name and literal. A search for
     * "overall_result" finds _NORMALIZE_OVERALL_RESULT but not this key.
     */
    public static String _NORMALIZE_UNRESTRICTED_OVERALL_R = "normalize_unrestricted_overall_r";

    public static String _NOT_A_STRUCTURE = "not_a_structure";

    public static String _NOT_APPLICABLE = "not_applicable";

    public static String _NOT_BETWEEN = "not_between";

    public static String _NOT_EQUAL = "not_equal";

    public static String _NOT_SUPPORTED = "not_supported";

    public static String _NOT_YET_IMPLEMENTED = "not_yet_implemented";

    public static String _NOTHING_DEFINED_WITH_BRACKETS = "nothing_defined_with_brackets";

    public static String _NUMBER_FORMAT = "number_format";

    public static String _NUMBER_OF_DECIMAL_PLACES = "number_of_decimal_places";

    public static String _ODSO = "odso";
    
    /**
     * ENVIRONMENT is one of the three final fields. With a literal initializer it is a
     * compile-time constant, so callers embed "environment" in their own class files and reading
     * it does not initialize this class. Changing the literal therefore takes effect in callers
     * only after they are recompiled. The non-final fields, by contrast, are read at runtime.
     */
    public static final String ENVIRONMENT = "environment";

    /**
     * MODEL is also final with a literal initializer, so the same inlining applies. No code can
     * assign it, unlike the non-final neighbour _OPEN below.
     */
    public static final String MODEL = "model";
    
    public static String _OPEN = "open";

    public static String _OPEN_SAVE_NOT_POSSIBLE = "open_save_not_possible";

    public static String _OPERATION_NOT_SUPPORTED = "operation_not_supported";

    public static String _OPERATOR = "operator";

    public static String _PAGE = "page";

    public static String _PARAMETER_NOT_INTEGER = "parameter_not_integer";

    public static String _PLEASE_WAIT = "please_wait";

    public static String _PLSE = "plse";

    public static String _PLSQ = "plsq";

    public static String _PORTAL = "portal";

    public static String _PORTAL_FOLDER = "portal_folder";

    public static String _PORTAL_FOLDERS = "portal_folders";

    public static String _PORTAL_ROLE = "portal_role";

    public static String _PORTAL_ROLES = "portal_roles";

    public static String _POS_LOWLEV_NODES = "pos_lowlev_nodes";

    public static String _POSTED_NODES_MEMBERS_VIS = "posted_nodes_members_vis";

    public static String _PRESENTATION = "presentation";

    public static String _PREVIOUS_MONTH = "previous_month";

    public static String _PREVIOUS_YEAR = "previous_year";

    public static String _PRINT = "print";

    /**
     * The filter, resultset and valuehelp families each come in a base, 2 and 3 form, giving nine
     * distinct values from _PROP_CHAR_FILTER to _PROP_CHAR_VALUEHELP3. Each form is chosen by
     * naming its field, since nothing here computes the suffix.
     */
    public static String _PROP_CHAR_FILTER = "prop_char_filter";

    public static String _PROP_CHAR_FILTER2 = "prop_char_filter2";

    public static String _PROP_CHAR_FILTER3 = "prop_char_filter3";

    public static String _PROP_CHAR_RESULTSET = "prop_char_resultset";

    public static String _PROP_CHAR_RESULTSET2 = "prop_char_resultset2";

    public static String _PROP_CHAR_RESULTSET3 = "prop_char_resultset3";

    public static String _PROP_CHAR_VALUEHELP = "prop_char_valuehelp";

    public static String _PROP_CHAR_VALUEHELP2 = "prop_char_valuehelp2";

    public static String _PROP_CHAR_VALUEHELP3 = "prop_char_valuehelp3";

    public static String _PROPERTIES = "properties";

    public static String _QUERY_DESCRIPTION = "query_description";

    public static String _QUERY_VIEW_DESCRIPTION = "query_view_description";

    public static String _QUERY_VIEW_TECHNICAL_NAME = "query_view_technical_name";

    public static String _QUERY_INFORMATION = "query_information";

    public static String _QUERY_TECHNICAL_NAME = "query_technical_name";

    public static String _RANK = "rank";

    public static String _RANK_OLYMPIC = "rank_olympic";

    public static String _REFRESH = "refresh";

    public static String _RELATED_QUERY_VIEWS = "related_query_views";

    public static String _REMOVE = "remove";

    public static String _RESOURCE_EXCEPTION = "resource_exception";

    public static String _RESULT_CALCULATIONS = "result_calculations";

    public static String _RESULTSET = "resultset";

    public static String _RESULTSET_ACCESS_MODE = "resultset_access_mode";

    public static String _RESULTSET_PRESENTATIONS = "resultset_presentations";

    public static String _RESULTSET_SORTING = "resultset_sorting";

    public static String _REVERSE_SIGN = "reverse_sign";

    public static String _RIGHT = "right";

    public static String _ROOT = "root";

    public static String _ROW = "row";

    public static String _ROWS = "rows";

    public static String _ROWS_AND_COLUMNS = "rows_and_columns";

    /**
     * _SAFETY_BELT2 and _SAFETY_BELT_MODE2 carry a numeric suffix, but no unsuffixed _SAFETY_BELT
     * field is declared. _SAFETY_BELT_MODE and _SAFETY_BELT_MODE2 are separate strings, as are the
     * _CELLS, _CUSTOM, _DEFAULT and _MAX variants.
     */
    public static String _SAFETY_BELT2 = "safety_belt2";

    public static String _SAFETY_BELT_CELLS = "safety_belt_cells";

    public static String _SAFETY_BELT_CUSTOM = "safety_belt_custom";

    public static String _SAFETY_BELT_DEFAULT = "safety_belt_default";

    public static String _SAFETY_BELT_MAX = "safety_belt_max";

    public static String _SAFETY_BELT_MODE = "safety_belt_mode";

    public static String _SAFETY_BELT_MODE2 = "safety_belt_mode2";

    public static String _SAVE = "save";

    public static String _SAVE_VARIABLE_VALUES = "save_variable_values";

    public static String _SCALING_FACTOR = "scaling_factor";

    public static String _SCHEMA = "schema";

    public static String _SECOND_STRUCTURE = "second_structure";

    public static String _SELECTED_ATTRIBUTES = "selected_attributes";

    public static String _SERVICE_NOT_AVAILABLE = "service_not_available";

    public static String _SETTINGS = "settings";

    public static String _SHORT_TEXT = "short_text";

    public static String _SIGN = "sign";

    public static String _SIMPLE = "simple";

    public static String _SINGLE_DATACELL_PROPERTIES = "single_datacell_properties";

    public static String _SOB = "sob";

    public static String _SORT_ASCENDING = "sort_ascending";

    public static String _SORT_DESCENDING = "sort_descending";

    public static String _SORT_ORDER = "sort_order";

    public static String _SORTING = "sorting";

    public static String _SORTING_NOT_APPLICABLE = "sorting_not_applicable";

    public static String _STATUS = "status";

    public static String _STATUS_OF_DATA = "status_of_data";

    public static String _STATUS_OF_DATA_MAX = "status_of_data_max";

    public static String _STRUCTURE = "structure";

    public static String _STRUCTURE_AS_GROUP_APPLY_ZERO = "structure_as_group_apply_zero";

    public static String _STRUCTURE_CANNOT_BE_FOUND = "structure_cannot_be_found";

    public static String _STRUCTURE_WITH_NAME = "structure_with_name";

    public static String _SUM = "sum";

    public static String _SUMMATION_ROUNDED_VALUES = "summation_rounded_values";

    public static String _SUPPRESS_ON_COLS = "suppress_on_cols";

    public static String _SUPPRESS_ON_ROWS = "suppress_on_rows";

    public static String _SUPPRESS_RESULTS = "suppress_results";

    public static String _SYSTEM = "system";

    public static String _SYSTEM_MESSAGES = "system_messages";

    public static String _SYSTEM_NOT_FOUND = "system_not_found";

    public static String _SYSTEMS = "systems";

    public static String _TABLE = "table";

    public static String _TABLES = "tables";

    public static String _TECHNICAL_NAME = "technical_name";

    public static String _TECHNICAL_NAME_DESC = "technical_name_desc";

    public static String _TECHNICAL_NAME_DESC_BRACES = "technical_name_desc_braces";

    public static String _TEMPLATE = "template";

    public static String _TEXT = "text";

    public static String _TEXT_FORMAT = "text_format";

    public static String _TO = "to";

    public static String _TOGGLE_STATE = "toggle_state";

    public static String _TOOLTIP_TECHNICAL_SETTINGS = "tooltip_technical_settings";

    public static String _TOOLTIP_PROPERTIES = "tooltip_properties";

    public static String _TOO_MUCH_DATA_SELECTED = "too_much_data_selected";

    /**
     * "too_much_data_selected", "...2" and "...3" are three independent values. The digit adds one
     * character each time, and nothing relates them at runtime.
     */
    public static String _TOO_MUCH_DATA_SELECTED2 = "too_much_data_selected2";

    public static String _TOO_MUCH_DATA_SELECTED3 = "too_much_data_selected3";

    public static String _TOP = "top";

    public static String _TOP_N = "top_n";

    public static String _TOP_N_PERCENT = "top_n_percent";

    public static String _TOP_SUM = "top_sum";

    public static String _TRANSLATE_CURRENCY = "translate_currency";

    public static String _TREE_NODE_COLLAPSED = "tree_node_collapsed";

    public static String _TREE_NODE_EXPANDED = "tree_node_expanded";

    public static String _TYPE = "type";

    public static String _UNKNOWN_ERROR = "unknown_error";

    public static String _UNKNOWN_ERROR_DESC = "unknown_error_desc";

    public static String _UNSORTED_ASC = "unsorted_asc";

    public static String _UNSORTED_DESC = "unsorted_desc";

    public static String _UNSUBMITTED_VARIABLES = "unsubmitted_variables";

    /**
     * The _LONG and _SHORT fields form pairs for command, configuration and item. Each of the six
     * is its own literal, so a caller showing both forms reads two fields per case.
     */
    public static String _UNSUPPORTED_COMMAND_LONG = "unsupported_command_long";

    public static String _UNSUPPORTED_COMMAND_SHORT = "unsupported_command_short";

    public static String _UNSUPPORTED_CONFIGURATION_LONG = "unsupported_configuration_long";

    public static String _UNSUPPORTED_CONFIGURATION_SHORT = "unsupported_configuration_short";

    public static String _UNSUPPORTED_ITEM_LONG = "unsupported_item_long";

    public static String _UNSUPPORTED_ITEM_SHORT = "unsupported_item_short";

    public static String _UP = "up";

    public static String _USE_CURRENT_SORTING = "use_current_sorting";

    public static String _USED = "used";

    public static String _USER_NOT_AUTHORIZED = "user_not_authorized";
    
    public static String _USER_NOT_AUTHORIZED_DESC = "user_not_authorized_desc";

    public static String _VALUE_HELP = "value_help";

    public static String _VALUE_HELP_PRESENTATIONS = "value_help_presentations";

    public static String _VARIANCE = "variance";

    public static String _VERBOSE_MODE = "verbose_mode";

    public static String _VIEW_IN_WEBANALYZER = "view_in_webanalyzer";

    public static String _VIEW_NOT_SUPPORTED = "view_not_supported";

    public static String _VIRTUAL_AREA = "virtual_area";

    public static String _WITH_MORE_THAN_ONE_VALUE = "with_more_than_one_value";

    public static String _ZERO_SUPPRESSION_FOR_STRUCTS = "zero_suppression_for_structs";
    
    /**
     * Add current state
     */
    public static String _ADD_CURRENT_STATE = "add_current_state";
    
    /**
     * Delete Selected Entry
     */
    public final static String _DELETE_SELECTED_ENTRY = "delete_selected_entry";
    
    /**
     * This field also breaks the naming rule: the value "download_content_to_ppt" contains "to",
     * which the name _DOWNLOAD_CONTENT_PPT leaves out. Search by the literal to find it.
     */
    public static String _DOWNLOAD_CONTENT_PPT = "download_content_to_ppt";

    /**
     * VARIANT_DELETED has no leading underscore, like TAR_TITLE. Its name otherwise equals the
     * upper-cased value "variant_deleted".
     */
    public static String VARIANT_DELETED = "variant_deleted";
    
    /**
     * The value equals that of _IE_BROWSER_FAV_DLG_TXT1. Both literals are interned, so the two
     * fields start out referring to the same String object and `==` between them is true. That
     * stops holding once either field is reassigned, because each is a separate non-final
     * variable.
     */
    public static String IE_BROWSER_FAV_DIALOG_TEXT1 = "ie_browser_fav_dlg_txt1";
    
    public static String IE_BROWSER_FAV_DIALOG_TEXT2 = "ie_browser_fav_dlg_txt2";
    
    /**
     * Shares "ie_browser_fav_dlg_hdr_txt" with _IE_BROWSER_FAV_DLG_HDR_TXT. Code comparing the two
     * fields with `equals` sees a match whichever name was used, as long as neither has been
     * reassigned.
     */
    public static String IE_BROWSER_FAV_DIALOG_HEADER_TEXT = "ie_browser_fav_dlg_hdr_txt";
    
    /**
     * IE_BROWSER_FAV_DIALOG_BTN0 to BTN2 repeat the values of _IE_BROWSER_FAV_DLG_BTN0 to BTN2 one
     * for one. The trailing digit is part of each literal, so button 0, 1 and 2 are three separate
     * keys under each naming style.
     */
    public static String IE_BROWSER_FAV_DIALOG_BTN0 = "ie_browser_fav_dlg_btn0";
    
    public static String IE_BROWSER_FAV_DIALOG_BTN1 = "ie_browser_fav_dlg_btn1";
    
    public static String IE_BROWSER_FAV_DIALOG_BTN2 = "ie_browser_fav_dlg_btn2";
    
    /**
     * Holds "ie_browser_fav_disable_btn", the same value as _IE_BROWSER_FAV_DISABLE_BTN, under a
     * name that adds _TXT. Upper-casing the value gives the earlier name, not this one.
     */
    public static String IE_BROWSER_FAV_DISABLE_BTN_TXT = "ie_browser_fav_disable_btn";
    
    /**
     * Matches _IE_BROWSER_FAV_NON_SPT_TXT in value and differs only in the leading underscore.
     * Both names compile, so either may be referenced, and they stay equal only while neither is
     * reassigned.
     */
    public static String IE_BROWSER_FAV_NON_SPT_TXT = "ie_browser_fav_non_spt_txt";
    
    /**
     * Last of the duplicates: "ie_browser_fav_mail_message" is also held by
     * _IE_BROWSER_FAV_MAIL_MESSAGE. Changing the literal in one declaration leaves the other
     * unchanged, so both must be edited together to keep them equal.
     */
    public static String IE_BROWSER_FAV_MAIL_MESSAGE = "ie_browser_fav_mail_message";

}
