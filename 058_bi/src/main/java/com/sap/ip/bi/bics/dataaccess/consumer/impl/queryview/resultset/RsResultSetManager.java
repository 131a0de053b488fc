/*
 * Keeps at most one live result set for a query view, builds it on demand, and tracks whether it
 * still matches the query view's state. getResultSet resolves the requested type to OBJECTS or
 * CURSOR, waits for and takes over any background build, creates or reuses the result set, fetches
 * its data and marks it valid. Under new eventing, STATE_CHANGED events reach onEvent, which
 * records an invalidation reason and forwards a matching notification to the live result set.
 * While the result set stays valid, getResultSet returns it without provider access. Size limits,
 * with a maximum and a default read lazily from properties, and a list of clipping windows are
 * also held here.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.StatisticEventType;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.IStatisticEventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IRequestedObjectsBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAxisInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvSortingInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvExceptionList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.IQvDrillOperationsInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.IQvHierarchyInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.misc.AsynchronousResultSetAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IRequestedAttributesBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.ILevelInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView.ResultSetType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl.ResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderResultSetMx;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDirectResultSet;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every rebuild destroys the previous result set before creating the next, so resultSet never
 * refers to more than one instance.
 */
public class RsResultSetManager implements IEventListener, IRsResultSetManagerBase {

	/**
	 * Used when DEFAULT is requested on a provider that implements IProviderQvDirectResultSet and
	 * no property overrides the choice.
	 */
	private static final ResultSetType DEFAULT_TYPE = ResultSetType.OBJECTS;

	private IQueryViewInternal 		queryView;
    private IResultSetBase     		resultSet;
    /**
     * requestedResultSetType is what callers asked for and may be EXPORT; currentResultSetType is
     * the concrete type of the live set, only ever OBJECTS or CURSOR, and changes only when a set
     * is built or adopted.
     */
    private ResultSetType 			requestedResultSetType;
    private ResultSetType 			currentResultSetType;

    /**
     * Per getResultSetSizeLimitResolved, 0 means use the default and -1 means use the maximum; for
     * the two fields below, -1 means not yet read from properties.
     */
    private int						resultSetSizeLimit;
    private int 					resultSetSizeLimitMax = -1;
    private int 					resultSetSizeLimitDefault = -1;

    
    private AsynchronousResultSetAccess 	asynchronousResultSetAccess;
    /**
     * True only while getResultSetAsynchron synchronizes server state; getResultSet clears it,
     * which makes that preparation abandon the thread start.
     */
    private boolean 						inAsynchronousAccessPreparation;
    
    /**
     * Under new eventing, getResultSet does no work while this is true; every notify method below
     * sets it to false together with a reason.
     */
    private boolean resultSetValid;
    private InvalidationReason invalidationReason;
    
    private final List<IRsClippingWindow>	clippings					= new ArrayList<>();
    
    // recursion detection for result set changed events
    private boolean				insideResultSetChangedEvent;
    
    /**
     * Registration depends on the same switch as the unregistration in destroy, so the two always
     * match.
     */
    public RsResultSetManager(final IQueryViewInternal queryView) {
        this.queryView = queryView;
        if (QvEventingSwitch.isNewEventingEnabled) {
        		this.queryView.registerEventListener(EventTypes.STATE_CHANGED, this);
        }
    }

    /**
     * queryView is cleared at the end, so the manager must not be used after this call.
     */
    public void destroy() {
        if (QvEventingSwitch.isNewEventingEnabled) {
    			queryView.unregisterEventListener(EventTypes.STATE_CHANGED, this);
        }
        if(resultSet!=null) {
            resultSet.destroy();
            resultSet = null;
        }
        queryView = null;
        asynchronousResultSetAccess = null;            
    }

	/**
	 * Replaces only the reference; listener registration is not touched here.
	 */
	public void setQueryView(final IQueryViewInternal queryView) {
		this.queryView = queryView;
	}
    
    public IQueryView getQueryView() {
        return queryView;
    }

    private IProviderQueryView getProviderQueryView() {
        return queryView.getProviderObject();                    
    }

	@Override
	public IResultSet getResultSet(int fromCol, int fromRow, int toCol, int toRow) {
		// this is currently only a dummy implementation
		return getResultSet();
	}

