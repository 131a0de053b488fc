package com.sap.ip.bi.alv.rendering;

import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.model.MasterColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTreeByNestingTableColumn;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

/**
 * This class represents the renderer for the master column of a tree table.
 * 
 *
 */
public class ALVMasterColumnRenderer extends ALVRenderer {

	/**
	 * Hides the implementation of editor rendering.
	 */
	protected ALVColumnEditorRenderer mEditorRenderer = null;
  
  
	/**
	 * Renders the master column. Gets all data (such as header etc.) from the
	 * <code>MasterColumn</code> instance determined from the
	 * <code>IALVRenderInfo</code> object. Also checks for every feature, whether
	 * it is bound to an input field and manipulates the element accordingly.
	 * 
	 * @param iView
	 *            The view this column should be rendered on.
	 * @param iNodeInfo
	 *            Node info.
	 * @param iRenderInfo
	 *            The instance of IALVRenderInfo that contains all necessary
	 *            information.
	 */
    public void renderMasterColumn(IWDView iView, IWDNodeInfo iNodeInfo, IALVRenderInfo iRenderInfo) {
      IWDTreeByNestingTableColumn masterColumn = null;
	  IWDTableColumn tableColumn = null;
	  IWDTableCellEditor editor = null;
	  IWDTable t = (IWDTable) iView.getElement("ALVTable");

      iRenderInfo.getALVSettings();

	  String columnName = iRenderInfo.getColumnName();
      
      MasterColumn master = iRenderInfo.getMasterColumn();
      iRenderInfo.getMapping();
      // The editor renderer is created lazily once and shared by all later calls.
      if (mEditorRenderer == null)
        mEditorRenderer = new ALVColumnEditorRenderer();
  	    
  	    
  	  //Get Column
      masterColumn = (IWDTreeByNestingTableColumn) iView.getElement(columnName);
      // The tree column is created once per column name and becomes the table's row arrangement.
      // That turns the table into a tree-by-nesting table.
      if (masterColumn == null){
        masterColumn = (IWDTreeByNestingTableColumn) iView.createElement(IWDTreeByNestingTableColumn.class, columnName);
        t.setRowArrangement(masterColumn);
      }
      // The master column is not a plain table column, so the render info holds no table column
      // for it.
      iRenderInfo.setTableColumn(null);
      // Expansion and leaf state are bound to these fixed attribute names, which must exist in
      // iNodeInfo.
      masterColumn.bindExpanded(iNodeInfo.getAttribute("_H_E_X_"));
      masterColumn.bindIsLeaf(iNodeInfo.getAttribute("_H_L_F_"));
      masterColumn.setSymbolDesign(master.getSymbolDesign());
      masterColumn.setHeaderTextWrapping(master.getHeaderTextWrapping());
      renderHeader(iView, masterColumn, iRenderInfo);
      renderCellDesign(masterColumn, iNodeInfo, iRenderInfo);

      editor = mEditorRenderer.renderMasterColumnEditor(iView,iRenderInfo);
	  
	  // The editor is built after the header and cell design, and is then attached to the master
	  // column.
	  masterColumn.setTableCellEditor(editor);
      renderChildrenLoaded(masterColumn, iNodeInfo, iRenderInfo);
 
    }
    
    
    /**
     * With no children-loaded field name (null or empty), every row counts as loaded and no load
     * action is set. Otherwise the load-children action is wired up and the loaded flag is bound
     * to the mapped attribute.
     */
    protected void renderChildrenLoaded(IWDTreeByNestingTableColumn iMasterColumn, IWDNodeInfo iNodeInfo, IALVRenderInfo iRenderInfo){
      String childrenLoadedFieldName = iRenderInfo.getMasterColumn().getChildrenLoadedFieldName();
      if ((childrenLoadedFieldName == null) || childrenLoadedFieldName.equals("")) {
        iMasterColumn.setChildrenLoaded(true);
      } else {
        IWDAction loadChildrenAction = iRenderInfo.getAction(AlvAction.CHILDREN_LOAD);
        // This passes the event's nodeElement parameter to the action's nodeElement parameter, so
        // the handler knows which row to expand.
        iMasterColumn.mappingOfOnLoadChildren().addSourceMapping("nodeElement", "nodeElement");
        iMasterColumn.setOnLoadChildren(loadChildrenAction);
        IWDAttributeInfo attr = iNodeInfo.getAttribute(iRenderInfo.getMapping().getAttribute(childrenLoadedFieldName));
        iMasterColumn.bindChildrenLoaded(attr);
      }
    }

