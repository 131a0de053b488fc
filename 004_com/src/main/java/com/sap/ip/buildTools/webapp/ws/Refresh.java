/*
 * A variant of the Overview page that refreshes the operation context before rendering. It reuses
 * the overview help page and shows a button back to the overview with the current filter applied.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.webapp.OperationContext;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Refresh extends Overview {

    public Refresh( OperationContext ctx ){
        super( ctx );
    }

    protected boolean checked(){
        return false;
    }

    protected String getHelp(){
        return "ws/Overview.html";
    }
    
    protected void overview( PrintWriter out ){
        button( out, "overview" + getFilter() , "Overview" );
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {

        // The refresh must run before super.doGet so that the page is rendered from the refreshed
        // state.
        ctx.refresh();
        super.doGet( request, response );
    }

}
