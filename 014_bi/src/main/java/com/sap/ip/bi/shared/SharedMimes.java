/*
 * Builds, once when the class is initialized, a catalog of string paths to shared image and
 * stylesheet resources. Each path joins a scheme prefix, an optional mime root, and a folder and
 * file name. The mime root comes from getMimeRootPath, which asks the FileReaderService singleton
 * and falls back to an empty string. Because TYPE_BI_MIME is computed from it during static
 * initialization, whatever the service reports the first time the class loads is fixed into every
 * derived path. Private folder prefixes feed the public constants, and static initializers run top
 * to bottom, so each prefix sits above its users. getDisabled and getHover derive variant file
 * names from any of these paths by swapping the extension.
 */
package com.sap.ip.bi.shared;

import com.sap.ip.bi.base.service.resource.FileReaderService;
import com.sap.ip.bi.base.service.resource.IFileReader;

/**
 * Defines theme-specific image paths. Use this
 * class to define shared resources
 * <p>
 * Attention: Do not use this class for paths, which only occur in one component
 */
public class SharedMimes
{
    /**
     * Returns the mime root path. This information is unfortunately not available without the file
     * reader service. If the service is NOT available, mime does not reference files from the base.
     * 
     * @return relative mime root path, or an empty string if the file reader service is not available
     */
    public static final String getMimeRootPath() {
        String mimeRoot = "";
        // getInstance may yield null here, which the check below handles. This runs while the
        // class's static fields are initialized, so the service has to be in place before
        // SharedMimes is first touched. Otherwise every BI path lacks its root for as long as the
        // class stays loaded.
        IFileReader fileReaderService = FileReaderService.getInstance();
        if (fileReaderService != null) {
            mimeRoot = fileReaderService.getMimeRootPath();
	}
        // Nothing is cached, so each call asks the service again. A direct call later can
        // therefore return a different root than the one already built into TYPE_BI_MIME and the
        // constants derived from it.
        return mimeRoot;
    }
    
    /**
     * Discoverable prefix for MIME files (Theme-independent!) for CSS
     */
    public static final String TYPE_CSS = "css://";
    
    /**
     * Discoverable prefix for Portal MIME (url of MIMES files)
     */
    public static final String TYPE_PORTAL_MIME = "portalmime:///";
    
    /**
     * Discoverable prefix for BI MIME (url of MIMES files)
     */
    public static final String TYPE_BI_MIME = TYPE_PORTAL_MIME + getMimeRootPath();
    
    /**
     * Discoverable prefix for ABAP MIME (url of MIMES files)
     */
    public static final String TYPE_ABAP_MIME = "bwmimerep://";
    
    /**
     * Discoverable prefix for system-independent UR MIMES files
     */
    public static final String TYPE_UR = "ur://";
    
    // Now the real resource paths ---------------------------------------------

    // Activity icons -----------------------------------------------------------

    private static String ACTIVITY_ICONS = TYPE_BI_MIME + "base" + "/images/activities/";

    /**
     * Each private folder prefix is TYPE_BI_MIME, then a component directory, then a subfolder
     * ending in a slash. Appending a bare file name therefore yields a complete path.
     */
    private static final String ELEMENT_ICONS = TYPE_BI_MIME + "base" + "/images/elements/";

    /**
     * Shared by the spacing, drop-out, drag, bar, arrow and smart-hover images, including several
     * listed under the element section further down.
     */
    private static final String GENERIC_ICONS = TYPE_BI_MIME + "base" + "/images/generic/";
    
    /**
     * No public constant uses this directly; only the blue and red subfolder prefixes below build
     * on it.
     */
    private static final String OPERATORS_ICONS = TYPE_BI_MIME + "base" + "/images/operators/";
    
    /**
     * Feeds every LAYOUT_ constant and WEB_ANALYZER.
     */
    private static final String TEMPLATE_IMAGES = TYPE_BI_MIME + "base" + "/images/templates/";
    
    /**
     * Feeds the SUBITEM_ and ITEM_GROUP_ constants.
     */
    private static final String SUBITEM_ICONS = TYPE_BI_MIME + "base" + "/images/subitems/";    
    
    /**
     * Feeds the CHART_ image constants; the CHARTCUSTOMIZING paths further down do not use it.
     */
    private static final String CHART_ICONS = TYPE_BI_MIME + "base" + "/images/chart/";    
    
    /**
     * Feeds the four SORT_ constants.
     */
    private static final String SORT_ICONS = TYPE_BI_MIME + "base" + "/images/sort/";    

    /**
     * Feeds all HIERARCHY_ arrow constants, which, unlike most fields here, are neither final nor
     * private.
     */
    private static final String HIERARCHY_ICONS = TYPE_BI_MIME + "base" + "/images/hierarchy/";    
    
    private static final String VARSCREEN_ICONS = TYPE_BI_MIME + "web.ui.dialogs.variablescreen" + "/resources/images/";    
    
    private static final String OPERATORS_ICONS_INCLUDE = OPERATORS_ICONS + "blue/";
    
    /**
     * Exclude operators live under red/. Their file names mostly use BR where the include set uses
     * B_, so each constant pairs folder and file only by being written that way.
     */
    private static final String OPERATORS_ICONS_EXCLUDE = OPERATORS_ICONS + "red/";
    
