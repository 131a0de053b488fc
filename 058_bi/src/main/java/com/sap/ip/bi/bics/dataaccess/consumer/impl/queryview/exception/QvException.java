/*
 * Evaluates one exception (alert rule) of a query view against result sets and marks the data
 * cells, and optionally the row or column tuples, that meet one of its thresholds. Evaluation is
 * staged: selection space, selection state and list geometry are checked once per result set and
 * the outcome is kept in checkState. Each axis tuple is then checked against the characteristic
 * and structure contexts, and each surviving cell against the threshold list. Events from the
 * selection state and the axes move checkState back so those stages are checked again. The setters
 * reject changes on exceptions marked as coming from the query design. Changes are announced
 * through either the new eventing path or queryView.notifyExceptionChange, chosen by
 * QvEventingSwitch.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.event.EventFactory;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AxisToApplyAlertLevels;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException.CharacteristicContextOperator;
import com.sap.ip.bi.bics.dataaccess.base.impl.CustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.Localization;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAxisCharacteristicsInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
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
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsDataCellMx;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Acts as an event source for its own changes and as a listener on its threshold list, its
 * characteristic context list, the selection state and both axes.
 */
public class QvException extends EventSource implements IQvException, IEventListener, IStateDomWriter, ISessionBoundObject, ICustomParameterContainerBase
{
	/**
	 * Every event type below is created as a child of EVENT_GENERIC_EXCEPTION, which is a child of
	 * STATE_CHANGED; the new eventing path raises one of them per setter.
	 */
	public static final EventType EVENT_GENERIC_EXCEPTION 							= EventTypes.STATE_CHANGED.createChild("bics.internal.exception.GENERIC");//$NON-NLS-1$
	private static final EventType EVENT_APPLY_ALERT_LEVEL_TO_DATA_CELLS 			= EVENT_GENERIC_EXCEPTION.createChild("bics.internal.exception.APPLY_ALERT_LEVEL_TO_DATA_CELLS");//$NON-NLS-1$
	private static final EventType EVENT_SET_AXIS_TO_APPLY_ALERT_LEVELS 			= EVENT_GENERIC_EXCEPTION.createChild("bics.internal.exception.SET_AXIS_TO_APPLY_ALERT_LEVELS");//$NON-NLS-1$
	private static final EventType EVENT_SET_ACTIVE									= EVENT_GENERIC_EXCEPTION.createChild("bics.internal.exception.SET_ACTIVE");//$NON-NLS-1$
	private static final EventType EVENT_SET_DEFAULT_CHARACTERISTIC_CONTEXT_OP		= EVENT_GENERIC_EXCEPTION.createChild("bics.internal.exception.SET_DEFAULT_CHARACTERISTIC_CONTEXT_OP");//$NON-NLS-1$
	private static final EventType EVENT_SET_EVALUATION_AFTER_CALCS					= EVENT_GENERIC_EXCEPTION.createChild("bics.internal.exception.SET_EVALUATION_AFTER_CALCS");//$NON-NLS-1$
	private static final EventType EVENT_SET_TEXT									= EVENT_GENERIC_EXCEPTION.createChild("bics.internal.exception.SET_TEXT");//$NON-NLS-1$
	private static final EventType EVENT_SET_CHANGED								= EVENT_GENERIC_EXCEPTION.createChild("bics.internal.exception.SET_CHANGED");//$NON-NLS-1$
	

	/**
	 * Stage markers for checkState; note that SELECTION_SPACE (2) is numerically above
	 * SELECTION_STATE (1), and the guards below compare these numbers with < and >=.
	 */
	final static int CHECK_STATE_INITIAL = 0;
	final static int CHECK_STATE_SELECTION_STATE = 1;
	final static int CHECK_STATE_SELECTION_SPACE = 2;
	final static int CHECK_STATE_LIST_GEOMETRY   = 3;
	
