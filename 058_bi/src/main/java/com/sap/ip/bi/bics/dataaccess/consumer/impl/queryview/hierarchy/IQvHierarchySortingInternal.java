/*
 * Internal hierarchy-sorting contract that combines the public hierarchy sorting with the internal
 * sorting interface. Its single setup method links a sorting object, in one call, to its
 * query-view hierarchy, characteristic, default presentation type, provider-side sorting and
 * owning query view.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvSortingInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;

public abstract interface IQvHierarchySortingInternal extends IQvHierarchySorting, IQvSortingInternal {
    public abstract void setupQvHierarchySorting(IQvHierarchyInternal queryViewCharacteristicHierarchy, IQvCharacteristicInternal characteristic, PresentationType defaultPresentationType, IProviderQvSorting providerQvSorting, IQueryViewInternal queryView);

}
