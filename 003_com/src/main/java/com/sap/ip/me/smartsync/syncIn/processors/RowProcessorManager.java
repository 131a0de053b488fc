/*
 * Routes incoming sync-in rows to processors. The manager owns two reusable top dispatchers: one
 * for callers that pass a SyncBoInDeltaObserver and one for callers that don't. Each has its own
 * child dispatcher that links back to it. A dispatcher buffers what is set for the current row
 * (IDs, sync key, action, SyncReply, descriptor). On start() it picks a concrete processor, or for
 * a child row asks the parent's processor for one, then forwards field data in container mode if
 * observable and writer mode otherwise. Per top row the order is: set values, start, fields,
 * finish, child rows, finishSyncBoDelta.
 */
package com.sap.ip.me.smartsync.syncIn.processors;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.api.smartsync.SyncBoInDeltaObserver;
import com.sap.ip.me.api.smartsync.SyncReply;
import com.sap.ip.me.api.smartsync.SyncReplyObserver;
import com.sap.ip.me.api.smartsync.SyncReplyType;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.meta.DescriptorRepository;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.smartsync.syncIn.SyncInRuntimeImpl;

import java.io.Writer;

/**
 * Gets a RowProcessor for processing 'top-down' for processing incoming /
 * sync-in messages.
 */
public class RowProcessorManager {

    private final DataRuntimeImpl dataRuntime;

    private final DescriptorRepository metaRepository;

    /**
     * Last dispatcher returned by getTopRowProcessor; dump writes only this one, and reset() does
     * not clear it.
     */
    private RowProcessorDispatcher currentDisptacher;

    static final Trace TRACE = Trace
            .getInstance("MI/Smartsync");

    /**
     * Built once with observable=true and handed out whenever a SyncBoInDeltaObserver is supplied,
     * so every such caller shares this instance and its buffered state.
     */
    private final RowProcessorDispatcher observableDispacher;

    /**
     * Used when the delta observer is null; its setter rejects any non-null observer.
     */
    private final RowProcessorDispatcher nonObservableDispatcher;

    boolean processingStarted = false;

    /**
     * Both dispatchers are created as top dispatchers, so each builds its own child dispatcher and
     * its own set of top processors against the given dataRuntime.
     */
    public RowProcessorManager(DataRuntimeImpl dataRuntime,
            DescriptorRepository metaRepository, SyncInRuntimeImpl runtime) {
        super();
        this.dataRuntime = dataRuntime;
        this.metaRepository = metaRepository;
        this.observableDispacher = new RowProcessorDispatcher(true, true,
                dataRuntime, runtime);
        this.nonObservableDispatcher = new RowProcessorDispatcher(false, true,
                dataRuntime, runtime);
    }

    /**
     * Gets a TopRowProcessor with a specific SyncReplyObserver and
     * SyncBoInDeltaObserver.
     * 
     * @param syncReplyObserver
     *            the sync reply observer
     * @param syncBoInDeltaObserver
     *            the sync bo in delta observer
     * @return the top row processor
     */
    public TopRowProcessor getTopRowProcessor(
            SyncReplyObserver syncReplyObserver,
            SyncBoInDeltaObserver syncBoInDeltaObserver) {
        RowProcessorDispatcher dispatcher = null;
        // The null check alone decides the dispatcher, which also keeps the non-observable
        // dispatcher's setter from throwing.
        if (syncBoInDeltaObserver == null) {
            dispatcher = nonObservableDispatcher;
        } else {
            dispatcher = observableDispacher;
        }
        // Observers are overwritten on a shared instance, so a second call with the same kind of
        // observer replaces the ones set by the first.
        dispatcher.setSyncReplyObserver(syncReplyObserver);
        dispatcher.setSyncBoInDeltaObserver(syncBoInDeltaObserver);
        currentDisptacher = dispatcher;
        return currentDisptacher;
    }

    /**
     * Implements TopRowProcessor by buffering row metadata and delegating to an
     * InternalRowProcessor chosen in start(): a top instance selects among its prebuilt
     * processors, while a child instance, built by its top parent, obtains its processor from the
     * parent's current one.
     */
    private static class RowProcessorDispatcher implements TopRowProcessor {

        /**
         * When true, field calls, start() and finishSyncBoDelta() use the container variants of
         * the internal processor; when false, the writer variants are used and finish() ends the
         * writer.
         */
        private final boolean observable;

