/*
 * Wraps every row of a check-message table in one check-messages element, handing each row to
 * CheckMessageRenderer in the table's iteration order.
 */
package com.sap.ip.bi.supportdesk.earlywatch;

import com.sap.ip.bi.supportdesk.model.ITableModel;
import com.sap.ip.bi.supportdesk.model.ITableRow;

import java.util.Iterator;

public class CheckMessagesRenderer {

    private final ITableModel checkMessages;

    public static final String TAG_CHECKMESSAGES = "check-messages";

    public CheckMessagesRenderer(ITableModel checkMessages) {
        this.checkMessages = checkMessages;
    }

    public void render(XMLWriter xmlWriter) {
        xmlWriter.openElement(TAG_CHECKMESSAGES);
        {

            // An empty table still yields an opening and closing check-messages pair with nothing
            // between them.
            for (
                Iterator iterator = checkMessages.getData().iterator();
                    iterator.hasNext();
            ) {
                // Each element of getData() must be an ITableRow, or this cast throws
                // ClassCastException.
                ITableRow checkMessage = (ITableRow) iterator.next();
                CheckMessageRenderer checkMessageRenderer =
                    new CheckMessageRenderer(checkMessage);
                checkMessageRenderer.render(xmlWriter);
            }
        }
        xmlWriter.closeElement(TAG_CHECKMESSAGES);
    }
}
