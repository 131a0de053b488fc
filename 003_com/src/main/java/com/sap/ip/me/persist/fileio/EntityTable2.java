/*
 * prepareChange takes the persisted object the entity carries and gives it a row index if needed.
 * It then records the change with the object table, caches the entity, remembers deletions and
 * cascades to linked entities when the class may have links. Entities are created by handing the
 * persisted object itself to the registered factory, and get goes through getUntyped of the base
 * class.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.app.EntityFactory;
import com.sap.ip.me.api.persist.app.PersistableEntity;
import com.sap.ip.me.api.persist.core.PersistedObject;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceOperationType;
import com.sap.ip.me.api.persist.core.TreeOptionType;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;

import java.io.File;

/**
 * Entity storage of one class for the persistence manager: each
 * persistable entity carries its persisted object, which is stored as it
 * is; entities are created by the registered entity factory when they are
 * read.
 */
final class EntityTable2 extends AbstractEntityTable {

    private final EntityFactory entityFactory;

    EntityTable2(AbstractFileTransactionManager txMan, ClassDescriptor cdes, File fileBase,
        EntityFactory entityFactory) {
        super(txMan, cdes, fileBase);
        this.entityFactory = entityFactory;
    }

    void prepareChange(String pokey, Object po, PersistenceOperationType op, PersistenceOperationType normalOp,
        TreeOptionType treeOption) throws PersistenceException {
        PersistableEntity entity = (PersistableEntity) po;
        PersistedObjectImpl o = (PersistedObjectImpl) entity.getPersistedObject();
        // An object without a row index gets it from the object table by key; inserts keep
        // NO_ROW_IDX.
        if (op != PersistenceOperationType.INSERT && o.getRowIdx() == PersistedObjectImpl.NO_ROW_IDX) {
            o.setRowIdx(getObjectTable().indexOf(pokey));
        }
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
        // A missing factory fails here with IllegalStateException, unlike get, which simply
        // returns null for an unknown key.
        if (entityFactory == null) {
            throw new IllegalStateException("No entity factory registered");
        }
        return entityFactory.createEntity((PersistedObjectImpl) po);
    }

    /**
     * Returns the entity of the key, or <code>null</code>.
     */
    PersistableEntity get(String key) throws PersistenceException {
        return (PersistableEntity) getUntyped(key);
    }
}
