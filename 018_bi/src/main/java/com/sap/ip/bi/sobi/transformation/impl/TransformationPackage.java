package com.sap.ip.bi.sobi.transformation.impl;

import com.sap.ip.bi.sobi.transformation.expressions.ExpressionsPackage;
import com.sap.ip.bi.sobi.transformation.logging.LoggingPackage;
import com.sap.ip.bi.sobi.transformation.runtime.RuntimePackage;
import com.sap.ip.bi.sobi.transformation.tasks.TasksPackage;
import com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityPackage;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import javax.jmi.reflect.RefEnum;

public class TransformationPackage extends RefPackage implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.transformation.TransformationPackage {

	static final long serialVersionUID = -1791410979L;
	
	public TransformationPackage() {
		super();
		___init();
	}

	public TransformationPackage(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 *  @generated
	 */
	public com.sap.ip.bi.sobi.transformation.runtime.RuntimePackage getRuntime() {
		return (com.sap.ip.bi.sobi.transformation.runtime.RuntimePackage) refPackage("Runtime");
	}

	/**
	 *  @generated
	 */
	public com.sap.ip.bi.sobi.transformation.logging.LoggingPackage getLogging() {
		return (com.sap.ip.bi.sobi.transformation.logging.LoggingPackage) refPackage("Logging");
	}

	/**
	 *  @generated
	 */
	public com.sap.ip.bi.sobi.transformation.expressions.ExpressionsPackage getExpressions() {
		return (com.sap.ip.bi.sobi.transformation.expressions.ExpressionsPackage) refPackage("Expressions");
	}

	/**
	 *  @generated
	 */
	public com.sap.ip.bi.sobi.transformation.tasks.TasksPackage getTasks() {
		return (com.sap.ip.bi.sobi.transformation.tasks.TasksPackage) refPackage("Tasks");
	}

	/**
	 *  @generated
	 */
	public com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityPackage getTuneability() {
		return (com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityPackage) refPackage("Tuneability");
	}

	/*
	 * @see com.sap.ip.bi.sobi.transformation.TransformationPackage#getTransformationExecutionLog()
	 * 
	 *  @generated
	 */
	public com.sap.ip.bi.sobi.transformation.TransformationExecutionLog getTransformationExecutionLog() {
		return (com.sap.ip.bi.sobi.transformation.TransformationExecutionLog) refAssociation("TransformationExecutionLog");
	}

	private void ___init() {
		___generatorVersion = "2.4.0";
		mmrQualifiedName = new String[] { "Sobi", "Transformation" };
		___qualifiedNameOfType = new String[] { "Sobi", "Transformation" };
		___mofIdMetaObject = "42C203FE-8FD1-4207-35C8-FAC249CD";
		___qualifiedNameImmediatePackage = new String[] { "Sobi" };

	}
	
	public IMMRInstance ___clone(){
		IMMRInstance mmri = new TransformationPackage(get___Repository());
		mmri.setMmrId(getMmrId());	
		mmri.___copy(this);
		return mmri;
	}
	
	public boolean throwsConstraintViolations(){
		return true;
	}

	public void set___MofIdMetaObject(String mofIdMetaObject) {
		return;
	}

	/**
	 * Since this package has no enums, just return.
	 * 
	 *  @generated
	 */
	public RefEnum refGetEnum(String enumName, String name) {
			RefEnum re = null;
			return re;
	}

	@SuppressWarnings("unchecked")
	protected void initialize() {
		if (___RefPackages == null) {
			___RefPackages = new ArrayList<RefPackageAndName>();
			___RefPackages.add(new RefPackageAndName(this,
					"Runtime",
					Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Runtime"), 
					"com.sap.ip.bi.sobi.transformation.runtime.RuntimePackage", false, null));
			___RefPackages.add(new RefPackageAndName(this,
					"Logging",
					Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Logging"), 
					"com.sap.ip.bi.sobi.transformation.logging.LoggingPackage", false, null));
			___RefPackages.add(new RefPackageAndName(this,
					"Expressions",
					Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Expressions"), 
					"com.sap.ip.bi.sobi.transformation.expressions.ExpressionsPackage", false, null));
			___RefPackages.add(new RefPackageAndName(this,
					"Tasks",
					Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Tasks"), 
					"com.sap.ip.bi.sobi.transformation.tasks.TasksPackage", false, null));
			___RefPackages.add(new RefPackageAndName(this,
					"Tuneability",
					Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Tuneability"), 
					"com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityPackage", false, null));
		}
		if (___RefClasses == null) {
			___RefClasses = new ArrayList<>();
		}
		if (___RefAssociations == null) {
			___RefAssociations = new ArrayList<RefAssociationAndName>();
			___RefAssociations.add(new RefAssociationAndName(this,
					"TransformationExecutionLog",
					Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.TransformationExecutionLog"),
					"com.sap.ip.bi.sobi.transformation.TransformationExecutionLog", null));
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.mmr.mof14.generic.RefPackage#___getFieldsTransient(java.util.Set)
	 * 
	 *  @generated
	 */
	@Override
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		transientFields.add("runtime");
		transientFields.add("logging");
		transientFields.add("expressions");
		transientFields.add("tasks");
		transientFields.add("tuneability");
		transientFields.add("transformationExecutionLog");
	}

}
