/*
 * Wraps a provider-side info object and gives consumers cached members, presentation lists,
 * selection components and customer-exit extensions on top of it. Member lookups first search the
 * members map (provider member to consumer wrapper), then ask the provider, usually through a
 * literal member placed in a single-member selection. Supported presentations are built lazily by
 * getPresentations, which calls setupExitExtensions first; the two guard flags let that method
 * call back into getPresentations without looping. The requested-presentation lists for member
 * access and selection are created on first use and relay their state-change events through
 * onEvent. Subclasses supply the concrete member classes through the abstract create methods.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.customerexits.IExitService;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.formatter.IFormatter;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.VisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.base.impl.UniqueModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IMasterDataExit;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.PresentationSynchronizer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RequestedObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.NodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Component;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.ComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.IComponentStateDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Interval;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Range;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.SingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdBusinessObjectContext;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMembersExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdBusinessObjectContext;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdBusinessObjectContextSupport;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdVisualizationLevelSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberExitSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Base class for characteristics, attributes and node types; the instanceof checks on
 * Characteristic, Attribute, NodeType and IAttributeContainer below pick subclass-specific paths
 * inside shared methods.
 */
abstract public class InfoObject extends InfoObjectMemberAccessor implements IInfoObject, IDestructible, IEventListener, IStateDomWriter, IObjectProviderAccess {

    /**
     * Selector that owns this object; it supplies the application, the customer exit services and,
     * when it is a SelectionObject, the document service and message manager.
     */
    public ISelector selector;
    /**
     * Provider counterpart that nearly every getter delegates to; optional capabilities are found
     * by instanceof checks against the provider support interfaces.
     */
    private IProviderInfoObject providerInfoObject;
    /**
     * Presentations requested for member access; created lazily by getMemberAccessPresentations
     * and also used as the seed for selectionPresentation.
     */
    private RequestedObjects requestedPresentation;
    /**
     * Presentations requested for selections; created lazily by getSelectionPresentations.
     */
    private RequestedObjects selectionPresentation;
    /**
     * All presentations this object supports: the provider's list plus any added by customer
     * exits; kept locked except while setupExitExtensions adds exit presentations.
     */
    private UniqueModifiableList supportedPresentation;
    /**
     * Cache keyed by provider member, holding the consumer wrapper for it; literal members are
     * never put here, so each lookup of a literal creates a fresh wrapper.
     */
    private HashMap members = new HashMap<>();

    /**
     * Member exits loaded so far, looked up by name; filled one at a time by getMembersExit or all
     * at once by getMembersExits.
     */
    private ModifiableList membersExit;
    /**
     * Set once getMembersExits has asked the provider for the full list, so later calls return the
     * cached list without going back to the provider.
     */
    private boolean allMembersExitsLoaded = false;

    /**
     * Source for getNewMemberId; pre-incremented, so the first id handed out is 1.
     */
    private int memberIdCounter = 0;
    /**
     * Casing rule for member keys taken from the provider value type: -1 lowercase, 1 uppercase, 0
     * leaves keys as given.
     */
    private int memberKeyCase = 0;
    /**
     * Formatter cached by getMemberFormatter; stays null for string value types and for value
     * types it has no branch for.
     */
    private IFormatter memberFormatter;
    private BusinessObjectContext businessObjectContext;
    /**
     * Set on the first call to getBusinessObjectContext so that a missing context (null) is also
     * remembered and the provider is asked only once.
     */
    private boolean businessObjectContextChecked;
    /**
     * Extensions returned by master-data exits that declared at least one exit presentation; null
     * when there were none.
     */
    private IInfoObjectExtension[] infoObjectExtensions;
    /**
     * Set once the exit extensions have been loaded successfully; together with the next flag it
     * stops setupExitExtensions from running twice or re-entering itself.
     */
    private boolean presentationExitsChecked;
    /**
     * True while setupExitExtensions runs; its nested call to getPresentations calls
     * setupExitExtensions again, which must then return at once.
     */
    private boolean inPresentationExitsCheck;

    /**
     * Explicitly chosen level; the value DEFAULT means that defaultVisualizationLevel applies.
     */
    private VisualizationLevel visualizationLevel;
    /**
     * Provider default, or NORMAL when the provider gives none or itself answers DEFAULT, so it is
     * never null or DEFAULT after construction.
     */
    private VisualizationLevel defaultVisualizationLevel;

    private ISingleMember inputStringFormatter; // will be used to calculate input strings for members
    /**
     * Tracks which presentation types are bound to each other; registered as a listener on both
     * requested-presentation lists.
     */
    protected PresentationTypeBindingController presentationTypeBindingController;

    /**
     * Shared fallback presentation sets for providers without presentation support;
     * getPresentations copies their contents into a new list, so these instances are never changed
     * per object.
     */
    private static UniqueModifiableList PRESENTATIONS_KEYS_ONLY = new UniqueModifiableList(null, Arrays.asList(new Presentation[]{Presentation.KEY, Presentation.DISPLAY_KEY}));
    private static UniqueModifiableList PRESENTATIONS_KEYS_TEXT = new UniqueModifiableList(null, Arrays.asList(new Presentation[]{Presentation.KEY, Presentation.DISPLAY_KEY, Presentation.TEXT}));

    /**
     * Fixes the key casing and the visualization defaults from the provider; the visualization
     * level starts as DEFAULT, so getVisualizationLevel returns the provider default until a
     * caller sets another level.
     */
    public InfoObject(ISelector selector, IServiceBase service, IProviderInfoObject providerInfoObject) {
        super(service, providerInfoObject);
        this.providerInfoObject = providerInfoObject;
        this.selector = selector;

        // Casing of member keys
        if (this.providerInfoObject.getMemberValueType() == ValueType.LOWER_CASE_STRING) {
            // Lowercase-key info objects: applyMemberKeyCasing will lowercase keys before lookups.
            memberKeyCase = -1;
        } else if (this.providerInfoObject.getMemberValueType() == ValueType.UPPER_CASE_STRING) {
            // Uppercase-key info objects; any other value type leaves memberKeyCase at 0 and keys
            // are passed through unchanged.
            memberKeyCase = 1;
        }

        // Created in the constructor because the requested-presentation lists register it as an
        // event listener when they are built.
        presentationTypeBindingController = new PresentationTypeBindingController(this);

        if (providerInfoObject instanceof IProviderMdVisualizationLevelSupport) {
            defaultVisualizationLevel = ((IProviderMdVisualizationLevelSupport) providerInfoObject).getDefaultVisualizationLevel();
        }
        // Normalizes the default so that a provider answering DEFAULT does not produce a level
        // that refers to itself.
        if (defaultVisualizationLevel == null || defaultVisualizationLevel == VisualizationLevel.DEFAULT) {
            defaultVisualizationLevel = VisualizationLevel.NORMAL;
        }
        visualizationLevel = VisualizationLevel.DEFAULT;
    }

