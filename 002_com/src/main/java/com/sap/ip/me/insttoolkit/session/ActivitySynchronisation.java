/*
 * Runs synchronization cycles for an image through itool. execute writes an itool properties file
 * into the image's Mobile Engine location, holding the sync step class name, user credentials,
 * image root, cycle count and log level. It then starts the MI startup command with the image root
 * as its argument, echoes the command's output, waits for it to end and deletes the properties
 * file. _init sets the cycle count, turning null into 1.
 */
package com.sap.ip.me.insttoolkit.session;

import com.sap.ip.me.insttoolkit.InstallationImage;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * run the synchronization cycles through itool
 *
 */
public class ActivitySynchronisation extends InstallationStep {

    /**
     * number of synchronisation cycles
     */
    private Integer numOfSyncCycles;

    /**
     * The cycle count is handed to the InstallationStep constructor and is not assigned here;
     * _init is what stores it in the field.
     */
    public ActivitySynchronisation(InstallationImage image, Integer numOfSyncCycles) {
        super(image, numOfSyncCycles);
    }

    public void execute() {
        final String[] keys = new String[] { "INSTALL_PARAM_STEP_CLASSNAME",
                "INSTALL_PARAM_USER_NAME", "INSTALL_PARAM_USER_PASSWORD", "INSTALL_PARAM_IMAGE_ROOT",
                "NUMBER_OF_SYNC_CYCLES", "INSTALL_PARAM_IMAGE_LOGLEVEL" };
        // Values line up with the keys by index; with the default count the NUMBER_OF_SYNC_CYCLES
        // entry is "1".
        final String[] values = new String[] {
                "com.sap.ip.me.itool.InstStepSyncForApplications",
                image.getUserName(), image.getPassword(), imageRoot(),
                numOfSyncCycles.toString(), image.getLogLevel().toIntegerAsString() };
        // The file must be written before the startup command runs, because the command is given
        // the image root in which the file is placed.
        new PropertyFileAccess().updateProperties(imageProperties(), keys, values);
        
        
        String[] cmd = new String[2];
        try {
            cmd[0] = imageRoot() + File.separator + ToolkitConfiguration.MI_STARTUP_CMD;
            cmd[1] = imageRoot();
            Process startedProgram = Runtime.getRuntime().exec(cmd);

            // use buffering to handle stdout of started command
            BufferedReader input = new BufferedReader(new InputStreamReader(startedProgram
                    .getInputStream()));

            // read out exec output
            String s;
            // Output is read until the stream ends, and only then does waitFor block for the exit.
            while ((s = input.readLine()) != null)
                System.out.println(s);
            startedProgram.waitFor();

            input.close();
            startedProgram.exitValue();
            // Reached only when the process ran and was waited for; an IOException or interruption
            // is printed and skips the deletion.
            cleanUp();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    
    private String imageRoot(){
        return ToolkitConfiguration.mobileEngineLocation(image);
    }
    
    private String imageProperties() {
        return imageRoot() + File.separator + ToolkitConfiguration.ITOOL_PROPERTIES_FILE;
    }
    
    private void cleanUp(){
        File file = new File(imageProperties());
        // The result of delete is not checked, so a file that is already missing causes no error.
        file.delete();
    }

    void initFromContext(Object context) {
    }

    /**
     * A null parameter gives one cycle, and a non-Integer parameter throws ClassCastException.
     */
    protected void _init(Object param) {
        numOfSyncCycles = (Integer)param;
        if (null == numOfSyncCycles)
            numOfSyncCycles = new Integer(1);
    }

}
