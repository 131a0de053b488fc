package com.sap.ip.mmr.db.search;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.db.RepositoryDB;
import com.sap.ip.mmr.dbmodel.Table;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.search.AttributesValues;
import com.sap.ip.mmr.search.IQueryFilters;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.jmi.reflect.RefObject;

/**
 * @see AttributesValues
 */
public class AttributesValuesDB
{
  private Table tableData;
  private Table tableQueue;
  private RepositoryDB repositoryDB;
  /**
   * Set while updateSearch runs on this instance; nested calls return immediately.
   */
  private boolean isUpdating = false;
  /**
   * Workspace SID 3 and type SID 17 give the key "3__17".
   */
  private Map mapWorkspaceAndType = new TreeMap(); // key: <workspaceSid>__<typeSid>


  protected class AVAndTimestamp
  {
    public AttributesValues av = new AttributesValues();
    /**
     * Stays 0 until a stored row has been read or saved. Entries with 0 are never reused from the
     * cache.
     */
    long lastChanged = 0;
  }


  /**
   * Constructor for AttributesValuesDB
   * @param repositoryDB
   */
  public AttributesValuesDB(RepositoryDB repositoryDB)
  {
    this.repositoryDB = repositoryDB;
  	// Defines the tables up front, because every statement takes its table names from tableData
  	// and tableQueue.
  	getTables();
  }


  /**
   * Defines the data table BI_MMRAVD and the queue table BI_MMRAVQ, if not done yet.
   * @return the data table and the queue table
   */
  public Collection getTables()
  {
  	List l = new LinkedList();
  	// Each table definition is built only once; later calls return the same objects.
  	if (tableData == null)
  	{
  		String name = "BI_MMRAVD";
  		tableData = new Table(name);
  		// The inserts in saveAttributesValues and markForUpdate bind values positionally in this
  		// column order. Reordering columns requires changing them.
  		tableData.addColumn("WORKSPACE",  4, 10, true);
  		tableData.addColumn("OBJTYPE",    4, 10, true);
  		tableData.addColumn("LASTCHANGED",9, 2,  false);
  		tableData.addColumn("XML",        7, 0,  false);
  	}
  	l.add(tableData);
  	if (tableQueue == null)
  	{
  		String nameUpdate = "BI_MMRAVQ";
  		tableQueue = new Table(nameUpdate);
  		tableQueue.addColumn("WORKSPACE",   4, 10, true);
  		tableQueue.addColumn("OBJTYPE",     4, 10, true);
  		tableQueue.addColumn("MOFID",       1, 36, true);
  		tableQueue.addColumn("NEEDSUPDATE", 0, 1,  false);
  	}
  	l.add(tableQueue);
  	return l;
  }


  /**
   * Key of the cached attributes values for a workspace and type.
   */
  protected String getKey(int workspaceSid, int typeSid)
  {
  	return workspaceSid + "__" + typeSid;
  }


