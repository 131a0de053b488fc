/*
 * Builds and runs the table and index statements for one database dialect. It covers CREATE TABLE
 * with a primary key, secondary CREATE INDEX statements, link columns with a combined index, DROP
 * TABLE and a table holding binary objects. Every builder clears and fills the single shared
 * buffer sb, so a returned string must be taken before the next builder runs. Each statement is
 * logged at level 90 and passed to executeUpdate. Error code -6000 is read as "table already
 * exists", and SQL state 42000 is turned into a table-not-found exception. A per-instance table
 * maps each AttributeType to the formatter that renders its values in SQL.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.persist.core.ClassDescriptorImpl;
import com.sap.ip.me.persist.jdbc.formatters.DBBigDecimalFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBBigIntegerFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBBooleanFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBByteFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBDateFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBDecimalFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBDoubleFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBFloatFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBIntegerFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBLongFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBSQLDateFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBSQLTimeFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBShortFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBSqlFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBStringFormatter;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceException;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.SQLException;
import java.util.Hashtable;

public class SAPDBRepresentorImpl extends DBRepresentor {
  /**
   * SQL state that getVerifiedSQLException turns into a DBTableNotFoundSQLException.
   */
  private static final String TABLENOTFOUND = "42000";
  /**
   * Error code read as "table already exists"; verifyTableExists and createBlobTable swallow it
   * instead of rethrowing.
   */
  private static final int TABLEEXISTS = -6000;
  private static final int MAX_TABLENAME_LENGTH = 32;
  private static final Trace TRACE = Trace.getInstance("MI/Persistence");
  
  /**
   * Cap on secondary indexes per table; both index loops stop once this many statements have run.
   */
  private static final int MAX_COUNT_OF_INDEXES = 16;
  
  /**
   * Filled once in the constructor by createFormatterHash and afterwards only read by
   * getFormatter.
   */
  private Hashtable hashFormatter = null;
  
  /**
   * Reusable 512-char buffer shared by every statement builder; each clears it first, so its
   * content is valid only until the next builder call.
   */
  private final MeStringBuffer sb;
  
  SAPDBRepresentorImpl(DBConnectionManager connectionMngr) {
    super(connectionMngr);
    createFormatterHash();
    sb = new MeStringBuffer(512);
  }
  
  /**
   * When the state is 42000, returns a new DBTableNotFoundSQLException with the caller's message
   * and the original state and error code; any other exception comes back unchanged, so callers
   * can test the type instead of the state.
   */
  public SQLException getVerifiedSQLException(SQLException e, String message) {
    if (TABLENOTFOUND.equals(e.getSQLState())) {
      return new DBTableNotFoundSQLException(message, e.getSQLState(), e.getErrorCode());
    }
    return e;
  }
  
  /**
   * Builds a table from an explicit column list: every column flagged as index gets NOT NULL and
   * joins a composite primary key in array order. E.g. A(index), B, C(index) give "CREATE TABLE t
   * ( A… NOT NULL ,B…,C… NOT NULL  , PRIMARY KEY( A,C))"; with no index column no key clause is
   * written.
   */
  private String getCreateTableStatement(String tablename, DBAttributeDescriptorImpl[] ads) {
    sb.clear();
    sb.append("CREATE TABLE ");
    sb.append(tablename);
    sb.append(" ( ");
    for (int i = 0; i < ads.length; i++) {
      if (i > 0) {
        sb.append(',');
      }
      ads[i].toMetaCreate(sb);
      if (ads[i].isIndex())
        sb.append(" NOT NULL ");
    }
    // Key columns go into a separate buffer because sb is still receiving the column list; x
    // counts them for comma placement and to decide whether a key clause is written.
    StringBuffer pkey_sb = new StringBuffer(20);
    int x = 0;
    for (int i = 0; i < ads.length; i++) {
      if (ads[i].isIndex()) {
        if (x > 0)
          pkey_sb.append(',');
        pkey_sb.append(ads[i].getColumnName());
        x++;
      }
    }
    if (x > 0) {
      sb.append(" , PRIMARY KEY( ");
      sb.append(pkey_sb);
      sb.append(')');
    }
    sb.append(')');
    String sqlStr = sb.toString();
    TRACE.log(90, sqlStr);
    return sqlStr;
  }
  
  /**
   * Builds the table for a class descriptor: the attribute at keyPos becomes NOT NULL and the sole
   * primary key column, and one VARCHAR(128) column is added per single link. The descriptor must
   * be a DBClassDescriptorImpl holding DBAttributeDescriptorImpl attributes, or the casts throw
   * ClassCastException.
   */
  private String getCreateTableStatement(String tablename, ClassDescriptorImpl cdes) {
    sb.clear();
    sb.append("CREATE TABLE ");
    sb.append(tablename);
    sb.append(" ( ");
    AttributeDescriptor[] descriptors = cdes.getAttributeDescriptorArray();
    int keyPos = cdes.getKeyAttributePosition();
    for (int i = 0; i < descriptors.length; i++) {
      if (i > 0)
        sb.append(',');
      ((DBAttributeDescriptorImpl) descriptors[i]).toMetaCreate(sb);
      if (i == keyPos)
        sb.append(" NOT NULL");
    }
    int count = ((DBClassDescriptorImpl) cdes).getSingleLinkCount();
    // E.g. a count of 2 appends ",link0 VARCHAR(128),link1 VARCHAR(128)"; these names must match
    // the ones getCreateLinkIndexStatement indexes.
    for (int j = 0; j < count; j++) {
      sb.append(",link").append(Integer.toString(j)).append(" VARCHAR(128)");
    }
    sb.append(" , PRIMARY KEY( ");
    sb.append(((DBAttributeDescriptorImpl) descriptors[keyPos]).getColumnName());
    sb.append(" ) )");
    String sqlStr = sb.toString();
    TRACE.log(90, sqlStr);
    return sqlStr;
  }
  
  /**
   * Same layout as the class-descriptor variant, but reads the att and key fields of
   * IClassDescriptorImpl directly, finds the key by identity and adds no link columns.
   */
  private String getFastCreateTableStatement(String tablename, IClassDescriptorImpl cdes) {
    sb.clear();
    sb.append("CREATE TABLE ");
    sb.append(tablename);
    sb.append(" ( ");
    for (int i = 0; i < cdes.att.length; i++) {
      if (i > 0)
        sb.append(',');
      cdes.att[i].toMetaCreate(sb);
      if (cdes.key == cdes.att[i])
        sb.append(" NOT NULL");
    }
    sb.append(" , PRIMARY KEY( ");
    sb.append(cdes.key.getColumnName());
    sb.append(" ) )");
    
    String sqlStr = sb.toString();
    TRACE.log(90, sqlStr);
    return sqlStr;
  }
  
  /**
   * Builds one index over all link columns named M<tableindex>_LINK_IDX, e.g. "CREATE INDEX
   * M3_LINK_IDX ON t (link0,link1)". Returns null when the class has no single links, and
   * createTable then skips the index.
   */
  private String getCreateLinkIndexStatement(String tablename, int tableindex,
      ClassDescriptor cdes) {
    sb.clear();
    sb.append("CREATE INDEX M");
    // Set once the first column is written; it suppresses the leading comma and signals that there
    // is an index to create.
    boolean existIndex = false;
    sb.append(Integer.toString(tableindex)).append("_LINK_IDX ON ").append(tablename).append(
        " (");
    int linkCount = ((DBClassDescriptorImpl) cdes).getSingleLinkCount();
    for (int j = 0; j < linkCount; j++) {
      if (existIndex)
        sb.append(',');
      else
        existIndex = true;
      sb.append("link").append(Integer.toString(j));
    }
    if (existIndex) {
      sb.append(')');
      String sqlStr = sb.toString();
      TRACE.log(90, sqlStr);
      return sqlStr;
    } else
      return null;
  }
  
  /**
   * Creates one index per index-flagged attribute other than the key, named M<tabidx>_IDX<i> with
   * i the attribute position, so names stay unique within the table. An attribute whose
   * getMultiple() is not 1 gets one index over its column names 0..multiple-1. Each statement runs
   * as soon as it is built, so a failure leaves the earlier indexes in place.
   */
  private void executeCreateIndexStatements(String tablename, int tabidx, ClassDescriptor cdes)
      throws SQLException {
    AttributeDescriptor[] attDescriptors = cdes.getAttributeDescriptorArray();
    AttributeDescriptor key = cdes.getKeyAttributeDescriptor();
    int count = 0;
    for (int i = 0; i < attDescriptors.length; i++) {
      if (attDescriptors[i].isIndex() && attDescriptors[i] != key) {
        // Create index(es) for indexattribute
        sb.clear();
        sb.append("CREATE INDEX M");
        sb.append(Integer.toString(tabidx)).append("_IDX").append(Integer.toString(i)).append(
            " ON ").append(tablename).append(" (");
        if (attDescriptors[i].getMultiple() != 1) {
          for (int j = 0; j < attDescriptors[i].getMultiple(); j++) {
            if (j > 0)
              sb.append(',');
            sb.append(((DBAttributeDescriptorImpl) attDescriptors[i]).getColumnName(j));
          }
        } else {
          sb.append(((DBAttributeDescriptorImpl) attDescriptors[i]).getColumnName());
        }
        sb.append(")");
        count++;
        String sqlString = sb.toString();
        TRACE.log(90, sqlString);
        executeUpdate(sqlString);
      }
      // Checked after every attribute, so at most MAX_COUNT_OF_INDEXES statements run; later index
      // attributes get no index, and only a level-60 warning is logged.
      if (count >= MAX_COUNT_OF_INDEXES) {
        TRACE
            .log(60,
                "MAX_COUNT_OF_INDEXES reached! Reduce the number of index columns.");
        break;
      }
    }
  }
  
  /**
   * Counterpart for IClassDescriptorImpl: it builds single-column indexes only, with the same
   * naming and the same cap.
   */
  private void createSingleIndices(String tablename, int tabidx, IClassDescriptorImpl cdes)
      throws SQLException {
    int count = 0;
    for (int i = 0; i < cdes.att.length; i++) {
      if (cdes.att[i].isIndex() && cdes.att[i] != cdes.key) {
        // Create index(es) for indexattribute
        sb.clear();
        sb.append("CREATE INDEX M");
        sb.append(Integer.toString(tabidx)).append("_IDX").append(Integer.toString(i)).append(
            " ON ").append(tablename).append(" (");
        sb.append(cdes.att[i].getColumnName());
        sb.append(')');
        count++;
        String sqlString = sb.toString();
        TRACE.log(90, sqlString);
        executeUpdate(sqlString);
      }
      if (count >= MAX_COUNT_OF_INDEXES) {
        TRACE
            .log(60,
                "MAX_COUNT_OF_INDEXES reached! Reduce the number of index columns.");
        break;
      }
    }
  }
  
  /**
   * Order matters: the table must exist before its indexes, and the link index relies on the link
   * columns that getCreateTableStatement adds.
   */
  public void createTable(String tablename, int tabindex, ClassDescriptor cdes)
      throws SQLException {
    String createTableStatement = getCreateTableStatement(tablename, (ClassDescriptorImpl)cdes);
    executeUpdate(createTableStatement);
    executeCreateIndexStatements(tablename, tabindex, cdes);
    String createLinkIndexStatement = getCreateLinkIndexStatement(tablename, tabindex, cdes);
    if (createLinkIndexStatement != null) {
      executeUpdate(createLinkIndexStatement);
    }
  }
  
  /**
   * No link index is built here because getFastCreateTableStatement adds no link columns.
   */
  public void spiCreateTable(String tablename, int tabindex, IClassDescriptor cdes)
      throws SQLException {
    String createTableStatement = getFastCreateTableStatement(tablename,
        (IClassDescriptorImpl) cdes);
    executeUpdate(createTableStatement);
    createSingleIndices(tablename, tabindex, (IClassDescriptorImpl) cdes);
  }
  
  /**
   * Creates the table only, without secondary indexes; an existing table surfaces as an
   * SQLException with code TABLEEXISTS.
   */
  public void createTable(String tablename, DBAttributeDescriptorImpl[] ads) throws SQLException {
    String createTableStatement = getCreateTableStatement(tablename, ads);
    executeUpdate(createTableStatement);
  }
  
  public void dropTable(String tablename) throws SQLException {
    String dropTableStatement = getDropTableStatement(tablename);
    executeUpdate(dropTableStatement);
  }
  
  private String getDropTableStatement(String tablename) {
    sb.clear();
    sb.append("DROP TABLE ").append(tablename);
    String sqlStr = sb.toString();
    TRACE.log(90, sqlStr);
    return sqlStr;
  }

    /**
     * One formatter per supported AttributeType; a type not put here makes getFormatter throw.
     */
    private final void createFormatterHash() {
        hashFormatter = new Hashtable();
        hashFormatter.put(AttributeType.STRING, new DBStringFormatter());
        hashFormatter.put(AttributeType.INTEGER, new DBIntegerFormatter());
        hashFormatter.put(AttributeType.BIGDECIMAL, new DBBigDecimalFormatter());
        hashFormatter.put(AttributeType.BIGINTEGER, new DBBigIntegerFormatter());
        hashFormatter.put(AttributeType.SQLDATE, new DBSQLDateFormatter());
        hashFormatter.put(AttributeType.SQLTIME, new DBSQLTimeFormatter());
        hashFormatter.put(AttributeType.BINARY, new DBBinaryFormatter());
        hashFormatter.put(AttributeType.BYTE, new DBByteFormatter());
        hashFormatter.put(AttributeType.DATE, new DBDateFormatter());
        hashFormatter.put(AttributeType.DECIMAL, new DBDecimalFormatter());
        hashFormatter.put(AttributeType.DOUBLE, new DBDoubleFormatter());
        hashFormatter.put(AttributeType.FLOAT, new DBFloatFormatter());
        hashFormatter.put(AttributeType.LONG, new DBLongFormatter());
        hashFormatter.put(AttributeType.SHORT, new DBShortFormatter());
        hashFormatter.put(AttributeType.BOOLEAN,new DBBooleanFormatter());
    }

    /**
     * An unmapped type raises IPersistenceException naming the type; a null type fails earlier,
     * because Hashtable.get rejects null keys with NullPointerException.
     */
    public DBSqlFormatter getFormatter(AttributeType type) {
        DBSqlFormatter formatter = (DBSqlFormatter) hashFormatter.get(type);
        if (formatter != null) { return formatter; }
      throw new IPersistenceException(new StringBuffer().append(
          "Formatter unknown for type ").append(type.toString()).toString());
    }
    
    /**
     * Uses table creation as the existence test: returns true when creation fails with TABLEEXISTS
     * and false when it succeeds, in which case the table is new; any other SQLException is
     * rethrown. A missing table is therefore created as a side effect.
     */
    public boolean verifyTableExists(String tablename,DBAttributeDescriptorImpl[] ads) throws SQLException {
      try {
        createTable(tablename,ads);
      }
      catch (SQLException e) {
        if (e.getErrorCode() == TABLEEXISTS) {
          TRACE.log(70,"Link Table already exists");
          return true;
        }
        else
          throw e;
      }
      return false;
    }
    
    /**
     * Needs at least two column descriptors: the first two become NOT NULL and form the composite
     * primary key, and a BLOBJECT LONG BYTE column follows all of them. An existing table is
     * logged at level 70 and ignored; other errors propagate.
     */
    public void createBlobTable(String tablename,DBAttributeDescriptorImpl[] ads) throws SQLException {
      try {
        sb.clear();
        sb.append("create table ").append(tablename).append(" (");
        for (int i=0;i < ads.length;i++) {
          if (i > 0) 
            sb.append(',');
          ads[i].toMetaCreate(sb);
          if (i == 0 || i == 1)
            sb.append(" NOT NULL");         
        }
        sb.append(", BLOBJECT LONG BYTE, primary key (");
        sb.append(ads[0].getColumnName()).append(',').append(ads[1].getColumnName()).append("))");
        String sqlStr = sb.toString();
        TRACE.log(90, sqlStr);
        executeUpdate(sqlStr);
        
      } catch (SQLException e) {
        if (e.getErrorCode() == TABLEEXISTS) {
          TRACE.log(70,"BLOB Table already exists");
        } else
          throw e;
      }  
    }
    
    /**
     * Table names for this database are limited to 32 characters.
     */
    int getMaxTableNameLength() {
      return MAX_TABLENAME_LENGTH;
    }
    
}
