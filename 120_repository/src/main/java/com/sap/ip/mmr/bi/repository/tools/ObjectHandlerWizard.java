package com.sap.ip.mmr.bi.repository.tools;

import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.bi.softwaredeployment.Transportable;
import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IPersistence;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.IRepositoryServer;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.bi.repository.BiPersistence;
import com.sap.ip.mmr.bi.repository.typemapping.ITypeMapper;
import com.sap.ip.mmr.bi.repository.typemapping.TypeSystem;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.jmi.model.Association;
import javax.jmi.model.AssociationEnd;
import javax.jmi.model.Attribute;
import javax.jmi.model.GeneralizableElement;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.MultiplicityType;
import javax.jmi.model.Namespace;
import javax.jmi.model.Reference;
import javax.jmi.model.StructuralFeature;

import org.omg.cwm.objectmodel.core.CorePackage;
import org.omg.cwm.objectmodel.core.TaggedElement;
import org.omg.cwm.objectmodel.core.TaggedValue;

/**
 * Wizard that helps to implement a class <tt>CL_RSO_MMR_OBJ_<tt> for a tlogo
 * kind and provides specific template for implementing the read/write methods.
 */
public final class ObjectHandlerWizard {

  /**
   * Trace and log location - to be used in all log and trace calls
   */
  protected final Location location = Location.getLocation(getClass());

  /** connection to be used in every repository call */
  private final IConnection conn;
  
  private static final String constantClassName = "CL_RSO_MMR_CONSTANTS_ATTR";
  
  /** list of all attributes of the constant classes */
  final Collection colAtt;

  /** map of all unresolved constant names; for these a constant 'N_..' has to be provided */
  final Map missingConstants;

  /**
   * Create new instance (requires a connection)
   */
  public ObjectHandlerWizard() {
    
    // (1) Get a connection 
    conn = getConnection();
    
    // (2) initializes the trace
    initTracing();

    // (3) Get all constants of the constant classes 
    colAtt = getConstantAttributes();

    // (4) initializes a map for unresolved constants
    missingConstants = new HashMap();
  }

  /**
   * Initializes the trace
   */
  private void initTracing() {    
    // conn must already be set, which is why the constructor gets the connection before
    // initializing the trace.
    Category cat = Repository.getCategory();
    cat.addLog(conn.getConnectionSpec().createConsoleLog());
    // run writes all of its output, template included, through warningT. These thresholds on the
    // category and the console log govern whether it appears.
    cat.setEffectiveSeverity(0);
    Log log = Utilities.getUtilities().getConsoleLog();
    log.setEffectiveSeverity(0);
  }  
  
  /**
   * Returns a connection to the MMR repository
   * 
   * @return The connection
   */
  public IConnection getConnection() {
    
    IConnection cx = null;
    
    // (1) Gets the Workspace
    IWorkspace workspace = getWorkspace();
    
    // (2) Connection specification with messages per default written
    // to Console log
    ConnectionSpec cxs = new ConnectionSpec();
    
    // (3) The connection associates the Workspace to the Repository
    ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
    // The connection is taken from the spec before the workspace is added to the spec's
    // workspaces.
    cx = cxf.getConnection(cxs);
    
    // (4) Assign the workspace to the connection and register the workspace
    // with the RepositoryServer
    cxs.getWorkspaces().add(workspace);
    // The workspace was already registered with the server in getWorkspace and is registered here
    // a second time.
    RepositoryServer.getRepositoryServer().registerWorkspace(workspace);
    
    return cx;
  }
  
  /**
   * Returns an unmanaged workspace (i.e. re-use workspace again)
   *
   * @return The unmanaged workspace
   */
  public IWorkspace getWorkspace() {

    // (1) Creates the workspace with given name
    final IWorkspace ws = WorkspaceFactory.createWorkspaceJco("BI_AT_TEST");
    
    // (2) Enables write operations
    ws.setReadOnly(false);
    
    // (3) Load the configuration properties
    final Properties configProps = new Configuration().getProperties();
    
    // (4) Adds the configuration properties to the workspace properties
    ws.getProperties().putAll(configProps);
    
    // (5) Gets the RepositoryServer and registers the persistence components 
    // and the Workspace
    final IRepositoryServer server = RepositoryServer.getRepositoryServer();
    // The BI persistence component is registered before the workspace itself.
    final IPersistence biPc = new BiPersistence(server, ws);
    server.registerPersistenceComponent(biPc);    
    server.registerWorkspace(ws);
    
    return ws;
  }  
  
