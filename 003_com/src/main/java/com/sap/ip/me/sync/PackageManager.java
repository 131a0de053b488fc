/*
 * Builds the outbound sync package file for one user from that user's queued outbound container
 * files, and deletes those files as the back end acknowledges them. The constructor indexes the
 * queued containers once. Each getPackage call then writes, in a fixed order: acknowledge-received
 * headers, acknowledge headers, regular containers (whole or as item ranges), one notify container
 * per leftover conversation id, and optional monitor data. All of these count against a
 * per-package slot budget. A caller-owned table of already sent item positions and the .ackn
 * progress files carry state from one package to the next, and hasMorePackages reports whether
 * anything was left over. acknowledgeContainer consumes back-end acknowledgements: it advances
 * .ackn progress, deletes finished files and creates reply acknowledge containers.
 */
package com.sap.ip.me.sync;

import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.core.ConversationId;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.services.MEResourceBundleHelper;
import com.sap.ip.me.sync.out.ContainerFactory;
import com.sap.ip.me.sync.out.OutboundContainerFormatter;
import com.sap.ip.me.sync.out.SyncOutboundContainer;
import com.sap.ip.me.sync.utils.SyncFileManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 *
 * Manages the creation of outbound packages. The main purpose of the package manager is to manage
 * the creation of outgoing packages considering a maximum number of containers to be send for each user.
 */
final class PackageManager {
    /**
     * Suffix appended to a container file path to name its progress file, which holds one int: the
     * index of the first item the back end has not yet acknowledged.
     */
    private static final String POSTFIX_ACKN = ".ackn";
    /**
     * Shared by all instances and reloaded at the start of fillPackage and acknowledgeContainer,
     * so the failure messages written there use the current bundle.
     */
    private static MEResourceBundle resourceBundle;
    private final String username;
    private final User user;
    private final String[] containerfiles;
    /**
     * Maps a container id to its index in containerfiles; the index stays valid because removed
     * containers are nulled in place, never shifted out.
     */
    private final Hashtable idToContainerMapping;
    private final boolean packagingActivated;
    /**
     * Slot budget per package: one slot per container header plus one per item; with packaging off
     * it is Integer.MAX_VALUE, so everything fits in one package.
     */
    private final int maxPackageSize;
    /**
     * Server communication ids of the user's conversations, rebuilt for each package; every id
     * still present after filling gets a notify container.
     */
    Hashtable convids = new Hashtable();
    private Trace trace = Trace.getInstance("MI/Sync");
    /**
     * Running item and header numbers passed to the formatter for the package being written; both
     * are reset to 1 at the start of each getPackage call.
     */
    private int currentItemCounter = 1;
    private int currentHeaderCounter = 1;
    /**
     * Slots still free in the current package; fillPackage stops once it is zero or below, and -1
     * is set explicitly to force a stop.
     */
    private int itemCounter = -1;
    /**
     * Headers and items added by the current fillPackage pass, used only for trace output.
     */
    private int addedItems = 0;
    /**
     * Set by the constructor to whether any container file exists, then by each getPackage call to
     * the result of the regular-container pass.
     */
    private boolean morePackages;
    // maps container id to file
    private Hashtable acknowledgesIdToFileMapping = new Hashtable(64);
    private final ConversationIdHandler convIdHandler = ConversationIdHandler.getInstance();
    /**
     * Optional; when non-null, its information is appended to every package after all containers.
     */
    private SyncMonitor monitor = null;

