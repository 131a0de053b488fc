/*
 * Defines the fixed vocabulary of a formula engine as nested constant classes: function
 * categories, formula element kinds, argument-count definitions with their signature elements, and
 * the operators themselves. Each constant registers itself in a static map or list of its own
 * class while its static field is initialized, so get(name) and getAllConstants() work once the
 * class is loaded. Operators tie the other types together: each FormulaOperator takes a
 * FormulaDefinition, copies its cardinality, and belongs to one FormulaFunctionType. Callers can
 * add custom function types, definitions and operators at run time through the createCustom
 * factories. Custom definitions and operators join the same shared registries as the predefined
 * ones, while custom function types are not registered.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Serves only as a namespace: it holds no state itself, and every registry lives in one of the
 * nested classes.
 */
public class QvFormula {

	/**
	 * Category used to group operators, e.g. SIN and COS both point to TRIGONOMETRICAL_FUNCTIONS;
	 * predefined categories carry a localization key, custom ones carry literal texts instead.
	 */
	public static final class FormulaFunctionType extends Constant implements Comparable {

		/**
		 * Used only for the predefined constants below; registers each one under its name so get
		 * and getAllConstants can find it.
		 */
		private FormulaFunctionType(String name, String localizationKey) {
			// Presentation.class is passed only together with a non-null key; with a null key both
			// localization arguments are null.
			super(name, (localizationKey != null ? Presentation.class : null), localizationKey);

			// The first constant constructed creates the map and later ones reuse it; this works
			// because the field is declared without an initializer that could run in between.
			if (instances == null) {
				instances = new TreeMap<String, FormulaFunctionType>();
			}
			instances.put(name, this);
		}

		/**
		 * Custom constructor: the new type is not put into the instances map, so get and
		 * getAllConstants never return a custom type, and two custom types may share a name.
		 */
		private FormulaFunctionType(String name, String shortText, String description,
				boolean isCustomFormulaFunctionType) {

			super(name, null, null);
			this.customShortText = shortText;
			this.customLongText = description;
			this.isCustomFormulaFunctionType = isCustomFormulaFunctionType;
		}

		/***
		 * true, if FormulaFunctionType is custom defined, else false
		 */
		private boolean isCustomFormulaFunctionType;

		/***
		 * short text for custom FormulaFunctionType, if provided<br>
		 * null otherwise
		 */
		private String customShortText;

		/***
		 * long text/ description for custom FormulaFunctionType, if provided<br>
		 * null otherwise
		 */
		private String customLongText;

		/***
		 * Prefix string for name of FormulaFunctionType, which initiates a
		 * custom formula function type
		 */
		public static final String FUNCTION_TYPE_PREFIX = "CUSTOM_";

		/***
		 * creates a new custom formula function type
		 * 
		 * @param name
		 *            name of new custom FormulaFunctionType
		 * @param shortText
		 *            short text for custom FormulaFunctionType, if provided
		 * @param longText
		 *            long text/ description for custom FormulaFunctionType, if
		 *            provided
		 * @return new custom FormulaFunctionType
		 */
		public static FormulaFunctionType createCustomFormulaFunctionType(String name, String shortText,
				String longText) {
			// Example: createCustomFormulaFunctionType("CUSTOM_STATS", "Stats", null) gives a type
			// whose getCustomShortText() is "Stats" and getCustomLongText() is null, while
			// get("CUSTOM_STATS") still returns null.
			FormulaFunctionType customFunctionType = new FormulaFunctionType(name, shortText, longText, true);
			return customFunctionType;
		}

		private static Map<String, FormulaFunctionType> instances;

		/* basic functions */
		public static final FormulaFunctionType BASIC_FUNCTIONS = new FormulaFunctionType("BASIC_FUNCTION",
				"formula_basic_functions");

		/* mathematical functions */
		public static final FormulaFunctionType MATHEMATICAL_FUNCTIONS = new FormulaFunctionType(
				"MATHEMATICAL_FUNCTIONS", "formula_math_functions");

		/* trigonometrical functions */
		public static final FormulaFunctionType TRIGONOMETRICAL_FUNCTIONS = new FormulaFunctionType(
				"TRIGONOMETRICAL_FUNCTIONS", "formula_trig_functions");

		/* boolean operators */
		public static final FormulaFunctionType BOOLEAN_OPERATORS = new FormulaFunctionType("BOOLEAN_OPERATORS",
				"formula_bool_operators");

