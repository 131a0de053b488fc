/*
 * Serves as the package proxy for bi.bia: it names the seven class proxies and five associations
 * of the package and hands them out by name. initialize fills the lists of class and association
 * entries, each holding the short name, the qualified name decoded from its dotted form and the
 * interface class name. Each typed getter asks refClass or refAssociation for that short name and
 * casts the result to the interface. ___init fixes the package's own metadata, and
 * ___getFieldsTransient adds the name of every package member.
 */
package com.sap.ip.bi.bia.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import javax.jmi.reflect.RefEnum;

public class BiaPackage extends RefPackage implements Serializable, IMMRInstance, com.sap.ip.bi.bia.BiaPackage  {

	static final long serialVersionUID = 1517321740;

	/** Creates default instance of refPackage BiaPackage */
	public BiaPackage() {
		super();
		___init();
	}

	/** Creates instance of refPackage BiaPackage connected to given repository */
	public BiaPackage(IRepository repository) {
		super(repository);
		___init();
	}

    
	/** gets instance of {@link TableDqe} */
	public com.sap.ip.bi.bia.TableDqeClass getTableDqe() {
	    // The name passed to refClass must match the one registered in initialize exactly,
	    // including the upper-case "DQE" spelling.
	    return (com.sap.ip.bi.bia.TableDqeClass) refClass("TableDQE");
	}
    
	/** gets instance of {@link ColumnDqe} */
	public com.sap.ip.bi.bia.ColumnDqeClass getColumnDqe() {
	    return (com.sap.ip.bi.bia.ColumnDqeClass) refClass("ColumnDQE");
	}
    
	/** gets instance of {@link ViewDqe} */
	public com.sap.ip.bi.bia.ViewDqeClass getViewDqe() {
	    return (com.sap.ip.bi.bia.ViewDqeClass) refClass("ViewDQE");
	}
    
	/** gets instance of {@link JoinDqe} */
	public com.sap.ip.bi.bia.JoinDqeClass getJoinDqe() {
	    return (com.sap.ip.bi.bia.JoinDqeClass) refClass("JoinDQE");
	}
    
	/** gets instance of {@link Analyzer} */
	public com.sap.ip.bi.bia.AnalyzerClass getAnalyzer() {
	    return (com.sap.ip.bi.bia.AnalyzerClass) refClass("Analyzer");
	}
    
	/** gets instance of {@link Accelerator} */
	public com.sap.ip.bi.bia.AcceleratorClass getAccelerator() {
	    return (com.sap.ip.bi.bia.AcceleratorClass) refClass("Accelerator");
	}
    
	/** gets instance of {@link Scheduler} */
	public com.sap.ip.bi.bia.SchedulerClass getScheduler() {
	    return (com.sap.ip.bi.bia.SchedulerClass) refClass("Scheduler");
	}
    
        
   	/** gets instance of {@link TableOfViews} */
	public com.sap.ip.bi.bia.TableOfViews getTableOfViews() {
	    // Association getters work the same way through refAssociation; the cast must match the
	    // interface class name registered for that entry.
	    return (com.sap.ip.bi.bia.TableOfViews) refAssociation("TableOfViews");
	}
    
   	/** gets instance of {@link ColumnsOfJoin} */
	public com.sap.ip.bi.bia.ColumnsOfJoin getColumnsOfJoin() {
	    return (com.sap.ip.bi.bia.ColumnsOfJoin) refAssociation("ColumnsOfJoin");
	}
    
   	/** gets instance of {@link JoinOfView} */
	public com.sap.ip.bi.bia.JoinOfView getJoinOfView() {
	    return (com.sap.ip.bi.bia.JoinOfView) refAssociation("JoinOfView");
	}
    
   	/** gets instance of {@link AcceleratorAnalyzer} */
	public com.sap.ip.bi.bia.AcceleratorAnalyzer getAcceleratorAnalyzer() {
	    return (com.sap.ip.bi.bia.AcceleratorAnalyzer) refAssociation("AcceleratorAnalyzer");
	}
    
   	/** gets instance of {@link AnalyzerView} */
	public com.sap.ip.bi.bia.AnalyzerView getAnalyzerView() {
	    return (com.sap.ip.bi.bia.AnalyzerView) refAssociation("AnalyzerView");
	}
    
	 

	/**
	 * Sets bi.bia as both the MMR qualified name and the type name, the meta-object id, and bi as
	 * the immediate package.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		mmrQualifiedName = new String[] {"bi", "bia"};
		___qualifiedNameOfType = new String[] {"bi", "bia"};
		___mofIdMetaObject = "DEBC0A2D-BBD2-45E0-3C5F-E44C205B";
		___qualifiedNameImmediatePackage  = new String[] {"bi"};
	}

	/**
	 * The copy shares this repository and MMR id before ___copy transfers the remaining state.
	 */
	public IMMRInstance ___clone(){
		IMMRInstance mmri = new BiaPackage(get___Repository());
		mmri.setMmrId(getMmrId());
	  	mmri.___copy(this);
		return mmri;
	 }

