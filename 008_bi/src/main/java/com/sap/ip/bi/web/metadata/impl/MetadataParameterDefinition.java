package com.sap.ip.bi.web.metadata.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.IMdModel;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.IMdParameterReference;
import com.sap.ip.bi.metadata.IMdParameterValue;
import com.sap.ip.bi.metadata.MdParameterCategory;
import com.sap.ip.bi.metadata.MdParameterExistence;
import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterNodeType;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.web.metadata.IMetadataF4;
import com.sap.ip.bi.web.metadata.IMetadataItemParameter;
import com.sap.ip.bi.web.metadata.IMetadataParameter;
import com.sap.ip.bi.web.metadata.IMetadataParameterGroup;
import com.sap.ip.bi.web.metadata.definition.IMetadataProvider;
import com.sap.ip.bi.web.metadata.v070.Localization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Represents meta data of a parameter.
 *
 */
public class MetadataParameterDefinition extends MetadataGroupBoundedElement
		implements IMetadataItemParameter {

	// Additional attributes of MetadataItemParameter

	private MdParameterExistence m_existence = MdParameterExistence.OPTIONAL;
	private MdParameterNodeType m_nodeType;

	// Parameter attributes of MetadataParameter

	private MdParameterCategory m_type = MdParameterCategory.ATOMIC;
	private MdParameterType m_parameterType;
	private String m_defaultValue;
	/**
	 * A TreeMap keeps the children in ascending position order.
	 */
	private final Map<Integer, IMetadataParameter> m_children = new TreeMap<Integer, IMetadataParameter>();
	private IMetadataParameter m_child;
	private IMetadataParameter m_origin;
	private IMetadataF4[] m_f4ValueHelp;
	private MdParameterF4Type m_f4Type;
	private boolean m_isReuseable = true;
	/**
	 * Registry of root definitions by name, shared across all instances. Only the full constructor
	 * adds entries, so item parameters created from an origin are never in it.
	 */
	private static HashMap<String, MetadataParameterDefinition> s_allMetadata = new HashMap<String, MetadataParameterDefinition>();

	// Create new item parameter
	private MetadataParameterDefinition(final IMetadataParameter origin,
			final boolean isInRoot, final MdParameterExistence existence,
			final String defaultValue) {
		// Item parameter wrapping an origin. A null defaultValue falls back to the origin's
		// default. m_type and m_parameterType are not set, so the category, type, children, F4
		// values and child getters delegate to the origin.
		super(origin);
		if (defaultValue != null) {
			m_defaultValue = defaultValue;
		} else {
			m_defaultValue = origin.getDefaultValue();
		}
		m_origin = origin;
		if (isInRoot) {
			m_nodeType = MdParameterNodeType.ROOT;
		} else {
			m_nodeType = MdParameterNodeType.NESTED;
		}
		m_existence = existence;
	}

	// Create new item parameter
	private MetadataParameterDefinition(final IMetadataParameter origin,
			final MdParameterNodeType nodeType,
			final MdParameterExistence existence, final String defaultValue) {
		super(origin);
		if (defaultValue != null) {
			m_defaultValue = defaultValue;
		} else {
			m_defaultValue = origin.getDefaultValue();
		}
		m_origin = origin;
		m_nodeType = nodeType;
		m_existence = existence;
	}

	// Create new item parameter
	private MetadataParameterDefinition(final IMetadataParameter origin,
			final MdParameterNodeType nodeType,
			final MdParameterExistence existence, final String defaultValue,
			final MdParameterF4Type f4type) {
		super(origin);
		if (defaultValue != null) {
			m_defaultValue = defaultValue;
		} else {
			m_defaultValue = origin.getDefaultValue();
		}
		m_origin = origin;
		m_nodeType = nodeType;
		m_existence = existence;
		m_f4Type = f4type;
	}

	/**
	 * Constructor for a root parameter definition.
	 */
	private MetadataParameterDefinition(final String name,
			final Class<Localization> localizationClass,
			final String caption, final String description,
			final MdParameterCategory type,
			final MdParameterType parameterType,
			final MdParameterF4Type f4type,
			final IMetadataF4[] f4enum, final String defaultValue,
			final IMetadataParameterGroup group,
			final IMetadataParameter[] children, final boolean isReuseable) {
		// Every root definition built through here is ROOT and OPTIONAL.
		this(name, localizationClass, caption, description, type,
				parameterType, f4type, f4enum, defaultValue, group, children,
				isReuseable, MdParameterNodeType.ROOT,
				MdParameterExistence.OPTIONAL);
	}

	/**
	 * Full constructor for root definitions. The super constructor runs before the null checks, so
	 * it already receives the name, caption and group when a check below throws.
	 */
	private MetadataParameterDefinition(final String name,
			final Class localizationClass, final String caption,
			final String description, final MdParameterCategory type,
			final MdParameterType parameterType,
			final MdParameterF4Type f4type, final IMetadataF4[] f4enum,
			final String defaultValue, final IMetadataParameterGroup group,
			final IMetadataParameter[] children, final boolean isReuseable,
			final MdParameterNodeType nodeType,
			final MdParameterExistence existence) {

		super(name, localizationClass, caption, description, group);

		if (type == null) {
			throw new RuntimeException("type == null: " + name);
		}
		if (parameterType == null) {
			throw new RuntimeException("parameterType == null: " + name);
		}
		if (f4type == null) {
			throw new RuntimeException("f4type == null: " + name);
		}
		if (group == null) {
			throw new RuntimeException("group == null: " + name);
		}

		// A choice needs a non-null children array. Its value is either technical text naming a
		// child or a boolean.
		if (type == MdParameterCategory.CHOICE && children == null) {
			throw new RuntimeException("Choice parameter needs children: "
					+ name);
		}
		if (type == MdParameterCategory.CHOICE
				&& parameterType != MdParameterType.TECHNICAL_TEXT
				&& parameterType != MdParameterType.BOOL) {
			throw new RuntimeException(
					"Choice parameter always needs technical text or boolean: "
							+ name);
		}
		// Item and data provider references resolve by technical name, so both require
		// TECHNICAL_NAME.
		if (f4type == MdParameterF4Type.ITEM_REFERENCE
				&& parameterType != MdParameterType.TECHNICAL_NAME) {
			throw new RuntimeException(
					"Item reference always needs technical name: " + name);
		}
		if (f4type == MdParameterF4Type.DATAPROVIDER_REFERENCE
				&& parameterType != MdParameterType.TECHNICAL_NAME) {
			throw new RuntimeException(
					"Dataprovider reference always needs techname: " + name);
		}

		m_type = type;
		m_parameterType = parameterType;
		// Unlike the item constructors, there is no fallback here. A null default stays null.
		m_defaultValue = defaultValue;
		m_nodeType = nodeType;
		m_existence = existence;
		m_f4Type = f4type;
		m_f4ValueHelp = f4enum;
		m_isReuseable = isReuseable;

		// setChildren must run after m_type and m_parameterType are set, because it reads both.
		// For a CHOICE that is not BOOL and has at least one child, it replaces the f4type and
		// f4enum passed in with a LIST built from the children.
		setChildren(children);

		// This runs after setChildren, so a boolean choice always ends with no value help.
		// createBooleanChoice passes STANDARD, and that is turned into NONE here.
		if (m_type == MdParameterCategory.CHOICE
				&& parameterType == MdParameterType.BOOL) {
			m_f4Type = MdParameterF4Type.NONE; // A boolean must not have a f4
			// value help
			m_f4ValueHelp = null;
		}

		// Registration comes last, so a definition that fails any check above is never put in the
		// registry. A later definition with the same name replaces the earlier one.
		s_allMetadata.put(name, this);
	}

	/**
	 * Sets the children of the parameter definition.
	 */
	public void setChildren(final IMetadataParameter[] children) {
		if (children != null) {
			// Children are keyed by array index 0..n-1, so map order follows array order. Entries
			// are only put, never removed, so a second call overwrites positions 0..n-1 and keeps
			// any higher ones.
			for (int i = 0; i < children.length; i++) {
				Integer pos = new Integer(i);
				m_children.put(pos, children[i]);
			}

			// Worked example: a CHOICE with children named A and B gets the F4 type LIST and two
			// F4 values, A then B, each with the child's caption and description. An empty
			// children array builds no list, so the passed F4 settings stay.
			if (m_type == MdParameterCategory.CHOICE) {
				// set f4values for all CHOICE except booleans
				if (m_parameterType != MdParameterType.BOOL
						&& children.length > 0) {
					m_f4Type = MdParameterF4Type.LIST;
					ArrayList<IMetadataF4> f4list = new ArrayList<IMetadataF4>();
					for (IMetadataParameter element : children) {
						IMetadataF4 f4Help = new MetadataF4(element.getName(),
								null, element.getCaption(), element
								.getDescription());
						f4list.add(f4Help);
					}
					m_f4ValueHelp = f4list.toArray(new IMetadataF4[0]);
				}
			} else if (m_type == MdParameterCategory.ORDERED_LIST
					|| m_type == MdParameterCategory.UNORDERED_LIST) {
				// This rule applies to both ordered and unordered lists. A null children array
				// skips it entirely, which leaves m_child null.
				if (children.length != 1) {
					throw new RuntimeException(
							"An ordered list must have exactly one child.");
				}
				m_child = children[0];
			}
		}
	}

	/**
	 * Returns all parameter definitions by name
	 * @return Map of parameter definitions by name
	 */
	public static Map<String, MetadataParameterDefinition> getAllAsMap(){
		// This returns the live registry, not a copy, so changes made through it affect getByName.
		return s_allMetadata;
	}


	/**
	 * Returns the metaData with specified Name
	 * @param name Name of MetadataParameterDefinition
	 * @return Parameterdefinition with specified name
	 */
	public static IMetadataParameter getByName(final String name) {
		// Returns null for names never registered, which includes every item parameter.
		return s_allMetadata.get(name);
	}

	/*
	 * non-Javadoc
	 *
	 * @see com.sap.ip.bi.web.metadata.IMetadataParameter#getDefaultValue()
	 */
	public final String getDefaultValue() {
		return m_defaultValue;
	}

	/**
	 * @return existence info.
	 */
	public MdParameterExistence getExistence() {
		return m_existence;
	}

	/*
	 * non-Javadoc
	 *
	 * @see com.sap.ip.bi.web.metadata.IMetadataParameter#getType()
	 */
	public MdParameterType getType() {
		// An item parameter reports its origin's type, because its own m_parameterType is never
		// set.
		if (m_origin != null) {
			return m_origin.getType();
		}
		return m_parameterType;
	}

	/*
	 * non-Javadoc
	 *
	 * @see com.sap.ip.bi.web.metadata.IMetadataParameter#getDefaultBoolean()
	 */
	public final boolean getDefaultBoolean() {
		if (getType() != MdParameterType.BOOL
				&& getType() != MdParameterType.HIDDEN) {
			throw new UnsupportedOperationException("The parameter "
					+ toString() + " is not a boolean.");
		}

		// The ENGLISH locale keeps lowercasing independent of the default locale. The stored "X"
		// becomes "x" and reads as true, and "TRUE" also reads as true. Any other text, including
		// "", reads as false. A null default throws NullPointerException here.
		String value = getDefaultValue().toLowerCase(Locale.ENGLISH);

		return convertBoolean(value);
	}

	/*
	 * non-Javadoc
	 *
	 * @see com.sap.ip.bi.web.metadata.IMetadataParameter#getDefaultString()
	 */
	public final String getDefaultString() {
		if (getType() != MdParameterType.TEXT
				&& getType() != MdParameterType.TECHNICAL_NAME
				&& getType() != MdParameterType.TECHNICAL_TEXT
				&& getType() != MdParameterType.HIDDEN) {
			throw new UnsupportedOperationException("The parameter "
					+ toString() + " is not a string.");
		}

		return getDefaultValue();
	}

	/*
	 * non-Javadoc
	 *
	 * @see com.sap.ip.bi.web.metadata.IMetadataParameter#getDefaultInteger()
	 */
	public final int getDefaultInteger() {
		// A NUMBER parameter is rejected here even though createNumber stores an integer string.
		if (getType() != MdParameterType.INTEGER
				&& getType() != MdParameterType.HIDDEN) {
			throw new UnsupportedOperationException("The parameter "
					+ toString() + " is not an integer.");
		}

		// An empty default reads as 0. A null or non-numeric default makes Integer.parseInt throw
		// NumberFormatException.
		if ("".equals(getDefaultValue())) {
			return 0;
		} else {
			return Integer.parseInt(getDefaultValue());
		}
	}

	/**
	 * Returns the category of the parameter.
	 *
	 *
	 * @see com.sap.ip.bi.metadata.IMdParameter#getCategory
	 * @return parameter category
	 */
	public MdParameterCategory getCategory() {
		if (m_origin != null) {
			return m_origin.getCategory();
		}
		return m_type;
	}

	/**
	 * Returns the children which represents the value of the parameter.
	 *
	 *
	 * @return children by position
	 */
	public Map<Integer, IMetadataParameter> getChildren() {
		if (m_origin != null) {
			return m_origin.getChildren();
		}
		return m_children;
	}

	/*
	 * non-Javadoc
	 *
	 * @see com.sap.ip.bi.web.metadata.IMetadataParameter#isRoot()
	 */
	public boolean isRoot() {
		return m_nodeType == MdParameterNodeType.ROOT;
	}

	/**
	 * Returns the F4 values of this parameter.
	 *
	 *
	 * @return the F4 values of this parameter
	 */
	public IMetadataF4[] getF4Values() {
		if (m_origin != null) {
			return m_origin.getF4Values();
		}
		return m_f4ValueHelp;
	}

	/**
	 * Returns the F4Type of this parameter.
	 *
	 *
	 * @return the F4Type of this parameter
	 */
	public MdParameterF4Type getF4Type() {
		// A locally set F4 type, which only the five-argument item constructor sets, wins over the
		// origin's. Otherwise the origin decides, and a definition with neither returns null.
		if (m_f4Type != null) {
			return m_f4Type;
		} else if (m_origin != null) {
			return m_origin.getF4Type();
		}
		return null;
	}

	/**
	 * Returns meta information in text format.
	 *
	 * @return description
	 */
	@Override
	public String toString() {
		// The getters are used so that an item parameter shows its origin's category and type.
		// Example: "name [Type: ATOMIC][ParameterType: BOOL][Default: X][F4Type: NONE]".
		String toString = getName() + " ";
		if (getCategory() != null)
			toString += "[" + "Type: " + getCategory().toString() + "]";
		if (getType() != null)
			toString += "[" + "ParameterType: " + getType().toString() + "]";
		if (getDefaultValue() != null)
			toString += "[" + "Default: " + getDefaultValue() + "]";
		if (getF4Type() != null)
			toString += "[" + "F4Type: " + getF4Type().toString() + "]";
		return toString;
	}

	/*
	 * non-Javadoc
	 *
	 * @see com.sap.ip.bi.web.metadata.IMetadataParameter#getNodeType()
	 */
	public MdParameterNodeType getNodeType() {
		return m_nodeType;
	}

	/*
	 * non-Javadoc
	 *
	 * @see com.sap.ip.bi.web.metadata.IMetadataParameter#getChild()
	 */
	public IMetadataParameter getChild() {
		// Delegation comes before the category check, so an item parameter defers to its origin's
		// rule.
		if (m_origin != null) {
			return m_origin.getChild();
		}
		if (m_type != MdParameterCategory.ORDERED_LIST
				&& m_type != MdParameterCategory.UNORDERED_LIST) {
			throw new RuntimeException(
					"Method not supported for non-list types.");
		}

		return m_child;
	}

	/**
	 * Creates a nested copy of this parameter with the given existence flag.
	 * @return result
	 */
	public IMetadataParameter createSpecialized(
			final MdParameterExistence existenceFlag) {
		// The copy is always NESTED and keeps this definition's current default value.
		return new MetadataParameterDefinition(this, false, existenceFlag,
				getDefaultValue());
	}

	/**
	 * Returns whether this element is considered as reusable or not.
	 *
	 * @return Flag indicating if this element is considered as reusable.
	 */
	public boolean isReusable() {
		return m_isReuseable;
	}

	/**
	 * Sets whether this element is considered as reusable or not.
	 */
	public void setIsReuseable(final boolean isReuseable) {
		m_isReuseable = isReuseable;
	}

	/**
	 * Creates a new choice parameter.
	 *
	 * @param name
	 *            The parameter's name
	 * @param group
	 *            The group to which the parameter belongs
	 * @param children
	 *            The parameters to choose from
	 * @param defaultValue
	 *            The parameter to be chosen as the default
	 * @return parameter definition
	 */
	public static MetadataParameterDefinition createChoice(
			final String name,
			final String localizationName,
			final String localizationDescriptionName,
			final IMetadataParameterGroup group,
			final IMetadataParameter[] children,
			final IMetadataParameter defaultValue) {

		// defaultValue must not be null. Its name is stored as the default so it matches the F4
		// value names that setChildren builds from the children. The LIST type and null f4enum
		// passed here are replaced by that list.
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				name, Localization.class, localizationName,
				localizationDescriptionName, MdParameterCategory.CHOICE,
				MdParameterType.TECHNICAL_TEXT, MdParameterF4Type.LIST,
				null, defaultValue.getName(), group, children, true);

		return smp;
	}

	/**
	 * Creates a new F4 choice parameter.
	 *
	 * @param name
	 *            The parameter's name
	 * @param group
	 *            The group to which the parameter belongs
	 * @param f4
	 *            The f4 to choose from
	 * @param defaultValue
	 *            The f4 value to be chosen as the default
	 * @return parameter definition
	 */
	public static MetadataParameterDefinition createChoiceTechnicalName(
			final String name,
			final String localizationName,
			final String localizationDescriptionName,
			final IMetadataParameterGroup group, final IMetadataF4[] f4,
			final IMetadataF4 defaultValue) {

		// The category is ATOMIC, so no list is derived. The given f4 array is the value help as
		// is, and defaultValue must not be null.
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				name, Localization.class, localizationName,
				localizationDescriptionName, MdParameterCategory.ATOMIC,
				MdParameterType.TECHNICAL_NAME, MdParameterF4Type.LIST,
				f4	, defaultValue.getName(), group, null, true);

		return smp;
	}

	/**
	 * Creates a new unordered list parameter.
	 *
	 * @param name
	 *            The parameter's name
	 * @param group
	 *            The group to which the parameter belongs
	 * @param child
	 *            The list parameter's child
	 * @return parameter definition
	 */
	public static MetadataParameterDefinition createUnorderedList(
			final String name,
			final String localizationName,
			final String localizationDescriptionName,
			final IMetadataParameterGroup group,
			final IMetadataParameter child) {

		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				name, Localization.class, localizationName,
				localizationDescriptionName, MdParameterCategory.UNORDERED_LIST,
				MdParameterType.NONE, MdParameterF4Type.NONE, null, null,
				group, new IMetadataParameter[] { child }, true);
		return smp;
	}

	/**
	 * Creates a new ordered list parameter.
	 *
	 * @param name
	 *            The parameter's name
	 * @param group
	 *            The group to which the parameter belongs
	 * @param child
	 *            The list parameter's child
	 * @return parameter definition
	 */
	public static MetadataParameterDefinition createOrderedList(
			final String name,
			final String localizationName,
			final String localizationDescriptionName,
			final IMetadataParameterGroup group,
			final IMetadataParameter child) {

		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				name, Localization.class, localizationName,
				localizationDescriptionName, MdParameterCategory.ORDERED_LIST,
				MdParameterType.NONE, MdParameterF4Type.NONE, null, null,
				group, new IMetadataParameter[] { child }, true);
		return smp;
	}

	/**
	 * Creates a new collection parameter.
	 *
	 * @param name
	 *            The parameter's name
	 * @param group
	 *            The group to which the parameter belongs
	 * @param children
	 *            The collection's children
	 * @return parameter definition
	 */
	public static MetadataParameterDefinition createCollection(
			final String name,
			final String localizationName,
			final String localizationDescriptionName,
			final IMetadataParameterGroup group,
			final IMetadataParameter[] children) {
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				name, Localization.class, localizationName,
				localizationDescriptionName, MdParameterCategory.COLLECTION,
				MdParameterType.NONE, MdParameterF4Type.NONE, null, null,
				group, children, true);
		return smp;
	}

	/**
	 * Creates a new boolean parameter.
	 *
	 * @param name
	 *            The parameter's name
	 * @param group
	 *            The group to which the parameter belongs
	 * @param defaultValue
	 *            The default parameter value
	 * @return parameter definition
	 */
	public static MetadataParameterDefinition createBoolean(
			final String name,
			final String localizationName,
			final String localizationDescriptionName,
			final IMetadataParameterGroup group, final boolean defaultValue) {
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				name, Localization.class, localizationName,
				localizationDescriptionName, MdParameterCategory.ATOMIC,
				MdParameterType.BOOL, MdParameterF4Type.NONE, null,
				convertBoolean(defaultValue), group, null, true);
		return smp;
	}

	/**
	 * Creates a new boolean choice parameter.
	 *
	 * @param name
	 *            The parameter's name
	 * @param group
	 *            The group to which the parameter belongs
	 * @param child
	 *            The instance to be chosen if the value is yes
	 * @param defaultValue
	 *            The default parameter value
	 * @return parameter definition
	 */
	public static MetadataParameterDefinition createBooleanChoice(
			final String name,
			final String localizationName,
			final String localizationDescriptionName,
			final IMetadataParameterGroup group,
			final IMetadataParameter child, final boolean defaultValue) {
		// STANDARD is overwritten with NONE by the constructor for boolean choices.
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				name, Localization.class, localizationName,
				localizationDescriptionName, MdParameterCategory.CHOICE,
				MdParameterType.BOOL, MdParameterF4Type.STANDARD, null,
				convertBoolean(defaultValue), group,
				new IMetadataParameter[] { child }, true);
		return smp;
	}

	/**
	 * Creates a new text parameter.
	 *
	 * @param name
	 *            The parameter's name
	 * @param group
	 *            The group to which the parameter belongs
	 * @param defaultValue
	 *            The default parameter value
	 * @return parameter definition
	 */
	public static MetadataParameterDefinition createText(
			final String name,
			final String localizationName,
			final String localizationDescriptionName,
			final IMetadataParameterGroup group, final String defaultValue) {
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				name, Localization.class, localizationName,
				localizationDescriptionName, MdParameterCategory.ATOMIC,
				MdParameterType.TEXT, MdParameterF4Type.NONE, null,
				defaultValue, group, null, true);

		return smp;
	}

	/**
	 * Creates a new hidden parameter.
	 *
	 * @param name
	 *            The parameter's name
	 * @param group
	 *            The group to which the parameter belongs
	 * @param defaultValue
	 *            The default parameter value
	 * @return parameter definition
	 */
	public static MetadataParameterDefinition createHidden(
			final String name,
			final String localizationName,
			final String localizationDescriptionName,
			final IMetadataParameterGroup group, final String defaultValue) {
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				name, Localization.class, localizationName,
				localizationDescriptionName, MdParameterCategory.ATOMIC,
				MdParameterType.HIDDEN, MdParameterF4Type.STANDARD, null,
				defaultValue, group, null, true);
		return smp;
	}

	/**
	 * Creates a new mixed case technical text parameter.
	 *
	 * @param name
	 *            The parameter's name
	 * @param group
	 *            The group to which the parameter belongs
	 * @return parameter definition
	 */
	public static MetadataParameterDefinition createTechnicalTextMixedCase(
			final String name,
			final String localizationName,
			final String localizationDescriptionName,
			final MdParameterF4Type f4type,
			final IMetadataParameterGroup group) {
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				name, Localization.class, localizationName,
				localizationDescriptionName, MdParameterCategory.ATOMIC,
				MdParameterType.MIXED_CASE_TECHNICAL_TEXT, f4type, null,
				null, group, null, true);
		return smp;
	}

	/**
	 * Creates a new technical text parameter.
	 *
	 * @param name
	 *            The parameter's name
	 * @param group
	 *            The group to which the parameter belongs
	 * @return parameter definition
	 */
	public static MetadataParameterDefinition createTechnicalText(
			final String name, final String localizationName,
			final String localizationDescriptionName,
			final IMetadataParameterGroup group) {
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				name, Localization.class, localizationName,
				localizationDescriptionName, MdParameterCategory.ATOMIC,
				MdParameterType.TECHNICAL_TEXT, MdParameterF4Type.STANDARD,
				null, null, group, null, true);
		return smp;
	}

	/**
	 * Creates a new technical name parameter.
	 *
	 * @param name
	 *            The parameter's name
	 * @param group
	 *            The group to which the parameter belongs
	 * @return parameter definition
	 */
	public static MetadataParameterDefinition createTechnicalName(
			final String name,
			final String localizationName,
			final String localizationDescriptionName,
			final MdParameterF4Type f4type,
			final IMetadataParameterGroup group) {
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				name, Localization.class, localizationName,
				localizationDescriptionName, MdParameterCategory.ATOMIC,
				MdParameterType.TECHNICAL_NAME, f4type, null, null,
				group, null, true);

		return smp;
	}

	/**
	 * Creates a new atomic parameter of the given parameter type.
	 *
	 * @param name
	 *            The parameter's name
	 * @param parameterType
	 *            The parameterType
	 * @param group
	 *            The group to which the parameter belongs
	 * @return parameter definition
	 */
	public static MetadataParameterDefinition createAtomic(
			final String name, final String localizationName,
			final String localizationDescriptionName,
			final MdParameterType parameterType,
			final MdParameterF4Type f4type,	final IMetadataParameterGroup group,
			final boolean isReuseable) {
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				name, Localization.class, localizationName,
				localizationDescriptionName,
				MdParameterCategory.ATOMIC, parameterType, f4type, null,
				null, group, null, isReuseable);
		return smp;
	}

	/**
	 * Creates a new integer parameter.
	 *
	 * @param name
	 *            The parameter's name
	 * @param group
	 *            The group to which the parameter belongs
	 * @param defaultValue
	 *            The default parameter value
	 * @return parameter definition
	 */
	public static MetadataParameterDefinition createInteger(
			final String name,
			final String localizationName,
			final String localizationDescriptionName,
			final IMetadataParameterGroup group,
			final int defaultValue) {
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				name, Localization.class, localizationName,
				localizationDescriptionName, MdParameterCategory.ATOMIC,
				MdParameterType.INTEGER, MdParameterF4Type.NONE, null,
				Integer.toString(defaultValue), group, null, true);
		return smp;
	}

	/**
	 * Creates a new number parameter.
	 *
	 * @param name
	 *            The parameter's name
	 * @param group
	 *            The group to which the parameter belongs
	 * @param defaultValue
	 *            The default parameter value
	 * @return parameter definition
	 */
	public static MetadataParameterDefinition createNumber(
			final String name,
			final String localizationName,
			final String localizationDescriptionName,
			final IMetadataParameterGroup group,
			final int defaultValue) {
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				name, Localization.class, localizationName,
				localizationDescriptionName, MdParameterCategory.ATOMIC,
				MdParameterType.NUMBER, MdParameterF4Type.STANDARD, null,
				Integer.toString(defaultValue), group, null, true);
		return smp;
	}

	/**
	 * Creates a new date parameter type.
	 *
	 * @param name
	 *            The parameter's name.
	 * @param group
	 *            The group to which the parameter belongs
	 * @return parameter definition
	 */
	public static MetadataParameterDefinition createDate(
			final String name,
			final String localizationName,
			final String localizationDescriptionName,
			final IMetadataParameterGroup group) {
		// The date and URN parameters default to "" rather than null.
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				name, Localization.class, localizationName,
				localizationDescriptionName, MdParameterCategory.ATOMIC,
				MdParameterType.DATE, MdParameterF4Type.STANDARD, null,
				"", group, null, true);
		return smp;
	}

	/**
	 * Creates a new urn parameter.
	 *
	 * @param name
	 *            The parameter's name.
	 * @param group
	 *            The group to which the parameter belongs
	 * @return parameter definition
	 */
	public static MetadataParameterDefinition createImageURN(
			final String name,
			final String localizationName,
			final String localizationDescriptionName,
			final IMetadataParameterGroup group) {
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				name, Localization.class, localizationName,
				localizationDescriptionName, MdParameterCategory.ATOMIC,
				MdParameterType.URN,
				MdParameterF4Type.NONE, null, "", group, null, true);
		return smp;
	}

	/**
	 * Creates a new item parameter with a given node type and existence flag.
	 *
	 * @param nodeType
	 *            The node type
	 * @param existence
	 *            The existence flag
	 * @param defaultValue
	 *            The default value for the parameter
	 * @return new item parameter
	 */
	public IMetadataItemParameter createItemParameter(
			final MdParameterNodeType nodeType,
			final MdParameterExistence existence,
			final int defaultValue) {
		// The int is stored as its decimal string, so 5 becomes "5".
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				this, nodeType, existence, Integer.toString(defaultValue));
		return smp;
	}

	/**
	 * Creates a new item parameter with a given node type and existence flag.
	 *
	 * @param nodeType
	 *            The node type
	 * @param existence
	 *            The existence flag
	 * @param defaultValue
	 *            The default value for the parameter
	 * @return new item parameter
	 */
	public IMetadataItemParameter createItemParameter(
			final MdParameterNodeType nodeType,
			final MdParameterExistence existence,
			final String defaultValue) {
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				this, nodeType, existence, defaultValue);
		return smp;
	}

	/**
	 * Creates a new item parameter with a given node type and existence flag.
	 *
	 * @param nodeType
	 *            The node type
	 * @param existence
	 *            The existence flag
	 * @param defaultValue
	 *            The default value for the parameter
	 * @param f4type
	 *            The new f4type
	 * @return new item parameter
	 */
	public IMetadataItemParameter createItemParameter(
			final MdParameterNodeType nodeType,
			final MdParameterExistence existence,
			final String defaultValue,
			final MdParameterF4Type f4type) {

		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				this, nodeType, existence, defaultValue, f4type);
		return smp;
	}

	/**
	 * Creates a new item parameter with a given node type and existence flag.
	 *
	 * @param nodeType
	 *            The node type
	 * @param existence
	 *            The existence flag
	 * @param defaultValue
	 *            The default value for the parameter
	 * @return new item parameter
	 */
	public IMetadataItemParameter createItemParameter(
			final MdParameterNodeType nodeType,
			final MdParameterExistence existence,
			final boolean defaultValue) {
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				this, nodeType, existence, convertBoolean(defaultValue));
		return smp;
	}

	/**
	 * Creates a new optional root item parameter.
	 *
	 * @return new item parameter
	 */
	public IMetadataItemParameter createItemParameter() {
		// A null default makes the item inherit this definition's default.
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				this, MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL,
				null);
		return smp;
	}

	/**
	 * Creates a new item parameter with a given node type and existence flag.
	 *
	 * @param nodeType
	 *            The node type
	 * @param existence
	 *            The existence flag
	 * @return new item parameter
	 */
	public IMetadataItemParameter createItemParameter(
			final MdParameterNodeType nodeType,
			final MdParameterExistence existence) {
		final MetadataParameterDefinition smp = new MetadataParameterDefinition(
				this, nodeType, existence, null);
		return smp;
	}

	/**
	 * Converts a boolean value to a string.
	 *
	 * @param booleanValue
	 *            The boolean value
	 * @return The string representation
	 */
	private static String convertBoolean(final boolean booleanValue) {
		// Booleans are stored as "X" for true and "" for false.
		return (booleanValue) ? "X" : "";
	}

	/**
	 * Converts a string to a boolean value.
	 *
	 * @param booleanValue
	 *            The string representation
	 * @return The boolean value
	 */
	private static boolean convertBoolean(final String booleanValue) {
		// This comparison is case-sensitive, so callers lowercase the value first. Round trip:
		// true becomes "X", then "x", then true. false becomes "", then false.
		return ("x".equals(booleanValue) || "true".equals(booleanValue));
	}

	@Override
	public IMdGroup getMdGroup() {
		return null;
	}

	@Override
	public IMdParameterValue[] getParameterValues() {
		return null;
	}

	@Override
	public String[] getParameterValueNames() {
		return null;
	}

	@Override
	public IMdParameterValue getParameterValue(final String name) {
		return null;
	}

	@Override
	public IMdParameterReference[] getParameterReferences() {
		return null;
	}

	@Override
	public String[] getParameterReferencesNames() {
		return null;
	}

	@Override
	public IMdParameterReference getParameterReference(final String name) {
		return null;
	}

	@Override
	public boolean hasParameters() {
		return false;
	}

	@Override
	public MdParameterF4Type getF4Name() {
		return null;
	}

	/**
	 * True only for MANDATORY. OPTIONAL, the field default, gives false.
	 */
	public boolean isMandatory() {
		return m_existence == MdParameterExistence.MANDATORY;
	}

	public IMetadataParameter getOrigin() {
		return m_origin;
	}

	@Override
	public void cleanUpVersions(final int maxDeliveryVersion) {
		throw new BIBaseRuntimeException("Not supported function.");
	}

	@Override
	public void setDeliveryVersion(final int version) {
		throw new BIBaseRuntimeException("Not supported function.");

	}

	@Override
	public boolean isDelivered(final int maxVersion) {
		throw new BIBaseRuntimeException("Not supported function.");

	}

	@Override
	public IMdParameter getForModel(final IMdModel model) {
		throw new BIBaseRuntimeException("Not supported function.");
	}

	public boolean isVisible() {
		return true;
	}

	@Override
	public void addParameterReference(final IMetadataProvider mdProvider,
			final IMdParameterReference parameterReference) {
		throw new BIBaseRuntimeException("Not supported function.");
	}

	@Override
	public void addParameterValue(final IMetadataProvider mdProvider,
			final IMdParameterValue parameterValue) {
		throw new BIBaseRuntimeException("Not supported function.");
	}

}
