package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.application.display.dragdrop.IDragDropDef;

/**
 * This interface specifies whether this element supports drag and drop.
 * An element implementing it holds a drag and drop definition.
 */
public interface IAttributeDragDrop {
 
  /**
   *   Sets the drag and drop definition.
   *   
   *   @param dragDropDef the drag and drop definition
   */
  public void setDragDropDefinition(IDragDropDef dragDropDef);
  
  /**
   * Returns the drag and drop definition.
   * 
   * @return the drag and drop definition
   */
  public IDragDropDef getDragDropDefinition();
}
