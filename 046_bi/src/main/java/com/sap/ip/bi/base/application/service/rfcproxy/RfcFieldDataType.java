package com.sap.ip.bi.base.application.service.rfcproxy;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

public class RfcFieldDataType extends Constant{

  /**
   * Integer data type.
   */
  public static final RfcFieldDataType INTEGER = new RfcFieldDataType("INTEGER", false, true, false);

  /**
   * Double data type.
   */
  public static final RfcFieldDataType DOUBLE = new RfcFieldDataType("DOUBLE", false, true, false);

  /**
   * Date data type.
   */
  public static final RfcFieldDataType DATE = new RfcFieldDataType("DATE", false, false, true);

  /**
   * Returns TIME for java type long.
   */
  public static final RfcFieldDataType TIME = new RfcFieldDataType("TIME", false, false, true);

  /**
   * Returns STRING for java type java.lang.String.
   */
  public static final RfcFieldDataType STRING = new RfcFieldDataType("STRING", true, false, false);

  /**
   * Returns LOWER_CASE_STRING for java type java.lang.String. All data exchanged in a field of this
   * type is converted to lower case.
   */
  public static final RfcFieldDataType LOWER_CASE_STRING = new RfcFieldDataType("LOWER_CASE_STRING", true, false, false);

  /**
   * Returns UPPER_CASE_STRING for java type java.lang.String. All data exchanged in a field of this
   * type is converted to upper case.
   */
  public static final RfcFieldDataType UPPER_CASE_STRING = new RfcFieldDataType("UPPER_CASE_STRING", true, false, false);

  /**
   * Returns CHARS for java type char[].
   */
  public static final RfcFieldDataType CHARS = new RfcFieldDataType("CHARS", true, false, false);

  /**
   * Single Byte.
   */
  public static final RfcFieldDataType BYTE = new RfcFieldDataType("BYTE", false, false, false);

  /**
   * Array of bytes.
   */
  public static final RfcFieldDataType BYTES = new RfcFieldDataType("BYTES", false, false, false);

  /**
   * StructureDataType.
   */
  public static final RfcFieldDataType STRUCTURE = new RfcFieldDataType("STRUCTURE", false, false, false);

  /**
   * Table is an array of structure.
   */
  public static final RfcFieldDataType TABLE = new RfcFieldDataType("TABLE", false, false, false);

  /**
   * This field has no initializer on purpose. The constants above are built first, during static
   * initialization; an initializer here would run after them and replace the filled map with an
   * empty one.
   */
  private static Map<String, RfcFieldDataType> instances;

  private final boolean stringBased;

  private final boolean numberBased;

  private final boolean dateTimeBased;

  public boolean isString()
  {
    return stringBased;
  }

  public boolean isNumber()
  {
    return numberBased;
  }

  public boolean isDateTime()
  {
    return dateTimeBased;
  }

  /**
   * Returns null for an unknown name.
   */
  public static RfcFieldDataType get(String constantString)
  {
    return instances.get(constantString);
  }

  /**
   * Returned in name order, because the registry is a TreeMap.
   */
  public static RfcFieldDataType[] getAllConstants()
  {
    return instances.values().toArray(new RfcFieldDataType[0]);
  }

  /**
   * Package-private, so new types can only be added in this package. Each instance registers
   * itself under its name, and a repeated name replaces the earlier entry.
   */
  RfcFieldDataType(String constant, boolean stringBased, boolean numberBased, boolean dateTimeBased)
  {
    super(constant);
    // Created by the first constant that is constructed, because this runs before the field's own
    // static initialization would.
    if (instances == null)
      instances = new TreeMap<String, RfcFieldDataType>();

    instances.put(constant, this);

    this.dateTimeBased = dateTimeBased;
    this.numberBased = numberBased;
    this.stringBased = stringBased;
  }
}
