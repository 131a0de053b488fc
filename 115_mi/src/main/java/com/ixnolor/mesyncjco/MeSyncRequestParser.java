/*
 * Reads pattern-selected parameter groups from the servlet's parameter map. getParameterNames
 * keeps every name that starts with the given prefix, and parseContainerParameters sorts those
 * names by bracketed index and returns their values in that order.
 */
package com.ixnolor.mesyncjco;

import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/*
 * MeSyncRequestParser.java
 * Provides parsing of HttpServlet-Request parameter.
 */
final class MeSyncRequestParser extends MeRequestParser {
	private static final int CONT_ID_END_POS = 20;
		
	MeSyncRequestParser(HttpServletRequest request, MeSyncMessageService message) {
		super(request, message);
	}
    
    String[] parseContainerParameters(String parameterPattern) {	
		// prepare array of selected parameter names for filtering and sorting
		 Object[] parameterNames = sortParameterNames(
					getParameterNames(parameterPattern).toArray());
	
		// retrieve the value of the (sorted) parameter names
		String[] values = new String[parameterNames.length];
		// getParameter returns only the first value of a name sent more than once.
		for (int x = 0; x < parameterNames.length; x++)
			values[x] = ((ServletRequest) request).getParameter(
				(String) parameterNames[x]);

		return values;
    	
    }  

	List getParameterNames(String parameterPattern) {
		List parameterNameList = new LinkedList();

		Enumeration paramNames = ((ServletRequest) request).getParameterNames();
		while (paramNames.hasMoreElements()) {
			Object paramName = paramNames.nextElement();
			// The match is case-sensitive and only checks the start, so a pattern also selects
			// longer names that begin with it.
			if (((String) paramName).startsWith(parameterPattern))
				parameterNameList.add(paramName);
		}
	
		return parameterNameList;
	}

}
