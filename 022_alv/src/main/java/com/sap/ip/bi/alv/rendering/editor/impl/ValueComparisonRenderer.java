/*
 * Configures a value-comparison UI element for one ALV column from its column model. createEditor
 * creates the element under an id from the overridable createId, and renderAuxiliaryProperties
 * then fills in its properties in a fixed order. Each property follows one pattern. If the model
 * names a field, that name goes through the render info's mapping to an attribute of the node
 * returned by getMetaData, and the property is bound to that attribute. Otherwise the constant
 * value stored in the model is set directly. Subclasses change the id scheme and the bar value
 * handling by overriding createId and renderBarValue.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnValueComparison;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDValueComparison;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

public class ValueComparisonRenderer extends ColumnEditorRenderer<ColumnValueComparison, IWDValueComparison> {

  /**
   * Default id scheme; the aggregation subclass overrides this, and createEditor picks up
   * whichever version applies.
   */
  @Override
  protected String createId(IALVRenderInfo renderInfo, String prefix) {
    return createDefaultId(renderInfo, prefix);
  }

  @Override
  protected IWDValueComparison createEditor(IWDView view, IALVRenderInfo renderInfo) {
    // Goes through createId rather than createDefaultId so that a subclass's id form is also used
    // here.
    String id = createId(renderInfo, "ValueComparison");
    return createEditor(view, IWDValueComparison.class, id);
  }

  @Override
  protected String getFilterAttributePath(ColumnValueComparison modelEditor) {
    // Returned as stored in the model, without the mapping lookup that the render methods apply to
    // the same name.
    return modelEditor.getBarValueFieldName();
  }

  @Override
  protected void renderAuxiliaryProperties(ColumnValueComparison columnValueComp, IWDValueComparison valueComp,
      IALVRenderInfo renderInfo) {
    // Mapping and node info are fetched once and shared by the render calls; renderBarValue takes
    // the render info instead, so overrides can read its hierarchy flags.
    IAlvMapping mapping = renderInfo.getMapping();
    IWDNodeInfo nodeInfo = getMetaData(renderInfo);

    // renderBarValue runs after renderText. The aggregation subclass writes the text property
    // inside renderBarValue, so the bar value is what its text shows.
    renderText(columnValueComp, valueComp, nodeInfo, mapping);

    renderBarValue(columnValueComp, valueComp, renderInfo);
    // The order of the remaining calls does not matter, since each one writes a different
    // property.
    renderWidth(columnValueComp, valueComp, nodeInfo, mapping);

    renderColorAboveThreshold(columnValueComp, valueComp, nodeInfo, mapping);
    renderColorBelowThreshold(columnValueComp, valueComp, nodeInfo, mapping);
    renderColorBetweenThreshold(columnValueComp, valueComp, nodeInfo, mapping);

    renderLowerThresholdValue(columnValueComp, valueComp, nodeInfo, mapping);
    renderUpperThresholdValue(columnValueComp, valueComp, nodeInfo, mapping);

    renderMarkerType(columnValueComp, valueComp, nodeInfo, mapping);
    renderMarkerValue(columnValueComp, valueComp, nodeInfo, mapping);
  }

  /**
   * Base behaviour writes the bar value property; the aggregation subclass replaces this and
   * writes the text property instead.
   */
  protected void renderBarValue(ColumnValueComparison columnValueComp, IWDValueComparison valueComp,
      IALVRenderInfo renderInfo) {
    String barValue = columnValueComp.getBarValueFieldName();
    // A field name that is null or empty means the value is fixed in the model, so a constant is
    // set in place of a binding.
    if (!StringUtils.isEmpty(barValue)) {
      IWDNodeInfo nodeInfo = getMetaData(renderInfo);
      IAlvMapping mapping = renderInfo.getMapping();
      // Two-step lookup: the mapping turns the model field name into a context attribute name, and
      // the node info turns that name into the attribute to bind.
      IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(barValue));
      valueComp.bindBarValue(attr);
    } else {
      valueComp.setBarValue(columnValueComp.getBarValue());
    }
  }

  /**
   * Like every render method below, this binds when a field name is present and otherwise sets the
   * model's constant.
   */
  protected void renderColorAboveThreshold(ColumnValueComparison columnValueComp, IWDValueComparison valueComp,
      IWDNodeInfo nodeInfo, IAlvMapping mapping) {
    String threshold = columnValueComp.getColorAboveThresholdFieldName();
    if (!StringUtils.isEmpty(threshold)) {
      IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(threshold));
      valueComp.bindColorAboveThreshold(attr);
    } else {
      valueComp.setColorAboveThreshold(columnValueComp.getColorAboveThreshold());
    }
  }

  protected void renderColorBelowThreshold(ColumnValueComparison columnValueComp, IWDValueComparison valueComp,
      IWDNodeInfo nodeInfo, IAlvMapping mapping) {
    String threshold = columnValueComp.getColorBelowThresholdFieldName();
    if (!StringUtils.isEmpty(threshold)) {
      IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(threshold));
      valueComp.bindColorBelowThreshold(attr);
    } else {
      valueComp.setColorBelowThreshold(columnValueComp.getColorBelowThreshold());
    }
  }

  protected void renderColorBetweenThreshold(ColumnValueComparison columnValueComp, IWDValueComparison valueComp,
      IWDNodeInfo nodeInfo, IAlvMapping mapping) {
    String threshold = columnValueComp.getColorBetweenThresholdFieldName();
    if (!StringUtils.isEmpty(threshold)) {
      IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(threshold));
      // The editor's methods use the plural "Thresholds", while the model getters use the
      // singular.
      valueComp.bindColorBetweenThresholds(attr);
    } else {
      valueComp.setColorBetweenThresholds(columnValueComp.getColorBetweenThreshold());
    }
  }

  protected void renderLowerThresholdValue(ColumnValueComparison columnValueComp, IWDValueComparison valueComp,
      IWDNodeInfo nodeInfo, IAlvMapping mapping) {
    String threshold = columnValueComp.getLowerThresholdValueFieldName();
    if (!StringUtils.isEmpty(threshold)) {
      IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(threshold));
      valueComp.bindLowerThresholdValue(attr);
    } else {
      valueComp.setLowerThresholdValue(columnValueComp.getLowerThresholdValue());
    }
  }

  protected void renderMarkerType(ColumnValueComparison columnValueComp, IWDValueComparison valueComp,
      IWDNodeInfo nodeInfo, IAlvMapping mapping) {
    String marker = columnValueComp.getMarkerTypeFieldName();
    if (!StringUtils.isEmpty(marker)) {
      IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(marker));
      valueComp.bindMarkerType(attr);
    } else {
      valueComp.setMarkerType(columnValueComp.getMarkerType());
    }
  }

  protected void renderMarkerValue(ColumnValueComparison columnValueComp, IWDValueComparison valueComp,
      IWDNodeInfo nodeInfo, IAlvMapping mapping) {
    String marker = columnValueComp.getMarkerValueFieldName();
    if (!StringUtils.isEmpty(marker)) {
      IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(marker));
      valueComp.bindMarkerValue(attr);
    } else {
      valueComp.setMarkerValue(columnValueComp.getMarkerValue());
    }
  }

  /**
   * In the aggregation subclass, the text written here is overwritten afterwards by
   * renderBarValue.
   */
  protected void renderText(ColumnValueComparison columnValueComp, IWDValueComparison valueComp, IWDNodeInfo nodeInfo,
      IAlvMapping mapping) {
    String text = columnValueComp.getTextFieldName();
    if (!StringUtils.isEmpty(text)) {
      IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(text));
      valueComp.bindText(attr);
    } else {
      valueComp.setText(columnValueComp.getText());
    }
  }

  protected void renderUpperThresholdValue(ColumnValueComparison columnValueComp, IWDValueComparison valueComp,
      IWDNodeInfo nodeInfo, IAlvMapping mapping) {
    String threshold = columnValueComp.getUpperThresholdValueFieldName();
    if (!StringUtils.isEmpty(threshold)) {
      IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(threshold));
      valueComp.bindUpperThresholdValue(attr);
    } else {
      valueComp.setUpperThresholdValue(columnValueComp.getUpperThresholdValue());
    }
  }

  /**
   * Width can vary per row when bound to an attribute; with a constant, every row gets the model's
   * width.
   */
  protected void renderWidth(ColumnValueComparison columnValueComp, IWDValueComparison valueComp, IWDNodeInfo nodeInfo,
      IAlvMapping mapping) {
    String width = columnValueComp.getWidthFieldName();
    if (!StringUtils.isEmpty(width)) {
      IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(width));
      valueComp.bindWidth(attr);
    } else {
      valueComp.setWidth(columnValueComp.getWidth());
    }
  }

}
