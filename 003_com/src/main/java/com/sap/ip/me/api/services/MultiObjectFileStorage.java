package com.sap.ip.me.api.services;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A multi-object file storage provides a transactional access to a set of objects. An object is identified by its
 * key; each object is stored in its own file, and the key-to-file mapping is kept in a registry file.
 */
public class MultiObjectFileStorage {



    /**
     * Each storage lives in its own subdirectory of <installation>/data.
     */
    private static final String ROOT_DIRECTORY = Configuration.getInstallationDirectory() + File.separator + "data";
    private static final String REG_FILENAME = "datreg.obj";
    private static final char MOD_INSERT = 'i';
    private static final char MOD_DELETE = 'd';

    /**
     * Holds one shared instance per directory name, so every caller with the same name sees the
     * same buffers.
     */
    private static final Hashtable folders = new Hashtable();

    /**
     * Cache of read objects plus uncommitted writeOnCommit values, keyed by object key.
     */
    private final Hashtable currentStateBuffer = new Hashtable();
    /**
     * Pending changes per key; a later change to a key replaces the earlier one.
     */
    private final Hashtable modificationBuffer = new Hashtable();

    private String directory = null;
    private int objectFileCounter = 0;
    /**
     * Maps each key to an Integer file number; the file name is derived from it by
     * getObjectFileName.
     */
    private Hashtable objectFilenameMapping;

    private boolean objectMappingHasChanged = false;
    private boolean allObjectsInBuffer = false;

    /**
     * One pending change. operation is MOD_INSERT or MOD_DELETE, and value is the object at the
     * time the change was queued.
     */
    private class _ModificationContainer {

        String key;
        Object value;
        char operation;

        _ModificationContainer(String key, Object value, char operation) {
            this.key = key;
            this.value = value;
            this.operation = operation;
        }
    }

    /**
     * initDirectory must run first because readRegFile resolves the registry through getDirectory.
     */
    private MultiObjectFileStorage(String iDirectory) throws FileNotFoundException {
        objectFilenameMapping = new Hashtable();
        // create directory if not yet existing
        initDirectory(iDirectory);
        // read the mapping table from file
        readRegFile();
    }

    /**
     * create an instance of a multiple object file storage associated to the directory defined by the parameter. If an
     * instance already exists, returns the existing instance, otherwise creates a new instance.
     */
    public static synchronized MultiObjectFileStorage createInstance(final String iDirectory) {
        // Returns null for a null name, or when the directory cannot be created. A failed instance
        // is not stored, so a later call tries again.
        if (iDirectory == null)
            return null;

        MultiObjectFileStorage mofs = (MultiObjectFileStorage) folders.get(iDirectory);
        if (mofs == null) {
            try {
                mofs = new MultiObjectFileStorage(iDirectory);
                folders.put(iDirectory, mofs);
            } catch (FileNotFoundException fnf) {
                Trace.getInstance("MI/API/Services").logException(fnf);
                mofs = null;
            }
        }

        return mofs;
    }

    /**
     * deletes all content in cache
     */
    public void clearCache(){
        // Pending changes in modificationBuffer are kept and still written by the next commit.
        currentStateBuffer.clear();
        allObjectsInBuffer = false;
        Runtime.getRuntime().gc();
    }

    /**
     * Read the object identified by the key.
     * Object is stored in cache. If the object was read before, the cache
     * version of the object is returned. Use the read(String, boolean) method
     * by setting the boolean attribute to 'true' if you need
     * to reread the object from file system (bypass the cache).
     *
     * @param key The identifier of the object to be read.
     * @return The object identified by the key parameter. If the object doesn't
     *         exists returns null.
     */
    public Object read(final String key) {
        return read(key, false);
    }

    /**
     * Read the object identified by the key. If param bypassCache is set to
     * false and the object was read before, the cached version of the object
     * is returned. When the param bypassCache is set to true, always reads the
     * object data from filesystem. An object read from file is put in cache.
     *
     * @param key The identifier of the object to be read.
     * @param bypassCache If set to true, the cache is not used and the object
     *        is read from its file. If set to false, the cached object is
     *        returned if present, otherwise the object is read from its file.
     * @return The object identified by the key parameter. If the object doesn't
     *         exists returns null.
     */
    public Object read(final String key, final boolean bypassCache) {
        Object rObject = null;

        if(!bypassCache){
            rObject = currentStateBuffer.get(key);
        }

        // Reached on a cache miss or a bypass. A key with no registry entry returns null without
        // touching the disk.
        if(rObject == null){
            String fileName = getObjectFileName(key);
            if (fileName != null) {
                rObject = readObjectFromFile(fileName);
                if(rObject != null){
                    currentStateBuffer.put(key, rObject);
                }
            }
        }
        return rObject;

    }


