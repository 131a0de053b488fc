/*
 * Declares the window controller's private side on top of IPublicPrintCompWindow: the
 * onPlugDefault handler, two factories that build actions from a WDActionEventHandler and a bundle
 * key (one also taking a name), and the handler id for onPlugDefault. The id refers to the handler
 * by the literal "onPlugDefault", so renaming the method would leave the id naming the old method.
 */
package com.sap.ip.bi.alv.ui.print.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivatePrintCompWindow extends IPublicPrintCompWindow {


  public void onPlugDefault(IWDCustomEvent wdEvent);


  public IWDAction wdCreateAction(WDActionEventHandler eventHandlerExecute, String bundleKey);

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandlerExecute, String bundleKey, String name);

final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 5289608260455634578L;
    /**
     * The constructor is private, so only this nested class itself can create handler constants to
     * pass to the action factories.
     */
    private WDActionEventHandler(final String name, final boolean isValidating, final Object[] parameterTypeAndMode)
    {super(name, isValidating, parameterTypeAndMode);}
  }


  final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "PrintCompWindow", "com.sap.ip.bi.alv.ui.print.PrintComp");
}
