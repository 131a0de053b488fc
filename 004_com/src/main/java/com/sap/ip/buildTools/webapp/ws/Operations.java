package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.ws.op.Scheduler;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The operations of a workspace, kept in the numeric directories gen/<id> of its depot root.
 * "operations" lists them, "operations/<id>" shows the logs of one, and
 * "operations/<id>/abort" marks a running one for abort (file .abort in its directory).
 */
public class Operations extends OperationSupport
{
   public Operations( OperationContext ctx)
   { super( ctx);
   }

   public void doGet(
      HttpServletRequest request
   ,  HttpServletResponse response
   ) throws ServletException, IOException
   { response.setContentType("text/html");
     PrintWriter out = response.getWriter();
     Scheduler scheduler = getScheduler();
     File gen = new File( ctx.getDepotRoot(), "gen");

     String op = octx.getSuf();
     if( op == null)
     { header( out);
       out.println("<title>Operations of " + ctx.getName() + "</title>");
       out.println("</head>");
       out.println("<body>");
       out.println("<h3>Operations of " + ctx.getName() + "</h3>");
       // list() returns null when gen does not exist, which gives an empty table. The sort is by
       // string, so "10" comes before "9".
       String[] list = gen.list();
       if( list != null) Arrays.sort( list);
       out.println("<table cellspacing=\"0\" cellpadding=\"3\">");
       for( int i = 0; list != null && i < list.length; i++)
       { if( !isOperation( list[i]) || !new File( gen, list[i]).isDirectory()) continue;
         out.println("  <tr>");
         out.println("    <td>" + link( operationRef( "operations/" + list[i]), list[i]) + "</td>");
         out.println("    <td>" + new Date( new File( gen, list[i]).lastModified()) + "</td>");
         // Status comes only from the scheduler, so an id it no longer knows shows as finished
         // whatever its directory holds.
         out.println("    <td>" + (scheduler.isKnown( list[i])? "scheduled" : "finished") + "</td>");
         out.println("  </tr>");
       }
       out.println("</table>");
       out.println("<p>");
       button( out, "removeop", "Delete finished Operations");
       out.println("</body>");
       out.println("</html>");
       return;
     }

     boolean abort = false;
     if( op.endsWith( "/abort"))
     { op = op.substring( 0, op.length() - 6);
       abort = true;
     }
     File dir = new File( gen, op);
     // isOperation also rejects any remaining slash or dot, so "42/x" or "../1" fail before the
     // directory is touched.
     if( !isOperation( op) || !dir.isDirectory())
     { sendError( response, "operation not found: " + op, "operations");
       return;
     }
     if( abort)
     { new File( dir, ".abort").createNewFile();
       sendMessage( response, "operation " + op + " marked for abort", "scheduler");
       return;
     }

     header( out);
     out.println("<title>Operation " + op + "</title>");
     out.println("</head>");
     out.println("<body>");
     out.println("<h3>Operation " + op + (scheduler.isKnown( op)? " (scheduled)" : "") + "</h3>");
     String[] logs = dir.list();
     if( logs != null) Arrays.sort( logs);
     out.println("<table cellspacing=\"0\" cellpadding=\"3\">");
     for( int i = 0; logs != null && i < logs.length; i++)
     { if( !logs[i].endsWith( ".log")) continue;
       out.println("  <tr><td>" + link( operationRef( "log/" + op + "/" + logs[i]), logs[i]) + "</td>"
                   + "<td>" + new File( dir, logs[i]).length() + " bytes</td></tr>");
     }
     out.println("</table>");
     out.println("<p>");
     // A scheduled operation offers abort and a finished one offers deletion, never both.
     if( scheduler.isKnown( op))
       button( out, "operations/" + op + "/abort", "Mark for Abort");
     else
       button( out, "removeop/" + op, "Delete Operation");
     out.println("</body>");
     out.println("</html>");
   }

   // operation ids are purely numeric
   static boolean isOperation( String name)
   { if( name.length() == 0) return false;
     for( int i = 0; i < name.length(); i++){ if( !Character.isDigit( name.charAt( i))) return false;}
     return true;
   }
}
