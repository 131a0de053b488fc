/*
 * Writes each distinct link URL once into an alv:HYPERLINKS element, which the constructor appends
 * to the table element, and returns a short ID that cells can reference. collect keeps a map from
 * URL to ID, so a repeated URL gets back its first ID without adding a second HYPERLINK entry.
 */
package com.sap.ip.bi.alv.xml;

import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 *
 * Collects HYPERLINKS
 */
public class ALVXMLHyperlinkCollector extends ALVXMLCollector {

    protected Element mLinks = null;
    protected HashMap<String, String> mLinkList = null;
    /**
     * The leading digit is cut off to form IDs, so 20001 gives "0001", then "0002".
     */
    protected int mLinkNo = 20001;

    /**
     * Creates the HYPERLINKS group element
     */
    public ALVXMLHyperlinkCollector(Document iDocument, Element iTableElement) {
        mLinks = iDocument.createElementNS("http://www.sap.com/ALV/2.5", "alv:HYPERLINKS");
        iTableElement.appendChild(mLinks);
    }

    public Element getHyperlinksElement() {
        return mLinks;
    }

    /**
     * Collects a Hyperlink and returns the ID of the collected hyperlink
     */
    public String collect(Document iDocument, String linkString) {
        // Null or empty links get no ID and add nothing to the document.
        if(linkString == null || linkString.length() == 0) {
            return null;
        }
        // The map is created on the first non-empty link.
        if (mLinkList == null) {
            mLinkList = new HashMap<String, String>();
        }

        String linkId;
        // If link is not in the hash map, add a new link
        if (mLinkList.containsKey(linkString) == false) {
            linkId = ("" + mLinkNo);
            linkId = linkId.substring(1);
            mLinkNo++;
            mLinkList.put(linkString, linkId);

            // The new entry is a HYPERLINK child holding ID and URL text elements.
            Element linkEl = iDocument.createElementNS(null, "HYPERLINK");
            Element el = iDocument.createElementNS(null, "ID");
            Text textEl = iDocument.createTextNode("");
            textEl.setData(linkId);
            el.appendChild(textEl);
            linkEl.appendChild(el);
            el = iDocument.createElementNS(null, "URL");
            textEl = iDocument.createTextNode("");
            textEl.setData(linkString);
            el.appendChild(textEl);
            linkEl.appendChild(el);

            mLinks.appendChild(linkEl);
        } else {
            linkId = mLinkList.get(linkString);
        }

        return linkId;
    }
}