  /**
   * Renders the cell design of the master column.
   * @param iMasterColumn
   * @param iNodeInfo
   * @param iRenderInfo
   */
  protected void renderCellDesign(IWDTreeByNestingTableColumn iMasterColumn, IWDNodeInfo iNodeInfo, IALVRenderInfo iRenderInfo) {
    String cellDesign = iRenderInfo.getMasterColumn().getCellDesignFieldName();
    if ((cellDesign == null) || cellDesign.equals("")) {
      iMasterColumn.setCellDesign(iRenderInfo.getMasterColumn().getCellDesign());
    } else {
      String cellDesignFieldName = iRenderInfo.getMapping().getAttribute(cellDesign);
      iMasterColumn.bindCellDesign(iNodeInfo.getAttribute(cellDesignFieldName));
    }    
  }

	/**
	 * Renders a column header.
	 * 
	 * @param iView
	 *            The view the column header should be rendered on.
	 * @param iMasterColumn
	 *            The master column the header is set on.
	 * @param iRenderInfo
	 *            The instance of IALVRenderInfo that contains all necessary
	 *            information.
	 */
	protected void renderHeader(IWDView iView, IWDTreeByNestingTableColumn iMasterColumn, IALVRenderInfo iRenderInfo) {
	  MasterColumn master = iRenderInfo.getMasterColumn();
		

		// get or create header
		IWDCaption header = (IWDCaption) iView.getElement("MasterColumnHeader");
		if (header == null)
			header = (IWDCaption) iView.createElement(IWDCaption.class, "MasterColumnHeader");

    // Bound header properties resolve against element 0 of "TableElements", not against the node
    // info passed to renderMasterColumn.
    IWDNodeInfo nodeInfo = iRenderInfo.getContext().getChildNode("TableElements", 0).getNodeInfo();
		IWDAttributeInfo attr = null;
		// set text: from model, an external field, or static
		String headerText = master.getHeaderTextElementName();
		// This rule holds for every header property below: a null or empty element name uses the
		// static model value; anything else binds to that internal attribute.
		if ((headerText == null) || headerText.equals("")) {
			header.setText(master.getHeaderText());
		} else {
			attr = CommonUtils.getInternalAttribute(nodeInfo,
					headerText);
			header.bindText(attr);
		}
		
		// headerTooltip on Caption
		// set tooltip: from model, an external field, or static
		String headerTooltip = master.getHeaderTooltipElementName();
		if ((headerTooltip == null) || headerTooltip.equals("")) {
			header.setTooltip(master.getHeaderTooltip());
		} else {
			attr = CommonUtils.getInternalAttribute(nodeInfo,
					headerTooltip);
			header.bindTooltip(attr);
		}

		// set image source: from model, an external field, or static
		String headerImage = master.getHeaderImageSourceElementName();
		if ((headerImage == null) || headerImage.equals("")) {
			String imageSrc = master.getHeaderImageSource();
			// A null static image source leaves the caption's image source unchanged.
			if (imageSrc != null)
				header.setImageSource(imageSrc);
		} else {
			attr = CommonUtils.getInternalAttribute(nodeInfo,
					headerImage);
			header.bindImageSource(attr);
		}
		
		// set image first: from model, an external field, or static
		String headerImageFirst = master.getHeaderImageFirstElementName();
		if ((headerImageFirst == null) || headerImageFirst.equals("")) {
			header.setImageFirst(master.getHeaderImageFirst());
		} else {
			attr = CommonUtils.getInternalAttribute(nodeInfo,
					headerImageFirst);
			header.bindImageFirst(attr);
		}
		
		// set visible: from model, an external field, or static
		String headerVisible = master.getHeaderVisibleElementName();
		if ((headerVisible == null) || headerVisible.equals("")) {
			header.setVisible(master.getHeaderVisible());
		} else {
			attr = CommonUtils.getInternalAttribute(nodeInfo,
					headerVisible);
			header.bindVisible(attr);
 		}
		
	    iMasterColumn.setHeader(header);
		
	}
	
  
}
