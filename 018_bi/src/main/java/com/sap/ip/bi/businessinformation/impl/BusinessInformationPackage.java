/*
 * Acts as the package proxy for the BusinessInformation package. ___init sets the package's own
 * qualified names, and initialize lazily builds the lists of contained packages, classes and
 * associations, where User is the only class. getUser fetches the User class proxy by name through
 * refClass.
 */
package com.sap.ip.bi.businessinformation.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.util.Set;

import javax.jmi.reflect.RefEnum;

public class BusinessInformationPackage extends RefPackage implements java.io.Serializable, IMMRInstance, com.sap.ip.bi.businessinformation.BusinessInformationPackage{

 	static final long serialVersionUID = 556995962L;

	public BusinessInformationPackage() {
		super();
		___init();
	}

	public BusinessInformationPackage(IRepository repository) {
		super(repository);
		___init();
	}
	
	/**
	 * The name "User" must match the name registered in initialize for the lookup to find the
	 * class.
	 */
	public com.sap.ip.bi.businessinformation.UserClass getUser() {
		 return (com.sap.ip.bi.businessinformation.UserClass) refClass("User");
	}
	
	private void ___init() {
		___generatorVersion = "2.4.0";
		mmrQualifiedName = new String[]{"bi", "BusinessInformation"};
		___qualifiedNameOfType = new String[]{"bi", "BusinessInformation"};
		___mofIdMetaObject = "0998EC4C-F1AF-468B-2423-BC05676D";
		___qualifiedNameImmediatePackage = new String[]{"bi"};
		
	}

	/**
	 * The copy gets a new proxy in the same repository with the same MMR id, and ___copy then
	 * fills in the remaining state.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		IMMRInstance mmri = new BusinessInformationPackage(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	

	public boolean throwsConstraintViolations() {
	    return true;
	}
	
	/**
	 * private do not use in your code please
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}


	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;
	}

	/**
	 * Each list is created only while it is null, so repeated calls do not add duplicate entries;
	 * the package and association lists stay empty.
	 */
	protected void initialize() {
		/**
		 * Add references to all contained packages
		 */
		if (___RefPackages == null) {
			___RefPackages = new java.util.ArrayList();
		}
		/**
		 * Add references to all contained classes
		 */
		if (___RefClasses == null) {
			___RefClasses = new java.util.ArrayList();
			// Registers User under its short name, its qualified name decoded from the dotted
			// form, and the interface it is cast to in getUser.
			___RefClasses.add(new RefClassAndName(this, "User", Utilities.getUtilities().decodeMmrQualifiedName("bi.BusinessInformation.User"), "com.sap.ip.bi.businessinformation.UserClass", null));
		}
		/**
		 * Add references to all associations
		 */
		if (___RefAssociations == null) {
			___RefAssociations = new java.util.ArrayList();
		}
		
		
	}
	
	
	/**
	 * private do not use in your code please
	 */
	 protected void ___getFieldsTransient(Set s) {
	 	super.___getFieldsTransient(s);
	 	// Adds user to the transient field names already filled in by the superclass.
	 	s.add("user");
    }
}
