/*
 * Describes one field of a table's row metadata: its name, type, length, decimals, key, index and
 * sign flags, create and modify input qualifiers and field number. An instance is built either
 * from explicit values or from a record stored under the meta_field class descriptor, whose
 * attribute order matches the *_POS constants. After loading, linkWithRowDescriptor resolves the
 * row descriptor key into an object and then clears it, and linkWithFieldGroupDescriptors
 * cross-links the field with the groups that list it. Value checks, conversions and XML output go
 * through the FieldTypeDecorator together with the attribute descriptor. Reading or writing row
 * values needs setAttributePos to have been called first.
 */
package com.sap.ip.me.smartsync.meta;

import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.BasisFieldType;
import com.sap.ip.me.api.smartsync.Field;
import com.sap.ip.me.api.smartsync.FieldDescriptor;
import com.sap.ip.me.api.smartsync.FieldGroupDescriptor;
import com.sap.ip.me.api.smartsync.FieldGroupDescriptorIterator;
import com.sap.ip.me.api.smartsync.FieldGroupType;
import com.sap.ip.me.api.smartsync.FieldInputQualifyType;
import com.sap.ip.me.api.smartsync.RelationDescriptor;
import com.sap.ip.me.api.smartsync.RowDescriptor;
import com.sap.ip.me.smartsync.data.AbstractRow;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IDescriptorRuntime;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;
import com.sap.ip.me.utils.MeArrayList;

import java.io.IOException;
import java.io.Writer;

/**
 * Holds descriptive information of 1 field of a table.
 * Used for single record delete and insert
 * For bulk operations the getClassDescriptor() method is called
 */
public final class FieldDescriptorImpl implements FieldDescriptor {

    public static final String PERSIS_CLASSTYPE = "FieldDescriptor";

    /**
     * Each *_POS value is the index of an attribute in the array built by getClassDescriptor, so
     * the two must change together; KEY_LEN and NAME_LEN are the lengths of the key and rowName
     * attributes.
     */
    static final int KEY_LEN    = 45;  static final int KEY_POS = 0;
    static final int NAME_POS   = 1;   static final int NAME_LEN = 31;
    static final int TYPE_POS   = 2;
    static final int LEN_POS    = 3;
    static final int DEC_POS    = 4;
    static final int ISIDX_POS  = 5;
    static final int ISKEY_POS  = 6;
    static final int ISSIGN_POS = 7;
    static final int CREATE_POS = 8;
    static final int MOD_POS    = 9;
    static final int TOPKEY_POS = 10;
    static final int FIELD_NO_POS = 11;


    /**
     * Identifies this field's meta record for insert and delete, and is the value that
     * FieldGroupItem.fieldDescKey is compared with when groups are linked.
     */
    final String                 key;
    final FieldTypeDecorator            fldTypDec;
    /**
     * Holds name, length, decimals and the index flag; the getters for these delegate to it rather
     * than keeping copies.
     */
    final IAttributeDescriptor attributeDescriptor;
    final FieldInputQualifyType          createInput;
    final FieldInputQualifyType          modifyInput;
    final boolean                isKeyField;
    final boolean                signed;
    final int                    fieldNumber;

    /**
     * Stays -1 until setPositionInRowDescriptor is called.
     */
    private int positionInRowDescriptor = -1;
    /**
     * Shared by every instance and built on the first call to getClassDescriptor.
     */
    private static IClassDescriptor classDescriptor;
    /**
     * Non-null until linkWithRowDescriptor succeeds, which sets it to null.
     */
    private String rowDescriptorKey;
    private AbstractRowDescriptor rowDescriptor;
    private RelationDescriptorImpl relation;


    /**
     * Index of this field's value inside a row's persistence container; -1 until setAttributePos,
     * and used by every getVal, setVal and writeXml method.
     */
    private int attributePosInPersistenceContainer = -1;

    private static IDescriptorRuntime PDR = IDescriptorRuntime.getInstance();

    private final PersistenceAdapterImpl persistenceAdapter;
    private String fieldDesriptorName = null;

