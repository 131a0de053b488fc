/*
 * Acts as the package proxy for the tuneability metamodel, declaring five class proxies and one
 * association under fixed names. Typed getters fetch each proxy through the inherited refClass or
 * refAssociation lookup by name and cast it to its interface. initialize builds the registration
 * lists lazily, and the getters depend on their names matching those registrations. Both
 * constructors set the package's type metadata through ___init, and the package also reports
 * transient field names with marker strings and clones itself under the same repository and id.
 */
package com.sap.ip.bi.sobi.transformation.tuneability.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import javax.jmi.reflect.RefEnum;

public class TuneabilityPackage extends RefPackage implements com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityPackage, Serializable, IMMRInstance{
	
	static final long serialVersionUID = 1190575572;
	
	/**
	 * Class constructor
	 */
	public TuneabilityPackage(){
		super();
		// Same initialization as the repository constructor, so both construction paths carry
		// identical type metadata.
		___init();
	}

	/**
	 * @param repository
	 * 			  repository
	 */
	public TuneabilityPackage(IRepository repository){
		super(repository);
		___init();
	}

	/**
	 * getMethod for Class: TuneabilityExpression
	 */ 
	public com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityExpressionClass getTuneabilityExpression()
	{
		// The name must match an entry registered in initialize; if the registered proxy does not
		// implement the requested interface, the cast throws ClassCastException.
		return (com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityExpressionClass) refClass("TuneabilityExpression");
	}

	/**
	 * getMethod for Class: SpecifiedObjectExpression
	 */ 
	public com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpressionClass getSpecifiedObjectExpression()
	{
		// Same lookup-and-cast pattern as the other getters, keyed by the short class name.
		return (com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpressionClass) refClass("SpecifiedObjectExpression");
	}

	/**
	 * getMethod for Class: SpecifiedNameExpression
	 */ 
	public com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedNameExpressionClass getSpecifiedNameExpression()
	{
		return (com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedNameExpressionClass) refClass("SpecifiedNameExpression");
	}

	/**
	 * getMethod for Class: SpecifiedTypeExpression
	 */ 
	public com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedTypeExpressionClass getSpecifiedTypeExpression()
	{
		return (com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedTypeExpressionClass) refClass("SpecifiedTypeExpression");
	}

	/**
	 * getMethod for Class: SpecifiedFeatureValueExpression
	 */ 
	public com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedFeatureValueExpressionClass getSpecifiedFeatureValueExpression()
	{
		return (com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedFeatureValueExpressionClass) refClass("SpecifiedFeatureValueExpression");
	}

	/**
	 * getMethod for Association: SpecifiedObjectOfExpression
	 */ 
	public com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectOfExpression getSpecifiedObjectOfExpression()
	{
		// Associations go through refAssociation instead of refClass, and this name matches the
		// only association registered in initialize.
		return (com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectOfExpression) refAssociation("SpecifiedObjectOfExpression");
	}

	
	/** initializer */
	private void ___init(){
		___generatorVersion = "2.4.0";
		// The package's own qualified name and its type name are the same three-part path, and the
		// immediate package below is that path without its last segment.
		mmrQualifiedName = new java.lang.String [] {"Sobi", "Transformation", "Tuneability"};
		___qualifiedNameOfType = new java.lang.String [] {"Sobi", "Transformation", "Tuneability"};
		___mofIdMetaObject = "A2ECC049-290B-4C7E-1444-D513E226";
		___qualifiedNameImmediatePackage = new java.lang.String [] {"Sobi", "Transformation"};
	}
	
	/**
	 * @see IMMRInstance#___clone()
	 */
	public IMMRInstance ___clone(){
		// The copy is built on the same repository as this instance.
		IMMRInstance copy = new com.sap.ip.bi.sobi.transformation.tuneability.impl.TuneabilityPackage(get___Repository());
		// The MMR id is set before ___copy, which then fills in the remaining state from this
		// instance.
		copy.setMmrId( getMmrId() );
		copy.___copy(this);
		return copy;
	}
	
