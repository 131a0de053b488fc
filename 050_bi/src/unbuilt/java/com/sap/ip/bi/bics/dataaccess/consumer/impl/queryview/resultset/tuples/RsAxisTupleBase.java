package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElementBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.rri.ReceiverList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

abstract public class RsAxisTupleBase implements IRsAxisTupleBase, IDestructible, IStateDomWriter, IObjectProviderAccess, ISessionBoundObject {
	/**
	 * Holds either the axis itself or an RsAxisTupleRareContent wrapping that axis, so tuples
	 * without alert data keep only the axis reference.
	 */
	private Object m_multiplexedContent;
	
	private IProviderRsAxisTuple m_providerTuple;

	protected void setup(IRsAxisCommon axis, IProviderRsAxisTuple providerAxisTuple) {
		m_multiplexedContent = axis;
		m_providerTuple = providerAxisTuple;
	}

	/**
	 * After this, getAxis and everything built on it throw NullPointerException.
	 */
	public void destroy() {
		m_providerTuple = null;
		m_multiplexedContent = null; 
	}
	
	/**
	 * Swaps the plain axis for a wrapper built from it. getAxis() is evaluated before the field is
	 * overwritten, so the axis survives.
	 */
	private RsAxisTupleRareContent initRareContent() {
		if (m_multiplexedContent instanceof RsAxisTupleRareContent) {
			return (RsAxisTupleRareContent) m_multiplexedContent;
		} else {
			RsAxisTupleRareContent rareContent = new RsAxisTupleRareContent(getAxis());
			m_multiplexedContent = rareContent;
			return rareContent;
		}
	}
	/**
	 * Null means no alert data was ever set; callers read that as NORMAL, no thresholds and zero
	 * alerts.
	 */
	private RsAxisTupleRareContent getRareContent() {
		if (m_multiplexedContent instanceof RsAxisTupleRareContent) {
			return (RsAxisTupleRareContent) m_multiplexedContent;
		} else {
			return null;
		}
	}

	public final IRsAxisCommon getAxis() {
		if (m_multiplexedContent instanceof IRsAxisCommon) { 
			return (IRsAxisCommon) m_multiplexedContent;
		} else {
			// Reached only when the content is not an axis, which means the wrapper or, after
			// destroy, null.
			return ((RsAxisTupleRareContent) m_multiplexedContent).getAxis();
		}
	}

	public final IProviderRsAxisTuple getProviderObject() {
	    return m_providerTuple;
	}
	
	public IQueryView getSelector() {
		return getAxis().getSelector();
	}

	public QueryView getQueryView() {
		return getAxis().getQueryView();
	}

