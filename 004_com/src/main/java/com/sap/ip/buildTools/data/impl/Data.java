/*
 * Parses a small text notation into Value trees: `{name = value; ...}` becomes a SimpleStructure,
 * `[a, b]` a SimpleArray, and quoted or bare text a StringValue. parse wraps the input in a
 * StringSource, a cursor whose position and line counter every parse method advances in turn.
 * parseValue picks a branch from the first non-blank character and recurses through parseStruct
 * and parseArray, and each method leaves the cursor just past what it consumed so the caller can
 * test the next delimiter.
 */
package com.sap.ip.buildTools.data.impl;

import com.sap.ip.buildTools.data.AbstractData;

public abstract class Data extends AbstractData {

  /**
   * Global switch shared by every parse; when true the parse methods print trace lines through
   * debug.
   */
  public static boolean active = false;

  static class SourceParseException extends ParseException {
    SourceParseException(ISource src, String msg) {
      super("line " + src.getLine() + ": " + msg);
    }
  }

  static interface ISource {
    int length();
    void skip(int count);
    char current();
    boolean hasNext();
    boolean next();
    boolean EOD();
    int mark();
    String substring(int beginIndex, int endIndex);
    String substring(int beginIndex);
    boolean isWhitespace();
    boolean isIdentifierPart();
    boolean isIdentifierStart();
    int skipBlanks();
    String getValue();
    boolean parseIdentifier();
    int getLine();
  }

  static abstract class SourceSupport implements ISource {
    protected int last = 0;

    public boolean isWhitespace() {
      return Character.isWhitespace(current());
    }

    public boolean isIdentifierPart() {
      char c = current();
      // Besides Java identifier characters, '.' and '-' continue a name, so "a.b-c" reads as one
      // identifier.
      return Character.isJavaIdentifierPart(c) || c == '.' || c == '-';
    }

    public boolean isIdentifierStart() {
      return Character.isJavaIdentifierStart(current());
    }

    public String substring(int beginIndex) {
      return substring(beginIndex, mark());
    }

    public int skipBlanks() {
      while (!EOD() && isWhitespace()) {
        next();
      }
      return mark();
    }

    // skips whitespace and '#' line comments
    public void skipComments() {
      // Repeats so that blank lines between comment lines are consumed too; the char 0 returned
      // past the end is neither blank nor '#', so the loop stops there.
      while (isWhitespace()||(current()=='#')) {
        skipBlanks();
        if (current() == '#') {
          while(!EOD()&&(current()!='\n')) {
            next();
          }
        }
      }
    }

    public String getValue() {
      return substring(last, mark());
    }

    public boolean parseIdentifier() {
      last = mark();
      if (!EOD() && isIdentifierStart()) {
        next();
        while (!EOD() && isIdentifierPart()) {
          next();
        }
      }
      return last != mark();
    }
  }

  static class StringSource extends SourceSupport {
    String data;
    int len;
    int position;
    int line;

    public StringSource(String s) {
      data = s;
      len = s.length();
      position = 0;
      line = 1;
      skipComments();
    }

    public int length() {
      return len;
    }

    public void skip(int l) {
      position += l;
    }

    public boolean EOD() {
      return position >= len;
    }

    public boolean hasNext() {
      return position < (len-1);
    }

    public boolean next() {
      // Counting the '\n' being stepped over keeps line equal to the line of the current
      // character, which error messages report.
      if (current() == '\n') {
        line++;
      }
      position++;
      return !EOD();
    }

    public char current() {
      if (EOD()) {
        return (char)0;
      }
      return data.charAt(position);
    }

    public int mark() {
      return position;
    }

    public String substring(int beginIndex, int endIndex) {
      return data.substring(beginIndex, endIndex);
    }

    public int getLine() {
      return line;
    }
  }

