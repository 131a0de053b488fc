package com.sap.ip.me.smartsync.syncIn.processors;

import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;

/**
 * {@link IRowProcessor Row processor} used when child delta is &quot;nooper&quot;.
 *
 * @see IRowProcessor
 * @see IRow
 * @see SyncBoInProcessor
 * @see SyncBoInProcessorFactory
 */
final class ProcessorChildNooper extends InternalRowProcessor {

    /**
     * Protected constructor.
     * 
     */
    protected ProcessorChildNooper(final DataRuntimeImpl dataRuntime, final InternalTopRowProcessor parent) {
        // Every callback is empty. Children of a SyncBo being deleted are read and dropped, and
        // the top processor removes the whole SyncBo.
        super(dataRuntime, parent);
    }

    /**
     * @see InternalRowProcessor#startWithContainer()
     */
    void startWithContainer() {
    	
    }

    /**
     * @see InternalRowProcessor#startWithWriter()
     */
    void startWithWriter() {
    	
    }

    /**
     * @see InternalRowProcessor#finishWithContainer()
     */
    void finishWithContainer() {
    	
    }

    /**
     * @see InternalRowProcessor#finishWithWriter()
     */
    void finishWithWriter() {
    	
    }

    /**
     * @see IRowProcessor#toString()
     */
    public String toString() {
        return "CHILD_NOOPER";
    }

    /**
     * @see InternalRowProcessor#getRowChangeActionType()
     */
    RowChangeActionType getRowChangeActionType() {
        // Reported so that any delta built for these rows carries NOOPER rather than a real
        // change.
        return RowChangeActionType.NOOPER;
    }

    /**
     * @see InternalRowProcessor#setNextFieldInitialWithContainer(boolean)
     */
    void setNextFieldInitialWithContainer(final boolean useInitialFieldValue) {
    	
    }

    /**
     * @see InternalRowProcessor#setNextFieldInitialWithWriter(boolean)
     */
    void setNextFieldInitialWithWriter(final boolean useInitialFieldValue) {
    	
    }

    /**
     * @see InternalRowProcessor#setNextFieldWithContainer(char[], int, int)
     */
    void setNextFieldWithContainer(final char[] value, final int start, final int length) {
    	
    }

    /**
     * @see InternalRowProcessor#setNextFieldWithWriter(char[], int, int)
     */
    void setNextFieldWithWriter(final char[] value, final int start, final int length) {
    	
    }

    /**
     * @see InternalRowProcessor#skipFields(int)
     */
    void skipFields(final int n) {
    	
    }
}