  /**
   * Analyzes the metadata in the MMR for a given tlogo kind and the to be
   * implemented get_object_properties and create_object method template 
   *
   * @param qualifiedNameOfType qualified MMR name of the type for which
   *  the metadata template should be created (e.g. 
   *  <tt>cwm/softwaredeployment.MetaAbapObjectHandlerTrfnRule.MetaObjectType</tt>)
   * @param tlogoKind kind value for which an object handler needs to be implemented
   *  (e.g. <tt>TSTR</tt>)
   */
  public void run(String qualifiedNameOfType, String tlogoKind) {
    
    // static class constants 
    final Utilities util = Utilities.getUtilities();
    
    // check for mandatory tlogo mapping
    if (getTlogoValue(tlogoKind) == null) {
      // Missing prerequisites only produce warnings, and the template is still generated.
      location.warningT("Set mapping in TypeSystem for "+tlogoKind);
    }

    // check for mandatory object backend class
    {
      // Only the active version of the handler class is checked.
      final String[] qualName = { TlogoKindEnum.ABAP_CLASS.toString(),
          getObjectHandlerName(tlogoKind), ObjectVersionKindEnum.ACTIVE.toString() };
      final IMMRInstance mmrInst = conn.resolveQualifiedName(qualName);
      if (mmrInst == null) {
        location.warningT("Create the ABAP Class " + qualName[1]);
      }
    }
    
    // (2) Get meta object
    final IMMRInstance metaObj = conn.resolveQualifiedName(
        util.decodeMmrQualifiedName(qualifiedNameOfType));
    
    // (3) Create the template
    if (metaObj != null && metaObj instanceof GeneralizableElement) {
      final GeneralizableElement ge = (GeneralizableElement) metaObj;
      final String template = getCodeTemplate(ge);
      location.warningT(template);
    }
    
    // (4) List of missing constants
    if (!missingConstants.isEmpty()) {
      // One tab-separated row per missing constant: name, "Constant", "Public", "Type",
      // "RSRV_NAME", description, and the quoted value. HashMap gives no fixed row order.
      final StringBuffer buffer = new StringBuffer();
      buffer.append("The following constants are missing in ");
      buffer.append(constantClassName);
      buffer.append(Utilities.SystemLineSeparator);
      final Iterator it = missingConstants.keySet().iterator();
      while (it.hasNext()) {
        // key is the value, e.g. 'DEVCLASS', but not the name of the constant
        final String constant = (String) it.next();
        final ModelElement value = (ModelElement) missingConstants.get(constant);
        
        // skip abstract model elements of a transportable
        if (value instanceof GeneralizableElement) {
          final GeneralizableElement ge = (GeneralizableElement) value;
          if (ge.isAbstract()) {
            continue;
          }
        }
        
        // Attributes, associations and MOF classes each add a kind prefix and the uppercased name.
        // An element of any other kind gets only "N_C_".
        buffer.append("N_C_");
        if (value instanceof Attribute) {
          buffer.append("ATT_");
          buffer.append(value.getName().toUpperCase(Locale.ENGLISH));
        }
        if (value instanceof Association) {
          buffer.append("ASSOC_");
          buffer.append(value.getName().toUpperCase(Locale.ENGLISH));
        }
        if (value instanceof MofClass) {
          buffer.append("MOF_QUALNAME_");
          buffer.append(value.getName().toUpperCase(Locale.ENGLISH));
        }
        buffer.append("\t");
        buffer.append("Constant\t");
        buffer.append("Public\t");
        buffer.append("Type\t");
        buffer.append("RSRV_NAME\t");
        if (value instanceof Association) {
          buffer.append("Association ID ");
        }
        if (value instanceof MofClass) {
          buffer.append("MOF Qualified Name: ");
        }
        buffer.append(value.getName());
        buffer.append("\t'");
        buffer.append(constant);
        buffer.append("'");
        buffer.append(Utilities.SystemLineSeparator);
      }
      location.warningT(buffer.toString());
    }
    
    // (5) Missing tlogo mappings
    syncTlogoMappings();
    
    // The connection is closed here, so run can be used only once per instance.
    conn.close();
  }  

