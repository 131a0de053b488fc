/*
 * Maintains a selection whose root is always a cartesian product, and whose restriction rows live
 * in one RFC table (`state`) that it shares with that root. The selection registers itself as a
 * listener on the root. onEvent records which non-structure info object changed last and whether
 * more than one changed. It then re-raises STATE_CHANGED unless raiseEvents is off. Before member
 * access, callers ask selectionStateSyncForMemberAccessRequired whether a sync is needed, and
 * after syncing they call notifySelectionStateSynchronization to clear the tracking.
 * setRootComponent hands the shared table from the old root to the new one.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructure;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderCartesianProduct;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelectionComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.exceptions.BicsResourceBwRuntimeException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderSelectionObject;

import java.util.List;

public class ProviderSelection extends EventSource implements IProviderSelection, IEventListener
{
    IModifiableListBase<CapabilityBase> capabilities;
    /**
     * Row storage shared with the root cartesian product; isAll reads its row count directly, so a
     * table with zero rows means the selection does not restrict anything.
     */
    IRfcTable                           state;
    /**
     * True means not changeable; it is handed to the root only at construction, so setChangeable
     * later changes only this flag.
     */
    boolean                             fix;
    ProviderSelectionObject             selectionObject;
    ProviderCartesianProduct            root;

    /**
     * When false, onEvent and setRootComponent stay silent; setRaiseEvents(true) makes up for this
     * with a single STATE_CHANGED.
     */
    private boolean                     raiseEvents = true;

    /**
     * Holds the non-structure info object seen in the latest component event since the last sync,
     * or null once notifySelectionStateSynchronization has run.
     */
    private IProviderInfoObject         lastChangedCharacteristic;
    /**
     * Set once events came from two different info objects; only
     * notifySelectionStateSynchronization clears it.
     */
    private boolean                     moreThanOneCharacteristicChanged;

    private final Selection.SelectionType m_selectionType;

    public ProviderSelection( Selection.SelectionType selectionType, ProviderSelectionObject selectionObject )
    {
        // Builds a fresh state table through the selector's RFC proxy and starts the selection as
        // changeable.
        this( selectionType, selectionObject, selectionObject.getRfcProxy()
                .createTable( "RSBOLAP_SO_TSX_CART_PRODUCT" ),
                false );

    }

    public ProviderSelection( Selection.SelectionType selectionType, ProviderSelectionObject selectionObject, IRfcTable stateStorage,
            boolean fix )
    {
        capabilities = ModifiableList.createModifiableList( selectionObject.getSessionAnchor() );
        m_selectionType = selectionType;

        this.state = stateStorage;
        this.fix = fix;
        this.selectionObject = selectionObject;
        // The root writes into the same state table and starts with the same fix flag; the
        // listener that follows routes its changes through onEvent.
        this.root = new ProviderCartesianProduct( m_selectionType, this.selectionObject, state, this.fix );
        root.registerListObjectStateChangedListener( this );
    }

    public final ISessionAnchor getSessionAnchor()
    {
        return selectionObject.getSessionAnchor();
    }

    public IRfcTable getRfcSelectionContainer()
    {
        return state;
    }

    public boolean isEmpty()
    {
        // A missing root is reported as not empty, not as empty.
        if ( root != null )
        {
            return root.isEmptySelection();
        }
        else
        {
            return false;
        }
    }

    public boolean isAll()
    {
        return state.size() == 0;
    }

    public boolean isChangeable()
    {
        return !fix;
    }

    public void setChangeable( boolean changeable )
    {
        this.fix = !changeable;
    }

    public final void setRaiseEvents( boolean active )
    {
        // Acts only on a real change; turning events back on raises one catch-up STATE_CHANGED for
        // changes that were suppressed while they were off.
        if ( ( raiseEvents != active ) )
        {
            raiseEvents = active;
            if ( active )
                raiseEvent( EventTypes.STATE_CHANGED );
        }
    }

    @Override
    public ProviderCartesianProduct getRootComponent()
    {
        return root;
    }

    public void setRootComponent( IProviderSelectionComponent component )
    {
        // Anything other than a cartesian product is rejected before the current root or the state
        // table is touched.
        if ( component.getType() != Selection.ComponentType.CARTESIAN_PRODUCT )
        {
            throw new UnsupportedOperationException();
        }
        if ( root != null )
        {
            // The old root is detached: it stops notifying this selection and gets a table of its
            // own, so it no longer writes into the state table that the new root takes over.
            root.unregisterListObjectStateChangedListener( this );
            root.setNewStateStorage( selectionObject.getRfcProxy()
                    .createTable( "RSBOLAP_SO_TSX_CART_PRODUCT" ) );
        }

        root = (ProviderCartesianProduct)component;
        // The new root adopts this selection's state table, so isAll and the RFC container reflect
        // the new root's rows.
        root.setNewStateStorage( state );
        root.registerListObjectStateChangedListener( this );
        if ( raiseEvents )
            raiseEvent( EventTypes.STATE_CHANGED );
    }

    public boolean isCartesianProduct()
    {
        return true;
    }

    @Override
    public ProviderCartesianProduct getCartesianProduct()
    {
        return getRootComponent();
    }

    @Override
    public ProviderCartesianProduct getCartesianProductShell()
    {
        return getCartesianProduct();
    }

    public void setCartesianProduct( IProviderCartesianProduct cartesianProduct )
    {
        setRootComponent( cartesianProduct );
    }

    public IProviderSelectionComponent createComponent( Selection.ComponentType componentType )
    {
        // Only cartesian products can be created; the new product has no shared state table until
        // it is passed to setRootComponent. Every other type throws InvalidSelectionType.
        if ( componentType == Selection.ComponentType.CARTESIAN_PRODUCT )
        {
            return new ProviderCartesianProduct( m_selectionType, getSelector() );
        }
        else if ( componentType == Selection.ComponentType.INTERSECT )
        {
            throw new BicsResourceBwRuntimeException( "InvalidSelectionType", new Object[]{ componentType } );
        }
        else if ( componentType == Selection.ComponentType.UNION )
        {
            throw new BicsResourceBwRuntimeException( "InvalidSelectionType", new Object[]{ componentType } );
        }
        else if ( componentType == Selection.ComponentType.COMPLEMENT )
        {
            throw new BicsResourceBwRuntimeException( "InvalidSelectionType", new Object[]{ componentType } );
        }
        else if ( componentType == Selection.ComponentType.RANGE )
        {
            throw new BicsResourceBwRuntimeException( "InvalidSelectionType", new Object[]{ componentType } );
        }
        else
        {
            throw new BicsResourceBwRuntimeException( "InvalidSelectionType", new Object[]{ componentType } );
        }
    }

    public IProviderSelectionComponent createCharacteristicComponent( ProviderCharacteristic characteristic,
            Selection.ComponentType componentType )
    {
        // SINGLE_MEMBER gives an including EQUAL range and INTERVAL gives an including BETWEEN
        // range; RANGE leaves operator and sign to the caller. Each range uses the state table's
        // RFC proxy, and any other type throws.
        if ( componentType == Selection.ComponentType.SINGLE_MEMBER )
        {
            ProviderRange range = new ProviderRange( characteristic, state.getRfcProxy() );
            range.setOperator( Selection.RangeOperator.EQUAL );
            range.setSign( Selection.RangeSign.INCLUDING );
            return range;
        }
        else if ( componentType == Selection.ComponentType.INTERVAL )
        {
            ProviderRange range = new ProviderRange( characteristic, state.getRfcProxy() );
            range.setOperator( Selection.RangeOperator.BETWEEN );
            range.setSign( Selection.RangeSign.INCLUDING );
            return range;
        }
        else if ( componentType == Selection.ComponentType.RANGE )
        {
            return new ProviderRange( characteristic, state.getRfcProxy() );
        }
        else
        {
            throw new BicsResourceBwRuntimeException( "InvalidSelectionType", new Object[]{ componentType } );
        }
    }

    public boolean supports( CapabilityBase capability )
    {
        return capabilities.contains( capability );
    }

    public List<CapabilityBase> getSupportedCapabilities()
    {
        return capabilities;
    }

    public ProviderSelectionObject getSelector()
    {
        return selectionObject;
    }

    @Override
    public String toString()
    {
        if ( root == null )
        {
            return "Empty";
        }
        return root.toString();
    }

    public void onEvent( IEvent event )
    {
        Object source = event.getSourceObject();
        // Events this selection raised itself are ignored, so forwarding them cannot loop back.
        if ( source != this )
        {
            if ( source instanceof IProviderComponent )
            {
                IProviderComponent component = (IProviderComponent)source;
                IProviderInfoObject infoObject = component.getInfoObject();
                // Structures are left out of the tracking; for example, changes to A, then A, then
                // B leave last = B and the flag set, while A then A leaves the flag false.
                if ( !( infoObject instanceof IProviderStructure ) )
                {
                    if ( lastChangedCharacteristic == null )
                    {
                        lastChangedCharacteristic = infoObject;
                    }
                    else if ( lastChangedCharacteristic != infoObject )
                    {
                        lastChangedCharacteristic = infoObject;
                        moreThanOneCharacteristicChanged = true;
                    }
                }
            }
            // Events from sources that are not components are still forwarded, even though they
            // are not tracked.
            if ( raiseEvents )
            {
                raiseEvent( EventTypes.STATE_CHANGED );
            }
        }
    }

    public boolean selectionStateSyncForMemberAccessRequired( IProviderCharacteristic characteristic )
    {
        // With no tracked change, no sync is needed. If only A changed, a request for A returns
        // false and a request for B returns true; once two objects changed, every request returns
        // true.
        if ( lastChangedCharacteristic == null )
        {
            return false;
        }
        if ( moreThanOneCharacteristicChanged )
        {
            return true;
        }
        return lastChangedCharacteristic != characteristic;
    }

    public void notifySelectionStateSynchronization()
    {
        // Called after the selection state is synced, so later requests again return false until
        // the next change.
        lastChangedCharacteristic = null;
        moreThanOneCharacteristicChanged = false;
    }

}
