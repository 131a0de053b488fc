/*
 * Collects diagnostic messages about ALV configurations for chosen users during a limited time
 * window. getInstance keeps one instance per client session. setLogging opens the window and
 * addUser assigns levels; every isLogging check first tests for expiry and, once the window has
 * passed, switches logging off and drops all logs and users. runLogger must run for an id before
 * messages for that id are kept. It creates that id's current message collection, fills it with
 * configuration checks and files it under a timestamp. addSingleMessage then appends to that same
 * collection whenever the level filter allows.
 */
package com.sap.ip.bi.alv.common.logging;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.ccm.ALVHelper;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Class to capture ALV Information.
 * 
 *
 */
public final class ALVLog {

  /**
   * The session key is the class's fully qualified name, so each client session holds at most one
   * instance.
   */
  private static final String KEY = ALVLog.class.getName();

  /**
   * Levels from BASIC upward act as cumulative thresholds. SORT and NODECHANGE lie below BASIC and
   * work as exact-match categories in the level test.
   */
  public static final int LOG_LEVEL_BASIC = 1000;
  public static final int LOG_LEVEL_FULL = 3000;
  public static final int LOG_LEVEL_MEDIUM = 2000;
  public static final int LOG_LEVEL_SORT = 100;
  public static final int LOG_LEVEL_NODECHANGE = 50;

  /**
   * Static synchronization serializes lookup and creation, so concurrent first calls cannot both
   * store a fresh instance.
   */
  public static synchronized ALVLog getInstance() {
    ALVLog instance = (ALVLog) ALVHelper
        .getFromClientSession(ALVLog.KEY);
    if (instance == null) {
      instance = new ALVLog();
      ALVHelper.putToClientSession(ALVLog.KEY,
          instance);
    }
    return instance;
  }

  private static final Location myLoc = Location.getLocation("com.sap.ip.bi.alv.service.logging.ALVLog");

  public static void addSingleMessage(final String user,
      final String application, final String id, final int type,
      final String message, final int logLevel) {
    getInstance().addMessage(user, application, id,
        type, message, logLevel);
  }

  /**
   * Maps a user name to its level; a user absent here is never logged.
   */
  private final Map<String, Integer> user2Level = new HashMap<String, Integer>();

  /**
   * Maps an id to the collection that addMessage currently appends to.
   */
  private final Map<String, ALVLogMsgs> curMsgs = new HashMap<String, ALVLogMsgs>();

  /**
   * Maps an id to all of its runs, keyed by the time each run started.
   */
  private final Map<String, Map<Date, ALVLogMsgs>> logs = new HashMap<String, Map<Date, ALVLogMsgs>>();
  private boolean logging = false;
  private long mCounter = 0;

  /**
   * Absolute time in milliseconds after which the next isLogging check switches logging off.
   */
  private long timerEnd = 0;

  private ALVLog() {
    // empty default implementation
  }

  private void addMessage(final String user, final String application,
      final String id, final int type, final String message, final int logLevel) {

    if (!isLogging(user, application, logLevel)) {
      return;
    }

    // Messages for an id that never went through runLogger, or that was removed, are dropped
    // silently.
    final ALVLogMsgs msgs = curMsgs.get(id);
    if (msgs == null) {
      return;
    }
    msgs.addMessage(type, message);

  }

  public void addUser(final String user, final int level) {

    // Null or empty names are ignored; adding an existing user replaces that user's level.
    if (user == null || user.length() == 0) {
      return;
    }
    user2Level.put(user, new Integer(level));
  }

  private void checkSettingsInternal(final ALVSettings settings, final ALVLogMsgs msgs) {

    // Type 0 marks a heading and type 1 a problem found.
    msgs.addMessage(0, "Check configuration model");

    final Iterator<Column> cols = ColumnUtils.getColumnList(
        settings).iterator();

    while (cols.hasNext()) {
      final Column col = cols.next();
      final String colName = col.getColumnName();
      Field field;

      // The filter, sort and cell-design field names are checked only when set. The column's own
      // field and its three texts are always required.
      String name = col.getFilterFieldName();
      if (name != null && name.length() > 0) {
        field = FieldUtils.getField(settings, name);
        if (field == null) {
          msgs.addMessage(1, //$JL-I18N$
              "Filterfield for column " + colName + //$JL-I18N$
                  " does not exist.");
        }
      }

      name = col.getSortFieldName();
      if (name != null && name.length() > 0) {
        field = FieldUtils.getField(settings, name);
        if (field == null) {
          msgs.addMessage(1, //$JL-I18N$
              "Sortfield for column " + colName + //$JL-I18N$
                  " does not exist.");
        }
      }

      name = col.getCellDesignFieldName();
      if (name != null && name.length() > 0) {
        field = FieldUtils.getField(settings, name);
        if (field == null) {
          msgs.addMessage(1, //$JL-I18N$
              "Celldesignfield for column " + colName + //$JL-I18N$
                  " does not exist.");
        }
      }

      field = ColumnUtils.getField(settings, colName);
      if (field == null) {
        msgs.addMessage(1, //$JL-I18N$
            "Field for column " + colName + " does not exist.");
      }

      String text = col.getHeaderText();
      if (text == null || text.length() == 0) {
        msgs.addMessage(1, //$JL-I18N$
            "Headertext for column " + colName + " is missing.");
      }

      text = col.getHeaderTooltip();
      if (text == null || text.length() == 0) {
        msgs.addMessage(1, //$JL-I18N$
            "Tooltiptext for column " + colName + " is missing.");
      }

      text = col.getExplanation();
      if (text == null || text.length() == 0) {
        msgs.addMessage(1, //$JL-I18N$
            "Explanation for column " + colName + " is missing.");
      }

    }
  }

