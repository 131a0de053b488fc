package com.sap.ip.me.xmlParser;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

/**
 * SAX like parser.
 *
 * The main difference to SAX is, that this parser handles only a minimal
 * subset of the XML specs.
 */
public class MIXMLParser {
    /** Default size for reader content buffer */
    private static final int DEFAULT_SIZE_READER_CONTENT = 256;

    /** Default size for character buffer */
    private static final int DEFAULT_SIZE_CHARACTERS = 256;

    /**
     * The content handler is not final but mutable so that a parser can be
     * reused.
     */
    protected MIContentHandler contentHandler = null;

    /**
     * The current reader.
     */
    private Reader reader;

    /**
     * The content of the reader.
     */
    private char[] readerContent;

    /**
     * The actual position in the current buffer.
     */
    private int readerPos = 0;

    /**
     * The actual length of the content in the buffer.
     */
    private int readerLength = 0;

    /**
     * The start of the current element in the current reader.
     */
    private int elementStartPos = 0;

    /**
     * The current position in the reader, e.g. if the buffer has 100 bytes,
     * and we are in the second read request from the reader, then it's 100.
     */
    private int currentPos = 0;

    /**
     * a flag if the current parser operation with startDocument(), ...,
     * endDocument() has to be stopped.
     */
    private boolean stopParsing = false;

    /**
     * whether the next character data has to be ignored
     */
    private boolean ignoreNextCharacters = false;

    /**
     * The character data collected for the current element.
     */
    private char[] characters;

    /**
     * The element parser instance for this instance. A single instance is only
     * created once!
     */
    private final ElementParser elementParser;

    /**
     * Public constructor. Note that the internal buffer size is 256.
     * If you parse very large XML documents, consider to set the sizes
     * of the internal buffers with
     * {@link #MIXMLParser(int, int)}
     */
    public MIXMLParser() {
        // -1 is below 1, so both buffers take their 256-character defaults.
        this(-1, -1);
    }

    /**
     * @param bufferSizeContent the size of the internal buffer for the
     * content read from the reader.
     *      if < 1 the default value {@link #DEFAULT_SIZE_READER_CONTENT}
     * is used.
     * @param bufferSizeCharacters the size of the internal buffer for the
     * current element characters during parsing by the reader.
     *      if < 1 the default value {@link #DEFAULT_SIZE_CHARACTERS}
     */
    public MIXMLParser(int bufferSizeContent, int bufferSizeCharacters) {

        this.elementParser = new ElementParser();

        if(bufferSizeContent < 1) {
            bufferSizeContent = DEFAULT_SIZE_READER_CONTENT;
        }
        if (bufferSizeCharacters < 1) {
            bufferSizeCharacters = DEFAULT_SIZE_CHARACTERS;
        }

        // Both sizes are at least 1 here, so doubleLength always enlarges these buffers.
        this.readerContent = new char[bufferSizeContent];
        this.characters = new char[bufferSizeCharacters];
    }

    /**
     * stops the actual parsing
     */
    public void stopParsing() {
        this.stopParsing = true;
    }

    /**
     * Ignores the next reported characters.
     */
    public void ignoreNextCharacters() {
        ignoreNextCharacters = true;
    }

    /**
     * Sets the content handler.
     *
     * @param contentHandler the content handler
     */
    public void setContentHandler(MIContentHandler contentHandler) {
        this.contentHandler = contentHandler;
    }

    /**
     * Get the content handler.
     *
     * @return The contentHandler set by {@link #setContentHandler(MIContentHandler contentHandler)} method;
     *         <code>null</code> if undefined
     */
    public MIContentHandler getContentHandler() {
        return contentHandler;
    }

