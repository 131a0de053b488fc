/*
 * Walks every result row of a CheckResults table, fetches that row's message table, and hands the
 * pair to CheckResultRenderer, all inside one check-results root element. The single XMLWriter
 * passed in carries the indentation through every nested renderer.
 */
package com.sap.ip.bi.supportdesk.earlywatch;

import com.sap.ip.bi.supportdesk.checks.CheckResults;
import com.sap.ip.bi.supportdesk.model.ITableModel;
import com.sap.ip.bi.supportdesk.model.ITableRow;

import java.util.Iterator;

public class CheckResultsRenderer {

    private final CheckResults checkResults;

    private static final String TAG_CHECKRESULTS = "check-results";

    public CheckResultsRenderer(CheckResults checkResults) {
        this.checkResults = checkResults;
    }

    public void render(XMLWriter xmlWriter) {
        xmlWriter.openElement(TAG_CHECKRESULTS);
        {
            for (
                Iterator iterator = checkResults.getData().iterator();
                    iterator.hasNext();
            ) {
                ITableRow checkResult = (ITableRow) iterator.next();
                // getDetails is called once per row, so each result gets its own message table.
                ITableModel checkMessages = checkResults.getDetails(checkResult);
                CheckResultRenderer checkResultRenderer = new CheckResultRenderer(checkResult, checkMessages);
                checkResultRenderer.render(xmlWriter);
            }
        }
        xmlWriter.closeElement(TAG_CHECKRESULTS);
    }
}