    /**
     * Reads every queued outbound container header once; the array and map built here are reused
     * by every later getPackage and acknowledgeContainer call on this instance.
     */
    PackageManager(User currentUser, SyncMonitor monitor) throws SyncException {
        this.monitor  = monitor;
        user = currentUser;
        username = currentUser.getUniqueName();
        DCPackagingConfiguration dcconfig = new DCPackagingConfiguration(false);
        packagingActivated = dcconfig.isActivated();
        // The configured maximum is a long and is cast to int here.
        if (!packagingActivated) {
            maxPackageSize = Integer.MAX_VALUE;
        } else {
            maxPackageSize = (int)dcconfig.getMaximumPackageSize();
        }

        SyncFileManager filemanager = SyncFileManager.getInstance();
        containerfiles = filemanager.getAllOutboundContainerFileNames(username);
        idToContainerMapping = new Hashtable(2 * (containerfiles.length + 1));
        File outboundfile = null;
        SyncOutboundContainer outboundcontainer = null;
        // Only the first non-acknowledge WAF_REGISTRY container stays queued.
        boolean wafregistryAlreadyAdded = false;
        boolean addToMapping = true;

        ConversationIdHandler.getInstance();

        for (int i = 0; i < containerfiles.length; i++) {
            outboundfile = new File(containerfiles[i]);
            outboundcontainer = new SyncOutboundContainer(outboundfile);
            outboundcontainer.finalizeRead();
            SyncHeader header = outboundcontainer.getHeader();
            addToMapping = true;

            // Applies only to WAF_REGISTRY containers that are neither acknowledge nor
            // acknowledge-received; e.g. with three such files, the first is kept and the second
            // and third are deleted.
            if ("WAF_REGISTRY".equals(header.getMethod()) && !header.isAcknowledge() && !header.isAcknowledgeReceived()) {
                if (wafregistryAlreadyAdded) {
                    // skip this container and delete it from the table
                    addToMapping = false;
                    filemanager.deleteOutbounfFile(outboundfile);
                    // Nulling rather than removing keeps the indices in idToContainerMapping
                    // valid; fillPackage and acknowledgeContainer skip null entries.
                    containerfiles[i] = null;
                    trace.log(70, "Removed duplicated WAF_REGISTRY container out of the outbound queue");
                } else {
                    wafregistryAlreadyAdded = true;
                }
            }
            if (addToMapping) {
                // add all unique container ids
                String id = header.getContainerId();
                // A later container with the same id overwrites the earlier index.
                idToContainerMapping.put(id, new Integer(i));
            }
        }
        // Counts removed duplicates too, so this is true whenever any container file was found.
        morePackages = containerfiles.length > 0;
    }