    /**
     * Parses the specified XML data input stream and calls
     * a corresponding method of the set contentHandler.
     * If no contentHandler is set by any call of the method
     * {@link #setContentHandler(MIContentHandler)}, the InputStream won't be read.
     *
     * @param inputStream the InputStream to be parsed
     */
    public void parse(InputStream inputStream) {
        // Returning before wrapping leaves the stream unread when no handler is set.
        if (contentHandler == null) {
            return;
        }

        Reader reader;
        try {
            // Input is decoded as UTF-8; the fallback uses the platform default charset.
            reader = new InputStreamReader(new BufferedInputStream(inputStream), "UTF8");
        } catch (UnsupportedEncodingException e) {
            // UTF8 should be always available.
            reader = new InputStreamReader(new BufferedInputStream(inputStream));
        }
        parse(reader);
    }

    /**
     * Parses the specified XML data input stream and calls
     * a corresponding method of the set contentHandler.
     * If no contentHandler is set by any call of the method
     * {@link #setContentHandler(MIContentHandler)}, the reader won't be read.
     *
     * @param reader the reader to be parsed
     */
    public void parse(Reader reader) {
        // Reset before the handler check, so a stop requested during an earlier run does not end
        // this one.
        this.stopParsing = false;

        if (contentHandler == null) {
            return;
        }

        this.reader = reader;
        // All position state is reset, so one parser instance can parse several documents one
        // after another.
        this.elementStartPos = 0;
        int cindex = 0;
        int lastNotWSPos = -1;

        currentPos = 0;
        readerLength = 0;
        readerPos = 0;

        contentHandler.startDocument();

        // whitespace (spaces) outside of a tag are eliminated
        boolean ignorewsOutSide = true;

        // Starting with a whitespace character makes the first pass do nothing, so the loop begins
        // by reading the first real character.
        char rch = ' ';

        char[] chars = characters;
        // After stopParsing() the loop ends without flushing pending text and without calling
        // endDocument.
        while(stopParsing == false) {
            if(rch == '<') {
                // start of an element

                if(ignoreNextCharacters) {
                    ignoreNextCharacters = false;
                } else {
                    // characters is used by the SAX handler now!
                    sendCharacters(lastNotWSPos + 1);
                }
                cindex = 0;
                lastNotWSPos = -1;

                // readerPos already points past '<', so this is the absolute position just after
                // it. It appears in the end-of-data error message.
                elementStartPos = currentPos + readerPos;
                elementParser.parse();
                ignorewsOutSide = true;
            } else {
                // Whitespace is skipped only until the first other character after a tag. From
                // then on it is kept, and only trailing whitespace is cut when sending.
                if(ignorewsOutSide == false || Character.isWhitespace(rch) == false) {
                    if(ignoreNextCharacters == false) {
                        if(chars.length == cindex) {
                            // The local and the field are updated together, so later growth and
                            // sendCharacters see the same array.
                            characters = chars = doubleLength(chars);
                        }

                        if(rch == '&') {
                            // The entity result is stored at cindex like a plain character and
                            // always counts as non-whitespace.
                            rch = parseEntity(cindex);
                            // parseEntity may have replaced the buffer while using it as scratch
                            // space for an entity name, so the local copy is refreshed.
                            chars = characters;
                            lastNotWSPos = cindex;
                        } else if(Character.isWhitespace(rch) == false){
                            lastNotWSPos = cindex;
                        }

                        chars[cindex++] = rch;
                        ignorewsOutSide = false;
                    }
                }
            }

            // End of data between tags is the normal end: pending text is flushed and endDocument
            // is called once.
            if(readerPos == readerLength) {
                if(fillBuffer() == false) {
                    sendCharacters(lastNotWSPos + 1);

                    if(contentHandler != null) {
                        contentHandler.endDocument();
                    }
                    return;
                }
            }
            rch = readerContent[readerPos++];
        }
    }


