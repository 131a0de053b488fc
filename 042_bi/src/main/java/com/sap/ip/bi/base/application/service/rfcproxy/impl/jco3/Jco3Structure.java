/*
 * Wraps a JCo record so that callers can read and write its fields by name or through a field
 * accessor. The wrapper converts booleans, dates, time spans, nested structures and tables into
 * the proxy interfaces' types. Each public getter or setter resolves the field to an index, either
 * through the record metadata's indexOf or through Jco3FieldAccessor.getIndex(this), and then
 * delegates to a private index-based method that calls setFocus first when supportsFocus is set.
 * Nested structures and tables come back as fresh wrappers sharing this object's proxy. The record
 * can be dumped as indented text, written as FIELD, STRUCTURE and TABLE XML elements, refilled
 * from a DOM reader over such elements, or filled from another wrapper's like-named fields.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3;

import com.sap.conn.jco.JCoRecord;
import com.sap.conn.jco.JCoStructure;
import com.sap.conn.jco.JCoTable;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFieldAccessor;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.RfcFieldDataType;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.util.StringUtils;
import com.sap.ip.bi.util.TimeUtils;
import com.sap.ip.bi.util.XSSBaseEncoder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Visible only inside its package; subclasses can turn on supportsFocus and override setFocus, and
 * every index-based accessor below then calls setFocus before it touches jcoRecord.
 */
class Jco3Structure implements IRfcStructure
{
  /**
   * Passed on to every nested structure and table wrapper built here; when it is null the
   * constructor assigns componentId -1.
   */
  protected Jco3Proxy rfcProxy;

  /**
   * Written for true into fields that are not of an integer type, and accepted as true, together
   * with "1", when reading.
   */
  public static String TRUE = "X";

  /**
   * Written for false into fields that are not of an integer type; reads never compare against it,
   * since any value other than TRUE or "1" already counts as false.
   */
  public static String FALSE = " ";

  /**
   * Must be non-null for every accessor except getFields and hasField, which return an empty array
   * and false for a null record.
   */
  JCoRecord            jcoRecord;

  /**
   * The constructor sets this to false; when true, each index-based accessor calls setFocus first.
   */
  protected boolean    supportsFocus;

  /**
   * Taken from the proxy at construction, or -1 without a proxy, and read by package code through
   * getComponentId.
   */
  private int             componentId;

  /**
   * Hook run before record access when supportsFocus is true; it does nothing here, and
   * setCorrespondingFields calls it on the source structure regardless of the flag.
   */
  protected void setFocus()
  {
    // does nothing
  }

  Jco3Structure(final JCoRecord jcoRecord, final Jco3Proxy rfcProxy)
  {
    this.jcoRecord = jcoRecord;
    this.rfcProxy = rfcProxy;
    this.supportsFocus = false;
    if (rfcProxy == null)
    {
      this.componentId = -1;
    }
    else
    {
      // Every wrapper, including each nested one returned by getStructure and getTable, draws a
      // new id from the shared proxy.
      this.componentId = rfcProxy.getNewComponentId();
    }
  }

  int getComponentId()
  {
    return this.componentId;
  }

  public void clear()
  {
    this.jcoRecord.clear();
  }

  public IRfcFieldAccessor createFieldAccessor(final String fieldName)
  {
    // The accessor-based overloads below turn the returned object into an index by calling its
    // getIndex with this structure.
    return new Jco3FieldAccessor(this, fieldName);
  }

  private boolean getBoolean(final int fieldIndex)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    // The field's type code picks the representation: codes 8, 9 and 10, which jcoTypeToDataType
    // maps to INTEGER, are read as numbers, and every other code is read as a flag string.
    final int type = this.jcoRecord.getMetaData().getType(fieldIndex);

    // integer field types
    if (type == 8 || type == 9
        || type == 10)
    {
      // Any nonzero integer counts as true, so for example 2 and -1 both give true.
      return this.jcoRecord.getInt(fieldIndex) != 0;
    }

