/*
 * Finds the metadata attribute of a container that matches a requested presentation. KEY and
 * DISPLAY_KEY both look for the attribute whose text equals the member unique name column label,
 * TEXT looks for the member name column label, and any other presentation throws
 * BIRuntimeExceptionNotSupported.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.execution;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdAttributeContainer;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionNotSupported;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.BIProviderQvAttribute;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;

import java.util.Iterator;
import java.util.List;

class PresentationTranslator {

	/**
	 * @param attributeContainer Target Attibute Container
	 * @param presentation Presentation which is requested
	 * @return Attibute of target attribute container, representing requested attribute given by presentation
	 */
	static IProviderMdAttribute getAttribute(IProviderMdAttributeContainer attributeContainer, Presentation presentation) {
		String attributeLabel;
		if (presentation == Presentation.KEY || presentation == Presentation.DISPLAY_KEY) {
			attributeLabel = IBICursorColumn.MEMBER_UNIQUE_NAME.toString();
		} else if (presentation == Presentation.TEXT) {
			attributeLabel = IBICursorColumn.MEMBER_NAME.toString();
		} else
			throw new BIRuntimeExceptionNotSupported();

		// Reset to null after each non-matching entry, so the method returns null when no
		// attribute text matches or the list is empty.
		IProviderMdAttribute nameAttribute = null;
		List<BIProviderQvAttribute> attributes = attributeContainer.getMdAttributes();
		for (Iterator<BIProviderQvAttribute> iterator = attributes.iterator(); iterator.hasNext();) {
			nameAttribute = (IProviderMdAttribute) iterator.next();
			// Exact, case-sensitive String comparison; the first matching attribute wins.
			if (nameAttribute.getText().equals(attributeLabel))
				break;
			nameAttribute = null;
		}
		return nameAttribute;
	}
}
