package com.sap.ip.bi.alv.service.personalization.ccm.repository;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds at most one personalized column per column name. The admin flag is fixed at construction.
 */
public class PersonalizationColumnRepository {

    /** Personalized Columns, keyed by column name */
    private Map<String, PersonalizationColumn> columns;

    /** Is true if User is Administrator */
    private boolean isAdmin;

    /**
     * Create a new Repository
     */
    public PersonalizationColumnRepository(boolean isAdmin) {
        this.columns = new HashMap<String, PersonalizationColumn>();
        this.isAdmin = isAdmin;
    }

    /**
     * Is true if the User is administrator
     * 
     * @return is administrator
     */
    public boolean isAdmin() {
        return this.isAdmin;
    }

    /**
     * Adds a definition of a {@link PersonalizationColumn} to the repository
     * 
     * @param p13nColum
     *            the personalized column to add to the repostory
     * 
     */
    public void add(PersonalizationColumn p13nColum) {
        // A column whose name is already present replaces the earlier entry. A null argument or
        // null column throws NullPointerException.
        this.columns.put(p13nColum.getColumn().getName(), p13nColum);
    }

    /**
     * Removes a definition of a {@link PersonalizationColumn} from the
     * repository
     * 
     * @param colName
     *            the name of the column to remove from the repositiory
     */
    public void remove(String colName) {
        // Removing an unknown name does nothing.
        this.columns.remove(colName);
    }

    /**
     * Gets the {@link PersonalizationColumn} for the given column name
     * 
     * @param colName
     *            the name of the column to get
     * @return the personalized column
     */
    public PersonalizationColumn get(String colName) {
        // Returns null for a name that was never added or was removed.
        return this.columns.get(colName);
    }

    /**
     * Gets the number of {@link PersonalizationColumn} in the repository
     * 
     * @return number of {@link PersonalizationColumn}
     */
    public int size() {
        return this.columns.size();
    }
}
