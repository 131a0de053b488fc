/*
 * Splits a request path of the form /workspace/operation/rest into a workspace context, an
 * operation name and the remaining suffix, after optionally demanding the ACCESS role. get answers
 * the request itself, with a 401 challenge or a 404, and returns null when it cannot go on, so
 * callers must stop on null.
 */
package com.sap.ip.buildTools.webapp;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class OperationContext extends GenericContext {

   private WorkspaceContext ctx;

   OperationContext(HttpServletRequest req,WorkspaceContext ctx,String op,String suf) {
      super(req,op,suf);
      this.ctx=ctx;
   }
   
   public WorkspaceContext getWorkspaceContext() {
      return ctx;
   }

   public static OperationContext get(HttpServletRequest request,HttpServletResponse response) throws IOException {
      return get(request,response,true);
   }
   
   /**
    * Tracing /ws1/build/a/b gives workspace ws1, op build and suffix a/b; /ws1/build gives op
    * build and a null suffix; /ws1 leaves both null. Without path info, null is passed to
    * Data.getWorkspaceContext.
    */
   public static OperationContext get(HttpServletRequest request,HttpServletResponse response,boolean check) 
    throws IOException
   {
        // When check is false the role test is skipped; when it fails, requestRole has already set
        // status 401 and the challenge header.
        if (check&&!Users.requestRole(request, response, Users.ACCESS)) {
	   return null;
	}
	
      String suf=null;
	String ws = request.getPathInfo();
	if (ws != null && !ws.equals("")) {
	    // remove prefix
	    ws = ws.substring(1);
	    int ix = ws.indexOf('/');
	    if (ix > 0) {
		suf = ws.substring(ix + 1);
		ws = ws.substring(0, ix);
	    }
	}
   
      WorkspaceContext ctx=Data.getWorkspaceContext(request,ws);
	if (ctx == null) {
	    response.sendError(404,"workspace "+ws+" not defined");
	    return null;
	}
	
	String op=null;
	if (suf!=null) { 
	    int ix = suf.indexOf('/');
	    if (ix > 0) {
		op = suf.substring(0, ix);
		suf = suf.substring(ix + 1);
	    } else {
		op = suf;
		suf = null;
	    }
	}
	
	return new OperationContext(request,ctx,op,suf);
   }
}
