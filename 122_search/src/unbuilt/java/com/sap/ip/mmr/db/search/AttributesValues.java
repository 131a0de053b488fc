/*
 * Stores and searches attribute name/value rows for repository objects, in one table per metamodel
 * layer chosen by the layer number given to the constructor. The constructor builds the table
 * model through getTables. Every SQL statement later takes the table name from that model, so the
 * table field must exist before query, add, delete or repair run. query combines the MOFID lists
 * that queryFilter returns for each filter, and with no filters it lists all objects of a type
 * instead. The two add methods write rows through statements from getPSInsert and getPSUpdate and
 * raise per-workspace performance counters, while errors are logged rather than thrown.
 */
package com.sap.ip.mmr.db.search;

import com.sap.exception.BaseException;
import com.sap.exception.BaseRuntimeException;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.db.RepositoryDB;
import com.sap.ip.mmr.dbmodel.Index;
import com.sap.ip.mmr.dbmodel.Table;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.Workspace;
import com.sap.ip.mmr.search.QueryFilter;
import com.sap.ip.mmr.search.QueryFilters;
import com.sap.tc.logging.Location;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.model.Attribute;
import javax.jmi.model.MofClass;
import javax.jmi.reflect.RefObject;

/*
   Database access for the AttributesValues tables of the M1 and M2 layers
 */

public class AttributesValues {
  public static final int VALUE_MAX_SIZE = 50;

  /**
   * ATTRIBUTE_SIZE is both the ATRNAME column width and the length at which both add methods cut
   * attribute names.
   */
  public static final String ATTRIBUTE_NAME = "ATRNAME";
  public static final int ATTRIBUTE_TYPE = 1;
  public static final int ATTRIBUTE_SIZE = 40;

  public static final String VALUE_NAME = "ATRVALUE";
  public static final int VALUE_TYPE = 1;
  /**
   * VALUE_SIZE is the ATRVALUE column width. add(AttributesValues) cuts longer values to it, while
   * add(RefObject) skips values of this length or more.
   */
  public static final int VALUE_SIZE = 50;

  public static final String VALUEUC_NAME = "ATRVALUEUC";
  public static final int VALUEUC_TYPE = 1;
  public static final int VALUEUC_SIZE = VALUE_SIZE;

  /**
   * These counter names are passed to incrementCounter together with the component name built by
   * getComponentNameMeasurement.
   */
  private static final String PERF_COUNTER_INSERT = "AttributesValues insert";
  private static final String PERF_COUNTER_UPDATE = "AttributesValues update";
  private static final String PERF_COUNTER_DELETE = "AttributesValues delete";
  private static final String PERF_COUNTER_SELECT = "AttributesValues select";

  /**
   * Built once by getTables and used afterwards for the table name and the insert column list.
   */
  private Table table;
  protected RepositoryDB repositoryDB;
  /**
   * Selects the table name in getTables and the select call in query. Values other than 1 or 2
   * match no switch case.
   */
  protected int mofLayer;


  private static final Location location =
    Utilities.getUtilities().getLocation(AttributesValues.class);

  /**
   * initialize runs here so that table is set before any statement is built.
   */
  public AttributesValues(RepositoryDB repositoryDB, int mofLayer) {
    this.repositoryDB = repositoryDB;
    this.mofLayer = mofLayer;
    initialize();
  }

  /**
   * Returns MOFIDs of objects in the workspace that satisfy every filter, or all objects of the
   * type when filters is null. Errors leave the list empty or partial instead of throwing.
   */
  public List query(int workspaceSid, int typeSid, QueryFilters filters,
                    IConnection connection, Workspace workspace) {
    List mofIds = new LinkedList();

    // Without filters the whole class is read from repositoryDB. Any other layer value leaves col
    // null, so an empty list is returned.
    if (filters == null) {
      Collection col = null;
      try {
        switch (mofLayer) {
          case 1:
            col = repositoryDB.selectM1AllOfClass(workspaceSid, typeSid);
            break;
          case 2:
            col = repositoryDB.selectM2AllOfClass(workspaceSid, typeSid);
            break;
        }
      } catch (BaseRuntimeException e) {
        e.log();
      } catch (BaseException e) {
        e.log();
      }

      if (col != null && col.size() > 0) {
        mofIds.addAll(col);
      }
    } else {
      // n counts processed filters. The first result seeds the list and each later one is
      // intersected with it. Example: filter A yields m1,m2,m3 and filter B yields m2,m4, so only
      // m2 remains. A non-null but empty filter set returns an empty list, not all objects.
      int n = 0;
      Iterator iter = filters.iterator();
      while (iter.hasNext()) {
        QueryFilter qf = (QueryFilter) iter.next();
        List l = queryFilter(workspaceSid, typeSid, qf, connection, workspace);
        if (n > 0) {
          // The emptiness check runs after queryFilter has already been called for the current
          // filter, so that filter's query is still executed once.
          if (mofIds.size() == 0) {
            //shortcut, as empty result intersection with the next result is empty
            return mofIds;
          }
          mofIds.retainAll(l);
        } else {
          mofIds.addAll(l);
        }
        n++;
      }
    }

    return mofIds;
  }

