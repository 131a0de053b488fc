/*
 * Stand-in for the platform's i18n tool chain (not available here): the
 * translation task. For an XLIFF file it writes the property bundle of its
 * texts (resname=source) beside it; other descriptions are left alone.
 */
package com.sap.ide.tools.i18n.ant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Properties;

import com.sap.s2x.S2XDocument;
import com.sap.s2x.etc.TranslationUnit;

public class TranslationTask extends AbstractTask {
    public int executeTask(String directory, String file) {
        if (!file.endsWith(".xlf")) return 0;
        try {
            S2XDocument doc = new S2XDocument(getFullPath(directory, file), false);
            Properties p = new Properties();
            for (Iterator i = doc.getTexts().iterator(); i.hasNext(); ) {
                TranslationUnit tu = (TranslationUnit) i.next();
                p.setProperty(tu.getResname(), tu.getSource());
            }
            OutputStream out = new FileOutputStream(new File(directory, file.substring(0, file.length() - 4) + ".properties"));
            try {
                p.store(out, null);
            } finally {
                out.close();
            }
            return 0;
        } catch (Exception e) {
            log(e.toString());
            return -1;
        }
    }
}
