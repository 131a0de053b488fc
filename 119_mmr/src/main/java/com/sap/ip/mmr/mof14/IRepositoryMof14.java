/*
 * Declares a repository's MOF 1.4 access contract: the model package, lookup of instances by
 * qualified name or MofId, association lookup and multiplicity per association id, plus an
 * initialize step taking an IRepository and a finalizer.
 */
package com.sap.ip.mmr.mof14;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.AssociationsContainer;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;

import javax.jmi.model.ModelPackage;

public interface IRepositoryMof14 {
	public ModelPackage getModelPackage();
	public IMMRInstance resolveQualifiedName(String[] qualifiedName);
	public IMMRInstance select(String mofId);
	public IAssociationsOfObject selectAssoc(String associationId, String mofId);
	public AssociationsContainer.MultiplicityOfAssoc getMultiplicity(String associationId);
	public void initialize(IRepository repository);
	public void finalizer();
}
