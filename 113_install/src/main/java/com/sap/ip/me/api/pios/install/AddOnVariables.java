package com.sap.ip.me.api.pios.install;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class models variables
 */
class AddOnVariables {
    /** Is the ASCII character that is used to assigned values to variables
     * on the variable assignament statement. */
    private static final char VARIABLE_ASSIGNMENT_SYMBOL = '=';

    /**
     * Returns a boolean that indicates where the string operand argument contains a variable declaration.
     *
     * @param   line     the string operand that will contain a variable declaration
     * @param   command  the character command that identifies a variable declaration.
     *
     * @return  true if the line starts with the command character.
     */
    public static boolean isVariableDeclaration(final String line,
                                                final char command) {
        // The line must be non-empty: an empty string throws StringIndexOutOfBoundsException and
        // null throws NullPointerException.
        if (line.charAt(0) == command) {
            return true;
        }

        return false;
    }

    /**
     * Parses the command line and return a String array as follows.
     *
     * [0] positiontion is the variable name.
     * [1] positiontion is the variable value.
     *
     * note: the value can be empty when the variable is assigned with no values.
     *
     * @param   line                      Is the variable assignment statement that will be parsed.
     *
     * @return  A String array as it has been described.
     *
     * @throws  Exception  When is not possible to find the Assignment Symbol(=)
     *                     on the passed -line- argument.
     */
    public static String[] parseVariableDeclarationCommand(final String line)
        throws Exception {
        String[] elements = null;
        // Only the first '=' splits the line, so the value may itself contain '='. With command
        // '$', "$path=a=b" gives name "path" and value "a=b".
        int x = line.indexOf(VARIABLE_ASSIGNMENT_SYMBOL); // look for the assignament symbol

        // x > 0 rejects a missing '=' and also a line starting with '='. "$=v" has x = 1 and
        // yields an empty name.
        if (x > 0) {
            (elements) = new String[2];
            // Index 1 skips the command character checked by isVariableDeclaration, so the name
            // never includes it.
            elements[0] = line.substring(1, x);
            // A trailing '=' gives an empty value: "$a=" yields "".
            elements[1] = line.substring(x + 1, line.length());
        } else {
            throw (new Exception(
                      "Error on parseVariableDeclarationCommand. The Assignment Symbol could not be found."
                  ));
        }

        return (elements);
    }

    /**
     * Inserts a new variable with a name, value and install it in a hashtable.
     *
     * @param   name                      Is the name to assign to the variable
     * @param   value                     Is the value of the variable
     * @param   variables                 Is a hashtable where the installation of the variable is made.
     *
     * @throws  Exception  if the variable couldn't be instaled successfully.
     */
    public static void addVariable(final String name, final String value,
                                   final Hashtable variables)
        throws Exception {
        try {
            // Names are stored lower-cased, so names differing only in case share one entry and
            // the later value wins. A null value makes Hashtable throw, and that is rethrown as a
            // plain Exception.
            variables.put(name.toLowerCase(), value);
        } catch (Exception e) {
            throw (new Exception("Exception on method addVariable " +
                                 "name: (" + name + ")" + " " + "value: (" +
                                 value + ")" + " " + "on Hashtable: " +
                                 variables));
        }
    }

    /**
     * Returns the value of a variable name on a Hashtable of variables.
     *
     * @param   name       Is the variable name whose value will be returned.
     * @param   variables  Is the hashtable where the methos will find the variable.
     *
     * @return  A string that represents the value of the variable, or null if it is not defined.
     *
     * @throws  Exception  if the lookup fails.
     */
    public static String getVariableValue(final String name,
                                          final Hashtable variables)
        throws Exception {
        try {
            // The name is lower-cased to match addVariable. An undefined name returns null.
            return ((String) variables.get(name.toLowerCase().toString()));
        } catch (Exception e) {
            throw (new Exception("Exception on method getVariableValue " +
                                 "name: (" + name + ")" + " " +
                                 "on Hashtable: " + variables));
        }
    }