  /**
   * Runs one SELECT for a single filter and returns the matching MOFIDs. A null or blank attribute
   * or value returns an empty list without touching the database.
   */
  protected List queryFilter(int workspaceSid, int typeSid,
                             QueryFilter qf, IConnection connection,
                             Workspace workspace) {
    final String method =
      "queryFilter(int workspaceSid, int typeSid, QueryFilter qf)";
    List mofIds = new LinkedList();

    if (qf.getAttribute() == null || qf.getValue() == null ||
        qf.getAttribute().trim().length() <= 0 ||
        qf.getValue().trim().length() <= 0) {
      return mofIds;
    }

    // operator surrounded by spaces
    String operator = new StringBuffer()
      .append(' ')
      .append(qf.getComparatorAsSQLString())
      .append(' ')
      .toString();

    // The comparator is spliced into the SQL text, while workspace, attribute, value and type are
    // bound parameters. The value is bound as given, without the trimming and cutting applied when
    // rows are stored.
    String sql = null;
    PreparedStatement stmt = null;
    ResultSet res = null;
    // This connection comes from repositoryDB, not from the IConnection argument, which is used
    // only for counters. The finally block closes the connection first, then the statement, then
    // the result set.
    Connection con = repositoryDB.getConnection();
    try {
      // A negative typeSid means no OBJTYPE restriction, so the statement has three parameters
      // instead of four.
      if (typeSid < 0) {
        // no type restriction
        sql = new StringBuffer()
          .append("SELECT ").append("MOFID")
          .append(" FROM ").append(table.getName())
          .append(" WHERE ").append("WORKSPACE").append(" = ?")
          .append(" AND ").append(ATTRIBUTE_NAME).append(" = ?")
          .append(" AND ").append(VALUE_NAME)
          .append(operator)
          .append(" ?").toString();
        stmt = con.prepareStatement(sql);
        stmt.setInt(1, workspaceSid);
        stmt.setString(2, qf.getAttribute()); // attribute
        stmt.setString(3, qf.getValue());
      } else {
        sql = new StringBuffer()
          .append("SELECT ").append("MOFID")
          .append(" FROM ").append(table.getName())
          .append(" WHERE ").append("WORKSPACE").append(" = ?")
          .append(" AND ").append(ATTRIBUTE_NAME).append(" = ?")
          .append(" AND ").append(VALUE_NAME)
          .append(operator)
          .append(" ?")
          .append(" AND ")
          .append("OBJTYPE").append(" = ?")
          .toString();
        stmt = con.prepareStatement(sql);
        stmt.setInt(1, workspaceSid);
        stmt.setString(2, qf.getAttribute());
        stmt.setString(3, qf.getValue());
        stmt.setInt(4, typeSid);
      }

      res = stmt.executeQuery();

      // The column position is looked up once by name and reused for every row.
      int posMofId = res.findColumn("MOFID");
      String mofId;
      while (res.next()) {
        mofId = res.getString(posMofId).trim();
        if (mofId != null)
          mofIds.add(mofId);
      }

      // The counter is raised once per successful query, however many rows matched.
      connection.incrementCounter(getComponentNameMeasurement(workspace),
                                  PERF_COUNTER_SELECT);

    } catch (Exception e) {
      // Any failure is logged, and the MOFIDs read before it are still returned.
      RepositoryDB.writeExceptionToLog(method, e);
    } finally {
      RepositoryDB.conClose(con, method);
      try {
        if (stmt != null) {
          stmt.close();
        }
        if (res != null) {
          res.close();
        }
      } catch (SQLException ex) {
        RepositoryDB.writeExceptionToLog(method, ex);
      }
    }

    return mofIds;
  }

