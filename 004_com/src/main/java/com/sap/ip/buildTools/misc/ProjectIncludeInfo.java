/*
 * Looks up, caches, prints and stores the effective includes of a build project version. A factory
 * gets the ProjectData for a VersionName. If that data has file system info, the effective
 * includes are copied from it. Otherwise they are generated: the factory fetches the info of each
 * direct include in turn and feeds candidate entries into a Resolution, and the entries passed
 * back to use become the effective includes. Results are cached per VersionName, and a generated
 * entry is cached before it is filled so that a recursive include finds it instead of looping.
 * main parses options, prints the includes and can merge project data into a database file.
 */
package com.sap.ip.buildTools.misc;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.misc.util.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Stack;

public class ProjectIncludeInfo {
	ProjectData	info;

	/**
	 * Maps project name to VersionName, so a project has at most one effective include and a later
	 * addition for the same project replaces the earlier one.
	 */
	HashMap includes = new HashMap ();

	MessageContainer	messages;
	Factory		fac;


	private ProjectIncludeInfo (ProjectData pv, Factory fac)
	{
		info = pv;
		this.fac = fac;
		this.messages = new MessageContainer ();
	}


	protected void addEffectiveInclude (VersionName name)
	{ includes.put (name.getProjectName (), name); }

	public VersionName	getVersion () { return info.getVersion(); }
	public ProjectData getProjectData () { return info; }

	/**
	 * Declared includes come from the ProjectData, while effective includes come from the map
	 * filled through addEffectiveInclude.
	 */
	public Iterator	getIncludes () { return info.getIncludes (); }
	public VersionName getInclude (String project) { return info.getInclude (project); }

	public VersionName getEffectiveInclude (String project)
	{ return (VersionName) includes.get (project); }

	/**
	 * Yields project-name keys only; pass each key to getEffectiveInclude to get its version.
	 */
	public Iterator getEffectiveIncludes ()
	{ return includes.keySet().iterator(); }

	/**
	 * Callers must handle null here, since only GeneratedIncludeInfo overrides this with its
	 * resolution's raw entries.
	 */
	public Iterator	getRawIncludes () { return null; }
	public MessageContainer getMessageContainer () { return messages; }
	public void printRaw () {}

	public Factory		getFactory () { return fac; }

	/**
	 * Builds an info over a bare ProjectData, with no effective includes added.
	 */
	static ProjectIncludeInfo getDummy (VersionName name, Factory fac)
	{
		ProjectData pv = new ProjectData (name);
		return new ProjectIncludeInfo (pv, fac);
	}


	public interface Factory
	{
		public ProjectIncludeInfo getProjectIncludeInfo (VersionName name);
		public Set getCached ();
	}

	public static class ContextFactory extends ContextContainer.SubContext implements Factory
	{
		private ContextFactory (Context ctx)
		{
			// Constructs this object as an inner SubContext of the context's container under KEY,
			// then wraps a PrivateFactory built from the context's Settings and ProjectData
			// factory.
			ctx.getContext ().super (KEY);

			this.fac = new PrivateFactory (Settings.get (ctx), ProjectData.get (ctx));
		}

		private Factory	fac;

		public ProjectIncludeInfo getProjectIncludeInfo (VersionName name)
		{ return fac.getProjectIncludeInfo (name); }

		public Set getCached () { return fac.getCached (); }
	}


	static final String	KEY = "ProjectIncludeInfoFactory";
	/**
	 * Reuses the factory stored under KEY when there is one and constructs a ContextFactory
	 * otherwise.
	 */
	public static Factory get (Context ctx)
	{
		ContextFactory me = (ContextFactory) ctx.get (KEY);
		if (me == null)
			me = new ContextFactory (ctx);
		return me;
	}

	public static class PrivateFactory implements Factory
	{
		private Settings		settings;
		private ProjectData.Factory	pdfac;
		/**
		 * Cache from VersionName to ProjectIncludeInfo, holding both finished entries and entries
		 * still being generated; the shown code never removes anything.
		 */
		private HashMap	versions = new HashMap ();

