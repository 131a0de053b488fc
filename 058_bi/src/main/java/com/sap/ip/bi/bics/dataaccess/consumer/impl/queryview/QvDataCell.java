/*
 * Wraps one provider data cell of a query view as a consumer-side cell: the constructor resolves
 * the cell's structure members once, and the cell then holds formatting and list-calculation
 * settings and raises events when they change. Each setter does nothing if the value is unchanged.
 * When the provider supports native list calculation, the setter first checks the provider's
 * capabilities and forwards the value to the provider, and only then updates the local field.
 * Events are fine-grained child types while QvEventingSwitch.isNewEventingEnabled is set, and
 * coarse result-set events otherwise. Optional provider interfaces are detected with instanceof,
 * and defaults apply when they are missing. The selection, key figure, supported-operator lists
 * and two-structure name are built lazily and cached.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.AggregationMode;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.CalculationDirection;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.DetailCalculation;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.ResultCalculation;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.base.impl.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.base.impl.CustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.MdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationBand;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.legacy.RsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IStructureBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConsumerCapabilityExclusion;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellBaseValueDetails;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellEntryEnabled;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellListCalculationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.ProviderQvConsumerCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderStructureMemberDetails;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An instance of this class refers to a certain {@link ISelection} and
 * provides additional properties of the data cell. A data cell represents the
 * cell in the result set specified by the selection (combination of structure
 * members).
 * 
 * Note: The class provides two ways to refer to a specific cell. One is
 * {@link #getSelection()} which defines a cell identified by its combination
 * of structure members via a selection. The second is
 * {@link #getStructureMember(int)} (and {@link #getStructureMember(IQvStructure)})
 * to identify the structure (integer or reference) and the structure member defining the cell.
 */

public class QvDataCell extends EventSource implements IQvDataCellInternal, IObjectProviderAccess {

	/**
	 * -1 is the starting value for both fields; setDecimalPlaces accepts -1 but ignores anything
	 * lower, while setScalingFactor takes any int.
	 */
	private int decimalPlaces = -1;
	private int scalingFactor = -1;
	/**
	 * Created on the first getSelection call that finds a selection, then reused; nothing in this
	 * class clears it.
	 */
	private ISelection selection;
	private boolean emphasized = false;
	private DetailCalculation detailCalculation = DetailCalculation.NONE;;
	private ResultCalculation resultCalculation = ResultCalculation.NONE;;
	private CalculationDirection calculationDirection = CalculationDirection.DEFAULT;
	private boolean applyDetailCalculationToResults = false;
	private boolean resultCalculationBasedOnCalculatedValues = false;
	private boolean cumulation = false;
	private boolean signReversal = false;
	
	private final IQueryViewInternal queryView;
	private final IProviderQvDataCell providerDataCell;
	/**
	 * Indexed by structure index, with one slot per structure the query view had at construction;
	 * the slot order matches IStructureBase.getStructureIndex.
	 */
	private final IQvStructureMember[] structureMembers;
	/**
	 * Filled by the first getKeyfigure call that finds a key figure.
	 */
	private IMdKeyfigure keyfigure;
	/**
	 * Stays null until the first setCustomParameters call; the getters return empty or null
	 * results while it is null.
	 */
	private CustomParameterContainer customParameterContainer;
	
	/**
	 * Non-null only if the provider cell implements IProviderQvDataCellBaseValueDetails; the
	 * base-value getters delegate to it, or fall back to fixed defaults.
	 */
	private IProviderQvDataCellBaseValueDetails providerBaseValueDetailSupport;
	/**
	 * Non-null exactly when the provider cell implements
	 * IProviderQvDataCellListCalculationSupport. It decides whether list-calculation settings are
	 * validated and pushed to the provider (native), or only kept locally with every operator
	 * allowed.
	 */
	private QvDataCellNativeListCalculationCapabilities nativeListCalculationCapabilities;
	/**
	 * Caches the serialized pair of member names that getName computes when there are two
	 * structures.
	 */
	private String dataCellName;
	/**
	 * The three supported lists below are built on first access, locked, and kept for the life of
	 * the cell.
	 */
	private IModifiableListBase<DetailCalculation> supportedDetailCalculationOperators;
	private IModifiableListBase<ResultCalculation> supportedResultCalculationOperators;
	private IModifiableListBase<CalculationDirection> supportedDetailCalculationDirections;
	
