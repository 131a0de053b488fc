/*
 * Turns a request into a scheduled operation built from a configured class. setOperationClass
 * wraps Step subclasses in a StepOperation and otherwise calls the class's (Map, WorkspaceContext)
 * constructor, recording any failure in error instead of throwing. doGet requires the admin role
 * and switches to the private workspace context. It then has check create the operation lazily,
 * run check and prepare, and send any error. Finally it redirects to the operation's page if
 * launch returns true, otherwise to the scheduler.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.util.Utils;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.Users;
import com.sap.ip.buildTools.webapp.WorkspaceContext;
import com.sap.ip.buildTools.webapp.ws.op.Operation;
import com.sap.ip.buildTools.webapp.ws.op.Step;
import com.sap.ip.buildTools.webapp.ws.op.StepOperation;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class OperationWrapper extends OperationSupport {
    /**
     * Class the operation is built from, set by the two-argument constructor or by
     * setOperationClass. check uses it for lazy creation.
     */
    protected Class opclass;

    protected Operation op;
    /**
     * A non-null error makes check send it and stop the request. Once set, check does not try to
     * create the operation again.
     */
    protected String error;

    protected OperationWrapper(OperationContext ctx) {
        super(ctx);
    }

    public OperationWrapper(OperationContext ctx, Class opClass) {
        super(ctx);
        this.opclass = opClass;
    }


    public void setOperationClass(Class opClass) {
        opclass = opClass;

        boolean step = false;
        step = Utils.isSubClassOf(opClass, Step.class);

        Log.log("operation: " + opClass.getName());
        Log.log("     args: " + octx.getParameterMap());

        if(step) {
            try {
                op = new StepOperation(octx.getParameterMap(), getWorkspaceContext(), opClass);

                error = op.check();
            } catch (Exception ex) {
                error = ex.toString();
            }
        } else {
            // create new non-step:
            try {
                Constructor constructor;
                constructor = opClass
                        .getConstructor(new Class[] {Map.class, WorkspaceContext.class});
                op = (Operation) constructor
                     .newInstance(new Object[]{octx.getParameterMap(), getWorkspaceContext()});
            } catch (Exception ex) {
                Log.log(ex);
                error = ex.toString();
            }
        }

        // The context path is set before this final check, whose result replaces the one from the
        // step branch.
        if(op != null) {
            op.setContextPath(octx.getContextPath());
            error = op.check();
        }

    }


    public void doGet (HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        response.setContentType("text/html");
        response.getWriter();
        if (!Users.requestRole (request, response, "admin")) {
            return;
        }


        // This must come before check, because the operation is created with getWorkspaceContext()
        // and so receives the private context.
        ctx = ctx.getPrivateContext();

        if(!check(request, response)) {
            return;
        }


        // launch returning true leads to the page of the operation's id; otherwise the request is
        // sent to the scheduler page.
        if(op.launch()) {
            response.sendRedirect(
                response.encodeRedirectURL(
                    operationRef("operation/" + op.getOpId())
                )
            );
        } else {
            response.sendRedirect(
                response.encodeRedirectURL(
                    operationRef("scheduler")
                )
            );
        }

    }


    protected boolean check(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The operation is created only on the first call; an earlier creation failure keeps error
        // set and is not retried.
        if(op == null && error == null) {
             setOperationClass(opclass);
        }

        if(op != null) {
            // check runs again on every request, and prepare runs only when check reported no
            // error.
            error = op.check();

            if(error == null) {
                error = op.prepare();
            }
        }

        if(error != null) {
            sendError(response, error);
            return false;
        }
        return true;
    }

}
