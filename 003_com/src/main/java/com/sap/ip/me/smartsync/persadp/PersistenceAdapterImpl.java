package com.sap.ip.me.smartsync.persadp;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.query.JQuery;
import com.sap.ip.me.api.persist.query.JQueryParameterSet;
import com.sap.ip.me.api.persist.query.JQueryResult;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.SmartSyncTransactionManager;
import com.sap.ip.me.smartsync.core.Context;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.ICondition;
import com.sap.ip.me.spi.persist.IJQueryFilter;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceManager;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;
import com.sap.ip.me.spi.persist.IPersistenceWriter;
import com.sap.ip.me.spi.persist.IQuery;

/**
 * This class is the central access of the Persistence adapter. It is notified
 * of context changes and delegates the persistence requests to the persistence
 * manager of the current transaction. The adapter has 4 delegates for
 * transaction management: one for the framework, one for sync, one for the
 * application (via SmartSyncTransactionManager) and a dummy transaction which
 * is returned when the current context is not smartsync relevant.
 */
public class PersistenceAdapterImpl {

    // currentConversationId is the conversation context for the
    // persistence runtime.
    private String currentConversationId = null;

    // currentContext is the current scope where this package manager working
    // on.
    private Context currentContext = null;

    private static final Trace TRACE = Trace
            .getInstance("MI/Smartsync");

    // indicates whether the current transaction edited sync specific business
    // object
    private boolean dataChangedInCurrentTx = false;

    // indicates which transaction is active now
    private Transaction currentTransaction = null;

    /**
     * Delegate of the persistence adapter for operations of the application.
     */
    private final Transaction applicationTransaction;

    /**
     * Delegate of the persistence adapter for operations of the framework.
     */
    private final Transaction frameworkTransaction;

    /**
     * Will be used when the current context is not smartsync relevant.
     */
    private final Transaction dummyTransaction;

    /**
     * Delegates of the persistence adapter for operations for sync operations.
     */
    private final Transaction syncTransaction;

    /**
     * The smartsync transaction manager for application to deal with persisting
     * changes for sync.
     */
    private SmartSyncTransactionManagerImpl smartSyncTransactionManager = null;

    /**
     * Commit observer for the transaction, if this isn't null, then commit
     * and rollback will notify it too.
     */
    private CommitObserver commitOberver = null;

    // the static counter to track how many package managers instantiated.
    private static int instanceCounter = 0;

    // the number of this instance.
    private final int instanceNumber;
    
    /**
     * Whether the conversation id of the shared context is used.
     */
    private final boolean sharedData;

    /**
     * @param isSharedData
     *            whether the conversation id of the shared context is used
     *            instead of the one of the context itself.
     */
    public PersistenceAdapterImpl(final boolean isSharedData) {
        sharedData = isSharedData;
        // Numbers start at 1 and appear only in toString, to tell adapters apart.
        instanceNumber = ++instanceCounter;
        applicationTransaction = new Transaction("ApplicationTransaction");
        frameworkTransaction = new Transaction("FrameworkTransaction");
        dummyTransaction = new Transaction("DummyTransaction");
        syncTransaction = new Transaction("SyncTransaction");

    }

    /**
     * Method to begin transaction for the framework context.
     * 
     * @return the transaction which will be used for this round persistence
     *         operation.
     */
    public Transaction beginTransaction() {
        return beginTransaction(frameworkTransaction);
    }

    /**
     * Begins the transaction used by sync.
     */
    public Transaction beginSyncTransaction() {
        return beginTransaction(syncTransaction);
    }

    /**
     * Method to begin transcation for the application computational model
     * context, only called by the SmartSyncTransactionmanagerImpl.
     */
    Transaction beginApplicationTransaction() {
        return beginTransaction(applicationTransaction);
    }