		public PrivateFactory (Settings set, ProjectData.Factory pdfac)
		{
			this.settings = set;
			this.pdfac = pdfac;
		}

		// thread-safe interface

		public synchronized Set getCached ()
		{
			// Returns a copy, so callers can iterate without holding the factory lock.
			return new HashSet (versions.keySet());
		}

		/**
		 * Each outside lookup starts with an empty stack of releases, and the whole recursive
		 * generation runs under this factory's lock.
		 */
		public synchronized ProjectIncludeInfo getProjectIncludeInfo (VersionName name)
		{ return getProjectIncludeInfo (name, new Stack ()); }

		/**
		 * Sends the text, prefixed with the version, as an info message through the settings'
		 * MessageHandler.
		 */
		private void Warning (VersionName name, String txt)
		{
			MessageHandler.get (settings).Info (name.toString()+": "+txt);
		}

		public void registerContainer (MessageContainer c)
		{ MessageHandler.get (settings).registerContainer (c); }
		public void unregisterContainer (MessageContainer c)
		{ MessageHandler.get (settings).unregisterContainer (c); }

		private ProjectIncludeInfo getProjectIncludeInfo (VersionName name, Stack stack)
		{
			ProjectIncludeInfo pi = (ProjectIncludeInfo) versions.get (name);
			Debug.enter1 ("lookup include info for "+name);
			// The stack holds release labels, not full names, so a match is found by release
			// alone. A cycle only warns; the cached partial entry then ends the recursion.
			// Example: A at r1 includes B, which includes A; while A is generated, r1 is on the
			// stack, so B's lookup of A warns and gets the cached A.
			if (stack.contains (name.getRelease()))
				Warning (name, "recursive include relationships: "+stack);

			if (pi != null)
			{
				Debug.leave1 ("found in cache");
				return pi;
			}
			// A null here means the project is unknown, and pi, which is also null, is returned.
			ProjectData pv = pdfac.getProjectData (name);
			if (pv != null)
			{
				if (pv.getFileSystemInfo() != null)
				{
					FileSystemIncludeInfo	v = new FileSystemIncludeInfo (pv);
					versions.put (name, v);
					FileSystemMaster.Master m = pv.getFileSystemInfo ().getMaster ();
					Debug.leave1 ("found file system info "+m);
					return v;
				}
				else
				{
					GeneratedIncludeInfo	v = new GeneratedIncludeInfo (pv);
					registerContainer (v.getMessageContainer());
					// The entry is cached before generateIncludeList runs, so a cycle back to this
					// name returns this partly built info.
					versions.put (name, v);	// add to cache now to avoid endless loops
					v.generateIncludeList (stack);
					unregisterContainer (v.getMessageContainer());
					Debug.leave1 ("found generated info");
					return v;
				}
			}
			Debug.leave1 ("not found ");
			return pi;
		}


		/**
		 * Effective includes are taken as listed in the file system info; no resolution is done,
		 * so getRawIncludes stays null.
		 */
		class FileSystemIncludeInfo extends ProjectIncludeInfo
		{
			FileSystemIncludeInfo (ProjectData pv)
			{
				super (pv, PrivateFactory.this);

				ProjectData.FileSystemInfo fsi = pv.getFileSystemInfo ();
				if (fsi != null)
				{
					List eff = fsi.getEffectiveIncludes ();
					if (eff != null)
						for (Iterator i = eff.iterator(); i.hasNext (); )
							addEffectiveInclude ((VersionName) i.next ());
				}
			}
		}


		private class GeneratedIncludeInfo extends ProjectIncludeInfo
		{
			private class IncludeResolution extends Resolution
			{
				IncludeResolution ()
				{ super (PrivateFactory.this.settings, "includes"); }

				void use (Entry entry)
				{
					GeneratedIncludeInfo.this.addEffectiveInclude (entry.getVersion());
				}