    /**
     * Filled only by linkWithFieldGroupDescriptors, in the order the groups were passed.
     */
    protected final MeArrayList
        fieldGroupDescriptors  = new MeArrayList();


    FieldDescriptorImpl(
		PersistenceAdapterImpl persistenceAdapter,
        String                   key,
        String                   name,
        int                      fieldNumber,
        FieldTypeDecorator              decorater,
        int                      len,
        int                      dec,
        boolean                  signed,
        boolean                  isKeyField,
        boolean                  idx,
        FieldInputQualifyType            createInput,
        FieldInputQualifyType            modifyInput,
        String                   rowDescriptorKey)
    {
        // Both the row descriptor key and the field name must be non-null, while the field key
        // itself is not checked.
        if(rowDescriptorKey == null)
            throw new IllegalArgumentException("Parameter key must not be null");
        if(name == null)
            throw new IllegalArgumentException("Parameter name must not be null");

		this.persistenceAdapter = persistenceAdapter;

        this.key      = key;
        // If field is key it must be indexed
        attributeDescriptor = PDR.createIAttributeDescriptor(name, decorater.getAttributeType(), len, dec, 
        		isKeyField ? true : idx);
        fldTypDec        = decorater;
        this.isKeyField  = isKeyField;
        this.signed      = signed;
        this.createInput = createInput;
        this.modifyInput = modifyInput;
        this.rowDescriptorKey = rowDescriptorKey;
        this.fieldNumber = fieldNumber;
    }

    /**
     * Can be use to get a FieldDescriptorImpl from a
     * persistence object created by
     *   FieldDescriptorImpl.getClassDescriptor()
     * To use an already initialized FieldTypeDecorator or IAttributeDescriptor
     * use the other constructor
     * @param pObj
     */
    FieldDescriptorImpl(final IPersistenceContainer pObj, PersistenceAdapterImpl persistenceAdapter)
    {
		// Reads each attribute by its *_POS index and casts it to the wrapper that insert stored;
		// a missing numeric or boolean attribute fails with a NullPointerException when it is
		// unboxed.
		this.persistenceAdapter = persistenceAdapter;

        key           = (String)pObj.getAttribute(KEY_POS);
        final String name = (String)pObj.getAttribute(NAME_POS);
        final int len     = ((Integer)pObj.getAttribute(LEN_POS)).intValue();
        final int dec     = ((Integer)pObj.getAttribute(DEC_POS)).intValue();
        final boolean idx = ((Boolean)pObj.getAttribute(ISIDX_POS)).booleanValue();
        isKeyField        = ((Boolean)pObj.getAttribute(ISKEY_POS)).booleanValue();
        signed            = ((Boolean)pObj.getAttribute(ISSIGN_POS)).booleanValue();

        // The type is stored as the decorator's toString form by insert and turned back into a
        // decorator by forString.
        fldTypDec = FieldTypeDecorator.forString((String)pObj.getAttribute(TYPE_POS));
        // The index flag is used as stored here, with no key override, because insert already
        // stored the forced value for key fields.
        attributeDescriptor = PDR.createIAttributeDescriptor(name, fldTypDec.getAttributeType(), len, dec, idx);

        createInput      = FieldInputQualifyType.forInt(((Integer)pObj.getAttribute(CREATE_POS)).intValue());
        modifyInput      = FieldInputQualifyType.forInt(((Integer)pObj.getAttribute(MOD_POS)).intValue());
        rowDescriptorKey = (String)pObj.getAttribute(TOPKEY_POS);
        fieldNumber = ((Integer)pObj.getAttribute(FIELD_NO_POS)).intValue();
    }



    final String getId()                                 { return key;                         }

    public final String getFieldName()                   { return attributeDescriptor.getName();            }
    public final int      getLength()                       { return attributeDescriptor.getLength();          }
    public final int      getDecimals()                     { return attributeDescriptor.getDecimals();        }
    public final boolean  isKey()                           { return isKeyField;                              }
    public final boolean  signed()                          { return signed;                                  }