  /**
   * Reads '{', then name '=' value pairs split by ';', then '}'; unquoted values end at ';' or
   * '}', so "{a = x; b = "y"}" sets a to "x" and b to "y".
   */
  public static Structure parseStruct(ISource s) throws ParseException {
    s.skipBlanks();
    if (s.current() == '{') {
      Structure st = new SimpleStructure();
      if (active) debug("parse structure");
      do {
        s.next();
        s.skipBlanks();
        String name = null;
        // A name may also be a quoted string after '@'; without the quote the name stays null.
        if (s.current()=='@') {
          s.next();
          if (s.current() == '"') {
            name = parseValue(s,null).toString();
          }
        } else {
          // A missing identifier ends the loop, which lets "{}" and a trailing ';' as in "{a=1;}"
          // reach the '}' check.
          if (!s.parseIdentifier()) break;
          name = s.getValue();
        }
        if (active) debug("found id=" + name + " (current='" + s.current() + "')");
        s.skipBlanks();
        if (s.current() != '=') {
          throw new SourceParseException(s,"'=' expected");
        }
        s.next();
        st.setField(name, parseValue(s,";}"));
        s.skipBlanks();
        if (active) debug("current is '" + s.current() + "'");
      } while (s.current() == ';');
      if (s.current() != '}') {
        throw new SourceParseException(s,"'}' expected");
      }
      s.next();
      if (active) debug("parsed: " + st);
      return st;
    } else {
      throw new SourceParseException(s,"{ missing");
    }
  }
  
  /**
   * Elements are split by ',' or follow each other directly when the next starts with '{', which
   * is then not skipped so parseValue sees it; "[]" adds nothing.
   */
  public static Array parseArray(ISource s) throws ParseException {
    s.skipBlanks();
    if (s.current() == '[') {
      Array array = new SimpleArray();
      if (active) debug("parse array");
      do {
        if (s.current() != '{') s.next();
        s.skipBlanks();
        if (s.current() != ']') {
          array.addElement(parseValue(s,",]{"));
          s.skipBlanks();
        }
      } while (s.current() == ',' || s.current() == '{');
      if (s.current() != ']') {
        throw new SourceParseException(s,"']' expected" + ", '" + s.current() + "' found");
      }
      s.next();
      return array;
    } else {
      throw new SourceParseException(s,"{ missing");
    }
  }
  
  /**
   * start is taken before blanks are skipped and bare text is trimmed later; end lists the
   * characters that stop bare text, and null takes the rest of the input.
   */
  public static Value parseValue(ISource s, String end) throws ParseException {
    int start = s.mark();
    boolean escape = false;
    s.skipBlanks();
    if (active) debug("parse value: current='" + s.current() + "'");
    // '@' not followed by a quoted string denotes a null value
    if (s.current()=='@') {
      s.next();
      if (s.current()!='"') return new StringValue(null);
    }
    if (s.current() == '"') {
      StringBuffer b = new StringBuffer();
      start = s.mark()+1;
      // adjacent quoted strings are concatenated
      do {
        s.next();
        while (!s.EOD()) {
          char c = s.current();
          // A backslash before '"' or another backslash is dropped; other backslashes are kept, so
          // "a\"b\\c\n" yields a"b\c\n with the last backslash intact.
          if (c != '"' || escape) {
            if (c == '\\' && !escape) {
              escape = true;
            } else {
              if (c != '"' && c != '\\' && escape) {
                b.append('\\');
              }
              escape = false;
              b.append(c);
            }
            s.next();
          } else {
            break;
          }
        }
        // Skips the closing quote; only a '"' right after it, with no blank between, starts
        // another part, so "ab""cd" gives abcd.
        s.next();
        start = s.mark();
      } while (!s.EOD() && s.current()=='"');
      return new StringValue(b.toString());
    } else if (s.current() == '{') {
      return parseStruct(s);
    } else if (s.current() == '[') {
      return parseArray(s);
    } else if (end != null) {
      // The stopping character is left for the caller: with end ";}" the input " abc ;" yields
      // "abc" with the cursor on ';'.
      while (!s.EOD() && end.indexOf(s.current()) < 0) {
        s.next();
      }
      Value result = new StringValue(s.substring(start).trim());
      if (active) debug("value is '" + result + "'");
      return result;
    } else {
      // Without an end set, all remaining input is consumed, so parse(" hello world ") returns
      // "hello world".
      int len = s.length() - start;
      s.skip(len);
      Value result = new StringValue(s.substring(start,s.length()).trim());
      if (active) debug("value is '" + result + "'");
      return result;
    }
  }
  
  /**
   * The whole string is read as one value; text after a closing '}', ']' or quote is left unread.
   */
  public static Value parse(String s) throws ParseException {
    return parseValue(new StringSource(s),null);
  }
  
  static void debug(String txt) {
    System.out.println(txt);
  }
}
