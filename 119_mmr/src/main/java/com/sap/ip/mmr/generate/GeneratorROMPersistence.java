/*
 * Turns a collection of repository model elements and a map of their association records into Java
 * source text for a persistence class. generateCode collects code lines for an initInstances
 * method (one constructor call, setMmrId and addInstance per element) and an initAssociations
 * method (one decodeAssocXML and addAssociation per record). It adds a single closing brace and
 * appends everything after a template text loaded through the repository filesystem. Because only
 * that one brace is added after the two methods, the template has to open the class body. Elements
 * whose meta object is none of the handled MOF kinds are reported on standard error and skipped.
 */
package com.sap.ip.mmr.generate;

import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.ip.mmr.generate.jmi.Generator;
import com.sap.ip.mmr.generate.jmi.GeneratorAssociation;
import com.sap.ip.mmr.generate.jmi.GeneratorDataType;
import com.sap.ip.mmr.generate.jmi.GeneratorEnumerationType;
import com.sap.ip.mmr.generate.jmi.GeneratorException;
import com.sap.ip.mmr.generate.jmi.GeneratorInstance;
import com.sap.ip.mmr.generate.jmi.GeneratorPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.model.Association;
import javax.jmi.model.Attribute;
import javax.jmi.model.Classifier;
import javax.jmi.model.DataType;
import javax.jmi.model.EnumerationType;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.MofException;
import javax.jmi.model.MofPackage;
import javax.jmi.model.MultiplicityType;
import javax.jmi.model.PrimitiveType;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.VisibilityKindEnum;
import javax.jmi.reflect.RefObject;

/**
 * Holds no state; every generateCode call builds fresh lists and buffers, so one instance can be
 * reused.
 */
public class GeneratorROMPersistence
{
    public GeneratorROMPersistence()
    {
    }

    /**
     * Generates the source code of the persistence class from the code template,
     * the given instances and the given associations.
     */
    public String generateCode(Collection allInstances, Map allAssociationsOfObjects)
    {
        // Lines of the two generated methods in output order; the "}" added after them closes the
        // class that the template opens.
        List code = new ArrayList();

        generateInitInstances(code, allInstances);

        //
        // generate for all AssociationsOfObjects
        // a call to addAssociation(IAssociationsOfObject, String)

        generateInitAssociations(code, allAssociationsOfObjects);

        code.add("}");

        StringBuffer b = new StringBuffer();

        // The template text comes first in the result, and Generator.addToCode then appends the
        // collected lines after it.
        String codeTemplate = RepositoryServer.getRepositoryFS().getResourceAsString("com/sap/ip/mmr/generate/GeneratorROMPersistenceTemplate.txt", true, null);

        b.append(codeTemplate);

        Generator.addToCode(b, code);

        return b.toString();
    }

    /**
     * Generates the code for the method initInstances.
     */
    private void generateInitInstances(List code, Collection instances)
    {
        code.add("private void initInstances() {");
        // A single local variable me is declared once and reassigned by every generated instance
        // block.
        code.add("   javax.jmi.model.ModelElement me = null;");

        Iterator iter = instances.iterator();
        while (iter.hasNext())
        {
            // Every entry of the collection must be a ModelElement; any other type fails with
            // ClassCastException here.
            ModelElement me = (ModelElement)iter.next();

            generateInitInstance(code, me);
        }

        code.add("}");
    }

