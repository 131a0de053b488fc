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

/******************************************************************************************/
/*                            e n   Class implementation                               */
/*                            -----------------------------                               */
/* CharacteristicGeoAttribute                                                          */
/******************************************************************************************/

public class CharacteristicGeoAttribute extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.core.CharacteristicGeoAttribute {

   /**
    * Association linking an Attribute (first end, GeoAttribute) with a Characteristic (second
    * end). Both ends allow 0..1 partners. The links themselves live in the repository's
    * associations container, keyed by the id set in ___init. This class type-checks the ends and
    * forwards to that container.
    */
   static final long serialVersionUID = 2002241446L ;

   /**
    * initAssociation registers end information only when get___Repository() is non-null.
    */
   public CharacteristicGeoAttribute() {
      initAssociation();
      ___init();
   }

   public CharacteristicGeoAttribute(IRepository repository) {
      super(repository);
      // ___init must run before initAssociation, because initAssociation passes ___mofIdMetaObject
      // to addAssociationEndInfo. Reversed, the ends would be registered under whatever id the
      // field held before.
      ___init();
      initAssociation();
   }

   /**
    * Tests whether the specified instance of the first association end is linked with the instance
    * of the second end
    * 
    * @param GeoAttribute first end of link
    * @param Characteristic second end of link
    */
   public boolean exists(com.sap.ip.bi.core.Attribute GeoAttribute, com.sap.ip.bi.core.Characteristic Characteristic) {
      // Null ends pass the type checks in refLinkExists and reach the container unchanged.
      return refLinkExists(GeoAttribute, Characteristic);
   }

   /**
    * Gets the instance of the first association end which is linked with the specified instance of
    * the second end.
    * 
    * Max multiplicity: 1
    * 
    * @param Characteristic association partner
    */
   public com.sap.ip.bi.core.Attribute getGeoAttribute(com.sap.ip.bi.core.Characteristic Characteristic) {
      // Querying by the second end yields first-end partners. This literal must stay equal to the
      // id assigned in ___init, since this getter does not read ___mofIdMetaObject.
      Collection col = get___AssociationsContainer().querySecondEnd("6A39F75B866DE19AD758B999BEC78B4B", Characteristic);
      com.sap.ip.bi.core.Attribute o = null;
      // The upper bound is 1, so at most one partner is expected. A null or empty result gives
      // null, and anything past the first element is ignored.
      if (col != null && col.size() > 0) {
         Iterator iter = col.iterator();
         o = (com.sap.ip.bi.core.Attribute) iter.next();
      }
      return o;
   }

   /**
    * Gets an instance of the second association end which is linked with the specified instance of
    * the first association end.
    * 
    * Max multiplicity: 1
    * 
    * @param GeoAttribute association partner
    */
   public com.sap.ip.bi.core.Characteristic getCharacteristic(com.sap.ip.bi.core.Attribute GeoAttribute) {
      // Mirror of getGeoAttribute: querying by the first end yields the linked Characteristic, or
      // null when none exists.
      Collection col = get___AssociationsContainer().queryFirstEnd("6A39F75B866DE19AD758B999BEC78B4B", GeoAttribute);
      com.sap.ip.bi.core.Characteristic o = null;
      if (col != null && col.size() > 0) {
         Iterator iter = col.iterator();
         o = (com.sap.ip.bi.core.Characteristic) iter.next();
      }
      return o;
   }

   /**
    * Creates a link between the specified instance of the first association end and the instance of
    * the second association end.
    * 
    * @param GeoAttribute first end of link
    * @param Characteristic second end of link
    */
   public boolean add(com.sap.ip.bi.core.Attribute GeoAttribute, com.sap.ip.bi.core.Characteristic Characteristic) {
      return refAddLink(GeoAttribute, Characteristic);
   }