  /**
   * Returns the attributes values for the workspace and type, updating the cache if needed.
   *
   * @param connection
   * @param con
   * @param workspace
   * @param qualifiedNameOfType
   * @return
   */
  protected AttributesValues getAttributesValues(IConnection connection, Connection con,
  	                                             IWorkspace workspace, String[] qualifiedNameOfType)
  {
  	int workspaceSid = repositoryDB.getSIDForValue("WORKSPACE", workspace.getName());
  	String qnot = Utilities.getUtilities().encodeMmrQualifiedName(qualifiedNameOfType);
  	int typeSid = repositoryDB.getSIDForValue("OBJTYPE", qnot);
  	String key = getKey(workspaceSid, typeSid);
  	AVAndTimestamp avatRead = (AVAndTimestamp)mapWorkspaceAndType.get(key);
  	AVAndTimestamp avat = updateAttributesValues(connection, con, workspaceSid, typeSid, avatRead, workspace, qualifiedNameOfType);
  	// A reused entry is already in the map; only a newly loaded one has to be stored.
  	if ((avat != null) && (avat != avatRead))
  		mapWorkspaceAndType.put(key, avat);
  	return avat.av;
  }

  
  /**
   * Returns the cached entry if it is still current, otherwise loads it from the database,
   * rebuilding the stored data if it cannot be read.
   *
   * @param connection
   * @param con
   * @param workspaceSid
   * @param typeSid
   * @param avat
   * @param workspace
   * @param qualifiedNameOfType
   * @return
   */
  protected AVAndTimestamp updateAttributesValues(IConnection connection, Connection con, int workspaceSid, int typeSid,
                                                  AVAndTimestamp avat, IWorkspace workspace, String[] qualifiedNameOfType)
  {  
  	// A cached entry is reused only when a stored row exists, its LASTCHANGED is not newer than
  	// the cached value, and the cached value is above 0. Otherwise the data is loaded again from
  	// BI_MMRAVD.
  	AVAndTimestamp avatUpdated = null;
    if (avat != null)
    {
    	long lastChanged = readLastChanged(connection, con, workspaceSid, typeSid);
    	if (lastChanged < 0)
    	{
    		// There is no stored row or it could not be read, so the cached entry is dropped and
    		// the data is loaded again below.
    		String key = getKey(workspaceSid, typeSid);
    		mapWorkspaceAndType.remove(key);
    	}
    	else
      if (lastChanged <= avat.lastChanged)
      {
        if (avat.lastChanged > 0)
          avatUpdated = avat;
      }
    }
    if (avatUpdated == null)
    {
      avatUpdated = loadAttributesValues(connection, con, workspaceSid, typeSid);
      if (avatUpdated == null)
      {
      	// Stored data that cannot be imported is removed together with its queue rows. The next
      	// updateSearch then finds no data row and queues every instance of the type again.
      	delete(con, workspaceSid, typeSid);
	      try { con.commit(); }
	      catch (SQLException e) { avatUpdated = null; }
    		// When reached from inside updateSearch, isUpdating is already set and this call
    		// returns at once, so only the second load runs.
    		updateSearch(connection, workspace, qualifiedNameOfType);
    		avatUpdated = loadAttributesValues(connection, con, workspaceSid, typeSid);
      }
    }
    return avatUpdated;
  }


  /**
   * Reads the time of the last change of the stored data.
   *
   * @param connection
   * @param con
   * @param workspaceSid
   * @param typeSid
   * @return the timestamp, or -1 if no data is stored
   */
  protected long readLastChanged(IConnection connection, Connection con, int workspaceSid, int typeSid)
  {
  	String method = "readLastChanged(...)";
    // Stays -1 when no row exists or the query fails; the caller treats both cases as no stored
    // data.
    long lastChanged = -1;
    String sql = "SELECT LASTCHANGED FROM " + tableData.getName() +
                 " WHERE WORKSPACE = ?" +
                 " AND OBJTYPE = ?";
    PreparedStatement ps = null;
    ResultSet res = null;
       
    try
    {
      ps  = con.prepareStatement(sql);
      ps.setInt(1, workspaceSid);
      ps.setInt(2, typeSid);
      res = ps.executeQuery();
      if (res.next())
        lastChanged = res.getLong(1);
    }
    catch (Exception t) { connection.getRepository().writeThrowableToCategory(method, t); }
    finally
    {
      try
      {
        if (res != null) res.close();
        if (ps  != null) ps.close();
      }
      catch (Exception t) { connection.getRepository().writeThrowableToCategory(method, t); }
    }
    return lastChanged;
  }


  /**
   * Loads the stored attributes values.
   *
   * @param connection
   * @param con
   * @param workspaceSid
   * @param typeSid
   * @return the loaded entry, or null if the stored data could not be imported
   */
  protected AVAndTimestamp loadAttributesValues(IConnection connection, Connection con, int workspaceSid, int typeSid)
  {
    String method = "loadAttributesValues(...)";
    // With no stored row, the result has an empty AttributesValues and lastChanged 0.
    AVAndTimestamp avat = new AVAndTimestamp();
    String sql =
      "SELECT LASTCHANGED, XML FROM " + tableData.getName() +
      " WHERE WORKSPACE = ?" +
      " AND OBJTYPE = ?";
    PreparedStatement ps = null;
    ResultSet res = null;

    try
    {
      ps  = con.prepareStatement(sql);
      ps.setInt(1, workspaceSid);
      ps.setInt(2, typeSid);
      res = ps.executeQuery();
      if (res.next())
      {
        avat.lastChanged = res.getLong(1);
        InputStream is = res.getBinaryStream(2);
        if (is != null)
        {
          avat.av = AttributesValues.importSerialized(is);
          // null is returned only when the stored bytes cannot be imported; the caller then
          // rebuilds the data.
          if (avat.av != null)
            return avat;
          return null;
        }
      }
    }
    catch (Exception t) { connection.getRepository().writeThrowableToCategory(method, t); }
    finally
    {
      try
      {
        if (res != null) res.close();
        if (ps  != null) ps.close();
      }
      catch (Exception t) { connection.getRepository().writeThrowableToCategory(method, t); }
    }
    return avat;
  }


