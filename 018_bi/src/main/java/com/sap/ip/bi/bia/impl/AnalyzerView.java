/*
 * Implements the association linking a ViewDqe as first end to an Analyzer as second end. The
 * typed methods exists, add and remove pass straight to the reflective refLinkExists, refAddLink
 * and refRemoveLink, which check each end's type and hand the pair to the repository's
 * associations container, keyed by this association's meta-object id. initAssociation registers
 * the end multiplicities with that container when a repository is present. Each query method calls
 * setAssociationEnds before it reads the ends or queries the container.
 */
package com.sap.ip.bi.bia.impl;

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

public class AnalyzerView	extends RefAssociation	implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.bia.AnalyzerView {

	static final long serialVersionUID = 218205323;

	/**
	 * Create an instance of AnalyzerView with default rep 
	**/
	public AnalyzerView () {
		super();
		initAssociation();
		___init();
	}
	
	/**
	 * Create an instance of AnalyzerView and connect it to Repository
	**/
	public AnalyzerView (IRepository  rep) {
		super(rep);
		___init();
		initAssociation();
	}


	/**
	 * Delegates to refLinkExists, so the type checks there apply.
	 */
	public boolean exists(com.sap.ip.bi.bia.ViewDqe ViewFacts,	com.sap.ip.bi.bia.Analyzer Analyzer) {
		return refLinkExists(ViewFacts, Analyzer);
	}

	/**
	 * Looks up the ViewDqe entries linked to the given Analyzer and returns the first, or null
	 * when the result is null or empty; the literal id is the same one ___init stores as the
	 * meta-object id, and the first end is registered as 0..1.
	 */
	public com.sap.ip.bi.bia.ViewDqe getViewFacts(	com.sap.ip.bi.bia.Analyzer Analyzer) {
	Collection col = get___AssociationsContainer().querySecondEnd("F65D70BC-F561-4CD6-38B9-E906D397", Analyzer);
		com.sap.ip.bi.bia.ViewDqe o = null;
			if (col != null && col.size() > 0) {
			Iterator iter = col.iterator();
			o = (com.sap.ip.bi.bia.ViewDqe) iter.next();
			}
		return o;
	}
	
	/**
	 * Delegates to refAddLink, including its type and closure checks.
	 */
	public boolean add(	com.sap.ip.bi.bia.ViewDqe ViewFacts,	com.sap.ip.bi.bia.Analyzer Analyzer) {
		return refAddLink(ViewFacts, Analyzer);
	}

	/**
	 * Delegates to refRemoveLink, which checks end types but not closure.
	 */
	public boolean remove(	com.sap.ip.bi.bia.ViewDqe ViewFacts,	com.sap.ip.bi.bia.Analyzer Analyzer) {
		return refRemoveLink(ViewFacts, Analyzer);
	}

	
	/**
	 * Sets this association's qualified name bi.bia.AnalyzerView, its meta-object id, and bi.bia
	 * as the immediate package.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "bia", "AnalyzerView"};
		___mofIdMetaObject = "F65D70BC-F561-4CD6-38B9-E906D397";
		___qualifiedNameImmediatePackage  = new String[] {"bi", "bia"};
	}

	/**
	 * The copy shares this repository and MMR id before ___copy transfers the remaining state.
	 */
	public IMMRInstance ___clone(){
		IMMRInstance mmri = new AnalyzerView(get___Repository());
		mmri.setMmrId(getMmrId());
	  	mmri.___copy(this);
		return mmri;
	 }

	public boolean throwsConstraintViolations() {
		return true;
	}

    /**
     * Ignores its argument, so the meta-object id from ___init stays fixed.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
        // dont set anything!
    }


    /**
     * Registers nothing when no repository is attached. The ViewDqe end gets lower bound 0 and
     * upper bound 1, the Analyzer end lower bound 0 and upper bound -1, the MOF value for no upper
     * limit.
     */
    public void initAssociation() {
        if (get___Repository() != null) {

            get___AssociationsContainer().addAssociationEndInfo(
               ___mofIdMetaObject,
               createMultiplicityType(
                                0,    1,    false, false),
               createMultiplicityType(
                                0,   -1,    false, true ),  
                false, false);
        }
    }


    /**
     * The query object must be a ViewDqe or an Analyzer, and the query end must equal one of the
     * two ends set by setAssociationEnds; the query is then redone by that end's name. A foreign
     * end throws InvalidCallException, a foreign object TypeMismatchException.
     */
    public Collection refQuery(RefObject queryEnd,
            RefObject queryObject)
    {
      	setAssociationEnds();
      	if ((queryObject instanceof com.sap.ip.bi.bia.ViewDqe) ||
            (queryObject instanceof com.sap.ip.bi.bia.Analyzer))
        {
            if (___aeFirst.equals(queryEnd) ||
                ___aeSecond.equals(queryEnd))
               return refQuery(((AssociationEnd) queryEnd).getName(),queryObject);
            else
               throw new InvalidCallException(queryEnd,queryEnd.refMetaObject());
        }
        else
            throw new TypeMismatchException(com.sap.ip.bi.bia.ViewDqe.class,
            queryObject,queryObject.refMetaObject());
    }


