/*
 * Implements a file-based persistence manager for one base directory: each class descriptor gets
 * an ObjectTable, created on first use and cached by class name, and every read and write is
 * passed to that table. Writes hand the shared UndoStore to the table; commit discards that undo
 * data, while rollback replays it entry by entry through the matching tables. Data reads and
 * writes call verifyOpenTransaction, so they need beginTransaction first and commit or rollback
 * afterwards. A ConsistencyViolationException from a write discards all tables and undo data,
 * rolls back, and is rethrown as a runtime exception. The base directory is locked when the
 * manager is built and unlocked in finalize.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.query.JQuery;
import com.sap.ip.me.api.persist.query.JQueryParameterSet;
import com.sap.ip.me.api.persist.query.JQueryResult;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.ICondition;
import com.sap.ip.me.spi.persist.IDescriptorRuntime;
import com.sap.ip.me.spi.persist.IJQueryFilter;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceException;
import com.sap.ip.me.spi.persist.IPersistenceManager;
import com.sap.ip.me.spi.persist.IPersistenceWriter;
import com.sap.ip.me.spi.persist.IQuery;
import com.sap.ip.me.utils.NestableRuntimeException;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

final class PersistenceManagerImpl implements IPersistenceManager{


	/**
	 * ObjectTable per class-descriptor name. Entries are added by getObjectTable and removed only
	 * by finalizeUndoAndObjectTables; 10 is just the initial capacity.
	 */
	private Hashtable objectTables=new Hashtable(10);
	
	private File baseDir;
	private Admin admin;
	/**
	 * Undo log shared by all tables for the current transaction. It is replaced by a new store
	 * after a consistency violation or dropAllTables, and set to null by
	 * finalizeUndoAndObjectTables.
	 */
	private UndoStore undo;
	/**
	 * True between beginTransaction and commit or rollback; verifyOpenTransaction and
	 * verifyNoOpenTransaction check it.
	 */
	private boolean openTx;
	/**
	 * Single writer bound to this manager, created on the first getPersistenceWriter call and
	 * returned on every later one.
	 */
	private PersistenceWriterImpl charProcess;

/**
 * Admin resolves the base directory from the arguments. The directory is locked before the undo
 * store is created in it, and finalize releases the lock.
 */
PersistenceManagerImpl(File dataBaseDirArg,String convIdStrArg){
	super();
	admin=new Admin(dataBaseDirArg,convIdStrArg);
	baseDir=admin.getBaseDir();
	admin.lockBaseDir();
	undo=new UndoStore(baseDir);
}


/**
 * Logs the cause and the exception, finalizes every cached table and the undo store, then creates
 * a new UndoStore and runs frameworkRollback before rethrowing. It always throws, so no caller
 * continues past it.
 */
private void handleConsistencyViolation(ConsistencyViolationException t){
		if(t.getCause()!=null){
			Trace.getInstance("MI/Persistence").logException(t.getCause());
		}
		Trace.getInstance("MI/Persistence").logException(t);
		finalizeUndoAndObjectTables();// undo store will be destroyed by this
		// Needed because finalizeUndoAndObjectTables left undo null and frameworkRollback
		// dereferences it at once; the new store uses the same base directory.
		undo=new UndoStore(baseDir);
		frameworkRollback();
		throw NestableRuntimeException.createForTypedException(t);
}
/**
 * rolls back all changes of the open transaction
 */
public void rollback(){
	Log.log("PersistenceManagerImpl.rollback()",null,null,null,null,0);
	verifyOpenTransaction();
	frameworkRollback();
	openTx=false;

}
/**
 * Does nothing when there is no undo data. Otherwise it resolves each entry's type name to a class
 * descriptor and lets that class's table revert the entry, in the order the store returns them.
 * Every cached table then drops its transaction context, and the undo file is closed and deleted.
 * Any Throwable goes to ConsistencyViolationException.createOrPassOn.
 */
