/*
 * Wraps one provider data cell of a query view and holds the consumer-side display and calculation
 * settings for it: decimals, scaling, emphasis, detail and result calculations, cumulation and
 * sign reversal. The constructor resolves the cell's member in each structure of the query view.
 * Each setter returns early when the value is unchanged; otherwise it stores the value and raises
 * either a specific child of EVENT_DATA_CELL_GENERIC carrying the new value or, with new eventing
 * off, a legacy result set event with the cell as payload. Provider capabilities are probed with
 * instanceof checks against optional provider interfaces, and fixed defaults apply when they are
 * absent. writeStateIntoDom and readStateFromDom persist the settings, and reading routes values
 * through the setters, so they raise the same events as direct calls.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.AggregationMode;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.CalculationDirection;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.DetailCalculation;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.ResultCalculation;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.base.impl.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.base.impl.CustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.MdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationBand;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.legacy.RsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IStructureAccessInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConsumerCapabilityExclusion;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellBaseValueDetails;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellEntryEnabled;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.ProviderQvConsumerCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderStructureMemberDetails;

import java.util.Iterator;

/**
 * An event source for the query view layer that can also write its state into a DOM and read it
 * back.
 */
public class QvDataCell extends EventSource implements IQvDataCell, IObjectProviderAccess, IStateDomWriter,
		IStateDomReader {

	/**
	 * Every specific data cell event is created as a child of this type, which is itself a child
	 * of STATE_CHANGED.
	 */
	public static final EventType	EVENT_DATA_CELL_GENERIC								= EventTypes.STATE_CHANGED
																								.createChild("bics.internal.datacell.CHANGED");
	/**
	 * Each specific type is raised by exactly one setter, and only when new eventing is enabled.
	 */
	private static final EventType	EVENT_SET_DECIMAL_PLACES							= EVENT_DATA_CELL_GENERIC
																								.createChild("bics.internal.datacell.SET_DECIMAL_PLACES");
	/**
	 * The only specific data cell event type declared public here; the others are private to this
	 * class.
	 */
	public static final EventType	EVENT_SET_SCALING_FACTOR							= EVENT_DATA_CELL_GENERIC
																								.createChild("bics.internal.datacell.SET_SCALING_FACTOR");
	private static final EventType	EVENT_SET_EMPHASIZED								= EVENT_DATA_CELL_GENERIC
																								.createChild("bics.internal.datacell.SET_EMPHASIZED");
	private static final EventType	EVENT_SET_RESULT_CALC								= EVENT_DATA_CELL_GENERIC
																								.createChild("bics.internal.datacell.SET_RESULT_CALC");
	private static final EventType	EVENT_SET_DETAIL_CALC								= EVENT_DATA_CELL_GENERIC
																								.createChild("bics.internal.datacell.SET_DETAIL_CALC");
	private static final EventType	EVENT_APPLY_DATA_CALC_TO_RS							= EVENT_DATA_CELL_GENERIC
																								.createChild("bics.internal.datacell.APPLY_DATA_CALC_TO_RS");
	private static final EventType	EVENT_DETAIL_CALC_DIR								= EVENT_DATA_CELL_GENERIC
																								.createChild("bics.internal.datacell.DETAIL_CALC_DIR");
	private static final EventType	EVENT_SET_CUMULATION								= EVENT_DATA_CELL_GENERIC
																								.createChild("bics.internal.datacell.SET_CUMULATION");
	private static final EventType	EVENT_SET_RS_CALC_BASED_ON_CALC_VALUES				= EVENT_DATA_CELL_GENERIC
																								.createChild("bics.internal.datacell.SET_RS_CALC_BASED_ON_CALC_VALUES");
	private static final EventType	EVENT_SET_SIGN_REVERSAL								= EVENT_DATA_CELL_GENERIC
																								.createChild("bics.internal.datacell.SET_SIGN_REVERSAL");

	/**
	 * The provider cell never changes after construction. Every capability query below tests this
	 * object with instanceof.
	 */
	private final IProviderQvDataCell								m_providerDataCell;
	private final QueryView											m_queryView;
	/**
	 * -1 is the initial value and the lowest one setDecimalPlaces accepts.
	 */
	private int														m_decimalPlaces										= -1;
	/**
	 * Unlike decimal places, setScalingFactor applies no range check, so any int can be stored
	 * here.
	 */
	private int														m_scalingFactor										= -1;
	/**
	 * Built lazily by getSelection on its first call with a selection present, then reused.
	 */
	private ISelection												m_selection;
	private boolean													m_emphasized										= false;
	/**
	 * Never null: the setter ignores null, and setCumulation only resets it to NONE.
	 */
	private DetailCalculation										m_detailCalculation									= DetailCalculation.NONE;
	private ResultCalculation										m_resultCalculation									= ResultCalculation.NONE;
	/**
	 * Can become null, because setDetailCalculationDirection stores null arguments.
	 */
	private CalculationDirection									m_calculationDirection								= CalculationDirection.DEFAULT;
	private boolean													m_applyDetailCalculationToResults					= false;
	private boolean													m_resultCalculationBasedOnCalculatedValues			= false;
	private boolean													m_cumulation										= false;
	private boolean													m_signReversal										= false;
	/**
	 * Built lazily by getKeyfigure and then reused.
	 */
	private IMdKeyfigure											m_keyfigure;

	/**
	 * Stays null until custom parameters are set, or until a CUSTOM_PARAMETERS node with children
	 * is read.
	 */
	private CustomParameterContainer								m_customParameterContainer;
	/**
	 * Set only in the constructor, and only when the provider cell implements the base value
	 * interface. While null, the base value getters return their fixed defaults.
	 */
	private IProviderQvDataCellBaseValueDetails						m_providerBaseValueDetailSupport;
	/**
	 * Indexed by structure index. The length is the structure count at construction and decides
	 * the branches in getName, getAlternativeName and hasAlternativeName.
	 */
	private final IQvStructureMember[]								m_structureMembers;
	/**
	 * Cache for the serialized two-member name, filled on the first getName call with two
	 * structures.
	 */
	private String													m_dataCellName;

	/**
	 * Slot i of the member array holds this cell's member of query view structure i. The count is
	 * fixed here from countStructures(), so later structure changes are not reflected.
	 */
	public QvDataCell(final QueryView queryView, final IProviderQvDataCell providerDataCell) {
		m_providerDataCell = providerDataCell;
		m_queryView = queryView;
		final int structureCount = queryView.countStructures();
		m_structureMembers = new IQvStructureMember[structureCount];
		for (int i = 0; i < structureCount; i++) {
			// Assumes every structure of the query view is a QvStructure. Any other implementation
			// makes this cast throw.
			final QvStructure structure = (QvStructure) m_queryView.getStructure(i);
			final IProviderQvStructure providerStructure = (IProviderQvStructure) structure.getProviderCharacteristic();
			// Asks the provider cell for its member of the provider-side structure.
			// structure.getMember then maps that provider member back to the consumer member
			// stored in the slot.
			final IProviderQvStructureMember providerMember = m_providerDataCell
					.getStructureMember(providerStructure);
			final IInfoObjectMember infoobjectMember = structure.getMember(providerMember);
			m_structureMembers[i] = (IQvStructureMember) infoobjectMember;
		}
		// The capability is tested once, here, rather than on each base value call.
		if (m_providerDataCell instanceof IProviderQvDataCellBaseValueDetails) {
			m_providerBaseValueDetailSupport = (IProviderQvDataCellBaseValueDetails) m_providerDataCell;
		}
	}

	@Override
	public final ISessionAnchor getApplication() {
		return ((IQueryViewBase) m_queryView).getApplication();
	}

	@Override
	public int getDecimalPlaces() {
		return m_decimalPlaces;
	}

	@Override
	public void setDecimalPlaces(final int decimalPlaces) {
		// Values below -1 are dropped without an event. For example, -2 leaves the current value
		// in place, while -1 is stored.
		if (decimalPlaces < -1) {
			return;
		}
		// Also covers re-setting the current value, so listeners are never told about a change
		// that did not happen.
		if (m_decimalPlaces == decimalPlaces) {
			return;
		}
		m_decimalPlaces = decimalPlaces;
		// New eventing raises a specific child of EVENT_DATA_CELL_GENERIC carrying the new value.
		// Legacy eventing raises the broader RESULT_SET_CHANGED with this cell as payload.
		if (QvEventingSwitch.isNewEventingEnabled) {
			raiseEvent(EVENT_SET_DECIMAL_PLACES, Integer.valueOf(decimalPlaces));
		} else {
			// Decimals, scaling factor, result calculation and sign reversal use
			// RESULT_SET_CHANGED in legacy mode. The other setters use RESULT_SET_POST_PROCESSING.
			raiseEvent(EventTypes.RESULT_SET_CHANGED, this);
		}
	}

	@Override
	public int getScalingFactor() {
		return m_scalingFactor;
	}

	@Override
	public void setScalingFactor(final int scalingFactor) {
		if (m_scalingFactor == scalingFactor) {
			return;
		}

		m_scalingFactor = scalingFactor;
		if (QvEventingSwitch.isNewEventingEnabled) {
			raiseEvent(EVENT_SET_SCALING_FACTOR, Integer.valueOf(scalingFactor));
		} else {
			raiseEvent(EventTypes.RESULT_SET_CHANGED, this);
		}
	}

	@Override
	public IQvStructureMember getStructureMember(final int structureIndex) {
		// An out-of-range index yields null instead of throwing. getText and toString rely on this
		// when they ask for index 1 on a cell with fewer than two structures.
		if ((structureIndex < 0) || (structureIndex >= m_structureMembers.length)) {
			return null;
		}
		return m_structureMembers[structureIndex];
	}

	@Override
	public IQvStructureMember getStructureMember(final IQvStructure structure) {
		if (structure == null) {
			return null;
		}
		// The structure's own index is used directly as a slot index. It therefore has to match
		// the order used by countStructures and getStructure at construction.
		final IStructureAccessInternal internalAccess = (IStructureAccessInternal) structure;
		return getStructureMember(internalAccess.getStructureIndex());
	}

	@Override
	public boolean hasSelection() {
		// Without this provider interface, a cell never reports a selection, and getSelection
		// returns null.
		if (m_providerDataCell instanceof IProviderStructureMemberDetails) {
			return ((IProviderStructureMemberDetails) m_providerDataCell).hasSelection();
		}
		return false;
	}

	@Override
	public ISelection getSelection() {
		if (!hasSelection()) {
			return null;
		}

		// Created once from the provider's selection and then cached. Later calls return the same
		// wrapper even if the provider's selection changes.
		if (m_selection == null) {
			m_selection = new Selection(m_queryView, ((IProviderQvDataCellDetails) m_providerDataCell).getSelection(),
					false);
		}

		return m_selection;
	}

	@Override
	public boolean hasKeyfigure() {
		if (m_providerDataCell instanceof IProviderQvDataCellDetails) {
			return ((IProviderStructureMemberDetails) m_providerDataCell).hasKeyfigure();
		}
		return false;
	}

	@Override
	public IMdKeyfigure getKeyfigure() {
		// When no keyfigure exists, null is returned and nothing is cached, so the check runs
		// again on the next call.
		if ((m_keyfigure == null) && hasKeyfigure()) {
			m_keyfigure = new MdKeyfigure(m_queryView,
					((IProviderQvDataCellDetails) m_providerDataCell).getKeyfigure());
		}

		return m_keyfigure;
	}

	@Override
	public QueryView getQueryView() {
		return m_queryView;
	}

	@Override
	public IQueryView getSelector() {
		return m_queryView;
	}

	@Override
	public Object getProviderObject() {
		return m_providerDataCell;
	}

	@Override
	public String getText() {
		// Builds the label from the first two structure members. For example, members with texts
		// "Revenue" and "Actual" give "Revenue / Actual". With one structure, only the first text
		// is returned, and with none the result is "".
		final IQvStructureMember xMember = getStructureMember(0);
		final IQvStructureMember yMember = getStructureMember(1);
		if ((xMember == null) && (yMember == null)) {
			return "";
		} else if (yMember == null) {
			return xMember.getText();
		} else {
			return xMember.getText() + " / " + yMember.getText();
		}
	}

	@Override
	public boolean isEmphasized() {
		return m_emphasized;
	}

	@Override
	public void setEmphasized(final boolean emphasized) {
		if (m_emphasized != emphasized) {
			m_emphasized = emphasized;
			if (QvEventingSwitch.isNewEventingEnabled) {
				raiseEvent(EVENT_SET_EMPHASIZED, Boolean.valueOf(emphasized));
			} else {
				// The legacy path raises RESULT_SET_POST_PROCESSING here, not RESULT_SET_CHANGED.
				raiseEvent(EventTypes.RESULT_SET_POST_PROCESSING, this);
			}
		}
	}

	@Override
	public boolean supportsCalculations() {
		final Object providerQueryView = getQueryView().getProviderObject();
		// Calculations are allowed unless the provider query view explicitly excludes the
		// LIST_CALCULATION capability. A provider without the exclusion interface allows them.
		if (providerQueryView instanceof IProviderQvConsumerCapabilityExclusion) {
			return !((IProviderQvConsumerCapabilityExclusion) getQueryView().getProviderObject())
					.isConsumerCapabilityExcluded(ProviderQvConsumerCapabilities.LIST_CALCULATION);
		}
		return true;
	}

	@Override
	public ResultCalculation getResultCalculation() {
		return m_resultCalculation;
	}

	@Override
	public void setResultCalculation(final ResultCalculation resultCalculation) {
		// A null argument is ignored, so the field never becomes null.
		if ((resultCalculation == null) || (m_resultCalculation == resultCalculation)) {
			return;
		}
		m_resultCalculation = resultCalculation;
		if (QvEventingSwitch.isNewEventingEnabled) {
			raiseEvent(EVENT_SET_RESULT_CALC, resultCalculation);
		} else {
			raiseEvent(EventTypes.RESULT_SET_CHANGED, this);
		}
	}

	@Override
	public DetailCalculation getDetailCalculation() {
		return m_detailCalculation;
	}

	@Override
	public void setDetailCalculation(final DetailCalculation detailCalculation) {

		// Same null handling as setResultCalculation: a null argument is ignored and no event is
		// raised.
		if ((detailCalculation == null) || (m_detailCalculation == detailCalculation)) {
			return;
		}
		m_detailCalculation = detailCalculation;

		if (QvEventingSwitch.isNewEventingEnabled) {
			raiseEvent(EVENT_SET_DETAIL_CALC, detailCalculation);
		} else {
			raiseEvent(EventTypes.RESULT_SET_POST_PROCESSING, this);
		}

	}

	@Override
	public boolean applyDetailCalculationToResults() {
		return m_applyDetailCalculationToResults;
	}

	@Override
	public void setApplyDetailCalculationToResults(final boolean applyDetailCalculationToResults) {
		if (m_applyDetailCalculationToResults != applyDetailCalculationToResults) {
			m_applyDetailCalculationToResults = applyDetailCalculationToResults;
			if (QvEventingSwitch.isNewEventingEnabled) {
				raiseEvent(EVENT_APPLY_DATA_CALC_TO_RS, Boolean.valueOf(applyDetailCalculationToResults));
			} else {
				raiseEvent(EventTypes.RESULT_SET_POST_PROCESSING, this);
			}
		}
	}

	@Override
	public CalculationDirection getDetailCalculationDirection() {
		return m_calculationDirection;
	}

	@Override
	public void setDetailCalculationDirection(final CalculationDirection direction) {
		// Unlike the calculation setters, a null direction is accepted and stored.
		if (m_calculationDirection != direction) {
			// A stored null direction is later skipped by writeStateIntoDom, which writes no
			// direction element for it.
			m_calculationDirection = direction;
			if (QvEventingSwitch.isNewEventingEnabled) {
				raiseEvent(EVENT_DETAIL_CALC_DIR, direction);
			} else {
				raiseEvent(EventTypes.RESULT_SET_POST_PROCESSING, this);
			}
		}
	}

	@Override
	public boolean isCumulated() {
		return m_cumulation;
	}

	@Override
	public void setCumulation(final boolean cumulation) {
		if ((m_cumulation != cumulation)) {
			m_cumulation = cumulation;
			// Turning cumulation on drops a detail calculation that cannot be cumulated. The reset
			// raises no detail calculation event of its own. Turning cumulation off does not
			// restore the earlier value.
			if (cumulation) {
				// The reset happens before the cumulation event is raised, so listeners already
				// see NONE when they are notified.
				if (!m_detailCalculation.supportsCumulation()) {
					m_detailCalculation = DetailCalculation.NONE;
				}
			}
			if (QvEventingSwitch.isNewEventingEnabled) {
				raiseEvent(EVENT_SET_CUMULATION, Boolean.valueOf(cumulation));
			} else {
				raiseEvent(EventTypes.RESULT_SET_POST_PROCESSING, this);
			}
		}
	}

	@Override
	public boolean isDataEntryEnabled() {
		if (m_providerDataCell instanceof IProviderQvDataCellEntryEnabled) {
			// Entry needs both the query view and the provider cell to allow it. A provider
			// without the entry interface disables it.
			return m_queryView.isDataEntryEnabled() && ((IProviderQvDataCellEntryEnabled) m_providerDataCell).isDataEntryEnabled();
		} else {
			return false;
		}
	}

	public ListCalculationBand getDebugToolCreateRowsBand() {

		// Asks the legacy rows axis to build a list calculation band for this cell. Returns null
		// when the axis is a different IRsAxis implementation.
		final IRsAxis rowsAxis = m_queryView.getResultSet().getRowsAxis();
		if (rowsAxis instanceof RsAxis) {
			return ((RsAxis) rowsAxis).debugToolCreateBand(this);
		}
		return null;
	}

	public ListCalculationBand getDebugToolCreateColumnsBand() {

		// Same as the rows variant, but uses the columns axis.
		final IRsAxis colAxis = m_queryView.getResultSet().getColumnsAxis();
		if (colAxis instanceof RsAxis) {
			return ((RsAxis) colAxis).debugToolCreateBand(this);
		}
		return null;
	}

	@Override
	public boolean isResultCalculationBasedOnCalculatedValues() {
		return m_resultCalculationBasedOnCalculatedValues;
	}

	@Override
	public void setResultCalculationBasedOnCalculatedValues(final boolean basedOnCalculatedValues) {
		if (m_resultCalculationBasedOnCalculatedValues != basedOnCalculatedValues) {
			m_resultCalculationBasedOnCalculatedValues = basedOnCalculatedValues;
			if (QvEventingSwitch.isNewEventingEnabled) {
				raiseEvent(EVENT_SET_RS_CALC_BASED_ON_CALC_VALUES, Boolean.valueOf(basedOnCalculatedValues));
			} else {
				raiseEvent(EventTypes.RESULT_SET_POST_PROCESSING, this);
			}
		}
	}

	@Override
	public boolean hasSignReversal() {
		return m_signReversal;
	}

	@Override
	public void setSignReversal(final boolean signReversal) {
		if (m_signReversal != signReversal) {
			m_signReversal = signReversal;

			if (QvEventingSwitch.isNewEventingEnabled) {
				raiseEvent(EVENT_SET_SIGN_REVERSAL, Boolean.valueOf(signReversal));
			} else {
				raiseEvent(EventTypes.RESULT_SET_CHANGED, this);
			}

			// Negating the values reverses their order. So every drill-down characteristic sorted
			// by data cell value has its direction flipped, and the rows keep the order they had.
			// This applies to all such characteristics, not only those sorted by this cell, and
			// runs after the event is raised.
			final Iterator<ICharacteristic> iter = m_queryView.getCharacteristics().unmodifiableIterator();
			while (iter.hasNext()) {
				final IQvCharacteristic characteristic = (IQvCharacteristic) iter.next();
				// Characteristics that cannot be drilled down, cannot sort the result set, or sort
				// by anything other than data cell value keep their direction.
				if (characteristic.supportsDrillDown() && characteristic.supportsResultSetSorting() &&
						(characteristic.getResultSetSorting().getType() == Sorting.Type.DATA_CELL_VALUE)) {
					characteristic.getResultSetSorting().setDirection(
							characteristic.getResultSetSorting().getDirection().getReverseDirection());
				}
			}
		}

	}

	/**
	 * Package-private. A null detail calculation counts as not needing overall result tuples.
	 */
	boolean requiresOverallResultTuples() {
		if (m_detailCalculation != null) {
			// Delegates to the detail calculation. The guard covers a null value even though the
			// setters shown never store null.
			return m_detailCalculation.requriesOverallResultTuplesForCalculation();
		}
		return false;
	}

	@Override
	public String[] getCustomParameterNamespaces() {
		if (m_customParameterContainer == null) {
			// An empty array, not null, when no parameters were ever set.
			return new String[0];
		}
		return m_customParameterContainer.getCustomParameterNamespaces();
	}

	@Override
	public IParameterList getCustomParameters(final String namespace) {
		if (m_customParameterContainer == null) {
			// Returns a new empty list that is not stored, so changes to it do not reach this
			// cell.
			return ParameterFactory.createParameterList();
		}
		return m_customParameterContainer.getCustomParameters(namespace);
	}

	@Override
	public void setCustomParameters(final String namespace, final IParameterList customParameters) {
		if (m_customParameterContainer == null) {
			// The container is created lazily on the first call.
			m_customParameterContainer = new CustomParameterContainer();
		}
		// Stores customParameters.copy(), not the caller's list object. The event below is raised
		// on every call, even when the content is the same.
		m_customParameterContainer.setCustomParameters(namespace, customParameters.copy());
		raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED, this);
	}

	@Override
	public boolean supportsBaseValueType() {
		if (m_providerBaseValueDetailSupport != null) {
			return m_providerBaseValueDetailSupport.supportsBaseValueType();
		}
		return false;
	}

	@Override
	public ValueType getBaseValueType() {
		if (m_providerBaseValueDetailSupport != null) {
			// Null without provider support. writeStateIntoDom only calls getName on this value
			// after supportsBaseValueType returns true.
			return m_providerBaseValueDetailSupport.getBaseValueType();
		}
		return null;
	}

	@Override
	public boolean supportsBaseValueCurrencyUnitAwareness() {
		if (m_providerBaseValueDetailSupport != null) {
			return m_providerBaseValueDetailSupport.supportsBaseValueCurrencyUnitAwareness();
		}
		return false;
	}

	@Override
	public boolean isBaseValueCurrencyAware() {
		if (m_providerBaseValueDetailSupport != null) {
			return m_providerBaseValueDetailSupport.isBaseValueCurrencyAware();
		}
		// Without provider base value support, the cell counts as currency aware.
		// supportsBaseValueCurrencyUnitAwareness() still returns false in that case.
		return true;
	}

	@Override
	public boolean isBaseValueUnitAware() {
		if (m_providerBaseValueDetailSupport != null) {
			return m_providerBaseValueDetailSupport.isBaseValueUnitAware();
		}
		// Same default as currency awareness: true when the provider gives no base value details.
		return true;
	}

	@Override
	public AggregationMode getAggregationMode() {
		// Falls back to UNKNOWN in two cases: the provider lacks the details interface, or it
		// returns null.
		if (m_providerDataCell instanceof IProviderQvDataCellDetails) {
			final AggregationMode providerAggregationMode = (((IProviderQvDataCellDetails) m_providerDataCell)
					.getAggregationMode());
			if (providerAggregationMode != null) {
				return providerAggregationMode;
			}
		}
		return AggregationMode.UNKNOWN;
	}

	@Override
	public String getAlternativeName() {
		// An alternative name exists only for a cell spanning exactly one structure. Two or more
		// structures give null.
		if (m_structureMembers.length == 1) {
			return m_structureMembers[0].getAlternativeName();
		}
		return null;
	}

	@Override
	public String getName() {

		// With no structures, the fixed name "KEYFIGURE" is returned. One structure gives that
		// member's alternative name, and two give the serialized pair of member names. Three or
		// more give null, because the cache is never filled for that length.
		if (m_structureMembers.length == 0) {
			return "KEYFIGURE";
		}
		if (m_structureMembers.length == 1) {
			return m_structureMembers[0].getAlternativeName();
		}
		if ((m_dataCellName == null) && (m_structureMembers.length == 2)) {
			// Computed once and cached, so later changes to member names do not change the
			// returned name.
			m_dataCellName = ComponentSerializer.serialize(m_structureMembers[0].getName(),
					m_structureMembers[1].getName());
		}
		return m_dataCellName;
	}

	@Override
	public boolean hasAlternativeName() {
		if (m_structureMembers.length == 1) {
			return m_structureMembers[0].hasAlternativeName();
		}
		return false;
	}

	@Override
	public void writeStateIntoDom(final IDomWriter domWriter, final long mode) {
		// The MEMBERS node wraps the member reference, so a reader can identify which cell the
		// following settings belong to.
		domWriter.addNode(SeDomConstants.DOM_MEMBERS);
		writeReferenceIntoDom(domWriter);
		domWriter.nodeCompleted();

		// Base value details are written only when the bit with value 4 is set in mode. They are
		// also skipped when the provider does not support them.
		if ((mode & 4L) > 0L) {
			if (supportsBaseValueType()) {
				domWriter.addElement("VALUE_TYPE", getBaseValueType().getName());
			}
			if (supportsBaseValueCurrencyUnitAwareness()) {
				domWriter.addElement(QvDomConstants.DOM_CURRENCY_AWARE, isBaseValueCurrencyAware());
				domWriter.addElement(QvDomConstants.DOM_UNIT_AWARE, isBaseValueUnitAware());
			}
		}

		// Decimals are written as a string. The other values use typed addElement overloads.
		domWriter.addElement(QvDomConstants.DOM_DECIMALS, String.valueOf(getDecimalPlaces()));
		domWriter.addElement(QvDomConstants.DOM_SCALING_FACTOR, getScalingFactor());
		domWriter.addElement(QvDomConstants.DOM_EMPHASIZED, isEmphasized());
		domWriter.addElement(QvDomConstants.DOM_SIGN_REVERSAL, hasSignReversal());
		// Written unconditionally, because the detail and result calculations are never null.
		domWriter.addElement(QvDomConstants.DOM_DETAIL_CALCULATION, getDetailCalculation().getName());
		// The direction can be null, so its element is omitted in that case.
		if (getDetailCalculationDirection() != null) {
			domWriter.addElement(QvDomConstants.DOM_DETAIL_CALCULATION_DIRECTION,
					getDetailCalculationDirection().getName());
		}
		// Detail calculation is written before cumulation. Read back in that order, an enabled
		// cumulation can still reset an incompatible detail calculation to NONE.
		domWriter.addElement(QvDomConstants.DOM_CUMULATION, isCumulated());
		domWriter.addElement(QvDomConstants.DOM_APPLY_DETAIL_CALCULATION_TO_RESULTS, applyDetailCalculationToResults());
		domWriter.addElement(QvDomConstants.DOM_APPLY_FORMER_DETAIL_CALCULATION_TO_RESULTS,
				isResultCalculationBasedOnCalculatedValues());
		domWriter.addElement(QvDomConstants.DOM_RESULT_CALCULATION, getResultCalculation().getName());

		// The CUSTOM_PARAMETERS node is written even without a container. The reader then sees an
		// empty node and leaves the state unchanged.
		domWriter.addNode("CUSTOM_PARAMETERS");
		if (m_customParameterContainer != null) {
			m_customParameterContainer.writeStateIntoDom(domWriter, mode);
		}
		domWriter.nodeCompleted();
	}

	public void writeReferenceIntoDom(final IDomWriter domWriter) {
		// One MEMBER node per structure, in structure index order, each tagged with its
		// characteristic name.
		for (final IQvStructureMember member : m_structureMembers) {
			// The order follows the structure index, the same order as the member array.
			domWriter.addNode(SeDomConstants.DOM_MEMBER, member.getName());
			domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_CHARACTERISTIC, member.getCharacteristic()
					.getName());
			domWriter.nodeCompleted();
		}
	}

	@Override
	public boolean readStateFromDom(final IDomReader domReader, final boolean calledFromController) {
		// Never set to false, so the method always reports a change, whatever was read.
		boolean hasChanged = true;
		// The loop handles the current node before calling next(), so the reader must already sit
		// on the first child node. Names not listed below, such as the members node, are skipped.
		do {
			final String nodeName = domReader.getName();
			if (nodeName.equals(QvDomConstants.DOM_DECIMALS)) {
				// The value from getInt is narrowed to int before the range check in
				// setDecimalPlaces.
				setDecimalPlaces((int) domReader.getInt());
			} else if (nodeName.equals(QvDomConstants.DOM_SCALING_FACTOR)) {
				// factors stored as powers of ten are converted to their exponent
				int value = (int) domReader.getInt();
				// Values above 9 are taken as a power of ten and replaced by its exponent,
				// counting digits and capping at 9. For example, 1000 becomes 3 and 250 becomes 2.
				// Values from 0 to 9 and negative values pass through unchanged.
				if (value > 9) {
					// The boundary lies between 9 and 10: 9 is kept as an exponent, while 10
					// becomes 1. Any value of one billion or more is capped at 9.
					if (value >= 1000000000) {
						value = 9;
					} else if (value >= 100000000) {
						value = 8;
					} else if (value >= 10000000) {
						value = 7;
					} else if (value >= 1000000) {
						value = 6;
					} else if (value >= 100000) {
						value = 5;
					} else if (value >= 10000) {
						value = 4;
					} else if (value >= 1000) {
						value = 3;
					} else if (value >= 100) {
						value = 2;
					} else if (value >= 10) {
						value = 1;
					}
				}
				setScalingFactor(value);
			} else if (nodeName.equals(QvDomConstants.DOM_EMPHASIZED)) {
				setEmphasized(domReader.getBoolean());
			} else if (nodeName.equals(QvDomConstants.DOM_APPLY_DETAIL_CALCULATION_TO_RESULTS)) {
				setApplyDetailCalculationToResults(domReader.getBoolean());
			} else if (nodeName.equals(QvDomConstants.DOM_CUMULATION)) {
				setCumulation(domReader.getBoolean());
			} else if (nodeName.equals(QvDomConstants.DOM_DETAIL_CALCULATION_DIRECTION)) {
				// When the stored direction was null, no element was written, and the current
				// direction stays as it is.
				setDetailCalculationDirection(CalculationDirection.get(domReader.getString()));
			} else if (nodeName.equals(QvDomConstants.DOM_RESULT_CALCULATION)) {
				setResultCalculation(ResultCalculation.get(domReader.getString()));
			} else if (nodeName.equals(QvDomConstants.DOM_APPLY_FORMER_DETAIL_CALCULATION_TO_RESULTS)) {
				setResultCalculationBasedOnCalculatedValues(domReader.getBoolean());
			} else if (nodeName.equals(QvDomConstants.DOM_DETAIL_CALCULATION)) {
				// Goes through setDetailCalculation, so a null result from the lookup is ignored.
				setDetailCalculation(DetailCalculation.get(domReader.getString()));
			} else if (nodeName.equals(QvDomConstants.DOM_SIGN_REVERSAL)) {
				final boolean signReversal = domReader.getBoolean();
				// With new eventing, the setter also flips data-cell-value sorting. The legacy
				// path sets the field and raises RESULT_SET_CHANGED directly, and leaves all
				// sorting directions unchanged.
				if (QvEventingSwitch.isNewEventingEnabled) {
					setSignReversal(signReversal);
				} else if (m_signReversal != signReversal) {
					m_signReversal = signReversal;
					raiseEvent(EventTypes.RESULT_SET_CHANGED, this);
				}
			} else if (nodeName.equals("CUSTOM_PARAMETERS")) {
				// An empty CUSTOM_PARAMETERS node creates no container when none exists yet, so a
				// state without parameters stays without one.
				if ((m_customParameterContainer != null) || domReader.hasChildren()) {
					if (m_customParameterContainer == null) {
						m_customParameterContainer = new CustomParameterContainer();
					}
					// The container parses the node's children and reports whether anything
					// changed. An event is raised only when it did.
					final boolean customParametersChanged = m_customParameterContainer.readStateFromDom(domReader,
							calledFromController);
					if (customParametersChanged) {
						// Unlike setCustomParameters, this event carries no payload.
						raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED);
					}
				}
			}
		} while (domReader.next());
		return hasChanged;
	}

	@Override
	public String toString() {
		// Works like getText but uses toString of the members and joins them with "/" and no
		// spaces. A cell without members gives "Single Data Cell".
		final IQvStructureMember xMember = getStructureMember(0);
		final IQvStructureMember yMember = getStructureMember(1);
		if ((xMember == null) && (yMember == null)) {
			return "Single Data Cell";
		} else if (yMember == null) {
			return xMember.toString();
		} else {
			return xMember.toString() + "/" + yMember.toString();
		}
	}

}