  /**
   * Synchronization of tlogo mappings. Looks for all constants N_C_TLOGO_...
   * in the constant class, checks the constant value and checks if a TlogoMapping
   * is available for these objects. If not then a warning is printed out. 
   */
  private void syncTlogoMappings() {
    final Collection colBackend = new ArrayList();
    final Iterator it = colAtt.iterator();
    final TypeSystem typeSys = TypeSystem.getTypeSystem();
    final ITypeMapper tlogoMapper = typeSys.getMapper(TlogoKindEnum.QUALIFIED_NAME_MOF);
    while (it.hasNext()) {
      final org.omg.cwm.objectmodel.core.Attribute att =
        (org.omg.cwm.objectmodel.core.Attribute) it.next();
      // Only attributes whose name starts with N_C_TLOGO are checked. Their tagged value is passed
      // to the tlogo mapper, and a null mapping is reported as a warning.
      if (att.getName().startsWith("N_C_TLOGO")) {
        final Object value = getConstantValue(att);
        colBackend.add(value);
        if (tlogoMapper.toMofValue(value) == null) {
          location.warningT("There is no mapping for "+value.toString());
        }
      }
    }
  }
  
  /**
   * Returns the literal for a textual tlogo kind from the TlogoMapping in the
   * type system (e.g. IOBJ to /SAP/INFOOBJ).
   *
   * @param qualifiedNameOfType
   * @return Literal or <tt>null</tt> if no mapping was maintained in the
   *  type system
   */
  private String getTlogoValue(String qualifiedNameOfType) {
    final TypeSystem typeSys = TypeSystem.getTypeSystem();
    final ITypeMapper tlogoMapper = typeSys.getMapper(TlogoKindEnum.QUALIFIED_NAME_MOF);
    // Returns null when the type system has no mapping for the given text.
    final Object mappedValue = tlogoMapper.toMofValue(qualifiedNameOfType);
    if (mappedValue == null) {
      return null;
    }
    return mappedValue.toString();
  }
  
