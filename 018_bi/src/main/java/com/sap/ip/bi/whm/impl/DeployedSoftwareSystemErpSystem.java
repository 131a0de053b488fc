package com.sap.ip.bi.whm.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.List;

import javax.jmi.reflect.RefObject;

import org.omg.cwm.foundation.softwaredeployment.DeployedSoftwareSystem;

/**
 * JMI association linking DeployedSoftwareSystem instances (first end) with ErpSystem instances
 * (second end). All link storage and lookup goes through the associations container, keyed by
 * ___mofIdMetaObject.
 */
public class DeployedSoftwareSystemErpSystem extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.whm.DeployedSoftwareSystemErpSystem {

  /**
   *  Default constructor.
   */
  public DeployedSoftwareSystemErpSystem() {
    // initAssociation() only registers the association end information
    // when a repository is set.
    initAssociation();
    // Running this after initAssociation() does no harm on this path: with no repository set,
    // initAssociation() registers nothing and never reads ___mofIdMetaObject.
    ___init();
  }

  /**
   * Constructor of class <br>com.sap.ip.bi.whm.impl.DeployedSoftwareSystemErpSystem</br><br />
   * 
   * @param  repos  The repository holding the instance.
   */
  public DeployedSoftwareSystemErpSystem(IRepository repos) {
    super(repos);
    // ___init() must run before initAssociation(), because the end info is registered under
    // ___mofIdMetaObject, which ___init() assigns. Swapping them would register it before that id
    // is set.
    ___init();
    initAssociation();
  }

  /**
   * Returns <tt>true</tt> if this association contains the given link objects.
   *
   * @param firstLink link object to check.
   * @param secondLink link object to check.
   * 
   * @return <tt>true</tt> iff the given link has been created yet.
   */
  public boolean exists (DeployedSoftwareSystem firstLink, com.sap.ip.bi.whm.ErpSystem secondLink) {
    // Delegates to refLinkExists, which accepts null on either side as a wildcard and rejects
    // elements of the wrong type with TypeMismatchException.
    return refLinkExists(firstLink,secondLink);
  }

  /**
   * Get the instances linked to a certain instance via this association.
   *
   * @param secondLink link object to check.
   *
   * @return   The links with link object <tt>secondLink</tt>.
   */
  public java.util.Collection getDeployedSoftwareSystem (com.sap.ip.bi.whm.ErpSystem secondLink) {
    // The literal must stay equal to ___mofIdMetaObject in ___init(), or this lookup reads another
    // association's links. This path calls the container directly, without the type check and the
    // setAssociationEnds() call that querySecondEnd makes.
    return get___AssociationsContainer().querySecondEnd ("04BE2218-13B7-415F-32BC-B88EE0BE", secondLink);
  }

  /**
   * Creates a link between two instances.
   *
   * @param firstLink first link object
   * @param secondLink second link object
   * @return <tt>true</tt>, if creation was successful; <tt>false</tt> otherwise.
   */
  public boolean add (DeployedSoftwareSystem firstLink, com.sap.ip.bi.whm.ErpSystem secondLink) {
    // Goes through refAddLink, so both elements must be non-null and the package closure check
    // applies.
    return refAddLink( firstLink, secondLink );
  }