		/* data functions */
		public static final FormulaFunctionType DATA_FUNCTIONS = new FormulaFunctionType("DATA_FUNCTIONS",
				"formula_data_functions");

		/* percentage functions */
		public static final FormulaFunctionType PERCENTAGE_FUNCTIONS = new FormulaFunctionType("PERCENTAGE_FUNCTIONS",
				"formula_percentage_function");

		/**
		 * Finds predefined categories only; an unknown name or the name of a custom type yields
		 * null, and a null name throws NullPointerException because a TreeMap with natural
		 * ordering rejects null keys.
		 */
		public static FormulaFunctionType get(String name) {
			return instances.get(name);
		}

		/**
		 * Returns a new array sorted by name, since the registry is a TreeMap: BASIC_FUNCTION,
		 * BOOLEAN_OPERATORS, DATA_FUNCTIONS, MATHEMATICAL_FUNCTIONS, PERCENTAGE_FUNCTIONS,
		 * TRIGONOMETRICAL_FUNCTIONS.
		 */
		public static FormulaFunctionType[] getAllConstants() {
			return instances.values().toArray(new FormulaFunctionType[0]);
		}

		/**
		 * Null for the predefined categories, whose texts come from their localization key
		 * instead.
		 */
		public String getCustomShortText() {
			return customShortText;
		}

		public String getCustomLongText() {
			return customLongText;
		}

		@Override
		public int compareTo(Object o) {
			// Orders by name alone, e.g. DATA_FUNCTIONS sorts before MATHEMATICAL_FUNCTIONS; any
			// argument that is not a FormulaFunctionType, null included, makes this instance
			// compare as smaller (-1).
			if (o instanceof FormulaFunctionType) {
				return this.getName().compareTo(((FormulaFunctionType) o).getName());
			} else
				return -1;
		}
	}

	/**
	 * Kind of element that can appear in a formula; the set is closed, as the constructor is
	 * private and no factory exists.
	 */
	public static final class FormulaElementType extends Constant {

		/**
		 * Registers each constant under its name while the static fields below are initialized.
		 */
		private FormulaElementType(String name) {
			super(name);
			if (instances == null) {
				instances = new TreeMap<String, FormulaElementType>();
			}
			instances.put(name, this);
		}

		/**
		 * Example: get("CONSTANT") returns NUMBER and get("STRUCTURE_MEMBER") returns
		 * CHARACTERISTIC_MEMBER, although neither alias is a key in the map; other names go
		 * straight to the map and unknown ones give null.
		 */
		public static FormulaElementType get(String name) {
			// alternative names resolve to their current constants
			if ("STRUCTURE_MEMBER".equals(name))
				return instances.get(CHARACTERISTIC_MEMBER.getName());
			else if ("CONSTANT".equals(name))
				return instances.get(NUMBER.getName());
			else
				return instances.get(name);
		}

		/**
		 * Sorted by name and without the aliases: CHARACTERISTIC_MEMBER, EXIT, NUMBER, OBJECT,
		 * OPERATOR, VARIABLE.
		 */
		public static FormulaElementType[] getAllConstants() {
			return instances.values().toArray(new FormulaElementType[0]);
		}

		/**
		 * Constructed in this order during class initialization; the first call finds instances
		 * still null and creates the map.
		 */
		public static final FormulaElementType OPERATOR = new FormulaElementType("OPERATOR");
		public static final FormulaElementType CHARACTERISTIC_MEMBER = new FormulaElementType("CHARACTERISTIC_MEMBER");
		public static final FormulaElementType VARIABLE = new FormulaElementType("VARIABLE");
		public static final FormulaElementType EXIT = new FormulaElementType("EXIT");
		public static final FormulaElementType NUMBER = new FormulaElementType("NUMBER");
		public static final FormulaElementType OBJECT = new FormulaElementType("OBJECT");

		/**
		 * Must stay without an initializer: static initializers run in textual order, so any
		 * assignment here would run after the six constants above and discard the map they filled.
		 */
		private static Map<String, FormulaElementType> instances;
	}

	/**
	 * Special type of Constant for QueryDesigner functions.
	 */
	public static final class FormulaDefinition extends Constant {
		/**
		 * Shared by both constructors and declared before the predefined constants, so the lazy
		 * creation in the constructors already happens for the first constant.
		 */
		private static Map<String, FormulaDefinition> instances;

