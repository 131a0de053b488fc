/*
 * Formats and parses numeric values for a dictionary simple type through the nested Formatter,
 * which wraps two DecimalFormat instances with the same pattern, the second set to parse into
 * BigDecimal. The outer type resolves a Formatter on every call from its current format and
 * locale, through static caches keyed by pattern and then by locale or, when an
 * I18nFormatterFactory is available, by factory. A per-instance formatterXML with a fixed US
 * pattern serves toString and valueOf. Parsing trims input, maps blank text to null (primitive
 * variants to zero), requires the whole text to be consumed, and throws DdParseException carrying
 * examples or range borders taken from the type's facets.
 */
package com.sap.dictionary.runtime;

import com.sap.i18n.cpbase.I18nFormatterFactory;
import com.sap.tc.logging.Location;
import com.sap.typeservices.ISimpleValueSet;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 *  Handles all numeric simple types in the DDIC.
 */
public class DdTypeNumber extends DdSimpleType implements java.io.Serializable
{

    private static final Location loc = Location.getLocation(DdTypeNumber.class);


    /**
     * Default pattern used when no usable format is given: grouping separators, at least one
     * integer digit, and as many optional fraction digits as there are # signs after the point;
     * its length is also the fallback in resolveLength.
     */
    private static final String PATTERN =   "#,##0.###############################";

    //
    // number formatter caches
    //


    static Map<String, Map<Locale, Formatter>> pattern2locale2formatter = new HashMap<>();
    /**
     * Both caches are static and shared by every DdTypeNumber instance, so one Formatter object
     * may serve many types at once; getFormatter guards them with the class lock, and the
     * Formatter methods are synchronized for the same reason.
     */
    static Map<String, Map<I18nFormatterFactory, Formatter>> pattern2factory2formatter = new HashMap<>();

    /**
     * Zero as BigDecimal.
     */
    public static final BigDecimal DEC_ZERO = new BigDecimal("0");


    /**
     * Get (from cache) and return a number formatter for the given data type with the given format
     * and the given locale. If the format is not valid it is automatically replaced by
     * {@link #PATTERN}.
     * If the given locale is null the {@link Locale#getDefault default locale} is taken.
     */
    public synchronized Formatter getFormatter(String format, Locale locale) {
        // A null format or one containing ':' is treated as unusable and replaced by PATTERN, and
        // the replacement is also the cache key, so all such types share one cached entry.
        if (format == null || format.indexOf(':') != -1) {
            format = PATTERN;
        }
        if (locale == null) {
            // The default locale is read on each call, so the cache key follows any later change
            // of the JVM default.
            locale = Locale.getDefault();
        }
        
        // Formats valid for XML are marked by the language "xml".
        if (locale.getLanguage().equalsIgnoreCase("xml")) {
            // The "xml" language returns this instance's formatterXML and bypasses both caches and
            // the format argument entirely.
            return this.formatterXML;
        }

        // check if an I18nFormatterFactory is supported
        I18nFormatterFactory factory = getFormatterFactory();

        // without a factory the formatters are cached per locale, otherwise per factory
        Formatter ftr = null;
        // The instance lock taken by the synchronized method does not cover other instances, while
        // the maps are static, so the class lock is needed for every read and lazy insert.
        synchronized (DdTypeNumber.class) {
        if (factory == null) {
          Map<Locale, Formatter> locale2formatter = pattern2locale2formatter.get(format);
          if (locale2formatter == null) {
            locale2formatter = new HashMap<>();
            pattern2locale2formatter.put(format, locale2formatter);
          }

          // Lookup is by the pattern map first, then by locale; a miss creates a Formatter whose
          // DecimalFormats use that locale's symbols.
          ftr = locale2formatter.get(locale);
          if (ftr == null) {
            ftr = new Formatter(format, locale);
            locale2formatter.put(locale, ftr);
            pattern2locale2formatter.put(format, locale2formatter);
          }
        } else {
          // With a factory the locale argument plays no part: two types with the same format and
          // the same factory receive the same Formatter even if their locales differ.
          Map<I18nFormatterFactory, Formatter> factory2formatter = pattern2factory2formatter.get(format);
          if (factory2formatter == null) {
            factory2formatter = new HashMap<>();
            pattern2factory2formatter.put(format, factory2formatter);
          }

          ftr = factory2formatter.get(factory);
          if (ftr == null) {
            // The factory supplies the base NumberFormat; the Formatter(DecimalFormat) constructor
            // keeps it and clones it for BigDecimal parsing.
            NumberFormat basicFtr = factory.getNumberFormatter(format);
            
            // this cast will be dangerous when using a different factory later
            ftr = new Formatter((DecimalFormat)basicFtr);
            factory2formatter.put(factory, ftr);
            pattern2factory2formatter.put(format, factory2formatter);
          }
        }
        }
        return ftr;
    }

