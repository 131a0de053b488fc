/*
 * Implements the association that links two TlogoObject model elements, with the used element at
 * the first end and the dependent element at the second. The typed methods exists, add and remove
 * forward to refLinkExists, refAddLink and refRemoveLink. Those check that each non-null end is a
 * TlogoObject, call setAssociationEnds, and then delegate to the repository's associations
 * container under this association's meta-object id. The two get methods query that container
 * directly. The constructor that takes a repository registers the end information with the
 * container through initAssociation.
 */
package com.sap.ip.bi.core.impl;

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

public class DependentUsed
  extends RefAssociation
  implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.core.DependentUsed
{
  static final long serialVersionUID;
  
  public DependentUsed() {
    super();
    initAssociation();
    ___init();
  }
  
  /**
   * ___init runs before initAssociation here because initAssociation registers under
   * ___mofIdMetaObject, which ___init sets.
   */
  public DependentUsed(IRepository repository) {
    super(repository);
    ___init();
    initAssociation();
  }
  
  public boolean exists(com.sap.ip.bi.core.TlogoObject UsedElement, com.sap.ip.bi.core.TlogoObject DependentElement) {
    return refLinkExists(UsedElement, DependentElement);
  }
  
  /**
   * Queries the container with the literal meta-object id that ___init also assigns, passing the
   * dependent object as the second-end value. No type check or setAssociationEnds call is made on
   * this path.
   */
  public Collection getUsedElement(com.sap.ip.bi.core.TlogoObject DependentElement) {
    return this.get___AssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", DependentElement);
  }
  
  /**
   * The mirror of getUsedElement: it passes the used object to the container's first-end query
   * under the same literal id.
   */
  public Collection getDependentElement(com.sap.ip.bi.core.TlogoObject UsedElement) {
    return this.get___AssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", UsedElement);
  }
  
  /**
   * The used element becomes the first end and the dependent element the second, matching the
   * order that exists and remove use.
   */
  public boolean add(com.sap.ip.bi.core.TlogoObject UsedElement, com.sap.ip.bi.core.TlogoObject DependentElement) {
    return refAddLink(UsedElement, DependentElement);
  }
  
  public boolean remove(com.sap.ip.bi.core.TlogoObject UsedElement, com.sap.ip.bi.core.TlogoObject DependentElement) {
    return refRemoveLink(UsedElement, DependentElement);
  }
  
  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] { "bi", "core", "DependentUsed" };
    ___mofIdMetaObject = "A8A4E8D7-EF41-4722-2426-9347FF36";
    ___qualifiedNameImmediatePackage = new String[] { "bi", "core" };
  }
  
  public IMMRInstance ___clone() {
    IMMRInstance mmri = (new DependentUsed(get___Repository()));
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }
  
  public boolean throwsConstraintViolations() {
    return true;
  }
  
  public void set___MofIdMetaObject(String mofIdMetaObject) {
    return;
  }
  
  /**
   * Registers both ends with identical multiplicity arguments, and does nothing when the proxy has
   * no repository.
   */
  public void initAssociation() {
    if (this.get___Repository() != null)
      this.get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0, -1, false, true), createMultiplicityType(0, -1, false, true), false, false);
  }
  
  /**
   * Accepts only a TlogoObject query object and a queryEnd equal to one of the two ends set by
   * setAssociationEnds, then forwards that end's name to the name-based refQuery.
   */
  public Collection refQuery(RefObject queryEnd, RefObject queryObject) {
    setAssociationEnds();
    if (!(queryObject instanceof com.sap.ip.bi.core.TlogoObject) && !(queryObject instanceof com.sap.ip.bi.core.TlogoObject)) {
      throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, queryObject, queryObject.refMetaObject());
    } else if (!this.___aeFirst.equals(queryEnd) && !this.___aeSecond.equals(queryEnd)) {
      throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
    } else {
      return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
    } 
  }
  
  /**
   * Rejects a non-TlogoObject before touching the container, and sets the association ends only on
   * the accepted path.
   */
  public List queryFirstEnd(RefObject queryObject) {
    if (queryObject instanceof com.sap.ip.bi.core.TlogoObject) {
      setAssociationEnds();
      return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
    } else {
      throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, queryObject, queryObject.refMetaObject());
    } 
  }
  
  public List querySecondEnd(RefObject queryObject) {
    if (queryObject instanceof com.sap.ip.bi.core.TlogoObject) {
      setAssociationEnds();
      return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
    } else {
      throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, queryObject, queryObject.refMetaObject());
    } 
  }
  
  /**
   * Null ends skip the type check and are passed on to the container unchanged.
   */
  public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
    if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.TlogoObject))
      throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, firstEnd, firstEnd.refMetaObject()); 
    else if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.core.TlogoObject))
      throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, secondEnd, secondEnd.refMetaObject()); 
    else {
      setAssociationEnds();
      return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
    } 
  }
  
  public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
    if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.TlogoObject))
      throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, firstEnd, firstEnd.refMetaObject()); 
    else if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.core.TlogoObject))
      throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, secondEnd, secondEnd.refMetaObject()); 
    // Links across different outermost packages are only allowed when a side tolerates constraint violations
    if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage() && (!(firstEnd instanceof IMMRInstance) || !(secondEnd instanceof IMMRInstance) || ((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations()))
      throw new ClosureViolationException(firstEnd, secondEnd); 
    // The end information is refreshed before the container stores the link under this
    // association's id.
    setAssociationEnds();
    return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
  }
  
  /**
   * Makes the same type checks as refLinkExists. Whether anything was removed comes from the
   * container's result.
   */
  public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
    if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.TlogoObject))
      throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, firstEnd, firstEnd.refMetaObject()); 
    else if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.core.TlogoObject))
      throw new TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, secondEnd, secondEnd.refMetaObject()); 
    else {
      setAssociationEnds();
      return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    } 
  }
  
  static {
    // Fixed in the static initializer, so serialized forms of this class stay compatible while the
    // value is unchanged.
    serialVersionUID = -748780740L;
  }
}
