package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

import java.util.List;

/**
 * The interface for MD - Characteristic objects which provide presentation properties.
 * 
 *  
 */
public interface IProviderMdPresentationSupport {

	/**
	 * @return List of {@link Presentation} property information which contains particular property and its length.
	 */
	public List getPresentations();

	/**
	 * Returns the length of the Presentationpart
	 * 
	 * @param presentation presentation part, which the length should be determined.
	 * @return length of the presentation
	 */
	public int getPresentationLength(Presentation presentation);


	/**
	 * Checks if the characteristic is compound. Compounded characteristic is based on the other characteristic / characteristics.
	 * 
	 * @return true if characteristic is compound
	 */
	public boolean isCompound();

	/**
	 * Indicates if the characteristic has relevance for document.
	 * 
	 * @return true if characteristic is document relevant.
	 */
	public boolean isDocumentRelevant();
}
