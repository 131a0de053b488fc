package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceManager;
import com.sap.ip.me.api.persist.core.Transaction;
import com.sap.ip.me.spi.persist.IPersistenceException;
import com.sap.ip.me.spi.persist.IPersistenceManager;

/**
 * Base impl of PersistenceManager.
 * Transaction functionality is implemented here.
 * For Internal use only.
 *
 *
 */
public class TXWrapperBase {
  private final static Trace TRACE = Trace.getInstance("MI/Persistence");
  /**
   * LOCK and owner are static, so one transaction at a time is owned across all instances.
   * Instances waiting in beginTransaction block on LOCK.
   */
  private final static Object LOCK = new Object();
  private static Object owner = null;

  private Object impl;
  private boolean closed;
  private boolean isPersistenceManager = true;
  private boolean isIPersistenceManager = false;

  /**
   * A Transaction wrapper clears isPersistenceManager. commit and rollback dispatch on these
   * flags, and only manager wrappers are closed afterwards.
   */
  public TXWrapperBase(Transaction trans) {
    this.impl = trans;
    this.closed = false;
    this.isPersistenceManager = false;
  }
  public TXWrapperBase(PersistenceManager man) {
    this.impl = man;
    this.closed = false;
  }
  /**
   * An IPersistenceManager wrapper keeps isPersistenceManager true and also sets
   * isIPersistenceManager.
   */
  public TXWrapperBase(IPersistenceManager mi) {
    this.impl = mi;
    this.closed = false;
    this.isIPersistenceManager = true;
  }

  void setCurrentTransaction(Transaction trans) {
    this.impl = trans;
  }
  Transaction getCurrentTransaction() {
    return (Transaction) impl;
  }

  /**
   * Starts a transaction for this instance. Only one instance can own the transaction at a time.
   * If another instance owns it, this call waits for its commit or rollback when doWait is true,
   * otherwise it throws.
   *
   * @throws PersistenceException is thrown if this instance is closed or another transaction is active and doWait is false.
   */
  public void beginTransaction(boolean doWait) throws PersistenceException {
    // closed is only ever set on manager wrappers, so a Transaction wrapper can begin again after
    // commit or rollback.
    if (closed) {
      TRACE.log(50, "PersistenceManager is not reusable after commit() or rollback()");
      throw new PersistenceException("PersistenceManager is not reusable after commit() or rollback()");
    }


    // Calling again while already the owner is a no-op, not a nested transaction.
    if (owner == this) {
      return;
    }

    synchronized(LOCK) {
      // The loop rechecks owner after each wake-up, because another waiter may have taken
      // ownership first. An interrupt is logged and the wait resumes.
      while (owner!=null) {
        if (!doWait) {
          TRACE.log(50, "NESTED TRANSACTION ERROR: A transaction has already been started");
          throw new PersistenceException("nested transaction not supported by TransactionManager");
        }
        try {
          if (TRACE.isOn()) {
            StringBuffer sb = new StringBuffer("PersistenceManager instance is waiting: ");
            sb.append(hashCode());
            TRACE.log(90, sb.toString());
          }
          LOCK.wait();
        } catch (InterruptedException e) {
          TRACE.logException("Waiting PersistenceManager was interrupted", e, true);
        }
      }

      if (TRACE.isOn()) {
        StringBuffer sb = new StringBuffer("beginTransaction() called with doWait=");
        sb.append(doWait);
        sb.append(" for instance ");
        sb.append(hashCode());
        TRACE.log(90, sb.toString());
      }

      // Only IPersistenceManager-backed instances forward the begin to the wrapped object.
      if(isIPersistenceManager) ((IPersistenceManager)impl).beginTransaction(false);
      this.owner = this;
    }
  }

  /**
   * Asserts that a Transaction has been started by this persistence manager. This method
   * throws a PersistenceException if no Transaction has been initiated successfully for this PersistenceManager.
   *
   * @throws PersistenceException is thrown if this PersistenceManager has not Transaction started.
   */
  public void assertTransaction() throws PersistenceException {
    // This checks ownership only; it says nothing about closed.
    if (this.owner == this) {
      return;
    }

    TRACE.log("A read Transaction has not been started!");
    throw new PersistenceException("A read Transaction has not been started. Use beginTransaction() before read access!");
  }

  /**
   * Throws a runtime exception if an explicit transaction is not marked as the current transaction.
   */
  public void assertTransactionSPI() {
    if (this.owner == this) {
      return;
    }

    TRACE.log("A read Transaction has not been started!");
    throw new IPersistenceException("A read Transaction has not been started. Use beginTransaction() before read access!");
  }


  /**
   * Commits a previously started transaction.
   *
   * @throws PersistenceException
   *          is thrown if the commit was not successful.
   */
  public void commit() throws PersistenceException {
    if (TRACE.isOn()) {
      TRACE.log(90, "commit() called on instance " + this.hashCode());
    }
    synchronized(LOCK) {
      // Committing with no active transaction does nothing, except that a manager wrapper is still
      // closed.
      if (owner==null) {
        if (isPersistenceManager) {
          closed=true;
        }
        return;
      }

      if (owner!=this) {
        throw new PersistenceException("commit() was called by a non active PersistenceManager");
      }
      // Ownership is released before delegating the commit.
      owner = null;

      // A Transaction wrapper drops its transaction here, so setCurrentTransaction must supply a
      // new one before the next commit or rollback.
      try {
        if (!isPersistenceManager) {
          ((Transaction)impl).commit();
          this.impl = null;    // free transaction
        } else if(isIPersistenceManager) {
            ((IPersistenceManager)impl).commit();
        } else {
          ((PersistenceManager)impl).commit();
        }
      } finally {
        // notify wakes a single waiter. Only one waiter can take ownership anyway, and the others
        // are woken by later commits or rollbacks.
        LOCK.notify();
      }
    }
    if (isPersistenceManager) {
      closed=true;
    }
  }

  /**
   * Rollback a previously started transaction.
   *
   * @throws PersistenceException
   *          is thrown if the rollback was not successful.
   */
  public void rollback() throws PersistenceException {
    if (TRACE.isOn()) {
      TRACE.log(90, "rollback() called on instance " + this.hashCode());
    }
    synchronized(LOCK) {
      // Rolling back with no active transaction does nothing, except that a manager wrapper is
      // still closed.
      if (owner==null) {
        if (isPersistenceManager) {
          closed=true;
        }
        return;
      }
      if (owner!=this) {
        throw new PersistenceException("rollback() was called by a non active PersistenceManager");
      }

      owner = null;

      try {
        if (!isPersistenceManager) {
          ((Transaction)impl).rollback();
          this.impl = null;    // free transaction
        } else if(isIPersistenceManager) {
          ((IPersistenceManager)impl).rollback();
        } else {
          ((PersistenceManager)impl).rollback();
        }
      } finally {
        LOCK.notify();
      }
    }
    if (isPersistenceManager) {
      closed=true;
    }
  }

  /**
   * Only an IPersistenceManager-backed instance forwards this; other instances ignore it.
   */
  public void _ignoreErrorFlag() {
    if (impl instanceof IPersistenceManager) {
      ((IPersistenceManager)impl)._ignoreErrorFlag();
    }
  }
}
