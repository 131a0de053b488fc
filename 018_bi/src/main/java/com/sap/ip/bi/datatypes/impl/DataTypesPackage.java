package com.sap.ip.bi.datatypes.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;

import javax.jmi.reflect.RefEnum;

public class DataTypesPackage extends RefPackage
                 implements Serializable, IMMRInstance, com.sap.ip.bi.datatypes.DataTypesPackage {

   /**
    * @generated
    */
   final static long serialVersionUID = -774897033;

   /**
    * Constructor for unmanaged instances of <code>DataTypesPackage</code>
    *
    * @generated
    */
    public DataTypesPackage() {
       super();

       ___init();
   }

   /**
    * Constructor for unmanaged instances of <code>DataTypesPackage</code>
    *
    * @param repository IMMRepository
    *
    * @generated
    */
   public DataTypesPackage(IRepository repository) {
       super(repository);
       ___init();
   }

   /**
    * @generated
    */
   public com.sap.ip.bi.datatypes.ElementaryDataTypeClass getElementaryDataType() {
    return (com.sap.ip.bi.datatypes.ElementaryDataTypeClass)refClass("ElementaryDataType");
   }
   
   /**
    * @generated
    */
   public com.sap.ip.bi.datatypes.DomainClass getDomain() {
    return (com.sap.ip.bi.datatypes.DomainClass)refClass("Domain");
   }
   
   /**
    * @generated
    */
   public com.sap.ip.bi.datatypes.BaseFieldClass getBaseField() {
    return (com.sap.ip.bi.datatypes.BaseFieldClass)refClass("BaseField");
   }
   
   /**
    * @generated
    */
   public com.sap.ip.bi.datatypes.DataElementClass getDataElement() {
    return (com.sap.ip.bi.datatypes.DataElementClass)refClass("DataElement");
   }
   
   /**
    * @generated
    */
   public com.sap.ip.bi.datatypes.ElementConversionExit getElementConversionExit() {
     return (com.sap.ip.bi.datatypes.ElementConversionExit)refAssociation("ElementConversionExit");
   }
   /**
    * @generated
    */
   public com.sap.ip.bi.datatypes.DataTypeDataElement getDataTypeDataElement() {
     return (com.sap.ip.bi.datatypes.DataTypeDataElement)refAssociation("DataTypeDataElement");
   }
   /**
    * @generated
    */
   public com.sap.ip.bi.datatypes.DomainDataElement getDomainDataElement() {
     return (com.sap.ip.bi.datatypes.DomainDataElement)refAssociation("DomainDataElement");
   }
   /**
    * @generated
    */
   public com.sap.ip.bi.datatypes.DomainDataType getDomainDataType() {
     return (com.sap.ip.bi.datatypes.DomainDataType)refAssociation("DomainDataType");
   }

   /**
    * @generated
    */
   private void ___init() {
         ___generatorVersion = "2.4.0";
         mmrQualifiedName = new String[]{"bi","DataTypes"};
         ___qualifiedNameOfType = new String[] {"bi","DataTypes"};
         ___mofIdMetaObject = "94943071-6183-4EDB-3261-FADEA6C3";
         ___qualifiedNameImmediatePackage = new String[]{"bi"};
   }

   /**
    * Returns a clone of this instance.
    * The db-identifier of the new clone remains the same.
    * @return Returns a copy of this
    *
    * @generated
    */
   public IMMRInstance ___clone() {
      IMMRInstance mmri = new DataTypesPackage(get___Repository());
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
    * @generated
    */
    public RefEnum refGetEnum(String enumName, String name) {
        RefEnum re = null;
        return re;
    }

    /** 
     * Fills the lists of packages, classes and associations of this package
     * if they have not been set yet.
     * 
     * @generated
     */
    protected void initialize() {

            // initialization for all repositoryPackages
            if (___RefPackages == null) {
                   ___RefPackages = new java.util.ArrayList();
            }

            // initialization for all classes
            if (___RefClasses == null) {
                   ___RefClasses = new java.util.ArrayList();
                   ___RefClasses.add(new RefPackage.RefClassAndName(this,
                                          "ElementaryDataType",
                                          Utilities.getUtilities().decodeMmrQualifiedName("bi.DataTypes.ElementaryDataType"),
                                          "com.sap.ip.bi.datatypes.ElementaryDataTypeClass",
                                          null));
                   ___RefClasses.add(new RefPackage.RefClassAndName(this,
                                          "Domain",
                                          Utilities.getUtilities().decodeMmrQualifiedName("bi.DataTypes.Domain"),
                                          "com.sap.ip.bi.datatypes.DomainClass",
                                          null));
                   ___RefClasses.add(new RefPackage.RefClassAndName(this,
                                          "BaseField",
                                          Utilities.getUtilities().decodeMmrQualifiedName("bi.DataTypes.BaseField"),
                                          "com.sap.ip.bi.datatypes.BaseFieldClass",
                                          null));
                   ___RefClasses.add(new RefPackage.RefClassAndName(this,
                                          "DataElement",
                                          Utilities.getUtilities().decodeMmrQualifiedName("bi.DataTypes.DataElement"),
                                          "com.sap.ip.bi.datatypes.DataElementClass",
                                          null));
            }

            // initialization for all associations
            if (___RefAssociations == null) {
                   ___RefAssociations = new java.util.ArrayList();
                   ___RefAssociations.add(new RefPackage.RefAssociationAndName(this,
                        "ElementConversionExit",
                        Utilities.getUtilities().decodeMmrQualifiedName("bi.DataTypes.ElementConversionExit"),
                        "com.sap.ip.bi.datatypes.ElementConversionExit",
                        null));
                   ___RefAssociations.add(new RefPackage.RefAssociationAndName(this,
                        "DataTypeDataElement",
                        Utilities.getUtilities().decodeMmrQualifiedName("bi.DataTypes.DataTypeDataElement"),
                        "com.sap.ip.bi.datatypes.DataTypeDataElement",
                        null));
                   ___RefAssociations.add(new RefPackage.RefAssociationAndName(this,
                        "DomainDataElement",
                        Utilities.getUtilities().decodeMmrQualifiedName("bi.DataTypes.DomainDataElement"),
                        "com.sap.ip.bi.datatypes.DomainDataElement",
                        null));
                   ___RefAssociations.add(new RefPackage.RefAssociationAndName(this,
                        "DomainDataType",
                        Utilities.getUtilities().decodeMmrQualifiedName("bi.DataTypes.DomainDataType"),
                        "com.sap.ip.bi.datatypes.DomainDataType",
                        null));
            }
    }

    /** 
     * Collects the attributs of this instance which are not to be saved in the
     * database.
     *
     * @generated
     */
    protected void ___getFieldsTransient(java.util.Set transientFields) {
        super.___getFieldsTransient(transientFields);

        transientFields.add("elementaryDataType");
        transientFields.add("domain");
        transientFields.add("baseField");
        transientFields.add("dataElement");
        transientFields.add("elementConversionExit");
        transientFields.add("dataTypeDataElement");
        transientFields.add("domainDataElement");
        transientFields.add("domainDataType");
    }

}