        /**
         * Set by start(); a child dispatcher drops it in finish(), while a top one keeps it until
         * finishSyncBoDelta() or reset(), so getSyncBoActionType and child starts can still reach
         * it after the top row's finish.
         */
        private InternalRowProcessor internalRowProcessor = null;

        private AbstractRowDescriptor rowDescriptor = null;

        /**
         * Fixed 32-char buffer, space-filled when blank; setRequestId copies into it and
         * getRequestId returns this same array.
         */
        private final char[] requestId = new char[32];

        private final char[] stateId = new char[32];

        private SyncReply syncReply = null;

        /**
         * One of 'a', 'm', 'd', 'r' or ' ', as enforced by setAction; ' ' is also the value after
         * finishSyncBoDelta() and reset().
         */
        private char action = ' ';

        /**
         * Ten-char key of the current top row; a child dispatcher's start() passes its parent's
         * topKey to the child processor.
         */
        private final char[] topKey = new char[10];

        /**
         * Ten-char key written by setSyncKey on a child dispatcher.
         */
        private final char[] childKey = new char[10];

        private SyncReplyObserver syncReplyObserver = null;

        private SyncBoInDeltaObserver syncBoInDeltaObserver = null;

        private final boolean isTop;

        private final String NAME;

        /**
         * Non-null only in top instances; it shares the observable flag and runtime, and its
         * parent field points back here.
         */
        private final RowProcessorDispatcher childDispatcher;

        /**
         * The TOP_* processors exist only in a top instance and are built once and reused for
         * every message; in a child instance all are null, and getProcessor is only called from
         * the top branch of start().
         */
        private final ProcessorTopSuccess TOP_SUCCESS;

        private final ProcessorTopSuccessReplace TOP_SUCCESS_REPLACE;

        private final ProcessorTopSuccessDelete TOP_SUCCESS_DELETE;

        private final ProcessorTopDeltaAdd TOP_DELTA_ADD;

        private final ProcessorTopDeltaModify TOP_DELTA_MODIFY;

        private final ProcessorTopDeltaDelete TOP_DELTA_DELETE;

        private final ProcessorTopNooper TOP_NOOPER;

        private final ProcessorTopDeltaReplace TOP_DELTA_REPLACE;

        private final ProcessorTopErrorConflictAdd TOP_EC_ADD;

        private final ProcessorTopErrorConflictDelete TOP_EC_DELETE;

        private final ProcessorTopErrorConflictReplace TOP_EC_REPLACE;

        /**
         * Set at the end of start() and cleared by finish() and reset(); field calls require it,
         * and start() throws while it is still true.
         */
        private boolean rowProcessingStarted = false;

        /**
         * Set by the top constructor for its child; a child's start() reads
         * parent.internalRowProcessor and parent.topKey, so the parent must have been started
         * first.
         */
        private RowProcessorDispatcher parent = null;

        private final SyncInRuntimeImpl syncInRuntime;

        RowProcessorDispatcher(boolean observable, boolean top,
                DataRuntimeImpl dataRuntime, SyncInRuntimeImpl syncInRuntime) {
            super();
            // Character 32 is the space, so keys and IDs start out blank rather than as NUL
            // characters.
            for (int i = 0; i < childKey.length; i++) {
                childKey[i] = 32;
                topKey[i] = 32;
            }
            for (int i = 0; i < requestId.length; i++) {
                requestId[i] = 32;
                stateId[i] = 32;
            }
            this.observable = observable;
            this.isTop = top;
            this.syncInRuntime = syncInRuntime;
            // Only top instances create a child, always with top=false, so the chain is exactly
            // two levels deep.
            if (top) {
                this.childDispatcher = new RowProcessorDispatcher(observable,
                        false, dataRuntime, syncInRuntime);
            } else {
                this.childDispatcher = null;
            }
            if (this.childDispatcher != null) {
                childDispatcher.parent = this;
            }
            // For an observable child this gives "RowProcessorDispatcher [observable=true,
            // top=false]".
            NAME = new StringBuffer().append(
                    "RowProcessorDispatcher [observable=").append(observable)
                    .append(", top=").append(top).append("]").toString();

            if (isTop) {
                TOP_SUCCESS = new ProcessorTopSuccess(dataRuntime);
                TOP_SUCCESS_REPLACE = new ProcessorTopSuccessReplace(
                        dataRuntime);
                TOP_SUCCESS_DELETE = new ProcessorTopSuccessDelete(dataRuntime);
                TOP_DELTA_ADD = new ProcessorTopDeltaAdd(dataRuntime);
                TOP_DELTA_MODIFY = new ProcessorTopDeltaModify(dataRuntime);
                TOP_DELTA_DELETE = new ProcessorTopDeltaDelete(dataRuntime);
                TOP_DELTA_REPLACE = new ProcessorTopDeltaReplace(dataRuntime);
                TOP_NOOPER = new ProcessorTopNooper(dataRuntime);
                TOP_EC_ADD = new ProcessorTopErrorConflictAdd(dataRuntime);
                TOP_EC_DELETE = new ProcessorTopErrorConflictDelete(dataRuntime);
                TOP_EC_REPLACE = new ProcessorTopErrorConflictReplace(
                        dataRuntime);
            } else {
                TOP_SUCCESS = null;
                TOP_SUCCESS_REPLACE = null;
                TOP_SUCCESS_DELETE = null;
                TOP_DELTA_ADD = null;
                TOP_DELTA_MODIFY = null;
                TOP_DELTA_DELETE = null;
                TOP_DELTA_REPLACE = null;
                TOP_NOOPER = null;
                TOP_EC_ADD = null;
                TOP_EC_DELETE = null;
                TOP_EC_REPLACE = null;
            }
        }

