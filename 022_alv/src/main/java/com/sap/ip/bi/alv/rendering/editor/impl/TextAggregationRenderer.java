/*
 * Specialises TextRenderer for aggregation cells: ids come from createAggregationId and no menu is
 * handled. When hierarchy mode is on together with the counter or hidden subtotals, the text is
 * bound to the fixed attribute "_C_C_C_" and the view is forced visible; otherwise the text uses
 * the mapped field and visibility is bound to the column's "_V_I_" attribute.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnText;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class TextAggregationRenderer extends TextRenderer {

  @Override
  protected String createId(final IALVRenderInfo renderInfo, final String prefix) {
    return createAggregationId(renderInfo, prefix);
  }

  /**
   * Left empty so aggregation text views are never given a menu, nor have one removed.
   */
  @Override
  protected void renderHook(final ColumnText columnText, final IWDTextView textView,
      final IALVRenderInfo renderInfo, final IWDView view) {
    // intentionally left blank
  }

  @Override
  protected void renderText(final ColumnText columnText, final IWDTextView textView,
      final IALVRenderInfo renderInfo) {
    final String text = columnText.getTextFieldName();
    if (!StringUtils.isEmpty(text)) {
      final IWDNodeInfo nodeInfo = this.getMetaData(renderInfo);
      final IWDAttributeInfo attr;
      // Example: hierarchy on with counter on selects "_C_C_C_" regardless of hidden subtotals;
      // hierarchy off always uses the mapped field.
      if (renderInfo.getHier()
          && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
        attr = nodeInfo.getAttribute("_C_C_C_");
      } else {
        final IAlvMapping mapping = renderInfo.getMapping();
        attr = nodeInfo.getAttribute(mapping.getAttribute(text));
      }
      textView.bindText(attr);
    } else {
      // No text field configured means the column's constant text appears in every aggregation
      // cell, even in hierarchy mode.
      textView.setText(columnText.getText());
    }
  }

  @Override
  protected void renderVisibility(final ColumnText columnText, final IWDTextView textView,
      final IALVRenderInfo renderInfo) {
    if (renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
      // The binding is cleared first so the constant VISIBLE value applies instead of a per-row
      // attribute.
      textView.bindVisible((IWDAttributeInfo) null);
      textView.setVisible(WDVisibility.VISIBLE);
    } else {
      final IWDNodeInfo nodeInfo = this.getMetaData(renderInfo);
      final String columnName = renderInfo.getColumnName();
      // Visibility is bound to "_V_I_" plus the column name, e.g. "_V_I_QTY" for column "QTY".
      final IWDAttributeInfo attrVisible = nodeInfo.getAttribute("_V_I_" + columnName);
      textView.bindVisible(attrVisible);
    }
  }
}
