/*
 * Represents the bi.planning package in the repository and hands out its members by name.
 * initialize lists five class proxies and two associations, each with its qualified name and
 * interface name. The typed getters fetch these through refClass and refAssociation, so each
 * string passed there has to match a name registered in initialize. refGetEnum resolves values of
 * the one enum, AggregationLevelType, and ___getFieldsTransient adds this package's member fields
 * to the transient set collected by the base class.
 */
package com.sap.ip.bi.planning.impl;

import com.sap.ip.bi.planning.AggregationLevelTypeEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import javax.jmi.reflect.RefEnum;

public class PlanningPackage extends RefPackage implements Serializable, IMMRInstance, com.sap.ip.bi.planning.PlanningPackage {
	
	static final long serialVersionUID = -325088759;
	
	public PlanningPackage() {
		super();
		___init();
	}
	
	public PlanningPackage(IRepository repository) {
		super(repository);
		___init();
	}
	
	/**
	 * Casts the proxy found under "AggregationLevel"; the cast relies on the interface name
	 * registered for that entry in initialize.
	 */
	public com.sap.ip.bi.planning.AggregationLevelClass getAggregationLevel() {
		
		return (com.sap.ip.bi.planning.AggregationLevelClass) refClass("AggregationLevel");
	}
	
	public com.sap.ip.bi.planning.PlanningFunctionTypeClass getPlanningFunctionType() {
		
		return (com.sap.ip.bi.planning.PlanningFunctionTypeClass) refClass("PlanningFunctionType");
	}
	
	public com.sap.ip.bi.planning.PlanningFunctionClass getPlanningFunction() {
		
		return (com.sap.ip.bi.planning.PlanningFunctionClass) refClass("PlanningFunction");
	}
	
	public com.sap.ip.bi.planning.PlanningSequenceClass getPlanningSequence() {
		
		return (com.sap.ip.bi.planning.PlanningSequenceClass) refClass("PlanningSequence");
	}
	
	public com.sap.ip.bi.planning.CharacteristicRelationshipsClass getCharacteristicRelationships() {
		
		return (com.sap.ip.bi.planning.CharacteristicRelationshipsClass) refClass("CharacteristicRelationships");
	}

	/**
	 * Associations are looked up the same way, through refAssociation and the names registered in
	 * initialize.
	 */
	public com.sap.ip.bi.planning.AggregationLevelInfoObjects getAggregationLevelInfoObjects() {
		
		return (com.sap.ip.bi.planning.AggregationLevelInfoObjects) refAssociation("AggregationLevelInfoObjects");
	}
	
	public com.sap.ip.bi.planning.AggregationLevelInfoProvider getAggregationLevelInfoProvider() {
		
		return (com.sap.ip.bi.planning.AggregationLevelInfoProvider) refAssociation("AggregationLevelInfoProvider");
	}
	
	
	// METHODS  for MMRInstance interface

	private void ___init() {
		// Package name and type name are both bi.planning; the enclosing package is bi.
		___generatorVersion = "2.4.0";
		mmrQualifiedName = new String[] {"bi","planning"};
		___qualifiedNameOfType = new String[] {"bi","planning"};
		___mofIdMetaObject = "8E5D9951537EFCAE7738BED6FA1E15CC";
		___qualifiedNameImmediatePackage = new String[] {"bi"};
	}
	
	/**
	 * Follows the same pattern as the class proxies: a new package on the same repository, the
	 * same MMR id, then ___copy.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new PlanningPackage(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	public boolean throwsConstraintViolations() { return true; }
	
	/**
	 * The argument is ignored, so the id stays as ___init set it.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		
	}
	
	public RefEnum refGetEnum(String enumName, String name) {
		
		RefEnum re = null;
		
		
		// enumName must be non-null because compareTo is called on it; any other enum name leaves
		// re null.
		if (enumName.compareTo ("AggregationLevelType") == 0) { re = AggregationLevelTypeEnum.forName (name); }
		
		return re;
	}
	
	
	protected void initialize() {
		// Each list is filled only while it is null, so repeated calls add no duplicates; the
		// package list stays empty because no nested packages are registered.
		if (___RefPackages == null) { ___RefPackages = new ArrayList(); }
		if (___RefClasses == null) {
			___RefClasses = new ArrayList();
			// Each entry pairs the short name used by refClass with the decoded dotted qualified
			// name and the interface name of the proxy.
			___RefClasses.add(new RefClassAndName(this, "AggregationLevel", Utilities.getUtilities().decodeMmrQualifiedName("bi.planning.AggregationLevel"), "com.sap.ip.bi.planning.AggregationLevelClass", null));
			___RefClasses.add(new RefClassAndName(this, "PlanningFunctionType", Utilities.getUtilities().decodeMmrQualifiedName("bi.planning.PlanningFunctionType"), "com.sap.ip.bi.planning.PlanningFunctionTypeClass", null));
			___RefClasses.add(new RefClassAndName(this, "PlanningFunction", Utilities.getUtilities().decodeMmrQualifiedName("bi.planning.PlanningFunction"), "com.sap.ip.bi.planning.PlanningFunctionClass", null));
			___RefClasses.add(new RefClassAndName(this, "PlanningSequence", Utilities.getUtilities().decodeMmrQualifiedName("bi.planning.PlanningSequence"), "com.sap.ip.bi.planning.PlanningSequenceClass", null));
			___RefClasses.add(new RefClassAndName(this, "CharacteristicRelationships", Utilities.getUtilities().decodeMmrQualifiedName("bi.planning.CharacteristicRelationships"), "com.sap.ip.bi.planning.CharacteristicRelationshipsClass", null));
		}
		if (___RefAssociations == null) {
			___RefAssociations = new ArrayList();
			___RefAssociations.add(new RefAssociationAndName(this, "AggregationLevelInfoObjects", Utilities.getUtilities().decodeMmrQualifiedName("bi.planning.AggregationLevelInfoObjects"), "com.sap.ip.bi.planning.AggregationLevelInfoObjects", null));
			___RefAssociations.add(new RefAssociationAndName(this, "AggregationLevelInfoProvider", Utilities.getUtilities().decodeMmrQualifiedName("bi.planning.AggregationLevelInfoProvider"), "com.sap.ip.bi.planning.AggregationLevelInfoProvider", null));
		}
	}
	
	protected void ___getFieldsTransient(Set fields) {
		// Adds the base fields first, then one entry for each member getter plus the enum.
		super.___getFieldsTransient(fields);
		fields.add("aggregationLevel");
		fields.add("com.urep.jcr.transient=true");
		fields.add("planningFunctionType");
		fields.add("planningFunction");
		fields.add("planningSequence");
		fields.add("characteristicRelationships");
		fields.add("aggregationLevelType");
		fields.add("aggregationLevelInfoObjects");
		fields.add("aggregationLevelInfoProvider");
	}
	
}