	/**
	 * Event type tree: the generic change event sits under STATE_CHANGED, and format changes sit
	 * under it. Scaling, decimal places and sign reversal are children of the format event; the
	 * other setter events are direct children of the generic event. Only the generic and format
	 * types are public.
	 */
	public final static EventType EVENT_DATA_CELL_GENERIC = EventTypes.STATE_CHANGED.createChild("bics.internal.datacell.CHANGED");
	public final static EventType EVENT_FORMAT_CHANGED = EVENT_DATA_CELL_GENERIC.createChild("bics.internal.datacell.FORMAT_CHANGED");
	private static final EventType EVENT_SET_SCALING_FACTOR = EVENT_FORMAT_CHANGED.createChild("bics.internal.datacell.SET_SCALING_FACTOR");
	private static final EventType EVENT_SET_DECIMAL_PLACES = EVENT_FORMAT_CHANGED.createChild("bics.internal.datacell.SET_DECIMAL_PLACES");
	
	private static final EventType EVENT_SET_EMPHASIZED = EVENT_DATA_CELL_GENERIC.createChild("bics.internal.datacell.SET_EMPHASIZED");
	
	private static final EventType EVENT_SET_RESULT_CALC = EVENT_DATA_CELL_GENERIC.createChild("bics.internal.datacell.SET_RESULT_CALC");
	private static final EventType EVENT_SET_DETAIL_CALC = EVENT_DATA_CELL_GENERIC.createChild("bics.internal.datacell.SET_DETAIL_CALC");
	private static final EventType EVENT_APPLY_DATA_CALC_TO_RS = EVENT_DATA_CELL_GENERIC.createChild("bics.internal.datacell.APPLY_DATA_CALC_TO_RS");
	private static final EventType EVENT_DETAIL_CALC_DIR = EVENT_DATA_CELL_GENERIC.createChild("bics.internal.datacell.DETAIL_CALC_DIR");
	private static final EventType EVENT_SET_CUMULATION = EVENT_DATA_CELL_GENERIC.createChild("bics.internal.datacell.SET_CUMULATION");
	private static final EventType EVENT_SET_RS_CALC_BASED_ON_CALC_VALUES = EVENT_DATA_CELL_GENERIC.createChild("bics.internal.datacell.SET_RS_CALC_BASED_ON_CALC_VALUES");
	private static final EventType EVENT_SET_SIGN_REVERSAL = EVENT_FORMAT_CHANGED.createChild("bics.internal.datacell.SET_SIGN_REVERSAL");;
	
	/**
	 * The query view's structures must already exist, because each one is looked up by index to
	 * map the provider's member for that structure onto the consumer member.
	 */
	public QvDataCell(IQueryViewInternal queryView, IProviderQvDataCell providerDataCell) {
		super();
		this.providerDataCell = providerDataCell;
		this.queryView = queryView;
		
		// Load Structure members
		int countStructures = queryView.countStructures();
		this.structureMembers = new IQvStructureMember[countStructures];
		for (int i = 0; i < countStructures; i++) {
			IQvStructureInternal structure = this.queryView.getStructure(i);
			// Assumes the provider characteristic behind every structure is an
			// IProviderQvStructure; any other type fails this cast.
			IProviderQvStructure providerStructure = (IProviderQvStructure)structure.getProviderCharacteristic();
			// Get Provider Structure Member
			IProviderQvStructureMember providerMember = this.providerDataCell.getStructureMember(providerStructure);
			// Get QV Structure Member
			IQvCharacteristicMember member = structure.getMember(providerMember);
			// getMember returns the general characteristic-member type, so the result is narrowed
			// to a structure member for storage.
			this.structureMembers[i] = (IQvStructureMember)member;
		}
		
		// Get Base Value Detail support, if present
		if (this.providerDataCell instanceof IProviderQvDataCellBaseValueDetails) {
			this.providerBaseValueDetailSupport = (IProviderQvDataCellBaseValueDetails)this.providerDataCell;
		}
		if (this.providerDataCell instanceof IProviderQvDataCellListCalculationSupport) {
			this.nativeListCalculationCapabilities = new QvDataCellNativeListCalculationCapabilities((IProviderQvDataCellListCalculationSupport)this.providerDataCell);
		}
	}
	

