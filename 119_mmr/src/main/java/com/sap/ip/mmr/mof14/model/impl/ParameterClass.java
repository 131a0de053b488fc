/*
 * Creates Parameter instances in this factory's repository and registers each with
 * ___addToRepository before returning it. The no-argument form keeps the parameter defaults; the
 * other passes name, annotation, direction and multiplicity to the Parameter constructor, whose
 * setters track changes.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

import javax.jmi.model.DirectionKind;

public class ParameterClass extends DefaultClass implements javax.jmi.model.ParameterClass {

	private static final long serialVersionUID = 5249026376905338103L;

	public ParameterClass(IRepository repository) {
		super(repository);
	}

	public javax.jmi.model.Parameter createParameter() {
		Parameter o = new Parameter(get___Repository());
		___addToRepository(o);
		return o;
	}

	public javax.jmi.model.Parameter createParameter(String name,
								  			String annotation,
								  			DirectionKind direction,
								  			javax.jmi.model.MultiplicityType multiplicity) {
		Parameter o = new Parameter(
						this.get___Repository(),
						name,
						annotation,
						direction,
						multiplicity
						);
		this.___addToRepository(o);
		return o;
	}
}
