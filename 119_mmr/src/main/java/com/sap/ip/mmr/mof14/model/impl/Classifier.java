package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;

/**
 * Description of Classifier
 */
public abstract class Classifier extends GeneralizableElement implements

javax.jmi.model.Classifier {

	static final long serialVersionUID = 1599972434940608588L;

	/** Empty constructor. */
	public Classifier() {
	}

	public Classifier(IRepository repository) {
		super(repository);
	}

	/**
	 * Creates an instance in the given repository with the given name.
	 */
	public Classifier(IRepository repository, String name) {
		super(repository, name);
	}

	/**
	 * Copy all fields from the passed MMR instance into this instance.
	 */
	public void ___copy(IMMRInstance modelElement) {
		// Classifier adds no fields of its own, so copying is left entirely to
		// GeneralizableElement and its superclasses.
		super.___copy(modelElement);
	}
}