  /**
   * Stores the cached attributes values, updating the existing row or inserting a new one.
   *
   * @param connection
   * @param con
   * @param workspaceSid
   * @param typeSid
   */
  protected void saveAttributesValues(IConnection connection, Connection con, int workspaceSid, int typeSid)
  {
    String method = "saveAttributesValues(...)";
    String key = getKey(workspaceSid, typeSid);
    // Only the cached entry is written. Changes made to the instance returned by
    // getAttributesValues reach the database because that instance is the one held in the map.
    AVAndTimestamp avat = (AVAndTimestamp)mapWorkspaceAndType.get(key);
    if (avat == null)
      return;
    // The same timestamp goes into the cache and the row. Other cached copies compare against it
    // in updateAttributesValues and reload when the row is newer.
    avat.lastChanged = System.currentTimeMillis();
    String sqlUpdate =
      "UPDATE " + tableData.getName() + " SET " +
      "LASTCHANGED = ?," +
      "XML = ?" +
      " WHERE WORKSPACE = ?" +
      " AND OBJTYPE = ?";
    String sqlInsert =
      "INSERT INTO " + tableData.getName() + tableData.getColumnList(true) +
      " VALUES (?, ?, ?, ?)";
    PreparedStatement ps = null;

    try
    {
      byte data[] = avat.av.exportSerialized();
      ByteArrayInputStream bais = new ByteArrayInputStream(data);

      ps = con.prepareStatement(sqlUpdate);
      ps.setLong(1, avat.lastChanged);
      ps.setBinaryStream(2, bais, data.length);
      ps.setInt(3, workspaceSid);
      ps.setInt(4, typeSid);
      int updates = ps.executeUpdate();
      // No row was updated, so the group has no stored data yet and a new row is inserted.
      if (updates != 1)
      {
        bais.close();
        ps.close();

        // The first stream was consumed by the update, so a fresh one is bound.
        bais = new ByteArrayInputStream(data);
        ps = con.prepareStatement(sqlInsert);
        // Values are bound in the column order defined in getTables: WORKSPACE, OBJTYPE,
        // LASTCHANGED, XML.
        ps.setInt(1, workspaceSid);
        ps.setInt(2, typeSid);
        ps.setLong(3, avat.lastChanged);
        ps.setBinaryStream(4, bais, data.length);
        ps.executeUpdate();
      }
    }
    catch (Exception t) { connection.getRepository().writeThrowableToCategory(method, t); throw new RuntimeException(t); }
    finally
    {
      try
      {
        if (ps != null) ps.close();
      }
      catch (Exception t) { connection.getRepository().writeThrowableToCategory(method, t); }
    }
  }


