/*
 * Holds message text for refusing to drop a table.
 */
package com.sap.ip.me.persist.fileio.spi;

final class Constants {
    
    public static final String E_NODROP_WITH_TX = "Cannot drop table that has objects in current transactional context";
    
}
