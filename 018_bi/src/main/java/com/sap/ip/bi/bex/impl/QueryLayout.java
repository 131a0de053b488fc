/*
 * Maintains the JMI association between query element layouts (first end) and the query that owns
 * them (second end), storing its links in the repository's associations container. Public helpers
 * delegate to the ref* methods, which check the end types, call setAssociationEnds and pass the
 * container the metaobject ID set in ___init. When a repository exists, initAssociation registers
 * the end multiplicities under that ID. On the query end the multiplicity is exactly one, so
 * getQuery returns a single Query, not a collection. Adding a link also enforces the
 * outermost-package rule.
 */
package com.sap.ip.bi.bex.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

public class QueryLayout extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.bex.QueryLayout {
    
    static final long serialVersionUID = 189067762;

    
	/**
	 * Without a repository, initAssociation registers nothing, because its registration is guarded
	 * by a non-null get___Repository().
	 */
	public QueryLayout() {
        this.initAssociation();
		this.___init();
	}

	
	/**
	 * ___init must precede initAssociation so that ___mofIdMetaObject holds the ID under which the
	 * end info is registered.
	 */
	public QueryLayout(IRepository repos) {
		super(repos);
		this.___init();
        this.initAssociation();
	}

  /**
   * Delegates to refLinkExists, which rejects arguments of the wrong end type with
   * TypeMismatchException.
   */
  public boolean exists(com.sap.ip.bi.bex.QueryElementLayout queryElementLayout, com.sap.ip.bi.bex.Query query) {
    return this.refLinkExists(queryElementLayout, query);  
  }
  
  /**
   * Queries by the second end, so the result is the layouts belonging to the given query; the
   * literal ID matches ___mofIdMetaObject.
   */
  public java.util.Collection getQueryLayout(com.sap.ip.bi.bex.Query query) {
    return this.get___AssociationsContainer().querySecondEnd("CE93B147-7A2A-5BBD-BC36-AFB06B9E", query);
  }
  
  /**
   * The query end is registered as 1..1, so only the first element is taken. A null or empty
   * collection yields null, and any further elements are ignored.
   */
  public com.sap.ip.bi.bex.Query getQuery(com.sap.ip.bi.bex.QueryElementLayout queryElementLayout) {
    java.util.Collection col = this.get___AssociationsContainer().queryFirstEnd("CE93B147-7A2A-5BBD-BC36-AFB06B9E", queryElementLayout);
    com.sap.ip.bi.bex.Query o = null;
    if (col != null && col.size() > 0) {
      java.util.Iterator iter = col.iterator();
      o = (com.sap.ip.bi.bex.Query)iter.next();
    }
    return o;
  }
  
  /**
   * Uses refAddLink so that the type and cross-package checks are not bypassed.
   */
  public boolean add(com.sap.ip.bi.bex.QueryElementLayout queryElementLayout, com.sap.ip.bi.bex.Query query) {
    return this.refAddLink(queryElementLayout, query); 
  }
  