	private final IQueryViewInternal queryView;
	private boolean fromQueryDesign = false;
	private CharacteristicContextOperator defaultContextOperator;
	private boolean active = false;
	private final QvThresholdList thresholds;
	private final QvCharacteristicContextList characteristicContext;
	private boolean evaluationAfterCalculation = false;
	private final String name;
	private String text;
	private QvStructureContext structure1Context;
	private QvStructureContext structure2Context;
	/**
	 * Set by the check* methods and lowered by onEvent; checkTuple accepts tuples only once this
	 * reaches CHECK_STATE_LIST_GEOMETRY.
	 */
	private int checkState = CHECK_STATE_INITIAL;
	private boolean applyToDataCells = true;
	private AxisToApplyAlertLevels targetAxis = AxisToApplyAlertLevels.NONE;
	/**
	 * Reused one- and two-element arrays handed to getSimilarDataCell; their contents are
	 * overwritten on every target iteration, so a value read back later in the call can differ
	 * from the one passed in.
	 */
	private final IQvCharacteristicMember[] targetHelper1 = new IQvCharacteristicMember[1];
	private final IQvCharacteristicMember[] targetHelper2 = new IQvCharacteristicMember[2];
	/**
	 * Cache flag for getUniqueDataCellContext; the flag is needed because the cached cell itself
	 * may be null. setChanged clears both fields.
	 */
	private boolean uniqueDataCellContextSet;
	private IQvDataCell uniqueDataCellContext;
	/**
	 * Created lazily by setCustomParameters; until then the getters return empty or null results.
	 */
	private CustomParameterContainer customParamterContainer;
	/**
	 * Created on first call to getGMTCalendar and then returned each time, so callers share one
	 * mutable instance.
	 */
	private Calendar calendar;

	
	/**
	 * Registering on the two lists and the three query view parts routes all of their changes into
	 * onEvent, which either lowers checkState or calls setChanged.
	 */
	public QvException(IQueryViewInternal queryView, String name)
	{
		this.queryView = queryView;
		this.name = name;
		text = ""; //$NON-NLS-1$
		thresholds = new QvThresholdList(this);
		thresholds.registerEventListener(EventTypes.LIST_CHANGED, this);
		characteristicContext = new QvCharacteristicContextList(this);
		characteristicContext.registerEventListener(EventTypes.LIST_CHANGED, this);
		// The default operator starts as ANY; setDefaultCharacteristicContextOperator accepts only
		// ANY or RESULT.
		defaultContextOperator = CharacteristicContextOperator.ANY;
		
		this.queryView.getSelectionState().registerEventListener(EventTypes.STATE_CHANGED, this);
		this.queryView.getColumnsAxis().registerEventListener(EventTypes.STATE_CHANGED, this);
		this.queryView.getRowsAxis().registerEventListener(EventTypes.STATE_CHANGED, this);
	}
	
	int getCheckState()
	{
		return checkState;
	}
	
	/**
	 * Advances to the selection-space stage when the characteristic contexts pass. If they fail,
	 * the result is still true when checkState already equals 2, and false at any other stage,
	 * including 1 and 3.
	 */
	boolean checkSelectionSpace()
	{
		if (characteristicContext.checkSelectionSpace())
			checkState = CHECK_STATE_SELECTION_SPACE;
		return checkState == CHECK_STATE_SELECTION_SPACE;
	}
	
	/**
	 * A null structure counts as passing. Otherwise both the context member and, when a target is
	 * set, the target member must be in the structure's selection state, unless each is configured
	 * as all members. Calling getStructureContext here also creates the structure context when it
	 * is missing.
	 */
	private boolean checkStructure(IQvStructure structure)
	{
		if (structure == null)
			return true;
		
		final IQvStructureContext structureContext = getStructureContext(structure);
		
		if (!structureContext.isAllMembers() && !structure.getSelectionState().containsMember(structureContext.getMember()))
			return false;
		
		if (structureContext.hasTarget() && !structureContext.isTargetAllMembers() && !structure.getSelectionState().containsMember(structureContext.getTargetMember()))
			return false;
		
		return true;
	}
	
	/**
	 * Requires checkState of 2 or more, so checkSelectionSpace must run first. On success it sets
	 * checkState to 1, which is what checkListGeometry then requires.
	 */
	boolean checkSelectionState()
	{
		if (checkState < CHECK_STATE_SELECTION_SPACE)
			return false;
		
		if (!characteristicContext.checkSelectionState())
			return false;
		
		checkState = CHECK_STATE_SELECTION_STATE;
		return true;
	}
	
	/**
	 * Checks structure 0 and structure 1 before the characteristic contexts. Passing sets the top
	 * stage, after which checkTuple accepts tuples.
	 */
	boolean checkListGeometry()
	{
		if (checkState < CHECK_STATE_SELECTION_STATE)
			return false;
		
		if (!checkStructure(queryView.getStructure(0)))
			return false;
		
		if (!checkStructure(queryView.getStructure(1)))
			return false;
		
		if (!characteristicContext.checkListGeometry())
			return false;
		
		checkState = CHECK_STATE_LIST_GEOMETRY;
		return true;
	}
	
	/**
	 * A tuple passes only after list geometry has passed and the characteristic contexts accept
	 * it. A tuple with no element for a structure is not restricted by that structure's context.
	 */
	boolean checkTuple(IRsAxisTuple tuple)
	{
		if (checkState < CHECK_STATE_LIST_GEOMETRY)
			return false;
		
		if (!characteristicContext.checkTuple(tuple))
			return false;

		IRsAxisTupleElement element = tuple.getElement(queryView.getStructure(0));
		
		// Members are compared by reference, not equals. The structure contexts exist here because
		// checkListGeometry created them through checkStructure.
		if (element != null && !structure1Context.isAllMembers() && structure1Context.getMember() != element.getCharacteristicMember())
			return false;
		
		element = tuple.getElement(queryView.getStructure(1));
		if (element != null && !structure2Context.isAllMembers() && structure2Context.getMember() != element.getCharacteristicMember())
			return false;
		
		return true;
	}
	