	@Override
	public IResultSetBase getResultSet() {
		// DEFAULT is resolved to a concrete type by setRequestedResultSetType on the first call.
		return getResultSet(ResultSetType.DEFAULT);
	}

	@Override
	public void refreshData() {
		// Requires an existing result set, e.g. from an earlier getResultSet; after the refresh,
		// the set is marked invalid and the query view is told through the recursion-guarded
		// notifyResultSetChanged.
		if (resultSet == null) {
			throw new BicsProgrammErrorException("No result set available.");
		}
		resultSet.refreshData();
		notifyResultSetChanged(EventTypes.RESULT_SET_CHANGED);
	}
	
	@Override
	public boolean supportsDataRefresh() {
		// Same precondition as refreshData: a result set must already have been built.
		if (resultSet == null) {
			throw new BicsProgrammErrorException("No result set available.");
		}
		return resultSet.supportsDataRefresh();
	}
    /**
     * Without forcing, the type argument counts only on the very first request; later calls keep
     * the type fixed then.
     */
    public IResultSetBase getResultSet(final ResultSetType resultSetType) {    		
    		return getResultSet(resultSetType, false);
    }

    public IResultSetBase getResultSet(final ResultSetType resultSetType, final boolean forceEagerEvaluation) {
    	
    	// Old eventing always goes through the full path. Under new eventing a valid set is
    	// returned as is, unless the caller forces re-evaluation.
    	if (QvEventingSwitch.isOldEventingEnabled || !resultSetValid || forceEagerEvaluation) {

	    		// Example: a stored request of EXPORT yields CURSOR when
	    		// checkCursorResultSetCompatibility passes, otherwise OBJECTS.
	    		setRequestedResultSetType(resultSetType, forceEagerEvaluation);
	    		final ResultSetType actualResultSetType = determineNewActiveResultSetType();
	    	
	        // Clearing the flag here is what makes a getResultSetAsynchron call that is still in
	        // synchronizeServerState abandon its thread start.
	        inAsynchronousAccessPreparation = false;
	        // A running background build is awaited so its result can be reused instead of
	        // building a second set.
	        if (isAsynchronResultSetAccessInProcess()) {
	        		IStatisticEvent stat = null;
	            try {
	            		stat = startProfilingEvent("AsynchronousAccess: Join");
	                asynchronousResultSetAccess.join();
	            } catch (InterruptedException interupt) {
	                // On interruption the current set is dropped; the next call may still adopt
	                // the thread's set if it has finished, otherwise resultSet stays null and a
	                // new one is built below.
	                resultSet = null;
	            }
	            endStatisticEvent(stat);
	            isAsynchronResultSetAccessInProcess(); // to take over the result set from the asynch result set access
	        }
	
	        // Query view state must be initialized before a result set is created or asked for
	        // data.
	        queryView.initializeState();
	
	        IStatisticEvent statEvent = null;
	        // Example: an adopted background set is always OBJECTS, so if CURSOR is now wanted it
	        // is destroyed and a ResultSetMx is built in its place.
	        if(actualResultSetType != currentResultSetType || resultSet==null)
	        {
	            statEvent = startStatisticEvent(IStatisticEventTypes.GET_RESULT_SET);
	
	            if (resultSet != null) {
	                resultSet.destroy();
	                resultSet = null;
	            }
	                    
	            IProviderQueryView pqv = getProviderQueryView();
	            if(actualResultSetType == ResultSetType.OBJECTS) {
	            		resultSet = ResultSet.createResultset(this, queryView, pqv);  	
	            } else if(actualResultSetType == ResultSetType.CURSOR) {             
	            		// CURSOR is only stored as requested for providers implementing
	            		// IProviderQvDirectResultSet; any other provider is pinned to OBJECTS by
	            		// setRequestedResultSetType.
	            		IProviderQvDirectResultSet directResultsetProvider = (IProviderQvDirectResultSet)pqv;
	            		IProviderResultSetMx provider = directResultsetProvider.createCursorResultSetProvider(actualResultSetType);
	            		resultSet = new ResultSetMx(this, queryView, provider);
	            }               
	            else {
	                throw new IllegalStateException("Illegal new resultset type: "+actualResultSetType);
	            }
	
	            if (!QvEventingSwitch.isOldEventingEnabled) {
	            }
            
            // Still inside the rebuild branch: only a newly created set gets the query view
            // registered as its RESULT_SET_CHANGED listener.
            resultSet.registerEventListener(EventTypes.RESULT_SET_CHANGED, queryView);
            
	            currentResultSetType = actualResultSetType;
	        }
	
	        // Runs on every pass through the gate, even when the existing set is reused, so its
	        // data is fetched for the current state.
	        resultSet.getData();   
	
	        if (statEvent != null) {
	        		endStatisticEvent(statEvent);
	        }
            
        	// From here on, new-eventing calls return the set directly until an event or notify
        	// method invalidates it.
        	setValid();    	
    }
        
        return resultSet;
    }

