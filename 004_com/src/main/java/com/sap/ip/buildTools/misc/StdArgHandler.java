/*
 * Shared command-line option handling for main programs. The mode bitmask selects which option
 * groups help lists and handleArg accepts. The constructor uses the given Context or creates one,
 * then fetches its MessageHandler and Settings, which options update. A main loop calls handleArg
 * for each option letter with the argument index, and the method returns the index after any value
 * it consumed; errors end the process with status 1.
 */
package com.sap.ip.buildTools.misc;

import java.io.File;

/**
 * Central argument handling for  all main routines (not everyone
 * needs all this).
 */

public class StdArgHandler {

    public static final int INFODEPOT    = 0x01;
    public static final int INFODEPOTFILE= 0x02;
    /**
     * Both depot bits together, 0x03.
     */
    public static final int INFODEPOT_FULL= INFODEPOT|INFODEPOTFILE;
    public static final int TAGS         = 0x08;
    public static final int PROJECTDATA  = 0x08;

    public Context ctx;
    public Settings settings;
    public MessageHandler msg;

    /**
     * Bitmask of the constants above, tested by the support methods.
     */
    public int mode;

    /**
     * Ends the process with status 1, so callers never continue after an error.
     */
    public void Error(String txt) {
	msg.Error(txt);
	System.exit(1);
    }

    public void Error(Exception e) {
	msg.Error(e.toString());
	e.printStackTrace(System.err);
	System.exit(1);
    }

    public StdArgHandler(Context ctx) {
	this(ctx, 0);
    }

    public StdArgHandler() {
	this(null, 0);
    }

    public StdArgHandler(int mode) {
	this(null, mode);
    }

    public StdArgHandler(Context ctx, int mode) {
	// A null context is replaced by a newly created one.
	if (ctx == null) {
	    this.ctx = Context.create();
	} else {
	    this.ctx = ctx;
	}
	this.msg = MessageHandler.get(this.ctx);
	this.settings = Settings.get(this.ctx);
	this.mode = mode;
    }

    public Settings getSettings() {
	return settings;
    }

    public boolean supportInfoDepot() {
	return (mode & INFODEPOT) != 0;
    }

    public boolean supportInfoDepotFile() {
	return (mode & INFODEPOTFILE) != 0;
    }

    public boolean supportTags() {
	return (mode & TAGS) != 0;
    }

    public boolean supportProjectData() {
	return (mode & PROJECTDATA) != 0;
    }

    public void help() {
	System.out.println("    -H <class>            output handler class");
	System.out.println("    -D                    set debug level (may be repeated multiple times)");
	if (supportTags()) {
	    System.out.println("    -t                    tagged output");
	}
	if (supportInfoDepot()) {
	    System.out.println("    -U  <user>            perforce user name");
	    System.out.println("    -P  <passwd>          perforce password");
	    System.out.println("    -K  <milles>          perforce timeout");
	    System.out.println("    -I  <host>:<port>://<path>   info depot specification");
	}
	if (supportInfoDepotFile()) {
	    System.out.println("    -F  <dir>             file system info depot");
	}
	if (supportProjectData()) {
	    System.out.println("    -d                    use depot access");
	    System.out.println("    -g                    check for successful build");
	    System.out.println("    -B <baseline>         evaluate against a baseline project");
	    System.out.println("    -X <path>             local depot root");
	    System.out.println("    -S <path>             search path for project roots");
	    System.out.println("    -W <path>             search path for local project roots");
	    System.out.println("    -s                     extend search path using info depot");
	}
    }

    public boolean isTagged() {
	return msg.isTagged();
    }

    /**
     * Handle the given option and return the index of the next
     * unprocessed argument. Unknown options are reported as errors.
     */
    public int handleArg(char opt, String[] args, int c) {
	// c indexes the option's value; groups are tried in mode order, then 'H' and 'D' are always
	// accepted and any other letter is an error. Example: for ["-U","u1"] with c=1 the user is set
	// and 2 returned.
	int argc = args.length;
	if (supportInfoDepot()) {
	    switch (opt) {
	    case 'U' :
		if (argc > c) {
		    DepotAccess.setUser(ctx, args[c++]);
		} else {
		    Error("perforce user missing");
		}
		return c;
	    case 'P' :
		if (argc > c) {
		    DepotAccess.setPassword(ctx, args[c++]);
		} else {
		    Error("perforce password missing");
		}
		return c;
	    case 'K' :
		if (argc > c) {
		    try {
			// A malformed number throws, and the exception is reported as an error.
			DepotAccess.setServerTimeout(ctx, Long.parseLong(args[c++]));
		    } catch (Exception ex) {
			Error("timeout value: "+ex);
		    }
		} else {
		    Error("perforce timeout missing");
		}
		return c;
	    case 'I' :
		if (argc > c) {
		    String dep = args[c++];
		    settings.setInfoDBDepot(dep);
		} else {
		    Error("info depot and/or project missing");
		}
		return c;
	    }
	}
	if (supportInfoDepotFile()) {
	    switch (opt) {
	    case 'F' :
		if (argc > c) {
		    File dep = new File(args[c++]);
		    if (!dep.isDirectory()) {
			Error("info depot "+dep+" is no directory");
		    } else {
			settings.setInfoDBRoot(dep);
		    }
		} else {
		    Error("info depot and/or project missing");
		}
		return c;
	    }
	}
	if (supportTags()) {
	    switch (opt) {
	    case 't' :
		msg.setOutputHandler(new MessageHandler.DefaultTaggedHandler());
		return c;
	    }
	}
	if (supportProjectData()) {
	    switch (opt) {
	    case 'S' :
		if (argc > c) {
		    settings.addGlobalPath(args[c++]);
		} else {
		    Error("global search path missing");
		}
		return c;
	    case 'W' :
		if (argc > c) {
		    settings.addLocalPath(args[c++]);
		} else {
		    Error("local search path missing");
		}
		return c;
	    case 'd' :
		settings.setUseDepot(true);
		return c;
	    case 's' :
		settings.setExtendPaths(true);
		return c;
	    case 'g' :
		settings.setCheckBuild(true);
		return c;
	    case 'B' :
		if (argc > c) {
		    // A second -B is reported as an error.
		    if (settings.getBaseline() != null) {
			Error("only one baseline project allowed");
		    }
		    settings.setBaseline(args[c++]);
		} else {
		    Error("baseline missing");
		}
		return c;
	    case 'X' :
		if (argc > c) {
		    File tmp = new File(args[c++]);
		    if (tmp.isDirectory()) {
			settings.setDepotRoot(tmp);
		    } else {
			Error(""+tmp+" is no directory");
		    }
		} else {
		    Error("local depot root path missing");
		}
		return c;
	    }
	}
        switch (opt) {
	case 'H' :
	    if (argc > c) {
		// The handler class name is at args[c]; the handler reads its own arguments from c+1 and
		// returns the next unprocessed index.
		c = msg.setOutputHandler(args[c], args, c+1);
	    } else {
		Error("handler class missing");
	    }
	    return c;
	case 'D' :
	    // Each -D raises the debug level by one.
	    Debug.setLevel(Debug.getLevel()+1);
	    return c;
        default:
	    Error("illegal option "+opt);
	    return c;
        }
    }

}
