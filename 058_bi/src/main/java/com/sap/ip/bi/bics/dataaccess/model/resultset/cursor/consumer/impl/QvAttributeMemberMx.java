/*
 * Model-side attribute member whose displayed values live in a QvPresentationStorageMx and which
 * is driven through the cursor hooks. The constructor builds the storage around this object and
 * then registers the object with the provider, so the provider and the member refer to each other
 * until destroy. Each cursor hook is passed to both the storage and the provider. Value, text,
 * name and date reads come from the storage, the numeric reads throw, and many other member
 * queries return null or false.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IQvAttributeMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderQvAttributeMemberMx;

import java.util.Date;
import java.util.List;

/**
 * Final, and implements both the writable member interface and the axis cursor hooks, so this one
 * object is what the storage and the provider are given.
 */
public final class QvAttributeMemberMx implements IQvAttributeMemberMx, IRsAxisCursorMx{
	/**
	 * Backs getAttribute, getInfoObject and both query view getters; destroy sets it to null.
	 */
	private IQvAttribute m_attribute;
	
	/**
	 * Gets this member through setAttributeMember during construction and is destroyed along with
	 * it.
	 */
	private final IProviderQvAttributeMemberMx m_provider;
	/**
	 * Created with a back-reference to this member; all presentation values, text, name and date
	 * are read from here.
	 */
	private QvPresentationStorageMx m_presentationStorage;

	/**
	 * provider must not be null, since setAttributeMember is called on it at once; a null
	 * attribute makes getSelector and getQueryView throw NullPointerException.
	 */
	public QvAttributeMemberMx(IQvAttribute attribute, IProviderQvAttributeMemberMx provider) {
		m_attribute = attribute;
		m_provider = provider;
		m_presentationStorage = new QvPresentationStorageMx(this);
		m_provider.setAttributeMember(this);
	}

	@Override
	public void destroy() {
		m_provider.destroy();
		m_attribute = null;
		m_presentationStorage.destroy();
		m_presentationStorage = null;
	}

	@Override
	public void refreshData() {
		m_presentationStorage.refreshData();
		m_provider.refreshData();
	}

	@Override
	public void prepareCursorChange() {
		m_presentationStorage.prepareCursorChange();
		m_provider.prepareCursorChange();
	}
	
	@Override
	public void notifyAxisCursorChange(int axisCurosrIndex, int offset) {
		m_provider.notifyAxisCursorChange(axisCurosrIndex, offset);
		
		m_presentationStorage.notifyAxisCursorChange(axisCurosrIndex, offset);
	}

	@Override
	public void postprocessCursorChange() {
		m_provider.postprocessCursorChange();
		
		m_presentationStorage.postprocessCursorChange();
	}

	@Override
	public String getValue(Presentation display) {
		return m_presentationStorage.getValue(display);
	}

	@Override
	public String getValue(Presentation baseValue,
			PresentationType type) {
		return m_presentationStorage.getValue(baseValue, type);
	}

	@Override
	public List<String> getValues(Presentation display) {
		return null;
	}

	@Override
	public boolean hasAlternativeName() {
		return false;
	}

	@Override
	public String getAlternativeName() {
		return null;
	}

	@Override
	public Date getDate() {
		return m_presentationStorage.getDate();
	}

	@Override
	public double getDouble() {
		throw new UnsupportedOperationException();
	}

	@Override
	public int getInt() {
		throw new UnsupportedOperationException();
	}

	@Override
	public long getTimeSpan() {
		throw new UnsupportedOperationException();
	}

	@Override
	public IAttribute getAttribute() {
		return m_attribute;
	}

	@Override
	public IQvAttribute getInfoObject() {
		return m_attribute;
	}

	@Override
	public Selection.IntersectionType containedInSelection(IComponent component) {
		return null;
	}

	@Override
	public Selection.IntersectionType containedInSelection(IComponent component,
			String additionalUsageId) {
		return null;
	}

	@Override
	public String getMemberIdentifier() {
		return null;
	}

	@Override
	public String getGlobalMemberIdentifier() {
		return null;
	}

	@Override
	public String getDisplayString() {
		return null;
	}

	@Override
	public String getDisplayString(PresentationType type) {
		return null;
	}

	@Override
	public String getDisplayString(boolean isKeyDisplay) {
		return null;
	}

	@Override
	public String getDisplayString(PresentationType type, boolean isKeyDisplay) {
		return null;
	}

	@Override
	public String getText() {
		return m_presentationStorage.getText();
	}

	@Override
	public MemberType getType() {
		return null;
	}
	
	@Override
	public IAttributeMember getAttributeMember(IAttribute attribute) {
		return null;
	}

	@Override
	public ISingleMember createSelection() {
		return null;
	}

	@Override
	public IBIResourceList getDocuments() {
		return null;
	}

	@Override
	public boolean hasDocuments() {
		return false;
	}

	@Override
	public boolean isGenericRRISender() {
		return false;
	}

	@Override
	public boolean isRRISender() {
		return false;
	}

	@Override
	public List<IReceiver> getRRIReceivers() {
		return null;
	}

	@Override
	public IResult processGenericRRI() {
		return null;
	}

    @Override
    public boolean subComponentsHaveDifferentRRIReceivers() {
        return false;
    }

    @Override
	public String getName() {
		return m_presentationStorage.getName();
	}

	@Override
	public IQueryView getSelector() {
		return m_attribute.getQueryView();
	}

	@Override
	public IQueryView getQueryView() {
		return m_attribute.getQueryView();
	}

	@Override
	public void setPresentationValue(Presentation baseValue,
			PresentationType type, String value) {
		m_presentationStorage.setPresentationValue(baseValue, type, value);
	}

	@Override
	public boolean isPermaObject() {
		return false;
	}

	@Override
	public IInfoObjectMember retrievePermaObject() {
        DeprecationManager.checkRetrievePermaObject();
		return null;
	}

	@Override
	public IInfoObjectMember getPermaObject() {
		return null;
	}

	/**
	 * Package-private, so only classes in this package can write the date that getDate reads back
	 * from the storage.
	 */
	final void setDate(long millis) {
		m_presentationStorage.setDate(millis);
	}

	@Override
	public String getInputStringForSelection() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean hasInputStringForSelection() {
		throw new UnsupportedOperationException();
	}

    @Override
    public String getBaseValue(Presentation presentation) {
        return null;
    }

    @Override
    public String getBaseValue(Presentation presentation, PresentationType presentationType) {
        return null;
    }
}