    /**
     * Not final, yet the ALERT_ and TREND_ constants copy its value while the class initializes.
     * Assigning it later would therefore not change them.
     */
    private static String EXCEPTIONS_ICONS = TYPE_BI_MIME + "base" + "/images/exceptions/";
    
    /**
     * Also not final. PATTERN_MODERN and its PATTERN_MODERN_ constants are built from the value it
     * has at initialization time.
     */
    private static String PATTERNS = TYPE_BI_MIME + "base" + "/images/patterns/";

    // Hierarchy arrows
    public static String HIERARCHY_LEAF = HIERARCHY_ICONS + "hierarchy_leaf.gif";
    /**
     * Public and not final, so any caller can reassign these arrow paths at runtime. Such an
     * assignment is seen wherever the field is read, because a non-final field is never inlined
     * into other classes.
     */
    public static String HIERARCHY_TOP = HIERARCHY_ICONS + "hierarchy_top.gif";
    public static String HIERARCHY_BOTTOM = HIERARCHY_ICONS + "hierarchy_bottom.gif";
    public static String HIERARCHY_LEFT = HIERARCHY_ICONS + "hierarchy_left.gif";
    public static String HIERARCHY_RIGHT = HIERARCHY_ICONS + "hierarchy_right.gif";
    
    // Hierarchy Arrows for Universal Row/Column Drilldown
    public static String HIERARCHY_UNIVERSAL_TOP = HIERARCHY_ICONS + "hieruni_top.gif";
    /**
     * Same folder as the plain arrows, with the hieruni_ file-name prefix in place of hierarchy_.
     */
    public static String HIERARCHY_UNIVERSAL_BOTTOM = HIERARCHY_ICONS + "hieruni_bottom.gif";
    public static String HIERARCHY_UNIVERSAL_LEFT = HIERARCHY_ICONS + "hieruni_left.gif";
    public static String HIERARCHY_UNIVERSAL_RIGHT = HIERARCHY_ICONS + "hieruni_right.gif";

    // Grey Hierarchy Arrows
    public static String HIERARCHY_NO_DEFAULT_TOP = HIERARCHY_ICONS + "hiernodefault_top.gif";
    /**
     * Grey variants use the hiernodefault_ file-name prefix in the same hierarchy folder.
     */
    public static String HIERARCHY_NO_DEFAULT_BOTTOM = HIERARCHY_ICONS + "hiernodefault_bottom.gif";
    public static String HIERARCHY_NO_DEFAULT_LEFT = HIERARCHY_ICONS + "hiernodefault_left.gif";
    public static String HIERARCHY_NO_DEFAULT_RIGHT = HIERARCHY_ICONS + "hiernodefault_right.gif";

    // Loading icon
    public static String LOADING_ANI = GENERIC_ICONS + "loading_ani.gif";

    // Pixel for spacing
    public static final String PIXEL = GENERIC_ICONS + "pixel.gif";

    // vertical line
    public static final String VLINE = GENERIC_ICONS + "vline.gif";
    
    //PDF Hierarchy Distance Icon
    public static final String PDF_HIERARCHY_DISTANCE = GENERIC_ICONS + "pdfhierarchydist.gif";
    
    // Dropout
    public static final String DROP_OUT = GENERIC_ICONS + "dropout.gif";

    // Shrink window
    public static final String WINDOW_SHRINK = ACTIVITY_ICONS + "window_shrink.gif";

    // Enlarge window
    public static final String WINDOW_ENLARGE = ACTIVITY_ICONS + "window_enlarge.gif";

    // Close
    public static final String WINDOW_CLOSE = ACTIVITY_ICONS + "window_close.gif";

    // Settings
    public static final String SETTINGS = ACTIVITY_ICONS + "settings.gif";

    // Help
    public static final String HELP = ACTIVITY_ICONS + "help.gif";

    // Undo
    public static final String UNDO = ACTIVITY_ICONS + "undo.gif";

    // Redo
    public static final String REDO = ACTIVITY_ICONS + "redo.gif";

    // Folder open
    public static final String OPEN = ACTIVITY_ICONS + "open.gif";

    // Folder close
    public static final String CLOSE = ACTIVITY_ICONS + "close.gif";

    // Save
    public static final String SAVE = ACTIVITY_ICONS + "save.gif";

    // Save fancy
    public static final String SAVE_FANCY_48x48 = ACTIVITY_ICONS + "save_fancy_48x48.gif";

    // Save As
    public static final String SAVE_AS = ACTIVITY_ICONS + "saveas.gif";

    // Full size fancy
    public static final String FULLSIZE_FANCY_48x48 = ACTIVITY_ICONS + "fullsize_fancy_48x48.gif";
    
    // Print
    public static final String PRINT = ACTIVITY_ICONS + "print.gif";

    // Clipboard
    public static final String CLIPBOARD = ACTIVITY_ICONS + "clipboard.gif";
    /**
     * Empty-state counterpart of CLIPBOARD; both resolve in the activities folder rather than the
     * generic one.
     */
    public static final String CLIPBOARD_EMPTY = ACTIVITY_ICONS + "clipboard_empty.gif";

