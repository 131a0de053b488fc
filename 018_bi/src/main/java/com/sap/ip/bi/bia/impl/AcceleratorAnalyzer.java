package com.sap.ip.bi.bia.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

/**
* Assoziation Accelerator-Analyzer.
*/
public class AcceleratorAnalyzer extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.bia.AcceleratorAnalyzer {
   /**
    * Association between Accelerator (first end) and Analyzer (second end). Links live in the
    * repository's associations container, keyed by this association's mof id.
    */
   static final long serialVersionUID = -1017004015L;


   /**
    * Here initAssociation runs before ___init, so ___mofIdMetaObject is not set yet when it runs.
    * The repository constructor calls ___init first.
    */
   public AcceleratorAnalyzer() {
      initAssociation();
      ___init();
   }


   public AcceleratorAnalyzer(IRepository repository) {
      super(repository);
      ___init();
      initAssociation();
   }


   /** Check existence of accelerator-analyzer pair.
    * @param   Accelerator   com.sap.ip.bi.bia.Accelerator
    * @param   Analyzer   com.sap.ip.bi.bia.Analyzer
    * @return  true if the link exists
    * @mof.method exists
    */
   public boolean exists(com.sap.ip.bi.bia.Accelerator Accelerator, com.sap.ip.bi.bia.Analyzer Analyzer) {
      return refLinkExists(Accelerator, Analyzer);
   }


   /**
    * Get accelerator of an analyzer.
    * @param   Analyzer   com.sap.ip.bi.bia.Analyzer
    * @return  accelerator   com.sap.ip.bi.bia.Accelerator
    */
   public com.sap.ip.bi.bia.Accelerator getAccelerator(com.sap.ip.bi.bia.Analyzer Analyzer) {
      // The key equals ___mofIdMetaObject from ___init. Querying by analyzer yields accelerators;
      // the first one is returned, or null if there is none.
      java.util.Collection col = this.get___AssociationsContainer().querySecondEnd("F91E635E-8F57-4997-3282-A4B5DA95", Analyzer);
      com.sap.ip.bi.bia.Accelerator o = null;
      if (col != null && col.size() > 0) {
         java.util.Iterator iter = col.iterator();
         o = (com.sap.ip.bi.bia.Accelerator)iter.next();
      }
      return o;
   }


   /** Create association between accelerator and analyzer.
    * @param   Accelerator   com.sap.ip.bi.bia.Accelerator
    * @param   Analyzer   com.sap.ip.bi.bia.Analyzer
    * @return  result of refAddLink
    * @mof.method add
    */
   public boolean add(com.sap.ip.bi.bia.Accelerator Accelerator, com.sap.ip.bi.bia.Analyzer Analyzer) {
      return refAddLink(Accelerator, Analyzer);
   }


   /** Remove association between accelerator and analyzer.
    * @param   Accelerator   com.sap.ip.bi.bia.Accelerator
    * @param   Analyzer   com.sap.ip.bi.bia.Analyzer
    * @return  result of refRemoveLink
    * @mof.method remove
    */
   public boolean remove(com.sap.ip.bi.bia.Accelerator Accelerator, com.sap.ip.bi.bia.Analyzer Analyzer) {
      return refRemoveLink(Accelerator, Analyzer);
   }


   /**
    * Initialization.
    */
   private void ___init() {

      ___generatorVersion = "2.4.0";

      ___qualifiedNameOfType = new String[] {"bi", "bia", "AcceleratorAnalyzer"};

      ___mofIdMetaObject = "F91E635E-8F57-4997-3282-A4B5DA95";

      ___qualifiedNameImmediatePackage = new String[] {"bi", "bia"};

   }


   /**
    * Creates a clone of this instance.
    */
   public IMMRInstance ___clone() {
      IMMRInstance mmri = new AcceleratorAnalyzer(this.get___Repository());

      mmri.setMmrId(this.getMmrId());
      mmri.___copy((IMMRInstance)this); // copy fields.
      return mmri;
   }


   /**
    * Returns true, that is, applicable multiplicity constraints are enforced.
    */
   public boolean throwsConstraintViolations() {
      return true;
   }


   /**
    * Set method for transient effective meta-object id (do nothing here).
    */
   public void set___MofIdMetaObject(String mofIdMetaObject) {
   }


   public void initAssociation() {
      if (this.get___Repository() != null) {
         // End info is registered only when a repository exists. Both ends are 0..1: an
         // accelerator links to at most one analyzer, and an analyzer to at most one accelerator.
         this.get___AssociationsContainer().addAssociationEndInfo(
            this.___mofIdMetaObject, 
            createMultiplicityType(0, 1, false, false), 
            createMultiplicityType(0, 1, false, false),
            false, 
            false);
      }
   }


