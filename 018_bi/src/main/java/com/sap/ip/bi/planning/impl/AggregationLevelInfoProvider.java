package com.sap.ip.bi.planning.impl;

import com.sap.ip.bi.olap.InfoProvider;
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

/**
 * Association between InfoProvider as first end and AggregationLevel as second end. Links are kept
 * in the repository's associations container under the meta object id set in ___init.
 */
public class AggregationLevelInfoProvider extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.planning.AggregationLevelInfoProvider {

	static final long serialVersionUID = 367007681L;

	/**
	 * Creates an instance of itself
	 */
	public AggregationLevelInfoProvider() {
		super();
		// In this constructor initAssociation runs before ___init. It registers nothing unless a
		// repository is already present.
		initAssociation();
		___init();
	}

	/**
	 * Creates an instance of itself in the given repository
	 *
	 * @param repository
	 *        The repository instance
	 */
	public AggregationLevelInfoProvider(IRepository repository) {
		super(repository);
		// ___init has to run before initAssociation here, because the end information is
		// registered under ___mofIdMetaObject, which ___init sets.
		___init();
		initAssociation();
	}

	/**
	 * Check if the given combination of itemInfoProvider and itemAggregationLevel exists.
	 *
	 * @param itemInfoProvider
	 * @param itemAggregationLevel
	 * @return true if the combination exists
	 */
  public boolean exists(InfoProvider itemInfoProvider, com.sap.ip.bi.planning.AggregationLevel itemAggregationLevel) {
    // Either argument may be null, since the type checks in refLinkExists let null through to the
    // container.
    return (refLinkExists(itemInfoProvider, itemAggregationLevel));
  }

	/**
	 * Returns the info provider of the given aggregation level.
	 *
	 * @param itemAggregationLevel
	 * @return The info provider, may be null
	 */
  public InfoProvider getInfoProvider(com.sap.ip.bi.planning.AggregationLevel itemAggregationLevel) {
	  // Query the internal container of references, get the first info provider. 
	  Collection col = get___AssociationsContainer().querySecondEnd("0FAB7E82-50D3-491B-1D09-D4DC3156", itemAggregationLevel);
	  // Stays null when no info provider is linked to the aggregation level.
	  InfoProvider o = null;
		// If there are some, get the first one
	  if (col != null && col.size() > 0) {
		  // Only the first element is used. The first end is registered with an upper bound of 1.
		  Iterator iter = col.iterator();
		  o = (InfoProvider) iter.next();
	  }

	  return (o);
  }

	/**
	 * Add an entry that links the given info provider to the given aggregation level.
	 *
	 * @param itemInfoProvider
	 * @param itemAggregationLevel
	 * @return the result of adding the link
	 */
  public boolean add(InfoProvider itemInfoProvider, com.sap.ip.bi.planning.AggregationLevel itemAggregationLevel) {
    return (refAddLink(itemInfoProvider, itemAggregationLevel));
  }

	/**
	 * Removes an entry that links the given info provider to the given aggregation level.
	 *
	 * @param itemInfoProvider
	 * @param itemAggregationLevel
	 * @return the result of removing the link
	 */
  public boolean remove(InfoProvider itemInfoProvider, com.sap.ip.bi.planning.AggregationLevel itemAggregationLevel) {
    return (refRemoveLink(itemInfoProvider, itemAggregationLevel));
  }

	  /**
	   * refAddLink reads this value: a link across outermost packages is refused when both ends
	   * return true.
	   */
	  public boolean throwsConstraintViolations() {
	    return true;
	  }

	private void ___init() {
    ___generatorVersion = "2.4.0";
	  ___qualifiedNameOfType = new String[] {"bi", "planning", "AggregationLevelInfoProvider"};
	  // The same id is written as a literal in getInfoProvider, so both must stay equal.
	  ___mofIdMetaObject = "0FAB7E82-50D3-491B-1D09-D4DC3156";
	  ___qualifiedNameImmediatePackage = new String[] {"bi", "planning"};
	}