  public boolean remove(com.sap.ip.bi.bex.QueryElementLayout queryElementLayout, com.sap.ip.bi.bex.Query query) {
    return this.refRemoveLink(queryElementLayout, query); 
  }

  
	/**
	 * Fixes the type name, package path and metaobject ID used by the container calls and by
	 * initAssociation.
	 */
	private void ___init() {
		this.___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new String[] {"bi", "bex", "QueryLayout"};
        this.___mofIdMetaObject = "CE93B147-7A2A-5BBD-BC36-AFB06B9E";
		this.___qualifiedNameImmediatePackage = new String[] {"bi", "bex"};
	}

	
	/**
	 * The copy shares this repository and MMR id before ___copy transfers the remaining state from
	 * this instance.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new QueryLayout(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}
  
  	/**
  	 * Reports strict constraint handling; refAddLink only permits cross-package links when an end
  	 * returns false here.
  	 */
  	public boolean throwsConstraintViolations() {
    		return true;
  	}
  
  	
	/**
	 * The argument is discarded, so the metaobject ID cannot be changed after ___init.
	 */
	public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
		return;
	}

	/**
	 * The layout end is 0..unbounded (-1 is the MOF unbounded marker) and the query end is exactly
	 * 1..1.
	 */
	public void initAssociation() {
        if (this.get___Repository() != null) {
          this.get___AssociationsContainer().addAssociationEndInfo(
              this.___mofIdMetaObject,
              this.createMultiplicityType(0, -1, false, true),
              this.createMultiplicityType(1, 1, false, false),
              false, true
          );
        }
    }

	/**
	 * The ends must be resolved by setAssociationEnds before queryEnd is compared with ___aeFirst
	 * and ___aeSecond. An unknown end raises InvalidCallException, and a matching end is looked up
	 * by name.
	 */
	public java.util.Collection refQuery(javax.jmi.reflect.RefObject queryEnd, javax.jmi.reflect.RefObject queryObject) {
		setAssociationEnds();
		if ((queryObject instanceof com.sap.ip.bi.bex.QueryElementLayout) || (queryObject instanceof com.sap.ip.bi.bex.Query)) {
			if (this.___aeFirst.equals(queryEnd) || this.___aeSecond.equals(queryEnd)) {
				return this.refQuery(((javax.jmi.model.AssociationEnd)queryEnd).getName(), queryObject);
			}
			else {
				throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject());
			}
		}
		else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.bex.QueryElementLayout.class, queryObject, queryObject.refMetaObject());
		}
	}

	
	/**
	 * Only a QueryElementLayout is accepted here; the container returns the queries linked to it.
	 */
	public java.util.List queryFirstEnd(javax.jmi.reflect.RefObject queryObject) {
		if ( queryObject instanceof com.sap.ip.bi.bex.QueryElementLayout) {
			this.setAssociationEnds();
			return this.get___AssociationsContainer().queryFirstEnd(this.get___MofIdMetaObject(), queryObject);
		}
		else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.bex.QueryElementLayout.class, queryObject, queryObject.refMetaObject());
		}
	}

	
	/**
	 * Only a Query is accepted here; the container returns its linked layouts.
	 */
	public java.util.List querySecondEnd(javax.jmi.reflect.RefObject queryObject) {
		if ( queryObject instanceof com.sap.ip.bi.bex.Query) {
			this.setAssociationEnds();
			return this.get___AssociationsContainer().querySecondEnd(this.get___MofIdMetaObject(), queryObject);
		}
		else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.bex.QueryElementLayout.class, queryObject, queryObject.refMetaObject());
		}
	}

    
	/**
	 * Null ends are allowed through the type checks and handed to the container as they are.
	 */
	public boolean refLinkExists(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
		if (firstEnd == null || firstEnd instanceof com.sap.ip.bi.bex.QueryElementLayout) {
			if (secondEnd == null || secondEnd instanceof com.sap.ip.bi.bex.Query) {
		        this.setAssociationEnds();
        		return this.get___AssociationsContainer().refLinkExists(
				  this.get___MofIdMetaObject(), firstEnd, secondEnd);
			}
			else {
				throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.bex.Query.class, secondEnd, secondEnd.refMetaObject());
			}
		}
		else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.bex.QueryElementLayout.class, firstEnd, firstEnd.refMetaObject());
		}
	}

	
	/**
	 * Example: a layout and a query under the same outermost package are linked. If their packages
	 * differ, the link is added only when an IMMRInstance end returns false from
	 * throwsConstraintViolations; otherwise a ClosureViolationException is thrown.
	 */
	public boolean refAddLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
		if (firstEnd == null || firstEnd instanceof com.sap.ip.bi.bex.QueryElementLayout) {
			if (secondEnd == null || secondEnd instanceof com.sap.ip.bi.bex.Query) {
				// Links across outermost packages are only allowed when one end tolerates constraint violations
				if (firstEnd.refMetaObject().refOutermostPackage() == secondEnd.refMetaObject().refOutermostPackage() ||
					((firstEnd instanceof IMMRInstance) && (secondEnd instanceof IMMRInstance) &&
					(!((IMMRInstance)firstEnd).throwsConstraintViolations() ||
					!((IMMRInstance)secondEnd).throwsConstraintViolations()))) {
					this.setAssociationEnds();
					return this.get___AssociationsContainer().refAddLink(
					  this.get___MofIdMetaObject(), firstEnd, secondEnd);
				}
				else {
					throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
				}
			}
			else {
				throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.bex.Query.class, secondEnd, secondEnd.refMetaObject());
			}
		}
		else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.bex.QueryElementLayout.class, firstEnd, firstEnd.refMetaObject());
		}
	}

	
	/**
	 * Applies the same end-type checks as refLinkExists but no package check before the container
	 * removes the link.
	 */
	public boolean refRemoveLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
		if (firstEnd == null || firstEnd instanceof com.sap.ip.bi.bex.QueryElementLayout) {
			if (secondEnd == null || secondEnd instanceof com.sap.ip.bi.bex.Query) {
				this.setAssociationEnds();
				return this.get___AssociationsContainer().refRemoveLink(
				  this.get___MofIdMetaObject(), firstEnd, secondEnd);
			}
			else {
				throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.bex.Query.class, secondEnd, secondEnd.refMetaObject());
			}
		}
		else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.bex.QueryElementLayout.class, firstEnd, firstEnd.refMetaObject());
		}
	}
}
