/*
 * Exposes a ColumnLinkToAction cell editor as a configuration API for a link column, and manages
 * an optional menu attached to that link. Each property is forwarded to the editor, cast from the
 * inherited editor field; most have both a fixed value and a binding to an attribute path under
 * the data node. All setters except setCellAction, and all bind methods, refresh the list
 * afterwards. addMenu creates a Menu on the editor through MenuUtils and wraps it in an AlvMenu
 * kept here; destroyMenu deletes the editor's menu and drops that wrapper. Binding text also
 * creates a field, the only bind method here that does.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.MenuUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnLinkToAction;
import com.sap.ip.bi.alv.common.model.Menu;
import com.sap.ip.bi.alv.configuration.api.IAlvLinkToAction;
import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenu;
import com.sap.ip.bi.alv.configuration.menu.impl.AlvMenu;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLinkType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

public class AlvLinkToAction extends AlvColumnCellEditor implements IAlvLinkToAction
{

  /**
   * Wrapper for the menu last created by addMenu. It is null before the first call and after
   * destroyMenu, and getMenu returns it as is. It is the only state held here rather than in the
   * editor.
   */
  private IAlvMenu menu = null;
  
  public AlvLinkToAction(
    ALVSettings alvSettings, 
    ColumnCellEditor editor,
    IWDNode dataNode,
    IWDNode tableElementsNode,
    ALVController controller
  )
  {
    super(alvSettings, editor, dataNode, tableElementsNode, controller); 
  }

  public void setImageSource(String imageSource)
  {
    ((ColumnLinkToAction)this.editor).setImageSource(imageSource);
    controller.refreshList();
  }

  public String getImageSource()
  {
    return ((ColumnLinkToAction)this.editor).getImageSource();
  }

  /**
   * Resolves the attribute to a path under the data node and stores it as the image source field
   * name. Null clears it, and a path outside the node throws before anything changes.
   */
  public void bindImageSource(IWDAttributeInfo attr)
  {
    ColumnLinkToAction caption = (ColumnLinkToAction)this.editor;
    
    if ( attr == null)
    {
      caption.setImageSourceFieldName(null);
    }
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if ( attrPath == null )
        throw new AlvConfigurationException(
          "Cannot bind property since it does not belong to data node");
      
      caption.setImageSourceFieldName(attrPath);
    }
    controller.refreshList();
  }

  public String bindingOfImageSource()
  {
    return ((ColumnLinkToAction)this.editor).getImageSourceFieldName();
  }

  /**
   * Sets the fixed image-first flag; a binding set by bindImageFirst is stored separately and is
   * not cleared here.
   */
  public void setImageFirst(boolean imageFirst)
  {
    ((ColumnLinkToAction)this.editor).setImageFirst(imageFirst);
    controller.refreshList();
  }

  public boolean getImageFirst()
  {
    return ((ColumnLinkToAction)this.editor).getImageFirst();
  }

  public void bindImageFirst(IWDAttributeInfo attr)
  {
    if ( attr == null)
    {
      // delete the input field if any.
      ((ColumnLinkToAction)this.editor).setImageFirstFieldName(null);
    }
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if ( attrPath == null )
        throw new AlvConfigurationException(
          "Cannot bind property since it does not belong to data node");
      
      ((ColumnLinkToAction)this.editor).setImageFirstFieldName(attrPath);
    }
    controller.refreshList();
  }

  public String bindingOfImageFirst()
  {
    return ((ColumnLinkToAction)this.editor).getImageFirstFieldName();
  }

  public void setWrapping(boolean wrapping)
  {
    ((ColumnLinkToAction)this.editor).setWrapping(wrapping);
    controller.refreshList();
  }

  public boolean getWrapping()
  {
    return ((ColumnLinkToAction)this.editor).getWrapping();
  }

  public void bindWrapping(IWDAttributeInfo attr)
  {
    if ( attr == null)
    {
      // delete the input field if any.
      ((ColumnLinkToAction)this.editor).setWrappingFieldName(null);
    }
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if ( attrPath == null )
        throw new AlvConfigurationException(
          "Cannot bind property since it does not belong to data node");
      
      ((ColumnLinkToAction)this.editor).setWrappingFieldName(attrPath);
    }
    controller.refreshList();
  }

  public String bindingOfWrapping()
  {
    return ((ColumnLinkToAction)this.editor).getWrappingFieldName();
  }

  public void setText(String text)
  {
    ((ColumnLinkToAction)this.editor).setText(text);
    controller.refreshList();
  }

  public String getText()
  {
    return ((ColumnLinkToAction)this.editor).getText();
  }

  /**
   * Unlike the other bind methods in this class, text binding also calls createField. It does so
   * for null as well as for a resolved attribute, and only then refreshes.
   */
  public void bindText(IWDAttributeInfo attr)
  {
    if ( attr == null)
    {
      // delete the input field if any.
      ((ColumnLinkToAction)this.editor).setTextFieldName(null);
    }
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if ( attrPath == null )
        throw new AlvConfigurationException(
          "Cannot bind property since it does not belong to data node");
      ((ColumnLinkToAction)this.editor).setTextFieldName(attrPath);
    }
    this.createField(attr);
    controller.refreshList();
  }

  public String bindingOfText()
  {
    return ((ColumnLinkToAction)this.editor).getTextFieldName();
  }

  /**
   * Link type is forwarded as given, with no null check.
   */
  public void setType(WDLinkType type)
  {
    ((ColumnLinkToAction)this.editor).setType(type);
    controller.refreshList();
  }

  public WDLinkType getType()
  {
    return ((ColumnLinkToAction)this.editor).getType();
  }

  public void bindType(IWDAttributeInfo attr)
  {
    if ( attr == null)
    {
      // delete the input field if any.
      ((ColumnLinkToAction)this.editor).setTypeFieldName(null);
    }
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if ( attrPath == null )
        throw new AlvConfigurationException(
          "Cannot bind property since it does not belong to data node");
      
      ((ColumnLinkToAction)this.editor).setTypeFieldName(attrPath);
    }
    controller.refreshList();
  }

  public String bindingOfType()
  {
    return ((ColumnLinkToAction)this.editor).getTypeFieldName();
  }

  /**
   * Text direction is stored as given; a binding set by bindTextDirection is kept in its own field
   * name.
   */
  public void setTextDirection(WDTextDirection textDirection)
  {
    ((ColumnLinkToAction)this.editor).setTextDirection(textDirection);
    controller.refreshList();
  }

  public WDTextDirection getTextDirection()
  {
    return ((ColumnLinkToAction)this.editor).getTextDirection();
  }

  public void bindTextDirection(IWDAttributeInfo attr)
  {
    if ( attr == null)
    {
      // delete the input field if any.
      ((ColumnLinkToAction)this.editor).setTextDirectionFieldName(null);
    }
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if ( attrPath == null )
        throw new AlvConfigurationException(
          "Cannot bind property since it does not belong to data node");
      
      ((ColumnLinkToAction)this.editor).setTextDirectionFieldName(attrPath);
    }
    controller.refreshList();
  }

  public String bindingOfTextDirection()
  {
    return ((ColumnLinkToAction)this.editor).getTextDirectionFieldName();
  }

  /**
   * Each call builds a new Menu for the editor with the given title and replaces the stored
   * wrapper. An IAlvMenu returned by an earlier call is then no longer the one getMenu gives back.
   */
  public IAlvMenu addMenu(String title)
  {
    ColumnLinkToAction colLinkToAction = (ColumnLinkToAction)editor;
    Menu menu = MenuUtils.createMenuForColumnLinkToAction(
      this.alvSettings, 
      colLinkToAction,
      title
    );
    // The wrapper is given the same settings, data node and table elements node as this column.
    this.menu = new AlvMenu(this.alvSettings, null, menu, dataNode, tableElementsNode);
    
    
    // The refresh runs before the caller gets the wrapper back; entries the caller adds through it
    // afterwards are not part of this refresh.
    controller.refreshList();
    return this.menu;
  }

  public IAlvMenu getMenu()
  {
    return this.menu;
  }

  /**
   * Deletes the menu on the editor, refreshes, and only then clears the stored wrapper. Without a
   * prior addMenu, deleteMenu is still called on the editor.
   */
  public void destroyMenu()
  {
    ColumnLinkToAction linkToAction = (ColumnLinkToAction)this.editor;
    
    linkToAction.deleteMenu();
    controller.refreshList();
    this.menu = null;
    
  }

  /**
   * Image width and height are unparsed Strings handed to the editor as given.
   */
  public void setImageWidth(String width)
  {
    ((ColumnLinkToAction)this.editor).setImageWidth(width);
    controller.refreshList();
  }

  public String getImageWidth()
  {
    return ((ColumnLinkToAction)this.editor).getImageWidth();
  }

  /**
   * Same binding rule as the other properties: null clears the image width field name, and an
   * attribute outside the data node throws AlvConfigurationException.
   */
  public void bindImageWidth(IWDAttributeInfo attr)
  {
    if ( attr == null)
    {
      ((ColumnLinkToAction)this.editor).setImageWidthFieldName(null);
    }
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if ( attrPath == null )
        throw new AlvConfigurationException(
          "Cannot bind property since it does not belong to data node");
      
      ((ColumnLinkToAction)this.editor).setImageWidthFieldName(attrPath);
    }
    controller.refreshList();
  }

  public String bindingOfImageWidth()
  {
    return ((ColumnLinkToAction)this.editor).getImageWidthFieldName();
  }

  public void setImageHeight(String height)
  {
    ((ColumnLinkToAction)this.editor).setImageHeight(height);
    controller.refreshList();
  }

  public String getImageHeight()
  {
    return ((ColumnLinkToAction)this.editor).getImageHeight();
  }

  public void bindImageHeight(IWDAttributeInfo attr)
  {
    if ( attr == null)
    {
      // delete the input field if any.
      ((ColumnLinkToAction)this.editor).setImageHeightFieldName(null);
    }
    else
    {
      String attrPath = ConfigurationUtils.getPath(attr, dataNode.getNodeInfo());
      if ( attrPath == null )
        throw new AlvConfigurationException(
          "Cannot bind property since it does not belong to data node");
      
      ((ColumnLinkToAction)this.editor).setImageHeightFieldName(attrPath);
    }
    controller.refreshList();
  }

  public String bindingOfImageHeight()
  {
    return ((ColumnLinkToAction)this.editor).getImageHeightFieldName();
  }

  /**
   * Cell action is the only setter here that does not refresh the list; the flag only reaches the
   * editor.
   */
  public void setCellAction(boolean cellAction)
  {
    ((ColumnLinkToAction)this.editor).setCellAction(cellAction);
  }

  public boolean getCellAction()
  {
    return ((ColumnLinkToAction)this.editor).getCellAction();
  }

}
