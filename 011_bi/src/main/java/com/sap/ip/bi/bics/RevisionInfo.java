package com.sap.ip.bi.bics;

import com.sap.ip.bi.bundle.bics.Activator;
import com.sap.ip.bi.util.BiConsole;

public class RevisionInfo {
        
    /**
     * Command-line entry; ignores its arguments and writes only the version.
     */
    public static void main(String[] args) {
        // prints the version of the BICS bundle
        BiConsole.out.println(new Activator().getVersion());
    }
}