	/**
	 * Check an entire result set for alerts and highlight all affected data cells accordingly. Return true if there is at least one alerted data cell.
	 * @param resultSet
	 * @return Returns whether there is an alerted data cell
	 */
	boolean checkResultSet(IResultSetBaseInt resultSet)
	{
		// All three stages run in order on each call; a failure at any stage ends the check before
		// any cell is touched.
		if (!checkSelectionSpace() || !checkSelectionState() || !checkListGeometry())
			return false;
		if (resultSet.getState() != ResultSet.State.DATA_AVAILABLE || !resultSet.containsDataCells())
			return false;
		
		boolean changed = false;
		
		// Indexes of passing column tuples are packed at the front of the array. For example, with
		// 4 column tuples of which 1 and 3 pass, the array is [1,3,0,0] and activeColumnsTuples is
		// 2.
		int activeColumnsTuples = 0;
		final int tuplesCount = resultSet.getColumnsAxis().getTuplesCount();
		final int[] activeColumnsTupleIndexes = new int[tuplesCount];
		if (tuplesCount >0)
		{
			final Iterator<? extends IRsAxisTuple> columns = resultSet.getColumnsAxis().getTuplesIterator();
			int i = 0;
			while (columns.hasNext())
			{
				final IRsAxisTuple tuple = columns.next();
				if (checkTuple(tuple))
				{
					activeColumnsTupleIndexes[activeColumnsTuples++] = i;
				}
				++i;
			}
			// With column tuples present but none passing, no cell can alert, so the rows are
			// skipped.
			if (activeColumnsTuples == 0)
				return false;
		}
		
		final Iterator<? extends IRsAxisTuple> rows = resultSet.getRowsAxis().getTuplesIterator();
		final int tuplesCount1 = resultSet.getRowsAxis().getTuplesCount();
		IRsAxisTuple tuple = null;
		// The row==0 clause runs the body once even with no row tuples; tuple then stays null and
		// the checkTuple call is skipped, so row 0 of the data is still evaluated.
		for (int row = 0; rows.hasNext() || row == 0; ++row)
		{
			if (tuplesCount1 > 0)
				tuple = rows.next();
			if (tuplesCount1 == 0 || checkTuple(tuple))
			{
				// The same trick applies to columns: with no column tuples, activeColumnsTuples is
				// 0 and the single pass reads column 0.
				for (int index = 0; index < activeColumnsTuples || index == 0; ++index)
				{
					final IRsDataCellInternal dataCell;
					if (activeColumnsTuples == 0)
						dataCell = resultSet.getDataCell(0, row);
					else 
						dataCell = resultSet.getDataCell(activeColumnsTupleIndexes[index], row);
					
					// changed becomes true if any cell applied a threshold, and it stays true;
					// later cells are still processed.
					if (checkDataCell(dataCell))
						changed = true;
				}
			}
		}
		return changed;
	}
	
