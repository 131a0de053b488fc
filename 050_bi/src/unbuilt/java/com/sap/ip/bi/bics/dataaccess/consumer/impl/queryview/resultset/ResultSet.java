/*
 * Wraps a provider-side result set in row and column axis objects and a data-cell store, then
 * layers consumer-side post-processing on top. The post-processing covers alert resets, node
 * condensation, exceptions, list calculation, visual selection state and result visibility. Three
 * flags decide what getData does on each call: fetch a new provider result set and rebuild through
 * setup, only rerun applyPostProcessing, or do nothing. The notify methods and onEvent flip those
 * flags when the query view or the data changes. drillDown does not refetch the whole grid; it
 * reads delta detail result sets through the provider's drill support and merges the new tuples
 * and cells into the existing axes and store. Alongside this it tracks alert thresholds, scaling
 * factors, data-entry validation and XML state output, and it hands out cells and tuples from a
 * session memory fragment.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.environment.IPropertiesAccess;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.IValidationDataWriter;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestorBase;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.service.formatter.ICalendarDayFormatter;
import com.sap.ip.bi.base.service.formatter.IDateTimeFormatter;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.base.service.formatter.ITimeSpanFormatter;
import com.sap.ip.bi.base.service.memory.IMemoryPoolFragment;
import com.sap.ip.bi.base.service.memory.ISessionMemoryPool;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateSerializer;
import com.sap.ip.bi.base.service.xml.StateSerializerHelper;
import com.sap.ip.bi.bics.dataaccess.IStatisticEventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.State;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition.QvConditionList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvExceptionList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.QvDrillOperations;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.RsAxisCharacteristicsDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.RsAxisDetailsAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.RsAxisEmpty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.RsAxisGeneric;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.legacy.RsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.windowing.RsAxisAlpha;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.cell.RsDataCellFormatter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.cell.RsDataCellOptMemory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.cell.RsDataCellOptSpeed;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.legacy.RsDataCells;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.windowing.RsDataCellsAlpha;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixMorpher;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.RsAxisInitConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl.RsDataMatrixMorpher;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.misc.ScalingLookupKey;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleDataEntry;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElementDataEntry;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation.RsValidationDataGrid;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation.SampleGridModel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.InfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDrillOperationBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSetBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCellBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCellFormatter;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsResultSetManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsResultSetManagerBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConditionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvCondition;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSetExt;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.impl.ProviderRsDataCellNoAuthority;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderResultSetDataEntrySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderResultSetDetails;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderResultSetSizeLimitSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataEntrySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDrillOperationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsIteratorForDataCellsSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsIteratorForTuplesSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsRefreshSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsSizeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;
import com.sap.ip.bi.km.base.BIKmBaseException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResultSet extends EventSource
    implements
    IResultSetBase,
    IStateSerializer,
    IDestructible,
    IEventListener,
    IVariableRequestorBase,
    ISessionBoundObject
{

    /**
     * Owning query view. Properties, structures, data cells, exceptions, conditions, drill
     * operations and size limits are all read from it, and setup and applyPostProcessing call back
     * into it.
     */
    private final QueryView m_queryView;
    private final IStatisticManagerBase m_statisticsManager;

    // provider objects
    private IProviderQueryView m_providerQueryView;
    /**
     * Set only when the provider query view implements size-limit support. When it is null, setup
     * counts provider tuples itself, and checkResultSetDelta neither adds to m_resultSetSize nor
     * can report an exceeded limit.
     */
    private IProviderResultSetSizeLimitSupport m_providerResultSetLimitSupport;
    /**
     * Replaced on each full fetch in getData. setup, drillDown, data entry, refresh and
     * up-to-dateness queries all read the current instance, so it must be set before setup runs.
     */
    private IProviderResultSet m_providerResultSet;
    /**
     * Assigned in getData when the fetched provider result set also implements the extended
     * interface; package-level code reads it through getProviderResultSetExt.
     */
    private IProviderResultSetExt m_providerResultSetExt;
    /**
     * The provider result set seen as a variable requestor. While its variables wait for input,
     * this object is registered as listener for VARIABLES_SUBMITTED on its variable processor.
     * getData unregisters that listener before every re-fetch so only one registration is live.
     */
    private IVariableRequestor m_providerVariableRequestor;

    //Grid
    private IRsAxisCommon m_columnAxis;
    /**
     * Built in the constructor as a windowing axis or a legacy axis, in the same way as the
     * columns axis. destroy tears the two down together.
     */
    private IRsAxisCommon m_rowsAxis;

    /**
     * True once the current provider data has been taken over. getData re-fetches only when this
     * flag and m_hasResultSetChangeOnlyNewData are both false, so clearing this one alone does not
     * force a provider round trip.
     */
    private boolean m_isResultSetIsInSync;
    /**
     * Cleared by setup and by every change notification. applyPostProcessing returns at once while
     * it is true unless forced, and toString returns an empty string while it is false.
     */
    private boolean m_isPostProcessingInSync;

    /**
     * Kept true by notifyDataChanged while m_hasResultSetNewData is set. A data change that only
     * reflects entered values therefore does not cause getData to re-fetch.
     */
    private boolean m_hasResultSetChangeOnlyNewData; // has result set change only new data
    /**
     * Set by notifyHasNewData. Cleared by setup, by resetChangedDataCells and by a successful
     * checkNewValues; hasNewValues returns it.
     */
    private boolean m_hasResultSetNewData; // has result set new data

    /**
     * Created lazily on the first setup, as the windowing or the legacy store, and reused across
     * later refreshes. refreshData on it loads each new provider result set.
     */
    private IRsDataCellsInternal m_dataCells;

    /**
     * Maps pairs of structure members, with null standing for "any", to a scaling factor. It is
     * built lazily by setupScalingFactorLookup and dropped by setup, so it is rebuilt once per
     * fetched result set.
     */
    private Map<ScalingLookupKey, Integer> m_scalingLookup;
    /**
     * Starts at -1. While the lookup is built, -2 means no factor has been seen yet and -1 means
     * the cells disagree; otherwise it holds the factor shared by every cell.
     */
    private int m_globalScalingFactor;

    /**
     * True after an exception check reported alert levels. Together with m_hasExceptionChanged it
     * decides whether applyPostProcessing must wipe alert information first.
     */
    private boolean m_isAlertLevelsSet;
    private boolean m_hasExceptionChanged;
    private boolean m_hasListCalculationChanged;

    /**
     * True once list calculation changed at least one data cell. The next post-processing that
     * sees an exception or list-calculation change clears those values before recalculating.
     */
    private boolean m_isListCalculationValuesSet;

    //Axis Details
    private RsAxisDetailsAccess m_axisDetailsAccessRows;
    /**
     * Drill detail collectors for each axis. They are created lazily by getAxisDetailsAccess and
     * getOrthogonalAxisDetailsAccess, and setup drops them so a new result set starts without
     * recorded drill details.
     */
    private RsAxisDetailsAccess m_axisDetailsAccessColumns;

    /**
     * Estimated cell count, compared with the query view's size limit. setup computes it;
     * checkResultSetDelta adds each drill delta; drillDown on a collapse resets it to the
     * available cell count.
     */
    private int m_resultSetSize;

    private final INumberFormatterBase m_numberFormatter;
    private final ICalendarDayFormatter m_calendarDayFormatter;
    private final ITimeSpanFormatter m_timeSpanFormatter;
    private final IDateTimeFormatter m_dateTimeFormat;

    private IBIResourceList m_documents;

    /**
     * Highest alert threshold seen. m_alertThresholds holds the distinct thresholds once there are
     * two or more, and m_unmodifiableAlertThreshold caches a read-only view of that list;
     * resetAlertInfos clears all three.
     */
    private IQvThreshold m_maxAlertThreshold;
    private List<IQvThreshold> m_alertThresholds;
    private List<IQvThreshold> m_unmodifiableAlertThreshold;
    private StateSerializerHelper m_serializerHelper;
    private Date m_lastDataRefresh;
    /**
     * Shared empty list that getAlertThresholds returns when no threshold is set, so no list is
     * allocated for that case.
     */
    private static final List<IQvThreshold> s_emptyUnmodifiableList = Collections.unmodifiableList((List<IQvThreshold>)new ArrayList<IQvThreshold>(0));
    /**
     * Non-null only when the current provider result set supports drill operations.
     * supportsDeltaOperations and drillDown depend on it, and setup re-derives it for every
     * fetched result set.
     */
    private IProviderRsDrillOperationSupport m_providerDrillOperationSupport;
    /**
     * Holds the value returned by synchronizeResultVisibilitySetting during getData;
     * supportsDeltaLoad reports its negation.
     */
    private boolean m_hasNoDeltaLoadSupported;
    /**
     * Reference cells read without the usual restrictions, for list calculations that need
     * unrestricted data, keyed by query data cell. Entries survive later post-processing runs and
     * are dropped by notifyHasNewData.
     */
    private Map<IQvDataCell, IRsDataCellInternal> m_queryResultReferenceData;
    /**
     * Set when the query view's validation yields an empty selection state. While it is true, most
     * getters return null, zero, NO_DATA_AVAILABLE or empty collections and axes instead of
     * touching the real store.
     */
    private boolean m_isAllSelectionsForOneCharacteristicAreInvalid;

    private RsAxisGeneric m_emptyRows;
    /**
     * Placeholder axes handed out by getRowsAxis and getColumnsAxis while the selection state is
     * empty. Each is created on first use and then kept.
     */
    private RsAxisGeneric m_emptyColumns;

    /**
     * Effective state. It is null while getData waits to learn whether variables block setup,
     * UNSUBMITTED_VARIABLES while input is pending, SIZE_LIMIT_EXCEEDED when the estimate or a
     * delta exceeds the limit, and otherwise the provider's state with null mapped to
     * NO_DATA_AVAILABLE.
     */
    private State m_resultSetState;
    private final IRsDataCellFormatter m_dataCellFormatter;

    /**
     * Windowing matrix, created only through getMatrix. In windowing mode setup resets it and then
     * calls init on it directly, so getMatrix must have run before the first windowing setup.
     */
    private IRsMatrixMorpher m_morpherMatrix;

    /**
     * Set by applyPostProcessing when a RANK or RANK_OLYMPIC calculation reversed some sorting.
     * getData then sorts both axes once more with the reversed directions.
     */
    private boolean m_resortTuples;


    // memory optimization
    private IMemoryPoolFragment m_memoryFragment;

    /**
     * Starts at -1; getSessionObjectId returns it.
     */
    private int m_sessionObjectId = -1;

    /**
     * True only when the optimization property equals "memory" in any letter case. Any other
     * value, including the default "speed", selects the speed-optimized cell class in
     * allocateRsDataCell.
     */
    private boolean m_useMemoryOptimizedDataCell;
    
    /**
     * Receives notifyResultSetChanged calls instead of raised events when the new eventing switch
     * is on.
     */
    private final IRsResultSetManagerBase m_manager;


    public ResultSet(IRsResultSetManagerBase manager,final QueryView queryView, IProviderQueryView providerQueryView)
    {
    	m_manager = manager;
        m_statisticsManager = ((IQueryViewBase)queryView).getApplication().getStatisticManagerBase();
        // Post-processing starts out of sync so the first applyPostProcessing after a fetch always
        // runs.
        setPostProcessingOutOfSync();
        m_globalScalingFactor = -1;
        m_queryView = queryView;
        m_numberFormatter = ((IQueryViewBase)queryView).getApplication().getSettings().createNumberFormatter();
        // Reads the sign presentation from the query view, so it must stay after m_queryView is
        // assigned two lines above.
        updateNumberFormatter();
        m_calendarDayFormatter = ((IQueryViewBase)queryView).getApplication().getCalendarDayFormatter();
        m_timeSpanFormatter = ((IQueryViewBase)queryView).getApplication().getTimeSpanFormatter();
        m_dateTimeFormat = ((IQueryViewBase)queryView).getApplication().getDateTimeFormatter();
        m_providerQueryView = providerQueryView;
        // Size-limit support is taken from the provider query view, not the result set, and stays
        // fixed for this object's lifetime.
        if (providerQueryView instanceof IProviderResultSetSizeLimitSupport)
        {
            m_providerResultSetLimitSupport = (IProviderResultSetSizeLimitSupport)providerQueryView;
        }

        IPropertiesAccess properties = m_queryView.getProperties();
        boolean isWindowing = properties.getBooleanValue("ENABLE_RESULTSET_WINDOWING", false);

        // The windowing choice made here fixes the axis classes. setup, getDataCells and the range
        // getter each read the property again when they need it.
        if (isWindowing)
        {
            m_rowsAxis = new RsAxisAlpha(this, queryView.getRowsAxis());
            m_columnAxis = new RsAxisAlpha(this, queryView.getColumnsAxis());
        }
        else
        {
            m_rowsAxis = new RsAxis(this, queryView.getRowsAxis());
            m_columnAxis = new RsAxis(this, queryView.getColumnsAxis());
        }

        m_dataCellFormatter = new RsDataCellFormatter(this);

        String value = properties.getStringValue("BICS_DA_RESULT_OPTIMIZATION", "speed");
        m_useMemoryOptimizedDataCell = value.equalsIgnoreCase("memory");

        // The memory fragment exists only when the application has a session memory pool. Every
        // allocate method dereferences it, so those methods need a pool to be present.
        ISessionMemoryPool sessionMemoryPool = ((IQueryViewBase)m_queryView).getApplication().getSessionMemoryPool();
        if(sessionMemoryPool != null)
        	m_memoryFragment = ((IQueryViewBase)m_queryView).getApplication().getSessionMemoryPool().createFragment();
        
        // Under old eventing the query view's RESULT_SET_CHANGED events reach onEvent, which marks
        // this result set out of sync.
        if(QvEventingSwitch.isOldEventingEnabled)
        {
        	queryView.registerEventListener(EventTypes.RESULT_SET_CHANGED, this);
        }

    }

    @Override
    public void destroy()
    {
        m_providerResultSet = null;
        m_providerResultSetLimitSupport = null;
        m_providerDrillOperationSupport = null;
        m_providerResultSetExt = null;
        m_isResultSetIsInSync = false;
        // Besides releasing provider references, destroy clears both sync flags' inputs, so any
        // later getData would find the object out of sync.
        setPostProcessingOutOfSync();
        m_providerVariableRequestor = null;
        m_providerResultSet = null;
        m_providerQueryView = null;

        // Both axes are created and cleared together, so checking the rows axis also covers the
        // columns axis.
        if (m_rowsAxis != null)
        {
            m_rowsAxis.destroy();
            m_columnAxis.destroy();
            m_rowsAxis = null;
            m_columnAxis = null;
        }
        
        if (m_dataCells != null)
        {
        	m_dataCells.destroy();
        }

        // Destroys the pooled fragment last among the owned objects, after the cells and tuples
        // allocated from it have been released by the axes and store.
        if(m_memoryFragment != null)
        {
        	m_memoryFragment.destroy();
        	m_memoryFragment = null;
        }
        
        super.destroy();
    }

    /**
     * Maps the query view's sign presentation onto the formatter's negative prefix and suffix.
     * With BRACKETS a negative value gets "(" before and ")" after its digits; with AFTER_NUMBER
     * the minus follows the digits. Any other presentation leaves the formatter as it was.
     */
    public void updateNumberFormatter()
    {

        SignPresentation signPresentation = m_queryView.getSignPresentation();

        if (signPresentation == SignPresentation.BEFORE_NUMBER)
        {
            m_numberFormatter.setNegativePrefix("-");
            m_numberFormatter.setNegativeSuffix("");
        }
        else if (signPresentation == SignPresentation.AFTER_NUMBER)
        {
            m_numberFormatter.setNegativePrefix("");
            m_numberFormatter.setNegativeSuffix("-");
        }
        else if (signPresentation == SignPresentation.BRACKETS)
        {
            m_numberFormatter.setNegativePrefix("(");
            m_numberFormatter.setNegativeSuffix(")");
        }
    }


    /**
     * Answers whether getData would go to the provider, using the same two-flag test. It also
     * refreshes the empty-selection flag as a side effect, and that flag makes the answer false.
     */
    public boolean requiresProviderAccess()
    {
        if (!m_isResultSetIsInSync && !m_hasResultSetChangeOnlyNewData)
        {
            m_isAllSelectionsForOneCharacteristicAreInvalid = m_queryView.validationResultProducesEmptySelectionState();

            if (m_isAllSelectionsForOneCharacteristicAreInvalid)
            {
                return false;
            }
            return true;

        }
        return false;
    }

    /**
     * Rebuilds axes, cells, size, state and derived flags from m_providerResultSet, which must
     * already be set. It returns the stored data count when the state has data, otherwise 0, and
     * callers use that value as a statistics counter.
     */
    private int setup()
    {
    	// Resetting the fragment recycles the pooled cells and tuples of the previous result set
    	// before new ones are allocated.
    	if(m_memoryFragment != null)
    		m_memoryFragment.reset();
    	
        boolean isWindowing = m_queryView.getProperties().getBooleanValue("ENABLE_RESULTSET_WINDOWING", false);

        if (isWindowing)
        {
            if (m_morpherMatrix != null)
            {
                m_morpherMatrix.reset();
            }
        }

        // The store is created once and refilled on later calls, so switching the windowing
        // property after the first setup keeps the original store class.
        if (m_dataCells == null)
        {
            if (isWindowing)
            {
                m_dataCells = new RsDataCellsAlpha(this);
            }
            else
            {
                m_dataCells = new RsDataCells(this);
            }
        }

        // Drill details and alert information belong to the previous result set and are discarded.
        m_axisDetailsAccessColumns = null;
        m_axisDetailsAccessRows = null;
        m_maxAlertThreshold = null;
        m_alertThresholds = null;
        m_unmodifiableAlertThreshold = null;

        // Without limit support the size is the product of row and column tuple counts when both
        // are non-zero, otherwise whichever count is non-zero. For example 10 rows and 4 columns
        // give 40; 0 rows and 4 columns give 4. If the provider state has no data, the previous
        // size is kept.
        if (m_providerResultSetLimitSupport != null)
        {
            m_resultSetSize = m_providerResultSetLimitSupport.getResultSetSize(m_providerResultSet);
        }
        else
        {
            if (m_providerResultSet.getState().hasData())
            {
                int numberOfRows = 0;
                int numberOfColumns = 0;
                IProviderRsAxis p = m_providerResultSet.getAxis(Axis.ROWS);
                if (p instanceof IProviderRsIteratorForTuplesSupport)
                {
                    IProviderRsIteratorForTuplesSupport it = (IProviderRsIteratorForTuplesSupport) p;
                    numberOfRows = it.countTuples();
                }
                else
                {
                    numberOfRows = p.getTuples().size();
                }
                p = m_providerResultSet.getAxis(Axis.COLUMNS);
                if (p instanceof IProviderRsIteratorForTuplesSupport)
                {
                    IProviderRsIteratorForTuplesSupport it = (IProviderRsIteratorForTuplesSupport) p;
                    numberOfColumns = it.countTuples();
                }
                else
                {
                    numberOfColumns = p.getTuples().size();
                }

                if (numberOfColumns > 0 && numberOfRows > 0)
                {
                    m_resultSetSize = numberOfRows * numberOfColumns;
                }
                else if (numberOfColumns > 0)
                {
                    m_resultSetSize = numberOfColumns;
                }
                else
                {
                    m_resultSetSize = numberOfRows;
                }
            }
        }
        // A size above the resolved limit overrides the provider state; for example 40 cells
        // against a limit of 30 yields SIZE_LIMIT_EXCEEDED.
        if (m_resultSetSize > m_queryView.getResultSetSizeLimitResolved())
        {
            m_resultSetState = State.SIZE_LIMIT_EXCEEDED;
        }
        else
        {
            m_resultSetState = m_providerResultSet.getState();
            if (m_resultSetState == null)
            {
                m_resultSetState = State.NO_DATA_AVAILABLE;
            }
        }

        m_lastDataRefresh = new Date();

        // Drill support is re-derived for each provider result set, so drillDown only works
        // against the result set just loaded.
        if (m_providerResultSet instanceof IProviderRsDrillOperationSupport)
        {
            m_providerDrillOperationSupport = (IProviderRsDrillOperationSupport) m_providerResultSet;
        }
        else
        {
            m_providerDrillOperationSupport = null;
        }


        // This checks the provider's own state, not m_resultSetState. When only the local estimate
        // exceeded the limit, the axes and cells are still loaded.
        if (m_providerResultSet.getState() != State.SIZE_LIMIT_EXCEEDED)
        {

            m_rowsAxis.refreshData(m_providerResultSet);
            m_columnAxis.refreshData(m_providerResultSet);
            m_dataCells.refreshData(m_providerResultSet);

        }

        // The windowing matrix is initialized in three fixed phases: tuple sizes first, then data
        // sizes, then the data itself.
        if (isWindowing)
        {
            m_morpherMatrix.init(RsAxisInitConstant.INIT_0_SIZE_TUPLES);
            m_morpherMatrix.init(RsAxisInitConstant.INIT_1_SIZE_DATA);
            m_morpherMatrix.init(RsAxisInitConstant.INIT_2_DATA);
        }

        // Hierarchies are applied to the start lists before the stored drill operations replay,
        // because replay expands elements of those lists.
        m_rowsAxis.applyHierarchyOnStartList();
        m_columnAxis.applyHierarchyOnStartList();

        m_queryView.getConditions().checkStateAfterResultSetAccess();

        // The flags are set before drill replay because drillDown and its callees run against an
        // in-sync result set. They are set again afterwards so that any notification raised during
        // replay does not leave the fetch marked stale.
        m_scalingLookup = null;
        m_isResultSetIsInSync = true;
        m_hasResultSetChangeOnlyNewData = true;
        m_hasResultSetNewData = false;
        setPostProcessingOutOfSync();

        QvDrillOperations drillOperations = m_queryView.getDrillOperations();
        drillOperations.execute(this);

        m_isResultSetIsInSync = true;
        m_hasResultSetChangeOnlyNewData = true;

        // Break hierarchy, zero suppression and sorting follow the drill replay so they cover the
        // expanded tuples too.
        m_rowsAxis.applyBreakHierarchy();
        m_columnAxis.applyBreakHierarchy();

         
        applyZeroSuppression();
        
		m_rowsAxis.sortTuples(false);
		m_columnAxis.sortTuples(false);

		// In windowing mode exceptions are rechecked only when the query view defines any; in
		// legacy mode always.
		if(isWindowing)
		{
			m_hasExceptionChanged = m_queryView.getExceptions().size() > 0;
		}
		else
		{
			m_hasExceptionChanged = true;
		}

		m_isAlertLevelsSet = false;

        // In windowing mode list calculation reruns only if some data cell has a detail
        // calculation, a result calculation or cumulation; the loop stops at the first such cell.
        // Legacy mode always reruns it.
        if (isWindowing)
        {
            m_hasListCalculationChanged = false;

            IUnmodifiableList<QvDataCell> allCells = m_queryView.getDataCells();
            for (int i = 0; i < allCells.size(); i++)
            {
                QvDataCell current = allCells.get(i);
                if (current.getDetailCalculation() != DataCell.DetailCalculation.NONE || current.getResultCalculation() != DataCell.ResultCalculation.NONE
                        || current.isCumulated())
                {

                    m_hasListCalculationChanged = true;
                    break;
                }

            }

        }
        else
        {
            m_hasListCalculationChanged = true;

        }

        m_isListCalculationValuesSet = false;
        // Dropping the documents cache makes getDocuments query the document service again for the
        // new data.
        m_documents = null;

        if (getState().hasData())
        {
            return m_dataCells.getDataCount();
        }
        return 0;
    }

    // execute query
    public void getData()
    {
        // Fetches a new provider result set only when both sync flags are false, then always tries
        // post-processing, resorts for RANK if needed, and writes validation data when something
        // changed. When the selection state is empty it returns at once, with no fetch and no
        // post-processing.
        boolean somethingDone = false;
        if (!m_isResultSetIsInSync && !m_hasResultSetChangeOnlyNewData)
        {
            m_isAllSelectionsForOneCharacteristicAreInvalid = m_queryView.validationResultProducesEmptySelectionState();

            if (m_isAllSelectionsForOneCharacteristicAreInvalid)
            {
                return;
            }

            @SuppressWarnings("deprecation")
            IStatisticEvent statEvent = m_statisticsManager.startEvent(com.sap.ip.bi.bics.dataaccess.IStatisticEventTypes.GET_RESULT_SET);
            // Result-visibility and server state are pushed to the provider before the result set
            // is requested, so the provider computes with the current settings.
            m_hasNoDeltaLoadSupported = m_queryView.synchronizeResultVisibilitySetting();

            m_queryView.synchronizeServerState();

            @SuppressWarnings("deprecation")
            IStatisticEvent statEventProv = m_statisticsManager.startEvent(com.sap.ip.bi.bics.dataaccess.IStatisticEventTypes.GET_PROVIDER_RESULT_SET);

            // The resolved limit is sent to the provider only when it differs, which avoids
            // needless provider updates.
            int resultSetLimit = m_queryView.getResultSetSizeLimitResolved();
            if (m_providerResultSetLimitSupport != null)
            {
                if (m_providerResultSetLimitSupport.getResultSetSizeLimit() != resultSetLimit)
                {
                    m_providerResultSetLimitSupport.setResultSetSizeLimit(resultSetLimit);
                }
            }

            m_providerResultSet = m_providerQueryView.getResultSet();
            if (m_providerResultSet instanceof IProviderResultSetExt)
            {
                m_providerResultSetExt = (IProviderResultSetExt) m_providerResultSet;
            }

            if(!QvEventingSwitch.isOldEventingEnabled)
            {
            }

            // Unregister from the previous requestor so only the result set just fetched can
            // trigger notifyVariablesSubmit.
            if (m_providerVariableRequestor != null && m_providerVariableRequestor.hasVariables())
            {
                m_providerVariableRequestor.getVariableProcessor().unregisterEventListener(IVariableProcessor.VARIABLES_SUBMITTED, this);
            }
            m_providerVariableRequestor = null;
            // Clearing the state to null marks "not blocked"; only the input-variable branch below
            // sets it, and setup runs only while it stays null.
            m_resultSetState = null;

            if (m_providerResultSet instanceof IVariableRequestor)
            {
                m_providerVariableRequestor = (IVariableRequestor) m_providerResultSet;
                if (m_providerVariableRequestor.hasVariables())
                {
                    // event variables submit
                    if (!m_providerVariableRequestor.getVariableProcessor().hasInputVariables())
                    {
                        m_providerVariableRequestor.getVariableProcessor().submitVariables();
                    }
                    else
                    {
                        if (!QvEventingSwitch.isOldEventingEnabled)
                        {
                        }

                        m_providerVariableRequestor.getVariableProcessor().registerEventListener(IVariableProcessor.VARIABLES_SUBMITTED, this);
                        m_resultSetState = State.UNSUBMITTED_VARIABLES;
                    }
                }
            }

            m_statisticsManager.endEvent(statEventProv);

            // The fetch counts as in sync even when setup is deferred, so repeated getData calls
            // do not refetch while waiting for variables.
            m_isResultSetIsInSync = true;
            setPostProcessingOutOfSync();
            m_hasResultSetChangeOnlyNewData = true;

            if (m_resultSetState == null)
            {
				statEvent.setCounter(setup());
				statEventProv.setCounter(m_resultSetSize);
            }
            m_statisticsManager.endEvent(statEvent);
            somethingDone = true;
        }
        // Post-processing runs even without a fetch; it does real work only in DATA_AVAILABLE
        // state when it is out of sync.
        somethingDone |= applyPostProcessing(false);
		// applyPostProcessing sets this flag when a rank calculation reversed a data-cell sorting;
		// the extra sort uses the reversed directions.
		if(m_resortTuples)
		{
			IStatisticEvent statEvent = m_statisticsManager.startProfilingEvent("ResultSet resorting for list calculation RANK/RANK_OLYMPIC");
			m_rowsAxis.sortTuples(true);
			m_columnAxis.sortTuples(true);
			m_statisticsManager.endEvent(statEvent);
		}
        // Validation output is written only after a fetch or an effective post-processing run,
        // using a sample grid model over this result set.
        if(somethingDone && m_queryView.isDataValidationActive())
        {
        	IValidationDataWriter writer = m_queryView.getValidationDataWriter();
        	writer.startWriter(m_queryView.getName());
    		RsValidationDataGrid validationDataGrid = new RsValidationDataGrid(new SampleGridModel(this));
        	validationDataGrid.fillGrid(writer);
        	writer.submitData();
        }
    }

    /**
     * Marks the result set out of sync before asking the provider to refresh, so the next getData
     * fetches again; providers without refresh support cause a programming-error exception.
     */
    public void refreshData()
    {
        if (supportsDataRefresh())
        {
            setOutOfSync();
            ((IProviderRsRefreshSupport) m_providerResultSet).refreshData();
        }
        else
        {
            throw new BicsProgrammErrorException("Refresh of result set not supported!"); //$NON-NLS-1$
        }

    }

    public boolean supportsDataRefresh()
    {
        return (m_providerResultSet instanceof IProviderRsRefreshSupport);
    }

    // refresh result set reference data for query list calculation
    private void refreshQueryResultReferenceData()
    {
        // Fetches reference cells for data cells whose detail calculation needs unrestricted data
        // and that are not cached yet. It temporarily reshapes the provider query view: the
        // selection state keeps only structure-member restrictions, the rows axis holds only the
        // structures, the columns axis and the conditions are emptied. It then maps each returned
        // row to a query data cell through its structure members and restores everything. The
        // restore only happens when there is something to fetch.
        List<QvDataCell> newDataCellsToFetch = null;
        IUnmodifiableList<QvDataCell> dataCells = m_queryView.getDataCells();
        int size = dataCells.size();
        for (int i = 0; i < size; i++)
        {
            QvDataCell dataCell = dataCells.get(i);
            if (dataCell.getDetailCalculation().requriesUnrestrictedDataForCalculation())
            {
                // Cells already in the map are skipped, so each cell is fetched at most once until
                // notifyHasNewData clears the map.
                if (m_queryResultReferenceData != null && m_queryResultReferenceData.containsKey(dataCell))
                {
                    dataCell = null;
                }
                if (dataCell != null)
                {
                    if (newDataCellsToFetch == null)
                    {
                        newDataCellsToFetch = new ArrayList<QvDataCell>(10);
                    }
                    newDataCellsToFetch.add(dataCell);
                }
            }
        }

        if (newDataCellsToFetch != null)
        {
            if (m_queryResultReferenceData == null)
            {
                m_queryResultReferenceData = new HashMap<IQvDataCell, IRsDataCellInternal>();
            }
            int numberOfStructures = m_queryView.countStructures();
            IProviderSelectorSelectionStateSupport providerSelectionSupport = null;
            List<IProviderComponent> selectionStateComponents = null;
            // The current selection components are copied for restoring later and then cleared, so
            // only the restrictions built below apply to the reference fetch.
            if (m_providerQueryView instanceof IProviderSelectorSelectionStateSupport)
            {
                providerSelectionSupport = (IProviderSelectorSelectionStateSupport) m_providerQueryView;
                @SuppressWarnings("deprecation")
                List<IProviderComponent> components = providerSelectionSupport.getSelectionState().getCartesianProduct()
                        .getComponents();
                selectionStateComponents = new ArrayList<IProviderComponent>(components);
                components.clear();
                if (numberOfStructures > 0)
                {
                    for (int i = 0; i < numberOfStructures; i++)
                    {
                        IObjectProviderAccess structure = m_queryView.getStructure(i);
                        Object providerStructure = structure.getProviderObject();
                        if (providerStructure instanceof IProviderSelectionStateSupport && providerStructure instanceof IProviderMemberAccessSupport)
                        {
                            IProviderSelectionStateSupport providerStructureSelectionSupport = (IProviderSelectionStateSupport) providerStructure;
                            IProviderMemberAccessSupport memberAccessSupport = (IProviderMemberAccessSupport) providerStructure;
                            if (providerStructureSelectionSupport.supportsSelectionState()
                                    && providerStructureSelectionSupport.getSelectionStateCapabilities().supports(
                                            ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER))
                            {
                                // Collects the members of structure i used by the cells to fetch.
                                // One member becomes a single-member restriction; several become a
                                // component list if supported. Otherwise the structure stays
                                // unrestricted.
                                @SuppressWarnings("deprecation")
                                Set<IQvStructureMember> members = new HashSet<IQvStructureMember>();
                                int size1 = newDataCellsToFetch.size();
                                for (int j = 0; j < size1; j++)
                                {
                                    QvDataCell currentDataCell = newDataCellsToFetch.get(j);
                                    IQvStructureMember structureMember = currentDataCell.getStructureMember(i);
                                    members.add(structureMember);
                                }
                                if (members.size() == 1)
                                {
                                    IProviderSingleMember singleMember = (IProviderSingleMember) memberAccessSupport
                                            .createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
                                    IQvStructureMember qvMember = members.iterator().next();
                                    InfoObjectMember infoObjectMember = (InfoObjectMember) qvMember;
                                    singleMember.set(infoObjectMember.getProviderMember());
                                    components.add(singleMember);
                                }
                                else if (providerStructureSelectionSupport.getSelectionStateCapabilities().supports(
                                        ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS))
                                {
                                    IProviderComponentList componentList = memberAccessSupport.createSelectionComponentList();
                                    Iterator<IQvStructureMember> membersIterator = members.iterator();
                                    while (membersIterator.hasNext())
                                    {
                                        IProviderSingleMember singleMember = (IProviderSingleMember) memberAccessSupport
                                                .createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
                                        IQvStructureMember qvMember = membersIterator.next();
                                        InfoObjectMember infoObjectMember = (InfoObjectMember) qvMember;
                                        singleMember.set(infoObjectMember.getProviderMember());
                                        componentList.getComponents().add(singleMember);
                                    }
                                    components.add(componentList);
                                }
                            }
                        }
                    }
                }
            }
            // Saves the rows characteristics and replaces them with the structures only, so each
            // result row corresponds to one structure-member combination.
            @SuppressWarnings("deprecation")
            List rowsCharacteristics = new ArrayList<>(m_providerQueryView.getAxis(Axis.ROWS).getCharacteristics());
            m_providerQueryView.getAxis(Axis.ROWS).getCharacteristics().clear();
            QvStructure structure1 = null;
            if (numberOfStructures > 0)
            {
                structure1 = m_queryView.getStructure(0);
                m_providerQueryView.getAxis(Axis.ROWS).getCharacteristics().add(structure1.getProviderObject());
            }
            QvStructure structure2 = null;
            if (numberOfStructures > 1)
            {
                structure2 = m_queryView.getStructure(1);
                m_providerQueryView.getAxis(Axis.ROWS).getCharacteristics().add(structure2.getProviderObject());
            }

            @SuppressWarnings("deprecation")
            List columnsCharacteristics = new ArrayList<>(m_providerQueryView.getAxis(Axis.COLUMNS).getCharacteristics());
            m_providerQueryView.getAxis(Axis.COLUMNS).getCharacteristics().clear();

            // Conditions are copied and cleared so they do not filter the reference data.
            List<IProviderQvCondition> conditions = null;
            if (m_providerQueryView instanceof IProviderQvConditionSupport)
            {
                IProviderQvConditionSupport providerConditionSupport = (IProviderQvConditionSupport) m_providerQueryView;
                conditions = new ArrayList<IProviderQvCondition>(providerConditionSupport.getConditions());
                providerConditionSupport.getConditions().clear();
            }

            IProviderResultSet providerResultSet = m_providerQueryView.getResultSet();

            if (providerResultSet.getState().hasData())
            {
                if (providerResultSet.containsDataCells())
                {
                    // Without structures there is one query data cell, and the cell at column 0,
                    // row 0 belongs to it.
                    if (m_queryView.countStructures() == 0)
                    {
                        IProviderRsDataCell providerDataCell = null;
                        if (providerResultSet instanceof IProviderRsIteratorForDataCellsSupport)
                        {
                            IProviderRsIteratorForDataCellsSupport it = (IProviderRsIteratorForDataCellsSupport) providerResultSet;
                            providerDataCell = it.getDataCellRangeIterator(0, 0, 0, 0).next();
                        }
                        else
                        {
                            providerDataCell = providerResultSet.getDataCell(0, 0);
                        }

                        QvDataCell qvDataCell = (QvDataCell) m_queryView.getDataCell();
                        IRsDataCellInternal rsDataCell = allocateRsDataCell();
                        rsDataCell.setup(this, providerDataCell, null, null);
                        m_queryResultReferenceData.put(qvDataCell, rsDataCell);
                    }
                    else
                    {

                        // With the columns axis emptied there is one cell per row. Rows and cells
                        // are read in step, so with 3 rows the cells for rows 0, 1 and 2 are
                        // paired with tuples 0, 1 and 2.
                        IProviderRsAxis providerAxis = providerResultSet.getAxis(Axis.ROWS);
                        Iterator<IProviderRsAxisTuple> rowsTuples;
                        int rowsTuplesSize = 0;
                        if (providerAxis instanceof IProviderRsIteratorForTuplesSupport)
                        {
                            IProviderRsIteratorForTuplesSupport tupleAccess = (IProviderRsIteratorForTuplesSupport) providerAxis;
                            rowsTuplesSize = tupleAccess.countTuples();
                            rowsTuples = tupleAccess.getTupleRangeIterator(0, rowsTuplesSize - 1);
                        }
                        else
                        {
                            List<IProviderRsAxisTuple> rowsTuplesList = providerResultSet.getAxis(Axis.ROWS).getTuples();
                            rowsTuplesSize = rowsTuplesList.size();
                            rowsTuples = rowsTuplesList.iterator();
                        }
                        Iterator<IProviderRsDataCell> providerDataCells = null;
                        if (providerResultSet instanceof IProviderRsIteratorForDataCellsSupport)
                        {
                            IProviderRsIteratorForDataCellsSupport it = (IProviderRsIteratorForDataCellsSupport) providerResultSet;
                            providerDataCells = it.getDataCellRangeIterator(0, 0, 0, rowsTuplesSize - 1);
                        }
                        else
                        {
                            providerDataCells = providerResultSet.getDataCells().iterator();
                        }

                        IQvStructureMember structureMember1 = null;
                        IQvStructureMember structureMember2 = null;
                        IProviderRsAxisTuple rowsTuple;
                        IProviderRsDataCell providerDataCell;

                        int i = 0;
                        while (rowsTuples.hasNext())
                        {
                            providerDataCell = providerDataCells.next();
                            rowsTuple = rowsTuples.next();
                            structureMember1 = null;
                            structureMember2 = null;
                            // Tuple element 0 carries the first structure's member and element 1
                            // the second's, matching the order in which the structures were put on
                            // the rows axis.
                            IProviderRsAxisTupleElement tupleElement = (IProviderRsAxisTupleElement) rowsTuple.getElements().get(0);
                            structureMember1 = (IQvStructureMember) structure1.getMember(tupleElement.getCharacteristicMember());
                            if (numberOfStructures > 1)
                            {

                                tupleElement = (IProviderRsAxisTupleElement) rowsTuple.getElements().get(1);
                                structureMember2 = (IQvStructureMember) structure2.getMember(tupleElement.getCharacteristicMember());
                            }
                            QvDataCell qvDataCell = (QvDataCell) m_queryView.getDataCell(structureMember1, structureMember2);
                            IRsDataCellInternal rsDataCell = allocateRsDataCell();
                            rsDataCell.setup(this, providerDataCell, null, null);
                            m_queryResultReferenceData.put(qvDataCell, rsDataCell);

                            i++;
                        }
                    }
                }
            }

            // Conditions are restored by resynchronizing the query view's condition list with the
            // provider, not by re-adding the saved copy.
            if (conditions != null)
            {
                QvConditionList conditionList = m_queryView.getQvConditions();
                conditionList.synchronizeProvider();
            }
            // Axes and selection state are restored from the copies taken above so the provider
            // query view matches the normal query again.
            m_providerQueryView.getAxis(Axis.COLUMNS).getCharacteristics().clear();
            m_providerQueryView.getAxis(Axis.COLUMNS).getCharacteristics().addAll(columnsCharacteristics);
            m_providerQueryView.getAxis(Axis.ROWS).getCharacteristics().clear();
            m_providerQueryView.getAxis(Axis.ROWS).getCharacteristics().addAll(rowsCharacteristics);
            if (providerSelectionSupport != null)
            {
                @SuppressWarnings("deprecation")
                List<IProviderComponent> components = providerSelectionSupport.getSelectionState().getCartesianProduct()
                        .getComponents();
                components.clear();
                components.addAll(selectionStateComponents);
            }

        }
    }

    /**
     * Returns null when no reference data was fetched yet or none exists for the given cell.
     */
    public IRsDataCellInternal getQueryResultReferenceDataCell(IQvDataCell dataCell)
    {
        if (m_queryResultReferenceData == null)
        {
            return null;
        }
        return m_queryResultReferenceData.get(dataCell);
    }

    /**
     * Applies zero suppression to both axes; setup and the node-condensation path of drillDown
     * call it.
     */
    public void applyZeroSuppression()
    {
        m_rowsAxis.applyZeroSuppression();
        m_columnAxis.applyZeroSuppression();
    }

    /**
     * Runs the post-processing chain and returns true only when it ran. Alert and list-calculation
     * values are reset when needed, then node condensation, exceptions before list calculation,
     * list calculation, exceptions after it, visual selection state and result visibility follow
     * in that order. A forced run redoes every step.
     */
    public boolean applyPostProcessing(boolean doForce)
    {
		// Cleared on every call, so a resort is only requested by the run that reversed a sorting.
		m_resortTuples = false;
        if (getState() != State.DATA_AVAILABLE)
        {
            return false;
        }

        if (isPostProcessingInSync() && !doForce)
        {
            return false;
        }
		
		IStatisticEvent statEvent = m_statisticsManager.startProfilingEvent("ResultSet post processing");
        
		
		// Alert information is wiped on all data cells and on all row and column tuples when
		// alerts exist and exceptions changed, when forced, or when list calculation changed.
		if ((m_isAlertLevelsSet && m_hasExceptionChanged) || doForce || m_hasListCalculationChanged)
		{
			resetAlertInfos();

			Iterator<IRsDataCellInternal> it = getDataCellsIterator();
			int i = 0;
			while (it.hasNext())
			{
				IRsDataCellInternal dataCell = it.next();
				if (dataCell != null)
				{
					dataCell.resetAlertInfos();
				}
			    i++;
			}

			Iterator<RsAxisTupleBase> tuplesIterator = getRowsAxis().getTuplesIterator();
			while (tuplesIterator.hasNext())
			{
				RsAxisTupleBase tuple = tuplesIterator.next();
				tuple.resetAlertInfos();
			}

			tuplesIterator = getColumnsAxis().getTuplesIterator();
			while (tuplesIterator.hasNext())
			{
				RsAxisTupleBase tuple = tuplesIterator.next();
				tuple.resetAlertInfos();
			}

			// After the wipe, marking exceptions as changed makes both exception checks below run
			// again.
			m_isAlertLevelsSet = false;
			m_hasExceptionChanged = true;
		}


		// Stale list-calculation values are cleared when forced, or when some were set and
		// exceptions or list calculation changed. Clearing any value marks list calculation as
		// changed so it is recomputed below.
		if (doForce || (m_isListCalculationValuesSet && (m_hasListCalculationChanged || m_hasExceptionChanged)))
		{
			Iterator<IRsDataCellInternal> dataCellsIterator = getDataCellsIterator();
			while (dataCellsIterator.hasNext())
			{
				IRsDataCellInternal dataCell = dataCellsIterator.next();
				if (dataCell != null && dataCell.getListCalculationValue() != null)
				{
					dataCell.resetListCalculationValue();
					m_hasListCalculationChanged = true;
				}
			}
			m_isListCalculationValuesSet = false;
		}

		IStatisticEvent statEvent2= m_statisticsManager.startProfilingEvent("Node condensation");
		m_rowsAxis.applyNodeCondensation();
		m_columnAxis.applyNodeCondensation();
		m_statisticsManager.endEvent(statEvent2);

		// The first exception pass uses false as its second argument; its result replaces the
		// alert flag, while the later pass only adds to it.
		if ((m_hasExceptionChanged || doForce) && containsDataCells())
        {

			statEvent2 = m_statisticsManager.startProfilingEvent("Exceptions before list calculation");

            m_isAlertLevelsSet = m_queryView.getExceptions().checkResultSet(this, false);
			m_statisticsManager.endEvent(statEvent2);

        }

        // List calculation needs the reference data for unrestricted calculations, so that is
        // refreshed first.
        if ((m_hasListCalculationChanged || doForce) && containsDataCells())
        {
			statEvent2 = m_statisticsManager.startProfilingEvent("List calculation");

            ListCalculator listCalculator = new ListCalculator(this);
            IUnmodifiableList<QvDataCell> qvdataCells = m_queryView.getDataCells();
            refreshQueryResultReferenceData();
            int size = qvdataCells.size();
            for (int i = 0; i < size; i++)
            {
                QvDataCell dataCell = qvdataCells.get(i);
                boolean isApplied = listCalculator.calculate(dataCell);

				// rank cells: reverse the sorting direction of characteristics sorted by this data cell
				if(isApplied && (dataCell.getDetailCalculation() == DataCell.DetailCalculation.RANK || 
						dataCell.getDetailCalculation() == DataCell.DetailCalculation.RANK_OLYMPIC))
				{
					// For a rank cell, each grid characteristic that supports result-set sorting
					// and is sorted by this cell's value gets its direction reversed and triggers
					// a resort. Every other such characteristic has the reversal cleared. An
					// active hierarchy's sorting is used in place of the characteristic's own.
					List<IQvCharacteristic> characteristicsUsedInGrid = new ArrayList<IQvCharacteristic>();
					characteristicsUsedInGrid.addAll(m_rowsAxis.getAxis().getCharacteristicsExt().getList());
					characteristicsUsedInGrid.addAll(m_columnAxis.getAxis().getCharacteristicsExt().getList());
					IQvCharacteristic qvCharacteristic = null;
					for (int j = 0; j < characteristicsUsedInGrid.size(); j++){
						qvCharacteristic = characteristicsUsedInGrid.get(j);
						IQvSorting qvSorting = null;
						if(qvCharacteristic.supportsResultSetSorting())
						{
							if (qvCharacteristic.isHierarchyAssigned() && qvCharacteristic.getHierarchy().isActive())
							{
								qvSorting = qvCharacteristic.getHierarchy().getResultSetSorting();
							}
							else
							{
								qvSorting = qvCharacteristic.getResultSetSorting();
							}

							if(qvSorting.getType() == Sorting.Type.DATA_CELL_VALUE && qvSorting.getDataCell() == dataCell)
							{
								qvSorting.setReverseSortingDirection(true);
								m_resortTuples = true;
							}
							else
							{
								qvSorting.setReverseSortingDirection(false);
							}
						}
					}
				}
                m_isListCalculationValuesSet |= isApplied;
            }
            m_hasListCalculationChanged = false;
			m_statisticsManager.endEvent(statEvent2);
        }

        // The second exception pass runs after list calculation so exceptions can see calculated
        // values; its result is OR-ed into the alert flag.
        if ((m_hasExceptionChanged || m_hasListCalculationChanged || doForce) && containsDataCells())
        {
			statEvent2 = m_statisticsManager.startProfilingEvent("Exceptions after list calculation");

            QvExceptionList exceptionList = m_queryView.getExceptions();
            m_isAlertLevelsSet |= exceptionList.checkResultSet(this, true);
			m_statisticsManager.endEvent(statEvent2);
        }

        // Exceptions are now current, so the next run skips both exception passes unless something
        // changes again.
        m_hasExceptionChanged  = false;

		statEvent2 = m_statisticsManager.startProfilingEvent("Visual selection state");
        m_rowsAxis.applyVisualSelectionState();
        m_columnAxis.applyVisualSelectionState();
		m_statisticsManager.endEvent(statEvent2);

		statEvent2 = m_statisticsManager.startProfilingEvent("Result visibility");
        m_rowsAxis.applyResultVisibility();
        m_columnAxis.applyResultVisibility();
		m_statisticsManager.endEvent(statEvent2);
		
		m_statisticsManager.endEvent(statEvent);
		
        setPostProcessingInSync();
        return true;
    }

    /**
     * Returns null while the selection state is empty; otherwise the store decides how it handles
     * the coordinates.
     */
    public IRsDataCellInternal getDataCell(int column, int row)
    {
         if (m_isAllSelectionsForOneCharacteristicAreInvalid)
         {
             return null;
         }

         return m_dataCells.getDataCell(column, row);
    }

    public IRsDataCellInternal getDataCell(int index)
    {
        if (m_isAllSelectionsForOneCharacteristicAreInvalid)
        {
            return null;
        }

        return m_dataCells.getDataCell(index);
    }

    /**
     * Full cell lists are refused in windowing mode. An empty selection state yields the shared
     * untyped empty list.
     */
    public List<IRsDataCellInternal> getDataCells()
    {

        DeprecationManager.checkDataCellsIterator();

        boolean isWindowing = m_queryView.getProperties().getBooleanValue("ENABLE_RESULTSET_WINDOWING", false);

        if (isWindowing)
        {
            throw new UnsupportedOperationException();
        }

        if (m_isAllSelectionsForOneCharacteristicAreInvalid)
        {
            return Collections.EMPTY_LIST;
        }
        return m_dataCells.getDataCells();

    }

    /**
     * Same count as getAvailableDataCellCount.
     */
    public int size()
    {
        return getAvailableDataCellCount();
    }

    /**
     * Returns 0 for an empty selection state or an exceeded size limit, otherwise the store's data
     * count.
     */
    public int getAvailableDataCellCount()
    {
        if (m_isAllSelectionsForOneCharacteristicAreInvalid)
        {
            return 0;
        }

        if (m_resultSetState != State.SIZE_LIMIT_EXCEEDED)
        {
            return m_dataCells.getDataCount();
        }

        return 0;
    }

    /**
     * Iterates every stored cell, or none while the selection state is empty. The deprecation
     * manager is consulted on each call.
     */
    public Iterator<IRsDataCellInternal> getDataCellsIterator()
    {
        DeprecationManager.checkDataCellsIterator();

        if (m_isAllSelectionsForOneCharacteristicAreInvalid)
        {
            return Collections.EMPTY_LIST.iterator();
        }
        return m_dataCells.getDataCellsIterator();
    }

    /**
     * Inclusive column and row bounds are passed to the store unchanged; windowing mode refuses
     * this call.
     */
    public List<IRsDataCellInternal> getDataCells(int columnFrom, int rowFrom, int columnTo, int rowTo)
    {
        DeprecationManager.checkDataCellsIterator();

        boolean isWindowing = m_queryView.getProperties().getBooleanValue("ENABLE_RESULTSET_WINDOWING", false);

        if (isWindowing)
        {
            throw new UnsupportedOperationException();
        }

        if (m_isAllSelectionsForOneCharacteristicAreInvalid)
        {
            return Collections.EMPTY_LIST;
        }

        return m_dataCells.getDataCells(columnFrom, rowFrom, columnTo, rowTo);
    }

    /**
     * Converts inclusive bounds to counts for the store. Columns 2 to 4 and rows 0 to 0 become
     * start 2 with count 3 and start 0 with count 1.
     */
    public Iterator<IRsDataCellInternal> getDataCellsIterator(int columnFrom, int rowFrom, int columnTo, int rowTo)
    {

        DeprecationManager.checkDataCellsIterator();

        if (m_isAllSelectionsForOneCharacteristicAreInvalid)
        {
            return Collections.EMPTY_LIST.iterator();
        }
        return m_dataCells.getDataCellsIterator(columnFrom, rowFrom, columnTo - columnFrom + 1, rowTo - rowFrom + 1);
    }

    /**
     * Only ROWS and COLUMNS map to axes; any other axis, such as FREE, gives null.
     */
    public IRsAxisCommon getAxis(Axis axis)
    {
        if (axis == Axis.COLUMNS)
        {
            return getColumnsAxis();
        }
        else if (axis == Axis.ROWS)
        {
            return getRowsAxis();
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns the real columns axis, or a lazily created empty axis while the selection state is
     * empty; getRowsAxis does the same for rows.
     */
    public IRsAxisCommon getColumnsAxis()
    {
        IRsAxisCommon axis;
        if (m_isAllSelectionsForOneCharacteristicAreInvalid)
        {
            if (m_emptyColumns == null)
            {
                m_emptyColumns = new RsAxisEmpty(this, (QvAxis) m_queryView.getColumnsAxis());
            }
            axis = m_emptyColumns;
        }
        else
        {
            axis = m_columnAxis;
        }
        return axis;
    }

    public IRsAxisCommon getRowsAxis()
    {
        IRsAxisCommon axis;
        if (m_isAllSelectionsForOneCharacteristicAreInvalid)
        {
            if (m_emptyRows == null)
            {
                m_emptyRows = new RsAxisEmpty(this, (QvAxis) m_queryView.getRowsAxis());
            }
            axis = m_emptyRows;
        }
        else
        {
            axis = m_rowsAxis;
        }

        return axis;
    }

    /**
     * Reports NO_DATA_AVAILABLE while the selection state is empty, whatever m_resultSetState
     * holds.
     */
    public State getState()
    {
        if (m_isAllSelectionsForOneCharacteristicAreInvalid)
        {
            return State.NO_DATA_AVAILABLE;
        }
        return m_resultSetState;
    }

    public boolean supportsDeltaLoad()
    {
        return !m_hasNoDeltaLoadSupported;
    }

    public boolean isInSync()
    {
        return m_isResultSetIsInSync;
    }

    /**
     * Setting both flags stops getData from refetching until the next change notification.
     */
    public void setInSync()
    {
        m_isResultSetIsInSync = true;
        m_hasResultSetChangeOnlyNewData = true;
    }

    /**
     * Clearing both flags is the only way shown here to make getData refetch from the provider.
     */
    public void setOutOfSync()
    {
        m_isResultSetIsInSync = false;
        m_hasResultSetChangeOnlyNewData = false;

    }

    /**
     * Dispatches old-eventing notifications; under new eventing this path throws. The first
     * matching branch wins, so zero suppression is tested by equality before the post-processing
     * descendant test, and unmatched types fall through to a generic out-of-sync.
     */
    public void onEvent(IEvent event)
    {
    	if(QvEventingSwitch.isNewEventingEnabled)
    	{
    		throw new IllegalStateException();
    	}
    	
        EventType eventType = event.getType();

        if (eventType.isDescendant(EventTypes.DOCUMENTS_CHANGED))
        {
            notifyDocumentsChange();
        }
        else if (eventType == IVariableProcessor.VARIABLES_SUBMITTED)
        {
            notifyVariablesSubmit();
        }
        else if (eventType.isDescendant(IVariableProcessor.VARIABLE_CHANGE))
        {
            // variable changes are ignored
        }
        else if (eventType == EventTypes.RESULT_SET_ZERO_SUPPRESSION)
        {
            notifyZeroSuppression();
        }
        else if (eventType.isDescendant(EventTypes.RESULT_SET_POST_PROCESSING))
        {
            notifyPostProcessing();
        }
        else if (eventType.isDescendant(EventTypes.RESULT_SET_NEW_DATA))
        {
            notifyHasNewData();
        }
        else if (eventType.isDescendant(EventTypes.DATA_CHANGED))
        {
            notifyDataChanged();
        }
        else
        // EventType.RESULT_SET_CHANGED is default
        {
            notifyGenericStateChanged();
        }
    }

    /**
     * Forces a full refetch on the next getData and, under new eventing, passes RESULT_SET_CHANGED
     * to the manager.
     */
    public void notifyGenericStateChanged()
    {
        setOutOfSync();
        if(QvEventingSwitch.isNewEventingEnabled)
        {
        	m_manager.notifyResultSetChanged(EventTypes.RESULT_SET_CHANGED);
        }
    }

    /**
     * Marks the data stale. The change-only-new-data flag is cleared only when no entered values
     * are pending, so changes caused by data entry do not force a provider refetch.
     */
    public void notifyDataChanged()
    {
        m_isResultSetIsInSync = false;

        if (!m_hasResultSetNewData)
        {
            // has result set new Data overwrites the case, that only new data inputs are available
            m_hasResultSetChangeOnlyNewData = false;
        }

    }

    /**
     * Marks the result set stale because of new data and drops the cached reference cells, which
     * may no longer match.
     */
    public void notifyHasNewData()
    {
        m_isResultSetIsInSync = false;
        m_hasResultSetNewData = true;
        if (m_queryResultReferenceData != null)
        {
            m_queryResultReferenceData.clear();
        }

        if(QvEventingSwitch.isNewEventingEnabled)
        {
        	m_manager.notifyResultSetChanged(EventTypes.RESULT_SET_NEW_DATA);
        }
    }

    /**
     * Post-processing must rerun. If synchronizing result visibility reports a change, the in-sync
     * flag is also cleared, but the change-only-new-data flag is left as it is.
     */
    public void notifyPostProcessing()
    {
        setPostProcessingOutOfSync();

        if (m_queryView.synchronizeResultVisibilitySetting())
        {
            m_isResultSetIsInSync = false;
        }
    }

    /**
     * Zero suppression is part of setup, so an in-sync result set is rebuilt from the provider
     * result set it already holds, without a new fetch.
     */
    public void notifyZeroSuppression()
    {
        if (isInSync())
        {
            setup();
            setPostProcessingOutOfSync();
        }
    }

    /**
     * Drops the cached documents; getDocuments reloads them on next access.
     */
    public void notifyDocumentsChange()
    {
        m_documents = null;
    }

    /**
     * Completes the load that getData deferred for input variables, then announces
     * RESULT_SET_CHANGED through whichever eventing mode is active. Without a current requestor
     * nothing happens.
     */
    public void notifyVariablesSubmit()
    {
        if (m_providerVariableRequestor != null)
        {
            @SuppressWarnings("deprecation")
            IStatisticEvent statEvent = m_statisticsManager.startEvent(com.sap.ip.bi.bics.dataaccess.IStatisticEventTypes.GET_RESULT_SET);
            statEvent.setCounter(setup());
            m_statisticsManager.endEvent(statEvent);
            if(QvEventingSwitch.isNewEventingEnabled)
            {
                    m_manager.notifyResultSetChanged(IResultSet.RESULT_SET_CHANGED);
            }
            else
            {
                    raiseEvent(IResultSet.RESULT_SET_CHANGED);
            }
        }
    }

    public void notifyExceptionChange(IQvException exception)
    {
        notifyExceptionChange();
    }

    /**
     * Marks exceptions for rechecking. A non-empty visual selection display string raises
     * RESULT_SET_CHANGED, since the affected selection may shift; otherwise only
     * RESULT_SET_POST_PROCESSING.
     */
    public void notifyExceptionChange()
    {
        m_hasExceptionChanged = true;
        setPostProcessingOutOfSync();

        EventType eventType;
        if (m_queryView.getVisualSelectionStateForResultSet().getDisplayString().length() > 0)
        {
            eventType = EventTypes.RESULT_SET_CHANGED;
        }
        else
        {
            eventType = EventTypes.RESULT_SET_POST_PROCESSING;
        }

        if(QvEventingSwitch.isNewEventingEnabled)
        {
        	m_manager.notifyResultSetChanged(eventType);
        }
        else
        {
        	raiseEvent(eventType);
        }
    }

    /**
     * Re-sorts both axes and forces a full post-processing run straight away instead of waiting
     * for getData.
     */
    public void notifyPredefinedMembersListChange()
    {
		m_rowsAxis.sortTuples(false);
		m_columnAxis.sortTuples(false);
        setPostProcessingOutOfSync();
        applyPostProcessing(true);
    }

    /**
     * Marks list calculation for rerun. RESULT_SET_CHANGED is raised unless the visual selection
     * state covers everything, in which case RESULT_SET_POST_PROCESSING is enough.
     */
    public void notifyListCalculationChange()
    {
        m_hasListCalculationChanged = true;
        setPostProcessingOutOfSync();

        EventType eventType;
        if (!m_queryView.getVisualSelectionStateForResultSet().isAll())
        {
            eventType = EventTypes.RESULT_SET_CHANGED;
        }
        else
        {
            eventType = EventTypes.RESULT_SET_POST_PROCESSING;
        }

        if(QvEventingSwitch.isNewEventingEnabled)
        {
        	m_manager.notifyResultSetChanged(eventType);
        }
        else
        {
        	raiseEvent(eventType);
        }
    }

    /**
     * False while the selection state is empty or the store holds no data.
     */
    public boolean containsDataCells()
    {
        if (m_isAllSelectionsForOneCharacteristicAreInvalid)
        {
            return false;
        }

        return (m_dataCells.getDataCount() > 0);
    }

    public boolean hasDocuments()
    {
        if (m_isAllSelectionsForOneCharacteristicAreInvalid)
        {
            return false;
        }

        IBIResourceList list = getDocuments();
        return list != null && list.size() > 0;
    }

    /**
     * Loads documents once per result set through the query view's document service. A service
     * error is reported as an error message and null is returned without caching, so the next call
     * retries; a missing service leaves the result null.
     */
    public IBIResourceList getDocuments()
    {
        if (m_isAllSelectionsForOneCharacteristicAreInvalid)
        {
            return null;
        }


        if (m_documents == null)
        {
            try
            {
                IDocumentsSelectionService documentService = m_queryView.getDocumentsSelectionService();
                if (documentService != null)
                {
                    m_documents = documentService.getQueryViewDocuments(m_queryView);
                }
            }
            catch (BIKmBaseException e)
            {
                m_queryView.getMessageManagerBase().addExceptionMessage(Level.ERROR, IObjectProviderAccess.class, "DocumentServiceError", e);
                
                return null;
            }
        }
        return m_documents;
    }

    /**
     * Builds m_scalingLookup once per result set. A missing structure is replaced by a single null
     * member so the loops still run once. -2 means "not seen yet" and -1 means "differs". The
     * projection axis decides which keys are stored: both structures on ROWS or COLUMNS store
     * every member pair; otherwise per-member summaries are stored, plus the global entry under
     * (null, null).
     */
    void setupScalingFactorLookup()
    {
        if (m_scalingLookup != null)
        {
            return;
        }
        m_scalingLookup = new HashMap<ScalingLookupKey, Integer>();

        IQvStructure structure1 = m_queryView.getStructure(0);
        Axis axis1 = Axis.FREE;
        List structure1Members;
        if (structure1 != null)
        {
            structure1Members = structure1.getMembers(structure1.getSelectionState());
            axis1 = structure1.getAxis().getAxisName();
        }
        else
        {
            structure1Members = new ArrayList<IQvStructureMember>(1);
            structure1Members.add(null);
        }

        IQvStructure structure2 = m_queryView.getStructure(1);
        Axis axis2 = Axis.FREE;
        List structure2Members;
        if (structure2 != null)
        {
            structure2Members = structure2.getMembers(structure2.getSelectionState());
            axis2 = structure2.getAxis().getAxisName();
        }
        else
        {
            structure2Members = new ArrayList<IQvStructureMember>(1);
            structure2Members.add(null);
        }

        Axis projectionAxis = null;
		// Both structures on the same rows or columns axis project onto that axis. If both sit on
		// the same other axis, the projection stays null and only the global entry gets stored.
		if (axis1 == axis2)
		{
		    if (axis1 == Axis.ROWS || axis1 == Axis.COLUMNS)
		    {
		        projectionAxis = axis1;
		    }
		}
		else if (axis1 != Axis.ROWS && axis1 != Axis.COLUMNS && (axis2 == Axis.ROWS || axis2 == Axis.COLUMNS))
		{
		    projectionAxis = axis2;
		}
		else if (axis2 != Axis.ROWS && axis2 != Axis.COLUMNS && (axis1 == Axis.ROWS || axis1 == Axis.COLUMNS))
		{
		    projectionAxis = axis1;
		}
		else
		{
		    projectionAxis = Axis.FREE;
		}

		IQvStructureMember member1 = null;
		IQvStructureMember member2 = null;
		Iterator<IQvStructureMember> itMembers1 = structure1Members.iterator();
		m_globalScalingFactor = -2;
		int[] structure2Factor = null;

		// In FREE projection each structure-2 member keeps its own running factor across all
		// structure-1 members, starting at -2.
		if (projectionAxis == Axis.FREE)
		{
		    structure2Factor = new int[structure2Members.size()];
		    int size = structure2Factor.length;
		    for (int i = 0; i < size; i++)
		    {
		        structure2Factor[i] = -2;
		    }
		}
		while (itMembers1.hasNext())
		{
		    member1 = itMembers1.next();
		    Iterator<IQvStructureMember> itMembers2 = structure2Members.iterator();
		    int factor2 = -2;
		    int i2 = 0;
		    while (itMembers2.hasNext())
		    {
		        member2 = itMembers2.next();
		        IQvDataCell dataCell = m_queryView.getDataCell(member1, member2);
		        int factor = dataCell.getScalingFactor();
		        // factor2 summarizes one structure-1 member across all structure-2 members. For
		        // members A and B against X and Y with factors A/X 3, A/Y 3, B/X 3, B/Y 6, the
		        // entry for A is 3 and for B is -1.
		        if (factor2 == -2)
		        {
		            factor2 = factor;
		        }
		        else
		        {
		            if (factor2 != factor)
		            {
		                factor2 = -1;
		            }
		        }
		        // The global factor agrees only if every cell agrees. In the example above the
		        // cells 3, 3, 3 and 6 give -1.
		        if (m_globalScalingFactor == -2)
		        {
		            m_globalScalingFactor = factor;
		        }
		        else
		        {
		            if (m_globalScalingFactor != factor)
		            {
		                m_globalScalingFactor = -1;
		            }
		        }

		        if (projectionAxis == Axis.ROWS || projectionAxis == Axis.COLUMNS)
		        {
		            m_scalingLookup.put(new ScalingLookupKey(member1, member2), new Integer(factor));
		        }
		        else if (projectionAxis == Axis.FREE)
		        {
		            // Per structure-2 member in the same example, X sees 3 and 3 and keeps 3,
		            // while Y sees 3 then 6 and becomes -1.
		            if (structure2Factor[i2] == -2)
		            {
		                structure2Factor[i2] = factor;
		            }
		            else
		            {
		                if (structure2Factor[i2] != factor)
		                {
		                    structure2Factor[i2] = -1;
		                }
		            }
		        }
		        i2++;
		    }

		    if (projectionAxis == Axis.FREE)
		    {
		        m_scalingLookup.put(new ScalingLookupKey(member1, (IQvStructureMember) null), new Integer(factor2));
		    }
		}

		if (projectionAxis == Axis.FREE)
		{
		    Iterator<IQvStructureMember> itMembers2 = structure2Members.iterator();
		    int i2 = 0;
		    while (itMembers2.hasNext())
		    {
		        member2 = itMembers2.next();
		        m_scalingLookup.put(new ScalingLookupKey((IQvStructureMember) null, member2), new Integer(structure2Factor[i2]));
		        i2++;
		    }
		}

		// The (null, null) key always carries the global factor, whichever projection was used.
		m_scalingLookup.put(new ScalingLookupKey((IQvStructureMember) null, (IQvStructureMember) null), new Integer(m_globalScalingFactor));
    }

    public IRsAxisTupleDataCellDetails getDataCellDetails()
    {
        if (m_isAllSelectionsForOneCharacteristicAreInvalid)
        {
            return null;
        }

        return m_dataCells.getDataCellDetails();
    }

    /**
     * Validates entered values and, if all are valid, sends them to the provider. With noMessages
     * it stops at the first problem without producing messages; otherwise messages are collected.
     * A successful send makes the result set out of sync, clears the new-data flag and announces
     * RESULT_SET_CHANGED. The send casts the provider result set to the data-entry interface.
     */
    public boolean checkNewValues(boolean noMessages)
    {
        boolean invalidValues = false;

        if (hasNewValues())
        {
            IMessageProducer messageProducer = m_queryView.getMessageManagerBase();

            if (getRowsAxis().isDataEntryEnabled() && getRowsAxis().hasInvalidValue())
            {
                if (!noMessages)
                {
                    List<IMessage> invalidMessages = getRowsAxis().getInvalidValueMessages();
                    messageProducer.addAllMessages(invalidMessages);
                }
                invalidValues = true;
            }
            if (invalidValues && noMessages)
            {
                return false;
            }

            if (getColumnsAxis().isDataEntryEnabled() && getColumnsAxis().hasInvalidValue())
            {
                if (!noMessages)
                {
                    List<IMessage> invalidMessages = getColumnsAxis().getInvalidValueMessages();
                    messageProducer.addAllMessages(invalidMessages);
                }
                invalidValues = true;
            }
            if (invalidValues && noMessages)
            {
                return false;
            }

            // Cell checks run even after axis problems when messages are wanted, so every message
            // is reported; any problem prevents sending.
            Set<? extends IRsDataCellInternal> changedDataCells = getChangedDataCells();

            invalidValues |= !checkNewValuesDataCells(noMessages, changedDataCells, messageProducer);

            // we do not break because of invalidValues here, however we must not send values to server
            if (!invalidValues)
            {

                // Only cells that are data-entry enabled and carry a new value are sent, as their
                // provider objects.
                Set<IProviderRsDataCell> providerChangedDataCells = new HashSet<IProviderRsDataCell>(changedDataCells.size());

                Iterator<? extends IRsDataCellInternal> it = changedDataCells.iterator();
                while (it.hasNext())
                {
                    IRsDataCellInternal dataCell = it.next();
                    if (dataCell.isDataEntryEnabled() && dataCell.hasNewValue())
                    {
                        providerChangedDataCells.add(dataCell.getProviderObject());
                    }
                }

                invalidValues = !((IProviderResultSetDataEntrySupport) m_providerResultSet).setNewValues(providerChangedDataCells);
                if (invalidValues)
                {
                    // When the provider rejects the values, the cells are checked again so the
                    // provider's own validation messages are collected.
                    if (!noMessages)
                    {
                        checkNewValuesDataCells(noMessages, changedDataCells, messageProducer);
                    }
                }
                else
                {
                    setOutOfSync();
                    m_hasResultSetNewData = false;

                    if(QvEventingSwitch.isNewEventingEnabled)
                    {
                    	m_manager.notifyResultSetChanged(EventTypes.RESULT_SET_CHANGED);
                    }
                    else
                    {
                		raiseEvent(EventTypes.RESULT_SET_CHANGED);
                    }
                }
            }
        }
        return !invalidValues;
    }

    /**
     * For each changed cell marked invalid, resets the provider cell's value check when the
     * provider cell supports data entry and still reports an invalid value.
     */
    public void resetProviderValueChecks()
    {
        Set<? extends IRsDataCellInternal> changedDataCells = getChangedDataCells();
        Iterator<? extends IRsDataCellInternal> it = changedDataCells.iterator();

        while (it.hasNext())
        {
            IRsDataCellInternal dataCell = it.next();

            if (dataCell.isDataEntryEnabled() && dataCell.hasInvalidValue())
            {
                IProviderRsDataCell providerDataCell = dataCell.getProviderObject();

                if (providerDataCell instanceof IProviderRsDataEntrySupport)
                {
                    IProviderRsDataEntrySupport dataEntrySupport = (IProviderRsDataEntrySupport) providerDataCell;

                    if (dataEntrySupport.hasInvalidValue())
                    {
                        dataEntrySupport.resetValueCheck();
                    }
                }
            }
        }
    }

    /**
     * A changed, entry-enabled cell is invalid when it reports an invalid value or when its rows
     * or columns tuple is empty. With noMessages the first invalid cell returns false; otherwise
     * all messages are gathered and the result is false if any cell failed.
     */
    private boolean checkNewValuesDataCells(boolean noMessages, Set<? extends IRsDataCellInternal> changedDataCells, IMessageProducer messageProducer)
    {
        boolean invalidValues = false;
        Iterator<? extends IRsDataCellInternal> it = changedDataCells.iterator();
        while (it.hasNext())
        {
            IRsDataCellInternal dataCell = it.next();
            if (dataCell.isDataEntryEnabled() && dataCell.hasNewValue())
            {
                if (dataCell.hasInvalidValue())
                {
                    if (noMessages)
                    {
                        return false;
                    }
                    List invalidMessages = dataCell.getInvalidValueMessages();
                    messageProducer.addAllMessages(invalidMessages);
                    invalidValues = true;
                }

                RsAxisTupleBase tuple = dataCell.getAxisTuple(Axis.ROWS);
                if (tuple != null && tuple.isEmpty())
                {
                    invalidValues = true;
                }
                tuple = dataCell.getAxisTuple(Axis.COLUMNS);
                if (tuple != null && tuple.isEmpty())
                {
                    invalidValues = true;
                }
                if (invalidValues && noMessages)
                {
                    return false;
                }
            }
        }
        return !invalidValues;
    }

    /**
     * Same as checkNewValues(false), so messages are always produced.
     */
    public boolean checkNewValues()
    {
        return checkNewValues(false);
    }

    public Set<? extends IRsDataCellInternal> getChangedDataCells()
    {
        return m_dataCells.getChangedDataCells();
    }

    // IStateSerializer
    public void writeStateIntoDom(IDomWriter domWriter, long mode)
    {
        // Writes the full result set state with no tuple restrictions.
        writeStateIntoDom(domWriter, mode, null, null);
    }

    /**
     * With the 0x40000000 bit set, first writes the query view state restricted to the members
     * along the given elements, with the 0x20000 bit removed for that call. It then writes a
     * RESULT_SET node with the state and, when data exists, both axes and the data cells. The
     * 0x10000 bit writes columns before rows; otherwise rows come first.
     */
    private void writeStateIntoDom(IDomWriter domWriter, long mode, IRsAxisTupleElement columnsRestriction, IRsAxisTupleElement rowsRestriction)
    {
        if ((mode & 0x40000000L) > 0)
        {
            Map restrictions = null;
            IRsAxisTupleElement element;
            if (columnsRestriction != null)
            {
                if (restrictions == null)
                {
                    restrictions = new HashMap<>();
                }
                element = columnsRestriction;
                // Walks from the element to index 0 through its first tuple, recording each
                // characteristic and member. Rows restrictions are added after columns ones, so a
                // characteristic in both keeps its rows member.
                while (element != null)
                {
                    restrictions.put(element.getCharacteristic(), element.getCharacteristicMember());
                    if (element.getIndex() > 0)
                    {
                        element = element.getFirstTuple().getElement(element.getIndex() - 1);
                    }
                    else
                    {
                        element = null;
                    }
                }
            }
            if (rowsRestriction != null)
            {
                if (restrictions == null)
                {
                    restrictions = new HashMap<>();
                }
                element = rowsRestriction;
                while (element != null)
                {
                    restrictions.put(element.getCharacteristic(), element.getCharacteristicMember());
                    if (element.getIndex() > 0)
                    {
                        element = element.getFirstTuple().getElement(element.getIndex() - 1);
                    }
                    else
                    {
                        element = null;
                    }
                }
            }

            m_queryView.writeStateIntoDom(domWriter, mode & ~0x20000L, restrictions);

        }

        domWriter.addNode("RESULT_SET");
        domWriter.addNodeAttribute("state", getState().getName());
        if (getState().hasData())
        {
            domWriter.addNode(QvDomConstants.DOM_AXES);

            int[] columnsIndices;
            int[] rowsIndices;

            IRsAxisCommon columnsAxis = getColumnsAxis();
            IRsAxisCommon rowsAxis = getRowsAxis();
            if ((mode & 0x10000L) > 0)
            {
                columnsIndices = columnsAxis.writeStateIntoDomIndices(domWriter, mode, columnsRestriction);
                rowsIndices = rowsAxis.writeStateIntoDomIndices(domWriter, mode, rowsRestriction);
            }
            else
            {
                rowsIndices = rowsAxis.writeStateIntoDomIndices(domWriter, mode, rowsRestriction);
                columnsIndices = columnsAxis.writeStateIntoDomIndices(domWriter, mode, columnsRestriction);
            }
            domWriter.nodeCompleted();
            // The store gets the index arrays the axes returned, so only cells of the written
            // tuples are output.
            m_dataCells.writeStateIntoDom(domWriter, mode, rowsIndices, columnsIndices);
        }
        domWriter.nodeCompleted();
    }

    /**
     * False while the selection state is empty or the current provider result set lacks drill
     * support.
     */
    public boolean supportsDeltaOperations()
    {
        if (m_isAllSelectionsForOneCharacteristicAreInvalid)
        {
            return false;
        }
        return m_providerDrillOperationSupport != null;
    }

    /**
     * Expands an element by reading delta result sets instead of refetching everything. A
     * COLLAPSED operation only resets the size to the available cell count; other new states than
     * EXPANDED and DRILL_DOWN are programming errors. The drill is recorded in the axis details,
     * which setup clears per result set.
     */
    public void drillDown(IQvDrillOperationBase drillOperation, IRsAxisTupleElement elementX, Hierarchy.DrillState newDrillState)
    {

        if (drillOperation.getDrillState() == Hierarchy.DrillState.COLLAPSED)
        {
            m_resultSetSize = getAvailableDataCellCount();
            return;
        }

        RsAxisTupleElement element = (RsAxisTupleElement) elementX;
        if (!supportsDeltaOperations())
        {
            throw new UnsupportedOperationException("No Delta Operation Support!"); //$NON-NLS-1$
        }

        m_queryView.synchronizeServerStateForDrillDown();

        @SuppressWarnings("deprecation")
        IStatisticEvent statEvent = m_statisticsManager.startEvent(com.sap.ip.bi.bics.dataaccess.IStatisticEventTypes.GET_RESULT_SET);

        if (newDrillState == Hierarchy.DrillState.EXPANDED || newDrillState == Hierarchy.DrillState.DRILL_DOWN)
        {
            RsAxisTupleBase firstNodeTuple = element.getFirstTuple();
            IRsAxisCommon rsAxis = firstNodeTuple.getAxis();
            List<RsAxisTupleBase> newTuples;
            QvAxis axis = rsAxis.getAxis();
            List<IProviderRsAxisTuple> newProviderTuples;
            IProviderResultSet providerResultSet;
            List<RsAxisCharacteristicsDetails> newAxisCharacteristicsDetails;
            IProviderRsAxis providerAxis;
            Iterator<IProviderRsAxisTuple> newProviderTuplesIterator;

            RsAxisCharacteristicsDetails axisCharacteristicsDetails = new RsAxisCharacteristicsDetails(drillOperation, element, newDrillState);

            RsAxisDetailsAccess axisDetails = getAxisDetailsAccess(axis);
            axisDetails.getDetails().add(axisCharacteristicsDetails);

            // The orthogonal axis must already hold at least one detail; its first entry is used
            // as the counterpart for every read below.
            RsAxisDetailsAccess ortAxisDetails = getOrthogonalAxisDetailsAccess(axis);
            if (ortAxisDetails.getDetails().size() < 1)
            {
                throw new BicsProgrammErrorException();
            }

            @SuppressWarnings("deprecation")
            IStatisticEvent statEventProv = m_statisticsManager.startEvent(com.sap.ip.bi.bics.dataaccess.IStatisticEventTypes.GET_PROVIDER_RESULT_SET);

            providerResultSet = readResultSetDetails(true, axisCharacteristicsDetails, (RsAxisCharacteristicsDetails) ortAxisDetails.getDetails().get(0));
            m_statisticsManager.endEvent(statEventProv);
            
            // Returns early when the delta pushes past the size limit; the state is then
            // SIZE_LIMIT_EXCEEDED and no tuples are added.
            if (!checkResultSetDelta(providerResultSet))
            {
                return;
            }

            providerAxis = providerResultSet.getAxis(axis.getAxisName());

            if (providerAxis instanceof IProviderRsIteratorForTuplesSupport)
            {
                IProviderRsIteratorForTuplesSupport tuples = (IProviderRsIteratorForTuplesSupport) providerAxis;
                int size2 = tuples.countTuples();
                if (size2 != 0)
                {
                    newProviderTuples = new ArrayList<IProviderRsAxisTuple>(size2);
                    newProviderTuplesIterator = tuples.getTupleRangeIterator(0, size2 - 1);
                    while (newProviderTuplesIterator.hasNext())
                    {
                        newProviderTuples.add(newProviderTuplesIterator.next());
                    }
                }
                else
                {
                    newProviderTuples = null;
                }

            }
            else
            {
                newProviderTuples = providerAxis.getTuples();
            }

            // No returned tuples means the element has no children, so it is marked LEAF instead
            // of expanded.
            if (newProviderTuples == null || newProviderTuples.size() == 0)
            {
                element.setNewDrillState(Hierarchy.DrillState.LEAF);
                return;
            }

            newTuples = rsAxis.addDrillTuples(newDrillState, element, newProviderTuples);
            // In symmetric drill mode the new tuples are not passed on, so fillProviderDataCells
            // maps cells from the provider tuples instead.
            if (axis.hasSymmetricDrillMode())
            {
                newTuples = null;
            }

            // With a break hierarchy, new tuples are reattached to the element's parent and the
            // element is left without a child range.
            if ((element.getCharacteristic().isHierarchyAssigned())
                    && (element.getCharacteristic().getHierarchy().hasBreakHierarchyForResultSetAccess()))
            {
                Iterator<RsAxisTupleBase> it = newTuples.iterator();
                while (it.hasNext())
                {
                    RsAxisTupleBase tuple = it.next();
                    tuple.getElement(0).setParentElement(element.getParent());
                    tuple.getElement(0).resetDisplayLevel();
                }
                element.setNodeChildTupleRange(null, null);
            }

            fillProviderDataCells(providerResultSet, axis.getAxisName(), newTuples);

            // The first orthogonal detail was covered by the read above. Each further one needs
            // its own read against the same drill detail, and a size-limit overflow stops the
            // loop.
            if (ortAxisDetails.getDetails().size() > 1)
            {
                Iterator<RsAxisCharacteristicsDetails> it = ortAxisDetails.getDetails().iterator();
                it.next();
                while (it.hasNext())
                {
                    statEventProv = m_statisticsManager.startEvent(com.sap.ip.bi.bics.dataaccess.IStatisticEventTypes.GET_PROVIDER_RESULT_SET);
                    providerResultSet = readResultSetDetails(false, axisCharacteristicsDetails, it.next());
                    m_statisticsManager.endEvent(statEventProv);
                    if (!checkResultSetDelta(providerResultSet))
                    {
                        return;
                    }
                    fillProviderDataCells(providerResultSet, axis.getAxisName(), null);
                }
            }

            // In symmetric mode with more than two details, the new drill is combined with every
            // other recorded drill on this axis. compareTo decides which element is drilled and in
            // which order, and the combinations are added to the details afterwards so the
            // iteration is not disturbed.
            if (axis.hasSymmetricDrillMode() && axisDetails.getDetails().size() > 2)
            {
                Iterator<RsAxisCharacteristicsDetails> it = axisDetails.getDetails().iterator();
                it.next();
                RsAxisCharacteristicsDetails symmetricDetails;
                RsAxisCharacteristicsDetails symmetricDetailsDrill;

                providerAxis = null;
                newProviderTuples = null;
                newTuples = null;
                newAxisCharacteristicsDetails = new ArrayList<RsAxisCharacteristicsDetails>();
                while (it.hasNext())
                {
                    symmetricDetails = it.next();
                    if (symmetricDetails != axisCharacteristicsDetails)
                    {
                        int drillOperationCompare = drillOperation.compareTo(symmetricDetails.operation);
                        RsAxisTupleElement symmetricDrillElement = null;
                        symmetricDetailsDrill = null;
                        if (drillOperationCompare != 0)
                        {
                            if (drillOperationCompare < 0)
                            {
                                symmetricDrillElement = element;
                                symmetricDetailsDrill = new RsAxisCharacteristicsDetails(drillOperation, element, newDrillState, symmetricDetails);
                            }
                            else
                            {
                                symmetricDrillElement = (RsAxisTupleElement) symmetricDetails.operation.getAxisTupleElement(this);
                                symmetricDetailsDrill = new RsAxisCharacteristicsDetails(symmetricDetails.operation, symmetricDrillElement, newDrillState,
                                        axisCharacteristicsDetails);

                                symmetricDetailsDrill.fillStartList(symmetricDetails);
                            }
                        }

                        if (symmetricDetailsDrill != null)
                        {
                            newAxisCharacteristicsDetails.add(symmetricDetailsDrill);
                            statEventProv = m_statisticsManager.startEvent(com.sap.ip.bi.bics.dataaccess.IStatisticEventTypes.GET_PROVIDER_RESULT_SET);
                            providerResultSet = readResultSetDetails(false, symmetricDetailsDrill, (RsAxisCharacteristicsDetails) ortAxisDetails.getDetails().get(0));
                            m_statisticsManager.endEvent(statEventProv);
                            providerAxis = providerResultSet.getAxis(axis.getAxisName());
                            newProviderTuples = null;

                            if (providerAxis instanceof IProviderRsIteratorForTuplesSupport)
                            {
                                IProviderRsIteratorForTuplesSupport tuples = (IProviderRsIteratorForTuplesSupport) providerAxis;
                                int size2 = tuples.countTuples();
                                newProviderTuples = new ArrayList<IProviderRsAxisTuple>(size2);
                                newProviderTuplesIterator = tuples.getTupleRangeIterator(0, size2 - 1);
                                while (newProviderTuplesIterator.hasNext())
                                {
                                    newProviderTuples.add(newProviderTuplesIterator.next());
                                }
                            }
                            else
                            {
                                newProviderTuples = providerAxis.getTuples();
                            }

                            newTuples = rsAxis.addDrillTuples(newDrillState, symmetricDrillElement, newProviderTuples);

                            fillProviderDataCells(providerResultSet, axis.getAxisName(), null);

                            if (ortAxisDetails.getDetails().size() > 1)
                            {
                                Iterator<RsAxisCharacteristicsDetails> itOrthognal = ortAxisDetails.getDetails().iterator();
                                itOrthognal.next();
                                while (itOrthognal.hasNext())
                                {
                                    statEventProv = m_statisticsManager.startEvent(com.sap.ip.bi.bics.dataaccess.IStatisticEventTypes.GET_PROVIDER_RESULT_SET);
                                    providerResultSet = readResultSetDetails(false, symmetricDetailsDrill, itOrthognal.next());
                                    m_statisticsManager.endEvent(statEventProv);

                                    fillProviderDataCells(providerResultSet, axis.getAxisName(), null);
                                }
                            }
                        }
                    }
                }
                if (!newAxisCharacteristicsDetails.isEmpty())
                {
                    axisDetails.getDetails().addAll(newAxisCharacteristicsDetails);
                }
            }

            // Fills any cell slots that still have no provider cell after all delta reads.
            m_dataCells.completeNullCells(false);

            m_statisticsManager.endEvent(statEvent);

            // For a first-level expansion with node condensation outside symmetric mode, zero
            // suppression runs and the element becomes the condensation element. A single non-leaf
            // child is expanded recursively, so a chain of single children opens in one call.
            if (newDrillState == Hierarchy.DrillState.EXPANDED && drillOperation.getDrillLevel() <= 1
                    && !element.getFirstTuple().getAxis().getAxis().hasSymmetricDrillMode() && element.getCharacteristic().getHierarchy().getNodeCondensation())
            {
                applyZeroSuppression();
                drillOperation.setCondensationElement(element);
                if (element.hasChildren() && element.getFirstChild() == element.getLastChild()
                        && element.getFirstChild().getDrillState() != Hierarchy.DrillState.LEAF)
                {
                    drillDown(drillOperation, element.getFirstChild(), Hierarchy.DrillState.EXPANDED);
                }
            }
            
            // Sorting runs only for hierarchies without a break hierarchy.
            if ((element.getCharacteristic().isHierarchyAssigned()) && (null != element.getCharacteristic().getHierarchy())
                    && (!element.getCharacteristic().getHierarchy().hasBreakHierarchyForResultSetAccess()))
            {
                rsAxis.sortTuples(false);
            }

        }
        else
        {
            throw new BicsProgrammErrorException();
        }

    }

    /**
     * Builds a detail request for one drill detail against one orthogonal detail. Sorting is
     * applied on the drill axis only for the start-list read and never on the orthogonal axis.
     * Both axes receive their characteristic contexts before the provider is queried.
     */
    private IProviderResultSet readResultSetDetails(boolean startList, RsAxisCharacteristicsDetails details, RsAxisCharacteristicsDetails ortDetails)
    {
        Iterator<IProviderRsDetailAccessCharacteristicContext> it;

        IProviderRsDetailAccess detailAccess = m_providerDrillOperationSupport.createDetailAccess();
        detailAccess.setApplySorting(details.axis.getAxisName(), startList);
        detailAccess.setApplySorting(ortDetails.axis.getAxisName(), false);

        List<IProviderRsDetailAccessCharacteristicContext> axisDetails = detailAccess.getAxisDetails(details.axis.getAxisName());
        it = details.details.iterator();
        while (it.hasNext())
        {
            axisDetails.add(it.next());
        }

        axisDetails = detailAccess.getAxisDetails(ortDetails.axis.getAxisName());
        it = ortDetails.details.iterator();
        while (it.hasNext())
        {
            axisDetails.add(it.next());
        }

        return m_providerDrillOperationSupport.getDetails(detailAccess);
    }

    /**
     * Copies cells from a delta provider result set into the store. An unauthorized delta fills
     * every cell of the affected tuples with one shared no-authority placeholder, crossed with all
     * orthogonal tuples. Otherwise cells are read in row-major order and stored at the consumer
     * tuples that match the provider tuples.
     */
    private void fillProviderDataCells(IProviderResultSet providerResultSet, Axis drillAxis, List<RsAxisTupleBase> newTuples)
    {
    	if(providerResultSet.getState() == State.USER_NOT_AUTHORIZED)
    	{
    		// mark the affected cells as not authorized
    		IProviderRsAxis providerAxis = providerResultSet.getAxis(drillAxis);
    		if(providerAxis != null) 
    		{
    			IProviderRsDataCell providerNoAuthorityCell = new ProviderRsDataCellNoAuthority();
    			IRsAxisCommon consumerAxis = getAxis(drillAxis);
    			List<RsAxisTupleBase> tuples = consumerAxis.getTuplesFromProviderTuples(providerAxis);
    			
    			if(drillAxis == Axis.ROWS)
    			{
    				for(RsAxisTupleBase tuple : tuples)
    				{
    					Iterator<RsAxisTupleBase> it = getColumnsAxis().getTuplesIterator();
    					while(it.hasNext())
    					{
    						RsAxisTupleBase otherTuple = it.next();
    						m_dataCells.setProviderDataCell(otherTuple, tuple, providerNoAuthorityCell);
    					}
    				}
    			}
    			else
    			{
    				for(RsAxisTupleBase tuple : tuples)
    				{
    					Iterator<RsAxisTupleBase> it = getRowsAxis().getTuplesIterator();
    					while(it.hasNext())
    					{
    						RsAxisTupleBase otherTuple = it.next();
    						m_dataCells.setProviderDataCell(tuple, otherTuple, providerNoAuthorityCell);
    					}
    				}
    			} 			
    		}
    	}
    	else
    	{
    		if (providerResultSet.containsDataCells())
    		{
    			// An empty store is first completed with null cells so the delta cells have slots
    			// to go into.
    			if (!containsDataCells())
    			{
    				m_dataCells.completeNullCells(true);
    			}

    			List<RsAxisTupleBase> rowsTuples;
    			boolean rowsEmpty = false;
    			if (drillAxis == Axis.ROWS && newTuples != null)
    			{
    				rowsTuples = newTuples;
    			}
    			else
    			{
    				IRsAxisCommon axis = getRowsAxis();
    				rowsTuples = axis.getTuplesFromProviderTuples(providerResultSet.getAxis(Axis.ROWS));
    			}
    			// An axis without characteristics has no tuples; a single null placeholder lets
    			// the loops run once, and the matching empty flag lets that null through.
    			if (rowsTuples.size() == 0 && m_queryView.getRowsAxis().getCharacteristics().size() == 0)
    			{
    				// Special: No rows characteristics
    				rowsTuples = new ArrayList<RsAxisTupleBase>(1);
    				rowsTuples.add(null);
    				rowsEmpty = true;
    			}

    			List<RsAxisTupleBase> columnsTuples;
    			boolean columnsEmpty = false;
    			if (drillAxis == Axis.COLUMNS && newTuples != null)
    			{
    				columnsTuples = newTuples;
    			}
    			else
    			{
    				columnsTuples = getColumnsAxis().getTuplesFromProviderTuples(providerResultSet.getAxis(Axis.COLUMNS));
    			}
    			if (columnsTuples.size() == 0 && m_queryView.getColumnsAxis().getCharacteristics().size() == 0)
    			{
    				// Special: No columns characteristics
    				columnsTuples = new ArrayList<RsAxisTupleBase>(1);
    				columnsTuples.add(null);
    				columnsEmpty = true;
    			}

    			IProviderRsDataCell providerDataCell;
    			Iterator<IProviderRsDataCell> dataCellIterator = null;
    			// The range iterator covers the whole delta grid; an empty axis is clamped to
    			// index 0 so the range stays valid.
    			if (providerResultSet instanceof IProviderRsIteratorForDataCellsSupport)
    			{
    				IProviderRsIteratorForDataCellsSupport itSupport = (IProviderRsIteratorForDataCellsSupport) providerResultSet;
    				dataCellIterator = itSupport.getDataCellRangeIterator(0, 0, columnsTuples.size() == 0 ? 0 : columnsTuples.size() - 1,
    						rowsTuples.size() == 0 ? 0 : rowsTuples.size() - 1);
    			}

    			int rowSize = rowsTuples.size();
    			for (int row = 0; row < rowSize; row++)
    			{
    				// Rows or columns whose tuple is null and that are not the empty-axis
    				// placeholder are skipped.
    				if (rowsEmpty || rowsTuples.get(row) != null)
    				{
    					int columnSize = columnsTuples.size();
    					for (int column = 0; column < columnSize; column++)
    					{
    						if (columnsEmpty || columnsTuples.get(column) != null)
    						{
    							if (dataCellIterator != null)
    							{
    								providerDataCell = dataCellIterator.next();
    							}
    							else
    							{
    								providerDataCell = providerResultSet.getDataCell(column, row);
    							}
    							m_dataCells.setProviderDataCell(columnsTuples.get(column), rowsTuples.get(row), providerDataCell);
    						}
    					}
    				}
    			}
    		}
    	}
    }

    /**
     * Also clears the new-data flag, so a later data change notification may force a refetch
     * again.
     */
    public void resetChangedDataCells()
    {
        m_dataCells.resetChangedDataCells();
        m_hasResultSetNewData = false;
    }

    public boolean hasInvalidChangedDataCells()
    {
        return m_dataCells.hasInvalidChangedDataCells();
    }

    public Set getInvalidChangedDataCells()
    {
        return m_dataCells.getInvalidChangedDataCells();
    }

    public Set<? extends IRsDataCell> getInvalidChangedDataCellsExt()
    {
        return m_dataCells.getInvalidChangedDataCells();
    }

    /**
     * Any axis other than COLUMNS is treated as rows. The details object is created on first use
     * and lives until setup clears it.
     */
    RsAxisDetailsAccess getAxisDetailsAccess(QvAxis axis)
    {
        if (axis.getAxisName() == Axis.COLUMNS)
        {
            if (m_axisDetailsAccessColumns == null)
            {
                m_axisDetailsAccessColumns = new RsAxisDetailsAccess(this, axis);
            }

            return m_axisDetailsAccessColumns;
        }
        else
        {
            if (m_axisDetailsAccessRows == null)
            {
                m_axisDetailsAccessRows = new RsAxisDetailsAccess(this, axis);
            }

            return m_axisDetailsAccessRows;
        }

    }

    /**
     * Returns the details of the other axis, building them from the query view's axis when
     * missing; any non-COLUMNS axis counts as rows here too.
     */
    RsAxisDetailsAccess getOrthogonalAxisDetailsAccess(QvAxis axis)
    {
        if (axis.getAxisName() != Axis.COLUMNS)
        {
            if (m_axisDetailsAccessColumns == null)
            {
                m_axisDetailsAccessColumns = new RsAxisDetailsAccess(this, (QvAxis) m_queryView.getColumnsAxis());
            }

            return m_axisDetailsAccessColumns;
        }
        else
        {
            if (m_axisDetailsAccessRows == null)
            {
                m_axisDetailsAccessRows = new RsAxisDetailsAccess(this, (QvAxis) m_queryView.getRowsAxis());
            }

            return m_axisDetailsAccessRows;
        }

    }

    /**
     * Writes the provider's authorization description only when the provider result set offers
     * details; otherwise nothing is written.
     */
    public void getAuthorizationDescription(OutputStream outputStream)
    {
        if (m_providerResultSet instanceof IProviderResultSetDetails)
        {
            IProviderResultSetDetails details = (IProviderResultSetDetails) m_providerResultSet;

            details.getAuthorizationDescription(outputStream);
        }
    }

    /**
     * NORMAL when no threshold has been recorded.
     */
    public QvException.AlertLevel getMaxAlertLevel()
    {
        if (m_maxAlertThreshold == null)
        {
            return QvException.AlertLevel.NORMAL;
        }
        return m_maxAlertThreshold.getAlertLevel();
    }

    /**
     * Records a threshold reached by some cell. The first one becomes the maximum; a second
     * distinct one starts the list with both. Later distinct ones are appended, and the maximum
     * moves only to a strictly higher alert level. Passing the current maximum again is ignored.
     * For example, T1 then T2 gives [T1, T2], with T2 as maximum only if its level compares
     * higher.
     */
    public void setAlertThreshold(IQvThreshold threshold)
    {
        if (m_maxAlertThreshold != threshold)
        {
            if (m_maxAlertThreshold == null)
            {
                m_maxAlertThreshold = threshold;
            }
            else
            {
                if (m_alertThresholds == null)
                {
                    m_alertThresholds = new ArrayList<IQvThreshold>(4);
                    m_alertThresholds.add(m_maxAlertThreshold);
                    m_alertThresholds.add(threshold);
                }
                else
                {
                    if (!m_alertThresholds.contains(threshold))
                    {
                        m_alertThresholds.add(threshold);
                    }
                }

                if (threshold.getAlertLevel().compareTo(m_maxAlertThreshold.getAlertLevel()) > 0)
                {
                    m_maxAlertThreshold = threshold;
                }
            }
        }
    }

    public void resetAlertInfos()
    {
        m_maxAlertThreshold = null;
        m_alertThresholds = null;
        m_unmodifiableAlertThreshold = null;
    }

    /**
     * Counts distinct thresholds: 0 with none, 1 with only a maximum, otherwise the list size.
     */
    public int countAlerts()
    {
        if (m_maxAlertThreshold == null)
        {
            return 0;
        }
        else
        {
            if (m_alertThresholds == null)
            {
                return 1;
            }
            else
            {
                return m_alertThresholds.size();
            }
        }
    }

    public IQvThreshold getMaxAlertThreshold()
    {
        return m_maxAlertThreshold;
    }

    /**
     * Builds a one-element list from the maximum if needed. The cached read-only view wraps the
     * live list, so thresholds added later appear in it until resetAlertInfos.
     */
    public List<IQvThreshold> getAlertThresholds()
    {
        if (m_alertThresholds == null)
        {
            if (m_maxAlertThreshold == null)
            {
                return s_emptyUnmodifiableList;
            }
            else
            {
                m_alertThresholds = new ArrayList<IQvThreshold>(1);
                m_alertThresholds.add(m_maxAlertThreshold);
            }
        }

        if (m_unmodifiableAlertThreshold == null)
        {
            m_unmodifiableAlertThreshold = Collections.unmodifiableList(m_alertThresholds);
        }
        return m_unmodifiableAlertThreshold;
    }

    public boolean hasNewValues()
    {
        return m_hasResultSetNewData;
    }

    /**
     * Looks up the cell at a column and row tuple pair; the tuples must be the store's own tuple
     * class for the cast to succeed.
     */
    public IRsDataCellBase getDataCell(IRsAxisTuple columnTuple, IRsAxisTuple rowTuple)
    {
        if (m_isAllSelectionsForOneCharacteristicAreInvalid)
        {
            return null;
        }
        return m_dataCells.getDataCell((RsAxisTupleBase) columnTuple, (RsAxisTupleBase) rowTuple);
    }

    /**
     * Null while the selection state is empty or when the provider cannot report data currency;
     * getMaximumDataUpToDateness follows the same rule.
     */
    public Date getDataUpToDateness()
    {
        if (m_isAllSelectionsForOneCharacteristicAreInvalid)
        {
            return null;
        }

        if (m_providerResultSet instanceof IProviderResultSetDetails)
        {
            IProviderResultSetDetails details = (IProviderResultSetDetails) m_providerResultSet;
            return details.getDataUpToDateness();
        }
        return null;
    }

    public Date getMaximumDataUpToDateness()
    {
        if (m_isAllSelectionsForOneCharacteristicAreInvalid)
        {
            return null;
        }

        if (m_providerResultSet instanceof IProviderResultSetDetails)
        {
            return ((IProviderResultSetDetails) m_providerResultSet).getMaximumDataUpToDateness();
        }
        return null;
    }

    /**
     * Uses the query view's persistence service when new serialization is on; otherwise a lazily
     * created helper built around this object's writeStateIntoDom.
     */
    public String getStateXml(long mode)
    {
		if(m_queryView.isNewSerializationEnabled())
		{
			return m_queryView.getPersistenceService().getQueryViewStateXml(this, mode);
		}
		else
		{
	        if (m_serializerHelper == null)
	        {
	            m_serializerHelper = new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
	        }

	        return m_serializerHelper.getStateXml(mode);
		}
    }

    public void getStateXml(OutputStream outputStream, long mode)
    {
		if(m_queryView.isNewSerializationEnabled())
		{
			m_queryView.getPersistenceService().getQueryViewStateXml(this, outputStream, mode);
		}
		else
		{
	        if (m_serializerHelper == null)
	        {
	            m_serializerHelper = new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
	        }

	        m_serializerHelper.getStateXml(outputStream, mode);
		}
    }

    public IDomReader getStateDomReader(long mode)
    {
		if(m_queryView.isNewSerializationEnabled())
		{
			return m_queryView.getPersistenceService().getQueryViewStateReader(this, mode, SeDomConstants.DOM_OBJECT_VIEW);
		}
		else
		{
	        if (m_serializerHelper == null)
	        {
	            m_serializerHelper = new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
	        }

	        return m_serializerHelper.getStateDomReader(mode);
		}
    }

    /**
     * Produces the restricted state as a UTF-8 string via the stream variant; an encoding failure
     * yields a fixed text instead of an exception.
     */
    public String getStateXml(long mode, IRsAxisTupleElement columnsRestriction, IRsAxisTupleElement rowsRestriction)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        getStateXml(out, mode, columnsRestriction, rowsRestriction);
        try
        {
            return out.toString("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        { 
            return "Unsupported Encoding";
        }
    }

    /**
     * The DOM writer is created here and the XML is written out in both serialization modes.
     */
    public void getStateXml(OutputStream outputStream, long mode, IRsAxisTupleElement columnsRestriction, IRsAxisTupleElement rowsRestriction)
    {
        IDomWriter domWriter = DomReaderWriterFactory.createDomWriter(SeDomConstants.DOM_OBJECT_VIEW);
		if(m_queryView.isNewSerializationEnabled())
		{
			m_queryView.getPersistenceService().getQueryViewStateXml(this, domWriter, mode, columnsRestriction, rowsRestriction);
		}
		else
		{
        	writeStateIntoDom(domWriter, mode, columnsRestriction, rowsRestriction);
		}
        domWriter.writeXml(outputStream, mode);
    }

    /**
     * Always writes through this class's own DOM output, whether or not new serialization is
     * enabled.
     */
    public IDomReader getStateDomReader(long mode, IRsAxisTupleElement columnsRestriction, IRsAxisTupleElement rowsRestriction)
    {
        IDomWriter domWriter = DomReaderWriterFactory.createDomWriter(SeDomConstants.DOM_OBJECT_VIEW);
        writeStateIntoDom(domWriter, mode, columnsRestriction, rowsRestriction);
        return domWriter.getReaderAndReset();
    }

    /**
     * State can only be written, never read back; all setters and readStateFromDom throw, and
     * supportsSetState says false.
     */
    public void setStateByXml(String xml)
    {
        throw new UnsupportedOperationException(); //$NON-NLS-1$
    }

    public void setStateByXml(InputStream inputStream)
    {
        throw new UnsupportedOperationException(); //$NON-NLS-1$
    }

    public void setStateByXml(IDomReader reader)
    {
        throw new UnsupportedOperationException(); //$NON-NLS-1$
    }

    public boolean supportsSetState()
    {
        return false;
    }

    public boolean readStateFromDom(IDomReader domReader, boolean defaultState)
    {
        throw new UnsupportedOperationException(); //$NON-NLS-1$
    }

    public Date getDataAccessDate()
    {
        return m_lastDataRefresh;
    }

    public QueryView getSelector()
    {
        return m_queryView;
    }

    public QueryView getQueryView()
    {
        return m_queryView;
    }

    /**
     * Widened to long from the int size estimate.
     */
    public long getResultSetSize()
    {
        return m_resultSetSize;
    }

    // IVariableRequestorBase
    public IVariableProcessor getVariableProcessor()
    {
        // Delegates to the current provider requestor, and only while it has variables.
        if (hasVariables())
        {
            return m_providerVariableRequestor.getVariableProcessor();
        }
        else
        {
            return null;
        }
    }

    public boolean hasVariables()
    {
        if (m_providerVariableRequestor != null)
        {
            return m_providerVariableRequestor.hasVariables();
        }
        else
        {
            return false;
        }
    }

    public String getDefaultVariableVariantContextName()
    {
        return null;
    }

    public VariantContextType getDefaultVariableVariantContextType()
    {
        return null;
    }

    /**
     * Only setPostProcessingInSync at the end of applyPostProcessing sets this flag true again.
     */
    private void setPostProcessingOutOfSync()
    {
        m_isPostProcessingInSync = false;
    }

    private void setPostProcessingInSync()
    {
        m_isPostProcessingInSync = true;
    }

    private boolean isPostProcessingInSync()
    {
        return m_isPostProcessingInSync;
    }

    public IProviderResultSet getProviderResultSet()
    {
        return m_providerResultSet;
    }

    IProviderResultSetExt getProviderResultSetExt()
    {
        return m_providerResultSetExt;
    }

    public IRsDataCellsInternal getDataCellsStorage()
    {
        return m_dataCells;
    }

    public INumberFormatterBase getNumberFormatter()
    {
        return m_numberFormatter;
    }

    public ICalendarDayFormatter getCalendarDayFormatter()
    {
        return m_calendarDayFormatter;
    }

    public ITimeSpanFormatter getTimeSpanFormatter()
    {
        return m_timeSpanFormatter;
    }

    public IDateTimeFormatter getDateTimeFormatter()
    {
        return m_dateTimeFormat;
    }

    public IRsDataCellFormatter getDataCellFormatter()
    {
        return m_dataCellFormatter;
    }

    /**
     * Creates the windowing matrix on first access; setup requires this to have happened before
     * windowing initialization.
     */
    public IRsMatrixMorpher getMatrix()
    {
        if (m_morpherMatrix == null)
        {
            m_morpherMatrix = new RsDataMatrixMorpher();
        }
        return m_morpherMatrix;
    }
    /**
     * Adds a drill delta's size to the running estimate and reports false once the limit is
     * exceeded, marking the state SIZE_LIMIT_EXCEEDED. A size of 0 falls back to the provider's
     * data-cell count when available. With 900 cells, a delta of 150 and a limit of 1000 the
     * estimate reaches 1050 and the result is false. Without limit support the method always
     * returns true.
     */
    private boolean checkResultSetDelta(IProviderResultSet providerResultSet)
    {
        if (m_providerResultSetLimitSupport != null)
        {
            int deltaSize = m_providerResultSetLimitSupport.getResultSetSize(providerResultSet);
            if (deltaSize == 0 && (providerResultSet instanceof IProviderRsSizeSupport))
            {
                deltaSize = ((IProviderRsSizeSupport) providerResultSet).getNumberOfDataCells();
            }
            m_resultSetSize = deltaSize + m_resultSetSize;
            if (providerResultSet.getState() == State.SIZE_LIMIT_EXCEEDED
                    || m_resultSetSize > m_providerResultSetLimitSupport.getResultSetSizeLimit())
            {
                if (m_resultSetState != State.SIZE_LIMIT_EXCEEDED)
                {
                    m_resultSetState = State.SIZE_LIMIT_EXCEEDED;
                }
                return false;
            }
        }
        return true;
    }

    // IMemoryPoolFragment support

    public IRsDataCellInternal allocateRsDataCell()
    {
    	// Takes a pooled cell of the class selected by the optimization property; setup's fragment
    	// reset recycles these. The other allocate methods draw tuples and elements from the same
    	// fragment.
    	if(m_useMemoryOptimizedDataCell)
    	{
    		return (IRsDataCellInternal) m_memoryFragment.get(RsDataCellOptMemory.class);
    	}
    	else
    	{
    		return (IRsDataCellInternal) m_memoryFragment.get(RsDataCellOptSpeed.class);
    	}
    }

    public RsAxisTuple allocateRsAxisTuple()
    {
    	return (RsAxisTuple) m_memoryFragment.get(RsAxisTuple.class);
    }

    public RsAxisTupleDataEntry allocateRsAxisTupleDataEntry()
    {
    	return (RsAxisTupleDataEntry) m_memoryFragment.get(RsAxisTupleDataEntry.class);
    }

    public RsAxisTupleElement allocateRsAxisTupleElement()
    {
    	return (RsAxisTupleElement) m_memoryFragment.get(RsAxisTupleElement.class);
    }

    public RsAxisTupleElementDataEntry allocateRsAxisTupleElementDataEntry()
    {
    	return (RsAxisTupleElementDataEntry) m_memoryFragment.get(RsAxisTupleElementDataEntry.class);
    }

	public void activateWindow(int columnFrom, int rowFrom, int columnCount, int rowCount) {
	}

	public ISessionAnchor getApplication() {
		return ((IQueryViewBase)m_queryView).getApplication();
	}

	public int getSessionObjectId() {
		return m_sessionObjectId;
	}
	
	public IRsResultSetManager getManager() {
		return m_manager;
	}

    public IQueryView.ResultSetType getType() {
	  return IQueryView.ResultSetType.OBJECTS;
    }

    /**
     * Formatting a result set that has not finished post-processing would force it to be built, so
     * an empty string is returned until it has.
     */
    @Override
    public String toString()
    {
        
    	//this must not be eager loaded, only return result set if it is already built
    	if(!m_isPostProcessingInSync)
    	{
    		return "";
    	}
    	else
    	{
    		return ResultSetStatics.createToString(this);
    	}
    }
}
