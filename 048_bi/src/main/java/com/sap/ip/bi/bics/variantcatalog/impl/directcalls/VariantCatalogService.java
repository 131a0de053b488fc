/*
 * Keeps a catalog of variable variants for one context, fetched from the BW backend over RFC and
 * split into a user (personal) list and a public list. The context name and type come from the
 * service description in isApplicable or from the setters. Changing either one drops the cached
 * lists, so the next getUserVariants or getPublicVariants call runs BICS_PROV_VARIANT_GET_CATALOG
 * again. Package-level hooks add a variant, move the default flag, report a deletion or reset the
 * cache, and list changes are reported through the variant catalog manager. initialization must
 * run before destroy or addVariant, since both use that manager, and applyVariant replays a
 * variant's XML into the matching variable processors.
 */
package com.sap.ip.bi.bics.variantcatalog.impl.directcalls;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.environment.ICapabilityService;
import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariant;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalogService;
import com.sap.ip.bi.base.application.variableprocessor.variants.IVariantCatalogServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.resource.bi.base.BWProviderCapability;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;
import java.nio.charset.StandardCharsets;

/**
 * Implementation of IVariantCatalogService.
 */
public class VariantCatalogService extends RfcService<IVariantCatalogService> implements IVariantCatalogService
{
	/**
	 * Returned by the getters when loading reports failure, so callers get an empty list instead
	 * of null; one instance is shared by every service.
	 */
	private static final IModifiableListBase<Variant> EMPTY_UNMODIFIABLE_LIST = ModifiableList.createEmptyUnmodifiableList();
	private String contextName;
	private VariantContextType contextType;
	/**
	 * Null means the catalog is not loaded yet; both lists are set and cleared together, and they
	 * stay locked except during the short edits made in this class.
	 */
	private IModifiableListBase<Variant> userVariants;
	private IModifiableListBase<Variant> publicVariants;
	/**
	 * Comes from the service description and is handed to each Variant built here.
	 */
	private IVariableProcessor variableProcessor;
	/**
	 * Created in initialization; used to report list changes and to unregister in destroy.
	 */
	private IVariantCatalogManager variantCatalogManager;

	@Override
	public boolean isShareable()
	{
		return true;
	}

	@Override
	public void destroy()
	{
		variableProcessor = null;
		userVariants = null;
		publicVariants = null;
		// Relies on initialization having run, otherwise the manager field is null here.
		variantCatalogManager.unregisterVariantCatalogService(this);
		super.destroy();
	}

	public VariantContextType getContextType()
	{
		return contextType;
	}

	public void setContextType(VariantContextType contextType)
	{
		// AO document context types are rejected unless the backend reports the capability; all
		// other types pass.
		if (!supportsVariantContextType(contextType))
		{
			throw new UnsupportedOperationException("Context type " + contextType.getName() + " not supported!");
		}
		this.contextType = contextType;
		// Clearing the cache makes the next getter reload from the backend with the new type.
		this.userVariants = null;
		this.publicVariants = null;
	}

	boolean supportsVariantContextType(VariantContextType contextType)
	{
		if ( (contextType == VariantContextType.AO_DOCUMENT_MERGED) || (contextType == VariantContextType.AO_DOCUMENT_UNMERGED) )
		{
			ICapabilityService capabilityService = getSystemDescription().getCapabilityService();
			if (capabilityService != null)
			{
				return getSystemDescription().getCapabilityService().isSupported(BWProviderCapability.VARIANT_CONTEXT_AO_DOCUMENT);
			}
			// Without a capability service the AO document types count as unsupported.
			return false;
		}
		return true;
	}

	public String getContextName()
	{
		return contextName;
	}

	public void setContextName(String contextName)
	{
		this.contextName = contextName;
		this.userVariants = null;
		this.publicVariants = null;
	}

	/**
	 * Loads the catalog on the first call; later calls first drop variants marked deleted and then
	 * return the cached list.
	 */
	public IUnmodifiableList<Variant> getUserVariants()
	{
		if (!loadVariants())
		{
			return EMPTY_UNMODIFIABLE_LIST;
		}
		return userVariants;
	}

	public IUnmodifiableList<Variant> getPublicVariants()
	{
		if (!loadVariants())
		{
			return EMPTY_UNMODIFIABLE_LIST;
		}
		return publicVariants;
	}

