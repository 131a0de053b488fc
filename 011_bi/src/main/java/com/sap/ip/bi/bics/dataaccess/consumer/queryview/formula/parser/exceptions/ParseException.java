/*
 * Signals a syntax error in a formula expression; the two public fields describe the expected
 * tokens, but neither constructor sets them, so they stay null unless the thrower assigns them.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.exceptions;

/**
 * Thrown when a formula expression has a syntax error. When the parser found an unexpected
 * token, the expected token sequences and the token images are kept.
 */
public class ParseException extends Exception {

    private static final long serialVersionUID = -2877316315417349180L;

    /**
     * Each entry is a sequence of token kinds that the parser would have accepted.
     */
    public int[][] expectedTokenSequences;

    /**
     * The images of the token kinds, indexed by kind.
     */
    public String[] tokenImage;

    public ParseException() {
        super();
    }

    public ParseException(String message) {
        super(message);
    }
}
