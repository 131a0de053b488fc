package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.BaseCharacteristic;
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

/******************************************************************************************/
/*                            e n   Class implementation                               */
/*                            -----------------------------                               */
/* CharacteristicHierarchies                                                          */
/******************************************************************************************/

public class CharacteristicHierarchies extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.core.CharacteristicHierarchies {

   /**
    * Association linking Hierarchy instances (first end, 0..many) with a BaseCharacteristic
    * (second end, exactly one). Links are kept in the repository's associations container under
    * the id set in ___init. The methods here check end types and forward.
    */
   static final long serialVersionUID = -1325027112L ;

   /**
    * initAssociation does nothing unless get___Repository() is non-null.
    */
   public CharacteristicHierarchies() {
      initAssociation();
      ___init();
   }

   public CharacteristicHierarchies(IRepository repository) {
      super(repository);
      // ___mofIdMetaObject must be assigned by ___init before initAssociation registers the ends
      // under it.
      ___init();
      initAssociation();
   }

   /**
    * Tests whether the specified instance of the first association end is linked with the instance
    * of the second end
    * 
    * @param Hierarchies first end of link
    * @param Characteristic second end of link
    */
   public boolean exists(com.sap.ip.bi.core.Hierarchy Hierarchies, BaseCharacteristic Characteristic) {
      // Null ends are not rejected by refLinkExists; they go to the container.
      return refLinkExists(Hierarchies, Characteristic);
   }

   /**
    * Gets the instances of the first association end which are linked with the specified instance
    * of the second end.
    * 
    * Max multiplicity: -1
    * 
    * @param Characteristic association partner
    */
   public Collection getHierarchies(BaseCharacteristic Characteristic) {
      // The first end is unbounded, so the container's result is returned as is, with no reduction
      // to one element. The literal must match the id in ___init.
      return get___AssociationsContainer().querySecondEnd("B7D32B2D850B973A18EB97760EB62D1B", Characteristic);
   }

   /**
    * Gets an instance of the second association end which is linked with the specified instance of
    * the first association end.
    * 
    * Max multiplicity: 1
    * 
    * @param Hierarchies association partner
    */
   public BaseCharacteristic getCharacteristic(com.sap.ip.bi.core.Hierarchy Hierarchies) {
      // Querying by a Hierarchy yields its characteristic. The literal must match the id in
      // ___init.
      Collection col = get___AssociationsContainer().queryFirstEnd("B7D32B2D850B973A18EB97760EB62D1B", Hierarchies);
      BaseCharacteristic o = null;
      // Null or empty result gives null. With upper bound 1, only the first element is taken.
      if (col != null && col.size() > 0) {
         Iterator iter = col.iterator();
         o = (BaseCharacteristic) iter.next();
      }
      return o;
   }

   /**
    * Creates a link between the specified instance of the first association end and the instance of
    * the second association end.
    * 
    * @param Hierarchies first end of link
    * @param Characteristic second end of link
    */
   public boolean add(com.sap.ip.bi.core.Hierarchy Hierarchies, BaseCharacteristic Characteristic) {
      return refAddLink(Hierarchies, Characteristic);
   }

   /**
    * Removes the link between the specified instance of the first association end and the instance
    * of the second association end.
    * 
    * @param Hierarchies first end of optional link
    * @param Characteristic second end of optional link
    */
   public boolean remove(com.sap.ip.bi.core.Hierarchy Hierarchies, BaseCharacteristic Characteristic) {
      return refRemoveLink(Hierarchies, Characteristic);
   }

   /**
    * Sole assignment of the metaobject id; set___MofIdMetaObject ignores its argument.
    */
   private void ___init() {
      ___generatorVersion = "2.4.0";
      ___qualifiedNameOfType = new String[] { "bi", "core", "CharacteristicHierarchies" };
      ___mofIdMetaObject = "B7D32B2D850B973A18EB97760EB62D1B";
      ___qualifiedNameImmediatePackage = new String[] { "bi", "core" };
   }

   public IMMRInstance ___clone() {
      // The copy shares repository and mmr id. ___copy then transfers this instance's state, after
      // the constructor has registered the ends.
      IMMRInstance mmri = new CharacteristicHierarchies(get___Repository());
      mmri.setMmrId(this.getMmrId());
      mmri.___copy(this);
      return mmri;
   }

   /**
    * With true here, refAddLink rejects a cross-package link whenever the partner also returns
    * true.
    */
   public boolean throwsConstraintViolations() {
      return true;
   }

   /**
    * No-op, which keeps the id from ___init.
    */
   public void set___MofIdMetaObject(String mofIdMetaObject) {
      ;
   }

