/*
 * Represents one attribute of an attribute container at the consumer selector level, wrapping a
 * provider attribute and answering capability questions by asking it. Segment characteristics are
 * built lazily on first request, by looking up each provider characteristic by name in the
 * container's selector. The base container, and the chain of attributes leading to it, are also
 * found lazily by walking up through containers that are themselves attributes, and both are
 * cached. The create methods build attribute-specific member and exit objects for the inherited
 * member handling. destroy releases the references and the segment list.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.base.impl.UniqueModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdAttributeCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.Iterator;
import java.util.List;

public class Attribute extends AttributeContainer implements IAttribute {
    private IProviderAttribute providerAttribute;

    private IAttributeContainer attributeContainer;

    /**
     * Set once initialization has run, including when the provider lacks segment support, in which
     * case the list stays null.
     */
    private boolean isSegmentCharacteristicsInitialized;

    private UniqueModifiableList segmentCharacteristics;
    
    /**
     * Filled only when the direct container is itself an attribute; otherwise it stays null.
     */
    private ModifiableList attributePath = null;
    private IAttributeContainer baseContainer = null;

    public Attribute(IAttributeContainer attributeContainer, IProviderAttribute providerAttribute) {
        // The container must not be null, since its selector is passed to the superclass.
        super(providerAttribute, attributeContainer.getSelector());
        this.providerAttribute = providerAttribute;
        this.attributeContainer = attributeContainer;
    }
    
    IProviderAttribute getProviderAttribute() {
        return providerAttribute;
    }

    protected void initializeSegmentCharacteristics() {
        if (!isSegmentCharacteristicsInitialized) {
            if (providerAttribute.supports(ProviderMdAttributeCapability.SEGMENTS)) {
                List providerCharList = providerAttribute.getSegmentCharacteristics();
                // A fresh list replaces any earlier one on each attempt, sized to the provider's
                // list.
                segmentCharacteristics = new UniqueModifiableList(getApplication(), providerCharList.size());
                for (Iterator it = providerCharList.iterator(); it.hasNext();) {
                    IProviderCharacteristic pChar = (IProviderCharacteristic) it.next();
                    ICharacteristic sCharacteristic = attributeContainer.getSelector().getCharacteristic(pChar.getName());
                    if (sCharacteristic == null) {
                        // An unresolved name aborts before the flag is set, so a later call
                        // retries the whole lookup.
                        throw new BicsBaseRuntimeException("0003", new Object[] { pChar.getName() });
                    }
                    segmentCharacteristics.add(sCharacteristic);
                }
            }
            isSegmentCharacteristicsInitialized = true;
        }
    }

    public IAttributeContainer getAttributeContainer() {
        return attributeContainer;
    }

    public boolean isSegmentAttribute() {
        return providerAttribute.supports(ProviderMdAttributeCapability.SEGMENTS);
    }

    public IUnmodifiableList getSegmentCharacteristics() {
        initializeSegmentCharacteristics();
        // Returns null when the provider attribute does not support segments.
        return segmentCharacteristics;
    }

    public void destroy() {
        super.destroy();
        attributeContainer = null;
        providerAttribute = null;
        // The segment list exists only if initialization ran with segment support, hence the null
        // check.
        if (segmentCharacteristics != null) {
            segmentCharacteristics.destroy();
            segmentCharacteristics = null;
        }
    }

    public boolean isMultiValueAttribute() {
        return providerAttribute.supports(ProviderMdAttributeCapability.MULTI_VALUE);
    }

    public boolean isSegmentMdAttribute() {
        return providerAttribute.supports(ProviderMdAttributeCapability.SEGMENTS);
    }

    public IUnmodifiableList getSegmentMdCharacteristics() {
        return getSegmentCharacteristics();
    }

    public IMdAttributeContainer getMdAttributeContainer() {
        // Returns the same container object as getAttributeContainer.
        return this.attributeContainer;
    }

    public String toString() {
        return StateDomConverterServices.getString(this, 5L);
    }

    // Factory methods to instantiate the correct object

    protected IInfoObjectMember createMember(IProviderInfoObjectMember providerMember) {
        // The provider member must be an attribute member; any other type fails the cast.
        return new AttributeMember(this, (IProviderAttributeMember) providerMember);
    }

    protected IInfoObjectMember createLiteralMember(IProviderLiteralMember providerLiteralMember) {
        return new AttributeLiteralMember(this, providerLiteralMember);
    }

    protected IInfoObjectMember createMembersExit(IProviderMembersExit providerExit) {
        return new AttributeMembersExit(this, providerExit);
    }

    protected IInfoObjectMember createSingleMemberExit(IProviderSingleMemberExit providerExit) {
        return new AttributeSingleMemberExit(this, providerExit);
    }
    
    public IAttributeContainer getBaseContainer() {
        // The result is cached, so only the first call walks the chain.
        if(baseContainer == null) {
            if(attributeContainer instanceof IAttribute) {
                // Check if attribute container is attribute
                attributePath = new ModifiableList(getApplication(), 5);
                IAttributeContainer focus = attributeContainer;
                // Each container is inserted at the front, so the path runs from the attribute
                // nearest the base down to the direct container, and this attribute itself is not
                // included. Example: if this attribute sits in attribute B, B sits in attribute D,
                // and D sits in a non-attribute container C, the path is [D, B] and the base is C.
                while(focus instanceof IAttribute) {
                    attributePath.add(0, focus);
                    focus = ((IAttribute) focus).getAttributeContainer();
                }
                attributePath.setLocked(true);
                baseContainer = focus;
            } else {
                baseContainer = attributeContainer;
            }
        }
        
        return baseContainer; 
    }
    
    public IUnmodifiableList getAttributePath() {
        // Called to build the path as a side effect; the path is null when the direct container is
        // not an attribute.
        getBaseContainer();
        return this.attributePath;
    }
}