    /**
     * Begins the given transaction. A framework transaction inside an
     * application transaction, or an application or framework transaction
     * inside a sync transaction, joins the running one; any other nesting is
     * not allowed.
     */
    private Transaction beginTransaction(Transaction newTransaction) {
        // Any method that reads currentContext needs onContextChange to have run first. Before
        // that, currentContext is null and the call fails with a NullPointerException.
        if (currentContext.isSmartSyncRelevant() == false) {
            if (TRACE.isLogging(60)) {
                TRACE
                        .log(
                                60,
                                "Skipping begin transaction because current context "
                                        + currentContext
                                        + " is not smartync relevant. ");
            }
            // The dummy transaction is never begun, so isActive() stays false.
            // SmartSyncTransactionManagerImpl.beginTransaction treats that as a failure.
            return dummyTransaction;
        }

        // Only one transaction may be current at a time. A permitted nested begin returns the
        // requested object without beginning it. That object stays inactive, so a later commit or
        // rollback on it returns false and the outer transaction stays current.
        if (currentTransaction != null) {
            // A framework begin inside an application transaction gets the framework object back
            // unbegun. Its commit is ignored, and the application commit persists the work.
            if (currentTransaction == applicationTransaction
                    && newTransaction == frameworkTransaction) {
                // appl bo can then also be framework-bos, ignore the
                // begin(framework)
                return frameworkTransaction;
            } else if (currentTransaction == syncTransaction) {
                // the running sync transaction is used, it will be
                // committed later by sync.

                if (newTransaction == applicationTransaction) {
                    // This object is returned unbegun, so SmartSyncTransactionManagerImpl rejects
                    // it as not active. The sync transaction stays current.
                    return applicationTransaction;
                } else if (newTransaction == frameworkTransaction) {
                    return frameworkTransaction;
                } else {
                    throw new IllegalStateException(
                            "Can not open new " + newTransaction
                                    + " because there is still a pending one "
                                    + currentTransaction);
                }
            } else {
                throw new IllegalStateException("Can not open new "
                        + newTransaction
                        + " because there is still a pending one "
                        + currentTransaction);
            }
        } else {

            // The transaction is begun before it is made current. If beginTransaction throws,
            // currentTransaction stays null.
            newTransaction.beginTransaction(currentConversationId);
            currentTransaction = newTransaction;
        }
        return currentTransaction;
    }

    /**
     * Returns the persistence writer of the current transaction.
     */
    public IPersistenceWriter getPersistenceWriter() {

        // For a context that is not smartsync relevant this returns null instead of throwing, as
        // the data operations below do.
        if (currentContext.isSmartSyncRelevant() == false) {
            return null;
        }

        if (currentTransaction == null) {
            throw new IllegalStateException(
                    "No Transaction active to get char processor");
        } else {
            IPersistenceManager pManager = currentTransaction
                    .getPersistenceManager();
            if (pManager == null) {
                throw new IllegalStateException(
                        "No PersistenceManager available to get char processor");
            }
            return pManager.getPersistenceWriter();
        }
    }

    /**
     * Commits the given transaction, which must be the current one. An
     * inactive transaction (e.g. the dummy transaction) is ignored.
     */
    public boolean commit(Transaction transaction) {

        // The null check comes before the relevance check, so a null argument throws even for a
        // context that is not smartsync relevant.
        if(transaction==null) {
            throw new IllegalArgumentException("Transaction must not be null.");
        }
        if (currentContext.isSmartSyncRelevant() == false) {
            return false;
        }

        if (currentTransaction == null) {
            throw new IllegalStateException(
                    "No transaction started to commit. ");
        } else if (transaction.isActive() == false) {
            // The inactive check comes before the identity check. A joined, unbegun transaction
            // that is not the current one returns false instead of throwing.
            return false;
        } else if (currentTransaction != transaction) {
            throw new IllegalStateException("Can not commit transaction "
                    + transaction + " because current transaction is "
                    + currentTransaction);
        } else {
            // The observer is notified before the underlying commit. If onCommit throws, nothing
            // is committed and the transaction stays current.
            if (commitOberver != null) {
                commitOberver.onCommit();
            }
            currentTransaction.commit();
            // State is cleared only after a successful commit. If the commit throws, the
            // transaction stays current until rollback or onContextChange.
            dataChangedInCurrentTx = false;
            currentTransaction = null;
        }
        return true;
    }

    /**
     * Returns whether a transaction is currently active.
     */
    public boolean isTransactionStarted() {
        return currentTransaction != null;
    }

