/*
 * Describes the top row of a sync business object and stores it as one row of the "meta_topRow"
 * class. The descriptor holds the object's settings and the lists of child rows and of relations
 * that point at it, and it finds child rows by name. It is built either from explicit values or
 * from a persistence container read at fixed attribute positions. insert writes those same
 * positions, so the position constants, both constructors, insert and the attribute array in
 * getClassDescriptor must stay in step. linkWithRowDescriptor appends non-top rows and gives each
 * its index, and getPosition numbers the top 0 and the children from 1.
 */
package com.sap.ip.me.smartsync.meta;

import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.smartsync.RelationDescriptor;
import com.sap.ip.me.api.smartsync.RelationDescriptorIterator;
import com.sap.ip.me.api.smartsync.RowDescriptor;
import com.sap.ip.me.api.smartsync.RowDescriptorIterator;
import com.sap.ip.me.api.smartsync.SyncBoDeltaRequest;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.smartsync.SyncProcessingType;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.smartsync.util.CharArrayHelper;
import com.sap.ip.me.smartsync.util.Constants;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;
import com.sap.ip.me.utils.MeStringBuffer;

import java.util.Enumeration;
import java.util.Vector;

public final class TopRowDescriptor extends AbstractRowDescriptor
    implements SyncBoDescriptor {
    
    /**
     * Builds a new top row; the row name is always TOP_NAME, and topIsMandt becomes the mandatory
     * flag handed to the superclass.
     */
    TopRowDescriptor(PersistenceAdapterImpl persistencaAdapter, 
                     String deploymentId, 
                     String boName, 
                     int version, 
                     SyncProcessingType syncProcessing,
                     boolean allowCreate, 
                     boolean allowModify, 
                     boolean allowDelete,
                     boolean suppressUpload, 
                     boolean suppressDownload, 
                     boolean reqDirectSync,
                     boolean multiLangSupport, 
                     boolean topIsMandt, 
                     int downloadOrder) {
                     
        super(boName, TOP_NAME, topIsMandt, persistencaAdapter);
        this.deploymentId = deploymentId;
        this.boName = boName;
        this.version = version;
        this.syncProcessing = syncProcessing;
        this.allowCreate = allowCreate;
        this.allowModify = allowModify;
        this.allowDelete = allowDelete;
        this.suppressUpload = suppressUpload;
        this.suppressDownload = suppressDownload;
        this.reqDirectSync = reqDirectSync;
        this.multiLangSupport = multiLangSupport;
        this.downloadOrder = downloadOrder;
    }
    
    /**
     * Restores a stored top row by reading each value at the position insert wrote it to. A null
     * at any Integer or Boolean position throws a NullPointerException on the unboxing call, and a
     * value of another type throws a ClassCastException.
     */
    TopRowDescriptor(IPersistenceContainer container, PersistenceAdapterImpl persistencaAdapter) {
        super(container, persistencaAdapter);
        this.deploymentId = (String)container.getAttribute(DEPLOYMENT_ID_POS);
        this.boName = (String) container.getAttribute(BONAME_POS);
        this.version = ((Integer) container.getAttribute(VERSION_POS)).intValue();
        this.syncProcessing = 
            SyncProcessingType.forInt(
                    ((Integer) container.getAttribute(SYNCTYPE_POS)).intValue());
        this.allowCreate = ((Boolean) container.getAttribute(CRT_POS)).booleanValue();
        this.allowModify = ((Boolean) container.getAttribute(MOD_POS)).booleanValue();
        this.allowDelete = ((Boolean) container.getAttribute(DEL_POS)).booleanValue();
        this.suppressUpload = ((Boolean) container.getAttribute(UPLOAD_POS)).booleanValue();
        this.suppressDownload = ((Boolean) container.getAttribute(DOWNLOAD_POS)).booleanValue();
        this.reqDirectSync = ((Boolean) container.getAttribute(DIRECT_POS)).booleanValue();
        this.multiLangSupport = ((Boolean) container.getAttribute(MLANG_POS)).booleanValue();
        this.downloadOrder = ((Integer)container.getAttribute(DOWNLOAD_ORDER_POS)).intValue();
    }

    /**
     * Length of the "boNname" string attribute built in getClassDescriptor.
     */
    static final int BONAME_LEN = 11;
    
    /**
     * Positions 0 to 2 are taken by KEY, ROWNAME and MANDT in the attribute array, so these start
     * at 3. Each adds one, giving DOWNLOAD_ORDER_POS = 14, the last of the 15 descriptors.
     */
    private static final int DEPLOYMENT_ID_POS = 3;
    private static final int BONAME_POS = DEPLOYMENT_ID_POS + 1;
    private static final int VERSION_POS = BONAME_POS+1;
    private static final int SYNCTYPE_POS = VERSION_POS+1;
    private static final int CRT_POS = SYNCTYPE_POS+1;
    private static final int MOD_POS = CRT_POS+1;
    private static final int DEL_POS = MOD_POS+1;
    private static final int UPLOAD_POS = DEL_POS+1;
    private static final int DOWNLOAD_POS = UPLOAD_POS+1;
    private static final int DIRECT_POS = DOWNLOAD_POS+1;
    private static final int MLANG_POS = DIRECT_POS+1;
    private static final int DOWNLOAD_ORDER_POS = MLANG_POS+1;
    
    /**
     * Shared by all instances and built lazily on the first getClassDescriptor call.
     */
    private static IClassDescriptor classDescriptor = null;
    /**
     * Shared by both class-name builders, which clear it before each append.
     */
    private static MeStringBuffer helpBuffer = new MeStringBuffer();
    
    /**
     * Row name that both getRowDescriptor overloads match to return this descriptor itself.
     */
    private static final String TOP_NAME = "TOP";
    private static final String TOP_PREFIX = "_TOP";

    private final String deploymentId;
    private final String boName;
    private final int version;
    private final SyncProcessingType syncProcessing;
    private final boolean allowCreate;
    private final boolean allowModify;
    private final boolean allowDelete;
    private final boolean suppressUpload;
    private final boolean suppressDownload;
    private final boolean reqDirectSync;
    private final boolean multiLangSupport;
    private final int downloadOrder;
    
    /**
     * Child rows in link order; a row's position in this vector equals the index
     * linkWithRowDescriptor set on it.
     */
    protected Vector /* ChildRowDescriptor */ childRowDescriptors = 
             new Vector();
    /**
     * Filled only by addRelationToTopRowDescriptor; both getRelationTargets and
     * getRelatingRelations iterate over it.
     */
    private Vector /* RelationDescriptorImpl */ relationsToTopRowDescriptor = new Vector();
    /**
     * Stays -1 until setStateIdPos is called; the state-id accessors use it directly as the
     * attribute position.
     */
    private int dataStateIdPos = -1;         //pos of DataStateID in list of attr. descriptors
    private SyncBoDeltaRequest deltaRequest;
    
    public final String getSyncBoName() {
        return boName;
    }
    
    public final SyncProcessingType getSyncProcessing() {
        return syncProcessing;
    }

    public int getDownloadOrder() {
        return downloadOrder;
    }
    
    /**
     * A null name gives null and "TOP" gives this descriptor. Any other name is matched exactly
     * against the children in link order, the first match wins, and no match gives null.
     */
    public final RowDescriptor getRowDescriptor(String rowName) {
        if (rowName == null) {
            return null;
        }
        if ("TOP".equals(rowName)) {
            return this;
        }
        for (int x = 0, max = childRowDescriptors.size(); x < max; x++) {
            if (((RowDescriptor) childRowDescriptors.elementAt(x)).getRowName().equals(rowName)) {
                return (RowDescriptor) childRowDescriptors.elementAt(x);
            }
        }
        return null;
    }
    
    /**
     * Same lookup as the String version, but it compares the slice rowName[rowNameStart ..
     * rowNameStart + rowNameLength) with CharArrayHelper.isEqual, so no String has to be built
     * from the array.
     */
    public final AbstractRowDescriptor getRowDescriptor(char[] rowName, int rowNameStart, int rowNameLength) {
        if(CharArrayHelper.isEqual(TOP_NAME, rowName, rowNameStart,
                                                              rowNameLength)) {
                return this;
        }
        for (int x = 0, max = childRowDescriptors.size(); x < max; x++) {
            String currentRowName = ((RowDescriptor) childRowDescriptors.
                                                                elementAt(x)).getRowName();
            if(CharArrayHelper.isEqual(currentRowName, rowName, rowNameStart, 
                                                                    rowNameLength)) {
                return (AbstractRowDescriptor) childRowDescriptors.elementAt(x);
            }
        }
        return null;
    }
    
    public boolean hasChildRowDescriptors() {
        return childRowDescriptors.size() > 0;
    }

        
    /**
     * Iterates over the child rows only, not the top row. size() returns the child count taken
     * when the iterator was created, while the enumeration reads the vector itself.
     */
    public final RowDescriptorIterator getAllRowDescriptors() {
        return new RowDescriptorIterator() {
            private Vector v = childRowDescriptors;
            private int len = v.size();
            private final Enumeration enum_ = v.elements();
            
            public RowDescriptor next() {
                return (RowDescriptor) enum_.nextElement();
            }
            public boolean hasNext() {
                return enum_.hasMoreElements();
            }
            public int size() {
                return len;
            }
            public Object nextElement() {
                return enum_.nextElement();
            }
        };
    }
    
    public final boolean isRequiredDirectSync() {
        return this.reqDirectSync;
    }
    
    public final boolean isAllowedCreate() {
        return this.allowCreate;
    }
    
    public final boolean isAllowedModify() {
        return this.allowModify;
    }
    
    public final boolean isAllowedDelete() {
        return this.allowDelete;
    }
    
    public final boolean isMultiLangSupport() {
        return this.multiLangSupport;
    }
    
    /**
     * True only when upload is not suppressed for this object and its processing type uploads. For
     * example, suppressUpload = true gives false whatever syncProcessing says.
     */
    public final boolean isUploading() {
        return !suppressUpload && 
            syncProcessing.isUploading();
    }
    
    /**
     * Mirrors isUploading, using the download flag and the download side of the processing type.
     */
    public final boolean isDownloading() {
        return !suppressDownload && 
                syncProcessing.isDownloading();
    }
    
    final RelationDescriptorIterator getRelationTargets() {
        return getRelationDescriptorIterator(relationsToTopRowDescriptor);
    }
    
    /**
     * A null vector yields the shared empty iterator. Otherwise size() asks the vector each time,
     * so it reflects relations added after the iterator was made.
     */
    private final RelationDescriptorIterator getRelationDescriptorIterator(
                                                                    final Vector base) {        
        return base!=null? new RelationDescriptorIterator() {
            Enumeration e = base.elements();
            public RelationDescriptor next() {
                return (RelationDescriptor) e.nextElement();
            }
            public boolean hasNext() {
                return e.hasMoreElements();
            }
            public Object nextElement() {
                return e.nextElement();
            }
            public int size() {
                return base.size();
            }
        } : EMPTY_RELATION_DESCRIPTOR_ITERATOR;
    }
    
    /**
     * The top row depends on no other row, so this is always the shared empty iterator from
     * Constants.
     */
    public final RelationDescriptorIterator getDependencyRelations() {
        return Constants.EMPTY_RELATION_DESC_IT;
    }

    public RelationDescriptorIterator getRelatingRelations() {
        return getRelationDescriptorIterator(relationsToTopRowDescriptor);
    }

    public final int getVersionUid() {
        return version;
    }
    
    /**
     * Empty iterator for a null base. Its next() and nextElement() return null instead of
     * throwing.
     */
    private static final RelationDescriptorIterator EMPTY_RELATION_DESCRIPTOR_ITERATOR =
            new RelationDescriptorIterator() {
                public boolean hasNext() {
                    return false;
                }

                public RelationDescriptor next() {
                    return null;
                }

                public Object nextElement() {
                    return null;
                }

                public int size() {
                    return 0;
                }
            };


    public final RowDescriptor getTopRowDescriptor() {
        return this;
    }
    
    /**
     * Top rows are ignored. A child's index is the vector size after appending, minus one: the
     * third child linked gets index 2, and getPosition reports it as 3.
     */
    final void linkWithRowDescriptor(AbstractRowDescriptor row) {
        if (!row.isTop()) {
            childRowDescriptors.addElement(row);
            row.setIndex(childRowDescriptors.size() - 1);
        }
    }

    /**
     * Two top rows are equal when their inherited keys are equal, which keeps equals consistent
     * with hashCode.
     */
    public final boolean equals(Object other) {
        if (other instanceof TopRowDescriptor) {
            return ((TopRowDescriptor) other).key.equals(this.key);
        } else {
            return false;
        }
    }
    
    public int hashCode() {
        return key.hashCode();
    }
        
    void addRelationToTopRowDescriptor(RelationDescriptorImpl relation) {
        relationsToTopRowDescriptor.addElement(relation);
    }
    
    /**
     * Creates a container keyed by this row's key for the shared class descriptor, fills every
     * stored field at its position, and hands it to the adapter. Each value must have the type the
     * constructor reading the container casts it to.
     */
    void insert() {
        IPersistenceContainer container =
            IPersistenceRuntime.getInstance().getPersistenceContainerFactory().
                                                        create(getClassDescriptor(), key);
        container.setAttribute(DEPLOYMENT_ID_POS, deploymentId);
        // Positions 1 and 2 are ROWNAME and MANDT, matching the order of KEY, ROWNAME, MANDT in
        // getClassDescriptor.
        container.setAttribute(1, rowName);
        container.setAttribute(2, new Boolean(isMandantory));
        container.setAttribute(BONAME_POS, boName);
        container.setAttribute(VERSION_POS, new Integer(version));
        container.setAttribute(SYNCTYPE_POS, new Integer(syncProcessing.toInt()));
        container.setAttribute(CRT_POS, new Boolean(allowCreate));
        container.setAttribute(MOD_POS, new Boolean(allowModify));
        container.setAttribute(DEL_POS, new Boolean(allowDelete));
        container.setAttribute(UPLOAD_POS, suppressUpload ? Boolean.TRUE : Boolean.FALSE);
        container.setAttribute(DOWNLOAD_POS, suppressDownload ? Boolean.TRUE : Boolean.FALSE);
        container.setAttribute(DIRECT_POS, new Boolean(reqDirectSync));
        container.setAttribute(MLANG_POS, new Boolean(multiLangSupport));
        container.setAttribute(DOWNLOAD_ORDER_POS, new Integer(downloadOrder));
        persitenceAdapter.insert(container);
    }
    
    /**
     * Builds the descriptor once. The order of the array defines every attribute position, so
     * inserting an entry shifts all the *_POS constants that follow it.
     */
    static IClassDescriptor getClassDescriptor() {
        if (classDescriptor == null) {
            // also initializes the descriptor returned by getDownloadOrderAttrDesc()
            downloadOrderAttrDesc =
                PDR.createIAttributeDescriptor("downloadOrder", AttributeType.INTEGER, 5);

            IAttributeDescriptor[] classDescriptors =
                new IAttributeDescriptor[] {
                    KEY, ROWNAME, MANDT, 
                    PDR.createIAttributeDescriptor("deploymentId", AttributeType.STRING, 
                                                                                        128, 0, false),
                    PDR.createIAttributeDescriptor("boNname", AttributeType.STRING, BONAME_LEN),
                    PDR.createIAttributeDescriptor("version", AttributeType.INTEGER, 1),
                    PDR.createIAttributeDescriptor("syncType", AttributeType.INTEGER, 1),
                    PDR.createIAttributeDescriptor("crt", AttributeType.BOOLEAN, 1),
                    PDR.createIAttributeDescriptor("mod", AttributeType.BOOLEAN, 1),
                    PDR.createIAttributeDescriptor("del", AttributeType.BOOLEAN, 1),
                    PDR.createIAttributeDescriptor("suppressUpload", AttributeType.BOOLEAN, 1),
                    PDR.createIAttributeDescriptor("suppressDownload", AttributeType.BOOLEAN, 1),
                    PDR.createIAttributeDescriptor("direct", AttributeType.BOOLEAN, 1),
                    PDR.createIAttributeDescriptor("multilang", AttributeType.BOOLEAN, 1),
                    downloadOrderAttrDesc
                    
                };

            classDescriptor =
                PDR.createIClassDescriptor("meta_topRow", classDescriptors, 0);
        }
        return classDescriptor;
    }
    
    /**
     * Set as a side effect of the first getClassDescriptor call, so read it only through
     * getDownloadOrderAttrDesc.
     */
    private static IAttributeDescriptor downloadOrderAttrDesc = null;
  
    /**
     * Calls getClassDescriptor first, so the returned descriptor is not null even on the first
     * call.
     */
    static IAttributeDescriptor getDownloadOrderAttrDesc() {
      getClassDescriptor();
      return downloadOrderAttrDesc;
    }
    
    static IAttributeDescriptor getKeyAttributeDescriptor() {
        return KEY;
    }

    /**
     * Runs the superclass deletion first, then deletes every non-null child row through the same
     * adapter, and finally removes this row's own meta entry by key.
     */
    protected void delete(PersistenceAdapterImpl persistenceAdapterForDeletion) {
        super.delete(persistenceAdapterForDeletion);
        int childRowSize = childRowDescriptors.size();
        for(int i=0;i<childRowSize;i++) {
            ChildRowDescriptor childRowDescriptor = (ChildRowDescriptor) 
                                    childRowDescriptors.elementAt(i);
            if(childRowDescriptor != null) {
                childRowDescriptor.delete(persistenceAdapterForDeletion);
            }
        }
        persistenceAdapterForDeletion.delete(getClassDescriptor(), key);
    }

    public void setStateIdPos(int pos) {
        dataStateIdPos = pos;       
    }
    
    /**
     * Needs setStateIdPos to have been called first; until then the position passed to the
     * container is -1.
     */
    public void setStateId(IPersistenceContainer o, Object stateId) {
        o.setAttribute(dataStateIdPos, stateId);
    }
    
    public Object getStateId(IPersistenceContainer o) {
        return o.getAttribute(dataStateIdPos);
    }
    
    /**
     * Reads the attribute descriptor at dataStateIdPos from the client class descriptor returned
     * by the superclass.
     */
    public IAttributeDescriptor getStateIdAttrDesc(){
        return (IAttributeDescriptor) 
                    super.classDescriptorCln().getAttributeDescriptor(dataStateIdPos);
    }

    public SyncBoDeltaRequest getDeltaRequest() {
        return deltaRequest;
    }

    
    public void setDeltaRequest(SyncBoDeltaRequest request) {
        deltaRequest = request;
    }

    /**
     * The top row always has index 0, so children start at 1 in getPosition.
     */
    public int getIndex() {
        return 0;
    }

    public SyncBoDescriptor getSyncBoDescriptor() {
        return this;
    }

    public boolean isTop() {
        return true;
    }

    /**
     * Returns the client class descriptor name, for example "cORDER_TOP" for boName "ORDER".
     */
    public String toString() {
        return getClassDescriptorNameCln();
    }
    
    /**
     * Positions are 0 for this row and the vector index plus one for a child. A null row or one
     * not linked here gives -1: the second linked child, at vector index 1, returns 2.
     */
    public int getPosition(RowDescriptor row) {
        if(row == null) {
            return -1; //row descriptor not found in this business object
        }
        else if(row == this) {
            return 0; // ==> this is the top node
        }
        else {
            int posInVector = childRowDescriptors.indexOf(row);
            return posInVector == -1 ? -1 : posInVector + 1;
        }
    }
    
    /**
     * The children plus the top row itself: two linked children give 3.
     */
    public int getRowDescriptorCount() {
        return childRowDescriptors.size() + 1;
    }
    
    /**
     * Builds 'c' + boName + "_TOP" in the shared buffer; for boName "ORDER" the result is
     * "cORDER_TOP".
     */
    public String getClassDescriptorNameCln() {
        helpBuffer.clear();
        return helpBuffer
            .append('c')
            .append(boName)
            .append(TOP_PREFIX).toString();        
    }
    
    /**
     * Server variant with prefix 's': for boName "ORDER" the result is "sORDER_TOP".
     */
    public String getClassDescriptorNameSrv() {
        helpBuffer.clear();
        return helpBuffer
            .append('s')
            .append(boName)
            .append(TOP_PREFIX).toString();               
    }

    String getDeploymentId() {
        return deploymentId;
    }

}
