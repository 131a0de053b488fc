/*
 * Installation step that backs up the image's SAP DB database. It looks up the
 * DatabaseManagerSapDbBean local home through JNDI, creates a manager and calls createBackup with
 * the step's image. A naming, creation or database failure is printed, and execute then returns
 * normally.
 */
package com.sap.ip.me.insttoolkit.session;

import com.sap.ip.me.insttoolkit.InstallationImage;
import com.sap.ip.me.insttoolkit.business.DatabaseManagerException;
import com.sap.ip.me.insttoolkit.business.IDatabaseManager;
import com.sap.ip.mi.insttoolkit.sapdb.ejb.DatabaseManagerSapDbLocalHome;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ActivityCreateSapDBBackup extends InstallationStep {

    public ActivityCreateSapDBBackup(InstallationImage installationImage) {
        super(installationImage);
    }

    protected void execute() {
        DatabaseManagerSapDbLocalHome managerHome;
        IDatabaseManager managerSapDB;

        try {
            InitialContext context = new InitialContext();
            managerHome = (DatabaseManagerSapDbLocalHome) context
                    .lookup("java:comp/env/ejb/DatabaseManagerSapDbBean");
            managerSapDB = managerHome.create();
            // Runs only when both the lookup and create succeeded, because either exception jumps
            // straight to its handler.
            managerSapDB.createBackup(image);
        } catch (NamingException e) {
            e.printStackTrace();
        } catch (CreateException e) {
            e.printStackTrace();
        } catch (DatabaseManagerException e) {
            e.printStackTrace();
        }
    }
}
