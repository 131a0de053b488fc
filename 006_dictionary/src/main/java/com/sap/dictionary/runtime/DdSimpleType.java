/*
 * Builds a simple type from a type map and uses its facets to check, format and parse values. The
 * constructor reads the "SimpleType" entry (or the map itself), derives the value class from the
 * built-in type name, and copies the schema facets, the external representation and the
 * enumeration rows; border values stay as text until their getters convert them. parse runs a
 * parser chosen by the value class, mostly through the locale-aware parseObject, and then
 * checkValid. toString(Object) and valueOf use fixed patterns for a locale-independent round trip.
 * Text and value services are looked up from the provider at most once unless the map supplied
 * them, and setters work only once modification is allowed, which cloneType switches on for its
 * clone.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.types.services.IBackendConversionRule;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ISimpleValueSet;
import com.sap.typeservices.ITextServices;
import com.sap.typeservices.ServiceFactory;
import com.sap.typeservices.impl.IFormattingType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * A simple type built from its type map ("SimpleType" entry of an {@link XmlMap}): built-in type,
 * schema facets (length, min/max length, total and fraction digits, borders, pattern),
 * enumeration values with texts, external representation (format, upper case, maximum external
 * length) and the text and value services. Values are checked against the facets and the value
 * set, formatted and parsed for the type's locale ({@link #format}, {@link #parse}) and written
 * and read locale-independently ({@link #toString(Object)}, {@link #valueOf}).
 */
public class DdSimpleType extends DdDataType implements ISimpleTypeModifiable, IFormattingType, DdConstants {

    /**
     * These are the fixed patterns of the locale-independent form, without a time zone, so the JVM
     * default zone applies; timestamps keep milliseconds.
     */
    private static final String XML_DATE      = "yyyy-MM-dd";
    private static final String XML_TIME      = "HH:mm:ss";
    private static final String XML_TIMESTAMP = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    private String builtInType;
    private BuiltInTypeEnum builtInTypeEnum;
    private Class attributeClass;
    private String backendName;
    private IBackendConversionRule conversionRule;

    private int length;
    private int minLength;
    private int maxLength;
    private int totalDigits;
    private int fractionDigits;
    private int maxExternalLength;
    private Object minInclusive;
    private Object maxInclusive;
    private Object minExclusive;
    private Object maxExclusive;
    private String pattern;
    private String format;
    private boolean uppercase;
    private List<String[]> enumerationTexts;

    /**
     * These fields are not serialized, but the flags below are, and a flag that is true keeps the
     * getters from fetching the service again.
     */
    private transient ITextServices textservices;
    private transient ISimpleValueServices svservices;
    /**
     * A flag is set when the service came from the type map, was set through a setter, or has
     * already been looked up, so each getter asks the provider at most once even when the answer
     * was null.
     */
    private boolean textservicesAreSet = false;
    private boolean svservicesAreSet = false;

    public DdSimpleType(IDataProvider provider, Locale lang, XmlMap xmlDataMap) {
        super(provider, null, lang);
        XmlMap st = xmlDataMap.getXmlMap("SimpleType");
        if (st == null)
            st = xmlDataMap;
        String name = st.getString("name");
        String prefix = st.getString("prefix");
        // A name without a dot gets the prefix and a dot in front: the name "Amount" with the
        // prefix "com.x" becomes "com.x.Amount". Names that already contain a dot, and empty
        // prefixes, leave the name unchanged.
        if (name != null && prefix != null && prefix.length() > 0 && name.indexOf('.') < 0)
            name = prefix + "." + name;
        setName(name);
        backendName = st.getString("backendName");
        builtInType = st.getString("builtInType");
        // A missing or unknown built-in type name still gets String as its value class through
        // attributeClassOf, whatever fromName returns for it.
        builtInTypeEnum = BuiltInTypeEnum.fromName(builtInType);
        attributeClass = attributeClassOf(builtInType);
        // Only an object that implements the rule interface is taken; any other entry leaves the
        // rule null.
        Object rule = st.get("backendConversionRule");
        if (rule instanceof IBackendConversionRule)
            conversionRule = (IBackendConversionRule) rule;

        XmlMap schema = st.getXmlMap("SchemaType");
        // Without a schema entry, every facet stays 0 or null, which means unrestricted.
        if (schema != null) {
            // toInt turns a missing or blank facet into 0, so "not set" and "0" mean the same
            // thing; text that is not a number throws NumberFormatException out of the
            // constructor.
            length         = toInt(schema.getString("length"));
            minLength      = toInt(schema.getString("minLength"));
            maxLength      = toInt(schema.getString("maxLength"));
            totalDigits    = toInt(schema.getString("totalDigits"));
            fractionDigits = toInt(schema.getString("fractionDigits"));
            // Borders are stored as text here and converted to the value class the first time
            // their getter reads them.
            minInclusive   = schema.getString("minInclusive");
            maxInclusive   = schema.getString("maxInclusive");
            minExclusive   = schema.getString("minExclusive");
            maxExclusive   = schema.getString("maxExclusive");
            pattern        = schema.getString("pattern");
        }
        XmlMap ext = st.getXmlMap("ExternalRepresentation");
        if (ext != null) {
            format            = ext.getString("format");
            // Unlike the field flags, this flag is read case-insensitively.
            uppercase         = "true".equalsIgnoreCase(ext.getString("uppercase"));
            maxExternalLength = toInt(ext.getString("maxExternalLength"));
        }
        XmlMap enums = st.getXmlMap("EnumerationValues");
        if (enums != null) {
            enumerationTexts = new ArrayList<String[]>();
            // Rows keep the iteration order of the map. Entries that are not maps are skipped, and
            // a missing value or description stays null in its row.
            for (Iterator it = enums.values().iterator(); it.hasNext(); ) {
                Object entry = it.next();
                if (entry instanceof XmlMap) {
                    XmlMap e = (XmlMap) entry;
                    enumerationTexts.add(new String[] {(String) e.get("value"), (String) e.get("description")});
                }
            }
        }
        // Services that come with the map are marked as set, so the getters never replace them
        // with the provider's.
        if (st.get("textServices") instanceof ITextServices) {
            textservices = (ITextServices) st.get("textServices");
            textservicesAreSet = true;
        }
        if (st.get("simpleValueServices") instanceof ISimpleValueServices) {
            svservices = (ISimpleValueServices) st.get("simpleValueServices");
            svservicesAreSet = true;
        }
    }