	@Override
	public ResultSetType getRequestedResultSetType() {
		return requestedResultSetType;
	}

	@Override
	public ResultSetType setRequestedResultSetType(final ResultSetType resultSetType) {
		return setRequestedResultSetType(resultSetType, false);
	}

	/**
	 * The stored value is written only once unless forced. Non-direct providers always get
	 * OBJECTS. On direct providers, DEFAULT becomes OBJECTS, or EXPORT for the override "export",
	 * or CURSOR for "base". Any other non-empty override keeps OBJECTS, and a non-DEFAULT argument
	 * is stored as given.
	 */
	public ResultSetType setRequestedResultSetType(final ResultSetType resultSetType, boolean forceEagerEvaluation) {
		if (requestedResultSetType == null || forceEagerEvaluation) {
			if (getProviderQueryView() instanceof IProviderQvDirectResultSet) {
	            if(resultSetType == ResultSetType.DEFAULT) {
	            		requestedResultSetType = DEFAULT_TYPE;
	            		final String overrideType = queryView.getProperties().getStringValue(ApplicationProperties.PROPERTY_RESULTSET_DEFAULT_OVERRIDE);
            			if (overrideType != null && overrideType.length() > 0) {
            				if ("export".equals(overrideType)) {
            					requestedResultSetType = ResultSetType.EXPORT;
            				}
            				else if ("base".equals(overrideType)) {
            					requestedResultSetType = ResultSetType.CURSOR;
            				}
            				// any other value keeps the default type
            			}
            		}
		            else { 
		            		requestedResultSetType = resultSetType;
		            }
			}
			else {
				requestedResultSetType = ResultSetType.OBJECTS;
			}
    		}
    		return requestedResultSetType;
	}

	
	@Override
	public ResultSetType getActiveResultSetType() {
		return currentResultSetType;
	}
    
    /**
     * Maps the stored request to the type actually built. Any other value, including null when
     * nothing was requested yet, throws IllegalStateException.
     */
    private ResultSetType determineNewActiveResultSetType() {
        final ResultSetType requestedType = getRequestedResultSetType();
        if (requestedType == ResultSetType.OBJECTS || requestedType == ResultSetType.CURSOR) {
            return requestedType;
        }
        else if(requestedType == ResultSetType.EXPORT) {
            if (checkCursorResultSetCompatibility()) {
            	return ResultSetType.CURSOR;
            }
            return ResultSetType.OBJECTS;                   
        }

        else {
            throw new IllegalStateException("Wrong requested type: "+requestedType);
        }
    }