        void setSyncBoInDeltaObserver(SyncBoInDeltaObserver syncBoInDeltaObserver) {
            // Only the combination of a non-observable dispatcher and a non-null observer fails;
            // null is accepted by both kinds.
            if((this.observable == false) && (syncBoInDeltaObserver != null)) {
                throw new IllegalArgumentException("Dispatcher is not observable");
            }
            this.syncBoInDeltaObserver = syncBoInDeltaObserver;
        }

        void setSyncReplyObserver(SyncReplyObserver syncReplyObserver) {
            this.syncReplyObserver = syncReplyObserver;
        }

        /**
         * Maps reply type and action to a prebuilt processor. Example: a SUCCESS reply with action
         * 'd' yields TOP_SUCCESS_DELETE, an ERROR reply with action ' ' yields TOP_NOOPER, and no
         * reply with action 'm' yields TOP_DELTA_MODIFY.
         */
        private final InternalRowProcessor getProcessor() {
            // Reset mode wins over everything else: any message is consumed by the no-op processor
            // whatever its reply or action, and is traced at level 90.
            if (syncInRuntime.inResetMode()) {
                SyncReplyType type = syncReply == null ? null : syncReply
                        .getType();
                if (TRACE.isLogging(90)) TRACE
                        .log(
                                90,
                                new StringBuffer()
                                        .append(
                                                "SyncInRuntime is in reset mode, ignoring incoming message with action \"")
                                        .append(action).append("\", key=\"")
                                        .append(topKey).append(
                                                "\", SyncReply type ")
                                        .append(type).toString());
                return TOP_NOOPER;
            }
            if (syncReply != null) {
                SyncReplyType type = syncReply.getType();
                // On success only 'r', ' ' and 'd' are accepted; 'a' and 'm' throw.
                if (type == SyncReplyType.SUCCESS) {
                    if (action == 'r') {
                        return TOP_SUCCESS_REPLACE;
                    } else if (action == ' ') {
                        return TOP_SUCCESS;
                    } else if (action == 'd') {
                        return TOP_SUCCESS_DELETE;
                    } else {
                        throw new IllegalArgumentException(
                                new StringBuffer()
                                        .append(
                                                "Can not handle response success with action \"")
                                        .append(action).append(
                                                "\" (int value=")
                                        .append((int) action).append(")")
                                        .toString());
                    }
                } else if ((type == SyncReplyType.ERROR)
                        || (type == SyncReplyType.CONFLICT)
                        || (type == SyncReplyType.MERGE_ERROR)) {
                    // ERROR, CONFLICT and MERGE_ERROR share one table: ' ' maps to the no-op
                    // processor and 'm' throws.
                    if (action == 'r') {
                        return TOP_EC_REPLACE;
                    } else if (action == 'a') {
                        return TOP_EC_ADD;
                    } else if (action == 'd') {
                        return TOP_EC_DELETE;
                    } else if (action == ' ') {
                        return TOP_NOOPER;
                    } else {
                        throw new IllegalArgumentException(new StringBuffer()
                                .append(
                                        "Can not handle response error with action ")
                                .append(action).toString());
                    }
                } else {
                    // Any other reply type throws.
                    throw new IllegalArgumentException(new StringBuffer()
                            .append("Unexpected SyncReply type: ").append(type)
                            .toString());
                }
            } else {
                // Without a SyncReply the row is a plain delta: 'r', 'a', 'm' and 'd' each have a
                // processor, while ' ' throws.
                if (action == 'r') {
                    return TOP_DELTA_REPLACE;
                } else if (action == 'a') {
                    return TOP_DELTA_ADD;
                } else if (action == 'm') {
                    return TOP_DELTA_MODIFY;
                } else if (action == 'd') {
                    return TOP_DELTA_DELETE;
                } else {
                    throw new IllegalArgumentException(new StringBuffer()
                            .append("Unexpected action: ").append(action)
                            .toString());
                }
            }
        }

