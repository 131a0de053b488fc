package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.whm.InfoArea;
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
/* CharacteristicInfoArea                                                          */
/******************************************************************************************/

public class CharacteristicInfoArea extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.core.CharacteristicInfoArea {

   /**
    * Association linking an InfoArea (first end, 0..1) with Characteristics (second end, 0..many).
    * It stores nothing itself: links are kept in the repository's associations container under the
    * id from ___init.
    */
   static final long serialVersionUID = -269915850L ;

   /**
    * Registration in initAssociation happens only when a repository is present.
    */
   public CharacteristicInfoArea() {
      initAssociation();
      ___init();
   }

   public CharacteristicInfoArea(IRepository repository) {
      super(repository);
      // ___init sets ___mofIdMetaObject, which initAssociation passes to addAssociationEndInfo, so
      // the two calls cannot be swapped.
      ___init();
      initAssociation();
   }

   /**
    * Tests whether the specified instance of the first association end is linked with the instance
    * of the second end
    * 
    * @param InfoAreaOfCharacteristic first end of link
    * @param CharaceristicWithInfoArea second end of link
    */
   public boolean exists(InfoArea InfoAreaOfCharacteristic, com.sap.ip.bi.core.Characteristic CharaceristicWithInfoArea) {
      // A null argument skips the type checks in refLinkExists and is forwarded.
      return refLinkExists(InfoAreaOfCharacteristic, CharaceristicWithInfoArea);
   }

   /**
    * Gets the instance of the first association end which is linked with the specified instance of
    * the second end.
    * 
    * Max multiplicity: 1
    * 
    * @param CharaceristicWithInfoArea association partner
    */
   public InfoArea getInfoAreaOfCharacteristic(com.sap.ip.bi.core.Characteristic CharaceristicWithInfoArea) {
      // Querying by a Characteristic yields its InfoArea. The literal must equal the id assigned
      // in ___init.
      Collection col = get___AssociationsContainer().querySecondEnd("AFD9D1F9420093ED1E551E7759C495A2", CharaceristicWithInfoArea);
      InfoArea o = null;
      // Upper bound 1, so the first element is taken. A null or empty result returns null.
      if (col != null && col.size() > 0) {
         Iterator iter = col.iterator();
         o = (InfoArea) iter.next();
      }
      return o;
   }

   /**
    * Gets the instances of the second association end which are linked with the specified instance
    * of the first end.
    * 
    * Max multiplicity: -1
    * 
    * @param InfoAreaOfCharacteristic association partner
    */
   public Collection getCharaceristicWithInfoArea(InfoArea InfoAreaOfCharacteristic) {
      // The second end is unbounded, so the whole collection from the container is returned. The
      // literal must match the id in ___init.
      return get___AssociationsContainer().queryFirstEnd("AFD9D1F9420093ED1E551E7759C495A2", InfoAreaOfCharacteristic);
   }

   /**
    * Creates a link between the specified instance of the first association end and the instance of
    * the second association end.
    * 
    * @param InfoAreaOfCharacteristic first end of link
    * @param CharaceristicWithInfoArea second end of link
    */
   public boolean add(InfoArea InfoAreaOfCharacteristic, com.sap.ip.bi.core.Characteristic CharaceristicWithInfoArea) {
      return refAddLink(InfoAreaOfCharacteristic, CharaceristicWithInfoArea);
   }

   /**
    * Removes the link between the specified instance of the first association end and the instance
    * of the second association end.
    * 
    * @param InfoAreaOfCharacteristic first end of optional link
    * @param CharaceristicWithInfoArea second end of optional link
    */
   public boolean remove(InfoArea InfoAreaOfCharacteristic, com.sap.ip.bi.core.Characteristic CharaceristicWithInfoArea) {
      return refRemoveLink(InfoAreaOfCharacteristic, CharaceristicWithInfoArea);
   }

   /**
    * The only assignment of the metaobject id, since set___MofIdMetaObject ignores its argument.
    */
   private void ___init() {
      ___generatorVersion = "2.4.0";
      ___qualifiedNameOfType = new String[] { "bi", "core", "CharacteristicInfoArea" };
      ___mofIdMetaObject = "AFD9D1F9420093ED1E551E7759C495A2";
      ___qualifiedNameImmediatePackage = new String[] { "bi", "core" };
   }

   public IMMRInstance ___clone() {
      // The clone gets this instance's repository and mmr id, then the state via ___copy.
      IMMRInstance mmri = new CharacteristicInfoArea(get___Repository());
      mmri.setMmrId(this.getMmrId());
      mmri.___copy(this);
      return mmri;
   }

   /**
    * refAddLink uses this flag. When both ends return true, a link across outermost packages
    * throws.
    */
   public boolean throwsConstraintViolations() {
      return true;
   }

   /**
    * Ignores the argument; the id stays as ___init set it.
    */
   public void set___MofIdMetaObject(String mofIdMetaObject) {
      ;
   }

   public void initAssociation() {
      if (this.get___Repository() != null) {
         // InfoArea end 0..1 and Characteristic end 0..-1, with -1 as the unbounded upper limit. A
         // Characteristic belongs to at most one InfoArea, while an InfoArea may hold many.
         get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0, 1, false, false), createMultiplicityType(0, -1, false, true), false, false);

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
      // Accepts either an InfoArea or a Characteristic. queryEnd selects the direction.
      if (!(queryObject instanceof InfoArea) && !(queryObject instanceof com.sap.ip.bi.core.Characteristic))
         throw new TypeMismatchException(InfoArea.class, queryObject, queryObject.refMetaObject());

      // Rejects any end not belonging to this association, then queries by the end's name.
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
      // The first-end query object must be an InfoArea.
      if (!(queryObject instanceof InfoArea))
         throw new TypeMismatchException(InfoArea.class, queryObject, queryObject.refMetaObject());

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
         throw new TypeMismatchException(InfoArea.class, queryObject, queryObject.refMetaObject());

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
      // Null ends are not type-checked and reach the container.
      if (firstEnd != null && !(firstEnd instanceof InfoArea))
         throw new TypeMismatchException(InfoArea.class, firstEnd, firstEnd.refMetaObject());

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
      if (firstEnd != null && !(firstEnd instanceof InfoArea))
         throw new TypeMismatchException(InfoArea.class, firstEnd, firstEnd.refMetaObject());

      if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.core.Characteristic))
         throw new TypeMismatchException(com.sap.ip.bi.core.Characteristic.class, secondEnd, secondEnd.refMetaObject());

      // For metaobjects from different outermost packages, the link is allowed only when both ends
      // are IMMRInstances and at least one returns false from throwsConstraintViolations. Example:
      // an InfoArea and a Characteristic both returning true cause ClosureViolationException.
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
      // Like refLinkExists, null ends skip the type checks.
      if (firstEnd != null && !(firstEnd instanceof InfoArea))
         throw new TypeMismatchException(InfoArea.class, firstEnd, firstEnd.refMetaObject());

      if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.core.Characteristic))
         throw new TypeMismatchException(com.sap.ip.bi.core.Characteristic.class, secondEnd, secondEnd.refMetaObject());

      setAssociationEnds();
      return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
   }
}
