/*
 * Acts as the package proxy for the Logging package. It hands out the Log, Entry and Messages
 * class proxies and the LogEntries association by name through refClass and refAssociation, which
 * use the lists that initialize builds. refGetEnum resolves SeverityKind values by name, and
 * ___getFieldsTransient adds this package's transient names to those of the superclass.
 */
package com.sap.ip.bi.sobi.transformation.logging.impl;

import com.sap.ip.bi.sobi.transformation.logging.SeverityKindEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import javax.jmi.reflect.RefEnum;

public class LoggingPackage
	extends RefPackage
	implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.transformation.logging.LoggingPackage {
	
	static final long serialVersionUID = 1600328711;
	
	public LoggingPackage () {
		___init();
	}

	/**
	 * Creates the package proxy for the given repository.
	 */
	public LoggingPackage (IRepository repository) {
		
		super(repository);
		___init();
	}

	public com.sap.ip.bi.sobi.transformation.logging.LogClass getLog(){
		// The string must match a name registered in initialize; the result is cast to the typed
		// interface.
		return (com.sap.ip.bi.sobi.transformation.logging.LogClass)refClass("Log");
	}
	public com.sap.ip.bi.sobi.transformation.logging.EntryClass getEntry(){
		return (com.sap.ip.bi.sobi.transformation.logging.EntryClass)refClass("Entry");
	}
	public com.sap.ip.bi.sobi.transformation.logging.MessagesClass getMessages(){
		return (com.sap.ip.bi.sobi.transformation.logging.MessagesClass)refClass("Messages");
	}

	public com.sap.ip.bi.sobi.transformation.logging.LogEntries getLogEntries(){
		return (com.sap.ip.bi.sobi.transformation.logging.LogEntries)refAssociation("LogEntries");
	}

	/**
	 * The package's own qualified name and its type name are the same path; the immediate package
	 * is that path without its last part.
	 */
	private void ___init () {
		___generatorVersion = "2.4.0";
		mmrQualifiedName = new String[] {"Sobi","Transformation","Logging"};
		___qualifiedNameOfType = new String[] {"Sobi","Transformation","Logging"};
		___mofIdMetaObject = "489BDB78-C65D-418A-124C-9085BE88";
		___qualifiedNameImmediatePackage = new String[] {"Sobi","Transformation"};
	}

	public IMMRInstance ___clone(){
		IMMRInstance mmri = new LoggingPackage(get___Repository());
		mmri.setMmrId( this.getMmrId() );
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Returns true if operations of the meta-object-facility do perform the
	 * integrity constraint validation
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Ignores the given MofID; the MofID of the meta object is fixed.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}
	

	public RefEnum refGetEnum(String enumName,String name) {
		RefEnum re = null;
		// Any enum name other than "SeverityKind" returns null, and a null enumName throws
		// NullPointerException at compareTo.
		if(enumName.compareTo("SeverityKind")==0) 
			re =  SeverityKindEnum.forName(name);
		return re;
	}
	
	protected void initialize ()
	{
		// Each list is built only while it is null, so repeated calls keep the existing entries;
		// no sub-packages are registered.
		if ( ___RefPackages == null ){
			___RefPackages = new ArrayList();
		}

		if ( ___RefClasses == null ){
			___RefClasses = new ArrayList();
			// The dotted qualified name is decoded into its array form, and the proxy's interface
			// is recorded as a class-name string.
			___RefClasses.add( new RefPackage.RefClassAndName(this, "Log",Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Logging.Log"),"com.sap.ip.bi.sobi.transformation.logging.LogClass", null));
			___RefClasses.add( new RefPackage.RefClassAndName(this, "Entry",Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Logging.Entry"),"com.sap.ip.bi.sobi.transformation.logging.EntryClass", null));
			___RefClasses.add( new RefPackage.RefClassAndName(this, "Messages",Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Logging.Messages"),"com.sap.ip.bi.sobi.transformation.logging.MessagesClass", null));
		}

		if ( ___RefAssociations == null ) {
			___RefAssociations = new ArrayList();
			// The association is registered under "LogEntries", the name getLogEntries looks up.
			___RefAssociations.add( new RefPackage.RefAssociationAndName(this, "LogEntries",Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Logging.LogEntries"),"com.sap.ip.bi.sobi.transformation.logging.LogEntries", null));
		}
	}

	/**
	 * Adds the names of the transient fields.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		// The superclass names are collected first, then the names of this package are added.
		super.___getFieldsTransient( transientFields );
		
		transientFields.add("log");
		
		transientFields.add("com.urep.jcr.transient=true");
		transientFields.add("entry");
		transientFields.add("severityKind");
		transientFields.add("messages");
		
		transientFields.add("logEntries");
	}
	
}