    /**
     * The cursor set needs all of these: no data entry, no active hierarchy on rows or columns, no
     * consumer-side post-processing, and symmetric drill on every drill axis.
     */
    private boolean checkCursorResultSetCompatibility() {
        // data entry is not supported
        if (queryView.isDataEntryEnabled()) {
            return false;
        }
        //check hierarchy level settings
        if (queryView.getRowsAxis().isHierarchyActive()) {
            return false;
        }
        if (queryView.getColumnsAxis().isHierarchyActive()) {
            return false;
        }
        //checks all functions which cannot be applied on the result set object
        if (hasResultSetPostProcessing()) {
            return false;
        }
        
        // checks if hierarchy drilling is compatible to result set
        IQvDrillOperationsInternal drillOperations = queryView.getDrillOperations();
        // An empty drill operation list passes. Otherwise the first axis without symmetric drill
        // mode, or without support for it, rejects the cursor set.
        if(drillOperations.size() > 0) {
            boolean hasDrillSupport = true;
            
            for(int i = 0; i < drillOperations.size(); i++) {
                final IQvDrillOperation drillOperation = drillOperations.get(i);
                final IQvAxisInternal axis = (IQvAxisInternal)drillOperation.getAxisForDrillOperation();
                
                if(axis.hasSymmetricDrillMode() == false || axis.supportsSymmetricDrill() == false) {
                    hasDrillSupport = false;
                    break;
                }              
            }
            
            if(hasDrillSupport == false) {
                return false;
            }
            
            return true;
        }

        return true;
    }

	
	/**
	 * Returns true at the first feature that the provider cannot apply natively, which then has to
	 * be applied on the consumer side. This makes export fall back to OBJECTS.
	 */
	public boolean hasResultSetPostProcessing() {
		
        // zero suppression not supported by the provider has to be applied on the result set
		if (queryView.getColumnsAxis().isZeroTupleSuppressionSupportedByProvider() == false && queryView.getColumnsAxis().getZeroTupleSuppressionMode().isActive()) {
			return true;
		}
		if (queryView.getRowsAxis().isZeroTupleSuppressionSupportedByProvider() == false && queryView.getRowsAxis().getZeroTupleSuppressionMode().isActive()) {
			return true;
		}

		// list calculations not supported natively require post processing
		final IUnmodifiableList<? extends IQvDataCellInternal> dataCells = queryView.getDataCells();
		// A data cell matters only without native list calculation, and then only if cumulation or
		// a detail or result calculation is set.
		for (IQvDataCellInternal dataCell : dataCells) {
			if (dataCell.supportsNativeListCalculation() == false) {
				if (dataCell.isCumulated() || dataCell.getDetailCalculation() != DataCell.DetailCalculation.NONE
						|| dataCell.getResultCalculation() != DataCell.ResultCalculation.NONE) {
					return true;
				}
			}
		}

		// check characteristic sorting and hierarchy levels - those cannot be
		// applied on result set object
		final List<IQvCharacteristic> characteristicsOnAxes = new ArrayList<>();
		characteristicsOnAxes.addAll(queryView.getColumnsAxis().getCharacteristics());
		characteristicsOnAxes.addAll(queryView.getRowsAxis().getCharacteristics());

		for (IQvCharacteristic characteristic : characteristicsOnAxes) {
			final IQvSorting sorting;
			IQvHierarchy hierarchy = null;
			// For a characteristic with an active hierarchy, the hierarchy's sorting is checked
			// instead of the characteristic's own. Leaf and level visibility are checked as well.
			if (characteristic.isHierarchyAssigned() && characteristic.getHierarchy().isActive()) {
				hierarchy = characteristic.getHierarchy();
				sorting = hierarchy.getResultSetSorting();
			} else {
				sorting = characteristic.getResultSetSorting();
			}

			if ((sorting != null) && ((IQvSortingInternal) sorting).isConsumerSortingRequired(true)) {
				return true;
			}

			if (hierarchy != null) {
				if ((hierarchy.areLeavesVisible() == false) && (!((IQvHierarchyInternal) hierarchy).supportsNativeLeafVisibility())) {
					return true;
				}

				final IUnmodifiableList<ILevel> levels = hierarchy.getLevels();
				// Any single hidden level whose visibility the provider cannot apply natively is
				// enough to require post-processing.
				for (ILevel level : levels) {
					if ((level.isVisible() == false) && (!((ILevelInternal) level).supportsNativeLevelVisibility())) {
						return true;
					}
				}
			}
		}

		// Check if exceptions contain restriction
		if (hasNonWindowingCompatibleExceptions()) {
			return true;
		}

        return false;
    }

    
	/**
	 * A null exception list counts as none. Only active exceptions that are not windowing
	 * compatible return true.
	 */
	private boolean hasNonWindowingCompatibleExceptions() {

		final QvExceptionList exceptions = queryView.getExceptions();
		if (exceptions != null) {
			for (QvException exception : exceptions) {
				if (exception.isActive() && (exception.isWindowingCompatible() == false)) {
					return true;
				}
			}
		}
		return false;
	}    
	