    /**
     * Builds the simple type of a type map, of the class that serves its built-in type.
     */
    public static ISimpleType makeNew(IDataProvider provider, Locale locale, XmlMap typeMap) {
        // Chooses the class by value class: String gives DdTypeString, Time gives DdTypeTime, and
        // any Number class gives DdTypeNumber. Boolean, Date, Timestamp and byte[] get a plain
        // DdSimpleType. The whole typeMap is passed on, so each constructor repeats the
        // "SimpleType" lookup.
        XmlMap st = typeMap.getXmlMap("SimpleType");
        if (st == null)
            st = typeMap;
        String bit = st.getString("builtInType");
        Class c = attributeClassOf(bit);
        // An unknown built-in type name also maps to String and therefore also produces a
        // DdTypeString.
        if (c == String.class)
            return new DdTypeString(provider, locale, typeMap);
        if (c == Time.class)
            return new DdTypeTime(provider, locale, typeMap);
        if (Number.class.isAssignableFrom(c))
            return new DdTypeNumber(provider, locale, typeMap);
        return new DdSimpleType(provider, locale, typeMap);
    }

    private static Class attributeClassOf(String builtInType) {
        // A name that fromName cannot resolve, and any enum constant not listed below, falls back
        // to String.
        BuiltInTypeEnum e = BuiltInTypeEnum.fromName(builtInType);
        if (e == null) return String.class;
        switch (e) {
            case BOOLEAN:   return Boolean.class;
            case DECIMAL:   return BigDecimal.class;
            case INTEGER:   return Integer.class;
            case LONG:      return Long.class;
            case SHORT:     return Short.class;
            case BYTE:      return Byte.class;
            case FLOAT:     return Float.class;
            case DOUBLE:    return Double.class;
            case DATE:      return java.sql.Date.class;
            case TIME:      return Time.class;
            case TIMESTAMP: return Timestamp.class;
            case BINARY:    return byte[].class;
            default:        return String.class;
        }
    }

    private static int toInt(String s) {
        if (s == null || s.trim().length() == 0) return 0;
        return Integer.parseInt(s.trim());
    }

    // ---- type information ----

    public Class getAssociatedClass() { return attributeClass; }

    public Class getAttributeClass() { return attributeClass; }

    public String getBuiltInType() { return builtInType; }

    public BuiltInTypeEnum getBuiltInTypeEnum() { return builtInTypeEnum; }

    public BuiltInSubTypeEnum getBuiltInSubTypeEnum() { return null; }

    @Override
    public String getBackendName() { return backendName; }

    @Override
    public IBackendConversionRule getBackendConversionRule() { return conversionRule; }

    public boolean isSimpleType() { return true; }

    public boolean isStructure() { return false; }

    public boolean isCoreComponentType() { return false; }

    /**
     * True for every Number class, BigDecimal included, and false for String, Boolean, dates and
     * byte[].
     */
    public boolean isNumeric() { return Number.class.isAssignableFrom(attributeClass); }

