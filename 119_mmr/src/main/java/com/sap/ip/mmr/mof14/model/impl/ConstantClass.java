package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

import javax.jmi.reflect.RefObject;

/**
 * Description of ConstantClass
 */
public class ConstantClass extends DefaultClass implements

javax.jmi.model.ConstantClass {

	private static final long serialVersionUID = 5249026376905338103L;

	public ConstantClass(IRepository repository) {
		super(repository);
	}

	/**
	 * Creates an instance of the Constant. Mandatory fields are not set.
	 */
	public javax.jmi.model.Constant createConstant() {
		// Registers at once; the value and other mandatory fields stay unset.
		javax.jmi.model.Constant c = new Constant(get___Repository());
		___addToRepository((RefObject) c);
		return c;
	}

	/**
	 * Creates an instance of Constant with mandatory arguments
	 */
	public javax.jmi.model.Constant createConstant(String name, String annotation, String value) {
		// The value given here passes through setValue and is stored decoded.
		javax.jmi.model.Constant c = new Constant(get___Repository(), name, annotation, value);
		___addToRepository((RefObject) c);
		return c;
	}
}