  /**
   * Removes every row of one object in the workspace, whatever its attributes. The statement is
   * prepared per call, and the counter is raised once even if no row matched.
   */
  public void delete(Connection con, int workspaceSid, String mofId,
                     IConnection connection, Workspace workspace) {
    final String method = "delete(Connection con, String mofId)";
    try {
      PreparedStatement ps = getPSDelete(con);
      ps.setInt(1, workspaceSid);
      ps.setString(2, mofId);
      ps.executeUpdate();
      ps.close();

      connection.incrementCounter(getComponentNameMeasurement(workspace),
                                  PERF_COUNTER_DELETE);
    } catch (Exception e) {
      RepositoryDB.writeExceptionToLog(method, e);
    }
  }

  /**
   * Walks nested maps from type to attribute name to value to a set of MOFIDs, and upserts one row
   * per MOFID. Each type string is mapped to its OBJTYPE SID first.
   */
  public void add(Connection con, int workspaceSid,
                  com.sap.ip.mmr.search.AttributesValues av,
                  IConnection connection, Workspace workspace) {
    final String method =
      "add(Connection con, int workspaceSid, com.sap.ip.mmr.search.AttributesValues av, IConnection connection, Workspace workspace)";

    PreparedStatement psInsert = null;
    PreparedStatement psUpdate = null;

    try {
      psInsert = getPSInsert(con);
      psUpdate = getPSUpdate(con);

      Iterator typeIter = av.getMapType().keySet().iterator();
      while (typeIter.hasNext()) {
        String type = (String) typeIter.next();
        int typeSid = repositoryDB.getSIDForValue("OBJTYPE",
                                                  type);

        Map mapAtr = (Map) av.getMapType().get(type);

        Iterator atrNameIter = mapAtr.keySet().iterator();
        while (atrNameIter.hasNext()) {
          String atrName = (String) atrNameIter.next();
          if (atrName == null) {
            continue;
          }

          Map mapVal = (Map) mapAtr.get(atrName);

          Iterator atrValueIter = mapVal.keySet().iterator();
          while (atrValueIter.hasNext()) {
            String atrValue = (String) atrValueIter.next();
            if (atrValue == null) {
              continue;
            }

            Set setMofId = (Set) mapVal.get(atrValue);

            Iterator mofIdIter = setMofId.iterator();

            // Names are cut to 40 characters and values to 50 before trimming. Example: a
            // 60-character value keeps its first 50 characters, minus surrounding blanks. A value
            // that is blank after this is skipped.
            if (atrName.length() > AttributesValues.ATTRIBUTE_SIZE) {
              atrName = atrName.substring(0, ATTRIBUTE_SIZE);
            }
            if (atrValue.length() > VALUE_SIZE) {
              atrValue = atrValue.substring(0, VALUE_SIZE);
            }

            atrName = atrName.trim();
            atrValue = atrValue.trim();

            if (atrValue.length() == 0) {
              continue;
            }

            while (mofIdIter.hasNext()) {
              String mofId = (String) mofIdIter.next();
              if (mofId == null) {
                continue;
              }

              mofId = mofId.trim();
              // MOFIDs shorter than 32 characters after trimming are ignored. repair deletes rows
              // with such short ids.
              if (mofId.length() >= 32) {

                //try update
                psUpdate.setInt(1, typeSid);
                psUpdate.setInt(2, workspaceSid);
                psUpdate.setString(3, mofId);
                psUpdate.setString(4, atrName);
                psUpdate.setString(5, atrValue);

                int numUpd = psUpdate.executeUpdate();
                if (numUpd == 1) {
                  // update was successful
                  connection.incrementCounter(getComponentNameMeasurement(workspace),
                                              PERF_COUNTER_UPDATE);
                } else {
                  //try insert
                  try {
                    // An insert that fails, for example on the unique index, is logged for that
                    // row alone and the loop continues.
                    psInsert.setInt(1, workspaceSid);
                    psInsert.setString(2, mofId);
                    psInsert.setString(3, atrName);
                    psInsert.setString(4, atrValue);
                    psInsert.setInt(5, typeSid);

                    psInsert.executeUpdate();

                    connection.incrementCounter(getComponentNameMeasurement(workspace),
                                                PERF_COUNTER_INSERT);
                  } catch (Exception e) {
                    RepositoryDB.writeExceptionToLog(method, e);
                  }
                }
              }
            }
          }
        }
      }
      // Statements are closed here on normal completion. The outer catch only closes them and
      // reports a failure while closing.
      psInsert.close();
      psUpdate.close();
    } catch (Exception e) {
      try {
        if (psInsert != null) {
          psInsert.close();
        }
        if (psUpdate != null) {
          psUpdate.close();
        }
      } catch (SQLException ex) {
        RepositoryServer.category.errorT(location, ex.toString());
      }
    }
  }

