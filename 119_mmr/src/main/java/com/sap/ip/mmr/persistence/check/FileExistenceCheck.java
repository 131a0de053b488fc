/*
 * Checks that a workspace's files on disk are complete and consistent. A recursive walk from the
 * workspace root calls checkSnippet once per file. checkSnippet reports missing companion files
 * for instance and association XML files, and it also fills mofIdsInstances with every id found on
 * disk and associationFiles with every decoded association set; .mmrp partition archives feed both
 * collections too. Only after that walk does checkAssociations read the two collections and report
 * association ends that neither the disk nor the repository knows. The code passed to each
 * CheckResult is 0 for a missing file, 1 for a _D file beside an instance, 2 for a dangling
 * association end, 3 for an unreadable association file and 4 for an unreadable partition.
 */
package com.sap.ip.mmr.persistence.check;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.foundation.Association;
import com.sap.ip.mmr.foundation.AssociationsOfObject;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.PartitionZIP;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefBaseObject;

/**
 * This check verifies that each instance file has its association and
 * properties files in the same directory, that each association file has
 * its instance file, and that the instances referenced by associations exist.
 */
public class FileExistenceCheck extends AbstractSnippetCheck {

    /** Set of all mofids which are currently mapped to instances on disk */
    private Set mofIdsInstances = new HashSet();

    /** Map: xml assoc file => object of type <code>IAssociationsOfObject</code> */
    private Map associationFiles = new IdentityHashMap();

    /** connection to repository, needed for checks */
    private IConnection connection;

    /**
     * The connection is kept for decoding association XML and partition archives, and for
     * repository lookups of ids that were not seen on disk.
     */
    public FileExistenceCheck(IConnection conn, IWorkspace workspace) {
        super(workspace);
        this.connection = conn;

    }

    public String getDescription() {
        return "File existence check";
    }

    /**
     * The order is required: checkSnippetRecursive fills the two collections that
     * checkAssociations then reads. The result is null when neither pass found a problem;
     * otherwise it holds the snippet problems followed by the association problems.
     */
    public Collection run() {

        Collection snippetProblems = checkSnippetRecursive(new File(workspace.getPath()));
        Collection associationProblems = checkAssociations();
        if (associationProblems != null && associationProblems.size() > 0) {
            // The walk returns null when it found nothing, so a list is created before the
            // association problems are merged in.
            if (snippetProblems == null) {
                snippetProblems = new ArrayList();
            }
            snippetProblems.addAll(associationProblems);
        }
        return snippetProblems;

    }

    @Override
    protected Collection checkSnippet(File file, File folder) {

       final String SUFFIX_XML = ".xml";
       final String SUFFIX_PROPERTIES = ".properties";

        // if file is an instance *_I.xml file, check for the *_A.xml and *_P.properties files;
        // an existing *_D.xml file is reported as an error
        Collection col = null;
        if (file.getName().endsWith(SUFFIX_XML)) {

            // Example: "abc_I.xml" becomes "abc_I" here and then the base name "abc", which names
            // the companions abc_A.xml, abc_P.properties and abc_D.xml in the same folder.
            String nameWithoutSuffix = file.getName().substring(0, file.getName().length() - SUFFIX_XML.length());
            if (nameWithoutSuffix.endsWith("_I")) {

                // this is a instance file, check for existence of association
                String name = nameWithoutSuffix.substring(0, nameWithoutSuffix.length() - "_I".length());
                // The base name counts as an existing instance even when its companions are
                // missing, so associations that point at it are not reported later.
                mofIdsInstances.add(name);
                File f = new File (folder.getAbsoluteFile() + File.separator +
                    name + "_A" + SUFFIX_XML);
                if (!f.exists()) {
                    col = addMissingInstance(col, f);
                }
                f = new File (folder.getAbsoluteFile() + File.separator +
                    name + "_P" + SUFFIX_PROPERTIES);
                if (!f.exists()) {
                    col = addMissingInstance(col, f);
                }
                f = new File (folder.getAbsoluteFile() + File.separator +
                    name + "_D" + SUFFIX_XML);
                if (f.exists()) {
                    IConnection.CheckResult cr = new IConnection.CheckResult(1);
                    cr.setObjectsInError(new Object[] {f});
                    if (col == null) {
                        col = new ArrayList();
                    }
                    col.add(cr);

                }

            }
            // This is not an else-if, but a name cannot end in both _I and _A, so at most one of
            // the two branches runs for a file.
            if (nameWithoutSuffix.endsWith("_A")) {

                // this is a association file, check for existence of an instance
                String name = nameWithoutSuffix.substring(0, nameWithoutSuffix.length() - "_A".length());
                try {
                    FileInputStream fis = new FileInputStream(file);
                    // The map compares keys by identity, so each visited file gets its own entry.
                    // If decoding fails, no entry is added; that file's associations are then
                    // never checked, and a code 3 result is reported instead.
                    associationFiles.put(file, AssociationsOfObject.decodeAssocXML(connection, fis));
                }
                catch (Exception e) {
                    IConnection.CheckResult cr = new IConnection.CheckResult(3);
                    cr.setObjectsInError(new Object[] {file});
                    if (col == null) {
                        col = new ArrayList();
                    }
                    col.add(cr);
                }
                // An association file whose instance file is missing is reported with the expected
                // instance path, for example abc_I.xml for abc_A.xml.
                File f = new File (folder.getAbsoluteFile() + File.separator + name + "_I" + SUFFIX_XML);
                if (!f.exists()) {
                    col = addMissingInstance(col, f);
                }
            }
        }
        else if (file.getName().endsWith(".mmrp")) {
            String nameWithoutSuffix = file.getName().substring(0, file.getName().length() - ".mmrp".length());
            // Example: "abc_M.mmrp" becomes "abc_M" and then "abc", the partition name. The last
            // two characters are cut without checking that they are "_M".
            String name = nameWithoutSuffix.substring(0, nameWithoutSuffix.length() - "_M".length());
            PartitionZIP pZIP = new PartitionZIP(name);
            try {
            FileInputStream fis = new FileInputStream(file);
            pZIP.read(connection, fis);
            }
            catch (Exception e) {
                IConnection.CheckResult cr = new IConnection.CheckResult(4);
                   cr.setObjectsInError(new Object[] {file});
                   if (col == null) {
                       col = new ArrayList();
                   }
                   col.add(cr);
            }
            // Every id in the partition counts as an existing instance, and the associations of
            // each id are queued for checkAssociations.
            mofIdsInstances.addAll(pZIP.getMofIds());
            Iterator i = pZIP.getMofIds().iterator();
            while (i.hasNext()) {
                String mofId = (String) i.next();
                IAssociationsOfObject aoo = pZIP.getAssociation(connection, mofId);
                // A new File object is created for each id because associationFiles compares keys
                // by identity; with a single shared key, each put would overwrite the last, and
                // only the last id's associations would be checked.
                associationFiles.put(new File(file.getPath()), aoo);
            }
        }

        return col;
    }