				public VersionName	getVersion ()
				{
					return GeneratedIncludeInfo.this.getVersion ();
				}
			}

			IncludeResolution	resolution = new IncludeResolution ();
			ProjectData		info;


			public GeneratedIncludeInfo (ProjectData pv)
			{
				super (pv, PrivateFactory.this);
			}

			/**
			 * Adds candidates for each direct include. Example without keepPath: P at r1 includes
			 * Q at r2. If Q was generated and has a raw entry with path x-r2 and chain length 1, P
			 * adds x-r2-r1 with length 2. If Q's info came from the file system and has effective
			 * include E at r3, P adds r3-r2-r1 with length 2. Q itself is added as r2-r1 with
			 * length 1.
			 */
			void generateIncludeList (Stack stack)
			{
				ProjectData me = getProjectData();
				Iterator i = me.getIncludes ();

				Debug.enter3 ("generate include info for "+me.getVersion());
				// The release is pushed before recursing so that descendants can detect a cycle;
				// it is popped only after finalizeList.
				stack.push (me.getVersion().getRelease());

				while (i.hasNext ())
				{	// the 2nd level includes that are not visible outside here
					// are always resolved by release label only
					// if the project is not found in the depot, just add the information
					// that the project is included
					// don't try to fetch generated information for that project
					VersionName v	= me.getInclude ((String) i.next ());
					// The recursive lookup shares this stack and runs under the lock already held
					// by the public entry point.
					ProjectIncludeInfo pi	= getProjectIncludeInfo (v, stack);
					if (pi != null)
					{
						if (pi instanceof GeneratedIncludeInfo)
						{
							for (Iterator j = ((GeneratedIncludeInfo) pi).
									resolution.getRaw(); j.hasNext(); )
							{
								Resolution.Entry e = (Resolution.Entry) j.next ();
								// With keepPath, the existing entry is added together with this
								// version instead of a built path string.
								if (settings.keepPath ())
									resolution.addEntry (e, me.getVersion()).setContext (me.getVersion());
								else resolution.addEntry (e.getPath() + "-" + me.getRelease(), e.getVersion(), e.getChainLength() + 1)
										.setContext (me.getVersion());
							}
						}
						else for (Iterator j = pi.getEffectiveIncludes(); j.hasNext();)
						{
							VersionName eff = pi.getEffectiveInclude ((String) j.next ());
							if (settings.keepPath())
								resolution.addEntry (new Resolution.Entry (null, v, eff, null), me.getVersion())
										.setContext (me.getVersion());
							else resolution.addEntry (eff.getRelease() + "-" + v.getRelease()+"-"+me.getRelease (), eff, 2)
									.setContext (me.getVersion());
						}
					}
					if (settings.keepPath())
						resolution.addEntry (v, me.getVersion()).setContext (me.getVersion());
					else resolution.addEntry (v.getRelease() + "-" + me.getRelease(), v, 1)
							.setContext (me.getVersion());
				}
				// Called once, after every candidate entry has been added.
				resolution.finalizeList ();
				stack.pop ();
				Debug.leave3 ();
			}

			public Iterator	getRawIncludes ()
			{ return resolution.getRaw (); }

			public void printRaw ()
			{
				resolution.printRaw ();
			}
		}
	}

