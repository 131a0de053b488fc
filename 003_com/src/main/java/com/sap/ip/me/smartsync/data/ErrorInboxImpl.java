package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.ErrorConflictInbox;
import com.sap.ip.me.api.smartsync.FieldDescriptor;
import com.sap.ip.me.api.smartsync.FieldDescriptorIterator;
import com.sap.ip.me.api.smartsync.RowDescriptorIterator;
import com.sap.ip.me.api.smartsync.SmartSyncException;
import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoDescriptorFacade;
import com.sap.ip.me.api.smartsync.SyncBoResponse;
import com.sap.ip.me.api.smartsync.SyncBoResponseType;
import com.sap.ip.me.api.smartsync.SyncReplyType;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.smartsync.persadp.Transaction;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.ICondition;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceContainerFactory;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;
import com.sap.ip.me.spi.persist.IQueryRuntime;
import com.sap.ip.me.spi.persist.ISingleCondition;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Error and conflict inbox holding the <code>SyncBoResponse</code>s.
 */

public class ErrorInboxImpl implements ErrorConflictInbox {

	SyncBoDescriptorFacade sbdFacade;

	DataRuntimeImpl drt;

	PersistenceAdapterImpl pa;

	private ISingleCondition topKeyCondition;

	private static final Trace TRACE = Trace.getInstance("MI/Smartsync");

	/**
	 * Creates an instance of this class.  
	 * @param sbdFacArg
	 */
	ErrorInboxImpl(SyncBoDescriptorFacade sbdFacArg, DataRuntimeImpl drtArg) {
		this.sbdFacade = sbdFacArg;
		this.drt = drtArg;
		// This is the same adapter that later calls obtain again through drt, so transactions
		// begun on either can be committed through pa.
		this.pa = drt.getDataPersistenceAdapter();
	}

	/**
	 * Returns an iterator enumerating all responses
	 * 
	 * @see com.sap.ip.me.api.smartsync.ErrorConflictInbox#getAllSyncBoResponses()
	 */
	public MeIterator getAllSyncBoResponses() throws PersistenceException, SmartSyncException {
		return getSyncBoResponses((SyncBoDescriptor) null, (SyncBoResponseType) null);
	}

	/**
	 * Returns the response for the given key in the <code>SyncBoDescriptor</code>
	 * 
	 * @throws PersistenceException Signals an internal error in the persistence engine
	 * @throws SmartSyncException
	 */
	public SyncBoResponse getSyncBoResponse(SyncBoDescriptor syncBoDescriptor, String syncKey)
		throws PersistenceException, SmartSyncException {
		// A null key yields null. A key that is not a decimal integer makes the BigInteger
		// constructor throw NumberFormatException.
		return syncKey != null ? getSyncBoResponse(syncBoDescriptor, new BigInteger(syncKey)) : null;
	}

	/**
	 * Inserts a new response for the given reply type. Reply types without a matching
	 * <code>SyncBoResponseType</code> are only traced.
	 */
	public void insertSyncBoResponse(String messageClass, String messageText, Integer messageNumber, BigInteger syncBoKey, TopRowDescriptor topRowDescriptor, SyncReplyType replyType) {
		SyncBoResponseType responseType = replyTypeToResponseType(replyType);
        // Responses whose reply type has no mapping are dropped after a trace at level 50 and
        // never reach the inbox.
        if (responseType != null) {
             SyncBoResponseImpl.insertNewInstance(messageClass, messageText, messageNumber, syncBoKey, topRowDescriptor, responseType, drt.getDataPersistenceAdapter());
        } else {
            TRACE.log(50, "No SyncBoResponseType for SyncReplyType " + replyType 
                                               + " found. SyncBoResponse will not be inserted into ErrorConflictInbox. ");
        }
	}

