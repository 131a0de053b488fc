package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.persist.core.ClassDescriptorImpl;
import com.sap.ip.me.persist.jdbc.formatters.DBBigDecimalFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBByteFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBDecimalFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBDoubleFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBFloatFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBIntegerFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBLongFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBSQLDateFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBSQLTimeFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBShortFormatter;
import com.sap.ip.me.persist.jdbc.formatters.DBSqlFormatter;
import com.sap.ip.me.persist.jdbc.formatters.IBMDB2eBigIntegerFormatter;
import com.sap.ip.me.persist.jdbc.formatters.IBMDB2eBooleanFormatter;
import com.sap.ip.me.persist.jdbc.formatters.IBMDB2eDateFormatter;
import com.sap.ip.me.persist.jdbc.formatters.IBMDB2eStringFormatter;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceException;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.SQLException;

/**
 * Coordinates persistence services for IBM DB2e.<br>
 *
 */
public class IBMDB2eRepresentorImpl extends DBRepresentor {

  /**
   * This is the SQLSTATE that getVerifiedSQLException turns into DBTableNotFoundSQLException.
   */
  private static final String TABLENOTFOUND = "42704";
  /**
   * This is the SQLSTATE that verifyTableExists and createBlobTable treat as "table already
   * there".
   */
  private static final String TABLEEXISTS = "42710";

  /** Table names are restricted to 18 chars */
  private static final int MAX_TABLENAME_LENGTH = 18;
  /** MAX Size for BLOB in IBM DB2e */
  private static final int MAX_BLOB_SIZE = 32767;
  /**
   * Configuration key deciding whether <code>createTable</code>
   * creates single column indices
   */
  private static final String INDEX_TYPE = "MobileEngine.Persist.Jdbc.UseSingleIndices";
  /**
   * This is read once when the class loads, so changing the configuration later has no effect
   * until restart. When the key is missing, single-column indices are used.
   */
  private static final boolean USE_SINGLECOLUMN_INDEX = Configuration.getInstance()
      .getBoolean(INDEX_TYPE, true);

  // Tracing
  private static final Trace TRACE = Trace.getInstance("MI/Persistence");

  // some repeated used formatters
  private static final DBSqlFormatter F_STRING = new IBMDB2eStringFormatter();
  /**
   * These are shared by all representor instances.
   */
  private static final DBSqlFormatter F_INTEGER = new DBIntegerFormatter();
  private static final DBSqlFormatter F_BIGDECIMAL = new DBBigDecimalFormatter();
  private static final DBSqlFormatter F_BIGINTEGER = new IBMDB2eBigIntegerFormatter();
  private static final DBSqlFormatter F_SQLDATE = new DBSQLDateFormatter();
  private static final DBSqlFormatter F_SQLTIME = new DBSQLTimeFormatter();
  private static final DBSqlFormatter F_BYTE = new DBByteFormatter();
  // some not so often used formatters, created lazily
  private static DBSqlFormatter F_SHORT;
  /**
   * These stay null until getFormatter first asks for their type, and they are then shared by all
   * instances.
   */
  private static DBSqlFormatter F_FLOAT;
  private static DBSqlFormatter F_DOUBLE;
  private static DBSqlFormatter F_DATE;
  private static DBSqlFormatter F_LONG;
  private static DBSqlFormatter F_BOOLEAN;
  private static DBSqlFormatter F_DECIMAL;
  private static DBSqlFormatter F_BINARY;

  /**
   * Max count of index columns per table:
   * if more index columns are defined only the first ones are indexed
   */
  private static final int MAX_COUNT_OF_INDEXES = 8;
  /**
   * Max count of link columns in the combined link index
   */
  private static final int MAX_COUNT_OF_LINK_INDEXES = 7;

  /*
   * Instance variables
   */

  private DBEncryptionManager encryptionMngr;
  /**
   * One buffer serves every statement builder in this instance, and each builder begins with
   * clear(). The returned String must therefore be taken before another builder runs, and two
   * builds can never be nested.
   */
  private final MeStringBuffer sb;

  /**
   * Initialize a new DBRepresentor object using a concrete <code>
   * DBConnectionManager
   * </code> object and a concrete <code>DBEncryptionManager</code> object.<br>
   *
   * @param connectionMngr The DBConnectionManager object.
   * @param encryptionMngr Encryption Manager object.
   */
  public IBMDB2eRepresentorImpl(DBConnectionManager connectionMngr, DBEncryptionManager encryptionMngr) {
    super(connectionMngr);
    this.encryptionMngr = encryptionMngr;
    // The initial capacity is 768 characters.
    sb = new MeStringBuffer(768);
  }