	public final ISessionAnchor getSessionAnchor() {
		return this.queryView.getSessionAnchor();
	}

	public int getDecimalPlaces() {
		return this.decimalPlaces;
	}

	/**
	 * Example: starting at -1, setDecimalPlaces(2) stores 2 and raises EVENT_SET_DECIMAL_PLACES
	 * with payload 2. setDecimalPlaces(-2) changes nothing and raises no event.
	 */
	public void setDecimalPlaces(int places) {
		if (places < -1) {
			return;
		}
		if (this.decimalPlaces != places) {
			this.decimalPlaces = places;
			// The new eventing sends the new value as payload; the legacy path sends this cell
			// with RESULT_SET_CHANGED.
			if (QvEventingSwitch.isNewEventingEnabled) {
				raiseEvent(EVENT_SET_DECIMAL_PLACES, places);				
			}
			else {
				raiseEvent(EventTypes.RESULT_SET_CHANGED, this);			
			}
		}
	}

	public int getScalingFactor() {
		return this.scalingFactor;
	}

	/**
	 * Unlike setDecimalPlaces there is no range check, so any int, including values below -1, is
	 * stored and announced.
	 */
	public void setScalingFactor(int factor) {
		if (this.scalingFactor != factor) {
			this.scalingFactor = factor;
			if (QvEventingSwitch.isNewEventingEnabled) {
				raiseEvent(EVENT_SET_SCALING_FACTOR, factor);
			}
			else {
				raiseEvent(EventTypes.RESULT_SET_CHANGED, this);
			}
		}
	}

	/**
	 * An out-of-range index gives null instead of an exception. getText and toString rely on this
	 * to ask for indexes 0 and 1 even when there are fewer structures.
	 */
	public IQvStructureMember getStructureMember(int index) {
		if ((index < 0) || (index >= this.structureMembers.length)) {
		  return null;
		}
		return this.structureMembers[index];
	}
	
	/**
	 * Casts the structure to IStructureBase and uses its structure index; a structure of another
	 * implementation type fails this cast.
	 */
	public IQvStructureMember getStructureMember(IQvStructure structure) {
		if (structure == null) {
			return null;
		}
		final IStructureBase structureEx = (IStructureBase)structure;
		return getStructureMember(structureEx.getStructureIndex());
	}

	/**
	 * Selection availability is reported only by providers implementing
	 * IProviderStructureMemberDetails; all others report none.
	 */
	public boolean hasSelection() {
		if (this.providerDataCell instanceof IProviderStructureMemberDetails) {
			return ((IProviderStructureMemberDetails)this.providerDataCell).hasSelection();			
		}
		else {
			return false;
		}
	}
	
	/**
	 * When a selection exists, the provider's selection is wrapped in a Selection bound to this
	 * query view on the first call and cached. Later calls return the same object.
	 */
	public ISelection getSelection() {
		if (!hasSelection()) {
			return null;
		}
		else {
			if (this.selection == null) {
				this.selection = new Selection(this.queryView, ((IProviderQvDataCellDetails)this.providerDataCell).getSelection(), false);				
			}
			return this.selection;
		}
	}

	/**
	 * Returns false when the provider cell offers no details interface; otherwise the provider
	 * decides.
	 */
	public boolean hasKeyfigure() {
		if (this.providerDataCell instanceof IProviderQvDataCellDetails) {
			return ((IProviderStructureMemberDetails)this.providerDataCell).hasKeyfigure();			
		}
		else {
			return false;
		}
	}
	
	/**
	 * A cached key figure is returned at once. If there is none and hasKeyfigure is false, the
	 * still-null field is returned. Otherwise the provider key figure is wrapped in MdKeyfigure
	 * and cached.
	 */
	public IMdKeyfigure getKeyfigure() {
		if ((this.keyfigure != null) || !hasKeyfigure()) {
			return this.keyfigure;
		}
		else {
			this.keyfigure = new MdKeyfigure(this.queryView, ((IProviderQvDataCellDetails)this.providerDataCell).getKeyfigure());
			return this.keyfigure;
		}
	}
	
	public IQueryViewInternal getQueryView() {
		return this.queryView;
	}
	
	public IQueryView getSelector() {
		return getQueryView();
	}
	
