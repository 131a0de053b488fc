/*
 * Holds the selection of one characteristic as a list of components and keeps it index-aligned
 * with a provider-side component list. The list is filled lazily from the provider list on first
 * access, and each provider entry is wrapped as a single member, interval or range. After that,
 * the add, set, remove and clear overrides apply each change to the provider list at the same
 * index before the local list changes. Selections can also be built from select-option input
 * strings, copied from other components, read from or written to a DOM, and validated against
 * selection capabilities. Components wrapped during the lazy fill report their state changes to
 * this list, which hands them to the superclass event handler.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.base.service.xml.StateSerializerHelper;
import com.sap.ip.bi.base.util.ranges.Operator;
import com.sap.ip.bi.base.util.ranges.ParseException;
import com.sap.ip.bi.base.util.ranges.SelOptLine;
import com.sap.ip.bi.base.util.ranges.SelOptTable;
import com.sap.ip.bi.base.util.ranges.SelOptTableIterator;
import com.sap.ip.bi.base.util.ranges.Sign;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.RangeOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.RangeSign;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.InfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelectionComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentListExt;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;
import com.sap.ip.bi.util.TriStateBool;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * This class provides a list of selection components of one characteristic. The list is kept in sync with the
 * related provider component list.
 * <P> null is not a valid entry for the selection list.
 */
