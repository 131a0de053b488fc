/*
 * Creates PrimitiveType instances in this factory's repository and registers each with
 * ___addToRepository before returning it. The no-argument form keeps the inherited defaults; the
 * other passes name, annotation, the root, leaf and abstract flags and the visibility to the
 * PrimitiveType constructor.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

import javax.jmi.model.VisibilityKind;

public class PrimitiveTypeClass extends DefaultClass implements javax.jmi.model.PrimitiveTypeClass {

	private static final long serialVersionUID = 5249026376905338103L;

	public PrimitiveTypeClass(IRepository repository) {
		super(repository);
	}

	public javax.jmi.model.PrimitiveType createPrimitiveType() {
		PrimitiveType o = new PrimitiveType(get___Repository());
		___addToRepository(o);
		return o;
	}

	public javax.jmi.model.PrimitiveType createPrimitiveType(String name,
								  			String annotation,
								  			boolean isRoot,
								  			boolean isLeaf,
								  			boolean isAbstract,
								  			VisibilityKind visibility) {
		PrimitiveType o = new PrimitiveType(
						this.get___Repository(),
						name,
						annotation,
						isRoot,
						isLeaf,
						isAbstract,
						visibility
						);
		this.___addToRepository(o);
		return o;
	}
}