    /**
     * Reads getFormat and getLocale at each call, so a changed format or locale takes effect on
     * the next format or parse call without any reset.
     */
    public synchronized Formatter getFormatter() {
      return getFormatter(getFormat(), getLocale());
    }

    @Override
    public void setFormatter() {
      // Passing the "xml" locale makes the Formatter constructor ignore the format and apply
      // XML_PATTERN with US symbols, so formatterXML does not depend on the type's format or
      // locale.
      this.formatterXML = new Formatter(getFormat(), new Locale("xml", ""));
    }

    @Override
    public String format(Object value) {
      // Every format overload delegates to the Formatter resolved for the current format and
      // locale; null wrapper values come back as an empty string.
      return getFormatter().format(value);
    }

    @Override
    public String format(BigDecimal value) {
      return getFormatter().format(value);
    }

    @Override
    public String format(BigInteger value) {
      return getFormatter().format(value);
    }

    @Override
    public String format(Byte value) {
      return getFormatter().format(value);
    }

    @Override
    public String format(Double value) {
      return getFormatter().format(value);
    }

    @Override
    public String format(Float value) {
      return getFormatter().format(value);
    }

    @Override
    public String format(Integer value) {
      return getFormatter().format(value);
    }

    @Override
    public String format(Long value) {
      return getFormatter().format(value);
    }

    @Override
    public String format(Short value) {
      return getFormatter().format(value);
    }

    @Override
    public String format(byte value) {
      return getFormatter().format(value);
    }

    @Override
    public String format(double value) {
      return getFormatter().format(value);
    }

    @Override
    public String format(float value) {
      return getFormatter().format(value);
    }

    @Override
    public String format(int value) {
      return getFormatter().format(value);
    }

    @Override
    public String format(long value) {
      return getFormatter().format(value);
    }

    @Override
    public String format(short value) {
      return getFormatter().format(value);
    }

    @Override
    public String toString(Object value) {
      // Uses formatterXML, so the text is locale independent and is the form valueOf reads back.
      return formatterXML.format(value);
    }

    /**
     * Formatter that is independent of the currently set format and locale. It is able to parse any
     * representation of a number that is produced by 
     * {@sap.link #toString(Object) toString}.
     */
    Formatter formatterXML = null;

    public Object parseObject(String text) throws ParseException {
      // Only the exact empty string is caught here; null and whitespace-only text also yield null
      // inside Formatter.parse after trimming.
      if ("".equals(text)) {
        return null;
      }
      return getFormatter().parse(text);
    }

    @Override
    public BigDecimal parseDecimal(String text) throws ParseException {
      // The type is passed along so the Formatter can read its fraction digits, negative-value
      // rule and example values for error messages.
      return getFormatter().parseDecimal(text, this);
    }

    @Override
    public BigInteger parseBigInteger(String text) throws ParseException {
      return getFormatter().parseBigInteger(text);
    }

    @Override
    public Byte parseByteObject(String text) throws ParseException {
      return getFormatter().parseByteObject(text, this);
    }

    @Override
    public Double parseDoubleObject(String text) throws ParseException {
      return getFormatter().parseDoubleObject(text);
    }

    @Override
    public Float parseFloatObject(String text) throws ParseException {
      return getFormatter().parseFloatObject(text);
    }

    @Override
    public Integer parseInteger(String text) throws ParseException {
      return getFormatter().parseInteger(text, this);
    }

    @Override
    public Long parseLongObject(String text) throws ParseException {
      return getFormatter().parseLongObject(text, this);
    }

    @Override
    public Short parseShortObject(String text) throws ParseException {
      return getFormatter().parseShortObject(text, this);
    }

    @Override
    public byte parseByte(String text) throws ParseException {
      // The Byte parser returns null for null or blank text, which this primitive variant turns
      // into 0; the other primitive parsers below follow the same rule.
      Byte b= getFormatter().parseByteObject(text, this);
      if (b == null) {
        return 0;
      }
      return b.byteValue();
    }

