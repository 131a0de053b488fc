/*
 * Extends the component's public interface with calls meant for the component's own code: firing
 * its two outbound events and creating actions tied to WDActionEventHandler values.
 */
package com.sap.ip.bi.alv.ui.persist.dialog.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivatePersistUIComp extends IPublicPersistUIComp
{ 
  /**
   * Fires outbound event applyCMToSettings.
   */
  void wdFireEventApplyCMToSettings();

  /**
   * Fires outbound event applySettingsToCM.
   */
  void wdFireEventApplySettingsToCM();
 
  public final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -8831501334794727775L;
    private WDActionEventHandler(String name,boolean isValidating,Object[] parameters)
    {
      super(name,isValidating,parameters);
    }
  }

  IWDAction wdCreateAction(IPrivatePersistUIComp.WDActionEventHandler actionId,String eventId);
  /**
   * Like wdCreateAction, but also passes a name for the created action.
   */
  IWDAction wdCreateNamedAction(IPrivatePersistUIComp.WDActionEventHandler actionId,String eventId,String name);
}