   	/**
   	 * Accepts only a ViewDqe and returns the list the container holds for it under this
   	 * association's id.
   	 */
   	public List queryFirstEnd(RefObject queryObject) {
      	if(queryObject instanceof com.sap.ip.bi.bia.ViewDqe) {
			setAssociationEnds();
			return get___AssociationsContainer().queryFirstEnd(
				get___MofIdMetaObject(), queryObject);
        } else
            throw new TypeMismatchException(com.sap.ip.bi.bia.ViewDqe.class,
                queryObject,queryObject.refMetaObject());
    }


	/**
	 * Accepts only an Analyzer and returns the list the container holds for it under this
	 * association's id.
	 */
	public List querySecondEnd(RefObject queryObject) {
      	if(queryObject instanceof com.sap.ip.bi.bia.Analyzer) {
			setAssociationEnds();
			return get___AssociationsContainer().querySecondEnd(
				get___MofIdMetaObject(), queryObject);
        } else
            throw new TypeMismatchException(com.sap.ip.bi.bia.ViewDqe.class,
                queryObject,queryObject.refMetaObject());
    }

 
    /**
     * Each end may be null or must have its required type; a wrong type throws
     * TypeMismatchException before the container is asked.
     */
    public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd)
    {
    	if (!(firstEnd == null) && !(firstEnd instanceof com.sap.ip.bi.bia.ViewDqe))
        {
            throw new TypeMismatchException(com.sap.ip.bi.bia.ViewDqe.class,
            firstEnd,firstEnd.refMetaObject());
        }
    	if (!(secondEnd == null) && !(secondEnd instanceof com.sap.ip.bi.bia.Analyzer))
        {
            throw new TypeMismatchException(com.sap.ip.bi.bia.Analyzer.class,
            secondEnd,secondEnd.refMetaObject());
        }

		setAssociationEnds();

        return get___AssociationsContainer()
        	.refLinkExists(
				get___MofIdMetaObject(), firstEnd, secondEnd);
    }

    /**
     * After the type checks, ends whose meta objects lie in different outermost packages are
     * refused with ClosureViolationException when both report throwsConstraintViolations true, or
     * when either end is not an IMMRInstance. Example: two IMMRInstance ends from different
     * outermost packages, one returning false, are linked anyway.
     */
    public boolean refAddLink(RefObject firstEnd, RefObject secondEnd)
    {
    	if (!(firstEnd == null) && !(firstEnd instanceof com.sap.ip.bi.bia.ViewDqe))
        {
            throw new TypeMismatchException(com.sap.ip.bi.bia.ViewDqe.class,
            firstEnd,firstEnd.refMetaObject());
        }

    	if (!(secondEnd == null) && !(secondEnd instanceof com.sap.ip.bi.bia.Analyzer))
        {
            throw new TypeMismatchException(com.sap.ip.bi.bia.Analyzer.class,
            secondEnd,secondEnd.refMetaObject());
        }

        if(!(firstEnd.refMetaObject().refOutermostPackage() ==
            secondEnd.refMetaObject().refOutermostPackage()))
        {
           if(firstEnd instanceof IMMRInstance &&
              secondEnd instanceof IMMRInstance )
           {
              if(((IMMRInstance) firstEnd).throwsConstraintViolations() &&
                 ((IMMRInstance) secondEnd).throwsConstraintViolations())
              {
                 throw new ClosureViolationException(firstEnd,secondEnd);
              }
           } else {
             throw new ClosureViolationException(firstEnd,secondEnd);
           }
        }

		setAssociationEnds();

      	return get___AssociationsContainer()
        	.refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);

    }


    /**
     * Checks only the end types; unlike refAddLink there is no outermost-package check before the
     * container removes the link.
     */
    public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd)
    {
  		if (!(firstEnd == null) && !(firstEnd instanceof com.sap.ip.bi.bia.ViewDqe))
        {
            throw new TypeMismatchException(com.sap.ip.bi.bia.ViewDqe.class,
            firstEnd,firstEnd.refMetaObject());
        }
    	if (!(secondEnd == null) && !(secondEnd instanceof com.sap.ip.bi.bia.Analyzer))
        {
            throw new TypeMismatchException(com.sap.ip.bi.bia.Analyzer.class,
            secondEnd,secondEnd.refMetaObject());
        }

        setAssociationEnds();
   
        return get___AssociationsContainer().refRemoveLink(
			get___MofIdMetaObject(), firstEnd, secondEnd);
    }

	
}