    /**
     * Returns whether data was changed in the current transaction.
     */
    boolean hasDataChangedInCurrentTransaction() {

        if (currentContext.isSmartSyncRelevant() == false) {
            return false;
        }

        // Always false when no transaction is open, whatever the flag holds.
        return (currentTransaction != null && dataChangedInCurrentTx);
    }

    /**
     * Return a smartsync transaction manager for the application.
     */
    public SmartSyncTransactionManager getSmartSyncTransactionManager() {

        if (currentContext.isSmartSyncRelevant() == false) {
            return null;
        }

        // Created lazily, one per adapter, and kept across context changes. onContextChange only
        // resets its transaction.
        if (smartSyncTransactionManager == null) {
            smartSyncTransactionManager = new SmartSyncTransactionManagerImpl(
                    this);
        }
        return smartSyncTransactionManager;
    }

    /**
     * Register a commit observer. Only one commit observer can be registered
     * at a time; passing null removes it.
     */
    public void registerCommitObserver(CommitObserver commitObserver) {
        // Registering a second non-null observer throws. Passing null is always accepted and
        // clears the registration.
        if (commitOberver != null && commitObserver != null) {
            throw new IllegalStateException(
                    "Only one commit observer can be registered. ");
        }
        commitOberver = commitObserver;
    }

    /**
     * Call rollback
     */
    public boolean rollback(Transaction transaction)
            throws IllegalStateException {

        if (currentContext.isSmartSyncRelevant() == false) {
            return false;
        }

        if (currentTransaction == null) {
            throw new IllegalStateException(
                    "No transaction started to commit. ");
        } else if (transaction.isActive() == false) {
            return false;
        } else {
            // As in commit, the observer is notified before the underlying rollback runs.
            if (commitOberver != null) {
                commitOberver.onRollback();
            }
            currentTransaction.rollback();
            TRACE.log(90, "SmartSync rollbacked transaction");
            dataChangedInCurrentTx = false;
            currentTransaction = null;
        }
        return true;
    }

    /**
     * Reset the current transcation.
     */
    public void onContextChange(Context context) {

        // A transaction left open by the previous context is rolled back. The application manager
        // is reset only in this case.
        if (currentTransaction != null) {
            // the transaction was left open, rollback it.
            currentTransaction.reset();
            // Resetting the manager keeps the application from committing a transaction that now
            // belongs to no context.
            if (smartSyncTransactionManager != null) {
                // cleanup for the next round transaction.
                smartSyncTransactionManager.reset();
            }
        }

        // With sharedData the shared context must not be null. Every transaction begun later uses
        // this conversation id.
        currentConversationId = sharedData ? context
                .getSharedContext().getConversationId() : context
                .getConversationId();

        currentContext = context;
        dataChangedInCurrentTx = false;
        // cleanup for the next round transaction.
        currentTransaction = null;

    }

    public void insert(IPersistenceContainer pCont)
            throws IllegalStateException {

        if (currentContext.isSmartSyncRelevant() == false) {
            return;
        }

        if (currentTransaction == null) {
            throw new IllegalStateException(
                    "No Transaction active for operation \"insert(IPersistenceContainer)\"");
        }
        IPersistenceManager pManager = currentTransaction
                .getPersistenceManager();
        if (pManager == null) {
            throw new IllegalStateException(
                    "No PersistenceManager available for operation \"insert(IPersistenceContainer)\"");
        }
        pManager.insert(pCont);
        // The flag is set only after the insert returns. A failed insert leaves it unchanged.
        dataChangedInCurrentTx = true;

    }

    public void update(IPersistenceContainer pCont)
            throws IllegalStateException {

        if (currentContext.isSmartSyncRelevant() == false) {
            return;
        }

        if (currentTransaction == null) {
            throw new IllegalStateException(
                    "No Transaction active for operation \"insert(IPersistenceContainer)\"");
        }
        IPersistenceManager pManager = currentTransaction
                .getPersistenceManager();
        if (pManager == null) {
            throw new IllegalStateException(
                    "No PersistenceManager available for operation \"insert(IPersistenceContainer)\"");
        }
        pManager.update(pCont);

        // The flag is set only after the update returns.
        dataChangedInCurrentTx = true;

    }

