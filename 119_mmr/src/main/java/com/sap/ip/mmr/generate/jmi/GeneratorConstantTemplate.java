/*
 * Writes the Java declaration for a JMI constant into the shared buffer, after an annotation block
 * that Generator always adds. The declaration is written only when interfaces are being generated,
 * as a public static final field whose type and name come from Generator helpers.
 */
package com.sap.ip.mmr.generate.jmi;

import com.sap.ip.mmr.foundation.Utilities;

import javax.jmi.model.Constant;

/**
 * Generates the Java source template for a JMI constant.
 */
public class GeneratorConstantTemplate {

    public void generateTemplate(StringBuffer code, Constant constant, boolean noJavaDocs, boolean generateInterfaces) {
  
      Generator.generateAnnotationTemplate(code, constant);
  
      if ( generateInterfaces == true ) {
        String cType = Generator.getType( constant.getType(), generateInterfaces );
        String cName = Generator.correctConstant( constant.getName() );
        String cValue = constant.getValue();
        code.append("public static final ");
        code.append(cType);
        code.append(" ");
        code.append(cName);
        // Types that Generator.isJavaType accepts and whose name lacks "String" get the value as
        // written, e.g. int and 5 give "= 5;". All other types get it quoted, e.g. "abc" gives "=
        // \"abc\";".
        if(Generator.isJavaType(cType) && cType.indexOf("String")<0) {
          code.append(" = ");
          code.append(cValue);
          code.append(";");
        } else {
          code.append(" = \"");
          code.append(cValue);
          code.append("\";");
        }
        code.append(Utilities.SystemLineSeparator);
        code.append(Utilities.SystemLineSeparator);
      }
    }

}
