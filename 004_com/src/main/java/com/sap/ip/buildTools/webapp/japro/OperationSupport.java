/*
 * Base class for the japro operations. Each instance builds its own JaproEnv, which scans the
 * maketools directory again, and gives subclasses that environment's context and info depot.
 * addOpt builds URL query strings one parameter at a time.
 */
package com.sap.ip.buildTools.webapp.japro;

import com.sap.ip.buildTools.misc.Context;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.webapp.GenericOperationSupport;
import com.sap.ip.buildTools.webapp.OperationContext;

import java.io.PrintWriter;

public abstract class OperationSupport
  extends GenericOperationSupport
{
  protected JaproEnv ctx;
  
  public OperationSupport( OperationContext ctx )
  {
      super (ctx);
      // A new environment is created for every operation object, so each one sees the release
      // directories as they are on disk when it is constructed.
      this.ctx = new JaproEnv();
  }

  public Context getContext() {
      return ctx.getContext ();
  }

  public InfoDepot getInfoDepot() {
	return InfoDepot.get (ctx.getContext());
  }

  public JaproEnv getJaproEnv() {
      return ctx;
  }
  
  protected void header( PrintWriter out, String prefix )
  {
    super.header( out, prefix );
    context( out, octx.getContextPath(), null );
  } 

  /**
   * Starts a query with "?" when opt is null and otherwise appends "&"; both name and value go
   * through rewriteURL. Chaining two calls gives "?name1=value1&name2=value2".
   */
  public static String addOpt (String opt, String name, String value) 
  {
      if (opt == null) {
	  return new StringBuffer()
	      .append("?")
	      .append(rewriteURL(name))
	      .append("=")
	      .append(rewriteURL(value))
	      .toString();
      } else {
	  return new StringBuffer()
	      .append(opt)
	      .append("&")
	      .append(rewriteURL(name))
	      .append("=")
	      .append(rewriteURL(value))
	      .toString();
      }
  }
}
