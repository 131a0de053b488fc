package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.core.PersistenceRuntime;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.persist.jdbc.formatters.DBSqlFormatter;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This is the DB specific implementation of an attribute descriptor.
 */

 public class DBAttributeDescriptorImpl implements AttributeDescriptor, IAttributeDescriptor {
    
    /**
     * Name of attribute
     */
    private final String name;
    
    /**
     * Type of attribute
     */
    final AttributeType type;
    
    /**
     * Max. length of attribute - for strings
     */
    private final int length;
    
    /**
     * Number of instances
     */
    private final int multiple;
    
    /**
     * decimals
     */
    private final int dec;
    
    /**
     * true if is index
     */
    boolean isIndex;
    
    /**
     * Looked up from the runtime on the first construction and kept for all later instances; until
     * then maxNameLen keeps its default of 18.
     */
    private static DBRepresentor representor = null;
	private static final int INIT_POS = -1;
	private static int maxNameLen = 18;
    
    /**
     * Position (index) within a Persistent
     */
	int pos = INIT_POS;
	
	String colName;
	
	private final DBSqlFormatter formatter; 
    
    /**
     * String builder on class level to create strings 
     * without many garbage collection calls!
     */
    private static final MeStringBuffer sb = new MeStringBuffer(32);
    
    /**
      * Creates a new DBAttributeDescriptor
      * @param name name of attribute
      * @param type type of attribute
      * @param mult number of instances of attribute
      * @param length length of attribute
      * @param dec number of decimals
      * @param isIndex flag for index attribute
      */
    DBAttributeDescriptorImpl(String name, AttributeType type, int mult, int length, int dec, boolean isIndex) {
        if (name == null) throw new NullPointerException("name is null");
        if (name.length() == 0) throw new IllegalArgumentException("name is invalid");
        if (type == null) throw new NullPointerException("type is null");
        
        this.name = name;    
        this.type = type;
        // Values below the floor are raised to it: a multiple of 0 or less becomes 1, and a
        // negative length or dec becomes 0.
        this.multiple = Math.max(1, mult);
        this.length = Math.max(0, length);        
        this.dec = Math.max(0, dec);
        this.isIndex = isIndex;
        
    	if (representor == null) {
    		representor = ((DBPersistenceRuntimeImpl)PersistenceRuntime.getInstance()).getDbManager().getRepresentor();
    		maxNameLen = representor.getMaxTableNameLength(); 
    	}
    	formatter = representor.getFormatter(type);
    }
    
    /**
     * Static factory method to transform a given AttributeDescriptor into a DBAttributeDescriptor.
     * @return The new DBAttributeDescriptor
     */
    static final DBAttributeDescriptorImpl create(AttributeDescriptor desc) {
		return new DBAttributeDescriptorImpl(
				desc.getName(),
				desc.getType(),
				desc.getMultiple(),
				desc.getLength(),
				desc.getDecimals(),
				desc.isIndex());
	}
	
	/**
	 * Returns the name of the attribute in the database.
	 * @return the name of the attribute in the database.
	 */
	public final String getColumnName() {
		// Before setPos has run this is the bare attribute name, without quotes.
		return colName == null ? name : colName; 
	}
	
	/**
	 * Needs setPos first, because colName is null before it. For a multiple attribute colName
	 * holds only the opening quote, so this adds "_i" and the closing quote. For example, colName
	 * "ADDR with i = 2 gives "ADDR_2".
	 */
	public final String getColumnName(int i) {
		if (i < 0 || i >= multiple) {
			throw new IllegalArgumentException("ColumnName: index is out of range");
		}
		sb.clear();
		sb.append(colName.substring(0, colName.length())).append('_').append(Integer.toString(i)).append('"');
		return sb.toString();
	}
	
	/**
	 * Set the position of the attribute within a Descriptor.
	 */
	final void setPos(int pos) {
		// Setting the same position again does nothing. Setting a different one after the first
		// throws, so the column name never changes once derived.
		if ( pos != this.pos) {
			if (this.pos != INIT_POS) {
				throw new RuntimeException("Position was already set and cannot be set differently");
			}
			this.pos = pos;
			if ( multiple == 1 ) {
				// A name that fits is quoted as it is. A longer one is cut to maxNameLen - 4
				// characters and the position is added. With 18, a 25-character name at pos 7
				// gives its first 14 characters plus "_7".
				if (name.length() <= maxNameLen) {
					colName = new StringBuffer().append('"').append(name).append('"').toString();
				} else {
					// replace the last characters under the maxNameLen limit
					sb.clear();
					sb.append('"').append(name.substring(0, maxNameLen -4)).append('_').append(Integer.toString(pos)).append('"');
					colName = sb.toString();
				}
			} else {
				// The closing quote is left off here because getColumnName(int) adds "_i" and the
				// quote for each instance. A name of maxNameLen - 2 characters or more is cut to
				// maxNameLen - 6 characters and given "_pos". With 18 and pos 7 that is 12
				// characters plus "_7", and then "_0", "_1" and so on.
				if (name.length() < maxNameLen -2) {
					colName = new StringBuffer().append('"').append(name).toString();
				} else {
					// replace the last characters under the maxNameLen limit.		
					sb.clear();
					sb.append('"').append(name.substring(0, maxNameLen -6)).append('_').append(Integer.toString(pos));
					colName = sb.toString();
				}
			}
		}
	}
	
	final int getPos() {
		return pos;
	}   
	  
    /**
     * Appends the SQL representation of the given value to the buffer
     * @return the buffer
     */
    public final MeStringBuffer toSQLValue(MeStringBuffer buf, Object obj) throws SQLException {    	
    	return formatter.toSQLValue(buf, obj, length, dec);   
	}    
    
    /**
     * Appends the SQL representation of the given value for a "starts with" comparison to the buffer
     * @return the buffer
     */
    public final MeStringBuffer toSQLValueStartsWith(MeStringBuffer buffer, Object obj) throws SQLException {		
		return formatter.toSQLValueStartsWith(buffer, obj, length, dec);  
    }
    
    public final MeStringBuffer toSQLValueContains(MeStringBuffer buffer, Object obj) throws SQLException {
    	return formatter.toSQLValueContains(buffer, obj, length, dec);    	
    }
    
    /**
     * Return a value for a result set at specified position.
     * @param  rset the result set from which to get the value
     * @param  pos the position of the value in the result set
     * @return the value as a Java Object
     */
    public final Object toValue(ResultSet rset, int pos) throws SQLException {    	
    	return formatter.toValue(rset, pos, length, dec);
    }
  
    /**
     * Writes one column definition, or for a multiple attribute a comma-separated list with one
     * definition per index, such as "X_0" INTEGER,"X_1" INTEGER.
     */
    final void toMetaCreate(MeStringBuffer strb) {
		if (getMultiple() != 1) {
			int mmax = multiple;
			for (int m = 0; m <  mmax; m++) {
				if (m > 0) {
					strb.append(',');
				}
				toMetaCreate(m, strb);
			}
		} else {
			strb.append(getColumnName()).append(' ');
			formatter.toMetaCreate(strb, length, dec);
		}
	}
	  
	private final void toMetaCreate(int idx, MeStringBuffer buf) {
		buf.append(getColumnName(idx)).append(' ');
		formatter.toMetaCreate(buf, length, dec);		
	} 
	
	public final MeStringBuffer toSQLValueLike(MeStringBuffer buffer, Object obj) throws SQLException {
		return formatter.toSQLValueLike(buffer, obj, length, dec);    	
	}

	public final MeStringBuffer toSQLValueAsterisk(MeStringBuffer buffer, Object obj) throws SQLException {
		return formatter.toSQLValueAsterisk(buffer, obj, length, dec);    	
	}
	
	public final MeStringBuffer appendWithUpper(MeStringBuffer buffer, Object obj) {
		return formatter.toSQLUpperCase(buffer, obj);    	
	}
	
	public final MeStringBuffer toSQLValueUpper(MeStringBuffer buffer, Object obj) throws SQLException {
		return formatter.toSQLValueUpper(buffer, obj, length, dec);    	
	}

	final MeStringBuffer toSQLValueCharProcessor(MeStringBuffer buffer, char[] chars, int off, int lenValue) {
		return formatter.toSQLValueCharProcessor(buffer, chars, off, lenValue, length, dec);    	       
	}
	
    public String toString() {
        MeStringBuffer strbuf = new MeStringBuffer(128);
        strbuf.append(name).append(' ');
        if(formatter != null)
	        formatter.toMetaCreate(strbuf, length, dec);
        return strbuf.toString();
    }

	public final String getName() {
		return name;
	}

	public final AttributeType getType() {
		return type;
	}

	public final int getMultiple() {
		return multiple;
	}

	public final int getLength() {
		return length;
	}

	public int getDecimals() {
		return dec;
	}
	
	public final String toSqlString() {
		return null;
	}

	public final boolean isIndex() { 
		return isIndex; 
	}

	public final boolean isMultiple() { 
		return multiple != 1; 
	}
}