  /*
   * DBDelegate Implementation
   */

  /**
   * @see com.sap.ip.me.persist.jdbc.DBDelegate#getVerifiedSQLException(SQLException, String)
   */
  public SQLException getVerifiedSQLException(SQLException e, String message) {

    // Only the table-not-found state is wrapped, keeping SQLSTATE and error code. Every other
    // exception comes back unchanged.
    if (e.getSQLState().equals(TABLENOTFOUND)) {
      return new DBTableNotFoundSQLException(message, e.getSQLState(), e.getErrorCode());
    }

    return e;
  }

  /*
   * Table Creation Methods
   */

  /**
   * Appends the encryption option at the end of the create statement
   * @param strb the StringBuffer containing the raw create statement
   *
   * @return  <code>MeStringBuffer</code> with encryption added
   */
  private MeStringBuffer getEncryptedCreateStatement(MeStringBuffer strb) {

    if (encryptionMngr.isEncrypted()) {
      strb.append(" WITH ENCRYPTION");
    }

    return strb;
  }

  /**
   * Builds a create table statement for the specified table name and DBAttributeDescriptor
   * array.<br>
   *
   * @param tablename The name of the table.
   * @param ads The DBAttributeDescriptor array.
   * @return The create table statement.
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

      // Index columns form the primary key below, so they are declared NOT NULL.
      if (ads[i].isIndex()) {
        sb.append(" NOT NULL ");
      }
    }

    /*
     * START PRIMARY KEY COMPOSITION
     *
     * search for index attributes and build
     */

    StringBuffer pkey_sb = new StringBuffer(20);
    int x = 0;

    for (int i = 0; i < ads.length; i++) {
      if (ads[i].isIndex()) {
        if (x > 0) {
          pkey_sb.append(',');
        }

        pkey_sb.append(ads[i].getColumnName());
        x++;
      }
    }

    // The clause is left out when no column is an index. With index columns A and B it appends " ,
    // PRIMARY KEY(A,B)".
    if (x > 0) {
      sb.append(" , PRIMARY KEY(");
      sb.append(pkey_sb);
      sb.append(')');
    }

    /* END PRIMARY KEY COMPOSITION */

    sb.append(')');
    // The encryption clause must follow the closing parenthesis, so it is appended last. It
    // changes sb in place, and its return value is not needed.
    getEncryptedCreateStatement(sb);

    String sqlStr = sb.toString();
    TRACE.log( 90, sqlStr);

