package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.dragdrop.IDragDropDef;
import com.sap.ip.bi.base.application.display.image.IImageCtrl;
import com.sap.ip.bi.base.application.display.layout.ILayoutCtrl;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.text.ITextCtrl;
import com.sap.ip.bi.base.command.ICommand;
import com.sap.ip.bi.base.command.ICommandAction;
import com.sap.ip.bi.base.command.ICommandSequence;
import com.sap.ip.bi.base.parameter.IAction;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;

/**
 * Factory for the controls, grid cells, command actions and ids used while building the matrix;
 * getMatrixClient tells which client type these objects are built for.
 */
public interface IPivotObjectFactory {

  /**
   * Creates a matrix unique id.
   */
  public String createUiId();
  
  /**
   * Delivers the current client type for the Matrix processing.
   */
  public GenericClientType getMatrixClient();

  /**
   * Creates one text control item.
   * 
   */
  public ITextCtrl createTextControl();

  /**
   * Creates one image control item.
   * 
   */
  public IImageCtrl createImageControl();

  /**
   * Creates one layout control item.
   * 
   */
  public ILayoutCtrl createLayoutControl();
  
  /**
   * Creates one grid cell
   * 
   * @return
   */
  public IMxGridCell createCell();

  /**
   * Creates one command action with given command to execute.
   * 
   * @return
   */
  public ICommandAction createCommandAction(ICommand command);

  /**
   * Creates one command action with given commands to execute.
   * 
   * @param commandSequence
   * @return
   */
  public ICommandAction createCommandAction(ICommandSequence commandSequence);

  /**
   * Creates one drag & drop definition.
   * 
   * @return
   */
  public IDragDropDef createDragDropDef();

  /**
   * @return
   */
  public IAction createOpenDocumentListDialogAction(IDocumentsEnabled docEnabled);

  /**
   * Builds a path string from the given MIME URL; the reverse direction of createMimeUrlFromUri,
   * which goes from a URI to a URL.
   */
  public String createURMimePath(String MimeUrl);
  /**
   * Builds a MIME URL string from the given URI.
   */
  public String createMimeUrlFromUri(String uri);
}
