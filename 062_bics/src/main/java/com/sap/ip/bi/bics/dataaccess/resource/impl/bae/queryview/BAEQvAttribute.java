/*
 * Query-view attribute that adds to BAEAttribute the presentations its values use in the result
 * set.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEAttribute;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;

import java.util.ArrayList;
import java.util.List;

public class BAEQvAttribute extends BAEAttribute implements IProviderQvAttribute, IProviderQvPresentationSupport {

	private List<Presentation> resultSetPresentations;

	public BAEQvAttribute(BAESelectionObject selectionObject, String name, String caption) {
		super(selectionObject, name, caption);
	}

	/**
	 * Decided once on first call and cached: TEXT if the members have texts, otherwise
	 * DISPLAY_KEY. Later changes to member texts are therefore not reflected.
	 */
	public List getResultSetPresentations() {
		if (null == this.resultSetPresentations) {
			this.resultSetPresentations = new ArrayList<Presentation>();
			if (haveMembersText()) {
				this.resultSetPresentations.add(Presentation.TEXT);
			} else {
				this.resultSetPresentations.add(Presentation.DISPLAY_KEY);
			}
		}
		return this.resultSetPresentations;
	}

	/**
	 * Shows the attribute by its technical name.
	 */
	@Override
	public String toString() {
		return this.name;
	}

}
