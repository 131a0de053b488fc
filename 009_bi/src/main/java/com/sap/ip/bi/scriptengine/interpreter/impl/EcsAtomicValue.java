/*
 * Represents one typed scalar script value: m_type says which of the five value fields (boolean,
 * int, long, float, double) is meaningful, and the others keep their Java defaults. Values are
 * made through the static create factories or copied with cloneValue, which copies only the field
 * named by the type. The getters return their field whatever the type, while the convertTo methods
 * check the type and widen where allowed. Operators are handed to EcsOperations.
 */
package com.sap.ip.bi.scriptengine.interpreter.impl;

import com.sap.ip.bi.scriptengine.interpreter.EcsAtomicType;
import com.sap.ip.bi.scriptengine.interpreter.IEcsAtomicValue;
import com.sap.ip.bi.scriptengine.parser.EcsOperatorType;

public class EcsAtomicValue implements IEcsAtomicValue {
  protected EcsAtomicType m_type;
  protected boolean       m_booleanValue;
  protected long          m_longValue;
  protected int           m_intValue;
  protected float         m_floatValue;
  protected double        m_doubleValue;

  // Pre-defined constants
  public static IEcsAtomicValue TRUE  = createBoolean(true);
  public static IEcsAtomicValue FALSE = createBoolean(false);

  /**
   * A null type is rejected here, so every instance built through this constructor has a type for
   * the checks below.
   */
  EcsAtomicValue(EcsAtomicType type) {
    if (type == null) {
      throw new IllegalArgumentException("Assertion: Type is null");
    }
    m_type = type;
  }

  /**
   * Copies only the field that matches the source type; for a type outside these five, no value
   * field is copied.
   */
  EcsAtomicValue(IEcsAtomicValue source) {
    m_type = source.getType();

    if (m_type == EcsAtomicType.BOOLEAN) {
      m_booleanValue = source.getBooleanValue();
    } else if (m_type == EcsAtomicType.INT) {
      m_intValue = source.getIntValue();
    } else if (m_type == EcsAtomicType.LONG) {
      m_longValue = source.getLongValue();
    } else if (m_type == EcsAtomicType.FLOAT) {
      m_floatValue = source.getFloatValue();
    } else if (m_type == EcsAtomicType.DOUBLE) {
      m_doubleValue = source.getDoubleValue();
    }
  }

  static final IEcsAtomicValue createBoolean(boolean value) {
    EcsAtomicValue v = new EcsAtomicValue(EcsAtomicType.BOOLEAN);
    v.m_booleanValue = value;
    return v;
  }

  static final IEcsAtomicValue createDouble(double value) {
    EcsAtomicValue v = new EcsAtomicValue(EcsAtomicType.DOUBLE);
    v.m_doubleValue = value;
    return v;
  }

  /**
   * Parses with Double.parseDouble, so malformed text throws NumberFormatException.
   */
  static final IEcsAtomicValue createDouble(String value) {
    return createDouble(Double.parseDouble(value));
  }

  static final IEcsAtomicValue createFloat(float value) {
    EcsAtomicValue v = new EcsAtomicValue(EcsAtomicType.FLOAT);
    v.m_floatValue = value;
    return v;
  }

  static final IEcsAtomicValue createFloat(String value) {
    return createFloat(Float.parseFloat(value));
  }

  static final IEcsAtomicValue createLong(long value) {
    EcsAtomicValue v = new EcsAtomicValue(EcsAtomicType.LONG);
    v.m_longValue = value;
    return v;
  }

  static final IEcsAtomicValue createLong(String value) {
    return createLong(Long.parseLong(value));
  }

  static final IEcsAtomicValue createInt(int value) {
    EcsAtomicValue v = new EcsAtomicValue(EcsAtomicType.INT);
    v.m_intValue = value;
    return v;
  }

