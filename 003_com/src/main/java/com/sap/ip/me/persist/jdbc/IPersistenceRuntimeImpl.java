package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistenceRuntime;
import com.sap.ip.me.persist.core.IPersistenceManagerTXWrapper;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceContainerFactory;
import com.sap.ip.me.spi.persist.IPersistenceManager;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;
import com.sap.ip.me.spi.persist.ISecurityHelper;

/**
 * This is an internal persistence layer that takes care of getting the real persistenceManager implementation
 * and allows creation of empty PersistenceContainers
 */
public class IPersistenceRuntimeImpl extends IPersistenceRuntime implements IPersistenceContainerFactory, ISecurityHelper {

	DBPersistenceRuntimeImpl base;
	
	private static final Trace TRACE = Trace.getInstance("MI/Persistence");

	/**
	 * Standard constructor
	 */
	public IPersistenceRuntimeImpl() {
		// The runtime is looked up once, at construction; it must be a DBPersistenceRuntimeImpl or
		// this cast throws ClassCastException.
		base = (DBPersistenceRuntimeImpl)PersistenceRuntime.getInstance();
	}

	/**
	 * Get the PersistenceManager for the given conversation id
	 * @return PersistenceManager - a TX wrapper instance of it
	 */
	public synchronized IPersistenceManager getPersistenceManager(String convId) {
		// The method is synchronized, so concurrent callers for one convId cannot each create and
		// cache their own manager.
		IPersistenceManager man = (IPersistenceManager)base.spiPool.readCache(convId);
		if( man == null ) {
			DBManager dbMan = base.getDbManager();
			man = new IPersistenceManagerImpl(convId, dbMan, dbMan.getTableManager());
			base.spiPool.writeCache(convId,man);
		}
		if(TRACE.isOn()) {
			TRACE.log(70, "IPersistenceManager requested over SPI for convId: "+convId);
		}
		// This is set on every call, cache hit or not, so the last requested conversation becomes
		// the current one.
		DBPersistenceRuntimeImpl.currentConvId = convId;
		// Each call returns a new wrapper, but all wrappers for one convId share the cached
		// manager and its transaction state.
		return new IPersistenceManagerTXWrapper(man);
	}

	/**
	 * Creates an empty IPersistenceContainer with its key set
	 */
	public  IPersistenceContainer create( IClassDescriptor classDescriptor, Object key) {
		return new IPersistenceContainerImpl( (IClassDescriptorImpl)classDescriptor, key);
	}

	/**
	 * Creates an empty IPersistenceContainer without setting a key
	 */
	public IPersistenceContainer create(IClassDescriptor classDescriptor) {
		return new IPersistenceContainerImpl( (IClassDescriptorImpl)classDescriptor);
	}

	/**
	 * returns a IPersistenceContainerFactory for creation of persistenceContainer objects
	 */
	public IPersistenceContainerFactory getPersistenceContainerFactory() {
		return this;
	}

	/**
	 * get the tableProvider
	 * @return tableProvider
	 */
	DBTableManager getTableManager() {
		return base.getDbManager().getTableManager();
	}

	public void resetPersistence() {
		base.resetPersistence();
	}

	public void finalizePersistence() {
		// Calls finalize() on the runtime explicitly; disconnect() does the same.
		base.finalize();
	}
	
	/**
	 * returns the security helper, e.g. for storage password change
	 */
	public ISecurityHelper getISecurityHelper() {
		return this;
	}

    /* (non-Javadoc)
     * @see com.sap.ip.me.spi.persist.ISecurityHelper#changeStoragePassword(java.lang.String, java.lang.String)
     */
    public boolean changeStoragePassword(String oldPassword, String newPassword) {
    	return base.getDbManager().changePassword(oldPassword, newPassword);
    }

    /**
     * will finalize the persistence (disconnect persistence)
     */
    public void disconnect() {
    	base.finalize();
    }

    /**
     * returns true if this environment supports a secured storage
     */
    public boolean isSecureStorageSupported() {
    	// Always true for this implementation.
    	return true;
    }

    /**
     * will restore the connection to the database
     */
    public void reconnect() {
    	base.getDbManager().restoreConnection();
    }
}
