/*
 * Debug output with two layers that share one printer and one indentation counter. The static
 * methods are gated by the global level, while named Debug nodes form a tree reached by
 * slash-separated paths, each node with its own level and Level gates. Every line passes through
 * println, which splits the text at newlines and prefixes "% " plus the current indentation. It
 * then goes to _println, which writes to stdout when no handler is registered, and otherwise to
 * each handler and to stdout only when console output is requested. enter calls indent two columns
 * and leave calls take that back, so they must be paired at the same level, and setLevel keeps the
 * global level and the two static nodes in step.
 */
package com.sap.ip.buildTools.misc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class Debug
{
    /**
     * registered output handlers
     */
    private static List handlers = new ArrayList();
    
    public static synchronized void addHandler(Handler h) {
        handlers.add(h);
    }
    
    public static synchronized void removeHandler(Handler h) {
        handlers.remove(h);
    }
    
    
    /** 
     * debug level 0 .. ohne Debugausgaben
     * >0            .. mit Debugausgaben
     */
    static int level = 0;
    
    /**
     * One counter for all callers and nodes, so unbalanced enter and leave calls shift the
     * indentation of everyone's output.
     */
    private static int indent = 0;
    private static String gap = "                                                                      ";
    
    static void inc() {
        indent += 2;
    }
    /**
     * Clamped at zero, so an extra leave cannot produce a negative substring length in println.
     */
    static void dec() {
        indent -= 2;
        if(indent < 0) indent = 0;
    }
    
    static void resetIndent() {
        indent = 0;
    }
    
    public static interface Handler {
        void println(String line);
    }
	
    /**
     * Synchronized so lines from several threads are not interleaved and the handler list does not
     * change while it is being iterated.
     */
    private static synchronized void _println(String o, boolean console) {
        if(handlers.isEmpty()) {
            System.out.println(o);
        } else {
            if(console) System.out.println(o);
            Iterator i = handlers.iterator();
            while(i.hasNext()) {
                ((Handler)i.next()).println( o );
            }
        }
    }        
    
	public static void println(Object txt) {
        println(txt, false);
    }

    /**
     * Each line of a multi-line text is printed separately with the same prefix. StringTokenizer
     * drops empty lines, so "a\n\nb" prints two lines.
     */
    public static void println(Object txt, boolean console) {
        StringTokenizer t = new StringTokenizer(txt.toString(), "\n");
        while(t.hasMoreTokens()) {
            // The modulo wraps the indentation at 70 columns, so deep nesting starts again at the
            // left margin.
            _println("% "+gap.substring(0, indent % 70)+t.nextToken(), console);
        }
    }

    /** help function to print error messages
     *  @param txt the diagnostic text
     */
    public static void error(Object txt) {
        println("*** Error: "+txt);
    }
    
    /** help function to print error messages
     *  @param txt the diagnostic text
     *  @param e the underlying exception for debugging
     */
    public static void error(Object txt, Throwable e) {
        println("*** Error: "+txt+": "+e);
    }

    /** print simple debug message
     *  @param txt the diagnostic text
     */
    private static void debug0(Object txt) {
        println(txt);
    }

    /** print simple debug message
     *  @param txt the diagnostic text
     */
    public static void debug1(Object txt) {
        if(level > 0)
            println(txt);
    }

    public static boolean is1() {
	return level > 0;
    }

    /** print debug message and increase the indentation
     *  @param txt the diagnostic text
     */
    public static void enter1(Object txt) {
        // The opening brace and the extra indentation appear only when level > 0, and leave1
        // checks the same condition, so a pair stays balanced as long as the level does not change
        // in between.
        if(level > 0) {
            println(txt+" {");
            inc();
        }
    }

    public static void leave1(Object txt) {
        if(level > 0) {
            dec();
            println(txt+" }");
        }
    }

    public static void leave1() {
        if(level > 0) {
            dec();
            println("done }");
        }
    }

    
    /** print simple debug message
     *  @param txt the diagnostic text
     */
    public static void debug2(Object txt) {
        if(level > 1)
            println(txt);
    }

    public static boolean is2() {
	return level > 1;
    }

    /** print debug message and increase the indentation
     *  @param txt the diagnostic text
     */
    public static void enter2(Object txt) {
        if(level > 1) {
            println(txt+" {");
            inc();
        }
    }

    public static void leave2(Object txt) {
        if(level > 1) {
            dec();
            println(txt+" }");
        }
    }

    public static void leave2() {
        if(level > 1) {
            dec();
            println("done }");
        }
    }

    
    /** print simple debug message
     *  @param txt the diagnostic text
     */
    public static void debug3(Object txt) {
        if(level > 2)
            println(txt);
    }

    public static boolean is3() {
	return level > 2;
    }

    /** print debug message and increase the indentation
     *  @param txt the diagnostic text
     */
    public static void enter3(Object txt) {
        if(level > 2) {
            println(txt+" {");
            inc();
        }
    }

    public static void leave3(Object txt) {
        if(level > 2) {
            dec();
            println(txt+" }");
        }
    }

    public static void leave3() {
        if(level > 2) {
            dec();
            println("done }");
        }
    }

    
    public static int getLevel() {
        return level;
    }
    
    /**
     * The try/finally returns the previous level and then stores the new one. The main node's
     * override also sets level, and values above 3 put the depot node two steps lower, so
     * setLevel(5) gives it level 3.
     */
    public static int setLevel(int n) {
        try {
            return level;
        } finally {
            level = n;
            main.setDebugLevel(n);
            if(level > 3)
                perforce.setDebugLevel(level - 2);
        }
    }
    
    public static final String NONE = "none";
    public static final String INFO = "info";
    public static final String DETAIL = "detail";
    public static final String FINE = "fine";

    /**
     * The position of a name in this array is its numeric level, so "detail" is 2.
     */
    static public final String[] debuglevels = {
        NONE, INFO, DETAIL, FINE
    };
    
    /**
     * Out-of-range numbers are clamped: map(-1) gives "none" and map(9) gives "fine".
     */
    static public String map(int level) {
        if(level < 0) level = 0;
        else if(level >= debuglevels.length) 
            level = debuglevels.length - 1;
        return debuglevels[level];    	
    }
    
    /**
     * Unknown names map to 0, which is the same result as "none".
     */
    static public int map(String level) {

    	for(int i = 0; i < debuglevels.length; i++) {
    	    if(debuglevels[i].equals(level)) {
    	        return i;
    	    }
    	}
    	return 0;
    }
    
    
    // Tree Support
    
    private static HashMap cache = new HashMap();
    
    private Debug parent;
    private String name;
    private String path;
    private boolean console;

    /**
     * Only looks nodes up and never creates one; it returns null when any segment of the path is
     * unknown.
     */
    public static synchronized Debug queryDebug(String name) {
        StringTokenizer t = new StringTokenizer(name,"/");
        if(!t.hasMoreTokens()) return null;
        name = t.nextToken();
        Debug d = (Debug)cache.get(name);
        while(d != null && t.hasMoreTokens()) {
            d = d.queryChild(t.nextToken());
        }
        return d;
    }
    
    /**
     * Creates missing nodes along the path: getDebug("a/b") registers root "a" in cache and child
     * "b" with the path "a/b". A name made only of slashes yields null.
     */
    public static synchronized Debug getDebug(String name) {
        StringTokenizer t = new StringTokenizer(name,"/");
        if(!t.hasMoreTokens()) return null;
        name = t.nextToken();
        Debug d = (Debug)cache.get(name);
        if(d == null) {
            d = new Debug(name);
        }
        while(t.hasMoreTokens()) {
            d = d.getChild(t.nextToken());
        }
        return d;
    }

    public static synchronized Iterator getDebugKeys() {
        return new HashSet(cache.keySet()).iterator();
    }
    
    /**
     * Gate for one numeric level of one node: output passes when the node's level is at least this
     * level, so level 0 is always active.
     */
    public static class Level {
        Debug debug;
        int level;
        Level(int level, Debug debug) {
            this.debug = debug;
            this.level = level;
        }
        public void out(Object txt) {
            if(debug.mylevel >= level) 
                debug.println(debug.path+": "+txt);
        }
        public void enter(Object txt) {
            if(debug.mylevel >= level) {
                debug.println(debug.path+": "+txt+" {");
                inc();
            }
        }

        public void leave(Object txt) {
            if(debug.mylevel >= level) {
                dec();
                debug.println(debug.path+": "+txt+" }");
            }
        }

        public void leave() {
            if(debug.mylevel >= level) {
                dec();
                debug.println(debug.path+": done }");
            }
        }

        /**
         * Errors go through Debug.error without any level check.
         */
        public void errorLog(Object txt, Throwable e) {
            Debug.error(debug.path+": "+txt, e);
        }
	
	public boolean active() {
	    return debug.mylevel >= level;
	}
    }
    
    private HashMap sub = new HashMap();
    private Level[] levels = new Level[debuglevels.length];
    private int mylevel;
    
    /**
     * Levels 0 and 1 are created up front because out, enter, leave and errorLog index levels[1]
     * and levels[0] directly.
     */
    private Debug() {
        getDebugLevel(0);
        getDebugLevel(1);
        mylevel = 0;
    }
    
    /**
     * Root constructor; it registers the node in cache by its name.
     */
    private Debug(String name) {
        this();
        this.name = name;
        this.path = name;
        cache.put(name,this);
    }

    /**
     * A child starts with its parent's current level and registers itself under its name in the
     * parent's map.
     */
    private Debug(String name, Debug parent) {
        this();
        this.name = name;
        this.parent = parent;
        this.path = parent.getPath()+"/"+name;
        parent.sub.put(name,this);
        this.mylevel = parent.getDebugLevel();
    }
    
    /**
     * Sets this node and its whole subtree, and returns the node's previous level.
     */
    public int setDebugLevel(int level) {
        try {
            return mylevel;
        } finally {
            mylevel = level;
            Iterator i = sub.values().iterator();
            while(i.hasNext()) {
                ((Debug)i.next()).setDebugLevel(level);
            }
        }
    }
    
    /**
     * An unknown name changes nothing and returns 0.
     */
    public int setDebugLevel(String level) {
        for(int i = 0; i < debuglevels.length; i++) {
            if(debuglevels[i].equals(level)) 
                return setDebugLevel(i);
        }
        return 0;
    }
    
    public int getDebugLevel() {
        return mylevel;
    }
    
    /**
     * Creates each Level once and then reuses it; level must be between 0 and 3, because the array
     * has one slot per name in debuglevels.
     */
    public Level getDebugLevel(int level) {
        if(levels[level] == null)
            levels[level] = new Level(level, this);
        return levels[level];
    }
    
    /**
     * Returns null for an unknown name.
     */
    public Level getDebugLevel(String level) {
        for(int i = 0; i < debuglevels.length; i++) {
            if(debuglevels[i].equals(level)) 
                return getDebugLevel(i);
        }
        return null;
    }

    public synchronized Iterator getChilds() {
        return new ArrayList(sub.values()).iterator();
    }
    
    public synchronized Debug queryChild(String name) {
        return (Debug)sub.get(name);
    }
    
    public synchronized Debug getChild(String name) {
        Debug d = (Debug)sub.get(name);
        if(d == null)
            d = new Debug(name, this);
        return d;
    }
    
    public Debug getParent() {
        return parent;
    }
    
    public String getName() {
        return name;
    }
    
    /**
     * Built from the parent chain on every call; Level uses the path field stored at construction
     * instead.
     */
    public String getPath() {
        if(parent != null)
            return parent.getPath()+"/"+name;
        else
            return name;
    }
    
    public void out(Object txt) {
        levels[1].out(txt);
    }
    
    public void enter(Object txt) {
        levels[1].enter(txt);
    }
    
    public void leave(Object txt) {
        levels[1].leave(txt);
    }
    
    public void leave() {
        levels[1].leave();
    }

    public void errorLog(Object txt, Throwable e) {
        levels[0].errorLog(txt, e);
    }
    
    public boolean useConsole() {
        return console;
    }
    
    public void setConsoleLog(boolean c) {
        console = c;
    }

    /**
     * The root node "main", kept in step with the global level, so setting either one changes
     * both.
     */
    static class Main extends Debug {
        Main() {
            super("main");
        }
        public int setDebugLevel(int level) {
            try {
                return super.setDebugLevel(level);
            } finally {
                Debug.level = level;
            }
        }
    }
    
    /**
     * The debug flag of DepotAccess follows this node: it is on for any level above 0 and is set
     * even when the superclass call throws.
     */
    static class Perforce extends Debug {
        Perforce() {
            super("perforce");
        }
        public int setDebugLevel(int level) {
	    int result;
	    boolean debugOn;
	    try {
		result = super.setDebugLevel(level);
		debugOn = (level > 0);
	    } catch (Throwable e) {
		DepotAccess.setDebug(level > 0);
		throw e;
	    }
	    DepotAccess.setDebug(debugOn);
	    return result;
        }
    }
    
    /**
     * Declared after cache, debuglevels and the other static fields, so those are already
     * initialized when these constructors register the nodes.
     */
    private static Debug main = new Main();
    private static Debug perforce = new Perforce();

}
