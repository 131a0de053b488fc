/*
 * Maintains links between a BaseCharacteristic (first end) and a KeyFigure (second end) in the
 * repository's associations container, keyed by this association's meta-object id. The typed
 * methods exists, add and remove delegate to refLinkExists, refAddLink and refRemoveLink, which
 * type-check each end before handing it to the container. The two typed getters query the
 * container directly and return the first match or null. initAssociation registers a 0..1
 * multiplicity on both ends under the id that ___init sets.
 */
package com.sap.ip.bi.core.impl;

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

public class KeyFigureAggregationCharacteristic extends RefAssociation implements IMMRInstance, IMMRAssociation,com.sap.ip.bi.core.KeyFigureAggregationCharacteristic {
    static final long serialVersionUID = 369895514L;

	public KeyFigureAggregationCharacteristic() {
		initAssociation();
    	___init();
	}
	/**
	 * ___init runs before initAssociation, so the meta-object id handed to the container is
	 * already set.
	 */
	public KeyFigureAggregationCharacteristic(IRepository repository) {
		super(repository);
		___init();
		initAssociation();
	}


        /**
         * Reports whether this exact pair is linked, going through refLinkExists and its type
         * checks.
         */
        public boolean exists(com.sap.ip.bi.core.BaseCharacteristic AggregationCharacteristic,com.sap.ip.bi.core.KeyFigure KeyFigure) {		
		return refLinkExists(AggregationCharacteristic,KeyFigure);
	}

		/**
		 * Returns the characteristic linked to KeyFigure by querying the second end. Both ends are
		 * registered as 0..1, and only the first element of the result is taken. The result is
		 * null when the container returns null or an empty collection.
		 */
		public com.sap.ip.bi.core.BaseCharacteristic getAggregationCharacteristic(com.sap.ip.bi.core.KeyFigure KeyFigure) {
		Collection col = get___AssociationsContainer().querySecondEnd("4368FC69-C90B-DD4D-7004-2D773CD1",KeyFigure);
		com.sap.ip.bi.core.BaseCharacteristic o = null;
		if (col != null && col.size() > 0) {
			Iterator iter = col.iterator();
			o = (com.sap.ip.bi.core.BaseCharacteristic)iter.next(); 
		}
		return o;
	}
	
			/**
			 * Mirrors getAggregationCharacteristic: it queries the first end with the
			 * characteristic and returns the first KeyFigure found, or null.
			 */
			public com.sap.ip.bi.core.KeyFigure getKeyFigure(com.sap.ip.bi.core.BaseCharacteristic AggregationCharacteristic) {
		Collection col = get___AssociationsContainer().queryFirstEnd("4368FC69-C90B-DD4D-7004-2D773CD1",AggregationCharacteristic);
		com.sap.ip.bi.core.KeyFigure o = null;
		if (col != null && col.size() > 0) {
			Iterator iter = col.iterator();
			o = (com.sap.ip.bi.core.KeyFigure)iter.next(); 
		}
		return o;
	}
	
	        
	/**
	 * The characteristic comes first and the key figure second, matching the end order that
	 * refAddLink checks.
	 */
	public boolean add(com.sap.ip.bi.core.BaseCharacteristic AggregationCharacteristic,com.sap.ip.bi.core.KeyFigure KeyFigure) {
		return refAddLink(AggregationCharacteristic,KeyFigure); 
	}
		        
	public boolean remove(com.sap.ip.bi.core.BaseCharacteristic AggregationCharacteristic,com.sap.ip.bi.core.KeyFigure KeyFigure) {
		return refRemoveLink(AggregationCharacteristic,KeyFigure); 
	}

