/*
 * Collects .trc files from the J2EE server directory that the portal's cluster information service
 * reports. The constructor resolves that directory once and keeps it as the only entry of an
 * array. Both public getters call one private method with a path suffix. That method lists
 * matching files in each directory, without descending into subdirectories, and returns them
 * sorted by modification time. A directory that does not exist adds nothing, so the result can be
 * an empty array.
 */
package com.sap.ip.bi.supportdesk.j2ee.trace;

import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.service.clusterinformation.IClusterInformation;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Reads the J2EE trace files.
 */
public class TraceFileReader {

    private final File[] serverNodeDirectories;

    public TraceFileReader() {
        serverNodeDirectories = new File[1];

        String dir = null;
        // The directory path is fetched only here, so a later change in the service's answer is
        // not seen by this reader.
        IClusterInformation cluster = (IClusterInformation) PortalRuntime.getRuntimeResources().getService("com.sap.portal.runtime.system.clusterinformation.clusterinformation");
        dir = cluster.getSAPJ2EEServerDirectory();

        serverNodeDirectories[0] = new File(dir);
    }

    public File[] getDefaultTraceFiles() {
        // The suffix is appended to the absolute path by plain string concatenation, so it has to
        // carry its own leading slash.
        File[] result = getServerNodeTraceFiles("/log");
        return result;
    }

    public File[] getJcoTraceFiles() {
        // An empty suffix lists the server directory itself.
        File[] result = getServerNodeTraceFiles("");
        return result;
    }

    private File[] getServerNodeTraceFiles(String relativePath) {
        List<File> resultList = new ArrayList<File>();
        for (int i = 0; i < serverNodeDirectories.length; i++) {
            File serverNodeDirectorie = serverNodeDirectories[i];
            String serverNodeDirectoryPath = serverNodeDirectorie.getAbsolutePath();

            File logDirectory = new File(serverNodeDirectoryPath + relativePath);
            File[] traceFiles = logDirectory.listFiles(new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    return name.endsWith(".trc");
                }
            });
            // listFiles returns null if the directory does not exist
            if (traceFiles != null) {
                List<File> traceFilesList = Arrays.asList(traceFiles);
                resultList.addAll(traceFilesList);
            }
        }
        // newest files first
        Collections.sort(resultList, new Comparator() {
            public int compare(Object o1, Object o2) {
                File file1 = (File) o1;
                File file2 = (File) o2;
                // A larger timestamp sorts first; for times 200 and 100, compare(200, 100) returns
                // -1, which puts the file with time 200 ahead.
                if (file1.lastModified() < file2.lastModified()) {
                    return 1;
                } else if (file1.lastModified() == file2.lastModified()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        File[] result = new File[resultList.size()];
        result = resultList.toArray(result);
        return result;
    }

}
