/*
 * Registers the five japro operations in GenericServlet's ops map under their request names, and
 * sends requests that name no operation to the overview page. Each operation class is resolved by
 * name once and cached in a static field, so later servlet instances reuse the same Class objects.
 */
package com.sap.ip.buildTools.webapp.japro;

import com.sap.ip.buildTools.webapp.GenericContext;
import com.sap.ip.buildTools.webapp.GenericServlet;
import com.sap.ip.buildTools.webapp.OperationContext;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class JaproServlet
  extends GenericServlet
{
  static Class overviewClass;
  static Class checkClass;
  static Class addClass;
  static Class updateClass;
  static Class removeClass;

  public void init( ServletConfig cfg )
    throws ServletException
  {
    super.init( cfg );
    // If an operation class cannot be found, init fails with a NoClassDefFoundError raised by
    // classForName.
    ops.put("overview",
            overviewClass == null ?
            (overviewClass= classForName("com.sap.ip.buildTools.webapp.japro.Overview")) :
              overviewClass);
    ops.put("check",
            checkClass == null ?
            (checkClass= classForName("com.sap.ip.buildTools.webapp.japro.Check")) :
              checkClass);
    ops.put("add",
            addClass == null ?
            (addClass= classForName("com.sap.ip.buildTools.webapp.japro.Add")) :
              addClass);
    ops.put("update",
            updateClass == null ?
            (updateClass= classForName("com.sap.ip.buildTools.webapp.japro.Update")) :
              updateClass);
    ops.put("remove",
            removeClass == null ?
            (removeClass= classForName("com.sap.ip.buildTools.webapp.japro.Remove")) :
              removeClass);
  }

  protected OperationContext getOperationContext( HttpServletRequest request,
                                                  HttpServletResponse response )
    throws IOException
  {
    return GenericContext.get (request, response, false);
  }

  protected void defaultOp( OperationContext ctx, HttpServletResponse response )
    throws IOException
  {
    // Builds the overview URL from the request's context path and encodes it for the redirect.
    response.sendRedirect (response.encodeRedirectURL(OperationSupport.absoluteRef (ctx.getContextPath(), "/japro/overview")));
  }

  /**
   * Wraps the checked ClassNotFoundException in an Error, so that init can call this inside the
   * conditional expressions without a try block.
   */
  static Class classForName( String className )
  {
    try {
    return Class.forName( className );
    }
    catch ( ClassNotFoundException e ) {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }

}
