package com.sap.ip.mmr.generate.jmi;

import com.sap.ip.mmr.foundation.JavaSource;
import com.sap.ip.mmr.foundation.Utilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jmi.model.ModelElement;
import javax.jmi.model.StructureField;
import javax.jmi.model.StructureType;

/**
* Generates the interface and implementation class source code of a JMI structure type.
* <P>
*/
public class GeneratorStructureType {
    
    /**
     * The interface and the class share one simple name. They differ only by package, through
     * addDirImplementation on the qualified class name.
     */
    public static String getJavaInterfaceName(StructureType structureType) {
        return Generator.getJMIIdentifier(structureType);
    }
    
    public static String getJavaInterfaceNameQualified(StructureType structureType) {
        return Generator.getJMIIdentifierQualified(structureType);
    }
    public static String getJavaClassName(StructureType structureType) {
        return Generator.getJMIIdentifier(structureType);
    }
    
    public static String getJavaClassNameQualified(StructureType structureType) {
        return Generator.addDirImplementation(Generator.getJMIIdentifierQualified(structureType));
    }
    
    /**
	 * Generates the (repository) STRUCTURE TYPE specific operations.<BR>
	 * Generate the standard structure type related operations as well as the
	 * framework specific structure type related framework operations.
	 * 
	 * @param structureType
	 *            structure type to be processed
	 * @param noJavaDocs
	 *            when true then no annotation comments are generated
	 * @param generateInterfaces
	 *            when true then generate interfaces, otherwise implementation
	 *            classes
	 * @return the java generator source of the generated code
	 */

