/*
 * The link states are distinct String constants typed as Object, so a status can be compared with
 * them by reference. Besides its status, an entry gives the linked entity, its index and a foreign
 * key, and it offers persist and delete.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.app.PersistableEntity;

/**
 * A link of a persisted object to another entity, with its state in the
 * current transaction.
 */
public interface DBLinkEntry {

    /** The link is stored and unchanged. */
    public static final Object LSTAT_CLEAN = "CLEAN";

    /** The link was set and is not yet persisted. */
    public static final Object LSTAT_NEW = "NEW";

    /** The link is persisted and will be inserted on commit. */
    public static final Object LSTAT_INSERT = "INSERT";

    /** A new link was dropped again; nothing to do on commit. */
    public static final Object LSTAT_REMOVE = "REMOVE";

    /** A stored link will be deleted on commit. */
    public static final Object LSTAT_DELETE = "DELETE";

    /** The link is no longer valid. */
    public static final Object LSTAT_INVALID = "INVALID";

    public PersistableEntity getEntity();

    public Object getStatus();

    public int getIndex();

    public void persist();

    public Object getForeignKey();

    public void delete();
}
