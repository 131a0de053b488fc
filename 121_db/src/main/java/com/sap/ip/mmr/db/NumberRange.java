/*
 * Keeps named counters in BI_MMRNRRANGE and maps string values to numbers within a range in
 * BI_MMRNRSIDS. Each database call takes a RepositoryDB.MmrDbConnection tagged "[numberRange]" and
 * closes it in a finally block. The constructor builds both table definitions through getTables,
 * and getPSInsert and getPSMapInsert read those definitions, so they depend on that step having
 * run. getNextNumber reads a counter, then either inserts it at 1 or increments it, and commits.
 * addMapping and the read methods store and look up value–number pairs. Every public method is
 * synchronized on the instance, which serializes callers of one instance only.
 */
package com.sap.ip.mmr.db;

import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.dbmodel.Index;
import com.sap.ip.mmr.dbmodel.Table;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class implements the number range management for the Model Repository.
 */
public class NumberRange {

	/**
	 * Database table holding the current number of each number range.<br>
	 * <br>
	 * DB field NRID: Primary key, the number range ID.<br>
	 * DB field NRSID: Last number assigned within that number range.
	 */
	protected static final String DBTABLENUMBERRANGE = "BI_MMRNRRANGE";
	/**
	 * Maps a value to a number within a range, with columns NRID, NRVALUE and NRSID.
	 */
	protected static final String DBTABLENRSID = "BI_MMRNRSIDS";
	
	protected static final String FIELD_NRID_NAME = "NRID";
	protected static final int FIELD_NRID_SIZE = 10;
	
	protected static final String FIELD_NRSID_NAME = "NRSID";
	protected static final String FIELD_NMVALUE_NAME = "NRVALUE";
	/**
	 * Width of the NRVALUE column; unlike its neighbours this field is not final.
	 */
	protected static int FIELD_NMVALUE_SIZE = 240;
	
	protected static final String INDEX_NRSID_1_NAME = "01";
	
	private static final String CONNECTION_ID = "[numberRange]";
	
	/**
	 * First number handed out for a new range; readSID also returns it for an empty value.
	 */
	protected final static int SID_INITIAL = 1; 
	
	protected RepositoryDB repositoryDB;
	
	/**
	 * Built once by getTables; the insert helpers call getColumnList on these, so they must not be
	 * null.
	 */
	protected Table tableRange = null;
	protected Table tableSIDs = null;
	
	protected Index index1 = null;
	
	private static final Location location = Utilities.getUtilities().getLocation(NumberRange.class);

	
	public NumberRange (RepositoryDB repositoryDB) {
		this.repositoryDB = repositoryDB;
		initialize();
	}
	
