package com.sap.ip.bi.scriptengine.compiler;

import com.sap.ip.bi.scriptengine.assembler.jvm.classdef.JvmBxClassDefinition;
import com.sap.ip.bi.scriptengine.parser.impl.EcmaScriptParser;

/**
 * The compiler takes some source code of the EcmaScript language
 * and compiles it to Java code for the Java Virtual Machine (JVM), stored in a byte array.
 * Only Java constructs will reside here.
 */
public class EcsCompiler
{
  /**
   * Translate source to JVM bytecode.
   * @param source          Source code to be translated.
   * @param className       Name of target class.
   * @return JVM bytecode.
   */
  public byte[] compile(String source, String className)
  {
    // The parse result is not used yet
    EcmaScriptParser.parseFlat(source);

    // Start compilation
    JvmBxClassDefinition classDefinition = new JvmBxClassDefinition();

    // Request the constant pool of the target class.
    classDefinition.getConstantContainer();

    // Next, indicate modifiers for the target class: ACC_PUBLIC | ACC_SUPER.
    classDefinition.setAccessFlags(33);
    // The names below use the slash-separated internal form, not dotted Java names.
    classDefinition.setName(className);
    classDefinition.addInterface("com/sap/ip/bi/scriptengine/test/assembler/IScriptClass");
    classDefinition.setSuperClassName("java/lang/Object");

    //Dummy compiler
    byte[] byteCode = classDefinition.getBytecode();

    // 33 in setAccessFlags above is 0x0021, which is ACC_PUBLIC (0x0001) combined with ACC_SUPER
    // (0x0020).
    return byteCode;
  }
}