    // DocumentKM
    public static final String DOCUMENT_KM = ACTIVITY_ICONS + "document_km.gif";
    /**
     * The 14x14 part is only part of the file name; nothing here scales or checks the image.
     */
    public static final String DOCUMENT_KM_14x14 = ACTIVITY_ICONS + "document_km_14x14.gif";
    // Locked
    public static final String LOCKED = ACTIVITY_ICONS + "locked.gif";
    // Broken DocumentKM
    public static final String BROKEN_DOCUMENT_KM = ACTIVITY_ICONS + "broken_document_km.gif";
    public static final String BROKEN_DOCUMENT_KM_14x14 = ACTIVITY_ICONS + "broken_document_km_14x14.gif";

    // Technames
    public static final String TECHNAMES = ACTIVITY_ICONS + "techname_on.gif";

    // Edit
    public static final String EDIT = ACTIVITY_ICONS + "edit_readwrite.gif";

    // Delete (cross)
    public static final String DELETE_CROSS = ACTIVITY_ICONS + "delete_cross.gif";

    // F4
    public static final String F4 = ACTIVITY_ICONS + "f4.gif";

    // Filter
    public static final String FILTER = ACTIVITY_ICONS + "filter.gif";
    public static final String ACTIVE_FILTER = ACTIVITY_ICONS + "active_filter.gif";

    // Cut
    public static final String CUT = ACTIVITY_ICONS + "cut.gif";

    // Copy
    public static final String COPY = ACTIVITY_ICONS + "copy.gif";

    // Paste
    public static final String PASTE = ACTIVITY_ICONS + "paste.gif";

    // Run
    public static final String RUN = ACTIVITY_ICONS + "run.gif";

    // Query
    public static final String QUERY = ACTIVITY_ICONS + "newquery.gif";

    // Query Designer
    public static final String ADHOC = ACTIVITY_ICONS + "adhoc.gif";

    // New
    public static final String NEW = ACTIVITY_ICONS + "new.gif";

    // Headmenu
    public static final String HEADMENU = ACTIVITY_ICONS + "headmenu.gif";

    // Web
    public static final String WEB = ACTIVITY_ICONS + "web.gif";
    
    // Trash Bin
    public static final String TRASHBIN = ACTIVITY_ICONS + "trashbin_large.gif";

    /**
     * Small counterpart of TRASHBIN, whose file is the _large one.
     */
    public static final String TRASHBIN_SMALL = ACTIVITY_ICONS + "trashbin_small.gif";

    // Broadcasting
    public static final String BROADCASTING = ACTIVITY_ICONS + "broadcasting.gif";

    // Icon Chart
    public static final String CHART = ACTIVITY_ICONS + "chart.gif";
    
    // Activity Bookmark
    public static final String BOOKMARK = ACTIVITY_ICONS + "bookmark.gif";
    
    // Export to Excel
    public static final String EXCEL = ACTIVITY_ICONS + "excel.gif";

    // Export to CSV
    public static final String CSV = ACTIVITY_ICONS + "csv.gif";
    
    // Exceptions
    public static final String EXCEPTIONS = ACTIVITY_ICONS + "exceptions.gif";
    
    // Conditions
    public static final String CONDITIONS = ACTIVITY_ICONS + "conditions.gif";

    // Variables
    public static final String VARIABLES = ACTIVITY_ICONS + "variables.gif";
    
    // Query Properties
    public static final String QUERYPROPERTIES = ACTIVITY_ICONS + "queryprop.gif";

    // Element icons ----------------------------------------------------------

    public static final String ERROR_RED = ELEMENT_ICONS + "ErrorRed.gif";
    public static final String ERROR_YELLOW = ELEMENT_ICONS + "ErrorYellow.gif";

    public static final String LAMP = ELEMENT_ICONS + "EdisonLamp.gif";
    
    public static final String HISTORY = ELEMENT_ICONS + "History.gif";

    public static final String INFOAREA = ELEMENT_ICONS + "InfoArea.gif";
    
    public static final String PDF = ELEMENT_ICONS + "pdf.gif";
      
    public static final String QUERY_VIEW = ELEMENT_ICONS + "QueryView.gif";

    public static final String CHARACTERISTIC = ELEMENT_ICONS + "Characteristic.gif";

    public static final String QUERYSTRUCTURE = ELEMENT_ICONS + "QueryStructure.gif";      

    public static final String MEMBER = ELEMENT_ICONS + "KeyfigureMetadata.gif";

    public static final String FOLDER_CLOSE = ELEMENT_ICONS + "FolderClose.gif";

    public static final String FOLDER_OPEN = ELEMENT_ICONS + "FolderOpen.gif";
        
    public static final String FOLDER_UP = ELEMENT_ICONS + "folderUp.gif";
    
    /**
     * Equals what getDisabled(FOLDER_UP) returns: folderUp.gif loses its extension and gains
     * _disabled.gif.
     */
    public static final String FOLDER_UP_DISABLED = ELEMENT_ICONS + "folderUp_disabled.gif";

    public static final String EXTERNAL_CUBE = ELEMENT_ICONS + "VirtualCube.gif";

    public static final String DOCUMENT = ELEMENT_ICONS + "Document.gif";

    public static final String DOCUMENT_HTML= ELEMENT_ICONS + "DocumentHTML.gif";

