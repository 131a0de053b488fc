/*
 * Represents the top-level Sobi repository package, which holds two nested packages,
 * Transformation and ModelFactory, and no classes or associations. Both constructors run ___init
 * to set its identity fields. initialize registers the nested packages by local name, and the two
 * getters fetch them through refPackage using those same names.
 */
package com.sap.ip.bi.sobi.impl;

import com.sap.ip.bi.sobi.modelfactory.ModelFactoryPackage;
import com.sap.ip.bi.sobi.transformation.TransformationPackage;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;

import javax.jmi.reflect.RefEnum;

public class SobiPackage extends RefPackage implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.SobiPackage {
   static final long serialVersionUID = -1029065981L;
   

   public SobiPackage() {
      super();
      ___init();
   }

   public SobiPackage(IRepository repository) {
      super(repository);
      ___init();
   }

   // read accessor methods
   public TransformationPackage getTransformation(){
   // The name must stay identical to the one registered in initialize; the cast throws
   // ClassCastException if the returned object is not a TransformationPackage.
   return (TransformationPackage) refPackage("Transformation");
   }
   public ModelFactoryPackage getModelFactory(){
   return (ModelFactoryPackage) refPackage("ModelFactory");
   }

   private void ___init(){
      ___generatorVersion="2.4.0";
      mmrQualifiedName=new String[]{"Sobi"};
      ___qualifiedNameOfType=new String[]{"Sobi"};
      ___mofIdMetaObject="7E1899B6-149A-AF1A-C1F4-F431E456";
      // Empty because Sobi is the first and only segment of its path, so there is no enclosing
      // package.
      ___qualifiedNameImmediatePackage=new String[]{};
   }


   public IMMRInstance ___clone() {
      // The copy shares this instance's repository and MMR id; ___copy then transfers the rest of
      // the state.
      IMMRInstance mmri=new SobiPackage(get___Repository());
      mmri.setMmrId(getMmrId());
      mmri.___copy(this);
      return mmri;
   }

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
         ___RefPackages.add(new RefPackage.RefPackageAndName(this,"Transformation",Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation"),"com.sap.ip.bi.sobi.transformation.TransformationPackage",false,null));
         ___RefPackages.add(new RefPackage.RefPackageAndName(this,"ModelFactory",Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory"),"com.sap.ip.bi.sobi.modelfactory.ModelFactoryPackage",false,null));
      }


      // get all RefClass-components without associations
      if (___RefClasses==null) {
         ___RefClasses=new java.util.ArrayList();
      }

      // get all RefAssociation-components
      if (___RefAssociations==null) {
         ___RefAssociations=new java.util.ArrayList();
      }

   }

   @Override
   protected void ___getFieldsTransient(java.util.Set transientFields){
        super.___getFieldsTransient(transientFields);
     // Added on top of the superclass's entries; besides member names such as transformation, the
     // set also takes key=value strings like this one.
     transientFields.add("org.omg.mof.idlPrefix=com.sap.ip.bi");
     transientFields.add("transformation");
     transientFields.add("core");
     transientFields.add("bi");
     transientFields.add("modelFactory");
   }

}
