/*
 * Wraps a provider selection as a consumer selection whose root, when present, is a cartesian
 * product wrapper built over the provider's root component. Changes come in through onEvent from
 * the root wrapper and, if requested at construction, from the provider selection itself. onEvent
 * either rebuilds the root or resynchronizes it, then raises STATE_CHANGED to this object's own
 * listeners. Emptiness, "all" and changeability are delegated to the provider, and a local flag
 * can veto changeability. XML state goes through a lazily created helper rooted at "BICS_VIEW" and
 * through session-scoped parser and serializer factories.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.base.service.xml.StateSerializerHelper;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ISelectorBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelectionComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderCartesianProduct;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.ProviderSelectionCapability;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

public class Selection extends EventSource implements ISelection, IEventListener, IStateDomWriter, IStateDomReader, IObjectProviderAccess {

    /**
     * Supplies the session anchor and the characteristics, and tells whether this object is its
     * current selection state.
     */
    protected ISelectorBase selector;

    /**
     * Holds the actual selection data; setRootComponent keeps its root component identical to the
     * provider component of root.
     */
    protected IProviderSelection providerSelection;

    /**
     * Consumer wrapper over the provider root; stays null if the provider had no root at
     * construction, and onEvent compares its provider component with the provider's current root.
     */
    protected ICartesianProductBase root = null;

    /**
     * Set while onEvent replaces the root, so events fired by the nested setRootComponent neither
     * trigger a second rebuild nor raise a duplicate STATE_CHANGED.
     */
    private boolean inProviderRootChangeProcessing = false;

    /**
     * Consumer-side veto ANDed with the provider's changeability in isChangeable; starts as true.
     */
    private boolean semanticallyChangeable;

    /**
     * Created on first use by whichever state XML method runs first, then reused by all of them.
     */
    private StateSerializerHelper serializerHelper;

    /**
     * With bottomUpNotification true and a provider that is an event source, provider-side changes
     * also reach onEvent; otherwise only events from the root wrapper arrive.
     */
    public Selection(ISelectorBase selector, IProviderSelection providerSelection, boolean bottomUpNotification) {
        this.selector = selector;
        this.providerSelection = providerSelection;

        // The cast assumes any provider root is a cartesian product; a root of another type fails
        // here with ClassCastException.
        IProviderCartesianProduct providerRoot = (IProviderCartesianProduct)this.providerSelection.getRootComponent();

        if (providerRoot != null) {
            root = CartesianProduct.createCartesianProduct(this.selector, providerRoot);
            // The root is registered for both STATE_CHANGED events and list object changes, and
            // both kinds end up in onEvent.
            root.registerEventListener(EventTypes.STATE_CHANGED, this);
            root.registerListObjectStateChangedListener(this);
        }
        if (bottomUpNotification)
            if (providerSelection instanceof IEventSource)
                ((IEventSource)providerSelection).registerEventListener(EventTypes.STATE_CHANGED, this);

        semanticallyChangeable = true;

    }

    public final ISessionAnchor getApplication() {
        return selector.getSessionAnchor();
    }

    public final ISessionAnchor getSessionAnchor() {
        return selector.getSessionAnchor();
    }
    
    public void setSemanticallyChangeable(boolean changeable) {
        this.semanticallyChangeable = changeable;
    }

    public boolean isEmpty() {
        return providerSelection.isEmpty();
    }

    public boolean isAll() {
        return providerSelection.isAll();
    }

    public boolean isChangeable() {
        return providerSelection.isChangeable() && semanticallyChangeable;
    }

    public boolean supportsComplexSelections() {
        return providerSelection.supports(ProviderSelectionCapability.COMPLEX_SELECTION);
    }

    /**
     * Always false for this class whatever its content; use isEmpty to ask the provider whether
     * the selection holds nothing.
     */
    public boolean isEmptySelection() {
        return false;
    }

    public ISelectionComponent getRootComponent() {
        return root;
    }

    /**
     * Accepts only cartesian product wrappers. The provider's root is set before the local field,
     * so provider and wrapper agree from then on. If this object is the selector's current
     * selection state, getSelectionState is called on each characteristic that supports it, purely
     * for its effect; the returned values are discarded.
     */
    public void setRootComponent(ISelectionComponent selectionMember) {
        // Detaches from the outgoing root first, so it no longer forwards list changes once it is
        // replaced.
        if (root != null) {
            root.unregisterListObjectStateChangedListener(this);
        }
        if (selectionMember instanceof ICartesianProductBase) {
            providerSelection.setRootComponent(((ICartesianProductBase)selectionMember).getProviderComponent());
            root = (ICartesianProductBase)selectionMember;
            root.registerListObjectStateChangedListener(this);
            
            if(this.selector.getSelectionState() == this){
                Iterator<? extends ICharacteristic> iterator = selector.getCharacteristicsExt().unmodifiableIterator();
                while (iterator.hasNext()) {
                    final ICharacteristic characteristic = (ICharacteristic)iterator.next();
                    if(characteristic.supportsSelectionState()){
                        characteristic.getSelectionState();
                    }
                }
            }
            
        }
        else {
            throw new BicsBaseRuntimeException("InvalidSelectionType", new Object[] { selectionMember.getType() });
        }

    }

    public boolean isCartesianProduct() {
        return providerSelection.isCartesianProduct();
    }

    public ICartesianProduct getCartesianProduct() {
        return (ICartesianProduct)getRootComponent();
    }

    /**
     * Unlike getCartesianProduct, which casts the root unconditionally, returns null unless the
     * provider reports a cartesian product selection.
     */
    public ICartesianProduct getCartesianProductShell() {
        if (isCartesianProduct()) return this.getCartesianProduct();
        return null;
    }

    public void setCartesianProduct(ICartesianProduct cartesianProduct) {
        setRootComponent(cartesianProduct);
    }

    /**
     * Only CARTESIAN_PRODUCT is built: a fresh provider component wrapped for this selector and
     * not yet attached as root. Every other type falls through to the same exception.
     */
    public ISelectionComponent createComponent(ComponentType componentType) {
        if (componentType == ComponentType.CARTESIAN_PRODUCT) {
            return CartesianProduct.createCartesianProduct(selector, (IProviderCartesianProduct)providerSelection.createComponent(ComponentType.CARTESIAN_PRODUCT));
        }
        else if (componentType == ComponentType.INTERSECT) {
            throw new BicsBaseRuntimeException("InvalidSelectionType", new Object[] { componentType });
        }
        else if (componentType == ComponentType.UNION) {
            throw new BicsBaseRuntimeException("InvalidSelectionType", new Object[] { componentType });
        }
        else if (componentType == ComponentType.COMPLEMENT) {
            throw new BicsBaseRuntimeException("InvalidSelectionType", new Object[] { componentType });
        }
        else if (componentType == ComponentType.RANGE) {
            throw new BicsBaseRuntimeException("InvalidSelectionType", new Object[] { componentType });
        }
        throw new BicsBaseRuntimeException("InvalidSelectionType", new Object[] { componentType });
    }

    /**
     * Example: the provider's root changes from P1 to P2 while root wraps P1. The references
     * differ, so a new wrapper over P2 is installed with the guard set. Had it stayed P1, root
     * would pull the provider's changes through synchronizeFromProvider instead.
     */
    public void onEvent(IEvent event) {
        if (event.getSourceObject() == providerSelection && inProviderRootChangeProcessing == false) {
            IProviderCartesianProduct providerRoot = (IProviderCartesianProduct)providerSelection.getRootComponent();
            // Also true when there was no root and the provider now has one; with neither present
            // nothing happens.
            if (root == null ? providerRoot != null : root.getProviderComponent() != providerRoot) {
                inProviderRootChangeProcessing = true;
                setRootComponent(CartesianProduct.createCartesianProduct(selector, providerRoot));
                inProviderRootChangeProcessing = false;
            }
            else if (root != null) {
                root.synchronizeFromProvider();
            }
        }
        // Events that originate from this object are not raised again, which prevents a loop when
        // its own notification comes back.
        if (event.getSourceObject() != this && inProviderRootChangeProcessing == false) {
            raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    @Override
	public String toString() {
        if (root != null) {
            return root.toString();
        }
        else {
            return "Empty";
        }
    }

    public void writeStateIntoDom(IDomWriter domWriter, long mode) {
        writeStateIntoDom(domWriter, mode, null);
    }

    /**
     * modifiableRestrictions is passed unchanged to the serializer; the two-argument overload
     * passes null.
     */
    public void writeStateIntoDom(IDomWriter domWriter, long mode, Map modifiableRestrictions) {
        IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject(getSessionAnchor());
        serializer.serializeSelection(this, domWriter, mode, modifiableRestrictions);
    }

    /**
     * When the reader sits on a "BICS_VIEW" wrapper with children, it steps into the first child
     * so the parser sees the selection element. childrenCompleted is called afterwards only in
     * that case, pairing it with the firstChild call.
     */
    public boolean readStateFromDom(IDomReader domReader, boolean versionRestrictionSupported) {
        IStateDomParser parser = IStateDomParser.FACTORY.instantiateObject(getSessionAnchor());

        boolean childrenNotCompleted = false;

        if (domReader.getName().equals("BICS_VIEW") && domReader.hasChildren()) {
            domReader.firstChild();
            childrenNotCompleted = true;
        }

        boolean parseResult = parser.parseSelection(this, domReader, versionRestrictionSupported);

        if (childrenNotCompleted) domReader.childrenCompleted();

        return parseResult;

    }

    public Object getProviderObject() {
        return providerSelection;
    }

    @Override
    public String getDisplayString() {
        return getDisplayString(PresentationType.SELECTION, false);
    }

    public String getDisplayString(boolean showAttributes) {
        return getDisplayString(PresentationType.SELECTION, showAttributes);
    }

    public String getDisplayString(PresentationType presentationType) {
        return getDisplayString(presentationType, false);
    }

    @Override
    public String getDisplayString(PresentationType presentationType, boolean showAttributes) {
        // Returns the root's display string, or "Empty" when there is no root or the provider
        // reports an empty selection.
        if (getRootComponent() != null && !isEmpty()) return getRootComponent().getDisplayString();
        else return "Empty";
    }

    /**
     * Copies root to root through the wrapper; returns false without copying when this selection
     * has no root.
     */
    public boolean copyContent(ISelection selection) {
        if (getRootComponent() != null) {
            return getRootComponent().copyContent(selection.getRootComponent());
        }
        else {
            return false;
        }
    }

    public String getStateXml(long flags) {
        if (serializerHelper == null) {
            serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
        }
        return serializerHelper.getStateXml(flags);
    }

    public void getStateXml(OutputStream outputStream, long flags) {
        if (serializerHelper == null) {
            serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
        }
        serializerHelper.getStateXml(outputStream, flags);
    }

    public IDomReader getStateDomReader(long flags) {
        if (serializerHelper == null) {
            serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
        }
        return serializerHelper.getStateDomReader(flags);
    }

    public boolean supportsSetState() {
        return true;
    }

    public void setStateByXml(String stateXml) {
        if (serializerHelper == null) {
            serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
        }
        serializerHelper.setStateByXml(stateXml);
    }

    public void setStateByXml(InputStream stateXml) {
        if (serializerHelper == null) {
            serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
        }
        serializerHelper.setStateByXml(stateXml);
    }

    public void setStateByXml(IDomReader stateXml) {
        if (serializerHelper == null) {
            serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
        }
        serializerHelper.setStateByXml(stateXml);
    }
}