	/**
	 * Any other reply type, including null, maps to null, and the caller then only traces it.
	 */
	private final SyncBoResponseType replyTypeToResponseType(final SyncReplyType syncReplyType) {
		if (syncReplyType == SyncReplyType.ERROR) {
			return SyncBoResponseType.ERROR;
		} else if (syncReplyType == SyncReplyType.CONFLICT) {
			return SyncBoResponseType.CONFLICT;
		} else if (syncReplyType == SyncReplyType.MERGE_ERROR) {
			return SyncBoResponseType.MERGE_ERROR;
		}
		return null;
	}

	/**
	 * A null condition means no filter, so null operands are dropped instead of being combined
	 * with AND.
	 */
	private final ICondition combineConditions(final ICondition cond1, final ICondition cond2) {
		if (cond1 == null && cond2 == null) {
			return null;
		} else if (cond1 != null && cond2 != null) {
			return IQueryRuntime.getInstance().createICondition(new ICondition[]{cond1, cond2}, LogicalOperatorType.AND);
		} else if (cond1 != null) {
			return cond1;
		}
		return cond2;
	}

	/**
	 * Returns an iterator enumerating all responses of the given sync business object that fulfill the given filter. This 
	 * method does not start a transaction, which must be handled by a caller. 
	 *  
	 * @param syncBoDescriptor the <code>SyncBoDescriptor</code>, may be <code>null</code>
	 * @param responseType the <code>SyncBoResponseType</code>, may be <code>null</code>
	 * 
	 * @return a <code>MeIterator</code> containing all <code>SyncBoResponse</code>s fullfilling
	 * the given filter. If both, <code>SyncBoDescriptor</code> and <code>SyncBoResponseType</code>
	 * are <code>null</code>, all <code>SyncBoResponse</code>s are returned.
	 * @throws PersistenceException Signals an internal error in the persistence engine
	 * @throws SmartSyncException
	 */
	public MeIterator getSyncBoResponsesWithoutTx(SyncBoDescriptor syncBoDescriptor, SyncBoResponseType responseType)
		throws PersistenceException, SmartSyncException {

		// No transaction is begun here; the caller must provide one around the query.
		IQueryRuntime queryRuntime = IQueryRuntime.getInstance();

		ICondition descriptorFilter;
		ICondition responseTypeFilter;
		ICondition compositeCondition;

		descriptorFilter = SyncBoResponseImpl.createConditionForSyncBoDescriptor(queryRuntime, syncBoDescriptor);
		responseTypeFilter = SyncBoResponseImpl.createConditionForResponseType(queryRuntime, responseType);

		// When neither filter applies, the combined condition is null and all responses are
		// requested.
		compositeCondition = combineConditions(descriptorFilter, responseTypeFilter);
        // Containers become SyncBoResponseImpl objects only as next() is called, which for
        // getSyncBoResponses happens after its transaction has been committed.
        MeIterator responseIt = new SyncBoResponseIterator(pa.get(
            SyncBoResponseImpl.getClassDescriptor(), compositeCondition), drt, sbdFacade);
		return responseIt;
	}

	/**
	 * Returns an iterator enumerating all responses of the given sync business object that fulfill the given filter.   
	 *  
	 * @param syncBoDescriptor the <code>SyncBoDescriptor</code>, may be <code>null</code>
	 * @param responseType the <code>SyncBoResponseType</code>, may be <code>null</code>
	 * 
	 * @return a <code>MeIterator</code> containing all <code>SyncBoResponse</code>s fullfilling
	 * the given filter. If both, <code>SyncBoDescriptor</code> and <code>SyncBoResponseType</code>
	 * are <code>null</code>, all <code>SyncBoResponse</code>s are returned.
	 * @throws PersistenceException Signals an internal error in the persistence engine
	 * @throws SmartSyncException
	 */
	public MeIterator getSyncBoResponses(SyncBoDescriptor syncBoDescriptor, SyncBoResponseType responseType)
		throws PersistenceException, SmartSyncException {

		Transaction t = null;
		try {
			t = pa.beginTransaction();
			MeIterator res = getSyncBoResponsesWithoutTx(syncBoDescriptor, responseType);
			pa.commit(t);
			// Clearing the reference after a successful commit keeps the finally block from
			// rolling back a committed transaction. Any exception before it leads to a rollback.
			t = null;
			return res;
		} finally {
			if (t != null) {
				pa.rollback(t);
			}
		}
	}

