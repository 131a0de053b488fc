package com.sap.ip.me.mdk.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.AttributeList;
import org.xml.sax.DocumentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

/**
 * Provides &lt;if&gt; and &lt;var&gt; processing for Tstings obtain from
 * xml resources.<p>
 */
public class Templating implements DocumentHandler {
    /**
     * SAX1 document handler. Character data and <var> values are copied to the writer; tags
     * themselves are never written.
     */
    private Writer writer;
    private Map varNameToValue;
    /**
     * Depth of open <if> elements in a skipped region. Output is written only while this is 0.
     */
    private int ifCount = 0;

    public Templating(Writer writer, Map varNameToValue) {
        this.writer = writer;
        this.varNameToValue = varNameToValue;
    }

    public void characters(char[] chars, int start, int length)
            throws SAXException {
        if (ifCount == 0) {
            try {
                writer.write(chars, start, length);
            } catch (IOException e) {
                throw new SAXException(e);
            }
        }
    }

    public void endDocument() throws SAXException {
    }

    public void ignorableWhitespace(char[] chars, int start, int length)
            throws SAXException {
        // nothing to do
    }

    public void processingInstruction(String target, String data)
            throws SAXException {
        // nothing to do
    }

    public void setDocumentLocator(Locator locator) {
        // nothhing to do
    }

    public void startDocument() throws SAXException {
    }

    public void startElement(String name, AttributeList attributeList)
            throws SAXException {
        if (ifCount == 0) {
            if (name.equals("var")) {
                String varName = attributeList.getValue("name");
                if (varName != null) {
                    // Map values must be Strings. An unknown name or null value writes nothing.
                    String result = (String)varNameToValue.get(varName);
                    if (result != null) {
                        try {
                            writer.write(result);
                        } catch (IOException e) {
                            throw new SAXException(e);
                        }
                    }
                }
            } else if (name.equals("if")) {
                String varName = attributeList.getValue("name");
                String value = attributeList.getValue("value");
                String not = attributeList.getValue("not");
                boolean bNot = false;
                // not="true", in any case, inverts the test.
                if (not != null && not.equalsIgnoreCase("true")) {
                    bNot = true;
                }
                if (value == null) {
                    value = "";
                }
                // A missing variable or value attribute counts as "", so an absent variable
                // matches value="" or an omitted value. Non-String map values never equal the
                // attribute.
                Object givenValue =
                    varNameToValue.get(varName);
                if (givenValue == null) {
                    givenValue = "";
                }
                boolean isEqual = givenValue.equals(value);
                // skip the content when the condition does not hold
                if ((isEqual && bNot) ||
                    (isEqual == false && bNot == false)) {
                    ifCount++;
                }
            }
        } else {
            // Nested <if> elements in a skipped region are counted without being evaluated, so
            // their end tags bring ifCount back to the right depth.
            if (name.equals("if")) {
                ifCount++;
            }
        }
    }

    public void endElement(String name) throws SAXException {
        if (name.equals("if")) {
            // An <if> whose condition held opened no level, so its end tag finds 0 and leaves it
            // there. This relies on well-formed nesting.
            if (ifCount > 0) {
                ifCount--;
            }
        }
    }

    /**
     * writes a under a given Map supplied template to a <code>String</code>.
     * @param varNamesToValues will be used to resolve vars supplied with &lt;var&gt;
     * and to decide whether the content of an if statement may be me written.
     * @param in inputstream to read template from. Must contain a valid xml document
     * @return templaye written to a string
     * @TODO I18N
     * @TODO specific Exception type
     */
    public static String writeTemplateToString(Map varNamesToValues,
                                               InputStream in)
    throws SAXException {
        StringWriter result = new StringWriter();
        writeTemplateToWriter(varNamesToValues, in, result);
        return result.toString();
    }

    /**
     * writes a under a given Map supplied template to a <code>Writer</code>.
     *
     * @param varNamesToValues will be used to resolve vars supplied with &lt;var&gt;
     * and to decide whether the content of an if statement may be me written.
     * @param in inputstream to read template from. Must contain a valid xml document
     * @param result writer the templateis written to
     * @TODO I18N
     * @TODO specific Exception type
     */
    public static void writeTemplateToWriter(Map varNamesToValues,
                                             InputStream in,
                                             Writer result)
    throws SAXException {
        Templating t = new Templating(result, varNamesToValues);
        try {
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            // external entities are not resolved
            parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            SAXParser parser = parserFactory.newSAXParser();
            // The SAX1 Parser is used because this class is a DocumentHandler, not a
            // ContentHandler.
            Parser p = parser.getParser();
            p.setDocumentHandler(t);
            InputSource is = new InputSource(in);
            p.parse(is);
            // Flushed but not closed; the caller owns result.
            result.flush();
        } catch (IOException e) {
            throw new SAXException(e);
        } catch (ParserConfigurationException pce) {
            throw new SAXException(pce);
        }
    }
}
