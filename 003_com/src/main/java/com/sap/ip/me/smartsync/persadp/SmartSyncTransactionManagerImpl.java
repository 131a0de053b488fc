package com.sap.ip.me.smartsync.persadp;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.smartsync.SmartSyncException;
import com.sap.ip.me.api.smartsync.SmartSyncTransactionManager;

/**
 * This is a wrapper for the adapter to do some check and method delegate in the
 * concept of SmartSyncTransactionManager interface. It lets the application
 * begin, commit and rollback its own transaction.
 */
class SmartSyncTransactionManagerImpl implements SmartSyncTransactionManager {


    /**
     * Package adapter which will be delegated by this smartsync transaction
     * manager object.
     */
    private final PersistenceAdapterImpl persistenceAdapter;
    

    /**
     * current active transaction for this app.
     */
    private Transaction currentTransaction = null;
    
    private static final Trace TRACE = Trace.getInstance("MI/Smartsync");

    /**
     * @param persistenceAdapter
     *            The calling persistence adapter.
     */
    SmartSyncTransactionManagerImpl(final PersistenceAdapterImpl persistenceAdapter) {
        this.persistenceAdapter = persistenceAdapter;
    }

    /**
     * Begins an application transaction.
     */
    public void beginTransaction() throws SmartSyncException, PersistenceException {

        // This tracks only the application's own transaction, separate from the adapter's current
        // transaction.
        if(currentTransaction!=null) {
            throw new SmartSyncException("Can not start new transaction because there is still a pending one.");
        }

        try {
            currentTransaction = persistenceAdapter.beginApplicationTransaction();

            // The transaction is inactive when the context is not smartsync relevant or when the
            // begin joined a running sync transaction. Both cases are rejected.
            if(!currentTransaction.isActive()) {
                currentTransaction = null;
                throw new IllegalStateException("SmartSyncTransactionManagers can not open new transaction ");
            }

        }catch(Exception e) {
            // Every failure, including an IllegalStateException from the adapter, is logged and
            // rethrown as a SmartSyncException carrying only the message.
            TRACE.logException(50,e,true);
            throw new SmartSyncException(e.getMessage());
        }

    }

    public void commit() throws SmartSyncException, PersistenceException {

        if(currentTransaction==null) {
            throw new SmartSyncException("Application has not opened a transaction to commit. ");
        }

        try {

            boolean done = persistenceAdapter.commit(currentTransaction);
            // False means the adapter ignored the commit, for example for a context that is not
            // smartsync relevant.
            if(!done) {
                throw new IllegalStateException("SmartSyncTransactionManager's commit was ignored. ");
            }
        }catch(Exception e) {

            TRACE.logException(50,e,true);
            throw new SmartSyncException(e.getMessage());

        }finally {
            // Cleared even on failure, so the application cannot retry. The adapter keeps its own
            // transaction until its commit, rollback or onContextChange.
            currentTransaction = null;
        }

    }

    /**
     * Rolls back the application transaction.
     */
    public void rollback() throws SmartSyncException, PersistenceException {

        if(currentTransaction==null) {
            throw new SmartSyncException("Application has not opened a transaction to commit. ");
        }

        try {

            boolean done = persistenceAdapter.rollback(currentTransaction);
            if(!done) {
                throw new IllegalStateException("SmartSyncTransactionManager's commit was ignored. ");
            }
            TRACE.log(70,"Application has rollbacked current transaction via SmartSyncTransactionManager. ");

        }catch(Exception e) {

            TRACE.logException(50,e,true);
            throw new SmartSyncException(e.getMessage());

        }finally {
            // Cleared even when the rollback fails, as in commit.
            currentTransaction = null;
        }

    }

    public boolean isTransactionStarted() {
        return currentTransaction != null;
    }

    /**
     * Returns whether sync data was changed in the current transaction.
     */
    public boolean hasSyncBoChanged() {
        return persistenceAdapter.hasDataChangedInCurrentTransaction();
    }

    /**
     * Invoked by the PersistenceAdapterImpl#onContextChange to reset
     * the transaction object.
     */
    void reset() {

        // Only forgets the reference. The adapter's reset has already rolled the transaction back.
        if (currentTransaction != null) {
            // forget the transaction.
            currentTransaction = null;
            TRACE.log(60,"Framework reseted application's transaction. ");
        }
    }

}