	public static void main (String [] args)
	{
		int c = 0;
		int argc = args.length;

		StdArgHandler std = new StdArgHandler (9);
		Context ctx = std.ctx;
		MessageHandler msg = std.msg;
		Settings settings = Settings.get (msg);
		settings.setUseDepot (true);
		settings.setUseFileSystem (false);
		settings.setHandleImports (false);
		msg.setAbortOnError (true);

		String	dbfile	= null;
		File		depotroot = null;
		List		envs = new ArrayList ();

		String 	project	= null, release = null, version = null;

		// Any prefix of help, such as "he", shows the usage text.
		if (argc == 0 || "help".startsWith (args[0]))
		{
			System.out.println ("effective include access for build projects:");
			System.out.println ("  Syntax: [help] | <options> <project> <release> [<versionlabel>]");
			System.out.println ("  Options:");
			std.help ();
			System.out.println ("    -f                    use file system");
			System.out.println ("    -k                    keep usage paths");
			System.out.println ("    -N                    database name");
			System.out.println ("    -T                    database path");
			return;
		}
		else
		{
			// Option letters can be grouped. For example, -kN name sets keep path and then takes
			// the next argument as the database name; letters that take a value consume the
			// following arguments in order.
			while (argc > c && args[c].startsWith ("-"))
			{
				String opt = args[c++];
				for (int i = 1; i < opt.length(); i++)
					switch (opt.charAt (i))
					{
						case 'k':
							settings.setKeepPath (true);
							break;
						case 'f':
							settings.setUseFileSystem (true);
							break;
						case 'N':
							if (argc > c)
								settings.setDBName (args[c++]);
							else std.Error ("database name missing");
							break;
						case 'o':
							if (argc > c)
								dbfile = args[c++];
							else std.Error ("output dbfile missing");
							break;
						case 'T':
							if (argc > c)
								settings.setDBBase (new File (args[c++]));
							else std.Error ("database path missing");
							break;
						default:
							// Other letters go to the standard handler, which returns the updated
							// argument index.
							c = std.handleArg (opt.charAt(i), args, c);
					}
			}
			VersionName name = null;
			if (argc-c < 2)
				std.Error ("project and release required");
			project = args[c++];
			release = args[c++];
			if (argc-c > 0)
				version = args[c++];
			name = new VersionName (project, release, version);

			// An output db also turns on import handling, which has to happen before the factory
			// is obtained.
			if (dbfile != null)
				settings.setHandleImports (true);

			Factory fac = get (settings);
			ProjectIncludeInfo pi = fac.getProjectIncludeInfo (name);
			if (pi != null)
			{
				pi.printRaw ();

				System.out.println ("*** Effective Includes");
				for (Iterator i = pi.getEffectiveIncludes(); i.hasNext(); )
				{
					VersionName v = pi.getEffectiveInclude ((String) i.next ());
					System.out.println ("  " + v);
				}
				if (dbfile != null)
				{
					String m = pi.writeDB (dbfile, true);
					if (m != null)
						std.Error (m);
				}
			}
			else System.out.println ("project "+name+" not found");
		}
	}

	public String writeDB (String dbfile, boolean recursive)
	{ return writeDB (new File (dbfile), recursive); }

	/**
	 * Returns null on success, or an error message. An existing file is parsed and merged into,
	 * and a missing file starts an empty structure.
	 */
	public String writeDB (File f, boolean recursive)
	{
		AbstractData.Value db = null;
		if (f.exists ())
		{
			try
			{
				String s = Utils.getData (f, true);
				db = AbstractData.parse (s);
			}
			catch (IOException io)
			{
				return "cannot read db "+f+": "+io;
			}
			catch (AbstractData.ParseException pe)
			{
				return "cannot parse db "+f+": "+pe;
			}
		}
		else db = new AbstractData.SimpleStructure ();

		DBProjectAccess.addProjectData (db, getProjectData());
		if (recursive)
		{
			Iterator i = getEffectiveIncludes ();
			while (i.hasNext ())
			{
				VersionName v = getEffectiveInclude ((String) i.next ());
				// This lookup goes through the factory, so it uses the cache or generates the info
				// if needed.
				ProjectIncludeInfo p = fac.getProjectIncludeInfo (v);
				if (p != null)
					DBProjectAccess.addProjectData (db, p.getProjectData());
			}
		}
		try
		{
			StringBuffer sb = new StringBuffer ();
			db.append ("", sb);
			// The whole merged database is written back, replacing the file's previous contents.
			PrintWriter pw = new PrintWriter (new FileWriter (f));
			pw.println (sb);
			pw.close ();
			return null;
		}
		catch (IOException io)
		{ return io.toString(); }
	}
}
