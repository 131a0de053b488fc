/*
 * Builds the Java source text for a JMI enumeration type in one StringBuffer and returns it as a
 * JavaSource named after the type it declares. In interface mode the output is an empty interface
 * extending RefEnum. In class mode it is a final class, named as the interface plus "Enum", that
 * implements that interface. The class gets a serialVersionUID, qualified-name members from
 * Generator, and the body that generateTemplateEnumClass writes through Generator.addToCode. The
 * static name helpers keep interface and class names consistent.
 */
package com.sap.ip.mmr.generate.jmi;

import com.sap.ip.mmr.foundation.JavaSource;
import com.sap.ip.mmr.foundation.Utilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.jmi.model.EnumerationType;

/**
 * Generates the Java source template for a JMI enumeration type.
 */
public class GeneratorEnumerationType {

    public static String getJavaInterfaceName(EnumerationType enumerationType) {
        return Generator.getJMIIdentifier (enumerationType);
    }
    public static String getJavaInterfaceNameQualified(EnumerationType enumerationType) {
      return Generator.getJMIIdentifierQualified(enumerationType);
    }

    
    /**
     * The class name is the interface name with an "Enum" suffix, e.g. Color gives ColorEnum. The
     * qualified form follows the same rule, so the class always pairs with its interface.
     */
    public static String getJavaClassName (EnumerationType enumerationType) {
      return getJavaInterfaceName(enumerationType) + "Enum";
    }
    public static String getJavaClassNameQualified (EnumerationType enumerationType) {
      return getJavaInterfaceNameQualified(enumerationType) + "Enum";
    }

    
    public JavaSource generateTemplate(EnumerationType enumerationType, boolean noJavaDocs, boolean generateInterfaces, boolean generateLight) {
        StringBuffer code = new StringBuffer(1000);
    
        String javaInterfaceName = getJavaInterfaceName(enumerationType);
        String javaInterfaceNameQualified = getJavaInterfaceNameQualified(enumerationType); 
        
        String javaClassName = getJavaClassName (enumerationType);
        String javaClassNameQualified = getJavaClassNameQualified (enumerationType);
        
        Generator.generatePackageStatement(code, enumerationType, true);
    
        Generator.generateDefaultIncludes(code, generateLight);
    
        if(!noJavaDocs) {
            Generator.generateAnnotationTemplate(code, enumerationType);
        }
        if ( generateInterfaces == true ) {
          code.append("public interface ");
          code.append(javaInterfaceName);
        } else {
          code.append("public final class ");
          code.append(javaClassName);
        }
        
        // The generated class implements the qualified interface name, so it compiles only
        // alongside the source made in interface mode.
        if ( generateInterfaces == true ) {
          code.append(" extends javax.jmi.reflect.RefEnum ");
        } else {
          code.append(" implements ");
          code.append(javaInterfaceNameQualified);
        }
        code.append(" {");
        code.append(Utilities.SystemLineSeparator);
        
        if ( generateInterfaces == false ) {
          code.append("");  code.append(Utilities.SystemLineSeparator);
          code.append("// Java serialized version UID");  code.append(Utilities.SystemLineSeparator);
          // The UID is the int String.hashCode of the simple class name widened to long. The same
          // class name always yields the same UID, and the value may be negative.
          long svUid = javaClassName.hashCode();
          code.append("static final long serialVersionUID = " + svUid + "L;");  code.append(Utilities.SystemLineSeparator);
          code.append("");  code.append(Utilities.SystemLineSeparator);
        }
        
        if ( generateInterfaces == false ) {
            Generator.generateTemplateQualifiedNames(code, enumerationType, javaInterfaceNameQualified);
        }
    
        if ( generateInterfaces == false ) {
          generateTemplateEnumClass(enumerationType, code, javaClassName, javaClassNameQualified, javaInterfaceNameQualified);
        }

        code.append("}");
        code.append(Utilities.SystemLineSeparator);
        
        
        // The JavaSource name matches the type just declared, either the interface or the Enum
        // class.
        JavaSource source = null;
        if ( generateInterfaces == true ) {
            source = new JavaSource(javaInterfaceNameQualified);
        } else {
            source = new JavaSource(javaClassNameQualified);
        }
        source.setSourceCode(code.toString());
    
        return source;
    }

 
    /**
     * Collects the class body as lines in a fixed order: constants, fields, static block,
     * constructor, then methods. The literal constants come before forName, which refers to them
     * by name.
     */
    private void generateTemplateEnumClass(EnumerationType enumerationType, StringBuffer code, String javaClassName, String javaClassNameQualified, String javaInterfaceNameQualified) {
      // constants
      ArrayList lines = new ArrayList();
      lines.add("// enumeration literals");
      // Each trimmed label yields both the constant name, through correctConstant, and the literal
      // string kept by that constant. The labels are read again below for forName, so both passes
      // must see the same set.
      for( Iterator iter = Generator.getAllEnumrationLabels(enumerationType).iterator(); iter.hasNext();) {
        String label = (String) iter.next(); label = label.trim();
        lines.add("public static final "+javaClassNameQualified+" "+Generator.correctConstant(label)+" = new "+javaClassNameQualified+"(\""+label+"\");" );
      }
  
      lines.add("");
      lines.add("private static final java.util.List typeName;");
      lines.add("private final java.lang.String literalName;");
      lines.add("");
      // static initializer
      lines.add("static {" );
      lines.add("  java.util.ArrayList temp = new java.util.ArrayList();" );
      // Each segment of the qualified name becomes a string literal in the static block. As a
      // result, refTypeName returns one shared list per class.
      for( Iterator iter = enumerationType.getQualifiedName().iterator(); iter.hasNext(); ) {
        String name = (String) iter.next();
        lines.add("  temp.add(\""+name+"\");" );
      }
      lines.add("  typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);" );
      lines.add("}" );
      lines.add("");
      // constructor
      lines.add("private "+javaClassName+"(java.lang.String literalName) {");
      lines.add("  this.literalName = literalName;");
      lines.add("}");
      lines.add("");

      lines.add("public java.lang.String toString() {");
      lines.add("  return literalName;");
      lines.add("}");
      lines.add("");

      // Enum interface: forName(String)
      lines.add("public static "+javaInterfaceNameQualified+" forName(java.lang.String value) {");
      Collection labels = Generator.getAllEnumrationLabels(enumerationType);
      for( Iterator iter = labels.iterator(); iter.hasNext(); ) {
        String label = ((String) iter.next()).trim();
        // forName tests the value against each constant's literalName in label order. It returns
        // the first match or throws IllegalArgumentException when none matches.
        lines.add("  if(value.equals("+Generator.correctConstant(label)+".literalName)) return "+Generator.correctConstant(label)+";");
      }
      lines.add("   throw new IllegalArgumentException(\"This enumeration label is not defined: \"+value);");
      lines.add("}");
      lines.add("");

      // Enum interface: refTypeName()
      lines.add("public java.util.List refTypeName() {");
      lines.add("  return typeName;");
      lines.add("}");
      lines.add("");

      // hashCode uses only literalName, matching equals, which compares literal strings across
      // different implementations.
      lines.add("public int hashCode() {");
      lines.add("  return literalName.hashCode();");
      lines.add("}");
      lines.add("");

      lines.add("public boolean equals(java.lang.Object o) {");
      // Objects of this class compare by identity. Other implementations of the interface compare
      // by literal. Any other RefEnum must match both the type-name list and the literal.
      lines.add("  if (o instanceof "+ javaClassNameQualified + ") return (o == this);");
      lines.add("  else if (o instanceof "+javaInterfaceNameQualified+") return (o.toString().equals(literalName));");
      lines.add("  else return ((o instanceof javax.jmi.reflect.RefEnum) && ((javax.jmi.reflect.RefEnum) o).refTypeName().equals(typeName) && o.toString().equals(literalName));");
      lines.add("}");
      lines.add("");

      // readResolve swaps a deserialized object for the matching constant through forName, so
      // identity equality still holds. An unknown literal is rethrown as InvalidObjectException
      // with the original as its cause.
      lines.add("protected java.lang.Object readResolve() throws java.io.ObjectStreamException {");
      lines.add("  try {");
      lines.add("    return forName(literalName);");
      lines.add("  } catch(IllegalArgumentException iae) {");
      lines.add("    java.io.InvalidObjectException ioe = new java.io.InvalidObjectException(iae.getMessage());");
      lines.add("    ioe.initCause(iae);");
      lines.add("    throw ioe;");
      lines.add("  }");
      lines.add("}");
      lines.add("");

      Generator.addToCode( code, lines );
    }
}
