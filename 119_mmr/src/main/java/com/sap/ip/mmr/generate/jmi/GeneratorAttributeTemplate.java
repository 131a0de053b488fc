/*
 * Turns one JMI metamodel Attribute into Java source text, appended to a shared StringBuffer. The
 * output is a field declaration, a lazy init method for multi-valued fields, an accessor and a
 * mutator, plus String-based serialization helpers for enumeration and text-language types.
 * generateTemplate derives the accessor, mutator and field names once, then passes them with the
 * init statement to the private helpers, which write to the same buffer in a fixed order.
 * generateInterfaces limits output to public signatures with no fields or bodies, and
 * generateLight drops the connection checks and state tracking. The static name helpers let other
 * generators compute the same accessor and mutator names without emitting code.
 */
package com.sap.ip.mmr.generate.jmi;

import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import javax.jmi.model.Attribute;
import javax.jmi.model.Classifier;
import javax.jmi.model.EnumerationType;
import javax.jmi.model.MofClass;
import javax.jmi.model.MultiplicityType;
import javax.jmi.model.VisibilityKindEnum;

/*
 * Generates the Java code for attributes: fields, accessors, mutators and XML serialization helpers.
 */
public class GeneratorAttributeTemplate {

  /**
   * Suffix for the extra accessor of a text-language attribute that returns its whole
   * language-to-text map; for example, accessor getDescription yields getDescriptionAllLanguages.
   */
  public static final String                POSTFIX_ALL_LANGUAGES       = "AllLanguages";

  /**
   * Logging location for the error trace that the name helpers write when they get no classifier.
   */
  protected static final transient Location location                    = Utilities.getUtilities().getLocation(
                                                                            GeneratorAttributeTemplate.class);

  /**
   * Reads the JMI identifier, the upper multiplicity bound and the type from the attribute, then
   * delegates to the three-argument form.
   */
  public static String getAccessorName(Attribute attribute) {
    return getAccessorName(Generator.getJMIIdentifier(attribute), attribute.getMultiplicity().getUpper(), attribute
        .getType());
  }

  /**
   * Derives the getter name used by the generated code. A single-valued Boolean gets an is-prefix
   * unless its name already starts with "is" in any case; all other attributes get "get" plus the
   * name with its first letter raised. For example, "active" of type Boolean with upper 1 gives
   * "isActive", "isActive" stays "isActive", and "items" with upper -1 gives "getItems". A null
   * classifier logs message 2505 and yields an empty string.
   */
  public static String getAccessorName(String name, int multiplicityUpper, Classifier classifier) {
    String method = "getAccessorName(String name,int multiplicityUpper,Classifier classifier)";

    if (classifier == null) {
      Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText("2505"),
          new Object[] { name });
      return "";
    }

    String accessorName = null;
    String attributeName = Generator.convertFirstCharToUpper(name);