	/**
	 * Returns an iterator enumerating all responses of the given sync business object.  
	 *  
	 * @throws PersistenceException Signals an internal error in the persistence engine
	 * @throws SmartSyncException
	 * @see com.sap.ip.me.api.smartsync.ErrorConflictInbox#getSyncBoResponses(SyncBoDescriptor)
	 */
	public MeIterator getSyncBoResponses(SyncBoDescriptor syncBoDescriptor) throws PersistenceException, SmartSyncException {
		return getSyncBoResponses(syncBoDescriptor, (SyncBoResponseType) null);
	}

	/**
	 * Returns an iterator enumerating all responses of the given response type.  
	 * @param responseType
	 * @throws PersistenceException Signals an internal error in the persistence engine
	 * @throws SmartSyncException
	 * @see com.sap.ip.me.api.smartsync.ErrorConflictInbox#getSyncBoResponses(SyncBoResponseType)
	 */
	public MeIterator getSyncBoResponses(SyncBoResponseType responseType) throws PersistenceException, SmartSyncException {
		return getSyncBoResponses((SyncBoDescriptor) null, responseType);
	}

	private final static class SyncBoResponseIterator implements MeIterator {
		private final MeIterator baseIterator;
		private final SyncBoDescriptorFacade descriptorFacade;
		private final DataRuntimeImpl dataRuntime;
		
		/**
		 * Creates an instance of this class
		 * @param base the base iterator
		 * @param descriptorFacade the descriptor facade
		 */
		SyncBoResponseIterator(MeIterator base, DataRuntimeImpl dataRuntime, SyncBoDescriptorFacade descriptorFacade) {
			// The base iterator may be null and then behaves as empty, but the runtime and the
			// facade are required to build responses.
			if (dataRuntime == null) {
				throw new IllegalArgumentException("DataRuntimeImpl must not be null");
			}
			if (descriptorFacade == null) {
				throw new IllegalArgumentException("descriptorFacade must not be null");
			}
			this.baseIterator = base;
			this.descriptorFacade = descriptorFacade;
			this.dataRuntime = dataRuntime;
		}
		
		/**
		 * @see com.sap.ip.me.api.services.MeIterator#elementCount()
		 */
		public final int elementCount() {
			if (baseIterator != null) {
				return baseIterator.elementCount();
			}
			return 0;
		}

		/**
		 * @see com.sap.ip.me.api.services.MeIterator#hasNext()
		 */
		public final boolean hasNext() {
			if (baseIterator != null) {
				return baseIterator.hasNext();
			}
			return false;
		}

		/**
		 * @see com.sap.ip.me.api.services.MeIterator#next()
		 */
		public Object next() {

			if (baseIterator != null) {
				// A null container from the base iterator is passed on as null instead of being
				// wrapped.
				IPersistenceContainer nextContainer = (IPersistenceContainer) baseIterator.next();
				if (nextContainer != null) {
					return new SyncBoResponseImpl(nextContainer, dataRuntime, descriptorFacade);
				}
			}
			return null;
		}

		/**
		 * @see com.sap.ip.me.api.services.MeIterator#reset()
		 */
		public void reset() {
			baseIterator.reset();
		}
	}

	/**
	 * Deletes a <code>SyncBoResponse</code> identified by the given persistent key
	 * @return <code>true</code> if the response could be found by the given persistent key
	 * and was deleted.
	 */
	public final boolean deleteSyncBoResponse(Object persistentKey) {
		// No transaction is begun here; the result is whatever the adapter's delete reports.
		return drt.getDataPersistenceAdapter().delete(SyncBoResponseImpl.getClassDescriptor(), persistentKey);
	}

