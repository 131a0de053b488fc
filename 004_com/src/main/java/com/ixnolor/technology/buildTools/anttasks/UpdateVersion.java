/*
 * Ant task that derives a build version identifier and stores it in one or two project properties.
 * execute checks the attribute combination and then calls generate, either for the master with its
 * cfg folder or for the project itself. generate reads sync info to get a current VersionName. It
 * may then use determineVersion and lookupEffectiveIncludes to climb the include lists to the
 * topmost including project. It packs layer, release and label into a string that ends with O or U
 * and the current date. Environment imports given through setImports feed a fallback in generate.
 */
package com.ixnolor.technology.buildTools.anttasks;

import com.sap.ip.buildTools.misc.Check;
import com.sap.ip.buildTools.misc.InfoFile;
import com.sap.ip.buildTools.misc.ProjectVersionAccess;
import com.sap.ip.buildTools.misc.VersionName;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class UpdateVersion extends Task
{
    /**
     * Defaults to true, so progress lines go to stdout unless the build sets verbose to false.
     */
    private boolean verbose = true;
    /**
     * property receives the identifier cut to 20 characters and fullproperty the uncut one; layer
     * and layerrelease are filled only by setImports.
     */
    private String property, fullproperty, name, release, layer, layerrelease, master, masterrelease;
    private File cfg, mastercfg;


    public void setVerbose(boolean b)
    {
        verbose = b;
    }

    public void setProperty(String prop)
    {
        property = prop;
    }

    public void setFullProperty(String prop)
    {
        fullproperty = prop;
    }

    public String getProperty()
    {
        return property;
    }

    public String getFullProperty()
    {
        return fullproperty;
    }

    public void setRelease(String rel)
    {
        release = rel;
    }

    public String getRelease()
    {
        return release;
    }

    /**
     * Takes a String, so it fills the name field used by execute and generate rather than the
     * task's Ant project reference.
     */
    public void setProject(String rel)
    {
        name = rel;
    }

    public String getProjectName()
    {
        return name;
    }

    public void setMaster(String m)
    {
        master = m;
    }

    public String getMaster()
    {
        return master;
    }

    public void setMasterRelease(String m)
    {
        masterrelease = m;
    }

    public String getMasterRelease()
    {
        return masterrelease;
    }

    public void setCFGDir(File f)
    {
        cfg = f;
    }

    public File getCFGFolder()
    {
        return cfg;
    }

    public void setMasterCFGDir(File f)
    {
        mastercfg = f;
    }

    public File getMasterCFGFolder()
    {
        return mastercfg;
    }


    /**
     * Labels are split on spaces and commas, and each label L needs the Ant properties L.project
     * and L.release, otherwise the build fails. Only labels whose project passes
     * Check.isEnvironment change layer and layerrelease. With several such labels the last one
     * wins after a warning, so "a, b" with both environments keeps b's layer and release.
     */
    public void setImports(String labels)
    {
        StringTokenizer t = new StringTokenizer(labels, " ,");

        while (t.hasMoreTokens())
        {
            String l = t.nextToken();
            String p = project.getProperty(l + ".project");
            String r = project.getProperty(l + ".release");
            if (p == null || r == null)
            {
                throw new BuildException("illegal import label " + l);
            }
            if (Check.isEnvironment(p))
            {
                if (layer != null)
                {
                    System.out.println("WARNING: multiple environment imports");
                }
                layer = Check.getLayer(p);
                layerrelease = r;
            }
        }
    }


    /**
     * Validation runs before any lookup. Failures inside generate, including its BuildExceptions,
     * are caught below and only printed, so the build continues with neither property set.
     */
    public void execute() throws BuildException
    {
        if (property == null && fullproperty == null)
        {
            throw new BuildException("destination property not specified", location);            
        }

        if (name == null && master == null)
        {
            throw new BuildException("neither master nor project specified", location);
        }

        if (masterrelease != null && master == null)
        {
            throw new BuildException("master release requires master", location);
        }

        if (cfg == null && mastercfg == null)
        {
            throw new BuildException("neither master cfg folder nor project cfg folder specified", location);
        }

        if (master == null && mastercfg != null)
        {
            throw new BuildException("master required if master cfg is specified", location);
        }
        // Without an explicit master cfg the folder is taken three levels above cfg: for cfg
        // /w/a/b/c/cfg the result is /w/a/cfg. This step needs cfg to be set.
        if (master != null && mastercfg == null)
        {
            mastercfg = new File(cfg.getParentFile().getParentFile().getParentFile(), "cfg");
            if (verbose)
            {
                System.out.println("trying mastercfg " + mastercfg);
            }
        }

        try
        {
            String value;

            // With a master, the master's release and cfg folder are used and incl is true, giving
            // an O marker. Otherwise the project acts as its own master and the marker is U.
            if (master != null)
            {
                value = generate(true, name, master, masterrelease, mastercfg);
            }
            else
            {
                value = generate(false, name, name, release, cfg);
            }

            String shorten = value;
            
            // Example: a 26-character identifier is stored as its first 20 characters in property,
            // while fullproperty still gets all 26.
            if (value.length() > 20)
            {
                if (verbose)
                {
                    System.out.println("shortening key " + value);
                }
                shorten = value.substring(0,20);
            }
            
            if (value != null)
            {
                if (verbose)
                {
                    System.out.println("build version identifier is " + shorten);
                }
                if (fullproperty != null)
                {
                    project.setProperty(fullproperty, value);
                }
                if (property != null)
                {
                    project.setProperty(property, shorten);
                }
            }
        }
        catch (Exception e)
        {
            // Any exception, BuildException included, ends here, and the task then finishes
            // without setting either property.
            System.out.println("ERROR: cannot determine build version due to exception");
            e.printStackTrace(System.out);
        }
    }

    /**
     * incl selects the O or U marker. For a master that is neither baseline nor environment and
     * has no environment import, incl also decides whether determineVersion is tried. The date
     * part is the current day as ddMMyy, so the same inputs give a different value on another day.
     */
    private String generate(boolean incl, String project, String master, String release, File cfg)
    {
        Date date = new Date();
        String dates = new SimpleDateFormat("ddMMyy").format(date);

        InfoFile mi = new InfoFile();
        VersionName current = null, v;
        String value;

        if (verbose)
        {
            System.out.println("reading sync info for " + cfg.getParentFile());
        }
        // Sync info in the cfg parent gives the current version. Without it a release is required,
        // and the version is built from the master name and that release.
        if (mi.readSyncInfo(null, cfg.getParentFile()))
        {
            current = mi.getVersion();
        }
        else
        {
            if (release == null)
            {
                throw new BuildException("cannot determine release");
            }
            else
            {
                current = new VersionName(master, release);
            }
        }

        // The version chosen here, v, supplies the release, layer and label that make up the
        // identifier.
        if (Check.isBaseline(master))
        {
            // this check is in any case not helpfull since the syncinfo always contains 
            // the baseline used for init
            // baseline is explicitely specified                 
            if (current.getLabel() != null)
            {
                v = current;
            }
            else
            {
                v = determineVersion(current, project, cfg);
            }
        }
        else if (Check.isEnvironment(master))
        {
            v = determineVersion(current, project, cfg);
        }
        else
        {
            // project is not synced yet
            // we have 2 cases
            // 1. synced with environment but not with project
            // 2. synced with nothing
            // for 1.) we use target environment (fetched from imports) and set the time stamp
            // we do not distinguish between synced with the target environment of using an other one
            if (layer != null)
            {
                // An environment imported through setImports takes precedence over any include
                // lookup in this branch.
                v = new VersionName(layer, layerrelease);
            }
            else
            {
                // todo: alternative relevant baseline, may be the baseline from cfg/include.lst
                if (incl)
                {
                    v = determineVersion(current, project, cfg);
                }
                else
                {
                    v = current; 
                }
            }
        }

        System.out.println("found build version " + v);

        // The release name is compressed: "REL_1_0" loses its underscores to become "REL10", then
        // "R10". The replacements run in this order, so each one sees the output of the earlier
        // ones.
        String rel = remove(v.getReleaseName(), '_');
        rel = replace(rel, "VAL", "V");
        rel = replace(rel, "COR", "C");
        rel = replace(rel, "TEST", "T");
        rel = replace(rel, "REL", "R");
        rel = replace(rel, "dev", "d");
        rel = replace(rel, "cons", "c");
        rel = replace(rel, "patch", "p");
        // The layer part drops dots and underscores, so "a.b_c" becomes "abc".
        String lay = Check.getLayer(v.getProjectName());
        lay = remove(lay, '.');
        lay = remove(lay, '_');
        // A missing label becomes "cur". Otherwise "Week2005-12" loses "Week", then the leading
        // "20", then its dashes, giving "0512".
        String label = v.getLabel();
        if (label == null)
        {
            label = "cur";
        }
        else
        {
            if (label.startsWith("Week"))
            {
                label = label.substring(4);
            }
            if (label.startsWith("20"))
            {
                label = label.substring(2);
            }
            label = remove(label, '-');
        }
        // Example: layer "abc", release "R10", label "0512" and incl true give "abcR100512O"
        // followed by six ddMMyy digits, 17 characters in all, which execute then cuts to 20 if
        // needed.
        value = lay + rel + label + (incl ? "O" : "U") + dates;
        return value;
    }


    /**
     * Starts at project and climbs the include graph. effincl maps each effective include to the
     * projects named in its own inc/<name>/cfg/include.lst, and effvers maps it to its effective
     * version. Returns v unchanged when no include lists project, otherwise the effective version
     * of the topmost includer.
     */
    private VersionName determineVersion(VersionName v, String project, File cfg)
    {
        HashMap effincl = new HashMap();
        HashMap effvers = new HashMap();
        File inc = new File(cfg.getParentFile(), "inc");

        // this is the top most project
        String top = project;
        out("trying to find baseline for " + project + " in " + cfg);
        List l = lookupEffectiveIncludes(cfg);
        if (l != null)
        {
            Iterator i;
            for (i = l.iterator(); i.hasNext(); )
            {
                VersionName vn = (VersionName) i.next();
                HashMap m = new HashMap();
                // synced include does not explicity contain all its predeccessor
                // so we read the explicitly defined direct includes

                try
                {
                    // An IOException here leaves the map empty, so that include can never be
                    // picked as an includer.
                    List pi = com.sap.ip.buildTools.misc.ProjectVersionAccess.getIncludes(new File(inc, vn.getProjectName() + "/cfg/include.lst"));
                    if (pi != null)
                    {
                        for (Iterator j = pi.iterator(); j.hasNext(); )
                        {
                            VersionName iv = (VersionName) j.next();
                            m.put(iv.getProjectName(), iv);
                        }
                    }
                }
                catch (IOException io)
                {
                    // no such file
                }
                effincl.put(vn.getProjectName(), m);
                effvers.put(vn.getProjectName(), vn);
            }
            // now we have for each project the projects it included
            boolean found = false;
            // Each pass moves top to the first include whose direct includes contain it, then
            // restarts the scan, and stops when a pass finds none. Example: if B lists P and A
            // lists B, top goes from P to B to A, and A's version is returned.
            do
            {
                found = false;
                for (i = l.iterator(); !found && i.hasNext(); )
                {
                    VersionName vn = (VersionName) i.next();
                    // m is not null here because the first loop stored a map for every entry of l.
                    HashMap m = (HashMap) effincl.get(vn.getProjectName());
                    if (m.containsKey(top))
                    {
                        out("  found including project for " + top + ": " + vn);
                        top = vn.getProjectName();
                        found = true;
                    }
                }
            }
            while (found);
        }

        // top still equals project only when no includer was found.
        if (top == null ? project == null : top.equals(project))
        {
            return v;
        }
        else
        {
            return (VersionName) effvers.get(top);
        }
    }


    private List lookupEffectiveIncludes(File cfg)
    {
        List l = null;

        try
        {
            l = com.sap.ip.buildTools.misc.ProjectVersionAccess.getIncludes(new File(cfg, "gen/include.lst"));
        }
        catch (IOException io)
        {
            // ok no synced state
        }

        if (l == null)
        {
            // project is not synced, but there may be synced includes
            // we try reconstruct the list of "effectiv" synced includes
            l = new ArrayList();
            File inc = new File(cfg.getParentFile(), "inc");
            if (inc.isDirectory())
            {
                File[] list = inc.listFiles();
                if (list != null)
                {
                    for (int i = 0; i < list.length; i++)
                    {
                        // each include dir has a /cfg folder
                        InfoFile mi = new InfoFile();
                        File c = new File(list[i], "cfg");
                        if (c.isDirectory())
                        {
                            mi.clear();
                            if (!mi.readSyncInfo(null, c.getParentFile()))
                            {
                                throw new BuildException("illegal include sync for " + list[i].getName());
                            }
                            VersionName v = mi.getVersion();
                            if (v != null)
                            {
                                out("  reconstruct eff include " + v);
                                l.add(v);
                            }
                        }
                    }
                }
            }
        }
        return l;
    }


    private void out(String s)
    {
        if (verbose)
        {
            System.out.println(s);
        }
    }


    /**
     * Deletes every occurrence of c by rescanning from the start, so remove("a.b.c", '.') gives
     * "abc".
     */
    public static String remove(String s, char c)
    {
        int ix;
        while ((ix = s.indexOf(c)) >= 0)
        {
            s = s.substring(0, ix) + s.substring(ix + 1);
        }
        return s;
    }

    /**
     * Rescans from the start after each replacement, so p must be non-empty and d must not contain
     * p, otherwise the loop never ends. Every call in generate meets this.
     */
    public static String replace(String s, String p, String d)
    {
        int ix;
        while ((ix = s.indexOf(p)) >= 0)
        {
            s = s.substring(0, ix) + d + s.substring(ix + p.length());
        }
        return s;
    }
}