    @Override
    public double parseDouble(String text) throws ParseException {
      Double d= getFormatter().parseDoubleObject(text);
      if (d == null) {
        return 0.0;
      }
      return d.doubleValue();
    }

    @Override
    public float parseFloat(String text) throws ParseException {
      Float f= getFormatter().parseFloatObject(text);
      if (f == null) {
        return 0;
      }
      return f.floatValue();
    }

    @Override
    public int parseInt(String text) throws ParseException {
      Integer i= getFormatter().parseInteger(text, this);
      if (i == null) {
        return 0;
      }
      return i.intValue();
    }

    @Override
    public long parseLong(String text) throws ParseException {
      Long l= getFormatter().parseLongObject(text, this);
      if (l == null) {
        return 0;
      }
      return l.longValue();
    }

    @Override
    public short parseShort(String text) throws ParseException {
      Short s= getFormatter().parseShortObject(text, this);
      if (s == null) {
        short st= 0;
        return st;
      }
      return s.shortValue();
    }

    //
    // cleared field handling
    //
    /**
     * Checks if there are value services for this type and whether they accept the given zero
     * value. If they don't, a DdParseException will be thrown.
     *
     * @throws   DdParseException  Will be thrown, if the value services
     *      don't contain the 0 (zero).
     */
    public void checkClearedField(Object zero) throws DdParseException {
      // Without value services the zero is accepted; with them, the check fails only when validate
      // rejects the given zero object.
      if (hasSVService() && !getSVServices().validate(zero)) {
        throw new DdParseException(PARSE_ERROR_CLEARED_FIELD);
      }
    }

    //
    // implementation of abstract methods and overridden super methods
    //

    @Override
    public Object valueOf(String text) throws ParseException { return formatterXML.parse(text); }


    /**
     * These overloads ignore the value argument; its static type only selects which parse method
     * runs on the text v.
     */
    @Override
    public BigDecimal parse(BigDecimal value, String v) throws ParseException  { return parseDecimal(v); }

    @Override
    public BigInteger parse(BigInteger value, String v) throws ParseException { return parseBigInteger(v); }

    @Override
    public Byte parse(Byte value, String v) throws ParseException { return parseByteObject(v); }

    @Override
    public Double parse(Double value, String v) throws ParseException { return parseDoubleObject(v); }

    @Override
    public Float parse( Float value, String v) throws ParseException { return parseFloatObject(v); }

    @Override
    public Integer parse( Integer value, String v) throws ParseException { return parseInteger(v); }

    @Override
    public Long parse( Long value, String v) throws ParseException { return parseLongObject(v); }

    @Override
    public Short parse( Short value, String v) throws ParseException { return parseShortObject(v); }

    @Override
    public byte parse( byte value, String v) throws ParseException { return parseByte(v); }

    @Override
    public double parse(double value, String v)  throws ParseException { return parseDouble(v); }

    @Override
    public float parse(float value, String v) throws ParseException { return parseFloat(v); }

    @Override
    public int parse(int value, String v) throws ParseException { return parseInt(v); }

    @Override
    public long parse(long value, String v) throws ParseException { return parseLong(v); }

    @Override
    public short parse(short value, String v) throws ParseException  { return parseShort(v); }

    @Override
    public String getFormatTemplate() {
      // Returns the localized pattern of the current formatter, so separators appear as the locale
      // writes them.
      return getFormatter().getFormatTemplate();
    }

    @Override
    public boolean isNumeric() { return true; }

    /**
     * If the maximum length is set in the DDIC, this length is returned, otherwise the
     * length of the default pattern is returned.
     */
    @Override
    public int resolveLength()
    {
      // A non-positive length from the superclass means no maximum length is set, and the default
      // pattern's length is used instead.
      int len = super.resolveLength();
      return (len > 0) ? len : PATTERN.length();
    }


    /**
     * Used in parse error messages, if exactly one example should be shown.
     */
    private static final Double numberExample = new Double("-2733.34");

    /**
     * Constructor for DdTypeNumber.
     * @param provider      The IDataProvider to be used.
     * @param lang          locale for the type
     * @param xmlDataMap    {@sap.link XmlMap} of the type
     */
    public DdTypeNumber(IDataProvider provider, Locale lang, XmlMap xmlDataMap)
    {
        // setFormatter runs after the superclass constructor so formatterXML is non-null before
        // toString or valueOf can be called.
        super(provider, lang, xmlDataMap);
        setFormatter();
    }

