/*
 * Exposes the Generalizes link between a supertype and a subtype over the generic RefAssociation,
 * and every method is a one-line delegation. Calls pass the supertype first: getSupertype(subtype)
 * asks querySecondEnd and getSubtype(supertype) asks queryFirstEnd, and GeneralizableElement reads
 * its supertypes through getSupertype.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.List;

public class Generalizes extends RefAssociation implements javax.jmi.model.Generalizes
{

	private static final long serialVersionUID	= 5249026376905338103L;

	public Generalizes()
	{
		super();
	}

	public Generalizes(IRepository mmr)
	{
		super(mmr);
	}

	public boolean exists(javax.jmi.model.GeneralizableElement supertype, javax.jmi.model.GeneralizableElement subtype)
	{
		return refLinkExists( supertype, subtype );
	}

	public List getSupertype(javax.jmi.model.GeneralizableElement subtype)
	{
		return querySecondEnd(subtype);
	}

	public Collection getSubtype(javax.jmi.model.GeneralizableElement supertype)
	{
		return queryFirstEnd(supertype);
	}

	public boolean add(javax.jmi.model.GeneralizableElement supertype, javax.jmi.model.GeneralizableElement subtype)
	{
		return refAddLink( supertype, subtype );
	}

	public boolean remove(javax.jmi.model.GeneralizableElement supertype, javax.jmi.model.GeneralizableElement subtype)
	{
		return refRemoveLink( supertype, subtype ); 
	}




}
