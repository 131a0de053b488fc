/*
 * Declares the private controller contract of ALVSettingsPopup in the com.sap.ip.bi.alv.ALV
 * component. It holds five event handler ids, one abstract handler method per id, an accessor for
 * the settings component interface, and two action factories typed by the nested
 * WDActionEventHandler. Each id is a string triple of handler name, controller name and component
 * name, and its first string matches the name of the handler method declared for it.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.ip.bi.alv.ui.settings.wdp.IExternalSettingsCompInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateALVSettingsPopup
  extends IPublicALVSettingsPopup
{
  /**
   * Identifies onPlugDefault below; the other four ids follow the same triple pattern for ok,
   * cancel, apply and reset.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT =
    new GCIEventHandlerId("onPlugDefault", "ALVSettingsPopup", "com.sap.ip.bi.alv.ALV");

  public static final IWDEventHandlerId WD_EVENTHANDLER_OK =
    new GCIEventHandlerId("ok", "ALVSettingsPopup", "com.sap.ip.bi.alv.ALV");

  public static final IWDEventHandlerId WD_EVENTHANDLER_CANCEL =
    new GCIEventHandlerId("cancel", "ALVSettingsPopup", "com.sap.ip.bi.alv.ALV");

  public static final IWDEventHandlerId WD_EVENTHANDLER_APPLY =
    new GCIEventHandlerId("apply", "ALVSettingsPopup", "com.sap.ip.bi.alv.ALV");

  public static final IWDEventHandlerId WD_EVENTHANDLER_RESET =
    new GCIEventHandlerId("reset", "ALVSettingsPopup", "com.sap.ip.bi.alv.ALV");

  public abstract void onPlugDefault(IWDCustomEvent wdEvent);


  public abstract void ok(IWDCustomEvent wdEvent);


  public abstract void cancel(IWDCustomEvent wdEvent);


  public abstract void apply(IWDCustomEvent wdEvent);


  public abstract void reset(IWDCustomEvent wdEvent);

  /**
   * Returns the settings popup's IExternalSettingsCompInterface; unlike the handlers, it has no id
   * constant.
   */
  public IExternalSettingsCompInterface wdGetSettingsPopupInterface();

  public abstract IWDAction wdCreateAction(WDActionEventHandler actionEventHandler, String longTextKey);

  public abstract IWDAction wdCreateNamedAction(WDActionEventHandler actionEventHandler, String actionName, String longTextKey);

  /**
   * Handler keys accepted by the two action factories; the private constructor keeps creation of
   * instances inside this class.
   */
  public final static class WDActionEventHandler
    extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -4155671163891602845L;

    private WDActionEventHandler(final String strName, final boolean isConfigurable, final Object[] eventParams)
    {
      super(strName, isConfigurable, eventParams);
    }
  }

}
