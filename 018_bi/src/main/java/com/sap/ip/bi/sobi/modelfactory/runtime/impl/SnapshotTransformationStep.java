/*
 * Links TransformationStep objects (first end) to Snapshot objects (second end) through the
 * repository's associations container, keyed by this association's meta-object id. The typed
 * methods exists, add and remove delegate to refLinkExists, refAddLink and refRemoveLink. Those
 * check the type of each end, call setAssociationEnds, then forward to the container.
 * initAssociation registers the multiplicities of the ends with the container when a repository is
 * present. refAddLink also applies a closure check across outermost packages before storing a
 * link.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;

import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Assoziation zwischen Snapshot und eingeführten TransformationStep
 */
public class SnapshotTransformationStep
extends
RefAssociation
implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.sobi.modelfactory.runtime.SnapshotTransformationStep {
  static final long serialVersionUID = -517626247L;
  
  /** constructor for initialization in derived classes  */      
  public SnapshotTransformationStep() {
    // Here initAssociation runs before ___init, and it only registers anything when
    // get___Repository() returns non-null.
    initAssociation();
   ___init();
  }

  public SnapshotTransformationStep(IRepository repository) {
    super(repository);
    // ___init runs first, so ___mofIdMetaObject is already set when initAssociation registers the
    // end info under it.
    ___init();
    initAssociation();
  }


  public boolean exists(org.omg.cwm.analysis.transformation.TransformationStep transformationStep, com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot snapshot) {
    return refLinkExists(transformationStep,snapshot);
  }
  

  public org.omg.cwm.analysis.transformation.TransformationStep getTransformationStep(com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot snapshot) {
    // Queries the container directly with a literal id, without the type check or
    // setAssociationEnds that querySecondEnd performs. It returns the first element found, or null
    // when the result is null or empty.
    Collection coll = get___AssociationsContainer().querySecondEnd("C3B44584-9576-4D5C-1C3A-809C2343", snapshot);
    org.omg.cwm.analysis.transformation.TransformationStep transformationStep = null;
    if (coll != null && coll.size() > 0) {
      Iterator iter = coll.iterator();
      transformationStep = (org.omg.cwm.analysis.transformation.TransformationStep)iter.next();
    }

    return transformationStep;
  }
  

  public boolean add(org.omg.cwm.analysis.transformation.TransformationStep transformationStep, com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot snapshot) {
    return refAddLink(transformationStep,snapshot);
  }
  

  public boolean remove(org.omg.cwm.analysis.transformation.TransformationStep transformationStep, com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot snapshot) {
    return refRemoveLink(transformationStep,snapshot);
  }
  