    public IFormattingOptionDefinition getFormattingOptionDefinition(String name) {
        // The lookup uses the runtime class, so a subclass sees the options registered on itself
        // first and then those registered on DdSimpleType.
        return DdFormattingOptionDefinition.getFormattingOptionDefinition(name, getClass());
    }

    // ---- facets ----

    public int getLength() { return length; }
    public int getMinLength() { return minLength; }
    public int getMaxLength() { return maxLength; }
    public int getTotalDigits() { return totalDigits; }
    public int getFractionDigits() { return fractionDigits; }
    public int getMaxExternalLength() { return maxExternalLength; }
    public String getPattern() { return pattern; }
    public String getFormat() { return format; }
    public boolean getUppercase() { return uppercase; }
    /**
     * Each getter stores the converted border back into its field, so a text border is parsed at
     * most once. For String types the text itself is the value. A text that does not parse stays
     * text and throws DdRuntimeException of kind PARSE_ERROR on every read.
     */
    public Object getMinInclusive() { return minInclusive = border(minInclusive); }
    public Object getMaxInclusive() { return maxInclusive = border(maxInclusive); }
    public Object getMinExclusive() { return minExclusive = border(minExclusive); }
    public Object getMaxExclusive() { return maxExclusive = border(maxExclusive); }

    /** Borders are kept as text until first read, then as values of the type. */
    private Object border(Object b) {
        // Borders that are already values, whether converted earlier or given through a setter,
        // are returned as they are.
        if (!(b instanceof String) || attributeClass == String.class) return b;
        try {
            return valueOf((String) b);
        } catch (ParseException e) {
            throw new DdRuntimeException(ExType.PARSE_ERROR, e, PARSE_NOT_POSSIBLE, null);
        }
    }

    private void checkModify() {
        // Every setter and modifiableTexts call this first, so an unmodifiable type throws
        // UnsupportedOperationException before any field changes.
        if (!isModifyAllowed())
            throw new UnsupportedOperationException();
    }

    public void setLength(int length) { checkModify(); this.length = length; }
    public void setMinLength(int length) { checkModify(); this.minLength = length; }
    public void setMaxLength(int length) { checkModify(); this.maxLength = length; }
    public void setTotalDigits(int digits) { checkModify(); this.totalDigits = digits; }
    public void setFractionDigits(int digits) { checkModify(); this.fractionDigits = digits; }
    public void setMaxExternalLength(int length) { checkModify(); this.maxExternalLength = length; }
    public void setPattern(String pattern) { checkModify(); this.pattern = pattern; }
    /**
     * Setting the format calls setFormatter, so that subclasses rebuild any formatters they cached
     * for the old pattern.
     */
    public void setFormat(String format) { checkModify(); this.format = format; setFormatter(); }
    public void setMinInclusive(Object value) { checkModify(); this.minInclusive = value; }
    public void setMaxInclusive(Object value) { checkModify(); this.maxInclusive = value; }
    public void setMinExclusive(Object value) { checkModify(); this.minExclusive = value; }
    public void setMaxExclusive(Object value) { checkModify(); this.maxExclusive = value; }

    /**
     * Makes the values of the set the enumeration of the type; their texts are their
     * locale-independent forms.
     */
    public void setEnumeration(Set values) {
        checkModify();
        enumerationTexts = new ArrayList<String[]>();
        for (Iterator it = values.iterator(); it.hasNext(); ) {
            // Values are stored in their locale-independent form, with the value text doubling as
            // the description; getEnumeration converts them back with valueOf.
            String v = toString(it.next());
            enumerationTexts.add(new String[] {v, v});
        }
        // Clearing the flag makes the next getSVServices look up again, so a value set built from
        // the old enumeration is not reused; the provider is still asked before the enumeration.
        svservicesAreSet = false;
    }

    /**
     * Hook of subclasses that cache formatters for the current format and locale.
     */
    public void setFormatter() {}

    /**
     * Hook of subclasses that show examples of valid input in their parse messages; called
     * before each parse, when the facets are final.
     */
    protected void setDecimalExample() {}

    public String getFormatTemplate() { return format == null ? "" : format; }

    /**
     * The length of the external representation: the maximum external length, else the length
     * facets, else 0 (no limit known).
     */
    public int resolveLength() {
        // The first positive entry wins, in this order. With 7 total digits and 2 fraction digits
        // the result is 7 + 1 + 1 = 9, which fits "-12345.67".
        if (maxExternalLength > 0) return maxExternalLength;
        if (length > 0) return length;
        if (maxLength > 0) return maxLength;
        if (totalDigits > 0) return totalDigits + (fractionDigits > 0 ? 1 : 0) + 1;
        return 0;
    }

    // ---- enumeration, texts and services ----

    /**
     * The enumeration as rows {value, description}; null if the type has none.
     */
    public List getEnumerationTextsAsList() { return enumerationTexts; }

