/*
 * Keeps the web application's settings in two static maps, one of local values and one of
 * defaults, and saves both as files under the servlet container's home directory. Lookups check
 * the local map first, then the defaults, then the caller's fallback. Every setter rewrites the
 * whole local file at once. The default file is stored Base64-encoded. Timeouts and the Perforce
 * password are cached in static fields, and any load or default-store call resets that cache.
 * createContext passes the cached values to a new Context.
 */
package com.sap.ip.buildTools.webapp;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.data.DataMapper;
import com.sap.ip.buildTools.misc.Context;
import com.sap.ip.buildTools.misc.Debug;
import com.sap.ip.buildTools.misc.DepotAccess;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.Settings;
import com.sap.ip.buildTools.misc.util.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import java.util.Base64;

public class Config {
  /**
   * config holds local overrides and defconfig holds defaults; both are replaced wholesale by the
   * load methods and by setDefaultData.
   */
  private static Map config, defconfig;
  /**
   * Cached values from the getters below, where 0 or null means not yet read; resetCache returns
   * them to that state.
   */
  private static int sessiontimeout, configtimeout;
  private static long perforcetimeout;
  private static String p4pass;

  static {
    sessiontimeout = 0;
    configtimeout = 0;
    perforcetimeout = 0;
    config = new HashMap();
    defconfig = new HashMap();
    p4pass = null;
  }

  /**
   * Clears only the cached derived values, not the maps, so the next getter call parses the
   * current map contents again.
   */
  static void resetCache() {
    Log.log("reset config cache");
    sessiontimeout = 0;
    configtimeout = 0;
    perforcetimeout = 0;
    p4pass = null;
  }
  
  /**
   * Ensures config is non-null before a setter writes into it directly.
   */
  private static void _assert() {
    if (config == null) {
      config = new HashMap();
    }
  }

  public static final String
    // config file settings
    SESSIONTIMEOUT         = "sessiontimeout",
    CONFIGTIMEOUT          = "configtimeout",
    PERFORCETIMEOUT        = "perforcetimeout",
    // internal stuff
    PROJECTSETTINGS        = "projectsettings",
    BUILDPARAMETERS        = "buildparameters",
    P4PASSWD               = "p4passwd",
    // other config file settings
    CONFIGSERVER           = "configserver",
    CONSOLIDATIONSERVER    = "consolidationserver",
    CTXPATH                = "ctxpath",
    PATCH                  = "patchsupport",
    DELETE                 = "deletesupport",
    ADVANCEDBUILD          = "advancedbuild",
    BUILDPARAMETERSETS     = "buildparametersets",
    WORKSPACETEMPLATES     = "workspacetemplates",
    PROJECTDATE            = "project-date",
    LOGFILES               = "logfiles",
    LOGLINES               = "loglines",
    STDOUT                 = "stdout",
    JAPRODOC               = "japrodoc",
    INFODEPOT              = "infodepot",
    CONSLISTS              = "consolidationlists",
    CONSMODE               = "consolidationmode",
    CONSALL                = "generalconsolidation",
    CONSREMOTE             = "remoteconsolidation",
    INFOSETUP              = "infosetup",
    SETUPPROJECTS          = "setupprojects",
    SETUPCONS              = "setupcons";

  /**
   * A null value deletes the key, so later lookups fall through to the default map. Each call
   * writes the complete local file again.
   */
  public static synchronized void setParameter(String name, Object value) {
    _assert();
    if (value == null) {
      config.remove(name);
    } else {
      config.put(name, value);
    }
    storeAllLocalData();
    Log.log("config saved");
  }

  public static Object getParameter(String name) {
    return getParameter(name, null);
  }
  /**
   * The local map wins over the default map. A key absent locally but present in defaults returns
   * the default value, and def is used only when both lack it.
   */
  public static synchronized Object getParameter(String name, Object def) {
    Object o = null;
    if (config != null) o = config.get(name);
    if (o == null && defconfig != null) o = defconfig.get(name);
    if (o == null) return def;
    return o;
  }

  public static boolean getBoolParameter(String name) {
    return getBoolParameter(name, false);
  }
  /**
   * Only "on" or "true" count as true, so "yes" or "TRUE" yield false. The key must hold a String,
   * or the cast in getStringParameter throws ClassCastException.
   */
  public static boolean getBoolParameter(String name, boolean def) {
    String v = getStringParameter(name);
    if (v == null) return def;
    return v.equals("on") || v.equals("true");
  }