    public final FieldInputQualifyType getCreateInputQualifyType() { return createInput;      }
    public final FieldInputQualifyType getModifyInputQualifyType() { return modifyInput;      }
    /**
     * Always true for key fields, because the first constructor forces the index flag for them.
     */
    public final boolean isIndexed()                         { return attributeDescriptor.isIndex();           }
    public final RelationDescriptor getRelatedRelation() { return relation;         }

    void setRelation(RelationDescriptorImpl relationDescriptor){ this.relation = relationDescriptor; }

    public final RowDescriptor getRowDescriptor()        { return rowDescriptor;}

    /** links this field with the top or child row descriptor matching its row descriptor key */
    void linkWithRowDescriptor( MeArrayList topRows, MeArrayList childRows)
    {
        // Calling this a second time throws, because a successful link clears the key.
        if (rowDescriptorKey == null) throw new RuntimeException("Cannot set RowDescriptor when ID is null");

        // Top row descriptors are searched first and the first one with an equal key wins; child
        // row descriptors are searched only when no top row matches.
        final int size = topRows.size();
        AbstractRowDescriptor currentRowDescriptor;
        for(int i=0; i<size; i++)
        {
            currentRowDescriptor = (AbstractRowDescriptor) topRows.get(i);
            if (currentRowDescriptor.getKey().equals(rowDescriptorKey)) {
                rowDescriptor = currentRowDescriptor;
                break;
            }
        }
        if (rowDescriptor == null) {
            final int size1 = childRows.size();
            ChildRowDescriptor currentChildRowDescriptor;
            for(int i=0; i<size1; i++)
            {
                currentChildRowDescriptor = (ChildRowDescriptor) childRows.get(i);
                if (currentChildRowDescriptor.getKey().equals(rowDescriptorKey)) {
                    rowDescriptor = currentChildRowDescriptor;
                    break;
                }
            }
            // A key that matches neither list is a hard error, so the row descriptors must be
            // loaded before fields are linked.
            if (rowDescriptor == null) throw new RuntimeException("No RowDescriptor found for ID: "+rowDescriptorKey);
        }
        // Registers the field with the row descriptor, so the link exists in both directions.
        rowDescriptor.linkToFieldDescriptor(this);

        // key is no longer needed after linking
        rowDescriptorKey = null;
    }


    void linkWithFieldGroupDescriptors(MeArrayList fieldGroupDescriptors)
    {
        // A null list leaves the field with no groups, and an empty list does the same.
        if (fieldGroupDescriptors == null ) return;

        final int intFieldGroupDescriptorsSize = fieldGroupDescriptors.size();
        FieldGroupDescriptorImpl actFieldGroup = null;

        for (int intCnt = 0; intCnt < intFieldGroupDescriptorsSize; intCnt++) {
            actFieldGroup = (FieldGroupDescriptorImpl)fieldGroupDescriptors.get(intCnt);
            // The group removes the matching item, so a repeated call adds the same group only if
            // it still holds another item with this key.
            if (actFieldGroup.linkWithFieldDescriptor(this)) {
                this.fieldGroupDescriptors.add(actFieldGroup);  // add it vice versa
            }
        }
    }






    // attribute descriptor of the field number, created together with the class descriptor
    private static IAttributeDescriptor fieldNumberAttrDesc = null;
    private static final String LEADING_ZEROS_STR = "000000";

    /**
     * Calls getClassDescriptor first, because the static field stays null until the class
     * descriptor has been built.
     */
    static IAttributeDescriptor getFieldNumberAttrDesc()
    {
        getClassDescriptor();
        return fieldNumberAttrDesc;
    }

