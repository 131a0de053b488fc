package com.sap.ip.bi.web.metadata.definition;

import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.IMdItem;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.IMdParameterReference;
import com.sap.ip.bi.metadata.MdItemClass;
import com.sap.ip.bi.metadata.MdParameterCategory;
import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.metadata.impl.OrderedUniqueMdGroupStorage;
import com.sap.ip.bi.metadata.impl.OrderedUniqueMdItemStorage;
import com.sap.ip.bi.metadata.impl.OrderedUniqueMdParameterStorage;
import com.sap.ip.bi.web.metadata.definition.common.Group;
import com.sap.ip.bi.web.metadata.definition.common.Item;
import com.sap.ip.bi.web.metadata.definition.common.Parameter;
import com.sap.ip.bi.web.metadata.definition.tools.MdGroupCollector;
import com.sap.ip.bi.web.metadata.definition.tools.MdItemCollector;
import com.sap.ip.bi.web.metadata.definition.tools.MdParameterCollector;

/**
 * abstract super class for metadata provider implementations
 */
public abstract class AbstractMetadataProvider implements IMetadataProvider
{

  /** group storage collector */
  private final MdGroupCollector     groupStorage     = new MdGroupCollector();

  /** parameter storage collector */
  private final MdParameterCollector parameterStorage = new MdParameterCollector();

  /** item storage collector */
  private final MdItemCollector      itemStorage      = new MdItemCollector();

  /**
   * {@inheritDoc}
   */
  public final IMdGroup[] getGroups()
  {
    // Reads the storage of the instance returned by getMdInstance(), not necessarily this object's
    // own collectors. Content added through the static add methods is only visible here if it was
    // added to that same instance.
    return getMdInstance().groupStorage.getGroups();
  }

  /**
   * Must not return null: every getter, serialize and every storage-class method dereference it.
   * Returning an instance other than this makes this object delegate all reads to it.
   */
  public abstract AbstractMetadataProvider getMdInstance();

  /**
   * {@inheritDoc}
   */
  public final IMdItem[] getItems()
  {
    return getMdInstance().itemStorage.getItems();
  }

  /**
   * {@inheritDoc}
   */
  public final IMdParameter[] getParameters()
  {
    return getMdInstance().parameterStorage.getParameters();
  }

  /**
   * Debug purpose serializing metamodel instance into string
   *
   * @return The substance
   */
  public final String serialize()
  {
    // Sorting happens in place before printing, so a call to serialize leaves all three storages
    // sorted for later reads.
    getMdInstance().parameterStorage.sort();
    getMdInstance().groupStorage.sort();
    getMdInstance().itemStorage.sort();

    // The output layout is " STATIC METADATA ", a blank line, then [Parameters], [Items] and
    // [Groups] sections, each followed by that storage's toString and a newline.
    String result = " STATIC METADATA \n\n[Parameters]\n";
    result = result + getMdInstance().parameterStorage.toString();
    result = result + "\n[Items]\n";
    result = result + getMdInstance().itemStorage.toString();
    result = result + "\n[Groups]\n";
    result = result + getMdInstance().groupStorage.toString();
    result = result + "\n";

    return result;
  }

  /**
   * Creates a new group and registers it at the group storage
   *
   * @param mdProvider the provider
   * @param name Name
   * @param description the description
   * @param isVisible is it visible in metamodel description
   * @param deliveryVersion delivery version
   * @param exclusiveItemClassification exclusive item classification
   * @return the newly added group
   */
  protected static final IMdGroup addNewGroup(AbstractMetadataProvider mdProvider, String name, String caption, String description,
                                              String caption_key, String description_key, int deliveryVersion, final boolean isVisible,
                                              IMdGroup parentGroup, MdItemClass exclusiveItemClassification)
  {
    // Static and keyed on the given provider, so the group goes into that provider's collector.
    // The collector creates the group itself; this method only forwards the arguments.
    return mdProvider.groupStorage.addNewGroup(mdProvider, name, caption, description, caption_key, description_key, deliveryVersion,
                                               isVisible, parentGroup, exclusiveItemClassification);
  }

  /**
   * Creates a new parameter and registers it at the parameter storage
   *
   * @param name Name
   * @param description the description
   * @return the newly added parameter
   */
  protected static final IMdParameter addNewParameter(AbstractMetadataProvider mdDefProvider, String name, String caption,
                                                      String description, String caption_key, String description_key,
                                                      int deliveryVersion,
                                                      final boolean isVisible, final IMdGroup mdGroup, final MdParameterCategory category,
                                                      final String defaultValue, final MdParameterF4Type f4Name,
                                                      MdParameterType parameterType)
  {
    // Same rule as for groups: the parameter lands in the collector of the provider passed in,
    // which is not necessarily the one getMdInstance() returns.
    return mdDefProvider.parameterStorage.addNewParameter(mdDefProvider, name, caption, description, caption_key, description_key,
                                                          deliveryVersion,
                                                          isVisible, mdGroup, category, defaultValue, f4Name,
                                                          parameterType);
  }

