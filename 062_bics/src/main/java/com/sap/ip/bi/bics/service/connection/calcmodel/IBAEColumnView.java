package com.sap.ip.bi.bics.service.connection.calcmodel;

/**
 * Handle for one column view in the database, named by schema and name. Its content comes from the
 * calculation model passed to setCalcModel, which must be set before createViewInDB.
 */
public interface IBAEColumnView {

	/**
	 * Returns the local name of the column view
	 * 
	 * @return
	 */
	String getName();

	/**
	 * Returns the schema of the column view
	 * 
	 * @return
	 */
	String getSchema();

	/**
	 * Sets the given calculation model (wrapper for its content) as reference to the column view.
	 * 
	 * @param calcModel
	 */
	void setCalcModel(IBAECalcModel calcModel);

	/**
	 * Updating the column view on the database. Currently by dropping and recreating the column view
	 */
	void update();

	/**
	 * Dropping the column view from database.
	 */
	void dropViewFromDB();

	/**
	 * Creating a new corresponding column view on the database.
	 */
	void createViewInDB();

}
