package com.sap.ip.bi.alv.xml;

import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.io.ByteArrayOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * The ALVXMLRawDataCollector is used to collect the ALV raw data. Raw data is
 * not XML tabular, but ABAP XML structured: each row is collected as an "item"
 * by the ALVXMLRawRowCollector, which reads the fields one by one. The
 * resulting ABAP XML document is serialized and stored as text in the
 * alv:DATA element. Data is only included if the flavour asks for it.
 */
public class ALVXMLRawDataCollector extends ALVXMLCollector {

    private ALVXMLRawRowCollector mRawRowCollector = null;

    private ALVXMLInfo mInfo = null;

    public ALVXMLRawDataCollector(ALVXMLInfo iInfo) {
        mInfo = iInfo;
        mRawRowCollector = new ALVXMLRawRowCollector(iInfo);
    }

    public void collect(Document iDocument, Element iTableElement, IDataTableIterator iRowIterator) {
        // The row items are built in a separate document in this namespace. That document is then
        // serialized as text into alv:DATA.
        String abapNS = "http://www.sap.com/abapxml";
        
        IWDNodeElement row = null;
        Element rowElement = null;

        // Collect an empty ALV raw data container for no data
        Element dataElement = iDocument.createElementNS("http://www.sap.com/ALV/2.5", "alv:DATA");
        // The DATA container is appended before the flavour check, so the table element always has
        // one, even when it holds no rows.
        dataElement.setAttribute("type", 
                "JAVA");
        
        iTableElement.appendChild(dataElement);

        if (!mInfo.getFlavour().includeData()) {
            return;
        }
        
        // Build the rows in a separate ABAP XML document and serialize it into a string
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        DOMImplementation impl = null;
        try {
            // If no parser can be configured, the method returns and leaves alv:DATA empty.
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            factory.setNamespaceAware(true);
            impl = builder.getDOMImplementation();
        } catch (ParserConfigurationException ex) {
            return;
        }
        DocumentType docType = impl.createDocumentType("abap", "", "");
        Document doc = impl.createDocument(abapNS, "asx:abap", docType);
        Element root = doc.getDocumentElement();
        root.setAttribute("version", "1.0");
        Element valuesElement = doc.createElementNS(abapNS, "asx:values");
        // This is the element to contain the data
        Element dataEl = doc.createElementNS(null, "DATA");
        
        // The iterator is reset so that all rows are written, whatever an earlier collector
        // consumed.
        iRowIterator.reset();
        while (iRowIterator.moreRows()) {
            // Each row becomes one item element. Its children follow the field order of the ALV
            // settings.
            row = iRowIterator.nextRow().getDataElement();
            Element itemElement = doc.createElementNS(null, "item");
            mRawRowCollector.collect(doc, itemElement, row);
            dataEl.appendChild(itemElement);
        }
        valuesElement.appendChild(dataEl);
        root.appendChild(valuesElement);

        // Now the data element contains several items with each data values
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Source xml = new DOMSource(doc);
            Result result = new StreamResult(stream);

            TransformerFactory tFact = TransformerFactory.newInstance();
            Transformer transformer = tFact.newTransformer();
            transformer.transform(xml, result);

            // The serialized ABAP XML is converted to a string with the UTF-8 charset of the
            // transformer output before it is stored as text.
            String text = stream.toString("UTF-8");
            
            // Puts the string into the alv:DATA element
            Text textEl = iDocument.createTextNode("");
            textEl.setData(text);
            dataElement.appendChild(textEl);
        } catch (Exception e) {
            // on failure the data element stays empty
        }
    }
}
