package com.sap.ip.bi.alv.export.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * Interface for the component controller.
 * Exporting all public elements of the component controller
 */
public interface IExternalALVExportInterface extends IWDExternalControllerInterface
{
	/**
	 * Check if the component controller supports the interface for external usage.
	 * Simply cast any arbitrary external controller implementation of the controller
	 * interface to be sure that the referenced class provides <i>all</i> methods
	 * that are defined for external access.
	 */
	final class WD
	{

		/**
		 * The private constructor keeps WD from being instantiated. It only groups the static
		 * helpers cast and isTypeOf.
		 */
		private WD()
		{
		}

		/**
		 * Returns the specified <code>ctrlInterface</code> cast to IExternalALVExportInterface
		 */
		public static IExternalALVExportInterface cast(IWDExternalControllerInterface ctrlInterface)
		{
			// The type check goes through GCIComponentHelper.castTo with this interface's class.
			// So that helper, not the Java type of ctrlInterface, decides whether the controller
			// supports this interface. The Java cast only narrows the static type of what castTo
			// returns. cast has no null guard of its own, so null handling is whatever castTo
			// does. Use isTypeOf first when the argument may be null or may not support the
			// interface.
			return (IExternalALVExportInterface) GCIComponentHelper.castTo(
						ctrlInterface,
						IExternalALVExportInterface.class);
		}

