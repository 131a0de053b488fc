/*
 * Keeps the settings a selector service is built from: variable container, RRI result, OBN
 * receiver parameters, transient hierarchies and a view XML. The view is held either as a string
 * or as a DOM reader; each setViewXml call stores one form, clears the other and then parses the
 * view. Parsing walks each SERVICE_DESCRIPTION node, rebuilds the customer exit descriptions from
 * a CUSTOMER_EXITS child and copies every other child's text into the extended properties map. The
 * overloads that take an object factory ignore it and delegate.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.customerexits.IExitService;
import com.sap.ip.bi.base.application.customerexits.IExitServiceDescription;
import com.sap.ip.bi.base.application.rri.IResultProperties;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchyRepository;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectorServiceDescriptionGeneric<S extends ISelector> extends BaseSystemServiceDescription<S> implements ISelectorServiceDescriptionGeneric<S> {
	private IVariableContainerBase variableContainer;
	private boolean ignoreViewVariableValues;
	private IResultProperties rriResultProperties;
	private ITransientHierarchyRepository transientHierarchyRepository;

	/**
	 * The two forms of the view: a string set by setViewXml(String), or a reader set directly or
	 * built lazily from the string.
	 */
	private String xmlString;
	private IDomReader xmlReader;
	private IOBNReceiverParameters obnParameters;
	private List<IExitServiceDescription> exitServices;
	
	protected SelectorServiceDescriptionGeneric(ServiceType serviceType) {
		super(serviceType);
	}
	
	public IVariableContainerBase getVariableContainer() {
		return variableContainer;
	}

	public void setVariableContainer(IVariableContainerBase variableContainer) {
		this.variableContainer = variableContainer;
	}

	public void setIgnoreViewVariableValues(boolean ignoreValues) {
		this.ignoreViewVariableValues = ignoreValues;
	}
	
	public boolean getIgnoreViewVariableValues() {
		return ignoreViewVariableValues;
	}

	public void setRRIResult(IResultProperties rriProperties) {
		this.rriResultProperties = rriProperties;
	}

	public IResultProperties getRRIResult() {
		return rriResultProperties;
	}

	// OBN methods
	public IOBNReceiverParameters createOBNReceiverParameters() {
		// The new object is not stored; pass it to setOBNReceiverParameters to attach it.
		return new OBNReceiverParameters();
	}
	
	public IOBNReceiverParameters getOBNReceiverParameters() {
		return obnParameters;
	}
	
	public void setOBNReceiverParameters(IOBNReceiverParameters parameters) {
		obnParameters = parameters;
	}

	// View
	
	/**
	 * An externally compatible signature of an older function
	 * use the function without the ObjectFactory please
	 */
	public String getViewXml(IObjectFactory objectFactory) {
		return getViewXml();
	}
	
	/**
	 * The string wins over the reader; a view set only as a reader is returned through the
	 * reader's toString.
	 */
	public String getViewXml() {
		if (xmlString != null) {
			return xmlString;
		} else {
			IDomReader reader = getViewXmlDomReader();
			if (reader != null) {
				return reader.toString();
			} else {
				return null;
			}
		}
	}

	/**
	 * An externally compatible signature of an older function
	 * use the function without the ObjectFactory please
	 */
	public IDomReader getViewXmlDomReader(IObjectFactory objectFactory) {
		return getViewXmlDomReader();
	}

	/**
	 * A reader is built from the string only on first request and then cached until setViewXml is
	 * called again.
	 */
	public IDomReader getViewXmlDomReader() {
		if (xmlReader == null && xmlString != null) {
			domReaderByString();
		    domReaderByStream();
		}
		return xmlReader;
	}
	
	private void domReaderByString() {
		this.xmlReader = DomReaderWriterFactory.createDomReader(xmlString, true, true, "BICS_VIEW");
	}
	
	private void domReaderByStream() {
		try {
		    // use the encoding declared in the xml header, falling back to UTF-8
		    ByteArrayInputStream is = null;
		    int encodingStartPoint = xmlString.indexOf("<?xml version=\"1.0\" encoding=\"");
		    //search for the encoding in the xml header
		    
		    int endIndexHeader = -1;
		    if ( encodingStartPoint >= 0) {
		    	// The searched prefix is 30 characters long, so this points just past the opening
		    	// quote; for a header with encoding="UTF-16" the substring is UTF-16. A header
		    	// written any other way, for example with single quotes, is not matched and UTF-8
		    	// is used.
		    	encodingStartPoint = encodingStartPoint + 30;
		    	endIndexHeader = xmlString.indexOf("\"",encodingStartPoint);
		    	
		        try {
		        	is = new ByteArrayInputStream(xmlString.getBytes(xmlString.substring(encodingStartPoint, endIndexHeader)));
		        } catch (UnsupportedEncodingException e) {
		        	is = new ByteArrayInputStream(xmlString.getBytes("UTF-8"));
		        }
		        
		    } else {
		    	is = new ByteArrayInputStream(xmlString.getBytes("UTF-8"));
		    }
			this.xmlReader = DomReaderWriterFactory.createDomReader(is, true, true, "BICS_VIEW");
		} catch (UnsupportedEncodingException e) {
		}
	}

	/**
	 * An externally compatible signature of an older function
	 * use the function without the ObjectFactory please
	 */
	public void setViewXml(String xml, IObjectFactory objectFactory) {
		setViewXml(xml);
	}

	/**
	 * A null string leaves both forms null, so the analysis that follows finds no reader and
	 * changes nothing.
	 */
	public void setViewXml(String xml) {
		xmlString = xml;
		xmlReader = null;
		
		analyseViewXml();
	}

	public void setViewXml(InputStream inputStream, IObjectFactory objectFactory) {
		setViewXml(inputStream);
	}

	public void setViewXml(InputStream inputStream) {
		this.xmlReader = DomReaderWriterFactory.createDomReader(inputStream, true, true, "BICS_VIEW");
		xmlString = null;
		
		analyseViewXml();
	}

	public void setViewXml(IDomReader xml) {
		xmlReader = xml;
		xmlString = null;
		
		analyseViewXml();
	}

	public void getViewXml(OutputStream outputStream, IObjectFactory objectFactory) {
		getViewXml(outputStream);
	}

	/**
	 * The view is always encoded as UTF-8 here; nothing is written when there is no view.
	 */
	public void getViewXml(OutputStream outputStream) {
		String s = getViewXml();
		if (s != null) {
		   try {
			   OutputStreamWriter s2w = new OutputStreamWriter(outputStream,"UTF-8");
		       s2w.write(s);
		       // flush without closing the caller's stream
		       s2w.flush();
		   } catch (IOException e) {
		   }
		}
	}
	
	// Analysis
	
	protected void resetForViewXmlAnalysis() {
		// Called once for each SERVICE_DESCRIPTION node, so with two such nodes only the
		// properties of the last one remain.
		Map<Object, Object> map = getPropertiesExt();
		map.clear();
	}
	
	/**
	 * Hook for subclasses: return true only for nodes handled here, since a false result makes the
	 * caller store the node's text as a plain property.
	 */
	protected boolean analyseViewXmlDetail(IDomReader domReader) {
		String nodeName = domReader.getName();
		if ("CUSTOMER_EXITS".equals(nodeName)) {
			// The exit list is rebuilt only when a CUSTOMER_EXITS node is present; otherwise
			// earlier entries stay.
			getCustomerExitServiceDescriptions().clear();
			// add available customer exits
			if (domReader.hasChildren()) {
				domReader.firstChild();
				do {
					if ("CUSTOMER_EXIT".equals(domReader.getName())) {
						// Children not named CUSTOMER_EXIT are skipped; each exit's own children
						// become name-to-text entries in its extended properties.
						IExitServiceDescription serviceDescription = IExitService.SERVICE_TYPE.createServiceDescription(getSessionAnchor());
						serviceDescription.setSubTypeName(domReader.getAttributeString("name"));
						serviceDescription.setType(domReader.getAttributeString("type"));
						// add customer exit parameters
						if (domReader.hasChildren()) {
							Map<Object, Object> map = serviceDescription.getPropertiesExt();
							domReader.firstChild();
							do {
								map.put(domReader.getName(), domReader.getString());
							} while(domReader.next());
							// restore
							domReader.childrenCompleted();
						}
						getCustomerExitServiceDescriptions().add(serviceDescription);
					}
				} while(domReader.next());
				// restore
				domReader.childrenCompleted();
			}
			return true;
		} else {
			return false;
		}
	}
	
	private void analyseViewXml() {
		IDomReader domReader = getViewXmlDomReader();
		if (domReader != null) {
			// The cursor is reset first because the reader may have been walked before, or cached
			// from an earlier call.
			domReader.restart();
			if (domReader.hasChildren()) {
				domReader.firstChild();
				do {
					String nodeName = domReader.getName();
					if ("SERVICE_DESCRIPTION".equals(nodeName)) {
						resetForViewXmlAnalysis();
						if (domReader.hasChildren()) {
							domReader.firstChild();
							do {
								// Nodes without text are skipped, so they leave no null value in
								// the properties map.
								if (!analyseViewXmlDetail(domReader)) { // own handling
									if (domReader.getString() != null) {
										getPropertiesExt().put(domReader.getName(), domReader.getString());
									}
								}
							} while(domReader.next());
							// restore
							domReader.childrenCompleted();
						}
					}
				} while(domReader.next());
				// restore
				domReader.childrenCompleted();
			}
		}
	}

	// Customer Exits
	public List<IExitServiceDescription> getCustomerExitServiceDescriptions() {
		// Created lazily, so callers always get a non-null, mutable list.
		if (exitServices == null) {
			exitServices = new ArrayList<IExitServiceDescription>(2);
		}
		return exitServices;
	}
	
	public ITransientHierarchyRepository getTransientHierarchyRepository() {
		return transientHierarchyRepository;
	}
	
	public void setTransientHierarchyRepository(ITransientHierarchyRepository transientHierarchyRepository) {
		this.transientHierarchyRepository = transientHierarchyRepository;
	}
	
	// Clone
	
	protected void afterSetup() {
		// Drops both forms of the view, so getViewXml returns null until a new view is set.
		xmlString = null;
		xmlReader = null;
	}
    @Override
    public Object clone() {
		// Returns null instead of throwing when cloning is refused.
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
    }
}
