/*
 * Holds one query row as an Object array aligned by position with the query's attribute array.
 * loadAttributes fills the array from the cursor's current ResultSet row, and the get methods look
 * up values by attribute identity, by index or by tag.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.query.JQueryAttribute;
import com.sap.ip.me.api.persist.query.JQueryResultRow;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DBJQueryResultRowImpl implements JQueryResultRow {
    private final JQueryAttribute[] attributes;
    private final Object[]        data;

    DBJQueryResultRowImpl(JQueryAttribute[] attributes) {
        this.attributes = attributes;
        data = new Object[attributes.length];
    }

    final void loadAttributes(ResultSet results) throws SQLException {
        for (int i = 0; i < attributes.length; i++) {
			// JDBC columns are 1-based, so attribute i reads column i + 1; each attribute must be
			// a DBJQueryAttributeImpl.
			data[i] = ((DBAttributeDescriptorImpl) ((DBJQueryAttributeImpl) attributes[i]).getAttributeDescriptor())
				.toValue(results, i + 1);
			// Blob handles are replaced by their bytes.
			if (data[i] instanceof DBBlobHandle) {
				data[i] = ((DBBlobHandle) data[i]).getBytes();
			}
		}
    }

    public final int size() {
        return attributes.length;
    }

    
	public final Object get(JQueryAttribute attr) throws IllegalArgumentException {
        for (int i = 0; i < attributes.length; i++) {
            // Matches by reference, not equals().
            if (attributes[i] == attr) {
                return data[i];
            }
        }
        throw new IllegalArgumentException("No such attribute");
    }

    
	public final Object get(int index) throws ArrayIndexOutOfBoundsException {
		return data[index];
    }

    
	public final Object get(Object tag) throws IllegalArgumentException {
        for (int i = 0; i < attributes.length; i++) {
            if (((DBJQueryAttributeImpl) attributes[i]).hasTag(tag)) {
                return data[i];
            }
        }
        throw new IllegalArgumentException("No such attribute");
    }

    /**
     * Returns the internal array itself, so callers' changes alter the row.
     */
    public final Object[] getAll() {
        return data;
    }

	
	public final JQueryAttribute[] getAttributes() {
		return attributes;
	}
}