	private void initialize () {
		getTables ();
	}
	
	
	/**
	 * Each call returns a new list holding the same two Table objects, whose columns are added
	 * only when a table is first built. In BI_MMRNRRANGE only NRID gets true as the fourth
	 * argument. The unique index on (NRID, NRSID) lets a number stand for at most one value per
	 * range.
	 */
	public List getTables () {
		
		List list = new ArrayList (3);

		if (null == tableRange) {
			tableRange = new Table (DBTABLENUMBERRANGE);
			
			tableRange.addColumn (FIELD_NRID_NAME, 0, FIELD_NRID_SIZE, true);
			tableRange.addColumn (FIELD_NRSID_NAME, 4, 10, false);
		}
		list.add(tableRange);
		
		if (null == tableSIDs) {
			tableSIDs = new Table (DBTABLENRSID);
			
			tableSIDs.addColumn (FIELD_NRID_NAME, 0, FIELD_NRID_SIZE, true);
			tableSIDs.addColumn (FIELD_NMVALUE_NAME, 1, FIELD_NMVALUE_SIZE, true);
			tableSIDs.addColumn (FIELD_NRSID_NAME, 4, 10, false);
			
			index1 = new Index (DBTABLENRSID, INDEX_NRSID_1_NAME);
			index1.addColumn (FIELD_NRID_NAME);
			index1.addColumn (FIELD_NRSID_NAME);
			index1.setUnique(true);
			
			tableSIDs.addIndex (index1);
		}
		list.add(tableSIDs);
		
		return list;
	}
	
	
	/**
	 * Each prepare helper logs a failure and returns null; the caller's next setString then
	 * throws, and the caller's own catch deals with it.
	 */
	protected PreparedStatement getPSSelect (Connection con) {
		String method = "getPSSelect(Connection con)";
		String sql = "SELECT " + FIELD_NRSID_NAME + " FROM " + DBTABLENUMBERRANGE + " WHERE " + FIELD_NRID_NAME + " = ?";
		PreparedStatement ps = null;
		try {
			ps = con.prepareStatement(sql);
		} catch (Exception t) {
			Repository.writeThrowableToCategoryStatic(method, t);
		}
		return ps;
	}
	
	
	protected PreparedStatement getPSUpdate (Connection con) {
		String method = "getPSUpdate(Connection con))";
		// The increment happens in SQL, so the stored value moves from n to n+1 without being
		// written back from Java.
		String sql = "UPDATE " + DBTABLENUMBERRANGE + " SET " + FIELD_NRSID_NAME + " = " + FIELD_NRSID_NAME + " + 1" + " WHERE " + FIELD_NRID_NAME + " = ?";
		PreparedStatement ps = null;
		try {
			ps = con.prepareStatement(sql);
		} catch (Exception t) {
			Repository.writeThrowableToCategoryStatic(method, t);
		}
		return ps;
	}
	
	
	protected PreparedStatement getPSInsert (Connection con) {
		String method = "getPSInsert(Connection con)";
		// The two placeholders are filled by getNextNumber: the trimmed range ID first, then
		// SID_INITIAL.
		String sql = "INSERT INTO " + DBTABLENUMBERRANGE + tableRange.getColumnList(true) + " VALUES (?, ?)";
				
		PreparedStatement ps = null;
		try {
			ps = con.prepareStatement(sql);
		} catch (Exception t) {
			Repository.writeThrowableToCategoryStatic(method, t);
		}
		return ps;
	}
	
	
	protected PreparedStatement getPSMapInsert (Connection con) {
		String method = "getPSMapInsert(Connection con)";
		// Filled by addMapping with the trimmed range ID, the untrimmed value and the number.
		String sql = "INSERT INTO " + DBTABLENRSID + tableSIDs.getColumnList(true) + " VALUES (?, ?, ?)";
		PreparedStatement ps = null;
		try {
			ps = con.prepareStatement(sql);
		} catch (Exception t) {
			Repository.writeThrowableToCategoryStatic(method, t);
		}
		return ps;
	}
	
	
	protected PreparedStatement getPSMapReadAll (Connection con) {
		String method = "getPSMapReadAll(Connection con)";
		String sql = "SELECT " + FIELD_NMVALUE_NAME + ", " + FIELD_NRSID_NAME + " FROM " + DBTABLENRSID + " WHERE " + FIELD_NRID_NAME + " = ?";
		PreparedStatement ps = null;
		try {
			ps = con.prepareStatement(sql);
		} catch (Exception t) {
			Repository.writeThrowableToCategoryStatic(method, t);
		}
		return ps;
	}
	
	
	protected PreparedStatement getPSMapReadValue (Connection con) {
		String method = "getPSMapReadValue(Connection con)";
		String sql = "SELECT " + FIELD_NMVALUE_NAME + " FROM " + DBTABLENRSID + " WHERE " + FIELD_NRID_NAME + " = ? AND " + FIELD_NRSID_NAME + " = ?";
		PreparedStatement ps = null;
		try {
			ps = con.prepareStatement(sql);
		} catch (Exception t) {
			Repository.writeThrowableToCategoryStatic(method, t);
		}
		return ps;
	}
	
	
	protected PreparedStatement getPSMapReadSID (Connection con) {
		String method = "getPSMapReadSID(Connection con)";
		String sql = "SELECT " + FIELD_NRSID_NAME + " FROM " + DBTABLENRSID + " WHERE " + FIELD_NRID_NAME + " = ? AND " + FIELD_NMVALUE_NAME + " = ?";
		PreparedStatement ps = null;
		try {
			ps = con.prepareStatement(sql);
		} catch (Exception t) {
			Repository.writeThrowableToCategoryStatic(method, t);
		}
		return ps;
	}