  /**
   * Searches for attributes (if filters are specified), or returns a collection of all objects (if filters are not specified).
   * The persistence layer might return null or empty collections,
   * in which case an empty list is returned.
   *
   * @param connection The connection for this user.
   * @param workspace the workspace
   * @param qualifiedNameOfType the qualified name of the type, or null for all objects of the workspace
   * @param filters The classification search parameters
   * @return a list of the matching MOFIDs
   *
   * @see com.sap.ip.mmr.search.AttributesValues#query(String[], IQueryFilters)
   */
  public List query(IConnection connection, IWorkspace workspace, String qualifiedNameOfType[], IQueryFilters filters)
  {
    String method = "query(Connection con, int workspaceSid, String[] qualifiedNameOfType, IQueryFilters filters)";
    List mofIds = new ArrayList();
  	int workspaceSid = repositoryDB.getSIDForValue("WORKSPACE", workspace.getName());
  	String qnot = Utilities.getUtilities().encodeMmrQualifiedName(qualifiedNameOfType);
  	int typeSid = repositoryDB.getSIDForValue("OBJTYPE", qnot);
    // Without filters the stored attributes values are not consulted; the ids come straight from
    // the repository.
    if ((filters == null) ||
        ((filters != null) && (filters.size() <= 0)))
    {
      Collection col = null;
      try
      {
        if(qualifiedNameOfType == null)
        {
          // select all MofIds for a workspace
          col = repositoryDB.selectAllMofIds(connection, workspaceSid);
        }
        else
        {
          // select all MofIds form a Workspace for an MMR Type
          col = repositoryDB.selectAllOfType(connection, workspaceSid, typeSid);
        }
      }
      catch (Exception t) { connection.getRepository().writeThrowableToCategory(method, t); }
      if (col != null && col.size() > 0)
        mofIds.addAll(col);
    }
    else
    {
      // Queued changes are applied first so the query sees current values.
      updateSearch(connection, workspace, qualifiedNameOfType);
  		RepositoryDB.MmrDbConnection con = RepositoryDB.MmrDbConnection.getMmrDbConnection(repositoryDB, connection);
  	  try
  	  {
        AttributesValues av = getAttributesValues(connection, con.getDbConnection(), workspace, qualifiedNameOfType);
        List l = av.query(qualifiedNameOfType, filters);
        if ((l != null) && (l.size() > 0))
          mofIds.addAll(l);
      }
      finally { con.close(method); }
    }
    return mofIds;
  }


  /**
   * Delete the data stored for this workspace.
   * @param workspaceSid ID of the workspace.
   */
  public void delete(Connection con, int workspaceSid)
  {
    String method = "delete(Connection con, int workspaceSid)";
    // The data rows are deleted before the queue rows. Nothing is committed here, and a failure in
    // the first statement skips the second.
    try
    {
      String sql1 = "DELETE FROM " + tableData.getName() +
        " WHERE WORKSPACE = ?";
      PreparedStatement ps = con.prepareStatement(sql1);
      ps.setInt(1, workspaceSid);
      ps.executeUpdate();
      ps.close();

      String sql2 = "DELETE FROM " + tableQueue.getName() +
        " WHERE WORKSPACE = ?";
      ps = con.prepareStatement(sql2);
      ps.setInt(1, workspaceSid);
      ps.executeUpdate();
      ps.close();

    }
    catch(Exception t) { Repository.writeThrowableToCategoryStatic(method, t); }
  }


  /**
   * Delete the data stored for this workspace and type.
   * @param workspaceSid ID of the workspace.
   * @param typeSid ID of the type for the groups to be deleted.
   */
  public void delete(Connection con, int workspaceSid, int typeSid)
  {
    String method = "delete(Connection con, int workspaceSid, int typeSid)";
    // Removing the data row makes isFullUpdateRequired true, so the next updateSearch queues every
    // instance of the type again. Not committed here.
    try
    {
      String sql1 = "DELETE FROM " + tableData.getName() +
        " WHERE WORKSPACE = ?" +
        " AND OBJTYPE = ?";
      PreparedStatement ps = con.prepareStatement(sql1);
      ps.setInt(1, workspaceSid);
      ps.setInt(2, typeSid);
      ps.executeUpdate();
      ps.close();

      String sql2 = "DELETE FROM " + tableQueue.getName() +
        " WHERE WORKSPACE = ?" +
        " AND OBJTYPE = ?";
      ps = con.prepareStatement(sql2);
      ps.setInt(1, workspaceSid);
      ps.setInt(2, typeSid);
      ps.executeUpdate();
      ps.close();

    }
    catch(Exception t) { Repository.writeThrowableToCategoryStatic(method, t); }
  }


  /**
   * Delete all data stored in BI_MMRAVD and BI_MMRAVQ.
   *
   */
  public void delete(Connection con)
  {
    String method = "delete(Connection con)";
    try
    {
      String sql1 = "DELETE FROM " + tableData.getName();
      PreparedStatement ps = con.prepareStatement(sql1);
      ps.executeUpdate();
      ps.close();

      String sql2 = "DELETE FROM " + tableQueue.getName();
      ps = con.prepareStatement(sql2);
      ps.executeUpdate();
      ps.close();

    }
    catch(Exception t) { Repository.writeThrowableToCategoryStatic(method, t); }
  }


