package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvDataCellCondition;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

/**
 * A data cell condition is a context-sensitive condition on a data cell. It
 * doesn't specify the condition's critera and can, therefore, not be seen
 * alone. It is always a part of a @see QvCondition. For details see
 * documentation for the enclosing condition.
 * 
 * The Data cell in the condition's context is optional, there can also be
 * conditions without context. A condition without a data cell is taken as
 * conditions for all data cell s. In the case of a data cell condition on an
 * automatically created data cell, it is important to realize that the UI
 * representation of the condition will always be the same. But if the user
 * opens this condition for editing, the data cell may be different than the
 * data cell the condition was initially created for.
 * 
 * This class uses a scaling and reversing-logic to make it easier to work with
 * number values: base values are divided by the data cell's scaling factor and
 * sign-reversed where the data cell demands it.
 * 
 * 
 * @see QvDataCell
 * @see QvCondition
 * @see QvConditionList
 * @see QueryView
 */
public class QvDataCellCondition extends EventSource implements
		IQvDataCellCondition, IStateDomWriter, IStateDomReader {

	private final QvCondition m_condition;
	private IQvDataCell m_dataCell;
	private final QueryView m_queryView;

	// Internal structure for keeping the values. The accessor functions
	// decide whether these values need converting and return the
	// corresponding values.
	private NumberOperator m_operator;
	private double m_low;
	private double m_high;

	QvDataCellCondition(QvCondition condition) {
		this.m_condition = condition;
		m_queryView = (QueryView) m_condition.getQueryView();
	}

	public final ISessionAnchor getApplication() {
		return ((IQueryViewBase) m_queryView).getApplication();
	}

	/**
	 * Sets the Data cell that the condition will be seen for. If no Data cell
	 * is given, this condition will be seen as condition for all data cell s
	 * the QueryView has.
	 * 
	 * @param dataCell
	 */
	public void setDataCell(IQvDataCell dataCell) {
		// Conditions taken from the query design cannot be changed here. Every setter throws
		// before it touches any state.
		if (m_condition.m_fromQueryDesign)
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		// An event is raised only when the reference actually changes. The global eventing switch
		// picks RESULT_SET_CHANGED or STATE_CHANGED.
		if (m_dataCell != dataCell) {
			// Stored base values are not converted again when the cell changes. They are read with
			// the new cell's scaling and sign reversal from now on.
			m_dataCell = dataCell;
			// raise event for old Eventing
	    	if (!QvEventingSwitch.isNewEventingEnabled) {
	    		raiseEvent(EventTypes.RESULT_SET_CHANGED);
	    	}
	    	// raise event for new Eventing
	    	else {
				raiseEvent(EventTypes.STATE_CHANGED);
	    	}
		}
	}

	/**
	 * Returns a reference to the data cell to which this condition is applied.
	 * If the condition is applied to all data cells, null is returned.
	 *
	 * @return The data cell to which the condition is applied or null if the
	 *         condition is applied to all data cells.
	 */
	public IQvDataCell getDataCell() {
		return m_dataCell;
	}

	/**
	 * Defines the way how this condition is to be interpreted.
	 * 
	 * @param operator
	 *            the relation operator of this condition
	 */
	public void setBaseOperator(NumberOperator operator) {
		if (m_condition.m_fromQueryDesign)
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		if (operator != m_operator) {
			m_operator = operator;
			// raise event for old Eventing
	    	if (!QvEventingSwitch.isNewEventingEnabled) {
	    		raiseEvent(EventTypes.RESULT_SET_CHANGED);
	    	}
	    	// raise event for new Eventing
	    	else {
				raiseEvent(EventTypes.STATE_CHANGED);
	    	}
		}
	}

	/**
	 * Returns the operator that defines the relation between the values in this
	 * condition and the data cell value for which the condition is seen.
	 * 
	 * @return
	 */
	public NumberOperator getBaseOperator() {
		return m_operator;
	}

	/**
	 * Sets the value which this condition affects.
	 * 
	 * @param value
	 *            the values, the condition is to be applied to
	 */
	public void setBaseValue(double value) {
		if (m_condition.m_fromQueryDesign)
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		// A single value is rejected while the stored operator is BETWEEN. Set the operator first,
		// and use setBaseIntervall for BETWEEN.
		if (getBaseOperator() == NumberOperator.BETWEEN) {
			throw new ApplicationProgramErrorException(
					"No support for BETWEEN operator!");
		}
		// A NaN never compares equal, so setting NaN always counts as a change and raises an
		// event.
		if (value != m_low) {
			m_low = value;
			// raise event for old Eventing
	    	if (!QvEventingSwitch.isNewEventingEnabled) {
	    		raiseEvent(EventTypes.RESULT_SET_CHANGED);
	    	}
	    	// raise event for new Eventing
	    	else {
				raiseEvent(EventTypes.STATE_CHANGED);
	    	}
		}
	}

	/**
	 * In the case of operator BETWEEN the lower value is returned. Otherwise
	 * the base value is returned.
	 * 
	 * @return The value which this condition affects.
	 */
	public double getBaseValue() {
		// The single value and the lower interval bound share the same field.
		return getBaseLowValue();
	}

	/**
	 * Sets the interval this condition affects.
	 * 
	 * @param lowValue
	 *            lower value of the interval
	 * @param highValue
	 *            upper value of the interval
	 */
	public void setBaseIntervall(double lowValue, double highValue) {
		if (m_condition.m_fromQueryDesign)
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		// A change in either bound raises exactly one event.
		if ((m_low != lowValue) || (m_high != highValue)) {
			m_low = lowValue;
			m_high = highValue;
			// raise event for old Eventing
	    	if (!QvEventingSwitch.isNewEventingEnabled) {
	    		raiseEvent(EventTypes.RESULT_SET_CHANGED);
	    	}
	    	// raise event for new Eventing
	    	else {
				raiseEvent(EventTypes.STATE_CHANGED);
	    	}
		}
	}

	/**
	 * Returns the lower value of the interval that this condition affects.
	 * 
	 * @return the value which this condition affects
	 */
	public double getBaseLowValue() {
		return m_low;
	}

	/**
	 * Returns the high value of the interval that this condition affects.
	 * 
	 * @return the high value which this condition affects
	 */
	public double getBaseHighValue() {
		return m_high;
	}

	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		// The operator must already be set, because it is used without a null check.
		NumberOperator operator = getBaseOperator();
		domWriter.addNodeAttribute("type", operator.getName());

		// The DataCell node is always written. An empty DataCell node means the condition applies
		// to all data cells.
		domWriter.addNode(QvDomConstants.DOM_DATA_CELL); // DataCell
		if (getDataCell() != null) {
			domWriter.addNode(SeDomConstants.DOM_MEMBERS); // Members
			((QvDataCell) getDataCell()).writeReferenceIntoDom(domWriter);
			domWriter.nodeCompleted(); // Members
		}
		domWriter.nodeCompleted(); // DataCell
		// The operator's parameter count decides which values are written. Operators with no
		// parameters write no value at all.
		if (operator.getNumberOfParameters() == 2) {
			domWriter.addElement(SeDomConstants.DOM_LOW_VALUE, getBaseLowValue()); // LOW
			domWriter.addElement(SeDomConstants.DOM_HIGH_VALUE, getBaseHighValue()); // HIGH
		} else if (operator.getNumberOfParameters() == 1) {
			domWriter.addElement("VALUE", getBaseValue()); // VALUE
		}
	}

	@Override
	public boolean readStateFromDom(IDomReader domReader, boolean deltaChange) {
		String operatorString = domReader.getAttributeString("type");
		NumberOperator operator = Condition.ConditionOperator.get(operatorString);
		// The operator is set before the children are read. setBaseValue checks it for BETWEEN,
		// and the parameter count below depends on it.
		setBaseOperator(operator);

		// The bounds are collected across all children and applied together after the loop, so LOW
		// and HIGH may appear in any order. A missing bound becomes 0.
		double low = 0;
		double high = 0;
		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				String tag = domReader.getName();
				if ("VALUE".equals(tag)) {
					setBaseValue(domReader.getDouble());
				} else if (SeDomConstants.DOM_LOW_VALUE.equals(tag)) {
					low = domReader.getDouble();
				} else if (SeDomConstants.DOM_HIGH_VALUE.equals(tag)) {
					high = domReader.getDouble();
				} else if (QvDomConstants.DOM_DATA_CELL.equals(tag)
						&& domReader.hasChildren()) {
					// A reference that cannot be resolved leaves the current data cell in place.
					domReader.firstChild();
					IQvDataCell dc = m_queryView.getDataCell(domReader);
					domReader.childrenCompleted();
					if (dc != null) {
						setDataCell(dc);
					}
					else if (m_queryView.countStructures() > 0
							&& getDataCell() == null) {
					}
				}
			} while (domReader.next());
			domReader.childrenCompleted();
			// Only two-parameter operators take the interval. Without child nodes, the previous
			// values stay untouched.
			if (operator.getNumberOfParameters() == 2)
				setBaseIntervall(low, high);
		}
		return true;
	}

	@Override
	public String toString() {
		// Use StateDomConverterServices to convert the current state
		// of this object into a string in XML format
		return StateDomConverterServices
				.getString(
						this,
						5L);
	}

	// ---------------------------------------------------------------
	// Conversion methods
	// ---------------------------------------------------------------

	/**
	 * Sets the operator. Customer maybe uses reversed operator here, but that's
	 * ok (needed for BICS operator handling)
	 * 
	 * @param operator
	 */
	public void setOperator(NumberOperator operator) {
		// With sign reversal the operator is stored reversed. getOperator reverses it again, so
		// the caller gets back the operator it passed in.
		if (m_dataCell != null && m_dataCell.hasSignReversal()) {
			setBaseOperator(operator.getReverseOperator());
		} else {
			setBaseOperator(operator);
		}
	}

	/**
	 * Returns the operator applied to the values in this condition and the data
	 * cell value for which the condition is seen.
	 * 
	 * @return
	 */
	public NumberOperator getOperator() {
		if (m_dataCell != null && m_dataCell.hasSignReversal()) {
			return getBaseOperator().getReverseOperator();
		} else {
			return getBaseOperator();
		}
	}

	/**
	 * Sets the value which this condition affects.
	 * 
	 * @param value
	 *            the values, the condition is to be applied to
	 */
	public void setValue(double value) {
		// The conversion depends on the stored base operator, so set the operator before the
		// value. Otherwise a TOP or BOTTOM value could end up scaled and negated.
		value = valueToBaseValue(value);
		setBaseValue(value);
	}

	/**
	 * In the case of operator BETWEEN the lower value is returned.
	 * 
	 * @return The lower value of the interval.
	 */
	public double getValue() {
		return getLowValue();
	}

	/**
	 * Sets the interval this condition affects.
	 * 
	 * @param lowValue
	 *            lower value of the interval
	 * @param highValue
	 *            upper value of the interval
	 */
	public void setIntervall(double lowValue, double highValue) {
		// Negation flips the order of the bounds, so they are swapped to keep the base low not
		// above the base high. Example: with scaling 0 and sign reversal, the interval 10..20 is
		// stored as -20..-10.
		if (m_dataCell != null && m_dataCell.hasSignReversal()) {
			setBaseIntervall(valueToBaseValue(highValue),
					valueToBaseValue(lowValue));
		} else {
			setBaseIntervall(valueToBaseValue(lowValue),
					valueToBaseValue(highValue));
		}
	}

	/**
	 * Returns the low value of the interval that this condition affects.
	 * 
	 * @return The value which this condition affects
	 */
	public double getLowValue() {
		// For BETWEEN under sign reversal, the displayed low comes from the base high. Example:
		// stored -20..-10 gives a low of 10 and a high of 20.
		if (m_dataCell != null && m_dataCell.hasSignReversal()) {
			if (getBaseOperator() == NumberOperator.BETWEEN)
				return baseValueToValue(getBaseHighValue());
			else
				return baseValueToValue(getBaseLowValue());
		} else {
			return baseValueToValue(getBaseLowValue());
		}
	}

	/**
	 * Returns the high value of the interval that this condition affects.
	 * 
	 * @return The high value which this condition affects
	 */
	public double getHighValue() {
		if (m_dataCell != null && m_dataCell.hasSignReversal()) {
			if (getBaseOperator() == NumberOperator.BETWEEN)
				return baseValueToValue(getBaseLowValue());
			else
				return baseValueToValue(getBaseHighValue());
		} else {
			return baseValueToValue(getBaseHighValue());
		}
	}

	/**
	 * Converts the passed value from its base value to the corresponding
	 * actual value
	 * 
	 * @param value
	 *            the value to be converted
	 * @return the converted value
	 */
	private double baseValueToValue(double value) {
		// Without a data cell, values are stored unconverted.
		if (m_dataCell == null) {
			return value;
		}

		NumberOperator op = getBaseOperator();
		// Ranking operators hold counts or percentages, not cell amounts, so they are never scaled
		// or negated.
		if (op == Condition.ConditionOperator.TOP_COUNT || op == Condition.ConditionOperator.TOP_PERCENTAGE
				|| op == Condition.ConditionOperator.BOTTOM_COUNT
				|| op == Condition.ConditionOperator.BOTTOM_PERCENTAGE) {
			return value;
		}

		// Only a positive scaling factor takes effect. Example: with scaling 3, a base value of
		// 5000 reads as 5, and with sign reversal as -5.
		int scaling = m_dataCell.getScalingFactor();
		if (scaling > 0) {
			// Special treatment for scaling
			value = value / Math.pow(10, scaling);
		}
		if (m_dataCell.hasSignReversal()) {
			value = -value;
		}
		return value;
	}

	/**
	 * Converts the passed value from a value to a base value.
	 * 
	 * @param value
	 *            the value to be converted
	 * @return the base value
	 */
	private double valueToBaseValue(double value) {
		if (m_dataCell == null) {
			return value;
		}

		NumberOperator op = getBaseOperator();
		if (op == Condition.ConditionOperator.TOP_COUNT || op == Condition.ConditionOperator.TOP_PERCENTAGE
				|| op == Condition.ConditionOperator.BOTTOM_COUNT
				|| op == Condition.ConditionOperator.BOTTOM_PERCENTAGE) {
			return value;
		}

		// Special treatment for scaling
		int scaling = m_dataCell.getScalingFactor();
		if (scaling > 0) {
			// This is the inverse of baseValueToValue. Example: with scaling 3, the value 5 is
			// stored as 5000, or as -5000 under sign reversal.
			value = value * Math.pow(10, scaling);
		}
		if (m_dataCell.hasSignReversal()) {
			value = -value;
		}
		return value;
	}

	public QvCondition getOriginCondition() {
		return m_condition;
	}

}