	public Object getProviderObject() {
		return this.providerDataCell;
	}

	/**
	 * Two members give "A / B", one member gives its text, and no members give an empty string.
	 * Members of a third structure are not included.
	 */
	public String getText() {
		IQvStructureMember m1 = getStructureMember(0);
		IQvStructureMember m2 = getStructureMember(1);
		// Expects that a second structure member never exists without a first one.
		assert ((m1 != null) || (m2 == null));
		if ((m1 != null) && (m2 != null)) {
			return m1.getText() + " / " + m2.getText();
		}
		else if (m1 != null) {
			return m1.getText();
		}
		else {
			return "";
		}
	}

	public boolean isEmphasized() {
		return this.emphasized;
	}

	/**
	 * The legacy path raises RESULT_SET_POST_PROCESSING here, not RESULT_SET_CHANGED as the format
	 * setters do.
	 */
	public void setEmphasized(boolean emphasized) {
		if (this.emphasized != emphasized) {
			this.emphasized = emphasized;
			if (QvEventingSwitch.isNewEventingEnabled) {
				raiseEvent(EVENT_SET_EMPHASIZED, emphasized);
			}
			else {
				raiseEvent(EventTypes.RESULT_SET_POST_PROCESSING, this);
			}
		}
	}

	/**
	 * Reads the query view's provider, not this cell's provider. Calculations count as unsupported
	 * only if that provider implements the exclusion interface and excludes LIST_CALCULATION.
	 */
	public boolean supportsCalculations() {
		if (getQueryView().getProviderObject() instanceof IProviderQvConsumerCapabilityExclusion) {
			return !((IProviderQvConsumerCapabilityExclusion) getQueryView().getProviderObject()).isConsumerCapabilityExcluded(ProviderQvConsumerCapabilities.LIST_CALCULATION);
		}
		else {
			return true;
		}
	}
	
	public boolean supportsNativeListCalculation() {
		return this.nativeListCalculationCapabilities != null;
	}

	/**
	 * The full operator set is available exactly when the provider has no native list calculation,
	 * so the consumer side handles them.
	 */
	public boolean supportsAllListCalculations() {
		return !supportsNativeListCalculation();
	}

	/**
	 * Native case: the list is filled from the provider's list, and a null provider list leaves it
	 * empty. Otherwise every DetailCalculation constant is added. Capacity is the number of
	 * constants, and locking makes the cached list read-only for callers.
	 */
	public IUnmodifiableList<DetailCalculation> getSupportedDetailCalculationOperators() {
		if (this.supportedDetailCalculationOperators == null) {
			this.supportedDetailCalculationOperators = ModifiableList.createModifiableList(getSessionAnchor(), DetailCalculation.getAllConstants().length);
			if (this.nativeListCalculationCapabilities != null) {
				List<DetailCalculation> providerOperators = this.nativeListCalculationCapabilities.getSupportedDetailCalculationOperators();
				if (providerOperators != null) {
					this.supportedDetailCalculationOperators.addAll(providerOperators);
				}
			}
			else {
				this.supportedDetailCalculationOperators.addAll(Arrays.asList(DetailCalculation.getAllConstants()));
			}
			this.supportedDetailCalculationOperators.setLocked(true);
		}
		return this.supportedDetailCalculationOperators;
	}

	/**
	 * Built the same way as the detail operators, but from ResultCalculation constants or the
	 * provider's result operators.
	 */
	public IUnmodifiableList<ResultCalculation> getSupportedResultCalculationOperators() {
		if (this.supportedResultCalculationOperators == null) {
			this.supportedResultCalculationOperators = ModifiableList.createModifiableList(getSessionAnchor(), ResultCalculation.getAllConstants().length);
			if (this.nativeListCalculationCapabilities != null) {
				List<ResultCalculation> providerModes = this.nativeListCalculationCapabilities.getSupportedResultCalculationOperators();
				if (providerModes != null) {
					this.supportedResultCalculationOperators.addAll(providerModes);
				}
			}
			else {
				this.supportedResultCalculationOperators.addAll(Arrays.asList(ResultCalculation.getAllConstants()));
			}
			this.supportedResultCalculationOperators.setLocked(true);
		}
		return this.supportedResultCalculationOperators;
	}

