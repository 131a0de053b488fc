package com.sap.ip.me.smartsync.meta;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.services.BigDecimalFactory;
import com.sap.ip.me.api.smartsync.BasisFieldType;
import com.sap.ip.me.api.smartsync.CharacterField;
import com.sap.ip.me.api.smartsync.DateField;
import com.sap.ip.me.api.smartsync.DecimalField;
import com.sap.ip.me.api.smartsync.Field;
import com.sap.ip.me.api.smartsync.FieldDescriptor;
import com.sap.ip.me.api.smartsync.FieldDescriptorIterator;
import com.sap.ip.me.api.smartsync.FieldGroupDescriptor;
import com.sap.ip.me.api.smartsync.FieldGroupType;
import com.sap.ip.me.api.smartsync.FixedDecimal;
import com.sap.ip.me.api.smartsync.ModificationNotAllowedException;
import com.sap.ip.me.api.smartsync.NumericField;
import com.sap.ip.me.api.smartsync.Row;
import com.sap.ip.me.api.smartsync.SmartSyncException;
import com.sap.ip.me.api.smartsync.TimeField;
import com.sap.ip.me.smartsync.data.AbstractRow;
import com.sap.ip.me.smartsync.util.CharArrayHelper;
import com.sap.ip.me.smartsync.util.Constants;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.utils.CPMeasurePoint;
import com.sap.ip.me.utils.DateTimeFactory;
import com.sap.ip.me.xmlParser.MIXMLTools;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Decouples the field type specific details from the smartsync code.  
 * A single instance of each supported field type is created. 
 */
abstract class FieldTypeDecorator {

    // Trace
    static final Trace TRACE = Trace.getInstance("MI/Smartsync");

    /**
     * Decorator for character fields. The persisted, 21 and 25 forms are all plain Strings, so
     * most conversions here return the value unchanged, and only validation and the ISO XML writer
     * look at the descriptor's length.
     */
    final static FieldTypeDecorator C = new FieldTypeDecorator() {
    
        // Single formatter reused by every xmlToPersistCharArray call on this decorator. It only
        // points into the caller's array, so the characters are not copied and a later call
        // overwrites the previous result.
        private final FieldDescriptorImpl.PersistenceCharArrayFormatter formatter = 
                new FieldDescriptorImpl.PersistenceCharArrayFormatter();
    
        // A null value becomes the empty string; any value that is not a String fails with
        // ClassCastException at the cast.
        String transientToStr(Object o) {
            if (o == null) {
                return "";
            }
            
            return (String)o;
        }
    
        // Escapes the value for XML after cutting it to the descriptor length. For length 3, the
        // value abcde is traced at level 50 and written as abc. A null value writes nothing.
        void persistToISOXml(Object o, IAttributeDescriptor ad, Writer out) throws IOException {
            if(o != null) {
                String str = (String)o;
                if(str.length() > ad.getLength()) {
                    String newStr = str.substring(0, ad.getLength());
                    TRACE.log(50, "Field " + ad.getName() + ad + " has to long value: \""
                    + str + "\". Maximun length is " + ad.getLength() + ". Truncated value to \""
                    + newStr + "\"");
                    str = newStr;
                }
                persistToXml(str, ad, out);
            }
        }
    
        // Unlike the ISO variant, this writer does not truncate; it only escapes the characters
        // through MIXMLTools.
        void persistToXml(Object o, IAttributeDescriptor ad, Writer out)
        throws IOException {
            if(o != null) {
                String str = (String)o;
                MIXMLTools.escapeText(out, str); 
            }
        }
    
        // Character data has the same layout in both XML variants, so the ISO form just delegates.
        FieldDescriptorImpl.PersistenceCharArrayFormatter xmlISOToPersistCharArray
        (char[] data, int begin, int len) {
            return xmlToPersistCharArray(data, begin, len);
        }
    
        // Returns the shared formatter set to the given slice. The caller must read it before the
        // next call and must not change the array in the meantime.
        final FieldDescriptorImpl.PersistenceCharArrayFormatter xmlToPersistCharArray
        (char[] data, int begin, int len) {
            // no explicit conversion for strings required
            formatter.characters = data;
            formatter.startPos = begin;
            formatter.length = len;
            return formatter;
        }
    
        // Unlike the char-array variant, this copies the slice into a new String, so the result no
        // longer depends on the caller's buffer.
        final Object xmlToPersistObject(char[] data, int begin, int len) {
            return String.valueOf(data, begin, len);
        }

        // On this path null maps to the empty string, so the transient form of a character field
        // is never null.
        Object strToTransient(String s, IAttributeDescriptor ad) {
            if (s == null) {
                return "";
            }
            return s;
        }
            
        // A string is valid when it is no longer than the descriptor length; equal length passes.
        boolean validate(String str, IAttributeDescriptor ad) {
            return (str.length() <= ad.getLength());
        }
            
        Object to25Object(String str) {
            return str;
        }
            
        // Only Strings come through; any other type, including null, yields null.
        Object convertTo21DataType(Object data, IAttributeDescriptor ad) {
            if (data instanceof String) {
                return (String)data;
            }
            return null;
        }
            
        Object convertTo25DataType(Object data, IAttributeDescriptor ad) {
            return data;
        }
        
        // Requires a String no longer than the descriptor length; null and other types fail the
        // instanceof test.
        boolean validate(Object o, IAttributeDescriptor ad) {
            return
                (o instanceof String) &&
            (((String)o).length() <= ad.getLength());
        }
        
        BasisFieldType getFieldType() {
            return BasisFieldType.C;
        }
        
        AttributeType getAttributeType(){
            return AttributeType.STRING;
        }
        
        // The initial value is the empty string whatever the database flag says.
        final Object getInitialValue(IAttributeDescriptor ad, boolean isSmartsyncDb){
            return "";
        }

        // One zero-length array is returned for every descriptor, so callers receive a shared
        // instance rather than a fresh array.
        private final char[] INIT_VALUE = new char[0];

        final char[] getInitialValueCharArray(IAttributeDescriptor ad, boolean isSmartsyncDb){
            return INIT_VALUE;
        }
        
        public String toString() {
            return "C"; 
        }

        // Character fields store exactly the external length, so no adjustment is made.
        int getInternalLength(int extLen, int dec, boolean isSigned) {
            return extLen;
        }
        
        Object transientToPersist(Object val, IAttributeDescriptor ad) {
            return val;
        }
        
        Object persistToTransient21(Object val, IAttributeDescriptor ad) {
            return val;
        }
        
        Object persistToTransient25(Object val, IAttributeDescriptor ad) {
            return val;
        }
        
        // Builds a field bound to the descriptor, row and container. Only the String accessors are
        // overridden; the base class rejects the other typed calls with IllegalStateException.
        Field createField(FieldDescriptorImpl fd, AbstractRow r, IPersistenceContainer container) {
            return new FieldImpl(fd, r, container) {
                protected BasisFieldType getBasisFieldType() {
                    return getFieldType();
                }
                // Routes through the Object setter so that the row's setFieldValue performs the
                // change.
                public void setValue(String s) throws ModificationNotAllowedException, PersistenceException {
                    setValue((Object)s);
                }
                // The cast relies on the container slot holding a String for this field.
                public String getCharacters() {
                    return (String) getValue();
                }
            };
        }
        
        // Two nulls compare equal, and two Strings compare lexicographically. Mixed types, or one
        // null against a String, raise a RuntimeException.
        final int compare(Object value1, Object value2) {
            if ((value1 == null) && (value2 == null)) {
                return 0;
            }
            if ((value1 instanceof String) && (value2 instanceof String)) {
                return ((String)value1).compareTo((String)value2);
            }
            throw new RuntimeException("Invalid comparison due to different object type: expected is String");
        }
        
        Object normalizeTransient(Object transientField) {
            return transientField;
        }
    };//C
    