	/**
	 * Merges the server version with the client version: the client version is replaced by the server version
	 * with state <code>State.ERROR_GLOBAL</code>, and child rows added only on the client side are inserted again
	 * with state <code>State.NEW</code>. The server version is kept.
	 * 
	 * @param r the row descriptor
	 * @param key the top row´s key
	 * @param serverVersion the server version
	 * @param clientVersion the new added client version
	 * @param response the <code>SyncBoResponse</code>
	 * @return <code>true</code> iff the action type is <code>REPLACE</code>, the top rows and the shared child rows
	 * of both versions have equal field values, the shared client child rows are synced, the client-only child rows
	 * are new, and the merge was done; <code>false</code> otherwise
	 * 
	 * @throws PersistenceException Signals an internal error in the persistence engine
	 * @throws SmartSyncException
	 */
	final boolean merge(TopRowDescriptor r, BigInteger key, TopRow serverVersion, TopRow clientVersion,
		SyncBoResponseImpl response) throws PersistenceException, SmartSyncException {

		if (r == null) {
			throw new IllegalArgumentException("RowDescriptor must not be null. ");
		}
		if (response == null) {
			throw new IllegalArgumentException("SyncBoResponseImpl must not be null. ");
		}

		// Only REPLACE responses can be merged; any other action type returns false without
		// changes.
		SyncBoChangeActionType actionType = response.getActionTypeWithoutTx();
		if (actionType != SyncBoChangeActionType.REPLACE) {
			TRACE.log(90, "Merge not possible for action type " + actionType);
			return false;
		}

		// compare top rows
		String topRowDifference = getFieldValueDifference(serverVersion, clientVersion);
		if (topRowDifference != null) {
			TRACE.log(90, "Merge not possible, top rows differs: " + topRowDifference);
			return false;
		}

		// Client-only child rows are collected here because the replace below clears the client
		// side. They are held in memory and inserted again afterwards.
		Vector addedClientRows = new Vector(2);
		// compare child rows
		RowDescriptorIterator childRowDescIt = r.getAllRowDescriptors();
		while (childRowDescIt.hasNext()) {
			final ChildRowDescriptor childRowDescriptor = (ChildRowDescriptor) childRowDescIt.next();

			MeIterator clientChildRowsIt = clientVersion.getAllChildRows(childRowDescriptor);
			while (clientChildRowsIt.hasNext()) {
				final ChildRow clientChildRow = (ChildRow) clientChildRowsIt.next();

				// find server row with the same key as a client child row
				ChildRow serverChildRow = (ChildRow) serverVersion.getRow(childRowDescriptor, clientChildRow.getKey());
				// A client child row without a server row with the same key is acceptable only if
				// it was created on the client (NEW or NEW_INSYNC). Server child rows missing on
				// the client are not checked here; the replace copies them.
				if (serverChildRow == null) {
					if (clientChildRow.getState() == State.NEW || clientChildRow.getState() == State.NEW_INSYNC) {
						addedClientRows.addElement(clientChildRow);
					} else {
						TRACE.log(90, "Merge not possible, client child row " + childRowDescriptor
							+ " with key" + clientChildRow.getSyncKey() + " exits only on client but has state "
							+ clientChildRow.getState());
						return false;
					}
				} else {
					// row exists on server and on client with same key
					if (clientChildRow.getState() != State.SYNCED) {
						TRACE.log(90, "Merge not possible because client child row " 
							+ childRowDescriptor + " with key" + clientChildRow.getSyncKey() + " has state " 
							+ clientChildRow.getState());
						return false;
					} else {
						String childRowDifference = getFieldValueDifference(serverChildRow, clientChildRow);
						if (childRowDifference != null) {
							TRACE.log(90, "Merge not possible, child rows differs: " 
								+ childRowDifference);
							return false;
						}
					}
				}
			}
		}

		// replace the client version by the server version, keeping the server version
		replaceClientByServer(r, key, serverVersion, response, false, State.ERROR_GLOBAL);

		// insert the child rows added on client side only again with state NEW
		IPersistenceContainerFactory factory = IPersistenceRuntime.getInstance().getPersistenceContainerFactory();
		int size = addedClientRows.size();
		for (int i = 0; i < size; i++) {
			final ChildRow originalChild = (ChildRow) addedClientRows.elementAt(i);
			if (originalChild != null) {
				// A fresh container with the same descriptor and key is built from the in-memory
				// row, since the stored client row was removed by the replace.
				IPersistenceContainer originalChildContainer = originalChild.container;
				IPersistenceContainer copy = factory.create(originalChildContainer.descriptor(),
														originalChildContainer.getKey());
				copyContainerAttributes(originalChildContainer, copy);
				AbstractRowDescriptor rowDescriptor = (AbstractRowDescriptor) originalChild.getRowDescriptor();
				// The state is set after the attributes are copied; in the other order the copied
				// state would overwrite NEW.
				rowDescriptor.setStateCln(copy, State.NEW);
				pa.insert(copy);
			}
		}
		return true;
	}

