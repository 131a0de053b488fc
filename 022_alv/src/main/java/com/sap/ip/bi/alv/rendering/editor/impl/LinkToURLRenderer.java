/*
 * Configures a Web Dynpro LinkToURL cell editor for an ALV column from its ColumnLinkToURL model.
 * Every link property follows one pattern: if the model names a field for it, the property is
 * bound to the context attribute the mapping resolves for that field within the node metadata;
 * otherwise a fixed value from the model is set. renderAuxiliaryProperties looks up the mapping
 * and node info once and hands them to each property method, while renderText looks them up itself
 * and only when it needs them. renderHook keeps the link's menu in step with the column's menu by
 * reusing, creating or destroying it.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.dictionary.runtime.container.CctBinaryObject;
import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnLinkToURL;
import com.sap.ip.bi.alv.common.model.Menu;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToURL;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

public class LinkToURLRenderer extends AbstractCaptionRenderer<ColumnLinkToURL, IWDLinkToURL> {

  @Override
  protected String createId(final IALVRenderInfo renderInfo, final String prefix) {
    return createDefaultId(renderInfo, prefix);
  }

  @Override
  protected IWDLinkToURL createEditor(final IWDView view, final IALVRenderInfo renderInfo) {
    // The "LinkURL" prefix goes through createId, which here delegates to createDefaultId; the
    // generic createEditor then builds the IWDLinkToURL element under that id in the given view.
    final String id = createId(renderInfo, "LinkURL");
    return createEditor(view, IWDLinkToURL.class, id);
  }

  @Override
  protected String getFilterAttributePath(final ColumnLinkToURL modelEditor) {
    // Filtering uses the same field that supplies the link text, so a column with fixed text hands
    // back its empty text field name here.
    return modelEditor.getTextFieldName();
  }

  @Override
  protected void renderAuxiliaryProperties(final ColumnLinkToURL columnLinkToURL,
      final IWDLinkToURL link, final IALVRenderInfo renderInfo) {
    // Mapping and node metadata are fetched once and shared by every property method below except
    // renderText.
    final IAlvMapping mapping = renderInfo.getMapping();
    final IWDNodeInfo nodeInfo = this.getMetaData(renderInfo);
    this.renderText(columnLinkToURL, link, renderInfo);
    this.renderReference(columnLinkToURL, link, nodeInfo, mapping);
    this.renderTarget(columnLinkToURL, link, nodeInfo, mapping);
    this.renderType(columnLinkToURL, link, nodeInfo, mapping);
    this.renderWrapping(columnLinkToURL, link, nodeInfo, mapping);
    this.renderImageHeight(columnLinkToURL, link, nodeInfo, mapping);
    this.renderImageWidth(columnLinkToURL, link, nodeInfo, mapping);
    this.renderFailOnBrokenURL(columnLinkToURL, link, nodeInfo, mapping);
  }

  protected void renderFailOnBrokenURL(final ColumnLinkToURL colEditor, final IWDLinkToURL link,
      final IWDNodeInfo nodeInfo, final IAlvMapping mapping) {
    // A configured field name makes the flag per row: the mapping turns the field name into an
    // attribute name, and that attribute of the node is bound; without a field name the column's
    // constant flag applies to every row.
    final String boundField = colEditor.getFailOnBrokenURLFieldName();
    if (!StringUtils.isEmpty(boundField)) {
      final IWDAttributeInfo attrInfo =
          nodeInfo.getAttribute(mapping.getAttribute(boundField));
      link.bindFailOnBrokenURL(attrInfo);
    } else {
      link.setFailOnBrokenURL(colEditor.getFailOnBrokenURL());
    }
  }

  @Override
  protected void renderHook(final ColumnLinkToURL columnLinkToURL, final IWDLinkToURL link,
      final IALVRenderInfo renderInfo, final IWDView view) {

    Menu columnMenu = columnLinkToURL.getMenu();
    IWDMenu menu = link.getMenu();

    // A column menu is mirrored onto the link; the editor may already carry a menu from an earlier
    // render, which is reused so a second element is not created under the same id.
    if (columnMenu != null) {
      String columnName = renderInfo.getColumnName();
      if (menu == null) {
        // The element id is "Menu" plus the column name, e.g. column "PRICE" gives "MenuPRICE".
        menu = (IWDMenu) view.createElement(IWDMenu.class, "Menu" + columnName);
        link.setMenu(menu);
      }
      // The shared menu rendering fills the link's menu from the column's menu model.
      renderInfo.getMenuRendering().renderMenu(view, columnMenu, menu, columnName);
    } else if (menu != null) {
      link.destroyMenu();
    }

  }

  protected void renderImageHeight(final ColumnLinkToURL columnLinkToURL, final IWDLinkToURL link,
      final IWDNodeInfo nodeInfo, final IAlvMapping mapping) {
    final String height = columnLinkToURL.getImageHeightFieldName();
    // Same bind-or-set rule as the other properties: a non-empty field name binds the height per
    // row, otherwise the column's fixed height is used.
    if (!StringUtils.isEmpty(height)) {
      final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(height));
      link.bindImageHeight(attr);
    } else {
      link.setImageHeight(columnLinkToURL.getImageHeight());
    }
  }

  protected void renderImageWidth(final ColumnLinkToURL columnLinkToURL, final IWDLinkToURL link,
      final IWDNodeInfo nodeInfo, final IAlvMapping mapping) {
    final String width = columnLinkToURL.getImageWidthFieldName();
    // Width is handled independently of height, so one can be bound per row while the other is a
    // constant.
    if (!StringUtils.isEmpty(width)) {
      final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(width));
      link.bindImageWidth(attr);
    } else {
      link.setImageWidth(columnLinkToURL.getImageWidth());
    }
  }

  protected void renderReference(final ColumnLinkToURL columnLinkToURL, final IWDLinkToURL link,
      final IWDNodeInfo nodeInfo, final IAlvMapping mapping) {
    final String ref = columnLinkToURL.getReferenceFieldName();
    // The link's URL comes from a bound row field when one is named, otherwise from the column's
    // constant reference.
    if (!StringUtils.isEmpty(ref)) {
      final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(ref));
      link.bindReference(attr);
    } else {
      link.setReference(columnLinkToURL.getReference());
    }
  }

  protected void renderTarget(final ColumnLinkToURL columnLinkToURL, final IWDLinkToURL link,
      final IWDNodeInfo nodeInfo, final IAlvMapping mapping) {
    final String target = columnLinkToURL.getTargetFieldName();
    // The link target follows the same rule: a bound attribute when a field is named, otherwise
    // the column's fixed target.
    if (!StringUtils.isEmpty(target)) {
      final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(target));
      link.bindTarget(attr);
    } else {
      link.setTarget(columnLinkToURL.getTarget());
    }
  }

  protected void renderText(final ColumnLinkToURL columnLinkToURL, final IWDLinkToURL link,
      final IALVRenderInfo renderInfo) {
    final String text = columnLinkToURL.getTextFieldName();
    if (!StringUtils.isEmpty(text)) {
      // Node metadata and mapping are looked up only in this branch, since a fixed text needs
      // neither.
      final IWDNodeInfo nodeInfo = this.getMetaData(renderInfo);
      final IAlvMapping mapping = renderInfo.getMapping();
      final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(text));
      // isAssignableFrom is true when the attribute's associated class is CctBinaryObject or a
      // subclass; such attributes are not bound, and every row shows the literal text "!!Binary!!"
      // instead.
      if (CctBinaryObject.class.isAssignableFrom(attr.getDataType().getAssociatedClass())) {
        link.setText("!!Binary!!");
      } else {
        link.bindText(attr);
      }
    } else {
      // With no text field configured, the column's constant text is shown in every row.
      link.setText(columnLinkToURL.getText());
    }
  }

  protected void renderType(final ColumnLinkToURL columnLinkToURL, final IWDLinkToURL link,
      final IWDNodeInfo nodeInfo, final IAlvMapping mapping) {
    final String type = columnLinkToURL.getTypeFieldName();
    // The link type is bound per row when a field is named, otherwise the column's fixed type is
    // set.
    if (!StringUtils.isEmpty(type)) {
      final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(type));
      link.bindType(attr);
    } else {
      link.setType(columnLinkToURL.getType());
    }
  }

  protected void renderWrapping(final ColumnLinkToURL columnLinkToURL, final IWDLinkToURL link,
      final IWDNodeInfo nodeInfo, final IAlvMapping mapping) {
    final String wrapping = columnLinkToURL.getWrappingFieldName();
    // Wrapping is bound per row when a field is named, otherwise the column's constant wrapping
    // value is set.
    if (!StringUtils.isEmpty(wrapping)) {
      final IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(wrapping));
      link.bindWrapping(attr);
    } else {
      link.setWrapping(columnLinkToURL.getWrapping());
    }
  }
}
