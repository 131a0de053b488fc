/*
 * Ordinary member of a query-view attribute: lookups of the query view and selector go through the
 * attribute held here, and both display-string shortcuts use the result-set presentation.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.AttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;

public class QvAttributeMember extends AttributeMember implements IQvAttributeMember {


	public QvAttributeMember(IQvAttributeInternal attribute, IProviderAttributeMember providerMember) {
		super(attribute, providerMember);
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

	/**
	 * The argument is passed on, and the result-set presentation applies.
	 */
	@Override
	public String getDisplayString(boolean omitNavigationAttributes) {
		return getDisplayString(PresentationType.RESULT_SET, omitNavigationAttributes);
	}

	@Override
	public IQvInfoObject getInfoObject() {
		// The cast assumes the superclass returns a query-view info object.
		return (IQvInfoObject) super.getInfoObject();
	}

	/**
	 * The same attribute passed to the superclass, kept with its query-view type so no cast is
	 * needed.
	 */
	private final IQvAttributeInternal attribute;
}
