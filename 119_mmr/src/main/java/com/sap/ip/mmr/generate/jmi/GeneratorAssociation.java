/*
 * Builds the Java source text for one JMI Association, as either an interface extending
 * javax.jmi.reflect.RefAssociation or an implementation class, depending on generateInterfaces.
 * The static helpers derive the simple and qualified names through Generator. getAssociationId
 * resolves the repository id that non-light class code embeds in its query calls. generateTemplate
 * writes the package, includes, optional annotation and declaration header in that order, then
 * exists/get/add/remove members for the first two association ends, then class-only content
 * rendered through a CodeContainer. It wraps the text in a JavaSource named after whichever type
 * was declared.
 */
package com.sap.ip.mmr.generate.jmi;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.JavaSource;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.util.Iterator;
import java.util.List;

import javax.jmi.model.Association;
import javax.jmi.model.AssociationEnd;
import javax.jmi.model.ModelElement;

/**
 * GeneratorAssociation generates Java code for a JMI model element Association.
 * The only important methods are: generateTemplate, getJavaClassName, getJavaClassNameQualified, getJavaInterfaceName, getJavaInterfaceNameQualified.
 */
public class GeneratorAssociation {

  /** Location for logging. */
  private static final Location location = Utilities.getUtilities().getLocation(GeneratorAssociation.class);

  /**
   * Get Java interface name.
   * 
   * @param association JMI Association element
   * @return Java interface name
   */
  public static String getJavaInterfaceName(Association association) {
    // Interface and class simple names come from the same JMI identifier, so getJavaClassName
    // returns the same string; only the qualified class name differs.
    return Generator.getJMIIdentifier(association);
  }

  /**
   * Get Java interface name (fully qualified).
   * 
   * @param association JMI Association element
   * @return Java interface name (qualified)
   */
  public static String getJavaInterfaceNameQualified(Association association) {
    return Generator.getJMIIdentifierQualified(association);
  }

  /**
   * Get Java class name.
   * 
   * @param association JMI Association element
   * @return Java class name
   */
  public static String getJavaClassName(Association association) {
    String str = Generator.getJMIIdentifier(association);
    return str;
  }

  /**
   * Get Java class name (fully qualified).
   * 
   * @param association JMI Association element
   * @return Java class name (qualified)
   */
  public static String getJavaClassNameQualified(Association association) {
    // The qualified class name is the qualified interface name passed through
    // Generator.addDirImplementation, which gives the implementation class a name distinct from
    // its interface.
    String str = Generator.addDirImplementation(Generator.getJMIIdentifierQualified(association));
    return str;
  }

  /**
   * Get Association id: the qualified name of the association is resolved in its repository
   * and the MMR id of the found instance is returned.
   *
   * @param association JMI association
   * @return id of the association, or null if the qualified name cannot be resolved
   */
  public static String getAssociationId(Association association) {
    // qualified name
    String mofId = null;
    // The qualified name list is turned into a String array so the repository can resolve it
    // segment by segment.
    String[] qn = Utilities.getUtilities().getArray(association.getQualifiedName());
    // The cast requires the association to be an IMMRInstance; any other Association
    // implementation fails here with a ClassCastException.
    IMMRInstance mmri = ( (IMMRInstance) association).get___Repository().resolveQualifiedName(qn);
    if (mmri != null) {    
      // The id comes from the resolved repository instance, not from the association object passed
      // in; null is returned when resolution finds nothing.
      mofId = mmri.getMmrId();
    }    
    return mofId;
  }

