/*
 * Stand-in for the platform's i18n tool chain (not available here): a
 * resource description (.info XML file). Its root element carries the
 * attributes guid and translate ("no" = not translation relevant); the
 * bundle it describes lies beside it (Name.info -> Name[_lang].properties).
 */
package com.sap.ide.tools.i18n.core;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class DocMnt {
    private Element root;

    public DocMnt(String file) throws ParserConfigurationException, SAXException, IOException {
        root = parse(file);
    }

    private static Element parse(String file) throws ParserConfigurationException, SAXException, IOException {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file)).getDocumentElement();
    }

    public boolean isTranslationRelevant() {
        return !root.getAttribute("translate").equals("no");
    }

    /** The guid of a description or XLIFF file (attribute guid of the root or its file element). */
    public static String getGuidfromFile(String file) throws ParserConfigurationException, SAXException, IOException {
        Element e = parse(file);
        String guid = e.getAttribute("guid");
        if (guid.length() == 0 && e.getElementsByTagName("file").getLength() > 0)
            guid = ((Element) e.getElementsByTagName("file").item(0)).getAttribute("guid");
        if (guid.length() == 0) throw new SAXException("no guid in " + file);
        return guid;
    }

    public static String convInfo2ResPath(String info, String lang) {
        String base = info.endsWith(".info") ? info.substring(0, info.length() - 5) : info;
        return base + (lang == null ? "" : "_" + lang.toLowerCase()) + ".properties";
    }
}
