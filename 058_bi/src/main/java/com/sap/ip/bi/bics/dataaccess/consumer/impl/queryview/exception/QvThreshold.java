/*
 * Holds one threshold of an exception (an operator, a single value or a low/high interval, and an
 * alert level) and decides in check whether a data cell meets it. Values are stored in base form.
 * setOperator, setValue, setIntervall and their getters convert to and from that form using the
 * exception's unique scaling factor and sign reversal, except when the exception is evaluated
 * after calculations. The base setters throw unless exception.isChangeable(). For calendar-day
 * cells, check turns the numeric bounds into cached Dates, guarded by isDateInSync, which the
 * setters reset. compareTo orders thresholds for the owning list.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvListener;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

public class QvThreshold implements IQvThreshold , Comparable< Object > , IStateDomWriter
{
  /**
   * Owning exception; it supplies changeability, evaluation mode, the scaling and sign contexts
   * and the GMT calendar, and is told of every change through setChanged.
   */
  private final QvException                            exception;
  /**
   * Holds the single value, or the lower bound when the operator is BETWEEN or NOT_BETWEEN; high
   * is only read for those two operators.
   */
  private double                                       low            = 0.0d;
  private double                                       high           = 0.0d;
  private NumberOperator                               operator       = NumberOperator.EQUAL;
  private AlertLevel                                   alertLevel     = AlertLevel.NORMAL;
  /**
   * Key and value are the same listener, so registering one twice has no effect; created on the
   * first register.
   */
  private Map< IQvListener, IQvListener >              listener;
  /**
   * Dates derived from low and high inside check; isDateInSync tells whether they still match the
   * current values and operator.
   */
  private Date                                         lowValueDate;
  private Date                                         highValueDate;
  private boolean                                      isDateInSync;

  /**
   * Package-private, so only code in this package creates thresholds for an exception.
   */
  QvThreshold( QvException exception )
  {
    this.exception = exception;
  }  

  public IQvException getException()
  {
    return exception;
  }

  public void setAlertLevel( AlertLevel alertLevel )
  {
    if( !exception.isChangeable() )
    {
      throw new BicsBaseRuntimeException( "UnsupportedOperation" );
    }

    // Only a real change marks the exception as changed.
    if( this.alertLevel != alertLevel )
    {
      this.alertLevel = alertLevel;
      exception.setChanged();
    }
  }

  public AlertLevel getAlertLevel()
  {
    return alertLevel;
  }

  public void setBaseOperator( NumberOperator operator )
  {
    if( !exception.isChangeable() )
    {
      throw new BicsBaseRuntimeException( "UnsupportedOperation" );
    }

    if( this.operator != operator )
    {
      this.operator = operator;
      // The cached dates depend on the operator, since a high date is only built for interval
      // operators.
      isDateInSync = false;
      exception.setChanged();
    }
  }

  public NumberOperator getBaseOperator()
  {
    return operator;
  }

  public void setBaseValue( double value )
  {
    if( !exception.isChangeable() )
    {
      throw new BicsBaseRuntimeException( "UnsupportedOperation" );
    }

    // An interval operator always takes this path, even for an unchanged value, so the threshold
    // is turned into a single-value one.
    if( getBaseOperator() == NumberOperator.BETWEEN || getBaseOperator() == NumberOperator.NOT_BETWEEN || this.low != value )
    {
      if( getBaseOperator() == NumberOperator.BETWEEN || getBaseOperator() == NumberOperator.NOT_BETWEEN )
      {
        // Goes through setOperator, so under sign reversal the stored operator is whatever the
        // reversal handling gives for EQUAL.
        setOperator( NumberOperator.EQUAL );
      }
      this.low = value;
      lowValueDate = null;
      isDateInSync = false;
      // Initialize with default
      this.high = 0d;
      exception.setChanged();
    }
  }

  public double getBaseValue()
  {
    // Base accessors must match the operator: single-value reads throw for interval operators, and
    // getBaseLowValue and getBaseHighValue throw for all others.
    if( getBaseOperator() == NumberOperator.BETWEEN || getBaseOperator() == NumberOperator.NOT_BETWEEN )
    {
      throw new BicsBaseRuntimeException( "UnsupportedOperation" );
    }
    return low;
  }

  /**
   * Leaves the operator unchanged, so the caller sets BETWEEN or NOT_BETWEEN separately. It marks
   * the exception changed even when both bounds are the same as before.
   */
  public void setBaseIntervall( double lowValue, double highValue )
  {
    if( !exception.isChangeable() )
    {
      throw new BicsBaseRuntimeException( "UnsupportedOperation" );
    }

    this.low = lowValue;
    this.high = highValue;
    lowValueDate = null;
    highValueDate = null;
    isDateInSync = false;
    exception.setChanged();
  }

  public double getBaseLowValue()
  {
    if( operator != NumberOperator.BETWEEN && operator != NumberOperator.NOT_BETWEEN )
    {
      throw new BicsBaseRuntimeException( "UnsupportedOperation" );
    }
    return low;
  }

  public double getBaseHighValue()
  {
    if( operator != NumberOperator.BETWEEN && operator != NumberOperator.NOT_BETWEEN )
    {
      throw new BicsBaseRuntimeException( "UnsupportedOperation" );
    }
    return high;
  }

  public void register( IQvListener listener )
  {
    if( this.listener == null )
    {
      this.listener = new HashMap< IQvListener, IQvListener >();
    }
    if( !this.listener.containsKey( listener ) )
    {
      this.listener.put( listener, listener );
      // Adding a listener counts as a change of the exception; unregister does not.
      exception.setChanged();
    }
  }

  public void unregister( IQvListener listener )
  {
    if( this.listener != null )
    {
      this.listener.remove( listener );
    }
  }

  /**
   * Picks the cell value, operator and bounds from either the calculated or the base side,
   * depending on the exception's mode. The cell's value exception takes precedence: a NULL cell
   * matches only IS_NULL, and any other invalid value matches only IS_INVALID. Calendar-day cells
   * are compared as dates, and all other cells numerically.
   */
  boolean check( IRsDataCell dataCell )
  {
    double low = 0.0d;
    double high = 0.0d;
    double value = getValueFromCell( dataCell );
    NumberOperator operator;
    com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException valueException;

    if( this.exception.isEvaluatedAfterCalculations() )
    {
      valueException = dataCell.getValueException();
      operator = getOperator();
      if( operator == NumberOperator.BETWEEN || operator == NumberOperator.NOT_BETWEEN )
      {
        low = getLowValue();
        high = getHighValue();
      }
      else
      {
        low = getValue();
      }
    }
    else
    {
      valueException = dataCell.getBaseValueException();
      operator = getBaseOperator();
      if( operator == NumberOperator.BETWEEN || operator == NumberOperator.NOT_BETWEEN )
      {
        low = getBaseLowValue();
        high = getBaseHighValue();
      }
      else
      {
        low = getBaseValue();
      }
    }
    // Stays false for an operator with no branch below, for example IS_NULL on a valid value.
    boolean result = false;
    if( valueException == ResultSet.ValueException.NULL )
    {
      result = operator == NumberOperator.IS_NULL;
    }
    else if( !valueException.isValidValue() )
    {
      result = operator == NumberOperator.IS_INVALID;
    }
    else if( dataCell.getValueType() == ValueType.CALENDAR_DAY )
    {
      String lowString = null;
      String highString = null;

      // A calendar-day cell without a date never matches.
      if( dataCell.getDate() != null )
      {
        boolean isConvertable = true;
        // The exception's calendar is reused; seconds and milliseconds are zeroed so they take no
        // part in the comparison.
        Calendar calendar = this.exception.getGMTCalendar();
        calendar.setTime( dataCell.getDate() );
        calendar.set( Calendar.SECOND, 0 );
        calendar.set( Calendar.MILLISECOND, 0 );

        Date dataCellDate = calendar.getTime();

        // Conversion runs only when a setter has invalidated the cache; later cells reuse
        // lowValueDate and highValueDate.
        if( !this.isDateInSync )
        {
          Double d = new Double( low );
          // The bound is read as a whole number of exactly 8 digits, split 4+2+2 into year, month
          // (minus one, because Calendar months start at zero) and day.
          lowString = "" + d.longValue();
          if( lowString.length() == 8 )
          {
            calendar.set( Integer.parseInt( lowString.substring( 0, 4 ) ),
                          Integer.parseInt( lowString.substring( 4, 6 ) ) - 1,
                          Integer.parseInt( lowString.substring( 6, 8 ) ) );
            calendar.set( Calendar.SECOND, 0 );
            calendar.set( Calendar.MILLISECOND, 0 );
            this.lowValueDate = calendar.getTime();

            if( operator == NumberOperator.BETWEEN || operator == NumberOperator.NOT_BETWEEN )
            {
              d = new Double( high );
              highString = "" + d.longValue();
              if( highString.length() == 8 )
              {
                calendar.set( Integer.parseInt(   ( "" + d.longValue() ).substring( 0, 4 ) ),
                              Integer.parseInt(   ( "" + d.longValue() ).substring( 4, 6 )) - 1,
                              Integer.parseInt(   ( "" + d.longValue() ).substring( 6, 8 ) ));
                calendar.set( Calendar.SECOND, 0 );
                calendar.set( Calendar.MILLISECOND, 0 );
                this.highValueDate = calendar.getTime();
              }
              else
              {
                isConvertable = false;
              }
            }
          }
          else
          {
            isConvertable = false;
          }
          // An unconvertible bound makes check return false without setting isDateInSync, so the
          // conversion is tried again on the next call.
          if( !isConvertable )
          {
            return false;
          }
          this.isDateInSync = true;
        }

        if( operator == NumberOperator.BETWEEN )
        {
          // Both ends are inclusive: equal millisecond times count as inside.
          result  = ( dataCellDate.getTime() == this.lowValueDate.getTime() || dataCellDate.after( this.lowValueDate ) )
                 && ( dataCellDate.getTime() == this.highValueDate.getTime() || dataCellDate.before( this.highValueDate ) );
        }
        else if( operator == NumberOperator.NOT_BETWEEN )
        {
          // Exclusive: a date on either bound is not outside.
          result = dataCellDate.before( this.lowValueDate ) || dataCellDate.after( this.highValueDate );
        }
        else if( operator == NumberOperator.EQUAL )
        {
          result = dataCellDate.getTime() == this.lowValueDate.getTime();
        }
        else if( operator == NumberOperator.NOT_EQUAL )
        {
          result = dataCellDate.getTime() != this.lowValueDate.getTime();
        }
        else if( operator == NumberOperator.GREATER_EQUAL )
        {
          result = dataCellDate.getTime() == this.lowValueDate.getTime() || dataCellDate.after( this.lowValueDate );
        }
        else if( operator == NumberOperator.GREATER_THAN )
        {
          result = dataCellDate.after( this.lowValueDate );
        }
        else if( operator == NumberOperator.LESS_EQUAL )
        {
          result = dataCellDate.getTime() == this.lowValueDate.getTime() || dataCellDate.before( this.lowValueDate );
        }
        else if( operator == NumberOperator.LESS_THAN )
        {
          result = dataCellDate.before( this.lowValueDate );
        }
      }
    }
    else if( operator == NumberOperator.BETWEEN )
    {
      // INTEGER cells are compared exactly. Other cells get a tolerance of 0.000001 on each side,
      // so with low 1, high 2 a value of 2.0000005 matches.
      if( dataCell.getValueType() == ValueType.INTEGER )
      {
        result = value >= low && value <= high;
      }
      else
      {
        result = value >= low -0.000001d && value <= high + 0.000001d;
      }
    }
    else if( operator == NumberOperator.NOT_BETWEEN )
    {
      if( dataCell.getValueType() == ValueType.INTEGER )
      {
        result = value < low || value > high;
      }
      else
      {
        result = value < low -0.000001d || value > high + 0.000001d;
      }
    }
    else if( operator == NumberOperator.EQUAL )
    {
      // Equality within 0.000001, so with low 5 a value of 5.0000004 matches.
      result = value >= low - 0.000001d && value <= low + 0.000001d ;
    }
    else if( operator == NumberOperator.NOT_EQUAL )
    {
      result = value < low - 0.000001d || value > low + 0.000001d ;
    }
    else if( operator == NumberOperator.GREATER_EQUAL )
    {
      result = value >= low - 0.000001d;
    }
    else if( operator == NumberOperator.GREATER_THAN )
    {
      // Strict comparisons require a margin of at least the tolerance: with low 5, 5.0000005 is
      // not greater, while 5.000001 is.
      result = value >= low + 0.000001d;
    }
    else if( operator == NumberOperator.LESS_EQUAL )
    {
      result = value <= low + 0.000001d;
    }
    else if( operator == NumberOperator.LESS_THAN )
    {
      // Mirrors GREATER_THAN: the value must be at least 0.000001 below low.
      result = value <= low - 0.000001d;
    }

    return result;
  }

  private double getValueFromCell( IRsDataCell cell )
  {
    // TIMESPAN cells always use their time span, in either evaluation mode.
    if( cell.getValueType() == ValueType.TIMESPAN )
    {
      return cell.getTimeSpan();
    }

    if( this.exception.isEvaluatedAfterCalculations() )
    {
      return cell.getValue();
    }
    return cell.getBaseValue();
  }

  public void notifyListeners( IRsDataCell dataCell, IRsDataCell sourceDataCell )
  {
    if( this.listener != null )
    {
      // The HashMap gives no fixed order, so listeners must not depend on the order in which they
      // are called.
      Iterator< IQvListener > it = this.listener.values().iterator();
      while( it.hasNext() )
      {
        IQvListener listener = it.next();
        listener.event( this.exception, this, dataCell, sourceDataCell );
      }
    }
  }

  /**
   * Same as the cell overload, but passes an axis tuple to the listeners.
   */
  public void notifyListeners( IRsAxisTuple tuple, IRsDataCell sourceDataCell )
  {
    if( this.listener != null )
    {
      Iterator< IQvListener > it = this.listener.values().iterator();
      while( it.hasNext() )
      {
        IQvListener listener = it.next();
        listener.event( this.exception, this, tuple, sourceDataCell );
      }
    }
  }

  /**
   * Compares this object with the specified object for order. Thresholds with a higher alert level come first.
   * @param o The Object to be compared to
   */
  public int compareTo( Object o )
  {
    if( o instanceof IQvThreshold )
    {
      if( o == this )
      {
        return 0;
      }
      // Casts to QvThreshold, so any other IQvThreshold implementation throws ClassCastException
      // here. A negative alert-level comparison returns 1, which places this threshold after the
      // other one.
      int value = this.alertLevel.compareTo( ( (QvThreshold ) o ).getAlertLevel() );
      if (value < 0 )
      {
        return 1;
      }
      else if( value > 0 )
      {
        return -1;
      }
      return 0;
    }

    throw new ClassCastException();
  } 
  
  /**
   * Writes the attribute values of the specified object into the DOM element referenced by element.
   * @param domWriter The DOM writer containing the element to write 
   * @param mode The serialization mode 
   */
  public void writeStateIntoDom( IDomWriter domWriter, long mode)
  {
    // A serializer is obtained from the factory on every call, using the session anchor of the
    // exception's selector.
    IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject( this.getException().getSelector().getSessionAnchor() );
    serializer.serializeQvThreshold( this, domWriter, mode );
  }  
  
  public String toString()
  {
    return StateDomConverterServices.getString( this, 5 );
  }    

  /**
   * In after-calculations mode the operator is stored as given. Otherwise, when the cells share a
   * sign reversal, the reverse operator is stored, because negated values flip the direction of
   * every comparison.
   */
  public void setOperator( NumberOperator operator )
  {
    if( this.exception.isEvaluatedAfterCalculations() )
    {
      setBaseOperator( operator );
    } else
    {
      // Handle sign reversal
      if( this.exception.getUniqueSignDataCellContext() != null && this.exception.getUniqueSignDataCellContext().hasSignReversal() )
      {
        // Sign reversal -> lower threshold means upper threshold
        setBaseOperator( operator.getReverseOperator() );
      }
      else
      {
        setBaseOperator( operator );
      }
    }
  }

  public NumberOperator getOperator()
  {
    // Mirrors setOperator, so a value written by setOperator reads back unchanged from
    // getOperator.
    if( this.exception.isEvaluatedAfterCalculations() )
    {
      return getBaseOperator();
    } else
    {
      if( this.exception.getUniqueSignDataCellContext() != null && this.exception.getUniqueSignDataCellContext().hasSignReversal() )
      {
        return getBaseOperator().getReverseOperator();
      } else
      {
        return getBaseOperator();
      }
    }
  }

  public void setValue( double value )
  {
    // After conversion, setBaseValue also switches an interval threshold to a single-value one.
    value = valueToBaseValue( value );
    setBaseValue( value );
  }

  public double getValue()
  {
    return getLowValue();
  }

  public void setIntervall( double lowValue, double highValue )
  {
    if( this.exception.isEvaluatedAfterCalculations() )
    {
      setBaseIntervall( lowValue, highValue );
    } else
    {
      // Negation swaps the order of the bounds. With a scaling factor of 0 and a reversal, [1, 3]
      // is stored as low -3 and high -1.
      if( this.exception.getUniqueSignDataCellContext() != null && this.exception.getUniqueSignDataCellContext().hasSignReversal() )
      {

        // Sign reversal -> lowValue means highValue & highValue means lowValue
        setBaseIntervall( valueToBaseValue( highValue ), valueToBaseValue( lowValue ) );
      } else
      {
        setBaseIntervall( valueToBaseValue( lowValue ), valueToBaseValue( highValue ) );
      }
    }
  }

  /**
   * In after-calculations mode the stored bound is returned as is. Otherwise it is converted back,
   * and under sign reversal the user's low bound is the stored high bound.
   */
  public double getLowValue()
  {
    if( this.exception.isEvaluatedAfterCalculations() )
    {
      if( getBaseOperator() == NumberOperator.BETWEEN || getBaseOperator() == NumberOperator.NOT_BETWEEN )
      {
        return getBaseLowValue();
      }
      return getBaseValue();
    } else
    {
      // Sign reversal -> lowValue means getBaseHighValue()
      if( this.exception.getUniqueSignDataCellContext() != null && this.exception.getUniqueSignDataCellContext().hasSignReversal() )
      {
        if( getBaseOperator() == NumberOperator.BETWEEN || getBaseOperator() == NumberOperator.NOT_BETWEEN )
        {
          return baseValueToValue( getBaseHighValue() );
        }
        return baseValueToValue( getBaseValue() );
      } else
      {
        if( getBaseOperator() == NumberOperator.BETWEEN || getBaseOperator() == NumberOperator.NOT_BETWEEN )
        {
          return baseValueToValue( getBaseLowValue() );
        }
        return baseValueToValue( getBaseValue() );
      }
    }
  }

  public double getHighValue()
  {
    if( this.exception.isEvaluatedAfterCalculations() )
    {
      return getBaseHighValue();
    } else
    {
      // A single-value threshold has no high value in either mode; in the other mode
      // getBaseHighValue throws instead.
      if( getBaseOperator() != NumberOperator.BETWEEN && getBaseOperator() != NumberOperator.NOT_BETWEEN )
      {
        throw new BicsBaseRuntimeException( "UnsupportedOperation" );
      }
      // Sign reversal -> highValue means getBaseLowValue()
      if( this.exception.getUniqueSignDataCellContext() != null && this.exception.getUniqueSignDataCellContext().hasSignReversal() )
      {
        return baseValueToValue( getBaseLowValue() );
      } else
      {
        return baseValueToValue( getBaseHighValue() );
      }
    }
  }

  /**
   * Inverse of valueToBaseValue. Without a unique scaling context the value is returned unchanged,
   * and the sign is not touched either. With scaling 3 and a reversal, base 5000 becomes -5.
   */
  private double baseValueToValue( double value )
  {
    // Adjust scaling
    if( this.exception.getUniqueScalingFactorDataCellContext() == null )
    {
      // no uniform scaling factor
      return value;
    } else
    {
      int scaling = this.exception.getUniqueScalingFactorDataCellContext().getScalingFactor();
      // Factors of 0 or less leave the magnitude unchanged.
      if( scaling > 0 )
      {
        value /= Math.pow( 10.0d, scaling );
      }
      // Adjust sign
      if( this.exception.getUniqueSignDataCellContext() != null && this.exception.getUniqueSignDataCellContext().hasSignReversal() )
      {
        value= -value;
      }
      return value;
    }
  }

  /**
   * Turns a user value into the stored form. With scaling 3 and a sign reversal, 5 becomes -5000.
   * In after-calculations mode, or without a unique scaling context, it returns its input
   * unchanged.
   */
  private double valueToBaseValue( double value )
  {
    if( this.exception.isEvaluatedAfterCalculations() )
    {
      return value;
    } else
    {
      // Adjust scaling
      if( this.exception.getUniqueScalingFactorDataCellContext() == null )
      {
        // no uniform scaling factor
        return value;
      } else
      {
        int scaling = this.exception.getUniqueScalingFactorDataCellContext().getScalingFactor();
        if( scaling > 0 )
        {
          value *= Math.pow( 10.0d, scaling );
        }
        // Adjust sign
        if( this.exception.getUniqueSignDataCellContext() != null && this.exception.getUniqueSignDataCellContext().hasSignReversal() )
        {
          value= -value;
        }
        return value;
      }
    }
  }

  /**
   * Same result as getQueryView: both return the query view of the owning exception.
   */
  public IQueryView getSelector()
  {
    return this.exception.getQueryView();
  }

  public IQueryView getQueryView()
  {
    return this.exception.getQueryView();
  }


  public Date stringToDate( String value )
  {
    // Returns null for null, for any length other than 8, and for all zeros; otherwise it parses
    // year, month and day as in check.
    if( value != null && value.length() == 8  && !"00000000".equals(value))
    {
      Calendar calendar = Calendar.getInstance( TimeZone.getTimeZone( "GMT" ) );
      calendar.set( Integer.parseInt( value.substring( 0, 4 ) ), 
                    Integer.parseInt( value.substring( 4, 6 ) ) - 1, 
                    Integer.parseInt( value.substring( 6, 8 ) ) );
      return calendar.getTime();
    }
    else
    {
      return null;
    }
  }
}