    /**
     * Parse escape sequences like &amp;lt;, &amp;gt;, &amp;#x00A9; etc.
     * At the beginning of this method the '&amp;' has already been read.
     *
     * @param cindex end position in array characters
     * @return the content to be used in this position
     */
    private final char parseEntity(int cindex) {
        // Numeric references build the character code in escValue; named ones pack their
        // characters into it.
        int escValue = 0;
        char rch = nextChar();

        char[] chars = characters;
        int escLength = 0;
        if(rch == '#') {
            rch = nextChar();
            // Only a lowercase 'x' starts a hexadecimal reference; the hex digits may be either
            // case. Example: "&#x4A;" gives 0x4A.
            if(rch == 'x') {
                rch = nextChar();
                for(;;) {
                    if(rch == ';') {
                        return (char) escValue;
                    }
                    if(rch >= '0' && rch <= '9') {
                        escValue = escValue << 4 | (rch - '0');
                    } else if(rch >= 'a' && rch <= 'f') {
                        escValue = escValue << 4 | (rch - 'a' + 10);
                    } else if(rch >= 'A' && rch <= 'F') {
                        escValue = escValue << 4 | (rch - 'A' + 10);
                    } else {
                        throw new MIParseException("com.sap.ip.mi.xml_0007"
                                , new Object[] {new Character(rch)
                                        , new String(readerContent, 0, readerLength), String.valueOf(readerPos), String.valueOf(readerPos + currentPos)}
                                        , "Invalid escape sequence \"&{0};\"", null);
                    }
                    rch = nextChar();

                    // The result is cast to char, so values of 0x10000 or more are rejected
                    // instead of being truncated.
                    if(escValue >= 65536) {
                        // only values less than 0x10000 are supported
                        throw new MIParseException("com.sap.ip.mi.xml_0007"
                                , new Object[] {new String(readerContent, 0, readerLength), String.valueOf(readerPos), String.valueOf(readerPos + currentPos)}
                                , "Invalid escape sequence \"&{0};\"", null);
                    }
                }
            } else {
                // Decimal reference, for example "&#65;" gives 65.
                for(;;) {
                    if(rch == ';') {
                        return (char) escValue;
                    }

                    if(rch >= '0' && rch <= '9') {
                        escValue = escValue * 10 + (rch - '0');
                    } else {
                        throw new MIParseException("com.sap.ip.mi.xml_0007"
                                , new Object[] {new Character(rch)
                                        , new String(readerContent, 0, readerLength), String.valueOf(readerPos), String.valueOf(readerPos + currentPos)}
                                        , "Invalid escape sequence \"&{0};\"", null);
                    }
                    rch = nextChar();

                    if(escValue >= 65536) {
                        // only values less than 0x10000 are supported
                        throw new MIParseException("com.sap.ip.mi.xml_0007"
                                , new Object[] {new String(readerContent, 0, readerLength), String.valueOf(readerPos), String.valueOf(readerPos + currentPos)}
                                , "Invalid escape sequence \"&{0};\"", null);
                    }
                }
            }
        } else {
            // The name is copied into characters at cindex only so the error message can show it;
            // the caller later overwrites that slot with the result.
            while(rch != ';') {
                if(cindex == chars.length) {
                    characters = chars = doubleLength(chars);
                }
                chars[cindex++] = rch;
                ++escLength;
                // Each character takes one byte of the int, and a fifth character would shift the
                // first one out. This is why the length limit below exists.
                escValue = escValue << 8 | rch;

                rch = nextChar();
            }


            // Four 8-bit characters fill the 32-bit int, so longer names cannot match any of the
            // five entities and fall through to the error.
            if(escLength <= 4) {
                // the entity name is packed into escValue, one byte per character
                if(escValue == 0x6c74){ /*&lt;*/
                    return '<';
                } else if(escValue == 0x6774){ /*&gt;*/
                    return '>';
                } else if(escValue == 0x616d70){ /*&amp;*/
                    return '&';
                } else if(escValue == 0x61706f73){ /*&apos;*/
                    return '\'';
                } else if(escValue == 0x71756f74){ /*&quot;*/
                    return '"';
                }
            }
            throw new MIParseException("com.sap.ip.mi.xml_0007"
                    , new Object[] {new String(chars, cindex - escLength, escLength)}
                    , "Invalid escape sequence \"&{0};\"", null);
        }
    }

