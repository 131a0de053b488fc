/*
 * Carries a name, text and MetaObjectType given at construction; it has no alternative name and no
 * audit data, so the created and updated accessors return null.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.util.Date;

public class ProviderMetaObject implements IProviderMetaObject {
	/**
	 * Package-private and not final, so other classes in this package can change these after
	 * construction.
	 */
	String name;
	String text;
	MetaObjectType objectType;
	
	public ProviderMetaObject(String name, String text, MetaObjectType objectType)
	{
		this.name = name;
		this.text = text;
		this.objectType = objectType;
	}
	
	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public String getText() {
		return this.text;
	}

	@Override
	public Date getCreatedOn() {
		return null;
	}

	@Override
	public String getUpdatedBy() {
		return null;
	}

	@Override
	public String getCreatedBy() {
		return null;
	}

	@Override
	public Date getUpdatedOn() {
		return null;
	}

	@Override
	public boolean hasAlternativeName() {
		return false;
	}

	@Override
	public String getAlternativeName() {
		return null;
	}

	/**
	 * @return the objectType
	 */
	public MetaObjectType getType() {
		return objectType;
	}

	
}
