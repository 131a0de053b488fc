package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Characteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ICharacteristicBase;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchyDetailsSupport;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchyMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdHierarchyCapability;

import java.util.Date;

/**
 * Metadata for the hierarchy of one characteristic.
 * 
 * Special properties and meta data for this hierarchy.
 * 
 */

public class MdHierarchy implements IMdHierarchyBase, IObjectProviderAccess, ISessionBoundObject {
    private IProviderMdHierarchy providerMdHierarchy;
    private IProviderMdHierarchyDetailsSupport providerDetailSupport;
    private ICharacteristicBase characteristic;
    private IHierarchy memberAccessHierarchy;

    /**
     * Creates the instance through the object factory in the characteristic's session, then seeds
     * it, because the factory builds the object without arguments.
     */
    public static IMdHierarchyBase createMdHierarchy(ICharacteristicBase characteristic, IProviderMdHierarchy providerHierarchy) {

        ISessionAnchor sessionAnchor = characteristic.getSessionAnchor();
        IMdHierarchyBase mdHierarchy = (IMdHierarchyBase) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor,
                MdHierarchy.class);
        mdHierarchy.setupMdHierarchy(characteristic, providerHierarchy);
        return mdHierarchy;
    }

    /**
     * Seeds the already created instance. Usually only used internal from createMdHierarchy
     * 
     * @optlevel 0
     * 
     * @param characteristic
     *            The owning characteristic
     * @param providerHierarchy
     *            The underlying sys side hierarchy object
     */

    public void setupMdHierarchy(ICharacteristicBase characteristic, IProviderMdHierarchy providerHierarchy) {
        providerMdHierarchy = providerHierarchy;
        this.characteristic = characteristic;
        // The details capability is captured once; when it is absent, the getters below return
        // fixed defaults instead of asking the provider.
        if (providerHierarchy instanceof IProviderMdHierarchyDetailsSupport) {
            providerDetailSupport = (IProviderMdHierarchyDetailsSupport) providerHierarchy;
        }
    }

    /**
     * Gets the corresponding provider side object
     * 
     * @optlevel 0
     * 
     * @return The provider object
     */
    public IProviderMdHierarchy getProviderMdHierarchy() {
        return providerMdHierarchy;
    }

    /**
     * Gets the version of the hierarchy.
     * 
     * @otplevel 2
     * 
     * @return Version
     */
    public String getVersion() {
        return providerMdHierarchy.getVersion();
    }

    /**
     * Gets whether the hierarchy is time dependent.
     * 
     * @optlevel 1
     * 
     * @return <code>true</code> if the hierarchy is time dependent, <code>false</code> otherwise
     */
    public boolean isTimeDependent() {
        // Time dependency comes only from the provider's capability flag, not from whether
        // validity dates exist.
        return providerMdHierarchy.supports(ProviderMdHierarchyCapability.IS_TIME_DEPENDENT);
    }

    /**
     * Gets the start of validity for time-dependent hierarchies. Only available if hasValidityTimeSpan() returns <code>true</code>.
     * 
     * @optlevel 2
     * 
     * @return Start of validity of the hierarchy, if a hierarchy validity time span exists, otherwise <code>null</code>.
     */
    public Date getValidFrom() {
        // The dates are returned only when the provider declares the validity time span
        // capability; otherwise the result is null, even for a time-dependent hierarchy.
        if (hasValidityTimeSpan()) {
            return providerMdHierarchy.getValidFrom();
        }
        return null;
    }

    /**
     * Gets the end of validity for time-dependent hierarchies. Only available if hasValidityTimeSpan() returns <code>true</code>.
     * 
     * @optlevel 2
     * 
     * @return end of validity of the hierarchy, if a hierarchy validity time span exists, otherwise <code>null</code>.
     */
    public Date getValidTo() {
        if (hasValidityTimeSpan()) {
            return providerMdHierarchy.getValidTo();
        }
        return null;
    }

    /**
     * Does this hierarchy support the concept of none unique leaves. If true the user can find the same member several times on leaf level.
     * 
     * @optlevel 2
     * 
     * @return Does the hierarchy support the concept of none unique leaves.
     */
    public boolean supportsNoneUniqueLeaves() {
        return providerMdHierarchy.supports(ProviderMdHierarchyCapability.NONE_UNIQUE_LEAVES);
    }

    /**
     * Returns the InfoObject to which the Hierarchy belongs.
     * 
     * @optlevel 1
     * 
     * @return InfoObject of the Hierarchy
     * 
     */
    public IMdCharacteristic getMdCharacteristic() {
        return characteristic;
    }

    /**
     * Returns the technical name of the component.
     * 
     * @optlevel 0
     * 
     * @return name Technical name of component
     */
    public String getName() {
        return providerMdHierarchy.getName();
    }

    /**
     * Returns the text of the component assigned by the provider.
     * 
     * @optlevel 0
     * 
     * @return text Text of the component
     */
    public String getText() {
        return providerMdHierarchy.getText();
    }

    /**
     * Gets the name of the hierarchy
     * 
     * @return The name of the hierarchy
     */
    public String getHierarchyName() {
        return providerMdHierarchy.getHierarchyName();
    }

    /**
     * Gets the provider object, for provider side interface access
     * 
     * @return The provider object
     */
    public Object getProviderObject() {
        return providerMdHierarchy;
    }

    /**
     * Returns if the component has an assigned alternative name
     * 
     * @optlevel 1
     * 
     * @return <code>true</code> if the component has an alternative name, <code>false</code> otherwise
     */
    public boolean hasAlternativeName() {
        return providerMdHierarchy.hasAlternativeName();
    }

    /**
     * Returns the alternative name of the component.
     * 
     * @optlevel 2
     * 
     * @return alternativeName Alternative name of the component
     */
    public String getAlternativeName() {
        return providerMdHierarchy.getAlternativeName();
    }

    /**
     * Returns the default drill level of the hierarchy as provided by the provider.
     * 
     * @optlevel 1
     * 
     * @return The defaultDrillLevel
     */
    public int getDefaultDrillLevel() {
        return providerMdHierarchy.getDefaultDrillLevel();
    }

    /**
     * Returns the default node alignment
     * 
     * @optlevel 1
     * 
     * @return The default node alignment
     */
    public Alignment getDefaultNodeAlignment() {
        // Without details support the alignment is always TOP.
        if (providerDetailSupport == null) {
            // does not support -> use default
            return Alignment.TOP;
        }
        return providerDetailSupport.getDefaultNodeAlignment();
    }

    /**
     * Returns true if hierarhy supports posted nodes.
     * 
     * @optlevel 1
     * 
     * @return Does hierarhy support posted nodes
     */
    public boolean supportsPostedNodes() {
        // Without details support posted nodes are reported as unsupported.
        if (providerDetailSupport == null) {
            // does not have support -> always false
            return false;
        }
        return providerDetailSupport.supportsPostedNodes();
    }

    /**
     * Does the hierarchy support a different setting for default member of posted node visibility than the default value.
     * 
     * @optlevel 1
     * 
     * @return Does the hierarchy support changing the member of posted node visibility.
     */
    public boolean supportsMemberOfPostedNodeVisibilityChange() {
        if (providerDetailSupport == null) {
            // does not have support -> always false
            return false;
        }
        return providerDetailSupport.supportsMemberOfPostedNodeVisibilityChange();
    }

    /**
     * Returns the default setting for member of posted node visibility
     * 
     * @optlevel 1
     * 
     * @return The defaultForMemberOfPostedNodeVisibility
     */
    public Visibility getDefaultForMemberOfPostedNodeVisibility() {
        // Without details support members of posted nodes default to VISIBLE.
        if (providerDetailSupport == null) {
            // does not support -> use default
            return Visibility.VISIBLE;
        }
        return providerDetailSupport.getDefaultForMemberOfPostedNodeVisibility();
    }

    /**
     * Does hierarchy support time dependent validity.
     * 
     * @optlevel 2
     * 
     * @return <code>true, if this hierarchy supports time dependent validity</code>. <code>false</code> otherwise.
     */
    public boolean hasValidityTimeSpan() {
        return providerMdHierarchy.supports(ProviderMdHierarchyCapability.HAS_VALIDITY_TIME_SPAN);
    }

    /**
     * Returns a special default variant of a hierarchy usable for browsing the members of the characteristic.
     * 
     * @optlevel 1
     * 
     * @return Browse hierarchy
     */
    public IHierarchy getMemberAccessHierarchy() {
        // Checked before anything is built, so an unsupported hierarchy never creates the browsing
        // characteristic.
        if (!supportsMemberAccess()) {
            throw new UnsupportedOperationException("No hierarchy member access support");
        }
        // Built on first use and cached, so every later call returns the same hierarchy instance.
        if (memberAccessHierarchy == null) {
            // a separate characteristic instance backs the member access hierarchy
            ICharacteristicBase dummyOrCloneForMemberBrowsing = null;
            // The new characteristic uses the same selector base and provider characteristic as
            // the owning one.
            dummyOrCloneForMemberBrowsing = Characteristic.createCharacteristic(characteristic.getSelectorBase(), characteristic
                    .getProviderCharacteristic());

            // The cast holds because supportsMemberAccess returns true only when the provider
            // hierarchy implements the member access interface.
            memberAccessHierarchy = Hierarchy.createHierarchy(dummyOrCloneForMemberBrowsing.getSelector(), dummyOrCloneForMemberBrowsing,
                    this, ((IProviderMdHierarchyMemberAccessSupport) providerMdHierarchy).getMemberAccessHierarchy());
        }
        return memberAccessHierarchy;
    }

    /**
     * Returns whether member access through the corresponding methods of IHierarchy is supported by this dimension.
     * 
     * If this method returns false, getMemberAccessHierarchy() will throw an UnsupportedOperationException.
     * 
     * @optlevel 1
     * 
     * @return boolean if dimension supports member access
     */
    public boolean supportsMemberAccess() {
        // Both conditions must hold: the provider implements the interface and also reports
        // support.
        if (providerMdHierarchy instanceof IProviderMdHierarchyMemberAccessSupport) {
            return ((IProviderMdHierarchyMemberAccessSupport) providerMdHierarchy).supportsMemberAccess();
        }
        // does not have support -> always false
        return false;
    }

    /** utility method for uniqueness */
    @Override
    public boolean equals(Object obj) {
        // Two objects are equal when their names match, and this applies to any IObject, not only
        // to another MdHierarchy. getName must not return null here.
        if (obj instanceof IObject) {
            return getName().equals(((IObject) obj).getName());
        }
        return false;
    }

    /** utility method for uniqueness */
    @Override
    public int hashCode() {
        // Uses the name, the same as equals, so equal objects give equal hashes.
        return getName().hashCode();
    }

    /**
     * Returns the SessionAnchor for this component
     * 
     * @return The SessionAnchor
     */
    public ISessionAnchor getSessionAnchor() {
        // Depends on setupMdHierarchy having set the characteristic first.
        return characteristic.getSessionAnchor();
    }

    /**
     * Is the hierarchy transient
     * 
     * This is allways false
     * 
     * @return boolean
     */
    public boolean isTransient() {
        return false;
    }
}