  /**
   * Integer.parseInt rejects text outside the int range, so "3000000000" throws
   * NumberFormatException rather than wrapping.
   */
  static final IEcsAtomicValue createInt(String value) {
    return createInt(Integer.parseInt(value));
  }

  public final EcsAtomicType getType() {
    return m_type;
  }

  public final IEcsAtomicValue cloneValue() {
    return new EcsAtomicValue(this);
  }

  /**
   * The getters do not check m_type, so an INT value returns false, 0 or 0.0 from the other
   * getters.
   */
  public final boolean getBooleanValue() {
    return m_booleanValue;
  }

  public final double getDoubleValue() {
    return m_doubleValue;
  }

  public final long getLongValue() {
    return m_longValue;
  }

  public float getFloatValue() {
    return m_floatValue;
  }

  public int getIntValue() {
    return m_intValue;
  }

  public final Boolean convertToBooleanObject() {
    if (m_type == EcsAtomicType.BOOLEAN) {
      return new Boolean(m_booleanValue);
    }

    throw new IllegalArgumentException("Cannot convert to boolean: " + m_type.toString());
  }

  /**
   * Widens DOUBLE, FLOAT, LONG and INT to a Double, so LONG 5 gives 5.0; BOOLEAN and any other
   * type throw IllegalArgumentException.
   */
  public final Double convertToDoubleObject() {
    if (m_type == EcsAtomicType.DOUBLE) {
      return new Double(m_doubleValue);
    }
    if (m_type == EcsAtomicType.FLOAT) {
      return new Double(m_floatValue);
    }
    if (m_type == EcsAtomicType.LONG) {
      return new Double(m_longValue);
    }
    if (m_type == EcsAtomicType.INT) {
      return new Double(m_intValue);
    }

    throw new IllegalArgumentException("Cannot convert to double: " + m_type.toString());
  }

  /**
   * Accepts only DOUBLE, LONG and FLOAT, narrowing a double to float; any other type, INT
   * included, throws.
   */
  public final Float convertToFloatObject() {
    if (m_type == EcsAtomicType.DOUBLE) {
      return new Float(m_doubleValue);
    }
    if (m_type == EcsAtomicType.LONG) {
      return new Float(m_longValue);
    }
    if (m_type == EcsAtomicType.FLOAT) {
      return new Float(m_floatValue);
    }

    throw new IllegalArgumentException("Cannot convert to float: " + m_type.toString());
  }

  /**
   * The Integer and Long conversions each accept only their own type, with no widening between the
   * two.
   */
  public final Integer convertToIntegerObject() {

    if (m_type == EcsAtomicType.INT) {
      return new Integer(m_intValue);
    }

    throw new IllegalArgumentException("Cannot convert to int: " + m_type.toString());
  }

  public final Long convertToLongObject() {
    if (m_type == EcsAtomicType.LONG) {
      return new Long(m_longValue);
    }

    throw new IllegalArgumentException("Cannot convert to long: " + m_type.toString());
  }

  /**
   * Passes this value, the operator and its operand to EcsOperations and returns whatever value
   * that produces.
   */
  public final IEcsAtomicValue runOperator(EcsOperatorType operator, Object parameter) {
    return EcsOperations.runOperator(this, operator, parameter);
  }

  /**
   * Formats only the field named by m_type, so INT 7 gives "7"; a type outside the five throws
   * UnsupportedOperationException.
   */
  @Override
  public final String toString() {

    if (getType() == EcsAtomicType.BOOLEAN) {
      return "" + m_booleanValue;

    } else if (getType() == EcsAtomicType.DOUBLE) {
      return Double.toString(m_doubleValue);

    } else if (getType() == EcsAtomicType.LONG) {
      return Long.toString(m_longValue);

    } else if (getType() == EcsAtomicType.FLOAT) {
      return Float.toString(m_floatValue);

    } else if (getType() == EcsAtomicType.INT) {
      return Integer.toString(m_intValue);

    } else {
      throw new UnsupportedOperationException();
    }
  }

}
