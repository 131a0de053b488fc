package com.sap.ip.bi.alv.rendering;

import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.model.GroupedColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumnGroup;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

/**
 * This class represents the renderer for a grouped column.
 * 
 */
public class ALVGroupedColumnRenderer extends ALVRenderer
{

  /**
   * Hides the implementation of editor rendering.
   */
  protected ALVColumnEditorRenderer mEditorRenderer = null;

  /**
   * Renders a grouped column. Gets all data (such as header etc.) from the <code>GroupedColumn</code>
   * instance determined from the <code>IALVRenderInfo</code> object. Also checks for every
   * feature, whether it is bound to an input field and manipulates the element accordingly. The
   * column is set in the IALVRenderInfo object.
   * 
   * @param iView
   *          The view this column should be rendered on.
   * @param iRenderInfo
   *          The instance of IALVRenderInfo that contains all necessary information.
   * @param iNodeInfo
   *          Node info.
   * @param iPos
   *          Position of the column in the table.
   */
  public void renderGroupedTableColumn(IWDView iView, IALVRenderInfo iRenderInfo, IWDNodeInfo iNodeInfo, int iPos)
  {
    IWDTableColumnGroup tableColumn = null;
    IWDTableCellEditor editor = null;
    IWDTable t = (IWDTable) iView.getElement("ALVTable");
    IWDTableColumnGroup parent = iRenderInfo.getParentTableColumn();

    iRenderInfo.getALVSettings();

    GroupedColumn column = iRenderInfo.getGroupedColumn();
    String columnName = iRenderInfo.getColumnName();

    // Get ID
    String id = iRenderInfo.getMapping().getColumnId(iRenderInfo.getColumnName());
    // Get Column
    if (iView.getElement(id) == null)
    {
      // An element is created only when none exists under the mapped id, so later renders reuse
      // the same group. A top-level group goes into the table and a nested group into its parent,
      // both at iPos.
      tableColumn = (IWDTableColumnGroup) iView.createElement(IWDTableColumnGroup.class, id);

      if (parent == null)
      {
        t.addGroupedColumn(tableColumn, iPos);
      }
      else
      {
        parent.addColumn(tableColumn, iPos);
      }

    }
    else
    {
      // An existing group is not added again. It is moved to iPos by swapping with whatever column
      // sits at that index.
      tableColumn = (IWDTableColumnGroup) iView.getElement(id);
      if ((tableColumn != null) && (t.indexOfGroupedColumn(tableColumn) != iPos))
      {
        if (parent != null)
        {
          parent.swapColumns(parent.indexOfColumn(tableColumn), iPos);
        }
        else
        {
          t.swapGroupedColumns(t.indexOfGroupedColumn(tableColumn), iPos);
        }
      }
    }

    // This must be set before renderHeader and renderFixedPosition, because both read the group
    // back from the render info.
    iRenderInfo.setTableColumnGroup(tableColumn);

    // render header
    renderHeader(iView, iRenderInfo);

    tableColumn.setVisible(column.getVisible());
    tableColumn.setHeaderTextWrapping(column.getHeaderTextWrapping());
    renderFixedPosition(iNodeInfo, iRenderInfo);

  }

  /**
   * A null or empty field name gives a static fixed position from the GroupedColumn. Otherwise the
   * property is bound to the mapped attribute of iNodeInfo.
   */
  protected void renderFixedPosition(IWDNodeInfo iNodeInfo, IALVRenderInfo iRenderInfo)
  {
    String fixedPosition = iRenderInfo.getGroupedColumn().getFixedPositionFieldName();
    if ((fixedPosition == null) || fixedPosition.equals(""))
    {
      iRenderInfo.getTableColumnGroup().setFixedPosition(iRenderInfo.getGroupedColumn().getFixedPosition());
    }
    else
    {
      String fixedPositionFieldName = iRenderInfo.getMapping().getAttribute(fixedPosition);
      iRenderInfo.getTableColumnGroup().bindFixedPosition(iNodeInfo.getAttribute(fixedPositionFieldName));
    }
  }

  /**
   * Renders a column header.
   * 
   * @param iView
   *          The view the column header should be rendered on.
   * @param iRenderInfo
   *          The instance of IALVRenderInfo that contains all necessary information.
   */
  protected void renderHeader(IWDView iView, IALVRenderInfo iRenderInfo)
  {
    String columnName = iRenderInfo.getColumnName();

    GroupedColumn column = iRenderInfo.getGroupedColumn();

    // The header id comes from the column name with every '$' replaced by '_'. For example, "A$B"
    // gives "HeaderA_B". The caption is reused on later renders.
    String id = "Header" + columnName;
    id = id.replace('$', '_');
    // get or create header
    IWDCaption header = (IWDCaption) iView.getElement(id);
    if (header == null)
    {
      header = (IWDCaption) iView.createElement(IWDCaption.class, id);
    }

    // Bound header properties resolve against the node info of element 0 of the "TableElements"
    // child node, not against iNodeInfo.
    IWDNodeInfo nodeInfo = iRenderInfo.getContext().getChildNode("TableElements", 0).getNodeInfo();
    IWDAttributeInfo attr = null;
    // set text: from model, an external field, or static
    String headerText = column.getHeaderTextElementName();
    // This rule holds for every header property below: a null or empty element name means the
    // static value from the model; anything else binds to that internal attribute.
    if ((headerText == null) || headerText.equals(""))
    {
      header.setText(column.getHeaderText());
    }
    else
    {
      attr = CommonUtils.getInternalAttribute(nodeInfo, headerText);
      header.bindText(attr);
    }

    // headerTooltip on Caption
    // set tooltip: from model, an external field, or static
    String headerTooltip = column.getHeaderTooltipElementName();
    if ((headerTooltip == null) || headerTooltip.equals(""))
    {
      header.setTooltip(column.getHeaderTooltip());
    }
    else
    {
      attr = CommonUtils.getInternalAttribute(nodeInfo, headerTooltip);
      header.bindTooltip(attr);
    }

    // set image source: from model, an external field, or static
    String headerImage = column.getHeaderImageSourceElementName();
    if ((headerImage == null) || headerImage.equals(""))
    {
      String imageSrc = column.getHeaderImageSource();
      // A null static image source leaves the caption's image source untouched.
      if (imageSrc != null)
      {
        header.setImageSource(imageSrc);
      }
    }
    else
    {
      attr = CommonUtils.getInternalAttribute(nodeInfo, headerImage);
      header.bindImageSource(attr);
    }

    // set image first: from model, an external field, or static
    String headerImageFirst = column.getHeaderImageFirstElementName();
    if ((headerImageFirst == null) || headerImageFirst.equals(""))
    {
      header.setImageFirst(column.getHeaderImageFirst());
    }
    else
    {
      attr = CommonUtils.getInternalAttribute(nodeInfo, headerImageFirst);
      header.bindImageFirst(attr);
    }

    // set visible: from model, an external field, or static
    String headerVisible = column.getHeaderVisibleElementName();
    if ((headerVisible == null) || headerVisible.equals(""))
    {
      header.setVisible(column.getHeaderVisible());
    }
    else
    {
      attr = CommonUtils.getInternalAttribute(nodeInfo, headerVisible);
      header.bindVisible(attr);
    }

    IWDTableColumnGroup tableColumn = iRenderInfo.getTableColumnGroup();
    tableColumn.setHeader(header);

  }

}