	public boolean throwsConstraintViolations() {
		return true;
	}

    /**
     * Ignores its argument, so the meta-object id from ___init stays fixed.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
        // dont set anything!
    }


	/**
	 * Returns null for every enum and literal name.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;
	}

  	/**
  	 * Each list is filled only while it is null, so repeated calls leave existing entries
  	 * untouched; the package list is created empty, as this package registers no nested packages.
  	 */
  	protected void initialize() {
        if (___RefPackages == null) {

            ___RefPackages = new ArrayList();
        }
        if (___RefClasses == null) {

            ___RefClasses = new ArrayList();

	      // Each class entry pairs a short name with the qualified name decoded from its dotted
	      // form and the proxy interface name; the short name is the key the getters pass to
	      // refClass.
	      ___RefClasses.add(new RefPackage.RefClassAndName(this,"TableDQE",
               Utilities.getUtilities().decodeMmrQualifiedName("bi.bia.TableDQE"), "com.sap.ip.bi.bia.TableDqeClass", null));
	      ___RefClasses.add(new RefPackage.RefClassAndName(this,"ColumnDQE",
               Utilities.getUtilities().decodeMmrQualifiedName("bi.bia.ColumnDQE"), "com.sap.ip.bi.bia.ColumnDqeClass", null));
	      ___RefClasses.add(new RefPackage.RefClassAndName(this,"ViewDQE",
               Utilities.getUtilities().decodeMmrQualifiedName("bi.bia.ViewDQE"), "com.sap.ip.bi.bia.ViewDqeClass", null));
	      ___RefClasses.add(new RefPackage.RefClassAndName(this,"JoinDQE",
               Utilities.getUtilities().decodeMmrQualifiedName("bi.bia.JoinDQE"), "com.sap.ip.bi.bia.JoinDqeClass", null));
	      ___RefClasses.add(new RefPackage.RefClassAndName(this,"Analyzer",
               Utilities.getUtilities().decodeMmrQualifiedName("bi.bia.Analyzer"), "com.sap.ip.bi.bia.AnalyzerClass", null));
	      ___RefClasses.add(new RefPackage.RefClassAndName(this,"Accelerator",
               Utilities.getUtilities().decodeMmrQualifiedName("bi.bia.Accelerator"), "com.sap.ip.bi.bia.AcceleratorClass", null));
	      ___RefClasses.add(new RefPackage.RefClassAndName(this,"Scheduler",
               Utilities.getUtilities().decodeMmrQualifiedName("bi.bia.Scheduler"), "com.sap.ip.bi.bia.SchedulerClass", null));
        }
        if (___RefAssociations == null) {

            ___RefAssociations = new ArrayList();

	      	// Association entries follow the same pattern; the short names must match those used
	      	// by the association getters.
	      	___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "TableOfViews",
  	        	Utilities.getUtilities().decodeMmrQualifiedName("bi.bia.TableOfViews"), "com.sap.ip.bi.bia.TableOfViews", null));
	      	___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "ColumnsOfJoin",
  	        	Utilities.getUtilities().decodeMmrQualifiedName("bi.bia.ColumnsOfJoin"), "com.sap.ip.bi.bia.ColumnsOfJoin", null));
	      	___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "JoinOfView",
  	        	Utilities.getUtilities().decodeMmrQualifiedName("bi.bia.JoinOfView"), "com.sap.ip.bi.bia.JoinOfView", null));
	      	___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "AcceleratorAnalyzer",
  	        	Utilities.getUtilities().decodeMmrQualifiedName("bi.bia.AcceleratorAnalyzer"), "com.sap.ip.bi.bia.AcceleratorAnalyzer", null));
	      	___RefAssociations.add(new RefPackage.RefAssociationAndName(this, "AnalyzerView",
  	        	Utilities.getUtilities().decodeMmrQualifiedName("bi.bia.AnalyzerView"), "com.sap.ip.bi.bia.AnalyzerView", null));
        }

  	}
  	

	/**
	 * Extends the superclass set with the names of all twelve members served by the getters plus
	 * one additional marker entry.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		transientFields.add("tableDqe");                
		transientFields.add("com.urep.jcr.transient=true");
		transientFields.add("columnDqe");                
		transientFields.add("viewDqe");                
		transientFields.add("joinDqe");                
		transientFields.add("analyzer");                
		transientFields.add("accelerator");                
		transientFields.add("scheduler");                
		transientFields.add("tableOfViews");                
		transientFields.add("columnsOfJoin");                
		transientFields.add("joinOfView");                
		transientFields.add("acceleratorAnalyzer");                
		transientFields.add("analyzerView");                
	}
}
