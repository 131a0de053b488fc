/*
 * Compares the J2EE engine's current time with the date reported in the ABAP settings. It adds an
 * error when the two differ by more than three minutes and shows both times in UTC.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractCheck;
import com.sap.ip.bi.supportdesk.j2ee.impl.WebAsAbapSettings;
import com.sap.ip.bi.supportdesk.model.Status;
import com.sap.ip.bi.supportdesk.utils.SupportDeskConstants;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

public class ClockSynchronizationCheck extends AbstractCheck {

    /**
     * Both times in the error text are formatted in this zone, so they can be compared whatever
     * zones the servers use.
     */
    private static final String TIMEZONE = "UTC";

    public ClockSynchronizationCheck() {
        super();
    }

    public String getDescription() {
        return "Synchronized Clocks on WebAS Java and ABAP";
    }

    public void runCheck() {
        Date j2eeDate = new Date();
        long j2eeMs = j2eeDate.getTime();
        WebAsAbapSettings webAsAbapSettings = (WebAsAbapSettings) getJ2eeEngineSettingsMap().get(WebAsAbapSettings.class.getName());
        String abapDateString = webAsAbapSettings.getValue("sys.date");
        // A failed connection or a missing date ends the check with an undefined status and no
        // error.
        if (webAsAbapSettings.hasConnectivityFailed() || abapDateString == null) {
            setStatus(Status.UNDEFINED);
            return;
        }
        try {
            // Everything up to and including the first blank is dropped before parsing. With no
            // blank, indexOf gives -1 and the whole string is kept.
            String cutAbapDateString = abapDateString.substring(abapDateString.indexOf(' ') + 1);
            Date abapDate = SupportDeskConstants.ABAP_DATE_FORMAT.parse(cutAbapDateString);

            long abapMs = abapDate.getTime();

            // The absolute value makes the check symmetric: the ABAP clock ahead or behind by
            // 180,000 ms passes, and one millisecond more is reported.
            long difference = Math.abs(j2eeMs - abapMs);
            // Allow a deviation of up to three minutes
            if (difference > 1000 * 60 * 3) {
                DateFormat dateFormat = DateFormat.getTimeInstance();
                dateFormat.setTimeZone(TimeZone.getTimeZone(TIMEZONE));
                addCheckError("The system clocks of your WebAS Java and WebAS ABAP system are not synchronized. This will lead to issues with SSO tickets. " + "The current time on WebAS Java is '" + dateFormat.format(j2eeDate) + "' (" + TIMEZONE + ") while the current time on WebAS ABAP is '" + dateFormat.format(abapDate) + "' (" + TIMEZONE + ")", "Make sure that the system clocks on both systems are synchronized properly", null);
            }

        } catch (ParseException pe) {
            throw new PortalRuntimeException("Error while parsing ABAP date string '" + abapDateString + "'", pe);
        }
    }
}
