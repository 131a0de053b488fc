/*
 * Shows, as a read-only form, the simple-typed settings of either one column's cell editor or one
 * application function's editor taken from the current ALV settings. On each modify-view pass,
 * render clears the context and view and reads the selected name and type. It copies the matching
 * editor model's simple properties into the ColumnEditor node, adding attributes to that node as
 * needed, and then builds or reuses one label and one text view per attribute. These are sorted by
 * name and placed in the container whose ID is "Form" plus the node name. Closing is handed to the
 * analyzer controller.
 */
package com.sap.ip.bi.alv.techinfo.alvanalyzer;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.FunctionUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ApplicationFunction;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp.IPrivateALVEditorAnalyzerView;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.metadata.ICMIModelClassPropertyInfo;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Displays the settings of a column or function editor as a read-only form.
 */
public class ALVEditorAnalyzerView implements Serializable {

	private static final long serialVersionUID = 7856555217123807414L;

	/**
	 * Logs under the ALVAnalyzer location, so output from this view is grouped with the
	 * analyzer's.
	 */
	private static final Location logger = Location.getLocation(ALVAnalyzer.class);

	static {
		String id = "$Id$";
		// Runs once, when the class is loaded, not once per view instance.
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	// use this field to access context instead of wdThis.wdGetContext()
	private final IPrivateALVEditorAnalyzerView.IContextNode wdContext;
	// use this field to access API instead of wdThis.wdGetAPI()
	private final IWDViewController wdControllerAPI;
	// use this field to access API instead of wdThis.wdGetAPI().getComponent()
	private final IWDComponent wdComponentAPI;

	/*
	 * constructor
	 */
	public ALVEditorAnalyzerView(final IPrivateALVEditorAnalyzerView wdThis) 
	{
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Hook method called to initialize controller.
	 */
	public void wdDoInit()
	{
	}

	/**
	 * Hook method called from framework to cleanup controller.
	 */
	public void wdDoExit()
	{
	}

	/**
	 * Hook method called to modify view before rendering.
	 */
	public void wdDoModifyView(final IPrivateALVEditorAnalyzerView wdThis,
	                           final IPrivateALVEditorAnalyzerView.IContextNode wdContext,
	                           final IWDView view,
	                           final boolean firstTime)
	{
		// Rebuilds on every pass, not only when firstTime is true, so the form always reflects the
		// currently selected column or function.
		wdThis.render(view);
	}

	/**
	 * Context menu callback. To provide context menu items in this view, 
	 * write your code within the body of this method.
	 */
	public final void wdOnContextMenu(final IWDContextMenuManager contextMenuManager,
	                                  final IWDContextMenuEvent event)
	{
	}

	/**
	 * Hook method called to validate context on the top controller hierarchy level.
	 */
	public void wdDoBeforeAction(final IWDBeforeAction validation)
	{
	}
	
	/**
	 * Renders the editor settings of the current column or function.
	 * @param iView
	 */
	public void render(final IWDView iView) {
		// Both resets come first, so nothing left over from the previously shown editor survives
		// into the rebuilt form.
		wdContext.wdGetAPI().reset();
		iView.resetView();
		
		String columnName = (String) wdContext.getCurrentElement().getAttributeValue("columnName");
		// The type attribute must be set, because unboxing a null value here throws a
		// NullPointerException.
		int type = (Integer) wdContext.getCurrentElement().getAttributeValue("type");
		ALVSettings model = wdContext.currentALVSettingsElement().modelObject();
		// Only 0 selects a column; every other value, such as 1, is treated as a function.
		if(type == 0) // Column
		{ 
			Column c = ColumnUtils.getColumn(model, columnName);
			fillSettings(c.getColumnCellEditor());
			// Both branches fill and display the same ColumnEditor node, so columns and functions
			// share one form layout.
			createForm(iView, wdContext.nodeColumnEditor()); 
		}
		else // Function
		{
			ApplicationFunction f = FunctionUtils.getApplicationFunction(model, columnName);
		
			// fill the settings
			fillSettings(f.getFunctionEditor());
			// use the settings for updating the form
			createForm(iView, wdContext.nodeColumnEditor());
		}
	}

	public void onActionClose(final IWDCustomEvent wdEvent )
	{
		wdThis.wdGetALVAnalyzerController().closeEditorPopup();
	}

	class IWDAttributeInfoComparator implements Comparator<IWDAttributeInfo> {

		public int compare(IWDAttributeInfo attrInfo1, IWDAttributeInfo attrInfo2) {
			// String.compareTo is case-sensitive, so uppercase names sort first: "Width" comes
			// before "enabled".
			return attrInfo1.getName().compareTo(attrInfo2.getName());
		}

	}

	private IWDAttributeInfoComparator mComparator = new IWDAttributeInfoComparator();

	private final IPrivateALVEditorAnalyzerView wdThis;

	/**
	 * Works in two passes over the model's properties: first it declares any missing attributes,
	 * then it copies the values, because a value cannot be set on an attribute the node does not
	 * yet declare.
	 */
	private void fillSettings(final IWDRepositoryModelClass iModelClass) {
		IWDNode node = wdContext.nodeColumnEditor();
		
		ICMIModelClassInfo modelClassInfo = iModelClass.associatedModelClassInfo();
		for (Iterator properties = modelClassInfo.iteratePropertyInfos(); properties.hasNext();) {
			ICMIModelClassPropertyInfo property = (ICMIModelClassPropertyInfo) properties.next();
			
			// Skips properties whose type is not simple, and skips names already declared, so
			// calling this again for another editor does not add the same attribute twice.
			if (property.getDataType().isSimpleType() && node.getNodeInfo().getAttribute(property.getName()) == null) {
				node.getNodeInfo().addAttribute(property.getName(), property.getDataType());
			}
		}

		IWDNodeElement element = node.getCurrentElement();

		for (Iterator properties = modelClassInfo.iteratePropertyInfos(); properties.hasNext();) {
			ICMIModelClassPropertyInfo property = (ICMIModelClassPropertyInfo) properties.next();
			
			if (property.getDataType().isSimpleType()) {
				// Values are written into whichever element is currently selected in the node.
				Object value = iModelClass.getAttributeValue(property.getName());
				element.setAttributeValue(property.getName(),value);
			}
		}	
	}
	
	private void createForm(final IWDView view, final IWDNode iNode) {
		String name = iNode.getNodeInfo().getName();
		// The container ID is "Form" plus the node name, for example "FormColumnEditor".
		IWDTransparentContainer t = (IWDTransparentContainer)view.getElement("Form"+name);

		IWDNodeInfo nodeInfo = iNode.getNodeInfo();
		
		List<? extends IWDAttributeInfo> attrList = nodeInfo.getAttributes();
		// The attributes are sorted in a separate list, so the node info's own attribute list is
		// never reordered.
		List<IWDAttributeInfo> attrList1 = new ArrayList<IWDAttributeInfo>();
		attrList1.addAll(attrList);
		Collections.sort(attrList1, mComparator);
		
		for (IWDAttributeInfo attrInfo : attrList1) {
			// IDs combine node and attribute names, for example "ColumnEditorwidthLabel" and
			// "ColumnEditorwidthContent"; existing elements are reused rather than created again
			// with the same ID.
			IWDLabel label = (IWDLabel)view.getElement(name + attrInfo.getName() + "Label");

			if (label == null) {
				label = (IWDLabel)view.createElement(IWDLabel.class, name + attrInfo.getName() + "Label");
				t.addChild(label);
			}

			IWDTextView text = (IWDTextView)view.getElement(name + attrInfo.getName() + "Content");

			if (text == null) {
				text = (IWDTextView)view.createElement(IWDTextView.class, name + attrInfo.getName() + "Content");
				t.addChild(text);
			}

			label.setText(attrInfo.getName());
			// Binding the text view to the attribute makes it display the value that fillSettings
			// stored in the context.
			text.bindText(attrInfo);
		}

	}

}