    public static final String REL_CATALOG = ELEMENT_ICONS + "RelationalCatalog.gif";

    public static final String REL_SCHEMA = ELEMENT_ICONS + "RelationalSchema.gif";

    public static final String REL_TABLE = ELEMENT_ICONS + "RelationalTable.gif";

    public static final String PLANNING_FUNCTION = ELEMENT_ICONS + "plse.gif";

    public static final String PLANNING_SEQUENCE = ELEMENT_ICONS + "plsq.gif";

    public static final String AGGR = ELEMENT_ICONS + "aggr.gif";

    public static final String INFOCUBE = ELEMENT_ICONS + "InfoCubeBasic.gif";

    public static final String INFOOBJECT = ELEMENT_ICONS + "InfoObjectCHA.gif";

    public static final String INFOSET = ELEMENT_ICONS + "InfoSet.gif";

    public static final String MULTIPROVIDER = ELEMENT_ICONS + "MultiProvider.gif";

    public static final String ODSO = ELEMENT_ICONS + "ODS.gif";

    /**
     * The four calendar navigation images reuse the elements folder. Passing one to the helpers at
     * the end produces a name such as dn_prev_item_hover.gif, whose presence the code does not
     * check.
     */
    public static final String CAL_MONTH_PREVIOUS = ELEMENT_ICONS + "dn_prev_item.gif";

    public static final String CAL_MONTH_NEXT = ELEMENT_ICONS + "dn_next_item.gif";

    public static final String CAL_YEAR_PREVIOUS = ELEMENT_ICONS + "dn_prev_year.gif";

    public static final String CAL_YEAR_NEXT = ELEMENT_ICONS + "dn_next_year.gif";

    public static final String SEL_INCLUDE = ELEMENT_ICONS + "sel_include.gif";

    public static final String SEL_EXCLUDE = ELEMENT_ICONS + "sel_exclude.gif";

    /**
     * Although listed under element icons, this and the following bar, separator and arrow images
     * come from the generic folder.
     */
    public static final String MICRODOT = GENERIC_ICONS + "microdot.gif";

    public static final String DRAG_AREA = GENERIC_ICONS + "dragarea.gif";
    
    public static final String HORIZONTAL_BAR = GENERIC_ICONS + "horizontalbar.gif";

    public static final String HORIZONTAL_SEPARATOR = GENERIC_ICONS + "horizontal_separator1x2.gif";

    public static final String VERTICAL_BAR = GENERIC_ICONS + "verticalbar.gif";

    public static final String ARROW_LEFT = GENERIC_ICONS + "hoverarrowleft.gif";

    public static final String ARROW_RIGHT = GENERIC_ICONS + "hoverarrowright.gif";

    public static final String ARROW_TOP = GENERIC_ICONS + "hoverarrowtop.gif";

    public static final String ARROW_BOTTOM = GENERIC_ICONS + "hoverarrowbottom.gif";

    //used to display no sorting  by default for a column
    public static final String SORT_UNDEFINED = SORT_ICONS + "unsorted.gif";
    //used to display the column is unsorted but can be sorted by clicking
    public static final String SORT_UNDEFINED_NY = SORT_ICONS + "unsortedNY.gif";
    
    /**
     * SORT_ASCENDING and SORT_DESCENDING are themed image files, whereas the UR_SORT_ constants
     * further down name stylesheet classes for the same states.
     */
    public static final String SORT_ASCENDING = SORT_ICONS + "sort_asc.gif";

    public static final String SORT_DESCENDING = SORT_ICONS + "sort_desc.gif";  
    
    /**
     * The six smart hover pieces share the generic folder and a smart_hover_ prefix, so they
     * differ only in the trailing part of the file name.
     */
    public static final String SMART_HOVER_LEFT = GENERIC_ICONS + "smart_hover_left.gif";
    public static final String SMART_HOVER_RIGHT = GENERIC_ICONS + "smart_hover_right.gif";
    public static final String SMART_HOVER_TOP = GENERIC_ICONS + "smart_hover_top.gif";
    public static final String SMART_HOVER_BOTTOM = GENERIC_ICONS + "smart_hover_bottom.gif";
    public static final String SMART_HOVER_VERTICAL_LINE = GENERIC_ICONS + "smart_hover_vline.gif";
    public static final String SMART_HOVER_HORIZONTAL_LINE = GENERIC_ICONS + "smart_hover_hline.gif";
    
    /**
     * Each operator exists twice, once per include or exclude folder. The prefix decides the
     * folder, and nothing here checks that the file name matches it.
     */
    public static final String OPERATOR_EQUAL_INCLUDING = OPERATORS_ICONS_INCLUDE + "S_B_EQUA.gif";
    
    public static final String OPERATOR_EQUAL_EXCLUDING = OPERATORS_ICONS_EXCLUDE + "S_BREQUA.gif";
    
    public static final String OPERATOR_NOT_EQUAL_INCLUDING = OPERATORS_ICONS_INCLUDE + "S_B_NEQU.gif";
    
    public static final String OPERATOR_NOT_EQUAL_EXCLUDING = OPERATORS_ICONS_EXCLUDE + "S_BRNEQU.gif";
    
