package com.sap.ip.bi.bics.dataaccess.consumer.km.selection;

import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.ISourceConfiguration;
import com.sap.ip.bi.km.base.BIKmBaseException;

/**
 * Interface represents a document selector, a convenience wrapper for all functionalities
 * being required to query a document source and to get any documents or links.
 * 
 * A selector uses a source configuration and a selection in order to get the
 * requested result.
 */

public interface IDocumentSelector
{

	ISourceConfiguration getSourceConfiguration();

	ISelection getSelection();

	/**
	 * Setting the selection has the side effect that the resouces will be
	 * invalidated.
	 * 
	 * @param selection
	 */
	void setSelection(
			ISelection selection);

	/**
	 * Uses the source configuration and the current selection to get the result. Call it again
	 * after setSelection, because setting the selection invalidates the resources.
	 */
	IBIResourceList getDocumentList() throws BIKmBaseException;

}