    /**
     * Remove a variable wihout take into account the value from a Hashtable.
     *
     * @param   name       The name of the variable to remove.
     * @param   variables  Is the hashtable where the variable is installed.
     *
     * @throws  Exception  if the variable couldn't be removed.
     */
    public static void removeVariable(final String name,
                                      final Hashtable variables)
        throws Exception {
        try {
            variables.remove(name.toLowerCase());
        } catch (Exception e) {
            throw (new Exception("Exception on method removeVariable " +
                                 "name: (" + name + ")" + " " +
                                 "on Hashtable: " + variables));
        }
    }

    /**
     * Update a variable with a name and a new value.
     *
     * @param   name       The variable name
     * @param   value      the new value assigned to the variable
     * @param   variables  Is the variables hashtable where the variable will be updated.
     *
     * @throws  Exception  if the variable couldn't be removed or added.
     */
    public static void updateVariable(final String name, final String value,
                                      final Hashtable variables)
        throws Exception {
        // If the add fails, for example on a null value, the variable stays removed.
        removeVariable(name, variables);
        addVariable(name, value, variables);
    }

    /**
     * Affects a static string (command/variable...) replacing it on a text with a real value.
     *
     * @param   text         The text where the pattern should be replaced
     * @param   variableName The stati string to discover on the text and that will be replace with the
     *                       real value
     * @param   realValue    The real value to insert out of the variable name
     *
     * @return  A text replaced with the real value.
     *
     * @throws  Exception    when something wrong happened.
     */
    private static String replace(String text, String variableName,
                                  final String realValue)
        throws Exception {
        String buffer = text;
        int x;
        int from = 0;

        do {
            // Only the all-upper and all-lower spellings of the pattern are matched, from left to
            // right, and the search goes on after the inserted value, so a value holding the
            // pattern is not replaced again. For "$Dir$", "$DIR$" and "$dir$" are replaced but
            // "$Dir$" is left unchanged.
            x = buffer.indexOf(variableName.toUpperCase(), from);
            int y = buffer.indexOf(variableName.toLowerCase(), from);

            if (x == -1 || (y != -1 && y < x)) { // try to replace not sensitive case
                x = y;
            }

            if (x != -1) {
                String s = buffer.substring(0, x);
                // The text after the match starts at x plus the pattern length, so the
                // case-changed pattern must keep the same length as variableName.
                String e = buffer.substring(x + variableName.length());

                buffer = s + realValue + e;
                from = x + realValue.length();
            }
        } while (x != -1);

        return (buffer);
    }

    /**
     * This method will linear-search for any of the variables in the variables Hashtable
     * and if finds them into the text, will replace the occurrence with the real value.
     *
     * @param   text       The text that will be used to search the variables
     * @param   headerSymbol The character that starts a variable. For example: $
     * @param   footerSymbol The character that ends a variable.
     * @param   variables  The variables hashtable
     *
     * @return  A String where the variables have been replaced with their real values.
     *
     * @throws  Exception  when something wrong happen.
     */
    public static String replaceVariables(final String text,
                                          final char headerSymbol, final char footerSymbol,
                                          final Hashtable variables)
        throws Exception {
        String buffer = text;

        // Variables are substituted one after another in Hashtable enumeration order. A value
        // inserted for one variable can therefore be substituted again by a later key, and the
        // result depends on that order.
        for (Enumeration e = variables.keys(); e.hasMoreElements(); /**/
             ) {
            String key = (String) e.nextElement();
            String realValue = getVariableValue(key, variables);

            // Keys are already lower case. With header '$' and footer '%', key "dir" gives the
            // pattern "$dir%", and "$DIR%" is also tried.
            buffer = replace(buffer, headerSymbol + key + footerSymbol,
                             realValue);
        }

        return buffer;
    }
}
