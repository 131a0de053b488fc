package com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

/**
 * The  interface class of the external interface of controller ExternalALVAnalyzerInterface.
 * The project interfaces define the interaction of a component with other components.
 * This project interface is used to access the context elements of controller
 * ALVAnalyzerInterface of component ALVAnalyzer from other components
 * or to register delegates at this controller.
 * On navigation, the context is mapped through this interface.
 */
public interface IExternalALVAnalyzerInterface extends IWDExternalControllerInterface {

  /**
   * Gives access to the framework API of the external controller behind this interface.
   */
  public IWDExternalController wdGetAPI();

  /**
   * Returns <true>, if one of the component uses is the top view of an inner popup window.
   */
  public boolean hasInnerPopup();


  /**
   * The WD helper class for constant-safe type cast and conditional type cast with 'instanceof'.
   * The WD helper class should be used in favor of the standard Java 'instanceof' or type cast.
   */   
  final static class WD {

    /**
     * This helper holds only static methods, so it is never instantiated.
     */
    private WD() { }

    /**
     * The type check is done by GCIComponentHelper, and the result is cast to this interface.
     */
    public static IExternalALVAnalyzerInterface  cast( IWDExternalControllerInterface ctrlInterface ) {
      return (IExternalALVAnalyzerInterface)
           GCIComponentHelper.castTo( ctrlInterface, IExternalALVAnalyzerInterface.class );
    }

    public static boolean isTypeOf( IWDExternalControllerInterface ctrlInterface ) {
      // null is reported as "not of this type" without asking the helper.
      if( ctrlInterface == null ) {
        return false; 
      }
      return GCIComponentHelper.isInstanceOf( ctrlInterface, IExternalALVAnalyzerInterface.class );
    }

  }


  // Events
         
  public static final IWDEventId
  WD_EVENT_CLOSE = new GCIEventId("Close",
                                  "ALVAnalyzerInterface",
                                   "com.sap.ip.bi.alv.techinfo.alvanalyzer.ALVAnalyzerInterface");

}
