/*
 * Forms the shared base of an axis tuple, holding the owning axis and the provider tuple that
 * setup supplies and answering axis, query view, alert and RRI questions from them. To save space,
 * one field holds either the axis itself or, once an alert threshold is set, a rare-content object
 * that wraps the axis and also keeps the alert data. Alert queries return neutral defaults until
 * that object exists. RRI queries depend on whether the provider tuple is also an ISender. Element
 * access, similar-tuple lookup, index setting and the internal hash code throw here, so subclasses
 * must supply them.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElementBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.rri.ReceiverList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Bridging the tuple itself and the {@link RsAxisTupleElement}s
 * 
 */
public abstract class RsAxisTupleBase implements IRsAxisTupleBase,IDestructible,IObjectProviderAccess, ISessionBoundObject {

	
	/**
	 * Holds either an IRsAxisCommon or a RsAxisTupleRareContent that carries the axis; getAxis
	 * handles both cases.
	 */
	private Object m_multiplexedContent;
	private IProviderRsAxisTuple m_providerTuple;

	/**
	 * Must run before any method that reaches the axis, because getAxis reads the content this
	 * sets.
	 */
	protected void setup(IRsAxisCommon axis, IProviderRsAxisTuple providerAxisTuple)
	{
		this.m_multiplexedContent = axis;
		this.m_providerTuple = providerAxisTuple;
	}
	@Override
	public void destroy()
	{
		m_providerTuple = null;
		m_multiplexedContent = null;
	}
	
	
	private RsAxisTupleRareContent initRareContent()
	{
		if(m_multiplexedContent instanceof RsAxisTupleRareContent)
		{
			return (RsAxisTupleRareContent) m_multiplexedContent;
		}
		// Replaces the plain axis with a wrapper built from it, so the axis stays reachable
		// through the wrapper's getAxis.
		RsAxisTupleRareContent rareContent = new RsAxisTupleRareContent(getAxis());
		m_multiplexedContent = rareContent;
		return rareContent;
	}
	/**
	 * Unlike initRareContent this never creates the wrapper, so read-only alert queries leave a
	 * tuple without alerts in its lighter form.
	 */
	private RsAxisTupleRareContent getRareContent()
	{
		if(m_multiplexedContent instanceof RsAxisTupleRareContent)
		{
			return (RsAxisTupleRareContent) m_multiplexedContent;
		}
		return null;
	}

	

	@Override
	public final IRsAxisCommon getAxis() {
		if(m_multiplexedContent instanceof IRsAxisCommon)
		{
			return (IRsAxisCommon) m_multiplexedContent;
		}
		return ((RsAxisTupleRareContent) m_multiplexedContent).getAxis();
	}

