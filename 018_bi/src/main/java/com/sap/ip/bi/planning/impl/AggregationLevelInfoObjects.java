/*
 * Maintains links between InfoObject instances as the first end and AggregationLevel instances as
 * the second end, stored in the repository's associations container under this association's
 * meta-object id. The typed methods exists, add and remove delegate to refLinkExists, refAddLink
 * and refRemoveLink, and the two get methods query the container directly. Each reflective method
 * checks the end types, calls setAssociationEnds, then passes the call to the container with the
 * id that ___init sets.
 */
package com.sap.ip.bi.planning.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.TypeMismatchException;

public class AggregationLevelInfoObjects extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.planning.AggregationLevelInfoObjects
{
  static final long serialVersionUID = 2124822852L;

  public AggregationLevelInfoObjects()
  {
    super();
    initAssociation();
    ___init();
  }

  public AggregationLevelInfoObjects(IRepository repository)
  {
    super(repository);
    // ___init must come before initAssociation here, because initAssociation registers the ends
    // under ___mofIdMetaObject, which ___init sets.
    ___init();
    initAssociation();

  }

  /**
   * The InfoObject argument is the first end and the AggregationLevel argument the second, which
   * is the order refLinkExists checks.
   */
  public boolean exists(com.sap.ip.bi.core.InfoObject AggregationLevel , com.sap.ip.bi.planning.AggregationLevel InfoObjects) {
  return refLinkExists(AggregationLevel, InfoObjects);
  }
  /**
   * Queries the container by second end with the given AggregationLevel. It uses the same id
   * literal that ___init stores and skips the type check and the setAssociationEnds call that
   * querySecondEnd performs.
   */
  public java.util.Collection getAggregationLevel(com.sap.ip.bi.planning.AggregationLevel InfoObjects) {
  return get___AssociationsContainer().querySecondEnd("2778E4F8-728A-47D6-02C5-CA59F8FA", InfoObjects);
  }
  /**
   * Queries the container by first end with the given InfoObject, again without a type check.
   */
  public java.util.Collection getInfoObjects(com.sap.ip.bi.core.InfoObject AggregationLevel) {
  return get___AssociationsContainer().queryFirstEnd("2778E4F8-728A-47D6-02C5-CA59F8FA", AggregationLevel);
  }
  public boolean add(com.sap.ip.bi.core.InfoObject AggregationLevel , com.sap.ip.bi.planning.AggregationLevel InfoObjects) {
  return refAddLink(AggregationLevel, InfoObjects);
  }
  public boolean remove(com.sap.ip.bi.core.InfoObject AggregationLevel , com.sap.ip.bi.planning.AggregationLevel InfoObjects) {
  return refRemoveLink(AggregationLevel, InfoObjects);
  }


  private void ___init()
  {
    this.___generatorVersion = "2.4.0";
    this.___qualifiedNameOfType = new String[]{"bi", "planning", "AggregationLevelInfoObjects"};
    this.___mofIdMetaObject = "2778E4F8-728A-47D6-02C5-CA59F8FA";
    this.___qualifiedNameImmediatePackage = new String[]{"bi", "planning"};
  }

  /**
   * The clone lives in the same repository and carries this association's MMR id, and ___copy then
   * fills in its state.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new AggregationLevelInfoObjects(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  public boolean throwsConstraintViolations() {
    return true;
  }

  public void set___MofIdMetaObject(String MofIdMetaObject) {
  }

  /**
   * Registers end information for this association's id in the container, giving both ends the
   * same multiplicity arguments. Nothing is registered while no repository is attached.
   */
  public void initAssociation() {

    if (this.get___Repository() != null) {
      get___AssociationsContainer().addAssociationEndInfo(this.___mofIdMetaObject,
        createMultiplicityType(0, -1, false, true),
        createMultiplicityType(0, -1, false, true),
        false, false);
    }
  }

