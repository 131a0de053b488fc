/*
 * Accepts or rejects debug messages by comparing each message's creation date with a fixed date
 * under an operator code. Code 1 keeps messages created strictly before the date, 2 keeps those
 * strictly after, and 3 keeps those created on the same calendar day. Any other code rejects every
 * message.
 */
package com.sap.ip.bi.bics.remote.impl.rmi.filter;

import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessage;
import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessageFilter;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Filters out debug messages based on their creation date.
 */
public class DateFilter
    implements IDebugMessageFilter
{

    private final Date date;
    private final int dateOp;

    public DateFilter(Date date, int dateOp)
    {
        super();
        this.date = date;
        this.dateOp = dateOp;
    }

    public boolean accept(IDebugMessage msg)
    {
        // Starts as accepted; each case can only clear it.
        boolean accept = true;
        switch (dateOp) {
            case 1:
                // Equal timestamps are rejected by both code 1 and code 2, because before and
                // after are strict.
                if (!msg.getCreationDate().before(date))
                    accept = false;
                break;
            case 2:
                if (!msg.getCreationDate().after(date))
                    accept = false;
                break;
            case 3:
                // check for same date (ignore daytime)
                Calendar calendar = Calendar.getInstance(Locale.GERMANY);
                // Strips the time of day by formatting and re-parsing. A message created at 14:30
                // on day 5 of month 3 becomes "5.3.<year>", which parses to midnight of that day.
                // It matches only if date is exactly that midnight.
                calendar.setTime(msg.getCreationDate());
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1; // required due to zero-based months
                int day = calendar.get(Calendar.DATE);

                DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.GERMANY);
                String sDate = day + "." + month + "." + year;
                try {
                    Date creationDateWithoutTime = dateFormat.parse(sDate);
                    if (!creationDateWithoutTime.equals(date)) {
                        accept = false;
                    }
                }
                catch (ParseException cause) {
                    // A parse failure surfaces as an unchecked exception naming the built string.
                    throw new RuntimeException("Unable to parse the date " + sDate);
                }
                break;
            default:
                // Unknown operator codes reject everything.
                accept = false;
        }
        return accept;
    }

}
