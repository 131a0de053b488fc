/*
 * Ant task that walks a directory tree and writes a summary file in each folder, listing the
 * highest version of each component. execute validates dir, and then Folder.generate recurses
 * depth first. Each subfolder gets its own summary, and each file ending in the suffix is parsed
 * for "*** Version: " lines. The folder's own summary is written last. Version parses dotted
 * numbers into a chain of Component links that compare numerically, part by part, and a subfolder
 * without a sibling <name><suffix> file is listed with version 0.
 */
package com.ixnolor.technology.buildTools.anttasks;

import com.sap.ip.buildTools.misc.util.SortedIterator;
import com.sap.ip.buildTools.misc.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class VersionTask extends Task
{
    /**
     * Name of the summary file written in every visited folder.
     */
    private String summary = "SUMMARY";
    private String suffix = ".versions";
    private File dir;
    private boolean required;


    public void setSummary(String name)
    {
        summary = name;
    }

    /**
     * Normalises to a leading dot, so "versions" and ".versions" both store ".versions".
     */
    public void setSuffix(String name)
    {
        if (name.startsWith("."))
        {
            suffix = name;
        }
        else
        {
            suffix = "." + name;
        }
    }

    public void setDir(File dir)
    {
        this.dir = dir;
    }

    public void setRequired(boolean required)
    {
        this.required = required;
    }

    
    public void execute() throws BuildException
    {
        validateAttributes();
        new Folder(dir, suffix, summary).generate();
    }

    /**
     * A missing dir fails either way: required only selects the "not found" message, and otherwise
     * the isDirectory check rejects it.
     */
    protected void validateAttributes() throws BuildException
    {
        if (dir == null)
        {
            throw new BuildException("directoty must be set", getLocation());
        }
        if (required && !dir.exists())
        {
            throw new BuildException("directory " + dir + " not found", getLocation());
        }
        if (!dir.isDirectory())
        {
            throw new BuildException(dir + " is no directory", getLocation());
        }
    }


    // lookup current folder
    // in all folders
    // check for version file
    // if exist: add to summary
    // always go down to subfolders
    
    private static class Folder
    {
        private File dir;
        private String suffix;
        private String summary;
        /**
         * versions maps each component name to its highest Version and is what writeSummary
         * prints; sub keeps the child Folder objects by name.
         */
        private HashMap versions = new HashMap();
        private HashMap sub = new HashMap();


        Folder(File dir, String suffix, String summary)
        {
            this.dir = dir;
            this.suffix = suffix;
            this.summary = summary;
        }

        public void generate()
        {
            // first, go through subfolders to merge their info
            File[] files = dir.listFiles();
            if (files != null)
            {
                for (int i = 0; i < files.length; i++)
                {
                    if (files[i].isDirectory())
                    {
                        // Example: a subfolder "lib" with no file "lib.versions" beside it is
                        // recorded as component lib with version 0.
                        if (!(new File(dir, files[i].getName() + suffix)).exists())
                        {
                            // subfolder without version info is treatet as separate component
                            Version v = new Version("0", null, 0, null);
                            versions.put(files[i].getName(), v);
                        }
                        // force to handle all folder separate
                        // even if there is a versions file existing 
                        Folder f = new Folder(files[i], suffix, summary);
                        f.generate();
                        sub.put(files[i].getName(), f);
                    }
                    else if (files[i].getName().endsWith(suffix))
                    {
                        handleVersionFile(files[i]);
                    }
                }
            }
            writeSummary(new File(dir, summary));
        }


        private void handleVersionFile(File f)
        {
            // The component is the file name without the suffix, so "core.versions" gives "core".
            String component = f.getName().substring(0, f.getName().length()-suffix.length());
            Version last = null;

            List l = Utils.readFile(f);
            Iterator i = l.iterator();
            int cnt = 0;
            while (i.hasNext())
            {
                String line = (String) i.next();
                cnt++;
                // Example: "*** Version: 1.2.3: Fix" gives vs "1.2.3" and header "Fix". Without a
                // colon the whole rest of the line is the version and the header is empty. cnt is
                // the 1-based line number kept for messages.
                if (line.startsWith("*** Version: "))
                {
                    String vs = line.substring(12);
                    String ds = "";
                    int ix = vs.indexOf(":");
                    if (ix > 0)
                    {
                        ds = vs.substring(ix+1).trim();
                        vs = vs.substring(0, ix).trim();
                    }
                    Version v = new Version(vs, f, cnt, ds);
                    if (last == null)
                    {
                        last = v;
                    }
                    else
                    {
                        // Keeps the highest version seen. Two lines with equal versions, such as
                        // "1.2" and "01.2", fail the build, while "1.2" and "1.2.0" count as
                        // different.
                        int r = last.compareTo(v);
                        if (r == 0)
                        {
                            throw new BuildException("duplicate version " + last + " in " + f + " in lines " +
                                                     last.getLine() + " and " + v.getLine());
                        }
                        else if (r < 0)
                        {
                            last = v;
                        }
                    }
                }
            }

            // A version file with no tag line fails the build rather than being left out.
            if (last == null)
            {
                throw new BuildException("no version tag founf in " + f);
            }
            else
            {
                versions.put(component, last);
            }
        }


        private void writeSummary(File f)
        {
            List l = new ArrayList();

            // Writes one line per component as "name: version", plus ": header" when a header is
            // present, such as "core: 1.2.3: Fix". Keys come in the order SortedIterator yields,
            // and a write failure becomes a BuildException.
            Iterator i = new SortedIterator(versions.keySet().iterator());
            while (i.hasNext())
            {
                String comp = (String) i.next();
                Version vers = (Version) versions.get(comp);
                l.add(comp + ": " + vers + (vers.getHeader() != null ? ": " + vers.getHeader() : ""));
            }

            try
            {
                Utils._writeFile(l, f);
            }
            catch (IOException io)
            {
                throw new BuildException("cannot write summary " + f + ": " + io);
            }
        }
    }



    private static class Version
    {
        private File file;
        private int line;
        private String header;
        private Component comp;

        private static class Component
        {
            private int n;
            private Component sub;

            Component(int n)
            {
                this.n = n;
            }

            void setSub(Component c)
            {
                sub = c;
            }

            /**
             * Compares the numbers first. On a tie, the longer chain is the larger one, and when
             * both chains continue the comparison recurses. Examples: 1.10 > 1.9, 1.2 < 1.2.1 and
             * 2 > 1.9.9; callers use only the sign.
             */
            int compareTo(Component c)
            {
                // null < !null
                int r = n - c.n;
                if (r == 0 && (sub != null || c.sub != null))
                {
                    // comp.1 > comp
                    if (sub != null && c.sub != null)
                    {
                        return sub.compareTo(c.sub);
                    }
                    else
                    {
                        return  sub == null ? -1 : 1;
                    }
                }
                return r;
            }
        }

        /**
         * Splits on dots and links one Component per number. A part that is not an int, such as
         * "1.a", or a name with no parts fails the build with the file and line in the message.
         */
        Version(String v, File file, int line, String header)
        {
            this.line = line;
            this.file = file;            
            this.header = header;

            StringTokenizer t = new StringTokenizer(v.trim(), ".");
            Component last = null;
            while (t.hasMoreTokens())
            {
                String ns = t.nextToken().trim();
                try
                {
                    int n = Integer.parseInt(ns);
                    Component next = new Component(n);
                    if (last != null)
                    {
                        last.setSub(next);
                    }
                    else
                    {
                        comp = next;
                    }
                    last = next;
                }
                catch (NumberFormatException nfe)
                {
                    throw new BuildException("Illegal version name " + v + " in " + getLocation());
                }
            }

            if (comp == null)
            {
                throw new BuildException("version name missing in " + getLocation());    
            }
        }


        public int compareTo(Version n)
        {
            return comp.compareTo(n.comp);
        }


        public int getLine()
        {
            return line;
        }


        public File getFile()
        {
            return file;
        }


        public String getLocation()
        {
            return file + " line " + line;
        }


        /**
         * Headers that Utils.empty accepts are reported as null, so writeSummary leaves off the
         * trailing ": header".
         */
        public String getHeader()
        {
            if (Utils.empty(header))
            {
                return null;
            }
            return header;
        }


        /**
         * Rebuilds the text from the parsed numbers, so "01.2" prints as "1.2".
         */
        public String toString()
        {
            StringBuffer sb = new StringBuffer();
            for (Component c = comp; c != null; c = c.sub)
            {
                if (c != comp)
                {
                    sb.append(".");
                }
                sb.append(c.n);
            }
            return sb.toString();
        }
    }



    /**
     * Parses two version strings from the command line and prints the sign of their comparison,
     * which is negative when the first is lower.
     */
    public static void main(String[] args)
    {
        Version v1 = new Version(args[0], null, 0, "");
        Version v2 = new Version(args[1], null, 0, "");

        System.out.println("compare: " + v1.compareTo(v2));
    }
}
