package com.sap.ip.me.smartsync.syncOut;

import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.api.smartsync.RowDescriptor;
import com.sap.ip.me.api.smartsync.RowDescriptorIterator;
import com.sap.ip.me.api.smartsync.RowOutDelta;
import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoOutDelta;
import com.sap.ip.me.api.smartsync.SyncBoOutDeltaSendType;
import com.sap.ip.me.smartsync.data.ChildRowManager;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.data.State;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.meta.FieldDescriptorImpl;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.smartsync.persadp.Transaction;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.utils.MeIteratorVectorImpl;

import java.math.BigInteger;
import java.util.Vector;

class SyncBoOutDeltaImpl implements SyncBoOutDelta {
	final SyncOutRuntimeImpl syncOutRuntime;
	
	protected final IPersistenceContainer topRowContainer;
	protected final TopRowDescriptor topRowDescriptor;
	private final DataRuntimeImpl dataRuntime;
	private final PersistenceAdapterImpl persitenceAdapter;
	private MeIterator rowChanges = null;	
	private SyncBoOutDeltaSendType changedSendType = null;	//store an explicitly set sendType.
	
	SyncBoOutDeltaImpl( IPersistenceContainer topRowContainer, TopRowDescriptor topRowdescriptor, 
	final DataRuntimeImpl dataRuntime, SyncOutRuntimeImpl outRuntime )
    {
		this.topRowContainer = topRowContainer;
		this.topRowDescriptor = topRowdescriptor;
		this.dataRuntime = dataRuntime;
		this.persitenceAdapter = dataRuntime.getDataPersistenceAdapter();
		this.syncOutRuntime = outRuntime;
    }
	
	//-------------------------------------------------------------------
	//SyncBoOutDelta impl
	//-------------------------------------------------------------------
	public void setSendType(SyncBoOutDeltaSendType sendType)
	{
		// The send type is kept locally for getChangedSendType and also registered per sync key,
		// which is where getSendType reads it.
		changedSendType = sendType;		
		// the send type is stored per sync key
		syncOutRuntime.setSendType(getSyncKey(), sendType);
	}
	
	public SyncBoOutDeltaSendType getSendType()
	{
		// A send type registered for the whole SyncBo descriptor takes precedence over one set for
		// this sync key. In that case changedSendType is left unchanged.
		if (syncOutRuntime.isDescriptorInSendTypeTable(getSyncBoDescriptor()))
			return syncOutRuntime.getSendType(getSyncBoDescriptor());
		// This reloads changedSendType from the per-key table, so a value set through another
		// delta with the same sync key is seen here. No entry yields DEFAULT.
		changedSendType = syncOutRuntime.getSendType(getSyncKey());
		return (changedSendType == null) ? SyncBoOutDeltaSendType.DEFAULT : changedSendType;
	}

	public String getChangeSeqNo()  
	{
		return "";
	}

	public String getStateId() 
	{
		return (String)topRowDescriptor.getStateId(topRowContainer);
	}

	public SyncBoDescriptor getSyncBoDescriptor() 
	{
		return topRowDescriptor.getSyncBoDescriptor();
	}

	public SyncBoChangeActionType getAction() 
	{
		// The state column holds a Byte. Its State gives the SyncBo-level action here, while
		// RowOutDeltaImpl uses the row-level action of the same State.
		final State topRowState = State.forByte((Byte)topRowDescriptor.getStateCln(topRowContainer));
		return topRowState.syncBoAction;
	}

	public MeIterator getRowChanges() 
	{
		// The deltas are loaded only once per instance. Later calls rewind and return the same
		// iterator, so rows changed after the first call are not reflected.
		if (rowChanges == null)
			return loadRowChanges();
		else
		{
			rowChanges.reset();
			return rowChanges;
		}
	}
	
	/**
 	* This method gets all new, modified and deleted child rows of <tt>this</tt> top row delta,
 	* encapsulates them into implementations of <tt>RowOutDelta</tt> and adds the delta of the
 	* top row itself at the end. The deltas are stored in a vector wrapped by a
 	* <tt>MeIteratorVectorImpl</tt>, which <tt>getRowChanges</tt> resets and reuses on later calls.
 	*
 	* @return - an mobile iterator, containing the row outdeltas 
 	*/
	MeIterator loadRowChanges() {
		Vector allRowDeltas = new Vector();
		
		// The top row key is read as a BigInteger and used to look up its child rows.
		final BigInteger topKey = (BigInteger) topRowContainer.getKey();
		Transaction tx=null;
		
		try {
			// Child rows are read inside one transaction. tx is cleared only after a successful
			// commit, so any exception while collecting rolls it back in finally.
			tx = persitenceAdapter.beginTransaction();
			
			RowDescriptorIterator rowDescIt = topRowDescriptor.getAllRowDescriptors();
			// iterate through child rows and add all to outs
			while (rowDescIt.hasNext()) {
				RowDescriptor rowDescriptor = rowDescIt.next();
				// The top row is skipped here because its delta is appended separately after the
				// loop.
				if (rowDescriptor.isTop())
					continue;
				
				//new, mod and del child rows are treated the same way
                ChildRowManager childRowManager = dataRuntime.getChildRowManager();
				MeIterator changedRowsIt = childRowManager.getNewModDelRows(topKey, (ChildRowDescriptor)rowDescriptor);
				createRowDeltas(allRowDeltas, changedRowsIt, (ChildRowDescriptor)rowDescriptor, false);
			}
			persitenceAdapter.commit(tx);
			tx = null;
		}
		finally {
			if (tx != null)
				persitenceAdapter.rollback(tx);
		}
	
		// The top row delta always comes last, after every child row delta. It is built from the
		// container this delta already holds, so it needs no transaction.
		allRowDeltas.addElement(new RowOutDeltaImpl(topRowContainer, topRowDescriptor,this));
	
		// create iterator
		rowChanges = new MeIteratorVectorImpl(allRowDeltas);
	
		return rowChanges;
	}
	
