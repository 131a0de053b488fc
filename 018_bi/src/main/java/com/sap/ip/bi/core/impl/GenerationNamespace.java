/*
 * Represents the link type between a CWM Namespace (first end) and an ObjectNamespace (second
 * end), keeping its links in the repository's associations container under this association's meta
 * object id. The typed methods exists, add and remove forward to refLinkExists, refAddLink and
 * refRemoveLink. Each of those type-checks both ends, calls setAssociationEnds and then calls the
 * container with the id. The getters query the container directly. initAssociation registers the
 * multiplicities 0..1 and 0..unbounded with the container, in that order.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.RefObject;

import org.omg.cwm.objectmodel.core.Namespace;

public class GenerationNamespace extends RefAssociation implements IMMRInstance, IMMRAssociation,com.sap.ip.bi.core.GenerationNamespace {

	static final long serialVersionUID = 1545686787;

	public GenerationNamespace(){
		super();
		// In this constructor initAssociation runs before ___init. It only acts when a repository
		// is present.
		initAssociation();
		___init();
	}

	public GenerationNamespace(IRepository repository){
		super(repository);
		// ___init runs first here so that ___mofIdMetaObject is already set when initAssociation
		// uses it as the container key.
		___init();
		initAssociation();
	}

	public boolean exists(Namespace NamespaceForGeneration,  com.sap.ip.bi.core.ObjectNamespace Namespace) {
		return refLinkExists(NamespaceForGeneration, Namespace);	
	}

	/**
	 * Queries with the same id string that ___init assigns. Returns the first element found, or
	 * null when the result is null or empty.
	 */
	public Namespace  getNamespaceForGeneration(com.sap.ip.bi.core.ObjectNamespace objectNamespace) {
		Collection col = get___AssociationsContainer().querySecondEnd("5F0E106C-BD78-49DC-346E-FF7371F0", objectNamespace);
		Namespace o = null;
		if ( col != null && col.size() > 0 ) {
			Iterator iter = col.iterator();
			o = (Namespace)iter.next();
		}
		return o;	
	}

	/**
	 * Returns the container's result directly, without filtering or copying.
	 */
	public java.util.Collection  getNamespace(Namespace NamespaceForGeneration) {
		return get___AssociationsContainer().queryFirstEnd("5F0E106C-BD78-49DC-346E-FF7371F0", NamespaceForGeneration);
	}

	public boolean add(Namespace NamespaceForGeneration,  com.sap.ip.bi.core.ObjectNamespace Namespace) {
		return refAddLink(NamespaceForGeneration, Namespace);	
	}

	public boolean remove(Namespace NamespaceForGeneration,  com.sap.ip.bi.core.ObjectNamespace Namespace) {
		return refRemoveLink(NamespaceForGeneration, Namespace);	
	}

	private void ___init() {
		// FeatureList of RefAssociation
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","core","GenerationNamespace"};
		// implementation specific
		___mofIdMetaObject="5F0E106C-BD78-49DC-346E-FF7371F0";
		___qualifiedNameImmediatePackage = new String[] {"bi","core"};  
	}

	public IMMRInstance ___clone(){
		IMMRInstance mmri = new GenerationNamespace(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations(){
		return true;
	}

	public void set___MofIdMetaObject(String mofIdMetaObject) {
		//NOP constant
	}

	public void initAssociation() {
		// Without a repository there is no container, so nothing is registered. A JMI upper bound
		// of -1 means unbounded.
		if ( get___Repository() != null ) {
			get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0, 1, false, false),createMultiplicityType(0,-1,false,true),false, false);
		}
	}

	/**
	 * queryObject may be either end type. queryEnd must equal one of the ends prepared by
	 * setAssociationEnds, otherwise InvalidCallException is thrown. The query then proceeds by
	 * that end's name.
	 */
	public java.util.Collection refQuery( javax.jmi.reflect.RefObject queryEnd , javax.jmi.reflect.RefObject queryObject ) {
		setAssociationEnds();
		if ( !(queryObject instanceof Namespace) && !(queryObject instanceof com.sap.ip.bi.core.ObjectNamespace)) {
			throw new javax.jmi.reflect.TypeMismatchException(Namespace.class, queryObject, queryObject.refMetaObject());
		}
		if ( !___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd) ) {
			throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject());
		}
		return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
	}

	public java.util.List queryFirstEnd( javax.jmi.reflect.RefObject queryObject ) {
		// Unlike refQuery, each single-end query accepts only its own end's type before asking the
		// container.
		if ( !(queryObject instanceof Namespace) ) {
			throw new javax.jmi.reflect.TypeMismatchException(Namespace.class, queryObject, queryObject.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject );
	}

	public java.util.List querySecondEnd( javax.jmi.reflect.RefObject queryObject ) {
		if ( !(queryObject instanceof com.sap.ip.bi.core.ObjectNamespace) ) {
			throw new javax.jmi.reflect.TypeMismatchException(Namespace.class, queryObject, queryObject.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject  );
	}

	public boolean refLinkExists( RefObject firstEnd , RefObject secondEnd ) {
		// Null ends pass both type checks and are handed to the container as they are.
		if ( firstEnd != null && !(firstEnd instanceof Namespace) ) {
			throw new javax.jmi.reflect.TypeMismatchException(Namespace.class, firstEnd, firstEnd.refMetaObject());
		}
		if ( secondEnd !=null && !(secondEnd instanceof com.sap.ip.bi.core.ObjectNamespace) ) {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectNamespace.class, secondEnd, secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd  );
	}

	public boolean refAddLink( RefObject firstEnd , RefObject secondEnd ) {
		if ( firstEnd != null && !(firstEnd instanceof Namespace) ) {
			throw new javax.jmi.reflect.TypeMismatchException(Namespace.class, firstEnd, firstEnd.refMetaObject());
		}
		if ( secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.core.ObjectNamespace) ) {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectNamespace.class, secondEnd, secondEnd.refMetaObject());
		}
		// When the two ends' meta objects belong to different outermost packages, the link is
		// refused unless both ends are IMMRInstance and at least one of them returns false from
		// throwsConstraintViolations. Two instances of classes like those here, which return true,
		// therefore throw ClosureViolationException.
		if ( firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage() ) {
			if ( !(firstEnd instanceof IMMRInstance) || !( secondEnd instanceof IMMRInstance ))  {
				throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
			}
			if ( ((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations() ){
				throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
			}
		}
		setAssociationEnds();
		return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd  );
	}

	/**
	 * Uses the same type checks as refAddLink, but without the package closure test, so removing a
	 * link never throws ClosureViolationException.
	 */
	public boolean refRemoveLink( RefObject firstEnd , RefObject secondEnd ) {
		if ( firstEnd != null && !(firstEnd instanceof Namespace) ) {
			throw new javax.jmi.reflect.TypeMismatchException(Namespace.class, firstEnd, firstEnd.refMetaObject());
		}
		if ( secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.core.ObjectNamespace) ) {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectNamespace.class, secondEnd, secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd  );
	}


}
