/*
 * Exposes the bi.relational package of a metadata repository: typed getters look up nine class
 * proxies and one association by name, refGetEnum turns an enum name and a literal into one of
 * four enum types, and initialize builds the name-to-proxy tables those lookups depend on. Both
 * constructors run ___init, which sets the qualified names and meta object id the base class
 * reads. ___clone rebuilds an instance on the same repository and copies id and state into it.
 * ___getFieldsTransient adds this package's proxy and enum field names to the set the superclass
 * has already filled.
 */
package com.sap.ip.bi.relational.impl;

import com.sap.ip.bi.relational.InfoSetJoinTypeEnum;
import com.sap.ip.bi.relational.InfoSetTableObjectTypeEnum;
import com.sap.ip.bi.relational.InfoSetTemporalOnConditionOperandTypeEnum;
import com.sap.ip.bi.relational.InfoSetTimeShiftTypeEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import javax.jmi.reflect.RefEnum;

public  class RelationalPackage extends RefPackage implements Serializable, IMMRInstance, com.sap.ip.bi.relational.RelationalPackage {
	
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	static final long serialVersionUID = 1217301247;
	
	/**
	 * Passes no repository to the base class; only the identity fields from ___init are set.
	 */
	public  RelationalPackage(){
		___init();	
	}
	public  RelationalPackage(IRepository repository){
		super(repository);
		___init();		
	}
		
	// Reference to refClass objects
	public com.sap.ip.bi.relational.InfoSetClass getInfoSet() {
		// Each getter casts whatever refClass returns for its name, so the string must match a
		// name registered in initialize; a proxy of another type fails the cast with
		// ClassCastException.
		return (com.sap.ip.bi.relational.InfoSetClass)
		refClass("InfoSet");
	}
	public com.sap.ip.bi.relational.UserGroupClass getUserGroup() {
		return (com.sap.ip.bi.relational.UserGroupClass)
		refClass("UserGroup");
	}
	public com.sap.ip.bi.relational.InfoSetOldClass getInfoSetOld() {
		return (com.sap.ip.bi.relational.InfoSetOldClass)
		refClass("InfoSetOld");
	}
	public com.sap.ip.bi.relational.InfoSetQueryClass getInfoSetQuery() {
		return (com.sap.ip.bi.relational.InfoSetQueryClass)
		refClass("InfoSetQuery");
	}
	public com.sap.ip.bi.relational.ForeignKeyRelationshipClass getForeignKeyRelationship() {
		return (com.sap.ip.bi.relational.ForeignKeyRelationshipClass)
		refClass("ForeignKeyRelationship");
	}
	public com.sap.ip.bi.relational.InfoSetTableObjectClass getInfoSetTableObject() {
		return (com.sap.ip.bi.relational.InfoSetTableObjectClass)
		refClass("InfoSetTableObject");
	}
	public com.sap.ip.bi.relational.InfoSetFieldObjectClass getInfoSetFieldObject() {
		return (com.sap.ip.bi.relational.InfoSetFieldObjectClass)
		refClass("InfoSetFieldObject");
	}
	public com.sap.ip.bi.relational.InfoSetOnConditionClass getInfoSetOnCondition() {
		return (com.sap.ip.bi.relational.InfoSetOnConditionClass)
		refClass("InfoSetOnCondition");
	}
	public com.sap.ip.bi.relational.InfoSetTemporalOnConditionClass getInfoSetTemporalOnCondition() {
		return (com.sap.ip.bi.relational.InfoSetTemporalOnConditionClass)
		refClass("InfoSetTemporalOnCondition");
	}

	// Reference to association objects
	public com.sap.ip.bi.relational.TemporalHierarchyJoinTypeInfoSetTemporalOnCondition getTemporalHierarchyJoinTypeInfoSetTemporalOnCondition() {
		// The name must match the entry registered in the association list in initialize.
		return (com.sap.ip.bi.relational.TemporalHierarchyJoinTypeInfoSetTemporalOnCondition)
		refAssociation("TemporalHierarchyJoinTypeInfoSetTemporalOnCondition");
	}

	// Initializer
	private void ___init() {
		___generatorVersion = "2.4.0";
		// The type and the MMR qualified name are both bi.relational, while the enclosing package
		// below is just bi.
		mmrQualifiedName = new String[] {"bi","relational"} ;
		___qualifiedNameOfType = new String[]{"bi","relational"};
		___mofIdMetaObject = "B18600F82F31106FFE284A3CFBF7CCAC";
		___qualifiedNameImmediatePackage = new String[]{"bi"};
	}
	
	/**
	 * The clone shares the source's repository and MMR id, so it stands for the same repository
	 * element rather than a new one.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new RelationalPackage(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
		
	/**
	 * Always true; the association's refAddLink reads this flag on both ends to decide whether a
	 * link across outermost packages throws ClosureViolationException.
	 */
	public boolean throwsConstraintViolations(){
		return true;
	}
	