  /**
   * Non-numeric text such as "abc" falls back to def instead of throwing.
   */
  public static int getIntParameter(String name, int def) {
    if (config == null) return def;
    String v = getStringParameter(name);
    if (v == null) return def;
    try {
      return Integer.parseInt(v);
    } catch (NumberFormatException nfe) {
      return def;
    }
  }

  public static String getStringParameter(String name) {
    return getStringParameter(name, null);
  }
  public static String getStringParameter(String name, String def) {
    return (String)getParameter(name, def);
  }

  // the context path is written to the local database only when it changed
  public static synchronized String getContextPath() {
    return getStringParameter(CTXPATH);
  }
  /**
   * The new value is always put into the map, but the file is written only when it differs from
   * the previous value or none existed.
   */
  public static synchronized void setContextPath(String value) {
    _assert();
    String old = getContextPath();
    config.put(CTXPATH, value);
    if (old == null || !value.equals(old)) {
      storeAllLocalData();
    }
  }
  
  /**
   * get workspace templates
   * @return the workspace templates map associating tag names with depot paths
   */
  public static synchronized Map getTemplates() {
    Map m = (Map)getParameter(WORKSPACETEMPLATES);
    if (m == null) m = new HashMap();
    return m;
  }

  /**
   * get all configured build parameter sets
   * @return map with configured build parameter sets
   */
  public static synchronized Map getBuildParameterSets() {
    // When a local map exists, default set ids missing from it are inserted into that same local
    // map object, so they are saved with it on the next store. Local sets win on id clashes.
    Map m = (Map)getParameter(BUILDPARAMETERSETS);
    if (m == null) m = new HashMap();
    Map def = (Map)defconfig.get(BUILDPARAMETERSETS);
    if (def != null) {
      Iterator i = def.keySet().iterator();
      while (i.hasNext()) {
        String id = (String)i.next();
        if (!m.containsKey(id)) {
          Map set = (Map)def.get(id);
          if (set != null) m.put(id, set);
        }
      }
    }
    return m;
  }

  /**
   * set build parameter sets
   * @param sets new parameter sets map
   */
  public static synchronized void setBuildParameterSets(Map sets) {
    _assert();
    getBuildParameterSets();
    config.put(BUILDPARAMETERSETS, sets);
    storeAllLocalData();
    Log.log("config saved");
  }

  /**
   * remove saved build parameter set
   * @param name id of set to delete
   */
  public static synchronized void removeBuildParameterSet(String name) {
    // Touches only the local map. A set defined only in the defaults stays visible through
    // getBuildParameterSets.
    _assert();
    Map old = (Map)config.get(BUILDPARAMETERSETS);
    if (old != null) {
      old.remove(name);
      config.put(BUILDPARAMETERSETS, old);
      storeAllLocalData();
      Log.log("config saved");
    }
  }

  /**
   * set build parameter set
   * @param name id of set to save
   * @param set set to save
   */
  public static synchronized void setBuildParameterSet(String name, Map set) {
    // Creates the local map on first use. Default sets are not copied here, because
    // getBuildParameterSets merges them on read.
    _assert();
    Map old = (Map)config.get(BUILDPARAMETERSETS);
    if (old == null) old = new HashMap();
    old.put(name, set);
    config.put(BUILDPARAMETERSETS, old);
    storeAllLocalData();
    Log.log("config saved");
  }

  /**
   * get project settings
   * @return the project's settings map
   */
  public static synchronized Map getProjectSettings(ReleaseName rn) {
    // Settings are keyed by rn.toString(). An unknown project gets a fresh empty map that is not
    // stored, so changes to it are lost unless passed to setProjectSettings.
    Map m = (Map)getParameter(PROJECTSETTINGS);
    if (m == null) m = new HashMap();
    m = (Map)m.get(rn.toString());
    if (m == null) m = new HashMap();
    return m;
  }

  /**
   * set project settings
   * @param rn project to set
   * @param sets new parameter sets map
   */
  public static synchronized void setProjectSettings(ReleaseName rn, Map sets) {
    _assert();
    // When no local map exists, the default map is copied (shallow) into the local config first,
    // so other projects' default entries are kept beside the new entry.
    Map m = (Map)config.get(PROJECTSETTINGS);
    if (m == null) {
      Map d = (Map)getParameter(PROJECTSETTINGS);
      m = d == null ? new HashMap() : new HashMap(d);
      config.put(PROJECTSETTINGS, m);
    }
    m.put(rn.toString(), sets);
    storeAllLocalData();
    Log.log("config saved");
  }