    /**
     * The two examples of valid inputs shown in a parse error message for decimals.
     */
    private BigDecimal decimalExamplePlus = null;
    /**
     * Both stay null until setDecimalExample runs; parseDecimal formats them into its error
     * messages.
     */
    private BigDecimal decimalExampleMinus = null;

    /**
     * The integer parts 3, 33, 733 and 2733 are the last one to four digits of 2733, so examples
     * of every width read alike.
     */
    private static final BigDecimal BD0 = new BigDecimal(0);
    private static final BigDecimal BD3 = new BigDecimal(3);
    private static final BigDecimal BD33 = new BigDecimal(33);
    private static final BigDecimal BD733 = new BigDecimal(733);
    private static final BigDecimal BD2733 = new BigDecimal(2733);

    /**
     * Building blocks for the fraction part: the loop in setDecimalExample appends one 4 per
     * fraction digit.
     */
    private static final BigInteger BI0 = new BigInteger("0");
    private static final BigInteger BI4 = new BigInteger("4");
    private static final BigInteger BI10 = new BigInteger("10");

    protected void setDecimalExample() {

      // Worked example: totalDigits 5 and fraDigits 2 give intDigits 3, so the integer part is
      // 733, the fraction part 44 becomes 0.44, and the examples are 733.44 and -733.44; with both
      // facets zero the defaults give 2733.4444.
      int totalDigits  = this.getTotalDigits();
      int fraDigits    = this.getFractionDigits();
      // if totalDigits and fraDigits are not set, use 8 as total and 4 as fra
      // if only totalDigits is not set, allow 4 integer digits
      if (totalDigits == 0 && fraDigits == 0) {
        totalDigits= 8;
        fraDigits= 4;
      } else if (totalDigits == 0) {
        // Only the fraction digits are set: four integer digits are allowed, e.g. fraDigits 2
        // gives totalDigits 6 and intDigits 4.
        totalDigits= fraDigits+4;
      }

      int intDigits= totalDigits-fraDigits;

      // integer part of the example, as many digits as allowed (at most 4)
      if (intDigits == 0)
        decimalExamplePlus= BD0;
      else if (intDigits == 1)
        decimalExamplePlus= BD3;
      else if (intDigits == 2)
        decimalExamplePlus= BD33;
      else if (intDigits == 3)
        decimalExamplePlus= BD733;
      else 
        decimalExamplePlus= BD2733;

      // fraction part of the example: one '4' per fraction digit
      BigInteger frpartI= BI0;
      BigInteger d4= BI4;
      BigInteger d10= BI10;
      // Each pass shifts one decimal place and adds 4, so fraDigits 3 gives 4, 44, 444; with
      // fraDigits 0 the loop is skipped and the fraction part stays zero.
      for (int i=0; i<fraDigits; i++) {
        frpartI = frpartI.multiply(d10);
        frpartI = frpartI.add(d4);
      }
      BigDecimal d0 = BD0;

      BigDecimal frpart = new BigDecimal(frpartI);
      // Moving the point left by fraDigits turns 444 into 0.444 so it fits behind the integer
      // part.
      frpart = frpart.movePointLeft(fraDigits);
      decimalExamplePlus = decimalExamplePlus.add(frpart);
      // The negative example is the exact negation of the positive one, computed as zero minus it.
      decimalExampleMinus = d0.subtract(decimalExamplePlus);
    }

    /**
     * Tells whether negative values are allowed, judged by the value set or else by the
     * minimum borders. Used to decide whether parse error messages show one or two examples.
     */
    public boolean allowsNegativeValues() {
      // When a value set with a key set exists, the answer comes from it alone: true if any Number
      // key is negative, false otherwise, including an empty set; keys that are not Numbers are
      // skipped.
      if (hasSVService()) {
        ISimpleValueSet svs = getSVServices().getValues();
        if ( svs != null ) {  
          Set keySet = svs.keySet();
          if ( keySet != null ) {
            Iterator it=keySet.iterator();
            while(it.hasNext()) {
              Object key=it.next();
              if(key instanceof Number && ((Number)key).doubleValue()<0.0) {
                return true;
              }
            }
            return false;
          }
        }
      }
      // Without value set keys, the minimum facets decide: no minimum at all allows negatives, and
      // so does a negative inclusive or exclusive minimum, e.g. minInclusive -1 gives true and
      // minInclusive 0 gives false.
      Number minIncl = (Number)getMinInclusive();
      Number minExcl = (Number)getMinExclusive();
      if (minIncl == null && minExcl == null) {
        return true;
      }
      if (minIncl != null && minIncl.doubleValue()<0) {
        return true;
      }
      if (minExcl != null && minExcl.doubleValue()<0) {
        return true;
      }
      return false;
    }