    public static final String OPERATOR_GREATER_INCLUDE = OPERATORS_ICONS_INCLUDE + "S_B_GREA.gif";
    
    public static final String OPERATOR_GREATER_EXCLUDING = OPERATORS_ICONS_EXCLUDE + "S_BRGREA.gif";
    
    public static final String OPERATOR_GREATER_OR_EQUAL_INCLUDING = OPERATORS_ICONS_INCLUDE + "S_B_GREQ.gif";
    
    /**
     * Node-equality operators break the S_B_ and S_BR naming pattern: the include file ends in IN2
     * and the exclude file in EX.
     */
    public static final String OPERATOR_NODE_EQUAL_INCLUDING = OPERATORS_ICONS_INCLUDE + "ST_NODE_FIX_EQ_IN2.gif";
    
    public static final String OPERATOR_NODE_EQUAL_EXCLUDING = OPERATORS_ICONS_EXCLUDE + "ST_NODE_FIX_EQ_EX.gif";

    /**
     * Declared after the node operators, but order among these constants does not matter. Each
     * depends only on the two operator folder prefixes declared near the top.
     */
    public static final String OPERATOR_GREATER_OR_EQUAL_EXCLUDING = OPERATORS_ICONS_EXCLUDE + "S_BRGREQ.gif";
    
    public static final String OPERATOR_LOWER_INCLUDE = OPERATORS_ICONS_INCLUDE + "S_B_LESS.gif";
    
    public static final String OPERATOR_LOWER_EXCLUDING = OPERATORS_ICONS_EXCLUDE + "S_BRLESS.gif";
    
    public static final String OPERATOR_LOWER_OR_EQUAL_INCLUDING = OPERATORS_ICONS_INCLUDE + "S_B_LEEQ.gif";
    
    public static final String OPERATOR_LOWER_OR_EQUAL_EXCLUDING = OPERATORS_ICONS_EXCLUDE + "S_BRLEEQ.gif";
    
    public static final String OPERATOR_BETWEEN_INCLUDING = OPERATORS_ICONS_INCLUDE + "S_B_IVIN.gif";
    
    public static final String OPERATOR_BETWEEN_EXCLUDING = OPERATORS_ICONS_EXCLUDE + "S_BRIVIN.gif";
    
    public static final String OPERATOR_BETWEEN_PATTERN_INCLUDING = OPERATORS_ICONS_INCLUDE + "S_B_PATT.gif";
    
    public static final String OPERATOR_BETWEEN_PATTERN_EXCLUDING = OPERATORS_ICONS_EXCLUDE + "S_BRPATT.gif";
    
    public static final String OPERATOR_NOT_BETWEEN_INCLUDING = OPERATORS_ICONS_INCLUDE + "S_B_IVEX.gif";
    
    public static final String OPERATOR_NOT_BETWEEN_EXCLUDING = OPERATORS_ICONS_EXCLUDE + "S_BRIVEX.gif";
       
    /**
     * Alert lights and trend images come from the exceptions folder through the non-final
     * EXCEPTIONS_ICONS, using the value it held when these fields were initialized.
     */
    public static final String ALERT_GOOD = EXCEPTIONS_ICONS + "led_green.gif";
    
    public static final String ALERT_CRITICAL = EXCEPTIONS_ICONS + "led_yellow.gif";
      
    public static final String ALERT_BAD = EXCEPTIONS_ICONS + "led_red.gif";

    public static final String TREND_UP = EXCEPTIONS_ICONS + "trend_up.gif";  
      
    public static final String TREND_DOWN = EXCEPTIONS_ICONS + "trend_down.gif";  
      
    public static final String TREND_CONSTANT = EXCEPTIONS_ICONS + "trend_constant.gif";
    
    public static final String TREND_INCREASING = EXCEPTIONS_ICONS + "trend_increasing.gif";

    public static final String TREND_DECREASING = EXCEPTIONS_ICONS + "trend_decreasing.gif";
    
    // Arrow Up
    public static final String MOVE_UP = ACTIVITY_ICONS + "move_up_12.gif";
    /**
     * Equals getDisabled(MOVE_UP): move_up_12.gif becomes move_up_12_disabled.gif, so either form
     * names the same file.
     */
    public static final String MOVE_UP_DISABLED = ACTIVITY_ICONS + "move_up_12_disabled.gif";

    // Arrow Down
    public static final String MOVE_DOWN = ACTIVITY_ICONS + "move_down_12.gif";
    public static final String MOVE_DOWN_DISABLED = ACTIVITY_ICONS + "move_down_12_disabled.gif";
    
    //tab
    public static String TAB_CLOSE = TYPE_BI_MIME + "base" + "/images/tab/close.gif";

    // Template images ---------------------------------------------------------

    // 1 Row
    public static final String LAYOUT_1ROW = TEMPLATE_IMAGES + "Layout1Row.gif";

    // 2 Rows
    public static final String LAYOUT_2ROWS = TEMPLATE_IMAGES + "Layout2Rows.gif";

    // 3 Rows
    public static final String LAYOUT_3ROWS = TEMPLATE_IMAGES + "Layout3Rows.gif";

    // 4 Rows
    public static final String LAYOUT_4ROWS = TEMPLATE_IMAGES + "Layout4Rows.gif";

