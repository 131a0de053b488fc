/*
 * Wraps a JDBC statement's result set as a query result that skips the first `start` rows and
 * stops after at most `maxCount` rows. Rows are read one at a time through next() and hasNext(),
 * which share the cursor state (results, hasCurrent, current) with size() and rewind(). size()
 * walks to the end to count, then rewinds and steps forward again to the saved position.
 * prefetchAllRows() copies the remaining rows into a Vector and closes the statement; after that,
 * next, size and rewind read from the Vector, and it must run before iterator() is first called.
 * release() closes the current iterator, the statement and the result set.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.query.JQueryResult;
import com.sap.ip.me.api.persist.query.JQueryResultBuilder;
import com.sap.ip.me.api.persist.query.JQueryResultRow;
import com.sap.ip.me.api.services.MeIterator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class DBJQueryResultImpl implements JQueryResult {
    private final DBJQueryImpl   query;
    private Statement             stat;
    private final String         sql;
    private ResultSet            results;
    /**
     * Cleared by the first iterator() call or by prefetchAllRows; once false, prefetchAllRows
     * throws.
     */
    private boolean              canCacheResult  = true;
                                                  
    private boolean              rowsPrefetched  = false;
    /**
     * Non-null only after prefetchAllRows; when set, next, size and rewind use it instead of the
     * ResultSet.
     */
    private Vector               cachedRows      = null;
                                                  
    /**
     * When on, next() refills one row object on every call, so a row the caller kept changes its
     * values on the next call.
     */
    private boolean              cache           = false;
    /**
     * True while a row is waiting to be returned; also forced false once maxCount rows have been
     * returned.
     */
    private boolean              hasCurrent;
    /**
     * Rows returned since the start position (skipped rows not counted); also the index into
     * cachedRows.
     */
    private int                  current         = 0;
    private int                  size            = -1;
    private DBJQueryResultIterator currentIter     = null;

    private DBJQueryResultRowImpl     cachedRow      = null;

    private final int            start;
    private final int            maxCount;

    /**
     * Static, so one failed absolute() call switches every instance to re-executing the query when
     * it rewinds.
     */
    private static boolean       supportsRewind  = true;
                                                  
    DBJQueryResultImpl(DBJQueryImpl query, Statement stat, String sql, int start, int maxCount) throws SQLException {
        this.query = query;
        this.stat = stat;
        this.sql = sql;
        this.start = start;
        // A negative limit becomes Integer.MAX_VALUE, so the current == maxCount checks
        // effectively never end the iteration.
        this.maxCount = maxCount < 0 ? Integer.MAX_VALUE : maxCount;
        doQuery();
    }

    /**
     * Executes the SQL query and skips the rows before the start position.
     * @throws SQLException
     */
    private void doQuery() throws SQLException {
        results = stat.executeQuery(sql);
        // Example with start = 2: the loop consumes two rows, then next() moves onto the third
        // row, which is the first one returned; with fewer rows, hasCurrent ends false.
        int skip = start;
        while (--skip >= 0) {
            if (!results.next()) {
                hasCurrent = false;
                return;
            }
        }
        hasCurrent = results.next();
    }

    public final MeIterator iterator() {
        return (iterator(null));
    }
	
	/**
	 * For each result row in this query result instance an instance of 
	 * <code>com.sap.ip.me.api.persist.query.JQueryResultRow</code> are generated and the 
	 * passed <code>resultBuilder</code> method is called.
	 * 
	 * @param resultBuilder an instance of <code>com.sap.ip.me.api.persist.query.JQueryResultBuilder</code>, or null
	 * @return an iterator for accessing the query result rows
	 */
	public final MeIterator iterator(JQueryResultBuilder resultBuilder) {
        // Handing out an iterator rules out a later prefetchAllRows.
        canCacheResult = false;
        DBJQueryResultIterator iter = new DBJQueryResultIterator(this, resultBuilder);
        if (resultBuilder != null) {
			resultBuilder.startProcessing(query.getAttributes());  
        }
        // XXX Should support multiple simultaneous iterators on same JQueryResult
        if (currentIter != null) {
			// Only one iterator stays live; the previous one is closed first.
			currentIter.close();
		}
        currentIter = iter;
        return iter;
    }

    public final int size() {
        if (size < 0) {
            if (cachedRows != null) {
                size = cachedRows.size();
            } else {
                try {
                    // Determine the number of elements by
                    // iterating to the end.
                    int savedPos = current;
                    // Example: maxCount 5, current 2, 10 rows left: the loop stops at current 5,
                    // so size is 5; rewind, then two next() calls restore position 2.
                    while (hasCurrent) {
                        hasCurrent = results.next();
                        current += 1;
                        if (current == maxCount) {
							// Bypass rest of query when over the max limit
                        	hasCurrent = false; 
                        }
                    }
                    size = current;
                    // Equal values mean the cursor was already at the end, so no rewind is needed.
                    if (savedPos != current) {
                        rewind();
                        current = 0;
                        // Iterate to the saved position
                        while (savedPos > 0) {
                            hasCurrent = results.next();
                            current += 1;
                            savedPos -= 1;
                        }
                    }
                } catch (SQLException e) {
                    DBPersistenceManagerImpl.processSQLException(e, "Cannot determine size");
                    throw new RuntimeException("Cannot determine size");
                }
            }
        }
        return size;
    }

    final JQueryResultRow next() {
        if (!hasCurrent) {
			throw new IllegalStateException("Iterating past end of data");
		}
        if (cachedRows != null) {
            // Prefetched mode: the row comes from the Vector, and the maxCount limit was already
            // applied while filling it.
            JQueryResultRow row = (JQueryResultRow) cachedRows.elementAt(current++);
            hasCurrent = current < cachedRows.size();
            return (row);
        }
        try {
            // Reuse the previous row object only if caching is requested
        	DBJQueryResultRowImpl row;
            if (cache) {
				if (cachedRow != null) {
					row = cachedRow; 
				} else {
					row = new DBJQueryResultRowImpl(query.getAttributes());
				}
			} else {
			    row = new DBJQueryResultRowImpl(query.getAttributes());
			}
            
            // The columns are loaded before advancing, because the cursor sits on the row to
            // return.
            row.loadAttributes(results);
            if (cache) {
				cachedRow = row; // Save row for possible reuse
			} else {
			    cachedRow = null; // Clear out old row data
			}
            // Advancing after loading lets hasCurrent tell whether another row exists.
            hasCurrent = results.next();
            current++;
            if (current == maxCount) {
				// Bypass rest of query when over the max limit
                hasCurrent = false; 
            }
            return (row);
        } catch (SQLException e) {
            DBPersistenceManagerImpl.processSQLException(e, "Cannot load next object");
            throw new RuntimeException("Cannot load next object");
        }
    }

    final void rewind() {
        if (cachedRows == null) {
            try {
                // At current 0 the cursor already sits on the first row after the skipped ones, so
                // nothing is done.
                if (current != 0) {
                    if (supportsRewind) {
						try {
						    // Try using JDBC 2 API to position at the beginning
						    Method absolute = results.getClass().getMethod("absolute", new Class[] { Integer.TYPE });
						    // Called by reflection; JDBC rows are 1-based, so start 2 positions on
						    // row 3, the first non-skipped row.
						    hasCurrent = ((Boolean) absolute.invoke(results, new Object[] { new Integer(start + 1)}))
								.booleanValue();
						    Trace.getInstance("MI/Persistence").log(90,
						                                                 "JDBC 2 API ResultSet.absolute(int) is called successfully");
						} catch (NoSuchMethodException e) {
						    Trace.getInstance("MI/Persistence").log(90,
						                                                 "ResultSet.absolute(int) is not supported. Switching to re-executing mode.");
						    // Any failure disables absolute() for all instances and re-executes
						    // the query, which skips the start rows again.
						    supportsRewind = false;
						    reset();
						} catch (InvocationTargetException e) {
						    Trace.getInstance("MI/Persistence").log(90,
						                                                 "ResultSet.absolute(int) is not supported. Switching to re-executing mode.");
						    supportsRewind = false;
						    reset();
						} catch (IllegalAccessException e) {
						    Trace.getInstance("MI/Persistence").log(90,
						                                                 "ResultSet.absolute(int) is not supported. Switching to re-executing mode.");
						    supportsRewind = false;
						    reset();
						}
                        current = 0;
                    } else {
                        reset();
                    }
                }
            } catch (SQLException e) {
                DBPersistenceManagerImpl.processSQLException(e, "Cannot rewind query results");
                throw new RuntimeException("Cannot rewind query results");
            }
        } else {
            // With prefetched rows, rewinding only resets the index.
            hasCurrent = cachedRows.size() > 0;
        }
        current = 0;
    }

    private void reset() throws SQLException {
        Trace.getInstance("MI/Persistence").log(90, "resetting result set for rewinding");
        // The old result set is closed before re-executing, because doQuery replaces the results
        // field.
        results.close();
        doQuery();
    }

    final boolean hasNext() {
        return hasCurrent;
    }

    public final boolean setEnableCache(boolean on) {
        boolean old = cache;
        cache = on;
        return old;
    }

    public final void release() {
        Trace.getInstance("MI/Persistence").log(90, "release() called on JQueryResult");
        try {
            if (currentIter != null) {
				currentIter.close();
			}
            // Fields are nulled after closing, so a repeated release skips them.
            if (stat != null) {
                stat.close();
                stat = null;
            }
            if (results != null) {
                results.close();
                results = null;
            }
        } catch (SQLException e) {
            DBPersistenceManagerImpl.processSQLException(e, "Cannot close query results");
            throw new RuntimeException("Cannot close query results");
        }
    }

	
	public void prefetchAllRows() {
		if(rowsPrefetched)
			return;
			
		if(!canCacheResult)
			throw new IllegalStateException("Cannot cache rows when query already executed.");

		canCacheResult = false;
		boolean savedCache = cache;
		// Row reuse is switched off so each Vector element is a separate object; the flag is
		// restored at the end.
		cache = false;
		Vector v = new Vector();
		while(hasNext())
		{
			// next() stops at maxCount, so at most that many rows are copied.
			v.addElement(next());
		}
		
		try {
            // The statement is closed once all rows are copied; later reads never touch the
            // ResultSet.
            stat.close();
            stat = null;
            results = null;
        } catch (SQLException e) {
            DBPersistenceManagerImpl.processSQLException(e, "Cannot close SQL results");
            throw new RuntimeException("Cannot close SQL results");
        }
		results = null;
        cachedRows = v;
        current = 0;
        size = v.size();
        hasCurrent = (size > 0);
		cache = savedCache;
		rowsPrefetched = true;
	}
}
