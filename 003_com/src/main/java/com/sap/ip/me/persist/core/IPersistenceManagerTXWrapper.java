/*
 * Read delegations here first call assertTransactionSPI. Write delegations, including
 * getPersistenceWriter, first call beginTransaction with the no-wait flag, and dropAllTables
 * delegates with neither. The wrapper's own beginTransaction, commit and rollback call the
 * TXWrapperBase versions and turn their checked PersistenceException into unchecked exceptions, so
 * callers of this SPI need not catch it. The same manager is handed to the base constructor and
 * kept in impl for delegation.
 */
package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.JQuery;
import com.sap.ip.me.api.persist.query.JQueryParameterSet;
import com.sap.ip.me.api.persist.query.JQueryResult;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.ICondition;
import com.sap.ip.me.spi.persist.IJQueryFilter;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceException;
import com.sap.ip.me.spi.persist.IPersistenceManager;
import com.sap.ip.me.spi.persist.IPersistenceWriter;
import com.sap.ip.me.spi.persist.IQuery;

/** 
 * Transaction wrapper around an IPersistenceManager.<br>
 * Write accesses (insert, update, delete) begin a transaction before delegating;
 * read accesses only assert the transaction state.
 */
public final class IPersistenceManagerTXWrapper 
extends TXWrapperBase
implements IPersistenceManager 
{
	
	/**Wait flag passed to beginTransaction before write accesses*/
	private static final boolean WAIT_FLAG = false;
	
	/**
	 * Receives every data operation; the same object is also passed to the base class.
	 */
	private final IPersistenceManager impl;
	
	public IPersistenceManagerTXWrapper(final IPersistenceManager impl)
	{
		super(impl);
		this.impl = impl;
	}

	/**Returns the wrapped persistence manager*/
	public IPersistenceManager getImpl()
	{
		return this.impl;
	}
	
//	----------------------------------------------- the api methods --------------------------------------------------

    public boolean contains(IClassDescriptor cdes, Object key) {
        assertTransactionSPI();
        return impl.contains(cdes,key);
    }
    
    public boolean delete(IClassDescriptor cdes, Object key) {
        // Write paths call the overriding beginTransaction below, so a base failure surfaces as a
        // RuntimeException before the delete runs.
        beginTransaction(WAIT_FLAG);
        return this.impl.delete(cdes, key);
    }

    public void deleteMultiple(IClassDescriptor des, ICondition con) {
        beginTransaction(WAIT_FLAG);
        impl.deleteMultiple(des, con);
    }

    
    public void dropAllTables() {
        // Runs without beginning or asserting a transaction.
        impl.dropAllTables();
    }
    
    public JQueryResult executeQuery(final JQuery query, final JQueryParameterSet params, 
        final int startIdx, final int maxCount, final IJQueryFilter aFilter) {
        assertTransactionSPI();
        // startIdx, maxCount and the filter are passed through unchanged.
        return this.impl.executeQuery(query, params, startIdx, maxCount, aFilter);
    }
    
    public IPersistenceContainer get(final IClassDescriptor cdes, final Object entityKey) {
        assertTransactionSPI();
        return impl.get(cdes, entityKey);
    }
      

    public MeIterator get(final IClassDescriptor cdes, final ICondition cond) {
        assertTransactionSPI();
        return impl.get(cdes, cond);
    }

    public MeIterator get(final IQuery query) {
        assertTransactionSPI();
        return impl.get(query);
    }

    public MeIterator getAll(final IClassDescriptor cdes) {
        assertTransactionSPI();
        return impl.getAll(cdes);
    }

    public int getCount(final IQuery query) {
        assertTransactionSPI();
        return impl.getCount(query);
    }
    
    public void insert(IPersistenceContainer po) {
        beginTransaction(WAIT_FLAG);
        this.impl.insert(po);
    }

    public void update(IPersistenceContainer po) {
        beginTransaction(WAIT_FLAG);
        this.impl.update(po);
    }

    public void updateMultiple(
        IClassDescriptor des, IAttributeDescriptor[] col, Object[] val, ICondition con) {
        
        beginTransaction(WAIT_FLAG);
        impl.updateMultiple(des, col, val, con);
    }
    
    public IPersistenceWriter getPersistenceWriter() {
        // A transaction is begun before the writer is obtained, as for the other write operations.
        beginTransaction(WAIT_FLAG);
        return this.impl.getPersistenceWriter();
    }
    
    
//	----------------------------------------------- the override methods --------------------------------------------------

    public void commit() {
        try {
			super.commit();
		} catch (PersistenceException e) {
			// commit declares no checked exception, so IPersistenceException must be unchecked.
			// The original exception is handed to it.
			throw new IPersistenceException(e);
		}
    }
    
    public void rollback() {
        try {
			super.rollback();
		} catch (PersistenceException e) {
			throw new IPersistenceException(e);
		}
    }

    public void beginTransaction(boolean doWait) {
        try {
			super.beginTransaction(doWait);
		} catch (PersistenceException e) {
			// Only the message is kept; the original PersistenceException is not attached as the
			// cause.
			throw new RuntimeException(e.getMessage());
		}
    }
	
    /**
     * Delegates to the base implementation.
     */
	public void _ignoreErrorFlag()
	{
		super._ignoreErrorFlag();
	}


	public Object get(IClassDescriptor cdes, IAttributeDescriptor ads, Object entityKey) {
		// Reads one attribute value for the key after the same transaction assertion as the other
		// reads.
		assertTransactionSPI();
        return impl.get(cdes, ads, entityKey);
    }
	
	
}