	/**
	 * The copy lives in the same repository and keeps the MMR id of this instance.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new AggregationLevelInfoProvider(this.get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

  /**
   * The argument is ignored, so the id set by ___init cannot be changed.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
  }
  
	/**
	 * Registers bounds 0..1 for the first end and 0..-1 for the second, but only when a repository
	 * is present.
	 */
	public void initAssociation() {
		if (get___Repository() != null)
			get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,
				createMultiplicityType(0, 1, false, false),
				createMultiplicityType(0, -1, false, true),
				false,
				false);
	}

	/**
	 * end2 must be of one of the two end types, and end1 must be one of the two association ends.
	 * The query is then made by that end's name.
	 */
	public Collection refQuery(RefObject end1, RefObject end2) {
		setAssociationEnds();
		if ((!(end2 instanceof InfoProvider) &&
			!(end2 instanceof com.sap.ip.bi.planning.AggregationLevel))) {
			throw new TypeMismatchException(InfoProvider.class, end2, end2.refMetaObject());
		} else {
			if ((!___aeFirst.equals(end1) && !___aeSecond.equals(end1)))
				throw new InvalidCallException(end1, end1.refMetaObject());
			return refQuery(((AssociationEnd) end1).getName(), end2);
		}
	}

  public List queryFirstEnd(RefObject queryObject) {
    if ((!(queryObject instanceof InfoProvider))) {
      throw new TypeMismatchException(InfoProvider.class, queryObject, queryObject.refMetaObject());
    } else {
      setAssociationEnds();
      return(get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject));
    }
  }

  public List querySecondEnd(RefObject queryObject) {
    if ((!(queryObject instanceof com.sap.ip.bi.planning.AggregationLevel))) {
      throw new TypeMismatchException(InfoProvider.class, queryObject, queryObject.refMetaObject());
    } else {
      setAssociationEnds();
      return(get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject));
    }
  }

  public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
    if ((firstEnd != null && !(firstEnd instanceof InfoProvider))) {
      throw new TypeMismatchException(InfoProvider.class, firstEnd, firstEnd.refMetaObject());
    } else if ((secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.planning.AggregationLevel))) {
      throw new TypeMismatchException(com.sap.ip.bi.planning.AggregationLevel.class, secondEnd, secondEnd.refMetaObject());
    } else {
      setAssociationEnds();
      return(get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd));
    }
  }

  public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
    if ((firstEnd != null && !(firstEnd instanceof InfoProvider))) {
      throw new TypeMismatchException(InfoProvider.class, firstEnd, firstEnd.refMetaObject());
    } else if ((secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.planning.AggregationLevel))) {
      throw new TypeMismatchException(com.sap.ip.bi.planning.AggregationLevel.class, secondEnd, secondEnd.refMetaObject());
    } else {
		// Objects whose meta objects lie in different outermost packages can be linked only if
		// both are IMMR instances and at most one of them throws constraint violations.
		if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
			// one of the objects is not an mmr instance, throw exception
			if ((!(firstEnd instanceof IMMRInstance)) || (!(secondEnd instanceof IMMRInstance)))
				throw new ClosureViolationException(firstEnd, secondEnd);

			// if both objects throws constraint violations, throw exception
			if (((IMMRInstance) firstEnd).throwsConstraintViolations() && ((IMMRInstance) secondEnd).throwsConstraintViolations())
				throw new ClosureViolationException(firstEnd, secondEnd);
		}
    	
      // Ends are set before every container call, as in the other query and link methods.
      setAssociationEnds();
      return(get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd));
    }
  }

  public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
    if ((firstEnd != null && !(firstEnd instanceof InfoProvider))) {
      throw new TypeMismatchException(InfoProvider.class, firstEnd, firstEnd.refMetaObject());
    } else if ((secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.planning.AggregationLevel))) {
      throw new TypeMismatchException(com.sap.ip.bi.planning.AggregationLevel.class, secondEnd, secondEnd.refMetaObject());
    } else {
      setAssociationEnds();
      return(get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd));
    }
  }
}