		/**
		 * Argument kind used in a definition's signature list; unlike the outer types, its
		 * descriptions can be changed after construction.
		 */
		public static final class FormulaSignatureElement extends Constant {
			/**
			 * Registers into this class's own instances map, not into the one of
			 * FormulaDefinition.
			 */
			protected FormulaSignatureElement(String name) {
				super(name);
				if (instances == null) {
					instances = new TreeMap<String, FormulaSignatureElement>();
				}
				instances.put(name, this);
			}

			/**
			 * Returns null for any name other than the six constants below.
			 */
			public static FormulaSignatureElement get(String name) {
				return instances.get(name);
			}

			public String getShortDescription() {
				return shortDescription;
			}

			/**
			 * Each constant is a single static instance, so setting a description here changes it
			 * for every user of that constant.
			 */
			public void setShortDescription(String shortDescription) {
				this.shortDescription = shortDescription;
			}

			public String getlongDescription() {
				return longDescription;
			}

			public void setlongDescription(String longDescription) {
				this.longDescription = longDescription;
			}

			private String shortDescription;
			private String longDescription;
			/**
			 * Shadows the outer FormulaDefinition.instances inside this nested class.
			 */
			private static Map<String, FormulaSignatureElement> instances;

			public static final FormulaSignatureElement SET = new FormulaSignatureElement("SET");
			public static final FormulaSignatureElement HIERARCHY = new FormulaSignatureElement("HIERARCHY");
			public static final FormulaSignatureElement HIERARCHY_LEVEL = new FormulaSignatureElement("HIERARCHY_LEVEL");
			public static final FormulaSignatureElement KEYFIGURE = new FormulaSignatureElement("KEYFIGURE");
			public static final FormulaSignatureElement CHARACTERISTIC_MEMBER = new FormulaSignatureElement(
					"CHARACTERISTIC_MEMBER");
			public static final FormulaSignatureElement NUMBER = new FormulaSignatureElement("NUMBER");

		}

		// +, *, ...
		public static final FormulaDefinition FORMULA_WITH_ARBITRARY_ARGUMENTS = new FormulaDefinition(
				"ARBITRARY_ARGUMENTS", -1, null, null);
		// -, /, ....
		public static final FormulaDefinition FORMULA_WITH_TWO_ARGUMENTS = new FormulaDefinition("TWO_ARGUMENTS", 2,
				null, null);
		// unary formulas

		public static final FormulaDefinition FORMULA_WITH_ONE_ARGUMENT = new FormulaDefinition("ONE_ARGUMENT", 1, null,
				null);

		/**
		 * Used for the three predefined definitions, which are registered under
		 * ARBITRARY_ARGUMENTS, TWO_ARGUMENTS and ONE_ARGUMENT rather than under their field names.
		 */
		protected FormulaDefinition(final String name, final int cardinality,
				final FormulaElementType typeRestriction, final List<FormulaSignatureElement> signature) {
			super(name);
			this.cardinality = cardinality;
			// A null signature or type restriction leaves the matching has-flag false.
			setSignature(signature);
			setTypeRestriction(typeRestriction);
			if (instances == null) {
				instances = new TreeMap<String, FormulaDefinition>();
			}
			// TreeMap.put replaces an existing entry, so a later definition with the same name
			// takes its place in get and getAllConstants.
			instances.put(name, this);
		}

		/**
		 * <p>
		 * Creates a custom <i>FormulaDefinition</i>. A cardinality of -1 stands for an arbitrary
		 * number of arguments. Example: <code>SUM(ARG1, ARG2, ARG3)</code>
		 * </p>
		 * 
		 * @return custom <i>FormulaDefinition</i>
		 */
		public static FormulaDefinition createCustomFormulaDefinition(final String formulaName, final int cardinality,
				FormulaElementType typeRestriction, final List<FormulaSignatureElement> signature) {

			// The name must be non-null, since a null TreeMap key throws NullPointerException; a
			// custom definition named TWO_ARGUMENTS would replace the predefined one in lookups,
			// while operators already built keep the reference they were given.
			final FormulaDefinition formulaDef = new FormulaDefinition(formulaName, cardinality, typeRestriction,
					signature, true);
			return formulaDef;

		}

