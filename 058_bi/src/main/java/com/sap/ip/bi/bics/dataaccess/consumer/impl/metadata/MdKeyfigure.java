/*
 * Adapts a provider meta object to the key figure metadata interface. Name, text and documents
 * check for a missing provider and return an empty string, false or null. The type, audit and
 * alternative-name getters pass straight through and so require a provider. Documents come from
 * the selector's document service, and service errors are logged and turned into null.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata;

import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ISelectorBase;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.util.Date;

/**
 * ProviderLess imlementation of the class {@link IMdKeyfigure} which is
 * <em>dependent</em> on the provider.
 */
public class MdKeyfigure implements IMdKeyfigure
{
	/**
	 * Can be null; only hasDocuments, getDocuments, getName and getText check for that.
	 */
	IProviderMetaObject providerObject;
	/**
	 * Supplies the document service and the message manager; used only when a provider object
	 * exists.
	 */
	ISelectorBase selectionObject;

	public MdKeyfigure(final ISelectorBase selectionObject, final IProviderMetaObject providerObject)
	{
		this.providerObject = providerObject;
		this.selectionObject = selectionObject;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdMetaObject#getType()
	 */
	@Override
	public MetaObjectType getType()
	{
		// Unlike the InfoProvider class, which returns a fixed type, this reports whatever type
		// the provider object has.
		return providerObject.getType();
	}

	/*
	 * (non-Javadoc)
	 * @seecom.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure#
	 * hasDocuments()
	 */
	@Override
	public boolean hasDocuments()
	{
		// Returns before any service lookup when there is no provider, so a keyfigure without a
		// provider never has documents.
		if (providerObject == null) {
			return false;
		}
		final IBIResourceList list = getDocuments();
		// Null and empty lists both count as having no documents; each call runs a fresh lookup.
		return (list != null && list.size() > 0) ? true : false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure#
	 * getDocuments()
	 */
	@Override
	public IBIResourceList getDocuments()
	{
		if (providerObject == null) {
			return null;
		}
		try {
			// No service means null, which is the same result as a failed lookup.
			final IDocumentsSelectionService documentService = selectionObject.getDocumentsSelectionService();
			if (documentService == null) {
				return null;
			}
			// This wrapper, not the provider object, is passed as the meta object whose documents
			// are requested.
			return documentService.getDocuments(this, null);
		}
		catch (final BIKmBaseException e) {
			// The error is recorded at ERROR level under the key DocumentServiceError, and the
			// method then returns null below.
			selectionObject.getMessageManagerBase().addExceptionMessage(Level.ERROR, IObjectProviderAccess.class,
				"DocumentServiceError", e);
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdMetaObject#getName()
	 */
	@Override
	public String getName()
	{
		if (providerObject == null) {
			// An empty string rather than null, so callers can use the name without a null check.
			return "";
		}
		return providerObject.getName();
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdMetaObject#getText
	 * ()
	 */
	@Override
	public String getText()
	{
		if (providerObject == null) {
			// Same empty-string fallback as getName when there is no provider.
			return "";
		}
		return providerObject.getText();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdMetaObject#getCreatedOn
	 * ()
	 */
	@Override
	public Date getCreatedOn()
	{
		// No null check here, so this and the other audit getters require the provider object to
		// be set.
		return providerObject.getCreatedOn();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdMetaObject#getUpdatedBy
	 * ()
	 */
	@Override
	public String getUpdatedBy()
	{
		return providerObject.getUpdatedBy();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdMetaObject#getCreatedBy
	 * ()
	 */
	@Override
	public String getCreatedBy()
	{
		return providerObject.getCreatedBy();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdMetaObject#getUpdatedOn
	 * ()
	 */
	@Override
	public Date getUpdatedOn()
	{
		return providerObject.getUpdatedOn();
	}

	/*
	 * (non-Javadoc)
	 * @seecom.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure#
	 * hasAlternativeName ()
	 */
	@Override
	public boolean hasAlternativeName()
	{

		// Read directly from the provider; getAlternativeName below also has no fallback.
		return providerObject.hasAlternativeName();
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure#
	 * getAlternativeName()
	 */
	@Override
	public String getAlternativeName()
	{
		return providerObject.getAlternativeName();
	}

}
