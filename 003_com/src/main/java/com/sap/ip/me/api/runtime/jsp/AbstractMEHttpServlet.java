/*
 * Base servlet that routes every request of a JSP application through one event handler. service
 * reads the event parameter and passes it to doHandleEvent. By the returned value it then does
 * nothing, redirects to the client home page, redirects to an absolute URL or forwards inside the
 * web application. init runs doInitialize once when the container initializes the servlet, and the
 * resource bundle stays null until setResourceBundle is called.
 */
package com.sap.ip.me.api.runtime.jsp;

import com.sap.ip.me.api.services.MEResourceBundle;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Base class of the servlets of JSP applications. Each request carries the
 * name of the event the user triggered in the parameter <code>event</code>;
 * {@link #doHandleEvent} handles it and returns the page to forward to.
 */
public abstract class AbstractMEHttpServlet extends HttpServlet {

    /** Request parameter that names the event. */
    public static final String EVENT_PARAMETER = "event";

    private MEResourceBundle resourceBundle;

    public void init() throws ServletException {
        doInitialize();
    }

    /**
     * Overriding service sends GET, POST and every other method down the same path.
     */
    protected void service(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        String eventName = request.getParameter(EVENT_PARAMETER);
        // A missing event becomes the empty string, so handlers never see null.
        if (eventName == null) {
            eventName = "";
        }
        String nextURL = doHandleEvent(eventName, request, response);
        // Nothing more happens when the handler returns null or has already committed the
        // response, since a redirect or forward after commit throws IllegalStateException.
        if (nextURL != null && !response.isCommitted()) {
            if (nextURL.length() == 0) {
                // no page of its own (a dialog left or an unknown event): the home page
                response.sendRedirect(getMIHome());
            } else if (nextURL.indexOf("://") > 0) {
                // the start page of an application, served apart from this web app
                response.sendRedirect(nextURL);
            } else {
                RequestDispatcher dispatcher = request.getRequestDispatcher(nextURL);
                dispatcher.forward(request, response);
            }
        }
    }

    /**
     * Called once when the servlet is initialized.
     */
    public abstract void doInitialize();

    /**
     * Handles an event and returns the path of the page to forward to (an
     * empty one leads to the home page, a URL with a scheme is redirected to),
     * or <code>null</code> if the response is complete.
     */
    public abstract String doHandleEvent(String eventName, HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException;

    /**
     * Returns the name of the application the servlet belongs to.
     */
    public abstract String getApplicationName();

    public MEResourceBundle getResourceBundle() {
        return resourceBundle;
    }

    /**
     * Loads the resource bundle of the given location.
     */
    public void setResourceBundle(String location) {
        // Creates a new bundle on each call, replacing the previous one.
        resourceBundle = new MEResourceBundle(location);
    }

    /**
     * Returns the URL of the home page of the client.
     */
    public static String getMIHome() {
        // The path starts with a slash, so sendRedirect resolves it against the server root rather
        // than this web application.
        return "/me/";
    }
}