    /**
     * Generates the creation of the instance and a call to addInstance(IMMRInstance, String)
     *
     * @param code
     *            strings of code will be added to this parameter
     * @param modelElement
     *            the instance for which the call will be generated
     */
    private void generateInitInstance(List code, ModelElement modelElement)
    {
        StringBuffer b = new StringBuffer();

        //
        // START:
        // me = new JavaClass(repository, ... some attributes ... );
        //

        b.append("   me = new ");

        // The meta object selects the generator that names the Java implementation class. The
        // checks run in this order, so an EnumerationType, which is also a DataType in MOF, is
        // matched before the DataType branch.
        RefObject refMetaObject = modelElement.refMetaObject();

        String className = null;
        if (refMetaObject instanceof MofClass) {
            className = GeneratorInstance.getJavaClassNameQualified((MofClass)refMetaObject);
        }
        else if (refMetaObject instanceof Association) {
            className = GeneratorAssociation.getJavaClassNameQualified((Association)refMetaObject);
        }
        else if (refMetaObject instanceof EnumerationType) {
            className = GeneratorEnumerationType.getJavaClassNameQualified((EnumerationType)refMetaObject);
        }
        else if (refMetaObject instanceof MofException) {
            className = GeneratorException.getJavaClassNameQualified((MofException)refMetaObject);
        }
        else if (refMetaObject instanceof MofPackage) {
            className = GeneratorPackage.getJavaClassNameQualified((MofPackage)refMetaObject);
        }
        else if (refMetaObject instanceof DataType) {
            className = GeneratorDataType.getJavaClassNameQualified((DataType)refMetaObject);
        }
        else {
            // The partly built line in b is dropped, so no constructor, setMmrId or addInstance
            // line is generated for this element.
            System.err.println("??? " + modelElement);
            return;
        }

        // MOF elements are created as the repository's own MOF implementation, the default prefix
        // of GenerateROMPersistence (the repository falls back to it without javax.jmi.model.impl).
        b.append(className.replace("javax.jmi.model.impl.", "com.sap.ip.mmr.mof14.model.impl."));
        // Every generated constructor takes repository first, followed by the attribute values in
        // the order collected below.
        b.append("(repository, ");

        //
        // generate all attributes of the instance

        MofClass metaObject = (MofClass)modelElement.refMetaObject();

        // Only instance-level, public, changeable attributes become constructor arguments, in the
        // order getAllContent returns them, so that order has to match the parameter order of the
        // generated implementation class.
        List attributes = new ArrayList();

        // all attributes, including inherited attributes
        Iterator ia = Utilities.getUtilities().getAllContent(metaObject).iterator();
        while (ia.hasNext()) {
            ModelElement me = (ModelElement)ia.next();
            if (me instanceof Attribute) {
                Attribute attr = (Attribute)me;
                if (attr.getScope().equals(ScopeKindEnum.INSTANCE_LEVEL)) {
                    // private attributes will not be generated !!!
                    if (attr.getVisibility().equals(VisibilityKindEnum.PUBLIC_VIS)) {
                        // attributes with attribute.changeable=FALSE will not be generated !!!
                        if (attr.isChangeable()) {
                            attributes.add(attr);
                        }
                    }
                }
            }
        }

        ia = attributes.iterator();
        while (ia.hasNext()) {
            Attribute attribute = (Attribute)ia.next();
            // Values are read reflectively by attribute name.
            Object value = modelElement.refGetValue(attribute.getName());

            Classifier classifier = attribute.getType();

            // typeName matters only for single-valued primitives, where a name containing "String"
            // selects the quoted form.
            String typeName = Generator.mapPrimitiveType(classifier);

            if (classifier instanceof PrimitiveType) {
                // An upper bound below zero (unbounded) or above 1 means multi-valued: 0..* gives
                // Utilities.getUtilities().getList(new String[] {"a","b"}), while 0..1 falls
                // through to the scalar branches.
                if (attribute.getMultiplicity().getUpper() < 0 || attribute.getMultiplicity().getUpper() > 1) {
                    b.append("Utilities.getUtilities().getList(new String[] {");
                    if (value instanceof Collection) {
                        Collection values = (Collection)value;
                        Iterator ic = values.iterator();
                        while (ic.hasNext()) {
                            Object o = ic.next();
                            // Newlines become spaces, then backslashes are doubled, then quotes
                            // are escaped, so a"b\c is emitted as "a\"b\\c". Escaping the quotes
                            // first would let the second step double the backslash just inserted
                            // before each quote.
                            String s = o.toString().replaceAll("\n", " ").replace("\\", "\\\\").replace("\"", "\\\"");
                            b.append('"');
                            b.append(s);
                            b.append('"');
                            if (ic.hasNext()) {
                                b.append(',');
                            }
                        }
                    }
                    else {
                        // A non-collection value of a multi-valued attribute becomes a one-element
                        // array; a null value here throws NullPointerException at toString.
                        b.append('"');
                        String s = value.toString().replaceAll("\n", " ").replace("\\", "\\\\").replace("\"", "\\\"");
                        b.append(s);
                        b.append('"');
                    }
                    b.append("})");
                }
                else if (typeName.indexOf("String") >= 0) {
                    if (value != null) {
                        b.append("\"");
                        // Single strings go through urlEncode instead of the backslash escaping
                        // used for lists, so the quoted literal holds whatever that encoding
                        // produces.
                        b.append(UtilitiesInternal.getUtilitiesInternal().urlEncode(value.toString()));
                        b.append("\"");
                    }
                    else {
                        // A missing value becomes a null literal argument.
                        b.append("null");
                    }
                }
                else {
                    if (value != null) {
                        // Other primitive values are inserted unquoted as their toString text.
                        b.append(value.toString());
                    }
                    else {
                        b.append("null");
                    }
                }
            }
            else if (classifier instanceof EnumerationType) {
                // The enum class is derived from the classifier name: a classifier named
                // visibilityKind gives javax.jmi.model.VisibilityKindEnum.forName("..."), with the
                // value's toString text as the literal.
                String typeEnum = "javax.jmi.model."
                                + Generator.convertFirstCharToUpper(classifier.getName())
                                + "Enum";
                b.append(typeEnum);
                b.append(".forName(\"");
                b.append(value.toString());
                b.append("\")");
            }
            else if (value instanceof MultiplicityType) {
                // The multiplicity is rebuilt by a call with lower, upper, ordered and unique, so
                // 0..* ordered and non-unique gives createMultiplicityType(0,-1,true,false).
                MultiplicityType mt = (MultiplicityType)value;
                b.append("createMultiplicityType(");
                b.append(mt.getLower());
                b.append(',');
                b.append(mt.getUpper());
                b.append(',');
                b.append(mt.isOrdered());
                b.append(',');
                b.append(mt.isUnique());
                b.append(")");
            }
            else {
                // Unsupported attribute types are only reported on standard error.
                System.err.println("??? " + attribute);
            }

            // The separator goes only between arguments and never after the last one.
            if (ia.hasNext()) {
                b.append(", ");
            }
        }
        b.append(");");

        //
        // END:
        // me = new JavaClass(repository, ... some attributes ... );
        //

        code.add(b.toString());

        // The element's MOF id is copied verbatim into a string literal, so the generated instance
        // carries the same id as the source element.
        code.add("  ((IMMRInstance) me).setMmrId(\"" + modelElement.refMofId() + "\");");

        //
        // generate: addInstance((IMMRInstance) me, "<encoded qualified name>");

        b = new StringBuffer();

        b.append("  addInstance((IMMRInstance) me");

        b.append(",\"");
        // Each instance is registered under its qualified name as encoded by Utilities.
        b.append(Utilities.getUtilities().encodeQualifiedName(modelElement.getQualifiedName()));
        b.append("\");");

        code.add(b.toString());
    }

