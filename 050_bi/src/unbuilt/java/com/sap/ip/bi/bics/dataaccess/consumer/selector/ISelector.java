package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.customerexits.IExitService;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.base.application.service.ISupportInfoWriter;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.command.ICommandProcessor;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.xml.IStateSerializer;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.IPersistenceService;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectorServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.command.ICommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;

import java.util.Date;

/**
 * This interface represents the main interface for the Selector API. It
 * exposes the navigation methods needed to navigate through a planning or
 * reporting area.
 * 
 * The selector works on a copy of the backend data, so it must be synchronized
 * by using the synchronizeServerState or validate function, before using it.
 * 
 * The preferred way to manipulate the selector are commands (see getCommandFactory).
 */
public interface ISelector extends IStateSerializer, ISystemService, IMetaObject, IEventSource,
    IDocumentsEnabled, IVariableRequestor, ICommandProcessor, ISender,
    ICustomParameterContainer, ISupportInfoWriter
{
  /**
   * service type for selector
   */
  public static final ServiceType<ISelectorServiceDescription, ISelector> SERVICE_TYPE_SELECTOR2 =
      ServiceType.create("BICS_SELECTOR",
          ISelector.class, SelectorServiceDescription.class);

  /**
   * Event type for State changes.
   */
  public static final EventType STATE_CHANGED = EventTypes.STATE_CHANGED;

  /**
   * Property to enable new serialization
   */
  public final static String PROPERTY_ENABLE_NEW_SERIALIZATION = "BICS_ENABLE_NEW_SERIALIZATION";
  /**
   * Property to force old serialization
   */
  public final static String PROPERTY_FORCE_OLD_SERIALIZATION = "BICS_FORCE_OLD_SERIALIZATION";


  /**
   * Variant context type of the selector
   */
  public static final VariantContextType VARIABLE_VARIANT_CONTEXT_TYPE = new VariantContextType("SELECTOR");

  /**
   * Options for serialization
   *
   * XML_MODE_OMIT_VARIABLE_INFORMATION: If this option is activated, no variable
   * information are serialized.
   */
  public static final long XML_MODE_DEFAULT = 0L;
  /**
   * This is a bit flag: combine modes with bitwise OR, and XML_MODE_DEFAULT (0) sets none. For
   * example, OMIT_VARIABLE_INFORMATION | ADD_GIS_KEYS = 512 | 1024 = 1536, and a test reads (mode
   * & XML_MODE_ADD_GIS_KEYS) != 0. The 1L keeps the shift in long arithmetic. With an int 1, a
   * shift of 32 or more would wrap around, because Java masks int shift distances to five bits. A
   * new flag must use a bit not already taken here.
   */
  public static final long XML_MODE_OMIT_VARIABLE_INFORMATION = ( 1L << 9 );
  /**
   * Bit 10, value 1024, can be combined with the other modes.
   */
  public static final long XML_MODE_ADD_GIS_KEYS = ( 1L << 10 );
  /**
   * Bit 11, value 2048, can be combined with the other modes.
   */
  public static final long XML_MODE_ADD_COMPOUNDMENT_INFOS = (1L << 11);

  /**
   * Returns the info provider of the selector.
   * 
   * @return an infoprovider
   */
  IMdInfoProvider getInfoProvider();

  /**
   * Returns the characteristic of the given name
   * 
   * @param charName the name of the characteristic
   * 
   * @return the characteristic 
   */
  ICharacteristic getCharacteristic(String charName);

  /**
   * Return all characteristics of the selector.
   * 
   * @deprecated  Use getCharacteristicsExt to avoid unnecessary clones of the result 
   * 
   * @return the characteristics contained in the list (unmodifiable)
   */
  @Deprecated
  IUnmodifiableList<ICharacteristic> getCharacteristics();

  /**
   * Return a list of characteristics for the selector.
   * 
   * @return the characteristics contained in the list (unmodifiable)
   */
  IUnmodifiableList<? extends ICharacteristic> getCharacteristicsExt();

  /**
   * Returns the count of the structures on the selector.
   * 
   * @return count of the structures
   */
  int countStructures();

  /**
   * Returns the structure from the selector for the given index.
   * @param index index of the requested structure
   * 
   * @return the structure
   */
  IStructure getStructure(int index);

  /**
   * Return all characteristics that are selectable of the selector.
   *  
   * @deprecated Use getSelectableCharacteristicsExt to avoid unnecessary clones of the result 
   * 
   * @return the characteristics contained in the list (unmodifiable)
   */
  @Deprecated
  IUnmodifiableList<ICharacteristic> getSelectableCharacteristics();

  /**
   * Returns all characteristic that are selectable of the selector.
   * 
   * @return the characteristics contained in the list (unmodifiable)
   */
  IUnmodifiableList<? extends ICharacteristic> getSelectableCharacteristicsExt();

  /**
   * Creates an empty selection on this selector
   * 
   * @return an empty selection
   */
  ISelection createSelection();

  /**
   * Get the selection space of the current selection state.
   * 
   * @return the selection space of the selection state
   */
  ISelection getSelectionSpace();

  /**
   * Returns the sorting object for the selection space.
   * 
   * @return the sorting of the selection space
   */
  IObjectSorting getSelectionSpaceSorting();

  /**
   * Returns all selected members of the current selector
   * 
   * @return the selection state
   */
  ISelection getSelectionState();

  /**
   * Returns the sorting object for the selection state.
   * 
   * @return the sorting of the selection state
   */
  IObjectSorting getSelectionStateSorting();

  /**
   * The effective selection is a combination of the selection state and the intersection of
   * these values with the selection space of all involved characteristics.
   * 
   * @return the effective selection
   */
  ISelection getEffectiveSelection();

  /**
   * Returns the duedate of the query.
   */
  Date getDueDate();

  /**
   * Returns the command factory which can be used to create a command 
   * for a characteristic.
   * 
   * @return the command factory
   */
  ICommandFactory getCommandFactory();

  /**
   * Compares the local cached state against the current server state.
   * If there are changes to the state the selection, will be refreshed.
   */
  void synchronizeServerState();

  /**
   * Returns, if the selector is in its initial state.
   */
  boolean isInitialState();

  /**
   * Returns, if the selector state was initialized
   * 
   * @return true, if the state was initialized
   */
  boolean isStateInitialized();

  /**
   * Indicates, if the selector supports design time information
   * 
   * @return true, if such objects can be retrieved
   */
  boolean supportsDesignTimeInfo();

  /**
   * Returns the design time info of the selector
   * 
   * @return the design time info
   */
  IDesignTimeInfo getDesignTimeInfo();

  /**
   * Returns, if the selector is validated.
   */
  boolean isValidated();

  /**
   * Validates the state of the selector.
   * 
   * @return true/false depending on whether the selection is applicable
   */
  boolean validateState();

  /**
   * Returns the list of all customer exits known to this selector
   * @return list of all available customer exits
   */
  IUnmodifiableList<IExitService> getCustomerExitServices();

  /**
   * Synchronizes the server state with the local state,
   * optionally keeping not existing values in the selection.
   */
  void synchronizeServerStateAllowNotExistingValues(boolean includeNotExisting);

  /**
   * Validates the state of the selector, optionally keeping not existing values in the selection.
   *
   * @return true if the selection state is valid
   */
  boolean validateStateAllowNotExistingValues(boolean includeNotExisting);

  /**
   * Returns true if the new serialization is enabled
   * (see PROPERTY_ENABLE_NEW_SERIALIZATION)
   *
   * @return true if new serialization is enabled
   */
  boolean isNewSerializationEnabled();

  /**
   * Returns the persistence service available within the current
   * selector context.
   * 
   * @return IPersistenceService the persistence service
   */
  public IPersistenceService getPersistenceService();
}