private void frameworkRollback(){
	try{
		if(undo.hasUndoData()){
			undo.openForReadAccess();
			DescriptorRuntimeImpl drt=(DescriptorRuntimeImpl)IDescriptorRuntime.getInstance();
			while(undo.getNextEntry()){
				IClassDescriptor cdes=drt.getIClassDescriptor(undo.getEntryType());
				if (cdes==null){
					// Without a descriptor the entry cannot be mapped to a table, so the replay
					// stops here instead of skipping the entry.
					throw new IllegalStateException("Cannot complete rollback because class descriptor is missing for: "+undo.getEntryType());
				}
				getObjectTable(cdes).rollbackEntry(undo);
			}
			Enumeration tabs=objectTables.elements();
			while(tabs.hasMoreElements()){
				((ObjectTable)tabs.nextElement()).clearTxContext();
			}
			undo.close();
			undo.delete();
		}
	}catch(Throwable t){
		ConsistencyViolationException.createOrPassOn(t);
	}
}


/**
 * Creates the table on first use from the base directory, the record byte length and the key
 * attribute. The argument must be a ClassDescriptorImpl, or the cast throws.
 */
ObjectTable getObjectTable(IClassDescriptor cdesArg){
	ClassDescriptorImpl cdes=(ClassDescriptorImpl)cdesArg;
	ObjectTable e=(ObjectTable)objectTables.get(cdes.name);
	if (e==null){
		Log.log("new ObjectTable()",cdes,null,null,null,1);
		e=new ObjectTable(baseDir,cdes.name,cdes.byteLen,(cdes).keyAttribute);
		objectTables.put(cdes.name,e);
	}
	return e;
}
/**
 * Runs only when no transaction is open. Tables and the undo store are finalized first, so no file
 * handles stay open. The lock is released so the directory can be emptied, then taken again and a
 * new undo store is created. The exception comes last, so the manager stays usable even after a
 * partial delete.
 */
public void dropAllTables(){
	Log.log("PersistenceManagerImpl.dropAllTables()",null,null,null,null,0);
	verifyNoOpenTransaction();
	finalizeUndoAndObjectTables();
	admin.unlockBaseDir();
	boolean succ=IOUtils.deleteDirectoryRecursively(baseDir,false);
	admin.lockBaseDir();
	undo=new UndoStore(baseDir);
	if (succ)
		return ;
	throw new IPersistenceException("Some of the file(s) could not be deleted");
}
/**
 * Leaves undo null and the table cache empty, so any caller that keeps using the manager must
 * assign a new UndoStore.
 */
private void finalizeUndoAndObjectTables(){
	undo.finalize();
	undo=null;
	Enumeration e=objectTables.elements();
	while (e.hasMoreElements()){
		((ObjectTable)e.nextElement()).finalize();
	}
	objectTables.clear();
}
/**
 * Besides the garbage collector, PersistenceRuntimeImpl calls this directly to release tables,
 * undo store and directory lock.
 */
protected void finalize(){
	finalizeUndoAndObjectTables();
	admin.unlockBaseDir();
	admin=null;
	objectTables=null;
	baseDir=null;
}
/**
 * Commit keeps the tables' current contents and only discards undo data. The store is closed
 * before hasUndoData is checked, and table contexts are cleared only when undo data exists.
 */
public void commit(){
	Log.log("PersistenceManagerImpl.commit()",null,null,null,null,0);
	verifyOpenTransaction();
	undo.close();
	if(undo.hasUndoData()){
		Enumeration tables=objectTables.elements();
		while(tables.hasMoreElements()){
			((ObjectTable)tables.nextElement()).clearTxContext();
		}
		undo.delete();
	}
	openTx=false;
}
public boolean delete(IClassDescriptor cdesArg,Object keyArg)throws IPersistenceException{
	Log.log("PersistenceManagerImpl.delete()",cdesArg,keyArg,null,null,0);
	verifyOpenTransaction();
	ObjectTable objTab=getObjectTable(cdesArg);
	try{
		return objTab.delete(keyArg,undo);
	}catch(ConsistencyViolationException t){
		handleConsistencyViolation(t);
	}
	// Reached in theory only: handleConsistencyViolation always throws, but Java still needs a
	// return value.
	return false;
}
public void deleteMultiple(IClassDescriptor cdesArg,ICondition conArg){
	Log.log("PersistenceManagerImpl.deleteMultiple()",cdesArg,conArg,null,null,0);
	verifyOpenTransaction();
	ObjectTable objTab=getObjectTable(cdesArg);
	try{
		objTab.deleteMultiple((QueryCondition)conArg,undo);
	}catch(ConsistencyViolationException t){
		handleConsistencyViolation(t);
	}
}
/**
 * Returns null when the table has no record for the key; otherwise wraps the raw bytes in a
 * container for the descriptor.
 */
