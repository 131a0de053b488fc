/*
 * Configures a Web Dynpro LinkToAction as an ALV column cell editor from a ColumnLinkToAction
 * model. Text, type, wrapping, image size, source and order, and text direction are each bound to
 * the mapped context attribute when the model names a field, and set to the model constant
 * otherwise. The click action and its parameters are attached last, and only when cell actions are
 * enabled. renderHook keeps the link's menu in step with the model: it creates or reuses a menu
 * when one is defined and destroys it when the model has none. Aggregation subclasses override
 * pieces of this flow.
 */
package com.sap.ip.bi.alv.rendering.editor.impl;

import com.sap.dictionary.runtime.container.CctBinaryObject;
import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ColumnLinkToAction;
import com.sap.ip.bi.alv.common.model.Menu;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.AlvAction;
import com.sap.ip.bi.alv.rendering.IALVRenderInfo;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

public class LinkToActionRenderer extends ColumnEditorRenderer<ColumnLinkToAction, IWDLinkToAction> {

    protected String createId(IALVRenderInfo renderInfo, String prefix) {
        return createDefaultId(renderInfo, prefix);
    }

    /**
     * The prefix "LinkAction" goes through createId, which subclasses override to build ids
     * another way.
     */
    protected IWDLinkToAction createEditor(IWDView view, IALVRenderInfo renderInfo) {
        String id = createId(renderInfo, "LinkAction");
        return createEditor(view, IWDLinkToAction.class, id);
    }

    /**
     * Filtering uses the text field, the same field renderText binds for display.
     */
    protected String getFilterAttributePath(ColumnLinkToAction modelEditor) {
        return modelEditor.getTextFieldName();
    }

    /**
     * The click fires the table's BUTTON_CLICK action. This happens only when cell actions are on
     * for the table or for this column. As in the other editors, the mapping passes the column
     * name as a constant and the event's "nodeElement" by source mapping.
     */
    protected void renderAction(IALVRenderInfo iRenderInfo, IWDLinkToAction link, ColumnLinkToAction columnLink) {
        if (iRenderInfo.getCellAction() || columnLink.getCellAction()) {
            IWDAction action = iRenderInfo.getAction(AlvAction.BUTTON_CLICK);
            link.mappingOfOnAction().setString("columnName", iRenderInfo.getColumnName());
            link.mappingOfOnAction().addSourceMapping("nodeElement", "nodeElement");
            String openNewWindowHint = columnLink.getOpenNewWindowHint();
            // The portal new-window hint parameter is added only for a non-empty hint, so links
            // without one carry no such parameter.
            if (!StringUtils.isEmpty(openNewWindowHint)) {
                link.mappingOfOnAction().setString("hint:portalNavigation.openNewWindow", openNewWindowHint);
            }
            link.setOnAction(action);
        }
    }

    /**
     * The text step reads mapping and metadata itself, because the aggregation subclass resolves
     * its text attribute differently. The remaining steps share the values fetched here.
     */
    protected void renderAuxiliaryProperties(ColumnLinkToAction columnLinkToAction, IWDLinkToAction link, IALVRenderInfo renderInfo) {
        IAlvMapping mapping = renderInfo.getMapping();
        IWDNodeInfo nodeInfo = getMetaData(renderInfo);

        renderText(columnLinkToAction, link, renderInfo);
        renderType(columnLinkToAction, link, nodeInfo, mapping);
        renderWrapping(columnLinkToAction, link, nodeInfo, mapping);
        renderImageHeight(columnLinkToAction, link, nodeInfo, mapping);
        renderImageWidth(columnLinkToAction, link, nodeInfo, mapping);
        renderTextDirection(columnLinkToAction, link, nodeInfo, mapping);
        renderImageSource(columnLinkToAction, link, nodeInfo, mapping);
        renderImageFirst(columnLinkToAction, link, nodeInfo, mapping);
        renderAction(renderInfo, link, columnLinkToAction);
    }

