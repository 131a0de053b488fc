package com.ixnolor.meLib.io;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**<p>The FastObjectStorage provides a fast file-based object-storage. All objects stored in an instance of FastObjectStorage
 * must implement Serializable and be stored in the framework-specific directory (under wwwroot/data) under the name '<subDirectory>'.
 * If the '<subDirectory>' does not exist, then it will be created upon first access.</p>
 * <p> The FastObjectStorage uses a cache (approx. max. size: depends on the number of stored objects) for faster access.
 * It also buffers every modification until commit(). Each instance of FastObjectStorage starts an own thread
 * for writing-file-access. The objects and their associated mapping-table data is only written when attempting to
 * write the objects to avoid any heavy non-transactional file-access.</p>
 * 
 * <p> To use the FastObjectStorage, use the method getInstance(...) to obtain and instance of FastObjectStorage for that (sub-)directory.
 * To obtain objects use the read(...) method. To perform any modification on an object, use the writeOnCommit(...)- and deleteOnCommit(...)-methods.
 * To confirm the modification and to persist it, use commit(). To to undo any modifications since last commit(), use rollback().
 * </p>
     
 * Since a a FastObjectStorage instance uses a separate thread, so use shutdown()/startup() judiciously. After shutdown(), no operations are possible.
 * startup() and shutdown() should always be paired.
 * @see Serializable
 */
public final class FastObjectStorage {

	/**
	 * One instance per subdirectory name. shutdown() does not remove it, so getInstance() may
	 * return an inactive instance, and startup() must then be called on it.
	 */
	private final static Hashtable INSTANCES = new Hashtable();
	
	// Extra capacity added to the initial size of the cache-hashtables
    private static final int HASH_BUFFER_OVERHEAD = 20;

	/**
	 * Falls back to "wwwroot", relative to the working directory, when the property is not set.
	 */
	protected static final String ROOT_DIRECTORY = Configuration.getInstance().getProperty("MobileEngine.Runtime.WwwRoot", "wwwroot");
    private static final String MAPPING_TABLE_FILE_NAME_TMP = "mapping.tmp";
    private static final String MAPPING_TABLE_FILE_NAME_BAK = "mapping.bak";
	private static final String OBJECT_FILE_POSTFIX = ".d";
    private static final String MAPPING_TABLE_FILE_NAME = "mapping.dat";
	private static final String DATA_TOP_DIRECTORY = "data";

    private FileAccessor fileAccessor;
    private Hashtable objectCache;
    private Hashtable objectModificationCache;
    protected String subDirectory;
    private boolean allObjectsAreCached;
    
    private boolean isActive;
    
// Protected, private methods
	private FastObjectStorage(String subDirectory) {
		System.out.println("Creating instance for FastObjectStorage " + subDirectory);
		this.subDirectory = subDirectory;
        startup();
	}

	/**
	 * Static synchronized locks the class object, so two threads cannot create two instances for
	 * one subdirectory.
	 */
	public synchronized static FastObjectStorage getInstance(String iSubDirectory) {
		FastObjectStorage instance = (FastObjectStorage)INSTANCES.get(iSubDirectory);
		if (instance == null) {
			instance = new FastObjectStorage(iSubDirectory);
			INSTANCES.put(iSubDirectory, instance);
		}
		return instance;
	}
	
	private static void readTest(FastObjectStorage s, int testSize) {
		try {
			for (int i = 0; i < testSize; i++) {
				System.out.println("Read test object " + i + ": " + s.read("testobject" + i));
			}
		} catch (Exception e) {
			throw new RuntimeException("Read test failed: " + e);
		}
	}

	private static void writeTest(FastObjectStorage s, int testCycles, int testSize) {
		try {
			for (int cycle = 0; cycle < testCycles; cycle++) {
				for (int i = 0; i < testSize; i++) {
					s.writeOnCommit("testobject" + i, new Integer(cycle * testSize + i));
				}
				s.commit();
			}
			for (int i = 0; i < testSize; i++) {
				Object expected = new Integer((testCycles - 1) * testSize + i);
				if (!expected.equals(s.read("testobject" + i))) {
					throw new RuntimeException("Object " + i + " is not the last one written");
				}
			}
			System.out.println("Write test: " + testCycles + " cycles of " + testSize + " objects written");
		} catch (DelayedThrowable t) {
			throw new RuntimeException("Write test failed: " + t);
		} catch (IOException e) {
			throw new RuntimeException("Write test failed: " + e);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException("Write test failed: " + e);
		}
	}