  /**
   * Template for the use of the get_object_properties and create_object method
   *
   * @param ge The generalizable element (e.g. Class) for which a template should be created
   * @return Coded Template
   */
  private String getCodeTemplate(GeneralizableElement ge) {
    
    final StringBuffer buffer = new StringBuffer();
    
    buffer.append("GET_OBJECT_PROPERTIES");
    buffer.append(Utilities.SystemLineSeparator);
    
    // special processing for CTO
    boolean isTransportable = false;
    // A type counts as transportable when any of its supertypes has Transportable's qualified
    // name.
    final Collection colSuper = Utilities.getUtilities().getAllSupertypes(ge);
    Iterator it = colSuper.iterator();
    while (it.hasNext()) {
      final IMMRInstance mmrInst = (IMMRInstance) it.next();
      if (Arrays.equals(mmrInst.getMmrQualifiedName(), Transportable.QUALIFIED_NAME_MOF)) {
        isTransportable = true;
      }
    }    

    buffer.append(Utilities.SystemLineSeparator);

    // (1) Variable for setting any object name
    buffer.append("DATA: l_objnm TYPE sobj_name.");
    buffer.append(Utilities.SystemLineSeparator);    
    
    // (2) Read all properties
    final Collection colAll = Utilities.getUtilities().getAllContent(ge);
    
    // (3) Split all content into attributes and references
    final Collection colAtt = new ArrayList();
    final Collection colRef = new ArrayList();
    // Content that is neither an Attribute nor a Reference is left out of the template.
    filterAttributesAndReferences(colAtt, colRef, colAll);
    
    // (4) Object Attributes
    {
      buffer.append(Utilities.SystemLineSeparator);    
      buffer.append("* Model.Attributes\n");
      buffer.append(Utilities.SystemLineSeparator);
      it = colAtt.iterator();
      while (it.hasNext()) {
        final Attribute att = (Attribute) it.next();
        if (isTransportable) {
          final IMMRInstance mmrInstCont = (IMMRInstance) att.getContainer();
          if (Arrays.equals(mmrInstCont.getMmrQualifiedName(), Transportable.QUALIFIED_NAME_MOF)) {
            continue;
          }
        }        
        buffer.append(getHeader(att));
        buffer.append(getAttributeReadTemplate(att));
        buffer.append(Utilities.SystemLineSeparator);
      }
      buffer.append(Utilities.SystemLineSeparator);
      // Emitted once, after the remaining attribute reads, only for transportable types.
      if (isTransportable) {
        buffer.append("* set CTO properties\n");
        buffer.append("CALL METHOD me->set_cto_properties\n");
        buffer.append("EXPORTING\n");
        buffer.append("  i_s_object_key     = i_s_object_key\n");
        buffer.append("CHANGING\n");
        buffer.append("  c_t_response       = e_t_response\n");
        buffer.append("  c_t_response_assoc = e_t_response_assoc.\n");        
        buffer.append(Utilities.SystemLineSeparator);
      }
    }
    
    // (5) Object References
    {
      buffer.append("* Model.References\n");
      buffer.append(Utilities.SystemLineSeparator);
      it = colRef.iterator();
      while (it.hasNext()) {
        final Reference ref = (Reference) it.next();
        if (isTransportable) {
          final IMMRInstance mmrInstCont = (IMMRInstance) ref.getContainer();
          if (Arrays.equals(mmrInstCont.getMmrQualifiedName(), Transportable.QUALIFIED_NAME_MOF)) {
            continue;
          }
        }  
        buffer.append(getHeader(ref));
        buffer.append(getReferenceReadTemplate(ref));
        buffer.append(Utilities.SystemLineSeparator);
      }
    }

    buffer.append(Utilities.SystemLineSeparator);

    buffer.append("CREATE_OBJECT");
    buffer.append(Utilities.SystemLineSeparator);    

    // (6) Object Attributes
    {
      buffer.append(Utilities.SystemLineSeparator);
      buffer.append("DATA: l_property TYPE rsrv_value.");
      buffer.append(Utilities.SystemLineSeparator);
      it = colAtt.iterator();
      while (it.hasNext()) {
        final Attribute att = (Attribute) it.next();
        if (isTransportable) {
          final IMMRInstance mmrInstCont = (IMMRInstance) att.getContainer();
          if (Arrays.equals(mmrInstCont.getMmrQualifiedName(), Transportable.QUALIFIED_NAME_MOF)) {
            continue;
          }
        }
        buffer.append(getHeader(att));
        buffer.append(getAttributeWriteTemplate(att));
        buffer.append(Utilities.SystemLineSeparator);
      }
    }
    
    // (7) Object References
    it = colRef.iterator();
    while (it.hasNext()) {
      final Reference ref = (Reference) it.next();
      if (isTransportable) {
        final IMMRInstance mmrInstCont = (IMMRInstance) ref.getContainer();
        if (Arrays.equals(mmrInstCont.getMmrQualifiedName(), Transportable.QUALIFIED_NAME_MOF)) {
          continue;
        }
      }
      buffer.append(getHeader(ref));
      buffer.append(getReferenceWriteTemplate(ref));
      buffer.append(Utilities.SystemLineSeparator);
    }
    
    return buffer.toString();
  }
  
  /**
   * Read template for the reference
   *
   * @param ref Reference
   * @return Template
   */
  private String getReferenceReadTemplate(Reference ref) {
    final StringBuffer buffer = new StringBuffer();
    // Multiplicity
    if (ref.getReferencedEnd().getMultiplicity().getUpper() == -1) {
      buffer.append("* LOOP AT INTO.\n");
    }
    buffer.append("MOVE space TO l_objnm.\n");
    buffer.append("CALL METHOD add_association\n");
    buffer.append("  EXPORTING\n");
    buffer.append("    i_associd = ");
    final AssociationEnd assocEnd = ref.getReferencedEnd(); 
    final Namespace ns = assocEnd.getContainer();
    final Association assoc = (Association) ns;
    // The association constant is looked up by the association's MOF id, and a miss is recorded
    // against the association.
    buffer.append(getAbapConstant(assoc.refMofId(), assoc));
    buffer.append(Utilities.SystemLineSeparator);
    buffer.append("    i_tlogo = ");
      buffer.append(getTlogoConstant(ref, assoc, assocEnd));
    buffer.append("    i_objnm = l_objnm\n");
    buffer.append("    i_s_object_key = i_s_object_key\n");
    // The direction flag is written only when the referenced end is the first end of the
    // association.
    if (UtilitiesInternal.getUtilitiesInternal().isFirstAssociationEnd(assoc, assocEnd)) {
      buffer.append("    i_forward_direction = rs_c_false\n");
    }
    buffer.append("  IMPORTING\n");
    buffer.append("    e_t_response_assoc = e_t_response_assoc.\n");
    if (ref.getReferencedEnd().getMultiplicity().getUpper() == -1) {
      buffer.append("* ENDLOOP.\n");
    }
    return buffer.toString();
  }
  
