/*
 * Gives build tools read access to Perforce depots through the telsalix API, with one cached
 * DepotAccess per server-and-depot pair inside each Context. A per-context Ctx builds a base Env
 * whose user comes from P4USER or the mapped login name and whose password comes from P4PASSWD.
 * Each DepotAccess builds its own Env from that base and sets the port to its server. Path helpers
 * turn relative names into //depot/ paths before the calls that list directories, read files,
 * query changes or run "p4 files". A static logger forwards API log lines to every live registered
 * MessageHandler, and main runs "dirs" or "print" from the command line.
 */
package com.sap.ip.buildTools.misc;

import com.telsalix.api.Change;
import com.telsalix.api.DirEntry;
import com.telsalix.api.Env;
import com.telsalix.api.FileEntry;
import com.telsalix.api.P4Process;
import com.telsalix.api.PerforceException;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * This is a concrete implementation of BaseAccess for accessing Perforce depot.
 */
public class DepotAccess implements BaseAccess {
    /**
     * Shared by all contexts. It is created in the static initializer, and each Ctx registers its
     * MessageHandler with it in init.
     */
    private static P4Logger logger;

    /**
     * With true, installs PerforceLogger and raises the API debug level to 99. With false, it only
     * lowers the debug level to 1. The log level is set to 1 in both cases. The static initializer
     * calls this with false and main calls it with true.
     */
    static void setDebug(boolean flag) {
       if (flag) {
          com.telsalix.api.Debug.Logger myLogger = new PerforceLogger(); // see below
          com.telsalix.api.Debug.setLogger(myLogger);
          com.telsalix.api.Debug.setDebugLevel(99);
       } else {
          com.telsalix.api.Debug.setDebugLevel(1);
       }
       com.telsalix.api.Debug.setLogLevel(1);
    }
    /**
     * To enable debugging for our Perforce client,
     * define a custom Logger implementation and set it on the com.telsalix.api.Debug object
     */
    static class PerforceLogger implements com.telsalix.api.Debug.Logger {
        /**
         * The unqualified Debug is not com.telsalix.api.Debug. API debug lines are routed to its
         * "perforce" channel.
         */
        Debug d = Debug.getDebug("perforce");
        public void println(String s) {
            d.out(s);
        }
    }
    public static String mapUser(String user) {
       if (user == null) {
          return null;
       }
       // change D123456 -> d123456
       if (user.startsWith("D") || user.startsWith("C") ||user.startsWith("I")) {
          try {
             // The parsed value is thrown away, since the call only tests the remainder. A
             // remainder too large for int, such as ten digits above 2147483647, fails the parse
             // and leaves the name unchanged.
             Integer.parseInt(user.substring(1));
             user = new StringBuffer().append(
                             user.substring(0,1).toLowerCase()).append(
                             user.substring(1)).toString();
          } catch (NumberFormatException e) {
          }
       }
       return user;
    }
    /**
     * Holds handlers through WeakReferences, so being registered does not keep a MessageHandler
     * reachable. Every method removes cleared references as it walks the list. The methods are
     * synchronized because one instance serves all contexts.
     */
    private static class P4Logger implements Env.Logger {
        List contexts = new ArrayList();
        /**
         * Compares by identity, so registering the same handler twice leaves a single entry. The
         * scan also prunes cleared entries before a new one is appended.
         */
        public synchronized void register(MessageHandler h) {
           for (ListIterator i = contexts.listIterator(); i.hasNext(); ) {
              WeakReference r = (WeakReference) i.next();
              MessageHandler msg = (MessageHandler) r.get();
              if (msg != null) {
                 if (msg == h) {
                    return;
                 }
              } else {
                 i.remove();
              }
           }
           contexts.add(new WeakReference(h));
        }

        /**
         * The loop keeps going after a match, so it removes every entry for h as well as all
         * cleared ones.
         */
        public synchronized void unregister(MessageHandler h) {
           for (ListIterator i = contexts.listIterator(); i.hasNext(); ) {
              WeakReference r = (WeakReference) i.next();
              MessageHandler msg = (MessageHandler) r.get();
              if (msg != null) {
                 if (msg == h) {
                    i.remove();
                 }
              } else {
                 i.remove();
              }
           }
        }

