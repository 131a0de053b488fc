package com.sap.ip.bi.sobi.transformation.tasks.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import javax.jmi.reflect.RefEnum;

/**
Concrete implementation of the Tasks RefPackage, subpackage of the Transformation package.

@generated
*/
public class TasksPackage extends RefPackage implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.transformation.tasks.TasksPackage {
  
    static final long serialVersionUID = -2083575560;
    
    
    /**
    Default constructor.
    
    @generated
    */
    public TasksPackage() {
        super();
        ___init();
    }
    
    /**
    Specialized constructor.
    
    @param repo The repository which will hold this RefPackage.
    
    @generated
    */
    public TasksPackage(IRepository repo) {
        super(repo);
        ___init();
    }
    
    /**
    Returns the class proxy of the class ModelTransformationTask.
    
    @returns An instance specific to the class Sobi:Transformation:Tasks:ModelTransformationTask.
    
    @generated
    */
    public com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTaskClass getModelTransformationTask() { 
        return (com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTaskClass) refClass("ModelTransformationTask");
    }
    
    public com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTaskReuseExpression getModelTransformationTaskReuseExpression() { 
        return (com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTaskReuseExpression) refAssociation("ModelTransformationTaskReuseExpression");
    }
    
    public com.sap.ip.bi.sobi.transformation.tasks.TaskSourceModel getTaskSourceModel() { 
        return (com.sap.ip.bi.sobi.transformation.tasks.TaskSourceModel) refAssociation("TaskSourceModel");
    }
    
    public com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTaskTypeExpression getModelTransformationTaskTypeExpression() { 
        return (com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTaskTypeExpression) refAssociation("ModelTransformationTaskTypeExpression");
    }
    
    public com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTaskNameExpression getModelTransformationTaskNameExpression() { 
        return (com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTaskNameExpression) refAssociation("ModelTransformationTaskNameExpression");
    }
    
    public com.sap.ip.bi.sobi.transformation.tasks.TaskTargetModel getTaskTargetModel() { 
        return (com.sap.ip.bi.sobi.transformation.tasks.TaskTargetModel) refAssociation("TaskTargetModel");
    }
    
    /**
    Fields init.
    
    @generated
    */
    private void ___init() {
      ___generatorVersion = "2.4.0";
      mmrQualifiedName = new String[]{"Sobi","Transformation","Tasks"};
      ___qualifiedNameOfType = new String[]{"Sobi","Transformation","Tasks"};
      ___mofIdMetaObject = "12C0BF8F-DCDD-4CF8-3724-C31BE0FE";
      
      ___qualifiedNameImmediatePackage = new String[]{"Sobi","Transformation"};
    }
    
    /**
    Implements IMMRInstance interface: clone this RefPackage.
    
    @returns The clone ot this RefPackage.
    
    @generated
    */
    public IMMRInstance ___clone() {
      
      IMMRInstance mmri = new TasksPackage(get___Repository());
      mmri.setMmrId(getMmrId());
      
      mmri.___copy(this);
      return mmri;
    }
    
    /**
    Returns information if constraints are checked during creation time (<mof:Class mof:constraintEnabled:="true" /> is specified) 
    
    @returns True if constraints are checked during creation time, false if constraints are checked at the end of a transaction.
    
    @generated
    */
    public boolean throwsConstraintViolations() {
    return true; 
    }
    
    // Ignores the given meta object id
    public void set___MofIdMetaObject(String mofId) { 
    }
    
    public javax.jmi.reflect.RefEnum refGetEnum(String enumTypeName, String enumLiteralName){
        RefEnum re = null;
        return re;
    }
    /**
    Initialize the reference to the immediate children within the RefPackage class hierarchy.
    
    @generated
    */
    protected void initialize() {
    
      if (___RefPackages == null) {
        ___RefPackages = new ArrayList();
      }
      if (___RefClasses == null) {
        ___RefClasses = new ArrayList();
        
        ___RefClasses.add(new RefClassAndName(this, 
         "ModelTransformationTask", 
         Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Tasks.ModelTransformationTask"), 
         "com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTaskClass", 
         null));
      }
      if (___RefAssociations == null) {
        ___RefAssociations = new ArrayList();
        
        ___RefAssociations.add(new RefAssociationAndName(this, 
         "ModelTransformationTaskReuseExpression", 
         Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Tasks.ModelTransformationTaskReuseExpression"), 
         "com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTaskReuseExpression", 
         null));
        ___RefAssociations.add(new RefAssociationAndName(this, 
         "TaskSourceModel", 
         Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Tasks.TaskSourceModel"), 
         "com.sap.ip.bi.sobi.transformation.tasks.TaskSourceModel", 
         null));
        ___RefAssociations.add(new RefAssociationAndName(this, 
         "ModelTransformationTaskTypeExpression", 
         Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Tasks.ModelTransformationTaskTypeExpression"), 
         "com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTaskTypeExpression", 
         null));
        ___RefAssociations.add(new RefAssociationAndName(this, 
         "ModelTransformationTaskNameExpression", 
         Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Tasks.ModelTransformationTaskNameExpression"), 
         "com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTaskNameExpression", 
         null));
        ___RefAssociations.add(new RefAssociationAndName(this, 
         "TaskTargetModel", 
         Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Tasks.TaskTargetModel"), 
         "com.sap.ip.bi.sobi.transformation.tasks.TaskTargetModel", 
         null));
      }
    }
    @Override
    protected void ___getFieldsTransient(Set fieldsTransient) {
      super.___getFieldsTransient(fieldsTransient);
      
      fieldsTransient.add("modelTransformationTask");
      fieldsTransient.add("com.urep.jcr.transient"+ "=" + "true");
      fieldsTransient.add("modelTransformationTaskReuseExpression");
      fieldsTransient.add("taskSourceModel");
      fieldsTransient.add("modelTransformationTaskTypeExpression");
      fieldsTransient.add("modelTransformationTaskNameExpression");
      fieldsTransient.add("taskTargetModel");
    }
}
