/*
 * Represents one element of a result set axis tuple, one characteristic at one position, by
 * wrapping a provider-side element and resolving its characteristic, member, query view, session
 * and axis through the owning tuple. The byte position indexes both the tuple's characteristics
 * and its elements, so all position-based lookups depend on setup having run first.
 * Report-to-report calls are delegated to one Sender, created on first use and then reused.
 * Document lookups go through the query view's document selection service. The hierarchy
 * navigation and drill-change methods here only throw UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.rri.Sender;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;
import com.sap.ip.bi.km.base.BIKmBaseException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class RsAxisTupleElementBase implements IRsAxisTupleElement, IDestructible, IStateDomWriter, IObjectProviderAccess, ISessionBoundObject {

	/**
	 * Provider-side counterpart that the member and the RRI Sender are built from; cleared by
	 * destroy.
	 */
	protected IProviderRsAxisTupleElement m_providerElement;
	/**
	 * Owning tuple, which resolves the characteristic, result set, query view, application and
	 * axis for this element.
	 */
	protected RsAxisTupleBase m_tuple;
	
	/**
	 * Built lazily by the RRI methods from m_providerElement and reused for later RRI calls;
	 * destroy resets it to null.
	 */
	private ISender m_rriSender;
	
	
	/**
	 * Zero-based index of this element within its tuple; as a byte it covers positions 0 to 127,
	 * and destroy sets it to -1.
	 */
	public byte m_position;

	protected byte m_drillState = -1;
	protected byte displayLevel;
	protected byte focusDrillNodeCondensationOffset;
	protected boolean hasCollapsedChildren;

    
    /**
     * Leaves every field unset, so setup must be called before any method that reads the tuple or
     * provider element.
     */
    public RsAxisTupleElementBase() {
    	
    }
	public RsAxisTupleElementBase(RsAxisTupleBase axisTuple, IProviderRsAxisTupleElement providerElement, byte position, long fingerprint) {
		setup(axisTuple, providerElement, position, fingerprint);
	}

	/**
	 * Stores the tuple, provider element and position; the fingerprint argument is not stored.
	 */
	public void setup(RsAxisTupleBase axisTuple, IProviderRsAxisTupleElement providerElement, byte position, long fingerprint) {
		this.m_tuple = axisTuple;
		this.m_providerElement = providerElement;
		this.m_position = position;
	}	
	
	/**
	 * Drops the references to the tuple, provider element and cached Sender, and marks the
	 * position as -1.
	 */
	public void destroy() {
		this.m_tuple = null;
		this.m_providerElement = null;
		this.m_position = (byte)-1;
		this.m_rriSender = null;
	}

	public IProviderRsAxisTupleElement getProviderObject() {
		return this.m_providerElement;
	}

	
	/**
	 * Looks up the characteristic at this element's position in the owning tuple.
	 */
	public QvCharacteristic getCharacteristic() {
		return this.m_tuple.getCharacteristic(this.m_position);
	}
    
    
    /**
     * Maps the provider's member to the consumer-side member object through this element's
     * characteristic.
     */
    public IQvCharacteristicMember getCharacteristicMember() {
    	IProviderQvCharacteristicMember member = this.m_providerElement.getCharacteristicMember();
    	return this.getCharacteristic().getMember(member);
    }
    
    
	@Override
	public IResultSet getResultSet() {
		return m_tuple.getResultSet();
	}

	/**
	 * Runs a full document lookup; a null list from getDocuments counts as no documents.
	 */
	@Override
	public boolean hasDocuments() {
		IBIResourceList list = getDocuments();
		return list != null && list.size() > 0;
	}
	
	/**
	 * Returns null when the query view has no document selection service or when the lookup throws
	 * BIKmBaseException; in the latter case an error message is added to the query view's message
	 * manager.
	 */
	@Override
	public IBIResourceList getDocuments() {
		try {
			IDocumentsSelectionService documentService = ((QueryView)getQueryView()).getDocumentsSelectionService();
			if(documentService == null) {
				return null;
			}
			return documentService.getDocuments(this, null);
		} catch (BIKmBaseException e) {
			((QueryView)getQueryView()).getMessageManagerBase().addExceptionMessage(Level.ERROR, IObjectProviderAccess.class,"DocumentServiceError", e);
		    return null;
		}
	}
    
    /**
     * Formats as the member text followed by the axis name in parentheses, so member "A" on axis
     * "B" gives "A (B)", and a null member gives " (B)".
     */
    @Override
	public String toString() {
    	
    	ICharacteristicMember member = getCharacteristicMember();
    	return (member == null?"":member.toString()) 
    		+ " (" 
    		+ (this.m_tuple.getAxis().getAxis().getAxisName().getName()) 
    		+ ")";
	}	


	/**
	 * Writes the display level, then the drill state, then the member's own state; the member must
	 * be non-null and implement IStateDomWriter for the last step.
	 */
	@Override
    public void writeStateIntoDom(IDomWriter domWriter, long state) {
		domWriter.addElement("DISPLAY_LEVEL", getDisplayLevel());
		domWriter.addElement(QvDomConstants.DOM_DRILL_STATE, getDrillState().toString());
		
		((IStateDomWriter) getCharacteristicMember()).writeStateIntoDom(domWriter, state);
	}
    

    @Override
    public int getIndex() {
    	return this.m_position;
    }
    
    
    /**
     * Returns the characteristic one position to the right of this element in the same tuple, or
     * throws when this element is the last one.
     */
    public IQvCharacteristic nextObject() {
    	
    	if (! hasNextObject()) {
    		throw new BicsProgrammErrorException("No further object avaiable!");
    	}
    	return this.m_tuple.getCharacteristic(this.m_position+1);
    }
    
    
    /**
     * With a tuple of size 3, position 1 gives 3 > 2, so true, and position 2 gives 3 > 3, so
     * false.
     */
    public boolean hasNextObject() {
    	return this.m_tuple.size() > this.m_position+1;
    }    

	/**
	 * Each of these RRI methods creates the Sender only if none is cached, so all of them share a
	 * single instance.
	 */
	public boolean isRRISender() {
		if (m_rriSender == null ) {
			m_rriSender = new Sender(m_providerElement);
		}
		return m_rriSender.isRRISender();
	}

	public List<IReceiver> getRRIReceivers() {
		if (m_rriSender == null ) {
			m_rriSender = new Sender(m_providerElement);
		}
		return m_rriSender.getRRIReceivers();
	}

	public boolean subComponentsHaveDifferentRRIReceivers() {
		if (m_rriSender == null ) {
			m_rriSender = new Sender(m_providerElement);
		}
		return m_rriSender.subComponentsHaveDifferentRRIReceivers();
	}

	public boolean isGenericRRISender() {
		if (m_rriSender == null ) {
			m_rriSender = new Sender(m_providerElement);
		}
		return m_rriSender.isGenericRRISender();
	}

	public IResult processGenericRRI() {
		if (m_rriSender == null ) {
			m_rriSender = new Sender(m_providerElement);
		}
		return m_rriSender.processGenericRRI();
	}
    
	/**
	 * Returns the owning tuple's query view, the same object that getQueryView returns.
	 */
	@Override
	public IQueryView getSelector() {
		return m_tuple.getQueryView();
	}	
	
	@Override
	public IQueryViewBase getQueryView() {
		return m_tuple.getQueryView();
	}
	
	@Override
	public Selection.IntersectionType containedInSelection(ISelection selection) {
		return null;
	}

	public void resetDisplayLevel() {
		throw new UnsupportedOperationException();		
	}

	public void setParentElement(RsAxisTupleElementBase element) {
		
	}

	/**
	 * Parent, child and tuple-range navigation as well as drill changes throw here instead of
	 * acting.
	 */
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
	public void setNodeChildTupleRangeForced(RsAxisTupleElementBase firstChild, RsAxisTupleElementBase lastChild) {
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
	public void setNodeChildTupleRange(RsAxisTupleElementBase firstChild, RsAxisTupleElementBase lastChild) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void removeDescendantsFromAxis() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setNewDrillState(Hierarchy.DrillState state) {
		throw new UnsupportedOperationException();
	}

	@Override
	public ISessionAnchor getApplication() {
		return m_tuple.getApplication();
	}

	/**
	 * Takes the axis's own session id and looks up the id registered under the key "tupleElement"
	 * in the axis's session anchor.
	 */
	@Override
	public int getSessionObjectId() {
		ISessionBoundObject sessionBoundObj = m_tuple.getAxis();
		int parentId = sessionBoundObj.getSessionObjectId();
		ISessionAnchor session = sessionBoundObj.getApplication();
		
		return session.lookup(parentId, "tupleElement");		
	}

	@Override
	public void resetValueCheck() {		
	}

	/**
	 * Every element reports itself as permanent and returns itself as its permanent object.
	 */
	@Override
	public final boolean isPermaObject() {
		return true;
	}
	@Override
	public final IRsAxisTupleElement getPermaObject() {
		return this;
	}
	
	/**
	 * Resolves the axis through getFirstTuple, which this abstract class leaves to its subclasses,
	 * not through m_tuple.
	 */
	@Override
	public IRsAxis getAxis() {
		return getFirstTuple().getAxis();
	}
	
	/**
	 * Collects the members of the first tuple from position 0 up to and including this element's
	 * index, so index 2 yields the members at positions 0, 1 and 2, with this element's own member
	 * last.
	 */
	@Override
	public Iterator<IQvCharacteristicMember> getOuterCharacteristicMembers() {
		List<IQvCharacteristicMember> allMembers = new ArrayList<IQvCharacteristicMember>();
		IRsAxisTuple firstTuple = getFirstTuple();
		
		for(int i=0; i<=getIndex(); i++) {
			IQvCharacteristicMember member = firstTuple.getElement(i).getCharacteristicMember();
			allMembers.add(member);
		}
		
		return allMembers.iterator();
	}

}
