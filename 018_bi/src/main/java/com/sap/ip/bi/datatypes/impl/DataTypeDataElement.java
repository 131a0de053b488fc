/*
 * Association proxy linking ElementaryDataType objects on the first end to DataElement objects on
 * the second end. The links live in the repository's associations container, keyed by this
 * association's meta-object id. The typed methods exists, add and remove forward to refLinkExists,
 * refAddLink and refRemoveLink. Each of those checks the end types, calls setAssociationEnds, and
 * then delegates to the container. initAssociation registers the end multiplicities with that
 * container when a repository is present.
 */
package com.sap.ip.bi.datatypes.impl;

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

public class DataTypeDataElement extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.datatypes.DataTypeDataElement {
	
	static final long serialVersionUID = 1778772782L;
		
    public DataTypeDataElement() {
		super();
		initAssociation();
	    ___init();
    }


    public DataTypeDataElement(IRepository repository) {
        super(repository);
	    ___init();
		initAssociation();
    }

	/**
	 * Delegates to refLinkExists, so the same end-type checks apply.
	 */
	public boolean exists(com.sap.ip.bi.datatypes.ElementaryDataType DataType, com.sap.ip.bi.datatypes.DataElement DataElement) {
		return refLinkExists(DataType, DataElement);
	}


	/**
	 * Queries the container from the DataElement side and returns the first data type found, or
	 * null when the element has no link. The id passed equals the ___mofIdMetaObject value set in
	 * ___init.
	 */
	public com.sap.ip.bi.datatypes.ElementaryDataType getDataType(com.sap.ip.bi.datatypes.DataElement DataElement) {
		Collection col = get___AssociationsContainer().querySecondEnd("50462E6B-DB7B-4EEC-1A32-F6F33391", DataElement);
		com.sap.ip.bi.datatypes.ElementaryDataType o = null;
		if (col != null && col.size() > 0) {
			// ok: get element
			Iterator iter = col.iterator();
			o = (com.sap.ip.bi.datatypes.ElementaryDataType) iter.next();
		} 
		return o;
	}

	/**
	 * Delegates to refAddLink, including its check that both ends share an outermost package, and
	 * returns the container's boolean result.
	 */
	public boolean add(com.sap.ip.bi.datatypes.ElementaryDataType DataType, com.sap.ip.bi.datatypes.DataElement DataElement) {
		return refAddLink(DataType, DataElement);
	}

	/**
	 * Delegates to refRemoveLink and returns the container's boolean result.
	 */
	public boolean remove(com.sap.ip.bi.datatypes.ElementaryDataType DataType, com.sap.ip.bi.datatypes.DataElement DataElement) {
		return refRemoveLink(DataType, DataElement);
	}


	/**
	 * Sets the association's identity; ___mofIdMetaObject is the key used for every later
	 * container call.
	 */
	private void ___init()	{
		___generatorVersion = "2.4.0";
	    ___qualifiedNameOfType = new String[]{ "bi", "DataTypes", "DataTypeDataElement"};
		___mofIdMetaObject = "50462E6B-DB7B-4EEC-1A32-F6F33391"; 
		___qualifiedNameImmediatePackage = new String[]{ "bi", "DataTypes"};
    }
	
