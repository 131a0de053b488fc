/*
 * Checked exception for select-option syntax errors. The two public fields carry the expected
 * token sequences and the token images, and both constructors leave them null until a caller sets
 * them.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.exceptions;

/**
 * Thrown when a select-option string has a syntax error. When the parser found an unexpected
 * token, the expected token sequences and the token images are kept.
 */
public class ParseException extends Exception {

    private static final long serialVersionUID = 4163018945178236221L;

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
