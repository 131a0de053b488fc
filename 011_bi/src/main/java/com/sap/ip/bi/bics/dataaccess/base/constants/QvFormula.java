/*
 * Defines the fixed vocabularies that formulas are built from: operators, the function groups they
 * belong to, kinds of formula elements, and argument-count definitions. Each kind is a set of
 * named singleton constants. Each nested class builds its built-in constants during its own static
 * initialization, and the constructors record each new instance in a static map so it can later be
 * found by string through get and listed through getAllConstants. Operator constants refer to
 * definition and function-type constants, so loading the operator class first initializes those
 * classes. Factory methods add custom operators, function types and definitions at runtime; custom
 * operators and definitions join the same lookup maps, but custom function types do not.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.base.service.localization.ILocalization;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds no state or methods of its own; it only groups the nested constant classes, which callers
 * reach as QvFormula.FormulaOperator, QvFormula.FormulaDefinition and so on.
 */
public class QvFormula
{

  /**
   * List of all formula operators.
   */
  public final static class FormulaOperator extends Constant implements IObject
  {
    // Registries must be initialized before the constants below register themselves.
    private static Map<String, FormulaOperator> instancesMapByPresentation = new HashMap<String, FormulaOperator>();
    /**
     * Both registries are keyed by lower-cased text, so get ignores case. One is keyed by the
     * display presentation (for example "+" or "MOD") and the other by the constant name (for
     * example "summation").
     */
    private static Map<String, FormulaOperator> instancesMapByName = new HashMap<String, FormulaOperator>();