    return sqlStr;
  }

  /**
   * Implementation dependent helper method to build create statement
   *
   * @see com.sap.ip.me.persist.jdbc.DBRepresentor#getCreateTableStatement
   */
  private String getCreateTableStatement(String tablename, ClassDescriptorImpl cdes) {
    sb.clear();
    sb.append("CREATE TABLE ");
    sb.append(tablename);
    sb.append(" ( ");

    // build attributes statement
    AttributeDescriptor[] descriptors = cdes.getAttributeDescriptorArray();
    // keyPos selects both the NOT NULL column and the single primary-key column, so it must be a
    // valid index into descriptors.
    int keyPos = cdes.getKeyAttributePosition();

    for (int i = 0; i < descriptors.length; i++) {
      if (i > 0) {
        sb.append(',');
      }

      // let the descriptor build the statement
      ((DBAttributeDescriptorImpl) descriptors[i]).toMetaCreate(sb);

      if (i == keyPos) {
        sb.append(" NOT NULL");
      }
    }

    // build link statement
    int count = ((DBClassDescriptorImpl) cdes).getSingleLinkCount();
    // Link columns follow the attributes. A count of 2 appends ",link0 VARCHAR(128),link1
    // VARCHAR(128)".
    for (int j = 0; j < count; j++) {
      sb.append(",link").append(Integer.toString(j)).append(" VARCHAR(128)");
    }

    sb.append(" , PRIMARY KEY( ");
    sb.append(((DBAttributeDescriptorImpl) descriptors[keyPos]).getColumnName());
    sb.append(" ) )");

    // the WITH ENCRYPTION clause has to be the LAST part of the statement
    getEncryptedCreateStatement(sb);

    String sqlStr = sb.toString();

    TRACE.log( 90, sqlStr);

    return sqlStr;
  }

  /**
   * Implementation dependent helper method to build a create statement
   *
   * @param tablename the table name to create
   * @param cdes the class descriptor used to describe table columns
   * @return the create table statement
   */
  private String getFastCreateTableStatement(String tablename, IClassDescriptorImpl cdes) {
    sb.clear();
    sb.append("CREATE TABLE ");
    sb.append(tablename);
    sb.append(" ( ");

    // build attributes statement
    for (int i = 0; i < cdes.att.length; i++) {
      if (i > 0) {
        sb.append(',');
      }

      // let the descriptor build the statement
      cdes.att[i].toMetaCreate(sb);

      // explicit identity comparison!!!
      if (cdes.key == cdes.att[i]) {
        // The identity check matches only the key instance, so an equal but distinct descriptor is
        // not marked NOT NULL. IClassDescriptorImpl makes sure key is an element of att.
        sb.append(" NOT NULL");
      }
    }

    sb.append(" , PRIMARY KEY( ");
    sb.append(cdes.key.getColumnName());
    sb.append(" ) )");

    getEncryptedCreateStatement(sb);

    String sqlStr = sb.toString();

    TRACE.log( 90, sqlStr);

    return sqlStr;
  }

  /**
   * Helper method to generate the linkcolumn index.
   * The maximal count of linkcolumns in an index is limited to  MAX_COUNT_OF_LINK_INDEXES
   *
   * @param tablename the table where the index to create
   * @param tableindex the unique table number
   * @param cdes the class description, only the Link Columns are proposed to the index
   * @return the created index statement, or <code>null</code> if there are no link columns
   */
  private String getCreateLinkIndexStatement(String tablename, int tableindex, ClassDescriptor cdes) {
    sb.clear();
    // The index is named M<tableindex>_LINK_IDX, for example M5_LINK_IDX.
    sb.append("CREATE INDEX M");
    boolean existIndex = false;
    sb.append(Integer.toString(tableindex)).append("_LINK_IDX ON ").append(tablename).append(" (");

    // index on the link columns
    int linkCount = ((DBClassDescriptorImpl) cdes).getSingleLinkCount();
    // count and j advance together, so at most the first MAX_COUNT_OF_LINK_INDEXES link columns
    // are indexed. With 10 links, only link0..link6 go into the index.
    for (int j = 0, count = 0; j < linkCount && count < MAX_COUNT_OF_LINK_INDEXES; count++, j++) {
      if (existIndex) {
        sb.append(',');
      } else {
        existIndex = true;
      }
      
      sb.append("link").append(Integer.toString(j));
    }
    
    // avoid building an empty index statement
    if (existIndex) {
      sb.append(')');

      String sqlStr = sb.toString();
      TRACE.log( 90, sqlStr);
      
      return sqlStr;
    }

    // null is returned when there are no link columns, and createTable skips execution in that
    // case.
    return null;
  }

  /**
   * Helper method to generate an index
   *
   * @param   tablename the table where the index will be created
   * @param   tabidx the unique table number
   * @param   cdes  the class descriptor with the columns and their description used to create
   *                the index
   * @return  the index create statement, or <code>null</code> if there are no index columns
   *
   */
  private String getCreateIndexStatement(String tablename, int tabidx, ClassDescriptor cdes) {
    sb.clear();
    sb.append("CREATE INDEX M");
    boolean existIndex = false;
    // The index is named M<tabidx>_IDX, so only one such composite index exists per table.
    sb.append(Integer.toString(tabidx)).append("_IDX ON ").append(tablename).append(" (");

    AttributeDescriptor[] attDescriptors = cdes.getAttributeDescriptorArray();
    int count = 0;
    // the primary key column is skipped by position
    int primaryPos = ((ClassDescriptorImpl) cdes).getKeyAttributePosition();

    for (int i = 0; i < attDescriptors.length; i++) {
      if (attDescriptors[i].isIndex() && (i != primaryPos) ) {
        if (existIndex) {
          sb.append(',');
        } else {
          existIndex = true;
        }

        // simple column scenario?
        if (attDescriptors[i].getMultiple() == 1) {
          sb.append(((DBAttributeDescriptorImpl) attDescriptors[i]).getColumnName());
          count++;
        } else {
          // iterate the array column and build corresponding index entry
          for (int j = 0; (j < attDescriptors[i].getMultiple()) && (count < MAX_COUNT_OF_INDEXES); count++, j++) {
            if (j > 0) {
              sb.append(',');
            }

            sb.append(((DBAttributeDescriptorImpl) attDescriptors[i]).getColumnName(j));
          }
        }
      }

      // we limit the index creation to the first MAX_COUNT_OF_INDEXES columns
      if (count >= MAX_COUNT_OF_INDEXES) {
        break;
      }
    }

    // The parenthesis is closed even when no column was added, but such a statement is never
    // returned.
    sb.append(')');

    if (existIndex) {
      String sqlStr = sb.toString();
      TRACE.log( 90, sqlStr);
      
      return sqlStr;
    }

    return null;
  }

  /**
   * This method is an alternative implementation of the
   *  <code>getCreateIndexStatement</code> method.
   * To increase the selectivity of the used index, we use a single column indexes any index
   * is searchable its complexity is defined by the next free table space, not as in a
   * composite index by the free space in an index.
   *
   * @param tablename     the table where the indices will be created
   * @param tabidx        the unique tableindex
   * @param cdes          the class descriptor with the columns and their decription used
   *                      to create the index
   * @exception           SQLException if any sql error has been detected, e.g. too many indices
   *
   */
  private void executeCreateIndexStatements(String tablename, int tabidx, ClassDescriptor cdes) throws SQLException {

    AttributeDescriptor[] attDescriptors = cdes.getAttributeDescriptorArray();
    // The key is skipped by identity, while getCreateIndexStatement skips it by position.
    AttributeDescriptor key = cdes.getKeyAttributeDescriptor();
    int count = 0;

    for (int i = 0; i < attDescriptors.length; i++) {
      // explicit identity comparison!!!
      if (attDescriptors[i].isIndex() && (attDescriptors[i] != key) ) {
        sb.clear();
        sb.append("CREATE INDEX M");
        // The attribute position is part of the name so each index on a table gets a distinct
        // name. For example, tabidx 3 and i 4 give M3_IDX4.
        sb.append(Integer.toString(tabidx)).append("_IDX").append(i).append(" ON ").append(tablename).append(" (");

        // simple column scenario?
        if (attDescriptors[i].getMultiple() != 1) {
          // iterate the array column and build corresponding index entry
          for (int j = 0; (j < attDescriptors[i].getMultiple()); j++) {
            if (j > 0) {
              sb.append(',');
            }

            sb.append(((DBAttributeDescriptorImpl) attDescriptors[i]).getColumnName(j));
          }
        } else {
          sb.append(((DBAttributeDescriptorImpl) attDescriptors[i]).getColumnName());
        }

        sb.append(')');
        // Here count counts index statements, not columns. A multi-value attribute becomes one
        // composite index holding all of its columns, with no column cap, whereas
        // getCreateIndexStatement counts columns.
        count++;

        String sqlString = sb.toString();
        TRACE.log( 90, sqlString);
        // Each index is executed at once. If one fails, the exception propagates and the indexes
        // already created stay.
        executeUpdate(sqlString);
      }

      // we limit the index creation to the first MAX_COUNT_OF_INDEXES columns
      if (count >= MAX_COUNT_OF_INDEXES) {
        break;
      }
    }
  }


  /**
   * This method is an alternative implementation of the
   *  <code>getCreateIndexStatement</code> method.
   * To increase the selectivity of the used index, we use a single column indexes any index
   * is searchable its complexity is defined by the next free table space, not as in a
   * composite index by the free space in an index.
   *
   * <p>
   * Caveat: if this method is used to create indices Multi-Value Columns have to be expaned
   * to single columns. Otherwise at this point only single value columns will responded.
   * </p>
   * @param tablename the table where the indices will be created
   * @param tabidx the unique tableindex
   * @param cdes the class descriptor with the columns and their decription used
   *             to create the index
   * @exception SQLException if any sql error has been detected, e.g. too many indices
   *
   */
  private void createSingleIndices(String tablename, int tabidx, IClassDescriptorImpl cdes) throws SQLException {

    int count = 0;

    for (int i = 0; i < cdes.att.length; i++) {
      // primary key has already been handled during table creation
      if (cdes.att[i].isIndex() && !(cdes.att[i] == cdes.key) ) {
        sb.clear();
        sb.append("CREATE INDEX M");
        sb.append(Integer.toString(tabidx)).append("_IDX").append(i).append(" ON ").append(tablename).append(" (");
        sb.append(cdes.att[i].getColumnName());
        sb.append(')');
        count++;

        String sqlString = sb.toString();
        TRACE.log( 90, sqlString);
        executeUpdate(sqlString);
      }

      // we limit the index creation to the first 14 index columns
      if (count >= 14) {
        TRACE.log( 60, "MAX_COUNT_OF_INDEXES reached! Reduce the number of index columns.");

        break;
      }
    }
  }

  /**
   * Creates a table using the implementation specific high performance method.<br>
   *
   * @param tablename The name of the table.
   * @param tableindex The unique table number.
   * @param cdes The ClassDescriptor object.
   * @exception SQLException See SQLException.
   */
  public void createTable(String tablename, int tableindex, ClassDescriptor cdes)
      throws SQLException {

    // cdes must be a ClassDescriptorImpl and, for the link count, a DBClassDescriptorImpl.
    String s = getCreateTableStatement(tablename, (ClassDescriptorImpl) cdes);
    executeUpdate(s);

    // decide, which type of index is used ?
    if (USE_SINGLECOLUMN_INDEX) {
      executeCreateIndexStatements(tablename, tableindex, cdes);
    } else {
      s = getCreateIndexStatement(tablename, tableindex, cdes);
      if (s != null) {
        executeUpdate(s);
      }
    }

    // a dedicated index is created for the link columns
    s = getCreateLinkIndexStatement(tablename, tableindex, cdes);
    if (s != null) {
      executeUpdate(s);
    }
  }

  /**
   * Creates the table; index creation depends on switch USE_SINGLECOLUMN_INDEX
   * (a) ON, every index is a single column index
   * (b) OFF, no index is created
   *
   * @see com.sap.ip.me.persist.jdbc.DBRepresentor#spiCreateTable(java.lang.String, int,
   *      com.sap.ip.me.spi.persist.IClassDescriptor)
   */
  public void spiCreateTable(String tablename, int tableindex, IClassDescriptor icdes)
      throws SQLException {

    // The fast path creates no link columns or link index. When the switch is off, it creates no
    // secondary index either.
    String s = getFastCreateTableStatement(tablename, (IClassDescriptorImpl) icdes);
    executeUpdate(s);

    //  create index columns
    if (USE_SINGLECOLUMN_INDEX) {
      // Multi-value attributes get only their single column name here.
      createSingleIndices(tablename, tableindex, (IClassDescriptorImpl) icdes);
    }
  }

  /**
   * Provides a callback method that may used by the public <code>verifyTableExists</code>
   * method. Builds and executes a create table statement using the specified table name and
   * DBAttributeDescriptor array.<br>
   *
   * @param tablename The name of the table.
   * @param ads The DBAttributeDescriptor array.
   * @exception SQLException See SQLException.
   */
  public void createTable(String tablename, DBAttributeDescriptorImpl[] ads) throws SQLException {
    String s = getCreateTableStatement(tablename, ads);
    executeUpdate(s);
  }

  /**
   * Drops the table specified with the <code>tablename</code> parameter using the
   * SQL <em>drop table</em> statement.<br>
   *
   * @param tablename The name of the table to drop.
   * @exception SQLException See SQLException.
   */
  public void dropTable(String tablename) throws SQLException {
    String s = getDropTableStatement(tablename);
    executeUpdate(s);
  }

  /**
   * Builds a drop table statement using the specified table name.<br>
   *
   * @param tablename The name of the table to drop.
   * @return The drop table statement.
   */
  private String getDropTableStatement(String tablename) {
    sb.clear();
    sb.append("DROP TABLE ").append(tablename);

    String sqlStr = sb.toString();
    TRACE.log( 90, sqlStr);
    
    return sqlStr;
  }

  /**
   * Obtains a formatter object for the specified AttributeType.<br>
   *
   * @param type The AttributeType (from IDescriptorRuntime).
   * @return A SQLFormatter object for the specified type.
   */
  public final DBSqlFormatter getFormatter(AttributeType type) {
    // Types are matched by reference against the AttributeType constants.
    if (type == AttributeType.STRING) {
      return F_STRING;
    } else if (type == AttributeType.INTEGER) {
      return F_INTEGER;
    } else if (type == AttributeType.BIGDECIMAL) {
      return F_BIGDECIMAL;
    } else if (type == AttributeType.BIGINTEGER) {
      return F_BIGINTEGER;
    } else if (type == AttributeType.BYTE) {
      return F_BYTE;
    } else if (type == AttributeType.SQLDATE) {
      return F_SQLDATE;
    } else if (type == AttributeType.SQLTIME) {
      return F_SQLTIME;
    }

    else if (type == AttributeType.DECIMAL) {
      if (F_DECIMAL == null) {
        F_DECIMAL = new DBDecimalFormatter();
      }

      return F_DECIMAL;
    } else if (type == AttributeType.BINARY) {
      if (F_BINARY == null) {
        F_BINARY = new DBBinaryFormatter();
      }

      return F_BINARY;
    } else if (type == AttributeType.DATE) {
      if (F_DATE == null) {
        F_DATE = new IBMDB2eDateFormatter();
      }

      return F_DATE;
    } else if (type == AttributeType.BOOLEAN) {
      if (F_BOOLEAN == null) {
        F_BOOLEAN = new IBMDB2eBooleanFormatter();
      }

      return F_BOOLEAN;
    } else if (type == AttributeType.SHORT) {
      if (F_SHORT == null) {
        F_SHORT = new DBShortFormatter();
      }

      return F_SHORT;
    }

    else if (type == AttributeType.LONG) {
      if (F_LONG == null) {
        F_LONG = new DBLongFormatter();
      }

      return F_LONG;
    } else if (type == AttributeType.FLOAT) {
      if (F_FLOAT == null) {
        F_FLOAT = new DBFloatFormatter();
      }

      return F_FLOAT;
    } else if (type == AttributeType.DOUBLE) {
      if (F_DOUBLE == null) {
        F_DOUBLE = new DBDoubleFormatter();
      }

      return F_DOUBLE;
    } else {
      // A null type passes every check and fails here with a NullPointerException from toString().
      throw new IPersistenceException("Formatter unknown for type " + type.toString());
    }
  }

  /**
   * Creates a link table if and only if it does not exist.<br>
   *
   * @param tablename The link table name.
   * @param ads The link table DBAttributeDescriptor array.
   * @exception SQLException See SQLException.
   * @return <code>true</code> if table already exists <code>false</code> if not.
   */
  public boolean verifyTableExists(String tablename, DBAttributeDescriptorImpl[] ads)
      throws SQLException {
    try {
      // Existence is detected by trying to create the table. Returning false means the table has
      // just been created.
      createTable(tablename, ads);

      return false;
    } catch (SQLException e) {
      // Only the duplicate-object state means the table exists, and every other error is rethrown.
      if (e.getSQLState().equals(TABLEEXISTS)) {
        TRACE.log( 70, "Link Table already exists");
        
        return true;
      } else {
        throw e;
      }
    }
  }

  /**
   * Builds and executes a create statement for a BLOB table using the specified table name
   * and DBAttributeDescriptor array. An already existing table is ignored.<br>
   *
   * @param tablename The name of the table.
   * @param ads The DBAttributeDescriptor array.
   * @exception SQLException See SQLException.
   */
  public void createBlobTable(String tablename, DBAttributeDescriptorImpl[] ads)
      throws SQLException {
    try {
      sb.clear();
      sb.append("create table ").append(tablename).append(" (");

      for (int i = 0; i < ads.length; i++) {
        if (i > 0) {
          sb.append(',');
        }

        ads[i].toMetaCreate(sb);

        // The first two descriptors are NOT NULL and form the composite primary key, so ads needs
        // at least two elements.
        if ((i == 0) || (i == 1)) {
          sb.append(" NOT NULL");
        }
      }

      // the BLOB column is limited to MAX_BLOB_SIZE
      sb.append(", BLOBJECT blob(").append(Integer.toString(MAX_BLOB_SIZE)).append(")");

      sb.append(", primary key (");
      sb.append(ads[0].getColumnName()).append(',').append(ads[1].getColumnName()).append("))");

      String sqlStr = sb.toString();
      TRACE.log( 90, sqlStr);

      executeUpdate(sqlStr);
    } catch (SQLException e) {
      // Only an already existing table is tolerated. Any other SQL error, including one from the
      // builder, is passed on.
      if (e.getSQLState().equals(TABLEEXISTS)) {
        TRACE.log( 70, "BLOB Table already exists");
      } else {
        throw e;
      }
    }
  }

  /**
   * @see com.sap.ip.me.persist.jdbc.DBDelegate#getMaxBlobSize()
   */
  int getMaxBlobSize() {
    return MAX_BLOB_SIZE;
  }

  /**
   * @see com.sap.ip.me.persist.jdbc.DBDelegate#getMaxTableNameLength()
   */
  int getMaxTableNameLength() {
    return MAX_TABLENAME_LENGTH;
  }
}
