package fi.eldelin.fuugo.common.net;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Class that converts an ASCII string into a hexadecimal representation of the
 * SHA1 string formed by converting the input to bytes with iso-8859-1
 * encoding.
 */
public final class SimpleSha1 {

    /**
     *
     * Converts the ASCII string into SHA1 string.
     *
     * @param text
     *          the ASCII string to be converted to the SHA1. This function
     *          assumes iso-8859-1 is a single-byte encoding scheme.
     * @return
     *              the SHA1 digest as a lowercase hexadecimal string.
     * @throws UnsupportedEncodingException
     */
    public static String hexSha1(String text) throws UnsupportedEncodingException,
    NoSuchAlgorithmException {
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        // The count is text.length(), which matches the byte count only because iso-8859-1 yields
        // one byte per character.
        sha1.update(text.getBytes("iso-8859-1"), 0, text.length());
        byte[] sha1hash = sha1.digest();

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < sha1hash.length; i++) {
            // The byte is sign-extended here, but the nibble masks below use only its low 8 bits.
            int d = sha1hash[i];

            // The high nibble (j=4) is emitted before the low one (j=0), so byte 0xAB becomes "ab"
            // and the 20-byte digest yields 40 characters.
            for (int j = 4; j >= 0; j -= 4) {
                int rotator = (d >>> j) & 0x0f;
                int n = 0;

                // The body runs exactly once per nibble, because n++ > 0 is false while n is 0.
                do {
                    if (rotator >= 0 && rotator <= 9) {
                        sb.append((char) (rotator + '0'));
                    } else {
                        sb.append((char) (rotator - 10 + 'a')); // 'a' - 0xa
                    }
                    rotator = d & 0x0f;
                } while (n++ > 0);
            }
        }

        return sb.toString();
    }
}
