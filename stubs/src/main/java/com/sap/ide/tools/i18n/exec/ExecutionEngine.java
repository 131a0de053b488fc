/*
 * Stand-in for the platform's i18n tool chain (not available here): path
 * of the translation of an XLIFF file (Name.xlf -> Name_lang.xlf).
 */
package com.sap.ide.tools.i18n.exec;

public class ExecutionEngine {
    public static String convXLF2TransPath(String xlf, String lang) {
        String base = xlf.endsWith(".xlf") ? xlf.substring(0, xlf.length() - 4) : xlf;
        return base + "_" + lang.toLowerCase() + ".xlf";
    }
}