  private void checkSettingsWithTable(final ALVSettings settings, final IWDNodeInfo info,
      final ALVLogMsgs msgs) {

    // Writes the heading for this check phase, then walks every field of the settings and looks at
    // its currency reference.
    msgs.addMessage(0,
        "Check configuration model <-> data table compatibility");

    final Iterator<?> fields = settings.getFields().iterator();
    while (fields.hasNext()) {
      final Field field = (Field) fields.next();

      final String fieldName = field.getFieldName();

      String name = field.getCurrencyReference();
      if (name != null && name.length() > 0) {
        FieldUtils.getField(settings, name);
        if (field == null) {
          msgs.addMessage(1, //$JL-I18N$
              "Currency reference field for column " + fieldName + //$JL-I18N$
                  " does not exist.");
        }
      }
    }
  }

  public void clearUsers() {
    user2Level.clear();
  }

  public long getCounter() {
    // Post-increment, so the first call returns 0, the next 1, and so on.
    return mCounter++;
  }

  public Map<Date, ALVLogMsgs> getLog(final String id) {
    return logs.get(id);
  }

  public Collection<String> getLogs() {
    // A key-set view of the map, so it reflects later additions and removals.
    return logs.keySet();
  }

  public boolean isLogging() {
    return logging;
  }

  public boolean isLogging(final String user, final String appName) {

    // logging expires once the configured lifetime is over
    if (logging) {
      // Expiry is checked only when a logging query runs. Clearing logs and users means a later
      // setLogging starts from nothing.
      final long currentTime = System.currentTimeMillis();

      if (currentTime > timerEnd) {
        logging = false;
        logs.clear();
        clearUsers();
      }
    }

    if (!logging) {
      return false;
    }

    if (user == null) {
      return false;
    }

    if (!user2Level.containsKey(user)) {
      return false;
    }

    final int userLevel = user2Level.get(user)
        .intValue();

    // Any positive level passes here, so runLogger runs for every enabled user whatever that
    // user's level.
    if (userLevel <= 0) {
      return false;
    }

    return logging;

  }

  public boolean isLogging(final String user, final String appName,
      final int level) {

    if (logging) {
      final long currentTime = System.currentTimeMillis();

      if (currentTime > timerEnd) {
        logging = false;
        logs.clear();
        clearUsers();
      }
    }

    if (!logging) {
      return false;
    }

    // $JL-NULL$
    if (user == null) {
      return false;
    }

    if (!user2Level.containsKey(user)) {
      return false;
    }

    final int userLevel = user2Level.get(user)
        .intValue();

    // Example: a user at 2000 accepts messages at 1000 and 2000, rejects 3000 as too high and
    // rejects 100 as below BASIC. A user at 100 accepts only messages at exactly 100.
    if (userLevel >= LOG_LEVEL_BASIC && userLevel < level) {
      return false;
    }

    if (userLevel >= LOG_LEVEL_BASIC && level < LOG_LEVEL_BASIC) {
      return false;
    }

    // levels below LOG_LEVEL_BASIC only log their own exact level
    if (userLevel < LOG_LEVEL_BASIC && userLevel != level) {
      return false;
    }

    return logging;

  }

  public void removeLog(final String id) {
    // Both maps are cleared for the id, so later messages for it are ignored until runLogger runs
    // again.
    logs.remove(id);
    curMsgs.remove(id);
  }

  public void runLogger(final String user, final String application,
      final String id, final ALVSettings settings, final IWDNodeInfo info) {

    if (!isLogging(user, application)) {
      return;
    }

    final ALVLogMsgs msgs = new ALVLogMsgs();
    // Registering first lets the checks below and later addSingleMessage calls share this
    // collection. A second run for the same id replaces it as the current collection.
    curMsgs.put(id, msgs);
    checkSettingsInternal(settings, msgs);
    checkSettingsWithTable(settings, info, msgs);

    // Runs accumulate per id. The java.sql.Date keys carry the exact millisecond, so two runs in
    // the same millisecond share a key and the later one replaces the earlier.
    Map<Date, ALVLogMsgs> messages = logs.get(id);
    if (messages == null) {
      messages = new HashMap<Date, ALVLogMsgs>();
    }
    final long millis = System.currentTimeMillis();
    final Date date = new Date(millis);
    messages.put(date, msgs);
    logs.put(id, messages);
  }

  public void setLogging(final boolean isLogging, final long lifetime) {

    // The lifetime counts in milliseconds from now; for example, 600000 keeps logging on for ten
    // minutes. Switching off leaves timerEnd, logs and users as they are.
    if (isLogging) {
      final long currentTime = System.currentTimeMillis();
      timerEnd = currentTime + lifetime;
    }

    logging = isLogging;
  }

}