	/**
	 * Creates outdeltas for all rows in <code>persistenceContainerIt</code> and adds them to <code>vector</code>.
	 * 
	 * @param vector  			a vector 
	 * @param persistenceContainerIt an <code>MeIterator</code> containing instances of <code>IPersistenceContainer</code>
	 * @param childRowDescriptor	the <code>ChildRowDescriptor</code> of the rows in <code>persistenceContainerIt</code>
	 * @param isDeleted		not used
	 */
	private void createRowDeltas(Vector vector, MeIterator persistenceContainerIt, ChildRowDescriptor childRowDescriptor, boolean isDeleted) {
		while (persistenceContainerIt.hasNext()) {
			final IPersistenceContainer persistenceContainer = (IPersistenceContainer) persistenceContainerIt.next();
			RowOutDelta outDelta = null;
				outDelta = new RowOutDeltaImpl(persistenceContainer, childRowDescriptor, this);
		
			vector.addElement(outDelta);
		}
	}
	
		
	public Object getSyncKey() {
		FieldDescriptorImpl keyFieldDescriptor = (FieldDescriptorImpl)
		topRowDescriptor.getKeyFieldDescriptor();
		
		// The key value is cast to String, so a top row key of any other type fails with
		// ClassCastException.
		final String key = (String) keyFieldDescriptor.getValAsTransient(topRowContainer);
		return key;
	}
	
	public String getTimeStamp() 
	{
		// A fresh value is taken on every call, so two calls on the same delta can return
		// different timestamps.
		return String.valueOf(System.currentTimeMillis());
	}
	
	SyncBoOutDeltaSendType getChangedSendType() 
	{
		return changedSendType;
	}
	
	
	/**
	 * Represents a <code>RowOutDelta</code>.
	 */
	static class RowOutDeltaImpl implements RowOutDelta {
		protected final IPersistenceContainer rowPersistenceContainer;
		protected final AbstractRowDescriptor rowDescriptor;
		protected final SyncBoOutDelta parent;
	
		RowOutDeltaImpl(IPersistenceContainer rowPersistenceContainer, AbstractRowDescriptor rowDescriptor, SyncBoOutDelta parent) 
		{
			this.rowPersistenceContainer = rowPersistenceContainer;
			this.rowDescriptor = rowDescriptor;
			this.	parent = parent;
	
		}
	
		public int getChangeSeqNo() 
		{
			// A SyncBo delta without a change sequence number reports an empty string; its rows
			// then report 0.
			final String changeSeqNo = parent.getChangeSeqNo();
			return changeSeqNo.length() == 0 ? 0 : Integer.parseInt(changeSeqNo);
		}
	
		public RowChangeActionType getAction() 
		{
			if(rowDescriptor.isTop())
			{
				final TopRowDescriptor topRowDescriptor = (TopRowDescriptor)rowDescriptor;
				final State topRowState =State.forByte((Byte)topRowDescriptor
					.getStateCln(rowPersistenceContainer));
				return topRowState.rowAction;
			}
			
			final ChildRowDescriptor childRowDescriptor = (ChildRowDescriptor)rowDescriptor;
			
			final State childRowState = State.forByte((Byte)childRowDescriptor.getStateCln(rowPersistenceContainer));
			return childRowState.rowAction;
		}
	
		public Object getSyncKey() 
		{
			final FieldDescriptorImpl fieldDescriptor = (FieldDescriptorImpl)rowDescriptor.getKeyFieldDescriptor();
		
			return fieldDescriptor.getValAsTransient(rowPersistenceContainer);
		}
	
		public MeIterator getChangedFieldValues() {
			return rowDescriptor.getFieldValues(rowPersistenceContainer);
		}
	
		public RowDescriptor getRowDescriptor() {
			return rowDescriptor;
		}
	}
	
	public String toString() {
		// Action and sync key are read from the persistence container each time this is called.
		return "SyncBoOutDeltaImpl [" + getAction() + ", " + getSyncBoDescriptor() + ", " + getSyncKey() + "]";
	}
}