    /**
     * Loads the InfoObject extensions of the customer exits and adds their presentations to the supported
     * presentations.
     */
    public void setupExitExtensions() {
        // Returns if the exits were already loaded, or if this is the nested call made through
        // getPresentations below.
        if (presentationExitsChecked || inPresentationExitsCheck) {
            return;
        }
        // Set before getPresentations is called so the recursion getPresentations ->
        // setupExitExtensions ends at the guard above.
        inPresentationExitsCheck = true;

        // Consider customer exits
        IUnmodifiableList exitServices = selector.getCustomerExitServices();
        // With no exit services the method returns here with inPresentationExitsCheck still true
        // and presentationExitsChecked false, so every later call also returns at the guard.
        // Otherwise getPresentations is called next so that supportedPresentation exists before it
        // is unlocked.
        if (exitServices.size() > 0) {
            // We need to support customizing exits for InfoObjects.
            getPresentations();

            // Collected lazily so that infoObjectExtensions stays null when no exit contributes
            // presentations.
            List extensions = null;

            // Unlocked only for the duration of the exit loop; it is locked again below before
            // anyone else can see it.
            this.supportedPresentation.setLocked(false);

            int size = exitServices.size();
            for (int i = 0; i < size; i++) {
                IExitService exitService = (IExitService) exitServices.get(i);
                // Only master-data exits can contribute InfoObject extensions; other exit types
                // are skipped.
                if (exitService.getExit() instanceof IMasterDataExit) {
                    // Each exit call is wrapped in a profiling event named after this object so
                    // its time shows up in the statistics.
                    IStatisticEvent statisticEvent = m_statisticManager.startProfilingEvent("Customer exit: Get master data extension of " + getName());
                    IInfoObjectExtension extension = ((IMasterDataExit) exitService.getExit()).getInfoObjectExtensions(this);
                    m_statisticManager.endEvent(statisticEvent); //$JL-SLOG$

                    // An extension is kept only if it declares presentations; it is kept even when
                    // all of them were already supported, because retrieveExitPresentations later
                    // calls it for member preparation.
                    if (extension != null && extension.getExitPresentations().size() > 0) {
                        if (extensions == null) {
                            extensions = new ArrayList();
                        }
                        extensions.add(extension);
                        Iterator newPresentations = extension.getExitPresentations().iterator();
                        while (newPresentations.hasNext()) {
                            Presentation newPresentation = (Presentation) newPresentations.next();
                            // Null and already supported presentations are skipped, so an exit
                            // cannot add duplicates.
                            if (newPresentation != null && !supportedPresentation.contains(newPresentation)) {
                                boolean isUsable = false;
                                // Custom presentations flagged to behave as attributes are first
                                // offered to addCustomAttribute; in this class that returns false,
                                // so the presentation falls through and is added as a plain
                                // presentation.
                                if (newPresentation.isCustomPresentation() && newPresentation.treatCustomPresentationAsAttribute()) {
                                    isUsable = addCustomAttribute(extension, newPresentation);

                                }
                                // Added as a plain presentation whenever no subclass turned it
                                // into a custom attribute.
                                if (!isUsable) {
                                    supportedPresentation.add(newPresentation);
                                }
                            }
                        }
                    }
                }
            }

            // Relocked so consumers get a read-only supported list again.
            this.supportedPresentation.setLocked(true);

            if (extensions != null) {
                // Converted to an array once; getExtensions hands out this array and
                // retrieveExitPresentations iterates it.
                this.infoObjectExtensions = (IInfoObjectExtension[]) extensions.toArray(new IInfoObjectExtension[extensions.size()]);
            }
            // Both flags are updated only on this path, after all exits have been processed.
            presentationExitsChecked = true;
            inPresentationExitsCheck = false;
        }
    }

    /**
     * Hook for subclasses that can show an exit presentation as an attribute; returning true keeps
     * the presentation out of the supported presentation list. This default handles none.
     */
    protected boolean addCustomAttribute(IInfoObjectExtension extension, Presentation customPresentation) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IRestrictedModifiableList getMemberAccessPresentations() {
        // Created on the first call; later calls return the same list so registered listeners and
        // the synchronizer stay attached.
        if (requestedPresentation == null) {
            IApplication application = getSelector().getApplication();
            // With provider presentation support the list is kept in step with the provider's own
            // member-access presentations through a PresentationSynchronizer.
            if (providerInfoObject instanceof IProviderPresentationSupport) {
                IProviderPresentationSupport providerPresentationSupport = (IProviderPresentationSupport) providerInfoObject;

                requestedPresentation = new RequestedObjects(application, getPresentations(), false);
                requestedPresentation.setSynchronizer(new PresentationSynchronizer(requestedPresentation, providerPresentationSupport.getPresentations(),
                        providerPresentationSupport.getMemberAccessPresentations()));
            } else {
                // Without provider support the initial member-access presentation is TEXT when
                // members have texts, otherwise DISPLAY_KEY, one of the entries of the fallback
                // supported lists.
                List providerMemberAccessPresentations = new ArrayList(2);
                if (providerInfoObject.haveMembersText()) {
                    providerMemberAccessPresentations.add(Presentation.TEXT);
                } else {
                    providerMemberAccessPresentations.add(Presentation.DISPLAY_KEY);
                }
                requestedPresentation = new RequestedObjects(application, getPresentations(), false, providerMemberAccessPresentations);
            }

            // Both this object and the binding controller listen for changes; onEvent relays the
            // change to this object's own listeners.
            requestedPresentation.registerEventListener(EventTypes.STATE_CHANGED, this);
            requestedPresentation.registerEventListener(EventTypes.STATE_CHANGED, presentationTypeBindingController);
        }

        return requestedPresentation;
    }

    /**
     * Passes the request straight to the provider when it supports presentations; otherwise it
     * does nothing.
     */
    public void retrievePresentations(Collection presentations) {
        if (providerInfoObject instanceof IProviderPresentationSupport) {
            ((IProviderPresentationSupport) providerInfoObject).retrievePresentations(presentations);
        }
    }

