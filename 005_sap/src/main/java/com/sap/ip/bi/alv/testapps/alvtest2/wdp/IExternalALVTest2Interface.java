package com.sap.ip.bi.alv.testapps.alvtest2.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * Typed interface of the ALVTest2 interface controller for callers outside the component.
 */
public interface IExternalALVTest2Interface extends IWDExternalControllerInterface 
{

  /**
   * Helper class to interact with the wrapper IExternalALVTest2Interface
   */
  final static class WD
  {
    /**
     * Private, so WD is only a holder of static helpers and is never instantiated.
     */
    private WD()
    {
      //nothing to do
    };

    /**
     * Returns a IExternalALVTest2Interface instance in a typesafe manner.
     */
    public static IExternalALVTest2Interface cast(IWDExternalControllerInterface wrapper)
    {
      // The conversion is done by GCIComponentHelper, not by a plain Java cast on the wrapper.
      return (IExternalALVTest2Interface) GCIComponentHelper.castTo(wrapper,IExternalALVTest2Interface.class);
    }

    /**
     * Checks whether the given IExternalALVTest2Interface object is either of type
     * com.sap.ip.bi.alv.testapps.alvtest2.wdp.IExternalALVTest2Interface or a type derived from this.
     */
    public static boolean isTypeOf(IWDExternalControllerInterface wrapper)
    {
      // A null wrapper yields false without reaching the helper.
      if (wrapper == null) {
        return false;
      }
      return GCIComponentHelper.isInstanceOf(wrapper, IExternalALVTest2Interface.class);
    }
  }

  
	//@@begin others
  //you are free to add any additional code you like below

  /**
   * Returns the generic API of the external controller
   */
  public IWDExternalController wdGetAPI();

  //@@end
}