	/**
	 * Returns true while a background build is running or has just been started. It returns false
	 * during re-entry, when the set needs no provider access, when the preparation is abandoned,
	 * or when no thread was started.
	 */
	public boolean getResultSetAsynchron() {
		if (inAsynchronousAccessPreparation) {
			return false;
		}
		
	    if (asynchronousResultSetAccess != null && asynchronousResultSetAccess.isAlive()) {
	    	return true;
	    }

	    queryView.initializeState();
	    if(resultSet==null || resultSet.requiresProviderAccess()) {

	        // The flag marks the preparation; if anything inside synchronizeServerState clears it
	        // (getResultSet does), the thread is not started.
	        inAsynchronousAccessPreparation = true;
	        queryView.synchronizeServerState();
	        
	        if (inAsynchronousAccessPreparation == false) {
	        		return false;
	        }
	        
	        // Background builds always create the OBJECTS kind, which is why adoption sets
	        // currentResultSetType to OBJECTS.
	        IResultSetBase rs = ResultSet.createResultset(this, queryView, getProviderQueryView());
	        asynchronousResultSetAccess = (AsynchronousResultSetAccess) queryView.getApplication().startThread(AsynchronousResultSetAccess.class, new Object[] { rs });
	 
	        inAsynchronousAccessPreparation = false;

	        // startThread may yield null, in which case no build is pending and false is returned.
	        return asynchronousResultSetAccess != null;        
	    }
	    
	    return false;
	}


	/**
	 * Has a side effect: once the thread has finished, this call destroys the current set, adopts
	 * the thread's set, drops the access object and returns false. Only a live thread yields true.
	 */
	public boolean isAsynchronResultSetAccessInProcess() {
		
        boolean success = true;
        
        if(asynchronousResultSetAccess == null) {
        	return false;
        }
        
        if(asynchronousResultSetAccess.isAlive()) {
        	return true;
        }
        
        if (resultSet != null) {	
        	if (!QvEventingSwitch.isOldEventingEnabled) {
        	}    		
        		// The outgoing set's listener is removed before destroy, and the same registration
        		// is made on the adopted set below.
        		resultSet.unregisterEventListener(EventTypes.RESULT_SET_CHANGED, queryView);
            resultSet.destroy();
            resultSet = null;
        }
        
        resultSet = asynchronousResultSetAccess.getResultSet();
        currentResultSetType = ResultSetType.OBJECTS;
        
        if (!QvEventingSwitch.isOldEventingEnabled) {
        }
        resultSet.registerEventListener(EventTypes.RESULT_SET_CHANGED, queryView);
        asynchronousResultSetAccess = null;
        success = false;
        
        return success;
	}
	
	
	public boolean isResultSetLoaded() {
		return resultSet != null;
	}
	
	public boolean hasInSyncResultSet() {
		// Without a result set there is nothing in sync, so false rather than an exception.
		if (resultSet == null)
			return false;
		
		return resultSet.isInSync();
	}

	/**
	 * Return true if query view supports result set axes extent method.
	 * 
	 * @return True if axes extent request is supported, otherwise false
	 */
	@Override
	public boolean supportsResultSetAxisExtent() {
		return queryView.supportsResultSetAxisExtent();
	}

	@Override
	public Map<Axis, Integer> getResultSetAxesExtent() {
		return queryView.getResultSetAxesExtent();
	}
	
	@Override
	public int getResultSetSizeLimit() { 
		return resultSetSizeLimit;
	}

	@Override
	public void setResultSetSizeLimit(int maxNumberCells) {
		// Compared against the raw argument. Example: with -1 stored, setting -5 passes the check,
		// clamps to -1 and notifies again. With a maximum of 500000, 600000 is stored as 500000.
		if (maxNumberCells != resultSetSizeLimit) {
			resultSetSizeLimit = maxNumberCells;
			
			if (resultSetSizeLimit < 0) { resultSetSizeLimit = -1;}
			if (resultSetSizeLimit > getResultSetSizeLimitMaximum()) { resultSetSizeLimit = getResultSetSizeLimitMaximum();}
			
			// Under new eventing the change only invalidates an existing set; under old eventing
			// the query view gets a RESULT_SET_CHANGED event.
			if (QvEventingSwitch.isNewEventingEnabled) {
				notifySafetyBeltChanged();
			} else {
				queryView.raiseEvent(EventTypes.RESULT_SET_CHANGED);
			}
		}
	}
	
	@Override
	public int getResultSetSizeLimitMaximum() {
		// Read once and cached: a missing or non-positive property gives 500000, and later
		// property changes are not seen.
		if (resultSetSizeLimitMax == -1) {
			resultSetSizeLimitMax = queryView.getProperties().getIntegerValue(IQueryView.PROPERTY_RESULT_SET_SIZE_LIMIT_MAX, 0);
			if (resultSetSizeLimitMax <= 0) {
				resultSetSizeLimitMax = 500000;
			}
		}
		return resultSetSizeLimitMax;
	}
	
