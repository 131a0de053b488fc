/*
 * Implements a two-ended association linking an InfoObject on the first end (named to) with an
 * InfoObjectOfInfoProvider on the second end (named from). Each link is stored in the repository's
 * associations container under the id held in ___mofIdMetaObject. The typed methods exists, add
 * and remove forward to refLinkExists, refAddLink and refRemoveLink. Those check the type of each
 * non-null end, call setAssociationEnds and then delegate to the container. getInfoObject and
 * getInfoProviderInfoObjectLink query the container directly.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.core.InfoObject;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

public class InfoObjectLink extends RefAssociation implements IMMRInstance,
		IMMRAssociation, com.sap.ip.bi.olap.InfoObjectLink {

	//constructors
	
	public InfoObjectLink() {
		initAssociation();
		___init();
	}

	public InfoObjectLink(IRepository repository) {
		// ___init runs before initAssociation here, so ___mofIdMetaObject already holds this
		// type's id when the end info is registered under it.
		super(repository);
		___init();
		initAssociation();		
	}
	
	
	public boolean exists(InfoObject to, com.sap.ip.bi.olap.InfoObjectOfInfoProvider from) {
		return refLinkExists(to, from);
	}
	
	public InfoObject getInfoObject(com.sap.ip.bi.olap.InfoObjectOfInfoProvider from) {
		// Looks up the InfoObject ends linked to from, using the same id that ___init assigns.
		// Only the first element is returned, and null comes back when the result is null or
		// empty.
		Collection col = get___AssociationsContainer().querySecondEnd("CF6A5B199F91D4FDADFA1B03BBD8326A", from);
		
		InfoObject o = null;
		if (col != null && col.size() > 0) {
				Iterator iter = col.iterator();
				o = (InfoObject)iter.next();
		}
		
		return o;
		
	}
	
	public Collection getInfoProviderInfoObjectLink(InfoObject to) {
		// Unlike queryFirstEnd(RefObject), this skips the InfoObject type check and
		// setAssociationEnds, and returns the container's result as it is.
		return get___AssociationsContainer().queryFirstEnd("CF6A5B199F91D4FDADFA1B03BBD8326A", to);
	}
	
	public boolean add(InfoObject to, com.sap.ip.bi.olap.InfoObjectOfInfoProvider from) {
		return refAddLink(to, from);
	}

	public boolean remove(InfoObject to, com.sap.ip.bi.olap.InfoObjectOfInfoProvider from) {
		return refRemoveLink(to,  from);
	}
	

	/**
	 * After constructor call for setting the metadata values of this type.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "olap", "InfoObjectLink"};
		___mofIdMetaObject = "CF6A5B199F91D4FDADFA1B03BBD8326A";
		___qualifiedNameImmediatePackage = new String[]{"bi","olap"};
	}

	/**
	 * Creates a copy of this instance within the same repository.
	 * @return Instance of the metaobject.
	 */
	public IMMRInstance ___clone() {
   	// The copy shares this instance's repository and MmrId, and ___copy then transfers the
   	// remaining state from this.
   	IMMRInstance mmri = new InfoObjectLink(get___Repository());
    	mmri.setMmrId(getMmrId());
    	mmri.___copy(this);
    	return mmri;
    }


	public boolean throwsConstraintViolations() {
		return true;
	}


	public void set___MofIdMetaObject(String mofIdMetaObject) {
	
	}

	// Registers the association end info in the associations container
	public void initAssociation() {
		// Registers nothing when no repository is attached. The first end gets multiplicity bounds
		// 1 and 1, the second end 0 and -1.
		if (get___Repository() != null) {
			get___AssociationsContainer().addAssociationEndInfo(
					___mofIdMetaObject, createMultiplicityType(1, 1, false, false),
					createMultiplicityType(0, -1, false, true),
					false, false);
		}
	}
	
	/*
	 	------//-------//------------//-------//------
	 	   Check types                        //
	 	------//-------//------------//-------//------		
	 */


	
	public java.util.Collection refQuery(RefObject ae, RefObject ro) {
		setAssociationEnds();
		// ro must be one of the two end types, and ae must equal one of the ends compared after
		// setAssociationEnds runs. The lookup then goes by that end's name.
		if (ro instanceof InfoObject || ro instanceof com.sap.ip.bi.olap.InfoObjectOfInfoProvider) {
			if (___aeFirst.equals(ae) || ___aeSecond.equals(ae)) {
				return refQuery(((AssociationEnd)ae).getName(), ro);
			} else {
				throw new InvalidCallException(ae, ae.refMetaObject());
			}
		} else {
			throw new TypeMismatchException(InfoObject.class, ro, ro.refMetaObject());
		}
	}


	public java.util.List queryFirstEnd(RefObject to) {
		// The type check comes before setAssociationEnds, so a wrong argument throws
		// TypeMismatchException before the container is queried.
		if (!(to instanceof InfoObject)) {
			throw new TypeMismatchException(InfoObject.class, to, to.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), to);
	}


	public java.util.List querySecondEnd(RefObject from) {
		if (!(from instanceof com.sap.ip.bi.olap.InfoObjectOfInfoProvider)) {
			throw new TypeMismatchException(InfoObject.class, from, from.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), from);
	}


	public boolean refLinkExists(RefObject to, RefObject from) {
		// A null end skips its type check and is passed unchanged to the container.
		if (to != null) {
			if (!(to instanceof InfoObject)) {
				throw new TypeMismatchException(InfoObject.class, to, to.refMetaObject());
			}
		}
		if (from != null) {
			if (!(from instanceof com.sap.ip.bi.olap.InfoObjectOfInfoProvider)) {
				throw new TypeMismatchException(com.sap.ip.bi.olap.InfoObjectOfInfoProvider.class, from, from.refMetaObject());
			}
		}
		setAssociationEnds();
		return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), to, from);
	}


	public boolean refAddLink(RefObject to, RefObject from) {
		if (to != null) {
			if (!(to instanceof InfoObject)) {
				throw new TypeMismatchException(InfoObject.class, to, to.refMetaObject());
			}
		}
		if (from != null) {
			if (!(from instanceof com.sap.ip.bi.olap.InfoObjectOfInfoProvider)) {
				throw new TypeMismatchException(com.sap.ip.bi.olap.InfoObjectOfInfoProvider.class, from, from.refMetaObject());
			}
		}
		
		// check closure constraints
		if (to.refMetaObject().refOutermostPackage() != from.refMetaObject().refOutermostPackage()) {
			// When the two ends' metaobjects lie in different outermost packages, the link is
			// rejected if either end is not an IMMRInstance or if both report
			// throwsConstraintViolations as true. For example, two instances of this class from
			// different packages both return true, so ClosureViolationException is thrown.
			if ((!(to instanceof IMMRInstance)) || (!(from instanceof IMMRInstance))) {
				throw new ClosureViolationException(to, from);
			} else if (((IMMRInstance)to).throwsConstraintViolations() && ((IMMRInstance)from).throwsConstraintViolations()) {
				throw new ClosureViolationException(to, from);
			}
		}
		
		setAssociationEnds();
		return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), to, from);
	}


	public boolean refRemoveLink(RefObject to, RefObject from) {
		if (to != null) {
			if (!(to instanceof InfoObject)) {
				throw new TypeMismatchException(InfoObject.class, to, to.refMetaObject());
			}
		}
		if (from != null) {
			if (!(from instanceof com.sap.ip.bi.olap.InfoObjectOfInfoProvider)) {
				throw new TypeMismatchException(com.sap.ip.bi.olap.InfoObjectOfInfoProvider.class, from, from.refMetaObject());
			}
		}
		setAssociationEnds();
		return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), to, from);
	}

	static final long serialVersionUID = 987863879L;
	
}
