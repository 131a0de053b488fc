/*
 * Maintains the JMI association that links key figures (first end) to queries (second end) and
 * keeps its links in the repository's associations container. Each check and update first
 * validates the end types, then calls setAssociationEnds and passes the container this
 * association's metaobject ID, which ___init sets. When a repository is present, initAssociation
 * registers the multiplicities of both ends under that ID. Adding a link also requires both ends
 * to be in the same outermost package, unless one end tolerates constraint violations.
 */
package com.sap.ip.bi.bex.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

public class QueryKeyFigures extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.bex.QueryKeyFigures {
    
    static final long serialVersionUID = -375061128;

    
	/**
	 * With no repository, initAssociation skips registration, because it only registers end info
	 * when get___Repository() is non-null.
	 */
	public QueryKeyFigures() {
        this.initAssociation();
		this.___init();
	}

	
	/**
	 * ___init runs before initAssociation so that ___mofIdMetaObject is already set when the end
	 * info is registered under it.
	 */
	public QueryKeyFigures(IRepository repos) {
		super(repos);
		this.___init();
        this.initAssociation();
	}

  /**
   * Goes through refLinkExists, so both arguments are type-checked before the container is asked.
   */
  public boolean exists(com.sap.ip.bi.core.KeyFigure keyFigure, com.sap.ip.bi.bex.Query query) {
    return this.refLinkExists(keyFigure, query);
  }
  
  /**
   * Passes the query as the second end, so the result holds the linked key figures; the literal ID
   * equals the one ___init stores.
   */
  public java.util.Collection getKeyFigures(com.sap.ip.bi.bex.Query query) {
    return this.get___AssociationsContainer().querySecondEnd("B7598461-584A-891D-FBBF-F86C9201", query);
  }
  public java.util.Collection getQuery(com.sap.ip.bi.core.KeyFigure keyFigure) {
    return this.get___AssociationsContainer().queryFirstEnd("B7598461-584A-891D-FBBF-F86C9201", keyFigure);
  }  
  /**
   * Routed through refAddLink, so the type and outermost-package checks apply to every link added
   * here.
   */
  public boolean add(com.sap.ip.bi.core.KeyFigure keyFigure, com.sap.ip.bi.bex.Query query) {
    return this.refAddLink(keyFigure, query);
  }
  public boolean remove(com.sap.ip.bi.core.KeyFigure keyFigure, com.sap.ip.bi.bex.Query query) {
    return this.refRemoveLink(keyFigure, query);
  }

  
	/**
	 * Sets the identity metadata that every container call and initAssociation depend on.
	 */
	private void ___init() {
		this.___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new String[] {"bi", "bex", "QueryKeyFigures"};
        this.___mofIdMetaObject = "B7598461-584A-891D-FBBF-F86C9201";
		this.___qualifiedNameImmediatePackage = new String[] {"bi", "bex"};
	}

	
	/**
	 * The copy lives in the same repository and keeps this instance's MMR id; ___copy then carries
	 * over the remaining state.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new QueryKeyFigures(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}
  
  	/**
  	 * refAddLink reads this flag on link ends; true means an end does not relax the cross-package
  	 * rule.
  	 */
  	public boolean throwsConstraintViolations() {
    		return true;
  	}
  
  	
	/**
	 * Ignores its argument, so the metaobject ID from ___init stays in effect.
	 */
	public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
		return;
	}

	/**
	 * The key figure end is declared 1..unbounded and the query end 0..unbounded, following the
	 * MOF convention that -1 means no upper bound.
	 */
	public void initAssociation() {
        if (this.get___Repository() != null) {
          this.get___AssociationsContainer().addAssociationEndInfo(
              this.___mofIdMetaObject,
              this.createMultiplicityType(1, -1, false, true),
              this.createMultiplicityType(0, -1, false, true),
              false, false
          );
        }
    }

	/**
	 * setAssociationEnds fills ___aeFirst and ___aeSecond before they are compared. A queryEnd
	 * that matches neither end raises InvalidCallException; otherwise the call is delegated to the
	 * name-based refQuery overload.
	 */
	public java.util.Collection refQuery(javax.jmi.reflect.RefObject queryEnd, javax.jmi.reflect.RefObject queryObject) {
		setAssociationEnds();
		if ((queryObject instanceof com.sap.ip.bi.core.KeyFigure) || (queryObject instanceof com.sap.ip.bi.bex.Query)) {
			if (this.___aeFirst.equals(queryEnd) || this.___aeSecond.equals(queryEnd)) {
				return this.refQuery(((javax.jmi.model.AssociationEnd)queryEnd).getName(), queryObject);
			}
			else {
				throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject());
			}
		}
		else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.KeyFigure.class, queryObject, queryObject.refMetaObject());
		}
	}

	
	/**
	 * Accepts only a KeyFigure and returns the Query objects linked to it.
	 */
	public java.util.List queryFirstEnd(javax.jmi.reflect.RefObject queryObject) {
		if ( queryObject instanceof com.sap.ip.bi.core.KeyFigure) {
			this.setAssociationEnds();
			return this.get___AssociationsContainer().queryFirstEnd(this.get___MofIdMetaObject(), queryObject);
		}
		else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.KeyFigure.class, queryObject, queryObject.refMetaObject());
		}
	}

	
	public java.util.List querySecondEnd(javax.jmi.reflect.RefObject queryObject) {
		if ( queryObject instanceof com.sap.ip.bi.bex.Query) {
			this.setAssociationEnds();
			return this.get___AssociationsContainer().querySecondEnd(this.get___MofIdMetaObject(), queryObject);
		}
		else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.KeyFigure.class, queryObject, queryObject.refMetaObject());
		}
	}

    
	/**
	 * A null end passes the type checks and is forwarded to the container unchanged.
	 */
	public boolean refLinkExists(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
		if (firstEnd == null || firstEnd instanceof com.sap.ip.bi.core.KeyFigure) {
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
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.KeyFigure.class, firstEnd, firstEnd.refMetaObject());
		}
	}

	
	/**
	 * Example: ends whose metaobjects share an outermost package are linked. If the packages
	 * differ and both ends are IMMRInstance objects returning true from
	 * throwsConstraintViolations, a ClosureViolationException is thrown.
	 */
	public boolean refAddLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
		if (firstEnd == null || firstEnd instanceof com.sap.ip.bi.core.KeyFigure) {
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
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.KeyFigure.class, firstEnd, firstEnd.refMetaObject());
		}
	}

	
	/**
	 * Uses the same type checks as refLinkExists; removal has no outermost-package check.
	 */
	public boolean refRemoveLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
		if (firstEnd == null || firstEnd instanceof com.sap.ip.bi.core.KeyFigure) {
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
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.KeyFigure.class, firstEnd, firstEnd.refMetaObject());
		}
	}
}
