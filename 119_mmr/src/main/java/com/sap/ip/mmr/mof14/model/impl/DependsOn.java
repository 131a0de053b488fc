/*
 * Typed view of the DependsOn association between model elements. Each method casts its arguments
 * to RefObject and forwards them to the generic link operations of RefAssociation.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

import javax.jmi.reflect.RefObject;

/** MMR impl | RefPackage=Model */
public class DependsOn
	extends com.sap.ip.mmr.mof14.generic.RefAssociation
	implements javax.jmi.model.DependsOn
{

	private static final long serialVersionUID = 5249026376905338103L;

	/** Constructor */
	public DependsOn() {
		super();
	}

	/** Constructor */
	public DependsOn(IRepository repository) {
		super(repository);
	}

  public boolean exists(javax.jmi.model.ModelElement dependent, javax.jmi.model.ModelElement provider)
  {
    // dependent is always the first end and provider the second, in every call here.
    return refLinkExists((RefObject) dependent, (RefObject) provider);
  }

  public java.util.Collection getDependent(javax.jmi.model.ModelElement provider)
  {
    // The provider goes to querySecondEnd and the dependent to queryFirstEnd, which matches the
    // end order used by the link methods.
    return querySecondEnd((RefObject) provider);
  }
  public java.util.Collection getProvider(javax.jmi.model.ModelElement dependent)
  {
    return queryFirstEnd((RefObject) dependent);
  }
  public boolean add(javax.jmi.model.ModelElement dependent, javax.jmi.model.ModelElement provider)
  {
    return refAddLink((RefObject) dependent, (RefObject) provider);
  }
  public boolean remove(javax.jmi.model.ModelElement dependent, javax.jmi.model.ModelElement provider)
  {
    return refRemoveLink((RefObject) dependent, (RefObject) provider);
  }
}
