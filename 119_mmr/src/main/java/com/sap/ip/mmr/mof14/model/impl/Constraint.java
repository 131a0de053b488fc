package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.JmiVerifyException;
import com.sap.ip.mmr.foundation.UtilitiesInternal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import javax.jmi.model.EvaluationKind;
import javax.jmi.model.EvaluationKindEnum;

/**
 * Description of Constraint
 */
public class Constraint extends ModelElement implements

javax.jmi.model.Constraint {

	static final long serialVersionUID = -7003270428946703230L;

	/**
	 * The notification mapping for the attribute <code>expression</code> and
	 * the tag <code>expression</code>
	 */
	public static final String EXPRESSION = "expression";

	/**
	 * The notification mapping for the attribute <code>language</code> and the
	 * tag <code>language</code>
	 */
	public static final String LANGUAGE = "language";

	/**
	 * The notification mapping for the attribute <code>evaluationPolicy</code>
	 * and the tag <code>evaluationPolicy</code>
	 */
	public static final String EVALUATIONPOLICY = "evaluationPolicy";

	/**
	 * The notification mapping for the composite <code>constrainedElements</code>
	 * and the tag <code>constrainedElements</code>
	 */
	public static final String CONSTRAINEDELEMENTS = "constrainedElements";

	/** The field for attribute <code>expression</code> */
	protected String __expression = "";

	/** The field for attribute <code>language</code> */
	protected String __language = "";

	/** The field for attribute <code>evaluationPolicy</code> */
	protected EvaluationKind __evaluationPolicy = EvaluationKindEnum.IMMEDIATE;

	/** Empty constructor. */
	public Constraint() {
	}

	public Constraint(IRepository repository) {
		super(repository);
	}

	/**
	 * Creates an instance in the given repository with the given name.
	 */
	public Constraint(IRepository repository, String name) {
		super(repository, name);
	}

	/**
	 * Creates an instance in the given repository with the given name and
	 * initializes the mandatory fields of this instance.
	 */
	public Constraint(IRepository repository, String name, String annotation, String expression,
			String language, EvaluationKind evaluationPolicy) {
		super(repository, name);
		setAnnotation(annotation);
		setExpression(expression);
		setLanguage(language);
		setEvaluationPolicy(evaluationPolicy);
	}

	// Marks the constrained elements as transient.
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		// Constrained elements live in the Constrains association, not in a field, so they are
		// marked transient; a clone does not carry them.
		transientFields.add(CONSTRAINEDELEMENTS);
	}

	/**
	 * Copy all fields from the passed MMR instance into this instance.
	 */
	public void ___copy(IMMRInstance modelElement) {
		super.___copy(modelElement);
		if (modelElement instanceof Constraint) {
			Constraint c = (Constraint) modelElement;
			// Each field except the expression goes through its setter; the expression is already
			// decoded and is assigned directly. A frozen target keeps its values.
			setEvaluationPolicy(c.getEvaluationPolicy());
			String expr = c.getExpression();
			if (!isFrozen() && (expr == null ? __expression != null : !expr.equals(__expression))) {
				__expression = expr;
				set___State(StateEnum.STATE_CHANGED);
				add___AttributeNamesChanged(EXPRESSION);
			}
			setLanguage(c.getLanguage());
		}
	}

	/**
	 * Clones the instance so that it can be added to another Repository. The
	 * transient values of the new instance are not set.
	 */
	public IMMRInstance ___clone() {
		// The clone is made in the same repository with the same MOF id; constrained-element links
		// are not copied.
		IMMRInstance mmri = new Constraint(get___Repository());
		mmri.setMmrId(refMofId());
		mmri.___copy(this);
		return mmri;
	}

	/** Returns the String value of the attribute 'expression'. */
	public String getExpression() {
		return __expression;
	}

	/** Sets the value of 'expression' to the parameter 'newValue'. */
	public void setExpression(String newValue) {
		if (isFrozen())
			return;

		// Handles setting this reference to null
		if (newValue == null && __expression == null) {
			// unchanged
		} else {

			// The stored expression is always the decoded string, and the change check runs after
			// decoding.
			if (newValue != null) {
				newValue = UtilitiesInternal.getUtilitiesInternal().urlDecode(newValue);
			}

			if (newValue == null || __expression == null || !__expression.equals(newValue)) {
				__expression = newValue;
				set___State(StateEnum.STATE_CHANGED);
				add___AttributeNamesChanged(EXPRESSION);
			} else {
				// value has not changed - leave it un-touched
			}
		}
	}

	/** Returns the String value of the attribute 'language'. */
	public String getLanguage() {
		return __language;
	}

	/** Sets the value of 'language' to the parameter 'newValue'. */
	public void setLanguage(String newValue) {
		if (isFrozen())
			return;

		// Handles setting this reference to null
		if (newValue == null && __language == null) {
			// unchanged
		} else {

			// Unlike expression, language is stored as given, without decoding.
			if (newValue == null || __language == null || __language.compareTo(newValue) != 0) {
				__language = newValue;
				set___State(StateEnum.STATE_CHANGED);
				add___AttributeNamesChanged(LANGUAGE);
			} else {
				// value has not changed - leave it un-touched
			}
		}
	}

	/**
	 * Returns the EvaluationKind value of the attribute 'evaluationPolicy'.
	 */
	public EvaluationKind getEvaluationPolicy() {
		return __evaluationPolicy;
	}

	/**
	 * Sets the value of <code>evaluationPolicy</code> to the parameter
	 * <code>newValue</code>
	 */
	public void setEvaluationPolicy(EvaluationKind newValue) {
		// Frozen instances ignore the call. A change is recorded only when the value differs by
		// equals or by nullness.
		if (isFrozen())
			return;

		// Handles setting this reference to null
		if (newValue == null && __evaluationPolicy == null) {
			// unchanged
		} else if (newValue == null || __evaluationPolicy == null || !__evaluationPolicy.equals(newValue)) {

			__evaluationPolicy = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged(EVALUATIONPOLICY);
		} else {
			// value has not changed - leave it un-touched
		}
	}

	/**
	 * This method is used by the introspection method 'refGetValue'. It returns
	 * the value of attribute 'evaluationPolicy' as a String.
	 */
	public String get__evaluationPolicy() {
		// Precondition: evaluationPolicy is non-null.
		return __evaluationPolicy.toString();
	}

	/**
	 * This method is used by the introspection method 'refSetValue'. It sets
	 * the value of attribute 'evaluationPolicy' by interpreting the content as
	 * a String.
	 */
	public void set__evaluationPolicy(String value) {
		// Writes the field directly, skipping the frozen check and change tracking.
		this.__evaluationPolicy = EvaluationKindEnum.forName(value);
	}

	public Collection getConstrainedElements() {
		// Read from the Constrains association of the outermost package, with this constraint on
		// the first end.
		return ((javax.jmi.model.ModelPackage) refOutermostPackage()).getConstrains().getConstrainedElement(this);
	}

	/**
	 * Overrides the refSetValue method to call the corresponding setter method.
	 */
	public void refSetValue(String featureName, Object value) {
		super.refSetValue(featureName, value);
		if (featureName.compareTo(EXPRESSION) == 0) {
			setExpression((String) value);
		} else if (featureName.compareTo(LANGUAGE) == 0) {
			setLanguage((String) value);
		} else if (featureName.compareTo(EVALUATIONPOLICY) == 0) {

			// Accepts the enum name as a String or an EvaluationKind.
			if (value instanceof String)
				setEvaluationPolicy(EvaluationKindEnum.forName((String) value));
			else
				setEvaluationPolicy((EvaluationKind) value);
		} else if (featureName.compareTo(CONSTRAINEDELEMENTS) == 0) {
			// Adds one element per call rather than replacing the set.
			getConstrainedElements().add(value);
		}
	}

	/**
	 * Overrides the refGetValue method to call the corresponding getter method.
	 */
	public Object refGetValue(String featureName) {
		// The superclass answer wins; these features are looked up only when it returned null.
		Object o = super.refGetValue(featureName);
		if (o == null) {
			if (featureName.compareTo(EXPRESSION) == 0) {
				o = getExpression();
			} else if (featureName.compareTo(LANGUAGE) == 0) {
				o = getLanguage();
			} else if (featureName.compareTo(EVALUATIONPOLICY) == 0) {
				o = getEvaluationPolicy();
			} else if (featureName.compareTo(CONSTRAINEDELEMENTS) == 0) {
				o = getConstrainedElements();
			}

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
		 * The Constraint may not apply to the following kinds of
		 * ModelElements - Constraint - Tag - Import - Constant
		 */
		Collection c = getConstrainedElements();
		if (c != null) {
			Iterator iter = c.iterator();
			while (iter.hasNext()) {
				javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter.next();
				// Checked per element, so each offending element adds its own MOF_CONSTR_50 entry
				// and one constraint can report it several times.
				if ((me instanceof Constraint) || (me instanceof javax.jmi.model.Tag)
						|| (me instanceof javax.jmi.model.Import) || (me instanceof javax.jmi.model.Constant)) {
					col = addException(col, new JmiVerifyException("MOF_CONSTR_50",
							new Object[] { this }));
				}

			}
		}

		/*
		 * Constrained elements must be the constraint's own namespace or be
		 * contained by it (i.e, the constraint's container->contents).
		 */
		if (c != null) {
			// The allowed set is the container's contents plus the container itself. Copying into
			// a new list means the add below goes into this list only.
			Collection ens = new ArrayList<Object>();
			if (getContainer() != null) {
				ens.addAll(this.getContainer().getContents());
				ens.add(getContainer());
			}
			Iterator iter = getConstrainedElements().iterator();
			while (iter.hasNext()) {
				javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter.next();
				// Again, each element outside that set adds its own MOF_CONSTR_51 entry.
				if (!ens.contains(me)) {
					col = addException(col, new JmiVerifyException("MOF_CONSTR_51",
							new Object[] { this }));
				}
			}
		}
		return col;
	}

	/**
	 * This method returns a string that specifies the MOF id of the
	 * corresponding MetaObject.
	 */
	public String get___MofIdMetaObject() {
		// Fixed for the class, so every Constraint instance returns the same string.
		return "99E950C7-6B27-C082-BA07-8DBA3056";
	}
}
