/*
 * Entry point of the OLAP query model: a query is created on a cube, and its members and other
 * elements come from the two factories handed out here.
 */
package com.sap.ip.bi.sdk.dac.olap.query;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import org.omg.cwm.analysis.olap.Cube;

/**
 * Creates the objects of the OLAP query model.
 */
public interface IBIQueryFactory {

	/**
	 * The factory for members read from member rows.
	 */
	IBIMemberFactory getMemberFactory();

	/** The factory of every element of a query: members, sets, filters and references. */
	IBIAllFactory getAllFactory();

	/** A new query on the cube. */
	IBIQuery createQuery(Cube cube) throws BIOlapQueryException;
}