  /**
   * Write template for the reference
   *
   * @param ref Reference
   * @return Template
   */
  private String getReferenceWriteTemplate(Reference ref) {
    final StringBuffer buffer = new StringBuffer();
    buffer.append("CALL METHOD get_association");
    // Multiplicity
    if (ref.getReferencedEnd().getMultiplicity().getUpper() != 1) {
      buffer.append("s");
    }
    buffer.append(Utilities.SystemLineSeparator);
    buffer.append("  EXPORTING\n");
    buffer.append("    i_associd = ");
    final AssociationEnd assocEnd = ref.getReferencedEnd(); 
    final Namespace ns = assocEnd.getContainer();
    final Association assoc = (Association) ns;
    buffer.append(getAbapConstant(assoc.refMofId(), assoc));
    buffer.append(Utilities.SystemLineSeparator);
    buffer.append("    i_t_assocs          = i_t_request_assoc\n");
    buffer.append("    i_s_object_key      = i_s_object_key\n");
    if (UtilitiesInternal.getUtilitiesInternal().isFirstAssociationEnd(assoc, assocEnd)) {
      buffer.append("    i_forward_direction = rs_c_false\n");
    }
    buffer.append("  RECEIVING\n");
    // Multiplicity
    if (ref.getReferencedEnd().getMultiplicity().getUpper() != 1) {
      buffer.append("    r_t_assoc      = l_t_assoc.\n");
      // The target tlogo in the WHERE clause is fixed text that has to be adapted in the generated
      // code.
      buffer.append("LOOP AT l_t_assoc INTO l_s_assoc WHERE target_tlogo EQ rs_c_tlogo-infoobject.\n");
      buffer.append("*   MOVE l_s_assoc-target_objnm TO space.\n");
      buffer.append("*APPEND l_s_ TO l_t_.\n");
      buffer.append("ENDLOOP.\n");
    } else {
      buffer.append("    r_s_assoc      = l_s_assoc.\n");
      buffer.append("IF NOT l_s_assoc IS INITIAL.\n");
      buffer.append("*   MOVE l_s_assoc-target_objnm TO space.\n");
      buffer.append("ENDIF.\n");      
    }
    return buffer.toString();
  }  
  
  /**
   * Returns the TLOGO constant for a reference on basis of the
   * referenced class.<br><br>
   * <b>Note:</b> It is assumed that all backend names for all
   * mof classes are maintained within the constant class.
   *
   * @param ref Reference (required for missing constants map)
   * @param assoc Association
   * @param assocEnd Association End
   * @return Mapped tlogo value
   */
  private String getTlogoConstant(
      Reference ref,
      Association assoc, AssociationEnd assocEnd) {

    // (1) get the Mof qualified name of the type
    final String qualNameOfType = 
        Utilities.getUtilities().encodeQualifiedName(
            assocEnd.getType().getQualifiedName());
    
    // (2) get the constant name of the Mof name 
    final String abapConst = getAbapConstant(qualNameOfType);

    // dissect the constant name into prefix and object backend name
    final int index = abapConst.lastIndexOf("_");
    // The text after the last underscore is used as a tlogo value. In the example above that is
    // "iobj", which is looked up again as "IOBJ". A quoted literal without any underscore has no
    // such part and is recorded as missing, keyed by the quoted text.
    if (index != -1) {
      // get second part of the ABAP constant
      final String tlogoLit = abapConst.substring(index + 1);

      // (3) get the backend name of the constant name 
      final String tlogoAbapConst = 
        getAbapConstant(tlogoLit.toUpperCase(Locale.ENGLISH), assocEnd.getType());

      // Only a successful lookup starts with the lowercase class name, because getAbapConstant
      // always prefixes hits with constantClassName. A quoted literal falls through to the
      // placeholder below.
      if (tlogoAbapConst.startsWith(
          constantClassName.toLowerCase(Locale.ENGLISH))) {
        // The line separator is part of the returned value because the caller appends the next
        // parameter directly after it.
        return tlogoAbapConst + Utilities.SystemLineSeparator;
      }
    } else {
      missingConstants.put(abapConst, ref.getType());
    }

    // returns a constant for such an object    
    StringBuffer buffer = new StringBuffer();
    // Placeholder emitted when no tlogo constant could be resolved. It also ends with a line
    // separator for the same reason.
    buffer.append("space \" ");
    buffer.append(constantClassName);
    buffer.append("=>n_c_tlogo_"); // add one that needs to be added
    buffer.append(Utilities.SystemLineSeparator);
    return buffer.toString();
  }
  