        public synchronized void println(String s) {
           for (ListIterator i = contexts.listIterator(); i.hasNext(); ) {
              WeakReference r = (WeakReference) i.next();
              MessageHandler msg = (MessageHandler) r.get();
              if (msg != null) {
                 // Every log line goes to each live handler under the tag "TX".
                 msg.Out("TX", s);
              } else {
                 i.remove();
              }
           }
        }
    }

    static {
       // Runs once at class load, so API debugging starts off before any Env exists.
       setDebug(false);
       logger = new P4Logger();
    }


    /**
     * Key under which a context's Ctx is looked up by Ctx.get.
     */
    final static String KEY = "DepotAccess";
    /**
     * Per-context state: the base Env that every DepotAccess of this context starts from, the
     * resolved user and password, the MessageHandler, and the cache of DepotAccess objects keyed
     * by server and depot.
     */
    public static class Ctx extends ContextContainer.SubContext {
       private HashMap cache = new HashMap();
       private Ctx(Context ctx) {
          // SubContext is an inner class, so its enclosing instance is supplied by
          // ctx.getContext() in this qualified superclass call.
          ctx.getContext().super(KEY);
          // Field initializers such as base and cache run after the super call and before this
          // line. That is why init can use base even though it is declared further down.
          init();
       }
       /**
        * Returns the Ctx already stored in ctx under KEY, or constructs a new one when there is
        * none.
        */
       public static Ctx get(Context ctx) {
          Ctx me = (Ctx) ctx.get(KEY);
          if (me == null) {
             me = new Ctx(ctx);
          }
          return me;
       }
       private Env base = new Env();
       private String user;
       private String password;
       private MessageHandler msg;
       private void setFromEnv(String name) {
          base.setenv(name, ProcessEnv.getEnv(name));
       }
       /**
        * The user comes from P4USER, or else from the JVM's user.name passed through mapUser. The
        * password is taken from P4PASSWD only. The logger registration makes API output reach this
        * context's handler.
        */
       private void init() {
          String s = null;
          this.msg = MessageHandler.get(getContext());
          logger.register(msg);
          base.setExecutable("p4");
          base.setLogger(logger);

          s = ProcessEnv.getEnv("P4USER");
          if (s != null) {
             base.setUser(s);
          } else {
             s = System.getProperty("user.name");
             s = mapUser(s);
             if (s != null) {
                base.setUser(s);
             }
          }
          s = ProcessEnv.getEnv("P4PASSWD");
          if (s != null) {
             setPassword(s);
          }
          // Read back from base, so getUser reports whatever the Env holds, including when neither
          // source gave a name.
          user = base.getUser();
       }
       public void setServerTimeout(long millies) {
          base.setServerTimeout(millies);
       }
       /**
        * A null name is ignored, so the current user stays in place.
        */
       public void setUser(String name) {
          if (name != null) {
             base.setUser(name);
             user = base.getUser();
          }
       }
       /**
        * Null is ignored here too. The stored password is read back from the Env rather than taken
        * from the argument.
        */
       public void setPassword(String name) {
          if (name != null) {
             base.setPassword(name);
             password = base.getPassword();
          }
       }
       public void setVerbose(boolean v) {
          base.setVerbose(v);
       }
       public String getUser() {
          return user;
       }
       public String getPassword() {
          return password;
       }
       public Env getEnv() {
          return base;
       }
       /**
        * Resolves the port to server info through this context's InfoDepot, then goes through the
        * same cache as the other overloads.
        */
       public DepotAccess getAccess(String depot, int port) {
          return getAccess(depot, InfoDepot.get(getContext()).getServerInfo(port));
       }
       public DepotAccess getAccess(String depot, String host, int port) {
          return getAccess(depot, new InfoDepotAccess.ServerInfo(host, port));
       }
       public DepotAccess getAccess(InfoDepotAccess.DepotInfo depot) {
          return getAccess(depot.getDepotName(), depot.getServerInfo());
       }
       public DepotAccess getAccess(String depot, InfoDepotAccess.ServerInfo srvinfo) {
          String p = new StringBuffer().append(srvinfo.toString()).append("://").append(depot).toString();
          DepotAccess a = (DepotAccess) cache.get(p);
          if (a == null) {
             a = new DepotAccess(this, p, depot, srvinfo);
             cache.put(p, a);
          }
          return a;
       }
    }
    /**
     * The static methods below delegate to the Ctx of the given Context, which is created on first
     * use.
     */
    private static Ctx get(Context ctx) {
       return Ctx.get(ctx);
    }
    public static void setServerTimeout(Context ctx, long millies) {
       get(ctx).setServerTimeout(millies);
    }
    public static void setUser(Context ctx, String name) {
       get(ctx).setUser(name);
    }
    public static void setPassword(Context ctx, String name) {
       get(ctx).setPassword(name);
    }
    public static void setVerbose(Context ctx, boolean v) {
       get(ctx).setVerbose(v);
    }
    public static Env getEnv(Context ctx) {
       return get(ctx).getEnv();
    }
    public static String getUser(Context ctx) {
       return get(ctx).getUser();
    }
    public static String getPassword(Context ctx) {
       return get(ctx).getPassword();
    }
    public static DepotAccess getAccess(Context ctx, String depot, int port){
       return get(ctx).getAccess(depot, port);
    }
    public static DepotAccess getAccess(Context ctx, String depot, String host, int port){
       return get(ctx).getAccess(depot, host, port);
    }
    public static DepotAccess getAccess(Context ctx, String depot, InfoDepotAccess.ServerInfo srvinfo){
       return get(ctx).getAccess(depot, srvinfo);
    }
    public static DepotAccess getAccess(Context ctx, InfoDepotAccess.DepotInfo depot){
       return get(ctx).getAccess(depot);
    }