   public void initAssociation() {
      if (this.get___Repository() != null) {
         // The first end (Hierarchy side) is 0..-1, where -1 is the unbounded upper limit. The
         // second end is 1..1: every Hierarchy is meant to have exactly one characteristic.
         get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0, -1, false, true), createMultiplicityType(1, 1, false, false), false, false);

      }
   }

   /**
    * REF implementation: <p>
    * <b>Description </b>: Obtains the <tt>RefObject</tt> instances linked to the <tt>queryObject</t>
    * instance via the specified association end.
    * 
    * @param queryEnd : association end used for the query
    * @param queryObject : object obtained by following an association link from the <tt>queryEnd
    *           </tt>
    * @return all <tt>RefObject</tt>s that are objectively linked to <tt>queryObject</tt>.
    */
   public Collection refQuery(RefObject queryEnd,
                              RefObject queryObject) {
      setAssociationEnds();
      // Accepts a query object of either end's type.
      if (!(queryObject instanceof com.sap.ip.bi.core.Hierarchy) && !(queryObject instanceof BaseCharacteristic))
         throw new TypeMismatchException(com.sap.ip.bi.core.Hierarchy.class, queryObject, queryObject.refMetaObject());

      // Only this association's own ends are valid. Matching then uses the end's name.
      if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd))
         throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());

      return refQuery(((AssociationEnd) queryEnd).getName(), queryObject);
   }

   /**
    * REF implementation: <p>
    * <b>Description </b>: Obtains the objects that are linked with the specified
    * <code>firstEnd</code> instance.
    * 
    * @param queryObject : glue object used to query the partner.
    * @return List <tt>List</tt> of all objects that are linked with the specified
    *         <code>queryObject</code>.
    */
   public List queryFirstEnd(RefObject queryObject) {
      if (!(queryObject instanceof com.sap.ip.bi.core.Hierarchy))
         throw new TypeMismatchException(com.sap.ip.bi.core.Hierarchy.class, queryObject, queryObject.refMetaObject());

      setAssociationEnds();
      return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
   }

   /**
    * REF implementation: <p>
    * <b>Description </b>: Obtains the objects that are linked with the specified
    * <code>secondEnd</code> instance.
    * 
    * @param queryObject : glue object used to query the partner.
    * @return List <tt>List</tt> of all objects that are linked with the specified
    *         <code>queryObject</code>.
    */
   public List querySecondEnd(RefObject queryObject) {
      // Only a BaseCharacteristic can be the second-end query object.
      if (!(queryObject instanceof BaseCharacteristic))
         throw new TypeMismatchException(com.sap.ip.bi.core.Hierarchy.class, queryObject, queryObject.refMetaObject());

      setAssociationEnds();
      return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
   }

   /**
    * REF implementation: <p>
    * <b>Description </b>: Indicates whether or not a link exists between the two instances. This
    * uses the objective equality as the default comparison mechanism.
    * 
    * @param firstEnd : instance of one of the link ends
    * @param secondEnd : instance of the other link end
    * @return <code>true</code>, if a link exists between the two instances; <code>false</code>,
    *         otherwise.
    */
   public boolean refLinkExists(RefObject firstEnd,
                                RefObject secondEnd) {
      // Null ends are allowed through and passed on to the container.
      if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.Hierarchy))
         throw new TypeMismatchException(com.sap.ip.bi.core.Hierarchy.class, firstEnd, firstEnd.refMetaObject());

      if (secondEnd != null && !(secondEnd instanceof BaseCharacteristic))
         throw new TypeMismatchException(BaseCharacteristic.class, secondEnd, secondEnd.refMetaObject());

      setAssociationEnds();
      return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
   }

   /**
    * REF implementation: <p>
    * <b>Description </b>: Creates link between the specified instances.
    * 
    * @param firstEnd : instance of glue object on first association end.
    * @param secondEnd : instance of glue object on second association end.
    */
   public boolean refAddLink(RefObject firstEnd,
                             RefObject secondEnd) {
      if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.Hierarchy))
         throw new TypeMismatchException(com.sap.ip.bi.core.Hierarchy.class, firstEnd, firstEnd.refMetaObject());

      if (secondEnd != null && !(secondEnd instanceof BaseCharacteristic))
         throw new TypeMismatchException(BaseCharacteristic.class, secondEnd, secondEnd.refMetaObject());

      // Links across outermost packages need both ends to be IMMRInstances, with at least one
      // returning false from throwsConstraintViolations. Otherwise ClosureViolationException is
      // thrown.
      if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
         if (!(firstEnd instanceof IMMRInstance) || !(secondEnd instanceof IMMRInstance))
            throw new ClosureViolationException(firstEnd, secondEnd);
         else if ((((IMMRInstance) firstEnd).throwsConstraintViolations() && (((IMMRInstance) secondEnd).throwsConstraintViolations())))
            throw new ClosureViolationException(firstEnd, secondEnd);
      }
      setAssociationEnds();
      return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
   }

   /**
    * REF implementation: <p>
    * <b>Description </b>: Removes link between the specified instances.
    * 
    * @param firstEnd : instance of end object on first association end.
    * @param secondEnd : instance of end object on second association end.
    */

   public boolean refRemoveLink(RefObject firstEnd,
                                RefObject secondEnd) {
      // Null ends skip the type checks, as in refLinkExists.
      if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.Hierarchy))
         throw new TypeMismatchException(com.sap.ip.bi.core.Hierarchy.class, firstEnd, firstEnd.refMetaObject());

      if (secondEnd != null && !(secondEnd instanceof BaseCharacteristic))
         throw new TypeMismatchException(BaseCharacteristic.class, secondEnd, secondEnd.refMetaObject());

      setAssociationEnds();
      return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
   }
}