    /**
     * Decorator for date fields. XML uses yyyyMMdd, or yyyy-MM-dd in the ISO variant; the
     * persisted and 25 forms are java.sql.Date, and the 21 form is a Calendar.
     */
    final static FieldTypeDecorator D = new FieldTypeDecorator() {
    
        private final CPMeasurePoint xmlToPersist = 
            new CPMeasurePoint(FieldTypeDecorator.class,"D xmlToPersist()");
        // Placeholder text that transientToStr returns for a null date.
        private final String INIT_D_STR = "00000000";
        // Used by transientToStr for both Calendar and Date values. Like the two XML formatters
        // below, it is one instance shared by every caller of this decorator.
        private final SimpleDateFormat SQLDATEFORMATTER = new SimpleDateFormat("yyyy-MM-dd");
        private final SimpleDateFormat ABAPDATEFORMATTER = new SimpleDateFormat("yyyyMMdd");
        private final SimpleDateFormat ABAPISODATEFORMATTER = new SimpleDateFormat("yyyy-MM-dd");
        // Scratch calendar shared by both xml...CharArray methods. restoreDefaults must run before
        // any fields are set, or values left from the previous call would carry over.
        private final MsCalendar CALENDAR = new MsCalendar();
        // Digit buffer that receives the millisecond value. Twenty-one chars are enough for any
        // long, which needs at most 20 including a minus sign. The returned formatter points into
        // this buffer, so each call overwrites the last result.
        private final char[] buffer = new char[21];
        private final FieldDescriptorImpl.PersistenceCharArrayFormatter formatter = 
                new FieldDescriptorImpl.PersistenceCharArrayFormatter();
    
        // Null gives the placeholder. A Calendar is formatted from its time and a Date directly;
        // other types throw IllegalArgumentException.
        public String transientToStr(Object o) {
            if (o == null) {
                return INIT_D_STR;
            }
        
            if (o instanceof Calendar) {
                return SQLDATEFORMATTER.format(((Calendar) o).getTime());
            } else if (o instanceof Date) {
                return SQLDATEFORMATTER.format((Date) o);
            } else {
                throw new IllegalArgumentException("Unexpected type for field D: " + o.getClass().getName());
            }
        }
        
        // Writes yyyy-MM-dd. The zone is reset to the current default before each format, so a
        // change of the default zone after this object was built still takes effect.
        void persistToISOXml(Object o, IAttributeDescriptor ad, Writer out) throws IOException {
            if (o != null) {
                Date d = (Date)o;
                ABAPISODATEFORMATTER.setTimeZone(TimeZone.getDefault());
                out.write(ABAPISODATEFORMATTER.format(d));
            }
        }
    
        // Same as the ISO writer but in the compact yyyyMMdd layout. The value must be a
        // java.sql.Date, or the cast fails.
        void persistToXml(Object o, IAttributeDescriptor ad, Writer out)
        throws IOException {
            if (o != null) {
                Date d = (Date)o;
                ABAPDATEFORMATTER.setTimeZone(TimeZone.getDefault());
                out.write(ABAPDATEFORMATTER.format(d));
            }
        }
    

        // Always null: this decorator offers no conversion from text to the transient form.
        Object strToTransient(String s, IAttributeDescriptor ad) {
            return null;
        }
    
        // Only the length is checked: exactly 8 characters, matching yyyyMMdd. The digits
        // themselves are not examined.
        boolean validate(String str, IAttributeDescriptor ad) {
            return (str.length() == 8);
        }
    
        // Reads the ISO layout yyyy-MM-dd and skips the separators: the year comes from offsets 0
        // to 3, the month from 5 and 6 and the day from 8 and 9, all relative to begin. The month
        // is reduced by one because Calendar months start at 0, so 03 becomes index 2. The len
        // argument is not used.
        FieldDescriptorImpl.PersistenceCharArrayFormatter xmlISOToPersistCharArray
        (char[] dateChars, int begin, int len) {
            int year = CharArrayHelper.charArrayToInt(dateChars, begin, 4);
            int month = CharArrayHelper.charArrayToInt(dateChars, begin + 5, 2) - 1;
            int day = CharArrayHelper.charArrayToInt(dateChars, begin + 8, 2);
        
            // Resets every field, including the time of day, to its cleared value. Only year,
            // month and day then vary between calls, so the millisecond result always marks the
            // same time of day.
            CALENDAR.restoreDefaults();
            CALENDAR.setTimeZone(TimeZone.getDefault());
            CALENDAR.set(GregorianCalendar.YEAR, year);
            CALENDAR.set(GregorianCalendar.MONTH, month);
            CALENDAR.set(GregorianCalendar.DATE, day);
        
            // The date becomes milliseconds in the default zone. That number, written as decimal
            // digits into buffer, is the persisted character form.
            long dateAsMillis = CALENDAR.getTimeInMillis();
        
            // numChars becomes the formatter length, so only the digits written on this call are
            // exposed, even though the buffer may hold longer leftovers.
            int numChars = CharArrayHelper.longToCharArray(dateAsMillis, buffer, 0, buffer.length);
        
            formatter.characters = buffer;
            formatter.startPos = 0;
            formatter.length = numChars;
        
            return formatter;
        }
    
        // Same steps as the ISO variant, for the compact yyyyMMdd layout: year at offsets 0 to 3,
        // month at 4 and 5, day at 6 and 7.
        final FieldDescriptorImpl.PersistenceCharArrayFormatter xmlToPersistCharArray
        (char[] dateChars, int begin, int len) {
            int year = CharArrayHelper.charArrayToInt(dateChars, begin, 4);
            int month = CharArrayHelper.charArrayToInt(dateChars, begin + 4, 2) - 1;
            int day = CharArrayHelper.charArrayToInt(dateChars, begin + 6, 2);
        
            CALENDAR.restoreDefaults();
            CALENDAR.setTimeZone(TimeZone.getDefault());
            CALENDAR.set(GregorianCalendar.YEAR, year);
            CALENDAR.set(GregorianCalendar.MONTH, month);
            CALENDAR.set(GregorianCalendar.DATE, day);
        
            long dateAsMillis = CALENDAR.getTimeInMillis();
        
            int numChars = CharArrayHelper.longToCharArray(dateAsMillis, buffer, 0, buffer.length);
        
            formatter.characters = buffer;
            formatter.startPos = 0;
            formatter.length = numChars;
        
            return formatter;
        }
    
        // Builds the Date with the year-month-day constructor, which takes years since 1900 and a
        // zero-based month. A year field y is therefore passed as y - 1900.
        final Object xmlToPersistObject(char[] dateChars, int begin, int len) {
            int year = CharArrayHelper.charArrayToInt(dateChars, begin, 4);
            int month = CharArrayHelper.charArrayToInt(dateChars, begin + 4, 2) - 1;
            int day = CharArrayHelper.charArrayToInt(dateChars, begin + 6, 2);
        
            return new Date(year - 1900, month, day);
        }

        // A Calendar is reduced to its year, month and day in a new java.sql.Date, dropping the
        // time of day. A Date is passed to removeTimeInformation, and the same instance is
        // returned, not a copy. Null stays null; other types throw.
        Object transientToPersist(Object val, IAttributeDescriptor ad) {
            if (val == null) {
                return null;
            }
        
            if (val instanceof Calendar) {
                Calendar cal = (Calendar)val;
                Date d = new Date(cal.get(Calendar.YEAR) - 1900, cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                return d;
            } else if (val instanceof Date) {
                Date d = (Date) val;
                DateTimeFactory.getInstance().removeTimeInformation(d);
                return val;
            } else {
                throw new IllegalArgumentException("Unexpected field type for D: " + val.getClass().getName());
            }
        }
        
        // Wraps the stored Date in a Calendar for the default zone. Any type other than Date
        // throws IllegalArgumentException.
        Object persistToTransient21(Object val, IAttributeDescriptor ad) {
            if (val == null) {
                return null;
            }
        
            if (val instanceof Date) {
                Date date = (Date) val;
                Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                cal.setTime(date);
                return cal;
            } else {
                throw new IllegalArgumentException("Unexpected field type for D: " + val.getClass().getName());
            }
        }
        
        // The 25 form is the stored java.sql.Date itself.
        Object persistToTransient25(Object val, IAttributeDescriptor ad) {
            if (val == null) {
                return null;
            }
        
            if (val instanceof Date) {
                return val;
            } else {
                throw new IllegalArgumentException("Unexpected field type for D: " + val.getClass().getName());
            }
        }
        
        // Expects an 8-character yyyyMMdd string and turns it into yyyy-MM-dd for Date.valueOf.
        // Null returns null; a trimmed length other than 8 throws IllegalArgumentException.
        Object to25Object(String str) {
            if (str == null) {
                return null;
            }

            if (str.trim().length() != 8) {
                throw new IllegalArgumentException("FieldDescriptorDImpl.to25Object, the dateString " + 
                    "must be of length 8! Passed argument was [" + str + "].");
            }

            // Inserting at 6 before 4 keeps the second index valid: yyyyMMdd becomes yyyyMM-dd,
            // then yyyy-MM-dd. Inserting at 4 first would shift the later digits, and the second
            // dash would land one place too early.
            StringBuffer buff = new StringBuffer(str);
            buff.insert(6, '-');
            buff.insert(4, '-');

            // A NumberFormatException is traced at level 50 and turned into null instead of being
            // propagated.
            try {
                return Date.valueOf(buff.toString());
            } catch (NumberFormatException e) {
                FieldTypeDecorator.TRACE.log(50, "FieldDescriptorDImpl.to25Object: NumberFormatException occurred and" + 
                    " is returning null. Data was {0}", str);
                return null;
            }
        }
        
        // A Calendar is returned unchanged, and a java.sql.Date is wrapped in a Calendar with the
        // default zone and locale. Anything else, including null, gives null.
        Object convertTo21DataType(Object data, IAttributeDescriptor ad) {
            if (data instanceof Calendar) {
                return data;
            }
	
            if (data instanceof Date) {
                Date sqlDate = (Date)data;
                Calendar cal = Calendar.getInstance();
                cal.setTime(sqlDate);

                return cal;
            }

            return null; /* we simply return null here :-( */
        }
        
        // Reverse of convertTo21DataType: a Calendar keeps only its year, month and day in a new
        // java.sql.Date, and a Date is returned unchanged.
        Object convertTo25DataType(Object data, IAttributeDescriptor ad) {
            if (data instanceof Date) {
                return data;
            }
            
            if (data instanceof Calendar) {
                Calendar cal = (Calendar)data;
                Date d = new Date(cal.get(Calendar.YEAR) - 1900, cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                return d;
            }

            return null; /* we simply return null here :-( */
        }
        
        // Creates a field with the Date accessors and a link to its paired time field; every other
        // typed accessor keeps the base class behaviour.
        Field createField(FieldDescriptorImpl fd, AbstractRow r, IPersistenceContainer container) {
            return new FieldImpl(fd, r, container) {
                protected BasisFieldType getBasisFieldType() {
                    return getFieldType();
                }
                public void setValue(Date d) throws ModificationNotAllowedException, PersistenceException {
                    setValue((Object)d);
                }
                public Date getSqlDate() {
                    return (Date)getValue();
                }
                // Walks the descriptor's T group and returns the row's time field for the first
                // descriptor of type T. A SmartSyncException is rethrown as a RuntimeException
                // that carries only its message. If no descriptor matches, the result is null.
                public TimeField getPairedTimeField() {
                    FieldGroupDescriptor timeFieldGroup = fd.getFieldGroupDescriptor(FieldGroupType.T);
                    FieldDescriptorIterator it = timeFieldGroup.getAllFieldDescriptors();
                    while(it.hasNext()) {
                        FieldDescriptor candidate = it.next();
                        if(candidate.getFieldType() == BasisFieldType.T) {
                            try {
                                return r.getTimeField(candidate);
                            } catch(SmartSyncException e) {
                                throw new RuntimeException(e.getMessage());
                            }
                        }
                    }
                    return null;
                }
            };
        }
        
        // Accepts only a java.sql.Date or a Calendar; null is rejected because instanceof is false
        // for null.
        boolean validate(Object o, IAttributeDescriptor ad) {
            return (o instanceof Date) || (o instanceof Calendar);  // Date must be java.sql.Date for MI or Calendar for ME
        }
        
        BasisFieldType getFieldType() {
            return BasisFieldType.D;
        }
        
        public String toString() {
            return  "D"; 
        }
        
        AttributeType getAttributeType(){
            return AttributeType.SQLDATE;  
        }
    
        // Dates have no initial value: null is returned for both database flags, and the
        // char-array form below does the same.
        final Object getInitialValue(IAttributeDescriptor ad, boolean isSmartsyncDb) {
            return null;
        }

        final char[] getInitialValueCharArray(IAttributeDescriptor ad, boolean isSmartsyncDb) {
            return null;
        }

        // Two nulls are equal. Two Dates, or two Calendars, are ordered by equals and then before.
        // Mixed types, or a null against a value, throw RuntimeException.
        final int compare(Object value1, Object value2) {
            if ((value1 == null) && (value2 == null)) {
                return 0;
            }
            if ((value1 instanceof Date) && (value2 instanceof Date)) {
                Date date1 = (Date)value1;
                Date date2 = (Date)value2;
                if (date2.equals(value1)) {
                    return 0;
                }
                if (date1.before(date2)) {
                    return -1;
                }
                return 1;
            }
            if ((value1 instanceof Calendar) && (value2 instanceof Calendar)) {
                Calendar cal1 = (Calendar)value1;
                Calendar cal2 = (Calendar)value2;
                if (cal2.equals(value1)) {
                    return 0;
                }
                if (cal1.before(cal2)) {
                    return -1;
                }
                return 1;
            }
            throw new RuntimeException("Invalid comparison due to different object type: expected is java.sql.Date " +
                "for MI25 and Calendar for ME21");
        }

        int getInternalLength(int extLen, int dec, boolean isSigned) {
            return extLen;
        }
        
    };//D
    
    /**
     * Decorator for numeric-text fields. Persisted and 25 values are BigInteger, while the 21 form
     * is a String padded on the left with zeros to the descriptor length. Several methods also
     * accept a String where a BigInteger is expected.
     */
    final static FieldTypeDecorator N = new FieldTypeDecorator() {
    
        private final FieldDescriptorImpl.PersistenceCharArrayFormatter formatter 
                = new FieldDescriptorImpl.PersistenceCharArrayFormatter();
    
        // BigInteger and String values become text, and null gives the empty string; other types
        // throw IllegalStateException.
        public String transientToStr(Object o) {
            if (o == null) {
                return "";
            }
            if (o instanceof BigInteger) {
                BigInteger i = (BigInteger)o;
                return i.toString();
            }
            if (o instanceof String) {
                return (String)o;
            }
            throw new IllegalStateException("Unexpected type for N: " + o.getClass().getName());
        }
        
        // Numeric text has only one XML layout, so the ISO writer delegates.
        void persistToISOXml(Object o, IAttributeDescriptor ad, Writer out) throws IOException {
            persistToXml(o, ad, out);
        }
    
        // Writes the digits of a BigInteger, or a String as it stands, with no escaping or
        // padding; null writes nothing.
        void persistToXml(Object o, IAttributeDescriptor ad, Writer out) throws IOException {
            if (o == null) {
                return;
            }
        
            if (o instanceof BigInteger) {
                BigInteger i = (BigInteger)o;
                String str = i.toString();
                out.write(str);
            } else if (o instanceof String) {
                out.write((String)o);
            } else {
                throw new IllegalArgumentException("Unexpected field type for N" + o.getClass().getName());
            }
        }
    
        // Null becomes zero. Otherwise BigInteger parsing applies, so empty or non-numeric text
        // throws NumberFormatException.
        Object strToTransient(String s, IAttributeDescriptor ad) {
            if (s == null) {
                return new BigInteger("0");
            }
        
            
            return new BigInteger(s);
        }
        
        // Null is valid. A String or BigInteger is valid when its text is no longer than the
        // descriptor length; the text of a negative BigInteger includes the minus sign, so -5
        // counts as 2 characters. Other types are invalid.
        boolean validate(Object o, IAttributeDescriptor ad) {
            if (o == null) {
                return true;
            }
        
            if (o instanceof String) {
                String str = (String)o;
                if (ad.getLength() >= str.length()) {
                    return true;
                }
            } 
        
            if (o instanceof BigInteger) {
                BigInteger i = (BigInteger)o;
                String str = i.toString();
                if (ad.getLength() >= str.length()) {
                    return true;
                }
            } 
            
            return false;
        }
        
    
        
        boolean validate(String str, IAttributeDescriptor ad) {
            return (str.length() <= ad.getLength());
        }
    
        FieldDescriptorImpl.PersistenceCharArrayFormatter xmlISOToPersistCharArray
        (char[] data, int begin, int len) {
            return xmlToPersistCharArray(data, begin, len);
        }
    
        // Returns the shared formatter over the caller's slice, without copying or checking the
        // digits.
        final FieldDescriptorImpl.PersistenceCharArrayFormatter xmlToPersistCharArray
        (char[] data, int begin, int len) {
            //no explicit conversion for numeric strings is required
            formatter.characters = data;
            formatter.startPos = begin;
            formatter.length = len;
            return formatter;
        }

        // Copies the slice and parses it; non-digit text throws NumberFormatException.
        final Object xmlToPersistObject(char[] data, int begin, int len) {
            return new BigInteger(String.valueOf(data, begin, len));
        }
        
        BasisFieldType getFieldType() {
            return BasisFieldType.N;
        }
        
        public String toString() {
            return "N"; 
        }
        
        int getInternalLength(int extLen, int dec, boolean isSigned) {
            return extLen;
        }
        
        // A BigInteger is padded with leading zeros to the descriptor length. A String is taken to
        // be in the 21 form already. Other types throw.
        Object persistToTransient21(Object val, IAttributeDescriptor ad) {
            if (val == null) {
                return null;
            }

            if (val instanceof BigInteger) {
                BigInteger in = (BigInteger)val;
                return getAsStringWithLeadingZeros(in, ad);
            } else if (val instanceof String) {
                // Strings are returned unchanged.
                return val;
            } else {
                throw new IllegalStateException("Unexpected type for field N: " + val.getClass().getName());
            }
        }

        // Pads with the prefix Constants.LEADING_ZEROS[length - digits]; for length 6 and value 42
        // the index is 4. A value with more digits than the length produces a negative index, and
        // the array access throws ArrayIndexOutOfBoundsException.
        private final String getAsStringWithLeadingZeros(BigInteger i, IAttributeDescriptor ad) {
            String str = i.toString();
        
            return new StringBuffer()
                .append(Constants.LEADING_ZEROS[ad.getLength() - str.length()])
                .append(str)
                .toString();
        }
        
        
        
        Object persistToTransient25(Object val, IAttributeDescriptor ad) {
            return val;
        }
        
        // Adds the BigInteger accessors to the base field. getValueWithLeadingZeros renders the
        // stored value at the descriptor length.
        Field createField(FieldDescriptorImpl fd, AbstractRow r, IPersistenceContainer container) {
            return new FieldImpl(fd, r, container) {
                protected BasisFieldType getBasisFieldType() {
                    return getFieldType();
                }
                public void setValue(BigInteger i) throws ModificationNotAllowedException, PersistenceException {
                    setValue((Object)i);
                }
                public BigInteger getBigInteger() {
                    return (BigInteger)getValue();
                }
                // A null value yields the prefix for the full length. Otherwise the digits are
                // padded as in getAsStringWithLeadingZeros; for length 5 and value 7 the prefix
                // index is 4.
                public String getValueWithLeadingZeros() {
                    BigInteger i = (BigInteger)getValue();
                    int len = fd.getLength();
                    if(i == null) {
                        return new StringBuffer(Constants.LEADING_ZEROS[len]).toString();
                    }
                    String str = i.toString();
                    return new StringBuffer()
                        .append(Constants.LEADING_ZEROS[len - str.length()])
                        .append(str)
                        .toString();
                }
            };
        }
        
        // A BigInteger is returned unchanged. A String is trimmed: empty text becomes the shared
        // zero, and text containing any non-digit throws IllegalArgumentException. Otherwise the
        // original untrimmed String is returned, not a BigInteger. Other types throw
        // IllegalStateException.
        Object transientToPersist(Object val, IAttributeDescriptor ad) {
            if (val == null) {
                return null;
            }
        
            if (val instanceof BigInteger) {
                return val;
            }
        
            if (val instanceof String) {
                String str = ((String)val).trim();
                if (str.length() == 0) {
                    return INIT_VALUE;
                }
                if (!isNumeric(str)) {
                    throw new IllegalArgumentException("Field value for type N is not numeric: " + str);
                }
                return val;
            }
            throw new IllegalStateException("Unexpected type for field N " + val.getClass().getName());
        }

        // Character.isDigit accepts every Unicode decimal digit, not only 0 to 9, and a sign makes
        // the text non-numeric. An empty string counts as numeric, but the caller handles that
        // case first.
        private final boolean isNumeric(String s) {
            int len = s.length();
            for (int pos = 0; pos < len; pos++) {
                char ch = s.charAt(pos);
                if (!Character.isDigit(ch)) {
                    return false;
                }
            }
        
            return true;
        }
    
        AttributeType getAttributeType() {
            return AttributeType.BIGINTEGER;
        }
    
        // Shared zero, returned both as the initial value and for blank String input. The same
        // instance can therefore sit in many rows; BigInteger is immutable.
        private final BigInteger INIT_VALUE = new BigInteger("0");
            
        // Zero is returned only with the sync database flag; otherwise there is no initial value.
        final Object getInitialValue(IAttributeDescriptor ad, boolean isSmartsyncDb) {
            if (isSmartsyncDb){
                return INIT_VALUE;
            }
            return null;
        }
            
        private final char[] INIT_CHAR = new char[] {'0'};
            
        final char[] getInitialValueCharArray(IAttributeDescriptor ad, boolean isSmartsyncDb) {
            if(isSmartsyncDb) {
                return INIT_CHAR;
            }
            return null;
        }
    
        // BigIntegers compare numerically and Strings lexicographically, which matches numeric
        // order only for strings of equal length: 9 sorts after 10, but 09 sorts before 10. Mixed
        // types, or a null against a value, throw.
        public final int compare(Object value1, Object value2) {
            if ((value1 == null) && (value2 == null)) {
                return 0;
            }
            if ((value1 instanceof BigInteger) && (value2 instanceof BigInteger)) {
                return ((BigInteger)value1).compareTo((BigInteger)value2);
            }
            if ((value1 instanceof String) && (value2 instanceof String)) {
                return ((String)value1).compareTo((String)value2);
            }
            throw new RuntimeException("Invalid comparison due to different object type: both should be BigInteger for MI25 " +
                "and String for ME21:");
        }
    
        // Blank text maps to zero; anything else is parsed as a BigInteger. Non-blank text is not
        // trimmed, so surrounding spaces throw NumberFormatException just as other non-digits do.
        public Object to25Object(String str) {
            if (str == null) {
                return null;
            }
            String str2 = str;
            if (str.trim().length() == 0) {
                str2 = "0";
            }
        
            return new BigInteger(str2);
        }
    
        // Strings are returned unchanged. A BigInteger is padded like getAsStringWithLeadingZeros;
        // for length 5 and value 42 this gives the LEADING_ZEROS[3] prefix followed by 42. Any
        // other input, null included, gives null.
        Object convertTo21DataType(Object data, IAttributeDescriptor ad) {
            if (data instanceof String) {
                return data;
            }

            if (data instanceof BigInteger) {
                int n = ad.getLength();
                String str = data.toString();
                
                return new StringBuffer(n)
                    .append(Constants.LEADING_ZEROS[n - str.length()])
                    .append(str)
                    .toString();
            }

            return null; /* we simply return null here :-( */
        }
        
        // Reverse of convertTo21DataType: blank Strings become zero and other Strings are parsed,
        // so leading zeros vanish and 00042 becomes 42.
        Object convertTo25DataType(Object data, IAttributeDescriptor ad) {
            if (data instanceof BigInteger) {
                return data;
            }
            if (data instanceof String) {
                String str = (String)data;
                if(str.trim().length() == 0){
                    str = "0";
                }
                return new BigInteger(str);
            }

            return null; /* we simply return null here :-( */
        }
    };//N
    
    /**
     * Decorator for packed decimal fields. Persisted and 25 values are BigDecimal, and the 21 form
     * is a FixedDecimal built with the descriptor's length and decimals.
     */
    final static FieldTypeDecorator P = new FieldTypeDecorator() {
    
        // Decimal counts below this limit get cached initial values in the two arrays, which are
        // indexed by the decimal count.
        private final int MAX_INIT_CACHE = 20;
        private final BigDecimal [] INIT_VALUE = new BigDecimal[MAX_INIT_CACHE];
        private final FieldDescriptorImpl.PersistenceCharArrayFormatter formatter = 
                new FieldDescriptorImpl.PersistenceCharArrayFormatter();
    
        // FixedDecimal and BigDecimal print through their own toString. Null gives empty text, and
        // other types throw.
        public String transientToStr(Object o) {
            if (o == null) {
                return "";
            }
        
            if (o instanceof FixedDecimal) {
                FixedDecimal decimal = (FixedDecimal)o;
                return decimal.toString();
            }
        
            if (o instanceof BigDecimal) {
                BigDecimal i = (BigDecimal)o;
                return i.toString();
            }
        
            throw new IllegalArgumentException("Unexpected type for field P: " + o.getClass().getName());
        }
    
        void persistToISOXml(Object o, IAttributeDescriptor ad, Writer out) throws IOException {
            persistToXml(o, ad, out);
        }
    
        // Writes BigDecimal.toString; the value must be a BigDecimal, or the cast fails.
        void persistToXml(Object o, IAttributeDescriptor ad, Writer out) throws IOException {
            if (o != null) {
                BigDecimal bd = (BigDecimal)o;
                out.write(bd.toString());
            }
        }
    
        // Wraps the text in a FixedDecimal with the descriptor's length and decimals; null becomes
        // 0.
        Object strToTransient(String s, IAttributeDescriptor ad) {
            if (s == null) {
                return new FixedDecimal("0", ad.getLength(), ad.getDecimals());
            }
        
                return new FixedDecimal(s, ad.getLength(), ad.getDecimals());
        }
    
        // Null is valid. A FixedDecimal may have no more decimals and no greater length than the
        // descriptor. A BigDecimal needs a scale no larger than the defined decimals, with scale 1
        // also allowed when no decimals are defined, so 5.0 passes. Its integer part must also fit
        // the length: -12.5 gives -12, three characters including the sign.
        boolean validate(Object o, IAttributeDescriptor ad) {
            if (o == null) {
                return true;
            }
        
            if (o instanceof FixedDecimal) {
                FixedDecimal df = (FixedDecimal)o;
                if (!(ad.getDecimals() >= df.getDecimals())) {
                    return false;
                }
                if (!(ad.getLength() >= df.getLength())) {
                    return false;
                }
                return true;
            } 
        
        
            if (o instanceof BigDecimal) {
                BigDecimal bd = (BigDecimal)o;
                int definedDecimalSize = ad.getDecimals();
                int objectDecimalSize = bd.scale();
                if(!((definedDecimalSize >= objectDecimalSize) ||
                (definedDecimalSize == 0 && objectDecimalSize == 1))) {
                    return false;
                }
                if (!(ad.getLength() >= String.valueOf(bd.intValue()).length())) {
                    return false;
                }
                return true;
            } 
            
            return false;
        }
    
        // Strings are not checked for decimal fields; every string passes.
        boolean validate(String str, IAttributeDescriptor ad) {
            return true; 
        }
    
        FieldDescriptorImpl.PersistenceCharArrayFormatter xmlISOToPersistCharArray
        (char[] data, int begin, int len) {
            return xmlToPersistCharArray(data, begin, len);
        }
    
        final FieldDescriptorImpl.PersistenceCharArrayFormatter xmlToPersistCharArray
        (char[] data, int begin, int len) {
            //no explicit conversion for numeric strings is required
            formatter.characters = data;
            formatter.startPos = begin;
            formatter.length = len;
            return formatter;
        }
    
        // Parses the slice through BigDecimalFactory, which receives a new String copied from the
        // slice.
        final Object xmlToPersistObject(char[] data, int begin, int len) {
            return BigDecimalFactory.getInstance().create(String.valueOf(data, begin, len));
        }
    
        BasisFieldType getFieldType() {
            return BasisFieldType.P;
        }
        
        public String toString() {
            return "P"; 
        }
        
        // Takes one position off for the decimal point when there are decimals, and one for the
        // sign. External length 10 with 2 decimals and a sign leaves 8; with no decimals and no
        // sign it stays 10.
        int getInternalLength(int extLen, int dec, boolean isSigned) {
            // The decimal point and the sign do not count as digits.
            if(dec > 0) {
                extLen--;
            }
        
        if(isSigned) {
            extLen--;
        }
            
        return extLen; 
        }
        
        Object normalizeTransient(Object transientField) {
            return transientField;
        }
    
        // A FixedDecimal is converted with bigDecimalValue and a BigDecimal is returned unchanged.
        // Null stays null, and other types throw.
        Object transientToPersist(Object val, IAttributeDescriptor ad) {
            if (val == null) {
                return null;
            }
            
            if (val instanceof FixedDecimal) {
                FixedDecimal decimal = (FixedDecimal)val;
                return decimal.bigDecimalValue();
            }
        
            if (val instanceof BigDecimal) {
                return val;
            }
        
            throw new IllegalArgumentException("Unexpected type for field P: " + val.getClass().getName());
        }
    
        // The stored value must be a BigDecimal, or the cast fails. Its text goes into a
        // FixedDecimal with the descriptor's length and decimals.
        Object persistToTransient21(Object val, IAttributeDescriptor ad) {
            if (val == null) {
                return null;
            }
        
            BigDecimal bigDecimal = (BigDecimal) val;
            return new FixedDecimal(bigDecimal.toString(), ad.getLength(), ad.getDecimals());
        }

        Object persistToTransient25(Object val, IAttributeDescriptor ad) {
            return val;
        }
        
        Field createField(FieldDescriptorImpl fd, AbstractRow r, IPersistenceContainer container) {
            return new FieldImpl(fd, r, container) {
                protected BasisFieldType getBasisFieldType() {
                    return getFieldType();
                }
                public void setValue(BigDecimal n) throws ModificationNotAllowedException, PersistenceException {
                    setValue((Object)n);
                }
                public BigDecimal getBigDecimal() {
					return (BigDecimal)getValue();
				}
            };
        }
        
        // BigDecimal.compareTo ignores scale, so 2.0 and 2.00 compare as 0; FixedDecimals use
        // their own compareTo. Mixed types, or a null against a value, throw.
        public final int compare(Object value1, Object value2) {
            if ((value1 == null) && (value2 == null)) {
                return 0;
            }
            if ((value1 instanceof BigDecimal) && (value2 instanceof BigDecimal)) {
                return ((BigDecimal)value1).compareTo((BigDecimal)value2);
            }
            if ((value1 instanceof FixedDecimal) && (value2 instanceof FixedDecimal)) {
                return ((FixedDecimal)value1).compareTo((FixedDecimal)value2);
            }
            throw new RuntimeException("Invalid comparison due to different object type: " + 
                "both should be BigDecimal for MI25 and FixedDecimal for ME21.");
        }

        AttributeType getAttributeType() {
            return AttributeType.BIGDECIMAL;
        }
    
        // Without the sync database flag there is no initial value. With it, the value is zero at
        // the descriptor's scale: moving the point of 0 two places left gives 0.00.
        final Object getInitialValue(IAttributeDescriptor ad, boolean isSmartsyncDb) {
            if(!isSmartsyncDb) {
                return null;
            }
            int dec = ad.getDecimals();
            // initial values for small decimal counts are cached
            if(dec < MAX_INIT_CACHE) {
                if(INIT_VALUE[ad.getDecimals()] == null) {
                    INIT_VALUE[ad.getDecimals()] =
                        BigDecimalFactory.getInstance().create(0L).movePointLeft(ad.getDecimals());
                }
                return INIT_VALUE[ad.getDecimals()];
            } else {
                // Decimal counts of 20 or more are not cached and are rebuilt on every call.
                return BigDecimalFactory.getInstance().create(0L).movePointLeft(ad.getDecimals());
            }
        }
    
        // Per-decimal-count cache of initial char arrays, filled lazily like the BigDecimal cache.
        // The arrays are shared between callers.
        private final char[][] INIT_CHAR = new char[MAX_INIT_CACHE][];
    
        final char[] getInitialValueCharArray(IAttributeDescriptor ad, boolean isSmartsyncDb) {
            if(!isSmartsyncDb) {
                return null;
            }
            int dec = ad.getDecimals();
            // initial values for small decimal counts are cached
            if(dec < MAX_INIT_CACHE) {
                if(INIT_CHAR[ad.getDecimals()] == null) {
                    INIT_CHAR[ad.getDecimals()] = createInitialValueCharArray(ad.getDecimals());
                }
                return INIT_CHAR[ad.getDecimals()];
            } else {
                return createInitialValueCharArray(ad.getDecimals());
            }
        }
        
        // Builds the text form of zero; for 2 decimals the characters are 0.00. For 0 decimals the
        // array is still two characters long, a 0 followed by a space, because slot 1 is always
        // filled.
        private final char[] createInitialValueCharArray(int dec) {
            char[] buffer = new char[dec + 2];
            buffer[0] = '0';
            if(dec > 0) {
                buffer[1] = '.';
            } else {
                buffer[1] = ' ';
            }
            for(int i = 2; i < buffer.length; i++) {
                buffer[i] = '0';
            }
            return buffer;
        }
        
        // Trims the text and parses it through BigDecimalFactory; null returns null.
        Object to25Object(String str) {
            if (str == null) {
                return null;
            }
        
            BigDecimal val = BigDecimalFactory.getInstance().create(str.trim());
            return val;
        }
    
        // A FixedDecimal is returned unchanged. A BigDecimal is rebuilt from its text with the
        // descriptor's length and decimals, and anything else gives null.
        Object convertTo21DataType(Object data, IAttributeDescriptor ad) {
            if (data instanceof FixedDecimal) {
                return data;
            }

            if (data instanceof BigDecimal) {
                BigDecimal bigDecimal = (BigDecimal)data;
                
                return new FixedDecimal(bigDecimal.toString(), ad.getLength(), ad.getDecimals());
            }

            return null; /* we simply return null here :-( */
        }
        
        // A FixedDecimal becomes its bigDecimalValue, and a BigDecimal is returned unchanged;
        // other input gives null.
        Object convertTo25DataType(Object data, IAttributeDescriptor ad) {
            if (data instanceof BigDecimal) {
                return data;
            }
            
            if (data instanceof FixedDecimal) {
                FixedDecimal f = (FixedDecimal)data;
                return f.bigDecimalValue();
            }

            return null; /* we simply return null here :-( */
        }
    };//P
    
    /**
     * GregorianCalendar that captures its cleared field values once, so that restoreDefaults can
     * reset a reused instance cheaply before each conversion.
     */
    private static class MsCalendar extends GregorianCalendar {
        public MsCalendar() {
            super();
            // Clearing before the reads makes the stored defaults the values a cleared calendar
            // reports, rather than the current time.
            super.clear();
            defaultYear = super.get(Calendar.YEAR);
            defaultMonth = super.get(Calendar.MONTH);
            defaultDay = super.get(Calendar.DAY_OF_MONTH);
            defaultHour = super.get(Calendar.HOUR_OF_DAY);
            defaultMinute = super.get(Calendar.MINUTE);
            defaultSecond = super.get(Calendar.SECOND);
            defaultMilliSecond = super.get(Calendar.MILLISECOND);
        }
    
        /**
         * Both overrides only delegate to GregorianCalendar.
         */
        public void setTimeInMillis(long millis) {
            super.setTimeInMillis(millis);
        }
    
        public long getTimeInMillis() {
            return super.getTimeInMillis();
        }
    
        // resets all fields to the values of a cleared calendar
        final void restoreDefaults() {
            // Every field that the date and time parsers set is reset here, so a time set by an
            // earlier call cannot shift a later date, and the reverse. Callers set the zone
            // separately.
            super.set(Calendar.YEAR, defaultYear);
            super.set(Calendar.MONTH, defaultMonth);
            super.set(Calendar.DAY_OF_MONTH, defaultDay);
            super.set(Calendar.HOUR_OF_DAY, defaultHour);
            super.set(Calendar.MINUTE, defaultMinute);
            super.set(Calendar.SECOND, defaultSecond);
            super.set(Calendar.MILLISECOND, defaultMilliSecond);
        }
    
    
        private final int defaultYear;
        private final int defaultMonth;
        private final int defaultDay;
        private final int defaultHour;
        private final int defaultMinute;
        private final int defaultSecond;
        private final int defaultMilliSecond;
    
        private static final long serialVersionUID = 1L;
    
    } //MSCalendar
    
    /**
     * Decorator for time fields. XML uses HHmmss, or HH:mm:ss in the ISO variant; persisted and 25
     * values are java.sql.Time, and the 21 form is a Calendar.
     */
    final static FieldTypeDecorator T = new FieldTypeDecorator() {
        private final SimpleDateFormat ABAPTIMEFORMATTER = new SimpleDateFormat("HHmmss");
        private final SimpleDateFormat ABAPISOTIMEFORMATTER = new SimpleDateFormat("HH:mm:ss");
        private final SimpleDateFormat SQLTIMEFORMATTER = new SimpleDateFormat("HH:mm:ss");
        // Midnight as a java.sql.Time, built by Time.valueOf in the default zone, and used as the
        // shared initial value.
        private final Time INIT_VALUE = Time.valueOf("00:00:00");
        // Initial char form: the decimal digits of the initial Time's millisecond value, which
        // depends on the default zone in force when this decorator is created.
        private final char[] INIT_CHAR = String.valueOf(INIT_VALUE.getTime()).toCharArray();
        // Scratch calendar of its own, separate from the one the date decorator uses. The digit
        // buffer and formatter below are likewise overwritten on each call.
        private final MsCalendar CALENDAR = new MsCalendar();
        private final char[] buffer = new char[21];
        private final FieldDescriptorImpl.PersistenceCharArrayFormatter formatter = 
                new FieldDescriptorImpl.PersistenceCharArrayFormatter();
    
        // A Calendar is written as hour:minute:second without zero padding, so 9, 5 and 3 give
        // 9:5:3, while a Time goes through SQLTIMEFORMATTER as 09:05:03. Null gives empty text,
        // and other types throw.
        String transientToStr(Object o) {
            if (o == null) {
                return "";
            }
        
            if (o instanceof Calendar) {
                Calendar cal = (Calendar) o;
                StringBuffer s = new StringBuffer(8);
                s.append(cal.get(Calendar.HOUR_OF_DAY));
                s.append(':');
                s.append(cal.get(Calendar.MINUTE));
                s.append(':');
                s.append(cal.get(Calendar.SECOND));
        
                return s.toString();
            } else if (o instanceof Time) {
                Time t = (Time) o;
                return SQLTIMEFORMATTER.format(t);
            } else {
                throw new IllegalArgumentException("Unexpected type for field T: " + o.getClass().getName());
            }
        }
    
        // Writes HH:mm:ss in the current default zone, which is set again before each format.
        void persistToISOXml(Object o, IAttributeDescriptor ad, Writer out) throws IOException {
            if (o != null) {
                Time t = (Time)o;
                ABAPISOTIMEFORMATTER.setTimeZone(TimeZone.getDefault());
                out.write(ABAPISOTIMEFORMATTER.format(t));
            }
        }
        
        // Writes the compact HHmmss layout in the current default zone; the value must be a
        // java.sql.Time.
        void persistToXml(Object o, IAttributeDescriptor ad, Writer out) throws IOException {
            if (o != null) {
                Time t = (Time)o;
                ABAPTIMEFORMATTER.setTimeZone(TimeZone.getDefault());
                out.write(ABAPTIMEFORMATTER.format(t));
            }
        }
        
        // Parses HHmmss into a Calendar from Calendar.getInstance, replacing only hour, minute and
        // second, so the date and milliseconds keep their current values; 134502 sets 13, 45 and
        // 2. Null or empty input gives null. Shorter text throws StringIndexOutOfBoundsException,
        // and non-digits throw NumberFormatException.
        Object strToTransient(String data, IAttributeDescriptor ad) {
            if(data == null || data.length() == 0) {
                return null;
            }
            int hours = Integer.parseInt(data.substring(0, 2));
            int mins = Integer.parseInt(data.substring(2, 4));
            int secs = Integer.parseInt(data.substring(4, 6));
        
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, hours);
            cal.set(Calendar.MINUTE, mins);
            cal.set(Calendar.SECOND, secs);
        
            return cal;
        }
    
        // Accepts a Calendar or a java.sql.Time; null and other types fail.
        boolean validate(Object o, IAttributeDescriptor ad) {
            boolean isCalendar = o instanceof Calendar;  // Must be calendar or Time for MI
            boolean isT = o instanceof Time;
            return (isCalendar || isT);
        }
    
        // Only the length is checked: exactly 6 characters, matching HHmmss.
        boolean validate(String str, IAttributeDescriptor ad) {
            return (str.length() == 6);
        }
    
        // Reads HH:mm:ss and skips the separators: hour at offsets 0 and 1, minute at 3 and 4,
        // second at 6 and 7. After restoreDefaults the date part holds the cleared values, so the
        // millisecond number depends only on the time of day and the default zone.
        FieldDescriptorImpl.PersistenceCharArrayFormatter xmlISOToPersistCharArray
        (char[] timeChars, int begin, int len) {
            int hour = CharArrayHelper.charArrayToInt(timeChars, begin, 2);
            int minute = CharArrayHelper.charArrayToInt(timeChars, begin + 3, 2);
            int second = CharArrayHelper.charArrayToInt(timeChars, begin + 6, 2);
        
            CALENDAR.restoreDefaults();
            CALENDAR.setTimeZone(TimeZone.getDefault());
            CALENDAR.set(GregorianCalendar.HOUR_OF_DAY, hour);
            CALENDAR.set(GregorianCalendar.MINUTE, minute);
            CALENDAR.set(GregorianCalendar.SECOND, second);
        
            long timeAsMillis = CALENDAR.getTimeInMillis();
        
            int numChars = CharArrayHelper.longToCharArray(timeAsMillis, buffer, 0, buffer.length);
        
            formatter.characters = buffer;
            formatter.startPos = 0;
            formatter.length = numChars;
        
            return formatter;
        }
    
        // Compact HHmmss layout: hour at offsets 0 and 1, minute at 2 and 3, second at 4 and 5.
        // The remaining steps match the ISO variant.
        final FieldDescriptorImpl.PersistenceCharArrayFormatter xmlToPersistCharArray
        (char[] timeChars, int begin, int len) {
            int hour = CharArrayHelper.charArrayToInt(timeChars, begin, 2);
            int minute = CharArrayHelper.charArrayToInt(timeChars, begin + 2, 2);
            int second = CharArrayHelper.charArrayToInt(timeChars, begin + 4, 2);
        
            CALENDAR.restoreDefaults();
            CALENDAR.setTimeZone(TimeZone.getDefault());
            CALENDAR.set(GregorianCalendar.HOUR_OF_DAY, hour);
            CALENDAR.set(GregorianCalendar.MINUTE, minute);
            CALENDAR.set(GregorianCalendar.SECOND, second);
        
            long timeAsMillis = CALENDAR.getTimeInMillis();
        
            int numChars = CharArrayHelper.longToCharArray(timeAsMillis, buffer, 0, buffer.length);
        
            formatter.characters = buffer;
            formatter.startPos = 0;
            formatter.length = numChars;
        
            return formatter;
        }
    
        // Uses the local-time Time constructor, so the resulting milliseconds depend on the
        // default zone, as on the char-array path.
        final Object xmlToPersistObject(char[] timeChars, int begin, int len) {
            int hour = CharArrayHelper.charArrayToInt(timeChars, begin, 2);
            int minute = CharArrayHelper.charArrayToInt(timeChars, begin + 2, 2);
            int second = CharArrayHelper.charArrayToInt(timeChars, begin + 4, 2);
        
            return new Time(hour, minute, second);
        }
    
        BasisFieldType getFieldType() {
            return BasisFieldType.T;
        }
        
        public String toString() {
            return "T"; 
        }
        
        int getInternalLength(int extLen, int dec, boolean isSigned) {
            return extLen;
        }
        
        // A MsCalendar is converted directly from its milliseconds, and any other Calendar goes
        // through DateTimeFactory.createSqlTime. A Time is returned unchanged and null stays null;
        // other types throw.
        Object transientToPersist(Object val, IAttributeDescriptor ad) {
            if (val == null) {
                return null;
            }
        
            if (val instanceof Calendar) {
                if(val instanceof MsCalendar) {
                    MsCalendar cal = (MsCalendar)val;
                    return new Time(cal.getTimeInMillis());
                } else {
                    Calendar cal = (Calendar)val;
                    return DateTimeFactory.getInstance().createSqlTime(cal.getTime().getTime());
                }
            }
        
            if (val instanceof Time) {
                return val;
            } else {
                throw new IllegalArgumentException("Unexpected type for T field: " + val.getClass().getName());
            }
        }
        
        // Wraps the stored Time in a Calendar for the default zone, set to its instant; other
        // types throw.
        Object persistToTransient21(Object val, IAttributeDescriptor ad) {
            if (val == null) {
                return null;
            }

            if (val instanceof Time) {
                Time time = (Time) val;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(time);
                return calendar;
            } else {
                throw new IllegalArgumentException("Unexpected type for T field: " + val.getClass().getName());
            }
        }
        
        AttributeType getAttributeType() {
            return AttributeType.SQLTIME;
        }
    
        // Returns the shared midnight Time with the sync database flag and null without it; the
        // char form follows the same rule.
        final Object getInitialValue(IAttributeDescriptor ad, boolean isSmartsyncDb) {
            if(isSmartsyncDb) {
                return INIT_VALUE;
            }
            return null;
        }
    
        final char[] getInitialValueCharArray(IAttributeDescriptor ad, boolean isSmartsyncDb) {
            if(isSmartsyncDb) {
                return INIT_CHAR;
            }
            return null;
        }
        
        Object persistToTransient25(Object val, IAttributeDescriptor ad) {
            if (val == null) {
                return null;
            }
        
            if (val instanceof Time) {
                return val;
            } else {
                throw new IllegalArgumentException("Unexpected type for T field: " + val.getClass().getName());
            }
        }
        
        // Adds the Time accessors and getPairedDateField to the base field.
        Field createField(FieldDescriptorImpl fd, AbstractRow r, IPersistenceContainer container) {
            return new FieldImpl(fd, r, container) {
                protected BasisFieldType getBasisFieldType() {
                    return getFieldType();
                }
                public void setValue(Time t) throws ModificationNotAllowedException, PersistenceException {
                    setValue((Object)t);
                }
                public Time getSqlTime() {
                    return (Time)getValue();
                }
                // Searches the descriptor's group of type FieldGroupType.T for the first
                // descriptor of type D and returns the row's date field for it. A
                // SmartSyncException becomes a RuntimeException with its message, and null is
                // returned if nothing matches.
                public DateField getPairedDateField() {
                    FieldGroupDescriptor dateFieldGroup = fd.getFieldGroupDescriptor(FieldGroupType.T);
                    FieldDescriptorIterator it = dateFieldGroup.getAllFieldDescriptors();
                    while(it.hasNext()) {
                        FieldDescriptor candidate = it.next();
                        if(candidate.getFieldType() == BasisFieldType.D) {
                            try {
                                return r.getDateField(candidate);
                            } catch(SmartSyncException e) {
                                throw new RuntimeException(e.getMessage());
                            }
                        }
                    }
                    return null;
                }
            };
        }

        // Same ordering rules as the date decorator: two nulls are equal, two Times or two
        // Calendars are ordered by equals and then before, and mixed types or a null against a
        // value throw.
        public final int compare(Object value1, Object value2) {
            if ((value1 == null) && (value2 == null)) {
                return 0;
            }
            if ((value1 instanceof Time) && (value2 instanceof Time)) {
                Time time1 = (Time)value1;
                Time time2 = (Time)value2;
                if (time2.equals(value1)) {
                    return 0;
                }
                if (time1.before(time2)) {
                    return -1;
                }
                return 1;
            }
            if ((value1 instanceof Calendar) && (value2 instanceof Calendar)) {
                Calendar cal1 = (Calendar)value1;
                Calendar cal2 = (Calendar)value2;
                if (cal2.equals(value1)) {
                    return 0;
                }
                if (cal1.before(cal2)) {
                    return -1;
                }
                return 1;
            }
            throw new RuntimeException("Invalid comparison due to different object type: expected is java.sql.Time " +
            "for MI25 and Calendar for ME21");
        }
    
        // Unlike the date version, null is rejected with IllegalArgumentException, and the trimmed
        // text must be 6 characters long.
        Object to25Object(String str) {
            if (str == null) {
                throw new IllegalArgumentException("null value is not allowed for T type");
            }

            if (str.trim().length() != 6) {
                throw new IllegalArgumentException("FieldDescriptorTImpl.to25Object, the timeString " +
                "must be of length 6!");
            }

            StringBuffer buff = new StringBuffer(str);
        
            // Inserting at 4 before 2 keeps the earlier index valid: 134502 becomes 1345:02 and
            // then 13:45:02, the form Time.valueOf expects.
            buff.insert(4, ':');
            buff.insert(2, ':');

            // A NumberFormatException is traced at level 50, and null is returned instead of
            // propagating it.
            try {
                return Time.valueOf(buff.toString());
            } catch (NumberFormatException e) {
                FieldTypeDecorator.TRACE.log(50, "FieldDescriptorTImpl.to25Object: NumberFormatException " +
                "occurred and is returning null. Data was {0}", str);
                return null;
            }
        }
    
        // A Calendar is returned unchanged, and a Time is wrapped in a Calendar for the default
        // zone. Other input, null included, gives null.
        Object convertTo21DataType(Object data, IAttributeDescriptor ad) {
            if (data instanceof Calendar) {
                return data;
            }
        
            if (data instanceof Time) {
                Time sqlTime = (Time)data;
                Calendar cal = Calendar.getInstance();
                cal.setTime(sqlTime);

                return cal;
            }

            return null; /* we simply return null here :-( */
        }
        
        // A Calendar becomes a Time with the same instant, so its date part is kept; other input
        // gives null.
        Object convertTo25DataType(Object data, IAttributeDescriptor ad) {
            if (data instanceof Time) {
                return data;
            }
            
            if (data instanceof Calendar) {
                Calendar cal = (Calendar)data;
                return new Time(cal.getTime().getTime());
            }

            return null; /* we simply return null here :-( */
        }
    };//T
    
    /**
     * Converts a compact XML value to its persisted character form and returns the decorator's
     * shared formatter, which the next call on the same decorator overwrites.
     */
    abstract FieldDescriptorImpl.PersistenceCharArrayFormatter xmlToPersistCharArray(char[] data, int begin, int len);

    /**
     * Same contract for the ISO layout; the two layouts differ only for dates and times.
     */
    abstract FieldDescriptorImpl.PersistenceCharArrayFormatter xmlISOToPersistCharArray(char[] data, int begin, int len);

    /**
     * Parses a compact XML value into a new persisted object: a String, java.sql.Date, BigInteger,
     * BigDecimal or java.sql.Time, depending on the type.
     */
    abstract Object xmlToPersistObject(char[] data, int begin, int len);

    /**
     * Writes a persisted value as XML text; every shown implementation, here and in the ISO
     * variant, writes nothing for null.
     */
    abstract void persistToXml(Object o, IAttributeDescriptor ad, Writer out) throws IOException;

    abstract void persistToISOXml(Object o, IAttributeDescriptor ad, Writer out) throws IOException;

    /**
     * Converts text to the transient form; null handling differs per type.
     */
    abstract Object strToTransient(String s, IAttributeDescriptor ad);

    abstract String transientToStr(Object o);

    /**
     * Converts a transient value to its persisted form; every shown implementation returns null
     * for null.
     */
    abstract Object transientToPersist(Object val, IAttributeDescriptor ad);

    /**
     * Initial value for a new field. The flag selects between the sync database and other storage,
     * and only C returns a non-null value when the flag is false.
     */
    abstract Object getInitialValue(IAttributeDescriptor ad, boolean isSmartsyncDb);

    abstract char[] getInitialValueCharArray(IAttributeDescriptor ad, boolean isSmartsyncDb);

    /**
     * Converts a persisted value to the 21 form here, and to the 25 form in the next method.
     */
    abstract Object persistToTransient21(Object val, IAttributeDescriptor ad);

    abstract Object persistToTransient25(Object val, IAttributeDescriptor ad);

    /**
     * Parses text directly into the 25 form.
     */
    abstract Object to25Object(String str);

    /**
     * The date, time, numeric and decimal implementations return null for an unsupported type,
     * while C passes any value to the 25 form unchanged.
     */
    abstract Object convertTo21DataType(Object data, IAttributeDescriptor ad);

    abstract Object convertTo25DataType(Object data, IAttributeDescriptor ad);

    /**
     * Checks raw text here, and a typed value in the overload below, against the descriptor.
     */
    abstract boolean validate(String str, IAttributeDescriptor ad);

    abstract boolean validate(Object o, IAttributeDescriptor ad);

    abstract BasisFieldType getFieldType();

    abstract AttributeType getAttributeType();

    abstract Field createField(FieldDescriptorImpl fd, AbstractRow r, IPersistenceContainer container);

    /**
     * Orders two values of the same form. Every shown implementation returns 0 for two nulls and
     * throws RuntimeException for mixed or half-null input.
     */
    abstract int compare(Object value1, Object value2);

    /**
     * Maps an external length to the stored digit count; only P changes it.
     */
    abstract int getInternalLength(int extLen, int dec, boolean isSigned);
    
    /**
     * Looks only at the first character, upper-cased, so any string starting with P or p selects
     * the same decorator. Unknown letters give null, and an empty string throws
     * StringIndexOutOfBoundsException.
     */
    static FieldTypeDecorator forString(String str){
        char cType = str.toUpperCase().charAt(0);
        
        switch (cType){
            case 'C' : return C;
            case 'D' : return D;
            case 'T' : return T;
            case 'N' : return N;
            case 'P' : return P;
            default  : return null;
        }
    }
    
    /**
     * Character version of forString, with the same mapping and null for unknown letters.
     */
    static FieldTypeDecorator forChar(char cType){
        cType = Character.toUpperCase(cType);
        
        switch (cType){
            case 'C' : return C;
            case 'D' : return D;
            case 'T' : return T;
            case 'N' : return N;
            case 'P' : return P;
            default  : return null;
        }
    }
    
    /**
     * Base for every generated field. It implements all the typed field interfaces, stores the
     * descriptor, row and container, and throws IllegalStateException from each typed accessor.
     * Each decorator's createField overrides the accessors for its own type.
     */
    private static abstract class FieldImpl 
        implements NumericField, CharacterField, DateField, TimeField, DecimalField {
    
        private final FieldDescriptorImpl fieldDescriptor;
        private final AbstractRow row;
        protected final IPersistenceContainer persistenceContainer;
    
        FieldImpl (FieldDescriptorImpl fieldDescriptor, AbstractRow row, IPersistenceContainer pC) {
            this.fieldDescriptor = fieldDescriptor;
            this.row = row;
            persistenceContainer = pC;
        }
 
        /**
         * Reads the slot at the descriptor's attribute position, so the value comes back in the
         * container's stored form.
         */
        public Object getValue() {
            return persistenceContainer.getAttribute(fieldDescriptor.getAttributePos()); 
        }
    
        protected abstract BasisFieldType getBasisFieldType();
        
        public void setValue(BigInteger n) throws ModificationNotAllowedException, PersistenceException {
            throw new IllegalStateException("Field of type " + getBasisFieldType() + " does not support BigInteger");
        }

        public BigInteger getBigInteger() {
            throw new IllegalStateException("Field of type " + getBasisFieldType() + " does not support BigInteger");
        }

        public String getValueWithLeadingZeros() {
            throw new IllegalStateException("Field of type " + getBasisFieldType() + " does not support BigInteger");
        }
        
        /**
         * All typed setters in the subclasses end here. The row performs the actual change and may
         * raise ModificationNotAllowedException.
         */
        public void setValue(Object s) throws ModificationNotAllowedException, PersistenceException {
            row.setFieldValue(this.fieldDescriptor, s);
        }
    
        /**
         * Delegates to the row's modifyFieldValue with the same descriptor.
         */
        public void modifyValue(Object s) throws ModificationNotAllowedException {
            row.modifyFieldValue(this.fieldDescriptor, s);
        }
    
        public Row getRow() {
            return row;
        }
    
        /**
         * Resolves every descriptor of the requested group to a field of the same row, in iterator
         * order. If any lookup fails, the exception is traced at level 50 and null is returned
         * rather than a partly filled array.
         */
        public Field[] getGroupFields(FieldGroupType fgt) {
            FieldGroupDescriptor fgd = fieldDescriptor.getFieldGroupDescriptor(fgt);
            FieldDescriptorIterator it = fgd.getAllFieldDescriptors();
            Field[] fields = new Field[it.size()];
            try {
                int i = 0;
                while (it.hasNext()) {
                    FieldDescriptor fd = it.next();
                    fields[i] = row.getField(fd);
                    i++;
                }
            } catch (SmartSyncException ex) {
                FieldTypeDecorator.TRACE.logException(50, ex, true);
                return null;
            }
            return fields;
        }
    
        public FieldDescriptor getFieldDescriptor() {
            return this.fieldDescriptor;
        }

        public void setValue(String s) throws ModificationNotAllowedException, PersistenceException {
            throw new IllegalStateException("Field of type " + getBasisFieldType() + " does not support String");
        }

        public String getCharacters() {
            throw new IllegalStateException("Field of type " + getBasisFieldType() + " does not support String");
        }

        public void setValue(Date date) throws ModificationNotAllowedException, PersistenceException {
            throw new IllegalStateException("Field of type " + getBasisFieldType() + " does not support Date");
        }

        public Date getSqlDate() {
            throw new IllegalStateException("Field of type " + getBasisFieldType() + " does not support Date");
        }

        public TimeField getPairedTimeField() {
            throw new IllegalStateException("Field of type " + getBasisFieldType() + " does not support Time");
        }

        public void setValue(Time time) throws ModificationNotAllowedException, PersistenceException {
            throw new IllegalStateException("Field of type " + getBasisFieldType() + " does not support Time");
        }

        public Time getSqlTime() {
            throw new IllegalStateException("Field of type " + getBasisFieldType() + " does not support Time");
        }

        public DateField getPairedDateField() {
            throw new IllegalStateException("Field of type " + getBasisFieldType() + " does not support Time");
        }

        public void setValue(BigDecimal n) throws ModificationNotAllowedException, PersistenceException {
            throw new IllegalStateException("Field of type " + getBasisFieldType() + " does not support BigDecimal");
        }

        public BigDecimal getBigDecimal() {
            throw new IllegalStateException("Field of type " + getBasisFieldType() + " does not support BigDecimal");
        }
    } 
}