  /**
   * Read Template for the attribute
   *
   * @param att Attribute
   * @return Read Template
   */
  private String getAttributeReadTemplate(Attribute att) {
    final StringBuffer buffer = new StringBuffer();
    buffer.append("CALL METHOD add_object_property\n");
    buffer.append("  EXPORTING\n");
    buffer.append("    i_name = ");
    buffer.append(getAbapConstant(att.getName(), att));
    buffer.append(Utilities.SystemLineSeparator);
    buffer.append("    i_value = space\n");
    buffer.append("    i_s_object_key = i_s_object_key\n");
    buffer.append("  CHANGING\n");
    buffer.append("    c_t_response   = e_t_response.\n");
    return buffer.toString();    
  }
 
  /**
   * Write template for the attribute 
   *
   * @param att Attribute
   * @return Template for copying r_property to attribute y
   */
  private String getAttributeWriteTemplate(Attribute att) {
    final StringBuffer buffer = new StringBuffer();
    final MultiplicityType multiKind = att.getMultiplicity();
    // MOF encodes an unbounded upper bound as -1, which also passes this test. Only a bounded
    // upper of 2 or more yields an empty template, while the caller still writes the header.
    if (multiKind.getUpper() <= 1) {
      buffer.append("CALL METHOD get_passed_object_property\n");
      buffer.append("  EXPORTING\n");
      buffer.append("    i_t_request    = i_t_request\n");
      buffer.append("    i_name = ");
      buffer.append(getAbapConstant(att.getName(), att));
      buffer.append(Utilities.SystemLineSeparator);
      buffer.append("    i_s_object_key = i_s_object_key\n");
      buffer.append("  RECEIVING\n");
      buffer.append("    r_property     = l_property.\n");
      buffer.append("*MOVE l_property TO .\n");
    }
    return buffer.toString();
  }
  
  /**
   * Returns the qualified name of the constant (table lookup), alternativly
   * retuns the literal inside a quoted string.
   *
   * @param constValue Constant literal to be matched
   * @return Qualified name or quoted name
   */
  private String getAbapConstant(String constValue) {
    return getAbapConstant(constValue, null);
  }

  /**
   * Returns the qualified name of the constant (table lookup), alternativly
   * retuns the literal inside a quoted string. If the constant is not contained
   * then it is recorded as missing constant for the given model element.<br><br>
   * <b>Warning:</b> The lookup of constants could also be done on basis of the
   * parent context
   *
   * @param constValue Constant literal to be matched
   * @return Qualified name or quoted name
   */
  private String getAbapConstant(String constValue, ModelElement me) {
    // Example: a value "DEVCLASS" tagged on a constant named N_C_ATT_DEVCLASS yields
    // "cl_rso_mmr_constants_attr=>n_c_att_devclass". Without such a constant it yields
    // "'DEVCLASS'".
    final String attName = lookupConstantName(constValue);
    // Hits are always qualified with constantClassName, even when the matching attribute came from
    // the second constant class.
    if (attName != null) {
      StringBuffer buffer = new StringBuffer();
      // a constant to be used without any quotes
      buffer.append(constantClassName.toLowerCase(Locale.ENGLISH));
      buffer.append("=>");
      buffer.append(attName.toLowerCase(Locale.ENGLISH));
      return buffer.toString();
    }
    // A later miss with the same value replaces the element recorded earlier. Only calls that pass
    // an element feed the missing-constants report.
    if (me != null) {
      // map the name of the constant to its MOF counterpart for later use
      // with the missing constants
      missingConstants.put(constValue, me);
    }
    StringBuffer buffer = new StringBuffer();
    buffer.append("'");
    buffer.append(constValue);
    buffer.append("'");
    return buffer.toString();
  }