  /**
   * 1. Queue all mofIds of the workspace/ type for update if no attributes values are stored yet.
   * 2. Get the mofIds from table BI_MMRAVQ that need an update.
   * 3. For every mofId
   *    a) select the object from the repository
   *    b) if found, send its attributes values to the AttributesValues instance, otherwise
   *                  remove the attributes values for that mofId.
   * 4. Save the AttributesValues to BI_MMRAVD and reset the update flags in BI_MMRAVQ.
   *
   * @param connection
   * @param workspace
   * @param qualifiedNameOfType
   */
  public void updateSearch(IConnection connection, IWorkspace workspace, String[] qualifiedNameOfType)
  {
    String method = "updateSearch(IConnection connection, IWorkspace workspace)";
    // Guards against reentry: getAttributesValues below may call updateSearch again through
    // updateAttributesValues.
    if (isUpdating)
      return;
    else
      isUpdating = true;
    List ids = new LinkedList();
    int workspaceSid = repositoryDB.getSIDForValue("WORKSPACE", workspace.getName());
  	RepositoryDB.MmrDbConnection con = RepositoryDB.MmrDbConnection.getMmrDbConnection(repositoryDB, connection);
  	try
  	{
      String qnot = Utilities.getUtilities().encodeMmrQualifiedName(qualifiedNameOfType);
    	int typeSid = repositoryDB.getSIDForValue("OBJTYPE", qnot);
      // When no data row exists yet, every instance of the type is queued first, so the loop below
      // builds the data from scratch.
      markForFullUpdate(connection, con.getDbConnection(), workspaceSid, typeSid);
      // The returned instance is the one held in mapWorkspaceAndType, which saveAttributesValues
      // writes.
      AttributesValues av = getAttributesValues(connection, con.getDbConnection(), workspace, qualifiedNameOfType);
  
      // get the entries from BI_MMRAVQ where NEEDSUPDATE = true for the type:
      PreparedStatement psMofIds = null;
      ResultSet resModIds = null;
      try
      {
        String sqlMofIds =
          "SELECT MOFID" +
          " FROM " + tableQueue.getName() +
          " WHERE WORKSPACE = ? AND " +
          "OBJTYPE = ? AND " +
          "NEEDSUPDATE = ? ";
        psMofIds = con.getDbConnection().prepareStatement(sqlMofIds);
        psMofIds.setInt(1, workspaceSid);
        psMofIds.setInt(2, typeSid);
        psMofIds.setString(3, RepositoryDB.booleanJavaToDb(true));
  
        List mofIds = new ArrayList();
        List mofIdsUpdated = new ArrayList();
        ResultSet res = psMofIds.executeQuery();
        while (res.next())
        {
          String mofId = res.getString(1);
          mofIds.add(mofId);
        }
        if (mofIds.size() > 0)
        {
          // update the AttributesValues instance in memory:
          for (Iterator iterMofId = mofIds.iterator(); iterMofId.hasNext();)
          {
            String mofId = (String) iterMofId.next();
            try
            {
              // ids is reused as a one-element list for each select.
              ids.clear();
              ids.add(mofId);
              Collection c = connection.getRepository().select(ids);
              if (c != null && c.size() > 0)
              {
                for (Iterator i = c.iterator(); i.hasNext();)
                {
                  RefObject refObject = (RefObject)i.next();
                  av.addInstance(refObject);
                }
              }
              else  // delete from av
              {
                // The object is no longer found in the repository, so its values are removed.
                av.deleteInstance(mofId);
              }
              // Ids whose processing throws are not added here. They keep NEEDSUPDATE true and are
              // retried on the next run.
              mofIdsUpdated.add(mofId);
            }
            catch (Exception t) { connection.getRepository().writeThrowableToCategory(method, t); }
          }
  
          // The values are saved before the queue flags are cleared.
          saveAttributesValues(connection, con.getDbConnection(), workspaceSid, typeSid);
          // markForUpdate takes one type per id, so the same typeSid is repeated for every entry.
          int typeSids[] = new int[mofIdsUpdated.size()];
          for (int i = 0; i < mofIdsUpdated.size(); i++)
            typeSids[i] = typeSid;

          markForUpdate(con.getDbConnection(), workspaceSid, typeSids, mofIdsUpdated, false);
          mofIdsUpdated.clear();
        
          con.commit(method);
        }
      }
      catch (Exception t) { connection.getRepository().writeThrowableToCategory(method, t); }
      finally
      {
        // Reset here so that later calls can run again.
        isUpdating = false;
        try
        {
          if (resModIds != null) resModIds.close();
          if (psMofIds  != null) psMofIds.close();
        }
        catch (Exception t) { connection.getRepository().writeThrowableToCategory(method, t); }
        // Commits whatever has been written, even when the block above ended with an exception.
        con.commit(method);
      }
  	}
  	finally { isUpdating = false; con.close(method); }
  }


