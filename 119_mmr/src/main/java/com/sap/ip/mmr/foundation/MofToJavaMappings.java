/*
 * Maps three MOF type names to Java type names and back, and passes any other name through
 * unchanged. Both tables are static and shared by every instance. The first instance constructed
 * fills them, and the lookups only read them afterwards.
 */
package com.sap.ip.mmr.foundation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Convert MOF types into java types and vice versa.
 */
public class MofToJavaMappings {
    private static Map typeConversionsMtJ = new HashMap();
    private static Map typeConversionsJtM = new HashMap();
    /**
     * Set once the tables are filled, so later instances skip filling them again.
     */
    static boolean initialized = false;
    static MofToJavaMappings mtjm;

    public MofToJavaMappings() {
        // automatically initialize
        initialize();
    }

    public static MofToJavaMappings getMofToJavaMappings() {
        if (mtjm == null) 
            mtjm = new MofToJavaMappings();
        
        return mtjm;
    }
    
    private final void initialize() {
        if (!initialized) {	
            // type conversions
            typeConversionsMtJ.put("Class", "MofClass");
            typeConversionsMtJ.put("Exception", "MofException");
            typeConversionsMtJ.put("Package", "MofPackage");
        
            // Builds the reverse table by inverting each forward entry, e.g. "MofClass" to
            // "Class". This works because the three Java names are distinct.
            Iterator iter = typeConversionsMtJ.keySet().iterator();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                String value = (String) typeConversionsMtJ.get(key);
                typeConversionsJtM.put(value, key);
            }
            initialized = true;
        }
    }

    public String getJavaType(String mofType) {
        // A name without a mapping comes back as given, e.g. "String" stays "String", while
        // "Package" becomes "MofPackage".
        String javaType = mofType;

        if (typeConversionsMtJ.containsKey(mofType))
            javaType = (String) typeConversionsMtJ.get(mofType);

        return javaType;
    }
    
    public String getMofType(String javaType) {
        String mofType = javaType;
        
        if (typeConversionsJtM.containsKey(javaType))
            mofType = (String) typeConversionsJtM.get(javaType);
        
        return mofType;
    }
    
    public Iterator iteratorMofType() {
        return typeConversionsMtJ.keySet().iterator();
    }
}