    // 1 Col
    public static final String LAYOUT_1COL = TEMPLATE_IMAGES + "Layout1Col.gif";

    // 2 Cols
    public static final String LAYOUT_2COLS = TEMPLATE_IMAGES + "Layout2Cols.gif";

    // 3 Cols
    public static final String LAYOUT_3COLS = TEMPLATE_IMAGES + "Layout3Cols.gif";

    // 4 Cols
    public static final String LAYOUT_4COLS = TEMPLATE_IMAGES + "Layout4Cols.gif";

    // 2 Cols with header
    public static final String LAYOUT_2COLS_WITH_HEADER = TEMPLATE_IMAGES + "Layout2ColsWithHeader.gif";

    // 2 Cols with footer
    public static final String LAYOUT_2COLS_WITH_FOOTER = TEMPLATE_IMAGES + "Layout2ColsWithFooter.gif";

    // 3 Cols with header
    public static final String LAYOUT_3COLS_WITH_HEADER = TEMPLATE_IMAGES + "Layout3ColsWithHeader.gif";

    // 3 Cols with footer
    public static final String LAYOUT_3COLS_WITH_FOOTER = TEMPLATE_IMAGES + "Layout3ColsWithFooter.gif";

    // 2 Rows with left bar
    public static final String LAYOUT_2ROWS_WITH_LEFT_BAR = TEMPLATE_IMAGES + "Layout2RowsWithLeftBar.gif";

    // 2 Rows with right bar
    public static final String LAYOUT_2ROWS_WITH_RIGHT_BAR = TEMPLATE_IMAGES + "Layout2RowsWithRightBar.gif";

    // 3 Rows with left bar
    public static final String LAYOUT_3ROWS_WITH_LEFT_BAR = TEMPLATE_IMAGES + "Layout3RowsWithLeftBar.gif";

    // 3 Rows with right bar
    public static final String LAYOUT_3ROWS_WITH_RIGHT_BAR = TEMPLATE_IMAGES + "Layout3RowsWithRightBar.gif";

    // Quadrat (2x2)
    public static final String LAYOUT_QUADRAT = TEMPLATE_IMAGES + "LayoutQuadrat.gif";

    // Quadrat (2x2) with header
    public static final String LAYOUT_QUADRAT_WITH_HEADER = TEMPLATE_IMAGES + "LayoutQuadratWithHeader.gif";

    // Quadrat (2x2) with footer
    public static final String LAYOUT_QUADRAT_WITH_FOOTER = TEMPLATE_IMAGES + "LayoutQuadratWithFooter.gif";

    // Quadrat (2x2) with left bar
    public static final String LAYOUT_QUADRAT_WITH_LEFT_BAR = TEMPLATE_IMAGES + "LayoutQuadratWithLeftBar.gif";

    // Quadrat (2x2) with right bar
    public static final String LAYOUT_QUADRAT_WITH_RIGHT_BAR = TEMPLATE_IMAGES + "LayoutQuadratWithRightBar.gif";

    // Quadrat (2x2) with header and left bar
    public static final String LAYOUT_QUADRAT_WITH_HEADER_LEFT_BAR = TEMPLATE_IMAGES
            + "LayoutQuadratWithHeaderLeftBar.gif";

    // Quadrat (2x2) with header and right bar
    public static final String LAYOUT_QUADRAT_WITH_HEADER_RIGHT_BAR = TEMPLATE_IMAGES
            + "LayoutQuadratWithHeaderRightBar.gif";

    // Six (3x2)
    public static final String LAYOUT_SIXPACK = TEMPLATE_IMAGES + "LayoutSixpack.gif";

    // Floating Rows
    public static final String LAYOUT_FLOATING_ROWS = TEMPLATE_IMAGES + "LayoutFloatingRows.gif";

    // Floating Columns
    public static final String LAYOUT_FLOATING_COLUMNS = TEMPLATE_IMAGES + "LayoutFloatingCols.gif";

    // Web Analyzer
    public static final String WEB_ANALYZER = TEMPLATE_IMAGES + "WebAnalyzer.gif";

    // Basic templates (standard use cases) ------------------------------------

    // Layout Full Width
    public static final String LAYOUT_FULL_WIDTH = TEMPLATE_IMAGES + "LayoutFullWidth.gif";
    
    // Layout Detail Nav. Full Width
    public static final String LAYOUT_DETAILNAV_FULL_WIDTH = TEMPLATE_IMAGES + "LayoutDetailNavFullWidth.gif";

    // Item icons -------------------------------------------------------------

    // Floating Columns (Subitem, Toolbar)
    public static final String SUBITEM_FLOATING_COLUMNS_ICON = SUBITEM_ICONS + "LayoutFloatingColsIcon.gif";

    // Floating Rows (Subitem, Toolbar)
    public static final String SUBITEM_FLOATING_ROWS_ICON = SUBITEM_ICONS + "LayoutFloatingRowsIcon.gif";   
    
    // Flex (Subitem, Toolbar)
    public static final String SUBITEM_FLEX_ICON = SUBITEM_ICONS + "FlexIcon.gif";  		
    
    // Primary container selected
    public static final String SUBITEM_GROUP_PRIMARY_COLOR = SUBITEM_ICONS + "GroupPrimary.gif";
    
