/*
 * Wraps a provider-layer characteristic for a query view and adds axis placement, result-set
 * presentations and attributes, sorting, access modes, result visibility, cloning and formula
 * (structure) members. Setup stores the query view and checks the provider object for optional
 * capability interfaces, and the fields set there decide which features work; without a
 * capability, a method returns an empty list, false or null, or throws
 * UnsupportedOperationException. Most derived objects are built on first request and cached. This
 * object registers as a STATE_CHANGED or LIST_CHANGED listener on them, so their changes reach
 * onEvent. Clones are built from the root characteristic by serializing this object's state to a
 * DOM and parsing it back into the new object. Formulas can be disabled, which stores them as
 * serialized strings keyed by name, and re-enabled by parsing those strings back; setHierarchy
 * uses this to drop hierarchy-bound formulas that no longer match.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IRequestedObjectsBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.Localization;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.PresentationSynchronizer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RequestedObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvExceptionList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.IQvFormulaCapabilitiesInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.IQvFormulaInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.ModifiableMembersList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.IQvHierarchyInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.QvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Characteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IRequestedAttributesBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.PresentationAttributeProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.RequestedAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvResultSetAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.BicsFormulaParserFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.ICalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.ICalculatorVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserCharStream;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdBusinessObjectContextSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQvCharacteristicCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvCharacteristicCloningSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDefaultMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvResultSetAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvResultSetAccessModesProvider;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Acts as its own formula capabilities object: getFormulaCapabilities returns this, so formula
 * calls made through that accessor land in the formula methods of this class.
 */
