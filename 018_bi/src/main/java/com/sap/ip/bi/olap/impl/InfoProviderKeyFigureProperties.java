package com.sap.ip.bi.olap.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.RefObject;

/**
 * com.sap.ip.bi.olap::InfoProviderKeyFigureProperties Association.
 */
public class InfoProviderKeyFigureProperties extends RefAssociation implements IMMRInstance
 , IMMRAssociation , 
         com.sap.ip.bi.olap.InfoProviderKeyFigureProperties 
{
	
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	static final long serialVersionUID = 881220695L;
	
	/**
	 * Default constructor for com.sap.ip.bi.olap.InfoProviderKeyFigureProperties
	 */
	public InfoProviderKeyFigureProperties() {
		super();
		initAssociation();
		___init();
	}
	
	/**
	 * Constructs a com.sap.ip.bi.olap::InfoProviderKeyFigureProperties association with a custom repository object
	 */
	public InfoProviderKeyFigureProperties(IRepository repository) {
		super(repository);
		// ___init runs first here, so initAssociation registers the end information under this
		// association's MOF id.
		___init();
		initAssociation();
	}
	
	/**
	 * Verify if a link between a com.sap.ip.bi.olap.InfoProvKeyFigureProperties and a com.sap.ip.bi.olap.InfoProvider exists.
	 * 
	 * @param KeyFigureProperties  com.sap.ip.bi.olap::InfoProvKeyFigureProperties instance to be included in the query
	 * @param InfoProvider  com.sap.ip.bi.olap::InfoProvider instance to be included in the query
	 * @return boolean boolean value indicating whether the link exists
	 */
	public boolean exists( com.sap.ip.bi.olap.InfoProvKeyFigureProperties KeyFigureProperties,com.sap.ip.bi.olap.InfoProvider InfoProvider ) {
		return refLinkExists( KeyFigureProperties, InfoProvider );
	}
	
	/**
	   * Gets all com.sap.ip.bi.olap.InfoProvKeyFigureProperties linked to a com.sap.ip.bi.olap.InfoProvider via a com.sap.ip.bi.olap.InfoProviderKeyFigureProperties link.
	   *
	   * @param InfoProvider
	   *                 the com.sap.ip.bi.olap::InfoProvider instance to use
	   * @return java.util.Collection The collection of linked com.sap.ip.bi.olap.InfoProvKeyFigureProperties objects.
	   */
	  public java.util.Collection  getKeyFigureProperties(com.sap.ip.bi.olap.InfoProvider InfoProvider) {
	      // Goes straight to the container, without the type check and setAssociationEnds of
	      // querySecondEnd. Given a provider, it returns the properties objects at the first end.
	      return get___AssociationsContainer().querySecondEnd("CBD20D7C-8BF1-D609-0204-B459515E",InfoProvider);	 
	  }
	/**
	   * Gets the com.sap.ip.bi.olap.InfoProvider object linked to a com.sap.ip.bi.olap.InfoProvKeyFigureProperties via a com.sap.ip.bi.olap.InfoProviderKeyFigureProperties link.
	   *
	   * @param KeyFigureProperties
	   *                 the com.sap.ip.bi.olap::InfoProvKeyFigureProperties instance to use
	   * @return com.sap.ip.bi.olap.InfoProvider the first linked object, or null if there is none
	   */
	  public com.sap.ip.bi.olap.InfoProvider  getInfoProvider(com.sap.ip.bi.olap.InfoProvKeyFigureProperties KeyFigureProperties) {
	      // Given a properties object, the container returns the providers linked at the second
	      // end.
	      java.util.Collection col = get___AssociationsContainer().queryFirstEnd("CBD20D7C-8BF1-D609-0204-B459515E",KeyFigureProperties);
		com.sap.ip.bi.olap.InfoProvider o = null;
		// A null or empty result gives null. If several providers come back, only the first in
		// iteration order is returned.
		if ( col != null && col.size() > 0 ) {
			java.util.Iterator iter = col.iterator();
			// Fails with ClassCastException if the container returns an object that is not an
			// InfoProvider.
			o = ( com.sap.ip.bi.olap.InfoProvider ) iter.next();
		}
		return o;}

	/**
	 * Add a link between a com.sap.ip.bi.olap.InfoProvKeyFigureProperties and a com.sap.ip.bi.olap.InfoProvider.
	 * 
	 * @param KeyFigureProperties  com.sap.ip.bi.olap::InfoProvKeyFigureProperties instance to be included in the add
	 * @param InfoProvider  com.sap.ip.bi.olap::InfoProvider instance to be included in the add
	 * @return boolean boolean value indicating whether the link has been added
	 */
	public boolean add( com.sap.ip.bi.olap.InfoProvKeyFigureProperties KeyFigureProperties,com.sap.ip.bi.olap.InfoProvider InfoProvider ) {
		// Routed through refAddLink, so the type and cross-package checks apply.
		return refAddLink( KeyFigureProperties, InfoProvider );
	}
	
	/**
	 * Remove a link between a com.sap.ip.bi.olap.InfoProvKeyFigureProperties and a com.sap.ip.bi.olap.InfoProvider.
	 * 
	 * @param KeyFigureProperties  com.sap.ip.bi.olap::InfoProvKeyFigureProperties instance to be included in the remove
	 * @param InfoProvider  com.sap.ip.bi.olap::InfoProvider instance to be included in the remove
	 * @return boolean boolean value indicating whether the link has been removed
	 */
	public boolean remove( com.sap.ip.bi.olap.InfoProvKeyFigureProperties KeyFigureProperties,com.sap.ip.bi.olap.InfoProvider InfoProvider ) {
		return refRemoveLink( KeyFigureProperties, InfoProvider );
	}
	
	/**
	 * Sets the generator version, the qualified names and the MOF id of the meta object.
	 */	
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi" , "olap" , "InfoProviderKeyFigureProperties" };
		// This id is repeated as a literal in getKeyFigureProperties and getInfoProvider; change
		// all three together.
		___mofIdMetaObject = "CBD20D7C-8BF1-D609-0204-B459515E";
		___qualifiedNameImmediatePackage = new String[] { "bi" , "olap"};
	}
	
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new InfoProviderKeyFigureProperties(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
 
	public boolean throwsConstraintViolations() {
		return true;
	}
 
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	        // the meta object id is fixed in ___init
	}

	public void initAssociation(){
		if (get___Repository() != null) {
			  // No end information is registered without a repository. The first end takes 0 to
			  // unbounded (-1 is the MOF value for unbounded). The second end has both bounds at
			  // 1, matching getInfoProvider returning a single object.
			  get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject , createMultiplicityType(0,-1,false,true) , createMultiplicityType(1,1,false,false)  , false ,  true );
		}
	}

	
	/**
	 * Queries the association for all objects referenced by the given object at the given endpoint.
	 * 
	 * @param queryEnd 
	 *             The association end to be queried
	 * @param queryObject 
	 *             The object for which the referenced object should be found
	 * @return A collection containing all referenced objects.
	 */
    public Collection refQuery(RefObject queryEnd, RefObject queryObject) {
        setAssociationEnds();
        // queryObject must be of one of the two end types; anything else is rejected with
        // TypeMismatchException.
        if((!(queryObject instanceof com.sap.ip.bi.olap.InfoProvKeyFigureProperties)) &&
    	(!(queryObject instanceof com.sap.ip.bi.olap.InfoProvider)))
	    {
	      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoProvKeyFigureProperties.class,queryObject,queryObject.refMetaObject());
        }
        // queryEnd must be one of this association's two ends; any other end is rejected with
        // InvalidCallException.
        if (!(___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd))) {
            throw new javax.jmi.reflect.InvalidCallException(queryEnd,queryEnd.refMetaObject());
        }
        return refQuery(((AssociationEnd)queryEnd).getName(),queryObject);
    }
 
   /**
	  * Generic query for the first end
	  */
	 public java.util.List queryFirstEnd( RefObject queryObject  ) {
	    if((!(queryObject instanceof com.sap.ip.bi.olap.InfoProvKeyFigureProperties))) {
	      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoProvKeyFigureProperties.class,queryObject,queryObject.refMetaObject());
	    }
	    
	    setAssociationEnds();
	    
	      return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(),queryObject);

	 }

  
   /**
	  * Generic query for the second end
	  */
	 public java.util.List querySecondEnd( RefObject queryObject  ) {
	    if((!(queryObject instanceof com.sap.ip.bi.olap.InfoProvider))) {
	      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoProvKeyFigureProperties.class,queryObject,queryObject.refMetaObject());
	    }
	    
	    setAssociationEnds();
	    
	      return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(),queryObject);
	 } 
	
	
	
    /**
     * Verify if a link between a firstEnd and a secondEnd exists
     * 
     * @param firstEnd  instance of (First End)com.sap.ip.bi.olap::InfoProvKeyFigureProperties to be included in the query.
     * @param secondEnd instance of (Second End)com.sap.ip.bi.olap::InfoProvider to be included in the query.
     * @return boolean
     */ 
    public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
       //  check if the first end has the appropriate type
	   if ( firstEnd != null && (!(firstEnd instanceof com.sap.ip.bi.olap.InfoProvKeyFigureProperties))) {
	      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoProvKeyFigureProperties.class,firstEnd,firstEnd.refMetaObject());
	    }
	    //  check if the second end has the appropriate type 
	    if ( secondEnd != null && 
	       (!(secondEnd instanceof com.sap.ip.bi.olap.InfoProvider))) {
	      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoProvider.class,secondEnd,secondEnd.refMetaObject());
	    }

	    // A null end passes the type checks above and reaches the container unchanged.
	    setAssociationEnds();
	    return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(),firstEnd,secondEnd);
    }
    
    /**
     * Add a link between a firstEnd and a secondEnd
     * 
     * @param firstEnd instance of com.sap.ip.bi.olap::InfoProvKeyFigureProperties at first end.
     * @param secondEnd instance of com.sap.ip.bi.olap::InfoProvider at second end.
     * @return boolean  If a link has been added.
     */ 
    public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
       //  test for wrong first end type  
	   if ( firstEnd != null && (!(firstEnd instanceof com.sap.ip.bi.olap.InfoProvKeyFigureProperties))) {
	      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoProvKeyFigureProperties.class,firstEnd,firstEnd.refMetaObject());
	    }
	    // test for wrong second end type   
	    if ( secondEnd != null && (!(secondEnd instanceof com.sap.ip.bi.olap.InfoProvider))) {
	      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoProvider.class,secondEnd,secondEnd.refMetaObject());
	    }
	    // test for cross package references
        if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
            // Ends from different outermost packages are accepted only if both are IMMRInstance
            // and at least one returns false from throwsConstraintViolations; otherwise
            // ClosureViolationException. Both ends must be non-null here because their metaobjects
            // are read.
            if ((!(firstEnd instanceof IMMRInstance)) || (!(secondEnd instanceof IMMRInstance))) { 
                throw new javax.jmi.reflect.ClosureViolationException(firstEnd,secondEnd);
            }
            else
            if ((((IMMRInstance)firstEnd).throwsConstraintViolations()) && (((IMMRInstance)secondEnd).throwsConstraintViolations())) { 
                throw new javax.jmi.reflect.ClosureViolationException(firstEnd,secondEnd);
            }
        }
       // Reached only after the type and closure checks, so a rejected link never reaches the
       // container.
       setAssociationEnds();
       
       return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(),firstEnd,secondEnd);
    }
    
    /**
     * Remove a link between a firstEnd and a secondEnd
     * 
     * @param firstEnd instance of com.sap.ip.bi.olap::InfoProvKeyFigureProperties at first end.
     * @param secondEnd instance of com.sap.ip.bi.olap::InfoProvider at second end.
     * @return boolean  If a link has been removed.
     */ 
    public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
	    // test for wrong first end type   
	    if ( firstEnd != null && (!(firstEnd instanceof com.sap.ip.bi.olap.InfoProvKeyFigureProperties))) {
	      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoProvKeyFigureProperties.class,firstEnd,firstEnd.refMetaObject());
	    }
	    // test for wrong second end type   
	    if ( secondEnd != null && (!(secondEnd instanceof com.sap.ip.bi.olap.InfoProvider))) {
	      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoProvider.class,secondEnd,secondEnd.refMetaObject());
	    }
       // Unlike refAddLink, removal does no cross-package check. Null ends pass through as in
       // refLinkExists.
       setAssociationEnds();
       return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(),firstEnd,secondEnd);
    }
}
