/*
 * The service side of IBIQuery.execute, where BIQuery passes itself in. getNativeRepresentation
 * gives the native query without running it, and supports answers for an IBIRelational option as a
 * Boolean.
 */
package com.sap.ip.bi.sdk.dac.relational.query;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.ResultSet;

import javax.jmi.reflect.RefPackage;

/**
 * Runs the queries of a connection: a query built through its command
 * processor becomes the connection's native query and is executed.
 */
public interface IBIQueryExecute {

	ResultSet execute(IBIQuery query) throws BIResourceException;

	Object getNativeRepresentation(IBIQuery query) throws BIResourceException;

	RefPackage getRefPackage(Class type) throws BIResourceException;

	Boolean supports(IBIRelational.Supports option);
}
