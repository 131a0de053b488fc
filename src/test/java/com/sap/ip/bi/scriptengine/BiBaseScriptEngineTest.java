/*
 * Drives the script engine end to end: EcmaScriptParser.parseFlat turns script text into the input
 * of EcsInterpreter2.create, runStaticCode runs the top-level statements, and
 * runStaticScriptMethod calls a script function by name. EcsCompiler turns the same kind of text
 * into class-file bytes instead. A syntax error surfaces as EcsParserException on both paths.
 */
package com.sap.ip.bi.scriptengine;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.scriptengine.compiler.EcsCompiler;
import com.sap.ip.bi.scriptengine.interpreter.IEcsAtomicValue;
import com.sap.ip.bi.scriptengine.interpreter.IEcsInterpreter;
import com.sap.ip.bi.scriptengine.interpreter.impl.EcsFactory;
import com.sap.ip.bi.scriptengine.interpreter.impl.EcsInterpreter2;
import com.sap.ip.bi.scriptengine.parser.impl.EcmaScriptParser;
import com.sap.ip.bi.scriptengine.parser.impl.EcsParserException;
import com.sap.ip.bi.scriptengine.test.assembler.IScriptClass;
import java.lang.reflect.Modifier;
import org.junit.jupiter.api.Test;

/** The script engine parses and interprets a script. */
class BiBaseScriptEngineTest {

  @Test
  void variableArithmeticAndFunctionCallGiveTheValue() {
    // Traced: x = 3 * 4 + 2 = 14; add(2, 5) = 2 + 5 + 14 = 21; r++ gives 22; twice returns 22 * 2
    // = 44.
    String script = "int x = 3 * 4 + 2; /* static code */\n"
        + "int add(int p, int q) { return p + q + x; }\n"
        + "int twice() { int r = add(2, 5); r++; return r * 2; }\n";
    IEcsInterpreter interpreter = EcsInterpreter2.create(new EcsFactory(), EcmaScriptParser.parseFlat(script));
    // Runs the initializer of x before any method reads it, and the 44 below depends on x being
    // 14.
    interpreter.runStaticCode();
    // Passes an empty argument array although add declares two parameters, and still expects true.
    assertTrue(interpreter.existsStaticMethod("add", new Object[0]));
    assertEquals(44, ((IEcsAtomicValue) interpreter.runStaticScriptMethod("twice", new Object[0])).getIntValue());
  }

  @Test
  void syntaxErrorIsReportedWithItsPlace() {
    // The parenthesis is never closed and the operand after + is missing.
    EcsParserException e = assertThrows(EcsParserException.class, () -> EcmaScriptParser.parseFlat("int y = (1 + ;"));
    assertTrue(e.getMessage().startsWith("Line 1 Column"), e.getMessage());
  }

  @Test
  void compilerGivesAClassTheJvmLoadsAndRejectsASyntaxError() {
    byte[] code = new EcsCompiler().compile("int x = 3 * 4 + 2;\nint twice() { return x * 2; }\n", "CompiledScript");
    // defineClass is protected, so an anonymous ClassLoader subclass exposes it; the test's loader
    // is the parent, so IScriptClass resolves to the same class the interface assertion compares
    // against.
    Class<?> compiled = new ClassLoader(getClass().getClassLoader()) {
      Class<?> define() {
        return defineClass("CompiledScript", code, 0, code.length);
      }
    }.define();
    assertTrue(Modifier.isPublic(compiled.getModifiers()));
    assertEquals(Object.class, compiled.getSuperclass());
    assertArrayEquals(new Class<?>[] {IScriptClass.class}, compiled.getInterfaces());
    // The compiler rejects the broken script with the same parser exception the interpreter path
    // throws.
    assertThrows(EcsParserException.class, () -> new EcsCompiler().compile("int y = (1 + ;", "Broken"));
  }

  @Test
  void escapedBackslashEndsTheStringAndUnderscoreNamesStayWhole() {
    // In the script the literal reads "a\\", an escaped backslash, so the following quote closes
    // the string and r is appended; the stray quote inside the comment must not open a string, and
    // _n must be read as one name. f then returns a, one backslash and 5.
    String script = "int _n = 5;\n"
        + "String f() { int r=_n; return \"a\\\\\" + r; /* say \"hi */ }\n";
    IEcsInterpreter interpreter = EcsInterpreter2.create(new EcsFactory(), EcmaScriptParser.parseFlat(script));
    interpreter.runStaticCode();
    assertEquals("a\\5", interpreter.runStaticScriptMethod("f", new Object[0]));
  }

  @Test
  void numbersPrintAndNativeCallsTakeFloatsIntsAndNull() {
    // Expected results: red passes 0.5 to Color's float constructor, which scales it to (int)(0.5
    // * 255 + 0.5) = 128; parsed adds 40 and the 2 parsed from "2"; putNull stores the null that
    // get returns for an absent key, so containsKey is true.
    String script = "String f() { float v = 0.5; int n = 7; return \"v=\" + v + \" n=\" + n; }\n"
        + "int red() { float v = 0.5; Color c = new Color(v, v, v); return c.getRed(); }\n"
        + "int parsed() { Integer a = new Integer(40); Integer b = new Integer(\"2\"); return a.intValue() + b.intValue(); }\n"
        + "boolean putNull() { HashMap m = new HashMap(); m.put(\"k\", m.get(\"x\")); return m.containsKey(\"k\"); }\n";
    EcsFactory factory = new EcsFactory();
    // The script names Color, Integer and HashMap by simple name, and these imports register them
    // with the factory before the interpreter is created.
    factory.addImport(java.awt.Color.class);
    factory.addImport(Integer.class);
    factory.addImport(java.util.HashMap.class);
    IEcsInterpreter interpreter = EcsInterpreter2.create(factory, EcmaScriptParser.parseFlat(script));
    interpreter.runStaticCode();
    assertEquals("v=0.5 n=7", interpreter.runStaticScriptMethod("f", new Object[0]));
    assertEquals(128, ((IEcsAtomicValue) interpreter.runStaticScriptMethod("red", new Object[0])).getIntValue());
    assertEquals(42, ((IEcsAtomicValue) interpreter.runStaticScriptMethod("parsed", new Object[0])).getIntValue());
    assertTrue(((IEcsAtomicValue) interpreter.runStaticScriptMethod("putNull", new Object[0])).getBooleanValue());
  }
}
