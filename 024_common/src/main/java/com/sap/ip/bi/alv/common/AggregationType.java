package com.sap.ip.bi.alv.common;

/**
 * Ids are explicit and differ from declaration order. SUM is 0 even though it is declared last, so
 * never rely on ordinal().
 */
public enum AggregationType {

    AVG(3),
    MAX(2),
    MIN(1),
    SUM(0);

    private final int id;

    /**
         * This is the factory method to return the correct Aggregation Type object
         * for a given id.
         *
         * @param id The id of the Aggregation Type
         *
         * @return The correct AggregationType object or null if the id was an invalid id
         */
    public static final AggregationType getType(int id) {

        // Linear scan over the values. An unknown id returns null, so callers must check before
        // use.
        for (AggregationType type: AggregationType.values()) {
            if (type.getId() == id) {
              return type;
            }
        }
        return null;
    }

    private AggregationType(int id) {
        this.id = id;
    }

    /**
     * Gets the id of the object.
     *
     * @return The id.
     */
    public int getId() {
        return id;

    }
}
