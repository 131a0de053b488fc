/*
 * prepareChange finds the persisted object of the key and, for inserts and modifies, has the
 * entity copy its values into it. It then records the change with the object table, caches the
 * entity, remembers deletions and cascades to linked entities when the class may have links.
 * createEntity builds an entity from a persisted object through the package factory. get goes
 * through getUntyped of the base class.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.app.Entity;
import com.sap.ip.me.api.persist.app.PackageEntityFactory;
import com.sap.ip.me.api.persist.core.PersistedObject;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceOperationType;
import com.sap.ip.me.api.persist.core.TreeOptionType;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;

import java.io.File;

/**
 * Entity storage of one class for the transaction manager: the application
 * entities are copied into the persisted objects when they are changed
 * (<code>Entity.getInstance</code>) and created by the package's entity
 * factory when they are read.
 */
final class EntityTable extends AbstractEntityTable {

    /**
     * May be null; createEntity then throws IllegalStateException.
     */
    private final PackageEntityFactory entityFactory;

    EntityTable(AbstractFileTransactionManager txMan, ClassDescriptor cdes, File fileBase,
        PackageEntityFactory entityFactory) {
        super(txMan, cdes, fileBase);
        this.entityFactory = entityFactory;
    }

    void prepareChange(String pokey, Object po, PersistenceOperationType op, PersistenceOperationType normalOp,
        TreeOptionType treeOption) throws PersistenceException {
        Entity entity = (Entity) po;
        // A missing object turns into a PersistenceException naming the key.
        PersistedObjectImpl o = getObjectTable().getPersistedObjectForChange(pokey, op);
        if (o == null) {
            throw new PersistenceException("No entity with key {0}", new Object[] {pokey});
        }
        // Only INSERT and MODIFY copy values; other operations keep the persisted object's current
        // values.
        if (op == PersistenceOperationType.INSERT || op == PersistenceOperationType.MODIFY) {
            // the entity hands its values to the persisted object
            entity.getInstance(o);
        }
        // Runs after the copy, so the object table records the change with the entity's values
        // already in place.
        getObjectTable().prepareChange(o, pokey, op);
        // Maps the persisted object to the entity.
        CACHE.put(o, entity);
        if (op == PersistenceOperationType.DELETE) {
            // Deleted entities are also kept by key for the rest of the transaction.
            CACHE_DELETED_IN_CURRENT_TX.put(pokey, entity);
        }
        hasBeenChangedInCurrentTx = true;
        if (ENTITY_MAY_HAVE_LINKS) {
            // Linked entities receive normalOp rather than op.
            TX_MAN.prepareChangeForLinkedEntities(o, treeOption, normalOp);
        }
    }

    void rollbackEntity(PersistedObject po) throws PersistenceException {
        // Only the cache entry is dropped; nothing is restored here.
        CACHE.remove(po);
    }

    Object createEntity(Object po) {
        PersistedObjectImpl o = (PersistedObjectImpl) po;
        if (entityFactory == null) {
            throw new IllegalStateException("No entity factory registered for " + o.getClasstype());
        }
        Entity entity = entityFactory.createEntity(o.getKey(), o.getClasstype(), o.getAttributes());
        // Links the new entity back to the persisted object it was built from.
        entity.setInstance(o);
        return entity;
    }

    /**
     * Returns the entity of the key, or <code>null</code>.
     */
    Entity get(String key) throws PersistenceException {
        return (Entity) getUntyped(key);
    }
}
