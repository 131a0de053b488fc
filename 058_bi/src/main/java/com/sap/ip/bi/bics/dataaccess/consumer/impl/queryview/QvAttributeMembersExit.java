/*
 * Members exit of a query-view attribute: it sends query-view and selector lookups to the owning
 * attribute and uses the result-set presentation for its default display string.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.AttributeMembersExit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;

public class QvAttributeMembersExit extends AttributeMembersExit implements IQvAttributeMember {

	public QvAttributeMembersExit(IQvAttributeInternal attribute, IProviderMembersExit providerMembersExit) {
		super(attribute, providerMembersExit);
		// Kept with its query-view type; the single-member subclass relies on these same
		// accessors.
		this.attribute = attribute;
	}

	public IQueryView getQueryView() {
		return attribute.getQueryView();
	}

	@Override
	public IQueryView getSelector() {
		return attribute.getSelector();
	}

	@Override
	public String getDisplayString() {
		// The no-argument form always uses the RESULT_SET presentation type.
		return getDisplayString(PresentationType.RESULT_SET);
	}

	@Override
	public IQvInfoObject getInfoObject() {
		// The cast assumes the superclass returns a query-view info object.
		return (IQvInfoObject) super.getInfoObject();
	}

	private final IQvAttributeInternal attribute;

}