    public Set getEnumeration() {
        if (enumerationTexts == null) return null;
        // Each stored text is converted with valueOf, so callers get typed values, while a text
        // that does not parse stays a String. Row order is kept and duplicate values collapse into
        // one.
        Set result = new LinkedHashSet();
        for (String[] e : enumerationTexts)
            result.add(valueOrText(e[0]));
        return result;
    }

    public Map getEnumerationTexts() {
        if (enumerationTexts == null) return null;
        // For duplicate values the first row keeps its position but the description of the later
        // row replaces it.
        Map result = new LinkedHashMap();
        for (String[] e : enumerationTexts)
            result.put(valueOrText(e[0]), e[1]);
        return result;
    }

    private Object valueOrText(String text) {
        try {
            return valueOf(text);
        } catch (ParseException ex) {
            return text;
        }
    }

    /**
     * The text services given in the type map, else those of the provider.
     */
    public synchronized ITextServices getTextServices() {
        // A provider error leaves the services null instead of being thrown. Because the flag is
        // set before the lookup, a failed or empty lookup is never retried.
        if (!textservicesAreSet) {
            textservicesAreSet = true;
            try {
                if (getProvider() != null)
                    textservices = getProvider().getTextService(this);
            } catch (DdException e) {
                textservices = null;
            }
        }
        return textservices;
    }

    public synchronized void setTextServices(ITextServices textservices) {
        checkModify();
        this.textservices = textservices;
        textservicesAreSet = true;
    }

    /**
     * The locale of the texts of the type; null if it has no texts.
     */
    public Locale getTextLocale() {
        ITextServices ts = getTextServices();
        return ts == null ? null : ts.getLocale();
    }

    public String getFieldLabel() { ITextServices ts = getTextServices(); return ts == null ? null : ts.getFieldLabel(); }
    public String getColumnLabel() { ITextServices ts = getTextServices(); return ts == null ? null : ts.getColumnLabel(); }
    public String getDescription() { ITextServices ts = getTextServices(); return ts == null ? null : ts.getDescription(); }
    public String getQuickInfo() { ITextServices ts = getTextServices(); return ts == null ? null : ts.getQuickInfo(); }

    private DdDataType.ModifiableTextService modifiableTexts() {
        checkModify();
        ITextServices ts = getTextServices();
        // The first text setter wraps the current services in a modifiable one built by
        // makeModifiableTextService and keeps that wrapper; later setters reuse it.
        if (!(ts instanceof DdDataType.ModifiableTextService)) {
            ts = makeModifiableTextService(ts);
            textservices = ts;
        }
        return (DdDataType.ModifiableTextService) ts;
    }

    public void setFieldLabel(String text) { modifiableTexts().setFieldLabel(text); }
    public void setColumnLabel(String text) { modifiableTexts().setColumnLabel(text); }
    public void setDescription(String text) { modifiableTexts().setDescription(text); }
    public void setQuickInfo(String text) { modifiableTexts().setQuickInfo(text); }

    /**
     * The value services given in the type map, else those of the provider, else a value set
     * made of the enumeration of the type.
     */
    public synchronized ISimpleValueServices getSVServices() {
        if (!svservicesAreSet) {
            svservicesAreSet = true;
            // Reset before the lookup, so that services built from an earlier enumeration do not
            // survive a new lookup.
            svservices = null;
            try {
                if (getProvider() != null)
                    svservices = getProvider().getValueService(this);
            } catch (DdException e) {
                svservices = null;
            }
            // The fallback is used only when the provider gives nothing and the enumeration has
            // rows. Its keys are the typed values of getEnumerationTexts.
            if (svservices == null && enumerationTexts != null && !enumerationTexts.isEmpty())
                svservices = ServiceFactory.createValueService(this, getEnumerationTexts(), null);
        }
        return svservices;
    }

    public synchronized void setSVServices(ISimpleValueServices svservices) {
        checkModify();
        this.svservices = svservices;
        svservicesAreSet = true;
    }

    public synchronized boolean hasSVService() { return getSVServices() != null; }

    // ---- clone ----

    public ISimpleTypeModifiable cloneType(Locale locale) {
        // The clone is made modifiable, takes the given locale if there is one, and then rebuilds
        // its formatters for that locale and its format.
        DdSimpleType clone = (DdSimpleType) clone();
        clone.setModifyAllowed(true);
        if (locale != null)
            clone.setLocale(locale);
        clone.setFormatter();
        return clone;
    }

    // ---- check ----

