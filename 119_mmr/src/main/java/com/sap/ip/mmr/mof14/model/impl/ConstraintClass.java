package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

import javax.jmi.model.EvaluationKind;

/**
 * Description of ConstraintClass
 */
public class ConstraintClass extends DefaultClass implements

javax.jmi.model.ConstraintClass {

	private static final long serialVersionUID = 5249026376905338103L;

	public ConstraintClass(IRepository repository) {
		super(repository);
	}

	/**
	 * Creates an instance of the Constraint. Mandatory fields are not set.
	 */
	public javax.jmi.model.Constraint createConstraint() {
		// Registers at once with the defaults: empty expression and language, and IMMEDIATE
		// evaluation.
		javax.jmi.model.Constraint o = new Constraint(get___Repository());
		___addToRepository(o);
		return o;
	}

	/**
	 * Creates an instance of Constraint with mandatory arguments
	 */
	public javax.jmi.model.Constraint createConstraint(String name, String annotation, String expression,
			String language, EvaluationKind evaluationPolicy) {
		// Fields are set in the constructor before registration; the expression is stored decoded.
		javax.jmi.model.Constraint o = new Constraint(get___Repository(), name, annotation, expression, language,
				evaluationPolicy);
		___addToRepository(o);
		return o;
	}
}