   /**
    * Removes the link between the specified instance of the first association end and the instance
    * of the second association end.
    * 
    * @param GeoAttribute first end of optional link
    * @param Characteristic second end of optional link
    */
   public boolean remove(com.sap.ip.bi.core.Attribute GeoAttribute, com.sap.ip.bi.core.Characteristic Characteristic) {
      return refRemoveLink(GeoAttribute, Characteristic);
   }

   /**
    * The only place the metaobject id and qualified names are set, since set___MofIdMetaObject
    * ignores its argument.
    */
   private void ___init() {
      ___generatorVersion = "2.4.0";
      ___qualifiedNameOfType = new String[] { "bi", "core", "CharacteristicGeoAttribute" };
      ___mofIdMetaObject = "6A39F75B866DE19AD758B999BEC78B4B";
      ___qualifiedNameImmediatePackage = new String[] { "bi", "core" };
   }

   public IMMRInstance ___clone() {
      // The copy uses this instance's repository and mmr id and then takes over its state through
      // ___copy. Its constructor registers the end information for that repository again.
      IMMRInstance mmri = new CharacteristicGeoAttribute(get___Repository());
      mmri.setMmrId(this.getMmrId());
      mmri.___copy(this);
      return mmri;
   }

   /**
    * refAddLink reads this flag. A link across outermost packages is refused when both ends return
    * true.
    */
   public boolean throwsConstraintViolations() {
      return true;
   }

   /**
    * Ignores the argument, so the id from ___init stays in force.
    */
   public void set___MofIdMetaObject(String mofIdMetaObject) {
      ;
   }

   public void initAssociation() {
      if (this.get___Repository() != null) {
         // Both ends are 0..1: an Attribute links to at most one Characteristic, and a
         // Characteristic to at most one Attribute.
         get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0, 1, false, false), createMultiplicityType(0, 1, false, false), false, false);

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
      // Either end's type is accepted here; queryEnd decides which side is meant.
      if (!(queryObject instanceof com.sap.ip.bi.core.Attribute) && !(queryObject instanceof com.sap.ip.bi.core.Characteristic))
         throw new TypeMismatchException(com.sap.ip.bi.core.Attribute.class, queryObject, queryObject.refMetaObject());

      // queryEnd must equal one of this association's two ends. The lookup then goes by that end's
      // name.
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
      if (!(queryObject instanceof com.sap.ip.bi.core.Attribute))
         throw new TypeMismatchException(com.sap.ip.bi.core.Attribute.class, queryObject, queryObject.refMetaObject());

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
      if (!(queryObject instanceof com.sap.ip.bi.core.Characteristic))
         throw new TypeMismatchException(com.sap.ip.bi.core.Attribute.class, queryObject, queryObject.refMetaObject());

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
      // A null end skips its type check and is handed to the container as is.
      if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.Attribute))
         throw new TypeMismatchException(com.sap.ip.bi.core.Attribute.class, firstEnd, firstEnd.refMetaObject());

      if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.core.Characteristic))
         throw new TypeMismatchException(com.sap.ip.bi.core.Characteristic.class, secondEnd, secondEnd.refMetaObject());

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
      if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.Attribute))
         throw new TypeMismatchException(com.sap.ip.bi.core.Attribute.class, firstEnd, firstEnd.refMetaObject());

      if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.core.Characteristic))
         throw new TypeMismatchException(com.sap.ip.bi.core.Characteristic.class, secondEnd, secondEnd.refMetaObject());

      // Closure rule: if the ends' metaobjects come from different outermost packages, both ends
      // must be IMMRInstances and at least one must return false from throwsConstraintViolations.
      // Example: both return true, so ClosureViolationException is thrown; one returns false, so
      // the link is added.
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
      // As in refLinkExists, a null end skips its type check.
      if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.Attribute))
         throw new TypeMismatchException(com.sap.ip.bi.core.Attribute.class, firstEnd, firstEnd.refMetaObject());

      if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.core.Characteristic))
         throw new TypeMismatchException(com.sap.ip.bi.core.Characteristic.class, secondEnd, secondEnd.refMetaObject());

      setAssociationEnds();
      return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
   }
}
