/*
 * Selector-side attribute that wraps a provider attribute inside a container, which may itself be
 * an attribute. Instances come from createAttribute, which gets an object from the session's
 * object factory and then calls setupAttribute. Most methods dereference the provider attribute,
 * so setup must come first. Segment characteristics are resolved by name against the selector on
 * first request. The base container and the path of enclosing attributes are worked out on first
 * request by walking up the containers. The create methods wrap provider members in
 * attribute-specific member types, and destroy drops the references.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.base.impl.UniqueModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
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

import java.util.List;

public class Attribute
    extends AttributeContainer
    implements IAttributeBase
{
    private IProviderAttribute providerAttribute;
    private IAttributeContainer attributeContainer;
    /**
     * Set once segment resolution has finished, so the lookup runs at most once per successful
     * attempt.
     */
    private boolean isSegmentCharacteristicsInitialized;
    private IModifiableListBase<ICharacteristic> segmentCharacteristics;

    /**
     * Enclosing attributes from outermost to innermost; stays null when the direct container is
     * not an attribute.
     */
    private IModifiableListBase<IAttribute> attributePath = null;
    private IAttributeContainer baseContainer = null;
    /**
     * Defaults to -1 until setOriginalMemberAccessPosition stores a value.
     */
    private int memberAccessPosition = -1;

    public static IAttributeBase createAttribute(
        final IAttributeContainerBase attributeContainer,
        final IProviderAttribute providerAttribute )
    {
        final ISessionAnchor sessionAnchor = attributeContainer.getSelector().getSessionAnchor();
        // The factory object must implement IAttributeBase or the cast fails.
        final IAttributeBase at =
            (IAttributeBase)ObjectFactoryService.getInstance().instantiateObject(
                sessionAnchor,
                Attribute.class );

        at.setupAttribute( attributeContainer, providerAttribute );
        return at;
    }

    public final void setupAttribute(
        final IAttributeContainerBase attributeContainer,
        final IProviderAttribute providerAttribute )
    {
        // The inherited container state is set up from the provider attribute and the container's
        // selector before this attribute's own fields are stored.
        this.setupAttributeContainer( providerAttribute, attributeContainer.getSelectorBase() );
        this.providerAttribute = providerAttribute;
        this.attributeContainer = attributeContainer;
    }

    public IProviderAttribute getProviderAttribute()
    {
        return this.providerAttribute;
    }

    protected void initializeSegmentCharacteristics()
    {
        // Without SEGMENTS support the flag is still set and segmentCharacteristics stays null, so
        // getSegmentCharacteristics then returns null.
        if( !this.isSegmentCharacteristicsInitialized ) {
            if( this.providerAttribute.supports( ProviderMdAttributeCapability.SEGMENTS ) ) {
                @SuppressWarnings( "unchecked" )
                final List<IProviderCharacteristic> providerCharList = this.providerAttribute.getSegmentCharacteristics();
                this.segmentCharacteristics =
                    UniqueModifiableList.createUniqueModifiableList( this.getSessionAnchor(), providerCharList
                        .size() );

                for( final IProviderCharacteristic pChar : providerCharList ) {
                    // A provider characteristic with no selector counterpart of the same name
                    // throws before the flag is set, so a later call repeats the whole lookup with
                    // a new list.
                    final ICharacteristic sCharacteristic = this.attributeContainer.getSelector().getCharacteristic( pChar.getName() );
                    if( sCharacteristic == null ) {
                        throw new BicsBaseRuntimeException( "0003", new Object[] { pChar.getName() } );
                    }
                    else {
                        this.segmentCharacteristics.add( sCharacteristic );
                    }
                }
            }
            this.isSegmentCharacteristicsInitialized = true;
        }
    }

    public IAttributeContainer getAttributeContainer()
    {
        return this.attributeContainer;
    }

    public boolean isSegmentAttribute()
    {
        return this.providerAttribute.supports( ProviderMdAttributeCapability.SEGMENTS );
    }

    public IUnmodifiableList<ICharacteristic> getSegmentCharacteristics()
    {
        this.initializeSegmentCharacteristics();
        return this.segmentCharacteristics;
    }

    @Override
    public void destroy()
    {
        // Parent state is released first; the segment list exists only if resolution ran with
        // SEGMENTS support.
        super.destroy();
        this.attributeContainer = null;
        this.providerAttribute = null;

        if( this.segmentCharacteristics != null ) {
            this.segmentCharacteristics.destroy();
            this.segmentCharacteristics = null;
        }
    }

    public boolean isMultiValueAttribute()
    {
        return this.providerAttribute.supports( ProviderMdAttributeCapability.MULTI_VALUE );
    }

    public boolean isSegmentMdAttribute()
    {
        return this.providerAttribute.supports( ProviderMdAttributeCapability.SEGMENTS );
    }

    public IUnmodifiableList getSegmentMdCharacteristics()
    {
        return this.getSegmentCharacteristics();
    }

    public IMdAttributeContainer getMdAttributeContainer()
    {
        return this.attributeContainer;
    }

    @Override
    public String toString()
    {
        return StateDomConverterServices.getString( this, 5L );
    }

    public IInfoObjectMember createMember( final IProviderInfoObjectMember providerMember )
    {
        // The provider member must be an IProviderAttributeMember, otherwise the cast throws
        // ClassCastException.
        return new AttributeMember( this, (IProviderAttributeMember)providerMember );
    }

    public IInfoObjectMember createLiteralMember( final IProviderLiteralMember providerLiteralMember )
    {
        return new AttributeLiteralMember( this, providerLiteralMember );
    }

    public IInfoObjectMember createMembersExit( final IProviderMembersExit providerExit )
    {
        return new AttributeMembersExit( this, providerExit );
    }

    public IInfoObjectMember createSingleMemberExit( final IProviderSingleMemberExit providerExit )
    {
        return new AttributeSingleMemberExit( this, providerExit );
    }

    public IAttributeContainer getBaseContainer()
    {
        if( this.baseContainer == null ) {
            // For example, if C sits in attribute B, which sits in attribute A inside
            // characteristic X, the loop inserts B and then A at the front, giving [A, B] and a
            // base container of X.
            if( this.attributeContainer instanceof IAttribute ) {
                this.attributePath =
                    ModifiableList.createModifiableList(
                        this.getSessionAnchor(),
                        5 );

                IAttributeContainer focus = this.attributeContainer;

                // walk up the chain of attribute containers until the first non-attribute
                do {
                    this.attributePath.add( 0, (IAttribute)focus );
                    focus = ((IAttribute)focus).getAttributeContainer();
                }
                while( focus instanceof IAttribute );
                this.attributePath.setLocked( true );
                this.baseContainer = focus;
            }
            else {
                this.baseContainer = this.attributeContainer;
            }
        }
        return this.baseContainer;
    }

    public IUnmodifiableList<IAttribute> getAttributePath()
    {
        // Called only for its side effect of building attributePath, which it leaves null when the
        // direct container is not an attribute.
        this.getBaseContainer();
        return this.attributePath;
    }

    public void writeStateIntoDom(
        final IDomWriter domWriter,
        final long mode )
    {
        final IStateDomSerializer serializer =
            IStateDomSerializer.FACTORY.instantiateObject( this.getSessionAnchor() );
        serializer.serializeAttributeContainer( this, domWriter, mode );
    }

    public int getOriginalMemberAccessPosition()
    {
        // Only stored and returned here; nothing in this class reads it.
        return this.memberAccessPosition;
    }

    public void setOriginalMemberAccessPosition( final int position )
    {
        this.memberAccessPosition = position;
    }
}
