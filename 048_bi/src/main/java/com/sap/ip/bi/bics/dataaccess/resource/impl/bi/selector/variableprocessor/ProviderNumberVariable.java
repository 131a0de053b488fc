/*
 * Formula variable holding one double in a server state structure: VALUE_NUMBER keeps the number
 * and VALUE_NAME "NULL" marks the null value. Setters change that structure and raise value-change
 * events, addState sends it to the server as a simple state, and notifyNewState copies matching
 * fields back from the server response. getDisplayString formats the number with a number
 * formatter taken from the application settings and created on first use.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IDoubleVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableSubType;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.SelectionAccessor;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

public class ProviderNumberVariable extends ProviderVariableBase implements IDoubleVariable
{

   /**
    * State structure that is also sent to the server; destroy sets it to null.
    */
   private IRfcStructure         state;
   /**
    * Created by the first getDisplayString call that has a non-null value, then reused.
    */
   private INumberFormatterBase formatter;

   ProviderNumberVariable( IServiceBase service, ProviderVariableContainer container, IRfcStructure metaData, IRfcStructure state )
   {
      super(service,container,metaData);
      this.state = state;
   }

   @Override
   public double getValue()
   {
      // A null value throws instead of returning a number, so callers check hasNullValue first.
      if (this.hasNullValue())
      {
         throw new UnsupportedOperationException("Variable has Null value");
      }
      return this.state.getDouble("VALUE_NUMBER");
   }

   @Override
   public void setValue( double value )
   {
      // hasNullValue is tested first because getValue throws on null; going from null to 5.0
      // therefore always writes and raises an event, while setting the current value again does
      // nothing.
      if(this.hasNullValue() || (this.getValue() != value))
      {
         this.state.set("VALUE_NUMBER",value);
         // Clearing VALUE_NAME removes the "NULL" marker, so the variable holds a number again.
         this.state.set("VALUE_NAME","");
         this.raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE);
      }
   }

    @Override
    public VariableType getVariableType()
    {
        return VariableType.DOUBLE;
    }

    @Override
    public boolean hasVariableSubType()
    {
        return true;
    }

    @Override
    public VariableSubType getVariableSubType()
    {
        return VariableSubType.FORMULA;
    }

    @Override
    public boolean checkValue( boolean noMessages )
    {
        // Every value, null included, passes the check.
        return true;
    }

    @Override
    public boolean isCompatible( IVariable variable )
    {
        // Only the type is compared; the reference is later cast to IDoubleVariable.
        return (variable.getVariableType() == VariableType.DOUBLE);
    }

    @Override
    public void setValue( IVariable referenceVariable )
    {
        if( this.isCompatible(referenceVariable) )
        {
            // A processor wrapper is unwrapped before the cast, so the wrapped variable's value is
            // read.
            if( referenceVariable instanceof IProcessorVariable )
            {
                referenceVariable = ((IProcessorVariable)referenceVariable).getVariable();
            }
            // A null reference value is copied as null instead of being read through getValue,
            // which would throw.
            if( ((IDoubleVariable)referenceVariable).hasNullValue() )
            {
                this.setNullValue();
            }
            else
            {
                this.setValue(((IDoubleVariable)referenceVariable).getValue());
            }
            return;
        }
        throw new BicsProgrammErrorException("Invalid variable types");
    }

    @Override
    public void destroy()
    {
        super.destroy();
        // After destroy the state is gone, so any later method that reads it fails with a
        // NullPointerException.
        this.state = null;
    }

    @Override
    public int getDecimalPlaces()
    {
        // Also used as the maximum number of fraction digits in getDisplayString.
        return 8;
    }

    @Override
    protected void addState( IRfcTable simpleStates, IRfcTable characteristicStates, IRfcTable selections )
    {
        simpleStates.appendRow(this.state);
    }

    @Override
    protected void notifyNewState( IRfcStructure simpleState, IRfcStructure characteristicState, SelectionAccessor selectionAccessor, boolean forVariableCancel )
    {
        // Without a simple state the local values stay unchanged, but the event below is still
        // raised.
        if( simpleState != null )
        {
            this.state.setCorrespondingFields(simpleState);
        }
        if( !forVariableCancel )
        {
            this.raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE);
        }
        else
        {
            this.raiseEvent(IVariableProcessor.VARIABLE_VALUE_CANCELED);
        }
    }

    @Override
    public String getDisplayString()
    {
        // A null value is shown as an empty string without creating the formatter.
        if( this.hasNullValue() )
        {
            return "";
        }
        if( this.formatter == null )
        {
            this.formatter = container.getApplication().getSettings().createNumberFormatter();
            this.formatter.setGroupingUsed(true);
            this.formatter.setMaximumFractionDigits(this.getDecimalPlaces());
        }
        return this.formatter.format(this.getValue());
    }

    @Override
    public ValueType getValueType()
    {
        return ValueType.DOUBLE;
    }

    @Override
    public void setNullValue()
    {
        // Only VALUE_NAME changes; VALUE_NUMBER keeps the old number, which getValue hides by
        // throwing while the marker is set.
        if( !this.hasNullValue() )
        {
            this.state.set("VALUE_NAME","NULL");
            this.raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE);
        }
    }

    @Override
    public boolean hasNullValue()
    {
        return "NULL".equals(this.state.getString("VALUE_NAME"));
    }
}
