/*
 * Creates and caches one DBEntityStore per class type, and is the only place a store gets wired.
 * Creating a store gives it the current EntityFactory, a new object table, the map's blob table
 * when present and the one shared link table. It registers the store and then resolves its links,
 * which may create the stores of linked types recursively. Replacing the EntityFactory empties the
 * cache.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.app.EntityFactory;
import com.sap.ip.me.api.persist.core.PersistenceException;

import java.util.Hashtable;

/**
 * class description - DBEntityStoreFactory implementation
 */

final class DBEntityStoreFactory {
	
	private DBTableMap tableMap;
	
	private final Hashtable entityStoreMap = new Hashtable();
	
	private final DBConnectionDelegate delegate;
	
	private EntityFactory factory;
	/**
	 * Built once, from the link table descriptor of the first class type whose store is created,
	 * and shared by every later store.
	 */
	private DBLinkTable lnkTable;
	
	//---------
		
	DBEntityStoreFactory(DBTableMap tableNameMap, DBConnectionDelegate delegate) {
		if (tableNameMap==null)
			throw new NullPointerException("Table name map is null");
			
		if (delegate==null)
			throw new NullPointerException("Connection delegate is null");
		
		tableMap = tableNameMap;
		this.delegate = delegate;
	}
	
	/**
	 * An unknown class type creates and caches a new store; that needs the EntityFactory set and
	 * the type present in the table map.
	 */
	public DBEntityStore getEntityStore(String classType) throws PersistenceException {
			
		if ( entityStoreMap.containsKey(classType) )
			return (DBEntityStore)entityStoreMap.get(classType);
		else
			return createEntityStore(classType);
	}
	
	final void setTableMap(DBTableMap tableMap)  {
		this.tableMap = tableMap;
	}
	
	final void setEntityFactory(EntityFactory entityFactory) {
		if (entityFactory==null)
			throw new NullPointerException("EntityFactory is null");			
		
		if ( factory==entityFactory )
			return;
		
		factory = entityFactory;
		
		// Only the cache is cleared; stores already handed out keep the old factory, and later
		// requests build new stores.
		if ( entityStoreMap.size()>0 ) {
			entityStoreMap.clear();	
			Trace.getInstance("MI/Persistence").log(90, "EntityFactory replaced and EntityStoreMap cleared!");
		}		
	}
	
	final boolean entityFactoryIsSet() {
		return factory!=null;
	}
	
	private DBEntityStore createEntityStore(String classType) throws PersistenceException {
						
		if ( factory==null )
			throw new PersistenceException("EntityFactory is not set up");
		
			
		if ( !tableMap.contains(classType) )
			throw new PersistenceException("no table maop infomation about "+classType);
			
		DBClassDescriptorImpl classDesc = tableMap.getClassDescriptor(classType);
		
		if ( classDesc==null )
			throw new PersistenceException("class type "+classType+" not available");

		//a) store
		DBEntityStore store = new DBEntityStore(classDesc, tableMap.getEntityIdentifiction(classDesc));			
		store.setEntityFactory(factory);
		
		//b) table
		DBObjectTableImpl objTab = new DBObjectTableImpl(
			tableMap.getTablename(classDesc), classDesc);
		objTab.setConnectionDelegate(delegate);
		
		store.setDBObjectTable(objTab);
			
		// c) reference table
		DBLinkTableDescriptor lnkDesc = tableMap.getLinkTableDescriptor(classDesc);
		
		// Created on first use only, so later class types reuse the first link table and its
		// descriptor.
		if (lnkTable==null) {
			lnkTable = new DBLinkTable(tableMap.getLinkTablename(),lnkDesc);
			lnkTable.setConnectionDelegate(delegate);
		}
		
		// d) blob table
		
		if (tableMap.getBlobTable() != null) {
			store.setDBBlobTable(tableMap.getBlobTable());
		}
		
		objTab.setLinkAttributes(tableMap.getLinkTablename(), lnkDesc);
				
		store.setDBLinkTable(lnkTable);
				
		// Registered before resolveLinks so a cycle of links back to this class type finds this
		// store instead of creating another.
		entityStoreMap.put(classType, store);
		
		//links
		store.resolveLinks(this);
			
		return store;
	}
	
	final DBConnectionDelegate getConnectionDelegate() { return delegate; }
	
	/**
	 * Returns the live cache, not a copy.
	 */
	final Hashtable getEntityStoreMap() { return entityStoreMap; }
	
	// get tableMap
	public final DBTableMap getTableMap() { return tableMap; }
}
