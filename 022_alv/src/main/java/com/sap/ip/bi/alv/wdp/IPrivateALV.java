package com.sap.ip.bi.alv.wdp;

import com.sap.ip.bi.alv.common.api.IAlvNodeElementFacade;
import com.sap.ip.bi.alv.export.wdp.IExternalALVExportInterface;
import com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp.IExternalALVAnalyzerInterface;
import com.sap.ip.bi.alv.ui.settings.wdp.IExternalSettingsCompInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.ArrayList;

/**
 * <p>ALV private interface</p>
 */
public interface IPrivateALV extends IPublicALV
{
  /** <p>Initialize the Wever Dynpro Event Id Class.</p> */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_DIALOG_OK = new GCIEventHandlerId("onDialogOk", "ALV", "com.sap.ip.bi.alv.ALV");
  
  /** <p>Initialize the Wever Dynpro Event Id Class.</p> */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_DIALOG_APPLY = new GCIEventHandlerId("onDialogApply", "ALV", "com.sap.ip.bi.alv.ALV");
  
  /** <p>Initialize the Wever Dynpro Event Id Class.</p> */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_DIALOG_CANCEL = new GCIEventHandlerId("onDialogCancel", "ALV", "com.sap.ip.bi.alv.ALV");
  
  /** <p>Initialize the Wever Dynpro Event Id Class.</p> */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_DIALOG_APPLY_EXT = new GCIEventHandlerId("onDialogApplyExt", "ALV", "com.sap.ip.bi.alv.ALV");
  
  /** <p>Initialize the Wever Dynpro Event Id Class.</p> */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_DIALOG_APPLY_POP = new GCIEventHandlerId("onDialogApplyPop", "ALV", "com.sap.ip.bi.alv.ALV");
  
  /** <p>Initialize the Wever Dynpro Event Id Class.</p> */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_DIALOG_CANCEL_EXT = new GCIEventHandlerId("onDialogCancelExt", "ALV", "com.sap.ip.bi.alv.ALV");
  
  /** <p>Initialize the Wever Dynpro Event Id Class.</p> */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_DIALOG_CANCEL_POP = new GCIEventHandlerId("onDialogCancelPop", "ALV", "com.sap.ip.bi.alv.ALV");
  
  /** <p>Initialize the Wever Dynpro Event Id Class.</p> */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_DIALOG_OK_EXT = new GCIEventHandlerId("onDialogOkExt", "ALV", "com.sap.ip.bi.alv.ALV");
  
  /** <p>Initialize the Wever Dynpro Event Id Class.</p> */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_DIALOG_OK_POP = new GCIEventHandlerId("onDialogOkPop", "ALV", "com.sap.ip.bi.alv.ALV");
  
  /** <p>Initialize the Wever Dynpro Event Id Class.</p> */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PERSONALIZATION_DIALOG = new GCIEventHandlerId("onPersonalizationDialog", "ALV", "com.sap.ip.bi.alv.ALV");
  