        public SyncBoChangeActionType getSyncBoActionType() {
            if (internalRowProcessor == null) {
                throw new IllegalStateException(
                        "No InternalRowProcessor set in RowDispatcher.");
            }
            // Assumes the current processor is a top processor, as start() on a top dispatcher
            // makes it; the check above only catches a missing processor.
            InternalTopRowProcessor topProcessor = (InternalTopRowProcessor) internalRowProcessor;
            return topProcessor.getSyncBoActionType();
        }

        public void setNextField(char[] value, int offset, int length) {
            // Both checks are needed: a top dispatcher's processor outlives finish(), so only the
            // started flag rejects fields sent after finish.
            if (internalRowProcessor == null) {
                throw new IllegalStateException(
                        "No InternalRowProcessor set in RowDispatcher.");
            }
            if (rowProcessingStarted == false) {
                throw new IllegalStateException("Processing was not started. ");
            }

            if (observable == true)
                internalRowProcessor.setNextFieldWithContainer(value, offset,
                        length);
            else
                internalRowProcessor.setNextFieldWithWriter(value, offset,
                        length);
        }

        /**
         * Same preconditions as setNextField, but one method serves both modes.
         */
        public void skipFields(int noOfFields) {
            if (internalRowProcessor == null) {
                throw new IllegalStateException(
                        "No InternalRowProcessor set in RowDispatcher.");
            }
            if (rowProcessingStarted == false) {
                throw new IllegalStateException("Processing was not started. ");
            }
            internalRowProcessor.skipFields(noOfFields);
        }

        public void setNextFieldInitial(boolean initialFieldValueSetable) {
            if (internalRowProcessor == null) {
                throw new IllegalStateException(
                        "No InternalRowProcessor set in RowDispatcher.");
            }
            if (rowProcessingStarted == false) {
                throw new IllegalStateException("Processing was not started. ");
            }

            if (observable == true)
                internalRowProcessor
                        .setNextFieldInitialWithContainer(initialFieldValueSetable);
            else
                internalRowProcessor
                        .setNextFieldInitialWithWriter(initialFieldValueSetable);

        };

        public void start() {
            // A second start() without finish() throws; a top processor left from a previous row
            // without finishSyncBoDelta() is only traced at level 60 and then replaced.
            if (rowProcessingStarted == true) {
                throw new IllegalStateException(
                        "RowProcessor#start() was called without calling RowProcessor#finish() in between");
            }
            if (isTop) {
                if (internalRowProcessor != null) {
                    TRACE
                            .log(
                                    60,
                                    "RowProcessorDispatcher's internal TopRowProcessor was already set before start was called !");
                }
                // Selection happens here, so the reply, action, key, IDs and row descriptor must
                // all be set before start() for this row to be routed and initialized correctly.
                internalRowProcessor = this.getProcessor();
                if (TRACE.isLogging(90)) {
                    String persistenceUsage = null;
                    // The label follows the delta observer: null means the writer path, matching
                    // which dispatcher the manager returned.
                    if (syncBoInDeltaObserver == null) {
                        persistenceUsage = "PersistenceWriter";
                    } else {
                        persistenceUsage = "PersistenceContainer";
                    }
                    TRACE.log(90, new StringBuffer().append(
                            "Start Processing message with processor ").append(
                            internalRowProcessor.toString()).append(" using ")
                            .append(persistenceUsage).toString());
                }
                ((InternalTopRowProcessor) internalRowProcessor).initialzeTop(
                        requestId, stateId, syncBoInDeltaObserver,
                        syncReplyObserver, syncReply, action,
                        (TopRowDescriptor) rowDescriptor, topKey);

            } else {
                // The child processor comes from the parent's processor, keyed by this
                // dispatcher's descriptor, action and childKey, and is then initialized with the
                // parent's top key, which ties the child row to its top row.
                internalRowProcessor = ((InternalTopRowProcessor) parent.internalRowProcessor)
                        .getChildRowProcessor(
                                (ChildRowDescriptor) rowDescriptor, action,
                                childKey);
                internalRowProcessor.initializeChild(
                        (ChildRowDescriptor) rowDescriptor, action,
                        parent.topKey, childKey);
            }

            if (this.observable == true)
                internalRowProcessor.startWithContainer();
            else
                internalRowProcessor.startWithWriter();

            // Set last, so if selection or initialization throws, the dispatcher stays unstarted.
            rowProcessingStarted = true;
        }

