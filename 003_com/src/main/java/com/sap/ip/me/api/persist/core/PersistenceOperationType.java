/*
 * Typed enumeration of four operations compared by identity. getMerged folds two successive
 * operations on one entity into one, and getOnExists adapts an operation to whether its target is
 * already stored.
 */
package com.sap.ip.me.api.persist.core;

/**
 * The operation a transaction performs on an entity.
 */
public final class PersistenceOperationType {

    private final String name;

    private PersistenceOperationType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    public static final PersistenceOperationType NOOPER = new PersistenceOperationType("NOOPER");

    public static final PersistenceOperationType INSERT = new PersistenceOperationType("INSERT");

    public static final PersistenceOperationType MODIFY = new PersistenceOperationType("MODIFY");

    public static final PersistenceOperationType DELETE = new PersistenceOperationType("DELETE");

    /**
     * Returns the operation that has the effect of this operation followed
     * by <code>next</code> in the same transaction.
     */
    public PersistenceOperationType getMerged(PersistenceOperationType next) {
        // A null or NOOPER second step changes nothing, so INSERT merged with NOOPER stays INSERT,
        // while NOOPER merged with DELETE reaches the next check and gives DELETE.
        if (next == null || next == NOOPER) {
            return this;
        }
        if (this == NOOPER) {
            return next;
        }
        if (this == INSERT) {
            // a new entity stays new when changed; deleting it leaves nothing to do
            return (next == DELETE) ? NOOPER : INSERT;
        }
        // A stored entity that is changed and then deleted needs only DELETE; a MODIFY followed by
        // another MODIFY or by an INSERT stays MODIFY.
        if (this == MODIFY) {
            return (next == DELETE) ? DELETE : MODIFY;
        }
        // DELETE: inserting it again replaces the stored entity
        return (next == INSERT || next == MODIFY) ? MODIFY : DELETE;
    }

    /**
     * Returns the operation to perform on an entity reached through a link,
     * given whether the entity is already stored.
     */
    public PersistenceOperationType getOnExists(boolean exists) {
        // INSERT and MODIFY become MODIFY for a stored entity and INSERT for a new one; DELETE of
        // an entity that is not stored becomes NOOPER.
        if (this == INSERT || this == MODIFY) {
            return exists ? MODIFY : INSERT;
        }
        if (this == DELETE) {
            return exists ? DELETE : NOOPER;
        }
        return NOOPER;
    }
}
