package com.sap.ip.bi.alv.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * <p>ALVGraphicsWindow private interface</p>
 */
public interface IPrivateALVGraphicsWindow extends IPublicALVGraphicsWindow
{
  /** <p>Initialize the Wever Dynpro Event Id Class.</p> */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "ALVGraphicsWindow", "com.sap.ip.bi.alv.ALV");
  
  /**
   * <p>Action Event Handler Enumeration Class.</p>
   */
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    /**
     * <p>Serial version UID</p>
     */
    private static final long serialVersionUID = 7823492465264249142L;
    /**
     * <p>ALVGraphicsWindow private constructor</p>
     */
    private WDActionEventHandler(String value, boolean isValidating, Object[] additionalInfos)
    {
      // Passes the three arguments to GCIActionEventHandlerEnum unchanged and in the same order.
      // The private constructor and final class mean only this class can create handler values.
      // wdCreateAction and wdCreateNamedAction in IPrivateALVGraphicsWindow accept only these
      // values, not those of IPrivateALV. Keep serialVersionUID unchanged so serialized instances
      // still match.
      super(value, isValidating, additionalInfos);
    }
   }
  /**
   * <p>Event Handler Method Declaration</p>
   */
  public void onPlugDefault(IWDCustomEvent wdEvent);
  /**
   * <p>Returns the ALV controller</p>
   */
  public IPublicALV wdGetALVController();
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
