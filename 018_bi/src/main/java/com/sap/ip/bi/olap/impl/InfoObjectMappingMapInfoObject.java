/*
 * Models one association with InfoObject instances at the first end and InfoObjectMapping
 * instances at the second end, keeping every link in the repository's associations container under
 * this association's meta-object id. The typed exists, add and remove methods forward to
 * refLinkExists, refAddLink and refRemoveLink. Each of those checks the end types, calls
 * setAssociationEnds and then hands the call to the container. Navigation asks the container from
 * either end. The repository constructor runs ___init before initAssociation, so the meta-object
 * id is already set when the end multiplicities are registered under it.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.core.InfoObject;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.List;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

public class InfoObjectMappingMapInfoObject extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.olap.InfoObjectMappingMapInfoObject{

	final static long serialVersionUID = 865386280;
	public InfoObjectMappingMapInfoObject() {
		super();
		initAssociation();

		___init();
	}

	public InfoObjectMappingMapInfoObject(IRepository r) {
		super(r);
		___init();

		initAssociation();
	}

	/**
	 * refLinkExists accepts null for either end in its type checks and passes it on to the
	 * container unchanged.
	 */
	public boolean exists(InfoObject object1, com.sap.ip.bi.olap.InfoObjectMapping object2) { 
		return refLinkExists(object1,object2); 
	};

	/**
	 * Queries from the mapping's side, so the container returns the InfoObject ends linked to
	 * element2. Only the first one is returned, and the result is null when the collection is null
	 * or empty. The 1..1 multiplicity registered for the first end expects at most one.
	 */
	public InfoObject getInfoObject(com.sap.ip.bi.olap.InfoObjectMapping element2) {
		Collection col = get___AssociationsContainer().querySecondEnd("1683E975A3BC5088ECECE343DD8B44E1", element2);
		InfoObject result = null;
		if (col != null && col.size() > 0) {
			java.util.Iterator iter = col.iterator();
			result = (InfoObject)(iter.next());
		}
		return result;
	};

	/**
	 * Returns the container's result as is, so it can hold any number of mappings for element1,
	 * including none.
	 */
	public Collection getInfoObjectMapping(InfoObject element1) {
		 return get___AssociationsContainer().queryFirstEnd("1683E975A3BC5088ECECE343DD8B44E1", element1); 
	} 

	public boolean add(InfoObject object1, com.sap.ip.bi.olap.InfoObjectMapping object2) { 
		return refAddLink(object1,object2); 
	};

	public boolean remove(InfoObject object1, com.sap.ip.bi.olap.InfoObjectMapping object2) { 
		return refRemoveLink(object1,object2); 
	};

	/**
	 * Initialize attributes of MMRInstance
	 */
	private void ___init() {

		___generatorVersion = "2.4.0";
		// set attribute ___qualifiedNameOfType
		this.___qualifiedNameOfType = new String[] {"bi", "olap", "InfoObjectMapping_MapInfoObject"};

		// set attribute ___mofIdMetaObject
		this.___mofIdMetaObject = "1683E975A3BC5088ECECE343DD8B44E1";		
		
		this.___qualifiedNameImmediatePackage = new String[] {"bi", "olap"};
	
		
	}

	/**
	 * Builds a new instance in the same repository, gives it this instance's MMR id and then
	 * copies this instance's state with ___copy, so the clone carries the same identity as the
	 * original.
	 */
	public IMMRInstance ___clone() {

		IMMRInstance mmri = new InfoObjectMappingMapInfoObject(get___Repository());
		mmri.setMmrId(this.getMmrId());		
		mmri.___copy(this);		
		return mmri;
	}

	public boolean throwsConstraintViolations(){
		return true;
	}

	public void set___MofIdMetaObject(String complexMofId){

	}	

	/**
	 * Registers the end multiplicities only when a repository is present: the first end 1..1, and
	 * the second end with lower bound 0 and upper bound -1. The boolean flags are passed through
	 * for the container to interpret.
	 */
	public void initAssociation() {
		if (get___Repository() != null) {
			get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(1,1,false,false), createMultiplicityType(0,-1,false,true),false,false);		
		}

	}

	
    /**
     * setAssociationEnds must run first because ___aeFirst and ___aeSecond are compared below.
     * queryObject may be of either end's type, but queryEnd must equal one of the two ends, and
     * the query then goes by that end's name.
     */
    public Collection refQuery(RefObject queryEnd, RefObject queryObject) {
       setAssociationEnds();
       if (!(queryObject instanceof InfoObject) && !(queryObject instanceof com.sap.ip.bi.olap.InfoObjectMapping)) {
          throw new TypeMismatchException(
             InfoObject.class,
             queryObject,
             queryObject.refMetaObject()
          );
       }
       else if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd)){
          throw new InvalidCallException(
             queryEnd,
             queryEnd.refMetaObject()
          );
       }
       return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
    }

   
    /**
     * Only an InfoObject is accepted because the first end is queried. The container returns the
     * mappings linked to it as a list.
     */
    public List queryFirstEnd(RefObject queryObject) {
       if (!(queryObject instanceof InfoObject)) {
          throw new TypeMismatchException(
             InfoObject.class,
             queryObject,
             queryObject.refMetaObject()
          );
       }
       setAssociationEnds();
       return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
    }

    
    /**
     * Mirror of queryFirstEnd: it takes an InfoObjectMapping and returns the InfoObject ends
     * linked to it.
     */
    public List querySecondEnd(RefObject queryObject) {
       if (!(queryObject instanceof com.sap.ip.bi.olap.InfoObjectMapping)) {
          throw new TypeMismatchException(
             com.sap.ip.bi.olap.InfoObjectMapping.class,
             queryObject,
             queryObject.refMetaObject()
          );
       }
       setAssociationEnds();
       return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
    }

    
    /**
     * Each end must be null or of its own end's type. A wrong type raises TypeMismatchException
     * before the container is asked anything.
     */
    public boolean refLinkExists(RefObject end1, RefObject end2) {
       if (end1 != null && !(end1 instanceof InfoObject)) {
          throw new TypeMismatchException(
             InfoObject.class,
             end1,
             end1.refMetaObject()
          );
       }
       if (end2 != null && !(end2 instanceof com.sap.ip.bi.olap.InfoObjectMapping)) {
          throw new TypeMismatchException(
             com.sap.ip.bi.olap.InfoObjectMapping.class,
             end2,
             end2.refMetaObject()
          );
       }
       setAssociationEnds();
       return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), end1, end2);
    }

    
    public boolean refAddLink(RefObject end1, RefObject end2) {
    	if (end1 != null && !(end1 instanceof InfoObject)) {
    		throw new TypeMismatchException(
             InfoObject.class,
             end1,
             end1.refMetaObject()
          );
       }
       if (end2 != null && !(end2 instanceof com.sap.ip.bi.olap.InfoObjectMapping)) {
          throw new TypeMismatchException(
             com.sap.ip.bi.olap.InfoObjectMapping.class,
             end2,
             end2.refMetaObject()
          );
       }
       // Closure rule: ends whose meta-objects lie in different outermost packages may only be
       // linked when both are IMMRInstance and at least one of them returns false from
       // throwsConstraintViolations. For example, two IMMRInstance ends from different packages
       // that both return true raise ClosureViolationException, and so does any pair where one end
       // is not an IMMRInstance.
       if (end1.refMetaObject().refOutermostPackage() != end2.refMetaObject().refOutermostPackage()) {
          if (!(end1 instanceof IMMRInstance) || !(end2 instanceof IMMRInstance)) {
             throw new ClosureViolationException(
                end1,
                end2
             );
          } else {
          if (((IMMRInstance) end1).throwsConstraintViolations()
             && ((IMMRInstance) end2).throwsConstraintViolations()) {
             throw new ClosureViolationException(
                end1,
                end2
             );
             }
          }
       }
       // The container is called only after every check has passed, so a rejected call never
       // reaches the container.
       setAssociationEnds();
       return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), end1, end2);
    }


  
    /**
     * Unlike refAddLink, there is no closure check here; only the end types are checked before the
     * link is removed.
     */
    public boolean refRemoveLink(RefObject end1, RefObject end2) {
    	if (end1 != null && !(end1 instanceof InfoObject)) {
    		throw new TypeMismatchException(
             InfoObject.class,
             end1,
             end1.refMetaObject()
          );
       }
       if (end2 != null && !(end2 instanceof com.sap.ip.bi.olap.InfoObjectMapping)) {
          throw new TypeMismatchException(
             com.sap.ip.bi.olap.InfoObjectMapping.class,
             end2,
             end2.refMetaObject()
          );
       }
       setAssociationEnds();
       return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), end1, end2);
    }


}
