/*
 * Serializable concrete RefClass with no behaviour of its own. Its constructors optionally pass a
 * repository to RefClass and record a qualified type name, and Instantiator.createInstanceClass
 * uses the no-argument form as its fallback.
 */
package com.sap.ip.mmr.mof14.generic;

import com.sap.ip.mmr.IRepository;

import java.io.Serializable;

public class MMRClass extends RefClass implements Serializable {
	/**
	 * @see java.io.Serializable
	 */
	static final long serialVersionUID = 105729722091921953L;

	public MMRClass() {
		
	}

	public MMRClass(IRepository repository) {
		super(repository);
	}
	
	public MMRClass(IRepository repository, String[] qualifiedName) {
		super(repository);
		set___QualifiedNameOfType(qualifiedName);
	}
	

}
