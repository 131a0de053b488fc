package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview;

/**
 * Gives the cube column view schema and the names of the initial and extended cube column views.
 */
public interface IBAECubeInfo {
	/**
	 * get the cube columnView Schema
	 * @return the name of the schema
	 */
	public String getCubeColumnViewSchema();
	/**
	 * get the initial cube column view name
	 * @return the name of cube column view
	 */
	public String getInitialCubeColumnViewName();

	/**
	 * get the extended cube column view name
	 * @return the name of cube column view
	 */
	public String getExtendedCubeColumnViewName();

}