    // Upper bound 1 is the only single-valued case; any other upper bound, including the unbounded
    // value, takes the get-branch even for Boolean types.
    if (multiplicityUpper == 1) {
      // The type name is compared without case, so both Boolean and boolean select the is-form.
      if (classifier.getName().compareToIgnoreCase("BOOLEAN") == 0) {
        // The first letter is lowered before the prefix test, and raised again after "is" when the
        // prefix is absent, so "Active" becomes "isActive" rather than "isactive".
        accessorName = Generator.convertFirstCharToLower(attributeName);
        if (accessorName.substring(0, 2).compareToIgnoreCase("is") != 0) {
          accessorName = "is" + Generator.convertFirstCharToUpper(accessorName);
        }
      } else {
        accessorName = "get" + attributeName;
      }
    } else {
      accessorName = "get" + attributeName;
    }
    return accessorName;
  }

  public static String getMutaterName(Attribute attribute) {
    return getMutaterName(Generator.getJMIIdentifier(attribute), attribute.getMultiplicity().getUpper(), attribute
        .getType());
  }

  /**
   * Derives the setter name. For a single-valued Boolean, a leading "is" is stripped, so
   * "isActive" gives "setActive" and not "setIsActive"; other single-valued attributes get "set"
   * plus the raised name. For any upper bound other than 1 no branch runs and the result stays
   * null. A null classifier logs message 2505 and yields an empty string.
   */
  public static String getMutaterName(String name, int multiplicityUpper, Classifier classifier) {
    String method = "getMutaterName(String name,int multiplicityUpper,Classifier classifier)";

    if (classifier == null) {
      Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText("2505"),
          new Object[] { name });
      return "";
    }

    String mutatorName = null;
    String attributeName = Generator.convertFirstCharToUpper(name);

    if (multiplicityUpper == 1) {

      if (classifier.getName().compareToIgnoreCase("BOOLEAN") == 0) {

        // The test runs on the name after its first letter was raised, so "isActive" and
        // "IsActive" both match and the remaining "Active" is kept.
        if (attributeName.substring(0, 2).compareToIgnoreCase("is") == 0) {
          mutatorName = "set" + Generator.convertFirstCharToUpper(attributeName.substring(2));
        } else {
          mutatorName = "set" + attributeName;
        }
      } else {
        mutatorName = "set" + attributeName;
      }
    }
    return mutatorName;
  }

  /**
   * Builds the call to the generated lazy init method; for example, variable "items" gives
   * "initAttribute___items()". generateTemplate uses this text as the init method header and, with
   * a semicolon added, as a statement at the start of accessor and mutator bodies.
   */
  public static String getAttributeInitCall(String variableName) {
    return "initAttribute___" + variableName + "()";
  }

  /**
   * Appends all code for one attribute in this order: marker comment, field, init method,
   * accessor, text-language extras, mutator, name hook and enumeration helpers. Nothing is written
   * when the attribute, its type or its type name is null, or when interfaces are generated for an
   * attribute that is not public. The init statement built for multi-valued fields is handed to
   * the accessor and mutator, so each generated body creates the collection before it uses it.
   */
  public void generateTemplate(StringBuffer code, Attribute attribute, boolean noJavaDocs, boolean generateInterfaces,
      boolean generateLight) {
    if (attribute == null) {
      return;
    }

    if (attribute.getType() == null || attribute.getType().getName() == null) {
      return;
    }

    if (generateInterfaces && !attribute.getVisibility().equals(VisibilityKindEnum.PUBLIC_VIS)) {
      return;
    }

    // The marker comment shows the raw model name, while the generated members are named from the
    // JMI identifier.
    code.append("// attribute: " + attribute.getName());
    code.append(Utilities.SystemLineSeparator);

    String attributeName = Generator.convertFirstCharToUpper(Generator.getJMIIdentifier(attribute));

    // The variable name is both the field name and the suffix of the serialization helpers, such
    // as get<variable> and set<variable>.
    String variableName = Generator.composeVariableName(attributeName, false);

    String accessorName = null;

    // These rules match getAccessorName applied to the same attribute, so external callers and
    // this template agree on the getter name.
    if (attribute.getMultiplicity().getUpper() == 1) {
      if (attribute.getType().getName().compareToIgnoreCase("BOOLEAN") == 0) {
        accessorName = Generator.convertFirstCharToLower(attributeName);
        if (accessorName.substring(0, 2).compareToIgnoreCase("is") != 0) {
          accessorName = "is" + Generator.convertFirstCharToUpper(accessorName);
        }
      } else {
        accessorName = "get" + attributeName;
      }
    } else {
      accessorName = "get" + attributeName;
    }

    String mutatorName = null;

    // Unlike getMutaterName, this branch also gives multi-valued attributes a set-name, which the
    // bulk setter written by addMutatorMultiTemplate uses.
    if (attribute.getMultiplicity().getUpper() == 1) {

      if (attribute.getType().getName().compareToIgnoreCase("BOOLEAN") == 0) {

        if (attributeName.substring(0, 2).compareToIgnoreCase("is") == 0) {
          mutatorName = "set" + Generator.convertFirstCharToUpper(attributeName.substring(2));
        } else {
          mutatorName = "set" + attributeName;
        }
      } else {
        mutatorName = "set" + attributeName;
      }
    } else {
      mutatorName = "set" + attributeName;
    }

    // This type string is used for the field, the accessor return type and the mutator parameter,
    // so all three agree.
    String typeOfAttribute = Generator.getAttributeType(attribute, true);

    boolean isNotPartOfMofModell = !Generator.isPartOfMOFModel(attribute);
    // A field and its initialization are written only for attributes outside the MOF model, and
    // only when classes rather than interfaces are generated.
    boolean implementPlain = (isNotPartOfMofModell && !generateInterfaces);
    String initCode = null;
    String initMethod = null;

    if (implementPlain) {
      // Text-language attributes are stored as a plain Map from language code to text, whatever
      // the model type is. They start as an empty HashMap, so they need no init method and
      // initCode stays null.
      if (attribute.getType().refMofId().compareTo("MMR_CLASS_TEXTLANGU") == 0) {
        code.append("protected java.util.Map");
      } else {
        code.append("protected ");
        code.append(typeOfAttribute);
      }

      code.append(' ');
      code.append(variableName);

      if (attribute.getType().refMofId().compareTo("MMR_CLASS_TEXTLANGU") == 0) {
        code.append(" = new java.util.HashMap()");
        initCode = null;
        initMethod = null;
      } else if (attribute.getMultiplicity().getUpper() > 1 || attribute.getMultiplicity().getUpper() <= 0) {

        // For lower 0, upper -1, ordered, not unique and changeable, the full call reads
        // createAttributeMultipleValues(createMultiplicityType(0,-1,true,false),false,this); the
        // flag after the multiplicity is the negation of isChangeable.
        initCode = getAttributeInitCall(variableName);

        // multi-valued attributes are created lazily by a generated init method
        String createMethod = " createAttributeMultipleValues("
            + "createMultiplicityType(" + attribute.getMultiplicity().getLower() + ","
            + attribute.getMultiplicity().getUpper() + "," + attribute.getMultiplicity().isOrdered() + ","
            + attribute.getMultiplicity().isUnique() + ")," + (!attribute.isChangeable()) + ",this" + ")";

        // In light mode the collection is a bare ArrayList, so the bounds, ordering, uniqueness
        // and read-only flag from the full call are not passed on.
        if (generateLight) {
          createMethod = " new java.util.ArrayList()";
        }

        // The generated method creates the collection only while the field is null, so running it
        // at the start of every accessor and mutator creates the collection once; for "items" it
        // reads public void initAttribute___items() { if (items == null) { items = ...; } }.
        initMethod = "public void " + initCode + " { " + "if (" + variableName + " == null) { " + variableName + " = "
            + createMethod + "; } }";

        // From here on initCode holds the statement form, which the accessor and mutator templates
        // insert verbatim.
        initCode = initCode + ";";
      } else if (attribute.getMultiplicity().getLower() == 0 && attribute.getMultiplicity().getUpper() == 1) {
        code.append(" = ");
        code.append("null");
      } else if (attribute.getMultiplicity().getLower() == 1 && attribute.getMultiplicity().getUpper() == 1
          && Generator.isJavaType(typeOfAttribute)) {
        code.append(" = " + Generator.getJavaReturnInitialValueByType(typeOfAttribute));
      }
      code.append(';');
      // For multi-valued fields the separator is left out here, because the init method block
      // below starts with its own.
      if (initCode == null) {
        code.append(Utilities.SystemLineSeparator);
      }
    }

    // initMethod is set only in the plain multi-valued branch above, so every other attribute
    // skips this block.
    if (initMethod != null) {
      code.append(Utilities.SystemLineSeparator);
      code.append(initMethod);
      code.append(Utilities.SystemLineSeparator);
    }

    if (attribute.getMultiplicity().getUpper() == 1) {

      if (attribute.getMultiplicity().getLower() == 0) {
        addAccessorTemplate(code, attribute, variableName, typeOfAttribute, accessorName, initCode, generateInterfaces,
            generateLight);
      } else {
        addAccessorTemplate(code, attribute, variableName, typeOfAttribute, accessorName, initCode, generateInterfaces,
            generateLight);
      }
    } else if (!attribute.getMultiplicity().isOrdered()) {
      addAccessorTemplate(code, attribute, variableName, typeOfAttribute, accessorName, initCode, generateInterfaces,
          generateLight);
    } else {
      addAccessorTemplate(code, attribute, variableName, typeOfAttribute, accessorName, initCode, generateInterfaces,
          generateLight);
    }

    // Text-language attributes get an AllLanguages accessor for the whole map. In classes they
    // also get a field-named get/set pair for XML serialization, whose setter merges with putAll,
    // ignores null and keeps languages missing from the input.
    if (attribute.getType().refMofId().compareTo("MMR_CLASS_TEXTLANGU") == 0) {
      String rType = "java.util.Map";

      if (generateInterfaces) {
        code.append("public " + rType + " " + accessorName + POSTFIX_ALL_LANGUAGES
            + "() throws javax.jmi.reflect.JmiException;");
      } else {
        code.append("public " + rType + " " + accessorName + POSTFIX_ALL_LANGUAGES
            + "() throws javax.jmi.reflect.JmiException {");
        code.append(Utilities.SystemLineSeparator);
        code.append("  return " + variableName + ";");
        code.append(Utilities.SystemLineSeparator);
        code.append("}");
        code.append(Utilities.SystemLineSeparator);
        code.append("// XML serializatoin");
        code.append(Utilities.SystemLineSeparator);
        code.append("public " + rType + " get" + variableName + "() {");
        code.append(Utilities.SystemLineSeparator);
        code.append("  return " + variableName + ";");
        code.append(Utilities.SystemLineSeparator);
        code.append("}");
        code.append(Utilities.SystemLineSeparator);
        code.append("// XML serializatoin");
        code.append(Utilities.SystemLineSeparator);
        code.append("public void set" + variableName + "(java.util.Map data) {");
        code.append(Utilities.SystemLineSeparator);
        code.append("  if (data != null) {");
        code.append(Utilities.SystemLineSeparator);
        code.append("    " + variableName + ".putAll(data);");
        code.append(Utilities.SystemLineSeparator);
        code.append("  }");
        code.append(Utilities.SystemLineSeparator);
        code.append("}");
        code.append(Utilities.SystemLineSeparator);
      }
      code.append(Utilities.SystemLineSeparator);
    }

    // Only changeable attributes get a mutator. Single-valued ones get a signature in interfaces
    // as well, while multi-valued ones get the bulk setter only in classes.
    if (attribute.isChangeable()) {
      if (attribute.getMultiplicity().getUpper() == 1) {
        addMutatorSingleTemplate(code, attribute, variableName, typeOfAttribute, mutatorName, initCode,
            generateInterfaces, generateLight);
      } else if (!generateInterfaces) {
        addMutatorMultiTemplate(code, attribute, variableName, typeOfAttribute, mutatorName, initCode, generateLight);
      }
    }

    // this part is only of interest if it is a extension of the mm or mof
    String atrType = Generator.getAttributeType(attribute, false);

    // In non-MOF classes, an attribute called "name" with a String type, short or qualified, also
    // exposes its field through get___NameMetamodelSpecific.
    if (isNotPartOfMofModell && !generateInterfaces) {

      if (attribute.getName().equalsIgnoreCase("name")
          && (atrType.equalsIgnoreCase("string") || atrType.equalsIgnoreCase("java.lang.String"))) {
        code.append("protected " + "String get___NameMetamodelSpecific()" + " {");
        code.append(Utilities.SystemLineSeparator);
        code.append("  return " + variableName + ";");
        code.append(Utilities.SystemLineSeparator);
        code.append("}");
        code.append(Utilities.SystemLineSeparator);
        code.append(Utilities.SystemLineSeparator);
      }
    }
    // The serialization helpers read and write the field directly, so they are generated only for
    // classes.
    if (!generateInterfaces) {
      generateXMLSerializeTemplate(code, attribute);
    }
  }

  /**
   * For enumeration-typed attributes only, writes a field-named get/set pair that converts between
   * enum values and their String labels. The single-valued form uses toString and forName on the
   * qualified enum class. Other multiplicities map each element of a list. Attributes of any other
   * type get nothing.
   */
  private void generateXMLSerializeTemplate(StringBuffer code, Attribute attribute) {
    Classifier classifier = attribute.getType();

    if (classifier instanceof EnumerationType) {

      MultiplicityType multiplicity = attribute.getMultiplicity();

      String attributeName = Generator.convertFirstCharToUpper(Generator.getJMIIdentifier(attribute));
      String variableName = Generator.composeVariableName(attributeName, false);
      String enumName = GeneratorEnumerationType.getJavaClassNameQualified((EnumerationType) classifier);

      // get() part
      code.append("/**");
      code.append(Utilities.SystemLineSeparator);
      code.append(" * XML serialization: Return the enumeration label (String)");
      code.append(Utilities.SystemLineSeparator);
      code.append(" *");
      code.append(Utilities.SystemLineSeparator);
      code.append(" * @return The enumeration label.");
      code.append(Utilities.SystemLineSeparator);
      code.append(" */");
      code.append(Utilities.SystemLineSeparator);

      // The range (0, 1] admits only an upper bound of exactly 1; unbounded and zero bounds take
      // the list form.
      if (multiplicity.getUpper() <= 1 && multiplicity.getUpper() > 0) {
        code.append("public String get" + variableName + "() {");
        code.append(Utilities.SystemLineSeparator);
        code.append("    if (" + variableName + " == null) {");
        code.append(Utilities.SystemLineSeparator);
        code.append("      return null;");
        code.append(Utilities.SystemLineSeparator);
        code.append("    } else {");
        code.append(Utilities.SystemLineSeparator);
        code.append("      return " + variableName + ".toString();");
        code.append(Utilities.SystemLineSeparator);
        code.append("    }");
        code.append(Utilities.SystemLineSeparator);
      } else {
        code.append("public java.util.List get" + variableName + "() {");
        code.append(Utilities.SystemLineSeparator);
        // Non-MOF fields are created lazily, so the generated getter calls the init method before
        // iterating; without that call the field could still be null.
        if (!Generator.isPartOfMOFModel(attribute)) {
          code.append("    " + getAttributeInitCall(variableName) + ";");
          code.append(Utilities.SystemLineSeparator);
        }
        code.append("    java.util.List list = new java.util.ArrayList();");
        code.append(Utilities.SystemLineSeparator);
        // Each element is cast to RefEnum, and its toString label is added to a new list, so the
        // field itself is never exposed.
        code.append("    java.util.Iterator iter = " + variableName + ".iterator();");
        code.append(Utilities.SystemLineSeparator);
        code.append("    while (iter.hasNext()) {");
        code.append(Utilities.SystemLineSeparator);
        code.append("       javax.jmi.reflect.RefEnum enumeration = (javax.jmi.reflect.RefEnum) iter.next();");
        code.append(Utilities.SystemLineSeparator);
        code.append("       list.add(enumeration.toString());");
        code.append(Utilities.SystemLineSeparator);
        code.append("    }");
        code.append(Utilities.SystemLineSeparator);
        code.append("    return list;");
        code.append(Utilities.SystemLineSeparator);
      }
      code.append("}");
      code.append(Utilities.SystemLineSeparator);

      // set() part
      code.append("/**");
      code.append(Utilities.SystemLineSeparator);
      code.append(" * XML serialization: Set the enumeration by it's label (String)");
      code.append(Utilities.SystemLineSeparator);
      code.append(" *");
      code.append(Utilities.SystemLineSeparator);
      code.append(" * @param value");
      code.append(Utilities.SystemLineSeparator);
      code.append(" *            The enumeration label.");
      code.append(Utilities.SystemLineSeparator);
      code.append(" */");
      code.append(Utilities.SystemLineSeparator);

      if (multiplicity.getUpper() <= 1 && multiplicity.getUpper() > 0) {
        code.append("public void set" + variableName + "(String value) {");
        code.append(Utilities.SystemLineSeparator);
        // forName on the qualified enum class resolves the label back into the enum value stored
        // in the field.
        code.append("    " + variableName + " = " + enumName + ".forName(value);");
        code.append(Utilities.SystemLineSeparator);
      } else {
        code.append("public void set" + variableName + "(java.util.List list) {");
        code.append(Utilities.SystemLineSeparator);
        if (!Generator.isPartOfMOFModel(attribute)) {
          code.append("    " + getAttributeInitCall(variableName) + ";");
          code.append(Utilities.SystemLineSeparator);
        }
        // The generated setter replaces the content: it clears the field, then adds the forName
        // result of each label in list order. The generated cast requires String elements.
        code.append("    " + variableName + ".clear();");
        code.append(Utilities.SystemLineSeparator);
        code.append("    java.util.Iterator iter = list.iterator();");
        code.append(Utilities.SystemLineSeparator);
        code.append("    while (iter.hasNext()) {");
        code.append(Utilities.SystemLineSeparator);
        code.append("       java.lang.String label = (java.lang.String) iter.next();");
        code.append(Utilities.SystemLineSeparator);
        code.append("       " + variableName + ".add(" + enumName + ".forName(label));");
        code.append(Utilities.SystemLineSeparator);
        code.append("    }");
        code.append(Utilities.SystemLineSeparator);
      }
      code.append("}");
      code.append(Utilities.SystemLineSeparator);
    }
  }

  /**
   * Writes the getter. In interface mode it emits only a signature, and only for public
   * attributes. In class mode the body runs the init statement if there is one, asserts an open
   * connection outside light mode, and then picks one of four bodies: a repository text lookup for
   * text-language attributes, a decoded qualified name, a collection return for multi-valued
   * attributes, or a plain field return.
   */
  private void addAccessorTemplate(StringBuffer code, Attribute attribute, String variableName, String attributeType,
      String accessorName, String initCode, boolean generateInterfaces, boolean generateLight) {

    if (generateInterfaces && !attribute.getVisibility().equals(VisibilityKindEnum.PUBLIC_VIS)) {
      return;
    }

    // In classes, an attribute named exactly "qualifiedName" gets only the marker comment and no
    // getter.
    if (!generateInterfaces && (attribute.getName().compareTo("qualifiedName") == 0)) {
      code.append("// -> the method is implemented in the supertype");
      code.append(Utilities.SystemLineSeparator);
      return;
    }

    Generator.generateAnnotationTemplate(code, attribute);
    code.append(Generator.mapVisibilityToJava(attribute));
    code.append(' ');
    code.append(attributeType);
    code.append(' ');
    code.append(accessorName);

    if (generateInterfaces) {
      code.append("();");
    } else {
      code.append("() {");

      if (initCode != null) {
        code.append(Utilities.SystemLineSeparator);
        code.append(initCode);
        code.append(Utilities.SystemLineSeparator);
      }

      code.append(" // assert the connection/repository instance to be valid");
      code.append(Utilities.SystemLineSeparator);
      if (!generateLight) {
        code.append("assertConnectionOpen(\"___createInstance(...)\");");
        code.append(Utilities.SystemLineSeparator);
      }

      // Looks up the text for the connection locale's language in the cached map. On a miss it
      // loads all texts for this instance, pushes each one through refSetValue, and caches only
      // the entry of this attribute. Without a repository the accessor returns null.
      if (attribute.getType().refMofId().compareTo("MMR_CLASS_TEXTLANGU") == 0) {
        code.append("  if (get___Repository() != null) { ");
        code.append(Utilities.SystemLineSeparator);
        code
            .append("     java.lang.String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();\n"
                + "     java.lang.String desc = (java.lang.String) "
                + variableName
                + ".get(langu);\n"
                + "     if (desc == null) {\n"
                + "\tjava.util.Map map = get___Repository().selectTexts(getMmrId(), langu);\n"
                + "\tjava.util.Iterator iter = map.keySet().iterator();\n"
                + "\twhile (iter.hasNext()) {\n"
                + "\t\tString atrName = (String) iter.next();\n"
                + "\t\tString txt = (String) map.get(atrName);\n"
                + "\t\tif (atrName.compareTo(\"" + attribute.getName() + "\") == 0) {\n"
                + "\t\t\tdesc = txt;\n"
                + "\t\t    "
                + variableName
                + ".put(langu,desc);\n"
                + "\t\t}\n"
                + "       refSetValue(atrName, txt);\n" + "\t}\n" + "}\n" + "return desc;");
        code.append(Utilities.SystemLineSeparator);
        code.append("  } ");
        code.append(Utilities.SystemLineSeparator);
        code.append(Utilities.SystemLineSeparator);
        code.append("  return null;");
      } else if (attribute.getMultiplicity().getUpper() <= 0
          && attribute.getName().compareToIgnoreCase("qualifiedName") == 0) {
        // Applies to an attribute matching "qualifiedName" without regard to case and with an
        // upper bound of zero or less. The returned value is mmrQualifiedName encoded and then
        // decoded again through Utilities.
        code
            .append(" return com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeQualifiedName(com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(mmrQualifiedName));");
      } else if (attribute.getMultiplicity().getUpper() != 1) {

        code.append(Utilities.SystemLineSeparator);

        if (!generateLight) {
          // Outside light mode, a read-only instance returns its collection wrapped in an
          // UnmodifiableList so the getter cannot be used to change it. In any other state the
          // live collection is returned.
          code.append("   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {");

          code.append(Utilities.SystemLineSeparator);
          code.append("      return new com.sap.ip.mmr.foundation.UnmodifiableList(" + variableName + ");");
          code.append(Utilities.SystemLineSeparator);
          code.append("   } else {");
          code.append(Utilities.SystemLineSeparator);
          code.append("      return " + variableName + ";");
          code.append(Utilities.SystemLineSeparator);
          code.append("   }");
          code.append(Utilities.SystemLineSeparator);
        } else {
          code.append("   return " + variableName + ";");
          code.append(Utilities.SystemLineSeparator);
        }
      } else {
        code.append(" return ");
        code.append(variableName);
        code.append(";");
      }
      code.append("}");
    }
    code.append(Utilities.SystemLineSeparator);
  }

  /**
   * Writes the single-valued setter. In class mode outside light mode, the body asserts an open
   * connection and returns silently on a read-only instance. It then runs the init statement,
   * stores the value, marks the instance changed and records the attribute name. Text-language
   * values go into the map under the connection language, and class-typed values pass a
   * composition check first.
   */
  private void addMutatorSingleTemplate(StringBuffer code, Attribute attribute, String variableName,
      String attributeType, String mutatorName, String initCode, boolean generateInterfaces, boolean generateLight) {

    if (generateInterfaces && !attribute.getVisibility().equals(VisibilityKindEnum.PUBLIC_VIS)) {
      return;
    }

    Generator.generateAnnotationTemplate(code, attribute);
    code.append(Generator.mapVisibilityToJava(attribute));
    code.append(" void ");
    code.append(mutatorName);
    code.append(" (");
    code.append(attributeType);
    code.append(" newValue)");

    if (generateInterfaces) {
      code.append(';');
    } else {
      code.append(" {");
      code.append(Utilities.SystemLineSeparator);

      if (!generateLight) {
        code.append(" // assert the connection/repository instance to be valid");
        code.append(Utilities.SystemLineSeparator);
        code.append("assertConnectionOpen(\"___createInstance(...)\");");
        code.append(Utilities.SystemLineSeparator);
        code.append("   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {");
        code.append(Utilities.SystemLineSeparator);
        code.append("      return;");
        code.append(Utilities.SystemLineSeparator);
        code.append("   }");
        code.append(Utilities.SystemLineSeparator);
      }

      code.append(Utilities.SystemLineSeparator);
      if (initCode != null) {
        code.append(initCode);
        code.append(Utilities.SystemLineSeparator);
      }

      // The generated text setter creates the map when it is missing, but stores the value only
      // when a repository is present; without one the new value is not kept. Light mode skips
      // set___State.
      if (attribute.getType().refMofId().compareTo("MMR_CLASS_TEXTLANGU") == 0) {
        code.append("  if (" + variableName + " == null) {");
        code.append(Utilities.SystemLineSeparator);
        code.append("     " + variableName + " = new java.util.HashMap();");
        code.append(Utilities.SystemLineSeparator);
        code.append("  }");
        code.append(Utilities.SystemLineSeparator);
        code.append("  if (get___Repository() != null) { ");
        code.append(Utilities.SystemLineSeparator);
        code
            .append("java.lang.String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(); ");
        code.append(variableName);
        if (!generateLight) {
          code.append(".put(langu,newValue); set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);");
        } else {
          code.append(".put(langu,newValue);");
        }
        code.append("  } ");
        code.append(Utilities.SystemLineSeparator);
      } else {

        // composite values may only belong to this instance
        if (attribute.getType() instanceof MofClass) {
          // check type of setter value
          String type = Generator.getType(attribute.getType(), true);
          // The composition check covers only types that are neither Java types nor String. A
          // value already owned by another composite raises CompositionViolationException;
          // otherwise this instance becomes its immediate composite. Outside light mode the check
          // runs only when a repository is present.
          if (!Generator.isJavaType(type) && !(type.compareTo("java.lang.String") == 0)) {

            if (!generateLight) {
              code.append("  if (get___Repository() != null) { ");
              code.append(Utilities.SystemLineSeparator);
            }

            code.append("  if (newValue != null) {");
            code.append(Utilities.SystemLineSeparator);
            code
                .append("    if (((javax.jmi.reflect.RefObject)newValue).refImmediateComposite() != null && ((javax.jmi.reflect.RefObject)newValue).refImmediateComposite() != this) {");
            code.append(Utilities.SystemLineSeparator);
            code
                .append("      throw new javax.jmi.reflect.CompositionViolationException(newValue,null);");
            code.append(Utilities.SystemLineSeparator);
            code.append("    } else {");
            code.append(Utilities.SystemLineSeparator);

            // Full and light modes reach set___ImmediateComposite through different casts,
            // IMMRInstance or RefBaseObject, matching the base type each mode generates against.
            if (!generateLight) {
              code.append("       ((com.sap.ip.mmr.IMMRInstance)newValue).set___ImmediateComposite(this);");
            } else {
              code
                  .append("       ((javax.jmi.reflect.impl.RefBaseObject)newValue).set___ImmediateComposite(this);");
            }

            code.append(Utilities.SystemLineSeparator);
            code.append("    }");
            code.append(Utilities.SystemLineSeparator);
            code.append("  }");
            code.append(Utilities.SystemLineSeparator);

            if (!generateLight) {
              code.append("  } ");
              code.append(Utilities.SystemLineSeparator);
            }

          }
        }

        // The assignment comes after the check, so a value rejected with an exception never
        // reaches the field; a null value skips the check and is stored.
        code.append(variableName);

        if (!generateLight) {
          code.append(" = newValue; set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);");
        } else {
          code.append(" = newValue;");
        }
      }

      // register the attribute as changed
      if (!generateLight) {
        code.append(Utilities.SystemLineSeparator);
        // The model name of the attribute is recorded, not its JMI identifier or field name.
        code.append("  add___AttributeNamesChanged(\"" + attribute.getName() + "\");");
        code.append(Utilities.SystemLineSeparator);
      }
      code.append("}");
    }
    code.append(Utilities.SystemLineSeparator);
  }

  /**
   * Writes a bulk setter for public multi-valued attributes in class mode; non-public attributes
   * get nothing. The generated body replaces the collection's content with clear and addAll, but
   * only when newValue is non-null and non-empty, so null or an empty collection leaves the
   * current values in place.
   */
  private void addMutatorMultiTemplate(StringBuffer code, Attribute attribute, String variableName,
      String attributeType, String mutatorName, String initCode, boolean generateLight) {
    if (!attribute.getVisibility().equals(VisibilityKindEnum.PUBLIC_VIS)) {
      return;
    }

    code.append("// this code is not defined in the JMI 1.0 specification");
    code.append(Utilities.SystemLineSeparator);
    code.append("// but is used in the XML serialization");
    code.append(Utilities.SystemLineSeparator);

    // Unlike the single-valued mutator, no annotation template is emitted before this signature.
    code.append(Generator.mapVisibilityToJava(attribute));
    code.append(" void ");
    code.append(mutatorName);
    code.append(" (");
    code.append(attributeType);
    code.append(" newValue)");

    code.append(" {");
    code.append(Utilities.SystemLineSeparator);

    if (!generateLight) {
      code.append(" // assert the connection/repository instance to be valid");
      code.append(Utilities.SystemLineSeparator);
      code.append("assertConnectionOpen(\"___createInstance(...)\");");
      code.append(Utilities.SystemLineSeparator);
      code.append("   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {");
      code.append(Utilities.SystemLineSeparator);
      code.append("      return;");
      code.append(Utilities.SystemLineSeparator);
      code.append("   }");
      code.append(Utilities.SystemLineSeparator);
    }

    code.append(Utilities.SystemLineSeparator);
    // The init statement must come before the clear so that the collection exists the first time
    // the setter runs.
    if (initCode != null) {
      code.append(initCode);
      code.append(Utilities.SystemLineSeparator);
    }

    code.append("if (newValue != null && newValue.size() > 0) {");
    code.append(Utilities.SystemLineSeparator);
    code.append("   " + variableName);
    code.append(".clear();");
    code.append(Utilities.SystemLineSeparator);
    code.append("   " + variableName);
    code.append(".addAll(newValue);");
    code.append(Utilities.SystemLineSeparator);
    code.append("}");
    code.append(Utilities.SystemLineSeparator);
    code.append("}");

    code.append(Utilities.SystemLineSeparator);
  }

}
