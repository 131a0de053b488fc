/*
 * Holds the metadata of one cube object: its name, text and type, plus the schema and name of the
 * column view it was defined on. Creation and update details are filled in through setters after
 * construction. getExtendedCubeColumnViewName derives a per-instance view name by appending the
 * current epoch milliseconds on its first call and returns that same name on every later call.
 * getCreatedBy and getAlternativeName always return null, and hasAlternativeName always returns
 * false.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.IBAECubeInfo;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.util.Date;

public class BAEMetaObject implements IProviderMetaObject, IBAECubeInfo {

	String name;
	MetaObjectType objectType;

	/**
	 * Set once in the constructor and also serves as the base of the extended name.
	 */
	private final String initialColumnViewName;
	/**
	 * Null until the first getExtendedCubeColumnViewName call, then fixed, so one instance always
	 * yields the same extended name.
	 */
	private String extendedCubeColumnViewName;
	private final String initialColumnViewSchema;
	private final String text;
	private final String sessionId;
	
	/**
	 * These three start null and are filled only by their setters.
	 */
	private Date createdOn;
	private String updatedBy;
	private Date updatedOn;
	
	public BAEMetaObject(String sessionId, String name, String text, String initialColumnViewName,
			String initialColumnViewSchema, MetaObjectType objectType) {
		this.name = name;
		this.objectType = objectType;
		this.sessionId = sessionId;
		this.text = text;
		this.initialColumnViewName = initialColumnViewName;
		this.initialColumnViewSchema = initialColumnViewSchema;
	}

	/**
	 * @see IProviderMetaObject#getType()
	 */
	public MetaObjectType getType() {
		return objectType;
	}

	/**
	 * @see IProviderMetaObject#getAlternativeName()
	 */
	public String getAlternativeName(){
		return null;
	}
	
	/**
	 * @see IProviderMetaObject#getName()
	 */
	public String getName() {
		return name;
	}

	/**
	 * @see IProviderMetaObject#getText()
	 */
	public String getText() {
		return text;
	}

	/**
	 * @see IProviderMetaObject#hasAlternativeName()
	 */
	public boolean hasAlternativeName() {
		return false;
	}

	/**
	 * @see IProviderMetaObject#getCreatedBy()
	 */
	public String getCreatedBy() {
		return null;
	}

	/**
	 * @see IProviderMetaObject#getCreatedOn()
	 */
	public Date getCreatedOn() {
		return createdOn;
	}

	/**
	 * @see IProviderMetaObject#getUpdatedBy()
	 */
	public String getUpdatedBy() {
		return updatedBy;
	}

	/**
	 * @see IProviderMetaObject#getUpdatedOn()
	 */
	public Date getUpdatedOn() {
		return updatedOn;
	}

		/**
	 * Returns the name of the column view as it was initially defined.
	 */
	public String getInitialCubeColumnViewName(){
		return initialColumnViewName;
	}
	
	/**
	 * Returns the initial column view name with a timestamp suffix, created on the first call.
	 */
	public String getExtendedCubeColumnViewName(){
		if(extendedCubeColumnViewName == null){
			// With an initial name CV_SALES and a clock reading of 1234 ms, the result is
			// CV_SALES_1234.
			extendedCubeColumnViewName = initialColumnViewName + "_" + System.currentTimeMillis();
		}
		return extendedCubeColumnViewName;
	}

	public String getCubeColumnViewSchema(){
		return initialColumnViewSchema;
	}
	
	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public void setUpdatedOn(Date updatedOn) {
		this.updatedOn = updatedOn;
	}
}
