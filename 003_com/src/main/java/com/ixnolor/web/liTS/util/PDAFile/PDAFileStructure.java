/*
 * Holds sub folder name constants; the private constructor prevents instances.
 */
package com.ixnolor.web.liTS.util.PDAFile;

/**
 * The sub folders of the files of the LITS runtime.
 */
public final class PDAFileStructure {

    /** The folder of the downloaded installation files. */
    public static final String INSTALLATION_DIR = "install";

    private PDAFileStructure() {
    }
}
