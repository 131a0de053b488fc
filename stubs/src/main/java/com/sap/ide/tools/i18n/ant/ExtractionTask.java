/*
 * Stand-in for the platform's i18n tool chain (not available here): the
 * extraction task. Extraction of texts for translation is no part of this
 * stand-in; it only checks that the description exists.
 */
package com.sap.ide.tools.i18n.ant;

import java.io.File;

public class ExtractionTask extends AbstractTask {
    public int executeTask(String directory, String file) {
        return new File(getFullPath(directory, file)).isFile() ? 0 : -1;
    }
}
