/*
 * Internal hierarchy contract for the consumer layer, joining the public hierarchy with context,
 * event-listener, provider-object, member-accessor and custom-parameter interfaces, and adding
 * setup and lookup methods.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ICharacteristicBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IContextBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IInfoObjectMemberAccessorBase;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

import java.util.List;

/**
 * Methods internal for consumer / SDK
 */
public interface IHierarchyBase
    extends IHierarchy, IContextBase, IEventListener, IObjectProviderAccess, IInfoObjectMemberAccessorBase,
    ICustomParameterContainerBase {

    public ICharacteristicBase getCharacteristicBase();

    /**
     * Connects the hierarchy to its service, characteristic, metadata hierarchy and provider
     * hierarchy in a single call.
     */
    public void setupHierarchy(IServiceBase qrService, ICharacteristicBase characteristicBase,
        IMdHierarchy mdHierarchyBase, IProviderHierarchy providerObject);

    public boolean supportsNativeLeafVisibility();

    /**
     * Looks up a node type by its string id.
     */
    public INodeTypeBase getNodeTypeBase(String nodeTypeId);

    /**
     * Takes an untyped List of provider nodes and returns the matching characteristic members as a
     * modifiable list.
     */
    public IModifiableListBase<ICharacteristicMember> getNodesFromProviderNodes(List providerNodes);
}
