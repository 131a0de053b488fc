/*
 * Wraps one request so that its parameters can be read after choosing a character encoding.
 */
package com.sap.ip.me.api.runtime.jsp;

import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpServletRequest;

/**
 * Reads the parameters of a request in a given character encoding.
 */
public class ParameterConverter {

    private final HttpServletRequest request;

    public ParameterConverter(HttpServletRequest request) {
        this.request = request;
    }

    /**
     * Must be called before the first getParameter on the request, since the servlet container
     * ignores the encoding once parameters have been read.
     */
    public void setCharacterEncoding(String encoding) throws UnsupportedEncodingException {
        request.setCharacterEncoding(encoding);
    }

    public String getParameter(String name) {
        return request.getParameter(name);
    }

    public HttpServletRequest getRequest() {
        return request;
    }
}
