package com.sap.ip.bi.alv.graphics;

import com.sap.ip.bi.alv.alvmodels.IALVModel;
import com.sap.ip.bi.alv.api.internal.IAlvApiInternal2;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.api.internal.graphics.IGraphicsCalculator;
import com.sap.ip.bi.alv.common.api.internal.graphics.IGraphicsModel;
import com.sap.ip.bi.alv.wdp.IMessageALV;
import com.sap.ip.bi.alv.wdp.IPublicALV;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeCollectionSupplier;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

/**
 * The class implements the IWDNodeCollectionSupplier and is called 
 * when new elements for the graphics data node are needed. 
 */
public class ALVGraphicsSupplier implements IWDNodeCollectionSupplier {

	/**
	 * The model that contains the information about graphics series and labels. 
	 */
	protected ALVGraphicsModel mAlvGraphicsModel = null;
	/**
	 *  The ALV component. 
	 */
	protected IPublicALV mALVComp = null;

	/**
	 * Constructor for the graphics supplier that receives an instance
	 * of an alv graphics model in which labels and data fields are specified. 
	 * @param iALVComp The ALV component to which the supplied graphics 
	 * elements should be mapped.
	 * @param iAlvGraphicsModel The ALV model to fill the nodes from.
	 */
	public ALVGraphicsSupplier(IPublicALV iALVComp, ALVGraphicsModel iAlvGraphicsModel) {
		mAlvGraphicsModel = iAlvGraphicsModel;
		mALVComp = iALVComp;
	}

	public void supplyElements(IWDNode iNode, IWDNodeElement iNodeElement) {
		NodeElementList nodeElList = null;
		IWDNode result = null;

		// initialize the graphics model by collecting series and category fields
		mAlvGraphicsModel.init();
		String[] seriesNames = mAlvGraphicsModel.getSeriesFieldNames();
		String[] categoryNames = mAlvGraphicsModel.getCategoryFieldNames();

		IDataTableIterator dataTableIter = null;		
		ISubTotalTree tree = null;
		boolean consistent = true;
		if (mALVComp !=null) {
            // get the ALV model and determine fields
			IWDNode nodeData = mALVComp.wdGetContext().nodeData();
			// The data node is validated before the subtotal tree and the iterator are read from
			// the model.
			nodeData.validate();
			IAlvApiInternal2 internalApi = (IAlvApiInternal2)mALVComp.getController();
			IALVModel alvModel = internalApi.getModel();
			tree = alvModel.getSubTotalTree();		
			dataTableIter = alvModel.getIterator(mALVComp);
			if (tree != null) { 
				// The consistency check runs only for a tree with levels. An inconsistent tree
				// skips calculation and the GraphData notification entirely.
				if (tree.getNoLevels() > 0) {
					consistent = mAlvGraphicsModel.checkConsistentTree(tree);
				}
			}
        }
		
		if (consistent) {
			String error = mAlvGraphicsModel.getError();
			// Calculation runs only while no error key is set. GraphData is still notified, so the
			// chart reflects the empty or error state.
			if (error.equals(ALVGraphicsModel.OK)){
				IGraphicsCalculator calculator = mAlvGraphicsModel.getGraphicsCalculator();
	        	calculator.calculate(nodeElList, dataTableIter, tree, seriesNames, categoryNames);
			}
			result = mALVComp.wdGetContext().getChildNode("GraphData", -1);
			result.notifyAllMappedNodes(null);
		}
		
		// display or remove the graphics error messages depending on the error state of the graphics model
		IAlvApiInternal internalApi = (IAlvApiInternal)mALVComp.getController();
		IGraphicsModel model = internalApi.getGraphicsModel();
		String error = model.getError();
		if (error.equals(ALVGraphicsModel.OK)) {
			removeErrors();
		} else {
			displayError(error);
		}

	}

	/**
	 *  Outputs the given warning message to the WDMessageManager
	 *  @param error The error key that identifies the error message
	 */
	protected void displayError(String error) {
		IWDMessage warning = null;

		if (error.equals(ALVGraphicsModel.NOCHARACTERISTICS)) {
			warning = IMessageALV.NO_CHARACTERISTICS;
		} else if (error.equals(ALVGraphicsModel.NOKEYFIGURES)) {
			warning = IMessageALV.NO_KEYFIGURES;
		} else if (error.equals(ALVGraphicsModel.NODATA)) {
			warning = IMessageALV.NO_DATA;
		} else {
			warning = IMessageALV.NO_GRAPHICS;
		}

		IWDMessageManager msgMgr = mALVComp.wdGetAPI().getMessageManager();
		// The message is reported only once, even though supplyElements() may run repeatedly.
		if (!msgMgr.contains(warning)) {
			msgMgr.reportMessage(warning, null);
		}
	}

	/**
	 *  Removes the messages that correspond to the error messages 
	 *  that are used in the graphics model and supplier. 
	 */
	protected void removeErrors() {
		IWDMessageManager msgMgr = mALVComp.wdGetAPI().getMessageManager();

		// All four graphics messages are cleared when the state is OK, whichever one was shown
		// before.
		if (msgMgr.contains(IMessageALV.NO_CHARACTERISTICS)) {
			msgMgr.removeMessage(IMessageALV.NO_CHARACTERISTICS);
		}
		if (msgMgr.contains(IMessageALV.NO_KEYFIGURES)) {
			msgMgr.removeMessage(IMessageALV.NO_KEYFIGURES);
		}
		if (msgMgr.contains(IMessageALV.NO_DATA)) {
			msgMgr.removeMessage(IMessageALV.NO_DATA);
		}
		if (msgMgr.contains(IMessageALV.NO_GRAPHICS)) {
			msgMgr.removeMessage(IMessageALV.NO_GRAPHICS);
		}
	}
	
}