public IPersistenceContainer get(IClassDescriptor cdesArg,Object key){
	Log.log("PersistenceManagerImpl.get(IClassDescriptor,Object)",cdesArg,key,null,null,0);
	verifyOpenTransaction();
	ClassDescriptorImpl cdes=(ClassDescriptorImpl)cdesArg;
	byte[] b=getObjectTable(cdes).get(key);
	if (b==null)
		return null;
	return PersistenceContainerImpl.create(cdes,b);
}
public Object get(IClassDescriptor cdesArg,IAttributeDescriptor ads,Object key){
	Log.log("PersistenceManagerImpl.get(IClassDescriptor,IAttributeDescriptor,Object)",cdesArg,ads,key,null,0);
	verifyOpenTransaction();
	return getObjectTable(cdesArg).get((AttributeDescriptorImpl)ads,key);
}
/**
 * Fills the caller's buffer instead of allocating one; PersistenceWriterImpl.update uses it to
 * read the stored record.
 */
boolean get(IClassDescriptor cdesArg,Object key,byte[] b){
	verifyOpenTransaction();
	ClassDescriptorImpl cdes=(ClassDescriptorImpl)cdesArg;
	return getObjectTable(cdes).get(key,b);
}
public MeIterator get(IClassDescriptor cdes,ICondition con){
	Log.log("PersistenceManagerImpl.get(IClassDescriptor,ICondition)",cdes,con,null,null,0);
	verifyOpenTransaction();
	return new ByteArrayIterator(getObjectTable(cdes).get((QueryCondition)con),cdes);
}
public MeIterator get(IQuery qArg){
	Log.log("PersistenceManagerImpl.get(IQuery)",qArg,null,null,null,0);
	verifyOpenTransaction();
	QueryImpl q=(QueryImpl)qArg;
	return new ByteArrayIterator(getObjectTable(q.classDescriptor).get(q),q.classDescriptor);
}
public MeIterator getAll(IClassDescriptor cdesArg){
	Log.log("PersistenceManagerImpl.getAll()",cdesArg,null,null,null,0);
	verifyOpenTransaction();
	return new ByteArrayIterator(getObjectTable(cdesArg).getAll(),cdesArg);
}
/**
 * Turns an iterator of raw record bytes into one of containers for a fixed class descriptor. Null
 * elements stay null, and every other call is passed through unchanged.
 */
private static class ByteArrayIterator implements MeIterator{
	MeIterator src;
	ClassDescriptorImpl cdes;
	ByteArrayIterator(MeIterator srcArg,IClassDescriptor cdesArg){
		src=srcArg;
		cdes=(ClassDescriptorImpl)cdesArg;
	}
	public int elementCount(){
		return src.elementCount();
	}
	public boolean hasNext(){
		return src.hasNext();
	}
	public Object next(){
		byte[] b=(byte[])src.next();
		return b!=null?PersistenceContainerImpl.create(cdes,b):null;
	}
	public void reset(){
		src.reset();
	}
}
public int getCount(IQuery query){
	Log.log("PersistenceManagerImpl.getCount()",query,null,null,null,0);
	verifyOpenTransaction();
	QueryImpl qimp=(QueryImpl)query;
	return getObjectTable(qimp.classDescriptor).getCount(qimp);
}
/**
 * The public insert and update unwrap the container into descriptor, key and bytes and call the
 * package-private overloads, which the writer also calls directly.
 */
