/*
 * Holds the settings of a selector service: variable container, a flag for ignoring view variable
 * values, the RRI result, the OBN receiver parameters, a transient hierarchy repository and the
 * view XML. The view XML is kept either as a string or as a DOM reader. Each setViewXml overload
 * replaces one form, clears the other and then runs analyseViewXml. That walk visits
 * SERVICE_DESCRIPTION elements, passes each child to analyseViewXmlDetail and copies children that
 * method does not handle into the properties. Subclasses can hook into the walk by overriding the
 * protected resetForViewXmlAnalysis and analyseViewXmlDetail.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.customerexits.IExitService;
import com.sap.ip.bi.base.application.customerexits.IExitServiceDescription;
import com.sap.ip.bi.base.application.rri.IResultProperties;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchyRepository;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IOBNReceiverParameters;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * This is the generic part of <code>SelectorServiceDescription</code>.
 * For details concerning methods see ISelectorServiceDescriptionGeneric.
 */
public class SelectorServiceDescriptionGeneric<S extends ISelector>
  extends BaseSystemServiceDescription<S> implements
  ISelectorServiceDescriptionGeneric<S>
{
	/**
	 * Creates a new SelectorServiceDescription in a public context.
	 */
	public SelectorServiceDescriptionGeneric(ISessionAnchor session, ServiceType serviceType)
	{
		super(session, serviceType);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#getVariableContainer()
	 */
	public IVariableContainerBase getVariableContainer()
	{
		return variableContainer;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#setVariableContainer(com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase)
	 */
	public void setVariableContainer(IVariableContainerBase newVarContainer)
	{
		variableContainer = newVarContainer;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#setIgnoreViewVariableValues(boolean)
	 */
	public void setIgnoreViewVariableValues(boolean newVal)
	{
		ignoreViewVariableValues = newVal;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#getIgnoreViewVariableValues()
	 */
	public boolean getIgnoreViewVariableValues()
	{
		return ignoreViewVariableValues;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#setRRIResult(com.sap.ip.bi.base.application.rri.IResultProperties)
	 */
	public void setRRIResult(IResultProperties rriResultProperties)
	{
		this.rriResultProperties = rriResultProperties;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#getRRIResult()
	 */
	public IResultProperties getRRIResult()
	{
		return rriResultProperties;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#createOBNReceiverParameters()
	 */
	public IOBNReceiverParameters createOBNReceiverParameters()
	{
		// The new object is not stored; it is only kept if the caller passes it to
		// setOBNReceiverParameters.
		return new OBNReceiverParameters();
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#getOBNReceiverParameters()
	 */
	public IOBNReceiverParameters getOBNReceiverParameters()
	{
		return obnParameters;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#setOBNReceiverParameters(com.sap.ip.bi.bics.dataaccess.consumer.selector.IOBNReceiverParameters)
	 */
	public void setOBNReceiverParameters(IOBNReceiverParameters newVal)
	{
		obnParameters = newVal;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#getViewXml(com.sap.ip.bi.base.service.objectfactory.IObjectFactory)
	 */
	public String getViewXml(IObjectFactory domFactory)
	{
		// the factory is not used
		return getViewXml();
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#getViewXml()
	 */
	public String getViewXml()
	{
		// The string form wins whenever it is set, so a reader built from it later is never used
		// for this result.
		if (xmlString != null)
		{
			return xmlString;
		}
		IDomReader domReader = getViewXmlDomReader();
		if (domReader != null)
		{
			// When only a reader was given, the text returned is whatever the reader's toString
			// produces.
			return domReader.toString();
		}
		else
		{
			// Reached when no view XML has been set, or when the string could not be turned into a
			// reader.
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#getViewXmlDomReader(com.sap.ip.bi.base.service.objectfactory.IObjectFactory)
	 */
	public IDomReader getViewXmlDomReader(IObjectFactory domFactory)
	{
		// the factory is not used
		return getViewXmlDomReader();
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#getViewXmlDomReader()
	 */
	public IDomReader getViewXmlDomReader()
	{
		// Builds the reader lazily from the string on first use and keeps it until a setViewXml
		// call replaces or clears it.
		if (xmlReader == null && xmlString != null)
		{
			try
			{
				InputStream xmlStream = null;
				// Only this exact double-quoted prefix is recognised; single quotes or other
				// spacing in the declaration fall through to UTF-8.
				final String xmlEncodingPrefix = "<?xml version=\"1.0\" encoding=\"";

				// Use the encoding declared in the xml document, falling back to UTF-8.
				int start = xmlString.indexOf(xmlEncodingPrefix);
				if (start >= 0)
				{
					// Example: for a declaration with encoding="ISO-8859-1", start moves past the
					// opening quote and end finds the closing one, so the substring is ISO-8859-1.
					start += xmlEncodingPrefix.length();
					int end = xmlString.indexOf("\"", start);

					try
					{
						xmlStream = new ByteArrayInputStream(xmlString.getBytes(xmlString.substring(start, end)));
					}
					catch (UnsupportedEncodingException e)
					{
						// A charset name the JVM does not know raises UnsupportedEncodingException
						// and the bytes are taken as UTF-8 instead.
						xmlStream = new ByteArrayInputStream(xmlString.getBytes("UTF-8"));
					}
				}
				else
				{
					xmlStream = new ByteArrayInputStream(xmlString.getBytes("UTF-8"));
				}

				// If the UTF-8 fallback were rejected, the outer catch leaves xmlReader null and
				// the method returns null.
				xmlReader = DomReaderWriterFactory.createDomReader(xmlStream, true, true, SeDomConstants.DOM_OBJECT_VIEW);
			}
			catch (UnsupportedEncodingException ignore) {
			}
		}
		return xmlReader;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#setViewXml(java.lang.String, com.sap.ip.bi.base.service.objectfactory.IObjectFactory)
	 */
	public void setViewXml(String viewXml, IObjectFactory domFactory)
	{
		// the factory is not used
		setViewXml(viewXml);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#setViewXml(java.lang.String)
	 */
	public void setViewXml(String viewXml)
	{
		// The reader is reset before the analysis so that analyseViewXml builds a fresh reader
		// from the new string instead of walking the old one.
		xmlString = viewXml;
		xmlReader = null;
		analyseViewXml();
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#setViewXml(java.io.InputStream, com.sap.ip.bi.base.service.objectfactory.IObjectFactory)
	 */
	public void setViewXml(InputStream viewXml, IObjectFactory domFactory)
	{
		// the factory is not used
		setViewXml(viewXml);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#setViewXml(java.io.InputStream)
	 */
	public void setViewXml(InputStream viewXml)
	{
		// The stream is read here, at once, and is not kept; only the reader is stored.
		xmlReader = DomReaderWriterFactory.createDomReader(viewXml, true, true, SeDomConstants.DOM_OBJECT_VIEW);
		// The old string is dropped so that getViewXml serialises the new reader rather than
		// returning stale text.
		xmlString = null;
		analyseViewXml();
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#setViewXml(com.sap.ip.bi.base.service.xml.IDomReader)
	 */
	public void setViewXml(IDomReader xmlReader)
	{
		// The caller's reader is stored as is; analyseViewXml restarts it, so its position
		// changes.
		this.xmlReader = xmlReader;
		xmlString = null;
		analyseViewXml();
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#getViewXml(java.io.OutputStream, com.sap.ip.bi.base.service.objectfactory.IObjectFactory)
	 */
	public void getViewXml(OutputStream outputStream, IObjectFactory domFactory)
	{
		// the factory is not used
		getViewXml(outputStream);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#getViewXml(java.io.OutputStream)
	 */
	public void getViewXml(OutputStream outputStream)
	{
		// This local shadows the field and takes the text through getViewXml, so a reader-only
		// view is serialised too.
		String xmlString = getViewXml();
		if (xmlString != null)
		{
			try
			{
				// Always writes UTF-8, whatever encoding the XML declaration names.
				OutputStreamWriter writer = new OutputStreamWriter(outputStream, "UTF-8");
				writer.write(xmlString);
				// Only flushed, not closed, so the caller keeps ownership of the stream; write
				// errors are swallowed and nothing is reported.
				writer.flush();
			}
			catch (IOException ignore) {
			}
		}
	}

	/**
	 * Clears the properties before the view xml is analysed.
	 */
	protected void resetForViewXmlAnalysis()
	{
		// Runs once for each SERVICE_DESCRIPTION element, so with several such elements only the
		// properties of the last one remain.
		Properties props = getProperties();
		props.clear();
	}

	/**
	 * Reads the customer exit service descriptions from the current element.
	 *
	 * @return true if the element was handled
	 */
	protected boolean analyseViewXmlDetail(IDomReader dom)
	{
		String name = dom.getName();
		if ("CUSTOMER_EXITS".equals(name))
		{
			// Cleared first so that analysing a new view does not pile up exit descriptions from
			// an earlier one.
			List exitServiceDescriptions = getCustomerExitServiceDescriptions();
			exitServiceDescriptions.clear();

			if (dom.hasChildren())
			{
				dom.firstChild();
				do
				{
					// Siblings with other names are skipped but still advanced over by next.
					if ("CUSTOMER_EXIT".equals(dom.getName()))
					{
						IExitServiceDescription exitServiceDescription = IExitService.SERVICE_TYPE.createServiceDescription();
						exitServiceDescription.setSubTypeName(dom.getAttributeString("name"));
						exitServiceDescription.setType(dom.getAttributeString("type"));

						if (dom.hasChildren())
						{
							Properties props = exitServiceDescription.getProperties();
							dom.firstChild();
							do
							{
								// Each child element becomes one property, name to text; a
								// repeated name overwrites the earlier value.
								props.put(dom.getName(), dom.getString());
							}
							while (dom.next());
							// Pairs with the firstChild call above so the reader returns to the
							// CUSTOMER_EXIT level before next is called.
							dom.childrenCompleted();
						}
						exitServiceDescriptions.add(exitServiceDescription);
					}
				}
				while (dom.next());
				dom.childrenCompleted();
			}

			// Returns true even for an empty CUSTOMER_EXITS element, so the caller never stores it
			// as a plain property.
			return true;
		}

		return false;
	}

	public ITransientHierarchyRepository getTransientHierarchyRepository()
	{
		return transientHierarchyRepository;
	}

	public void setTransientHierarchyRepository(ITransientHierarchyRepository transientHierarchyRepository)
	{
		this.transientHierarchyRepository = transientHierarchyRepository;
	}


	/**
	 * Extracts specific information from the view xml.
	 */
	private void analyseViewXml()
	{
		// May build the reader from the string; a string that cannot be read leaves dom null and
		// the analysis is skipped.
		IDomReader dom = getViewXmlDomReader();
		if (dom != null)
		{
			// The reader may already have been walked, so it is rewound to the root before the
			// loop.
			dom.restart();
			if (dom.hasChildren())
			{
				dom.firstChild();
				do
				{
					String name = dom.getName();
					if ("SERVICE_DESCRIPTION".equals(name))
					{
						resetForViewXmlAnalysis();
						if (dom.hasChildren())
						{
							dom.firstChild();
							do
							{
								if (!analyseViewXmlDetail(dom))
								{
									// Only elements with text are stored; Properties, being a
									// Hashtable, would throw on a null value.
									if (dom.getString() != null)
									{
										getProperties().put(dom.getName(), dom.getString());
									}
								}
							}
							while (dom.next());
							dom.childrenCompleted();
						}
					}
				}
				while (dom.next());
				// Closes the top-level walk opened by firstChild, leaving the reader at the root
				// level.
				dom.childrenCompleted();
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric#getCustomerExitServiceDescriptions()
	 */
	public List getCustomerExitServiceDescriptions()
	{
		// Created on demand with room for two entries, so callers always get a list to read or
		// fill, never null.
		if (exitServices == null)
		{
			exitServices = new ArrayList(2);
		}
		return exitServices;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone()
	{
		try
		{
			// The service descriptions are not deep cloned.
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			return null; // should never happen
		}
	}

	/**
	 * Container of the variables.
	 */
	private IVariableContainerBase variableContainer;

	/**
	 * If true, variable values cannot be replaced or filled from view variables.
	 * false by default
	 */
	private boolean ignoreViewVariableValues;


	/**
	 * This is the result of a RRI check.
	 */
	private IResultProperties rriResultProperties;

	/*
	 * XML object view as a String.
	 */
	private String xmlString;

	/*
	 * Reader on the XML object view.
	 */
	private IDomReader xmlReader;

	/**
	 * Parameters for the receiver.
	 */
	private IOBNReceiverParameters obnParameters;

	/**
	 * Null until getCustomerExitServiceDescriptions is first called; filled from CUSTOMER_EXIT
	 * elements by analyseViewXmlDetail.
	 */
	private List/*<IExitServiceDescription>*/ exitServices;

	/**
	 * Repository of the transient hierarchies the selector uses; null until set.
	 */
	private ITransientHierarchyRepository transientHierarchyRepository;
}