    /**
     * Checks a value against the class, the facets and the value set of the type. Null is
     * always valid.
     */
    public void checkValid(Object value) throws DdCheckException {
        if (value == null) return;
        // The value must be an instance of the value class or a subclass of it; an Integer given
        // to a Long type fails with both class names as arguments.
        if (!attributeClass.isInstance(value))
            throw new DdCheckException(ExType.CHECK_ERROR, WRONG_DATA_FOR_CHECK, new Object[] {value.getClass().getName(), attributeClass.getName()});
        if (value instanceof String) {
            String s = (String) value;
            // length and maxLength both act as upper bounds; the message reports length when it is
            // set, otherwise maxLength. With maxLength 5, "ABCDEF" fails and the message names 5.
            if (length > 0 && s.length() > length || maxLength > 0 && s.length() > maxLength)
                throw new DdCheckException(ExType.CHECK_ERROR, LENGTH_EXCEEDED, new Object[] {s, Integer.valueOf(length > 0 ? length : maxLength)});
            if (minLength > 0 && s.length() < minLength)
                throw new DdCheckException(ExType.CHECK_ERROR, LENGTH_NOT_REACHED, new Object[] {s, Integer.valueOf(minLength)});
            // Pattern.matches requires the whole string to match, so the pattern "[0-9]+" rejects
            // "12a".
            if (pattern != null && pattern.length() > 0 && !Pattern.matches(pattern, s))
                throw new DdCheckException(ExType.CHECK_ERROR, PATTERN_VIOLATED, new Object[] {s, pattern});
        }
        if (value instanceof Number && (totalDigits > 0 || fractionDigits > 0)) {
            // Digits are counted on the decimal form after stripping trailing zeros. 12345.678 has
            // precision 8 and scale 3, giving 5 integer and 3 fraction digits; with 7 total and 2
            // fraction digits it fails on the fraction, since 3 > 2. 1200 strips to 1.2E+3
            // (precision 2, scale -3), giving 5 integer digits and fraction scale 0.
            BigDecimal d = new BigDecimal(value.toString()).stripTrailingZeros();
            int scale = Math.max(d.scale(), 0);
            int intDigits = d.precision() - d.scale();
            if (fractionDigits >= 0 && (totalDigits > 0 && intDigits > totalDigits - fractionDigits || scale > fractionDigits))
                throw new DdCheckException(ExType.CHECK_ERROR, DIGITS_EXCEEDED, new Object[] {toString(value), Integer.valueOf(totalDigits), Integer.valueOf(fractionDigits)});
        }
        if (value instanceof Comparable) {
            // The borders are read through their getters so that text borders are converted first.
            // Exclusive borders also reject equality, so a minimum exclusive border of 0 rejects
            // 0.
            Object min = getMinInclusive(), max = getMaxInclusive(), minX = getMinExclusive(), maxX = getMaxExclusive();
            if (min != null && compare(value, min) < 0 || max != null && compare(value, max) > 0
                    || minX != null && compare(value, minX) <= 0 || maxX != null && compare(value, maxX) >= 0)
                throw new DdCheckException(ExType.CHECK_ERROR, VALUE_OUT_OF_RANGE, new Object[] {toString(value), min != null ? min : minX, max != null ? max : maxX});
        }
        // The value set is checked last, and only when a value service exists; the second message
        // argument is empty.
        if (hasSVService() && !getSVServices().validate(value))
            throw new DdCheckException(ExType.CHECK_ERROR, ENTRY_NOT_VALID, new Object[] {toString(value), ""});
    }

    /** Numbers are compared by value, whatever their classes; other values by compareTo. */
    private static int compare(Object value, Object border) {
        // Numbers are compared through BigDecimal of their text, so Integer 5 and BigDecimal 5.00
        // compare as equal, and a Double written as "1.0E-5" is read correctly.
        if (value instanceof Number && border instanceof Number)
            return new BigDecimal(value.toString()).compareTo(new BigDecimal(border.toString()));
        return ((Comparable) value).compareTo(border);
    }

    // ---- format and parse for the locale ----

    public String format(Object value) {
        // Empty text stands for null. Strings are upper-cased in the type's locale only when the
        // uppercase flag is set.
        if (value == null) return "";
        if (value instanceof String) return uppercase ? ((String) value).toUpperCase(getLocale()) : (String) value;
        // Time and Timestamp are Date subclasses, so they also go through dateFormat, which picks
        // a style by their actual class.
        if (value instanceof java.util.Date) return dateFormat(value.getClass()).format(value);
        if (value instanceof Boolean || value instanceof byte[]) return toString(value);
        // This uses the locale's default number pattern, so 1234.5 in Locale.GERMANY gives
        // "1.234,5"; by default that pattern shows at most three fraction digits.
        if (value instanceof Number) return java.text.NumberFormat.getNumberInstance(getLocale()).format(value);
        return value.toString();
    }

