/*
 * Gathers the field descriptors that belong to one named, typed field group. Stored FieldGroupItem
 * records, each naming a row descriptor, a field descriptor key, a group name and a type, are
 * added through addFieldGroupItem. Each FieldDescriptorImpl then offers itself to
 * linkWithFieldDescriptor, which moves a matching field into fieldDescriptors and drops the item,
 * so the items left are the unmatched ones. delete removes the stored records of the items still
 * held. FieldGroupItem maps one item onto the meta_fieldGroupItem class descriptor.
 */
package com.sap.ip.me.smartsync.meta;

import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.smartsync.FieldDescriptor;
import com.sap.ip.me.api.smartsync.FieldDescriptorIterator;
import com.sap.ip.me.api.smartsync.FieldGroupDescriptor;
import com.sap.ip.me.api.smartsync.FieldGroupType;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IDescriptorRuntime;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;
import com.sap.ip.me.utils.MeArrayList;

import java.util.Enumeration;
import java.util.Vector;

final class FieldGroupDescriptorImpl implements FieldGroupDescriptor
{
	/**
	 * Items not yet matched to a field descriptor; linking shrinks this list.
	 */
	private final MeArrayList fieldGroupItems = new MeArrayList();
	/**
	 * Null until the first item is added.
	 */
	private FieldGroupType fieldGroupType = null;
	private String name;
	/**
	 * Linked field descriptors, in the order they were matched.
	 */
	protected final Vector fieldDescriptors = new Vector();

	public FieldGroupType getFieldGroupType(){
		return fieldGroupType;
	}

	public String getName(){
		return name;
	}

	public FieldDescriptorIterator getAllFieldDescriptors(){
		// The iterator walks the live Vector; size() is the total count, not the number left.
		return new FieldDescriptorIterator(){
			private final Enumeration elements = fieldDescriptors.elements();
			public FieldDescriptor next(){
				return (FieldDescriptor)elements.nextElement();
			}
			public Object nextElement(){
				return elements.nextElement();
			}
			public boolean hasNext(){
				return elements.hasMoreElements();
			}
			public int size() { return fieldDescriptors.size(); }
		};
	}

	void addFieldGroupItem(final FieldGroupItem fieldGroupItem) {
		fieldGroupItems.add(fieldGroupItem);
		// Every item overwrites type and name, so the last item added decides them.
		fieldGroupType = FieldGroupType.forString(fieldGroupItem.getType());
		name = fieldGroupItem.getGroupName();
        
	}

    /** method to link the Item of a FieldGroupDescriptor to the matching FieldDescriptor.
        @return is true, if it is linked. Otherwise false.
     */
    final boolean linkWithFieldDescriptor(FieldDescriptorImpl fieldDescriptor)
    {
        final int intFieldGroupItemSize = fieldGroupItems.size();
        FieldGroupItem actualFieldGroupItem = null;
        // Reads the package-visible key field directly; this is the value stored as fieldDescKey.
        final String strFieldDescriptorKey = fieldDescriptor.key;

        for (int intCnt = 0; intCnt < intFieldGroupItemSize; intCnt++) {
            actualFieldGroupItem = (FieldGroupItem)fieldGroupItems.get(intCnt);
            // Only the first item with an equal key is matched, and the loop returns right after
            // it, so a second item with the same key stays pending.
            if (actualFieldGroupItem.fieldDescKey.equals(strFieldDescriptorKey)) {
                fieldDescriptors.addElement(fieldDescriptor);
                // Removing the item keeps the same field from being added twice through it, and
                // also leaves it out of delete.
                fieldGroupItems.delete(intCnt);
                return true;
            }
        }
        return false;
    }


    /**
     * Null until an item has been added.
     */
    public String toString() {
        return name;
    }

	/**
	 * delete all FieldGroupItems of FieldGroupDescriptor
	 */
	final void delete(final PersistenceAdapterImpl persistenceAdapter) {
		FieldGroupItem fieldGroupItem = null;
		// Covers only the items still held, which after linking are those no field descriptor
		// matched.
		final int intFieldGroupDescriptorsSize = this.fieldGroupItems.size();

		for (int i=0; i < intFieldGroupDescriptorsSize; i++) {
			fieldGroupItem = (FieldGroupItem)this.fieldGroupItems.get(i);
			// the fieldGroupItem can be null
			if (fieldGroupItem != null){
				fieldGroupItem.delete(persistenceAdapter);
			}
		}
	}

    /**
     * represents an item (field) of a fieldGroupDescriptor.
     * It is needed to map the different FieldGroupItems of a FieldGroupDescriptor
     */
    static final class FieldGroupItem {

        /**
         * Shared by every item and built on the first call to getClassDescriptor.
         */
        private static IClassDescriptor classDescriptor = null;