	/**
	 * Returns the tuple element at the specified position.
	 * 
	 * @param index
	 *            index of tuple element to return
	 * @return tuple element at the specified position
	 */
	public RsAxisTupleElementBase getElement(int index) {
		// Subclasses must override this; every index-based method here depends on it.
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the result set tuple element for the specified characteristic.
	 * @param characteristic The QvCharacteristic for which the tuple element is requested.
	 * @return The result set axis tuple element.
	 */
	public IRsAxisTupleElement getElement(IQvCharacteristic characteristic) {
		// A characteristic that belongs to a different axis than this tuple's yields null.
		if (characteristic == null || characteristic.getAxis() != getAxis().getAxis()) {
			return null;
		}
		
		int index = characteristic.getIndex();
		// A negative index means the characteristic is not placed on the axis.
		if (index < 0) {
			return null;
		}
		return getElement(index);
	}

	public int getInternalHashCode() {
		throw new UnsupportedOperationException();
	}

	public int size() {
		IUnmodifiableList elements = getElements();
		return elements.size();
	}
	
	/**
	 * Returns false whenever data entry is disabled, even with no members. Returns true only if no
	 * data-entry-enabled element carries a member, including when there are no elements at all.
	 */
	public boolean isEmpty() {
		if (!isDataEntryEnabled())
			return false;
		else {
			for (int i=0; i<size(); i++) {
				IRsAxisTupleElement element = getElement(i);
				if (element.isDataEntryEnabled() && element.getCharacteristicMember()!=null)
					return false;
				}
			return true;
			}
		} 

	/**
	 * Determines if the tuple element is the same as the previous element. This
	 * method does not verify if there was a change between the tuple element on
	 * this tuple and on the previous tuple.
	 * 
	 * @param index
	 *            index of tuple element
	 * @return whether tuple element is same as previous
	 */
	public boolean isElementSameAsPrevious(int index) {
		RsAxisTupleElementBase element = getElement(index);
		// An element is shared across consecutive tuples, and only the tuple where it starts is
		// its first tuple.
		return element.getFirstTuple() != this;
	}

	/**
	 * Returns the characteristic for a specified index of this tuple. The
	 * characteristic may vary for different tuples on the same axis.
	 * 
	 * @param index
	 *            the index of the characteristic to return.
	 * @return the characteristic for the specified index.
	 */
	public QvCharacteristic getCharacteristic(int index) {
		return getAxis().getAxis().getQvCharacteristic(
				index);
	}

	/**
	 * Returns the tuple set which this tuple belongs to.
	 * 
	 * @return tuple set
	 */
	public ResultSet getResultSet() {
		return getAxis().getResultSet();
	}

	/**
	 * Determines the common part of the tuple and the specified tuple.
	 * 
	 * @param tuple
	 * @return returns the highest index where the elements of the tuples are
	 *         identical. The smaller of both tuple start counts here with 0.
	 *         Returns -1 if both tuples are not equal with the first element.
	 */
	public int equalsUpToIndex(IRsAxisTuple tuple) {
		// For example, members A,B,C against A,B,D give 1, A,B against A,B,C give 1, and A against
		// X gives -1.
		if (tuple == null)
			return -1;
		int result = -1;
		IUnmodifiableList l1 = getElements();
		IUnmodifiableList l2 = tuple.getElements();
		int size1 = l1.size();
		int size2 = l2.size();

		for (int i = 0; i < size1 && i < size2; i++) {
			IRsAxisTupleElement element1 = (IRsAxisTupleElement) l1.get(i);
			IRsAxisTupleElement element2 = (IRsAxisTupleElement) l2.get(i);
			if (!element1.getCharacteristicMember().equals(
					element2.getCharacteristicMember()))
				return result;
			else {
				result++;
			}

		}
		return result;
	}

	/**
	 * Returns an iterator over the characteristic members of the tuple
	 * elements.
	 * 
	 * @return iterator over characteristic members
	 */
	public Iterator characteristicMemberIterator() {

		return new Iterator() {
			int position = 0;

			public boolean hasNext() {
				if (RsAxisTupleBase.this.size() > position) {
					return true;
				} else {
					return false;
				}
			}

			public void remove() {
				throw new UnsupportedOperationException();

			}

			public Object next() {
				RsAxisTupleElementBase element = getElement(position++);
				return element.getCharacteristicMember();
			}
		};

	}

	/** Writes the state of the object into the given dom writer. */
	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		// With no previous tuple the shared prefix is empty, so writing starts at element 0.
		writeStateIntoDom(domWriter, mode, null, 0);
	}
	
	/**
	 * @param domWriter
	 * @param mode
	 * @param lastWrittenTuple Tuple which was written into the dom before.
	 * @param fromElementIndex Index of the first written element
	 */
	public void writeStateIntoDom(IDomWriter domWriter, long mode, RsAxisTupleBase lastWrittenTuple, int fromElementIndex) {
		int startElementIndex = 0;
		// skip the elements shared with the previously written tuple
		if ((mode & 0x8000000L) > 0) {
			startElementIndex = equalsUpToIndex(lastWrittenTuple)+1;
		}
		// fromElementIndex is a lower bound, so the start is the larger of the two.
		if (startElementIndex < fromElementIndex) {
			startElementIndex = fromElementIndex;
		}
		
		domWriter.addNode("TUPLE");
		QvException.AlertLevel alertLevel = getMaxAlertLevel();
		// The alert level is written only when it differs from NORMAL.
		if (alertLevel != QvException.AlertLevel.NORMAL) {
			domWriter.addElement(QvDomConstants.DOM_ALERT_LEVEL, alertLevel.getName());
		}
		// data cell details
		if ((mode & 0x20000000L) > 0) {
			IRsAxisTupleDataCellDetails details = getDataCellDetails();
			if (details.getUniformValueType() != null)
				domWriter.addElement(QvDomConstants.DOM_DATA_CELL_VALUE_TYPE, details.getUniformValueType().getName());
			// A scaling factor of -1 marks cells with differing factors, so only values 0 and
			// above are written.
			if (details.getUniformScalingFactor() >= 0)
				domWriter.addElement(QvDomConstants.DOM_SCALING_FACTOR, details.getUniformScalingFactor());
			// A uniform but null currency unit, such as when no cell has been added yet, is
			// written as an empty string.
			if (details.hasUniformCurrencyUnit()) {
				if (details.getUniformCurrencyUnit() == null)
					domWriter.addElement(QvDomConstants.DOM_CURRENCY_UNIT_VALUE, "");
				else
					domWriter.addElement(QvDomConstants.DOM_CURRENCY_UNIT_VALUE, details.getUniformCurrencyUnit().getFormatted());
			}
		}	
		
		int size = size();
		for (int i = startElementIndex; i < size; i++) {
			RsAxisTupleElement element = (RsAxisTupleElement) getElement(i);

			domWriter.addNode("ELEMENT");
			// The index is relative to fromElementIndex. For example, with fromElementIndex 2,
			// element 3 is written with index 1.
			domWriter.addNodeAttribute("index", i - fromElementIndex);
			element.writeStateIntoDom(domWriter, mode);
			domWriter.nodeCompleted();
		}
		// Closes the TUPLE node; every addNode above is matched by one nodeCompleted.
		domWriter.nodeCompleted();
	}

