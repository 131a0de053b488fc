/*
 * Deletes generated operation directories under the depot's gen directory and answers with a
 * message page. Without a suffix on the request it sweeps every all-digit directory that the
 * scheduler does not know. With a suffix it deletes only that one directory, after isInside
 * confirms that the resolved path stays below gen.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.MessageHandler;
import com.sap.ip.buildTools.misc.ProjectVersionClient;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.ws.op.Scheduler;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RemoveOp extends OperationSupport
{
   public RemoveOp( OperationContext ctx)
   { super( ctx);
   }

   public void doGet( 
      HttpServletRequest request
   ,  HttpServletResponse response
   ) throws ServletException, IOException
   { response.setContentType("text/html");
     PrintWriter out = response.getWriter();
     MessageHandler msg = ctx.getMessageHandler();
     Scheduler scheduler = getScheduler();

     header( out);
     String op = octx.getSuf();
     if( op == null)
     { File[] list = (new File( ctx.getDepotRoot(), "gen")).listFiles();
       for( int i = 0; i < list.length; i++)
       { if( list[i].isDirectory())
         { String name = list[i].getName();
           int len = name.length();
           int j;
           // only purely numeric operation directories not known to the scheduler are removed
           for( j = 0; j < len; j++){ if( !Character.isDigit( name.charAt( j))) break;}
           if( j >= len && !scheduler.isKnown( name))
           { msg.Out( "TX", "deleting operation " + list[i]);
             ProjectVersionClient.deleteDir( list[i]);
           }
         }
       }
       sendMessage( response, "all operations deleted", "scheduler");
       return;
     }

     // The suffix comes from the request, so it may hold separators or "..". The canonical check
     // below rejects a suffix such as "../conf", which resolves beside gen rather than inside it.
     File file = new File( ctx.getDepotRoot(), "gen/" + op);
     if( !file.exists() || !isInside( new File( ctx.getDepotRoot(), "gen"), file))
     { sendError( response, "operation not found: " + op, "operations");
       return;
     }
     ProjectVersionClient.deleteDir( file);
     sendMessage( response, "operation " + op + " deleted", "operations");
   }

   // checks that file lies below the base directory
   private static boolean isInside( File base, File file) throws IOException
   { String b = base.getCanonicalPath();
     String f = file.getCanonicalPath();
     // The trailing separator keeps a sibling such as gen2 from matching the base gen, and the
     // length test rejects the base directory itself.
     String prefix = b.endsWith( File.separator)? b: b + File.separator;
     return f.startsWith( prefix) && f.length() > prefix.length();
   }
}
