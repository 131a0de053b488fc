package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.FieldDescriptorIterator;
import com.sap.ip.me.api.smartsync.InvalidDescriptorException;
import com.sap.ip.me.api.smartsync.ModificationNotAllowedException;
import com.sap.ip.me.api.smartsync.Row;
import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.api.smartsync.RowCollection;
import com.sap.ip.me.api.smartsync.RowDescriptor;
import com.sap.ip.me.api.smartsync.RowDescriptorIterator;
import com.sap.ip.me.api.smartsync.RowList;
import com.sap.ip.me.api.smartsync.StatusType;
import com.sap.ip.me.api.smartsync.SyncBo;
import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.meta.FieldDescriptorImpl;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.smartsync.util.Constants;
import com.sap.ip.me.spi.persist.IPersistenceContainer;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class TopRow extends AbstractRow {

	//	 trace/logging utility
	private static final Trace TRACE_tr =
		Trace.getInstance("MI/Smartsync");

	/**
	 *
	 *  TopRowDescriptor of the top row instance. <br/>
	 */
	private final TopRowDescriptor sbd;

	/**
	 *
	 * Cached state of the top row.<br/>
	 */
	private State state;

	/**
	 * Child rows held only in memory while this SyncBo is INIT or UNLINKED, keyed by the container
	 * key of the row. Null rather than empty when no rows are held, so every reader checks for
	 * null first.
	 */
	Hashtable childRowsOfUnlinkedSyncBo = null;
	
	/**
	 *  Child rows deleted while both this SyncBo and the child row were in state UNLINKED.
	 */
	Hashtable unlinkedDeletedRows = null;

	/**
	 * The proxy of the SyncBo belonging to this top row<br/>
	 */
	private final SyncBoProxy syncBoProxy;

	/**
	 * <p>
	 * Construct a top row with a given TopRowDescriptor type and a PersistenceContainer containing the row data.
	 * </p>
	 * 
	 * @param aContainer  the persistence container holding the data of this row
	 * @param r   the row descriptor metadata for this row
	 * @param peri  the associated run-time data configuration for this row
	 */
	TopRow(IPersistenceContainer aContainer, TopRowDescriptor r, DataRuntimeImpl peri) {
		super(aContainer, r, peri);
		sbd = r;
		// One proxy per top row. getSyncBo and getSyncBoImpl always return this same instance.
		syncBoProxy = new SyncBoProxy(this, peri.getDataPersistenceAdapter());
	}

	public SyncBo getSyncBo() {
		return syncBoProxy;
	}

	public boolean isTop() {
		return true;
	}

	/**
	 * Append a child row to this SyncBo.<br/>
	 * While the SyncBo is in state INIT or UNLINKED, the row is only kept in memory
	 * until the SyncBo itself is inserted. Otherwise the row is verified, the state
	 * of the SyncBo is set to modified and the row is inserted.
	 * 
	 * @param r  the row to be inserted
	 * @exception ModificationNotAllowedException
	 *               modification is not allowed for object's state.
	 */ 
	public void insertRow(Row r)
				throws PersistenceException, ModificationNotAllowedException {
	
		// The server version of a SyncBo is read only. Reset mode and an inconsistent state also
		// block every change.
		if ( !clientVersion )
				throw new ModificationNotAllowedException("Server version of SyncBo " + this + " is read only. ");
		if ( dataRuntime.inResetMode() )
			throw new ModificationNotAllowedException("insertRow is not allowed in reset mode. ");
		if ( dataRuntime.isInconsistentState() )
			throw new ModificationNotAllowedException("The data is inconsistent please reset the client data to ensure consistency");	

		ChildRow cR = (ChildRow) r;

		State s = this.getState();
		// No checks here: an unlinked SyncBo only buffers the row, and a second row with the same
		// key replaces the first. Verification happens when insert() flushes the buffer.
		if (s == State.INIT || s == State.UNLINKED) {
			if (childRowsOfUnlinkedSyncBo == null)
				childRowsOfUnlinkedSyncBo = new Hashtable(5);
			childRowsOfUnlinkedSyncBo.put(cR.container.getKey(), cR);
		}else {
		    State newState = getState().clnMod(); 
			this.setState(newState);
			// check  whether the new row may be added to this syncBo
			try {
				verifyRowInsert(cR);
			} catch (ModificationNotAllowedException ex) {
				this.setState(s);
				throw ex;
			}
			// The top container is written only when clnMod really moves the state, and before the
			// child row is inserted.
			if ( s != newState) {
				persistence.update(container);
			}
			cR.insert(this);
		}
	}

	/**
		* Set the object's state and insert it into the persistence,
		* then insert the child rows collected while it was not yet linked.<br/>
		* @exception com.sap.ip.me.api.smartsync.ModificationNotAllowedException
		* 
		*/
	void insert()
		throws PersistenceException, ModificationNotAllowedException {

		// The state moves first, so the qualifier check sees the new state and the buffered rows
		// below take the linked branch of insertRow instead of going back into the map.
		setState(getState().clnAdd());
		verifySyncBoQualifier();
		verifyRowInsert(this);
		persistence.insert(container);
		// Buffered child rows are inserted only after the top container is in the persistence, and
		// each goes through the full checks of insertRow. The map is cleared only after every row
		// went in.
		if (childRowsOfUnlinkedSyncBo != null) {
			Enumeration e = childRowsOfUnlinkedSyncBo.elements();
			while (e.hasMoreElements()) {
				ChildRow cR = (ChildRow) e.nextElement();
				insertRow(cR);
			}
			childRowsOfUnlinkedSyncBo = null;
		}
	}

	/**
	 * Check whether a row may be inserted. Ensured are<br/>
	 *  - the SyncBo descriptor allows the operation for the current state <br/>
	 *  - the input qualifier type of each non key field matches its value <br/>
	 *  @throws ModificationNotAllowedException
	 *  
	 */
	void verifyRowInsert(AbstractRow r)
				throws ModificationNotAllowedException {

		verifySyncBoQualifier();
		AbstractRowDescriptor rd = (AbstractRowDescriptor) r.getRowDescriptor();
		int cnt = rd.getFieldCount();
		for (int i = 0; i < cnt; i ++) {
			FieldDescriptorImpl f = rd.getFieldDescriptor(i);
			if ( ! f.isKey() ) {
				Object val = r.getFieldValue(f);
				super.verifyFieldInputQualifierType(f, val);
			}
		}
	}

	/**
	 * Set the state to client deleted. If the resulting state is END, the row and its
	 * child rows are removed from the database; otherwise the state change is
	 * persisted and passed on to all child rows. <br/>
	 * 
	 * @throws com.sap.ip.me.api.smartsync.ModificationNotAllowedException ModificationNotAllowedException
	 * 
	 */
	void delete() throws PersistenceException, ModificationNotAllowedException {

		State prevState = getState();
		// A delete on an unlinked SyncBo returns quietly without changing anything.
		if (!prevState.isLinked()) {
			// row is not linked -> ignore the delete statement
			return ;
		}
		

		// setState runs before the qualifier check, so deletion permission is checked against the
		// deleted state.
		State newState = prevState.clnDel();
		this.setState(newState);
		verifySyncBoQualifier();
		Object key = container.getKey();
		// END means nothing needs to be kept. The top row and all child rows of this key are
		// removed outright. Any other state is persisted and passed on to every child row type.
		if (newState == State.END) {
			persistence.delete(this.rowDescriptor.classDescriptorCln(), key);
			RowDescriptorIterator i = sbd.getAllRowDescriptors();
			while (i.hasNext()) {
				dataRuntime.getChildRowManager().deleteCleanForTopKey((ChildRowDescriptor) i.next(), key);
			}
		} else {
			persistence.update(container);
			RowDescriptorIterator i = sbd.getAllRowDescriptors();
			while (i.hasNext()) {
				dataRuntime.getChildRowManager().transistAllWithClientDelete((ChildRowDescriptor) i.next(), key);
			}
		}
	}

	/**
		 * Delete a child row of this SyncBo. Null is ignored, top rows can not be deleted.<br/>
		 * While the SyncBo is in state INIT or UNLINKED, the row is removed from the
		 * rows kept in memory. Otherwise the state of the SyncBo is set to modified
		 * and the row is deleted.<br/>
		 * @param  r
		 *              row to be deleted
		 * @exception ModificationNotAllowedException
		 *            modification is not allowed for object's state or object is top level object.
		 */ 
	public void deleteRow(Row r)
		throws PersistenceException, ModificationNotAllowedException {

		if ( !clientVersion )
			throw new ModificationNotAllowedException("Server version of SyncBo " + this + " is read only. ");
		if ( dataRuntime.inResetMode() )
			throw new ModificationNotAllowedException("deleteRow is not allowed in reset mode. ");
		if ( dataRuntime.isInconsistentState() )
			throw new ModificationNotAllowedException("The data is inconsistent please reset the client data to ensure consistency");

		if (r == null)
			return;

		// Only child rows can be deleted through this method.
		if (r.getRowDescriptor().isTop())
			throw (new ModificationNotAllowedException("Can not delete a top row of a SyncBo. " + r.getRowDescriptor()));

		ChildRow cR = (ChildRow) r;
		State s = this.getState();
		if (s == State.INIT || s == State.UNLINKED) {
			// With no rows buffered, the call returns without error. With rows buffered but none
			// under this key, it throws.
			if (childRowsOfUnlinkedSyncBo != null) {
				ChildRow cRhs = (ChildRow) childRowsOfUnlinkedSyncBo.get(cR.container.getKey());
				if (cRhs == null)
					throw new ModificationNotAllowedException("Unlinked SyncBo " + this.getSyncKey() + " does not" 
												+ " have a child row with key " + r.getSyncKey() 
												+ " to be deleted");
				childRowsOfUnlinkedSyncBo.remove(cR.container.getKey());
				// Check for deleted rows
				addUnlinkedDeletedRow(cR);
				// Resets the map to null when emptied, keeping the null-means-empty rule that
				// getRows and insert() rely on.
				if (childRowsOfUnlinkedSyncBo.size() <  1)
					childRowsOfUnlinkedSyncBo = null;
			}
		}
		else {
			State prevState = this.getState();
			State newState = prevState.clnMod();
			this.setState(newState);
			try {
				verifySyncBoQualifier();
			} catch (ModificationNotAllowedException ex) {
				this.setState(prevState);
				throw ex;
			}
			if (prevState != newState) {
				persistence.update(container);
			}
			cR.delete();
		}
	}
	
	private void addUnlinkedDeletedRow(ChildRow cR) {
		// Reads the field directly. deleteRow has already loaded it through getState(). Rows
		// deleted from an INIT SyncBo are not recorded.
		if (this.state != State.UNLINKED || cR.getState() != State.UNLINKED)
			return ;
		if (unlinkedDeletedRows == null)
			unlinkedDeletedRows = new Hashtable(5);
		unlinkedDeletedRows.put(cR.container.getKey(), cR);
	}
	
	/**
	 * Allows to modify the fields of a Row.<br/>
	 * Only done if both this SyncBo and the row are linked. The state of the SyncBo
	 * is set to modified and persisted if it changes or if the row is the top row;
	 * a child row is then modified itself.
	 * 
	 * @param r
	 *              modified row
	 * @exception ModificationNotAllowedException
	 *             the data is inconsistent
	 * @exception com.sap.ip.me.api.persist.core.PersistenceException  
	 * 
	 */ 
	 public void modifyRow(Row r)
	throws ModificationNotAllowedException, PersistenceException {
		
		AbstractRow rs = (AbstractRow) r;
		State topRowState = this.getState();
		State rowState = rs.getState();
		// Does nothing unless both this SyncBo and the row are linked. The reset and consistency
		// checks apply only in that case.
		if (   topRowState.isLinked() && rowState.isLinked()) {
			if ( dataRuntime.inResetMode() )
				throw new IllegalArgumentException("modifyRow is not allowed in reset mode. ");
			if ( dataRuntime.isInconsistentState() )
				throw new ModificationNotAllowedException("The data is inconsistent please reset the client data to ensure consistency");
				State oldTopRowState = this.getState();
				State newState = topRowState.clnMod();
				boolean topLevelModify = rs.isTop();
				
				/**
				 * (1) if r is the top row, store the state and the modified values
				 * (2) if r is a child row, store the top row only if its state changes
				 *     and delegate the modification to r
				 */
				if ( !(oldTopRowState == newState) || topLevelModify) {
					this.setState(newState);
					persistence.update(container);
				}
				//delegate change
				if (!topLevelModify) {
					rs.modify(); 
				}
		}
	 }

	/**
	 * Retrieve the data row which is associated with the primary
	 * key parameter for the given 
	 * {@link com.sap.ip.me.api.smartsync.RowDescriptor dataRow} and
	 * {@link com.sap.ip.me.api.smartsync.SyncBo business object}.
	 * 
	 * 
	 * 
	 * @param rd
	 *              RowDescriptor describing row to be retrieved
	 * @param k
	 *              key
	 * @return Row 
	 */
	public Row getRow(RowDescriptor rd, String k)
		throws PersistenceException {
		// The key must be a decimal number: "42" becomes 42. A null key fails in the BigInteger
		// constructor, and other text fails with NumberFormatException.
		BigInteger bi = new BigInteger(k);
		Row row = getRow(rd, bi);
		return row;
	}

	/**
	 * Retrieve all rows of this SyncBo of the given row descriptor type.<br/>
	 * 
	 * @param rowDescriptor
	 *              RowDescriptor describing row to be retrieved
	 * @return Row collection of the matching rows
	 */
	public RowCollection getRows(RowDescriptor rowDescriptor)
		throws PersistenceException {

		// unlinked SyncBos only hold their child rows in memory
		StatusType s = this.getStatus();
		// Unlinked SyncBos answer from the memory map. The result is a new table holding only rows
		// of the asked descriptor, so changes to it do not touch the map.
		if (s == StatusType.INITIAL || s == StatusType.UNLINKED) {
			if (childRowsOfUnlinkedSyncBo == null)
				return Constants.EMPTY_ROW_COLLECTION;
			Hashtable shallowCopy = new Hashtable(childRowsOfUnlinkedSyncBo.size());
			Enumeration e = childRowsOfUnlinkedSyncBo.keys();
			while ( e.hasMoreElements()) {
				Object key = e.nextElement();
				ChildRow elem = (ChildRow) childRowsOfUnlinkedSyncBo.get(key);
				if (elem.rowDescriptor.equals(rowDescriptor) )
					shallowCopy.put(key, elem);
			}
			return new RowCollectionImpl(shallowCopy);
		}

		// The top descriptor yields a one-element collection keyed by the sync key.
		if (rowDescriptor.isTop()) {
			Hashtable hsTopRow = new Hashtable(1);
			hsTopRow.put(getSyncKey(), this);
			return new RowCollectionImpl(hsTopRow);
		}

		ChildRowDescriptor cDes = (ChildRowDescriptor) rowDescriptor;
		RowCollection collection = new RowCollectionImpl(dataRuntime.getChildRowManager().getForTopKeyAndCondition(cDes, container.getKey(), null, clientVersion, false),this);
		return collection;
	}

	/**
	 * Get all child rows of the given type for this top row
	 * 
	 * @param rd
	 * @return ME Iterator
	 * @throws PersistenceException
	 */
	MeIterator getAllChildRows(ChildRowDescriptor rd) throws PersistenceException {
		return dataRuntime.getChildRowManager().getForTopKeyAndCondition(rd, container.getKey(), null, clientVersion, true);
	}


	/**
	* Persists the container of this top row.<br/>
	* 
	* */
	void modify() throws PersistenceException, ModificationNotAllowedException {
		dataRuntime.getPersistenceAdapter().update(this.container);
	}
	

	public RowList getRows(Query query)throws PersistenceException {
		QueryWrapper q = (QueryWrapper) query;
		RowList result =  new RowListImpl( dataRuntime.getChildRowManager().getForTopKeyAndQuery((ChildRowDescriptor) q.rdes, container.getKey(), q),this );
		return result;
	}

	public int size(Query query) throws PersistenceException {
		QueryWrapper q = (QueryWrapper) query;
		int cnt = dataRuntime.getChildRowManager().sizeForTopKeyAndQuery((ChildRowDescriptor) q.rdes, container.getKey(), q);
		return cnt;
	}


	public SyncBoDescriptor getSyncBoDescriptor() {
		return sbd;
	}
	
	/**
	 * Implementation method to return the TopRow itself
	 */
	TopRow loadTopRow() {
		return this;
	}
	
	/* (non-Javadoc)
	 * @see com.sap.ip.me.api.smartsync.Row#getStatus()
	 */
	public StatusType getStatus() {
		return this.getState().statusType;
	}

	/**
	 * Get the state instance, read from the container on first access. 
	 * @return State
	 */
	public State getState() {
	    // The state is read from the client state of the container once and then cached. setState
	    // keeps the cache and the container in step.
	    if (state == null) {
		    state = State.forByte( ((Byte) rowDescriptor.getStateCln(container)).byteValue());
	    }
	    return state;
	}

	/**
	 *  Set the state in the container and cache it.<br/>  
	 */
	void setState(State s) {
		// Writes only when the state object differs. The client version writes the client state
		// and the server version writes the server state.
		if (s != this.state) {
			if (clientVersion)
			  rowDescriptor.setStateCln(container, s);
			else
			  rowDescriptor.setStateSrv(container, s);
			this.state = s;
		}
	}

	/**
	 *  Set the attribute for the stateId.<br/>
	 */
	void setStateId(String s) {
		// Attribute 1 holds the state id, and getStateId reads it from the same slot.
		container.setAttribute(1, s);
	}

	/**
	 * Ensure that topRowDescriptor is qualified for stateType.<br/>
	 * @throws com.sap.ip.me.api.smartsync.ModificationNotAllowedException
	 */
	private boolean verifySyncBoQualifier() 
		throws ModificationNotAllowedException {
			
	     // Either returns true or throws. Each check uses the state already set, so callers must
	     // update the state before calling.
	     State s = getState();

		if (s.isNew() && !sbd.isAllowedCreate()) {
			throw new ModificationNotAllowedException("Creation of SyncBo from type "
				+ this.getSyncBoDescriptor() + " is not allowed. ");
		}

		if (s.isChanged() && !sbd.isAllowedModify()) {
			throw new ModificationNotAllowedException("Modification of SyncBo from type "
				+ this.getSyncBoDescriptor() + " is not allowed. ");
		}

		if (s.isDeleted() && !sbd.isAllowedDelete()) {
			throw new ModificationNotAllowedException("Deletion of SyncBo from type "
				+ this.getSyncBoDescriptor() + " is not allowed. ");
		}

		return true;
	}

	/**
	 * Create a new empty row of type <i>rd</i> and attach it to the top-level
	 * SyncBo. <br/>
	 * 
	 * @param rd
	 *              RowDesciptor for the row to be created with this method.
	 * @return returns the newly created row
	 * @exception com.sap.ip.me.api.smartsync.InvalidDescriptorException
	 */ 
	public Row createEmptyRow(RowDescriptor rd)
		throws InvalidDescriptorException {

		// The new row knows its top key and top row but is not inserted; that takes a call to
		// insertRow.
		ChildRow nR = dataRuntime.getChildRowManager().create((ChildRowDescriptor) rd, (BigInteger) container.getKey());
		nR.setCachedTopRow(this);
		return nR;
	}

	/**
	* Gets the change action belonging to the current state.
	* 
	* @return a {@link com.sap.ip.me.api.smartsync.SyncBoChangeActionType} value. 
	* 
	*/ 
	public SyncBoChangeActionType getSyncBoChangeAction() {
		return getState().syncBoAction;
	}

	/**
	 * @return the state id, or an empty string if none is set
	 */
	public String getStateId() {
		String s = (String) container.getAttribute(1);
		return s != null ? s : "";
	}

	public String toString() {
		// Uses the state field rather than getState(), so printing never loads the state. It shows
		// "null" before the first access.
		return getClass().getName()
			+ ": [ "
			+ "TopRowDescriptor=" + (sbd != null ? sbd.toString() : "null")
			+ " , TopRowState=" + (state != null ? state.toString() : "null")
			+ " Key=" + getKey()
			+ " PersitenceContainer= "
			+ (persistence != null ? container.toString() : "null")
			+ ']'
			;
	}
	
	SyncBo createUnlinkedSyncBoCopy() {
		TopRowDescriptor topRowDescriptor = (TopRowDescriptor)rowDescriptor;
		Object topKey = this.container.getKey();
		try {
			// Reuses the top row stored under the same key and marks it UNLINKED, so the copied
			// child rows below are only buffered by insertRow and not written.
			TopRow existingTopRow = dataRuntime.getTopRowManager().get(topRowDescriptor, topKey, true, false );
			existingTopRow.setState(State.UNLINKED);
			RowCollection [] allRows = this.getRows();
			int r, rl;
			r = 0;
			rl = allRows.length;
			for (r=0; r < rl; r++ ) {
				MeIterator rowsIt = allRows[r].iterator();
				while (rowsIt.hasNext()) {
					ChildRow oneRow = (ChildRow)rowsIt.next();
					if ( oneRow.getRowDescriptor().isTop() )
						continue;
					Row newRow = oneRow.createUnlinkedCopyWithoutTx();
					existingTopRow.insertRow(newRow);
				}
			}
			return existingTopRow.getSyncBoImpl();
		} catch (Exception e) {
			// Logged with the full exception, but only the message is kept in the
			// RuntimeException.
			TRACE_tr.logException(50, e.getMessage(), e, true);
		    throw new RuntimeException(e.getMessage());
		}
		
		
	}
	
	SyncBo createInitialSyncBoCopy() {
		try {
			// A fresh top row gets its own key. Only non-key field values are copied into it.
			TopRow existingTopRow = dataRuntime.getTopRowManager().create((TopRowDescriptor)rowDescriptor);
			FieldDescriptorIterator it = rowDescriptor.getAllFieldDescriptors();
			while (it.hasNext()) {
				FieldDescriptorImpl oneFD = (FieldDescriptorImpl)it.next();
				if (oneFD.isKey() )
					continue;
				Object val = oneFD.getValAsTransient(this.container);
				oneFD.setValAsTransient(val, existingTopRow.container);
			}
			RowCollection [] rows = this.getRows();
			int r, rl;
			r = 0;
			rl = rows.length;
			for (r=0; r < rl; r++ ) {
				RowCollection oneRow = rows[r];
			    MeIterator rowsIt = oneRow.iterator();
				while (rowsIt.hasNext()) {
					ChildRow oldRow = (ChildRow)rowsIt.next();
					if ( oldRow.getRowDescriptor().isTop() )
						continue;
					// Child copies go through insertRow, so they are buffered while the new top
					// row is still INIT or UNLINKED.
					Row newRow = oldRow.createInitialCopyWithoutTx();
					existingTopRow.insertRow(newRow);
				}
			}
			return existingTopRow.getSyncBoImpl();
		} catch (PersistenceException e) {
			throw new RuntimeException(e.getMessage());
		} catch (ModificationNotAllowedException e) {
			throw new RuntimeException(e.getMessage());
		}

	}
	
    String getParentKey() {
    	return this.getSyncKey();
    }

	public void deleteRow(RowDescriptor rowDescriptor, BigInteger key) throws ModificationNotAllowedException, PersistenceException {
		if ( !clientVersion )
			throw new ModificationNotAllowedException("Server version of SyncBo " + this + " is read only. ");
        if ( dataRuntime.inResetMode() )
		    throw new ModificationNotAllowedException("deleteRow is not allowed in reset mode. ");
		if ( dataRuntime.isInconsistentState() )
			throw new ModificationNotAllowedException("The data is inconsistent please reset the client data to ensure consistency");
		if (rowDescriptor == null)
			throw new IllegalArgumentException("RowDescriptor must not be null. ");
		if (key == null)
			throw new IllegalArgumentException("Key must not be null. ");
			
		Row rowToBedeleted = getRow(rowDescriptor, key);	
		if (rowToBedeleted == null)
			throw new ModificationNotAllowedException("No Row with key " + key + " found to delete. ");
			
		deleteRow(rowToBedeleted);
	}

	public void deleteRow(RowDescriptor rowDescriptor, String key) throws ModificationNotAllowedException, PersistenceException {

		if ( !clientVersion )
			throw new ModificationNotAllowedException("Server version of SyncBo " + this + " is read only. ");
        if ( dataRuntime.inResetMode() )
		    throw new ModificationNotAllowedException("deleteRow is not allowed in reset mode. ");
		if ( dataRuntime.isInconsistentState() )
			throw new ModificationNotAllowedException("The data is inconsistent please reset the client data to ensure consistency");

			if (rowDescriptor == null)
			throw new IllegalArgumentException("RowDescriptor must not be null. ");
		if (key == null)
			throw new IllegalArgumentException("Key must not be null. ");
			
		Row rowToBedeleted = getRow(rowDescriptor, key);	
		if (rowToBedeleted == null)
			throw new ModificationNotAllowedException("No Row with key " + key + " found to delete. ");
			
		deleteRow(rowToBedeleted);
	}
	
	public void deleteRow(String key) throws ModificationNotAllowedException, PersistenceException {
		if ( !clientVersion )
			throw new ModificationNotAllowedException("Server version of SyncBo " + this + " is read only. ");
		if ( dataRuntime.inResetMode() )
			throw new ModificationNotAllowedException("deleteRow is not allowed in reset mode. ");
		if ( dataRuntime.isInconsistentState() )
			throw new ModificationNotAllowedException("The data is inconsistent please reset the client data to ensure consistency");
		// Searches all row types of this SyncBo for the key.
		Row row = getRow(key);
			
		if (row != null)
		  deleteRow(row);
		
		if (row == null)
			throw new ModificationNotAllowedException("No row with key " + key + " found.");
	}

	/**
	 * Retrieve the row of the given type and key, or null if there is none.
	 */
	public Row getRow(RowDescriptor rd, BigInteger k) throws PersistenceException {
		if (rd == null)
			throw new IllegalArgumentException("RowDescriptor must not be null. ");
		if (k == null)
			throw new IllegalArgumentException("Key must not be null. ");
		
		AbstractRowDescriptor ard = (AbstractRowDescriptor) rd;
		// For the top descriptor, only this row's own key matches.
		if (ard.isTop()) {
			if ( k.equals(container.getKey()) )
				return this;
			return null;
		}
		
		State s = this.getState();
		if (s == State.INIT || s == State.UNLINKED) {
			// An unlinked SyncBo looks only in its memory map, and the hit must also be of the
			// asked descriptor.
			ChildRow cRhs = childRowsOfUnlinkedSyncBo != null ? (ChildRow) childRowsOfUnlinkedSyncBo.get(k) : null;
			if (cRhs != null && cRhs.rowDescriptor.equals(rd) )
				return cRhs;
			return null;
		}
		else {
			// Rows loaded from the persistence get this row as their cached top row, so later
			// operations need not load it again.
			ChildRow row = (ChildRow) dataRuntime.getRowManager(ard).get(ard, k, clientVersion, false);
			if ( row != null)
				row.setCachedTopRow(this);
			return row;
		}
	}

	public Row getRow(String primaryKey) throws PersistenceException {

		if (primaryKey == null)
			throw new IllegalArgumentException("key must not be null. ");
				
		Row row = null;
		RowDescriptorIterator rowDescriptorIt = this.getSyncBoDescriptor().getAllRowDescriptors();
		
		
		// Returns the first match in descriptor order, or null when no descriptor has a row with
		// this key.
		while (rowDescriptorIt.hasNext()) {
			RowDescriptor currentRowDescriptor = rowDescriptorIt.next();
			row = this.getRow(currentRowDescriptor, primaryKey);
			if (row != null)
			  break;
		}
		return row;
	}

	
	
	public RowCollection[] getRows() throws PersistenceException {
				
		RowDescriptorIterator rowDescIt = this.getSyncBoDescriptor().getAllRowDescriptors();
		int size = rowDescIt.size();
		Vector allChildRows = new Vector(size);
		while (rowDescIt.hasNext()) {
			RowDescriptor currentRowDescriptor = rowDescIt.next();
			if (currentRowDescriptor.isTop())
			  continue;
			RowCollection rowCollection = this.getRows(currentRowDescriptor);
			// Empty collections are left out, so the array can be shorter than the descriptor
			// count, or empty.
			if (rowCollection != null  && rowCollection.iterator().hasNext() )
			  allChildRows.addElement(rowCollection);
		}
					
		RowCollection [] result = new RowCollection[allChildRows.size()];
		allChildRows.copyInto(result);
		return result;
	}
	
	public String getTimeStamp() {
		// The current time in milliseconds as a decimal string, computed on each call and not
		// stored.
		return String.valueOf(System.currentTimeMillis());
	}

	public RowList getRelatingRows(Query query) throws PersistenceException {
		return super.getRelatingRows(query);
	}
	
	public void replaceRow(Row newRow)
		throws ModificationNotAllowedException, PersistenceException {

		if (newRow == null)
			throw new IllegalArgumentException("Row must not be null. ");
		if ( dataRuntime.inResetMode() )
			throw new ModificationNotAllowedException("replaceRow is not allowed in reset mode. ");
		if ( dataRuntime.isInconsistentState() )
			throw new ModificationNotAllowedException("The data is inconsistent please reset the client data to ensure consistency");

		ChildRow newRowHs = (ChildRow) newRow;
		// Only an UNLINKED copy can replace a row.
		if (!StatusType.UNLINKED.equals(newRow.getStatus()))
			throw new IllegalArgumentException("Only Rows with StatutsType.UNLINKED can be replaced, "
							+ "but Row has StatutsType " + newRow.getStatus());

		ChildRow oldRow = (ChildRow) dataRuntime.getChildRowManager().get(newRowHs.rowDescriptor, newRowHs.container.getKey()); 

		// The new state comes from the stored row, so a replacement counts as a client
		// modification of that row. The top state then moves by clnMod and is always written.
		State oldState = oldRow.getState();
		State newState = oldState.clnMod();
		newRowHs.setState(newState);
		persistence.update(newRowHs.container);

		this.setState(this.getState().clnMod());
		persistence.update(container);
	}

	public void verifyOperation(Row r, RowChangeActionType o)
		throws ModificationNotAllowedException {
	}

	SyncBo  getSyncBoImpl() {
		return syncBoProxy;
	}
	
	public Row createUnlinkedCopy() {
		throw new IllegalStateException("Can not create initial copy of SyncBo");
	}
	
	public Row createInitialCopy() {
		throw new IllegalStateException("Can not create initial copy of top Tow");
	}

	protected TopRow getCachedTopRow() {
		return this;
	}

	public BigInteger getSyncBoKey() {
		return (BigInteger) container.getKey();
	}

	

}
