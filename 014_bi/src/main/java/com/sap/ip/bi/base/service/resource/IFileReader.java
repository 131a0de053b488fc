package com.sap.ip.bi.base.service.resource;

import com.sap.ip.bi.base.service.ICoreService;

import java.io.Reader;

/**
 * <p>
 * Interface for reading files within a given context.
 * </p>
 * 
 */
public interface IFileReader extends ICoreService {

	/**
	 * <p>
	 * Returns a byte array containing the file's content.
	 * </p>
	 * 
	 * @param filename Filename of the file.
	 * @return Byte array with the file content.
	 * 
	 */
	public byte[] getFileContent(String filename);

	/**
	 * <p>
	 * Checks whether the file with the given file name exists.
	 * </p>
	 * 
	 * @param filename Filename of the file to be checked.
	 * @return <tt>true</tt> if and only if the file exists, <tt>false</tt> else.
	 * 
	 */
	public boolean existsFile(String filename);

	/**
	 * <p>
	 * Returns an array of string containing all folders within the given context.
	 * </p>
	 * 
	 * @param path Path to be searched.
	 * @return Array of string containing all folders within the given context.
	 * 
	 */
	public String[] getFolderNames(String path);

	/**
	 * <p>
	 * Returns an array of string containing all file names within the given context.
	 * </p>
	 * 
	 * @param path Path to be searched.
	 * @return Array of string containing all file names within the given context.
	 * 
	 */
	public String[] getFileNames(String path);

	/**
	 * <p>
	 * Checks whether the folder with the given folder name exists.
	 * </p>
	 * 
	 * @param filename Filename of the folder to be checked.
	 * @return <tt>true</tt> if and only if the folder exists, <tt>false</tt> else.
	 * 
	 */
	public boolean existsFolder(String filename);

	/**
	 * <p>
	 * Returns the content of the resource at the given path relative to the invoking class.
	 * </p>
	 * 
	 * @param invokingClass Class to be used as a base for the resolution.
	 * @param path Path relative to the invoking class.
	 * @return Byte array with the resource content.
	 * 
	 */
	public byte[] getFileContent(Class invokingClass, String path);

	/**
	 * <p>
	 * Checks whether the class path contains the given name.
	 * </p>
	 * 
	 * <p>
	 * The invoking class is used as relative class loader context.
	 * </p>
	 * 
	 * @param invokingClass Class to be used as a base for the resolution.
	 * @param path Path relative to the invoking class.
	 * @return <tt>true</tt> if and only if the class path contains the given name, <tt>false</tt> else.
	 * 
	 */
	public boolean existsFile(Class invokingClass, String path);

	/**
	 * <p>
	 * Returns an array of bytes containing the MIME file content for the given filename.
	 * </p>
	 * 
	 * @param relativePathInMimes Relative path within the MIME folder.
	 * @param filename Filename of the file to be read.
	 * @return Array of bytes containing the MIME file content for the given filename.
	 * 
	 */
	public byte[] getMimeContent(String relativePathInMimes, String filename);

	/**
	 * <p>
	 * Checks whether the folder with the given folder name exists.
	 * </p>
	 * 
	 * <p>
	 * NOT SECURED
	 * </p>
	 * 
	 * <p>
	 * <strong>Attention: this method does not check whether the user has the rights to access this file!!! You do not
	 * have enough information in this service to decide this properly.</strong>
	 * </p>
	 * 
	 * @param relativePathInMimes Relative path within the MIME folder.
	 * @param filename Filename of the file to be checked.
	 * @return <tt>true</tt> if and only if the folder exists, <tt>false</tt> else.
	 * 
	 */
	public boolean existsMime(String relativePathInMimes, String filename);

	/**
	 * <p>
	 * Returns a String array containing all MIME folder files within the given context.
	 * </p>
	 * 
	 * @param relativePathInMimes Relative path within the MIME folder.
	 * @param filename Filename of the root folder.
	 * @return String array containing all MIME folder files within the given context.
	 * 
	 */
	public String[] getMimeFolderNames(String relativePathInMimes, String filename);

	/**
	 * <p>
	 * Returns a String array containing all MIME files within a given context.
	 * </p>
	 * 
	 * @param relativePathInMimes Relative path within the MIME folder.
	 * @param path Path root folder for the search.
	 * @return String array containing all MIME files within a given context.
	 * 
	 */
	public String[] getMimeFileNames(String relativePathInMimes, String path);

	/**
	 * <p>
	 * Returns <tt>true</tt> iff the pathInMimes points to a existing folder.
	 * </p>
	 * 
	 * @param relativePathInMimes Relative path within the MIME folder.
	 * @param name Folder to be checked.
	 * @return Boolean whether the folder exists.
	 * 
	 */
	public boolean existsMimeFolder(String relativePathInMimes, String name);

	/**
	 * <p>
	 * Returns the MIME root folder.
	 * </p>
	 * 
	 * <p>
	 * This is the path where comes file requests for the mime files are transferred to.
	 * </p>
	 * 
	 * @return The MIME root folder.
	 * 
	 */
	public String getMimeRootPath();

	/**
	 * Returns a root path separate from the one given by getMimeRootPath.
	 */
	public String getUrMimeRootPath();
	
	/**
	 * 
	 * <p>
	 * Creates a reader for the file content in given mime root path.
	 * </p>
	 * 
	 * 
	 *@param mimeRootPath mime root path
	 *@param fileName name of the file
	 *@return the file content as reader
	 */

	public Reader getReader(String mimeRootPath, String fileName);
}
