package com.sap.ip.basecomps.io;

import java.io.File;

/**
 * Observer for observing the actions coming from the methods in {@link Files}.<BR>
 * The order that is used to denote the source and the destination of files is source first and destination second.
 * The onProcessed notifications aren't guaranteed to be called once for every onInvoke call.
 *
 */
public interface IFilesObserver {

    /**
     * Notified on calling {@link Files#copyFile(File, File, IFilesObserver)}(before the action starts).
     *
     * @param srcFile srcFile
     * @param dstFile dstFile
     */
    public void onCopyFileInvoke(File srcFile, File dstFile);

    /**
     * Notified on calling {@link Files#copyFile(File, File, IFilesObserver)} (after the action has been executed).
     *
     * @param srcFile srcFile
     * @param dstFile destFile
     */
    public void onCopyFileProcessed(File srcFile, File dstFile);

    /**
     * Notified on calling {@link Files#deleteFile(File, IFilesObserver)}(before the action starts).
     *
     * @param file -
     */
    public void onDeleteFileInvoke(File file);

    /**
     * Notified on calling {@link Files#deleteFile(File, IFilesObserver)}(after the action has been executed).
     *
     * @param file -
     */
    public void onDeleteFileProcessed(File file);

    /**
     * Notified on calling {@link Files#syncFile(File, File, IFilesObserver)}(before the action starts).
     *
     * @param srcFile srcFile
     * @param dstFile dstFile
     */
    public void onSyncFileInvoke(File srcFile, File dstFile);

    /**
     * Notified on calling {@link Files#syncFile(File, File, IFilesObserver)}(after the action has been executed).
     *
     * @param srcFile srcFile
     * @param dstFile dstFile
     */
    public void onSyncFileProcessed(File srcFile, File dstFile);
}
