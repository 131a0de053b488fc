package com.sap.ip.me.apps;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.core.ApplicationManager;
import com.sap.ip.me.core.InstallationException;
import com.sap.ip.me.core.MobileSolutionDescriptor;
import com.sap.ip.me.core.MobileSolutionDescriptorApplicationDependency;

import java.util.Enumeration;
import java.util.Vector;

/**
 * 
 *         The InstallationScenario class represents a mobile solution descriptor. The
 *         MobileSolutionDescriptor superclass has serializable fields. Therefore this class must have an UID to
 *         maintain backward compatibility between serialized objects.
 */
public class InstallationScenario extends MobileSolutionDescriptor {

    /**
     * Serial version UID. Change this value if you change the super class
     * MobileSolutionDescriptor!!!
     */
    static final long serialVersionUID = -4327788096751119418L;

    /**
     * The index is the install sequence number and each element is a Vector group of MSDs. The
     * list is null until initializeInstallationOrder runs; msdCollections holds the same MSDs as
     * one flat list in insertion order.
     */
    private Vector orderedMSDList;
    private Vector msdCollections = new Vector(1, 1);

    public InstallationScenario(String nameSpace, String name, String version) {
        super(nameSpace, name, version);
    }

    /**
     * Adds a Mobile Solution Descriptor to this InstallationScenario
     * This method adds MSD on the given sequence position
     * 
     * @param msd
     *            MSD that should be added
     * @param index
     *            sequence position of the MSD
     */
    public void addMSDInSequence(MobileSolutionDescriptor msd, int index) {
        // Before initialization, additions are dropped and are not recorded in msdCollections
        // either.
        if (orderedMSDList == null) {
            return;
        }
        Vector orderedMSDGroup = null;
        // The index must lie between 0 and size-1. initializeInstallationOrder creates
        // dependencies+1 groups, so three dependencies allow sequence numbers 0 to 3.
        orderedMSDGroup = (Vector) orderedMSDList.elementAt(index);
        orderedMSDGroup.addElement(msd);
        // No duplicate check; an MSD added twice appears twice in both lists.
        msdCollections.addElement(msd);
    }

    /**
     * Adds a Mobile Solution Descriptor to this InstallationScenario at sequence position 1.
     * Method just delegates to addMSDInSequence(MobileSolutionDescriptor, index)
     * 
     * @param msd
     *            MSD that should be added
     */
    public void addMSDInSequence(MobileSolutionDescriptor msd) {
        // Delegates call to addMSDInSequence method with defined index
        addMSDInSequence(msd, 1);
    }

    /**
     * Returns the current list of to be installed application. This method gets the list of MSDs
     * whose status is "T" and which can be installed now. A MSD whose dependant MSDs are not fully
     * installed are not returned now and it has to wait.
     * 
     * @return Mobile Solution Descriptor[] Returns the list of MSDs
     */
    public MobileSolutionDescriptor[] getNextMSDGroup() {
        int size = orderedMSDList.size();
        MobileSolutionDescriptor[] msdGroup = null;
        // i advances only when a group has nothing left to install, so the lowest group that still
        // has an uninstalled MSD is returned. Installed members leave null slots: [A installed, B
        // not] gives [null, B]. Empty groups are skipped; if everything is installed, an empty
        // array is returned. initialize must have run first.
        for (int i = 0; i < size;) {
            Vector nextGroup = (Vector) orderedMSDList.elementAt(i);
            int nextGroupSize = nextGroup.size();
            boolean msdAdded = false;
            msdGroup = new MobileSolutionDescriptor[nextGroupSize];
            for (int j = 0; j < nextGroupSize; j++) {
                MobileSolutionDescriptor nextMSDInGroup = (MobileSolutionDescriptor) nextGroup
                        .elementAt(j);
                if (!(nextMSDInGroup.isInstalled())) {
                    msdGroup[j] = nextMSDInGroup;
                    msdAdded = true;
                }
            }
            if (msdAdded) {
                return msdGroup;
            } else {
                i++;
            }
        }
        return new MobileSolutionDescriptor[0];
    }

    /**
     * Set the status of installation of this Application Installation Scenario. If all dependant MSDs
     * are not installed, this InstalationScenario is not treated as installed.
     * 
     * @param installedValue
     *            That set isntalled status of ApplicationInstallationScenario
     */
    public void setInstalled(boolean installedValue) {
        // True is kept only if every contained MSD is installed; an empty scenario counts as
        // installed. False is always passed through.
        if (installedValue == true) {
            boolean areDependantAppInstalled = true;
            for (int i = 0; i < msdCollections.size(); i++) {
                if (((MobileSolutionDescriptor) msdCollections.elementAt(i)).isInstalled() == false) {
                    areDependantAppInstalled = false;
                    break;
                }
            }
            super.setInstalled(areDependantAppInstalled);
        } else {
            super.setInstalled(installedValue);
        }
    }

    /**
     * This method checks is Mobile Application is part of this Installation Scenario
     * 
     * @param msd
     *            MSD that should be checked
     * 
     * @return true - if this MSD is part of this InstallationScenario
     *         false - if this MSD is not part of this InstallationScenario
     */
    public boolean isMSDPartOfInstallationScenario(MobileSolutionDescriptor msd) {
        // False before initialization. The match is by name only and ignores case.
        if (orderedMSDList == null) {
            return false;
        }
        MobileSolutionDescriptor nextMSD = null;
        for (int i = 0; i < msdCollections.size(); i++) {

            nextMSD = (MobileSolutionDescriptor) msdCollections.elementAt(i);
            if (nextMSD.getName().equalsIgnoreCase(msd.getName())) {
                return true;
            }
        }
        return false;

    }