	/**
	 * option is fixed at "all" and args[0] is not read. A non-numeric argument stops parsing and
	 * keeps the defaults (130 cycles, size 4) for whatever is not yet set.
	 */
	public static void main(String[] args) {
		FastObjectStorage s = FastObjectStorage.getInstance("test");
		String option = "all";
		int testSize = 4;
		int testCycles = 130;
	
		try {
			if (args.length > 1) {
				testCycles = Integer.parseInt(args[1]);		
			}
			if (args.length > 2) {
				testSize = Integer.parseInt(args[2]);
			}
		} catch (NumberFormatException e) {
		}
		
		
		if (option.equals("all") || option.equals("r")) {
			FastObjectStorage.readTest(s, testSize);
		}
		
		if (option.equals("all") || option.equals("w")) {
			FastObjectStorage.writeTest(s, testCycles, testSize);				
		}
		
		if (option.equals("all") || option.equals("r")) {
			FastObjectStorage.readTest(s, testSize);
		}
		try {
			s.shutdown();
		} catch (FastObjectStorage.DelayedThrowable t) {
			Trace.getInstance("MI/MicroITS").logException(t);
		}
	}

// Public methods
	public Object read(String iKey) throws IOException, ClassNotFoundException {
		return read(iKey, false);
	}

	/**
	 * With bypassCache false, a cached object wins, including one only written with writeOnCommit.
	 * Objects not found on disk are not cached, so a missing key reaches the FileAccessor on every
	 * call.
	 */
	public synchronized Object read(String iKey, boolean bypassCache) throws IOException, ClassNotFoundException {
	    checkActive();
	    Object object = null;
	    if (!bypassCache) {
	        object = objectCache.get(iKey);
	    }
		if (object == null) {
			object = fileAccessor.read(iKey);
			if (object != null) {
				objectCache.put(iKey, object);
			}
		}
		return object;
	}
		    
	/**
	 * The cache is updated at once, so reads see the new value before commit().
	 */
	public synchronized void writeOnCommit(String iKey, Object iObject) {
	    checkActive();
		objectModificationCache.put(iKey, new ModificationWrapper(iKey, iObject));
		objectCache.put(iKey, iObject);
	}
	
	/**
	 * Until commit(), a read of this key misses the cache and loads the stored version from disk
	 * again.
	 */
	public synchronized void deleteOnCommit(String iKey) {
	    checkActive();
		objectModificationCache.put(iKey, new ModificationWrapper(iKey, null));
        objectCache.remove(iKey);
	}

	public synchronized void commit() throws DelayedThrowable, IOException {
	    checkActive();
		// At most one batch is in the writer at a time, so this waits for the previous batch
		// before queueing the next. wait() releases this instance's monitor, and the writer calls
		// notify() on it when it finishes.
		// The writer notifies this instance after every batch while holding its monitor, so the
		// wake-up cannot get lost between the check and wait().
		while (fileAccessor.isBusy()) {
			fileAccessor.setNotifyWhenNotBusy();
			try {
				this.wait();
			} catch (InterruptedException e) {
				Trace.getInstance("MI/MicroITS").logException(e);	    			
				break;
			}
		}

		// A failure from the previous batch is thrown before anything is queued, and the buffered
		// modifications are kept.
		DelayedThrowable delayedThrowable = fileAccessor.getDelayedThrowable();
		if (delayedThrowable != null) {
		    throw delayedThrowable;
		}

		// The buffer is keyed by key, so only the last modification per key since the previous
		// commit is written.
		for (Enumeration e = objectModificationCache.elements(); e.hasMoreElements(); ) {
			ModificationWrapper modObj = (ModificationWrapper)e.nextElement();

			//Ensure modification-streams are open and writer-queue is filled
			fileAccessor.prepareModification(modObj);
		}

		//Tell writer-thread to start writing					
		fileAccessor.setBusy();
		// Cleared only after every modification is in the writer queue; an IOException from
		// prepareModification leaves the buffer in place.
		objectModificationCache.clear();
	}
	
	public synchronized void rollback() throws IOException, ClassNotFoundException {
	    checkActive();
		for (Enumeration e = objectModificationCache.elements(); e.hasMoreElements(); ) {
			String key = ((ModificationWrapper)e.nextElement()).key;
			objectCache.remove(key);
			read(key, true); //Read object from disk and store in cache; thus cancelling any modifications..
		}
		objectModificationCache.clear();
	}

	public synchronized Enumeration cachedObjects() {
	    checkActive();
	    return objectCache.elements();
	}
	
