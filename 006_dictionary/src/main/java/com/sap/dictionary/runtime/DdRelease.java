package com.sap.dictionary.runtime;

import java.io.Serializable;

/** This class is a wrapper for the release information of the data dictionary
 * runtime support methods.
 *
 */
public class DdRelease implements Serializable {
    /** <perforce>
     * $Id: //tc/ddic.types/NW731CORE_01_REL/src/_dictionary_runtime/libm/api/com/sap/dictionary/runtime/DdRelease.java#1 $ */
    public final static String RELEASE = "$Id: //tc/ddic.types/NW731CORE_01_REL/src/_dictionary_runtime/libm/api/com/sap/dictionary/runtime/DdRelease.java#1 $";

    /** <change>
     * $Change: 148241 $ */
    public final static String CHANGE = "$Change: 148241 $";

    /** <date>
     * $DateTime: 2011/06/23 13:14:09 $ */
    public final static String DATETIME = "$DateTime: 2011/06/23 13:14:09 $";

    /** Singleton
     */
    public static final DdRelease instance = new DdRelease();
    private DdRelease() {}
    /**
     * toString reads the constants, not these fields, so changing the fields does not alter its
     * output.
     */
    public String release  = RELEASE;  // could be replaced by version string
    public String change   = CHANGE;   // could be replaced by ChangeNumber
    public String datetime = DATETIME; // could be replaced by buld time
    
    /** Returns string representation of the public data dictionary runtime interface 
     * (short form: branch path, change number and build timestamp)
     * @return string representation of the data dictionary runtime interface
     * */
    @Override
    public String toString() {
        int i = RELEASE.indexOf("ddic.types");
        // Relies on the expanded RELEASE keyword containing "ddic.types/"; the +1 skips that
        // slash, and the next step keeps text up to the next '/', giving "(NW731CORE_01_REL ".
        String release_info = RELEASE.substring(RELEASE.indexOf("ddic.types")+"ddic.types".length()+1);
        release_info = "(" + release_info.substring(0,release_info.indexOf('/')) + " ";
        // Drops the leading and trailing '$', keeping the trailing space, so this adds "Change:
        // 148241 ".
        release_info += CHANGE.substring(1,CHANGE.length()-1);
        // Skipping the ten characters of "$DateTime:" leaves the timestamp with its surrounding
        // spaces.
        release_info += DATETIME.substring(10,DATETIME.length()-1);
        release_info = release_info + ")";
        return release_info;
    }
    
    /** Main method to print runtime interface release information.
     * @param args ignored
     */
    public static void main(String[] args) { System.out.println(instance); }
} // DdRelease
