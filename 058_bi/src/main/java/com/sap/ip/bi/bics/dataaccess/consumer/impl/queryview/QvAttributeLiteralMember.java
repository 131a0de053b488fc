/*
 * Literal member of a query-view attribute: it sends query-view and selector lookups to the owning
 * attribute and, with no arguments, renders its display string in the result-set presentation.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.AttributeLiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;

public class QvAttributeLiteralMember extends AttributeLiteralMember implements IQvAttributeMember {

	public QvAttributeLiteralMember(IQvAttributeInternal attribute, IProviderLiteralMember providerLiteralMember) {
		super(attribute, providerLiteralMember);
		this.attribute = attribute;
	}

	/**
	 * Unlike the public constructor, this one does not store the attribute in the local field that
	 * getQueryView and getSelector read.
	 */
	QvAttributeLiteralMember(IQvAttributeInternal attribute) {
		super(attribute);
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

	private IQvAttributeInternal attribute;
}