		/**
		 * Checks if the specified <code>ctrlInterface</code> is a type of IExternalALVExportInterface
		 */
		public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface)
		{
			// A null controller yields false directly and never reaches the helper. Callers can
			// therefore probe any reference with isTypeOf before calling cast.
			if (ctrlInterface == null)
				return false;
			// Membership is decided by GCIComponentHelper.isInstanceOf against the same interface
			// class that cast uses. A true result here means cast is asked for exactly the type
			// that was checked.
			return GCIComponentHelper.isInstanceOf(
						ctrlInterface,
						IExternalALVExportInterface.class);
		}
	}

	/**
	 * Returns an external API instance that can be used to access
	 * all public elements that the component controller exports.
	 *
	 * @returns a reference to the external API
	 */
	IWDExternalController wdGetAPI();

	/**
	 * Get a byte array with the Excel (Office2003) file.
	 *
	 * @param alvSettings  The settings object that describes the mapping
	 * @param rootNode  The root node of the heirarchy of elements
	 * @param dataIterator  The data iterator allowing us to access the data nested within the rootNode.
	 * @param header  The document header guiding object
	 * @param footer  The document footer guiding object
	 * @param mergeRuleRepository  The repository of personalization merge rules
	 * @returns an array containing the Office2003-file
	 */
	byte[] getExcelExportStream(com.sap.ip.bi.alv.common.model.ALVSettings alvSettings, com.sap.tc.webdynpro.progmodel.api.IWDNode rootNode, com.sap.ip.bi.alv.common.IDataTableIterator dataIterator, com.sap.ip.bi.alv.common.alvforms.ALVFormContent header, com.sap.ip.bi.alv.common.alvforms.ALVFormContent footer, com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository mergeRuleRepository);

	/**
	 * Get the bytes that describe the XML representation of the data.
	 *
	 * @param alvSettings  The settings object that describes the mapping
	 * @param rootNode  The root node of the heirarchy of elements
	 * @param dataIterator  The data iterator allowing us to access the data nested within the rootNode.
	 * @param header  The document header guiding object
	 * @param footer  The document footer guiding object
	 * @param tableName  The name of the table to be created
	 * @param mergeRuleRepository  The repository of personalization merge rules
	 * @returns a byte array containing the bytes that descripe the XML stream.
	 */
	byte[] getXMLExportStream(com.sap.ip.bi.alv.common.model.ALVSettings alvSettings, com.sap.tc.webdynpro.progmodel.api.IWDNode rootNode, com.sap.ip.bi.alv.common.IDataTableIterator dataIterator, com.sap.ip.bi.alv.common.alvforms.ALVFormContent header, com.sap.ip.bi.alv.common.alvforms.ALVFormContent footer, String tableName, com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository mergeRuleRepository);

	/**
	 * Pop up a dialog that will allow the user to save the data to Excel.
	 *
	 * @param alvSettings  The settings object that describes the mapping
	 * @param rootNode  The root node of the data context structure we are targeting.
	 * @param dataIterator Iterates over the nested data nodes within the rootNode.
	 * @param header  The document header guiding object
	 * @param footer  The document footer guiding object
	 * @param mergeRuleRepository  The repository of personalization merge rules
	 * @returns boolean status success = true, fail = false
	 */
	boolean downloadExcel(com.sap.ip.bi.alv.common.model.ALVSettings alvSettings, com.sap.tc.webdynpro.progmodel.api.IWDNode rootNode, com.sap.ip.bi.alv.common.IDataTableIterator dataIterator, com.sap.ip.bi.alv.common.alvforms.ALVFormContent header, com.sap.ip.bi.alv.common.alvforms.ALVFormContent footer, com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository mergeRuleRepository);

	/**
	 * Pop up a dialog that will allow the user to save the data to ODS.
	 * @param alvSettings  The settings object that describes the mapping
	 * @param rootNode  The root node of the heirarchy of elements
	 * @param dataIterator  The data iterator allowing us to access the data nested within the rootNode.
	 * @param header  The document header guiding object
	 * @param footer  The document footer guiding object
	 * @param mergeRuleRepository  The repository of personalization merge rules
	 * @returns bool success = true, fail = false.
	 */
	boolean downloadODS(com.sap.ip.bi.alv.common.model.ALVSettings alvSettings, com.sap.tc.webdynpro.progmodel.api.IWDNode rootNode, com.sap.ip.bi.alv.common.IDataTableIterator dataIterator, com.sap.ip.bi.alv.common.alvforms.ALVFormContent header, com.sap.ip.bi.alv.common.alvforms.ALVFormContent footer, com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository mergeRuleRepository);

	/**
	 * Pop up a dialog that will allow the user to save the data to Office2003.
	 * @param alvSettings  The settings object that describes the mapping
	 * @param rootNode  The root node of the heirarchy of elements
	 * @param dataIterator  The data iterator allowing us to access the data nested within the rootNode.
	 * @param header  The document header guiding object
	 * @param footer  The document footer guiding object
	 * @param mergeRuleRepository  The repository of personalization merge rules
	 * @returns bool success = true, fail = false.
	 */
	boolean downloadOffice2003(com.sap.ip.bi.alv.common.model.ALVSettings alvSettings, com.sap.tc.webdynpro.progmodel.api.IWDNode rootNode, com.sap.ip.bi.alv.common.IDataTableIterator dataIterator, com.sap.ip.bi.alv.common.alvforms.ALVFormContent header, com.sap.ip.bi.alv.common.alvforms.ALVFormContent footer, com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository mergeRuleRepository);

	/**
	 * Pop up a dialog that will allow the user to save the data to StarOffice.
	 * @param alvSettings  The settings object that describes the mapping
	 * @param rootNode  The root node of the heirarchy of elements
	 * @param dataIterator  The data iterator allowing us to access the data nested within the rootNode.
	 * @param header  The document header guiding object
	 * @param footer  The document footer guiding object
	 * @param mergeRuleRepository  The repository of personalization merge rules
	 * @returns bool success = true, fail = false.
	 */
	boolean downloadSO(com.sap.ip.bi.alv.common.model.ALVSettings alvSettings, com.sap.tc.webdynpro.progmodel.api.IWDNode rootNode, com.sap.ip.bi.alv.common.IDataTableIterator dataIterator, com.sap.ip.bi.alv.common.alvforms.ALVFormContent header, com.sap.ip.bi.alv.common.alvforms.ALVFormContent footer, com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository mergeRuleRepository);

	/**
	 * Pop up a dialog that will allow the user to save the XML data.
	 * @param alvSettings  The settings object that describes the mapping
	 * @param rootNode  The root node of the heirarchy of elements
	 * @param dataIterator  The data iterator allowing us to access the data nested within the rootNode.
	 * @param header  The document header guiding object
	 * @param footer  The document footer guiding object
	 * @param mergeRuleRepository  The repository of personalization merge rules
	 * @returns bool success = true, fail = false.
	 */
	boolean downloadXML(com.sap.ip.bi.alv.common.model.ALVSettings alvSettings, com.sap.tc.webdynpro.progmodel.api.IWDNode rootNode, com.sap.ip.bi.alv.common.IDataTableIterator dataIterator, com.sap.ip.bi.alv.common.alvforms.ALVFormContent header, com.sap.ip.bi.alv.common.alvforms.ALVFormContent footer, com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository mergeRuleRepository);

	/**
	 * Pop up a dialog that will allow the user to save the data to BEx Analyzer.
	 * @param alvSettings  The settings object that describes the mapping
	 * @param rootNode  The root node of the heirarchy of elements
	 * @param dataIterator  The data iterator allowing us to access the data nested within the rootNode.
	 * @param header  The document header guiding object
	 * @param footer  The document footer guiding object
	 * @param mergeRuleRepository  The repository of personalization merge rules
	 * @returns bool success = true, fail = false.
	 */
	boolean downloadBexAnalyzer(com.sap.ip.bi.alv.common.model.ALVSettings alvSettings, com.sap.tc.webdynpro.progmodel.api.IWDNode rootNode, com.sap.ip.bi.alv.common.IDataTableIterator dataIterator, com.sap.ip.bi.alv.common.alvforms.ALVFormContent header, com.sap.ip.bi.alv.common.alvforms.ALVFormContent footer, com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository mergeRuleRepository);
}