    static IClassDescriptor getClassDescriptor()
    {
        // Built once and then reused; the order of the array sets the attribute positions, so
        // fieldNumber, placed last, sits at FIELD_NO_POS 11 and key sits at KEY_POS 0.
        if(classDescriptor == null) {
            fieldNumberAttrDesc = PDR.createIAttributeDescriptor("fieldNumber",
                AttributeType.INTEGER, 3);
            IAttributeDescriptor[] attrib = {
                    PDR.createIAttributeDescriptor("key",            AttributeType.STRING, KEY_LEN, 0, true),
                    PDR.createIAttributeDescriptor("rowName",        AttributeType.STRING, NAME_LEN),
                    PDR.createIAttributeDescriptor("type",           AttributeType.STRING, 1),
                    PDR.createIAttributeDescriptor("len",            AttributeType.INTEGER, 1),
                    PDR.createIAttributeDescriptor("dec",            AttributeType.INTEGER, 1),
                    PDR.createIAttributeDescriptor("isIndexed",      AttributeType.BOOLEAN, 1),
                    PDR.createIAttributeDescriptor("isKey",          AttributeType.BOOLEAN, 1),
                    PDR.createIAttributeDescriptor("isSigned",       AttributeType.BOOLEAN, 1),
                    PDR.createIAttributeDescriptor("createInputType",AttributeType.INTEGER, 1),
                    PDR.createIAttributeDescriptor("modifyInputType",AttributeType.INTEGER, 1),
                    PDR.createIAttributeDescriptor("rowDescriptorFkey",AttributeType.STRING, 20),
                    fieldNumberAttrDesc
            };
            classDescriptor = PDR.createIClassDescriptor("meta_field", attrib, 0);
        }
        return classDescriptor;
    }

    /**
     * Returns the attribute at KEY_POS 0, the 45-character indexed key attribute.
     */
    static IAttributeDescriptor getKeyAttributeDescriptor()
    {
        final IClassDescriptor classDescriptor = getClassDescriptor();
        return (IAttributeDescriptor)classDescriptor.getAttributeDescriptor(KEY_POS);
    }

    public Object transientToPersist(final Object obj) {
        return fldTypDec.transientToPersist(obj, attributeDescriptor);
    }

    public BasisFieldType getFieldType() { return fldTypDec.getFieldType(); }
    /**
     * Validates against the attribute descriptor before converting, so a value of the wrong type
     * or length throws instead of giving a malformed string.
     */
    public String toString(Object obj)
    {
        if(!fldTypDec.validate(obj, attributeDescriptor))
			throw new IllegalArgumentException("Argument length does not match required length or type");
        return fldTypDec.transientToStr(obj);
    }

    /**
     * Same validate-then-convert order as toString(Object), but in the direction from string to
     * transient value.
     */
    public Object toObject(String str)
    {
        if(!fldTypDec.validate(str, attributeDescriptor))
			throw new IllegalArgumentException("Argument length does not match required length or type");
        return fldTypDec.strToTransient(str, attributeDescriptor);
    }

    public boolean checkFieldValue(Object fld)
    {
        // Passes only if the decorator accepts the value and it is not a null for a MANDATORY
        // create input; for example, a null for a MANDATORY field fails even if validate accepts
        // null. The modify qualifier is not consulted here.
        return     fldTypDec.validate(fld, attributeDescriptor)
                &&
                !(getCreateInputQualifyType() == FieldInputQualifyType.MANDATORY &&
                  fld == null);
    }

    // --- Methods for Persistency operations ---
    void insert()
    {
        final IClassDescriptor cdes = FieldDescriptorImpl.getClassDescriptor();
        final IPersistenceRuntime ppr         = IPersistenceRuntime.getInstance();
        // The record's key attribute is supplied through create, so only positions 1 to 11 are set
        // below.
        final IPersistenceContainer pobj = ppr.getPersistenceContainerFactory().create(cdes, key);

        pobj.setAttribute(NAME_POS,   attributeDescriptor.getName());
        pobj.setAttribute(TYPE_POS,   fldTypDec.toString());
        pobj.setAttribute(LEN_POS,    new Integer(attributeDescriptor.getLength()));
        pobj.setAttribute(DEC_POS,    new Integer(attributeDescriptor.getDecimals()));
        pobj.setAttribute(ISIDX_POS,  new Boolean(attributeDescriptor.isIndex()));
        pobj.setAttribute(ISKEY_POS,  new Boolean(isKeyField));
        pobj.setAttribute(ISSIGN_POS, new Boolean(signed));
        pobj.setAttribute(CREATE_POS, new Integer(createInput.toInt()));
        pobj.setAttribute(MOD_POS,    new Integer(modifyInput.toInt()));
        // Stores null once linkWithRowDescriptor has run, so the row key is kept only when insert
        // comes before linking.
        pobj.setAttribute(TOPKEY_POS,rowDescriptorKey);
        pobj.setAttribute(FIELD_NO_POS,new Integer(this.fieldNumber));
        persistenceAdapter.insert(pobj);
    }