    private Ctx ctx;
    private String name;
    private String depot;
    private InfoDepotAccess.ServerInfo srvinfo;
    private Env env;
    /**
     * Private, so instances come only from Ctx.getAccess and its cache. The Env is built from the
     * context's base Env and then pointed at this server's port.
     */
    private DepotAccess(Ctx ctx, String name, String depot, InfoDepotAccess.ServerInfo srvinfo) {
       this.ctx = ctx;
       this.depot = depot;
       this.srvinfo = srvinfo;
       this.env = new Env(ctx.base);
       this.name = name;
       env.setPort(srvinfo.toString());
       Debug.debug3(env);
    }
    private Env _getEnv() {
       return env;
    }
    public String getName() {
       return name;
    }
    public String getDepotName() {
       return depot;
    }
    public String getPortName() {
       return srvinfo.toString();
    }
    /**
     * Hands out a new Env built from this access's Env, not the Env object this access itself
     * uses.
     */
    public Env getEnv() {
       return new Env(_getEnv());
    }
    public Context getContext() {
       return ctx;
    }
    public InfoDepotAccess.ServerInfo getServerInfo() {
       return srvinfo;
    }
    public DepotAccess getDepotAccess() {
       return this;
    }
    /**
     * Paths here are relative to the depot root, so the base path is empty and getPath passes
     * names through unchanged.
     */
    public String getPath() {
       return "";
    }
    public String getPath(String fname) {
       return fname;
    }
    public String getPrefix() {
       return new StringBuffer("//").append(depot).append("/").toString();
    }
    public String getAbsoluteDepotPath() {
       return new StringBuffer("//").append(depot).toString();
    }
    /**
     * With depot "main": "/a/b" becomes "//main/a/b" because one leading slash is dropped. Null or
     * "." becomes "//main". "a/b" becomes "//main/a/b".
     */
    public String getAbsoluteDepotPath(String path) {
       if (path != null && path.startsWith("/")) {
          return new StringBuffer().append(getPrefix()).append(path.substring(1)).toString();
       } else if (path == null || path.equals(".")) {
          return getAbsoluteDepotPath();
       } else {
          return new StringBuffer().append(getPrefix()).append(path).toString();
       }
    }

