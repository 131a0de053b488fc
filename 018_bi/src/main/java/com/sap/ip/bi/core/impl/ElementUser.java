/*
 * Links a User (first end, at most one per element) to BiElement objects (second end, many), kept
 * in the repository's associations container under a fixed meta-object id. The typed methods
 * exists, add and remove forward to refLinkExists, refAddLink and refRemoveLink. Those require a
 * User first and a BiElement second, call setAssociationEnds, then act on the container under
 * get___MofIdMetaObject(). getUser queries the container directly. ___init must run before
 * initAssociation so the id is set when the multiplicities are registered.
 */
package com.sap.ip.bi.core.impl;

public class ElementUser
  extends com.sap.ip.mmr.mof14.generic.RefAssociation
  implements com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IMMRAssociation, com.sap.ip.bi.core.ElementUser {

 
  static final long serialVersionUID = -1953150777;

  public ElementUser() {
    initAssociation();
    ___init();
  }

  /**
   * ___init precedes initAssociation so the end info is registered under this association's id,
   * not an unset one.
   */
  public ElementUser(com.sap.ip.mmr.IRepository repository) {
    super(repository);
    ___init();
    initAssociation();
  }

  /**
   * The User comes first and the Element second, matching the end order the reflective checks
   * expect.
   */
  public boolean exists(com.sap.ip.bi.businessinformation.User User, com.sap.ip.bi.core.BiElement Element) {
    return refLinkExists(User, Element);
  }

  /**
   * Passes the Element to the container's second-end query under the id ___init stores. The first
   * item found is returned, and null if the collection is null or empty. Because the User end is
   * registered as 0..1, any further items are ignored.
   */
  public com.sap.ip.bi.businessinformation.User getUser(com.sap.ip.bi.core.BiElement Element) {
    java.util.Collection col = get___AssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", Element);
    com.sap.ip.bi.businessinformation.User o = null;
    if (col != null && col.size() > 0) {
      java.util.Iterator iter = col.iterator();
      o = (com.sap.ip.bi.businessinformation.User) iter.next();
    }

    return o;
  }

  /**
   * Goes through refAddLink, so a non-User first argument or a non-BiElement second one raises
   * TypeMismatchException.
   */
  public boolean add(com.sap.ip.bi.businessinformation.User User, com.sap.ip.bi.core.BiElement Element) {
    return refAddLink(User, Element);
  }

  public boolean remove(com.sap.ip.bi.businessinformation.User User, com.sap.ip.bi.core.BiElement Element) {
    return refRemoveLink(User, Element);
  }

  /**
   * ___mofIdMetaObject is the key for every container call here and equals the literal in getUser.
   */
  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]{"bi", "core", "ElementUser"};
    ___mofIdMetaObject = "06BDF7D8-6C7A-447C-06A2-AB5F3CB6";
    ___qualifiedNameImmediatePackage = new String[]{"bi", "core"};
  }

  public com.sap.ip.mmr.IMMRInstance ___clone() {
    com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.core.impl.ElementUser(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  } // ___clone

  /**
   * Returning true makes refAddLink reject cross-package links when the other end also reports
   * true.
   */
  public boolean throwsConstraintViolations() {
    return true;
  }

  /**
   * Left empty so the id cannot drift from the literal in getUser.
   */
  public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
    // ignored
  } // set___MofIdMetaObject

  /**
   * The User end is 0..1 and the BiElement end is 0..-1, where -1 marks no upper limit in JMI. The
   * two descriptors also differ in their last flag. Nothing is registered while get___Repository()
   * is null.
   */
  public void initAssociation() {
    if (get___Repository() != null) {

      get___AssociationsContainer().addAssociationEndInfo(
        ___mofIdMetaObject, 
        createMultiplicityType(0, 1, false, false), 
        createMultiplicityType(0, -1, false, true), 
        false, false);
    } // if

  } // initAssociation

  /**
   * Either a User or a BiElement is accepted as the query object, since either end may be queried.
   * queryEnd must equal ___aeFirst or ___aeSecond before it is cast and its name passed on.
   */
  public java.util.Collection refQuery(javax.jmi.reflect.RefObject queryEnd, javax.jmi.reflect.RefObject queryObject) {
    setAssociationEnds();
    if ((queryObject instanceof com.sap.ip.bi.businessinformation.User) || ((queryObject instanceof com.sap.ip.bi.core.BiElement))); 
    else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.businessinformation.User.class, queryObject, queryObject.refMetaObject());
    } // else

    if (___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd)); 
    else {
      throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject());
    } // else

    return refQuery(((javax.jmi.model.AssociationEnd) queryEnd).getName (), queryObject);
  } // refQuery

  /**
   * Only a User may query the first end; anything else raises TypeMismatchException.
   */
  public java.util.List queryFirstEnd(javax.jmi.reflect.RefObject queryObject) {
    if ((queryObject instanceof com.sap.ip.bi.businessinformation.User)); 
    else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.businessinformation.User.class, queryObject, queryObject.refMetaObject());
    } // else

    setAssociationEnds();
    return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
  } // queryFirstEnd

  /**
   * Only a BiElement may query the second end.
   */
  public java.util.List querySecondEnd(javax.jmi.reflect.RefObject queryObject) {
    if ((queryObject instanceof com.sap.ip.bi.core.BiElement)); 
    else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.BiElement.class, queryObject, queryObject.refMetaObject());
    } // else

    setAssociationEnds();
    return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
  } // querySecondEnd

  /**
   * A null end passes its type check; only a non-null object of the wrong type is rejected.
   */
  public boolean refLinkExists(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
    if (firstEnd == null || (firstEnd instanceof com.sap.ip.bi.businessinformation.User)); 
    else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.businessinformation.User.class, firstEnd, firstEnd.refMetaObject());
    } // else

    if (secondEnd == null || (secondEnd instanceof com.sap.ip.bi.core.BiElement)); 
    else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.BiElement.class, secondEnd, secondEnd.refMetaObject());
    } // else

    setAssociationEnds();
    return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
  } // refLinkExists

  /**
   * Same-package ends are always linked. Across outermost packages, two IMMRInstance ends both
   * reporting true raise ClosureViolationException, and so does any end that is not an
   * IMMRInstance.
   */
  public boolean refAddLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
    if (firstEnd == null || (firstEnd instanceof com.sap.ip.bi.businessinformation.User)); 
    else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.businessinformation.User.class, firstEnd, firstEnd.refMetaObject());
    } // else

    if (secondEnd == null || (secondEnd instanceof com.sap.ip.bi.core.BiElement)); 
    else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.BiElement.class, secondEnd, secondEnd.refMetaObject());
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
   * Only the two type checks run before removal; there is no closure rule.
   */
  public boolean refRemoveLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
    if (firstEnd == null || (firstEnd instanceof com.sap.ip.bi.businessinformation.User)); 
    else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.businessinformation.User.class, firstEnd, firstEnd.refMetaObject());
    } // else

    if (secondEnd == null || (secondEnd instanceof com.sap.ip.bi.core.BiElement)); 
    else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.BiElement.class, secondEnd, secondEnd.refMetaObject());
    } // else

    setAssociationEnds();
    return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
  } // refRemoveLink

} // class