  /**
   * Resolve constant name 
   *
   * @param constValue
   * @return Returns the constant or <tt>null</tt>
   */
  private String lookupConstantName(String constValue) {
    // (1) Look for the constant
    final Iterator it = colAtt.iterator();
    // Linear scan, and the first match wins. The attributes of CL_RSO_MMR_CONSTANTS_ATTR are
    // collected before those of CL_RSO_MMR_CONSTANTS, so on duplicate values the former's name is
    // returned. Attributes without a tag never match.
    while (it.hasNext()) {
      final org.omg.cwm.objectmodel.core.Attribute att = 
        (org.omg.cwm.objectmodel.core.Attribute) it.next();
      final String value = getConstantValue(att);
      if (value != null && value.equals(constValue)) {
        // (1.1) return the name of the constant
        return att.getName();        
      }
    }    
    return null;
  }

  /**
   * Declatation with Annotation and optionally Mandatory specification
   *
   * @param me ModelElement (e.g. Attribute, Reference)
   * @return Header
   */
  private String getHeader(ModelElement me) {
    final StringBuffer buffer = new StringBuffer();
    buffer.append("* ");
    // (1) Name
    buffer.append(me.getName());
    // (2) Documentation 
    final String desc = me.getAnnotation();
    // An empty or null annotation leaves just "* name".
    if (desc != null && desc.length() > 0) {
      buffer.append(": ");
      buffer.append(desc);
    }
    // (3) Mandatory Specification
    if (me instanceof StructuralFeature) {
      final StructuralFeature feat = (StructuralFeature) me;
      // A lower bound above zero marks the feature as mandatory, for example multiplicity 1..1 or
      // 1..*.
      if (feat.getMultiplicity().getLower() > 0) {
        buffer.append(" (mandatory)");
      }
      // The line break is added only for structural features. Attributes and References both
      // qualify, so every header written here ends with one.
      buffer.append(Utilities.SystemLineSeparator);
    }    
    return buffer.toString();
  }

  /**
   * Splits the properties into attributes and references
   *
   * @param colAtt Collection for attributes
   * @param colRef Collection for references
   * @param colAll All objects
   */
  private void filterAttributesAndReferences(
    Collection colAtt, Collection colRef, 
    Collection colAll) {
      
    final Iterator it = colAll.iterator();
    while (it.hasNext()) {
      final ModelElement me = (ModelElement) it.next();
      if (me instanceof Attribute) {
        colAtt.add(me);
      }
      if (me instanceof Reference) {
        colRef.add(me);
      }
    }
  }
  
  /**
   * Returns a list of all attributes of the constant classes.
   *
   * @return Collection of attributes with tlogo and value
   */
  private Collection getConstantAttributes() {
    final Collection col = new ArrayList();
    // This order decides which class wins in lookupConstantName when two constants share a value.
    col.addAll(getConstantAttributes(constantClassName));
    col.addAll(getConstantAttributes("CL_RSO_MMR_CONSTANTS"));
    return col;
  }

  /**
   * Returns the attributes of the given constant class.
   *
   * @param name Name of the ABAP class, for example <tt>CL_RSO_MMR_CONSTANTS_ATTR</tt>
   * @return Collection, empty if the class was not found
   */
  private Collection getConstantAttributes(String name) {
    final Collection col = new ArrayList();
    final String[] qualName = { TlogoKindEnum.ABAP_CLASS.toString(), name,
        ObjectVersionKindEnum.ACTIVE.toString() };
    final IMMRInstance mmrInst = conn.resolveQualifiedName(qualName);
    // A class that is missing, or that resolves to something other than a MofClass, contributes an
    // empty collection rather than an error.
    if (mmrInst != null && mmrInst instanceof org.omg.cwm.objectmodel.core.MofClass) {
      final org.omg.cwm.objectmodel.core.MofClass cl = 
        (org.omg.cwm.objectmodel.core.MofClass) mmrInst;
      final Collection colAttr = cl.getFeature();
      // loop over the attributes
      final Iterator it = colAttr.iterator();
      while (it.hasNext()) {
        // Every feature of a constant class is expected to be an attribute; the cast relies on
        // that.
        final org.omg.cwm.objectmodel.core.Attribute att = 
          (org.omg.cwm.objectmodel.core.Attribute) it.next();
        col.add(att);
      }
    }
    return col;
  }
  