  /**
   * Creates a new item and registers it at the item storage
   *
   * @param mdDefProvider metadata definition provider
   * @param name item name
   * @param description item description
   * @return the newly added item
   */
  protected static final IMdItem addNewItem(AbstractMetadataProvider mdDefProvider, String name, String caption, String description,
                                            String caption_key, String description_key, int deliveryVersion, final boolean isVisible,
                                            IMdGroup group, final MdItemClass mdItemClass,
                                            final IMdParameterReference[] parameterReferences)
  {
    // Unlike groups and parameters, the item is built here and only then handed to the collector.
    // The second constructor argument is always null on this path.
    IMdItem item = new Item(mdDefProvider, null, name, caption, description, caption_key, description_key, deliveryVersion, isVisible, group,
                            mdItemClass, parameterReferences);
    mdDefProvider.itemStorage.addItem(item);
    return item;
  }

  /**
   * Creates a new group and registers it at the group storage
   *
   * @param mdProvider the provider
   * @param group data
   * @return the newly added group
   */
  protected static final IMdGroup addNewGroup(AbstractMetadataProvider mdProvider, final Group group)
  {
    return mdProvider.groupStorage.addNewGroup(mdProvider, group);
  }

  /**
   * Creates a new parameter and registers it at the parameter storage
   *
   * @param mdDefProvider the provider
   * @param parameter data
   * @return the newly added parameter
   */
  protected static final IMdParameter addNewParameter(final AbstractMetadataProvider mdDefProvider, final Parameter parameter)
  {
    return mdDefProvider.parameterStorage.addNewParameter(mdDefProvider, parameter);
  }

  /**
   * Adds an item to the item storage
   *
   * @param mdDefProvider metadata definition provider
   * @param item item object
   */
  protected static final void addNewItem(final AbstractMetadataProvider mdDefProvider, final IMdItem item)
  {
    // Registers an item built by the caller without creating a new one. The same object is what
    // later reads through getItems see.
    mdDefProvider.itemStorage.addItem(item);
  }

  /** {@inheritDoc} */
  @Override
  public final Class getStorageClassDesignTimeTrans(MdItemClass mdItemClass)
  {
    // All storage and localization class lookups ignore mdItemClass and return the runtime class
    // of getMdInstance(), so one class serves every item class. Being final, subclasses cannot
    // vary them per item class.
    return getMdInstance().getClass();
  }

  /** {@inheritDoc} */
  @Override
  public final Class getStorageClassData(MdItemClass mdItemClass)
  {
    return getMdInstance().getClass();
  }

  /** {@inheritDoc} */
  @Override
  public final Class getStorageClassValidation(MdItemClass mdItemClass)
  {
    return getMdInstance().getClass();
  }

  /** {@inheritDoc} */
  @Override
  public final Class getStorageClassInitials(MdItemClass mdItemClass)
  {
    return getMdInstance().getClass();
  }

  /** {@inheritDoc} */
  @Override
  public final Class getStorageClassDefaults(MdItemClass mdItemClass)
  {
    return getMdInstance().getClass();
  }

  /** {@inheritDoc} */
  @Override
  public final Class getLocalizationClass(MdItemClass mdItemClass)
  {
    return getMdInstance().getClass();
  }

  /** {@inheritDoc} */
  @Override
  public final Class getLocalizationClass()
  {
    return getMdInstance().getClass();
  }

  /** {@inheritDoc} */
  @Override
  public final Class getStorageClassImages(MdItemClass mdItemClass)
  {
    return getMdInstance().getClass();
  }

  /**
   * No-op by default. Subclasses holding resources override it.
   */
  @Override
  public void destroy()
  {

  }

  /**
   * Empty hook. The existing group, item and parameter storages handed in are ignored unless a
   * subclass overrides this.
   */
  public void beforeInit(OrderedUniqueMdGroupStorage existingGroups, OrderedUniqueMdItemStorage existingItems,
                         OrderedUniqueMdParameterStorage existingParameters)
  {

    // by default this is not used.
  }

  /**
   * Empty hook, counterpart to beforeInit, for subclasses that need work once initialisation is
   * done.
   */
  public void afterInit()
  {

    // by default this is not used.
  }

}
