package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;

import java.util.Collection;

import javax.jmi.model.VisibilityKind;

/**
 * Description of CollectionType
 */
public class CollectionType extends DataType implements

javax.jmi.model.CollectionType {

	static final long serialVersionUID = -4603949845937867365L;

	/**
	 * The notification mapping for the composite <code>type</code> and the tag
	 * <code>type</code>
	 */
	public static final String TYPE = "type";

	/**
	 * The notification mapping for the attribute <code>multiplicity</code> and
	 * the tag <code>multiplicity</code>
	 */
	public static final String MULTIPLICITY = "multiplicity";

	/** The field for attribute <code>multiplicity</code> */
	protected javax.jmi.model.MultiplicityType __multiplicity = new MultiplicityType();

	/** Empty constructor. */
	public CollectionType() {
	}

	public CollectionType(IRepository repository) {
		super(repository);
	}

	/**
	 * Creates an instance in the given repository with the given name.
	 */
	public CollectionType(IRepository repository, String name) {
		super(repository, name);
	}

	/**
	 * Creates an instance in the given repository with the given name and
	 * initializes the mandatory fields of this instance.
	 */
	public CollectionType(IRepository repository, String name, String annotation, boolean isRoot,
			boolean isLeaf, boolean isAbstract, VisibilityKind visibility,
			javax.jmi.model.MultiplicityType multiplicity) {
		// Fields go through the setters, so each differing value is tracked as a change, just like
		// a later edit.
		super(repository, name);
		setAnnotation(annotation);
		setRoot(isRoot);
		setLeaf(isLeaf);
		setAbstract(isAbstract);
		setVisibility(visibility);
		setMultiplicity(multiplicity);
	}

	/**
	 * Copy all fields from the passed MMR instance into this instance.
	 */
	public void ___copy(IMMRInstance modelElement) {
		super.___copy(modelElement);
		if (modelElement instanceof CollectionType) {
			CollectionType ct = (CollectionType) modelElement;
			// The MultiplicityType object itself is shared with the source; it is not duplicated
			// here.
			setMultiplicity(ct.getMultiplicity());
		}
	}

	/**
	 * Clones the instance so that it can be added to another Repository. The
	 * transient values of the new instance are not set.
	 */
	public IMMRInstance ___clone() {
		// The clone is created in this instance's repository and keeps the same MOF id. Type is a
		// link, not a field, so this class's ___copy does not carry it.
		IMMRInstance mmri = new CollectionType(get___Repository());
		mmri.setMmrId(refMofId());
		mmri.___copy(this);
		return mmri;
	}

	public javax.jmi.model.MultiplicityType getMultiplicity() {
		return __multiplicity;
	}

	public void setMultiplicity(javax.jmi.model.MultiplicityType newValue) {
		// Frozen instances ignore the call. A change is recorded only when the new value differs
		// by equals or by nullness.
		if (isFrozen())
			return;

		// Handles setting this reference to null
		if (newValue == null && __multiplicity == null) {
			// unchanged
		} else if (newValue == null || __multiplicity == null || !__multiplicity.equals(newValue)) {

			__multiplicity = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged(MULTIPLICITY);
		} else {
			// value has not changed - leave it un-touched
		}
	}

	public javax.jmi.model.Classifier getType() {
		// Type has no field; it is read from the IsOfType association of the outermost package,
		// with this collection type on the second end.
		return ((javax.jmi.model.ModelPackage) refOutermostPackage()).getIsOfType().getType(this);
	}

	public void setType(javax.jmi.model.Classifier newValue) {
		// Frozen instances ignore the call. Otherwise the type is stored as an IsOfType link, with
		// the classifier first and this instance second.
		if (isFrozen())
			return;
		((javax.jmi.model.ModelPackage) refOutermostPackage()).getIsOfType().add(newValue, this);
	}

	/**
	 * Overrides the refSetValue method to call the corresponding setter method.
	 */
	public void refSetValue(String featureName, Object value) {
		super.refSetValue(featureName, value);
		// Values must be a Classifier or a MultiplicityType respectively; other types fail the
		// cast.
		if (featureName.compareTo(TYPE) == 0) {
			setType((javax.jmi.model.Classifier) value);
		} else if (featureName.compareTo(MULTIPLICITY) == 0) {
			setMultiplicity((javax.jmi.model.MultiplicityType) value);
		}
	}

	/**
	 * Overrides the refGetValue method to call the corresponding getter method.
	 * 
	 */
	public Object refGetValue(String featureName) {
		Object o = super.refGetValue(featureName);
		if (o == null) {
			if (featureName.compareTo(TYPE) == 0) {
				o = getType();
			} else if (featureName.compareTo(MULTIPLICITY) == 0) {
				o = getMultiplicity();
			}
		}
		return o;
	}

	/**
	 * Verifies the model constraints of this object.
	 * 
	 * @param deepVerify
	 *            indicates whether or not sub objects should also be verified
	 * @return java.util.Collection of JmiException specifying the constraints
	 *         that are violated
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		// Superclass violations come first; the multiplicity check then adds to the same
		// collection.
		Collection col = super.refVerifyConstraints(deepVerify);

		// need to check the multiplicity
		col = this.checkMultipliticy(col, getMultiplicity());

		return col;
	}
}
