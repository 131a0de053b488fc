/*
 * Wraps one unit of work on a FileTransactionManager: it is active from construction until its
 * first commit or rollback, both of which forward to the manager, and after that every call
 * throws. The manager reads its type to decide whether tables are touched.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.Transaction;
import com.sap.ip.me.api.persist.core.TransactionType;

/** 
 * Provides a transaction object for the indirect ME Persistence Runtime interface for
 * file I/O.
 */ 
 final class FileTransaction implements Transaction
 {
 	private final FileTransactionManager transactionManager;
    private boolean isActive;
    private TransactionType type;
    
 	FileTransaction(FileTransactionManager transactionManager, TransactionType type)
 	{
 		this.transactionManager = transactionManager;
 		this.type = type;
 		isActive = true;
 	}
 	
 	public void commit() throws PersistenceException
 	{
    	if (!isActive) throw new PersistenceException("Transaction not active"); 	
      transactionManager.commit();
      // Cleared only after the manager's commit returns, so if that commit throws, this
      // transaction stays active and can still be rolled back.
      isActive = false;	
 	}

    public void rollback() throws PersistenceException
    {
    	if (!isActive) throw new PersistenceException("Transaction not active");
 		transactionManager.rollback();
       	isActive = false;
 	}
 	
 	TransactionType getType() {
 		return type;
 	}
 	
 }
