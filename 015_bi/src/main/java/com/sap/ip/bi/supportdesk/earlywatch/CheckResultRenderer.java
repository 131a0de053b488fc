/*
 * Writes one check result as a check-result element: the status and check description taken from
 * the result row, followed by the nested check-messages block for that result. The message table
 * is written while check-result is still open, so the element closes only after all of its
 * messages are out.
 */
package com.sap.ip.bi.supportdesk.earlywatch;

import com.sap.ip.bi.supportdesk.model.ITableModel;
import com.sap.ip.bi.supportdesk.model.ITableRow;

public class CheckResultRenderer {

    public static final String TAG_CHECKRESULT = "check-result";
    public static final String TAG_STATUS = "status";
    public static final String TAG_DESCRIPTION = "description";
    public static final String TAG_CHECKMESSAGES = "check-messages";

    private final ITableRow checkResult;
    private final ITableModel checkMessages;

    public CheckResultRenderer(ITableRow checkResult,
        ITableModel checkMessages) {
        this.checkResult = checkResult;
        this.checkMessages = checkMessages;
    }

    public void render(XMLWriter xmlWriter) {
        xmlWriter.openElement(TAG_CHECKRESULT);
        {
            xmlWriter.openElement(TAG_STATUS);
            {
                // The status and check cells must be non-null, since toString is called on both.
                Object status = checkResult.getCell("status");
                xmlWriter.addValue(status.toString());
            }
            xmlWriter.closeElement(TAG_STATUS);

            xmlWriter.openElement(TAG_DESCRIPTION);
            {
                Object check = checkResult.getCell("check");
                xmlWriter.addValue(check.toString());
            }
            xmlWriter.closeElement(TAG_DESCRIPTION);

            // Rendered before check-result is closed, so the messages nest inside this result and
            // not after it.
            CheckMessagesRenderer checkMessagesRenderer =
                new CheckMessagesRenderer(checkMessages);
            checkMessagesRenderer.render(xmlWriter);
        }
        xmlWriter.closeElement(TAG_CHECKRESULT);
    }
}