	public synchronized Enumeration allObjects() throws IOException, ClassNotFoundException {
	    checkActive();
	    // Every mapped key is loaded once. Later calls return the cache alone, which also holds
	    // objects added by writeOnCommit.
	    if (!allObjectsAreCached) {
			for (Enumeration objectKeys = fileAccessor.keyFilenameMap.mappingTable.keys(); objectKeys.hasMoreElements();) {
				String key = (String)objectKeys.nextElement();
				read(key, false);
			}
			allObjectsAreCached = true;
	    }
	    return cachedObjects();
	}
	
	public synchronized void startup() {
	    if (!isActive) {
			System.out.println("Starting instance for FastObjectStorage " + subDirectory);
		    fileAccessor = new FileAccessor(this);
	        // Example: with 100 mapped objects, both caches start with capacity 120. Each startup
	        // creates a new writer thread and reloads the mapping from disk.
	        int objectCount = fileAccessor.keyFilenameMap.size() + HASH_BUFFER_OVERHEAD;
	        
		    objectCache = new Hashtable(objectCount);	    
		    objectModificationCache = new Hashtable(objectCount);
		    
		    allObjectsAreCached = false;
		    isActive = true;
			System.out.println("Started instance for FastObjectStorage " + subDirectory);
			System.out.println("Main thread priority: " + Thread.currentThread().getPriority());
			System.out.println("Writer thread priority: " + fileAccessor.getPriority());
	    }
	}

	public synchronized void shutdown() throws DelayedThrowable {
		// This might take some seconds, since the filesystem might still have to do some work while an object is being saved to the filesystem...
	    while (fileAccessor.isBusy()) {
			fileAccessor.setNotifyWhenNotBusy();
			try {
				this.wait();
			} catch (InterruptedException e) {
				Trace.getInstance("MI/MicroITS").logException(e);	    			
				break;
			}
		}
		// Read before deactivation, so an error from the last batch is still thrown after the
		// instance is marked inactive.
		DelayedThrowable delayedThrowable = fileAccessor.getDelayedThrowable();
		
		if (isActive) {
			isActive = false;
			objectCache = null;
			objectModificationCache = null;
			
			// Check if all instances are inactive:
			boolean anyInstanceIsActive = false;
			// Each instance has its own writer, so this instance's writer is always stopped;
			// startup() creates a new one.
			for (Enumeration instances = INSTANCES.elements(); instances.hasMoreElements(); ) {
				if (((FastObjectStorage)instances.nextElement()).isActive) {
					anyInstanceIsActive = true;
					break;
				}
			}
			//Can be terminated safely, since no other instance uses this writer
			fileAccessor.finalize();
	    }
	    
	    if (delayedThrowable != null) {
		    throw delayedThrowable;
		}
	}
	
	/**
	 * Lets garbage collection drain pending writes through shutdown().
	 */
	protected void finalize() {
		try {
			shutdown();
		} catch (DelayedThrowable t) {
			Trace.getInstance("MI/MicroITS").logException(t);
		}
	}

	/**
	 * Every data operation throws the unchecked FatalException after shutdown() until startup() is
	 * called again.
	 */
	private void checkActive() {
	    if (!isActive) {
	        throw new FatalException("FastObjectStorage: instance has been shutdown - operation cannot be performed");
	    }
	}

// Private inner & static classes	
	/** The FileAccessor is a Thread, that does all the write-access to the files
	 */
	private static final class FileAccessor extends Thread {
		private String workingDirectory;
		private String mappingTableFileNameAbsolute;
		private String mappingTableFileNameAbsoluteTmp;
		private String mappingTableFileNameAbsoluteBak;
	    protected KeyFilenameMap keyFilenameMap;
	    private SynchronizedKeyQueue objectsToWrite;
	    private volatile boolean isRunning;
	    private boolean isBusy;
	    private boolean notifyWhenNotBusy;
	    private DelayedThrowable delayedThrowable;
	    
	    private final FastObjectStorage storage;

		/**
		 * The mapping and the queue must exist before start(), since the thread uses both.
		 */
		private FileAccessor(FastObjectStorage storage) {
			super("FastObjectStorage.FileAccessor");
			this.storage = storage;
		    isBusy = false;
		    notifyWhenNotBusy = false; 
		    delayedThrowable = null;
		    initializeWorkingDirectory();
    	    initializeMapping();
    	    
    	    int numberOfFiles = keyFilenameMap.size(); 
			objectsToWrite = new SynchronizedKeyQueue(numberOfFiles);		    
			isRunning = true;			
			start();
		}
		