	/**
	 * Built the same way from CalculationDirection constants or the provider's supported
	 * directions.
	 */
	public IUnmodifiableList<CalculationDirection> getSupportedDetailCalculationDirections() {
		if (this.supportedDetailCalculationDirections == null) {
			this.supportedDetailCalculationDirections = ModifiableList.createModifiableList(getSessionAnchor(), CalculationDirection.getAllConstants().length);
			if (this.nativeListCalculationCapabilities != null) {
				List<CalculationDirection> providerDirections = this.nativeListCalculationCapabilities.getSupportedDetailCalculationDirections();
				if (providerDirections != null) {
					this.supportedDetailCalculationDirections.addAll(providerDirections);
				}
			}
			else {
				this.supportedDetailCalculationDirections.addAll(Arrays.asList(CalculationDirection.getAllConstants()));
			}
			this.supportedDetailCalculationDirections.setLocked(true);
		}
		return this.supportedDetailCalculationDirections;
	}

	/**
	 * Without native capabilities the consumer side applies the setting itself, so it reports
	 * support.
	 */
	public boolean supportsApplyDetailCalculationToResults() {
		if (this.nativeListCalculationCapabilities != null) {
			return this.nativeListCalculationCapabilities.isApplyDetailCalculationToResultsSupported();
		}
		else {
			return true;
		}
	}

	public DetailCalculation getDetailCalculation() {
		return this.detailCalculation;
	}

	/**
	 * Null or an unchanged value is ignored. In the native case the provider must support detail
	 * calculation at all, and the operation must be NONE or appear in the supported list. Example:
	 * with support enabled and list [A], NONE and A pass, while B throws
	 * UnsupportedOperationException. If support is disabled, even NONE throws.
	 */
	public void setDetailCalculation(DetailCalculation operation) {
		if ((operation == null) || (this.detailCalculation == operation)) {
			return;
		}
		if (this.nativeListCalculationCapabilities != null) {
			boolean validOperator = this.nativeListCalculationCapabilities.isDetailCalculationSupported();
			validOperator &= (operation == DetailCalculation.NONE || getSupportedDetailCalculationOperators().contains(operation));
			if (!validOperator) {
				throw new UnsupportedOperationException("Detail calculation mode " + operation.getName() + " not supported.");
			}
			// The provider is updated before the local field, so an exception from the provider
			// leaves the local value unchanged and raises no event.
			this.nativeListCalculationCapabilities.getProviderListCalculationSupport().setDetailCalculation(operation);
		}
		this.detailCalculation = operation;
		if (QvEventingSwitch.isNewEventingEnabled) {
			raiseEvent(EVENT_SET_DETAIL_CALC, operation);				
		}
		else {
			raiseEvent(EventTypes.RESULT_SET_POST_PROCESSING, this);
		}
	}

	public ResultCalculation getResultCalculation() {
		return this.resultCalculation;
	}

	/**
	 * Follows the same rules as setDetailCalculation, but the legacy event here is
	 * RESULT_SET_CHANGED rather than RESULT_SET_POST_PROCESSING.
	 */
	public void setResultCalculation(ResultCalculation operation) {
		if ((operation == null) || (this.resultCalculation == operation)) {
			return;
		}
		if (this.nativeListCalculationCapabilities != null) {
			boolean validOperator = this.nativeListCalculationCapabilities.isResultCalculationSupported();
			validOperator &= (operation == ResultCalculation.NONE || getSupportedResultCalculationOperators().contains(operation));
			if (!validOperator) {
				throw new UnsupportedOperationException("Result calculation mode " + operation.getName() + " not supported.");
			}
			this.nativeListCalculationCapabilities.getProviderListCalculationSupport().setResultCalculation(operation);
		}
		this.resultCalculation = operation;
		if (QvEventingSwitch.isNewEventingEnabled) {
			raiseEvent(EVENT_SET_RESULT_CALC, operation);				
		}
		else {
			raiseEvent(EventTypes.RESULT_SET_CHANGED, this);
		}

	}

	public boolean applyDetailCalculationToResults() {
		return this.applyDetailCalculationToResults;
	}

