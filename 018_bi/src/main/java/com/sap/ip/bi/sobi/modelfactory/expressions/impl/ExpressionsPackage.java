/*
 * Models the metamodel package Sobi.ModelFactory.Expressions, which groups nine class proxies and
 * one association. There are eight veto classes plus LanguageDependentTextExpression. Each typed
 * getter passes a short name to the base refClass or refAssociation lookup and casts the result to
 * the proxy interface. initialize() fills the class and association lists with entries under those
 * same names, so a getter and its registration must be renamed together. ___getFieldsTransient
 * reports one transient name per class or association, and four extra entries for the classes that
 * have an external implementation.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import javax.jmi.reflect.RefEnum;

public class ExpressionsPackage extends RefPackage implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.modelfactory.expressions.ExpressionsPackage{
	
	static final long serialVersionUID = -990631157;
	
	public ExpressionsPackage() {
		super();
		this.___init();
	}
	
	public ExpressionsPackage(IRepository repository) {
		super(repository);
		this.___init();
	}
	
	public com.sap.ip.bi.sobi.modelfactory.expressions.VetoTaskExecutionClass getVetoTaskExecution() {
		// "VetoTaskExecution" must match the class entry registered in initialize(). The other
		// class getters follow the same pattern, each with its own name.
		return (com.sap.ip.bi.sobi.modelfactory.expressions.VetoTaskExecutionClass)refClass("VetoTaskExecution");
	}
	
	public com.sap.ip.bi.sobi.modelfactory.expressions.VetoTaskDependentClass getVetoTaskDependent() {
		return (com.sap.ip.bi.sobi.modelfactory.expressions.VetoTaskDependentClass)refClass("VetoTaskDependent");
	}
	
	public com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnReuseClass getVetoOnReuse() {
		return (com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnReuseClass)refClass("VetoOnReuse");
	}
	
	public com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnSkipClass getVetoOnSkip() {
		return (com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnSkipClass)refClass("VetoOnSkip");
	}
	
	public com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnNoSuppliersClass getVetoOnNoSuppliers() {
		return (com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnNoSuppliersClass)refClass("VetoOnNoSuppliers");
	}
	
	public com.sap.ip.bi.sobi.modelfactory.expressions.VetoExecutionClass getVetoExecution() {
		return (com.sap.ip.bi.sobi.modelfactory.expressions.VetoExecutionClass)refClass("VetoExecution");
	}
	
	public com.sap.ip.bi.sobi.modelfactory.expressions.VetoTargetModelCreateClass getVetoTargetModelCreate() {
		return (com.sap.ip.bi.sobi.modelfactory.expressions.VetoTargetModelCreateClass)refClass("VetoTargetModelCreate");
	}
	
	public com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnWrongTypeClass getVetoOnWrongType() {
		return (com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnWrongTypeClass)refClass("VetoOnWrongType");
	}
	
	public com.sap.ip.bi.sobi.modelfactory.expressions.LanguageDependentTextExpressionClass getLanguageDependentTextExpression() {
		return (com.sap.ip.bi.sobi.modelfactory.expressions.LanguageDependentTextExpressionClass)refClass("LanguageDependentTextExpression");
	}
	
	//Incoming Associations
	public com.sap.ip.bi.sobi.modelfactory.expressions.VetoDependentTransformationTask getVetoDependentTransformationTask() {
		// Goes through refAssociation rather than refClass, so the name must be present in the
		// association list, not the class list.
		return (com.sap.ip.bi.sobi.modelfactory.expressions.VetoDependentTransformationTask)refAssociation("VetoDependentTransformationTask");
	}
	
	
	private void ___init() {
		this.___generatorVersion = "2.4.0";
		// The package's own qualified name and its type name are the same three-part path. The
		// immediate package is the parent path without the last part.
		this.mmrQualifiedName = new String[]{"Sobi","ModelFactory","Expressions"};
		this.___qualifiedNameOfType = new String[]{"Sobi","ModelFactory","Expressions"};
		this.___mofIdMetaObject = "17A2AA01-6037-472B-3E62-BA89AE9C";
		this.___qualifiedNameImmediatePackage = new String[]{"Sobi","ModelFactory"};
	}
	
	public IMMRInstance ___clone() {
		// The clone is built in the same repository and takes this object's id before ___copy
		// transfers the remaining state.
		IMMRInstance mmri = new ExpressionsPackage(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	public boolean throwsConstraintViolations() {
		return true;
	}
	
	/**
	 * The empty body keeps the meta-object id fixed after ___init.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}
	
	/**
	 * Returns null for any enum and literal name.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;
	}
	
	protected void initialize() {
	
		// Initializing Package references
		if (this.___RefPackages == null) {
			// The package list stays empty, because this package has no nested packages.
			this.___RefPackages = new ArrayList();
		}
	
		// Initializing Class references
		if (this.___RefClasses == null) {
			this.___RefClasses = new ArrayList();
			//Adding references
			this.___RefClasses.add(new RefPackage.RefClassAndName(this, "VetoTaskExecution", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Expressions.VetoTaskExecution"), "com.sap.ip.bi.sobi.modelfactory.expressions.VetoTaskExecutionClass", null));
			this.___RefClasses.add(new RefPackage.RefClassAndName(this, "VetoTaskDependent", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Expressions.VetoTaskDependent"), "com.sap.ip.bi.sobi.modelfactory.expressions.VetoTaskDependentClass", null));
			this.___RefClasses.add(new RefPackage.RefClassAndName(this, "VetoOnReuse", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Expressions.VetoOnReuse"), "com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnReuseClass", null));
			this.___RefClasses.add(new RefPackage.RefClassAndName(this, "VetoOnSkip", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Expressions.VetoOnSkip"), "com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnSkipClass", null));
			this.___RefClasses.add(new RefPackage.RefClassAndName(this, "VetoOnNoSuppliers", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Expressions.VetoOnNoSuppliers"), "com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnNoSuppliersClass", null));
			this.___RefClasses.add(new RefPackage.RefClassAndName(this, "VetoExecution", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Expressions.VetoExecution"), "com.sap.ip.bi.sobi.modelfactory.expressions.VetoExecutionClass", null));
			this.___RefClasses.add(new RefPackage.RefClassAndName(this, "VetoTargetModelCreate", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Expressions.VetoTargetModelCreate"), "com.sap.ip.bi.sobi.modelfactory.expressions.VetoTargetModelCreateClass", null));
			this.___RefClasses.add(new RefPackage.RefClassAndName(this, "VetoOnWrongType", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Expressions.VetoOnWrongType"), "com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnWrongTypeClass", null));
			this.___RefClasses.add(new RefPackage.RefClassAndName(this, "LanguageDependentTextExpression", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Expressions.LanguageDependentTextExpression"), "com.sap.ip.bi.sobi.modelfactory.expressions.LanguageDependentTextExpressionClass", null));
		}
	
		// Initializing Association reference
		if (this.___RefAssociations == null) {
			// The single association is registered the same way as the classes, with its dotted
			// qualified name decoded into parts.
			this.___RefAssociations = new ArrayList();
			//Adding references
			this.___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "VetoDependentTransformationTask", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.ModelFactory.Expressions.VetoDependentTransformationTask"), "com.sap.ip.bi.sobi.modelfactory.expressions.VetoDependentTransformationTask", null));
		}
	
	}
	
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		// Each lower-camel name corresponds to one class getter. Only VetoOnReuse, VetoOnSkip,
		// VetoOnNoSuppliers and VetoOnWrongType also get a "com.sap.ip.mmr.ClassExternalJava="
		// entry naming an Impl class, and it is added as a plain string to the same set.
		transientFields.add("vetoTaskExecution");
		transientFields.add("vetoTaskDependent");
		transientFields.add("vetoOnReuse");
		transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnReuseImpl");
		transientFields.add("vetoOnSkip");
		transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnSkipImpl");
		transientFields.add("vetoOnNoSuppliers");
		transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnNoSuppliersImpl");
		transientFields.add("vetoExecution");
		transientFields.add("vetoTargetModelCreate");
		transientFields.add("vetoOnWrongType");
		transientFields.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnWrongTypeImpl");
		transientFields.add("languageDependentTextExpression");
		// Association derived hidden attribute(s)
		transientFields.add("vetoDependentTransformationTask");
	
	}
}