	/**
	 * Returns a <code>String</code> describing the first difference of the field values of the server and of the client
	 * version or <code>null</code> if all field values matches.
	 *
	 * @param serverRow the server row
	 * @param clientRow the client row
	 *
	 * @return <code>null</code> if all field values matches or a <code>String</code> describing the first difference
	 *
	 * @throws SmartSyncException
	 */
	private final String getFieldValueDifference(AbstractRow serverRow, AbstractRow clientRow) throws SmartSyncException {

		if (serverRow == null) {
			throw new IllegalArgumentException("serverRow must not be null. ");
        }
		if (clientRow == null) {
			throw new IllegalArgumentException("clientRow must not be null. ");
        }
        // Rows of different descriptors cannot be compared field by field, so this is treated as a
        // caller error rather than a difference.
        if (!serverRow.getRowDescriptor().equals(clientRow.getRowDescriptor())) {
            throw new IllegalArgumentException("RowDescriptors are not equal: " + serverRow.getRowDescriptor()
            	+ " - " + clientRow.getRowDescriptor());
        }

		// compare field values
		FieldDescriptorIterator fieldDescIt = serverRow.getRowDescriptor().getAllFieldDescriptors();
		while (fieldDescIt.hasNext()) {
			final FieldDescriptor fieldDescriptor = fieldDescIt.next();
			final Object fieldValueServer = serverRow.getField(fieldDescriptor).getValue();
			final Object fieldValueClient = clientRow.getField(fieldDescriptor).getValue();

			// Two null values count as equal. Otherwise equals decides, so values of different
			// types, for example Integer 1 and Long 1, count as a difference.
			if (fieldValueServer == null) {
				if (fieldValueClient != null) {
					return "Row " + serverRow.getRowDescriptor() + " with key " + serverRow.getKey() + ": Field "
								+ fieldDescriptor + " of server Row is null but field of client Row is " 
								+ fieldValueClient;
				}
			} else if (!fieldValueServer.equals(fieldValueClient)) {
				return "Row " + serverRow.getRowDescriptor() + " with key " + serverRow.getKey() + ": Field "
							+ fieldDescriptor + " of server Row is " + fieldValueServer 
							+ " but field of client Row is " + fieldValueClient;
			}
		}
		// Only the first differing field is reported, in the field order of the server row's
		// descriptor.
		return null;
	}

