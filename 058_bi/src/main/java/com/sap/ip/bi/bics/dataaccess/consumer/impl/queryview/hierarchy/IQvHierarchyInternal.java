/*
 * Internal view of a query-view hierarchy that joins the public hierarchy contract with the
 * selector-level hierarchy base and the internal context and attribute-container interfaces. It
 * exposes the internal sorting and characteristic objects, and declares a setup call that wires
 * the hierarchy to its service, owning characteristic, metadata hierarchy and provider hierarchy
 * in one step.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAttributeContainerInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvContextInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IHierarchyBase;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

public interface IQvHierarchyInternal extends IQvHierarchy, IHierarchyBase, IQvContextInternal, IQvAttributeContainerInternal {
    IQvHierarchySortingInternal getResultSetSortingBase();

    IQvCharacteristicInternal getCharacteristicBase();

    void setupQvHierarchy(IServiceBase hierarchyService, IQvCharacteristicInternal characteristic, IMdHierarchy mdHierarchy, IProviderHierarchy providerHierarchy);
}
