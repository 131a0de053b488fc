package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.parser.generated;

/**
 * Token literal values and constants.
 */
public interface ParserConstants {

  /** End of File. */
  int EOF = 0;
  /** RegularExpression Id. */
  int SEPARATOR = 1;
  /** RegularExpression Id. */
  int LBRACE = 2;
  /** RegularExpression Id. */
  int RBRACE = 3;
  /** RegularExpression Id. */
  int VALUE = 4;
  /** RegularExpression Id. */
  int VALUEPATTERN = 5;
  /** RegularExpression Id. */
  int FOLDER = 6;
  /** RegularExpression Id. */
  int EXCLUDINGFOLDER = 7;
  /** RegularExpression Id. */
  int OPERATOR = 8;
  /** RegularExpression Id. */
  int EXCLUDING = 9;
  /** RegularExpression Id. */
  int NOTOPERATOR = 10;
  /** RegularExpression Id. */
  int NOTEXCLUDING = 11;
  /** RegularExpression Id. */
  int NOTVALUEPATTERN = 12;
  /** RegularExpression Id. */
  int NOTINTERVAL = 13;
  /** RegularExpression Id. */
  int STRING_LITERAL = 14;
  /** RegularExpression Id. */
  int ESCAPED = 15;

  /** Lexical state. */
  int DEFAULT = 0;

  /** Literal token values. */
  String tokenImage[] = {
    "<EOF>",
    "<SEPARATOR>",
    "\"[\"",
    "\"]\"",
    "<VALUE>",
    "<VALUEPATTERN>",
    "<FOLDER>",
    "<EXCLUDINGFOLDER>",
    "<OPERATOR>",
    "<EXCLUDING>",
    "<NOTOPERATOR>",
    "<NOTEXCLUDING>",
    "<NOTVALUEPATTERN>",
    "<NOTINTERVAL>",
    "<STRING_LITERAL>",
    "<ESCAPED>",
    "\"\\u00b5\"",
    "\"\\n\"",
    "\"\\r\"",
    "\"(\"",
    "\")\"",
  };

}