		/**
		 * Same steps as the protected constructor plus the custom flag; the extra boolean
		 * parameter is what keeps the two signatures distinct.
		 */
		private FormulaDefinition(final String name, final int cardinality, final FormulaElementType typeRestriction,
				final List<FormulaSignatureElement> signature, final boolean isCustomFormulaDefinition) {
			super(name);
			this.cardinality = cardinality;
			this.isCustomFormulaDefinition = isCustomFormulaDefinition;
			setSignature(signature);
			setTypeRestriction(typeRestriction);
			if (instances == null) {
				instances = new TreeMap<String, FormulaDefinition>();
			}
			instances.put(name, this);

		}

		/**
		 * Finds predefined and custom definitions alike; unknown names give null.
		 */
		public static FormulaDefinition get(String name) {
			return instances.get(name);
		}

		/**
		 * Sorted by name, e.g. ARBITRARY_ARGUMENTS, ONE_ARGUMENT, TWO_ARGUMENTS, with any custom
		 * names merged in by string order.
		 */
		public static FormulaDefinition[] getAllConstants() {
			return instances.values().toArray(new FormulaDefinition[0]);
		}

		/**
		 * -1 means any number of arguments; FormulaOperator copies this value into its own
		 * cardinality field when it is built.
		 */
		public int getCardinality() {
			return cardinality;
		}

		/**
		 * On null the previous signature stays and only the flag is cleared; called from a
		 * constructor, this just leaves signature null.
		 */
		private void setSignature(final List<FormulaSignatureElement> signature) {
			if (signature != null) {
				this.signature = signature;
				hasFormulaSignature = true;
			} else {
				hasFormulaSignature = false;
			}
		}

		/**
		 * Returns the very list object passed at construction, or null when none was given; check
		 * hasSignature first.
		 */
		public List<FormulaSignatureElement> getSignature() {
			return signature;
		}

		/**
		 * The flag is only ever set to true here, never back to false.
		 */
		private void setTypeRestriction(final FormulaElementType typeRestriction) {
			if (typeRestriction != null) {
				hasTypeRestriction = true;
			}
			this.typeRestriction = typeRestriction;

		}

		public boolean hasSignature() {
			return hasFormulaSignature;
		}

		private final int cardinality;
		private boolean hasFormulaSignature;
		private List<FormulaSignatureElement> signature;
		private FormulaElementType typeRestriction;
		private boolean hasTypeRestriction;
		private boolean isCustomFormulaDefinition;
	}

	// Declaration of the operators of the formula engine

	public static final class FormulaOperator extends Constant implements IObject {

		/**
		 * Package-private constructor for the native operators; the definition must be non-null
		 * because its cardinality is read directly below.
		 */
		FormulaOperator(String name, String displayPresentation, int identifier,
				FormulaDefinition formulaDefinition, boolean hasBracketPresentation,
				FormulaFunctionType functionType, String localizationKeyShortDescription,
				String localizationKeyLongDescription, String syntax) {

			// Native operators pass their short-description localization key as the constant's
			// key, the same pattern as FormulaFunctionType.
			super(name, (localizationKeyShortDescription != null ? Presentation.class : null),
					localizationKeyShortDescription);

			if (instancesList == null) {
				// The cast selects the ModifiableList constructor that takes an ISessionAnchor,
				// passing no anchor.
				instancesList = new ModifiableList<FormulaOperator>((ISessionAnchor) null);
			}
			// Every operator, native or custom, joins this one list, which get and getAllConstants
			// read.
			instancesList.add(this);
			shortCut = displayPresentation;
			this.identifier = identifier;
			setFormulaDefinition(formulaDefinition);
			// Copied once here; a later setFormulaDefinition call does not change this value.
			cardinality = formulaDefinition.getCardinality();
			this.hasBracketPresentation = hasBracketPresentation;
			this.functionType = functionType;
			this.shortDescription = localizationKeyShortDescription;
			this.longDescription = localizationKeyLongDescription;
			this.syntax = syntax;
		}