    /**
     * Arguments in order are: name, display presentation, numeric identifier, argument definition,
     * bracket flag, function group, and the localization keys for short text, long text and
     * syntax. Identifiers need not follow declaration order; NODIM sits among the math operators
     * but carries 21. The arbitrary-arguments definition gives a cardinality of -1, while the
     * two-argument one used by SUBTRACTION gives 2.
     */
    public final static FormulaOperator SUMMATION = new FormulaOperator("SUMMATION", "+", 0, FormulaDefinition.FORMULA_WITH_ARBITRARY_ARGUMENTS, false, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_sum", "formula_op_sum_desc", "formula_op_add_syntax");
    public final static FormulaOperator SUBTRACTION = new FormulaOperator("SUBTRACTION", "-", 1, FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, false, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_sub", "formula_op_sub_desc", "formula_op_sub_syntax");
    public final static FormulaOperator MULTIPLICATION = new FormulaOperator("MULTIPLICATION", "*", 2, FormulaDefinition.FORMULA_WITH_ARBITRARY_ARGUMENTS, false, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_mult", "formula_op_mult_desc", "formula_op_mult_syntax");
    public final static FormulaOperator DIVISION = new FormulaOperator("DIVISION", "/", 3, FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, false, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_division", "formula_op_division_desc", "formula_op_division_syntax");
    /**
     * From here the named functions pass true for the bracket flag, while the symbolic infix
     * operators above pass false.
     */
    public final static FormulaOperator EXP = new FormulaOperator("EXP", "EXP", 4, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_exp", "formula_op_exp_desc", "formula_op_exp_syntax");
    public final static FormulaOperator LOG = new FormulaOperator("LOG", "LOG", 5, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_log", "formula_op_log_desc", "formula_op_log_syntax");
    public final static FormulaOperator MOD = new FormulaOperator("MOD", "MOD", 7, FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, false, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_mod", "formula_op_mod_desc", "formula_op_mod_syntax");
    public final static FormulaOperator NODIM = new FormulaOperator("NODIM", "NODIM", 21, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.DATA_FUNCTIONS, "formula_op_nodim", "formula_op_nodim_desc", "formula_op_nodim_syntax");
    public final static FormulaOperator SQRT = new FormulaOperator("SQRT", "SQRT", 8, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_sqrt", "formula_op_sqrt_desc", "formula_op_sqrt_syntax");
    public final static FormulaOperator SIN = new FormulaOperator("SIN", "SIN", 33, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.TRIGONOMETRICAL_FUNCTIONS, "formula_op_sin", "formula_op_sin_desc", "formula_op_sin_syntax");
    public final static FormulaOperator COS = new FormulaOperator("COS", "COS", 34, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.TRIGONOMETRICAL_FUNCTIONS, "formula_op_cos", "formula_op_cos_desc", "formula_op_cos_syntax");
    public final static FormulaOperator TAN = new FormulaOperator("TAN", "TAN", 35, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.TRIGONOMETRICAL_FUNCTIONS, "formula_op_tan", "formula_op_tan_desc", "formula_op_tan_syntax");
    public final static FormulaOperator ASIN = new FormulaOperator("ASIN", "ASIN", 39, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.TRIGONOMETRICAL_FUNCTIONS, "formula_op_asin", "formula_op_asin_desc", "formula_op_asin_syntax");
    public final static FormulaOperator ACOS = new FormulaOperator("ACOS", "ACOS", 40, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.TRIGONOMETRICAL_FUNCTIONS, "formula_op_acos", "formula_op_acos_desc", "formula_op_acos_syntax");
    public final static FormulaOperator ATAN = new FormulaOperator("ATAN", "ATAN", 41, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.TRIGONOMETRICAL_FUNCTIONS, "formula_op_atan", "formula_op_atan_desc", "formula_op_atan_syntax");
    public final static FormulaOperator SINH = new FormulaOperator("SINH", "SINH", 36, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.TRIGONOMETRICAL_FUNCTIONS, "formula_op_sinh", "formula_op_sinh_desc", "formula_op_sinh_syntax");
    public final static FormulaOperator COSH = new FormulaOperator("COSH", "COSH", 37, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.TRIGONOMETRICAL_FUNCTIONS, "formula_op_cosh", "formula_op_cosh_desc", "formula_op_cosh_syntax");
    public final static FormulaOperator TANH = new FormulaOperator("TANH", "TANH", 38, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.TRIGONOMETRICAL_FUNCTIONS, "formula_op_tanh", "formula_op_tanh_desc", "formula_op_tanh_syntax");
    public final static FormulaOperator LOG10 = new FormulaOperator("LOG10", "LOG10", 6, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_log10", "formula_op_log10_desc", "formula_op_log10_syntax");

    public final static FormulaOperator ABS = new FormulaOperator("ABS", "ABS", 9, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_abs", "formula_op_abs_desc", "formula_op_abs_syntax");
    public final static FormulaOperator CEIL = new FormulaOperator("CEIL", "CEIL", 10, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_ceil", "formula_op_ceil_desc", "formula_op_ceil_syntax");
    public final static FormulaOperator DIV = new FormulaOperator("DIV", "DIV", 11, FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_div", "formula_op_div_desc", "formula_op_div_syntax");
    public final static FormulaOperator FLOOR = new FormulaOperator("FLOOR", "FLOOR", 12, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_floor", "formula_op_floor_desc", "formula_op_floor_syntax");
    public final static FormulaOperator FRAC = new FormulaOperator("FRAC", "FRAC", 13, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_frac", "formula_op_frac_desc", "formula_op_frac_syntax");
    public final static FormulaOperator MAX = new FormulaOperator("MAX", "MAX", 14, FormulaDefinition.FORMULA_WITH_ARBITRARY_ARGUMENTS, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_max", "formula_op_max_desc", "formula_op_max_syntax");
    /**
     * The field is MAX1 but it registers under the name and presentation "MAX0", so get("MAX0")
     * finds it and get("MAX1") returns null; MIN1 behaves the same with "MIN0".
     */
    public final static FormulaOperator MAX1 = new FormulaOperator("MAX0", "MAX0", 15, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_max0", "formula_op_max0_desc", "formula_op_max0_syntax");
    public final static FormulaOperator MIN = new FormulaOperator("MIN", "MIN", 16, FormulaDefinition.FORMULA_WITH_ARBITRARY_ARGUMENTS, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_min", "formula_op_min_desc", "formula_op_min_syntax");
    public final static FormulaOperator MIN1 = new FormulaOperator("MIN0", "MIN0", 17, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_min0", "formula_op_min0_desc", "formula_op_min0_syntax");
    public final static FormulaOperator TRUNC = new FormulaOperator("TRUNC", "TRUNC", 18, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_trunc", "formula_op_trunc", "formula_op_trunc_syntax");
    /**
     * Two-character presentation, so get("**") returns POWER while get("*") still returns
     * MULTIPLICATION.
     */
    public final static FormulaOperator POWER = new FormulaOperator("POWER", "**", 20, FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, false, FormulaFunctionType.MATHEMATICAL_FUNCTIONS, "formula_op_power", "formula_op_power_desc", "formula_op_power_syntax");

    public final static FormulaOperator DATE = new FormulaOperator("DATE", "DATE", 22, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.DATA_FUNCTIONS, "formula_op_date", "formula_op_date_desc", "formula_op_date_syntax");
    public final static FormulaOperator TIME = new FormulaOperator("TIME", "TIME", 23, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.DATA_FUNCTIONS, "formula_op_time", "formula_op_time_desc", "formula_op_time_syntax");
    public final static FormulaOperator NOERR = new FormulaOperator("NOERR", "NOERR", 24, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.DATA_FUNCTIONS, "formula_op_noerr", "formula_op_noerr_desc", "formula_op_noerr_syntax");
    public final static FormulaOperator NDIV0 = new FormulaOperator("NDIV0", "NDIV0", 25, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.DATA_FUNCTIONS, "formula_op_ndiv0", "formula_op_ndiv0_desc", "formula_op_ndiv0_syntax");
    public final static FormulaOperator PERCENT = new FormulaOperator("PERCENT", "%", 26, FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, false, FormulaFunctionType.PERCENTAGE_FUNCTIONS, "formula_op_percent", "formula_op_percent_desc", "formula_op_percent_syntax");
    public final static FormulaOperator PERCENT_A = new FormulaOperator("PERCENT_A", "%_A", 27, FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, false, FormulaFunctionType.PERCENTAGE_FUNCTIONS, "formula_op_percent_a", "formula_op_percent_a_desc", "formula_op_percent_a_syntax");

    public final static FormulaOperator AND = new FormulaOperator("AND", "AND", 28, FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, false, FormulaFunctionType.BOOLEAN_OPERATORS, "formula_op_and", "formula_op_and_desc", "formula_op_and_syntax");
    public final static FormulaOperator OR = new FormulaOperator("OR", "OR", 29, FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, false, FormulaFunctionType.BOOLEAN_OPERATORS, "formula_op_or", "formula_op_or_desc", "formula_op_or_syntax");
    public final static FormulaOperator XOR = new FormulaOperator("XOR", "XOR", 30, FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, false, FormulaFunctionType.BOOLEAN_OPERATORS, "formula_op_xor", "formula_op_xor_desc", "formula_op_xor_syntax");
    public final static FormulaOperator NOT = new FormulaOperator("NOT", "NOT", 31, FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, false, FormulaFunctionType.BOOLEAN_OPERATORS, "formula_op_not", "formula_op_not_desc", "formula_op_not_syntax");

    public static final String CUSTOM_FORMULA_PREFIX = "CUSTOM_";

    /**
     * Display presentation; register keys the presentation map with it, and both
     * getAlternativeName and getShortCut return it.
     */
    private final String shortCut;
    private final int identifier;
    /**
     * Copied from the definition once, at construction; it is not refreshed when
     * setFormulaDefinition later swaps the definition.
     */
    private final int cardinality;
    private final boolean hasBracketPresentation;
    private final FormulaFunctionType functionType;
    /**
     * False for built-ins. When true, the three text fields below hold literal text, not
     * localization keys, and the getters return them unchanged.
     */
    private boolean isCustomFormulaOperator;
    private final String shortDescription;
    private final String longDescription;
    private final String syntax;

    /**
     * Replaceable through the public setter, unlike most other fields, which are final.
     */
    private FormulaDefinition formulaDefinition;
    private boolean hasFormulaDefinition;

    FormulaOperator(String name, String displayPresentation, int identifier, FormulaDefinition formulaDefinition, boolean hasBracketPresentation, FormulaFunctionType functionType, String localizationKeyShortDescription, String localizationKeyLongDescription, String syntax)
    {
      // The Presentation class is handed to the base constant only together with a non-null
      // short-description key; otherwise both are passed as null.
      super(name, (localizationKeyShortDescription != null) ? Presentation.class : null, localizationKeyShortDescription);

      shortCut = displayPresentation;
      this.identifier = identifier;

      setFormulaDefinition(formulaDefinition);
      cardinality = formulaDefinition.getCardinality();
      this.hasBracketPresentation = hasBracketPresentation;
      this.functionType = functionType;
      shortDescription = localizationKeyShortDescription;
      longDescription = localizationKeyLongDescription;
      this.syntax = syntax;

      // Registration runs last, so an operator becomes reachable through get only after all of its
      // fields have been set.
      register(this);
    }

    /**
     * This constructor will be called from the factory method createCustomFormulaOperator().
     * 
     * @param name Name of the new FormulaOperator
     * @param displayPresentation Display presentation of the FormulaOperator
     * @param identifier ID of the FormulaOperator
     * @param formulaDefinition Definition of the formula (cardinality)
     * @param hasBracketPresentation Whether the operator is presented with brackets
     * @param functionType The function type
     * @param shortDescription Short description of the formula
     * @param longDescription Longer description of the formula
     * @param customFormulaOperator is the formula a custom formula
     * @param syntax the syntax of the formula
     */
    private FormulaOperator(String name, String displayPresentation, int identifier, boolean hasBracketPresentation, FormulaFunctionType functionType, FormulaDefinition formulaDefinition, String shortDescription, String longDescription, boolean customFormulaOperator, String syntax)
    {
      // Custom operators give the base constant no localization key; their texts stay on this
      // object and are returned verbatim by the description and syntax getters.
      super(name, null, null);

      shortCut = displayPresentation;
      this.identifier = identifier;

      // The definition is dereferenced before setFormulaDefinition runs, so a null definition
      // throws NullPointerException here.
      this.cardinality = formulaDefinition.getCardinality();
      this.hasBracketPresentation = hasBracketPresentation;

      setFormulaDefinition(formulaDefinition);

      this.functionType = functionType;
      isCustomFormulaOperator = customFormulaOperator;
      this.shortDescription = shortDescription;
      this.longDescription = longDescription;
      this.syntax = syntax;

      // A custom operator enters the same maps as the built-ins, so it can shadow a built-in that
      // has the same lower-cased presentation or name.
      register(this);
    }

    /**
     * HashMap.put replaces any earlier entry with the same key. For example, a custom operator
     * with presentation "mod" would make get("MOD") return it instead of the built-in MOD.
     */
    private static void register(FormulaOperator op)
    {
      // Lower-casing with Locale.ENGLISH keeps the keys the same whatever the default locale, so
      // letters such as "I" always fold to "i".
      instancesMapByPresentation.put(op.getAlternativeName().toLowerCase(Locale.ENGLISH), op);
      instancesMapByName.put(op.getName().toLowerCase(Locale.ENGLISH), op);
    }

    /**
     * Factory method for creating custom formula operators
     * @param name Name of the formula operator
     * @param displayPresentation Display presentation of the FormulaOperator
     * @param identifier ID of the FormulaOperator.
     * @param formulaFunctionType FormulaFunctionType 
     * @param formulaDefinition The formula definition for the formula (cardinality)
     * @param shortDescription Short description of the formula 
     * @param longDescription The longer description of the formula
     * @param syntax Syntax of the formula
     * @return The new custom formula operator object
     */
    public static FormulaOperator createCustomFormulaOperator(String name, String displayPresentation, int identifier, FormulaFunctionType formulaFunctionType, FormulaDefinition formulaDefinition, String shortDescription, String longDescription, String syntax)
    {
      // Rejects null and "" before charAt is used below, which would otherwise throw on an empty
      // string.
      if (displayPresentation == null || displayPresentation.length() <= 0)
      {
        throw new IllegalArgumentException("Parameter displayPresentation is not set!");
      }
      // Only the first and last characters are checked. For example, "X2" and "2X" are rejected,
      // while "X2Y" is accepted.
      if (Character.isDigit(displayPresentation.charAt(0)) || Character.isDigit(displayPresentation.charAt(displayPresentation.length() - 1)))
      {
        throw new IllegalArgumentException("Parameter displayPresentation starts or ends with a digit!");
      }

      // The private constructor takes its parameters in a different order than this factory does;
      // the bracket flag and the custom flag are both forced to true.
      return new FormulaOperator(name, displayPresentation, identifier, true, formulaFunctionType, formulaDefinition, shortDescription, longDescription, true, syntax);

    }

    /**
     * Returns the description for the formula operator.
     * 
     * @deprecated use method getShortDescription with localization
     * @return String
     */
    @Deprecated
    public String getDescription()
    {
      // Returns the stored value without lookup: the localization key for built-ins (for example
      // "formula_op_sum" for SUMMATION) and the literal text for custom operators.
      return shortDescription;
    }

    /**
     * Returns the localized description for the formula operator.
     * @return localized short description
     */
    public String getShortDescription(ILocalization localization)
    {
      // Three outcomes: a custom operator returns its own text whether or not localization is
      // given; a built-in with no localization returns null; otherwise the key is resolved below.
      if (localization == null || isCustomFormulaOperator)
      {
        return (isCustomFormulaOperator) ? shortDescription : null;
      }

      if (shortDescription != null)
      {
        // The key is resolved against the operator's class, which is always FormulaOperator
        // because the class is final.
        return localization.getLocalizedString(this.getClass(), shortDescription);
      }
      return null;
    }

    /**
     * Returns the localized long description for the formula operator.
     * @return localized long description
     */
    public String getLongDescription(ILocalization localization)
    {
      // Same three-way rule as getShortDescription, applied to the long-description key or text.
      if (localization == null || isCustomFormulaOperator)
      {
        return (isCustomFormulaOperator) ? longDescription : null;
      }

      if (longDescription != null)
      {
        return localization.getLocalizedString(this.getClass(), longDescription);
      }

      return null;
    }

    /**
     * Returns the formula operator by presentation or name.
     * 
     * @param name String
     * @return FormulaOperator
     */
    public static FormulaOperator get(String name)
    {
      // A null name throws NullPointerException here. Case folding matches register, so "Sin",
      // "SIN" and "sin" all find SIN.
      String lcName = name.toLowerCase(Locale.ENGLISH);
      // The presentation map is checked first. get("+") returns SUMMATION at once, while
      // get("Summation") misses here and is then found by name.
      FormulaOperator op = instancesMapByPresentation.get(lcName);
      if (op == null)
      {
        op = instancesMapByName.get(lcName);
      }
      return op;
    }

    /**
     * Returns all the formula operators.
     * 
     * @return FormulaOperator[]
     */
    public static FormulaOperator[] getAllConstants()
    {
      // Built from the presentation map, so an operator whose presentation was later overwritten
      // by another is left out. HashMap gives no defined order, so the array does not follow
      // declaration or identifier order.
      return instancesMapByPresentation.values().toArray(new FormulaOperator[0]);
    }

    public boolean hasAlternativeName()
    {
      // register dereferences shortCut, so a constructor given a null presentation throws; every
      // fully constructed operator therefore reports true.
      return shortCut != null;
    }

    public String getAlternativeName()
    {
      return shortCut;
    }
    /**
     * Returns the identifier.
     * 
     * @return int
     */
    public int getIdentifier()
    {
      return identifier;
    }

    /**
     * Returns the shortcut.
     * 
     * @return String
     */
    public String getShortCut()
    {
      return shortCut;
    }

    /**
     * Returns the cardinality.
     * 
     * @return int
     */
    public int getCardinality()
    {
      return cardinality;
    }

    /**
     * @see com.sap.ip.bi.base.application.base.IObject#getText()
     */
    public String getText()
    {
      // Returns the name, such as "SUMMATION", not the shortcut "+".
      return getName();
    }

    /**
     * Returns true if the operator has bracket presentation.
     * 
     * @return boolean
     */
    public boolean hasBracketPresentation()
    {
      return hasBracketPresentation;
    }

    /**
     * Returns the FormulaFunctionType of the FormulaOperator.
     * 
     * @return FormulaFunctionType the function type of the operator
     */
    public FormulaFunctionType getFunctionType()
    {
      return functionType;
    }

    /**
     * Returns the localized syntax  for the formula operator.
     * 
     * @return String
     */
    public String getSyntax(ILocalization localization)
    {
      // Same three-way rule as getShortDescription, applied to the syntax key or text.
      if (localization == null || isCustomFormulaOperator)
      {
        return (isCustomFormulaOperator) ? syntax : null;
      }
      if (syntax != null)
      {
        return localization.getLocalizedString(this.getClass(), syntax);
      }
      return null;
    }

    /**
     * Returns the formula definition of the operator.
     * 
     * @return FormulaDefinition
     */
    public FormulaDefinition getFormulaDefinition()
    {
      return formulaDefinition;
    }

    /**
     * Sets the formula definition at runtime; null is ignored.
     * @param formulaDefinition the formula definition to set
     */
    public void setFormulaDefinition(FormulaDefinition formulaDefinition)
    {
      // Null leaves the current definition in place, so once set the flag stays true. The cached
      // cardinality keeps its constructor value.
      if (formulaDefinition != null)
      {
        this.formulaDefinition = formulaDefinition;
        hasFormulaDefinition = true;
      }
    }

    /**
     * True for every operator, because both constructors fail on a null definition before
     * registering.
     */
    public boolean hasFormulaDefinition()
    {
      return hasFormulaDefinition;
    }

  }

  /**
   * Groups operators into categories. Built-ins carry a localization key, while custom types carry
   * their own texts instead.
   */
  public static final class FormulaFunctionType extends Constant implements Comparable<FormulaFunctionType>
  {
    /**
     * TreeMap keyed by display value, so getAllConstants lists the types in ascending key order.
     */
    private static Map<String, FormulaFunctionType> instances;

    /**
     * Registers under "BASIC_FUNCTION", without the trailing S, so get("BASIC_FUNCTIONS") returns
     * null.
     */
    public final static FormulaFunctionType BASIC_FUNCTIONS = new FormulaFunctionType("BASIC_FUNCTION", "formula_basic_functions");
    public final static FormulaFunctionType MATHEMATICAL_FUNCTIONS = new FormulaFunctionType("MATHEMATICAL_FUNCTIONS", "formula_math_functions");
    public final static FormulaFunctionType TRIGONOMETRICAL_FUNCTIONS = new FormulaFunctionType("TRIGONOMETRICAL_FUNCTIONS", "formula_trig_functions");
    public final static FormulaFunctionType BOOLEAN_OPERATORS = new FormulaFunctionType("BOOLEAN_OPERATORS", "formula_bool_operators");
    public final static FormulaFunctionType DATA_FUNCTIONS = new FormulaFunctionType("DATA_FUNCTIONS", "formula_data_functions");
    public final static FormulaFunctionType PERCENTAGE_FUNCTIONS = new FormulaFunctionType("PERCENTAGE_FUNCTIONS", "formula_percentage_function");
    public final static String FUNCTION_TYPE_PREFIX = "CUSTOM_";

    private String customShortText;
    private String customLongText;

    private FormulaFunctionType(String displayValue, String localizationKey)
    {
      super(displayValue, (localizationKey != null) ? Presentation.class : null, localizationKey);
      // The map is created lazily by the first constant built. The field has no initializer, so
      // nothing resets it after the constants have registered.
      if (instances == null)
      {
        instances = new TreeMap<String, FormulaFunctionType>();
      }

      instances.put(displayValue, this);
    }

    /**
     * This constructor will be called from the factory method createCustomFormulaFunctionType().
     * 
     * @param displayValue Display value of the formula function type
     * @param shortText Short text of the formula function type
     * @param longText Long text of the formula function type 
     */
    private FormulaFunctionType(String displayValue, String shortText, String longText, boolean isCustomFormulaFunctionType)
    {
      // Unlike the other constructor, this one does not add the type to instances, so get and
      // getAllConstants never return custom function types; callers must keep the returned object
      // themselves.
      super(displayValue, null, null);
      this.customShortText = shortText;
      this.customLongText = longText;
    }

    /**
     * Factory method which allows to create custom FormulaFunctionTypes.
     * 
     * @param displayValue Display value of the formula function type
     * @param shortText Short text of the formula function type
     * @param longText Long text of the formula function type
     * @return FormulaFunctionType The custom function type
     */
    public static FormulaFunctionType createCustomFormulaFunctionType(String displayValue, String shortText, String longText)
    {
      // The boolean only selects the private constructor; it is not stored.
      return new FormulaFunctionType(displayValue, shortText, longText, true);
    }

    public static FormulaFunctionType get(String name)
    {
      // The match is exact and case-sensitive, unlike FormulaOperator.get. A null name throws
      // NullPointerException from the TreeMap.
      return instances.get(name);
    }

    public static FormulaFunctionType[] getAllConstants()
    {
      // The order is ascending by display value: BASIC_FUNCTION, BOOLEAN_OPERATORS,
      // DATA_FUNCTIONS, MATHEMATICAL_FUNCTIONS, PERCENTAGE_FUNCTIONS, TRIGONOMETRICAL_FUNCTIONS.
      return instances.values().toArray(new FormulaFunctionType[0]);
    }

    public String getCustomShortText()
    {
      return this.customShortText;
    }

    public String getCustomLongText()
    {
      return this.customLongText;
    }

    public int compareTo(FormulaFunctionType o)
    {
      // Uses plain String order of the names, so "BASIC_FUNCTION" sorts before
      // "BOOLEAN_OPERATORS". A null argument throws NullPointerException.
      return this.getName().compareTo(o.getName());
    }
  }

  /**
   * Kinds of elements a formula can hold. It has no localization and no custom factory, so the set
   * is closed to the eight constants below.
   */
  public final static class FormulaElementType extends Constant
  {
    /**
     * Lazily created TreeMap keyed by display value, using the same first-constructor pattern as
     * FormulaFunctionType.
     */
    private static Map<String, FormulaElementType> instances;

    public final static FormulaElementType OPERATOR = new FormulaElementType("OPERATOR");
    public final static FormulaElementType CHARACTERISTIC_MEMBER = new FormulaElementType("CHARACTERISTIC_MEMBER");
    public final static FormulaElementType VARIABLE = new FormulaElementType("VARIABLE");
    public final static FormulaElementType EXIT = new FormulaElementType("EXIT");
    public final static FormulaElementType NUMBER = new FormulaElementType("NUMBER");
    public final static FormulaElementType OBJECT = new FormulaElementType("OBJECT");
    public final static FormulaElementType TRANSIENT_HIERARCHY = new FormulaElementType("TRANSIENT_HIERARCHY");
    public final static FormulaElementType CHARACTERISTIC = new FormulaElementType("CHARACTERISTIC");

    private FormulaElementType(String displayValue)
    {
      super(displayValue);
      if (instances == null)
      {
        instances = new TreeMap<String, FormulaElementType>();
      }

      instances.put(displayValue, this);
    }

    public static FormulaElementType get(String name)
    {
      // Legacy names are mapped to their current element types
      if ("STRUCTURE_MEMBER".equals(name))
        return instances.get(CHARACTERISTIC_MEMBER.getName());
      if ("CONSTANT".equals(name))
        return instances.get(NUMBER.getName());

      // Any other name must match a display value exactly, including case; an unknown name yields
      // null.
      return instances.get(name);
    }

    public static FormulaElementType[] getAllConstants()
    {
      // The order is ascending by display value, so CHARACTERISTIC comes first and VARIABLE comes
      // last.
      return instances.values().toArray(new FormulaElementType[0]);
    }
  }

  /**
   * This class describes the possible signature for a formula operator,
   * i.e. the cardinality and the types of its arguments.
   * 
   */
  public static final class FormulaDefinition extends Constant
  {
    /**
     * Keyed by constant name. Built-ins and custom definitions share this map.
     */
    private static Map<String, FormulaDefinition> instances;

    /**
     * Argument kinds that can make up a definition's signature list. The map and constants here
     * are separate from FormulaElementType, even where names such as NUMBER repeat.
     */
    public static final class FormulaSignatureElement extends Constant
    {
      private static Map<String, FormulaSignatureElement> instances;
      /**
       * Null until set. The constants are singletons, so a text set here is seen by every user of
       * that element.
       */
      private String shortDescription;
      private String longDescription;

      public final static FormulaSignatureElement SET = new FormulaSignatureElement("SET");
      public final static FormulaSignatureElement HIERARCHY = new FormulaSignatureElement("HIERARCHY");
      public final static FormulaSignatureElement TRANSIENT_HIERARCHY = new FormulaSignatureElement("TRANSIENT_HIERARCHY");
      public final static FormulaSignatureElement CHARACTERISTIC = new FormulaSignatureElement("CHARACTERISTIC");
      public final static FormulaSignatureElement HIERARCHY_LEVEL = new FormulaSignatureElement("HIERARCHY_LEVEL");
      public final static FormulaSignatureElement KEYFIGURE = new FormulaSignatureElement("KEYFIGURE");
      public final static FormulaSignatureElement CHARACTERISTIC_MEMBER = new FormulaSignatureElement("CHARACTERISTIC_MEMBER");
      public final static FormulaSignatureElement NUMBER = new FormulaSignatureElement("NUMBER");

      /**
       * Registers under the exact constant string; get("set") therefore returns null while
       * get("SET") finds it.
       */
      protected FormulaSignatureElement(String constant)
      {
        super(constant);
        if (instances == null)
        {
          instances = new TreeMap<String, FormulaSignatureElement>();
        }

        instances.put(constant, this);
      }

      public static FormulaSignatureElement get(String name)
      {
        return instances.get(name);
      }

      public String getShortDescription()
      {
        return shortDescription;
      }

      public void setShortDescription(String shortDescription)
      {
        this.shortDescription = shortDescription;
      }

      public String getlongDescription()
      {
        return this.longDescription;
      }

      public void setlongDescription(String longDescription)
      {
        this.longDescription = longDescription;
      }

    }

    /**
     * The cardinality -1 stands for any number of arguments, while 1 and 2 are exact counts. All
     * three pass no signature, so hasSignature is false for each.
     */
    public final static FormulaDefinition FORMULA_WITH_ARBITRARY_ARGUMENTS = new FormulaDefinition("ARBITRARY_ARGUMENTS", -1, null, null);
    public final static FormulaDefinition FORMULA_WITH_ONE_ARGUMENT = new FormulaDefinition("ONE_ARGUMENT", 1, null, null);
    public final static FormulaDefinition FORMULA_WITH_TWO_ARGUMENTS = new FormulaDefinition("TWO_ARGUMENTS", 2, null, null);

    /**
     * Fixed at construction. FormulaOperator copies it into its own cardinality field.
     */
    private final int cardinality;
    private boolean hasFormulaSignature;
    private java.util.List<FormulaSignatureElement> signature;

    /**
     * The signature decides hasSignature through setSignature before the definition is registered.
     */
    protected FormulaDefinition(String constant, int cardinality, FormulaElementType typeRestriction, java.util.List<FormulaSignatureElement> signature)
    {
      super(constant);
      this.cardinality = cardinality;
      setSignature(signature);

      if (instances == null)
      {
        instances = new TreeMap<String, FormulaDefinition>();
      }

      instances.put(constant, this);
    }

    /**
     * This constructor should be used by the factory method createCustomFormulaDefinition()
     * by custom formula operators.
     * 
     * @param constant Name of the formula definition
     * @param cardinality The cardinality of the formula operator
     * @param typeRestriction The type restriction of each e.g. FormulaDomainObject
     * @param signature The FormulaSignatureElement describing separate FormulaDomainObjects
     */
    private FormulaDefinition(String constant, int cardinality, FormulaElementType typeRestriction, java.util.List<FormulaSignatureElement> signature, boolean isCustomFormulaDefinition)
    {
      // Builds the definition the same way as the protected constructor; the trailing boolean only
      // tells the two signatures apart and is not stored.
      super(constant);
      this.cardinality = cardinality;
      setSignature(signature);

      if (instances == null)
      {
        instances = new TreeMap<String, FormulaDefinition>();
      }

      // TreeMap.put replaces any entry with the same name, so a custom definition named
      // "ONE_ARGUMENT" would take over get("ONE_ARGUMENT"), while the FORMULA_WITH_ONE_ARGUMENT
      // field still holds the original.
      instances.put(constant, this);
    }

    /**
     * Factory method which allows to create custom FormulaDefinitions.
     * 
     * @param constant Name of the formula definition
     * @param cardinality The cardinality of the formula operator
     * @param typeRestriction The type restriction of each e.g. FormulaDomainObject
     * @param signature The FormulaSignatureElement describing separate FormulaDomainObjects
     */
    public static FormulaDefinition createCustomFormulaDefinition(String constant, int cardinality, FormulaElementType typeRestriction, java.util.List<FormulaSignatureElement> signature)
    {
      // For example, createCustomFormulaDefinition("X", 3, null, list) yields cardinality 3,
      // hasSignature true, and get("X") returning the new object.
      return new FormulaDefinition(constant, cardinality, typeRestriction, signature, true);
    }

    public static FormulaDefinition get(String name)
    {
      // Exact, case-sensitive lookup; an unknown name yields null and a null name throws
      // NullPointerException.
      return instances.get(name);
    }

    public static FormulaDefinition[] getAllConstants()
    {
      return instances.values().toArray(new FormulaDefinition[0]);
    }

    public int getCardinality()
    {
      return this.cardinality;
    }

    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it show
     * through getSignature.
     */
    private void setSignature(java.util.List<FormulaSignatureElement> signature)
    {
      if (signature != null)
      {
        this.signature = signature;
        hasFormulaSignature = true;
      }
      else
      {
        hasFormulaSignature = false;
      }
    }

    public java.util.List<FormulaSignatureElement> getSignature()
    {
      // Null whenever the definition was built without a signature; check hasSignature first.
      return this.signature;
    }

    public boolean hasSignature()
    {
      return hasFormulaSignature;
    }

  }
}