	@Override
	public final IProviderRsAxisTuple getProviderObject() {
		return m_providerTuple;
	}
	@Override
	public IQueryView getSelector() {
		return getAxis().getSelector();
	}
	@Override
	public IQueryViewInternal getQueryView() {
		return getAxis().getQueryView();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple#size()
	 */
	@Override
	public int size() {
		return getElements().size();
	}
	
	@Override
	public boolean isEmpty() {
		// A tuple that is not open for data entry is never reported empty; otherwise it is empty
		// only when no element has both a member and data entry enabled.
		if (!isDataEntryEnabled()) {
			return false;
		}
		for (int i = 0; i < size(); i++) {
			IRsAxisTupleElement element = getElement(i);
			//TODO: understand why AV members without member make this tuple not empty
			if (element.getCharacteristicMember() != null && element.isDataEntryEnabled()) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public IRsAxisTupleElement getElement(IQvCharacteristic characteristic) {
		// Returns null for a characteristic that belongs to another axis or has a negative index,
		// rather than indexing into the wrong element list.
		if ((characteristic == null)
				|| (characteristic.getAxis() != getAxis().getAxis())) {
			return null;
		}

		int index = characteristic.getIndex();
		if (index < 0) {
			return null;
		}

		return getElement(index);
	}
	
	@Override
	public boolean isElementSameAsPrevious(int index) {
		final RsAxisTupleElementBase element = getElement(index);
		// An element is shared by consecutive tuples, so it repeats the previous one when its
		// first tuple is some other tuple.
		return (element.getFirstTuple() != this);
	}
	
	@Override
	public IQvCharacteristicInternal getCharacteristic(int index) {
		return getAxis().getAxis().getQvCharacteristic(index);
	}
	
	@Override
	public IResultSetBaseInt getResultSet() {
		return getAxis().getResultSet();
	}
	
	/**
	 * Returns the index of the last leading element whose member matches, or -1 when the other
	 * tuple is null or the first members differ; for A,B,C against A,B,D the loop counts 0 and 1
	 * and stops at index 2, giving 1.
	 */
	@Override
	public int equalsUpToIndex(IRsAxisTuple axisTuple) {
		if (axisTuple == null) {
			return -1;
		}
    	
		int result = -1;
		IUnmodifiableList list1 = getElements();
		IUnmodifiableList list2 = axisTuple.getElements();
		
    	int size1 = list1.size();
    	int size2 = list2.size();
    	
    	for (int i = 0; (i < size1) && (i < size2); i++) {
    		IRsAxisTupleElement element1 = (IRsAxisTupleElement) list1.get(i);
    		IRsAxisTupleElement element2 = (IRsAxisTupleElement) list2.get(i);

    		if (!(element1.getCharacteristicMember().equals(element2.getCharacteristicMember()))) {
    			return result;
    		}
    		result++;
    	}
    
    	return result;
	}
	
	@Override
	public Iterator characteristicMemberIterator() {
		return new Iterator()
		{
			int position=0;
			
			@Override
			public boolean hasNext() {
				// Reads size() on each call rather than caching it, and returns members in element
				// order.
				return (size()> position);
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}

			@Override
			public Object next() {
				return getElement(position++).getCharacteristicMember();
			}

		};
	}
	
	@Override
	public QvException.AlertLevel getMaxAlertLevel() {
		// Without rare content no alert was ever set, so the level defaults to NORMAL.
		RsAxisTupleRareContent content = getRareContent();
		if(content==null)
		{
			return QvException.AlertLevel.NORMAL;
		}
		return content.getMaxAlertLevel();
	}

	@Override
	public QvThreshold getMaxAlertThreshold() {
		RsAxisTupleRareContent content = getRareContent();
		if(content==null)
		{
			return null;
		}

		return content.getMaxAlertThreshold();
	}
	public void resetAlertInfos() {
		RsAxisTupleRareContent content = getRareContent();
		if(content!=null)
		{
			content.resetAlertInfos();
		}
	}

	@Override
	public int countAlerts() {
		RsAxisTupleRareContent content = getRareContent();
		if(content==null)
		{
			return 0;
		}
		return content.countAlerts();
	}
	
	@Override
	public List getAlertThresholds() {
		RsAxisTupleRareContent content = getRareContent();
		if(content==null)
		{
			return Collections.EMPTY_LIST;
		}
		return content.getAlertThresholds();
	}
	
	public void setAlertThreshold(QvThreshold threshold,IRsDataCell sourceDataCell)
	{
		QvThreshold maxAlertThreshold = getMaxAlertThreshold();
		// Compares by identity: setting the current maximum threshold again stores nothing,
		// notifies no listeners and does not reach the result set.
		if (maxAlertThreshold != threshold) {
			// Creates the rare content on first use, then notifies listeners and passes the
			// threshold up to the result set.
			initRareContent().setAlertThreshold(threshold, sourceDataCell);
			threshold.notifyListeners(this, sourceDataCell);
			getResultSet().setAlertThreshold(threshold);
		}
	}
	

	//RRI Stuff
	@Override
	public boolean isRRISender() {
		ISender providerSender = getProviderSender();
		return ((providerSender != null) && (providerSender.isRRISender()));
	}

	@Override
	public boolean isGenericRRISender() {
		ISender providerSender = getProviderSender();
		return ((providerSender != null) && (providerSender.isGenericRRISender()));
	}

	@Override
	public IResult processGenericRRI() {
		ISender providerSender = getProviderSender();
		if (providerSender == null) {
			return null;
		}

		return providerSender.processGenericRRI();
	}

	@Override
	public List getRRIReceivers() {
		ISender providerSender = getProviderSender();
		if (providerSender == null) {
			return Collections.emptyList();
		}

		List<IReceiver> providerReceivers = providerSender.getRRIReceivers();
		// A null or empty provider list gives the shared empty list; otherwise the provider
		// receivers are wrapped in a ReceiverList.
		if ((providerReceivers == null) || (providerReceivers.size() == 0)) {
			return Collections.emptyList();
		}
		return new ReceiverList(providerReceivers);
	}

	@Override
	public boolean subComponentsHaveDifferentRRIReceivers() {
		ISender providerSender = getProviderSender();
		if (providerSender == null) {
			// With no sender, sub-components are reported as having different receivers.
			return true;
		}
		return providerSender.subComponentsHaveDifferentRRIReceivers();
	}
	private ISender getProviderSender() {
		// The provider tuple counts as an RRI sender only when it implements ISender, so every RRI
		// query falls back to its default otherwise.
		if (m_providerTuple instanceof ISender) {
			return (ISender) m_providerTuple;
		}
		return null;
	}

	public RsAxisTupleBase getSimilarTuple(IQvCharacteristicMember[] differences) {
		throw new UnsupportedOperationException();
	}
	
	public void setIndexOnAxis(int index) {
		throw new UnsupportedOperationException();
	}
	@Override
	public RsAxisTupleElementBase getElement(int index) {
		throw new UnsupportedOperationException();
	}

	public int getInternalHashCode() {
		throw new UnsupportedOperationException();
	}
	@Override
	public ISessionAnchor getSessionAnchor()
	{
		return getAxis().getSessionAnchor();
	}
	public String toString()
	{
		BiStringBuilder output = BiStringBuilderFactory.getNextAvailable(RsAxisTupleBase.class, 200);
		// Joins the elements' own text with "; " between them, so an empty tuple gives an empty
		// string.
		for(int i = 0; i< this.size(); i++)
		{
			if(i!=0)
			{
				output.append("; ");
			}
			output.append(this.getElement(i).toString());
		}
		return output.resolveAndRelease();
	}
	@Override
	public void resetValueCheck() {
		// Clears the list that getInvalidValueMessages returns, so that list must be modifiable.
		getInvalidValueMessages().clear();
	}
}
