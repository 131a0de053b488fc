/*
 * Models the metamodel package Sobi.ModelFactory.DataSource in the MMR repository. It holds no
 * classes or associations of its own and has one nested package, Expressions. Both constructors
 * run ___init, which sets the package's qualified names and meta-object id. initialize() builds
 * the package, class and association reference lists only when they are still null, and only the
 * package list gets an entry. getExpressions resolves the nested package by the same name that
 * initialize() registers.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.impl;

import com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ExpressionsPackage;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import javax.jmi.reflect.RefEnum;

public class DataSourcePackage extends RefPackage implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.modelfactory.datasource.DataSourcePackage{
	
	static final long serialVersionUID = 922805249;
	
	public DataSourcePackage() {
		super();
		this.___init();
	}
	
	public DataSourcePackage(IRepository repository) {
		super(repository);
		this.___init();
	}
	
	// Nested package
	public ExpressionsPackage getExpressions() {
		// The name string must equal the one registered in initialize(). The cast means a lookup
		// that returns another non-null type throws ClassCastException.
		return (ExpressionsPackage)refPackage("Expressions");
	}
	
	private void ___init() {
		this.___generatorVersion = "2.4.0";
		this.mmrQualifiedName = new String[]{"Sobi","ModelFactory","DataSource"};
		this.___qualifiedNameOfType = new String[]{"Sobi","ModelFactory","DataSource"};
		this.___mofIdMetaObject = "85126354-18A5-43A5-2778-AC790463";
		this.___qualifiedNameImmediatePackage = new String[]{"Sobi","ModelFactory"};
	}
	
	public IMMRInstance ___clone() {
		// The copy lives in the same repository and takes this object's MMR id, so it shares its
		// identity; ___copy then brings over the rest of the state.
		IMMRInstance mmri = new DataSourcePackage(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	public boolean throwsConstraintViolations() {
		return true;
	}
	
	/**
	 * The empty body means the id set in ___init cannot be changed through this setter.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}
	
	/**
	 * Returns null for every enum name and literal, whatever the arguments.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;
	}
	
	protected void initialize() {
	
		// Initializing Package references
		if (this.___RefPackages == null) {
			// Each list is created only while it is null, so calling initialize() again adds no
			// duplicate references.
			this.___RefPackages = new ArrayList();
			//Adding references
			this.___RefPackages.add(new RefPackage.RefPackageAndName(this, "Expressions", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.DataSource.Expressions"), "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ExpressionsPackage", false, null));
		}
	
		// Initializing Class references
		if (this.___RefClasses == null) {
			this.___RefClasses = new ArrayList();
		}
	
		// Initializing Association reference
		if (this.___RefAssociations == null) {
			this.___RefAssociations = new ArrayList();
		}
	
	}
	
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		// Adds "expressions" to the transient names already collected by the superclass.
		transientFields.add("expressions");
	
	}
}
