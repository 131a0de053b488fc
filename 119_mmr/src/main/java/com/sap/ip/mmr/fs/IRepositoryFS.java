/*
 * Declares the storage operations a repository relies on: listing, creating and deleting
 * directories, reading and writing text, binary and properties files, and loading named resources
 * as strings, streams or deserialized objects, optionally from a cache and through a connection.
 * Implementations are obtained elsewhere; the persistence generator in this document reaches one
 * through RepositoryServer.getRepositoryFS() and reads its code template with getResourceAsString.
 * The file and directory writes and deletes report their outcome as a boolean, while the
 * properties-file operations return nothing.
 */
package com.sap.ip.mmr.fs;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.foundation.FileContent;
import com.sap.ip.mmr.foundation.JavaSource;

import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * An IRepositoryFS is the interface between the implementation of a MMR-Repository and the filesystem.
 * Note, that this class should be freed, once it is no longer used, by a call to finalizer().
 */

public interface IRepositoryFS
{
    public String getDirTempFiles();

    public List   getFilenames(String dir, String pattern, boolean recursive);

    public boolean writeJavaSource(String dir, JavaSource javaSource);

    public boolean writeFileContents(Collection fileContents, boolean replaceLineSeparators);

    public boolean writeFileContent(FileContent fileContent, boolean replaceLineSeparators);

    public byte[] readFileContent(String path);

    public boolean writeBinary(String path, byte[] bytes);

    public byte[] readBinary(String path);

    public InputStream readFileContentAsStream(String path);

    public boolean writeString(String path, String s, String encoding);

    public String readString(String path, String encoding);

    public boolean createDirectory(String path);

    public List getAllPathsOfDirectory(String path);

    public boolean deleteDirectory(String dir);

    public boolean deleteDirectoryContent(String path, boolean deleteDir);

    /**
     * The persistence generator calls this with fromCache set to true and a null connection to
     * load its code template.
     */
    public String  getResourceAsString(String resourcename, boolean fromCache, IConnection connection);

    public long    getResourceLastChanged(String resourcename, IConnection connection);

    public InputStream getResourceAsStream(String resourcename, boolean fromCache, IConnection connection);

    public Object  getResourceAsSerializedObject(String resourcename, boolean fromCache, IConnection connection);

    public Iterator getContentIterator(String resourcename, String extension);

    public Properties readPropertiesFile(String file);

    public void writePropertiesFile(String file, String comment, Properties properties);

    public void deletePropertiesFile(String file);

    public void finalizer();

    /**
     * Plain mutable pair of a path and its text content, with public fields and no behaviour.
     */
    class PathAndContent {
        public String path;
        public String content;
    }
}
