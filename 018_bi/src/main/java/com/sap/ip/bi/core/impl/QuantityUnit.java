/*
 * Binds UnitOfMeasure objects (first end) to Quantity objects (second end) as a repository
 * association. Every link is stored in the repository's associations container under the ID that
 * ___init assigns. The typed methods exists, add and remove forward to refLinkExists, refAddLink
 * and refRemoveLink, which type-check each end and then delegate to the container. getUnit and
 * getQuantity query the container directly. The reflective methods call setAssociationEnds before
 * each container call, and initAssociation needs ___mofIdMetaObject already set so it can register
 * the end multiplicities under the right ID.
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

public class QuantityUnit
    extends RefAssociation
    implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.core.QuantityUnit {

  static final long serialVersionUID = 1378928847; // sign (bit 1): (+); decimal value: 1378928847


  
  public QuantityUnit() {
    super();
    // initAssociation registers end info only when get___Repository() is non-null, so running it
    // before ___init matters only if the inherited constructor supplies a repository.
    initAssociation();
    ___init();
  }
 
  public QuantityUnit(IRepository repository) {
    super(repository);
    // ___init runs first so initAssociation registers the end multiplicities under the ID it sets,
    // not an unset one.
    ___init();
    initAssociation();
  }

  public boolean exists(
      com.sap.ip.bi.core.UnitOfMeasure Unit,
      com.sap.ip.bi.core.Quantity Quantity
  ) {
    return refLinkExists(
        Unit,
        Quantity
    );
  }

  public com.sap.ip.bi.core.UnitOfMeasure getUnit(com.sap.ip.bi.core.Quantity Quantity) {
    // This literal is the same ID that ___init stores in ___mofIdMetaObject. The second-end query
    // takes a Quantity and yields the units linked to it.
    Collection col = get___AssociationsContainer().querySecondEnd("6627D2EA-EBFA-9B36-8326-A530E35F", Quantity);
    com.sap.ip.bi.core.UnitOfMeasure o = null;
    // An empty or null result gives null. With several links, only the first one the iterator
    // returns is used, matching the upper bound of 1 that initAssociation declares for this end.
    if (col != null && col.size() > 0) {
      Iterator iter = col.iterator();
      o = (com.sap.ip.bi.core.UnitOfMeasure) iter.next();
    }
    return o;
  }

  
  /**
   * Returns the container's result for Unit directly, with no type check on the argument.
   */
  public Collection getQuantity(com.sap.ip.bi.core.UnitOfMeasure Unit) {
    return get___AssociationsContainer().queryFirstEnd("6627D2EA-EBFA-9B36-8326-A530E35F", Unit);
  }

  

  public boolean add(com.sap.ip.bi.core.UnitOfMeasure Unit, com.sap.ip.bi.core.Quantity Quantity) {
    return refAddLink(Unit, Quantity);
  }
  
  public boolean remove(com.sap.ip.bi.core.UnitOfMeasure Unit, com.sap.ip.bi.core.Quantity Quantity) {
    return refRemoveLink(Unit, Quantity);
  }
  
  /**
   * Sets the metadata read by the base class; the MOF ID is the same literal that getUnit and
   * getQuantity pass to the container.
   */
  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] {"bi",
"core",
"QuantityUnit"};
    ___mofIdMetaObject = "6627D2EA-EBFA-9B36-8326-A530E35F";
    ___qualifiedNameImmediatePackage = new String[] {"bi",
"core"};
  }

  /**
   * Builds a new instance in the same repository that keeps this instance's MMR id, then lets
   * ___copy transfer the state.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new QuantityUnit(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  /**
   * refAddLink reads this flag on IMMRInstance link ends to decide whether a link across outermost
   * packages is rejected.
   */
  public boolean throwsConstraintViolations() {
    return true;
  }

  /**
   * Ignores the argument, so the ID set by ___init stays in place.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
    return;
  }

  
  public void initAssociation() {
    // Declares the first end with lower 0 and upper 1 and the second end with lower 0 and upper
    // -1; without a repository nothing is registered.
    if (get___Repository() != null) get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0, 1, false, false), createMultiplicityType(0, -1, false, true), false, false);
  }
  public Collection refQuery(RefObject queryEnd, RefObject queryObject) {
    // Runs before the end comparison below, which reads ___aeFirst and ___aeSecond.
    setAssociationEnds();

    if (!( queryObject instanceof com.sap.ip.bi.core.UnitOfMeasure ||  queryObject instanceof com.sap.ip.bi.core.Quantity)) {
      throw new TypeMismatchException(com.sap.ip.bi.core.UnitOfMeasure.class, queryObject, queryObject.refMetaObject());
    }

    if (!(___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd))) {
      throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
    }


      
// Both checks have passed, so the end's name selects the end for the name-based overload.
return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);

  }


  public List queryFirstEnd(RefObject queryObject) {

    if (!(queryObject instanceof com.sap.ip.bi.core.UnitOfMeasure)) {
      throw new TypeMismatchException(com.sap.ip.bi.core.UnitOfMeasure.class, queryObject, queryObject.refMetaObject());
    }
    setAssociationEnds();

return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);

  }


  public List querySecondEnd(RefObject queryObject) {

    if (!(queryObject instanceof com.sap.ip.bi.core.Quantity)) {
      throw new TypeMismatchException(com.sap.ip.bi.core.UnitOfMeasure.class, queryObject, queryObject.refMetaObject());
    }
    setAssociationEnds();


return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);

  }


  public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {

    // A null end skips its type check and is passed to the container as it is.
    if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.UnitOfMeasure)) {
      throw new TypeMismatchException(com.sap.ip.bi.core.UnitOfMeasure.class, firstEnd, firstEnd.refMetaObject());
    }
    if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.core.Quantity)) {
      throw new TypeMismatchException(com.sap.ip.bi.core.Quantity.class, secondEnd, secondEnd.refMetaObject());
    }

    setAssociationEnds();

return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);

  }


  public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {

    if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.UnitOfMeasure)) {
      throw new TypeMismatchException(com.sap.ip.bi.core.UnitOfMeasure.class, firstEnd, firstEnd.refMetaObject());
    }
    if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.core.Quantity)) {
      throw new TypeMismatchException(com.sap.ip.bi.core.Quantity.class, secondEnd, secondEnd.refMetaObject());
    }

    // Ends from different outermost packages are rejected unless both are IMMRInstance objects and
    // at least one returns false from throwsConstraintViolations. For example, two such ends that
    // both return true still throw, and any non-IMMRInstance end in another package always throws.
    if ( firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
      if (  firstEnd instanceof IMMRInstance && secondEnd instanceof IMMRInstance ) {
        if ( ((IMMRInstance) firstEnd).throwsConstraintViolations() && ((IMMRInstance) secondEnd).throwsConstraintViolations() ) {
        throw new ClosureViolationException(firstEnd, secondEnd);
        }
      } else {
        throw new ClosureViolationException(firstEnd, secondEnd);
      }
    }

    setAssociationEnds();

return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);

  } 



  public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {

    if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.UnitOfMeasure)) {
      throw new TypeMismatchException(com.sap.ip.bi.core.UnitOfMeasure.class, firstEnd, firstEnd.refMetaObject());
    }
    if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.core.Quantity)) {
      throw new TypeMismatchException(com.sap.ip.bi.core.Quantity.class, secondEnd, secondEnd.refMetaObject());
    }

    setAssociationEnds();

return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);

  } 


}
