/*
 * Specialises ProgressIndicatorRenderer for aggregation cells: ids come from createAggregationId,
 * no menu handling is done, and both percent value and visibility depend on whether hierarchy mode
 * is on together with the counter or hidden subtotals. In that case the percent value is bound to
 * the fixed attribute "_C_C_C_" and the indicator is forced visible; otherwise the percent value
 * uses the mapped field and visibility is bound to the column's "_V_I_" attribute. All other
 * properties come unchanged from the parent renderer.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnProgressIndicator;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDProgressIndicator;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public class ProgressIndicatorAggregationRenderer extends ProgressIndicatorRenderer {

  @Override
  protected String createId(final IALVRenderInfo renderInfo, final String prefix) {
    return createAggregationId(renderInfo, prefix);
  }

  /**
   * The empty override means aggregation indicators never get a menu created or destroyed, unlike
   * the parent, which syncs the menu with the column model.
   */
  @Override
  protected void renderHook(final ColumnProgressIndicator columnProgress,
      final IWDProgressIndicator progress, final IALVRenderInfo renderInfo, final IWDView view) {
    // intentionally left blank
  }

  @Override
  protected void renderPercentageValue(final ColumnProgressIndicator columnProgress,
      final IWDProgressIndicator progress, final IALVRenderInfo renderInfo) {
    final String percentValue = columnProgress.getPercentValueFieldName();
    if (!StringUtils.isEmpty(percentValue)) {
      final IWDNodeInfo nodeInfo = this.getMetaData(renderInfo);
      final IWDAttributeInfo attr;
      // Example: hierarchy on with hidden subtotals on and counter off selects "_C_C_C_";
      // hierarchy off always takes the mapped field, whatever the other two flags say.
      if (renderInfo.getHier()
          && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
        // The mapping is not consulted here; the configured field name only has to be non-empty to
        // reach this branch.
        attr = nodeInfo.getAttribute("_C_C_C_");
      } else {
        final IAlvMapping mapping = renderInfo.getMapping();
        attr = nodeInfo.getAttribute(mapping.getAttribute(percentValue));
      }
      progress.bindPercentValue(attr);
    } else {
      progress.setPercentValue(columnProgress.getPercentValue());
    }
  }

  @Override
  protected void renderVisibility(final ColumnProgressIndicator columnProgress,
      final IWDProgressIndicator progress, final IALVRenderInfo renderInfo) {
    if (renderInfo.getHier() && (renderInfo.getEnableCounter() || renderInfo.getHiddenSubTotal())) {
      // Any earlier visibility binding is removed before the constant VISIBLE is set, so the
      // property holds the constant rather than a per-row value.
      progress.bindVisible((IWDAttributeInfo) null);
      progress.setVisible(WDVisibility.VISIBLE);
    } else {
      final IWDNodeInfo nodeInfo = this.getMetaData(renderInfo);
      final String columnName = renderInfo.getColumnName();
      // The attribute name is "_V_I_" followed by the column name, e.g. column "AMOUNT" gives
      // "_V_I_AMOUNT".
      final IWDAttributeInfo attrVisible = nodeInfo.getAttribute("_V_I_" + columnName);
      progress.bindVisible(attrVisible);
    }
  }
}
