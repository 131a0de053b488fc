/*
 * Reads and writes entities per classtype through entity tables kept by the base class, and holds
 * at most one open FileTransaction. begin creates it, and its commit or rollback calls back into
 * commit() and rollback() here. Those touch the tables only for WRITE transactions and then clear
 * currentTransaction so begin can run again. Writes resolve the classtype to a class descriptor
 * through the runtime and hand off to the base prepareChange, while lookups by key alone scan
 * every table. Entity factories registered per classtype are passed to each table when it is
 * created.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.app.Entity;
import com.sap.ip.me.api.persist.app.PackageEntityFactory;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceOperationType;
import com.sap.ip.me.api.persist.core.Transaction;
import com.sap.ip.me.api.persist.core.TransactionManager;
import com.sap.ip.me.api.persist.core.TransactionType;
import com.sap.ip.me.api.persist.core.TreeOptionType;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.utils.MeIteratorArrayImpl;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class implements the TransactionManager interface for File I/O.
 */
public final class FileTransactionManager extends AbstractFileTransactionManager implements TransactionManager {
		
	/**
	 * Maps classtype strings to their PackageEntityFactory. A later registration for the same
	 * classtype replaces the earlier one, and only tables created after registration receive it.
	 */
	private final Hashtable entityFactories   = new Hashtable();
	/**
	 * Non-null from begin until commit, rollback or _finalize clears it; reset, reinitialize and
	 * begin all refuse while it is set.
	 */
	FileTransaction 		currentTransaction;

	public final void reset()
		throws PersistenceException
	{
		if (currentTransaction != null)
			throw new PersistenceException("cannot reset with open transaction");
		super.reset();
	}
	
	protected void _finalize()
	{
		currentTransaction = null;
		super._finalize();
	}
	
	void reinitialize() throws PersistenceException
	{
		if (currentTransaction != null)
			throw new PersistenceException("cannot reinitialize with open transaction");
		super.reinitialize();
	}
	
	public FileTransactionManager(String id, PersistenceRuntimeImpl runtime) throws PersistenceException
	{
		super(id, runtime);
	}

	/**
	 * Each entity goes through delete(Entity), so each one is checked for presence again before
	 * its deletion is prepared.
	 */
	public void deleteAll(String classtype, TreeOptionType treeOption) throws PersistenceException
	{
		MeIterator allEnt =	getAll(classtype, treeOption);
		while (allEnt.hasNext()) {
			delete((Entity)allEnt.next(), treeOption);
		}
	} 
	 
	/**
	 * Stops at the first key that fails; deletions already prepared for earlier keys are not
	 * undone here.
	 */
	public void delete(String[] entityKey, TreeOptionType treeOption) throws PersistenceException
	{
	    for (int x=0;x<entityKey.length;x++){
	        delete(entityKey[x], treeOption);
	    }   
	}
	
	public final Transaction begin(TransactionType type) throws PersistenceException
	{
		if (currentTransaction != null)
			throw new PersistenceException("nested transaction not supported by TransactionManager");
			currentTransaction = new FileTransaction(this, type);
			return currentTransaction;
	}

	public final Transaction getTransaction()
	{
		return currentTransaction;
	}
	
	/**
	 * Needs an open transaction, since it reads that transaction's type. A READ transaction rolls
	 * back nothing. A table failure is rethrown unchecked with only its message text, and
	 * currentTransaction then stays set.
	 */
	void rollback()
	{
		try {
			if (currentTransaction.getType() == TransactionType.WRITE) {
				Enumeration e = entityTables.elements();
				while (e.hasMoreElements()) {
					((AbstractEntityTable) e.nextElement()).rollback();
				}
			}
			currentTransaction = null;
		} catch (final PersistenceException e) {
			throw new RuntimeException(e.toString());
		}
	}
	
	/**
	 * If a table commit throws, currentTransaction stays set, so the FileTransaction remains
	 * active and can still be rolled back.
	 */
	void commit() throws PersistenceException
	{
		if (currentTransaction.getType() == TransactionType.WRITE) {
			Enumeration e = entityTables.elements();
			while (e.hasMoreElements()) {
				((AbstractEntityTable) e.nextElement()).commit();	
			}
		}
		currentTransaction = null;
	}

	/**
	 * Scans every table and returns true at the first one holding the key, so the same key in two
	 * classtypes counts once; with no tables it is false.
	 */
	public boolean contains(String entityKey) throws PersistenceException
	{
		MeIterator it = super.getEntityTables();
		while (it.hasNext()) {
			AbstractEntityTable et = (AbstractEntityTable) it.next();
			if (et.contains(entityKey)) return true;
		}
		return false;
	}
	
	public void insert(Entity entity, TreeOptionType treeOption)
		throws PersistenceException
	{
		String type = entity.getClasstype();		
		String key = entity.getEntityKey();
		if (contains(type, key)) throw new PersistenceException("No insertion possible; entity with key {0} has already been inserted", new Object[] {entity.getEntityKey()});
			
		prepareChange(type, key, entity, treeOption, PersistenceOperationType.INSERT, false);
	}

	
	
	/**
	 * Stops at the first entity that fails; earlier inserts stay prepared.
	 */
	public void insert(Entity[] entity, TreeOptionType treeOption)
		throws PersistenceException
	{
	    for (int x=0;x<entity.length;x++){
	        insert(entity[x], treeOption);
	    }   
	}

