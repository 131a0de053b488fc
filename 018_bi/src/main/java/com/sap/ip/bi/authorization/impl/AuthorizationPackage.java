/*
 * Implements the package proxy for bi.authorization. Typed getters return its six class proxies by
 * looking each one up by name with refClass. initialize registers each name together with its
 * qualified name and proxy interface, so the names in the getters must match those entries.
 * ___init sets the package's own metadata, and ___getFieldsTransient adds one field name per class
 * proxy to the transient set.
 */
package com.sap.ip.bi.authorization.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;

import javax.jmi.reflect.RefEnum;

public class AuthorizationPackage
      extends RefPackage
      implements Serializable, IMMRInstance, com.sap.ip.bi.authorization.AuthorizationPackage {

   static final long serialVersionUID = 2047563181L;

   /* ******************************** CONSTRUCTORS **********************************/
   public AuthorizationPackage() {
      super();
      ___init();
   }
   
   public AuthorizationPackage(IRepository _repository) {
      super(_repository);
      ___init();
   }
   
   /* ******************************** METHODS **********************************/
   public com.sap.ip.bi.authorization.ObjectClass getObject() {
      // The name given to refClass must equal one registered in initialize, or the lookup cannot
      // find this class proxy.
      return (com.sap.ip.bi.authorization.ObjectClass) this.refClass("Object");
   }
   public com.sap.ip.bi.authorization.AuthorizationClass getAuthorization() {
      return (com.sap.ip.bi.authorization.AuthorizationClass) this.refClass("Authorization");
   }
   public com.sap.ip.bi.authorization.ProfileClass getProfile() {
      return (com.sap.ip.bi.authorization.ProfileClass) this.refClass("Profile");
   }
   public com.sap.ip.bi.authorization.RoleClass getRole() {
      return (com.sap.ip.bi.authorization.RoleClass) this.refClass("Role");
   }
   public com.sap.ip.bi.authorization.UserClass getUser() {
      return (com.sap.ip.bi.authorization.UserClass) this.refClass("User");
   }
   public com.sap.ip.bi.authorization.AnalyticsSecurityObjectClass getAnalyticsSecurityObject() {
      return (com.sap.ip.bi.authorization.AnalyticsSecurityObjectClass) this.refClass("AnalyticsSecurityObject");
   }

   /**
    * Unlike the class proxy, the package also sets mmrQualifiedName. Its immediate package is bi,
    * one level above bi.authorization.
    */
   private void ___init() { 
      ___generatorVersion = "2.4.0";
      mmrQualifiedName = new String[]{"bi", "authorization"};
      ___qualifiedNameOfType = new String[]{"bi", "authorization"};
      ___mofIdMetaObject = "5345E50963F981A07836CA7B29A0CE6B";
      ___qualifiedNameImmediatePackage = new String[]{"bi"};
   }
   
   /**
    * Same order as the class proxy: a new proxy on the same repository, the same MMR id, then
    * ___copy.
    */
   public IMMRInstance ___clone() {
      IMMRInstance mmri = new AuthorizationPackage(get___Repository());
      mmri.setMmrId(getMmrId());
      mmri.___copy(this);
      return mmri;
   }

   public boolean throwsConstraintViolations() {
      return true;
   }

   /**
    * Ignores the argument; the meta object id is fixed by ___init.
    */
   public void set___MofIdMetaObject(String mmrId) {
   }

   public RefEnum refGetEnum(String _enumName, String _enumLabel) {
      RefEnum re = null;
      return re;
   }
 
   /**
    * Each list is built only while it is still null, so repeated calls keep the existing entries
    * and add no duplicates. Each class entry pairs the short name used by the getters with the
    * decoded qualified name and the proxy interface name. The package and association lists are
    * created empty.
    */
   protected void initialize() {
      if (___RefPackages == null) {
         ___RefPackages = new java.util.ArrayList();
      }
      if (___RefClasses == null) {
         ___RefClasses = new java.util.ArrayList();
         ___RefClasses.add(new RefPackage.RefClassAndName(this, "Object", Utilities.getUtilities().decodeMmrQualifiedName("bi.authorization.Object"), "com.sap.ip.bi.authorization.ObjectClass", null));
         ___RefClasses.add(new RefPackage.RefClassAndName(this, "Authorization", Utilities.getUtilities().decodeMmrQualifiedName("bi.authorization.Authorization"), "com.sap.ip.bi.authorization.AuthorizationClass", null));
         ___RefClasses.add(new RefPackage.RefClassAndName(this, "Profile", Utilities.getUtilities().decodeMmrQualifiedName("bi.authorization.Profile"), "com.sap.ip.bi.authorization.ProfileClass", null));
         ___RefClasses.add(new RefPackage.RefClassAndName(this, "Role", Utilities.getUtilities().decodeMmrQualifiedName("bi.authorization.Role"), "com.sap.ip.bi.authorization.RoleClass", null));
         ___RefClasses.add(new RefPackage.RefClassAndName(this, "User", Utilities.getUtilities().decodeMmrQualifiedName("bi.authorization.User"), "com.sap.ip.bi.authorization.UserClass", null));
         ___RefClasses.add(new RefPackage.RefClassAndName(this, "AnalyticsSecurityObject", Utilities.getUtilities().decodeMmrQualifiedName("bi.authorization.AnalyticsSecurityObject"), "com.sap.ip.bi.authorization.AnalyticsSecurityObjectClass", null));
      }
      if (___RefAssociations == null) {
         ___RefAssociations = new java.util.ArrayList();
      }
   }

   @Override
   protected void ___getFieldsTransient(java.util.Set _fields) {
      // The superclass entries come first; then one name per class proxy getter is added to the
      // transient set.
      super.___getFieldsTransient(_fields);
      _fields.add("object");
      _fields.add("authorization");
      _fields.add("profile");
      _fields.add("role");
      _fields.add("user");
      _fields.add("analyticsSecurityObject");
   }
}
