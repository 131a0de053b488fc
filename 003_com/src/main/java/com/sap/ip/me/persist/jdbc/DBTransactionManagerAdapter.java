package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.app.Entity;
import com.sap.ip.me.api.persist.app.PackageEntityFactory;
import com.sap.ip.me.api.persist.app.PersistableEntity;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.Transaction;
import com.sap.ip.me.api.persist.core.TransactionManager;
import com.sap.ip.me.api.persist.core.TransactionType;
import com.sap.ip.me.api.persist.core.TreeOptionType;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.persist.core.ClassDescriptorImpl;
import com.sap.ip.me.utils.MeIteratorArrayImpl;

import java.util.Enumeration;
import java.util.Hashtable;

final class DBTransactionManagerAdapter implements TransactionManager {

    /**
     * Maps classtype to factory. A factory serving several classtypes is stored under each one,
     * and a later registration for the same classtype replaces the earlier one.
     */
    private final Hashtable entityFactories = new Hashtable(20);
    private DBTransactionAdapter currentTransaction;
    private DBEntityStoreFactory ioProvider = null;
    private java.util.Hashtable cds;
    private DBPersistenceManagerImpl persistenceManager;
    /**
     * Per-call identity cache keyed by entity key, holding the Entity or PersistableEntity already
     * produced for that key. A repeated key within one operation therefore maps to the same
     * object. Every public operation clears it in a finally block, so nothing survives between
     * calls, even after an exception.
     */
    private java.util.Hashtable inUseList = new java.util.Hashtable(10);

    DBTransactionManagerAdapter(java.util.Hashtable cds, DBPersistenceManagerImpl dbpm) throws PersistenceException {

        try {
            persistenceManager = dbpm;
            persistenceManager.registerEntityFactory(new DBEntityFactoryAdapter());
            ioProvider = persistenceManager.getStoreFactory();
            // This is a static field, so the assignment switches lazy loading off for every
            // DBEntityStore, not just the stores used through this adapter.
            DBEntityStore.IS_LAZYLOAD = false;
            this.cds = cds;

        } catch (Throwable t) {
            // A PersistenceException is rethrown unchanged. Anything else is wrapped, keeping only
            // its toString text and not the original exception.
            if (t instanceof PersistenceException) throw (PersistenceException) t;
            throw new PersistenceException(t.toString());
        }
    }

    DBPersistenceManagerImpl getPersistenceManager() {
        return persistenceManager;
    }

    /**
     * Inserts a new entity into the datastore.
     *
     * @param entity     Entity to be inserted
     * @param treeOption Depth of reachability
     * @throws PersistenceException Error inserting the entity
     */
    public void insert(Entity entity, TreeOptionType treeOption) throws PersistenceException {
        try {
            persistenceManager.insert(entityToPersistableEntity(entity), treeOption);
        } finally {
            inUseList.clear();
        }
    }

    /**
     * inserts an array of new entities into the datastore. Each entity will
     * be persisted with its linked entities.
     *
     * @param entity     Array of Entities to be persited
     * @param treeOption Depth of reachability
     * @throws PersistenceException Error inserting the entities.
     */
    public void insert(Entity entity[], TreeOptionType treeOption) throws PersistenceException {
        try {
            for (int x = 0; x < entity.length; x++) {
                persistenceManager.insert(entityToPersistableEntity(entity[x]), treeOption);
            }
        } finally {
            // Cleared even when an insert fails, so a retry starts with an empty cache.
            inUseList.clear();
        }
    }

    /**
     * Modifies an existing entity.
     *
     * @param entity     Entity to be modified
     * @param treeOption Depth of reachability
     * @throws PersistenceException If the entity does not exist or other problems
     *                              occur modifying the entity.
     */
    public void modify(Entity entity, TreeOptionType treeOption) throws PersistenceException {
        try {
            // Prefer the persistable entity already attached to this Entity. Fall back to loading
            // it from the store of the entity's own classtype at the requested depth.
            PersistableEntity pent = DBEntityFactoryAdapter.getEntity(entity);
            if (pent == null)
                pent = ioProvider.getEntityStore(entity.getClasstype()).get(entity.getEntityKey(), treeOption);
            entity.getInstance(((DBPersistedObjectAdapter) pent.getPersistedObject()));
            ((DBPersistedObjectAdapter) pent.getPersistedObject()).setState(DBPersistedObject.STATE_MODIFY, treeOption);
            persistenceManager.modify(pent, treeOption);
        } finally {
            inUseList.clear();
        }
    }