	boolean loadVariants()
	{
		// First access after a reset fetches the catalog for the current contextType and
		// contextName, so contextType must be set by then because its code is read here.
		if (userVariants == null)
		{
			// get the variants from the backend
			IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_VARIANT_GET_CATALOG"); //$NON-NLS-1$
			IRfcStructure importing = function.getImportingParameters();
			importing.set("I_TYPE", contextType.getCode()); //$NON-NLS-1$
			importing.set("I_APPNM", contextName); //$NON-NLS-1$
			function.execute();
			IRfcTable variants = function.getTablesParameters().getTable("E_T_CATALOG"); //$NON-NLS-1$
			// create the containers and fill them
			userVariants = ModifiableList.createModifiableList(getSessionAnchor());
			publicVariants = ModifiableList.createModifiableList(getSessionAnchor());
			variants.beforeFirstRow();
			while (variants.nextRow())
			{
				Variant variant = new Variant(this, variableProcessor, variants.getTableRow());
				if (variant.isUserVariant())
				{
					userVariants.add(variant);
				}
				else
				{
					publicVariants.add(variant);
				}
			}
			// Every later edit in this class unlocks the lists, changes them and locks them again.
			userVariants.setLocked(true);
			publicVariants.setLocked(true);
		}
		else
		{
			// delete variants that sit in the container, but actually have
			// been deleted
			userVariants.setLocked(false);
			publicVariants.setLocked(false);
			Iterator<Variant> it;
			it = userVariants.iterator();
			while (it.hasNext())
			{
				Variant variant = it.next();
				if (variant.isDeleted())
				{
					it.remove();
				}
			}
			it = publicVariants.iterator();
			while (it.hasNext())
			{
				Variant variant = it.next();
				if (variant.isDeleted())
				{
					it.remove();
				}
			}
			userVariants.setLocked(true);
			publicVariants.setLocked(true);
		}
		// True once the lists exist, which holds after either branch completes.
		return userVariants != null;
	}

	void addVariant(IVariant variant)
	{
		Variant internalVariant = (Variant) variant;
		if ( loadVariants() )
		{
			// A public variant replaces any cached entry with the same name, so a variant saved
			// over an existing public variant A appears only once.
			if ( (null != publicVariants) && !internalVariant.isUserVariant() && !publicVariants.contains(internalVariant))
			{
				publicVariants.setLocked(false);
				if ( null != publicVariants.get(internalVariant.getName()))
				{
					// In case the variant already existed as a public one, it needs to be deleted
					publicVariants.remove(internalVariant.getName());
				}
				publicVariants.add(internalVariant);
				publicVariants.setLocked(true);
			}
			// User variants are only appended; no lookup by name is done for them.
			if ( (null != userVariants) && internalVariant.isUserVariant() && !userVariants.contains(internalVariant))
			{
				userVariants.setLocked(false);
				userVariants.add(internalVariant);
				userVariants.setLocked(true);
			}
			// The manager is told even when neither list changed.
			variantCatalogManager.notifyVariantListChange(this);
		}
	}

	public IVariant createUserVariant(String description)
	{
		// A personal variant gets no name here, only its description, and it joins a cached list
		// only through addVariant.
		IRfcStructure header = getRfcProxy().createStructure("RSR_S_PARA_CATALOG"); //$NON-NLS-1$
		header.set("PERSONAL", true); //$NON-NLS-1$
		header.set("TXTLG", description); //$NON-NLS-1$
		return new Variant(this, variableProcessor, header);
	}

	public IVariant createPublicVariant(String name, String description)
	{
		// The name given here is what addVariant later uses to replace an older public entry with
		// that name.
		IRfcStructure header = getRfcProxy().createStructure("RSR_S_PARA_CATALOG"); //$NON-NLS-1$
		header.set("PARAMNM", name); //$NON-NLS-1$
		header.set("TXTLG", description); //$NON-NLS-1$
		return new Variant(this, variableProcessor, header);
	}

