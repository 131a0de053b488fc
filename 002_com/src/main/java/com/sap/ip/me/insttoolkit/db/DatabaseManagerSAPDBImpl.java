/*
 * Creates, backs up and removes the database of an installation image by running the database's
 * command-line tools as operating-system processes. One shared instance is reached through
 * getInstance. createDatabase and createBackup each build a command array and start it with
 * Runtime.exec. They echo its standard output to the console, wait for it to end, and turn a
 * nonzero exit code, an I/O failure or an interruption into an IllegalStateException.
 * cleanUpDatabase runs its dbmcli steps only when the image asks for the database to be removed.
 */
package com.sap.ip.me.insttoolkit.db;

import com.sap.ip.me.insttoolkit.InstallationImage;
import com.sap.ip.me.insttoolkit.utils.OsCommandExecuter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DatabaseManagerSAPDBImpl {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static DatabaseManagerSAPDBImpl instance = new DatabaseManagerSAPDBImpl();
    
    public static DatabaseManagerSAPDBImpl getInstance() {
        return instance;
    }
    
    private DatabaseManagerSAPDBImpl() {
    }

    /**
     * 
     * @param name
     * @param directory
     */
    public synchronized void createDatabase(String name, String directory) {
        String[] cmd = new String[3];
        cmd[0] = "cmd.exe";
        cmd[1] = "/C";
        // cmd.exe /C hands this whole string to the Windows command interpreter. For that reason
        // the caller's name is caret-escaped, while the remaining paths are fixed literals.
        cmd[2] = "C:\\sapdb\\programs\\bin\\create_db "
                + escapeShellCharacters(name)
                + " -depend "
                + "C:\\sapdb\\mi"
                + " -indep_prog "
                + "C:\\sapdb\\programs"
                + " -srcpath "
                + "C:\\sapdb\\programs\\bin";
        try {
            Process startedProgram = Runtime.getRuntime().exec(cmd);

            //use buffering to handle stdout of started command
            BufferedReader input = new BufferedReader(new InputStreamReader(
                    startedProgram.getInputStream()));

            /**
             * read out exec output
             */
            String s;
            // Standard output is read to end of stream before waitFor, so the child cannot stall
            // on a full output pipe while this thread waits.
            while ((s = input.readLine()) != null)
                System.out.println(s);
            startedProgram.waitFor();
            input.close();
            // exitValue is read only after waitFor has returned; calling it on a running process
            // would throw.
            int exitCode = startedProgram.exitValue();
            if (exitCode != 0) {
                throw new IllegalStateException("create_db failed with exit code " + exitCode);
            }
        } catch (IOException e) {
            throw new IllegalStateException("create_db could not be executed: " + e.getMessage());
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching InterruptedException cleared, so code
            // further up can still see it.
            Thread.currentThread().interrupt();
            throw new IllegalStateException("create_db was interrupted");
        }
    }

    /**
     * 
     * @param image
     */
    public void createBackup(InstallationImage image) {
        String[] cmd = new String[5];
        // Arguments go to the batch file as separate array elements rather than through cmd.exe
        // /C. The image name is still caret-escaped, both as an argument and inside the target
        // path: "A&B" becomes C:\IMAGES\A^&B\SAP\MobileInfrastructure.
        cmd[0] = "C:\\sapdb\\programs\\bin/backup.bat";
        cmd[1] = escapeShellCharacters(image.getName());
        cmd[2] = "dba";
        cmd[3] = "dba";
        cmd[4] = "C:\\IMAGES\\" + escapeShellCharacters(image.getName()) + "\\" + "SAP\\MobileInfrastructure";
        try {
            Process startedProgram = Runtime.getRuntime().exec(cmd);

            /**
             * use buffering to handle stdout of started command
             */
            BufferedReader input = new BufferedReader(new InputStreamReader(
                    startedProgram.getInputStream()));

            /**
             * read out exec output
             */
            String s;
            while ((s = input.readLine()) != null)
                System.out.println(s);
            startedProgram.waitFor();
            input.close();
            int exitCode = startedProgram.exitValue();
            if (exitCode != 0) {
                throw new IllegalStateException("backup failed with exit code " + exitCode);
            }
        } catch (IOException e) {
            throw new IllegalStateException("backup could not be executed: " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("backup was interrupted");
        }
    }

    /**
     * 
     * @param image
     */
    public void cleanUpDatabase(InstallationImage image) {
        // The steps run in this order: stop the database, drop it, then unregister it.
        if (image.removeDatabaseAfterImageCreation()) {
            executeAuthorizedDatabaseCommand(image, "db_stop");
            executeAuthorizedDatabaseCommand(image, "db_drop");
            executeDatabaseCommand(image, "inst_unreg");
        }
    }

    /**
     * Builds dbmcli -d <dbName> -u <user>,<password> <dbCmd> and returns whatever
     * OsCommandExecuter.executeCommand returns.
     */
    private int executeAuthorizedDatabaseCommand(InstallationImage image, String dbCmd) {
        String[] params = new String[5];
        params[0] = "-d";
        params[1] = image.getDbName();
        params[2] = "-u";
        params[3] = image.getDbUser() + "," + image.getDbUserPassword();
        params[4] = dbCmd;

        return OsCommandExecuter.executeCommand("dbmcli", params);
    }

    /**
     * Prefixes each command-interpreter special character with a caret; for example, "a(b)"
     * becomes "a^(b^)". A null value throws NullPointerException at value.length().
     */
    private static String escapeShellCharacters(String value) {
        StringBuffer escaped = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ("^&|<>()\"%!".indexOf(c) >= 0) {
                escaped.append('^');
            }
            escaped.append(c);
        }
        return escaped.toString();
    }

    /**
     * Builds dbmcli <dbCmd> <dbName>, with no -u credentials.
     */
    private int executeDatabaseCommand(InstallationImage image, String dbCmd) {
        String[] params = new String[2];
        params[0] = dbCmd;
        params[1] = image.getDbName();

        return OsCommandExecuter.executeCommand("dbmcli", params);
    }

    /**
     * test method
     * 
     * @param args
     */
    public static void main(String args[]) {
        // Calls the private constructor directly, which is allowed inside the class, so this
        // instance is separate from the shared one.
        DatabaseManagerSAPDBImpl mgr = new DatabaseManagerSAPDBImpl();
        mgr.createDatabase("ASUS3", "");
    }

}