    /**
     * Inserts a new entity or updates an existing entity in the
     * datastore.
     *
     * @param entity     Entity to be inserted or updated
     * @param treeOption Tree depth of tracked entities
     * @throws PersistenceException Error inserting or updating the entity
     */
    public void update(Entity entity, TreeOptionType treeOption) throws PersistenceException {
        try {
            // Existence is checked across all classtypes, not only entity.getClasstype(). A key
            // stored under another classtype still takes the modify path, which then falls back to
            // loading from the entity's own classtype store.
            if (this.contains(entity.getEntityKey())) {
                PersistableEntity pent = DBEntityFactoryAdapter.getEntity(entity);
                if (pent == null)
                    pent = ioProvider.getEntityStore(entity.getClasstype()).get(entity.getEntityKey(), treeOption);
                entity.getInstance(((DBPersistedObjectAdapter) pent.getPersistedObject()));
                ((DBPersistedObjectAdapter) pent.getPersistedObject()).setState(DBPersistedObject.STATE_MODIFY, treeOption);
                persistenceManager.modify(pent, treeOption);
            } else {
                persistenceManager.insert(this.entityToPersistableEntity(entity), treeOption);
            }
        } finally {
            inUseList.clear();
        }
    }

    /**
     * Inserts new entities or updates existing entities in the
     * datastore.
     *
     * @param entity     Entities to be inserted or updated
     * @param treeOption Tree depth of tracked entities
     * @throws PersistenceException Error inserting or updating the entities
     */
    public void update(Entity entity[], TreeOptionType treeOption) throws PersistenceException {
        try {
            for (int x = 0; x < entity.length; x++) {
                if (this.contains(entity[x].getEntityKey())) {
                    PersistableEntity pent = DBEntityFactoryAdapter.getEntity(entity[x]);
                    if (pent == null)
                        pent = ioProvider.getEntityStore(entity[x].getClasstype()).get(entity[x].getEntityKey(), treeOption);
                    entity[x].getInstance(((DBPersistedObjectAdapter) pent.getPersistedObject()));
                    ((DBPersistedObjectAdapter) pent.getPersistedObject()).setState(DBPersistedObject.STATE_MODIFY, treeOption);
                    persistenceManager.update(pent, treeOption);
                } else {
                    persistenceManager.insert(this.entityToPersistableEntity(entity[x]), treeOption);
                }
            }
        } finally {
            inUseList.clear();
        }
    }

    /**
     * Modifies an existing array of entities.
     *
     * @throws PersistenceException If one entity does not exist or other problems
     *                              occur modifying the entities.
     * @param entity     Array of entities to be modified
     * @param treeOption Depth of reachability
     */
    public void modify(Entity[] entity, TreeOptionType treeOption) throws PersistenceException {
        try {
            for (int x = 0; x < entity.length; x++) {
                PersistableEntity pent = DBEntityFactoryAdapter.getEntity(entity[x]);
                if (pent == null)
                    pent = ioProvider.getEntityStore(entity[x].getClasstype()).get(entity[x].getEntityKey(), treeOption);
                entity[x].getInstance(((DBPersistedObjectAdapter) pent.getPersistedObject()));
                ((DBPersistedObjectAdapter) pent.getPersistedObject()).setState(DBPersistedObject.STATE_MODIFY, treeOption);
                persistenceManager.modify(pent, treeOption);
            }
        } finally {
            inUseList.clear();
        }
    }

    /**
     * Deletes a persistent Object and it's linked Entities
     * according to the depth of the reachabuility tree.
     *
     * @param entity     Entity to be deleted.
     * @param treeOption Depth of reachability
     * @throws PersistenceException Error deleting the entity.
     */
    public void delete(Entity entity, TreeOptionType treeOption) throws PersistenceException {
        try {
            PersistableEntity pent = DBEntityFactoryAdapter.getEntity(entity);
            if (pent == null)
                pent = ioProvider.getEntityStore(entity.getClasstype()).get(entity.getEntityKey(), treeOption);
            entity.getInstance(((DBPersistedObjectAdapter) pent.getPersistedObject()));
            ((DBPersistedObjectAdapter) pent.getPersistedObject()).setState(DBPersistedObject.STATE_CLEAN, treeOption);
            persistenceManager.delete(pent, treeOption);

        } finally {
            inUseList.clear();
        }
    }

