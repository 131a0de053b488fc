/*
 * Renders an HTML page that lists project releases in build order, either for one project/release
 * pair or for a named release list, optionally narrowed to one release name. doGet checks the
 * parameters, builds a Dependencies object from a fresh config context and stores its project data
 * factory in pdf. That factory is read by getProjectDataFactory and by the import-row printer.
 * doGet then computes the build order and writes an overview table and the ordered list through
 * the inherited handleList. For a single project it also writes that project's effective includes
 * and used projects. Inherited error and message collections are printed last, and request text
 * and names are escaped before they reach the HTML.
 */
package com.sap.ip.buildTools.webapp.info;

import com.sap.ip.buildTools.misc.Dependencies;
import com.sap.ip.buildTools.misc.ProjectData;
import com.sap.ip.buildTools.misc.ReleaseList;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.Settings;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.Config;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;
import com.sap.ip.buildTools.webapp.cons.ProjectDB;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Depend extends ProjectListSupport
{
   public Depend (OperationContext ctx)
   {  super(ctx);
   }

   /**
    * Factory of the Dependencies object created by the latest doGet; it is null until doGet has
    * reached that step.
    */
   private ProjectData.Factory pdf;
   protected ProjectData.Factory getProjectDataFactory()
   {  return pdf;
   }

   public void doGet (HttpServletRequest request, HttpServletResponse response)
           throws ServletException, IOException
   {
        response.setContentType("text/html");
        PrintWriter out = response.getWriter();

        String type="";
        String project = request.getParameter("project");
        String release = request.getParameter("release");
        String listname = request.getParameter("list");

        // A project needs a release, and without a project a list name is required. Example:
        // project=a with an empty release gives the first error, and no parameters at all give the
        // second. list=x with release=r is accepted, and r later filters the list's entries.
        if (!isEmpty(project)&&isEmpty(release))
        {
            sendError(response,"project and release must be specified");
            return;
        }
        if (isEmpty(project)&&isEmpty(listname))
        {
            sendError(response,"project and release or listname must be specified");
            return;
        }
        ReleaseList l=null;
        boolean    usedepot=false;
        if (!isEmpty(project))
        {
            ReleaseName rn = new ReleaseName(project,release);
            type = rn.toString();
        }
        else
        {
            // Looks up the named list in the project database context; an unknown name ends the
            // request with an error before any dependency work is done.
            l = ReleaseList.ContextFactory.get(ProjectDB.getContext()).getList(listname);
            if (l==null)
            {
                sendError(response,"list "+listname+" not found");
                return;
            }
            type=listname;
        }
        String mode="Predececcors";
        List src=null;
        boolean ok=true;
        ReleaseName prn=null;

        Dependencies depend = Dependencies.get(Config.createContext());
        // Depot use is switched on in the settings before setupHandler runs and before the factory
        // is read from depend.
        Settings.get(depend).setUseDepot(true);
        setupHandler(depend);
        pdf=depend.getProjectDataFactory();
        ReleaseList rl;
        try
        {
            if (!isEmpty(project))
            {
                prn = new ReleaseName(project,release);
                src = new ArrayList();
                src.add(prn);
            }
            else
            {
               // List entries are kept only when no release was given or when their release name
               // equals it. Example: entries a/r1 and b/r2 with release=r1 keep only a/r1.
               Iterator i = l.iterator();
               src = new ArrayList();
               while (i.hasNext())
               {
                   ReleaseName rn = (ReleaseName)i.next();
                   if (!isEmpty(release)&&!rn.getReleaseName().equals(release)) continue;
                   src.add(rn);
               }
            }
            // src is replaced by the build-ordered list. Any exception while filtering or ordering
            // is logged and ends the request with an error page.
            src = depend.getBuildOrder(src);
        }
        catch (Exception e)
        {
            Log.log(e);
            sendError(response,"operation failed: "+e);
            return;
        }
        finally
        {
        }
        rl = new ReleaseList.Simple(src);

        header(out);

        Iterator i;
        int c=0;
        // Counts the entries by walking the iterator once; c feeds the "Total Number of Projects"
        // row.
        for (i=rl.iterator();i.hasNext();c++) i.next();

        out.println("<title>"+mode+" for "+escape(type)+"</title>");
        out.println("</head>");
        out.println("<body>");

        out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      <h3>"+mode+" for "+escape(type)+"</h3></td>");
        out.println("  </tr>");
        out.println("  <tr>");
        out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      Overview</td>");
        out.println("  </tr>");
        attr(out,"Project Selection",usedepot ? "depot projects":"workspace projects");
        attr(out,"Total Number of Projects",Integer.toString(c));
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      <h5>&nbsp;</h5></td>");
        out.println("  </tr>");

        out.println("<table>");

        // Writes the build-ordered releases through the inherited handleList.
        handleList(out,rl,false,false);

        // prn is non-null here, because it was set under the same condition in the try block
        // above.
        if (!isEmpty(project))
        {
            Dependencies.EffectiveProjectVersion epv = depend.queryEffectiveProjectVersion(prn);

            // Keys come back sorted, and each one looks up its include version. l1%2==1 makes the
            // 2nd, 4th and later even-numbered rows white, giving alternating stripes.
            i = new SortedIterator(epv.getEffectiveIncludes());
            if (i.hasNext())
            {
                out.println("  <p>");
                out.println("  <h5>Effective Includes</h5>");
                out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
                out.println("  <thead><tr align=\"left\">");
                out.println("    <th>Project</th>");
                out.println("    <th>Release</th>");
                out.println("    <th>Label</th>");
                out.println("  </tr></thead>");
                out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");

                int l1=0;
                for (;i.hasNext();l1++)
                {
                    VersionName v = epv.getEffectiveInclude((String)i.next());
                    print(out,v,l1%2==1);
                }
                out.println("  </tbody>");
                out.println("</table>");
            }

            // Uses the same striped layout as the includes table, with an extra Location column
            // filled from each import's location.
            i = new SortedIterator(epv.getEffectiveImports());
            if (i.hasNext())
            {
                out.println("  <p>");
                out.println("  <h5>Used Projects</h5>");
                out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
                out.println("  <thead><tr align=\"left\">");
                out.println("    <th>Project</th>");
                out.println("    <th>Release</th>");
                out.println("    <th>Label</th>");
                out.println("    <th>Location</th>");
                out.println("  </tr></thead>");
                out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");

                int l1=0;
                for (;i.hasNext();l1++)
                {
                    Dependencies.ImportVersion iv = epv.getEffectiveImport((String)i.next());
                    print (out,depend,iv,l1%2==1);
                }
                out.println("  </tbody>");
                out.println("</table>");
            }
        }

        // errors and messages are inherited collections, printed after all tables.
        printMessages(out,"Errors",errors.iterator());
        printMessages(out,"Messages",messages.iterator());

        out.println("</body>");
        out.println("</html>");

    }

   // HTML-escapes text taken from request parameters
   private static String escape (String s)
   {
       // null passes through unchanged. Example: a<b&"c" becomes a&lt;b&amp;&quot;c&quot;.
       if (s==null) return s;
       StringBuffer sb = new StringBuffer();
       for (int k=0;k<s.length();k++)
       {
           char ch=s.charAt(k);
           switch (ch)
           {
               case '&': sb.append("&amp;"); break;
               case '<': sb.append("&lt;"); break;
               case '>': sb.append("&gt;"); break;
               case '"': sb.append("&quot;"); break;
               default:  sb.append(ch);
           }
       }
       return sb.toString();
   }

   /**
    * Writes one include row; a missing label becomes a non-breaking space so the cell still
    * renders.
    */
   private void print (PrintWriter out, VersionName v, boolean white)
   {
       out.println("<TR "+(white?" bgcolor=\"white\"":"")+">");
       out.println("    <TD>"+escape(v.getProjectName())+"</TD>");
       out.println("    <TD>"+escape(v.getReleaseName())+"</TD>");
       String label=v.getLabelName();
       if (label!=null) out.println("    <TD>"+escape(label)+"</TD>");
       else out.println("    <TD>&nbsp</TD>");
       out.println("  </TR>");
   }

   /**
    * Before writing the row, asks pdf for project data: the location's version when the import is
    * an include, otherwise the import's own version. This requires that doGet has already set pdf.
    * The label and location cells fall back to a non-breaking space when they are null.
    */
   private void print (PrintWriter out, Dependencies depend,
                       Dependencies.ImportVersion iv, boolean white)
   {
       out.println("<TR "+(white?" bgcolor=\"white\"":"")+">");
       VersionName v;
       if (iv.isInclude()) pdf.getProjectData(iv.getLocation().asVersion());
       else pdf.getProjectData(iv.getVersion());
       v = iv.getVersion();
       ReleaseName r = iv.getLocation();
       out.println("    <TD>"+escape(v.getProjectName())+"</TD>");
       out.println("    <TD>"+escape(v.getReleaseName())+"</TD>");
       String label=v.getLabelName();
       if (label!=null) out.println("    <TD>"+escape(label)+"</TD>");
       else out.println("    <TD>&nbsp</TD>");
       if (r!=null) out.println("    <TD>"+escape(r.toString())+"</TD>");
       else out.println("    <TD>&nbsp</TD>");
       out.println("  </TR>");
   }

}
