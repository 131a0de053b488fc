/*
 * Extends the component's public interface with access available only inside the component: the
 * external interface and usage of the ALV table component, and factories that build actions from
 * handler values of the nested WDActionEventHandler type.
 */
package com.sap.bi.alv.examples.alvexcel.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public abstract interface IPrivateALVExcel extends IPublicALVExcel
{
  public abstract IExternalALVTable wdGetALVInterface();

  public abstract IWDComponentUsage wdGetALVComponentUsage();

  public abstract IWDAction wdCreateAction(WDActionEventHandler paramWDActionEventHandler, String paramString);

  public abstract IWDAction wdCreateNamedAction(WDActionEventHandler paramWDActionEventHandler, String paramString1, String paramString2);

  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 2065595698893444408L;

    /**
     * The constructor is private, so only this class can create handler values.
     */
    private WDActionEventHandler(String value, boolean validating, Object[] paramArray)
    {
      super(value, validating, paramArray);
    }
  }
}
