/*
 * Manages the per-user sync directories below a configured root: an outbound folder with a
 * transactional subfolder, an inbound folder and a subcontainer folder inside it. Outbound files
 * are named with one prefix letter, seven zero-padded base-36 digits and ".sync", which is always
 * 13 characters. That fixed width lets SyncFilenameFilter match them and makes plain string
 * sorting follow counter order. Per-user counters for each prefix live in memory and are seeded
 * from the highest counter already on disk. Subcontainer counters are instead kept in small files
 * named after the container id.
 */
package com.sap.ip.me.sync.utils;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.IOUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Singleton instance for handling all file actions in SyncService.
 * It is used for all directory/file interactions.
 */
public class SyncFileManager {

    /**
     * Folder name placed inside a user's inbound folder; getSubContainerFolder creates it as a
     * directory.
     */
    private static final String SUBCONT_FOLDER = "subcont";

    /**
     * Container file type specifying Acknowledge file.
     */
    public static final int CONTAINER_FILE_TYPE_ACKNOWLEDGE = 0;

    /**
     * Container file type specifying AcknowledgeReceived file.
     */
    public static final int CONTAINER_FILE_TYPE_ACKNOWLEDGE_RECEIVED = 1;

    /**
     * Container file type specifying Container file.
     */
    public static final int CONTAINER_FILE_TYPE_CONTAINER = 2;

    /**
     * Container file type specifying TempContainer file.
     */
    public static final int CONTAINER_FILE_TYPE_TEMP_CONTAINER = 3;

    private static final String OUTBOUNDFOLDER_NAME = "out";
    private static final String INBOUNDFOLDER_NAME = "in";
    /**
     * Nested inside the outbound folder, giving <root><user>/out/ta; files written here become
     * visible in out only after moveTransactionOutboundFolderToOutboundFolder.
     */
    private static final String TRANSACTION_OUTBOUNDFOLDER_NAME = "ta";

    /**
     * Evaluated once at class load; it ends with a separator, so a user name can be appended
     * directly.
     */
    private static final String SYNC_ROOT_FOLDER =
            Configuration.getInstallationDirectory() + File.separatorChar +
            Configuration.getInstance().getProperty("MobileEngine.Sync.Directory", "sync") +
            File.separatorChar;

    private static final String ACKNOWLEDGE_PREFIX = "a";
    private static final String ACKNOWLEDGE_RECEIVED_PREFIX = "c";
    private static final String HEADER_PREFIX = "h";
    /**
     * Used only to derive the header partner of an item file, by swapping the first letter in
     * getCorrespondingHeaderFile.
     */
    private static final String HEADER_ONLY_PREFIX = "z";
    private static final String CONTAINER_ITEM_PREFIX = "i";
    private static final String TEMP_CONTAINER_PREFIX = "t";

    private static final String SYNCEXTENSION = ".sync";

    private static final String OUTBOUND_PACKAGE_FILENAME = "package.out";

    /**
     * Read once at class load; getInboundFile places this name in the user's inbound folder.
     */
    private static final String SYNC_INBOUND_FILENAME =
        Configuration.getInstance().getProperty("MobileEngine.Sync.InboundFile", "inbound.sync");

    private Trace trace = Trace.getInstance("MI/Sync");

    // File counters for outbound container files for each user
    private Hashtable out_oldContainerCounters = new Hashtable(16);
    /**
     * Each table maps a user id to the last counter (a Long) handed out for one prefix;
     * out_oldContainerCounters above serves the same role for the header prefix.
     */
    private Hashtable out_containerCounters = new Hashtable(16);
    private Hashtable out_acknowledgesCounters = new Hashtable(16);
    private Hashtable out_acknowledgesReceivedCounters = new Hashtable(16);
    private Hashtable out_tempContainerCounters = new Hashtable(16);

    private static SyncFileManager INSTANCE = null;

