/*
 * Runs a table download in the format chosen by a function code, and hands the work to an export
 * interface obtained from a separate component. execute gathers the top-of-list and end-of-list
 * form content, the Data node, a row iterator from the ALV model and the personalization merge
 * rules. It passes all of these to the matching download method and returns that method's boolean
 * result.
 */
package com.sap.ip.bi.alv.util;

import com.sap.ip.bi.alv.alvmodels.IALVModel;
import com.sap.ip.bi.alv.api.internal.IAlvApiInternal2;
import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.export.wdp.IExternalALVExportInterface;
import com.sap.ip.bi.alv.wdp.IPrivateALV;
import com.sap.ip.bi.alv.wdp.IPublicALV;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

import java.io.Serializable;

public class ALVExport implements Serializable {
	
	private static final long serialVersionUID = 2074721640282084648L;
	/**
	 * Fetched on the first execute call and reused for later calls.
	 */
	protected IExternalALVExportInterface mExportInterface = null; 
	protected IPrivateALV mALV = null;

	public ALVExport(IPrivateALV iALV){
		this.mALV = iALV;
	}
	
	public boolean execute(final ALVSettings alvSettings, final IPublicALV mALVComp, final String iFunctionCode){
		
		 ALVFormContent contentTOL = null; 
		 ALVFormContent contentEOL = null;
		 
	    final IPublicALV.IALVFormNode formNode = mALVComp.wdGetContext().nodeALVForm();
	    final IPublicALV.IALVFormElement formEl = formNode.currentALVFormElement();
	    // With no current form element, both contents stay null and are passed on as null.
	    if (formEl != null) {
			contentTOL = formEl.getTopOfList(); 
			contentEOL = formEl.getEndOfList();
	    }
      
	    final IWDNode  nodeData = mALVComp.wdGetContext().nodeData();  
	    final IAlvApiInternal2 internalApi = mALVComp.getController();
	    final IALVModel alvModel = internalApi.getModel();

		boolean ok = false;
		//exports are implemented in an extra component
		if (mExportInterface == null)
			mExportInterface = mALV.wdGetExportServiceInterface();
		
		final IPersonalizationMergeRuleRepository mergeRep = internalApi.getPersonalizationMergeRuleRepository();

		// Codes must match exactly. An unrecognised code calls no download, and execute returns
		// false. Each branch asks the model for a new iterator over the rows.
		if (iFunctionCode.equals("_EXCEL"))
	      	ok = mExportInterface.downloadExcel(alvSettings, nodeData, alvModel.getIterator(mALVComp), contentTOL, contentEOL, mergeRep);
	    else if (iFunctionCode.equals("_XML"))
		ok = mExportInterface.downloadXML(alvSettings, nodeData, alvModel.getIterator(mALVComp), contentTOL, contentEOL, mergeRep);
	    else if (iFunctionCode.equals("_2003"))
		ok = mExportInterface.downloadOffice2003(alvSettings, nodeData, alvModel.getIterator(mALVComp), contentTOL, contentEOL, mergeRep);
	    else if (iFunctionCode.equals("_SO"))
		ok = mExportInterface.downloadSO(alvSettings, nodeData, alvModel.getIterator(mALVComp), contentTOL, contentEOL, mergeRep);
	    else if (iFunctionCode.equals("_ODS"))
		ok = mExportInterface.downloadODS(alvSettings, nodeData, alvModel.getIterator(mALVComp), contentTOL, contentEOL, mergeRep);
	    else if (iFunctionCode.equals("_BEXANALYZER")) {
	        ok = mExportInterface.downloadBexAnalyzer(alvSettings, nodeData, alvModel.getIterator(mALVComp), contentTOL, contentEOL, mergeRep);
	    }				
		return ok; 
	}
}