    public JavaSource generateTemplate(StructureType structureType,boolean noJavaDocs, boolean generateInterfaces) {
        // The capacity is only an initial size; the buffer grows as needed.
        StringBuffer code = new StringBuffer(1000);
        
        String javaInterfaceName = getJavaInterfaceName(structureType);
        String javaInterfaceNameQualified = getJavaInterfaceNameQualified(structureType);
        String javaClassName = getJavaClassName(structureType);
        String javaClassNameQualified= getJavaClassNameQualified(structureType);
        
        // Create the package name
        Generator.generatePackageStatement(code,structureType,generateInterfaces);
        
        // Generate annotations
        if (!noJavaDocs){
            Generator.generateAnnotationTemplate(code,structureType);
        }
        
        // Generate class or interface definition
        if(generateInterfaces){
            code.append("public interface ");
            code.append(javaInterfaceName);
        }else{
            code.append("public class ");
            code.append(javaClassName);
        }
        
        // Generate supertypes definition
        if(generateInterfaces){
            // The class implements the fully qualified interface name because its own simple name
            // is the same as the interface's.
            code.append(" extends javax.jmi.reflect.RefStruct ");
        }else{
            code.append(" implements ");
            code.append(javaInterfaceNameQualified);
        }
        
        // start the class
        code.append(" {");
        code.append(Utilities.SystemLineSeparator);
        code.append(Utilities.SystemLineSeparator);
        
        // general section
        if(generateInterfaces){
            // Qualified names
            Generator.generateTemplateQualifiedNames(code,structureType,javaInterfaceNameQualified);
        }
        
        // collect the structure all fields
        ArrayList fields = new ArrayList();
        // Fields are collected once, so every section below uses the same order. getAllContent's
        // order decides the constructor parameter order and the refFieldNames order. Contents that
        // are not StructureFields are skipped.
        Iterator iter = Generator.getAllContent(structureType).iterator();
        while (iter.hasNext()) {
            ModelElement me = (ModelElement) iter.next();
	        if (me instanceof StructureField){
	            StructureField sf = (StructureField) me;
	            // Each field carries three names, each with its own use. The model name appears in
	            // reflective strings, the JMI identifier in Java identifiers, and the classifier
	            // in accessor naming. The type depends on generateInterfaces.
	            AttributeWithType awt = new AttributeWithType(sf.getName(),Generator.getType(sf.getType(),generateInterfaces));
	            awt.setIdentifierJmi(Generator.getJMIIdentifier(sf));
	            awt.setClassifier(sf.getType());
	            fields.add(awt);
	        }
        }
        
        
        // fields
        // only implementation classifier
        if(!generateInterfaces) {
            code.append("// structure fields");code.append(Utilities.SystemLineSeparator);
            
            iter = fields.iterator();
	        while (iter.hasNext()) {
	            AttributeWithType awt = (AttributeWithType) iter.next();
	            
	            // Each field gets a private variable, followed straight away by its XML getter and
	            // setter.
	            code.append("private " + awt.getType() + " " + Generator.composeVariableName(awt.getIdentifierJmi(),false)+";");
	            code.append(Utilities.SystemLineSeparator);
	            generateXMLSerializeTemplate(code,awt);
	        }
        code.append(Utilities.SystemLineSeparator);
        }
        
        // Constructors (for the framework)
        if(!generateInterfaces) {
            code.append("// constructors");code.append(Utilities.SystemLineSeparator);
            
            // STANDARD JAVA CONSTRUCTOR
            code.append("public ");
            code.append(javaClassName);
            // The no-arg constructor leaves every field at its Java default.
            code.append("() {}");code.append(Utilities.SystemLineSeparator);
            
            // FRAMEWORK CONSTRUCTOR
            code.append("public ");
            code.append(javaClassName);
            { // parameters
                // The repository parameter is accepted but not stored.
                code.append("(");code.append("com.sap.ip.mmr.IRepository repository");code.append(") {}");code.append(Utilities.SystemLineSeparator);
            }
            
            
            // STANDARD JAVA CONSTRUCTOR (with parameters)
            code.append("public ");
            code.append(javaClassName);
            { // parameters
                // A comma is written only between parameters. For example, fields a and b give
                // "(Ta a, Tb b)".
                code.append("("); iter = fields.iterator();
		        while (iter.hasNext()) {
		            AttributeWithType awt = (AttributeWithType) iter.next();
		            // The parameter name is the JMI identifier with its first character lowered.
		            // The assignment below has no "this." prefix, so it relies on this name
		            // differing from composeVariableName's result.
		            String paramName = Generator.convertFirstCharToLower(awt.getIdentifierJmi());
		            code.append(awt.getType());code.append(" ");code.append(paramName);if (iter.hasNext()) code.append(", ");
		        }
		        code.append(") {"); code.append(Utilities.SystemLineSeparator);
                iter = fields.iterator();
		        while (iter.hasNext()) {
		            AttributeWithType awt = (AttributeWithType) iter.next();
		            String variable = Generator.composeVariableName(awt.getIdentifierJmi(),false);
		            String paramName = Generator.convertFirstCharToLower(awt.getIdentifierJmi());
		            code.append("  ");
		            code.append(variable);code.append(" = ");code.append(paramName);code.append(";");code.append(Utilities.SystemLineSeparator);
		        }
                code.append("}");code.append(Utilities.SystemLineSeparator);
            }
            
            
            // FRAMEWORK CONSTRUCTOR (with parameters)
            code.append("public ");
            code.append(javaClassName);
            { // parameters
                // The repository always comes first, and each field is prefixed with ", ". For
                // example, one field a gives "(com.sap.ip.mmr.IRepository repository, Ta a)".
                code.append("("); code.append("com.sap.ip.mmr.IRepository repository");
                iter = fields.iterator();
		        while (iter.hasNext()) {
		            AttributeWithType awt = (AttributeWithType) iter.next();
		            String paramName = Generator.convertFirstCharToLower(awt.getIdentifierJmi());
		            code.append(", ");code.append(awt.getType());code.append(" ");code.append(paramName);
		        }
		        code.append(") {"); code.append(Utilities.SystemLineSeparator);
                iter = fields.iterator();
		        while (iter.hasNext()) {
		            AttributeWithType awt = (AttributeWithType) iter.next();		            
		            String variable = Generator.composeVariableName(awt.getIdentifierJmi(),false);
		            String paramName = Generator.convertFirstCharToLower(awt.getIdentifierJmi());
		            code.append("  ");
		            code.append(variable);code.append(" = ");code.append(paramName);code.append(";");code.append(Utilities.SystemLineSeparator);
		        }
                code.append("}");code.append(Utilities.SystemLineSeparator);
            }
            code.append(Utilities.SystemLineSeparator);
            
        }
        
        // specific section (structure specific accessor methods)
        generateTemplateSpecific(fields,code,generateInterfaces);
        
        // reflective section (implementation classes only)
        generateTemplateRef(fields,code,structureType,generateInterfaces);
        
        
        // end the class
        code.append("}");
        code.append(Utilities.SystemLineSeparator);

        
        JavaSource source = null;
        // The JavaSource name must match the declaration emitted above: the interface name or the
        // implementation class name.
        if (generateInterfaces){
	        source = new JavaSource(javaInterfaceNameQualified);
        }else{
            source = new JavaSource(javaClassNameQualified);
        }
        source.setSourceCode(code.toString());
        
        return source;
    }
    
    
    // Specific Section
    /**
	 * Generates the accessor methods
	 * 
	 * @param fields
	 *            the field list of structure fields to be processed
	 * @param code
	 *            the target string buffer to which the code is added
	 * @param generateInterfaces
	 *            when true then generate interfaces, otherwise implementation
	 *            classes
	 */

