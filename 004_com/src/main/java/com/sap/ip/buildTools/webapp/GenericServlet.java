/*
 * Routes each GET or POST to an operation class registered under a name in ops. doGet builds the
 * context through the overridable getOperationContext and reads the operation name; a null name
 * goes to defaultOp. Otherwise it creates a new instance for the request, trying a constructor
 * that takes GenericContext, then one that takes OperationContext, then the no-argument one. Each
 * result passes through checkOp before its doGet runs. Every failure is reported as 503 Service
 * Unavailable.
 */
package com.sap.ip.buildTools.webapp;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.HashMap;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GenericServlet extends HttpServlet  {
	
   /**
    * Maps the operation name from the path to a Class; any other kind of value fails the cast in
    * doGet.
    */
   protected HashMap ops = new HashMap();
 
   public void init(ServletConfig cfg) throws ServletException{
   		super.init(cfg);
   		if (getClass() == (genericServletClass == null ? (genericServletClass = loadClass("com.sap.ip.buildTools.webapp.GenericServlet")) : genericServletClass)) {
   		}
   	}

 /**
   * gives the opportunity to override change the context or its class (must be derived from OperationContext)
   * of throw an aborting exception
   */
  protected OperationContext getOperationContext(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		return GenericContext.get(request, response);
	}

  /**
   * gives the opportunity to override the default operation.
   */
 protected void defaultOp(OperationContext ctx, HttpServletResponse response)  throws IOException {
	response.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE,
					"service name missing");

 }
 
 /**
  * intercept op after creation. Can be used to interpose a wrapper around the operation
  * 
  */
  protected GenericOperation checkOp(Object op) {
		return (GenericOperation)op;
  }
  
  /**
   * POST requests are handled exactly like GET.
   */
  protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	  doGet(request, response);
  }
  
  protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

	response.setContentType("text/html");
	response.getWriter();

	OperationContext ctx = getOperationContext(request, response);
	// A null context means the role check in GenericContext.get failed, so no operation runs.
	if (ctx == null) return;

	String nop = ctx.getOp();
	if (nop == null) {
		defaultOp(ctx, response);
		return;
	}
	Class c = (Class) ops.get(nop);
	GenericOperation op = null;
	if (c != null) {
		if (op == null) {
			try {
				// A missing constructor silently moves on to the next form; other exceptions are
				// logged and also fall through.
				Constructor cr = c.getConstructor(genericContextClass == null ? (genericContextClass = loadClass("com.sap.ip.buildTools.webapp.GenericContext")) : genericContextClass);
				op = checkOp(cr.newInstance(ctx));
			} catch (NoSuchMethodException nsm) {
			} catch (Exception ex) {
				Log.log("generic context fails: ");
				Log.log(ex);
			}
		}
		if (op == null)  {
			try {
				Constructor cr = c.getConstructor(operationContextClass == null ? (operationContextClass = loadClass("com.sap.ip.buildTools.webapp.OperationContext")) : operationContextClass);
				op = checkOp(cr.newInstance(ctx));
			} catch (NoSuchMethodException nsm) {
			} catch (Exception ex) {
				Log.log("operation context fails: ");
				Log.log(ex);
			}
		
		}
		if (op == null)  {
			try {
				// This last attempt needs a public no-argument constructor.
				op = checkOp(c.newInstance());
			} catch (Exception ex) {
				Log.log("default constructor: " + ex);
			}
		
		}
		if (op  == null) {
			response.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE,
				"service " + nop + " cannot be instantiated");
			return;
		}
		
		try {
					// Any exception thrown by the operation becomes a 503 whose text includes the
					// exception.
					op.doGet(request, response);
		} catch (Exception ex) {
			Log.log(ex);
			response.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE,
					"service " + nop + " not available: " + ex);
		}	 
	} else {
		response.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE, "service "
							+ nop + " not defined");
	}

  }
  
  /**
   * Class objects are looked up once on first use and cached in these static fields.
   */
  static Class genericServletClass;
  static Class genericContextClass;
  static Class operationContextClass;
  
  static Class loadClass(String className) {
	  try {
		  return Class.forName(className);
	  } catch (ClassNotFoundException x1) {
		  // The error replaces the checked exception, and because it is an Error it passes through
		  // the catch (Exception) handlers in doGet.
		  throw new NoClassDefFoundError(x1.getMessage());
	  }  
  }

}