    public DepotClient getDepotClient(String name) {
       return new DepotClient(this, name);
    }
    public Change getChange(int number) {
       return Change.getChange(_getEnv(), number, true);
    }
    public int getHeadChange() throws IOException {
       // "..." resolves to "//main/...", which covers every file in the depot.
       return getHeadChange("...");
    }

    public int getHeadChange(String path) throws IOException {
       String name = getAbsoluteDepotPath(path);
       try {
          // Asks for at most one change on the path and returns its number, or 0 when there is
          // none. A PerforceException is rethrown as an IOException that carries only its text.
          Change[] c = Change.getChanges(_getEnv(), name, 1, null, null, false, null);
          if (c == null || c.length == 0) {
             return 0;
          }
          return c[0].getNumber();
       } catch (PerforceException ex) {
          throw new IOException(ex.toString());
       }
    }
    /**
     * Returns the file contents. On an IOException it reports the error through the context's
     * MessageHandler and returns null.
     */
    public String getFileData(String path) {
        String name = getAbsoluteDepotPath(path);
       FileEntry e = new FileEntry(env, name);
       Debug.debug3(new StringBuffer().append("path is ").append(name).toString());

       try {
           return e.getFileContents2();
       } catch (java.io.IOException io) {
           ctx.msg.Error(new StringBuffer().append("error while accessing ").append(path).append(": ").append(io).toString());
           return null;
       }
    }
    public String[] getDirNames(String path) {
       String name = getAbsoluteDepotPath(path);
       DirEntry e = DirEntry.getDirEntry(env, name, true);
       Debug.debug3(new StringBuffer().append("path is ").append(name).toString());
       return e.getDirNames();
    }
    public String[] getFileNames(String path, boolean all) {
       String name = getAbsoluteDepotPath(path);
       DirEntry e = DirEntry.getDirEntry(env, name, true);
       Debug.debug3(new StringBuffer().append("path is ").append(name).toString());
       return (all ? e.getAllFileNames() : e.getFileNames());
    }
    /**
     * Check for the existance of the specified resource
     * @param pEnvironment   The environment to use.
     * @param pPath       The depot path of the desired file.
     * @return            true if the file exists.
     */
    public boolean exists(Env pEnvironment, String pPath) throws IOException {
       // tProcess starts as null and is closed in the finally block. Catching Throwable there also
       // absorbs the failure of closing a process that was never created.
       P4Process tProcess = null;
       try {
          Env tEnvironment = pEnvironment;
          // A null env means this access's own Env is used. Otherwise a new Env is built from the
          // caller's and its port is forced to this server, so the caller's other settings apply
          // against this depot.
          if (null == pEnvironment) {
             tEnvironment = _getEnv();
          } else {
             tEnvironment = new Env(pEnvironment);
             tEnvironment.setPort(_getEnv().getPort());
          }
          String tPath = null;
          // Paths starting with "//" are used as given. Others get the prefix, so "a/x.txt"
          // becomes "//main/a/x.txt".
          if (pPath.startsWith("//")) {
             tPath = pPath; // Absolute depot path already
          } else {
             tPath = new StringBuffer().append(getPrefix()).append(pPath).toString();
          }
          String[] tCmd = {"p4", "files", tPath};
          tProcess = new P4Process(tEnvironment);
          tProcess.exec(tCmd);
          String tLine;
          // Reads all output and returns false on the first line ending in either error text.
          // Anything else, including no output at all, counts as existing.
          while (null != (tLine = tProcess.readLine())) {
             if (tLine.endsWith("- access denied.")) return false;
             if (tLine.endsWith("- no such file(s).")) return false;
          }
          return true;
       } finally {
          try {
             tProcess.close();
          } catch (Throwable tEx) {
             // Nothing to do
          }
       }
    }
    public FileEntry getFileEntry(String path) {
       return getFileEntry(null, path);
    }
    /**
     * Uses the same Env and path rules as exists, then syncs the entry before returning it.
     */
    public FileEntry getFileEntry(Env env, String path) {
       if (env == null) {
          env = _getEnv();
       } else {
          env = new Env(env);
          env.setPort(_getEnv().getPort());
       }
       FileEntry e;
       if (path.startsWith("//")) {
          e = new FileEntry(env, path);
       } else {
          e = new FileEntry(env, new StringBuffer().append(getPrefix()).append(path).toString());
       }
       e.sync();
       return e;
    }
    /**
     * When end is given, the range starts at "0". Without end, both bounds are null. The path
     * always gets the prefix. A PerforceException is swallowed, so null means both failure and "no
     * result".
     */
    public Change[] getChanges(String path, int max, String end) {
       String start = null;
       if (end != null) {
          start = "0";
       }
       try {
          return Change.getChanges(_getEnv(), new StringBuffer().append(getPrefix()).append(path).toString(), max, start, end, false, null);
       } catch (PerforceException ex) { /*ignore*/ }
       return null;
    }
    /**
     * Returns the pending changes of the given client that touch files matching the given path.
     */
    public Vector getPendingChanges(String client, String path, int max) {
       String start = null;
       Env env = new Env(_getEnv());
       env.setClient(client);
       String tpath = new StringBuffer().append(getPrefix()).append(path).toString();
       Change[] changes;
       try {
          changes = Change.getPendingChanges(env, max, client);
       } catch (PerforceException ex) {
          return null;
       }
       if (changes == null) {
          return null;
       }

       Vector v = new Vector();
       if (tpath != null && tpath.equals("...")) {
          for (int i=0;i<changes.length;i++) {
             v.add(changes[i]);
          }
          return v;
       }

       // Used below as the minimum file-name length when a suffix has to match.
       int len = tpath.length();

       String pfx;
       String suf;
       // Three path forms are handled. "//main/a/..." gives the prefix "//main/a" and no suffix,
       // so any file under it matches. A path with "..." in the middle is split around the dots. A
       // path without "..." serves as both prefix and suffix, so the path itself matches.
       if (tpath.endsWith("/...")) {
          pfx = tpath.substring(0, tpath.length()-4);
          suf = null;
       } else {
          int ix;
          if ((ix = tpath.indexOf("...")) > 0) {
             pfx = tpath.substring(0, ix);
             suf = tpath.substring(ix+3);
             // "//main/a/.../x.txt" has length 18 and "..." at index 9. That gives the prefix
             // "//main/a/", the suffix "/x.txt" and len 14.
             len -= 4;
          } else {
             pfx = tpath;
             suf = tpath;
          }
       }
       System.out.println(new StringBuffer().append("prefix: ").append(pfx).toString());
       System.out.println(new StringBuffer().append("suffix: ").append(suf).toString());

       // The first matching file adds its change once, and the labelled continue skips the rest of
       // that change's files. Changes without a file list are skipped. Trace lines go to standard
       // output.
       nextChange: for (int i=0;i<changes.length;i++) {
          Vector files = changes[i].getFiles();
          System.out.println(new StringBuffer().append("found pending ").append(changes[i].getNumber()).append(": ").append(changes[i].getStatus()).toString());
          if (files == null) continue nextChange;
          for (Enumeration e = files.elements(); e.hasMoreElements(); ) {
             String f = (String) e.nextElement();
             System.out.println(new StringBuffer().append("  file ").append(f).toString());
             if (f.startsWith(pfx)) {
                if (suf == null || (f.length() >= len && f.endsWith(suf))) {
                   System.out.println("  *** matched");
                   v.add(changes[i]);
                   continue nextChange;
                }
             }
          }
       }
       return v;
    }

