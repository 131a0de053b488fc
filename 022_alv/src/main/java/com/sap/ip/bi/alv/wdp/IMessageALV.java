package com.sap.ip.bi.alv.wdp;

import com.sap.ip.bi.alv.ALV;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.api.IWDText;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIText;
import com.sap.tc.webdynpro.services.message.WDMessageType;

/**
 * <p>Interface for messages for ALV</p>
 */
public interface IMessageALV
{
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage TABLE_GRAPHIC = new GCIMessage(ALV.class, "tableGraphic", WDMessageType.SUCCESS);
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage TABLE = new GCIMessage(ALV.class, "table", WDMessageType.SUCCESS);
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage GRAPHIC = new GCIMessage(ALV.class, "graphic", WDMessageType.SUCCESS);
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage EXCEL_IN = new GCIMessage(ALV.class, "excelIn", WDMessageType.SUCCESS);
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText YESTERDAY = new GCIText(ALV.class, "Yesterday");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText XML_TOOLTIP = new GCIText(ALV.class, "XMLTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText XML = new GCIText(ALV.class, "XML");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText WEDNESDAY = new GCIText(ALV.class, "Wednesday");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText VIEW_TOOLTIP = new GCIText(ALV.class, "ViewTooltip");
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage VIEW = new GCIMessage(ALV.class, "View", WDMessageType.SUCCESS);
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText UNDO_TOOLTIP = new GCIText(ALV.class, "UndoTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText UNDO = new GCIText(ALV.class, "Undo");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText TWO_WEEKS_AGO = new GCIText(ALV.class, "TwoWeeksAgo");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText TUESDAY = new GCIText(ALV.class, "Tuesday");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText TOMORROW = new GCIText(ALV.class, "Tomorrow");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText TODAY = new GCIText(ALV.class, "Today");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText THURSDAY = new GCIText(ALV.class, "Thursday");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText THREE_WEEKS_AGO = new GCIText(ALV.class, "ThreeWeeksAgo");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText THIS_MONTH_FUTURE = new GCIText(ALV.class, "ThisMonthFuture");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText THIS_MONTH = new GCIText(ALV.class, "ThisMonth");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText SUNDAY = new GCIText(ALV.class, "Sunday");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText SORT_SERVICE = new GCIText(ALV.class, "SortService");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText SETTINGS_TOOLTIP = new GCIText(ALV.class, "SettingsTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText SETTINGS_CLOSE_TOOLTIP = new GCIText(ALV.class, "SettingsCloseTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText SETTINGS_CLOSE = new GCIText(ALV.class, "SettingsClose");
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage SETTINGS_CAN_NOT_APPLIED = new GCIMessage(ALV.class, "SettingsCanNotApplied", WDMessageType.WARNING);
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText SETTINGS = new GCIText(ALV.class, "Settings");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText SATURDAY = new GCIText(ALV.class, "Saturday");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText SO_TOOLTIP = new GCIText(ALV.class, "SOTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText SO = new GCIText(ALV.class, "SO");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText PRINT_TOOLTIP = new GCIText(ALV.class, "PrintTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText PRINT_SERVICE = new GCIText(ALV.class, "PrintService");
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage PRINT_FAILURE = new GCIMessage(ALV.class, "PrintFailure", WDMessageType.ERROR);
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText PRINT = new GCIText(ALV.class, "Print");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText OLDER = new GCIText(ALV.class, "Older");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText OFFICE_TOOLTIP = new GCIText(ALV.class, "OfficeTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText OFFICE2003_TOOLTIP = new GCIText(ALV.class, "Office2003Tooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText OFFICE2003 = new GCIText(ALV.class, "Office2003");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText OFFICE = new GCIText(ALV.class, "Office");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText ODS_TOOLTIP = new GCIText(ALV.class, "ODSTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText ODS = new GCIText(ALV.class, "ODS");
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage NO_KEYFIGURES = new GCIMessage(ALV.class, "NoKeyfigures", WDMessageType.WARNING);
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage NO_IGS_ERROR = new GCIMessage(ALV.class, "NoIGSError", WDMessageType.ERROR);
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage NO_GROUPING = new GCIMessage(ALV.class, "NoGrouping", WDMessageType.SUCCESS);
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage NO_GRAPHICS = new GCIMessage(ALV.class, "NoGraphics", WDMessageType.WARNING);
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage NO_DATA = new GCIMessage(ALV.class, "NoData", WDMessageType.WARNING);
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage NO_CHARACTERISTICS = new GCIMessage(ALV.class, "NoCharacteristics", WDMessageType.WARNING);
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText NEXT_WEEK = new GCIText(ALV.class, "NextWeek");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText NEXT_WEDNESDAY = new GCIText(ALV.class, "NextWednesday");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText NEXT_TUESDAY = new GCIText(ALV.class, "NextTuesday");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText NEXT_THURSDAY = new GCIText(ALV.class, "NextThursday");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText NEXT_SUNDAY = new GCIText(ALV.class, "NextSunday");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText NEXT_SATURDAY = new GCIText(ALV.class, "NextSaturday");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText NEXT_MONTH = new GCIText(ALV.class, "NextMonth");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText NEXT_MONDAY = new GCIText(ALV.class, "NextMonday");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText NEXT_FRIDAY = new GCIText(ALV.class, "NextFriday");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText MONDAY = new GCIText(ALV.class, "Monday");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText LOG_ID_TOOLTIP = new GCIText(ALV.class, "LogIDTooltip");
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage LOG_ID = new GCIMessage(ALV.class, "LogID", WDMessageType.SUCCESS);
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText LAST_WEEK = new GCIText(ALV.class, "LastWeek");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText LAST_MONTH = new GCIText(ALV.class, "LastMonth");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText INSERT_TOOLTIP = new GCIText(ALV.class, "InsertTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText INSERT = new GCIText(ALV.class, "Insert");
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage INPLACE_ERROR = new GCIMessage(ALV.class, "InplaceError", WDMessageType.ERROR);
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText IN_TWO_WEEKS = new GCIText(ALV.class, "InTwoWeeks");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText IN_THREE_WEEKS = new GCIText(ALV.class, "InThreeWeeks");
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage GROUPING_TOOLTIP = new GCIMessage(ALV.class, "GroupingTooltip", WDMessageType.SUCCESS);
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText GROUPING_TABLE_SERVICE = new GCIText(ALV.class, "GroupingTableService");
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage GROUPING = new GCIMessage(ALV.class, "Grouping", WDMessageType.SUCCESS);
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText GRAPHICS_TOOLTIP = new GCIText(ALV.class, "GraphicsTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText GRAPHICS = new GCIText(ALV.class, "Graphics");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText FUTURE = new GCIText(ALV.class, "Future");
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage FUNCTION_CAN_NOT_EXECUTED = new GCIMessage(ALV.class, "FunctionCanNotExecuted", WDMessageType.WARNING);
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText FRIDAY = new GCIText(ALV.class, "Friday");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText FILTER_SERVICE = new GCIText(ALV.class, "FilterService");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText FILTER_ON_TOOLTIP = new GCIText(ALV.class, "FilterOnTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText FILTER_ON = new GCIText(ALV.class, "FilterOn");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText FILTER_OFF_TOOLTIP = new GCIText(ALV.class, "FilterOffTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText FILTER_OFF = new GCIText(ALV.class, "FilterOff");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText EXPORT_TOOLTIP = new GCIText(ALV.class, "ExportTooltip");
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage EXPORT_FAILED = new GCIMessage(ALV.class, "ExportFailed", WDMessageType.ERROR);
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText EXPORT = new GCIText(ALV.class, "Export");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText EXPAND_LEVEL = new GCIText(ALV.class, "ExpandLevel");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText EXPAND_ALL = new GCIText(ALV.class, "ExpandAll");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText EXCEL_TOOLTIP = new GCIText(ALV.class, "ExcelTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText EXCEL = new GCIText(ALV.class, "Excel");
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage ERROR_INSERT_LINE = new GCIMessage(ALV.class, "ErrorInsertLine", WDMessageType.WARNING);
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText EMPTY_TEXT = new GCIText(ALV.class, "EmptyText");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText EDIT_ON_TOOLTIP = new GCIText(ALV.class, "EditOnTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText EDIT_ON = new GCIText(ALV.class, "EditOn");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText EDIT_OFF_TOOLTIP = new GCIText(ALV.class, "EditOffTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText EDIT_OFF = new GCIText(ALV.class, "EditOff");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText DISPLAYTYPE_TOOLTIP = new GCIText(ALV.class, "DisplaytypeTooltip");
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage DISPLAYTYPE = new GCIMessage(ALV.class, "Displaytype", WDMessageType.SUCCESS);
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText DELETE_TOOLTIP = new GCIText(ALV.class, "DeleteTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText DELETE = new GCIText(ALV.class, "Delete");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText COLLAPSE_ALL = new GCIText(ALV.class, "CollapseAll");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText CHECK_TOOLTIP = new GCIText(ALV.class, "CheckTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText CHECK = new GCIText(ALV.class, "Check");
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage BROADCASTING_NOT_AVAILABLE = new GCIMessage(ALV.class, "BroadcastingNotAvailable", WDMessageType.ERROR);
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText BROADCAST__PORTAL_TOOLTIP = new GCIText(ALV.class, "Broadcast_PortalTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText BROADCAST__PORTAL = new GCIText(ALV.class, "Broadcast_Portal");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText BROADCAST__EMAIL_TOOLTIP = new GCIText(ALV.class, "Broadcast_EmailTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText BROADCAST__EMAIL = new GCIText(ALV.class, "Broadcast_Email");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText BROADCAST_TOOLTIP = new GCIText(ALV.class, "BroadcastTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText BROADCAST = new GCIText(ALV.class, "Broadcast");
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage BIND_VISIBILITY = new GCIMessage(ALV.class, "BindVisibility", WDMessageType.WARNING);
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText BEX_ANALYZER_TOOLTIP = new GCIText(ALV.class, "BexAnalyzerTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText BEX_ANALYZER = new GCIText(ALV.class, "BexAnalyzer");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText APPEND_TOOLTIP = new GCIText(ALV.class, "AppendTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText APPEND = new GCIText(ALV.class, "Append");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText ANALYZER = new GCIText(ALV.class, "Analyzer");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText P13N_INSPECTOR_TITLE = new GCIText(ALV.class, "P13nInspectorTitle");
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage TRUNCATED = new GCIMessage(ALV.class, "Truncated", WDMessageType.WARNING);
  
  /** <p>Initialize the Wever Dynpro Message Class.</p> */
  public static final IWDMessage TRUNCATED_UNSPECIFIED = new GCIMessage(ALV.class, "TruncatedUnspecified", WDMessageType.WARNING);
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText OK = new GCIText(ALV.class, "Ok");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText CANCEL = new GCIText(ALV.class, "Cancel");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText APPLY = new GCIText(ALV.class, "Apply");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText RESET = new GCIText(ALV.class, "Reset");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText OK_TOOLTIP = new GCIText(ALV.class, "OkTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText CANCEL_TOOLTIP = new GCIText(ALV.class, "CancelTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText APPLY_TOOLTIP = new GCIText(ALV.class, "ApplyTooltip");
  
  /** <p>Initialize the Wever Dynpro Text Element Class.</p> */
  public static final IWDText RESET_TOOLTIP = new GCIText(ALV.class, "ResetTooltip");
  
}
