package com.sap.ip.mmr;

/**
 *  Defines the default names, values, properties, prefix and suffix for the MMR meta data model.
 */
public interface IRepositoryConst {
  /**
   * Name of default data source to run MMR on.
   */
  public static final String NameDataSourceDefault = "SAP/BW_MMR";
  
  /**
   * Size of MOFID
   */
  public static final int MOFID_SIZE = 32;
  /**
   * Charset for XML IO.
   */
  public static final String IO_CHARSET_DEFAULT = "utf-8";

  /**
   * Suffix used to indicate that an instance was version controlled and should be deleted.
   */
  public static final String MOFID_SUFFIX_DELETION = "_D";

  /**
   * Prefix for own XMI versions to distinguish them from OMG versions.
   */
  public static final String XMI_VERSION_SAP_PREFIX = "SAP_";
  /**
   * Version 1.0 for SAP XMI format.
   */
  public static final String XMI_VERSION_SAP_10 = IRepositoryConst.XMI_VERSION_SAP_PREFIX + "1.0";
  /**
   * Flag indicationg that no namespaces shall be introduced.
   */
  public static final String XMI_NO_NAMESPACES = "noNamespaces";
  /**
   * Flag indicationg that no associations shall be exported with MMRID.
   */
  public static final String XMI_NO_ASSOCIATION_WITHOUT_REFERENCE = "noAssociationWithoutReference";
  /**
   * Flag indicating that the association ends (RefAssociationLinks) shall contain an additional 
   * attribute description  
   */
  public static final String ASSOCIATIONS_WITH_DESCRIPTIONS = "associationsWithDescriptions";

  
  /**
   * Tag which holds the Java operation source code, to be used by MOF operations
   */
  public static final String TAG_OPERATION_CODE_JAVA = "com.sap.ip.mmr.OperationCodeJava";

  /**
   * Tag which holds the Java operation signature, to be used by MOF operations
   */
  public static final String TAG_OPERATION_JAVA = "com.sap.ip.mmr.OperationJava";

  /**
   * Tag which holds the Java source code for import statements, to be used by MOF operations
   */
  public static final String TAG_IMPORT_STATEMENTS_JAVA = "com.sap.ip.mmr.ImportStatementsJava";

  /**
   * Tag which holds the fully qualified name of the external Java implementation class, to be used
   * by MOF classes
   */
  public static final String TAG_CLASS_EXTERNAL_JAVA = "com.sap.ip.mmr.ClassExternalJava";

  /**
   * Tag which holds the fully qualified name of the external Java implementation class, to be used
   * by MOF classes. (from OMG)
   */
  public static final String TAG_CLASS_EXTERNAL_JAVA_OMG = "org.omg." + TAG_CLASS_EXTERNAL_JAVA;

  /**
   * Tag which marks the default partition root
   */
  public static final String TAG_IS_PARTITION_ROOT = "org.omg.sap2mof.isDefaultPartitionRoot";  
  
  /**
   * Moof id of package MMR
   */
  public static final String MOFID_PACKAGE_MMR = "MMR";

  /**
   * Moof id of class textlangu
   */
  public static final String MOFID_CLASS_TEXTLANGU = "MMR_CLASS_TEXTLANGU";


  /**
   * Comment to indicate the import statements should be generated
   */
  public static final String COMMENT_MMR = "//MMR"; 

  // deprecated
  public static final int DEPRECATED_NO = 0;
  /**
   * IConnection.query returns objects flagged with this value only when isDeprecatedVisible is
   * true.
   */
  public static final int DEPRECATED_FOR_CUSTOMER = 1;
  /**
   * The three deprecation values 0, 1 and 2 must stay distinct, since set___Deprecated stores them
   * as plain ints.
   */
  public static final int DEPRECATED_FOR_SAP = 2;  
   
  /** 
   * Package of the base Java classes which should not be part of name mapping optimization.
   */ 
  public static final String PACKAGE_BASE = "com.sap.ip.mmr"; 

  /** 
   * Class path of the base Java classes which should not be part of name mapping optimization.
   */ 
  public static final String PACKAGE_BASE_AS_PATH = PACKAGE_BASE.replace('.', '/'); 