    /**
     * Creates a new package to be send to the back end.
     *
     * @return  a package to be send
     */
    synchronized File getPackage(
            Hashtable alreadySentContainers
        ) throws SyncException {
        // Rewrites the single per-user package file from scratch. The caller's
        // alreadySentContainers maps container id to the next item index to send and is updated
        // here, so passing the same table across calls prevents resending.
        SyncFileManager filemanager = SyncFileManager.getInstance();
        File packageFile = filemanager.getOutboundPackageFile(username);
        boolean oldFileExists = packageFile.exists();

        // A leftover package from an earlier run is deleted; a failed delete is only traced, since
        // the FileOutputStream below truncates the file anyway.
        if (oldFileExists) {
            boolean oldDeleted = packageFile.delete();
            trace.log(90,
                    "PackageManager: old package file {0} {1} ",
                    packageFile,
                    (oldDeleted
                     ? "was successfully deleted"
                     : "could not be deleted"));
        }

        trace.log(90, "PackageManager: create package with maximum {0} items", String.valueOf(maxPackageSize));
        // One slot is reserved for each of the user's conversations so the notify containers
        // written last have room; e.g. a maximum of 100 with 3 conversations leaves 97 slots, and
        // every container written for one of those conversations gives its slot back through
        // removeConversationId.
        itemCounter = maxPackageSize - initializeConvIdsTable();
        currentItemCounter = 1;
        currentHeaderCounter = 1;

        try {
            OutboundContainerFormatter formatter = OutboundContainerFormatter.createOutboundContainerFormatter(
                    new FileOutputStream(packageFile));
            String[] containerFileNames = filemanager.getAllOutboundAcknowledgeReceivedFileNames(username);
            addedItems = 0;
            // Acknowledge-received containers go first, as headers only, and are deleted once
            // written.
            fillPackage(containerFileNames, alreadySentContainers, formatter, false, true, true);
            trace.log(90,
                    "PackageManager: filled package with {0} acknowledge received container(s)",
                    String.valueOf(addedItems));
            containerFileNames = filemanager.getAllOutboundAcknowledgeFileNames(username);
            addedItems = 0;
            // Acknowledge containers follow, as headers only and kept on disk; this pass also
            // records their id-to-file mapping for acknowledgeContainer.
            fillPackage(containerFileNames, alreadySentContainers, formatter, true, false, true);
            trace.log(90,
                    "PackageManager: filled package with {0} acknowledge container(s)",
                    String.valueOf(addedItems));
            addedItems = 0;
            // Regular containers come last and carry their items; only this pass decides
            // morePackages.
            morePackages = fillPackage(containerfiles, alreadySentContainers, formatter, false, false, false);
            trace.log(90,
                    "PackageManager: filled package with {0} container items or headers",
                    String.valueOf(addedItems));
            // Notify containers cover the conversation ids that no earlier container in this
            // package belonged to.
            addedItems = fillPackageWithNotifyContainers(formatter);
            trace.log(90,
                    "PackageManager: filled package with {0} notify container(s)",
                    String.valueOf(addedItems));
            if (monitor != null) {
                formatter.writeSyncMonitorInformation(monitor);
            }
            formatter.flush();
            formatter.close();
        } catch (Exception ex) {
            // A SyncException passes through unchanged; any other failure, including an
            // IOException from the formatter, is logged and wrapped.
            if (ex instanceof SyncException) {
                throw ((SyncException)ex);
            }
            trace.logException("Sync package can not be written", ex, true);
            throw new SyncException("Sync package can not be written");
        }
        return packageFile;
    }

    /**
     * Result of the last regular-container pass or, before any getPackage call, whether the
     * constructor found container files.
     */
    boolean hasMorePackages() {
        return morePackages;
    }

    private void writeContainer(
            SyncOutboundContainer container, OutboundContainerFormatter formatter
        ) throws IOException {
        // Writes one container with the current header and item numbers, then advances them: the
        // header number by one, and the item number by the container's item range or, when it has
        // none (itemFrom below 0), by subContainerMax; e.g. items 3 to 7 advance it by 5.
        formatter.write(container, currentHeaderCounter, currentItemCounter);
        formatter.flush();
        currentHeaderCounter++;
        SyncHeader header = container.getHeader();

        if (header.getItemFrom() >= 0) {
            currentItemCounter = currentItemCounter + header.getItemTo() - header.getItemFrom() + 1;
        } else {
            currentItemCounter += container.getHeader().getSubContainerMax();
        }
    }

    /**
     * Rebuilds convids from the user's current conversations and returns the number of
     * conversations, which getPackage reserves as slots; two conversations sharing a server
     * communication id make one table entry but are counted twice.
     */
    private int initializeConvIdsTable() {
        ConversationIdHandler convIdHandler = ConversationIdHandler.getInstance();
        ConversationId[] convIdsToBeProcessed = convIdHandler.getAllConversationIdsForUser(user);
        convids = new Hashtable();
        for (int i = 0; i < convIdsToBeProcessed.length; i++) {
            // only the server communication id will be added, not the whole conversation id
            convids.put(
                convIdsToBeProcessed[i].getServerCommunicationId(),
                (Object)convIdsToBeProcessed[i].getServerCommunicationId());
        }
        return convIdsToBeProcessed.length;
    }

    /**
     * A written container whose conversation is still in convids makes that conversation's notify
     * container unnecessary, so the id is removed and its reserved slot returned to itemCounter;
     * unknown or already removed ids change nothing.
     */
    private void removeConversationId(String conversationid) {
        ConversationId convid = convIdHandler.getConversationId(conversationid);
        if (convid != null && convids.containsKey(convid.getServerCommunicationId())) {
            convids.remove(convid.getServerCommunicationId());
            itemCounter++;
        }
    }

