/*
 * Wraps a provider info object and exposes it to the consumer selector layer. It reads the
 * provider's optional capabilities through instanceof checks and offers presentations, member
 * formatting, members, member exits, selection components, documents and visualization levels on
 * top of them. setupInfoObject must run before any other call, since nearly every method reads the
 * provider object or selector it stores. Presentation lists are built on first use, and customer
 * exits may add presentations to them. Consumer members are kept in a map keyed by their provider
 * member, which lookups and exit loading fill and clearMemberCache or destroy empty.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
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
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.VisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.base.impl.UniqueModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IMasterDataExit;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IRequestedObjectsBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.PresentationSynchronizer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RequestedObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.ComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Interval;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Range;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.SingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdBusinessObjectContext;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMembersExit;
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
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessCacheSupport;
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
 * Abstract base for consumer info objects; subclasses provide member creation and getResultMember,
 * while this class manages presentations, the member cache and exits on top of the provider
 * object.
 */
public abstract class InfoObject extends InfoObjectMemberAccessor implements IInfoObjectBase, IDestructible,
        IEventListener, IStateDomWriter, IObjectProviderAccess
{
    /**
     * Set by setupInfoObject; supplies the application, customer exit services and, in
     * getDocuments, the document service.
     */
    protected ISelectorBase selector;

    /**
     * The wrapped provider object; most methods dereference it, so it must be set and not yet
     * cleared by destroy.
     */
    private IProviderInfoObject providerInfoObject;
 
    /**
     * Created on first call to getMemberAccessPresentations and then reused; this object and the
     * binding controller listen to its state changes.
     */
    private IRequestedObjectsBase<Presentation> requestedPresentation;
    /**
     * Created on first call to getSelectionPresentations, seeded once from the member access list
     * at that moment.
     */
    private IRequestedObjectsBase<Presentation> selectionPresentation;
    /**
     * Every presentation this info object supports: the provider's list or a fixed default, plus
     * exit presentations; it stays locked except while setupExitExtensions adds to it.
     */
    private IModifiableListBase<Presentation> supportedPresentation;

    /**
     * Cache from provider member to consumer member; literal members are never stored, so each
     * literal lookup creates a new object.
     */
    private HashMap<IProviderInfoObjectMember, IInfoObjectMember> members = new HashMap<IProviderInfoObjectMember, IInfoObjectMember>();

    /**
     * Exits created so far, looked up by name; allMembersExitsLoaded turns true after
     * getMembersExits has asked the provider for all of them, so that happens once.
     */
    private IModifiableListBase<IMembersExit> membersExit;
    private boolean allMembersExitsLoaded = false;

    /**
     * Pre-incremented by getNewMemberId, so the first id handed out is 1 and 0 means none were
     * issued.
     */
    private int memberIdCounter = 0;
    /**
     * Key casing rule from the member value type: -1 lowercases keys, 1 uppercases them and 0
     * leaves them as given.
     */
    private int memberKeyCase = 0;
    /**
     * Cached formatter; stays null for string value types and for types without a branch in
     * getMemberFormatter.
     */
    private IFormatter memberFormatter;
    
    private BusinessObjectContext businessObjectContext;
    /**
     * Set on the first getBusinessObjectContext call so a provider without a context is not asked
     * again.
     */
    private boolean businessObjectContextChecked;

    /**
     * Only extensions that contributed at least one exit presentation; null when none did.
     */
    private IInfoObjectExtension[] infoObjectExtensions;
    /**
     * The first flag records a finished exit merge, the second marks that setupExitExtensions has
     * started; either makes later calls return at once, which also stops the recursion through
     * getPresentations.
     */
    private boolean presentationExitsChecked;
    private boolean inPresentationExitsCheck;

    /**
     * DEFAULT means no explicit level was set and the default level applies.
     */
    private VisualizationLevel visualizationLevel;
    /**
     * After setup this is never null or DEFAULT; it falls back to NORMAL.
     */
    private VisualizationLevel defaultVisualizationLevel;

    /**
     * Single member component reused by getInputStringForMember, created on first use.
     */
    private ISingleMember inputStringFormatter;

    /**
     * Every getMember variant resets this to true; only getMember(String, Presentation) sets it
     * false when it falls back to a non-matching member.
     */
    private boolean lastGetMemberAccessWasExact = true;

    /**
     * Listens to both requested presentation lists and holds which presentation type is bound to
     * which.
     */
    protected PresentationTypeBindingController presentationTypeBindingController;

    /**
     * Default presentations for providers without presentation support and without member texts;
     * created with a null session anchor since they are shared by all instances.
     */
    private static IModifiableListBase<Presentation> PRESENTATIONS_KEYS_ONLY = UniqueModifiableList
            .createUniqueModifiableList(null,
                    Arrays.asList(new Presentation[] { Presentation.KEY, Presentation.DISPLAY_KEY }));

    /**
     * Default presentations for providers without presentation support that do have member texts;
     * same as the key-only list plus TEXT.
     */
    private static IModifiableListBase<Presentation> PRESENTATIONS_KEYS_TEXT = UniqueModifiableList
            .createUniqueModifiableList(null,
                    Arrays.asList(new Presentation[] { Presentation.KEY, Presentation.DISPLAY_KEY, Presentation.TEXT }));

    /**
     * Must be the first call on a new instance: it initializes the inherited member accessor,
     * stores the provider and selector, and derives the casing rule and visualization defaults
     * that later methods rely on.
     */
    protected final void setupInfoObject(ISelectorBase selector, IServiceBase service,
            IProviderInfoObject providerInfoObject)
    {
        setupInfoObjectMemberAccessor(service, providerInfoObject);
        this.providerInfoObject = providerInfoObject;
        this.selector = selector;

        // Only the lower and upper case string value types change memberKeyCase; any other type
        // keeps the initial 0, so keys pass through unchanged.
        if (this.providerInfoObject.getMemberValueType() == ValueType.LOWER_CASE_STRING)
        {
            memberKeyCase = -1;
        }
        else if (this.providerInfoObject.getMemberValueType() == ValueType.UPPER_CASE_STRING)
        {
            memberKeyCase = 1;
        }
        
        // Created here because the presentation lists register it as a listener when they are
        // built later.
        presentationTypeBindingController = new PresentationTypeBindingController((IInfoObject)this);

        if (providerInfoObject instanceof IProviderMdVisualizationLevelSupport)
        {
            // A provider may give no level or DEFAULT here; both are replaced just below.
            defaultVisualizationLevel = ((IProviderMdVisualizationLevelSupport) providerInfoObject)
                    .getDefaultVisualizationLevel();
        }

        // Normalizes the default so that getVisualizationLevel never hands DEFAULT or null to
        // callers.
        if (defaultVisualizationLevel == null || defaultVisualizationLevel == VisualizationLevel.DEFAULT)
        {
            defaultVisualizationLevel = VisualizationLevel.NORMAL;
        }

        // Starting on DEFAULT makes getVisualizationLevel return the default until
        // setVisualizationLevel is called.
        visualizationLevel = VisualizationLevel.DEFAULT;
    }


    /**
     * Merges presentations from master data customer exits into the supported list, once per
     * instance. When no exit services exist the in-check flag stays set, so later calls also
     * return at once without merging.
     */
    public void setupExitExtensions()
    {
        if (presentationExitsChecked || inPresentationExitsCheck)
            return;

        // Set before calling getPresentations, which calls back into this method; the flag makes
        // that nested call return at once.
        inPresentationExitsCheck = true;

        IUnmodifiableList<IExitService> exitServices = selector.getCustomerExitServices();
        if (exitServices.size() > 0)
        {
            // Makes sure supportedPresentation exists before it is unlocked and extended below.
            getPresentations();

            // now merge with presentation of customer exit
            List<IInfoObjectExtension> extensions = null;

            // The list is locked after creation, so it is unlocked only for the duration of the
            // merge.
            supportedPresentation.setLocked(false);

            for (int i = 0, size = exitServices.size(); i < size; i++)
            {
                IExitService exitService = exitServices.get(i);
                // Only exits implementing the master data interface are asked for extensions;
                // other exits are ignored here.
                if (exitService.getExit() instanceof IMasterDataExit)
                {
                    // Each exit call is wrapped in a profiling event so its time shows up under
                    // this info object's name.
                    IStatisticEvent statisticEvent = m_statisticManager
                            .startProfilingEvent("Customer exit: Get master data extension of " + getName());
                    IInfoObjectExtension extension = ((IMasterDataExit) exitService.getExit())
                            .getInfoObjectExtensions(this);
                    m_statisticManager.endEvent(statisticEvent);
                    // An extension with no exit presentations is not kept and is not later asked
                    // to prepare member access.
                    if (extension != null && extension.getExitPresentations().size() > 0)
                    {
                        if (extensions == null)
                            extensions = new ArrayList<IInfoObjectExtension>();
                        extensions.add(extension);

                        // A presentation is added when it is not null and not yet supported,
                        // unless it is a custom presentation flagged to be treated as an attribute
                        // and addCustomAttribute accepts it. With the base addCustomAttribute
                        // returning false, such custom presentations are added like any other.
                        for (Presentation newPresentation : (List<Presentation>) extension.getExitPresentations())
                        {
                            // treat custom presentations as attributes
                            if (newPresentation != null && !supportedPresentation.contains(newPresentation)
                                    && (!newPresentation.isCustomPresentation()
                                            || !newPresentation.treatCustomPresentationAsAttribute()
                                            || !addCustomAttribute(extension, newPresentation)))
                            {
                                supportedPresentation.add(newPresentation);
                            }
                        }
                    }
                }
            }

            // Locked again so outside callers cannot change the supported presentations.
            supportedPresentation.setLocked(true);

            if (extensions != null)
            {
                // Kept as an array for retrieveExitPresentations and getExtensions.
                infoObjectExtensions = extensions.toArray(new IInfoObjectExtension[extensions.size()]);
            }
            presentationExitsChecked = true;
            inPresentationExitsCheck = false;
        }
    }

    /**
     * Hook for custom presentations that should become attributes; returning true keeps the
     * presentation out of the supported list. Here it returns false, so all such presentations
     * become ordinary presentations.
     */
    protected boolean addCustomAttribute(IInfoObjectExtension extension, Presentation customPresentation)
    {
        /*
         * presentation.isCustomPresentation() && presentation.
         * treatCustomPresentationAsAttribute, implement for
         * supportedPresentationAttributes in order to support custom
         * attributes
         */
        return false;
    }

    /**
     * Builds the member access presentation list on first call. With provider presentation
     * support, a synchronizer ties the list to the provider's presentations and member access
     * presentations; otherwise it starts with TEXT when the provider has member texts and
     * DISPLAY_KEY when it does not. Both this object and the binding controller are registered for
     * its state changes.
     */
    public IRestrictedModifiableList<Presentation> getMemberAccessPresentations()
    {
        if (requestedPresentation == null)
        {
            IApplication application = getSelector().getApplication();
            if (providerInfoObject instanceof IProviderPresentationSupport)
            {
                IProviderPresentationSupport providerPresentationSupport = (IProviderPresentationSupport) providerInfoObject;
                requestedPresentation = new RequestedObjects<Presentation>(application, getPresentations(), false);
                requestedPresentation.setSynchronizer(new PresentationSynchronizer(requestedPresentation,
                        providerPresentationSupport.getPresentations(),
                        providerPresentationSupport.getMemberAccessPresentations()));
            }
            else
            {
                List<Presentation> providerMemberAccessPresentations = new ArrayList<Presentation>(2);

                if (providerInfoObject.haveMembersText())
                {
                    providerMemberAccessPresentations.add(Presentation.TEXT);
                }
                else
                {
                    providerMemberAccessPresentations.add(Presentation.DISPLAY_KEY);
                }

                requestedPresentation = RequestedObjects.createRequestedObjects(application, getPresentations(), false, providerMemberAccessPresentations);
            }

            // State changes reach onEvent, which passes them on to this object's own listeners.
            requestedPresentation.registerEventListener(EventTypes.STATE_CHANGED, this);
            requestedPresentation.registerEventListener(EventTypes.STATE_CHANGED, presentationTypeBindingController);

        }

        return requestedPresentation;
    }

        
    /**
     * Asks the provider to load the given presentations; without provider presentation support
     * nothing is done.
     */
    public void retrievePresentations(Collection<Presentation> presentations)
    {    	
    	if (providerInfoObject instanceof IProviderPresentationSupport)
    	{
            ((IProviderPresentationSupport) providerInfoObject).retrievePresentations(presentations);    		
    	}
    }

    /**
     * Converts each consumer member to its provider object before calling the provider, so every
     * member must implement IObjectProviderAccess. An empty member collection skips the provider
     * call, and providers without presentation support are not called.
     */
    public void retrievePresentations(Collection<Presentation> presentations, Collection<IInfoObjectMember> members)
    {    	
    	if (providerInfoObject instanceof IProviderPresentationSupport)
    	{
    		if (members.size() > 0)
    		{
            	Collection<Object> providerMembers = new ArrayList<Object>(members.size());
    		
            	for (IInfoObjectMember infoObjectMember : members)
            	{
            		providerMembers.add(((IObjectProviderAccess)infoObjectMember).getProviderObject());
            	}
    		
            	((IProviderPresentationSupport) providerInfoObject).retrievePresentations(presentations, providerMembers);    	
    		}		
    	}
    }

    /**
     * Builds the selection presentation list on first call, starting from the supported
     * presentations and copying in what the member access list holds at that moment; like that
     * list, it forwards state changes.
     */
    public IRestrictedModifiableList<Presentation> getSelectionPresentations()
    {
        if (selectionPresentation == null)
        {
            selectionPresentation = new RequestedObjects<Presentation>(getSelector().getApplication(), getPresentations(), false);
            selectionPresentation.addAll(getMemberAccessPresentations());
            selectionPresentation.registerEventListener(EventTypes.STATE_CHANGED, this);
            selectionPresentation.registerEventListener(EventTypes.STATE_CHANGED, presentationTypeBindingController);
        }

        return selectionPresentation;
    }

    /**
     * Picks a formatter from the member value type and caches it. String types return null without
     * caching, so they fall through on every call. Integer numbers get no fraction digits, other
     * numbers between 0 and 8, and percent values an added " %" suffix; calendar day, date time
     * and timespan use the application's formatters. Any other type gives null.
     */
    public IFormatter getMemberFormatter()
    {
        if (memberFormatter == null)
        {
            ValueType valueType = providerInfoObject.getMemberValueType();

            // string is default
            if (valueType.isString())
            {
                return null;
            }
            else if (valueType.isNumber())
            {
                INumberFormatterBase numberFormatter = service.getApplication().getSettings().createNumberFormatter();

                if (valueType == ValueType.INTEGER)
                {
                    numberFormatter.setMaximumFractionDigits(0);
                }
                else
                {
                    numberFormatter.setMaximumFractionDigits(8);
                    numberFormatter.setMinimumFractionDigits(0);
                }

                if (valueType == ValueType.PERCENT)
                {
                    // Both suffixes are extended so that negative and positive percentages end in
                    // the same marker.
                    numberFormatter.setNegativeSuffix(numberFormatter.getNegativeSuffix() + " %");
                    numberFormatter.setPositiveSuffix(numberFormatter.getPositiveSuffix() + " %");
                }

                memberFormatter = numberFormatter;
            }
            else if (valueType == ValueType.CALENDAR_DAY)
            {
                memberFormatter = service.getApplication().getCalendarDayFormatter();
            }
            else if (valueType == ValueType.DATE_TIME)
            {
                memberFormatter = service.getApplication().getDateTimeFormatter();
            }
            else if (valueType == ValueType.TIMESPAN)
            {
                memberFormatter = service.getApplication().getTimeSpanFormatter();
            }
        }

        return memberFormatter;
    }

    /**
     * Returns all supported presentations. setupExitExtensions runs first; on the first call it
     * calls back into this method, which builds the base list from the provider's presentations or
     * from the fixed defaults before exit presentations are merged in. The list is locked before
     * it is returned.
     */
    public IUnmodifiableList<Presentation> getPresentations()
    {
        setupExitExtensions();

        if (supportedPresentation == null)
        {
            if (providerInfoObject instanceof IProviderPresentationSupport)
            {
                IProviderPresentationSupport presentationSupport = (IProviderPresentationSupport) providerInfoObject;
                // Copies the provider's presentations so that later exit merges change only this
                // object's list.
                List<Presentation> presentations = new ArrayList<Presentation>(
                        presentationSupport.getPresentations().size());
                presentations.addAll(presentationSupport.getPresentations());
                supportedPresentation = UniqueModifiableList
                        .createUniqueModifiableList(getSessionAnchor(), presentations);
            }
            else
            {
                List<Presentation> presentations = new ArrayList<Presentation>(2);
                if (providerInfoObject.haveMembersText())
                {
                    presentations.addAll(PRESENTATIONS_KEYS_TEXT);
                }
                else
                {
                    presentations.addAll(PRESENTATIONS_KEYS_ONLY);
                }
                supportedPresentation = UniqueModifiableList
                        .createUniqueModifiableList(getSessionAnchor(), presentations);
            }
            supportedPresentation.setLocked(true);
        }

        return supportedPresentation;
    }

    /**
     * Used for the RESULT member type in the identifier lookups; calling it on a class that has no
     * result member raises a program error.
     */
    protected IInfoObjectMember getResultMember()
    {
        // to be overridden by subclasses
        throw new BicsProgrammErrorException();
    }

    /**
     * Uses a null presentation, so compound info objects get the key back unchanged.
     */
    public String applyMemberKeyCasing(String keyValue)
    {
        return applyMemberKeyCasing(keyValue, null);
    }

    /**
     * Applies memberKeyCase to a key. Compound info objects keep their key unless the presentation
     * is DISPLAY_KEY_NOT_COMPOUND. Casing uses the English locale; if that changes the length, for
     * example because "ß" uppercases to "SS", per-character casing is used instead, so the result
     * has the same length as the input. keyValue must be non-null whenever casing applies.
     */
    private String applyMemberKeyCasing(String keyValue, Presentation presentation)
    {
        String casedKeyValue;

        if (isCompound() && (presentation == null || presentation != Presentation.DISPLAY_KEY_NOT_COMPOUND))
        {
            return keyValue;
        }

        switch (memberKeyCase)
        {
        case -1:
            casedKeyValue = keyValue.toLowerCase(Locale.ENGLISH);

            if (keyValue.length() != casedKeyValue.length())
            {
                // casing changed the length; use character casing to
                // preserve lengths
                casedKeyValue = convertCasingIgnoreLocale(keyValue, false);
            }

            break;

        case 1:
            casedKeyValue = keyValue.toUpperCase(Locale.ENGLISH);

            if (keyValue.length() != casedKeyValue.length())
            {
                // perhaps multiple characters after casing; use character
                // casing to preserve lengths
                casedKeyValue = convertCasingIgnoreLocale(keyValue, true);
            }

            break;

        default:
            casedKeyValue = keyValue;
        }

        return casedKeyValue;
    }

    /**
     * Changes case one char at a time with Character casing, which never changes the length; a
     * null key is returned as null.
     */
    private String convertCasingIgnoreLocale(String key, boolean toUpper)
    {
        if (key != null)
        {
            char[] chars = key.toCharArray();
            if (toUpper)
            {
                for (int i = 0; i < chars.length; i++)
                {
                    chars[i] = Character.toUpperCase(chars[i]);
                }
            }
            else
            {
                for (int i = 0; i < chars.length; i++)
                {
                    chars[i] = Character.toLowerCase(chars[i]);
                }
            }

            key = String.valueOf(chars);
        }
        return key;
    }

    /**
     * Cache-only lookup: it never reads members from the provider. Key presentations are cased
     * first, and a null value or presentation raises a program error. A hit is mapped through
     * getMember(IProviderInfoObjectMember), so it reuses or creates the consumer member; on a
     * miss, or when the provider has no cache support, it returns null.
     */
    public IInfoObjectMember getCachedMember(String value, Presentation presentation)
    {
        if (!(providerInfoObject instanceof IProviderMemberAccessSupport))
        {
            // Both lookup methods need provider member access support, even though this one only
            // reads a cache.
            throw new UnsupportedOperationException("No Member Access Support!");
        }

        if (presentation != null && presentation.isKeyPresentation())
        {
            value = applyMemberKeyCasing(value, presentation);
        }

        if (value == null || presentation == null)
        {
            throw new ApplicationProgramErrorException("Name or presentation null!");
        }

        if (providerInfoObject instanceof IProviderMemberAccessCacheSupport)
        {
            IProviderInfoObjectMember cachedMember = ((IProviderMemberAccessCacheSupport) providerInfoObject)
                    .getCachedMember(value, presentation);

            if (cachedMember != null)
            {
                return getMember(cachedMember);
            }
        }

        return null;
    }

    /**
     * Looks up a member by value in one presentation: first in the provider cache, then by reading
     * members for a single member selection built from a literal with that value. Among the
     * results, the first whose value in that presentation equals the name exactly is returned.
     * Without an exact match, and when the name has no '*', the first result is returned and
     * isLastGetMemberAccessExact reports false. Returns null when nothing is found or no literal
     * member can be created.
     */
    public IInfoObjectMember getMember(String name, Presentation presentation)
    {
        lastGetMemberAccessWasExact = true;

        if (!(providerInfoObject instanceof IProviderMemberAccessSupport))
        {
            throw new UnsupportedOperationException("No Member Access Support!");
        }

        if (presentation != null && presentation.isKeyPresentation())
        {
            // Casing runs before the null check, so the null check covers the cased name.
            name = applyMemberKeyCasing(name, presentation);
        }

        if (name == null || presentation == null)
        {
            throw new ApplicationProgramErrorException("Name or presentation null!");
        }

        // member cache
        IInfoObjectMember foundMember = null;
        if (providerInfoObject instanceof IProviderMemberAccessCacheSupport)
        {
            IProviderInfoObjectMember cachedMember = ((IProviderMemberAccessCacheSupport) providerInfoObject)
                    .getCachedMember(name, presentation);

            if (cachedMember != null)
            {
                foundMember = getMember(cachedMember);
            }
        }

        if (foundMember == null)
        {
            IProviderLiteralMember providerLiteralMember = getProviderMemberAccessor()
                    .createPresentationLiteralMember();
            if (providerLiteralMember != null)
            {
                // The literal carries the searched value under the requested presentation, and the
                // single member selection restricts the provider read to it.
                providerLiteralMember.setValue(presentation, name);

                IProviderSingleMember providerComponent = (IProviderSingleMember) getProviderMemberAccessor()
                        .createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
                providerComponent.set(providerLiteralMember);

                List<IProviderInfoObjectMember> providerMembers = getProviderMemberAccessor().getMembers(
                        providerComponent);

                if (providerMembers.size() > 0)
                {
                    List<IInfoObjectMember> resultMembers = getMembersFromProviderMembers(providerMembers);

                    // check matching member
                    for (int i = 0, size = resultMembers.size(); i < size; i++)
                    {
                        IInfoObjectMember member = resultMembers.get(i);
                        // Compares in the requested presentation, since the provider may return
                        // members whose value there differs from the name.
                        if (member != null && name.equals(member.getValue(presentation)))
                        {
                            foundMember = member;
                            break;
                        }
                    }

                    // A name with '*' is treated as a pattern, so a non-exact hit is not returned.
                    // A plain name with results but no exact match gets the first result: for
                    // example, if the read for "A" returns members whose values are "A1" and "A2",
                    // the "A1" member is returned and the flag is false.
                    if (foundMember == null && name.indexOf('*') == -1)
                    {
                        // no exact match and no wildcard in the name
                        lastGetMemberAccessWasExact = false;
                        // return any matching member !
                        foundMember = resultMembers.get(0);
                    }
                }
            }
        }

        return foundMember;
    }

    /**
     * Looks up by unique name, after key casing, among already cached members first, then by
     * alternative name, and only then through the inherited accessor. The cache is scanned in map
     * order, so when several cached members share an alternative name the one returned is not
     * fixed.
     */
    @Override
    public IInfoObjectMember getMember(String name)
    {
        lastGetMemberAccessWasExact = true;
        name = applyMemberKeyCasing(name);

        // first lookup unique name
        IInfoObjectMember alternativeMember = null;
        for (IInfoObjectMember member : members.values())
        {
            if (member.getName().equals(name))
            {
                return member;
            }
            if (alternativeMember == null && member.hasAlternativeName() && member.getAlternativeName().equals(name))
            {
                alternativeMember = member;
            }
        }

        if (alternativeMember != null)
        {
            return alternativeMember;
        }

        return super.getMember(name);
    }

    /**
     * Returns the consumer member for a provider member, creating it with createMemberAllTypes on
     * a cache miss. Non-literal results are cached, so repeated calls with the same provider
     * member return the same object. A null provider member gives null, and a failed creation
     * raises a program error.
     */
    @Override
    public IInfoObjectMember getMember(IProviderInfoObjectMember providerMember)
    {
        lastGetMemberAccessWasExact = true;

        if (providerMember == null)
        {
            return null;
        }

        IInfoObjectMember member = lookupMember(providerMember);

        if (member == null)
        {
            member = createMemberAllTypes(providerMember);
            if (member == null)
                throw new BicsProgrammErrorException("Member based on provider member is not created");
            if (member.getType() != MemberType.LITERAL_MEMBER)
            {
                members.put(providerMember, member);
            }
        }
        
        return member;
    }

    /**
     * Cache-only check that never creates a member; returns null for a null or unknown provider
     * member.
     */
    public IInfoObjectMember lookupMember(IProviderInfoObjectMember providerMember)
    {
        lastGetMemberAccessWasExact = true;

        if (providerMember == null)
        {
            return null;
        }

        return members.get(providerMember);
    }

    public boolean isLastGetMemberAccessExact()
    {
        return lastGetMemberAccessWasExact;
    }

    /**
     * Drops the provider object, the supported and member access presentation lists and the member
     * cache; afterwards methods that use the provider or the cache must not be called.
     */
    @Override
    public void destroy()
    {
        supportedPresentation = null;
        requestedPresentation = null;

        providerInfoObject = null;

        if(members != null) members.clear();
        members = null;
    }

    /**
     * Receives state changes from the presentation lists and raises them again on this object.
     */
    public void onEvent(IEvent event)
    {
        raiseEvent(event);
    }

    /**
     * Walks up to the characteristic that owns this info object: a characteristic is its own root,
     * an attribute asks its container, and nested attribute containers are followed recursively.
     * Anything else, or an attribute whose container is neither kind, yields null.
     */
    public ICharacteristic getRootCharacteristic()
    {
        ICharacteristic rootCharacteristic = null;

        if (this instanceof ICharacteristic)
        {
            rootCharacteristic = (ICharacteristic) this;
        }
        else if (this instanceof IAttribute)
        {
            IAttribute attribute = (IAttribute) this;
            IAttributeContainer container = attribute.getAttributeContainer();
            if (container instanceof ICharacteristic)
            {
                rootCharacteristic = (ICharacteristic) container;
            }
            else if (container instanceof IAttributeBase)
            {
                rootCharacteristic = ((IAttributeBase) container).getRootCharacteristic();
            }
        }

        return rootCharacteristic;
    }

    /**
     * Creates a provider component of the given type and wraps it in the matching consumer
     * component bound to this info object. A type with no branch below raises a
     * BicsBaseRuntimeException with the "InvalidSelection" key.
     */
    public IComponent createSelectionComponent(Selection.ComponentType componentType)
    {
        IProviderComponent providerComponent = getProviderMemberAccessor().createSelectionComponent(componentType);

        if (componentType == Selection.ComponentType.SINGLE_MEMBER)
        {
            return SingleMember.createSingleMember(this, (IProviderSingleMember) providerComponent);
        }
        else if (componentType == Selection.ComponentType.INTERVAL)
        {
            return Interval.createInterval(this, (IProviderInterval) providerComponent);
        }
        else if (componentType == Selection.ComponentType.RANGE)
        {
            return Range.createRange(this, (IProviderRange) providerComponent);
        }
        else if (componentType == Selection.ComponentType.CHARACTERISTIC_SELECTION)
        {
            return ComponentList.createObject(getSessionAnchor(), this,
                    (IProviderComponentList) providerComponent);
        }

        throw new BicsBaseRuntimeException("InvalidSelection", new Object[] { componentType });
    }

    /**
     * Wraps a fresh provider component list, owned by this object's session anchor.
     */
    public IComponentList createSelectionComponentList()
    {
        IProviderComponentList providerComponentList = getProviderMemberAccessor().createSelectionComponentList();

        return ComponentList.createObject(getSessionAnchor(), this, providerComponentList);
    }

    public IComponent createSelectionComponent(IComponent component)
    {
        return createSelectionComponent(component, false);
    }

    /**
     * Deep-copies a component into one bound to this info object. Lists are copied element by
     * element, and a sub-component whose copy fails is left out. A leaf whose copy fails makes the
     * method return null. For example, a list holding a single member and an interval whose values
     * do not fit here yields a list with only the single member.
     */
    public IComponent createSelectionComponent(IComponent component, boolean allowNotExistingValues)
    {
        if (component == null)
        {
            return null;
        }

        IComponent newComponent = createSelectionComponent(component.getType());

        if (component instanceof IComponentList)
        {
            IModifiableList<IComponent> newComponents = ((IComponentList) newComponent).getComponents();

            Iterator<IComponent> oldComponents = ((IComponentList) component).getComponents().unmodifiableIterator();

            while (oldComponents.hasNext())
            {
                IComponent oldSubComponent = oldComponents.next();
                IComponent newSubComponent = createSelectionComponent(oldSubComponent, allowNotExistingValues);
                if (newSubComponent != null)
                {
                    newComponents.add(newSubComponent);
                }
            }
        }
        else
        {
            if (!newComponent.copyContent(component, allowNotExistingValues))
            {
                // skip
                return null;
            }
        }

        return newComponent;
    }

    /**
     * Creates the consumer member for any provider member type. Literals and exits have their own
     * factories. Nodes need a hierarchy: a characteristic finds the hierarchy for the node's
     * provider hierarchy and delegates to the node type of the same name, raising a program error
     * if either is missing. A node type creates the node itself when it matches the node's type or
     * info object. Every other type goes to createMember.
     */
    protected IInfoObjectMember createMemberAllTypes(IProviderInfoObjectMember providerMember)
    {
        if (providerMember.getType() == MemberType.LITERAL_MEMBER)
        {
            return createLiteralMember((IProviderLiteralMember) providerMember);
        }
        else if (providerMember.getType() == MemberType.SINGLE_MEMBER_EXIT)
        {
            return createSingleMemberExit((IProviderSingleMemberExit) providerMember);
        }
        else if (providerMember.getType() == MemberType.MEMBER_EXITS)
        {
            return createMembersExit((IProviderMembersExit) providerMember);
        }
        else if (providerMember.getType().isNode())
        {
            // nodes are always created based on a hierarchy / node type
            IProviderNode providerNode = (IProviderNode) providerMember;

            if (this instanceof ICharacteristicBase)
            {
                ICharacteristicBase characteristic = (ICharacteristicBase) this;

                IProviderHierarchy providerHierarchy = providerNode.getNodeType().getHierarchy();

                IHierarchy hierarchy = characteristic.getHierarchy(providerHierarchy);
                if (hierarchy == null)
                {
                    throw new BicsProgrammErrorException("Hierarchy needs to be assigned.");
                }
                IInfoObjectBase nodeType = (IInfoObjectBase) hierarchy.getNodeType(providerNode.getNodeType()
                        .getName());
                if (nodeType == null)
                {
                    throw new BicsProgrammErrorException("Node type missing.");
                }

                return nodeType.createMember(providerMember);
            }
            else if ((this instanceof INodeType && this.providerInfoObject.equals(providerNode.getNodeType()))
                    || (this instanceof INodeType && providerMember.getInfoObject().equals(providerNode.getInfoObject())))
            {
                return createMember(providerMember);
            }
            else
            {
                throw new BicsProgrammErrorException("Invalid info object type for a node of type "
                        + providerNode.getNodeType().getName() + ": " + this.getClass().getName());
            }

        }

        return createMember(providerMember);
    }

    /**
     * Wraps a new provider presentation literal in a consumer literal member; literals are not
     * cached.
     */
    public final ILiteralMember createPresentationLiteralMember()
    {
        ILiteralMember member = (ILiteralMember) createLiteralMember(getProviderMemberAccessor()
                .createPresentationLiteralMember());
        return member;
    }

    /**
     * Returns the exit with this name only when it is a single member exit; otherwise, or when
     * none exists, null.
     */
    public ISingleMemberExit getSingleMemberExit(String name)
    {
        IMembersExit exit = getMembersExit(name);
        if (exit != null)
        {
            if (exit instanceof ISingleMemberExit)
            {
                return (ISingleMemberExit) exit;
            }
        }

        return null;
    }

    public String getName()
    {
        return providerInfoObject.getName();
    }

    public String getText()
    {
        return providerInfoObject.getText();
    }

    /**
     * Empties the member cache only; exits already in the exit list stay there.
     */
    public void clearMemberCache()
    {
        members.clear();
    }

    @Override
    public String toString()
    {
        return StateDomConverterServices.getString(this, getName(), 5L);
    }

    /**
     * Returns a named exit, creating the exit list on first use. A name already in the list is
     * answered from it; otherwise the provider is asked and the new exit is added to the list.
     * Null is returned when the provider has no exit support or no exit of that name.
     */
    public IMembersExit getMembersExit(String name)
    {
        if (providerInfoObject instanceof IProviderMemberExitSupport)
        {
            IMembersExit exit = null;
            if (membersExit != null)
            {
                exit = membersExit.get(name);
            }
            else
            {
                membersExit = ModifiableList.createModifiableList(getSessionAnchor());
            }

            if (exit != null)
            {
                return exit;
            }

            IProviderMembersExit providerExit = ((IProviderMemberExitSupport) providerInfoObject).getMembersExit(name);

            if (providerExit == null)
            {
                return null;
            }

            if (providerExit instanceof IProviderSingleMemberExit)
            {
                exit = (IMembersExit) createSingleMemberExit((IProviderSingleMemberExit) providerExit);
            }
            else
            {
                exit = (IMembersExit) createMembersExit(providerExit);
            }
            membersExit.add(exit);

            return exit;
        }

        return null;
    }

    /**
     * Puts a new non-literal member into the cache under its provider object; the member must
     * implement IObjectProviderAccess and its provider object must be an
     * IProviderInfoObjectMember.
     */
    protected void registerNewMember(IInfoObjectMember member)
    {
        if (member.getType() != MemberType.LITERAL_MEMBER)
        {
            members.put((IProviderInfoObjectMember) ((IObjectProviderAccess) member).getProviderObject(), member);
        }
    }

    /**
     * Loads all exits from the provider once and returns the live exit list. Exits already created
     * by getMembersExit are reused by name, and every exit, new or reused, is also put into the
     * member cache under its provider exit. The loaded flag is set even when the provider has no
     * exit support, so the provider is not asked again.
     */
    public List<? extends IMembersExit> getMembersExits()
    {
        if (!allMembersExitsLoaded)
        {
            if (membersExit == null)
            {
                membersExit = ModifiableList.createModifiableList(getSessionAnchor());
            }

            if (providerInfoObject instanceof IProviderMemberExitSupport)
            {
                List<IProviderMembersExit> providerMembers = ((IProviderMemberExitSupport) providerInfoObject)
                        .getMembersExits();

                if (providerMembers != null)
                {
                    for (IProviderMembersExit providerExit : providerMembers)
                    {
                        IMembersExit exit = membersExit.get(providerExit.getName());
                        if (exit != null)
                        {
                            members.put(providerExit, exit);
                            continue;
                        }
                        if (providerExit instanceof IProviderSingleMemberExit)
                        {
                            exit = (IMembersExit) createSingleMemberExit((IProviderSingleMemberExit) providerExit);
                        }
                        else
                        {
                            exit = (IMembersExit) createMembersExit(providerExit);
                        }
                        if (exit == null)
                            throw new BicsProgrammErrorException("Member based on provider member is not created");
                        members.put(providerExit, exit);
                        membersExit.add(exit);
                    }
                }
            }

            allMembersExitsLoaded = true;
        }

        return membersExit;
    }

    /**
     * Filters the full exit list, which loads all exits first, into a new list of single member
     * exits.
     */
    public List<ISingleMemberExit> getSingleMemberExits()
    {
        List<? extends IMembersExit> exits = getMembersExits();
        List<ISingleMemberExit> result = new ArrayList<ISingleMemberExit>(exits.size());
        for (Iterator<? extends IMembersExit> iterator = exits.iterator(); iterator.hasNext();)
        {
            IMembersExit next = iterator.next();
            if (next instanceof ISingleMemberExit)
            {
                result.add((ISingleMemberExit) next);
            }
        }
        return result;
    }

    /**
     * Hands out the next id, starting at 1; ids are unique only within this instance.
     */
    public int getNewMemberId()
    {
        return ++memberIdCounter;
    }

    protected int getMemberIdCounter()
    {
        return memberIdCounter;
    }

    @Override
    public ISelectorBase getSelector()
    {
        return selector;
    }

    public ISelectorBase getSelectorBase()
    {
        return selector;
    }

    /**
     * SELECTION gets the selection list; every other presentation type, including null, gets the
     * member access list.
     */
    public IRestrictedModifiableList<Presentation> getPresentationsForType(PresentationType type)
    {
        if (type == PresentationType.SELECTION)
            return getSelectionPresentations();
        else
            return getMemberAccessPresentations();
    }

    /**
     * Copies the presentations of the given type and adds those carried by presentation attribute
     * providers of this container's attributes for that type, so exit presentations handled as
     * attributes count as requested.
     */
    private List<Presentation> getPresentationsForTypeWithCustomAttributePresentations(PresentationType type)
    {
        List<Presentation> presentations = new ArrayList<Presentation>(getPresentationsForType(type));
        if (this instanceof IAttributeContainer)
        {
            IAttributeContainer attributeContainer = (IAttributeContainer) this;
            IModifiableList<IAttribute> attributes = attributeContainer.getAttributesForPresentationType(type);
            if (attributes != null && attributes.size() > 0)
            {
                for (int i = 0, size = attributes.size(); i < size; i++)
                {
                    IAttributeBase attribute = (IAttributeBase) attributes.get(i);
                    IProviderAttribute providerAttribute = attribute.getProviderAttribute();
                    if (providerAttribute instanceof PresentationAttributeProvider)
                    {
                        presentations.add(((PresentationAttributeProvider) providerAttribute).getPresentation());
                    }
                }
            }
        }
        return presentations;
    }

    // meta object interface methods
    public MetaObjectType getType()
    {
        // This and the next metadata getters return constants; no creation or change information
        // is kept.
        return MetaObjectType.INFOOBJECT;
    }

    public String getCreatedBy()
    {
        return null;
    }

    public Date getCreatedOn()
    {
        return null;
    }

    public String getUpdatedBy()
    {
        return null;
    }

    public Date getUpdatedOn()
    {
        return null;
    }

    /**
     * Fetches the full document list just to test whether it is non-empty.
     */
    public boolean hasDocuments()
    {
        IBIResourceList list = getDocuments();
        return list != null && list.size() > 0;
    }

    /**
     * Asks the selector's document service for this info object's documents; the selector must be
     * a SelectionObject. With no service the result is null; a KM failure is logged as an ERROR
     * message and also gives null.
     */
    public IBIResourceList getDocuments()
    {
        try
        {
            IDocumentsSelectionService documentService = 
                ((SelectionObject) getSelector()).getDocumentsSelectionService();
            if (documentService == null)
                return null;
            return documentService.getDocuments(this, null);
        }
        catch (BIKmBaseException e)
        {
            ((SelectionObject) getSelector()).getMessageManagerBase().addExceptionMessage(Level.ERROR,
                    IObjectProviderAccess.class, "DocumentServiceError", e);
        }
        return null;
    }

    public boolean hasAlternativeName()
    {
        return providerInfoObject.hasAlternativeName();
    }

    public String getAlternativeName()
    {
        return providerInfoObject.getAlternativeName();
    }

    /**
     * Checks if documents are relevant for the info object
     * 
     * @return true if the provider marks the info object as document relevant
     */
    public boolean isDocumentRelevant()
    {
        if (providerInfoObject instanceof IProviderMdPresentationSupport)
        {
            return ((IProviderMdPresentationSupport) providerInfoObject).isDocumentRelevant();
        }

        return false;
    }

    /**
     * Restores a presentation list from saved state. The "binding" attribute is applied first;
     * when a binding exists the list is read only for RESULT_SET. Each PRESENTATION child is
     * resolved by name in the supported list, then by a best match for the parsed presentation,
     * and unknown names are dropped. If nothing is left, TEXT, DISPLAY_KEY_MIXED_COMPOUNDMENT,
     * DISPLAY_KEY or the first supported presentation is added, in that order of preference. The
     * result is true in every case.
     */
    protected boolean readPresentationsFromDom(IDomReader domReader, PresentationType presentationType)
    {
        PresentationType binding = PresentationType.get(domReader.getAttributeString("binding"));
        bindPresentationType(presentationType, binding);

        if (binding == null || presentationType == PresentationType.RESULT_SET)
        {
            IModifiableList<Presentation> list = getPresentationsForType(presentationType);

            // Without children the list keeps its current content; it is cleared only when saved
            // entries replace it.
            if (domReader.hasChildren())
            {
                list.clear();
                domReader.firstChild();

                IUnmodifiableList<Presentation> presentations = getPresentations();

                do
                {
                    if ("PRESENTATION".equals(domReader.getName()))
                    {
                        String presentationString = domReader.getString();
                        Presentation object = presentations.get(presentationString);
                        if (object == null)
                        {
                            object = Presentation.get(presentationString);
                            if (object != null)
                            {
                                object = Presentation.searchForBestMatch(presentations.unmodifiableList(), object);
                            }
                        }
                        if (object != null)
                        {
                            list.add(object);
                        }
                    }
                } while (domReader.next());

                // Example: children that name only unknown presentations, with KEY and DISPLAY_KEY
                // supported, leave the list empty, and DISPLAY_KEY is added.
                if (list.size() == 0)
                {
                    if (getPresentations().contains(Presentation.TEXT))
                    {
                        list.add(Presentation.TEXT);
                    }
                    else if (getPresentations().contains(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT))
                    {
                        list.add(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT);
                    }
                    else if (getPresentations().contains(Presentation.DISPLAY_KEY))
                    {
                        list.add(Presentation.DISPLAY_KEY);
                    }
                    else if (getPresentations().size() > 0)
                    {
                        list.add(getPresentations().get(0));
                    }
                }

                // Closes the child traversal opened by firstChild above.
                domReader.childrenCompleted();
            }
        }

        return true;
    }

    public ValueType getMemberNameValueType()
    {
        return providerInfoObject.getMemberValueType();
    }

    public String getBaseInfoObjectName()
    {
        return providerInfoObject.getBaseInfoObjectName();
    }

    /**
     * Two instances of this class are compared by the provider accessor on the other's provider
     * object. For other implementations the base info object names are compared when this one has
     * a base name, and otherwise the names.
     */
    public boolean isCompatible(IInfoObject other)
    {
        if (other instanceof InfoObject)
        {
            return getProviderMemberAccessor().isCompatible(((InfoObject) other).providerInfoObject);
        }
        
        if (getBaseInfoObjectName() != null)
        {
            return getBaseInfoObjectName().equals(other.getBaseInfoObjectName());
        }
        
        return other.getName().equals(getName());
    }

    /**
     * Only providers with presentation support can report a compound info object; all others count
     * as not compound.
     */
    public boolean isCompound()
    {
        if (providerInfoObject instanceof IProviderPresentationSupport)
        {
            return ((IProviderMdPresentationSupport) providerInfoObject).isCompound();
        }
        return false;
    }

    @Override
    protected IInfoObjectBase getMemberAccessorInfoObject()
    {
        return this;
    }

    /**
     * Without provider presentation support the default is the plain selector presentation.
     */
    public Selection.SelectionPresentationType getDefaultSelectorPresentation()
    {
        if (providerInfoObject instanceof IProviderPresentationSupport)
        {
            return getProviderMemberAccessor().getDefaultSelectorPresentation();
        }

        return Selection.SelectionPresentationType.SELECTOR;
    }

    public boolean hasBusinessObjectContext()
    {
        return getBusinessObjectContext() != null;
    }

    /**
     * Asks the provider at most once and wraps a non-null result; later calls return the cached
     * context or null.
     */
    public IMdBusinessObjectContext getBusinessObjectContext()
    {
        if (!businessObjectContextChecked)
        {
            businessObjectContextChecked = true;

            if (providerInfoObject instanceof IProviderMdBusinessObjectContextSupport)
            {
                IProviderMdBusinessObjectContext providerContext = ((IProviderMdBusinessObjectContextSupport) providerInfoObject)
                        .getBusinessObjectContext();

                if (providerContext != null)
                {
                    businessObjectContext = new BusinessObjectContext(this, providerContext);
                }
            }
        }

        return businessObjectContext;
    }

    public void bindPresentationType(PresentationType type, PresentationType otherType)
    {
        presentationTypeBindingController.bindPresentationType(type, otherType);
    }

    /**
     * Same types count as bound and a null type ends with false. Otherwise the binding chain of
     * the first type is followed; when the first type has no binding and a presentation list
     * exists for the second, the second type's binding is followed instead.
     */
    public boolean arePresentationTypesBound(PresentationType type, PresentationType otherType)
    {
        if (type == otherType)
        {
            return true;
        }
        
        if (type == null || otherType == null)
        {
            return false;
        }

        if (getPresentationTypeBinding(type) != null)
        {
            return arePresentationTypesBound(getPresentationTypeBinding(type), otherType);
        }

        if (getPresentationsForType(otherType) != null)
        {
            return arePresentationTypesBound(type, getPresentationTypeBinding(otherType));
        }

        return false;
    }

    public PresentationType getPresentationTypeBinding(PresentationType type)
    {
    	return presentationTypeBindingController.getPresentationTypeBinding(type);
    }

    public IInfoObjectExtension[] getExtensions()
    {
        return infoObjectExtensions;
    }

    /**
     * Lets each extension prepare master data for the given members, limited to its exit
     * presentations that are active for the presentation type, including attribute-backed custom
     * presentations. Extensions with none of their presentations active are not called. For
     * example, an extension with two exit presentations of which only one is requested is called
     * with that one only.
     */
    public void retrieveExitPresentations(Collection<? extends IInfoObjectMember> members,
            PresentationType presentationType)
    {
        if (infoObjectExtensions != null)
        {
            List<Presentation> presentations = getPresentationsForTypeWithCustomAttributePresentations(presentationType);

            for (IInfoObjectExtension infoObjectExtension : infoObjectExtensions)
            {
                ArrayList<Presentation> reqPresentations = new ArrayList<Presentation>(
                        infoObjectExtension.getExitPresentations());
                // Removes from the end so removals do not shift the indices still to be checked.
                for (int j = reqPresentations.size() - 1; j >= 0; j--)
                {
                    if (!presentations.contains(reqPresentations.get(j)))
                    {
                        reqPresentations.remove(j);
                    }
                }                

                if (reqPresentations.size() > 0)
                {
                    IStatisticEvent statisticEvent = m_statisticManager
                            .startProfilingEvent("Customer exit: Master data prepare value access of " + getName());
                    // Each exit call is profiled under this info object's name, as in
                    // setupExitExtensions.
                    infoObjectExtension.prepareForMasterDataAccess(members, reqPresentations);
                    m_statisticManager.endEvent(statisticEvent);
                }
            }
        }
    }

    @Override
    protected void prepareMembersForMemberAccess(Collection<IInfoObjectMember> members)
    {
        // Runs exit preparation against the member access presentations before members are
        // accessed.
        retrieveExitPresentations(members, PresentationType.MEMBER_ACCESS);
    }
    
    /**
     * Custom presentations report their own maximum length; others ask the provider, and 0 means
     * the length is unknown.
     */
    public int getPresentationLength(Presentation presentation)
    {
        if (presentation.isCustomPresentation())
        {
            return presentation.getCustomValueMaxLength();
        }
        
        if (providerInfoObject instanceof IProviderMdPresentationSupport)
        {   
            return ((IProviderMdPresentationSupport) providerInfoObject).getPresentationLength(presentation);
        }
        
        return 0;
    }

    /**
     * Translates a member of another info object into the matching member here. A member of this
     * object is returned as is. For a compatible characteristic, literals are copied, exits are
     * found by name, nodes go through the assigned hierarchy's node type, and plain members are
     * matched by name or key according to the compound settings. For an attribute container, the
     * member is translated into the attribute of the same info object name. Anything else gives
     * null.
     */
    public IInfoObjectMember getMember(IInfoObjectMember member)
    {
        lastGetMemberAccessWasExact = true;
        
        if (member == null)
        {
            return null;
        }

        if (member.getInfoObject() == this)
        {
            return member;
        }

        IInfoObject infoObject = member.getInfoObject();
        if (infoObject instanceof ICharacteristic)
        {
            // Members of an incompatible characteristic cannot be mapped and raise a program
            // error.
            if(isCompatible(infoObject) == false)
                throw new BicsProgrammErrorException();

            if (member instanceof ILiteralMember)
            {
                ILiteralMember litMember = (ILiteralMember) member;
                ILiteralMember newLitMember = createPresentationLiteralMember();
                // The copy keeps the source literal's presentation and its value in that
                // presentation.
                newLitMember.setValue(litMember.getPresentation(), litMember.getValue(litMember.getPresentation()));
                return newLitMember;
            }
            else if (member instanceof IMembersExit)
            {
                IMembersExit exitMember = (IMembersExit) member;
                return getMembersExit(exitMember.getName());
            }
            else if (member.getType().isNode() && this instanceof ICharacteristic)
            {
                ICharacteristic characteristic = (ICharacteristic)this;
                if (characteristic.isHierarchyAssigned())
                {
                    // The node type is found by name in this characteristic's assigned hierarchy;
                    // without a hierarchy or a matching node type the result is null.
                    INodeType nodeType = characteristic.getHierarchy().getNodeType(((INode) member).getNodeType().getName());
                    if (nodeType != null)
                    {
                        return nodeType.getMember(member.getName());
                    }
                    
                    return null;
                }
                
                return null;
            }
            else if (member.getInfoObject().isCompound() == this.isCompound())
            {
                return getMember(member.getName());
            }
            else if (member.getInfoObject().isCompound())
            {
                return getMember(member.getValue(Presentation.KEY_NOT_COMPOUND));
            }
            else
            {
                // this.isCompound() == true and member.getInfoObject().isCompound() == false
                ILiteralMember newLitMember = createPresentationLiteralMember();
                newLitMember.setValue(Presentation.KEY_NOT_COMPOUND, member.getName());
                return newLitMember;
            }
        }
        else if (this instanceof IAttributeContainer)
        {
            // The member belongs to one of this container's attributes; a container without an
            // attribute of that info object's name gives null.
            IAttribute attribute = ((IAttributeContainer) this).getAttribute(infoObject.getName());
            if (attribute != null)
            {
                if (member instanceof ILiteralMember)
                {
                    ILiteralMember litMember = (ILiteralMember) member;
                    ILiteralMember newLitMember = attribute.createPresentationLiteralMember();
                    newLitMember.setValue(litMember.getPresentation(), litMember.getValue(litMember.getPresentation()));
                    return newLitMember;
                }
                else if (member instanceof IMembersExit)
                {
                    IMembersExit exitMember = (IMembersExit) member;
                    return attribute.getMembersExit(exitMember.getName());
                }
                else
                {
                    return attribute.getMember(member.getName());
                }
            }
        }

        return null;
    }

    /**
     * Returns the default level while the level is DEFAULT, so callers never see DEFAULT.
     */
    public VisualizationLevel getVisualizationLevel()
    {
        if (hasDefaultVisualizationLevel())
        {
            return defaultVisualizationLevel;
        }
        else
        {
            return visualizationLevel;
        }
    }

    /**
     * Raises STATE_CHANGED only when the level actually changes. Null stores the default level
     * itself, which is never DEFAULT, so hasDefaultVisualizationLevel returns false afterwards.
     */
    public void setVisualizationLevel(VisualizationLevel visualizationLevel)
    {
        if (visualizationLevel != null)
        {
            if (this.visualizationLevel != visualizationLevel)
            {
                this.visualizationLevel = visualizationLevel;
                raiseEvent(EventTypes.STATE_CHANGED);
            }
        }
        else
        {
            // reset to default
            setVisualizationLevel(defaultVisualizationLevel);
        }
    }

    public VisualizationLevel getDefaultVisualizationLevel()
    {
        return defaultVisualizationLevel;
    }

    public boolean hasDefaultVisualizationLevel()
    {
        return (visualizationLevel == VisualizationLevel.DEFAULT);
    }

    /**
     * Formats a member the way it would be typed as selection input, using the shared single
     * member; each call replaces the member that component holds.
     */
    public String getInputStringForMember(IInfoObjectMember member)
    {
        if (inputStringFormatter == null)
        {
            // single member reused to format input strings
            inputStringFormatter = (ISingleMember) createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
        }
        inputStringFormatter.set(member);
        return inputStringFormatter.getInputString();
    }
    
    /**
     * RESULT members come from getResultMember; all other types are resolved by the shared
     * identifier logic.
     */
    @Override
    public IInfoObjectMember getMemberByIdentifier(MemberType memberType, String components[])
    {
        lastGetMemberAccessWasExact = true;
        
        if (memberType == MemberType.RESULT)
        {
            return getResultMember();
        }
        
        return getMemberByIdentifierInternal(memberType, components);
    }

    /**
     * Same lookup as getMemberByIdentifier.
     */
    public IInfoObjectMember getMemberByGlobalIdentifier(MemberType memberType, String components[])
    {
        lastGetMemberAccessWasExact = true;

        if (memberType == MemberType.RESULT)
        {
            return getResultMember();
        }

        return getMemberByIdentifierInternal(memberType, components);
    }

    /**
     * Reads the member from identifier components. For members and server based formulas the name
     * is the last of 2 or 3 components, so {"a","b","c"} looks up "c". For literals the
     * presentation name is the second-to-last and the value the last of 3 or 4 components. Other
     * lengths leave members null and literals without a value, and other member types give null.
     */
    private IInfoObjectMember getMemberByIdentifierInternal(MemberType memberType, String components[])
    {
        lastGetMemberAccessWasExact = true;
        
        IInfoObjectMember member = null;
        
        if (memberType == MemberType.RESULT)
        {
            return getResultMember();
        }
        if (memberType == MemberType.MEMBER
                || memberType == MemberType.SERVER_BASED_FORMULA)
        {
            // member name is the last identifier component
            if (components.length == 3)
            {
                member = getMember(components[2]);
            }
            else if (components.length == 2)
            {
                member = getMember(components[1]);
            }
        }
        else if (memberType == MemberType.LITERAL_MEMBER)
        {
            // A new literal is returned even when the component count matches neither case, in
            // which case no value is set.
            ILiteralMember literal = createPresentationLiteralMember();
            if (components.length == 4)
            {
                literal.setValue(Presentation.get(components[2]), components[3]);
            }
            else if (components.length == 3)
            {
                literal.setValue(Presentation.get(components[1]), components[2]);
            }

            member = literal;
        }

        return member;
    }
}
