package com.sap.ip.bi.bics.service.connection.calcmodel;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.formula.BAEQvFormula;

/**
 * Holds the final formulas of an extended column view and renders them as calculation model
 * content. In BAECalcModel, adding or removing a formula marks the model out of sync until the
 * view is created again from it.
 */
public interface IBAECalcModel {

	/**
	 * Creating an extended Column view on the database and to hold the calculation model content for this extended view.
	 * 
	 * @param name
	 *            of the column view to be created
	 * @param schema
	 *            The corresponding schema for the column view.
	 * @return a handler to the created column view
	 */
	IBAEColumnView createColumnView(String name, String schema);

	/**
	 * Retrieve the content of the calculation model
	 * 
	 * @return
	 */
	String getContent();

	/**
	 * Add a new final formula to the calculation model. By this the extended column view which is based on this calculation model can be modified later.
	 * 
	 * @param formula
	 */
	void addFormula(IProviderQvFormula formula);

	/*
	 * setting the source columnview of an extended view. this is later used in the calculation model's xml
	 */
	void setSourceColumnView(String name, String schema);

	/**
	 * Remove an existing final formula from this calculation model.
	 * 
	 * @param formula
	 */
	void removeFormula(IProviderQvFormula formula);

	/**
	 * returns if the base Column View concerning the actual formulas is newer then the formulas
	 * 
	 * @return
	 */
	boolean isInSyncWithColumnView();

	/**
	 * BAEColumnView sets this to true after it created the view from the current content.
	 * BAECalcModel sets it to false on every add or remove of a formula.
	 */
	void setInSyncWithColumnView(boolean flag);

	/**
	 * checks if at least one formula is included into this model.
	 * 
	 * @return
	 */
	boolean isModelExtended();

	/**
	 * checks if the specified formula is included in the model
	 * 
	 * @return
	 */
	boolean containsFormula(BAEQvFormula formula);

}
