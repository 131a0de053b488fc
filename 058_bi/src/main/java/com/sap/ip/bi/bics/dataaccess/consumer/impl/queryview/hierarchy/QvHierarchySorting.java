/*
 * Sorting for a hierarchy characteristic that adds the HIERARCHY sort type on top of QvSorting.
 * Instances are obtained from ObjectFactoryService for the characteristic's session anchor and
 * must then be set up with setupQvHierarchySorting, which also stores the hierarchy. The HIERARCHY
 * type is forwarded to the provider sorting through its hierarchy interface; all other types, and
 * the support check, fall back to the base class. The hierarchy's break-hierarchy flag decides
 * whether a non-hierarchy sort can be handled by the provider.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;

public class QvHierarchySorting extends QvSorting implements IQvHierarchySortingInternal {

  /**
   * Set only by setupQvHierarchySorting; isSortingSupportedByProvider reads it whenever the type
   * is not HIERARCHY, so setup must come first.
   */
  private IQvHierarchyInternal hierarchy;

  public static IQvHierarchySortingInternal createQvHierarchySorting(
      IQvHierarchyInternal hierarchy,
      IQvCharacteristicInternal baseObject,
      PresentationType presentationType,
      IProviderQvSorting providerSorting,
      IQueryViewInternal queryView) {
    ISessionAnchor sessionAnchor = baseObject.getSessionAnchor();
    IQvHierarchySortingInternal hierarchySorting =
        (IQvHierarchySortingInternal)
            ObjectFactoryService.getInstance()
                .instantiateObject(sessionAnchor, QvHierarchySorting.class);
    hierarchySorting.setupQvHierarchySorting(
        hierarchy, baseObject, presentationType, providerSorting, queryView);
    return hierarchySorting;
  }

  public void setupQvHierarchySorting(
      IQvHierarchyInternal hierarchy,
      IQvCharacteristicInternal baseObject,
      PresentationType presentationType,
      IProviderQvSorting providerSorting,
      IQueryViewInternal queryView) {
    setupQvSorting(baseObject, presentationType, providerSorting, queryView);
    this.hierarchy = hierarchy;
  }

  /**
   * Does nothing if the type is already HIERARCHY, so no redundant STATE_CHANGED event is raised;
   * otherwise it sets the type, pushes it to the provider and then raises the event.
   */
  public void setSortByHierarchy() {
    if (getType() != Sorting.Type.HIERARCHY) {
      setSortingTypeInternal(Sorting.Type.HIERARCHY);
      synchronizeProviderSorting();
      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }

  @Override
  public IUnmodifiableList<Sorting.Type> getTypes() {
    // The base list is read first; enforceSupportedType is then called with HIERARCHY before that
    // same reference is returned.
    IUnmodifiableList<Sorting.Type> types = super.getTypes();
    enforceSupportedType(Sorting.Type.HIERARCHY);
    return types;
  }

  @Override
  protected boolean synchronizeProviderSorting(IProviderSorting providerSorting) {
    // For HIERARCHY the provider sorting is cast to IProviderQvHierarchySorting, so the provider
    // must implement it; other types go to the base class.
    if (currentSortingType == Sorting.Type.HIERARCHY) {
      ((IProviderQvHierarchySorting) providerSorting).setSortByHierarchy();
      return true;
    }
    return super.synchronizeProviderSorting(providerSorting);
  }

  @Override
  public boolean isSortingSupportedByProvider() {
    // HIERARCHY sorting always counts as supported; any other type is unsupported when the
    // hierarchy has a break hierarchy for result set access, and the base class decides in the
    // remaining cases.
    if (getType() == Sorting.Type.HIERARCHY) {
      return true;
    } else if (hierarchy.hasBreakHierarchyForResultSetAccess()) {
      return false;
    } else {
      return super.isSortingSupportedByProvider();
    }
  }
}