  /**
   * Generates an Association template.
   * 
   * @param association provides Association input
   * @param noJavaDocs if true no JavaDocs are generated
   * @param generateInterfaces true, then we generate interfaces
   * @param generateLight if true, light code is generated
   * @return Java source code Association template
   */
  public JavaSource generateTemplate( 
      Association association, 
      boolean noJavaDocs,
      boolean generateInterfaces,
      boolean generateLight 
  ) {
    // The method label is used only when logging the error for an association without two ends.
    final String method = "generateTemplate(Association association,boolean noJavaDocs,boolean generateInterfaces)";    
    StringBuffer code = new StringBuffer(1000);
    JavaSource source = null;

    String javaInterfaceName = getJavaInterfaceName(association); 
    String javaInterfaceNameQualified = getJavaInterfaceNameQualified(association); 
    String javaClassName = getJavaClassName(association); 
    String javaClassNameQualified = getJavaClassNameQualified(association); 
    // Associations belonging to the MOF model itself later get a superclass from the MOF model
    // package instead of the generic one.
    boolean isGeneratingMOFModel = Generator.isPartOfMOFModel(association);    

    // Package, imports and JavaDoc annotation must precede the type declaration, so these calls
    // run before any header text is appended.
    Generator.generatePackageStatement(code, association, generateInterfaces);
    Generator.generateDefaultIncludes(code, generateLight);
    if (!noJavaDocs) {
      Generator.generateAnnotationTemplate(code, association);
    }
    
    if (generateInterfaces) code.append("public interface ");
    else code.append("public class ");

    if (generateInterfaces) {
      code.append(javaInterfaceName);
    }
    else {
      code.append(javaClassName);
    }
    
    if (generateInterfaces) {
      code.append(" extends javax.jmi.reflect.RefAssociation ");
    }
    else {
      // implements
      String nameSuperClass = "com.sap.ip.mmr.mof14.generic.RefAssociation";
      // Light mode swaps the MMR generic superclass for the javax.jmi.reflect.impl one and later
      // drops the MMR marker interfaces.
      if(generateLight) nameSuperClass = "javax.jmi.reflect.impl.RefAssociation";
      
      // The MOF model superclass overrides both generic choices, even in light mode; an
      // association whose identifier is A extends com.sap.ip.mmr.mof14.model.A passed through
      // addDirImplementation.
      if (isGeneratingMOFModel) {
        String className = getJavaClassName(association);
        nameSuperClass = "com.sap.ip.mmr.mof14.model."+className;
        nameSuperClass =  Generator.addDirImplementation(nameSuperClass);
      }

      if (!generateLight) { 
        // The trailing comma is completed by the qualified interface name appended next, so the
        // association's own interface always ends the implements list.
        code.append(" extends "+nameSuperClass+" implements com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IMMRAssociation,  ");
      }
      else code.append(" extends "+nameSuperClass+" implements ");
      code.append(javaInterfaceNameQualified);
    }
    code.append(" {");
    code.append(Utilities.SystemLineSeparator);

    if (!generateInterfaces) { // add class stuff
      code.append("");
      code.append(Utilities.SystemLineSeparator);
      code.append("// Java serialized version UID");
      code.append(Utilities.SystemLineSeparator);
      // The UID is the hashCode of the simple class name, so it stays stable as long as the name
      // does; a class named AB gets 65*31+66 = 2081, written as 2081L, and negative hashes give
      // negative literals.
      long svUid = javaClassName.hashCode();
      code.append("static final long serialVersionUID = "+svUid+"L;");
      code.append(Utilities.SystemLineSeparator);
      code.append("");
      code.append(Utilities.SystemLineSeparator);
    }

    // add class stuff
    if (generateInterfaces) {
      // Interfaces receive the qualified-name declarations, while classes receive the
      // RefAssociation declarations below; both branches never run together.
      Generator.generateTemplateQualifiedNames(code, association, javaInterfaceNameQualified);
    }

    if (!generateInterfaces) {
      Generator.generateTemplateRefAssociationDecl(code, association, javaClassName, generateLight);
    }

    // When the association has no content list, null is returned and all text built so far is
    // discarded, so callers must handle a null JavaSource.
    List contents = Generator.getAllContent(association);
    if (contents == null) return source;

    // add reference methods
    AssociationEnd aEnd1 = null, aEnd2 = null;
    ModelElement me;
    // Only the first two AssociationEnds in content order are kept; any further ends and all other
    // content elements are ignored, and this order decides which end uses querySecondEnd versus
    // queryFirstEnd.
    Iterator iter = contents.iterator();
    while (iter.hasNext()) {
      me = (ModelElement) iter.next();
      if (me instanceof AssociationEnd) {
        if (aEnd1 == null) aEnd1 = ( (AssociationEnd) me);
        else if (aEnd2 == null) aEnd2 = ( (AssociationEnd) me);
      }
    }   
    
    code.append(Utilities.SystemLineSeparator);                     
    code.append("// specific association methods");
    code.append(Utilities.SystemLineSeparator);
    
    // A class for the association named exactly Exposes gets no specific methods because its
    // supertype supplies them; the interface for it still declares them.
    if (!generateInterfaces && association.getName().compareTo("Exposes")==0) {
      code.append("// done by supertype");
    }
    else if (aEnd1 != null && aEnd2 != null) {
      // Both end types are resolved before any member is written, since every exists, get, add and
      // remove signature uses both.
      String aEnd1ClassName = Generator.getType( aEnd1.getType() ,  true);
      String aEnd2ClassName = Generator.getType( aEnd2.getType() ,  true);
      String aEnd1Name = Generator.getJMIIdentifier( aEnd1 );
      String aEnd2Name = Generator.getJMIIdentifier( aEnd2 );

      // change first character to uppercase
      String aEnd1NameU = Generator.convertFirstCharToUpper(aEnd1Name);
      String aEnd2NameU = Generator.convertFirstCharToUpper(aEnd2Name);

      // The container call and the association id appear only in non-light implementations; light
      // code calls querySecondEnd or queryFirstEnd inherited from its superclass directly.
      String methodGetContainer = "get___AssociationsContainer()";
      String assocId = getAssociationId(association);

      // exists <element1:Class1, element2:Class2>
      code.append("public boolean exists(");
      code.append(aEnd1ClassName);
      code.append(' ');
      code.append(aEnd1Name);
      code.append(", ");
      code.append(aEnd2ClassName);
      code.append(' ');
      code.append(aEnd2Name);
      code.append(")");
      if (generateInterfaces) { // interface
        code.append(";");
        code.append(Utilities.SystemLineSeparator);
      }
      else { // implementation
        code.append(Utilities.SystemLineSeparator);
        // The implementation of exists casts both arguments to RefObject and delegates to the
        // reflective refLinkExists.
        code.append(" { return refLinkExists((javax.jmi.reflect.RefObject)");
        code.append(aEnd1Name);
        code.append(", (javax.jmi.reflect.RefObject)");
        code.append(aEnd2Name);
        code.append("); } ");
      }
      code.append(Utilities.SystemLineSeparator);

      // get methods

      // case 1: get<aEnd1> - == 1
      // aEnd1NameU (upper case first character)
      if (aEnd1.getMultiplicity().getUpper() == 1  
            && aEnd1.isNavigable() // NAV
          ) {
        // With upper bound exactly 1, the getter named after end 1 takes an end-2 object and
        // returns a single end-1 object; upper bound 0 or a non-navigable end produces no getter.
        code.append("public ");
        code.append(aEnd1ClassName);
        code.append(" get");
        code.append(aEnd1NameU);
        code.append("(");
        code.append(aEnd2ClassName);
        code.append(' ');
        code.append(aEnd2Name);
        code.append(")");
        if (generateInterfaces) { // interface
          code.append(";");
          code.append(Utilities.SystemLineSeparator);
        }
        else { // implementation
          code.append(Utilities.SystemLineSeparator);
          // The generated body uses unqualified Collection and Iterator, which depend on the
          // imports written by generateDefaultIncludes.
          if(!generateLight) code.append(" { Collection col = "+methodGetContainer+".querySecondEnd(\""+assocId+"\", ");
          else code.append(" { Collection col = querySecondEnd(");
          code.append(aEnd2Name);  
          code.append(");");
          code.append(Utilities.SystemLineSeparator);
          code.append(aEnd1ClassName);
          code.append(" o = null;");
          code.append(Utilities.SystemLineSeparator);
          // The generated single-valued getter returns the first element of the query result, or
          // null when the result is null or empty.
          code.append("if (col != null && col.size() > 0) {");
          code.append(Utilities.SystemLineSeparator);
          code.append("  Iterator iter = col.iterator();");
          code.append(Utilities.SystemLineSeparator);
          code.append("  o = (");
          code.append(aEnd1ClassName);
          code.append(") iter.next();");
          code.append(Utilities.SystemLineSeparator);
          code.append("} else {");
          code.append("}"); 
          code.append(Utilities.SystemLineSeparator);
          code.append("return o;");
          code.append(Utilities.SystemLineSeparator);
          code.append("} ");
        }
        code.append(Utilities.SystemLineSeparator);
      }

      // case 2: get<aEnd1> - > 1 && not ordered
      // aEnd1NameU (upper case first character)
      if ((aEnd1.getMultiplicity().getUpper() < 0 || aEnd1.getMultiplicity().getUpper() > 1) && 
              !aEnd1.getMultiplicity().isOrdered() && 
              aEnd1.isNavigable() // NAV
          ) {
        // An upper bound above 1 or negative (unbounded) with an unordered end yields a getter
        // returning the raw Collection from querySecondEnd.
        code.append("public ");
        code.append("java.util.Collection");
        code.append(" get");
        code.append(aEnd1NameU);
        code.append("(");
        code.append(aEnd2ClassName);
        code.append(' ');
        code.append(aEnd2Name);
        code.append(")");
        if (generateInterfaces) { // interface
          code.append(";");
          code.append(Utilities.SystemLineSeparator);
        }
        else { // implementation
          code.append(Utilities.SystemLineSeparator);
          if(!generateLight) code.append(" { return "+methodGetContainer+".querySecondEnd(\""+assocId+"\", ");
          else code.append(" { return querySecondEnd(");
          code.append(aEnd2Name); 
          code.append("); } ");
        }
        code.append(Utilities.SystemLineSeparator);
      }

      // case 3: get<aEnd1> - > 1 && ordered
      // aEnd1NameU (upper case first character)
      if ((aEnd1.getMultiplicity().getUpper() < 0 || aEnd1.getMultiplicity().getUpper() > 1) && 
              aEnd1.getMultiplicity().isOrdered() && 
              aEnd1.isNavigable() // NAV
          ) {
        // Ordered many-valued ends differ from the unordered case only by the List return type and
        // the cast on the query result.
        code.append("public ");
        code.append("java.util.List");
        code.append(" get");
        code.append(aEnd1NameU);
        code.append("(");
        code.append(aEnd2ClassName);
        code.append(' ');
        code.append(aEnd2Name);
        code.append(")");
        if (generateInterfaces) { // interface
          code.append(";");
          code.append(Utilities.SystemLineSeparator);
        }
        else { // implementation
          code.append(Utilities.SystemLineSeparator);
          // The List cast in the generated code assumes the query returns a List for ordered ends;
          // otherwise the generated method throws ClassCastException when called.
          if(!generateLight) code.append(" { return (java.util.List) "+methodGetContainer+".querySecondEnd(\""+assocId+"\", ");
          else code.append(" { return (java.util.List) querySecondEnd(");
          code.append(aEnd2Name);   
          code.append("); } ");
        }
        code.append(Utilities.SystemLineSeparator);
      }

      // get<aEnd2>  - == 1
      // aEnd2NameU (upper case first character)
      if (aEnd2.getMultiplicity().getUpper() == 1 && aEnd2.isNavigable() // NAV
          ) {
        // Getters named after end 2 mirror those of end 1, taking an end-1 object and calling
        // queryFirstEnd instead of querySecondEnd.
        code.append("public ");
        code.append(aEnd2ClassName);
        code.append(" get");
        code.append(aEnd2NameU);
        code.append("(");
        code.append(aEnd1ClassName);
        code.append(' ');
        code.append(aEnd1Name);
        code.append(")");
        if (generateInterfaces) { // interface
          code.append(";");
          code.append(Utilities.SystemLineSeparator);
        }
        else { // implementation
          code.append(Utilities.SystemLineSeparator);
          if(!generateLight) code.append(" { Collection col = "+methodGetContainer+".queryFirstEnd(\""+assocId+"\", ");
          else code.append(" { Collection col = queryFirstEnd(");
          code.append(aEnd1Name);  
          code.append(");");
          code.append(Utilities.SystemLineSeparator);
          code.append(aEnd2ClassName);
          code.append(" o = null;");
          code.append(Utilities.SystemLineSeparator);
          code.append("if (col != null && col.size() > 0) {");
          code.append(Utilities.SystemLineSeparator);
          code.append("  Iterator iter = col.iterator();");
          code.append(Utilities.SystemLineSeparator);
          code.append("  o = (");
          code.append(aEnd2ClassName);
          code.append(") iter.next();");
          code.append(Utilities.SystemLineSeparator);
          code.append("}"); 
          code.append(Utilities.SystemLineSeparator);
          code.append("return o;");
          code.append(Utilities.SystemLineSeparator);
          code.append("} ");
        }
        code.append(Utilities.SystemLineSeparator);
      }
      // get<aEnd2> - > 1 && not ordered
      // aEnd2NameU (upper case first character)
      if ((aEnd2.getMultiplicity().getUpper() < 0 || aEnd2.getMultiplicity().getUpper() > 1) && 
               !aEnd2.getMultiplicity().isOrdered() && 
               aEnd2.isNavigable() // NAV
          ) {
        // Unbounded or above-1 unordered end 2 returns the Collection from queryFirstEnd
        // unchanged.
        code.append("public ");
        code.append("java.util.Collection");
        code.append(" get");
        code.append(aEnd2NameU);
        code.append("(");
        code.append(aEnd1ClassName);
        code.append(' ');
        code.append(aEnd1Name);
        code.append(")");
        if (generateInterfaces) { // interface
          code.append(";");
          code.append(Utilities.SystemLineSeparator);
        }
        else { // implementation
          code.append(Utilities.SystemLineSeparator);
          if(!generateLight) code.append(" { return "+methodGetContainer+".queryFirstEnd(\""+assocId+"\", ");
          else code.append(" { return queryFirstEnd(");
          code.append(aEnd1Name);  
          code.append("); } ");
        }
        code.append(Utilities.SystemLineSeparator);
      }

      // get<aEnd2> - > 1 && ordered
      // aEnd2NameU (upper case first character)
      if ((aEnd2.getMultiplicity().getUpper() < 0 || aEnd2.getMultiplicity().getUpper() > 1) && 
              aEnd2.getMultiplicity().isOrdered() && 
              aEnd2.isNavigable() // NAV
          ) {
        // Ordered many-valued end 2 gets a List getter; for example upper -1 and ordered gives
        // public java.util.List getY(T1 x).
        code.append("public ");
        code.append("java.util.List");
        code.append(" get");
        code.append(aEnd2NameU);
        code.append("(");
        code.append(aEnd1ClassName);
        code.append(' ');
        code.append(aEnd1Name);
        code.append(")");
        if (generateInterfaces) { // interface
          code.append(";");
          code.append(Utilities.SystemLineSeparator);
        }
        else { // implementation
          code.append(Utilities.SystemLineSeparator);
          if(!generateLight) code.append(" { return (java.util.List) "+methodGetContainer+".queryFirstEnd(\""+assocId+"\", ");
          else code.append(" { return (java.util.List) queryFirstEnd(");
          code.append(aEnd1Name);  
          code.append("); } ");
        }
        code.append(Utilities.SystemLineSeparator);
      }

      // add <element1:Class1, element2:Class2>
      if (aEnd1.isChangeable() && aEnd2.isChangeable()) {
        // add is generated only when both ends are changeable and delegates to refAddLink with
        // both arguments cast to RefObject.
        code.append("public boolean add(");
        code.append(aEnd1ClassName);
        code.append(' ');
        code.append(aEnd1Name);
        code.append(", ");
        code.append(aEnd2ClassName);
        code.append(' ');
        code.append(aEnd2Name);
        code.append(")");
        if (generateInterfaces) { // interface
          code.append(";");
          code.append(Utilities.SystemLineSeparator);
        }
        else { // implementation
          code.append(Utilities.SystemLineSeparator);
          code.append(" { return refAddLink((javax.jmi.reflect.RefObject)");
          code.append(aEnd1Name);
          code.append(", (javax.jmi.reflect.RefObject)");
          code.append(aEnd2Name);
          code.append("); } ");
        }
        code.append(Utilities.SystemLineSeparator);
      }
      // remove <element1:Class1, element2:Class2>
      if (aEnd1.isChangeable() && aEnd2.isChangeable()) {
        // remove uses the same changeability rule as add, so the two members are always generated
        // together or not at all.
        code.append("public boolean remove(");
        code.append(aEnd1ClassName);
        code.append(' ');
        code.append(aEnd1Name);
        code.append(", ");
        code.append(aEnd2ClassName);
        code.append(' ');
        code.append(aEnd2Name);
        code.append(")");
        if (generateInterfaces) { // interface
          code.append(";");
          code.append(Utilities.SystemLineSeparator);
        }
        else { // implementation
          code.append(Utilities.SystemLineSeparator);
          code.append(" { return refRemoveLink((javax.jmi.reflect.RefObject)");
          code.append(aEnd1Name);
          code.append(", (javax.jmi.reflect.RefObject)");
          code.append(aEnd2Name);
          code.append("); } ");
        }
        code.append(Utilities.SystemLineSeparator);
      }
    }
    else { // error    
      // Fewer than two ends leaves the type without specific methods; the log passes the
      // association and both ends, either of which may be null.
      Repository.getCategory().errorT( location, method, MMRResourceAccessor.getInstance().getMessageText( "2504" ), new Object[] { association, aEnd1, aEnd2} );
    }

    code.append(Utilities.SystemLineSeparator);

    if (!generateInterfaces) {  // add class stuff (refAssociationImpl)
      // A fresh CodeContainer collects the RefAssociation implementation members; its toString
      // renders methods then templates, placed just before the closing brace.
      CodeContainer cc = new CodeContainer();
      Generator.generateTemplateRefAssociation(cc, association, javaClassName, generateLight);
      code.append( cc.toString() );
    }

    code.append("}");
    code.append(Utilities.SystemLineSeparator);
    
    // The JavaSource name matches the declared type, qualified interface name for interfaces and
    // implementation class name for classes, so the two outputs never collide.
    if (generateInterfaces) source = new JavaSource(javaInterfaceNameQualified);
    else source = new JavaSource(javaClassNameQualified);
    source.setSourceCode(code.toString());
        
    return source;
  }

  
}
