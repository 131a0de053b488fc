package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.meta.DescriptorRuntime;
import com.sap.ip.me.spi.persist.IPersistenceException;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * BlobTable provides a storage pool for binary data. 
 * The binary data (byte[]) is stored inside a blob table. 
 * Each Persistent stores just one int in this case (the key 
 * under which the binary data is stored).
 * Binary data bigger than the maximum blob size of the database 
 * is stored in several chunks under the same key.
 */

final class DBBlobTable {

    private static final String KEY_FIELDNAME = "BLOBKEY";
    private static final String CHUNK_FIELDNAME = "CHUNK_ID";
    private static final String CLASSTYPE_FIELDNAME = "CLASSTYPE";
       
    /** Attribute Descriptors for table definition */
    private static final DBAttributeDescriptorImpl[] ATT_DESCRIPTORS;
       
    static {
        // create attribute descriptors   
        try {
            // Built once when the class loads. If this fails, the exception is logged and class
            // initialisation fails.
            DescriptorRuntime runtime   = DescriptorRuntime.getInstance();
            ATT_DESCRIPTORS             = new DBAttributeDescriptorImpl[3];
           
            ATT_DESCRIPTORS[0]          = (DBAttributeDescriptorImpl) runtime.createAttributeDescriptor(KEY_FIELDNAME, AttributeType.INTEGER, 1, 10, true);
            ATT_DESCRIPTORS[1]          = (DBAttributeDescriptorImpl) runtime.createAttributeDescriptor(CHUNK_FIELDNAME, AttributeType.INTEGER, 1, 10, true);
            ATT_DESCRIPTORS[2]          = (DBAttributeDescriptorImpl) runtime.createAttributeDescriptor(CLASSTYPE_FIELDNAME, AttributeType.STRING, 1, 128, false);
        } catch(Exception e) {
            AppLog.getInstance("MI/Persistence").logException(e, true);
            throw new RuntimeException("Attribute descriptors for BlobTable could not be created");            
        }   	
    }
    
    // Variables
    private static final Trace TRACE  = Trace.getInstance("MI/Persistence");
    /**
     * In-memory counter of the highest key handed out. New keys are maxKey + 1. On an empty table
     * MAX yields NULL, which getInt reads as 0, so the first key is 1.
     */
    private int maxKey = -1;
    private DBRepresentor dbRep;
    private final String tableName;
    private final int chunkSize;

    /** Internal StringBuffer for SQL string generation */
    private final MeStringBuffer sb;

    /**
     * This is the constructor for the Blob table, 
     * it creates a physical blob table if it not already exists 
     */
    public DBBlobTable(String name, DBRepresentor representor) throws SQLException {        
        // The table must exist before readMaxKey can query it.
        representor.createBlobTable(name, ATT_DESCRIPTORS);        
        sb = new MeStringBuffer(196);
        dbRep = representor;
        tableName = name;
        maxKey = readMaxKey();
        chunkSize = dbRep.getMaxBlobSize();
    } 
    
    /**
     * Inserts a bytearray into the blob table. If the bytearray is bigger 
     * than chunkSize, it will be split into as many chunks as needed, all
     * with the same Blobkey but different CHUNK_IDs, starting at 0.
     * The method returns the BlobHandle. The chunks are concatenated again 
     * when a Blob is retrieved from the DB    
     */
    public DBBlobHandle insert(byte[] blob, String classtype) {
        if(classtype == null)
            throw new IllegalArgumentException("classtype is null");
        // The key is reserved before the insert and taken back on failure, so a failed insert does
        // not use up a key.
        maxKey++; 
        try {
        	
        	insert(maxKey, blob, classtype);
        } catch(SQLException e) {
            maxKey--;
            DBPersistenceRuntimeImpl.processSQLException(e,"BlobTable.insert()");
            throw new IPersistenceException("During BlobTable.insert()", e);
        }
        return new DBBlobHandle(maxKey, this);        
    }    
    
