package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.JmiVerifyException;
import com.sap.ip.mmr.foundation.UtilitiesInternal;

import java.util.Collection;

/**
 * Description of Constant
 */
public class Constant extends TypedElement implements

javax.jmi.model.Constant {

	static final long serialVersionUID = 8301664607121483281L;

	/**
	 * The notification mapping for the attribute <code>value</code> and the tag
	 * <code>value</code>
	 */
	public static final String VALUE = "value";

	/** The field for attribute <code>value</code> */
	protected String __value = null;

	/** Empty constructor. */
	public Constant() {
	}

	public Constant(IRepository repository) {
		super(repository);
	}

	/**
	 * Creates an instance in the given repository with the given name.
	 */
	public Constant(IRepository repository, String name) {
		super(repository, name);
	}

	/**
	 * Creates an instance in the given repository with the given name and
	 * initializes the mandatory fields of this instance.
	 */
	public Constant(IRepository repository, String name, String annotation, String value) {
		super(repository, name);
		setAnnotation(annotation);
		setValue(value);
	}

	/**
	 * Copy all fields from the passed MMR instance into this instance.
	 */
	public void ___copy(IMMRInstance modelElement) {
		super.___copy(modelElement);
		if (modelElement instanceof Constant) {
			Constant c = (Constant) modelElement;
			// The source value is already decoded, so it is stored without decoding it again.
			String v = c.getValue();
			if (!isFrozen() && (v == null ? __value != null : !v.equals(__value))) {
				__value = v;
				set___State(StateEnum.STATE_CHANGED);
				add___AttributeNamesChanged(VALUE);
			}
		}
	}

	/**
	 * Clones the instance so that it can be added to another Repository. The
	 * transient values of the new instance are not set.
	 */
	public IMMRInstance ___clone() {
		// The clone is made in the same repository with the same MOF id. ___copy fills the value
		// without decoding it again, and the frozen and change rules apply.
		IMMRInstance mmri = new Constant(get___Repository());
		mmri.setMmrId(refMofId());
		mmri.___copy(this);
		return mmri;
	}

	/*
	 * implements javax.jmi.model.Constant
	 */
	/** Returns the String value of the attribute 'value'. */
	public String getValue() {
		return __value;
	}

	/** Sets the value of 'value' to the parameter 'newValue'. */
	public void setValue(String newValue) {
		// Frozen instances ignore the call silently.
		if (isFrozen())
			return;

		// Handles setting this reference to null
		if (newValue == null && __value == null) {
			// unchanged
		} else {

			if (newValue != null) {
				// The stored value is always the decoded string. The change check compares the
				// decoded value with the stored one, so a value that decodes to the current one
				// records no change.
				newValue = UtilitiesInternal.getUtilitiesInternal().urlDecode(newValue);
			}

			if (newValue == null || __value == null || __value.compareTo(newValue) != 0) {
				__value = newValue;
				set___State(StateEnum.STATE_CHANGED);
				add___AttributeNamesChanged(VALUE);
			} else {
				// value has not changed - leave it un-touched
			}
		}
	}

	/*
	 * overrides
	 */
	/**
	 * Overrides the refSetValue method to call the corresponding setter method.
	 */
	public void refSetValue(String featureName, Object value) {
		super.refSetValue(featureName, value);
		if (featureName.compareTo(VALUE) == 0) {
			// The value must be a String or null; other types fail the cast.
			setValue((String) value);
		}
	}

	/**
	 * Overrides the refGetValue method to call the corresponding getter method.
	 */
	public Object refGetValue(String featureName) {
		Object o = super.refGetValue(featureName);
		if ((o == null) && (featureName.compareTo(VALUE) == 0)) {
			o = getValue();
		}
		return o;
	}

	/**
	 * Verifies the model constraints of this object.
	 * @param deepVerify
	 *            indicates whether or not sub objects should also be verified
	 * @return java.util.Collection of JmiException specifying the constraints
	 *         that are violated
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		Collection col = super.refVerifyConstraints(deepVerify);

		/*
		 * Constant value must be a string.
		 */
		if (!(this.getValue() instanceof String)) {
			// Reached only when the value is null, because the field is typed String and
			// instanceof is false for null.
			col = addException(col, new JmiVerifyException("MOF_CONSTR_52",
					new Object[] { this }));
		}

		/*
		 * If the constant's type is an alias type it must have a primitive
		 * type as ultimate type
		 */
		if (!(getTypeTransitive() instanceof javax.jmi.model.PrimitiveType)) {
			// Also reached when the constant has no type, because null is not a PrimitiveType.
			col = addException(col, new JmiVerifyException("MOF_CONSTR_53",
					new Object[] { this }));
		}

		return col;
	}

	/**
	 * Returns the type of a Constant recursively until differentiating from an
	 * AliasType
	 */
	private javax.jmi.model.Classifier getTypeTransitive() {

		// Follows alias types until a non-alias, or an alias whose type is itself, is reached; a
		// null type ends the walk. Example: Constant -> AliasType A -> PrimitiveType P returns P.
		javax.jmi.model.Classifier type = getType();
		javax.jmi.model.Classifier typeLast = null;
		// break the loop if its the same object as a previous state
		while ((type instanceof AliasType) && (typeLast != type)) {
			typeLast = type;
			type = ((AliasType) type).getType();
		}

		return type;
	}

	/**
	 * This method returns a string that specifies the MOF id of the
	 * corresponding MetaObject.
	 * 
	 */
	public String get___MofIdMetaObject() {
		// Fixed for the class, so every Constant instance returns the same string.
		return "8F2F0D59-755A-997B-7624-9F6CA9AD";
	}
}
