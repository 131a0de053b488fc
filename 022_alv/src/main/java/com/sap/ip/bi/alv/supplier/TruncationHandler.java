package com.sap.ip.bi.alv.supplier;

import com.sap.ip.bi.alv.api.internal.IAlvApiInternal2;
import com.sap.ip.bi.alv.wdp.IMessageALV;
import com.sap.tc.cmi.annotations.CMINoSuchAnnotationException;
import com.sap.tc.cmi.annotations.ICMIAnnotationProvider;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

import java.util.Collection;

/***********************************************************************************************************************
 * This class handles the truncation of the output node. The usage is simple: Construct an object of this type, pass an
 * IAlvApiInternal2, then call the verifyTruncation() Method.
 ***********************************************************************************************************************
 * 
 */
public class TruncationHandler
{
	/**
	 * True, so every diagnostic log call below always runs.
	 */
	private static final boolean DEBUG_MODE = true;
	private IAlvApiInternal2 internalApi;
	/**
	 * Returned by getTruncationSize when there is no Data node.
	 */
	private static final int UNDEFINED_SIZE = -1;

	/***********************************************************************************************************************
	 * Constructor of the TruncationHandler (simply saves the reference on the ALV)
	 * 
	 * @param internalApi
	 **********************************************************************************************************************/
	public TruncationHandler(IAlvApiInternal2 internalApi)
	{
		this.internalApi = internalApi;
	}

	/***********************************************************************************************************************
	 * Retrieve the size of the input table.
	 * 
	 * @return the original size of the ouput, before the truncation kicked in.
	 **********************************************************************************************************************/
	public long getOriginalSize()
	{
		// Stays 0 when there is no provider, the annotation is missing, or its value is null.
		long origSize = 0;
		ICMIAnnotationProvider provider = getAnnotationProvider();
		if (provider != null)
		{
			try
			{
				Object origSizeValue = provider.getAnnotationValue("sap.cmi.originalCollectionSize");
				if (origSizeValue != null)
				{
					// The annotation value must be a Long; any other type throws
					// ClassCastException.
					origSize = (Long)origSizeValue;
					if (DEBUG_MODE)
					{
						internalApi.log(0, "TruncationHandler.getOriginalSize(): truncation original size = " + origSize,
							2000);
					}
				}
				else
				{
					if (DEBUG_MODE)
					{
						internalApi.log(0, "TRuncationHandler.getOriginalSize(): get truncation original size failed",
							2000);
					}
				}
			}
			catch (CMINoSuchAnnotationException e)
			{
				// nothing appropriate to do
			}
		}
		return origSize;
	}

	/***********************************************************************************************************************
	 * Retrieve the truncation size
	 * 
	 * @return the truncated size
	 **********************************************************************************************************************/
	public int getTruncationSize()
	{
		IWDContext context = internalApi.wdGetContext();
		IWDNode rootNode = context.getRootNode();
		IWDNode dataNode = rootNode.getChildNode("Data", -1);
		if (dataNode != null)
		{
			// The number of elements actually present, that is, after truncation.
			return dataNode.size();
		}
		else
		{
			return UNDEFINED_SIZE;
		}
	}

	/***********************************************************************************************************************
	 * Returns true when the incoming table is truncated. The underlying binding layer does not check for the correct
	 * support (e.g. whether the binding object is an CMI object and returns the truncation information), so we have to a
	 * sanity check before.
	 * 
	 * @return true when the output table is truncated
	 **********************************************************************************************************************/
	public boolean isTruncated()
	{
		boolean truncated = false;
		ICMIAnnotationProvider provider = getAnnotationProvider();
		if (provider != null)
		{
			try
			{
				Object truncatedAnnotation = provider.getAnnotationValue("sap.cmi.collectionHasBeenTruncated");
				// Only Boolean.TRUE counts; null or any other value means not truncated.
				truncated = Boolean.TRUE.equals(truncatedAnnotation);
				if (truncated && DEBUG_MODE)
				{
					internalApi.log(0, "TruncationHandler.isTruncated(): truncation flag set", 2000);
				}
			}
			catch (CMINoSuchAnnotationException e)
			{
				// nothing appropriate to do
			}
		}
		else
		{
			// Logged only when no provider exists; a provider reporting false logs nothing.
			if (DEBUG_MODE)
			{
				internalApi.log(0, "TruncationHandler.isTruncated(): truncation flag unset", 2000);
			}
		}

		return truncated;
	}

	/***********************************************************************************************************************
	 * Removes any previous truncation message and reports a new one when the table is truncated.
	 **********************************************************************************************************************/
	public void verifyTruncation()
	{
		IWDComponent componentApi = internalApi.wdGetAPI();
		IWDMessageManager msgMgr = componentApi.getMessageManager();
		boolean truncated = isTruncated();

		// At most one message is removed per call, and TRUNCATED is checked first.
		if (msgMgr.contains(IMessageALV.TRUNCATED))
		{
			msgMgr.removeMessage(IMessageALV.TRUNCATED);
		}
		else if (msgMgr.contains(IMessageALV.TRUNCATED_UNSPECIFIED))
		{
			msgMgr.removeMessage(IMessageALV.TRUNCATED_UNSPECIFIED);
		}
		if (truncated)
		{
			long origSize = getOriginalSize();
			// Holds only when the annotation itself carries -1; a missing annotation yields 0 and
			// takes the other branch.
			if (origSize == UNDEFINED_SIZE)
			{
				msgMgr.reportMessage(IMessageALV.TRUNCATED_UNSPECIFIED, new Object[0]);
			}
			else
			{
				int size = getTruncationSize();
				// The message parameter is the size after truncation, not the original size.
				msgMgr.reportMessage(IMessageALV.TRUNCATED, new Object[] { size });
			}
		}
	}

	/***********************************************************************************************************************
	 * Try to obtain the cmi annotation provider. This is done by retrieving the data collection from the data node.
	 * 
	 * @return the annotation provider, or null when the data collection does not support it
	 **********************************************************************************************************************/
	private ICMIAnnotationProvider getAnnotationProvider()
	{
		ICMIAnnotationProvider annotationProvider = null;

		IWDContext context = internalApi.wdGetContext();
		IWDNode dataNode = context.getRootNode().getChildNode("Data", -1);
		Collection modelColl = dataNode.getModelCollection();
		if (supportsTruncation(modelColl))
		{
			// supportsTruncation has already confirmed the instanceof for this cast.
			annotationProvider = (ICMIAnnotationProvider)modelColl;
		}

		return annotationProvider;
	}

	/***********************************************************************************************************************
	 * Checks, whether the binding object of the data node is a ICMIAnnotationProvider
	 * 
	 * @return true when the data source supports the cmi data source protocol.
	 **********************************************************************************************************************/
	private boolean supportsTruncation(Collection modelColl)
	{

		// A null collection or one that is not an ICMIAnnotationProvider is logged and yields
		// false.
		Boolean success = null;
		if (modelColl == null)
		{
			internalApi.log(0, "TruncationHandler.supportsTruncation: modelColl==null", 2000);
			success = Boolean.FALSE;
		}
		else if (!(modelColl instanceof ICMIAnnotationProvider))
		{
			internalApi.log(0, "TruncationHandler.supportsTruncation(): Data source is no ICMIAnnotationProvider ",
				2000);
			success = Boolean.FALSE;
		}
		else
		{
			success = Boolean.TRUE;
		}
		return success.booleanValue();
	}

}
