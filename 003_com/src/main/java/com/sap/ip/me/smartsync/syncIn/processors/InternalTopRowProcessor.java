package com.sap.ip.me.smartsync.syncIn.processors;

import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.api.smartsync.RowDescriptorIterator;
import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoInDeltaObserver;
import com.sap.ip.me.api.smartsync.SyncReply;
import com.sap.ip.me.api.smartsync.SyncReplyObserver;
import com.sap.ip.me.api.smartsync.SyncReplyType;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.data.ErrorInboxImpl;
import com.sap.ip.me.smartsync.data.State;
import com.sap.ip.me.smartsync.data.TopRowManager;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.smartsync.syncIn.SyncBoInDeltaImpl;
import com.sap.ip.me.smartsync.util.CharArrayHelper;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceContainer;

import java.math.BigInteger;
import java.util.Vector;

/**
 * This is an abstract Processor implementation handling common tasks
 * for Adds, Updates and Deletes.<p>
 *
 */
abstract class InternalTopRowProcessor extends InternalRowProcessor {

	/**
	 * Request id of current message.
	 */
	protected final char[] currentRequestId
                        = new char[32];


	/**
	 * StateId of current message.
	 */
	protected final char[] currentStateId
                        = new char[32];

	/**
	 * Current top row descriptor.
	 */
	protected TopRowDescriptor currentTopRowDescriptor = null;

	/**
	 * The SyncBoInDeltaObserver which will receive the sync bo in delta.
	 */
	protected SyncBoInDeltaObserver currentSyncBoInDeltaObserver = null;

	/**
	 * The SyncReplyObserver which will receive the sync reply.
	 */
	protected SyncReplyObserver currentSyncReplyObserver = null;


	/**
	 * This is the corresponding sync bo in delta for observers.
	 */
	protected SyncBoInDeltaImpl currentSyncBoInDelta = null;

	/**
	 * This is the sync reply to be sent to observers.
	 */
	protected SyncReply currentSyncReply = null;

	/**
	 * Low-level access to top-rows is mainly done via the TopRowManager.
	 */
	protected final TopRowManager topRowManager;

	/**
	 * Indicates if the server repository should be updated.
	 */
	protected boolean useServerRepository = false;

	/**
	 * This vector holds <code>IPersistenceContainer</code>s that are
	 * used for persisting child rows.
	 */
	protected Vector childContainersToAdd = null;

	/**
	 * This vector holds the child row containers to be modified.
	 */
	protected Vector childContainersToModify = null;

	/**
	 * This vector holds the child row containers to be deleted.
	 */
	protected Vector childContainersToDelete = null;

	/**
	 * Error/conflict inbox, loaded on first use.
	 */
	private ErrorInboxImpl errorConflictInbox = null;

	/**
	 * Creates a new instance for top-rows.
	 * @param dataRuntime
	 */
	protected InternalTopRowProcessor(final DataRuntimeImpl dataRuntime) {
        // A null parent marks this processor as a top processor.
        super(dataRuntime, null);
		this.topRowManager = dataRuntime.getTopRowManager();
	}

	
	/**
	 * Looked up on first use and cached once non-null.
	 */
	protected final ErrorInboxImpl getErrorConflictInbox() {
		if (errorConflictInbox == null) {
			errorConflictInbox = dataRuntime.getErrorInbox();
		} 
		return errorConflictInbox;
	}