    /**
     * All overloads box the value and end in format(Object), so a subclass that overrides
     * format(Object) changes all of them.
     */
    public String format(BigDecimal value) { return format((Object) value); }
    public String format(BigInteger value) { return format((Object) value); }
    public String format(Byte value) { return format((Object) value); }
    public String format(Double value) { return format((Object) value); }
    public String format(Float value) { return format((Object) value); }
    public String format(Integer value) { return format((Object) value); }
    public String format(Long value) { return format((Object) value); }
    public String format(Short value) { return format((Object) value); }
    public String format(byte value) { return format(Byte.valueOf(value)); }
    public String format(double value) { return format(Double.valueOf(value)); }
    public String format(float value) { return format(Float.valueOf(value)); }
    public String format(int value) { return format(Integer.valueOf(value)); }
    public String format(long value) { return format(Long.valueOf(value)); }
    public String format(short value) { return format(Short.valueOf(value)); }

    private DateFormat dateFormat(Class c) {
        DateFormat df;
        // An explicit format pattern applies to every date class; otherwise medium time, date-time
        // or date styles are chosen by class. A new formatter is built on every call, so no
        // formatter state is shared between threads.
        if (format != null && format.length() > 0)
            df = new SimpleDateFormat(format, getLocale());
        else if (Time.class.isAssignableFrom(c))
            df = DateFormat.getTimeInstance(DateFormat.MEDIUM, getLocale());
        else if (Timestamp.class.isAssignableFrom(c))
            df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale());
        else
            df = DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale());
        // Non-lenient, so out-of-range fields are rejected instead of rolled over into the next
        // unit.
        df.setLenient(false);
        return df;
    }

    /**
     * Parses a text in the type's locale into a value of the type's class and checks it; an
     * empty text gives null.
     */
    public Object parse(String text) throws ParseException {
        // Called before parsing so that subclasses can put examples of valid input into their
        // messages.
        setDecimalExample();
        Class c = attributeClass;
        Object value;
        if (c == BigDecimal.class) value = parseDecimal(text);
        else if (c == BigInteger.class) value = parseBigInteger(text);
        else if (c == Integer.class) value = parseInteger(text);
        else if (c == Long.class) value = parseLongObject(text);
        else if (c == Short.class) value = parseShortObject(text);
        else if (c == Byte.class) value = parseByteObject(text);
        else if (c == Double.class) value = parseDoubleObject(text);
        else if (c == Float.class) value = parseFloatObject(text);
        else value = parseObject(text);
        // Check failures are rethrown as DdParseException with the same key and arguments and with
        // the check exception as cause, so callers handle a single exception type.
        try {
            checkValid(value);
        } catch (DdCheckException e) {
            throw new DdParseException(ExType.PARSE_ERROR, e, e.getKey(), e.getArgs());
        }
        return value;
    }

    /**
     * Returns the parsed value as a String if it already is one, otherwise its locale-independent
     * form; empty text gives null.
     */
    public String parseString(String text) throws ParseException {
        Object value = parse(text);
        return value == null || value instanceof String ? (String) value : toString(value);
    }

    /**
     * The options are ignored; the result is the same as parse(text).
     */
    public Object parse(String text, Map<IFormattingOptionDefinition, Object> options) throws ParseException {
        return parse(text);
    }

    /**
     * Converts a text in the type's locale to a value of the type, without checks.
     */
    public Object parseObject(String text) throws ParseException {
        // Only null or zero-length text counts as empty. Whitespace continues on: String types
        // return it as it is, and number types trim it to "" and fail with
        // PARSE_ERROR_UNALLOWED_CHARS.
        if (text == null || text.length() == 0) return null;
        if (attributeClass == String.class) return uppercase ? text.toUpperCase(getLocale()) : text;
        if (java.util.Date.class.isAssignableFrom(attributeClass)) {
            ParsePosition pos = new ParsePosition(0);
            java.util.Date d = dateFormat(attributeClass).parse(text.trim(), pos);
            // The parse position must reach the end of the trimmed text, so trailing characters
            // fail: for "12abc", parsing stops at index 2 of 5.
            if (d == null || pos.getIndex() != text.trim().length())
                throw new DdParseException(PARSE_ERROR_UNALLOWED_CHARS, new Object[] {text});
            if (attributeClass == Time.class) return new Time(d.getTime());
            if (attributeClass == Timestamp.class) return new Timestamp(d.getTime());
            return new java.sql.Date(d.getTime());
        }
        if (Number.class.isAssignableFrom(attributeClass)) {
            ParsePosition pos = new ParsePosition(0);
            java.text.DecimalFormat nf = (java.text.DecimalFormat) java.text.NumberFormat.getNumberInstance(getLocale());
            // Numbers are read as BigDecimal without passing through double, and the locale's
            // grouping is accepted, so "1.234,5" in a German locale gives 1234.5.
            nf.setParseBigDecimal(true);
            Number n = nf.parse(text.trim(), pos);
            if (n == null || pos.getIndex() != text.trim().length())
                throw new DdParseException(PARSE_ERROR_UNALLOWED_CHARS, new Object[] {text});
            // The BigDecimal is narrowed to the value class here; classes without a case below get
            // the BigDecimal itself.
            return convertNumber((BigDecimal) n);
        }
        // The remaining classes, Boolean and byte[], use the locale-independent form.
        return valueOf(text.trim());
    }

    private Object convertNumber(BigDecimal d) throws DdParseException {
        try {
            // Integer classes require an exact value, so "1,5" for an Integer type in a German
            // locale, or 300 for a Byte type, fails with PARSE_ERROR_NO_BIG_INTEGER.
            if (attributeClass == Integer.class) return Integer.valueOf(d.intValueExact());
            if (attributeClass == Long.class) return Long.valueOf(d.longValueExact());
            if (attributeClass == Short.class) return Short.valueOf(d.shortValueExact());
            if (attributeClass == Byte.class) return Byte.valueOf(d.byteValueExact());
        } catch (ArithmeticException e) {
            throw new DdParseException(PARSE_ERROR_NO_BIG_INTEGER);
        }
        // Double and Float take the nearest value, without an exactness check.
        if (attributeClass == Double.class) return Double.valueOf(d.doubleValue());
        if (attributeClass == Float.class) return Float.valueOf(d.floatValue());
        return d;
    }

    private Number parseNumber(String text) throws ParseException {
        Object o = parseObject(text);
        if (o == null) return null;
        // A String-class type returns its text from parseObject, so asking it for a number always
        // fails here.
        if (o instanceof Number) return (Number) o;
        throw new DdParseException(PARSE_ERROR_UNALLOWED_CHARS, new Object[] {text});
    }

    public BigDecimal parseDecimal(String text) throws ParseException {
        Number n = parseNumber(text);
        // The conversion goes through the text of the number, so a Double 0.1 becomes 0.1 and not
        // its binary expansion.
        return n == null ? null : new BigDecimal(n.toString());
    }
    public BigInteger parseBigInteger(String text) throws ParseException {
        BigDecimal d = parseDecimal(text);
        try {
            // A fractional value such as 2.5 is rejected instead of truncated.
            return d == null ? null : d.toBigIntegerExact();
        } catch (ArithmeticException e) {
            throw new DdParseException(PARSE_ERROR_NO_BIG_INTEGER);
        }
    }
    /**
     * Each typed parser narrows with the usual Java conversion when it is asked for a smaller
     * class than the type's own; for example, 300 becomes the byte 44.
     */
    public Byte parseByteObject(String text) throws ParseException { Number n = parseNumber(text); return n == null ? null : Byte.valueOf(n.byteValue()); }
    public Double parseDoubleObject(String text) throws ParseException { Number n = parseNumber(text); return n == null ? null : Double.valueOf(n.doubleValue()); }
    public Float parseFloatObject(String text) throws ParseException { Number n = parseNumber(text); return n == null ? null : Float.valueOf(n.floatValue()); }
    public Integer parseInteger(String text) throws ParseException { Number n = parseNumber(text); return n == null ? null : Integer.valueOf(n.intValue()); }
    public Long parseLongObject(String text) throws ParseException { Number n = parseNumber(text); return n == null ? null : Long.valueOf(n.longValue()); }
    public Short parseShortObject(String text) throws ParseException { Number n = parseNumber(text); return n == null ? null : Short.valueOf(n.shortValue()); }
    /**
     * The primitive forms return 0 for empty text, so an empty input and a real 0 give the same
     * result.
     */
    public byte parseByte(String text) throws ParseException { Byte b = parseByteObject(text); return b == null ? 0 : b.byteValue(); }
    public double parseDouble(String text) throws ParseException { Double d = parseDoubleObject(text); return d == null ? 0 : d.doubleValue(); }
    public float parseFloat(String text) throws ParseException { Float f = parseFloatObject(text); return f == null ? 0 : f.floatValue(); }
    public int parseInt(String text) throws ParseException { Integer i = parseInteger(text); return i == null ? 0 : i.intValue(); }
    public long parseLong(String text) throws ParseException { Long l = parseLongObject(text); return l == null ? 0 : l.longValue(); }
    public short parseShort(String text) throws ParseException { Short s = parseShortObject(text); return s == null ? 0 : s.shortValue(); }

    /**
     * The first argument only selects the overload by its result type; its value is not used.
     */
    public BigDecimal parse(BigDecimal value, String v) throws ParseException { return parseDecimal(v); }
    public BigInteger parse(BigInteger value, String v) throws ParseException { return parseBigInteger(v); }
    public Byte parse(Byte value, String v) throws ParseException { return parseByteObject(v); }
    public Double parse(Double value, String v) throws ParseException { return parseDoubleObject(v); }
    public Float parse(Float value, String v) throws ParseException { return parseFloatObject(v); }
    public Integer parse(Integer value, String v) throws ParseException { return parseInteger(v); }
    public Long parse(Long value, String v) throws ParseException { return parseLongObject(v); }
    public Short parse(Short value, String v) throws ParseException { return parseShortObject(v); }
    public byte parse(byte value, String v) throws ParseException { return parseByte(v); }
    public double parse(double value, String v) throws ParseException { return parseDouble(v); }
    public float parse(float value, String v) throws ParseException { return parseFloat(v); }
    public int parse(int value, String v) throws ParseException { return parseInt(v); }
    public long parse(long value, String v) throws ParseException { return parseLong(v); }
    public short parse(short value, String v) throws ParseException { return parseShort(v); }

    // ---- locale-independent form ----

    public String toString(Object value) {
        if (value == null) return "";
        // Time and Timestamp come before Date because both are subclasses of it. The patterns use
        // the JVM's default time zone.
        if (value instanceof Time) return new SimpleDateFormat(XML_TIME).format(value);
        if (value instanceof Timestamp) return new SimpleDateFormat(XML_TIMESTAMP).format(value);
        if (value instanceof java.util.Date) return new SimpleDateFormat(XML_DATE).format(value);
        // Plain form without an exponent, so 1E+3 is written as "1000".
        if (value instanceof BigDecimal) return ((BigDecimal) value).toPlainString();
        if (value instanceof byte[]) {
            StringBuilder sb = new StringBuilder();
            for (byte b : (byte[]) value)
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            return sb.toString().toUpperCase(Locale.ENGLISH);
        }
        return value.toString();
    }

    public Object valueOf(String text) throws ParseException {
        // Empty or null text gives null for every class except String, which returns the text it
        // was given.
        if (text == null || text.length() == 0) return attributeClass == String.class ? text : null;
        try {
            if (attributeClass == String.class) return text;
            // True only for "true" or "X" in any case after trimming; every other text is false
            // and never an error.
            if (attributeClass == Boolean.class) return Boolean.valueOf("true".equalsIgnoreCase(text.trim()) || "X".equalsIgnoreCase(text.trim()));
            if (attributeClass == BigDecimal.class) return new BigDecimal(text.trim());
            if (attributeClass == Integer.class) return Integer.valueOf(text.trim());
            if (attributeClass == Long.class) return Long.valueOf(text.trim());
            if (attributeClass == Short.class) return Short.valueOf(text.trim());
            if (attributeClass == Byte.class) return Byte.valueOf(text.trim());
            if (attributeClass == Double.class) return Double.valueOf(text.trim());
            if (attributeClass == Float.class) return Float.valueOf(text.trim());
            // Date texts must match the fixed patterns strictly. A date that fails throws the
            // library's own ParseException, not the wrapped form used for numbers.
            if (attributeClass == java.sql.Date.class) return new java.sql.Date(strict(XML_DATE).parse(text.trim()).getTime());
            if (attributeClass == Time.class) return new Time(strict(XML_TIME).parse(text.trim()).getTime());
            if (attributeClass == Timestamp.class) return new Timestamp(strict(XML_TIMESTAMP).parse(text.trim()).getTime());
            if (attributeClass == byte[].class) {
                String s = text.trim();
                // Two hex digits make one byte, and the byte count is half the length rounded
                // down, so "ABC" gives the single byte 0xAB. A non-hex digit fails through the
                // catch below.
                byte[] b = new byte[s.length() / 2];
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
                return b;
            }
        } catch (NumberFormatException e) {
            // Number texts and hex digits that do not parse are reported with the original,
            // untrimmed text as the argument.
            throw new DdParseException(ExType.PARSE_ERROR, e, PARSE_ERROR_UNALLOWED_CHARS, new Object[] {text});
        }
        // Classes without a case above get the text unchanged.
        return text;
    }

    private static SimpleDateFormat strict(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        // Non-lenient, so out-of-range fields such as a thirteenth month are rejected.
        f.setLenient(false);
        return f;
    }

    @Override
    public String toString() {
        // Lists only the facets that are set, and the number of enumeration rows, after the name
        // and the built-in type.
        return getName() + " (" + builtInType
                + (length > 0 ? ", length " + length : "")
                + (maxLength > 0 ? ", maxLength " + maxLength : "")
                + (totalDigits > 0 ? ", totalDigits " + totalDigits : "")
                + (fractionDigits > 0 ? ", fractionDigits " + fractionDigits : "")
                + (enumerationTexts != null ? ", " + enumerationTexts.size() + " values" : "")
                + ")";
    }
}
