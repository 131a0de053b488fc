package com.sap.ip.me.smartsync.persadp;

/**
 * Observer interface for transaction commit.
 */
public interface CommitObserver {

    /**
     * To be called by the persadapter on commit operation.
     */
    void onCommit();


    /**
     * To be called by the persadapter on rollback operation.
     */
    void onRollback();

}
