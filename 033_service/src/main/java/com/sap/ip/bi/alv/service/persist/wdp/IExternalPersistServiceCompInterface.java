package com.sap.ip.bi.alv.service.persist.wdp;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

import java.util.Collection;

/**
 * Controller-Interface of component PersistServiceComp.<br/>
 * <p/>
 * The API can be used by other web dynpro components so they can access external publics (i.e. context,
 * methods or events) of this component.<br/>
 * To enable this, this component must be added as used or embedded component in the other
 * Components.
 */
public interface IExternalPersistServiceCompInterface extends IWDExternalControllerInterface
{
  /**
   * Constant holds the event id for the defined event "noBackend".
   */
  IWDEventId WD_EVENT_NO_BACKEND = new GCIEventId("noBackend", "PersistServiceCompInterface",
    "com.sap.ip.bi.alv.service.persist.PersistServiceCompInterface");


  /**
   * Returns the {@link IWDExternalController} for the corresponding component, with which the external
   * Interfaces (i.e. context and methods) of this component can be accessed and events can be subscribed.
   * 
   * @return the external controller of the corresponding component
   */
  IWDExternalController wdGetAPI();

  /**
   * ALV method
   * <p>
   * ALV load method receives grid name and grid settings
   * 
   * @param name - grid name
   * @param settings - grid settings
   */
  void load(String name, ALVSettings settings);

  /**
   * ALV method
   * <p>
   * ALV delete method receives grid name
   * 
   * @param name - grid name
   */
  void delete(String name);

  /**
   * ALV method
   * <p>
   * ALV save method
   * 
   * @param settings - grid settings
   * @param layoutId - unique layoutId, may be empty string if the settings should be saved as default grid
   *          settings
   * @param gridName - grid name to save the layout under, must not be empty string!
   * @param gridSettingsAlreadyRetrieved - a flag denoting that the grid settings has been already retrieved
   *          and the server call can be omitted
   * @return id of the layout created
   */
  String save(
    ALVSettings settings,
    String layoutId,
    String gridName,
    boolean gridSettingsAlreadyRetrieved,
    String systemUserId);

  /**
   * ALV method
   * <p>
   * Initializes the service without loading any persist settings from server.
   * 
   * @param configNamespace - specifies namespace of the repository to which client config should be
   *          persisted
   * @param configName - specifies client config name
   * @param clientType - specifies application type which called this service
   */
  void initialize(
    String configNamespace,
    String configName,
    String appUserId,
    String clientType,
    String tunnelService);

  /**
   * ALV method
   * <p>
   * ALV list method
   * 
   * @return list of layout objects - array of objects with key LAYOUT_ID and LAYOUT_NAME, e.g.:
   *         LAYOUT_ID="myLayout1" LAYOUT_NAME="My Layout"
   */
  Collection list();

  /**
   * ALV method
   * <p>
   * ALV loadDefault method
   */
  String loadDefault(ALVSettings settings);

  /**
   * Helper class with static convenience methods for casting and type checks of controller interfaces.
   */
  final static class WD
  {
    /**
     * Private constructor: WD only holds static helpers and is never instantiated.
     */
    private WD()
    {
      // nothing to do!
    }


    /**
     * Returns the controller interface of the provided interface, cast to this interface type.
     * 
     * @param ctrlInterface the provided interface
     * @return the same interface, but casted to this interface
     */
    public static IExternalPersistServiceCompInterface cast(IWDExternalControllerInterface ctrlInterface)
    {
      // The conversion goes through GCIComponentHelper.castTo with this interface's class. The
      // plain Java cast only narrows the returned reference to this interface type.
      return (IExternalPersistServiceCompInterface)GCIComponentHelper.castTo(ctrlInterface,
        IExternalPersistServiceCompInterface.class);
    }


    /**
     * Returns <code>true</code> if the controller is of this interface type.
     */
    public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface)
    {
      // A null controller interface is reported as not of this type, so the helper is never called
      // with null.
      if (ctrlInterface == null)
      {
        return false;
      }
      // The check uses the same interface class that cast() passes to GCIComponentHelper, so a
      // true result here matches what cast() converts to.
      return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalPersistServiceCompInterface.class);
    }

  }
}
