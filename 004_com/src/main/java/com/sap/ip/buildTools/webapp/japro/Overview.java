/*
 * Builds the HTML page that lists the installed releases in a JaproEnv, sorted by name, with
 * changelist, implementation version, reference target, status and directory for each. In the
 * plain mode a release's status only shows whether its reference chain resolves locally. When
 * checked() is true, as in Check, print asks the source depot and the build server about every
 * release and about each release on its reference chain. The overview() hook chooses which
 * navigation button appears next to the install button.
 */
package com.sap.ip.buildTools.webapp.japro;

import com.sap.ip.buildTools.misc.BuildServerClient;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.ProjectVersionAccess;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashSet;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Overview extends OperationSupport {

  public Overview(OperationContext ctx) {
      super(ctx);
  }

  /**
   * False here, so the page shows only local mapping; Check overrides this to run the remote
   * checks.
   */
  protected boolean checked() {
      return false;
  }

  public void doGet( HttpServletRequest request,
                     HttpServletResponse response )
    throws ServletException, IOException
  {
    response.setContentType( "text/html");
    PrintWriter out= response.getWriter();
    HashSet virt = new HashSet();

    header( out );
    out.println("<title>Japro Installation Overview</title>");
    out.println("</head>" );
    out.println("<body>");
    supportContextMenus( out );

    out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
    out.println("  <tr>");
    out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
    out.println("      <h3>Japro Installation Overview</h3></td>");
    out.println("  </tr>");
    out.println("  <tr>");
    out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
    out.println("      Overview</td>");
    out.println("  </tr>");

    attr (out, "Maketools Directory", ctx.getPath().toString());
    attr (out, "Number of Releases", Integer.toString(ctx.size()));

    out.println("  <tr>");
    out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
    out.println("      <h5>&nbsp;</h5></td>");
    out.println("  </tr>");

    out.println( "<table>" );

    // Sorts releases by plain String order of their names.
    Iterator i = new SortedIterator(ctx.iterator()) {

	    public java.util.Comparator comparator() {
		return new java.util.Comparator()
              {
		  public int compare( Object o1, Object o2 ) 
		  {
		      JaproEnv.Release m1 = (JaproEnv.Release) o1;
		      JaproEnv.Release m2 = (JaproEnv.Release) o2;
		      return m1.getRelease().compareTo(m2.getRelease());
		  }
              };
	    }
	};
    if ( i.hasNext() ) {
	out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
	out.println("  <thead><tr>");
	out.println("    <th>Release</th>"); 
	out.println("    <th>Changelist</th>"); 
	out.println("    <th>Implementation Version</th>"); 
	out.println("    <th>Link</th>");
	out.println("    <th>Status</th>");
	out.println("    <th>&nbsp;</th>");
	out.println("    <th>Directory</th>");
	out.println("  </tr></thead>");
	out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
	int l = 0;
	while (i.hasNext()) {
	    JaproEnv.Release m = (JaproEnv.Release) i.next ();
	    
	    // Rows 1, 3, 5 and so on get a white background.
	    print (out, m, checked(), l % 2 == 1);
	    l++;
	}
	out.println("  </tbody>");
	out.println("</table>");
	out.println("  <p>");
    } else {
	out.println("no installed japro versions found");
    }
    out.println("    <p>");
    out.println("<table cellspacing=\"0\" cellpadding=\"3\">");
    out.println("  <tr>");
    out.println("  <td>");
    overview (out);
    out.println("  </td>");
    out.println("  <td>");
    button(out,"add","Install new japro release");
    out.println("  </td>");
    out.println("  </tr>");
    out.println("</table>");
    out.println("</body>");
    out.println("</html>");
  }

  protected void overview (PrintWriter out) {
      button(out,"check","Check Status");
  }

  /**
   * Prints one table row. note keeps the status text of the last problem found, so a later check
   * overwrites an earlier one, and in checked mode outofdate decides between the red and the green
   * status cell.
   */
  private void print (PrintWriter out, JaproEnv.Release m, boolean check, boolean white)
  {
      ProjectVersionAccess pva = null;
      String warning = null;
      String note = null;
      String c_iv = null;
      String c_cl = null;
      String re = m.getRelease();
      boolean all = false;

      int cl = 0;
      cl = m.getChangeList();
      // A changelist of 0 means none is known, and that cell stays blank.
      if ( cl != 0 )
	  c_cl = new StringBuffer().append("").append(cl).toString();
	    
	      String iv = null;
	      iv = m.getProperty( "implementation-version" );
	      if ( iv != null ) {
		  c_iv = iv;
	      }
      
	      int latest = 0;
	      boolean outofdate = false;
	      
	      // info stays null and is passed as is to changelistRef.
	      InfoDepotAccess.ReleaseInfo info = null;
	      // null when the reference chain reaches a release that is not installed; the result is
	      // used for both the unchecked status and the link column.
	      JaproEnv.Release eff = ctx.getEffectiveRelease(m);
	      boolean mapped = true;
	      if (check) {
		  pva = ProjectVersionAccess.getAccess(ctx.getContext(), m.getVersion());
		  // Without project version access, the release is reported as an invalid buildenv.
		  if ( pva == null ) {
		      outofdate = true;   
		      note = "buildenv not valid";
		  } else {
		      try { 
			  latest = pva.getHeadChange();
		      
			  // Example: a local changelist of 1200 with a head of 1250 gives "sources out of date
			  // (1250)". A missing changelist counts as 0, so any positive head marks the release
			  // out of date.
			  if ( latest > cl ) {
			      note = new StringBuffer()
				  .append("sources out of date (")
				  .append(latest)
				  .append(")")
				  .toString();
			      outofdate = true;
			  }
		      } catch ( IOException io ) {
		      }
		      
		      BuildServerClient bsc = BuildServerClient.getClient(ctx.getContext(), m.getRoot(), m.getVersion().getRelease());
		      // Shows the build server's local version when it differs from the info file's; if
		      // the info file has none, the cell stays blank.
		      if ( iv != null && !iv.equals(bsc.getLocalVersion())) {
			  c_iv = bsc.getLocalVersion();
		      }
		      
		      try { 
			  String l = bsc.getHeadVersion();
			  // Stale results replace the note about stale sources. If the results are current but
			  // the sources are stale, the note says that no up-to-date results exist.
			  if ( !l.equals(bsc.getLocalVersion()) ) {
			      note = new StringBuffer()
				  .append("results out of date (")
				  .append(l)
				  .append(")")
				  .toString();
			      outofdate = true;
			  } else if (outofdate) {
			      note = "no up to date build results available";
			  }
		      } catch ( IOException io ) {
		      }
		  }
		  // The reference chain is checked only when the release itself passed.
		  if ( !outofdate && m.isRef() ) {
		      // release is a reference: check effective release
		      JaproEnv.Release effrel = m;
		      // Walks the chain one release at a time. Because outofdate is part of the loop
		      // condition, setting it ends the walk, and each continue leads straight back to that
		      // test.
		      while ( !outofdate && effrel != null && effrel.isRef() ) {
		      String effname = effrel.getEffectiveRelease();
		      effrel = ctx.getRelease(effname);
		      if ( effrel == null ) {
			  note = new StringBuffer()
			      .append("not finally mapped (")
			      .append(effname)
			      .append(" missing)")
			      .toString();
			  outofdate = true;
			  mapped = false;
			  continue;
		      } 

		      ProjectVersionAccess pva2 = ProjectVersionAccess.getAccess(ctx.getContext(), effrel.getVersion());
		      if ( pva2 == null ) {
			  outofdate = true;   
			  note = new StringBuffer()
			      .append("buildenv ")
			      .append(effname)
			      .append(" not valid")
			      .toString();
			  continue;
		      }
		      
		      try { 
			  int cl2 = effrel.getChangeList();
			  int latest2 = pva2.getHeadChange();
			  
			  if ( latest2 > cl2 ) {
			      note = new StringBuffer()
				  .append("sources of ")
				  .append(effname)
				  .append(" out of date (")
				  .append(latest2)
				  .append(")")
				  .toString();
			      outofdate = true;
			  }
		      } catch ( IOException io ) {
		      }
		      
		      BuildServerClient bsc = BuildServerClient.getClient(ctx.getContext(), effrel.getRoot(), effrel.getVersion().getRelease());
		      try { 
			  String l = bsc.getHeadVersion();
			  if ( !l.equals(bsc.getLocalVersion()) ) {
			      note = new StringBuffer()
				  .append(effname)
				  .append(" out of date (")
				  .append(l)
				  .append(")")
				  .toString();
			      outofdate = true;
			  } else if (outofdate) {
			      note = new StringBuffer()
				  .append("no up to date build results available for ")
				  .append(effname)
				  .toString();
			  }
		      } catch ( IOException io ) {
		      }
		      }
		  }
	      } else {
		  // In unchecked mode the status comes only from whether the chain resolves.
		  if (eff == null) {
		      mapped = false;
		      note = "not locally mapped";
		  } else {
		      note = "installation ok";
		  }
	      }

	      // The row carries a context menu attribution whose parameter is "release=" plus the
	      // release name.
	      out.println(new StringBuffer()
			  .append("<TR ")
			  .append(white ? " bgcolor=\"white\"" : "")
			  .append( getContextMenuAttributation( "JARE", m.getRelease()
							      , new StringBuffer()
							      .append("release=")
							      .append( m.getRelease() )
							      .toString()
							      , false // isDirectory
							      , ""
							      ) )
			  .append(">")
			  .toString());

      out.println(new StringBuffer()
		  .append("  <TD>")
		  .append(re)
		  .append("</TD>")
		  .toString());
    
      if ( c_cl != null ) {
	  out.println(new StringBuffer()
		      .append("  <TD>")
		      .append(changelistRef(info,c_cl))
		      .append("</TD>")
		      .toString());
      } else {
	  out.println("  <TD>&nbsp</TD>");
      }

      if (c_iv != null) {
	  out.println(new StringBuffer()
		      .append("  <TD>")
		      .append(c_iv)
		      .append("</TD>")
		      .toString());
      } else {
	  out.println("  <TD>&nbsp</TD>");
      }
      // For a reference, shows the named target in red when the chain is broken. Otherwise it
      // shows the target followed by the final release: if A refers to B and B refers to C, the
      // cell reads "B(C)".
      if (m.isRef()) {
	  if ( eff == null ) {
	      out.println(new StringBuffer()
			  .append("  <TD style=\"color:white\" bgcolor=\"red\">")
			  .append(m.getEffectiveRelease())
			  .append("</TD>")
			  .toString());
	  } else {
	      out.println(new StringBuffer()
			  .append("  <TD>")
			  .append(m.getEffectiveRelease())
			  .append("(")
			  .append(eff.getRelease())
			  .append(")")
			  .append("</TD>")
			  .toString());
	  }
      } else {
	  out.println("  <TD>&nbsp</TD>");
      }

      // Uses checked() rather than the check parameter; doGet passes the same value.
      if (checked()) {
	  if ( outofdate ) {
	      out.println(new StringBuffer()
			  .append("  <TD style=\"color:white\" bgcolor=\"red\">")
			  .append(note)
			  .append("</TD>")
			  .toString());
	  } else {
	      out.println("  <TD stype=\"color:white\" bgcolor=\"green\">up to date</TD>");
	  }
      } else {
	  // In unchecked mode the cell is green when the chain resolves and red otherwise, and shows
	  // the note.
	  out.println(new StringBuffer()
		      .append("  <TD style=\"color:white\" bgcolor=\"")
		      .append(mapped?"green":"red")
		      .append("\">")
		      .append(note)
		      .append("</TD>")
		      .toString());
      }

      out.println("  <TD>");
      printHoverIcon(out);
      out.println("  </TD>");
      out.println(new StringBuffer()
		  .append("  <TD>")
		  .append(m.getRoot().toString())
		  .toString());
      out.println("</TD>");
    
      out.println("</TR>");
  }
  
}