	@Override
	public boolean isApplicable()
	{
		if (!super.isApplicable())
		{
			return false;
		}
		// check whether the method is supported
		if (null == getRfcProxy().createFunctionWithGracefulFailure("BICS_PROV_VARIANT_GET_CATALOG")) //$NON-NLS-1$
		{
			return false;
		}

		// update params if necessary
		IVariantCatalogServiceDescription serviceDescription = (IVariantCatalogServiceDescription) getServiceDescription();
		// The context is read again only when it differs from the description; when it matches,
		// the current settings, including variableProcessor, are kept.
		if ( (null == contextName) || (null == contextType) || !contextName.equals(serviceDescription.getContextName())
			|| !contextType.equals(serviceDescription.getContextType()) )
		{
			contextName = serviceDescription.getContextName();
			contextType = serviceDescription.getContextType();
			// An empty or missing context name, or a missing type, makes the service not
			// applicable.
			if ( (null == contextName) || (contextName.length() == 0) )
			{
				return false;
			}
			if (null == contextType)
			{
				return false;
			}
			variableProcessor = serviceDescription.getVariableProcessor();
			if (!supportsVariantContextType(contextType))
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public void initialization()
	{
		super.initialization();
		IVariantCatalogManagerServiceDescription variantCatalogManagerServiceDescription = IVariantCatalogManager.SERVICE_TYPE
			.createServiceDescription(getSessionAnchor());
		// The manager is created through the service manager and this instance registers with it;
		// destroy undoes the registration.
		variantCatalogManager = variantCatalogManagerServiceDescription.createService(getServiceManager(), getServiceManager());
		variantCatalogManager.registerVariantCatalogService(this);
	}

	@Override
	public void doPreProcessing(IRfcFunction function)
	{
		super.doPreProcessing(function);
		IRfcStructure importing = function.getImportingParameters();
		// Adds the context to each function passed in here, but only to functions that declare
		// these fields.
		if (importing.hasField("I_APPTYPE"))
		{
			importing.set("I_APPTYPE", contextType.getCode());
		}
		if (importing.hasField("I_APPNAME"))
		{
			importing.set("I_APPNAME", contextName);
		}
	}

	public boolean applyVariant(IVariant variant, Map<String, IVariableProcessor> variableProcessors)
	{
		// Each child element of the VARIANT root that has a name attribute goes to the processor
		// registered under that name; elements without the attribute or without a matching
		// processor are skipped.
		IDomReader domReader = getDomReader(variant.getVariantXml(), "VARIANT");
		domReader.firstChild();
		// The do-while handles the element that firstChild positioned on before it advances to the
		// next one.
		do
		{
			if (domReader.hasAttribute("name"))
			{
				String name = domReader.getAttributeString("name");
				IVariableProcessor variableProcessor = variableProcessors.get(name);
				if (variableProcessor != null)
				{
					variableProcessor.setStateByXml(domReader);
				}
			}
		}
		while (domReader.next());
		domReader.childrenCompleted();
		return true;
	}

	private IDomReader getDomReader(String xml, String domRootTagName)
	{
		ByteArrayInputStream inputStream = null;
		// The declared encoding is replaced by utf-8 to match the bytes produced below. For
		// example, encoding="ISO-8859-1" becomes encoding="utf-8". Text without this exact
		// declaration prefix is encoded as UTF-8, the parser's default without a declaration.
		int encodingStart = xml.indexOf("<?xml version=\"1.0\" encoding=\"");
		// 30 is the length of the matched prefix, so encodingStart lands on the first character of
		// the encoding name and encodingEnd lands on its closing quote.
		if (encodingStart >= 0)
		{
			encodingStart += 30;
			int encodingEnd = xml.indexOf("\"", encodingStart);
			try
			{
				xml = xml.substring(0, encodingStart) + "utf-8" + xml.substring(encodingEnd);
				inputStream = new ByteArrayInputStream(xml.getBytes("utf-8"));
			}
			catch (UnsupportedEncodingException e)
			{
				// Falls back to the platform default charset.
				inputStream = new ByteArrayInputStream(xml.getBytes());
			}
		}
		else
		{
			inputStream = new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
		}
		return DomReaderWriterFactory.createDomReader(inputStream, true, true, domRootTagName);
	}

	/**
	 * Notify that the default variant has changed. This resets the default flag of every other
	 * variant, excepting the one passed.
	 */
	void updateDefaultVariant(Variant defaultVariant)
	{
		// Nothing is reset while the catalog is not loaded; publicVariants is set whenever
		// userVariants is.
		if (null != userVariants)
		{
			userVariants.setLocked(false);
			publicVariants.setLocked(false);

			Iterator<Variant> it;
			it = userVariants.iterator();
			while (it.hasNext())
			{
				Variant variant = it.next();
				// For example, if A was the default and B becomes the default, A's flag is cleared
				// and B keeps its own.
				if (variant.isDefaultVariant() && !variant.equals(defaultVariant))
				{
					variant.setDefaultVariant(false);
				}
			}
			it = publicVariants.iterator();
			while (it.hasNext())
			{
				Variant variant = it.next();
				if (variant.isDefaultVariant() && !variant.equals(defaultVariant))
				{
					variant.setDefaultVariant(false);
				}
			}

			userVariants.setLocked(true);
			publicVariants.setLocked(true);
		}
	}

	void notifyDeletedVariant(Variant variant)
	{
		// The variant stays in the lists here; loadVariants prunes it later through its deleted
		// flag.
		variantCatalogManager.notifyVariantListChange(this);
	}

	void notifyVariantListChange()
	{
		// Drops the cache so the next getter call fetches the catalog again.
		userVariants = null;
		publicVariants = null;
	}

}