		/**
		 * Parameter order differs from the package-private constructor: hasBracketPresentation
		 * comes before functionType and the definition after it, so arguments must be placed with
		 * care.
		 */
		private FormulaOperator(String name, String displayPresentation, int identifier,
				boolean hasBracketPresentation, FormulaFunctionType functionType,
				FormulaDefinition formulaDefinition, String shortDescription, String longDescription,
				boolean customFormulaOperator, String syntax) {

			// Custom operators get no localization key; their texts are used as given.
			super(name, null, null);

			if (instancesList == null) {
				instancesList = new ModifiableList<FormulaOperator>((ISessionAnchor) null);
			}
			instancesList.add(this);
			shortCut = displayPresentation;
			this.identifier = identifier;
			cardinality = formulaDefinition.getCardinality();
			this.hasBracketPresentation = hasBracketPresentation;
			setFormulaDefinition(formulaDefinition);
			this.functionType = functionType;
			this.isCustomFormulaOperator = customFormulaOperator;
			this.shortDescription = shortDescription;
			this.longDescription = longDescription;
			this.syntax = syntax;
		}

		/**
		 * creates a new custom formula operator<br>
		 * 
		 * @param displayPresentation
		 *            alternative representation of operator, e.g, alternative
		 *            representation of symbol for native operators
		 * @return operator
		 */
		public static FormulaOperator createCustomFormulaOperator(String name, String displayPresentation,
				int identifier, FormulaFunctionType formulaFunctionType, FormulaDefinition formulaDefinition,
				String shortDescription, String longDescription, String syntax) {
			// Custom operators always get bracket presentation and the custom flag, and nothing
			// here checks that the name or identifier is unused. Example: ("CUSTOM_AVG", "AVG",
			// 100, MATHEMATICAL_FUNCTIONS, FORMULA_WITH_ARBITRARY_ARGUMENTS, "Average", null,
			// "AVG(a, b)") yields cardinality -1, and getShortDescription(null) returns "Average".
			FormulaOperator formulaOperator = new FormulaOperator(name, displayPresentation, identifier, true,
					formulaFunctionType, formulaDefinition, shortDescription, longDescription, true, syntax);
			return formulaOperator;
		}

		/**
		 * @deprecated use getShortDescription
		 */
		@Deprecated
		public String getDescription() {
			// For native operators this is the raw localization key, e.g. formula_op_sum for
			// SUMMATION, not a translated text.
			return shortDescription;
		}

		/***
		 * 
		 * @param localization
		 *            the localization service (may be null)
		 * @return the short description of the corresponding operator
		 */
		public String getShortDescription(ILocalization localization) {
			// Three cases: a native operator with a localization service gets its key translated;
			// a custom operator gets its literal text whether or not a service is given; a native
			// operator without a service gets null, e.g. SUMMATION.getShortDescription(null).
			if (localization != null && !isCustomFormulaOperator) {
				if (shortDescription != null) {
					return localization.getLocalizedString(getClass(), shortDescription);
				} else // fallback 	
				{
					return null;
				}

			} else if (isCustomFormulaOperator) {
				return shortDescription;
			} else {
				return null;
			}
		}

		/***
		 * 
		 * @param localization
		 *            the localization service (may be null)
		 * @return the long description of the corresponding operator
		 */
		public String getLongDescription(ILocalization localization) {
			// Same three cases as getShortDescription, using the long-description key or text.
			if (localization != null && !isCustomFormulaOperator) {
				if (longDescription != null) {
					return localization.getLocalizedString(getClass(), longDescription);
				} else // fallback 	
				{
					return null;
				}
			} else if (isCustomFormulaOperator) {
				return longDescription;
			} else {
				return null;
			}
		}

		/**
		 * Looks the name up in the shared list, so custom operators are found as well as the
		 * native ones.
		 */
		public static FormulaOperator get(String name) {
			return instancesList.get(name);
		}

		/**
		 * Returns a new array holding both native and custom operators.
		 */
		public static FormulaOperator[] getAllConstants() {
			return instancesList.toArray(new FormulaOperator[0]);
		}

		/**
		 * True for every native operator, as each passes a display string; a custom operator
		 * created with a null display string returns false.
		 */
		public boolean hasAlternativeName() {
			if (shortCut != null)
				return true;
			else
				return false;
		}

		/**
		 * Same value as getShortCut: "+" for SUMMATION, while for EXP it equals the name.
		 */
		public String getAlternativeName() {
			return shortCut;
		}

		/**
		 * Identifiers do not follow declaration order: LOG10 is 6 although declared after TANH
		 * (38), and NODIM is 21 but sits between MOD (7) and SQRT (8).
		 */
		public int getIdentifier() {
			return identifier;
		}

		public String getShortCut() {
			return shortCut;
		}

		public int getCardinality() {
			return cardinality;
		}

		/**
		 * Returns the name, e.g. SUMMATION, not the "+" shortcut.
		 */
		public String getText() {
			return getName();
		}

