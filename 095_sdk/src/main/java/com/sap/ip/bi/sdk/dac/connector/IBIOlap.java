/*
 * OLAP access interface joining metadata and queries: schemas and cubes are listed as CWM objects,
 * the object finder looks them up by name, and a cube obtained this way is the input to
 * createQuery, whose queries come from the query factory. Native queries bypass the query model
 * through execute and return a data set.
 */
package com.sap.ip.bi.sdk.dac.connector;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.olap.query.IBIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.Collection;
import java.util.List;

import javax.jmi.reflect.RefPackage;
import javax.resource.ResourceException;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * OLAP access of a connection: the cubes of its schemas.
 */
public interface IBIOlap {

	/**
	 * An OLAP feature a connection may offer.
	 */
	public static final class Supports {

		/**
		 * The private constructor makes this the only instance, compared by identity.
		 */
		public static final Supports BW_CAPABILITIES = new Supports("BW_CAPABILITIES");

		private final String name;

		private Supports(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}

	Boolean supports(Supports feature) throws BIResourceException;

	/** The OLAP schemas (CWM Schema) of the data source. */
	List getSchema() throws BIResourceException;

	/** The cubes of all schemas, as CWM OLAP cubes. */
	List getCube() throws BIResourceException;

	IBIOlapObjectFinder getObjectFinder() throws BIResourceException;

	/**
	 * Declares javax.resource.ResourceException, the superclass of BIResourceException, so callers
	 * must catch the wider type here.
	 */
	IBIConnectionInfo getConnectionInfo() throws ResourceException;

	/** Runs a query in the data source's own language (MDX). */
	IBIDataSet execute(Object nativeQuery) throws BIResourceException;

	/** The factory of the OLAP query model's objects. */
	IBIQueryFactory getQueryFactory();

	/** A new query on the cube, made by the query factory. */
	IBIQuery createQuery(Cube cube) throws BIOlapQueryException;

	/** The tagged values of a metadata element. */
	Collection getTaggedValue(ModelElement element);

	RefPackage getRefPackage(Class packageClass) throws BIResourceException;
}