	/**
	 * Deliberately ignores its argument, so the meta object id stays the one fixed in ___init.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject){}

	/**
	 * Matches enumName exactly and case-sensitively through compareTo; for example
	 * ("InfoSetJoinType", name) yields InfoSetJoinTypeEnum.forName(name), and an unrecognised
	 * enumName leaves o null, so null is returned.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		Object o = null;
		if (enumName.compareTo("InfoSetTableObjectType") == 0){
			o = InfoSetTableObjectTypeEnum.forName(name);
		} else 
			if (enumName.compareTo("InfoSetTemporalOnConditionOperandType") == 0){
				o = InfoSetTemporalOnConditionOperandTypeEnum.forName(name);
			} else 
				if (enumName.compareTo("InfoSetJoinType") == 0){
					o = InfoSetJoinTypeEnum.forName(name);
				} else 
					if (enumName.compareTo("InfoSetTimeShiftType") == 0){
						o = InfoSetTimeShiftTypeEnum.forName(name);
					}
		return (RefEnum)o;		
	}

	/**
	 * Creates each list only while it is null, so calling this again never duplicates entries; a
	 * list that already exists is left untouched and gets none of these entries.
	 */
	protected void initialize(){
		// PROTECTEDREGION ID(RelationalPackage.initialize.for.RefPackage) ENABLED START
		 		if ( ___RefPackages == null) {
		     ___RefPackages = new ArrayList<>();
		 }
			if(___RefClasses==null){
  			___RefClasses = new ArrayList<>();
  			// Each entry pairs a local name with its decoded dotted qualified name and the
  			// interface name its proxy must implement.
  			___RefClasses.add(new RefClassAndName(this, "InfoSet", Utilities.getUtilities().decodeMmrQualifiedName("bi.relational.InfoSet"), "com.sap.ip.bi.relational.InfoSetClass",null));
  			___RefClasses.add(new RefClassAndName(this, "UserGroup", Utilities.getUtilities().decodeMmrQualifiedName("bi.relational.UserGroup"), "com.sap.ip.bi.relational.UserGroupClass",null));
  			___RefClasses.add(new RefClassAndName(this, "InfoSetOld", Utilities.getUtilities().decodeMmrQualifiedName("bi.relational.InfoSetOld"), "com.sap.ip.bi.relational.InfoSetOldClass",null));
  			___RefClasses.add(new RefClassAndName(this, "InfoSetQuery", Utilities.getUtilities().decodeMmrQualifiedName("bi.relational.InfoSetQuery"), "com.sap.ip.bi.relational.InfoSetQueryClass",null));
  			___RefClasses.add(new RefClassAndName(this, "ForeignKeyRelationship", Utilities.getUtilities().decodeMmrQualifiedName("bi.relational.ForeignKeyRelationship"), "com.sap.ip.bi.relational.ForeignKeyRelationshipClass",null));
  			___RefClasses.add(new RefClassAndName(this, "InfoSetTableObject", Utilities.getUtilities().decodeMmrQualifiedName("bi.relational.InfoSetTableObject"), "com.sap.ip.bi.relational.InfoSetTableObjectClass",null));
  			___RefClasses.add(new RefClassAndName(this, "InfoSetFieldObject", Utilities.getUtilities().decodeMmrQualifiedName("bi.relational.InfoSetFieldObject"), "com.sap.ip.bi.relational.InfoSetFieldObjectClass",null));
  			___RefClasses.add(new RefClassAndName(this, "InfoSetOnCondition", Utilities.getUtilities().decodeMmrQualifiedName("bi.relational.InfoSetOnCondition"), "com.sap.ip.bi.relational.InfoSetOnConditionClass",null));
  			___RefClasses.add(new RefClassAndName(this, "InfoSetTemporalOnCondition", Utilities.getUtilities().decodeMmrQualifiedName("bi.relational.InfoSetTemporalOnCondition"), "com.sap.ip.bi.relational.InfoSetTemporalOnConditionClass",null));
	  	}
	  	
			if(___RefAssociations==null){
	  			___RefAssociations = new ArrayList<>();
	  			// Registers the single association under the same local name that
	  			// getTemporalHierarchyJoinTypeInfoSetTemporalOnCondition looks up.
	  			___RefAssociations.add(new RefAssociationAndName(this, "TemporalHierarchyJoinTypeInfoSetTemporalOnCondition", 
	  					Utilities.getUtilities().decodeMmrQualifiedName("bi.relational.TemporalHierarchyJoinTypeInfoSetTemporalOnCondition"),"com.sap.ip.bi.relational.TemporalHierarchyJoinTypeInfoSetTemporalOnCondition",null));
	  	 	}
		// PROTECTEDREGION END
	}
	@Override
	protected void ___getFieldsTransient(Set transientFields){
		// The superclass runs first so its names stay in the set; the fourteen names added here
		// cover the class proxies, the four enum types and the association.
		super.___getFieldsTransient(transientFields);
		transientFields.add("infoSet");
		transientFields.add("userGroup");
		transientFields.add("infoSetOld");
		transientFields.add("infoSetQuery");
		transientFields.add("foreignKeyRelationship");
		transientFields.add("infoSetTableObject");
		transientFields.add("infoSetTableObjectType");
		transientFields.add("infoSetFieldObject");
		transientFields.add("infoSetOnCondition");
		transientFields.add("infoSetTemporalOnCondition");
		transientFields.add("infoSetTemporalOnConditionOperandType");
		transientFields.add("infoSetJoinType");
		transientFields.add("infoSetTimeShiftType");
		transientFields.add("temporalHierarchyJoinTypeInfoSetTemporalOnCondition");
	}
}
