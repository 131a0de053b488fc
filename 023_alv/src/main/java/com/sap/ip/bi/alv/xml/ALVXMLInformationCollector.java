/*
 * Appends report metadata elements directly under the document's root element in a fixed order:
 * VERSION, FLAVOUR, USER, TIME, DATE, REPORT, SYSTEM and TITLE. Values come from constants, the
 * flavour in the shared ALVXMLInfo, the current clock, and the Web Dynpro application name, which
 * fills both REPORT and TITLE. The document must already have a root element, and the flavour must
 * be set on the info before collect is called.
 */
package com.sap.ip.bi.alv.xml;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 *
 * Goes through the header info and collects the metadata
 */
public class ALVXMLInformationCollector extends ALVXMLCollector {
    private ALVXMLInfo mInfo = null;

    /**
     * Constructor
     */
    public ALVXMLInformationCollector(ALVXMLInfo iInfo) {
        mInfo = iInfo;
    }

    /**
     * @param Document iDocument, the document to add the xml to
     */
    public void collect(Document iDocument) {
        Element el = iDocument.createElementNS(null, "VERSION");
        Text textEl = iDocument.createTextNode("");

        // The version text matches the 2.5 namespace used for the IMAGES and HYPERLINKS elements.
        textEl.setData("2.5");
        el.appendChild(textEl);
        iDocument.getDocumentElement().appendChild(el);

        el = iDocument.createElementNS(null, "FLAVOUR");
        textEl = iDocument.createTextNode("");
        textEl.setData(mInfo.getFlavour().toString());
        el.appendChild(textEl);
        iDocument.getDocumentElement().appendChild(el);

        el = iDocument.createElementNS(null, "USER");
        textEl = iDocument.createTextNode("");
        // USER and, further down, SYSTEM always carry fixed text.
        textEl.setData("Anonymous");
        el.appendChild(textEl);
        iDocument.getDocumentElement().appendChild(el);

        // Create the TIME Element
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // HOUR runs from 0 to 11, so 12 is added for PM (AM_PM 1): 3 PM gives 15 and noon gives
        // 12, while midnight stays 0. The hour is not padded, so 9:05 AM renders as "9:05:..".
        int hour = calendar.get(Calendar.HOUR);
        int minutes = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);
        int amPm = calendar.get(Calendar.AM_PM);
        if (amPm == 1) {
            hour += 12;
        }
        String time = "" + hour + ":";
        // Minutes and seconds get a leading zero below 10, so 7 becomes "07".
        if (minutes < 10) {
            time += "0" + minutes + ":";
        } else {
            time += minutes+ ":";
        }
        if (seconds < 10) {
            time += "0" + seconds;
        } else {
            time += seconds;
        }

        el = iDocument.createElementNS(null, "TIME");
        textEl = iDocument.createTextNode("");
        textEl.setData(time);
        el.appendChild(textEl);
        iDocument.getDocumentElement().appendChild(el);

        el = iDocument.createElementNS(null, "DATE");
        textEl = iDocument.createTextNode("");
        // The date is taken from the same calendar instant as TIME.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(calendar.getTime());
        textEl.setData(date);
        el.appendChild(textEl);
        iDocument.getDocumentElement().appendChild(el);

        el = iDocument.createElementNS(null, "REPORT");
        textEl = iDocument.createTextNode("");
        String appName = mInfo.getExportComp().wdGetAPI().getApplication().getName();
        textEl.setData(appName);
        el.appendChild(textEl);
        iDocument.getDocumentElement().appendChild(el);

        el = iDocument.createElementNS(null, "SYSTEM");
        textEl = iDocument.createTextNode("");
        textEl.setData("Unknown");
        el.appendChild(textEl);
        iDocument.getDocumentElement().appendChild(el);

        el = iDocument.createElementNS(null, "TITLE");
        textEl = iDocument.createTextNode("");
        textEl.setData(appName);
        el.appendChild(textEl);
        iDocument.getDocumentElement().appendChild(el);
    }
}
