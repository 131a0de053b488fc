/*
 * Describes one metadata item and its item data, which it loads from class-path resources named
 * after the item and caches in fields. Parameter references are filtered against the owning
 * model's version as they are added, and getForModel copies the item into another model when that
 * model has no item of the same name. Defaults, initials, transformation sets, custom lists and
 * resources, and icons each load on first use through ItemDataHelper, using a class from the
 * metadata provider as the resource anchor. Custom lists are parsed from XML into parameter trees,
 * which getCustomParameterAsBuilder then searches by child name.
 */
package com.sap.ip.bi.web.metadata.definition.common;

import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterEnumeration;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.localization.LocalizationService;
import com.sap.ip.bi.base.service.logging.LoggingService;
import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.IMdItem;
import com.sap.ip.bi.metadata.IMdModel;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.IMdParameterReference;
import com.sap.ip.bi.metadata.MdItemClass;
import com.sap.ip.bi.metadata.impl.AbstractMetadataObject;
import com.sap.ip.bi.metadata.impl.MdModel;
import com.sap.ip.bi.metadata.impl.OrderedUniqueMdParameterReferenceStorage;
import com.sap.ip.bi.metadata.impl.design.MdDesignParameterReference;
import com.sap.ip.bi.util.OrderedUniqueStringStorage;
import com.sap.ip.bi.util.StreamUtils;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;
import com.sap.ip.bi.web.metadata.definition.IMetadataProvider;
import com.sap.ip.bi.web.metadata.v070.Localization;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Item extends AbstractMetadataObject implements IMdItem
{
	/**
	 * Null until getDefaults first runs; after that it is never null, because a missing resource
	 * yields an empty list.
	 */
	private IParameterList defaults;
	/**
	 * Deploy-time transformations, keyed "0" to "9"; loaded lazily by getDeployTransformations.
	 */
	private OrderedUniqueStringStorage dttTrans;

	private String implClass;
	private IParameterList initials;

	/**
	 * Parsed custom lists, keyed by file extension. An entry is stored before parsing starts, so a
	 * failed parse still leaves a list cached.
	 */
	private final HashMap<String, IParameterList> customLists = new HashMap<String, IParameterList>();

	/**
	 * Raw custom resource text, keyed by extension. A missing resource is stored as "" so the next
	 * call does not search for it again.
	 */
	private final HashMap<String, String> custom = new HashMap<String, String>();

	private MdItemClass mdItemClass;
	/**
	 * References keyed by the referenced parameter's name, not by the reference itself.
	 */
	private final OrderedUniqueMdParameterReferenceStorage parameterReferences = new OrderedUniqueMdParameterReferenceStorage();

	private OrderedUniqueStringStorage valTrans;
	
	/**
	 * Both image fields are cached the same way; loadImage returns an empty array rather than
	 * null, so each resource is looked up once.
	 */
	private byte[] imageSmall;
	
	private byte[] imageLarge;

	/**
	 * Each reference goes through addParameterReference, so references not delivered for the
	 * model's version are dropped here.
	 */
	public Item(IMetadataProvider mdProvider, IMdModel mdModel, String name, String caption, String description, String captionKey, String descriptionKey, int deliveryVersion, boolean isVisible,
			IMdGroup mdGroup,
			MdItemClass mdItemClass, IMdParameterReference[] parameterReferences)
	{
		super(mdProvider, mdModel, name, caption, description, captionKey, descriptionKey, deliveryVersion, isVisible, mdGroup);
		this.mdItemClass = mdItemClass;
		for (IMdParameterReference parameterReference : parameterReferences)
		{
			addParameterReference(parameterReference);
		}
	}

	/**
	 * Copies this item's descriptive fields and references into a new Item bound to the given
	 * model; the new constructor checks the references again against that model's version.
	 */
	protected IMdItem createDynamicInstance(IMetadataProvider mdProvider, IMdModel model)
	{
		IMdItem newItem = new Item(mdProvider, model, name, caption, description, caption_key, description_key, getDeliveryVersion(), isVisible(), getMdGroup(), getItemClass(), getParameterReferences());
		return newItem;
	}
	
	/**
	 * With a model, a reference is kept only when both it and its parameter are delivered for the
	 * model's version. Without a model, every reference is kept.
	 */
	protected void addParameterReference(IMdParameterReference parameterReference)
	{
		if (getMdModel() != null)
		{
			// parameterReference and parameter must be delivered for current model version
			if (parameterReference.isDelivered(getMdModel().getVersion()) && parameterReference.getParameter().isDelivered(getMdModel().getVersion()))
			{
				parameterReferences.addElement(parameterReference.getParameter().getName(), parameterReference);
			}
		}
		else
		{
			parameterReferences.addElement(parameterReference.getParameter().getName(), parameterReference);
		}
	}
	
	/**
	 * Wraps the parameter in a design reference and applies the same version filter.
	 */
	protected void addParameterReference(IMdParameter parameter, boolean mandatory, boolean visible, int deliveryVersion)
	{
		IMdParameterReference paramRef = new MdDesignParameterReference(parameter, mandatory, visible, deliveryVersion);
		addParameterReference(paramRef);
	}

	/**
	 * Only the parameter references are trimmed to maxDeliveryVersion.
	 */
	public void cleanUpVersions(int maxDeliveryVersion)
	{
		if (parameterReferences != null)
		{
			parameterReferences.cleanUpVersions(maxDeliveryVersion);
		}
		if (initials != null)
		{
		}
		if (defaults != null)
		{
		}
	}
	
	public String getData(String dataType) 
	{
		return null;
	}

	public String[] getDataTypes() 
	{
		return null;
	}

	/**
	 * Reuses the model's own item of the same name when one exists. Otherwise it builds a copy,
	 * registers it with the model so later calls find it, and returns it. The model must be an
	 * MdModel for that registration cast. A null model returns this item unchanged.
	 */
	public IMdItem getForModel(IMdModel model)
	{
		if (model != null)
		{
			IMdItem item = model.getMdItem(getName());
			if (item != null)
			{
				return item;
			}
			else
			{
				item = createDynamicInstance(getMdProvider(), model);
				((MdModel) model).addMdItem(item);
				return item;
			}
		}
		else
		{
			return this;
		}
	}

	/**
	 * Loads "<name>.defaults.xml" relative to the provider's defaults storage class on the first
	 * call. If the class is null or the file is absent, the result is an empty list.
	 */
	public IParameterList getDefaults()
	{
		if (defaults == null)
		{
			String name = getName();
			String dataXmlSuffix = ".defaults";
			Class<?> itemDataClass = getMdProvider().getStorageClassDefaults(getItemClass());
			defaults = ItemDataHelper.loadItemData(name, dataXmlSuffix, itemDataClass);
		}
		return defaults;
	}

	/**
	 * Same lazy load as getDefaults, but reads "<name>.initials.xml" through the initials storage
	 * class.
	 */
	public IParameterList getInitials()
	{
		if (initials == null)
		{
			String name = getName();
			String dataXmlSuffix = ".initials";
			Class<?> itemDataClass = getMdProvider().getStorageClassInitials(getItemClass());
			initials = ItemDataHelper.loadItemData(name, dataXmlSuffix, itemDataClass);
		}
		return initials;
	}
	
	/**
	 * Reads "<name>.<extension>.xml" once per extension. Each top-level node becomes a parameter,
	 * and its element children become child parameters, built recursively.
	 */
	public IParameterList getCustomList(String extension)
	{
		IParameterList customList = customLists.get(extension);
		if (customList == null)
		{
			String name = getName();
			Class<?> itemDataClass = getMdProvider().getStorageClassInitials(getItemClass());
			customList=ParameterFactory.createParameterList();
			// The list is cached before loading, so a parse exception leaves whatever was built so
			// far in place, and later calls do not retry.
			customLists.put(extension, customList);
			try
			{
				String scriptsData = ItemDataHelper.loadDataXml(name + '.' + extension + ".xml", itemDataClass);

				if (scriptsData != null)
				{
					IDomReader domReaderHtml = DomReaderWriterFactory.createDomReader(scriptsData, false, false, null);
					int index = 0;
					boolean firstRun = true;
					// Visits the root's children in order. The first pass moves to the first
					// child, and each later pass moves to the next sibling.
					do
					{
						if (firstRun)
						{
							domReaderHtml.firstChild();
							firstRun = false;
						}
						else
						{
							domReaderHtml.next();
						}
						Node currentNode = domReaderHtml.getCurrentNode();
						String nodeName = currentNode.getNodeName();
						// By DOM rules an element node's value is null, so an element at this
						// level gets no value and carries only its children.
						String nodeValue = currentNode.getNodeValue();
						IParameter scriptsExtends = ParameterFactory.createParameter(nodeName, nodeValue);
						NamedNodeMap attributes = currentNode.getAttributes();
						// A node marked allowMany is set with a running index that starts at 0 for
						// this list; any other node is set without an index.
						if (attributes != null && attributes.getNamedItem("allowMany") != null)
						{
							customList.set(scriptsExtends, index++);
						}
						else
						{
							customList.set(scriptsExtends);
						}
						processNodeChildren(currentNode, scriptsExtends);
						
					} while (domReaderHtml.hasMoreElements());
				}
			}
			catch (Exception e)
			{
				// The error is logged in English with the extension as its argument, and the stack
				// trace is logged next. The partly built list is still returned.
				ILocalizableText errorInScripts = LocalizationService.getInstance().getLocalization(Locale.ENGLISH).getLocalizableText(Localization.class,
						"custom_parameters_incorrect", new Object[] { extension });
				LoggingService.getInstance().getLocation(getClass()).log(Severity.ERROR, errorInScripts);
				LoggingService.getInstance().getLocation(getClass()).catching(e);
			}
		}
		return customList;
	}
	
	/**
	 * Getter for a custom parameter in the custom XML file.
	 * 
	 * @param extension
	 *            File extension of the custom XML document (xxx.extension.xml)
	 * @param parameterName
	 *            The name of the parameter in the custom XML file
	 * @return The BiStringBuilder containing the contents of the node with the
	 *         given name in the given XML file
	 */
	public BiStringBuilder getCustomParameterAsBuilder(String extension, String parameterName)
	{
		IParameterList scriptsChildList = ParameterFactory.createParameterList();
		BiStringBuilder allScripts = BiStringBuilderFactory.getNextAvailable(getClass());
		scriptsChildList = getCustomList(extension);
		// Each top-level parameter in the list adds the value of its direct child named
		// parameterName, if it has one. For example, two top-level nodes that each have a matching
		// child give both values, each followed by CRLF.
		if (!scriptsChildList.isEmpty())
		{
			ParameterEnumeration parameters = scriptsChildList.getParameters();
			while (parameters.hasMoreElements())
			{
				IParameter parameter = parameters.nextElement();
				processScriptExtension(parameter, parameterName, allScripts);
			}
		}
		return allScripts;
	}
	
	/**
	 * Getter for InputStream of a custom resource file
	 * 
	 * @param extension
	 *            File extension of the custom resource (xxx.extension)
	 * @return InputStream of the contents of the resource file
	 */
	public InputStream getCustomStream(String extension)
	{
		InputStream customStream = null;
		// Streams the text cached by getCustomResource, so a missing resource gives a stream over
		// "".
		customStream = StreamUtils.toInputStream(getCustomResource(extension));
		return customStream;
	}
	
	/**
	 * Getter for a file freely stored within the data folder 
	 * the file should have the following file name structure:
	 * aaaa.extension
	 * 
	 * @param extension
	 *            File extension of the custom resource
	 * @return The contents of the resource, or an empty string if it was not found
	 */
	public String getCustomResource(String extension)
	{
		// Loads "<name>.<extension>" (with no ".xml" added) through the initials storage class,
		// but only when nothing is cached yet for this extension.
		if (custom.get(extension) == null)
		{
			String name = getName();
			Class<?> itemDataClass = getMdProvider().getStorageClassInitials(getItemClass());
			try
			{
				String customData = ItemDataHelper.loadDataXml(name + '.' + extension, itemDataClass);
				if (customData!=null)
				{
					custom.put(extension, customData);
				}
				else 
				{
					custom.put(extension, "");
				}
			}
			catch (Exception e)
			{
				// Nothing is cached on failure, so the next call tries again, and this call
				// returns null.
				ILocalizableText errorInScripts = LocalizationService.getInstance().getLocalization(Locale.ENGLISH).getLocalizableText(Localization.class,
						"custom_resource_incorrect", new Object[] { extension });
				LoggingService.getInstance().getLocation(getClass()).log(Severity.ERROR, errorInScripts);
				LoggingService.getInstance().getLocation(getClass()).catching(e);
			}
		}
		return custom.get(extension);
	}

	
	/**
	 * Builds the child list for parentParameter from the element children of currentNode,
	 * recursing to any depth. Non-element nodes such as whitespace text are skipped, but an
	 * element with only text children still gets an empty child list.
	 */
	private void processNodeChildren(Node currentNode, IParameter parentParameter)
	{
		NodeList childNodes = currentNode.getChildNodes();
		if (childNodes.getLength() > 0)
		{
			IParameterList extendChildren = ParameterFactory.createParameterList();
			parentParameter.setChildList(extendChildren);
			int index = 0;
			for (int i = 0; i < childNodes.getLength(); i++)
			{
				Node childNode = childNodes.item(i);
				if (childNode.getNodeType() == Node.ELEMENT_NODE)
				{
					String childName = childNode.getNodeName();
					NamedNodeMap attributes = childNode.getAttributes();
					String childValue = null;
					// A "value" attribute supplies the value. If hasContent is also present and
					// the CDATA check below passes, the CDATA text replaces it.
					if (attributes != null && attributes.getNamedItem("value") != null)
					{
						childValue = attributes.getNamedItem("value").getNodeValue();
					}
					if (attributes != null && attributes.getNamedItem("hasContent") != null)
					{
						NodeList contentNodes = childNode.getChildNodes();
						// Only the second child node is checked for CDATA. For example, in <x
						// hasContent="1">, a newline followed by a CDATA section gives a
						// whitespace text node at index 0 and the CDATA at index 1, whose trimmed
						// text becomes the value.
						if (contentNodes != null && contentNodes.getLength() > 1)
						{
							Node childValueNode = contentNodes.item(1);
							if (childValueNode.getNodeType() == Node.CDATA_SECTION_NODE)
							{
								childValue = childValueNode.getNodeValue();
								if (childValue != null)
								{
									childValue = childValue.trim();
								}
							}
						}
					}
					IParameter childParameter = ParameterFactory.createParameter(childName, childValue);
					// Same allowMany rule as the top level, with a counter that restarts at 0 for
					// each parent.
					if (attributes != null && attributes.getNamedItem("allowMany") != null)
					{
						extendChildren.set(childParameter, index++);
					}
					else
					{
						extendChildren.set(childParameter);
					}
					processNodeChildren(childNode, childParameter);
				}
			}
		}
	}

	/**
	 * Looks for up to ten files, "<name>.dtt.0.xml" through "<name>.dtt.9.xml", through the
	 * design-time storage class, and caches the result even when it is empty.
	 */
	public OrderedUniqueStringStorage getDeployTransformations()
	{
		if (dttTrans == null)
		{
			String name = getName();
			String dataXmlSuffix = ".dtt";
			Class<?> designTimeClass = getMdProvider().getStorageClassDesignTimeTrans(getItemClass());
			dttTrans = ItemDataHelper.loadNumberedItemDatas(name, dataXmlSuffix, designTimeClass);
		}
		return dttTrans;
	}

	/**
	 * Same numbered lookup as getDeployTransformations, using the ".val" suffix and the validation
	 * storage class.
	 */
	public OrderedUniqueStringStorage getValidationTransfomations()
	{
		if (valTrans == null)
		{
			String name = getName();
			String dataXmlSuffix = ".val";
			Class<?> validationClass = getMdProvider().getStorageClassValidation(getItemClass());
			valTrans = ItemDataHelper.loadNumberedItemDatas(name, dataXmlSuffix, validationClass);
		}
		return valTrans;
	}
	public MdItemClass getItemClass()
	{
		return mdItemClass;
	}

	public IMdGroup getMdGroup()
	{
		return super.getMdGroup();
	}

	public String getMimeRepositoryPathForIcon()
	{
		return null;
	}
	
	public String getMimeRepositoryPathForPreviewIcon()
	{
		return null;
	}
	
	/**
	 * Returns null when no reference is stored under this parameter name.
	 */
	public IMdParameterReference getParameterReference(String name)
	{
		IMdParameterReference value = parameterReferences.getElement(name);
		if (value == null)
			return null;
		else
			return value;
	}

	/**
	 * Names follow the storage's key order, matching the order of getParameterReferences.
	 */
	public String[] getParameterReferenceNames()
	{
		String[] values = new String[parameterReferences.size()];
		parameterReferences.keys().toArray(values);
		return values;
	}

	public IMdParameterReference[] getParameterReferences()
	{
		IMdParameterReference[] parameterReferences = new IMdParameterReference[this.parameterReferences.size()];
		this.parameterReferences.elements().toArray(parameterReferences);
		return parameterReferences;
	}

	public boolean hasParameters()
	{
		return (parameterReferences.size() > 0) ? true : false;
	}

	public boolean isVisible()	
	{
		return super.isVisible();
	}
	
	public boolean isDelivered(int version)
	{
		return super.isDelivered(version);
	}
	
	protected void setMdItemClass(MdItemClass mdItemClass)
	{
		this.mdItemClass = mdItemClass;
	}

	protected void setMdItemGroup(IMdGroup mdItemGroup)
	{
		super.setMdItemGroup(mdItemGroup);
	}

	/**
	 * Calling this triggers the lazy loads of defaults, initials and both transformation sets, so
	 * the first call may read resources.
	 */
	public String toString()
	{
		String EOL = System.getProperty("line.separator");
		BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(Item.class);

		sb.append("[Item]").append(EOL);
		sb.append(super.toString()).append(EOL);
		String mdItemClassString = (mdItemClass != null ? mdItemClass.toString() : "[null]");
		sb.append("  [Item Class] = '").append(mdItemClassString).append("'").append(EOL);
		sb.append("  [Parameters]");
		if (parameterReferences != null)
		{
			if (parameterReferences.isEmpty() == true)
			{
				sb.append(" = [empty]");
			}
			else
			{
				Iterator<IMdParameterReference> iterator = parameterReferences.elements().iterator();
				while (iterator.hasNext())
				{
					IMdParameterReference mdParametersReference = iterator.next();
					String mdParameterReferenceString = mdParametersReference.toString();
					sb.append(EOL).append("    ").append(mdParameterReferenceString);
				}
			}
		}
		else
			sb.append(" = '[null]'");
		sb.append(EOL);
		sb.append("  [Defaults]");
		IParameterList localDefaults = getDefaults();
		if (localDefaults == null || localDefaults.isEmpty() == true)
		{
			sb.append(" = [empty]");
		}
		else
		{
			// StringTokenizer treats each character of the line separator as a delimiter and drops
			// empty tokens. With "\r\n", blank lines in the list text disappear and each remaining
			// line is indented by four spaces.
			StringTokenizer st = new StringTokenizer(localDefaults.toString(), EOL);
			while (st.hasMoreTokens())
			{
				String s = st.nextToken();
				sb.append(EOL).append("    ").append(s);
			}
		}
		sb.append(EOL);
		sb.append("  [Intials]");
		IParameterList localInitials = getInitials();
		if (localInitials == null || localInitials.isEmpty() == true)
		{
			sb.append(" = [empty]");
		}
		else
		{
			StringTokenizer st = new StringTokenizer(localInitials.toString(), EOL);
			while (st.hasMoreTokens())
			{
				String s = st.nextToken();
				sb.append(EOL).append("    ").append(s);
			}
		}
		sb.append(EOL);
		sb.append("  [Validation Transform (VAL)]");
		OrderedUniqueStringStorage localValTrans = getValidationTransfomations();
		if (localValTrans != null)
		{
			if (localValTrans.size() > 0)
			{
				Iterator<String> iterator = localValTrans.keys().iterator();
				while (iterator.hasNext())
				{
					String key = iterator.next();
					sb.append(EOL).append("    ").append("[Key] = '").append(key).append("' [Value] = '").append(localValTrans.getElement(key)).append("'");
				}
			}
			else
				sb.append(" = [empty]");
		}
		else
			sb.append(" = [empty]");
		sb.append(EOL);
		sb.append("  [Deploy-Time-Transform (DTT)]");
		OrderedUniqueStringStorage localDttTrans = getDeployTransformations();
		if (localDttTrans != null)
		{
			if (localDttTrans.size() > 0)
			{
				Iterator<String> iterator = localDttTrans.keys().iterator();
				while (iterator.hasNext())
				{
					String key = iterator.next();
					sb.append(EOL).append("    ").append("[Key] = '").append(key).append("', [Value] = '").append(localDttTrans.getElement(key)).append("'");
				}
			}
			else
				sb.append(" = [empty]");
		}
		else
			sb.append(" = [empty]");
		sb.append(EOL);
		// Resolves the pooled builder to a string and releases it, so sb must not be used after
		// this line.
		return sb.resolveAndRelease();
	}

	/**
	 * Loads "<name>.small.gif" through the defaults storage class. getImageLarge does the same
	 * with "large".
	 */
	public byte[] getImageSmall()
	{
		if (imageSmall == null)
		{
			String name = getName();
			String imageNameSuffix = "small";
			Class<?> itemDataClass = getMdProvider().getStorageClassDefaults(getItemClass());
			imageSmall = ItemDataHelper.loadImage(name, imageNameSuffix, itemDataClass);
		}
		return imageSmall;
	}
	
	public byte[] getImageLarge()
	{
		if (imageLarge == null)
		{
			String name = getName();
			String imageNameSuffix = "large";
			Class<?> itemDataClass = getMdProvider().getStorageClassDefaults(getItemClass());
			imageLarge = ItemDataHelper.loadImage(name, imageNameSuffix, itemDataClass);
		}
		return imageLarge;
	}

	/**
	 * Process a single parameter if this is a  valid script extension
	 * 
	 * @param parameter
	 *            The parameter to process
	 * @param paramName
	 *            The name of the path parameter
	 * @param content
	 *            The string parameter to which we appending the path
	 *            parameter
	 */
	private void processScriptExtension(IParameter parameter, String paramName, BiStringBuilder content)
	{
		// Parameters without children add nothing.
		IParameterList childList = parameter.getChildList();
		if (childList.isEmpty())
		{
			return;
		}
		
		if (childList.exists(paramName))
		{
			IParameter parameterObj = childList.getParameter(paramName);
			String value = parameterObj.getValue();				

			// The value is appended as is, followed by CRLF, so several matches accumulate in call
			// order.
			content.append(value);
			content.append("\r\n");
			return;
			
		}
	}	
}
