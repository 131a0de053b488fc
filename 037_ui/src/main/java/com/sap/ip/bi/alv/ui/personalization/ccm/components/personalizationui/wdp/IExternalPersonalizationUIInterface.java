package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

/**
 * External view of the PersonalizationUIInterface controller. It exposes two event ids and access
 * to the generic controller API.
 */
public interface IExternalPersonalizationUIInterface extends IWDExternalControllerInterface
{
  /**
   * Id of the event 'onALVSettingsChanged' of the interface controller.
   */
  public static final IWDEventId WD_EVENT_ON_ALV_SETTINGS_CHANGED =
    new GCIEventId("onALVSettingsChanged", "PersonalizationUIInterface", "com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUIInterface");
  
  /**
   * Id of the event 'onBeforeLayoutSave' of the interface controller.
   */
  public static final IWDEventId WD_EVENT_ON_BEFORE_LAYOUT_SAVE =
    new GCIEventId("onBeforeLayoutSave", "PersonalizationUIInterface", "com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUIInterface");
  
  /**
   * Enable direct access to the external controller instance via its generic API.
   */
  public IWDExternalController wdGetAPI();
  
  /**
   * Static helper class for access to the controller interface
   * <code>com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUIInterface</code>.
   *  Encapsulates runtime interface cast.
   */
  static final class WD
  {
    /**
     * The private constructor keeps WD from being instantiated, so it is used only through its
     * static methods.
     */
    private WD()
    {
      //static class
    }
    
    /**
     * Runtime safe cast of controller interface of type <code>IWDExternalControllerInterface</code> 
     * to interface <code>IExternalPersonalizationUIInterface</code>.
     */
    public static IExternalPersonalizationUIInterface cast(IWDExternalControllerInterface ctrlInterface)
    {
      // The cast is delegated to GCIComponentHelper rather than done with a plain Java cast.
      // Unlike isTypeOf, there is no null check before delegating.
      return (IExternalPersonalizationUIInterface)GCIComponentHelper.castTo( ctrlInterface, 
                                                                             IExternalPersonalizationUIInterface.class );
    }
    
    /**
     * Runtime safe check of controller interface of type <code>IWDExternalControllerInterface</code> 
     * to interface <code>IExternalPersonalizationUIInterface</code>.
     */
    public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface)
    {
      // A null argument yields false without calling the helper.
      if (ctrlInterface == null) return false;    
      return GCIComponentHelper.isInstanceOf( ctrlInterface, IExternalPersonalizationUIInterface.class );
    }
  }
}