  /**
   * Adds all attributes of the RefObject to the AttributesValues table
   */
  public void add(Connection con, int workspaceSid, RefObject refObject,
                  IConnection connection, Workspace workspace) {
    // Replaces all stored rows of one object with its current attribute values. The meta object
    // must be a MofClass, otherwise message 3011 or 3012 is logged and nothing is written.
    final String method =
      "add(int conId, int workspaceSid, RefObject refObject)";

    RefObject metaObject = refObject.refMetaObject();
    if (metaObject == null) {
      RepositoryServer.getCategory().errorT(
        location, method,
        MMRResourceAccessor.getInstance().getMessageText("3011"),
        new Object[] {refObject.toString()});
      return;
    }
    if (! (metaObject instanceof MofClass)) {
      RepositoryServer.getCategory().errorT(
        location, method,
        MMRResourceAccessor.getInstance().getMessageText("3012"),
        new Object[] {refObject.toString()});
      return;
    }

    MofClass mc = (MofClass) metaObject;
    String mofId = refObject.refMofId();

    // The encoded qualified class name is mapped to the OBJTYPE SID that is stored in every row of
    // this object.
    String qn = Utilities.getUtilities().encodeQualifiedName(mc.getQualifiedName());
    int type = repositoryDB.getSIDForValue("OBJTYPE", qn);

    // Old rows are deleted first because only inserts follow. A repeated insert of an existing row
    // would collide with the unique index.
    delete(con, workspaceSid, mofId, connection, workspace);

    // getAllContent of the class is iterated, and only Attribute elements produce rows.
    Iterator iter = Utilities.getUtilities().getAllContent(mc).iterator();

    PreparedStatement ps = null;
    try {
      ps = getPSInsert(con);

      while (iter.hasNext()) {
        Object o = iter.next();
        if (o instanceof javax.jmi.model.Attribute) {
          // The name is trimmed and then cut to 40 characters. That cut name is also the one
          // passed to refGetValue.
          String atrName = ((Attribute) o).getName().trim();
          if (atrName.length() > ATTRIBUTE_SIZE) {
            atrName = atrName.substring(0, ATTRIBUTE_SIZE);
          }
          Object atrValue = refObject.refGetValue(atrName);
          if (atrValue != null) {
            String str;
            // Values that are not strings are stored through toString.
            if (atrValue instanceof String) {
              str = ((String) atrValue).trim();
            } else {
              str = atrValue.toString().trim();
            }
            // Values of 50 characters or more are skipped rather than cut. An empty string is
            // stored as a single space. Example: "" becomes " ", and a 50-character value writes
            // no row.
            if (str != null && str.length() < VALUE_SIZE) {
              if (str.length() < 1) {
                str = " ";
              }

              try {
                ps.setInt(1, workspaceSid);
                ps.setString(2, mofId);
                ps.setString(3, atrName);
                ps.setString(4, str);
                ps.setInt(5, type);

                ps.executeUpdate();

                connection.incrementCounter(getComponentNameMeasurement(workspace),
                                            PERF_COUNTER_INSERT);
              } catch (Exception e) {
                RepositoryDB.writeExceptionToLog(method, e);
              }
            }
          }
        }
      }
      ps.close();
    } catch (Exception e) {
      try {
        if (ps != null) {
          ps.close();
        }
      } catch (SQLException ex) {
        RepositoryDB.writeExceptionToLog(method, e);
      }
    }
  }

  /**
   * Builds the table model on the first call and returns a one-element list containing it on every
   * call.
   */
  public Collection getTables() {
    List l = new LinkedList();

    if (table == null) {
      // create table object
      String name = null;
      switch (mofLayer) {
        case 1: name = "BI_MMRL1AV";
          break;
        case 2: name = "BI_MMRL2AV";
          break;
      }
      table = new Table(name);

      // First  column
      table.addColumn("WORKSPACE", 4, 10, true);
      // Second column
      table.addColumn("MOFID", 0, 32, true);
      // Third column
      table.addColumn(ATTRIBUTE_NAME, ATTRIBUTE_TYPE, ATTRIBUTE_SIZE, true);
      // Fourth column
      table.addColumn(VALUE_NAME, VALUE_TYPE, VALUE_SIZE, true);
      // Fifth column
      table.addColumn("OBJTYPE", 4, 10, false);

      // MOFID is part of this unique index. Two rows with the same workspace, MOFID, attribute
      // name, value and type collide, and the insert loops log such failures per row and move on.
      Index idx = new Index(table.getName(), "idx1");
      idx.setUnique(true);
      idx.addColumn("WORKSPACE");
      idx.addColumn("MOFID");
      idx.addColumn(ATTRIBUTE_NAME);
      idx.addColumn(VALUE_NAME);
      idx.addColumn("OBJTYPE");
      table.addIndex(idx);
    }

    l.add(table);

    return l;
  }

