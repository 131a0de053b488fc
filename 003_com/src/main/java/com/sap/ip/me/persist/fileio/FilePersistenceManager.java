package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.persist.app.EntityFactory;
import com.sap.ip.me.api.persist.app.PersistableEntity;
import com.sap.ip.me.api.persist.core.PersistedObjectFactory;
import com.sap.ip.me.api.persist.core.PersistenceContainer;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceManager;
import com.sap.ip.me.api.persist.core.PersistenceOperationType;
import com.sap.ip.me.api.persist.core.TreeOptionType;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.query.JQuery;
import com.sap.ip.me.api.persist.query.JQueryParameterSet;
import com.sap.ip.me.api.persist.query.JQueryResult;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.utils.NestableRuntimeException;

import java.io.File;
import java.util.Enumeration;

/**  
 * Persistence manager for file I/O
 * @see com.sap.ip.me.api.persist.app.PersistedObject
 */
public final class FilePersistenceManager extends AbstractFileTransactionManager implements PersistenceManager, PersistedObjectFactory
{		
    /**
     * Class-wide configuration instance, fetched once when the class is initialised.
     */
    private static final Configuration CONFIG = Configuration.getInstance();
    
	private EntityFactory entityFactory; 
	/**
	 * Reflects the most recent change call: each change sets it in its finally block, so a later
	 * successful change clears an earlier failure. A failed getAll also sets it; a successful one
	 * leaves it as it is. commit() checks it and rollback() clears it.
	 */
	private boolean errorFlag = false;	

	public FilePersistenceManager(String id, PersistenceRuntimeImpl runtime) throws PersistenceException
	{
		super(id, runtime);
	}
 
	public PersistedObjectFactory getPersistedObjectFactory() {
		return this;
	}
	
	public void delete(PersistableEntity entity, TreeOptionType treeOption) throws PersistenceException {
		boolean success = false;
		try {
			prepareChange(entity, treeOption, PersistenceOperationType.DELETE);
			success = true;
		} finally {
			errorFlag = !success;
		}
	}
		
	public void modify(PersistableEntity entity, TreeOptionType treeOption) throws PersistenceException
	{
		boolean success = false;
		try {
			prepareChange(entity, treeOption, PersistenceOperationType.MODIFY);
			success = true;
		} finally {
			errorFlag = !success;
		}
    }

	/**
	 * Commits all entity tables. If the last change operation failed, the
	 * transaction is rolled back instead and an exception is thrown.
	 */
	public final void commit() throws PersistenceException
	{
		// The rollback clears errorFlag before the exception is thrown, so a retried commit
		// proceeds normally.
		if (errorFlag) {
			rollback();
			throw new PersistenceException("Commit() was called after errors in transaction. Transaction has been rolled back.");
		}
		Enumeration e = entityTables.elements();
		while (e.hasMoreElements()) {
			((AbstractEntityTable) e.nextElement()).commit();	
		}
	}
	
	/**
	 * Rolls back all entity tables and clears the error flag.
	 */
	public void rollback()
	{
		// rollback() declares no checked exception, so a failing table is wrapped in a runtime
		// exception. In that case errorFlag stays set and later tables are not rolled back.
		try {
			Enumeration e = entityTables.elements();
			while (e.hasMoreElements()) {
				((AbstractEntityTable) e.nextElement()).rollback();
			}
			errorFlag = false;
		} catch (PersistenceException e) {
			throw new NestableRuntimeException(e);
		}
	}

	/**
	 * Inserts the entity if no entity with its key is stored yet, otherwise
	 * modifies the stored one.
	 * @param entity the entity to be written
	 * @param treeOption the tree option passed on to the change
	 * @exception PersistenceException if the change cannot be prepared
	 * @see com.sap.ip.me.api.persist.app.Entity
	 */
	public void update(PersistableEntity entity, TreeOptionType treeOption) throws PersistenceException
	{
		boolean success = false;
		try {
			PersistedObjectImpl o = (PersistedObjectImpl)entity.getPersistedObject();
			// Decides between INSERT and MODIFY by key presence in the descriptor's table.
			// prepareChange repeats the lookup and still rejects a mismatched row index.
			if (!contains(o.getClassDescriptor(), o.getKey())) {
				prepareChange(entity, treeOption, PersistenceOperationType.INSERT);
			} else {
				prepareChange(entity, treeOption, PersistenceOperationType.MODIFY);
			}
			success = true;
		} finally {
			errorFlag = !success;
		}		
	}

	/**
	 * Inserts the entity.
	 * @param entity the entity to be written
	 * @param treeOption the tree option passed on to the change
	 * @exception PersistenceException if an entity with the same key has
	 * already been inserted or the change cannot be prepared
	 * @see com.sap.ip.me.api.persist.app.Entity
	 */
	public void insert(PersistableEntity entity, TreeOptionType treeOption) throws PersistenceException
	{
		boolean success = false;
		try {
			prepareChange(entity, treeOption, PersistenceOperationType.INSERT);
			success = true;
		} finally {
			errorFlag = !success;
		} 
	} 

	public boolean contains(ClassDescriptor cdes, String entityKey) throws PersistenceException
	{
		return super.getEntityTable(cdes).contains(entityKey);
	}

	int indexOf(ClassDescriptor cdes, String entityKey) throws PersistenceException
	{
		return getEntityTable(cdes).indexOf(entityKey);
	}

