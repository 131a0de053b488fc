/*
 * Extends the component's public interface with access to an ALV table usage, through both its
 * component usage and its external interface. It also adds factories that create actions,
 * optionally named, from a handler enum value and display text.
 */
package com.sap.bi.alv.examples.alvsimple.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public abstract interface IPrivateALVSimple
  extends IPublicALVSimple
{
  public abstract IExternalALVTable wdGetALVInterface();

  public abstract IWDComponentUsage wdGetALVComponentUsage();

  public abstract IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

  public abstract IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);

  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -1522474629138416809L;

    /**
     * Because the constructor is private, only this class can create handler values.
     */
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
  }
}
