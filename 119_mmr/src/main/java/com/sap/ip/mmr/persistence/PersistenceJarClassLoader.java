/*
 * Serves a workspace's repository content from resources visible to a class loader, which is taken
 * from the workspace property CLASS_LOADER. File content comes from getResourceAsStream, every
 * path reports modification time 0, and selectAll and selectTexts return null. loadAllPartitions
 * runs once per instance: it reads the MMR/IndexPartitions.xml properties index, then loads an _M
 * partition for each listed file from an XML or an .mmrp resource.
 */
package com.sap.ip.mmr.persistence;

import com.sap.exception.BaseException;
import com.sap.exception.BaseRuntimeException;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IRepositoryServer;
import com.sap.ip.mmr.applications.IProgressMonitor;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Persistence that reads the partitions of a workspace through a class loader.
 */
public class PersistenceJarClassLoader extends PersistenceJar {

    private static final Location location = Utilities.getUtilities()
            .getLocation(PersistenceJarClassLoader.class);

    // The classloader of a servlet to get object data
    private ClassLoader classLoader = null;

    /**
     * Constructor for PersistenceJarClassLoader.
     *
     * @param repositoryServer
     *            - Repository server.
     * @param workspace
     *            workspace whose properties hold the class loader
     */
    public PersistenceJarClassLoader(IRepositoryServer repositoryServer, IWorkspace workspace) {
        // The workspace is assigned after the super call instead of through it. The CLASS_LOADER
        // property must hold a ClassLoader or the cast throws.
        super(repositoryServer, null);
        final String method = "PersistenceJarClassLoader(IRepositoryServer repositoryServer)";
        location.entering(method);
        this.workspace = workspace;
        classLoader = (ClassLoader) workspace.getProperties().get("CLASS_LOADER");
        location.logT(300, method,
                "PersistenceJarClassLoader created");
        location.exiting(method);
    }

    /**
     * getFileContent
     *
     * @param path
     *            resource path
     * @return stream of the resource, or null if not found
     */
    protected InputStream getFileContent(String path) {
        return classLoader.getResourceAsStream(path);
    }

    /**
     * getLastModified
     *
     * @return long
     */
    public long getLastModified(String path) {
        // Class loader resources carry no timestamp here, so 0 is returned for every path.
        return 0;
    }

    /**
     * selectAll
     *
     * @param connection
     * @return Collection
     * @throws BaseException
     * @throws BaseRuntimeException
     */
    public Collection selectAll(IConnection connection) throws BaseException,
            BaseRuntimeException {
        // select all not supported
        return null;
    }

    protected String getComponentNameMeasurement(IWorkspace w) {
        return "PersistenceJarClassLoader";
    }

    /**
     * selectTexts
     */
    public Map selectTexts(IConnection connection, String mofId, String language)
            throws BaseException, BaseRuntimeException {
        // not supported
        return null;
    }

    /**
     * loadAllPartitions
     *
     * @param connection
     */
    protected void loadAllPartitions(IConnection connection) {
        final String method = "loadAllPartitions(IConnection connection)";

        // Guard so the index and partitions are read only once per instance.
        if (partitionsAreRead) {
            return;
        }
        IProgressMonitor pm = null;
        if (connection != null) {
            pm = connection.getConnectionSpec().getProgressMonitor();
            if (pm != null) {
                pm.setMinimum(0);
                pm.setMaximum(0);
                pm.setProgress(0);
                pm.setNote(MMRResourceAccessor.getInstance().getMessageText(
                        connection, "3204"));
            }
        }
        Properties propPartitions = new Properties();
        try {
            InputStream is = null;
            // When several class path entries contain the index, every URL is opened but only the
            // stream of the last one in enumeration order is loaded.
            Enumeration enumeration = classLoader
                    .getResources("MMR/IndexPartitions.xml");
            while (enumeration.hasMoreElements()) {
                URL url = (URL) enumeration.nextElement();
                is = url.openStream();
            }
            if (is != null) {
                propPartitions.loadFromXML(is);
            }
        } catch (Exception t) {
            // Any failure is logged and loading continues with whatever index keys were read,
            // possibly none.
            connection.getRepository().writeThrowableToCategory(method, t);
        }

        // read the _M partition of each indexed file, as XML or as MMRP
        Iterator i = propPartitions.keySet().iterator();
        while (i.hasNext()) {
            String filename = (String) i.next();
            String name = null;
            InputStream is = null;

            // Index keys are file names, mapped to a mofId. Resources are then looked up as
            // MMR/<mofId>_M.xml and MMR/<mofId>_M.mmrp.
            String mofId = getMofIdOfPath(filename);
            name = "MMR/" + mofId + "_M" + ".xml";
            is = classLoader.getResourceAsStream(name);
            if (is != null) {
                IPartition p = new PartitionXML(mofId);
                readPartition(connection, mofId, is, p);
                partitions.put(mofId, p);
            }
            name = "MMR/" + mofId + "_M" + ".mmrp";
            is = classLoader.getResourceAsStream(name);
            // If both resources exist, this .mmrp partition replaces the XML one because it is
            // stored later under the same mofId.
            if (is != null) {
                IPartition p = new PartitionZIP(mofId);
                readPartition(connection, mofId, is, p);
                partitions.put(mofId, p);
            }
        }
        // Set even when the index could not be read, so later calls do not retry.
        partitionsAreRead = true;
    }
}
