/*
 * Describes an InfoProvider by a name, text and optional base provider passed in by the caller,
 * plus a selector that gives access to documents. Documents are fetched on demand through the
 * selector's document service. A service failure is reported to the selector's message manager and
 * becomes a null result. hasDocuments calls getDocuments, so each call queries the service again.
 * Audit fields and the alternative name are fixed as absent.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata;

import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ISelectorBase;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoProvider;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.util.Date;

/**
 * ProviderLess implementation of the interface {@link IMdInfoProvider}
 */

public class MdInfoProvider implements IMdInfoProvider
{
	/**
	 * Set only by the constructor and returned as is by getName.
	 */
	String name;
	String text;
	/**
	 * Source of the document service and of the message manager used to report document errors; it
	 * must be non-null for document lookups.
	 */
	ISelectorBase selectionObject;
	/**
	 * Optional parent provider; it is null when the three-argument constructor is used.
	 */
	MdInfoProvider baseInfoProvider;

	public MdInfoProvider(final ISelectorBase selectionObject, final String name, final String text)
	{
		// Delegates with a null base provider.
		this(selectionObject, name, text, null);
	}

	public MdInfoProvider(final ISelectorBase selectionObject, final String name, final String text,
		final MdInfoProvider baseInfoProvider)
	{
		this.name = name;
		this.text = text;
		this.selectionObject = selectionObject;
		this.baseInfoProvider = baseInfoProvider;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdMetaObject#getType()
	 */
	@Override
	public MetaObjectType getType()
	{
		return MetaObjectType.INFOPROVIDER;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoProvider#
	 * hasDocuments()
	 */
	@Override
	public boolean hasDocuments()
	{
		final IBIResourceList list = getDocuments();
		// A null list (no service or a failed lookup) and an empty list both give false.
		return (list != null && list.size() > 0) ? true : false;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoProvider#getDocuments
	 * ()
	 */
	@Override
	public IBIResourceList getDocuments()
	{
		try {
			final IDocumentsSelectionService documentService = selectionObject.getDocumentsSelectionService();
			if (documentService == null) {
				return null;
			}
			// Passes this object as the meta object the documents belong to; the second argument
			// is null.
			return documentService.getDocuments(this, null);
		}
		catch (final BIKmBaseException e) {
			// Reported at ERROR level under the key DocumentServiceError, with
			// IObjectProviderAccess as the source class. Execution then falls through to return
			// null, so callers see the same result as when there is no service.
			selectionObject.getMessageManagerBase().addExceptionMessage(Level.ERROR, IObjectProviderAccess.class,
				"DocumentServiceError", e);
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdMetaObject#
	 * getName()
	 */
	@Override
	public String getName()
	{
		return name;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdMetaObject#getText
	 * ()
	 */
	@Override
	public String getText()
	{
		return text;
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
		// No audit data is kept for this object, so this method and the other three audit getters
		// return null.
		return null;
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
		return null;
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
		return null;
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
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @seecom.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoProvider#
	 * hasAlternativeName ()
	 */
	@Override
	public boolean hasAlternativeName()
	{
		// Always false, which matches getAlternativeName returning null.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @seecom.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoProvider#
	 * getAlternativeName()
	 */
	@Override
	public String getAlternativeName()
	{
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @seecom.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoProvider#
	 * getBaseInfoProvider()
	 */
	@Override
	public IMdInfoProvider getBaseInfoProvider()
	{
		// May be null; a non-null value can have its own base provider, which forms a chain.
		return baseInfoProvider;
	}

}