    /**
     * Stores the object in the storage. If the object already exists, it will be overwritten.
     *
     * @param key
     *            The name of the object.
     * @param value
     *            The object to store.
     */
    public void write(final String key, final Object value) {
        // registerAndGetFilename also puts the value into the cache. The registry is rewritten only
        // when a new key was registered.
        String fileName = registerAndGetFilename(key, value);
        writeObjectToFile(fileName, value);
        writeRegFile();
    }

    /**
     * Deletes the object identified by key. If the object not exists, nothing is done.
     *
     * @param key
     *            The identifier of the object to be deleted.
     */
    public void delete(final String key) {
        // The registry is rewritten before the object file is deleted. If the delete fails, the
        // orphaned file is no longer referenced.
        String fileName = unregisterAndGetFilename(key);
        if (fileName != null) {
            writeRegFile();
            deleteObjectFile(fileName);
        }
    }

    /**
     * Stores the object within a transaction. It is written to the storage with the next commit. If the object already
     * exists, it will be overwritten.
     *
     * @param key
     *            The name of the object.
     * @param value
     *            The object to store.
     */
    public void writeOnCommit(final String key, final Object value) {
        modificationBuffer.put(key, new _ModificationContainer(key, value, MOD_INSERT));
        // Putting the value into the cache makes it visible to read() before commit.
        currentStateBuffer.put(key, value);
    }

    /**
     * Deletes the object identified by key within a transaction. It is deleted from the storage with the next
     * commit. If the object is not in the buffer, nothing is done.
     *
     * @param key
     *            The identifier of the object to be deleted.
     */
    public void deleteOnCommit(final String key) {
        // Only keys currently in the cache are queued. A stored key that was never read or written
        // in this instance is left untouched.
        Object value = currentStateBuffer.get(key);
        if (value != null) {
            modificationBuffer.put(key, new _ModificationContainer(key, value, MOD_DELETE));
            currentStateBuffer.remove(key);
        }
    }

    /**
     * Stores all new and changed objects and deletes all objects that are queued for write or delete.
     */
    public void commit() {
        // Each queued change is applied once. The registry is written a single time after all
        // object files, and only if the mapping changed.
        Enumeration mods = modificationBuffer.elements();

        while (mods.hasMoreElements()) {
            _ModificationContainer mod = (_ModificationContainer) mods.nextElement();

            if (mod.operation == MOD_INSERT) {
                writeObjectToFile(registerAndGetFilename(mod.key, mod.value), mod.value);
            } else if (mod.operation == MOD_DELETE) {
                deleteObjectFile(unregisterAndGetFilename(mod.key));
            }
        }

        writeRegFile();
        modificationBuffer.clear();
    }

    /**
     * Gets all buffered objecs.
     *
     * @return all buffered objects.
     */
    public Enumeration bufferedObjects() {
        return currentStateBuffer.elements();
    }

    /**
     *
     * @return all objects
     */
    public Enumeration allObjects() {
        // The first call loads every registered key into the cache; later calls return the cache
        // as it is. Objects whose file cannot be read are missing from the result.
        if (!allObjectsInBuffer) { // If the first call
            Enumeration objectKeys = objectFilenameMapping.keys();

            while (objectKeys.hasMoreElements()) {
                String key = (String) objectKeys.nextElement();
                read(key, false);
            }
            allObjectsInBuffer = true;
        }
        return bufferedObjects();
    }

    /**
     * Removes all uncommitted changes.
     */
    public void rollback() {
        // Every key still in the cache is reread from its file, which overwrites any uncommitted
        // value that has a file.
        Enumeration rollbackObjNames = currentStateBuffer.keys();

        while (rollbackObjNames.hasMoreElements()) {
            String key = (String) rollbackObjNames.nextElement();
            if (read(key, true) == null) {
                currentStateBuffer.remove(key);
            }
        }
        modificationBuffer.clear();
    }

    private void setDirectory(final String iDirectory) {
        directory = iDirectory;
    }

    private String getDirectory() {
        return directory;
    }

    private void setObjectFileCounter(final int iCount) {
        objectFileCounter = iCount;
    }

    private int getObjectFileCounter() {
        return objectFileCounter;
    }

    private void increaseObjectFileCounter() {
        objectFileCounter++;
    }

    /**
     * The absolute path is stored before the directory is created. If mkdirs fails, the
     * constructor fails with FileNotFoundException.
     */
    private void initDirectory(final String iDirectory) throws FileNotFoundException {
        StringBuffer sbDir = new StringBuffer(ROOT_DIRECTORY);

        sbDir.append(File.separator);
        sbDir.append(iDirectory);

        File dir = new File(sbDir.toString());

        setDirectory(dir.getAbsolutePath());

        if (!dir.exists()) {
            if (!dir.mkdirs())
                throw new FileNotFoundException(new StringBuffer().append("MultiObjectFileStorage cannot create directory: ").append(dir.getAbsolutePath())
                        .toString());
        }
    }

