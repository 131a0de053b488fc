/*
 * Characteristic member that hands pattern format conversion to the query view owning its info
 * object, so all members share one pattern handling.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IPatternSelectionSupport;

public class RelCharacteristicMember extends RelAttributeContainerMember implements IPatternSelectionSupport, IProviderQvCharacteristicMember {
	private final RelInfoObject relInfoObject;

	public RelCharacteristicMember(final RelInfoObject infoObject, final String name, final Object providerObjectKey) {
		super(infoObject, name, providerObjectKey);
		this.relInfoObject = infoObject;
	}

	public String transformPatternFormat(final String uiPattern) {
		// delegate the pattern transformation to the owning query view
		final Rel2QueryView queryView = ((RelInfoObject)this.relInfoObject).queryView;
		return queryView.transformPatternFormat(uiPattern);
	}

}
