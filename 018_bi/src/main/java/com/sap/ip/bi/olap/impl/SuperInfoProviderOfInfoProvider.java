package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.olap.InfoProvider;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Association between two InfoProvider objects. initAssociation registers the first end with
 * multiplicity 0..1 and the second with upper bound -1, which JMI uses for unbounded.
 */
public class SuperInfoProviderOfInfoProvider extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.olap.SuperInfoProviderOfInfoProvider
{
	static final long serialVersionUID = -279823728;

	// Constructors
	public SuperInfoProviderOfInfoProvider()
	{
		initAssociation();
		___init();
	}
	public SuperInfoProviderOfInfoProvider(IRepository repository)
	{
		// ___init must run before initAssociation, because registration uses ___mofIdMetaObject,
		// which ___init sets.
		super(repository);
		___init();
		initAssociation();
	}
	// Special operation for Associations

	public boolean exists(InfoProvider SuperInfoProvider, InfoProvider InfoProvider) 
	{
		return refLinkExists(SuperInfoProvider, InfoProvider);
	}

	public InfoProvider getSuperInfoProvider(InfoProvider InfoProvider1) 
	{
		// This literal must equal ___mofIdMetaObject set in ___init; changing one requires
		// changing the other. An empty or null result gives null. Otherwise only the first element
		// is returned, consistent with the 0..1 end.
		Collection col = get___AssociationsContainer().querySecondEnd("A16E4D18-77C3-4A36-2A36-878B6EF7", InfoProvider1);
		InfoProvider o = null;
		if(col != null && col.size() > 0) {
			Iterator iter = col.iterator();
			o = (InfoProvider) iter.next();
		}
		return o;
	}
	public boolean add(InfoProvider SuperInfoProvider, InfoProvider InfoProvider) 
	{
		return refAddLink(SuperInfoProvider, InfoProvider);
	}
	public boolean remove(InfoProvider SuperInfoProvider, InfoProvider InfoProvider) 
	{
		return refRemoveLink(SuperInfoProvider, InfoProvider);
	}

	/* RefAssociation implementation */

	private void ___init()
	{
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "olap", "SuperInfoProviderOfInfoProvider"};
		___mofIdMetaObject = "A16E4D18-77C3-4A36-2A36-878B6EF7";
		___qualifiedNameImmediatePackage = new String[] {"bi", "olap"};
	}
	public IMMRInstance ___clone()
	{
		IMMRInstance clone = new SuperInfoProviderOfInfoProvider(get___Repository());
		clone.setMmrId(getMmrId());
		clone.___copy(this);
		return clone;
	}
	public boolean throwsConstraintViolations()
	{
		return true; // object throws OCL constraint violations when executing constraint code
	}
	public void set___MofIdMetaObject(String mofIdMetaObject)
	{
		// ignored; the metaobject id is fixed in ___init()
	}

	/**
	* Initialise Association.
	*/
	public void initAssociation()
	{
		// Register this association with the association container:
		// 1.) the multiplicity of this MetaAssociationEnd
		// 2.) the multiplicity of the corresponding MetaAssociationEnd
		if(get___Repository() != null){
		// Registration happens only when a repository is present.
		get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0, 1, false, false), createMultiplicityType(0, -1, false, true), false, false);
		}
	}
	public java.util.Collection refQuery(RefObject queryEnd, RefObject queryObject) {
		setAssociationEnds();
		if(queryObject instanceof InfoProvider || queryObject instanceof InfoProvider)
		{
		}
		else throw new TypeMismatchException(InfoProvider.class, queryObject, queryObject.refMetaObject());

		// queryEnd must be one of this association's two ends. The query then goes by that end's
		// name.
		if(___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd))
		{
		}
		else throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());

		return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
	}

	/**
	 * Queries the association container by the first end for the given object.
	 * @param queryObject the object to query for
	 * @return list of objects linked to the argument
	 */
	public List queryFirstEnd(RefObject queryObject) {
		if (queryObject instanceof InfoProvider)
		{
		}
		else throw new TypeMismatchException(InfoProvider.class, queryObject, queryObject.refMetaObject());
		setAssociationEnds();
		return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
	}

	/**
	 * Queries the association container by the second end for the given object.
	 * @param queryObject the object to query for
	 * @return list of objects linked to the argument
	 */
	public List querySecondEnd(RefObject queryObject) {
		if (queryObject instanceof InfoProvider)
		{
		}
		else throw new TypeMismatchException(InfoProvider.class, queryObject, queryObject.refMetaObject());
		setAssociationEnds();
		return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
	}

	/**
	   Checks if a link exists between the passed values.
	 @param firstEnd  The first end.
	 @param secondEnd The second end.
	 @return true if there is an existing link between the passed objects */
	public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd)
	{
		// Null ends pass these type checks.
		if (firstEnd == null || firstEnd instanceof InfoProvider)
		{
		}
		else throw new TypeMismatchException(InfoProvider.class, firstEnd, firstEnd.refMetaObject());

		if (secondEnd == null || secondEnd instanceof InfoProvider)
		{
		}
		else throw new TypeMismatchException(InfoProvider.class, secondEnd, secondEnd.refMetaObject());

		setAssociationEnds();
		return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
	}
	/**
	   Adds a link to the association. Ends from different outermost
	   packages are rejected unless one of them does not throw
	   constraint violations.
	 @param firstEnd  The first end.
	 @param secondEnd The second end.
	 @return true if the link was created. */
	public boolean refAddLink(RefObject firstEnd, RefObject secondEnd)
	{
		if (firstEnd == null || firstEnd instanceof InfoProvider)
		{
		}
		else throw new TypeMismatchException(InfoProvider.class, firstEnd, firstEnd.refMetaObject());

		if (secondEnd == null || secondEnd instanceof InfoProvider)
		{
		}
		else throw new TypeMismatchException(InfoProvider.class, secondEnd, secondEnd.refMetaObject());
		// Ends whose metaobjects lie in different outermost packages are linked only if both are
		// IMMRInstance and at least one returns false from throwsConstraintViolations(). An end
		// that is not an IMMRInstance always causes ClosureViolationException.
		if(firstEnd.refMetaObject().refOutermostPackage()
			!= secondEnd.refMetaObject().refOutermostPackage()){
			if(firstEnd instanceof IMMRInstance
			   && secondEnd instanceof IMMRInstance){
				if(((IMMRInstance) firstEnd).throwsConstraintViolations()
				   && ((IMMRInstance) secondEnd).throwsConstraintViolations()){
					throw new ClosureViolationException(firstEnd,secondEnd);
				}
			}else{
				throw new ClosureViolationException(firstEnd,secondEnd);
			}
		}
		setAssociationEnds();
		// The result is whatever the container reports for the add.
		return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}
	/**
	   Removes a link from the association.
	 @param firstEnd  The first end.
	 @param secondEnd The second end.
	 @return true if the link was removed. */
	public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd)
	{
		if (firstEnd == null || firstEnd instanceof InfoProvider)
		{
		}
		else throw new TypeMismatchException(InfoProvider.class, firstEnd, firstEnd.refMetaObject());

		if (secondEnd == null || secondEnd instanceof InfoProvider)
		{
		}
		else throw new TypeMismatchException(InfoProvider.class, secondEnd, secondEnd.refMetaObject());

		setAssociationEnds();
		return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}

}