        public void finish() {
            if (internalRowProcessor == null) {
                throw new IllegalStateException(
                        "No InternalRowProcessor set in RowDispatcher.");
            }

            // Only the writer path is ended per row; the container path is ended once, in
            // finishSyncBoDelta().
            if (this.observable == false) {
                internalRowProcessor.finishWithWriter();
            }

            // A top dispatcher keeps its processor so getSyncBoActionType and child starts can
            // still use it; a child fetches a new one on each start().
            if (isTop == false) {
                internalRowProcessor = null;
            }
            rowProcessingStarted = false;
            // IDs are blanked after each row, so they must be set again before the next top row's
            // start(); topKey, action and reply are not cleared here.
            for (int i = 0; i < requestId.length; i++) {
                requestId[i] = 32;
                stateId[i] = 32;
            }

        }

        public RowChangeActionType getRowChangeActionType() {
            // There is no null check: calling this before start(), or on a child after finish(),
            // throws NullPointerException.
            return internalRowProcessor.getRowChangeActionType();
        }

        public void setSyncReply(SyncReply syncReply) {
            // Passing null switches getProcessor to the plain-delta branch.
            this.syncReply = syncReply;
        }

        public void setAction(char action) {
            // Validating here means getProcessor only sees one of these five characters.
            if ((action == 'a')
                    || (action == 'm')
                    || (action == 'd')
                    || (action == 'r')
                    || (action == ' ')) {
                this.action = action;
            } else {
                throw new IllegalArgumentException(
                        new StringBuffer()
                                .append("Action character has not valid: \"")
                                .append(action).append("\". ").append(
                                        "Only 'a', 'm', 'd', 'r' or ' ' are legal.")
                                .toString());

            }
        }

        public void setRowDesriptor(AbstractRowDescriptor rowDescriptor) {
            // Null is rejected, so only reset() can clear the descriptor.
            if (rowDescriptor != null) {
                this.rowDescriptor = rowDescriptor;
            } else {
                throw new IllegalArgumentException(
                        "RowDescriptor must not be null. ");
            }
        }

        public String toString() {
            return NAME;
        }

        /**
         * Writes an XML-like snapshot of the buffered row state; blank keys and IDs come out as
         * runs of spaces. Any exception from the writer is logged, not rethrown.
         */
        public void dump(Writer writer) {
            try {
                writer
                        .write(new StringBuffer().append(
                                "<RowProcessorDispatcherDump type=\"").append(
                                observable == true ? "obsoervable"
                                        : "nonObservable").append("\" >")
                                .toString());
                if (this.rowDescriptor != null) {
                    writer.write("<RowDescriptor>");
                    writer.write(rowDescriptor.toString());
                    writer.write("</RowDescriptor>");
                }
                writer.write("<Action>");
                // The char is widened to int, so write(int) writes that single character.
                writer.write(action);
                writer.write("</Action>");
                writer.write("<TopRowKey>");
                writer.write(topKey);
                writer.write("</TopRowKey>");
                writer.write("<ChildRowKey>");
                writer.write(childKey);
                writer.write("</ChildRowKey>");
                writer.write("<RequestId>");
                writer.write(requestId);
                writer.write("</RequestId>");
                writer.write("<StateID>");
                writer.write(stateId);
                writer.write("</StateID>");
                writer.write("</RowProcessorDispatcherDump>");
            } catch (Exception e) {
                TRACE.logException(e);
            }
        }

        public RowProcessor getChildRowProcessor() {
            // Returns the same child instance every time, so calls on it change this dispatcher's
            // child state.
            return childDispatcher;
        }

