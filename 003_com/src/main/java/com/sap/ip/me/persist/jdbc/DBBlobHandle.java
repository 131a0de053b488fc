package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.spi.persist.IPersistenceException;

import java.sql.SQLException;

/**
 * BlobHandles created by the BlobTable are returned when a Blob is
 * created. These Handles can be persisted in the Database and link the
 * binary data stored in the blob table with a corresponding Persistent.  
 * BlobHandles can be read from the database as BlobHandles (the BinaryFormatter
 * handles this), then they can be used to read the binary data back or to
 * update or delete the blob.
 */

public class DBBlobHandle {
	private final DBBlobTable blobTable;
	private final int key;	
	private boolean isValid;
	
	DBBlobHandle(int key, DBBlobTable table) {
		this.key = key;
		blobTable = table;
		isValid = true;
	}
	
	
	/**	 
	 * @return The stored bytes, returned as byte[]
     * @throws RuntimeException if called on a handle with invalid state
	 */
	public byte[] getBytes() throws RuntimeException {
        byte[] blob = null; 
        try {
            if(! isValid) 
                throw new IPersistenceException("getBytes() called for Blob with invalid state");
            // This may return null when no row exists for the key.
            blob =  blobTable.getBlob(key);  
        } catch (SQLException e) {
            throw new IPersistenceException("Database Error during read from blob table", e);
        } 
        return blob;
	}
	
	/**	 
	 * @param blob the bytes to update
	 * Updates the bytes stored in the table using the specified key. After this,
	 * the BlobHandle is still valid.
     * @throws RuntimeException if called on a handle with invalid state
	 */
	public void update(byte[] blob, String classtype) throws RuntimeException {
        try {
            if(! isValid) 
                throw new IPersistenceException("update() called on BlobHandle with invalid state");
            blobTable.update(key, blob, classtype);
        } catch (SQLException e) {
            throw new IPersistenceException("Database Error during update of blob table", e);
        }
    }
	
	/**
	 * Deletes the Blob in the table identified by the key.
	 *  After this call the handle is invalid
	 */
	public void delete() throws RuntimeException {
		// Cleared before the delete runs, so the handle stays invalid even when the delete throws.
		isValid = false;
        try {
            blobTable.delete(key);
        } catch (SQLException e) {
            throw new IPersistenceException("Database Error during delete from blob table", e);
        }
	}
	
	public int getKey() {
		return key;
	}
	
	/**
	 * Equality compares only the key. The blob table is not compared, so handles from different
	 * tables with the same key are equal.
	 */
	public final boolean equals(Object comp) {
		// check if the objects are identical
		if (comp == this)
			return true;

		if (comp instanceof DBBlobHandle && key == ((DBBlobHandle)comp).getKey())
			return true;

		// the objects are different
		return false;
	}	
}
