/*
 * Runs a line-oriented preprocessor over text. setDefines and setMacroFiles fill the shared
 * defines and functions tables, then processInput reads one source and writes each line
 * substituted, as an empty line, or not at all. process walks the lines with a stack of
 * conditional states and hands active directives to directive, which recurses into process for
 * #include. Ordinary lines go through substitute, which calls registered MacroFunctions on
 * arguments it has already substituted. The fields file and line give the position reported by
 * ErrorLine and are saved and restored around each nested file, while errors counts line errors
 * until processInput turns them into one fatal MainError.
 */
package com.sap.ip.buildTools.misc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.Stack;
import java.util.Vector;

/**
 * Source preprocessor ("upp") of the Japre task, in the style of the C
 * preprocessor. Directive lines (first non-blank character '#'):
 * <pre>
 *   #define NAME [value]      #undef NAME
 *   #ifdef NAME   #ifndef NAME   #if NAME[==value|!=value]   #else   #endif
 *   #include "file"           (relative to the including file)
 *   #function NAME class      (register a MacroFunction)
 *   #error text
 * </pre>
 * In the other lines every identifier that is defined is replaced by its
 * value (outside string and character literals), and NAME(arg, ...) of a
 * registered function by the result of the function, called with the
 * substituted arguments. Definitions come from the defines option
 * (NAME=value, NAME alone is 1) and from macro files, which are read like
 * sources whose output is dropped.
 */
public class PreProcessor
{
  /**
   * A function callable from the source as NAME(arg, ...).
   */
  public interface MacroFunction
  {
    /**
     * The processor is passed so a function can call substitute or ErrorLine; args holds trimmed,
     * already substituted arguments, and the returned string goes into the output without being
     * scanned again.
     */
    public String execute(PreProcessor processor, Vector args);
  }

  /**
   * Name to value table shared by every source this instance processes; #define, #undef,
   * setDefines and macro files change it, so definitions carry over from one processInput call to
   * the next.
   */
  private Properties defines = new Properties();
  /**
   * Function name to the instance created from the class named by #function; a later #function
   * with the same name replaces the earlier one.
   */
  private HashMap functions = new HashMap();
  private String file = "stdin";
  private int line;
  private int errors;
  private boolean debug;

  public PreProcessor()
  {
  }

  /**
   * Parse a definition NAME=value (NAME alone defines 1) into props.
   */
  public void handle_define_option(String def, Properties props)
  {
    // Example: " DEBUG = 2 " puts DEBUG=2 into props, "TRACE" puts TRACE=1, and a blank string
    // adds nothing.
    def = def.trim();
    if (def.length() == 0)
      return;
    int ix = def.indexOf('=');
    if (ix < 0)
      props.setProperty(def, "1");
    else
      props.setProperty(def.substring(0, ix).trim(), def.substring(ix + 1).trim());
  }

  public void setDefines(Properties props)
  {
    // Entries of props override known definitions of the same name; propertyNames also covers the
    // defaults of props.
    for (Enumeration e = props.propertyNames(); e.hasMoreElements(); ) {
      String name = (String)e.nextElement();
      defines.setProperty(name, props.getProperty(name));
    }
  }

  /**
   * Add a macro file to the list of macro files.
   */
  public void handle_macro_file(String name, Vector files)
  {
    files.addElement(name);
  }

  /**
   * Read the macro files: their definitions and functions become known.
   */
  public void setMacroFiles(Vector files)
  {
    for (int i = 0; i < files.size(); i++) {
      String name = (String)files.elementAt(i);
      try {
        InputStream in = new FileInputStream(name);
        try {
          // With a null writer nothing is output, so a macro file only contributes its definitions
          // and #function registrations, which stay known for later sources.
          process(name, in, null, true);
        } finally {
          in.close();
        }
      } catch (IOException e) {
        // MainError throws, so a macro file that cannot be read stops the loop and the files after
        // it are not read.
        MainError("Cannot read macro file '" + name + "': " + e);
      }
    }
  }

  /**
   * Fatal error: the processing ends.
   */
  public void MainError(String msg)
  {
    System.err.println("upp: " + msg);
    // Being unchecked, the exception leaves process and its nested includes at any depth.
    throw new RuntimeException(msg);
  }

  /**
   * Error in the current line; processing goes on, the run fails at the end of the file.
   */
  public void ErrorLine(String msg)
  {
    errors++;
    System.err.println(file + ":" + line + ": " + msg);
  }

