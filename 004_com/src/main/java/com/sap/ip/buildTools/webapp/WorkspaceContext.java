/*
 * Keeps the per-workspace state for one named workspace directory: a lazily built build Context
 * set up from the global Config, the Update and depot context derived from it, the messages
 * reported through it, and a parameter map saved as meta/config.db. Most accessors call _assert,
 * which rebuilds the Context through _refresh whenever refresh has cleared it. The inner Handler
 * sorts each reported message into errors or messages and passes it on to an optional external
 * handler. The parameter map is loaded in the constructor and on each rebuild, and it is written
 * back by setConfig and setProjectSettings.
 */
package com.sap.ip.buildTools.webapp;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.data.DataMapper;
import com.sap.ip.buildTools.misc.Context;
import com.sap.ip.buildTools.misc.Debug;
import com.sap.ip.buildTools.misc.Dependencies;
import com.sap.ip.buildTools.misc.EvalEnv;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.MessageContainer;
import com.sap.ip.buildTools.misc.MessageHandler;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.Settings;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.misc.util.Utils;
import com.sap.ip.buildTools.webapp.ws.data.Mappings;
import com.sap.ip.buildTools.webapp.ws.op.Scheduler;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class WorkspaceContext
{
  private String path;
  private String name;
  private Context ctx;
  private Context depctx;
  private Update upd; 
  private MessageHandler msg;
  private File depotroot=null;
  private File resultroot=null;
  private EvalEnv env=null;
  private File meta=null;
  private File config_datafile;
  private ArrayList errors=new ArrayList();
  private ArrayList messages=new ArrayList();
  
  /**
   * Optional external output handler. Handler forwards each message to it after recording it, and
   * getPrivateContext passes it on to the new context.
   */
  private MessageHandler.OutputHandlerSupport handler=null;
  
  /**
   * Installed on the MessageHandler of every new Context in _refresh. ERROR messages go to errors
   * and all others go to messages. It reads the fields at call time, so a later setHandler or
   * cleanup changes where messages end up.
   */
  private class Handler extends MessageHandler.OutputHandlerSupport {
    public void handleMessage(MessageHandler h, MessageContainer.Message m) {
      if(m.getType()==MessageContainer.ERROR) {
        errors.add(m);
      }
      else {
        messages.add(m);
      }
      if(handler!=null) handler.handleMessage(h, m);
    }
  }
  
  public WorkspaceContext(String name, String path)
  {
    super();
    this.path=path;
    this.name=name;
    this.ctx=null;
    // Must be set before loadAllData reads it. getMeta creates the meta directory on demand.
    config_datafile=new File(getMeta(), "config.db");
    // Failures are printed rather than thrown, so the object is still built with whatever config
    // it holds.
    try {
      loadAllData();
    }
    catch(Exception e) {
      e.printStackTrace(System.out);
    }
    Log.log("new "+this);
  }

  /**
   * The new instance has the same name and path, so it reloads config from disk but gets its own
   * Context and message lists. It shares the cache map and the external handler.
   */
  public WorkspaceContext getPrivateContext() {
    Log.log("requesting a private context for "+name);
    WorkspaceContext ws=new WorkspaceContext(name, path);
    ws.setCache(cache);
    ws.setHandler(handler);
    return ws;
  }

  /**
   * Built once and reused until refresh clears it. It is separate from ctx, is set up for depot
   * access with subprojects and info, and gets no Handler here.
   */
  public Context getDepotContext() {
    if(depctx==null) {
      Log.log("requesting a depot context for "+name);
      depctx=Config.createContext();
      Dependencies depend=Dependencies.get(depctx);
      depend.setDepotAccess();
      depend.setHandleSubProjects(true);
      depend.setGetInfo(true);
    }
    return depctx;
  }
  
  public void setDepotAccess() {
    _assert();
    Dependencies.get(ctx).setDepotAccess();
  }

  /**
   * gflag becomes the check-build setting and sflag the extend-paths setting. These changes live
   * only in the current Context and are lost when refresh forces a new one.
   */
  public void setFileSystemAccess(boolean gflag, boolean sflag) {
    _assert();
    Settings settings=Settings.get(ctx);
    settings.setUseFileSystem(true);
    settings.setUseDepot(false);
    settings.setCheckBuild(gflag);
    settings.setExtendPaths(sflag);
  }
  
  /**
   * Only drops both contexts, and the rebuild waits until the next _assert. Config, errors and
   * messages are kept.
   */
  public void refresh() {
    ctx=null;
    depctx=null;
    Log.log("refreshing context cache for "+name);
    if(cache!=null) {
      Log.log("refreshing original "+name);
      WorkspaceContext ws=(WorkspaceContext)cache.get(name);
      // The cached entry for this name can be another instance, for example when this is a private
      // context. Refreshing it as well stops the shared instance from keeping a stale Context.
      // When the entry is this object, the call is skipped.
      if(ws!=this) ws.refresh();
    }
  }

  /**
   * Synchronized so that two threads that both see a null ctx do not each build a Context.
   */
  private synchronized void _assert() {
    if(ctx==null) _refresh();
  }
  
  public void setHandler(MessageHandler.OutputHandlerSupport handler) {
    Log.log("setting context handler "+handler);
    this.handler=handler;
  }

  public void removeHandler(MessageHandler.OutputHandlerSupport handler) {
    Log.log("removing context handler "+handler);
    if(this.handler==handler) this.handler=null;
  }
  
  /**
   * Order matters. upd is reset so that getUpdate builds from the new Context, and the Handler is
   * installed before later settings calls report anything. setupJaproEnv runs on the workspace
   * path before the depot and result roots are read, and mappings are added before config is
   * reloaded.
   */
  private void _refresh() {
    ctx=Config.createContext();
    upd=null;
    msg=MessageHandler.get(ctx);
    String idpath=Config.getStringParameter("infodepot");
    if(idpath!=null) InfoDepot.get(ctx).setInfoDepot(idpath);
    msg.setOutputHandler(new Handler());
    msg.setExceptionOnError(true);
    Settings settings=Settings.get(ctx);
    // A zero or negative timeout leaves the Settings default in place.
    if(Config.getPerforceTimeOut()>0) {
      settings.setServerTimeout(Config.getPerforceTimeOut());
    }
    String pass=Config.getP4Password();
    if(pass!=null) settings.setPassword(pass);
    Dependencies.get(ctx).setDepotAccess();
    env=settings.setupJaproEnv(new File(path));
    depotroot=settings.getDepotRoot();
    resultroot=settings.getResultRoot();
    //-- read mappings
    Iterator i=getMappings().mappings();
    // Only mappings that name a map project are added; the others are skipped.
    if(i.hasNext()) {
      while(i.hasNext()) {
        Settings.SimpleIncludeMapping m=(Settings.SimpleIncludeMapping)i.next();
        if(m.getMapProject()!=null) {
          Log.log("adding mapping "+m);
          settings.addIncludeMapping(m);
        }
      }
    }
    //-- end mappings
    loadAllData();
  }

  public String getName() {
    return name;
  }
  
  public String getPath() {
    return path;
  }
  
  public File getDepotRoot() {
    _assert();
    return depotroot;
  }

  public File getResultRoot() {
    _assert();
    return resultroot;
  }
  
  public Context getContext() {
    _assert();
    return ctx;
  }

  /**
   * Resolves to <path>/meta and recreates the directory on each call if it is missing.
   */
  public File getMeta() {
    if(meta==null) meta=new File(getPath(), "meta");
    if(!meta.exists()) meta.mkdirs();
    return meta;
  }
  
  public String getClient() {
    _assert();
    return env.getPropertyValue("perforce.client");
  }

  public String getUser() {
    _assert();
    return env.getPropertyValue("perforce.user");
  }

  public synchronized Settings getSettings() {
    _assert();
    return Settings.get(ctx);
  }

  /**
   * Built once per Context, using the client, roots and local paths that are current at that
   * moment. _refresh sets upd to null, so a new Context gets a fresh Update.
   */
  public synchronized Update getUpdate() {
    _assert();
    if(upd==null) {
      upd=Update.get(ctx);
      String v=env.getPropertyValue("perforce.client");
      if(v!=null) upd.setClient(v);
      if(depotroot!=null) upd.setDepotRoot(depotroot);
      if(resultroot!=null) upd.setResultRoot(resultroot);
      upd.addPaths(Settings.get(ctx).getLocalPaths());
    }
    return upd;
  }

  public MessageHandler getMessageHandler() {
    _assert();
    return msg;
  }
  
  /**
   * While ctx is null, meaning before the first build or after refresh, this returns an empty
   * iterator even if the list still holds entries.
   */
  public Iterator errors() {
    if(ctx==null) return new HashSet().iterator();
    return errors.iterator();
  }

  public Iterator messages() {
    if(ctx==null) return new HashSet().iterator();
    return messages.iterator();
  }

  /**
   * Replaces the lists instead of clearing them, so iterators handed out earlier keep walking the
   * old contents.
   */
  public void cleanup() {
    errors=new ArrayList();
    messages=new ArrayList();
  }
  
  public Scheduler getScheduler() {
    return Scheduler.get(getName());
  }
  
  public Mappings getMappings() {
    return Mappings.get(getName());
  }

  /**
   * Name-to-WorkspaceContext map supplied by the owner. refresh uses it, and getPrivateContext
   * hands it on.
   */
  private HashMap cache = null;
  
  protected void setCache(HashMap cache)
  {
    this.cache = cache;
  }

  /**
   * Loaded from config.db. Under PROJECTSETTINGS it holds one map per release, keyed by the
   * ReleaseName string.
   */
  private Map config=new HashMap();
  
  public final static String PROJECTSETTINGS="projectsettings";
  public final static String BUILDPARAMETERS="buildparameters";
  
  public Object getParameter(String name) {
    return getParameter(name, null);
  }
  
  /**
   * A missing key and a stored null both yield def.
   */
  public Object getParameter(String name, Object def) {
    Object o=null;
    if(config!=null) o=config.get(name);
    if(o==null) return def;
    return o;
  }
  
  /**
   * Only the exact, case-sensitive strings "on" and "true" count as true. The stored value must be
   * a String, because getStringParameter casts it.
   */
  public boolean getBoolParameter(String name) {
    String v=getStringParameter(name);
    return v!=null && (v.equals("on") || v.equals("true"));
  }
  
  /**
   * For example, "12" gives 12, while "abc" or a missing key gives def.
   */
  public int getIntParameter(String name, int def) {
    if(config==null) return def;
    String v=getStringParameter(name);
    if(v==null) return def;
    try {
      return Integer.parseInt(v);
    }
    catch(NumberFormatException nfe) {
      return def;
    }
  }
  
  public String getStringParameter(String name) {
    return getStringParameter(name, null);
  }
  
  public String getStringParameter(String name, String def) {
    return (String)getParameter(name, def);
  }
  
  /**
   * When the release map exists it is returned directly, so callers edit config in memory.
   * Otherwise a fresh, unattached map is returned, and setBuildParameterSet relies on
   * setProjectSettings to attach it.
   */
  public synchronized Map getProjectSettings(ReleaseName rn) {
    Map m=(Map)getParameter(PROJECTSETTINGS);
    if(m==null) m=new HashMap();
    m=(Map)m.get(rn.toString());
    if(m==null) m=new HashMap();
    return m;
  }
  
  /**
   * Stores sets under rn.toString() and writes the whole config to disk. The error string from
   * storeAllData is not checked here.
   */
  public synchronized void setProjectSettings(ReleaseName rn, Map sets) {
    _assert();
    Map m=(Map)getParameter(PROJECTSETTINGS);
    if(m==null) {
      m=new HashMap();
      config.put(PROJECTSETTINGS, m);
    }
    m.put(rn.toString(), sets);
    storeAllData();
    Log.log("config saved");
  }
  
  public synchronized String getBuildParameterSet(ReleaseName rn) {
    Map m=getProjectSettings(rn);
    return (String)m.get(BUILDPARAMETERS);
  }
  
  /**
   * Returns early when nothing changes, that is when both values are null or the new name equals
   * the old one. Passing null over an existing value stores a null, and the map is then attached
   * and saved.
   */
  public synchronized void setBuildParameterSet(ReleaseName rn, String name) {
    Map m=getProjectSettings(rn);
    String old=(String)m.get(BUILDPARAMETERS);
    if(old==null) {
      if(name==null) return;
    }
    else {
      if(name!=null && name.equals(old)) return;
    }
    m.put(BUILDPARAMETERS, name);
    setProjectSettings(rn, m);  
  }
  
  public synchronized void setConfig(Map config) {
    if(config==null) config=new HashMap();
    this.config=config;
    storeAllData();
  }
  
  /**
   * Converts the map with DataMapper, renders it as AbstractData text and writes it with one
   * println. Returns null on success or an error message.
   */
  private synchronized String storeAllData(File datafile, Map config) {
    PrintWriter pw=null;
    AbstractData.Value v=DataMapper.getData(config);
    try {
      pw=new PrintWriter(new FileWriter(datafile));
      StringBuffer sb=new StringBuffer();
      v.append("", sb);
      String s=sb.toString();
      pw.println(s);
    }
    catch(IOException io) {
    	return "cannot store config database: "+io;
    }
    if(pw!=null) pw.close();
    return null;
  }

  /**
   * Returns the parsed map only when the file exists and parses. If the file is missing or any
   * step fails, the map passed in comes back, so the current config survives.
   */
  private synchronized Map loadAllData(File datafile, Map config) {
    try {
      if(datafile.exists()) {
        Debug.debug1("reading config database "+datafile);
        String s=Utils.getData(datafile, true);
        AbstractData.Value data=AbstractData.parse(s);
        config=DataMapper.parseMap(data);
      }
    }
    catch(AbstractData.ParseException e) {
    	Log.err("cannot parse database: "+e);
    }
    catch(Exception e) {
      Debug.debug1("cannot read config database");
      Log.log(e);
    }
    Log.log(datafile.toString()+": "+config);
    return config;
  }  
  
  public synchronized String storeAllData() {
    return storeAllData(config_datafile, config);
  }
  
  public synchronized void loadAllData() {
    config=loadAllData(config_datafile, config);
  }
}