  /**
   * Adds all mofIds of the specified workspace and type to the queue with the update flag set to true,
   * if no attributes values have been stored for the group yet.
   *
   */
  private void markForFullUpdate(IConnection connection, Connection con, int workspaceSid, int typeSid)
  {
    String method = "markForFullUpdate(...)";
    if (isFullUpdateRequired(connection, con, workspaceSid, typeSid))
    {
      List mofIds = new ArrayList();
      PreparedStatement ps = null;
      ResultSet res = null;

      try
      {
        // BI_MMRINST supplies every instance of the workspace and type. All of them are queued
        // with NEEDSUPDATE true.
        String sql = "SELECT MOFID FROM BI_MMRINST" +
                     " WHERE WORKSPACE = ?" +
                     " AND OBJTYPE = ?";
        ps  = con.prepareStatement(sql);
        ps.setInt(1, workspaceSid);
        ps.setInt(2, typeSid);
        res = ps.executeQuery();

        while (res.next())
        {
          String mofId = res.getString(1);
          mofIds.add(mofId);
        }
      }
      catch (Exception t) { connection.getRepository().writeThrowableToCategory(method, t); }
      finally
      {
        try
        {
          if (res != null) res.close();
          if (ps  != null) ps.close();
        }
        catch (Exception t) { connection.getRepository().writeThrowableToCategory(method, t); }
      }

      int typeSids[] = new int[mofIds.size()];
      for (int i = 0; i < mofIds.size(); i++)
        typeSids[i] = typeSid;
      markForUpdate(con, workspaceSid, typeSids, mofIds, true);
    }
  }


  /**
   * Checks whether no attributes values are stored for the workspace and type.
   *
   * @param connection
   * @param con
   * @param workspaceSid
   * @param typeSid
   * @return true if no row exists in BI_MMRAVD
   */
  private boolean isFullUpdateRequired(IConnection connection, Connection con, int workspaceSid, int typeSid)
  {
    String method = "isFullUpdateRequired(...)";
    PreparedStatement ps = null;
    ResultSet res = null;
    // Starts as true, so a failing query also reports that a full update is required.
    boolean isEmpty = true;

    try
    {
      String sql =
        "SELECT WORKSPACE FROM " + tableData.getName() +
        " WHERE WORKSPACE = ?" +
        " AND OBJTYPE = ? ";
      ps = con.prepareStatement(sql);
      ps.setInt(1, workspaceSid);
      ps.setInt(2, typeSid);
      res = ps.executeQuery();

      if (res.next())
        isEmpty = false;
    }
    catch (Exception t) { connection.getRepository().writeThrowableToCategory(method, t); }
    finally
    {
      try
      {
        if (res != null) res.close();
        if (ps  != null) ps.close();
      }
      catch (Exception t) { connection.getRepository().writeThrowableToCategory(method, t); }
    }
    return isEmpty;
  }