		/**
		 * True for function-style operators such as EXP or MAX and for every custom one; false for
		 * infix symbols such as + and for the boolean operators, NOT included.
		 */
		public boolean hasBracketPresentation() {
			return hasBracketPresentation;
		}

		public FormulaFunctionType getFunctionType() {
			return functionType;
		}

		/**
		 * Same three cases as the description getters: a translated syntax key for native
		 * operators with a service, the literal syntax for custom ones, otherwise null.
		 */
		public String getSyntax(ILocalization localization) {
			if (localization != null && !isCustomFormulaOperator) {
				if (syntax != null) {
					return localization.getLocalizedString(getClass(), syntax);
				} else// fallback 
				{
					return null;
				}
			} else if (isCustomFormulaOperator) {
				return syntax;
			} else {
				return null;
			}
		}

		public FormulaDefinition getFormulaDefinition() {
			return formulaDefinition;
		}

		/**
		 * Null is ignored and keeps the previous definition and flag.
		 */
		public void setFormulaDefinition(FormulaDefinition formulaDefinition) {
			if (formulaDefinition != null) {
				this.formulaDefinition = formulaDefinition;
				this.hasFormulaDefinition = true;
			}
		}


		public boolean hasFormulaDefinition() {
			return hasFormulaDefinition;
		}

		private final String shortCut;
		private final int identifier;

		/**
		 * Declared before the native constants and without an initializer, so the lazy creation in
		 * the constructors is not undone during class initialization.
		 */
		private static ModifiableList<FormulaOperator> instancesList;

		private final int cardinality;
		private final boolean hasBracketPresentation;
		private final FormulaFunctionType functionType;
		/**
		 * Decides whether the three text getters translate a localization key or return literal
		 * text.
		 */
		private boolean isCustomFormulaOperator;
		/**
		 * Holds a localization key for native operators and literal text for custom ones; the
		 * custom flag tells which.
		 */
		private final String shortDescription;
		private final String longDescription;
		private final String syntax;
		private FormulaDefinition formulaDefinition;
		private boolean hasFormulaDefinition;
		/*
		 * -----------------------------------------------------------------------
		 * -- Native native operators of the formula engine
		 * ----------------------------------------------
		 * -----------------------
		 */