    private void generateTemplateSpecific(List fields, StringBuffer code,boolean generateInterfaces) {
        // Lines are buffered here and written in one go by Generator.addToCode.
        ArrayList lines = new ArrayList(100);
        lines.add("// structure type specific methods");
        
		Iterator iter = fields.iterator();
		while (iter.hasNext()) {
		    AttributeWithType awt = (AttributeWithType) iter.next();
		
		    String end = ";";
		    if (!generateInterfaces) {
		        end = " {";
		    }
		    
		    // The interface and the class derive the accessor name identically, with multiplicity
		    // 1, so their signatures match. Only the terminator differs: ";" in the interface, "
		    // {" in the class.
		    lines.add("public " + awt.getType() + " " + GeneratorAttributeTemplate.getAccessorName(awt.getIdentifierJmi(),1,awt.getClassifier()) + "()" + end);
		    
		    if (!generateInterfaces) {
		        lines.add("  return " + Generator.composeVariableName(awt.getIdentifierJmi(),false) + ";");
		        lines.add("}");
		    }
		    lines.add("");
		}
		
        Generator.addToCode(code,lines);
    }
    
    // Reflective Section
    /**
	 * Generates the reflective methods.
	 * 
	 * @param fields
	 *            the field list of structure fields to be processed
	 * @param code
	 *            the target string buffer to which the code is added
	 * @param structureType
	 *            structure type to be processed
	 * @param generateInterfaces
	 *            when true then generate interfaces, otherwise implementation
	 *            classes
	 */