public class ComponentList extends ModifiableList<IComponent> implements IComponentList, IEventListener, IObject, IStateDomWriter,
                                                                         IComponentStateDomReader, IObjectProviderAccess {

    /**
     * The characteristic this selection belongs to. Single components are accepted by add and set
     * only if their info object is this exact instance, and new components are created through it.
     */
    private final InfoObject infoObject;
    /**
     * Provider-side list kept in step with this one: its entries sit at the same indices as the
     * wrapping components here, which is why remove(int) and set pass the local index straight to
     * it.
     */
    private final IProviderComponentList providerList;
    /**
     * Turns true at the start of the first setup call and is never reset, so the provider list is
     * wrapped at most once per instance.
     */
    private boolean componentsSetup = false;

    /**
     * True only while setup fills the list; the mutators check it and skip writing to the provider
     * list, because the entries being added were just read from there.
     */
    private boolean componentsSetupInProcess = false;

    /**
     * Created on first use by the state XML methods when the selector does not use the new
     * serialization, then reused by all of them.
     */
    private StateSerializerHelper serializerHelper;

    /**
     * No components are read here; the list stays unfilled until setup runs on first access.
     */
    public ComponentList(final InfoObject infoObject, final IProviderComponentList providerList) {
        super(infoObject.getSelector().getApplication());
        this.infoObject = infoObject;
        this.providerList = providerList;
    }

    public IProviderComponentList getProviderComponentList() {
        return providerList;
    }

    /**
     * Runs the lazy fill first, so every size check, including the loops in this class, counts the
     * provider's components.
     */
    @Override
    public int size() {
        setup();
        return super.size();
    }

    /**
     * Wraps every provider component once, in provider order, so that local index i and provider
     * index i refer to the same entry. Every public method that reads or changes the list calls
     * this first, directly or through size() or getComponents().
     */
    protected void setup() {
        if (!componentsSetup) {

            // The caller's raise-events setting is saved here and restored after the fill, with
            // raising switched off while the wrappers are added.
            final boolean raiseEvents = getRaiseEvents();
            setRaiseEvents(false);

            // Set before the loop so that size() or add(), which both call setup, return at once
            // instead of starting a second fill while this one runs.
            componentsSetup = true;
            componentsSetupInProcess = true;

            // do lazy setup of component list
            final List providerComponentsList = providerList.getComponents();
            // Works on an array snapshot of the provider components; one wrapper per entry is
            // built in the same order.
            final IProviderComponent[] providerComponents =
                (IProviderComponent[])providerComponentsList.toArray(new IProviderComponent[providerComponentsList.size()]);
            final List<IComponent> newSelection = new ArrayList<IComponent>(providerComponents.length);

            for (final IProviderComponent providerComponent : providerComponents) {
                final ComponentType componentType = providerComponent.getType();
                Component component;
                if (componentType == ComponentType.SINGLE_MEMBER) {
                    component = new SingleMember(infoObject, (IProviderSingleMember)providerComponent);
                } else if (componentType == ComponentType.INTERVAL) {
                    component = new Interval(infoObject, (IProviderInterval)providerComponent);
                } else if (componentType == ComponentType.RANGE) {
                    component = new Range(infoObject, (IProviderRange)providerComponent);
                } else {
                    // Any provider component type other than the three handled ones is rejected
                    // with an InvalidSelection error naming the type.
                    throw new BicsBaseRuntimeException("InvalidSelection", new Object[] { componentType });
                }
                newSelection.add(component);
                // Each wrapper sends its STATE_CHANGED events to this list, and onEvent passes
                // them on to the superclass.
                component.registerEventListener(EventTypes.STATE_CHANGED, this);
            }

            // The in-process flag is still set, so the add overrides skip writing these components
            // back to the provider list they came from.
            addAll(newSelection);
            componentsSetupInProcess = false;
            setRaiseEvents(raiseEvents);
        }
    }

    /**
     * Joins the non-empty display strings of the components with "; ". A leading empty or null
     * string is replaced by the next one, so for component strings "", "A", "", "B" the result
     * goes "" then "A", skips the third, and ends as "A; B". An empty list returns "" rather than
     * null.
     */
    public String getDisplayString(final PresentationType presentationType, final boolean omitAttributes) {
        setup();
        String result = null;
        final int size = size();
        for (int i = 0; i < size; i++) {
            if (result == null || result.length() == 0) {
                result = get(i).getDisplayString(presentationType, omitAttributes);
            } else {
                final String nextComponent = get(i).getDisplayString(presentationType, omitAttributes);
                if (nextComponent != null && nextComponent.length() > 0) {
                    result = result + "; " + nextComponent;
                }
            }
        }
        if (result == null) {
            return "";
        }
        return result;
    }

    public IInfoObject getInfoObject() {
        return infoObject;
    }

    public IModifiableList<IComponent> getComponents() {
        setup();
        return this;
    }

    public ComponentType getType() {
        return ComponentType.CHARACTERISTIC_SELECTION;
    }

    /**
     * Inserts at an index and inserts the matching provider component at the same provider index,
     * which keeps the two lists aligned. A null element is rejected with a ClassCastException.
     */
    @Override
    public void add(final int index, final IComponent element) {
        if (element != null) {
            final IComponent comp = (IComponent)element;
            // Selector identity is compared, not equality, so a component from another selector
            // instance fails even if it describes the same characteristic.
            if (comp.getInfoObject().getSelector() != getInfoObject().getSelector()) {
                throw new UnsupportedOperationException("Component needs to be of the same selector instance!");
            }
            // A whole characteristic selection is not nested: its components are inserted one by
            // one starting at the index.
            if (comp.getType() == ComponentType.CHARACTERISTIC_SELECTION) {
                // flatten the added component list into this list
                addAll(index, ((IComponentList)comp).getComponents());
            } else {
                final Component component = (Component)element;
                // Components of a different info object of the same selector are rejected as an
                // inhomogeneous list.
                if (infoObject != component.getInfoObject()) {
                    throw new BicsBaseRuntimeException("InvalidSelection", new Object[] { "Inhomogeneous component list" });
                }
                // Outside the lazy fill, setup runs first so the index counts against the complete
                // list before the provider list is changed at that index.
                if (!componentsSetupInProcess) {
                    // make sure that all components are retrieved before adding a new component
                    setup();

                    // add provider component to related provider list
                    providerList.getComponents().add(index, component.getProviderComponent());
                }
                super.add(index, element);
            }
        } else {
            throw new ClassCastException();
        }
    }

    /**
     * Appends the component and appends its provider component to the provider list, or flattens a
     * characteristic selection into several appends; a null argument ends in ClassCastException.
     */
    @Override
    public boolean add(final IComponent o) {
        if (o != null && o instanceof IComponent) {
            final IComponent comp = (IComponent)o;
            if (comp.getInfoObject().getSelector() != getInfoObject().getSelector()) {
                throw new UnsupportedOperationException("Component needs to be of the same selector instance!");
            }
            if (comp.getType() == ComponentType.CHARACTERISTIC_SELECTION) {
                // flatten the added component list into this list
                return addAll(((IComponentList)comp).getComponents());
            } else {
                final Component component = (Component)o;
                if (infoObject != component.getInfoObject()) {
                    throw new BicsBaseRuntimeException("InvalidSelection", new Object[] { "Inhomogeneous component list" });
                }
                // Setup runs before the provider append; otherwise a later lazy fill would wrap
                // the new provider entry a second time next to the local one.
                if (!componentsSetupInProcess) {
                    // make sure that all components are retrieved before adding a new component
                    setup();

                    // add provider component to related provider list
                    providerList.getComponents().add(component.getProviderComponent());
                }
                return super.add(o);
            }
        }
        throw new ClassCastException();
    }

    /**
     * Setup runs first so componentsSetup is true, and both lists are then emptied together; a
     * later access therefore does not refill from the provider.
     */
    @Override
    public void clear() {
        if (!componentsSetupInProcess) {
            // make sure that all components are retrieved before clearing
            setup();

            // clear component in related provider list
            providerList.getComponents().clear();
        }
        super.clear();
    }

    /**
     * Removes from the provider list first using the same index, which is correct only because
     * both lists hold matching entries at each position.
     */
    @Override
    public IComponent remove(final int index) {
        if (!componentsSetupInProcess) {
            // make sure that all components are retrieved before removing a component
            setup();

            // remove component from related provider list
            providerList.getComponents().remove(index);
        }
        return (IComponent)super.remove(index);
    }

    /**
     * The provider entry is found through the local index of the object; if the object is not in
     * this list, the provider list is left as it is.
     */
    @Override
    public boolean remove(final Object o) {
        if (!componentsSetupInProcess) {
            // make sure that all components are retrieved before removing a component
            setup();

            // remove component from related provider list
            final int index = indexOf(o);
            if (index >= 0) {
                providerList.getComponents().remove(index);
            }
        }
        return super.remove(o);
    }

    /**
     * Replaces the element at the index in both lists and returns the previous element. For a
     * characteristic selection the old entry is removed and the other list's components are
     * inserted in its place: with [A, B, C], set(1, [X, Y]) gives [A, X, Y, C] and returns B.
     */
    @Override
    public IComponent set(final int index, final IComponent element) {
        if (element != null) {
            final IComponent comp = (IComponent)element;
            if (comp.getInfoObject().getSelector() != getInfoObject().getSelector()) {
                throw new UnsupportedOperationException("Component needs to be of the same selector instance!");
            }
            if (comp.getType() == ComponentType.CHARACTERISTIC_SELECTION) {
                // flatten the added component list into this list
                final IComponent old = get(index);
                remove(index);
                addAll(index, ((IComponentList)comp).getComponents());
                return old;
            } else {
                final Component component = (Component)element;
                if (infoObject != component.getInfoObject()) {
                    throw new BicsBaseRuntimeException("InvalidSelection", new Object[] { "Inhomogeneous component list" });
                }
                if (!componentsSetupInProcess) {
                    // make sure that all components are retrieved before adding a new component
                    setup();

                    // set component in related provider list
                    providerList.getComponents().set(index, component.getProviderComponent());
                }
                return super.set(index, element);
            }
        }
        throw new ClassCastException();
    }

    @Override
    public String toString() {
        // Loads the components first so the printed list matches the provider state.
        setup();
        return "Characteristic selection list:" + infoObject.getName() + " " + infoObject.getText() + "\n" +
            super.toString();
    }

    public String getName() {
        return infoObject.getName();
    }

    public String getText() {
        return infoObject.getText();
    }

    // write the selections node with all components into the dom
    public void writeStateIntoDom(final IDomWriter domWriter, final long mode) {
        // Writes one selections node containing a selection entry per component; getComponents()
        // triggers the lazy fill so unread provider components are written too.
        domWriter.addNode(SeDomConstants.DOM_SELECTIONS);

        StateDomConverterServices.writeListObjectDetails(domWriter, mode, SeDomConstants.DOM_SELECTION, getComponents());

        domWriter.nodeCompleted();
    }

    /**
     * Reads without a caller-supplied read-ahead list; one is created only if a nested selections
     * element is found.
     */
    public boolean readStateFromDom(final IDomReader domReader, final boolean defaultState) {
        return readStateFromDom(domReader, defaultState, null);
    }

    /**
     * The autoCorrect flag is not used; the call behaves exactly like the three-argument version.
     */
    public boolean readStateFromDom(
        final IDomReader domReader,
        final boolean defaultState,
        IComponentList readAheadSelection,
        final boolean autoCorrect) {
        return readStateFromDom(domReader, defaultState, readAheadSelection);
    }

    /**
     * Replaces the list with the components described by the reader's child elements, which are
     * selection entries either directly or inside nested selections elements. Returns false only
     * when the list was empty before and is still empty after reading.
     */
    public boolean readStateFromDom(final IDomReader domReader, final boolean defaultState, IComponentList readAheadSelection) {

        // getComponents() forces the lazy fill, so the old count reflects the provider list before
        // it is cleared.
        final int oldEntries = getComponents().size();

        // Clearing also empties the provider list; entries that fail to read are not restored.
        clear();
        ArrayList newComponents = null;

        if (domReader.hasChildren()) {
            domReader.firstChild();

            int additionalCompleted = 0;
            do {
                // step into a nested selections element
                if (SeDomConstants.DOM_SELECTIONS.equals(domReader.getName())) {
                    // Steps down into the nested element and counts the extra level in
                    // additionalCompleted so it can be closed again below.
                    if (domReader.hasChildren()) {
                        domReader.firstChild();
                        additionalCompleted++;

                        // The read-ahead list is created once, on the first nested selections
                        // element, and only when the info object is not a structure;
                        // createSelectionComponent receives it for each entry.
                        if ((readAheadSelection == null) && (!(getInfoObject() instanceof IStructure))) {
                            readAheadSelection = getInfoObject().createSelectionComponentList();
                        }
                    }
                }

                if (SeDomConstants.DOM_SELECTION.equals(domReader.getName())) {
                    // The created components are collected first and added only after reading
                    // ends, so member read-ahead can run once for all of them.
                    final IComponent component = infoObject.createSelectionComponent(domReader, readAheadSelection);
                    // A null result drops that entry and raises an InvalidSelection warning naming
                    // the characteristic; the remaining entries are still read.
                    if (component != null) {
                        if (newComponents == null) {
                            newComponents = new ArrayList<IComponent>();
                        }
                        newComponents.add(component);
                    } else {
                        // component couldn't be created, raise a warning
                        ((IServiceBase)infoObject.selector)
                            .getMessageManagerBase()
                            .addMessage(
                                Level.WARNING,
                                BicsBaseRuntimeException.class,
                                "InvalidSelection",
                                new Object[] { getInfoObject().getName() });
                    }
                }

                // Closes each nested level whose children are exhausted, so the following next()
                // continues among the siblings of the outer level.
                while (additionalCompleted > 0 && !domReader.hasMoreElements()) {
                    additionalCompleted--;
                    domReader.childrenCompleted();
                }
            } while (domReader.next());
            // Closes the first child level opened at the start of the loop.
            domReader.childrenCompleted();
        }

        if (newComponents != null) {
            // Read-ahead runs only if something was gathered into the read-ahead list, and message
            // collecting is switched off around it.
            if (readAheadSelection != null && readAheadSelection.getComponents().size() > 0) {
                ((IMessageProducer)infoObject.selector.getApplication().getMessageManager()).deactivateMessageCollecting();
                Component.readAheadMembers(newComponents, readAheadSelection, getInfoObject());
                ((IMessageProducer)infoObject.selector.getApplication().getMessageManager()).activateMessageCollecting();
            }

            // The fill is finished and the in-process flag is false here, so these adds also write
            // each provider component.
            addAll(newComponents);
        }

        // check if list really has changed
        if (oldEntries != getComponents().size() || oldEntries != 0) {
            return true;
        } else {
            return false;
        }
    }

    public void replaceComponents(final IComponent component) {
        replaceComponents(component, false);
    }

    /**
     * Replaces the whole selection with a copy of the given component or list. A component of
     * another info object is accepted only if both sides are characteristics and this one reports
     * the other as compatible; otherwise BicsProgrammErrorException is thrown.
     */
    public void replaceComponents(IComponent component, final boolean allowNotExistingValues) {
        if (getInfoObject() != component.getInfoObject()) {
            if (getInfoObject() instanceof ICharacteristic && component.getInfoObject() instanceof ICharacteristic) {
                if (!getInfoObject().isCompatible(component.getInfoObject())) {
                    throw new BicsProgrammErrorException();
                }
            } else {
                throw new BicsProgrammErrorException();
            }
        }
        // A component from another selector or info object cannot be added directly, because add
        // insists on the same selector and info object, so an equivalent one is created for this
        // info object first.
        if (infoObject.getSelector() != component.getInfoObject().getSelector() || infoObject != component.getInfoObject()) {
            // a component of another characteristic or selector is cloned by
            // creating a new component using infoObject.createSelectionComponent
            component = infoObject.createSelectionComponent(component, allowNotExistingValues);
        }
        // Clearing happens only after the compatibility checks, so a rejected component leaves the
        // selection as it was.
        clear();
        if (component instanceof IComponentList) {
            final Iterator it = ((IComponentList)component).getComponents().unmodifiableIterator();
            while (it.hasNext()) {
                // Each component of a list is added one by one through add, which keeps the
                // provider list in step.
                add((IComponent)it.next());
            }
        } else {
            add(component);
        }
    }

    /**
     * Wraps the member as a new single-member component and appends it, provider entry included,
     * without touching existing components.
     */
    public void addMember(final IInfoObjectMember member) {
        final ISingleMember singleMember =
            (ISingleMember)infoObject.createSelectionComponent(ComponentType.SINGLE_MEMBER);
        singleMember.set(member);
        add(singleMember);
    }

    public Object getProviderObject() {
        return getProviderComponentList();
    }

    public final String getDisplayString() {
        return getDisplayString(PresentationType.SELECTION, false);
    }

    public final String getDisplayString(final boolean omitAttributes) {
        return getDisplayString(PresentationType.SELECTION, omitAttributes);
    }

    public final String getDisplayString(final PresentationType presentationType) {
        return getDisplayString(presentationType, false);
    }

    public boolean isSingleMemberSelection() {
        return isSingleMemberSelection(false);
    }

    /**
     * True only for exactly one component that is itself a single-member selection; allowNode is
     * passed on to that component.
     */
    public boolean isSingleMemberSelection(final boolean allowNode) {
        setup();
        if (size() == 1 && get(0).isSingleMemberSelection(allowNode)) {
            return true;
        } else {
            return false;
        }
    }

    public IInfoObjectMember getSingleMember() {
        setup();
        // Only a one-component list can return a single member; any other size throws
        // UnsupportedOperationException.
        if (size() == 1) {
            return (get(0)).getSingleMember();
        } else {
            throw new UnsupportedOperationException();
        }
    }

    public boolean hasAlternativeName() {
        return infoObject.hasAlternativeName();
    }

    public String getAlternativeName() {
        return infoObject.getAlternativeName();
    }

    public boolean copyContent(final IComponent component) {
        return copyContent(component, false);

    }

    /**
     * Copies another component or list into this selection by creating components of the same
     * types for this info object and letting each copy itself. Returns true if at least one copied
     * component was added.
     */
    public boolean copyContent(final IComponent component, final boolean allowNotExistingValues) {
        setup();
        boolean ok = false;
        // For a list source the existing components here are not cleared; the copied components
        // are appended after them.
        if (component.getType() == ComponentType.CHARACTERISTIC_SELECTION) {
            // do read ahead for single members
            final IModifiableList masterComponents = ((IComponentList)component).getComponents();
            Iterator masterComponentsIterator = masterComponents.iterator();

            // warm up caching for all values binding from very long lists for characteristics
            // performance improvement
            final Boolean warmUpCache =
                ((Boolean)getInfoObject().getSelector().getApplication().getProperty("BICS_WARM_UP_CACHE_FOR_BINDING"));
            // Cache warm-up happens only when the application property is true and the source has
            // more than two components.
            if (warmUpCache && masterComponents.size() > 2) {
                final IInfoObject masterInfoObject = component.getInfoObject();
                // Reached only when this info object is not compound and the source info object is
                // compound.
                if (!infoObject.isCompound() && masterInfoObject.isCompound() != infoObject.isCompound()) {
                    // for performance reason of the retrieveMembers the caches needs to be filled for not compound
                    final Collection masterPresentations = masterInfoObject.getMemberAccessPresentations();
                    // The key-not-compound presentation is added to the source's presentation
                    // collection and retrieved for all its single members, and only if the source
                    // holds only single members, nodes allowed.
                    if (!masterPresentations.contains(Presentation.KEY_NOT_COMPOUND) && component.isOnlySingleMembersSelection(true)) {
                        // retrieve KEY presentation for not compound
                        masterPresentations.add(Presentation.KEY_NOT_COMPOUND);
                        masterInfoObject.retrievePresentations(masterPresentations, component.getSingleMembers());
                    }
                }

                // Gathers the key of every single member and every interval or range bound of the
                // source into one list, so the members can be read ahead in a single call.
                final IComponentList readAheadSelection = getInfoObject().createSelectionComponentList();
                while (masterComponentsIterator.hasNext()) {
                    final IComponent masterComponent = (IComponent)masterComponentsIterator.next();
                    // The plain key is used when both info objects have the same compound setting;
                    // otherwise the not-compound key is used, so a value from a compound source
                    // can be matched here.
                    final Presentation keyPresentation =
                        (infoObject.isCompound() == masterComponent.getInfoObject().isCompound()) ? (Presentation.KEY) : (Presentation.KEY_NOT_COMPOUND);
                    if (masterComponent.getType() == ComponentType.SINGLE_MEMBER) {
                        if (masterComponent.isSingleMemberSelection(false)) {
                            final ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
                            // use key as presentation to be always able to query the result from the cache
                            literalMember.setValue(
                                keyPresentation,
                                masterComponent.getSingleMember().getValue(keyPresentation));
                            readAheadSelection.addMember(literalMember);
                        }
                    } else if (
                        masterComponent.getType() == ComponentType.INTERVAL ||
                            masterComponent.getType() == ComponentType.RANGE) {
                        final Interval interval = (Interval)masterComponent;
                        // Each bound is added separately and only when present, so an open-ended
                        // bound adds nothing.
                        if (interval.getLow() != null) {
                            final ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
                            literalMember.setValue(keyPresentation, interval.getLow().getValue(keyPresentation));
                            readAheadSelection.addMember(literalMember);
                        }
                        if (interval.getHigh() != null) {
                            final ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
                            literalMember.setValue(keyPresentation, interval.getHigh().getValue(keyPresentation));
                            readAheadSelection.addMember(literalMember);
                        }
                    }
                }

                ((IMessageProducer)infoObject.selector.getApplication().getMessageManager()).deactivateMessageCollecting();
                // Message collecting is switched off around the read-ahead and switched on again
                // afterwards.
                Component.readAheadMembers(null, readAheadSelection, getInfoObject());
                ((IMessageProducer)infoObject.selector.getApplication().getMessageManager()).activateMessageCollecting();
            }

            // Second pass over a fresh iterator: each source component is copied into a new
            // component of the same type, and those whose copy fails are left out.
            masterComponentsIterator = ((IComponentList)component).getComponents().iterator();
            while (masterComponentsIterator.hasNext()) {
                final IComponent masterComponent = (IComponent)masterComponentsIterator.next();
                final IComponent partComponent =
                    getInfoObject().createSelectionComponent(masterComponent.getType());
                if (partComponent.copyContent(masterComponent, allowNotExistingValues)) {
                    getComponents().add(partComponent);
                    ok = true;
                }
            }
        } else {
            // clear selection
            getComponents().clear();

            // and add the copied component
            final IComponent partComponent = getInfoObject().createSelectionComponent(component.getType());
            if (partComponent.copyContent(component, allowNotExistingValues)) {
                getComponents().add(partComponent);
                ok = true;
            }
        }
        return ok;
    }

    public boolean supportsStringInput() {
        return true;
    }

    public final boolean setInputString(final String string) {
        return setInputString(string, true);
    }

    /**
     * Parses select-option input and replaces the selection with the accepted lines. Null input
     * returns false; input equal to the current input string returns true without change; empty
     * input clears the list.
     */
    public boolean setInputString(final String string, final boolean autoCorrect) {
        if (string == null) {
            return false;
        }
        if (hasInputString() && string.equals(getInputString())) {
            return true;
        }

        if (string.length() == 0) {
            // empty input is a valid entry;
            if (getComponents().size() > 0) {
                clear();
            }
            return true;
        }

        try {
            // Parsing happens before clear(), so a ParseException leaves the selection unchanged
            // and only raises an InvalidFormat error.
            final SelOptTable selOptTable = SelOptTable.BuildSelOptTable(string);
            clear();

            ArrayList newComponents = null;
            SelOptLine selOptLine = null;
            SelOptTableIterator it = selOptTable.iterator();

            ArrayList selections = null;
            IComponentList readAheadSelections = null;
            while (it.hasNext()) {
                // The component list and read-ahead list are created lazily on the first line, so
                // they stay null for a table without lines.
                if (selections == null) {
                    selections = new ArrayList<Component>();
                    readAheadSelections = getInfoObject().createSelectionComponentList();
                }

                selOptLine = it.next();

                // check for unsupported operators
                if (selOptLine.getOperator() == Operator.NE) {
                    ((IServiceBase)infoObject.selector)
                        .getMessageManagerBase()
                        .addMessage(Level.ERROR, getClass(), "NoNotEqual");
                    ((IServiceBase)infoObject.selector)
                        .getMessageManagerBase()
                        .addMessage(
                            Level.ERROR,
                            getClass(),
                            "AllRejected",
                            new Object[] { infoObject.getText() });
                    // The list was already cleared above, so rejecting a line with one of these
                    // three operators returns false with the selection left empty.
                    return false;
                }

                if (selOptLine.getOperator() == Operator.NB) {
                    ((IServiceBase)infoObject.selector)
                        .getMessageManagerBase()
                        .addMessage(Level.ERROR, getClass(), "NoNotBetween");
                    ((IServiceBase)infoObject.selector)
                        .getMessageManagerBase()
                        .addMessage(
                            Level.ERROR,
                            getClass(),
                            "AllRejected",
                            new Object[] { infoObject.getText() });
                    return false;
                }

                if (selOptLine.getOperator() == Operator.NP) {
                    ((IServiceBase)infoObject.selector)
                        .getMessageManagerBase()
                        .addMessage(Level.ERROR, getClass(), "NoNotContainPattern");
                    ((IServiceBase)infoObject.selector)
                        .getMessageManagerBase()
                        .addMessage(
                            Level.ERROR,
                            getClass(),
                            "AllRejected",
                            new Object[] { infoObject.getText() });
                    return false;
                }

                Component component;
                // Lines with EQ or ND and an including sign become single members, BT with an
                // including sign becomes an interval, and every other line becomes a range.
                if ((selOptLine.getOperator() == Operator.EQ || selOptLine.getOperator() == Operator.ND) &&
                    selOptLine.getSign() == Sign.INCLUDING) {
                    component =
                        (Component)infoObject.createSelectionComponent(ComponentType.SINGLE_MEMBER);
                } else if (selOptLine.getOperator() == Operator.BT && selOptLine.getSign() == Sign.INCLUDING) {
                    component = (Component)infoObject.createSelectionComponent(ComponentType.INTERVAL);
                } else {
                    component = (Component)infoObject.createSelectionComponent(ComponentType.RANGE);
                }
                // First pass only prepares each component and collects the members it needs into
                // the shared read-ahead list.
                component.prepareSetInput(selOptLine, readAheadSelections);
                selections.add(component);
            }

            // All collected members are read ahead in one call while message collecting is
            // switched off.
            if (readAheadSelections != null) {
                ((IMessageProducer)infoObject.selector.getApplication().getMessageManager()).deactivateMessageCollecting();
                Component.readAheadMembers(null, readAheadSelections, getInfoObject());
                ((IMessageProducer)infoObject.selector.getApplication().getMessageManager()).activateMessageCollecting();
            }

            if (selections != null) {
                // Second pass walks the table again in the same order, so counter i pairs each
                // line with the component prepared for it in the first pass.
                it = selOptTable.iterator();
                int i = 0;
                while (it.hasNext()) {
                    selOptLine = it.next();
                    final Component component = (Component)selections.get(i++);
                    // A component is added only if setInput accepts its line; rejected lines are
                    // dropped.
                    if (component.setInput(selOptLine)) {
                        if (newComponents == null) {
                            newComponents = new ArrayList<Component>();
                        }
                        newComponents.add(component);
                    }
                }

                if (newComponents != null) {
                    addAll(newComponents);
                    return true;
                }
            }

            // True is returned even when every line was rejected and the selection stays empty.
            return true;

        } catch (final ParseException e) {
            ((IServiceBase)infoObject.selector)
                .getMessageManagerBase()
                .addMessage(
                    Level.ERROR,
                    IObjectProviderAccess.class,
                    "InvalidFormat",
                    new Object[] { getInfoObject().getText(), string });
            return false;
        }
    }

    // method only for validation, does not change any values
    public boolean validateInputString(final String string) {
        // Runs the same parse, component mapping and read-ahead as setInputString but calls
        // validateInput instead of setInput, and never adds to or clears this list.
        if (string == null) {
            return false;
        }

        if (string.length() == 0) {
            // empty input is a valid entry;
            return true;
        }

        try {
            final SelOptTable selOptTable = SelOptTable.BuildSelOptTable(string);

            SelOptLine selOptLine = null;
            SelOptTableIterator it = selOptTable.iterator();

            ArrayList selections = null;
            IComponentList readAheadSelections = null;
            // Unlike setInputString, this loop does not reject the NE, NB and NP operators itself;
            // those lines go to a range component's validation.
            while (it.hasNext()) {
                if (selections == null) {
                    selections = new ArrayList<Component>();
                    readAheadSelections = getInfoObject().createSelectionComponentList();
                }

                selOptLine = it.next();

                Component component;
                if ((selOptLine.getOperator() == Operator.EQ || selOptLine.getOperator() == Operator.ND) &&
                    selOptLine.getSign() == Sign.INCLUDING) {
                    component =
                        (Component)infoObject.createSelectionComponent(ComponentType.SINGLE_MEMBER);
                } else if (selOptLine.getOperator() == Operator.BT && selOptLine.getSign() == Sign.INCLUDING) {
                    component = (Component)infoObject.createSelectionComponent(ComponentType.INTERVAL);
                } else {
                    component = (Component)infoObject.createSelectionComponent(ComponentType.RANGE);
                }
                component.prepareSetInput(selOptLine, readAheadSelections);
                selections.add(component);
            }

            if (readAheadSelections != null) {
                // Here read-ahead runs with message collecting left as it is.
                Component.readAheadMembers(null, readAheadSelections, getInfoObject());
            }

            if (selections != null) {
                it = selOptTable.iterator();
                int i = 0;
                while (it.hasNext()) {
                    selOptLine = it.next();
                    final Component component = (Component)selections.get(i++);
                    // The first line that fails validation ends the check with false.
                    if (!component.validateInput(selOptLine)) {
                        return false;
                    }
                }
            }

            return true;

        } catch (final ParseException e) {
            // Unparseable input is reported as invalid without raising a message.
            return false;
        }
    }

    /**
     * Rebuilds input text by collecting each component's select-option line into a new table. A
     * component that cannot supply a line makes the whole call throw
     * UnsupportedOperationException; an empty list gives an empty table's input string.
     */
    public String getInputString() {
        final SelOptTable selOptTable = new SelOptTable();
        final Iterator it = getComponents().iterator();
        while (it.hasNext()) {
            final Component component = (Component)it.next();
            final SelOptLine selOptLine = component.getInputSelOptLine();
            if (selOptLine != null) {
                selOptTable.add(selOptLine);
            } else {
                throw new UnsupportedOperationException();
            }
        }
        return selOptTable.getInputString();
    }

    /**
     * True for an empty list; otherwise the loop stops at the first component without an input
     * string.
     */
    public boolean hasInputString() {
        boolean hasInputString = true;
        final Iterator it = getComponents().iterator();
        while (hasInputString && it.hasNext()) {
            final Component component = (Component)it.next();
            hasInputString = component.hasInputString();
        }
        return hasInputString;
    }

    /**
     * Validates every component, then applies list-level rules: nodes mixed with ranges and more
     * than one component where capabilities forbid it. With autoCorrect, every entry marked
     * invalid is removed and warnings are raised. Returns true only if no entry was invalid.
     */
    public boolean validate(
        final ISelectionCapabilities capabilities,
        final boolean raiseMessages,
        final boolean autoCorrect) {
        // check whether all components are valid
        final List components = getComponents();
        final int size = components.size();
        int invalid = 0;
        int ranges = 0;
        int nodes = 0;
        // validFlag[i] records the result for component i; the later rules only switch flags from
        // true to false and raise invalid by one each time.
        final boolean[] validFlag = new boolean[size];
        for (int i = 0; i < size; i++) {
            final IComponent component = (IComponent)components.get(i);
            validFlag[i] = component.validate(capabilities, raiseMessages, autoCorrect);
            if (!validFlag[i]) {
                invalid++;
            } else if (component instanceof Component) {
                final Component baseComponent = (Component)component;
                if (baseComponent.isNodeSelection()) {
                    nodes++;
                }
                if (baseComponent.isRangeSelection()) {
                    ranges++;
                }
            }
        }
        final IMessageManagerBase messageManager = (IMessageManagerBase)infoObject.selector.getMessageManager();

        // nodes mixed with ranges
        if (ranges > 0 && nodes > 0) {
            // this combination is allowed if the characteristic is a structure and the excluding
            // syntax for node selections with relation operator EQ is supported
            boolean excludingSingleNodesAllowed = false;
            // Excluding single nodes is considered only for a characteristic that is a structure,
            // and then only if the capabilities support excluding nodes.
            if (infoObject instanceof ICharacteristic && ((ICharacteristic)infoObject).isStructure()) {
                excludingSingleNodesAllowed = capabilities.supportsExcludingOfNodes();
            }
            boolean invalidMixedMode = !excludingSingleNodesAllowed;
            for (int i = 0; i < size; i++) {
                final IComponent component = (IComponent)components.get(i);
                if (validFlag[i] && component instanceof Component) {
                    final Component baseComponent = (Component)component;
                    // Without that support every valid range component is marked invalid, while
                    // the node selections are kept.
                    if (!excludingSingleNodesAllowed) {
                        if (baseComponent.isRangeSelection()) {
                            validFlag[i] = false;
                            invalid++;
                        }
                    } else {
                        if (baseComponent.isRangeSelection()) {
                            if (baseComponent instanceof IRange) {
                                final IRange range = (IRange)baseComponent;
                                // With support, a range stays valid only if it is an EQUAL
                                // excluding range with a low value whose type is a node, a plain
                                // member or a server-based formula; any other range fails.
                                if (range.getOperator() != RangeOperator.EQUAL ||
                                    range.getSign() != RangeSign.EXCLUDING ||
                                    range.getLow() == null ||
                                    !range.getLow().getType().isNode() && range.getLow().getType() != MemberType.MEMBER &&
                                        range.getLow().getType() != MemberType.SERVER_BASED_FORMULA) {
                                    validFlag[i] = false;
                                    invalid++;
                                    invalidMixedMode = true;
                                }
                            } else {
                                validFlag[i] = false;
                                invalid++;
                                invalidMixedMode = true;
                            }
                        }
                    }
                }
            }
            // The error is raised once for the whole list, and only if some range was rejected or
            // mixing is not supported at all.
            if (invalidMixedMode && raiseMessages) {
                messageManager.addMessage(
                    Level.ERROR,
                    getClass(),
                    "NoNodesAndRanges",
                    new Object[] { infoObject.getText() });
            }
        }

        // only one component allowed
        if (!capabilities.supportsMultipleComponents() && size > 1) {
            if (raiseMessages) {
                messageManager.addMessage(
                    Level.ERROR,
                    getClass(),
                    "OnlyOneSupported",
                    new Object[] { infoObject.getText() });
            }
            // keep first valid entry
            if ((size - invalid) > 1) {
                // Invalidates valid entries from the end until only one is left. Example: size 4
                // with flags T, F, T, T and invalid 1: index 3 becomes F (invalid 2), index 2
                // becomes F (invalid 3), and the loop stops with only index 0 kept.
                int i = size - 1;
                while ((invalid + 1) < size) {
                    if (validFlag[i]) {
                        validFlag[i] = false;
                        invalid++;
                    }
                    i--;
                }
            }
        }

        // correct (remove) invalid entries
        if (autoCorrect && invalid > 0) {
            // One rejected entry gives OneRejected, several give Rejected with the count, and
            // AllRejected is added as well when nothing remains.
            if (invalid == 1) {
                messageManager
                    .addMessage(Level.WARNING, getClass(), "OneRejected", new Object[] { infoObject.getText() });
            } else {
                messageManager.addMessage(
                    Level.WARNING,
                    getClass(),
                    "Rejected",
                    new Object[] { String.valueOf(invalid), infoObject.getText() });
            }
            if (invalid == size) {
                messageManager.addMessage(Level.WARNING, getClass(), "AllRejected", new Object[] { infoObject.getText() });
            }

            // Removes from the end so that lower indices stay valid; components is this list, so
            // each removal also removes the provider entry.
            for (int i = size - 1; i >= 0; i--) {
                if (!validFlag[i]) {
                    components.remove(i);
                }
            }
        }

        // Without autoCorrect the invalid entries stay in the list, but the result is still false.
        return invalid == 0;
    }

    /**
     * Equal only for the same info object instance. Against another list, components are compared
     * pairwise in order and sizes must match; against a single component, this list must hold
     * exactly that one component.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj != null && obj instanceof IComponent) {
            final IComponent other = (IComponent)obj;
            if (other.getInfoObject() != getInfoObject()) {
                return false;
            }

            if (other.getType() == ComponentType.CHARACTERISTIC_SELECTION) {
                final IComponentList otherList = (IComponentList)other;
                if (size() == otherList.getComponents().size()) {
                    boolean equal = true;
                    final Iterator comps1 = getComponents().iterator();
                    final Iterator comps2 = otherList.getComponents().iterator();
                    while (equal && comps1.hasNext()) {
                        final Object comp1 = comps1.next();
                        final Object comp2 = comps2.next();
                        // Two nulls count as equal, one null against a non-null does not, and
                        // otherwise the elements' own equals decides.
                        if (comp1 == comp2 || comp1 != null && comp2 != null) {
                            if (comp1 != null) {
                                equal = comp1.equals(comp2);
                            }
                        } else {
                            equal = false;
                        }
                    }
                    return equal;
                }
            } else {
                if (size() == 1) {
                    // The comparison goes through the other component's equals, so the result
                    // depends on that component's rule.
                    return other.equals(getComponents().get(0));
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, which can match a list against a single
        // component or a differently built list.
        return 1;
    }

    public boolean containsMember(final IInfoObjectMember member) {
        return containsMember(member, true);
    }

    @Override
    public void onEvent(final IEvent event) {

        // bubble up
        super.onEvent(event);
    }

    public boolean copyContent(final ISelectionComponent component) {
        if (component instanceof IComponent) {
            return copyContent((IComponent)component);
        }
        return false;
    }

    /**
     * Asks the provider list first when it supports the extended interface; only an undecided
     * DEFAULT answer leads to checking the components here.
     */
    public boolean isOnlySingleMembersSelection(final boolean allowNodes) {
        // quick check via the provider list, if supported
        TriStateBool isSingleMemberSelection = TriStateBool.DEFAULT;
        if (providerList instanceof IProviderComponentListExt) {
            final IProviderComponentListExt providerListExt = (IProviderComponentListExt)providerList;
            isSingleMemberSelection = providerListExt.isSingleMemberSelection(allowNodes);
        }
        if (isSingleMemberSelection == TriStateBool.TRUE) {
            return true;
        }
        if (isSingleMemberSelection == TriStateBool.FALSE) {
            return false;
        }

        // Forces the lazy fill before counting.
        getComponents();
        if (size() == 0) {
            // An empty selection does not count as a single-member selection.
            return false;
        }

        boolean singleMembers = true;
        // The loop stops at the first component that is not purely single members.
        for (int i = 0, size = size(); singleMembers && i < size; i++) {
            final IComponent component = get(i);
            singleMembers &= component.isOnlySingleMembersSelection(allowNodes);
        }
        return singleMembers;
    }

    /**
     * Flattens the selection into its members: single-member components contribute one member and
     * others contribute their own member lists. Throws UnsupportedOperationException unless the
     * selection holds only single members, nodes allowed.
     */
    public List<IInfoObjectMember> getSingleMembers() {
        if (isOnlySingleMembersSelection(true)) {
            final int size = size();
            final ArrayList<IInfoObjectMember> members = new ArrayList<IInfoObjectMember>(size);
            for (int i = 0; i < size; i++) {
                final IComponent component = get(i);
                if (component.isSingleMemberSelection()) {
                    members.add(component.getSingleMember());
                } else {
                    members.addAll(component.getSingleMembers());
                }
            }
            return members;
        } else {
            throw new UnsupportedOperationException();
        }
    }

    public boolean resolveLiterals(final List members) {
        boolean ok = true;
        if (size() > 0) {
            for (int i = 0, size = size(); i < size; i++) {
                // Every component is resolved even after one fails, because &= still evaluates the
                // right side; the result is true only if all succeeded.
                ok &= ((IComponentStateDomReader)getComponents().get(i)).resolveLiterals(members);
            }
        }
        return ok;
    }

    /**
     * With new serialization enabled the persistence service writes the state; otherwise the
     * shared helper, rooted at the object view node, does it. The other state methods below choose
     * between the two paths the same way.
     */
    public String getStateXml(final long mode) {
        if (infoObject.selector.isNewSerializationEnabled()) {
            return infoObject.selector.getPersistenceService().getQueryViewStateXml(this, mode);
        } else {
            if (serializerHelper == null) {
                serializerHelper = new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
            }
            return serializerHelper.getStateXml(mode);
        }
    }

    public void getStateXml(final OutputStream outputStream, final long mode) {
        if (infoObject.selector.isNewSerializationEnabled()) {
            infoObject.selector.getPersistenceService().getQueryViewStateXml(this, outputStream, mode);
        } else {
            if (serializerHelper == null) {
                serializerHelper = new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
            }
            serializerHelper.getStateXml(outputStream, mode);
        }
    }

    public IDomReader getStateDomReader(final long mode) {
        if (infoObject.selector.isNewSerializationEnabled()) {
            return infoObject.selector.getPersistenceService().getQueryViewStateReader(this, mode, SeDomConstants.DOM_OBJECT_VIEW);
        } else {
            if (serializerHelper == null) {
                serializerHelper = new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
            }
            return serializerHelper.getStateDomReader(mode);
        }
    }

    public boolean supportsSetState() {
        return true;
    }

    public void setStateByXml(final String xml) {
        if (infoObject.selector.isNewSerializationEnabled()) {
            infoObject.selector.getPersistenceService().setStateByQueryViewXml(this, xml, false);
        } else {
            if (serializerHelper == null) {
                serializerHelper = new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
            }
            serializerHelper.setStateByXml(xml);
        }
    }

    public void setStateByXml(final InputStream inputStream) {
        if (infoObject.selector.isNewSerializationEnabled()) {
            infoObject.selector.getPersistenceService().setStateByQueryViewXml(this, inputStream, false);
        } else {
            if (serializerHelper == null) {
                serializerHelper = new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
            }
            serializerHelper.setStateByXml(inputStream);
        }
    }

    public void setStateByXml(final IDomReader reader) {
        if (infoObject.selector.isNewSerializationEnabled()) {
            infoObject.selector.getPersistenceService().setStateByQueryViewXml(this, reader);
        } else {
            if (serializerHelper == null) {
                serializerHelper = new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
            }
            serializerHelper.setStateByXml(reader);
        }
    }

    /**
     * Tests whether the selection lets a member through. With several components, any excluding
     * range that does not contain the member rejects it first; then any including component that
     * contains it accepts it.
     */
    public boolean containsMember(final IInfoObjectMember member, final boolean resolveNodes) {

        // no restriction at all
        if (getComponents().size() == 0) {
            // An empty selection lets every member through.
            return true;
        }

        // exactly one restriction
        if (getComponents().size() == 1) {
            // With a single component that component decides alone, whether it includes or
            // excludes; a null entry lets every member through.
            final IComponent component = (IComponent)getComponents().get(0);
            if (component != null) {
                return component.containsMember(member, resolveNodes);
            } else {
                return true;
            }
        }

        // more than one restriction
        boolean onlyExclude = false;

        // onlyExclude tracks whether the selection consists of excluding ranges only, the one case
        // where passing all exclusions is enough.
        final List components = getComponents();
        final int compSize = components.size();
        // first process exclusions
        for (int i = 0; i < compSize; i++) {
            // Only ranges with an excluding sign are checked here; one that reports false for the
            // member ends the test with false.
            final IComponent component = (IComponent)components.get(i);
            if (component != null &&
                component.getType() == ComponentType.RANGE &&
                ((IRange)component).getSign() == RangeSign.EXCLUDING) {
                onlyExclude = true;
                if (component.containsMember(member, resolveNodes) == false) {
                    return false;
                }
            }
        }

        // then process inclusions (disregard exclusions here)
        for (int i = 0; i < compSize; i++) {
            // Any non-null component that is not an excluding range counts as an inclusion and
            // resets onlyExclude, so a member that passed the exclusions must still match one
            // inclusion.
            final IComponent component = (IComponent)components.get(i);
            if (component != null) {

                if (component.getType() == ComponentType.RANGE) {
                    if (((IRange)component).getSign() == RangeSign.INCLUDING) {
                        onlyExclude = false;
                        if (component.containsMember(member, resolveNodes)) {
                            return true;
                        }
                    }
                } else {
                    onlyExclude = false;
                    if (component.containsMember(member, resolveNodes)) {
                        return true;
                    }
                }
            }
        }

        // For example, two excluding ranges that both pass the member give true, while an
        // excluding range plus a single member B gives false for member C.
        return onlyExclude;
    }

    // remove this member; if needed, add an exclusion for it
    public void removeMember(final IInfoObjectMember member) {

        // Removes single-member selections of the member and adds an excluding EQUAL range for it
        // where still needed. Members are matched by identity, not equals.
        boolean exclude = true;

        // With at most one component no scan is done and the exclusion is always added.
        if (size() > 1) {
            // scan components for single member selections of this member
            for (int i = size() - 1; i >= 0; i--) {
                final IComponent component = (IComponent)get(i);
                // Walks from the end so that removing index i does not shift the entries still to
                // be checked.
                if (component.isSingleMemberSelection() && component.getSingleMember() == member) {
                    remove(i);
                    exclude = false;
                }
            }
            // if something was removed
            if (!exclude) {
                // Removing the last components would leave an empty selection, which means no
                // restriction, so the member is added back and an exclusion for it follows,
                // leaving both entries in the list.
                if (size() == 0) { // update empty collection in order to avoid standard semantics of empty selection being "no restriction"
                    addMember(member);
                    exclude = true;
                } else { // an exclusion is only needed if not only single members remain
                    // Example: removing A from [A, B] leaves [B], only single members, so no
                    // exclusion is added; removing A from [A, an interval] leaves the interval,
                    // which might still cover A, so the exclusion is added.
                    exclude = !isOnlySingleMembersSelection(false);
                }
            }
        }

        if (exclude) {
            final IRange range =
                (IRange)infoObject.createSelectionComponent(ComponentType.RANGE);
            range.setOperator(RangeOperator.EQUAL);
            range.setSign(RangeSign.EXCLUDING);
            range.setLow(member);
            // The exclusion goes through add, so its provider component is appended to the
            // provider list as well.
            add(range);
        }
    }
}