    public String toString() {
       return name;
    }
    /**
     * Test code
     */
    public DepotClient createSlaveClient(String clt, String prefix, String root) {
       DepotClient c = getDepotClient(clt);
       c.clearViews();
       c.setOptions("clobber modtime rmdir noallwrite nocompress");
       c.setRootPath(root);
       c.setDescription("this is a test client for syncing slave projects");
       c.setOwner(ctx.user);

       c.addView(new StringBuffer().append(prefix).append("/src/...").toString(), "...");
       c.addView(new StringBuffer().append(prefix).append("/cfg/...").toString(), "cfg/...");
       try {
          System.out.println(new StringBuffer().append("commit ").append(c).toString());
          c.store();
          System.out.println("done");
       } catch (Exception e) {
          ctx.msg.Error(new StringBuffer().append("Exception: ").append(e).toString());
       }
       return c;
    }
    /**
     * Syncs prefix/... only when the client is valid and the prefix has subdirectories. Each
     * outcome is only printed.
     */
    public void syncMaster(String clt, String prefix) {
       DepotClient c = getDepotClient(clt);
       if (!c.isValid()) {
          System.err.println(new StringBuffer().append("invalid client ").append(clt).toString());
       } else {
          DirEntry e = c.getDirEntry(prefix);
          String[] dirs = e.getDirNames();
          if (dirs == null || dirs.length <= 0) {
             System.out.println("path not found");
          } else {
             String p;
             if ((p = (c).getFilePath(prefix)) != null) {
                System.out.println(new StringBuffer().append("path is ").append(p).toString());
             }
             try {
                c.synchronizeWorkspace(new StringBuffer().append(prefix).append("/...").toString());
             } catch (java.io.IOException io) {
                System.err.println(io);
             }
          }
       }
    }
    /**
     * Thread.enumerate fills at most 10 slots with active threads from the current thread's group.
     * They are printed last slot first.
     */
    static void showThreads() {
       Thread[] t = new Thread[10];
       int nt = (Thread.enumerate(t));
       System.out.println("Threads:");
       for (;nt>0;) System.out.println(t[--nt]);
    }
    /**
     * The arguments are port or host:port, then depot, then optionally "dirs" or "print" followed
     * by names. With fewer than two arguments nothing happens, and an unknown command does
     * nothing. Debug output is switched on and errors abort.
     */
    public static void main(String argv[]) {
       int n = 0;
       setDebug(true);
       Context ctx = Context.create();
       MessageHandler.get(ctx).setAbortOnError(true);
       if (argv.length > 1) {
          String port = argv[n++];
          String depot = argv[n++];
          DepotAccess acc;
          int ix;
          String host;
          // Splits at the first colon when it is not at index 0, so "build:1666" gives host
          // "build" and port 1666. A bare port is resolved through InfoDepot instead. A
          // non-numeric port makes parseInt throw.
          if ((ix = port.indexOf(':')) > 0) {
             host = port.substring(0, ix);
             port = port.substring(ix+1);
             acc = DepotAccess.getAccess(ctx, depot, host, Integer.parseInt(port));
          } else {
             acc = DepotAccess.getAccess(ctx, depot, Integer.parseInt(port));
          }
          if (argv.length > n) {
             String cmd = argv[n++];
             if (cmd.equals("dirs")) {
                String name;
                String[] dirs;
                System.out.println("print directories");
                while (argv.length > n) {
                   name = argv[n++];
                   System.out.println(new StringBuffer().append("*** directory: ").append(name).toString());
                   dirs = acc.getDirNames(name);
                   for (int i=0;i<dirs.length;i++) System.out.println(dirs[i]);
                }
             }
             if (cmd.equals("print")) {
                String name;
                System.out.println("print files");
                while (argv.length > n) {
                   name = argv[n++];
                   System.out.println(new StringBuffer().append("*** file: ").append(name).toString());
                   try {
                      System.out.println(acc.getFileData(name));
                   } catch (Exception e) {
                      System.err.println(new StringBuffer().append("ERROR: ").append(e.toString()).toString());
                   }
                }
             }
          }
       }
    }
}
