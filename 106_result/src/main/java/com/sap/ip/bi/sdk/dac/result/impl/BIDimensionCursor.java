/*
 * Exposes one named dimension of a result as a cursor over the columns set up by the
 * BIDimensionCursorFilter superclass, and splits those columns into attribute cursors. Columns
 * whose names begin with the attribute prefix are grouped by their name up to the next dot. For
 * each group, mapAttributes builds an index map of the matching column positions, and the group
 * name and its map go to a new BIDimensionAttributeCursor. The attribute cursor list is built on
 * the first request and then reused. Member and dimension lookups throw instead of returning a
 * value.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.impl.filter.BIDimensionCursorFilter;
import com.sap.ip.bi.sdk.exception.BISQLException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BIDimensionCursor extends BIDimensionCursorFilter
		implements IBIDimensionCursor, IBISynchronizeCursor {
	
	// logging related - begin
	private static final Location loggingLoc = Location.getLocation(
			(BIDimensionCursor.biDimensionCursorClass == null 
			? (BIDimensionCursor.biDimensionCursorClass = classForName("com.sap.ip.bi.sdk.dac.result.impl.BIDimensionCursor")) 
			: BIDimensionCursor.biDimensionCursorClass).getName());
	private static final Category loggingCat = BILoggingSetup.QUERY.getCategory();
	
	/**
	 * Tracing flag for the private method invocations. Affects all instances of the class. 
	 */
	private static final boolean tracePrivateMethods = false;
	// logging related - end

	private IBIMonitor monitor = null;
	private String name = null;
	private String attrPrefix = null;
	private String description = null;
	private BIDataSet dataSet = null;
    private IBIAxisCursor axis = null;
    /**
     * Holds the attribute cursors. It is null until getDimensionAttributeCursor first runs; after
     * that, every call returns this same list.
     */
    private List attrCursorList = null;
    private int offset = 0,length = 0;
	

    /**
     * Passes the source, name and window to the superclass and sets the prefix that findAttributes
     * and attrName test column names against.
     */
    BIDimensionCursor(String name, IBIAxisCursor axis, IBIResultSet source, int offset, int count)
               throws SQLException {
        super(source,name,offset,count);
        this.name = name;
        this.description = null;
        this.axis = axis;
        this.offset = offset;
        this.length = count;
        this.attrPrefix = "Attribute.";
    }
    
    /**
     * Same as the other constructor, but also hands the connection info to the superclass. The
     * inherited connectionInfo is passed to each attribute cursor and supplies the locale for
     * thrown errors.
     */
    BIDimensionCursor(
        IBIConnectionInfo connectionInfo,
        String name, 
        IBIAxisCursor axis,
        IBIResultSet source,
        int offset,
        int count) throws SQLException {
           super(connectionInfo,source,name,offset,count);
           this.name = name;
           this.description = null;
           this.axis = axis;
           this.offset = offset;
           this.length = count;
           this.attrPrefix = "Attribute.";
    }
 
    public String getName() {
    	String method = "getName()";
        loggingLoc.entering(method);
        try {
        	String retValue = null;
	        retValue = this.name;
			return retValue;
        } finally {
        	if(tracePrivateMethods)
        		loggingLoc.exiting();
        }
     }

    
    public com.sap.ip.bi.sdk.dac.result.IBIAxisCursor getAxisCursor() {
    	String method = "getAxisCursor()";
        loggingLoc.entering(method);
        try {
        	com.sap.ip.bi.sdk.dac.result.IBIAxisCursor retValue = null;
	        retValue = this.axis;
			return retValue;
        } finally {
        	if(tracePrivateMethods)
        		loggingLoc.exiting();
        }
     }

    
    public List getDimensionAttributeCursor() throws SQLException {
    	String method = "getDimensionAttributeCursor()";
        loggingLoc.entering(method);
        try {
        	List retValue = null;

	        // findAttributes yields distinct attribute names, and mapAttributes turns each one
	        // into a column map. The list follows HashSet iteration order, not column order. With
	        // no prefixed columns the list is empty but non-null, so the scan is not repeated.
	        if (this.attrCursorList == null) {
	            this.attrCursorList = new ArrayList();
	            Set attrNames = findAttributes();
	            Iterator iter = attrNames.iterator();
	            while (iter.hasNext()) {
	            	String attr = (String) iter.next();
	                int[] indexMap = mapAttributes(attr);
	                this.attrCursorList.add(new BIDimensionAttributeCursor(this.connectionInfo, this, attr, indexMap));
	            }
	        }
	        retValue = this.attrCursorList;
			return retValue;
        } finally {
        	if(tracePrivateMethods)
        		loggingLoc.exiting();
        }
     }

    
   public Object getMember() throws SQLException {
    	String method = "getMember()";
        loggingLoc.entering(method);
        try {
	        // Always throws sdk_1002 in the connection's locale; no member is ever returned.
	        SQLException sqx = new BISQLException(this.connectionInfo.getLocale(), "sdk_1002");
	        loggingLoc.throwing(method,sqx);
	        throw sqx;
        } finally {
        	if(tracePrivateMethods)
        		loggingLoc.exiting();
        }
     }

    
    public boolean isResultPosition() throws SQLException {
        return false;
     }

    
    public Object getDimension() throws SQLException {
    	String method = "getDimension()";
        loggingLoc.entering(method);
        try {
	        // Always throws sdk_1002, like getMember.
	        SQLException sqx = new BISQLException(this.connectionInfo.getLocale(), "sdk_1002");
	        loggingLoc.throwing(method,sqx);
	        throw sqx;
        } finally {
        	if(tracePrivateMethods)
        		loggingLoc.exiting();
        }
     }

    private int[] mapAttributes(String attrName) throws SQLException {
		String method = "mapAttributes(String)";
		if (tracePrivateMethods) {
        	loggingLoc.entering(method);
        }
		try {		
			int[] retValue = null;
        
	        ResultSetMetaData meta = this.getMetaData();
	        int count = meta.getColumnCount();
   	        // Slot 0 is a fixed 0 and slots 1..n receive 1-based column indices, so count+1 covers
   	        // the case where every column matches.
   	        int[] tmp = new int[count +1];
   	        tmp[0] = 0;
   	        // This local counts matches and hides the window field of the same name.
   	        int offset = 0;
   	        String colName = null;
   	        for (int i = 1; i <= count; i++) {
   	        	colName = meta.getColumnName(i);
   	        	// The prefix match includes the trailing dot that attrName keeps, so
   	        	// Attribute.COLOR. does not also match a column Attribute.COLORS.X.
   	        	if (colName != null && colName.startsWith(attrName)) {
   	        		tmp[++offset] = i;
   	        	}
   	        }
   	        // Trims to matches+1 entries. For example, columns 1 Key, 2 Attribute.COLOR.Key, 3
   	        // Attribute.COLOR.Text and 4 Attribute.SIZE.Key give [0, 2, 3] for Attribute.COLOR.
   	        int[] map = new int[offset+1];
   	        System.arraycopy(tmp, 0, map, 0, offset+1);
			retValue = map;
			return retValue;
		}finally {
			loggingLoc.exiting();
		}
	}

    private Set findAttributes() throws SQLException {
		String method = "findAttributes()";
		if (tracePrivateMethods) {
        	loggingLoc.entering(method);
        }
		try {
			Set retValue = null;
        
	        ResultSetMetaData meta = this.getMetaData();
	        int count = meta.getColumnCount();
	        // The set removes duplicates, so several columns of one attribute produce one name.
	        Set attrNames = new HashSet();
   	    	String colName = null;
   	    	for (int i = 1; i <= count; i++) {
   	    		colName = meta.getColumnName(i);
   	    		if (colName != null && colName.startsWith(this.attrPrefix)) {
   	    			attrNames.add(attrName(colName));
   	    		}
   	    	}
   	    	retValue = attrNames;
			return retValue;
		}finally {
			loggingLoc.exiting();
		}
	}

    /**
	 * Returns the leading part of the column name up to and including
	 * the first dot after the attribute prefix.
	 */
    private String attrName(String columnName) {
		String method = "attrName(String)";
		if (tracePrivateMethods) {
	       	loggingLoc.entering(method);
	    }
		try {
			String attrName = null;
	        // The dot search starts after the prefix, so the prefix's own dot is skipped. For
	        // Attribute.COLOR.Key, indexOf gives 15 and the substring is Attribute.COLOR. If no
	        // dot follows the prefix, indexOf is -1 and the result is empty.
	        attrName = columnName.substring(0,columnName.indexOf(".",this.attrPrefix.length())+1);
			return attrName;
		}finally {
			loggingLoc.exiting();
		}
	}

    protected IBIResultSet.Type getResultSetType() {
        return IBIResultSet.Type.ACCESS;
    }
    
    
    /**
     * Caches the class object whose name labels the logging location. It has no initializer, so
     * the value stored while loggingLoc is built is kept.
     */
    static Class biDimensionCursorClass;
    /**
     * Rethrows a missing class as the unchecked NoClassDefFoundError, so it can run inside a
     * static field initializer.
     */
    static Class classForName(String clsName) {
           try {
                  return Class.forName(clsName);
           } catch (ClassNotFoundException x) {
                  throw new NoClassDefFoundError(x.getMessage());
           }
    }
    
}
