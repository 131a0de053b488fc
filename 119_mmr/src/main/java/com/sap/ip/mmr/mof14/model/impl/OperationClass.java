/*
 * Creates Operation instances in this factory's repository and registers each with
 * ___addToRepository before returning it. The no-argument form keeps the operation defaults; the
 * other passes every value to the Operation constructor, whose setters track changes.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

import javax.jmi.model.ScopeKind;
import javax.jmi.model.VisibilityKind;

public class OperationClass extends DefaultClass implements javax.jmi.model.OperationClass {

	private static final long serialVersionUID = 5249026376905338103L;

	public OperationClass(IRepository repository) {
		super(repository);
	}
	
	
	public javax.jmi.model.Operation createOperation() {
		Operation o = new Operation(get___Repository());
		___addToRepository(o);
		return o;
	}

	public javax.jmi.model.Operation createOperation(String name,
								  			String annotation,
								  			ScopeKind scope,
								  			VisibilityKind visibility,
								  			boolean isQuery) {
		Operation o =  new Operation(
						this.get___Repository(),
						name,
						annotation,
						scope,
						visibility,
						isQuery
						);
		this.___addToRepository(o);
		return o;
	}

}