    /** inserts blob(s) with the specified key*/
    private final void insert(int key, byte[] blob, String classtype) throws SQLException {
    	
    	Connection con = dbRep.getConnection();
    	PreparedStatement insertStatement = con.prepareStatement(getPreparedInsertStatement());
    	
    	int numChunks = 1;    	
    	if(blob != null && blob.length > chunkSize) {
    	    // The + 0.5 can only overcount, never undercount, and the loop stops once remaining
    	    // reaches 0. For example, 2500 bytes with chunkSize 1000 gives ceil(3.0) = 3 chunks of
    	    // 1000, 1000 and 500. 3000 bytes gives ceil(3.5) = 4, but only three rows are written.
    	    float d = blob.length / (float) chunkSize;
    	    numChunks = (int) Math.ceil(d + 0.5f);
    	}    		
    	
    	try {
    		int offset = 0;
    		// A null blob starts with remaining 1 so that one row with a NULL value is still
    		// written. An empty array starts with remaining 0, so no row is written, and getBlob
    		// then returns null for that key.
    		int remaining = blob != null ? blob.length : 1;
    		for (int i=0; i<numChunks && remaining != 0; i++) {
    			insertStatement.setInt(1, key);
    			insertStatement.setInt(2, i);
    			insertStatement.setString(3, classtype);
    			
    			// A blob that fits in one chunk is bound directly without copying.
    			if (numChunks == 1) {
    				insertStatement.setBytes(4, blob);
    			} else if (remaining < chunkSize) {
    				byte[] current = new byte[remaining];
    				System.arraycopy(blob, offset, current, 0, remaining);
    				if (TRACE.isLogging(90)) TRACE.log(90, new StringBuffer().append("BlobTable insert chunk ").append(i).append('/').append(remaining).append('k').toString());
    				insertStatement.setBytes(4, current);
    				remaining = 0;
        			offset = blob.length;
    			} else {
    				byte[] current = new byte[chunkSize];
    				System.arraycopy(blob, offset, current, 0, chunkSize);
    				if (TRACE.isLogging(90)) TRACE.log(90, new StringBuffer().append("BlobTable insert chunk ").append(i).append('/').append(chunkSize).append('k').toString());
    				insertStatement.setBytes(4, current);
    			    remaining = remaining - chunkSize;
    			    offset = offset + chunkSize;
    			}
    			insertStatement.execute();
    		}
    	} finally {
    		if(insertStatement != null)
    			insertStatement.close();
    	}
    }

    /**
     * Update the bytearray using the specified key. 
     * If the bytearray is bigger than chunkSize, it will be split into 
     * as many chunks as needed, all with the same Blobkey but different CHUNK_IDs, 
     * starting at 0.
     * @param key the key of the blob in the table that shall be updated
     * @param blob the new blob to update, it will be stored in chunks 
     * of max. chunkSize bytes in the table
     */
    public void update(int key, byte[] blob, String classtype) throws SQLException {
    	
    	Connection con = dbRep.getConnection();
    	
    	// blob must not be null here. A blob that fits is overwritten in place and any further
    	// chunks are removed. Rows matching the key keep their classtype.
    	if(blob.length <= chunkSize) {
    		PreparedStatement updateStatement = con.prepareStatement(getPreparedUpdateStatement(key));
    		PreparedStatement deleteStatement = null;
    		try {
    			deleteStatement = con.prepareStatement(getPreparedDeleteFurtherChunksStatement());
    			deleteStatement.setInt(1, key);
    			deleteStatement.execute();
    			updateStatement.setBytes(1, blob);
    			updateStatement.execute();
    		} catch(SQLException e) {
    			DBPersistenceRuntimeImpl.processSQLException(e,"Update MI_BLOBTAB key="+key);
    			throw e;    			
    		} finally {
    			if(deleteStatement != null)
    				deleteStatement.close();
    			if(updateStatement != null)
    				updateStatement.close();
    		}
    	} else {
    		// A larger blob is stored again under the same key by deleting every chunk and
    		// inserting fresh ones. If the insert fails after the delete, the key has no rows
    		// left.
    		delete(key);
    		try {
    			insert(key, blob, classtype);
    		} catch(SQLException e) {
    			DBPersistenceRuntimeImpl.processSQLException(e,"BlobTable.insert()");
    			throw e;    			
    		} 
    	}
    }
    
    /** 
     * Delete blob with specified key. All chunks will be deleted. 
     * @param key identifies the blob to be deleted
     */
    public void delete(int key) throws SQLException {
    	try {
    		dbRep.executeUpdate(getDeleteStatement(key));
        } catch(SQLException e) {
            DBPersistenceRuntimeImpl.processSQLException(e,"Delete from MI_BLOBTAB key="+key);
            throw e;            
        }
    }
    
    /** 
     * Deletes all entries of a specified classtype.   
     * @param classtype specifies which entries will be deleted
     */
    public void deleteAll(String classtype) throws PersistenceException {
        try {
            dbRep.executeUpdate(getDeleteAllStatement(classtype));
        } catch (SQLException e) {
            DBPersistenceRuntimeImpl.processSQLException(e, "Delete from MI_BLOBTAB classtype=" + classtype);
            throw new PersistenceException("Database Error during BlobTable.deleteAll for classtype:" + classtype);
        }
    }
    
