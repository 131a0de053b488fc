/*
 * Wraps a provider characteristic as a query-view characteristic. On top of the inherited selector
 * behaviour it keeps result-set settings (visibility, presentations, attributes, sorting and
 * access modes), formula members that can be switched off and on, and clones of itself. The
 * constructor checks the provider object once for optional capabilities, and every getter that
 * needs one of them tests the cached field. Most collections are built lazily on their first
 * getter call and register this object for STATE_CHANGED events, so later edits come back through
 * onEvent. State is saved by writeStateIntoDom under a RESULT_SET node plus formula nodes, and
 * read back node by node in readStateFromDomNode. createClone copies state through that same DOM
 * round trip, and disabled formulas are kept as serialized strings keyed by formula name.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.PresentationSynchronizer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RechargeList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RequestedObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvExceptionList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.ModifiableMembersList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.QvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.Calculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser.CountingCharStream;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.visitor.CalculatorVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.QvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Attribute;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Characteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.PresentationAttributeProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.RequestedAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvResultSetAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCapabilities;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class QvCharacteristic extends Characteristic implements IQvCharacteristic, IQvFormulaCapabilities, IQvCharacteristicBase{

	/**
	 * Shared by every instance and returned by getFormulaMembers when the provider offers no
	 * new-formula support, so callers must never add to it.
	 */
	private static final ModifiableList<IQvCharacteristicMember> EMPTY_UNMODIFIABLE_LIST = ModifiableList.createEmptyUnmodifiableList();
	/**
	 * Returned by getVariables for every characteristic.
	 */
	private static final ModifiableList<IVariable> EMPTY_UNMODIFIABLE_LIST_VAR = ModifiableList.createEmptyUnmodifiableList();

	private final IProviderQvCharacteristic providerQvCharacteristic;
	private final QueryView m_queryView;

	private QvAxis qvAxis;
	/**
	 * Cached position of this characteristic on its axis; -1 means "not computed". setQvAxis and
	 * onEvent reset it, and getIndex fills it on demand.
	 */
	private int axisPosition = -1;

	//Result Set
	private RequestedAttributes resultSetAttributes;
	/**
	 * Built on the first getResultSetPresentations call; destroy sets it back to null, so a later
	 * call builds a fresh list.
	 */
	private RequestedObjects resultSetPresentation;
	private QvSorting rsSorting;
	/**
	 * Non-null only when the provider implements the access-modes interface; every access-mode
	 * method except supportsResultSetAccessModes throws UnsupportedOperationException while it is
	 * null.
	 */
	private IProviderQvResultSetAccessModesProvider providerRsAccessProvider;
	private ModifiableList<QvResultSetAccessMode> resultSetAccessModes;
	/**
	 * Non-null only when the provider exposes result-set attributes; getResultSetAttributes picks
	 * its construction path from this.
	 */
	private IProviderQvAttributeContainer providerQvAttributeContainer;
	/**
	 * Null until it is first read from the provider in getResultVisibility or set through
	 * setResultVisibility.
	 */
	private Visibility resultVisibility;

	/**
	 * While true, the provider is told VISIBLE whatever resultVisibility holds; the local value is
	 * kept and restored once the flag is cleared.
	 */
	private boolean forceRetrieveResults;
	/**
	 * Name of the characteristic this one was cloned from; a non-null value is what makes isClone
	 * return true.
	 */
	private String cloneParent;

	protected IProviderQvFormulaSupport providerFormulaSupport;
	private ModifiableMembersList formulaMembers;
	private ModifiableList formulaValueTypes;
	private ModifiableList formulaOperators;
	/**
	 * Incremented before each read, so the first getNameCount call returns 1.
	 */
	private int nameCounter;

	//Formula Parser
	private Calculator parser;
	private CalculatorVisitor calculatorVisitor;
	/**
	 * Holds the first RESULT-type member passed to createMember, or a member created lazily by
	 * getResultMember when none was seen.
	 */
	private IInfoObjectMember resultMember;
	private String alias;
	/**
	 * Maps a disabled formula's name to a serialized string. In disableFormula that string is the
	 * formula's DOM; when read from an inactive-formulas node it is the DOM_STATE attribute text.
	 */
	private HashMap<String, String> disabledFormulas;
	/**
	 * Set true at the start of readStateFromDomNode. While true, setHierarchy skips its formula
	 * re-evaluation and disableFormula goes on even when no active formula has the name. It is
	 * reset to false only on the formula branches and the fall-through path, so after a RESULT_SET
	 * node or a node the superclass handles it stays true.
	 */
	private boolean isInDeserializationMode;

	/**
	 * Each optional provider interface is detected once here; a field stays null when its
	 * interface is absent.
	 */
	public QvCharacteristic (QueryView queryView, IProviderQvCharacteristic providerQvCharacteristic) {
		super (queryView, providerQvCharacteristic);
		this.m_queryView = queryView;
		this.providerQvCharacteristic = providerQvCharacteristic;
		if (providerQvCharacteristic instanceof IProviderQvAttributeContainer){
			this.providerQvAttributeContainer = (IProviderQvAttributeContainer) providerQvCharacteristic;
		}
		if (providerQvCharacteristic instanceof IProviderQvResultSetAccessModesProvider){
			this.providerRsAccessProvider = (IProviderQvResultSetAccessModesProvider) providerQvCharacteristic;
		}
		if (this.providerQvCharacteristic instanceof IProviderQvFormulaSupport){
			this.providerFormulaSupport = (IProviderQvFormulaSupport) this.providerQvCharacteristic;
		}
	}

	@Override
	public IQueryView getSelector() {
		return m_queryView;
	}

	public QueryView getQueryView() {
		return m_queryView;
	}

	@Override
	public void destroy() {
		super.destroy();
		resultSetAttributes = null;
		resultSetPresentation = null;
		disabledFormulas = null;
	}

	public boolean supportsDrillDown (){
		return providerQvCharacteristic.supports(ProviderQvCharacteristicCapability.DRILL_DOWN);
	}

	/**
	 * Assigns the QvAxis of this IQvCharacteristic instance and moves the state change listener to it.
	 *
	 * @param qvAxis the IQvAxis instance to be assigned to this IQvCharacteristic instance
	 */
	void setQvAxis(QvAxis qvAxis) {
		// Unregisters from the previous axis first, so events from an axis this characteristic has
		// left no longer reach it.
		if (this.qvAxis != null) {
			this.qvAxis.unregisterEventListener(EventTypes.STATE_CHANGED, this);
		}
		this.qvAxis = qvAxis;
		if (this.qvAxis != null) {
			this.qvAxis.registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		// The cached index belongs to the old axis and is recomputed on the next getIndex call.
		axisPosition = -1;
	}

	@Override
	protected Attribute createAttribute(IProviderAttribute providerAttribute) {
		return new QvAttribute (this, (IProviderQvAttribute) providerAttribute);
	}

	@Override
	protected PresentationAttributeProvider createCustomPresentationProviderAttribute(IInfoObjectExtension infoObjectExtPresAttProvider, Presentation customPresentation){
		return new QvPresentationAttributeProvider(infoObjectExtPresAttProvider, customPresentation, 
				this.service.getApplication().getLocalization());
	}

	@Override
	protected QvHierarchy createHierarchy(IMdHierarchy metadataHierarchy,IProviderHierarchy providerHierarchy) {
		return new QvHierarchy(service, this, metadataHierarchy, providerHierarchy);
	}

	@Override
	protected IQvCharacteristicMember createMember(IProviderInfoObjectMember providerMember) {
		IQvCharacteristicMember member = new QvCharacteristicMember (this, (IProviderQvCharacteristicMember) providerMember);
		if (resultMember == null && member.getType() == MemberType.RESULT){
			resultMember = member;
		}
		return member;
	}

	@Override
	protected IInfoObjectMember createLiteralMember(IProviderLiteralMember providerLiteralMember) {
		return new QvCharacteristicLiteralMember(this, providerLiteralMember);
	}

	@Override
	protected IInfoObjectMember createMembersExit(IProviderMembersExit providerMembersExit) {
		return new QvCharacteristicMembersExit (this, providerMembersExit);
	}
	
	@Override
	protected IInfoObjectMember createSingleMemberExit(IProviderSingleMemberExit providerSingleMemberExit) {
		return new QvCharacteristicSingleMemberExit (this, providerSingleMemberExit);
	}

	IProviderQvCharacteristic getProviderQvCharacteristic() {
		return providerQvCharacteristic;
	}

	public IQvAxis getAxis() {
		return qvAxis;
	}

	public int getIndex() {
		// indexOf returns -1 when this characteristic is not in the axis list; the value then
		// stays -1 and the lookup repeats on every call.
		if ((axisPosition == -1) && (qvAxis != null)) {
			axisPosition = qvAxis.getCharacteristics().indexOf(this);
		}
		return axisPosition;
	}

	public Visibility getResultVisibility() {
		// The provider's value is fetched once and cached; after that the local field is
		// authoritative.
		if (resultVisibility == null) {
			this.resultVisibility = providerQvCharacteristic.getResultVisibility();
		}
		return resultVisibility;
	}

	public boolean setResultVisibility(Visibility visibility) {
		// A null visibility is ignored and reports no change.
		if (visibility != null){
			// Reference comparison, which works for Visibility constants; a null cached value
			// against any real visibility counts as a change.
			boolean changed = visibility != this.resultVisibility;
			this.resultVisibility = visibility;
			// The provider is synchronized even when nothing changed, so it always matches the
			// local value and the force flag.
			synchronizeProviderResultVisibility();
			if (changed){
				// Which event is raised depends on the global QvEventingSwitch setting; no event
				// is raised when the visibility is unchanged.
				if (QvEventingSwitch.isNewEventingEnabled){
					this.raiseEvent(EventTypes.STATE_CHANGED);
				} else {
					this.raiseEvent(EventTypes.RESULT_SET_CHANGED);
				}
			}
			return changed;
		} else {
			return false;
		}
	}

	/**
	 * Ensures that provider side is synchronized with the current visibility and "force retrieve results" state of the characteristic
	 */
	private void synchronizeProviderResultVisibility() {
		// Forcing retrieval overrides the local setting only on the provider side;
		// resultVisibility itself is left as it is.
		if (forceRetrieveResults) {
			providerQvCharacteristic.setResultVisibility(Visibility.VISIBLE);
		} else {
			providerQvCharacteristic.setResultVisibility(resultVisibility);
		}
	}

	/**
	 * Tries to set the "force retrieve results" flag. Returns true, if the flag is set while the result
	 * visibility of the characteristic itself is not VISIBLE.
	 *
	 * @return true if flag was set and we expect an additional result set update because of this, false otherwise.
	 */
	boolean setForceRetrieveResults(boolean forceRetrieveResults) {

		// Characteristics without aggregation support ignore the request and always return false.
		if (supportsAggregation()) {
			if (this.forceRetrieveResults != forceRetrieveResults) {
				this.forceRetrieveResults = forceRetrieveResults;
				synchronizeProviderResultVisibility();
			}
			// Reports an extra result-set update only when forcing turns on retrieval that would
			// otherwise be off. For example, force=true with HIDDEN returns true, and force=true
			// with VISIBLE returns false. A null resultVisibility also counts as not VISIBLE.
			if (forceRetrieveResults && !(resultVisibility == Visibility.VISIBLE)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public IRestrictedModifiableList getResultSetPresentations() {
		// Built once in one of three ways. Provider presentation support gets a synchronizer tied
		// to the provider's lists. Otherwise the default selection is TEXT when the members have
		// texts, and DISPLAY_KEY when they do not.
		if (resultSetPresentation == null) {
			final IApplication application = getSelector().getApplication();
			if (providerQvCharacteristic instanceof IProviderQvPresentationSupport){
				IProviderQvPresentationSupport providerPresentationSupport =
						(IProviderQvPresentationSupport) providerQvCharacteristic;
				resultSetPresentation = new RequestedObjects(application, getPresentations(),
						true );
				resultSetPresentation.setSynchronizer(new PresentationSynchronizer
						(resultSetPresentation, providerPresentationSupport.getPresentations(), providerPresentationSupport.getResultSetPresentations()));
			} else 
			if (providerQvCharacteristic.haveMembersText()){
				resultSetPresentation = new RequestedObjects(application, getPresentations(),
						true, new ArrayList (Arrays.asList(
								Presentation.TEXT)));
			} else {
				resultSetPresentation = new RequestedObjects(application, getPresentations(),
						true, new ArrayList (Arrays.asList(
								Presentation.DISPLAY_KEY)));
			}
			// Both this characteristic and the presentation-type binding controller listen, so a
			// change both raises state events and updates any binding.
			resultSetPresentation.registerEventListener(EventTypes.STATE_CHANGED, this);
			resultSetPresentation.registerEventListener(EventTypes.STATE_CHANGED, presentationTypeBindingController);
		}
		return resultSetPresentation;
	}

	public IModifiableList getResultSetAttributes() {
		if (resultSetAttributes == null) {
			// Without an attribute container the list starts from an empty provider list and has
			// no binding controller attached, unlike the other branch.
			if (providerQvAttributeContainer == null){
				resultSetAttributes = new RequestedAttributes(getApplication(), getAttributes(), new ArrayList<IProviderQvAttribute>(0));
				resultSetAttributes.registerEventListener(EventTypes.STATE_CHANGED, this);
			} else {
				resultSetAttributes = new RequestedAttributes(getApplication(), getAttributes(),
						providerQvAttributeContainer.getResultSetAttributes());
				resultSetAttributes.registerEventListener(EventTypes.STATE_CHANGED, this);
				resultSetAttributes.registerEventListener(EventTypes.STATE_CHANGED, presentationTypeAttributeBindingController);
			}
		}

		return resultSetAttributes;
	}

	@Override
	public IRestrictedModifiableList getPresentationsForType(PresentationType presentationType) {
		if (presentationType == PresentationType.MEMBER_ACCESS){
			return getMemberAccessPresentations();
		} else if (presentationType == PresentationType.SELECTION){
			return getSelectionPresentations();
		} else { //Result Set
			return getResultSetPresentations();
		}
	}

	@Override
	public IModifiableList getAttributesForPresentationType(PresentationType presentationType) {
		if (presentationType == PresentationType.MEMBER_ACCESS){
			return getMemberAccessAttributes();
		} else if (presentationType == PresentationType.SELECTION){
			return getSelectionAttributes();
		} else { //Result Set
			// As in getPresentationsForType, every type not matched above, null included, maps to
			// the result-set attributes.
			return getResultSetAttributes();
		}

	}

	public boolean supportsAggregation(){
		return providerQvCharacteristic.supports(ProviderQvCharacteristicCapability.AGGREGATION);
	}

	public QvSorting getResultSetSorting() {
		if (rsSorting == null) {
			// With sorting support the QvSorting wraps the provider's result-set sorting;
			// otherwise it gets no provider object. Either way it is created once and reports
			// state changes back here.
			if (supportsResultSetSorting()){
				rsSorting =
						new QvSorting(this, PresentationType.RESULT_SET, providerQvCharacteristic.getResultSetSorting(), getQueryView());
				
			} else {
				rsSorting = new QvSorting(this, PresentationType.RESULT_SET, null, getQueryView());
			}
			rsSorting.registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		return rsSorting;
	}

	@Override
	public void onEvent(IEvent event) {
		// A hierarchy list change affects predefined member order, so the result-set manager is
		// told directly rather than going through the superclass.
		if ((event.getSourceObject() instanceof IQvHierarchy) && (event.getType() == EventTypes.LIST_CHANGED)) {
			getQueryView().getResultSetManager().notifyPredefinedMembersListChange();
		} else if ((event.getSourceObject() instanceof IQvAxis) && (event.getType() == EventTypes.RESULT_SET_ZERO_SUPPRESSION)) {
			this.raiseEvent(EventTypes.RESULT_SET_ZERO_SUPPRESSION);
		} else {		
			super.onEvent(event);
			// Any other event may have changed axis membership, so the cached index is dropped.
			axisPosition = -1;
			// Changes to the formula members list alter the structure's member setup, which the
			// query view must learn about.
			if (event.getSourceObject() == formulaMembers){
				getQueryView().notifyStructureMemberSetupChanged();
			}
			super.onEvent(event);
		}
	}

	@Override
	protected boolean readStateFromDomNode (IDomReader domReader, boolean isLoadingDefaultState) {
		isInDeserializationMode = true;
		// The superclass handles its own tags first; only tags it does not consume are examined
		// here.
		if (super.readStateFromDomNode(domReader, isLoadingDefaultState)) {
			return true;
		}

		String tagName = domReader.getName();
		if (tagName.equals("RESULT_SET")) {
			// The mode attribute is applied only when access modes are supported and the name
			// matches a known mode; unknown names are skipped silently.
			if (domReader.hasAttribute(SeDomConstants.DOM_ATTRIBUTE_MODE) && supportsResultSetAccessModes()) {
				final IQvResultSetAccessMode resultSetAccessMode = (IQvResultSetAccessMode)
						getResultSetAccessModes().get(domReader.getAttributeString(SeDomConstants.DOM_ATTRIBUTE_MODE));
				if (resultSetAccessMode != null) {
					setResultSetAccessMode(resultSetAccessMode);
				}
			}
			// The do/while assumes the RESULT_SET node has at least one child, since the first
			// child is read before next() is checked.
			domReader.firstChild();
			do {
				tagName = domReader.getName();
				if (tagName.equals(SeDomConstants.DOM_SORTING)) {
					if (supportsResultSetSorting()){
						((IStateDomReader) getResultSetSorting()).readStateFromDom(domReader, isLoadingDefaultState);
					}
				} else if (tagName.equals(QvDomConstants.DOM_RESULT_VISIBILITY)) {
					setResultVisibility(Visibility.get(domReader.getString()));
				} else if (tagName.equals(SeDomConstants.DOM_PRESENTATIONS)) {
					readPresentationsFromDom(domReader, PresentationType.RESULT_SET);
				} else if (tagName.equals(SeDomConstants.DOM_ATTRIBUTES)) {
					// A binding attribute links the result-set attributes to another presentation
					// type's list; the explicit attribute references are read only when no binding
					// is given.
					final PresentationType presentationType =
							PresentationType.get(domReader.getAttributeString(SeDomConstants.DOM_ATTRIBUTE_BINDING));
					bindAttributePresentationType(PresentationType.RESULT_SET, presentationType);
					if (presentationType == null) {
						StateDomConverterServices.readListObjectReferences(domReader, SeDomConstants.DOM_ATTRIBUTE, getResultSetAttributes(),
								getAttributes());
					}
				}
			} while(domReader.next());
			domReader.childrenCompleted();
			return true;
		} else if (QvDomConstants.DOM_INACTIVE_FORMULA_MEMBERS.equals(tagName) ){
			if (supportsNewFormulas()){
				if (domReader.hasChildren()){
					// An existing map is cleared so that the DOM content replaces, rather than
					// merges with, earlier disabled formulas.
					if (disabledFormulas == null){
						disabledFormulas = new HashMap<String,String>();
					} else {
						disabledFormulas.clear();
					}
					domReader.firstChild();
					do {
						// Each child maps its member-name attribute to its state attribute; a
						// repeated name keeps only the last value.
						disabledFormulas.put(domReader.getAttributeString(SeDomConstants.DOM_MEMBER),
								domReader.getAttributeString(QvDomConstants.DOM_STATE));
					} while (domReader.hasMoreElements() && domReader.next());
					domReader.childrenCompleted();
				} 
				isInDeserializationMode = false;
				return true;
			} 
		} else if (QvDomConstants.DOM_FORMULA_MEMBERS.equals(tagName)){
			if (supportsNewFormulas()){
				StateDomConverterServices.readOrderedListObjectDetails(domReader, isLoadingDefaultState,
						SeDomConstants.DOM_MEMBER, getFormulaMembers());
				if(this.supportsResultSetSorting()) {
					IModifiableList<IInfoObjectMember> list = null;
					// The predefined order of the active hierarchy's sorting is used when one
					// exists; otherwise the flat result-set sorting is used.
					if(isHierarchyAssigned() && getHierarchy() != null && getHierarchy().isActive()) {
						list = getHierarchy().getResultSetSorting().getPredefinedMembersOrder();
					} else {
						list = this.getResultSetSorting().getPredefinedMembersOrder();
					}
					if(list != null) {
						for(int i = 0; i < list.size(); i++) {
							IInfoObjectMember member = list.get(i);
							// Literal members in the stored sort order are replaced, position by
							// position, with real members of the same name. A literal whose name
							// has no real member stays as it is.
							if(member.getType().equals(MemberType.LITERAL_MEMBER)) {
								IInfoObjectMember realMember = this.getMember(member.getName());
								if(realMember != null) {
									list.set(i, realMember);
								}
							}
						}
					}
				}
				
				isInDeserializationMode = false;
				return true;
			} 
		}
		// False signals that this class did not handle the tag, which is also the outcome for
		// formula tags when new formulas are unsupported.
		isInDeserializationMode = false;
		return false;
	}

	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long flags) {
		// A clone that is not in use writes nothing, so an unused clone is not persisted.
		if (isClone() && !isCloneInUse()){
			return;
		}
		if (isClone()) {
			// Added before the superclass writes, so the attribute lands on this characteristic's
			// own node.
			domWriter.addNodeAttribute(QvDomConstants.DOM_ATTRIBUTE_CHARACTERISTIC_CLONE_PARENT, cloneParent);
		}

		super.writeStateIntoDom(domWriter, flags);

		// Everything up to the matching nodeCompleted below is nested under RESULT_SET, which is
		// the layout readStateFromDomNode expects.
		domWriter.addNode("RESULT_SET");
		if (supportsResultSetAccessModes() && getResultSetAccessMode() != null){
			domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_MODE, getResultSetAccessMode().getName());
		}
		domWriter.addElement(QvDomConstants.DOM_RESULT_VISIBILITY, getResultVisibility().getName());
		domWriter.addNode(SeDomConstants.DOM_PRESENTATIONS);
		PresentationType presentationBinding = getPresentationTypeBinding(PresentationType.RESULT_SET);
		// Without a binding the selected presentations are always written. With a binding they are
		// written only if non-empty, and the binding is recorded as an attribute.
		if (presentationBinding == null){
			StateDomConverterServices.writeListObjectReferences(domWriter, SeDomConstants.DOM_PRESENTATION, getResultSetPresentations());
		} else {
			if (!getResultSetPresentations().isEmpty()){
				StateDomConverterServices.writeListObjectReferences(domWriter, SeDomConstants.DOM_PRESENTATION, getResultSetPresentations());
			}
			domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_BINDING, presentationBinding.getName());
		}
		domWriter.nodeCompleted();
		// The attributes node is omitted entirely for characteristics that have no attributes.
		if (getAttributes().size() > 0) {
			domWriter.addNode(SeDomConstants.DOM_ATTRIBUTES);
			// With a binding only the binding attribute is written, matching the reader, which
			// reads explicit references only when no binding is present.
			presentationBinding = getAttributePresentationTypeBinding(PresentationType.RESULT_SET);
			if (presentationBinding == null){
				StateDomConverterServices.writeListObjectReferences(domWriter, SeDomConstants.DOM_ATTRIBUTE, getResultSetAttributes());
			} else {
				domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_BINDING, presentationBinding.getName());
			}
			domWriter.nodeCompleted();
		}
		if (supportsResultSetSorting()){
			final IQvSorting sorting = getResultSetSorting();
			domWriter.addNode(SeDomConstants.DOM_SORTING);
			// The sorting node is always emitted when sorting is supported, but its content is
			// written only when a sort type is set.
			if (sorting != null && sorting.getType() != null) {
				((IStateDomWriter) sorting).writeStateIntoDom(domWriter, flags);
			}
			domWriter.nodeCompleted();
		}
		domWriter.nodeCompleted();

		if (supportsNewFormulas()){
			// Inactive formulas are written before the formula members node; each becomes a member
			// child carrying its name and stored string.
			if (disabledFormulas != null && disabledFormulas.size() > 0 ){
				domWriter.addNode(QvDomConstants.DOM_INACTIVE_FORMULA_MEMBERS);
				Set<String> keySet = disabledFormulas.keySet();
				Iterator<String> keySetIterator = keySet.iterator();
				String formulaName = null;
				while (keySetIterator.hasNext()){
					formulaName = keySetIterator.next();
					domWriter.addNode(SeDomConstants.DOM_MEMBER);
					domWriter.addNodeAttribute(SeDomConstants.DOM_MEMBER, formulaName);
					domWriter.addNodeAttribute(QvDomConstants.DOM_STATE, disabledFormulas.get(formulaName));
					domWriter.nodeCompleted();
				}
				domWriter.nodeCompleted();
			}
			//Formula Members
			domWriter.addNode(QvDomConstants.DOM_FORMULA_MEMBERS);
			// The formula members node is always written when formulas are supported; members are
			// written only if the list was already built and holds entries.
			if (hasFormulaMembers()){
				final List members = getFormulaMembers();
				IStateDomWriter member;
				int size = members.size();
				for (int i = 0; i < size; ++i){
					member = (IStateDomWriter) members.get(i);
					member.writeStateIntoDom(domWriter, flags);
				}
			}
			domWriter.nodeCompleted();
		}
	}

	public boolean supportsResultSetSorting() {
		return true;
	}

	public boolean supportsResultSetAccessModes() {
		return providerRsAccessProvider != null;
	}

	public IQvResultSetAccessMode getResultSetAccessMode() {
		if (providerRsAccessProvider == null){
			throw new UnsupportedOperationException();
		}

		// Falls back to the provider default when no mode is set, and returns null when neither
		// exists. The provider mode is mapped to its wrapper by name.
		IProviderQvResultSetAccessMode providerMode = providerRsAccessProvider.getResultSetAccessMode();
		if (providerMode == null){
			providerMode = providerRsAccessProvider.getDefaultResultSetAccessMode();
		}
		if (providerMode == null){
			return null;
		}
		return (IQvResultSetAccessMode) getResultSetAccessModes().get(providerMode.getName());
	}

	public void setResultSetAccessMode(IQvResultSetAccessMode newResultSetAccessMode) {
		if (providerRsAccessProvider == null){
			throw new UnsupportedOperationException("No Resultset Member Access Support!");
		}
		final IUnmodifiableList modes = getResultSetAccessModes();
		// Passing null selects the default mode.
		if (newResultSetAccessMode == null){
			newResultSetAccessMode = getDefaultResultSetAccessMode();
		}
		// Nothing happens, and no event is raised, unless the mode is one of the known modes and
		// differs from the value returned by getMemberAccessMode.
		if (modes.contains(newResultSetAccessMode) && getMemberAccessMode() != newResultSetAccessMode){
			providerRsAccessProvider.setResultSetAccessMode((IProviderQvResultSetAccessMode)
					((QvResultSetAccessMode) newResultSetAccessMode).getProviderObject());
			if (QvEventingSwitch.isNewEventingEnabled){
				raiseEvent(EventTypes.STATE_CHANGED);
			} else {
				raiseEvent(EventTypes.RESULT_SET_CHANGED);
			}
		}

	}

	public IUnmodifiableList getResultSetAccessModes() {
		if (providerRsAccessProvider == null){
			throw new UnsupportedOperationException();
		}
		// The wrappers are built once and the list is locked. A null provider list gives an empty
		// locked list, not null.
		if (resultSetAccessModes == null){
			final List providerModes = providerRsAccessProvider.getResultSetAccessModes();
			if (providerModes == null){
				resultSetAccessModes = new ModifiableList(getApplication(), 0);
			} else {
				resultSetAccessModes = new ModifiableList(getApplication(), providerModes.size());
				final Iterator it = providerModes.iterator();
				while (it.hasNext()){
					resultSetAccessModes.add(new QvResultSetAccessMode((IProviderQvResultSetAccessMode) it.next()));
				}
			}
			resultSetAccessModes.setLocked(true);
		}
		return resultSetAccessModes;
	}

	public IQvResultSetAccessMode getDefaultResultSetAccessMode() {
		if (providerRsAccessProvider == null){
			throw new UnsupportedOperationException();
		}
		IProviderQvResultSetAccessMode providerDefault = providerRsAccessProvider.getDefaultResultSetAccessMode();
		final IUnmodifiableList modes = getResultSetAccessModes();
		// Returns null when there are no modes and the first mode when the provider names no
		// default. Otherwise the lookup is by name, which gives null when the name is not in the
		// list.
		if (modes.size() == 0){
			return null;
		}
		if (providerDefault == null){
			return (IQvResultSetAccessMode) modes.get(0);
		}
		return (IQvResultSetAccessMode) modes.get(providerDefault.getName());
	}
	
	@Override
	public void setHierarchy(IMdHierarchy hierarchy) {
		boolean ret = false;
		// A clone in use may not take the hierarchy that its unused root parent already has
		// active; a warning is issued and the hierarchy is left unchanged.
		if (isClone() && isCloneInUse()) {
			IQvCharacteristic cloneParent = getCloneParentCharacteristic();
			
			if(!cloneParent.isUsed() && cloneParent.getHierarchy() != null && cloneParent.getHierarchy().isActive() && cloneParent.getHierarchy().getName().equals(hierarchy.getName())) {
				((IMessageManagerBase) this.getQueryView().getMessageManager()).addMessage(Level.WARNING, RechargeList.class, "set_hierarchy_not_successful", new Object[] {hierarchy.getName()});
				ret = true;
			}
		}
		if(!ret) {
			super.setHierarchy(hierarchy);
			
			if (qvAxis != null) {
				// A hierarchy change can make existing drill operations inconsistent, so the query
				// view rechecks them.
				qvAxis.queryView.verifyDrillOperationsAgainstCharacteristicsSettings();
			}
			
			// Formula re-evaluation is skipped while reading state, because the DOM itself
			// supplies which formulas are active and which are disabled.
			if(supportsCloning() && supportsNewFormulas() && !isInDeserializationMode) {
				if (disabledFormulas != null && disabledFormulas.size() > 0 ){
					// iterate over a copy, enabling a formula removes it from the map
					Set<String> keySet = new HashSet<>(disabledFormulas.keySet());
					String formulaName = null;
					Iterator<String> keySetIterator = keySet.iterator();
					while (keySetIterator.hasNext()){
						formulaName = keySetIterator.next();
						// Every disabled formula is first re-enabled; formulas whose hierarchy
						// does not match are disabled again below.
						getFormulaCapabilities().enableFormula(formulaName);
					}
				}
				IModifiableList<? extends IQvCharacteristicMember> qvFormulaMembers = 
						getFormulaCapabilities().getFormulaMembers();
				
				IQvFormula formula = null;
				// The formulas are collected first and disabled afterwards, because disabling
				// removes a formula from the list being iterated.
				ArrayList<IQvFormula> formulasToDisable = new ArrayList<>();
				for(IQvCharacteristicMember qvFormula : qvFormulaMembers) {
					formula = (IQvFormula) qvFormula;
					// A formula bound to one hierarchy is disabled when the characteristic's
					// active hierarchy has a different name. Formulas that are not bound, or a
					// characteristic with no active hierarchy, leave it active.
					if(formula.isBoundToHierarchy() && formula.getCharacteristic().getHierarchy() != null && formula.getCharacteristic().getHierarchy().isActive() && !formula.getCharacteristic().getHierarchy().getHierarchyName().equals(formula.getHierarchy())) {
						formulasToDisable.add(formula);
					}
				}
				if(formulasToDisable.size() > 0) {
					for(IQvFormula formulaToDisable : formulasToDisable) {
						getFormulaCapabilities().disableFormula(formulaToDisable.getName(), null);
					}
				}
			}
		}
	}

	public IQvCharacteristicMember getDefaultMemberForResultSetAccess(){
		// Returns null when the provider has no default-member support or names no default.
		if (providerQvCharacteristic instanceof IProviderQvDefaultMemberSupport){
			final IProviderInfoObjectMember providerMember = ((IProviderQvDefaultMemberSupport) providerQvCharacteristic).getDefaultMemberForResultSetAccess();
			if (providerMember != null){
				return getMember(providerMember);
			}
		}
		return null;
	}

	public IQvCharacteristic createClone() {
		if (supportsCloning()) {
			// Clones of clones are created from the root characteristic's provider, while
			// cloneParent records the immediate source's name.
			QvCharacteristic cloneRoot = this;
			if (isClone()) {
				cloneRoot = (QvCharacteristic) getCloneParentCharacteristic();
			}
			QvCharacteristic clone = new QvCharacteristic((QueryView) selector,
					((IProviderQvCharacteristicCloningSupport) cloneRoot.providerQvCharacteristic).createClone());
			clone.cloneParent = this.getName();

			//We need to copy state from this characteristic, which can be the Parent or the clone
			//... for this reason we use the writeStateIntoDom method
			IDomWriter domWriter = DomReaderWriterFactory.createDomWriter(QvDomConstants.DOM_STATE);
			this.writeStateIntoDom(domWriter, 0L);

			// cloneParent is already set, so the clone reads state as a clone and it is filled
			// before the query view registers it.
			clone.readStateFromDom(domWriter.getReader(), false);
			((QueryView) selector).addCharacteristic(clone);
			// The query view listens so that the clone's later state changes reach it.
			clone.registerEventListener(EventTypes.STATE_CHANGED, getQueryView());
			return clone;
		} else {
			throw new UnsupportedOperationException("Characteristic cloning is not supported!");
		}
	}

	public void releaseClone(IQvCharacteristic clone) {
		// Only a clone that is no longer in use can be released; this characteristic is removed
		// from the query view and destroyed.
		if (!isClone()) {
			throw new IllegalArgumentException();
		}

		if (isCloneInUse()){
			throw new UnsupportedOperationException();
		}

		((QueryView) selector).removeCharacteristic(this);

		destroy();
	}

	public boolean supportsCloning(){
		if (providerQvCharacteristic instanceof IProviderQvCharacteristicCloningSupport) {
			return ((IProviderQvCharacteristicCloningSupport) providerQvCharacteristic).supportsCloning();

		} else {
			return false;
		}
	}

	public IQvCharacteristic getCloneParentCharacteristic(){
		if (!isClone())
			return null;

		// Walks the chain to the root. For example, C2 cloned from C1, cloned from P, resolves via
		// C1 to P, because each step asks the parent for its own root.
		IQvCharacteristic parentCharacteristic = getQueryView().getCharacteristic (cloneParent);
		while (parentCharacteristic.isClone()){
			parentCharacteristic = parentCharacteristic.getCloneParentCharacteristic();
		}
		return parentCharacteristic;
	}

	public boolean isClone(){
		// The only clone marker is a non-null cloneParent, which is set in createClone and not set
		// by the constructor.
		return (cloneParent != null);
	}

	public IQvFormulaCapabilities getFormulaCapabilities() {
		return this;
	}

	public IQvFormula createFormulaMember() {
		if (supportsNewFormulas()){
			// The new formula is not added to the member list here; callers add it, as
			// enableFormula does.
			return new QvFormula(this, providerFormulaSupport.createFormula(), providerFormulaSupport.getMemberPresentationForInputString());
		} else {
			throw new UnsupportedOperationException("No Formula Support!");
		}
	}
	
	public List<IQvFormula> checkFormulaDependencies (IQvFormula formula, boolean noMessages){
		// formulaMembers is built lazily, so getFormulaMembers is called first to fill it before
		// delegating.
		if (formulaMembers == null){
			getFormulaMembers();
		}
		return formulaMembers.checkDependencies (formula, noMessages);
	}

	public IModifiableList<IQvCharacteristicMember> getFormulaMembers() {
		// Without new-formula support the shared empty list is returned and formulaMembers stays
		// null.
		if (!supportsNewFormulas()){
			return EMPTY_UNMODIFIABLE_LIST;
		}
		if (formulaMembers == null){
			// Listens both for list changes and for state changes of the contained formulas, so
			// onEvent sees both.
			formulaMembers = new ModifiableMembersList(this, providerFormulaSupport.getFormulaMembers());
			formulaMembers.registerEventListener(EventTypes.LIST_CHANGED, this);
			formulaMembers.registerListObjectStateChangedListener(this);
		}
		return formulaMembers;
	}
	
	public boolean removeFormula(IQvFormula formula, boolean forceRemoval){
		if (formulaMembers == null){
			getFormulaMembers();
		}
		return formulaMembers.removeFormula(formula, forceRemoval);
	}

	public IUnmodifiableList getOperators() {
		// Built once and locked; without formula support it is an empty locked list.
		if (formulaOperators == null) {
			formulaOperators = new ModifiableList(getApplication());
			if (providerFormulaSupport != null) {
				formulaOperators.addAll(providerFormulaSupport.getFormulaOperators());
			}
			formulaOperators.setLocked(true);
		}
		return formulaOperators;
	}

	public IUnmodifiableList getValueTypes() {
		if (formulaValueTypes == null) {
			formulaValueTypes = new ModifiableList(getApplication());
			if (providerFormulaSupport != null) {
				formulaValueTypes.addAll(providerFormulaSupport.getFormulaValueTypes());
			}
			formulaValueTypes.setLocked(true);
		}
		return formulaValueTypes;
	}
	
	public IUnmodifiableList<IVariable> getVariables(){
		return EMPTY_UNMODIFIABLE_LIST_VAR; //Never Variables on a characteristic
	}
	
	public boolean hasFormulaMembers (){
		// Returns false while the list has never been built, even if the provider holds formulas.
		return formulaMembers != null && formulaMembers.size() > 0; 
	}
	
	public boolean supportsNewFormulas() {
		return providerFormulaSupport != null && providerFormulaSupport.supportsNewFormulas();
	}
	
	public int getNameCount(){
		// Pre-increment gives 1, 2, 3 and so on on successive calls for this characteristic.
		return ++nameCounter;
	}
	
	@Override
	public IInfoObjectMember getMemberByIdentifier(MemberType memberType, String[] componentNames) {
		// Falls back to the formula list only when the superclass finds no member.
		IInfoObjectMember member = super.getMemberByIdentifier(memberType, componentNames);
		if (member != null){
			return member;
		} else {
			return getMemberByIdentifierInternal(memberType, componentNames);
		}
	}
	
	@Override
	public IInfoObjectMember getMemberByGlobalIdentifier(MemberType memberType, String[] componentNames) {
		IInfoObjectMember member = super.getMemberByGlobalIdentifier(memberType, componentNames);
		if (member != null){
			return member;
		} else {
			return getMemberByIdentifierInternal(memberType, componentNames);
		}
	}
	
	private IInfoObjectMember getMemberByIdentifierInternal(MemberType memberType, String[] componentNames){
		IInfoObjectMember member = null;
		// The last component names the formula. For example, {"A","B","F1"} and {"B","F1"} both
		// look up F1. Other lengths or member types give null.
		if (memberType == MemberType.FORMULA && componentNames.length == 3){
			member = getFormulaMembers().get(componentNames[2]);
		} else if (memberType == MemberType.FORMULA && componentNames.length == 2){
			member = getFormulaMembers().get(componentNames[1]);
		} else if (memberType == MemberType.SINGLE_MEMBER_EXIT && componentNames.length == 3){
			member = getFormulaMembers().get(componentNames[2]);
		} else if (memberType == MemberType.SINGLE_MEMBER_EXIT && componentNames.length == 2){
			member = getFormulaMembers().get(componentNames[1]);
		}
		return member;
	}
	
	public Calculator getParser (String formulaExpression){
		if (parser == null){
			// The ";" is appended as the expression terminator. One parser is reused through
			// ReInit, so only one expression can be parsed at a time per characteristic.
			parser = new Calculator (new CountingCharStream (formulaExpression + ";"));
		} else {
			parser.ReInit (new CountingCharStream (formulaExpression + ";"));
		}

		return parser; 
	}
	
	public CalculatorVisitor getVisitor(){
		if (calculatorVisitor == null){
			// The visitor is reused and reset rather than rebuilt for each evaluation.
			calculatorVisitor = new CalculatorVisitor (this);
		} else {
			calculatorVisitor.reset();
		}
		return calculatorVisitor;
	}
	
	public Presentation getMemberPresentationForInputString (){
		// Delegates directly to the provider formula support, so this is only usable when the
		// provider implements IProviderQvFormulaSupport.
		return providerFormulaSupport.getMemberPresentationForInputString();
	}
	
	@Override
	public IInfoObjectMember getResultMember() {
		if (resultMember == null){
			// Used when createMember never saw a RESULT-type member.
			resultMember = new QvCharacteristicMemberResult(this);
		}
		return resultMember;
	}
	
	public IComponentList getVisualSelectionStateForResultSet(){
		// Returns null when selection states are unsupported.
		if (!supportsSelectionState()){
			return null;
		}
		//Look up the component list named after the characteristic, create it if missing
		IModifiableList<IComponentList> productMembers = getQueryView().getVisualSelectionStateForResultSet().getCartesianProduct().getComponents();
		IComponentList componentList = (IComponentList) productMembers.get(getName());
		if (componentList == null){
			// Events are switched off while the missing component list is added, so creating it on
			// demand raises no list-change event; the previous setting is restored afterwards.
			final boolean raiseEvents = ((ModifiableList)productMembers).getRaiseEvents(); 
			((ModifiableList) productMembers).setRaiseEvents(false);
			componentList = createSelectionComponentList();
			productMembers.add(componentList);
			((ModifiableList) productMembers).setRaiseEvents(raiseEvents);
		}
		return componentList;
	}
	
	public void setAliasName(String alias) {
		this.alias = alias;
	}
	
	public boolean hasAlternativeName() {
		// An alias set through setAliasName takes precedence over the inherited alternative name.
		if (alias != null) {
			return true;
		} else {
			return super.hasAlternativeName();
		}
	}
	
	public String getAlternativeName() {
		if (alias != null) {
			return alias;
		} else {
			return super.getAlternativeName();
		}
	}
	
	public boolean isCloneInUse() {
		// A clone counts as in use under exactly the conditions of isUsed.
		return isUsed();
	}
	
	public boolean isUsed() {
		/**
		 * go through all use cases (selection state, drilldown, exception cell) for the given instance of a characteristic clone in order to find out
		 * whether the clone can be released by the user: 
		 */
		//check:
		//1. if there are any selection states defined for the given characteristic clone:
		if (this.supportsSelectionState()){
			// Checks three uses in order: selection states, placement on any of the three axes,
			// and exception characteristic contexts. It returns true at the first match, and false
			// only when none applies.
			if (this.getSelectionState().getComponents().size() > 0) {
				return true;
			}
			if (this.getVisualSelectionStateForResultSet().getComponents().size() > 0){
				return true;
			}
		}
		//2. if there is an axis for the given characteristic clone:
		if (this.supportsDrillDown() && (getQueryView().getRowsAxis().getCharacteristics().contains(this) || getQueryView().getColumnsAxis().getCharacteristics().contains(this) ||
				getQueryView().getFreeAxis().getCharacteristics().contains(this))) {
			return true;
		}
		//3. if there are any exception cells with exception behavior that references the given characteristic clone:			
		QvExceptionList exceptionList = this.getQueryView().getExceptions();
		Iterator<QvException> exceptionListIterator = exceptionList.iterator();
		QvException exception = null;
		while(exceptionListIterator.hasNext()) {
			exception = exceptionListIterator.next();
			//get characteristic from character context of exception:
			IModifiableList<IQvCharacteristicContext> list = exception.getCharacteristicContext();
			Iterator<IQvCharacteristicContext> characteristicContextIterator = list.iterator();
			IQvCharacteristicContext qvCharacteristicContext= null;
			while(characteristicContextIterator.hasNext()) {
				qvCharacteristicContext = characteristicContextIterator.next();
				// Identity comparison: only a context that holds this exact instance counts.
				if (qvCharacteristicContext.getCharacteristic() == this) {
					return true;
				}
			}			
		}
		return false;
	}
	
	public IInfoObjectMember getMember (String name){
		// With business-object context support, the name "SUMME" resolves to the result member
		// instead of a normal member lookup.
		if ("SUMME".equals(name) && providerQvCharacteristic instanceof IProviderMdBusinessObjectContextSupport){
			return getResultMember();
		} else {
			return super.getMember (name);
		}
	}	

	public QvHierarchy getHierarchy() {
		final QvHierarchy hierarchy = (QvHierarchy) super.getHierarchy();
		return hierarchy;
	}

	@Override
	public IQvCharacteristicMember getMember(String name, Presentation presentationType) {
		return (IQvCharacteristicMember) super.getMember(name, presentationType);
	}

	@Override
	public IQvCharacteristicMember getMember(IProviderInfoObjectMember member) {
		final IInfoObjectMember ret = super.getMember(member);
		return (IQvCharacteristicMember) ret;
	}

	@Override
	protected IQvCharacteristicMember createMemberAllTypes(IProviderInfoObjectMember providerMember) {
		final IInfoObjectMember ret = super.createMemberAllTypes(providerMember);
		// Members that do not implement IQvCharacteristicMember are rejected with
		// IllegalArgumentException.
		if (ret instanceof IQvCharacteristicMember){
			return (IQvCharacteristicMember) ret;
		} else {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Method used to disable a formula that currently resides in the list of active formulas.
	 * <p>
	 * If domReader is null, this method takes as input the existing formula member, stores its DOM, and 
	 * from that point on it is treated as disabled. Else, the state is taken from the given DOM node,
	 * which must be a formula member node.
	 * 
	 * @param formulaName name of the formula that needs to be disabled
	 * @param domReader DOM object that contains information to initialize a formula member
	 */
	public boolean disableFormula(String formulaName, IDomReader domReader) {

		// find formula:
		boolean stateSaved = false ;
		IQvFormula formulaToBeDisabled = null;
		// The formula is found by exact name among the active formula members.
		for(IQvCharacteristicMember activeFormula : getFormulaCapabilities().getFormulaMembers()) {
			if(activeFormula.getName().equals(formulaName)) {
				formulaToBeDisabled = (IQvFormula) activeFormula;
				break;
			}
		}
		// formula is not active; only continue while deserializing
		if(formulaToBeDisabled == null && !this.isInDeserializationMode) {
			return false;
		}
		
		// create and initialize map object that will maintain disabled formulas:
		if(this.disabledFormulas == null) {
			disabledFormulas = new HashMap<String, String>();
		} 
		
		// only if there is no disabled formula with the same name yet
		if(!disabledFormulas.containsKey(formulaName)) {
			// Without a reader the current state of the active formula is serialized and stored as
			// its disabled entry.
			if(domReader == null) {
				// store the current state of the formula
				IDomWriter domWriter = DomReaderWriterFactory.createDomWriter(QvDomConstants.DOM_STATE);
				((QvFormula) formulaToBeDisabled).writeStateIntoDom(domWriter, 0L);
				disabledFormulas.put(formulaName, domWriter.getReader().toString());
				stateSaved = true;
			} else if (domReader.getName().equals(SeDomConstants.DOM_MEMBER) && domReader.getAttributeString("type").equals(MemberType.FORMULA.getName())){
				disabledFormulas.put(formulaName, domReader.toString(domReader.getCurrentNode()));
				stateSaved = true;
			}
		}
		
		if(stateSaved) {
			//removing formula from active formulas:
			((IModifiableList) getFormulaMembers()).remove(getFormulaMembers().get(formulaName));
			return true;
		} else {
			return false;
		}		
	}

	/**
	 * If a formula with the given name is found in the map collection containing disabled formulas, then
	 * this is used to recreate it. It is added to the active formulas and removed from those that are disabled
	 * 
	 * @param formulaName name of the formula that should be enabled
	 */
	public boolean enableFormula(String formulaName) {
		// simplest cases are being evaluated first:
		if(this.disabledFormulas == null || this.disabledFormulas.size() == 0) {
			return false;
		} 
		// A name with no stored state cannot be enabled.
		if(this.disabledFormulas.get(formulaName) == null) {
			return false;
		}
		
		// A clone must not activate a formula when its unused root parent has the same hierarchy
		// active; the formula stays disabled.
		if(isClone() && getHierarchy() != null && getHierarchy().isActive() ) {
			IQvCharacteristic cloneParent = this.getCloneParentCharacteristic();
			if(cloneParent.getHierarchy() != null && cloneParent.getHierarchy().isActive() && cloneParent.getHierarchy().getName().equals(getHierarchy().getName()) && !cloneParent.isUsed()) {
				return false;
			} 
		}
		
		IQvFormula qvFormula = this.createFormulaMember();
		// The formula is rebuilt from its stored string through a fresh formula member.
		IDomReader domReader = DomReaderWriterFactory.createDomReader(disabledFormulas.get(formulaName), null);
		if(((QvFormula) qvFormula).readStateFromDom(domReader, false)) {
			// The entry is removed from the disabled map only after a successful read. On failure
			// the half-built formula is destroyed and the entry is kept.
			this.disabledFormulas.remove(formulaName);
		} else {
			((QvFormula) qvFormula).destroy();
			return false;
		}
		// Adding to the active list triggers the list-change event handled in onEvent.
		this.getFormulaMembers().add(qvFormula);
		return true;
	}
}