    /**
     * Sends the characters collected so far to the content handler.
     */
    private final void sendCharacters(int length) {
        // Empty text runs are never reported.
        if(contentHandler != null && length > 0) {
            contentHandler.characters(characters, 0, length);
        }
    }

    /**
     * Skip over the whitespace in the input and return
     * the next non whitespace character.
     */
    protected final char skipWS(char rch) {
        // The returned character has already been consumed from the buffer.
        while (Character.isWhitespace(rch)) {
            rch = nextChar();
        }
        return rch;
    }

    /**
     * Get the next character.
     */
    protected final char nextChar() {
        // Unlike the main loop, running out of data here is an error, so input ending inside a
        // tag, comment or entity always throws.
        if (readerPos == readerLength) {
            // throw exception if end of data
            if (fillBuffer() == false) {
                throw new MIParseException("com.sap.ip.mi.xml_0001"
                        , new Object[] {String.valueOf(readerPos + currentPos), String.valueOf(elementStartPos)}
                        , "Unexpected end of data, character position {0}, element start at {1}", null);
            }
        }
        return readerContent[readerPos++];
    }

    /**
     * Read the next bytes from the reader.
     */
    boolean fillBuffer() {
        int numberOfReadChars;

        try {
            numberOfReadChars = reader.read(readerContent, 0, readerContent.length);
        } catch (IOException e) {
            throw new MIParseException("com.sap.ip.mi.xml_0000", null, "Error reading data", e);
        }

        // Adds the length of the buffer being replaced, so currentPos + readerPos stays an
        // absolute position. Example: with a 256-character buffer, currentPos is 256 after the
        // second fill.
        currentPos += readerLength;

        // Reader.read returns -1 at end of stream; otherwise, with a positive length, it returns
        // at least one character.
        if (numberOfReadChars == -1) {
            readerLength = 0;
            readerPos = 0;
            return false;
        } else {
            readerPos = 0;
            readerLength = numberOfReadChars;
            return true;
        }
    }

    /**
     * Create a new char array with a size of twice the old one.
     */
    protected static char[] doubleLength(char[] chars) {
        int currentSize = chars.length;

        // An empty array would stay empty; every buffer passed here starts with at least one slot.
        // Callers must store the returned array, because the old one is left as it was.
        char[] newChars = new char[currentSize * 2];
        System.arraycopy(chars, 0, newChars, 0, currentSize);

        return newChars;
    }

    /**
     * Check if a name character is valid according to specification.
     * In the case of an error an exception is throw.
     */
    protected void checkNameChar(char ch, boolean first) {
        // name start characters
        if ((ch >= 'A' && ch <= 'Z')
                || (ch >= 'a' && ch <= 'z')
                || (ch == ':')
                || (ch == '_')) {
            return;
        } else if (first == false) {
            // characters only allowed after the first position
            if ((ch >= '0' && ch <= '9')
                    || (ch == '-') || (ch == '.')) {
                return;
            } else {
                if ((ch == 0xB7)
                        || (ch >= 0x0300 && ch <= 0x036f)
                        || (ch >= 0x203F && ch <= 0x2040)) {
                    return;
                }
            }
        }
        // Both first and later positions fall through to these ranges, which are valid anywhere in
        // a name.
        if ( /* further valid name start character ranges */
                (ch >= 0x00C0 && ch <= 0x00D6)
                || (ch >= 0x00D8 && ch <= 0x00F6)
                || (ch >= 0x00F8 && ch <= 0x02FF)
                || (ch >= 0x0370 && ch <= 0x037D)
                || (ch >= 0x037F && ch <= 0x1FFF)
                || (ch >= 0x200C && ch <= 0x200D)
                || (ch >= 0x2070 && ch <= 0x218F)
                || (ch >= 0x2C00 && ch <= 0x2FEF)
                || (ch >= 0x3001 && ch <= 0xD7FF)
                || (ch >= 0xF900 && ch <= 0xFDCF)
                || (ch >= 0xFDF0 && ch <= 0xFFFD)
                ) {
            return;
        }
        // Example: "a1" passes, but "1a" fails at its first character, because digits, '-' and '.'
        // are allowed only after the first position.
        throw new MIParseException("com.sap.ip.mi.xml_0006"
                , new Object[] {String.valueOf(ch), new String(readerContent, 0, readerLength)}
                , "Invalid name character \"{0}\" current buffer content: {1}", null);
    }