    /**
     * Both ends of each forward and backward association in every queued set must be either an
     * instance seen on disk or an object that the repository's select returns. Otherwise a code 2
     * result records the file and the missing id.
     */
    private Collection checkAssociations() {
        // go through all association files and check associations of for
        // existence of source and target instances
        Collection col = null;
        File file;
        IAssociationsOfObject aoo;
        Iterator i = associationFiles.keySet().iterator();
        while (i.hasNext()) {
            file = (File) i.next();
            aoo = (IAssociationsOfObject) associationFiles.get(file);
            // Null association sets are skipped without a report.
            if (aoo != null) {
                Iterator forwardIterator = aoo.getMofIdsForward().iterator();
                while (forwardIterator.hasNext()) {
                    Association a = (Association) forwardIterator.next();
                    if (!mofIdsInstances.contains(a.getMofId1())) {
                        // The repository is queried only for ids that were not found on disk.
                        RefBaseObject rbo = connection.getRepository().select(a.getMofId1());
                        if (rbo == null) {
                            col = addMissingAssociation(col, file, a.getMofId1());
                        }
                    }
                    if (!mofIdsInstances.contains(a.getMofId2())) {
                        RefBaseObject rbo = connection.getRepository().select(a.getMofId2());
                        if (rbo == null) {
                            col = addMissingAssociation(col, file, a.getMofId2());
                        }
                    }
                }
                Iterator backwardIterator = aoo.getMofIdsBackward().iterator();
                 while (backwardIterator.hasNext()) {
                     Association a = (Association) backwardIterator.next();
                     if (!mofIdsInstances.contains(a.getMofId1())) {
                         RefBaseObject rbo = connection.getRepository().select(a.getMofId1());
                         if (rbo == null) {
                             col = addMissingAssociation(col, file, a.getMofId1());
                         }
                     }
                     if (!mofIdsInstances.contains(a.getMofId2())) {
                         RefBaseObject rbo = connection.getRepository().select(a.getMofId2());
                         if (rbo == null) {
                             col = addMissingAssociation(col, file, a.getMofId2());
                         }
                     }
                 }
            }
        }
        return col;
    }

    /**
     * The list is created lazily, so callers can hold null until the first problem; callers must
     * reassign their variable to the returned list.
     */
    private Collection addMissingInstance(Collection col, File file) {
        IConnection.CheckResult cr = new IConnection.CheckResult(0);
        cr.setObjectsInError(new Object[] {file});
        if (col == null) {
            col = new ArrayList();
        }
        col.add(cr);
        return col;
    }

    /**
     * Uses the same lazy-list pattern, recording both the file and the unresolved id.
     */
    private Collection addMissingAssociation(Collection col, File file, String mofId) {
        IConnection.CheckResult cr = new IConnection.CheckResult(2);
        cr.setObjectsInError(new Object[] {file, mofId});
        if (col == null) {
            col = new ArrayList();
        }
        col.add(cr);
        return col;
    }

}