	@Override
	public int getResultSetSizeLimitResolved() {
		// Example: a stored limit of 0 with a default property of 1000 resolves to 1000. A stored
		// -1 resolves to the maximum, and any other value is returned unchanged.
		int size = getResultSetSizeLimit();
		if (size == 0) {
			size = getResultSetSizeLimitDefault();
		}
		else if (size == -1) {
			size = getResultSetSizeLimitMaximum();
		}
		
		return size;
	}
	
	public int getResultSetSizeLimitDefault() {
		// Cached after the first read. Example: with a maximum of 500000, a property of 800000 or
		// 0 resolves to 500000.
		if (resultSetSizeLimitDefault == -1) {
			resultSetSizeLimitDefault = queryView.getProperties().getIntegerValue(IQueryView.PROPERTY_RESULT_SET_SIZE_LIMIT_DEFAULT, 0);
			if (resultSetSizeLimitDefault <= 0 || resultSetSizeLimitDefault > getResultSetSizeLimitMaximum()) {
				resultSetSizeLimitDefault = getResultSetSizeLimitMaximum();
			}
		}
		return resultSetSizeLimitDefault;
	}
	
    /******************** Handle event notifications ****************************/        
    
    @Override
    public void onEvent(IEvent event) {
    	    	
        // Classification uses the root cause's type and source, while the free-axis checks below
        // look at the immediate cause's source.
        IEvent rootEvent = event.getRootCauseNotNull();
        final EventType eventType = rootEvent.getType();
        final Object eventSource = rootEvent.getSourceObject();

        // protect against recursion
        if (eventType.isDescendant(IResultSet.RESULT_SET_CHANGED) && insideResultSetChangedEvent) {
            return;
        }

        // in relation to result set, there are three types of events
        // a - notifications which should 'just' invalidate the result set, because a new
        //     result set for the current status of query view can be created later
        // b - notifications which may not be relevant for result set, but are relevant
        //     from within query view
        // c - notifications that require handling of currently present result set
        if ( resultSet != null ) {
        	
	        	// case a - invalidate result set
	        if( 	eventType.isDescendant(EventTypes.DOCUMENTS_CHANGED) ) {
	        		notifyDocumentsChange();
	        	}
	        else if (eventType == IVariableProcessor.VARIABLES_SUBMITTED) {
	        		notifyVariablesSubmit();
	        	}
		    else if ( 	eventType.isDescendant(IVariableProcessor.VARIABLE_CHANGE) || 
		    		 	eventType == EventTypes.CUSTOM_PARAMETERS_CHANGED ||
		    		 	eventType == EventTypes.HIERARCHY_DUE_DATE_CHANGED ) {
		            // case b - not relevant for the result set
		    }
		    else if ( 	eventType == EventTypes.RESULT_SET_ZERO_SUPPRESSION ) {
		    		notifyZeroSuppression();
		    }
	        else if ( 	eventType.isDescendant(EventTypes.RESULT_SET_POST_PROCESSING) ) {
		    		notifyPostProcessing();
	        }
	        else if (	eventType.isDescendant(EventTypes.RESULT_SET_NEW_DATA) ) {        	
	        }
	        else if (	eventType.isDescendant(EventTypes.DATA_CHANGED) ) {
		    		notifyDataChanged();
	        }
	        else if (	eventType == EventTypes.MEMBER_ACCESS_MODE_CHANGED ) {
	        }		        
	        
	        // case c) - consume by notify
		    else if ( 	eventType.isDescendant(QvException.EVENT_GENERIC_EXCEPTION) ) {
		            notifyExceptionChange();
	        		}
	        		else if( eventType.isDescendant(QvDataCell.EVENT_FORMAT_CHANGED)) {
	        			notifyGenericStateChanged();
	        		}
		    else if (	eventSource instanceof QvExceptionList ) {
		            notifyExceptionChange();
	        		} 
	        		else if (eventSource instanceof IQvDataCell) {
	        			notifyListCalculationChange();
		    }	        
		    else if (	eventSource instanceof IRequestedObjectsBase<?> ) {
		    		IRequestedObjectsBase<?> ro = (IRequestedObjectsBase<?>)eventSource;

		    		// Ignore event if the cause is a characteristic on the free axis.
			        IEventSource src = event.getCause().getSource();
		    		// A change caused by a characteristic on the free axis does not touch the
		    		// result set. Otherwise the set is invalidated only if the requested objects
		    		// report a result-set-changing change.
		    		if (!isCauseResultSetChanging(src)) {
		    			return;
		    		}
	    			if (ro.isResultSetChanging()) {
	    				notifyGenericStateChanged();
	    			}
	        		}
		    else if (	eventSource instanceof IRequestedAttributesBase) {
			    IRequestedAttributesBase ro = (IRequestedAttributesBase)eventSource;
			    
		    		// Ignore event if the cause is a characteristic on the free axis.
			        IEventSource src = event.getCause().getSource();
		    		if (!isCauseResultSetChanging(src)) {
		    			return;
		    		}
	    			if (ro.isResultSetChanging()) {
		                notifyGenericStateChanged();
	    			}
		    }
		    else if (	eventType == EventTypes.CLIPPING_CHANGED ) {
		    		// Clipping changes matter only for sets that support clipping; otherwise the
		    		// set stays as it is.
		    		if (resultSet.supportsClipping()) {
		    			notifyGenericStateChanged();
	    			}
	        }	        
	        else {
	            // fall back: in unclear situations result set is completely invalidated
	            notifyGenericStateChanged();
	        }
        }
        else {
        		// With no result set, every event that passes the recursion guard marks the state
        		// invalid and is passed on to the query view as RESULT_SET_CHANGED.
        		notifyResultSetChanged(IResultSet.RESULT_SET_CHANGED);
        }
    }

