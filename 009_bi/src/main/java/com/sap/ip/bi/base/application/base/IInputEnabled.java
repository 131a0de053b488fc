package com.sap.ip.bi.base.application.base;

/**
 * This interface provides common functionality for all objects that accept a string as input. An implementation of
 * this interface provides the parsing functionality for translating simple input strings into objects. A typical input
 * string could be "EUR" for a Currencyadapter or "10:15 AM" for a PeriodAdapter etc. The input string is either
 * provided by the user or by a internal object to preset the current settings. The input string must not contain any
 * ui specific language since this is not transported to the ui and can therefore not be evaluated by a ui. In general,
 * the inputstring is not translated or adapted in any other form. Presentation in any format has to be done by using a
 * formatter onto an instance provided by such an object.
 * 
 * 
 */
public interface IInputEnabled {

    /**
     * Returns whether this object hosting this interface supports input of string. This could also imply that this
     * object does not support such semi adapted input.
     * 
     * @return whether such a string input is supported.
     */
    public boolean supportsStringInput();

    /**
     * Returns whether the object can deliver a inputstring that represents the current state of the object
     * 
     * @return
     */
    public boolean hasInputString();

    /**
     * Returns the inputstring that represents the current state of the object
     * 
     * @return the inputstring
     */
    public String getInputString();

    /**
     * Parses the inputstring and tries to create the object that can be represented by this string. If this fails an
     * implementation should keep the old state for this adapter and should provide an according error message.
     * 
     * @param inputString
     *            the string to parsed
     * @return whether the input was processed successfully
     */
    public boolean setInputString(String inputString);

    /**
     * The validateOnly flag chooses between only checking the string, as validateInputString does,
     * and applying it, as setInputString(String) does. Input stays language-neutral, for example
     * "EUR", and is never translated or formatted for a UI. On failure the old state should be
     * kept and an error message provided. Check supportsStringInput before relying on either form.
     */
    public boolean setInputString(String inputString, boolean validateOnly);

    /**
     * Parses the inputstring and validates the string. It will not change the state of the this instance and does not
     * create any object that can be represented by this object.
     * 
     * @param inputString
     *            the inputstring to parse and validate
     * @return whether the input is syntactically correct
     */
    public boolean validateInputString(String inputString);
}
