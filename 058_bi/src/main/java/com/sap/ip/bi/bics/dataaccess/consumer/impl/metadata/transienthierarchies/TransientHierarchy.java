/*
 * Represents a transient hierarchy on a characteristic and pairs it with the provider transient
 * hierarchy. Its metadata getters return fixed answers: it has no version, no time dependency, no
 * posted nodes and no member access. createTransientHierarchyDefinition asks the provider for a
 * definition of the requested type, wraps it in the matching consumer class, links it back to this
 * hierarchy and keeps it as the current definition. State XML calls go through a lazily created
 * serializer helper, while the DOM read and write calls use a parser and a serializer obtained for
 * the characteristic's session anchor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.transienthierarchies;

import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.StateSerializerHelper;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Characteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderMultiTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyDefinition;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public class TransientHierarchy implements ITransientHierarchy, IObjectProviderAccess
{
    private final String name;
    /**
     * Receives createTransientHierarchyDefinition calls and text changes; it may be null, which
     * setText checks before using it.
     */
    private final IProviderTransientHierarchy providerTransientHierarchy;
    /**
     * Holds only the most recently created definition; each call to
     * createTransientHierarchyDefinition replaces it.
     */
    private ITransientHierarchyDefinition transientHierarchyDefinition;
    private String text;
    /**
     * Supplies the metadata characteristic and the session anchor used by the DOM serializer and
     * parser.
     */
    private final Characteristic characteristic;
    /**
     * Created on first use by any of the six state XML methods and reused afterwards.
     */
    private StateSerializerHelper serializerHelper;

    public TransientHierarchy(String name, String text, IProviderTransientHierarchy providerTransientHierarchy,
            Characteristic characteristic)
    {
        this.characteristic = characteristic;
        this.name = name;
        // The initial text is stored only locally; the provider receives text only through
        // setText.
        this.text = text;
        this.providerTransientHierarchy = providerTransientHierarchy;
    }

    @Override
    public String getHierarchyName()
    {
        return name;
    }

    @Override
    public String getVersion()
    {
        // no versions for transient hierarchy
        return null;
    }

    @Override
    public boolean isTimeDependent()
    {
        // Transient hierarchies are not time dependent, so the validity checks and dates below are
        // false or null.
        return false;
    }

    @Override
    public boolean hasValidityTimeSpan()
    {
        return false;
    }

    @Override
    public Date getValidFrom()
    {
        return null;
    }

    @Override
    public Date getValidTo()
    {
        return null;
    }

    @Override
    public boolean supportsNoneUniqueLeaves()
    {
        // This getter and the posted-node and member-access getters below report no support and
        // return null for their dependent values.
        return false;
    }

    @Override
    public IMdCharacteristic getMdCharacteristic()
    {
        return characteristic;
    }

    @Override
    public int getDefaultDrillLevel()
    {
        // no meaning for transient
        return 0;
    }

    @Override
    public Alignment getDefaultNodeAlignment()
    {
        return null;
    }

    @Override
    public boolean supportsPostedNodes()
    {
        return false;
    }

    @Override
    public Visibility getDefaultForMemberOfPostedNodeVisibility()
    {
        return null;
    }

    @Override
    public boolean supportsMemberOfPostedNodeVisibilityChange()
    {
        return false;
    }

    @Override
    public boolean supportsMemberAccess()
    {
        return false;
    }

    @Override
    public IHierarchy getMemberAccessHierarchy()
    {
        return null;
    }

    @Override
    public String getName()
    {
        // The generic name is the hierarchy name.
        return getHierarchyName();
    }

    @Override
    public boolean hasAlternativeName()
    {
        return false;
    }

    @Override
    public String getAlternativeName()
    {
        return null;
    }

    @Override
    public String getText()
    {
        return text;
    }

    public ITransientHierarchyDefinition createTransientHierarchyDefinition(TransientHierarchyDefinitionType type)
    {
        // Null is rejected before the provider is asked to create anything.
        if (type == null)
        {
            throw new IllegalArgumentException("Given hierarchy definition type is not supported");
        }

        // The provider definition is created first because every consumer definition class wraps
        // one.
        IProviderTransientHierarchyDefinition providerTransientHierarchyDefinition = providerTransientHierarchy.createTransientHierarchyDefinition(type);

        // Each type maps to its own consumer class: LEVEL_GROUP to the level-based definition,
        // SELECTION to the selection definition, CONDITIONAL to the conditional definition and
        // MULTI to the multi definition.
        if (type == TransientHierarchyDefinitionType.LEVEL_GROUP)
        {
            transientHierarchyDefinition = new LevelBasedTransientHierarchyDefinition(providerTransientHierarchyDefinition);
        }
        else if (type == TransientHierarchyDefinitionType.SELECTION)
        {
            transientHierarchyDefinition = new SelectionTransientHierarchyDefinition(providerTransientHierarchyDefinition);
        }
        else if (type == TransientHierarchyDefinitionType.CONDITIONAL)
        {
            transientHierarchyDefinition = new ConditionalTransientHierarchyDefinition(providerTransientHierarchyDefinition);
        }
        else if (type == TransientHierarchyDefinitionType.MULTI)
        {
            // The multi definition constructor takes the multi provider type, so the provider
            // definition is cast here.
            transientHierarchyDefinition = new MultiTransientHierarchyDefinition((IProviderMultiTransientHierarchyDefinition)providerTransientHierarchyDefinition);
        }

        // The back reference lets the definition reach this hierarchy; the definition is also kept
        // as the current one.
        transientHierarchyDefinition.setHierarchy(this);
        return transientHierarchyDefinition;
    }

    public IProviderTransientHierarchy getProviderTransientHierarchy()
    {
        return providerTransientHierarchy;
    }

    public ITransientHierarchyDefinition getTransientHierarchyDefinition()
    {
        return transientHierarchyDefinition;
    }

    @Override
    public Object getProviderObject()
    {
        // Exposes the provider hierarchy as the provider object.
        return providerTransientHierarchy;
    }

    @Override
    public boolean isTransient()
    {
        return true;
    }

    @Override
    public void setText(String text)
    {
        this.text = text;
        // Without a provider hierarchy, only the local text changes.
        if(getProviderTransientHierarchy() != null)
        {
            getProviderTransientHierarchy().setText(text);
        }
    }

    @Override
    public String getStateXml(long mode) 
    {
        if(serializerHelper == null)
            serializerHelper = new StateSerializerHelper(this, "TRANSIENT_HIERARCHY");
        return serializerHelper.getStateXml(mode);
    }

    @Override
    public void getStateXml(OutputStream outputStream, long mode) 
    {
        if(serializerHelper == null)
            serializerHelper = new StateSerializerHelper(this, "TRANSIENT_HIERARCHY");
        serializerHelper.getStateXml(outputStream, mode);
    }

    @Override
    public IDomReader getStateDomReader(long mode) 
    {
        if(serializerHelper == null)
            serializerHelper = new StateSerializerHelper(this, "TRANSIENT_HIERARCHY");
        return serializerHelper.getStateDomReader(mode);
    }

    @Override
    public boolean supportsSetState() 
    {
        // Setting state is supported through the setStateByXml methods below.
        return true;
    }

    @Override
    public void setStateByXml(String xml) 
    {
        if(serializerHelper == null)
            serializerHelper = new StateSerializerHelper(this, "TRANSIENT_HIERARCHY");
        serializerHelper.setStateByXml(xml);
    }

    @Override
    public void setStateByXml(InputStream inputStream) 
    {
        if(serializerHelper == null)
            serializerHelper = new StateSerializerHelper(this, "TRANSIENT_HIERARCHY");
        serializerHelper.setStateByXml(inputStream);
    }

    @Override
    public void setStateByXml(IDomReader reader) 
    {
        if(serializerHelper == null)
            serializerHelper = new StateSerializerHelper(this, "TRANSIENT_HIERARCHY");
        serializerHelper.setStateByXml(reader);
    }

    @Override
    public void writeStateIntoDom(IDomWriter domWriter, long xmlMode)
    {
        // A serializer is obtained for the characteristic's session anchor on every call, and this
        // hierarchy is written into the given DOM writer.
        IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject(characteristic.getSessionAnchor());
        serializer.serializeTransientHierarchy(this, domWriter, xmlMode);
    }

    @Override
    public final boolean readStateFromDom(IDomReader domReader, boolean defaultState)
    {
        // A parser is obtained for the same session anchor, and its result is returned as this
        // method's result.
        IStateDomParser parser = IStateDomParser.FACTORY.instantiateObject(characteristic.getSessionAnchor());
        return parser.parseTransientHierarchy(this, domReader, defaultState);
    }
}