	/**
	 * Check based on given source object if original cause is relevant for result set.
	 * 
	 * @param source Given source object
	 * @return False if the source is a characteristic on the free axis, otherwise true
	 */
	private boolean isCauseResultSetChanging(IEventSource source) {
		// A null source, or a characteristic with no axis, counts as result-set changing.
		if (source instanceof IQvCharacteristic) {
			IQvCharacteristic qvc = (IQvCharacteristic) source;
			if ((qvc.getAxis() != null) && (qvc.getAxis().getAxisName() == Axis.FREE)) {
				return false;
			}
		}
		return true;
	}
    
    /**
     * The private notify helpers below each record a reason and then forward to resultSet without
     * a null check; onEvent calls them only when a set exists.
     */
    private void notifyDataChanged() {
        setInvalid(InvalidationReason.DATA_CHANGED);    
        resultSet.notifyDataChanged();
    }

    private void notifyPostProcessing() {
        setInvalid(InvalidationReason.POST_PROCESSING);    
    	 	resultSet.notifyPostProcessing();
    }

    private void notifyZeroSuppression() {
        setInvalid(InvalidationReason.ZERO_SUPPRESSION_CHANGED);    
    	 	resultSet.notifyZeroSuppression();
    }
        
    
    private void notifyVariablesSubmit() {
        setInvalid(InvalidationReason.VARIABLES_SUBMITTED);    
        resultSet.notifyVariablesSubmit();
    }

    private void notifyDocumentsChange() {
        setInvalid(InvalidationReason.DOCUMENTS_CHANGED);    
        resultSet.notifyDocumentsChange();
    }

    private void notifyGenericStateChanged() {
        setInvalid(InvalidationReason.GENERIC);    
        resultSet.notifyGenericStateChanged();
    }
    
    /**
     * Unlike the other helpers, this one checks for null because setResultSetSizeLimit can run
     * before any set exists; in that case validity is left unchanged.
     */
    private void notifySafetyBeltChanged() {
        if(resultSet!=null) {
	        setInvalid(InvalidationReason.SAFETY_BELT_CHANGED);    
	        resultSet.notifyGenericStateChanged();
        }
    }

	@Override
    public void notifyResultSetChanged(EventType eventType) {
        // The recursion flag is set only for the duration of the query view call that follows.
        setInvalid(InvalidationReason.DATA_CHANGED);    
        insideResultSetChangedEvent = true;
        queryView.notifyResultSetChanged(eventType);
        insideResultSetChangedEvent = false;
    }

	@Override
	public void notifyResultSetChangedEvent(final IEvent raisedEvent) {
		// Without a result set the event is dropped.
		if (resultSet != null) {
			resultSet.onEvent(raisedEvent);
		}
	}