    /**
     * An existing menu on the link is reused and rendered again, so running this more than once
     * does not stack up menus. When the model has no menu but the link still has one, it is
     * destroyed rather than left showing stale entries.
     */
    protected void renderHook(ColumnLinkToAction columnLinkToAction, IWDLinkToAction link, IALVRenderInfo renderInfo, IWDView view) {
        // set menu on link
        Menu columnMenu = columnLinkToAction.getMenu();
        IWDMenu menu = link.getMenu();

        if (columnMenu != null) {
            String columnName = renderInfo.getColumnName();
            if (menu == null) {
                // create new menu for subView
                menu = (IWDMenu) view.createElement(IWDMenu.class, "Menu" + columnName);
                link.setMenu(menu);
            }
            renderInfo.getMenuRendering().renderMenu(view, columnMenu, menu, columnName);
        }
        else if (menu != null) {
            // remove menu from subview
            link.destroyMenu();
        }
    }

    /**
     * For example, with image-first field "IMGF", the attribute that mapping.getAttribute("IMGF")
     * names is bound. With no field name, the model's constant image-first flag is set. The
     * height, source, width, text direction, type and wrapping steps below follow the same
     * pattern.
     */
    protected void renderImageFirst(ColumnLinkToAction columnLinkToAction, IWDLinkToAction link, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        String imageFirst = columnLinkToAction.getImageFirstFieldName();
        if (!StringUtils.isEmpty(imageFirst)) {
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(imageFirst));
            link.bindImageFirst(attr);
        }
        else {
            link.setImageFirst(columnLinkToAction.getImageFirst());
        }
    }

    protected void renderImageHeight(ColumnLinkToAction columnLinkToAction, IWDLinkToAction link, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        String height = columnLinkToAction.getImageHeightFieldName();
        if (!StringUtils.isEmpty(height)) {
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(height));
            link.bindImageHeight(attr);
        }
        else {
            link.setImageHeight(columnLinkToAction.getImageHeight());
        }
    }

    protected void renderImageSource(ColumnLinkToAction columnLinkToAction, IWDLinkToAction link, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        String imageSrc = columnLinkToAction.getImageSourceFieldName();
        if (!StringUtils.isEmpty(imageSrc)) {
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(imageSrc));
            link.bindImageSource(attr);
        }
        else {
            link.setImageSource(columnLinkToAction.getImageSource());
        }
    }

    protected void renderImageWidth(ColumnLinkToAction columnLinkToAction, IWDLinkToAction link, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        String width = columnLinkToAction.getImageWidthFieldName();
        if (!StringUtils.isEmpty(width)) {
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(width));
            link.bindImageWidth(attr);
        }
        else {
            link.setImageWidth(columnLinkToAction.getImageWidth());
        }
    }

    /**
     * The data type is read from the mapped attribute before binding, so the binary check happens
     * at render time.
     */
    protected void renderText(ColumnLinkToAction columnLinkToAction, IWDLinkToAction link, IALVRenderInfo renderInfo) {
        String text = columnLinkToAction.getTextFieldName();
        if (!StringUtils.isEmpty(text)) {
            IWDNodeInfo nodeInfo = getMetaData(renderInfo);
            IAlvMapping mapping = renderInfo.getMapping();
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(text));
            // binary attributes are not bound; a placeholder text is shown instead
            if (CctBinaryObject.class.isAssignableFrom(attr.getDataType().getAssociatedClass())) {
                link.setText("!!Binary!!");
            }
            else {
                link.bindText(attr);
            }
        }
        else {
            link.setText(columnLinkToAction.getText());
        }
    }

    protected void renderTextDirection(ColumnLinkToAction columnLinkToAction, IWDLinkToAction link, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        String textDir = columnLinkToAction.getTextDirectionFieldName();
        if (!StringUtils.isEmpty(textDir)) {
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(textDir));
            link.bindTextDirection(attr);
        }
        else {
            link.setTextDirection(columnLinkToAction.getTextDirection());
        }
    }

    protected void renderType(ColumnLinkToAction columnLinkToAction, IWDLinkToAction link, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        String type = columnLinkToAction.getTypeFieldName();
        if (!StringUtils.isEmpty(type)) {
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(type));
            link.bindType(attr);
        }
        else {
            link.setType(columnLinkToAction.getType());
        }
    }

    protected void renderWrapping(ColumnLinkToAction columnLinkToAction, IWDLinkToAction link, IWDNodeInfo nodeInfo, IAlvMapping mapping) {
        String wrapping = columnLinkToAction.getWrappingFieldName();
        if (!StringUtils.isEmpty(wrapping)) {
            IWDAttributeInfo attr = nodeInfo.getAttribute(mapping.getAttribute(wrapping));
            link.bindWrapping(attr);
        }
        else {
            link.setWrapping(columnLinkToAction.getWrapping());
        }
    }
}