    /**
     * An helper class, which is used to parse the start and end element.
     * Comments, declarations and processing instructions are skipped.
     */
    private final class ElementParser {
        /**
         * One attribute parser and one name buffer exist per parser. The name array is reused and
         * passed straight to the handler, so a handler must copy it if it keeps the name.
         */
        private final AttributeParser attributeParser;

        /**
         * The reusable name buffer for reading e.g. element in Strings.
         */
        private char[] elementName;

        public ElementParser() {
            this.attributeParser = new AttributeParser();

            // Grows by doubling when a name is longer.
            this.elementName = new char[50];
        }

        /**
         * Skips all characters up to and including the next '&gt;'.
         */
        private void skipToEndTag() {
            char c;
            for(;;) {
                c = nextChar();
                if(c == '>') {
                    return;
                }
            }
        }

        /**
         * Skips a comment up to a '&gt;' preceded by at least two '-'.
         */
        private void skipComment() {
            char c = nextChar();
            if(c != '-') {
                // "<!-" not followed by a second '-' is skipped like a declaration.
                skipToEndTag();
                return;
            }
            // Counts consecutive '-' characters; a '>' ends the comment only after two or more of
            // them. Example: "<!-- a -->" ends at the final '>'.
            int state = 0;
            for(;;) {
                c = nextChar();

                if(c == '-') {
                    ++state;
                } else if(c == '>') {
                    if(state >= 2) {
                        return;
                    }
                } else {
                    state = 0;
                }
            }
        }

        /**
         * Parses a tag after the leading '&lt;' and reports the start and end
         * element and the attributes to the content handler.
         */
        void parse() {
            int elementNameIndex = 0;
            boolean endTag = false; // end tag </name>
            char[] elementName = this.elementName;

            // Whitespace after '<' is allowed before the name.
            char ch = skipWS(nextChar());

            // Check for <!-- and other declarations
            if (ch == '!') {
                ch = nextChar();
                if (ch == '-') {
                    skipComment();
                } else {
                    // Declarations and processing instructions are skipped up to the first '>'
                    // without any event.
                    skipToEndTag();
                }
                return;
            } else if (ch == '?') {
                // <?  ?>
                skipToEndTag();
                return;
            } else if (ch == '/') { // end tag
                endTag = true;
                ch = skipWS(nextChar());
            }

            boolean first = true;

            for (;;) {
                if (Character.isWhitespace(ch)) {
                    ch = skipWS(ch);

                    // An end tag must close right after its name, so "</a >" throws.
                    if (endTag) {
                        throw new MIParseException("com.sap.ip.mi.xml_0004"
                                , new Object[] {new String(elementName, 0, elementNameIndex)}
                                , "No attributes are allowed in end tag </{0}>", null);
                    }
                    break;
                }
                if (ch == '>' || ch == '/') {
                    break;
                } else {
                    // normal character
                    if (elementNameIndex == elementName.length) {
                        this.elementName = elementName = doubleLength(elementName);
                    }
                    // Throws on the first invalid character; first is true only for the position
                    // right after '<' or '</'.
                    checkNameChar(ch, first);
                    first = false;
                    elementName[elementNameIndex++] = ch;
                }
                ch = nextChar();
            }

            // startElement is sent before the attributes are read, so a manager can switch
            // handlers first; the attributes and endAttributes then reach the new handler.
            if (contentHandler != null) {
                if(endTag) {
                    contentHandler.endElement(elementName, 0, elementNameIndex);
                } else {
                    contentHandler.startElement(elementName, 0, elementNameIndex);
                }
            }

            // Each call consumes one attribute and returns the character after it and its trailing
            // whitespace.
            while (ch != '>' && ch != '/') {
                ch = attributeParser.parse(ch);
            }

            // End tags never get endAttributes.
            if(endTag == false && contentHandler != null) {
                contentHandler.endAttributes();
            }

            // "<a/>" yields startElement, endAttributes and endElement, in that order.
            if (ch == '/') { // empty tag
                if (endTag) {
                    throw new MIParseException("com.sap.ip.mi.xml_0003"
                            , new Object[] {new String(elementName, 0, elementNameIndex)}
                            , "Malformed end tag </{0}/>", null);
                }

                // Whitespace is allowed between '/' and '>'.
                ch = skipWS(nextChar());

                if (ch != '>') {
                    throw new MIParseException("com.sap.ip.mi.xml_0002"
                            , new Object[] {new String(elementName, 0, elementNameIndex)}
                            , "Character \">\" expected at end of tag <{0}/>", null);
                }

                if(contentHandler != null) {
                    contentHandler.endElement(elementName, 0, elementNameIndex);
                }
            }
        }
    }