	/**
	 * Creates a proxy on the same repository, copies the MMR id, and hands the rest of the state
	 * to ___copy.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new DataTypeDataElement(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
	    return true;
	}
	
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	    // Do nothing
	}
		

	/**
	 * Registers multiplicities 0..1 and 0..-1 (upper bound -1, unbounded) under this association's
	 * id. It does nothing when no repository is set, because the container comes from the
	 * repository.
	 */
	public void initAssociation() {

		if (get___Repository() != null) {
			get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,
	                                                            createMultiplicityType(0, 1, false, false),
	                                                            createMultiplicityType(0, -1, false, true),
	                                                            false,
	                                                            false);
		}

	}

   /**
    * The query object may be of either end type. queryEnd must equal ___aeFirst or ___aeSecond,
    * which setAssociationEnds fills, so that call comes first. The query is then delegated to the
    * name-based refQuery using the end's name.
    */
   public Collection refQuery(RefObject queryEnd, RefObject queryObject) {
		setAssociationEnds();
	
		if (queryObject instanceof com.sap.ip.bi.datatypes.ElementaryDataType	|| queryObject instanceof com.sap.ip.bi.datatypes.DataElement) {
			//ok, queryObject-Type is the same
		} else {
			throw new TypeMismatchException(com.sap.ip.bi.datatypes.ElementaryDataType .class, queryObject, queryObject.refMetaObject());
		}
		
		if (___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd)) {
			// OK
		} else {
			throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
		}

		return refQuery(((AssociationEnd) queryEnd).getName(), queryObject);
				
	}

	/**
	 * The type check runs before setAssociationEnds, so a wrong type fails before any end state is
	 * prepared.
	 */
	public List queryFirstEnd(RefObject queryObject) {
		//queryObject has to be an ElementaryDataType
		if (queryObject instanceof com.sap.ip.bi.datatypes.ElementaryDataType ) {
			//ok, queryObject-Type is the same
		} else {
			throw new TypeMismatchException(com.sap.ip.bi.datatypes.ElementaryDataType .class, queryObject, queryObject.refMetaObject());
		}
	
		// prefill defaults
		setAssociationEnds();		
		
		return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
	}


	/**
	 * Accepts only DataElement objects and returns the linked data types from the container.
	 */
	public List querySecondEnd(RefObject queryObject) {
		//queryObject has to be a DataElement
		if (queryObject instanceof com.sap.ip.bi.datatypes.DataElement) {
			//ok, queryObject-Type is the same
		} else {
			throw new TypeMismatchException(com.sap.ip.bi.datatypes.ElementaryDataType .class, queryObject, queryObject.refMetaObject());
		}

		// prefill defaults
		setAssociationEnds();		
		
		return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
	}


	/**
	 * Null is accepted at either end and passed on to the container; only non-null values of the
	 * wrong type are rejected.
	 */
	public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
		//firstEnd has to be an ElementaryDataType
		if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.datatypes.ElementaryDataType)) {
			throw new TypeMismatchException(com.sap.ip.bi.datatypes.ElementaryDataType .class, firstEnd, firstEnd.refMetaObject());
		}

		//secondEnd has to be a DataElement
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.datatypes.DataElement)) {
			throw new TypeMismatchException(com.sap.ip.bi.datatypes.DataElement.class , secondEnd, secondEnd.refMetaObject());
		}

		// prefill defaults
		setAssociationEnds();		
		
		return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
	}


	public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
		//firstEnd has to be an ElementaryDataType
		if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.datatypes.ElementaryDataType)) {
			throw new TypeMismatchException(com.sap.ip.bi.datatypes.ElementaryDataType .class, firstEnd, firstEnd.refMetaObject());
		}

		//secondEnd has to be a DataElement
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.datatypes.DataElement)) {
			throw new TypeMismatchException(com.sap.ip.bi.datatypes.DataElement.class , secondEnd, secondEnd.refMetaObject());
		}

		// If the two ends' meta-objects lie in different outermost packages, the link is allowed
		// only when both ends are IMMRInstance and at least one returns false from
		// throwsConstraintViolations. Two proxies like this document's classes both return true,
		// so they would raise ClosureViolationException.
		if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
			if (!(firstEnd instanceof IMMRInstance && secondEnd instanceof IMMRInstance)) {
				throw new ClosureViolationException(firstEnd, secondEnd);
			} else if (((IMMRInstance) firstEnd).throwsConstraintViolations() &&
			             ((IMMRInstance) secondEnd).throwsConstraintViolations()) {
				throw new ClosureViolationException(firstEnd, secondEnd);
			}
		}

		// prefill defaults
		setAssociationEnds();		
		
		return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}



	/**
	 * Removal applies only the end-type checks; unlike refAddLink, there is no outermost-package
	 * check before delegating.
	 */
	public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
		//firstEnd has to be an ElementaryDataType
		if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.datatypes.ElementaryDataType)) {
			throw new TypeMismatchException(com.sap.ip.bi.datatypes.ElementaryDataType .class, firstEnd, firstEnd.refMetaObject());
		}

		//secondEnd has to be a DataElement
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.datatypes.DataElement)) {
			throw new TypeMismatchException(com.sap.ip.bi.datatypes.DataElement.class , secondEnd, secondEnd.refMetaObject());
		}

		
		// prefill defaults
		setAssociationEnds();		
		
		return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}

}
