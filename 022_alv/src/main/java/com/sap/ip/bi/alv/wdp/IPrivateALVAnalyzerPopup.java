package com.sap.ip.bi.alv.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * <p>ALVAnalyzerPopup private interface</p>
 */
public interface IPrivateALVAnalyzerPopup extends IPublicALVAnalyzerPopup
{
  /** <p>Initialize the Wever Dynpro Event Id Class.</p> */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "ALVAnalyzerPopup", "com.sap.ip.bi.alv.ALV");
  
  /**
   * <p>Action Event Handler Enumeration Class.</p>
   */
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    /**
     * <p>Serial version UID</p>
     */
    private static final long serialVersionUID = 245791271113496256L;
    /**
     * <p>ALVAnalyzerPopup private constructor</p>
     */
    private WDActionEventHandler(String value, boolean isValidating, Object[] additionalInfos)
    {
      // Passes the three arguments to GCIActionEventHandlerEnum unchanged and in the same order.
      // Because the constructor is private and the class final, only this class can create values.
      // This type is distinct from the WDActionEventHandler of IPrivateALV, so wdCreateAction here
      // accepts only ALVAnalyzerPopup handlers. Keep serialVersionUID unchanged so serialized
      // instances still match.
      super(value, isValidating, additionalInfos);
    }
   }
  /**
   * <p>Event Handler Method Declaration</p>
   */
  public void onPlugDefault(IWDCustomEvent wdEvent);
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
