package com.sap.ip.me.mdk.developmentTools.mbs.make;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import org.eclipse.jdt.internal.ui.JavaPlugin;

/**
 * Merges the content of an include file into a web.xml file, directly after the <web-app> tag.
 */

public class MergeWebXML {
    
    /**
     * @param webXML web.xml file
     * @param includeXML include file
     */
    public static void merge(String webXML, String includeXML) {
        // Output goes to webXML + ".tmp" and then replaces webXML. The include is inserted after
        // the line that closes the opening <web-app> tag, which may carry attributes and span
        // several lines.
        try { 
	        String tempFile = webXML + ".tmp";
	        BufferedReader origInput = new BufferedReader(new FileReader(webXML));
	        BufferedReader includeInput = new BufferedReader(new FileReader(includeXML));
	        
	        String nextLine = null;
	        boolean inWebAppTag = false;
	        	        
	        PrintWriter output = new PrintWriter(new FileWriter(tempFile));
	        
	        while( (nextLine = origInput.readLine()) != null) {
                output.println(nextLine);
                
                String trimmed = nextLine.trim();
                if (trimmed.startsWith("<web-app")) inWebAppTag = true;
                if (inWebAppTag && trimmed.endsWith(">")) break;
	        }
	        
	        while( (nextLine = includeInput.readLine()) != null) {
	            output.println(nextLine);
	        }
	        
	        while( (nextLine = origInput.readLine()) != null) {
                output.println(nextLine);
	        }
	        
	        
	        output.close();
	        includeInput.close();
	        origInput.close();
	    
		    //Delete original web.xml and rename temporary web XML to web.xml	    
		    File webXmlTemp = new File(tempFile);
		    File webXmlOrig = new File(webXML);
		    // The target is deleted first because File.renameTo does not replace an existing file
		    // on every platform.
		    if (webXmlOrig.exists()) webXmlOrig.delete();
		    webXmlTemp.renameTo(webXmlOrig);
	    }	
        catch (IOException e) {
	        // Errors are only logged. The caller gets no sign that the merge failed.
	        JavaPlugin.log(e);
	    }
	    return;
    }
}
