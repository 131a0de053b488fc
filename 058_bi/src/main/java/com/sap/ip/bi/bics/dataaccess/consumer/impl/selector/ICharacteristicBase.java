package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IHierarchyBase;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

import java.util.Collection;

/**
 * Internal characteristic contract: setup, a hierarchy registry keyed by provider hierarchy, and
 * member lookup. Here lookupMember narrows the return type to ICharacteristicMember, and null
 * means not found.
 */
public interface ICharacteristicBase extends ICharacteristic, IEventListener,
        IInfoObjectBase, IAttributeContainerBase {

    /**
     * Setup characteristic with given selector, etc.
     * 
     * @param selector
     * @param providerCharacteristic
     */
    void setupCharacteristic(ISelectorBase selector,
            IProviderCharacteristic providerCharacteristic);

    /**
     * Puts the hierarchy.
     * 
     * @param providerHierarchy
     *            Provider hierarchy
     */
    void putHierarchy(IProviderHierarchy providerHierarchy,
            IHierarchyBase hierarchy);

    /**
     * Looks up the member. Returns null if member is not found
     * 
     * @param providerMember
     * @return Member, null if not found
     */
    ICharacteristicMember lookupMember(
            IProviderInfoObjectMember providerMember);

    /**
     * Get an MdHierarchy from a collection by technicalName and basXmlName.
     * 
     * @param mdHierarchyCollection
     *            Collection of basis hierarchies
     * @param technicalName
     *            The technical name to be compared with md hierarchy technical
     *            name
     * @param basXmlName
     *            The basXmlName to be compared with md hierarchy basXmlName
     * @return The mdHierarchy or null if no mdHierarchy could be found
     */
    IMdHierarchy getMdHierarchy(
            Collection<IMdHierarchy> mdHierarchyCollection,
            String technicalName, String basXmlName);

    IProviderCharacteristic getProviderCharacteristic();

    /**
     * Paired with putHierarchy, which registers a consumer hierarchy for a provider hierarchy.
     */
    IHierarchyBase getHierarchy(IProviderHierarchy providerHierarchy);
}