    private SyncFileManager() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static SyncFileManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SyncFileManager();
        }
        return INSTANCE;
    }

    /* directory access */

    private File getOutboundFolder(String username, boolean inTransaction) {
        // The capacity is only a sizing hint; the buffer grows if the name is longer.
        StringBuffer pathBuffer = new StringBuffer(SYNC_ROOT_FOLDER.length() + username.length() + 20);
        pathBuffer.append(SYNC_ROOT_FOLDER).append(username);
        pathBuffer.append(File.separatorChar).append(OUTBOUNDFOLDER_NAME);
        if (inTransaction) {
            pathBuffer.append(File.separatorChar).append(TRANSACTION_OUTBOUNDFOLDER_NAME);
        }
        String path = pathBuffer.toString();
        File dir = new File(path);
        // Every folder lookup creates the folder if needed, so callers can list or write into it
        // straight away.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /* file access */

    public File getOutboundPackageFile(String username) {
        return new File(getOutboundFolder(username, false).getAbsolutePath(),
                OUTBOUND_PACKAGE_FILENAME);
    }

    public File getNextOutboundAcknowledgeFile(String username) {
        // 13 = one prefix letter + 7 digits + 5 characters of ".sync". For example, counter 37
        // gives Long.toString(37, 36) = "11", padded to "0000011", so the name is "a0000011.sync".
        StringBuffer filenameBuffer = new StringBuffer(13);
        filenameBuffer.append(ACKNOWLEDGE_PREFIX)
                .append(getFormatedNumber(getNextCounter(username, out_acknowledgesCounters, ACKNOWLEDGE_PREFIX), 7, 36))
                .append(SYNCEXTENSION);
        return new File(getOutboundFolder(username, false), filenameBuffer.toString());
    }

    public File getNextOutboundAcknowledgeReceivedFile(String username) {
        StringBuffer filenameBuffer = new StringBuffer(13);
        filenameBuffer.append(ACKNOWLEDGE_RECEIVED_PREFIX)
                .append(getFormatedNumber(getNextCounter(username, out_acknowledgesReceivedCounters, ACKNOWLEDGE_RECEIVED_PREFIX), 7, 36))
                .append(SYNCEXTENSION);
        return new File(getOutboundFolder(username, false), filenameBuffer.toString());
    }

    private File getNextOldOutboundContainerFile(String username, boolean inTransaction) {
        StringBuffer filenameBuffer = new StringBuffer(13);
        filenameBuffer.append(HEADER_PREFIX)
                .append(getFormatedNumber(getNextCounter(username, out_oldContainerCounters, HEADER_PREFIX), 7, 36))
                .append(SYNCEXTENSION);
        return new File(getOutboundFolder(username, inTransaction), filenameBuffer.toString());
    }

    /**
     * The item counter table is shared between the normal and transactional folders, so one user's
     * item names stay unique across both.
     */
    public File getNextOutboundContainerFile(String username, boolean inTransaction) {
        StringBuffer filenameBuffer = new StringBuffer(13);
        filenameBuffer.append(CONTAINER_ITEM_PREFIX)
                .append(getFormatedNumber(getNextCounter(username, out_containerCounters, CONTAINER_ITEM_PREFIX), 7, 36))
                .append(SYNCEXTENSION);
        return new File(getOutboundFolder(username, inTransaction), filenameBuffer.toString());
    }

    /**
     * Maps "i0000011.sync" to "z0000011.sync" in the same directory. Any name without the item
     * prefix is returned unchanged, so for such files the header and the file are the same object.
     */
    public File getCorrespondingHeaderFile(File containerfile) {
        String name = containerfile.getName();
        File result = containerfile;
        if (name.startsWith(CONTAINER_ITEM_PREFIX)) {
            result = new File(containerfile.getParent(), HEADER_ONLY_PREFIX + name.substring(1));
        }
        return result;
    }

    public File getNextTemporaryOutboundContainerFile(String username) {
        StringBuffer filenameBuffer = new StringBuffer(13);
        filenameBuffer.append(TEMP_CONTAINER_PREFIX)
                .append(getFormatedNumber(getNextCounter(username, out_tempContainerCounters, TEMP_CONTAINER_PREFIX), 7, 36))
                .append(SYNCEXTENSION);
        return new File(getOutboundFolder(username, false), filenameBuffer.toString());
    }

    public String[] getAllOldOutboundContainerFileNames(String username) {
        return getOutboundContainerFileNames(username, HEADER_PREFIX);
    }

    public String[] getAllOutboundContainerFileNames(String username) {
        return getOutboundContainerFileNames(username, CONTAINER_ITEM_PREFIX);
    }

    public String[] getAllTemporaryOutboundContainerFileNames(String username) {
        return getOutboundContainerFileNames(username, TEMP_CONTAINER_PREFIX);
    }

    public String[] getAllOutboundAcknowledgeFileNames(String username) {
        return getOutboundContainerFileNames(username, ACKNOWLEDGE_PREFIX);
    }

    public String[] getAllOutboundAcknowledgeReceivedFileNames(String username) {
        return getOutboundContainerFileNames(username, ACKNOWLEDGE_RECEIVED_PREFIX);
    }

    /**
     * Returns true only if the file and any existing header partner were both deleted. When the
     * two are the same file and the first delete failed, the file still exists, so a second delete
     * is tried. Success is traced at level 1000 and failure at level 50.
     */
    public boolean deleteOutbounfFile(File outboundfile) {
        File headerfile = getCorrespondingHeaderFile(outboundfile);
        boolean result = outboundfile.delete();
        trace.log(result ? 1000 : 50,
                "Deletion of outbound container file {0} was {1}",
                outboundfile.getAbsolutePath(),
                result ? "successful" : "not successful");
        if (headerfile.exists()) {
            boolean result2 = headerfile.delete();
            trace.log(result2 ? 1000 : 50,
                    "Deletion of outbound container header file {0} was {1}",
                    headerfile.getAbsolutePath(),
                    result2 ? "successful" : "not successful");
            result &= result2;
        }
        return result;
    }

    public File getContainerFile(int containerFileType, String user, boolean inTransaction) {
        // Rejects everything outside 0..3 before the switch, so the default branch handles only
        // type 2 (container). inTransaction matters only for that type.
        if (containerFileType < 0 || containerFileType > 3) {
            throw new IllegalArgumentException("Container file type " + containerFileType + " not supported");
        }
        File file = null;
        switch (containerFileType) {
            case CONTAINER_FILE_TYPE_ACKNOWLEDGE:
                file = getNextOutboundAcknowledgeFile(user);
                break;
            case CONTAINER_FILE_TYPE_ACKNOWLEDGE_RECEIVED:
                file = getNextOutboundAcknowledgeReceivedFile(user);
                break;
            case CONTAINER_FILE_TYPE_TEMP_CONTAINER:
                file = getNextTemporaryOutboundContainerFile(user);
                break;
            default:
                file = getNextOutboundContainerFile(user, inTransaction);
        }
        return file;
    }

    /**
     * Return the next number to use for the subcontainer id based on the
     * given parent containerid and user.
     * @param containerid the parent container id to look for
     * @param user the user id to look for
     * @return the number to append (starting with 1)
     */
    public synchronized int getNextSubContainerCount(String containerid, String user) {
        // The counter file sits in the user's outbound folder under the container id as its name;
        // getFileInFolder rejects ids that resolve outside that folder.
        File counterFile = getFileInFolder(new File(getOutboundFolder(user, false).getAbsolutePath()), containerid);
        int counter = 0;
        if (counterFile.exists()) {
            DataInputStream in = null;
            try {
                in = new DataInputStream(new FileInputStream(counterFile));
                // Reads the 4-byte big-endian int written by writeInt below.
                counter = in.readInt();
                in.close();
            } catch (IOException ioex) {
                Trace.getInstance("MI/Sync").logException(50,
                        "Cannot read sub container counter from file", ioex, true);
                // A read failure restarts the count, so the next number handed out is 1.
                counter = 0;
            }
        }
        // The incremented value is written back before returning, so the first call for an id
        // returns 1, the next returns 2, and so on.
        counter++;
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(new FileOutputStream(counterFile));
            out.writeInt(counter);
            out.close();
        } catch (IOException ioex) {
            Trace.getInstance("MI/Sync").logException(50,
                    "Cannot write sub container counter to file", ioex, true);
            // If the write fails, the call still returns 1.
            counter = 1;
        }
        return counter;
    }

    /**
     * Delete the containercount file if exists
     * @param containerid the parent container id to look for
     * @param user the user id to look for
     * @return  true if successful, false if not successful
     */
    public synchronized boolean deleteSubContainerCount(String containerid, String user) {
        File counterFile = getFileInFolder(new File(getOutboundFolder(user, false).getAbsolutePath()), containerid);
        if (counterFile.exists()) {
            boolean result = counterFile.delete();
            trace.log(result ? 1000 : 50,
                    "Deletion of sub container counter file {0} was {1}",
                    counterFile.getAbsolutePath(),
                    result ? "successful" : "not successful");
            return result;
        }
        // A missing counter file counts as successfully deleted.
        return true;
    }

    /**
     * Clean the transactional outbound folder for a given user.
     * @param user the user id to clean the outbound folder for
     */
    public synchronized void cleanTransactionOutboundFolder(String user) {
        File folder = getOutboundFolder(user, true);
        // Removes the whole transaction subfolder; the next getOutboundFolder(user, true) creates
        // it again.
        boolean result = IOUtils.deleteDirectoryRecursively(folder);
        if (trace.isLogging(90)) {
            trace.log(result ? 90 : 50,
                    result ? "Successfully cleaned transactional outbound folder {0}"
                           : "Cannot clean transactional outbound folder {0}",
                    folder.getAbsolutePath());
        }
    }

    /**
     * Move the transactional outbound folder to the normal outboud folder.
     * @param user the user id to move the folder for
     */
    public synchronized void moveTransactionOutboundFolderToOutboundFolder(String user) {
        File sourceFolder = getOutboundFolder(user, true);
        File targetFolder = getOutboundFolder(user, false);
        // Each entry is renamed into the normal outbound folder under the same name. A null list
        // (no such directory) skips the loop. The now empty transaction folder itself is left in
        // place.
        String[] files = sourceFolder.list();
        boolean result = true;
        for (int i = 0; files != null && i < files.length; i++) {
            File sourcefile = new File(sourceFolder, files[i]);
            File targetfile = new File(targetFolder, files[i]);
            result = sourcefile.renameTo(targetfile);
            if (result && trace.isLogging(90)) {
                trace.log(90, "Successfully moved transactional outbound container file {0} to {1}",
                        sourcefile.getAbsolutePath(),
                        targetfile.getAbsolutePath());
            }
            if (!result) {
                trace.log(50, "Cannot move transactional outbound container file {0} to {1}",
                        sourcefile.getAbsolutePath(),
                        targetfile.getAbsolutePath());
            }
        }
    }

    /**
     * Return a file in the inbound folder of a specified user.
     * @param user the user to get the file for
     * @param fileName the name of the file inside the inbound folder
     * @return the inbound file
     */
    private File getSyncInboundFile(String user, String fileName) {
        StringBuffer pathBuffer = new StringBuffer();
        pathBuffer.append(SYNC_ROOT_FOLDER);
        if (!"".equals(user)) { // an empty user selects the global folder
            pathBuffer.append(user);
            pathBuffer.append(File.separatorChar);
        }
        pathBuffer.append(INBOUNDFOLDER_NAME).append(File.separatorChar); // make sure trailing / is added
        pathBuffer.append(fileName);
        String path = pathBuffer.toString();
        File result = new File(path);
        // Only the parent directories are created, never the file itself.
        File directory = new File(result.getParent());
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return result;
    }

    /**
     * Return the subcontainer folder of the given user
     * @param user
     * @return  the subcontainer folder, created if it does not exist
     */
    public File getSubContainerFolder(String user) {
        // The path is built like a file name, then created as a directory with mkdirs.
        File result = getSyncInboundFile(user, SUBCONT_FOLDER);
        if (!result.exists()) {
            result.mkdirs();
        }
        return result;
    }

    /**
     * Return the inbound file for a specified user.
     * @param user the user to get the file for
     * @return the inbound file
     */
    public File getInboundFile(String user) {
        String fileName = SYNC_INBOUND_FILENAME;
        return getSyncInboundFile(user, fileName);
    }

    /**
     * Return the temporary inbound file for a specified user and the given subcontainerid
     * @param user the user to get the file for
     * @param containerid the subcontainer id
     * @return the subcontainer file
     */
    public File getSubContainerFile(String user, String containerid) {
        // containerid goes through getFileInFolder, so an id such as "../x" causes an
        // IllegalArgumentException instead of giving a path outside the subcontainer folder.
        return getFileInFolder(getSubContainerFolder(user), containerid);
    }

    /**
     * Return the file with the given name directly below the given folder.
     * @throws IllegalArgumentException if the name leads outside the folder
     */
    private File getFileInFolder(File folder, String name) {
        File file = new File(folder, name);
        try {
            // The separator is appended so that a sibling such as "subcont2" does not pass a
            // prefix test against "subcont". Names like "" or "." resolve to the folder itself,
            // which lacks that trailing separator, so they are rejected too.
            String base = folder.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(base)) {
                throw new IllegalArgumentException("Invalid container id " + name);
            }
        } catch (IOException ioex) {
            // A failure to resolve canonical paths is also reported as an invalid id.
            throw new IllegalArgumentException("Invalid container id " + name);
        }
        return file;
    }

    public int getNumberOfPendingSubContainers(String user) {
        File folder = getSubContainerFolder(user);
        String[] files = folder.list();
        // File.list returns null when the folder cannot be read as a directory; that case counts
        // as zero.
        return (files == null) ? 0 : files.length;
    }


    /**
     * On the first request for a user, the counter is seeded from the files on disk; later
     * requests just add 1 to the stored value. The method is synchronized on the singleton, so
     * concurrent callers get distinct numbers.
     */
    private synchronized long getNextCounter(String userid, Hashtable t, String prefix) {
        Long current = (Long) t.get(userid);
        Long newCounter = null;
        if (current == null) {
            newCounter = generateNextCounter(userid, prefix);
        } else {
            newCounter = new Long(current.longValue() + 1);
        }
        t.put(userid, newCounter);
        return newCounter.longValue();
    }

    private Long generateNextCounter(String userid, String prefix) {
        File dir = getOutboundFolder(userid, false);
        // Only the outbound folder itself is scanned, not the transaction subfolder. The filter
        // guarantees a length of 13 and the requested prefix.
        String[] files = dir.list(new SyncFilenameFilter(prefix, SYNCEXTENSION));
        Long newCounter;
        if (files == null || files.length == 0) {
            newCounter = new Long(1);
        } else {
            long maxcounter = 0;
            for (int i = 0; i < files.length; i++) {
                String s = files[i];
                // Characters 1 to 7 are the base-36 counter; for example, "a000000z.sync" yields
                // 35, so the seed becomes 36.
                long filecount = Long.parseLong(s.substring(1, 8), 36);
                if (filecount > maxcounter) {
                    maxcounter = filecount;
                }
            }
            newCounter = new Long(maxcounter + 1);
        }
        return newCounter;
    }

    /**
     * Returns absolute paths sorted by name; an empty array is returned when nothing matches.
     */
    private String[] getOutboundContainerFileNames(String u, String prefix) {
        File outfolder = getOutboundFolder(u, false);
        String[] filelist = outfolder.list(new SyncFilenameFilter(prefix, SYNCEXTENSION));
        String[] result = null;
        if (filelist == null || filelist.length == 0) {
            result = new String[0];
        } else {
            // Because the digits have a fixed width and Long.toString uses lowercase, '0'-'9' sort
            // before 'a'-'z'. Name order therefore equals counter order.
            sort(filelist, 0, filelist.length - 1);
            result = new String[filelist.length];
            for (int i = 0; i < result.length; i++) {
                result[i] = new File(outfolder, filelist[i]).getAbsolutePath();
            }
        }
        return result;
    }

    /**
     * Convert the specified number into a string with specified length using the specified radix.
     * Afterwards all left values are filled up with 0s
     */
    private String getFormatedNumber(long number, int length, int base) {
        StringBuffer sb = new StringBuffer(length);
        String formatted = Long.toString(number, base);
        int zeros = length - formatted.length();
        if (zeros > 0) {
            for (int i = 0; i < zeros; i++) {
                sb.append('0');
            }
            sb.append(formatted);
        } else if (zeros == 0) {
            sb.append(formatted);
        } else {
            sb.append(formatted.substring(-zeros));
        }
        return sb.toString();
    }

    /**
     * Recursive quicksort on the inclusive range [start, end] using Hoare partitioning; the two
     * halves are [start, p] and [p + 1, end].
     */
    private void sort(String[] array, int start, int end) {
        if (start < end) {
            int p = partition(array, start, end);
            sort(array, start, p);
            sort(array, p + 1, end);
        }
    }

    private int partition(String[] array, int start, int end) {
        // The first element is the pivot. right moves down past elements greater than it and left
        // moves up past smaller ones; the breaks stop each scan at the range bounds.
        String partitionElement = array[start];
        int left = start - 1;
        int right = end + 1;

        while (true) {
            while (partitionElement.compareTo(array[--right]) < 0) {
                if (right == start) {
                    break;
                }
            }
            while (partitionElement.compareTo(array[++left]) > 0) {
                if (left == end) {
                    break;
                }
            }
            // Out-of-place pairs are swapped until the two indices meet or cross; right then marks
            // the end of the lower part.
            if (left < right) {
                swap(array, left, right);
            } else {
                return right;
            }
        }
    }

    private void swap(String[] array, int i, int j) {
        String temp = array[i];
        array[i] = array[j];
        array[j] = temp;
    }

}
