/*
 * Gives the top-level "bi" metamodel package, which exposes fourteen nested packages through typed
 * getters. Both constructors run ___init to fix this package's identity, and the repository
 * constructor first binds the package to that repository. initialize() builds the registry of
 * nested packages only on first use, so the getters rely on its names. Each getter passes
 * refPackage a key that matches the name of the RefPackageAndName entry registered in initialize.
 * The getter then casts the result to the interface that the entry names. ___getFieldsTransient
 * adds this package's names to the transient-field set that the superclass gathers.
 */
package com.sap.ip.bi.impl;

public class BiPackage
    extends com.sap.ip.mmr.mof14.generic.RefPackage
    implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.BiPackage
{
  /**
   * Fixed explicitly so that the serialized form keeps the same identifier after the class is
   * recompiled.
   */
  static final long serialVersionUID = 136171999L;  

  /**
   * The no-argument form sets up identity only and binds no repository, unlike the constructor
   * below.
   */
  public BiPackage()
  {
    ___init();        
  }     

  /**
   * super(repository) runs first, so the repository binding exists before ___init assigns the
   * identity fields.
   */
  public BiPackage(com.sap.ip.mmr.IRepository repository)
  {               
    super(repository);
    ___init();
  }

  /**
   * The string "authorization" must stay identical to the name of the first entry added in
   * initialize. A changed key on either side breaks the link between this getter and its
   * registered package.
   */
  public com.sap.ip.bi.authorization.AuthorizationPackage getAuthorization()
  {
    return (com.sap.ip.bi.authorization.AuthorizationPackage)refPackage("authorization");     
  }
  public com.sap.ip.bi.planning.PlanningPackage getPlanning()
  {
    return (com.sap.ip.bi.planning.PlanningPackage)refPackage("planning");     
  }
  public com.sap.ip.bi.bex.BexPackage getBex()
  {
    return (com.sap.ip.bi.bex.BexPackage)refPackage("bex");     
  }

  public com.sap.ip.bi.olap.OlapPackage getOlap()
  {
    return (com.sap.ip.bi.olap.OlapPackage)refPackage("olap");     
  }

  public com.sap.ip.bi.relational.RelationalPackage getRelational()
  {
    return (com.sap.ip.bi.relational.RelationalPackage)refPackage("relational");     
  }

  public com.sap.ip.bi.datamining.DataminingPackage getDatamining()
  {
    return (com.sap.ip.bi.datamining.DataminingPackage)refPackage("datamining");     
  }

  public com.sap.ip.bi.core.CorePackage getCore()
  {
    return (com.sap.ip.bi.core.CorePackage)refPackage("core");     
  }

  public com.sap.ip.bi.whm.WhmPackage getWhm()
  {
    return (com.sap.ip.bi.whm.WhmPackage)refPackage("whm");     
  }

  public com.sap.ip.bi.transformation.TransformationPackage getTransformation()
  {
    return (com.sap.ip.bi.transformation.TransformationPackage)refPackage("transformation");     
  }

  /**
   * This key is capitalised, as are SoftwareDeployment, DataTypes and FastSearchInfrastructure. It
   * must match the capitalised name used in initialize, not the lower-camel spelling used in
   * ___getFieldsTransient.
   */
  public com.sap.ip.bi.businessinformation.BusinessInformationPackage getBusinessInformation()
  {
    return (com.sap.ip.bi.businessinformation.BusinessInformationPackage)refPackage("BusinessInformation");     
  }

  public com.sap.ip.bi.softwaredeployment.SoftwareDeploymentPackage getSoftwareDeployment()
  {
    return (com.sap.ip.bi.softwaredeployment.SoftwareDeploymentPackage)refPackage("SoftwareDeployment");     
  }

  public com.sap.ip.bi.datatypes.DataTypesPackage getDataTypes()
  {
    return (com.sap.ip.bi.datatypes.DataTypesPackage)refPackage("DataTypes");     
  }

  public com.sap.ip.bi.bia.BiaPackage getBia()
  {
    return (com.sap.ip.bi.bia.BiaPackage)refPackage("bia");     
  }

  public com.sap.ip.bi.fastsearchinfrastructure.FastSearchInfrastructurePackage getFastSearchInfrastructure()
  {
    return (com.sap.ip.bi.fastsearchinfrastructure.FastSearchInfrastructurePackage)refPackage("FastSearchInfrastructure");     
  }

  /**
   * Sets the fixed identity of this package: its qualified name, its type name and the identifier
   * of its meta-object.
   */
  private void ___init()
  {
    ___generatorVersion = "2.4.0";    
	  mmrQualifiedName = new String[] {"bi"};
	  ___qualifiedNameOfType = new String[] {"bi"};
	  ___mofIdMetaObject = "1268F7229AC6AF89B881D9F886BED10F";
	  // An empty array means there is no enclosing package, so "bi" sits at the top level of the
	  // naming tree.
	  ___qualifiedNameImmediatePackage = new String[] {};
  }

  /**
   * Builds the copy against the same repository and gives it the same MMR id before ___copy
   * transfers state. The clone therefore names the same repository object as the original.
   */
  public com.sap.ip.mmr.IMMRInstance ___clone() 
  {
    com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.impl.BiPackage(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);    
    return mmri;
  }
  
  /**
   * Always reports true for this package.
   */
  public boolean throwsConstraintViolations()
  {
    return true;
  }