  /**
   * The add methods bind the five placeholders as workspace, MOFID, name, value and type, which is
   * the order in which getTables adds the columns. If preparing fails, the error is logged and
   * null is returned.
   */
  protected PreparedStatement getPSInsert(Connection con) {
    final String method = "getPSInsert(Connection con)";
    // create DB statement
    String sql = new StringBuffer()
      .append("INSERT INTO ").append(table.getName())
      .append(table.getColumnList())
      .append(" VALUES (?, ?, ?, ?, ?)").toString();

    PreparedStatement ps = null;
    try {
      ps = con.prepareStatement(sql);
    } catch (Exception e) {
      RepositoryDB.writeExceptionToLog(method, e);
    }
    return ps;
  }

  /**
   * Only OBJTYPE is changed. The other four columns locate the row, and parameter 1 is the new
   * type SID.
   */
  protected PreparedStatement getPSUpdate(Connection con) {
    final String method = "getPSUpdate(Connection con)";
    // create DB statement
    String sql = new StringBuffer()
      .append("UPDATE ").append(table.getName())
      .append(" SET ")
      .append("OBJTYPE").append(" = ?")
      .append(" WHERE ").append("WORKSPACE").append(" = ?")
      .append(" AND ").append("MOFID").append(" = ?")
      .append(" AND ").append(ATTRIBUTE_NAME).append(" = ?")
      .append(" AND ").append(VALUE_NAME).append(" = ?")
      .toString();

    PreparedStatement ps = null;
    try {
      ps = con.prepareStatement(sql);
    } catch (Exception e) {
      RepositoryDB.writeExceptionToLog(method, e);
    }
    return ps;
  }

  /**
   * Matches rows by workspace and MOFID only, so all attributes of the object are removed.
   */
  protected PreparedStatement getPSDelete(Connection con) {
    final String method = "getPSDelete(Connection con)";
    // create DB statement
    String sql = new StringBuffer()
      .append("DELETE FROM ").append(table.getName())
      .append(" WHERE ")
      .append("WORKSPACE").append(" = ?")
      .append(" AND ").append("MOFID").append(" = ?")
      .toString();

    PreparedStatement ps = null;
    try {
      ps = con.prepareStatement(sql);
    } catch (Exception e) {
      RepositoryDB.writeExceptionToLog(method, e);
    }
    return ps;
  }

  /**
   * This method initializes this instance
   * by creating the needed DDL objects.
   *
   */
  private void initialize() {
    getTables();
  }

  /**
   * Example: a workspace named main gives the component name AttributesValues::main.
   */
  protected String getComponentNameMeasurement(Workspace w) {
    return new StringBuffer()
      .append("AttributesValues::")
      .append(w.getName())
      .toString();
  }

  /**
   * Deletes rows in every workspace whose trimmed MOFID is shorter than 32 characters, except the
   * LAST_DEPLOY_MOFID marker row. Short ids are collected before any delete runs, so the select's
   * result set is fully read before rows are removed.
   */
  public void repair(Connection con, IConnection connection) {
    final String method = "repair(Connection con, IConnection connection)";
    try {
      String sqlDelete = "DELETE FROM " + table.getName() +
        " WHERE MOFID = ? ";
      String sqlSelect = "SELECT MOFID FROM " + table.getName() +
        " WHERE MOFID <> 'LAST_DEPLOY_MOFID' ";
      PreparedStatement psSelect = con.prepareStatement(sqlSelect);
      List mofIds = new ArrayList();
      ResultSet res = psSelect.executeQuery();
      while (res.next()) {
        String mofId = res.getString(1).trim();
        // entries with a shorter MOFID are invalid
        if (mofId.length() < 32) {
          mofIds.add(mofId);
        }
      }
      psSelect.close();
      PreparedStatement psDelete = con.prepareStatement(sqlDelete);
      Iterator iterator = mofIds.iterator();
      while (iterator.hasNext()) {
        String mofId = (String) iterator.next();
        psDelete.setString(1, mofId);
        // Each delete matches on the trimmed id and on MOFID alone, so matching rows in all
        // workspaces go.
        psDelete.executeUpdate();
      }
      psDelete.close();
    } catch (Exception e) {
      RepositoryDB.writeExceptionToLog(method, e);
    }
  }

}
