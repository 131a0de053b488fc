/*
 * Models a MOF Class element that adds an isSingleton flag to Classifier. The flag is reached
 * through its accessor pair, through reflective refSetValue/refGetValue by the name "isSingleton",
 * and through ___copy, which ___clone uses after giving the copy the same MOF id.
 * refVerifyConstraints adds checks on what the class may contain and on combining abstract with
 * singleton.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.JmiVerifyException;

import java.util.Collection;
import java.util.Iterator;

import javax.jmi.model.VisibilityKind;

public class MofClass extends Classifier implements javax.jmi.model.MofClass{
	static final long serialVersionUID = 4882580750978739287L;

	

	public MofClass(){

	}

	public MofClass(IRepository repository)
	{
		super(repository);

	}
	public MofClass(IRepository repository, final String name)
	{
		super(repository, name);
	}
	
	/**
	 * Goes through the setters, so passing isSingleton true marks the new instance as changed and
	 * records the attribute name.
	 */
	public MofClass(IRepository repository, String name, String annotation, boolean isRoot, boolean isLeaf, boolean isAbstract, VisibilityKind visibility, boolean isSingleton)
	{
		super(repository, name);
		setAnnotation(annotation); 
		setRoot(isRoot);
		setLeaf(isLeaf);
		setAbstract(isAbstract);
		setVisibility(visibility);
		setSingleton(isSingleton);
	}
	@Override
	public void ___copy(IMMRInstance modelElement)
	{
		super.___copy(modelElement);

		// The singleton flag is copied only when the source is a MofClass; other sources get just
		// the superclass fields.
		if (modelElement instanceof MofClass){
			MofClass mc = (MofClass) modelElement;
			setSingleton(mc.isSingleton());
		}
	}
	
	@Override
	public IMMRInstance ___clone(){
		IMMRInstance itm = new MofClass(get___Repository());
		itm.setMmrId(refMofId());
		itm.___copy(this);
		return itm;
	}
	


	/***************************************************************************************
	 * Attribute(s)
	 ***************************************************************************************/
	
	public static final String ISSINGLETON = "isSingleton"; // corresponds to the attribute name

	protected boolean __isSingleton = false;

	public boolean isSingleton(){
		return __isSingleton;
	}

	public void setSingleton(boolean newValue){

		// Frozen instances ignore the call silently.
		if (isFrozen())
		{
			return;
		}

		// An unchanged value leaves state and the changed-attribute list untouched.
		if (__isSingleton != newValue)
		{
			__isSingleton = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged(ISSINGLETON);
		}
	}

	@Override
	public void refSetValue(String featureName,
			Object value){
		super.refSetValue(featureName, value);

		// Strings go through Boolean.parseBoolean, so "TRUE" gives true and "yes" gives false;
		// values of other types are ignored.
		if (featureName.compareTo(ISSINGLETON)==0){
			if (value instanceof String){
				setSingleton(Boolean.parseBoolean((String)value));
			}
			else if (value instanceof Boolean){
				setSingleton(((Boolean)value).booleanValue());
			}
		}
	}
	/**
	 * <p>Returns the value of the structural feature specified by the attribute name without any type conversion.</p>
	 * @param featureName the name of feature
	 * @return the actual value, may be of the type java.util.Collection
	 */
	@Override
	public Object refGetValue(String featureName){
		Object o = super.refGetValue(featureName);

		// A non-null superclass value wins; the boxed flag is returned only when the superclass
		// yields null.
		if (o == null){
			if (featureName.compareTo(ISSINGLETON)==0){
				o = new Boolean(isSingleton());
			}
		}
		return o;
	}

	/***************************************************************************************
	 * Constraints
	 ***************************************************************************************/

	@Override
	public Collection refVerifyConstraints(boolean deepVerify){
		
		Collection col = super.refVerifyConstraints(deepVerify);

		Collection cntns = this.getContents();
		Iterator iter = cntns.iterator();

		while (iter.hasNext()){
			javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter.next();
			// Each contained element outside the allowed kinds adds its own MOF_CONSTR_15 entry,
			// so two offending elements give two entries.
			if (   !(me instanceof MofClass)
					&& !(me instanceof javax.jmi.model.DataType)
					&& !(me instanceof javax.jmi.model.Attribute)
					&& !(me instanceof javax.jmi.model.Reference)
					&& !(me instanceof javax.jmi.model.Operation)
					&& !(me instanceof javax.jmi.model.MofException)
					&& !(me instanceof javax.jmi.model.Constant)
					&& !(me instanceof javax.jmi.model.Constraint)
					&& !(me instanceof javax.jmi.model.Tag)) {
				// col is reassigned because addException returns the collection to keep using.
				col = addException(col, new JmiVerifyException(
						"MOF_CONSTR_15", new Object[] { this }));
			}
		}
		if (this.isAbstract() && isSingleton()) {
			col = addException(col, new JmiVerifyException("MOF_CONSTR_16",
					new Object[] { this }));
		}
		return col;
	}
	
	@Override
	public String get___MofIdMetaObject() {
		// Every instance reports the same meta object id.
		return "E62EAF96-462D-A9E2-AC52-6BAEE500"; // fixed meta object id of the Class metaclass
	}


}