  /**
   * The argument is ignored, so the meta-object id that ___init assigns cannot be replaced through
   * this setter.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {}    
  
  /**
   * This package declares no enumerations, so the lookup returns null for any enumName and name.
   */
  public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) 
  {
    javax.jmi.reflect.RefEnum re = null;
    return re;
  }  

  /**
   * Each of the three lists is created only while it is still null, so repeated calls leave an
   * existing registry in place. Existing entries are not appended a second time.
   */
  protected void initialize()
  {
  	if (___RefPackages == null) {
  		___RefPackages = new java.util.ArrayList();
  		// Each entry holds this package as owner, the short name that the getters use, the dotted
  		// path "bi." plus that name, and the interface name the getter casts to. Every path starts
  		// with "bi", which matches the mmrQualifiedName set in ___init.
  		___RefPackages.add(new com.sap.ip.mmr.mof14.generic.RefPackage.RefPackageAndName(this, "authorization", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("bi.authorization"), "com.sap.ip.bi.authorization.AuthorizationPackage", false, null));
  		___RefPackages.add(new com.sap.ip.mmr.mof14.generic.RefPackage.RefPackageAndName(this, "planning", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("bi.planning"), "com.sap.ip.bi.planning.PlanningPackage", false, null));
  		___RefPackages.add(new com.sap.ip.mmr.mof14.generic.RefPackage.RefPackageAndName(this, "bex", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("bi.bex"), "com.sap.ip.bi.bex.BexPackage", false, null));
  		___RefPackages.add(new com.sap.ip.mmr.mof14.generic.RefPackage.RefPackageAndName(this, "olap", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("bi.olap"), "com.sap.ip.bi.olap.OlapPackage", false, null));
  		___RefPackages.add(new com.sap.ip.mmr.mof14.generic.RefPackage.RefPackageAndName(this, "relational", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("bi.relational"), "com.sap.ip.bi.relational.RelationalPackage", false, null));
  		___RefPackages.add(new com.sap.ip.mmr.mof14.generic.RefPackage.RefPackageAndName(this, "datamining", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("bi.datamining"), "com.sap.ip.bi.datamining.DataminingPackage", false, null));
  		___RefPackages.add(new com.sap.ip.mmr.mof14.generic.RefPackage.RefPackageAndName(this, "core", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("bi.core"), "com.sap.ip.bi.core.CorePackage", false, null));
  		___RefPackages.add(new com.sap.ip.mmr.mof14.generic.RefPackage.RefPackageAndName(this, "whm", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("bi.whm"), "com.sap.ip.bi.whm.WhmPackage", false, null));
  		___RefPackages.add(new com.sap.ip.mmr.mof14.generic.RefPackage.RefPackageAndName(this, "transformation", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("bi.transformation"), "com.sap.ip.bi.transformation.TransformationPackage", false, null));
  		___RefPackages.add(new com.sap.ip.mmr.mof14.generic.RefPackage.RefPackageAndName(this, "BusinessInformation", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("bi.BusinessInformation"), "com.sap.ip.bi.businessinformation.BusinessInformationPackage", false, null));
  		___RefPackages.add(new com.sap.ip.mmr.mof14.generic.RefPackage.RefPackageAndName(this, "SoftwareDeployment", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("bi.SoftwareDeployment"), "com.sap.ip.bi.softwaredeployment.SoftwareDeploymentPackage", false, null));
  		___RefPackages.add(new com.sap.ip.mmr.mof14.generic.RefPackage.RefPackageAndName(this, "DataTypes", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("bi.DataTypes"), "com.sap.ip.bi.datatypes.DataTypesPackage", false, null));
  		___RefPackages.add(new com.sap.ip.mmr.mof14.generic.RefPackage.RefPackageAndName(this, "bia", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("bi.bia"), "com.sap.ip.bi.bia.BiaPackage", false, null));
  		___RefPackages.add(new com.sap.ip.mmr.mof14.generic.RefPackage.RefPackageAndName(this, "FastSearchInfrastructure", com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName("bi.FastSearchInfrastructure"), "com.sap.ip.bi.fastsearchinfrastructure.FastSearchInfrastructurePackage", false, null));																																																																																																															
  	}
    // The top-level package owns no classes or associations directly, so these lists start out
    // empty but are never left null.
    if (___RefClasses == null) 	  
  		___RefClasses = new java.util.ArrayList();
    if (___RefAssociations == null) 	  
  		___RefAssociations = new java.util.ArrayList();
  }  

  /**
   * Takes a set owned by the caller and adds to it. The superclass entries are added first, then
   * the names for this package.
   */
  protected void ___getFieldsTransient(java.util.Set transientFields) {
  	super.___getFieldsTransient(transientFields);

  	// These two entries are tag strings, not field names, and are kept here in the same set.
  	transientFields.add("org.omg.mof.idlPrefix=com.sap.ip");
  	transientFields.add("org.omg.xmi.namespace=");
  	transientFields.add("authorization");
  	transientFields.add("planning");
  	transientFields.add("bex");
  	transientFields.add("core");
  	transientFields.add("olap");
  	transientFields.add("relational");
  	transientFields.add("datamining");
  	// Adding a name the Set already holds leaves it unchanged, so the repeated core and relational
  	// entries add nothing.
  	transientFields.add("core");
  	transientFields.add("relationships");
  	transientFields.add("relational");
  	transientFields.add("whm");
  	transientFields.add("transformation");
  	transientFields.add("businessInformation");
  	transientFields.add("softwareDeployment");
  	transientFields.add("dataTypes");
  	transientFields.add("bia");
  	transientFields.add("fastSearchInfrastructure");



  }  
}