    /** Reads the bytes from the blob table identified by the key 
     * @param key identifies the occurances in the table
     */
    public byte[] getBlob(int key) throws SQLException {
    	
    	Statement stmt = dbRep.getStatement();
    	try {
    		ResultSet rs = stmt.executeQuery(getSelectStatement(key));
    		byte[] blob = null;
    		int count = 0;
    		// Chunks are joined in the order the result set returns them. When no row matches the
    		// key, null is returned.
    		while (rs.next()) {    			    			
    			byte[] temp = rs.getBytes(1);
    			if(count == 0) {
    				blob = temp;
    			} else {
    				// copy array    				
    				byte[] concat = new byte[blob.length + temp.length];
    				System.arraycopy(blob,0,concat,0,blob.length);
    				System.arraycopy(temp,0,concat,blob.length,temp.length);   
    				blob = concat; 
    			}
    			count++;
    		}
    		rs.close();
    		return blob;
    	} catch (SQLException e) {
    		DBPersistenceRuntimeImpl.processSQLException(e,"Select from MI_BLOBTAB key="+key);
    		throw e;
    	} catch(OutOfMemoryError oom) {
    		// Logged at level 10 and rethrown so the caller still sees the error.
    		TRACE.log(10, "OutOfMemoryError during getBlob()!");
    		throw oom;
    	}
    	
    }
    
    /**
     * Constructs a prepared SQL Statement for adding a blob to the table.
     * @see java.sql.PreparedStatement
     */
    private String getPreparedInsertStatement() {

        // The shared buffer sb is cleared at the start of every statement builder, so each
        // builder's output is independent of the previous one.
        sb.clear();
        sb.append("insert into ").append(tableName).append(" (");
        sb.append(KEY_FIELDNAME).append(',').append(CHUNK_FIELDNAME).append(',').append(CLASSTYPE_FIELDNAME);
        sb.append(",BLOBJECT) values (?,?,?,?)");
        
        String sqlStr = sb.toString();
        TRACE.log(90, sqlStr);
        return sqlStr;
    }
    
    /**
     * Constructs a prepared SQL Statement for updating a blob in the database.
     * @see java.sql.PreparedStatement     
     */
    private String getPreparedUpdateStatement(int key) {
        sb.clear();
        sb.append("update ").append(tableName).append(" set BLOBJECT = ? where ");
        // append where clause
        sb.append(KEY_FIELDNAME).append(" = ");
        sb.append(Integer.toString(key));        
        String sqlStr = sb.toString();
        TRACE.log(90, sqlStr);
        return sqlStr;
    }
    
    /**
     * Constructs a prepared SQL Statement for deleting all chunks but the first of a blob.
     */
    private String getPreparedDeleteFurtherChunksStatement() {
        sb.clear();
        sb.append("delete from ").append(tableName).append(" where ");
        sb.append(KEY_FIELDNAME).append(" = ? and ").append(CHUNK_FIELDNAME).append(" > 0");
        String sqlStr = sb.toString();
        TRACE.log(90, sqlStr);
        return sqlStr;
    }
    
    private String getDeleteStatement(int key) {
        sb.clear();
        sb.append("delete from ").append(tableName).append(" where ");
        // append where clause
        sb.append(KEY_FIELDNAME).append(" = ");
        sb.append(Integer.toString(key));
        String sqlStr = sb.toString();
        TRACE.log(90, sqlStr);
        return sqlStr;
    }
    
    private String getDeleteAllStatement(String classtype) {
        sb.clear();
        sb.append("delete from ").append(tableName).append(" where ");
        sb.append(CLASSTYPE_FIELDNAME).append(" ='");
        if (classtype == null) {
            sb.append(classtype);
        } else {
            // escape single quotes inside the literal
            for (int i = 0; i < classtype.length(); i++) {
                char c = classtype.charAt(i);
                if (c == '\'') {
                    sb.append('\'');
                }
                sb.append(c);
            }
        }
        sb.append('\'');
        String sqlStr = sb.toString();
        TRACE.log(90, sqlStr);
        return sqlStr;
    }
    
    /**
     * constructs a valid SQL Select for reading a blob 
     */
    private String getSelectStatement(int key) {
        sb.clear();
        sb.append("select BLOBJECT from ").append(tableName).append(" where ");
        // append where clause
        sb.append(KEY_FIELDNAME).append(" = ");
        sb.append(Integer.toString(key));
        sb.append(" order by ").append(CHUNK_FIELDNAME);
        String sqlStr = sb.toString();
        TRACE.log(90, sqlStr);
        return sqlStr;
    }
    
    /**
     * retrieve/initialize the highest used keyvalue
     */
    private int readMaxKey() throws SQLException {
        try {            
            Statement statement = dbRep.getStatement();
            ResultSet rs = dbRep.executeQuery(statement, getStatementForMaxValue());
            try {
                // MAX returns one row even on an empty table. The 0 fallback covers the case where
                // no row comes back at all.
                if (rs.next()) {
                    return rs.getInt(1);
                } else {
                    return 0;
                }                
            } finally {
                 rs.close();
            }            
        } catch (SQLException e) {            
            throw dbRep.getVerifiedSQLException(e, tableName);
        }
    } 
               
    /**
     * returns a Statement to retrieve the maximum used key.
     */
    private String getStatementForMaxValue() {
        sb.clear();
        sb.append("SELECT MAX(").append(KEY_FIELDNAME).append(") from ").append(tableName);
        String sqlStr = sb.toString();
        TRACE.log(90, sqlStr);
        return sqlStr;
    }   
}