  /** initialize specific attributes for this class */        
  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]{"Sobi", "ModelFactory", "Runtime", "SnapshotTransformationStep"};
    ___mofIdMetaObject ="C3B44584-9576-4D5C-1C3A-809C2343";
    ___qualifiedNameImmediatePackage = new String[]{"Sobi", "ModelFactory", "Runtime"};
  }

  /** deep clone and returns the new object */
  public IMMRInstance ___clone() {
    // The clone is bound to the same repository and takes over the MMR id before ___copy copies
    // its state.
    IMMRInstance instance  = new com.sap.ip.bi.sobi.modelfactory.runtime.impl.SnapshotTransformationStep(get___Repository()); 
    instance.setMmrId(getMmrId());
    instance.___copy(this);
    return instance;
  } 
 
  /** Returns true if generated class throws ConstraintViolationExceptions */
  public boolean throwsConstraintViolations() {
    return true;
  }

  /** hook to correct meta object moved into model space */
  public void set___MofIdMetaObject(java.lang.String sMofIdMetaObject) {
  }


  public void initAssociation() {
    if (get___Repository() != null) {
      // Registers the end info under ___mofIdMetaObject: one multiplicity is 0..1, and the other
      // has upper bound -1, the JMI marker for unbounded.
      get___AssociationsContainer().addAssociationEndInfo(
             ___mofIdMetaObject, 
             createMultiplicityType(0, 1, false, false), 
             createMultiplicityType(0, -1, false, true),
             false,
             false
           );
    }
  }


  public java.util.Collection refQuery(RefObject queryEnd, RefObject queryObject) {
    // setAssociationEnds runs first, because ___aeFirst and ___aeSecond are compared below.
    setAssociationEnds();
    // lookup mapping for specified association end
    if ((queryObject instanceof org.omg.cwm.analysis.transformation.TransformationStep) || (queryObject instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot)) {
      // The query object may be of either end type, but queryEnd must equal one of the two ends.
      // Its name is then used to delegate to the name-based refQuery.
      if (___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd)) {
        return refQuery(((javax.jmi.model.AssociationEnd)queryEnd).getName(), queryObject);
      } else {
        throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject());
      }
    } else {   
      // This error names TransformationStep as the expected type even when the caller meant to
      // query by Snapshot.
      throw new TypeMismatchException(org.omg.cwm.analysis.transformation.TransformationStep.class, queryObject, queryObject.refMetaObject());
    }
  }

  public java.util.List queryFirstEnd(RefObject queryObject){
    // The first-end query only accepts a TransformationStep; anything else throws
    // TypeMismatchException before the container is consulted.
    if (!(queryObject instanceof org.omg.cwm.analysis.transformation.TransformationStep)) {
      throw new TypeMismatchException(org.omg.cwm.analysis.transformation.TransformationStep.class, queryObject, queryObject.refMetaObject());
    }        
    setAssociationEnds();
    return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
  }

  public java.util.List querySecondEnd(RefObject queryObject){
    // The second-end query only accepts a Snapshot as the query object.
    if (!(queryObject instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot)) {
      throw new TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot.class, queryObject, queryObject.refMetaObject());
    }        
    setAssociationEnds();
    return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
  }
  
  public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
    // Null ends pass the type checks and are forwarded to the container as they are.
    if (firstEnd != null && !(firstEnd instanceof org.omg.cwm.analysis.transformation.TransformationStep)) {
        throw new TypeMismatchException(org.omg.cwm.analysis.transformation.TransformationStep.class, firstEnd, firstEnd.refMetaObject());
    }
    if (secondEnd != null && !((secondEnd instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot))) {
        throw new TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot.class, secondEnd, secondEnd.refMetaObject());
    }
    setAssociationEnds();
    return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
  }

  public boolean refAddLink(RefObject firstEnd, RefObject secondEnd){
    if (firstEnd != null && !(firstEnd instanceof org.omg.cwm.analysis.transformation.TransformationStep)) {
        throw new TypeMismatchException(org.omg.cwm.analysis.transformation.TransformationStep.class, firstEnd, firstEnd.refMetaObject());
    }
    if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot)) {
        throw new TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot.class, secondEnd, secondEnd.refMetaObject());
    }
    // in case both ends are not equal in package
    if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
      // Check if ClosureViolationException has to be thrown
      if (firstEnd instanceof IMMRInstance && secondEnd instanceof IMMRInstance) {
        // When the two meta objects sit in different outermost packages, the link is refused only
        // if both ends report throwsConstraintViolations. An end that is not an IMMRInstance is
        // refused outright, whatever the other end reports.
        if (((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations()) {
          throw new ClosureViolationException(firstEnd, secondEnd);
        }
      } else {
        throw new ClosureViolationException(firstEnd, secondEnd);
      }
    }
    setAssociationEnds();
    // The container's boolean result is returned as is.
    boolean ok = get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);

    return ok;
  }

  public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd){

    if (firstEnd != null && !(firstEnd instanceof org.omg.cwm.analysis.transformation.TransformationStep)) {
        throw new TypeMismatchException(org.omg.cwm.analysis.transformation.TransformationStep.class, firstEnd, firstEnd.refMetaObject());
    }
    if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot)) {
        throw new TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot.class, secondEnd, secondEnd.refMetaObject());
    }
    setAssociationEnds();
    // Unlike refAddLink, removal performs no closure check across packages.
    boolean ok = get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    return ok;
  }
}