  /**
   * Accepts a query object of either end type. The given end must be one of the two known ends,
   * and the query is then repeated by that end's name.
   */
  public java.util.Collection refQuery(javax.jmi.reflect.RefObject queryEnd, javax.jmi.reflect.RefObject queryObject) {
    setAssociationEnds();
    if ((queryObject instanceof com.sap.ip.bi.core.InfoObject) || (queryObject instanceof com.sap.ip.bi.planning.AggregationLevel)) {
      // setAssociationEnds is called before this comparison, which reads ___aeFirst and
      // ___aeSecond. Any other end throws InvalidCallException.
      if (___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd)) {
        return this.refQuery(((javax.jmi.model.AssociationEnd)queryEnd).getName(), queryObject);
      } else {
        throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
      }
    } else {
      throw new TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, queryObject, queryObject.refMetaObject());
    }
  }

  /**
   * Lists the objects linked to an InfoObject through the first end. Any other query type throws
   * TypeMismatchException.
   */
  public java.util.List queryFirstEnd(javax.jmi.reflect.RefObject queryObject) {
    //parameter check
    if (!(queryObject instanceof com.sap.ip.bi.core.InfoObject))
    {
      throw new TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, queryObject, queryObject.refMetaObject());
    }

    setAssociationEnds();

    return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(),queryObject);
  }

  /**
   * Lists the objects linked to an AggregationLevel through the second end, after the same kind of
   * type check.
   */
  public java.util.List querySecondEnd(javax.jmi.reflect.RefObject queryObject) {
    //parameter check
    if (!(queryObject instanceof com.sap.ip.bi.planning.AggregationLevel))
    {
      throw new TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, queryObject, queryObject.refMetaObject());
    }

    setAssociationEnds();

    return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(),queryObject);
  }

  /**
   * A null end passes the type check, so either end may be left open in the call to the container.
   */
  public boolean refLinkExists(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
    //parameter check
    if (!(firstEnd == null) && !(firstEnd instanceof com.sap.ip.bi.core.InfoObject))
    {
      throw new TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, firstEnd, firstEnd.refMetaObject());
    }
    if (!(secondEnd == null) && !(secondEnd instanceof com.sap.ip.bi.planning.AggregationLevel))
    {
      throw new TypeMismatchException(com.sap.ip.bi.planning.AggregationLevel.class, secondEnd, secondEnd.refMetaObject());
    }

    setAssociationEnds();

    return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(),firstEnd,secondEnd);
  }

  public boolean refAddLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
   //parameter check
    if (!(firstEnd == null) && !(firstEnd instanceof com.sap.ip.bi.core.InfoObject))
    {
      throw new TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, firstEnd, firstEnd.refMetaObject());
    }
    if (!(secondEnd == null) && !(secondEnd instanceof com.sap.ip.bi.planning.AggregationLevel))
    {
      throw new TypeMismatchException(com.sap.ip.bi.planning.AggregationLevel.class, secondEnd, secondEnd.refMetaObject());
    }

    // Ends whose meta-objects belong to different outermost packages need an extra closure check.
    // Ends in the same package go straight to the container.
    javax.jmi.reflect.RefPackage outmostFirstPackage = firstEnd.refMetaObject().refOutermostPackage();
    javax.jmi.reflect.RefPackage outmostSecondPackage = secondEnd.refMetaObject().refOutermostPackage();
    if (outmostFirstPackage != outmostSecondPackage) {
      //both ends have to be MMR instances; the link is rejected if both of them throw constraint
      //violations, otherwise it is added
      if (!(firstEnd instanceof IMMRInstance) || !(secondEnd instanceof IMMRInstance))
      {
        throw new ClosureViolationException(firstEnd, secondEnd);
      }
      // For example, if either end returns false from throwsConstraintViolations, the
      // cross-package link is added. Only when both return true is ClosureViolationException
      // thrown.
      if (((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations()) {
        throw new ClosureViolationException(firstEnd, secondEnd);
      }
    }

    setAssociationEnds();

    return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(),firstEnd,secondEnd);
  }

  /**
   * Applies the same end type checks as refAddLink but has no package check before removing the
   * link from the container.
   */
  public boolean refRemoveLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
    //parameter check
    if (!(firstEnd == null) && !(firstEnd instanceof com.sap.ip.bi.core.InfoObject))
    {
        throw new TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, firstEnd, firstEnd.refMetaObject());
    }
    if (!(secondEnd == null) && !(secondEnd instanceof com.sap.ip.bi.planning.AggregationLevel))
    {
        throw new TypeMismatchException(com.sap.ip.bi.planning.AggregationLevel.class, secondEnd, secondEnd.refMetaObject());
    }

    setAssociationEnds();

    return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(),firstEnd,secondEnd);
  }


}