	/**
	 * Returns false as soon as any condition fails: a structure context that redirects to a
	 * different target, characteristic contexts that are not compatible, alerts that are not
	 * applied to data cells, or any axis marking.
	 */
	public boolean isWindowingCompatible()
	{
		if(!isStructureContextWindowingCompatible(structure1Context))
		{
			return false;
		}
		else if(!isStructureContextWindowingCompatible(structure2Context))
		{
			return false;
		}
		else if(!characteristicContext.isWindowingCompatible())
		{
			return false;
		}
		else if(!applyToDataCells)
		{
			return false;
		}
		else if(targetAxis != AxisToApplyAlertLevels.NONE)
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * A null context is compatible. An all-members context is compatible only without a target. A
	 * single-member context with a target is compatible only when the target equals the member, so
	 * the alert lands on the cell that was checked.
	 */
	private boolean isStructureContextWindowingCompatible(QvStructureContext structureContext)
	{
		if(structureContext == null)
		{
			return true;
		}
		if(structureContext.isAllMembers())
		{
			return !structureContext.hasTarget();
		}
		else if(structureContext.hasTarget())
		{
			return structureContext.getMember().equals(structureContext.getTargetMember());
		}
		
		return true;
		
	}	
	/**
	 * Check whether the exception's context is valid and the result set has data cells available.
	 * @param resultSet
	 * @return Returns whether the data cells of the result set can be checked for alerts
	 */
	public boolean checkResultSet(IResultSetMx resultSet)
	{
		// Runs the same three stages as the internal overload but does not walk any cells; callers
		// then use checkDataCell(IRsDataCellMx) per cell.
		if (!checkSelectionSpace() || !checkSelectionState() || !checkListGeometry())
			return false;
		if (resultSet.getState() != ResultSet.State.DATA_AVAILABLE || !resultSet.containsDataCells())
			return false;
		return true;
	}
	
	public boolean checkDataCell(IRsDataCellMx dataCell)
	{
		// getMaxThreshold yields the threshold that applies to this cell, or null when none is
		// met; only that one threshold is stored on the cell.
		final QvThreshold threshold = (QvThreshold) thresholds.getMaxThreshold(dataCell);
		if (threshold != null)
		{
			dataCell.setAlertThreshold(threshold);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Check a single data cell for an alert and highlight the data cell accordingly. Return true if there is an alert.
	 * @param dataCell
	 * @return Returns whether there is an alerted data cell
	 */
	private boolean checkDataCell(IRsDataCellInternal dataCell)
	{
		// Unlike the public overload, the matched threshold goes through applyThreshold, so
		// structure targets and axis marking take effect.
		final QvThreshold threshold = (QvThreshold) thresholds.getMaxThreshold(dataCell);
		if (threshold != null)
			return applyThreshold(dataCell, threshold);
		
		return false;
	}
	
	/**
	 * Chooses the cells that show the alert. If both structure contexts have targets, every pair
	 * is looked up, so 2 targets times 3 targets gives 6 getSimilarDataCell calls. With one
	 * context targeted, each of its targets is looked up. With none, the checked cell itself shows
	 * the alert. A null similar cell is skipped.
	 */
	private boolean applyThreshold(IRsDataCellInternal dataCell, QvThreshold threshold)
	{
		boolean resultSetChange = false;
		if (structure1Context != null && structure1Context.hasTarget())
		{
			if (structure2Context != null && structure2Context.hasTarget())
			{
				final IQvStructureMember[] targets1 = structure1Context.getTargetMembers();
				final IQvStructureMember[] targets2 = structure2Context.getTargetMembers();
				for (final IQvStructureMember element : targets1)
				{
					for (final IQvStructureMember element2 : targets2)
					{
						targetHelper2[0] = element;
						targetHelper2[1] = element2;
						final IRsDataCellInternal newDataCell = dataCell.getSimilarDataCell(targetHelper2);
						if (newDataCell != null)
						{
							if (applyAlertLevelToDataCells())
							{
								// The source cell is passed along so the marked cell records which
								// cell met the threshold.
								newDataCell.setAlertThreshold(threshold, dataCell);
								resultSetChange = true;
							}
							resultSetChange |= applyThresholdToAxis(newDataCell, dataCell, threshold);
						}
					}
				}
			}
			else
			{
				final IQvStructureMember[] targets = structure1Context.getTargetMembers();
				for (final IQvStructureMember target : targets)
				{
					targetHelper1[0] = target;
					final IRsDataCellInternal newDataCell = dataCell.getSimilarDataCell(targetHelper1);
					if (newDataCell != null)
					{
						if (applyAlertLevelToDataCells())
						{
							newDataCell.setAlertThreshold(threshold, dataCell);
							resultSetChange = true;
						}
						resultSetChange |= applyThresholdToAxis(newDataCell, dataCell, threshold);
					}
				}
			}
		}
		else if (structure2Context != null && structure2Context.hasTarget())
		{
			final IQvStructureMember[] targets = structure2Context.getTargetMembers();
			for (final IQvStructureMember target : targets)
			{
				targetHelper1[0] = target;
				final IRsDataCellInternal newDataCell = dataCell.getSimilarDataCell(targetHelper1);
				if (newDataCell != null)
				{
					if (applyAlertLevelToDataCells())
					{
						newDataCell.setAlertThreshold(threshold, dataCell);
						resultSetChange = true;
					}
					resultSetChange |= applyThresholdToAxis(newDataCell, dataCell, threshold);
				}
			}
		}
		else
		{
			// The data-cell flag and the axis marking are independent: a cell can be left unmarked
			// while its tuples are still marked.
			if (applyAlertLevelToDataCells())
			{
				dataCell.setAlertThreshold(threshold, dataCell);
				resultSetChange = true;
			}
			resultSetChange |= applyThresholdToAxis(dataCell, dataCell, threshold);
		}
		return resultSetChange;
	}
	
	/**
	 * ROWS marks the row tuple, COLUMNS the column tuple, BOTH marks both. A missing tuple on an
	 * axis is skipped, and the result is true only if some tuple was marked.
	 */
	private boolean applyThresholdToAxis(IRsDataCellInternal displayDataCell, IRsDataCellInternal sourceDataCell, QvThreshold threshold)
	{
		if (targetAxis == AxisToApplyAlertLevels.NONE)
			return false;
		
		boolean resultSetChange = false;
		if (targetAxis == AxisToApplyAlertLevels.ROWS || targetAxis == AxisToApplyAlertLevels.BOTH)
		{
			final RsAxisTuple tuple = (RsAxisTuple) displayDataCell.getAxisTuple(Axis.ROWS);
			if (tuple != null)
			{
				tuple.setAlertThreshold(threshold, sourceDataCell);
				resultSetChange = true;
			}
		}
		
		if (targetAxis == AxisToApplyAlertLevels.COLUMNS || targetAxis == AxisToApplyAlertLevels.BOTH)
		{
			final RsAxisTuple tuple = (RsAxisTuple) displayDataCell.getAxisTuple(Axis.COLUMNS);
			if (tuple != null)
			{
				tuple.setAlertThreshold(threshold, sourceDataCell);
				resultSetChange = true;
			}
		}

		return resultSetChange;
	}

	/**
	 * Exceptions from the query design report false here, and their setters throw instead of
	 * applying changes.
	 */
	public boolean isChangeable()
	{
		return !fromQueryDesign;
	}
	
	public boolean isActive()
	{
		return active;
	}
	
	/**
	 * Activation is refused, with only an INFO message, when the evaluation-after-calculation
	 * setting is unsupported and evaluation is set before calculations. Deactivation always
	 * proceeds. Setting the current value again does nothing.
	 */
	public void setActive(boolean active)
	{
		if (active != this.active)
		{
			if (active && !supportsEvaluationAfterCalculationSetting() && !evaluationAfterCalculation)
			{
				final IMessage message = getQueryView().getMessageManagerBase().createMessage(
						Level.INFO,
						Localization.class,
						"evaluation_before_calculation_na", //$NON-NLS-1$
						new Object[] { getName() }
					);
				getQueryView().getMessageManagerBase().addMessage(message);
			}
			else 
			{
				this.active = active;
				// The new path raises one event carrying the call as a method context; the old
				// path notifies the query view and raises STATE_CHANGED.
				if (QvEventingSwitch.isNewEventingEnabled)
					raiseEvent(EVENT_SET_ACTIVE, EventFactory.createMethodContext("setActive", new Object[] {Boolean.class, Boolean.valueOf(active)})); //$NON-NLS-1$
				else
				{
					queryView.notifyExceptionChange(this);
					raiseEvent(EventTypes.STATE_CHANGED);
				}
			}
		}
	}
	
	/**
	 * For query-design exceptions the list is locked and this object is registered as a state
	 * listener on each call, before the list is returned.
	 */
	public IModifiableList getThresholds()
	{
		if (fromQueryDesign)
		{
			thresholds.setLocked(true);
			thresholds.registerListObjectStateChangedListener(this);
		}
		return thresholds;
	}
	
	public IQvThreshold createThreshold()
	{
		if (fromQueryDesign)
			throw new BicsBaseRuntimeException("UnsupportedOperation"); //$NON-NLS-1$
		
		return new QvThreshold(this);
	}
	
	public IModifiableList getCharacteristicContext()
	{
		return characteristicContext;
	}
	
	/**
	 * The characteristic must belong to the same query view instance, compared by reference;
	 * otherwise InvalidSubcomponent is thrown.
	 */
	public IQvCharacteristicContext createCharacteristicContext(IQvCharacteristic characteristic)
	{
		if (fromQueryDesign)
			throw new BicsBaseRuntimeException("UnsupportedOperation"); //$NON-NLS-1$
		
		if (characteristic.getQueryView() != getQueryView())
			throw new BicsBaseRuntimeException("InvalidSubcomponent");  //$NON-NLS-1$
		
		return new QvCharacteristicContext(this, (IQvCharacteristicInternal) characteristic);
	}
	
	public CharacteristicContextOperator getDefaultCharacteristicContextOperator()
	{
		return defaultContextOperator;
	}
	
	public void setDefaultCharacteristicContextOperator(CharacteristicContextOperator operator)
	{
		if (fromQueryDesign)
			throw new BicsBaseRuntimeException("UnsupportedOperation"); //$NON-NLS-1$
		
		// Setting the current value again returns before validation, so only a real change can
		// throw. A null operator differs from the current one and fails the ANY or RESULT test.
		if (defaultContextOperator != operator)
		{
			if (operator != CharacteristicContextOperator.ANY && operator != CharacteristicContextOperator.RESULT)
				throw new BicsBaseRuntimeException("UnsupportedOperation"); //$NON-NLS-1$
			else
			{	
				defaultContextOperator = operator;
				if (QvEventingSwitch.isNewEventingEnabled)
					raiseEvent(EVENT_SET_DEFAULT_CHARACTERISTIC_CONTEXT_OP, operator);
				else
					queryView.notifyExceptionChange(this);
			}
		}
	}
	
	/**
	 * Structures are matched by reference to structure 0 or 1 of the query view, and each context
	 * is created once and then reused. Any other structure, or null, gives null.
	 */
	public IQvStructureContext getStructureContext(IQvStructure structure)
	{
		if (structure ==  null)
			return null;
		
		if (queryView.getStructure(0) == structure)
		{
			if (structure1Context == null)
				structure1Context = new QvStructureContext(this, structure);
			return structure1Context;
		}
		if (queryView.getStructure(1) == structure)
		{
			if (structure2Context == null)
				structure2Context = new QvStructureContext(this, structure);
			return structure2Context;
		}
		return null;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getText()
	{
		return text;
	}
	
	public boolean isEvaluatedAfterCalculations()
	{
		return evaluationAfterCalculation;
	}
	
	public void setEvaluationAfterCalculations(boolean afterCalculations)
	{
		if (fromQueryDesign)
			throw new BicsBaseRuntimeException("UnsupportedOperation"); //$NON-NLS-1$
		
		if (afterCalculations != evaluationAfterCalculation)
		{
			// Switching to before-calculation evaluation while active and unsupported first
			// deactivates the exception and adds an INFO message; the new setting is still stored
			// afterwards.
			if (active && !supportsEvaluationAfterCalculationSetting() && !afterCalculations)
			{
				setActive(false);
				final IMessage message = getQueryView().getMessageManagerBase().createMessage(
						Level.INFO,
						Localization.class,
						"evaluation_before_calculation", //$NON-NLS-1$
						new Object[] { getName() }
					);
				getQueryView().getMessageManagerBase().addMessage(message);
			}
			
			evaluationAfterCalculation = afterCalculations;
			if (QvEventingSwitch.isNewEventingEnabled)
				raiseEvent(EVENT_SET_EVALUATION_AFTER_CALCS, Boolean.valueOf(afterCalculations));
			else
				queryView.notifyExceptionChange(this);
		}
	}
	
	/**
	 * Uses the query view's single data cell when there are no structures, and otherwise the first
	 * entry of its data-cell list. The result is true only when that cell exists and does not
	 * support native list calculation.
	 */
	public boolean supportsEvaluationAfterCalculationSetting()
	{
		// Check a representative data cell to see whether the evaluation after calculation setting is supported
		IQvDataCellInternal dataCell = null;
		if (getQueryView().countStructures() == 0)
			dataCell = queryView.getDataCell();
		else 
			dataCell = (IQvDataCellInternal)queryView.getDataCells().get(0);
		
		if (dataCell == null)
			return false;
		
		return !dataCell.supportsNativeListCalculation();
	
	}

	/**
	 * Unlike most setters, this one stores the value and raises the event even when the text is
	 * unchanged.
	 */
	public void setText(String text)
	{
		if (fromQueryDesign)
			throw new BicsBaseRuntimeException("UnsupportedOperation"); //$NON-NLS-1$
		
		this.text = text;
		if (QvEventingSwitch.isNewEventingEnabled)
			raiseEvent(EVENT_SET_TEXT, text);
		else
			queryView.notifyExceptionChange(this);
	}
	
	/**
	 * Builds member1 and member2 from restricted structure contexts, indexed by structure
	 * position, and leaves null for structures whose context covers all members. The result is
	 * cached until setChanged.
	 */
	public IQvDataCell getUniqueDataCellContext()
	{
		if (!uniqueDataCellContextSet)
		{
			IQvStructureMember member1 = null, member2 = null;
			for (int i = 0; i < queryView.countStructures(); ++i)
			{
				final IQvStructureContext structureContext = getStructureContext(queryView.getStructure(i));
				if (structureContext != null && !structureContext.isAllMembers())
				{
					if (i == 0)
						member1 = structureContext.getMember();
					else
						member2 = structureContext.getMember();
				}
			}
			
			uniqueDataCellContext = queryView.getDataCell(member1, member2);
			uniqueDataCellContextSet = true;
		}
		
		return uniqueDataCellContext;
	}
	
	/**
	 * With 0 or 2 structures this gives the unique data-cell context. With one restricted
	 * structure it does the same. With one structure spanning all members it returns a cell only
	 * if all members share a value type. With more than 2 structures it returns null.
	 */
	public IQvDataCell getUniqueValueTypeDataCellContext()
	{
		final int numberOfStructures = queryView.countStructures();
		if (numberOfStructures == 0)
		{
			return getUniqueDataCellContext();
		}
		else if (numberOfStructures == 1)
		{
			final IQvStructureContext structureContext = getStructureContext(queryView.getStructure(0));

			if (structureContext != null && !structureContext.isAllMembers())
			{
				return getUniqueDataCellContext();
			}
			else
			{
				// Collects one data cell per member of structure 0, in member order.
				final List<IInfoObjectMember> list = this.getQueryView().getStructure(0).getMembers();
				IQvDataCell[] dataCells = new IQvDataCell[list.size()];
				{
					for (int i = 0; i < list.size(); i++)
					{
						IQvStructureMember qvStructureMember = (IQvStructureMember) list.get(i);
						dataCells[i] = this.getQueryView().getDataCell(qvStructureMember);
					}
				}
				boolean hasUniqueValueTypeContext = true;

				ValueType valueType = null;

				for (int i = 0; i < dataCells.length; i++)
				{
					final IQvDataCell qvDataCell = dataCells[i];
					if (i > 0)
					{
						// Value types are compared by reference against the previous cell. For
						// example, types A, A, B stop at the third cell and the method returns
						// null.
						if (valueType != qvDataCell.getBaseValueType())
						{
							hasUniqueValueTypeContext = false;
							break;
						}	
					}
					valueType = qvDataCell.getBaseValueType();
				}
				
				// An empty member list returns null even though no mismatch was found.
				if (hasUniqueValueTypeContext && dataCells.length > 0)
				{
					return dataCells[0];
				}
				else
				{
					return null;
				}
			}
		}
		else if (numberOfStructures == 2)
		{
			return getUniqueDataCellContext();
		}

		return null;

	}
			
	/**
	 * Follows the same case split as getUniqueValueTypeDataCellContext but compares scaling
	 * factors. For example, factors 3, 3, 3 return the first cell, while 3, 0 return null.
	 */
	public IQvDataCell getUniqueScalingFactorDataCellContext()
	{	
		final int numberOfStructures = queryView.countStructures();
		if (numberOfStructures == 0)
		{
			return getUniqueDataCellContext();
		}
		else if (numberOfStructures == 1)
		{
			final IQvStructureContext structureContext = getStructureContext(queryView.getStructure(0));

			if (structureContext != null && !structureContext.isAllMembers())
			{
				return getUniqueDataCellContext();
			}
			else
			{
			    final List<IInfoObjectMember> list = this.getQueryView().getStructure(0).getMembers();
			    IQvDataCell[] dataCells = new IQvDataCell[list.size()];
			{
				for (int i = 0; i < list.size(); i++)
				{
					IQvStructureMember qvStructureMember = (IQvStructureMember) list.get(i);
					dataCells[i] = this.getQueryView().getDataCell(qvStructureMember);
				}
			}

			boolean hasUniqueScalingFactorContext = true;
			int scalingFactor = 0;
			for (int i = 0; i < dataCells.length; i++)
			{
				final IQvDataCell qvDataCell = dataCells[i];
				if (i > 0)
				{
					if (scalingFactor != qvDataCell.getScalingFactor())
					{

						hasUniqueScalingFactorContext = false;
						break;
					}
				}	
				scalingFactor = qvDataCell.getScalingFactor();
			}
			
			if (hasUniqueScalingFactorContext && dataCells.length > 0)
			{
				return dataCells[0];
			}
			else
			{
				return null;
			}
			}
		}
		else if (numberOfStructures == 2)
		{
			return getUniqueDataCellContext();
		}

		return null;
	}

	/**
	 * With no structures this returns the query view's single data cell directly, not the cached
	 * context. With one structure the context restriction is not consulted, and all members are
	 * compared for sign reversal.
	 */
	public IQvDataCell getUniqueSignDataCellContext()
	{
		final int numberOfStructures = queryView.countStructures();
		if (numberOfStructures == 0)
		{
			return getQueryView().getDataCell();
		}
		if (numberOfStructures == 1)
		{
			final List<IInfoObjectMember> list = this.getQueryView().getStructure(0).getMembers();
			IQvDataCell[] dataCells = new IQvDataCell[list.size()];
			{
				for (int i = 0; i < list.size(); i++)
				{
					IQvStructureMember qvStructureMember = (IQvStructureMember) list.get(i);
					dataCells[i] = this.getQueryView().getDataCell(qvStructureMember);
				}
			}

			boolean hasUniqueSignContext = true;
			boolean hasSignReversal = false;
			for (int i = 0; i < dataCells.length; i++)
			{
				final IQvDataCell qvDataCell = dataCells[i];
				// Null cells are skipped and do not update hasSignReversal. If cell 0 is null,
				// cell 1 is compared against the initial false. The returned first cell may itself
				// be null.
				if (qvDataCell != null)
				{
					if (i > 0)
					{
						if (hasSignReversal != qvDataCell.hasSignReversal())
						{

							hasUniqueSignContext = false;
							break;
						}
					}	
					hasSignReversal = qvDataCell.hasSignReversal();
				}
			}
			
			if (hasUniqueSignContext && dataCells.length > 0)
			{
				return dataCells[0];
			}
			else
			{
				return null;
			}
		}
		else if (numberOfStructures == 2)
		{
			return getUniqueDataCellContext();
		}

		return null;
	}


	/**
	 * A selection change lowers checkState from 1 or more to 2, so selection state and geometry
	 * are checked again. An axis-characteristics change lowers the top stage to 1, so only
	 * geometry is checked again. Any other source resets the cached contexts and raises the change
	 * event.
	 */
	public void onEvent(IEvent event)
	{
		final Object source = event.getSourceObject();

		if (source instanceof ISelection)
		{
			if (checkState >= CHECK_STATE_SELECTION_STATE)
				checkState = CHECK_STATE_SELECTION_SPACE;

		}
		else if (source instanceof IQvAxisCharacteristicsInternal)
		{
			if (checkState >= CHECK_STATE_LIST_GEOMETRY)
				checkState = CHECK_STATE_SELECTION_STATE;
		}
		else
			setChanged();
	}
	
	/**
	 * Clearing both cache fields makes the next getUniqueDataCellContext recompute the context
	 * from the current structure contexts.
	 */
	void setChanged()
	{
		uniqueDataCellContextSet = false;
		uniqueDataCellContext = null;
		
		if (QvEventingSwitch.isNewEventingEnabled)
		{
			raiseEvent(EVENT_SET_CHANGED);
		}
		else
		{
			queryView.notifyExceptionChange(this);
			// The old path raises RESULT_SET_CHANGED rather than STATE_CHANGED, so listeners see
			// that alert markings may differ.
			raiseEvent(EventTypes.RESULT_SET_CHANGED);
		}
	}
	

	/**
	 * @return The axis for which alert properties are to be applied in addition to the data cell for which a threshold was satisfied
	 */
	public AxisToApplyAlertLevels getAxisToApplyAlertLevels()
	{
		return targetAxis;
	}

	/**
	 * Sets the axis for which alert properties are to be set in addition to the data cell for which a threshold was satisfied
	 * @param axisToApply 
	 */
	public void setAxisToApplyAlertLevels(AxisToApplyAlertLevels axisToApply)
	{
		if (fromQueryDesign)
			throw new BicsBaseRuntimeException("UnsupportedOperation"); //$NON-NLS-1$
		
		// Setting the current axis again raises no event.
		if (axisToApply != targetAxis)
		{
			targetAxis = axisToApply;
			if (QvEventingSwitch.isNewEventingEnabled)
				raiseEvent(EVENT_SET_AXIS_TO_APPLY_ALERT_LEVELS, axisToApply);
			else
				queryView.notifyExceptionChange(this);
		}
	}

	public boolean applyAlertLevelToDataCells()
	{
		return applyToDataCells;
	}

	/**
	 *	Applies alert properties of the threshold which was satisfied to the cell for which the threshold was checked
	 */
	public void setApplyAlertLevelToDataCells(boolean apply)
	{
		if (fromQueryDesign)
			throw new BicsBaseRuntimeException("UnsupportedOperation"); //$NON-NLS-1$
		
		// The value is stored and the event raised even when the flag is unchanged.
		applyToDataCells = apply;
		if (QvEventingSwitch.isNewEventingEnabled)
			raiseEvent(EVENT_APPLY_ALERT_LEVEL_TO_DATA_CELLS, Boolean.valueOf(apply));
		else
			queryView.notifyExceptionChange(this);
	}

	public boolean hasAlternativeName()
	{
		return false;
	}

	public String getAlternativeName()
	{
		return null;
	}

	@Override
	public IQueryView getSelector()
	{
		return queryView;
	}

	@Override
	public IQueryView getQueryView()
	{
		return queryView;
	}
	
	/**
	 * Without a container this returns a new empty array, never null.
	 */
	public String[] getCustomParameterNamespaces()
	{
		if (customParamterContainer == null)
			return new String[0];
		
		return customParamterContainer.getCustomParameterNamespaces();
	}

	public IParameterList getCustomParameters(String namespace)
	{
		// Without a container each call returns a new, empty parameter list that is not kept, so
		// adding to it stores nothing.
		if (customParamterContainer == null)
			return ParameterFactory.createParameterList();
		
			
		return customParamterContainer.getCustomParameters(namespace);
	}

	/**
	 * Unlike the other getters, this returns null rather than an empty map when no parameters were
	 * ever set.
	 */
	public Map<String, IParameterList> getCustomParameters()
	{
		if (customParamterContainer == null)
			return null;
		
		return customParamterContainer.getCustomParameters();
	}
	
	public ICustomParameterContainerBase getCustomParameterContainer()
	{
		return customParamterContainer;
	}

	public void setCustomParameters(String namespace, IParameterList parameterList)
	{
		if (customParamterContainer == null)
			customParamterContainer = new CustomParameterContainer();
		
		// A copy of the list is stored, so later changes to the caller's list are not seen here; a
		// null list fails at copy().
		customParamterContainer.setCustomParameters(namespace, parameterList.copy());
		raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED, this);
	}

	/**
	 * The GMT calendar is created once and reused; callers changing its fields affect every later
	 * caller.
	 */
	public Calendar getGMTCalendar()
	{
		if(calendar == null)
		{
			final TimeZone timeZone = TimeZone.getTimeZone("GMT");
			calendar = Calendar.getInstance(timeZone);
		}
		
		return calendar;
	}

	public void writeStateIntoDom(IDomWriter domWriter, long mode)
	{
		// Serialization is delegated to a serializer created per call for this object's session.
		final IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject(getSessionAnchor());
		serializer.serializeQvException(this, domWriter, mode);
	}

	public void setFromQueryDesign()
	{
		fromQueryDesign = true;
	}
	
	@Override
	public String toString()
	{
		// Renders the state through StateDomConverterServices with a fixed mode value.
		return StateDomConverterServices.getString(this, 5L);
	}
	
	public ISessionAnchor getSessionAnchor()
	{
		// The session is taken from the query view rather than stored here.
		return queryView.getSessionAnchor();
	}
}