    final String value = this.jcoRecord.getString(fieldIndex);
    // Only exactly "X" or "1" is true; a space, an empty string, "x" or a null value all give
    // false, because equals is called on the constant, not on the value.
    return Jco3Structure.TRUE.equals(value) || "1".equals(value);
  }

  public boolean getBoolean(final IRfcFieldAccessor fieldAccessor)
  {
    // The accessor must be a Jco3FieldAccessor, or the cast throws; getIndex is handed this
    // structure to work out the index.
    return this.getBoolean(((Jco3FieldAccessor) fieldAccessor).getIndex(this));
  }

  public boolean getBoolean(final String fieldName)
  {
    // The name-based overloads look the index up in the record metadata on every call.
    final int fieldIndex = this.jcoRecord.getMetaData().indexOf(fieldName);
    return this.getBoolean(fieldIndex);
  }

  private void set(final int fieldIndex, final boolean value)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    // Mirrors getBoolean: integer-typed fields store 1 or 0, and all others store TRUE ("X") or
    // FALSE (" "), so writing a value and reading it back with getBoolean returns it for both
    // kinds.
    final int type = this.jcoRecord.getMetaData().getType(fieldIndex);

    // integer field types
    if (type == 8 || type == 9
        || type == 10)
    {
      this.jcoRecord.setValue(fieldIndex, value ? 1 : 0);
    }
    else
    {
      this.jcoRecord.setValue(fieldIndex, value ? Jco3Structure.TRUE
          : Jco3Structure.FALSE);
    }
  }

  public void set(final String fieldName, final boolean value)
  {
    this.set(this.jcoRecord.getMetaData().indexOf(fieldName), value);
  }

  public void set(final IRfcFieldAccessor fieldAccessor, final boolean value)
  {
    this.set(((Jco3FieldAccessor) fieldAccessor).getIndex(this), value);
  }

  private String getString(final int fieldIndex)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    final String fieldValue = this.jcoRecord.getString(fieldIndex);
    // A null from JCo becomes an empty string, so this getter never returns null.
    if (fieldValue != null)
    {
      return fieldValue;
    }
    return "";
  }

  public String getString(final String fieldName)
  {
    final int fieldIndex = this.jcoRecord.getMetaData().indexOf(fieldName);
    return this.getString(fieldIndex);
  }

  public String getString(final IRfcFieldAccessor fieldAccessor)
  {
    return this.getString(((Jco3FieldAccessor) fieldAccessor).getIndex(this));
  }

  private void set(final int fieldIndex, final String value)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    // The string goes to JCo unchanged; any conversion to the field's own type is left to
    // setValue.
    this.jcoRecord.setValue(fieldIndex, value);
  }

  public void set(final String fieldName, final String value)
  {
    this.set(this.jcoRecord.getMetaData().indexOf(fieldName), value);
  }

  public void set(final IRfcFieldAccessor fieldAccessor, final String value)
  {
    this.set(((Jco3FieldAccessor) fieldAccessor).getIndex(this), value);
  }

  private int getInt(final int fieldIndex)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    return this.jcoRecord.getInt(fieldIndex);
  }

  public int getInt(final String fieldName)
  {
    final int fieldIndex = this.jcoRecord.getMetaData().indexOf(fieldName);
    return this.getInt(fieldIndex);
  }

  public int getInt(final IRfcFieldAccessor fieldAccessor)
  {
    return this.getInt(((Jco3FieldAccessor) fieldAccessor).getIndex(this));
  }

  private void set(final int fieldIndex, final int value)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    this.jcoRecord.setValue(fieldIndex, value);
  }

  public void set(final String fieldName, final int value)
  {
    this.set(this.jcoRecord.getMetaData().indexOf(fieldName), value);
  }

  public void set(final IRfcFieldAccessor fieldAccessor, final int value)
  {
    this.set(((Jco3FieldAccessor) fieldAccessor).getIndex(this), value);
  }

  private byte[] getBytes(final int fieldIndex)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    return this.jcoRecord.getByteArray(fieldIndex);
  }

  public byte[] getBytes(final String fieldName)
  {
    final int fieldIndex = this.jcoRecord.getMetaData().indexOf(fieldName);
    return this.getBytes(fieldIndex);
  }

  public byte[] getBytes(final IRfcFieldAccessor fieldAccessor)
  {
    return this.getBytes(((Jco3FieldAccessor) fieldAccessor).getIndex(this));
  }

  /**
   * Package-visible, unlike the other index-based setters, so package classes can write bytes by
   * index directly.
   */
  void set(final int fieldIndex, final byte[] value)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    this.jcoRecord.setValue(fieldIndex, value);
  }

  public void set(final String fieldName, final byte[] value)
  {
    this.set(this.jcoRecord.getMetaData().indexOf(fieldName), value);
  }

  public void set(final IRfcFieldAccessor fieldAccessor, final byte[] value)
  {
    this.set(((Jco3FieldAccessor) fieldAccessor).getIndex(this), value);
  }

  private char[] getChars(final int fieldIndex)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    return this.jcoRecord.getCharArray(fieldIndex);
  }

  public char[] getChars(final String fieldName)
  {
    final int fieldIndex = this.jcoRecord.getMetaData().indexOf(fieldName);
    return this.getChars(fieldIndex);
  }

  public char[] getChars(final IRfcFieldAccessor fieldAccessor)
  {
    return this.getChars(((Jco3FieldAccessor) fieldAccessor).getIndex(this));
  }

  private void set(final int fieldIndex, final char[] value)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    this.jcoRecord.setValue(fieldIndex, value);
  }

  public void set(final String fieldName, final char[] value)
  {
    this.set(this.jcoRecord.getMetaData().indexOf(fieldName), value);
  }

  public void set(final IRfcFieldAccessor fieldAccessor, final char[] value)
  {
    this.set(((Jco3FieldAccessor) fieldAccessor).getIndex(this), value);
  }

  private double getDouble(final int fieldIndex)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    return this.jcoRecord.getDouble(fieldIndex);
  }

  public double getDouble(final String fieldName)
  {
    final int fieldIndex = this.jcoRecord.getMetaData().indexOf(fieldName);
    return this.getDouble(fieldIndex);
  }

  public double getDouble(final IRfcFieldAccessor fieldAccessor)
  {
    return this.getDouble(((Jco3FieldAccessor) fieldAccessor).getIndex(this));
  }

  private void set(final int fieldIndex, final double value)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    this.jcoRecord.setValue(fieldIndex, value);
  }

  public void set(final String fieldName, final double value)
  {
    this.set(this.jcoRecord.getMetaData().indexOf(fieldName), value);
  }

  public void set(final IRfcFieldAccessor fieldAccessor, final double value)
  {
    this.set(((Jco3FieldAccessor) fieldAccessor).getIndex(this), value);
  }

  private void set(final int fieldIndex, final IRfcStructure value)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    // The value must be a Jco3Structure; its underlying JCo record, not the wrapper, is passed to
    // setValue.
    final Jco3Structure structure = (Jco3Structure) value;
    this.jcoRecord.setValue(fieldIndex, structure.jcoRecord);
  }

  public void set(final String fieldName, final IRfcStructure value)
  {
    this.set(this.jcoRecord.getMetaData().indexOf(fieldName), value);
  }

  public void set(final IRfcFieldAccessor fieldAccessor,
      final IRfcStructure value)
  {
    this.set(((Jco3FieldAccessor) fieldAccessor).getIndex(this), value);
  }

  private IRfcStructure getStructure(final int fieldIndex)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    // A new wrapper is built on every call, so two calls for the same field return distinct
    // objects, each with its own component id from the shared proxy.
    final JCoStructure jcoStructure = this.jcoRecord.getStructure(fieldIndex);

    IRfcStructure rfcStructure = null;

    if (rfcStructure == null)
    {
      rfcStructure = new Jco3Structure(jcoStructure, this.rfcProxy);
    }

    return rfcStructure;
  }

  public IRfcStructure getStructure(final String fieldName)
  {
    final int fieldIndex = this.jcoRecord.getMetaData().indexOf(fieldName);
    return this.getStructure(fieldIndex);
  }

  public IRfcStructure getStructure(final IRfcFieldAccessor fieldAccessor)
  {
    return this.getStructure(((Jco3FieldAccessor) fieldAccessor).getIndex(this));
  }

  private IRfcTable getTable(final int tableIndex)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    // As with structures, every call wraps the JCo table in a new Jco3Table that shares this
    // proxy.
    final JCoTable jcoTable = this.jcoRecord.getTable(tableIndex);

    IRfcTable rfcTable = null;

    if (rfcTable == null)
    {
      rfcTable = new Jco3Table(jcoTable, this.rfcProxy);
    }
    return rfcTable;
  }

  public void set(final String fieldName, final IRfcTable value)
  {
    // There is no table-specific index setter; because an IRfcTable is an IRfcStructure, this call
    // goes to the structure setter, which needs a Jco3Structure and writes that object's record.
    this.set(this.jcoRecord.getMetaData().indexOf(fieldName), value);
  }

  public void set(final IRfcFieldAccessor fieldAccessor, final IRfcTable value)
  {
    this.set(((Jco3FieldAccessor) fieldAccessor).getIndex(this), value);
  }

  public IRfcTable getTable(final String tableName)
  {
    final int tableIndex = this.jcoRecord.getMetaData().indexOf(tableName);
    return this.getTable(tableIndex);
  }

  public IRfcTable getTable(final IRfcFieldAccessor fieldAccessor)
  {
    return this.getTable(((Jco3FieldAccessor) fieldAccessor).getIndex(this));
  }

  public void setCorrespondingFields(final IRfcStructure values)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }
    // The source must also be a Jco3Structure; its setFocus runs even when its own supportsFocus
    // flag is off.
    final Jco3Structure sourceStructure = (Jco3Structure) values;
    sourceStructure.setFocus();
    final String[] sourceFields = sourceStructure.getFields();

    // Fields absent from this record are skipped, and so are fields whose type code differs
    // between source and target; a STRING field copied onto an INTEGER field of the same name, for
    // example, leaves the target unchanged.
    for (final String sourceField : sourceFields)
    {
      // value must exist
      if (this.hasField(sourceField))
      {
        // both source and target field types must be the same
        final int sourceType = sourceStructure.jcoRecord.getMetaData().getType(sourceField);
        final int targetType = this.jcoRecord.getMetaData().getType(sourceField);

        if (targetType == sourceType)
        {
          // copy each value with the accessor matching its JCo field type
          switch (sourceType)
          {
          // Codes 0, 6 and 29, all STRING in jcoTypeToDataType, are copied as text.
          case 0:
          case 6:
          case 29:
            this.set(sourceField, sourceStructure.getString(sourceField));
            break;
          case 8:
          case 9:
          case 10:
            this.set(sourceField, sourceStructure.getInt(sourceField));
            break;
          case 7:
            this.set(sourceField, sourceStructure.getDouble(sourceField));
            break;
          // Structures and tables are copied by handing the source's nested record to setValue;
          // both go through the structure setter.
          case 17:
            this.set(sourceField, sourceStructure.getStructure(sourceField));
            break;
          case 5:
          case 99:
            this.set(sourceField, sourceStructure.getTable(sourceField));
            break;
          case 30:
            this.set(sourceField, sourceStructure.getBytes(sourceField));
            break;
          // Dates pass through getCalendarDay and the Date setter, and time spans (code 3) through
          // the long value and back to a 24-hour string.
          case 1:
            this.set(sourceField, sourceStructure.getCalendarDay(sourceField));
            break;
          case 3:
            this.setTimeSpan(sourceField, sourceStructure.getTimeSpan(sourceField));
            break;
          // Codes not listed, such as 2 and 4, fall back to a copy of their string form.
          default:
            this.set(sourceField, sourceStructure.getString(sourceField));
            break;
          }
        }
      }
    }
  }

  public String[] getFields()
  {
    if (this.jcoRecord == null)
    {
      return new String[0];
    }
    // Names come in metadata order, so index i of the returned array names the record's field i.
    final int size = this.jcoRecord.getFieldCount();
    final String[] fields = new String[size];

    for (int i = 0; i < size; i++)
    {
      fields[i] = this.jcoRecord.getMetaData().getName(i);
    }

    return fields;
  }

  private void set(final int fieldIndex, final Date value)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    // A null date is written as "0000-00-00".
    if (value == null)
    {
      this.jcoRecord.setValue(fieldIndex, "0000-00-00");
    }
    else
    {
      // Year, month and day are taken in the GMT zone from TimeUtils, not the default zone; an
      // instant 30 minutes after local midnight in a zone two hours ahead of GMT therefore falls
      // on the previous day.
      Calendar cal = Calendar.getInstance( TimeUtils.gmtTimeZone);
      cal.setTime(value);

      final int year = cal.get(Calendar.YEAR);
      // Calendar months are zero-based, so one is added to give 1 to 12.
      final int month = cal.get(Calendar.MONTH) + 1;
      final int day = cal.get(Calendar.DAY_OF_MONTH);

      // For years outside 0 to 9999, the parts are set on a default-zone calendar and a Date
      // object, not a string, is passed to JCo.
      if (year < 0 || year > 9999)
      {
        cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);

        this.jcoRecord.setValue(fieldIndex, cal.getTime());
      }
      else
      {
        // Year 0 is written as "0000-00-00", the same as null.
        if (year == 0)
        {
          this.jcoRecord.setValue(fieldIndex, "0000-00-00");
        }
        else
        {
          // Otherwise TimeUtils turns the year, the 1-based month and the day into the string that
          // JCo receives.
          final String valueToSet = TimeUtils.getDateForYMD(year, month, day);
          this.jcoRecord.setValue(fieldIndex, valueToSet);
        }
      }
    }
  }

  public void set(final String fieldName, final Date value)
  {
    this.set(this.jcoRecord.getMetaData().indexOf(fieldName), value);
  }

  public void set(final IRfcFieldAccessor fieldAccessor, final Date value)
  {
    this.set(((Jco3FieldAccessor) fieldAccessor).getIndex(this), value);
  }

  private Date getDate(final int fieldIndex)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }
    // Reads the field's string form rather than a JCo date, and TimeUtils does the parsing,
    // including what an all-zero date turns into.
    final String value = this.jcoRecord.getString(fieldIndex);
    return TimeUtils.getDateForString( value);
  }

  public Date getCalendarDay(final String fieldName)
  {
    final int fieldIndex = this.jcoRecord.getMetaData().indexOf(fieldName);
    return this.getDate(fieldIndex);
  }

  public Date getCalendarDay(final IRfcFieldAccessor fieldAccessor)
  {
    return this.getDate(((Jco3FieldAccessor) fieldAccessor).getIndex(this));
  }

  private long getTimeSpan(final int fieldIndex)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }
    final String value = this.jcoRecord.getString(fieldIndex);
    // Time spans are likewise read as strings and turned into a long by TimeUtils.
    return TimeUtils.stringToTimeSpan( value);
  }

  private String getTimeSpanString(final long timeSpan)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    // The result is written through the String setter by both setTimeSpan overloads, so a span
    // survives a write and a read only as far as the two TimeUtils conversions agree.
    return TimeUtils.timeSpanToString24h(timeSpan);
  }

  public void setTimeSpan(final IRfcFieldAccessor fieldAccessor, final long value)
  {
    this.set(((Jco3FieldAccessor) fieldAccessor).getIndex(this), getTimeSpanString(value));
  }

  public void setTimeSpan(final String fieldName, final long value)
  {
    this.set(this.jcoRecord.getMetaData().indexOf(fieldName), getTimeSpanString(value));
  }

  public long getTimeSpan(final String fieldName)
  {
    return this.getTimeSpan(this.jcoRecord.getMetaData().indexOf(fieldName));
  }

  public boolean hasField(final String fieldName)
  {
    if (this.jcoRecord == null)
    {
      return false;
    }
    // Lets setCorrespondingFields skip names that this record's metadata does not know.
    return this.jcoRecord.getMetaData().hasField(fieldName);
  }

  public long getTimeSpan(final IRfcFieldAccessor fieldAccessor)
  {
    return this.getTimeSpan(((Jco3FieldAccessor) fieldAccessor).getIndex(this));
  }

  public String getDDicName()
  {
    // The metadata name of the record type, which createNewInstance hands to the proxy to create
    // another structure of the same name.
    return this.jcoRecord.getMetaData().getName();
  }

  public IRfcStructure createNewInstance()
  {
    return this.rfcProxy.createStructure(this.getDDicName());
  }

  @Override
  public String toString()
  {
    // The builder is taken with getNextAvailable and handed back by resolveAndRelease, which also
    // produces the text, so it must not be used after that call.
    final BiStringBuilder output = BiStringBuilderFactory.getNextAvailable(Jco3Structure.class);
    this.toString("", output);
    return output.resolveAndRelease();
  }

  /**
   * Writes one line per field as prefix, name, colon and value, and recurses into structures and
   * tables with two more spaces of indent; a structure field S holding a string field A under
   * prefix "" prints "S: ", a newline, then "  A: " and the value.
   */
  public void toString(final String prefix, final BiStringBuilder output)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    final String[] fields = this.getFields();
    for (int i = 0, size = fields.length; i < size; i++)
    {
      final int type = this.jcoRecord.getMetaData().getType(fields[i]);
      // When this object is itself an IRfcTable with a single column, the field name is left out
      // and only the value follows the prefix.
      if (size == 1 && this instanceof IRfcTable)
      {
        output.append(prefix);
      }
      else
      {
        output.append(prefix).append(fields[i]).append(": ");
      }

      switch (type)
      {
      case 0:
      case 6:
      case 29:
        output.append(this.getString(fields[i])).append("\n");
        break;
      case 10:
      case 9:
      case 8:
        output.append(this.getInt(fields[i])).append("\n");
        break;
      case 7:
        output.append(this.getDouble(fields[i])).append("\n");
        break;
      case 17:
        // A nested structure starts on a new line, and its fields follow indented by two more
        // spaces.
        output.append("\n");
        ((Jco3Structure) this.getStructure(fields[i])).toString(prefix + "  ", output);
        break;
      case 5:
        ((Jco3Table) this.getTable(fields[i])).toString(prefix + "  ", output);
        break;
      case 1:
        output.append(this.getCalendarDay(fields[i])).append("\n");
        break;
      case 30:
        output.append(this.getBytes(fields[i])).append("\n");
        break;
      case 3:
        output.append(this.getTimeSpan(fields[i])).append("\n");
        break;
      case 99:
        ((Jco3Table) this.getTable(fields[i])).toString(prefix + "  ", output);
        break;
      default:
        // Codes not handled above, such as 2 and 4, print the raw JCo value's toString.
        output.append(this.jcoRecord.getValue(fields[i]).toString()).append("\n");
      }
    }
  }

  private byte getByte(final int fieldIndex)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    return this.jcoRecord.getByte(fieldIndex);
  }

  public byte getByte(final String fieldName)
  {
    final int fieldIndex = this.jcoRecord.getMetaData().indexOf(fieldName);
    return this.getByte(fieldIndex);
  }

  public byte getByte(final IRfcFieldAccessor fieldAccessor)
  {
    return this.getByte(((Jco3FieldAccessor) fieldAccessor).getIndex(this));
  }

  private void set(final int fieldIndex, final byte value)
  {
    if (this.supportsFocus)
    {
      this.setFocus();
    }

    this.jcoRecord.setValue(fieldIndex, value);
  }

  public void set(final String fieldName, final byte value)
  {
    this.set(this.jcoRecord.getMetaData().indexOf(fieldName), value);
  }

  public void set(final IRfcFieldAccessor fieldAccessor, final byte value)
  {
    this.set(((Jco3FieldAccessor) fieldAccessor).getIndex(this), value);
  }

  public IRfcProxy getRfcProxy()
  {
    return this.rfcProxy;
  }

  public RfcFieldDataType getFieldType(final String fieldName)
  {
    // jcoTypeToDataType throws for unknown codes, so this can fail for a field that getFields
    // lists.
    return this.jcoTypeToDataType(this.jcoRecord.getMetaData().getType(fieldName));
  }

  public RfcFieldDataType getFieldType(final IRfcFieldAccessor fieldAccessor)
  {
    return this.jcoTypeToDataType(this.jcoRecord.getMetaData().getType(
        ((Jco3FieldAccessor) fieldAccessor).getIndex(this)));
  }

  public String getFieldDescription(final String fieldName)
  {
    return this.jcoRecord.getMetaData().getDescription(fieldName);
  }

  public String getFieldDescription(final IRfcFieldAccessor fieldAccessor)
  {
    return this.jcoRecord.getMetaData().getDescription(
        ((Jco3FieldAccessor) fieldAccessor).getIndex(this));

  }

  // maps JCo field type codes to the proxy's data types
  private RfcFieldDataType jcoTypeToDataType(final int jcoType)
  {
    switch (jcoType)
    {
    case 0:
      return RfcFieldDataType.STRING;
    case 1:
      return RfcFieldDataType.DATE;
    case 2:
      return RfcFieldDataType.DOUBLE;
    case 3:
      return RfcFieldDataType.TIME;
    case 4:
      return RfcFieldDataType.BYTES;
    case 5:
      return RfcFieldDataType.TABLE;
    case 6:
      return RfcFieldDataType.STRING;
    case 7:
      return RfcFieldDataType.DOUBLE;
    case 8:
      return RfcFieldDataType.INTEGER;
    case 9:
      return RfcFieldDataType.INTEGER;
    case 10:
      return RfcFieldDataType.INTEGER;
    case 17:
      return RfcFieldDataType.STRUCTURE;
    case 29:
      return RfcFieldDataType.STRING;
    case 30:
      return RfcFieldDataType.BYTES;
    case 99:
      return RfcFieldDataType.TABLE;
    // Any code outside the listed ones is treated as a program error rather than being mapped to
    // STRING.
    default:
      throw new ApplicationProgramErrorException("Invalid JCO field type:" + jcoType);
    }
  }

  public String getStateXml(final long mode)
  {
    final BiStringBuilder output = BiStringBuilderFactory.getNextAvailable(
        Jco3Structure.class, 100);

    if (this.supportsFocus)
    {
      this.setFocus();
    }

    // Emits one element per field: TABLE for codes 5 and 99, STRUCTURE for 17 and FIELD otherwise,
    // each with name and numeric type attributes, the value as text, and a closing tag followed by
    // a newline.
    final String[] fields = this.getFields();
    for (final String field : fields)
    {
      final int type = this.jcoRecord.getMetaData().getType(field);
      switch (type)
      {
      case 5:
      case 99:
        output.append("<TABLE name=\"").append(field).append("\" type=\"").append(type).append("\"");
        break;
      case 17:
        output.append("<STRUCTURE name=\"").append(field).append("\" type=\"").append(type).append("\"");
        break;
      default:
        output.append("<FIELD name=\"").append(field).append("\" type=\"").append(type).append("\"");
        break;
      }

      // Bit 4 of mode adds desc, typeName and length attributes taken from the metadata.
      if ((mode & 4L) == 4L)
      {
        final String typeName = this.jcoRecord.getMetaData().getTypeAsString(field);
        final String description = this.jcoRecord.getMetaData().getDescription(field);
        final int length = this.jcoRecord.getMetaData().getLength(field);
        output.append(" desc=\"").append(description).append("\"");
        output.append(" typeName=\"").append(typeName).append("\"");
        output.append(" length=\"").append(length).append("\"");
      }
      output.append(">");

      switch (type)
      {
      case 0:
      case 6:
      case 29:
        // Text values are escaped with XSSBaseEncoder so that markup characters in field content
        // do not break the element.
        output.append(XSSBaseEncoder.escapeXml(this.getString(field)));
        break;
      case 10:
      case 9:
      case 8:
        output.append(this.getInt(field));
        break;
      case 7:
        output.append(this.getDouble(field));
        break;
      case 17:
        output.append("\n");
        // Nested structures recurse with the same mode, and their elements sit inside this
        // STRUCTURE element after a newline.
        output.append(((Jco3Structure) this.getStructure(field)).getStateXml(mode));
        break;
      case 5:
      case 99:
        // Table rows are written only when bit 2 of mode is set, otherwise the TABLE element stays
        // empty; mode 4 gives described but empty tables, while mode 6 gives both attributes and
        // rows.
        if ((mode & 2L) == 2L && !field.equals("I_T_STATISTIC_INFO"))
        {
          // the I_T_STATISTIC_INFO table is excluded
          output.append(((Jco3Table) this.getTable(field)).getStateXml(mode));
        }
        break;
      case 1:
        // A date is formatted as yyyyMMdd in the default time zone; a null date leaves the element
        // empty.
        final Date date = this.getCalendarDay(field);
        if (date != null)
        {
          final SimpleDateFormat dtfm = new SimpleDateFormat("yyyyMMdd");
          output.append(dtfm.format(date));
        }
        break;
      case 4:
      case 30:
        // encode base64
        output.append(StringUtils.encodeBase64(this.getBytes(field)));
        break;
      case 3:
        // Time spans are written as the long from getTimeSpan and read back with reader.getInt
        // into setTimeSpan.
        output.append(this.getTimeSpan(field));
        break;
      default:
        output.append(XSSBaseEncoder.escapeXml(this.jcoRecord.getValue(field).toString()));
        break;
      }

      // The closing tag uses the same grouping as the opening one, so every element is balanced.
      switch (type)
      {
      case 5:
      case 99:
        output.append("</TABLE>\n");
        break;
      case 17:
        output.append("</STRUCTURE>\n");
        break;
      default:
        output.append("</FIELD>\n");
        break;
      }
    }

    return output.resolveAndRelease();
  }

  public void getStateXml(final OutputStream outputStream, final long mode)
  {
    throw new BIBaseRuntimeException("Not Supported.");
  }

  public IDomReader getStateDomReader(final long mode)
  {
    throw new BIBaseRuntimeException("Not Supported.");
  }

  public boolean supportsSetState()
  {
    return true;
  }

  /**
   * Only the IDomReader overload of setStateByXml restores state; this one, the InputStream
   * overload and the stream and DOM-reader forms of getStateXml all throw BIBaseRuntimeException.
   */
  public void setStateByXml(final String xml)
  {
    throw new BIBaseRuntimeException("Not Supported.");
  }

  public void setStateByXml(final InputStream inputStream)
  {
    throw new BIBaseRuntimeException("Not Supported.");
  }

  public void setStateByXml(final IDomReader reader)
  {
    if (reader.hasChildren())
    {
      // Moves onto the first child; the do-while then steps through siblings with next until none
      // remain, and childrenCompleted runs only on this path, so an element with no children
      // leaves the reader untouched.
      reader.firstChild();
      do
      {

        final String name = reader.getName();
        if (name.equals("FIELD"))
        {
          // The type attribute written by getStateXml picks the setter, and the element's text is
          // read with the matching reader getter.
          final int type = (int) reader.getAttributeInt("type");
          final String attrName = reader.getAttributeString("name");

          switch (type)
          {
          case 0:
          case 6:
          case 29:
            this.set(attrName, reader.getString());
            break;
          case 10:
          case 9:
          case 8:
            this.set(attrName, (int) reader.getInt());
            break;
          case 7:
            this.set(attrName, reader.getDouble());
            break;
          case 5:
          case 99:
            ((Jco3Table) this.getTable(name)).setStateByXml(reader);
            break;
          case 17:
            ((Jco3Structure) this.getStructure(name)).setStateByXml(reader);
            break;
          case 1:
            this.set(attrName, reader.getCalendarDay());
            break;
          case 4:
          case 30:
            set(attrName, StringUtils.decodeBase64(reader.getString()));
            break;
          case 3:
            // The span travels as a whole number, the same long that getStateXml wrote.
            this.setTimeSpan(attrName, reader.getInt());
            break;
          default:
            this.set(attrName, reader.getString());
            break;
          }
        }
        else if (name.equals("STRUCTURE"))
        {
          // The nested wrapper continues reading from the reader while it is positioned on this
          // STRUCTURE element.
          final String structureName = reader.getAttributeString("name");
          final IRfcStructure structure = this.getStructure(structureName);
          structure.setStateByXml(reader);
        }
        else if (name.equals("TABLE"))
        {
          final String structureName = reader.getAttributeString("name");
          // Any rows given for I_T_STATISTIC_INFO are ignored, and that table keeps its current
          // contents.
          if (!structureName.equals("I_T_STATISTIC_INFO"))
          {
            // the I_T_STATISTIC_INFO table is excluded
            final IRfcStructure structure = this.getTable(structureName);
            structure.setStateByXml(reader);
          }
        }
        else
        {
          // Any other element name stops the restore at that element, and fields already restored
          // keep their new values.
          throw new BIBaseRuntimeException("incorrect node for deserialize");
        }
      }
      while (reader.next());
      reader.childrenCompleted();
    }
  }
}
