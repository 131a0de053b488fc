/*
 * Wraps one provider-side tuple element together with its owning tuple and its position in that
 * tuple. Characteristic, member, result set, query view and session anchor are all reached through
 * the tuple at that position, while report-to-report queries go to a Sender built lazily from the
 * provider element. Hierarchy navigation and mutation are not supported at this level: those
 * methods throw UnsupportedOperationException, apart from setParentElement and resetValueCheck,
 * which do nothing. destroy drops the references, after which most methods can no longer reach
 * their tuple.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsAxisTupleElementBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.rri.Sender;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;
import com.sap.ip.bi.km.base.BIKmBaseException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

abstract public class RsAxisTupleElementBase implements
	IRsAxisTupleElementBase, IDestructible, IObjectProviderAccess, ISessionBoundObject {
	protected IProviderRsAxisTupleElement m_providerElement;
	protected RsAxisTupleBase m_tuple;
	private ISender m_rriSender;
	/**
	 * Index of this element within its tuple, stored as a byte and set to -1 by destroy; getIndex
	 * and the next-object methods rely on it.
	 */
	public byte m_position;
	protected byte m_drillState = -1;
	protected byte displayLevel;
	protected byte focusDrillNodeCondensationOffset;
	
	public RsAxisTupleElementBase() {
	}

	public RsAxisTupleElementBase(RsAxisTupleBase axisTuple, IProviderRsAxisTupleElement providerElement, byte position, long fingerprint)
	{
		setup(axisTuple, providerElement, position, fingerprint);
	}

	/**
	 * Lets an instance made by the no-argument constructor be bound later; it must run before
	 * other methods, since most of them dereference m_tuple or m_providerElement.
	 */
	public void setup(RsAxisTupleBase axisTuple, IProviderRsAxisTupleElement providerElement, byte position, long fingerprint)
	{
    	
		m_tuple = axisTuple;
		m_providerElement = providerElement;
		m_position = position;
	}

	@Override
	public void destroy() {
		m_tuple = null;
		m_providerElement = null;
		m_position = -1;
		// Clearing the cached sender means a later RRI call would build a new one from the
		// then-null provider element.
		m_rriSender = null;
	}

	@Override
	public IProviderRsAxisTupleElement getProviderObject() {
		return m_providerElement;
	}

	public IQvCharacteristicInternal getCharacteristic()
	{
		return m_tuple.getCharacteristic(m_position);
	}

	public IQvCharacteristicMember getCharacteristicMember()
	{
		IProviderQvCharacteristicMember member = m_providerElement.getCharacteristicMember();
		// Maps the provider's member to the consumer-side member through the characteristic at
		// this element's position.
		return getCharacteristic().getMember(member);
	}

	/**
 	 * @return The ResultSet object for which this element is valid.
 	 */
	public IResultSet getResultSet()
	{
		return m_tuple.getResultSet();
	}

	public boolean hasDocuments()
	{
		// Goes through getDocuments, so a document service error yields false and an error message
		// instead of an exception.
		IBIResourceList list = getDocuments();
		return (list != null && list.size() > 0);
	}

	public IBIResourceList getDocuments()
	{
		try {
			IDocumentsSelectionService documentService = getQueryView().getDocumentsSelectionService();
			// A query view without a document service means no documents, reported as null.
			if ( documentService == null ) return null;
			return documentService.getDocuments( this, null );
		} catch (BIKmBaseException e) {
			// Do not throw exception here, create message instead.
			getQueryView().getMessageManagerBase().addExceptionMessage(Level.ERROR, IObjectProviderAccess.class, "DocumentServiceError", e);
			// Null here lets callers treat a service failure the same as having no documents.
			return null;
		}
	}

	@Override
	public String toString() {
		IQvCharacteristicMember characteristicMember = getCharacteristicMember();
		// An element without a member prints only the axis name in parentheses.
		return (characteristicMember == null ? "" : characteristicMember.toString()) + " ("
				+  m_tuple.getAxis().getAxis().getAxisName().getName()+")";
	}

	@Override
	public int getIndex() {
		return m_position;
	}

	@Override
	public IQvCharacteristic nextObject() {
		// Precondition is hasNextObject; e.g. position 1 in a tuple of size 3 returns the
		// characteristic at position 2, while position 2 throws.
		if (!this.hasNextObject())
			throw new BicsProgrammErrorException("No further object avaiable!");
		return m_tuple.getCharacteristic(m_position + 1);
	}

	@Override
	public boolean hasNextObject() {
		// True only while a position after this one exists in the tuple.
		return m_tuple.size() > m_position + 1;
	}

	public boolean isRRISender()
	{
		// The sender is created on first use and then shared by all the RRI methods of this
		// element.
		if (m_rriSender == null)
			m_rriSender = new Sender(m_providerElement);
		return m_rriSender.isRRISender();
	}

	public List<IReceiver> getRRIReceivers()
	{
		if (m_rriSender == null)
			m_rriSender = new Sender(m_providerElement);
		return m_rriSender.getRRIReceivers();
	}

	public boolean subComponentsHaveDifferentRRIReceivers()
	{
		if (m_rriSender == null)
			m_rriSender = new Sender(m_providerElement);
		return m_rriSender.subComponentsHaveDifferentRRIReceivers();
	}

	@Override
	public boolean isGenericRRISender() {
		if (m_rriSender == null)
			m_rriSender = new Sender(m_providerElement);
		return m_rriSender.isGenericRRISender();
	}

	@Override
	public IResult processGenericRRI() {
		if (m_rriSender == null)
			m_rriSender = new Sender(m_providerElement);
		return m_rriSender.processGenericRRI();
	}


	@Override
	public IQueryView getSelector() {
		return m_tuple.getQueryView();
	}

	@Override
	public IQueryViewInternal getQueryView() {
		return m_tuple.getQueryView();
	}

	@Override
	public Selection.IntersectionType containedInSelection(ISelection selection) {
		// Returns null rather than an intersection type, so callers must handle null.
		return null;

	}

	@Override
	public void resetDisplayLevel() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setParentElement(RsAxisTupleElementBase element) {
	}

	@Override
	public RsAxisTupleElementBase getParent() {
		throw new UnsupportedOperationException();
	}

	@Override
	public RsAxisTupleElementBase getFirstChild() {
		throw new UnsupportedOperationException();
	}

	@Override
	public RsAxisTupleElementBase getLastChild() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setNodeChildTupleRangeForced(
			RsAxisTupleElementBase firstChild, RsAxisTupleElementBase lastChild) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setFirstTuple(RsAxisTupleBase tuple) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setLastTuple(RsAxisTupleBase tuple) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setNodeChildTupleRange(RsAxisTupleElementBase firstChild,
			RsAxisTupleElementBase lastChild) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void removeDescendantsFromAxis() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setNewDrillState(Hierarchy.DrillState newDrillState) {
		throw new UnsupportedOperationException();
	}

    @Override
    public ISessionAnchor getSessionAnchor() {
        return m_tuple.getSessionAnchor();
    }

    @Override
    public void resetValueCheck() {
    }

    @Override
	final public boolean isPermaObject() {
		return true;
	}

	@Override
	final public IRsAxisTupleElement getPermaObject() {
		return this;
	}

    @Override
    public IRsAxis getAxis() {
        // Taken from the first tuple this element covers, as returned by getFirstTuple.
        return getFirstTuple().getAxis();
    }

    @Override
    public Iterator<IQvCharacteristicMember> getOuterCharacteristicMembers() {
        List<IQvCharacteristicMember> allMembers = new ArrayList<IQvCharacteristicMember>();
        IRsAxisTuple firstTuple = this.getFirstTuple();
        // Collects members at positions 0 up to and including this element's index from its first
        // tuple, so its own member comes last; e.g. index 2 yields three members.
        for(int i=0; i <= this.getIndex(); i++){
            IRsAxisTupleElement element = firstTuple.getElement(i);
            IQvCharacteristicMember member = element.getCharacteristicMember();
            allMembers.add(member);
        }

        return allMembers.iterator();

    }

}
