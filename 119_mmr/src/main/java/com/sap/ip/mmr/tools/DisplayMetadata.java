/*
 * Prints the contents of a metamodel repository as a tree, either as indented text or as nested
 * HTML lists. main parses the command-line options and opens an output stream. It then builds an
 * instance that connects to the repository and calls display and close in that order. display
 * picks the starting packages and hands each to displayPackage, which lists a package's classes,
 * each class's instances and, in verbose mode, their attribute and reference values, then recurses
 * into nested packages. The connection and the output stream are set once by the constructor and
 * shared by every later call.
 */
package com.sap.ip.mmr.tools;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.ILocalTransaction;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.ResourceException;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.tc.logging.Location;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.jmi.model.Attribute;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.MofPackage;
import javax.jmi.model.Reference;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

public class DisplayMetadata
{
    /**
     * Logging location passed to the repository's error category when a connection cannot be
     * opened or closed.
     */
    protected static final Location location = Utilities.getUtilities().getLocation(DisplayMetadata.class);

    /**
     * Connection opened by the constructor; display, displayPackage and close all use it, so close
     * must come last.
     */
    private IConnection cx;

    /**
     * Destination of all output, including the stack traces of failures inside display.
     */
    private PrintStream ps;

    /**
     * When true, displayPackage also prints each instance's attribute and reference values.
     */
    private boolean     verbose = false;

    /**
     * Selects HTML list markup instead of indented text; display and displayPackage test it around
     * every line they write.
     */
    private boolean     formatHtml = false;

    /**
     * Has effect only together with formatHtml, where it wraps the output in a complete HTML page.
     */
    private boolean     withHtmlHeader = false;

    public DisplayMetadata(String path, PrintStream ps, boolean verbose)
    {
        this.verbose = verbose;
        this.ps = ps;
        ConnectionSpec cxs = new ConnectionSpec();
        // With no path the spec keeps its default workspaces; otherwise one directory-or-jar
        // workspace, given the same path as both arguments, is added before the connection is
        // requested.
        if (path != null) {
            IWorkspace w = WorkspaceFactory.createWorkspaceDirectoryOrJar(path, path);
            cxs.getWorkspaces().add(w);
        }
        ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
        try {
            cx = cxf.getConnection(cxs);
        } catch (ResourceException e) {
            // A failed connection is only logged, and the instance is still built.
            Repository.category.errorT(location, e.toString());
        }
    }