  /**
   * Returns the value of the tag attached to the attribute passed
   * as a parameter.
   *
   * @param att Attribute
   * @return Value or <tt>null</tt>
   */
  private String getConstantValue(org.omg.cwm.objectmodel.core.Attribute att) {
    // getCorePackage resolves the package once and keeps it in corePck for later calls.
    corePck = getCorePackage();
    final TaggedElement assocTaggElem = corePck.getTaggedElement();
    final Collection colTags = assocTaggElem.getTaggedValue(att);
    if (colTags != null) {
      final Iterator itTags = colTags.iterator();
      // Only the first tagged value counts. An attribute with no tags yields null.
      if (itTags.hasNext()) {
        // get the first tag only
        final TaggedValue tag = (TaggedValue) itTags.next();
        return tag.getValue();
      }
    }
    return null;
  }

  /** reference to the CorePackage */
  private CorePackage corePck = null;

  /**
   * Retrieves the core package from the repository
   * 
   * @return MMR representation of the core package
   */
  private CorePackage getCorePackage() {
    if (corePck == null) {
      IRepository repo = conn.getRepository();
      corePck = (CorePackage) repo.selectRefPackage(CorePackage.QUALIFIED_NAME_MOF);
    }
    return corePck;
  }

  /**
   * Returns the name of the ABAP class that should be implemented
   * for the TLOGO passed. As an example for IOBJ is CL_RSO_MMR_OBJ_IOBJ
   * @param tlogoKind
   * @return Name of the class to be implemented
   */
  private String getObjectHandlerName(String tlogoKind) {
    final StringBuffer buffer = new StringBuffer();
    // tlogoKind is appended unchanged, so TRFN gives CL_RSO_MMR_OBJ_TRFN, and case is not
    // normalized.
    buffer.append("CL_RSO_MMR_OBJ_");
    buffer.append(tlogoKind);
    return buffer.toString();
  }

  /**
   * Gets the configuration properties.
   */
  final class Configuration {
    
    /** name of the properties file */
    private static final String propFileName = "bimmr_verify.properties";
    
    /** name of the directory */
    private static final String dirName = "bi_mmr";
    
    /**
     * Retrieves the configuration properties.
     *
     * @return The configuration properties 
     */
    public Properties getProperties() {
      final Properties props = new Properties();
      final String path = getPath();
      File propFile = new File(path);
      // A missing or unreadable file yields empty properties. A read failure keeps whatever was
      // loaded before it.
      if (propFile.exists()) {
        InputStream input;
        try {
          input = new FileInputStream(propFile);
        } catch (FileNotFoundException e1) {
          return props;
        }
        if (input != null) {
          try {
            // Load the properties
            props.load(input);
          } catch (IOException e) {
            // continue with the properties read so far
          }
        }
      }
      return props;

    }
    
    /**
     * Path of the configuration properties
     *
     * @return The path
     */
    private String getPath() {
      // Example: with user.home at /home/u, the path is
      // /home/u/SAP/bi_mmr/bimmr_verify.properties, built with the platform file separator.
      String homeDir = System.getProperty("user.home");
      StringBuffer buffer = new StringBuffer();
      buffer.append(homeDir);
      buffer.append(Utilities.SystemFileSeparator);
      buffer.append("SAP");
      buffer.append(Utilities.SystemFileSeparator);
      buffer.append(dirName);
      buffer.append(Utilities.SystemFileSeparator);
      buffer.append(propFileName);      
      return buffer.toString();
    }
  }

  /**
   * Main method
   *
   * @param args Parameter1: Transportable Qualified Name (example: cwm/softwaredeployment.MetaAbapObjectHandlerTrfnRule)
   *             Parameter2: TLogo (example: TRFN)
   */
  static public void main(String[] args) {
    // Exactly two arguments are required. Otherwise usage is printed and nothing connects.
    if (args.length != 2) {
      System.err.println("Usage: qualifiedNameOfType tlogoKind");
      return;
    }
    final String qualifiedNameOfType = args[0]; // e.g. cwm/softwaredeployment.MetaAbapObjectHandlerTrfnRule
    final String tlogoKind = args[1]; // e.g. TRFN 
    
    // The constructor already connects and reads both constant classes before run starts.
    ObjectHandlerWizard m = new ObjectHandlerWizard();
    m.run(qualifiedNameOfType, tlogoKind);
  }
}
