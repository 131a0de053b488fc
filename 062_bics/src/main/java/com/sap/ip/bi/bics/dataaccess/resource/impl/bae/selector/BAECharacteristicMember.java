/*
 * Holds one member of a characteristic: its key, text, display key, typed value (int, double or
 * date) and members of the characteristic's attributes. A member is built either from a given key
 * and text, or from the current row of a SQL result set, reading dimension columns or, when the
 * dimension key column is absent, cube columns. Attribute members come from that same row when
 * their columns are present. Otherwise getAttributeMember fetches each one with its own SELECT and
 * caches it. The typed getters answer only for the matching member value type of the info object
 * and throw for any other type.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainerMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.util.BAEUtil;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlExecutor;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereOperator;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class represents a BAECharacteristicMember.
 * 
 */
public class BAECharacteristicMember extends BAEInfoObjectMember implements IProviderCharacteristicMember,
    IProviderPresentationMemberSupport, IProviderAttributeContainerMember {
  /**
   * One statement builder shared by all members and used only for attribute member lookups.
   */
  private static final SQLBuilder builder = SQLBuilder.getBuilder();
  String text;
  String key;

  /**
   * Filled from the construction row and lazily by getAttributeMember. It stays null for members
   * built from key and text, or from a null result set, until a lookup or check creates it.
   */
  protected Map<BAEAttribute, BAEAttributeMember> attributeMembers;
  /**
   * Only the field matching the info object's member value type is filled; the other two keep
   * their defaults.
   */
  protected int integerValue;
  protected double doubleValue;
  protected Date dateValue;
  protected MemberType type;

  private final BAECharacteristic baeCharacteristic;
  /**
   * Level and unique key in hierarchy are only set through the setters; they default to 0 and
   * null.
   */
  private int hierarchyLevel;
  private String displayKeyValue;
  protected String uniqueKeyInHierarchy;

  /**
   * The display key is derived from the given key by value type, so for date types the key must
   * follow the pattern setDisplayKeyValue parses.
   */
  public BAECharacteristicMember(BAECharacteristic characteristic, String key, String text) {
    super(characteristic);
    this.baeCharacteristic = characteristic;
    this.key = key;
    this.text = text;
    this.type = MemberType.MEMBER;
    ValueType valueType = infoObject.getMemberValueType();
    setDisplayKeyValue(characteristic, valueType);
  }

  /**
   * The explicit display key replaces whatever the delegated constructor derived.
   */
  public BAECharacteristicMember(BAECharacteristic characteristic, String key, String displayKey, String text) {
    this(characteristic, key, text);
    this.displayKeyValue = displayKey;
  }

  /**
   * Creates a member from the current row of the {@link IBAESqlResultSet}, reading the key and text columns of the
   * characteristic from the dimension or, if missing there, from the cube.
   * 
   * @param baeSQLResultSet
   * @param characteristic
   *          characteristic the members are on
   */

  public BAECharacteristicMember(IBAESqlResultSet baeSQLResultSet, BAECharacteristic characteristic) {
    super(characteristic);
    baeCharacteristic = characteristic;

    // A null result set leaves key, text and type null and builds no attribute members.
    if (baeSQLResultSet == null) {
      return;
    }
    String keyColumnName = characteristic.getKeyColumnNameInDimension();
    String textColumnName = characteristic.getTextColumnNameInDimension();

    // When the row lacks the dimension key column, both key and text switch to the cube columns;
    // the text column is not checked on its own.
    if (!baeSQLResultSet.containsColumn(keyColumnName)) {
      keyColumnName = characteristic.getKeyColumnNameInCube();
      textColumnName = characteristic.getTextColumnNameInCube();
    }

    ValueType valueType = infoObject.getMemberValueType();
    ValueType textValueType = infoObject.getTextValueType();

    // RAW columns are turned into strings through getStringFromBytes, and all other types are read
    // as plain strings.
    if (valueType == ValueType.RAW) {
      key = baeSQLResultSet.getStringFromBytes(keyColumnName);
    } else {
      key = baeSQLResultSet.getString(keyColumnName);
    }

    // A null key marks an unassigned value: the key becomes "#", the text becomes the not-assigned
    // text, and the text column is not read.
    if (key == null) {
      key = "#";
      text = BAESelectionObject.NOT_ASSIGNED_TEXT;
    } else {
      if (textValueType == ValueType.RAW) {
        text = baeSQLResultSet.getStringFromBytes(textColumnName);
      } else {
        text = baeSQLResultSet.getString(textColumnName);
      }
    }

    // The typed value is read again from the key column into the one field that fits the value
    // type. Types other than these five leave all three fields at their defaults.
    if (valueType == ValueType.INTEGER) {
      integerValue = baeSQLResultSet.getInt(keyColumnName);
    } else if (valueType == ValueType.DOUBLE || valueType == ValueType.PERCENT) {
      doubleValue = baeSQLResultSet.getDouble(keyColumnName);
    } else if (valueType == ValueType.DATE_TIME || valueType == ValueType.CALENDAR_DAY) {
      dateValue = baeSQLResultSet.getDate(keyColumnName);
    }

    // Calendar day keys and texts with a midnight time part drop it: a value ending in " 00:00:00"
    // loses those nine characters, leaving only the date.
    if (valueType == ValueType.CALENDAR_DAY) {
      String zeroTime = " 00:00:00";
      String pattern = ".*" + zeroTime;
      if (key.matches(pattern)) {
        key = key.substring(0, key.length() - zeroTime.length());
      }
      if (text != null && text.matches(pattern)) {
        text = text.substring(0, text.length() - zeroTime.length());
      }
    }

    // Must come after the suffix stripping, since the calendar day conversion parses the key as
    // yyyy-MM-dd.
    setDisplayKeyValue(characteristic, valueType);

    type = MemberType.MEMBER;
    // Runs last, once key and text are set, so attribute members are read from the same row.
    setupAttributeMembers(baeSQLResultSet, characteristic);
  }

  /**
   * Calendar day is tested on the characteristic's own value type, while date time uses the passed
   * type. Both convert the key into the characteristic's current format through
   * BAEUtil.transformDate. Other types leave displayKeyValue unchanged.
   */
  private void setDisplayKeyValue(BAECharacteristic characteristic, ValueType valueType) {
    if (characteristic.getMemberValueType() == ValueType.CALENDAR_DAY) {
      displayKeyValue = BAEUtil.transformDate(key, "yyyy-MM-dd", characteristic.getCurrentDateFormat(), false);
    }
    if (valueType == ValueType.DATE_TIME) {
      // A key with three or more fraction digits is cut to the 23 characters of the millisecond
      // pattern. A key with six fraction digits, 26 characters long, therefore loses its last
      // three before parsing.
      String pattern = "\\d\\d\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d.\\d\\d\\d+";
      if (key.matches(pattern)) {
        String trimmedKey = key.substring(0, "yyyy-MM-dd HH:mm:ss.SSS".length());
        displayKeyValue = BAEUtil.transformDate(trimmedKey, "yyyy-MM-dd HH:mm:ss.SSS",
            characteristic.getCurrentDateTimeFormat(), true);
      } else {
        displayKeyValue = BAEUtil.transformDate(key, "yyyy-MM-dd HH:mm:ss",
            characteristic.getCurrentDateTimeFormat(), true);
      }
    }
  }

  /**
   * Returns the date read at construction, which is null for members not built from a result set.
   */
  @Override
  public Date getDate() {
    ValueType type = getInfoObject().getMemberValueType();

    if (type == ValueType.DATE_TIME || type == ValueType.CALENDAR_DAY) {
      return dateValue;
    }
    throw new UnsupportedOperationException();
  }

  /**
   * An integer member answers through getInt, widened to double; double and percent members return
   * the stored double.
   */
  @Override
  public double getDouble() {
    if (getInfoObject().getMemberValueType() == ValueType.INTEGER) {
      return getInt();
    }
    if (getInfoObject().getMemberValueType() == ValueType.DOUBLE
        || getInfoObject().getMemberValueType() == ValueType.PERCENT) {
      return doubleValue;
    }
    throw new UnsupportedOperationException();
  }

  @Override
  public int getInt() {
    if (getInfoObject().getMemberValueType() == ValueType.INTEGER) {
      return integerValue;
    }
    throw new UnsupportedOperationException();
  }

  @Override
  public String getName() {
    return key;
  }

  public String getKey() {
    return key;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public long getTimeSpan() {
    throw new UnsupportedOperationException();
  }

  @Override
  public MemberType getType() {
    return type;
  }

  public String getAlternativeName() {
    return null;
  }

  public boolean hasAlternativeName() {
    return false;
  }

  @Override
  public String toString() {
    return getName() + "[" + getText() + "]";
  }

  /**
   * The display key falls back to the key when none was derived. TEXT gives the text, and any
   * other presentation gives the key.
   */
  public String getValue(Presentation presentation) {

    if (presentation == Presentation.DISPLAY_KEY) {
      if (displayKeyValue != null) {
        return displayKeyValue;
      }
      return getName();
    }
    if (presentation == Presentation.TEXT) {
      return getText();
    }
    return getName();
  }

  /**
   * Returns the value for the given presentation; the presentation type is ignored.
   * 
   * @param presentation
   *          key, display key, text, etc.
   * @param presentationType
   *          presentationtype characteristic member rendered with
   */
  public String getValue(Presentation presentation, PresentationType presentationType) {
    return getValue(presentation);
  }

  /**
   * Returns the cached member if present. For a BAEAttribute of this characteristic that is not
   * yet cached, it runs a DISTINCT select on the attribute's dimension view, filtered on this
   * member's key, and builds the member from the first row. Any other attribute yields null.
   */
  public IProviderAttributeMember getAttributeMember(IProviderAttribute attribute) {
    if (attributeMembers == null) {
      attributeMembers = new HashMap<BAEAttribute, BAEAttributeMember>();
    }
    if (!attributeMembers.containsKey(attribute) && baeCharacteristic.getAttributes().contains(attribute)
        && attribute instanceof BAEAttribute) {
      BAEAttribute baeAttribute = (BAEAttribute) attribute;
      String descriptionColumnName = baeAttribute.getTextColumnNameInDimension();
      String keyColumnName = baeAttribute.getKeyColumnNameInDimension();
      String viewName = baeAttribute.getDimensionColumnViewName();

      ISqlSelectStatement stmt = builder.newSelectStatement();
      stmt.setDistinct(true);
      stmt.setFrom(viewName);

      stmt.addColumn(keyColumnName);
      // The key column is selected only once when the description column is the same column.
      if (!descriptionColumnName.equals(keyColumnName)) {
        stmt.addColumn(descriptionColumnName);
      }
      stmt.setWhereCondition(builder.createWherePart(
          ((BAECharacteristic) infoObject).getKeyColumnNameInDimension(), WhereOperator.EQUAL, getName()));

      IBAESqlExecutor executor = infoObject.getSelectionObject().getConnection();
      IBAESqlResultSet baeSqlResultSet = executor.executeSQLStatement(stmt,
          SQLStatementPurpose.GET_ATTRIBUTE_MEMBER, infoObject.getSelectionObject());
      // Only the first row is used; result set and statement are closed before the member is
      // cached.
      baeSqlResultSet.next();
      BAEAttributeMember attributeMember = new BAEAttributeMember(baeSqlResultSet, baeAttribute);
      baeSqlResultSet.closeResultSetAndStatement();
      attributeMembers.put(baeAttribute, attributeMember);
    }
    return attributeMembers.get(attribute);
  }

  /**
   * Sets up attribute members.
   * 
   * @param baeSQLResultSet
   * @param characteristic
   */
  protected void setupAttributeMembers(IBAESqlResultSet baeSQLResultSet, BAECharacteristic characteristic) {

    // For each attribute whose dimension key and text columns are both in the row, a member is
    // built from the current row. An attribute already in the map keeps its existing member.
    if (attributeMembers == null) {
      attributeMembers = new HashMap<BAEAttribute, BAEAttributeMember>();
    }
    List<BAEAttribute> attributes = characteristic.getAttributes();
    for (BAEAttribute attribute : attributes) {
      String keyColumn = attribute.getKeyColumnNameInDimension();
      String textColumn = attribute.getTextColumnNameInDimension();

      boolean containsColumns = baeSQLResultSet.containsColumn(keyColumn)
          && baeSQLResultSet.containsColumn(textColumn);

      if (containsColumns && !attributeMembers.containsKey(attribute)) {
        BAEAttributeMember attributeMember = new BAEAttributeMember(baeSQLResultSet, attribute);
        attributeMembers.put(attribute, attributeMember);

      }

    }
  }

  /**
   * Returns false at the first listed attribute missing from the map. If the map was never
   * created, any list, including an empty one, gives true.
   */
  public boolean checkAttributeValues(List<IProviderAttribute> list) {
    for (IProviderAttribute attr : list) {
      if (attributeMembers != null) {
        if (!attributeMembers.containsKey(attr)) {
          return false;
        }
      }
    }
    return true;
  }

  public void setHierarchyLevel(int hierarchyLevel) {
    this.hierarchyLevel = hierarchyLevel;
  }

  @Override
  public int getLevelInHierarchy() {
    return this.hierarchyLevel;
  }

  public String getUniqueKeyInHierarchy() {
    return uniqueKeyInHierarchy;
  }

  public void setUniqueKeyInHierarchy(String uniqueKeyInHierarchy) {
    this.uniqueKeyInHierarchy = uniqueKeyInHierarchy;
  }
}
