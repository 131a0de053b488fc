/*
 * Declares the component controller's internal side. On top of the public interface, it adds a way
 * to fire the Close event and factories that build actions from a handler enumeration. That
 * enumeration declares no constants, and its private constructor lets no code outside it create
 * any.
 */
package com.sap.ip.bi.alv.techinfo.logger.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/** Declaration interface for internal representation of component 'ALVLoggerControl'. */
public interface IPrivateALVLoggerControl extends IPublicALVLoggerControl
{
  public void wdFireEventClose();

  public IWDAction wdCreateAction(final WDActionEventHandler eventHandler, final String altLabel);

  public IWDAction wdCreateNamedAction(final WDActionEventHandler eventHandler, final String actionName,
                                       final String altLabel);

  /** Enumeration class associating action event handlers with their parameters. */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 7688123676177042774L;

    private WDActionEventHandler(final String id, final boolean isValidating,
                                 final Object[] declaredParameters)
    {
      super(id, isValidating, declaredParameters);
    }

  }

}