    /**
     * Deletes an array of entities sbkect to the specified
     * depth of the reachability tree.
     *
     * @param entity     Array of entities to be deleted
     * @param treeOption Depth of reachability
     * @throws PersistenceException One or more entities cannot be deleted
     */
    public void delete(Entity[] entity, TreeOptionType treeOption) throws PersistenceException {
        try {
            for (int x = 0; x < entity.length; x++) {
                PersistableEntity pent = DBEntityFactoryAdapter.getEntity(entity[x]);
                if (pent == null)
                    pent = ioProvider.getEntityStore(entity[x].getClasstype()).get(entity[x].getEntityKey(), treeOption);
                entity[x].getInstance(((DBPersistedObjectAdapter) pent.getPersistedObject()));
                ((DBPersistedObjectAdapter) pent.getPersistedObject()).setState(DBPersistedObject.STATE_CLEAN, treeOption);
                persistenceManager.delete(pent, treeOption);
            }
        } finally {
            inUseList.clear();
        }
    }

    /**
     * Deletes a persistent object with subject to the specified
     * depth of the reachability tree.
     *
     * @param entityKey  Key of the entity which must be deleted
     * @param treeOption Depth of reachability
     * @throws PersistenceException The entity cannot be deleted
     */
    public void delete(String entityKey, TreeOptionType treeOption) throws PersistenceException {
        try {
            Entity entity = this.get(entityKey, treeOption);
            persistenceManager.delete(entityToPersistableEntity(entity), treeOption);
        } finally {
            inUseList.clear();
        }
    }

    /**
     * Deletes an array of persistent objects sebject to the specified
     * depth of the reachability tree using their unique entity keys.
     *
     * @param entityKey  Array of keys of entities which must be deleted
     * @param treeOption Depth of reachability
     * @throws PersistenceException One or more entities cannot be deleted
     */
    public void delete(String[] entityKey, TreeOptionType treeOption) throws PersistenceException {
        try {
            int x = 0;
            // All keys are resolved first at SKELETON depth through get(String[]), which throws on
            // the first unknown key. So an array with one missing key deletes nothing, and the
            // iterator yields entities in the same order as entityKey.
            MeIterator entities = this.get(entityKey, TreeOptionType.SKELETON);
            while (entities.hasNext()) {
                this.get(entityKey[x], treeOption);
                persistenceManager.delete(entityToPersistableEntity((Entity) entities.next()), treeOption);
                x++;
            }
        } finally {
            inUseList.clear();
        }
    }

    /**
     * Retrieves an array of entities with subject to the specified
     * depth of the reachability tree.
     *
     * @param entityKey Array of Key of the entities which must be retrieved
     * @param tree      Depth of reachability
     * @return MeIterator Returns the requested entities
     * @throws PersistenceException One or more entities cannot be retrieved
     */
    public MeIterator get(String[] entityKey, TreeOptionType tree) throws PersistenceException {
        try {
            Entity entitys[] = new Entity[entityKey.length];
            // Each nested get clears inUseList in its own finally block, so the cache does not
            // span elements of this array.
            for (int x = 0; x < entityKey.length; x++) {
                entitys[x] = this.get(entityKey[x], tree);
            }
            return new MeIteratorArrayImpl(entitys);
        } finally {
            inUseList.clear();
        }
    }

