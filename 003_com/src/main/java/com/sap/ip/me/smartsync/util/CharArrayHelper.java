package com.sap.ip.me.smartsync.util;

/**
 * Static helpers that read and write decimal numbers and "true" inside a slice of a char array,
 * given as start and length, so no String has to be built.
 */
public final class CharArrayHelper {

  /**
   * Checks whether a string equals a part of a char array.
   * @param string String to be checked
   * @param data Data (char array) that contains a substring
   * @param start Start index within data array
   * @param length Length within data array
   * @return true if string equals part of the data array, else false.
   */
  public static boolean isEqual(String string, char[] data,
      int start, int length) {
    // Slices of a different length can never match, and this check also keeps the loop below
    // inside both the slice and the string.
    if (string.length() != length) {
      return false;
    }
    // d starts one past the slice end and s at the string length. Both step back together, so
    // chars are compared from last to first. A length of 0 returns true without touching the
    // array.
    int d = start;
    d += length;
    int s = length;
    do {
      if (--s < 0) return true;
      d--;
    } while (data[d] == string.charAt(s));
    return false;
  }

  /**
   * Converts a char array that is a String representation
   * of an 'int' value into the 'int' value.
   * @param characters Char array (part) representing an int.
   * @param start Start index within characters array
   * @param length Length within characters array
   * @return int value.
   */
  public static int charArrayToInt(char[] characters, int start, int length) {
    int sum = 0;
    boolean negativ = false;
    // check sign
    if (characters[start] == '-') {
      negativ = true;
      start++;
      length--;
    }

    for (int i = start; i < start + length; i++) {
      char currentChar = characters[i];
      // Example: "-42" gives 4, then 42, which is negated to -42 below.
      sum = (sum * 10) + (currentChar - '0');
    }

    if (negativ) sum = sum * -1;

    return sum;
  }

  /**
   * Converts a char array that is a String representation
   * of a 'long' value into the 'long' value.
   * @param characters Char array (part) representing an long.
   * @param start Start index within characters array
   * @param length Length within characters array
   * @return long value.
   */
  public static long charArrayToLong(char[] characters, int start, int length) {
    long sum = 0;
    boolean negativ = false;
    // check sign
    if (characters[start] == '-') {
      negativ = true;
      start++;
      length--;
    }
    for (int i = start; i < start + length; i++) {
      char currentChar = characters[i];
      sum = (sum * 10) + (currentChar - '0');
    }
    if (negativ) sum = sum * -1;

    return sum;
  }
  
  private static final char digits[] = {
      '0' , '1' , '2' , '3' , '4' , '5' ,
      '6' , '7' , '8' , '9'};

  /**
   * longToCharArray
   * @param value long
   * @param target target
   * @param startPos start
   * @param length length
   * @return int
   */
  public static int longToCharArray(long value, char[] target, int startPos,
      int length) {
    boolean negativ = value < 0;
    if (negativ) value = value * -1;
  
    int MAX = negativ ? 20 : 21;
  
    if (target.length < MAX) {
      throw new IllegalArgumentException(
          "Target array must have a length of at least " + MAX);
    }
  
    if (length < MAX) {
      throw new IllegalArgumentException(
          "Target array must allow a length of at least " + MAX);
    }
  
    // Digits are written right to left, ending at startPos + MAX - 1, and then moved down to
    // startPos. Example: 123 with MAX 21 fills offsets 20, 19 and 18, so pos ends at 18 and 3 is
    // returned.
    int pos = MAX;
  
    while (value > 9) {
      long nextDigit = value % 10;
      pos--;
      target[startPos + pos] = digits[(int) nextDigit];
      value /= 10;
    }
    // it is assumed that value is 0 <= value <= 9 at this point
    char lastDigit = digits[(int) value];
    pos--;
    target[startPos + pos] = lastDigit;
  
    if (negativ) {
      pos--;
      target[startPos + pos] = '-';
    }
  
    int longLength = MAX - pos;
    // Source and target ranges may overlap. System.arraycopy copies as if through a temporary
    // array, so the shift is correct. The returned count is the number of chars now starting at
    // startPos.
    System.arraycopy(target, startPos + pos, target, startPos, longLength);
    return longLength;
  }

  /**
   * intToCharArray
   * @param value int
   * @param target target
   * @param startPos start
   * @param length length
   * @return int
   */
  public static int intToCharArray(int value, char[] target, int startPos,
      int length) {
    boolean negativ = value < 0;
    if (negativ) value = value * -1;
  
    int MAX = negativ ? 11 : 10;
  
    if (target.length < MAX) {
      throw new IllegalArgumentException(
          "Target array must have a length of at least " + MAX);
    }
  
    if (length < MAX) {
      throw new IllegalArgumentException(
          "Target array must allow a length of at least " + MAX);
    }
  
    // Example: -45 writes '5' at offset 10, '4' at 9 and '-' at 8. pos ends at 8, 3 chars are
    // shifted to startPos, and 3 is returned.
    int pos = MAX;
  
    while (value > 9) {
      int nextDigit = value % 10;
      pos--;
      target[startPos + pos] = digits[nextDigit];
      value /= 10;
    }
    // it is assumed that value is 0 <= value <= 9 at this point
    char lastDigit = digits[value];
    pos--;
    target[startPos + pos] = lastDigit;
  
    if (negativ) {
      pos--;
      target[startPos + pos] = '-';
    }
  
    int intLength = MAX - pos;
    System.arraycopy(target, startPos + pos, target, startPos, intLength);
    return intLength;
  }
  
  /**
   * Converts a char array to boolean. Leading empty chars are ok.
   * Example: "  true" --> true
   * @param characters Char array (part) representing a boolean.
   * @param start Start index within characters array
   * @param length Length within characters array
   * @return true if the part reads "true" (case insensitive), else false.
   */
  public static boolean charArrayToBoolean(char[] characters, int start,
      int length) {
    // Fewer than four chars cannot hold "true".
    if (length < 4) return false;
  
    if (length > 4) {
      // check if leading chars are whitespace
      for (int i = 0; i < (length - 4); i++) {
        char character = characters[start];
        if (character == ' ') {
          start += 1;
        } else {
          break;
        }
      }
    }
  
    char char1 = characters[start];
    if (char1 != 't' && char1 != 'T') return false;
    char char2 = characters[start + 1];
    if (char2 != 'r' && char2 != 'R') return false;
    char char3 = characters[start + 2];
    if (char3 != 'u' && char3 != 'U') return false;
    char char4 = characters[start + 3];
    if (char4 != 'e' && char4 != 'E') return false;
  
    return true;
  }
}