  /**
   * <p>Action Event Handler Enumeration Class.</p>
   */
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    /**
     * <p>Serial version UID</p>
     */
    private static final long serialVersionUID = -199601983567733569L;
    /**
     * <p>ALV private constructor</p>
     */
    private WDActionEventHandler(String value, boolean isValidating, Object[] additionalInfos)
    {
      // Passes value, isValidating and additionalInfos on to GCIActionEventHandlerEnum unchanged
      // and in the same order. The class is final and its constructor private, so only code inside
      // this class can create handler values. Those values are the only ones wdCreateAction and
      // wdCreateNamedAction in IPrivateALV accept. This type is also separate from the
      // WDActionEventHandler classes of the ALV window interfaces, so their values cannot be
      // passed here. A new handler must therefore be added inside this class. Keep
      // serialVersionUID unchanged when editing, because Java serialization rejects stored
      // instances whose UID no longer matches. The event handler ids above name ALV as owner and
      // com.sap.ip.bi.alv.ALV as component, and each id must match an on... method declared below.
      super(value, isValidating, additionalInfos);
    }
   }
  /**
   * <p>Fire event AfterStdFunction</p>
   */
  public void wdFireEventAfterStdFunction(String sfCode);
  /**
   * <p>Fire event ApplFunction</p>
   */
  public void wdFireEventApplFunction(String sfCode);
  /**
   * <p>Fire event BeforeService</p>
   */
  public void wdFireEventBeforeService();
  /**
   * <p>Fire event BeforeStdFunction</p>
   */
  public void wdFireEventBeforeStdFunction(String sfCode);
  /**
   * <p>Fire event CellAction</p>
   */
  public void wdFireEventCellAction(Object value, IWDNodeElement element, String command, int index);
  /**
   * <p>Fire event CellAction</p>
   */
  public void wdFireEventCellAction1(IAlvNodeElementFacade element, String command);
  /**
   * <p>Fire event CellMenuSelected</p>
   */
  public void wdFireEventCellMenuSelected(String command, Object value, IWDNodeElement element, String pattern, int index);
  /**
   * <p>Fire event CellMenuSelected</p>
   */
  public void wdFireEventCellMenuSelected1(String command, IAlvNodeElementFacade element, String pattern);
  /**
   * <p>Fire event CellNavigate</p>
   */
  public void wdFireEventCellNavigate(IAlvNodeElementFacade element, String command);
  /**
   * <p>Fire event Click</p>
   */
  public void wdFireEventClick(Object value, IWDNodeElement element, String command, int index);
  /**
   * <p>Fire event CloseExternalSettingsDialog</p>
   */
  public void wdFireEventCloseExternalSettingsDialog();
  /**
   * <p>Fire event CreateRow</p>
   */
  public void wdFireEventCreateRow(String pattern);
  /**
   * <p>Fire event DataCheck</p>
   */
  public void wdFireEventDataCheck(ArrayList firstList, ArrayList secondList, ArrayList thirdList);
  /**
   * <p>Fire event ChildrenLoad</p>
   */
  public void wdFireEventChildrenLoad(IWDNodeElement value);
  /**
   * <p>Fire event HeaderClick</p>
   */
  public void wdFireEventHeaderClick(String command, boolean pattern);
  /**
   * <p>Fire event LeadSelection</p>
   */
  public void wdFireEventLeadSelection();
  /**
   * <p>Fire event OpenExternalSettingsDialog</p>
   */
  public void wdFireEventOpenExternalSettingsDialog();
  /**
   * <p>Event Handler Method Declaration</p>
   */
  public void onDialogOk(IWDCustomEvent wdEvent);
  /**
   * <p>Event Handler Method Declaration</p>
   */
  public void onDialogApply(IWDCustomEvent wdEvent);
  /**
   * <p>Event Handler Method Declaration</p>
   */
  public void onDialogCancel(IWDCustomEvent wdEvent);
  /**
   * <p>Event Handler Method Declaration</p>
   */
  public void onDialogApplyExt(IWDCustomEvent wdEvent);
  /**
   * <p>Event Handler Method Declaration</p>
   */
  public void onDialogApplyPop(IWDCustomEvent wdEvent);
  /**
   * <p>Event Handler Method Declaration</p>
   */
  public void onDialogCancelExt(IWDCustomEvent wdEvent);
  /**
   * <p>Event Handler Method Declaration</p>
   */
  public void onDialogCancelPop(IWDCustomEvent wdEvent);
  /**
   * <p>Event Handler Method Declaration</p>
   */
  public void onDialogOkExt(IWDCustomEvent wdEvent);
  /**
   * <p>Event Handler Method Declaration</p>
   */
  public void onDialogOkPop(IWDCustomEvent wdEvent);
  /**
   * <p>Event Handler Method Declaration</p>
   */
  public void onPersonalizationDialog(IWDCustomEvent wdEvent);
  /**
   * <p>Returns plug ALVAnalyzerInterface's interface controller reference</p>
   */
  public IExternalALVAnalyzerInterface wdGetALVAnalyzerInterface();
  /**
   * <p>Returns ALVAnalyzer's component usage</p>
   */
  public IWDComponentUsage wdGetALVAnalyzerComponentUsage();
  /**
   * <p>Returns plug ALV interface's interface controller reference</p>
   */
  public IExternalALVInterface wdGetALVInterface();
  /**
   * <p>Returns ALV Log Display's component usage</p>
   */
  public IWDComponentUsage wdGetALVLogDisplayComponentUsage();
  /**
   * <p>Returns ALV's component usage</p>
   */
  public IWDComponentUsage wdGetALVComponentUsage();
  /**
   * <p>Returns the ALVSettingsWindow controller</p>
   */
  public IPublicALVSettingsWindow wdGetALVSettingsWindowController();
  /**
   * <p>Returns use ExportServiceInterface's interface controller reference</p>
   */
  public IExternalALVExportInterface wdGetExportServiceInterface();
  /**
   * <p>Returns used component usage ExportService's component object</p>
   */
  public IWDComponentUsage wdGetExportServiceComponentUsage();
  /**
   * <p>Returns P13n inspector's component usage</p>
   */
  public IWDComponentUsage wdGetP13nInspectorComponentUsage();
  /**
   * <p>Returns plug SettingsCompInterface's interface controller reference</p>
   */
  public IExternalSettingsCompInterface wdGetSettingsInterface();
  /**
   * <p>Returns used interface controller SettingsComp's interface controller reference</p>
   */
  public IExternalSettingsCompInterface wdGetSettingsExternalInterface();
  /**
   * <p>Returns external Settings component usage</p>
   */
  public IWDComponentUsage wdGetSettingsExternalComponentUsage();
  /**
   * <p>Returns used interface controller SettingsComp's interface controller reference</p>
   */
  public IExternalSettingsCompInterface wdGetSettingsPopupInterface();
  /**
   * <p>Returns popup Settings component usage</p>
   */
  public IWDComponentUsage wdGetSettingsPopupComponentUsage();
  /**
   * <p>Returns used component usage Settings's component object</p>
   */
  public IWDComponentUsage wdGetSettingsComponentUsage();
  /**
   * <p>Creates a new action for the given event handler.</p>
   * @param handler event handler the action belongs to
   * @param id      id of the action
   * @return        the created action
   */
  IWDAction wdCreateAction(WDActionEventHandler handler, String id);
  /**
   * <p>Creates a new named action for the given event handler.</p>
   * <p>Details see: IWDAction wdCreateAction(WDActionEventHandler, String)</p>
   */
  IWDAction wdCreateNamedAction(WDActionEventHandler handler, String id, String name);
}