    /**
     * Formatter implementing the functionality of all numeric types.
     */
    public static final class Formatter implements DdConstants, Serializable {

        private static final Location loc = Location.getLocation(Formatter.class);

        /**
         * Logs a fixed identifier string at info level once, when the class is initialized.
         */
        static
        {
            loc.infoT("$Id: //tc/DictionaryTypes/dev/src/_dictionary_runtime/java/com/sap/dictionary/runtime/DdTypeTime.java#37 $");
        }

        private static final String PATTERN = DdTypeNumber.PATTERN;

        /**
         * No grouping separator and no required integer digit, so with US symbols 1234.5 formats
         * as 1234.5 and 0.5 as .5.
         */
        private static final String XML_PATTERN = "#.###############################";

        //
        // private members
        //

        DecimalFormat formatter = null;
        /**
         * formatterBigDecimal has the same pattern as formatter but returns BigDecimal from parse,
         * so decimal and BigInteger parsing keep every digit instead of going through a double.
         */
        DecimalFormat formatterBigDecimal = null;
        /**
         * Range limits of the Java integer types held as longs, so parsed values can be compared
         * against them before narrowing and used as default borders in messages.
         */
        long minByte = new Byte((byte)-128).longValue();
        long maxByte = new Byte((byte)127).longValue();
        long minShort = new Short((short)-32768).longValue();
        long maxShort = new Short((short)32767).longValue();
        long minInteger = new Integer(Integer.MIN_VALUE).longValue();
        long maxInteger = new Integer(Integer.MAX_VALUE).longValue();
        long minLong = new Long(Long.MIN_VALUE).longValue();
        long maxLong = new Long(Long.MAX_VALUE).longValue();

        //
        // constructors
        //

        public Formatter(DecimalFormat basicFormatter) {
          // The given DecimalFormat is kept as it is, while the BigDecimal variant is a clone, so
          // setParseBigDecimal does not change the instance the caller supplied.
          this.formatter = basicFormatter;
          this.formatterBigDecimal = (DecimalFormat)this.formatter.clone();
          this.formatterBigDecimal.setParseBigDecimal(true);
        }

        /**
         * Constructor
         * @param format valid format pattern (or null: PATTERN is used)
         * @param locale locale to be used (or null: default locale)
         */
        public Formatter(String format, Locale locale) {
            // Same substitution rules as getFormatter, so a directly constructed Formatter behaves
            // like a cached one.
            if (format == null || format.indexOf(':') != -1) {
                format = PATTERN;
            }
            if (locale == null) {
                locale = Locale.getDefault();
            }

            // Formats valid for XML are marked by the language "xml".
            if (locale.getLanguage().equalsIgnoreCase("xml"))
              {
                // US symbols give '.' as the decimal separator, making XML text independent of the
                // type's locale.
                formatter = (DecimalFormat)NumberFormat.getInstance(Locale.US);
                formatterBigDecimal = (DecimalFormat)NumberFormat.getInstance(Locale.US);
                formatterBigDecimal.setParseBigDecimal(true);
                formatter.applyPattern(XML_PATTERN);
                formatterBigDecimal.applyPattern(XML_PATTERN);
                return;
              }
      
            // applyPattern keeps the locale's symbols, so PATTERN formats 1234.5 as 1,234.5 in the
            // US locale and as 1.234,5 in the German one.
            formatter = (DecimalFormat)NumberFormat.getNumberInstance(locale);
            formatterBigDecimal = (DecimalFormat)NumberFormat.getNumberInstance(locale);
            formatterBigDecimal.setParseBigDecimal(true);
            formatter.applyPattern(format);
            formatterBigDecimal.applyPattern(format);
        }

        /**
         * Returns the formatted String.
         */
        public synchronized String format(Object value) {
            // Float goes through format(Float) for its decimal-string conversion, and BigDecimal
            // through formatterBigDecimal; every other type uses formatter.
            if (value == null) { return ""; }
            if (value instanceof Float) {
              return format((Float)value);
            }
            if (value instanceof BigDecimal) 
              return formatterBigDecimal.format(value);
            return formatter.format(value);
        }


