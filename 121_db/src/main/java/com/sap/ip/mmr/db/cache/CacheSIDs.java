package com.sap.ip.mmr.db.cache;

import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.db.RepositoryDB;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Caches the corresponding SIDs and attribute values for a given number range.
 * It is used for the number ranges OBJTYPE, WORKSPACE, JAVACLNAME and DEPLOYUNIT.  
 *
 */
public class CacheSIDs {

	protected RepositoryDB repositoryDB;

	private String numberRangeID;

	/**
	 * Both maps hold SIDs as decimal strings (SID 42 is stored as "42") and are kept as inverses;
	 * every write goes through addPair or readAll.
	 */
	private HashMap valueToSID;

	private HashMap SIDToValue;

	private boolean readAllDone= false;

	private static final Location location= Utilities.getUtilities().getLocation(CacheSIDs.class);

	/**
	 * Constructor
	 * 
	 * @param numberRangeID the number range id
	 * @param repositoryDB the repository database
	 */
	public CacheSIDs(String numberRangeID, RepositoryDB repositoryDB) {
		this.numberRangeID= numberRangeID;
		this.repositoryDB= repositoryDB;

		initialize();
	}

	/**
	 * Initialize
	 *
	 */
	private void initialize() {
		valueToSID= new HashMap();
		SIDToValue= new HashMap();
	}

	/**
	 * Returns the SID of an attribute value.
	 * 
	 * @param value the attribute value
	 * @return the SID of the attribute value. If the value is null or empty or no SID can be assigned -1 will returned.
	 */
	public synchronized int getSIDForValue(String value) {
		int sid= -1;

		// Null and zero-length values return -1 without touching the database.
		if (value != null && value.length() >= 1) {
			if (!valueToSID.containsKey(value)) {
				// On a cache miss the database mapping is used first; a new number is allotted
				// only when the database has none.
				sid= repositoryDB.getNumberRange().readSID(numberRangeID, value);
				if (sid < 0) { // the SID is not found in the database. So we add it.
					sid= addValue(value);
				}

				if (sid >= 0) {
					addPair(value, sid);
				}
			} else {
				String sids= (String) valueToSID.get(value);
				// Stored as a string, so it is parsed back to int.
				sid= Integer.parseInt(sids);
			}
		}

		return sid;
	}

	/**
	 * Returns the value of an attribute SID.
	 * 
	 * @param sid the attribute sid
	 * @return  the value of the attribute sid. If no value assigned to the SID, null will returned.
	 */
	public synchronized String getValueBySID(int sid) {
		String method= "String getValueBySID(int sid)";
		String value= null;

		if (sid < 0) {
			return null;
		}

		String sidKey= String.valueOf(sid);

		// A SID unknown to the database is logged with message 3100 on every call, because nothing
		// is cached for it.
		if (!SIDToValue.containsKey(sidKey)) {
			value= repositoryDB.getNumberRange().readValue(numberRangeID, sid);
			if (value == null) { // the value is not found in the database. Nothing to do
				Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText("3100"), new Object[] { numberRangeID, new Integer(sid)});
			} else {
				addPair(value, sid);
			}
		} else {
			value= (String) SIDToValue.get(sidKey);
		}

		return value;
	}

	/**
	 * Reads all attribute values and SIDs into the cache.
	 */
	public synchronized void readAll() {
		// Runs at most once per instance. Both maps are replaced, not merged, so afterwards they
		// hold exactly what the database returned.
		if (!readAllDone) {
			HashMap mappings=  repositoryDB.getNumberRange().readAll(numberRangeID);	
			valueToSID= new HashMap(mappings.size());
			SIDToValue= new HashMap(mappings.size());
			Iterator iter= mappings.keySet().iterator();
			while (iter.hasNext()) {
				String value= (String) iter.next();
				String sid= (String) mappings.get(value);
				valueToSID.put(value, sid);
				SIDToValue.put(sid, value);
			}
			
			readAllDone= true;
		}
	}

	/**
	 * Adds a number range element to the persistence. 
	 * 
	 * @param value the attribute value which should be stored in the database
	 * @return the sid of the new object.
	 */
	private int addValue(String value) {
		String method= "addValue(String value)";
		// A negative number is logged with message 3101, nothing is stored, and the negative SID
		// is handed back to the caller.
		int sid= repositoryDB.getNumberRange().getNextNumber(numberRangeID);
		if (sid < 0) {
			Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText("3101"), new Object[] { numberRangeID });
		} else {
			repositoryDB.getNumberRange().addMapping(numberRangeID , value, sid);

			// The caller also calls addPair with the same pair, so the second put writes the same
			// entries again.
			this.addPair(value, sid);
		}

		return sid;
	}

	/**
	 * Adds one value mapping to the number range
	 * 
	 * @param value the attribute value
	 * @param sid the sid of the attribute value
	 */
	private void addPair(String value, int sid) {
		valueToSID.put(value, String.valueOf(sid));
		SIDToValue.put(String.valueOf(sid), value);
	}

}