	/**
	 * In the native case the provider must report support, and it receives the flag before the
	 * local field changes. Without native capabilities any value is accepted.
	 */
	public void setApplyDetailCalculationToResults(boolean applyToResults) {
		if (this.applyDetailCalculationToResults != applyToResults) {
			if (this.nativeListCalculationCapabilities != null) {
				if (!supportsApplyDetailCalculationToResults()) {
					throw new UnsupportedOperationException("Applying detail calculation to results not supported.");
				}
				this.nativeListCalculationCapabilities.getProviderListCalculationSupport().setApplyDetailCalculationToResults(applyToResults);
			}
			this.applyDetailCalculationToResults = applyToResults;
			if (QvEventingSwitch.isNewEventingEnabled) {
				raiseEvent(EVENT_APPLY_DATA_CALC_TO_RS, applyToResults);
			}
			else {
				raiseEvent(EventTypes.RESULT_SET_POST_PROCESSING, this);
			}

		}
	}

	public CalculationDirection getDetailCalculationDirection() {
		return this.calculationDirection;
	}

	/**
	 * In the native case the provider must support directions at all, and the direction must be
	 * DEFAULT or in the supported list; it is forwarded before the local update.
	 */
	public void setDetailCalculationDirection(CalculationDirection direction) {
		if (this.calculationDirection != direction) {
			if (this.nativeListCalculationCapabilities != null) {
				boolean valid = this.nativeListCalculationCapabilities.isDetailCalculationDirectionSupported();
				valid &= (direction == CalculationDirection.DEFAULT || getSupportedDetailCalculationDirections().contains(direction));
				if (!valid) {
					throw new UnsupportedOperationException("Detail calculation direction " + direction.getName() + " not supported.");
				}
				this.nativeListCalculationCapabilities.getProviderListCalculationSupport().setDetailCalculationDirection(direction);
			}
			this.calculationDirection = direction;
			if (QvEventingSwitch.isNewEventingEnabled) {
				raiseEvent(EVENT_DETAIL_CALC_DIR, direction);	
			}
			else {
				raiseEvent(EventTypes.RESULT_SET_POST_PROCESSING, this);
			}
		}
	}

	public boolean supportsCumulation() {
		if (this.nativeListCalculationCapabilities != null) {
			return this.nativeListCalculationCapabilities.isCumulationSupported();
		}
		else {
			return true;
		}
	}

	public boolean isCumulated() {
		return this.cumulation;
	}

	/**
	 * Turning cumulation on while the current detail calculation does not support cumulation
	 * resets the detail calculation to NONE, both locally and on the native provider. That reset
	 * raises no detail-calculation event of its own, only the cumulation event below.
	 */
	public void setCumulation(boolean cumulate) {
		if (this.cumulation != cumulate) {
			if (this.nativeListCalculationCapabilities != null) {
				if (!this.nativeListCalculationCapabilities.isCumulationSupported()) {
					throw new UnsupportedOperationException("Cumulation is not supported.");
				}
				this.nativeListCalculationCapabilities.getProviderListCalculationSupport().setCumulation(cumulate);
			}
			this.cumulation = cumulate;
			if (cumulate && !this.detailCalculation.supportsCumulation()) {
				this.detailCalculation = DetailCalculation.NONE;
				if (this.nativeListCalculationCapabilities != null) {
					this.nativeListCalculationCapabilities.getProviderListCalculationSupport().setDetailCalculation(DetailCalculation.NONE);
				}
			}
			if (QvEventingSwitch.isNewEventingEnabled) {
				raiseEvent(EVENT_SET_CUMULATION, cumulate);				
			}
			else {
				raiseEvent(EventTypes.RESULT_SET_POST_PROCESSING, this);
			}
		}

	}
	
	/**
	 * Data entry needs both the query view and the provider cell to allow it. Providers without
	 * the entry interface give false.
	 */
	public boolean isDataEntryEnabled() {
		if (this.providerDataCell instanceof IProviderQvDataCellEntryEnabled) {
			return this.queryView.isDataEntryEnabled() && ((IProviderQvDataCellEntryEnabled)this.providerDataCell).isDataEntryEnabled();
		}
		return false;
	}

	/**
	 * Builds a list-calculation band for this cell only when the rows axis is the legacy RsAxis;
	 * other axis types give null.
	 */
	public ListCalculationBand getDebugToolCreateRowsBand() {
		IRsAxis axis = this.queryView.getResultSet().getRowsAxis();
		if (axis instanceof RsAxis) {
			return ((RsAxis)axis).debugToolCreateBand(this);
		}
		else {
			return null;
		}
	}