	/**
	 * Accepts the client version: the client version takes over the state id of the server version and its rows get
	 * their next state, while all top and child rows of the server version are deleted. Server child rows without a
	 * client counterpart are inserted as client rows with state <code>State.DELETED_GLOBAL</code>.
	 *  
	 * @param r the row descriptor
	 * @param serverVersion the server version
	 * @param clientVersion the client version
	 * @param response the <code>SyncBoResponseImpl</code>
	 *
	 * @throws PersistenceException Signals an internal error in the persistence engine
	 * @throws SmartSyncException
	 */
	final void acceptClient(TopRowDescriptor r, TopRow serverVersion, TopRow clientVersion, SyncBoResponseImpl response)
		throws PersistenceException, SmartSyncException {

		// The client takes over the server state id before the action type is checked, so the
		// DELETE path also persists it through the update below.
		clientVersion.setStateId(serverVersion.getStateId());

		SyncBoChangeActionType actionType = response.getActionTypeWithoutTx();
		// For DELETE, the client object is recreated: top row and surviving child rows become NEW,
		// deleted client child rows are removed, and all server rows are deleted.
		if (actionType == SyncBoChangeActionType.DELETE) {
			clientVersion.setState(State.NEW);
			pa.update(clientVersion.container);

			RowDescriptorIterator it = r.getAllRowDescriptors();
			while (it.hasNext()) {
				final ChildRowDescriptor childRowDescriptor = (ChildRowDescriptor) it.next();

				// delete deleted client child rows, set the others to NEW
				MeIterator clnChildRowIt = clientVersion.getAllChildRows(childRowDescriptor);
				while (clnChildRowIt.hasNext()) {
					ChildRow clnChildRow = (ChildRow) clnChildRowIt.next();
					State currentChildState = clnChildRow.getState();
					if (currentChildState.isDeleted()) {
						pa.delete(clnChildRow.container.descriptor(), clnChildRow.container.getKey());
					} else {
						clnChildRow.setState(State.NEW);
						pa.update(clnChildRow.container);
					}
				}
				// delete server child rows
				MeIterator srvChildRowIt = serverVersion.getAllChildRows(childRowDescriptor);
				while (srvChildRowIt.hasNext()) {
					final ChildRow childRow = (ChildRow) srvChildRowIt.next();
					pa.delete(childRow.container.descriptor(), childRow.container.getKey());
				}
			}

			// delete server top row
			pa.delete(serverVersion.container.descriptor(), serverVersion.container.getKey());
			return;
		} else if (actionType == SyncBoChangeActionType.INSERT ||
						actionType == SyncBoChangeActionType.REPLACE) {
			// insert and replace are handled below
		} else {
			// Only DELETE, INSERT and REPLACE are handled; nothing has been written by this point
			// when another type arrives.
			throw new IllegalStateException("Unexpected SyncBoChangeActionType of SyncBoResponse " + actionType);
		}
		State currentTopState = clientVersion.getState();
		State nextTopState = currentTopState.acceptClient();

		clientVersion.setState(nextTopState);
		pa.update(clientVersion.container);

		// delete origin server top row
		pa.delete(serverVersion.container.descriptor(), serverVersion.getKey());

		// match each client child row with the server child row of the same sync key;
		// unmatched server rows are inserted as client rows of state DELETED_GLOBAL
		Hashtable serverChildRows = new Hashtable();
		RowDescriptorIterator it = r.getAllRowDescriptors();
		while (it.hasNext()) {
			// The table is cleared for each child descriptor so that unmatched server rows of one
			// descriptor are never treated as leftovers of the next.
			serverChildRows.clear();
			final ChildRowDescriptor childRowDescriptor = (ChildRowDescriptor) it.next();

			// put the server rows into a hashtable
			MeIterator srvChildRowIt = serverVersion.getAllChildRows(childRowDescriptor);
			while (srvChildRowIt.hasNext()) {
				final ChildRow childRow = (ChildRow) srvChildRowIt.next();
				String syncKey = childRow.getSyncKey();
				serverChildRows.put(syncKey, childRow);
			}

			// go through the client child rows
			MeIterator clnChildRowIt = clientVersion.getAllChildRows(childRowDescriptor);
			while (clnChildRowIt.hasNext()) {
				ChildRow clnChildRow = (ChildRow) clnChildRowIt.next();

				// find server version
				ChildRow serverChildRow = (ChildRow) serverChildRows.remove(clnChildRow.getSyncKey());
				if (serverChildRow == null) {
					// no mapping server row found	   
					if (clnChildRow.getState().isDeleted()) {
						pa.delete(clnChildRow.container.descriptor(), clnChildRow.container.getKey());
					} else {
						clnChildRow.setState(State.NEW);
						pa.update(clnChildRow.container);
					}
				} else {
					// mapping server row found		
					State currentState = clnChildRow.getState();
					State nextState = null;
					// A client deletion wins over the server row. Otherwise the row is SYNCED if
					// all fields match, else CHANGED_GLOBAL.
					if (currentState.isDeleted()) {
						nextState = State.DELETED_GLOBAL;
					} else {
						// check if server and client version differ
						String difference = getFieldValueDifference(serverChildRow, clnChildRow);
						nextState = difference == null ? State.SYNCED : State.CHANGED_GLOBAL;
					}
					// The row is written only when its state actually changes.
					if (nextState != currentState) {
						clnChildRow.setState(nextState);
						pa.update(clnChildRow.container);
					}
					pa.delete(serverChildRow.container.descriptor(), serverChildRow.container.getKey());
				}
			}

			// insert the remaining server child rows as client rows of state DELETED_GLOBAL
			Enumeration srvChildRowsEnum = serverChildRows.elements();
			while (srvChildRowsEnum.hasMoreElements()) {
				ChildRow srvChildRow = (ChildRow) srvChildRowsEnum.nextElement();
				// Unmatched server rows become client rows that carry only the key, the sync BO
				// key of the response and the state DELETED_GLOBAL; no field values are copied.
				IPersistenceContainer o = IPersistenceRuntime.getInstance().getPersistenceContainerFactory().create(
					childRowDescriptor.classDescriptorCln(), srvChildRow.getKey());

				// set this key of the sync object of the response
				childRowDescriptor.setSyncBoKey(o, response.getSyncBoKey());
				childRowDescriptor.setStateCln(o, State.DELETED_GLOBAL);
				pa.insert(o);

				IPersistenceContainer serverRowContainer = srvChildRow.container;
				pa.delete(serverRowContainer.descriptor(), serverRowContainer.getKey());
			}
		}
	}

