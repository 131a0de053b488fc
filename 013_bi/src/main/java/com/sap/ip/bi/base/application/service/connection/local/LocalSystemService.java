/*
 * Abstract base for services that work over a local file connection. isApplicable checks whether
 * the system description's connection is a file connection and, if so, stores it. The root-folder
 * accessors read from that stored connection, so isApplicable must have returned true before
 * getRootFolder or getRootFolderPath is called.
 */
package com.sap.ip.bi.base.application.service.connection.local;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.base.service.connection.file.IFileConnection;

import java.io.File;

public abstract class LocalSystemService extends BaseSystemService {

  /**
   * Set only when isApplicable succeeds. It stays null when the connection is some other kind of
   * object.
   */
  private IFileConnection localSystemConnection;

  public LocalSystemService(IServiceResourceDescription systemDescription, ISystemServiceDescription serviceDescription, IApplicationBase application) {
    super(systemDescription, serviceDescription, application);
  }

  public boolean isApplicable()
  {
    Object connection = getSystemDescription().getConnection();

    if ((connection instanceof IFileConnection))
    {
      localSystemConnection = (IFileConnection) connection;
      return true;
    }

    return false;
  }
  
  public IFileConnection getLocalConnection(){
    return localSystemConnection;
  }
  
  protected File getRootFolder(){
    return localSystemConnection.getRootFolder();
  }
  
  protected String getRootFolderPath(){
    return localSystemConnection.getRootFolderPath();
  }

}
