/*
 * Orders values in one of three ways chosen by kind. Kind 0 orders byte arrays with shorter arrays
 * first. Kind 1 compares strings from index 4 onward, and every other kind uses the strings'
 * natural order. The casts are unchecked, so mixing types throws ClassCastException.
 */
package app.task;

import java.util.Comparator;

public final class StringOrByteComparator implements Comparator {
    public final int kind;

    public StringOrByteComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        int kind = this.kind;
        int result = 0;
        switch (kind) {
            case 0:
                byte[] leftBytes = (byte[]) left;
                byte[] rightBytes = (byte[]) right;
                // Length decides first. Arrays of unequal length compare by length alone, and only
                // equal-length arrays are compared byte by byte. For example, {1} against {0, 0}
                // gives 1 - 2 = -1.
                if (leftBytes.length == rightBytes.length) {
                    for (int index = 0; index < leftBytes.length; index++) {
                        byte leftByte = leftBytes[index];
                        byte rightByte = rightBytes[index];
                        if (leftByte != rightByte) {
                            // Bytes are signed, so (byte) 0x80, which is -128, sorts before 0.
                            return leftByte - rightByte;
                        }
                    }
                    return result;
                }
                return leftBytes.length - rightBytes.length;
            case 1:
                // Compares from the fifth character on, skipping a four-character prefix.
                String leftText = (String) left;
                String rightText = (String) right;
                int min = Math.min(leftText.length(), rightText.length());
                int index = 4;
                while (true) {
                    // Once the shared indexes are used up, the shorter string sorts first and
                    // equal lengths compare as 0. Strings of length 4 or less reach this at once,
                    // so "abcd" and "wxyz" compare equal.
                    if (index >= min) {
                        int leftLength = leftText.length();
                        int rightLength = rightText.length();
                        if (leftLength == rightLength) {
                            return result;
                        }
                        if (leftLength >= rightLength) {
                            break;
                        }
                        return -1;
                    }
                    char leftChar = leftText.charAt(index);
                    char rightChar = rightText.charAt(index);
                    if (leftChar == rightChar) {
                        index++;
                    } else if (leftChar < rightChar) {
                        return -1;
                    } else {
                        break;
                    }
                }
                return 1;
            default:
                // Kind 2 and every other value fall back to String.compareTo, which is
                // case-sensitive and compares UTF-16 code units.
                return ((String) left).compareTo((String) right);
        }
    }
}