	/**
	 * Deletes the client version and, unless the action type is <code>DELETE</code>, replaces it by a copy of the
	 * server version whose rows get the given state.
	 * If <code>deleteServerVersion == true</code> the server top and child rows are deleted.
	 * 
	 * @param r the row descriptor
	 * @param key
	 * @param serverVersion the server version
	 * @param response the <code>SyncBoResponseImpl</code>
	 * @param deleteServerVersion shall the server version be deleted
	 * @param newStateOfRows the state of the copied rows
	 * @throws PersistenceException Signals an internal error in the persistence engine
	 */
	final void replaceClientByServer(TopRowDescriptor r, BigInteger key, TopRow serverVersion, 
		SyncBoResponseImpl response, boolean deleteServerVersion, State newStateOfRows) 
		throws PersistenceException {

		if (r == null) {
			throw new IllegalArgumentException("Row must not be null. ");
		}
		if (response == null) {
			throw new IllegalArgumentException("response must not be null. ");
		}
		if (newStateOfRows == null) {
			throw new IllegalArgumentException("State must not be null. ");
		}
		// delete client versions
		drt.getTopRowManager().deleteClean(r, key);

		RowDescriptorIterator childRowDescIt = r.getAllRowDescriptors();
		while (childRowDescIt.hasNext()) {
			final ChildRowDescriptor childRow = (ChildRowDescriptor) childRowDescIt.next();
			drt.getChildRowManager().deleteCleanForTopKey(childRow, key);
		}

		// With a DELETE action or no server version, only the client rows are removed and nothing
		// is copied or deleted on the server side.
		if (serverVersion != null && response.getActionTypeWithoutTx() != SyncBoChangeActionType.DELETE) {

			// create top row
			serverVersion.setState(newStateOfRows);
			IPersistenceContainer clientTopContainer =
				IPersistenceRuntime.getInstance().getPersistenceContainerFactory().create(
					r.classDescriptorCln(), serverVersion.container.getKey());
			copyContainerAttributes(serverVersion.container, clientTopContainer);
			pa.insert(clientTopContainer);

			// copy child rows
			// it could be that server has more rows than client so we have to go through
			// server rows
			RowDescriptorIterator childRowDescIt1 = r.getAllRowDescriptors();
			while (childRowDescIt1.hasNext()) {
				final ChildRowDescriptor childRowDesc = (ChildRowDescriptor) childRowDescIt1.next();

				// insert server child rows as client rows
				MeIterator childRowIt = serverVersion.getAllChildRows(childRowDesc);
				while (childRowIt.hasNext()) {
					final ChildRow childRow = (ChildRow) childRowIt.next();
					childRow.setState(newStateOfRows);
					IPersistenceContainer clientChildContainer =
						IPersistenceRuntime.getInstance().getPersistenceContainerFactory().create(
							childRowDesc.classDescriptorCln(), childRow.container.getKey());
					copyContainerAttributes(childRow.container, clientChildContainer);
					pa.insert(clientChildContainer);
					if (deleteServerVersion) {
						// Server child rows are deleted one by one while copying, so a row is
						// removed only after its client copy was inserted.
						pa.delete(childRowDesc.classDescriptorSrv(), childRow.container.getKey());
					}
				}
			}

			if (deleteServerVersion) {
				// delete server top row
				pa.delete(r.classDescriptorSrv(), response.getSyncBoKey());
			}
		}
	}