    public IPersistenceContainer get(IClassDescriptor cDesc, Object pKey)
            throws IllegalStateException {
        if (currentContext.isSmartSyncRelevant() == false) {
            return null;
        }
        if (currentTransaction == null) {
            throw new IllegalStateException(
                    "No Transaction active for operation \"get(IClassDescriptor,Object)\"");
        }
        IPersistenceManager pManager = currentTransaction
                .getPersistenceManager();
        if (pManager == null) {
            throw new IllegalStateException(
                    "No PersistenceManager available for operation \"get(IClassDescriptor,Object)\"");
        }
        return pManager.get(cDesc, pKey);

    }

    public Object get(IClassDescriptor cDesc, IAttributeDescriptor aDesc,
            Object pKey) throws IllegalStateException {

        if (currentContext.isSmartSyncRelevant() == false) {
            return null;
        }

        if (currentTransaction == null) {
            throw new IllegalStateException(
                    "No Transaction active for operation \"get(IClassDescriptor,IAttributeDescriptor,Object)\"");
        }
        IPersistenceManager pManager = currentTransaction
                .getPersistenceManager();
        if (pManager == null) {
            throw new IllegalStateException(
                    "No PersistenceManager available for operation \"get(IClassDescriptor,IAttributeDescriptor,Object)\"");
        }
        return pManager.get(cDesc, aDesc, pKey);

    }

    public boolean delete(IClassDescriptor cDesc, Object pKey)
            throws IllegalStateException {

        if (currentContext.isSmartSyncRelevant() == false) {
            return false;
        }

        if (currentTransaction == null) {
            throw new IllegalStateException(
                    "No Transaction active to delete");
        } else {
            IPersistenceManager pManager = currentTransaction
                    .getPersistenceManager();
            if (pManager == null) {
                throw new IllegalStateException(
                        "No PersistenceManager available to delete");
            }
            // Unlike insert and update, the flag is set before the call. It stays true even if the
            // delete throws or deletes nothing.
            dataChangedInCurrentTx = true;
            return pManager.delete(cDesc, pKey);
        }
    }

    public boolean contains(IClassDescriptor cDesc, Object pKey)
            throws IllegalStateException {

        if (currentContext.isSmartSyncRelevant() == false) {
            return false;
        }

        if (currentTransaction == null) {
            throw new IllegalStateException(
                    "No Transaction active for operation \"contains(IClassDescriptor,Object)\"");
        }
        IPersistenceManager pManager = currentTransaction
                .getPersistenceManager();
        if (pManager == null) {
            throw new IllegalStateException(
                    "No PersistenceManager available for operation \"gcontains(IClassDescriptor,Object)\"");
        }
        return pManager.contains(cDesc, pKey);
    }

    public MeIterator get(IQuery query) throws IllegalStateException {
        if (currentContext.isSmartSyncRelevant() == false) {
            return null;
        }
        if (currentTransaction == null) {
            throw new IllegalStateException(
                    "No Transaction active for operation \"get(IQuery)\"");
        }
        IPersistenceManager pManager = currentTransaction
                .getPersistenceManager();
        if (pManager == null) {
            throw new IllegalStateException(
                    "No PersistenceManager available for operation \"get(IQuery)\"");
        }
        return pManager.get(query);
    }

    public MeIterator get(IClassDescriptor cDesc, ICondition c)
            throws IllegalStateException {

        if (currentContext.isSmartSyncRelevant() == false) {
            return null;
        }

        if (currentTransaction == null) {
            throw new IllegalStateException(
                    "No Transaction active for operation \"get(IClassDescriptor,ICondition)\"");
        }
        IPersistenceManager pManager = currentTransaction
                .getPersistenceManager();
        if (pManager == null) {
            throw new IllegalStateException(
                    "No PersistenceManager available for operation \"get(IClassDescriptor,ICondition)\"");
        }
        return pManager.get(cDesc, c);
    }

    public int getCount(IQuery query) throws IllegalStateException {
        if (currentContext.isSmartSyncRelevant() == false) {
            // Returns -1, not 0, so callers can tell "not relevant" apart from an empty result.
            return -1;
        }
        if (currentTransaction == null) {
            throw new IllegalStateException(
                    "No Transaction active for operation \"getCount(IQuery)\"");
        }
        IPersistenceManager pManager = currentTransaction
                .getPersistenceManager();
        if (pManager == null) {
            throw new IllegalStateException(
                    "No PersistenceManager available for operation \"getCount(IQuery)\"");
        }
        return pManager.getCount(query);
    }