    private void generateTemplateRef(List fields, StringBuffer code,StructureType structureType,boolean generateInterfaces) {
        
        // only implementation classes get reflective methods
        if (generateInterfaces) {
	            // Interfaces rely on RefStruct for these methods. Only implementation classes get
	            // bodies.
	            return;
	    }
        
        
        ArrayList lines = new ArrayList(100);
        
        lines.add("// structure type reflective methods");
        
        // method: refFieldNames
	    lines.add("public java.util.List refFieldNames() {");
	    lines.add("  java.util.List list = new java.util.ArrayList(" + fields.size() + ");");
		Iterator iter = fields.iterator();
		while (iter.hasNext()) {
		    AttributeWithType awt = (AttributeWithType) iter.next();
		    String fieldName = awt.getName();
	        // refGetValue and equals use the same checkName(name, true) strings, so all three must
	        // stay in step.
	        lines.add("  list.add(\"" + Generator.checkName(fieldName,true) + "\");");
		}
	    lines.add("  return list;");
	    lines.add("}");
        
        
        // method: refGetValue
	    lines.add("public java.lang.Object refGetValue(java.lang.String fieldName) {");
	    
		// The first field opens the chain with "if" and later fields add "else if". This lets the
		// closing "else" attach to the whole chain.
		boolean flag = false;
		iter = fields.iterator();
		while (iter.hasNext()) {
		    AttributeWithType awt = (AttributeWithType) iter.next();
		
		    String cmp = "fieldName.compareTo(\"" + Generator.checkName(awt.getName(),true) + "\") == 0";
		    String ret = "  return " + Generator.getJavaTypeAsObject(awt.getType(),Generator.composeVariableName(awt.getIdentifierJmi(),false)) + ";";
		    if (!flag) {
		        lines.add("if (" + cmp + ") {");
		        lines.add(ret);
		        flag = true;
		    }
		    else {
		        lines.add("else if (" + cmp + ") {");
		        lines.add(ret);
		    }
		    lines.add("}");
		}
	    
	    // An unknown field name returns null instead of throwing.
	    lines.add("else {");
	    lines.add("  return null;");
	    lines.add("}");
        lines.add("}");
        
        
        // method: refTypeName
        String qns = Utilities.getUtilities().encodeQualifiedName(structureType.getQualifiedName());

	    lines.add("public java.util.List refTypeName() {");
	    lines.add(" return com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeQualifiedName(\"" + qns + "\");");
	    lines.add("}");
        
        
        // method: equals
	    lines.add("public boolean equals(java.lang.Object other) {");
	    lines.add("  if (other == null) {");
	    lines.add("     return false;");
	    lines.add("  }");
	    lines.add("  if (!(other instanceof javax.jmi.reflect.RefStruct)) {");
	    lines.add("     return false;");
	    lines.add("  }");
	    lines.add("  javax.jmi.reflect.RefStruct rs = (javax.jmi.reflect.RefStruct) other;");
	    // Classes are compared by name, not by Class object. An instance of a different RefStruct
	    // implementation, or of a subclass, is never equal.
	    lines.add("  if (getClass().getName().compareTo(rs.getClass().getName()) != 0) {");
	    lines.add("     return false;");
	    lines.add("  }");
	    
		iter = fields.iterator();
		while (iter.hasNext()) {
		    AttributeWithType awt = (AttributeWithType) iter.next();
		    
		    String var = Generator.getJavaTypeAsObject(awt.getType(),Generator.composeVariableName(awt.getIdentifierJmi(),false));
		    
	        // Each field is compared against rs.refGetValue under its model name. Two nulls count
	        // as equal.
	        lines.add("  if (" + var + " == null && rs.refGetValue(\"" + Generator.checkName(awt.getName(),true) + "\") != null) {");
	        lines.add("     return false;");
	        lines.add("  }");
	        lines.add("  if (" + var + " != null && !(" + var + ".equals(rs.refGetValue(\"" + Generator.checkName(awt.getName(),true) + "\")))) {");
	        lines.add("     return false;");
	        lines.add("  }");
		}
	    lines.add("  return true;");
	    lines.add("}");
	    
	    // method: hashCode
	    lines.add("public int hashCode() {");
	    lines.add("  int hash = 0;");
		iter = fields.iterator();
		while (iter.hasNext()) {
		    AttributeWithType awt = (AttributeWithType) iter.next();
		    String var = Generator.getJavaTypeAsObject(awt.getType(),Generator.composeVariableName(awt.getIdentifierJmi(),false));
		    lines.add("  hash = 31 * hash + (" + var + " == null ? 0 : " + var + ".hashCode());");
		}
	    lines.add("  return hash;");
	    lines.add("}");
        
        
        Generator.addToCode(code,lines);
    }
    
    
    /**
	 * Generates xml serialize methods (getters/setters , used for example in XML serialization).<BR>
	 * The method creates the related method specific part of the resulting operation.<BR>
	 * The method does not create comment JavaDocs.
	 * 
	 * @param code
	 *            the target string buffer to which the code is added
	 * @param awt
	 *            wrapper to be processed
	 */
    
    private void generateXMLSerializeTemplate(StringBuffer code,AttributeWithType awt) {
    	// The XML accessors use the variable name verbatim after get/set. They therefore stay
    	// distinct from the structure accessors built by getAccessorName.
    	String variableName = Generator.composeVariableName(awt.getIdentifierJmi(),false);
    	String type = awt.getType();
        //getter
        code.append("// XML serialization");code.append(Utilities.SystemLineSeparator);
        code.append("public "+type+" get" + variableName +"() {");code.append(Utilities.SystemLineSeparator);
        code.append("      return " + variableName + ";");code.append(Utilities.SystemLineSeparator);
	    code.append("}");code.append(Utilities.SystemLineSeparator);
	    //setter
	    code.append("public void set" + variableName +"("+type+" "+variableName+") {");code.append(Utilities.SystemLineSeparator);
	    // "this." is required because the setter parameter has the same name as the field.
	    code.append("      this." + variableName + " = "+variableName+";");code.append(Utilities.SystemLineSeparator);
	    code.append("}");code.append(Utilities.SystemLineSeparator);
    }
    
}
