/*
 * Checks that project versions and layers follow layering rules and collects errors, warnings and
 * infos for each of them. A layer is a plain project name whose baseline and environment projects
 * carry the suffixes "_baseline" and "_environment". One Check per Context caches a VersionCheck
 * per project version and a LayerCheck per layer. Each check runs its _check at most once, and
 * those checks call back into getVersionCheck and getLayerCheck, so a layer check recursively
 * checks its members and its base layers. main parses the command line, runs a layer or project
 * check and prints the results.
 */
package com.sap.ip.buildTools.misc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Check extends ContextContainer.SubContext
{
	static final String KEY = "Check";
	public static final String BASELINE = "_baseline";
	public static final String ENVIRONMENT = "_environment";

	/**
	 * Instantiates SubContext as an inner class whose enclosing instance is ctx.getContext(),
	 * passing KEY to it.
	 */
	private Check (Context ctx)
	{
		ctx.getContext().super (KEY);
	}

	/**
	 * Returns the Check found under KEY in ctx, or constructs a new one when none is found there.
	 */
	public static Check get (Context ctx)
	{
		Check me = (Check)ctx.get (KEY);
		if (me == null)
			me = new Check (ctx);
		return me;
	}

	/**
	 * The suffix tests are case sensitive and look only at the end, so "Foo_environment" counts as
	 * an environment and "Foo_environment2" does not.
	 */
	public static boolean isEnvironment (String name)
	{
		return name.endsWith (Check.ENVIRONMENT);
	}

	public static boolean isBaseline (String name)
	{
		return name.endsWith (Check.BASELINE);
	}

	public static boolean isEnvironment (VersionName name)
	{
		return isEnvironment (name.getProjectName());
	}

	public static boolean isBaseline (VersionName name)
	{
		return isBaseline (name.getProjectName());
	}

	/**
	 * Maps any form of a layer name to its baseline: "Foo" or "Foo_environment" gives
	 * "Foo_baseline", and a baseline name is returned unchanged.
	 */
	public static String getLayerBaseline (String name)
	{
		if (isBaseline (name))
			return name;
		return getLayer (name) + Check.BASELINE;
	}

	public static String getLayerEnvironment (String name)
	{
		if (isEnvironment (name))
			return name;
		return getLayer (name) + Check.ENVIRONMENT;
	}

	/**
	 * Works like the String form but keeps release and label; a name that is already a baseline
	 * comes back as the same object.
	 */
	public static VersionName getLayerBaseline (VersionName name)
	{
		if (isBaseline (name))
			return name;
		return new VersionName (getLayer (name.getProjectName()) + Check.BASELINE,
														name.getReleaseName(), name.getLabel());
	}

	public static VersionName getLayerEnvironment (VersionName name)
	{
		if (isEnvironment (name))
			return name;
		return new VersionName (getLayer (name.getProjectName()) + Check.ENVIRONMENT,
														name.getReleaseName(), name.getLabel());
	}

	/**
	 * Strips one baseline or environment suffix, so "Foo_baseline" gives "Foo"; other names come
	 * back unchanged. No name can end with both suffixes, so the order of the two tests does not
	 * matter.
	 */
	public static String getLayer (String name)
	{
		if (isBaseline (name))
			return name.substring (0, name.length() - Check.BASELINE.length());
		if (isEnvironment (name))
			return name.substring (0, name.length() - Check.ENVIRONMENT.length());
		return name;
	}

	/**
	 * Strips the suffix from the project name only, keeping release and label, and returns the
	 * argument itself when there is no suffix.
	 */
	public static VersionName getLayer (VersionName name)
	{
		String p = name.getProjectName();
		if (isBaseline (p))
			return new VersionName (p.substring (0, p.length() - Check.BASELINE.length()),
															name.getReleaseName(), name.getLabel());
		if (isEnvironment (p))
			return new VersionName (p.substring (0, p.length() - Check.ENVIRONMENT.length()),
															name.getReleaseName(), name.getLabel());
		return name;
	}
  
	/**
	 * Caches a VersionCheck per VersionName. Entries are stored before checking, so re-entrant
	 * lookups find them.
	 */
	private HashMap versions = new HashMap();
	/**
	 * Caches LayerChecks keyed by the suffix-free layer VersionName, so the baseline and
	 * environment names of one layer share an entry.
	 */
	private HashMap layers = new HashMap();

	/**
	 * Base for both kinds of check. Messages accumulate during the check itself, and also from
	 * other checks that call error or warning on this one, such as gwarning or a VersionCheck
	 * reporting on its layer.
	 */
	protected abstract class CheckResults
	{
		private MessageContainer messages = new MessageContainer();
		private boolean checked = false;

		protected void addMessage (String type, String message)
		{
			this.messages.add (new MessageContainer.Message (type, message));
		}

		final void error (String msg)
		{
			addMessage (MessageContainer.ERROR, msg);
		}

		final void warning (String msg)
		{
			addMessage (MessageContainer.WARNING, msg);
		}

		final void info (String msg)
		{
			addMessage (MessageContainer.INFO, msg);
		}

		public final Iterator messages()
		{
			return messages.iterator();
		}

		public final boolean hasWarning()
		{
			return messages.hasWarning();
		}

		/**
		 * checked is set before _check runs, so a check re-entered through the recursion between
		 * versions and layers returns at once instead of looping. A second call never rechecks.
		 */
		public final void check()
		{
			if (!this.checked)
			{
				this.checked = true;
				_check();
			}
		}

		protected abstract void _check();
	}

	/**
	 * Checks one project version: it must not import itself, should import the environment of
	 * exactly one layer, and a plain dev version must be a member of that layer's baseline.
	 */
	public class VersionCheck extends CheckResults
	{
		private ProjectVersionAccess pva;

		VersionCheck (ProjectVersionAccess pva)
		{
			this.pva = pva;
		}

		public VersionName getVersion()
		{
			return pva.getVersion();
		}

		public ProjectVersionAccess getProjectVersionAccess()
		{
			return pva;
		}

		protected void _check()
		{
			Iterator i;
			// check layer assignment, not done for baselines and label baselines
			i = pva.getImports().iterator();
			// Set from the first environment import with its suffix stripped; every further
			// environment import is reported as an error naming both layers.
			String layer = null;
			while (i.hasNext())
			{
				ProjectImport pi = (ProjectImport)(i.next());
				if (pi.isProjectImport())	// filter environment imports
				{
					if (pi.getProjectName().equals (getVersion().getProjectName()))
					{
						error ("import list contains self reference");
					}
				}
			}
			i = pva.getImports().iterator();
			while (i.hasNext())
			{
				ProjectImport pi = (ProjectImport)(i.next());
				if (pi.isProjectImport())
				{
					if (isEnvironment (pi.getProjectName()))
					{
						if (layer != null)
						{
							error ("project cannot be member of multiple layers: " + layer + " <-> " + getLayer (pi.getProjectName()));
						}
						else
							layer = getLayer (pi.getProjectName());
					}
        }
      }
			// Membership is checked only for non-baseline versions without a label whose release
			// is a dev release in the dev cycle; all other versions stop after the import checks.
			if (layer == null)
			{
				info ("project is not member of a layer?");
			}
			else if (!isBaseline (getVersion())	&&	// not for baseline versions and not for versions with labels
							 getVersion().getLabel() == null &&
							 getVersion().getRelease().isDevCycle() &&
							 getVersion().getRelease().isDevRel())
			{
        // Looks the layer up by its plain name and this version's release, and getLayerCheck
        // derives the baseline itself. If that layer is being checked higher up the call chain,
        // the cached, partly checked instance comes back. Its members list already holds this
        // VersionCheck, because addMember adds a member before checking it.
        LayerCheck l = getLayerCheck (new VersionName (layer, getVersion().getReleaseName()));
				if (l == null)
				{
					error ("layer " + layer + " not found");
				}
				else
				{
          boolean found = false;
          boolean sameProject = false;
  				for (i = l.members(); i.hasNext();)
          {
            VersionCheck c = (VersionCheck)i.next();
            if (c == this)	// if we reference us already
            {
              found = true;
              break;
            }
            if (c.getVersion().equals (getVersion()))
            {
              found = true;
              break;
            }
            // Another version of the same project only reduces the mismatch to warnings; the
            // errors below need the project to be absent from the baseline altogether.
            if (c.getVersion().getProjectName().equals (getVersion().getProjectName()))
              sameProject = true;
          }
          if (!found)
          {
            // The mismatch is recorded on both the layer and this version, so each report shows
            // it.
            l.warning ("mismatch in member include for " + getVersion());
						warning ("mismatch in baseline include");
            if (!sameProject)
            {
              l.error ("project " + getVersion() + " not in layer baseline");
              error ("project not in layer baseline");
              return;
            }
          }
        }
      }
    }
  }

  /**
   * Public lookup that also runs the check; it returns null for unknown versions.
   */
  public VersionCheck getVersionCheck (VersionName name)
  {
    return getVersionCheck (name, true);
  }

  /**
   * Synchronized, so lookup, creation and registration form one step per Check. With check false
   * the caller runs the check later, as addMember does after recording membership. An unknown
   * version produces a warning through MessageHandler and a null result, and nothing is cached, so
   * a later call tries again.
   */
  synchronized VersionCheck getVersionCheck (VersionName name, boolean check)
  {
    VersionCheck c = (VersionCheck)versions.get (name);
    if (c == null)
    {
      ProjectVersionAccess pva = ProjectVersionAccess.getAccess (getContext(), name);
      if (pva == null)
      {
        MessageHandler.get (getContext()).Warning ("invalid project "+name);
        return null;
      }
      c = new VersionCheck (pva);
      versions.put (name, c);
      if (check)
        c.check();  // after registration, so that recursion is not possible (A->A)
    }
    return c;
  }
  
  /**
   * True when the release is neither a dev release nor in the release cycle. Such layers must list
   * their environment among the baseline's includes rather than its imports.
   */
  public static boolean envInclude (VersionName name)
  {
    return envInclude (name.getRelease());
  }
  
  public static boolean envInclude (ReleaseName name)
  {
    return !name.isDevRel() && !name.isRelCycle();
  }

  /**
   * Checks one layer starting from its baseline project. The baseline's includes become members,
   * the environment is found among the includes or imports, and the environment's includes name
   * the base layers. closure collects the base layers' closures plus this layer, with the bases
   * first.
   */
  public class LayerCheck extends CheckResults
	{
		private VersionName name;
    private VersionCheck baseline;
		private VersionCheck environment;
		private ProjectVersionAccess pva;
		private List base;
		private List closure;
		private List members;

		LayerCheck (VersionName name, ProjectVersionAccess pva)
		{
			this.pva = pva;
			this.name = name;
			// Registers and checks the baseline version itself; its VersionCheck skips the layer
			// membership test because the name ends with the baseline suffix.
			this.baseline = getVersionCheck (pva.getVersion());
			this.environment = null;
			this.base = new ArrayList();
			this.members = new ArrayList();
			this.closure = new ArrayList();
		}

		public VersionName getVersion()
		{
			return this.name;
		}

		public VersionName getBaselineVersion()
		{
			return this.pva.getVersion();
		}

		public VersionName getEnvironmentVersion()
		{
			return environment == null ? null : this.environment.getVersion();
		}

		public VersionCheck getBaseline()
		{
			return this.baseline;
		}

		public VersionCheck getEnvironment()
		{
			return this.environment;
		}

		public ProjectVersionAccess getProjectVersionAccess()
		{
			return pva;
		}

		public Iterator members()
		{
			return members.iterator();
		}

		public Iterator baselayers()
		{
			return base.iterator();
		}

		public Iterator baselayerClosure()
		{
			return closure.iterator();
		}

		/**
		 * Records the message on both the layer and its baseline version, so both reports show it.
		 */
		private void gwarning (String message)
		{
			warning (message);
      baseline.warning (message);
		}

		private void gerror (String message)
		{
			error (message);
      baseline.error (message);
		}

    /**
     * Fetches the member unchecked, records it, then checks it. This order lets the member's own
     * membership test find itself in members, because this layer is already cached in layers while
     * its check runs.
     */
    private void addMember (VersionName v)
    {
      VersionCheck c = getVersionCheck (v, false);
      if (c == null)
      {
        error ("member "+ v +" does not exist");
      }
      else
      {
        members.add (c);
        c.check();  // it is now a member of this layer
      }
    }
      
		protected void _check()
		{
			Iterator i;
			ProjectVersionAccess pva = this.pva;
			Context ctx = pva.getContext();

			// check includes, -> members of this layer
			String envp = getLayerEnvironment (name.getProjectName());
			// env records whether the environment appears. envv keeps the environment version to
			// resolve later, taken from the includes or, in this branch, from the imports.
			boolean env = false;
			VersionName envv = null;
			i = pva.getIncludes().iterator();
			// Dev and release-cycle layers keep their environment in the imports, other layers in
			// the includes. Each branch checks for that and flags members whose dev status differs
			// from the layer's.
			if (!envInclude (name))
			{
  			while (i.hasNext())
				{
					VersionName v = (VersionName)(i.next());
					if (name.getRelease().isDevRel())
					{
						if (!v.getRelease().isDevRel())
						{
							gwarning ("  member " + v + " is no dev release");
						}
					}

					// The environment entry is not a member. Any other include becomes one, even
					// another layer's environment, which only draws a warning.
					if (v.getProjectName().equals (envp))
					{
						env = true;
						envv = v;
					}
					else
					{
						if (isEnvironment (v))
						{
							gwarning ("baseline contains environment include " + v);
						}
   					addMember (v);
					}
				}
				if (env)
				{
					gwarning ("environment found in include list");
				}
				// check, if environment is imported
				env = false;
				// When several imports name the environment, the last one sets envv.
				i = pva.getImports().iterator();
				while (i.hasNext())
         {
					ProjectImport pi = (ProjectImport)(i.next());
					if (pi.isProjectImport() && 
							pi.getProjectName().equals (envp))
          {
						env = true;
						envv = new VersionName (pi.getRelease());
          }
        }
				if (!env)
				{
					gwarning ("environment not found in import list");
				}
      }
			else
			{
				while (i.hasNext())
				{
					VersionName v = (VersionName)(i.next());
					// In this branch only a non-dev layer is checked: a dev member in it draws a
					// warning.
					if (!name.getRelease().isDevRel())
					{
						if (v.getRelease().isDevRel())
						{
							gwarning ("member " + v + " is dev release");
						}
					}

					if (v.getProjectName().equals (envp))
					{
						env = true;
						envv = v;
					}
					else
          {
						addMember (v);
					}
				}
				if (!env)
				{
					gwarning ("environment not found in include list");
				}
      }
			
			// envv stays null only when neither the includes nor the imports named the
			// environment; in that case no base layers are looked for.
			if (envv != null)
			{
				// lookup environment
				environment = getVersionCheck (envv);
				if (environment == null)
				{
					error ("environment " + envv + " not found");
				}
			}

			// check if members are importing this environment
			for (i = members(); i.hasNext();)
			{
				VersionCheck c = (VersionCheck)(i.next());
				VersionName m = c.getVersion();
				pva = c.getProjectVersionAccess();

				// members should not include other projects/layers
				Iterator j = pva.getIncludes().iterator();
				// Each include of a member produces its own warning.
				while (j.hasNext ())
				{
					gwarning ("baseline member " + m + " includes " + j.next());
				}

				// members must import environment
				env = false;
				j = pva.getImports().iterator();
				while (j.hasNext())
				{
					ProjectImport pi = (ProjectImport)(j.next());
					if (pi.isProjectImport() && 
							pi.getProjectName().equals (envp))
					{
						env = true;
					}
				}
				// The missing import is reported only when the environment itself could be
				// resolved.
				if (!env && environment != null)
				{
					gwarning ("environment not imported by member " + m);
				}
			}

			if (envv == null)
			{
				info ("no environment found");
			}
			else // check baselayers
			{
				if (environment != null)
				{
					pva = environment.getProjectVersionAccess();
					// check includes of environment
					for (i = pva.getIncludes().iterator(); i.hasNext();)
					{
						VersionName v = (VersionName)(i.next());
						// A non-baseline include is still looked up below, since getLayerCheck
						// maps any suffix form to its layer.
						if (!isBaseline (v))
						{
							error ("environment include " + v + " is no baseline");
							environment.error ("environment include " + v + " is no baseline");
						}

						// Recurses into the base layer's check unless it is already cached. A base
						// layer whose check is still running higher up the chain contributes only
						// the closure gathered so far.
						LayerCheck c = getLayerCheck (v);
						if (c == null)
						{
							error ("base layer " + v + " not found");
						}
						else
						{
							// Example with bases A (closure [A]) and B (closure [A, B]): merging
							// gives [A, B], and appending this layer C gives [A, B, C].
							base.add (c);
							add (closure, c.closure); // append base closure to layer closure
						}
					}
				}
			}
			// Appended after all base closures, so this layer follows its bases.
			closure.add (this);	// add this layer to layer closure

			// check members, if they don't import components of baseline layer
			for (i = members(); i.hasNext();)
			{
				VersionCheck c = (VersionCheck)(i.next());
				VersionName m = c.getVersion();
				pva = c.getProjectVersionAccess();
				
				for (Iterator j = pva.getImports().iterator(); j.hasNext();)
				{
					ProjectImport pi = (ProjectImport)(j.next());
					if (pi.isProjectImport())
					{
            // no error if project is member of the layer closure
						if (!Check.check (closure, pi.getProjectName()) &&
                getVersion().getLabel() == null)		// no label
						{
							// The import lies outside the member lists of the whole closure and
							// the layer has no label. The imported version is loaded, and its
							// environment imports decide which layer it belongs to.
							ProjectVersionAccess p = ProjectVersionAccess.getAccess (ctx, pi.getRelease().asVersion());
							if (p == null)
							{
								gwarning ("member " + pi + " not found");
							}
							else
							{
								for (Iterator k = p.getImports().iterator(); k.hasNext();)
								{
									ProjectImport upperImport = (ProjectImport)(k.next());
									if (isEnvironment (upperImport.getProjectName()))
									{
                    // The environment import names the imported project's layer. Three cases
                    // follow: this layer, a base layer, or neither, which means an upper layer.
                    LayerCheck lc = getLayerCheck (upperImport.getRelease().asVersion());
                    if (lc == null)
										{
                      c.warning ("layer " + upperImport.getRelease() + " does not exist");
										}
										else
                    {
                      String ln = lc.getVersion().getProjectName();
                      // Same layer: the imported project uses this layer's environment but is not
                      // among its members.
                      if (lc.getVersion().getProjectName().equals(getVersion().getProjectName()))
                      {
                        warning ("project " + pi.getProjectName() + " not member of baseline");
                        c.warning ("imports environment of layer " + ln + ", but is not member of baseline");
                      }
                      else
                      {
                        // search in base layers
                        Iterator layerIt = baselayers();
                        boolean found = false;
                        while (layerIt.hasNext())
                        {
                          LayerCheck baseLayer = (LayerCheck)layerIt.next();
                          if (baseLayer.getVersion().getProjectName().equals (ln))
                          {
                            found = true;
      											c.warning ("imports environment of layer " + ln + ", but is not member of baseline");
                          }
											  }
                        // Not a base layer either, so the imported project belongs to a layer
                        // above this one.
                        if (!found)
                        {
      											warning ("member import " + pi.getProjectName() + " of " + m + " belongs to upper layer " + upperImport.getProjectName());
      											c.warning ("import " + pi.getProjectName() + " of " + m + " belongs to upper layer " + upperImport.getProjectName());
                        }
                      }
                    }
									}
								}
							}
						}
					}
				}
			}
		}
  }

	/**
	 * Accepts a layer, baseline or environment name and caches by the plain layer name, so
	 * "Foo_environment" and "Foo_baseline" of one release share a LayerCheck. The LayerCheck is
	 * stored before check runs, so cycles between layers end at the cached instance. An unreadable
	 * baseline produces a warning and a null result, and nothing is cached.
	 */
	public synchronized LayerCheck getLayerCheck (VersionName name)
	{
		VersionName layer = getLayer (name);
		VersionName base = getLayerBaseline (name);
		LayerCheck c = (LayerCheck)layers.get (layer);
		if (c == null)
		{
			ProjectVersionAccess pva = ProjectVersionAccess.getAccess (getContext(), base);
			if (pva == null)
			{
				MessageHandler.get (getContext()).Warning ("invalid layer "+layer);
				return null;
			}
			c = new LayerCheck (layer, pva);
			layers.put (layer, c);
			c.check();
		}
		return c;
	}

	/**
	 * True when any layer in the list has a member with the given project name; releases are not
	 * compared.
	 */
	static boolean check (List baselines, String project)
	{
		for (Iterator i = baselines.iterator(); i.hasNext(); )
		{
			LayerCheck c = (LayerCheck)i.next();
			for (Iterator j = c.members(); j.hasNext (); )
			{
				VersionName m = ((VersionCheck)j.next()).getVersion();
				if (m.getProjectName().equals (project))
					return true;
			}
		}
		return false;
	}

	/**
	 * Appends the elements of a that l does not yet contain, keeping their order.
	 */
	private static void add (List l, List a)
	{
		for (Iterator i = a.iterator(); i.hasNext();)
		{
			Object e = i.next();
			if (!l.contains (e))
				l.add (e);
		}
	}

	/**
	 * Prints to stderr and ends the process with status 1.
	 */
	static void Error (String txt)
	{
		System.err.println (txt);
		System.exit (1);
	}

	static void Warning (String txt)
	{
		System.err.println ("*** "+txt);
	}

	public static void main( String[] args )
	{
		int c = 0;
		int argc = args.length;

		StdArgHandler std = new StdArgHandler (11);

		Context ctx = std.ctx;
		Dependencies depend = Dependencies.get (ctx);
		MessageHandler.get (ctx).setAbortOnError (true);

		boolean iflag = false;	// if imports should be checked
		boolean pflag = false;	// check project
		String project = null;
		String release = null;
		String label = null;

		List mappings = new ArrayList();

		// Any prefix of "help", such as "h", prints the usage.
		if (argc == 0 || "help".startsWith (args[0]))
		{
			System.out.println ("layer check");
			System.out.println ("  Syntax: [help] | <options> [<project> <release> ]");
			System.out.println ("  Options:");
			std.help();
			System.out.println ("    -i             print import include info");
			System.out.println ("    -p             check project");
			return;
		}

		// Flags can be combined in one argument, such as "-ip". Any other letter goes to
		// StdArgHandler.handleArg, whose returned index replaces c so it can consume the arguments
		// that follow.
		while (argc > c && args [c].startsWith ("-"))
		{
			String opt = args[c++];
			for (int i = 1; i < opt.length(); i++)
			{
				switch (opt.charAt (i))
				{
				case 'i': iflag = true; break;
				case 'p': pflag = true; break;
				default:
					c = std.handleArg (opt.charAt (i), args, c);
				}
			}
		}

		VersionName name = null;

		// One positional argument is taken as a release only, which leaves name null, so the run
		// stops with "version missing". Two are project and release. Three or more are project,
		// release and label, and any extra ones are ignored.
		if (argc - c > 0)
		{
			if (argc - c == 1)
			{
				release = args[c++];
			}
			else
			{
				if (argc - c == 2)
				{
					project = args[c++];
					release = args[c++];
				}
				else
				{
					project = args[c++];
					release = args[c++];
					label = args[c++];
				}
				// Without -p the project is treated as a layer, so "Foo 1.0" checks "Foo_baseline"
				// in release 1.0; with -p the name is used as given.
				if (!pflag && !project.endsWith (Check.BASELINE))
					project += Check.BASELINE;
				name = new VersionName (project, release, label);
			}
		}

		if (name == null)
		{
			Error ("version missing");
		}

		depend.handleMappings (mappings);

    // A baseline name runs a layer check and then prints a check of every other layer in its
    // closure; any other name runs a project check.
    if (project.endsWith (Check.BASELINE))
    {
      LayerCheck l = checkLayer (ctx, iflag, name);
      if (l != null)
      {
        for (Iterator i = l.baselayerClosure(); i.hasNext(); )
        {
          LayerCheck blc = (LayerCheck)i.next();
          if (blc != l)
          {
            System.out.println ("--------------");
            checkLayer (ctx, iflag, blc.getVersion());
          }
        }
      }
    }
    else
    {
      checkVersion (ctx, iflag, name);
    }
  }

	/**
	 * Prints the header only when there are messages, then each message with the prefix.
	 */
	public static void print (String prefix, CheckResults r)
	{
		Iterator i = r.messages();
		if (i.hasNext())
		{
			System.out.println ("messages: ");
		}
		while (i.hasNext())
		{
			System.out.println ("  " + prefix + i.next());
		}
	}

	/**
	 * Uses the context's shared Check to run the layer check through getLayerCheck. It prints the
	 * layer, the baseline name, the imports and includes when iflag is set, then the members,
	 * environment, base layers, messages and closure. An unknown layer ends the process through
	 * Error.
	 */
	public static LayerCheck checkLayer (Context ctx, boolean iflag, VersionName name)
	{
		Check check = Check.get (ctx);	// create a project check singleton
		LayerCheck lc = check.getLayerCheck (name);
		if (lc == null)
		{
			Error ("project " + name + " not found");
		}
		VersionName layer = lc.getVersion();
		ProjectVersionAccess pva = lc.getProjectVersionAccess();

		System.out.println ("layer " + layer);
		System.out.println ("baseline is " + name);

		if (iflag)
		{
			System.out.println ("  imports:");
			List l = pva.getImports();
			for (Iterator i = l.iterator(); i.hasNext();)
			{
				ProjectImport pi = (ProjectImport)(i.next());
				System.out.println ("    " + pi);
			}
			System.out.println ("  includes:");
			l = pva.getIncludes();
			for (Iterator i = l.iterator(); i.hasNext();)
			{
				VersionName pi = (VersionName)(i.next());
				System.out.println ("    " + pi);
			}
		}
    System.out.println ("  layer members:");
    for (Iterator i = lc.members(); i.hasNext(); )
    {
      System.out.println ("     "+((VersionCheck)i.next()).getVersion());
    }
		VersionCheck e = lc.getEnvironment();
		if (e == null)
		{
			System.out.println ("no environment found");
		}
		else
		{
			System.out.println ("environment is " + e.getVersion());
			System.out.println ("  base layers");
			for (Iterator i = lc.baselayers(); i.hasNext(); )
			{
				LayerCheck b = (LayerCheck)i.next();
				System.out.println ("    " + b.getVersion());
			}
		}

		print ("", lc);
		System.out.println ("base layer closure of " + name);
		for (Iterator i = lc.baselayerClosure(); i.hasNext(); )
		{
			LayerCheck blc = (LayerCheck)i.next();
			System.out.println ("    " + blc.getVersion());
		}
    return lc;
  }
  
 	/**
 	 * Project counterpart of checkLayer: checks one version through getVersionCheck and prints it,
 	 * its imports and includes when iflag is set, and its messages.
 	 */
 	public static VersionCheck checkVersion (Context ctx, boolean iflag, VersionName name)
	{
		Check check = Check.get (ctx);	// create a project check singleton
		VersionCheck vc = check.getVersionCheck (name);
		if (vc == null)
		{
			Error ("project " + name + " not found");
		}
    ProjectVersionAccess pva = vc.getProjectVersionAccess();

		System.out.println ("project version " + pva.getVersion());

		if (iflag)
		{
			System.out.println ("  imports:");
			List l = pva.getImports();
			for (Iterator i = l.iterator(); i.hasNext();)
			{
				ProjectImport pi = (ProjectImport)(i.next());
				System.out.println ("    " + pi);
			}
			System.out.println ("  includes:");
			l = pva.getIncludes();
			for (Iterator i = l.iterator(); i.hasNext();)
			{
				VersionName pi = (VersionName)(i.next());
				System.out.println ("    " + pi);
			}
		}

		print ("", vc);
    return vc;
  }
}
