package com.sap.ip.bi.fastsearchinfrastructure.impl;

import java.util.Set;

/**
 * Proxy Class for instances of refType FastSearchInfrastructurePackage.
 * 
 * @generated
 */
public class FastSearchInfrastructurePackage extends
    com.sap.ip.mmr.mof14.generic.RefPackage implements
    java.io.Serializable, com.sap.ip.mmr.IMMRInstance,
    com.sap.ip.bi.fastsearchinfrastructure.FastSearchInfrastructurePackage {
    static final long serialVersionUID = -1233130945L;

    public FastSearchInfrastructurePackage() {
        ___init();
    }

    public FastSearchInfrastructurePackage(
        com.sap.ip.mmr.IRepository repository) {
        super(repository);
        ___init();
    }
    
    
    /**
     * Getter method for class proxy View.
     * 
     * @generated
     */
    public com.sap.ip.bi.fastsearchinfrastructure.ViewClass getView() {
        return (com.sap.ip.bi.fastsearchinfrastructure.ViewClass)
            refClass("View");
    }

    /**
     * Getter method for class proxy Field.
     * 
     * @generated
     */
    public com.sap.ip.bi.fastsearchinfrastructure.
        FieldClass getField() {
        return (com.sap.ip.bi.fastsearchinfrastructure.
            FieldClass)refClass("Field");
    }

    /**
     * Getter method for class proxy Mapping.
     * 
     * @generated
     */
    public com.sap.ip.bi.fastsearchinfrastructure.
        MappingClass getMapping() {
        return (com.sap.ip.bi.fastsearchinfrastructure.
            MappingClass)refClass("Mapping");
    }

    /**
     * Getter method for class proxy MappingRule.
     * 
     * @generated
     */
    public com.sap.ip.bi.fastsearchinfrastructure.
        MappingRuleClass getMappingRule() {
        return (com.sap.ip.bi.fastsearchinfrastructure.
            MappingRuleClass)refClass("MappingRule");
    }

    private void ___init() {
        // Field references need to be initialized
        ___generatorVersion =
            "2.4.0";
        // Initialise qualifiedName
        mmrQualifiedName =
            new String[] { "bi", "FastSearchInfrastructure" };
        ___qualifiedNameOfType =
            new String[] { "bi", "FastSearchInfrastructure" };
        // set MofId of corresponding M2 object
        ___mofIdMetaObject =
            "EDDBD34A-A765-4EB9-19D3-B5DA8B1A";
        // package of object
        ___qualifiedNameImmediatePackage =
            new String[] { "bi" };
    }
    
    /**
     * @generated
     */
    public
        
        
        com.sap.ip.mmr.IMMRInstance ___clone()       
    {
        com.sap.ip.mmr.IMMRInstance mmri =
           new
            com.sap.ip.bi.fastsearchinfrastructure.
            impl.FastSearchInfrastructurePackage(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /**
     * @generated
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    public void set___MofIdMetaObject(String mofIdMetaObject) {
    	
    }
    
    /**
     * 
     * @generated
     */
    public javax.jmi.reflect.RefEnum refGetEnum(java.lang.String enumName,  java.lang.String name) {
        javax.jmi.reflect.RefEnum re = null;        
         return re;
    }

    /**
     * @generated
     */
    protected void initialize() {
        if (___RefPackages == null) {
            ___RefPackages = new java.util.ArrayList();
        }

        if (___RefClasses == null) {
            ___RefClasses = new java.util.ArrayList();
        
            RefClassAndName val = null;
            
            val =
                new RefClassAndName(
                    this,
                    "View",
                    com.sap.ip.mmr.foundation.Utilities
                        .getUtilities().decodeMmrQualifiedName(
                            "bi.FastSearchInfrastructure.View"),
                    "com.sap.ip.bi.fastsearchinfrastructure.ViewClass",
                    null);
            ___RefClasses.add(val);
            
            val =
                new RefClassAndName(
                    this,
                    "Field",
                    com.sap.ip.mmr.foundation.Utilities
                        .getUtilities().decodeMmrQualifiedName(
                            "bi.FastSearchInfrastructure.Field"),
                    "com.sap.ip.bi.fastsearchinfrastructure.FieldClass",
                    null);
            ___RefClasses.add(val);
            
            val =
                new RefClassAndName(
                    this,
                    "Mapping",
                    com.sap.ip.mmr.foundation.Utilities
                        .getUtilities().decodeMmrQualifiedName(
                            "bi.FastSearchInfrastructure.Mapping"),
                    "com.sap.ip.bi.fastsearchinfrastructure.MappingClass",
                    null);
            ___RefClasses.add(val);
            
            val =
                new RefClassAndName(
                    this,
                    "MappingRule",
                    com.sap.ip.mmr.foundation.Utilities
                        .getUtilities().decodeMmrQualifiedName(
                            "bi.FastSearchInfrastructure.MappingRule"),
                    "com.sap.ip.bi.fastsearchinfrastructure.MappingRuleClass",
                    null);
            ___RefClasses.add(val);
        }

        if (___RefAssociations == null) {
            ___RefAssociations = new java.util.ArrayList();
        }
        
    }
    
    
    @Override
    protected void ___getFieldsTransient(Set transientFields) {
        super.___getFieldsTransient(transientFields);
        
            transientFields.add("view");
            transientFields.add("com.urep.jcr.transient=true");
            
            transientFields.add("field");
            
            transientFields.add("mapping");
            
            transientFields.add("mappingRule");
               
    }
}
