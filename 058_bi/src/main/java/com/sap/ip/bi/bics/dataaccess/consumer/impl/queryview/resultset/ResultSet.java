/*
 * Wraps a provider query view's result set as a consumer-side grid of a rows axis, a columns axis
 * and data cells, loaded lazily and kept current through a set of sync flags. getData reads a
 * fresh provider result set whenever those flags are cleared, then runs setup to rebuild sizes,
 * state, axes, cells and replayed drill operations, and then runs applyPostProcessing for alerts,
 * list calculations and visual state. onEvent and the notify methods clear the flags; drillDown
 * adds tuples and cells incrementally through provider detail access; checkNewValues validates
 * entered values and passes them to the provider. While the query view's validation yields an
 * empty selection state, the accessors report no state, no cells and empty axes.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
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
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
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
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.State;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAxisInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvDrillOperationInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvStructureInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition.QvConditionList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvExceptionList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.IQvDrillOperationsInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.RsAxisCharacteristicsDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.RsAxisDetailsAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.RsAxisEmpty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.RsAxisGeneric;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.legacy.RsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.cell.RsDataCellFormatter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.cell.RsDataCellOptSpeed;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.legacy.RsDataCells;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleDataEntry;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElementDataEntry;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IInfoObjectMemberBase;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCellFormatter;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsResultSetManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.IRsValidationDataGrid;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.ValidationGridFactory;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQueryViewBackendValueLockingSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConditionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvCondition;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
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
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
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

public class ResultSet extends EventSource implements IResultSetBaseInt, IStateSerializer, IDestructible, IEventListener,
		IVariableRequestorBase, ISessionBoundObject {

	/**
	 * Consumer query view that owns this result set; it supplies the axes, data cell definitions,
	 * size limit, conditions, exceptions and the session anchor.
	 */
	private IQueryViewInternal queryView;
	private IStatisticManagerBase statisticsManager;
	private IProviderQueryView providerQueryView;
	/**
	 * Set only when the provider query view supports size limits; when null, setup counts tuples
	 * itself and checkResultSetDelta never reports an exceeded limit.
	 */
	private IProviderResultSetSizeLimitSupport providerResultSetLimitSupport;
	/**
	 * Replaced on each provider read in getData; every setup, refresh and data entry call works on
	 * this instance.
	 */
	private IProviderResultSet providerResultSet;
	/**
	 * The provider result set when it requests variables, else null; onEvent reaches
	 * notifyVariablesSubmit only through the listener registered on its processor.
	 */
	private IVariableRequestor providerVariableRequestor;
	private IRsAxisCommon columnAxis;
	private IRsAxisCommon rowsAxis;
	/**
	 * True once the provider result set matches the current query state; getData rereads only when
	 * both this flag and resultSetChangeOnlyNewData are false.
	 */
	private boolean resultSetIsInSync;
	/**
	 * Tells whether applyPostProcessing output is current; cleared by every setup and notify step
	 * that changes alerts, list calculations or member lists, and toString returns an empty string
	 * while it is false.
	 */
	private boolean postProcessingInSync;
	/**
	 * When still true, getData does not reread the provider even if resultSetIsInSync was cleared,
	 * as happens after notifyHasNewData; setOutOfSync and a data change without pending new values
	 * clear it.
	 */
	private boolean resultSetChangeOnlyNewData;
	/**
	 * Set by notifyHasNewData and read by hasNewValues; cleared by setup, by a successful
	 * submission in checkNewValues and by resetChangedDataCells.
	 */
	private boolean resultSetNewData;
	/**
	 * Created on the first setup and reused by later setups, which refresh it from the provider;
	 * destroy releases it.
	 */
	private IRsDataCellsInternal dataCells;

	// alert
	private boolean alertLevelsSet;
	/**
	 * Together with alertLevelsSet this decides in applyPostProcessing whether alerts are reset
	 * and exceptions re-checked; setup and notifyExceptionChange set it and post processing clears
	 * it.
	 */
	private boolean exceptionChanged;

	// list calculation
	private boolean listCalculationChanged;
	/**
	 * True when at least one data cell got a list calculation value, so a later exception or list
	 * calculation change must clear those values first.
	 */
	private boolean listCalculationValuesSet;

	// details
	private RsAxisDetailsAccess axisDetailsAccessRows;
	/**
	 * Drill details per axis, created lazily by getAxisDetailsAccess and
	 * getOrthogonalAxisDetailsAccess and dropped by setup, so only drills since the last setup are
	 * kept.
	 */
	private RsAxisDetailsAccess axisDetailsAccessColumns;
	/**
	 * Cell count of the loaded result; drillDown and checkResultSetDelta add delta sizes to it,
	 * and setup compares it with the resolved size limit.
	 */
	private int resultSetSize;

	// formatting
	private INumberFormatterBase numberFormatter;
	private ICalendarDayFormatter calendarDayFormatter;
	private ITimeSpanFormatter timeSpanFormatter;
	private IDateTimeFormatter dateTimeFormat;
	/**
	 * Cached document list; null means not yet fetched, and setup or a documents change event
	 * clears it.
	 */
	private IBIResourceList documents;

	/**
	 * Highest alert threshold seen since the last reset; the first threshold is stored here alone,
	 * and alertThresholds is only built once a second one arrives.
	 */
	private IQvThreshold maxAlertThreshold;
	private List<IQvThreshold> alertThresholds;
	/**
	 * Read-only view over alertThresholds, built on demand by getAlertThresholds and reset
	 * together with the list.
	 */
	private List<IQvThreshold> unmodifiableAlertThreshold;
	private StateSerializerHelper serializerHelper;
	private Date lastDataRefresh;
	/**
	 * Shared empty result of getAlertThresholds when no threshold is set, so no list is built for
	 * the common case.
	 */
	private static final List<IQvThreshold> emptyUnmodifiableThresholdList = Collections
			.unmodifiableList(new ArrayList<IQvThreshold>(0));
	/**
	 * Set per setup when the provider result set supports drill operations;
	 * supportsDeltaOperations and readResultSetDetails depend on it.
	 */
	private IProviderRsDrillOperationSupport providerDrillOperationSupport;
	/**
	 * Stored from synchronizeResultVisibilitySetting on each provider read; supportsDeltaLoad
	 * returns its negation.
	 */
	private boolean noDeltaLoadSupported;
	/**
	 * Cells read without the usual restrictions, keyed by query data cell, used by list
	 * calculations; entries are only added, and the map is cleared when new data arrives.
	 */
	private Map<IQvDataCell, IRsDataCellInternal> queryResultReferenceData;
	/**
	 * Refreshed by getData and requiresProviderAccess from the query view's validation; while
	 * true, state is NO_DATA_AVAILABLE and cell and axis accessors return empty results.
	 */
	private boolean allSelectionsForOneCharacteristicAreInvalid;

	/**
	 * Empty axes handed out while all selections are invalid, created on first need and then
	 * reused.
	 */
	private RsAxisGeneric emptyRows;
	private RsAxisGeneric emptyColumns;
	/**
	 * Null during a provider read until variables or setup decide it; SIZE_LIMIT_EXCEEDED
	 * overrides the provider state when the limit is passed.
	 */
	private State resultSetState;
	private IRsDataCellFormatter dataCellFormatter;
	/**
	 * Set by applyPostProcessing when RANK sorting or a predefined member list needs the tuples
	 * sorted again; getData then sorts both axes.
	 */
	private boolean resortTuples;
	private IRsResultSetManagerBase manager;
	/**
	 * Reset on each provider read and set by notifyHasNewLockState; checkNewValues treats it as a
	 * reason to submit when backend value locking is active.
	 */
	private boolean changedLockState;
	/**
	 * Set by notifyPredefinedMembersListChange and consumed in step 7 of applyPostProcessing,
	 * which turns it into resortTuples.
	 */
	private boolean predefinedMemberListChanged;

	/**
	 * Builds the instance through the session's object factory and then calls setupResultSet; an
	 * instance made another way has no axes or formatters until setupResultSet runs.
	 */
	public static IResultSetBaseInt createResultset(IRsResultSetManagerBase manager, IQueryViewInternal queryView,
			IProviderQueryView providerQueryView) {
		ISessionAnchor sessionAnchor = manager.getSessionAnchor();
		IResultSetBaseInt resultSet = (IResultSetBaseInt) ObjectFactoryService.getInstance()
				.instantiateObject(sessionAnchor, ResultSet.class);
		resultSet.setupResultSet(manager, queryView, providerQueryView);
		return resultSet;
	}

	/**
	 * Links this result set to its manager, query view and provider, prepares the formatters and
	 * creates both axes; cells are created later by the first setup.
	 */
	public void setupResultSet(IRsResultSetManagerBase manager, IQueryViewInternal queryView,
			IProviderQueryView providerQueryView) {
		this.manager = manager;
		this.statisticsManager = queryView.getApplication().getStatisticManagerBase();
		// Fresh instances start with post processing out of sync so the first getData runs it.
		setPostProcessingOutOfSync();
		this.queryView = queryView;
		this.numberFormatter = queryView.getApplication().getSettings().createNumberFormatter();
		// Must follow the queryView assignment above, because updateNumberFormatter reads the sign
		// presentation from it.
		updateNumberFormatter();
		this.calendarDayFormatter = queryView.getApplication().getCalendarDayFormatter();
		this.timeSpanFormatter = queryView.getApplication().getTimeSpanFormatter();
		this.dateTimeFormat = queryView.getApplication().getDateTimeFormatter();
		this.providerQueryView = providerQueryView;
		// The limit support is optional; without it setup derives the size from tuple counts.
		if (providerQueryView instanceof IProviderResultSetSizeLimitSupport) {
			providerResultSetLimitSupport = (IProviderResultSetSizeLimitSupport) providerQueryView;
		}
		// setup axis
		this.rowsAxis = RsAxis.createRsAxis(this, queryView.getRowsAxis());
		this.columnAxis = RsAxis.createRsAxis(this, queryView.getColumnsAxis());
		// The cell formatter receives this result set and therefore sees the number and date
		// formatters set above.
		this.dataCellFormatter = new RsDataCellFormatter(this);
	}

	/**
	 * Drops provider references and sync state, then destroys the axes and cells before the event
	 * source itself.
	 */
	@Override
	public void destroy() {
		providerResultSet = null;
		providerResultSetLimitSupport = null;
		providerDrillOperationSupport = null;
		resultSetIsInSync = false;
		setPostProcessingOutOfSync();
		providerVariableRequestor = null;
		providerResultSet = null;
		providerQueryView = null;
		// destroy the axis
		if (rowsAxis != null) {
			// Both axes are created together in setupResultSet, so the rows axis check covers the
			// columns axis too; nulling them makes a second destroy skip this block.
			rowsAxis.destroy();
			columnAxis.destroy();
			rowsAxis = null;
			columnAxis = null;
		}
		// Cells exist only after the first setup, so a result set that never loaded data has none
		// to destroy.
		if (dataCells != null) {
			dataCells.destroy();
			dataCells = null;
		}
		super.destroy();
	}

	/**
	 * Maps the query view's sign presentation to negative prefix and suffix, so -5 shows as "-5",
	 * "5-" or "(5)"; any other presentation leaves the formatter as it was.
	 */
	public void updateNumberFormatter() {
		SignPresentation signPresentation = queryView.getSignPresentation();
		if (signPresentation == (SignPresentation.BEFORE_NUMBER)) {
			numberFormatter.setNegativePrefix("-");
			numberFormatter.setNegativeSuffix("");
		} else if (signPresentation == (SignPresentation.AFTER_NUMBER)) {
			numberFormatter.setNegativePrefix("");
			numberFormatter.setNegativeSuffix("-");
		} else if (signPresentation == (SignPresentation.BRACKETS)) {
			numberFormatter.setNegativePrefix("(");
			numberFormatter.setNegativeSuffix(")");
		}
	}

	/**
	 * Answers the same question as getData's first check without reading data, but as a side
	 * effect refreshes the invalid-selection flag that every accessor consults.
	 */
	public boolean requiresProviderAccess() {
		if (resultSetIsInSync || resultSetChangeOnlyNewData) {
			return false;
		} else {
			allSelectionsForOneCharacteristicAreInvalid = queryView.validationResultProducesEmptySelectionState();
			if (allSelectionsForOneCharacteristicAreInvalid) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Rebuilds the consumer view from providerResultSet, which must already be set: size, state,
	 * drill support, axes, cells, hierarchies, replayed drills, zero suppression and sorting.
	 * Returns the data cell count for statistics, or 0 when the state has no data.
	 */
	private int setup() {
		if (this.dataCells == null) {
			this.dataCells = new RsDataCells(this);
		}
		// Detail access and alert state from earlier drills or checks refer to the previous data,
		// so they are dropped here.
		this.axisDetailsAccessColumns = null;
		this.axisDetailsAccessRows = null;
		this.maxAlertThreshold = null;
		this.alertThresholds = null;
		this.unmodifiableAlertThreshold = null;

		if (providerResultSetLimitSupport != null) {
			resultSetSize = providerResultSetLimitSupport.getResultSetSize(providerResultSet);
		} else {
			// Without limit support the size is counted from the provider axes; when the provider
			// reports no data, resultSetSize keeps its previous value.
			if (providerResultSet.getState().hasData()) {
				int numberOfRows = 0;
				int numberOfColumns = 0;

				IProviderRsAxis providerAxis = providerResultSet.getAxis(Axis.ROWS);
				if (providerAxis instanceof IProviderRsIteratorForTuplesSupport) {
					IProviderRsIteratorForTuplesSupport tuplesSupport = (IProviderRsIteratorForTuplesSupport) providerAxis;
					numberOfRows = tuplesSupport.countTuples();
				} else {
					numberOfRows = providerAxis.getTuples().size();
				}

				providerAxis = providerResultSet.getAxis(Axis.COLUMNS);
				if (providerAxis instanceof IProviderRsIteratorForTuplesSupport) {
					IProviderRsIteratorForTuplesSupport tuplesSupport = (IProviderRsIteratorForTuplesSupport) providerAxis;
					numberOfColumns = tuplesSupport.countTuples();
				} else {
					numberOfColumns = providerAxis.getTuples().size();
				}

				// Either axis can be empty: 20 rows and 5 columns give 100, 0 rows and 5 columns
				// give 5, and 20 rows and 0 columns give 20.
				if (numberOfColumns > 0 && numberOfRows > 0) {
					resultSetSize = numberOfRows * numberOfColumns;
				} else if (numberOfColumns > 0) {
					resultSetSize = numberOfColumns;
				} else {
					resultSetSize = numberOfRows;
				}
			}
		}
		// Passing the resolved limit overrides the provider state; a null provider state becomes
		// NO_DATA_AVAILABLE so that getState().hasData() below has a value to work on.
		if (resultSetSize > queryView.getResultSetSizeLimitResolved()) {
			resultSetState = State.SIZE_LIMIT_EXCEEDED;
		} else {
			resultSetState = providerResultSet.getState();
			if (resultSetState == null) {
				resultSetState = State.NO_DATA_AVAILABLE;
			}
		}
		// Timestamp returned by getDataAccessDate.
		lastDataRefresh = new Date();
		// Drill support is checked per provider result set, because each getData may return a
		// different instance.
		if (providerResultSet instanceof IProviderRsDrillOperationSupport) {
			providerDrillOperationSupport = (IProviderRsDrillOperationSupport) providerResultSet;
		} else {
			providerDrillOperationSupport = null;
		}

		// Uses the provider's own state rather than resultSetState, so when only the consumer
		// limit is passed the axes and cells are still filled, while getAvailableDataCellCount
		// reports 0.
		if (providerResultSet.getState() != State.SIZE_LIMIT_EXCEEDED) {
			rowsAxis.refreshData(providerResultSet);
			columnAxis.refreshData(providerResultSet);
			dataCells.refreshData(providerResultSet);
		}

		// Start-list hierarchies are applied even when the size limit was passed.
		rowsAxis.applyHierarchyOnStartList();
		columnAxis.applyHierarchyOnStartList();
		queryView.getConditions().checkStateAfterResultSetAccess();
		// The flags are set before the stored drill operations are replayed through drillDown and
		// set again afterwards, so the result set counts as current whatever the replay did to
		// them.
		resultSetIsInSync = true;
		resultSetChangeOnlyNewData = true;
		resultSetNewData = false;
		setPostProcessingOutOfSync();

		IQvDrillOperationsInternal drillOperations = queryView.getDrillOperations();
		drillOperations.execute(this);
		resultSetIsInSync = true;
		resultSetChangeOnlyNewData = true;
		// getState here also reflects a size limit passed during drill replay, because
		// checkResultSetDelta can switch the state; in that case break hierarchy, zero suppression
		// and sorting are skipped.
		if (getState() != State.SIZE_LIMIT_EXCEEDED) {
			rowsAxis.applyBreakHierarchy();
			columnAxis.applyBreakHierarchy();
			applyZeroSuppression();
			rowsAxis.sortTuples(false);
			columnAxis.sortTuples(false);
		}

		// Fresh cells carry no alerts or list calculation values yet, so both are marked for
		// recomputation by the next applyPostProcessing.
		exceptionChanged = true;
		alertLevelsSet = false;
		listCalculationChanged = true;
		listCalculationValuesSet = false;
		documents = null;

		if (getState().hasData()) {
			return dataCells.getDataCount();
		} else {
			return 0;
		}
	}

	/**
	 * Brings the result set up to date: rereads the provider only when both sync flags are false,
	 * then runs post processing, resorts if asked and, when any of this did work and data
	 * validation is active, writes a validation grid.
	 */
	public void getData() {
		boolean somethingDone = false;
		// read the result set from the provider, if needed
		if (resultSetIsInSync || resultSetChangeOnlyNewData) {
			// that's OK, do nothing
		} else {
			// Returns before any load, post processing or validation when the current validation
			// yields an empty selection state.
			allSelectionsForOneCharacteristicAreInvalid = queryView.validationResultProducesEmptySelectionState();
			if (allSelectionsForOneCharacteristicAreInvalid) {
				return;
			}
			// The GET_RESULT_SET event spans the whole read; the nested provider event spans only
			// the provider call and variable handling.
			IStatisticEvent statEvent = statisticsManager.startEvent(IStatisticEventTypes.GET_RESULT_SET);
			noDeltaLoadSupported = queryView.synchronizeResultVisibilitySetting();
			queryView.synchronizeServerState();
			IStatisticEvent statEventProv = statisticsManager.startEvent(IStatisticEventTypes.GET_PROVIDER_RESULT_SET);

			// Pushes the resolved limit to the provider only when it differs from what the
			// provider already has.
			int resultSetLimit = queryView.getResultSetSizeLimitResolved();
			if (providerResultSetLimitSupport != null
					&& providerResultSetLimitSupport.getResultSetSizeLimit() != resultSetLimit) {
				providerResultSetLimitSupport.setResultSetSizeLimit(resultSetLimit);
			}

			providerResultSet = providerQueryView.getResultSet();
			if (!QvEventingSwitch.isOldEventingEnabled) {
			}

			// The listener on the previous requestor's processor is removed before the requestor
			// is replaced, so only the current processor can trigger notifyVariablesSubmit.
			if (providerVariableRequestor != null && providerVariableRequestor.hasVariables()) {
				providerVariableRequestor.getVariableProcessor().unregisterEventListener(
						IVariableProcessor.VARIABLES_SUBMITTED, this);
			}
			providerVariableRequestor = null;
			// A null state marks that setup should run below; it stays null unless input variables
			// are still open.
			resultSetState = null;
			changedLockState = false;
			if (providerResultSet instanceof IVariableRequestor) {
				providerVariableRequestor = (IVariableRequestor) providerResultSet;
				if (providerVariableRequestor.hasVariables()) {
					if (!providerVariableRequestor.getVariableProcessor().hasInputVariables()) {
						// no manual entry required => all processor variables read only or optional
						// => submit them
						providerVariableRequestor.getVariableProcessor().submitVariables();
					} else {
						// input variables are open => wait until they are submitted
						if (!QvEventingSwitch.isOldEventingEnabled) {
						}
						providerVariableRequestor.getVariableProcessor().registerEventListener(
								IVariableProcessor.VARIABLES_SUBMITTED, this);
						// The non-null state makes the check below skip setup, so axes and cells
						// keep their earlier contents until notifyVariablesSubmit runs setup.
						resultSetState = State.UNSUBMITTED_VARIABLES;
					}
				}
			}

			statisticsManager.endEvent(statEventProv);
			// Marked in sync even while variables are open, so repeated getData calls do not ask
			// the provider again.
			resultSetIsInSync = true;
			setPostProcessingOutOfSync();
			resultSetChangeOnlyNewData = true;
			if (resultSetState == null) {
				statEvent.setCounter(setup());
				// The provider event counter receives the size computed by setup.
				statEventProv.setCounter(resultSetSize);
			}
			statisticsManager.endEvent(statEvent);
			somethingDone = true;
		}
		// calculate post processing
		somethingDone |= applyPostProcessing(false);
		// Set by the applyPostProcessing call just above; sortTuples(true) here differs from the
		// false used in setup and drillDown.
		if (resortTuples) {
			IStatisticEvent statEvent = statisticsManager
					.startProfilingEvent("ResultSet resorting for list calculation RANK/RANK_OLYMPIC");
			rowsAxis.sortTuples(true);
			columnAxis.sortTuples(true);
			statisticsManager.endEvent(statEvent);
		}

		// somethingDone is true after a provider read or when post processing actually ran, so
		// validation data is written only when the grid may have changed.
		if (somethingDone) {
			if (queryView.isDataValidationActive()) {
				IValidationDataWriter writer = queryView.getValidationDataWriter();
				writer.startWriter(queryView.getName());
				IRsValidationDataGrid validationDataGrid = ValidationGridFactory.createDataGrid(this, true);
				validationDataGrid.fillGrid(writer);
				writer.submitData();
			}
		}
	}

	/**
	 * Marks the result set out of sync before asking the provider to refresh, so the next getData
	 * reads the refreshed data; throws when supportsDataRefresh is false.
	 */
	public void refreshData() {
		if (supportsDataRefresh()) {
			setOutOfSync();
			((IProviderRsRefreshSupport) providerResultSet).refreshData();
		} else {
			throw new BicsProgrammErrorException("Refresh of result set not supported!"); //$NON-NLS-1$
		}
	}

	public boolean supportsDataRefresh() {
		return providerResultSet instanceof IProviderRsRefreshSupport;
	}

	/**
	 * Reads reference cells that list calculations need in overall form: RANK and similar cells
	 * without restrictions, and NORMALIZE cells with a hierarchy-assigned structure down to its
	 * deepest level. The provider query view is changed temporarily (structures on rows, no
	 * columns, no conditions, selection limited to the used members), read once, then put back.
	 */
	private void refreshQueryResultReferenceData() {
		List<IQvDataCellInternal> newDataCellsToFetch_Unrestricted = null;
		List<IQvDataCellInternal> newDataCellsToFetch_Hierarchy = null;
		// -) we need it in list calculation for RANK/RANK_OLYMPIC (because results are displayed in unrestricted form)
		// -) and for hierarchy navigation in list calculation for NORMALIZE_GROUP_RESULT/NORMALIZE_OVERALL_RESULT
		// on hierarchy level
		IUnmodifiableList<? extends IQvDataCellInternal> dataCells = queryView.getDataCells();
		// Sorts each query data cell into the unrestricted or hierarchy group; a cell already in
		// the reference map is skipped.
		for (int i = 0, size = dataCells.size(); i < size; i++) {
			IQvDataCellInternal dataCell = dataCells.get(i);
			if (dataCell.getDetailCalculation().requriesUnrestrictedDataForCalculation()) {
				if ((queryResultReferenceData != null) && queryResultReferenceData.containsKey(dataCell)) {
					dataCell = null; // is already fetched
				}
				if (dataCell != null) {
					if (newDataCellsToFetch_Unrestricted == null) {
						newDataCellsToFetch_Unrestricted = new ArrayList<>(10);
					}
					newDataCellsToFetch_Unrestricted.add(dataCell);
				}
			} else if ((dataCell.getDetailCalculation() == DataCell.DetailCalculation.NORMALIZE_GROUP_RESULT)
					|| (dataCell.getDetailCalculation() == DataCell.DetailCalculation.NORMALIZE_OVERALL_RESULT)) {
				// A NORMALIZE cell is collected when either of its two structure members belongs
				// to a structure with a hierarchy.
				IQvStructureMember structureMember_1 = dataCell.getStructureMember(0);
				IQvStructureMember structureMember_2 = dataCell.getStructureMember(1);
				if (structureMember_1 != null) {
					IQvStructure structure_1 = (IQvStructure) structureMember_1.getInfoObject();
					if (structure_1.isHierarchyAssigned()) {
						if ((queryResultReferenceData != null) && queryResultReferenceData.containsKey(dataCell)) {
							dataCell = null; // is already fetched
						}
						if (dataCell != null) {
							if (newDataCellsToFetch_Hierarchy == null) {
								newDataCellsToFetch_Hierarchy = new ArrayList<>(10);
							}
							newDataCellsToFetch_Hierarchy.add(dataCell);
						}
					}
				}
				if (structureMember_2 != null) {
					IQvStructure structure_2 = (IQvStructure) structureMember_2.getInfoObject();
					if (structure_2.isHierarchyAssigned()) {
						if ((queryResultReferenceData != null) && queryResultReferenceData.containsKey(dataCell)) {
							dataCell = null; // is already fetched
						}
						if (dataCell != null) {
							if (newDataCellsToFetch_Hierarchy == null) {
								newDataCellsToFetch_Hierarchy = new ArrayList<>(10);
							}
							newDataCellsToFetch_Hierarchy.add(dataCell);
						}
					}

				}
			}
		}

		// Nothing is changed on the provider when every needed cell is already fetched.
		if ((newDataCellsToFetch_Unrestricted != null) || (newDataCellsToFetch_Hierarchy != null)) {
			// read result set information without any selection (= overall)

			// step 1: fill the rows axis with the structures
			if (queryResultReferenceData == null) {
				queryResultReferenceData = new HashMap<>();
			}
			int numberOfStructures = queryView.countStructures();

			IProviderSelectorSelectionStateSupport providerSelectionSupport = null;
			List<IProviderComponent> selectionStateComponents = null;
			// Only unrestricted cells change the selection: the current components are copied for
			// restoring and the live list is cleared.
			if (newDataCellsToFetch_Unrestricted != null
					&& providerQueryView instanceof IProviderSelectorSelectionStateSupport) {
				providerSelectionSupport = (IProviderSelectorSelectionStateSupport) providerQueryView;
				List components = providerSelectionSupport.getSelectionState().getCartesianProduct().getComponents();
				selectionStateComponents = new ArrayList<>(components);
				components.clear();
				// For each structure, the selection is limited to the members the unrestricted
				// cells use, when the provider structure supports single-member selection.
				if (numberOfStructures > 0) {
					// restrict the structures to the members used by the data cells
					for (int i = 0; i < numberOfStructures; i++) {
						IObjectProviderAccess structure = queryView.getStructure(i);
						Object providerStructure = structure.getProviderObject();
						if (providerStructure instanceof IProviderSelectionStateSupport
								&& providerStructure instanceof IProviderMemberAccessSupport) {

							IProviderSelectionStateSupport providerStructureSelectionSupport = (IProviderSelectionStateSupport) providerStructure;
							IProviderMemberAccessSupport memberAccessSupport = (IProviderMemberAccessSupport) providerStructure;
							if (providerStructureSelectionSupport.supportsSelectionState()) {
								if (providerStructureSelectionSupport
										.getSelectionStateCapabilities()
										.supports(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER)) {
									// structure supports selection of single members
									// => create the needed selection components for this structure
									// (one member: single selection, multiple members: component list)
									Set<IQvStructureMember> members = new HashSet<IQvStructureMember>();
									// The set removes duplicates, so three cells on members A, A
									// and B give the set {A, B}, which becomes a component list.
									for (int j = 0, size1 = newDataCellsToFetch_Unrestricted.size(); j < size1; j++) {
										IQvDataCellInternal currentDataCell = newDataCellsToFetch_Unrestricted.get(j);
										IQvStructureMember structureMember = currentDataCell.getStructureMember(i);
										members.add(structureMember);

									}

									// now we have the members => add them to selection state
									if (members.size() == 1) {
										// only one member
										// => add one single selection
										IProviderSingleMember singleMember = (IProviderSingleMember) memberAccessSupport
												.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
										// With exactly one member a single selection is added.
										IInfoObjectMemberBase infoObjectMember = (IInfoObjectMemberBase) members
												.iterator().next();
										singleMember.set(infoObjectMember.getProviderMember());
										components.add(singleMember);
									} else {
										// => add multiple selections as component list, if supported
										if (providerStructureSelectionSupport.getSelectionStateCapabilities()
												.supports(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS)) {
											// With several members a component list is added only
											// when the structure supports multiple components;
											// otherwise no component is added for this structure.
											IProviderComponentList componentList = memberAccessSupport
													.createSelectionComponentList();
											for (Iterator<IQvStructureMember> membersIterator = members.iterator(); membersIterator
													.hasNext();) {
												IProviderSingleMember singleMember = (IProviderSingleMember) memberAccessSupport
														.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
												IInfoObjectMemberBase infoObjectMember = (IInfoObjectMemberBase) membersIterator
														.next();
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
				}
			}

			// A copy of the rows characteristics is kept for restoring, then the rows axis is
			// rebuilt from the structures alone.
			List rowsCharacteristics = new ArrayList(providerQueryView.getAxis(Axis.ROWS).getCharacteristics());
			providerQueryView.getAxis(Axis.ROWS).getCharacteristics().clear();
			IQvStructureInternal structure1 = null;
			if (numberOfStructures > 0) {
				structure1 = queryView.getStructure(0);
				Axis structure1AxisType = ((IQvCharacteristicInternal) structure1).getAxis() != null ? ((IQvCharacteristicInternal) structure1)
						.getAxis().getAxisName() : null;
				// A structure on the free axis is not put on rows, so it contributes no tuple
				// element.
				if (!Axis.FREE.equals(structure1AxisType)) {
					IProviderQvStructure providerObject = (IProviderQvStructure) structure1.getProviderObject();
					providerQueryView.getAxis(Axis.ROWS).getCharacteristics().add(providerObject);
					// For hierarchy cells the structure is opened to its maximum level, so every
					// node gets a row in the read.
					if (newDataCellsToFetch_Hierarchy != null) {
						if (structure1.isHierarchyAssigned()) {
							int levelNumber = structure1.getHierarchy().getMaximumLevel().getLevelNumber();
							((IProviderHierarchySupport) providerObject).getHierarchy().setInitialDrillLevel(
									levelNumber);
						}
					}
				}
			}

			IQvStructureInternal structure2 = null;
			if (numberOfStructures > 1) {
				structure2 = queryView.getStructure(1);
				Axis structure2AxisType = ((IQvCharacteristicInternal) structure2).getAxis() != null ? ((IQvCharacteristicInternal) structure2)
						.getAxis().getAxisName() : null;
				if (!Axis.FREE.equals(structure2AxisType)) {
					IProviderQvStructure providerObject = (IProviderQvStructure) structure2.getProviderObject();
					providerQueryView.getAxis(Axis.ROWS).getCharacteristics().add(providerObject);
					if (newDataCellsToFetch_Hierarchy != null) {
						if (structure2.isHierarchyAssigned()) {
							int levelNumber = structure2.getHierarchy().getMaximumLevel().getLevelNumber();
							((IProviderHierarchySupport) providerObject).getHierarchy().setInitialDrillLevel(
									levelNumber);
						}
					}
				}
			}

			// step 2: remove column characteristics
			List columnsCharacteristics = new ArrayList(providerQueryView.getAxis(Axis.COLUMNS)
					.getCharacteristics());
			// The copy above restores the columns later; with columns cleared the result is a
			// single column of one cell per row.
			providerQueryView.getAxis(Axis.COLUMNS).getCharacteristics().clear();

			// step 3: for unrestricted data cells remove all conditions
			List<IProviderQvCondition> conditions = null;
			// Conditions are removed only for unrestricted cells; the copy serves as a marker that
			// they were removed.
			if (newDataCellsToFetch_Unrestricted != null
					&& providerQueryView instanceof IProviderQvConditionSupport) {
				IProviderQvConditionSupport providerConditionSupport = (IProviderQvConditionSupport) providerQueryView;
				conditions = new ArrayList<IProviderQvCondition>(providerConditionSupport.getConditions());
				providerConditionSupport.getConditions().clear();
			}

			// step 4: read the data
			IProviderResultSet providerResultSet = providerQueryView.getResultSet();
			// Reads through a local variable, so the providerResultSet field and the consumer grid
			// are left untouched.
			if (providerResultSet.getState().hasData()) {
				if (providerResultSet.containsDataCells()) {
					// Without structures there is exactly one query data cell, read at column 0,
					// row 0.
					if (queryView.countStructures() == 0) {
						// no structures => a single data cell
						IProviderRsDataCell providerDataCell = null;
						if (providerResultSet instanceof IProviderRsIteratorForDataCellsSupport) {
							IProviderRsIteratorForDataCellsSupport it = (IProviderRsIteratorForDataCellsSupport) providerResultSet;
							providerDataCell = it.getDataCellRangeIterator(0, 0, 0, 0).next();
						} else {
							providerDataCell = providerResultSet.getDataCell(0, 0);
						}

						IQvDataCellInternal qvDataCell = queryView.getDataCell();
						IRsDataCellInternal rsDataCell = allocateRsDataCell();
						rsDataCell.setup(this, providerDataCell, null, null);
						queryResultReferenceData.put(qvDataCell, rsDataCell);
					} else {
						// fill all data cells
						IProviderRsAxis providerAxis = providerResultSet.getAxis(Axis.ROWS);
						Iterator<IProviderRsAxisTuple> rowsTuples = null;
						int rowsTuplesSize = 0;
						// The iterator range is inclusive: 6 row tuples give indexes 0 to 5.
						if (providerAxis instanceof IProviderRsIteratorForTuplesSupport) {
							IProviderRsIteratorForTuplesSupport tupleAccess = (IProviderRsIteratorForTuplesSupport) providerAxis;
							rowsTuplesSize = tupleAccess.countTuples();
							rowsTuples = tupleAccess.getTupleRangeIterator(0, rowsTuplesSize - 1);
						} else {
							List<IProviderRsAxisTuple> rowsTuplesList = providerResultSet.getAxis(Axis.ROWS).getTuples();
							rowsTuplesSize = rowsTuplesList.size();
							rowsTuples = rowsTuplesList.iterator();
						}
						Iterator<IProviderRsDataCell> providerDataCells = null;
						if (providerResultSet instanceof IProviderRsIteratorForDataCellsSupport) {
							IProviderRsIteratorForDataCellsSupport it = (IProviderRsIteratorForDataCellsSupport) providerResultSet;
							// One column, rows 0 to the last row, matching the single-column
							// layout built above.
							providerDataCells = it.getDataCellRangeIterator(0, 0, 0, rowsTuplesSize - 1);
						} else {
							providerDataCells = providerResultSet.getDataCells().iterator();
						}

						IProviderRsDataCell providerDataCell;
						IQvStructureMember structureMember1 = null;
						IQvStructureMember structureMember2 = null;
						// One provider cell per row tuple; tuple element 0 identifies the member
						// of the first structure and element 1 the member of the second, and
						// together they look up the query data cell used as key.
						while (rowsTuples.hasNext()) {
							providerDataCell = providerDataCells.next();
							IProviderRsAxisTuple rowsTuple = rowsTuples.next();
							structureMember1 = null;
							structureMember2 = null;
							if (structure1 != null) {
								if (!rowsTuple.getElements().isEmpty()) {
									IProviderRsAxisTupleElement tupleElement = (IProviderRsAxisTupleElement) rowsTuple
											.getElements().get(0);
									structureMember1 = (IQvStructureMember) structure1.getMember(tupleElement
											.getCharacteristicMember());
								}
							}
							if (numberOfStructures > 1 && structure2 != null) {
								if (rowsTuple.getElements().size() > 1) {
									IProviderRsAxisTupleElement tupleElement = (IProviderRsAxisTupleElement) rowsTuple
											.getElements().get(1);
									structureMember2 = (IQvStructureMember) structure2.getMember(tupleElement
											.getCharacteristicMember());
								}
							}
							IQvDataCell qvDataCell = queryView.getDataCell(structureMember1, structureMember2);
							IRsDataCellInternal rsDataCell = allocateRsDataCell();
							rsDataCell.setup(this, providerDataCell, null, null);
							queryResultReferenceData.put(qvDataCell, rsDataCell);
						}
					}
				}
			}

			// step 5: add all conditions once again
			if (conditions != null) {
				// Conditions are restored by resynchronizing the provider from the query view's
				// condition list.
				QvConditionList conditionList = queryView.getQvConditions();
				conditionList.synchronizeProvider();
			}

			// step 6: re-add the column information
			providerQueryView.getAxis(Axis.COLUMNS).getCharacteristics().clear();
			// Columns and rows are restored from the copies taken before they were cleared.
			providerQueryView.getAxis(Axis.COLUMNS).getCharacteristics().addAll(columnsCharacteristics);

			// step 7: reset all structures again (remove structure information from rows axis)
			providerQueryView.getAxis(Axis.ROWS).getCharacteristics().clear();
			providerQueryView.getAxis(Axis.ROWS).getCharacteristics().addAll(rowsCharacteristics);

			// The saved selection components replace the restricted ones.
			if (providerSelectionSupport != null) {
				List components = providerSelectionSupport.getSelectionState().getCartesianProduct().getComponents();
				components.clear();
				components.addAll(selectionStateComponents);
			}

		}
	}

	/**
	 * Returns null when no reference data has been fetched yet or none exists for this cell.
	 */
	public IRsDataCellInternal getQueryResultReferenceDataCell(IQvDataCell dataCell) {
		if (queryResultReferenceData == null) {
			return null;
		} else {
			return queryResultReferenceData.get(dataCell);
		}
	}

	public void applyZeroSuppression() {
		rowsAxis.applyZeroSuppression();
		columnAxis.applyZeroSuppression();
	}

	/**
	 * Recomputes alerts, list calculations, node condensation, visual selection state and result
	 * visibility on the loaded cells. Returns true only when it ran; it needs DATA_AVAILABLE and
	 * either out-of-sync post processing or doForce, which also forces every step.
	 */
	public boolean applyPostProcessing(boolean doForce) {
		// Reset on every call, so getData resorts only when this call asks for it.
		resortTuples = false;
		if (getState() != State.DATA_AVAILABLE) {
			return false;
		}

		if (isPostProcessingInSync() && !doForce) {
			return false;
		}
		IStatisticEvent statEvent = statisticsManager.startProfilingEvent("ResultSet post processing");

		// step 1: reset alerts
		if ((alertLevelsSet && exceptionChanged) || doForce || listCalculationChanged) {
			// Clears the alerts of the result set, every cell and every tuple on both axes, and
			// marks exceptions changed so step 4 sets them again.
			resetAlertInfos();
			for (Iterator<IRsDataCellInternal> it = getDataCellsIterator(); it.hasNext();) {
				IRsDataCellInternal dataCell = it.next();
				if (dataCell != null) {
					dataCell.resetAlertInfos();
				}
			}
			for (Iterator<RsAxisTupleBase> tuplesIterator = getRowsAxis().getTuplesIterator(); tuplesIterator
					.hasNext();) {
				RsAxisTupleBase tuple = tuplesIterator.next();
				tuple.resetAlertInfos();
			}
			for (Iterator<RsAxisTupleBase> tuplesIterator = getColumnsAxis().getTuplesIterator(); tuplesIterator
					.hasNext();) {
				RsAxisTupleBase tuple = tuplesIterator.next();
				tuple.resetAlertInfos();
			}
			alertLevelsSet = false;
			exceptionChanged = true;
		}

		// step 2: reset list calculation values
		// reset if list calculation is active and at least one of list calculation/exception has been changed
		if (doForce || (listCalculationValuesSet && (listCalculationChanged || exceptionChanged))) {
			// Clearing any value sets listCalculationChanged, so step 5 recalculates.
			for (Iterator<IRsDataCellInternal> dataCellsIterator = getDataCellsIterator(); dataCellsIterator.hasNext();) {
				IRsDataCellInternal dataCell = dataCellsIterator.next();
				if (dataCell != null) {
					if (dataCell.getListCalculationValue() != null) {
						dataCell.resetListCalculationValue();
						listCalculationChanged = true; // set indicator that we have to calculate once again
					}
				}
			}
			listCalculationValuesSet = false;
		}

		// step 3: node condensation before list calculation
		IStatisticEvent statEvent2 = statisticsManager.startProfilingEvent("Node condensation");
		// Node condensation runs before exceptions and list calculations, so both see the
		// condensed axes.
		rowsAxis.applyNodeCondensation();
		columnAxis.applyNodeCondensation();
		statisticsManager.endEvent(statEvent2);

		// step 4: calculate exceptions before list calculation
		if ((exceptionChanged || doForce) && (containsDataCells())) {
			// First exception pass with false; its result replaces alertLevelsSet.
			statEvent2 = statisticsManager.startProfilingEvent("Exceptions before list calculation");
			alertLevelsSet = queryView.getExceptions().checkResultSet(this, false);
			statisticsManager.endEvent(statEvent2);
		}

		// step 5: calculate list calculations
		if ((listCalculationChanged || doForce) && containsDataCells()) { // calculate list calcs
			statEvent2 = statisticsManager.startProfilingEvent("List calculation");
			// Reference data is fetched once before the loop, so every cell's calculation can use
			// it.
			ListCalculator listCalculator = new ListCalculator(this);
			boolean isApplied;
			IUnmodifiableList<? extends IQvDataCellInternal> qvDataCells = queryView.getDataCells();
			IQvDataCellInternal dataCell;
			// fetch unrestricted data if we have at least one cell that needs that data for calculation
			refreshQueryResultReferenceData();
			for (int i = 0, size = qvDataCells.size(); i < size; i++) {
				dataCell = qvDataCells.get(i);
				isApplied = listCalculator.calculate(dataCell);
				// After a RANK or RANK_OLYMPIC calculation, each grid characteristic sorted by
				// this cell's value gets a reversed direction and the tuples are marked for
				// resorting; the others have the reversal cleared.
				if (isApplied
						&& (dataCell.getDetailCalculation() == DataCell.DetailCalculation.RANK || dataCell
								.getDetailCalculation() == DataCell.DetailCalculation.RANK_OLYMPIC)) {
					// get all characteristics in rows/columns
					List<IQvCharacteristic> characteristicsUsedInGrid = new ArrayList<IQvCharacteristic>();
					characteristicsUsedInGrid.addAll(rowsAxis.getAxis().getCharacteristics().getList());
					characteristicsUsedInGrid.addAll(columnAxis.getAxis().getCharacteristics().getList());
					IQvCharacteristic qvCharacteristic = null;
					for (int j = 0; j < characteristicsUsedInGrid.size(); j++) {
						qvCharacteristic = characteristicsUsedInGrid.get(j);
						IQvSorting qvSorting = null;
						if (qvCharacteristic.supportsResultSetSorting()) {
							if (qvCharacteristic.isHierarchyAssigned() && qvCharacteristic.getHierarchy().isActive()) {
								qvSorting = qvCharacteristic.getHierarchy().getResultSetSorting();
							} else {
								qvSorting = qvCharacteristic.getResultSetSorting();
							}

							if (qvSorting.getType() == Sorting.Type.DATA_CELL_VALUE && qvSorting.getDataCell() == dataCell) {
								qvSorting.setReverseSortingDirection(true);
								resortTuples = true;
							} else {
								qvSorting.setReverseSortingDirection(false);
							}
						}
					}
				}
				// Accumulates over all cells, so a single applied calculation marks values as set.
				listCalculationValuesSet |= isApplied;
			}
			listCalculationChanged = false;
			statisticsManager.endEvent(statEvent2);
		}

		// step 6: calculate exceptions once again after list calculation
		if ((exceptionChanged || listCalculationChanged || doForce) && containsDataCells()) {
			// Second exception pass with true; its result is ORed in, so alerts from the first
			// pass remain set.
			statEvent2 = statisticsManager.startProfilingEvent("Exceptions after list calculation");
			QvExceptionList exceptionList = queryView.getExceptions();
			alertLevelsSet |= exceptionList.checkResultSet(this, true);
			statisticsManager.endEvent(statEvent2);
		}
		// Cleared here, after both exception passes had the chance to run.
		exceptionChanged = false;

		// step 7: predefined member list sorting
		if (predefinedMemberListChanged || doForce) {
			// A predefined member list change is honoured through resorting in getData; the flag
			// is consumed either way.
			resortTuples = true;
		}
		predefinedMemberListChanged = false;

		// step 8: apply visual selection state for header cells
		statEvent2 = statisticsManager.startProfilingEvent("Visual selection state");
		// Visual selection state and result visibility run on every pass, after all values are
		// final.
		rowsAxis.applyVisualSelectionState();
		columnAxis.applyVisualSelectionState();
		statisticsManager.endEvent(statEvent2);

		// step 9: apply available result visibility
		statEvent2 = statisticsManager.startProfilingEvent("Result visibility");
		rowsAxis.applyResultVisibility();
		columnAxis.applyResultVisibility();
		statisticsManager.endEvent(statEvent2);

		statisticsManager.endEvent(statEvent);
		setPostProcessingInSync();
		return true;
	}

	/**
	 * Returns null while all selections are invalid instead of reading from the cell storage.
	 */
	@Override
	public IRsDataCellInternal getDataCell(int column, int row) {
		if (allSelectionsForOneCharacteristicAreInvalid) {
			return null;
		}
		return dataCells.getDataCellInternal(column, row);
	}

	@Override
	public IRsDataCellInternal getDataCell(int index) {
		if (allSelectionsForOneCharacteristicAreInvalid) {
			return null;
		}
		return dataCells.getDataCellInternal(index);
	}

	/**
	 * Reports use of the full cell list to the deprecation manager; the list may hold fewer cells
	 * than the result set contains.
	 */
	public List<IRsDataCellInternal> getDataCells() {
		DeprecationManager.checkDataCellsIterator();
		if (allSelectionsForOneCharacteristicAreInvalid) {
			return Collections.emptyList();
		}

		return dataCells.getDataCells();
	}

	/**
	 * <p>
	 * <b>In contrast to {@code getDataCells().size()} you cannot assume, that {@link IResultSet#getDataCells()} is
	 * filled completely. The IResultSet may contain way more data cells than your view provides. To keep this in mind
	 * you shall use always this available data cell count.</b>
	 */
	public int size() {
		// Same count as getAvailableDataCellCount.
		return getAvailableDataCellCount();
	}

	/**
	 * <p>
	 * <b>In contrast to {@code getDataCells().size()} you cannot assume, that {@link IResultSet#getDataCells()} is
	 * filled completely. The IResultSet may contain way more data cells than your view provides. To keep this in mind
	 * you shall use always this available data cell count.</b>
	 */
	public int getAvailableDataCellCount() {
		// Reports 0 when the size limit is passed, even though setup may still have filled cells
		// in that case.
		if (allSelectionsForOneCharacteristicAreInvalid || resultSetState == State.SIZE_LIMIT_EXCEEDED) {
			return 0;
		} else {
			return dataCells.getDataCount();
		}
	}

	/**
	 * Returns an empty iterator while all selections are invalid.
	 */
	public Iterator<IRsDataCellInternal> getDataCellsIterator() {
		DeprecationManager.checkDataCellsIterator();

		if (allSelectionsForOneCharacteristicAreInvalid) {
			List<IRsDataCellInternal> emptyDataCellList = Collections.emptyList();
			return emptyDataCellList.iterator();
		}
		return dataCells.getDataCellsIterator();
	}

	public List<IRsDataCellInternal> getDataCells(int columnFrom, int rowFrom, int columnTo, int rowTo) {
		DeprecationManager.checkDataCellsIterator();

		if (allSelectionsForOneCharacteristicAreInvalid) {
			return Collections.emptyList();
		}

		return dataCells.getDataCells(columnFrom, rowFrom, columnTo, rowTo);
	}

	public Iterator<IRsDataCellInternal> getDataCellsIterator(int columnFrom, int rowFrom, int columnTo, int rowTo) {
		DeprecationManager.checkDataCellsIterator();

		if (allSelectionsForOneCharacteristicAreInvalid) {
			List<IRsDataCellInternal> emptyDataCellList = Collections.emptyList();
			return emptyDataCellList.iterator();
		}

		// The inclusive bounds become counts: columnFrom 2 and columnTo 4 give 3 columns; rowFrom
		// 0 and rowTo 9 give 10 rows.
		return dataCells.getDataCellsIterator(columnFrom, rowFrom, columnTo - columnFrom + 1, rowTo - rowFrom + 1);
	}

	/**
	 * Returns null for any axis other than rows and columns.
	 */
	@Override
	public IRsAxisCommon getAxis(Axis axis) {
		if (axis == Axis.COLUMNS) {
			return getColumnsAxis();
		} else if (axis == Axis.ROWS) {
			return getRowsAxis();
		}

		return null;
	}

	/**
	 * While all selections are invalid an empty axis is handed out, created once and then reused.
	 */
	@Override
	public IRsAxisCommon getColumnsAxis() {
		IRsAxisCommon axis;
		if (allSelectionsForOneCharacteristicAreInvalid) {
			if (emptyColumns == null) {
				emptyColumns = new RsAxisEmpty(this, queryView.getColumnsAxis());
			}
			axis = emptyColumns;
		} else {
			axis = columnAxis;
		}

		return axis;
	}

	@Override
	public IRsAxisCommon getRowsAxis() {
		IRsAxisCommon axis;
		if (allSelectionsForOneCharacteristicAreInvalid) {
			if (emptyRows == null) {
				emptyRows = new RsAxisEmpty(this, queryView.getRowsAxis());
			}
			axis = emptyRows;
		} else {
			axis = rowsAxis;
		}

		return axis;
	}

	/**
	 * NO_DATA_AVAILABLE while all selections are invalid; otherwise the stored state, which is
	 * null until a provider read finishes.
	 */
	public State getState() {
		if (this.allSelectionsForOneCharacteristicAreInvalid) {
			return State.NO_DATA_AVAILABLE;
		} else {
			return resultSetState;
		}
	}

	public boolean supportsDeltaLoad() {
		return !noDeltaLoadSupported;
	}

	public boolean isInSync() {
		return resultSetIsInSync;
	}

	/**
	 * Both flags are set, so getData skips the provider read.
	 */
	public void setInSync() {
		resultSetIsInSync = true;
		resultSetChangeOnlyNewData = true; // The result set is updated to reflect the current situation
	}

	/**
	 * Both flags are cleared, so the next getData performs a full provider read.
	 */
	public void setOutOfSync() {
		resultSetIsInSync = false;
		resultSetChangeOnlyNewData = false; // all data must be loaded new from server
	}

	/**
	 * Handles events only under the old eventing model and throws under the new one. The checks
	 * run in this order, so an event type matching several branches takes the first.
	 */
	public void onEvent(IEvent event) {
		if (QvEventingSwitch.isNewEventingEnabled) {
			throw new IllegalStateException();
		} else {
			EventType eventType = event.getType();
			if (eventType.isDescendant(EventTypes.DOCUMENTS_CHANGED)) {
				notifyDocumentsChange();
			} else if (eventType == IVariableProcessor.VARIABLES_SUBMITTED) {
				notifyVariablesSubmit();
			} else if (eventType.isDescendant(IVariableProcessor.VARIABLE_CHANGE)) {
				// do not handle this event here
			} else if (eventType == EventTypes.RESULT_SET_ZERO_SUPPRESSION) {
				notifyZeroSuppression();
			} else if (eventType.isDescendant(EventTypes.RESULT_SET_POST_PROCESSING)) {
				notifyPostProcessing();
			} else if (eventType.isDescendant(EventTypes.RESULT_SET_NEW_DATA)) {
				notifyHasNewData();
			} else if (eventType.isDescendant(EventTypes.DATA_CHANGED)) {
				notifyDataChanged();
			} else if (eventType == EventTypes.CLIPPING_CHANGED) {
				// ignored
			} else {
				// Any event type not matched above forces a full reread.
				notifyGenericStateChanged(); // call even for selected event types != RESULT_SET_CHANGED
			}
		}
	}

	/**
	 * Marks the result set fully out of sync and, under new eventing, tells the manager.
	 */
	public void notifyGenericStateChanged() {
		setOutOfSync();
		if (QvEventingSwitch.isNewEventingEnabled) {
			manager.notifyResultSetChanged(EventTypes.RESULT_SET_CHANGED);
		}
	}

	/**
	 * Clears only resultSetIsInSync while entered values are pending, so getData does not reread
	 * the provider.
	 */
	public void notifyDataChanged() {
		resultSetIsInSync = false;
		if (!resultSetNewData) {
			resultSetChangeOnlyNewData = false;
		}
	}

	/**
	 * Leaves resultSetChangeOnlyNewData as it is, so getData does not reread; the reference data
	 * is cleared so the next list calculation refetches it.
	 */
	public void notifyHasNewData() {
		resultSetIsInSync = false;
		resultSetNewData = true;
		if (queryResultReferenceData != null) {
			queryResultReferenceData.clear(); // if new data available we have to reset all reference data
		}
		if (QvEventingSwitch.isNewEventingEnabled) {
			manager.notifyResultSetChanged(EventTypes.RESULT_SET_NEW_DATA);
		}
	}

	public void notifyHasNewLockState() {
		this.changedLockState = true;
	}

	/**
	 * Post processing is always marked out of sync; a full reread is forced only when
	 * synchronizeResultVisibilitySetting returns true.
	 */
	public void notifyPostProcessing() {
		setPostProcessingOutOfSync();
		if (queryView.synchronizeResultVisibilitySetting()) {
			resultSetIsInSync = false;
			resultSetChangeOnlyNewData = false;
		}
	}

	/**
	 * Reruns the whole setup on the current provider result set without a new provider read, but
	 * only while in sync.
	 */
	public void notifyZeroSuppression() {
		if (isInSync()) {
			setup();
			setPostProcessingOutOfSync();
		}
	}

	public void notifyDocumentsChange() {
		documents = null;
	}

	/**
	 * Runs setup on the provider result set from getData once variables are submitted, then
	 * announces the change through the manager or as an event.
	 */
	public void notifyVariablesSubmit() {
		// variables have been submitted => set up the result set
		if (providerVariableRequestor != null) {
			IStatisticEvent statEvent = statisticsManager.startEvent(IStatisticEventTypes.GET_RESULT_SET);
			statEvent.setCounter(setup());
			statisticsManager.endEvent(statEvent);
			if (QvEventingSwitch.isNewEventingEnabled) {
				manager.notifyResultSetChanged(IResultSet.RESULT_SET_CHANGED);
			} else {
				raiseEvent(IResultSet.RESULT_SET_CHANGED);
			}
		}
	}

	public void notifyExceptionChange(IQvException exception) {
		notifyExceptionChange();
	}

	/**
	 * Marks exceptions for recomputation; a non-empty display string of the visual selection state
	 * makes it a full RESULT_SET_CHANGED, otherwise RESULT_SET_POST_PROCESSING.
	 */
	public void notifyExceptionChange() {
		exceptionChanged = true;
		setPostProcessingOutOfSync();
		EventType eventType;
		if (queryView.getVisualSelectionStateForResultSet().getDisplayString().length() > 0) {
			eventType = EventTypes.RESULT_SET_CHANGED;
		} else {
			eventType = EventTypes.RESULT_SET_POST_PROCESSING;
		}
		if (QvEventingSwitch.isNewEventingEnabled) {
			manager.notifyResultSetChanged(eventType);
		} else {
			raiseEvent(eventType);
		}

	}

	/**
	 * Like notifyExceptionChange, except the event depends on whether the visual selection state
	 * is "all".
	 */
	public void notifyPredefinedMembersListChange() {
		predefinedMemberListChanged = true;
		setPostProcessingOutOfSync();
		EventType eventType;
		if (!queryView.getVisualSelectionStateForResultSet().isAll()) {
			eventType = EventTypes.RESULT_SET_CHANGED;
		} else {
			eventType = EventTypes.RESULT_SET_POST_PROCESSING;
		}
		if (QvEventingSwitch.isNewEventingEnabled) {
			manager.notifyResultSetChanged(eventType);
		} else {
			raiseEvent(eventType);
		}

	}

	/**
	 * Goes through notifyPostProcessing, so a result visibility change can also force a full
	 * reread.
	 */
	public void notifyListCalculationChange() {
		listCalculationChanged = true;
		notifyPostProcessing();
		EventType eventType;
		if (!queryView.getVisualSelectionStateForResultSet().isAll()) {
			eventType = EventTypes.RESULT_SET_CHANGED;
		} else {
			eventType = EventTypes.RESULT_SET_POST_PROCESSING;
		}
		if (QvEventingSwitch.isNewEventingEnabled) {
			manager.notifyResultSetChanged(eventType);
		} else {
			raiseEvent(eventType);
		}
	}

	/**
	 * False while all selections are invalid; otherwise it depends on the cell storage count.
	 */
	public boolean containsDataCells() {
		if (allSelectionsForOneCharacteristicAreInvalid) {
			return false;
		}
		return dataCells.getDataCount() > 0;
	}

	public boolean hasDocuments() {
		if (allSelectionsForOneCharacteristicAreInvalid) {
			return false;
		}
		IBIResourceList list = getDocuments();
		return list != null && list.size() > 0;
	}

	/**
	 * Fetches documents once and caches them; on a service error a message is added and null is
	 * returned, leaving the cache empty so the next call tries again.
	 */
	public IBIResourceList getDocuments() {
		if (allSelectionsForOneCharacteristicAreInvalid) {
			return null;
		}

		if (documents == null) {
			try {
				IDocumentsSelectionService documentService = queryView.getDocumentsSelectionService();
				if (documentService != null) {
					documents = documentService.getQueryViewDocuments(queryView);
				}
			} catch (BIKmBaseException e) {
				queryView.getMessageManagerBase().addExceptionMessage(Level.ERROR, IObjectProviderAccess.class,
						"DocumentServiceError", e); //$NON-NLS-1$
				return null;
			}
		}
		return documents;
	}

	public IRsAxisTupleDataCellDetails getDataCellDetails() {
		if (allSelectionsForOneCharacteristicAreInvalid) {
			return null;
		}
		return dataCells.getDataCellDetails();
	}

	/**
	 * Validates entered values and passes them to the provider. Runs only when new values or, with
	 * backend locking, a changed lock state exist; checks the rows axis, the columns axis, then
	 * the cells; a valid submission forces a full reread. With noMessages it returns false at the
	 * first invalid step without adding messages.
	 */
	public boolean checkNewValues(boolean noMessages) {
		boolean invalidValues = false;
		// The lock state counts only when the provider query view has backend value locking
		// active.
		boolean hasNewLockState = isBackendValueLockingActive() && hasChangedLockState();
		if (hasNewValues() || hasNewLockState) {
			IMessageProducer messageProducer = queryView.getMessageManagerBase();

			// check row axis values
			if (getRowsAxis().isDataEntryEnabled()) {
				if (getRowsAxis().hasInvalidValue()) {
					if (!noMessages) {
						List<IMessage> invalidMessages = getRowsAxis().getInvalidValueMessages();
						messageProducer.addAllMessages(invalidMessages);
					}
					invalidValues = true;
				}
			}

			// With noMessages the columns axis and cells are not checked once the rows axis is
			// invalid.
			if (invalidValues && noMessages) {
				return false;
			}

			// check columns axis values
			if (getColumnsAxis().isDataEntryEnabled()) {
				if (getColumnsAxis().hasInvalidValue()) {
					if (!noMessages) {
						List<IMessage> invalidMessages = getColumnsAxis().getInvalidValueMessages();
						messageProducer.addAllMessages(invalidMessages);
					}
					invalidValues = true;
				}
			}

			if (invalidValues && noMessages) {
				return false;
			}

			// Changed cells are read once and shared by the checks and the submission below.
			Set<? extends IRsDataCellInternal> changedDataCells = getChangedDataCells();

			// check data cells

			invalidValues |= !checkNewValuesDataCells(noMessages, changedDataCells, messageProducer);

			// Only cells with data entry enabled and a new value are passed on, as their provider
			// objects.
			if (!invalidValues) {
				// pass the changed values to the provider

				Set<IProviderRsDataCell> providerChangedDataCells = new HashSet<IProviderRsDataCell>(
						changedDataCells.size());
				IRsDataCellInternal dataCell;
				for (Iterator<? extends IRsDataCellInternal> it = changedDataCells.iterator(); it.hasNext();) {
					dataCell = it.next();
					if (dataCell.isDataEntryEnabled() && dataCell.hasNewValue()) {
						providerChangedDataCells.add(dataCell.getProviderObject());
					}
				}
				// The provider returns false when it rejects the values.
				invalidValues = !((IProviderResultSetDataEntrySupport) providerResultSet)
						.setNewValues(providerChangedDataCells);

				if (invalidValues) {
					if (!noMessages) {
						// check the data cells again to generate the messages
						checkNewValuesDataCells(noMessages, changedDataCells, messageProducer);
					}
				} else {
					// After a successful submission the result set is fully out of sync, pending
					// new data is cleared and a change is announced.
					setOutOfSync();
					resultSetNewData = false;
					if (QvEventingSwitch.isNewEventingEnabled) {
						manager.notifyResultSetChanged(EventTypes.RESULT_SET_CHANGED);
					} else {
						raiseEvent(EventTypes.RESULT_SET_CHANGED);
					}
				}
			}
		}

		return !invalidValues;
	}

	/**
	 * False when the provider query view has no locking support.
	 */
	private boolean isBackendValueLockingActive() {
		boolean isBackendValueLockingActive = false;
		if (providerQueryView instanceof IProviderQueryViewBackendValueLockingSupport) {
			IProviderQueryViewBackendValueLockingSupport backendLockingSupport = (IProviderQueryViewBackendValueLockingSupport) providerQueryView;
			isBackendValueLockingActive = backendLockingSupport.isBackendValueLockingActive();
		}
		return isBackendValueLockingActive;
	}

	/**
	 * Resets provider value checks on changed, entry-enabled cells that are invalid on both the
	 * consumer and the provider side.
	 */
	public void resetProviderValueChecks() {
		Set<? extends IRsDataCellInternal> changedDataCells = getChangedDataCells();
		IRsDataCellInternal dataCell;
		for (Iterator<? extends IRsDataCellInternal> it = changedDataCells.iterator(); it.hasNext();) {
			dataCell = it.next();
			if (dataCell.isDataEntryEnabled() && dataCell.hasInvalidValue()) {
				IProviderRsDataCell providerDataCell = dataCell.getProviderObject();
				if (providerDataCell instanceof IProviderRsDataEntrySupport) {
					IProviderRsDataEntrySupport dataEntrySupport = (IProviderRsDataEntrySupport) providerDataCell;
					if (dataEntrySupport.hasInvalidValue()) {
						dataEntrySupport.resetValueCheck();
					}
				}
			}
		}
	}

	/**
	 * Returns false when any changed, entry-enabled cell holds an invalid value or lies on an
	 * empty rows or columns tuple. With noMessages it returns at the first problem; otherwise it
	 * gathers messages from every invalid cell.
	 */
	private boolean checkNewValuesDataCells(boolean noMessages, Set<? extends IRsDataCellInternal> changedDataCells,
			IMessageProducer messageProducer) {
		IRsDataCellInternal dataCell;
		RsAxisTupleBase tuple;
		boolean invalidValues = false;
		for (Iterator<? extends IRsDataCellInternal> it = changedDataCells.iterator(); it.hasNext();) {
			dataCell = it.next();
			if (dataCell.isDataEntryEnabled() && dataCell.hasNewValue()) {
				if (dataCell.hasInvalidValue()) {
					if (noMessages) {
						return false;
					}
					List<IMessage> invalidMessages = dataCell.getInvalidValueMessages();
					messageProducer.addAllMessages(invalidMessages);
					invalidValues = true;
				}

				tuple = dataCell.getAxisTuple(Axis.ROWS);
				if (tuple != null && tuple.isEmpty()) {
					invalidValues = true; // empty rows tuple
				}

				tuple = dataCell.getAxisTuple(Axis.COLUMNS);
				if (tuple != null && tuple.isEmpty()) {
					invalidValues = true; // empty columns tuple
				}

				if (invalidValues && noMessages) {
					return false;
				}
			}
		}
		return !invalidValues;
	}

	public boolean checkNewValues() {
		return checkNewValues(false);
	}

	public Set<? extends IRsDataCellInternal> getChangedDataCells() {
		return dataCells.getChangedDataCells();
	}

	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		writeStateIntoDom(domWriter, mode, null, null);
	}

	/**
	 * Serialization is done by a session-scoped serializer; the restrictions limit it to one
	 * column or row element, and null means none.
	 */
	private void writeStateIntoDom(IDomWriter domWriter, long mode, IRsAxisTupleElement columnsRestriction,
			IRsAxisTupleElement rowsRestriction) {
		IStateDomSerializer serializer = IStateDomSerializer.FACTORY
				.instantiateObject(getSessionAnchor());
		serializer.serializeResultSet(this, domWriter, mode, columnsRestriction, rowsRestriction);
	}

	/**
	 * False while all selections are invalid or when the provider result set has no drill
	 * operation support.
	 */
	public boolean supportsDeltaOperations() {
		if (allSelectionsForOneCharacteristicAreInvalid) {
			return false;
		}

		return providerDrillOperationSupport != null;
	}

	/**
	 * Expands one tuple element by asking the provider only for the new detail and adding tuples
	 * and cells, instead of rereading everything. Reads once per orthogonal detail and, with
	 * symmetric drill mode, again for every other drilled element; stops quietly when the size
	 * limit is passed.
	 */
	public void drillDown(IQvDrillOperationInternal drillOperation, IRsAxisTupleElement elementX,
			Hierarchy.DrillState newDrillState) {
		// A collapse reads nothing; only the size is recomputed from the available cells.
		if (drillOperation.getDrillState() == Hierarchy.DrillState.COLLAPSED) {
			resultSetSize = getAvailableDataCellCount();
			return;
		}

		RsAxisTupleElement element = (RsAxisTupleElement) elementX;
		if (!supportsDeltaOperations()) {
			throw new UnsupportedOperationException("No Delta Operation Support!"); //$NON-NLS-1$
		}

		queryView.synchronizeServerStateForDrillDown();
		IStatisticEvent statEvent = statisticsManager.startEvent(IStatisticEventTypes.GET_RESULT_SET);
		if (newDrillState != Hierarchy.DrillState.EXPANDED && newDrillState != Hierarchy.DrillState.DRILL_DOWN) {
			throw new BicsProgrammErrorException();
		}

		RsAxisTupleBase firstNodeTuple = element.getFirstTuple();
		IRsAxisCommon rsAxis = firstNodeTuple.getAxis();
		IQvAxisInternal axis = rsAxis.getAxis();
		// The new detail is recorded for the drill axis; at least one detail on the orthogonal
		// axis is required to build a read.
		RsAxisCharacteristicsDetails axisCharacteristicsDetails = new RsAxisCharacteristicsDetails(drillOperation,
				element, newDrillState);
		RsAxisDetailsAccess axisDetails = getAxisDetailsAccess(axis);
		axisDetails.getDetails().add(axisCharacteristicsDetails);
		RsAxisDetailsAccess ortAxisDetails = getOrthogonalAxisDetailsAccess(axis);

		if (ortAxisDetails.getDetails().size() < 1) {
			throw new BicsProgrammErrorException(); // orthogonal details are always needed
		}

		IStatisticEvent statEventProv = statisticsManager.startEvent(IStatisticEventTypes.GET_PROVIDER_RESULT_SET);
		// The first read applies sorting on the drill axis (startList true) and pairs with the
		// first orthogonal detail.
		IProviderResultSet providerResultSet = readResultSetDetails(true, axisCharacteristicsDetails,
				ortAxisDetails.getDetails().get(0));
		statisticsManager.endEvent(statEventProv);

		// A passed limit leaves the state at SIZE_LIMIT_EXCEEDED and ends the drill.
		if (!checkResultSetDelta(providerResultSet)) {
			return;
		}
		IProviderRsAxis providerAxis = providerResultSet.getAxis(axis.getAxisName());
		List<IProviderRsAxisTuple> newProviderTuples = null;
		// Iterator-based providers are copied into a list of their tuples, from index 0 to size -
		// 1.
		if (providerAxis instanceof IProviderRsIteratorForTuplesSupport) {
			IProviderRsIteratorForTuplesSupport tuples = (IProviderRsIteratorForTuplesSupport) providerAxis;
			int size = tuples.countTuples();
			if (size != 0) {
				newProviderTuples = new ArrayList<IProviderRsAxisTuple>(size);
				Iterator<IProviderRsAxisTuple> newProviderTuplesIterator = tuples.getTupleRangeIterator(0, size - 1);
				while (newProviderTuplesIterator.hasNext()) {
					newProviderTuples.add(newProviderTuplesIterator.next());
				}
			}
		} else {
			newProviderTuples = providerAxis.getTuples();
		}

		// No new tuples means the element cannot be drilled further.
		if (newProviderTuples == null || newProviderTuples.size() == 0) {
			// no deeper drill level possible => mark the element as leaf
			element.setNewDrillState(Hierarchy.DrillState.LEAF);
			return;
		}

		List<RsAxisTupleBase> newTuples = rsAxis.addDrillTuples(newDrillState, element, newProviderTuples);

		// In symmetric mode newTuples is dropped, so fillProviderDataCells maps the provider
		// tuples itself.
		if (axis.hasSymmetricDrillMode()) {
			newTuples = null;
		}

		// With a break hierarchy the new tuples are moved up to the element's parent and the
		// element loses its child tuple range.
		if (element.getCharacteristic().isHierarchyAssigned()
				&& element.getCharacteristic().getHierarchy().hasBreakHierarchyForResultSetAccess()
				&& newTuples != null) {
			for (Iterator<RsAxisTupleBase> it = newTuples.iterator(); it.hasNext();) {
				RsAxisTupleBase tuple = it.next();
				tuple.getElement(0).setParentElement(element.getParent());
				tuple.getElement(0).resetDisplayLevel();
			}
			element.setNodeChildTupleRange(null, null);
		}

		fillProviderDataCells(providerResultSet, axis.getAxisName(), newTuples);

		// The first orthogonal detail was read above; each further one is read and filled with the
		// same drill detail.
		if (ortAxisDetails.getDetails().size() > 1) {
			// read all orthogonal details
			Iterator<RsAxisCharacteristicsDetails> it = ortAxisDetails.getDetails().iterator();
			it.next(); // skip first element since this is the same we've already filled above
			while (it.hasNext()) {
				statEventProv = statisticsManager.startEvent(IStatisticEventTypes.GET_PROVIDER_RESULT_SET);
				providerResultSet = readResultSetDetails(false, axisCharacteristicsDetails, it.next());
				statisticsManager.endEvent(statEventProv);
				if (!checkResultSetDelta(providerResultSet)) {
					return;
				}
				fillProviderDataCells(providerResultSet, axis.getAxisName(), null);
			}
		}

		// In symmetric mode the other drilled elements on this axis are combined with the new
		// drill; more than two details are needed for there to be any.
		if (axis.hasSymmetricDrillMode() && axisDetails.getDetails().size() > 2) { // Symmetric drill execution
			// execute all needed symmetric updates
			Iterator<RsAxisCharacteristicsDetails> it = axisDetails.getDetails().iterator();

			it.next(); // skip first
			RsAxisTupleElement symmetricDrillElement;
			RsAxisCharacteristicsDetails symmetricDetails;
			RsAxisCharacteristicsDetails symmetricDetailsDrill;
			providerAxis = null;
			newProviderTuples = null;
			newTuples = null;
			List<RsAxisCharacteristicsDetails> newAxisCharacteristicsDetails = new ArrayList<RsAxisCharacteristicsDetails>();
			while (it.hasNext()) {
				symmetricDetails = it.next();
				if (symmetricDetails != axisCharacteristicsDetails) { // already done above
					// Ordering decides which element is drilled for the combination: for a later
					// operation this element is drilled within it, for an earlier one the other
					// operation's element is drilled with its start list filled from it; equal
					// operations need nothing.
					int drillOperationCompare = drillOperation.compareTo(symmetricDetails.operation);
					symmetricDrillElement = null;
					symmetricDetailsDrill = null;
					if (drillOperationCompare == 0) {
						continue; // nothing to do here
					} else if (drillOperationCompare < 0) {
						symmetricDrillElement = element;
						symmetricDetailsDrill = new RsAxisCharacteristicsDetails(drillOperation, element, newDrillState,
								symmetricDetails);
					} else {
						symmetricDrillElement = (RsAxisTupleElement) symmetricDetails.operation
								.getAxisTupleElement(this);
						symmetricDetailsDrill = new RsAxisCharacteristicsDetails(symmetricDetails.operation,
								symmetricDrillElement, newDrillState, axisCharacteristicsDetails);
						symmetricDetailsDrill.fillStartList(symmetricDetails);
					}
					if (symmetricDetailsDrill != null) {
						newAxisCharacteristicsDetails.add(symmetricDetailsDrill);
						statEventProv = statisticsManager.startEvent(IStatisticEventTypes.GET_PROVIDER_RESULT_SET);
						providerResultSet = readResultSetDetails(false, symmetricDetailsDrill,
								ortAxisDetails.getDetails().get(0));
						statisticsManager.endEvent(statEventProv);
						if (!checkResultSetDelta(providerResultSet)) {
							return;
						}
						providerAxis = providerResultSet.getAxis(axis.getAxisName());
						newProviderTuples = null;
						if (providerAxis instanceof IProviderRsIteratorForTuplesSupport) {
							IProviderRsIteratorForTuplesSupport tuples = (IProviderRsIteratorForTuplesSupport) providerAxis;
							int size = tuples.countTuples();
							newProviderTuples = new ArrayList<IProviderRsAxisTuple>(size);
							Iterator<IProviderRsAxisTuple> newProviderTuplesIterator = tuples.getTupleRangeIterator(0,
									size - 1);
							while (newProviderTuplesIterator.hasNext()) {
								newProviderTuples.add(newProviderTuplesIterator.next());
							}
						} else {
							newProviderTuples = providerAxis.getTuples();
						}
						newTuples = rsAxis.addDrillTuples(newDrillState, symmetricDrillElement, newProviderTuples);
						fillProviderDataCells(providerResultSet, axis.getAxisName(), null);

						if (ortAxisDetails.getDetails().size() > 1) {
							// read orthogonal details that are needed for symmetric drill
							// Orthogonal details includes first detail => skip it
							Iterator<RsAxisCharacteristicsDetails> itOrthognal = ortAxisDetails.getDetails()
									.iterator();
							itOrthognal.next();
							while (itOrthognal.hasNext()) {
								statEventProv = statisticsManager
										.startEvent(IStatisticEventTypes.GET_PROVIDER_RESULT_SET);
								providerResultSet = readResultSetDetails(false, symmetricDetailsDrill,
										itOrthognal.next());
								statisticsManager.endEvent(statEventProv);
								if (!checkResultSetDelta(providerResultSet)) {
									return;
								}
								fillProviderDataCells(providerResultSet, axis.getAxisName(), null);
							}
						}
					}
				}
			}
			// Collected and appended after the loop, because the loop iterates over that same
			// list.
			if (!newAxisCharacteristicsDetails.isEmpty()) {
				axisDetails.getDetails().addAll(newAxisCharacteristicsDetails);
			}

		}
		// Cell positions the reads did not fill are completed.
		dataCells.completeNullCells(false);
		statisticsManager.endEvent(statEvent);
		// Node condensation: when expanding at level 1 or less outside symmetric mode, an element
		// with a single non-leaf child is expanded further. A chain A, B, C where each has one
		// child opens down to C.
		if (newDrillState == Hierarchy.DrillState.EXPANDED
				&& (drillOperation.getDrillLevel() <= 1)
				&& !element.getFirstTuple().getAxis().getAxis().hasSymmetricDrillMode()
				&& element.getCharacteristic().getHierarchy().getNodeCondensation()) {
			applyZeroSuppression();
			drillOperation.setCondensationElement(element);
			if (element.hasChildren() && (element.getFirstChild() == element.getLastChild())
					&& (element.getFirstChild().getDrillState() != Hierarchy.DrillState.LEAF)) {
				drillDown(drillOperation, element.getFirstChild(), Hierarchy.DrillState.EXPANDED);
			}
		}

		// The axis is resorted after a drill unless the hierarchy uses a break hierarchy.
		if (element.getCharacteristic().isHierarchyAssigned()
				&& element.getCharacteristic().getHierarchy() != null
				&& !element.getCharacteristic().getHierarchy().hasBreakHierarchyForResultSetAccess()) {
			rsAxis.sortTuples(false);
		}

	}

	/**
	 * Builds a provider detail request from the drill-axis details and the orthogonal details;
	 * sorting is applied on the drill axis only for the start list and never on the orthogonal
	 * axis.
	 */
	private IProviderResultSet readResultSetDetails(boolean startList, RsAxisCharacteristicsDetails details,
			RsAxisCharacteristicsDetails ortDetails) {
		IProviderRsDetailAccess detailAccess = providerDrillOperationSupport.createDetailAccess();
		detailAccess.setApplySorting(details.axis.getAxisName(), startList);
		detailAccess.setApplySorting(ortDetails.axis.getAxisName(), false);
		// fill details of the drill axis
		List<IProviderRsDetailAccessCharacteristicContext> axisDetails = detailAccess.getAxisDetails(details.axis
				.getAxisName());
		IProviderRsDetailAccessCharacteristicContext context;
		for (Iterator<IProviderRsDetailAccessCharacteristicContext> it = details.details.iterator(); it.hasNext();) {
			context = it.next();
			axisDetails.add(context);
		}
		// fill details of the orthogonal axis
		axisDetails = detailAccess.getAxisDetails(ortDetails.axis.getAxisName());
		for (Iterator<IProviderRsDetailAccessCharacteristicContext> it = ortDetails.details.iterator(); it.hasNext();) {
			context = it.next();
			axisDetails.add(context);
		}
		return providerDrillOperationSupport.getDetails(detailAccess);
	}

	/**
	 * Writes provider cells from a detail read into the cell storage. An unauthorized read gets a
	 * no-authority cell at every crossing of its drill-axis tuples with the other axis; otherwise
	 * cells are placed row by row across the columns.
	 */
	private void fillProviderDataCells(IProviderResultSet providerResultSet, Axis drillAxis,
			List<RsAxisTupleBase> newTuples) {
		if (providerResultSet.getState() == State.USER_NOT_AUTHORIZED) {
			IProviderRsAxis providerAxis = providerResultSet.getAxis(drillAxis);
			if (providerAxis != null) {
				IProviderRsDataCell providerNoAuthorityCell = new ProviderRsDataCellNoAuthority();
				IRsAxisCommon consumerAxis = getAxis(drillAxis);

				List<RsAxisTupleBase> tuples = consumerAxis.getTuplesFromProviderTuples(providerAxis);
				if (drillAxis == Axis.ROWS) {
					for (RsAxisTupleBase tuple : tuples) {
						for (Iterator<RsAxisTupleBase> it = getColumnsAxis().getTuplesIterator(); it.hasNext();) {
							RsAxisTupleBase otherTuple = it.next();
							dataCells.setProviderDataCell(otherTuple, tuple, providerNoAuthorityCell);
						}
					}
				} else {
					for (RsAxisTupleBase tuple : tuples) {
						for (Iterator<RsAxisTupleBase> it = getRowsAxis().getTuplesIterator(); it.hasNext();) {
							RsAxisTupleBase otherTuple = it.next();
							dataCells.setProviderDataCell(tuple, otherTuple, providerNoAuthorityCell);
						}
					}
				}
			}
		} else if (providerResultSet.containsDataCells()) {
			int rowSize;
			int row;
			int columnSize;
			int column;
			// When the storage holds no data yet, null cells are created first, so
			// setProviderDataCell has places to write into.
			if (!containsDataCells()) {
				// no cell data available yet => make sure that null cells are available
				dataCells.completeNullCells(true);
			}
			boolean rowsEmpty = false;
			List<RsAxisTupleBase> rowsTuples;
			if (drillAxis == Axis.ROWS && newTuples != null) { // new tuples can be provided directly for rows
				rowsTuples = newTuples;
			} else {
				IRsAxisCommon axis = getRowsAxis();
				rowsTuples = axis.getTuplesFromProviderTuples(providerResultSet.getAxis(Axis.ROWS));
			}
			// An axis without characteristics becomes a one-element list holding null, so the
			// loops still visit that single row; the same is done for columns below.
			if (rowsTuples.size() == 0 && queryView.getRowsAxis().getCharacteristics().size() == 0) {
				// no row characteristic assigned, this means that we have to use "null" to make sure we visit each row
				rowsTuples = new ArrayList<RsAxisTupleBase>(1);
				rowsTuples.add(null);
				rowsEmpty = true;
			}

			boolean columnsEmpty = false;
			List<RsAxisTupleBase> columnsTuples;
			if (drillAxis == Axis.COLUMNS && newTuples != null) { // new tuples can be provided directly for columns
				columnsTuples = newTuples;
			} else {
				columnsTuples = getColumnsAxis().getTuplesFromProviderTuples(providerResultSet.getAxis(Axis.COLUMNS));
			}
			if (columnsTuples.size() == 0 && queryView.getColumnsAxis().getCharacteristics().size() == 0) {
				// no column characteristic assigned, this means that we have to use "null" to make sure we visit each
				// column
				columnsTuples = new ArrayList<RsAxisTupleBase>(1);
				columnsTuples.add(null);
				columnsEmpty = true;
			}

			Iterator<IProviderRsDataCell> dataCellIterator = null;
			if (providerResultSet instanceof IProviderRsIteratorForDataCellsSupport) {
				IProviderRsIteratorForDataCellsSupport itSupport = (IProviderRsIteratorForDataCellsSupport) providerResultSet;
				// Inclusive range: 3 column and 4 row tuples give columns 0 to 2 and rows 0 to 3;
				// an empty list gives 0.
				dataCellIterator = itSupport.getDataCellRangeIterator(0, 0, columnsTuples.size() == 0 ? 0
						: columnsTuples.size() - 1, rowsTuples.size() == 0 ? 0 : rowsTuples.size() - 1);
			}

			IProviderRsDataCell providerDataCell;
			for (row = 0, rowSize = rowsTuples.size(); row < rowSize; row++) {
				// Null entries from tuple mapping are skipped unless they are the placeholder for
				// an empty axis.
				if (rowsEmpty || rowsTuples.get(row) != null) {
					for (column = 0, columnSize = columnsTuples.size(); column < columnSize; column++) {
						if (columnsEmpty || columnsTuples.get(column) != null) {
							if (dataCellIterator != null) {
								providerDataCell = dataCellIterator.next();
							} else {
								providerDataCell = providerResultSet.getDataCell(column, row);
							}
							dataCells.setProviderDataCell(columnsTuples.get(column), rowsTuples.get(row),
									providerDataCell);

						}
					}
				}
			}
		}
	}

	/**
	 * After having submitted data to the system with the help of DataCell.setNewValue, the changed data cells can be
	 * reset using this method.
	 */
	public void resetChangedDataCells() {
		// Also clears pending new data, so hasNewValues returns false.
		dataCells.resetChangedDataCells();
		resultSetNewData = false;
	}

	/**
	 * Returns <code>true</code> if at least one of the dataCells values (DataCell.setNewValue) is checked invalid
	 */
	public boolean hasInvalidChangedDataCells() {
		return dataCells.hasInvalidChangedDataCells();
	}

	/**
	 * Returns a set of all modified data cells that have an invalid value. This set is a subset of the value returned
	 * by getChangedDataCells(). If no modified data cell has an invalid value, an empty set is returned.
	 * 
	 * @return an unmodifiable set of modified DataCell objects with an invalid value
	 * @see #getChangedDataCells()
	 * @see DataCell
	 * @deprecated use getInvalidChangedDataCellsExt()
	 */
	@Deprecated
	public Set getInvalidChangedDataCells() {
		return dataCells.getInvalidChangedDataCells();
	}

	/**
	 * Returns a set of all modified data cells that have an invalid value. This set is a subset of the value returned
	 * by getChangedDataCells(). If no modified data cell has an invalid value, an empty set is returned.
	 * 
	 * @return an unmodifiable set of modified DataCell objects with an invalid value
	 * @see #getChangedDataCells()
	 * @see DataCell
	 */
	public Set<? extends IRsDataCell> getInvalidChangedDataCellsExt() {
		return dataCells.getInvalidChangedDataCellsExt();
	}

	/**
	 * Created lazily per axis; any axis other than columns uses the rows detail access.
	 */
	RsAxisDetailsAccess getAxisDetailsAccess(IQvAxisInternal axis) {
		if (axis.getAxisName() == Axis.COLUMNS) {
			if (axisDetailsAccessColumns == null) {
				axisDetailsAccessColumns = new RsAxisDetailsAccess(this, axis);
			}
			return axisDetailsAccessColumns;
		} else {
			if (axisDetailsAccessRows == null) {
				axisDetailsAccessRows = new RsAxisDetailsAccess(this, axis);
			}
			return axisDetailsAccessRows;
		}
	}

	/**
	 * Returns the detail access of the other axis: columns for a rows drill and rows for a columns
	 * drill.
	 */
	RsAxisDetailsAccess getOrthogonalAxisDetailsAccess(IQvAxisInternal axis) {
		if (axis.getAxisName() != Axis.COLUMNS) {
			if (axisDetailsAccessColumns == null) {
				axisDetailsAccessColumns = new RsAxisDetailsAccess(this, queryView.getColumnsAxis());
			}
			return axisDetailsAccessColumns;
		} else {
			if (axisDetailsAccessRows == null) {
				axisDetailsAccessRows = new RsAxisDetailsAccess(this, queryView.getRowsAxis());
			}
			return axisDetailsAccessRows;
		}
	}

	/**
	 * Writes nothing when the provider result set offers no details.
	 */
	public void getAuthorizationDescription(OutputStream outputStream) {
		if (providerResultSet instanceof IProviderResultSetDetails) {
			IProviderResultSetDetails details = (IProviderResultSetDetails) providerResultSet;
			details.getAuthorizationDescription(outputStream);
		}
	}

	/**
	 * NORMAL when no threshold has been set.
	 */
	public QvException.AlertLevel getMaxAlertLevel() {
		if (maxAlertThreshold == null) {
			return QvException.AlertLevel.NORMAL;
		} else {
			return maxAlertThreshold.getAlertLevel();
		}
	}

	/**
	 * Records a threshold and raises the maximum when its level is higher. Example: with WARNING
	 * stored as maximum, adding BAD builds the list [WARNING, BAD] and makes BAD the maximum;
	 * repeated thresholds are not added again.
	 */
	public void setAlertThreshold(IQvThreshold threshold) {
		if (maxAlertThreshold != threshold) {
			if (maxAlertThreshold == null) {
				maxAlertThreshold = threshold;
			} else {
				if (alertThresholds == null) {
					alertThresholds = new ArrayList<IQvThreshold>(4);
					alertThresholds.add(maxAlertThreshold);
					alertThresholds.add(threshold);
				} else if (!alertThresholds.contains(threshold)) {
					alertThresholds.add(threshold);
				}
				if (threshold.getAlertLevel().compareTo(maxAlertThreshold.getAlertLevel()) > 0) {
					maxAlertThreshold = threshold;
				}
			}

		}
	}

	public void resetAlertInfos() {
		this.maxAlertThreshold = null;
		this.alertThresholds = null;
		this.unmodifiableAlertThreshold = null;
	}

	/**
	 * 0 without a maximum, 1 with only the maximum, else the list size.
	 */
	public int countAlerts() {
		if (maxAlertThreshold == null) {
			return 0;
		}
		if (alertThresholds == null) {
			return 1;
		}
		return alertThresholds.size();
	}

	public IQvThreshold getMaxAlertThreshold() {
		return maxAlertThreshold;
	}

	/**
	 * Builds the one-element list from the maximum on first use and wraps it read-only once; later
	 * additions through setAlertThreshold go into the same list.
	 */
	public List<IQvThreshold> getAlertThresholds() {
		if (alertThresholds == null) {
			if (maxAlertThreshold == null) {
				return emptyUnmodifiableThresholdList;
			}
			alertThresholds = new ArrayList<IQvThreshold>(1);
			alertThresholds.add(maxAlertThreshold);
		}

		if (unmodifiableAlertThreshold == null) {
			unmodifiableAlertThreshold = Collections.unmodifiableList(alertThresholds);
		}
		return unmodifiableAlertThreshold;
	}

	public boolean hasNewValues() {
		return resultSetNewData;
	}

	/**
	 * The tuples are cast to the internal tuple base type that the storage needs.
	 */
	@Override
	public IRsDataCellBase getDataCell(IRsAxisTuple columnTuple, IRsAxisTuple rowTuple) {
		if (allSelectionsForOneCharacteristicAreInvalid) {
			return null;
		}

		return dataCells.getDataCell((RsAxisTupleBase) columnTuple, (RsAxisTupleBase) rowTuple);
	}

	/**
	 * Null while all selections are invalid or when the provider offers no details.
	 */
	public Date getDataUpToDateness() {
		if (allSelectionsForOneCharacteristicAreInvalid) {
			return null;
		}

		if (providerResultSet instanceof IProviderResultSetDetails) {
			IProviderResultSetDetails details = (IProviderResultSetDetails) providerResultSet;
			return details.getDataUpToDateness();
		}
		return null;
	}

	public Date getMaximumDataUpToDateness() {
		if (allSelectionsForOneCharacteristicAreInvalid) {
			return null;
		}

		if (providerResultSet instanceof IProviderResultSetDetails) {
			return ((IProviderResultSetDetails) providerResultSet).getMaximumDataUpToDateness();
		}

		return null;
	}

	/**
	 * The serializer helper is created on first use and shared by all three methods that need it.
	 */
	public String getStateXml(long mode) {
		if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this, "BICS_VIEW"); //$NON-NLS-1$
		}
		return serializerHelper.getStateXml(mode);
	}

	public void getStateXml(OutputStream outputStream, long mode) {
		if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this, "BICS_VIEW"); //$NON-NLS-1$
		}
		serializerHelper.getStateXml(outputStream, mode);
	}

	public IDomReader getStateDomReader(long mode) {
		if (serializerHelper == null) {
			serializerHelper = new StateSerializerHelper(this, "BICS_VIEW"); //$NON-NLS-1$
		}
		return serializerHelper.getStateDomReader(mode);
	}

	/**
	 * Serializes into memory and decodes as UTF-8.
	 */
	public String getStateXml(long mode, IRsAxisTupleElement columnsRestriction, IRsAxisTupleElement rowsRestriction) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		getStateXml(out, mode, columnsRestriction, rowsRestriction);

		try {
			return out.toString("UTF-8"); //$NON-NLS-1$
		} catch (UnsupportedEncodingException e) {
			return "Unsupported Encoding"; //$NON-NLS-1$
		}
	}

	public void getStateXml(OutputStream outputStream, long mode, IRsAxisTupleElement columnsRestriction,
			IRsAxisTupleElement rowsRestriction) {
		IDomWriter domWriter = DomReaderWriterFactory.createDomWriter("BICS_VIEW"); //$NON-NLS-1$
		writeStateIntoDom(domWriter, mode, columnsRestriction, rowsRestriction);
		domWriter.writeXml(outputStream, mode);
	}

	public IDomReader getStateDomReader(long mode, IRsAxisTupleElement columnsRestriction,
			IRsAxisTupleElement rowsRestriction) {
		IDomWriter domWriter = DomReaderWriterFactory.createDomWriter("BICS_VIEW"); //$NON-NLS-1$
		writeStateIntoDom(domWriter, mode, columnsRestriction, rowsRestriction);
		return domWriter.getReaderAndReset();
	}

	/**
	 * Restoring state is not supported; supportsSetState returns false to match.
	 */
	public void setStateByXml(String xml) {
		throw new UnsupportedOperationException();
	}

	public void setStateByXml(InputStream inputStream) {
		throw new UnsupportedOperationException();
	}

	public void setStateByXml(IDomReader reader) {
		throw new UnsupportedOperationException();
	}

	public boolean supportsSetState() {
		return false;
	}

	public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {
		throw new UnsupportedOperationException();
	}

	public Date getDataAccessDate() {
		return lastDataRefresh;
	}

	@Override
	public IQueryViewInternal getSelector() {
		return queryView;
	}

	@Override
	public IQueryViewInternal getQueryView() {
		return queryView;
	}

	public long getResultSetSize() {
		return resultSetSize;
	}

	public IVariableProcessor getVariableProcessor() {
		if (hasVariables()) {
			return providerVariableRequestor.getVariableProcessor();
		} else {
			return null;
		}
	}

	public boolean hasVariables() {
		if (providerVariableRequestor != null) {
			return providerVariableRequestor.hasVariables();
		} else {
			return false;
		}
	}

	public String getDefaultVariableVariantContextName() {
		return null;
	}

	public VariantContextType getDefaultVariableVariantContextType() {
		return null;
	}

	// internal methods

	private void setPostProcessingOutOfSync() {
		this.postProcessingInSync = false;
	}

	private void setPostProcessingInSync() {
		this.postProcessingInSync = true;
	}

	private boolean isPostProcessingInSync() {
		return postProcessingInSync;
	}

	public IProviderResultSet getProviderResultSet() {
		return providerResultSet;
	}

	public IRsDataCellsInternal getDataCellsStorage() {
		return dataCells;
	}

	public INumberFormatterBase getNumberFormatter() {
		return numberFormatter;
	}

	public ICalendarDayFormatter getCalendarDayFormatter() {
		return calendarDayFormatter;
	}

	public ITimeSpanFormatter getTimeSpanFormatter() {
		return timeSpanFormatter;
	}

	public IDateTimeFormatter getDateTimeFormatter() {
		return dateTimeFormat;
	}

	public IRsDataCellFormatter getDataCellFormatter() {
		return dataCellFormatter;
	}

	/**
	 * Adds a detail read's size to resultSetSize and returns false when the limit is passed.
	 * Example: size 900 plus a delta of 150 against a limit of 1000 gives 1050, so the state
	 * becomes SIZE_LIMIT_EXCEEDED. Without limit support it always returns true.
	 */
	private boolean checkResultSetDelta(IProviderResultSet providerResultSet) {
		int deltaSize = 0;
		if (providerResultSetLimitSupport != null) {
			deltaSize = providerResultSetLimitSupport.getResultSetSize(providerResultSet);
			// A reported size of 0 falls back to the provider's data cell count when that is
			// available.
			if (deltaSize == 0 && providerResultSet instanceof IProviderRsSizeSupport) {
				deltaSize = ((IProviderRsSizeSupport) providerResultSet).getNumberOfDataCells();
			}
			resultSetSize = deltaSize + resultSetSize;
			if (providerResultSet.getState() == State.SIZE_LIMIT_EXCEEDED
					|| resultSetSize > providerResultSetLimitSupport.getResultSetSizeLimit()) {
				if (resultSetState != State.SIZE_LIMIT_EXCEEDED) {
					resultSetState = State.SIZE_LIMIT_EXCEEDED;
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * Each call returns a new object; the other allocate methods work the same way.
	 */
	public IRsDataCellInternal allocateRsDataCell() {
		return new RsDataCellOptSpeed();
	}

	public RsAxisTuple allocateRsAxisTuple() {
		return new RsAxisTuple();

	}

	public RsAxisTupleDataEntry allocateRsAxisTupleDataEntry() {
		return new RsAxisTupleDataEntry();
	}

	public RsAxisTupleElement allocateRsAxisTupleElement() {
		return new RsAxisTupleElement();
	}

	public RsAxisTupleElementDataEntry allocateRsAxisTupleElementDataEntry() {
		return new RsAxisTupleElementDataEntry();
	}

	/**
	 * Windowing does nothing here, matching supportsClipping returning false.
	 */
	public void activateWindow(int columnFrom, int rowFrom, int columnCount, int rowCount) {
	}

	public boolean supportsClipping() {
		return false;
	}

	public ISessionAnchor getSessionAnchor() {
		return queryView.getSessionAnchor();
	}

	public IRsResultSetManager getManager() {
		return manager;
	}

	public IQueryView.ResultSetType getType() {
		return IQueryView.ResultSetType.OBJECTS;
	}

	/**
	 * Empty while post processing is out of sync; otherwise built from the current grid.
	 */
	@Override
	public String toString() {
		if (!postProcessingInSync) {
			return ""; //$NON-NLS-1$
		}
		return ResultSetStatics.createToString(this);
	}

	public boolean hasChangedLockState() {
		return this.changedLockState;
	}

	public Set<? extends IRsDataCellInternal> getChangedAndNotInitialDataCells() {
		return dataCells.getChangedAndNotInitialDataCells();
	}

}
