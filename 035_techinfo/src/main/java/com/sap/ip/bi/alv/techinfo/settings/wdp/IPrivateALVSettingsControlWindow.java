/*
 * Declares the private side of the window controller: the onPlugDefault handler, its event handler
 * id, and factories that build actions from the nested handler type.
 */
package com.sap.ip.bi.alv.techinfo.settings.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateALVSettingsControlWindow extends IPublicALVSettingsControlWindow {

  /**
   * The id joins the handler method name, the window name and the component class name.
   */
  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "ALVSettingsControlWindow", "com.sap.ip.bi.alv.techinfo.settings.ALVSettingsControl");


  public void onPlugDefault(IWDCustomEvent wdEvent);

  public IWDAction wdCreateAction(IPrivateALVSettingsControlWindow.WDActionEventHandler wdEventHandler, String wdEventBinding);

  public IWDAction wdCreateNamedAction(IPrivateALVSettingsControlWindow.WDActionEventHandler wdEventHandler, String wdEventBinding, String wdEventLabel);

  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {

    private static final long serialVersionUID = 4532367895609239420L;

    /**
     * The constructor is private and no constants are declared, so this type has no handler values
     * for the action factories to receive.
     */
    private WDActionEventHandler(String name, boolean withDispatch, Object[] events) {
      super(name, withDispatch, events);
    }

  }

}
