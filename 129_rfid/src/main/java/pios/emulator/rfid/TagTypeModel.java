/*
 * Keeps one shared, static list of RFID tag type definitions and shows it as a read-only
 * ten-column Swing table. The list is filled once when the class initialises, from the
 * "SupportedTagType" property set. If that set cannot be loaded, a built-in default set is
 * created, saved and then parsed instead. Each type is stored as a group of keys named
 * "<typeName><suffix>", plus one comma-joined key that lists the installed names in order. Both
 * store and load rebuild that layout, so the two must keep the same suffixes and boolean encoding.
 */
package pios.emulator.rfid;

import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import pios.emulator.PeripheralHelpers;
import pios.emulator.ui.PResourceBundle;

public class TagTypeModel extends AbstractTableModel
{
    /**
     * Resource bundle that supplies the localised column headers returned by getColumnName.
     */
    private static PResourceBundle RB = RfidPerf.getResourceBundle();
    
    private static final String PROPERTY_FILENAME = "SupportedTagType";
    /**
     * Key whose value is the comma-separated list of type names; load reads only the names listed
     * here, so keys for unlisted names are ignored.
     */
    private static final String KEY_INSTALLED = "InstalledTagTypes";
    private static final String SUFFIX_ENABLED = ".Enabled";
    private static final String SUFFIX_TID_SIZE = ".TagIdSize";    
    private static final String SUFFIX_TID_PWD_SIZE = ".TagIdPwdSize";
    private static final String SUFFIX_TID_PREFIX = ".TagIdPrefix";
    private static final String SUFFIX_TID_WRITABLE = ".TagIdWritable";
    private static final String SUFFIX_TID_LOCKABLE = ".TagIdLockable";
    private static final String SUFFIX_SIZE = ".MemorySize";
    private static final String SUFFIX_BYTESPERBLOCK = ".BytesPerBlock";
    private static final String SUFFIX_MASK = ".MemoryMask";
    private static final String SUFFIX_VALUE = ".PresetValue";
    private static final String DELIMETER = ",";
    
    /**
     * Static, so every TagTypeModel and every static helper works on this one list; getList hands
     * out the live Vector, not a copy.
     */
    private static Vector tagTypeList = new Vector();   
    private static TagTypeModel instance = null;
    /**
     * Its length (10) fixes getColumnCount, so the switches in getValueAt and getColumnName must
     * cover exactly indices 0 to 9 in the same order.
     */
    private static final int[] columnWidths = {30, 80, 40, 40, 50, 50, 50, 45, 80, 80};

    static {
        // Runs at class initialisation, so the list is already populated before the first
        // getInstance call.
        load();
    }
    
    private TagTypeModel()
    {
    }
    
    /**
     * Lazily creates the single model; all instances would share the static list anyway.
     */
    public static TagTypeModel getInstance()
    {
        if (null == instance)
            instance = new TagTypeModel();
        return instance;
    }
    
    public Vector getList()
    {
        return tagTypeList;
    }

    /**
     * Builds a new Vector holding only the types whose enabled flag is set, in list order; the
     * caller gets a snapshot that later list changes do not update.
     */
    public Vector getActiveTypes()
    {
        Vector activeList = new Vector();
        for (Enumeration tt = tagTypeList.elements(); tt.hasMoreElements(); ) {
            TagType tagType = (TagType) tt.nextElement();
            if (tagType.getEnabled())
                activeList.add(tagType);
        }
        return activeList;
    }
    
    /**
     * Case-insensitive search that returns the first match, or null when no name matches.
     */
    public TagType getByName(String name)
    {
        Enumeration eList = tagTypeList.elements();
        while (eList.hasMoreElements()) {
            TagType type = (TagType) eList.nextElement();
            if (type.getName().equalsIgnoreCase(name))
                return type;
        }
        return null;
    }
    
    /**
     * Only appends to the shared list; unlike deleteRows, no table-change event is fired here.
     */
    public void addTagTypes(TagType newTagType)
    {
        tagTypeList.add((Object) newTagType);
    }

    public TagType getRowData(int row)
    {
        return (TagType) tagTypeList.elementAt(row);
    }
    
    /**
     * Row indices are first turned into the TagType objects they point at, because removing by
     * index inside the loop would shift later rows. For example, deleting rows {1, 3} in place
     * would take away the original row 4 as the second removal.
     */
    public void deleteRows(int[] row)
    {
        Vector deleteList = new Vector(row.length);
        
        for (int i=0; i<row.length; i++)
            deleteList.add(tagTypeList.get(row[i]));
        
        for (Enumeration iList = deleteList.elements(); iList.hasMoreElements(); )
            tagTypeList.remove(iList.nextElement());
            
        super.fireTableDataChanged();
    }
    
