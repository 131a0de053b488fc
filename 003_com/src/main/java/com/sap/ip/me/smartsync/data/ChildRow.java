/*
 * Represents a child row of a sync business object. Its lifecycle state lives in a column of its
 * persistence container, and its parent top row is reached through a stored sync BO key.
 * Package-level insert, modify and delete advance the state through State transitions and push the
 * container to the persistence adapter. The public copy and getSyncBo methods wrap their work in a
 * transaction that is rolled back unless commit was reached. The state and parent top row are read
 * lazily and cached in fields.
 */
package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.smartsync.FieldDescriptorIterator;
import com.sap.ip.me.api.smartsync.ModificationNotAllowedException;
import com.sap.ip.me.api.smartsync.Row;
import com.sap.ip.me.api.smartsync.StatusType;
import com.sap.ip.me.api.smartsync.SyncBo;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.meta.FieldDescriptorImpl;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.smartsync.persadp.Transaction;
import com.sap.ip.me.spi.persist.IPersistenceContainer;

import java.math.BigInteger;

public final class ChildRow extends AbstractRow {

	/**
	 * Null until first read from the state column by getState or set by setState.
	 */
	private State state;
	/**
	 * Filled on the first getCachedTopRow call or directly by setCachedTopRow.
	 */
	private TopRow cachedTopRow = null;

	//------------------------------------------------------------ Constructors

	ChildRow(IPersistenceContainer pc, ChildRowDescriptor crd, DataRuntimeImpl fw) {
		super(pc, crd, fw);
	}

	boolean isTop() {
		return false;
	}

	//------------------------------------------------ Package level methods

	void insert(TopRow bo) {
		// The state changes before the adapter insert, so the inserted container already carries
		// the new state and the parent's key that loadTopRow later reads.
		setState(getState().clnAdd());

		ChildRowDescriptor crd = (ChildRowDescriptor) rowDescriptor;
		crd.setSyncBoKey(container, bo.container.getKey());

		dataRuntime.getPersistenceAdapter().insert(container);
	}

	void modify() throws PersistenceException {
		setState(getState().clnMod());

		dataRuntime.getPersistenceAdapter().update(container);
	}

	void delete() throws PersistenceException {
		State s = getState();
		State sn = s.clnDel();
		// When clnDel yields END, the row is removed from persistence; otherwise it stays with the
		// new state and is updated.
		if (sn == State.END) {
			dataRuntime.getPersistenceAdapter().delete(container.descriptor(), container.getKey());
		}
		else {
			setState(sn);

			dataRuntime.getPersistenceAdapter().update(container);
		}
	}

	//------------------------------------------- SyncBo interface implementation

	public SyncBo getSyncBo() throws PersistenceException {
		// the transaction is rolled back unless it was committed
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction();
			SyncBo result = getCachedTopRow().getSyncBoImpl();
			persistence.commit(tx);
			// Clearing tx after commit makes the finally block skip rollback; an exception before
			// this leaves tx set, so the transaction is rolled back.
			tx = null;
			return result;
		}
		finally {
			if (tx != null) {
				persistence.rollback(tx);
			}
		}
	}

	public State getState() {
		if (state == null) {
			// The state column holds a Byte that State.forByte maps to a State.
			state = State.forByte((Byte) rowDescriptor.getStateCln(container));
		}

		return state;
	}

	void setState(State st) {
		// Reference comparison skips the container write when the state is unchanged.
		if (st != state) {
			state = st;
			rowDescriptor.setStateCln(container, st);
		}
	}

	//----------------------------------------------------------------- Methods

	public StatusType getStatus() {
		StatusType result = getState().statusType;
		return result;
	}

	public String toString() {
		return getClass().getName() + ": [ ChildRowDescriptor=" + rowDescriptor.toString() + " , ChildRowState=" + (state != null ? state.toString() : "null") + " Key=" + getKey()
				+ " PersitenceContainer= " + container.toString() + ']';
	}

	public Row createUnlinkedCopy() {
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction();
			Row result = createUnlinkedCopyWithoutTx();
			persistence.commit(tx);
			tx = null;
			return result;
		}
		finally {
			if (tx != null) {
				persistence.rollback(tx);
			}
		}
	}

	Row createUnlinkedCopyWithoutTx() {
		ChildRowDescriptor crd = (ChildRowDescriptor) rowDescriptor;
		Object key = container.getKey();

		// Fetches the row for this descriptor and key from the child row manager and marks it
		// UNLINKED. No transaction is opened here, so createUnlinkedCopy supplies one.
		ChildRow result = (ChildRow) dataRuntime.getChildRowManager().get(crd, key);
		result.setState(State.UNLINKED);
		return result;
	}

	ChildRow createInitialCopyWithoutTx() {

		BigInteger syncboKey = ((ChildRowDescriptor) rowDescriptor).getSyncBoKey(container);
		// The new row gets the same parent sync BO key. Non-key fields are copied as transient
		// values, and the key field is skipped so the new row keeps its own key.
		ChildRow result = dataRuntime.getChildRowManager().create((ChildRowDescriptor) rowDescriptor, syncboKey);

		for (FieldDescriptorIterator it = rowDescriptor.getAllFieldDescriptors(); it.hasNext();) {
			FieldDescriptorImpl field = (FieldDescriptorImpl) it.next();
			if (field.isKey()) {
				continue; // jump over key field
			}
			Object obj = field.getValAsTransient(container);
			field.setValAsTransient(obj, result.container);
		}

		return result;
	}

	public Row createInitialCopy() {
		Transaction tx = null;
		try {
			tx = persistence.beginTransaction();

			ChildRow result = createInitialCopyWithoutTx();

			persistence.commit(tx);
			tx = null;
			return result;
		}
		finally {
			if (tx != null) {
				persistence.rollback(tx);
			}
		}
	}

	SyncBo getSyncBoImpl() {
		// Child rows reach their sync BO through getSyncBo, which goes via the cached top row.
		throw new IllegalStateException("Method is not allowed on child row");
	}

	TopRow loadTopRow() {
		// The parent descriptor is cast to TopRowDescriptor and looked up with the sync BO key
		// stored in this row's container.
		TopRowDescriptor parentCrd = (TopRowDescriptor) rowDescriptor.getSyncBoDescriptor();
		Object key = ((ChildRowDescriptor) rowDescriptor).getSyncBoKey(container);

		TopRow tr = (TopRow) dataRuntime.getTopRowManager().get(parentCrd, key);

		return tr;
	}

	/**
	 * Returns the top row of this child row, loading it on first access.
	 */
	protected TopRow getCachedTopRow() {
		if (cachedTopRow == null) {
			cachedTopRow = loadTopRow();
		}
		return cachedTopRow;
	}

	void setCachedTopRow(TopRow syncboImpl) {
		cachedTopRow = syncboImpl;
	}

	public void insertRow(Row d) throws ModificationNotAllowedException, PersistenceException {
		throw new IllegalStateException("Row can not be inserted in child row");

	}

	TopRow getTopRowWithoutTx() {
		// Child rows return null here rather than resolving their parent.
		return null;
	}

	public BigInteger getSyncBoKey() {
		ChildRowDescriptor crd = ((ChildRowDescriptor) rowDescriptor);
		BigInteger result = crd.getSyncBoKey(container);
		return result;
	}

}
