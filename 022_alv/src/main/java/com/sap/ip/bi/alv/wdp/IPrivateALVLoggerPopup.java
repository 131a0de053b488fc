package com.sap.ip.bi.alv.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * <p>ALVLoggerPopup private interface</p>
 */
public interface IPrivateALVLoggerPopup extends IPublicALVLoggerPopup
{
  /**
   * <p>Action Event Handler Enumeration Class.</p>
   */
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    /**
     * <p>Serial version UID</p>
     */
    private static final long serialVersionUID = -5950384556862351691L;
    /**
     * <p>ALVLoggerPopup private constructor</p>
     */
    private WDActionEventHandler(String value, boolean isValidating, Object[] additionalInfos)
    {
      // Passes the three arguments to GCIActionEventHandlerEnum unchanged and in the same order.
      // With a private constructor and a final class, only this class can create the values
      // accepted by this interface's wdCreateAction. Keep serialVersionUID unchanged so serialized
      // instances still match.
      super(value, isValidating, additionalInfos);
    }
   }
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
