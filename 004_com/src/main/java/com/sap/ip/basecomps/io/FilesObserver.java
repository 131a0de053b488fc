package com.sap.ip.basecomps.io;

import java.io.File;

/**
 * Default implementation of IFilesObserver, implements IFilesObserver, all methods are empty
 *
 */
public abstract class FilesObserver implements IFilesObserver {
    /**
	 * called before, the copying of oldFile to newFile is peformed
	 * @param oldFile file which should be copied
	 * @param newFile target file to which oldFile should be copied
	 * @see IFilesObserver#onCopyFileInvoke(File, File)
	 */
	public void onCopyFileInvoke(File oldFile, File newFile) {
    }

    /**
	 * called after, the copying of oldFile to newFile is performed 
	 * @param oldFile file which has been copied
	 * @param newFile target file to which oldFile has been copied
	 * @see IFilesObserver#onCopyFileProcessed(File, File)
	 */
	public void onCopyFileProcessed(File oldFile, File newFile) {
    }

    /**
	 * called before, the deleting of file is performed 
	 * @param file file that should be deleted
	 * @see IFilesObserver#onDeleteFileInvoke(File)
	 */
	public void onDeleteFileInvoke(File file) {
    }

    /**
	 * called after, the deleting of file has been peformed
	 * @param file file that has been deleted
	 * @see IFilesObserver#onDeleteFileProcessed(File)
	 */
	public void onDeleteFileProcessed(File file) {
    }

    /**
	 * called before, synchronizing of a directory is performed
	 * @param origin origin path to directory that should be synchronized
	 * @param target target path to directory that should be synchronized
	 * @see IFilesObserver#onSyncFileInvoke(File, File)
	 */
	public void onSyncFileInvoke(File origin, File target) {
    }

    /**
	 * called after, synchronizing certain files has been performed
	 * @param origin file which has used as origina path for synchronization
	 * @param target target file of the synchronization
	 * @see IFilesObserver#onSyncFileProcessed(File, File)
	 */
	public void onSyncFileProcessed(File origin, File target) {
    }
}
