package com.sap.ip.bi.base.service.resource;

import com.sap.ip.bi.base.service.ICoreService;

import java.io.Reader;

/**
 * <p>
 * Interface for resolving resources (files) within a given context.
 * </p>
 * 
 * 
 */
public interface IResourceResolver extends ICoreService {

	/**
	 * <p>
	 * Checks whether the folder with the given folder name exists.
	 * </p>
	 * 
	 * <p>
	 * Attention: this method does not check whether the user has the rights to access this file!!! You do not have
	 * enough information in this service to decide this properly.
	 * </p>
	 * 
	 * @param pathInMimes Path relative to Mime Root
	 * @param filename Filename of the file to be checked.
	 * @return <tt>true</tt> if and only if the folder exists, <tt>false</tt> else.
	 * 
	 */
	public boolean existsMime(String pathInMimes, String filename);

	/**
	 * <p>
	 * Returns an array of bytes containing the MIME file content for the given filename.
	 * </p>
	 * 
	 * <p>
	 * Attention: this method does not check whether the user has the rights to access this file!!! You do not have
	 * enough information in this service to decide this properly.
	 * </p>
	 * 
	 * @param pathInMimes Path relative to Mime Root
	 * @param filename Filename of the file to be read.
	 * @return Array of bytes containing the MIME file content for the given filename.
	 * 
	 */
	public byte[] getMimeContent(String pathInMimes, String filename);

	/**
	 * <p>
	 * Returns a String array containing all MIME folder files within the given context.
	 * </p>
	 * 
	 * <p>
	 * Attention: this method does not check whether the user has the rights to access this file!!! You do not have
	 * enough information in this service to decide this properly.
	 * </p>
	 * 
	 * @param path Path root folder for the search.
	 * @param filename Filename of the root folder.
	 * @return String array containing all MIME folder files within the given context.
	 * 
	 */
	public String[] getMimeFolderNames(String path, String filename);

	/**
	 * <p>
	 * Creates a reader for the content of the given file.
	 * </p>
	 * 
	 * @param filename Path relative to Mime Root
	 * @param path Name of the file.
	 * @return The file content as reader.
	 */
	public Reader getReader(String filename, String path);

	/**
	 * <p>
	 * Returns a String array containing all MIME files within a given context.
	 * </p>
	 * 
	 * <p>
	 * Attention: this method does not check whether the user has the rights to access this file!!! You do not have
	 * enough information in this service to decide this properly.
	 * </p>
	 * 
	 * 
	 * @param pathInMimes Path relative to Mime Root
	 * @param path root folder for the search.
	 * @return String array containing all MIME files within a given context.
	 * 
	 */
	public String[] getMimeFileNames(String pathInMimes, String path);

	/**
	 * <p>
	 * Returns <tt>true</tt> iff the pathInMimes points to a existing folder.
	 * </p>
	 * 
	 * <p>
	 * Attention: this method does not check whether the user has the rights to access this folder!!! You do not have
	 * enough information in this service to decide this properly.
	 * </p>
	 * 
	 * 
	 * @param pathInMimes Path relative to Mime Root
	 * @param name folder to check
	 * @return whether the pathInMimes points to a existing folder.
	 * 
	 */
	public boolean existsMimeFolder(String pathInMimes, String name);

	/**
	 * <p>
	 * Returns a IBiResource specified by pathinMimes
	 * </p>
	 * 
	 * 
	 * @param pathInMimes Path relative to Mime Root
	 * @param name folder to check
	 * @return IBiResource specified by pathinMimes
	 * 
	 */
	public IBiResource getResource(String pathInMimes, String name);
}
