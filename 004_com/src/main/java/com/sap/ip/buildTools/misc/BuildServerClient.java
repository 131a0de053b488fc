/*
 * Fetches a project release's build results from a build server depot into a local directory and
 * tracks which implementation version is present there. A client pairs a ProjectVersionAccess with
 * a PathAccess that BuildServerDepot scopes to the release. synchronizeWorkspace compares the
 * local "implementation-version", read through InfoFile from the root, with the one in the depot's
 * info.gen file. Unless the two match, it syncs through a temporary path client, unpacks the
 * release zip under the root and rewrites the sync info. The cached info field is shared by
 * getLocalBuildProperties, writeInfo and removeInfo. main and sync form a command-line front end
 * that parses options, maps the target directory and drives a client.
 */
package com.sap.ip.buildTools.misc;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class BuildServerClient
{
	static final String version = "BuildSyncTool 1.2 $Id: //buildenv/BE.Japro/21_COR/src/_javaext/java/com/sap/ip/buildTools/misc/BuildServerClient.java#3 $";

     // -----------------------------------------------------------------------------
	// access
	
	private ProjectVersionAccess access;
	private PathAccess depaccess;
	private String projectroot;

	public static BuildServerClient getClient(Context ctx, String root, ReleaseName name)
	{
	     return getClient(ctx, new File(root), name);
	}

     public static BuildServerClient getClient(Context ctx, File root, ReleaseName name)
	{
		// A missing access is reported and answered with null rather than an exception, so callers
		// of every getClient overload must check the result.
		ProjectVersionAccess acc = ProjectVersionAccess.getAccess(ctx, new VersionName(name));

		if (acc == null)
		{
			MessageHandler.get(ctx).Error("no access for " + name);	
			return null;
		}
		return getClient(root, acc);
	}

	public static BuildServerClient getClient(String root, ProjectVersionAccess acc)
	{
	     return getClient(new File(root), acc);
	}

	/**
	 * Null access yields null instead of a client.
	 */
	public static BuildServerClient getClient(File root, ProjectVersionAccess acc)
	{
		if (acc != null)
		{
			return new BuildServerClient(root, acc);
		}
		return null;
	}

	/**
	 * The root is stored as an absolute path, so later lookups do not depend on the current
	 * directory. depaccess reads depot files below the release prefix built by
	 * BuildServerDepot.getPrefix.
	 */
	private BuildServerClient(File root, ProjectVersionAccess access)
	{
		this.access     = access;
		this.projectroot= root.getAbsolutePath();

		depaccess = BuildServerDepot.get(access.getContext()).getAccess(access.getRelease());
	}

	private void MHOut(String txt){ MessageHandler.get(getContext()).Out(txt); }
	private void MHError(String txt){ MessageHandler.get(getContext()).Error(txt); }

	// -----------------------------------------------------------------------------
	// query
	
	public Context getContext(){ return access.getContext(); }

	public boolean isValid(){ return valid; }

	public ProjectVersionAccess getProjectVersionAccess(){ return this.access; }
	
	public String getProjectName(){ return this.access.getProjectName(); }
	public String getReleaseName(){ return this.access.getReleaseName(); }
	public String getLabelName(){ return this.access.getLabelName(); }
	
	public String getRootPath(){ return this.projectroot; }
	public File   getRootFile(){ return new File(this.projectroot); }
	
	public String  getSubRootPath(VersionName name){ return getSubRootPath(name.getProjectName()); }
	public String  getSubRootPath(String project){ return getSubRoot(project).getPath(); }
	public File    getSubRoot(VersionName name){ return getSubRoot(name.getProjectName()); }
	/**
	 * A sub project root is the root joined with ProjectVersionClient.include_embedding directly
	 * followed by the project name.
	 */
	public File    getSubRoot(String project){ return new File(this.getRootPath(), ProjectVersionClient.include_embedding + project); }

	/**
	 * Adds a slash only when path lacks one, e.g. root "/w" with "a/b" or "/a/b" both give
	 * "/w/a/b".
	 */
	public String getFilePath(String path)
	{
		String p = null;
		if (path.startsWith("/"))
			p = this.projectroot + path;
		else
		    p = this.projectroot + "/" +  path;
		return p;
	}
	
	// -----------------------------------------------------------------------------
	// sync info
	
	private InfoFile info = null;
	private boolean valid;
	
	/**
	 * getLocalBuildProperties fills the info field when it is null, so the sync info written under
	 * the tag "build" reflects what is currently on disk.
	 */
	private void writeInfo() throws IOException
	{
		File        root= getRootFile();
		Context     ctx = this.access.getContext();
		getLocalBuildProperties();

		info.writeSyncInfo(ctx, root, "build");
	}

	/**
	 * Needs info to be loaded already, since it is used without a null check.
	 */
	private void removeInfo()
	{
		info.removeSyncInfo(getRootFile());
	}

	public void synchronizeWorkspace(String path) throws IOException
	{
		synchronizeWorkspace(path, false);
	}

	/**
	 * Runs the full sync with verbose output and info-only mode turned off.
	 */
	public void synchronizeWorkspace(String path, boolean force) throws IOException
	{
		synchronizeWorkspace(path, force, false, false);
	}

	// -----------------------------------------------------------------------------
	// properties
	
	public InfoFile getDepotBuildProperties() 
	{
		InfoFile properties = new InfoFile();
	    // The info file is read through the release-scoped access. When it is missing or fails to
	    // load, an empty InfoFile is returned, never null, so callers see null property values
	    // instead.
	    String ps = depaccess.getFileData(BuildServerDepot.GENINFO);
	    Debug.debug1("trying "+BuildServerDepot.GENINFO);
	    if (ps != null)
	    {
			// The text is turned back into bytes with the platform default charset before it is
			// parsed as properties.
			ByteArrayInputStream bais= new ByteArrayInputStream(ps.getBytes());
			try
			{
				properties.load(bais);
	            Debug.debug1("properties found in "+ BuildServerDepot.GENINFO);
	            Debug.debug1(properties);
			}
			catch(java.io.IOException e){}
	        finally { try{ bais.close(); }catch(Exception e){} }
	    }
	    return properties;
	}

	public Properties getLocalBuildProperties()
	{
		// Sync info and build info are read from the root once. Later calls return the cached
		// object until synchronizeWorkspace resets the field after unpacking.
		if (info == null)
		{
			File root = getRootFile();
			Context ctx = this.access.getContext();

			info = new InfoFile();
			info.readSyncInfo(ctx, root);
			info.readBuildInfo(ctx, root);
		}
		return info;
	}

	public String getHeadVersion() throws IOException
	{
		// Unlike getLocalVersion, a missing depot version is both reported and thrown as
		// IOException.
		Properties  d = getDepotBuildProperties();
		String     di = d.getProperty("implementation-version");
		
		if (di == null)
		{
			MessageHandler.get(this.access.getContext()).Error("no build results found for " + this.access.getRelease());
			throw new IOException("no build results found for " + this.access.getRelease());
		}

		return di;
	}

	/**
	 * Returns null when no local version has been recorded.
	 */
	public String getLocalVersion()
	{
		Properties l = getLocalBuildProperties();
		return l.getProperty("implementation-version");
	}

	public void synchronizeWorkspace(String path, boolean force, boolean verbose, boolean iflag) throws IOException
	{
		// A null path means the whole view "...". Only that case writes the sync info at the end.
		if (path == null)
		    path = "...";

		// Outside info-only mode, src and inc are deleted before any version check, so they are
		// removed even when the results turn out to be up to date.
		if (iflag == false)
		{
			this.deleteDir(new File(this.projectroot, "src"));
			this.deleteDir(new File(this.projectroot, "inc"));
		}
		
		//  check whether build results are up to date
		if (iflag || (force == false))
		{
			Properties  l = getLocalBuildProperties();
			String     li = l.getProperty("implementation-version");
			// With no local version recorded, the comparison is skipped and the sync goes ahead,
			// in info-only mode as well.
			if (li != null)
			{
				Properties  d = getDepotBuildProperties();
				String     di = d.getProperty("implementation-version");

				// A depot without a version aborts the whole call, even though a local version
				// exists.
				if (di == null)
				{
					MessageHandler.get(this.access.getContext()).Error("no build results found for " + this.access.getRelease());
					throw new IOException("no build results found for " + this.access.getRelease());
				}

				Debug.debug1("local: "+li+", depot: "+di);

				// Equal versions end the call early, e.g. local "1.5" against depot "1.5". With
				// iflag, a mismatch is only reported and nothing is fetched.
				if ((di != null) && (di.equals(li)))
				{
					MHOut("    implementation version " + li + " is up to date");
					return;  // up to date
				}
				MHOut("    implementation version " + li + " requires update to " + di);

				if (iflag)
				    return;
			}
		}
		
		// open temporary sync client
		PathClient c = this.depaccess.getPathClient();
		// An existing valid client is reused as it is. A new one gets its views cleared and a
		// description set. Options, root, owner and the single "..." view are set every time, so
		// synced files land under projectroot.
		if (c.isValid() == false)
		{
			c.clearViews();
			c.setDescription("this is an atomatically created client for syncing build results");
		}
		c.setOptions("clobber modtime rmdir noallwrite nocompress");
		c.setRootPath(this.projectroot);
		c.setOwner(DepotAccess.getUser(this.access.getContext()));
		c.addView("...", "...");
		
		// store must succeed before syncing. A null result from the client's sync is treated as
		// "no results". The finally block always deletes the temporary client and swallows delete
		// errors, so they cannot replace the sync exception.
		try
		{
			try{
				c.store();
			}
			catch(IOException e)
			{
				MHError("Error creating result sync client: " + e);
				throw e;
			}
	
			try{
				if (null == c.synchronizeWorkspace(path, true, verbose))
				{
					MessageHandler.get(this.access.getContext()).Error("no build results found for " + this.access.getRelease());
					throw new IOException("no build results found for " + this.access.getRelease());
				}
			}
			catch(IOException e)
			{
				MHError("Error syncing build results: " + e);
				throw e;
			}
		}
		finally
		{
			try{ c.delete(); } catch(IOException e){}
		}

		// Unzip retrieved Zip
		MHOut("    cleanup " + this.projectroot);
		// cfg and gen are emptied before unpacking so files from the previous result set do not
		// survive.
		this.deleteDir(new File(this.projectroot, "cfg"));
		this.deleteDir(new File(this.projectroot, "gen"));
		
		// The archive is named after project and release, e.g. project "p" and release "r1" give
		// "p.r1.zip" in the root.
		File zip = new File(this.projectroot, this.access.getProjectName() +'.'+ this.access.getReleaseName() + ".zip");
		MHOut("    unzipping "+ zip);

		final int READBUF=8000;

		try
		{
			// Zip problems are only logged. A missing zip or a corrupt stream ends unpacking, but
			// the method still goes on to write the sync info.
			java.util.zip.ZipInputStream is = new java.util.zip.ZipInputStream(new BufferedInputStream(new FileInputStream(zip)));
			try
			{
				java.util.zip.ZipEntry  e;
				while((e = is.getNextEntry()) != null)
				{			
					byte[] buffer = new byte[READBUF];
					int    n;
			
					if (verbose)
					    MHOut("      deflating " + e.getName());
	
					// Backslashes in entry names become the local separator before the entry is
					// resolved against the root.
					File f = new File(this.projectroot, e.getName().replace('\\', File.separatorChar));

					// Entries whose canonical path lies outside the root, such as "../x", are
					// skipped with an error and the loop continues.
					if (!isInsideRoot(f))
					{
						MHError("skipping zip entry outside " + this.projectroot + ": " + e.getName());
						continue;
					}
					
					if (e.isDirectory())
					{
						f.mkdirs();
					}
					else 
					{
						// File entries get their parent directories created first. The inner loop
						// copies the current entry until read returns no more bytes. A write error
						// on one file is logged and the remaining entries are still processed.
						f.getParentFile().mkdirs();
						try
						{
							BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(f));
							while((n = is.read(buffer, 0, buffer.length)) > 0)
								os.write(buffer, 0, n);
							os.close();
						}
						catch(IOException io)
						{
							MessageHandler.get(this.access.getContext()).Error("error deflating " + f + ": " + io);
						}
					}
				}
			}
			catch(IOException e)
			{
				MessageHandler.get(this.access.getContext()).Error("error deflating zip file: " + e);
			}
			finally
			{
				is.close();
			}
		}
		catch(IOException e)
		{
			MessageHandler.get(this.access.getContext()).Error("no build result zip found: " + e);
		}

		// info is cleared so writeInfo re-reads the freshly unpacked build info and records the
		// new version.
		if (path.equals("..."))
		{
			Debug.debug1("writing sync info ("+this.access.getRelease()+")");
			this. info = null;
			writeInfo();
		}
	}

	/**
	 * Canonical paths resolve ".." and links. The separator-terminated prefix keeps a sibling such
	 * as "/w/rootX" from counting as inside "/w/root". An IOException here reaches the catch
	 * around the entry loop and stops all further entries.
	 */
	private boolean isInsideRoot(File f) throws IOException
	{
		String base = new File(this.projectroot).getCanonicalPath();
		String target = f.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.equals(base) || target.startsWith(prefix);
	}

	/**
	 * Deletes the whole root tree, including the root directory itself.
	 */
	public void removeWorkspace(String path, boolean force, boolean verbose) throws IOException
	{
		if (path == null)
		    path = "...";
		
		deleteDir(new File(this.projectroot));
	}

	public String toString()
	{
		return this.access.getVersion() +
			"(dir="+ this.projectroot+
			"; depot="+ this.access.getPortName() + "://" + this.access.getDepotName() + ")";
	}

	// -----------------------------------------------------------------------------
	// freestanding client

	public static class Options extends SyncOptions
	{
	    public Options(){}
	    public Options(Options o){ super(o); }
	    public Options(SyncOptions o){ super(o); }
	}

	/**
	 * Errors raised through msg throw MessageHandler.FatalException because of
	 * setExceptionOnError. The final catch turns them into exit status 1, and other exceptions go
	 * to std.Error.
	 */
	public static void main(String[] args)
	{
		int     c    = 0;
		int     argc = args.length;

	    StdArgHandler std= new StdArgHandler();
	    Context ctx = std.ctx;
	    MessageHandler msg = std.msg;
	    boolean error = false;
		msg.setExceptionOnError(true);

	     try{

			String  project = null;
			String  release = null;
			String  version = null;
			String  pathspec= null;

			File    directory = null;
	          Options opts =  new Options();
			ArrayList files     = new ArrayList();

			// Any prefix of "help", such as "h", prints the usage text.
			if ((argc == 0) || "help".startsWith(args[0]))
			{
				System.out.println(BuildServerClient.version);
				System.out.println("  Syntax: [help] | <options> <project> <release>");
				System.out.println("  Options:");
		          std.help();
			    System.out.println("    -i                    print info only");
			    System.out.println("    -v                    verbose perforce output");
			    System.out.println("    -f                    force synchronization (only with -c)");
			    System.out.println("    -n                    sync to none");
			    System.out.println("    -R                    scratch sync");
			    System.out.println("    -X  <path>            root structure directory");
			    System.out.println("    -L  <path>            local sync directory in file system");
			    System.out.println("    -F  <filespec>        file specificatio to sync");
		          return;
		     }

		     // parse options
		     while ((argc > c) && (args[c].startsWith("-")))
		     {
		          String opt = args[c++];
		          // Each letter after the dash is handled in turn, so "-fv" sets both flags.
		          // Options that take a value consume the next argument, and unknown letters go to
		          // std.handleArg, which returns the new index.
		          for (int i = 1; i < opt.length(); i++)
		          {
		               switch (opt.charAt(i))
		               {
		               case 'B':
		                    if (argc > c)
		                    {
		                         String dep = args[c++];
		                         BuildServerDepot.get(ctx).setBuildServerDepot(dep);
		                    }
		                    else
		                         std.Error("build server depot and/or project missing");
		                    break;
		               case 'F':
		                    if (argc > c)
		                         pathspec = args[c++];
		                    else
		                         std.Error("path spec missing");
		                    break;
		               case 'L':
		                    if (directory != null) std.Error("directory already specified");
		                    if (argc > c)
		                         directory = new File(args[c++]);
		                    else
		                         std.Error("sync directory path missing");
		                    // dirtype 3 matches no case in mapDirectory, so the -L directory is
		                    // used as given. -X uses 0, which appends depot, project and release.
		                    opts.dirtype = 3;
		                    break;
		               case 'R':
		                    opts.rflag = true;
		                    break;
		               case 'X':
		                    if (directory != null) std.Error("directory already specified");
		                    if (argc > c)
		                         directory = new File(args[c++]);
		                    else
		                         std.Error("sync directory path missing");
		                    opts.dirtype = 0;
		                    break;
		               case 'f':
		                    opts.fflag = true;
		                    break;
		               case 'i':
		                    opts.iflag = true;
		                    break;
		               case 'n':
		                    opts.nflag = true;
		                    break;
		               case 'v':
		               	 opts.vflag = true;
		               	 break;
		               default:
		                    c = std.handleArg(opt.charAt(i), args, c);
		                    break;
		               }
		          }
		     }

	     // Forces depot setup here, so the default depot is applied unless a -B option has already
	     // replaced it.
	     BuildServerDepot.get(ctx).getBuildServerDepotAccess();

		if (opts.vflag)
			msg.Out(BuildServerClient.version);
		
	     // Two positional arguments must follow the options: project, then release.
	     if (argc - c < 2)
	          std.Error("project and release required");
			project = args[c++];
			release = args[c++];
			
		VersionName name = new VersionName(project, release);
		
		// With -i only the two property sets are printed and their versions compared. No files are
		// changed.
		if (opts.iflag)
		{
			ProjectVersionAccess pva = ProjectVersionAccess.getAccess(ctx, name);

			if (pva == null)
				std.Error("no access for " + name);

			directory = mapDirectory(directory, pva, opts);
			BuildServerClient bsc = BuildServerClient.getClient(directory.getAbsolutePath(), pva);
			Properties d = bsc.getDepotBuildProperties();
			Properties l = bsc.getLocalBuildProperties();
			
			msg.Out("directory is " + directory);
			
			msg.Out("*** local build properties: ");
			print(msg, l);
			
			msg.Out("*** depot build properties: ");
			print(msg, d);
			
			String li = l.getProperty("implementation-version");
			if (li == null)
				msg.Out("no local implementation version found -> update required");
			else {
				String di = d.getProperty("implementation-version");
				if (di == null)
					msg.Out("no depot implementation version found -> no build results available");
				else if (di.equals(li))
					msg.Out("build results are up to date: "+li);
				else {
					msg.Out("build results are not up to date: ");
					msg.Out("  local: "+li);
					msg.Out("  depot: "+di);
				}
			}
		}
		else
		{
			// A false result from sync leads to exit status 1.
			error = (sync(ctx, name, directory, pathspec, opts) == false);
		}
		
	} catch (MessageHandler.FatalException fe) {
		error = true;
	} catch (Exception e) {
	    std.Error(e);
	}
	if (error)System.exit(1);
	}
	
	private static void print(MessageHandler msg, Properties p)
	{
		Enumeration e = p.propertyNames();
		while (e.hasMoreElements())
		{
			String n = (String)e.nextElement();
			msg.Out("  "+n+": "+p.getProperty(n));
		}
	}

	//-----------------------------------------------------------------
	
	public static File mapDirectory(File directory, ProjectVersionAccess pva, Options opts)
	{
		if (directory == null)
			directory = new File(".");
		
		// cases fall through: each level adds its sub directory and those below it
		switch(opts.dirtype)
		{
		case 0:
			directory = new File(directory, pva.getDepotName());
		case 1:
			directory = new File(directory, pva.getProjectName());
		case 2:
			directory = new File(directory, pva.getReleaseName());
			break;
		}
		
		return directory;
	}
	
	public static boolean sync(Context ctx,
			VersionName name, File directory, String pathspec, Options opts)
	{
		MessageHandler msg = MessageHandler.get(ctx);

		boolean error= false;

		// Scratch sync implies a forced sync.
		if (opts.rflag) opts.fflag = true;

		ProjectVersionAccess pva = ProjectVersionAccess.getAccess(ctx, name);

		if (pva == null)
		{
			MessageHandler.get(ctx).Error("no access for " + name);
			return false;
		}

		if (opts.nflag)
			msg.Out("syncing build results to none " + name);
		else
			msg.Out("syncing build results " + name);

		directory = mapDirectory(directory, pva, opts);
		// pva is non-null here, so getClient always returns a client.
		BuildServerClient bsc = BuildServerClient.getClient(directory.getAbsolutePath(), pva);
		
		try
		{
			String path = "...";

			// A pathspec starting with include_embedding leaves path null, so nothing is synced
			// and true is returned. Any other pathspec replaces the "..." default.
			if (     (pathspec != null)
				&& (pathspec.startsWith(ProjectVersionClient.include_embedding)))
			{
				path = null;
			}
			else if (pathspec != null)
				path = pathspec;

			if (path != null)
			{
				// -n removes the mapped workspace instead of syncing it.
				if (opts.nflag)
				{
					msg.Out("  syncing results to none " + bsc + " "+path);
					bsc.removeWorkspace(path, opts.fflag, opts.vflag);
				}
				else
				{
					msg.Out("  syncing results " + bsc + " "+path);
					bsc.synchronizeWorkspace(path, opts.fflag, opts.vflag, opts.iflag);
				}
			}			
		} catch (IOException e) {
			// An IOException is logged with its stack trace and makes the method return false.
			MessageHandler.get(ctx).Error("*** Error: sync failed: " + e);
			error= true;
			e.printStackTrace(System.err);
		}
		
		return ! error;
	}
	
	/**
	 * Contents are deleted before the directory, because File.delete fails on a non-empty
	 * directory. Failed deletions are ignored.
	 */
	static void deleteDir(File f)
	{
		if (f.isDirectory())
		{
			File list[] = f.listFiles();
			for (int i = 0; i < list.length; i++)
				deleteDir(list[i]);
		}
		f.delete();
	}
}
