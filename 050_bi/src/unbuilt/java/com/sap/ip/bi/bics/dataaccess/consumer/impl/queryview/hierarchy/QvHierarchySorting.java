/*
 * Result-set sorting for a query-view hierarchy that adds the HIERARCHY sort type on top of
 * QvSorting. setSortByHierarchy switches the type, pushes it to the provider and raises
 * STATE_CHANGED; synchronizeProviderSorting maps HIERARCHY onto the provider's hierarchy sorting
 * and leaves other types to the superclass. Whether the provider can sort depends on the current
 * type and on the owning hierarchy's break-hierarchy flag.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;

public class QvHierarchySorting extends QvSorting implements IQvHierarchySorting {

    /**
     * Owning hierarchy, consulted for its break-hierarchy flag.
     */
    private final QvHierarchy m_hierarchy;

    public QvHierarchySorting(QvHierarchy hierarchy, QvCharacteristic qvCharacteristic,
            PresentationType presentationType, IProviderQvSorting providerQvSorting, QueryView queryView) {
        super(qvCharacteristic, presentationType, providerQvSorting, queryView);
        m_hierarchy = hierarchy;
    }

    public void setSortByHierarchy() {
        // Does nothing when hierarchy sorting is already active, so no event fires on a repeated
        // call.
        if (getType() != Sorting.Type.HIERARCHY) {
            setSortingTypeInternal(Sorting.Type.HIERARCHY);
            synchronizeProviderSorting();
            raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    @Override
    public IUnmodifiableList<Sorting.Type> getTypes() {
        IUnmodifiableList<Sorting.Type> res = super.getTypes();
        // Each query of the types makes sure HIERARCHY is listed as a supported type.
        enforceSupportedType(Sorting.Type.HIERARCHY);
        return res;
    }

    @Override
    protected boolean synchronizeProviderSorting(IProviderSorting providerSorting) {
        // For HIERARCHY the provider sorting must implement IProviderQvHierarchySorting, otherwise
        // the cast throws; other types are handled by the superclass.
        if (m_currentSortingType == Sorting.Type.HIERARCHY) {
            ((IProviderQvHierarchySorting) providerSorting).setSortByHierarchy();
            return true;
        }
        return super.synchronizeProviderSorting(providerSorting);
    }

    @Override
    public boolean isSortingSupportedByProvider() {
        // Hierarchy sorting is always done by the provider; any other type is refused while the
        // hierarchy is broken for result-set access, otherwise the superclass decides.
        if (getType() == Sorting.Type.HIERARCHY) {
            return true;
        }
        if (m_hierarchy.hasBreakHierarchyForResultSetAccess()) {
            return false;
        }
        return super.isSortingSupportedByProvider();
    }
}