	/**
	 * (Re)Initializes all instance variables of this object.
	 * @param requestId the request-id
	 * @param stateId the state-id
	 * @param syncBoInDeltaObserver Observers to be called. This might
	 *                               be null.
	 * @param syncReplyObserver Observer to be called. This might
	 *                               be null.
	 * @param syncReply Current sync reply
	 * @param actType
	 * @param topRowDescriptor
	 * @param syncBoKey
	 */
	final void initialzeTop(
				final char[] requestId,
				final char[] stateId,
				final SyncBoInDeltaObserver syncBoInDeltaObserver,
				final SyncReplyObserver syncReplyObserver,
				final SyncReply syncReply,
				final char actType,
				final TopRowDescriptor topRowDescriptor,
				final char[] syncBoKey) {


		if (requestId == null) {
			throw new IllegalArgumentException("RequestId must not be null. ");
		}
		// Always copies exactly 32 chars. A shorter requestId throws
		// ArrayIndexOutOfBoundsException, and chars beyond 32 are ignored.
		System.arraycopy(requestId, 0, currentRequestId, 0, 32);

		if (stateId == null) {
			throw new IllegalArgumentException("StateId must not be null. ");
		}
		// Same fixed 32-char copy as the request id.
		System.arraycopy(stateId, 0, currentStateId, 0, 32);

		if (syncBoKey == null) {
			throw new IllegalArgumentException("Top row key must not be null. ");
		}
		// Copied by its own length into the 10-char key buffer, so a key longer than 10 chars
		// throws.
		System.arraycopy(syncBoKey, 0, currentTopRowKey, 0,
				syncBoKey.length);

		this.currentSyncBoInDeltaObserver = syncBoInDeltaObserver;
		this.currentSyncReplyObserver = syncReplyObserver;
		this.currentSyncReply = syncReply;

		if (topRowDescriptor == null) {
			throw new IllegalArgumentException(
							"TopRowDescriptor must not be null"
			);
		}
		this.currentTopRowDescriptor = topRowDescriptor;

        // Each new message starts out accepted. validateMessageId may set ignoreDelta again.
        this.ignoreDelta = false;
        persistenceWriter = null;
        rowContainer = null;
		this.currentSyncBoInDelta = null;
		this.useServerRepository = false;

		// The lists are kept and emptied so they can be reused for the next message.
		if (childContainersToAdd != null) {
			childContainersToAdd.removeAllElements();
		}
		if (childContainersToModify != null) {
			childContainersToModify.removeAllElements();
		}
		if (childContainersToDelete != null) {
			childContainersToDelete.removeAllElements();
		}

	}

	/**
	 * This method is called when another IneternalRowProcessor should be
	 * activated.
	 * @param childRowDescriptor
	 * @param rowActionType
	 * @param childKey
	 */
	abstract InternalRowProcessor getChildRowProcessor(
			final ChildRowDescriptor childRowDescriptor,
			final char rowActionType,
			final char[] childKey);


	/**
	 * Returns the SyncBoChangeActionType of this processor.
	 */
	abstract SyncBoChangeActionType getSyncBoActionType();

	
	/**
	 * Created with capacity 10 on first use and emptied on later calls. The child processors add
	 * to these lists, so the matching method must run before them.
	 */
	protected final void initialzeChildsToDelete() {
		if (childContainersToDelete == null) {
			childContainersToDelete = new Vector(10);
		} else {
			childContainersToDelete.removeAllElements();
		}
	}
	
	protected final void initialzeChildsToAdd() {
		if (childContainersToAdd == null) {
			childContainersToAdd = new Vector(10);
		} else {
			childContainersToAdd.removeAllElements();
		}
	}

	protected final void initialzeChildsToModify() {
		if (childContainersToModify == null) {
			childContainersToModify = new Vector(10);
		} else {
			childContainersToModify.removeAllElements();
		}		
	}