   /** Returns the objects linked to queryObject at the given end of this Association.
    * @param   queryEnd  An identifier denoting a specific end of this association whose type
     is enclosed by this Association. This enables navigation in both directions over the
     association.
    * @param   queryObject  An instance of Accelerator or Analyzer.
    * @return  java.util.Collection of the linked objects
    * @mof.method refQuery
    */
   public java.util.Collection refQuery(RefObject queryEnd, RefObject queryObject) {
      setAssociationEnds();
      // queryObject must be of one of the two end types, and queryEnd must be one of this
      // association's ends. The query then goes by the end's name.
      if (!(queryObject instanceof com.sap.ip.bi.bia.Accelerator ||
         queryObject instanceof com.sap.ip.bi.bia.Analyzer))
         throw new TypeMismatchException(com.sap.ip.bi.bia.Accelerator.class, queryObject,
            queryObject.refMetaObject());
      if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd))
         throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());

      return this.refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
   }


   /** Returns an ordered collection of  Analyzer given an Accelerator argument.
    * @param   queryObject  An exact type instance of the Accelerator class enclosed by this Association
    * @return  java.util.List of  Analyzer enclosed by this Association
    * @mof.method queryFirstEnd
    */
   public java.util.List queryFirstEnd(RefObject queryObject) {
      // Querying by accelerator returns analyzers. setAssociationEnds runs before every container
      // access.
      if (!(queryObject instanceof com.sap.ip.bi.bia.Accelerator))
         throw new TypeMismatchException(com.sap.ip.bi.bia.Accelerator.class, queryObject,
            queryObject.refMetaObject());

      setAssociationEnds();
      return this.get___AssociationsContainer().queryFirstEnd(this.get___MofIdMetaObject(), queryObject);
   }


   /** Returns an ordered collection of  Accelerator given an Analyzer argument.
    * @param   queryObject  An exact type instance of the Analyzer class enclosed by this Association
    * @return  java.util.List of  Accelerator enclosed by this Association
    * @mof.method querySecondEnd
    */
   public java.util.List querySecondEnd(RefObject queryObject) {
      if (!(queryObject instanceof com.sap.ip.bi.bia.Analyzer))
         throw new TypeMismatchException(com.sap.ip.bi.bia.Analyzer.class, queryObject,
            queryObject.refMetaObject());

      setAssociationEnds();
      return this.get___AssociationsContainer().querySecondEnd(this.get___MofIdMetaObject(), queryObject);
   }


   public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
      // A null end passes the type check and is handed to the container unchanged.
      if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.bia.Accelerator))
         throw new TypeMismatchException(com.sap.ip.bi.bia.Accelerator.class,
            firstEnd, firstEnd.refMetaObject());

      if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.bia.Analyzer))
         throw new TypeMismatchException(com.sap.ip.bi.bia.Analyzer.class,
            secondEnd, secondEnd.refMetaObject());

      setAssociationEnds();
      return this.get___AssociationsContainer().refLinkExists(this.get___MofIdMetaObject(), firstEnd, secondEnd);
   }


   public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
      if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.bia.Accelerator))
         throw new TypeMismatchException(com.sap.ip.bi.bia.Accelerator.class,
            firstEnd, firstEnd.refMetaObject());

      if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.bia.Analyzer))
         throw new TypeMismatchException(com.sap.ip.bi.bia.Analyzer.class,
            secondEnd, secondEnd.refMetaObject());

      // Ends from different outermost packages are rejected unless both are IMMRInstance objects
      // and at least one of them does not throw constraint violations. Accelerator always throws
      // them.
      if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
         if (!(firstEnd instanceof IMMRInstance && secondEnd instanceof IMMRInstance))
            throw new ClosureViolationException(firstEnd, secondEnd);
         else if (((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations())
            throw new ClosureViolationException(firstEnd, secondEnd);
      }

      setAssociationEnds();
      return this.get___AssociationsContainer().refAddLink(this.get___MofIdMetaObject(), firstEnd, secondEnd);
   }


   /**
    * Removal type-checks the ends but skips the package check that refAddLink performs.
    */
   public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
      if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.bia.Accelerator))
         throw new TypeMismatchException(com.sap.ip.bi.bia.Accelerator.class,
            firstEnd, firstEnd.refMetaObject());

      if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.bia.Analyzer))
         throw new TypeMismatchException(com.sap.ip.bi.bia.Analyzer.class,
            secondEnd, secondEnd.refMetaObject());

      setAssociationEnds();
      return this.get___AssociationsContainer().refRemoveLink(this.get___MofIdMetaObject(), firstEnd, secondEnd);
   }

}