	/**
	 * Same as the rows variant, using the columns axis.
	 */
	public ListCalculationBand getDebugToolCreateColumnsBand() {
		IRsAxis axis = this.queryView.getResultSet().getColumnsAxis();
		if (axis instanceof RsAxis) {
			return ((RsAxis)axis).debugToolCreateBand(this);
		}
		else {
			return null;
		}
	}


	/**
	 * Defaults to supported when the consumer side calculates, and asks the provider in the native
	 * case.
	 */
	public boolean supportsResultCalculationBasedOnCalculatedValues() {
		if (this.nativeListCalculationCapabilities != null) {
			return this.nativeListCalculationCapabilities.isResultCalculationBasedOnCalculatedValuesSupported();
		}
		else {
			return true;
		}
	}

	public boolean isResultCalculationBasedOnCalculatedValues() {
		return this.resultCalculationBasedOnCalculatedValues;
	}

	/**
	 * Follows the same validate, forward, store and raise order as
	 * setApplyDetailCalculationToResults.
	 */
	public void setResultCalculationBasedOnCalculatedValues(boolean basedOnCalculatedValues) {
		if (this.resultCalculationBasedOnCalculatedValues != basedOnCalculatedValues) {
			if (this.nativeListCalculationCapabilities != null) {
				if (!supportsResultCalculationBasedOnCalculatedValues()) {
					throw new UnsupportedOperationException("Result calculation based on calculated values not supported.");
				}
				this.nativeListCalculationCapabilities.getProviderListCalculationSupport().setResultCalculationBasedOnCalculatedValues(basedOnCalculatedValues);
			}
			this.resultCalculationBasedOnCalculatedValues = basedOnCalculatedValues;
			if (QvEventingSwitch.isNewEventingEnabled) {
				raiseEvent(EVENT_SET_RS_CALC_BASED_ON_CALC_VALUES, basedOnCalculatedValues);				
			}
			else {
				raiseEvent(EventTypes.RESULT_SET_POST_PROCESSING, this);
			}

		}

	}
	
	public boolean hasSignReversal() {
		return this.signReversal;
	}

	/**
	 * After the flag changes and the event is raised, each characteristic that supports drill-down
	 * and result-set sorting, and that is sorted by data cell value, gets its sort direction
	 * replaced by the reverse. The check looks only at the sorting type, not at which data cell
	 * the sorting refers to.
	 */
	public void setSignReversal(boolean reverse) {
		if (this.signReversal != reverse) {
			this.signReversal = reverse;
			if (QvEventingSwitch.isNewEventingEnabled) {
				raiseEvent(EVENT_SET_SIGN_REVERSAL, reverse);				
			}
			else {
				raiseEvent(EventTypes.RESULT_SET_CHANGED, this);			
			}
			Iterator<? extends IQvCharacteristic> characteristics = this.queryView.getCharacteristicsExt()
					.unmodifiableIterator();
			while (characteristics.hasNext()) {
				IQvCharacteristic characteristic = characteristics.next();
				if (characteristic.supportsDrillDown() && characteristic.supportsResultSetSorting()
						&& (characteristic.getResultSetSorting().getType() == Sorting.Type.DATA_CELL_VALUE)) {
					characteristic.getResultSetSorting().setDirection(
							characteristic.getResultSetSorting().getDirection().getReverseDirection());
				}
			}
		}
	}

	
	/**
	 * Package-level check: true only when a detail calculation is set and it reports needing
	 * overall result tuples.
	 */
	boolean requiresOverallResultTuples() {
		return this.detailCalculation != null 
				&& this.detailCalculation.requriesOverallResultTuplesForCalculation();
	}
	
	/**
	 * While no parameters were ever set, this returns an empty array and the per-namespace getter
	 * returns a new empty list. The map getter and getCustomParameterContainer return null.
	 */
	public String[] getCustomParameterNamespaces() {
		if (this.customParameterContainer == null) {
			return new String[0];
		}
		return this.customParameterContainer.getCustomParameterNamespaces();
	}

	public IParameterList getCustomParameters(String namespace) {
		if (this.customParameterContainer == null) {
			return ParameterFactory.createParameterList();
		}
		return this.customParameterContainer.getCustomParameters(namespace);
	}

