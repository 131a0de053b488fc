/*
 * Exposes the bi.datamining metamodel package and hands out its two class proxies, Model and
 * ModelSource, by name through refClass. Both constructors run ___init, which fixes the package's
 * qualified name and the name of its enclosing package. initialize fills the class list lazily and
 * leaves the subpackage and association lists empty. ___clone and ___getFieldsTransient support
 * copying and persisting the package object.
 */
package com.sap.ip.bi.datamining.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import javax.jmi.reflect.RefEnum;

/**
 * Package proxy for the bi.datamining package, giving access to its class proxies.
 */
public class DataminingPackage extends RefPackage implements Serializable, IMMRInstance, com.sap.ip.bi.datamining.DataminingPackage 
{
	static final long serialVersionUID = -939332020L;
	
	public DataminingPackage() 
	{
		// super() is already called implicitely
		___init();
	}
	
	public DataminingPackage(IRepository rep) 
	{
		super(rep);
		// ___init must run after super(rep) so that the name fields it sets are not left at
		// whatever the base class put there; the no-arg constructor relies on the implicit super()
		// and then does the same.
		___init();
	}
	
	/** Returns the class proxy for Model
	 */
    public com.sap.ip.bi.datamining.ModelClass getModel()
    {
        return (com.sap.ip.bi.datamining.ModelClass)refClass("Model");
    }
    
	/** Returns the class proxy for ModelSource
	 */
    public com.sap.ip.bi.datamining.ModelSourceClass getModelSource()
    {
        return (com.sap.ip.bi.datamining.ModelSourceClass)refClass("ModelSource");
    }
	
	private void ___init()
	{
		___generatorVersion = "2.4.0";
		mmrQualifiedName = new String[]{"bi", "datamining"};
		___qualifiedNameOfType = new String[]{"bi", "datamining"};
		___mofIdMetaObject = "36575CA535BB0831FD74B2C12E2FF2AD";
		___qualifiedNameImmediatePackage = new String[]{"bi"};
	}
	
    public IMMRInstance ___clone() 
    {
        // The copy is bound to the same repository and takes this object's MMR id before ___copy
        // brings over the remaining state, so the clone stands for the same package instance.
        IMMRInstance mmri = (IMMRInstance) new DataminingPackage(get___Repository());
    	mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }
    
    public boolean throwsConstraintViolations()
    {
    	return true;
    }
    
    public void set___MofIdMetaObject(String mof)
    {
    	// always ignored
    }
    
    public RefEnum refGetEnum(String enumName, String enum_literal) {
    	RefEnum re = null;
    	
    	return re;
    }
	
	@Override
	protected void initialize() {
		// Each list is built only while still null, so repeated calls keep the first lists. The
		// names "Model" and "ModelSource" registered here are the same names getModel and
		// getModelSource pass to refClass.
		if (this.___RefPackages == null) {
			this.___RefPackages = new ArrayList();
			
		}
		if (this.___RefClasses == null) {
			this.___RefClasses = new ArrayList();
			this.___RefClasses.add(new RefPackage.RefClassAndName(this, "Model", Utilities.getUtilities().decodeMmrQualifiedName("bi.datamining.Model"), "com.sap.ip.bi.datamining.ModelClass",  null));
			this.___RefClasses.add(new RefPackage.RefClassAndName(this, "ModelSource", Utilities.getUtilities().decodeMmrQualifiedName("bi.datamining.ModelSource"), "com.sap.ip.bi.datamining.ModelSourceClass",  null));
		}
		if (this.___RefAssociations == null) {
			this.___RefAssociations = new ArrayList();
		}
	}
	

	@Override
	protected void ___getFieldsTransient(Set mmrTransientFields)
	{
		// The base class adds its entries first, then the two class-proxy fields and a marker
		// entry are added so they are treated as transient.
		super.___getFieldsTransient(mmrTransientFields);
		mmrTransientFields.add("model");
		mmrTransientFields.add("com.urep.jcr.transient=true");
		mmrTransientFields.add("modelSource");
	}
 }
