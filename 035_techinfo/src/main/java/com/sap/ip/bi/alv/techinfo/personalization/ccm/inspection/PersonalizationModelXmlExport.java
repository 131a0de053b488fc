/*
 * Produces XML views of personalization data in two ways. export serializes an already built tree
 * of Web Dynpro item elements. Each item becomes an element named by its normalized text, with its
 * child items nested first and then a properties element holding one property element per
 * attribute descriptor, and the document is returned as indented bytes. getXml instead reads the
 * personalization facade from the ALV context, picks the end-user or admin layout and lets
 * CcmModelReader walk the layout's CCM model into a DOM document under an enduser element.
 * Failures while setting up the parser or the transformer give null rather than an exception.
 */
package com.sap.ip.bi.alv.techinfo.personalization.ccm.inspection;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.embeddedsupport.IAlvEmbeddedSupportContentProvider;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationFacade;
import com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationFacade.LayoutType;
import com.sap.ip.bi.alv.service.personalization.ccm.model.Layout;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPublicP13nInspector.IAttributeDescriptorElement;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPublicP13nInspector.IAttributeDescriptorNode;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPublicP13nInspector.IExportXMLElement;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPublicP13nInspector.IItemElement;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPublicP13nInspector.IItemNode;
import com.sap.tc.cm.ccm.model.api.ICcmItem;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;

public class PersonalizationModelXmlExport implements
		IAlvEmbeddedSupportContentProvider {

	private static final String ADMIN = "WDALV_AdminLayout";
	private static final String USER = "WDALV_EndUserLayout";

	/**
	 * Returns null when no document builder or transformer can be created or when serialization
	 * fails, so callers must handle a null result.
	 */
	public byte[] export(IItemNode model, IExportXMLElement rootElement) {
		// Create Source
		Document document = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		DOMImplementation domImpl = null;
		
		try{
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			factory.setNamespaceAware(true);
			domImpl = builder.getDOMImplementation();
		}catch (ParserConfigurationException ex){
			return null;
		}
		
		DocumentType docType = domImpl.createDocumentType("P13NProperties", "", "");
			
		document = domImpl.createDocument(null, "P13NProperties", docType);
	
		Element rootNode = document.getDocumentElement();
	
		
		Iterator<IItemElement> elementIter = model.iterateElements();
		
		// Each top-level item of model is written directly under the P13NProperties root, in
		// iteration order.
		while(elementIter.hasNext()){
			readTreeStructure(document, elementIter.next(), rootNode);
		}
		
		try{
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			Source xml = new DOMSource(document);
		
			Result result = new StreamResult(outputStream);
		
			TransformerFactory tFact = TransformerFactory.newInstance();
			Transformer transformer = tFact.newTransformer();
			// No encoding is set, so the transformer's default output encoding applies.
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(xml, result);
		
			
			
			byte[] outputStreamByteArray = outputStream.toByteArray();
			return outputStreamByteArray;
			
		}catch(TransformerConfigurationException ex){
			return null;
		}catch(TransformerException ex){
			return null;
		}
	}

	private void readTreeStructure(Document document, IItemElement itemElement, Element domElement) {
		
		String name = itemElement.getText();
	
		Element ele = document.createElement(StringUtils.normalizeId(name));
		
		Iterator<IItemElement> elementIter = itemElement.nodeChildItems()
				.iterateElements();
		
		// Child items are appended before the properties element, so in the output nested items
		// come before their parent's properties.
		while(elementIter.hasNext()){
			readTreeStructure(document, elementIter.next(), ele);
		}
		
		IAttributeDescriptorNode attrDescNode = itemElement.nodeAttributeDescriptor();
		
		appendProperties(document, attrDescNode, ele);
		
		// The element is attached to its parent only after its whole subtree has been built.
		domElement.appendChild(ele);
	}

	private void appendProperties(Document document,
			IAttributeDescriptorNode attrDescNode, Element element) {

		String name = "";
		String value = "";
		String dataType = "";
		String source = "";

		// A single properties element serves all attributes of the item.
		Element property = document.createElement("properties");

		Iterator<IAttributeDescriptorElement> attrIter = attrDescNode
				.iterateElements();

		while (attrIter.hasNext()) {
			IAttributeDescriptorElement currentElement = attrIter.next();

			name = currentElement.getName();
			value = currentElement.getValue();
			dataType = currentElement.getType();
			source = currentElement.getValueSource();

			Element propertyEle = document.createElement("property");

			propertyEle.setAttribute("name", name);
			propertyEle.setAttribute("value", value);
			propertyEle.setAttribute("datatype", dataType);
			propertyEle.setAttribute("source", source);

			property.appendChild(propertyEle);
			// Appending the same node again moves it rather than copying it, so the element ends
			// up with one properties child; with no attributes, none is added.
			element.appendChild(property);
		}
	}
	
	public Document getXml(IAlvApiInternal internalApi) {

        Document document = null;

        IWDContext alvContext = internalApi.wdGetContext();

        // The facade is read from the current element of the PersonalizationFacade child node of
        // the context root; if its p13nFacade attribute is null, null is returned.
        IWDNode p13nFacadeNode = alvContext.getRootNode().getChildNode("PersonalizationFacade", -1);

        IWDNodeElement currElem = p13nFacadeNode.getCurrentElement();

        IPersonalizationFacade p13nFacade = (IPersonalizationFacade) currElem.getAttributeValue("p13nFacade");
        
        if(p13nFacade != null){
            document = createXML(p13nFacade);
        }

        return document;
    }
	
	private Document createXML(IPersonalizationFacade personalization){
		Document document = createDocument();
		
		Element root = document.getDocumentElement();
		Element endUser = document.createElement("enduser");
		
		AttributeDescriptorWriter attrDescWriter = new AttributeDescriptorWriter();
		Layout layout;
		
		// End-user personalization selects the END_USER layout and anything else the ADMIN layout;
		// either one goes under the same enduser element.
		if(personalization.isEndUserPersonalization()){
			layout = personalization.getLayout(LayoutType.END_USER);
		}else{
			layout = personalization.getLayout(LayoutType.ADMIN);
		}
		
		ICMIModelClassInfo modelClassInfo = layout.associatedModelClassInfo();
		// The layout serves as the root CCM item, so its class info and its data drive the reader
		// together.
		ICcmItem item = (ICcmItem) layout;
		
		CcmModelReader readIcmiModel = new CcmModelReader();
		// Passing null lets the reader name the top element after the layout's class.
		readIcmiModel.readModel(modelClassInfo, item, document, endUser, null);

		root.appendChild(endUser);

		return document;
	}
	
	/**
	 * Builds an empty document with a P13NProperties root, or returns null if no document builder
	 * can be configured.
	 */
	private Document createDocument() {
		Document document = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		DOMImplementation domImpl = null;

		try {
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			factory.setNamespaceAware(true);
			domImpl = builder.getDOMImplementation();
		} catch (ParserConfigurationException ex) {
			return null;
		}

		DocumentType docType = domImpl.createDocumentType("P13nInspector", "", "");
		document = domImpl.createDocument(null, "P13NProperties", docType);

		return document;
	}
}
