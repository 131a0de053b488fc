/*
 * Converts durations between the XML duration form kept in a CctDuration, such as "P4DT9H", and
 * the text a user reads or types, and checks values against a template that getPattern derives
 * from the content string type's regex. Parsing enters through parseComposed, which picks the text
 * from a map keyed by component path. It rewrites user notation (numbers with localized unit
 * words, or clock text like "1:30") to XML with transferToXml, folds decimal hours and minutes
 * into smaller units, and checks the smallestVisibleUnit option. Formatting in formatComponent
 * goes the other way: it cuts fraction seconds, trims to the smallest visible unit, drops zero
 * units and spells units with localized words, or shows clock time for hour and minute templates.
 * Unit words, their regexes and decimal separators are cached per locale in static synchronized
 * maps shared by every instance.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.runtime.container.CctDuration;
import com.sap.dictionary.runtime.optiontype.SmallestVisibleUnit;
import com.sap.i18n.cpbase.I18nFormatterFactory;
import com.sap.tc.logging.Location;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class  DdTypeDuration extends DdCoreComponentType 
  implements
    DdConstants, 
    Serializable  {
    
    /**
     * Class-wide logger; the static block writes a source identifier at info level once when the
     * class is loaded, and parseComposed logs rejected number input through it.
     */
    private static final Location loc =
        Location.getLocation("com.sap.dictionary.runtime");
    static {
      loc.infoT("$Id: //tc/ddic.types/NW731CORE_01_REL/src/_dictionary_runtime/libm/api/com/sap/dictionary/runtime/DdTypeDuration.java#1 $");
    }
    
    final static String CCTS_TYPE = "Duration";
    
    /**
     * Base name of the resource bundle whose keys "year", "month", "day", "hour", "minute" and
     * "second" getLists reads for the localized unit words.
     */
    String BUNDLE_NAME = "com.sap.dictionary.runtime.format.duration";
    
    /**
     * XML unit letters in the order year, month, day, hour, minute, second, filled by the
     * constructor. Index j here matches entry j of getList and getPatternList, so a matched unit
     * word is turned into its letter by index. Month and minute share 'M' and are told apart by
     * the 'T' that separates date units from time units.
     */
    String[] abbr = new String[6];
    
    /**
     * The content string type: getPattern reads its regex to choose a template, and it parses and
     * formats the final duration string; cloneType points the clone's field at the clone's own
     * content type.
     */
    ISimpleType stringType = null;
    
    /**
     * The "number" and "unitDescription" components, which have no storage of their own in a
     * CctDuration; getComponent hands them out when the superclass knows no component of that
     * name.
     */
    IComponent[] virtualComponents = new IComponent[2];

    private static final String NUMBER = "number";
    
    /**
     * Keys with a leading '#' are the locale-independent variants that parseComposed falls back to
     * when the plain key is missing.
     */
    private static final String NUMBER_ = "#number";
    
    private static final String UNIT_DESCRIPTION = "unitDescription";
    
    private static final String UNIT_DESCRIPTION_ = "#unitDescription";
    
    /**
     * Full template allowing every unit, where each 'n' stands for a number; getPattern also falls
     * back to it when the content type has no regex or has the catch-all ".{1,20}".
     */
    private static final String ARBITRARY = "PnYnMnDTnHnMnS";

    /**
     * Restricted templates in the same notation; getPattern maps known content regexes to them,
     * and the class compares them case-insensitively to choose clock output, single-unit handling
     * and the built-in sub-type.
     */
    public static final String HOURS_MINUTES = "PTnHnM";
    
    public static final String HOURS_MINUTES_SECONDS = "PTnHnMnS";
    
    public static final String YEARS = "PnY";
    
    public static final String MONTHS = "PnM";
    
    public static final String DAYS = "PnD";
    
    public static final String HOURS = "PTnH";
    
    public static final String MINUTES = "PTnM";
    
    public static final String SECONDS = "PTnS";
    
    private static final String SMALLEST_VISIBLE_UNIT = "smallestVisibleUnit";
    
    private static final String SMALLEST_VISIBLE_UNIT_TYPE_NAME = "SmallestVisibleUnit";
    
    private static char[] units = {'S','M','H','D','M','Y'};
    
    /**
     * Definition of the smallestVisibleUnit option.
     * This option is used to describe the smallest unit which has to be set as minimum by the input of duration.
     */
    public static final IFormattingOptionDefinition FOD_smallestVisibleUnit = 
      DdFormattingOptionDefinition.getInstance(
          SMALLEST_VISIBLE_UNIT, SMALLEST_VISIBLE_UNIT_TYPE_NAME, SmallestVisibleUnit.seconds, DdTypeDuration.class);

    /**
     * Registers "content" as the only real component, keeps its string type for parsing and
     * formatting, and builds the two virtual components on that same type; the order of abbr must
     * match the order in which getLists reads the unit words.
     */
    public DdTypeDuration ( 
        String                    name, 
        ISimpleType               content,
        ITextServices             textServices,
        ISimpleValueServices      valueServices
    )
        throws DdException 
  {
    super(name, content, "CctDuration");
    // One row per real component, here only the visible "content" string.
    Object[][] typeInfo = 
    {
        {content,   (Object) String.class,   "content",    "string",   VISIBLE}
    };
    constructorPart(name, "Duration", CctDuration.class, typeInfo, textServices, valueServices);
    this.stringType = content;
    virtualComponents[0] =
        new DdComponent(NUMBER, stringType, this);
    virtualComponents[1] = 
        new DdComponent(UNIT_DESCRIPTION, stringType, this);
    // Indices 0 to 5 are year, month, day, hour, minute, second; 1 and 4 are both 'M'.
    abbr[0] = "Y";
    abbr[1] = "M";
    abbr[2] = "D";
    abbr[3] = "H";
    abbr[4] = "M";
    abbr[5] = "S";
  }

    /**
     * Builds a CctDuration from the text map. Keys are tried in the order "" and "#" for the whole
     * text ('#' marks locale-independent text, taken with valueOf instead of parseString), then
     * "content" and "#content", then the pair "number"/"unitDescription" with their '#' fallbacks.
     * A null map keeps oldValue and blank input gives null. Any conversion or template failure
     * becomes a DdParseException whose message carries examples from getExample.
     */
    @Override
    Object parseComposed(Object oldValue, Map<String, String> textMap,
        Map<String, Map<IFormattingOptionDefinition, Object>> options, String prefix)
    throws ParseException {
        final String pattern = getPattern();        
        // An old value, when present, must be a CctDuration; it supplies the units when only a
        // number arrives.
        if (oldValue != null && !(oldValue instanceof CctDuration)) {
            throw new DdParseException(ExType.PARSE_ERROR, WRONG_CONTAINER_CLASS , new Object[] {"CctDuration"});
        }
        
        CctDuration duration = (CctDuration)oldValue;
        
        // A null map means nothing was entered, so the old value comes back unchanged.
        if (textMap == null) {
            return oldValue;
        }
        
        boolean localeIndependent = false;
        final String noText = "";
        String numberText = null;
        String unitDescriptionText = null;
        boolean localeIndependentUDT = false;
        boolean localeIndependentNT = false;
        boolean emptyStringAsKey = false;
        // emptyStringAsKey records that the whole text came under "" or "#"; only then is the
        // smallestVisibleUnit option, read from options under the same "" key, applied further
        // down.
        String completeText = textMap.get(noText);
        if (completeText != null) {
            emptyStringAsKey = true;
        }
           
        if (completeText == null) {
            completeText = textMap.get("#");
            if (completeText != null) {
                localeIndependent = true;
                emptyStringAsKey = true;
            }
            else {
                // Unlike "#", the "#content" key does not set localeIndependent, so its text still
                // goes through parseString.
                completeText = textMap.get("content");
                if (completeText == null) {
                    completeText = textMap.get("#content");
                }
                
                if (completeText == null) {
                    // From here the value is assembled from a number and a unit given as separate
                    // components.
                    numberText = textMap.get(NUMBER);
                    unitDescriptionText = textMap.get(UNIT_DESCRIPTION);
                   
                    if (unitDescriptionText == null) {
                        unitDescriptionText = textMap.get(UNIT_DESCRIPTION_);
                        if (unitDescriptionText != null) {
                            localeIndependentUDT = true;
                        }
                    }
     
                    if (numberText == null) {
                        numberText = textMap.get(NUMBER_);
                        localeIndependentNT = true;
                    }
                    
                    // Both parts missing or blank yields null, whatever the old value was.
                    if ((numberText == null || "".equals(numberText.trim()))
                            && (unitDescriptionText == null || "".equals(unitDescriptionText.trim()))) {
                        return null;
                    }
                
                    if (numberText != null) { 
                        String sign = "";
                        
                        // The sign is held apart so it can be put in front of the 'P', e.g. number
                        // "-7" with unit "D" gives "-P7D".
                        if (numberText.startsWith("-")) {
                            sign = "-";
                            numberText = numberText.substring(1).trim();
                        }
                        
                        if (unitDescriptionText != null) {
                            
                            // The unit text is appended as it stands, and since the result starts
                            // with 'P' it is not converted later, so a unit given as a word rather
                            // than XML letters fails the character check below; "7" and "D" give
                            // "P7D".
                            completeText = sign + "P" + numberText + unitDescriptionText;                                              
                        } 
                        else if (duration != null) {
                            // With an old value, a single-unit template (three characters like
                            // "PnD", four like "PTnH") lets the new number take the old number's
                            // place while the old letters stay: old "P3D" and number "5" give
                            // "P5D". Longer templates hold several numbers, so a lone number is
                            // refused.
                            if (pattern.length() == 3 || pattern.length() == 4) {
                                completeText = sign + replaceNumber(duration.getContent(), numberText);
                            }
                            else {
                                throw new DdParseException(
                                        ExType.PARSE_ERROR, 
                                            PATTERN_NOT_VALID_FOR_KEYS, 
                                              new Object[] {pattern});
                            }
                        }
                        else {
                            
                           // With neither an old value nor a unit, only a single-unit template
                           // tells which unit the number belongs to; under any other template the
                           // input is logged and refused.
                           if (isSingleUnitPattern()) {
                               // The unit letter is the last letter of the pattern, and the number
                               // takes the place of 'n', so "PnD" gives "P7D" and "PTnH" gives "PT7H".
                               unitDescriptionText = getPattern().substring(getPattern().length() - 1);
                               completeText = sign + getPattern().replace("n", numberText);
                           } else {                           
                               if (loc.beInfo()) {
                                   loc.infoT("Duration Input is Number= {0}, UnitDescription= {1}, oldValue={2}", 
                                                                    new Object []{numberText, unitDescriptionText , oldValue});
                               } 
                               throw new DdParseException(
                                            ExType.PARSE_ERROR, NO_UNIT_DESCRIPTION, new Object[] {sign + numberText});
                           }
                        }
                    }
                    else {

                        // A unit without a number: under a single-unit template whose text
                        // contains that unit the error is the missing number, otherwise the keys
                        // do not suit the template. With "PnD", unit "D" reports NO_NUMBER and
                        // unit "H" reports PATTERN_NOT_VALID_FOR_KEYS.
                        if (unitDescriptionText != null) {
                            if ((pattern.length() == 3 || pattern.length() == 4) && pattern.indexOf(unitDescriptionText) != -1) {
                              throw new DdParseException(
                                    ExType.PARSE_ERROR, NO_NUMBER, new Object[] { });
                      } else {
                          throw new DdParseException(
                                       ExType.PARSE_ERROR, PATTERN_NOT_VALID_FOR_KEYS, new Object[] {pattern});
                      }
                        } else if (duration != null) {
                            return duration;
                        }
                    }

                }
            }
            
        }
        // From here every input path is in completeText, possibly signed and possibly in user
        // notation.
        String newValue = null;

        if (completeText != null) {
            
            completeText = completeText.trim();
            
            // Whitespace-only text also yields null.
            if ("".equals(completeText)) {
                return null;
            }
            
            String sign = "";
            
            if (completeText.startsWith("-")) {
                sign = "-";
                completeText = completeText.substring(1).trim();
            }
            
            // Text not starting with 'P' is user notation, such as numbers with unit words or
            // clock text under a time template, and transferToXml rewrites it. A failure is
            // reported with one example (DURATION_TEMPLATE_VIOLATION) or, for the full template,
            // with the unit word list plus an example (DURATION_TEMPLATE_VIOLATION2).
            if (!completeText.startsWith("P")) {
                try {
                    completeText = transferToXml(completeText, pattern);
                } 
                catch (DdRuntimeException ex) {
                    String[] examples = getExample(pattern);
                    if (examples.length == 1) {
                        throw new DdParseException(ExType.PARSE_ERROR, ex, 
                            DURATION_TEMPLATE_VIOLATION, examples);
                    }
                    else {
                        throw new DdParseException(ExType.PARSE_ERROR, ex,
                          DURATION_TEMPLATE_VIOLATION2, examples);
                    }
                }
            }
            
            // The locale's decimal separator is what removeDecimalSeparatorAndShiftUnits writes
            // into fractional seconds.
            char decSeparator = getDecimalSeparator();
               
            try {
            // Only 'P', 'T', the six unit letters, digits, ',' and '.' pass; spaces, words or an
            // inner '-' make the text fail, and the catch turns this and any folding error into
            // the same template message with examples.
            if (nonAllowedChars(completeText, pattern)) {
                throw new DdRuntimeException(ExType.PARSE_ERROR,  "NonNumericChars", new Object[] {completeText});
            }
            // Fractions of hours and minutes become whole minutes and seconds, e.g. "PT1.5H" turns
            // into "PT1H30M".
            completeText = removeDecimalSeparatorAndShiftUnits(completeText, decSeparator);
            } catch (Exception ex) {
                String[] examples = getExample(pattern);
                if (examples.length == 1) {
                    throw new DdParseException(ex, 
                            DURATION_TEMPLATE_VIOLATION, examples);
                }
                else {
                    throw new DdParseException(ex,
                              DURATION_TEMPLATE_VIOLATION2, examples);
                }
            }
                
            // A separator left after folding fails the input, for example a fraction on a date
            // unit as in "P1.5D", which has no 'T' and is not folded, or fractional seconds such
            // as "PT1.5S".
            if( completeText.indexOf('.') != -1 || completeText.indexOf(',') != -1 ) {
                throw new DdParseException(ExType.PARSE_ERROR, "DecimalsAreNotAllowed", new Object[] {});
            }
            
            // The sign goes back on before the content type parses the string.
            completeText = sign + completeText;
            // Text from the "#" key is taken with valueOf, all other text with parseString, and
            // the result is cast to String.
            newValue = (String) ((localeIndependent) ? stringType.valueOf(completeText) 
                                                     : stringType.parseString(completeText));
            // The finest unit in the value may not be finer than the smallestVisibleUnit option;
            // the nested tests only let the value through when this holds. With option hours,
            // "P1DT2H" passes while "P1DT2H30M" ends in a minute 'M' and is rejected with
            // ALLOWED_PRECISION_IS_HURT; the option seconds accepts every value.
            if (emptyStringAsKey && ARBITRARY.equalsIgnoreCase(pattern)) {
                if (options != null) {
                    Map<IFormattingOptionDefinition, Object> optionsMap = null;
                    if (options != null) {
                        optionsMap = options.get(noText);
                    }
                    if (optionsMap != null) {
                         // The last letter names the finest unit given; whether a 'T' exists tells
                         // a final 'M' for minutes from one for months.
                         String last = newValue.substring(newValue.length() - 1, newValue.length());
                         int pos = newValue.indexOf('T');
                         SmallestVisibleUnit smu = (SmallestVisibleUnit) optionsMap.get(getFormattingOptionDefinition(SMALLEST_VISIBLE_UNIT));
                         String smallestVisibleUnit = smu.name();
                         
                         if (!(smu == SmallestVisibleUnit.minutes)
                                 || last.equalsIgnoreCase("s")) {
                             if (!(smu == SmallestVisibleUnit.hours)
                                   || ((last.equalsIgnoreCase("m") && pos > -1) 
                                        || last.equalsIgnoreCase("s"))) {
                                 if (!(smu == SmallestVisibleUnit.days)
                                        || !(last.equalsIgnoreCase("y") || (last.equalsIgnoreCase("m") && pos == -1))
                                           && !last.equalsIgnoreCase("d")) {
                                     if (!(smu == SmallestVisibleUnit.months)
                                            || !(last.equalsIgnoreCase("y") || (last.equalsIgnoreCase("m") && pos == -1))) {
                                         if (!(smu == SmallestVisibleUnit.years)
                                                   || !last.equalsIgnoreCase("y")) {
                                             if (smu != SmallestVisibleUnit.seconds) {
                                             
                                             throw new DdParseException(
                                                     ExType.PARSE_ERROR, ALLOWED_PRECISION_IS_HURT, new Object[] {smallestVisibleUnit, newValue});
                                             }
                                         }
                                     }
                                 }
                             } 
                         }
                    }
                }
            }
            return new CctDuration(newValue);
        } else if (duration != null) {
            return duration;
        }
        return null;
    }

    /**
     * Formats one component of a CctDuration. The paths "" and "content" give the whole text;
     * "number" and "unitDescription" give the number and the unit word under a single-unit
     * template and the whole text otherwise; any other path gives "". With localeIndependent the
     * stored XML is returned after fraction seconds are cut; otherwise it is trimmed to the
     * smallestVisibleUnit option, stripped of zero units and spelled with unit words, or shown as
     * clock time under the hour and minute templates. Conversion failures give "".
     */
    @Override
    public String formatComponent(Object value, String componentPath, 
            boolean isFirstLevelComponent,
            Map<IFormattingOptionDefinition, Object> options,
            boolean localeIndependent) {
        String pattern = getPattern();           
        boolean singleUnitPattern = isSingleUnitPattern();
         
        // A null value still yields the unit word for unitDescription under a single-unit
        // template, taken from defaultWithSingleUnitPattern.
        if (value == null) {
            if (isSingleUnitPattern() && UNIT_DESCRIPTION.equalsIgnoreCase(componentPath)) {
                return defaultWithSingleUnitPattern();
            }
            return ""; 
        }
        
        if (!(value instanceof CctDuration)) {
            throw new ClassCastException(DdMsgHandler.get(WRONG_CONTAINER_INSTANCE, new Object[] {"CctDuration", value.getClass().getName()}, Locale.US));
        }
        
        // This runs after the type test, so a value of the wrong class fails even without a path.
        if (componentPath == null) {
            return "";
        }
        
        componentPath = componentPath.trim();
        
        if (!("".equals(componentPath) || "content".equalsIgnoreCase(componentPath)
               || NUMBER.equalsIgnoreCase(componentPath)
               || UNIT_DESCRIPTION.equalsIgnoreCase(componentPath))) {
            return "";
        }
        
        // Fraction seconds are cut before anything else, e.g. "PT1.5S" becomes "PT1S".
        String duration = ((CctDuration)value).getContent();
        
        duration = truncateSecondsFractionDigits(duration);
        
        // Locale-independent output is the XML text itself, sign included.
        if (localeIndependent) {
           return duration;
        }
        
        String sign = "";
        
        if (duration.startsWith("-")) {
            sign = "-";
            duration = duration.substring(1).trim();
        }
      
        try {
            // Stored text not in XML form is converted first and then handled like an XML value;
            // the hour and minute templates keep their zero units.
            if(!duration.startsWith("P")) {
                duration = transferToXml(duration, pattern);
                duration = getSmallestVisibleUnit(duration, options, pattern);
               
                if(!HOURS_MINUTES_SECONDS.equalsIgnoreCase(pattern) && !HOURS_MINUTES.equalsIgnoreCase(pattern)) {
                    duration = removeZero(duration);
                }       
                duration = transferToFull(duration);
                
            } else if (HOURS_MINUTES_SECONDS.equalsIgnoreCase(pattern) || HOURS_MINUTES.equalsIgnoreCase(pattern)) {             
                   // An XML value under a time template is shown as clock time, e.g. "PT1H5M" as
                   // "01:05:00", or as "01:05" under PTnHnM.
                   duration = transferFromXmlToTime((CctDuration)value, duration);
               } else {
                    // Under any other template the value must match it, and a mismatch shows as
                    // "".
                    if (StringUtil.checkDurationTemplate(duration, pattern)) {                        
                        duration = getSmallestVisibleUnit(duration, options, pattern);
                        duration = removeZero(duration);
                        duration = transferToFull(duration);
                        
                    } else {
                        return "";
                    }
                }
        }
         catch (DdRuntimeException ex) {
             return "";
         }
        
        // The sign is only put back on non-empty text.
        if(!"".equals(duration)) {
            duration = sign + duration;          
        }
        
        duration = localeIndependent ? stringType.toString(duration) 
                                     : stringType.format(duration);
      
       // For single-unit templates transferToFull leaves one space between number and unit word,
       // so the first space splits them: "P7D" is formatted as "7", a space and the day word.
       int pos = duration.indexOf(" ");
       
        if (NUMBER.equalsIgnoreCase(componentPath)) {
            if (singleUnitPattern) {
                if (pos > -1) {
                    return duration.substring(0, pos);
                } else {
                    return duration;
                }            
            } 
            
            return duration;
        }

        if (UNIT_DESCRIPTION.equalsIgnoreCase(componentPath)) {
            if (singleUnitPattern) {
                if (pos > -1) {
                    return duration.substring(duration.indexOf(" ") + 1, duration.length());
                } else {
                    return defaultWithSingleUnitPattern();
                }            
            } 
            return duration;
        }
            
        return duration;
    }

    /**
     * Passes null and rejects values that are not CctDuration or a template that is not a
     * sub-template of the full one. It then requires the content, with a leading '-' ignored and
     * user notation converted to XML, to match the template, and passes it to the content type's
     * own check.
     */
    @Override
    public void checkValid(Object value) throws DdCheckException {
        
        if (value == null) {
            return;
        }
           
        String pattern = getPattern();
         
        if(!(value instanceof CctDuration)) {
            throw new DdCheckException(
                    ExType.CHECK_ERROR, WRONG_DATA_FOR_CHECK, new Object[] {
                            value.getClass().getName(),String.class.getName()
                        });
        }
        String template = ARBITRARY;
        // The template is tested as a sample duration by replacing each 'n' with '1', e.g.
        // "PTnHnM" is tested as "PT1H1M" against the full template.
        if (pattern != null && !StringUtil.checkDurationTemplate(pattern.replace( 'n', '1'), template)) {
            throw new DdCheckException(
                    ExType.CHECK_ERROR, WRONG_DURATION_TEMPLATE, new Object[] {pattern}
                  );
        }
        String s = ((CctDuration)value).getContent();
        if (s != null) {
           
            if (s.startsWith("-")) {
                s = s.substring(1).trim();
            }
            
            // Stored text in user notation is converted the same way as in parseComposed, and a
            // failure carries the same examples.
            if(!s.startsWith("P")) {
                try {
                    s = transferToXml(s, pattern);
                }
                catch (DdRuntimeException ex) {
                    String[] examples = getExample(pattern);

                    if (examples.length == 1) {
                        throw new DdCheckException(ExType.CHECK_ERROR, ex,
                          DURATION_TEMPLATE_VIOLATION, examples);
                    }
                    throw new DdCheckException(ExType.CHECK_ERROR, ex,
                            DURATION_TEMPLATE_VIOLATION2, examples);
                }
            }

            
            if (pattern != null) {
                template = pattern;
            }
            // The XML form must fit the template, and the examples are built from the template
            // that was used.
            if(!StringUtil.checkDurationTemplate(s, template)) {
                String[] examples = getExample(template);
                if (examples.length == 1) {
                    throw new DdCheckException(ExType.CHECK_ERROR,
                          DURATION_TEMPLATE_VIOLATION, examples);
                }
                throw new DdCheckException(ExType.CHECK_ERROR,
                        DURATION_TEMPLATE_VIOLATION2, examples);
            }

            // The content type checks the unsigned XML text rather than the stored one.
            ISimpleType stringType = (ISimpleType) getContentComponent().getType();          
            stringType.checkValid(s); 
        }
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public Class getAssociatedClass() {
       return CctDuration.class;
    }  
    
    /**
     * Turns a unit word into an upper-case regex in which every letter after the first is
     * optional, so shortened forms match: "hour" gives "HO{0,1}U{0,1}R{0,1}", which matches "H",
     * "HR" or "HOUR". transferToXml upper-cases its tokens before matching, so case does not
     * matter.
     */
    private String savePattern(String value) {
        
        StringBuffer sB = new StringBuffer();
        
        for (int i = 0; i < value.length(); i++) {
            
            char ch = value.charAt(i);
            
            if (i == 0) {
                sB.append(ch);
                continue;
            }
            sB.append(ch);
            sB.append("{0,1}");     
        }
        return sB.toString().toUpperCase(Locale.ENGLISH);
    }
    
    /**
     * Rewrites user notation into XML form. Clock text goes to transferToXmlFromTime, and time
     * templates first try completeString. Otherwise the text is read as numbers each followed by a
     * unit word, each word is matched against the locale's unit regexes, the matching list index
     * picks the letter from abbr, and a 'T' is added before the first hour, minute or second. For
     * "4d9h", where "d" matches the day regex and "h" the hour regex, the result is "P4DT9H";
     * failures throw DdRuntimeException with TRANSFER_TO_XML_NOT_POSSIBLE.
     */
    private String transferToXml(String value, String pattern)  {
        
        if(value.indexOf(':') > -1) {
            return transferToXmlFromTime(value, pattern);
        }
        
        if (isTimePattern()) {
            String completedString = completeString(value);
            if (completedString != null) {
                return completedString;
            }
        }
        
        boolean isDigit = false;
        StringBuffer number = new StringBuffer();
        StringBuffer token = new StringBuffer();
        StringBuffer xmlPattern = new StringBuffer("P");
        Iterator iter = null;
        Pattern p = null;
        Matcher m = null;
        int j = 0;
        int nextTimeUnitPos = 0;
        
        for (int i = 0; i < value.length(); i++) {
            
            char ch = value.charAt(i);
            
            // A digit that follows a unit word closes the previous number and word pair.
            if (Character.isDigit(ch)) {
                isDigit = true;
                
                if (token.length() > 0) {
                                  
                    // Each lookup here starts a fresh iterator and skips as many entries as units
                    // already matched, so after one match the year entry is no longer tried.
                    iter = getPatternList().iterator();
                    j = 0;
                    boolean found = false;
                    while (iter.hasNext()) {
                                                
                        if (j < nextTimeUnitPos) {
                            iter.next();
                            j++;
                            continue;
                        }
                        
                        p = Pattern.compile((String) iter.next());
                        
                        token = new StringBuffer(token.toString().toUpperCase(Locale.ENGLISH));
                        m = p.matcher(token);
    
                        if (m.matches()) {
                            nextTimeUnitPos++;
                            
                            // Indices above 2 are hour, minute and second, which need the 'T' once
                            // before them.
                            if (j > 2 && xmlPattern.indexOf("T") == -1) {
                                xmlPattern.append('T');
                            }
                                                           
                            xmlPattern.append(number);
                            xmlPattern.append(abbr[j]);
                            // The digit that closed the pair starts the next number.
                            number = new StringBuffer(String.valueOf(ch));
                            token = new StringBuffer();
                            found = true;
                        }
                        j++;
                        if (found) {
                            break;
                        }
                    }
                        
                    // A word that matches no remaining unit regex makes the whole text
                    // unconvertible.
                    if(!found) {
                        throw new DdRuntimeException(TRANSFER_TO_XML_NOT_POSSIBLE, 
                            new Object[] {value});
                    }
                }
                else {
                    number.append(ch);
                }

            }
            // A letter before any number, as in "h9", is rejected.
            if (Character.isLetter(ch)) {
                
                if (number.length() == 0) {
                    throw new DdRuntimeException(
                            TRANSFER_TO_XML_NOT_POSSIBLE, new Object[] {value});
                }
                else {
                    token.append(ch);
                    isDigit = false;
                }
            }
            // Characters that are neither digits nor letters, such as spaces, are skipped, and a
            // '.' or ',' is kept in the number only while digits are being read.
            if (isDigit && (ch == '.' || ch == ',')) {
                
                if (number.length() == 0) {
                    throw new DdRuntimeException(
                            TRANSFER_TO_XML_NOT_POSSIBLE, new Object[] {value});
                }
                else {
                    number.append(ch);
                }
            }
   
        }
        
        int i = 0;
        
        boolean found = false;
        // Without an earlier lookup the last word is tried from the first unit with j at 0;
        // otherwise the iterator and j continue from the previous lookup, so the last word can
        // only match a later unit.
        if (iter == null) {
            iter = getPatternList().iterator();
        }
          
        while (iter.hasNext()) {      
            p = Pattern.compile((String) iter.next());
            token = new StringBuffer(token.toString().toUpperCase(Locale.ENGLISH));
            m = p.matcher(token);
            if (m.matches()) {
                found = true;
                if (j > 2 && xmlPattern.indexOf("T") == -1) {
                    xmlPattern.append('T');
                }
                xmlPattern.append(number);
                xmlPattern.append(abbr[j]);
                break;
            }
            j++;
        }
        
        // A text that ends in a number, such as "5", leaves an empty token that no regex matches
        // and fails here.
        if(!found) {
            throw new DdRuntimeException(
                      TRANSFER_TO_XML_NOT_POSSIBLE, 
                           new Object[] {value});
        }
        
        return xmlPattern.toString();
    }
    
    /**
     * Shortcuts for the hour and minute templates: a bare number means hours ("7" gives "PT7H"), a
     * leading 'T' gets the 'P' ("T7H" gives "PT7H"), and a number with one time letter gets "PT"
     * ("30M" gives "PT30M"). Text already starting with 'P' or containing ':' comes back as is,
     * and anything else gives null so transferToXml parses it as words.
     */
    private String completeString(String text) {
        
        if (!isTimePattern()) {
            return text;
        }
        
        // no uncompleted time-String
        if (text.indexOf(':') > -1) {
            return text;
        }
       // check if the last character is a number
       if (Character.isDigit(text.charAt(text.length() - 1))) {
           return "PT" + text + "H";
       }
       
       // no uncompleted pattern
       if (text.charAt(0) == 'P') {
           return text;
       }
          
       // check if the first character is the time delimiter
       if (text.charAt(0) == 'T') {
           return "P" + text;
       }
          
       // check if the string is not uncompleted
       char lastLetter = text.charAt(text.length() - 1);
       if ((lastLetter == 'H' || lastLetter == 'M' || lastLetter == 'S') 
               && isDigit(text.substring(0, text.length() - 1))) {
           return "PT" + text;
       }
       return null; 
    }
    
    /**
     * True when every character is a digit; an empty string also counts.
     */
    private boolean isDigit(String text) {
        
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }            
        }
        return true;
    }
    
    /**
     * Spells an XML duration with the locale's unit words: each number is followed by a space and
     * its word, and 'P' and 'T' are dropped. 'M' is read as month before the 'T' and as minute
     * after it, so "P2MT5M" gives "2", the month word, "5" and the minute word, separated by
     * spaces.
     */
    private String transferToFull(String value) {
        
        StringBuffer full = new StringBuffer();
        StringBuffer token = new StringBuffer();
        StringBuffer number = new StringBuffer();
        boolean delimiterFound = false;
        
        for (int i = 0; i < value.length(); i++) {
            
            char ch = value.charAt(i);
           
            if (Character.isDigit(ch)) {        
                if (token.length() > 0) {
                    full.append(number);
                    full.append(' ');
                    full.append(token);
                    full.append(' ');
                    
                    number = new StringBuffer();
                    token = new StringBuffer();                   
                }
                number.append(ch);
                                
                continue;
            }
            
            if (ch == ',' || ch == '.') {
                number.append(ch);
                continue;
            }
            
            
            if (String.valueOf(ch).equalsIgnoreCase("T")) {
                delimiterFound = true;
            }
            
            if (String.valueOf(ch).equalsIgnoreCase(abbr[0])) {
                token.append(getList().get(0));
            }
            if (String.valueOf(ch).equalsIgnoreCase(abbr[1]) && !delimiterFound) {
                token.append(getList().get(1));
            }
            if (String.valueOf(ch).equalsIgnoreCase(abbr[2])) {
                token.append(getList().get(2));
            }
            if (String.valueOf(ch).equalsIgnoreCase(abbr[3])) {
                token.append(getList().get(3));
            }
            if (String.valueOf(ch).equalsIgnoreCase(abbr[4]) && delimiterFound) {
                token.append(getList().get(4));
            }
            if (String.valueOf(ch).equalsIgnoreCase(abbr[5])) {
                token.append(getList().get(5));
            }
        }
        
        full.append(number);
        full.append(' ');
        full.append(token);
        return full.toString().trim();
    }
    
    
    /**
     * Container-Value
     */
    @Override 
    Object getContainerValue (Object[] values)
    // raises: --
    {
        // Only the content string at index 0 is used, and a null content gives a null value.
        if (values[0] == null) {
            return null;
        } else {
            return new CctDuration((String) values[0]);
        }
    }

    /**
      * Type-inspection: depends on pattern!
      *
     * This method returns the BuiltIn sub-type of this builtin.
     * @return a value of type <code>BuiltInSubTypeEnum</code>, which
     * indicates the builtIn sub-type represented by this object,
     * or null if the pattern matches none of them.
     */
    @Override
    public BuiltInSubTypeEnum getBuiltInSubTypeEnum() {
        // The template, not the stored value, decides the sub-type.
        String pattern = getPattern();
        
        if (ARBITRARY.equalsIgnoreCase(pattern)) {
            return BuiltInSubTypeEnum.FULL_DURATION;
        }
        
        if (HOURS_MINUTES_SECONDS.equalsIgnoreCase(pattern) || HOURS_MINUTES.equalsIgnoreCase(pattern)) {
            return BuiltInSubTypeEnum.TIME_ONLY_DURATION;
        }
        
        if (YEARS.equalsIgnoreCase(pattern) || MONTHS.equalsIgnoreCase(pattern) || DAYS.equalsIgnoreCase(pattern) ||
            HOURS.equalsIgnoreCase(pattern) || MINUTES.equalsIgnoreCase(pattern) || SECONDS.equalsIgnoreCase(pattern) ) {
                
            return BuiltInSubTypeEnum.SINGLE_UNIT_DURATION; 
        }
        return null;
    }
    
    /**
     * Removes all zero from a Duration-String
     * and preserves a zero only in case of '0H', '0M' or '0S'
     * (only an internal medtod)
     */
      String removeZero(String s) {
         
        boolean takeover = true;
        boolean isDigit = false;
        StringBuffer sB = new StringBuffer();
          
        if(s.contains("0") && s.length() == 3)
        {
              return s;
        }
          
          char decSeparator = getDecimalSeparator();
          
          for(int i = 0; i < s.length(); i++)
        {
              char ch = s.charAt(i);
              
          if(ch != '0')
              {
              if(Character.isDigit(ch))
              {
                  isDigit = true;
                  takeover = true;
              }
              else {
                  isDigit = false;
              } 
                           
              if (takeover || ch == 'T') {
                        sB.append(ch);
              }           
          } else
              {
                    if(isDigit)
                    {
                        sB.append(ch);
                    } else
                    {
                        char chS = s.charAt(i + 1);           
                        if(chS == decSeparator)
                        {
                                sB.append(ch);
                        } 
                        else if (ch == decSeparator) {
                            sB.append(ch);
                        } else
                        {
                            takeover = false;
                        }
                    }
             }      
        }
        
        return sB.toString();
    }

      /**
       * Transfers a Duration-String from Time-format to XML-format 
       * (only an internal medtod)
       */
      private String transferToXmlFromTime(String s, String pattern) {
           
        if (!HOURS_MINUTES_SECONDS.equalsIgnoreCase(pattern) 
                && !HOURS_MINUTES.equalsIgnoreCase(pattern)) {            
            String mess = pattern;
            if (pattern == null) {
                mess = "' '";
            }
            throw new DdRuntimeException(TRANSFER_TO_XML_NOT_POSSIBLE_WRONG_PATTERN, new Object[]{s, mess});        
        }
        
        String digit;       
        StringBuffer xmlString = new StringBuffer("PT");  
        
        int pos = s.indexOf(':');
        digit = s.substring(0, pos);
        xmlString.append(digit + "H");
        s = s.substring(pos + 1, s.length());
        pos = s.indexOf(':');
        
        if(pos > -1) {
         digit = s.substring(0, pos);
         xmlString.append(digit + "M");
         s = s.substring(pos + 1, s.length());
         xmlString.append(s + "S");
        }
        else if("".equals(s)) {
         xmlString.append("0M");
        }
        else {
        xmlString.append(s + "M");
        }
     
        return xmlString.toString();
  }
  
     /**
     * Transfers a XML-duration-string to Time-Fomrat 
     * (only an internal method).
     * Completes if it's possible and returns a full time-string
     * (00:00:00).
     */     
      private String transferFromXmlToTime(CctDuration d, String s) {
        
        StringBuffer time = new StringBuffer();
        
        try {
            checkValid(d);
        } catch (Exception ex) {
            return transferToFull(s);
        }
        
        if ("PT".equals(s)) {
            return "00:00:00";
        }
        
        s = fillUpToFull(s, HOURS_MINUTES_SECONDS, new char[] { 'H', 'M', 'S'}, getDecimalSeparator());
      
        int pos = 0;    
        int len = s.length();
    
        // Reading starts at index 2 to skip "PT"; an 'M' becomes ':' only when it is not the last
        // character.
        for (int i = 2; i < len; i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) {
                time.append(c);
            } else if (c == getDecimalSeparator()) {
                    time.append(c);
            } else if (c == 'H') {   
                    time.append(':');
            } else if (c == 'M' && i < len - 1) {
                   time.append(':');
            } 
        }
        
        int length =  time.length();
        
        // The padding steps work from the right: seconds first, then minutes, then hours.
        if(length - time.lastIndexOf(":") == 2) {
            time.insert(time.lastIndexOf(":") + 1, '0');
        }
        if(length - time.lastIndexOf(":") == 1) {
            time.append("00");
        }
        if(time.lastIndexOf(":") - time.indexOf(":") == 2) {
            time.insert(time.indexOf(":") + 1, '0');
        }
        if(time.indexOf(":") == 1) {
            time.insert(0, '0');
        }
                
        length = 8;
        
        if(HOURS_MINUTES.equals(getPattern()) && ":00".equals(time.substring(length - 3, length))) {
            if (length == 8) {
                return time.substring(0, time.lastIndexOf(":"));
            }
        }
        return time.toString();
  }
      
      /**
       * Real components come first; the virtual names, compared ignoring case, only answer when
       * the superclass has no component of that name.
       */
      @Override
      public IComponent getComponent(String name)
      {
        IComponent component = super.getComponent(name);

        if (component == null)
        {
          if (NUMBER.equalsIgnoreCase(name))
          {
            return virtualComponents[0];
          }
          if (UNIT_DESCRIPTION.equalsIgnoreCase(name))
          {
            return virtualComponents[1];
          }
        }
        return component;
      }

      /**
       * "number" gives the signed number of a single-unit value through getNumber;
       * "unitDescription" gives the last letter of the content, e.g. "M" for "PT15M", and fails
       * for content ending in anything else. Both names are compared with their case, and other
       * paths go to the superclass.
       */
      @Override
      public Object getComponentValue (Object value, String componentPath)

      {
          if (value == null) {
              return null;
          }
        if (!(value instanceof CctDuration)) {
            throw new ClassCastException(
                DdMsgHandler.get(WRONG_CONTAINER_INSTANCE,
                new Object[] {"CctDuration", value.getClass().getName()}, Locale.US)
            );
        }
        
        if (componentPath.equals(NUMBER)) {
            return getNumber(((CctDuration) value).getContent());
        }
        if (componentPath.equals(UNIT_DESCRIPTION)) {
            String content = ((CctDuration) value).getContent();
            int len = content.length();
            char c = content.charAt(len - 1); 
            if (c == 'Y' || c == 'M' || c == 'D' || c == 'H' || c == 'S') {
                return content.substring(len - 1, len);
            }
            throw new DdRuntimeException(COMPONENT_VALUE_CAN_NOT_BE_EXTRACTED, new Object[] {UNIT_DESCRIPTION, content});
        }
        
        return super.getComponentValue(value, componentPath);
    }
      
      /**
       * The first name from the superclass, followed by the two virtual names.
       */
      @Override
      public String[] getComponentNames ()
      {
        String[] componentNames = new String[3];
        componentNames[0] = super.getComponentNames()[0];
        componentNames[1] = NUMBER;
        componentNames[2] = UNIT_DESCRIPTION;
        return componentNames;
      }
      
      /**
       * The clone gets its own stringType and new virtual components built on its content type;
       * the cast requires that content type to be a DdTypeString.
       */
      @Override
      public ICoreComponentTypeModifiable cloneType (Locale newLocale)
      {
        DdTypeDuration clone = (DdTypeDuration) super.cloneType(newLocale);
        clone.stringType = (DdTypeString) clone.getComponent("content").getType();
        clone.virtualComponents[0] = new DdComponent("number", clone.stringType, this);
        clone.virtualComponents[1] = new DdComponent("unitDescription", clone.stringType, this);
        return clone;
      }
      
      @Override
      public ICoreComponentTypeModifiable cloneType ()
      {
        // Same re-wiring as the locale variant above.
        DdTypeDuration clone = (DdTypeDuration) super.cloneType();
        clone.stringType = (DdTypeString) clone.getComponent("content").getType();
        clone.virtualComponents[0] = new DdComponent("number", clone.stringType, this);
        clone.virtualComponents[1] = new DdComponent("unitDescription", clone.stringType, this);
        return clone;
      }

    public ISimpleType getStringType() {
        
        return stringType;
    }
    
   /**
    * Keeps 'P', 'T' and the unit letters of the old value and puts the new number between them. Digits,
    * separators and '-' of the old value are dropped, and any other letter makes the result empty.
    */
   private String replaceNumber(String s, String number) {
       
       StringBuffer prefix = new StringBuffer();
       StringBuffer suffix = new StringBuffer();  
       
       for (int i = 0; i < s.length(); i++) {
           
           char ch = s.charAt(i);
           
           if (Character.isDigit(ch) || ch == '.' || ch == ',' || ch == '-') {
               continue;
           }
           if (ch == 'P' || ch == 'T') {
               prefix.append(ch);
               continue;
           } else if (ch == 'Y' || ch == 'M' || ch == 'D' || ch == 'H' || ch == 'S') {
                suffix.append(ch);
                continue;
           } else {
               return "";
           }
       }
       
       // A negative number moves its sign in front of the 'P': old "PT3H" with "-5" gives "-PT5H".
       if (number.startsWith("-")) {
           return "-" + prefix.toString() + number.substring(1) +  suffix;
       }
       
       return prefix.toString() + number + suffix;
   }
   
   /**
    * Folds fractions on the time side into whole smaller units and carries overflow upward: a
    * fraction of an hour becomes minutes and a fraction of a minute becomes seconds, both cut to
    * whole numbers, and more than 60 minutes or seconds carry into hours or minutes. The date part
    * before 'T' is copied, text without 'T' is returned unchanged, and a time part that yields
    * nothing, such as "PT", throws DdRuntimeException. "PT90M" becomes "PT1H30M" and "PT1.25H"
    * becomes "PT1H15M".
    */
   private String removeDecimalSeparatorAndShiftUnits(String s, char decSeparator) {
       
       StringBuffer total = new StringBuffer();
       StringBuffer fraction = new StringBuffer(); 
       boolean separatorFound = false;
       int pos = s.indexOf('T');
       if (pos == -1) {
           return s;
       }
       String result = s.substring(0, pos) + 'T';
       int length = result.length();
       String suffix = s.substring(pos + 1, s.length());
       String hours = "";
       int minutes = 0;
       double seconds = 0;
       boolean zeroM = false;
       boolean zeroS = false;
        
       for(int i=0; i < suffix.length(); i++) {
           
           char ch = suffix.charAt(i);
           
           if (Character.isLetter(ch)) {
               
               if (ch == 'H') {
                   hours = total.toString();
                   if (separatorFound) {
                       // The digits after the separator are read as a fraction: "1.25" gives 0.25
                       // × 60 = 15 minutes.
                       minutes = (new BigDecimal("0." + fraction.toString())).multiply(new BigDecimal("60")).intValue();
                       fraction = new StringBuffer();
                       separatorFound = false;
                   }
                   total = new StringBuffer();
               }
               
               if (ch == 'M') {
                   // An explicit zero is remembered so that "0M" survives, since zero minutes are
                   // otherwise not written.
                   if ("0".equals(total.toString())) {
                       zeroM = true;
                   }
                   minutes += (new BigDecimal(total.toString())).intValue();
                   if (separatorFound) {
                     seconds = (new BigDecimal("0." + fraction.toString())).multiply(new BigDecimal("60")).intValue();
                     fraction = new StringBuffer();  
                     separatorFound = false;
                   }
                   total = new StringBuffer();
               }
                
               if (ch == 'S') {
                   if ("0".equals(total.toString())) {
                       zeroS = true;
                   }
                   seconds += (new BigDecimal(total.toString())).intValue();
                   if (separatorFound) {
                       StringBuffer multi = new StringBuffer("0.");
                       
                       // The factor is ten to the minus number of fraction digits: fraction "25"
                       // gives "0.01", adding 0.25 seconds.
                       for (int j = 1; j < fraction.length(); j++) {
                           multi.append('0');
                       }
                       multi.append('1');
                       
                       seconds += (new BigDecimal(fraction.toString())).multiply(new BigDecimal(multi.toString())).doubleValue();
                   }
               }         
           }
           
           if (Character.isDigit(ch)) {
               if (separatorFound) {
                   fraction.append(ch);
               } else {
                   total.append(ch);
               }
           }
           
           if (ch == '.' || ch == ',') {
               separatorFound = true;
           }
       }
       
       // Missing hours count as "0" when carried into, so "PT90M" gains "1H".
       if (minutes > 0) {
           if (minutes > 60) {
               BigDecimal[] res = (new BigDecimal(minutes)).divideAndRemainder(new BigDecimal(60));
               minutes = res[1].intValue();
               if ("".equals(hours)) {
                   hours = "0";
               }
               hours = (new BigDecimal(hours)).add(new BigDecimal(res[0].intValue())).toString();
           }
       }
       
       if (seconds > 0) {
           if (seconds > 60) {
               BigDecimal[] res = (new BigDecimal(seconds)).divideAndRemainder(new BigDecimal(60));
               seconds = res[1].intValue();
               minutes += res[0].intValue();
           }
       }
       
       if (!"".equals(hours)) {
           result += hours+ 'H';
       }
       if (minutes > 0) {
           result += String.valueOf(minutes) + 'M';
       }
       
       if (minutes == 0 && zeroM) {
               result += "0M";
       }
       
       // Whole seconds print without a fraction, since a BigDecimal built from a whole double has
       // scale 0; other values use the decimal separator, e.g. 1.5 seconds with ',' gives "1,5S".
       if (seconds > 0) {
           if ((new BigDecimal(seconds)).scale() == 0) {
               int secondsInt = (new Double(seconds)).intValue();
               result += String.valueOf(secondsInt).replace('.', decSeparator) + 'S';
           } else {
               result += String.valueOf(seconds).replace('.', decSeparator) + 'S';
           }
       }
       
       if (seconds == 0.0 && zeroS) {
           result += "0S";
       }

       // Nothing written after the 'T' means the time part had no usable unit.
       if (length == result.length()) {
           throw new DdRuntimeException();
       }
       return result;
   }
   
   /**
    * Strips the sign, the 'P', an optional 'T' and the final unit letter, and requires the rest to
    * be a number: "-PT15M" gives "-15". A value with several units, such as "P4DT9H", leaves
    * "4DT9" and throws COMPONENT_VALUE_CAN_NOT_BE_EXTRACTED.
    */
   String getNumber(String text) {
       String messText = text;
       String sign = "";
       if (text.startsWith("-")) {
           sign = "-";
           text = text.substring(1).trim();
       }
       text = text.substring(1, text.length() - 1);

       if (text.startsWith("T")) {
           text = text.substring(1, text.length());
       }     
       text = sign + text;
       try {
           new BigDecimal(text);
       } catch (NumberFormatException ex) {
           throw new DdRuntimeException(
                   COMPONENT_VALUE_CAN_NOT_BE_EXTRACTED, new Object[] {NUMBER, messText});
       }
       
       return text;
   }
   
   /**
    * Only the full template with options is trimmed; the option picks the unit after which the
    * value is cut, with minutes using the 'M' after 'T' and months the first 'M'. A missing
    * option, or a value that does not fit the pattern, leaves the value unchanged. With days,
    * "P1DT2H" gives "P1D".
    */
   String getSmallestVisibleUnit(String s, 
                Map<IFormattingOptionDefinition, Object> options, String pattern) {

       if (ARBITRARY.equalsIgnoreCase(pattern) && options != null) {
           if (options != null) {
               SmallestVisibleUnit smu = (SmallestVisibleUnit)options.get(getFormattingOptionDefinition(SMALLEST_VISIBLE_UNIT));
               
               try {
               if (smu == SmallestVisibleUnit.years) {
                   
                   return getUpToUnit(s, 'Y', false, pattern);
                   
                       } else if (smu == SmallestVisibleUnit.months) {
                           
                           return getUpToUnit(s, 'M', false, pattern);
                           
                       } else if (smu == SmallestVisibleUnit.days) {
                           
                           return getUpToUnit(s, 'D', false, pattern);
                           
                       } else if (smu == SmallestVisibleUnit.hours) {
                   
                          return getUpToUnit(s, 'H', false, pattern);
                          
                       } else if (smu == SmallestVisibleUnit.minutes) {
                   
                          return getUpToUnit(s, 'M', true, pattern);
                          
                       } else if (smu == SmallestVisibleUnit.seconds) {
                   
                          return getUpToUnit(s, 'S', false, pattern);
                       }
               }catch (DdRuntimeException ex) {
                   // value does not fit the pattern: keep it unchanged
               }
               return s;
            }
            return s;
       }
       return s;
   }
   
   /**
    * Fills the value to every unit, cuts it after the first occurrence of the given letter, or
    * with minutes set after the first such letter following 'T', and then drops zero units. With
    * 'M' and minutes, "P1DT2H30M15S" is filled to "P0Y0M1DT2H30M15S", cut to "P0Y0M1DT2H30M" and
    * reduced to "P1DT2H30M".
    */
   String getUpToUnit(String s, char smallestVisibleUnit, boolean minutes, String pattern) {
       
       int lenSmu = 0;
       
       String suffix = null;
       
       s = fillUpToFull(s, pattern, new char[]{'Y','M','D','H','M','S'}, 
               getDecimalSeparator());
       
       if (minutes) {
           
           int len = s.indexOf('T');
           if (len > -1) {
                   suffix = s.substring(len, s.length());
                   lenSmu = suffix.indexOf(smallestVisibleUnit);
               if (lenSmu > -1) {
                   s =  s.substring(0, len) 
                        + suffix.substring(0, lenSmu + 1);
               }
           }
         
       } else {
           lenSmu = s.indexOf(smallestVisibleUnit);
              if (lenSmu > -1) {
                  s =  s.substring(0, 
                      s.indexOf(smallestVisibleUnit) + 1);               
               }          
       }
       return removeZero(s);
   }
   
   /**
    * Rewrites a duration so that every unit in units appears in order, with 0 for missing numbers.
    * A placeholder template like "PyYmMdDThHmMsS" is built, the value's numbers are collected per
    * unit letter, and they then replace the placeholders; a value not matching pattern throws
    * DdRuntimeException. "P1DT2H" gives "P0Y0M1DT2H0M0S".
    */
   static String fillUpToFull(String s, String pattern, char[] units, char decimalSeparator) {
       
       StringBuffer template = new StringBuffer("P");
       StringBuffer[] vars = new StringBuffer[units.length];
       StringBuffer result = new StringBuffer("");
       int pos = 0;
       boolean delimiter = false;
       
       if (!StringUtil.checkDurationTemplate(s, pattern)) {
           throw new DdRuntimeException();
       }
       
       int first = 0;
       int second = 0;
       
       for (int i = 0; i < units.length; i++) {
           template.append((new Character(units[i])).toString().toLowerCase(Locale.ENGLISH));
           template.append(units[i]);
           vars[i] = new StringBuffer("0");
           // first and second record where the two 'M' units sit, month before minute; with one
           // 'M', as in H, M, S, second stays 0.
           if (units[i] == 'M') {
               if (first == 0) {
                   first = i;
               } else {
                   second = i;
               }
           }
       }
       
       // The 'T' goes after the day unit, or right after 'P' when units has no 'D'.
       pos = template.lastIndexOf("D");
       if (pos == -1) {
           template.insert(1, 'T').toString();
       } else {
           template.insert(pos + 1, 'T').toString();
       }

       for (int i = 0; i < s.length(); i++) {
           char c = s.charAt(i);
           if (Character.isDigit(c)) {
               result.append(c);
           } else if (c == 'P') {
               continue;
           } else if (c == 'T') {
               delimiter = true;
           } else if (c == decimalSeparator) {
            result.append(c);
           } else {
               for (pos = 0; pos <= units.length - 1; pos++) {
                   if (c == units[pos]) {                   
                       if (c == 'M') {
                           // An 'M' after the 'T' fills the second 'M' slot when there is one and
                           // otherwise the only one; an 'M' before 'T' fills the first.
                           if (delimiter && second > 0) {
                               vars[second] = result;
                           } else if (delimiter && second == 0) {
                               vars[first] = result;            
                           } else {
                               vars[first] = result;
                           }
                       } else {
                          vars[pos] = result;
                       }
                       result = new StringBuffer();
                       break;           
                   }
               }
           }
       }
       
       // The lowercase search finds the first unfilled placeholder, so the month 'm' is filled
       // before the minute 'm'.
       for (int i = 0; i < units.length; i++) {
           pos = template.indexOf((new Character(units[i])).toString().toLowerCase(Locale.ENGLISH));
           if (pos > -1) {
               template.replace(pos, pos + 1, vars[i].toString());
           }
       }

       return template.toString();
   }

   /**
    * Exactly the two names of virtualComponents are virtual, compared with their case.
    */
   @Override
   boolean componentIsVirtual (String name)
   {
     if (NUMBER.equals(name))
     {
       return true;
     }
     if (UNIT_DESCRIPTION.equals(name))
     {
       return true;
     }
     return false;
   }  
   
   /**
    * For a fixed template each 'n' at index i becomes i + 1, so "PTnHnM" gives "PT3H5M", which is
    * then formatted. The full template yields the unit words as a comma-separated list plus the
    * formatted "P4DT9H"; callers choose the message by the array's length.
    */
   private String[] getExample(String pattern) {
       if (!ARBITRARY.equals(pattern)) {
           StringBuffer example = new StringBuffer();
           int j = 1;
           for (int i = 0; i < pattern.length(); i++) {
               char c = pattern.charAt(i); 
               if (c == 'n') {
                   example.append(j + i);
               }
               else {
                   example.append(c);
               }
           }
           return new String[] { format(new CctDuration(example.toString())) }; 
       }
       String units = getList().toString().trim();
       units = units.substring(1, units.length() - 1);
       return new String[] { units, format(new CctDuration("P4DT9H")) }; 
   }
    
   /**
    * True for the six templates that hold one number.
    */
   private boolean isSingleUnitPattern() {        
        String pattern = getPattern();        
        return YEARS.equalsIgnoreCase(pattern)
                || MONTHS.equalsIgnoreCase(pattern)
                || DAYS.equalsIgnoreCase(pattern)
                || HOURS.equalsIgnoreCase(pattern)
                || MINUTES.equalsIgnoreCase(pattern)
                || SECONDS.equalsIgnoreCase(pattern);
   }
   
   private boolean isTimePattern() {
      
       String pattern = getPattern();        
       return HOURS_MINUTES.equalsIgnoreCase(pattern)
       || HOURS_MINUTES_SECONDS.equalsIgnoreCase(pattern);
   }
   
   /**
    * Spells a value of 1 in the single-unit template and cuts off the leading '1': "PnD" becomes
    * "P1D", spelled as "1", a space and the day word.
    */
   private String defaultWithSingleUnitPattern() {
       String pattern = getPattern();      
       return transferToFull(pattern.replace( 'n', '1')).substring(1);
   }        
    
   /**
    * True when any character is outside 'P', 'T', the unit letters, digits, ',' and '.'.
    */
   private static boolean nonAllowedChars(String s, String pattern) {
       
       for (int j = 0; j < s.length(); j++) {
           char ch = s.charAt(j);
         
           if (ch != 'P' && ch != 'T' 
                  && ch != 'Y' && ch != 'M' && ch != 'D' && ch != 'H' && ch != 'S'
                      && ch != ',' && ch != '.' 
                          && !Character.isDigit(ch)) {
               return true;
           }
       }
       return false;
   }
   
   /**
    * Cuts a fraction from the seconds of text ending in 'S', e.g. "PT1.5S" becomes "PT1S". Only
    * '.' counts as separator, only the digits right before the 'S' are scanned, and null, texts
    * under four characters and texts not ending in 'S' come back unchanged.
    */
   private String truncateSecondsFractionDigits(String s) {
       
       if (s == null) {
           return null;
       }
       
       int len = s.length();
        
       if (len < 4) {
           return s;
       }
       
       if(s.charAt(len - 1) != 'S') {
           return s;
       }
        
       int separatorPos = -1;
        
       for (int i = len - 2; i > 0; i--) {
           char c = s.charAt(i);
          
           if (Character.isDigit(c)) {
               continue;
           } else if (c == 46) { // 46->Dec
               separatorPos = i;
           }
           
           break;
        }
       
       if (separatorPos < 0) {
           return s;
       }
        
       return s.substring(0, separatorPos) + "S";
   }
   
   /**
    * Maps the content type's regex to a template: no regex and ".{1,20}" give the full template,
    * and each restricted regex gives the template of its letters, e.g. "[-PT0-9HM]{1,20}" gives
    * PTnHnM. The regexes with an escaped or a plain '.' map to the same template; any other regex
    * is returned as it is and matches no template constant.
    */
   private String getPattern() {
     
       String pattern = stringType.getPattern();        

       if (pattern == null) {
           return ARBITRARY;
       }
       if (".{1,20}".equals(pattern)) {
           return ARBITRARY;
       }
       if ("[-PT0-9HM]{1,20}".equals(pattern)) {
           return HOURS_MINUTES;
       }
       if ("[-PT0-9HMS\\.]{1,20}".equals(pattern)) {
           return HOURS_MINUTES_SECONDS;
       }
       if ("[-PT0-9HMS.]{1,20}".equals(pattern)) {
           return HOURS_MINUTES_SECONDS;
       }
       if ("[-P0-9Y]{1,20}".equals(pattern)) {
           return YEARS;
       }
        if ("[-P0-9M]{1,20}".equals(pattern)) {
            return MONTHS;
        }
        if ("[-P0-9D]{1,20}".equals(pattern)) {
            return DAYS;
        }
        if ("[-PT0-9H]{1,20}".equals(pattern)) {
            return HOURS;
        }
        if ("[-PT0-9M]{1,20}".equals(pattern)) {
            return MINUTES;
        }
        if ("[-PT0-9S\\.]{1,20}".equals(pattern)) {
            return SECONDS;
        }
        if ("[-PT0-9S.]{1,20}".equals(pattern)) {
            return SECONDS;
        }
        
       return pattern;
   }

    /**
     * The locale's unit words in the order year to second, taken from the cache or loaded by
     * getLists.
     */
    private synchronized ArrayList<String> getList() {
        ArrayList<String>[] ar = locale2lists.get(getLocale());
        if (ar == null) {
            return getLists()[0];
        }
        return ar[0];
    }
    
    /**
     * The regexes built by savePattern from those words, in the same order, so their indices line
     * up with abbr.
     */
    private synchronized ArrayList<String> getPatternList() {
        ArrayList<String>[] ar = locale2lists.get(getLocale());
        if (ar == null) {
            return getLists()[1];
        }
        return ar[1];
    }
 
    /**
     * The formatter factory's separator wins when there is one, which requires its number
     * formatter to be a DecimalFormat; otherwise the locale's separator from DecimalFormatSymbols
     * is cached per locale.
     */
    private synchronized char getDecimalSeparator() {
        I18nFormatterFactory factory = getFormatterFactory();
        if (factory != null) {
            DecimalFormat format = (DecimalFormat)factory.getNumberFormatter();
            return format.getDecimalFormatSymbols().getDecimalSeparator();
        }
            Character chwr = locale2decSeparator.get(getLocale());
        if (chwr != null) {
            return chwr.charValue();
        }
        char ch = new DecimalFormatSymbols(getLocale()).getDecimalSeparator();
        locale2decSeparator.put(getLocale(), new Character(ch));
        return ch;
    }
  
    /**
     * Reads the six unit words for the locale, builds their regexes and caches both lists; a
     * missing key makes ResourceBundle.getString throw MissingResourceException.
     */
    private ArrayList<String>[] getLists() {
        ArrayList<String> list = new ArrayList<String>();
        ArrayList<String> patternList = new ArrayList<String>();
        ResourceBundle rBundle = ResourceBundle.getBundle(BUNDLE_NAME, getLocale());
        if (rBundle != null) {
            String bValue = rBundle.getString("year");
            patternList.add(savePattern(bValue));
            list.add(bValue);
            bValue = rBundle.getString("month");
            patternList.add(savePattern(bValue));
            list.add(bValue);
            bValue = rBundle.getString("day");
            patternList.add(savePattern(bValue));
            list.add(bValue);
            bValue = rBundle.getString("hour");
            patternList.add(savePattern(bValue));
            list.add(bValue);
            bValue = rBundle.getString("minute");
            patternList.add(savePattern(bValue));
            list.add(bValue);
            bValue = rBundle.getString("second");
            patternList.add(savePattern(bValue));
            list.add(bValue);
        }
        // Java cannot create a generic array directly, so Array.newInstance makes the two-element
        // array; index 0 holds the words and index 1 the regexes.
        ArrayList<String>[] ar = (ArrayList<String>[])Array.newInstance(ArrayList.class, 2);
        ar[0] = list;
        ar[1] = patternList;
        locale2lists.put(getLocale(), ar);
        return ar;
    }

    /**
     * Decimal separator per locale, shared by all instances and wrapped for concurrent use.
     */
    static Map<Locale, Character> locale2decSeparator = Collections.synchronizedMap(new HashMap<Locale, Character>());
    
    /**
     * Unit words and regexes per locale, shared by all instances and filled by getLists.
     */
    static Map<Locale, ArrayList<String>[]> locale2lists = Collections.synchronizedMap(new HashMap<Locale, ArrayList<String>[]>());
}
