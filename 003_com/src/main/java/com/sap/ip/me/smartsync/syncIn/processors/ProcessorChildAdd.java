/*
 * Inserts one incoming child row, either by building a persistence container or by streaming
 * values through a persistence writer. The chosen mode's start method opens the row, setting its
 * key, top-row key and state, and readies the field iterator so the inherited setNextField methods
 * fill the remaining fields in descriptor order. Container mode queues the row on the parent
 * top-row processor, whose processChildContainers later inserts it; writer mode writes it when
 * finishWithWriter ends the insert. Both modes do nothing once ignoreDelta, copied from the parent
 * at initialization, is set.
 */
package com.sap.ip.me.smartsync.syncIn.processors;

import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.data.State;
import com.sap.ip.me.smartsync.util.CharArrayHelper;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;

import java.math.BigInteger;

final class ProcessorChildAdd extends InternalRowProcessor {
	
	protected ProcessorChildAdd(final DataRuntimeImpl dataRuntime, final InternalTopRowProcessor parent) {
        super(dataRuntime, parent);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.me.smartsync.syncIn.processors.InternalRowProcessor#startWithContainer()
	 */
	void startWithContainer() {
			
		
		// A discarded delta leaves rowContainer null, so nothing is queued or reported.
		if (ignoreDelta) {
			return;
		}
		IClassDescriptor classDesc = null;
		State state = null;
		// Server-repository processing stores the row in the server class with state SRV_ADD;
		// otherwise it goes straight into the client class as SYNCED.
		if (super.getParent().useServerRepository) {
			classDesc = currentChildRowDescriptor.classDescriptorSrv();
			state = State.SRV_ADD;
		} else {
			classDesc = currentChildRowDescriptor.classDescriptorCln();
			state = State.SYNCED;
		}

		// Initialize the container and the key
		BigInteger syncBoKey = BigInteger.valueOf(
									CharArrayHelper.charArrayToLong(
										currentTopRowKey, 0, currentTopRowKey.length));
		// Both fixed-width key buffers are parsed as longs and wrapped as BigInteger keys.
		BigInteger key = BigInteger.valueOf(
									CharArrayHelper.charArrayToLong(
										currentChildRowKey, 0, currentChildRowKey.length));
		rowContainer = IPersistenceRuntime.getInstance().getPersistenceContainerFactory().create(classDesc, key);
		// Attribute index 0 receives the row state.
		rowContainer.setAttribute(0, state.ByteValue);

		// Init the topKeyDesc attribute
		final IAttributeDescriptor topKeyAdes
							= currentChildRowDescriptor.getSyncBoKeyAttrDesc();
        rowContainer.set(topKeyAdes, syncBoKey);

		// Register the row in the ContainerArray
		super.getParent().childContainersToAdd.addElement(rowContainer);

		// The same container is also added to the parent's in-delta so observers see this insert.
		if (super.getParent().currentSyncBoInDelta != null) {
			super.getParent().currentSyncBoInDelta.addRowChange(
									currentChildRowDescriptor,
									getRowChangeActionType(),
									rowContainer);	
		}

		// The iterator skips the descriptor's first field, so setNextField calls begin with the
		// second.
		super.initializeFieldIterator(currentChildRowDescriptor);

	}

	void startWithWriter() {
		if (ignoreDelta) {
			return;
		}
		IClassDescriptor classDesc = null;
		State state = null;
		if (super.getParent().useServerRepository) {
			classDesc = currentChildRowDescriptor.classDescriptorSrv();
			state = State.SRV_ADD;
		} else {
			classDesc = currentChildRowDescriptor.classDescriptorCln();
			state = State.SYNCED;
		}

		persistenceWriter = persistenceAdapter.getPersistenceWriter();
		// Writer mode passes the key characters unparsed.
		persistenceWriter.beginInsert(classDesc, currentChildRowKey, 0, currentChildRowKey.length);
		// Init the topKeyDesc attribute
		persistenceWriter.set(
			currentChildRowDescriptor.getSyncBoKeyAttrDesc(),
				currentTopRowKey, 0, currentTopRowKey.length
		);
		super.setRowStateWithWriter(currentChildRowDescriptor, state);

		super.initializeFieldIterator(currentChildRowDescriptor);
	}	

	/* (non-Javadoc)
	 * @see com.sap.ip.me.smartsync.syncIn.processors.InternalRowProcessor#finishWithContainer()
	 */
	void finishWithContainer() {
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.me.smartsync.syncIn.processors.InternalRowProcessor#finishWithWriter()
	 */
	void finishWithWriter() {
		if (ignoreDelta) {
			return;
		}
		// Completes the insert begun in startWithWriter; finishWithContainer has nothing to do
		// because the parent inserts queued containers itself.
		persistenceWriter.end();
	}	

	public String toString() {
		return "CHILD_ADD";
	}

	RowChangeActionType getRowChangeActionType() {
		return RowChangeActionType.INSERT;
	}

}
