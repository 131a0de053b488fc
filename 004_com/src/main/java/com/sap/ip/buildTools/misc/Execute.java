/*
 * Reads lines from standard input, splits each line into semicolon-separated commands with
 * shell-like tokenizing, and runs each command by reflectively calling the static main method of
 * the named class. Parser turns one command at a time into an argument array, interpret loops over
 * lines and commands, and exec resolves and invokes the class. After every input line a fixed end
 * marker is printed and flushed, so a process driving this one through a pipe can tell when a
 * line's output is complete. A command whose first word is QUIT ends the JVM.
 */
package com.sap.ip.buildTools.misc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

public class Execute {

  static String prefix = "com.sap.ip.buildTools.misc.";

  /**
   * Drops the first n elements, e.g. {"a","b","c"} with n=1 gives {"b","c"}; n larger than
   * src.length gives a negative array size and throws.
   */
  public static String[] shiftArgs(String src[], int n) {
    String dst[] = new String[src.length - n];
    for ( int i = n; i < src.length; i++ ) {
      dst[i - n] = src[i];
    }
    return dst;
  }

  public static String[] shiftArgs(String src[]) {
    return shiftArgs(src, 1);
  }

  /*-----------------------------*/

  private static void exec(String args[]) {
    String c = args[0];
    args = shiftArgs(args);
    // Only names without a dot get the package prefix, so "FileSystemMaster" becomes
    // "com.sap.ip.buildTools.misc.FileSystemMaster" while qualified names are used as given.
    if ( c.indexOf('.') < 0 ) c = prefix + c;
    try {
      Class cl = Class.forName(c);
      Method m = cl.getMethod("main", stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass);
      // The String[] is wrapped in an Object[] so that invoke passes it as the single argument of
      // main instead of spreading its elements as separate arguments.
      m.invoke(null, new Object[] { args });
    } catch ( InvocationTargetException ite ) {
      System.err.println("cannot access " + c + "+: " + ite);
    } catch ( IllegalAccessException iae ) {
      System.err.println("cannot access " + c + "+: " + iae);
    } catch ( NoSuchMethodException nsm ) {
      System.err.println("no main method found for " + c);
    } catch ( ClassNotFoundException cnf ) {
      System.err.println(cnf);
    }
  }

  /*-----------------------------*/

  private static class Parser {

    public String s;
    public int pos;

    public Parser(String s) {
      this.s = s;
      reset();
    }

    public Parser() {
      reset(s);
    }

    public boolean reset(String s) {
      this.s = s;
      return reset();
    }

    public boolean reset() {
      pos = 0;
      return s != null;
    }

    public void next() {
      pos++;
    }

    public char cur() {
      return s.charAt(pos);
    }

    public boolean end() {
      return pos >= s.length();
    }

    /**
     * Consumes one command up to an unmasked, unquoted ';' and returns its words, or null when it
     * holds none. For example 'a "b c";d # x' gives {"a","b c"} on the first call and {"d"} on the
     * second, where a '#' at the start of a word skips the rest of the line. A backslash makes the
     * next character literal, quotes keep spaces inside one word, and '""' yields an empty-string
     * word because it sets valid.
     */
    public String[] parse() {
      Vector args = new Vector();
      StringBuffer arg = new StringBuffer();
      char c;
      boolean valid = false;
      boolean mask = false;
      boolean quote = false;

      while ( !end() && ((c = cur()) !=';' || mask || quote) ) {
        next();
        switch ( c ) {
        case '\\':
          if ( mask ) {
            arg.append(c);
            valid = true;
            mask = false;
          } else {
            mask = true;
          }
          break;
        case '"':
          if ( mask ) {
            arg.append(c);
            valid = true;
            mask = false;
          } else {
            quote = !quote;
            if ( quote) valid = true;
            valid = true;
            mask = false;
          }
          break;
        case ' ':
          if ( mask || quote ) {
            arg.append(c);
            valid = true;
            mask = false;
          } else {
            if ( valid ) {
              valid = false;
              args.add(arg.toString());
              arg.setLength(0);
            }
          }
          break;
        case '#':
          if ( valid || mask || quote ) {
            arg.append(c);
            valid = true;
            mask = false;
          } else {
            pos = s.length(); /* skip rest */
          }
          break;
        default:
          arg.append(c);
          valid = true;
          mask = false;
        }
      }
      // Steps past the separating ';' so the next call starts on the following command.
      if ( !end() && cur() == ';' ) next();
      args.trimToSize();
      if ( valid )  args.add(arg.toString());
      String sargs[];
      if ( args.size() > 0 ) {
        sargs = new String[args.size()];
        for ( int i = 0; i < args.size(); i++ ) {
          sargs[i] = (String)args.elementAt(i);
        }
      } else {
        sargs = null;
      }
      return sargs;
    }

  }

  /*-----------------------------*/

  private static void interpret(BufferedReader stdin) {
    Parser p = new Parser();
    String[] args;

    try {
      System.out.flush();
      // reset returns false when readLine yields null at end of input, which ends the loop.
      while ( p.reset(stdin.readLine()) ) {
        while ( !p.end() ) {
          // Blank commands, comment-only lines and empty segments such as ";;" parse to null and
          // are skipped.
          if ( ( args = p.parse() ) != null ) {
            if ( args.length > 0 && args[0].equals("QUIT") ) {
              System.exit(0);
            }
            exec(args);
          }
        }
        System.out.println("####### END OF OUTPUT ######");
        System.out.flush();
      }
    } catch ( IOException ioe1 ) {
    }
  }

  static Class stringArrayClass;

  /*-----------------------------*/

  public static void main(String args[ ]) {
    int argc = args.length;
    BufferedReader r =
      new BufferedReader(new InputStreamReader(System.in));

    // Any prefix of "help", including the empty string, prints usage; all other arguments are
    // ignored.
    if ( argc > 0 && "help".startsWith(args[0]) ) {
      System.out.println("Excecute Environment:");
      System.out.println("  Syntax: <no arguments>");
      return;
    }

    try {
      interpret(r);
      r.close();
    } catch ( IOException io ) {
    }

  }

  /**
   * Turns a ClassNotFoundException into an unchecked NoClassDefFoundError, so exec can load the
   * String[] class lazily and cache it in stringArrayClass.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
