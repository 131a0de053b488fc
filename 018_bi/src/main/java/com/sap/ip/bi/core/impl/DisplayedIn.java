/*
 * Keeps a many-to-many link between TlogoObject instances in the repository's associations
 * container, keyed by one fixed meta-object id. The typed methods exists, add and remove forward
 * to refLinkExists, refAddLink and refRemoveLink. Those check the end types, call
 * setAssociationEnds, then act on the container under get___MofIdMetaObject(). The two getters
 * query the container directly. ___init must run before initAssociation so the id is already set
 * when the end multiplicities are registered.
 */
package com.sap.ip.bi.core.impl;

public class DisplayedIn
  extends com.sap.ip.mmr.mof14.generic.RefAssociation
  implements com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IMMRAssociation, com.sap.ip.bi.core.DisplayedIn {

 
  static final long serialVersionUID = -912262714;

  public DisplayedIn() {
    initAssociation();
    ___init();
  }

  /**
   * ___init runs first so that ___mofIdMetaObject holds this association's id by the time
   * initAssociation registers the end info with the repository's container.
   */
  public DisplayedIn(com.sap.ip.mmr.IRepository repository) {
    super(repository);
    ___init();
    initAssociation();
  }

  public boolean exists(com.sap.ip.bi.core.TlogoObject DisplayedElement, com.sap.ip.bi.core.TlogoObject Displayer) {
    return refLinkExists(DisplayedElement, Displayer);
  }

  /**
   * Passes the Displayer to the container's second-end query, using the same id that ___init
   * stores, and returns the collection as the container gives it.
   */
  public java.util.Collection getDisplayedElement(com.sap.ip.bi.core.TlogoObject Displayer) {
    return get___AssociationsContainer().querySecondEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", Displayer);
  }

  /**
   * Mirror of getDisplayedElement: the DisplayedElement goes to the container's first-end query
   * under the same id.
   */
  public java.util.Collection getDisplayer(com.sap.ip.bi.core.TlogoObject DisplayedElement) {
    return get___AssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", DisplayedElement);
  }

  /**
   * Goes through refAddLink, so its type and closure checks apply; the result is the container's
   * boolean.
   */
  public boolean add(com.sap.ip.bi.core.TlogoObject DisplayedElement, com.sap.ip.bi.core.TlogoObject Displayer) {
    return refAddLink(DisplayedElement, Displayer);
  }

  public boolean remove(com.sap.ip.bi.core.TlogoObject DisplayedElement, com.sap.ip.bi.core.TlogoObject Displayer) {
    return refRemoveLink(DisplayedElement, Displayer);
  }

  /**
   * Sets the type metadata. ___mofIdMetaObject is the key for every container call in this class
   * and equals the literal used in the two getters.
   */
  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]{"bi", "core", "DisplayedIn"};
    ___mofIdMetaObject = "EF32E944-DB8F-4E51-2A71-A36DB77A";
    ___qualifiedNameImmediatePackage = new String[]{"bi", "core"};
  }

  public com.sap.ip.mmr.IMMRInstance ___clone() {
    com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.core.impl.DisplayedIn(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  } // ___clone

  /**
   * Returning true means refAddLink rejects a link to an object in another outermost package when
   * that object also reports true.
   */
  public boolean throwsConstraintViolations() {
    return true;
  }

  /**
   * Left empty so the id stays the one ___init set and keeps matching the literal in the getters.
   */
  public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
    // ignored
  } // set___MofIdMetaObject

  /**
   * Both ends get lower bound 0 and upper bound -1, the JMI marker for no upper limit, so each
   * object may link to any number on the other side. Nothing is registered while
   * get___Repository() is null.
   */
  public void initAssociation() {
    if (get___Repository() != null) {

      get___AssociationsContainer().addAssociationEndInfo(
        ___mofIdMetaObject, 
        createMultiplicityType(0, -1, false, true), 
        createMultiplicityType(0, -1, false, true), 
        false, false);
    } // if

  } // initAssociation

  /**
   * setAssociationEnds runs first because queryEnd is compared against ___aeFirst and ___aeSecond.
   * Only a match with one of them is cast to AssociationEnd, and its name is passed to the
   * name-based refQuery.
   */
  public java.util.Collection refQuery(javax.jmi.reflect.RefObject queryEnd, javax.jmi.reflect.RefObject queryObject) {
    setAssociationEnds();
    if ((queryObject instanceof com.sap.ip.bi.core.TlogoObject) || ((queryObject instanceof com.sap.ip.bi.core.TlogoObject))); 
    else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, queryObject, queryObject.refMetaObject());
    } // else

    if (___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd)); 
    else {
      throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject());
    } // else

    return refQuery(((javax.jmi.model.AssociationEnd) queryEnd).getName (), queryObject);
  } // refQuery

  /**
   * A query object that is not a TlogoObject raises TypeMismatchException before the container is
   * touched.
   */
  public java.util.List queryFirstEnd(javax.jmi.reflect.RefObject queryObject) {
    if ((queryObject instanceof com.sap.ip.bi.core.TlogoObject)); 
    else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, queryObject, queryObject.refMetaObject());
    } // else

    setAssociationEnds();
    return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
  } // queryFirstEnd

  public java.util.List querySecondEnd(javax.jmi.reflect.RefObject queryObject) {
    if ((queryObject instanceof com.sap.ip.bi.core.TlogoObject)); 
    else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, queryObject, queryObject.refMetaObject());
    } // else

    setAssociationEnds();
    return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
  } // querySecondEnd

  /**
   * A null end passes the type checks; only a non-null object of another type is rejected.
   */
  public boolean refLinkExists(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
    if (firstEnd == null || (firstEnd instanceof com.sap.ip.bi.core.TlogoObject)); 
    else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, firstEnd, firstEnd.refMetaObject());
    } // else

    if (secondEnd == null || (secondEnd instanceof com.sap.ip.bi.core.TlogoObject)); 
    else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, secondEnd, secondEnd.refMetaObject());
    } // else

    setAssociationEnds();
    return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
  } // refLinkExists

  /**
   * After the type checks comes the closure rule. Ends whose meta objects share an outermost
   * package are accepted. Otherwise, two IMMRInstance ends that both report
   * throwsConstraintViolations() true cause ClosureViolationException, and so does any end that is
   * not an IMMRInstance. For example, two IMMRInstance ends in different outermost packages where
   * one reports false are still linked.
   */
  public boolean refAddLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
    if (firstEnd == null || (firstEnd instanceof com.sap.ip.bi.core.TlogoObject)); 
    else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, firstEnd, firstEnd.refMetaObject());
    } // else

    if (secondEnd == null || (secondEnd instanceof com.sap.ip.bi.core.TlogoObject)); 
    else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, secondEnd, secondEnd.refMetaObject());
    } // else

    if (firstEnd.refMetaObject().refOutermostPackage() == secondEnd.refMetaObject().refOutermostPackage()); 
    else if (firstEnd instanceof com.sap.ip.mmr.IMMRInstance && secondEnd instanceof com.sap.ip.mmr.IMMRInstance) {
      if (((com.sap.ip.mmr.IMMRInstance) firstEnd).throwsConstraintViolations() && ((com.sap.ip.mmr.IMMRInstance) secondEnd).throwsConstraintViolations()) {
        throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
      } // if

    } else {
      throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
    } // else

    setAssociationEnds();
    return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
  } // refAddLink

  /**
   * Removal applies only the type checks, with no closure rule, before the container call.
   */
  public boolean refRemoveLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
    if (firstEnd == null || (firstEnd instanceof com.sap.ip.bi.core.TlogoObject)); 
    else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, firstEnd, firstEnd.refMetaObject());
    } // else

    if (secondEnd == null || (secondEnd instanceof com.sap.ip.bi.core.TlogoObject)); 
    else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TlogoObject.class, secondEnd, secondEnd.refMetaObject());
    } // else

    setAssociationEnds();
    return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
  } // refRemoveLink

} // class