    void delete(final PersistenceAdapterImpl persistenceAdapterForDeletion) {
        // The related relation is deleted first, then this field's own record by key.
        if (relation != null) relation.delete(persistenceAdapterForDeletion);
		persistenceAdapterForDeletion.delete(FieldDescriptorImpl.getClassDescriptor(), key);
    }

    // -- methods for xml parsing
    public void setAttributePos(final int pos) { attributePosInPersistenceContainer = pos;  }

    /**
     * Reads the value at the position given to setAttributePos, so that must be set for the
     * container's layout.
     */
    public void writeXmlValue(final IPersistenceContainer obj, final Writer xmlWriter)
            throws IOException
    { fldTypDec.persistToXml(obj.getAttribute(attributePosInPersistenceContainer), attributeDescriptor, xmlWriter); }
    
    public void writeISOXmlValue(final IPersistenceContainer obj, final Writer xmlWriter)
            throws IOException
    { fldTypDec.persistToISOXml(obj.getAttribute(attributePosInPersistenceContainer), attributeDescriptor, xmlWriter); }

	public Object getInitialValue(boolean initialValueFilled) {
		return fldTypDec.getInitialValue(attributeDescriptor, initialValueFilled);
	}

	public final boolean isInitialValue(boolean initialValueFilled, Object fieldValue) {
		Object initial = fldTypDec.getInitialValue(attributeDescriptor, initialValueFilled);
		// A null value counts as initial when the initial value is not filled or is itself null; a
		// non-null value never matches a null initial, and otherwise equals decides. For example,
		// a null value with initialValueFilled false gives true.
		if(fieldValue == null) return !initialValueFilled || initial == null;
		if(initial == null) return false;
		return initial.equals(fieldValue);
	}

	public char[] getInitialValueCharArray(boolean initialValueFilled) {
		return fldTypDec.getInitialValueCharArray(attributeDescriptor, initialValueFilled);
	}

    public Field createField(final AbstractRow row, final IPersistenceContainer obj) {
        return fldTypDec.createField(this, row, obj);
    }

    /**
     * Result holder for the decorator's char-array conversions; startPos and length stay -1 and
     * characters stays null until the decorator fills them.
     */
    public static final class PersistenceCharArrayFormatter {
        public int startPos = -1;
        public int length = -1;
        public char characters[] = null;
    }


    /**
     * Converts an char array into a data String
     *
     * @return the formatted data string
     */
    public PersistenceCharArrayFormatter xmlToPersistCharArray(char characters[], final int start, final int length)
    { return fldTypDec.xmlToPersistCharArray(characters, start, length); }
    
    /**
     * Converts an char array into a data String (ISO Time)
     *
     * @return the formatted data string
     */
    public PersistenceCharArrayFormatter xmlISOToPersistCharArray(char characters[], final int start, final int length)
    { return fldTypDec.xmlISOToPersistCharArray(characters, start, length); }

    /**
     * converts a (in fldTypDec) defined string into the data type of the transient value
     *
     * @return the formatted data object
     */
    public Object xmlToPersistObject(char characters[], final int start, final int length)
    { return fldTypDec.xmlToPersistObject(characters, start, length); }

    // --- get internal data methods (do not use in Applications) ---
    public IAttributeDescriptor getAttributeDescriptor() { return attributeDescriptor;   }