	public Map<String, IParameterList> getCustomParameters() {
		if (this.customParameterContainer == null) {
			return null;
		}
		return this.customParameterContainer.getCustomParameters();
	}

	public ICustomParameterContainerBase getCustomParameterContainer() {
		return this.customParameterContainer;
	}
	
	/**
	 * Creates the container on first use and stores parameterList.copy() rather than the caller's
	 * object. The event is raised on every call, even when the parameters are the same.
	 */
	public void setCustomParameters(String namespace, IParameterList parameterList) {
		if (this.customParameterContainer == null) {
			this.customParameterContainer = new CustomParameterContainer();
		}
		this.customParameterContainer.setCustomParameters(namespace, parameterList.copy());
		raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED, this);
	}
	
	
	/**
	 * Without base-value details the type support and currency/unit-awareness support default to
	 * false and the type to null. The two awareness flags below default to true instead.
	 */
	public boolean supportsBaseValueType() {
		if (this.providerBaseValueDetailSupport != null) {
			return this.providerBaseValueDetailSupport.supportsBaseValueType();
		}
		else {
			return false;
		}
	}

	public ValueType getBaseValueType() {
		if (this.providerBaseValueDetailSupport != null) {
			return this.providerBaseValueDetailSupport.getBaseValueType();
		}
		else {
			return null;
		}
	}

	public boolean supportsBaseValueCurrencyUnitAwareness() {
		if (this.providerBaseValueDetailSupport != null) {
			return this.providerBaseValueDetailSupport.supportsBaseValueCurrencyUnitAwareness();
		}
		else {
			return false;
		}
	}

	public boolean isBaseValueCurrencyAware() {
		if (this.providerBaseValueDetailSupport != null) {
			return this.providerBaseValueDetailSupport.isBaseValueCurrencyAware();
		}
		else {
			return true;
		}
	}

	public boolean isBaseValueUnitAware() {
		if (this.providerBaseValueDetailSupport != null) {
			return this.providerBaseValueDetailSupport.isBaseValueUnitAware();
		}
		else {
			return true;
		}
	}

	/**
	 * Gives UNKNOWN when the provider has no details interface or returns no mode.
	 */
	public AggregationMode getAggregationMode() {
		if (this.providerDataCell instanceof IProviderQvDataCellDetails) {
			AggregationMode mode = ((IProviderQvDataCellDetails)this.providerDataCell).getAggregationMode();
			if (mode != null) {
				return mode;
			}
		}
		return AggregationMode.UNKNOWN;
		
	}

	/**
	 * An alternative name exists only for a cell defined by exactly one structure.
	 */
	public String getAlternativeName() {
		if (this.structureMembers.length == 1) {
			return this.structureMembers[0].getAlternativeName();
		}
		else {
			return null;
		}
	}

	/**
	 * No structures give "KEYFIGURE", and one structure gives that member's alternative name. Two
	 * structures give the serialized pair of member names, computed once and cached in
	 * dataCellName. With more structures nothing is computed and dataCellName stays null.
	 */
	public String getName() {
		if (this.structureMembers.length == 0) {
			return "KEYFIGURE";
		}
		else if (this.structureMembers.length == 1) {
			return this.structureMembers[0].getAlternativeName();
		}
		else if (this.dataCellName == null && this.structureMembers.length == 2) {
			this.dataCellName = ComponentSerializer.serialize(this.structureMembers[0].getName(), this.structureMembers[1].getName());
		}
		return this.dataCellName;
	}

	public boolean hasAlternativeName() {
		if (this.structureMembers.length == 1) {
			return this.structureMembers[0].hasAlternativeName();
		}
		else {
			return false;
		}
	}
	
	/**
	 * Mirrors getText but uses the members' toString, joins them with "/" without spaces, and
	 * returns "Single Data Cell" when there are no members.
	 */
	@Override
	public String toString() {
		IQvStructureMember m1 = getStructureMember(0);
		IQvStructureMember m2 = getStructureMember(1);
		assert((m1 != null) || (m2 == null));
		if ((m1 != null) && (m2 != null)) {
			return m1.toString() + "/" + m2.toString();
		}
		else if(m1 != null) {
			return m1.toString();
		}
		else {
			return "Single Data Cell";
		}
	}
}