	public int getCount(Query q) throws PersistenceException
	{
        // Resolves the class type to a descriptor through the runtime, whereas get(Query) passes
        // the class type straight to getEntityTable.
        ClassDescriptor cdes = runtime.getClassDescriptor(q.getClasstype());
		return super.getEntityTable(cdes).getCount(q);
	}

	public PersistableEntity get(ClassDescriptor cdes, String entityKey) throws PersistenceException
	{
		// The cast relies on createEntityTable in this class building EntityTable2 tables.
		return ((EntityTable2)super.getEntityTable(cdes)).get(entityKey);
	}

	public MeIterator get(Query q) throws PersistenceException
	{
		return super.getEntityTable(q.getClasstype()).get(q);
	}
	
	public void registerEntityFactory(EntityFactory f)
	{
		entityFactory = f;
	}
	
	public boolean entityFactoryIsRegistered() {
		return (entityFactory != null);
	}
	
	public PersistenceContainer createPersistedObject(ClassDescriptor d, String s) 
	{
		return super.getEntityTable(d).getObjectTable().createPersistedObject(s);
	}

	public PersistenceContainer createPersistedObject(PersistenceContainer o) 
	{
		// Transient copy that keeps the source key. Only PersistedObjectImpl instances are
		// accepted; any other implementation fails the cast.
		return PersistedObjectImpl.createTransient((PersistedObjectImpl)o, o.getKey());
	}
	
	public PersistenceContainer createPersistedObject(PersistenceContainer o, String k) 
	{
		return PersistedObjectImpl.createTransient((PersistedObjectImpl)o, k);
	}

	public void deleteAll(ClassDescriptor cdes, TreeOptionType treeOption) throws PersistenceException
	{
		boolean success = false;
		try {
			// Each delete() also sets errorFlag, and the finally block then overwrites it with the
			// result of the whole loop.
			MeIterator allEnt =	((EntityTable2)getEntityTable(cdes)).getAll();
			while (allEnt.hasNext())
				delete((PersistableEntity)allEnt.next(), treeOption);
			success = true;
		} finally {
			errorFlag = !success;
		}  
	} 
	
	public MeIterator getAll(ClassDescriptor cdes) throws PersistenceException
	{
		boolean success = false;
		try {
			MeIterator ret = super.getEntityTable(cdes).getAll();
			success = true;
			return ret;
		} finally { 
			// A read only sets errorFlag when it fails, so it keeps the failure of an earlier change.
			errorFlag = errorFlag || !success;
		}
	} 
	
	/**
	 * Passes the factory that is registered when the table is created. A factory registered later
	 * does not reach tables that already exist.
	 */
	AbstractEntityTable createEntityTable(ClassDescriptor cdes, File fileBase) {
		return new EntityTable2(this, cdes, fileBase, entityFactory);
	}

	/**
	 * Shared check for INSERT, MODIFY and DELETE. indexOf returns -1 when the key is not in the
	 * table. The persisted object's row index is also -1 until it is bound, so the first change
	 * adopts the table index; a differing index means the object and the table disagree, and an
	 * IllegalStateException is thrown instead.
	 */
	private final void prepareChange(PersistableEntity e, TreeOptionType t, PersistenceOperationType op) throws PersistenceException {		
		ClassDescriptor type = ((PersistedObjectImpl)e.getPersistedObject()).getClassDescriptor();
		String key = e.getPersistedObject().getKey();
		int idx = indexOf(type, key);
		boolean exists = idx != -1;
		if (op==PersistenceOperationType.INSERT) {
			if (exists) throw new PersistenceException("No insertion possible; entity with key {0} has already been inserted", new Object[] {key});
		} else {
			// DELETE, MODIFY
			if (!exists) throw new PersistenceException("No deletion possible; entity with key {0} has not yet been inserted", new Object[] {key});
			int objIdx = ((PersistedObjectImpl)e.getPersistedObject()).getRowIdx();
			if (objIdx == -1) {
				((PersistedObjectImpl)e.getPersistedObject()).setRowIdx(idx);
			} else if (objIdx != idx) {
				throw new IllegalStateException("Index of PersistedObject is different to corresponding index on the database");
			} 
		}	
		// Entity operations here never pass the dynamic-definition flag; update() picks INSERT or
		// MODIFY itself.
		super.prepareChange(type, key, e, t, op, false);
	}
	
	public void beginTransaction(boolean doWait) throws PersistenceException
	{
		// This manager is reached through the runtime only; opening transactions directly is
		// always refused.
		throw new PersistenceException("No direct access to FilePersistenceManager allowed");
	}	
	
	public JQueryResult executeQuery(JQuery query, JQueryParameterSet params, int startIdx, int maxCount) throws PersistenceException
	{
		// File I/O supports no join queries, so every executeQuery overload throws.
		throw new PersistenceException("Join Query not supported for File I/O");
	}	
	
	public JQueryResult executeQuery(JQuery query, JQueryParameterSet params) throws PersistenceException
	{
		throw new PersistenceException("Join Query not supported for File I/O");
	}

	public JQueryResult executeQuery(JQuery query, int startIdx, int maxCount) throws PersistenceException
	{
		throw new PersistenceException("Join Query not supported for File I/O");
	}	

	public JQueryResult executeQuery(JQuery query) throws PersistenceException
	{
		throw new PersistenceException("Join Query not supported for File I/O");
	}

}