    public int      getAttributePos()                   { return attributePosInPersistenceContainer; }

    /**
     * Converts the stored persistent form at this field's container position into the transient
     * value.
     */
    public Object getValAsTransient(final IPersistenceContainer pobj) { return fldTypDec.persistToTransient21(pobj.getAttribute(attributePosInPersistenceContainer), attributeDescriptor);}

    public Object getValAsPersistent(final IPersistenceContainer pobj) { return pobj.getAttribute(attributePosInPersistenceContainer); }

    /**
     * Converts the transient value to its persistent form before storing it at this field's
     * position.
     */
    public void setValAsTransient(final Object fld2, final IPersistenceContainer pobj)
    { pobj.setAttribute(attributePosInPersistenceContainer, fldTypDec.transientToPersist(fld2, attributeDescriptor)); }

    public int getRealLength() {return attributeDescriptor.getLength();};

    public int compare(Object one, Object two)
    {
        return fldTypDec.compare(one, two);
    }

    // converts a transient value to its 2.5 string form
    public String to25String(Object transientFieldValue) {
        return fldTypDec.transientToStr(transientFieldValue);
    }

    // converts a 2.5 string value to an object
    public Object to25Object(String fieldValue) {
        return fldTypDec.to25Object(fieldValue);
    }

	public FieldGroupDescriptorIterator getAllFieldGroupDescriptors()
	{
		// The iterator walks the live list; size() gives the total number of groups, not the
		// number left to visit.
		return new FieldGroupDescriptorIterator(){
			final MeIterator it = fieldGroupDescriptors.iterator();
			public FieldGroupDescriptor next(){
				return (FieldGroupDescriptor)it.next();
			}
			public Object nextElement(){
				return it.next();
			}
			public boolean hasNext(){
				return it.hasNext();
			}
			public int size() { return fieldGroupDescriptors.size(); }
		};
	}

	/**
	 * gets fieldGroupDescriptors which belongs to FieldDescriptor
	 * (gives null if not found)
	 * @param fieldGroupType
	 * @return FieldGroupDescriptor
	 */
	public FieldGroupDescriptor getFieldGroupDescriptor(FieldGroupType fieldGroupType)
	{
        FieldGroupDescriptor actFieldGroup = null;
        final int intFieldGroupDescriptorsSize = fieldGroupDescriptors.size();

        // Returns the first group whose type equals the argument, in link order, or null when no
        // group matches.
        for (int intCnt = 0; intCnt < intFieldGroupDescriptorsSize; intCnt++) {
        	actFieldGroup = (FieldGroupDescriptor)fieldGroupDescriptors.get(intCnt);
            if (actFieldGroup.getFieldGroupType().equals(fieldGroupType)) return actFieldGroup;
        }

		return null;
	}
    
        public Object convertTo21DataType(Object from25) { return fldTypDec.convertTo21DataType(from25, attributeDescriptor); };
    

	public Object convertTo25DataType(Object from21) { return fldTypDec.convertTo25DataType(from21, attributeDescriptor); };

	/** gets the same as getFieldName() */
	public String getName() { return attributeDescriptor.getName(); }

	public com.sap.ip.me.api.persist.meta.AttributeType getType() { return attributeDescriptor.getType(); }

	public int getMultiple() { return attributeDescriptor.getMultiple(); }

	public String toSqlString() { return attributeDescriptor.toSqlString(); }

	/** true if this field is indexed */
	public boolean isIndex() { return attributeDescriptor.isIndex(); }

	public int getPositionInRowDescriptor() {
		return positionInRowDescriptor;
	}

	void setPositionInRowDescriptor(int positionInRowDescriptor) {
		this.positionInRowDescriptor = positionInRowDescriptor;
	}

	/**
	 * The name is built on the first call and then cached; a call before linkWithRowDescriptor
	 * caches the text null as the row prefix.
	 */
	public String toString() {
		if(fieldDesriptorName == null)
			fieldDesriptorName = rowDescriptor + "_" + attributeDescriptor.getName();

		return fieldDesriptorName;
	}
}
