package com.sap.ip.me.webconsole.taglib;

import com.sap.ip.me.webconsole.util.Strings;

import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * This class represents a custom tag. It reads the value for a resource-string
 * from a ResourceBundle and then prints it out on the jsp page. The language of
 * the value depends on the current session of the client.
 */
public class ResourceBundleTag extends TagSupport {

    private Strings escapeString = new Strings();
    private String name = null; //id for resource

    public ResourceBundleTag() {
    }

    public int doEndTag() {

        HttpServletRequest req = (HttpServletRequest) this.pageContext.getRequest();
        ResourceBundle rb;

        String language = "en";
        String str = "";

        // LANG from the session picks the bundle language, lowercased; without it "en" is used. An
        // empty LANG falls back to the base "messages" bundle.
        if ((req != null) && (req.getSession() != null) && (req.getSession().getAttribute("LANG") != null)) {
            language = ((String) req.getSession().getAttribute("LANG")).toLowerCase();
        }

        if ((language == null) || (language.equals(""))) {
            rb = ResourceBundle.getBundle("messages");
        }
        else {
            Locale locale = new Locale(language, "");
            rb = ResourceBundle.getBundle("messages", locale);
        }

        try {
            // A missing key, or any other lookup failure, prints the key itself instead of failing
            // the page.
            str = (String) rb.getString(name);
        }
        catch (Exception e) {
            str = name;
            e.printStackTrace();
        }

        // Escaping comes after the fallback, so a printed key is escaped too.
        str = Strings.escapeString(str);
        try {
            this.pageContext.getOut().print(str);
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        return EVAL_PAGE;
    }

    public String getName() {
        return name;
    }

    /**
     * Setzt den Wert für den Tag-Parameter name (Id eines Eintrages im
     * ResourceBundle).
     */
    public void setName(String name) {
        this.name = name;
    }

}