  /**
   * @param con
   * @param workspaceSid
   * @param typeSid
   * @param collectionMofIds
   * @param mustBeUpdated
   */
  public boolean markForUpdate(Connection con, int workspaceSid, int[] typeSid, Collection collectionMofIds, boolean mustBeUpdated)
  {
    // Sets NEEDSUPDATE to mustBeUpdated for each id and inserts any queue rows that don't exist.
    // Nothing is committed here; the caller commits. Always returns true, even when a batch fails.
    String method = "markForUpdate(Connection con, int workspaceSid, int typeSid, List mofIds, boolean mustBeUpdated)";


    PreparedStatement psInsert = null;
    PreparedStatement psUpdate = null;
  
    try
    {
      int counters[] = null;
      int counter=0;
      int MAX = 100;
      // typeSid runs parallel to collectionMofIds: typeSid[k] is the type of the k-th id in
      // iteration order.
      String mofIds[] = new String[collectionMofIds.size()];
      Set setMofIdsDone = new HashSet();
      String sqlUpdate =
        "UPDATE " + tableQueue.getName() + " SET NEEDSUPDATE = ?" +
        " WHERE WORKSPACE = ?" +
        " AND OBJTYPE = ?" +
        " AND MOFID = ?";
      String sqlInsert =
        "INSERT INTO " + tableQueue.getName() + tableQueue.getColumnList(true) +
        " VALUES (?, ?, ?, ?)";
      psUpdate = con.prepareStatement(sqlUpdate);
      psInsert = con.prepareStatement(sqlInsert);
  
      int counterStart=0;
      int counterBlock=0;
      int counterDone=0;
      int typeSidsDone[] = new int[collectionMofIds.size()];
      // first update for all mofIds
      for (Iterator i = collectionMofIds.iterator(); i.hasNext(); )
      {
        mofIds[counterDone] = (String)i.next();
        // A duplicate id in the collection is sent only once per call.
        if (setMofIdsDone.contains(mofIds[counterDone]) == false)
        {
          setMofIdsDone.add(mofIds[counterDone]);
          typeSidsDone[counterDone] = typeSid[counter];
          psUpdate.setString(1, RepositoryDB.booleanJavaToDb(mustBeUpdated));
          psUpdate.setInt(2, workspaceSid);
          psUpdate.setInt(3, typeSid[counter]);
          psUpdate.setString(4, mofIds[counterDone]);
          psUpdate.addBatch();
          counterDone++;
  
          // if maximum block size is reached, it is executed.
          counterBlock++;
        }
          // A block runs after every MAX distinct ids or at the last element. For 250 distinct ids
          // the blocks hold 100, 100 and 50 entries, and counterStart moves 0, 100, 200, so
          // counterStart+j finds the id and type of each batch entry.
          if ((counterBlock > 0) && ((counterBlock == MAX) || (counter+1 >= collectionMofIds.size())))
          {
            counters = psUpdate.executeBatch();
            psUpdate.clearBatch();
            counterBlock = 0;
  
            // then if errors occured, execute only this entries as insert:
            for (int j=0; j < counters.length; j++)
            {
              // An update count other than 1 means there is no queue row yet for this id, so it is
              // inserted instead. Update-then-insert keeps one row per workspace, type and id.
              if (counters[j] != 1)
              {
                psInsert.setInt(1, workspaceSid);
                psInsert.setInt(2, typeSidsDone[counterStart+j]);
                psInsert.setString(3, mofIds[counterStart+j]);
                psInsert.setString(4, RepositoryDB.booleanJavaToDb(mustBeUpdated));
                psInsert.addBatch();
              }
            }
            // Insert batch failures are ignored. The update results of the block are already
            // applied.
            try
            {
              counters = psInsert.executeBatch();
  
              psInsert.clearBatch();
            }
            catch (Exception t)
            {
            }
            counterStart=counterStart+100;
          }
        counter++;
      }
  
    }
    catch (Exception t) { Repository.writeThrowableToCategoryStatic(method, t); }
    finally
    {
      try
      {
        if (psInsert != null) psInsert.close();
        if (psUpdate != null) psUpdate.close();
      }
      catch (Exception t) { Repository.writeThrowableToCategoryStatic(method, t); }
    }
    return true;
  }


