package com.sap.ip.me.mdk.developmentTools.general;

import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import org.eclipse.jdt.internal.ui.JavaPlugin;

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
 * <code>.name</code> when creating the <code>CustomProfileAttribute</code>
 * instance.
 * </p>
 * 
 * 
 */
public class CustomProfileAttribute extends AbstractCustomProfileAttribute {

	/**
	 * Creates a <code>CustomProfileAttribute</code> belonging to the given profile.
	 * @param parent The profile containing this attribute.
	 */
	public CustomProfileAttribute(AbstractProfile parent) {
		myProfile = parent;
	}

	/**
	 * Only deepClone uses this constructor. The clone has no profile, so setProfile must be called
	 * before setName, which reads the siblings through the profile.
	 */
	private CustomProfileAttribute() {
		super();
	}
		private String name = "";
	private String value = "";
	private String personalization = PERS_DEFAULT;
	private String inheritance = INHER_DEFAULT;
	private String plainDescription = "";
	private String description = "";
	/**
	 * Only setName reads the profile. While it is null, renaming throws NullPointerException.
	 */
	private AbstractProfile myProfile;
	private Properties customCustomAttributes;
	/**
	 * Creates a new <code>CustomProfileAttribute</code> with the given name belonging to the given profile. 
	 * @param name The name of the new <code>CustomProfileAttribute</code>
	 * @param myProfile The profile containing this attribute
	 */
	public CustomProfileAttribute(String name, AbstractProfile myProfile) {
		super();
		this.name = name;
		this.myProfile = myProfile;
	}

	public String getName() {
		return name;
	}
	
	void setProfile(AbstractProfile parent) {
		myProfile = parent;
	}

	public String getValue() {
		return value;
	}

	public String getPersonalization() {
		return personalization;
	}

	public String getInheritance() {
		return inheritance;
	}

	public String getPlainDescription() {
		return plainDescription;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Sets the description
	 * 
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Sets the name of the CustomProfileAttribute. The name is trimmed and spaces are replaced by '_'.
	 * Empty names and names already used by a sibling attribute are ignored.
	 * 
	 * @param name the new name for this attribute
	 */
	public void setName(String name) {
		if (name == null)
			return;
		name = name.trim();
		name = name.replace(' ', '_');
		// The check runs after trimming and space replacement, e.g. " my name " becomes "my_name".
		// An equal or empty result is ignored without error.
		if (name.equals(this.name) || name.equals(""))
			return;
		// Additionally ensure that no other sibling in the profile has the given name
		Set mySiblings = myProfile.getCustomAttributes();
		for (Iterator iterator = mySiblings.iterator(); iterator.hasNext();) {
			// Every sibling must be a CustomProfileAttribute, or the cast throws
			// ClassCastException.
			CustomProfileAttribute curSibling = (CustomProfileAttribute) iterator.next();
			if (curSibling.getName().equals(name))
				return;
		}
		// A rejected name leaves the old one in place. Callers must read getName to see whether
		// the rename took effect.
		this.name = name;
	}
	
	/**
	 * replaces \n and \r by a single ' ' character
	 * 
	 * @param value
	 */
	public void setValue(String value) {
		// Replace EOL by ' ',
		value = value.replace('\n', ' ');
		// A "\r\n" pair becomes two spaces. A null value throws NullPointerException.
		value = value.replace('\r', ' ');
		this.value = value;
	}

	public void setPersonalization(String personalizationString) {
		if (personalizationString == null)
			return;
		personalizationString = personalizationString.trim();
		
		// Note. This allows for 3 literals
		if (personalizationString.equals(PERS_DIALOG)) {
			personalization = PERS_DIALOG;
		}
		if (personalizationString.equals(PERS_NO_DIALOG)) {
			personalization = PERS_NO_DIALOG;
		}
		if (personalizationString.equals(PERS_NONE)) {
			personalization = PERS_NONE;
		}
	}

	public void setInheritance(String inheritance) {
		if (inheritance == null)
			return;
        inheritance = inheritance.trim();
        if(inheritance.equals(INHER_FINAL)) this.inheritance = INHER_FINAL;
        if(inheritance.equals(INHER_NON_FINAL)) this.inheritance = INHER_NON_FINAL;
	}

	/**
	 * replaces \n and \r by a single ' ' character
	 * 
	 * @param plainDescription
	 */
	public void setPlainDescription(String plainDescription) {
		// Replace EOL by ' ',
		plainDescription = plainDescription.replace('\n', ' ');
		plainDescription = plainDescription.replace('\r', ' ');
		this.plainDescription = plainDescription;
	}

	/**
	 * Returns the custom attributes of this attribute.
	 * 
	 * @return the custom attributes, may be <code>null</code>
	 */
	public Properties getCustomCustomAttributes() {
		// This returns the held object itself, so a caller's changes to it affect this attribute.
		return customCustomAttributes;
	}

	/**
	 * Sets the custom attributes of this attribute.
	 * 
	 * @param customCustomAttributes
	 */
	protected void setCustomCustomAttributes(Properties customCustomAttributes) {
		this.customCustomAttributes = customCustomAttributes;
	}

	/**
	 * Equality and hash use only the name. A hash-based set of attributes therefore holds at most
	 * one attribute per name.
	 */
	public int hashCode() {
		return name.hashCode();
	}
	public boolean equals(Object o) {
		try {
			// A non-CustomProfileAttribute argument is logged and compares unequal.
			CustomProfileAttribute toComp = (CustomProfileAttribute) o;
			return toComp.getName().equals(
					name);
		} catch (ClassCastException cce) {
			JavaPlugin.log(cce);
			return false;
		}
	}
	
	/**
	 * Creates an independent exact copy of the <code>AbstractCustomProfileAttribute</code> (duplicating all
	 * fields except the profile). The returned <code>AbstractCustomProfileAttribute</code> is completely independent from the one
	 * it was cloned from in the sense that changes to one of them don't have impacts on the other.
	 * @return a deep clone of the CustomProfileAttribute
	 */
	public AbstractCustomProfileAttribute deepClone()  {
		CustomProfileAttribute clone = new CustomProfileAttribute();
		clone.name = name;
		clone.value = value;
		clone.personalization = personalization;
		clone.inheritance = inheritance;
		clone.plainDescription = plainDescription;
		clone.description = description;
		// The table is copied, so adding or removing entries on the clone leaves the original
		// untouched. A null table stays null.
		if (customCustomAttributes != null)
			clone.customCustomAttributes = (Properties) customCustomAttributes.clone();
		return clone;
	}
	
}