    public int getColumnCount() {
        return columnWidths.length;
    }
    
    public int getRowCount() {
        return tagTypeList.size();
    }
    
    public boolean isCellEditable(int row, int col) {
        return false;
    }
    
    /**
     * Uses the class of row 0's value for the column, so it depends on at least one row existing.
     * Columns 0, 5 and 6 report Boolean, which JTable draws as check boxes; the rest report
     * String.
     */
    public Class getColumnClass(int col) {
        return getValueAt(0, col).getClass();
    }
    
    /**
     * Numeric fields are returned as decimal strings rather than Integers, which keeps those
     * columns typed as String for getColumnClass.
     */
    public Object getValueAt(int row, int col) {
        TagType tt = (TagType) tagTypeList.elementAt(row);
        switch (col)
        {
            case 0:
                return tt.getEnabled() ? Boolean.TRUE : Boolean.FALSE;
                
            case 1:
                return tt.getName();
                
            case 2:
                // Column 2 shows the tag id size as text.
                return Integer.toString(tt.getTidSize());
                
            case 3:
                return tt.getTidPrefixString();
                
            case 4:
                return Integer.toString(tt.getTidPwdSize());
                
            case 5:
                return tt.isTidWritable() ? Boolean.TRUE : Boolean.FALSE;
                
            case 6:
                return tt.isTidLockable() ? Boolean.TRUE : Boolean.FALSE;
                                
            case 7:
                return Integer.toString(tt.getMemorySize());
                
            case 8:
                // Columns 8 and 9 pass the stored mask and preset strings through unchanged.
                return tt.getMemoryMasks();
                
            case 9:
                return tt.getMemoryValues();
                                
            default:
                return "";
        }
    }

    public String getColumnName(int col) {
        switch (col)
        {
            case 0:
                return RB.getString("TAG_TYPE_ENABLED");
                
            case 1:
                return RB.getString("TAG_TYPE_NAME");
                
            case 2:
                return RB.getString("TAG_TYPE_TID_SIZE");
                
            case 3:
                return RB.getString("TAG_TYPE_TID_PREFIX");
                
            case 4:
                return RB.getString("TAG_TYPE_TID_PWD_SIZE");
                
            case 5:
                return RB.getString("TAG_TYPE_TID_WRITABLE");
                
            case 6:
                return RB.getString("TAG_TYPE_TID_LOCKABLE");
                                
            case 7:
                return RB.getString("TAG_TYPE_MEMORY_SIZE");
                
            case 8:
                return RB.getString("TAG_TYPE_MEMORY_MASK");
                
            case 9:
                return RB.getString("TAG_TYPE_MEMORY_VALUE");
                
            default:
                return "";
        }
    }
    
    /**
     * Returns the array itself, so a caller that changes it also changes later calls and the
     * column count.
     */
    public static int[] getColumnWidths()
    {
        return columnWidths;
    }
    
    /**
     * Writes the current in-memory list; load does not run again, so the list is not re-read after
     * saving.
     */
    public static void store()
    {
        Properties p = createProperties();
        PeripheralHelpers.storeProperties(RfidPerf.getInstance(), true, PROPERTY_FILENAME, p);
    }
    
    /**
     * Writes all ten keys for each type, then joins the names with the delimiter. The comma is
     * added only while more elements remain, so the types A, B, C give "A,B,C" with no trailing
     * comma. A name that contains a comma would be split into two names on reload.
     */
    private static Properties createProperties()
    {
        Properties p = new Properties();
        StringBuffer tagtypes = new StringBuffer();
        
        for (Enumeration e = tagTypeList.elements(); e.hasMoreElements(); ) {
            TagType tt = (TagType) e.nextElement();
            // Booleans are written as "1"/"0"; load treats only "1" as true.
            p.put(tt.getName() + SUFFIX_ENABLED, tt.getEnabled() ? "1" : "0");
            p.put(tt.getName() + SUFFIX_TID_SIZE, Integer.toString(tt.getTidSize()));
            p.put(tt.getName() + SUFFIX_TID_PREFIX, tt.getTidPrefixString());            
            p.put(tt.getName() + SUFFIX_TID_PWD_SIZE, Integer.toString(tt.getTidPwdSize()));
            p.put(tt.getName() + SUFFIX_TID_WRITABLE, tt.isTidWritable() ? "1" : "0");
            p.put(tt.getName() + SUFFIX_TID_LOCKABLE, tt.isTidLockable() ? "1" : "0");            
            p.put(tt.getName() + SUFFIX_SIZE, Integer.toString(tt.getMemorySize()));
            p.put(tt.getName() + SUFFIX_BYTESPERBLOCK, Integer.toString(tt.getBytesPerBlock()));
            p.put(tt.getName() + SUFFIX_MASK, tt.getMemoryMasks());
            p.put(tt.getName() + SUFFIX_VALUE, tt.getMemoryValues());
            
            tagtypes.append(tt.getName());
            if (e.hasMoreElements())
                tagtypes.append(DELIMETER);
        }        
        p.put(KEY_INSTALLED, tagtypes.toString());
        return p;
    }
    