    /**
     * Parses a single attribute of a tag. The passed character is the first
     * character of the attribute name; the returned character is the first
     * character after the attribute.
     */
    private final class AttributeParser {
        private char[] attributeName;
        private char[] attributeValue;

        public AttributeParser() {
            this.attributeName = new char[50];
            this.attributeValue = new char[50];
        }

        char parse(char ch) {
            int attributeNameIndex = 0;
            int attributeValueIndex = 0;

            char[] attributeName = this.attributeName;
            char[] attributeValue = this.attributeValue;

            boolean first = true;

            // A name also ends at '/' or '>', which gives an attribute without a value.
            while (ch != '=' && ch != '/' && ch != '>') {
                if (attributeNameIndex == attributeName.length) {
                    this.attributeName = attributeName = doubleLength(attributeName);
                }
                checkNameChar(ch, first);
                first = false;
                attributeName[attributeNameIndex++] = ch;
                ch = nextChar();

                // Only a plain space ends the name early; any other whitespace character reaches
                // checkNameChar and throws.
                if (ch == ' ') {
                    // a space ends the attribute name
                    ch = skipWS(nextChar());
                    break;
                }
            }

            if (ch == '=') {
                // skip the '=' and the WS after the '='
                ch = skipWS(nextChar());
                // Only double quotes delimit a value.
                if (ch != '"') {
                    // require quotes
                    throw new MIParseException("com.sap.ip.mi.xml_0005"
                            , new Object[] {new String(attributeName, 0, attributeNameIndex)}
                            , "Expected starting quote for tag attribute \"{0}\" value", null);
                }

                for (;;) {
                    // The value is copied as read up to the next '"', with entities left
                    // unresolved.
                    ch = nextChar();

                    if (ch == '"') {
                        break;
                    } else {
                        if (attributeValueIndex == attributeValue.length) {
                            this.attributeValue = attributeValue = doubleLength(attributeValue);
                        }
                        attributeValue[attributeValueIndex++] = ch;
                    }
                }

                ch = skipWS(nextChar());
            }

            // Also reported when no '=' followed, with a value length of 0. The name and value
            // arrays are reused by the next attribute.
            if(contentHandler != null) {
                contentHandler.attribute(attributeName, 0, attributeNameIndex, attributeValue, 0, attributeValueIndex);
            }
            return ch;
        }
    }
}
