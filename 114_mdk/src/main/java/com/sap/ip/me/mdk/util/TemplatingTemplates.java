package com.sap.ip.me.mdk.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.jdt.internal.ui.JavaPlugin;

/**
 * Provides static methods for writing stadard templates with embedded
 * ${VARIABLENMAME} into a file.<p>
 */
public class TemplatingTemplates {
    /**
     * Static state is shared by all calls, so calls must not overlap.
     */
    private static BufferedReader bufferedReader;
    private static StringBuffer fileAsStringBuffer = new StringBuffer();
    private static boolean foundTagOpener = false;

    /**
     * writes a under a given Map supplied template to a <code>FileWriter</code>.
     *
     * @param templateMap will be used to resolve vars within the <code>inFile</code>
     * @param inFile File must contain a valid text document
     * @param outFile writer the template is written to
     * TODO: prettify this method
     */
    public static void writeTemplatetoFile(Map templateMap, File inFile, FileWriter outFile)
    {
    
    // Read inputfile at once 
        try{
        bufferedReader = new BufferedReader(new FileReader(inFile));//Create new BufferedReader object
        char charArray[] = new char[(int)(inFile.length())];	//file is a java.io.File object
        int charsRead = bufferedReader.read(charArray,0,(int)inFile.length());
        fileAsStringBuffer.delete(0,fileAsStringBuffer.length());
        if (charsRead > 0)
            fileAsStringBuffer.append(charArray, 0, charsRead);
            
       // write buffer with templates to outfile -> no delimiters found write; in between look for templates 
       StringTokenizer stringTokenizer = new StringTokenizer (fileAsStringBuffer.toString(),"}",true);
       boolean lastWasTemplate = false;
       boolean end = false;
       String currentToken;
           
        while ( stringTokenizer.hasMoreTokens())
        {   
            currentToken=stringTokenizer.nextToken();
            end = false;
            if (currentToken.indexOf("}")>=0)              // no template start -> write and jump to end of loop
            {
                // A '}' right after a placeholder is dropped; any other '}' is copied.
                if (lastWasTemplate == false)
                {
                    outFile.write(currentToken);
                }
                lastWasTemplate = false;          // as we found , reset lastWasTemplate flag to false
                continue;                         // continue with loop
            }
      
            while (end == false)
            {
                int poss = currentToken.indexOf("${");                 // check if there is a template to be placed
                if (poss>=0)
                {
                    String token = currentToken.substring(0,poss);
                    // Everything from "${" to the end of the token is replaced by the map value.
                    // Example: "Hi ${USER" with USER=Ann gives "Hi Ann", and an unknown name gives
                    // "Hi null". The loop rescans, so a value containing "${" is expanded again.
                    token += (String)templateMap.get(currentToken.substring(poss+2));
                    currentToken= token;
                    lastWasTemplate = true;
                }
                else end = true;
            }
            outFile.write(currentToken);
        }
        
        bufferedReader.close();    //Close BufferedReader stream 
        } catch(Exception e) {
        // Failures are logged, not thrown, so outFile may hold partial output. It is never closed
        // here.
        JavaPlugin.log(e);
        }
    }
    
    
}
