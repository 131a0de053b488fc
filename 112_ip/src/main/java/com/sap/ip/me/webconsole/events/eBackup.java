/*
 * Handles the backup page: display only lists the backups, while execute and restore first create
 * or restore a backup under documentRoot. Every method then reloads the backup list into
 * SHOWBACKUPS.
 */
package com.sap.ip.me.webconsole.events;

import com.sap.ip.me.webconsole.backup.Backup;
import com.sap.ip.me.webconsole.backup.BackupList;

import javax.servlet.http.HttpServletRequest;

/**
 * eBackup. Event passing class for Backup
 */
public class eBackup {

  static public HttpServletRequest display(HttpServletRequest request) {
    BackupList backupList = new BackupList();
    request.getSession().setAttribute("SHOWBACKUPS", backupList.get());
    return request;
  }


  static public HttpServletRequest execute(HttpServletRequest request, String documentRoot) {
    Backup backup = new Backup(documentRoot);
    backup.execute();
    // The list is built after execute finishes, so the new backup is included.
    BackupList backupList = new BackupList();
    request.getSession().setAttribute("SHOWBACKUPS", backupList.get());
    return request;
  }

  static public HttpServletRequest restore(HttpServletRequest request, String documentRoot) {
    Backup backup = new Backup(documentRoot);
    backup.restore(request);
    BackupList backupList = new BackupList();
    request.getSession().setAttribute("SHOWBACKUPS", backupList.get());
    return request;
  }


}
