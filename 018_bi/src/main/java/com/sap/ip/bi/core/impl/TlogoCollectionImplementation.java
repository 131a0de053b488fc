/*
 * Manages links between a MofClass end and a TlogoObjectType end, storing them in the repository's
 * associations container under this association's meta-object id. The typed methods exists, add,
 * remove and the two getters forward either to the reflective refLinkExists, refAddLink and
 * refRemoveLink or straight to container queries. Each reflective method type-checks its ends,
 * calls setAssociationEnds, then delegates to the container. initAssociation registers the two
 * ends' multiplicities with that container when a repository is present.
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

import org.omg.cwm.objectmodel.core.MofClass;

public class TlogoCollectionImplementation extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.core.TlogoCollectionImplementation {
    
	
    static final long serialVersionUID = -411988721L;
    
    //--- Constructor and initialization ---
    public TlogoCollectionImplementation() {
        super();
        initAssociation();
        ___init();
    }

    /**
     * ___init runs before initAssociation here, so the id handed to addAssociationEndInfo is
     * already set.
     */
    public TlogoCollectionImplementation(IRepository repository) {
        super(repository);
        ___init();
        initAssociation();
        
    }


	@Override
	public boolean exists(MofClass collectionImplementation,
			com.sap.ip.bi.core.TlogoObjectType tlogoObjectType) {
		  return refLinkExists ( collectionImplementation,  tlogoObjectType) ;
	}

 

	/**
	 * Queries the container from the TlogoObjectType side and returns the first element found, or
	 * null when the result is null or empty; any further elements are ignored. The id literal is
	 * the same one ___init assigns.
	 */
	@Override
	public MofClass getCollectionImplementation(com.sap.ip.bi.core.TlogoObjectType tlogoObjectType) {
        Collection col = get___AssociationsContainer ().querySecondEnd(
                "9C5ED9C1-AFA1-46F2-092E-9B722C08", tlogoObjectType);
        MofClass o= null;
        if ((col != null) && (col.size() > 0)) {
            Iterator iter = col.iterator();
            o =  (MofClass) iter.next();
        }
        return o;
	}

 

	/**
	 * Returns the container's result as is, which may be empty; the id literal is the same one
	 * ___init assigns.
	 */
	@Override
	public Collection getTlogoObjectType(MofClass collectionImplementation) {
        return get___AssociationsContainer ().queryFirstEnd(
                "9C5ED9C1-AFA1-46F2-092E-9B722C08", collectionImplementation);

	}

	@Override
	 public boolean add(MofClass collectionImplementation,
			com.sap.ip.bi.core.TlogoObjectType tlogoObjectType) {
        return refAddLink(  collectionImplementation, tlogoObjectType);
	}

	@Override
 public boolean remove(MofClass collectionImplementation,
			com.sap.ip.bi.core.TlogoObjectType tlogoObjectType) {
        return refRemoveLink(collectionImplementation, tlogoObjectType); 	}
    
  
    
    
    
    private void  ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] {"bi", "core", "TlogoCollectionImplementation"};
        ___mofIdMetaObject = "9C5ED9C1-AFA1-46F2-092E-9B722C08";
        ___qualifiedNameImmediatePackage = new String[] {"bi", "core"};
        
    }

    public IMMRInstance ___clone() {
        IMMRInstance mmri = (IMMRInstance) new TlogoCollectionImplementation(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations(){
        return true;
        
    }

    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    // Overriding methods --- ---
    public void initAssociation() {
		if (get___Repository() != null) {
			get___AssociationsContainer().addAssociationEndInfo(
					___mofIdMetaObject,
					createMultiplicityType(0, 1, false,false),
					createMultiplicityType(0, -1, false,true),
					false,
					false
					);
		}
	}

    /**
     * Accepts a query object of either end type and requires queryEnd to equal one of the ends
     * prepared by setAssociationEnds. It then queries by that end's name through the inherited
     * name-based refQuery.
     */
    public Collection refQuery(RefObject queryEnd, RefObject queryObject) {
			setAssociationEnds();
			if (!(queryObject instanceof MofClass)
    				&&!(queryObject instanceof com.sap.ip.bi.core.TlogoObjectType))
    				throw new TypeMismatchException(MofClass.class, queryObject, queryObject.refMetaObject());
				if (! (___aeFirst.equals(queryEnd)||(___aeSecond.equals(queryEnd)))){
					throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
				}			
			return refQuery(((AssociationEnd) queryEnd).getName(),queryObject);
				
			
			}


    /**
     * Accepts only a MofClass and returns the container's list for that object on the first end.
     */
    public List queryFirstEnd(RefObject queryObject){    
    			if (!(queryObject instanceof MofClass))
            throw new TypeMismatchException(MofClass.class, queryObject, queryObject.refMetaObject());
            setAssociationEnds();
            return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
    			}

    /**
     * Accepts only a TlogoObjectType and returns the container's list for that object on the
     * second end.
     */
    public List querySecondEnd(RefObject queryObject){	                 
            if (!(queryObject instanceof com.sap.ip.bi.core.TlogoObjectType))
            throw new TypeMismatchException(MofClass.class, queryObject, queryObject.refMetaObject());
            setAssociationEnds();
            return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
			}


		

    /**
     * Null ends pass the type checks and reach the container; a non-null end of the wrong type
     * throws TypeMismatchException naming the expected class.
     */
    public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd)                             {
            if ((firstEnd != null) && (!(firstEnd instanceof MofClass)))
                throw new TypeMismatchException(MofClass.class, firstEnd, firstEnd.refMetaObject());
            if ((secondEnd != null) && (!(secondEnd instanceof com.sap.ip.bi.core.TlogoObjectType)))
                throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObjectType.class, secondEnd, secondEnd.refMetaObject());
            setAssociationEnds();
            return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
			}
			
			
			
			/**
			 * Besides the type checks, it refuses a link whose two meta-objects have different
			 * outermost packages. If both ends are IMMRInstance, ClosureViolationException is
			 * thrown only when both report throwsConstraintViolations true; if either end is not
			 * an IMMRInstance, it is thrown in every case. For example, two ends that both return
			 * true are rejected, while the link is added despite the mismatch when one returns
			 * false.
			 */
			public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
        if ((firstEnd != null) && (!(firstEnd instanceof MofClass)))
            throw new TypeMismatchException(MofClass.class, firstEnd, firstEnd.refMetaObject());
        if ((secondEnd != null) 
        		&& (!(secondEnd instanceof com.sap.ip.bi.core.TlogoObjectType)))
            throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObjectType.class, secondEnd, secondEnd.refMetaObject());
        if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
            if ((firstEnd instanceof IMMRInstance) && (secondEnd instanceof IMMRInstance)) {
                if (((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations())
		        	throw new ClosureViolationException(firstEnd, secondEnd);
            }
            else
            	throw new ClosureViolationException(firstEnd, secondEnd);
        }
        setAssociationEnds();
        return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
			}


		

    /**
     * Applies the same end type checks as refLinkExists, with no package check, and returns the
     * container's result for the removal.
     */
    public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
            if ((firstEnd != null) && (!(firstEnd instanceof MofClass)))
                throw new TypeMismatchException(MofClass.class, firstEnd, firstEnd.refMetaObject());
            if ((secondEnd != null) && (!(secondEnd instanceof com.sap.ip.bi.core.TlogoObjectType)))
                throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObjectType.class, secondEnd, secondEnd.refMetaObject());
            setAssociationEnds();
            return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
			}




}
