/*
 * Merges the internal ALV API with its event handlers into one contract. It adds first, prev, next
 * and last navigation with hasNext and hasPrev checks, switches for graphics, inplace, export and
 * settings-dialog display, and access to the change list, model and truncation handler. It also
 * registers OVS extensions and sets the personalization key.
 */
package com.sap.ip.bi.alv.api.internal;

import com.sap.ip.bi.alv.alvmodels.IALVModel;
import com.sap.ip.bi.alv.changelist.IChangeList;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.SetPersonalizationKeyParameters;
import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.supplier.TruncationHandler;
import com.sap.tc.cmi.model.ICMIQuery;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSContextNotificationListener;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSNotificationListener;

public interface IAlvApiInternal2 extends IAlvApiInternal, IAlvEventHandler
{
	public void synch();

	public void next();

	public void prev();

	public void first();

	public void last();

	public boolean hasNext();

	public boolean hasPrev();

	/**
	 * Runs the frontend services over the given data elements and returns the resulting subtotal
	 * tree.
	 */
	public ISubTotalTree executeFrontendServices(NodeElementList iDataElements);

	public void setExternalGraphics(boolean iValue);

	public void setGraphicsVisible(boolean iValue);

	public void setInplaceVisible(boolean iValue);

	public boolean isFlexClientActive();

	public IChangeList getChangeList();

	public IALVModel getModel();

	public TruncationHandler getTruncationHandler();

	public void setPersonalizationKey(SetPersonalizationKeyParameters pParams);

	/**
	 * This is the context-based registration: view attributes, a target node, a filter node and a
	 * context notification listener.
	 */
	public void addOVSExtension1(String pOVSAction, IWDAttributeInfo[] pViewAttributes, IWDNode pOVSTargetNode, IWDNode pFilterNode, IWDOVSContextNotificationListener pListener);

	/**
	 * This is the older, query-based registration, kept but marked deprecated in favour of
	 * addOVSExtension1.
	 */
	@Deprecated
	public void addOVSExtension(String pOVSAction, String pQuery, ICMIQuery pCmiQuery, IWDOVSNotificationListener pListener);

	public void setExternalSettingsDialog(boolean iValue);

	public void exportExcel();

	public void adjustLeadSelection();

}
