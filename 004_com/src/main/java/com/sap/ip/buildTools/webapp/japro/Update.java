/*
 * Handles a request to update one installed release. It checks the release parameter and asks the
 * context to run the update. It then answers with the context's messages, plus any error messages
 * under a heading, as a success or an error response.
 */
package com.sap.ip.buildTools.webapp.japro;

import com.sap.ip.buildTools.misc.BuildServerClient;
import com.sap.ip.buildTools.webapp.OperationContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Update Info.
 */

public class Update extends OperationSupport {

  public Update (OperationContext ctx) {
      super(ctx);
  }

  public void doGet (HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    // A missing or empty release, or one the context does not know, is rejected before any update
    // runs.
    String release = octx.getParameter("release");
    if (isEmpty(release)) {
      sendError(response, "release " + release + " must be specified.");
      return;
    } 
    if (ctx.getRelease(release) == null) {
      sendError(response, "release " + release + " not installed.");
      return;
    }
    
    update(release, response);
  }

  protected void update (String release, HttpServletResponse response)
    throws ServletException, IOException
  {
    BuildServerClient.Options opt = new BuildServerClient.Options();

    // The boolean from the context only picks the response kind; both kinds carry the same message
    // list.
    if (ctx.update(release))
      sendMessage(response, getMessages());
    else
      sendError(response, getMessages());
  }

  private List getMessages()
  {
    List result = new ArrayList();
    Iterator iter = ctx.messages();
    while (iter.hasNext()) {
      Object m = iter.next();
      result.add(m);
    }
    iter = ctx.errors();
    // The blank line and heading are added only when at least one error exists, so an update
    // without errors shows just the plain messages.
    if (iter.hasNext()) {
      result.add("");
      result.add("<h3>Error Messages</h3>");
      while (iter.hasNext()) {
        Object m = iter.next();
        result.add(m);
      }
    }
    return result;
  }
}