    /**
     * The result is cached in p4pass after the first successful read. A decoding failure returns
     * null without caching, so the next call tries again.
     */
    public static String getP4Password() {
        if (p4pass != null) return p4pass;
        String w = getStringParameter(P4PASSWD);
        if (w != null) {
            // A "<" prefix marks a Base64 value; the prefix is stripped before MIME decoding, and
            // "<" alone yields an empty password.
            if (w.startsWith("<")) {
                Log.log("found encoded global p4 password");
                // already obsfuscated
                w = w.substring(1);
                Base64.Decoder decoder = Base64.getMimeDecoder();
                try {
                    w = w.length() > 0 ? new String(decodeBuffer(decoder, w)) : "";
                } catch (java.io.IOException io) {
                    Log.err("invalid password encoding: " + io);
                    return null;
                }
            } else if (w.startsWith(">")) {
                Log.log("found new global p4 password for encoding");
                // obsfuscate syntax for form-text entry
                w = w.substring(1);
                Base64.Encoder encoder = Base64.getEncoder();
                String s = encoder.encodeToString(w.toString().getBytes());
                setParameter(P4PASSWD, "<" + s);
            } else {
                Log.log("found global p4 password");
                // already stored unencoded, so we can use it
            }
        }
        p4pass = w;
        return w;
    }

  public static String getConfigServer() {
    return getStringParameter(CONFIGSERVER);
  }

  public static String getConsolidationServer() {
    return getStringParameter(CONSOLIDATIONSERVER);
  }

  public static boolean supportsPatches() {
    return getBoolParameter(PATCH);
  }

  public static boolean supportsDelete() {
    return getBoolParameter(DELETE);
  }

  public static boolean supportsAdvancedBuildOptions() {
    return getBoolParameter(ADVANCEDBUILD);
  }

  /**
   * The setting is in seconds and the cache in milliseconds, so "30" becomes 30000. A missing,
   * invalid or non-positive value leaves the cache at or below 0, so every call reads the map
   * again.
   */
  public static long getPerforceTimeOut() {
    if (perforcetimeout > 0) return perforcetimeout;
    String v = getStringParameter(PERFORCETIMEOUT);
    Log.log("setting perforcetimeout=" + v);
    if (v != null) {
      try {
        return perforcetimeout = Long.parseLong(v) * 1000;
      } catch (NumberFormatException nfe) {
        Log.err("invalid perforce timeout: " + nfe);
      }
    }
    return perforcetimeout = 0;
  }

  /**
   * Falls back to 200 when the value is missing or invalid. A stored 0 or negative value is
   * returned but not reused from the cache.
   */
  public static int getSessionTimeOut() {
    if (sessiontimeout > 0) return sessiontimeout;
    String v = getStringParameter(SESSIONTIMEOUT);
    Log.log("setting sessiontimeout=" + v);
    if (v != null) {
      try {
        return sessiontimeout = Integer.parseInt(v);
      } catch (NumberFormatException nfe) {
        Log.err("invalid session timeout: " + nfe);
      }
    }
    return sessiontimeout = 200; // default session timeout
  }

  /**
   * Same pattern as the session timeout, with 3600 as the fallback.
   */
  public static int getConfigTimeOut() {
    if (configtimeout > 0) return configtimeout;
    String v = getStringParameter(CONFIGTIMEOUT);
    Log.log("setting configtimeout=" + v);
    if (v != null) {
      try {
        return configtimeout = Integer.parseInt(v);
      } catch (NumberFormatException nfe) {
        Log.err("invalid config timeout: " + nfe);
      }
    }
    return configtimeout = 3600; // default timeout: one hour
  }

