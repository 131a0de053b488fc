/*
 * Configures a Web Dynpro ProgressIndicator cell editor for an ALV column from its
 * ColumnProgressIndicator model. Each property is bound to the node attribute the mapping resolves
 * for its configured field name, or set to the model's constant when no field is named.
 * renderAuxiliaryProperties fetches the mapping and node metadata once and passes them down,
 * except to renderPercentageValue, which receives the render info so
 * ProgressIndicatorAggregationRenderer can choose a different attribute. renderHook creates,
 * reuses or destroys the indicator's menu to match the column's menu model.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnProgressIndicator;
import com.sap.ip.bi.alv.common.model.Menu;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDProgressIndicator;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

public class ProgressIndicatorRenderer extends
    ColumnEditorRenderer<ColumnProgressIndicator, IWDProgressIndicator> {

  @Override
  protected String createId(final IALVRenderInfo renderInfo, final String prefix) {
    return createDefaultId(renderInfo, prefix);
  }

  @Override
  protected IWDProgressIndicator createEditor(final IWDView view, final IALVRenderInfo renderInfo) {
    // The "Progress" prefix is combined by createId, here via createDefaultId, into the id under
    // which the generic createEditor builds the element.
    final String id = createId(renderInfo, "Progress");
    return createEditor(view, IWDProgressIndicator.class, id);

  }

  @Override
  protected String getFilterAttributePath(final ColumnProgressIndicator modelEditor) {
    // Filtering on this column uses the percent-value field; a column with a constant percentage
    // hands back its empty field name.
    return modelEditor.getPercentValueFieldName();
  }

  @Override
  protected void renderAuxiliaryProperties(final ColumnProgressIndicator columnProgress,
      final IWDProgressIndicator progress, final IALVRenderInfo renderInfo) {
    // Looked up once and shared by the property methods that take node info and mapping directly.
    final IAlvMapping mapping = renderInfo.getMapping();
    final IWDNodeInfo nodeInfo = this.getMetaData(renderInfo);
    // Percent value receives render info instead of the shared lookups so a subclass can override
    // the attribute it binds.
    this.renderPercentageValue(columnProgress, progress, renderInfo);
    this.renderWidth(columnProgress, progress, nodeInfo, mapping);
    this.renderBarColor(columnProgress, progress, nodeInfo, mapping);
    this.renderDisplayValue(columnProgress, progress, nodeInfo, mapping);
    this.renderShowValue(columnProgress, progress, nodeInfo, mapping);

  }

  protected void renderBarColor(final ColumnProgressIndicator columnProgress,
      final IWDProgressIndicator progress, final IWDNodeInfo nodeInfo, final IAlvMapping mapping) {
    final String barColor = columnProgress.getBarColorFieldName();
    // A named bar-color field gives each row its own color; otherwise the column's constant color
    // applies to all rows.
    if (!StringUtils.isEmpty(barColor)) {
      final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(barColor));
      progress.bindBarColor(attr);
    } else {
      progress.setBarColor(columnProgress.getBarColor());
    }
  }

  protected void renderDisplayValue(final ColumnProgressIndicator columnProgress,
      final IWDProgressIndicator progress, final IWDNodeInfo nodeInfo, final IAlvMapping mapping) {
    final String displayValue = columnProgress.getDisplayValueFieldName();
    // Display value is bound per row when a field is named, otherwise the column's fixed display
    // value is set.
    if (!StringUtils.isEmpty(displayValue)) {
      final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(displayValue));
      progress.bindDisplayValue(attr);
    } else {
      progress.setDisplayValue(columnProgress.getDisplayValue());
    }
  }

  @Override
  protected void renderHook(final ColumnProgressIndicator columnProgress,
      final IWDProgressIndicator progress, final IALVRenderInfo renderInfo, final IWDView view) {
    final Menu columnMenu = columnProgress.getMenu();
    IWDMenu menu = progress.getMenu();
    // The indicator's existing menu is reused when present; a new one is created as "Menu" plus
    // the column name, e.g. "MenuSTATUS" for column "STATUS", and then filled by the shared menu
    // rendering.
    if (columnMenu != null) {
      final String columnName = renderInfo.getColumnName();
      if (menu == null) {
        menu = (IWDMenu) view.createElement(IWDMenu.class, "Menu" + columnName);
        progress.setMenu(menu);
      }
      renderInfo.getMenuRendering().renderMenu(view, columnMenu, menu, columnName);
    } else if (menu != null) {
      progress.destroyMenu();
    }
  }

  protected void renderPercentageValue(final ColumnProgressIndicator columnProgress,
      final IWDProgressIndicator progress, final IALVRenderInfo renderInfo) {
    final String percentValue = columnProgress.getPercentValueFieldName();
    if (!StringUtils.isEmpty(percentValue)) {
      // Metadata and mapping are fetched only when a field is bound; a constant percentage needs
      // neither.
      final IWDNodeInfo nodeInfo = this.getMetaData(renderInfo);
      final IAlvMapping mapping = renderInfo.getMapping();
      final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(percentValue));
      progress.bindPercentValue(attr);
    } else {
      progress.setPercentValue(columnProgress.getPercentValue());
    }
  }

  protected void renderShowValue(final ColumnProgressIndicator columnProgress,
      final IWDProgressIndicator progress, final IWDNodeInfo nodeInfo, final IAlvMapping mapping) {
    final String showValue = columnProgress.getShowValueFieldName();
    // Whether the value text is shown can vary per row through a bound field, otherwise the
    // column's constant flag applies.
    if (!StringUtils.isEmpty(showValue)) {
      final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(showValue));
      progress.bindShowValue(attr);
    } else {
      progress.setShowValue(columnProgress.getShowValue());
    }
  }

  protected void renderWidth(final ColumnProgressIndicator columnProgress,
      final IWDProgressIndicator progress, final IWDNodeInfo nodeInfo, final IAlvMapping mapping) {
    final String width = columnProgress.getWidthFieldName();
    // Indicator width is bound per row when a field is named, otherwise the column's fixed width
    // is set.
    if (!StringUtils.isEmpty(width)) {
      final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(width));
      progress.bindWidth(attr);
    } else {
      progress.setWidth(columnProgress.getWidth());
    }
  }
}