		public void run() {

	    	System.out.println("Writer thread has been started");
		    // Each pass waits for a notify from setBusy() or finalize(), then writes whatever is
		    // queued. After finalize() clears isRunning, one more pass runs before the thread
		    // ends.
		    while (isRunning) {
		        synchronized (this) {
					try {
					    System.out.println("Writer is now waiting");
					    // Waits only while there is nothing to do, so a batch or a stop that
					    // came before this wait is not missed.
					    while (isRunning && !isBusy) {
					    	wait();
					    }
						System.out.println("Writer thread has been waiting and notified");
				    } catch (InterruptedException e) { //Occurs on .interrupt()
				    	System.out.println("Writer thread has been waiting and interrupted");
					}
		        }
		        // Each pass replaces the stored error, and a successful pass resets it to null.
		        delayedThrowable = applyModifications();
				
				synchronized (this) {		        
				    isBusy = false;
				    notifyWhenNotBusy = false;
				}
				// Wakes the thread waiting in commit() or shutdown(). This is done after every
				// batch and without holding this thread's monitor: the waiting thread holds the
				// storage's monitor while it checks isBusy(), so the notification reaches it.
				synchronized (storage) {		    
					storage.notifyAll();
				}
		    }
	    	System.out.println("Writer thread is terminating");
		}
		
		public synchronized DelayedThrowable getDelayedThrowable() {
		    DelayedThrowable t = delayedThrowable;
		    delayedThrowable = null;
		    return t;
		}
		
		/** Addendum to finalize the thread
		*/
		protected void finalize() {
		    synchronized (this) {
			    isRunning = false;
			    notify();
			}
		}
		
		// Private methods
		private DelayedThrowable applyModifications() {
			// Write the queued modifications, then the KeyFilenameMap if it has been modified,
			// then delete the replaced files

			DelayedThrowable delayedThrowable = null;
	    	// Order: new object files, then the mapping table, then removal of replaced files. Old
	    	// files are removed only after the mapping table names their replacements.
	    	SynchronizedKeyQueue filesToDelete = new SynchronizedKeyQueue(objectsToWrite.size());
		
		    //TODO: Create, inserting and deleting of complete streams into/from queue MUST be an atomic operation 
			    try {
				    while (objectsToWrite.hasMoreElements()) {
				        ModificationWrapper modObject = (ModificationWrapper)objectsToWrite.pop();
				        // Read and write lock the same String instance, the one stored in
				        // absoluteFileNames and returned by generateFileName, so a reader never
				        // sees a half-written file. A delete writes no file and locks its wrapper.
				        synchronized (modObject.newFileName != null ? (Object) modObject.newFileName : modObject) { //Avoid overwriting of frequently modified values
					        
					        if (modObject.newStream != null) {
					        	try {
							        // Serialization happens here, on the writer thread. Changes
							        // made to the object after commit() and before this point are
							        // what gets stored.
							        modObject.newStream.writeObject(modObject.value);	//The actual moment of serialization !!!!			        	
					        	} catch (Throwable t) {
					        		modObject.newStream.close();
					        		// The first failing write ends the pass; the rest of the queue
					        		// and the mapping table are not written in this pass.
					        		return new DelayedThrowable("Throwable thrown during parallel file-writing-access", t);  
					        	}
						        //Close new file:									        
						        modObject.newStream.close();
					        }
					        if (modObject.oldStream != null) {
					            filesToDelete.push(modObject.key, modObject);	//Delete them separately	
					        }   
				        }
				    }
	
				    synchronized (keyFilenameMap) {			    
				    	if (keyFilenameMap.isModified) {
				    		// writeObject resets isModified, so an unchanged mapping is not
				    		// rewritten in the next pass.
				    		ObjectOutputStream outStream = new ObjectOutputStream(new FileOutputStream(mappingTableFileNameAbsolute));
				    		outStream.writeObject(keyFilenameMap);
					    	outStream.close();
				    	}
				    }
				    
				    while (filesToDelete.hasMoreElements()) {
				        ModificationWrapper modObject = (ModificationWrapper)filesToDelete.pop();
				        synchronized (modObject.oldFileName) {
					        //Close old file and delete it:
					        modObject.oldStream.close();					        
					        new File(modObject.oldFileName).delete();
				        }
				    }
			    } catch (Throwable t) {
			    	delayedThrowable = new DelayedThrowable("Throwable thrown during parallel file-writing-access", t);
			    	
			    }
  
			return delayedThrowable;
		}
		
		
		private void initializeWorkingDirectory() {
			StringBuffer sbDir= new StringBuffer(ROOT_DIRECTORY);
			sbDir.append(File.separator);
			sbDir.append(DATA_TOP_DIRECTORY);
			sbDir.append(File.separator);
			sbDir.append(storage.subDirectory);
			
			// Example: root "wwwroot" and subdirectory "test" resolve to <working
			// directory>/wwwroot/data/test.
			workingDirectory = new File(sbDir.toString()).getAbsolutePath();
			
			File dir = new File(workingDirectory);
			// A failed mkdirs is not reported here; it shows up as an IOException once files are
			// opened.
			if (!dir.exists()) {
				if (dir.mkdirs()) {
					
				} 
			} 
			
			mappingTableFileNameAbsolute = new File(workingDirectory, MAPPING_TABLE_FILE_NAME).getAbsolutePath();
			mappingTableFileNameAbsoluteTmp = new File(workingDirectory, MAPPING_TABLE_FILE_NAME_TMP).getAbsolutePath();
			mappingTableFileNameAbsoluteBak = new File(workingDirectory, MAPPING_TABLE_FILE_NAME_BAK).getAbsolutePath();
		}
		
