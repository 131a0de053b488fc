/*
 * Package proxy for a metamodel package that groups four class proxies and two association
 * proxies. initialize registers each one by simple name, decoded qualified name and interface
 * name. The getters pass those same simple names to the inherited refClass and refAssociation
 * lookups and cast the result to the matching interface. Both constructors run ___init to fix the
 * package's own qualified name and meta-object id, and ___getFieldsTransient reports the six
 * accessor field names as transient.
 */
package com.sap.ip.bi.softwaredeployment.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import javax.jmi.reflect.RefEnum;

@SuppressWarnings({"cast","unchecked","restriction","unused"})
public class SoftwareDeploymentPackage
    extends RefPackage
    implements Serializable, IMMRInstance, com.sap.ip.bi.softwaredeployment.SoftwareDeploymentPackage {

  static final long serialVersionUID = 997538490L;

  // The name passed to refClass must match a name registered in initialize, and the cast expects
  // that entry's interface.
  public com.sap.ip.bi.softwaredeployment.TransportableClass getTransportable() {
    return (com.sap.ip.bi.softwaredeployment.TransportableClass)refClass("Transportable");
  }
  public com.sap.ip.bi.softwaredeployment.SoftwarePackageClass getSoftwarePackage() {
    return (com.sap.ip.bi.softwaredeployment.SoftwarePackageClass)refClass("SoftwarePackage");
  }
  public com.sap.ip.bi.softwaredeployment.ScopeClass getScope() {
    return (com.sap.ip.bi.softwaredeployment.ScopeClass)refClass("Scope");
  }
  public com.sap.ip.bi.softwaredeployment.SwitchClass getSwitch() {
    return (com.sap.ip.bi.softwaredeployment.SwitchClass)refClass("Switch");
  }
  
  // Associations are looked up apart from classes, through refAssociation, using the name
  // registered in the association list.
  public com.sap.ip.bi.softwaredeployment.TransportableUser getTransportableUser() {
    return (com.sap.ip.bi.softwaredeployment.TransportableUser)refAssociation("TransportableUser");
  }
  
  public com.sap.ip.bi.softwaredeployment.TransportableSoftwarePackage getTransportableSoftwarePackage() {
    return (com.sap.ip.bi.softwaredeployment.TransportableSoftwarePackage)refAssociation("TransportableSoftwarePackage");
  }
  

  public SoftwareDeploymentPackage() {
	  super();
	  ___init();
    
  }

  public SoftwareDeploymentPackage(IRepository repos) {
    super(repos);
    ___init();
  }
  


  private void ___init() {
	___generatorVersion = "2.4.0";
    // The package's own name and its type name are the same two segments, and its enclosing
    // package is their first segment alone.
    this.mmrQualifiedName  = new String[]{"bi","SoftwareDeployment"};
	___qualifiedNameOfType = new String[]{"bi","SoftwareDeployment"};    
	___mofIdMetaObject     = "6CC29D5C-77DB-4585-350B-95F4495E";
    ___qualifiedNameImmediatePackage = new String[]{"bi"};
  }
  
  public IMMRInstance ___clone() {
   SoftwareDeploymentPackage clone = new SoftwareDeploymentPackage(get___Repository());
   // The clone is bound to the same repository and takes this package's id before the attributes
   // are copied.
   clone.setMmrId(this.getMmrId());
   clone.___copy(this);
   return clone;
  }
  
  public boolean throwsConstraintViolations(){
	return true;
  }
  
  @Override
  public void set___MofIdMetaObject(String moiIdMetaObject) {
    return; // meta objects cannot be changed
  }
  
  
  
/*
   * This package defines no enums
   */   
  public RefEnum refGetEnum(String enumName,String name) {
    RefEnum enumValue = null;

    return enumValue;
  }



  /**
   * The method initialize creates the lists ___RefPackages, ___RefClasses and ___RefAssociations<br>
   * with references to subpackages, immediate classes and associations respectively
   */

  @Override
  protected void initialize() {

    // Each list is built only while it is null, so calling initialize again adds nothing: after
    // two calls the class list still holds four entries.
    if (___RefPackages==null ){
      ___RefPackages = new ArrayList();
    }
    
    if (___RefClasses == null){
    	___RefClasses = new ArrayList();
        // Each entry pairs a simple name with its dotted qualified name decoded into segments and
        // the interface name of its class proxy.
        ___RefClasses.add(new RefClassAndName(this, "Transportable", Utilities.getUtilities().decodeMmrQualifiedName("bi.SoftwareDeployment.Transportable"), "com.sap.ip.bi.softwaredeployment.TransportableClass", null));
		___RefClasses.add(new RefClassAndName(this, "SoftwarePackage", Utilities.getUtilities().decodeMmrQualifiedName("bi.SoftwareDeployment.SoftwarePackage"), "com.sap.ip.bi.softwaredeployment.SoftwarePackageClass", null));
		___RefClasses.add(new RefClassAndName(this, "Scope", Utilities.getUtilities().decodeMmrQualifiedName("bi.SoftwareDeployment.Scope"), "com.sap.ip.bi.softwaredeployment.ScopeClass", null));
		___RefClasses.add(new RefClassAndName(this, "Switch", Utilities.getUtilities().decodeMmrQualifiedName("bi.SoftwareDeployment.Switch"), "com.sap.ip.bi.softwaredeployment.SwitchClass", null));
    }

    if (___RefAssociations == null) {
    	___RefAssociations = new ArrayList();
    	 ___RefAssociations.add(new RefAssociationAndName(this, "TransportableUser", Utilities.getUtilities().decodeMmrQualifiedName("bi.SoftwareDeployment.TransportableUser"), "com.sap.ip.bi.softwaredeployment.TransportableUser", null));
		 ___RefAssociations.add(new RefAssociationAndName(this, "TransportableSoftwarePackage", Utilities.getUtilities().decodeMmrQualifiedName("bi.SoftwareDeployment.TransportableSoftwarePackage"), "com.sap.ip.bi.softwaredeployment.TransportableSoftwarePackage", null));
	}


  }
  
  @Override
  protected void ___getFieldsTransient(Set fieldNames) {
    // The base names are kept, and six names are added, one per getter, each spelled with a
    // lower-case first letter.
    super.___getFieldsTransient(fieldNames);
    fieldNames.add("transportable");
    fieldNames.add("softwarePackage");
    fieldNames.add("scope");
    fieldNames.add("switch");
    fieldNames.add("transportableUser");
    fieldNames.add("transportableSoftwarePackage");
	
  }
  
}
