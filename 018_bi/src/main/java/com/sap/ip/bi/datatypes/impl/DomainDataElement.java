package com.sap.ip.bi.datatypes.impl;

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

public class DomainDataElement extends RefAssociation
                                 implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.datatypes.DomainDataElement {

   /**
    * @generated
    */
   final static long serialVersionUID = -588651410;

   /**
    * Constructor for unmanaged instances of the association <code>DomainDataElement</code>
    * between <code>bi.DataTypes.Domain</code> and <code>bi.DataTypes.DataElement</code>.
    *
    * @generated
    */
   public DomainDataElement() {
       super();

       initAssociation();
        ___init();
   }

   /**
    * Constructor for unmanaged instances of the association <code>DomainDataElement</code>
    * between <code>bi.DataTypes.Domain</code> and <code>bi.DataTypes.DataElement</code>.
    * 
    * @param repository IRepository
    *
    * @generated
    */
   public DomainDataElement(IRepository repository) {
       super(repository);
       ___init();
       initAssociation();
   }

   /**
    * @generated
    */
   public boolean exists(com.sap.ip.bi.datatypes.Domain Domain, com.sap.ip.bi.datatypes.DataElement DataElement) {
      return refLinkExists(Domain, DataElement);
   }
   /**
    * @generated
    */
   public com.sap.ip.bi.datatypes.Domain getDomain(com.sap.ip.bi.datatypes.DataElement DataElement) {
      Collection col = get___AssociationsContainer().querySecondEnd("A2BA79EA-81CE-4668-228B-85A6E5E1",DataElement);
      com.sap.ip.bi.datatypes.Domain o = null;
      if (col != null && col.size() > 0)
      {
          Iterator iter = col.iterator();
          o = (com.sap.ip.bi.datatypes.Domain) iter.next();
      }
      return o;
   }
   /**
    * @generated
    */
   public boolean add(com.sap.ip.bi.datatypes.Domain Domain, com.sap.ip.bi.datatypes.DataElement DataElement) {
      return refAddLink(Domain, DataElement);
   }
   /**
    * @generated
    */
   public boolean remove(com.sap.ip.bi.datatypes.Domain Domain, com.sap.ip.bi.datatypes.DataElement DataElement) {
      return refRemoveLink(Domain, DataElement);
   }

   /**
    * @generated
    */
   private void ___init() {
         ___generatorVersion = "2.4.0";
         ___qualifiedNameOfType = new String[] {"bi","DataTypes","DomainDataElement"};
         ___mofIdMetaObject = "A2BA79EA-81CE-4668-228B-85A6E5E1";
         ___qualifiedNameImmediatePackage = new String[]{"bi","DataTypes"};
   }

   /**
    * Returns a clone of this instance.
    * The db-identifier of the new clone remains the same.
    * @return Returns a copy of this
    *
    * @generated
    */
   public IMMRInstance ___clone() {
      IMMRInstance mmri = new DomainDataElement(get___Repository());
      mmri.setMmrId(getMmrId()); 
      mmri.___copy(this);
      return mmri;
   }

   /**
    * Defines wheather the constraint checks on JMI level are done or not.
    * @generated
    */
   public boolean throwsConstraintViolations() {
      return true;
   }

   /**
    * @generated
    */
   public void set___MofIdMetaObject(String mofIdMetaObject) { }

   /**
    * Registers the multiplicities of both association ends in the associations container.
    * @generated
    */
   public void initAssociation() {
      if (get___Repository() != null)        
      {
         get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0,1,false,false), createMultiplicityType(0,-1,false,true),false,false);
      }
   }

    /**
     * @generated 
     */
    public Collection refQuery(RefObject queryEnd, RefObject queryObject) {
        setAssociationEnds();
        if  (! (queryObject instanceof com.sap.ip.bi.datatypes.Domain)  && !(queryObject instanceof com.sap.ip.bi.datatypes.DataElement)) {
            throw new TypeMismatchException(com.sap.ip.bi.datatypes.Domain.class, 
                                    queryObject,
                                    queryObject.refMetaObject());
        }
        if (! (((Object)___aeFirst).equals(queryEnd)) && !(((Object)___aeSecond).equals(queryEnd))) {
          throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
        }
        return refQuery(((AssociationEnd)queryEnd).getName(),queryObject);
    
    }

   /**
    * @generated 
    */
    public List queryFirstEnd(RefObject queryObject) {
        if (! (queryObject instanceof com.sap.ip.bi.datatypes.Domain)) {
            throw new TypeMismatchException(com.sap.ip.bi.datatypes.Domain.class, 
                                    queryObject,
                                    queryObject.refMetaObject());
        }
        setAssociationEnds();
      return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
    }

   /**
    * @generated 
    */
    public List querySecondEnd(RefObject queryObject) {
        if (! (queryObject instanceof com.sap.ip.bi.datatypes.DataElement)) {
            throw new TypeMismatchException(com.sap.ip.bi.datatypes.Domain.class, 
                                    queryObject,
                                    queryObject.refMetaObject());
        }
        setAssociationEnds();
      return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
    }

   /**
    * @generated 
    */
    public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.datatypes.Domain)) {
            throw new TypeMismatchException(com.sap.ip.bi.datatypes.Domain.class, 
                                    firstEnd,
                                    firstEnd.refMetaObject());
        }
        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.datatypes.DataElement)) {
            throw new TypeMismatchException(com.sap.ip.bi.datatypes.DataElement.class, 
                                    secondEnd,
                                    secondEnd.refMetaObject());
        }
        setAssociationEnds();
      return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
    }

   /**
    * @generated 
    */
    public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.datatypes.Domain)) {
            throw new TypeMismatchException(com.sap.ip.bi.datatypes.Domain.class, 
                                    firstEnd,
                                    firstEnd.refMetaObject());
        }
        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.datatypes.DataElement)) {
            throw new TypeMismatchException(com.sap.ip.bi.datatypes.DataElement.class, 
                                    secondEnd,
                                    secondEnd.refMetaObject());
        }
                
        if  (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
            if (!(firstEnd instanceof IMMRInstance) || !(secondEnd instanceof IMMRInstance) ) {
                throw new ClosureViolationException(firstEnd,secondEnd);
            }
            if ( (((IMMRInstance)firstEnd).throwsConstraintViolations()) && (((IMMRInstance)secondEnd).throwsConstraintViolations()) ) {
                throw new ClosureViolationException(firstEnd,secondEnd);
            }
        }                
        setAssociationEnds();
      return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }

   /**
    * @generated 
    */
    public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.datatypes.Domain)) {
            throw new TypeMismatchException(com.sap.ip.bi.datatypes.Domain.class, 
                                    firstEnd,
                                    firstEnd.refMetaObject());
        }
        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.datatypes.DataElement)) {
            throw new TypeMismatchException(com.sap.ip.bi.datatypes.DataElement.class, 
                                    secondEnd,
                                    secondEnd.refMetaObject());
        }
        setAssociationEnds();
      return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }

}
