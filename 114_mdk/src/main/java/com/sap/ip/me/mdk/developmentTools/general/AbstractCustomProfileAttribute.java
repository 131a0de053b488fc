package com.sap.ip.me.mdk.developmentTools.general;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 *
 * <p>
 * This class represents a Custom Profile Attribute belonging to an
 * <code>AbstractProfile</code>.
 * </p>
 * 
 * <p>
 * If you take a look at the XML representation of a Custom Profile Attribute
 * you'll notice an additional attribute <code>name</code> which additionally
 * occurs as the first token in the attributes' element value.
 * </p>
 * 
 * <p>
 * This <code>name</code> attribute is set to the value you choose for
 * <code>.name</code> when creating the <code>AbstractCustomProfileAttribute</code>
 * instance.
 * </p>
 * 
 *
 */
public abstract class AbstractCustomProfileAttribute {
	/**
	 * Each key starts with a dot. Code that builds full attribute names from these constants must
	 * not add its own separator.
	 */
	public static final String VALUE_ATTRIBUTE_ATT_NAME = ".value";
	public static final String DESCRIPTION_ATTRIBUTE_ATT_NAME = ".description";
	public static final String PLAIN_DESCRIPTION_ATTRIBUTE_ATT_NAME = ".plainDescription";
	public static final String INHERITANCE_ATTRIBUTE_ATT_NAME = ".inheritance";
	public static final String PERSONALIZATION_ATTRIBUTE_ATT_NAME = ".personalization";
	public static final String IS_FINAL_ATTRIBUTE_ATT_NAME = ".isFinal";
	public static final String IS_PERSONALIZABLE_ATTRIBUTE_ATT_NAME = ".isPersonalizable";
	public static final String IS_USER_SPECIFIC_ATTRIBUTE_ATT_NAME = ".isUserSpecific";

	/**
	 * These literals must match exactly, case included. CustomProfileAttribute.setPersonalization
	 * compares with equals after trimming and ignores any other text.
	 */
	public static final String PERS_NO_DIALOG = "no dialog";
	public static final String PERS_DIALOG = "dialog";
	public static final String PERS_NONE = "none";
	/**
	 * A new attribute starts with the "none" literal, which is also the first entry of
	 * personalizationPossibilites.
	 */
	public static final String PERS_DEFAULT = PERS_NONE;

	/**
	 * Inheritance literals are likewise matched exactly after trimming. Any other string leaves
	 * the previous setting in place.
	 */
	public static final String INHER_NON_FINAL = "non-final";
	public static final String INHER_FINAL = "final";
	public static final String INHER_DEFAULT = INHER_NON_FINAL;

	
	// static List of possibilities
	protected static List personalizationPossibilites;
	static {
		// The list is filled while still mutable and then wrapped, so callers get a read-only
		// view. add or remove on it throws UnsupportedOperationException. The order is none,
		// dialog, no dialog.
		personalizationPossibilites = new ArrayList();
		personalizationPossibilites.add(PERS_NONE);
		personalizationPossibilites.add(PERS_DIALOG);
		personalizationPossibilites.add(PERS_NO_DIALOG);
		personalizationPossibilites = Collections
				.unmodifiableList(personalizationPossibilites);
	}
	protected static List inheritancePossibilities;
	static {
		// Same wrapping as for personalization. The order is non-final, final, so the default
		// comes first.
		inheritancePossibilities = new ArrayList();
		inheritancePossibilities.add(INHER_NON_FINAL);
		inheritancePossibilities.add(INHER_FINAL);
		inheritancePossibilities = Collections
				.unmodifiableList(inheritancePossibilities);
	}

	/**
	 * Every call returns the same shared read-only list.
	 */
	public static List getPersonalizationPossibilites() {
		return personalizationPossibilites;
	}

	public static List getInheritancePossibilities() {
		return inheritancePossibilities;
	}

	
	/**
	 * Returns the name of this attribute.
	 * 
	 * @return the name
	 */
	public abstract String getName();

	/**
	 * Package-private, so only classes in this package can move an attribute to another profile.
	 * CustomProfileAttribute.setName reads the sibling attributes through this profile.
	 */
	abstract void setProfile(AbstractProfile profile);

	/**
	 * Returns the value of this attribute.
	 * @return returns the value
	 */
	public abstract String getValue();

	/**
	 * Returns the personalization associated with this attribute as a string literal.
	 * @return The personalization setting associated with this attribute
	 */
	public abstract String getPersonalization();

	/**
	 * Returns the inheritance setting for this attribute as a string literal.
	 * @return The inheritance setting asscoiated with this attribute
	 */
	public abstract String getInheritance();

	/**
	 * Returns the plain description attribute of the CustomProfileAttribute.
	 * @return the plain description attribute
	 */
	public abstract String getPlainDescription();

	/**
	 * Returns the description attribute of the CustomProfileAttribute.
	 * @return returns the description
	 */
	public abstract String getDescription();

	/**
	 * Sets the description
	 * 
	 * @param description
	 */
	public abstract void setDescription(String description);

	/**
	 * Sets the name of the CustomProfileAttribute.
	 * 
	 * @param name the new name for this attribute
	 */
	public abstract void setName(String name);

	/**
	 * replaces \n and \r by a single ' ' char.
	 * 
	 * @param value
	 * @see #setDescription
	 */
	public abstract void setValue(String value);

	/**
	 * Sets the personalization for this attribute consistent with the
	 * XML representation of this attribute, that is using literal strings such as 'dialog' and
	 * 'no dialog'.
	 * 
	 * @param personalizationString
	 */
	public abstract void setPersonalization(String personalizationString);

	/**
	 * Sets the inheritance for this attribute using a string literal corresponding to the values given in the
	 * XML representation, e.g. literal 'final'.
	 * 
	 * @param inheritance
	 */
	public abstract void setInheritance(String inheritance);

	/**
	 * 
	 * replaces \n and \r by a single ' ' character.
	 * 
	 * @param plainDescription
	 * @see #setDescription
	 */
	public abstract void setPlainDescription(String plainDescription);

	/**
	 * Returns the custom attributes of this attribute.
	 * 
	 * @return the custom attributes, may be <code>null</code>
	 */
	public abstract Properties getCustomCustomAttributes();

	protected abstract void setCustomCustomAttributes(Properties customCustomAttributes);

	/**
	 * Creates an independent exact copy of the <code>AbstractCustomProfileAttribute</code> (duplicating all
	 * fields). The returned <code>AbstractCustomProfileAttribute</code> is completely independent from the one
	 * it was cloned from in the sense that changes to one of them don't have impacts on the other.
	 * @return a deep clone of the CustomProfileAttribute
	 */
	public abstract AbstractCustomProfileAttribute deepClone();
	
}