	private final void copyContainerAttributes(IPersistenceContainer source, IPersistenceContainer target) {

		if (source == null) {
			throw new IllegalArgumentException("source must not be null. ");
		}
		if (target == null) {
			throw new IllegalArgumentException("target must not be null. ");
		}

		// The key attribute is skipped because the target container was created with its own key
		// by the factory. The target must accept the source's attribute descriptors, including the
		// state.
		IAttributeDescriptor[] attributeDescriptors = source.descriptor().getAllAtt();
		IAttributeDescriptor keyDescriptor = source.descriptor().getKeyAtt();

		for (int i = 0; i < attributeDescriptors.length; i++) {
			IAttributeDescriptor attributeDescriptor = attributeDescriptors[i];
			if (!attributeDescriptor.equals(keyDescriptor)) {
				target.set(attributeDescriptor, source.get(attributeDescriptor));
			}
		}
	}
	
	/**
	 * Returns a SyncBoResponse for the given SyncBoDescriptor identified by a syncKey.
	 * 
	 * @see com.sap.ip.me.api.smartsync.ErrorConflictInbox#getSyncBoResponse(com.sap.ip.me.api.smartsync.SyncBoDescriptor, BigInteger)
	 */
	public SyncBoResponse getSyncBoResponse(SyncBoDescriptor syncBoDescriptor, BigInteger syncKey) throws PersistenceException, SmartSyncException {

		// The transaction is committed on every exit, including when the lookup throws; there is
		// no rollback path for this read.
		Transaction t = null;
		try {
			t = drt.getDataPersistenceAdapter().beginTransaction();
			
			IPersistenceContainer cont = pa.get(SyncBoResponseImpl.getClassDescriptor() ,syncKey);
			if (cont != null) {
				return new SyncBoResponseImpl(cont, drt, sbdFacade);
			} else {
				return null;
			}
		} finally {
			if (t != null) {
				pa.commit(t);
			}
		}
	}
}
