package com.sap.ip.bi.alv.techinfo.logger.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

/** Declaration interface for external context of component 'ALVLoggerControl'. */
public interface IExternalALVLoggerControlInterface extends IWDExternalControllerInterface
{
  /** external access for context usage and event handling */
  public IWDExternalController wdGetAPI();

  /**
   * Identifier of the Close event that the external interface exposes to embedding components. The
   * event name and the two controller strings together identify it.
   */
  public static final IWDEventId WD_EVENT_CLOSE = 
      new GCIEventId("Close", "ALVLoggerControlInterface", "com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControlInterface");

  public static final class WD
  {
    private WD() { /* nothing to do */ }

    /** Cast the Web Dynpro external controller interface to this type. */
    public static IExternalALVLoggerControlInterface cast(final IWDExternalControllerInterface ctrlInterface)
    {
      // The cast goes through the framework helper instead of a plain Java cast, because the
      // framework decides whether the interface is of this type.
      return (IExternalALVLoggerControlInterface)GCIComponentHelper.castTo(ctrlInterface,
          IExternalALVLoggerControlInterface.class);
    }

    /** Check if a Web Dynpro external controller interface is of this type. */
    public static boolean isTypeOf(final IWDExternalControllerInterface ctrlInterface)
    {
      // Null is reported as not of this type and is never passed on to the helper.
      if (ctrlInterface == null) {
        return false;
      }
      return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalALVLoggerControlInterface.class);
    }
  }
}
