/*
 * Collects the message keys shared by the dictionary runtime; DdBroker implements the interface so
 * that it can use the keys unqualified. Because the key text is also the pattern, the arguments a
 * caller passes must follow the order of the placeholders.
 */
package com.sap.dictionary.runtime;

/**
 * Message keys of the data dictionary runtime. Each key is the message pattern; {n} stands for
 * the n-th message argument (see {@link DdMsgHandler}).
 */
public interface DdConstants {

    String AMBIGUOUS_DESCRIPTION                      = "Description \"{0}\" belongs to more than one key";
    /**
     * Argument 0 is the unit and argument 1 is the value, so the value appears first in the text
     * although it is the second argument.
     */
    String ALLOWED_PRECISION_IS_HURT                  = "Value {1} is more precise than the smallest visible unit {0}";
    String CCTS_TYPE_EXPECTED_WITH_SUPPL_TYPE_SET_NAME = "Type {0} of component {1} does not fit core component type {2}";
    String COMPONENT_VALUE_CAN_NOT_BE_EXTRACTED       = "Component {0} cannot be extracted from \"{1}\"";
    String CONTAINER_COULD_NOT_BE_CREATED             = "Value container could not be created";
    String DDIC_TYPE_DOES_NOT_EXIST                   = "Type {0} does not exist";
    /**
     * Takes three arguments: the value, the allowed number of digits and the allowed number of
     * decimals.
     */
    String DIGITS_EXCEEDED                            = "Value {0} has more than {1} digits or more than {2} decimals";
    String DURATION_TEMPLATE_VIOLATION                = "Enter a duration such as {0}";
    String DURATION_TEMPLATE_VIOLATION2               = "Enter a duration such as {0} or {1}";
    /**
     * Argument 1 follows "valid" with no space, so callers supply any separator it needs; for
     * example, "5" and "" give "Value 5 is not valid".
     */
    String ENTRY_NOT_VALID                            = "Value {0} is not valid{1}";
    String ERROR_DURING_PARSE                         = "Enter a number such as {0}";
    String ERROR_DURING_PARSE2                        = "Enter a number such as {0} or {1}";
    String ERROR_DURING_UNIT_TYPE_CREATION            = "Unit type for {0} could not be created";
    /**
     * For example, the arguments "abcdef" and 5 give: Value "abcdef" is longer than 5 characters.
     */
    String LENGTH_EXCEEDED                            = "Value \"{0}\" is longer than {1} characters";
    String LENGTH_NOT_REACHED                         = "Value \"{0}\" is shorter than {1} characters";
    String LOGICAL_DDIC_DOES_NOT_EXIST                = "Logical dictionary {0} does not exist";
    String NO_DDIC_NAME                               = "No dictionary name given";
    String NO_KEY_FOR_THIS_DESCRIPTION                = "No key for description \"{0}\"";
    String NO_NUMBER                                  = "Enter a number";
    String NO_UNIT_DESCRIPTION                        = "No unit given for \"{0}\"";
    String NO_VALID_DEFAULT_OPTION_VALUE              = "\"{0}\" is no valid default for option {1}";
    String PARSE_ERROR_CLEARED_FIELD                  = "An empty field is not allowed";
    String PARSE_ERROR_NO_BIG_INTEGER                 = "Enter a whole number";
    /**
     * The two arguments are the lowest and the highest allowed whole number.
     */
    String PARSE_ERROR_NO_INTEGER                     = "Enter a whole number between {0} and {1}";
    String PARSE_ERROR_UNALLOWED_CHARS                = "\"{0}\" contains characters that are not allowed";
    String PARSE_NOT_POSSIBLE                         = "Text cannot be parsed";
    String PATTERN_NOT_VALID_FOR_KEYS                 = "Pattern {0} does not fit the keys";
    String PATTERN_VIOLATED                           = "Value \"{0}\" does not match pattern {1}";
    String PROVIDER_NOT_FOUND                         = "No data provider for logical system {0}";
    String SIMPLE_TYPE_EXPECTED                       = "Simple type expected instead of {0}";
    String SIMPLE_TYPE_EXPECTED_WITH_CONTENT_TYPE     = "Content type {0} does not fit core component type {1}";
    String SIMPLE_TYPE_EXPECTED_WITH_SUPPL_TYPE       = "Type {0} of component {1} does not fit core component type {2}";
    String TIME_DOES_NOT_EXIST                        = "Time does not exist";
    String TRANSFER_TO_XML_NOT_POSSIBLE               = "Value {0} cannot be written as XML";
    String TRANSFER_TO_XML_NOT_POSSIBLE_WRONG_PATTERN = "Value {0} cannot be written as XML: {1}";
    /**
     * Arguments are the value, then the lower and the upper bound; for example, 12, 1 and 10 give
     * "Value 12 is out of the range 1 to 10".
     */
    String VALUE_OUT_OF_RANGE                         = "Value {0} is out of the range {1} to {2}";
    String WRONG_CONTAINER_CLASS                      = "Value is no {0}";
    /**
     * Argument 1, the value, comes first in the text; argument 0 is the expected class.
     */
    String WRONG_CONTAINER_INSTANCE                   = "{1} is no {0}";
    /**
     * Argument 0 is the class of the value and argument 1 is the type it is checked as.
     */
    String WRONG_DATA_FOR_CHECK                       = "Value of class {0} cannot be checked as {1}";
    String WRONG_DURATION_TEMPLATE                    = "Duration template {0} is not valid";
    String WRONG_KEY_TYPE                             = "Key class {0} does not fit key {1}";
}
