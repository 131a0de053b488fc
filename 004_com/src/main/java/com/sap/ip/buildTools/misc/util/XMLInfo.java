package com.sap.ip.buildTools.misc.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Retrieves configuration data from an XML file.
 * To be called with
 * XMLInfo xmlInfo = new XMLInfo(new File(pathName));
 * String displayName = xmlInfo.getValueForTag("display-name");
 *
 * The methods return the node data of the <b>first</b> node found, they
 * do <b>not</b> regard the deepness of nodes!
 * So <param-value> only reflects the first <param-value> found in the XML.
 *
 */

public class XMLInfo {

    private File xmlFile;
    private Document document;

    public XMLInfo(File file) {
        xmlFile = file;
        // A path that is not a regular file throws IllegalArgumentException before any parsing.
        if (xmlFile.isFile() == false)
        {
            fail(file.toString() + " is no file");
        }

        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setValidating(false);

            // do not read the DTD (where the parser knows the attribute)
            try {
                factory.setAttribute("http://inqmy.org/sax/features/read-dtd", "false");
            } catch (IllegalArgumentException e) {
                // parser does not support this attribute
            }

            // do not resolve external entities
            try {
                // Parsers without these features throw ParserConfigurationException; it is
                // ignored, so parsing still goes ahead.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                // parser does not support these features
            }

            // create a parser
            DocumentBuilder parser = factory.newDocumentBuilder();
            // use the parser
            document = parser.parse(xmlFile.toString());
        } catch (Exception e) {
            // Any failure while creating the parser or parsing ends the JVM with status 1, so a
            // constructed XMLInfo always holds a document.
            e.printStackTrace();
            System.exit(1);
        }
    }

    private static void fail(String msg) throws IllegalArgumentException {
        throw new IllegalArgumentException(msg);
    }

    /**
     * Returns values from the node with the given tag.
     *
     * For this obviously to work there must be only 1 node <tag> inside the
     * document. Otherwise, this method will only return the first node found,
     * i.e. deepness of nodes is not regarded.
     * 
     * @param tag
     * @return Value, i.e. data, of <tag>, or null if no node with given tag
     *         is found.
     */
    public String getValueForTag(String tag)
    {
      String value = null;

      try {
        NodeList nlist = document.getElementsByTagName(tag);

        // getElementsByTagName searches the whole tree in document order, so item(0) is the first
        // match at any depth.
        if (nlist == null) {
          return null;
        }

        if (nlist.item(0) == null) {
          return null;
        }

        // Uses only the first child's text. An empty element, or one whose first child is an
        // element, causes an exception that is caught below and leaves the result null.
        value = nlist.item(0).getFirstChild().getNodeValue().trim();
      } catch (Exception e) {
          e.printStackTrace();
      }
      return value;
    }

    /**
     * Returns a Vector of all values from the nodes with the given tag.
     *
     * @param tag
     * @return Vector which contains the values, i.e. data, of each node found.
     */

    public Vector getValuesForTag(String tag) {
      Vector values = new Vector();
      try{
        NodeList nlist = document.getElementsByTagName(tag);
        // An exception stops the loop, so the vector keeps only the values found before the
        // failing node.
        for(int i =0; i<nlist.getLength(); i++)
          values.add(nlist.item(i).getFirstChild().getNodeValue().trim());
      } catch (Exception e) {
          e.printStackTrace();
      }
      return values;
    }

    public NodeList getNodeListForTag(String tag) {
      NodeList nlist;
      nlist = document.getElementsByTagName(tag);
      return nlist;
    }

    public File getXmlFile() {
        return xmlFile;
    }

    public Document getDocument () {
        return document;
    }

    public ByteArrayOutputStream getDocumentAsStream() { return getDocumentAsStream(getDocument()); }

    public Reader getDocumentAsReader() {
        ByteArrayOutputStream baos = getDocumentAsStream(getDocument());
        // The bytes are decoded with the platform default charset.
        return new InputStreamReader(new ByteArrayInputStream(baos.toByteArray()));
    }

    static ByteArrayOutputStream getDocumentAsStream (Document document) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer t = tf.newTransformer();
            DOMSource s = new DOMSource(document);
            StreamResult r = new StreamResult(out);
            t.transform(s, r);
            return out;
        } catch (TransformerException e) {
            System.err.println("ex: " + e);
        }
        // Returns null when the transform fails, so callers that dereference the result get a
        // NullPointerException.
        return null;
    }
    
    public void write(File f) throws IOException {
        System.out.println("writing "+f);
        FileOutputStream os;
        getDocumentAsStream(getDocument()).writeTo(os=new FileOutputStream(f));
        os.close();
    }

}
