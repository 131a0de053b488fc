/*
 * Installation step that creates the database instance for the image. It looks up the
 * DatabaseManagerSapDbBean local home through JNDI, creates a manager from it, and stores the
 * Properties returned by createDatabaseInstance in the inherited mobileEngineConfigSettings field.
 * A failure in the lookup, the bean creation or the database call is printed, and execute then
 * returns normally without assigning the field.
 */
package com.sap.ip.me.insttoolkit.session;

import com.sap.ip.me.insttoolkit.InstallationImage;
import com.sap.ip.me.insttoolkit.business.DatabaseManagerException;
import com.sap.ip.me.insttoolkit.business.IDatabaseManager;
import com.sap.ip.mi.insttoolkit.sapdb.ejb.DatabaseManagerSapDbLocalHome;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ActivityCreateDBInstance extends InstallationStep {

    String locationOfSetup;

    String targetDirectory;

    public ActivityCreateDBInstance(InstallationImage anInstallationImage) {
        super(anInstallationImage);
    }

    protected void execute() {
        DatabaseManagerSapDbLocalHome managerHome;
        IDatabaseManager manager;

        try {
            InitialContext context = new InitialContext();
            managerHome = (DatabaseManagerSapDbLocalHome) context
                    .lookup("java:comp/env/ejb/DatabaseManagerSapDbBean");
            manager = managerHome.create();
            // This is the only place the step sets mobileEngineConfigSettings.
            mobileEngineConfigSettings = manager.createDatabaseInstance(image);
        } catch (DatabaseManagerException e) {
            e.printStackTrace();
        } catch (NamingException e) {
            e.printStackTrace();
        } catch (CreateException e) {
            e.printStackTrace();
        }
    }
}