    /**
     * Registry layout: an Integer counter followed by the key-to-number Hashtable. Any read
     * failure, including a missing file on first use, starts an empty mapping with counter 0.
     */
    private void readRegFile() {
        File f = new File(getDirectory(), REG_FILENAME);

        try {
            FileInputStream fs = new FileInputStream(f.getAbsolutePath());
            ObjectInputStream is = new ObjectInputStream(fs);

            setObjectFileCounter(((Integer) (is.readObject())).intValue());
            objectFilenameMapping = (Hashtable) is.readObject();

            is.close();
            fs.close();
        } catch (Exception t) {
            Trace.getInstance("MI/API/Services").logException(60,
                    new StringBuffer().append("MultiObjectFileStorage: Error in data read access to mapping file ").append(f.getAbsolutePath()).append(
                            " - Generating initial mapping").toString(), t, false);

            setObjectFileCounter(0);

            objectFilenameMapping = new Hashtable();
        }
    }

    private void writeRegFile() {
        // The flag is cleared only after a successful write, so a failed write is retried by the
        // next write, delete or commit.
        if (objectMappingHasChanged) {
            File f = new File(getDirectory(), REG_FILENAME);

            try {
                FileOutputStream fs = new FileOutputStream(f.getAbsolutePath());
                ObjectOutputStream os = new ObjectOutputStream(fs);

                os.writeObject(new Integer(getObjectFileCounter()));
                os.writeObject(objectFilenameMapping);

                os.flush();
                fs.flush();

                os.close();
                fs.close();

                objectMappingHasChanged = false;
            } catch (Exception t) {
                Trace.getInstance("MI/API/Services").logException(50,
                        new StringBuffer().append("MultiObjectFileStorage: Error in data write access to mapping file ").append(f.getAbsolutePath())
                                .toString(), t, false);
            }
        }
    }

    private String getObjectFileName(final String key) {
        Object intObj = objectFilenameMapping.get(key);

        if (intObj == null) {
            return null;
        }
        int intVal = ((Integer) intObj).intValue();

        // The file number is written in lowercase hex. For example, 26 gives "1a.obj".
        return new StringBuffer().append(Integer.toHexString(intVal)).append(".obj").toString();
    }

    private Object readObjectFromFile(final String iFileName) {
        try {
            File f = new File(getDirectory(), iFileName);
            FileInputStream fs = new FileInputStream(f.getAbsolutePath());
            ObjectInputStream is = new ObjectInputStream(fs);
            Object obj = null;

            obj = is.readObject();

            is.close();
            fs.close();

            return obj;
        } catch (Exception t) {
            // A missing file is an expected miss and returns null without logging.
            if (!(t instanceof FileNotFoundException))
                Trace.getInstance("MI/API/Services").logException(50, "MultiObjectFileStorage: Cannot read object from file",
                        t, false);

            return null;
        }
    }

    private String registerAndGetFilename(final String key, final Object value) {
        String rFileName = getObjectFileName(key);

        if (rFileName == null) {
            // The counter is incremented before use, so the first file is "1.obj". Numbers are
            // never handed out again after a delete.
            increaseObjectFileCounter();
            objectFilenameMapping.put(key, new Integer(getObjectFileCounter()));

            rFileName = new StringBuffer().append(Integer.toHexString(getObjectFileCounter())).append(".obj").toString();

            objectMappingHasChanged = true;
        }
        currentStateBuffer.put(key, value);

        return rFileName;
    }

    private String unregisterAndGetFilename(final String key) {
        String rFileName = getObjectFileName(key);

        if (rFileName != null) {
            objectFilenameMapping.remove(key);
            currentStateBuffer.remove(key);
            objectMappingHasChanged = true;
        }

        return rFileName;
    }

    private void writeObjectToFile(final String fileName, final Object value) {
        try {

            File f = new File(getDirectory(), fileName);

            // Recreates the storage directory if it has been removed since construction.
            File directory = new File(f.getParent());
            directory.mkdirs();

            FileOutputStream fs = new FileOutputStream(f.getAbsolutePath());
            ObjectOutputStream os = new ObjectOutputStream(fs);

            os.writeObject(value);

            os.flush();
            fs.flush();

            os.close();
            fs.close();

        } catch (Exception t) {
            // Write errors are logged, not thrown, so the caller continues as if the object were
            // stored.
            Trace.getInstance("MI/API/Services").logException(50, "MultiObjectFileStorage: Cannot write object to file", t,
                    true);
        }
    }

    private void deleteObjectFile(final String iFileName) {
        try {
            File f = new File(getDirectory(), iFileName);

            f.delete();
        } catch (Exception t) {
            Trace.getInstance("MI/API/Services").logException(50, "MultiObjectFileStorage: Cannot delete object file", t,
                    true);
        }
    }
}
