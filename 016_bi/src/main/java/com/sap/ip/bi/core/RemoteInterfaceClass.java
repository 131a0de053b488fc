package com.sap.ip.bi.core;

import java.util.Collection;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * RemoteInterfaceClass interface.
 * 
 * @refMetaObject RemoteInterfaceClass
 */
public interface RemoteInterfaceClass extends RefClass
{

  /**
   * The MOF qualified name for this interface.
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "core", "RemoteInterface"};

  /**
   * The Java qualified name for this interface.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.RemoteInterfaceClass";

  /**
   * Creates a new fully uninitialized instance of RemoteInterface.
   */
  public RemoteInterface createRemoteInterface();

  /**
   * Creates a new fully initialized instance of RemoteInterface.
   * 
   * @param nameExtendedValue
   *          Unique and stable name of the entity.
   * @param visibilityExtendedValue
   *          The visibility kind of the element.
   * @param isWriteSupportedExtendedValue
   *          Applies to Staging BAdI. Whether this DataStore supports write access (data is pushed into the
   *          DataSource using the staging BAdI).
   * @param isReadSupportedExtendedValue
   *          Applies to Staging BAdI. Whether this DataStore supports read access (data is pulled from the
   *          DataSource using the staging BAdI).
   * @param isQuerySupportedExtendedValue
   *          Applies to Staging BAdI. Whether this DataStore supports query execution (default is no).
   * @param isReadAllSupportedExtendedValue
   *          Applies to Staging BAdI. Whether this DataStore supports the read-all mode (default is no).
   * @param isReadAllTextsSupportedExtendedValue
   *          Applies to Staging BAdI. Whether this DataStore supports the read-all-text mode (default is
   *          no).
   * @param isPersistentExtendedValue
   *          Applies to Staging BAdI. Whether data in this DataStore is persistent and so should be included
   *          in delta managems, and in later deleted within backup/restore and request reset.
   * @param isExtensibleExtendedValue
   *          Applies to Staging BAdI. Whether there can be references/assignments to the entity inside
   *          customer code.
   * @param lengthExtendedValue
   *          Applies to Flat-File source systems.
   * @param decimalsExtendedValue
   *          Applies to Flat-File source systems.
   * @param positionExtendedValue
   *          Applies to Flat-File source systems.
   * @param scaleExtendedValue
   *          Applies to Flat-File source systems.
   * @param patternExtendedValue
   *          Applies to Hadoop source systems.
   * @param namespacePatternExtendedValue
   *          Applies to Hadoop source systems.
   * @param lazyAssociationsExtendedValue
   *          The lazy associations.
   * @param isActiveExtendedValue
   *          Whether this is currently active.
   * @param qualifiedNamesForQueryExtendedValue
   *          List of qualified names of all valid RemoteQueryObjects.
   * @param isLockedExtendedValue
   *          Whether this entity is locked.
   * @param isDeletedExtendedValue
   *          Whether this entity is deleted.
   * @param isReservedExtendedValue
   *          Whether this entity is reserved.
   * @param isEnabledExtendedValue
   *          Whether this entity is enabled for activation.
   * @param isVisibleExtendedValue
   *          Whether this entity will be visible for checkout.
   * @param referenceCompositeExtendedValue
   *          Collection of associated references.
   * @return The newly created RemoteInterface, fully initialized.
   */
  public RemoteInterface createRemoteInterface(String nameExtendedValue, VisibilityKind visibilityExtendedValue, boolean isWriteSupportedExtendedValue, boolean isReadSupportedExtendedValue, boolean isQuerySupportedExtendedValue, boolean isReadAllSupportedExtendedValue, boolean isReadAllTextsSupportedExtendedValue, boolean isPersistentExtendedValue, boolean isExtensibleExtendedValue, int lengthExtendedValue, int decimalsExtendedValue, int positionExtendedValue, int scaleExtendedValue, String patternExtendedValue, NamespacePatternKind namespacePatternExtendedValue, Collection lazyAssociationsExtendedValue, boolean isActiveExtendedValue, Collection qualifiedNamesForQueryExtendedValue, boolean isLockedExtendedValue, boolean isDeletedExtendedValue, boolean isReservedExtendedValue, boolean isEnabledExtendedValue, boolean isVisibleExtendedValue, Collection referenceCompositeExtendedValue);

}