		// arbritray number of arguments: + is allowed instead of ADD
		public static final FormulaOperator SUMMATION = new FormulaOperator("SUMMATION", "+", 0,
				FormulaDefinition.FORMULA_WITH_ARBITRARY_ARGUMENTS, false, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_sum", "formula_op_sum_desc", "formula_op_add_syntax");

		/**
		 * Unlike SUMMATION, limited to exactly two arguments; shown as the infix "-" without
		 * brackets.
		 */
		public static final FormulaOperator SUBTRACTION = new FormulaOperator("SUBTRACTION", "-", 1,
				FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, false, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_sub", "formula_op_sub_desc", "formula_op_sub_syntax");
		// arbritray number of arguments: * is allowed instead of MUL
		public static final FormulaOperator MULTIPLICATION = new FormulaOperator("MULTIPLICATION", "*", 2,
				FormulaDefinition.FORMULA_WITH_ARBITRARY_ARGUMENTS, false, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_mult", "formula_op_mult_desc", "formula_op_mult_syntax");

		/**
		 * Infix "/" with identifier 3; DIV below is a separate bracketed operator with identifier
		 * 11.
		 */
		public static final FormulaOperator DIVISION = new FormulaOperator("DIVISION", "/", 3,
				FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, false, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_division", "formula_op_division_desc", "formula_op_division_syntax");

		// Exponent
		public static final FormulaOperator EXP = new FormulaOperator("EXP", "EXP", 4,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_exp", "formula_op_exp_desc", "formula_op_exp_syntax");

		// natural logarithm
		public static final FormulaOperator LOG = new FormulaOperator("LOG", "LOG", 5,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_log", "formula_op_log_desc", "formula_op_log_syntax");

		// =CellValue / remainder (=CellValue mod divisor)
		public static final FormulaOperator MOD = new FormulaOperator("MOD", "MOD", 7,
				FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, false, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_mod", "formula_op_mod_desc", "formula_op_mod_syntax");

		// implicit dimension coloring
		public static final FormulaOperator NODIM = new FormulaOperator("NODIM", "NODIM", 21,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.DATA_FUNCTIONS,
				"formula_op_nodim", "formula_op_nodim_desc", "formula_op_nodim_syntax");

		// square root
		public static final FormulaOperator SQRT = new FormulaOperator("SQRT", "SQRT", 8,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_sqrt", "formula_op_sqrt_desc", "formula_op_sqrt_syntax");

		// angle = sin(number)
		public static final FormulaOperator SIN = new FormulaOperator("SIN", "SIN", 33,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.TRIGONOMETRICAL_FUNCTIONS,
				"formula_op_sin", "formula_op_sin_desc", "formula_op_sin_syntax");

		// angle = cos(number)
		public static final FormulaOperator COS = new FormulaOperator("COS", "COS", 34,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.TRIGONOMETRICAL_FUNCTIONS,
				"formula_op_cos", "formula_op_cos_desc", "formula_op_cos_syntax");

		// angle = tan(number)
		public static final FormulaOperator TAN = new FormulaOperator("TAN", "TAN", 35,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.TRIGONOMETRICAL_FUNCTIONS,
				"formula_op_tan", "formula_op_tan_desc", "formula_op_tan_syntax");

		// arcus = asin(number)
		public static final FormulaOperator ASIN = new FormulaOperator("ASIN", "ASIN", 39,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.TRIGONOMETRICAL_FUNCTIONS,
				"formula_op_asin", "formula_op_asin_desc", "formula_op_asin_syntax");

		// arcus = acos(number)
		public static final FormulaOperator ACOS = new FormulaOperator("ACOS", "ACOS", 40,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.TRIGONOMETRICAL_FUNCTIONS,
				"formula_op_acos", "formula_op_acos_desc", "formula_op_acos_syntax");

		// arcus = atan(number)
		public static final FormulaOperator ATAN = new FormulaOperator("ATAN", "ATAN", 41,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.TRIGONOMETRICAL_FUNCTIONS,
				"formula_op_atan", "formula_op_atan_desc", "formula_op_atan_syntax");

		// angle = sh(number)
		public static final FormulaOperator SINH = new FormulaOperator("SINH", "SINH", 36,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.TRIGONOMETRICAL_FUNCTIONS,
				"formula_op_sinh", "formula_op_sinh_desc", "formula_op_sinh_syntax");

		// angle = cosh(number)
		public static final FormulaOperator COSH = new FormulaOperator("COSH", "COSH", 37,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.TRIGONOMETRICAL_FUNCTIONS,
				"formula_op_cosh", "formula_op_cosh_desc", "formula_op_cosh_syntax");

		// angle = tanh(number)
		public static final FormulaOperator TANH = new FormulaOperator("TANH", "TANH", 38,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.TRIGONOMETRICAL_FUNCTIONS,
				"formula_op_tanh", "formula_op_tanh_desc", "formula_op_tanh_syntax");

		// common log
		public static final FormulaOperator LOG10 = new FormulaOperator("LOG10", "LOG10", 6,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_log10", "formula_op_log10_desc", "formula_op_log10_syntax");

		// absolute value
		public static final FormulaOperator ABS = new FormulaOperator("ABS", "ABS", 9,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_abs", "formula_op_abs_desc", "formula_op_abs_syntax");

		// rounding up
		public static final FormulaOperator CEIL = new FormulaOperator("CEIL", "CEIL", 10,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_ceil", "formula_op_ceil_desc", "formula_op_ceil_syntax");

		// =CellValue/divisor
		public static final FormulaOperator DIV = new FormulaOperator("DIV", "DIV", 11,
				FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_div", "formula_op_div_desc", "formula_op_div_syntax");

		// rounding down
		public static final FormulaOperator FLOOR = new FormulaOperator("FLOOR", "FLOOR", 12,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_floor", "formula_op_floor_desc", "formula_op_floor_syntax");

		// fraction digits
		public static final FormulaOperator FRAC = new FormulaOperator("FRAC", "FRAC", 13,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_frac", "formula_op_frac_desc", "formula_op_frac_syntax");

		// maximum of a list
		public static final FormulaOperator MAX = new FormulaOperator("MAX", "MAX", 14,
				FormulaDefinition.FORMULA_WITH_ARBITRARY_ARGUMENTS, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_max", "formula_op_max_desc", "formula_op_max_syntax");

		/**
		 * Registered under the name MAX0, so get("MAX0") finds it and get("MAX1") does not; it
		 * takes a single argument, while MAX takes any number.
		 */
		public static final FormulaOperator MAX1 = new FormulaOperator("MAX0", "MAX0", 15,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_max0", "formula_op_max0_desc", "formula_op_max0_syntax");

		// minimum of a list
		public static final FormulaOperator MIN = new FormulaOperator("MIN", "MIN", 16,
				FormulaDefinition.FORMULA_WITH_ARBITRARY_ARGUMENTS, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_min", "formula_op_min_desc", "formula_op_min_syntax");

		/**
		 * Likewise registered as MIN0 with one argument, unlike the list form MIN.
		 */
		public static final FormulaOperator MIN1 = new FormulaOperator("MIN0", "MIN0", 17,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_min0", "formula_op_min0_desc", "formula_op_min0_syntax");

		// truncate
		public static final FormulaOperator TRUNC = new FormulaOperator("TRUNC", "TRUNC", 18,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_trunc", "formula_op_trunc", "formula_op_trunc_syntax");

		// arbitrary power of
		public static final FormulaOperator POWER = new FormulaOperator("POWER", "**", 20,
				FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, false, FormulaFunctionType.MATHEMATICAL_FUNCTIONS,
				"formula_op_power", "formula_op_power_desc", "formula_op_power_syntax");

		// extract date from ide
		public static final FormulaOperator DATE = new FormulaOperator("DATE", "DATE", 22,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.DATA_FUNCTIONS,
				"formula_op_date", "formula_op_date_desc", "formula_op_date_syntax");

		// extract time from ide
		public static final FormulaOperator TIME = new FormulaOperator("TIME", "TIME", 23,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.DATA_FUNCTIONS,
				"formula_op_time", "formula_op_time_desc", "formula_op_time_syntax");

		// Convert error to zero
		public static final FormulaOperator NOERR = new FormulaOperator("NOERR", "NOERR", 24,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.DATA_FUNCTIONS,
				"formula_op_noerr", "formula_op_noerr_desc", "formula_op_noerr_syntax");

		// Convert division by zero to zero
		public static final FormulaOperator NDIV0 = new FormulaOperator("NDIV0", "NDIV0", 25,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, true, FormulaFunctionType.DATA_FUNCTIONS,
				"formula_op_ndiv0", "formula_op_ndiv0_desc", "formula_op_ndiv0_syntax");

		// percent (H1, H2/H1)
		public static final FormulaOperator PERCENT = new FormulaOperator("PERCENT", "%", 26,
				FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, false, FormulaFunctionType.PERCENTAGE_FUNCTIONS,
				"formula_op_percent", "formula_op_percent_desc", "formula_op_percent_syntax");

		// always percent (based on first value)
		public static final FormulaOperator PERCENT_A = new FormulaOperator("PERCENT_A", "%_A", 27,
				FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, false, FormulaFunctionType.PERCENTAGE_FUNCTIONS,
				"formula_op_percent_a", "formula_op_percent_a_desc", "formula_op_percent_a_syntax");

		// Boolean operators
		// logical and
		public static final FormulaOperator AND = new FormulaOperator("AND", "AND", 28,
				FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, false, FormulaFunctionType.BOOLEAN_OPERATORS, "formula_op_and",
				"formula_op_and_desc", "formula_op_and_syntax");

		// logical Or
		public static final FormulaOperator OR = new FormulaOperator("OR", "OR", 29,
				FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, false, FormulaFunctionType.BOOLEAN_OPERATORS, "formula_op_or",
				"formula_op_or_desc", "formula_op_or_syntax");

		// XOR
		public static final FormulaOperator XOR = new FormulaOperator("XOR", "XOR", 30,
				FormulaDefinition.FORMULA_WITH_TWO_ARGUMENTS, false, FormulaFunctionType.BOOLEAN_OPERATORS,
				"formula_op_xor", "formula_op_xor_desc", "formula_op_xor_syntax");

		// NOT
		public static final FormulaOperator NOT = new FormulaOperator("NOT", "NOT", 31,
				FormulaDefinition.FORMULA_WITH_ONE_ARGUMENT, false, FormulaFunctionType.BOOLEAN_OPERATORS,
				"formula_op_not", "formula_op_not_desc", "formula_op_not_syntax");

		// Constant name for custom defined formulas
		public static final String CUSTOM_FORMULA_PREFIX = "CUSTOM_";
	}
}