        public void setRequestId(char[] messagesId, int offset, int length) {
            if (messagesId == null) {
                throw new IllegalArgumentException(
                        "Request ID must not be null. ");
            }
            // A shorter ID is padded rather than rejected. Example: length 20 sets positions
            // 20..31 to spaces, and the copy then fills 0..19. A length above 32 skips the padding
            // and makes the arraycopy throw IndexOutOfBoundsException.
            if (length != 32) {
                TRACE
                        .log(
                                60,
                                new StringBuffer()
                                        .append(
                                                "Request ID must have a length of 32 but it has a length of ")
                                        .append(length).append(" Content: ")
                                        .append(messagesId, offset, length)
                                        .append(
                                                ". Padding request id up with empty spaces.")
                                        .toString());
                // Filling up remaining space with spaces
                for (int i = length; i < 32; i++) {
                    requestId[i] = 32;
                }
            }

            System
                    .arraycopy(messagesId, offset, requestId, 0, length);
        }

        public void setStateId(char[] stateId, int offset, int length) {
            if (stateId == null) {
                throw new IllegalArgumentException("State ID must not be null. ");
            }
            // Works like setRequestId: length 0 leaves 32 spaces, and a length above 32 makes the
            // copy throw.
            if (length != 32) {
                TRACE
                        .log(
                                60,
                                new StringBuffer()
                                        .append(
                                                "State ID must have a length of 32 but it has a length of ")
                                        .append(length).append(" Content: ")
                                        .append(stateId, offset, length)
                                        .append(
                                                ". Padding state id up with empty spaces.")
                                        .toString());
                // Filling up remaining space with spaces
                for (int i = length; i < 32; i++) {
                    this.stateId[i] = 32;
                }
            }
            System.arraycopy(stateId, offset, this.stateId, 0, length);
        }

        public TopRowDescriptor getTopRowDescriptor() {
            // Returns what setRowDesriptor stored, cast; null before a descriptor is set or after
            // reset().
            return (TopRowDescriptor) rowDescriptor;
        }

        public void setSyncKey(char[] syncKey, int offset, int length) {
            if (syncKey == null) {
                throw new IllegalArgumentException("Sync key must not be null. ");
            }
            // Unlike the IDs, a key of the wrong length is rejected outright.
            if (length != 10) {
                throw new IllegalArgumentException(new StringBuffer().append(
                        "Sync key must have a length of 10 but it has a length of ")
                        .append(length)
                        .toString());
            }
            // The same setter fills topKey on a top dispatcher and childKey on a child one.
            if (isTop) {
                System.arraycopy(syncKey, offset, topKey, 0, length);
            } else {
                System.arraycopy(syncKey, offset, childKey, 0, length);
            }
        }

        /**
         * Ends the whole SyncBO delta: the container path is closed once here after the top row
         * and its children. Reply, action, delta observer and processor are cleared, while
         * syncReplyObserver, keys and descriptor stay.
         */
        public void finishSyncBoDelta() {
            if (internalRowProcessor == null) {
                throw new IllegalStateException(
                        "No InternalRowProcessor set in RowDispatcher.");
            }
            if (this.observable) {
                internalRowProcessor.finishWithContainer();
            }
            // The next start() passes a null delta observer unless getTopRowProcessor is called
            // again first.
            syncBoInDeltaObserver = null;
            syncReply = null;
            action = ' ';
            internalRowProcessor = null;
        }

        /**
         * Returns the dispatcher to its constructed state, including observers, descriptor and all
         * key and ID buffers.
         */
        void reset() {
            action = ' ';
            internalRowProcessor = null;
            rowDescriptor = null;
            rowProcessingStarted = false;
            syncBoInDeltaObserver = null;
            syncReply = null;
            syncReplyObserver = null;

            for (int i = 0; i < childKey.length; i++) {
                childKey[i] = 32;
                topKey[i] = 32;
            }
            for (int i = 0; i < requestId.length; i++) {
                requestId[i] = 32;
                stateId[i] = 32;
            }

            // Top instances cascade to their child; a child's childDispatcher is null, so the
            // isTop check avoids a NullPointerException.
            if (isTop) {
                childDispatcher.reset();
            }
        }

        public char[] getRequestId() {
            // Returns the live buffer, not a copy: later setRequestId or finish() calls change
            // what the caller holds.
            return requestId;
        }

    }

    /**
     * Resets both dispatchers and, through them, their children; currentDisptacher keeps pointing
     * at the now-blank instance.
     */
    public void reset() {
        nonObservableDispatcher.reset();
        observableDispacher.reset();
    }

    public void dump(Writer writer) {
        // Nothing is written before the first getTopRowProcessor call.
        if (currentDisptacher != null) {
            currentDisptacher.dump(writer);
        }
    }
}