        public synchronized String format(BigDecimal value) {
            if (value == null) { return ""; }
            return formatterBigDecimal.format(value);
        }

        public synchronized String format(BigInteger value) {
            if (value == null) { return ""; }
            return formatter.format(value);
        }

        public synchronized String format(Byte value) {
          if (value == null) { return ""; }
          return formatter.format(value);
        }

        public synchronized String format(Double value) {
            if (value == null) { return ""; }
            return formatter.format(value);
        }

        public synchronized String format(Float value) {
            if (value == null) { return ""; }
            // converted via its decimal string, so no extra digits of the float-to-double widening show
            return formatter.format(new Double(value.toString()));
       }

        public synchronized String format(Integer value) {
            if (value == null) { return ""; }
            return formatter.format(value);
        }

        public synchronized String format(Long value) {
            if (value == null) { return ""; }
            return formatter.format(value);
        }

        public synchronized String format(Short value) {
            if (value == null) { return ""; }
            return formatter.format(value);
        }

        /**
         * Primitive overloads cannot be null, so there is no empty-string case; byte, int and
         * short are boxed before formatting.
         */
        public synchronized String format(byte value)     { return formatter.format(new Byte(value)); }
        public synchronized String format(double value)   { return formatter.format(value); }

        /**
         * Formats the float via its decimal string representation.
         */
        public synchronized String format(float value) {
            // Example: 0.1f widened directly to double is 0.10000000149011612, but Float.toString
            // gives "0.1", so the formatted text is 0.1.
            return formatter.format(new Double(new Float(value).toString()));
        }

        public synchronized String format(int value)      { return formatter.format(new Integer(value)); }
        public synchronized String format(long value)     { return formatter.format(value); }
        public synchronized String format(short value)    { return formatter.format(new Short(value)); }


        /**
         * Parses the string value and returns an {@link java.lang.Object object} as
         * determined by the formatter.
         */
        public synchronized Object parse(String text) throws ParseException {
            // Unlike the typed parsers below, this one uses parse(String), which throws
            // ParseException only when no number starts the text and ignores any trailing
            // characters; the result is a Long or a Double as DecimalFormat decides.
            if (text == null) { return null; }
            text= text.trim();
            if ("".equals(text)) {
                return null;
            } else {
                return formatter.parse(text);
            }
        }

        /**
         * @throws ParseException  .
         */
        synchronized BigDecimal parseDecimal(String text, DdTypeNumber type) throws ParseException {
            if (text == null) { return null; }
            text= text.trim();
            if ("".equals(text)) {
                return null;
            }

            // With a ParsePosition the parse returns null on failure instead of throwing, and the
            // index shows how much of the text was consumed.
            ParsePosition pos= new ParsePosition(0);
            BigDecimal parseValue= (BigDecimal)formatterBigDecimal.parse(text, pos);
            // Example: "12x" stops at index 2 of 3 and fails; the message shows both examples when
            // negatives are allowed, otherwise only the positive one.
            if (text.length() > pos.getIndex() || parseValue==null) {
                // not the whole text could be parsed: show examples of valid input
                if (type.allowsNegativeValues()) {
                  throw new DdParseException(ERROR_DURING_PARSE2, new Object[]{formatterBigDecimal.format(type.decimalExamplePlus), formatterBigDecimal.format(type.decimalExampleMinus)});
                } else {
                  throw new DdParseException(ERROR_DURING_PARSE, new Object[]{formatterBigDecimal.format(type.decimalExamplePlus)});
                }
            } 
            // reduce the scale to the fraction digits, if the value stays the same
            int fractionDigits = type.getFractionDigits();
            // Trailing digits are dropped only if the value is unchanged: with fractionDigits 1,
            // 2.50 becomes 2.5, while 2.55 rounds to 2.6, differs, and is returned with scale 2.
            if (parseValue.scale() > fractionDigits) {
                BigDecimal newvalue = parseValue.setScale(fractionDigits, BigDecimal.ROUND_HALF_EVEN);
                if (parseValue.compareTo(newvalue) == 0) {
                    parseValue = newvalue;
                }
            }
            return parseValue;
        }