public class QvCharacteristic extends Characteristic
		implements IQvCharacteristicInternal, IQvFormulaCapabilitiesInternal {
	// used as a return value in some empty unmodifiable lists with no events allowed
	private final static IModifiableListBase<IQvCharacteristicMember> EMPTY_UNMODIFIABLE_LIST
		= ModifiableList.createEmptyUnmodifiableList();
	/**
	 * Shared empty list returned by getVariables, so every call gets the same instance.
	 */
	private final static IModifiableListBase<IVariable> EMPTY_UNMODIFIABLE_LIST_VAR
		= ModifiableList.createEmptyUnmodifiableList();

	
	/**
	 * Characteristic representing the same characteristic in the provider layer
	 */
	private IProviderQvCharacteristic providerQvCharacteristic;
	
	/**
	 * Set in setupQvCharacteristic and returned by all four selector and query view accessors;
	 * also the source of axes, exceptions and characteristics looked up by name for clones.
	 */
	private IQueryViewInternal queryView;
	
	/**
	 * The axis holding this characteristic, or null; setQvAxis keeps the STATE_CHANGED listener
	 * registration in step with this field.
	 */
	private IQvAxisInternal qvAxis;
	
	//cached 0 based position of this characteristic in the axis
	private int axisPosition = -1;
	
	/**
	 * Built on first call to getResultSetAttributes and set back to null by destroy.
	 */
	private IRequestedAttributesBase resultSetAttributes;
	
	/**
	 * Built on first call to getResultSetPresentations and set back to null by destroy.
	 */
	private IRequestedObjectsBase<Presentation> resultSetPresentation;
	
	/**
	 * Created once by getResultSetSorting, which also registers this object as its STATE_CHANGED
	 * listener.
	 */
	private IQvSortingInternal rsSorting;

	/**
	 * Non-null only when the provider characteristic implements the access-modes interface; while
	 * it is null, the access-mode getters and setters throw UnsupportedOperationException.
	 */
	private IProviderQvResultSetAccessModesProvider providerRsAccessProvider;	
	/**
	 * Locked list of wrappers around the provider modes, built once by getResultSetAccessModes and
	 * looked up by mode name.
	 */
	private IModifiableListBase<QvResultSetAccessMode> resultSetAccessModes;

	/**
	 * Provider object cast to the attribute container when it implements it; it supplies the
	 * initial result-set attributes.
	 */
	private IProviderQvAttributeContainer providerQvAttributeContainer;
	
	/**
	 * Null until first read from the provider or set by setResultVisibility; it holds the
	 * consumer's visibility, which can differ from the value sent to the provider while
	 * forceRetrieveResults is true.
	 */
	private Visibility resultVisibility;
	/** Flag to make the provider retrieve results regardless of the result visibility */
	private boolean forceRetrieveResults;

	/**
	 * The name of the parent characteristic if this characteristic is a clone,
	 * null otherwise
	 */
	private String cloneParent;
	
	/**
	 * Non-null only when the provider implements formula support; supportsNewFormulas also asks
	 * the provider, so both conditions gate formula creation.
	 */
	protected IProviderQvFormulaSupport providerFormulaSupport;
	/**
	 * Wraps the provider formula members on first getFormulaMembers call; setHierarchy sets it to
	 * null so the next access rebuilds it from the provider.
	 */
	private ModifiableMembersList formulaMembers;
	/**
	 * Locked list of provider value types built once by getValueTypes; stays empty without
	 * provider formula support.
	 */
	private IModifiableListBase formulaValueTypes;
	/**
	 * Locked list of provider operators built once by getOperators; stays empty without provider
	 * formula support.
	 */
	private IModifiableListBase<QvFormula.FormulaOperator> formulaOperators;
	
	/**
	 * Starts at 0 and is pre-incremented by getNameCount.
	 */
	private int nameCounter;
		
	/**
	 * One parser per characteristic; getParser creates it once and re-initialises it for each new
	 * input.
	 */
	private ICalculator parser;
	/**
	 * One visitor per characteristic; getVisitor creates it once and resets it on each later call.
	 */
	private ICalculatorVisitor calculatorVisitor;
	/**
	 * Holds the first RESULT-type member created by createMember, or a synthetic result member
	 * created by getResultMember.
	 */
	private IInfoObjectMember resultMember;
	
	/**
	 * When non-null, this value takes precedence over the base class alternative name.
	 */
	private String alias;
	/**
	 * Maps a disabled formula's name to its serialized DOM string; enableFormula parses the string
	 * back and removes the entry.
	 */
	private HashMap<String, String> disabledFormulas;
	
	/**
	 * While true, setHierarchy skips the formula refresh and disableFormula accepts names with no
	 * active formula member.
	 */
	private boolean inDeserializationMode;
	
	/**
	 * Delegates to setupQvCharacteristic, which does all the setup work.
	 */
	public QvCharacteristic(IQueryViewInternal queryViewInternal, IProviderQvCharacteristic providerQvCharacteristicIn) {
		setupQvCharacteristic(queryViewInternal, providerQvCharacteristicIn);
	}


	/**
	 * Runs the base class setup first, then caches the query view and the provider object cast to
	 * each optional interface it implements; a field stays null when the provider lacks that
	 * interface.
	 */
	public void setupQvCharacteristic(IQueryViewInternal queryViewInternal, IProviderQvCharacteristic providerQvCharacteristicIn) {
		// Subclasses must call setupCharacteristic or setupQvCharacteristic before any calls to getProviderQvCharacteristic!
		setupCharacteristic(queryViewInternal, providerQvCharacteristicIn);

		queryView = queryViewInternal;
		providerQvCharacteristic = providerQvCharacteristicIn;
				
		// Each optional interface is tested separately, because a provider can implement any
		// combination of them.
		if (providerQvCharacteristicIn instanceof IProviderQvAttributeContainer) {
			providerQvAttributeContainer = (IProviderQvAttributeContainer) providerQvCharacteristicIn;
		}
		if (providerQvCharacteristicIn instanceof IProviderQvResultSetAccessModesProvider) {
			providerRsAccessProvider = (IProviderQvResultSetAccessModesProvider) providerQvCharacteristicIn;
		}
		
		if (providerQvCharacteristic instanceof IProviderQvFormulaSupport) {
			providerFormulaSupport = (IProviderQvFormulaSupport)providerQvCharacteristic;
		}
	}
	
	/**
	 * The four accessors below return the same query view object, typed for the interfaces this
	 * class implements.
	 */
	@Override
	public IQueryViewInternal getSelector() {
		return queryView;
	}
	
	@Override
	public IQueryViewInternal getQueryView() {
		return queryView;
	}
	
	@Override
	public IQueryViewInternal getSelectorBase() {
		return queryView;
	}
	
	public IQueryViewInternal getQueryViewBase() {
		return queryView;
	}
		
	/**
	 * After the base teardown, drops the cached result-set attributes, presentations and
	 * disabled-formula map; a later getter call builds new lists.
	 */
	@Override
	public void destroy() {
		super.destroy();
		resultSetAttributes = null;
		resultSetPresentation = null;
		disabledFormulas = null;
	}
	
	/**
	 * Asks the provider; isUsed counts axis placement only when this returns true.
	 */
	public boolean supportsDrillDown() {
		return providerQvCharacteristic.supports(ProviderQvCharacteristicCapability.DRILL_DOWN);
	}


	/**
	 * Moves the STATE_CHANGED registration from the old axis to the new one, so only the current
	 * axis sends events here; passing null detaches the characteristic from any axis.
	 */
	public void setQvAxis(IQvAxisInternal qvAxis) {
		// Clear old axis
		if (this.qvAxis != null) {
			this.qvAxis.unregisterEventListener(EventTypes.STATE_CHANGED, this);
		}
		// Set new axis
		this.qvAxis = qvAxis;
		// Register for new axis
		if (this.qvAxis != null) {
			this.qvAxis.registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		// Reset cached position;
		axisPosition = -1;
	}


	/**
	 * Factory hook called by the base class; the cast expects the provider attribute to be an
	 * IProviderQvAttribute and fails with ClassCastException otherwise.
	 */
	@Override
	protected IQvAttribute createAttribute(IProviderAttribute providerAttribute) {
		return QvAttribute.createQvAttribute(this, (IProviderQvAttribute) providerAttribute);
	}
	
	@Override
	protected PresentationAttributeProvider createCustomPresentationProviderAttribute(
			IInfoObjectExtension providerExtension, Presentation customPresentation) {
		return new QvPresentationAttributeProvider(providerExtension, customPresentation, service.getApplication().getLocalizationService());
	}
	
	@Override
	protected IQvHierarchyInternal createHierarchy(IMdHierarchy mdHierarchy, IProviderHierarchy providerHierarchy) {
		return QvHierarchy.createQvHierarchy(service, this, mdHierarchy, providerHierarchy);
	}

	/**
	 * Uses the direct constructor for query-view provider members and the static factory for other
	 * provider members.
	 */
	@Override
	public IQvCharacteristicMember createMember(IProviderInfoObjectMember providerMember) {
		IQvCharacteristicMemberInternal member = null;
		
		if (providerMember instanceof IProviderQvCharacteristicMember) {
			member = new QvCharacteristicMember(this, (IProviderQvCharacteristicMember) providerMember);
		} else {
			member = QvCharacteristicMember.createQvCharacteristicMember(this, providerMember);
		}		
		// Only the first RESULT member is remembered; getResultMember then returns it instead of
		// building a synthetic one.
		if (resultMember == null && member !=null && member.getType() == MemberType.RESULT) {
			resultMember = member;
		}
		
		return member;
	}

	@Override
	public IInfoObjectMember createLiteralMember(IProviderLiteralMember providerLiteralMember) {
		return new QvCharacteristicLiteralMember(this, providerLiteralMember);
	}

	@Override
	public IInfoObjectMember createMembersExit(IProviderMembersExit providerMembersExit) {
		return new QvCharacteristicMembersExit(this, providerMembersExit);
	}

	@Override
	public IInfoObjectMember createSingleMemberExit(IProviderSingleMemberExit providerSingleMemberExit) {
		return new QvCharacteristicSingleMemberExit(this, providerSingleMemberExit);
	}

	public IProviderQvCharacteristic getProviderQvCharacteristic() {
		return providerQvCharacteristic;
	}
	
	@Override
	public IProviderQvCharacteristic getProviderCharacteristic() {
		return providerQvCharacteristic;
	}
	
	@Override
	public IQvAxisInternal getAxis() {
		return qvAxis;
	}

	/**
	 * Returns the cached 0-based index in the axis, recomputing it when the cache holds -1; for
	 * example, the third characteristic on the rows axis gets 2.
	 */
	public int getIndex() {
		// Check if axis was removed
		if (axisPosition == -1 && qvAxis != null) {
			axisPosition = qvAxis.getCharacteristics().indexOf(this);
		}
		return axisPosition;
	}

	public Visibility getResultVisibility() {
		// The provider value is read only once; after that the local field is used even if the
		// provider changes.
		if (resultVisibility == null) {
			resultVisibility = providerQvCharacteristic.getResultVisibility();
		}
		return resultVisibility;
	}
	
	/**
	 * Null is ignored and returns false; otherwise the provider is always re-synchronized, but an
	 * event is raised and true returned only when the value changed.
	 */
	public boolean setResultVisibility(Visibility resultVisibility) {
		if (resultVisibility != null) {
			// An identity comparison of the enum constants; the first call compares against a null
			// field, so it always counts as a change.
			boolean changed = resultVisibility != this.resultVisibility;
			this.resultVisibility = resultVisibility;
			synchronizeProviderResultVisibility();
			if (changed) {
				// A global switch chooses the event type: STATE_CHANGED under the new eventing
				// scheme, RESULT_SET_CHANGED otherwise.
				if (QvEventingSwitch.isNewEventingEnabled) {
					raiseEvent(EventTypes.STATE_CHANGED);
				} else {
					raiseEvent(EventTypes.RESULT_SET_CHANGED);
				}
			}
			
			return changed;
		}
		return false;
	}
	
	/**
	 * While forcing, the provider gets VISIBLE but the local field keeps its value, so turning
	 * forcing off restores it; for example, HIDDEN with forcing sends VISIBLE and HIDDEN again
	 * after forcing is cleared.
	 */
	private void synchronizeProviderResultVisibility() {
		if (forceRetrieveResults) {
			providerQvCharacteristic.setResultVisibility(Visibility.VISIBLE);
		} else {
			providerQvCharacteristic.setResultVisibility(resultVisibility);
		}
	}
	
	/**
	 * Has an effect only when the provider supports aggregation. It returns true only when forcing
	 * is on and the local visibility is not VISIBLE (a never-read null field counts), meaning the
	 * provider fetches results the consumer does not show.
	 */
	public boolean setForceRetrieveResults(boolean retrieveResults) {
		if (supportsAggregation()) {
			if (forceRetrieveResults != retrieveResults) {
				forceRetrieveResults = retrieveResults;
				synchronizeProviderResultVisibility();
	
			}
			if (forceRetrieveResults && resultVisibility != Visibility.VISIBLE) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Builds the presentation list on first call and keeps it. With provider presentation support,
	 * a synchronizer links it to the provider lists. Without that support, it starts with TEXT
	 * when provider members have texts and with DISPLAY_KEY otherwise.
	 */
	public IRestrictedModifiableList getResultSetPresentations() {
		if (resultSetPresentation == null) {
			IApplication application = getSelector().getApplication();
			// use provider support, if available, or infer from provider attributes otherwise
			if (providerQvCharacteristic instanceof IProviderQvPresentationSupport) {
				IProviderQvPresentationSupport providerPresentationSupport = (IProviderQvPresentationSupport) providerQvCharacteristic;
				// Created without defaults here, because the synchronizer below initialises it
				// from the provider's result-set presentations.
				resultSetPresentation = new RequestedObjects<>(application, getPresentations(), true);
				// Create synchronizer and initialize presentations with provider default level.
				resultSetPresentation.setSynchronizer(new PresentationSynchronizer(resultSetPresentation,
						providerPresentationSupport.getPresentations(),
						providerPresentationSupport.getResultSetPresentations()));
			} else if (providerQvCharacteristic.haveMembersText()) {
				resultSetPresentation = RequestedObjects.createRequestedObjects(application, getPresentations(), true,
						new ArrayList<>(Arrays.asList(Presentation.TEXT)));
			} else {
				resultSetPresentation = RequestedObjects.createRequestedObjects(application, getPresentations(), true,
						new ArrayList<>(Arrays.asList(Presentation.DISPLAY_KEY)));
			}
			// Both this object and the presentation-type binding controller must hear presentation
			// changes; the registration happens only once, because the list is cached.
			resultSetPresentation.registerEventListener(EventTypes.STATE_CHANGED, this);
			resultSetPresentation.registerEventListener(EventTypes.STATE_CHANGED, presentationTypeBindingController);
		}
		return resultSetPresentation;
	}

	/**
	 * Without an attribute container, the initial selection is empty and only this object listens.
	 * With one, the provider's result-set attributes seed the list and the attribute binding
	 * controller also listens.
	 */
	public IModifiableList getResultSetAttributes() {
		if (resultSetAttributes == null) {
			if (providerQvAttributeContainer == null) {
				resultSetAttributes = RequestedAttributes.createRequestedAttributes(getSessionAnchor(), getAttributes(),
						new ArrayList<>(0), true);
				resultSetAttributes.registerEventListener(EventTypes.STATE_CHANGED, this);
			} else {
				resultSetAttributes = RequestedAttributes.createRequestedAttributes(getSessionAnchor(), getAttributes(),
						providerQvAttributeContainer.getResultSetAttributes(), true);
				resultSetAttributes.registerEventListener(EventTypes.STATE_CHANGED, this);
				resultSetAttributes.registerEventListener(EventTypes.STATE_CHANGED, presentationTypeAttributeBindingController);
			}
		}
		return resultSetAttributes;
	}

	/**
	 * MEMBER_ACCESS and SELECTION get their own lists; every other type, including RESULT_SET,
	 * falls through to the result-set presentations.
	 */
	@Override
	public IRestrictedModifiableList getPresentationsForType(PresentationType type) {
		if (type == PresentationType.MEMBER_ACCESS) {
			return getMemberAccessPresentations();
		}
		if (type == PresentationType.SELECTION) {
			return getSelectionPresentations();
		}
		return getResultSetPresentations();
	}

	/**
	 * Uses the same dispatch as getPresentationsForType, but returns attribute lists.
	 */
	@Override
	public IModifiableList getAttributesForPresentationType(PresentationType type) {
		if (type == PresentationType.MEMBER_ACCESS) {
			return getMemberAccessAttributes();
		}
		if (type == PresentationType.SELECTION) {
			return getSelectionAttributes();
		}
		return getResultSetAttributes();
	}


	public boolean supportsAggregation() {
		return providerQvCharacteristic.supports(ProviderQvCharacteristicCapability.AGGREGATION);
	}


	public IQvSortingInternal getResultSetSortingBase() {
		return getResultSetSorting();
	}

	/**
	 * Creates the sorting object once. Because supportsResultSetSorting returns true in this
	 * class, it is backed by the provider sorting unless a subclass overrides that check, in which
	 * case it gets no provider object.
	 */
	@Override
	public IQvSortingInternal getResultSetSorting() {
		if (rsSorting == null) {
			
			if (supportsResultSetSorting()) {
				rsSorting = QvSorting.createQvSorting(this, PresentationType.RESULT_SET, providerQvCharacteristic.getResultSetSorting(), getQueryView());
			} else {
				rsSorting = QvSorting.createQvSorting(this, PresentationType.RESULT_SET, null, getQueryView());			
			}
			// register this
			rsSorting.registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		return rsSorting;
	}
	
	/**
	 * Three cases: a hierarchy LIST_CHANGED tells the result set manager about predefined members,
	 * and axis zero suppression is re-raised from this characteristic. All other events go through
	 * base handling, reset the cached axis position and, when they come from the formula member
	 * list, tell the query view that structure members changed.
	 */
	@Override
	public void onEvent(IEvent event) {
		IEvent rootEvent = event.getRootCauseNotNull();
		rootEvent.getSourceObject();
		
		if (event.getSourceObject() instanceof IQvHierarchy && event.getType() == EventTypes.LIST_CHANGED) {
			getQueryView().getResultSetManager().notifyPredefinedMembersListChange();
		} else
		if (event.getSourceObject() instanceof IQvAxis && event.getType() == EventTypes.RESULT_SET_ZERO_SUPPRESSION){	
			raiseEvent(EventTypes.RESULT_SET_ZERO_SUPPRESSION);
		}
		else {
			super.onEvent(event);
	
			// reset the cached position;
			axisPosition = -1;
		
			if (event.getSourceObject() == formulaMembers) {
				getQueryView().notifyStructureMemberSetupChanged();
			}
		
			super.onEvent(event);
		}

	}
		
	/**
	 * Delegates to a serializer obtained from the session anchor; createClone relies on this
	 * output to copy state.
	 */
	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long flags) {
		IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject(getSessionAnchor());
		serializer.serializeQvCharacteristic(this, domWriter, flags);
	}


	public boolean supportsResultSetSorting() {
		return true;
	}


	/**
	 * True exactly when the provider implements the access-modes interface.
	 */
	public boolean supportsResultSetAccessModes() {
		return (providerRsAccessProvider != null);
	}


	/**
	 * Falls back from the provider's current mode to the provider's default, then to null. It maps
	 * the provider mode to its wrapper by name through the cached list, so the returned object is
	 * the same instance every time.
	 */
	public IQvResultSetAccessMode getResultSetAccessMode() {
		if (providerRsAccessProvider == null) {
			throw new UnsupportedOperationException();
		}
		IProviderQvResultSetAccessMode providerMode = providerRsAccessProvider.getResultSetAccessMode();
		if (providerMode == null) {
			// Return default member access method
			providerMode = providerRsAccessProvider.getDefaultResultSetAccessMode();
		}

		if (providerMode == null) {
			return null;
		} else {
			return (IQvResultSetAccessMode) getResultSetAccessModes().get(providerMode.getName());
		}
	}


	/**
	 * Null selects the default mode. A mode that is not in the cached list is ignored without an
	 * error. The provider is updated and an event raised only when the mode differs by identity
	 * from the current one.
	 */
	public void setResultSetAccessMode(IQvResultSetAccessMode mode) {
		if (providerRsAccessProvider == null) {
			throw new UnsupportedOperationException("No Resultset Member Access Support!");
		}
		IUnmodifiableList modes = getResultSetAccessModes();
		if (mode == null) {
			mode = getDefaultResultSetAccessMode();
		}
		if (modes.contains(mode)) {
			if (getResultSetAccessMode() != mode) {
				// The cast expects a wrapper from getResultSetAccessModes, whose provider object
				// is handed back to the provider.
				providerRsAccessProvider.setResultSetAccessMode((IProviderQvResultSetAccessMode)((QvResultSetAccessMode)mode).getProviderObject());
				if (QvEventingSwitch.isNewEventingEnabled) {
					raiseEvent(EventTypes.STATE_CHANGED);
				}
				else {
					raiseEvent(EventTypes.RESULT_SET_CHANGED);
				}
			}
		}
	}


	/**
	 * Wraps each provider mode once and locks the list, so callers cannot change it and identity
	 * comparisons in setResultSetAccessMode work; a null provider list gives an empty list.
	 */
	public IUnmodifiableList getResultSetAccessModes() {
		if (providerRsAccessProvider == null) {
			throw new UnsupportedOperationException();
		}
		if (resultSetAccessModes == null) {
			List<IProviderQvResultSetAccessMode> providerModes = providerRsAccessProvider.getResultSetAccessModes();

			if (providerModes == null) {
				resultSetAccessModes = ModifiableList.createModifiableList(getSessionAnchor(), 0);
			} else {
				resultSetAccessModes = ModifiableList.createModifiableList(getSessionAnchor(), providerModes.size());
				for (IProviderQvResultSetAccessMode providerMode : providerModes) {
					resultSetAccessModes.add(new QvResultSetAccessMode(providerMode));
				}
			}
			resultSetAccessModes.setLocked(true);
		}
		return resultSetAccessModes;
	}


	/**
	 * Returns null when there are no modes, the first mode when the provider names no default, and
	 * otherwise the wrapper with the provider default's name; for example, modes [A, B] with no
	 * provider default give A.
	 */
	public IQvResultSetAccessMode getDefaultResultSetAccessMode() {
		if (providerRsAccessProvider == null) {
			throw new UnsupportedOperationException();
		}
		IProviderQvResultSetAccessMode providerDefault = providerRsAccessProvider.getDefaultResultSetAccessMode();
		IUnmodifiableList<IProviderQvResultSetAccessMode> modes = getResultSetAccessModes();
		if (modes.size() == 0) {
			return null;
		}
		if (providerDefault == null) {
			return (IQvResultSetAccessMode) modes.get(0);
		}
		return (IQvResultSetAccessMode) modes.get(providerDefault.getName());
	}

	@Override
	public void setHierarchy(IMdHierarchy hierarchy) {
		// For a clone that is in use, requesting the same active hierarchy that its unused root
		// characteristic has is refused with a warning, and nothing changes.
		if(isClone() && isCloneInUse()){
			// Clone scenario, Edge case
			IQvCharacteristic cloneParent = getCloneParentCharacteristic();
			if(!cloneParent.isUsed() && 
					cloneParent.getHierarchy() != null && cloneParent.getHierarchy().isActive() &&
					cloneParent.getHierarchy().getName().equals(hierarchy.getName())){
				((IMessageManagerBase)this.getQueryView().getMessageManager()).addMessage(Level.WARNING, Localization.class, "set_hierarchy_not_successful", new Object[] {hierarchy.getName()});
				return;
			}
		}
		
		// The names are captured before and after the base call, because only a real name change
		// should trigger the drill checks and formula refresh below.
		String previousHierarchyName = this.hierarchy == null ? null : getHierarchy().getHierarchyName();
		
		super.setHierarchy(hierarchy);

		String currentHierarchyName = this.hierarchy == null ? null : getHierarchy().getHierarchyName();
		
		// The names count as the same when both are null or equal; for example, "H1" to "H1" is
		// the same, while null to "H1" is a change.
		boolean sameHierarchy = (previousHierarchyName == null && currentHierarchyName == null) ||
							(currentHierarchyName != null && currentHierarchyName.equals(previousHierarchyName));
		if(!sameHierarchy){
			if (qvAxis != null) {
				// Drill operations are rechecked only while the characteristic sits on an axis.
				qvAxis.getQueryViewBase().verifyDrillOperationsAgainstCharacteristicsSettings();
			}
			
			// Order matters: mismatching formulas are disabled first, then the member list is
			// dropped so it is rebuilt from the provider, then every stored formula is offered for
			// re-enabling against the new hierarchy.
			if(supportsCloning() && supportsNewFormulas() && !inDeserializationMode){
				// skipped while deserializing
				disableFormulas();
				formulaMembers = null;
				enableFormulas();
			}				
		}		
	}
	
	
	/**
	 * The keys are copied into a list first, because enableFormula removes map entries during the
	 * loop, and iterating the key set directly would then fail. Formulas that enableFormula
	 * refuses stay in the map.
	 */
	private void enableFormulas() {
		String formulaName = null;		
		// now refresh the formula members list.
		if ((disabledFormulas != null) && (disabledFormulas.size() > 0)) {
			Set<String> keySet = disabledFormulas.keySet();
			List<String> formulaNames = new ArrayList<String>(keySet);

			for (int i = 0, size = formulaNames.size(); i < size; i++) {
				formulaName = formulaNames.get(i);
				getFormulaCapabilities().enableFormula(formulaName);
			}
		}
	}
	
	
	/**
	 * A formula is disabled when it is bound to a hierarchy, its characteristic has an active
	 * hierarchy, and that hierarchy's name differs from the formula's. Matches are collected
	 * first, because disabling removes entries from the list being iterated.
	 */
	private void disableFormulas() {
		
		// disable all hierarchy bound formulas whose hierarchy differs from the active hierarchy
		IModifiableList<? extends IQvCharacteristicMember> qvFormulaMembers = getFormulaCapabilities().getFormulaMembers();
		IQvFormula formula = null;
		ArrayList<IQvFormula> formulasToDisable = new ArrayList<IQvFormula>();
		
		for (IQvCharacteristicMember qvFormula : qvFormulaMembers) {
			formula = (IQvFormula)qvFormula;
			if (formula.isBoundToHierarchy()) {
				
				IQvHierarchy formulaCharacteristicHierarchy = formula.getCharacteristic().getHierarchy();
				if(formulaCharacteristicHierarchy != null && 
						formulaCharacteristicHierarchy.isActive() && 
						!formulaCharacteristicHierarchy.getHierarchyName().equals(formula.getHierarchy())){
					formulasToDisable.add(formula);
				}				
			}			
		}
		
		if(formulasToDisable.size() > 0){
			for (IQvFormula formulaToDisable : formulasToDisable) {				
				// A null reader makes disableFormula serialize the live formula itself.
				getFormulaCapabilities().disableFormula(formulaToDisable.getName(), null);
			}
		}
	}
	

	/**
	 * Returns null when the provider lacks default-member support or reports no default; otherwise
	 * it maps the provider member to this characteristic's member object.
	 */
	public IQvCharacteristicMember getDefaultMemberForResultSetAccess() {
		if (providerQvCharacteristic instanceof IProviderQvDefaultMemberSupport) {
			IProviderQvDefaultMemberSupport defaultMemberSupport = (IProviderQvDefaultMemberSupport) providerQvCharacteristic;
			IProviderInfoObjectMember providerMember = defaultMemberSupport.getDefaultMemberForResultSetAccess();
			if (providerMember != null) {
				return getMember(providerMember);
			} // If callback returns null there is no default member selected.
		}
		return null;
	}

	public IQvCharacteristic createClone() {
		return createClone(null);
	}

	/**
	 * Walks up to the root characteristic and asks the root's provider for a provider clone. The
	 * new object gets this characteristic's name as its parent name and a copy of this object's
	 * state through a DOM round trip; it is then added to the query view, which listens for its
	 * state changes.
	 */
	public IQvCharacteristicInternal createClone(String cloneName) {
		if (!supportsCloning()) {
			throw new UnsupportedOperationException("Characteristic cloning is not supported!");
		}
		// Clones are always created from the root characteristic
		IQvCharacteristicInternal cloneRoot = this;
		if (this.isClone()) {
			cloneRoot = (IQvCharacteristicInternal) getCloneParentCharacteristic();
		}

		IProviderQvCharacteristic cloneRootProviderCharacteristic = cloneRoot.getProviderCharacteristic();
		// The cast targets the root's provider, while supportsCloning above checked this object's
		// provider.
		IProviderQvCharacteristic providerClone = ((IProviderQvCharacteristicCloningSupport)cloneRootProviderCharacteristic).createClone(cloneName);

		IQvCharacteristicInternal clone = new QvCharacteristic(getQueryView(), providerClone);
		// Set before parsing, so the clone already reports itself as a clone while its state is
		// applied.
		clone.setCloneParentName(getName());

		// Copy the state of this object to the clone via the DOM
		IDomWriter domWriter = DomReaderWriterFactory.createDomWriter("STATE");
		// Flags 0 and a parse with false as its last argument copy this object's full state into
		// the clone rather than a partial one.
		writeStateIntoDom(domWriter, 0L);
		IStateDomParser parser = IStateDomParser.FACTORY.instantiateObject(getSessionAnchor());
		parser.parseQvCharacteristic(clone, domWriter.getReader(), false);

		// register clone with selector and help object
		getQueryViewBase().addCharacteristic(clone);

		// register query view for clone events
		clone.registerEventListener(EventTypes.STATE_CHANGED, getQueryView());
		return clone;
	}
	
	
	public void releaseClone(IQvCharacteristic clone) {
		// Try to be backward compatible even if clone is a parameter
		releaseClone();
	}
	
	
	/**
	 * Only a clone that is not in use can be released: a non-clone gives IllegalArgumentException
	 * and a used clone gives UnsupportedOperationException. It is removed from the query view
	 * before being destroyed.
	 */
	public void releaseClone() {
		if (!isClone()) {
			throw new IllegalArgumentException();
		}
		if (isCloneInUse()) {
			throw new UnsupportedOperationException();
		}
		
		this.getQueryViewBase().removeCharacteristic(this);
		this.destroy();
	}


	/**
	 * False unless the provider implements the cloning interface and also reports support.
	 */
	public boolean supportsCloning() {
		if (providerQvCharacteristic instanceof IProviderQvCharacteristicCloningSupport) {
			return ((IProviderQvCharacteristicCloningSupport) providerQvCharacteristic).supportsCloning();
		} else {
			return false;
		}
	}


	public String getCloneParentName() {
		return cloneParent;
	}


	public void setCloneParentName(String name) {
		cloneParent = name;
	}


	/**
	 * Looks up the parent by name in the query view and follows parent links until a non-clone is
	 * reached, so the root is returned; for example, a chain C2 to C1 to C returns C.
	 */
	public IQvCharacteristic getCloneParentCharacteristic() {
		IQvCharacteristic parentCharacteristic;
		if (!isClone()) {
			return null;
		}
		parentCharacteristic = getQueryView().getCharacteristic(cloneParent);
		while (parentCharacteristic.isClone()) {
			parentCharacteristic = parentCharacteristic.getCloneParentCharacteristic();
		}
		return parentCharacteristic;
	}


	public boolean isClone() {
		return cloneParent != null;
	}

	
	@Override
	public IQvFormulaCapabilitiesInternal getFormulaCapabilities() {
		return this;
	}

	
	/**
	 * Throws unless supportsNewFormulas; the new formula is backed by a provider formula and uses
	 * the provider's presentation for input strings.
	 */
	@Override
	public IQvFormulaInternal createFormulaMember() {
		if (supportsNewFormulas()) {
			return new com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.QvFormula(this, 
					providerFormulaSupport.createFormula(), providerFormulaSupport.getMemberPresentationForInputString());
		} else {
			throw new UnsupportedOperationException("No Formula Support!");
		}
	}
	
	
	/**
	 * Ensures the member list exists, then lets it check which formulas depend on the given one.
	 */
	public List<IQvFormula> checkFormulaDependencies(IQvFormula memberAsFormula, boolean throwException) {
		if (formulaMembers == null) {
			getFormulaMembers();
		}

		return formulaMembers.checkDependencies(memberAsFormula, throwException);
	}
	
	
	/**
	 * Without formula support, returns the shared empty list. Otherwise it wraps the provider
	 * members once and registers this object for list changes and member state changes, which
	 * onEvent turns into a structure-member notification.
	 */
	public IModifiableList<IQvCharacteristicMember> getFormulaMembers() {
		if (!supportsNewFormulas()) {
			return EMPTY_UNMODIFIABLE_LIST;
		}
		if (formulaMembers == null) {
			formulaMembers = new ModifiableMembersList(this, providerFormulaSupport.getFormulaMembers());
			formulaMembers.registerEventListener(EventTypes.LIST_CHANGED, this);
			formulaMembers.registerListObjectStateChangedListener(this);

		}
		return formulaMembers;
	}
	
	/**
	 * Creates the map on demand and returns the live map, so callers see and change the stored
	 * entries.
	 */
	public HashMap<String, String> getDisabledFormulas() {
		if (disabledFormulas == null) {
			disabledFormulas = new HashMap<String, String>();
		}
		return disabledFormulas;
	}

	/**
	 * Builds the member list if needed, then lets it perform the removal and any dependency
	 * handling.
	 */
	public boolean removeFormula(IQvFormula formulaToRemove, boolean suppressException) {
		if (formulaMembers == null) {
			// cause the formula members to be initialized
			getFormulaMembers();
		}

		return formulaMembers.removeFormula(formulaToRemove, suppressException);
	}
		
	
	/**
	 * Built and locked on first call; it stays empty when the provider has no formula support.
	 */
	public IUnmodifiableList getOperators() {
		if (formulaOperators == null) {
			formulaOperators = ModifiableList.createModifiableList(getSessionAnchor());
			if (providerFormulaSupport != null) {
				formulaOperators.addAll(providerFormulaSupport.getFormulaOperators());
			}
			formulaOperators.setLocked(true);
		}
		return	formulaOperators;
	}
	
	
	public IUnmodifiableList getValueTypes() {
		if (formulaValueTypes == null) {
			formulaValueTypes = ModifiableList.createModifiableList(getSessionAnchor());
			if (providerFormulaSupport != null) {
				formulaValueTypes.addAll(providerFormulaSupport.getFormulaValueTypes());
			}
			formulaValueTypes.setLocked(true);
		}
		return	formulaValueTypes;
	}
	
	
	public IUnmodifiableList<IVariable> getVariables() {				
		return EMPTY_UNMODIFIABLE_LIST_VAR;
	}
	
	/**
	 * Reports false until getFormulaMembers has built the list, even when the provider already
	 * holds formulas.
	 */
	public boolean hasFormulaMembers() {
		return ( formulaMembers!=null && formulaMembers.size()>0 ) ;
	}
	
	
	/**
	 * Both conditions are required: the provider must implement formula support and also report
	 * that new formulas are enabled.
	 */
	public boolean supportsNewFormulas() {
		return providerFormulaSupport != null && providerFormulaSupport.supportsNewFormulas();
	}
	

	/**
	 * Returns an index of 1, 2, 3, 4, ... to name new structure members
	 */
	public int getNameCount() {
		return ++nameCounter;
	}
	
	
	/**
	 * Members known to the base class win; only when it finds none is the formula member list
	 * searched.
	 */
	@Override
	public IInfoObjectMember getMemberByIdentifier(MemberType memberType, String[] components) {
		
		IInfoObjectMember member = super.getMemberByIdentifier(memberType, components);
		if (member != null) {
			return member;
		} else {
			// check for any structure members
			return getMemberByIdentifierInternal(memberType, components);		
		}		

	}	

	@Override
	public IInfoObjectMember getMemberByGlobalIdentifier(MemberType memberType, String[] components) {
		
		// Uses the same formula fallback as getMemberByIdentifier, after the base class global
		// lookup.
		IInfoObjectMember member = super.getMemberByGlobalIdentifier(memberType, components);
		if (member != null) {
			return member;
		} else {
			return getMemberByIdentifierInternal(memberType, components);	
		}
	}
	
	
	/**
	 * Handles only FORMULA and SINGLE_MEMBER_EXIT identifiers with two or three components and
	 * uses the last component as the name in the formula list; for example, three components with
	 * "F1" last look up "F1". Any other type or length gives null.
	 */
	private IInfoObjectMember getMemberByIdentifierInternal(MemberType memberType,
			String[] components) {
		IInfoObjectMember member = null;
		if ((memberType == MemberType.FORMULA) && (components.length == 3)) {
			member = (IInfoObjectMember) this.getFormulaMembers().get(components[2]);
		} else 
		if ((memberType == MemberType.FORMULA) && (components.length == 2)) {
			member =(IInfoObjectMember) this.getFormulaMembers().get(components[1]);
		} else if ((memberType == MemberType.SINGLE_MEMBER_EXIT) && (components.length == 3)) {
			member =(IInfoObjectMember) this.getFormulaMembers().get(components[2]);
		} else if ((memberType == MemberType.SINGLE_MEMBER_EXIT) && (components.length == 2)) {
			member = (IInfoObjectMember) this.getFormulaMembers().get(components[1]);
		}	

		return member;
	}
	
	
	/**
	 * The input gets a trailing ";" terminator. A second call re-points the same parser object at
	 * the new stream, so a parser returned earlier then reads the new input.
	 */
	public ICalculator getParser(String s) {
		IFormulaParserCharStream cs = BicsFormulaParserFactory.createCountingCharStream(getSessionAnchor(),(s + ";"));
		
		if (parser == null) {
			parser = BicsFormulaParserFactory.createCalculator(getSessionAnchor(), cs);
		} else {
			parser.reInit(cs);
		}			


		return parser;
	}

	
	/**
	 * Returns the single visitor, reset so earlier visits leave no state behind.
	 */
	public ICalculatorVisitor getVisitor() {
		if (calculatorVisitor == null) {
			calculatorVisitor = BicsFormulaParserFactory.createCalculatorVisitor(this);
		} else {
			calculatorVisitor.reset();	
		}
		return calculatorVisitor;
	}

	
	/**
	 * Delegates to the provider formula support, which must be present.
	 */
	public Presentation getMemberPresentationForInputString() {
	    return providerFormulaSupport.getMemberPresentationForInputString();
	}


	/**
	 * Falls back to a synthetic result member when createMember never produced a RESULT member.
	 */
	@Override
	public IInfoObjectMember getResultMember() {
		if (resultMember == null) {
			resultMember = (IInfoObjectMember)new QvCharacteristicMemberResult(this);
		}
		return resultMember;
	}

	
	/**
	 * Returns null without selection-state support. Otherwise it finds the component list keyed by
	 * this characteristic's name in the query view's visual selection, creating and adding one if
	 * missing.
	 */
	public IComponentList getVisualSelectionStateForResultSet() {
		if (!supportsSelectionState()) {
			return null;
		}
		IModifiableListBase<IComponentList> productMembers = 
			(IModifiableListBase)getQueryView().getVisualSelectionStateForResultSet().getCartesianProduct().getComponents();
		IComponentList componentList = productMembers.get(getName());
		if (componentList == null) {
			// Events are switched off while adding and the previous flag is restored afterwards,
			// so creating the list on a read does not raise list events.
			boolean raiseEvents = productMembers.getRaiseEvents();
			productMembers.setRaiseEvents(false);
			componentList = createSelectionComponentList();
			productMembers.add(componentList);
			productMembers.setRaiseEvents(raiseEvents);
		}
		return componentList;
	}

	
	/**
	 * A non-null alias overrides the base alternative name; null restores the base behaviour.
	 */
	public void setAliasName(String aliasName) {
		alias = aliasName;
	}


	@Override
	public boolean hasAlternativeName() {
		if (alias != null) {
			return true;
		}
		
		return super.hasAlternativeName();
	}


	@Override
	public String getAlternativeName() {
		if (alias != null) {
			return alias;
		}
		
		return super.getAlternativeName();
	}

	
	public boolean isCloneInUse() {
		return isUsed();
	}
	
	/**
	 * Counts as used when it has structural or visual selection components, when it sits on the
	 * rows, columns or free axis (checked only if drill-down is supported), or when any
	 * exception's characteristic context refers to this object.
	 */
	public boolean isUsed(){
		// Structural selection check
		if (supportsSelectionState()) {
			if (getSelectionState().getComponents().size() > 0) {
				return true;
			} else {
				// Check visual selection.
				if (getVisualSelectionStateForResultSet().getComponents().size() > 0) {
					return true;
				}
			}
		}
		
		// Characteristic placed on one of the axes
		if (supportsDrillDown() && 
				(getQueryView().getRowsAxis().getCharacteristics().contains(this) ||
						getQueryView().getColumnsAxis().getCharacteristics().contains(this) ||
						getQueryView().getFreeAxis().getCharacteristics().contains(this))) {
			return true;
		}
		
		// structure member characteristic restrictions check
		QvExceptionList exceptionList = getQueryView().getExceptions();
		QvException exception = null;
		Iterator<QvException> exceptionListIterator = exceptionList.iterator();
		while (exceptionListIterator.hasNext()) {
			exception = exceptionListIterator.next();
			IModifiableList<IQvCharacteristicContext> list = exception.getCharacteristicContext();
			Iterator<IQvCharacteristicContext> characteristicContextIterator = list.iterator();
			IQvCharacteristicContext qvCharacteristicContext = null;
			while (characteristicContextIterator.hasNext()) {
				qvCharacteristicContext = characteristicContextIterator.next();
				// Matching is by identity, so a clone with the same underlying characteristic does
				// not match.
				if (qvCharacteristicContext.getCharacteristic() == this) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	
	@Override
	public IInfoObjectMember getMember(String name) {
		// The special name is treated as the result member only for providers with business object
		// context support; other providers look it up like any member name.
		if ("SUMME".equals(name) && providerQvCharacteristic instanceof IProviderMdBusinessObjectContextSupport) {
			// "SUMME" denotes the result member
			return getResultMember();
		} else {
			return super.getMember(name);			
		}
	}

	
	public IQvHierarchyInternal getHierarchyBase() {
		return getHierarchy();
	}
	
	
	/**
	 * Overrides getHierarchy of Characteristic in order to be able to cast the return value 
	 * to IQvHierarchyInternal
	 */
	@Override
	public IQvHierarchyInternal getHierarchy() {
		// The cast relies on createHierarchy producing query-view hierarchies.
		IQvHierarchyInternal hierarchy = (IQvHierarchyInternal) super.getHierarchy();
		return hierarchy;
	}
	
	
	@Override
	public IQvCharacteristicMember getMember(String name, Presentation presentation) {
		return (IQvCharacteristicMember)super.getMember(name, presentation);
	}


	@Override
	public IQvCharacteristicMember getMember(IProviderInfoObjectMember providerMember) {
		IInfoObjectMember member = super.getMember(providerMember);
		return (IQvCharacteristicMember) member;
	}


	@Override
	protected IQvCharacteristicMember createMemberAllTypes(IProviderInfoObjectMember providerMember) {
		// Members that are not query-view members are rejected with IllegalArgumentException.
		IInfoObjectMember member = super.createMemberAllTypes(providerMember);
		if (member instanceof IQvCharacteristicMember) {
			return (IQvCharacteristicMember) member;
		}
		throw new IllegalArgumentException();
	}
	
	
	/**
	 * Returns true only when the formula's state was stored and the formula removed from the
	 * member list. With no reader, the live formula is serialized. With a reader, only a MEMBER
	 * element whose type attribute equals the formula type name is stored as given.
	 */
	public boolean disableFormula(String formulaName, IDomReader formulaDomReader) {
		boolean stateSaved = false;
		// check for the input formula name
		IQvFormula formulaToBeDisabled = null;
		for (IQvCharacteristicMember activeFormula : getFormulaCapabilities().getFormulaMembers()) {
			if (activeFormula.getName().equals(formulaName)) {
				formulaToBeDisabled = (IQvFormula)activeFormula;
				break;
			}
		}
		// Outside deserialization, an unknown name is rejected; during deserialization the state
		// can still be recorded from the reader.
		if(formulaToBeDisabled == null && !inDeserializationMode){
			return false;
		}
		
		// save formula to hashmap
		if (disabledFormulas == null) {
			disabledFormulas = new HashMap<String, String>();
		}
	
		// An existing entry is never overwritten, so disabling the same name twice returns false
		// the second time.
		if (!disabledFormulas.containsKey(formulaName)) {
			if (formulaDomReader == null) {
				// serialize the formula member
				if (formulaToBeDisabled instanceof IQvFormulaInternal) {
					IDomWriter domWriter = com.sap.ip.bi.base.service.xml.DomReaderWriterFactory.createDomWriter("STATE");
					IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject(getSessionAnchor());
					serializer.serializeQvFormula((IQvFormulaInternal)formulaToBeDisabled, domWriter, 0L);
					disabledFormulas.put(formulaName, domWriter.getReader().toString());
					stateSaved = true;
				}

			} else if (formulaDomReader.getName().equals("MEMBER") && 
					formulaDomReader.getAttributeString("type").equals(MemberType.FORMULA.getName())) {
				// save formula as such
				disabledFormulas.put(formulaName, formulaDomReader.toString(formulaDomReader.getCurrentNode()));
				
				stateSaved = true;
			}
		}
		if (stateSaved) {
			((IModifiableList)getFormulaMembers()).remove(getFormulaMembers().get(formulaName));
			return true;
		}
		return false;		
	}

	
	/**
	 * Returns false when nothing is stored under the name. For a clone with an active hierarchy
	 * named like that of its unused root, it also returns false and the formula stays disabled.
	 * Otherwise it rebuilds the formula from its stored string.
	 */
	public boolean enableFormula(String formulaName) {
		if (disabledFormulas == null || disabledFormulas.size() == 0) {
			return false;
		}
	
		// check in the hashmap
		if (disabledFormulas.get(formulaName) == null) {
			return false;
		}

		if(this.isClone() && getHierarchy() != null && getHierarchy().isActive()){
			IQvCharacteristic cloneParent = getCloneParentCharacteristic();
			if(cloneParent.getHierarchy() != null && cloneParent.getHierarchy().isActive() &&
					cloneParent.getHierarchy().getName().equals(getHierarchy().getName()) && 
					!cloneParent.isUsed()){
				return false;
			}				
		}
						
		//else load the formula from the hashmap		
		IQvFormulaInternal qvFormula = createFormulaMember();
		IDomReader domReader = com.sap.ip.bi.base.service.xml.DomReaderWriterFactory.createDomReader(disabledFormulas.get(formulaName), null);
		IStateDomParser parser = IStateDomParser.FACTORY.instantiateObject(getSessionAnchor());
		// The map entry is removed and the formula added to the member list only when parsing
		// succeeds; on failure the new formula is destroyed and the stored string kept for a later
		// attempt.
		if (parser.parseQvFormula(qvFormula, domReader, false)) {
			disabledFormulas.remove(formulaName);
			getFormulaMembers().add(qvFormula);
		}
		else{
			qvFormula.destroy();
			return false;
		}
		
		return true;		
	}


	/**
	 * Toggles the mode used by setHierarchy and disableFormula; while it is true, disabled
	 * formulas can be recorded from a reader before any active member of that name exists.
	 */
	public void setInDeserializationMode(boolean inDeserializationMode) {
		this.inDeserializationMode = inDeserializationMode;
	}
}
