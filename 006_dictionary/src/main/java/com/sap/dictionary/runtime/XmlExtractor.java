/*
 * Parses XML with a non-namespace-aware DOM builder and turns the root element into the single
 * entry of an XmlMap, recursing through toValue for nested elements. The URL variant opens a
 * stream and sets the system id, which lets the parser resolve relative references against the
 * URL. It then hands the work to map(InputSource), which turns every parse failure into a
 * DdException. One builder is created per extractor and reused on every call.
 */
package com.sap.dictionary.runtime;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads an XML type description into an {@link XmlMap}. The root element becomes the one entry
 * of the result. An element with child elements or attributes becomes a nested map; an element
 * with only text becomes its trimmed text. Repeated child elements are numbered as the maps of
 * the providers number them: "column", "column1", "column2", ...
 */
public class XmlExtractor {

    /**
     * DocumentBuilder instances are not required to be thread-safe, so calls on one extractor
     * should not overlap.
     */
    private final DocumentBuilder builder;

    public XmlExtractor() {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(false);
            builder = factory.newDocumentBuilder();
        } catch (Exception e) {
            // A missing parser configuration is fatal and is thrown unchecked, with the PARSER
            // text as message.
            throw new DdRuntimeException(e, PARSER, null);
        }
    }

    private static final String PARSER = "No XML parser available";

    public XmlMap map(InputSource source) throws DdException {
        try {
            Element root = builder.parse(source).getDocumentElement();
            XmlMap result = new XmlMap();
            // Example: <type><name>X</name></type> gives a map with the single key "type", whose
            // value is a map with name=X.
            result.put(root.getTagName(), toValue(root));
            return result;
        } catch (Exception e) {
            throw new DdException(ExType.OTHER, e.toString(), e);
        }
    }

    /**
     * Reads the description at the URL; a missing file gives its FileNotFoundException.
     */
    public XmlMap map(URL url) throws DdException, IOException {
        // Try-with-resources closes the stream whether parsing succeeds or throws. An I/O error
        // while opening escapes as IOException rather than DdException.
        try (InputStream in = url.openStream()) {
            InputSource source = new InputSource(in);
            source.setSystemId(url.toString());
            return map(source);
        }
    }

    private Object toValue(Element element) {
        NamedNodeMap attributes = element.getAttributes();
        boolean hasChildElements = false;
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
            if (children.item(i).getNodeType() == Node.ELEMENT_NODE)
                hasChildElements = true;
        // An element with neither child elements nor attributes becomes its trimmed text, so <a/>
        // gives "". In the map branch, text that stands beside child elements is dropped.
        if (!hasChildElements && attributes.getLength() == 0)
            return element.getTextContent().trim();

        XmlMap map = new XmlMap();
        // Attributes are put first, so a child element named like an attribute gets a numbered key
        // instead of overwriting it.
        for (int i = 0; i < attributes.getLength(); i++)
            map.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE)
                continue;
            String name = ((Element) child).getTagName();
            String key = name;
            // The first free key wins: three <column> children give column, column1 and column2.
            // If a <column1> sibling already took column1, the next <column> becomes column2.
            for (int n = 1; map.containsKey(key); n++)
                key = name + n;
            map.put(key, toValue((Element) child));
        }
        return map;
    }
}