    public void deleteMultiple(IClassDescriptor des,
            ICondition con) throws IllegalStateException {
        if (currentContext.isSmartSyncRelevant() == false) {
            return;
        }
        if (currentTransaction == null) {
            throw new IllegalStateException(
                    "No Transaction active for operation \"deleteMultiple(IClassDescriptor,ICondition)\"");
        }
        IPersistenceManager pManager = currentTransaction
                .getPersistenceManager();
        if (pManager == null) {
            throw new IllegalStateException(
                    "No PersistenceManager available for operation \"deleteMultiple(IClassDescriptor,ICondition)\"");
        }

        pManager.deleteMultiple(des,con);
        dataChangedInCurrentTx = true;
    }

    public void updateMultiple(IClassDescriptor des,
            IAttributeDescriptor col, Object val, ICondition con)
            throws IllegalStateException {
        if (currentContext.isSmartSyncRelevant() == false) {
            return;
        }
        if (currentTransaction == null) {
            throw new IllegalStateException(
                    "No Transaction active for operation \"updateMultiple(IClassDescriptor,IAttributeDescriptor,Object,ICondition)\"");
        }
        IPersistenceManager pManager = currentTransaction
                .getPersistenceManager();
        if (pManager == null) {
            throw new IllegalStateException(
                    "No PersistenceManager available for operation \"updateMultiple(IClassDescriptor,IAttributeDescriptor,Object,ICondition)\"");
        }

        // The flag is set before the call, as in delete.
        dataChangedInCurrentTx = true;
        // The single column and value are wrapped into one-element arrays. For example, col A and
        // val 5 become [A] and [5].
        pManager.updateMultiple(des, new IAttributeDescriptor[] { col }, new Object[] { val }, con);

    }

    public MeIterator getAll(IClassDescriptor cDesc)
            throws IllegalStateException {

        if (currentContext.isSmartSyncRelevant() == false) {
            return null;
        }

        if (currentTransaction == null) {
            throw new IllegalStateException(
                    "No Transaction active for operation \"getAll(IClassDescriptor)\"");
        }
        IPersistenceManager pManager = currentTransaction
                .getPersistenceManager();
        if (pManager == null) {
            throw new IllegalStateException(
                    "No PersistenceManager available for operation \"getAll(IClassDescriptor)\"");
        }
        return pManager.getAll(cDesc);
    }

    /**
     * Drop the tables from the database. Only call outside of a tx context.
     */
    public void dropAllTables() throws IllegalStateException {

        if (currentContext.isSmartSyncRelevant() == false) {
            return;
        }

        // The manager is taken straight from the runtime for the conversation id, not from a
        // transaction, so no transaction may be open.
        if (currentTransaction != null) {
            throw new IllegalStateException("Drop tables can only be called outside a transaction. ");
        }
        IPersistenceManager pManager = IPersistenceRuntime.getInstance()
                .getPersistenceManager(currentConversationId);
        pManager.dropAllTables();

    }

    public JQueryResult executeQuery(JQuery query, JQueryParameterSet params, int startIdx,
            int maxCount, IJQueryFilter filter) throws IllegalStateException {
        if (currentContext.isSmartSyncRelevant() == false) {
            return null;
        }
        if (currentTransaction == null) {
            throw new IllegalStateException(
                    "No Transaction active for operation \"getAll(IClassDescriptor)\"");
        }
        IPersistenceManager pManager = currentTransaction
                .getPersistenceManager();
        if (pManager == null) {
            throw new IllegalStateException(
                    "No PersistenceManager available for operation \"getAll(IClassDescriptor)\"");
        }
        return pManager.executeQuery(query, params, startIdx, maxCount, filter);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("PersadpPackageManager ConvId = ");
        sb.append(currentConversationId != null ? currentConversationId
                : "null");
        sb.append("; SharedData = ");
        sb.append(sharedData);
        sb.append(" Transaction = ");
        sb.append(currentTransaction);
        sb.append(" InstanceNumber=");
        sb.append(instanceNumber);
        sb.append(']');
        return sb.toString();
    }

}