    public static void main(String[] args)
    {
        final String method = "main(String[] args)";
        String qualifiedNamePackage = null;
        String path = null;
        String pathOut = null;
        boolean verbose = false;
        boolean html = false;
        // Each option must begin with a dash; the first argument that does not prints usage and
        // stops before any file or connection is opened.
        for (int i=0; i < args.length; i++) {
            if (args[i].charAt(0) != '-') {
                System.err.println ("Parameter must start with a - sign: " + args[i]);
                System.err.println ("");
                writeUsage();
                return;
            }
            String param = XMIImport.getParameter(args[i]);
            String value = XMIImport.getValue(args[i]);
            if (param == null) {
                writeUsage();
                return;
            }
            // Options match case-insensitively and unrecognised ones are skipped silently; verbose
            // and html are flags whose value is not read.
            if (param.compareToIgnoreCase("package") == 0) {
                qualifiedNamePackage = value;
            } else if (param.compareToIgnoreCase("path") == 0) {
                path = value;
            } else if (param.compareToIgnoreCase("output") == 0) {
                pathOut = value;
            } else if (param.compareToIgnoreCase("verbose") == 0) {
                verbose = true;
            } else if (param.compareToIgnoreCase("html") == 0) {
                html = true;
            }
        }
        PrintStream ps = null;
        // An output path sends output to that file, created if absent; FileOutputStream truncates
        // an existing one. Without the option, output goes to standard out.
        if (pathOut != null) {
            File f = new File(pathOut);
            try {
                if (!f.exists()) {
                    f.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(f);
                ps = new PrintStream(fos);
            } catch (Exception e) {
                Repository.writeThrowableToCategoryStatic(method, e);
            }
        } else {
            ps = System.out;
        }
        DisplayMetadata dm = new DisplayMetadata(path, ps, verbose);
        // The html option turns on both the list markup and the page header and footer; the
        // setters on their own allow markup without a page.
        if (html) {
            dm.setFormatHtml(true);
            dm.setWithHtmlHeader(true);
        }
        dm.display(qualifiedNamePackage);
        dm.close();
    }

    public static void writeUsage()
    {
        System.err.println ("Usage: DisplayMetadata [-options]");
        System.err.println ("where options include:");
        System.err.println ("    -package=[qualified name of package]");
        System.err.println ("    -path=[absolute path to directory or jar]");
        System.err.println ("    -verbose");
        System.err.println ("    -output=[absolute path to output file]");
        System.err.println ("    -html");
    }

    public void close()
    {
        try {
            cx.close();
        } catch (ResourceException e) {
            Repository.category.errorT(location, e.toString());
        }
    }

    /**
     * Writes the optional page header and the outer list, then, inside a local transaction,
     * resolves the packages to show and prints each one as a tree starting at level 0. Null shows
     * every top-level package, and a name shows just that package. Failures are logged and their
     * stack trace printed to the output, and the closing tags are still written afterwards.
     */
    public void display(String qualifiedNamePackage)
    {
        final String method = "display(String qualifiedNamePackage)";
        if (isFormatHtml()) {
            if (isWithHtmlHeader()) {
                writePageHeader(ps);
            }
            ps.println("<ol>");
        }
        try {
            ILocalTransaction lt = cx.getLocalTransaction();
            lt.begin();
            Collection packages = null;
            // Determine the packages to display.
            if (qualifiedNamePackage == null) {
                packages = new LinkedList();
                // Each top-level MofPackage is mapped to its reflective RefPackage by qualified
                // name, and those that resolve to null are dropped.
                Collection c = cx.getRepository().selectTopLevelPackages();
                if (c != null) {
                    Iterator iter = c.iterator();
                    while (iter.hasNext()) {
                        MofPackage mp = (MofPackage) iter.next();
                        RefPackage rp = cx.selectRefPackage(Utilities.getUtilities().getArray(mp.getQualifiedName()));
                        if (rp != null) {
                            packages.add(rp);
                        }
                    }
                }
            } else {
                RefPackage refPackage = null;
                // The name is decoded into qualified-name segments; if it resolves to nothing,
                // displayPackage skips the resulting null entry.
                refPackage = cx.selectRefPackage(Utilities.getUtilities().decodeMmrQualifiedName(qualifiedNamePackage));
                packages = new LinkedList();
                packages.add(refPackage);
            }
            if (packages == null) {
                return;
            }
            Iterator iter = packages.iterator();
            while (iter.hasNext()) {
                RefPackage refPackage = (RefPackage) iter.next();
                displayPackage(0, refPackage);
            }
        } catch (Exception t) {
            Repository.writeThrowableToCategoryStatic(method, t);
            t.printStackTrace(ps);
        }
        if (isFormatHtml()) {
            ps.println("</ol>");
            if (isWithHtmlHeader()) {
                writePageFooter(ps);
            }
        }
    }

    /**
     * Prints one package, each of its classes that has at least one stored instance, and the
     * instances under that class, then recurses into nested packages with level raised by one. In
     * text mode level sets the indentation: level 2 gives 6 spaces. Classes and instances get 2
     * more, the Attributes and References headers 6 more, and their values 8 more. In HTML mode
     * the indentation is ignored and nesting comes from ol and ul elements.
     */
    public void displayPackage(int level, RefPackage refPackage)
    {
        if (refPackage == null) {
            return;
        }
        String indent = UtilitiesInternal.getUtilitiesInternal().getSpaces(level * 3);
        if (isFormatHtml()) {
            ps.println("<li>Package: " + refPackage.toString() + "</li>");
            ps.println("<ol>");
        } else {
            ps.println(indent + "Package: " + refPackage.toString());
        }
        // Classes come from the reflective API, while their instances are fetched from the
        // repository by the class's qualified name; a class with no instances prints nothing at
        // all.
        Collection c = refPackage.refAllClasses();
        if ((c != null) && (c.size() > 0)) {
            Iterator iter = c.iterator();
            while (iter.hasNext()) {
                RefClass cl = (RefClass) iter.next();
                Collection co = cx.getRepository().selectAllOfType(Utilities.getUtilities().getArray(((MofClass)cl.refMetaObject()).getQualifiedName()), false, false);
                if ((co != null) && (co.size() > 0)) {
                    if (isFormatHtml()) {
                        ps.println("<li>Class: " + cl.toString() + "</li>");
                        ps.println("<ol>");
                    } else {
                        ps.println(indent + "  Class: " + cl.toString());
                    }
                    Iterator iter1 = co.iterator();
                    while (iter1.hasNext()) {
                        RefBaseObject rbo = (RefBaseObject) iter1.next();
                        if (isFormatHtml()) {
                            ps.println("<li>Instance: " + rbo.toString() + "</li>");
                            ps.println("<ul>");
                        } else {
                            ps.println(indent + "  Instance: " + rbo.toString());
                        }
                        // Only reflective objects carry values; any other instance prints just its
                        // toString line.
                        if (verbose && rbo instanceof RefObject) {
                            // display properties and references.
                            RefObject ro = (RefObject) rbo;
                            MofClass mc = (MofClass) ro.refMetaObject();
                            // The metaclass's content list is walked twice, first for attributes
                            // and then for references, and each value is read by element name
                            // through refGetValue.
                            List list = Utilities.getUtilities().getAllContent(mc);
                            if (isFormatHtml()) {
                                ps.println("<li>Attributes:</li>");
                                ps.println("<ul>");
                            } else {
                                ps.println(indent + "      Attributes:");
                            }
                            Iterator iterList = list.iterator();
                            while (iterList.hasNext()) {
                                ModelElement me = (ModelElement) iterList.next();
                                if (me instanceof Attribute) {
                                    Attribute a = (Attribute) me;
                                    if (isFormatHtml()) {
                                        ps.println("<li>" + a.getName() + "=" + ro.refGetValue(a.getName()) + "</li>");
                                    } else {
                                        ps.println(indent + "        " + a.getName() + "=" + ro.refGetValue(a.getName()));
                                    }
                                }
                            }
                            if (isFormatHtml()) {
                                ps.println("</ul>");
                            }
                            if (isFormatHtml()) {
                                ps.println("<li>References:</li>");
                                ps.println("<ul>");
                            } else {
                                ps.println(indent + "      References:");
                            }
                            iterList = list.iterator();
                            while (iterList.hasNext()) {
                                ModelElement me = (ModelElement) iterList.next();
                                if (me instanceof Reference) {
                                    Reference r = (Reference) me;
                                    if (isFormatHtml()) {
                                        ps.println("<li>" + r.getName() + "=" + ro.refGetValue(r.getName()) + "</li>");
                                    } else {
                                        ps.println(indent + "        " + r.getName() + "=" + ro.refGetValue(r.getName()));
                                    }
                                }
                            }
                            if (isFormatHtml()) {
                                ps.println("</ul>");
                            }
                        }
                        if (isFormatHtml()) {
                            ps.println("</ul>");
                        }
                    }
                    if (isFormatHtml()) {
                        ps.println("</ol>");
                    }
                }
            }
        }
        // The package's list is closed before nested packages are printed, so in HTML each
        // subpackage appears as a sibling list and not inside its parent's list.
        if (isFormatHtml()) {
            ps.println("</ol>");
        }
        c = refPackage.refAllPackages();
        if ((c != null) && (c.size() > 0)) {
            Iterator iter = c.iterator();
            while (iter.hasNext()) {
                RefPackage p = (RefPackage) iter.next();
                displayPackage(level+1, p);
            }
        }
    }

    public boolean isFormatHtml()
    {
        return formatHtml;
    }

    public void setFormatHtml(boolean formatHtml)
    {
        this.formatHtml = formatHtml;
    }

    public boolean isWithHtmlHeader()
    {
        return withHtmlHeader;
    }

    public void setWithHtmlHeader(boolean withHtmlHeader)
    {
        this.withHtmlHeader = withHtmlHeader;
    }

    /**
     * Writes the start of the HTML page; display calls it only when both formatHtml and
     * withHtmlHeader are set.
     */
    protected void writePageHeader(PrintStream ps)
    {
        ps.println("<HTML><HEAD>");
        ps.println("<TITLE>MMR Metamodel Repository</TITLE>");
        ps.println("</HEAD><BODY BGCOLOR=\"#FFFFFF\">");
    }

    protected void writePageFooter(PrintStream ps)
    {
        ps.println("</BODY></HTML>");
    }
}
