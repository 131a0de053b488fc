/*
 * Provides the file-based persistence runtime: it resolves a root directory from configuration
 * when constructed, and it hands out one PersistenceManagerImpl per conversation ID. Managers are
 * cached, but each request gets them inside a new IPersistenceManagerTXWrapper. The same object
 * serves as its own container factory, creates the query runtime lazily, and supplies a security
 * helper whose methods do nothing. finalize and resetPersistence finalize every cached manager,
 * and resetPersistence then deletes the root directory.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.persist.core.IPersistenceManagerTXWrapper;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceContainerFactory;
import com.sap.ip.me.spi.persist.IPersistenceManager;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;
import com.sap.ip.me.spi.persist.IQueryRuntime;
import com.sap.ip.me.spi.persist.ISecurityHelper;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

public final class PersistenceRuntimeImpl extends IPersistenceRuntime implements IPersistenceContainerFactory {
	private static final Configuration CONFIG = Configuration.getInstance();
	
	/**
	 * Maps conversation ID to manager. Managers are added on first request and removed by finalize
	 * or _finalize.
	 */
	private final Hashtable managers = new Hashtable();
	//file base is the directory in which the various databases will be located. 
	//it is relative to the installation path unless configured as absolute.
	private final File FILEBASE;
	
	private QueryRuntimeImpl qrt;
	
	private ISecurityHelper securityHelper;
	
	
	public PersistenceRuntimeImpl(){
		Trace.getInstance("MI/Persistence").log( 90, "Me Persistence initialization, step 2: start create instance of com.sap.ip.me.persist.core.PersistenceRuntimeImpl");
		
		FILEBASE = initFileBase();
		
	}
    /**
     * Finalizing each manager releases its directory lock. The cache and query runtime are then
     * dropped, so a later getPersistenceManager builds a new manager.
     */
    public void finalize(){
		Enumeration enumeration = managers.elements();
		while (enumeration.hasMoreElements()){
			((PersistenceManagerImpl)enumeration.nextElement()).finalize();
		}
		managers.clear();
		qrt= null;
	}
	File _getFileBase(){
		return FILEBASE;
	}
	public IQueryRuntime getQueryRuntime() {
		if(qrt==null)
			qrt= new QueryRuntimeImpl();
		return qrt;
	}
	public IPersistenceManager getPersistenceManager(String convId) {
		Trace.getInstance("MI/Persistence").log(90, "Get IPersistenceManager for ConversationID: {0}", new Object[] {convId});
		PersistenceManagerImpl manager = (PersistenceManagerImpl) managers.get(convId);
		if (manager == null) {
			manager = new PersistenceManagerImpl(FILEBASE, convId);
			managers.put(convId, manager);
		}		
	// The cached manager is shared, but every call returns a new wrapper around it.
	return new IPersistenceManagerTXWrapper(manager);	
	}
	
	/**
	 * With isAbsolute false, the default, the path is InstallationPath, then the separator, then
	 * Rootdir; otherwise it is Rootdir alone. Example: InstallationPath /opt/me and Rootdir data
	 * give /opt/me/data. Missing directories are created.
	 */
	private File initFileBase() {
		StringBuffer sbDir = new StringBuffer(200);
		boolean isAbsoluteDir = CONFIG.getBoolean("MobileEngine.Persist.RootDir.isAbsolute", false);
		if(!isAbsoluteDir) {
			String instDir = CONFIG.getProperty("MobileEngine.InstallationPath");
			sbDir.append(instDir);
			sbDir.append(File.separator);
		}
		sbDir.append(CONFIG.getProperty("MobileEngine.Persist.Rootdir"));
		
		// A relative result is resolved against the current working directory.
		File f=new  File(new File(sbDir.toString()).getAbsolutePath());
		
		if (!f.exists())
			f.mkdirs();
		return f;
	}
	public IPersistenceContainerFactory getPersistenceContainerFactory(){
		return this;
	}
	public IPersistenceContainer create(IClassDescriptor cdes,Object key){
		return PersistenceContainerImpl.create(key,(ClassDescriptorImpl)cdes);
	}
	public static IPersistenceContainer _create(IClassDescriptor cdes,Object key){
		return PersistenceContainerImpl.create(key,(ClassDescriptorImpl)cdes);
	}
	public IPersistenceContainer create(IClassDescriptor cdes){
		throw ExHelper.unimplementedMethod();
	}
	/**
	 * Finalizes the given manager, then removes every conversation ID mapped to that same
	 * instance, compared by identity.
	 */
	void _finalize(IPersistenceManager pm){
		((PersistenceManagerImpl)pm).finalize();
		
		Enumeration convIds=managers.keys();
		while(convIds.hasMoreElements()){
			String convId=(String)convIds.nextElement();
			if(managers.get(convId)==pm)
				managers.remove(convId);
		}
	}
	/**
	 * finalize runs first so every manager releases its lock before the root is deleted. The
	 * result of the delete is only logged, never thrown.
	 */
	public void resetPersistence() {
		finalize();
	
		//delete dir structure
		boolean success = IOUtils.deleteDirectoryRecursively(FILEBASE);
		
		if(success){
			Trace.getInstance("MI/Persistence").log( 90, "Data folder has been cleared and persistence is reset");
		}else{
		 Trace.getInstance("MI/Persistence").log( 50, "Data folder could not be deleted!");
		}
	
	} 
	public void finalizePersistence() {
		finalize();
	}
	
	public ISecurityHelper getISecurityHelper() {
		// Created once, then reused on every later call.
		if (securityHelper == null){
			// file based persistence has no secure storage, so these are no-ops
			securityHelper = new ISecurityHelper() {
				public void disconnect() {
				}
				public void reconnect () {
				}
				public boolean changeStoragePassword(String oldPass, String newPass) {
					return true;
				}
				
				public boolean isSecureStorageSupported() {
					return false;
				}
			};
		}
		return securityHelper;
	}
	
}
