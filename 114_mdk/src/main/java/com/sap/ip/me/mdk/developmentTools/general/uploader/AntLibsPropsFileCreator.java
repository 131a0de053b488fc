/*
 * Builds fragments of an Ant properties file that map portal service or component names to
 * classpath entries. A template text is loaded from a classpath resource once, during class
 * initialisation. One helper writes one aligned "key = value" line per name. Its value joins each
 * file's path relative to a base directory, prefixed with ${rootProperty}. The other helper joins
 * ${prefix+name} references for all names into one colon-separated value. Both sort names
 * case-insensitively, so output order does not depend on map order.
 */
package com.sap.ip.me.mdk.developmentTools.general.uploader;

import com.sap.ip.me.mdk.util.Stream;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jdt.internal.ui.JavaPlugin;

public class AntLibsPropsFileCreator {
    /**
     * Contents of libPropTemplate.txt from this class's package, or null if reading it threw an
     * IOException, which is logged.
     */
    public static final String libFileTemplate;
    /**
     * Source of padding characters; its length limits how many blanks one write can take.
     */
    public static final char [] ALL_BLANKS= "                                                                           ".toCharArray();
    /**
     * Column at which the "=" of each generated line is aligned.
     */
    public static final int EQUALS_SIGN_POSITION =29;
    
    private static final String SERVICE_PREFIX = "path.service.";
    private static final String SERVICE_BASEDIR_PROP_NAME = "portal_irj_portalservices";
    private static final String COMPONENT_PREFIX = "path.component.";
    private static final String COMPONENT_BASEDIR_PROPERTY_NAME = "portal_irj_portalcomponents";
      
    static {
      String tmp = null;
      try {
        InputStream is = loadClass("com.sap.ip.me.mdk.developmentTools.general.uploader.AntLibsPropsFileCreator").getResourceAsStream("libPropTemplate.txt");
        tmp = Stream.createStringOfStreamContents(is);
      } catch (IOException e) {
        JavaPlugin.log(e);
      }
      
      libFileTemplate = tmp;
    }
    
    
    
    /**
     * Example: keys {"b","A"} with prefix "path.service." give
     * "${path.service.A}:${path.service.b}". An empty map gives "".
     */
    private String createPortalThingAllPropertyValueString(HashMap servicesMap, String allServicePrefix) {
      ArrayList sortedNames = new ArrayList(servicesMap.keySet());
      Collections.sort(sortedNames, String.CASE_INSENSITIVE_ORDER);
      
      StringBuffer allServicesBuffer = new StringBuffer();
      for (Iterator servIter = sortedNames.iterator();servIter.hasNext();) {
        String serviceName = (String)servIter.next();
        allServicesBuffer.append(":${" + allServicePrefix);
        allServicesBuffer.append(serviceName);
        allServicesBuffer.append("}");
      }
      
      StringBuffer servicesBuffer = allServicesBuffer;
      String servicesAllString;
      
      if (servicesBuffer.length()>0) {
        //remove the leading ':'
        servicesAllString = servicesBuffer.substring(1);
      } else {
        servicesAllString = "";
      }
      return servicesAllString;
    }
    
    /**
     * Map values must be Lists of File whose absolute paths are at least serviceBaseDirNameLength
     * characters long, or substring throws.
     */
    private String createPortalThingPropertiesString(HashMap servicesMap,String singleServicePrefix, String serviceRootPropertyName,int serviceBaseDirNameLength) throws IOException {
      ArrayList serviceNames = new ArrayList(servicesMap.keySet());
      Collections.sort(serviceNames,String.CASE_INSENSITIVE_ORDER);
      
      StringWriter serviceListStringWriter = new StringWriter();
      
      for (Iterator servIter = serviceNames.iterator();servIter.hasNext();) {
        String serviceName = (String)servIter.next();

        //service name
        serviceListStringWriter.write(singleServicePrefix);
        serviceListStringWriter.write(serviceName);
        
        //write blanks
        int spaceUsedLeftOfEqualsSign = singleServicePrefix.length()+serviceName.length();
        // Example: prefix "path.service." (13 chars) plus name "foo" (3) uses 16, so 13 blanks
        // follow and "=" lands at column 29. Keys of 29 chars or more get " = " instead.
        if (spaceUsedLeftOfEqualsSign < EQUALS_SIGN_POSITION) {
          serviceListStringWriter.write(ALL_BLANKS,0,EQUALS_SIGN_POSITION-spaceUsedLeftOfEqualsSign);
          serviceListStringWriter.write("= ");
        } else {
          serviceListStringWriter.write(" = ");
        }
        
        //service files
        List files = (List)servicesMap.get(serviceName);
        StringBuffer sb = new StringBuffer();
        for (Iterator filesIter = files.iterator();filesIter.hasNext();) {
          sb.append(":${"+serviceRootPropertyName+"}");
          // Cuts the base directory prefix and normalises separators. With base length 2 and file
          // "/b/x/a.jar", root "r" yields "${r}/x/a.jar".
          sb.append(((File)filesIter.next()).getAbsolutePath().substring(serviceBaseDirNameLength).replace(File.separatorChar,'/'));
        }
        // Drops the leading ':'. A name with no files gets a line ending right after "= ".
        if (sb.length()>0) {
          serviceListStringWriter.write(sb.substring(1));
        }        
        
        //newline
        serviceListStringWriter.write("\n");
      }      
      serviceListStringWriter.flush();
      serviceListStringWriter.close();
      String servicesListString = serviceListStringWriter.toString();
      return servicesListString;
    }
  
    
    /**
     * A missing class becomes a NoClassDefFoundError, an Error that the static initializer's
     * IOException catch does not intercept.
     */
    static Class loadClass(String className) {
        try {
          return Class.forName(className);
        } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
      }    

}
