package com.sap.ip.me.persist.jdbc;

/**
 * DBClassTableItem. <br>
 * <br>
 * This interface presents access to the items of an <code>DBClassTableAdmin</code>.
 * <ol>
 * <li><code>getClassType()</code>: Returns the classtype of this class</li>
 * <li><code>getId()</code>: Returns the id of the tablename. It defines the pos of the
 *                           tablename.</li>
 * <li><code>isLinkAttached()</code>: Returns if there are children connected with this classtype</li>
 * <li><code>getTableName()</code>: The table name for this class</li>
 * </ol>
 *
 * @see DBClassTableAdmin
 */
interface DBClassTableItem {

    /**
     * Returns the classtype of this class.
     * @return The classtype
     */
    String getClassType();

    /**
     * Returns the id of the tablename. It defines the pos of the tablename referenced by this
     * <code>DBClassTableItem</code>.
     * @return The id int value
     */
    int getId();

    /**
     * Returns if there are children connected with this classtype.
     * @return <code>true</code> in case of there are children in the linklist
     */
    boolean isLinkAttached();

    /**
     * The table name for this class.
     * @return The tablename
     */
    String getTableName();
}
