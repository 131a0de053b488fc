/*
 * Identifies a saved view by id and scope, with equals and hashCode both built from these two
 * fields so a key can serve in hash maps and sets; either field may be null.
 */
package com.sap.ip.bi.alv.service.persist;

/**
 * Names a saved view: its id within a {@link PersistScope}. Two keys are equal when id and scope
 * are.
 */
public class PersistViewKey implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final String id;

    private final PersistScope scope;

    public PersistViewKey(final String id, final PersistScope scope) {
        this.id = id;
        this.scope = scope;
    }

    public String getId() {
        return id;
    }

    public PersistScope getScope() {
        return scope;
    }

    public boolean equals(final Object o) {
        if (!(o instanceof PersistViewKey)) {
            return false;
        }
        final PersistViewKey k = (PersistViewKey) o;
        // A null field equals only a null field; because instanceof is used, a subclass instance
        // can also compare equal.
        return (id == null ? k.id == null : id.equals(k.id)) && (scope == null ? k.scope == null : scope.equals(k.scope));
    }

    public int hashCode() {
        // A null field counts as 0 in the hash.
        return (id == null ? 0 : id.hashCode()) * 31 + (scope == null ? 0 : scope.hashCode());
    }

    public String toString() {
        return id + " (" + scope + ")";
    }
}
