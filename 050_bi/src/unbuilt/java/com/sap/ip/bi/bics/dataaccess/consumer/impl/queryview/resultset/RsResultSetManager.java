/*
 * Keeps one result set per query view. The get-result-set methods choose its kind from the
 * requested type and the view's state, build or reuse it, fetch its data, and mark it valid.
 * Events from the query view and the public notify methods mark it invalid with a reason and pass
 * the change on to the current result set, so the next get-result-set call fetches again. An
 * optional background thread can prepare an object result set, which is adopted once the thread
 * has finished. It also resolves size limits from properties and holds clipping windows whose
 * addition marks the result set invalid.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.StatisticEventType;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.IStatisticEventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RequestedObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvExceptionList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.QvDrillOperations;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.QvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.misc.AsynchronousResultSetAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSetBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsResultSetManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl.ResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.proxy.impl.ResultSetPx;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDirectResultSet;

import java.util.ArrayList;
import java.util.List;

public class RsResultSetManager
implements IEventListener, IRsResultSetManagerBase {

    /**
     * Used when DEFAULT is requested from a provider that supports direct result sets and the
     * override property gives no known value.
     */
    private static final IQueryView.ResultSetType DEFAULT_TYPE = IQueryView.ResultSetType.OBJECTS;
    
	private QueryView m_queryView;
    private IResultSetBase m_resultSet;
    /**
     * Null until the first setRequestedResultSetType call. After that it changes only when that
     * call is made with enforce set.
     */
    private IQueryView.ResultSetType m_requestedResultSetType;
	/**
	 * Kind of result set actually built, as chosen by determineNewActiveResultSetType. It is
	 * compared on each fetch to decide whether to rebuild.
	 */
	private IQueryView.ResultSetType m_currentResultSetType;
    /**
     * Raw limit: 0 means use the default and -1 means use the maximum, as resolved by
     * getResultSetSizeLimitResolved. It starts at 0.
     */
    private int m_resultSetSizeLimit;
    /**
     * -1 means the property has not been read yet. The first read replaces it with a positive
     * value, which is then cached.
     */
    private int m_resultSetSizeLimitMax = -1;
	private int m_resultSetSizeLimitDefault = -1;
    private AsynchronousResultSetAccess m_asynchronousResultSetAccess;
    /**
     * True while getResultSetAsynchron synchronizes server state. getResultSet clears it, which
     * tells a background start in progress to give up.
     */
    private boolean m_inAsynchronousAccessPreparation;
    /**
     * Consulted by getResultSet only under new eventing, where true lets it return the cached
     * instance without fetching. Starts false.
     */
    private boolean m_isResultSetValid;
	/**
	 * Null while valid; otherwise holds the reason passed to the last setInvalid call.
	 */
	private InvalidationReason m_invalidationReason;
    private final List<IRsClippingWindow> m_clippings = new ArrayList<IRsClippingWindow>();
    /**
     * Set only for the duration of notifyResultSetChanged, so that RESULT_SET_CHANGED events
     * echoed back through onEvent are ignored rather than handled twice.
     */
    private boolean m_isInsideResultSetChangedEvent;
    
	public RsResultSetManager(QueryView queryView)
	{
        m_queryView = queryView;
        // Only new eventing listens for state changes. Under old eventing getResultSet fetches
        // again on every call instead.
        if (QvEventingSwitch.isNewEventingEnabled) {
 		    m_queryView.registerEventListener(EventTypes.STATE_CHANGED, this);
        }
	}

	
	/**
	 * Releases the result set and both references. Later calls that reach the query view will
	 * fail, so the manager must not be used after this.
	 */
	public void destroy()
	{
        // The condition mirrors the constructor, so the listener is removed only when it was
        // added.
        if (QvEventingSwitch.isNewEventingEnabled) {
    		m_queryView.unregisterEventListener(EventTypes.STATE_CHANGED, this);
        }
        if (m_resultSet != null) {
            m_resultSet.destroy();
            m_resultSet = null;
        }
        m_queryView = null;
        m_asynchronousResultSetAccess = null;
	}


    public IQueryView getQueryView()
    {  
    	return m_queryView;
    }


    private IProviderQueryView getProviderQueryView()
    {
        return m_queryView.getProviderObject(); 
    }    
	

	/**
	 * The window bounds are not used; this returns the same instance as the no-argument overload.
	 */
	public IResultSet getResultSet(int columnFrom, int rowFrom, int columnTo, int rowTo) {
		return getResultSet(); 
	}
	

	public IResultSetBase getResultSet() 
    { 
        return getResultSet(IQueryView.ResultSetType.DEFAULT);
    }


    /**
     * Needs a loaded result set; with none loaded this throws NullPointerException. The same holds
     * for supportsDataRefresh.
     */
    public void refreshData() {
        m_resultSet.refreshData();
    }
        
        
    public boolean supportsDataRefresh() {
        return m_resultSet.supportsDataRefresh();
    }


    public IResultSetBase getResultSet(IQueryView.ResultSetType type) 
    {
    	return getResultSet(type, false);
    }


    /**
     * Under old eventing every call fetches; under new eventing only an invalid result set is
     * fetched. It fixes the requested type, maps it to a buildable kind, and waits for any
     * background fetch, adopting its result. It then initializes state, rebuilds when the kind
     * changed or nothing is loaded, always calls getData, and marks the result valid.
     */
    public IResultSetBase getResultSet(IQueryView.ResultSetType type, boolean enforce) 
    {
        if (QvEventingSwitch.isOldEventingEnabled  ||  !m_isResultSetValid) {

            // Has an effect only on the first call or with enforce, so a later call asking for a
            // different type without enforce keeps the stored type.
            setRequestedResultSetType(type, enforce);
            IQueryView.ResultSetType actualResultSetType = determineNewActiveResultSetType();
            
            // Clearing the flag here makes a getResultSetAsynchron call that is inside
            // synchronizeServerState give up after that step, instead of starting a thread.
            m_inAsynchronousAccessPreparation = false;
            if (isAsynchronResultSetAccessInProcess()) {
                IStatisticEvent event = null;
                try {
                    event = startProfilingEvent("AsynchronousAccess: Join");
                    // Blocks until the background thread ends. If interrupted, the current result
                    // set is dropped. The following check then either adopts the thread's result,
                    // if the thread has ended, or leaves the result set null, which forces a
                    // rebuild below.
                    m_asynchronousResultSetAccess.join();
                } catch (InterruptedException interupt) {
                    m_resultSet = null;
                }
                endStatisticEvent(event);
                // access may have been successful but meanwhile there were changes to state
                // in this case the ResultSet has to be destroyed and must be created again
                isAsynchronResultSetAccessInProcess();
            }
            
            m_queryView.initializeState();
            
            IStatisticEvent statEvent = null;
           
            // When the kind is unchanged and a result set exists, the same instance is kept and
            // only fetched again through getData below.
            if (actualResultSetType != m_currentResultSetType  ||  m_resultSet == null) {
                
                statEvent = startStatisticEvent(IStatisticEventTypes.GET_RESULT_SET);
                
                if (m_resultSet != null) {
                    m_resultSet.destroy();
                    m_resultSet = null;
                }
                
                IProviderQueryView pqv = getProviderQueryView();
                if (actualResultSetType == IQueryView.ResultSetType.OBJECTS) {
                    m_resultSet = new ResultSet(this, m_queryView, pqv);
                } else if (actualResultSetType == IQueryView.ResultSetType.CURSOR || actualResultSetType == IQueryView.ResultSetType.PROXY_OBJECTS) {
                    // This cast holds because a requested type other than OBJECTS is stored only
                    // when the provider is an IProviderQvDirectResultSet (see
                    // setRequestedResultSetType).
                    IProviderQvDirectResultSet directResultsetProvider = (IProviderQvDirectResultSet) pqv; 
                    IProviderResultSetMx provider = directResultsetProvider.createCursorResultSetProvider(actualResultSetType);
                    m_resultSet = new ResultSetMx(this, m_queryView, provider);
                } else {
                    throw new IllegalStateException("Illegal new resultset type: "+actualResultSetType);
                }
                
                if (!QvEventingSwitch.isOldEventingEnabled) {
                }
                // The query view listens to the new instance. isAsynchronResultSetAccessInProcess
                // removes this listener before destroying an instance.
                m_resultSet.registerEventListener(EventTypes.RESULT_SET_CHANGED, m_queryView);
                m_currentResultSetType = actualResultSetType;
                if (actualResultSetType == IQueryView.ResultSetType.PROXY_OBJECTS) {
                    m_resultSet = new ResultSetPx(m_resultSet);
                }
            } 
            
            // Runs for both new and reused instances, so a fetch always happens once this branch
            // is entered.
            m_resultSet.getData();
	
            if (statEvent != null) { endStatisticEvent(statEvent); }            
            // Under new eventing, later calls return this instance unchanged until an event or
            // notify call invalidates it.
            setValid();
        }
        
        return m_resultSet; 
    }


    public IQueryView.ResultSetType getRequestedResultSetType() {
        
        return m_requestedResultSetType;
    }


    public IQueryView.ResultSetType setRequestedResultSetType(IQueryView.ResultSetType resultSetType) {
        
        return setRequestedResultSetType(resultSetType, false);
    }


    /**
     * Example: with a direct provider, DEFAULT and the property "base", the result is CURSOR. The
     * value "xyz" keeps OBJECTS, and "export" gives EXPORT. With a provider that is not direct,
     * OBJECTS is stored whatever was asked. Returns the stored type, which may differ from the
     * argument.
     */
    public IQueryView.ResultSetType setRequestedResultSetType(IQueryView.ResultSetType resultSetType, boolean enforce) {

        if (m_requestedResultSetType == null  ||  enforce) {
            if (getProviderQueryView() instanceof IProviderQvDirectResultSet) {
                if (resultSetType == IQueryView.ResultSetType.DEFAULT) {
                    m_requestedResultSetType = DEFAULT_TYPE;
                    String overrideType = m_queryView.getProperties().getStringValue("RESULTSET_DEFAULT_OVERRIDE");
                    if (overrideType != null  &&  overrideType.length() > 0) {
                        if ("export".equals(overrideType)) {
                            m_requestedResultSetType = IQueryView.ResultSetType.EXPORT;
                        } else if ("base".equals(overrideType)) {
                            m_requestedResultSetType = IQueryView.ResultSetType.CURSOR;
                        } else if ("proxy".equals(overrideType)) {
                            m_requestedResultSetType = IQueryView.ResultSetType.PROXY_OBJECTS;
                        }
                    }
                } else {
                    m_requestedResultSetType = resultSetType;
                }
            } else {
                 m_requestedResultSetType = IQueryView.ResultSetType.OBJECTS;
            }
        }
        return m_requestedResultSetType;
    }


    public IQueryView.ResultSetType getActiveResultSetType() {
        
        return m_currentResultSetType;
    }

    
    /**
     * OBJECTS and CURSOR pass through unchanged. EXPORT and PROXY_OBJECTS become CURSOR when the
     * view is cursor-compatible and OBJECTS otherwise. DEFAULT is converted before it is stored,
     * so reaching the throw requires another value, such as null if nothing was ever requested.
     */
    private IQueryView.ResultSetType determineNewActiveResultSetType() {
        
        IQueryView.ResultSetType requestedType = getRequestedResultSetType();

        if (requestedType == IQueryView.ResultSetType.OBJECTS  ||  requestedType == IQueryView.ResultSetType.CURSOR) {
            return requestedType;
        }

        if (requestedType == IQueryView.ResultSetType.EXPORT  ||  requestedType == IQueryView.ResultSetType.PROXY_OBJECTS) {
            if (checkCursorResultSetCompatibility()) {
                return IQueryView.ResultSetType.CURSOR;
            } else {
                return IQueryView.ResultSetType.OBJECTS;
            }
        }
        
        throw new IllegalStateException("Wrong requested type: " + requestedType);
    }


    /**
     * A cursor result set is usable only when neither axis has an active hierarchy, no
     * post-processing is needed, and every drill operation's axis both has and supports symmetric
     * drill. With no drill operations, only the first two checks apply.
     */
    private boolean checkCursorResultSetCompatibility() {
        
        // hierarchy activation not supported
        if (m_queryView.getRowsAxis().isHierarchyActive()) {
            return false;
        }
        if (m_queryView.getColumnsAxis().isHierarchyActive()) {
            return false;
        }
               
        // further postprocessing not supported
        if (hasResultSetPostProcessing()) {
        	return false;
        }

        QvDrillOperations drillOps = m_queryView.getDrillOperations();
        if (drillOps.size() > 0) {
			boolean hasDrillSupport = true;
	        for (int i=0; i<drillOps.size(); i++) {
		        IQvDrillOperation drillOperation = (IQvDrillOperation) drillOps.get(i);
			    QvAxis axis = (QvAxis) drillOperation.getAxisForDrillOperation();
			    // One axis that lacks either property is enough to fall back to the object result
			    // set.
			    if (! axis.hasSymmetricDrillMode() || !axis.supportsSymmetricDrill()) {
			        hasDrillSupport = false;
			        break;
			    }
			}
	        if (!hasDrillSupport) {
	            return false;
	        }
			return true;
		}
        return true;
    }

    
    /**
     * Returns true on the first match of any of these: zero suppression active on an axis; a data
     * cell with detail calculation, result calculation or cumulation; consumer sorting needed;
     * hidden hierarchy levels the hierarchy cannot hide itself; or an active exception. The cursor
     * check uses this to decide whether OBJECTS is needed.
     */
    public boolean hasResultSetPostProcessing() {
        
        // Zerosuppression on Axis
        if (m_queryView.getColumnsAxis().getZeroTupleSuppressionMode().isActive()) {
            return true;
        }
        if (m_queryView.getRowsAxis().getZeroTupleSuppressionMode().isActive()) {
            return true;
        }

        // DataCell calculation
        IUnmodifiableList<QvDataCell> dataCells = m_queryView.getDataCells();
        for (QvDataCell dataCell : dataCells) {
            // Example: a cell with NONE for both calculations and not cumulated is skipped. A
            // cumulated cell with NONE for both still returns true.
            if (dataCell.getDetailCalculation() == DataCell.DetailCalculation.NONE && dataCell.getResultCalculation() == DataCell.ResultCalculation.NONE  
            		&&   dataCell.isCumulated() == false) {         
                continue;
            }
            return true;
        }
        
        // Sorting
        List<IQvCharacteristic> characteristicsOnAxes = new ArrayList<IQvCharacteristic>();
        characteristicsOnAxes.addAll(m_queryView.getColumnsAxis().getCharacteristics());
        characteristicsOnAxes.addAll(m_queryView.getRowsAxis().getCharacteristics());
        for (IQvCharacteristic characteristic : characteristicsOnAxes) {
        	IQvSorting sorting = null;
         	IQvHierarchy hierarchy = null;
            // A characteristic with an active assigned hierarchy is checked using the hierarchy's
            // sorting and levels; otherwise its own sorting is used.
            if (characteristic.isHierarchyAssigned()  &&  characteristic.getHierarchy().isActive()) {
                hierarchy =  characteristic.getHierarchy();
                sorting = hierarchy.getResultSetSorting();
            } else {
                sorting = characteristic.getResultSetSorting();
            }
            if (sorting != null  &&  ((QvSorting)sorting).isConsumerSortingRequired(true)) {
                return true;
            }
            if (hierarchy != null) {
                QvHierarchy qvHierarchy = (QvHierarchy)hierarchy;
                // Hidden levels count as post-processing only when the hierarchy cannot hide
                // levels natively.
                if (qvHierarchy.supportsNativeLevelHiding() == false) {
                    IUnmodifiableList<ILevel> levels = hierarchy.getLevels();
                    for (ILevel level : levels) {
                        if (! level.isVisible()) {
                            return true;
                        }
                    }
                }
            }
        }
        
        // exceptions
        QvExceptionList exceptions = m_queryView.getExceptions();
        for (int i=0; i<exceptions.size(); i++) {
            if (((QvException) exceptions.get(i)).isActive()) {
                return true;
            }
        }
        
        return false;
    }
    
    
    /**
     * Returns true when a background fetch is running or was just started. It returns false when
     * preparation is already under way, when the loaded result set needs no provider access, or
     * when getResultSet cancelled the start during server synchronization.
     */
    public boolean getResultSetAsynchron()
    {
        // Async Access in process?
        if (m_inAsynchronousAccessPreparation) {
            return false;
        }
        if (m_asynchronousResultSetAccess != null  &&  m_asynchronousResultSetAccess.isAlive()) {
            return true;
        }

        m_queryView.initializeState();
		// ResultSet valid?
        if (m_resultSet != null  &&  ! m_resultSet.requiresProviderAccess()) {
            return false;
        }
        
        m_inAsynchronousAccessPreparation = true;
		m_queryView.synchronizeServerState();
        // getResultSet clears this flag, so if it ran during synchronizeServerState the thread is
        // not started.
        if (!m_inAsynchronousAccessPreparation) {
            return false;
        }
        
        // The background path always builds the object kind, which is why adopting its result sets
        // the active type to OBJECTS.
        ResultSet rs = new ResultSet(this, m_queryView, getProviderQueryView());
		// If startThread returns null, the method reports false and no background fetch is
		// tracked.
		m_asynchronousResultSetAccess = (AsynchronousResultSetAccess)((IQueryViewBase)m_queryView).getApplication().startThread(AsynchronousResultSetAccess.class, new Object[] { rs });
        m_inAsynchronousAccessPreparation = false;

        return (m_asynchronousResultSetAccess != null);
    }
    

    /**
     * Returns true only while the thread is alive. Once it has ended, this call replaces the
     * current result set with the thread's result, moves the query-view listener over, sets the
     * type to OBJECTS and forgets the thread, then returns false. It does not mark the result
     * valid.
     */
    public boolean isAsynchronResultSetAccessInProcess() {
        
        if (m_asynchronousResultSetAccess == null)
            return false;
        if (m_asynchronousResultSetAccess.isAlive()) {
            return true;
        }
        
        if (m_resultSet != null) {
            if (!QvEventingSwitch.isOldEventingEnabled) {
            }
            m_resultSet.unregisterEventListener(EventTypes.RESULT_SET_CHANGED, m_queryView);
            m_resultSet.destroy();
            m_resultSet = null;
        }
            
        m_resultSet = m_asynchronousResultSetAccess.getResultSet();
        m_currentResultSetType = IQueryView.ResultSetType.OBJECTS;
        if (!QvEventingSwitch.isOldEventingEnabled) {
        }
        m_resultSet.registerEventListener(EventTypes.RESULT_SET_CHANGED, m_queryView);
        m_asynchronousResultSetAccess = null;

        return false;
    }

    public boolean isResultSetLoaded() {
        
        return (m_resultSet != null);
    }


	/**
	 * With no result set loaded this reports false rather than asking an instance.
	 */
	public boolean hasInSyncResultSet() {
		if (m_resultSet == null) {
			return false;
		}
		return m_resultSet.isInSync();
	}


	public int getResultSetSizeLimit() {
        
        return m_resultSetSizeLimit;
    }


    /**
     * Example: -5 is stored as -1 (use the maximum), and 900000 with a maximum of 500000 is stored
     * as 500000. -1 always passes the maximum check because the maximum is positive. Nothing is
     * notified when the argument equals the stored value.
     */
    public void setResultSetSizeLimit(int limit) {
        
        if (limit != m_resultSetSizeLimit) {
            m_resultSetSizeLimit = limit;
            if (m_resultSetSizeLimit < 0) {
                m_resultSetSizeLimit = -1;
            }
            if (m_resultSetSizeLimit > getResultSetSizeLimitMaximum()) {
                m_resultSetSizeLimit = getResultSetSizeLimitMaximum();
            }
            // Under new eventing this invalidates only if a result set is loaded. Under old
            // eventing it raises RESULT_SET_CHANGED on the query view.
            if (QvEventingSwitch.isNewEventingEnabled) {
                notifySafetyBeltChanged();
            } else {
                m_queryView.raiseEvent(EventTypes.RESULT_SET_CHANGED);
            }
        }
    }
    
    
    /**
     * Reads BICS_DA_RESULT_SET_LIMIT_MAX once. A missing, zero or negative value gives 500000.
     */
    public int getResultSetSizeLimitMaximum() {
        
        if (m_resultSetSizeLimitMax == -1) {
            m_resultSetSizeLimitMax = m_queryView.getProperties().getIntegerValue("BICS_DA_RESULT_SET_LIMIT_MAX", 0);
            if (m_resultSetSizeLimitMax <= 0) {
                m_resultSetSizeLimitMax = 500000;
            }
        }

        return m_resultSetSizeLimitMax;
    }

    
    /**
     * Example: a stored 0 with a default of 1000 gives 1000; -1 gives the maximum; a positive
     * stored limit is returned unchanged.
     */
    public int getResultSetSizeLimitResolved() {
        
        int limit = getResultSetSizeLimit();
        if (limit == 0) {
            limit = getResultSetSizeLimitDefault();
        } else if (limit == -1) {
            limit = getResultSetSizeLimitMaximum();
        }
        
        return limit;
    }
     

    /**
     * Reads BICS_DA_RESULT_SET_LIMIT_DEF once. A value of 0 or less, or above the maximum, becomes
     * the maximum; for example, 600000 with a maximum of 500000 gives 500000.
     */
    public int getResultSetSizeLimitDefault() {

        if (m_resultSetSizeLimitDefault == -1  ) {
            m_resultSetSizeLimitDefault = m_queryView.getProperties().getIntegerValue("BICS_DA_RESULT_SET_LIMIT_DEF", 0);
            if (m_resultSetSizeLimitDefault <= 0  ||  m_resultSetSizeLimitDefault > getResultSetSizeLimitMaximum()) {
                m_resultSetSizeLimitDefault = getResultSetSizeLimitMaximum();
            }
        }

        return m_resultSetSizeLimitDefault ;
    }

        
    /**
     * Dispatches on the root cause's type, then on its source, and the order matters. The echo
     * guard comes first. The null check comes next, so the private notify methods below it can use
     * m_resultSet directly. VARIABLES_SUBMITTED and RESULT_SET_ZERO_SUPPRESSION match exactly; the
     * others also match subtypes. Anything unmatched is treated as a generic state change.
     */
    public void onEvent(IEvent event) {
        
        final IEvent rootEvent = event.getRootCauseNotNull();
        final EventType eventType = rootEvent.getType();
        final Object eventSource = rootEvent.getSourceObject();

        // RESULT_SET_CHANGED is processed with notifyResultSetChanged
        if (eventType.isDescendant(IResultSet.RESULT_SET_CHANGED) && m_isInsideResultSetChangedEvent) {
             // ignore
        } else if (m_resultSet == null) {
            // With no result set loaded, every event that is not an ignored echo ends up here and
            // is passed on to the query view as RESULT_SET_CHANGED.
            notifyResultSetChanged(IResultSet.RESULT_SET_CHANGED);
        } else if (eventType.isDescendant(EventTypes.DOCUMENTS_CHANGED)) {
            notifyDocumentsChange();
        } else if (eventType == IVariableProcessor.VARIABLES_SUBMITTED) {
            notifyVariablesSubmit();
        } else if (eventType.isDescendant(IVariableProcessor.VARIABLE_CHANGE)) {
            // ignore
        } else if (eventType == EventTypes.RESULT_SET_ZERO_SUPPRESSION) {
            notifyZeroSuppression();
        } else if (eventType.isDescendant(EventTypes.RESULT_SET_POST_PROCESSING)) {
            notifyPostProcessing();
        } else if (eventType.isDescendant(EventTypes.RESULT_SET_NEW_DATA)) {
            // ignore
        } else if (eventType.isDescendant(EventTypes.DATA_CHANGED)) {
            notifyDataChanged();
        } else if (eventType.isDescendant(QvException.EVENT_GENERIC_EXCEPTION)) {
            notifyExceptionChange();
        } else if (eventType.isDescendant(QvDataCell.EVENT_SET_SCALING_FACTOR)) {
            notifyGenericStateChanged();
        } else if (eventSource instanceof QvExceptionList) {
            notifyExceptionChange();
        } else if (eventSource instanceof IQvDataCell) {
            notifyListCalculationChange();
        } else if (eventSource instanceof RequestedObjects) {
            RequestedObjects ro = (RequestedObjects)eventSource;
            // Requested-object changes invalidate only when they are flagged as changing the
            // result set; otherwise they are dropped.
            if (ro.isResultSetChanging()) {
                notifyGenericStateChanged();
            }
        } else {
            notifyGenericStateChanged();
        }
        
    }


    /**
     * Like the other private notify methods reached from onEvent, this uses m_resultSet without a
     * null check; onEvent has already checked it.
     */
    private void notifyDataChanged() {
        
        setInvalid(InvalidationReason.DATA_CHANGED);
        m_resultSet.notifyDataChanged();
    }

    private void notifyPostProcessing() {
        
        setInvalid(InvalidationReason.POST_PROCESSING);
        m_resultSet.notifyPostProcessing();
    }


    private void notifyZeroSuppression() {

        setInvalid(InvalidationReason.ZERO_SUPPRESSION_CHANGED);
		m_resultSet.notifyZeroSuppression();
    }


    private void notifyVariablesSubmit() {
        
        setInvalid(InvalidationReason.VARIABLES_SUBMITTED);
        m_resultSet.notifyVariablesSubmit();
    }


    private void notifyDocumentsChange() {

        setInvalid(InvalidationReason.DOCUMENTS_CHANGED);
        m_resultSet.notifyDocumentsChange();
    }


	private void notifyGenericStateChanged() {

        setInvalid(InvalidationReason.GENERIC);
		m_resultSet.notifyGenericStateChanged();
	}


    /**
     * Unlike the other private notify methods, this checks for null, because setResultSetSizeLimit
     * calls it whether or not a result set is loaded.
     */
    private void notifySafetyBeltChanged() {
        
        if (m_resultSet != null) {
            setInvalid(InvalidationReason.SAFETY_BELT_CHANGED);
            m_resultSet.notifyGenericStateChanged();
        }
    }


    /**
     * The flag brackets the call so that RESULT_SET_CHANGED events coming back into onEvent are
     * ignored.
     */
    public void notifyResultSetChanged(final EventType eventType) {

        setInvalid(InvalidationReason.DATA_CHANGED);
        m_isInsideResultSetChangedEvent = true;
		m_queryView.notifyResultSetChanged(eventType);
        m_isInsideResultSetChangedEvent = false;
    }


	/**
	 * Passes an already raised event to the result set's own handler without invalidating; does
	 * nothing when none is loaded.
	 */
	public void notifyResultSetChangedEvent(IEvent raisedEvent) {
        if (m_resultSet != null) {
            m_resultSet.onEvent(raisedEvent);
        }
	}


    /**
     * Invalidates even with no result set loaded, so the next getResultSet under new eventing
     * fetches. The public notify methods below follow the same pattern.
     */
    public void notifyNumberFormatterChange() {

        setInvalid(InvalidationReason.NUMBER_FORMATTER_CHANGED);
        if (m_resultSet != null) {
            m_resultSet.updateNumberFormatter();
        }
    }


    public void notifyExceptionChange(QvException exception) {

        setInvalid(InvalidationReason.EXCEPTION_CHANGED);
        if (m_resultSet != null) {
            m_resultSet.notifyExceptionChange(exception);
        }
    }


    public void notifyExceptionChange() {

        setInvalid(InvalidationReason.EXCEPTION_CHANGED);
        if (m_resultSet != null) {
            m_resultSet.notifyExceptionChange();
        }
    }


    public void notifyListCalculationChange() {

        setInvalid(InvalidationReason.LIST_CALCULATION_CHANGED);
        if (m_resultSet != null) {
            m_resultSet.notifyListCalculationChange();
        }
    }


	/**
	 * Destroying and clearing the instance means the next getResultSet builds a new one whatever
	 * the type.
	 */
	public void notifyResultSetDestroy()
	{
        setInvalid(InvalidationReason.DESTROY);
        if (m_resultSet != null) {
            m_resultSet.destroy();
            m_resultSet = null;
        }
	}


	public void notifyPredefinedMembersListChange()
	{
        setInvalid(InvalidationReason.PREDEFINED_MEMBER_LIST_CHANGED);
        if (m_resultSet != null) {
            m_resultSet.notifyPredefinedMembersListChange();
        }
	}
	

    private void setValid() {
        
        m_isResultSetValid = true;
        m_invalidationReason = null;
    }


    /**
     * Only the flag and reason change; the result set itself is left untouched until it is next
     * fetched.
     */
    private void setInvalid(InvalidationReason reason) {
     
        m_isResultSetValid = false;
        m_invalidationReason = reason;
    }

    
    public InvalidationReason getInvalidationReason() {
        
        return m_invalidationReason;
    }
    
    
    private IStatisticEvent startStatisticEvent(StatisticEventType eventType) {
        return ((IQueryViewBase)m_queryView).getApplication().getStatisticManagerBase().startEvent(eventType);
    }


    private IStatisticEvent  startProfilingEvent(String eventText) {
        return ((IQueryViewBase)m_queryView).getApplication().getStatisticManagerBase().startProfilingEvent(eventText);
    }


    private void endStatisticEvent(IStatisticEvent event) {
        ((IQueryViewBase)m_queryView).getApplication().getStatisticManagerBase().endEvent(event);
    }


    public IRsClippingWindow createClipping()
    {
        return new RsClippingWindow(); 
    }


    /**
     * The clipping must be an RsClippingWindow, as createClipping returns. It gets a
     * back-reference to this manager, and adding it invalidates the result set.
     */
    public void addClipping(IRsClippingWindow clipping)
    {
        m_clippings.add(clipping);
        ((RsClippingWindow)clipping).register(this);
        setClippingOutOfSync();
    }


    /**
     * Removing a clipping does not invalidate the result set, unlike adding one.
     */
    public void removeClipping(IRsClippingWindow clipping)
    {
        m_clippings.remove(clipping);
        ((RsClippingWindow)clipping).unregister();
    }


    /**
     * Indexes follow List.get, so a value outside 0 to getClippingCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public IRsClippingWindow getClipping(int index)
    {
        return m_clippings.get(index);
    }


    public int getClippingCount()
    {
        return m_clippings.size();
    }


    /**
     * Marks the result set invalid with CLIPPING_CHANGED without telling it directly, so the
     * change takes effect on the next fetch.
     */
    protected void setClippingOutOfSync()
    {
        setInvalid(InvalidationReason.CLIPPING_CHANGED);
    }
}
