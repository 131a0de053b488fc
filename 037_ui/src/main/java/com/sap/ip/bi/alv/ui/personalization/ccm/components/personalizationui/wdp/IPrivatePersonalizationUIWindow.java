/*
 * Private side of the personalization window controller: it adds to the public window interface
 * the handler for the default inbound plug, identified by WD_EVENTHANDLER_ON_PLUG_DEFAULT, and the
 * two action factory methods.
 */
package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivatePersonalizationUIWindow extends IPublicPersonalizationUIWindow {
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "PersonalizationUIWindow", "com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUI");

  public void onPlugDefault(IWDCustomEvent wdEvent);
  public IWDAction wdCreateAction(WDActionEventHandler wdEventHandler, String wdActionId);
  public IWDAction wdCreateNamedAction(WDActionEventHandler wdEventHandler, String wdActionId, String wdActionName);

  /**
   * Declares no handler constants, so the window has no actions of its own; the private
   * constructor keeps other code from adding any.
   */
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {

    private static final long serialVersionUID = -4632074702355304963L;

    private WDActionEventHandler(String name, boolean isValidating, Object[] parameterDescriptors) {
      super(name, isValidating, parameterDescriptors);
    }
  }
}
