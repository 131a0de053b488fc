/*
 * Holds one alert rule of a query view: its thresholds, characteristic context and up to two
 * structure contexts, and marks result set data cells, and optionally axis tuples, with the
 * highest matching threshold. checkResultSet runs the staged checks (selection space, selection
 * state, list geometry), whose progress is cached in checkState. Events from the selection state
 * and the axes move that stage back so the checks run again. Setters either raise child events of
 * EVENT_GENERIC_EXCEPTION or notify the query view, depending on QvEventingSwitch. State goes to
 * and from a DOM, and a read with defaultState marks the rule as coming from query design, after
 * which the guarded setters throw.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.event.EventFactory;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AxisToApplyAlertLevels;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException.CharacteristicContextOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.State;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.impl.CustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvAxisCharacteristics;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvStructureContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public class QvException extends EventSource implements IQvException, IEventListener, IStateDomWriter, IStateDomReader,
		ISessionBoundObject {

	/**
	 * Parent of the six event types below, and itself a child of STATE_CHANGED; the children are
	 * raised by the setters only when QvEventingSwitch.isNewEventingEnabled is set.
	 */
	public static final EventType EVENT_GENERIC_EXCEPTION = EventTypes.STATE_CHANGED
			.createChild("bics.internal.exception.GENERIC");

	private final static EventType EVENT_APPLY_ALERT_LEVEL_TO_DATA_CELLS = EVENT_GENERIC_EXCEPTION
			.createChild("bics.internal.exception.APPLY_ALERT_LEVEL_TO_DATA_CELLS");

	private final static EventType EVENT_SET_AXIS_TO_APPLY_ALERT_LEVELS = EVENT_GENERIC_EXCEPTION
			.createChild("bics.internal.exception.SET_AXIS_TO_APPLY_ALERT_LEVELS");

	private final static EventType EVENT_SET_ACTIVE = EVENT_GENERIC_EXCEPTION
			.createChild("bics.internal.exception.SET_ACTIVE");

	private final static EventType EVENT_SET_DEFAULT_CHARACTERISTIC_CONTEXT_OP = EVENT_GENERIC_EXCEPTION
			.createChild("bics.internal.exception.SET_DEFAULT_CHARACTERISTIC_CONTEXT_OP");

	private final static EventType EVENT_SET_EVALUATION_AFTER_CALCS = EVENT_GENERIC_EXCEPTION
			.createChild("bics.internal.exception.SET_EVALUATION_AFTER_CALCS");

	private final static EventType EVENT_SET_TEXT = EVENT_GENERIC_EXCEPTION
			.createChild("bics.internal.exception.SET_TEXT");

	private final static EventType EVENT_SET_CHANGED = EVENT_GENERIC_EXCEPTION
			.createChild("bics.internal.exception.SET_CHANGED");

	/**
	 * Stage values for checkState as the checks use them: checkSelectionState needs at least 2 and
	 * then stores 1, checkListGeometry needs at least 1 and stores 3, and checkTuple needs 3; in
	 * checkResultSet the stored value goes 2, then 1, then 3.
	 */
	static final int CHECK_STATE_INITIAL = 0;
	static final int CHECK_STATE_SELECTION_STATE = 1;
	static final int CHECK_STATE_SELECTION_SPACE = 2;
	static final int CHECK_STATE_LIST_GEOMETRY = 3;

	private final QueryView queryView;
	/**
	 * Set by setFromQueryDesign or by a readStateFromDom with defaultState; when true,
	 * isChangeable is false, getThresholds locks the list and the setters that test it throw
	 * "UnsupportedOperation".
	 */
	private boolean fromQueryDesign = false;
	/**
	 * Starts as ANY; setDefaultCharacteristicContextOperator accepts only ANY or RESULT.
	 */
	private CharacteristicContextOperator defaultContextOperator;
	private boolean active = false;
	private final QvThresholdList thresholds;
	private final QvCharacteristicContextList characteristicContext;
	private boolean evaluationAfterCalculation = false;
	private final String name;
	private String text;
	/**
	 * Created on demand by getStructureContext for the query view's structures 0 and 1, and null
	 * until first requested; checkStructure creates them before checkTuple reads them.
	 */
	private QvStructureContext structure1Context, structure2Context;
	private int checkState = CHECK_STATE_INITIAL;
	private boolean applyToDataCells = true;
	/**
	 * NONE means applyThresholdToAxis never touches axis tuples, so alert levels land on data
	 * cells only.
	 */
	private AxisToApplyAlertLevels targetAxis = AxisToApplyAlertLevels.NONE;
	/**
	 * Reusable argument buffers for getSimilarDataCell, holding one target member when only one
	 * structure has targets and two when both do; their slots are overwritten on each loop pass in
	 * applyThreshold.
	 */
	private final IQvCharacteristicMember[] targetHelper1 = new IQvCharacteristicMember[1];
	private final IQvCharacteristicMember[] targetHelper2 = new IQvCharacteristicMember[2];
	/**
	 * Cache for getUniqueDataCellContext; setChanged clears both fields so the cell is looked up
	 * again.
	 */
	private boolean uniqueDataCellContextSet;
	private IQvDataCell uniqueDataCellContext;
	/**
	 * Created on demand by setCustomParameters, or while reading a CUSTOM_PARAMETERS node; stays
	 * null otherwise.
	 */
	private CustomParameterContainer customParamterContainer;
	private Calendar calendar;

	private int m_sessionObjectId = -1;

	/**
	 * Listens to its own threshold and characteristic context lists for LIST_CHANGED, and to the
	 * query view's selection state and both axes for STATE_CHANGED, so every such change reaches
	 * onEvent.
	 */
	public QvException(QueryView queryView, String name) {
		this.queryView = queryView;
		this.name = name;
		text = "";

		thresholds = new QvThresholdList(this);
		thresholds.registerEventListener(EventTypes.LIST_CHANGED, this);

		characteristicContext = new QvCharacteristicContextList(this);
		characteristicContext.registerEventListener(EventTypes.LIST_CHANGED, this);

		defaultContextOperator = CharacteristicContextOperator.ANY;

		this.queryView.getSelectionState().registerEventListener(EventTypes.STATE_CHANGED, this);
		this.queryView.getColumnsAxis().registerEventListener(EventTypes.STATE_CHANGED, this);
		this.queryView.getRowsAxis().registerEventListener(EventTypes.STATE_CHANGED, this);
	}

	int getCheckState() {
		return checkState;
	}

	/**
	 * If the characteristic context check fails, checkState keeps its old value, so the result is
	 * true only when it already held CHECK_STATE_SELECTION_SPACE.
	 */
	boolean checkSelectionSpace() {
		if (characteristicContext.checkSelectionSpace()) {
			checkState = CHECK_STATE_SELECTION_SPACE;
		}
		return checkState == CHECK_STATE_SELECTION_SPACE;
	}

	/**
	 * A null structure always passes. Otherwise the structure's current selection must contain the
	 * context member (unless all members are used) and, if a target is set, the target member too.
	 * As a side effect getStructureContext creates the context if needed.
	 */
	private boolean checkStructure(IQvStructure structure) {
		if (structure == null) {
			return true;
		}
		IQvStructureContext structureContext = getStructureContext(structure);

		if (!structureContext.isAllMembers() && !structure.getSelectionState().containsMember(structureContext.getMember())) {
			return false;
		}

		if (structureContext.hasTarget()) {
			if (!structureContext.isTargetAllMembers() && !structure.getSelectionState().containsMember(
																										structureContext.getTargetMember())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Runs only after checkSelectionSpace has reached its stage; on success it drops the stored
	 * stage to CHECK_STATE_SELECTION_STATE, which checkListGeometry then requires.
	 */
	boolean checkSelectionState() {
		if (checkState < CHECK_STATE_SELECTION_SPACE) {
			return false;
		}

		if (!characteristicContext.checkSelectionState()) {
			return false;
		}
		checkState = CHECK_STATE_SELECTION_STATE;
		return true;
	}

	/**
	 * Checks both structures and then the characteristic context; only full success stores
	 * CHECK_STATE_LIST_GEOMETRY, the stage checkTuple needs.
	 */
	boolean checkListGeometry() {
		if (checkState < CHECK_STATE_SELECTION_STATE) {
			return false;
		}

		if (!checkStructure(queryView.getStructure(0))) {
			return false;
		}
		if (!checkStructure(queryView.getStructure(1))) {
			return false;
		}
		if (!characteristicContext.checkListGeometry()) {
			return false;
		}

		checkState = CHECK_STATE_LIST_GEOMETRY;
		return true;
	}

	/**
	 * A tuple passes when the characteristic context accepts it and, for each structure that has
	 * an element in the tuple, the structure context covers all members or holds that very member
	 * object (compared by reference, not by equality).
	 */
	boolean checkTuple(IRsAxisTuple tuple) {
		if (checkState < CHECK_STATE_LIST_GEOMETRY) {
			return false;
		}
		if (!characteristicContext.checkTuple(tuple)) {
			return false;
		}
		IRsAxisTupleElement element;

		element = tuple.getElement(queryView.getStructure(0));
		if (element != null) {
			if (!structure1Context.isAllMembers() && structure1Context.getMember() != element.getCharacteristicMember()) {
				return false;
			}
		}

		element = tuple.getElement(queryView.getStructure(1));
		if (element != null) {
			if (!structure2Context.isAllMembers() && structure2Context.getMember() != element.getCharacteristicMember()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns true when at least one data cell or axis tuple received an alert level. The staged
	 * checks run first, and nothing is done unless the result set has data available and contains
	 * data cells.
	 */
	boolean checkResultSet(ResultSet resultSet) {
		if (!this.checkSelectionSpace() || !this.checkSelectionState() || !this.checkListGeometry()) {
			return false;
		}

		if (resultSet.getState() != State.DATA_AVAILABLE || !resultSet.containsDataCells()) {
			return false;
		}

		boolean changed = false;

		// The indexes of passing column tuples are packed at the front of an array sized to the
		// column count. Example: 3 columns where 0 and 2 pass gives indexes [0, 2, 0] and
		// activeColumnsTuples 2.
		int activeColumnsTuples = 0;
		int tuplesCount = resultSet.getColumnsAxis().getTuplesCount();
		int[] activeColumnsTupleIndexes = new int[tuplesCount];

		if (tuplesCount > 0) {
			Iterator<? extends IRsAxisTuple> columns = resultSet.getColumnsAxis().getTuplesIterator();

			int i = 0;
			while (columns.hasNext()) {
				IRsAxisTuple tuple = columns.next();
				if (checkTuple(tuple)) {
					activeColumnsTupleIndexes[activeColumnsTuples++] = i;
				}
				++i;
			}

			// Columns exist but none pass, so no data cell can be evaluated.
			if (activeColumnsTuples == 0) {
				return false;
			}
		}

		Iterator<? extends IRsAxisTuple> rows = resultSet.getRowsAxis().getTuplesIterator();
		int tuplesCount1 = resultSet.getRowsAxis().getTuplesCount();
		IRsAxisTuple tuple = null;

		// The row == 0 clause makes the loop run once even with no row tuples. In that case tuple
		// stays null, checkTuple is skipped and only row 0 is read.
		for (int row = 0; rows.hasNext() || row == 0; row++) {
			if (tuplesCount1 > 0) {
				tuple = rows.next();
			}
			if (tuplesCount1 == 0 || checkTuple(tuple)) {
				// The index == 0 clause gives the same single pass when there are no column
				// tuples, and column 0 is then read for each row.
				for (int index = 0; index < activeColumnsTuples || index == 0; index++) {
					IRsDataCellInternal dataCell;
					if (activeColumnsTuples == 0) {
						dataCell = resultSet.getDataCell(0, row);
					} else {
						dataCell = resultSet.getDataCell(activeColumnsTupleIndexes[index], row);
					}
					if (this.checkDataCell(dataCell)) {
						changed = true;
					}
				}
			}
		}

		return changed;
	}

	/**
	 * getMaxThreshold chooses which threshold applies to the cell; null means none does and the
	 * cell is left unchanged.
	 */
	private boolean checkDataCell(IRsDataCellInternal dataCell) {
		QvThreshold threshold = (QvThreshold) thresholds.getMaxThreshold(dataCell);

		if (threshold != null) {
			return applyThreshold(dataCell, threshold);

		}

		return false;
	}

	/**
	 * The alert found on the evaluated cell is written to cells picked through the structure
	 * targets. If both structures have targets, each pair is tried (2 and 3 targets give up to 6
	 * cells). If one has targets, each of its targets is tried. If neither has, the cell itself is
	 * marked. A null from getSimilarDataCell means no such cell and is skipped.
	 */
	private boolean applyThreshold(IRsDataCellInternal dataCell, QvThreshold threshold) {
		boolean resultSetChange = false;

		if (structure1Context != null && structure1Context.hasTarget()) {
			if (structure2Context != null && structure2Context.hasTarget()) {
				IQvStructureMember[] targets1 = structure1Context.getTargetMembers();
				IQvStructureMember[] targets2 = structure2Context.getTargetMembers();
				for (IQvStructureMember element : targets1) {
					for (IQvStructureMember element2 : targets2) {
						targetHelper2[0] = element;
						targetHelper2[1] = element2;

						IRsDataCellInternal newDataCell = dataCell.getSimilarDataCell(targetHelper2);
						if (newDataCell != null) {
							// The display cell keeps the original cell as the source of the alert,
							// so the level comes from one cell and is shown on another.
							if (applyAlertLevelToDataCells()) {
								newDataCell.setAlertThreshold(threshold, dataCell);
								resultSetChange = true;
							}
							resultSetChange |= applyThresholdToAxis(newDataCell, dataCell, threshold);
						}
					}
				}
			} else {
				IQvStructureMember[] targets = structure1Context.getTargetMembers();
				for (IQvStructureMember target : targets) {
					targetHelper1[0] = target;
					IRsDataCellInternal newDataCell = dataCell.getSimilarDataCell(targetHelper1);
					if (newDataCell != null) {
						if (applyAlertLevelToDataCells()) {
							newDataCell.setAlertThreshold(threshold, dataCell);
							resultSetChange = true;
						}
						resultSetChange |= applyThresholdToAxis(newDataCell, dataCell, threshold);
					}
				}
			}
		} else if (structure2Context != null && structure2Context.hasTarget()) {
			IQvStructureMember[] targets = structure2Context.getTargetMembers();
			for (IQvStructureMember target : targets) {
				targetHelper1[0] = target;
				IRsDataCellInternal newDataCell = dataCell.getSimilarDataCell(targetHelper1);
				if (newDataCell != null) {
					if (applyAlertLevelToDataCells()) {
						newDataCell.setAlertThreshold(threshold, dataCell);
						resultSetChange = true;
					}
					resultSetChange |= applyThresholdToAxis(newDataCell, dataCell, threshold);
				}
			}
		} else {
			if (applyAlertLevelToDataCells()) {
				dataCell.setAlertThreshold(threshold, dataCell);
				resultSetChange = true;
			}
			resultSetChange |= applyThresholdToAxis(dataCell, dataCell, threshold);
		}

		return resultSetChange;
	}

	/**
	 * For ROWS, COLUMNS or BOTH, the display cell's tuple on that axis records the threshold with
	 * the source cell. A null tuple (the cell has none on that axis) is skipped and does not count
	 * as a change.
	 */
	private boolean applyThresholdToAxis(IRsDataCellInternal displayDataCell, IRsDataCellInternal sourceDataCell,
			QvThreshold threshold) {
		if (targetAxis == AxisToApplyAlertLevels.NONE) {
			return false;
		}

		boolean resultSetChange = false;

		if (targetAxis == AxisToApplyAlertLevels.ROWS || targetAxis == AxisToApplyAlertLevels.BOTH) {
			RsAxisTuple tuple = (RsAxisTuple) displayDataCell.getAxisTuple(Axis.ROWS);
			if (tuple != null) {
				tuple.setAlertThreshold(threshold, sourceDataCell);
				resultSetChange = true;
			}
		}

		if (targetAxis == AxisToApplyAlertLevels.COLUMNS || targetAxis == AxisToApplyAlertLevels.BOTH) {
			RsAxisTuple tuple = (RsAxisTuple) displayDataCell.getAxisTuple(Axis.COLUMNS);
			if (tuple != null) {
				tuple.setAlertThreshold(threshold, sourceDataCell);
				resultSetChange = true;
			}
		}

		return resultSetChange;
	}

	public boolean isChangeable() {
		return !fromQueryDesign;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Acts only on a real change and does not check fromQueryDesign. The old eventing path also
	 * raises STATE_CHANGED, while the new path sends a method context naming setActive and its
	 * argument.
	 */
	public void setActive(boolean active) {
		if (active != this.active) {
			this.active = active;
			if (QvEventingSwitch.isNewEventingEnabled) {
				this.raiseEvent(EVENT_SET_ACTIVE, EventFactory.createMethodContext("setActive", new Object[] {
						Boolean.class, active }));
			} else {
				queryView.notifyExceptionChange(this);
				raiseEvent(EventTypes.STATE_CHANGED);
			}
		}
	}

	/**
	 * When from query design, each call locks the list and registers this object for list-object
	 * state changes again; readStateFromDom calls it for that before rebuilding the list.
	 */
	public IModifiableList getThresholds() {
		if (fromQueryDesign) {
			thresholds.setLocked(true);
			thresholds.registerListObjectStateChangedListener(this);
		}

		return thresholds;
	}

	/**
	 * The new threshold is bound to this rule but not added to the thresholds list; the caller
	 * must add it, as readStateFromDom does.
	 */
	@Override
	public IQvThreshold createThreshold() {
		if (fromQueryDesign) {
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		}
		return new QvThreshold(this);
	}

	public IModifiableList getCharacteristicContext() {
		return characteristicContext;
	}

	/**
	 * The characteristic must belong to this rule's query view (compared by reference), else
	 * "InvalidSubcomponent" is thrown; the new context is not added to the list.
	 */
	@Override
	public IQvCharacteristicContext createCharacteristicContext(IQvCharacteristic characteristic) {
		if (fromQueryDesign) {
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		}
		if (characteristic.getQueryView() != this.getQueryView()) {
			throw new BicsBaseRuntimeException("InvalidSubcomponent");
		}
		return new QvCharacteristicContext(this, (QvCharacteristic) characteristic);
	}

	public CharacteristicContextOperator getDefaultCharacteristicContextOperator() {
		return defaultContextOperator;
	}

	/**
	 * The ANY/RESULT restriction is tested only when the value differs, so passing the current
	 * value never throws unless the rule is from query design.
	 */
	public void setDefaultCharacteristicContextOperator(CharacteristicContextOperator operator) {
		if (fromQueryDesign) {
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		}
		if (defaultContextOperator != operator) {
			if (operator != CharacteristicContextOperator.ANY && operator != CharacteristicContextOperator.RESULT) {
				throw new BicsBaseRuntimeException("UnsupportedOperation");
			}
			defaultContextOperator = operator;
			if (QvEventingSwitch.isNewEventingEnabled) {
				this.raiseEvent(EVENT_SET_DEFAULT_CHARACTERISTIC_CONTEXT_OP, operator);
			} else {
				queryView.notifyExceptionChange(this);
			}
		}
	}

	/**
	 * The structure is matched by reference against the query view's structures 0 and 1, and the
	 * context is created on first use and cached. Null, or any other structure, yields null.
	 */
	@Override
	public IQvStructureContext getStructureContext(IQvStructure structure) {
		if (structure == null) {
			return null;
		}

		if (queryView.getStructure(0) == structure) {
			if (structure1Context == null) {
				structure1Context = new QvStructureContext(this, structure);
			}
			return structure1Context;
		}

		if (queryView.getStructure(1) == structure) {
			if (structure2Context == null) {
				structure2Context = new QvStructureContext(this, structure);
			}
			return structure2Context;
		}

		return null;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}

	public boolean isEvaluatedAfterCalculations() {
		return evaluationAfterCalculation;
	}

	public void setEvaluationAfterCalculations(boolean afterCalculations) {
		if (fromQueryDesign) {
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		}
		if (afterCalculations != evaluationAfterCalculation) {
			evaluationAfterCalculation = afterCalculations;
			if (QvEventingSwitch.isNewEventingEnabled) {
				this.raiseEvent(EVENT_SET_EVALUATION_AFTER_CALCS, afterCalculations);
			} else {
				queryView.notifyExceptionChange(this);
			}
		}
	}

	/**
	 * Unlike the other setters, this stores and notifies even when the text is unchanged.
	 */
	public void setText(String text) {
		if (fromQueryDesign) {
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		}
		this.text = text;
		if (QvEventingSwitch.isNewEventingEnabled) {
			this.raiseEvent(EVENT_SET_TEXT, text);
		} else {
			queryView.notifyExceptionChange(this);
		}
	}

	/**
	 * Built once and cached until setChanged. A structure context restricted to one member
	 * supplies that member: index 0 fills member1 and any later index fills member2. A structure
	 * using all members contributes null, and the query view resolves the cell from the pair.
	 */
	public IQvDataCell getUniqueDataCellContext() {
		if (!uniqueDataCellContextSet) {
			IQvStructureMember member1 = null, member2 = null;

			for (int i = 0; i < queryView.countStructures(); i++) {
				IQvStructureContext structureContext = getStructureContext(queryView.getStructure(i));

				if (structureContext != null && !structureContext.isAllMembers()) {
					if (i == 0) {
						member1 = structureContext.getMember();
					} else {
						member2 = structureContext.getMember();
					}
				}
			}

			uniqueDataCellContext = queryView.getDataCell(member1, member2);
			uniqueDataCellContextSet = true;
		}
		return uniqueDataCellContext;
	}

	/**
	 * With 0 or 2 structures this delegates to getUniqueDataCellContext, and with more it returns
	 * null. With one structure restricted to a member it delegates too. Otherwise it returns the
	 * first member's cell only if every member's base value type is the same, compared with !=; an
	 * empty member list gives null.
	 */
	public IQvDataCell getUniqueValueTypeDataCellContext() {
		int numberOfStructures = queryView.countStructures();
		if (numberOfStructures == 0) {
			return getUniqueDataCellContext();
		} else if (numberOfStructures == 1) {
			IQvStructureContext structureContext = getStructureContext(queryView.getStructure(0));

			if (structureContext != null && !structureContext.isAllMembers()) {
				return getUniqueDataCellContext();
			} else {
				List<IInfoObjectMember> list = getQueryView().getStructure(0).getMembers();
				IQvDataCell[] dataCells = new IQvDataCell[list.size()];
				for (int i = 0; i < list.size(); i++) {
					IQvStructureMember qvStructureMember = (IQvStructureMember) list.get(i);
					dataCells[i] = getQueryView().getDataCell(qvStructureMember);
				}
				boolean hasUniqueValueTypeContext = true;
				ValueType valueType = null;
				IQvDataCell qvDataCell;
				for (int i = 0; i < dataCells.length; i++) {
					qvDataCell = dataCells[i];
					if (i > 0 && valueType != qvDataCell.getBaseValueType()) {
						hasUniqueValueTypeContext = false;
						break;
					}
					valueType = qvDataCell.getBaseValueType();
				}
				if (hasUniqueValueTypeContext && dataCells.length > 0) {
					return dataCells[0];
				} else {
					return null;
				}
			}
		} else if (numberOfStructures == 2) {
			return getUniqueDataCellContext();
		}
		return null;
	}

	/**
	 * Same scheme as the value type variant, comparing integer scaling factors. Example: factors
	 * 3, 3, 3 return the first cell, while 3, 0 return null.
	 */
	public IQvDataCell getUniqueScalingFactorDataCellContext() {
		int numberOfStructures = queryView.countStructures();
		if (numberOfStructures == 0) {
			return getUniqueDataCellContext();
		} else if (numberOfStructures == 1) {
			IQvStructureContext structureContext = getStructureContext(queryView.getStructure(0));

			if (structureContext != null && !structureContext.isAllMembers()) {
				return getUniqueDataCellContext();
			} else {
				List<IInfoObjectMember> list = getQueryView().getStructure(0).getMembers();
				IQvDataCell[] dataCells = new IQvDataCell[list.size()];
				for (int i = 0; i < list.size(); i++) {
					IQvStructureMember qvStructureMember = (IQvStructureMember) list.get(i);
					dataCells[i] = getQueryView().getDataCell(qvStructureMember);
				}
				boolean hasUniqueScalingFactorContext = true;
				int scalingFactor = 0;
				IQvDataCell qvDataCell;
				for (int i = 0; i < dataCells.length; i++) {
					qvDataCell = dataCells[i];
					if (i > 0 && scalingFactor != qvDataCell.getScalingFactor()) {
						hasUniqueScalingFactorContext = false;
						break;
					}
					scalingFactor = qvDataCell.getScalingFactor();
				}
				if (hasUniqueScalingFactorContext && dataCells.length > 0) {
					return dataCells[0];
				} else {
					return null;
				}
			}
		} else if (numberOfStructures == 2) {
			return getUniqueDataCellContext();
		}
		return null;
	}

	/**
	 * Unlike its two siblings, the one-structure case ignores the structure context and always
	 * compares all members' sign reversal flags, and zero structures give queryView.getDataCell()
	 * instead of the cached context.
	 */
	public IQvDataCell getUniqueSignDataCellContext() {

		int numberOfStructures = queryView.countStructures();

		if (numberOfStructures == 0) {
			return getQueryView().getDataCell();
		} else if (numberOfStructures == 1) {
			List<IInfoObjectMember> list = getQueryView().getStructure(0).getMembers();
			IQvDataCell[] dataCells = new IQvDataCell[list.size()];
			for (int i = 0; i < list.size(); i++) {
				IQvStructureMember qvStructureMember = (IQvStructureMember) list.get(i);
				dataCells[i] = getQueryView().getDataCell(qvStructureMember);
			}
			boolean hasUniqueSignContext = true;
			boolean hasSignReversal = false;
			IQvDataCell qvDataCell;
			for (int i = 0; i < dataCells.length; i++) {
				qvDataCell = dataCells[i];
				if (i > 0 && hasSignReversal != qvDataCell.hasSignReversal()) {
					hasUniqueSignContext = false;
					break;
				}
				hasSignReversal = qvDataCell.hasSignReversal();
			}
			if (hasUniqueSignContext && dataCells.length > 0) {
				return dataCells[0];
			} else {
				return null;
			}

		} else if (numberOfStructures == 2) {
			return getUniqueDataCellContext();
		}
		return null;
	}

	/**
	 * An ISelection source moves a stage of at least CHECK_STATE_SELECTION_STATE to
	 * CHECK_STATE_SELECTION_SPACE, so the selection state check reruns. A QvAxisCharacteristics
	 * source drops CHECK_STATE_LIST_GEOMETRY back so list geometry reruns. Any other source, such
	 * as the two owned lists, counts as a content change.
	 */
	@Override
	public void onEvent(IEvent event) {
		Object source = event.getSourceObject();

		if (source instanceof ISelection) {
			if (checkState >= CHECK_STATE_SELECTION_STATE) {
				checkState = CHECK_STATE_SELECTION_SPACE;
			}
		} else if (source instanceof QvAxisCharacteristics) {
			if (checkState >= CHECK_STATE_LIST_GEOMETRY) {
				checkState = CHECK_STATE_SELECTION_STATE;
			}
		} else {
			setChanged();
		}
	}

	/**
	 * Drops the cached unique data cell context. The old eventing path notifies the query view and
	 * raises RESULT_SET_CHANGED.
	 */
	void setChanged() {
		uniqueDataCellContextSet = false;
		uniqueDataCellContext = null;
		if (QvEventingSwitch.isNewEventingEnabled) {
			this.raiseEvent(EVENT_SET_CHANGED);
		} else {
			queryView.notifyExceptionChange(this);
			raiseEvent(EventTypes.RESULT_SET_CHANGED);
		}
	}

	public AxisToApplyAlertLevels getAxisToApplyAlertLevels() {
		return targetAxis;
	}

	public void setAxisToApplyAlertLevels(AxisToApplyAlertLevels axisToApply) {
		if (fromQueryDesign) {
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		}
		if (axisToApply != targetAxis) {
			targetAxis = axisToApply;
			if (QvEventingSwitch.isNewEventingEnabled) {
				this.raiseEvent(EVENT_SET_AXIS_TO_APPLY_ALERT_LEVELS, axisToApply);
			} else {
				queryView.notifyExceptionChange(this);
			}
		}
	}

	public boolean applyAlertLevelToDataCells() {
		return applyToDataCells;
	}

	/**
	 * Raises its event or notification on every call, even when the flag does not change.
	 */
	public void setApplyAlertLevelToDataCells(boolean apply) {
		if (fromQueryDesign) {
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		}
		applyToDataCells = apply;
		if (QvEventingSwitch.isNewEventingEnabled) {
			this.raiseEvent(EVENT_APPLY_ALERT_LEVEL_TO_DATA_CELLS, apply);
		} else {
			queryView.notifyExceptionChange(this);
		}
	}

	@Override
	public boolean hasAlternativeName() {
		return false;

	}

	@Override
	public String getAlternativeName() {
		return null;
	}

	@Override
	public IQueryView getSelector() {
		return queryView;
	}

	@Override
	public IQueryView getQueryView() {
		return queryView;
	}

	@Override
	public String[] getCustomParameterNamespaces() {
		if (customParamterContainer == null) {
			return new String[0];
		}
		return customParamterContainer.getCustomParameterNamespaces();
	}

	/**
	 * With no container, a fresh empty list is returned, so edits to it are not stored;
	 * setCustomParameters must be used.
	 */
	@Override
	public IParameterList getCustomParameters(String namespace) {
		if (customParamterContainer == null) {
			return ParameterFactory.createParameterList();
		}

		return customParamterContainer.getCustomParameters(namespace);
	}

	/**
	 * Stores a copy of the list, so later edits by the caller do not reach this rule; a null list
	 * throws NullPointerException. There is no fromQueryDesign check here.
	 */
	@Override
	public void setCustomParameters(String namespace, IParameterList parameterList) {
		if (customParamterContainer == null) {
			customParamterContainer = new CustomParameterContainer();
		}

		customParamterContainer.setCustomParameters(namespace, parameterList.copy());

		raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED, this);
	}

	/**
	 * Created once and then shared, so every caller gets the same mutable Calendar instance.
	 */
	public Calendar getGMTCalendar() {
		if (calendar == null) {
			calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		}
		return calendar;
	}

	/**
	 * The DATA_CELLS node gets one entry per structure through its context, which
	 * getStructureContext creates if needed. CUSTOM_PARAMETERS is always written, and stays empty
	 * when no container exists.
	 */
	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		domWriter.addNodeAttribute("text", getText());
		domWriter.addElement("ACTIVE", isActive());
		domWriter.addElement(QvDomConstants.DOM_EVALUATE_AFTER_CALC, isEvaluatedAfterCalculations());
		domWriter.addElement(SeDomConstants.DOM_FROM_QUERY_DEFINITION, !isChangeable());
		domWriter.addElement(QvDomConstants.DOM_APPLY_TO_DATA_CELL, applyAlertLevelToDataCells());
		domWriter.addElement(QvDomConstants.DOM_AXIS_TO_APPLY_ALERT_LEVELS, getAxisToApplyAlertLevels().getName());
		domWriter.addNode(QvDomConstants.DOM_DATA_CELLS);
		{
			int structures = queryView.countStructures();
			for (int i = 0; i < structures; i++) {
				((IStateDomWriter) getStructureContext(queryView.getStructure(i))).writeStateIntoDom(domWriter, mode);
			}
		}
		domWriter.nodeCompleted(); // DOM_DATA_CELLS

		domWriter.addNode(SeDomConstants.DOM_CHARACTERISTICS);
		domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_DEFAULT_OPERATOR,
				getDefaultCharacteristicContextOperator().getName());
		StateDomConverterServices.writeListObjectDetails(domWriter, mode, SeDomConstants.DOM_CHARACTERISTIC,
				getCharacteristicContext());
		domWriter.nodeCompleted(); // DOM_CHARACTERISTICS

		domWriter.addNode(QvDomConstants.DOM_THRESHOLDS);
		StateDomConverterServices.writeListObjectDetails(domWriter, mode, QvDomConstants.DOM_THRESHOLD, getThresholds());
		domWriter.nodeCompleted(); // DOM_THRESHOLDS

		domWriter.addNode("CUSTOM_PARAMETERS");
		if (customParamterContainer != null) {
			customParamterContainer.writeStateIntoDom(domWriter, mode);
		}
		domWriter.nodeCompleted();
	}

	/**
	 * Children are matched by tag name. ACTIVE and CUSTOM_PARAMETERS are always applied, while
	 * every other setting is applied only for a default read or a rule not from query design. The
	 * setters run normally here and raise their events or notifications.
	 */
	@Override
	public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {
		String tagName;

		if (defaultState || !fromQueryDesign) {
			setText(domReader.getAttributeString("text"));
		}

		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				tagName = domReader.getName();
				if ("ACTIVE".equals(tagName)) {
					setActive(domReader.getBoolean());
				} else if (tagName.equals("CUSTOM_PARAMETERS")) {
					// A container is created only when the node has children or one already
					// exists, so an empty node on a fresh rule leaves it null; the event fires
					// when the container's read returns true.
					if (customParamterContainer != null || domReader.hasChildren()) {
						if (customParamterContainer == null) {
							customParamterContainer = new CustomParameterContainer();
						}

						if (customParamterContainer.readStateFromDom(domReader, defaultState)) {
							this.raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED);
						}
					}
				}

				if (defaultState || !fromQueryDesign) {
					if (QvDomConstants.DOM_EVALUATE_AFTER_CALC.equals(tagName)) {
						if (defaultState || !fromQueryDesign) {
							setEvaluationAfterCalculations(domReader.getBoolean());
						}
					} else if (QvDomConstants.DOM_APPLY_TO_DATA_CELL.equals(tagName)) {
						setApplyAlertLevelToDataCells(domReader.getBoolean());
					} else if (QvDomConstants.DOM_AXIS_TO_APPLY_ALERT_LEVELS.equals(tagName)) {
						setAxisToApplyAlertLevels(AxisToApplyAlertLevels.get(domReader.getString()));
					} else if (QvDomConstants.DOM_DATA_CELLS.equals(tagName)) {
						if (domReader.hasChildren()) {
							domReader.firstChild();
							do {
								tagName = domReader.getName();

								// Each CHARACTERISTIC child names a structure of the query view;
								// names the query view does not resolve are skipped.
								if (SeDomConstants.DOM_CHARACTERISTIC.equals(tagName)) {
									String name = domReader.getAttributeString("name");
									IQvStructure structure = (IQvStructure) queryView.getCharacteristic(name);
									if (structure != null) {
										QvStructureContext context = (QvStructureContext) getStructureContext(structure);
										context.readStateFromDom(domReader, defaultState);
									}
								}
							} while (domReader.next());

							domReader.childrenCompleted();
						}
					} else if (SeDomConstants.DOM_CHARACTERISTICS.equals(tagName)) {
						if (defaultState || !fromQueryDesign) {
							// A missing attribute, or a name for which get yields null, falls back
							// to ANY.
							CharacteristicContextOperator defaultOperator = null;
							String operator = domReader.getAttributeString(SeDomConstants.DOM_ATTRIBUTE_DEFAULT_OPERATOR);
							if (operator != null) {
								defaultOperator = CharacteristicContextOperator.get(operator);
							}
							if (defaultOperator == null) {
								defaultOperator = CharacteristicContextOperator.ANY;
							}
							setDefaultCharacteristicContextOperator(defaultOperator);
							StateDomConverterServices.readListObjectDetails(domReader, defaultState,
									SeDomConstants.DOM_CHARACTERISTIC, getCharacteristicContext());
						}
					} else if (QvDomConstants.DOM_THRESHOLDS.equals(tagName)) {
						if (defaultState || !fromQueryDesign) {
							QvThreshold threshold;
							// The list is cleared and rebuilt from the child nodes in document
							// order, so earlier thresholds are replaced, not merged.
							getThresholds();
							thresholds.clear();
							if (domReader.hasChildren()) {
								domReader.firstChild();
								do {
									threshold = (QvThreshold) createThreshold();
									threshold.readStateFromDom(domReader, defaultState);
									thresholds.add(threshold);
								} while (domReader.next());
								domReader.childrenCompleted();
							}
						}
					}
				}
			} while (domReader.next());

			domReader.childrenCompleted();
		}

		// fromQueryDesign is set only after the read, so the guarded setters called during this
		// first default read still run.
		if (defaultState) {
			fromQueryDesign = true;
		}
		return true;
	}

	public void setFromQueryDesign() {
		fromQueryDesign = true;
	}

	@Override
	public String toString() {
		// Renders the state through the same DOM conversion services used for persistence, with a
		// fixed mode value.
		return StateDomConverterServices.getString(this, 5L);
	}

	@Override
	public ISessionAnchor getApplication() {
		// The session anchor is reached through the query view's application.
		return ((IQueryViewBase) queryView).getApplication().getApplication();
	}

	/**
	 * Internal attribute for ISessionBoundObject interface, do not change it
	 */
	@Override
	public int getSessionObjectId() {
		return m_sessionObjectId;
	}

}
