/*
 * Describes the Sobi.ModelFactory.DataSource.Expressions repository package, which holds twelve
 * class proxies and no nested packages or associations. Both constructors run ___init, which fixes
 * the package's qualified names and metaobject id. initialize fills the three component lists,
 * registering each class proxy under a local name, its decoded qualified name and its Java
 * interface name. Each getter then looks a proxy up through refClass by that same local name and
 * casts it to the interface. ___getFieldsTransient adds a name entry and an implementation-class
 * entry for each class, plus one extra key=value entry, to the transient set.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;

import javax.jmi.reflect.RefEnum;

public class ExpressionsPackage extends RefPackage implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ExpressionsPackage {
   /**
    * Fixed serialization id; changing it makes instances serialized under the old value fail to
    * deserialize.
    */
   static final long serialVersionUID = -990631157L;
   

   /**
    * Both constructors run ___init only after the superclass constructor, so the identity fields
    * it sets are in place before the object is returned.
    */
   public ExpressionsPackage() {
      super();
      ___init();
   }

   public ExpressionsPackage(IRepository repository) {
      super(repository);
      ___init();
   }

   // read accessor methods
   public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpressionClass getReuseModelTransformationResultExpression(){
   // Each getter passes the same local name that initialize registers, here
   // "ReuseModelTransformationResultExpression"; when renaming a class, both strings and the
   // interface name must change together. A proxy of another type fails the cast with
   // ClassCastException.
   return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpressionClass) refClass("ReuseModelTransformationResultExpression");
   }
   public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseDataElementMappingExpressionClass getReuseDataElementMappingExpression(){
   return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseDataElementMappingExpressionClass) refClass("ReuseDataElementMappingExpression");
   }
   public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpressionClass getReuseEsrReferenceExpression(){
   return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpressionClass) refClass("ReuseEsrReferenceExpression");
   }
   public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpressionClass getReuseEsrReferenceMappingExpression(){
   return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpressionClass) refClass("ReuseEsrReferenceMappingExpression");
   }
   public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpressionClass getInfoObjectsOfDimensionExpression(){
   return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpressionClass) refClass("InfoObjectsOfDimensionExpression");
   }
   public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.VetoOnNoCharacteristicsOrKeyFiguresClass getVetoOnNoCharacteristicsOrKeyFigures(){
   // This name has no Expression suffix, unlike its neighbours; the getter, the registered name
   // and the transient entries all use it exactly as written.
   return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.VetoOnNoCharacteristicsOrKeyFiguresClass) refClass("VetoOnNoCharacteristicsOrKeyFigures");
   }
   public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpressionClass getInfoObjectsOfObjectExpression(){
   return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpressionClass) refClass("InfoObjectsOfObjectExpression");
   }
   public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.UuidPropertiesExpressionClass getUuidPropertiesExpression(){
   return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.UuidPropertiesExpressionClass) refClass("UuidPropertiesExpression");
   }
   public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReferenceInfoObjectExpressionClass getReferenceInfoObjectExpression(){
   return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReferenceInfoObjectExpressionClass) refClass("ReferenceInfoObjectExpression");
   }
   public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpressionClass getFeatureOfCharacteristicExpression(){
   return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpressionClass) refClass("FeatureOfCharacteristicExpression");
   }
   public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TargetExpressionClass getTargetExpression(){
   return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TargetExpressionClass) refClass("TargetExpression");
   }
   public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpressionClass getInfoObjectOfInfoProviderClientExpression(){
   return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpressionClass) refClass("InfoObjectOfInfoProviderClientExpression");
   }

   private void ___init(){
      ___generatorVersion="2.4.0";
      // The four-segment path from the top-level Sobi package down to this one; the type name uses
      // the same path.
      mmrQualifiedName=new String[]{"Sobi","ModelFactory","DataSource","Expressions"};
      ___qualifiedNameOfType=new String[]{"Sobi","ModelFactory","DataSource","Expressions"};
      // Set only here; set___MofIdMetaObject below ignores its argument, so this value cannot be
      // replaced through that setter.
      ___mofIdMetaObject="506EA5E1-A7A6-4CDE-2C2A-9E58905A";
      // The enclosing package's path is the type path without its last segment: {Sobi,
      // ModelFactory, DataSource, Expressions} minus Expressions gives {Sobi, ModelFactory,
      // DataSource}.
      ___qualifiedNameImmediatePackage=new String[]{"Sobi","ModelFactory","DataSource"};
   }


   public IMMRInstance ___clone() {
      // The copy is built against the same repository and given this instance's MMR id before
      // ___copy transfers the rest of the state, so the copy and the original carry the same id.
      IMMRInstance mmri=new ExpressionsPackage(get___Repository());
      mmri.setMmrId(getMmrId());
      mmri.___copy(this);
      return mmri;
   }

   /**
    * Reports true for every instance; no field affects the answer.
    */
   public boolean throwsConstraintViolations(){
      return true;
   }

   public void set___MofIdMetaObject(String mofIdMetaObject){
      // do nothing
   }


   public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
      // CHECKSTYLE:OFF
      RefEnum re = null;
      return re;
      // CHECKSTYLE:ON
   }





   protected void initialize(){
      // get all RefPackage-components
      if (___RefPackages==null) {
         ___RefPackages=new java.util.ArrayList();
      }


      // get all RefClass-components without associations
      if (___RefClasses==null) {
         // Filled once, on the first call that finds the list null. Each of the twelve entries
         // holds this package, the local name, the qualified name decoded from its dotted form,
         // the Java interface name and null, in the same order as the getters above.
         ___RefClasses=new java.util.ArrayList();
         // For example,
         // "Sobi.ModelFactory.DataSource.Expressions.ReuseModelTransformationResultExpression" is
         // this package's four-segment path plus the local name as a fifth segment, and the
         // interface name is the same local name with Class appended, in the matching Java
         // package.
         ___RefClasses.add(new RefPackage.RefClassAndName(this,"ReuseModelTransformationResultExpression",Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.DataSource.Expressions.ReuseModelTransformationResultExpression"),"com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpressionClass",null));
         ___RefClasses.add(new RefPackage.RefClassAndName(this,"ReuseDataElementMappingExpression",Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.DataSource.Expressions.ReuseDataElementMappingExpression"),"com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseDataElementMappingExpressionClass",null));
         ___RefClasses.add(new RefPackage.RefClassAndName(this,"ReuseEsrReferenceExpression",Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.DataSource.Expressions.ReuseEsrReferenceExpression"),"com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpressionClass",null));
         ___RefClasses.add(new RefPackage.RefClassAndName(this,"ReuseEsrReferenceMappingExpression",Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.DataSource.Expressions.ReuseEsrReferenceMappingExpression"),"com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpressionClass",null));
         ___RefClasses.add(new RefPackage.RefClassAndName(this,"InfoObjectsOfDimensionExpression",Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.DataSource.Expressions.InfoObjectsOfDimensionExpression"),"com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpressionClass",null));
         ___RefClasses.add(new RefPackage.RefClassAndName(this,"VetoOnNoCharacteristicsOrKeyFigures",Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.DataSource.Expressions.VetoOnNoCharacteristicsOrKeyFigures"),"com.sap.ip.bi.sobi.modelfactory.datasource.expressions.VetoOnNoCharacteristicsOrKeyFiguresClass",null));
         ___RefClasses.add(new RefPackage.RefClassAndName(this,"InfoObjectsOfObjectExpression",Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.DataSource.Expressions.InfoObjectsOfObjectExpression"),"com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpressionClass",null));
         ___RefClasses.add(new RefPackage.RefClassAndName(this,"UuidPropertiesExpression",Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.DataSource.Expressions.UuidPropertiesExpression"),"com.sap.ip.bi.sobi.modelfactory.datasource.expressions.UuidPropertiesExpressionClass",null));
         ___RefClasses.add(new RefPackage.RefClassAndName(this,"ReferenceInfoObjectExpression",Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.DataSource.Expressions.ReferenceInfoObjectExpression"),"com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReferenceInfoObjectExpressionClass",null));
         ___RefClasses.add(new RefPackage.RefClassAndName(this,"FeatureOfCharacteristicExpression",Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.DataSource.Expressions.FeatureOfCharacteristicExpression"),"com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpressionClass",null));
         ___RefClasses.add(new RefPackage.RefClassAndName(this,"TargetExpression",Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.DataSource.Expressions.TargetExpression"),"com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TargetExpressionClass",null));
         // Last entry; a new class needs an entry here, a getter above and a pair of transient
         // entries below, all using one local name.
         ___RefClasses.add(new RefPackage.RefClassAndName(this,"InfoObjectOfInfoProviderClientExpression",Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.DataSource.Expressions.InfoObjectOfInfoProviderClientExpression"),"com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpressionClass",null));
      }

      // get all RefAssociation-components
      if (___RefAssociations==null) {
         // No associations are registered; the list is created empty so it is non-null after
         // initialize.
         ___RefAssociations=new java.util.ArrayList();
      }

   }

   @Override
   protected void ___getFieldsTransient(java.util.Set transientFields){
        // Superclass entries are added first; the entries below only add to the same set.
        super.___getFieldsTransient(transientFields);
     // Entries come in pairs for each class: first the local name with its first letter
     // lowercased, here reuseModelTransformationResultExpression, then a
     // com.sap.ip.mmr.ClassExternalJava key=value string naming a class called the local name plus
     // Impl in the expressions package.
     transientFields.add("reuseModelTransformationResultExpression");
     transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpressionImpl");
     transientFields.add("reuseDataElementMappingExpression");
     transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseDataElementMappingExpressionImpl");
     transientFields.add("reuseEsrReferenceExpression");
     transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpressionImpl");
     transientFields.add("reuseEsrReferenceMappingExpression");
     transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpressionImpl");
     transientFields.add("infoObjectsOfDimensionExpression");
     transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpressionImpl");
     // The one entry not tied to a class pair; since the target is a java.util.Set, its position
     // between two pairs does not change what the set contains.
     transientFields.add("org.omg.sap2mof.repartitionable=True");
     transientFields.add("vetoOnNoCharacteristicsOrKeyFigures");
     transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.datasource.expressions.VetoOnNoCharacteristicsOrKeyFiguresImpl");
     transientFields.add("infoObjectsOfObjectExpression");
     transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpressionImpl");
     transientFields.add("uuidPropertiesExpression");
     transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.datasource.expressions.UuidPropertiesExpressionImpl");
     transientFields.add("referenceInfoObjectExpression");
     transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReferenceInfoObjectExpressionImpl");
     transientFields.add("featureOfCharacteristicExpression");
     transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpressionImpl");
     transientFields.add("targetExpression");
     transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TargetExpressionImpl");
     transientFields.add("infoObjectOfInfoProviderClientExpression");
     // The method adds 25 strings in all: twelve name entries, twelve ClassExternalJava entries
     // and the one repartitionable entry; a duplicate string would leave the set unchanged.
     transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpressionImpl");
   }

}
