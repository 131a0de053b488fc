package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser;

/**
 * Token literal values.
 */
public interface CalculatorConstants
{
    /** End of File. */
    int EOF = 0;

    /** RegularExpression Id. */
    int COL = 8;

    /** RegularExpression Id. */
    int OPENBRACE = 9;

    /** RegularExpression Id. */
    int CLOSEBRACE = 10;

    /** RegularExpression Id. */
    int INTEGER_LITERAL = 11;

    /** RegularExpression Id. */
    int DECIMAL_LITERAL = 12;

    /** RegularExpression Id. */
    int HEX_LITERAL = 13;

    /** RegularExpression Id. */
    int OCTAL_LITERAL = 14;

    /** RegularExpression Id. */
    int IDENTIFIER = 15;

    /** RegularExpression Id. */
    int ALLOWED_VALUE = 16;

    /** RegularExpression Id. */
    int ABS = 17;

    /** RegularExpression Id. */
    int EXP = 18;

    /** RegularExpression Id. */
    int CEIL = 19;

    /** RegularExpression Id. */
    int FLOOR = 20;

    /** RegularExpression Id. */
    int LOG = 21;

    /** RegularExpression Id. */
    int MAX = 22;

    /** RegularExpression Id. */
    int MIN = 23;

    /** RegularExpression Id. */
    int MIN1 = 24;

    /** RegularExpression Id. */
    int MAX1 = 25;

    /** RegularExpression Id. */
    int TRUNC = 26;

    /** RegularExpression Id. */
    int FRAC = 27;

    /** RegularExpression Id. */
    int NOERR = 28;

    /** RegularExpression Id. */
    int NDIV0 = 29;

    /** RegularExpression Id. */
    int MOD = 30;

    /** RegularExpression Id. */
    int LOG10 = 31;

    /** RegularExpression Id. */
    int SIN = 32;

    /** RegularExpression Id. */
    int COS = 33;

    /** RegularExpression Id. */
    int TAN = 34;

    /** RegularExpression Id. */
    int ASIN = 35;

    /** RegularExpression Id. */
    int ATAN = 36;

    /** RegularExpression Id. */
    int ACOS = 37;

    /** RegularExpression Id. */
    int SINH = 38;

    /** RegularExpression Id. */
    int COSH = 39;

    /** RegularExpression Id. */
    int TANH = 40;

    /** RegularExpression Id. */
    int PERCENT = 41;

    /** RegularExpression Id. */
    int PERCENT_A = 42;

    /** RegularExpression Id. */
    int NODIM = 43;

    /** RegularExpression Id. */
    int DATE = 44;

    /** RegularExpression Id. */
    int TIME = 45;

    /** RegularExpression Id. */
    int AND = 46;

    /** RegularExpression Id. */
    int OR = 47;

    /** RegularExpression Id. */
    int XOR = 48;

    /** RegularExpression Id. */
    int NOT = 49;

    /** RegularExpression Id. */
    int LEAF = 50;

    /** RegularExpression Id. */
    int POWER = 51;

    /** RegularExpression Id. */
    int SQRT = 52;

    /** RegularExpression Id. */
    int FUNCTION = 53;

    /** Lexical state. */
    int DEFAULT = 0;

    /** Literal token values. */
    String[] tokenImage = {
        "<EOF>",
        "\" \"",
        "\"\\t\"",
        "\"\\n\"",
        "\"\\r\"",
        "\"\\u00a0\"",
        "<token of kind 6>",
        "<token of kind 7>",
        "\"col\"",
        "\"(\"",
        "\")\"",
        "<INTEGER_LITERAL>",
        "<DECIMAL_LITERAL>",
        "<HEX_LITERAL>",
        "<OCTAL_LITERAL>",
        "<IDENTIFIER>",
        "<ALLOWED_VALUE>",
        "<ABS>",
        "<EXP>",
        "<CEIL>",
        "<FLOOR>",
        "<LOG>",
        "<MAX>",
        "<MIN>",
        "<MIN1>",
        "<MAX1>",
        "<TRUNC>",
        "<FRAC>",
        "<NOERR>",
        "<NDIV0>",
        "<MOD>",
        "<LOG10>",
        "<SIN>",
        "<COS>",
        "<TAN>",
        "<ASIN>",
        "<ATAN>",
        "<ACOS>",
        "<SINH>",
        "<COSH>",
        "<TANH>",
        "\"%\"",
        "\"%_A\"",
        "<NODIM>",
        "<DATE>",
        "<TIME>",
        "<AND>",
        "<OR>",
        "<XOR>",
        "<NOT>",
        "<LEAF>",
        "\"**\"",
        "<SQRT>",
        "<FUNCTION>",
        "\";\"",
        "\"+\"",
        "\"-\"",
        "\"*\"",
        "\"/\"",
    };

}