    /**
     * Generates the code for the method initAssociations().
     */
    private void generateInitAssociations(List code, Map allAssociationsOfObjects)
    {
        code.add("private void initAssociations() {");
        code.add("  IAssociationsOfObject aoo = null;");

        // Only the map's values are used; the keys are ignored, and the generated code registers
        // each record under its own getMofId().
        Iterator iter = allAssociationsOfObjects.values().iterator();
        while (iter.hasNext()) {
            IAssociationsOfObject aoo = (IAssociationsOfObject)iter.next();

            // Each association record is serialized to XML and embedded as a string literal, which
            // decodeAssocXML turns back into a record when the generated class runs.
            String s = aoo.encodeAssocXML(null);

            // add a \ before each "
            StringBuffer b = new StringBuffer();
            // Only double quotes are escaped here; every other character of the XML is copied
            // unchanged, unlike the attribute values above, which also have their backslashes and
            // newlines rewritten.
            int len = s.length();
            for (int i=0; i<len; i++) {
                char ch = s.charAt(i);
                if (ch == '\"') {
                    b.append("\\\"");
                }
                else {
                    b.append(ch);
                }
            }

            code.add("   aoo = AssociationsOfObject.decodeAssocXML(null,\"" + b.toString() + "\");");
            code.add("   addAssociation(aoo, aoo.getMofId());");
        }
         // This closes initAssociations; generateCode closes the class itself.
         code.add("}");
    }
}
