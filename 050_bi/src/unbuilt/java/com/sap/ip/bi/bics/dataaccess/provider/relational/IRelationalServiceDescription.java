package com.sap.ip.bi.bics.dataaccess.provider.relational;

import com.sap.ip.bi.base.application.service.ISystemServiceWithVariablesDescription;

import java.util.Properties;

/**
 * Service description of a relational query; provides the properties
 * needed to create an instance of IRelationalQuery.
 */
public interface IRelationalServiceDescription extends ISystemServiceWithVariablesDescription<IRelationalQuery>
{
	/**
	 * Interface fields, so these names are implicitly public static final constants.
	 */
	String	CATALOG			= "CATALOG";
	String	SCHEMA			= "SCHEMA";
	String	TABLE			= "TABLE";
	String	SQL_STRING		= "SQL_STRING";

	public Properties getProperties();
}