	/**
	 * Call the <code>SyncReplyObserver</code> observing the current
	 * SyncReply if existing.
	 */
	protected void callSyncReplyObserver() {
		// Notifies only when an observer and a reply exist and the delta is not ignored. The
		// observer must list both this SyncBo type and the reply type.
		if (currentSyncReplyObserver != null && !ignoreDelta
									&& currentSyncReply != null) {
			//check if the observer want to observer this SyncBo
			final SyncBoDescriptor[] syncBos
								= currentSyncReplyObserver.observerSyncBoTypes();
			boolean syncBoOk = false;
			for (int i = 0; i < syncBos.length; i++) {
				// Compared by identity, so the observer must return the same descriptor instance.
				if (syncBos[i] == currentTopRowDescriptor) {
					syncBoOk = true;
					break;
				}
			}
			if (!syncBoOk) {
				return;
			}

			//check if the observer want to observer this type of reply
			final SyncReplyType[] replyTypes
							  = currentSyncReplyObserver.observeSyncReplyTypes();
			boolean syncReplyOk = false;
			for (int i = 0; i < replyTypes.length; i++) {
				if (replyTypes[i] == currentSyncReply.getType()) {
					syncReplyOk = true;
					break;
				}
			}
			if (!syncReplyOk) {
				return;
			}

            if (TRACE.isLogging(90)) {
                TRACE.log(90, "Sending SyncReply " + currentSyncReply
					+ " to SyncReplyObserver " + currentSyncReplyObserver);
            }
			// Observer failures are logged and swallowed, so message processing continues.
			try {
				currentSyncReplyObserver.syncReplyReceived(
							currentSyncReply,
							currentTopRowDescriptor,
							String.valueOf(currentTopRowKey));					
			} catch (Exception e) {
                TRACE.log(60,
					"An exception is caught when calling the syncReplyReceived" +
					" method of " + currentSyncReplyObserver.getClass().getName()
					+ " observer. Exception is IGNORED!");
                TRACE.logException(90, e);
			}

		}
	}



	/**
	 * Call the <code>SyncBoInDeltaObserver</code> observing the current
	 * SyncBoInDelta if existing.
	 * @param topRowChangeAction
	 */
	protected void callSyncBoInDeltaObserver(RowChangeActionType topRowChangeAction) {

		// Child changes were added as the child rows started. The top-row change is added here,
		// followed by the post state id and the reply.
		if (currentSyncBoInDeltaObserver != null && !ignoreDelta
								&& currentSyncBoInDelta != null) {
			currentSyncBoInDelta.addRowChange(
							currentTopRowDescriptor,
							topRowChangeAction,
							this.rowContainer
			);
			currentSyncBoInDelta.setPostStateId(String.valueOf(currentStateId));
			if (currentSyncReply != null) {
				currentSyncBoInDelta.setSyncReply(currentSyncReply);
			}

            if (TRACE.isLogging(90)) {
                TRACE.log(90, "Sending SyncBoInDelta "
					+ currentSyncBoInDelta + " to SyncBoInDeltaObserver "
					+ currentSyncBoInDeltaObserver);
            }
			try {
				currentSyncBoInDeltaObserver.receivedSyncBoInDelta(
							currentSyncBoInDelta);		
			} catch (Exception e) {
                TRACE.log(60,
					"An exception is caught when calling the receivedSyncBoInDelta" +
					" method of " + currentSyncBoInDeltaObserver.getClass().getName()
					+ " observer. Exception is IGNORED!");
                TRACE.logException(90, e);
			}

		}
	}



	protected void deleteSyncBo(final TopRowDescriptor topRowDescriptor, final BigInteger key) {
        // Deletes the client top row first, then the client child rows of every child descriptor
        // under the same top key.
        persistenceAdapter.delete(topRowDescriptor.classDescriptorCln(), key);
		deleteAllChilds(topRowDescriptor, key);
	}

	protected void deleteAllChilds(
				final TopRowDescriptor topRowDescriptor,
				final BigInteger key) {
		// Delete all childs
		RowDescriptorIterator childRowDescs =
								topRowDescriptor.getAllRowDescriptors();
		while (childRowDescs.hasNext()) {
			ChildRowDescriptor rowDesc
							= (ChildRowDescriptor) childRowDescs.next();
			// Removes client-side child rows of this descriptor for the given top key.
			childRowManager.deleteCleanForTopKey(rowDesc, key);
		}
	}	
	