    public void initialize() throws InstallationException {
        // The order must be built first: the download iterates msdCollections, which only
        // addMSDInSequence fills.
        initializeInstallationOrder();
        InstallationScenarioApplicationType.downloadAllInstallationFiles(this);
    }

    /**
     * Both getters return the same live flat vector in insertion order, not in sequence order;
     * changes made by callers alter the scenario.
     */
    public Vector getInstallationOrder() {
        return msdCollections;
    }

    public Vector getUnorderedMSDList() {
        return msdCollections;
    }

    /**
     * This method should return Vector of MSDs that are at the same sequence.
     * It is used for creating an order in installation / de-installation.
     * This list is ordered in a way that MSDs that are at the lower position should be installed first.
     * 
     * 
     * @param index that represends list of MS Descriptors defined at the same sequence
     * @return Vector that contains all Mobile Solution Descriptors for given sequence index
     * 
     */
    public Vector getAllMSDAtSequence(int index) {
        Vector msdList = new Vector(1, 1);

        try {
            // An out-of-range index is traced and gives an empty vector. A valid index returns the
            // live group vector.
            msdList = (Vector) orderedMSDList.elementAt(index);
        } catch (ArrayIndexOutOfBoundsException ae) {
            Trace trace = Trace.getInstance("MI/Deployment");
            trace.logException(ae);
        }
        return msdList;
    }

    /**
     * Set the status of Incomplete for this Application Installation Scenario. If it is
     * indicated as complete - all dependant MSDs has to be complete, if it is indicated as
     * incomplete only one dependant MSD has to be incomplete.
     * 
     * @param status
     *            That set Incomplete status of this Installation Scenario
     */
    public void setIncomplete(boolean status) {
        // A request for false still ends as true if any contained MSD is incomplete; an empty
        // scenario ends as false. True is always passed through.
        if (status == false) {
            boolean areDependantAppIncomplete = false;
            MobileSolutionDescriptor nextMSD = null;
            for (int i = 0; i < msdCollections.size(); i++) {
                if (((MobileSolutionDescriptor) msdCollections.elementAt(i)).isIncomplete() == true) {
                    areDependantAppIncomplete = true;
                }
            }
            super.setIncomplete(areDependantAppIncomplete);
        } else {
            super.setIncomplete(status);
        }
    }

    public Vector getOrderedMSDList() {
        return orderedMSDList;
    }

    /**
     * @return the status of application installation scenario
     */
    public boolean isInstalled() {
        return super.isInstalled();
    }

    /**
     * @return true if installation scenario is incomplete, false otherwise.
     */
    public boolean isIncomplete() {
        return super.isIncomplete();
    }

    /**
     * 
     * Iterates over the list of all MSD within this InstallationScenario and checks whether they are
     * already downloaded.
     * 
     * @return true if all MSDs are already downloaded, false otherwise.
     */
    public boolean allMSDsAreAlreadyDowloaded() {
        int size = msdCollections.size();

        // An empty scenario counts as fully downloaded.
        if (size == 0) {
            return true;
        }

        for (int i = 0; i < size; i++) {
            MobileSolutionDescriptor msd = (MobileSolutionDescriptor) msdCollections.elementAt(i);
            if (!msd.isInstallationFileAlreadyDownloaded()) {
                return false;
            }
        }

        return true;
    }

    private void initializeInstallationOrder() throws InstallationException {
        // Builds the order only once. If the build aborts partway, the list is already non-null,
        // so a later call keeps the partial groups.
        if (orderedMSDList == null) {
            Vector listOfDependencies = this.getListOfDependency();
            int noOfApplication = listOfDependencies.size() + 1;
            // this is one larger than the number of application, because this vector has indexes
            // from 0 to noOfApplications
            orderedMSDList = new Vector(noOfApplication);

            // Init all Populate all the vectors
            for (int i = 0; i < noOfApplication; i++) {
                orderedMSDList.addElement(new Vector());
            }

            Vector orderedMSDGroup = null;
            Enumeration e = listOfDependencies.elements();
            while (e.hasMoreElements()) {
                // MSD Dependency should have three name pair values,
                // Nameppace, Name, and Installation sequence
                MobileSolutionDescriptorApplicationDependency msdDep = (MobileSolutionDescriptorApplicationDependency) e
                        .nextElement();
                String nameSpace = msdDep.getDependencyValueForName("NAMESPACE");
                String name = msdDep.getDependencyValueForName("NAME");
                // INSTALL_SEQUENCE must parse as an int between 0 and the number of dependencies.
                // Non-numeric text throws NumberFormatException; a larger value throws
                // ArrayIndexOutOfBoundsException.
                String instIndex = msdDep.getDependencyValueForName("INSTALL_SEQUENCE");
                // find the corresponding mobile solution descriptor from application
                // manager
                MobileSolutionDescriptor msd = ApplicationManager.getInstance()
                        .getMobileSolutionDescriptor(name);
                if (msd == null) {
                    // The first unknown name aborts the whole initialization; MSDs added before it
                    // stay in their groups.
                    throw new InstallationException("Installation of " + this.getName()
                            + " is aborted because it contains dependency to non-existing "
                            + "Mobile Component Descriptor " + name, new NullPointerException());
                }
                // now get the install index

                int insSeqNumber = Integer.parseInt(instIndex);
                // get a vector of msd at that index
                this.addMSDInSequence(msd, insSeqNumber);
            }
        }
        return;
    }

}