		private void initializeMapping() {
		    try {
		        // A missing or unreadable mapping file is logged and replaced by an empty map, so
		        // object files already in the directory can no longer be reached by key.
		        ObjectInputStream is = new ObjectInputStream(new FileInputStream(mappingTableFileNameAbsolute));
		        keyFilenameMap = (KeyFilenameMap)is.readObject();
				is.close();
		    } catch (Throwable t) {
			    Trace.getInstance("MI/MicroITS").logException(t);
		    	keyFilenameMap = new KeyFilenameMap();
		    }
		    // Rebuilds the transient fields after deserialization; getFileName depends on them.
		    keyFilenameMap.init(workingDirectory);
		}
		
		protected synchronized void setNotifyWhenNotBusy() {
		    notifyWhenNotBusy = true;
		}

		protected synchronized boolean isBusy() {
		    return isBusy;
		}

		protected synchronized void setBusy() {
			isBusy = true;
			notify(); // Notify writer-thread to start working
		}

		protected Object read(String key) throws ClassNotFoundException, IOException {
			Object object = null;
			String fileName = null;
			synchronized (keyFilenameMap) {
				fileName = keyFilenameMap.getFileName(key);
			}
			if (fileName != null) {
				synchronized (fileName) {
					// A queued, not yet written modification is returned instead of the file content
					ModificationWrapper modWrapper = (ModificationWrapper)objectsToWrite.get(key);
					if (modWrapper == null) {
						String absolutePath = new File(fileName).getAbsolutePath();
						FileInputStream fileInStream = new FileInputStream(absolutePath);
						ObjectInputStream objectInStream = new ObjectInputStream(fileInStream);
						object = objectInStream.readObject();
						objectInStream.close();
						fileInStream.close();
					} else {
						object = modWrapper.value;
					}
				}
			}
			return object;
		}

		/**
		 * Runs on the caller's thread while it holds the storage monitor. A null value marks a
		 * delete: it gets no new file and its key leaves the mapping, so it reads as absent.
		 */
		protected void prepareModification(ModificationWrapper mod) throws IOException {
			mod.oldFileName = keyFilenameMap.getFileName(mod.key);
			if (mod.oldFileName != null) {
				mod.oldStream = new ObjectOutputStream(new FileOutputStream(mod.oldFileName, true));
			}
			if (mod.value != null) {
				// A new version gets a new name, so the old file is still in place while the new
				// one is written. Example: "80000000.d0" becomes "80000000.d1".
				mod.newFileName = keyFilenameMap.generateFileName(mod.key);
			} else {
				keyFilenameMap.removeFileName(mod.key);
			}
			if (mod.newFileName != null) {
				mod.newStream = new ObjectOutputStream(new FileOutputStream(mod.newFileName));
			}
			objectsToWrite.push(mod.key, mod);
		}

		private class KeyFilenameMap implements Serializable {
		    protected Hashtable mappingTable;
		    private int fileNameCounter;
		    protected transient boolean isModified = false;
		    private transient Hashtable absoluteFileNames;
		    private transient String workingDirectory;


		    private KeyFilenameMap() {
				super();
				// Ids start at Integer.MIN_VALUE and count up, giving 2^32 distinct ids before
				// repeating. The first file is "80000000.d0" because toHexString prints the
				// unsigned form.
				fileNameCounter = Integer.MIN_VALUE;
		        mappingTable = new Hashtable();
		    }
		    
