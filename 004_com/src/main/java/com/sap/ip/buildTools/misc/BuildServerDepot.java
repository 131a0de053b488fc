/*
 * Holds, per context, where build results are read from: a depot given as host, port, depot name
 * and optional project path, or a local directory. get returns the instance stored under KEY or
 * creates one. The default in def is applied lazily by setup on first access, unless a successful
 * setBuildServerDepot(String) has already cleared it. getAccess hands BuildServerClient a
 * PathAccess scoped to a project release. main is a small tool that prints info.gen for a project
 * and release.
 */
package com.sap.ip.buildTools.misc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class BuildServerDepot extends ContextContainer.SubContext
{
	static final String KEY = "BuildServerDepot";
	
	public static final String GENINFO = "info.gen";
	public static final String VERSATTR= "implementation-version";

	private BuildServerDepot(Context ctx)
	{
		// The qualified super call binds the inner SubContext instance to ctx.getContext() and
		// passes KEY.
		ctx.getContext().super(BuildServerDepot.KEY);
	}
	
	public static BuildServerDepot get(Context ctx)
	{
		BuildServerDepot me = (BuildServerDepot)ctx.get(BuildServerDepot.KEY);
		if (me == null) me = new BuildServerDepot(ctx);
		return me;
	}
	
// Context//------------------------------------------------------------------
	
	private File dirbase = null;
	
	/**
	 * Only getBuildServerDepotFile reads from this directory. getAccess still uses infodepot.
	 */
	public void setBuildServerDepot(File dirbase)
	{
		// overwrite previous

		this.dirbase = dirbase;
		MessageHandler.get(this).Info("using filesystem to read info depot: " + dirbase.getAbsolutePath());
	}
	
	private DepotAccess infodepot;
	private String      infoproject;
	private String      prefix;

	public void setBuildServerDepot(String projectname, String acc)
	{
		if ((projectname == null) || (projectname.length() == 0))
			setBuildServerDepot(acc);
		else
			setBuildServerDepot(acc + '/' + projectname);
	}
	
	/**
	 * prefix is either empty or the name plus '/', so getPrefix and getBuildServerDepotFile can
	 * prepend it directly.
	 */
	private void setDepotProject(String name)
	{
		if ((name != null) && (name.length() != 0))
		{
			this.infoproject = name;
			this.prefix = name + '/';
		}
		else
		{
			this.infoproject = "";
			this.prefix = "";
		}
	}
	
	public void setBuildServerDepot(String acc)
	{
		String err = "illegal depot (syntax: host:port://depot[/path])";
		
		int i = acc.indexOf("/");
		if ((i > 0) && (acc.charAt(i + 1) == '/'))
		{
			String dep  = null;
			String path = null;
			
			dep = acc.substring(i+2);
			acc = acc.substring(0, i);
			
			i = dep.indexOf("/");
			if (i > 0)
			{
				path = dep.substring(i + 1);
				dep  = dep.substring(0, i);
			}
			
			if (acc.endsWith(":"))
			{
				String host;
				String port;
				
				acc = acc.substring(0, acc.length() - 1);
				
				i = acc.indexOf(":");
				if (i > 0)
				{
					host= acc.substring(0, i);
					port= acc.substring(i + 1);
					
					this.infodepot = DepotAccess.getAccess(getContext(), dep, host, Integer.parseInt(port));
					setDepotProject(path);
					MessageHandler.get(this).Info("build result depot is: "+infodepot+"/"+infoproject);
					err = null;
					
					def = null;
				}
			}
		}
		
		if (err != null)
			this.Error(err);
	}

	/**
	 * The result is never null. A missing or unreadable local file gives whatever was read so far,
	 * possibly "", and missing depot data gives "".
	 */
	public String getBuildServerDepotFile(String path)
	{
	    setup();
		if (dirbase != null)
		{
			StringBuffer b = new StringBuffer();
			try{
				BufferedReader r = new BufferedReader(new FileReader(new File(dirbase, path)));
				try
				{
					char[] buffer = new char[10000];
					int l;
					while ((l = r.read(buffer,0,buffer.length)) > 0)
					{
		              b.append(buffer, 0, l);
					}
				}
				finally
				{
					r.close();
				}
			}catch(IOException io){}
			return b.toString();
		}
		else
		{
			String d = infodepot.getFileData(this.prefix + path);
			if (d == null)
			    return "";

		    return d;
		}
	}

	public String getPrefix(ReleaseName rn)
	{
		// Example: prefix "p/", project "x" and release "r" give "p/x/r/".
		return this.prefix+rn.getProjectName() +"/"+ rn.getReleaseName()+ "/";
	}
	
	// ---------------------------------------------------------------------------
	
// Implementation //-----------------------------------------------------------------

	private String def = "buildhost.example:5556://EPBuild";

	private void setup()
	{
		// def stays non-null until a parse succeeds, so the default is applied at most once.
		// Setting a directory base does not clear def.
		if (this.def != null)
		{
		     setBuildServerDepot(this.def);
		}
	}
	
	    /**
	     * Both accessors run setup first, so infodepot is set before it is used.
	     */
	    DepotAccess getBuildServerDepotAccess(){ this.setup(); return this.infodepot; }
	PathAccess     getAccess(ReleaseName rn){ this.setup(); return PathAccess.getAccess(getContext(), this.infodepot, getPrefix(rn)); }
	
	// ---------------------------------------------------------------------------
	
	 static void Error(String txt)
	{
	 	// Prints and terminates the JVM, so no caller in this class continues after it.
	 	System.err.println(txt);
		System.exit(1);
	}
	
	public static void main(String[] args)
	{
		int     argc = args.length;
		int     c    = 0;
		Context   ctx  = Context.create();
		get(ctx);
		boolean iflag = false;
		
	if ((argc == 0) || "help".startsWith(args[0]))
	{
		System.out.println("BuildServerDepot tools:");
		System.out.println("  Syntax: [help] | [<options>] [<project> <release>]");
		System.out.println("  Options:");
		System.out.println("    -D  set debug level (may be repeated multiple times)");
		System.out.println("    -i  print info (default)");
		System.out.println("    -I <host>:<port>://<path>   info depot specification");
		return;
	}
	
	while ((argc > c) && (args[c].startsWith("-")))
	{
		String opt = args[c++];
		for (int i = 1; i < opt.length(); i++)
		{
			switch (opt.charAt(i))
			{
			// -B and -I only check that at least two arguments remain, yet they consume just one.
			case 'B':  // BuildServerDepot
				if (argc > c+1)
				{
					String dep = args[c++];
					BuildServerDepot.get(ctx).setBuildServerDepot(dep);
				}
				else
					Error("info depot and/or project missing");
			break;
			case 'D':
				// Each -D raises the debug level. From the second one on, depot debugging is also
				// enabled.
				Debug.level++;
				if (Debug.level > 1)
				{
					DepotAccess.setDebug(true);
				}
			break;
			case 'I':  // info depot  
				if (argc > c+1)
				{
					String dep = args[c++];
					InfoDepot.get(ctx).setInfoDepot(dep);
				}
				else
					Error("info depot and/or project missing");
			break;
			case 'i':
				iflag = true;
			break;
			// Any other letter ends the program.
			default: Error("illegal option " + opt.charAt(i));
			}
		}
	}
	// Without both project and release, nothing is printed.
	if (args.length > c+1)
	{
			String project = args[c++];
			String release = args[c++];
			
			PathAccess a = BuildServerDepot.get(ctx).getAccess(new ReleaseName(project, release));
			String v = a.getFileData(BuildServerDepot.GENINFO);
			if (v != null)
				System.out.println(v);
			else
				Error("no build results found for " + project+"/"+release);
	}
	}
	
}