	/**
	 * Applied in a fixed order: inserts, then deletes, then updates. Each list is emptied only
	 * after all its entries were applied, so an exception from the adapter leaves that list
	 * filled.
	 */
	protected void processChildContainers() {
		if (childContainersToAdd != null) {
			int size = childContainersToAdd.size();
			for (int i = 0; i < size; i++) {
                final IPersistenceContainer rowContainer =
								(IPersistenceContainer)
											childContainersToAdd.elementAt(i);
                persistenceAdapter.insert(rowContainer);
			}
			childContainersToAdd.removeAllElements();
		}

		if (childContainersToDelete != null) {
			int size = childContainersToDelete.size();
			for (int i = 0; i < size; i++) {
                final IPersistenceContainer curContainer =
								(IPersistenceContainer)
											childContainersToDelete.elementAt(i);
                persistenceAdapter.delete(curContainer.descriptor(),
						curContainer.getKey());
			}
			childContainersToDelete.removeAllElements();
		}


		if (childContainersToModify != null) {
			int size = childContainersToModify.size();
			for (int i = 0; i < size; i++) {
                final IPersistenceContainer rowContainer =
								(IPersistenceContainer)
										childContainersToModify.elementAt(i);
                persistenceAdapter.update(rowContainer);
			}
			childContainersToModify.removeAllElements();
		}
		
	}

	protected State loadSingleState(
									final BigInteger key,
									final AbstractRowDescriptor rowDescriptor) {
		final IAttributeDescriptor stateDesc
							= rowDescriptor.getStateAdesCln();
        final Byte state = (Byte) persistenceAdapter.get(rowDescriptor.classDescriptorCln(),
									 stateDesc,
									 key);
		// A missing state means the row does not exist, and is reported as
		// IllegalArgumentException.
		if (state == null) {
			throw new IllegalArgumentException(
				"Can not load state for " + rowDescriptor
				+ " with key " + key);
		}
		return State.forByte(state.byteValue());
	}

	/**
	 * Obtain the new StateId from incoming Syncbo In Delta and set it to top row container.
	 * @param topRowDescriptor
	 */
	protected void assignStateIdWithContainer(final TopRowDescriptor topRowDescriptor) {
		final IAttributeDescriptor stateIdDesc = topRowDescriptor.getStateIdAttrDesc();
        // All 32 chars become the stored string, including any trailing chars of the buffer.
        rowContainer.set(stateIdDesc, String.valueOf(currentStateId, 0, currentStateId.length));
	}	

	/**
	 * Obtain the new StateId from incoming Syncbo In Delta and set it to top row container.
	 * @param topRowDescriptor
	 */
	protected void assignStateIdWithWriter(final TopRowDescriptor topRowDescriptor) {
		final IAttributeDescriptor stateIdDesc = topRowDescriptor.getStateIdAttrDesc();
        // Writer variant: the same 32 chars are written directly.
        persistenceWriter.set(stateIdDesc, currentStateId, 0, currentStateId.length);
	}
	
	/**
	 * Get top row from database by key. Check if the top row's State ID 
	 * is equal to currentRequestId. If it is not, ignore the child row
	 * processing and log an info message.
	 */
	protected IPersistenceContainer validateMessageId() {

		// The 10-char key is parsed as a long, then wrapped as BigInteger for persistence lookups.
		final BigInteger syncBoKey = BigInteger.valueOf(
										CharArrayHelper.charArrayToLong(
											currentTopRowKey, 0, currentTopRowKey.length));
		IClassDescriptor classDesc = currentTopRowDescriptor.classDescriptorCln();
		IPersistenceContainer row = dataRuntime.getDataPersistenceAdapter().get(classDesc, syncBoKey);
		// The top row must already exist; otherwise an IllegalArgumentException is thrown.
		if (row == null) {
			throw new IllegalArgumentException(
				"Can not find top row with descriptor " + currentTopRowDescriptor
				+ " and key " + syncBoKey);
		}
		// Get State ID attribute from top row
		String stateId = (String)currentTopRowDescriptor.getStateId(row);

		// A reply applies only if the row's stored state id equals the request id of this message.
		final boolean isEqual = CharArrayHelper.isEqual(stateId, currentRequestId, 0, currentRequestId.length);

		if (!isEqual)  {
            if (TRACE.isLogging(70)) {
                TRACE.log(70,
							"Ignoring response from MW because request id "
							+ "\"" + String.valueOf(currentRequestId) + "\" does not match "
							+ "state id \"" + stateId + "\" ."
				);
            }
			// On mismatch, every later field setter, start and finish method of this processor and
			// its children does nothing. The row is returned either way.
			ignoreDelta = true;
			return row;
		} else {
			return row;
		}
	}

}
