/*
 * Renders a value-comparison editor for aggregation rows: ids come from the aggregation id scheme,
 * and the bar value goes into the control's text property instead of its bar value property. Both
 * overrides test the same condition, hierarchy together with either the counter or hidden
 * subtotals. When it holds, text binds to "_C_C_C_" and the control is always visible. Otherwise
 * text binds to the mapped bar value attribute and visibility binds to the column's own attribute.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnValueComparison;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDValueComparison;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class ValueComparisonAggregationRenderer extends ValueComparisonRenderer {

  /**
   * Replaces the base class's createDefaultId, so the inherited createEditor builds its id in the
   * aggregation form.
   */
  @Override
  protected String createId(IALVRenderInfo renderInfo, String prefix) {
    return createAggregationId(renderInfo, prefix);
  }

  /**
   * Sets only the text property; the bar value property is never set here, so the control's text
   * shows the bar value.
   */
  @Override
  protected void renderBarValue(ColumnValueComparison columnValueComp, IWDValueComparison valueComp,
      IALVRenderInfo renderInfo) {
    String barValue = columnValueComp.getBarValueFieldName();
    if (!StringUtils.isEmpty(barValue)) {
      IWDNodeInfo nodeInfo = getMetaData(renderInfo);
      IAlvMapping mapping = renderInfo.getMapping();
      IWDAttributeInfo attr;
      // get attribute for bar value; in hierarchical aggregation the "_C_C_C_" attribute is used
      if (renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
        attr = nodeInfo.getAttribute("_C_C_C_");
      } else {
        attr = nodeInfo.getAttribute(mapping.getAttribute(barValue));
      }
      valueComp.bindText(attr);
    } else {
      // Concatenating with "" turns the constant into its string form, e.g. a bar value of 42
      // becomes the text "42".
      valueComp.setText("" + columnValueComp.getBarValue());
    }
  }

  @Override
  protected void renderVisibility(ColumnValueComparison columnValueComp, IWDValueComparison valueComp,
      IALVRenderInfo renderInfo) {
    // In hierarchical aggregation the visibility is not bound and the control is always visible;
    // otherwise it is bound to the column's "_V_I_" attribute.
    if (renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
      // The cast picks the IWDAttributeInfo overload; passing null clears any earlier visibility
      // binding before the fixed VISIBLE value is set.
      valueComp.bindVisible((IWDAttributeInfo) null);
      valueComp.setVisible(WDVisibility.VISIBLE);
    } else {
      IWDNodeInfo nodeInfo = getMetaData(renderInfo);
      String columnName = renderInfo.getColumnName();
      // The attribute name is the prefix plus the column name, e.g. column "PRICE" looks up
      // "_V_I_PRICE".
      IWDAttributeInfo attrVisible = nodeInfo.getAttribute("_V_I_" + columnName);
      valueComp.bindVisible(attrVisible);
    }
  }
}