        /**
         * @throws ParseException  .
         */
        public synchronized BigInteger parseBigInteger(String text) throws ParseException {
            if (text == null) { return null; }
            text= text.trim();
            if ("".equals(text)) {
                return null;
            }
            ParsePosition pos= new ParsePosition(0);
            BigDecimal parseValue= (BigDecimal)formatterBigDecimal.parse(text, pos);
            // Rejects trailing text, a failed parse, and any fractional part: "2.5" leaves
            // remainder 0.5 and throws, while "2.0" has remainder 0 and yields 2.
            if (text.length() > pos.getIndex() || parseValue == null || parseValue.remainder(BigDecimal.ONE).signum() != 0) {
                throw new DdParseException(PARSE_ERROR_NO_BIG_INTEGER);
            } else {
              return parseValue.toBigInteger();
            }
        }
        
        /**
         * @throws ParseException  .
         */
        public synchronized Byte parseByteObject(String text, DdTypeNumber type) throws ParseException {
            if (text == null) { return null; }
            text= text.trim();
            if ("".equals(text)) {
                return null;
            }
            ParsePosition pos= new ParsePosition(0);
            // DecimalFormat returns a Long for integral values within long range and a Double
            // otherwise, so a Double here means a fraction, an out-of-range value or negative
            // zero; text is non-blank, so a failed parse leaves the index at 0 and is caught by
            // the length check first.
            Number parseValue= formatter.parse(text, pos);
            if (text.length() > pos.getIndex()) {
              throw new DdParseException(PARSE_ERROR_UNALLOWED_CHARS, new Object[]{text});
            }
            if (parseValue instanceof Double) {
              // The message shows the allowed range, narrowed by the type's minimum and maximum
              // facets where they are set.
              throw new DdParseException(PARSE_ERROR_NO_INTEGER, new Object[]{new Long(getMinBorder(minByte, type)), new Long(getMaxBorder(maxByte, type))});
            }
            // the cast below is OK, because the range is checked for Byte.MIN_VALUE and Byte.MAX_VALUE
            long parseValueLong = parseValue.longValue();
            // Example: "200" parses as Long 200, exceeds maxByte 127 and throws, so byteValue
            // never wraps it to a negative number.
            if (parseValueLong < minByte || parseValueLong > maxByte ) {
              throw new DdParseException(PARSE_ERROR_NO_INTEGER, new Object[]{new Long(getMinBorder(minByte, type)), new Long(getMaxBorder(maxByte, type))});
            } else {
              return new Byte(parseValue.byteValue());
            }
        }

        /**
         * @throws ParseException  .
         */
        public synchronized Double parseDoubleObject(String text) throws ParseException {
            if (text == null) { return null; }
            text= text.trim();
            if ("".equals(text)) {
                return null;
            }
            ParsePosition pos= new ParsePosition(0);
            Number parseValue= formatter.parse(text, pos);
            if (text.length() > pos.getIndex()) {
              // The error shows numberExample in the current pattern, e.g. -2,733.34 with PATTERN
              // in the US locale.
              throw new DdParseException(ERROR_DURING_PARSE, new Object[]{formatter.format(DdTypeNumber.numberExample)});
            } else {
              return new Double(parseValue.doubleValue());
            }
        }

        /**
         * @throws ParseException  .
         */
        public synchronized Float parseFloatObject(String text) throws ParseException {
            if (text == null) { return null; }
            text= text.trim();
            if ("".equals(text)) {
                return null;
            }
            ParsePosition pos= new ParsePosition(0);
            Number parseValue= formatter.parse(text, pos);
            if (text.length() > pos.getIndex()) {
              throw new DdParseException(ERROR_DURING_PARSE, new Object[]{formatter.format(DdTypeNumber.numberExample)});
            } else {
              // Narrowing to float rounds to float precision, and a value beyond the float range
              // becomes infinity.
              return new Float(parseValue.floatValue());
            }
        }

        /**
         * @throws ParseException  .
         */
        public synchronized Integer parseInteger(String text, DdTypeNumber type) throws ParseException {
            if (text == null) { return null; }
            text= text.trim();
            if ("".equals(text)) {
                return null;
            }
            ParsePosition pos= new ParsePosition(0);
            Number parseValue= formatter.parse(text, pos);
            if (text.length() > pos.getIndex()) {
              throw new DdParseException(PARSE_ERROR_UNALLOWED_CHARS, new Object[]{text});
            }
            if (parseValue instanceof Double) {
              throw new DdParseException(PARSE_ERROR_NO_INTEGER, new Object[]{new Long(getMinBorder(minInteger, type)), new Long(getMaxBorder(maxInteger, type))});
            }                                            
            // the cast below is OK, because the range is checked for Integer.MIN_VALUE and Integer.MAX_VALUE
            long parseValueLong = parseValue.longValue();
            if (parseValueLong < minInteger || parseValueLong > maxInteger ) {
              throw new DdParseException(PARSE_ERROR_NO_INTEGER, new Object[]{new Long(getMinBorder(minInteger, type)), new Long(getMaxBorder(maxInteger, type))});
            } else {
              return new Integer(parseValue.intValue());
            }
        }