    /**
     * Builds five built-in types in the same key layout that createProperties writes, and saves
     * them before returning them to load.
     */
    private static Properties createDefaults()
    {
        Properties p = new Properties();
        StringBuffer tagtypes = new StringBuffer();
        
        // Intellitag ISO Gen 1
        String type = "IntellitagISOGen1";
        
        // Each type is preceded by a delimiter, so the list starts with a comma
        // (",IntellitagISOGen1,..."). The StringTokenizer in load skips empty tokens, so this
        // gives no empty name.
        tagtypes.append(DELIMETER);
        tagtypes.append(type);
        p.put(type + SUFFIX_ENABLED, "1");
        p.put(type + SUFFIX_TID_SIZE, "8");
        p.put(type + SUFFIX_TID_PREFIX, "");
        p.put(type + SUFFIX_TID_PWD_SIZE, "0");
        p.put(type + SUFFIX_TID_WRITABLE, "0");
        p.put(type + SUFFIX_TID_LOCKABLE, "0");
        p.put(type + SUFFIX_SIZE, "128");
        p.put(type + SUFFIX_BYTESPERBLOCK, "1");
        p.put(type + SUFFIX_MASK, "SSSSSSSSLLLLRRRRRRWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWW");
        p.put(type + SUFFIX_VALUE, "FFFFFFFFFFFFFFFFFFFF0001FFFFFFFFFFFFFFFFA4FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
        
        // EPC Class1
        type = "EPCClass1";
        
        tagtypes.append(DELIMETER);
        tagtypes.append(type);
        p.put(type + SUFFIX_ENABLED, "1");
        p.put(type + SUFFIX_TID_SIZE, "12");
        p.put(type + SUFFIX_TID_PREFIX, "");
        p.put(type + SUFFIX_TID_PWD_SIZE, "1");
        p.put(type + SUFFIX_TID_WRITABLE, "1");
        p.put(type + SUFFIX_TID_LOCKABLE, "1");
        p.put(type + SUFFIX_SIZE, "12");
        p.put(type + SUFFIX_BYTESPERBLOCK, "1");
        p.put(type + SUFFIX_MASK, "SSSSSSSSSSSS");
        p.put(type + SUFFIX_VALUE, "FFFFFFFFFFFFFFFFFFFFFFFF");
        
        //  ICODE 1 TYPE 2
        type = "ICODE1T2";
        
        tagtypes.append(DELIMETER);
        tagtypes.append(type);
        p.put(type + SUFFIX_ENABLED, "1");
        p.put(type + SUFFIX_TID_SIZE, "10");
        p.put(type + SUFFIX_TID_PREFIX, "");
        p.put(type + SUFFIX_TID_PWD_SIZE, "0");
        p.put(type + SUFFIX_TID_WRITABLE, "0");
        p.put(type + SUFFIX_TID_LOCKABLE, "0");
        p.put(type + SUFFIX_SIZE, "64");
        p.put(type + SUFFIX_BYTESPERBLOCK, "4");
        p.put(type + SUFFIX_MASK, "RRRRRRRRRRRRRRRRWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWW");
        p.put(type + SUFFIX_VALUE, "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
        
        //  TAGIT_HF_TYPE1
        type = "TAGIT_HF_TYPE1";
        
        tagtypes.append(DELIMETER);
        tagtypes.append(type);
        p.put(type + SUFFIX_ENABLED, "1");
        p.put(type + SUFFIX_TID_SIZE, "10");
        // Prefix strings are hex text; load converts them to bytes through getHexStringBytes, and
        // an empty string is stored for types without a prefix.
        p.put(type + SUFFIX_TID_PREFIX, "E007");
        p.put(type + SUFFIX_TID_PWD_SIZE, "0");
        p.put(type + SUFFIX_TID_WRITABLE, "0");
        p.put(type + SUFFIX_TID_LOCKABLE, "0");
        p.put(type + SUFFIX_SIZE, "256");
        p.put(type + SUFFIX_BYTESPERBLOCK, "4");
        p.put(type + SUFFIX_MASK, "WWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWW");
        p.put(type + SUFFIX_VALUE, "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
        
        // ICODESLI
        type = "ICODESLI";
        
        tagtypes.append(DELIMETER);
        tagtypes.append(type);
        p.put(type + SUFFIX_ENABLED, "1");
        p.put(type + SUFFIX_TID_SIZE, "10");
        p.put(type + SUFFIX_TID_PREFIX, "E00401");
        p.put(type + SUFFIX_TID_PWD_SIZE, "0");
        p.put(type + SUFFIX_TID_WRITABLE, "0");
        p.put(type + SUFFIX_TID_LOCKABLE, "0");
        p.put(type + SUFFIX_SIZE, "112");
        p.put(type + SUFFIX_BYTESPERBLOCK, "4");
        p.put(type + SUFFIX_MASK, "WWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWW");
        p.put(type + SUFFIX_VALUE, "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
        
        p.put(KEY_INSTALLED, tagtypes.toString());
        
        // Saves the defaults at once, unlike store, which passes true as the second argument.
        PeripheralHelpers.storeProperties(RfidPerf.getInstance(), false, PROPERTY_FILENAME, p);
        
        return p;
    }
    
    /**
     * Falls back to the defaults when no properties are returned. It then replaces the whole list,
     * in the order given by the installed-names key.
     */
    public static void load()
    {
        Properties p = PeripheralHelpers.loadProperties(RfidPerf.getInstance(), PROPERTY_FILENAME);
        if (null == p)
            p = createDefaults();
                
        // Clearing first keeps a second call from leaving duplicate entries.
        tagTypeList.clear();
        
        String tagtypes = p.getProperty(KEY_INSTALLED);
        StringTokenizer st = new StringTokenizer(tagtypes, DELIMETER);
        
        while (st.hasMoreTokens()) {
            String type = st.nextToken();
            String isEnabled = p.getProperty(type + SUFFIX_ENABLED);
            String tidSize = p.getProperty(type + SUFFIX_TID_SIZE);
            String tidPrefix = p.getProperty(type + SUFFIX_TID_PREFIX);
            String tidPwdSize = p.getProperty(type + SUFFIX_TID_PWD_SIZE);
            String isTidWritable = p.getProperty(type + SUFFIX_TID_WRITABLE);
            String isTidLockable = p.getProperty(type + SUFFIX_TID_LOCKABLE);
            String size = p.getProperty(type + SUFFIX_SIZE);
            String bytesPerBlock = p.getProperty(type + SUFFIX_BYTESPERBLOCK);
            String mask = p.getProperty(type + SUFFIX_MASK);
            String value = p.getProperty(type + SUFFIX_VALUE);
            
            // Every listed name must have all ten keys. parseInt throws NumberFormatException on a
            // missing or non-numeric size, and a missing flag makes equalsIgnoreCase run on null.
            // Either failure aborts the load part-way.
            TagType newType = new TagType(type, Integer.parseInt(size));
            // Any value other than "1" (case-insensitive) becomes false, including "true" or
            // "yes".
            newType.setEnabled(isEnabled.equalsIgnoreCase("1") ? true : false);
            newType.setBytesPerBlock(Integer.parseInt(bytesPerBlock));
            newType.setTidSize(Integer.parseInt(tidSize));
            newType.setTidPrefix(PeripheralHelpers.getHexStringBytes(tidPrefix));
            newType.setTidPwdSize(Integer.parseInt(tidPwdSize));
            newType.setTidWritable(isTidWritable.equalsIgnoreCase("1") ? true : false);
            newType.setTidLockable(isTidLockable.equalsIgnoreCase("1") ? true : false);            
            newType.setMemoryMasks(mask);
            newType.setMemoryValues(value);
            
            tagTypeList.add(newType);
        }
    }
    
    /**
     * Same case-insensitive match as getByName, so "epcclass1" counts as used when "EPCClass1"
     * exists.
     */
    public static boolean isTypeNameUsed(String name)
    {
        for (Enumeration e = tagTypeList.elements(); e.hasMoreElements(); )
            if (((TagType) e.nextElement()).getName().equalsIgnoreCase(name))
                return true;
        return false;
    }
    
    /**
     * A length is accepted when it is 0 or greater and no larger than the largest password size of
     * any installed type. With the defaults (sizes 0, 1, 0, 0, 0) the maximum is 1, so 0 and 1
     * pass and 2 fails. With an empty list the maximum stays 0, so only 0 passes.
     */
    public static boolean isPwdLengthValid(int pwdLength)
    {
        if (pwdLength < 0) return false;
        
        int maxLength = 0;
        for (Enumeration e = tagTypeList.elements(); e.hasMoreElements(); ) {
            TagType t = (TagType) e.nextElement();
            if (t.getTidPwdSize() > maxLength)
                maxLength = t.getTidPwdSize();
        }        
        return (pwdLength > maxLength) ? false : true;    
    }
}
