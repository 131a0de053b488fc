/*
 * Adapts a relational query service so it can be used as a provider query view. isApplicable
 * creates the relational query from this service's description, and initialization wires the
 * provider proxy, the variable processing, the selection state and the selection space. The model
 * (characteristics, key-figure structure, data cells and the rows, columns and free axes) is built
 * lazily by setupModel on first access, after variables are submitted and checked. Events from the
 * selection state and the axes set dirty flags that synchronizeServerState, getRequestedFields and
 * getResultSet later consume. readMembers briefly overrides the provider's grouping and selection
 * to read one info object's members, then restores the grouping and marks the selection for
 * resynchronization.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceWithVariablesBase;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacettesManagerBase;
import com.sap.ip.bi.bics.dataaccess.model.IBicsModelFactoryService;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesUpdater;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryViewServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQvCharacteristicCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvFacetteSetup;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset.RelResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection.RelInterval;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection.RelRange;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection.RelSelection;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection.RelSelectionComponent;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection.RelSelectionComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection.RelSingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.variables.RelVariableProcessor;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IGroupBySupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IPatternSelectionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IQueryMetaDataSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IRecordsDirectAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IRelationalProviderSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.ISelectionComponent;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.ISelectionSpaceSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.ISelectionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IRoleSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.variables.IVariableSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionSpaceSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderServerSynchronizationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.ProviderSelectionCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Callers must run setupService, isApplicable and initialization in that order before the other
 * methods, because each step dereferences what the previous one created.
 */