public void insert(IPersistenceContainer cArg){
	Log.log("PersistenceManagerImpl.insert()",cArg,null,null,null,0);
	PersistenceContainerImpl c=(PersistenceContainerImpl)cArg;
	insert(c.cdes,c.getKey(),c.attributes);
}
void insert(ClassDescriptorImpl c,Object key,byte[] b){
	verifyOpenTransaction();
	ObjectTable tab=getObjectTable(c);
	try{
		tab.insert(key,b,undo);
	}catch(ConsistencyViolationException t){
		handleConsistencyViolation(t);
	}
}
public void update(IPersistenceContainer cArg){
	Log.log("PersistenceManagerImpl.update()",cArg,null,null,null,0);
	PersistenceContainerImpl c=(PersistenceContainerImpl)cArg;
	update(c.cdes,c.getKey(),c.attributes);
}
void update(ClassDescriptorImpl c,Object key,byte[] b){
	verifyOpenTransaction();
	ObjectTable tab=getObjectTable(c);
	try{
		tab.update(key,b,undo);
	}catch(ConsistencyViolationException t){
		handleConsistencyViolation(t);
	}
}
public boolean contains(IClassDescriptor des,Object key){
	Log.log("PersistenceManagerImpl.contains()",des,key,null,null,0);
	verifyOpenTransaction();
	return getObjectTable(des).contains(key);
}
public void updateMultiple(IClassDescriptor cdesArg,IAttributeDescriptor[] adesArg,Object[] valArg,ICondition conArg){
	Log.log("PersistenceManagerImpl.updateMultiple()",cdesArg,adesArg,valArg,conArg,0);
	verifyOpenTransaction();
	ObjectTable tab=getObjectTable(cdesArg);
	// Copies into a typed array because the table takes AttributeDescriptorImpl[].
	// System.arraycopy throws ArrayStoreException if any element is another implementation.
	AttributeDescriptorImpl[] ades= new AttributeDescriptorImpl[adesArg.length];
	System.arraycopy(adesArg,0,ades,0,adesArg.length);
	try{
		tab.updateMultiple(ades,valArg,(QueryCondition)conArg,undo);
	}catch(ConsistencyViolationException t){
		handleConsistencyViolation(t);
	}
}
public JQueryResult executeQuery(JQuery query,JQueryParameterSet params,int startIdx,int maxCount,IJQueryFilter filter){
	Log.log("PersistenceManagerImpl.executeQuery()",query,params,new Integer(startIdx),new Integer(maxCount),0);
	throw ExHelper.unimplementedMethod();
}
public void beginTransaction(boolean doWait){
	Log.log("PersistenceManagerImpl.beginTransaction()",doWait?Boolean.TRUE:Boolean.FALSE,null,null,null,0);
	verifyNoOpenTransaction();
	// roll back any undo data left over before starting the new transaction
	frameworkRollback();
	// Opened for writing only after frameworkRollback, because that replay closes and deletes the
	// store when it holds undo data.
	undo.openForWriteAccess();
	openTx=true;
}
public IPersistenceWriter getPersistenceWriter(){
	if (charProcess==null){
		charProcess=new PersistenceWriterImpl(this);
	}
	return charProcess;
}
public void _ignoreErrorFlag(){
	throw ExHelper.unimplementedMethod();
}

private void verifyOpenTransaction(){
	if (!openTx)
		throw new IllegalStateException("no open transaction");
}
private void verifyNoOpenTransaction(){
	if (openTx)
		throw new IllegalStateException("transaction already open");
}
File _getBaseDir(){
	return baseDir;
}
/**
 * internal method
 */
void _setErrorSrc(IClassDescriptor cdes,ObjectTable._ErrorSource src){
	// Creates the table if needed before handing it the error source.
	getObjectTable(cdes)._setErrorSrc(src);
}
}