	public void modify(Entity entity, TreeOptionType treeOption)
		throws PersistenceException
	{
		String type = entity.getClasstype();		
		String key = entity.getEntityKey();
		// Only an entity whose key is already in its classtype's table may be modified.
		if (!contains(type, key)) throw new PersistenceException("No insertion possible; entity with key {0} has already been inserted", new Object[] {key});
		prepareChange(type, key, entity, treeOption, PersistenceOperationType.MODIFY, false);
	}
	
	
	public void modify(Entity[] entity, TreeOptionType treeOption)
		throws PersistenceException
	{
	    for (int x=0;x<entity.length;x++){
	        modify(entity[x], treeOption);
	    }   
	}

	
	public void update(Entity entity, TreeOptionType treeOption)
		throws PersistenceException
	{
		String type = entity.getClasstype();		
		String key = entity.getEntityKey();
		// No presence check is made here: it passes INSERT with the last flag set to true and
		// leaves it to the base prepareChange to handle a key that already exists.
		prepareChange(type, key, entity, treeOption, PersistenceOperationType.INSERT, true);
	}
	
	
	public void update(Entity[] entity, TreeOptionType treeOption)
		throws PersistenceException
	{
		for (int x=0;x<entity.length;x++){
		    update(entity[x], treeOption);
		}   
	}

	
	
	public void delete(Entity entity, TreeOptionType treeOption)
		throws PersistenceException
	{
		String type = entity.getClasstype();
		String key = entity.getEntityKey();	
		if (!contains(type, key)) throw new PersistenceException("No deletion possible; entity with key {0} has not yet been inserted", new Object[] {key});
		prepareChange(type, key, entity, treeOption, PersistenceOperationType.DELETE, false);
	}

	/**
	 * Finds the entity by scanning all tables, which throws if no table holds the key. The
	 * classtype is then taken from the found entity, so no further presence check is needed.
	 */
	public void delete(String key, TreeOptionType t)
		throws PersistenceException
	{

		Entity e = get(key, t);
		String type = e.getClasstype();
		prepareChange(type, key, e, t, PersistenceOperationType.DELETE, false);
	}

	public MeIterator getAll(String classtype, TreeOptionType treeOption)
		throws PersistenceException
	{
		return super.getEntityTable(classtype).getAll();
	} 
	
    public boolean contains(String classtype, String entityKey) throws PersistenceException
	{
		return super.getEntityTable(classtype).contains(entityKey);
	}

	public int getCount(Query q) throws PersistenceException
	{
		return super.getEntityTable(q.getClasstype()).getCount(q);
	}
	
	public Entity get(String classtype, String entityKey) throws PersistenceException
	{
		// A missing key gives null from the table, which is turned into an exception, so callers
		// never receive null.
		Entity e = (Entity)super.getEntityTable(classtype).getUntyped(entityKey);
		if (e != null) return e;
		throw new PersistenceException("not found");
	}

	public MeIterator get(Query q, TreeOptionType t) throws PersistenceException
	{
		return super.getEntityTable(q.getClasstype()).get(q);
	}
	
	/**
	 * Tables are searched in the order getEntityTables returns them. If two classtypes share a
	 * key, the first table that holds it wins.
	 */
	public Entity get(String s, TreeOptionType t) throws PersistenceException
	{
		MeIterator it = super.getEntityTables();
    	Entity e = null;
    	while (it.hasNext()) {
    		e = ((EntityTable) it.next()).get(s);
    		if (e != null) return e;
    	}
    	throw new PersistenceException("No entry found for key");
	}

    /**
     * Results keep the order of the keys. A single missing key throws, and then no iterator is
     * returned.
     */
    public MeIterator get(String[] s, TreeOptionType t) throws PersistenceException
    {
		Entity[] result = new Entity[s.length];
		for (int x=0;x<s.length;x++){
		    result[x] = get(s[x], t);
		}   
		return new MeIteratorArrayImpl(result);

    }


	public void registerEntityFactory(PackageEntityFactory entityFactory)
	{
		String classtypes[] = entityFactory.getPersistenceMaster().getClasstypes();
		for (int x=0;x<classtypes.length;x++) {
			entityFactories.put(classtypes[x], entityFactory);
		}
		
	}
	
	/**
	 * Resolves the classtype string to its descriptor before handing off to the base class.
	 */
	private final void prepareChange(String type, String key, Entity e, TreeOptionType t, PersistenceOperationType op, boolean dynamicallyDefineThisEntityOp) throws PersistenceException
	{
		ClassDescriptor cdes = runtime.getClassDescriptor(type);
		super.prepareChange(cdes, key, e, t, op, dynamicallyDefineThisEntityOp);
	}

	
	
	Entity get(ClassDescriptor cdes, String entityKey) throws PersistenceException
	{
		return ((EntityTable)super.getEntityTable(cdes)).get(entityKey);
	}
	
	AbstractEntityTable createEntityTable(ClassDescriptor cdes, File fileBase) {
		// Hashtable.get gives null when no factory was registered for this classtype, and the
		// table is then built with null.
		PackageEntityFactory entityFactory = (PackageEntityFactory)entityFactories.get(cdes.getClasstype());
		return new EntityTable(this, cdes, fileBase, entityFactory);
	}

}