		private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] {"bi","core","KeyFigureAggregationCharacteristic"};
    ___mofIdMetaObject = "4368FC69-C90B-DD4D-7004-2D773CD1";
    ___qualifiedNameImmediatePackage = new String[] {"bi","core"};
                }

	public IMMRInstance ___clone() {
		IMMRInstance mmri = new KeyFigureAggregationCharacteristic(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	} 

    public boolean throwsConstraintViolations() { return true; }
    public void set___MofIdMetaObject(String mofIdMetaObject) { }

        /**
         * Registers a 0..1 multiplicity for both ends with the container under this association's
         * id; it does nothing when no repository is set.
         */
        public void initAssociation() {
		if (get___Repository() != null) {
			get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,  createMultiplicityType(0,1, false, false),  createMultiplicityType(0,1, false, false), false, false); 
		}
	}
	                
	/**
	 * Accepts a query object of either end type and an end equal to one of the association's two
	 * ends, then delegates using that end's name. setAssociationEnds runs first so that ___aeFirst
	 * and ___aeSecond are filled before the comparison.
	 */
	public java.util.Collection refQuery(RefObject queryEnd, RefObject queryObject) {
		setAssociationEnds();
		if (!(queryObject instanceof com.sap.ip.bi.core.BaseCharacteristic) && !(queryObject instanceof com.sap.ip.bi.core.KeyFigure)) { 
			throw new TypeMismatchException(com.sap.ip.bi.core.BaseCharacteristic.class, queryObject, queryObject.refMetaObject()); 
		}    	
		                					                		else if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd)) { 
			throw new InvalidCallException(queryEnd, queryEnd.refMetaObject()); 
		}    	
		return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
	}

	/**
	 * Only a BaseCharacteristic may query the first end; the check runs before setAssociationEnds.
	 */
	public List queryFirstEnd(RefObject queryObject) {
		if (!(queryObject instanceof com.sap.ip.bi.core.BaseCharacteristic)) { 
			throw new TypeMismatchException(com.sap.ip.bi.core.BaseCharacteristic.class, queryObject, queryObject.refMetaObject()); 
		}
		                                        		setAssociationEnds();
		return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
	}

	public List querySecondEnd(RefObject queryObject) {
		if (!(queryObject instanceof com.sap.ip.bi.core.KeyFigure)) { 
			throw new TypeMismatchException(com.sap.ip.bi.core.BaseCharacteristic.class, queryObject, queryObject.refMetaObject()); 
		}
		                                        		setAssociationEnds();
		return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
	}
	
	/**
	 * A null end skips its type check and is passed on to the container. Because of the else-if,
	 * the second end is checked only when the first one passes.
	 */
	public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
                                                                                          		
                if (firstEnd != null && (!(firstEnd instanceof com.sap.ip.bi.core.BaseCharacteristic))) { 
			throw new TypeMismatchException(com.sap.ip.bi.core.BaseCharacteristic.class, firstEnd, firstEnd.refMetaObject()); 
		}

				else if (secondEnd != null && (!(secondEnd instanceof com.sap.ip.bi.core.KeyFigure))) { 
			throw new TypeMismatchException(com.sap.ip.bi.core.KeyFigure.class, secondEnd, secondEnd.refMetaObject()); 
		}
				setAssociationEnds();
		return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
	}

	public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
                                                                                          		
                if (firstEnd != null && (!(firstEnd instanceof com.sap.ip.bi.core.BaseCharacteristic))) { 
			throw new TypeMismatchException(com.sap.ip.bi.core.BaseCharacteristic.class, firstEnd, firstEnd.refMetaObject()); 
		}

				else if (secondEnd != null && (!(secondEnd instanceof com.sap.ip.bi.core.KeyFigure))) { 
			throw new TypeMismatchException(com.sap.ip.bi.core.KeyFigure.class, secondEnd, secondEnd.refMetaObject()); 
		}

				// check if ref objects belong to same repository
		if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
			// When the ends come from different outermost packages and both are IMMRInstances, the
			// method throws only if both report throwsConstraintViolations true. If either reports
			// false, the link is allowed. Any other pairing across packages is always rejected.
			if (firstEnd instanceof IMMRInstance && secondEnd instanceof IMMRInstance) {
				if (((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations())
					throw new ClosureViolationException(firstEnd,secondEnd);
			}
			else {
				throw new ClosureViolationException(firstEnd,secondEnd);
			}
		}
		// The link is stored under this association's meta-object id only after the type and
		// package checks pass.
		setAssociationEnds();
		return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}

	/**
	 * Applies the same end type checks as refLinkExists, with no package comparison, before asking
	 * the container to remove the link.
	 */
	public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
                                                                                          		
                if (firstEnd != null && (!(firstEnd instanceof com.sap.ip.bi.core.BaseCharacteristic))) { 
			throw new TypeMismatchException(com.sap.ip.bi.core.BaseCharacteristic.class, firstEnd, firstEnd.refMetaObject()); 
		}

				else if (secondEnd != null && (!(secondEnd instanceof com.sap.ip.bi.core.KeyFigure))) { 
			throw new TypeMismatchException(com.sap.ip.bi.core.KeyFigure.class, secondEnd, secondEnd.refMetaObject()); 
		}
				setAssociationEnds();
		return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}

	    
}