  /** 
   * Package of the layer model Java classes which should not be part of name mapping optimization.
   */ 
  public static final String PACKAGE_LAYER_MODEL = "com.sap.ip.mmr.mof14.model"; 

  /** 
   * Class path of the layer model Java classes which should not be part of name mapping optimization.
   */ 
  public static final String PACKAGE_LAYER_MODEL_AS_PATH = PACKAGE_LAYER_MODEL.replace('.', '/'); 
  
  /**
   * Package of the Java classes generated for the MOF package customer, partner and test classes.
   */
  public static final String PACKAGE_OWN = "com.sap.ip.mmr.mof14.model";

  /**
   * Package of the Java classes of the JMI standard.
   */
  public static final String PACKAGE_JMI = "javax.jmi.model"; 

  /**
   * Indicates to do not make any search.
   */
  public static final int SEARCH_DEPTH_0 = 0;
  
  /**
   * Indicates to do not limit any search
   */
  public static final int SEARCH_DEPTH_INFINITY = Integer.MAX_VALUE;
  
  
  public static final char PACKAGE_DELIMITER = '.';
  /**
   * Substitute character for PACKAGE_DELIMITER. Any code swapping one for the other has to use
   * this same pair in both directions.
   */
  public static final char PACKAGE_DELIMITER_REPLACE = '\ufe52'; 
  /**
   * Both suffixes include the leading dot, so they can be appended to a name or tested with
   * endsWith directly.
   */
  public static final String SUFFIX_JAR = ".jar";
  public static final String SUFFIX_SDA = ".sda";

   /**
   * Name of the System property to set the trace level
   */
  public static final String SYSTEM_PROPERTY_TRACE = "mmrTrace";
  
  /**
   * The constructor is private, so MODE_COPY and MODE_UPDATE are the only instances, and modes can
   * be compared with ==.
   */
  public static final class SynchronizationMode {
    /**
     * full deletion of database model.
     */
    public static final SynchronizationMode MODE_COPY = new SynchronizationMode(0, "copy");
    /**
     * increment in database model using mofIDs.
     */
    public static final SynchronizationMode MODE_UPDATE = new SynchronizationMode(1, "update");
    
    /**
     * Holds 0 for MODE_COPY and 1 for MODE_UPDATE; getModeByInt relies on these two values being
     * distinct.
     */
    private int mode;
    private String description = null;

    private SynchronizationMode(int mode, String description) {
      this.mode = mode;
      this.description = description;
    }

    public int getMode() {
      return this.mode;
    }

    /**
     * Maps a text setting to a mode. A null or empty value gives MODE_UPDATE. "copy" and "update"
     * match in any case, so "COPY" gives MODE_COPY. Any other text, such as "x", gives null, so
     * callers must handle null.
     */
    public static SynchronizationMode getModeByString(final String aValue) {
      SynchronizationMode mode = null;

      // The null test has to come before length(), or a null value would throw instead of falling
      // back to MODE_UPDATE.
      if (aValue == null || aValue.length() < 1) {
        mode = MODE_UPDATE;
      } else {
        // compareToIgnoreCase returning 0 is the case-insensitive equality test against the mode's
        // description.
        if (aValue.compareToIgnoreCase(MODE_COPY.getDescription()) == 0) {
          mode = MODE_COPY;
        } else if (aValue.compareToIgnoreCase(MODE_UPDATE.getDescription()) == 0) {
          mode = MODE_UPDATE;
        }
      }

      return mode;
    }

    /**
     * Maps 0 to MODE_COPY and 1 to MODE_UPDATE. Any other number returns null, and unlike
     * getModeByString there is no default.
     */
    public static SynchronizationMode getModeByInt(final int aValue) {
      SynchronizationMode mode = null;
      
      if (aValue == MODE_COPY.mode) {
        mode = MODE_COPY;
      } else if (aValue == MODE_UPDATE.mode) {
        mode = MODE_UPDATE;
      }
      
      return mode;
    }

    public String getDescription() {
      return description;
    }

    /**
     * toString returns the description, so getModeByString(mode.toString()) gives back the same
     * mode for both constants.
     */
    public String toString() {
      return getDescription();
    }
  }
}