    /**
     * No-op for empty member collections or providers without presentation support; each member
     * must implement IObjectProviderAccess, since it is cast to get the provider object passed on.
     */
    public void retrievePresentations(Collection presentations, Collection members) {
        if (providerInfoObject instanceof IProviderPresentationSupport && members.size() > 0) {
            // get provider members
            Collection providerMembers = new ArrayList(members.size());
            Iterator it = members.iterator();
            IObjectProviderAccess tmp = null;
            while (it.hasNext()) {
                // Unwraps consumer members so the provider receives its own member objects, in the
                // same order.
                tmp = (IObjectProviderAccess) it.next();
                providerMembers.add(tmp.getProviderObject());
            }
            ((IProviderPresentationSupport) providerInfoObject).retrievePresentations(presentations, providerMembers);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IRestrictedModifiableList getSelectionPresentations() {
        // Built with the selection flag set and seeded with the current member-access
        // presentations; calling getMemberAccessPresentations here creates that list if it does
        // not exist yet.
        if (selectionPresentation == null) {
            selectionPresentation = new RequestedObjects(getSelector().getApplication(), getPresentations(), true);
            selectionPresentation.addAll(getMemberAccessPresentations());
            selectionPresentation.registerEventListener(EventTypes.STATE_CHANGED, this);
            selectionPresentation.registerEventListener(EventTypes.STATE_CHANGED, presentationTypeBindingController);
        }
        return selectionPresentation;
    }

    /**
     * Returns the formatter which can be used to format the member value
     * 
     * @return The formatter or null.
     */
    IFormatter getMemberFormatter() {
        // Lazily creates a formatter based on the provider member value type; the result is reused
        // on later calls.
        if (memberFormatter == null) {
            ValueType valueType = providerInfoObject.getMemberValueType();
            if (valueType.isString()) {
                // String keys need no formatter; this returns without caching, so the check is
                // repeated on each call.
                return null;
            } else if (valueType.isNumber()) {
                INumberFormatterBase numberFormatter = service.getApplication().getSettings().createNumberFormatter();

                // Integer members show no fractional digits; other numeric types allow up to 8 and
                // drop trailing zeros, so 2.50 is shown as 2.5.
                if (valueType == ValueType.INTEGER) {
                    numberFormatter.setMaximumFractionDigits(0);
                } else {
                    numberFormatter.setMaximumFractionDigits(8);
                    numberFormatter.setMinimumFractionDigits(0); // use as many fraction digits as required
                }

                // Percent values get " %" appended to both sign suffixes, so a value of 12.5 is
                // shown with " %" after the number.
                if (valueType == ValueType.PERCENT) {
                    numberFormatter.setNegativeSuffix(numberFormatter.getNegativeSuffix() + " %");
                    numberFormatter.setPositiveSuffix(numberFormatter.getPositiveSuffix() + " %");
                }

                memberFormatter = numberFormatter;
            } else if (valueType == ValueType.CALENDAR_DAY) {
                // Date and time types use the application's shared formatters instead of creating
                // new ones.
                memberFormatter = service.getApplication().getCalendarDayFormatter();
            } else if (valueType == ValueType.DATE_TIME) {
                memberFormatter = service.getApplication().getDateTimeFormatter();
            } else if (valueType == ValueType.TIMESPAN) {
                memberFormatter = service.getApplication().getTimeSpanFormatter();
            }
        }
        return memberFormatter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IUnmodifiableList getPresentations() {
        // Loads exit extensions first; during that call getPresentations runs again, builds and
        // locks the base list, and setupExitExtensions then extends it with exit presentations.
        setupExitExtensions();
        // Reached with a null list only on the first, outermost call; the nested call from
        // setupExitExtensions normally builds the list.
        if (supportedPresentation == null) {

            if (providerInfoObject instanceof IProviderPresentationSupport) {
                IProviderPresentationSupport presentationSupport = (IProviderPresentationSupport) providerInfoObject;
                List presentations = new ArrayList(presentationSupport.getPresentations().size());
                presentations.addAll(presentationSupport.getPresentations());
                // Copied into a new list so later changes to the supported list do not touch the
                // provider's collection.
                supportedPresentation = new UniqueModifiableList(getApplication(), presentations);
            } else {
                List presentations = new ArrayList(2);
                if (providerInfoObject.haveMembersText()) {
                    // Without provider presentation support the fallback is KEY and DISPLAY_KEY,
                    // plus TEXT when members have texts.
                    presentations.addAll(PRESENTATIONS_KEYS_TEXT);
                } else {
                    presentations.addAll(PRESENTATIONS_KEYS_ONLY);
                }
                supportedPresentation = new UniqueModifiableList(getApplication(), presentations);
            }
            // Locked so callers cannot modify the supported presentations; only
            // setupExitExtensions unlocks it temporarily.
            supportedPresentation.setLocked(true);
        }
        return supportedPresentation;
    }

    /**
     * Resolves a member from a serialized DOM element; the reader must be positioned on a member
     * element, otherwise null is returned. Dispatch is on the "type" attribute, and unknown types
     * yield null.
     */
    @Override
    public IInfoObjectMember getMember(IDomReader domReader) {
        String name = domReader.getName();
        if (SeDomConstants.DOM_MEMBER.equals(name)) {
            String type = domReader.getAttributeString("type"); //$NON-NLS-1$
            MemberType memberType = MemberType.get(type);
            if (memberType != null) {
                // Plain members and server-based formulas are looked up by name unless the DOM
                // marks them as belonging to an attribute.
                if (MemberType.MEMBER == memberType || MemberType.SERVER_BASED_FORMULA == memberType) {
                    String attributeName = domReader.getAttributeString(SeDomConstants.DOM_ATTRIBUTE_ATTRIBUTE);
                    // A non-empty attribute name that differs from this object's own name (or any
                    // attribute name when this is not an attribute) means the member belongs to
                    // one of this object's attributes.
                    if (attributeName.length() != 0 && (!(this instanceof IAttribute) || !getName().equals(attributeName))) {
                        // the member belongs to an attribute
                        if (this instanceof AttributeContainer) {
                            // Only attribute containers can resolve attribute members; other info
                            // objects return null for them.
                            return ((AttributeContainer) this).getAttributeMember(domReader);
                        }
                        return null;
                    } else {
                        // member or attribute key value can be looked up here
                        return getMember(domReader.getAttributeString("name")); //$NON-NLS-1$
                    }
                } else if (MemberType.FORMULA == memberType) {
                    // Formulas are stored as named members and resolved with the same name lookup.
                    return getMember(domReader.getAttributeString("name")); //$NON-NLS-1$
                } else if (MemberType.SINGLE_MEMBER_EXIT == memberType) {
                    // Member exits are resolved by name through getMembersExit, which creates and
                    // caches them on first use.
                    String memberName = domReader.getAttributeString("name");
                    return getSingleMemberExit(memberName);
                } else if (MemberType.MEMBER_EXITS == memberType) {
                    String memberName = domReader.getAttributeString("name");
                    return getMembersExit(memberName);
                } else if (MemberType.LITERAL_MEMBER == memberType) {
                    // A literal member needs child elements holding its presentation and value;
                    // without children null is returned.
                    if (domReader.hasChildren()) {
                        // the member is a literal member
                        String value = null;
                        Presentation presentation = null;

                        domReader.firstChild();
                        // Walks all children; PRESENTATION and VALUE are taken from the last
                        // matching child, and other tags are ignored.
                        do {
                            String tagName = domReader.getName();
                            if (SeDomConstants.DOM_PRESENTATION.equals(tagName)) {
                                // First tries the exact supported presentation; if absent,
                                // searchForBestMatch maps a related presentation, for example a
                                // saved KEY onto a supported DISPLAY_KEY.
                                presentation = (Presentation) getPresentations().get(domReader.getString());
                                if (presentation == null) {
                                    // use search for best match, so that an exit can have a presentation of type key and the server provides a display key, and vice versa
                                    presentation = Presentation.searchForBestMatch(getPresentations().unmodifiableList(), Presentation.get(domReader.getString()));
                                }
                            } else if ("VALUE".equals(tagName)) {
                                value = domReader.getString();
                            }
                        } while (domReader.next());
                        domReader.childrenCompleted();

                        // A new literal wrapper is created on each call; literal members are never
                        // cached in the members map.
                        ILiteralMember member = createPresentationLiteralMember();
                        member.setValue(presentation, value);

                        return member;
                    } else {
                        return null;
                    }
                } else if (memberType.isNode()) {
                    // Node members can only be resolved by a characteristic that has a hierarchy;
                    // other info objects fall through and return null.
                    if (this instanceof Characteristic) {
                        Characteristic characteristic = (Characteristic) this;
                        // When exactly one hierarchy exists and none is assigned, it is assigned
                        // here as the default so the node can be resolved.
                        if (characteristic.isHierarchyAssigned() == false && characteristic.getMdHierarchies().size() == 1) {
                            // Propagate default hierarchy....
                            characteristic.setHierarchy((IMdHierarchy) characteristic.getMdHierarchies().get(0));
                        }

                        // Without an assigned hierarchy or without child elements the node cannot
                        // be resolved and the method ends with null.
                        if (characteristic.isHierarchyAssigned() && domReader.hasChildren()) {
                            String memberName = domReader.getAttributeString("name");
                            IInfoObjectMember member = null;
                            domReader.firstChild();
                            // Stops at the first node type child that the hierarchy knows and that
                            // yields a member for the saved name.
                            do {
                                if (SeDomConstants.DOM_NODE_TYPE.equals(domReader.getName())) {
                                    INodeType nodeType = characteristic.getHierarchy().getNodeType(domReader.getString());
                                    if (nodeType != null) {
                                        // the member is a node
                                        member = nodeType.getMember(memberName);
                                    }
                                }
                            } while (domReader.next() && member == null);
                            // Closes the child scope so the reader is back on the member element
                            // for the caller.
                            domReader.childrenCompleted();
                            return member;
                        }
                    }
                } else if (memberType.isResult()) {
                    // Result members come from getResultMember, which throws unless a subclass
                    // provides one.
                    return getResultMember();
                }
            }
        }
        // Reached for a non-member element, an unknown type, or an unresolvable node.
        return null;
    }

    /**
     * Overridden by info objects that have a result member; calling it on this base version is
     * treated as a programming error.
     */
    protected IInfoObjectMember getResultMember() {
        throw new BicsProgrammErrorException();
    }

    /**
     * Returns the member key with it's casing according to the member key type setup in the InfoObject. This method
     * should only be called if the caller is aware that the InfoObject is not of type compound and the key is string.
     * Compounded keys are not converted and the keys are returned as sent by the managing provider class. See method
     * comment of {@link #applyMemberKeyCasing(String, Presentation)} for more information.
     * 
     * @param keyValue
     *            The member key
     * @return The member key with the correct casing.
     */
    public String applyMemberKeyCasing(String keyValue) {
        // Convenience form with no presentation; for compound objects the key is then returned
        // unchanged.
        return applyMemberKeyCasing(keyValue, null);
    }

    /**
     * Returns the member key with it's casing according to the member key type setup in the InfoObject. This cannot be
     * applied for compounds, so for compounds the keyValue is returned as is unless the presentation is
     * DISPLAY_KEY_NOT_COMPOUND.
     * 
     * @param keyValue
     *            The member key
     * @param presentation
     *            The presentation of the key, may be null
     * @return The member key with the correct casing.
     */
    private String applyMemberKeyCasing(String keyValue, Presentation presentation) {
        // For compounds only DISPLAY_KEY_NOT_COMPOUND keys are recased, since a compound key mixes
        // parts whose casing rules this object cannot know.
        if (isCompound() && (presentation == null || presentation != Presentation.DISPLAY_KEY_NOT_COMPOUND)) {
            // Compound casing cannot be adjusted, so no conversion for compounds.
            // presentation == null has been passed in most cases where it should be DISPLAY_KEY or KEY for compounds.
            // Therefore it is rather save to always add an extra presentation DISPLAY_KEY_NOT_COMPOUND for compounds
            // whenever this method is called in order to make sure that the members wanted are able to be found.
            return keyValue;
        } else {
            String casedKeyValue;
            // Uses ENGLISH so locale rules (such as Turkish dotted i) do not change keys;
            // memberKeyCase 0 keeps the key as given.
            switch (memberKeyCase) {
                case -1: // InfoObject allows lower case keys
                    casedKeyValue = keyValue.toLowerCase(Locale.ENGLISH);
                    // Some characters change length when cased: "straße" uppercases to "STRASSE"
                    // (7 chars from 6), so the per-character fallback is used, which keeps the
                    // length and yields "STRAßE".
                    if (keyValue.length() != casedKeyValue.length()) {
                        casedKeyValue = convertCasingIgnoreLocale(keyValue, false);
                    }
                    break;
                case 1: // InfoObject allows upper case keys
                    casedKeyValue = keyValue.toUpperCase(Locale.ENGLISH);
                    // Same length check for uppercasing; a mismatch switches to per-character
                    // conversion so key length is preserved.
                    if (keyValue.length() != casedKeyValue.length()) {
                        casedKeyValue = convertCasingIgnoreLocale(keyValue, true);
                    }
                    break;
                // Case-insensitive objects leave the key untouched.
                default: // case insensitive InfoObjects (like PCC infoObjects) and the backend decides
                    casedKeyValue = keyValue;
            }

            return casedKeyValue;
        }
    }

    /**
     * Converts one char at a time with Character casing, which never changes the string length; a
     * null key is returned as null.
     */
    private String convertCasingIgnoreLocale(String key, boolean toUpper) {
        if (key != null) {
            // Works on a char array copy; the input string itself is not modified.
            char[] chars = key.toCharArray();
            if (toUpper) {
                for (int i = 0; i < chars.length; i++) { // converted char by char, String#toUpperCase is Locale dependent
                    chars[i] = Character.toUpperCase(chars[i]);
                }
            } else {
                for (int i = 0; i < chars.length; i++) { // converted char by char, String#toLowerCase is Locale dependent
                    chars[i] = Character.toLowerCase(chars[i]);
                }
            }
            key = String.valueOf(chars);
        }
        return key;
    }

    /**
     * Looks a member up by its value in a given presentation; requires provider member access
     * support, and a null name or presentation is rejected with an exception.
     */
    public IInfoObjectMember getMember(String name, Presentation presentation) {
        // Without member access support this lookup cannot query the provider at all, so it fails
        // early.
        if (!(this.providerInfoObject instanceof IProviderMemberAccessSupport)) {
            throw new UnsupportedOperationException("No Member Access Support!");
        }

        // Only key presentations are recased; text presentations are compared as given.
        if (presentation != null && presentation.isKeyPresentation()) {
            name = applyMemberKeyCasing(name, presentation);
        }

        if (name != null && presentation != null) {
            // Checks already loaded members first with a linear scan comparing each member's value
            // in the requested presentation.
            IInfoObjectMember member = null;

            // Check loaded members first
            for (Iterator iterator = this.members.values().iterator(); iterator.hasNext();) {
                IInfoObjectMember infoObjectMember = (IInfoObjectMember) iterator.next();
                if (name.equals(infoObjectMember.getValue(presentation))) {
                    member = infoObjectMember;
                    break;
                }
            }
            // member has not been found yet - create a literal member and do member access with it
            if (member == null) {
                // On a cache miss, builds a literal member holding the value in this presentation,
                // wraps it in a single-member selection and asks the provider for matching
                // members.
                IProviderLiteralMember providerLiteralMember = getProviderMemberAccessor().createPresentationLiteralMember();
                if (providerLiteralMember != null) {
                    providerLiteralMember.setValue(presentation, name);
                    // The single-member component filters the provider query down to the literal
                    // value.
                    IProviderSingleMember providerComponent = (IProviderSingleMember) getProviderMemberAccessor().createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
                    providerComponent.set(providerLiteralMember);
                    // An empty result leaves member null, which is returned to the caller.
                    List providerMembers = getProviderMemberAccessor().getMembers(providerComponent);
                    if (providerMembers.size() > 0) {
                        List resultMembers = getMembersFromProviderMembers(providerMembers);
                        // Check whether the correct member has been found
                        int size = resultMembers.size();
                        // Prefers the member whose value in the requested presentation matches
                        // exactly, since the provider may return several candidates.
                        for (int i = 0; i < size; i++) {
                            IInfoObjectMember infoObjectMember = (IInfoObjectMember) resultMembers.get(i);
                            if (name.equals(infoObjectMember.getValue(presentation))) {
                                member = infoObjectMember;
                                break;
                            }
                        }
                        // If not, take the first found member
                        if (member == null) {
                            // No exact match: the first returned member is used, so a caller may
                            // receive a member whose value differs from the name.
                            member = (IInfoObjectMember) resultMembers.get(0);
                        }
                    }
                }
            }
            return member;
        }
        // Reached only when name or presentation is null.
        throw new ApplicationProgramErrorException("Name or presentation null!");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IInfoObjectMember getMember(String name) {
        // Looks up by name: first exact names among loaded members, then alternative names, then
        // the inherited lookup. The name is recased first so that lookups match stored keys.
        name = applyMemberKeyCasing(name);

        Iterator it = members.values().iterator();
        IInfoObjectMember alternativeMember = null;
        // A matching qualified name returns at once; a matching alternative name is only
        // remembered, and the first such match wins.
        while (it.hasNext()) {
            IInfoObjectMember member = (IInfoObjectMember) it.next();
            if (member.getName().equals(name)) {
                // return always with qualified name as key
                return member;
            } else if (alternativeMember == null && member.hasAlternativeName() && member.getAlternativeName().equals(name)) {
                alternativeMember = member;
            }
        }

        // Alternative name matches count only when no member has that exact name among the loaded
        // members.
        if (alternativeMember != null) {
            // return the alternative member if we could not find one with the given name
            return alternativeMember;
        }

        // try getting members from provider
        return super.getMember(name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IInfoObjectMember getMember(IProviderInfoObjectMember providerMember) {
        // Returns the cached wrapper for a provider member or creates one; null input yields null.
        if (providerMember == null) {
            return null;
        }
        // Cache hit returns the same wrapper instance, so repeated calls for one provider member
        // give identical objects.
        IInfoObjectMember member = lookupMember(providerMember);
        if (member == null) {
            // create a new member
            member = createMemberAllTypes(providerMember);

            // The create methods must return a member; null here means a subclass failed to build
            // one. Non-literal members are cached under the provider member after this check.
            if (member == null) {
                throw new BicsProgrammErrorException("Member based on provider member is not created");
            }
            // register it
            if (member.getType() != MemberType.LITERAL_MEMBER) {
                // Do not register literal members, makes no sense
                members.put(providerMember, member);
            }
        }
        return member;
    }

    /**
     * Returns the member wrapping the provider member. If the member has not been loaded yet, null is returned.
     * 
     * @param providerMember
     *            The provider member
     * @return The loaded member or null.
     */
    public IInfoObjectMember lookupMember(IProviderInfoObjectMember providerMember) {
        // Pure cache lookup: it never creates a member and returns null for unknown or null
        // provider members.
        if (providerMember == null) {
            return null;
        }
        // try to find
        IInfoObjectMember member = (IInfoObjectMember) this.members.get(providerMember);
        return member;
    }

    /**
     * Drops the supported and member-access presentation lists, the provider reference and the
     * member cache; members becomes null after being cleared.
     */
    @Override
    public void destroy() {
        supportedPresentation = null;
        requestedPresentation = null;
        providerInfoObject = null;

        if (members != null) {
            members.clear();
        }
        members = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onEvent(IEvent event) {
        // Called by both requested-presentation lists; raises the event again so this object's
        // listeners see presentation changes.
        raiseEvent(event); // relay of event in case it is a presentation event
    }

    /**
     * Walks up attribute containers until a Characteristic is found; returns null for other info
     * object types.
     */
    protected Characteristic getRootCharacteristic() {
        if (this instanceof Characteristic) {
            return (Characteristic) this;
        } else {
            if (this instanceof Attribute) {
                Attribute attribute = (Attribute) this;
                IAttributeContainer container = attribute.getAttributeContainer();
                // Nested attributes recurse upward until they reach the owning characteristic.
                if (container instanceof Characteristic) {
                    return (Characteristic) container;
                } else if (container instanceof Attribute) {
                    return ((Attribute) container).getRootCharacteristic();
                }
            }
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IComponent createSelectionComponent(Selection.ComponentType componentType) {
        // Creates the provider component first and wraps it in the matching consumer class; only
        // the four types below are supported.
        IProviderComponent providerComponent = getProviderMemberAccessor().createSelectionComponent(componentType);
        if (componentType == Selection.ComponentType.SINGLE_MEMBER) {
            return new SingleMember(this, (IProviderSingleMember) providerComponent);
        } else if (componentType == Selection.ComponentType.INTERVAL) {
            return new Interval(this, (IProviderInterval) providerComponent);
        } else if (componentType == Selection.ComponentType.RANGE) {
            return new Range(this, (IProviderRange) providerComponent);
        } else if (componentType == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
            return new ComponentList(this, (IProviderComponentList) providerComponent);
        } else {
            // Any other component type is rejected with an InvalidSelection error carrying the
            // type.
            throw new BicsBaseRuntimeException("InvalidSelection", new Object[]{componentType});
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IComponent createSelectionComponent(IDomReader domReader, IComponentList readAheadSelection) {
        return createSelectionComponent(domReader, readAheadSelection, false);
    }

    /**
     * Creates a selection component from a dom reader
     *
     * @param domReader The DomReader to read the selection from.
     * @param readAheadSelection  The read ahead selection needed to read the component correctly.
     * @param allowNotExistingValues The value existences are not checked, if flag is set.
     * @return The defined component or null in case it cannot be created.
     */
    protected IComponent createSelectionComponent(IDomReader domReader, IComponentList readAheadSelection, boolean allowNotExistingValues) {
        // Precondition: the reader must be positioned on a selection element.
        if (!SeDomConstants.DOM_SELECTION.equals(domReader.getName())) {
            throw new BicsProgrammErrorException("Invalid dom reader focus.");
        }
        // A missing or unknown "type" attribute is read as a characteristic selection (component
        // list).
        Selection.ComponentType type = Selection.ComponentType.get(domReader.getAttributeString("type"));
        if (type == null) {
            type = Selection.ComponentType.CHARACTERISTIC_SELECTION;
        }
        IComponent component = createSelectionComponent(type);
        // Returns null when the component rejects its DOM content, for example a value that does
        // not exist while allowNotExistingValues is false.
        if (((IComponentStateDomReader) component).readStateFromDom(domReader, false, readAheadSelection, allowNotExistingValues)) {
            return component;
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IComponentList createSelectionComponentList() {
        IProviderComponentList providerComponentList = getProviderMemberAccessor().createSelectionComponentList();

        return new ComponentList(this, providerComponentList);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IComponent createSelectionComponent(IComponent component) {
        return createSelectionComponent(component, false);
    }

    /**
     * Deep-copies a component from any info object into one owned by this info object; null input
     * yields null.
     */
    public IComponent createSelectionComponent(IComponent component, boolean allowNotExistingValues) {
        if (component == null) {
            return null;
        }

        IComponent newComponent = createSelectionComponent(component.getType());
        // Lists are copied child by child; children that cannot be copied are dropped, so the
        // result may hold fewer children or none.
        if (component instanceof IComponentList) {
            IModifiableList newComponents = ((IComponentList) newComponent).getComponents();

            Iterator oldComponents = ((IComponentList) component).getComponents().unmodifiableIterator();
            while (oldComponents.hasNext()) {
                IComponent oldSubComponent = (IComponent) oldComponents.next();
                // Recursion handles nested lists to any depth.
                Component newSubComponent = (Component) createSelectionComponent(oldSubComponent, allowNotExistingValues);
                if (newSubComponent != null) {
                    newComponents.add(newSubComponent);
                }
            }
        } else {
            // Leaf components copy their content; a failure drops the whole leaf by returning
            // null.
            if (!((Component) newComponent).copyContent(component, allowNotExistingValues)) {
                return null;
            }
        }
        return newComponent;
    }

    /**
     * Routes a provider member to the matching factory by its member type; literals and exits go
     * to dedicated factories, nodes to their node type.
     */
    protected IInfoObjectMember createMemberAllTypes(IProviderInfoObjectMember providerMember) {
        // Literal members get a literal wrapper; getMember(IProviderInfoObjectMember) then skips
        // caching them.
        if (providerMember.getType() == MemberType.LITERAL_MEMBER) {
            return createLiteralMember((IProviderLiteralMember) providerMember);
        } else if (providerMember.getType() == MemberType.SINGLE_MEMBER_EXIT) {
            return createSingleMemberExit((IProviderSingleMemberExit) providerMember);
        } else if (providerMember.getType() == MemberType.MEMBER_EXITS) {
            return createMembersExit((IProviderMembersExit) providerMember);
        } else if (providerMember.getType().isNode()) {
            // Nodes must be created by their node type: a characteristic forwards to the node type
            // of the hierarchy that owns the provider node.
            IProviderNode providerNode = (IProviderNode) providerMember;
            if (this instanceof Characteristic) {
                Characteristic characteristic = (Characteristic) this;
                IProviderHierarchy providerHierarchy = providerNode.getNodeType().getHierarchy();
                // The hierarchy is found from the provider hierarchy; if it is not assigned on
                // this characteristic, creation fails.
                IHierarchy hierarchy = characteristic.getHierarchy(providerHierarchy);
                if (hierarchy == null) {
                    throw new BicsProgrammErrorException("Hierarchy needs to be assigned.");
                }
                // Node types are themselves InfoObjects, so the cast lets the node type's
                // createMember build the member.
                InfoObject nodeType = (InfoObject) hierarchy.getNodeType(providerNode.getNodeType().getName());
                if (nodeType == null) {
                    throw new BicsProgrammErrorException("Node type missing.");
                }
                // The node member is created by the node type, so it belongs to that object and
                // not to this characteristic.
                return nodeType.createMember(providerMember);
            } else if (this instanceof NodeType && this.providerInfoObject.equals(providerNode.getNodeType()) || this instanceof NodeType
                    && providerMember.getInfoObject().equals((providerNode.getInfoObject()))) {
                // A node type builds the member itself when the provider node's node type is its
                // own provider object, or when the member and the provider node share an info
                // object.
                return createMember(providerMember);
            } else {
                // Any other combination, such as an attribute receiving a node, is treated as a
                // programming error.
                throw new BicsProgrammErrorException("Invalid info object type for a node of type " + providerNode.getNodeType().getName() + ": "
                        + this.getClass().getName());
            }
        } else {
            return createMember(providerMember);
        }
    }

    /**
     * Creates a member for providerMember.
     */
    protected abstract IInfoObjectMember createMember(IProviderInfoObjectMember providerMember);

    /**
     * Subclass factory for literal members; also used by createPresentationLiteralMember with a
     * fresh provider literal.
     */
    protected abstract IInfoObjectMember createLiteralMember(IProviderLiteralMember providerLiteralMember);

    /**
     * Subclass factory for member exits; getMembersExit casts its result to IMembersExit.
     */
    protected abstract IInfoObjectMember createMembersExit(IProviderMembersExit providerMembersExit);

    /**
     * Subclass factory for single-member exits, used both directly and when a provider exit is an
     * IProviderSingleMemberExit.
     */
    protected abstract IInfoObjectMember createSingleMemberExit(IProviderSingleMemberExit providerSingleMemberExit);

    /**
     * Creates an ILiteralMember whose value can be set for a presentation.
     */
    public final ILiteralMember createPresentationLiteralMember() {
        // Each call asks the provider for a new literal and wraps it, so callers always receive an
        // unshared instance.
        return (ILiteralMember) createLiteralMember(this.getProviderMemberAccessor().createPresentationLiteralMember());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ISingleMemberExit getSingleMemberExit(String name) {
        // Delegates to getMembersExit and returns it only when it is a single-member exit; other
        // exits give null.
        IMembersExit exit = getMembersExit(name);
        if (exit != null && exit instanceof ISingleMemberExit) {
            return (ISingleMemberExit) exit;
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return providerInfoObject.getName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getText() {
        return providerInfoObject.getText();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Builds the string representation through the state DOM converter services using this
        // object's name.
        return StateDomConverterServices.getString(this, getName(), 5L);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IMembersExit getMembersExit(String name) {
        // Only providers with member exit support have exits; otherwise null is returned.
        if (providerInfoObject instanceof IProviderMemberExitSupport) {

            IMembersExit exit = null;
            // The exit list is created lazily on the first call.
            if (membersExit != null) {
                exit = (IMembersExit) membersExit.get(name);
            } else {
                // First call: creates the empty cache, so the exit is looked up from the provider
                // below.
                membersExit = new ModifiableList(getApplication());
            }

            if (exit != null) {
                return exit;
            } else {
                // A provider that does not know the name yields null and nothing is cached.
                IProviderMembersExit providerExit = ((IProviderMemberExitSupport) providerInfoObject).getMembersExit(name);
                if (providerExit == null) {
                    return null;
                }

                // create a new member
                if (providerExit instanceof IProviderSingleMemberExit) {
                    // Single-member exits get their own wrapper class; all other exits use the
                    // generic factory.
                    exit = (IMembersExit) createSingleMemberExit((IProviderSingleMemberExit) providerExit);
                } else {
                    exit = (IMembersExit) createMembersExit(providerExit);
                }

                // Cached by name in membersExit only; unlike getMembersExits, this path does not
                // put the exit into the members map.
                membersExit.add(exit);
                return exit;
            }
        }
        return null;
    }

    /**
     * Lets subclasses add a member they created themselves to the cache; literal members are
     * ignored, as in getMember(IProviderInfoObjectMember).
     */
    protected void registerNewMember(IInfoObjectMember member) {
        if (member.getType() != MemberType.LITERAL_MEMBER) {
            members.put(((IObjectProviderAccess) member).getProviderObject(), member);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List getMembersExits() {
        // Loads the complete provider exit list once; later calls return the cached list, which
        // also holds exits added earlier by getMembersExit.
        if (!allMembersExitsLoaded) {
            if (membersExit == null) {
                membersExit = new ModifiableList(getApplication());
            }
            if (providerInfoObject instanceof IProviderMemberExitSupport) {
                List providerMembers = ((IProviderMemberExitSupport) providerInfoObject).getMembersExits();
                if (providerMembers != null) {
                    Iterator it = providerMembers.iterator();
                    while (it.hasNext()) {
                        IMembersExit exit;
                        IProviderMembersExit providerExit = (IProviderMembersExit) it.next();
                        // An exit already created by getMembersExit is reused and only registered
                        // in the members map under its provider exit, avoiding a second wrapper.
                        IMembersExit cachedExit = (IMembersExit) membersExit.get(providerExit.getName());
                        if (cachedExit != null) {
                            members.put(providerExit, cachedExit);
                            continue;
                        }
                        // New exits are built with the same single versus generic split as
                        // getMembersExit.
                        if (providerExit instanceof IProviderSingleMemberExit) {
                            exit = (IMembersExit) createSingleMemberExit((IProviderSingleMemberExit) providerExit);
                        } else {
                            exit = (IMembersExit) createMembersExit(providerExit);
                        }
                        if (exit == null) {
                            throw new BicsProgrammErrorException("Member based on provider member is not created");
                        }
                        // New exits go into both caches: by provider object in members and by name
                        // in membersExit.
                        members.put(providerExit, exit);
                        membersExit.add(exit);
                    }
                }
            }
            // Set even when the provider has no exit support or returns null, so the provider is
            // not asked again.
            allMembersExitsLoaded = true;
        }
        return membersExit;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List getSingleMemberExits() {
        // Filters the full exit list; it loads all exits first if needed and returns a new list
        // each call.
        List exits = getMembersExits();
        List result = new ArrayList(exits.size());
        Iterator it = exits.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof ISingleMemberExit) {
                result.add(next);
            }
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getNewMemberId() {
        // Pre-increment: ids start at 1 and are unique per info object, not across objects.
        return ++memberIdCounter;
    }

    /**
     * Current counter value, equal to the last id handed out, or 0 if none.
     */
    protected int getMemberIdCounter() {
        return memberIdCounter;
    }

    /**
     * Returns the selector
     * 
     * @return the selector
     */
    public ISelector getSelector() {
        return selector;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IRestrictedModifiableList getPresentationsForType(PresentationType presentationType) {
        // SELECTION maps to the selection presentations; every other type, including RESULT_SET,
        // maps to the member-access presentations.
        if (presentationType == PresentationType.SELECTION) {
            return getSelectionPresentations();
        } else {
            return getMemberAccessPresentations();
        }
    }

    /**
     * Returns the InfoObject's presentations for the given presentation type including all supported custom attribute
     * presentations.
     * 
     * @param presentationType
     *            The presentation type
     * @return The presentations
     */
    private List getPresentationsForTypeWithCustomAttributePresentations(PresentationType presentationType) {
        // Copies the requested presentations and appends the presentations carried by custom
        // presentation attributes, so exits see every presentation currently requested.
        List presentations = new ArrayList(getPresentationsForType(presentationType));
        // read all custom presentations in from attributes
        if (this instanceof IAttributeContainer) {
            IAttributeContainer attributeContainer = (IAttributeContainer) this;
            IModifiableList attributes = attributeContainer.getAttributesForPresentationType(presentationType);
            if (attributes != null && attributes.size() > 0) {
                int size = attributes.size();
                for (int i = 0; i < size; i++) {
                    Attribute attribute = (Attribute) attributes.get(i);
                    IProviderAttribute providerAttribute = attribute.getProviderAttribute();
                    // Only attributes backed by a PresentationAttributeProvider contribute; other
                    // attributes add nothing.
                    if (providerAttribute instanceof PresentationAttributeProvider) {
                        presentations.add(((PresentationAttributeProvider) providerAttribute).getPresentation());
                    }
                }
            }
        }
        return presentations;
    }

    @Override
    public MetaObjectType getType() {
        // The KM-facing metadata getters below report this object as an InfoObject and give null
        // for creation and update data.
        return MetaObjectType.INFOOBJECT;
    }

    @Override
    public String getCreatedBy() {
        return null;
    }

    @Override
    public Date getCreatedOn() {
        return null;
    }

    @Override
    public String getUpdatedBy() {
        return null;
    }

    @Override
    public Date getUpdatedOn() {
        return null;
    }

    @Override
    public boolean hasDocuments() {
        // True only when the document service exists and returns a non-empty list.
        IBIResourceList list = getDocuments();
        return list != null && list.size() > 0;
    }

    @Override
    public IBIResourceList getDocuments() {
        try {
            // The selector is cast to SelectionObject to reach the document service; a missing
            // service means no documents.
            IDocumentsSelectionService documentService = ((SelectionObject) getSelector()).getDocumentsSelectionService();
            if (documentService == null) {
                return null;
            }
            // No type filter is passed, so all documents attached to this object are requested.
            return documentService.getDocuments(this, null); // No type filter
        } catch (BIKmBaseException e) {
            ((SelectionObject) getSelector()).getMessageManagerBase().addExceptionMessage(Level.ERROR, IObjectProviderAccess.class, "DocumentServiceError", e);
        }
        // Reached after a KM error has been logged as an error message; callers then get null, and
        // hasDocuments reports false.
        return null;
    }

    @Override
    public boolean hasAlternativeName() {
        return providerInfoObject.hasAlternativeName();
    }

    @Override
    public String getAlternativeName() {
        return providerInfoObject.getAlternativeName();
    }

    @Override
    public boolean isDocumentRelevant() {
        // Only providers with presentation metadata support can mark the object as document
        // relevant.
        if (providerInfoObject instanceof IProviderMdPresentationSupport) {
            return ((IProviderMdPresentationSupport) providerInfoObject).isDocumentRelevant();
        }
        return false;
    }

    /**
     * Read the presentations of a selection component from a dom reader.
     * 
     * @param domReader
     *            The dom reader from which to read the presentations.
     * @param presentationType
     *            The presentation type. If the presentation type is different from null, the presentation bindings can
     *            already be read from the provided DOM.
     * @return True if reading was successful.
     */
    protected boolean readPresentationsFromDom(IDomReader domReader, PresentationType presentationType) {
        // Check whether the flag to bind two presentations is there
        PresentationType binding = PresentationType.get(domReader.getAttributeString(SeDomConstants.DOM_ATTRIBUTE_BINDING));
        // The binding is passed to the controller even when the attribute is missing, so a null
        // binding is passed on as well.
        bindPresentationType(presentationType, binding);

        // A bound type shares another type's presentations, so nothing is read; RESULT_SET is the
        // exception and still reads its own list.
        if (binding != null && (presentationType != PresentationType.RESULT_SET)) {
            // if the type is bound the presentations need not be resolved
            return true;
        }

        // The list is cleared only when the DOM has presentation children; otherwise the current
        // presentations are kept.
        IModifiableList list = getPresentationsForType(presentationType);
        if (domReader.hasChildren()) {
            list.clear();
            domReader.firstChild();
            IUnmodifiableList presentations = getPresentations();
            do {
                if (SeDomConstants.DOM_PRESENTATION.equals(domReader.getName())) {
                    String presentationString = domReader.getString();
                    // Each saved string is resolved against supported presentations, then through
                    // a best-match search; unknown strings are skipped.
                    Object object = presentations.get(presentationString);
                    if (object == null) {
                        object = Presentation.get(presentationString);
                        if (object != null) {
                            object = Presentation.searchForBestMatch(presentations.unmodifiableList(), (Presentation) object);
                        }
                    }
                    if (object != null) {
                        list.add(object);
                    }
                }
            } while (domReader.next());
            // avoid that list gets empty
            if (list.size() == 0) {
                // If nothing could be resolved, a fallback is added so the list is never left
                // empty: TEXT, then DISPLAY_KEY_MIXED_COMPOUNDMENT, then DISPLAY_KEY, then the
                // first supported presentation.
                if (getPresentations().contains(Presentation.TEXT)) {
                    list.add(Presentation.TEXT);
                } else if (getPresentations().contains(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT)) {
                    list.add(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT);
                } else if (getPresentations().contains(Presentation.DISPLAY_KEY)) {
                    list.add(Presentation.DISPLAY_KEY);
                } else if (getPresentations().size() > 0) {
                    // Fallback to the first available presentation
                    list.add(getPresentations().get(0));
                }
            }
            // Returns the reader to the parent element; the method reports success in every case.
            domReader.childrenCompleted();
        }

        return true;
    }

    @Override
    public ValueType getMemberNameValueType() {
        return providerInfoObject.getMemberValueType();
    }

    @Override
    public String getBaseInfoObjectName() {
        return providerInfoObject.getBaseInfoObjectName();
    }

    @Override
    public boolean isCompatible(IInfoObject other) {
        // Two InfoObjects are compared through their provider objects.
        if (other instanceof InfoObject) {
            return getProviderMemberAccessor().isCompatible(((InfoObject) other).providerInfoObject);
        } else {
            // For other implementations the base info object name decides when this object has
            // one, otherwise plain name equality.
            if (getBaseInfoObjectName() != null) {
                return getBaseInfoObjectName().equals(other.getBaseInfoObjectName());
            }
            return other.getName().equals(getName());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isCompound() {
        // Compound information exists only for providers with presentation support; all others
        // count as non-compound.
        if (providerInfoObject instanceof IProviderPresentationSupport) {
            return ((IProviderMdPresentationSupport) providerInfoObject).isCompound();
        } else {
            return false;
        }
    }

    @Override
    protected InfoObject getMemberAccessorInfoObject() {
        // Tells the inherited member accessor that this object is the owner of the members it
        // loads.
        return this;
    }

    /**
     * Returns the default presentation for a selection
     */
    @Override
    public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
        // Providers with presentation support choose the default; others use the selector
        // presentation.
        if (providerInfoObject instanceof IProviderPresentationSupport) {
            return this.getProviderMemberAccessor().getDefaultSelectorPresentation();
        }
        return Selection.SelectionPresentationType.SELECTOR;
    }

    @Override
    public boolean hasBusinessObjectContext() {
        return getBusinessObjectContext() != null;
    }

    @Override
    public IMdBusinessObjectContext getBusinessObjectContext() {
        // Checked once; a provider without support or without context leaves the cached value
        // null.
        if (!businessObjectContextChecked) {
            businessObjectContextChecked = true;
            if (providerInfoObject instanceof IProviderMdBusinessObjectContextSupport) {
                IProviderMdBusinessObjectContext providerContext = ((IProviderMdBusinessObjectContextSupport) providerInfoObject).getBusinessObjectContext();
                if (providerContext != null) {
                    // The context wraps the provider context and refers back to this object.
                    businessObjectContext = new BusinessObjectContext(this, providerContext);
                }
            }
        }
        return businessObjectContext;
    }

    public void bindPresentationType(PresentationType types, PresentationType boundTypes) {
        // Delegates to the controller; the binding is also updated by readPresentationsFromDom.
        presentationTypeBindingController.bindPresentationType(types, boundTypes);
    }

    public boolean arePresentationTypesBound(PresentationType type, PresentationType otherType) {
        // Answers whether two types share presentations by following binding chains, for example
        // with SELECTION bound to MEMBER_ACCESS, (SELECTION, MEMBER_ACCESS) becomes
        // (MEMBER_ACCESS, MEMBER_ACCESS) and returns true.
        if (type == otherType) {
            return true;
        }
        // A null on either side after following bindings means no link was found.
        if (type == null || otherType == null) {
            return false;
        }
        // If the first type is bound, the check continues from its target.
        if (getPresentationTypeBinding(type) != null) {
            return arePresentationTypesBound(getPresentationTypeBinding(type), otherType);
        } else if (getPresentationsForType(otherType) != null) {
            // Otherwise continues from the other type's binding; if it has none, the null argument
            // makes the next call return false.
            return arePresentationTypesBound(type, getPresentationTypeBinding(otherType));
        } else {
            return false;
        }
    }

    public PresentationType getPresentationTypeBinding(PresentationType type) {
        return presentationTypeBindingController.getPresentationTypeBinding(type);
    }

    @Override
    public IInfoObjectExtension[] getExtensions() {
        // Null until setupExitExtensions found at least one extension with presentations.
        return infoObjectExtensions;
    }

    @Override
    public void retrieveExitPresentations(Collection members, PresentationType presentationType) {
        // Without extensions there is nothing to prepare.
        if (infoObjectExtensions != null) {
            // Built once per call, before iterating the extensions, so every extension is filtered
            // against the same presentation set.
            List presentations = getPresentationsForTypeWithCustomAttributePresentations(presentationType);
            for (int i = 0; i < infoObjectExtensions.length; i++) {
                IInfoObjectExtension infoObjectExtension = infoObjectExtensions[i];
                // Separate exit presentations by type
                ArrayList reqPresentations = new ArrayList(infoObjectExtension.getExitPresentations());
                // Keeps only the exit presentations currently requested; iterating backwards keeps
                // indices valid while removing.
                for (int j = reqPresentations.size() - 1; j >= 0; j--) {
                    if (!presentations.contains(reqPresentations.get(j))) {
                        reqPresentations.remove(j);
                    }
                }

                // The extension is called only when at least one of its presentations is
                // requested; the call is profiled like the loading step.
                if (reqPresentations.size() > 0) {
                    IStatisticEvent statisticEvent = m_statisticManager.startProfilingEvent("Customer exit: Master data prepare value access of " + getName());
                    infoObjectExtension.prepareForMasterDataAccess(members, reqPresentations);
                    m_statisticManager.endEvent(statisticEvent); //$JL-SLOG$
                }
            }
        }
    }

    /**
     * To prepare the member to avoid communication later, <code>prepareForMasterDataAccess()</code> for InfoObject
     * extension is called.
     * 
     * @param members
     *            Collection of {@link InfoObjectMember}s
     */
    @Override
    protected void prepareMembersForMemberAccess(Collection members) {
        // Invoked by the inherited member access before members are used, so exit values for
        // member-access presentations are fetched together in one batch.
        retrieveExitPresentations(members, PresentationType.MEMBER_ACCESS);
    }

    /**
     * Returns the maximum length of a presentation value. For custom presentations the custom maximum length is
     * returned.
     * 
     * @param presentation
     *            The presentation
     * @return The maximum length, or 0 if unknown.
     */
    public int getPresentationLength(Presentation presentation) {
        // Custom presentations carry their own maximum length; others are asked from the provider.
        if (presentation.isCustomPresentation()) {
            return presentation.getCustomValueMaxLength();
        } else if (providerInfoObject instanceof IProviderMdPresentationSupport) {
            // return the lengths set in the provider, except for custom presentations
            return ((IProviderMdPresentationSupport) providerInfoObject).getPresentationLength(presentation);
        }
        // 0 means the length is unknown because the provider has no presentation metadata.
        return 0;
    }

    @Override
    public IInfoObjectMember getMember(IInfoObjectMember member) {
        if (member == null) {
            return null;
        }
        // Translates a member of another info object into the matching member of this one; a
        // member already owned here is returned unchanged.
        if (member.getInfoObject() == this) {
            // if member is already from this object, then we can return it as is
            return member;
        }
        IInfoObject infoObject = member.getInfoObject();
        // Characteristic members must come from a compatible characteristic; an incompatible one
        // is treated as a programming error.
        if (infoObject instanceof ICharacteristic) {
            if (!isCompatible(infoObject)) {
                throw new BicsProgrammErrorException();
            }
            // Literal members are rebuilt here with the same presentation and value.
            if (member instanceof ILiteralMember) {
                ILiteralMember litMember = (ILiteralMember) member;
                ILiteralMember newLitMember = createPresentationLiteralMember();
                newLitMember.setValue(litMember.getPresentation(), litMember.getValue(litMember.getPresentation()));
                return newLitMember;
            } else if (member instanceof IMembersExit) {
                IMembersExit exitMember = (IMembersExit) member;
                // Exits are matched by name among this object's exits.
                return getMembersExit(exitMember.getName());
            } else if (member.getType().isNode() && this instanceof ICharacteristic) {
                ICharacteristic characteristic = (ICharacteristic) this;
                // Nodes are found through the node type of the same name in the assigned
                // hierarchy; without a hierarchy or matching node type the result is null.
                if (characteristic.isHierarchyAssigned()) {
                    INodeType nodeType = characteristic.getHierarchy().getNodeType(((INode) member).getNodeType().getName());
                    if (nodeType != null) {
                        return nodeType.getMember(member.getName());
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } else {
                // if both characteristics are compound or both not, we can get the member directly
                if (member.getInfoObject().isCompound() == isCompound()) {
                    // Same compound status: the member name has the same form on both sides and
                    // can be looked up directly.
                    return getMember(member.getName());
                } else if (member.getInfoObject().isCompound()) {
                    // if the input characteristic is compound while this is not, we need to get the member by its key not compound member
                    return getMember(member.getValue(Presentation.KEY_NOT_COMPOUND));
                } else {
                    // if the input characteristic is not compound while this is, we need to create a literal member with the input members key
                    // stored in the KEY_NOT_COMPOUND presentation and do member access in order to make sure that a correct compound member is loaded.
                    ILiteralMember newLitMember = createPresentationLiteralMember();
                    // From non-compound to compound: the non-compound key is stored as
                    // KEY_NOT_COMPOUND in a literal, which member access later resolves to the
                    // full compound member.
                    newLitMember.setValue(Presentation.KEY_NOT_COMPOUND, member.getName());
                    return newLitMember;
                }
            }
        } else if (this instanceof IAttributeContainer) {
            // Members of other non-characteristic objects, such as attributes, are resolved
            // through this object's attribute of the same name, with the same literal, exit and
            // name cases.
            IAttribute attribute = ((IAttributeContainer) this).getAttribute(infoObject.getName());
            if (attribute != null) {
                if (member instanceof ILiteralMember) {
                    ILiteralMember litMember = (ILiteralMember) member;
                    ILiteralMember newLitMember = attribute.createPresentationLiteralMember();
                    newLitMember.setValue(litMember.getPresentation(), litMember.getValue(litMember.getPresentation()));
                    return newLitMember;
                } else if (member instanceof IMembersExit) {
                    IMembersExit exitMember = (IMembersExit) member;
                    return attribute.getMembersExit(exitMember.getName());
                } else {
                    return attribute.getMember(member.getName());
                }
            }
        }
        // Reached when the member's object is neither a characteristic nor one of this container's
        // attributes.
        return null;
    }

    public VisualizationLevel getVisualizationLevel() {
        // As long as the visualization level is DEFAULT, the default visualization level is returned
        if (hasDefaultVisualizationLevel()) {
            // DEFAULT resolves to the provider default, so callers never receive DEFAULT here.
            return defaultVisualizationLevel;
        }
        return visualizationLevel;
    }

    public void setVisualizationLevel(VisualizationLevel visualizationLevel) {
        // Null selects the default level explicitly; since defaultVisualizationLevel is never
        // null, the recursion ends after one step.
        if (visualizationLevel != null) {
            // The event is raised only on real changes. Setting null with default NORMAL stores
            // NORMAL, after which hasDefaultVisualizationLevel returns false.
            if (this.visualizationLevel != visualizationLevel) {
                this.visualizationLevel = visualizationLevel;
                raiseEvent(EventTypes.STATE_CHANGED);
            }
        } else {
            setVisualizationLevel(defaultVisualizationLevel);
        }
    }

    public VisualizationLevel getDefaultVisualizationLevel() {
        return defaultVisualizationLevel;
    }

    public boolean hasDefaultVisualizationLevel() {
        // True only while no explicit level has been set.
        return visualizationLevel == VisualizationLevel.DEFAULT;
    }

    String getInputStringForMember(IInfoObjectMember member) {
        // One single-member component is created lazily and reused; each call overwrites its
        // content with the given member.
        if (inputStringFormatter == null) {
            this.inputStringFormatter = (ISingleMember) createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
        }
        // The component computes the input string, so the text matches what a single-member
        // selection of that member would show.
        inputStringFormatter.set(member);
        return inputStringFormatter.getInputString();
    }

    @Override
    public IInfoObjectMember getMemberByIdentifier(MemberType memberType, String identifierString[]) {
        // Result members are handled before identifier parsing, so the identifier array is not
        // read for them.
        if (memberType == MemberType.RESULT) {
            return getResultMember();
        }

        return getMemberByIdentifierInternal(memberType, identifierString);
    }

    @Override
    public IInfoObjectMember getMemberByGlobalIdentifier(MemberType memberType, String identifierString[]) {
        if (memberType == MemberType.RESULT) {
            return getResultMember();
        }
        return getMemberByIdentifierInternal(memberType, identifierString);
    }

    private IInfoObjectMember getMemberByIdentifierInternal(MemberType memberType, String identifierString[]) {
        IInfoObjectMember member = null;
        // Repeats the result check so this helper also returns the result member when called
        // directly.
        if (memberType == MemberType.RESULT) {
            return getResultMember();
        }
        if (memberType == MemberType.MEMBER || memberType == MemberType.SERVER_BASED_FORMULA) {
            // Plain members: the name is the last element of a 3- or 2-element identifier, for
            // example {"A","B","C"} looks up "C"; other lengths give null.
            if (identifierString.length == 3) {
                member = getMember(identifierString[2]);
            } else if (identifierString.length == 2) {
                member = getMember(identifierString[1]);
            }
        } else if (memberType == MemberType.LITERAL_MEMBER) {
            ILiteralMember literal = createPresentationLiteralMember();
            // Literals: the last two elements are presentation and value, so {"A","B","KEY","X"}
            // sets KEY to "X"; other lengths return the literal with no value set.
            if (identifierString.length == 4) {
                literal.setValue(Presentation.get(identifierString[2]), identifierString[3]);
            } else if (identifierString.length == 3) {
                literal.setValue(Presentation.get(identifierString[1]), identifierString[2]);
            }
            member = literal;
        }
        // Member types other than member, server-based formula, literal and result give null.
        return member;
    }

}