  /**
   * Removes the link between two instances.
   *
   * @param firstLink first link object
   * @param secondLink second link object
   * @return <tt>true</tt>, if removal was successful;
   */
  public boolean remove (DeployedSoftwareSystem firstLink, com.sap.ip.bi.whm.ErpSystem secondLink) {
    return refRemoveLink( firstLink, secondLink );
  }

  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String [] {"bi","whm","DeployedSoftwareSystemErpSystem"};
    // Key under which the container stores this association's links and end info; every query and
    // link call below passes it.
    ___mofIdMetaObject  = "04BE2218-13B7-415F-32BC-B88EE0BE";
    ___qualifiedNameImmediatePackage  = new String [] {"bi","whm"};
  }

  public IMMRInstance ___clone()  {
    IMMRInstance mmri = new DeployedSoftwareSystemErpSystem(get___Repository());
    mmri.setMmrId (getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  /**
   * refAddLink reads this flag on both link ends. Returning true means this instance never waives
   * the cross-package closure check.
   */
  public boolean throwsConstraintViolations () {
    return true;
  }

  /**
   * Ignores the argument so the id assigned in ___init() stays the container key for the object's
   * lifetime.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) { 
    /* meta object link is fixed */
  }

  public void initAssociation() {
    if (get___Repository()!=null) {
      // Both ends get lower bound 0 and upper bound -1. In MOF multiplicities an upper bound of -1
      // means unbounded, so either side may hold any number of links.
      get___AssociationsContainer().addAssociationEndInfo (___mofIdMetaObject,
                                                           createMultiplicityType(0, -1, false, true),
                                                           createMultiplicityType(0, -1, false, true),
                                                           false, false);
    }
  }

 /**
   * Searches for objects linked to a given one.
   *
   * @param queryEnd
   *          One of the <tt>AssociationEnd</tt> objects specifying the end for
   *          the query.
   * @param queryObject
   *          The instance to match on the given <tt>queryEnd</tt>.
   * @return List of matching objects.
   * @exception TypeMismatchException
   *              the <tt>queryObject</tt> is not an instance of one of the
   *              types of this association.
   * @exception InvalidCallException
   *              if the <tt>queryEnd</tt> is not an <tt>AssociationEnd</tt>
   *              object of this association.
   */
  public java.util.Collection refQuery(javax.jmi.reflect.RefObject queryEnd,
      javax.jmi.reflect.RefObject queryObject)
      throws javax.jmi.reflect.InvalidCallException,
      javax.jmi.reflect.TypeMismatchException {
    setAssociationEnds();
    // queryObject may belong to either end type. A null queryObject fails both tests and is then
    // dereferenced, ending in NullPointerException.
    if ( !(queryObject instanceof DeployedSoftwareSystem) && !(queryObject instanceof com.sap.ip.bi.whm.ErpSystem)) {
      throw new javax.jmi.reflect.TypeMismatchException(
          DeployedSoftwareSystem.class, queryObject, queryObject.refMetaObject());
    }
    // queryEnd must be one of the two ends held in ___aeFirst and ___aeSecond; any other end
    // object raises InvalidCallException.
    if (!((Object) ___aeFirst).equals(queryEnd) && !((Object) ___aeSecond).equals(queryEnd)) {
      throw new javax.jmi.reflect.InvalidCallException(
          queryEnd, queryEnd.refMetaObject());
    }
    return this.refQuery(((javax.jmi.model.AssociationEnd)queryEnd).getName(), queryObject);
  }

  /**
   * Queries for all instances linked to the given instance of type
   * 'org.omg.cwm.foundation.softwaredeployment.DeployedSoftwareSystem' via this association.
   *
   * @param queryObject 
   *            An instance of type
   *            'org.omg.cwm.foundation.softwaredeployment.DeployedSoftwareSystem'.
   *           
   * @return List containing the linked instances.
   */
  public List queryFirstEnd (RefObject queryObject) {		
    if ( !(queryObject instanceof DeployedSoftwareSystem)) {
      throw new javax.jmi.reflect.TypeMismatchException(
          DeployedSoftwareSystem.class, queryObject, queryObject.refMetaObject());
    }
    // delegate to the associations container
    setAssociationEnds();
    return get___AssociationsContainer().queryFirstEnd( get___MofIdMetaObject(), queryObject );
  }

  /**
   * Queries for all instances linked to the given instance of type
   * 'com.sap.ip.bi.whm.ErpSystem' via this association.
   *
   * @param queryObject 
   *            An instance of type 'com.sap.ip.bi.whm.ErpSystem'.
   *           
   * @return List containing the linked instances.
   */
  public List querySecondEnd ( RefObject queryObject ) {
    if ( !(queryObject instanceof com.sap.ip.bi.whm.ErpSystem)) {
      throw new javax.jmi.reflect.TypeMismatchException(
          DeployedSoftwareSystem.class, queryObject, queryObject.refMetaObject());
    }
    // delegate to the associations container
    setAssociationEnds();
    return get___AssociationsContainer().querySecondEnd( get___MofIdMetaObject(), queryObject );
  }

  /**
   * Tells whether a link between two specific objects exists on this
   * association.
   *
   * @param firstElement 
   *           The 'org.omg.cwm.foundation.softwaredeployment.DeployedSoftwareSystem' instance whose link to a
   *          'com.sap.ip.bi.whm.ErpSystem' instance is to be tested or 
   *          <tt>null</tt> as a wildcard.
   * @param secondElement      
   *          The 'com.sap.ip.bi.whm.ErpSystem' instance whose link to a
   *          'org.omg.cwm.foundation.softwaredeployment.DeployedSoftwareSystem' instance is to be tested or 
   *          <tt>null</tt> as a wildcard.
   *            
   * @return <tt>true</tt> iff a link between <tt>firstElement</tt> and
   *               <tt>secondElement</tt> exists on this association.
   */
  public boolean refLinkExists (RefObject firstElement, RefObject secondElement) {
    // Null skips the type check on either side and reaches the container as a wildcard.
    if (firstElement !=null && !(firstElement instanceof DeployedSoftwareSystem)) {
      throw new javax.jmi.reflect.TypeMismatchException(
          DeployedSoftwareSystem.class, firstElement, firstElement.refMetaObject());
    }
    if (secondElement !=null && !(secondElement instanceof com.sap.ip.bi.whm.ErpSystem)) {
      throw new javax.jmi.reflect.TypeMismatchException(
    	  com.sap.ip.bi.whm.ErpSystem.class, secondElement, secondElement.refMetaObject());
    }
    // delegate to the associations container
    setAssociationEnds();
    return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), 
    		firstElement, secondElement);
  }

  /**
   * Creates a link on this association between two given elements.
   *
   * @param firstElement 
   * 						the 'org.omg.cwm.foundation.softwaredeployment.DeployedSoftwareSystem' instance for
   *            				creating a link to the  'com.sap.ip.bi.whm.ErpSystem'
   *            				instance <tt>secondElement</tt>.
   * @param secondElement      
   *          The 'com.sap.ip.bi.whm.ErpSystem' instance for 
   *            creating a link to the 'org.omg.cwm.foundation.softwaredeployment.DeployedSoftwareSystem' 
   *            instance <tt>firstElement</tt>.
   *           
   * @return <tt>true</tt> iff the link creation was successful.
   */
  public boolean refAddLink (RefObject firstElement, RefObject secondElement) {	  
    // Null passes these type checks, but the closure test below dereferences both elements, so
    // adding a link needs two non-null elements.
    if (firstElement !=null && !(firstElement instanceof DeployedSoftwareSystem)) {
        throw new javax.jmi.reflect.TypeMismatchException(
            DeployedSoftwareSystem.class, firstElement, firstElement.refMetaObject());
    }
    if (secondElement !=null && !(secondElement instanceof com.sap.ip.bi.whm.ErpSystem)) {
      throw new javax.jmi.reflect.TypeMismatchException(
    	  com.sap.ip.bi.whm.ErpSystem.class, secondElement, secondElement.refMetaObject());
    }
    //test for right MofObject Link
    if (firstElement.refMetaObject().refOutermostPackage() != secondElement.refMetaObject().refOutermostPackage()) {
      // Elements whose metaobjects lie in different outermost packages (compared by identity) may
      // be linked only if both are IMMRInstance and at least one returns false from
      // throwsConstraintViolations(). Otherwise ClosureViolationException is thrown.
      if ((firstElement instanceof IMMRInstance) && (secondElement instanceof IMMRInstance)) {
        if ((((IMMRInstance)firstElement).throwsConstraintViolations()) && (((IMMRInstance)secondElement).throwsConstraintViolations())) {
          throw new javax.jmi.reflect.ClosureViolationException(firstElement, secondElement);
        }
      } else {
        // A non-IMMRInstance cannot waive the check, so any cross-package link involving one is
        // refused.
        throw new javax.jmi.reflect.ClosureViolationException(firstElement, secondElement);
      }
    }
    // delegate to the associations container
    setAssociationEnds();
    return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), 
    		firstElement, secondElement);
  }

  /**
   * Removes a link on this association between two given elements.
   *
   * @param firstElement
   *          The Instance of 'org.omg.cwm.foundation.softwaredeployment.DeployedSoftwareSystem' to remove
   *          the link for, or <tt>null</tt> as a wildcard.
   * @param secondElement
   *          The Instance of 'com.sap.ip.bi.whm.ErpSystem' to remove the link for,
   *          or <tt>null</tt> as a wildcard.
   * @return <tt>true</tt> on successful removal, <tt>false</tt> otherwise.
   */
  public boolean refRemoveLink (RefObject firstElement, RefObject secondElement) {
    if (firstElement !=null && !(firstElement instanceof DeployedSoftwareSystem)) {
        throw new javax.jmi.reflect.TypeMismatchException(
            DeployedSoftwareSystem.class, firstElement, firstElement.refMetaObject());
    }
    if (secondElement !=null && !(secondElement instanceof com.sap.ip.bi.whm.ErpSystem) ) {
      throw new javax.jmi.reflect.TypeMismatchException(
    	  com.sap.ip.bi.whm.ErpSystem.class, secondElement, secondElement.refMetaObject());
    }
    // delegate to the associations container
    setAssociationEnds();
    return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(),
    		firstElement, secondElement);
  }

  /**
   * Changing this value makes previously serialized instances unreadable by Java deserialization.
   */
  static final long serialVersionUID = 1667844246L;

}
