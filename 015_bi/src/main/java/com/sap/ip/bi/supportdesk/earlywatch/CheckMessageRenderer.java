/*
 * Writes one check-message row as a check-message element with status, message and solution
 * children, each filled from a named cell of the row.
 */
package com.sap.ip.bi.supportdesk.earlywatch;

import com.sap.ip.bi.supportdesk.model.ITableRow;

public class CheckMessageRenderer {

    public static final String TAG_CHECKMESSAGE = "check-message";
    public static final String TAG_STATUS = "status";
    public static final String TAG_MESSAGE = "message";
    public static final String TAG_SOLUTION = "solution";

    private final ITableRow checkMessage;

    public CheckMessageRenderer(ITableRow checkMessage) {
        this.checkMessage = checkMessage;
    }

    public void render(XMLWriter xmlWriter) {
        xmlWriter.openElement(TAG_CHECKMESSAGE);
        {
            xmlWriter.openElement(TAG_STATUS);
            {
                // The cell must be non-null, since toString is called on it; the same holds for
                // the two cells below.
                Object status = checkMessage.getCell("status");
                xmlWriter.addValue(status.toString());
            }
            xmlWriter.closeElement(TAG_STATUS);

            xmlWriter.openElement(TAG_MESSAGE);
            {
                // The tag and cell names differ: message takes its text from the
                // configurationError cell, and solution below takes it from the remedy cell.
                Object message = checkMessage.getCell("configurationError");
                xmlWriter.addValue(message.toString());
            }
            xmlWriter.closeElement(TAG_MESSAGE);

            xmlWriter.openElement(TAG_SOLUTION);
            {
                Object solution = checkMessage.getCell("remedy");
                xmlWriter.addValue(solution.toString());
            }
            xmlWriter.closeElement(TAG_SOLUTION);
        }
        xmlWriter.closeElement(TAG_CHECKMESSAGE);
    }
}
