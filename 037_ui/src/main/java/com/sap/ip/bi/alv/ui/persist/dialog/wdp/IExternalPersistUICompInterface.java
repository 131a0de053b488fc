package com.sap.ip.bi.alv.ui.persist.dialog.wdp;

import com.sap.ip.bi.alv.common.SetPersonalizationKeyParameters;
import com.sap.ip.bi.alv.ui.persist.dialog.PersistUI;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

/**
 * External interface of the persistence dialog component. Other components use it to apply,
 * cancel, set the personalization key, trigger external view selection, or get the PersistUI.
 */
public interface IExternalPersistUICompInterface extends IWDExternalControllerInterface
{
  // event ids of controlled events
  public static final IWDEventId WD_EVENT_APPLY_CM_TO_SETTINGS = new GCIEventId("applyCMToSettings","PersistUICompInterface","com.sap.ip.bi.alv.ui.persist.dialog.PersistUICompInterface");
  /**
   * Each id pairs an event name with the interface that raises it; these names are what
   * subscribers refer to.
   */
  public static final IWDEventId WD_EVENT_APPLY_SETTINGS_TO_CM = new GCIEventId("applySettingsToCM","PersistUICompInterface","com.sap.ip.bi.alv.ui.persist.dialog.PersistUICompInterface");

  /**
   * Returns the controller-specific Java API which is tailored to meet the needs of generative programming (and
   * limits access to the model as needed).
   *
   * Do not implement — the JavaDocs of {@link IWDExternalControllerInterface#wdGetAPI} provides more information.
   */
  public IWDExternalController wdGetAPI();

  // methods of the interface
  public  void  apply();
  public  void  cancel();
  public  void  setPersonalizationKey(SetPersonalizationKeyParameters parameters);
  public  void  externalViewSelection();
  // accessor methods to used interfaces
  public PersistUI getPersistUI();
  
  /**
   * Static helpers for turning an untyped external controller reference into this interface.
   */
  public final static class WD
  {
    /**
     * Creates a Webdynpro external controller Java API reference out of functional interface.
     *
     * Do not implement — the JavaDocs of {@link IWDExternalControllerInterface#wdGetAPI()} provides more information.
     */
    public static IExternalPersistUICompInterface cast(IWDExternalControllerInterface externalController)
    {
      // No null or type check here; isTypeOf is the checked form.
      return (IExternalPersistUICompInterface) GCIComponentHelper.castTo(externalController,IExternalPersistUICompInterface.class);
    }
	
    /**
     * Returns whether a Webdynpro external controller API reference is usable as an instance of the typed interface.
     *
     * Do not implement — the JavaDocs of {@link IWDExternalControllerInterface#wdGetAPI()} provides more information.
     */
    public static boolean isTypeOf(IWDExternalControllerInterface externalController)
    {
      // A null reference yields false and is never passed to the helper.
      if (externalController == null) return false;
      return GCIComponentHelper.isInstanceOf(externalController,IExternalPersistUICompInterface.class);
    }
    
    /**
     * Private so WD cannot be instantiated; it only holds static helpers.
     */
    private WD()
    {
    }
  } // end of nested class WD
}
