/*
 * Adds in-place mutation to the atomic value so it can serve as a variable's storage. Its type is
 * fixed at construction, and every setter, copy, increment and decrement first checks that type
 * and writes only the matching field. Writing a value of another type throws IllegalStateException
 * instead of converting it.
 */
package com.sap.ip.bi.scriptengine.interpreter.impl;

import com.sap.ip.bi.scriptengine.interpreter.EcsAtomicType;
import com.sap.ip.bi.scriptengine.interpreter.IEcsAtomicValue;
import com.sap.ip.bi.scriptengine.parser.EcsOperatorType;

/**
 * Class which represents a value of a variable. The value is stored directly
 * inside.
 * 
 */
public class EcsAtomicValueStore extends EcsAtomicValue implements IEcsAtomicValueStore {

  EcsAtomicValueStore(EcsAtomicType type) {
    super(type);
  }

  EcsAtomicValueStore(IEcsAtomicValue source) {
    super(source);
  }

  /**
   * Copies the value of the source into itself.
   * 
   * @param source
   *          Source to copy from (must be of same type)
   */
  public void copy(IEcsAtomicValue source) {
    // Types must match exactly, so an INT source cannot be copied into a LONG store even though
    // the value would fit.
    if (source.getType() != m_type) {
      throw new IllegalStateException("Assertion: Incompatible register: " + source.getType().toString() + " != " + m_type.toString());
    }

    // Goes through the typed setters, which repeat the type check on this store.
    if (m_type == EcsAtomicType.BOOLEAN) {
      setBooleanValue(source.getBooleanValue());
    } else if (m_type == EcsAtomicType.FLOAT) {
      setFloatValue(source.getFloatValue());
    } else if (m_type == EcsAtomicType.DOUBLE) {
      setDoubleValue(source.getDoubleValue());
    } else if (m_type == EcsAtomicType.INT) {
      setIntValue(source.getIntValue());
    } else if (m_type == EcsAtomicType.LONG) {
      setLongValue(source.getLongValue());
    } else {
      throw new IllegalStateException("Assertion: Unknown type " + source.getType().toString());
    }
  }

  /**
   * Each setter checks the stored type before writing, so setIntValue on a DOUBLE store throws and
   * leaves the value unchanged.
   */
  public void setBooleanValue(boolean value) {
    if (m_type != EcsAtomicType.BOOLEAN) {
      throw new IllegalStateException("Assertion: Boolean value required");
    }
    m_booleanValue = value;
  }

  public void setFloatValue(float value) {
    if (m_type != EcsAtomicType.FLOAT) {
      throw new IllegalStateException("Assertion: float value required");
    }

    m_floatValue = value;
  }

  public void setDoubleValue(double value) {
    if (m_type != EcsAtomicType.DOUBLE) {
      throw new IllegalStateException("Assertion: Double value required");
    }

    m_doubleValue = value;
  }

  public void setIntValue(int value) {
    if (m_type != EcsAtomicType.INT) {
      throw new IllegalStateException("Assertion: Int value required");
    }

    m_intValue = value;
  }

  public void setLongValue(long value) {
    if (m_type != EcsAtomicType.LONG) {
      throw new IllegalStateException("Assertion: Long value required");
    }

    m_longValue = value;
  }

  /**
   * Changes the value in place and returns nothing. Int and long wrap on overflow under Java
   * arithmetic, so incrementing an INT at Integer.MAX_VALUE gives Integer.MIN_VALUE.
   */
  public void runOperator(EcsOperatorType operator) {

    // Only INCREMENT and DECREMENT are handled, and only for the four numeric types; BOOLEAN
    // throws UnsupportedOperationException.
    if (operator == EcsOperatorType.INCREMENT) {

      if (m_type == EcsAtomicType.LONG) {
        m_longValue++;
      } else if (m_type == EcsAtomicType.INT) {
        m_intValue++;
      } else if (m_type == EcsAtomicType.FLOAT) {
        m_floatValue++;
      } else if (m_type == EcsAtomicType.DOUBLE) {
        m_doubleValue++;
      } else {
        throw new UnsupportedOperationException("Increment not supported for " + m_type.toString());
      }

    } else if (operator == EcsOperatorType.DECREMENT) {

      if (m_type == EcsAtomicType.LONG) {
        m_longValue--;
      } else if (m_type == EcsAtomicType.INT) {
        m_intValue--;
      } else if (m_type == EcsAtomicType.FLOAT) {
        m_floatValue--;
      } else if (m_type == EcsAtomicType.DOUBLE) {
        m_doubleValue--;
      } else {
        throw new UnsupportedOperationException("Decrement not supported for " + m_type.toString());
      }

    } else {
      throw new UnsupportedOperationException("Operation not supported: " + m_type.toString());
    }
  }

}