		    protected void init(String workingDirectory) {
			    this.workingDirectory = workingDirectory;
		        absoluteFileNames = new Hashtable(mappingTable.size() + HASH_BUFFER_OVERHEAD);

			    for (Enumeration fileKeys = mappingTable.keys(); fileKeys.hasMoreElements(); ) {
			        String key = (String)fileKeys.nextElement();
				    absoluteFileNames.put(key, convertToAbsoluteFilename((ObjVersionId)mappingTable.get(key)));
				}
		    }

		    /** Store this object and reset the modification flag
		     */
            private void writeObject(ObjectOutputStream out) throws IOException {
				out.writeInt(fileNameCounter);
				out.writeObject(mappingTable);
				isModified = false;
			}
		    
		    /** Read this object and restore the fileNameCounter and mappingTable fields
		     */
			private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
				fileNameCounter = in.readInt();
				mappingTable = (Hashtable)in.readObject();
		    }
	
		    /**
		     * Name is hex object id + ".d" + hex version. Example: id -2147483647 with version 10
		     * gives "80000001.da".
		     */
		    private String convertToAbsoluteFilename(ObjVersionId objVersionId) {
		        if (objVersionId == null) {
		            return null;
		        }
				StringBuffer absoluteFileName = new StringBuffer(workingDirectory);
				absoluteFileName.append(File.separator);
				absoluteFileName.append(Integer.toHexString(objVersionId.objectId));
				absoluteFileName.append(OBJECT_FILE_POSTFIX);
				absoluteFileName.append(Integer.toHexString(objVersionId.versionId));

		    	return absoluteFileName.toString();
		    }
		    
		    protected String generateFileName(String key) {
				ObjVersionId objVersionId = (ObjVersionId)mappingTable.get(key);
				if (objVersionId == null) {
				    objVersionId = new ObjVersionId(fileNameCounter++);
				}
				else {
					// Versions cycle from 0 to 127, so every 128th rewrite of a key reuses an
					// earlier file name.
					objVersionId.incVersionId();
				}
				mappingTable.put(key, objVersionId);
	            isModified = true;
				String absoluteFileName = convertToAbsoluteFilename(objVersionId);
				absoluteFileNames.put(key, absoluteFileName);
				return absoluteFileName;
		    }
		    
		    protected String getFileName(String key) {
		        return (String)absoluteFileNames.get(key);
		    }
		    
		    private boolean contains(String key) {
		        return mappingTable.contains(key);
		    }
		    
		    private String removeFileName(String key) {
		        String fileName = getFileName(key);
		        if (fileName != null) {
		            mappingTable.remove(key);
		            isModified = true;
		            absoluteFileNames.remove(key);
		        }
		        return fileName;
		    }
		    
		    protected int size() {
		        return mappingTable.size();
		    }
		    
		    private class ObjVersionId implements Serializable {
	    		int objectId;	
	    		byte versionId;
	    		
	    		private ObjVersionId(int objectId) {
	    			super();
	    			this.objectId = objectId;
	    			this.versionId = 0;
	    		}

	    		protected void incVersionId() {
	    		    if (versionId < Byte.MAX_VALUE) {
	    		        versionId++;
	    		    } else {
	    		        versionId = 0;
	    		    }
	    		}
	    	}
		    
		}
	}


	/**
	 * A null value marks a delete; the file names and streams are filled in by
	 * prepareModification().
	 */
	private class ModificationWrapper {
	    String key;
	    Object value;
	    String oldFileName = null;
	    String newFileName = null;
	    ObjectOutputStream oldStream = null;
	    ObjectOutputStream newStream = null;
	    
	    ModificationWrapper(String key, Object value) {
	        super();
	        this.key = key;
	        this.value = value;
	    }
	}	

	public static class FatalException extends RuntimeException {
		protected FatalException(String message) {
			super(message);
		}
	}
	
	/**
	 * Carries a failure from the writer thread back to the next commit() or shutdown(); the cause
	 * is in getOriginalThrowable().
	 */
	public static class DelayedThrowable extends Exception {
	    private Throwable originalThrowable;
	    
	    protected DelayedThrowable(String message, Throwable originalThrowable) {
	        super(message);
	        this.originalThrowable = originalThrowable;
	    }
	    
	    public Throwable getOriginalThrowable() {
			return originalThrowable;
		}
	}

}
