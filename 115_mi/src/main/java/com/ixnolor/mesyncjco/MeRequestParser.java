/*
 * Reads values out of an incoming HTTP request for the backend proxy. getParameter scans the raw
 * query string itself, while subclasses decide how pattern-matched parameter groups are listed and
 * read. isolateContainerIds builds on the subclass's parseContainerParameters. sortParameterNames
 * orders names by the integer between their square brackets, so grouped rows come back in index
 * order. Every instance keeps the request and message service it was built with, and a missing
 * mandatory parameter is reported to that message service before it becomes a ServletException.
 */
package com.ixnolor.mesyncjco;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/*
 * MeRequestParser.java
 * Abstract base class for parsing HttpServlet-Request parameter.
 */
abstract class MeRequestParser {
	/**
	 * Number of leading characters of a container value kept as its id by isolateContainerIds;
	 * every value must be at least this long or substring throws.
	 */
	protected static final int CONT_ID_END_POS = 20;
	protected HttpServletRequest request = null;
	protected MeSyncMessageService message = null;
	
	protected MeRequestParser(HttpServletRequest request, MeSyncMessageService message) {
		this.request = request;
		this.message = message;
	}
    
	/**
     * Parses the query string of the request specified at creation time and
     * returns the value of the first parameter matching the argument as a simple string.<br>
     * Request parameter returned in this way can only be simple parameter, no groups
     * or multiselections.
     */	 
    String getParameter(String name, boolean isMandantory) throws ServletException {
	    int beginname = 0;
   		int offset = 0;
   		int endvalue = 0;
    	String result = null;
    	
        // The raw query string is used instead of the parameter map, so only URL parameters count
        // and the first occurrence of a repeated name wins.
        String querystring = request.getQueryString();
    	if(querystring != null && name != null) {
    		// Each pass handles one segment between beginname and the next '&'; the loop stops at
    		// the first match or when the string is used up.
    		while (result == null && beginname < querystring.length()) {
            	endvalue = querystring.indexOf("&", beginname); 
            	// last parameter in the query string has no trailing "&"
            	if (endvalue < 0)
            		endvalue = querystring.length();
            	offset = querystring.indexOf("=", beginname); // equal sign
            	// An '=' found beyond this segment's '&' belongs to a later parameter, so the
            	// segment is a bare name; for "a&b=1" the offset 3 exceeds endvalue 1 and becomes
            	// 1.
            	if (offset < 0 || offset > endvalue)
            		offset = endvalue;
            	// Name and value are URL-decoded as UTF-8, and Math.min makes a bare name yield an
            	// empty value, so "a" in "a&b=1" gives "" rather than null.
            	if (URLDecoder.decode(querystring.substring(beginname, offset), StandardCharsets.UTF_8).equals(name))
            		result = URLDecoder.decode(querystring.substring(Math.min(offset + 1, endvalue), endvalue), StandardCharsets.UTF_8);
            	// Skips the '&'; after the last segment this passes the string's length and ends
            	// the loop.
            	beginname = endvalue + 1;
    		}
    	}
    	
        // An absent optional parameter returns null, while a present but empty one counts as
        // defined.
        if ((result == null) && isMandantory) {
        	String message = "Mandantory HttpServletRequest parameter "
        		+ name + " not defined";
        	this.message.writeError(message);
           	throw new ServletException(message);
        }
        return result;
    }    
    
    abstract List getParameterNames(String parameterPattern);
    abstract String[] parseContainerParameters(String parameterPattern);
    
    /**
     * Keeps the first CONT_ID_END_POS characters of each value, in the order
     * parseContainerParameters returns them; the result has as many entries as there are values.
     */
    String[] isolateContainerIds(String parameterPattern) {
    	String[] values = parseContainerParameters(parameterPattern);
		String[] containerId = new String[values.length];
		
		for (int x = 0; x < values.length; x++) {
			containerId[x] = values[x].substring(0, CONT_ID_END_POS);
		}
		
		return containerId;
    }

	protected static Object[] sortParameterNames(Object[] parameters) {
		// Sorts the given array in place and returns that same array, ordering names by the
		// integer between the first '[' and ']', so X[2] comes before X[10], unlike plain string
		// order.
		Arrays.sort(parameters, new Comparator() {
			public int compare(Object o1, Object o2) {
				String s1 = (String) (o1);
				String s2 = (String) (o2);
				
				try {
					int id1 = Integer.parseInt(
						s1.substring(s1.indexOf("[") + 1, s1.indexOf("]")));
					int id2 = Integer.parseInt(
						s2.substring(s2.indexOf("[") + 1, s2.indexOf("]")));
					return id1 - id2;
				}
				catch (Exception e) {
					return Integer.MIN_VALUE;
				}
			}
			
			public boolean equals(Object o) {
				return (false);
			}
		});
		
		return parameters;
	}

}
