/*
 * Extends the public IconTest controller interface with private access to the embedded ALV
 * component, its usage, action factories and an action-handler enum. IconTest.wdDoInit reads its
 * ALVSettings through wdGetALVInterface before it configures the component, fields and columns.
 */
package com.sap.ip.bi.alv.test.icontest.icontest.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private interface for controller 'IconTest'.
 */
public interface IPrivateIconTest extends IPublicIconTest {
  
  /**
   * This is where IconTest gets the ALVSettings that its configureComponent, createFields and
   * createColumns steps all change.
   */
  IExternalALVInterface wdGetALVInterface();

  IWDComponentUsage wdGetALVComponentUsage();

  IWDAction wdCreateAction(IPrivateIconTest.WDActionEventHandler handlerEnum, String actionDefault);

  IWDAction wdCreateNamedAction(IPrivateIconTest.WDActionEventHandler handlerEnum, String actionDefault, String actionId);

  final class WDActionEventHandler extends GCIActionEventHandlerEnum  {

    private static final long serialVersionUID = -1666022178248161513L;

    /**
     * Because the constructor is private, handler values can only be made inside this class.
     */
    private WDActionEventHandler(final String typeName, final boolean isValidationSpecific, final Object[] wdActionEventHandlerParameters)
    {
      super(typeName, isValidationSpecific, wdActionEventHandlerParameters);
    }
  }

}
