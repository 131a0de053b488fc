/*
 * Writes the localized text for the tag's name attribute into the JSP output, escaped with
 * Strings.escapeString. The language comes from the session attribute "LANG", and "en" is used
 * when the request, the session or that attribute is missing. The key itself is printed when the
 * bundle has no such entry.
 */
package com.sap.ip.me.webconsole.taglib;

import com.sap.ip.me.webconsole.util.Strings;

import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Gets a specified resource string from the resource bundle and prints it
 * to the JSP.
 * <p>
 * As the resource bundle is language dependent, the correct one must be selected.
 * The main (default) bundle is still "messages.properties". For other 
 * languages, some keyword like "_de" or "_fr" is appended. This corresponds to
 * the keyword stored as the session variable "LANG". If the 
 * returned language string is empty, the system's default language is used.
 * 
 * @see javax.servlet.jsp.tagext.TagSupport
 * @see java.util.Locale
 * @see java.util.ResourceBundle
 */
public class ResourceBundleTag extends TagSupport {

    /**
     * The name of the key in the resource bundle messages.properties.
     */
    private String name;

    /**
     * Prints the localized string for the key given in attribute name.
     * If the key cannot be found, the key itself is printed.
     * 
     * @return int EVAL_PAGE to continue evaluating the page
     */
    public int doEndTag() {
    	HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
    	String lang = "en";
    	String res = "";
    	// Any missing link in the chain request, session, attribute gives "en", so a page without
    	// a session still gets English text.
    	if (req == null || req.getSession() == null || req.getSession().getAttribute("LANG") == null) {
    		lang = "en";
    	} else {
    		lang = (String)req.getSession().getAttribute("LANG");
    		// The value is lowercased so that, for example, "DE" becomes the locale "de" and the
    		// lookup resolves to messages_de.
    		lang = lang.toLowerCase();
    	}
    	ResourceBundle rb;
    	// An empty LANG value skips the explicit locale and lets getBundle use the JVM default
    	// locale.
    	if (lang != null && !lang.equals("")) {
    		Locale l = new Locale(lang,"");
    		rb = ResourceBundle.getBundle("messages",l);
    	} else {
    		rb = ResourceBundle.getBundle("messages");
    	}
    	
    	// get the resource, but fall back to the key itself if
    	// none can be found 
    	try {
    		// getString throws MissingResourceException for an unknown key, and the catch turns
    		// that into the key text, so "foo.bar" prints as "foo.bar".
    		res = rb.getString(name);
    	} catch (Exception e) {
    		res = name;
    		e.printStackTrace();
    	}
    	// The translation and the fallback key are both escaped before printing.
    	res = Strings.escapeString(res);
    	// print the contents of res to JSP's OutStream
        try {
            pageContext.getOut().print(res);
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        // The tag has no body handling, so the rest of the page is always evaluated.
        return EVAL_PAGE; 
    }

	/**
     * Provide attribute access for JSP container.
     * @param name The name of the key to be searched
     **/ 
    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * Get internal content of attribute name.
     * @return the key specified in tag attribute name
     */
    public String getName() {
        return name;
    }


}
