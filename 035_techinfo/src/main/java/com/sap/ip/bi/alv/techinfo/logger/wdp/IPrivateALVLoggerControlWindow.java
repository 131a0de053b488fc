package com.sap.ip.bi.alv.techinfo.logger.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/** Declaration interface for internal representation of window 'ALVLoggerControlWindow'. */
public interface IPrivateALVLoggerControlWindow extends IPublicALVLoggerControlWindow
{

  /** event handler implementation method for incoming event "onPlugDefault" */
  public void onPlugDefault(final IWDCustomEvent wdEvent);

  /** event handler declaration for event "onPlugDefault" */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = 
      new GCIEventHandlerId("onPlugDefault", "ALVLoggerControlWindow", "com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl");

  /**
   * Window actions can only be created for WDActionEventHandler instances.
   */
  public IWDAction wdCreateAction(final WDActionEventHandler eventHandler, final String altLabel);

  public IWDAction wdCreateNamedAction(final WDActionEventHandler eventHandler, final String actionName,
                                       final String altLabel);

  /** Enumeration class associating action event handlers with their parameters. */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -3144010687133746645L;

    /**
     * Private, and this window declares no constants, so no handler exists to pass to
     * wdCreateAction or wdCreateNamedAction.
     */
    private WDActionEventHandler(final String id, final boolean isValidating,
                                 final Object[] declaredParameters)
    {
      super(id, isValidating, declaredParameters);
    }

  }

}
