package com.sap.ip.bi.transformation.impl;

import com.sap.ip.bi.transformation.SourceTargetObject;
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

import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * Association between a ModelElement on the first end (Source) and a SourceTargetObject on the
 * second end. Every link call type-checks both ends before reaching the associations container.
 */
public class ObjectSource extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.transformation.ObjectSource 
{


  static final long serialVersionUID = -1121738662L;


  /**
   * Returns if link between Source object and Object exists.
   * @param Object Object where Source object is linked to
   * @param Source Source object of the link
   * @return true, if linked, false otherwise
   */
  public boolean exists(org.omg.cwm.objectmodel.core.ModelElement Source, SourceTargetObject Object) 
  {
    return refLinkExists( Source, Object );
  }


   /**
   * Returns Source object which is linked
   * @param Object Object which is linked to Source object.
   * @return Source object, or null if there is none
   */
  public org.omg.cwm.objectmodel.core.ModelElement getSource(SourceTargetObject Object) 
  {

    // This literal must stay equal to ___mofIdMetaObject in ___init. Only the first element is
    // returned, and the result is null when the collection is null or empty.
    Collection col = get___AssociationsContainer().querySecondEnd("D0642647-7957-41D6-100B-B3C5240E", Object);
    org.omg.cwm.objectmodel.core.ModelElement o = null;
    if (col != null && col.size() > 0) {
      Iterator iter = col.iterator();
      o = (org.omg.cwm.objectmodel.core.ModelElement)iter.next();
    }
    return o;

  }


  /**
   * Creates link between Source object and Object.
   * @param Object Object where Source object is linked to
   * @param Source Source object which is linked to Object.
   * @return true if link has been created, false otherwise.
   */
  public boolean add(org.omg.cwm.objectmodel.core.ModelElement Source, SourceTargetObject Object) 
  {
    return refAddLink( Source, Object );
  }


  /**
   * Removes link between Source object and Object.
   * @param Source Source object from which link is removed
   * @param Object Object where Source object is linked to
   * @return true if link has been removed, false otherwise.
   */
  public boolean remove(org.omg.cwm.objectmodel.core.ModelElement Source, SourceTargetObject Object) 
  {
    return refRemoveLink( Source, Object );
  }



  public ObjectSource() 
  { 
    initAssociation();
    // Initialize Secondary values of this Association 
    ___init();     
  }

  /**
   * ___init must run before initAssociation so that the end info is registered under the
   * already-set ___mofIdMetaObject.
   */
  public ObjectSource(IRepository repository) 
  {
    super(repository);
    // Initialize Secondary values of this Association 
    ___init();     
    initAssociation();
  }


  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] { "bi", "transformation",
        "ObjectSource" };
    ___mofIdMetaObject = "D0642647-7957-41D6-100B-B3C5240E";
    ___qualifiedNameImmediatePackage = new String[] { "bi", "transformation" };
  }

  public IMMRInstance ___clone() {
    IMMRInstance mmri = new ObjectSource(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  // Returns true if during creation a closure violation should be thrown
  // of classes and associations.
  public boolean throwsConstraintViolations() {
    return true;
  }

  public void set___MofIdMetaObject(String mofIdMetaObject) {
  }
  /**
   * The first end has multiplicity 1..1; the second has lower bound 0 and upper bound -1, which is
   * unbounded. Nothing is registered when there is no repository.
   */
  public void initAssociation() {
    if (get___Repository() != null) {
      get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(1, 1, false, false), createMultiplicityType(0, -1, false, true), false, false);
    }
  }

  

     /**
      * queryObject must match one of the end types, and queryEnd must be one of the two ends of
      * this association. The query is then forwarded by end name.
      */
     public Collection refQuery( RefObject queryEnd, RefObject queryObject ) {
      setAssociationEnds();
      if (  !(queryObject instanceof org.omg.cwm.objectmodel.core.ModelElement) && !(queryObject instanceof SourceTargetObject) ) {
        throw new TypeMismatchException(org.omg.cwm.objectmodel.core.ModelElement.class, queryObject, queryObject.refMetaObject());
      }
      if ( !___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd)  ) {
        throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
      }
      return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
    }

  public List queryFirstEnd( RefObject queryObject ) {
    if (  !(queryObject instanceof org.omg.cwm.objectmodel.core.ModelElement) ) {
      throw new TypeMismatchException(org.omg.cwm.objectmodel.core.ModelElement.class, queryObject, queryObject.refMetaObject());
    }
    // setAssociationEnds runs before every container access in this class.
    setAssociationEnds();
    return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
  }
  
  public List querySecondEnd( RefObject queryObject ) {
    if ( !(queryObject instanceof SourceTargetObject) ) {
      throw new TypeMismatchException(SourceTargetObject.class, queryObject, queryObject.refMetaObject());
    }
    setAssociationEnds();
    return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
  }
  
  /**
   * A null end passes the type checks. How it is treated is left to the container.
   */
  public boolean refLinkExists( RefObject firstEnd, RefObject secondEnd  )  {
    if ( (firstEnd != null) && (!(firstEnd instanceof org.omg.cwm.objectmodel.core.ModelElement)) ) {
      throw new TypeMismatchException(org.omg.cwm.objectmodel.core.ModelElement.class, firstEnd, firstEnd.refMetaObject());
    }
    if ( (secondEnd != null) && (!(secondEnd instanceof SourceTargetObject)) ) {
      throw new TypeMismatchException(SourceTargetObject.class, secondEnd, secondEnd.refMetaObject());
    }
    setAssociationEnds();
    return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
  }
  
  public boolean refAddLink( RefObject firstEnd, RefObject secondEnd) {
    if ( (firstEnd != null) && (!(firstEnd instanceof org.omg.cwm.objectmodel.core.ModelElement)) ) {
      throw new TypeMismatchException(org.omg.cwm.objectmodel.core.ModelElement.class, firstEnd, firstEnd.refMetaObject());
    }
    if ( (secondEnd != null) && (!(secondEnd instanceof SourceTargetObject)) )  {
      throw new TypeMismatchException(SourceTargetObject.class, secondEnd, secondEnd.refMetaObject());
    }

    // Both ends are dereferenced here, so a null end is not accepted when adding a link. Ends
    // whose metaobjects lie in different outermost packages are linked only if both are
    // IMMRInstance and at least one returns false from throwsConstraintViolations.
    if ( firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
      if ( !(firstEnd instanceof IMMRInstance) || !(secondEnd instanceof IMMRInstance)) {
        throw new ClosureViolationException(firstEnd, secondEnd );
      } else {
        if ( ((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations()) {
          throw new ClosureViolationException(firstEnd, secondEnd );
        }
      }
    }    

    setAssociationEnds();
    return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
  }

  /**
   * Removing a link applies the type checks but no package closure check.
   */
  public boolean refRemoveLink( RefObject firstEnd, RefObject secondEnd) {
    if ( (firstEnd != null) && (!(firstEnd instanceof org.omg.cwm.objectmodel.core.ModelElement)) ) {
      throw new TypeMismatchException(org.omg.cwm.objectmodel.core.ModelElement.class, firstEnd, firstEnd.refMetaObject());
    }
    if ( (secondEnd != null) && (!(secondEnd instanceof SourceTargetObject)) )  {
      throw new TypeMismatchException(SourceTargetObject.class, secondEnd, secondEnd.refMetaObject());
    }
    setAssociationEnds();
    return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
  }

}
