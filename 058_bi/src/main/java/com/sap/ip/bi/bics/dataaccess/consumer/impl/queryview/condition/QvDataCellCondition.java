/*
 * Holds one measure comparison inside a condition: a data cell, an operator, and low and high
 * bounds stored in a base form. The base setters write the fields directly and throw when the
 * owning condition is not changeable. They raise STATE_CHANGED or RESULT_SET_CHANGED, depending on
 * QvEventingSwitch, only when a value actually changes. The other accessors convert between
 * displayed values and the base form by scaling with the data cell's scaling factor, and for
 * sign-reversed data cells also negate values and reverse the operator and bound order. Instances
 * come from create, which calls setup before the query view is read.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

public class QvDataCellCondition extends EventSource implements IQvDataCellConditionInternal
{
    /**
     * Owning condition; its isChangeable decides whether the base setters may run.
     */
    private IQvConditionInternal condition;
    private IQvDataCell          dataCell;
    private IQueryViewInternal   queryView;
    private NumberOperator       operator;
    /**
     * Base-form bounds. A single-value operator keeps its value in low, and high matters only for
     * intervals.
     */
    private double               low, high;

    /**
     * Instantiates the object through the object factory for the condition's session and calls
     * setup before returning it. getSessionAnchor and getQueryView read the query view that setup
     * assigns.
     */
    static public IQvDataCellConditionInternal create(IQvConditionInternal condition)
    {
        IQueryView queryView = condition.getQueryView();
        IQvDataCellConditionInternal dataCellCondition = (IQvDataCellConditionInternal) ObjectFactoryService.getInstance().instantiateObject(queryView.getSessionAnchor(),
                QvDataCellCondition.class);
        dataCellCondition.setup(condition);
        return dataCellCondition;
    }

    public void setup(IQvConditionInternal condition)
    {
        this.condition = condition;
        queryView = this.condition.getQueryView();
    }

    @Override
    public final ISessionAnchor getSessionAnchor()
    {
        return queryView.getSessionAnchor();
    }

    /*
     * IQvDataCellCondition
     */
    @Override
    public IQueryView getQueryView()
    {
        return queryView;
    }

    @Override
    public void setDataCell(IQvDataCell dataCell)
    {
        // Every base setter throws BicsBaseRuntimeException when the owning condition is not
        // changeable, before any field is touched.
        if (!condition.isChangeable())
        {
            throw new BicsBaseRuntimeException("UnsupportedOperation");
        }
        // The comparison is by identity, so setting the same data cell again raises no event.
        if (this.dataCell != dataCell)
        {
            this.dataCell = dataCell;

            if (QvEventingSwitch.isNewEventingEnabled)
            {
                raiseEvent(EventTypes.STATE_CHANGED);
            } else
            {
                raiseEvent(EventTypes.RESULT_SET_CHANGED);
            }
        }
    }

    @Override
    public IQvDataCell getDataCell()
    {
        return dataCell;
    }

    @Override
    public void setBaseOperator(NumberOperator operator)
    {
        if (!condition.isChangeable())
        {
            throw new BicsBaseRuntimeException("UnsupportedOperation");
        }
        if (operator != this.operator)
        {
            this.operator = operator;
            if (QvEventingSwitch.isNewEventingEnabled)
            {
                raiseEvent(EventTypes.STATE_CHANGED);
            } else
            {
                raiseEvent(EventTypes.RESULT_SET_CHANGED);
            }
        }
    }

    @Override
    public NumberOperator getBaseOperator()
    {
        return operator;
    }

    @Override
    public void setBaseValue(double value)
    {
        if (!condition.isChangeable())
        {
            throw new BicsBaseRuntimeException("UnsupportedOperation");
        }
        // Only BETWEEN is rejected here. The single value is kept in low, so getBaseValue and
        // getBaseLowValue return the same number.
        if (getBaseOperator() == NumberOperator.BETWEEN)
        {
            throw new ApplicationProgramErrorException("No support for BETWEEN operator!");
        }
        if (value != low)
        {
            low = value;
            if (QvEventingSwitch.isNewEventingEnabled)
            {
                raiseEvent(EventTypes.STATE_CHANGED);
            } else
            {
                raiseEvent(EventTypes.RESULT_SET_CHANGED);
            }
        }
    }

    @Override
    public double getBaseValue()
    {
        return getBaseLowValue();
    }

    @Override
    public void setBaseIntervall(double lowValue, double highValue)
    {
        if (!condition.isChangeable())
        {
            throw new BicsBaseRuntimeException("UnsupportedOperation");
        }

        // A change to either bound raises one event for the pair.
        if (low != lowValue || high != highValue)
        {
            low = lowValue;
            high = highValue;
            if (QvEventingSwitch.isNewEventingEnabled)
            {
                raiseEvent(EventTypes.STATE_CHANGED);
            } else
            {
                raiseEvent(EventTypes.RESULT_SET_CHANGED);
            }
        }
    }

    @Override
    public double getBaseLowValue()
    {
        return low;
    }

    @Override
    public double getBaseHighValue()
    {
        return high;
    }

    /* dom serialize/parse */

    @Override
    public void writeStateIntoDom(IDomWriter domWriter, long mode)
    {
        // Serializing and parsing are handed to a serializer and a parser created by the factory
        // for this session.
        IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject(getSessionAnchor());
        serializer.serializeQvDataCellCondition(this, domWriter, mode);
    }

    @Override
    public boolean readStateFromDom(IDomReader domReader, boolean defaultState)
    {
        IStateDomParser parser = IStateDomParser.FACTORY.instantiateObject(getSessionAnchor());
        return parser.parseQvDataCellCondition(this, domReader, defaultState);
    }

    @Override
    public String toString()
    {
        return StateDomConverterServices.getString(this, 5L);
    }

    /*
     * IQvDataCellConditionInternal
     */

    /**
     * general setter that handles sign reversal measures correctly. its advisable to use this setter always
     */
    @Override
    public void setOperator(NumberOperator operator)
    {
        // For a sign-reversed data cell the stored operator is the reverse of the given one, and
        // getOperator reverses it back. The result depends on which data cell is set at the time
        // of the call.
        if (dataCell != null && dataCell.hasSignReversal())
        {
            setBaseOperator(operator.getReverseOperator());
        } else
        {
            setBaseOperator(operator);
        }
    }

    /** general getter that handles sign reversal measures correctly. its advisable to use this getter always */
    @Override
    public NumberOperator getOperator()
    {
        if (dataCell != null && dataCell.hasSignReversal())
        {
            return getBaseOperator().getReverseOperator();
        } else
        {
            return getBaseOperator();
        }
    }

    /**
     * general setter that handles sign reversal measures correctly. its advisable to use this setter always
     */
    @Override
    public void setValue(double value)
    {
        // The conversion reads the operator already stored, so a top or bottom operator must be
        // set first for the value to stay unscaled. For example, scaling factor 3 with sign
        // reversal turns 5 into a stored -5000.
        value = valueToBaseValue(value);
        setBaseValue(value);
    }

    /** general getter that handles sign reversal and scaling factor correctly. its advisable to use this getter always */
    @Override
    public double getValue()
    {
        return getLowValue();
    }

    /**
     * general setter that handles sign reversal measures correctly. its advisable to use this setter always
     */
    @Override
    public void setIntervall(double lowValue, double highValue)
    {
        // The bounds are swapped as well as negated, so the stored low stays the smaller one. With
        // scaling 0, setIntervall(2, 4) stores low -4 and high -2.
        if (dataCell != null && dataCell.hasSignReversal())
        {
            setBaseIntervall(valueToBaseValue(highValue), valueToBaseValue(lowValue));
        } else
        {
            setBaseIntervall(valueToBaseValue(lowValue), valueToBaseValue(highValue));
        }
    }

    /** general getter that handles sign reversal measures correctly. its advisable to use this getter always */
    @Override
    public double getLowValue()
    {
        if (dataCell != null && dataCell.hasSignReversal())
        {
            // Under BETWEEN the reversed bounds are swapped back. After the example above,
            // getLowValue returns 2, taken from the stored high of -2.
            if (getBaseOperator() == NumberOperator.BETWEEN)
            {
                return baseValueToValue(getBaseHighValue());
            } else
            {
                return baseValueToValue(getBaseLowValue());
            }
        } else
        {
            return baseValueToValue(getBaseLowValue());
        }
    }

    /** general getter that handles sign reversal measures correctly. its advisable to use this getter always */
    @Override
    public double getHighValue()
    {
        if (dataCell != null && dataCell.hasSignReversal())
        {
            if (getBaseOperator() == NumberOperator.BETWEEN)
            {
                return baseValueToValue(getBaseLowValue());
            } else
            {
                return baseValueToValue(getBaseHighValue());
            }
        } else
        {
            return baseValueToValue(getBaseHighValue());
        }
    }

    /**
     * Reverses valueToBaseValue: it divides by 10 to the power of the scaling factor, then negates
     * for sign reversal. For example, a base of -5000 with scaling 3 and sign reversal gives 5.
     * Without a data cell, or for top and bottom operators, the value passes through unchanged.
     */
    private double baseValueToValue(double value)
    {
        if (dataCell == null)
        {
            return value;
        }

        final NumberOperator operator = getBaseOperator();

        // top/bottom operators carry counts or percentages that are not scaled or sign reversed
        if (operator == Condition.ConditionOperator.TOP_COUNT || operator == Condition.ConditionOperator.TOP_PERCENTAGE || operator == Condition.ConditionOperator.BOTTOM_COUNT
                || operator == Condition.ConditionOperator.BOTTOM_PERCENTAGE)
        {
            return value;
        }

        int scaling = dataCell.getScalingFactor();
        // A scaling factor of zero or below leaves the magnitude unchanged, in this method and in
        // valueToBaseValue.
        if (scaling > 0)
        {
            value /= Math.pow(10, scaling);
        }
        if (dataCell.hasSignReversal())
        {
            value = -value;
        }
        return value;
    }

    private double valueToBaseValue(double value)
    {
        if (dataCell == null)
        {
            return value;
        }
        final NumberOperator operator = getBaseOperator();

        // top/bottom operators carry counts or percentages that are not scaled or sign reversed
        if (operator == Condition.ConditionOperator.TOP_COUNT || operator == Condition.ConditionOperator.TOP_PERCENTAGE || operator == Condition.ConditionOperator.BOTTOM_COUNT
                || operator == Condition.ConditionOperator.BOTTOM_PERCENTAGE)
        {
            return value;
        }
        int scaling = dataCell.getScalingFactor();
        if (scaling > 0)
        {
            value *= Math.pow(10, scaling);
        }
        if (dataCell.hasSignReversal())
        {
            value = -value;
        }
        return value;
    }

    /**
     * Returns the condition passed to setup, the same one whose changeability guards the setters.
     */
    @Override
    public IQvConditionInternal getOriginCondition()
    {
        return condition;
    }
}