  // data storage
  private static File local_datafile = new File(System.getProperty("catalina.home") + "/japro/config.db");
  /**
   * Both data files must be initialised before the static block below runs, since static
   * initialisers execute in textual order and loadAllData reads these fields.
   */
  private static File  def_datafile = new File(System.getProperty("catalina.home") + "/japro/defconfig.db");
  static {
    try {
      loadAllData();
    } catch (Exception e) {
      e.printStackTrace(System.out);
    }
  }
  /**
   * Serialises the map to text through DataMapper. Only the default map is Base64-encoded, and
   * storing it also resets the cache because defaults such as timeouts or the password may have
   * changed. Returns null on success or an error message.
   */
  public static synchronized String storeAllData(File datafile, Map config) {
    PrintWriter pw = null;
    AbstractData.Value v = DataMapper.getData(config);
    try {
      pw = new PrintWriter(new FileWriter(datafile));
      StringBuffer sb = new StringBuffer();
      v.append("", sb);
      String s = sb.toString();
      if (config == defconfig) {
        resetCache();
        // obsfucate to protect password
        Base64.Encoder encoder = Base64.getEncoder();
        s = encoder.encodeToString(sb.toString().getBytes());
      }
      pw.println(s);
    } catch (IOException io) {
      return "cannot store config database: " + io;
    }
    if (pw != null) pw.close();
    return null;
  }

  /**
   * A missing file, or a read or parse error, returns the passed-in map unchanged, so earlier
   * contents survive a failed load. The default file is Base64-decoded before parsing, mirroring
   * storeAllData.
   */
  public static synchronized Map loadAllData(File datafile, Map config) {
    resetCache();
    try {
      if (datafile.exists()) {
        Debug.debug1("reading config database " + datafile);
        String s = Utils.getData(datafile, true);
        if (config == defconfig) {
          Base64.Decoder decoder = Base64.getMimeDecoder();
          s = s.length() > 0 ? new String(decodeBuffer(decoder, s)) : "";
        }
        AbstractData.Value data = AbstractData.parse(s);
        config = DataMapper.parseMap(data);
      }
    } catch (AbstractData.ParseException e) {
      Log.err("cannot parse database: " + e);
    } catch (Exception e) {
      Debug.debug1("cannot read config database");
      Log.log(e);
    }
    // only the keys are logged, the values may hold the p4 password
    Log.log(datafile.toString() + ": " + (config == null ? null : config.keySet()));
    return config;
  }

  public static synchronized String storeAllLocalData() {
    return storeAllData(local_datafile, config);
  }
  public static synchronized String storeAllDefaultData() {
    return storeAllData(def_datafile, defconfig);
  }
  /**
   * Both files are always attempted. Two failures are joined with ", ", and null means both
   * succeeded.
   */
  public static synchronized String storeAllData() {
    String m1 = storeAllLocalData();
    String m2 = storeAllDefaultData();
    if (m1 == null) return m2;
    if (m2 == null) return m1;
    return m1 + ", " + m2;
  }
  public static synchronized void loadAllLocalData() {
    config = loadAllData(local_datafile, config);
  }
  public static synchronized void loadAllDefaultData() {
    defconfig = loadAllData(def_datafile, defconfig);
  }
  /**
   * Replaces all defaults at once rather than merging them, then persists them.
   */
  public static synchronized void setDefaultData(Map params) {
    defconfig = params;
    storeAllDefaultData();
  }
  /**
   * The local map is loaded before the defaults. getP4Password then fills the cache and, for a ">"
   * entry, rewrites it encoded into the local file.
   */
  public static synchronized void loadAllData() {
    loadAllLocalData();
    loadAllDefaultData();
    getP4Password();
  }

  /**
   * create a Context from server data
   * @return initialized Context from server config
   */
  public static Context createContext() {
    // Each call builds a new Context and applies the Perforce timeout only when it is positive,
    // then the password if any, then the info depot path if configured.
    Context ctx = Context.create();

    Settings settings = Settings.get(ctx);

    if (getPerforceTimeOut() > 0) {
      // set server timeout from config database
      DepotAccess.setServerTimeout(ctx, getPerforceTimeOut());
      settings.setServerTimeout(getPerforceTimeOut());
    }

    String pass = getP4Password();
    if (pass != null) {
      settings.setPassword(pass);
    }
    
    String idpath = Config.getStringParameter(Config.INFODEPOT);
    if (idpath != null) {
      InfoDepot.get(ctx).setInfoDepot(idpath);
    }

    return ctx;
  }


  /* Base64 decoding; malformed input is an IOException */
  private static byte[] decodeBuffer(Base64.Decoder decoder, String s) throws java.io.IOException {
    try {
      // The MIME decoder is used on both read paths, so line breaks inside stored Base64 text are
      // tolerated.
      return decoder.decode(s);
    } catch (IllegalArgumentException e) {
      throw new java.io.IOException(e.getMessage());
    }
  }
}
