package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;

import javax.jmi.model.ScopeKind;
import javax.jmi.model.ScopeKindEnum;

/**
 * Description of BehavioralFeature
 */
public abstract class BehavioralFeature extends Namespace implements

javax.jmi.model.BehavioralFeature {

	static final long serialVersionUID = 106404790347945896L;

	/**
	 * The notification mapping for the attribute <code>scope</code> and the tag
	 * <code>scope</code>
	 */
	public static final String SCOPE = "scope";

	/** The field for attribute <code>scope</code> */
	protected ScopeKind __scope = ScopeKindEnum.INSTANCE_LEVEL;

	/** Empty constructor. */
	public BehavioralFeature() {
	}

	public BehavioralFeature(IRepository repository) {
		super(repository);
	}

	/**
	 * Creates an instance in the given repository with the given name.
	 */
	public BehavioralFeature(IRepository repository, String name) {
		super(repository, name);
	}

	/**
	 * Copy all fields from the passed MMR instance into this instance.
	 */
	public void ___copy(IMMRInstance modelElement) {
		super.___copy(modelElement);
		if (modelElement instanceof BehavioralFeature) {
			BehavioralFeature o = (BehavioralFeature) modelElement;

			setScope(o.getScope());
		}
	}

	/** Returns the ScopeKind value of the attribute 'scope'. */
	public ScopeKind getScope() {
		return __scope;
	}

	/**
	 * Sets the value of <code>scope</code> to the parameter <code>newValue</code>
	 */
	public void setScope(ScopeKind newValue) {
		// Frozen instances ignore the call silently. A change is recorded, with the state marked
		// changed and "scope" added to the changed names, only when the value really differs, null
		// included.
		if (isFrozen())
			return;

		// Handles setting this reference to null
		if (newValue == null && __scope == null) {
			// unchanged
		} else if (newValue == null || __scope == null || !__scope.equals(newValue)) {

			__scope = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged(SCOPE);
		} else {
			// value has not changed - leave it un-touched
		}
	}

	/**
	 * This method is used by the introspection method 'refGetValue'. It returns
	 * the value of attribute 'scope' as a String.
	 */
	public String get__scope() {
		// Precondition: scope is non-null, since toString is called on the field directly.
		return __scope.toString();
	}

	/**
	 * This method is used by the introspection method 'refSetValue'. It sets
	 * the value of attribute 'scope' by interpreting the content as a String.
	 */
	public void set__scope(String value) {
		// Writes the field directly, with no frozen check, no change state and no changed-name
		// entry.
		this.__scope = ScopeKindEnum.forName(value);
	}

	/**
	 * Overrides the refSetValue method to call the corresponding setter method.
	 * 
	 */
	public void refSetValue(String featureName, Object value) {
		super.refSetValue(featureName, value);
		if (featureName.compareTo(SCOPE) == 0) {

			// Accepts either the enum's name as a String or a ScopeKind; any other type fails the
			// cast.
			if (value instanceof String)
				setScope(ScopeKindEnum.forName((String) value));
			else
				setScope((ScopeKind) value);
		}
	}

	/**
	 * Overrides the refGetValue method to call the corresponding getter method.
	 * 
	 */
	public Object refGetValue(String featureName) {
		Object o = super.refGetValue(featureName);
		// The superclass answer wins; scope is looked up here only when it returned null.
		if (o == null) {
			if (featureName.compareTo(SCOPE) == 0) {
				o = getScope();
			}
		}
		return o;
	}

}
