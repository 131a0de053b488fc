/*
 * Adapts a relational query service to the query view provider interfaces, turning the provider's
 * characteristics and keyfigures into a model of characteristics, a keyfigure structure and three
 * axes. isApplicable must run first, because it creates the relational query that initialization
 * and setupModel then build the model from. Three dirty flags (readRecordsFromSource,
 * synchronizeServerState, groupByChanged) are set by onEvent when the selection, an axis or the
 * variables change. They are consumed by getResultSet, synchronizeServerState and
 * getRequestedFields, so each kind of work is redone only after a change. applyGroupBy derives the
 * provider's grouping and aggregation fields from the model, and readMembers narrows the provider
 * to one info object to read its members, then restores the earlier group-by fields.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.IServiceWithVariables;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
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
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacettesManagerBase;
import com.sap.ip.bi.bics.dataaccess.model.IBicsModelFactoryService;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesUpdater;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryViewServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvFacetteSetup;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset.RelResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection.RelSelection;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IGroupBySupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IPatternSelectionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IRelationalProviderSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.ISelectionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IRoleSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderServerSynchronizationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Rel2QueryView extends BaseSystemService implements IProviderQvFacetteSetup, IProviderQueryView, ISystemServiceWithVariablesBase,
		IProviderSelectorSelectionStateSupport, IProviderServerSynchronizationSupport, IPatternSelectionSupport, IEventListener 
{		
	private IRelationalQuery provRelationalQuery;
	private RelInfoProvider infoProvider;
	private ISystemServiceWithVariablesBase provWithVariables;
	private IRoleSupport roleSupport;
	private List capabilities;	
	private List characteristics;
	private List m_dataCells;	
	/**
	 * Fixed slots: index 0 is rows, 1 columns, 2 free; filled by setupModel and read by getAxis.
	 */
	private RelAxis axes [];
	private RelResultSet m_resultSet;

	/**
	 * Starts true so the first getResultSet reads from the source; set again by onEvent after
	 * selection, axis or variable changes and cleared by getResultSet after each refresh.
	 */
	private boolean readRecordsFromSource = true;
	/**
	 * Starts true so the first synchronizeServerState call pushes state; onEvent and readMembers
	 * set it again.
	 */
	private boolean synchronizeServerState = true;
	private	RelSelection selectionState;
	private RelStructure structure;	
	private IGroupBySupport provGroupBySupport;
	private ISelectionSupport provSelectionSupport;		
	/**
	 * Starts true so the first request for group-by fields computes them; axis events set it
	 * again.
	 */
	private boolean groupByChanged = true;
	/**
	 * Union of the aggregation and grouping fields from the last applyGroupBy; stays null while
	 * applyGroupBy has never run, which is always the case without group-by support.
	 */
	private Set requestedFields;

	/**
	 * True when the provider offers group-by or usable selection support; otherwise readMembers
	 * loads the whole result set instead.
	 */
	private boolean supportsSelectiveAccess;
	private IRelationalProviderSupport providerProxy;

	/**
	 * Every event registry method of this class delegates to this helper.
	 */
	private final IEventSourceHelper eventSourceHelper;

	/**
	 * Constructor for Rel2QueryView.
	 */
	public Rel2QueryView(IServiceResourceDescription systemDescription, ISystemServiceDescription serviceDescription, IApplicationBase application) 
	{
		super(systemDescription,serviceDescription,application);
		eventSourceHelper = application.createEventSourceHelper(this);
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView#getAxis(Axis)
	*/
	public IProviderQvAxis getAxis(Axis axis) 
	{
		// Maps the three axis constants to the fixed slots of axes, and any other axis yields
		// null; because axes is null before setupModel and after destroy, calls at those times
		// throw.
		if (axis == Axis.ROWS)
		{
			return axes[0];
		}
		else if (axis == Axis.COLUMNS)
		{
			return axes[1];
		}
		else if (axis == Axis.FREE)
		{
			return axes[2];
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView#getResultSet()
	*/
	public IProviderResultSet getResultSet() 
	{			
		// The result set is created once on first use and reused afterwards; each call refreshes
		// it.
		if (m_resultSet == null)
		{
			m_resultSet = new RelResultSet(this,provRelationalQuery);
		}
		// Only the first refresh after a change reads from the source; later calls pass false
		// until onEvent sets the flag again.
		m_resultSet.refresh(readRecordsFromSource);
		readRecordsFromSource = false;
		return m_resultSet;	
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView#getDataCells()
	*/
	public List getDataCells()
	{
	 	return m_dataCells;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView#getCharacteristics()
	*/
	public List getCharacteristics()
	{
		return characteristics;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.meta.IProviderMetaInfoObject#getInfoProvider()
	*/
	public IProviderMetaObject getInfoProvider()
	{
		return infoProvider;
	}		

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.meta.IProviderMetaObject#getDueDate()
	*/
	public Date getDueDate()
	{	
		return null;
	}

	/*
	 *  @see com.sap.ip.bi.bics.dataaccess.provider.selector.meta.IProviderMetaObject#getName()
	 */
	public String getName()
	{
		// Returns an empty string instead of null while no info provider exists, that is before
		// initialization; the other name and text getters follow the same rule.
		if (infoProvider != null)
		{
			return infoProvider.getName();
		}
		else
		{
			return "";
		}
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.meta.IProviderMetaObject#hasAlternativeName()
	 */
	public boolean hasAlternativeName() 
	{
		if (infoProvider != null)
		{
			return infoProvider.hasAlternativeName();		
		}
		else
		{
			return false;
		}	
  	}
	
	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.meta.IProviderMetaObject#getAlternativeName()
	 */
	public String getAlternativeName() 
	{
		if (infoProvider != null)
		{
			return infoProvider.getAlternativeName();
		}
		else
		{
			return "";
		}
	}

	/*
	 *  @see com.sap.ip.bi.bics.dataaccess.provider.selector.meta.IProviderMetaObject#getText()
	 */
	public String getText()
	{
		if (infoProvider != null)
		{
			return infoProvider.getText();
		}
		else
		{
			return "";
		}
	}

	/*
	 *  @see com.sap.ip.bi.bics.dataaccess.provider.producer.ISupportableObject#supports(CapabilityBase)
	 */	
	public boolean supports(CapabilityBase capability)
	{
		// Membership test on the list returned by getSupportedCapabilities, which initialization
		// creates empty.
		return capabilities.contains(capability);
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.producer.ISupportableObject#getSupportedCapabilities()
	*/
	public List getSupportedCapabilities ()
	{
		return capabilities;
	}
	
	/*
	 *  @see com.sap.ip.bi.base.application.service.base.BaseSystemService#isApplicable()
	 */
	public boolean isApplicable() 
	{
		// Builds a relational query description that copies the system alias, variable container
		// and all properties of this provider's own description.
		IRelationalServiceDescription relServiceDesc = (IRelationalServiceDescription)IRelationalQuery.SERVICE_TYPE.createServiceDescription( getSessionAnchor() );
		IProviderQueryViewServiceDescription providerQvServiceDesc = (IProviderQueryViewServiceDescription)getServiceDescription();
		relServiceDesc.setSystemAlias( providerQvServiceDesc.getSystemAlias() );
		relServiceDesc.setVariableContainer(  providerQvServiceDesc.getVariableContainer() );
		relServiceDesc.getProperties().putAll( providerQvServiceDesc.getProperties() );		
		// The query is created with this object as requester and kept for initialization; the
		// service is applicable only if creation returned a query.
		provRelationalQuery = (IRelationalQuery)relServiceDesc.createService( getApplication(), this );
		return provRelationalQuery != null;
	}

	/*
	 *  @see com.sap.ip.bi.base.application.service.base.BaseSystemService#initialization()
	 */
	public void initialization()
	{
		// Depends on provRelationalQuery from isApplicable; from here on, optional provider
		// support is looked up through this proxy.
		providerProxy = new RelationalProviderProxy(provRelationalQuery);	
		infoProvider = new RelInfoProvider( provRelationalQuery.getInfoProvider() );
		
		// Variable calls are forwarded only when the query supports variables; otherwise
		// provWithVariables stays null and the variable methods below return null or false.
		if( provRelationalQuery instanceof IServiceWithVariables ) 
		{
			provWithVariables = (ISystemServiceWithVariablesBase)provRelationalQuery;
			IVariableProcessor varProcessor = getVariableProcessorInternal();
			
			// the provider may have no variable processor
			if( varProcessor != null ) {
				// Once registered, onEvent hears about submitted variables and marks the records
				// as stale.
				varProcessor.registerEventListener( VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION, this );
			}
		}

		provGroupBySupport = providerProxy.getGroupBySupport();
		ISelectionSupport selectionSupport = providerProxy.getSelectionSupport();		
		// Selection support counts only if it offers at least one selectable field; then the
		// selection state is bound to it, and its changes reach onEvent.
		if( selectionSupport != null &&	selectionSupport.getSelectableFields().size() > 0)
		{
			provSelectionSupport = selectionSupport;		
			selectionState = new RelSelection(getApplication(),provSelectionSupport);
			selectionState.registerEventListener( EventTypes.STATE_CHANGED, this );
		}
		
		// Without usable selection support a detached selection is used, so selectionState is
		// never null after initialization.
		if( selectionState == null ) {
			selectionState = new RelSelection( getApplication(),null );
		}
		supportsSelectiveAccess = provGroupBySupport != null || provSelectionSupport != null;
		
		// Created before setupModel so the capability list exists once the model is built.
		capabilities = new ArrayList();
		setupModel();
	}

	private void setupModel() 
	{		
		// Uses the provider's own role support when it has one, else a default role provider built
		// on the proxy.
		IRoleSupport provRoleSupport = providerProxy.getRoleSupport();
		if( provRoleSupport != null ) {
			roleSupport = provRoleSupport;
		}
		else {
			roleSupport = new RelDefaultRoleProvider( providerProxy );
		}
				
		// Localized text for the result label, handed to every characteristic.
		String resultText = getApplication().getLocalization().getLocalizedString( this.getClass(), "Result" );
		characteristics = new ArrayList();
		// Characteristics get consecutive record storage ids from 0 in role support order, and the
		// keyfigure structure takes the next one; for example, three characteristics get 0, 1 and
		// 2, and the structure gets 3.
		int nextRecordStorageContextId = 0;
		for( Iterator it = roleSupport.getCharacteristics().iterator(); it.hasNext(); ) {
			ICharacteristic characteristic = (ICharacteristic)it.next();
			characteristics.add( new RelCharacteristic( this,characteristic,nextRecordStorageContextId++,resultText ) );
		}

		// With keyfigures, the structure is added as the last characteristic and its members
		// become the data cells.
		if( roleSupport.getKeyfigures().size() > 0 ) {
			structure = new RelStructure( this,getApplication().getLocalization(),roleSupport.getKeyfigures(),nextRecordStorageContextId );
			characteristics.add( structure );
			m_dataCells = structure.getMembers();
		}
		else {
			// Without keyfigures there are no data cells and no structure, so getStructure returns
			// null.
			m_dataCells = Collections.EMPTY_LIST;
			// set hidden visibility for dimensions as "Result" dimension not created
			int size = characteristics.size();
			for( int i = 0; i < size; ++i ) {
				((IProviderQvCharacteristic)characteristics.get(i)).setResultVisibility( Visibility.HIDDEN );
			}
		}
		
		// All characteristics start on the free axis and the structure moves to the columns, so
		// the rows axis starts empty.
		axes = new RelAxis[3]; 
		axes[0] = new RelAxis( getApplication(),Axis.ROWS );
		axes[1] = new RelAxis( getApplication(),Axis.COLUMNS );
		axes[2] = new RelAxis( getApplication(),Axis.FREE );
		axes[2].getCharacteristics().addAll( characteristics );
		if( structure != null ) {
			axes[2].getCharacteristics().remove( structure );
			axes[1].getCharacteristics().add( structure );
		}
		// Axis changes are only listened to with group-by support, because then they change the
		// grouping fields.
		if( provGroupBySupport != null ) {
			axes[0].registerEventListener( EventTypes.STATE_CHANGED,this );
			axes[1].registerEventListener( EventTypes.STATE_CHANGED,this );			
		}		
	}

	public RelStructure getStructure() 
	{
		return structure;
	}
	
	public boolean isShareable() 
	{
		return false;
	}

	/**
	 * @see com.sap.ip.bi.base.application.service.base.BaseSystemService#destroy()
	 */
	@Override
	public void destroy() 
	{
		// The query is released to the application before references are dropped; after this,
		// methods that read axes, characteristics or the proxy must not be called.
		if( provRelationalQuery != null ) {
			getApplication().releaseService( provRelationalQuery,this );		
		}
		characteristics = null;
		axes = null;
		m_dataCells = null;
		provRelationalQuery = null;
		providerProxy = null;
		roleSupport = null;
		super.destroy();
	}


	/*
	 *  @see com.sap.ip.bi.base.application.service.IServiceWithVariablesBase#areVariablesAddToExternalContainer()
	 */
	public IExternalVariableContainer areVariablesAddToExternalContainer() 
	{
		// The variable methods below all forward to the query when it supports variables, and
		// otherwise return null or false.
		if( provWithVariables == null ) {
			return null;
		}
		return provWithVariables.areVariablesAddToExternalContainer();
	}

	/*
	 *  @see com.sap.ip.bi.base.application.service.IServiceWithVariablesBase#hasVariables()
	 */
	public boolean hasVariables() 
	{
		return provWithVariables != null && provWithVariables.hasVariables();
	}

	/*
	 *  @see com.sap.ip.bi.base.application.service.IServiceWithVariablesBase#getVariableProcessorInternal()
	 */
	public IVariableProcessor getVariableProcessorInternal() 
	{
		if( provWithVariables == null ) {
			return null;
		}
		return provWithVariables.getVariableProcessorInternal();		
	}

	/*
	 *  @see com.sap.ip.bi.base.application.service.IServiceWithVariablesBase#hasVariableInitialState()
	 */
	public boolean hasVariableInitialState() 
	{
		return provWithVariables != null && provWithVariables.hasVariableInitialState();		
	}
	
	/*
	 *  @see com.sap.ip.bi.base.application.service.IServiceWithVariablesBase#getVariableInitialState()
	 */
	public IDomReader getVariableInitialState() 
	{
		if( provWithVariables == null ) {
			return null;
		}
		return provWithVariables.getVariableInitialState();
	}

	/*
	 *  @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelectorSelectionStateSupport#getSelectionState()
	 */
	public IProviderSelection getSelectionState() 
	{
		return selectionState;
	}

	/*
	 *  @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelectorSelectionStateSupport#createSelection()
	 */
	public IProviderSelection createSelection() 
	{
		// Returns a new selection not bound to selection support, unlike selectionState when such
		// support exists.
		return new RelSelection(getApplication(),null);
	}

	/*
	 *  @see com.sap.ip.bi.bics.dataaccess.provider.producer.IProviderServerSynchronizationSupport#synchronizeServerState()
	 */
	public boolean synchronizeServerState() 
	{
		// Does work at most once per change: the flag is cleared here and set again only by
		// onEvent or readMembers; returns true if the selection reported a change or the group-by
		// fields were reapplied.
		if( synchronizeServerState ) {
			boolean stateChange = false;
			// The selection state is pushed first, then the group-by fields.
			stateChange |= selectionState.synchronizeServerState();
			if( provGroupBySupport != null ) {
				// If getRequestedFields already applied the group-by fields, groupByChanged is
				// false and no group-by change is reported here.
				if( groupByChanged ) {
					applyGroupBy();
					stateChange = true;
					groupByChanged = false;
				}
			}
			synchronizeServerState = false;
			return stateChange;
		}
		return false;
	}

	/*
	 *  @see com.sap.ip.bi.base.event.IEventListener#onEvent(IEvent)
	 */
	public void onEvent(IEvent event) 
	{
		// A change of the selection state marks both the server state and the records as stale.
		if( event.getSourceObject() == selectionState ) {
			synchronizeServerState = true;
			readRecordsFromSource = true;			
		}
		else if( event.getSourceObject() instanceof RelAxis ) {
			synchronizeServerState = true;
			readRecordsFromSource = true;			
			groupByChanged = true;
		}
		// variables have been submitted, so records must be read again
		else if( event.getType().isDescendant( VARIABLES_SUBMITTED_REQUESTOR_NOTIFICATION ) ) {
			readRecordsFromSource = true;			
			// Raised through this object's event helper so its own listeners learn that the submit
			// was handled.
			raiseEvent( IVariableRequestor.VARIABLES_SUBMIT_PROCESSED );
		}
	}
	
	public Set getRequestedFields() 
	{
		// Recomputes the fields only with group-by support and after a change; without group-by
		// support this returns null.
		if( provGroupBySupport != null ) {
			if( groupByChanged ) {
				applyGroupBy();
				groupByChanged = false;
			}
		}
		return requestedFields;		
	}

	private void applyGroupBy() 
	{
		// Sets the provider's aggregation and grouping fields from the current model and records
		// their union in requestedFields.
		Set groupBySupport = provGroupBySupport.getGroupByFields();
		Set aggregationSupport = provGroupBySupport.getAggregationFields();
		
		Set groupByFields = new HashSet( 128 );
		Set aggregationFields = new HashSet( 128 );
		
		if( structure != null ) {
			List dataCells = structure.getSelectedMembers();
			if( dataCells != null ) {
				// Each related field of a selected data cell is aggregated if the provider can
				// aggregate it, else grouped if it is groupable, else dropped; a field in both
				// provider sets is therefore aggregated, not grouped.
				for( Iterator it = dataCells.iterator(); it.hasNext(); ) {
					RelStructureMemberDataCell dataCell = (RelStructureMemberDataCell)it.next();
					for( Iterator fieldsIt = dataCell.getRelatedFields().iterator(); fieldsIt.hasNext(); ) {
						Object obj = fieldsIt.next();
						if( aggregationSupport.contains( obj ) ) {
							aggregationFields.add( obj );
						}
						else if( groupBySupport.contains( obj ) ) {
							groupByFields.add( obj );
						}			
					}
				}
			}
		}
		
		// rows, then columns, then the selected characteristics
		Iterator it = getAxis( Axis.ROWS ).getCharacteristics().iterator();
		// One loop body serves all three sources: after pass 0 the iterator switches to the
		// columns, after pass 1 to the selected characteristics, and pass 2 drains those.
		for( int i = 0; i < 3; ++i ) {
			for(; it.hasNext(); ) {
				Object obj = it.next();
				// Entries that are not RelCharacteristic are skipped, and characteristic fields
				// are only ever grouped, never aggregated.
				if( obj instanceof RelCharacteristic ) {
					RelCharacteristic characteristic = (RelCharacteristic)obj;
					for( Iterator fieldsIt = characteristic.getRelatedFields().iterator(); fieldsIt.hasNext(); ) {
						obj = fieldsIt.next();
						if( groupBySupport.contains( obj ) ) {
							groupByFields.add( obj );						
						}
					}
				}
			}
			if( i == 0 ) {
				it = getAxis( Axis.COLUMNS ).getCharacteristics().iterator();			
			}
			else if( i == 1 ) {
				it = selectionState.getSelectedCharacteristics().iterator();
			}			
		}

		// The provider gets the new sets before requestedFields is rebuilt from them.
		provGroupBySupport.setFieldsForAggregation( aggregationFields );
		provGroupBySupport.setFieldsForGrouping( groupByFields );
		
		// The same set object is reused across calls, so a caller holding an earlier result sees
		// it change.
		if( requestedFields == null ) {
			requestedFields = new HashSet( groupByFields.size() + aggregationFields.size() );
		}
		else {
			requestedFields.clear();
		}
		requestedFields.addAll( aggregationFields );
		requestedFields.addAll( groupByFields );
	}
	
	/**
	 * Reads the members of one info object through the relational query, restricted by the given
	 * space and search selections, and leaves the provider's group-by fields as they were before.
	 */
	void readMembers(RelInfoObjectBase infoObjectBase,IProviderSelection spaceRestriction,IProviderComponent searchSelection ) 
	{
		// read all members if consumer does not support selective access
		if( !supportsSelectiveAccess ) {
			// Only the first call loads anything; the restriction and search arguments are ignored
			// on this path.
			if( m_resultSet == null ) {
				// prefetch all result set members
				getResultSet();
			}
			return;
		}

		// extract field values for supplied member
		if( infoObjectBase instanceof RelInfoObject ) {
			RelInfoObject infoObject = (RelInfoObject)infoObjectBase;			
			Collection relatedFields = infoObject.getRelatedFields();

			Set oldAggregationFields = null, oldGroupByFields = null;
			// Saves the current fields, then groups by this object's fields alone with no
			// aggregation.
			if( provGroupBySupport != null ) {
				oldAggregationFields = provGroupBySupport.getAggregationFields();
				oldGroupByFields = provGroupBySupport.getGroupByFields();
				provGroupBySupport.setFieldsForAggregation( Collections.EMPTY_SET );
				provGroupBySupport.setFieldsForGrouping( new HashSet( relatedFields ) );
			}														

			if( provSelectionSupport != null ) {			
				// A fresh selection bound to selection support combines the space restriction and
				// the search; pushing it changes the provider's selection, which is why
				// selectionState is reset afterwards.
				RelSelection selection = new RelSelection( getApplication(),provSelectionSupport );
			
				List cartComponents = selection.getCartesianProduct().getComponents();
				if( spaceRestriction != null ) {
					// components on the search selection's info object are replaced by the search selection
					List spaceComponents = spaceRestriction.getCartesianProduct().getComponents();
					cartComponents.addAll( spaceComponents );
					if( spaceRestriction != null ) {
						for( int i = 0, size = spaceComponents.size(); i < size; ++i ) {
							IProviderComponent component = (IProviderComponent)spaceComponents.get(i);
							if( searchSelection != null && component.getInfoObject() == searchSelection.getInfoObject() ) {
								cartComponents.remove( component );
							}
						}
					}
				}
				// assumption - only one search term for infoobject can be selected at a time
				if( searchSelection != null ) {
					cartComponents.add( searchSelection );
				}
			
				// If the combined selection is empty, nothing is read: the group-by fields are
				// restored and the main selection is marked for synchronization again.
				selection.synchronizeServerState();			
				if( selection.isEmpty() ) {
					if( provGroupBySupport != null ) {
						provGroupBySupport.setFieldsForAggregation( oldAggregationFields );
						provGroupBySupport.setFieldsForGrouping( oldGroupByFields );
					}
					selectionState.resetProviderInSynch();
					synchronizeServerState = true;
					return;
				}
			}

			// Records are read only if the result set has data; each record is passed to the info
			// object together with its related fields.
			IResultSet resultSet = provRelationalQuery.getResultSet();
			if( resultSet.getState().hasData() ) {
				IRecords records = resultSet.getRecords();			
				infoObject.setCollectLastExtractedObjects( false );
				while( records.nextRecord() ) {
					infoObject.extract( relatedFields,records );														
				}				
			}
			
			// Restores the fields saved above, so the next query again uses the view's grouping.
			if( provGroupBySupport != null ) {
				provGroupBySupport.setFieldsForAggregation( oldAggregationFields );
				provGroupBySupport.setFieldsForGrouping( oldGroupByFields );
			}			
			// the provider selection has been changed, so it must be synchronized again
			if( provSelectionSupport != null ) {
				selectionState.resetProviderInSynch();
				synchronizeServerState = true;
			}			
		}		
	}

	public boolean supportsSelectiveAccess() 
	{
		return supportsSelectiveAccess;
	}

	// begin event registry support

	public void raiseEvent( IEvent event )
	{
		eventSourceHelper.raiseEvent( event );
	}

	public void raiseEvent( EventType eventType )
	{
		eventSourceHelper.raiseEvent( eventType );
	}

	public void raiseEvent( EventType eventType, Object data )
	{
		eventSourceHelper.raiseEvent( eventType, data );
	}

	public void registerEventListener( EventType eventType, IEventListener listener )
	{
		eventSourceHelper.registerEventListener( eventType, listener );
	}

	public void unregisterEventListener( EventType eventType, IEventListener listener )
	{
		eventSourceHelper.unregisterEventListener( eventType, listener );
	}

	public EventRegistrationEnumeration getEventRegistrations()
	{
		return	eventSourceHelper.getEventRegistrations();
	}

	// end event registry support <-

	public String getDefaultVariableVariantContextName() {
		return null;
	}

	public VariantContextType getDefaultVariableVariantContextType() {
		return null;
	}

	public String transformPatternFormat( String uiPattern ) {

		// Without pattern support the UI pattern is returned unchanged.
		IPatternSelectionSupport patternSelectionSupport = providerProxy.getPatternSelectionSupport();

		if( patternSelectionSupport != null ) {
			return patternSelectionSupport.transformPatternFormat( uiPattern );
		}
		else {
			return uiPattern;
		}
	}

	public IFacettesManagerBase createFacetteManager(IQueryViewBase queryView) {
		// A model factory service created for the query view builds the facet manager, and the
		// provider's updater is attached only if the proxy offers one.
		IBicsModelFactoryService mxFactory = (IBicsModelFactoryService) IBicsModelFactoryService.SERVICE_TYPE_BICS_MODEL_FACTORY.createService(getApplication(), queryView);
        IFacettesManagerMx facettesManager =  mxFactory.createFacettesManager(queryView);
		IFacettesUpdater updater = providerProxy.getFacettesUpdater();
		if(updater != null) {
			facettesManager.setFacettesUpdater( updater );
		}
		return facettesManager;
	}
}