  /**
   * Preprocess one source.
   * @param strip drop the lines of directives and skipped parts (else they become empty lines)
   */
  public void processInput(String name, InputStream in, OutputStream out, boolean strip, boolean debug)
  {
    this.debug = debug;
    // Errors counted while reading macro files are cleared here, so only errors in this source
    // make the run fail.
    errors = 0;
    PrintWriter w = new PrintWriter(out);
    try {
      process(name, in, w, strip);
    } catch (IOException e) {
      MainError("Cannot read input file '" + name + "': " + e);
    } finally {
      // Closing flushes the writer and closes out, also when reading failed.
      w.close();
    }
    // Example: two active #error lines give the fatal message "2 error(s) in name" after all
    // output is written.
    if (errors > 0)
      MainError("" + errors + " error(s) in " + name);
  }

  private void process(String name, InputStream in, PrintWriter out, boolean strip) throws IOException
  {
    // Saved so that, once an included file ends, messages again name the including file and its
    // line.
    String oldFile = file;
    int oldLine = line;
    file = name;
    line = 0;
    // Each entry belongs to one open conditional and holds whether the enclosing part was active
    // and whether the condition held; the stack is local, so a conditional opened in an included
    // file must be closed there.
    Stack cond = new Stack();       // Boolean[]{active, taken}
    boolean active = true;
    BufferedReader r = new BufferedReader(new InputStreamReader(in));
    String s;
    while ((s = r.readLine()) != null) {
      line++;
      String t = s.trim();
      if (t.startsWith("#")) {
        // Example: "  #  define X 5" gives d = "define" and arg = "X 5"; a directive without a
        // blank keeps arg empty.
        String d = t.substring(1).trim();
        String arg = "";
        int ix = indexOfBlank(d);
        if (ix > 0) {
          arg = d.substring(ix).trim();
          d = d.substring(0, ix);
        }
        if (debug)
          System.err.println(file + ":" + line + ": #" + d + " " + arg + (active ? "" : " (skipped)"));
        // Conditionals are tracked even in skipped parts so that their #else and #endif pair
        // correctly; the outer state masks the condition.
        if (d.equals("ifdef") || d.equals("ifndef") || d.equals("if")) {
          boolean c;
          if (d.equals("if"))
            c = evaluate(arg);
          else
            c = (defines.getProperty(arg) != null) == d.equals("ifdef");
          cond.push(new boolean[] {active, c});
          // Example: in a skipped part, #ifdef of a defined name pushes {false, true} and active
          // stays false.
          active = active && c;
        } else if (d.equals("else")) {
          if (cond.isEmpty())
            ErrorLine("#else without #if");
          else {
            boolean[] c = (boolean[])cond.peek();
            // Example: #ifndef X with X defined pushes {true, false}; #else then gives true &&
            // !false, so the else branch is output.
            active = c[0] && !c[1];
          }
        } else if (d.equals("endif")) {
          if (cond.isEmpty())
            ErrorLine("#endif without #if");
          else
            active = ((boolean[])cond.pop())[0];
        } else if (active) {
          directive(d, arg, out, strip);
        }
        // An empty line stands in for each directive line when strip is false, an #include line
        // included, after the included text.
        if (!strip && out != null)
          out.println();
      } else if (active) {
        if (out != null)
          out.println(substitute(s));
      } else if (!strip && out != null) {
        out.println();
      }
    }
    // Only conditionals of this file are checked; the message carries the number of the last line
    // read.
    if (!cond.isEmpty())
      ErrorLine("#if without #endif");
    file = oldFile;
    line = oldLine;
  }

  private void directive(String d, String arg, PrintWriter out, boolean strip) throws IOException
  {
    if (d.equals("define")) {
      // Example: "#define A 2" then "#define B A + 1" stores B as "2 + 1", because the value is
      // substituted when defined, not when used.
      int ix = indexOfBlank(arg);
      if (ix < 0)
        defines.setProperty(arg, "1");
      else
        defines.setProperty(arg.substring(0, ix), substitute(arg.substring(ix).trim()));
    } else if (d.equals("undef")) {
      defines.remove(arg);
    } else if (d.equals("include")) {
      String name = arg;
      // The first and last characters are dropped, so "a.h" and <a.h> both give a.h.
      if (name.length() > 1 && (name.startsWith("\"") || name.startsWith("<")))
        name = name.substring(1, name.length() - 1);
      File f = new File(name);
      // A relative name is resolved against the directory of the current file; when that file has
      // no parent, as with stdin, a null parent leaves the name as it stands.
      if (!f.isAbsolute())
        f = new File(new File(file).getParentFile(), name);
      InputStream in;
      try {
        in = new FileInputStream(f);
      } catch (IOException e) {
        ErrorLine("cannot include " + f);
        return;
      }
      try {
        // Included lines go to the same writer with the same strip mode, and definitions made
        // there stay known afterwards.
        process(f.getPath(), in, out, strip);
      } finally {
        in.close();
      }
    } else if (d.equals("function")) {
      int ix = indexOfBlank(arg);
      if (ix < 0) {
        ErrorLine("#function needs a name and a class");
        return;
      }
      try {
        // The class needs a public constructor without arguments; any failure to load or create it
        // counts as a line error.
        Class c = Class.forName(arg.substring(ix).trim());
        functions.put(arg.substring(0, ix), c.newInstance());
      } catch (Exception e) {
        ErrorLine("cannot load macro function " + arg + ": " + e);
      }
    } else if (d.equals("error")) {
      ErrorLine(substitute(arg));
    } else {
      ErrorLine("unknown directive #" + d);
    }
  }

