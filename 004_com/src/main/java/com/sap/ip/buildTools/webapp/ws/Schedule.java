/*
 * Serves an admin-only form for creating or editing a scheduled job of the workspace, and
 * registers the job with the Scheduler once the form is submitted with a command. doGet fills an
 * Attributes record either from a stored job or from the request, applies mode and condition
 * selections, and builds the job parameters: a parsed step list under "steps" or a batch file name
 * under "batch". Any validation message, or a request without a command, sends control to screen,
 * which redraws the form from the same Attributes. A valid request creates the StartCondition,
 * obtains the job from the Scheduler, schedules it and redirects to the scheduler page.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.BatchFile;
import com.sap.ip.buildTools.misc.Context;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;
import com.sap.ip.buildTools.webapp.Users;
import com.sap.ip.buildTools.webapp.ws.op.Scheduler;
import com.sap.ip.buildTools.webapp.ws.op.Step;
import com.sap.ip.buildTools.webapp.ws.op.schedules.StartCondition;
import com.sap.ip.buildTools.webapp.ws.op.steps.ExecStep;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Schedule extends OperationSupport
{
   public Schedule( OperationContext ctx)
   { super( ctx);
   }

   /**
    * Button labels for the data mode selector on a new job; screen switches to editmodes, which
    * adds Reset, once a job id is present.
    */
   static String[] modes =
   { "Batch File"
   , "Ad Hoc"
   };

   static String[] editmodes =
   { "Batch File"
   , "Ad Hoc"
   , "Reset"
   };

   /**
    * Form state passed from doGet to screen. A non-null steps means ad hoc step list mode,
    * otherwise batch file mode is shown; params carries the start condition parameters that the
    * condition factory checks, creates from and renders.
    */
   static class Attributes
   { String jobid;
     String jobname;
     boolean active;
     Map params;
     String batch;
     String steps;
     String cond;
     String cmdname;
   };

   // escapes text for output inside HTML content and attribute values
   private static String escape( String s)
   { if( s == null)
       return null;
     StringBuffer sb = new StringBuffer();
     for( int i = 0; i < s.length(); i++)
     { char c = s.charAt( i);
       switch( c)
       { case '&': sb.append( "&amp;"); break;
         case '<': sb.append( "&lt;"); break;
         case '>': sb.append( "&gt;"); break;
         case '"': sb.append( "&quot;"); break;
         case '\'': sb.append( "&#39;"); break;
         default: sb.append( c);
       }
     }
     return sb.toString();
   }

   /**
    * Writes the whole form page from attr, with msg above it when present. The field names written
    * here (job, jobname, steps, batch, active, condition, seldata, selcond) are the parameters
    * doGet reads back on the next request.
    */
   private void screen(
      HttpServletRequest request
   ,  PrintWriter out
   ,  Attributes attr
   ,  String msg
   )
   { header( out);
     out.println( "<title>Schedule a Job for Workspace " + ctx.getName() + "</title>");
     out.println( "</head>");
     out.println( "<body>");
     out.println( "<h3>Schedule a Job for Workspace " + ctx.getName() + "</h3>");
     out.println( "<form name=\"jobdata\">");
     if( attr.jobid != null)
       out.println(" <input type=\"hidden\" name=\"job\" value=\"" + escape( attr.jobid) + "\">");
     if( msg != null)
     { out.println( "<h5>" + escape( msg) + "</h5>");
     }
     out.println(" <hr>");
     formButton( out, "jobdata", "seldata", attr.jobid == null? modes: editmodes);
     out.println( "<p>");

     out.println("<table cellspacing=\"0\" cellpadding=\"3\">");
     out.println("<thead>");
     out.println("<tr>");
     out.println(" <th align=left class=\"tbl-partpage-head\" colspan=2>");
     out.println("Step Specification: "+(attr.steps == null? "Batch File": "Ad Hoc List"));
     out.println(" </th>");
     
     out.println("<tr>");
     out.println("<thead>");
     out.println("<tbody>");

     out.println("<tr>");
     out.println(" <td colspan=2>");
     out.println("Active:");
     out.println("   <input type=\"checkbox\" name=\"active\" value=\"true\"" + (attr.active? "checked": "") + ">");
     out.println(" </td>");
     out.println("</tr>");

     out.println("<tr>");

     // Ad hoc mode shows a name field, the step textarea and a command reference, while batch file
     // mode below shows only a single text field.
     if( attr.steps != null)
     { if( attr.jobname == null)
         attr.jobname = "";

       out.println(" <td colspan=2>");
       out.println("Name:");
       out.println("   <input type=\"text\" name=\"jobname\" value=\"" + escape( attr.jobname) + "\">");
       out.println(" </td>");

       out.println("</tr>");
       out.println( "<tr>");
       out.println(" <td>");

       out.println( "<textarea name=\"steps\" rows=\"10\" cols=\"50\">");
       if( attr.steps != null)
         out.println( escape( attr.steps));
       out.println("</textarea>");
       out.println(" </td>");

       out.println(" <td>");
       out.println( "    <table border=\"2\" frame=\"void\" rules=\"cols\" cellspacing=\"2\" cellpadding=\"5\" width=400>");
       out.println( "      <td valign=\"middle\" width=50>");
       // The command links below are generated for the same form and field, jobdata and cmdname.
       // doGet reads cmdname back, and the right column then describes that command instead of the
       // general syntax.
       out.println( submitFunction( "jobdata", "cmdname", true));
       out.println( "<b>Commands</b><br><br>");
       Iterator it = new SortedIterator( ExecStep.stepCommandNames());
       while( it.hasNext())
       { String cmd = (String)it.next();
         out.println( formLink( "jobdata", "cmdname", cmd) + "<br>");
       }
       out.println( "      </td>");
       out.println( "      <td valign=\"top\">");
       if( isEmpty(attr.cmdname))
       { out.println( "<b>General Command Syntax</b><p>");
         out.println( "  &lt;command&gt; { &lt;argname&gt;=&lt;value&gt; }");
         out.println( "<br>");
         out.println( "For a list of commands have a look at the left column.");
         out.println( "Details can be obtained by clicking one of the commands");
       }
       else
       { Step.Description descr= ExecStep.getStepInfo( attr.cmdname);
         out.println( "<b>Command " + descr.getName() + "</b><p>");
         out.println( descr.getDesc() + "<p>");
         if( descr.getArgs() != null)
         { it = descr.getArgs().iterator();
           out.println( "<table width=\"100%\" cellspacing=\"0\" cellpadding=\"1\">");
           out.println( "<tr>");
           out.println( "<td><b>Name</b></td>");
           out.println( "<td><b>Meaning</b></td>");
           out.println( "<td><b>Composition</b></td>");
           out.println( "</tr>");
           while( it.hasNext())
           { Step.Description.Arg arg = (Step.Description.Arg)it.next();
             out.println( "<tr>");
             out.println( "<td>");
             out.println( arg.getName());
             out.println( "</td>");
             out.println( "<td>");
             out.println( arg.getDesc());
             out.println( "</td>");
             out.println( "<td>");
             if( arg.getCombinations() != null)
               out.println( arg.getCombinations());
             else
               out.println( "with all parameter sets");
             out.println( "</td>");
             out.println( "</tr>");
           }
           out.println( "</table>");
         }
       }

       out.println( "      </td>");
       out.println( "    </table>");
       out.println(" </td>");
     }
     else
     { out.println(" <td>");
       out.println("Batch File: ");
       out.println(" </td>");

       out.println(" <td>");
       // The value attribute is written only when a batch name exists, so a fresh batch file form
       // starts with an empty field.
       out.println(" <input type=\"text\" name=\"batch\" " + (attr.batch == null? "": "value=\"" + escape( attr.batch) + "\"") + " size=\"40\">");
       out.println(" </td>");
     }

     out.println("</tr>");

     out.println("</tbody>");
     out.println("</table>"); 

     out.println( "<p>");
     out.println(" <hr>");
     formButton( out, "jobdata", "selcond", StartCondition.factoryNames());

     out.println( "<p>");
     if( attr.cond == null)
     { out.println( "<br><br>Please select a start condition!");
     }
     else
     { StartCondition.Factory factory = StartCondition.getFactory( attr.cond);
       if( factory == null)
       { out.println( "Start condition of type " + escape( attr.cond) + " unknown!");
       }
       else
       { String cmd = "Create";
         if( !isEmpty(attr.jobid))
           cmd = "Save";

         // The selected type travels as the hidden condition field, which doGet reads back when no
         // new type is chosen through selcond.
         out.println( " <input type=\"hidden\" name=\"condition\" value=\"" + escape( attr.cond) + "\">");
         out.println( "<table cellspacing=\"0\" cellpadding=\"3\">");
         out.println( "<thead>");
         out.println( "<tr>");
         out.println( " <th align=left class=\"tbl-partpage-head\">");
         out.println( "Condition Type: " + escape( attr.cond));
         out.println( " </th>");
         out.println( " <th>");
         out.println( "&nbsp");
         out.println( " </th>");
         out.println( "</tr>");
         out.println( "</thead>");
         out.println( "<tbody>");

         out.println( "<tr>");
         out.println( " <td>");
         // The factory renders its own input fields, filled from attr.params. These hold either
         // the request's leftover parameters or the stored job's condition parameters.
         out.println( factory.getHTML( attr.params));
         out.println( " </td>");

         out.println( " <td>");
         formButton( out, "jobdata", new String[]{ cmd});
         out.println( " </td>");
         out.println( "</tr>");

         out.println( "</tbody>");
         out.println( "</table>"); 
       }
       out.println( " <hr>");
     }

     out.println( "</form>");
     out.println( "</body>");
     out.println( "</html>");
   }

   public void doGet( 
      HttpServletRequest request
   ,  HttpServletResponse response
   ) throws ServletException, IOException
   { response.setContentType("text/html");
     PrintWriter out = response.getWriter();
     // Nothing further is written when the admin role check fails.
     if( !Users.requestRole( request, response, "admin")) return;

     Attributes attr = new Attributes();
     Map jparams = new HashMap();
     String msg = null;

     // Starts as the full request parameter map; the form's own fields are removed further down so
     // that mainly start condition parameters remain.
     attr.params= octx.getParameterMap();
     attr.batch = null;
     attr.steps = null;
     attr.active = true;
     attr.cond  = null;

     attr.jobid = request.getParameter( "job");
     attr.jobname = request.getParameter("jobname"); 
     attr.cmdname = request.getParameter( "cmdname"); 

     String seldata = request.getParameter("seldata");
     String selcond = request.getParameter("selcond");
     String cmd = request.getParameter( "cmd");

     Log.log( "jobid=" + attr.jobid + ", params=" + attr.params);

     // Loads the stored job when a job id is given and either it is the only request parameter, as
     // on a first edit link like ?job=7, or Reset was pressed. Otherwise the form values from the
     // request are used.
     if( !isEmpty( attr.jobid) && (attr.params.size() == 1 || !isEmpty(seldata) && seldata.equals( "Reset")))
     { Scheduler scheduler = getScheduler();
       Scheduler.Job job = scheduler.getJob( attr.jobid);
       if( job == null)
       { sendError( response, "job " + attr.jobid + " unknown!");
         return;
       }

       jparams = job.getParameterMap();
       attr.jobname = (String)jparams.get( "jobname");
       attr.batch = (String)jparams.get( "batch");
       Log.log( "batch=" + attr.batch);

       BatchFile file = (BatchFile)jparams.get( "steps");
       if( file != null)
       { Log.log( "file=" + file);
         // The stored steps are turned back into textarea text, one command string per line:
         // commands a and b give "a\nb".
         for( Iterator it = file.commands(); it.hasNext();)
         { BatchFile.Command cmdRec = (BatchFile.Command)it.next();
           if( attr.steps == null)
             attr.steps = "";
           else
             attr.steps += "\n";
           attr.steps += cmdRec.commandString(); 
         }
       }
       
       // The job's own condition type and parameters replace those taken from the request.
       attr.cond = job.getStartCondition().getType();
       attr.params = job.getStartCondition().getParameterMap();
       if( attr.params == null)
         attr.params = new HashMap();

       attr.active = job.isActive();
     }
     else
     { String act = request.getParameter( "active");
       // A checkbox is submitted only when ticked, so a missing active parameter means inactive.
       attr.active = !isEmpty( act) && act.equals( "true");
       attr.batch = request.getParameter( "batch");
       attr.steps = request.getParameter( "steps");
       attr.cond = request.getParameter( "condition");
     }

     BatchFile file = null;

     // Drops the form's control fields so that the factory checks and creates the start condition
     // from its own parameters.
     attr.params.remove( "seldata");
     attr.params.remove( "selcond");
     attr.params.remove( "cmd");
     attr.params.remove( "condition");
     attr.params.remove( "batch");
     attr.params.remove( "steps");
     attr.params.remove( "active");

     // Switching the mode clears the other mode's data and makes the chosen one non-null, so
     // screen shows the matching fields. cmd is cleared so that the switch only redraws the form.
     if( !isEmpty(seldata))
     { if( seldata.equals("Batch File"))
       { if( attr.batch == null)
           attr.batch = "";
         attr.steps = null;
         cmd = null;
       }
       if( seldata.equals("Ad Hoc"))
       { if( attr.steps == null)
           attr.steps = "";
         attr.batch = null;
         cmd = null;
       }
     }

     // A newly selected condition type overrides the hidden condition field.
     if( !isEmpty(selcond))
       attr.cond = selcond;

     // The job parameters are rebuilt from the form in either mode; in ad hoc mode the text is
     // parsed into a BatchFile by the factory of getContext().
     jparams = new HashMap();
     if( attr.steps != null)
     { Context context = getContext();
       file = BatchFile.ContextFactory.get( context).getBatchFileFromData( attr.steps, null);

       // only the first reported error is shown
       for( Iterator it = getWorkspaceContext().errors(); it.hasNext();)
       { msg = it.next().toString();
         break; 
       } 

       // When the parser reported no error, a blank step list and a failed parse are told apart:
       // blank text gives "please specify steps".
       if( file == null)
       { if( msg == null)
           { if( attr.steps.trim().equals( ""))
               msg = "please specify steps";
             else
               msg ="syntax error in step list";
           }  
       }
       else
       { jparams.put( "steps", file);
       }

       if( !isEmpty(attr.jobname))
         jparams.put( "jobname", attr.jobname);
     }
     else
     { if( !isEmpty(attr.batch))
         jparams.put( "batch", attr.batch);
     }

     Update upd = getWorkspaceContext().getUpdate();
     // ExecStep.check runs only when parsing left no message, so the first problem found is the
     // one shown.
     if( msg == null)
       msg = ExecStep.check( jparams, upd);

     // A request without a command, such as a mode or condition switch, only redraws the form, as
     // does any message so far.
     if( isEmpty(cmd) || msg != null)
     { screen( request, out, attr, msg);
       return;
     }

     if( isEmpty(attr.cond))
     { attr.cond = null;
       msg = "start condition missing";
       screen( request, out, attr, msg);
       return;
     }

     StartCondition.Factory factory = StartCondition.getFactory( attr.cond);
     // An unknown type is reset to null so that the redrawn form asks for a start condition again.
     if( factory == null)
     { msg = "start condition type " + attr.cond + " unknown!";
       attr.cond = null;
       screen( request, out, attr, msg);
       return;
     }
     
     String reason = factory.check( attr.params);
     if( reason != null)
     { msg = "illegal start condition parameters: " + reason;
       screen( request, out, attr, msg);
       return;
     }

     Log.log( "jparams=" + jparams);

     // Unlike the checks above, a rejected job specification ends with an error page rather than
     // the form.
     reason = Scheduler.checkJob( getWorkspaceContext(), jparams);
     if( reason != null)
     { sendError( response, "illegal job specification: " + reason);
       return;
     }

     StartCondition start = factory.create( attr.params);
     Scheduler scheduler = getScheduler();

     Log.log( "jobid is " + attr.jobid);
     // The id, workspace, job parameters and new start condition go to the scheduler together; a
     // null result is reported as an id already assigned or deleted.
     Scheduler.Job job = scheduler.getJob( attr.jobid, getWorkspaceContext(), jparams, start); 

     if( job == null)
     { sendError( response, "job " + attr.jobid + " is already assigned or deleted");
       return;
     }
     // The active flag and the context path are set before schedule is called.
     job.setActive( attr.active);

     Log.log( "condition parameters: " + start.getParameterMap());

     Scheduler.setContextPath( octx.getContextPath());
     scheduler.schedule( job);

     // After scheduling, the browser is redirected to the scheduler page instead of being shown
     // the form again.
     response.sendRedirect( operationRef( "scheduler"));
   }
}
