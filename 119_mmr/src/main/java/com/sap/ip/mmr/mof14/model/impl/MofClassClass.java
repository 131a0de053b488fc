package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

import javax.jmi.model.VisibilityKind;

/**
 * Factory that creates MofClass instances and registers them in the repository.
 */
public class MofClassClass  extends DefaultClass implements javax.jmi.model.MofClassClass
{

	private static final long serialVersionUID = 5249026376905338103L;
	
	public MofClassClass(IRepository repository)
	{
		super(repository);
	}
	
	/**
	 * Creates an empty MofClass and adds it to the repository.
	 * @return MofClass
	 * @see javax.jmi.model.MofClass
	 * @see javax.jmi.model.ModelPackage
	 */
	public javax.jmi.model.MofClass createMofClass()
	{
		// The new class starts with isSingleton false. It is registered before it is returned.
		javax.jmi.model.MofClass o = new MofClass(get___Repository());
		___addToRepository(o);
		return o;	
	}
	
	/**
	 * Creates a MofClass with the attribute values given by the parameters and adds it to the repository.
	 * @return MofClass
	 * @see javax.jmi.model.MofClass
	 * @see javax.jmi.model.ModelPackage
	 */
	public javax.jmi.model.MofClass createMofClass(String name, String annotation, boolean isRoot, boolean isLeaf, boolean isAbstract, VisibilityKind visibility, boolean isSingleton)
	{
		// All attributes are set in the constructor, so the instance is complete before
		// registration.
		javax.jmi.model.MofClass o = new MofClass(get___Repository(), name, annotation, isRoot, isLeaf, isAbstract, visibility, isSingleton);
		___addToRepository(o);
		return o;	
	}

	
}