    /**
     * Writes one notify container, created without close, for each id left in convids and returns
     * how many were written; they do not reduce itemCounter because their slots were reserved up
     * front.
     */
    private int fillPackageWithNotifyContainers(OutboundContainerFormatter formatter)
        throws SyncException, IOException {
        Enumeration enumeration = convids.elements();
        ConversationIdHandler convIdHandler = ConversationIdHandler.getInstance();
        String convid;
        SyncOutboundContainer notifycontainer;
        int addeditems = 0;

        while (enumeration.hasMoreElements()) {
            convid = (String)enumeration.nextElement();
            notifycontainer =
                ContainerFactory.createNotifyContainerWithoutClose(convIdHandler.getConversationId(convid));
            writeContainer(notifycontainer, formatter);
            addeditems++;
        }
        return addeditems;
    }

    private boolean fillPackage(
            String[] containerfilenames,
            Hashtable alreadySentContainers,
            OutboundContainerFormatter formatter,
            boolean updateAcknowledgeMappingTable,
            boolean deleteFileAfterAdd,
            boolean headerOnly
        ) throws SyncException, IOException {
        // Walks the given files in order, adding containers until itemCounter runs out, and
        // returns true when files were left unvisited or a container was only partly sent.
        // headerOnly treats every container as itemless, updateAcknowledgeMappingTable records
        // id-to-file pairs for the files read, and deleteFileAfterAdd removes each file once
        // written.
        resourceBundle = MEResourceBundleHelper.getResourceBundle();
        // here we have to check all files if there are more packages
        // a sub container could exceed the maximum package size
        // a sub contaier could be not fully appended to the package
        int currentIndex = 0;
        boolean subContainerAdded = false;
        SyncHeader header = null;
        SyncFileManager sfm = SyncFileManager.getInstance();
        SyncOutboundContainer currentOutboundContainer;

        while (itemCounter > 0 && currentIndex < containerfilenames.length) {
            // container has been removed from the list
            if (containerfilenames[currentIndex] == null) {
                currentIndex++;
                continue;
            }
            File file = new File(containerfilenames[currentIndex]);
            currentOutboundContainer = null;
            // Advanced before processing, so this file counts as visited unless the index is
            // stepped back below.
            currentIndex++;

            try {
                currentOutboundContainer = new SyncOutboundContainer(file);
                header = currentOutboundContainer.getHeader();
                if (updateAcknowledgeMappingTable) {
                    // get all acknowledge files and update the mapping table for container id->file
                    acknowledgesIdToFileMapping.put(currentOutboundContainer.getContainerId(), file);
                }
                // Null means this container has not been sent with this table; otherwise it holds
                // the index of its next unsent item, which is 0 for a header-only container.
                Integer nextItemIndexToBeSent =
                    (Integer)alreadySentContainers.get(currentOutboundContainer.getContainerId());
                int itemcount = header.getSubContainerMax();

                // Header-only passes ignore items, so each acknowledge container costs exactly one
                // slot.
                if (headerOnly) {
                    itemcount = 0;
                }
                if (itemcount == 0) {
                    // A container already in alreadySentContainers is skipped, so its header goes
                    // out only once.
                    if (nextItemIndexToBeSent == null) { // was not yet added
                        // only append container without client processing information
                        writeContainer(currentOutboundContainer, formatter);
                        removeConversationId(header.getConversationId());
                        itemCounter--;
                        addedItems++;
                        alreadySentContainers.put(
                            currentOutboundContainer.getContainerId(),
                            (Object)new Integer(0));
                        currentOutboundContainer.finalizeRead();
                        if (deleteFileAfterAdd) {
                            sfm.deleteOutbounfFile(file);
                        }
                    }
                } else {
                    // get index from appropriate acknowledge file foo.ackn
                    // if the acknowledge file does not exist or is empty
                    // the index is initialized with 0
                    int firstNotAcknowledgedItemIndex = getFirstNotAcknowledgedItemIndex(file);
                    // Sending resumes after whichever is further along, the acknowledged progress
                    // on disk or the items already sent in an earlier package; e.g. an .ackn value
                    // of 10 and a sent index of 25 give from = 25.
                    int from = Math.max(firstNotAcknowledgedItemIndex, nextItemIndexToBeSent == null ? 0 :
                                        nextItemIndexToBeSent.intValue());

                    // If every item is already acknowledged or sent, nothing is written and no
                    // slot is used. A container goes whole only if none of it was sent and its
                    // header plus all items fit (50 items need 51 free slots); a WAF_REGISTRY
                    // container always goes whole, even if that drives itemCounter below zero and
                    // ends the loop.
                    if (from >= itemcount) {
                        // container with items has been already acknowledged no need to send anything

                    } else if (((itemcount + 1) <= itemCounter && from == 0)
                               || // package left that is free enough for the complete item or the item has not yet been sent
                                  "WAF_REGISTRY".equals(header.getMethod())) {
                        // append complete container to current package
                        // container counter is incorporated, subcontainer information will NOT be sent,
                        // because the package counter does count subcontainer as a whole
                        // in this case the complete package could be send
                        writeContainer(currentOutboundContainer, formatter);
                        currentOutboundContainer.finalizeRead();
                        removeConversationId(header.getConversationId());
                        itemCounter = itemCounter - 1 - itemcount;
                        addedItems += (1 + itemcount);
                        // Recording itemcount marks every item as sent, so a later package skips
                        // this container through the from >= itemcount check.
                        alreadySentContainers.put(currentOutboundContainer.getContainerId(),
                                new Integer(itemcount));
                        if (deleteFileAfterAdd) {
                            sfm.deleteOutbounfFile(file);
                        }
                    } else {
                        // Partial send: the range is cut so that the header plus the items fill
                        // exactly the free slots; e.g. itemCounter 5, from 10 and 100 items give
                        // to = 13, that is items 10 to 13 plus one header.
                        int to = itemcount - 1;

                        // only minimum number of remaining items in container and available items in package
                        // can add any further items, though only up to itemCounter items are added
                        if ((to - from + 2) > itemCounter) {
                            to = from + itemCounter - 2;
                        }
                        // With only one free slot, to becomes from - 1 and nothing fits; the pass
                        // ends, and stepping back leaves this file unvisited, so the method
                        // reports more to send.
                        if (to < from) {
                            // leave package there are no more items to be adde
                            itemCounter = -1;
                            // this file is still pending, so it counts as not yet visited
                            currentIndex--;
                        } else {
                            // add only a certain number of items of the subcontainer
                            currentOutboundContainer.finalizeRead();
                            // The container is cut to the sub container for items from to to,
                            // numbered by SyncFileManager's next sub container count for this
                            // container id and user.
                            currentOutboundContainer = currentOutboundContainer.getSubContainer(sfm.getNextSubContainerCount(currentOutboundContainer.
                                    getContainerId(), username), from, to);
                            writeContainer(currentOutboundContainer, formatter);
                            currentOutboundContainer.finalizeRead();
                            removeConversationId(currentOutboundContainer.getHeader().getConversationId());
                            itemCounter = itemCounter - 1 - (to - from + 1);
                            addedItems += (1 + (to - from + 1));
                            // The next package resumes at to + 1; while that is below itemcount,
                            // the container counts as partly sent.
                            alreadySentContainers.put(currentOutboundContainer.getContainerId(),
                                    new Integer(to + 1));
                            if ((to + 1) < itemcount) {
                                subContainerAdded = true;
                            }
                            if (deleteFileAfterAdd) {
                                sfm.deleteOutbounfFile(file);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                // A failure on one file is logged and reported in the sync log, and the loop moves
                // on to the next file; the finally block releases the reader on every path.
                String fname =  (file != null) ? file.getAbsolutePath() : "null";
                AppLog.getInstance("MI/Sync").logException(50, "Exception while processing container file {0}", new Object[]{fname}, ex, true);
                SyncLogImpl.getSyncLogImplInstance().addFailureMessage(new StringBuffer().append(resourceBundle.getString("xmsg_CONTAINER_FILE")).append(fname).append(": ").append(resourceBundle.getString("xmsg_CONTACT_ADMINISTRATOR")).toString());
            } finally {
                if (currentOutboundContainer != null) {
                    currentOutboundContainer.finalizeRead();
                }
            }
        }
        // True if the loop stopped before the end of the array or a sub container still has unsent
        // items.
        boolean moreItemsToBeSent = (currentIndex != containerfilenames.length) || subContainerAdded;

        // finish only if more items could be send
        if (currentIndex >= containerfilenames.length || !updateAcknowledgeMappingTable) {
            return moreItemsToBeSent; // nothing left to store - all containers have been added
        }
        // make forward loop - update all left containers in order to
        // update the mapping table for container id->file
        for (;currentIndex < containerfilenames.length;) {
            File file = new File(containerfilenames[currentIndex]);
            currentIndex++;
            currentOutboundContainer = null;

            try {
                currentOutboundContainer = new SyncOutboundContainer(file);
                acknowledgesIdToFileMapping.put(currentOutboundContainer.getContainerId(), file);
            } catch (Exception ex) {
                AppLog.getInstance("MI/Sync").logException(50, "Exception while processing container file {0}", new Object[]{file.getAbsolutePath()}, ex, true);
                SyncLogImpl.getSyncLogImplInstance().addFailureMessage(new StringBuffer().append(resourceBundle.getString("xmsg_CONTAINER_FILE")).append(file.getAbsolutePath()).
                        append(": ").append(resourceBundle.getString("xmsg_CONTACT_ADMINISTRATOR")).toString());
            } finally {
                if (currentOutboundContainer != null) {
                    currentOutboundContainer.finalizeRead();
                }
            }
        }
        return moreItemsToBeSent;
    }

    /**
     * Acknowledge processing container.
     *
     * @param  header  the container header
     */
    void acknowledgeContainer(SyncHeader header) {
        // Handles one received header that refers, through its ancestor container id, to a
        // container sent from here. An acknowledge-received header deletes the acknowledge file
        // recorded for that id. An acknowledge header deletes the sent container or advances its
        // .ackn progress. Any header that is not acknowledge-received gets an acknowledge
        // container created in reply.
        resourceBundle = MEResourceBundleHelper.getResourceBundle();
        String parentContainerId = header.getAncestorContainerId();

        if (parentContainerId != null && parentContainerId.length() > 0) {
            if (header.isAcknowledgeReceived()) {
                File f = (File)acknowledgesIdToFileMapping.get(parentContainerId);
                if (f != null) {
                    SyncFileManager.getInstance().deleteOutbounfFile(f);
                }
            } else if (header.isAcknowledge()) {
                Integer index = (Integer)idToContainerMapping.get(parentContainerId);

                // Only containers indexed by the constructor and not yet removed are processed; an
                // unknown or already deleted id is ignored.
                if (index != null && containerfiles[index.intValue()] != null) {
                    File containerFile = new File(containerfiles[index.intValue()]);
                    // For an acknowledged item range, the .ackn file keeps the highest to + 1
                    // seen, so an older, smaller acknowledgement cannot move progress back; e.g. a
                    // stored 20 and to = 9 keep 20.
                    if (header.isSubContainer()) {
                        int to = header.getItemTo();
                        File containerItemCounterFile =
                            new File(new StringBuffer(containerfiles[index.intValue()]).append(POSTFIX_ACKN).toString());

                        try {
                            // Mode rw creates an empty file when none exists, which the length
                            // check below treats as no progress yet.
                            RandomAccessFile f = new RandomAccessFile(containerItemCounterFile, "rw");
                            int firstNotAcknowledgedItem = 0;

                            if (containerItemCounterFile.length() > 0) {
                                firstNotAcknowledgedItem = f.readInt();
                                if ((to + 1) > firstNotAcknowledgedItem) {
                                    firstNotAcknowledgedItem = to + 1;
                                }
                                // Seeking back makes the write replace the single stored int
                                // instead of appending a second one.
                                f.seek(0);
                            } else {
                                firstNotAcknowledgedItem = to + 1;
                            }
                            f.writeInt(firstNotAcknowledgedItem);
                            f.close();
                            // E.g. subContainerMax 30 and progress 30 mean items 0 to 29 are all
                            // acknowledged, so the container file, its progress file and its sub
                            // container count are removed and its slot is nulled.
                            if (firstNotAcknowledgedItem >= header.getSubContainerMax()) {
                                // all items have been acknowledged, the container could be deleted
                                // the acknowledge container itself does not have to be deleted as it
                                // will be deleted after reception of the acknowledge received container
                                if (containerItemCounterFile.exists()) {
                                    containerItemCounterFile.delete();
                                }
                                SyncFileManager sfm = SyncFileManager.getInstance();
                                sfm.deleteOutbounfFile(containerFile);
                                sfm.deleteSubContainerCount(header.getAncestorContainerId(), username);
                                containerfiles[index.intValue()] = null;
                            }
                        } catch (Exception e) {
                            Trace.getInstance("MI/Sync").logException(50, "Exception while acknowledge processing", e, true);
                            SyncLogImpl.getSyncLogImplInstance().addFailureMessage(resourceBundle.getString("xmsg_PROCESS_ACKNOWLEDGE"));
                        }
                    } else {
                        // Acknowledgement of a whole container removes it at once, together with
                        // any progress file left from earlier partial sends.
                        File f = new File(containerfiles[index.intValue()]);
                        File containerItemCounterFile =
                            new File(new StringBuffer(containerfiles[index.intValue()]).append(POSTFIX_ACKN).toString());

                        if (containerItemCounterFile.exists()) {
                            containerItemCounterFile.delete();
                        }
                        SyncFileManager sfm = SyncFileManager.getInstance();
                        sfm.deleteOutbounfFile(f);
                        sfm.deleteSubContainerCount(header.getAncestorContainerId(), username);
                        containerfiles[index.intValue()] = null;
                    }
                }
            }
        }
        // Acknowledge-received headers are themselves replies to an acknowledgement and get none;
        // a creation failure is only logged and reported.
        if (!header.isAcknowledgeReceived()) {
            try {
                ContainerFactory.createAcknowledgeContainer(header, user);
            } catch (SyncException e) {
                Trace.getInstance("MI/Sync").logException(50, "Acknowledge container could not be created", e, true);
                SyncLogImpl.getSyncLogImplInstance().addFailureMessage(resourceBundle.getString("xmsg_CREATE_ACKNOWLEDGE"));
            }
        }
    }

    /**
     * Get the first not acknowledged item index from a persisted acknowledge file.
     *
     * @param  containerFile  the container file whose acknowledge file is read
     *
     * @return  the index of first not acknowledged item
     */
    private int getFirstNotAcknowledgedItemIndex(File containerFile) throws IOException {
        // A missing or empty progress file yields 0, meaning no item of this container has been
        // acknowledged yet.
        File f = new File(new StringBuffer(containerFile.getAbsolutePath()).append(POSTFIX_ACKN).toString());
        int result = 0;

        if (f.exists() && f.length() > 0) {
            RandomAccessFile rf = new RandomAccessFile(f, "r");
            result = rf.readInt();
            rf.close();
        }
        return result;
    }

}