        /**
         * @throws ParseException  .
         */
        public synchronized Long parseLongObject(String text, DdTypeNumber type) throws ParseException {
            if (text == null) { return null; }
            text= text.trim();
            if ("".equals(text)) {
                return null;
            }
            ParsePosition pos= new ParsePosition(0);
            Number parseValue= formatter.parse(text, pos);
            if (text.length() > pos.getIndex()) {
                throw new DdParseException(PARSE_ERROR_UNALLOWED_CHARS, new Object[]{text});
            }                                            
            // No separate range check is needed: any value outside the long range is parsed as a
            // Double and rejected here.
            if (parseValue instanceof Double) {
              throw new DdParseException(PARSE_ERROR_NO_INTEGER, new Object[]{new Long(getMinBorder(minLong, type)), new Long(getMaxBorder(maxLong, type))});
            }                                            
            return new Long(parseValue.longValue());
        }

        /**
         * @throws ParseException  .
         */
        public synchronized Short parseShortObject(String text, DdTypeNumber type) throws ParseException {
            if (text == null) { return null; }
            text= text.trim();
            if ("".equals(text)) {
                return null;
            }
            ParsePosition pos= new ParsePosition(0);
            Number parseValue= formatter.parse(text, pos);
            if (text.length() > pos.getIndex()) {
                throw new DdParseException(PARSE_ERROR_UNALLOWED_CHARS, new Object[]{text});
            }                                            
            if (parseValue instanceof Double) {
              throw new DdParseException(PARSE_ERROR_NO_INTEGER, new Object[]{new Long(getMinBorder(minShort, type)), new Long(getMaxBorder(maxShort, type))});
            }                                            
            // the cast below is OK, because the range is checked for Short.MIN_VALUE and Short.MAX_VALUE
            long parseValueLong = parseValue.longValue();
            if (parseValueLong < minShort || parseValueLong > maxShort ) {
              throw new DdParseException(PARSE_ERROR_NO_INTEGER, new Object[]{new Long(getMinBorder(minShort, type)), new Long(getMaxBorder(maxShort, type))});
            } else {
              return new Short(parseValue.shortValue());
            }
        }

        /**
         * Returns the localized pattern of the formatter.
         *
         * @return   The formatTemplate value
         */
        public String getFormatTemplate() {
          // Example: PATTERN in the German locale is rendered with '.' for grouping and ',' for
          // the decimal point.
          return formatter.toLocalizedPattern();
        }

        /**
         * Uses the formatter border and the type's minimum borders to calculate the
         * lower border shown in the error message.
         *
         */
        private static long getMinBorder(long defaultMin, DdTypeNumber type) {
          // An inclusive minimum replaces the type default, and an exclusive minimum wins when
          // larger: default -128 with minInclusive 0 and minExclusive 5 gives 5; longValue drops
          // any fractional part.
          long res = defaultMin;
          Number minIncl = (Number)type.getMinInclusive();
          if (minIncl != null) {
            res = minIncl.longValue();
          }
          Number minExcl = (Number)type.getMinExclusive();
          if (minExcl != null && minExcl.longValue() > res) {
            // the exclusive border itself is used as an approximation
            res = minExcl.longValue();
          }
          return res;
        }

        /**
         * see getMinBorder
         *
         */
        private static long getMaxBorder(long defaultMax, DdTypeNumber type) {
          // Mirrors getMinBorder: default 127 with maxInclusive 100 and maxExclusive 50 gives 50.
          long res = defaultMax;
          Number maxIncl = (Number)type.getMaxInclusive();
          if (maxIncl != null) {
            res = maxIncl.longValue();
          }
          Number maxExcl = (Number)type.getMaxExclusive();
          if (maxExcl != null && maxExcl.longValue() < res) {
            // see getMinBorder
            res = maxExcl.longValue();
          }
          return res;
        }

    } // END inner class Formatter
}