	@Override
	public void notifyNumberFormatterChange() {
        // This and the public notify methods below invalidate even when no set exists, so the next
        // getResultSet builds one.
        setInvalid(InvalidationReason.NUMBER_FORMATTER_CHANGED);    
        if (resultSet != null)
        	resultSet.updateNumberFormatter();
    }
    
    @Override
    public void notifyExceptionChange(QvException exception) {
        setInvalid(InvalidationReason.EXCEPTION_CHANGED);    
        if (resultSet != null)
        	resultSet.notifyExceptionChange(exception);    	    		
	}
    @Override
    public void notifyExceptionChange( ) {
        setInvalid(InvalidationReason.EXCEPTION_CHANGED);
        if (resultSet != null)
        	resultSet.notifyExceptionChange();    	    		
	}
    
    public void notifyListCalculationChange( ) {
	    	setInvalid(InvalidationReason.LIST_CALCULATION_CHANGED);
    		if (resultSet != null)
    			resultSet.notifyListCalculationChange();    	    		
    }    
    
    public void notifyResultSetDestroy() {
        // After this, resultSet is null and invalid, so the next getResultSet creates a new set of
        // the current type.
        setInvalid(InvalidationReason.DESTROY);
		if (resultSet != null) {
			resultSet.destroy();
			resultSet = null;
		}
	}
	
	@Override
	public void notifyPredefinedMembersListChange() {
	    	setInvalid(InvalidationReason.PREDEFINED_MEMBER_LIST_CHANGED);
		if (resultSet != null) {
			resultSet.notifyPredefinedMembersListChange();
		}
	}

    private void setValid() {
    	resultSetValid = true;
    	invalidationReason = null;
    }

    private void setInvalid(InvalidationReason reason) {
    	resultSetValid = false;
    	invalidationReason = reason;
    }
    
    /**
     * Null while the set is valid; otherwise the reason of the most recent invalidation.
     */
    public InvalidationReason getInvalidationReason() {
    	return invalidationReason;
    }
    
    /**
     * Statistic and profiling events go through the application's statistic manager. getResultSet
     * ends the GET_RESULT_SET event only when it started one during a rebuild.
     */
    private IStatisticEvent startStatisticEvent(final StatisticEventType eventType) {
		return queryView.getApplication().getStatisticManagerBase().startEvent(eventType);
	}
    
    private IStatisticEvent startProfilingEvent(final String eventText) {
		return queryView.getApplication().getStatisticManagerBase().startProfilingEvent(eventText);
	}

	private void endStatisticEvent(final IStatisticEvent event) {
    		queryView.getApplication().getStatisticManagerBase().endEvent(event);
    }

	// ------------------------------------------------------------------------
	// Clipping
	// ------------------------------------------------------------------------
	
	public IRsClippingWindow createClipping() {
		// The new window is not tracked until it is passed to addClipping.
		return new RsClippingWindow();
	}
	
	/**
	 * Only RsClippingWindow instances are accepted, because of the cast. Adding one invalidates
	 * with CLIPPING_CHANGED and notifies the query view.
	 */
	public void addClipping(IRsClippingWindow clipping) {
		clippings.add(clipping);
		((RsClippingWindow)clipping).register(this);
		
		setClippingOutOfSync();
	}
	
	/**
	 * Removal unregisters the window but neither invalidates the set nor notifies the query view.
	 */
	public void removeClipping(IRsClippingWindow clipping) {
		clippings.remove(clipping);
		((RsClippingWindow)clipping).unregister();
	}
	
	public IRsClippingWindow getClipping(int index) {
		return clippings.get(index);
	}
	
	public int getClippingCount() {
		return clippings.size();
	}
	
	/**
	 * Package-private; addClipping uses it, and it can also be reached from the same package. The
	 * event it raises makes onEvent invalidate only sets that support clipping.
	 */
	void setClippingOutOfSync() {
		setInvalid(InvalidationReason.CLIPPING_CHANGED);
		queryView.notifyResultSetChanged(EventTypes.CLIPPING_CHANGED);    	    		
	}

	/**
	 * Get session anchor of query view belonging to result set manager.
	 * 
	 * @return Query view session anchor
	 */
	public ISessionAnchor getSessionAnchor() {
		return queryView.getSessionAnchor();
	}	

}