	/** Returns alert information about the tuple. */
	public QvException.AlertLevel getMaxAlertLevel() {
		RsAxisTupleRareContent rareContent = getRareContent();
		if (rareContent == null) {
			return QvException.AlertLevel.NORMAL;
		} else {
			return rareContent.getMaxAlertLevel();
		}
	}

	public QvThreshold getMaxAlertThreshold() {
		RsAxisTupleRareContent rareContent = getRareContent();
		if (rareContent == null) {
			return null;
		}
		return rareContent.getMaxAlertThreshold();
	}

	public void resetAlertInfos() {
		RsAxisTupleRareContent rareContent = getRareContent();
		if (rareContent != null) {
			rareContent.resetAlertInfos();
		}
	}
	
	public int countAlerts() {
		RsAxisTupleRareContent rareContent = getRareContent();
		if (rareContent == null) {
			return 0;
		}
		return rareContent.countAlerts();
	}

	public List getAlertThresholds() {
		RsAxisTupleRareContent rareContent = getRareContent();
		if (rareContent == null) {
			return Collections.emptyList();
		}
		return rareContent.getAlertThresholds();
	}

	public void setAlertThreshold(QvThreshold threshold,
		IRsDataCell sourceDataCell) {
		QvThreshold maxThreshold = getMaxAlertThreshold();
		// The comparison is by reference. When the threshold differs from the current maximum it
		// must be non-null, because listeners are notified on it.
		if (maxThreshold == threshold) {
			// still ok
		} else {
			// Creates the rare content on the first alert, then notifies listeners and the result
			// set.
			initRareContent().setAlertThreshold(threshold, sourceDataCell);
			threshold.notifyListeners(this, sourceDataCell);
			
			getResultSet().setAlertThreshold(threshold);
		}
	}

	private ISender getProviderSender() {
		// RRI support comes only from a provider tuple that implements ISender. Otherwise every
		// RRI query reports none.
		if (m_providerTuple instanceof ISender)
			return (ISender) m_providerTuple;
		return null;
	}
	public boolean isRRISender() {
		ISender sender = getProviderSender();
		return sender!=null && sender.isRRISender();
	}

	public boolean isGenericRRISender() {
		ISender sender = getProviderSender();
		return sender!=null && sender.isGenericRRISender();
	}

	public IResult processGenericRRI() {
		ISender sender = getProviderSender();
		if  (sender==null)
			return null;
		
		return sender.processGenericRRI();
	}

	public List getRRIReceivers() {
		ISender sender = getProviderSender();
		if (sender == null) {
			return Collections.emptyList();
		}
		List<IReceiver> list = sender.getRRIReceivers();
		// A null or empty provider list both become an immutable empty list.
		if (list == null || list.size() == 0) {
			return Collections.emptyList();
		}
		return new ReceiverList(list);
	}

	public boolean subComponentsHaveDifferentRRIReceivers() {
		ISender sender = getProviderSender();
		if (sender == null) {
			// Without a sender, subcomponents are reported as having different receivers.
			return true;
		}
		return sender.subComponentsHaveDifferentRRIReceivers();
	}

	
	/**
	 *  Return the tuple which contains the given characteristic members or null if no such a tuple does not exist in this axis.
	 * @param characteristicMember
	 * @return The result set axis tuple
	 */
	public RsAxisTupleBase getSimilarTuple(IQvCharacteristicMember[] characteristicMember) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Sets the correct value for the attribute indexOnAxis of each tuple element that it is on the given index as tuple on axis.
	 *
	 */
	public void setIndexOnAxis(int index) {
		throw new UnsupportedOperationException();
	}

	public int getSessionObjectId() {
		ISessionBoundObject sessionBoundObj = getAxis();
		int parentId = sessionBoundObj.getSessionObjectId();
		ISessionAnchor session = sessionBoundObj.getApplication();
		// The tuple id is looked up under the key "tuple" relative to the axis's own session id.
		return session.lookup(parentId, "tuple");
	}

	public ISessionAnchor getApplication() {
		return getAxis().getApplication();
	}
	
	@Override
	public String toString() {
		// Elements are joined with "; ", for example "A; B; C".
		StringBuffer output = new StringBuffer(200);
		
		for (int i=0; i< this.size(); i++) {
			if (i != 0)
				output.append("; ");
			
			output.append(this.getElement(i).toString());
		}
		
		return output.toString();
	}
	
	 /**
	   * Clears the invalid value messages of the tuple.
	   */
  public void resetValueCheck() {
    // Clears the list returned by getInvalidValueMessages in place.
    getInvalidValueMessages().clear();
  }
  
}
