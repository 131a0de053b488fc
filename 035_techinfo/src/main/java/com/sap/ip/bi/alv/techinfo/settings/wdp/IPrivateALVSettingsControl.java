/*
 * Extends the public controller interface with factories that build actions from values of its own
 * nested handler type, bound to an event name and, in the named form, a label.
 */
package com.sap.ip.bi.alv.techinfo.settings.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateALVSettingsControl extends IPublicALVSettingsControl {

  public IWDAction wdCreateAction(IPrivateALVSettingsControl.WDActionEventHandler wdEventHandler, String wdEventBinding);

  public IWDAction wdCreateNamedAction(IPrivateALVSettingsControl.WDActionEventHandler wdEventHandler, String wdEventBinding, String wdEventLabel);

  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {

    private static final long serialVersionUID = 8252672484386988366L;

    /**
     * The constructor is private and no constants are declared, so this type has no handler
     * values.
     */
    private WDActionEventHandler(String name, boolean withDispatch, Object[] events) {
      super(name, withDispatch, events);
    }

  }

}
