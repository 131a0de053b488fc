/*
 * Passes calls straight through to the servlet request: path info and parameters are read from it
 * on every call. getRequest hands out the request itself to code that must read its body, such as
 * MultipartDecoder.
 */
package com.sap.ip.me.webconsole.util;

import javax.servlet.http.HttpServletRequest;

/**
 * Holds the request the controller servlet received. The body of a multipart request is left
 * unread for the upload's MultipartDecoder.
 */
public class MultipartRequestWrapper {

    private HttpServletRequest request;

    public MultipartRequestWrapper(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public String getPathInfo() {
        return request.getPathInfo();
    }

    public String getParameter(String name) {
        return request.getParameter(name);
    }
}
