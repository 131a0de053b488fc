/*
 * Declares the external controller interface IExternalALVTableCfg, which adds nothing beyond
 * wdGetAPI; its nested WD helper casts a generic external controller to this type or checks
 * whether it has the type.
 */
package com.sap.ip.bi.alv.alvtable.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

public interface IExternalALVTableCfg
  extends
    IWDExternalControllerInterface
{
  final static class WD
  {
    private WD()
    {
    }
  
    public static IExternalALVTableCfg cast( IWDExternalControllerInterface controller )
    {
      return (IExternalALVTableCfg) GCIComponentHelper.castTo( controller, IExternalALVTableCfg.class );
    }
  
    public static boolean isTypeOf( IWDExternalControllerInterface controller )
    {
      // Null short-circuits to false, so callers can test with isTypeOf before calling cast.
      if ( controller == null )
      {
        return false;
      }
      return GCIComponentHelper.isInstanceOf( controller, IExternalALVTableCfg.class );
    }
  }
  
  IWDExternalController wdGetAPI();

}