        // --- class deserialized data fields ---
        private final String key;       // <key>{rowDescriptorID}_{fieldGroupName}_{posInFieldGroup}</key>
        private final String rowDescKey;// <rowDescKey>{rowDescriptorID}</rowDescKey>
        protected final String fieldDescKey;// <fieldDescKey>{fieldDescriptorID}</fieldDescKey>
        private final String groupName; // <groupName>{fieldGroupName}</groupName>
        private final String type;      // <type>{fieldGroupType}</type>
        /**
         * These indexes follow the order of the attribute array in getClassDescriptor.
         */
        private static final int POS_KEY        = 0;
        private static final int POS_ROWDESC_KEY = 1;
        private static final int POS_FIELDDESC_KEY = 2;
        private static final int POS_GROUPNAME  = 3;
        private static final int POS_TYPE       = 4;

        // --- other fields ---
        private static final int NAME_LENGTH  = 30;
        /**
         * The 60-character key holds the row key, the group name and the position, joined by
         * underscores.
         */
        private static final int KEY_LENGTH   = NAME_LENGTH*2;
        /**
         * 45 is the same as FieldDescriptorImpl.KEY_LEN, because this attribute stores a field
         * descriptor key.
         */
        private static final int FIELD_LENGTH = 45;

        FieldGroupItem(final int posInFieldGroup, final String rowDescriptorKey, final String fieldDescriptorKey, final String fieldGroupName,final String fieldGroupType)
        {
            // Builds the key from row key, group name and position; for example, "R1", "G" and 2
            // give "R1_G_2".
            key         =  new StringBuffer().append(rowDescriptorKey).append('_').append(fieldGroupName).append('_').append(posInFieldGroup).toString();
            rowDescKey  =  rowDescriptorKey;
            fieldDescKey=  fieldDescriptorKey;
            groupName   =  fieldGroupName;
            type        =  fieldGroupType;
        }

        FieldGroupItem(final IPersistenceContainer pObj)
        {
            // Reads each attribute by its POS_* index, in the layout that insert writes.
            key         = (String)pObj.getAttribute(POS_KEY);
            rowDescKey  = (String)pObj.getAttribute(POS_ROWDESC_KEY);
            fieldDescKey= (String)pObj.getAttribute(POS_FIELDDESC_KEY);
            groupName   = (String)pObj.getAttribute(POS_GROUPNAME);
            type        = (String)pObj.getAttribute(POS_TYPE);
        }

        // --- manage class data ---
        /**
         * Insert the current FieldGroupItem into the database
         */
        void insert(final PersistenceAdapterImpl persitenceAdapter)
        {
    		final IPersistenceRuntime ppr         = IPersistenceRuntime.getInstance();
    		// Position 0, the key, is supplied through create, so only indexes 1 to 4 are set;
    		// they match POS_ROWDESC_KEY through POS_TYPE.
    		final IPersistenceContainer container = ppr.getPersistenceContainerFactory().create(getClassDescriptor(), key);
    		container.setAttribute(1,rowDescKey);
    		container.setAttribute(2,fieldDescKey);
    		container.setAttribute(3,groupName);
    		container.setAttribute(4,type);
            persitenceAdapter.insert(container);
    	}

        /**
         * delete the current FieldGroupItem from the database
         */
        void delete(final PersistenceAdapterImpl persitenceAdapter) {
            // Deletes by key alone, so two items with equal keys would address the same record.
            persitenceAdapter.delete(getClassDescriptor(), key);
    	}

        /**
         * Both stay null until getClassDescriptor runs, which assigns them as a side effect.
         */
        static IAttributeDescriptor attRowKey = null;//row descriptor key
        static IAttributeDescriptor attGrpKey = null;//group name
        /**
         * returns a IClassDescriptor object which is used for data persistence
         */
        static IClassDescriptor getClassDescriptor()
        {
            // Built once and then reused; the row key and group name attributes are flagged as
            // indexed.
            if(classDescriptor == null) {
                final IAttributeDescriptor attKey    = IDescriptorRuntime.getInstance().createIAttributeDescriptor("key",      AttributeType.STRING,KEY_LENGTH   );//fieldgroupItem key
                attRowKey                                 = IDescriptorRuntime.getInstance().createIAttributeDescriptor("rowKey",   AttributeType.STRING,20,0,true);//row descriptor key
                final IAttributeDescriptor attFieldDescKey= IDescriptorRuntime.getInstance().createIAttributeDescriptor("fieldKey",  AttributeType.STRING,FIELD_LENGTH);//field descriptor key
                attGrpKey                                 = IDescriptorRuntime.getInstance().createIAttributeDescriptor("groupName",AttributeType.STRING,NAME_LENGTH,0,true);//group name
                final IAttributeDescriptor attType      = IDescriptorRuntime.getInstance().createIAttributeDescriptor("type",     AttributeType.STRING,1);//type of the field group
                classDescriptor = IDescriptorRuntime.getInstance().createIClassDescriptor("meta_fieldGroupItem",
                                                   new IAttributeDescriptor[] {  attKey,
                                                                                attRowKey,
                                                                                attFieldDescKey,
                                                                                attGrpKey,
                                                                                attType
                                                                             },0);
            }
            return classDescriptor;
        }

        // --- methods for data access ---
        String getFieldDescKey()  { return fieldDescKey; }
        String getGroupName()     { return groupName;    }
        String getRowDescKey()    { return rowDescKey;   }
        String getType()          { return type;         }
    }
}
