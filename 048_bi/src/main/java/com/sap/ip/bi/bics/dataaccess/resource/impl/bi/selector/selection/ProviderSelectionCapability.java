/*
 * Describes which selection features an info object allows. The constructor gives every object six
 * base capabilities: single member, interval, multiple components, pattern, range and excluding.
 * Characteristics also get attribute members, plus node when withNodes is set. The literal
 * presentations are filtered from the object's presentations on first request and cached.
 * Attributes get their own capability objects through the same constructor, with nodes disabled.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ProviderSelectionCapability implements IProviderSelectionCapabilities
{
    /**
     * Filled only by the constructor; supports and getSupportedCapabilities both read this list.
     */
    private final List<ProviderSelectionCapabilitiesCapability> capabilities         = new ArrayList<ProviderSelectionCapabilitiesCapability>();
    private final IProviderInfoObject                          infoObject;

    /**
     * Stays null until the first call to getSupportedLiteralPresentations, which computes the list
     * and caches it.
     */
    private List<Presentation>                                 literalPresentations = null;

    public ProviderSelectionCapability( IProviderInfoObject infoObject, boolean withNodes )
    {

        capabilities.add( ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER );
        capabilities.add( ProviderSelectionCapabilitiesCapability.INTERVAL );
        capabilities.add( ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS );
        capabilities.add( ProviderSelectionCapabilitiesCapability.PATTERN );
        capabilities.add( ProviderSelectionCapabilitiesCapability.RANGE );
        capabilities.add( ProviderSelectionCapabilitiesCapability.EXCLUDING );

        if ( infoObject instanceof IProviderCharacteristic )
        {
            capabilities.add( ProviderSelectionCapabilitiesCapability.ATTRIBUTE_MEMBERS );
        }

        if ( ( infoObject instanceof IProviderCharacteristic ) && withNodes )
        {
            capabilities.add( ProviderSelectionCapabilitiesCapability.NODE );
        }

        this.infoObject = infoObject;

    }

    public boolean supports( CapabilityBase capability )
    {
        return capabilities.contains( capability );
    }

    public List<ProviderSelectionCapabilitiesCapability> getSupportedCapabilities()
    {
        // Returns the internal list itself, so a caller that changes it also changes what supports
        // reports.
        return capabilities;
    }

    public List<Presentation> getSupportedLiteralPresentations()
    {
        if ( literalPresentations == null )
        {
            // The info object must implement IProviderPresentationSupport, or the cast fails. The
            // result is computed once, so presentations added later are not picked up.
            Iterator it = ( (IProviderPresentationSupport)infoObject ).getPresentations().iterator();
            literalPresentations = new ArrayList<Presentation>( 10 );
            while ( it.hasNext() )
            {
                Presentation each = (Presentation)it.next();
                // Keeps key presentations except the mixed compound display key, and keeps text
                // presentations; all others are dropped.
                if ( each.isKeyPresentation() && each != Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT )
                {
                    literalPresentations.add( each );
                }
                else if ( each.isTextPresentation() )
                {
                    literalPresentations.add( each );
                }
            }
        }
        return literalPresentations;
    }

    public List getAttributesForSelection()
    {
        // Info objects without attributes yield an empty immutable list.
        if ( infoObject instanceof IProviderAttributeContainer )
        {
            IProviderAttributeContainer attributeContainer = (IProviderAttributeContainer)infoObject;
            return attributeContainer.getAttributes();
        }
        else
        {
            return Collections.emptyList();
        }
    }

    public IProviderSelectionCapabilities getAttributeSelectionCapabilities( IProviderAttribute attribute )
    {
        // Only attributes offered by getAttributesForSelection are accepted, and any other
        // attribute throws UnsupportedOperationException. The nested capability is built with
        // withNodes false, so it never includes NODE.
        if ( getAttributesForSelection().contains( attribute ) )
        {
            return new ProviderSelectionCapability( attribute, false );
        }
        throw new UnsupportedOperationException();
    }
}