    // Sap color container selected
    public static final String SUBITEM_GROUP_SAP_COLOR = SUBITEM_ICONS + "GroupSapColor.gif";
    
    // Modern container selected
    public static final String SUBITEM_GROUP_MODERN = SUBITEM_ICONS + "GroupModern.gif";    
    
    // Controls Group
    public static final String ITEM_GROUP_UICONTROLS = SUBITEM_ICONS + "ImageGroupControls.gif";
    
    // Container Group
    public static final String ITEM_GROUP_CONTAINER = SUBITEM_ICONS + "ImageGroupContainer.gif";

    // Data Group
    public static final String ITEM_GROUP_DATA = SUBITEM_ICONS + "ImageGroupTable.gif";
                
    // Filter Group
    public static final String ITEM_GROUP_FILTER = SUBITEM_ICONS + "ImageGroupFilter.gif";

    // Misc Group
    public static final String ITEM_GROUP_MISC = SUBITEM_ICONS + "ImageGroupMisc.gif";    
    
    // Charts Group
    public static final String ITEM_GROUP_CHARTS = SUBITEM_ICONS + "ImageGroupChart.gif";
            
    // Documents Group
    public static final String ITEM_GROUP_DOCS = SUBITEM_ICONS + "ImageGroupDocs.gif";               
    
    // chart icons ------------------------------------------------------------
    
    public static final String CHART_AREA = CHART_ICONS + "Area.gif";
    
    public static final String CHART_BAR = CHART_ICONS + "Bar.gif";
    
    public static final String CHART_COLUMNS = CHART_ICONS + "Columns.gif";
    
    public static final String CHART_DELTA = CHART_ICONS + "DeltaChart.gif";
    
    public static final String CHART_DOUGHNUT = CHART_ICONS + "Doughnut.gif";
    
    public static final String CHART_GANTT = CHART_ICONS + "Gantt.gif";
    
    public static final String CHART_HEATMAP = CHART_ICONS + "HeatMap.gif";
    
    public static final String CHART_HISTOGRAM = CHART_ICONS + "Histogram.gif";
    
    public static final String CHART_LINES = CHART_ICONS + "Lines.gif";
    
    public static final String CHART_MTA = CHART_ICONS + "MTA.gif";
    
    public static final String CHART_PIE = CHART_ICONS + "Pie.gif";
    
    public static final String CHART_POLAR = CHART_ICONS + "Polar.gif";
    
    public static final String CHART_PORTFOLIO = CHART_ICONS + "Portfolio.gif";
        
    public static final String CHART_PROFILE_AREA = CHART_ICONS + "ProfileArea.gif";
    
    public static final String CHART_PROFILES = CHART_ICONS + "Profiles.gif";
    
    public static final String CHART_RADAR = CHART_ICONS + "Radar.gif";
    
    public static final String CHART_SCATTER = CHART_ICONS + "Scatter.gif";
    
    public static final String CHART_SPEEDOMETER = CHART_ICONS + "Speedometer.gif";
    
    public static final String CHART_SPLIT_PIE = CHART_ICONS + "SplitPie.gif";
    
    public static final String CHART_TIME_SCATTER = CHART_ICONS + "TimeScatter.gif";
    
    /**
     * Unlike the image paths, these two carry no scheme prefix and no mime root. They are
     * compile-time constants that the compiler copies into every class reading them, so changing
     * them requires recompiling those classes.
     */
    public static final String CHARTCUSTOMIZING = "web.ui.items.chartitem" + "/resources/xml/";
    
    /**
     * If passed to getDisabled, the last dot found is the one before xml, so this yields
     * web.ui.items.chartitem/resources/xml/default_disabled.gif. The bare folder path above would
     * instead be cut at the dot before chartitem, leaving web.ui.items_disabled.gif.
     */
    public static final String CHARTCUSTOMIZING_DEFAULT = "web.ui.items.chartitem" + "/resources/xml/default.xml";    
    
    // Pattern Images ---------------------------------------------------------

    private static final String PATTERN_MODERN = PATTERNS + "modern/";
    
    /**
     * The only JPEG here. The helpers at the end always append .gif, so getHover on it gives a
     * path ending in background_top_hover.gif.
     */
    public static final String PATTERN_MODERN_BACKGROUND = PATTERN_MODERN + "background_top.jpg";

    public static final String PATTERN_MODERN_CORNER_TOP_LEFT = PATTERN_MODERN + "corner_top_left.gif";

    public static final String PATTERN_MODERN_CORNER_TOP_RIGHT = PATTERN_MODERN + "corner_top_right.gif";

    public static final String PATTERN_MODERN_CORNER_BOTTOM_LEFT = PATTERN_MODERN + "corner_bottom_left.gif";

    public static final String PATTERN_MODERN_CORNER_BOTTOM_RIGHT = PATTERN_MODERN + "corner_bottom_right.gif";

    public static final String PATTERN_MODERN_LINE_TOP = PATTERN_MODERN + "line_top.gif";

    public static final String PATTERN_MODERN_LINE_BOTTOM = PATTERN_MODERN + "line_bottom.gif";

    public static final String PATTERN_MODERN_LINE_LEFT = PATTERN_MODERN + "line_left.gif";