  private static int indexOfBlank(String s)
  {
    for (int i = 0; i < s.length(); i++) {
      if (Character.isWhitespace(s.charAt(i)))
        return i;
    }
    return -1;
  }

  /**
   * NAME: defined and not 0/false; NAME==value; NAME!=value.
   */
  private boolean evaluate(String expr)
  {
    int ix;
    // The index must be above zero, so a text starting with == or != is looked up as a plain name.
    // Example: with V=2, "V == 2" is true and "V != 2" false; with V undefined, "V == 2" is false
    // and "V != 2" true.
    if ((ix = expr.indexOf("==")) > 0 || (ix = expr.indexOf("!=")) > 0) {
      String v = defines.getProperty(expr.substring(0, ix).trim());
      boolean eq = expr.substring(ix + 2).trim().equals(v);
      return expr.charAt(ix) == '=' ? eq : !eq;
    }
    String v = defines.getProperty(expr.trim());
    // Any other value, an empty one included, counts as true.
    return v != null && !v.equals("0") && !v.equals("false");
  }

  /**
   * Replace defined identifiers and function calls of a line.
   */
  public String substitute(String s)
  {
    StringBuffer out = new StringBuffer();
    int i = 0, n = s.length();
    while (i < n) {
      char c = s.charAt(i);
      // Literals are copied unchanged; a backslash skips the next character so an escaped quote
      // does not end the literal, and an unterminated literal runs to the end of the line.
      if (c == '"' || c == '\'') {
        int j = i + 1;
        while (j < n && s.charAt(j) != c) {
          if (s.charAt(j) == '\\')
            j++;
          j++;
        }
        j = Math.min(j + 1, n);
        out.append(s.substring(i, j));
        i = j;
      } else if (Character.isJavaIdentifierStart(c)) {
        int j = i + 1;
        // The longest run of identifier characters is one name, so a definition of FOO does not
        // touch FOOBAR.
        while (j < n && Character.isJavaIdentifierPart(s.charAt(j)))
          j++;
        String id = s.substring(i, j);
        MacroFunction f = (MacroFunction)functions.get(id);
        int k = j;
        // Only spaces, not tabs, may stand between a function name and its parenthesis.
        while (k < n && s.charAt(k) == ' ')
          k++;
        if (f != null && k < n && s.charAt(k) == '(') {
          int end = closing(s, k);
          if (end < 0) {
            ErrorLine("missing ) for " + id);
            out.append(s.substring(i));
            return out.toString();
          }
          // Example: for f( A , g(B) ) the arguments A and g(B) are substituted first, so g runs
          // before f.
          out.append(f.execute(this, arguments(s.substring(k + 1, end))));
          i = end + 1;
        } else {
          String v = defines.getProperty(id);
          // Replacement text is not rescanned, so a value naming another definition stays as it
          // is.
          out.append(v == null ? id : v);
          i = j;
        }
      } else {
        out.append(c);
        i++;
      }
    }
    return out.toString();
  }

  private static int closing(String s, int open)
  {
    // Counting starts at the opening parenthesis; example: for "f(a(b),c)" and open 1 the depth
    // goes 1, 2, 1, 0 and the result is 8. -1 means the parentheses never balance.
    int depth = 0;
    for (int i = open; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '(')
        depth++;
      else if (c == ')' && --depth == 0)
        return i;
    }
    return -1;
  }

  private Vector arguments(String s)
  {
    Vector v = new Vector();
    if (s.trim().length() == 0)
      return v;
    // Commas inside nested parentheses stay in their argument, so "a, h(b, c)" gives two
    // arguments; a trailing comma yields a final empty one.
    int depth = 0, start = 0;
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '(')
        depth++;
      else if (c == ')')
        depth--;
      else if (c == ',' && depth == 0) {
        v.addElement(substitute(s.substring(start, i).trim()));
        start = i + 1;
      }
    }
    v.addElement(substitute(s.substring(start).trim()));
    return v;
  }
}
