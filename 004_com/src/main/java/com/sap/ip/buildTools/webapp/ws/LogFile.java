/*
 * Serves one operation log as an HTML page. The path suffix names a file below the workspace's gen
 * directory, and that file is checked before its lines are copied, HTML-escaped, into a pre block.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.webapp.OperationContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Shows a log file of an operation: "log/<id>/<name>.log" is the file gen/<id>/<name>.log
 * below the depot root of the workspace.
 */
public class LogFile extends OperationSupport
{
   public LogFile( OperationContext ctx)
   { super( ctx);
   }

   public void doGet(
      HttpServletRequest request
   ,  HttpServletResponse response
   ) throws ServletException, IOException
   { response.setContentType("text/html");
     PrintWriter out = response.getWriter();

     String name = octx.getSuf();
     File gen = new File( ctx.getDepotRoot(), "gen");
     File file = name == null? null : new File( gen, name);
     // All four tests must pass. A null suffix, a non-file, a name not ending in ".log", or a
     // canonical path outside gen (such as "1/../../x.log") each lead to the same error page,
     // which links back to "operations". Appending the separator stops a sibling directory like
     // "gen2" from matching the "gen" prefix.
     if( file == null || !file.isFile() || !name.endsWith( ".log")
         || !file.getCanonicalPath().startsWith( gen.getCanonicalPath() + File.separator))
     { sendError( response, "log file not found: " + name, "operations");
       return;
     }

     header( out);
     out.println("<title>Log " + escapeHtml( name) + "</title>");
     out.println("</head>");
     out.println("<body>");
     out.println("<h3>Log " + escapeHtml( name) + "</h3>");
     out.println("<pre>");
     // FileReader decodes with the platform default charset. The finally block closes the reader
     // even when reading or writing fails part way.
     BufferedReader r = new BufferedReader( new FileReader( file));
     try
     { String line;
       while( (line = r.readLine()) != null) out.println( escapeHtml( line));
     }
     finally
     { r.close();
     }
     out.println("</pre>");
     out.println("</body>");
     out.println("</html>");
   }

   /**
    * Replaces the five HTML-special characters with entities; it is applied to the name and to
    * every log line.
    */
   private static String escapeHtml( String s)
   { StringBuffer sb = new StringBuffer( s.length());
     for( int k = 0; k < s.length(); k++)
     { char c = s.charAt( k);
       switch( c)
       { case '<': sb.append("&lt;"); break;
         case '>': sb.append("&gt;"); break;
         case '&': sb.append("&amp;"); break;
         case '"': sb.append("&quot;"); break;
         case '\'': sb.append("&#39;"); break;
         default: sb.append( c);
       }
     }
     return sb.toString();
   }
}