    /**
     * Checks whether an entity with the given key exists in the entity
     * store of any known classtype.
     *
     * @param entityKey The key of the entity
     * @return true If the object is contained otherwise false.
     */
    public boolean contains(String entityKey) throws PersistenceException {
        ClassDescriptor cd = null;
        DBEntityStore store = null;
        PersistableEntity pe = null;

        // Scans every registered classtype in Hashtable enumeration order, which is unspecified.
        // The first store that returns a non-null entity decides the result. An empty cds always
        // gives false.
        Enumeration it = cds.elements();
        while (it.hasMoreElements()) {
            cd = (ClassDescriptor) it.nextElement();
            store = persistenceManager.getEntityStoreFactory().getEntityStore(cd.getClasstype());
            pe = store.get(entityKey, TreeOptionType.SKELETON);
            if (pe != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks whether an entity with the given key exists in the entity
     * store of the given classtype.
     *
     * @param classtype The classtype of the entity
     * @param entityKey The key of the entity
     * @return true If the object is contained otherwise false.
     */
    public boolean contains(String classtype, String entityKey) throws PersistenceException {
        // Checks only the store of the given classtype, using the store's own contains instead of
        // loading the entity.
        return ioProvider.getEntityStore(classtype).contains(entityKey);
    }

    /**
     * Retrieves a single entity from the datastore
     * @param classtype The classtype of the entity (not used for the lookup)
     * @param entityKey The key of the entity
     * @return The requested entity
     * @throws PersistenceException Error getting the entity
     */
    public Entity get(String classtype, String entityKey)
            throws
            PersistenceException {
        // The classtype argument is ignored. The lookup scans all classtypes and always loads at
        // SKELETON depth.
        return this.get(entityKey, TreeOptionType.SKELETON);
    }

    /**
     * Retrieves a single entity from the datastore by its
     * entitykey.
     * @param entityKey The key for the entity
     * @param tree      Tree depth of tracked entities
     * @return The requested entity
     * @throws PersistenceException Error getting the entity
     */
    public Entity get(String entityKey, TreeOptionType tree) throws PersistenceException {
        try {
            ClassDescriptor cd = null;
            DBEntityStore store = null;
            PersistableEntity pe = null;

            // Same unordered scan as contains(String). If two classtypes hold the same key, which
            // one is returned depends on Hashtable order.
            Enumeration it = cds.elements();
            while (it.hasMoreElements()) {
                cd = (ClassDescriptor) it.nextElement();
                store = persistenceManager.getEntityStoreFactory().getEntityStore(cd.getClasstype());
                pe = store.get(entityKey, tree);
                if (pe != null) {
                    return persistableEntityToEntity(pe);
                }
            }
            // Never returns null. A key found in no store, or an empty cds, always ends in an
            // exception.
            throw new PersistenceException("Entity with key " + entityKey + " does not exist");
        } finally {
            inUseList.clear();
        }
    }

    /**
     * Retrieves specific entities from persitence manager using an
     * appropriate query pattern.
     * @param query The query pattern defining the entity of interest
     * @param tree  The tree option that defines the depth of entities to be tracked
     * @return Returns the requested entities
     * @throws PersistenceException Error getting the entities
     */
    public MeIterator get(Query query, TreeOptionType tree)
            throws
            PersistenceException {
        try {
            MeIterator toBeConverted = ioProvider.getEntityStore(query.getClasstype()).get(query, tree);
            // The array is sized from elementCount() before iterating and filled in iteration
            // order, so the iterator must yield exactly that many elements.
            Entity[] arr = new Entity[toBeConverted.elementCount()];

            int i = 0;
            while (toBeConverted.hasNext()) {
                arr[i] = persistableEntityToEntity((PersistableEntity) toBeConverted.next());
                i++;
            }

            return new MeIteratorArrayImpl(arr);
        } finally {
            inUseList.clear();
        }
    }

    /**
     * Counts the entities matching an appropriate query pattern.
     * @param query The query pattern defining the entities of interest
     * @return Returns the count of the requested entities
     * @throws PersistenceException Error getting the entities
     */
    public int getCount(Query query) throws PersistenceException {
        // Counting is delegated to the store, and no entities are converted, so inUseList is left
        // untouched.
        return ioProvider.getEntityStore(query.getClasstype()).getCount(query);
    }

    /**
     * Retrieves all entities of a specific type from persitence
     * manager.
     * @param classtype The type of the entities
     * @param tree      Not used; the entities are always loaded completely
     * @return Returns all entities of the type
     * @throws PersistenceException Error getting the entities
     */
    public MeIterator getAll(String classtype, TreeOptionType tree)
            throws
            PersistenceException {
        try {
            // The caller's tree option is ignored and every entity is loaded at COMPLETE depth.
            MeIterator toBeConverted = ioProvider.getEntityStore(classtype).getAll(TreeOptionType.COMPLETE);
            Entity[] arr = new Entity[toBeConverted.elementCount()];

            int i = 0;
            while (toBeConverted.hasNext()) {
                arr[i] = persistableEntityToEntity((PersistableEntity) toBeConverted.next());
                i++;
            }

            return new MeIteratorArrayImpl(arr);
        } finally {
            inUseList.clear();
        }
    }

    /**
     * Deletes all Entities of a given type according the the depth of the
     * reachability tree.
     * @param classtype  the classtype of the entities to be deleted
     * @param treeOption Depth of reachability
     * @throws PersistenceException Error deleting the the entities
     */
    public void deleteAll(String classtype, TreeOptionType treeOption) throws PersistenceException {
        // getAll clears inUseList before the loop starts. Each entity is then deleted by a
        // separate delete call, so a failure part way leaves the earlier deletes already handed to
        // the persistence manager.
        MeIterator allEntity = this.getAll(classtype, treeOption);
        while (allEntity.hasNext()) {
            this.delete((Entity) allEntity.next(), treeOption);
        }
    }

    /**
     * Begins a new transaction. Nested transactions are not supported.
     * @param type Specifies the transaction behavior
     * @throws PersistenceException A transaction is already running
     */
    public Transaction begin(TransactionType type) throws PersistenceException {
        // Only one transaction per manager. It is cleared solely by commit() or rollback().
        if (currentTransaction != null)
            throw new PersistenceException("nested transaction not supported by TransactionManager");
        currentTransaction = new DBTransactionAdapter(this, type);
        return currentTransaction;
    }

    /**
     * Gets the current transaction, or null if none is running
     */
    public Transaction getTransaction() {
        return currentTransaction;
    }

// -------------------------------------------------------------------------
// Implementation methods
// -------------------------------------------------------------------------

    /**
     * Registers a new EntityFactory
     * @param entityFactory The entity factory to register
     */
    public void registerEntityFactory(PackageEntityFactory entityFactory) {

        // Every classtype reported by the factory's persistence master is bound to this factory.
        String[] classtypes = entityFactory.getPersistenceMaster().getClasstypes();
        for (int x = 0; x < classtypes.length; x++) {
            this.entityFactories.put(classtypes[x], entityFactory);
        }
    }

    /**
     * currentTransaction is reset only after the persistence manager commits successfully. If
     * commit throws, the transaction stays current and begin keeps refusing until commit or
     * rollback succeeds.
     */
    void commit() throws PersistenceException {
        persistenceManager.commit();
        currentTransaction = null;
    }

    /**
     * Same ordering as commit: a failed rollback leaves currentTransaction set.
     */
    void rollback() throws PersistenceException {
        persistenceManager.rollback();
        currentTransaction = null;
    }

    /**
     * Precondition: a factory is registered for the classtype, since entityFactory is used without
     * a null check. A cache hit returns the Entity built earlier in the same call without touching
     * pe.
     */
    Entity persistableEntityToEntity(PersistableEntity pe) throws PersistenceException {
        if (!inUseList.containsKey(pe.getPersistedObject().getKey())) {
            PackageEntityFactory entityFactory = (PackageEntityFactory) entityFactories.get(pe.getPersistedObject().getClasstype());
            DBPersistedObject po = (DBPersistedObject) pe.getPersistedObject();
            DBPersistedObjectAdapter poa = new DBPersistedObjectAdapter((ClassDescriptorImpl)
                    entityFactory.getPersistenceMaster().getClassDescriptor(po.getClasstype()), po.getKey());
            poa.copyAttributes(po.getAttributes());
            poa.copyLinks(po.getLinks());
            Entity entity = entityFactory.createEntity(poa.getKey(), poa.getClasstype(), poa.getAttributes());
            // The entity is cached before setInstance and setState, so a lookup of the same key
            // during those calls gets this instance instead of building another.
            inUseList.put(poa.getKey(), entity);
            entity.setInstance(poa);
            // A freshly converted entity starts CLEAN, so only later setState calls mark it for
            // writing.
            poa.setState(DBPersistedObject.STATE_CLEAN, TreeOptionType.SKELETON);
            return entity;
        } else {
            return (Entity) inUseList.get(pe.getPersistedObject().getKey());
        }
    }

    /**
     * The adapter is built with only the class descriptor and key, and entity.getInstance(po) is
     * what hands it the entity's data. The cache entry is made before that call.
     */
    PersistableEntity entityToPersistableEntity(Entity entity) throws PersistenceException {
        if (!inUseList.containsKey(entity.getEntityKey())) {
            PackageEntityFactory entityFactory = (PackageEntityFactory) entityFactories.get(entity.getClasstype());
            DBPersistedObjectAdapter po = new DBPersistedObjectAdapter((ClassDescriptorImpl)
                    entityFactory.getPersistenceMaster().getClassDescriptor(entity.getClasstype()), entity.getEntityKey());
            PersistableEntity persistableEntity = DBEntityFactoryAdapter.getEntity(po);
            inUseList.put(entity.getEntityKey(), persistableEntity);
            entity.getInstance(po);
            return persistableEntity;
        } else {
            return (PersistableEntity) inUseList.get(entity.getEntityKey());
        }
    }

    /**
     * Unlike the conversion methods, an unregistered classtype is reported as a
     * PersistenceException.
     */
    Entity getEntityFromFactory(String entityKey, String classtype, Object[] attrib) throws PersistenceException {
        PackageEntityFactory entityFactory = (PackageEntityFactory) entityFactories.get(classtype);
        if (entityFactory != null) {
            return entityFactory.createEntity(entityKey, classtype, attrib);
        }
        throw new PersistenceException("No EntityFactory registered for ClassType " + classtype);
    }

    ClassDescriptor getClassDescriptorForKey(String classtype) {
        // Returns null for a classtype that is not in cds.
        return (ClassDescriptor) cds.get(classtype);
    }
}
