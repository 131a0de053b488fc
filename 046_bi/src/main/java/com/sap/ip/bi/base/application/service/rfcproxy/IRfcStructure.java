package com.sap.ip.bi.base.application.service.rfcproxy;

import com.sap.ip.bi.base.application.service.validator.IServerCallStateSerializer;

import java.util.Date;

/**
 * Currently the methods which enable direct access to a field of a
 * structure/table/field context are exposed publicly.
 *
 */
public interface IRfcStructure extends IServerCallStateSerializer {

  /**
   * Current default mode of rfc structures.
   */
  public static final long MODE_DEFAULT = 1;

  /**
   * Mode to send technically less statistic information. I.e. only add entity information and not
   * add element information.
   */
  public static final long MODE_OMIT_STATISTIC_INFO = 2;

  /**
   * Mode to send entity and element names.
   */
  public static final long MODE_ADD_METADATA = 4;

  /**
   * Proxy this structure belongs to. MODE_DEFAULT, MODE_OMIT_STATISTIC_INFO and MODE_ADD_METADATA
   * are the distinct powers of two 1, 2 and 4.
   */
  public IRfcProxy getRfcProxy();

  /**
   * Check this before reading an optional field. StatisticService does so for its optional
   * properties table before calling getTable.
   */
  boolean hasField(String fieldName);

  /**
   * Creates a new direct field accessor object, which enables direct access to the IRfcField.
   * <p>
   * It is not allowed to call this method on a IRfcFieldAccessor object.
   * </p>
   * <p>
   * <b>WARNING:</b> As soon as the Field is removed from the given structure, this accessor will not
   * point to it any more.
   *</p>
   * @param fieldName
   * @return
   */
  IRfcFieldAccessor createFieldAccessor(String fieldName);

  /**
   * Looks the field up by name on every call. The accessor overloads skip that lookup, which pays
   * off when the same field is read in a loop over table rows.
   */
  String getFieldDescription(String fieldName);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @return see the getDescription of the field
   */
  String getFieldDescription(IRfcFieldAccessor fieldAccessor);

  /**
   * @param fieldName
   * @return the data type of the field
   */
  RfcFieldDataType getFieldType(String fieldName);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @return the data type of the field
   */
  RfcFieldDataType getFieldType(IRfcFieldAccessor fieldAccessor);

  /**
   * @param fieldName
   * @return
   */
  boolean getBoolean(String fieldName);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @return
   */
  boolean getBoolean(IRfcFieldAccessor fieldAccessor);

  /**
   * @param fieldName
   * @param value
   */
  void set(String fieldName, boolean value);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @param value
   */
  void set(IRfcFieldAccessor fieldAccessor, boolean value);

  /**
   * @param fieldName
   * @return String
   */
  String getString(String fieldName);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @return String
   */
  String getString(IRfcFieldAccessor fieldAccessor);

  /**
   * @param fieldName
   * @param value
   */
  void set(String fieldName, String value);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @param value
   */
  void set(IRfcFieldAccessor fieldAccessor, String value);

  /**
   * @param fieldName
   * @return int
   */
  int getInt(String fieldName);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @return
   */
  int getInt(IRfcFieldAccessor fieldAccessor);

  /**
   * @param fieldName
   * @param value
   */
  void set(String fieldName, int value);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @param value
   */
  void set(IRfcFieldAccessor fieldAccessor, int value);

  /**
   * @param fieldName
   * @return byte
   */
  byte getByte(String fieldName);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @return
   */
  byte getByte(IRfcFieldAccessor fieldAccessor);

  /**
   * @param fieldName
   * @param value
   */
  void set(String fieldName, byte value);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @param value
   */
  void set(IRfcFieldAccessor fieldAccessor, byte value);

  /**
   * @param fieldName
   * @return array of byte
   */
  byte[] getBytes(String fieldName);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @return array of byte
   */
  byte[] getBytes(IRfcFieldAccessor fieldAccessor);

  /**
   * @param fieldName
   * @param value
   */
  void set(String fieldName, byte[] value);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @param value
   */
  void set(IRfcFieldAccessor fieldAccessor, byte[] value);

  /**
   * @param fieldName
   * @return array of char
   */
  char[] getChars(String fieldName);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @return array of char
   */
  char[] getChars(IRfcFieldAccessor fieldAccessor);

  /**
   * @param fieldName
   * @param value
   */
  void set(String fieldName, char[] value);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @param value
   */
  void set(IRfcFieldAccessor fieldAccessor, char[] value);

  /**
   * @param fieldName
   * @return double
   */
  double getDouble(String fieldName);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @return double
   */
  double getDouble(IRfcFieldAccessor fieldAccessor);

  /**
   * @param fieldName
   * @param value
   */
  void set(String fieldName, double value);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @param value
   */
  void set(IRfcFieldAccessor fieldAccessor, double value);

  /**
   * @param fieldName
   * @return
   */
  Date getCalendarDay(String fieldName);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @return
   */
  Date getCalendarDay(IRfcFieldAccessor fieldAccessor);

  /**
   * @param fieldName
   * @param date
   */
  void set(String fieldName, Date date);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @param date
   */
  void set(IRfcFieldAccessor fieldAccessor, Date date);

  /**
   * @param fieldName
   * @return
   */
  long getTimeSpan(String fieldName);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @return
   */
  long getTimeSpan(IRfcFieldAccessor fieldAccessor);

  /**
   * @param fieldName
   * @param timeSpan
   */
  void setTimeSpan(String fieldName, long timeSpan);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @param timeSpan
   */
  void setTimeSpan(IRfcFieldAccessor fieldAccessor, long timeSpan);

  /**
   * @param fieldName
   * @return IRfcStructure
   */
  IRfcStructure getStructure(String fieldName);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @return IRfcStructure
   */
  IRfcStructure getStructure(IRfcFieldAccessor fieldAccessor);

  /**
   * @param fieldName
   * @param value
   */
  void set(String fieldName, IRfcStructure value);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @param value
   */
  void set(IRfcFieldAccessor fieldAccessor, IRfcStructure value);

  /**
   * @param fieldName
   * @return IRfcTable
   */
  IRfcTable getTable(String fieldName);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @return
   */
  IRfcTable getTable(IRfcFieldAccessor fieldAccessor);

  /**
   * @param fieldName
   * @param value
   */
  void set(String fieldName, IRfcTable value);

  /**
   * Enables direct access to a field of an field container (IRfcStructure, IRfcTable, IRfcFields).
   *
   * @param fieldAccessor
   * @param value
   */
  void set(IRfcFieldAccessor fieldAccessor, IRfcTable value);

  /**
   * Sets all the corresponding fields with the other structure. If the structure has an internal name, it has to be the
   * same as right structure.
   *
   * @param structure Structure to copy all the fields (and their content) from.
   */
  public void setCorrespondingFields(IRfcStructure structure);

  /**
   * Names of all fields of this structure.
   */
  String[] getFields();

  /**
   * Dictionary name of the structure type.
   */
  String getDDicName();

  /**
   * Creates another structure of the same type.
   */
  IRfcStructure createNewInstance();

}