	/**
	 * Returns the next number of the given number range, creating the range
	 * with the initial number if it does not exist yet.
	 * 
	 * @param numberRangeID
	 *            the ID of the number range.
	 * @return int - the next number, or -1 if reading or creating the range failed.
	 */
	public synchronized int getNextNumber (String numberRangeID) {
		// Trace: with no row, it inserts 1 and returns 1; with a stored 5, it issues the update
		// and returns 6. If several rows match, the last one read wins. Any failure rolls back and
		// returns -1, a commit happens only on success, and the connection is always closed.
		String method = "getNextNumber(String numberRangeID)";
	
		int number = -1;
		RepositoryDB.MmrDbConnection con = RepositoryDB.MmrDbConnection.getMmrDbConnection(this.repositoryDB,
				CONNECTION_ID);
		
		try {
			PreparedStatement ps = null;
			ResultSet res = null;
			try {
				ps = getPSSelect (con.getDbConnection());
				
				ps.setString (1, numberRangeID.trim());
				
				res = ps.executeQuery();
				while (res.next()) {
					number = res.getInt(FIELD_NRSID_NAME);
				}
				
				res.close();
				ps.close();
			} catch (Exception e) {
				Repository.writeThrowableToCategoryStatic(method, e);
				con.rollback(method);
				return -1;
			}
			
			// A number below zero means no row was read, since the starting value is -1.
			if (number < 0) {
				try {
					// That number range ID has no stored value
					ps = getPSInsert (con.getDbConnection());
					
					ps.setString (1, numberRangeID.trim());
					ps.setInt (2, SID_INITIAL);
					
					ps.executeUpdate();
					
					number = SID_INITIAL;
					
					ps.close();
				} catch (Exception e) {
					Repository.writeThrowableToCategoryStatic(method, e);
					
					Repository.getCategory().errorT(
							location, method, 
							MMRResourceAccessor.getInstance().getMessageText("3108"), 
							new Object[] { numberRangeID });
					
					// A failure here is logged rather than thrown, because ps may be null when the
					// prepare failed.
					try {
						ps.close();
					}
					catch (Exception t) {
						Repository.writeThrowableToCategoryStatic(method, t);
					}
					
					con.rollback(method);
					return -1;
				}
			}
			else {
				try {
					// The local increment mirrors the "+ 1" in the update SQL, so the returned
					// value matches the stored one.
					number++;
					ps = getPSUpdate (con.getDbConnection());
					
					ps.setString (1, numberRangeID.trim());
					
					ps.executeUpdate();
					
					ps.close();
				} catch (Exception t) {
					Repository.writeThrowableToCategoryStatic(method, t);
					con.rollback(method);
					return -1;
				}
			}
			
			con.commit(method);
		}
		finally {
			con.close(method);
		}
		
		return number;
	}
	
	
	/**
	 * Returns false when the insert fails, for example a duplicate (range, number) pair rejected
	 * by the unique index, yet commit still runs in finally. The range ID is trimmed here but the
	 * value is not.
	 */
	public synchronized boolean addMapping (String numberRangeID, String value, int sid) {
		String method = "addMapping(String numberRangeID, String value, int sid)";
		
		RepositoryDB.MmrDbConnection con = RepositoryDB.MmrDbConnection.getMmrDbConnection(this.repositoryDB, CONNECTION_ID);
		PreparedStatement ps = null;
		boolean retcode = true;

		try {
			ps = getPSMapInsert (con.getDbConnection());
			
			ps.setString (1, numberRangeID.trim());
			ps.setString (2, value);
			ps.setInt (3, sid);

			ps.executeUpdate();
			
			ps.close();
		}
		catch (Exception t) {
			Repository.writeThrowableToCategoryStatic(method, t);
			retcode = false;
		}
		finally {
			con.commit(method);
			con.close(method);
		}
		return retcode;	}
	
	
	/**
	 * Keys are trimmed values and entries are the numbers as Strings, for example "foo" → "7";
	 * when two rows share a trimmed value, the later one read overwrites the earlier. On failure
	 * it returns whatever was read so far, possibly nothing.
	 */
	public synchronized HashMap readAll (String numberRangeID) {
		String method = "readAll(String numberRangeID)";
		
		RepositoryDB.MmrDbConnection con = RepositoryDB.MmrDbConnection.getMmrDbConnection(this.repositoryDB, CONNECTION_ID);
		PreparedStatement ps = null;
		
		HashMap mappings = new HashMap(100);

		try {
			ps = getPSMapReadAll (con.getDbConnection());
			
			ps.setString (1, numberRangeID.trim());
			
			ResultSet res = ps.executeQuery();
			
			int posValue = res.findColumn(FIELD_NMVALUE_NAME);
			int posSID = res.findColumn (FIELD_NRSID_NAME);
			
			while (res.next()) {
				String value = res.getString(posValue).trim();
				int sid = res.getInt(posSID);
				
				mappings.put(value, String.valueOf(sid));
			}
			
			res.close();
			ps.close();
		}
		catch (Exception t) {
			Repository.writeThrowableToCategoryStatic(method, t);
		}
		finally {
			con.close(method);
		}
		
		return mappings;
	}
	
	
	/**
	 * A negative number returns null without touching the database, and a missing row also gives
	 * null; the value read is trimmed.
	 */
	public synchronized String readValue (String numberRangeID, int sid) {
		String method = "readValue(String numberRangeID, int sid)";
		
		if (sid < 0)
			return null;
		
		RepositoryDB.MmrDbConnection con = RepositoryDB.MmrDbConnection.getMmrDbConnection(this.repositoryDB, CONNECTION_ID);
		PreparedStatement ps = null;
		
		String value = null;

		try {
			ps = getPSMapReadValue (con.getDbConnection());
			
			ps.setString (1, numberRangeID.trim());
			ps.setInt (2, sid);
			
			ResultSet res = ps.executeQuery();
			
			int posValue = res.findColumn(FIELD_NMVALUE_NAME);
			
			if (res.next()) {
				value = res.getString(posValue).trim();
			}
			
			res.close();
			ps.close();
		}
		catch (Exception t) {
			Repository.writeThrowableToCategoryStatic(method, t);
		}
		finally {
			con.commit(method);
			con.close(method);
		}
		
		return value;
	}
	
	
	/**
	 * An empty value returns SID_INITIAL without a query, and -1 means not found. Unlike the other
	 * readers, failures are logged and rethrown as RuntimeException; a null value fails at
	 * value.trim() and is handled the same way.
	 */
	public synchronized int readSID (String numberRangeID, String value) {
		String method = "readSID(String numberRangeID, String value)";
		
		if ((value != null) && (value.length() < 1))
			return SID_INITIAL;
		
		RepositoryDB.MmrDbConnection con = RepositoryDB.MmrDbConnection.getMmrDbConnection(this.repositoryDB, CONNECTION_ID);
		PreparedStatement ps = null;
		
		int sid = -1;

		try {
			ps = getPSMapReadSID (con.getDbConnection());
			
			ps.setString (1, numberRangeID.trim());
			ps.setString (2, value.trim());
			
			ResultSet res = ps.executeQuery();
			
			int posSID = res.findColumn (FIELD_NRSID_NAME);
			
			if (res.next()) {
				sid = res.getInt(posSID);
			}
			
			res.close();
			ps.close();
		}
		catch (Exception t) {
			Repository.writeThrowableToCategoryStatic(method, t);
			throw new RuntimeException(t);
		}
		finally {
			con.close(method);
		}
		
		return sid;
	}
	
	
	/**
	 * Renders each range ID and its current number as HTML table rows, using the caller's
	 * connection. After a failure the closing tag is still appended, so the output holds the rows
	 * read so far.
	 */
	public synchronized String getDBInformation (Connection con) {
		String method = "getDBInformation(Connection con)";
		
		StringBuffer state = new StringBuffer();
		
		state.append("<br/><br/><h2>" + RepositoryServer.getMessageTextMMR("9025") + "</h2>");
		state.append("<table border=\"1\" cellspacing=\"0\" cellpadding=\"5\" >\n");
		state.append("<tr><th>" + RepositoryServer.getMessageTextMMR("9026") + "</th><th>Number</th></tr>\n");
		
		String sql = "SELECT " + FIELD_NRID_NAME + ", " + FIELD_NRSID_NAME + " FROM " + DBTABLENUMBERRANGE;
		
		try {
			PreparedStatement stmt = con.prepareStatement(sql);
			ResultSet set =  stmt.executeQuery();

			while (set.next()) {
				String nrid = set.getString(1);
				long   nrsid = set.getLong(2);
				
				state.append("<tr>");
				state.append("<td>"); state.append(nrid); state.append("</td>");
				state.append("<td>"); state.append(nrsid); state.append("</td>");
				state.append("</tr>");
				
			}
		}
		catch (Exception t) {
			Repository.writeThrowableToCategoryStatic(method, t);
		}
		state.append("</table>\n");
		
		return state.toString();
	}

}
