package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.core.PersistedObject;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceOperationType;
import com.sap.ip.me.api.persist.core.TreeOptionType;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.utils.MeIteratorVectorImpl;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Entity storage for one class. Delegates storage to ObjectTable, links
 * entities with persisted objects and 
 * manages the entity cache.
 */
abstract class AbstractEntityTable {

    private final ClassDescriptor C_DES;

    /** we manage our entities cache ourselves! key = persisted object ; value = client object */
    final Hashtable CACHE;

    /** reference to the transaction manager */
    final AbstractFileTransactionManager TX_MAN;

    /** base dir for all files */
    private final File FILE_BASE;

    /** true, if the class descriptor defines any links */
    final boolean ENTITY_MAY_HAVE_LINKS;

    /** class type of the class descriptor */
    private final String CLASSTYPE;

    /** entities deleted in the current transaction */
    final Hashtable CACHE_DELETED_IN_CURRENT_TX;

    // true, if this table has been changed in the current transaction
    boolean hasBeenChangedInCurrentTx;

    /** persisted objects */
    ObjectTable OBJ_TAB;

    AbstractEntityTable(AbstractFileTransactionManager txMan, ClassDescriptor cdes, File fileBase) {
        C_DES = cdes;
        CLASSTYPE = cdes.getClasstype();
        CACHE = new Hashtable(10);
        CACHE_DELETED_IN_CURRENT_TX = new Hashtable(10);
        TX_MAN = txMan;
        FILE_BASE = fileBase;
        // Computed once from the descriptor; a descriptor with an empty link array gives false.
        ENTITY_MAY_HAVE_LINKS = cdes.getLinkDescriptorArray().length > 0;
    }

    final boolean contains(String entityKey) throws PersistenceException {
        return getObjectTable().contains(entityKey);
    }

    final int indexOf(String entityKey) throws PersistenceException {
        return getObjectTable().indexOf(entityKey);
    }

    final MeIterator get(Query q) throws PersistenceException {
        return getEntitiesFromPersistedObjects(getObjectTable().get(q));
    }

    final int getCount(Query q) throws PersistenceException {
        return getObjectTable().getCount(q);
    }

    final MeIterator getAll() throws PersistenceException {
    	MeIterator allObj = getObjectTable().getAll();
        return getEntitiesFromPersistedObjects(allObj);
    }

    private final MeIterator getEntitiesFromPersistedObjects(MeIterator persistedObjects) throws PersistenceException {
        Vector entities = new Vector(persistedObjects.elementCount());
        while (persistedObjects.hasNext()) {
            // Each element must be a PersistedObjectImpl. Entities come through the cache, so ones
            // already loaded are reused.
            entities.addElement(getUntyped((PersistedObjectImpl) persistedObjects.next()));
        }
        return new MeIteratorVectorImpl(entities);
    }

    final void reinitialize() throws PersistenceException {
        CACHE.clear();
        CACHE_DELETED_IN_CURRENT_TX.clear();
        getObjectTable().reinitialize();
        hasBeenChangedInCurrentTx = false;
    }

    protected void _finalize() {
        CACHE.clear();
        CACHE_DELETED_IN_CURRENT_TX.clear();
        hasBeenChangedInCurrentTx = false;
    }

    final void commit() throws PersistenceException {
        // Does nothing unless the table changed in this transaction. The object table commits
        // first; if that throws, the caches and the change flag stay as they were.
        if (hasBeenChangedInCurrentTx) {
            getObjectTable().commit();
            CACHE_DELETED_IN_CURRENT_TX.clear();
            hasBeenChangedInCurrentTx = false;
            // Clearing after commit means the next read builds fresh client objects.
            CACHE.clear();
        }
    }
    abstract void rollbackEntity(PersistedObject po) throws PersistenceException;

    void rollback() throws PersistenceException {
        // Both caches are emptied before the object table rolls back, so entities cached during
        // the transaction are not reused.
        CACHE.clear();
        CACHE_DELETED_IN_CURRENT_TX.clear();
        getObjectTable().rollback();
    }

    final boolean hasBeenChangedInCurrentTx() {
        return hasBeenChangedInCurrentTx;
    }
    /**
     * Returns the object table, creating it on first use.
     */
    final ObjectTable getObjectTable() {
        // Created lazily on first access. A PersistenceException from the constructor is rethrown
        // unchecked and keeps only its text.
        if (OBJ_TAB == null) {
            try {
                OBJ_TAB = new ObjectTable(C_DES, FILE_BASE, TX_MAN);
            } catch (PersistenceException e) {
                throw new RuntimeException(e.toString());
            }
        }
        return OBJ_TAB;
    }
    /**
     * Per entity operation check.
     */
    abstract void prepareChange(String pokey, Object po, PersistenceOperationType op, PersistenceOperationType normalOp, TreeOptionType treeOption) throws PersistenceException;

    /**
     * Same as <link>getUntyped(PersistedObject)</link>, but works when only a key is given. 
     * 
     * @param key of the requested entity
     * @return Client object, or null, if not found.
     * @throws PersistenceException
     */
    final Object getUntyped(String key) throws PersistenceException {
        PersistedObject o = getObjectTable().get(key);
        // A key the object table does not know yields null rather than an exception.
        return o != null ? getUntyped(o) : null;
    }
    /** 
     * Takes a persisted object and returns the corresponding user entity 
     */
    final Object getUntyped(PersistedObject o) {
        if (o == null) {
            throw new NullPointerException("o mustn't be null");
        }
        // Client objects are cached per persisted object, so repeated reads return the same
        // instance until commit, rollback or reinitialize clears the cache.
        Object entity = CACHE.get(o);
        if (entity == null) {
            entity = createEntity(o);
            CACHE.put(o, entity);
        }
        return entity;
    }

    abstract Object createEntity(Object po);

}
