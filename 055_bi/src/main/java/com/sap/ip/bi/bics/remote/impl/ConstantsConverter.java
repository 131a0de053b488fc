package com.sap.ip.bi.bics.remote.impl;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;

/**
 * Helper class to convert constants.
 */
public class ConstantsConverter
{
  /**
   * Converts the alert levels of the {@link QvException} to their integer representation.
   * 
   * @param alertLevel the given alert level.
   * @return the corresponding integer value for the alert level.
   */
  public static int convertAlertLevel(final QvException.AlertLevel alertLevel)
  {
    // The codes 0 to 9 are the integer form sent to callers: NORMAL is 0, BAD_1 to BAD_3 are 1 to
    // 3, CRITICAL_1 to CRITICAL_3 are 4 to 6, and GOOD_1 to GOOD_3 are 7 to 9. Renumbering changes
    // what receivers see. A null level matches no branch and reaches the exception.
    if (alertLevel == QvException.AlertLevel.NORMAL)
    {
      return 0;
    }
    else if (alertLevel == QvException.AlertLevel.BAD_1)
    {
      return 1;
    }
    else if (alertLevel == QvException.AlertLevel.BAD_2)
    {
      return 2;
    }
    else if (alertLevel == QvException.AlertLevel.BAD_3)
    {
      return 3;
    }
    else if (alertLevel == QvException.AlertLevel.CRITICAL_1)
    {
      return 4;
    }
    else if (alertLevel == QvException.AlertLevel.CRITICAL_2)
    {
      return 5;
    }
    else if (alertLevel == QvException.AlertLevel.CRITICAL_3)
    {
      return 6;
    }
    else if (alertLevel == QvException.AlertLevel.GOOD_1)
    {
      return 7;
    }
    else if (alertLevel == QvException.AlertLevel.GOOD_2)
    {
      return 8;
    }
    else if (alertLevel == QvException.AlertLevel.GOOD_3)
    {
      return 9;
    }
    else
    {
      throw new RuntimeException("Unknown AlertLevel " + alertLevel);
    }
  }

  /**
   * Converts the drill states of the {@link com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy} to their integer representation.
   * 
   * @param state the given drill state.
   * @return the corresponding integer value for the drill state.
   */
  public static int convertDrillState(final com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.DrillState state)
  {
    // The enum is compared on the left, so a null state reaches the exception instead of failing
    // earlier. DRILL_DOWN is the only state with a negative code, -1.
    if (com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.DrillState.LEAF == state)
    {
      return 2;
    }
    if (com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.DrillState.EXPANDED == state)
    {
      return 1;
    }
    if (com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.DrillState.COLLAPSED == state)
    {
      return 0;
    }
    if (com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.DrillState.DRILL_DOWN == state)
    {
      return -1;
    }
    throw new RuntimeException("Unknown DrillState " + state);
  }

  /**
   * Converts the value types of the {@link ValueType} to their integer representation.
   * 
   * @param vt the given type.
   * @return the corresponding integer value for the type.
   */
  public static int convertValueType(final ValueType vt)
  {
    // Unlike the other converters, an unlisted value type does not throw. It returns -1. A null vt
    // fails on the first equals call.
    int valueType = -1;

    if (vt.equals(ValueType.INTEGER))
    {
      valueType = 0;
    }
    else if (vt.equals(ValueType.DOUBLE))
    {
      valueType = 1;
    }
    else if (vt.equals(ValueType.DATE_TIME))
    {
      valueType = 2;
    }
    else if (vt.equals(ValueType.CALENDAR_DAY))
    {
      valueType = 3;
    }
    else if (vt.equals(ValueType.TIMESPAN))
    {
      valueType = 4;
    }
    else if (vt.equals(ValueType.PERCENT))
    {
      valueType = 5;
    }
    else if (vt.equals(ValueType.STRING))
    {
      valueType = 6;
    }
    return valueType;
  }

  /**
   * Converts the axi of the {@link Axis} to their integer representation.
   * 
   * @param axis the given axis.
   * @return the corresponding integer value for the axis.
   */
  public static int convertAxis(final Axis axis)
  {
    // The constant is on the left, so a null axis reaches the exception rather than a
    // NullPointerException.
    if (Axis.ROWS.equals(axis))
    {
      return 0;
    }
    if (Axis.COLUMNS.equals(axis))
    {
      return 1;
    }
    if (Axis.FREE.equals(axis))
    {
      return 2;
    }
    throw new RuntimeException("Unknown Axis " + axis);
  }

  /**
   * Reverse method for the method {@link #convertAxis(Axis)}
   */
  public static Axis reverseConvertAxis(int type)
  {
    Axis result;
    // This must stay the exact inverse of convertAxis: 0 is ROWS, 1 is COLUMNS and 2 is FREE.
    switch (type)
    {
      case 0:
        result = Axis.ROWS;
        break;

      case 1:
        result = Axis.COLUMNS;
        break;

      case 2:
        result = Axis.FREE;
        break;

      default:
        throw new RuntimeException("Unknown Axis type " + type);
    }
    return result;
  }

  /**
   * Maps a debug message type (0 = info, 1 = warning, 2 = error, 3 = abend) to its {@link Level}.
   */
  public static Level convertDebugMessageType(int msgType)
  {
    // Only codes 0 to 3 are valid. Any other code throws.
    switch (msgType)
    {
      case 0:
        return Level.INFO;
      case 1:
        return Level.WARNING;
      case 2:
        return Level.ERROR;
      case 3:
        return Level.ABEND;
      default:
        throw new RuntimeException("No level defined for IDebugMessageType " + msgType);
    }
  }

}