  /**
   * Queries the data from BI_MMRAVD for the specified workspace and type,
   * and returns it as XML.
   *
   * @param rdb
   * @param mapParameters allowed keys are "workspace" and "type" with String values.
   * @return the XML export of the data from BI_MMRAVD
   */
  public String getMMRDBInformation(RepositoryDB rdb, Map mapParameters)
  {
    String method = "getMMRDBInformation(RepositoryDB rdb, Map mapParameters)";
    StringBuffer info = new StringBuffer();
    String wsName = (String)mapParameters.get("workspace");
    String typeName = (String)mapParameters.get("type");
    // Both parameters are required; if either is missing, an empty string is returned.
    if ((wsName == null) ||
        (typeName == null))
      return info.toString();
    RepositoryDB.MmrDbConnection con = RepositoryDB.MmrDbConnection.getMmrDbConnection(rdb);
  	PreparedStatement stmt = null;
  	ResultSet set = null;

  	try
  	{
      int workspaceSid = rdb.getSIDForValue("WORKSPACE", wsName);
      // The type is looked up as given, so it must be in the encoded form that
      // encodeMmrQualifiedName produces.
      int typeSid = rdb.getSIDForValue("OBJTYPE", typeName);
      // The IConnection argument is null here; loadAttributesValues uses it only for logging.
      AVAndTimestamp avat = loadAttributesValues(null, con.getDbConnection(), workspaceSid, typeSid);
  		if ((avat != null) && (avat.av != null))
      {
        info.append(avat.av.xmlExport());
      }
      else
      {
        info.append("<error>no data returned from database</error>\n");
      }
  	}
    catch (Exception e)
    {
      return "<error><exception>" + e.toString() + "</exception></error>\n";
    }
  	finally
  	{
  		try
  		{
  			if (stmt != null) stmt.close();
  			if (set != null)  set.close();
  		}
  		catch (Exception e) { return "<error><exception>" + e.toString() + "</exception></error>\n"; }
      con.close(method);
  	}
    return info.toString();
  }


  /**
   * Appends the current sizes of the tables BI_MMRAVD and BI_MMRAVQ as an HTML table.
   *
   * @param rdb
   * @param state
   */
  public void getMMRDBInformation(RepositoryDB rdb, StringBuffer state)
  {
    state.append("<br/><br/><h2>" + RepositoryServer.getMessageTextMMR("9033") + "</h2>");
    state.append("<table border=\"1\" cellspacing=\"0\" cellpadding=\"5\" >\n");
    state.append("<tr><th>" + RepositoryServer.getMessageTextMMR("9034") + "</th><th>" + RepositoryServer.getMessageTextMMR("9035") + "</th></tr>\n");
    state.append(rdb.getTableCount(tableData));
    state.append(rdb.getTableCount(tableQueue));
    state.append(getTableCountToBeUpdated(rdb));
  	state.append("</table>\n");
  }
  
  /**
   * Returns HTML table rows with the number of entries in BI_MMRAVQ that need an update,
   * grouped by workspace.
   *
   * @param rdb
   */
  public String getTableCountToBeUpdated(RepositoryDB rdb)
  {
    String method = "getTableCountToBeUpdated(RepositoryDB rdb)";
    StringBuffer state = new StringBuffer();
    // Returns one row per workspace, counting the queue entries still flagged for update.
    String sql =
      "SELECT COUNT(*), WORKSPACE" +
      " FROM " + tableQueue.getName() +
      " WHERE NEEDSUPDATE = ? " +
      " GROUP BY WORKSPACE";
    long numOfRows = 0L;
    RepositoryDB.MmrDbConnection con = RepositoryDB.MmrDbConnection.getMmrDbConnection(rdb);
    PreparedStatement stmt = null;
    ResultSet set = null;
    try
    {
      stmt = con.getDbConnection().prepareStatement(sql);
      stmt.setString(1, RepositoryDB.booleanJavaToDb(true));
      set = stmt.executeQuery();
      while (set.next())
      {
        numOfRows = set.getLong(1);
        int workspaceSid = set.getInt(2);
        String workspaceName = repositoryDB.getValueBySID("WORKSPACE", workspaceSid);
        state.append("<tr>");
        state.append("<td>");
        state.append(tableQueue.getName() + " (true," + workspaceName + ")");
        state.append("</td>");
        state.append("<td>");
        state.append(numOfRows);
        state.append("</td>");
        state.append("</tr>");
        state.append("\n");
      }
    }
    catch (Exception t) { Repository.writeThrowableToCategoryStatic(method, t); }
    finally
    {
      try
      {
        if (stmt != null) stmt.close();
        if (set  != null) set.close();
      }
      catch (Exception t) { Repository.writeThrowableToCategoryStatic(method, t); }
      con.close(method);
    }
    return state.toString();
  }

}
