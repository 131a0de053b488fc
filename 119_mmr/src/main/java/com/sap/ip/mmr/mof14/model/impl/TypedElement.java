/*
 * Gives typed model elements a "type" feature that lives in the IsOfType association of the
 * outermost model package instead of a field on the element. The reflective refGetValue and
 * refSetValue send the "type" feature name to getType and setType. Constraint checking reports a
 * missing type, a type that is an Association, or a type that is not visible.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.JmiVerifyException;

import java.util.Collection;
import java.util.Set;

public abstract class TypedElement extends ModelElement implements javax.jmi.model.TypedElement {
	static final long	serialVersionUID	= -283113112983872626L;

	public static final String TYPE = "type";

	public TypedElement() {
		super();
	}

	public TypedElement(IRepository rootOfFaith) {
		super(rootOfFaith);
	}

	public TypedElement(IRepository rootOfFaith, String name) {
		super(rootOfFaith, name);
	}
   /**
    * Adds "type" after the superclass has added its own names, because the value is read through
    * the association and not from this instance.
    */
   protected void ___getFieldsTransient(Set transientFields)
   {
   	super.___getFieldsTransient(transientFields);
   	transientFields.add(TYPE);
   }

   public void ___copy(IMMRInstance modelElement) {
      super.___copy(modelElement);
   }

	public javax.jmi.model.Classifier getType() {
		// The cast requires the outermost package to be a ModelPackage.
		return ((javax.jmi.model.ModelPackage)this.refOutermostPackage()).getIsOfType().getType(this);
	}

	public void setType(javax.jmi.model.Classifier newValue) {
		// A frozen element ignores the call and its state stays unchanged.
		if (isFrozen()) {
			return;
		}
		((javax.jmi.model.ModelPackage)this.refOutermostPackage()).getIsOfType().add(newValue,
				this);
		this.set___State(StateEnum.STATE_CHANGED);
	}

	
	public void refSetValue(String featureName, Object value) {
		super.refSetValue(featureName, value);
		// The superclass handles the value first; for "type" the value must be a Classifier or
		// null, or the cast throws.
		if (featureName.compareTo(TYPE) == 0 ) { setType((javax.jmi.model.Classifier)value); }
	}

	public Object refGetValue(String featureName) {
		Object o = super.refGetValue(featureName);
		// "type" is resolved through the association only when the superclass returns null, so a
		// non-null superclass value wins.
		if (o == null) {
			if (featureName.compareTo(TYPE) == 0 ) { o = getType(); }
		}
		return o;
	}

	public Collection refVerifyConstraints(boolean deepVerify) {
		Collection col = super.refVerifyConstraints(deepVerify);
		// A missing type gives exactly one exception; a present type can add up to two, for being
		// an Association and for not being visible.
		if (this.getType() == null ) {
			col = addException(col,new JmiVerifyException("2604", new Object [] {this}));
		} else {
			if (this.getType() instanceof javax.jmi.model.Association) {
				col = addException(col,new JmiVerifyException("MOF_CONSTR_13", new Object [] {this}));
				}
			if (!isVisible(this.getType())) {
				col = addException(col,new JmiVerifyException("MOF_CONSTR_14", new Object [] {this}));
				}
		}
		return col;
	}

}
