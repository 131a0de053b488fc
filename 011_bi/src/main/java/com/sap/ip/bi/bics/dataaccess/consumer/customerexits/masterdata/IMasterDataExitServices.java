package com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

/**
 * Provides services available to the {@link IMasterDataExit}
 */
public interface IMasterDataExitServices {

	/**
	 * Creates a new Presentation with the provided parameters.
	 * @param name The name of the custom presentation.
	 * @param key The key of the custom presentation.
	 * @param isSortable Whether the presentation creates a sortable text.
	 * @param isMandatory Whether the presentation will be used during query
	 * processing.
	 * @param isText Whether the presentation creates a text.
	 * @return the newly created custom presentation.
	 */
	public Presentation createCustomPresentation(String name, String key, boolean isSortable, boolean isMandatory, boolean isText);

}