public class Rel2QueryView 
	extends BaseSystemService<IProviderQueryView>
	implements IProviderQvFacetteSetup, 
		IProviderQueryView, 
		ISystemServiceWithVariablesBase, 
		IProviderSelectorSelectionStateSupport,
		IProviderServerSynchronizationSupport,
		IPatternSelectionSupport,
		IEventListener,
		IProviderSelectorSelectionSpaceSupport  {

	/**
	 * Created by isApplicable with this service as requestor; destroy releases it back to the
	 * application.
	 */
	private IRelationalQuery provRelationalQuery;
	private RelInfoProvider infoProvider;
	/**
	 * Set only when the relational query itself handles variables; in that case all variable calls
	 * delegate to it and variableProcessor stays null.
	 */
	private ISystemServiceWithVariablesBase provWithVariables;
	/**
	 * Chosen in setupModel: the provider's role support if it offers one, otherwise a
	 * RelDefaultRoleProvider over the proxy.
	 */
	private IRoleSupport roleSupport;
	/**
	 * Created as an empty list in initialization; supports tests membership in it.
	 */
	private List capabilities;
	/**
	 * Filled by setupModel in this order: role-support characteristics, then selection-space
	 * characteristics not already present, then the structure last when there are key figures.
	 */
	private List<IRelCharacteristic> characteristics;
	/**
	 * Either the structure's members, or the immutable empty list when the provider has no key
	 * figures.
	 */
	private List dataCells;
	/**
	 * Index 0 holds rows, 1 columns and 2 the free axis, matching the mapping in getAxis.
	 */
	private RelAxis[] axes;
	private RelResultSet resultSet;
	/**
	 * True means the next getResultSet refreshes from the source; getResultSet clears it, and
	 * selection, axis and variable-submit events set it again.
	 */
	private boolean readRecordsFromSource = true;
	
	/**
	 * Starts true so the first synchronizeServerState call pushes state; cleared after each
	 * synchronization.
	 */
	private boolean synchronizeServerState = true;
	/**
	 * Never null after initialization; it is backed by provider selection support only when the
	 * provider has at least one selectable field.
	 */
	private RelSelection selectionState;
	private RelStructure structure;
	private IGroupBySupport provGroupBySupport;  
	private ISelectionSupport provSelectionSupport;
	/**
	 * Starts true so that grouping is computed on the first synchronization or getRequestedFields
	 * call.
	 */
	private boolean groupByChanged = true;
	/**
	 * Null until applyGroupBy first runs; afterwards the same set instance is cleared and
	 * refilled.
	 */
	private Set requestedFields; 
	/**
	 * True when the provider offers group-by or selection support; readMembers uses it to decide
	 * whether members can be read selectively.
	 */
	private boolean supportsSelectiveAccess;
	private IRelationalProviderSupport providerProxy;
	/**
	 * Built by setupSelectionSpace; stays null when the provider offers no selection space
	 * support.
	 */
	private IProviderSelection selectionSpace;
	
	private IEventSourceHelper eventSourceHelper;
	
	private IQueryMetaDataSupport queryMetaDataSupport;
	private RelVariableProcessor variableProcessor;
	
	/**
	 * Guards setupModel so the model is built only once; it is set only at the end of a successful
	 * build.
	 */
	private boolean modelSetup = false;
	
/*	
 * Initialization/Destruction 
 */

	@Override
	public void setupService(IServiceDescription<?> serviceDescription, IServiceManagement serviceManager,
			IApplicationBase application, IServiceResourceDescription systemDescription) {
		
		super.setupService(serviceDescription, serviceManager, application, systemDescription);
		// Until this runs, raiseEvent and listener registration have no helper to delegate to.
		eventSourceHelper = EventSourceHelperStandalone.createEventSourceHelper(getSessionAnchor(), this);
	}

	/**
	 * Forces the model to be built so the axes array exists; axis values other than rows, columns
	 * and free yield null.
	 */
	public IProviderQvAxis getAxis(Axis axis) {
		setupModel();
		if (axis == Axis.ROWS) {
			return axes[0];
		}
		else if (axis == Axis.COLUMNS) {
			return axes[1];
		}
		else if (axis == Axis.FREE) {
			return axes[2];
		}
		else {
			return null;
		}
	}

	/**
	 * The RelResultSet is created once and reused until a variable submit discards it. Variable
	 * values are checked on every call, not only at model setup, because they can change
	 * afterwards. The refresh receives the current readRecordsFromSource flag, which is then
	 * cleared: after a selection change the first call passes true and reads from the source, and
	 * a second call without further events passes false.
	 */
	public IProviderResultSet getResultSet() {
		setupModel();
		if (resultSet == null) {
			resultSet = new RelResultSet(this, provRelationalQuery);
		}
		if (hasVariables() && !getVariableProcessorInternal().checkValues(true)) {
			throw new BicsResourceRelRuntimeException("InvalidVariableValues");
		}
		resultSet.refresh(readRecordsFromSource);
		readRecordsFromSource = false;
		return resultSet;
	}

	@Override
	public List getDataCells() {
		setupModel();
		return dataCells;
	}

	/**
	 * Triggers model setup, so with variables present this may submit them and throw if their
	 * values are invalid.
	 */
	public List getCharacteristics() {
		setupModel();
		return characteristics;
	}
	
	/**
	 * Not guarded by setupModel; returns null before initialization has run.
	 */
	public IProviderMetaObject getInfoProvider() {
		return infoProvider;
	}

	/**
	 * No due date is provided for relational sources.
	 */
	public Date getDueDate() {
		return null;
	}

	/**
	 * Prefers the provider's query metadata, then the info provider, then the empty string; the
	 * alternative name and text below use the same fallback order.
	 */
	public String getName() {
		if (queryMetaDataSupport != null) {
			return queryMetaDataSupport.getName();
		} 
		else if (infoProvider != null){
			return infoProvider.getName();
		}
		else {
			return "";
		}
	}

	/**
	 * Without query metadata or an info provider, reports no alternative name.
	 */
	public boolean hasAlternativeName() {
		if (queryMetaDataSupport != null) {
			return queryMetaDataSupport.hasAlternativeName();
		} 
		else if (infoProvider != null){
			return infoProvider.hasAlternativeName();
		}
		else {
			return false;
		}
	}

	public String getAlternativeName() {
		if (queryMetaDataSupport != null) {
			return queryMetaDataSupport.getAlternativeName();
		} 
		else if (infoProvider != null){
			return infoProvider.getAlternativeName();
		}
		else {
			return "";
		}
	}
	
	public String getText() {
		if (queryMetaDataSupport != null) {
			return queryMetaDataSupport.getText();
		} 
		else if (infoProvider != null){
			return infoProvider.getText();
		}
		else {
			return "";
		}
	}

	public boolean supports(CapabilityBase capability) {
		return capabilities.contains(capability);
	}

	/**
	 * Returns the live list built in initialization, so callers see the same instance that
	 * supports checks.
	 */
	public List getSupportedCapabilities() {
		return capabilities;
	}


	/**
	 * Builds a relational service description carrying over the system alias, the variable
	 * container and all extended properties of this query view's description, then creates the
	 * relational query with this service as requestor. Returns false when no service could be
	 * created, in which case initialization must not be called.
	 */
	public boolean isApplicable() {
		IRelationalServiceDescription relServiceDesc =
			IRelationalQuery.SERVICE_TYPE.createServiceDescription(getSessionAnchor());
		IProviderQueryViewServiceDescription providerQvServiceDesc = (IProviderQueryViewServiceDescription) getServiceDescription();
		relServiceDesc.setSystemAlias(providerQvServiceDesc.getSystemAlias());
		relServiceDesc.setVariableContainer(providerQvServiceDesc.getVariableContainer());
		relServiceDesc.getPropertiesExt().putAll(providerQvServiceDesc.getPropertiesExt());
		provRelationalQuery = relServiceDesc.createService(getApplication(), this);

		return provRelationalQuery != null;
	}

	/**
	 * The proxy must exist first because all later provider lookups go through it. Variables are
	 * wired before the selection space, because the selection space is built now only when no
	 * input variables are pending. Without variables the model is built immediately; otherwise it
	 * waits for first access.
	 */
	public void initialization() {
		providerProxy = new RelationalProviderProxy(provRelationalQuery);
		infoProvider = new RelInfoProvider(provRelationalQuery.getInfoProvider());
		if (provRelationalQuery instanceof ISystemServiceWithVariablesBase) {
			provWithVariables = (ISystemServiceWithVariablesBase) provRelationalQuery;
		} else {
			// The relational query does not handle variables itself, so a local
			// RelVariableProcessor is wrapped around the proxy's variable support, if any.
			IVariableSupport variableSupport = providerProxy.getVariableSupport(); 
			if (variableSupport != null) {
				variableProcessor = new RelVariableProcessor(this, variableSupport.getVariableProcessorInternal());
				// The local processor is set up with this service's description, manager,
				// application and system description, then initialized before listening is
				// registered.
				variableProcessor.setupService(this.getServiceDescription(), this.getServiceManager(), this.getApplication(), this.getSystemDescription());
				variableProcessor.initialization();
				variableProcessor.registerEventListener(IVariableProcessor.VARIABLES_SUBMITTED, this);
			}
		}
		// Whichever processor is in effect (delegated or local) notifies this service after
		// submission; onEvent answers by resetting state and raising VARIABLES_SUBMIT_PROCESSED.
		IVariableProcessor varProcessor = getVariableProcessorInternal();
		if (varProcessor != null) {
		    varProcessor.registerEventListener(VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION, this);	
		}
		
		provGroupBySupport = providerProxy.getGroupBySupport();
		queryMetaDataSupport = providerProxy.getQueryMetaDataSupport(); 
		ISelectionSupport  selectionSupport = providerProxy.getSelectionSupport();
		// Selection support with no selectable fields is ignored, leaving provSelectionSupport
		// null and changes to the selection state unobserved.
		if (selectionSupport != null && selectionSupport.getSelectableFields().size()>0) {
			provSelectionSupport = selectionSupport;
			selectionState = new RelSelection(getSessionAnchor(), provSelectionSupport);
			selectionState.registerEventListener(EventTypes.STATE_CHANGED, this);
		} 

		// Falls back to a selection without provider support so that selectionState is never null.
		if(selectionState == null){
			selectionState = new RelSelection(getSessionAnchor(), null);
		}

		// When the delegating variable path is used, variableProcessor is null and the space is
		// built here; with pending input variables on the local processor it is built after
		// submission instead.
		if(providerProxy.getISelectionSpaceSupport() != null && (variableProcessor == null || !variableProcessor.hasInputVariables())){
			selectionSpaceAction();
		}		
		 
		supportsSelectiveAccess = provGroupBySupport != null || provSelectionSupport != null;
		capabilities = new ArrayList();
		// When variables exist, setupModel runs later and submits them first.
		if (!hasVariables()) {
			setupModel();
		}
	}
	
	/**
	 * Complex selections yield a selection flagged with the complex capability and nothing else.
	 * Otherwise each characteristic field gets one component list built from the provider's
	 * selections, and the resulting cartesian product is copied onto selectionSpace. For example,
	 * a component with low "A" and high "F" becomes an interval, one with value "X" and operator
	 * EQUAL becomes a single member, and one with only a low value becomes a range carrying the
	 * provider's operator.
	 */
	private void setupSelectionSpace(ISelectionSpaceSupport selectionSpaceSupport){
		
		if(selectionSpaceSupport.isComplexSelection()){
			selectionSpace = new RelSelection(getSessionAnchor(), provSelectionSupport, ProviderSelectionCapability.COMPLEX_SELECTION);
		} else {
			
		selectionSpace = new RelSelection(getSessionAnchor(), provSelectionSupport);
		
		// Built from the proxy's selection support directly, which may be set even when
		// provSelectionSupport is null because it had no selectable fields.
		RelSelection relSelection = new RelSelection(getSessionAnchor(), providerProxy.getSelectionSupport());
		List<IField>selectableFields = selectionSpaceSupport.getProviderSelectionFields();
		for (IField field  : selectableFields) {
			// Only characteristic fields can hold members, so key figures and other fields are
			// skipped.
			if (!(field instanceof ICharacteristic)) {
				continue;
			}
		ICharacteristic relProviderCharacteristc =(ICharacteristic) field;
		List<ISelectionComponent> fieldSelectionComponent =selectionSpaceSupport.getProviderSelections(field);
	    	RelSelectionComponent provComp = null;
	    	
 	    	// Passes a fixed text where setupModel passes the localized result text, and context
 	    	// id 0.
 	    	RelCharacteristic relCharacteristic = new RelCharacteristic(this, relProviderCharacteristc, 0, "Fixed Selection");

	    	RelSelectionComponentList compList = new RelSelectionComponentList(relCharacteristic);
 
	    	for (ISelectionComponent comp : fieldSelectionComponent) {  
				
				// Provider values are cast to String, so any other value type throws
				// ClassCastException here.
				if (comp.getValue() != null && comp.getOperator() == Selection.RangeOperator.EQUAL) {
					RelSingleMember singleMember = (RelSingleMember)relCharacteristic.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
					RelLiteralMember literal = createLiteralMember(Presentation.DISPLAY_KEY, (String) comp.getValue(), relCharacteristic);
					singleMember.set(literal);
					provComp = singleMember;
				}
				else if (comp.getLowValue() != null && comp.getHighValue() != null) {
					RelInterval intervall = (RelInterval)relCharacteristic.createSelectionComponent(Selection.ComponentType.INTERVAL);
					RelLiteralMember lowMember = createLiteralMember(Presentation.DISPLAY_KEY, (String) comp.getLowValue(), relCharacteristic);
					intervall.setLow(lowMember);
					RelLiteralMember highMember = createLiteralMember(Presentation.DISPLAY_KEY, (String) comp.getHighValue(), relCharacteristic);
					intervall.setHigh(highMember);
					provComp = intervall;
				}
				else {
					RelRange range = (RelRange)relCharacteristic.createSelectionComponent(Selection.ComponentType.RANGE);
					if (comp.getLowValue() != null && comp.getHighValue() != null) {
						RelLiteralMember lowMember = createLiteralMember(Presentation.DISPLAY_KEY, (String) comp.getLowValue(), relCharacteristic);
						range.setLow(lowMember);
						RelLiteralMember highMember = createLiteralMember(Presentation.DISPLAY_KEY, (String) comp.getHighValue(), relCharacteristic);
						range.setHigh(highMember);
					}
					else if (comp.getLowValue() != null) {
						RelLiteralMember lowValue = createLiteralMember(Presentation.DISPLAY_KEY, (String) comp.getLowValue(), relCharacteristic);
						range.setLow(lowValue);
					}	
					else if (comp.getValue() != null) {
						RelLiteralMember value = createLiteralMember(Presentation.DISPLAY_KEY, (String) comp.getValue(), relCharacteristic);
						range.setLow(value);
					}
					range.setOperator(comp.getOperator());
					provComp = range;
				}
	    	
				// One entry per provider component; a field with no components still contributes
				// an empty list to the product.
				compList.getComponents().add(provComp);
	    	}
    	
	    relSelection.getCartesianProduct().getComponents().add(compList);
	}
		selectionSpace.setCartesianProduct(relSelection.getCartesianProduct());
	   
	}
	}



	/**
	 * Wraps a string as a display-key literal bound to the given characteristic.
	 */
	private RelLiteralMember createLiteralMember(Presentation type, String value,  RelCharacteristic relCharacteristic){
		RelLiteralMember literal = new RelLiteralMember(relCharacteristic);
		literal.setValue(Presentation.DISPLAY_KEY, value); //TODO Do we need to support proposalPresentation here ( type)?
		return literal; 
	}
	
	/**
	 * Builds the model once. With variables it submits them if not yet submitted and throws
	 * BicsResourceRelRuntimeException if their values fail the check; modelSetup then stays false,
	 * so the next call retries. Record storage context ids are handed out sequentially: three role
	 * characteristics get 0, 1 and 2, one extra selection-space characteristic gets 3, and the
	 * structure receives 4.
	 */
	private void setupModel() {
		if (modelSetup) {
			return;
		}
		if (hasVariables()) {
			if (!getVariableProcessorInternal().isSubmitted()) {
				getVariableProcessor().submitVariables();
			}
			IVariableProcessor variableProcessor = getVariableProcessor();
			if (!variableProcessor.checkValues(true)) {
				throw new BicsResourceRelRuntimeException("InvalidVariableValues");
			}
		}
		
    	IRoleSupport provRoleSupport = providerProxy.getRoleSupport();
    	if (provRoleSupport != null) {
    		roleSupport = provRoleSupport;
    	}
    	else {
    		roleSupport = new RelDefaultRoleProvider(providerProxy);
    	}
    	// The localized "Result" text is handed to every characteristic created below.
    	String resultText = getApplication().getLocalizationService().getLocalizedString(this.getClass(), "Result");
    	characteristics = new ArrayList<IRelCharacteristic>();
    	int nextRecordStorageContextId = 0;
    	for (Iterator it = roleSupport.getCharacteristics().iterator(); it.hasNext();) {
    		ICharacteristic characteristic = (ICharacteristic) it.next();
    		characteristics.add(new RelCharacteristic(this, characteristic, nextRecordStorageContextId++, resultText));
    	}
    	
    	
    	if(providerProxy.getISelectionSpaceSupport() != null){
    		List<IRelCharacteristic> tempCharacteristic = new ArrayList<IRelCharacteristic>();
    		List<IField> selectionFields  = providerProxy.getISelectionSpaceSupport().getProviderSelectionFields();
    		for (IField selField : selectionFields) {
    			if(selField instanceof ICharacteristic){
    				ICharacteristic selCharacteristic = (ICharacteristic) selField;
    				boolean exists = false;
    				for(IRelCharacteristic value : characteristics){
    					// Presence is decided by a case-insensitive comparison of the
    					// characteristic's text with the key field's text, checked only against
    					// the role-support characteristics.
    					if(value.getText().equalsIgnoreCase(selCharacteristic.getKeyField().getText())){
                          exists = true;
    					}
    				}
    				if(exists == false){
    					// Extra characteristics use the five-argument constructor with a null last
    					// argument.
    					tempCharacteristic.add(new RelCharacteristic(this, selCharacteristic, nextRecordStorageContextId++, resultText, null));
    					
    				}
    				
    			}
    		}
    		
    		if(tempCharacteristic.size()>0){
    			characteristics.addAll(tempCharacteristic);
    		}
    	}
    	
    	// With key figures, the structure becomes the last characteristic and its members become
    	// the data cells.
    	if (roleSupport.getKeyfigures().size() > 0) {
    		structure = new RelStructure(this, getApplication().getLocalizationService() , roleSupport.getKeyfigures(), nextRecordStorageContextId);
    		characteristics.add(structure);
    		dataCells = structure.getMembers();
    	}
    	else {
    		// Without key figures there are no data cells, so result rows are hidden on every
    		// characteristic.
    		dataCells = Collections.EMPTY_LIST;
    		for (int i = 0 , size = characteristics.size(); i < size; i++) {
    			characteristics.get(i).setResultVisibility(Visibility.HIDDEN);
    		}
    	}
    	
    	axes = new RelAxis[3];
    	axes[0] = new RelAxis(getSessionAnchor(), Axis.ROWS);
    	axes[1] = new RelAxis(getSessionAnchor(), Axis.COLUMNS);
    	axes[2] = new RelAxis(getSessionAnchor(), Axis.FREE);
    	List<IRelCharacteristic> navCharacteristics = new ArrayList<IRelCharacteristic>();
    	// Only characteristics that support drill-down start on the free axis; rows start empty.
    	for (IRelCharacteristic navCharacteristic :characteristics ) {  
    		if (navCharacteristic.supports(ProviderQvCharacteristicCapability.DRILL_DOWN)) {
    			navCharacteristics.add(navCharacteristic);
    		}
    	}
    	axes[2].getCharacteristics().addAll(navCharacteristics);
    	// The structure always ends up on the columns, whether or not it was added to the free
    	// axis.
    	if (structure != null) {
    		axes[2].getCharacteristics().remove(structure);
    		axes[1].getCharacteristics().add((IRelCharacteristic)structure);
    	}
    	// Axis changes matter only for grouping, so the axes are observed only when the provider
    	// supports group-by.
    	if (provGroupBySupport != null) {
    		axes[0].registerEventListener(EventTypes.STATE_CHANGED, this);
    		axes[1].registerEventListener(EventTypes.STATE_CHANGED, this);
    	}
    	
    	modelSetup = true;
	}
	
	/**
	 * Null when the provider has no key figures.
	 */
	public RelStructure getStructure() {
		setupModel();
		return structure;
	}

	/**
	 * Each instance holds its own relational query and model state, so it is not offered for
	 * sharing.
	 */
	@Override
	public boolean isShareable() {
		return false;
	}

	/**
	 * Releases the relational query under this requestor and drops the model references.
	 */
	@Override
	public void destroy() {
		if (provRelationalQuery != null) {
			getApplication().releaseService(provRelationalQuery, this);
		}
		characteristics = null;
		axes = null;
		dataCells = null;
		provRelationalQuery = null;
		providerProxy = null;
		roleSupport = null;
		super.destroy();
	}

/*
 *   ISystemWithVariables 
 */
	public IExternalVariableContainer areVariablesAddToExternalContainer() {
		// Without a delegating variables service, no external container is reported.
		if (provWithVariables == null) {
			return null;
		}
		else {
			return provWithVariables.areVariablesAddToExternalContainer();
		}
	}

	/**
	 * Delegates first; otherwise true only when the local processor has at least one variable;
	 * false when neither exists.
	 */
	public boolean hasVariables() {
		if (provWithVariables != null) {
			return provWithVariables.hasVariables();
		}
		else if (variableProcessor != null){
			return !variableProcessor.getVariables().isEmpty();
		}
		return false;
	}

	/**
	 * May return null when neither a delegating service nor a local processor exists.
	 */
	public IVariableProcessor getVariableProcessorInternal() {
		if (provWithVariables == null) {
			return variableProcessor;
		}
		else {
			return provWithVariables.getVariableProcessorInternal();
		}
	}

	public boolean hasVariableInitialState() {
		// Only a delegating variables service can supply an initial state.
		return provWithVariables != null && provWithVariables.hasVariableInitialState();
	}

	public IDomReader getVariableInitialState() {
		if (provWithVariables == null) {
			return null;
		}
		return provWithVariables.getVariableInitialState();
	}

/*
 * IProviderSelectorSelectionStateSupport 
 */
	public RelSelection getSelectionState() {
		return selectionState;
	}
	
	/**
	 * Returns a new, empty selection without provider support, independent of selectionState.
	 */
	public RelSelection createSelection() {
		return new RelSelection(getSessionAnchor(), null);
	}
	
/*
 * IServerSynchronization
 */
	public boolean synchronizeServerState() {
		// Runs only once per dirty period. The selection's own change result is ORed in, and
		// pushing new grouping always counts as a change. For example, after an axis event the
		// first call applies the grouping and returns true, and an immediate second call returns
		// false.
		if (this.synchronizeServerState) {
			boolean stateChange = false;
			stateChange |= selectionState.synchronizeServerState();
			
			if (provGroupBySupport != null && groupByChanged) {
				applyGroupBy();			
				stateChange = true;
				groupByChanged = false;
			}
			
			synchronizeServerState = false;
			return stateChange;
		}
		return false;
	}
	
	public void onEvent(IEvent event) {
		// Matched by identity, since selectionState is the only selection this service listens to.
		if (event.getSourceObject() == selectionState) {
			this.synchronizeServerState = true;
			readRecordsFromSource = true;
		}
		else if (event.getSourceObject() instanceof RelAxis) {
			synchronizeServerState = true;
			readRecordsFromSource = true;
			groupByChanged = true;
		}
		else if (event.getType().isDescendant(VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION)) {   	
               this.resetForInitializationAfterVariableSubmit();
               raiseEvent(IVariableRequestor.VARIABLES_SUBMIT_PROCESSED);  
		}
	}
	
	/**
	 * Discarding the result set makes the next getResultSet create a new one and read from the
	 * source.
	 */
	private void resetForInitializationAfterVariableSubmit() {
		// init resultset
		readRecordsFromSource = true;
		resultSet = null;
		
		// init characteristics
		if(characteristics != null){
        for (IRelCharacteristic characteristic : characteristics) {
        	characteristic.resetForInitializationAfterVariableSubmit();
		    }
    	}
        // Rebuilds the selection space so it reflects the submitted variable values.
        if(providerProxy.getISelectionSpaceSupport() != null)
            	selectionSpaceAction();
	}
	
	/**
	 * The provider must prepare its selection space before its fields and selections are read.
	 */
	private void selectionSpaceAction(){
		// get and setup selectionSpaceSupport 
		providerProxy.getISelectionSpaceSupport().setupSelectionSpace();
		setupSelectionSpace(providerProxy.getISelectionSpaceSupport());
	}
	
/*	
 * IProviderSelectionService 
 */
	
	public Set getRequestedFields() {
		// Recomputes lazily, so the returned set is current even without a prior synchronization.
		if (provGroupBySupport != null && groupByChanged) {
			applyGroupBy();
			groupByChanged = false;
		}
		return requestedFields;
	}

	/**
	 * Data-cell fields go to aggregation if the provider allows aggregating them, else to grouping
	 * if allowed. Characteristic fields from the rows, the columns and the selected
	 * characteristics go only to grouping. Fields the provider allows in neither set are dropped.
	 * Both sets are pushed to the provider, and requestedFields becomes their union.
	 */
	private void applyGroupBy() {
		Set groupBySupport = provGroupBySupport.getGroupByFields();
		Set aggregationSupport = provGroupBySupport.getAggregationFields();
		Set groupByFields = new HashSet(128);
		Set aggregationFields = new HashSet(128);
		if (structure != null) {
			// The loop body runs at most once: it binds the selected members and skips when they
			// are null.
			for (List dataCells = structure.getSelectedMembers(); dataCells != null; dataCells = null) {
				for (Iterator it = dataCells.iterator(); it.hasNext();) {
					RelStructureMemberDataCell dataCell = (RelStructureMemberDataCell) it.next();
					for (Iterator fieldsIt = dataCell.getRelatedFields().iterator(); fieldsIt.hasNext();) {
						Object next = fieldsIt.next();
						if (aggregationSupport.contains(next)) {
							aggregationFields.add(next);
						}
						else if (groupBySupport.contains(next)) {
							groupByFields.add(next);
						}
					}
				}
			}
		}
		// Collect group-by fields of the rows, the columns and the selected characteristics
		Iterator it = getAxis(Axis.ROWS).getCharacteristics().iterator();
		// Three passes over one iterator variable, switched to the columns after the first pass
		// and to the selected characteristics after the second; getAxis also makes sure the model
		// exists.
		for (int i = 0; i < 3; i++) {
			while (it.hasNext()) {
				Object next = it.next();
				// Entries that are not RelCharacteristic instances contribute no grouping fields.
				if (next instanceof RelCharacteristic) {
					RelCharacteristic characteristic = (RelCharacteristic) next;
					for (Iterator fieldsIt = characteristic.getRelatedFields().iterator(); fieldsIt.hasNext(); ) {
						next = fieldsIt.next();
						if (groupBySupport.contains(next)) {
								groupByFields.add(next);
							
						}
					}
				}
			}
			if (i == 0) {
				it = getAxis(Axis.COLUMNS).getCharacteristics().iterator();
			} else if (i == 1) {
				it = selectionState.getSelectedCharacteristics().iterator();
			}
		}
		provGroupBySupport.setFieldsForAggregation(aggregationFields);
		provGroupBySupport.setFieldsForGrouping(groupByFields);
		
		// Callers of getRequestedFields hold this same instance, so they see its contents change
		// after each recomputation.
		if (requestedFields == null) {
			requestedFields = new HashSet(groupByFields.size() + aggregationFields.size());
		}
		else {
			requestedFields.clear();
		}
		requestedFields.addAll(aggregationFields);
		requestedFields.addAll(groupByFields);
	}

	/**
	 * Without selective access, members come from the full result set, so only its existence is
	 * ensured. Otherwise, for a RelInfoObject, the provider is grouped by just that object's
	 * fields, filtered by the space restriction and search selection, and each record is extracted
	 * into the object. Other info object types are left untouched.
	 */
	void readMembers(RelInfoObjectBase infoObjectBase, IProviderSelection spaceRestriction, IProviderComponent searchSelection) {
		if (!supportsSelectiveAccess) {
			if (resultSet == null) {
				this.getResultSet();
			}
			return;
		}
		else if (infoObjectBase instanceof RelInfoObject) {
			
			// Set up requested fields
			RelInfoObject infoObject = (RelInfoObject) infoObjectBase;
			Collection<IField> relatedFields = infoObject.getRelatedFields();
			
			Set oldAggregationFields = null;
			Set oldGroupByFields = null;
			
			// The current grouping is saved so it can be restored after the read, including on the
			// early return.
			if (provGroupBySupport != null) {
				oldAggregationFields = provGroupBySupport.getAggregationFields();
				oldGroupByFields = provGroupBySupport.getGroupByFields();
				provGroupBySupport.setFieldsForAggregation(Collections.EMPTY_SET);
				provGroupBySupport.setFieldsForGrouping(new HashSet(relatedFields));
			}
			
			if (provSelectionSupport != null) {
				// Apply passed selection
				RelSelection selection = new RelSelection(getSessionAnchor(), provSelectionSupport);
				List cartComponents = selection.getCartesianProduct().getComponents();
				
				// Filter infoProviderSpace by provSelection
				if (spaceRestriction != null) {
					List spaceComponents = spaceRestriction.getCartesianProduct().getComponents();
					cartComponents.addAll(spaceComponents);
					
					//remove components which should expand the space so remove it if searchSelection has the same infobject(comp)
					if(spaceRestriction != null){		

						int size = spaceComponents.size();
						for(int i = 0; i<size; i++){
							IProviderComponent component = (IProviderComponent) spaceComponents.get(i);
							if(searchSelection != null && component.getInfoObject() == searchSelection.getInfoObject()){
								cartComponents.remove(component);
							}
						}
						
					} 
				}
				
				// Filter according to search pattern
				if (searchSelection != null) {
					cartComponents.add(searchSelection);
				}
				// Pushes the temporary selection to the provider before the result set is fetched.
				selection.synchronizeServerState();
				
				// An empty combined selection means there is nothing to read. The grouping is
				// restored and the selection marked out of sync before returning.
				if (selection.isEmpty()) {
					if (provGroupBySupport != null) {
						provGroupBySupport.setFieldsForAggregation(oldAggregationFields);
						provGroupBySupport.setFieldsForGrouping(oldGroupByFields);
					}
					selectionState.resetProviderInSynch();
					this.synchronizeServerState = true;
					return;
				}
			}
			// Reads directly from the relational provider, bypassing the RelResultSet cache.
			IResultSet resultSet = provRelationalQuery.getResultSet();
			if (resultSet.getState().hasData()) {
				infoObject.setCollectLastExtractedObjects(false);
				IRecords records = resultSet.getRecords();
				// Records with direct access are read through that interface; otherwise the
				// generic record iteration is used.
				if (records instanceof IRecordsDirectAccessSupport) {
					IRecordsDirectAccessSupport directAccessSupport = (IRecordsDirectAccessSupport) records;
					while (directAccessSupport.nextRecord()) {
						infoObject.extract(relatedFields, directAccessSupport);
					}
				}
				else {
					while (records.nextRecord()) {
						infoObject.extract(relatedFields, records);
					}
				}
			}

			// Reset server Selection/aggregation settings
			if (provGroupBySupport != null) {
				provGroupBySupport.setFieldsForAggregation(oldAggregationFields);
				provGroupBySupport.setFieldsForGrouping(oldGroupByFields);
			}
			
			// The provider now holds the temporary selection, so selectionState is marked out of
			// sync and the next synchronization pushes the user's selection again.
			if (provSelectionSupport != null) {
				selectionState.resetProviderInSynch();
				this.synchronizeServerState = true;
			}
		}
	}

	public boolean supportsSelectiveAccess() {
		return supportsSelectiveAccess;
	}
	
/*
 * IEventSource  
 */
	public void raiseEvent(IEvent event) {
		// All event methods delegate to the helper created in setupService.
		eventSourceHelper.raiseEvent(event);
	}

	public void raiseEvent(EventType eventType) {
		eventSourceHelper.raiseEvent(eventType);
	}

	public void raiseEvent(EventType eventType, Object data) {
		eventSourceHelper.raiseEvent(eventType, data);
	}
	
	public void registerEventListener(EventType eventType, IEventListener listener) {
		eventSourceHelper.registerEventListener(eventType, listener);
	}

	public void unregisterEventListener(EventType eventType, IEventListener listener) {
		eventSourceHelper.unregisterEventListener(eventType, listener);
	}

	public EventRegistrationEnumeration getEventRegistrations() {
		return eventSourceHelper.getEventRegistrations();
	}

	/**
	 * No default variant context is offered for variables.
	 */
	public String getDefaultVariableVariantContextName() {
		return null;
	}

	public VariantContextType getDefaultVariableVariantContextType() {
		return null;
	}

	/**
	 * Returns the pattern unchanged when the provider has no pattern selection support.
	 */
	public String transformPatternFormat(String uiPattern) {
		IPatternSelectionSupport patternSelectionSupport = providerProxy.getPatternSelectionSupport();
		if (patternSelectionSupport != null) {
			return patternSelectionSupport.transformPatternFormat(uiPattern);
		}
		else {
			return uiPattern;
		}
		
	}

	/**
	 * Creates a facets manager through the model factory service only when the provider supplies
	 * an updater; otherwise returns null.
	 */
	public IFacettesManagerBase createFacetteManager(IQueryViewInternal queryView) {
		IFacettesUpdater updater = providerProxy.getFacettesUpdater();
		if (updater != null) {
			IFacettesManagerMx facettesManager = IBicsModelFactoryService.SERVICE_TYPE_BICS_MODEL_FACTORY.createService(getApplication(), queryView).createFacettesManager(queryView);
			facettesManager.setFacettesUpdater(updater);
			return facettesManager;
		}


		return null;
	}
	/**
	 * Null when the provider has no selection space support.
	 */
	public IProviderSelection getSelectionSpace() {
		if(selectionSpace != null)
		return selectionSpace;
	
		return null;
	}
	public boolean supportsEffectiveSelection() {
		return true;
	}

	/**
	 * The effective selection is the same object as the selection state.
	 */
	public IProviderSelection getEffectiveSelection() {
		return selectionState;
	}
	
	
}