    public static final String PATTERN_MODERN_LINE_RIGHT = PATTERN_MODERN + "line_right.gif";
    
    
    // Variable Screen --------------------------------------------------------
    
    public static final String PERSONALIZE_ICON = VARSCREEN_ICONS + "h_add.gif";
    
    public static final String UNPERSONALIZE_ICON = VARSCREEN_ICONS + "h_remove.gif";
    
    public static final String PERSONALIZE_ALL_ICON = VARSCREEN_ICONS + "h_add_all.gif";
    
    public static final String UNPERSONALIZE_ALL_ICON = VARSCREEN_ICONS + "h_remove_all.gif";    
    
    // Mimes for UR and GRID rendering
    
    public static final String UR_UNSORTED = TYPE_CSS + "urSTIconUnsorted";
    
    /**
     * These UR_ names hold TYPE_CSS plus a style class name instead of a file path. They contain
     * no dot, so getDisabled or getHover on them throws StringIndexOutOfBoundsException from
     * substring(0, -1).
     */
    public static final String UR_SORT_ASCENDING = TYPE_CSS + "urSTIconSortAsc";

    public static final String UR_SORT_DESCENDING = TYPE_CSS + "urSTIconSortDesc";
    
    public static final String UR_FILTER = TYPE_CSS + "urSTFltIcon";    
    
    public static final String UR_HIERARCHY_LEAF = TYPE_UR + "/treeview/ico12_treeleaf.gif";
    
    /**
     * Hierarchy up and left reuse geomap compass images, while down and right reuse tree branch
     * images from the treeview folder.
     */
    public static final String UR_HIERARCHY_TOP = TYPE_UR + "/geomap/ico12_north.gif";
    
    public static final String UR_HIERARCHY_BOTTOM = TYPE_UR + "/treeview/ico12_treebranch_open.gif";

    public static final String UR_HIERARCHY_LEFT = TYPE_UR + "/geomap/ico12_west.gif";
    
    public static final String UR_HIERARCHY_RIGHT = TYPE_UR + "/treeview/ico12_treebranch_closed.gif";
    
    /**
     * Drop and no-drop images both come from the dragdrop folder.
     */
    public static final String UR_DROP = TYPE_UR + "/dragdrop/drop.gif";
    
    public static final String UR_NO_DROP = TYPE_UR + "/dragdrop/nodrop.gif";    
    
    /**
     * The four paging images share the tableview folder and the ico12_v_pag_ file-name prefix.
     */
    public static final String UR_FIRST_PAGE = TYPE_UR + "/tableview/ico12_v_pag_first_page.gif";
    
    public static final String UR_LAST_PAGE = TYPE_UR + "/tableview/ico12_v_pag_last_page.gif";

    public static final String UR_PREV_ITEM = TYPE_UR + "/tableview/ico12_v_pag_prev_item.gif";    
    
    public static final String UR_NEXT_ITEM = TYPE_UR + "/tableview/ico12_v_pag_next_item.gif";    

     // Maps -----------------------------------------------------------------------    

 	private static final String MAP_ICONS = TYPE_BI_MIME + "base" + "/images/map/";   	   	
    
   	/**
   	 * MAP_ICONS is declared just above, later than the other folder prefixes. It still has to
   	 * precede these uses, since reading a static field by simple name before its declaration is an
   	 * illegal forward reference.
   	 */
   	public static final String MAP_WEST_LEFT = MAP_ICONS + "s_geo_west.gif";

   	public static final String MAP_EAST_RIGHT = MAP_ICONS + "s_geo_east.gif";

   	public static final String MAP_NORTH_UP = MAP_ICONS + "s_geo_north.gif";
 
   	public static final String MAP_SOUTH_DOWN = MAP_ICONS + "s_geo_south.gif";

   	public static final String MAP_ZOOM_IN = MAP_ICONS + "s_geo_zoin.gif";

   	public static final String MAP_ZOOM_OUT = MAP_ICONS + "s_geo_zout.gif";
   	
   	public static final String MAP_FULL_EXTENT = MAP_ICONS + "s_geo_full_extent.gif";    	
   	
   	public static final String MAP_PAN = MAP_ICONS + "s_geo_pan.gif";

   	/**
   	 * Last of the nine map images, all built from MAP_ICONS.
   	 */
   	public static final String MAP_SELECT = MAP_ICONS + "s_geo_select.gif";
	
    // End map icons  ------------------------------------------------------------        
    
    public static String getDisabled(String mime)
    {
	    // replace the .gif from mime with _disabled.gif
	    return mime.substring(0,mime.lastIndexOf('.')) + "_disabled.gif";
    }
    
    
    /**
     * Like getDisabled above, keeps everything before the last dot and appends a fixed suffix, so
     * save.gif becomes save_hover.gif and any other extension also ends up as .gif. A null
     * argument throws NullPointerException. A string with no dot throws
     * StringIndexOutOfBoundsException, because lastIndexOf returns -1 and substring(0, -1) is
     * rejected.
     */
    public static String getHover(String mime)
    {
        // replace the .gif from mime with _hover.gif
        return mime.substring(0,mime.lastIndexOf('.')) + "_hover.gif";
    }
}
