/*
 * Names the kind of a field group. Unlike the sibling type classes, values are compared by name,
 * because forString can create new instances for names other than T.
 */
package com.sap.ip.me.api.smartsync;

/**
 * The type of a group of fields that belong together, e.g. the date and
 * the time field of a time stamp (type <code>T</code>).
 */
public final class FieldGroupType {

    private final String name;

    private FieldGroupType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    /**
     * Compares by name, so two forString results for "X" are equal and hash alike even though they
     * are different objects.
     */
    public boolean equals(Object o) {
        return (o instanceof FieldGroupType) && ((FieldGroupType) o).name.equals(name);
    }

    public int hashCode() {
        return name.hashCode();
    }

    /** A time stamp: a date field and a time field. */
    public static final FieldGroupType T = new FieldGroupType("T");

    /**
     * Returns the type named in the meta data.
     */
    public static FieldGroupType forString(String type) {
        // Null, or T in any case with surrounding spaces, gives the shared T: " t " returns T. "X"
        // returns a new instance named X, with its case kept.
        if (type == null || T.name.equalsIgnoreCase(type.trim())) {
            return T;
        }
        return new FieldGroupType(type.trim());
    }
}
