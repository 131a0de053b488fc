/*
 * Wraps the provider's hierarchy metadata for one characteristic and exposes it through the
 * consumer metadata interface. Most getters pass straight through to the provider object, and
 * capability flags are answered by its supports() check. Optional details are read from the
 * provider only when it also implements the details interface; otherwise fixed defaults are
 * returned (top alignment, visible members, no posted nodes). Member access builds a Hierarchy
 * over a new Characteristic on the first request and caches it. Equality and hash code depend on
 * the name alone, and the session anchor is taken from the owning characteristic.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Characteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchyDetailsSupport;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchyMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdHierarchyCapability;

import java.util.Date;

public class MdHierarchy implements IMdHierarchy, IObjectProviderAccess, ISessionBoundObject {

    private final IProviderMdHierarchy providerMdHierarchy;

    /**
     * Holds the same object as providerMdHierarchy when the provider implements the details
     * interface, and is null otherwise; when it is null, every detail getter returns its default.
     */
    private IProviderMdHierarchyDetailsSupport providerDetailSupport;

    private final Characteristic characteristic;

    private IHierarchy memberAccessHierarchy;

    /**
     * Set to -1 in the constructor, and getSessionObjectId returns it unchanged.
     */
    private int m_sessionObjectId;

    public MdHierarchy(Characteristic characteristic, IProviderMdHierarchy providerHierarchy) {
        super();
        this.m_sessionObjectId = -1;
        this.providerMdHierarchy = providerHierarchy;
        this.characteristic = characteristic;
        // The details interface is optional, so the provider object is cast once here and kept in
        // a second field instead of being type-checked on each call.
        if (providerHierarchy instanceof IProviderMdHierarchyDetailsSupport) {
            this.providerDetailSupport = (IProviderMdHierarchyDetailsSupport) providerHierarchy;
        }
    }

    public IProviderMdHierarchy getProviderMdHierarchy() {
        return providerMdHierarchy;
    }

    @Override
    public String getVersion() {
        return providerMdHierarchy.getVersion();
    }

    @Override
    public boolean isTimeDependent() {
        return providerMdHierarchy.supports(ProviderMdHierarchyCapability.IS_TIME_DEPENDENT);
    }

    @Override
    public Date getValidFrom() {
        // Dates are read from the provider only when it declares HAS_VALIDITY_TIME_SPAN; otherwise
        // null is returned, whatever dates the provider may hold.
        if (hasValidityTimeSpan()) {
            return providerMdHierarchy.getValidFrom();
        } else {
            return null;
        }
    }

    @Override
    public Date getValidTo() {
        // Follows the same rule as getValidFrom: null unless the provider declares a validity time
        // span.
        if (hasValidityTimeSpan()) {
            return providerMdHierarchy.getValidTo();
        } else {
            return null;
        }
    }

    @Override
    public boolean supportsNoneUniqueLeaves() {
        return providerMdHierarchy.supports(ProviderMdHierarchyCapability.NONE_UNIQUE_LEAVES);
    }

    @Override
    public IMdCharacteristic getMdCharacteristic() {
        return characteristic;
    }

    @Override
    public String getName() {
        return providerMdHierarchy.getName();
    }

    @Override
    public String getText() {
        return providerMdHierarchy.getText();
    }

    @Override
    public String getHierarchyName() {
        return providerMdHierarchy.getHierarchyName();
    }

    @Override
    public Object getProviderObject() {
        return providerMdHierarchy;
    }

    @Override
    public boolean hasAlternativeName() {
        return providerMdHierarchy.hasAlternativeName();
    }

    @Override
    public String getAlternativeName() {
        return providerMdHierarchy.getAlternativeName();
    }

    @Override
    public int getDefaultDrillLevel() {
        return providerMdHierarchy.getDefaultDrillLevel();
    }

    @Override
    public Alignment getDefaultNodeAlignment() {
        // Without detail support, nodes default to TOP alignment.
        if (providerDetailSupport == null) {
            return Alignment.TOP;
        } else {
            return providerDetailSupport.getDefaultNodeAlignment();
        }
    }

    @Override
    public boolean supportsPostedNodes() {
        // Without detail support, posted nodes are reported as unsupported.
        if (providerDetailSupport == null) return false;
        return providerDetailSupport.supportsPostedNodes();
    }

    @Override
    public boolean supportsMemberOfPostedNodeVisibilityChange() {
        if (providerDetailSupport == null) return false;
        return providerDetailSupport.supportsMemberOfPostedNodeVisibilityChange();
    }

    @Override
    public Visibility getDefaultForMemberOfPostedNodeVisibility() {
        // Without detail support, members of posted nodes default to VISIBLE.
        if (providerDetailSupport == null) {
            return Visibility.VISIBLE;
        } else {
            return providerDetailSupport.getDefaultForMemberOfPostedNodeVisibility();
        }
    }

    @Override
    public boolean hasValidityTimeSpan() {
        return providerMdHierarchy.supports(ProviderMdHierarchyCapability.HAS_VALIDITY_TIME_SPAN);
    }

    @Override
    public IHierarchy getMemberAccessHierarchy() {
        // Callers must check supportsMemberAccess first, because this throws
        // UnsupportedOperationException for providers without member access.
        if (!supportsMemberAccess()) {
            throw new UnsupportedOperationException("No hierarchy member access support");
        }
        // Built on the first call and cached, so later calls return the same Hierarchy instance.
        if (this.memberAccessHierarchy == null) {
            Characteristic dummyOrCloneForMemberBrowsing = null;
            if (dummyOrCloneForMemberBrowsing == null) {
                // member browsing works on its own characteristic instance
                dummyOrCloneForMemberBrowsing = new Characteristic(characteristic.getSelector(),
                                                                   characteristic.getProviderCharacteristic());
            }
            // The cast holds here because supportsMemberAccess returns true only for providers
            // that implement the member access interface.
            this.memberAccessHierarchy = new Hierarchy(dummyOrCloneForMemberBrowsing.getSelector(),
                                                       dummyOrCloneForMemberBrowsing, this,
                                                       ((IProviderMdHierarchyMemberAccessSupport) this.providerMdHierarchy)
                                                               .getMemberAccessHierarchy());
        }
        return this.memberAccessHierarchy;
    }

    @Override
    public boolean supportsMemberAccess() {
        // A provider that does not implement the member access interface always yields false,
        // whatever else it supports.
        if (providerMdHierarchy instanceof IProviderMdHierarchyMemberAccessSupport) {
            return ((IProviderMdHierarchyMemberAccessSupport) providerMdHierarchy).supportsMemberAccess();
        } else
            return false;
    }

    @Override
    public boolean equals(Object obj) {
        // Any IObject with the same name counts as equal, even one of another class; a null name
        // would throw a NullPointerException here.
        if (obj instanceof IObject) {
            return this.getName().equals(((IObject) obj).getName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only the name, which keeps it consistent with equals.
        return this.getName().hashCode();
    }

    @Override
    public ISessionAnchor getApplication() {
        return this.characteristic.getApplication();
    }

    @Override
    public int getSessionObjectId() {
        return m_sessionObjectId;
    }

    
}
