/*
 * Pins the three behaviours of StringOrByteComparator chosen by its constructor int: 0 compares
 * byte arrays, 1 compares cipher-suite style names, and any other value compares plain strings.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class StringOrByteComparatorTest {

    @Test
    public void bytesSortByLengthThenSignedContent() {
        StringOrByteComparator comparator = new StringOrByteComparator(0);
        // Length decides first: the two-byte array sorts before the three-byte one even though its
        // bytes are larger.
        assertTrue(comparator.compare(new byte[]{9, 9}, new byte[]{0, 0, 0}) < 0);
        // Equal lengths compare element by element and return the difference at the first
        // mismatch, here 2 minus 5, which gives -3.
        assertEquals(-3, comparator.compare(new byte[]{1, 2}, new byte[]{1, 5}));
        // Bytes are signed, so 0x80 is -128 and sorts below 1.
        assertTrue(comparator.compare(new byte[]{(byte) 0x80}, new byte[]{1}) < 0);
        assertEquals(0, comparator.compare(new byte[]{4, 2}, new byte[]{4, 2}));
    }

    @Test
    public void cipherNamesCompareAfterTheirFourCharacterPrefix() {
        StringOrByteComparator comparator = new StringOrByteComparator(1);
        // Only the part after the first four characters is compared, so TLS_AES and SSL_AES are
        // equal on "AES".
        assertEquals(0, comparator.compare("TLS_AES", "SSL_AES"));
        // Here the result is only a sign: "AES" against "DES" gives -1, not the distance from A to
        // D.
        assertEquals(-1, comparator.compare("TLS_AES", "SSL_DES"));
        assertEquals(1, comparator.compare("SSL_RC4", "TLS_AES"));
        // A suffix that is a prefix of a longer one sorts first.
        assertEquals(-1, comparator.compare("TLS_AES", "SSL_AES_256"));
        assertEquals(1, comparator.compare("TLS_AES_256", "TLS_AES"));
        String[] suites = {"TLS_RSA", "SSL_AES", "TLS_DHE"};
        Arrays.sort(suites, comparator);
        // The sort follows the suffixes AES, DHE and RSA and ignores whether a name starts with
        // SSL or TLS.
        assertEquals(Arrays.asList("SSL_AES", "TLS_DHE", "TLS_RSA"), Arrays.asList(suites));
    }

    @Test
    public void otherKindsUseNaturalStringOrder() {
        StringOrByteComparator comparator = new StringOrByteComparator(2);
        // Kind 2 compares whole strings, so the SSL versus TLS prefix decides.
        assertTrue(comparator.compare("SSL_AES", "TLS_AES") < 0);
        assertEquals(0, comparator.compare("abc", "abc"));
    }
}
