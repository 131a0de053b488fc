package com.sap.ip.me.smartsync.syncIn;

import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.RowChange;
import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.api.smartsync.RowDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoInDelta;
import com.sap.ip.me.api.smartsync.SyncReply;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.FieldDescriptorImpl;
import com.sap.ip.me.smartsync.util.Constants;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.utils.MeIteratorVectorImpl;

import java.math.BigInteger;
import java.util.Vector;

/**
 * Contains the changes for this sync BO only.
 */
public class SyncBoInDeltaImpl implements SyncBoInDelta{
    private final SyncBoDescriptor syncBoDescriptor;
    private final SyncBoChangeActionType action;
    private final BigInteger syncKey;
    private String postStateId = null;
    private SyncReply syncReply;
    /**
     * Row changes in the order they were added. NOOPER rows are never stored.
     */
    private final Vector rowChanges = new Vector();

    /**
     * The Constructor for the SyncBoInDelta
     *
     * @param syncBoDescriptor
     * @param syncBoAction
     * @param key
     */
    public SyncBoInDeltaImpl(final SyncBoDescriptor syncBoDescriptor, final SyncBoChangeActionType syncBoAction,
        BigInteger key ) {
        this.syncBoDescriptor = syncBoDescriptor;
        this.action = syncBoAction;
        this.syncKey = key;
    }

    /**
     * Returns the sync reply for this SyncBo
     *
     * @return The SyncReply object
     */
    public SyncReply getSyncReply() {
        return syncReply;
    }

    /**
     * Sets the sync reply for this SyncBo
     *
     * @param syncReply
     */
    public void setSyncReply(SyncReply syncReply) {
        this.syncReply = syncReply;
    }

    /**
     * Returns the current time as timestamp
     *
     * @return The time stamp
     */
    public String getTimeStamp() {
        // This is the time of each call, not a stored value, so two calls can differ.
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Returns the post state id
     *
     * @return The post state id
     */
    public String getPostStateId() {
        return postStateId;
    }

    /**
     * Sets the post state id.
     *
     * @param postStateId
     */
    public void setPostStateId(final String postStateId) {
        this.postStateId = postStateId;
    }

    /**
     * Returns the SyncBoDescriptor
     *
     * @return The SyncBoDescriptor
     */
    public SyncBoDescriptor getSyncBoDescriptor() {
        return syncBoDescriptor;
    }

    /**
     * The BO's action.
     *
     * @return The SyncBoChangeActionType for this SyncBo
     *
     */
    public SyncBoChangeActionType getAction() {
        return action;
    }

    /**
     * Iterator for retrieving the changes done on this sync BO
     */
    public MeIterator getRowChanges() {
        // Each call returns a new iterator over the same vector.
        return new MeIteratorVectorImpl(rowChanges);
    }

    /**
     * Adds a row change unless the action is NOOPER.
     *
     * @param rowDescritor Row to add to change set
     */
    public void addRowChange(final AbstractRowDescriptor rowDescritor, final RowChangeActionType rowAction,
        final IPersistenceContainer persistenceContainer) {
        if (rowAction != RowChangeActionType.NOOPER) {
            RowInDelta rowChange = new RowInDelta(rowDescritor, rowAction, persistenceContainer);
            rowChanges.addElement(rowChange);
        }

    }

    /**
     * Record for row changes.
     */
    private static final class RowInDelta implements RowChange {
        private final AbstractRowDescriptor rowDescriptor;
        private final RowChangeActionType rowAction;
        private final IPersistenceContainer persistenceContainer;

        RowInDelta(final AbstractRowDescriptor rowDescriptor,
            final RowChangeActionType rowAction, final IPersistenceContainer persistenceContainer) {
            this.rowDescriptor = rowDescriptor;
            this.rowAction = rowAction;
            this.persistenceContainer = persistenceContainer;
        }

        /**
         * Answers the action.
         *
         * @return action
         */
        public RowChangeActionType getAction() {
            return rowAction;
        }

        /**
         * Answers the Key
         *
         * @return The key for this RowChange
         */
        public Object getSyncKey() {
            // The key is read from the container on each call, not cached.
            final FieldDescriptorImpl keyFieldDescriptor = (FieldDescriptorImpl)rowDescriptor.getKeyFieldDescriptor();
            return keyFieldDescriptor.getValAsTransient(persistenceContainer);
        }

        /**
         * Returns the field values without the first one.
         *
         * @see com.sap.ip.me.api.smartsync.RowChange#getChangedFieldValues()
         */
        public MeIterator getChangedFieldValues() {
            // A null or empty iterator is returned as it is.
            MeIterator changedFieldValues = rowDescriptor.getFieldValues(persistenceContainer);
            if (changedFieldValues != null && changedFieldValues.hasNext())
                changedFieldValues.next();
            return changedFieldValues;
        }

        /**
         * @see com.sap.ip.me.api.smartsync.RowChange#getRowDescriptor()
         */
        public RowDescriptor getRowDescriptor() {
            return rowDescriptor;
        }

        /**
         * Human-readable string.
         *
         * @return string
         */
        public String toString() {
           return rowDescriptor.toString() +
               ' ' +
               persistenceContainer.getKey().toString() +
               ' ' +
               rowAction.toString();
        }
    }

    /**
     * Returns the SyncBO Key for this delta, padded with leading zeros to 10 digits
     *
     * @return The key for this delta
     */
    public Object getSyncKey() {
        String keyWithoutZeros = syncKey.toString();
        // The index is 10 minus the digit count. For key 123 the index is 7, giving "123" with
        // seven zeros in front. A key longer than 10 characters, counting a minus sign, gives a
        // negative index and throws ArrayIndexOutOfBoundsException.
        return Constants.LEADING_ZEROS[(10 - keyWithoutZeros.length())]
            + keyWithoutZeros;
    }

    public BigInteger getSyncKeyAsNumber() {
        return syncKey;
    }

    /**
     * Returns a human-readable string
     *
     * @return the string
     */
    public String toString() {
        return syncBoDescriptor.toString() + '_' + syncKey + '_' + action.toString();
    }
}
