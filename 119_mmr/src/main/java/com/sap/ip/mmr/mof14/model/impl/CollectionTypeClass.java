/*
 * Factory for CollectionType instances: each create method builds one in this class's repository,
 * registers it with ___addToRepository, then returns it. The no-argument form leaves every field
 * at its default, while the other passes the mandatory values to the CollectionType constructor,
 * which applies each through its setter.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

import javax.jmi.model.VisibilityKind;
import javax.jmi.reflect.RefObject;

/**
 * Description of CollectionTypeClass
 */
public class CollectionTypeClass extends DefaultClass implements

javax.jmi.model.CollectionTypeClass {

	private static final long serialVersionUID = 5249026376905338103L;

	public CollectionTypeClass(IRepository repository) {
		super(repository);
	}

	/**
	 * Creates an instance of the CollectionType. Mandatory fields are not set.
	 */
	public javax.jmi.model.CollectionType createCollectionType() {
		javax.jmi.model.CollectionType o = new CollectionType(get___Repository());
		___addToRepository((RefObject) o);
		return o;
	}

	/**
	 * Creates an instance of CollectionType with mandatory arguments
	 */
	public javax.jmi.model.CollectionType createCollectionType(String name, String annotation,
			boolean isRoot, boolean isLeaf, boolean isAbstract,
			VisibilityKind visibility, javax.jmi.model.MultiplicityType multiplicity) {

		// The constructor's setMultiplicity marks the instance changed unless the given value
		// equals the default new MultiplicityType.
		javax.jmi.model.CollectionType o = new CollectionType(get___Repository(), name, annotation, isRoot, isLeaf,
				isAbstract, visibility, multiplicity);
		___addToRepository((RefObject) o);
		return o;
	}
}
