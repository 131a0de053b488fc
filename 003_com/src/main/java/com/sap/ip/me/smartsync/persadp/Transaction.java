/*
 * Holds one named transaction's state: the persistence manager obtained for a conversation id on
 * begin, and the thread that began it. Begin fails while a manager is held; commit and rollback
 * delegate to that manager and then clear both fields, and reset rolls back any open manager while
 * ignoring its failure. Activity means only a non-null manager, so the same object can be begun
 * again after commit, rollback or reset.
 */
package com.sap.ip.me.smartsync.persadp;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.smartsync.core.SmartSyncRuntimeManager;
import com.sap.ip.me.spi.persist.IPersistenceManager;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;

/**
 * Value object for a transaction.
 */
public class Transaction {

    private static final Trace TRACE = Trace.getInstance("MI/Smartsync");

    private final String name;

    /**
     * Current persistence manager which has been handling current transaction.
     */
    private IPersistenceManager persistenceManager = null;
    
    /**
     * The thread which started the current transaction.
     */
     private Thread startedThread = null;

    /**
     * Transaction only created by outer package manager, can not instantiate from other class.
     */
    Transaction(String name) {
        this.name = name;
    }

    /**
     * Precondition: not active; a second begin throws and leaves the held manager untouched.
     */
    void beginTransaction(String currentConversationId) {

        if(persistenceManager!=null) { 
            throw new IllegalStateException(this+": Can not start a new transaction because there is still a pending one.");
        }
        
        persistenceManager = IPersistenceRuntime.getInstance().getPersistenceManager(currentConversationId);
        
        if(persistenceManager==null) {
            throw new IllegalStateException(this+": Could not get instence of PersistenceManager. ");
        }
        
        // The background-sync flag from the runtime manager is forwarded to the manager's begin;
        // startedThread is set only once that begin returns.
        boolean conncurrentActivated = SmartSyncRuntimeManager.getInstance().backgroundSyncActivated();
        persistenceManager.beginTransaction(conncurrentActivated);
        startedThread = Thread.currentThread();
    }

    void commit() {

        if(persistenceManager==null) {
            throw new IllegalStateException(this+": No transaction started to commit ");
        }else {

            // Both fields are cleared only after commit returns, so if commit throws the
            // transaction still reports active.
            persistenceManager.commit();
            persistenceManager = null;
            startedThread = null;
        }
    }
    
    void rollback() {

        if(persistenceManager==null) {
            throw new IllegalStateException(this+": No transaction started to rollback ");
        }else {

            persistenceManager.rollback();
            persistenceManager = null;
            startedThread = null;
        }
    }

    /**
     * Rolls back a still open transaction and clears the state.
     */
    void reset() { 
        
        if(persistenceManager!=null) {
            try {
                // A failing rollback is only logged at level 50, so the fields below are cleared
                // in every case.
                persistenceManager.rollback();
                TRACE.log(70,"Open transaction was rollbacked by reset.");
            }catch(Exception e) {
                TRACE.log(50,this+": Can not rollback open transaction for reset.");
            }
        }
        
        persistenceManager = null;
        startedThread = null;
    }

    IPersistenceManager getPersistenceManager() {
        return persistenceManager;
    }
    
    Thread getThread() {
        return startedThread;
    }
    
    /**
     * PersistenceAdapterImpl.commit and rollback return false for an inactive transaction, such as
     * the dummy one, which is never begun.
     */
    public boolean isActive() { 
        return persistenceManager != null;
    }
    
    public String toString() {
        
        String threadName = startedThread!=null ? startedThread.getName() : "null"; 
        StringBuffer sb = new StringBuffer("Transaction ");
        sb.append(name);
        sb.append(" (Thread=");
        sb.append(threadName);
        sb.append(")");
        return sb.toString();
    }

}