	/**
	 * Switch for constraint violation support.
	 * If a class does not use constraints this method may be
	 * overwritten to return false.
	 */
	public boolean throwsConstraintViolations(){
		return true;
	}
	
	
	/**
	 * Ignores the given meta object id; package objects keep their own.
	 */
	public void set___MofIdMetaObject(java.lang.String mofIdMetaObject){
	}
	
	/**
	 * jmi method refGetEnum
	 */
	public RefEnum refGetEnum(String enumName, String name){
		// Returns null for every enum name and literal pair.
		RefEnum re = null;
		return re;
	}

	protected void initialize(){
		// Each list is built only while it is still null, so repeated calls keep the existing
		// entries and never register a class or association twice.
		if(___RefPackages == null){
			___RefPackages = new ArrayList();
		}
		if(___RefClasses == null){
			___RefClasses = new ArrayList();
			// Each entry pairs the short name used by a getter with the dotted qualified name
			// decoded into segments and the interface name that getter casts to.
			___RefClasses.add(new RefClassAndName(this, "TuneabilityExpression", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Tuneability.TuneabilityExpression"), "com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityExpressionClass", null));
			___RefClasses.add(new RefClassAndName(this, "SpecifiedObjectExpression", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Tuneability.SpecifiedObjectExpression"), "com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpressionClass", null));
			___RefClasses.add(new RefClassAndName(this, "SpecifiedNameExpression", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Tuneability.SpecifiedNameExpression"), "com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedNameExpressionClass", null));
			___RefClasses.add(new RefClassAndName(this, "SpecifiedTypeExpression", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Tuneability.SpecifiedTypeExpression"), "com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedTypeExpressionClass", null));
			___RefClasses.add(new RefClassAndName(this, "SpecifiedFeatureValueExpression", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Tuneability.SpecifiedFeatureValueExpression"), "com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedFeatureValueExpressionClass", null));
		}
		if(___RefAssociations == null){
			___RefAssociations = new ArrayList();
			// Only one association is registered, matching getSpecifiedObjectOfExpression.
			___RefAssociations.add(new RefAssociationAndName(this, "SpecifiedObjectOfExpression", Utilities.getUtilities().decodeMmrQualifiedName("Sobi.Transformation.Tuneability.SpecifiedObjectOfExpression"), "com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectOfExpression", null));
		}
	}
	
	/**
	 * Adds the names of this package's transient fields and their markers.
	 */
	@Override
	protected void ___getFieldsTransient(Set outFieldNamesTransient)
	{
		// The superclass entries are added first, then this package's names.
		super.___getFieldsTransient(outFieldNamesTransient);
		String lTransient = "com.urep.jcr.transient=true";
		// After tuneabilityExpression, the transient marker is added. Each of the four
		// specified-expression names is followed by a marker naming an external implementation
		// class, while the association name at the end gets no marker. Because the target is a
		// Set, adding a string already present leaves it unchanged.
		outFieldNamesTransient.add("tuneabilityExpression");
		outFieldNamesTransient.add(lTransient);
		outFieldNamesTransient.add("specifiedObjectExpression");
		outFieldNamesTransient.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.expressions.SpecifiedObjectExpressionImpl");
		outFieldNamesTransient.add("specifiedNameExpression");
		outFieldNamesTransient.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.expressions.SpecifiedNameExpressionImpl");
		outFieldNamesTransient.add("specifiedTypeExpression");
		outFieldNamesTransient.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.expressions.SpecifiedTypeExpressionImpl");
		outFieldNamesTransient.add("specifiedFeatureValueExpression");
		outFieldNamesTransient.add("com.sap.ip.mmr.ClassExternalJava=com.sap.ip.bi.sobi.modelfactory.expressions.SpecifiedFeatureValueExpressionImpl");
		outFieldNamesTransient.add("specifiedObjectOfExpression");
	}
}
