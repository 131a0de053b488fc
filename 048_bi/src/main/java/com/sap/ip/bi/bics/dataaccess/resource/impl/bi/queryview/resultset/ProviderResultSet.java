/*
 * Reads one page of query results from the backend through remote function calls, and writes
 * edited cell values back. execute() fills the state, the data timestamps, the currency and unit
 * container, the row and column axes and the data cell grid from a single BICS_PROV_GET_RESULT_SET
 * call, and then rechecks the query view's conditions. setNewValues() gathers the changed and
 * locked cells and sends them with their characteristic context in BICS_PROV_SET_NEW_VALUES. Any
 * error it gets back is attached to the matching cell. The axes, the data cells and the detail
 * result sets call back into this object for shared field accessors and for interned cell
 * settings, so execute() must run before the data cell getters.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.impl.RfcMessage;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryViewServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderResultSetDataEntrySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderResultSetDetails;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsAxisDataEntrySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataEntrySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDrillOperationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsRefreshSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructureMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.exceptions.BicsResourceBwRuntimeException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvDataCellLock;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvDataCellLockMap;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.condition.ProviderQvCondition;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.fieldaccessors.DataCellAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.fieldaccessors.TupleElementAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberPresentationAccessor;
import com.sap.ip.bi.util.memory.MemoryCheck;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProviderResultSet implements IProviderResultSet, IDestructible, IProviderResultSetDataEntrySupport, IProviderResultSetDetails,
        IProviderRsDrillOperationSupport, IProviderRsRefreshSupport {

    /**
     * Key looked up in the service description's extended properties. When it is present,
     * execute() asks the backend only to warm the OLAP cache, if the function supports that.
     */
    public static final String OLAP_CACHE_WARM_UP_ONLY = "OLAP_CACHE_WARM_UP_ONLY";

    protected ProviderQueryView queryView;
    ProviderRsDataCells dataCells;
    ProviderRsCurrencyUnitContainer currencyUnit;

    ProviderRsAxis rows;
    ProviderRsAxis columns;

    /**
     * Set only by execute(): first from E_STATE, then possibly overridden by a data access failure
     * or by the size limit check.
     */
    private ResultSet.State state;
    private Date dataUpToDateNess;
    private Date maxDataUpToDateNess;

    private DataCellAccessor dataCellAccessor;
    private TupleElementAccessor tupleElementAccessor;
    private MemberAccessor memberAccessor;
    private MemberPresentationAccessor memberPresentationAccessor;

    /**
     * Columns times rows reported by the backend, clamped to Integer.MAX_VALUE. It is reset to 0
     * at the start of every execute().
     */
    private int resultSetSize;
    /**
     * One-shot flag. refreshData() sets it, and execute() passes it to the backend and clears it
     * right after the call.
     */
    private boolean refreshData;

    /**
     * Detail result sets created by getDetails(), kept so that destroy() also tears them down.
     */
    private final ArrayList<ProviderResultSetDetails> detailsList = new ArrayList<ProviderResultSetDetails>();

    /**
     * Reusable probe object for createDataCellSettings(). It is only kept when its settings turn
     * out to be new.
     */
    private ProviderRsDataCellSettings temporaryCellSettings;
    /**
     * Interning map from settings to their canonical instance. It needs equals and hashCode over
     * the settings' content, so equal cells share one id.
     */
    private final HashMap<ProviderRsDataCellSettings, ProviderRsDataCellSettings> cellSettings = new HashMap<ProviderRsDataCellSettings, ProviderRsDataCellSettings>();
    /**
     * Canonical settings indexed by id. An id is its position in this list.
     */
    private final List<ProviderRsDataCellSettings> cellSettingsList = new ArrayList<ProviderRsDataCellSettings>();

    /**
     * Takes the text shown for mixed currency or unit values from the application properties and
     * hands it to a new currency and unit container.
     */
    public ProviderResultSet(final ProviderQueryView queryView) {
        final String currenyUnitValue = queryView.getApplication().getProperties().getStringValue(ApplicationProperties.PROPERTY_DISPLAY_VALUE_MIXED_VALUE);
        setup(queryView, new ProviderRsCurrencyUnitContainer(currenyUnitValue));
    }

    /**
     * Lets subclasses supply their own currency and unit container.
     */
    protected ProviderResultSet(final ProviderQueryView queryView, final ProviderRsCurrencyUnitContainer currencyUnit) {
        setup(queryView, currencyUnit);
    }

    private void setup(final ProviderQueryView queryView, final ProviderRsCurrencyUnitContainer currencyUnit) {
        this.queryView = queryView;
        this.currencyUnit = currencyUnit;
    }

    ProviderQueryView getQueryView() {
        return queryView;
    }

    /**
     * Destroys the axes, the details and the data cells, and drops the query view. The currency
     * unit container is left alone, because detail result sets share it. The object is unusable
     * afterwards.
     */
    public void destroy() {
        queryView = null;
        if (rows != null) {
            rows.destroy();
            rows = null;
        }

        if (columns != null) {
            columns.destroy();
            columns = null;
        }

        for (int i = 0; i < detailsList.size(); ++i) {
            detailsList.get(i).destroy();
        }
        detailsList.clear();

        if (dataCells != null) {
            dataCells.destroy();
            dataCells = null;
        }
    }

    /**
     * Overridable so that subclasses can read results through a different backend function with
     * the same parameter layout.
     */
    protected IRfcFunction createResultSetAccessRfc() {
        return queryView.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_RESULT_SET");
    }

    /**
     * Marks the view as out of sync, and makes the next execute() request fresh data from the
     * backend instead of cached data.
     */
    public void refreshData() {
        queryView.resetResultSetInSync();
        refreshData = true;
    }

    /**
     * Each optional import parameter is only set when the function declares it, so the call also
     * works against backends that lack it.
     */
    public void execute() {
        resultSetSize = 0;
        final IRfcFunction resultSetFunction = createResultSetAccessRfc();

        if (((IProviderQueryViewServiceDescription) queryView.getServiceDescription()).getPropertiesExt().get(OLAP_CACHE_WARM_UP_ONLY) != null
                && resultSetFunction.getImportingParameters().hasField("I_OLAP_CACHE_WARM_UP")) {
            resultSetFunction.getImportingParameters().set("I_OLAP_CACHE_WARM_UP", true);
        }

        final IRfcStructure importing = resultSetFunction.getImportingParameters();
        if (importing.hasField("I_MAX_DATA_CELLS")) {
            importing.set("I_MAX_DATA_CELLS", queryView.getResultSetSizeLimit());
        }

        //Data Refresh
        if (importing.hasField("I_REFRESH_DATA") && importing.hasField("I_APPLICATION_HANDLE")) {
            importing.set("I_REFRESH_DATA", refreshData);
        }


        MemoryCheck.assureCheckPoint(32);

        String exception = resultSetFunction.execute();

        //DataRefresh
        refreshData = false;

        IRfcStructure exporting = resultSetFunction.getExportingParameters();
        IRfcStructure tables = resultSetFunction.getTablesParameters();

        // Codes 0 and any unlisted code leave NO_DATA_AVAILABLE; 1, 3 and 4 map to the states
        // below.
        final int state = exporting.getInt("E_STATE");
        this.state = ResultSet.State.NO_DATA_AVAILABLE;
        switch (state) {
            case (0):
                break; // Keep default
            case (1):
                this.state = ResultSet.State.DATA_AVAILABLE;
                break; // OK
            case (3):
                this.state = ResultSet.State.USER_NOT_AUTHORIZED;
                break;
            case (4):
                this.state = ResultSet.State.SIZE_LIMIT_EXCEEDED;
                break;
            default:
                break;
        }

        // A call exception only counts as a data access problem when the backend reported no
        // maximum message type. Otherwise the state derived from E_STATE is kept, and no warning
        // is added.
        if (exception != null) {
            final String maxType = exporting.getString("E_MAX_MESSAGE_TYPE");
            if (maxType == null || maxType.equals("")) {
                this.state = ResultSet.State.DATA_ACCESS_PROBLEMS;
                queryView.getMessageManagerBase().addMessage(Level.WARNING, BicsResourceBwRuntimeException.class, "DataAccessProblem", new Object[] { exception });
            }
        }

        // The data rollup timestamps are only available when the backend exports E_S_STATE.
        // Otherwise both dates keep the values from the previous execute().
        if (exporting.hasField("E_S_STATE")) {
            IRfcStructure dataState = exporting.getStructure("E_S_STATE");
            this.dataUpToDateNess = RsbolConverter.getDate(dataState.getCalendarDay("DATA_ROLLUP_DATE"), dataState.getTimeSpan("DATA_ROLLUP_TIME"));
            this.maxDataUpToDateNess = RsbolConverter.getDate(dataState.getCalendarDay("DATA_ROLLUP_DATE_MAX"), dataState.getTimeSpan("DATA_ROLLUP_TIME_MAX"));
        }

        // Currency / Unit Services
        currencyUnit.add(exporting.getTable("E_TH_CURRENCY_UNIT"), tables.getTable("E_T_CUDIM_INFO"));

        int columns = exporting.getInt("E_N_COLUMNS");
        int rows = exporting.getInt("E_N_ROWS");

        // The product is computed as a long so that large axes cannot overflow. For example, 50000
        // columns times 50000 rows gives 2,500,000,000, which is clamped to Integer.MAX_VALUE and
        // so always hits the size limit.
        final long rsSize = (long) columns * rows;

        if (rsSize >= Integer.MAX_VALUE) {
            resultSetSize = Integer.MAX_VALUE;
        } else {
            resultSetSize = (int) rsSize;
        }

        // Reaching the limit exactly already counts as exceeded, even when the backend reported
        // another state.
        if (resultSetSize >= getQueryView().getResultSetSizeLimit()) {
            this.state = ResultSet.State.SIZE_LIMIT_EXCEEDED;
        }

        // When the limit is exceeded, execute() returns before the axes and data cells are set up.
        // They keep whatever an earlier execute() left in them, or stay null on the first run.
        if (this.state == ResultSet.State.SIZE_LIMIT_EXCEEDED) {
            // Size limit exceeded, no data will be retrieved, empty result set
            columns = 0;
            rows = 0;

            return;
        }

        IRfcTable members = tables.getTable("E_T_MEMBER");
        // Member and member presentation tables are shared by both axes. Each axis picks its own
        // tuples from its E_T_ROWS or E_T_COLUMNS table.
        IRfcTable memberPresentation = resultSetFunction.getExportTableParameter("E_T_MEMBER_PRESENTATION");
        // Axes are created once and then reused, with setup() reloading them on every execute().
        // Objects holding an axis therefore keep a valid reference across refreshes.
        if (this.rows == null) {
            this.rows = new ProviderRsAxis(this, queryView.getAxis(Axis.ROWS));
        }

        this.rows.setup(tables.getTable("E_T_ROWS"), members, memberPresentation, rows);
        if (this.columns == null) {
            this.columns = new ProviderRsAxis(this, queryView.getAxis(Axis.COLUMNS));
        }

        this.columns.setup(tables.getTable("E_T_COLUMNS"), members, memberPresentation, columns);

        // The data cells are created lazily like the axes. They share the currency unit container
        // that was filled above, so that the cell currency references resolve.
        if (dataCells == null) {
            dataCells = new ProviderRsDataCells(this, currencyUnit);
        }
        dataCells.setup(columns, rows, tables.getTable("E_T_DATA_CELLS"));

        // evaluate current conditions state table
        final IRfcTable activeConditions = tables.getTable("E_T_ACTIVE_CONDITIONS");
        // Every condition of the query view checks its validity against the backend's table of
        // active conditions, so the condition state matches the data just read.
        final List conditions = queryView.getConditions();
        final int size = conditions.size();
        for (int i = 0; i < size; i++) {
            final ProviderQvCondition condition = (ProviderQvCondition) conditions.get(i);
            condition.checkValidity(activeConditions, true);
        }
    }

    /**
     * Created once from the first structure passed in and cached. Later calls return the same
     * accessor and ignore their argument, so all callers must pass structures of the same layout.
     */
    public DataCellAccessor getDataCellAccessor(final IRfcStructure structure) {
        if (dataCellAccessor == null) {
            dataCellAccessor = new DataCellAccessor(structure);
        }
        return dataCellAccessor;
    }

    /**
     * Lazily cached like the data cell accessor. Only the first table passed is used.
     */
    public TupleElementAccessor getTupleElementAccessor(final IRfcTable structure) {
        if (tupleElementAccessor == null) {
            tupleElementAccessor = new TupleElementAccessor(structure);
        }
        return tupleElementAccessor;
    }

    /**
     * Lazily cached like the data cell accessor. Only the first table passed is used.
     */
    public MemberAccessor getMemberAccessor(final IRfcTable structure) {
        if (memberAccessor == null) {
            memberAccessor = new MemberAccessor(structure);
        }
        return memberAccessor;
    }

    /**
     * Lazily cached like the data cell accessor. Only the first structure passed is used.
     */
    public MemberPresentationAccessor getMemberPresentationAccessor(final IRfcStructure structure) {
        if (memberPresentationAccessor == null) {
            memberPresentationAccessor = new MemberPresentationAccessor(structure);
        }
        return memberPresentationAccessor;
    }

    public ResultSet.State getState() {
        return state;
    }

    /**
     * Returns null for any axis other than rows or columns, and also before the first execute()
     * that got past the size limit check.
     */
    public ProviderRsAxis getAxis(final Axis axis) {
        if (axis == Axis.ROWS) {
            return rows;
        } else if (axis == Axis.COLUMNS) {
            return columns;
        }
        return null;
    }

    /**
     * Needs a prior execute() that created the data cells.
     */
    public boolean containsDataCells() {
        return dataCells.containsDataCells();
    }

    /**
     * Looks the cell up by column and row position in the current grid.
     */
    public IProviderRsDataCell getDataCell(final int column, final int row) {
        return dataCells.getDataCell(column, row);
    }

    public List getDataCells() {
        return dataCells.getDataCells();
    }

    /**
     * Only drops the references, without destroying the axes or cells, unlike destroy(). Any other
     * holder of those objects can keep using them.
     */
    public void clear() {
        columns = null;
        rows = null;
        dataCells = null;
        queryView = null;
        currencyUnit = null;
    }

    /**
     * Delegates to the data cells, which track edits since the last read.
     */
    public Set getChangedDataCells() {
        return dataCells.getChangedDataCells();
    }

    /**
     * Nothing needs to be sent when there are no changes and either value locking on the backend
     * is off or no locks exist.
     */
    public boolean setNewValues(final Set changedDataCells) {
        final boolean isBackendValueLockingActive = queryView.isBackendValueLockingActive();
        final boolean hasLocks = queryView.getDataCellLockMap().size() > 0;

        if ((changedDataCells == null || changedDataCells.size() == 0)) {
            if (!isBackendValueLockingActive) {
                return true;
            } else if (!hasLocks) {
                return true;
            }
        }

        final ProviderQvDataCellLockMap lockedDataCells = queryView.getDataCellLockMap();

        boolean hasLockedDataCells = false;
        Set<ProviderRsDataCellBase> allDataCells;

        // Locked cells are sent along with the changed ones. Under backend locking every lock's
        // cell is included, and otherwise only cells whose lock is value locked. The set removes
        // duplicates when a cell is both changed and locked.
        if (lockedDataCells != null && lockedDataCells.size() > 0) {
            allDataCells = new HashSet<ProviderRsDataCellBase>(lockedDataCells.size() + (changedDataCells == null ? 0 : changedDataCells.size()));
            if (changedDataCells != null) {
                allDataCells.addAll(changedDataCells);
            }

            final Iterator lockEntryIterator = lockedDataCells.entrySet().iterator();
            while (lockEntryIterator.hasNext()) {
                final Map.Entry lockEntry = (Map.Entry) lockEntryIterator.next();
                final ProviderQvDataCellLock lock = (ProviderQvDataCellLock) lockEntry.getKey();
                if (isBackendValueLockingActive || lock.isValueLocked()) {
                    allDataCells.add(lock.getAttachedDataCell());
                    hasLockedDataCells = true;
                }
            }
        } else {
            // Without locks the caller's set is used directly, so the filter below removes entries
            // from that set itself.
            allDataCells = changedDataCells;
        }

        // A cell is dropped when data entry is off for it. It is also dropped when its row or
        // column tuple is a data entry tuple that its axis no longer lists among its current data
        // entry tuples.
        boolean remove = false;
        for (Iterator<ProviderRsDataCellBase> it = allDataCells.iterator(); it.hasNext();) {
            remove = false;
            final ProviderRsDataCellBase dataCell = it.next();

            if (!dataCell.isDataEntryEnabled()) {
                remove = true;
            } else {
                IProviderRsAxisTuple columnTuple = dataCell.getColumnsTuple();
                IProviderRsAxisTuple rowTuple = dataCell.getRowsTuple();
                if (columnTuple != null && columnTuple instanceof IProviderRsDataEntrySupport) {
                    if (((IProviderRsDataEntrySupport) columnTuple).isDataEntryEnabled()
                            && !((IProviderRsAxisDataEntrySupport) getAxis(Axis.COLUMNS)).getDataEntryTuples().contains(columnTuple)) {
                        remove = true;
                    }
                }

                if (rowTuple != null && rowTuple instanceof IProviderRsDataEntrySupport) {
                    if (((IProviderRsDataEntrySupport) rowTuple).isDataEntryEnabled()
                            && !((IProviderRsAxisDataEntrySupport) getAxis(Axis.ROWS)).getDataEntryTuples().contains(rowTuple)) {
                        remove = true;
                    }
                }
            }

            if (remove) {
                it.remove();
            }
        }

        // When every candidate was filtered out, no backend call is made and the result counts as
        // success.
        if (allDataCells.size() == 0) {
            return true;
        }

        final IRfcFunction function = queryView.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_SET_NEW_VALUES");
        final IRfcStructure importing = function.getImportingParameters();
        final IRfcStructure tables = function.getTablesParameters();

        List rowsCharacteristics = queryView.getAxis(Axis.ROWS).getCharacteristics();
        List columnsCharacteristics = queryView.getAxis(Axis.COLUMNS).getCharacteristics();

        // Builds a 1-based catalog of non-structure characteristics, rows first and then columns.
        // For example, rows A and a structure S with columns B give INDEX 1 = A, INDEX 2 = B and
        // catalogSize 2. The per-cell context rows below follow the same order.
        int catalogSize = 0;
        Iterator<IBIProviderObject> it = rowsCharacteristics.iterator();
        final IRfcTable catalog = tables.getTable("I_T_INDEX_CATALOG");
        for (int i = 0; i < 2; i++) {
            while (it.hasNext()) {
                final IBIProviderObject characteristic = it.next();
                if (!(characteristic instanceof IProviderQvStructure)) {
                    catalog.appendRow();
                    ++catalogSize;
                    catalog.set("INDEX", catalogSize);
                    catalog.set("CHARACTERISTIC_ID", characteristic.getId());
                }
            }
            // The second pass of the outer loop switches to the column characteristics. A third
            // assignment after it has no effect.
            it = (Iterator<IBIProviderObject>) columnsCharacteristics.iterator();
        }


        Iterator<ProviderRsDataCellBase> dataCells = allDataCells.iterator();
        final int size = allDataCells.size();
        final IRfcTable newValues = importing.getTable("I_TX_NEW_VALUES");
        // Context ids are 1-based and handed out in iteration order. Cell n is stored at index
        // n-1, so backend messages can be routed back to their cell by id.
        final ProviderRsDataCellBase dataCellContexts[] = new ProviderRsDataCellBase[size];


        int contextId = 1;
        newValues.appendRows(size);

        boolean hasLockField = newValues.hasField("LOCKED_VALUE");
        for (int i = 0; i < size; i++) {
            final ProviderRsDataCellBase dataCell = dataCells.next();
            dataCellContexts[contextId - 1] = dataCell;

            newValues.setRow(i);
            newValues.set("CONTEXT_ID", contextId++);
            newValues.set("DATA_CELL_ID", dataCell.getKid());
            newValues.set("OLD_VALUE", dataCell.getOriginalValue());
            // Time spans and calendar days are sent in the integer form made by RsbolConverter,
            // and all other types as the cell's raw value.
            final ValueType vt = dataCell.getValueType();
            if (vt == ValueType.TIMESPAN) {
                final long value = dataCell.getTimeSpan();
                final int intValue = RsbolConverter.timeSpanToInt(value);
                newValues.set("NEW_VALUE", intValue);
            } else if (vt == ValueType.CALENDAR_DAY) {
                newValues.set("NEW_VALUE", RsbolConverter.dateToInt(dataCell.getDate()));
            } else {
                newValues.set("NEW_VALUE", dataCell.getValue());
            }

            // A currency or unit id is only sent for a non-empty unit and when the table has the
            // field. It comes from getCudimId() or getId(), depending on the unit's class.
            if (dataCell.getCurrencyUnit() != null && !dataCell.getCurrencyUnit().isEmpty()) {
                if (newValues.hasField("CUDIM_ID")) {
                    if (dataCell.getCurrencyUnit() instanceof ProviderRsCurrencyUnit) {
                        newValues.set("CUDIM_ID", ((ProviderRsCurrencyUnit) dataCell.getCurrencyUnit()).getCudimId());
                    } else if (dataCell.getCurrencyUnit() instanceof ProviderRsCurrencyUnitInfo) {
                        newValues.set("CUDIM_ID", ((ProviderRsCurrencyUnitInfo) dataCell.getCurrencyUnit()).getId());
                    }
                }
            }

            // Set the correct value type
            if (newValues.hasField("VALUE_TYPE")) {
                // The code map is CALENDAR_DAY 5, TIMESPAN 6, PERCENT 3, DOUBLE 2 and STRING 7,
                // with 1 for every other type.
                final ValueType valueType = dataCell.getValueType();
                if (valueType == ValueType.CALENDAR_DAY) {
                    newValues.set("VALUE_TYPE", 5);
                } else if (valueType == ValueType.TIMESPAN) {
                    newValues.set("VALUE_TYPE", 6);
                } else if (valueType == ValueType.PERCENT) {
                    newValues.set("VALUE_TYPE", 3);
                } else if (valueType == ValueType.DOUBLE) {
                    newValues.set("VALUE_TYPE", 2);
                } else if (valueType == ValueType.STRING) {
                    newValues.set("VALUE_TYPE", 7);
                } else {
                    newValues.set("VALUE_TYPE", 1);
                }
            }

            // Markers for Entered or Automaticall Changed Cells
            boolean newDataCell = false;
            IProviderRsAxisTuple columnTuple = dataCell.getColumnsTuple();
            IProviderRsAxisTuple rowTuple = dataCell.getRowsTuple();

            // The column tuple is checked second, so when it supports data entry its flag
            // overrides the row tuple's flag.
            if (rowTuple != null && rowTuple instanceof IProviderRsDataEntrySupport) {
                newDataCell = ((IProviderRsDataEntrySupport) rowTuple).isDataEntryEnabled();
            }

            if (columnTuple != null && columnTuple instanceof IProviderRsDataEntrySupport) {
                newDataCell = ((IProviderRsDataEntrySupport) columnTuple).isDataEntryEnabled();
            }
            newValues.set("NEW_DATA_CELL", newDataCell);

            // Pass locked state flag for backend based locking to the adapter
            if (hasLockedDataCells && hasLockField) {
                if (lockedDataCells.containsDataCellLock(dataCell) && dataCell.isValueLocked()) {
                    newValues.set("LOCKED_VALUE", true);
                }
            }

            // Characteristic members of the row tuple first, then of the column tuple
            IProviderRsAxisTuple tuple = rowTuple;
            int index = 0;
            final IRfcTable context = newValues.getTable("CHARACTERISTIC_CONTEXT");
            // One context row is reserved for every catalog entry. Tuple elements are written in
            // catalog order, skipping structure members, and a missing member is written as 0.
            context.appendRows(catalogSize);
            for (int j = 0; j < 2; j++) {
                if (tuple != null) {
                    Iterator elements = tuple.getElements().iterator();
                    while (elements.hasNext()) {
                        final IProviderRsAxisTupleElement element = (IProviderRsAxisTupleElement) elements.next();
                        final IBIProviderObject member = (IBIProviderObject) element.getCharacteristicMember();
                        if (!(member instanceof IProviderStructureMember)) {
                            context.setRow(index);
                            if (member == null) {
                                context.set("", 0);
                            } else {
                                context.set("", member.getId());
                            }
                            ++index;
                        }
                    }
                }
                // After the row tuple, the second iteration walks the column tuple.
                tuple = columnTuple;
            }
        }

        // A call exception is only reported as an error. The result is still judged by
        // E_NEW_VALUES_VALID.
        String exception = function.execute();
        if (exception != null) {
            queryView.getMessageManagerBase().addMessage(Level.ERROR, BicsResourceBwRuntimeException.class, "SetNewValues", new Object[] { exception });
        }

        final IRfcStructure exporting = function.getExportingParameters();
        // Once the values are accepted, the view is marked out of sync so that the next read shows
        // them.
        if (exporting.getBoolean("E_NEW_VALUES_VALID")) {
            queryView.resetResultSetInSync();

            return true;
        } else {
            final IRfcTable dataCellMessages = tables.getTable("E_T_NEW_DATA_MESSAGE");
            dataCellMessages.beforeFirstRow();
            while (dataCellMessages.nextRow()) {

                contextId = dataCellMessages.getInt("CONTEXT_ID");
                final IMessage message = new RfcMessage(queryView.getApplication(), dataCellMessages.getTableRow());
                // A message goes to its cell only when its context id is between 1 and the number
                // of cells sent. Id 0 or an unknown id goes to the query view's message manager
                // instead.
                if (contextId > 0 && dataCellContexts.length >= contextId) {
                    dataCellContexts[contextId - 1].addInvalidValueMessage(message);
                } else {
                    queryView.getMessageManagerBase().addMessage(message);
                }
            }

            return false;
        }
    }

    /**
     * Runs a detail read at once, sharing this result set's query view and currency unit
     * container. The result is kept so that destroy() releases it.
     */
    public IProviderResultSet getDetails(final IProviderRsDetailAccess context) {
        final ProviderResultSetDetails details = new ProviderResultSetDetails(queryView, currencyUnit, context);
        details.execute();

        detailsList.add(details);
        return details;
    }

    public IProviderRsDetailAccess createDetailAccess() {
        return new ProviderRsDetailAccess();
    }

    public IProviderRsDetailAccessCharacteristicContext createCharacteristicContext(final IProviderQvCharacteristic characteristic) {
        return new ProviderRsDetailAccessCharacteristicContext(characteristic);
    }

    /**
     * Any call exception is only reported, and the returned bytes are still written when present.
     * A write failure becomes an error message rather than an exception. The stream is neither
     * flushed nor closed here.
     */
    public void getAuthorizationDescription(final OutputStream outputStream) {
        final IRfcFunction function = queryView.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_AUTHORIZATION");

        String exception = function.execute();
        if (exception != null) {
            queryView.getMessageManagerBase().addMessage(Level.ERROR, BicsResourceBwRuntimeException.class, "GetAuthorizationError", new Object[] { exception });
        }

        final IRfcStructure exporting = function.getExportingParameters();
        final byte bytes[] = exporting.getBytes("E_AUTH_XML");

        if (bytes != null) {
            try {
                outputStream.write(bytes);
            } catch (final IOException e) {
                queryView.getMessageManagerBase().addExceptionMessage(Level.ERROR, BicsResourceBwRuntimeException.class, "GetAuthorizationError", new Object[] { "" }, e);
            }
        }
    }

    /**
     * Both tuples must be this provider's own tuple implementations, because of the casts. Returns
     * null before any data cells exist.
     */
    public IProviderRsDataCell getDataCell(IProviderRsAxisTuple columnTuple,
                                           IProviderRsAxisTuple rowTuple) {
        if (dataCells != null) {
            return dataCells.getDataCell((ProviderRsAxisTupleBase) columnTuple, (ProviderRsAxisTupleBase) rowTuple);
        }
        return null;
    }

    public Date getDataUpToDateness() {
        return dataUpToDateNess;
    }

    public Date getMaximumDataUpToDateness() {
        return maxDataUpToDateNess;
    }

    /**
     * Needs a prior execute() that created the data cells.
     */
    boolean supportsNewDataCells() {
        return dataCells.supportsNewDataCells();
    }

    public int getResultSetSize() {
        return resultSetSize;
    }

    public ProviderRsDataCells getProviderDataCells() {
        return dataCells;
    }

    /**
     * Interns cell settings through a reused probe object. The probe is filled and looked up; a
     * hit returns the existing id, and a miss keeps the probe as the canonical entry and clears
     * the field so the next call makes a new probe. For example, three cells with settings X, X
     * and Y get ids 0, 0 and 1.
     */
    int createDataCellSettings(final DataCellAccessor dataCellAccessor, final IRfcStructure dataCell, final IProviderRsCurrencyUnit currencyUnit) {
        if (temporaryCellSettings == null) {
            temporaryCellSettings = new ProviderRsDataCellSettings();
        }

        final ProviderRsDataCellSettings tmp = temporaryCellSettings;
        tmp.setup(dataCellAccessor, dataCell, currencyUnit);

        final ProviderRsDataCellSettings settings = cellSettings.get(tmp);
        if (settings != null) {
            return settings.getId();
        }

        final int id = cellSettingsList.size();
        tmp.setId(id);

        cellSettings.put(tmp, tmp);
        cellSettingsList.add(tmp);
        temporaryCellSettings = null;
        return id;
    }

    /**
     * Ids come from createDataCellSettings(). An id outside the list raises
     * IndexOutOfBoundsException.
     */
    ProviderRsDataCellSettings getDataCellSetting(final int id) {
        return cellSettingsList.get(id);
    }

    /**
     * Only the lookup map is cleared. Issued ids stay resolvable through the list, but equal
     * settings registered later get a fresh id that continues from the list size.
     */
    void clearDataCellSettings() {
        cellSettings.clear();
    }
}
