/*
 * Scans text held in a byte array without building Strings. startsWith compares bytes at an offset
 * against a String's chars. strToDouble parses a decimal number starting at p and reports through
 * pe[0] where parsing stopped, so a caller can keep scanning from there.
 */
package jp.telvifen.util;

public class UtString {
    /**
     * Each signed byte is compared with a char, so bytes of 0x80 and above are negative and never
     * equal any char. An empty s returns true whenever ofs is within the array length.
     */
    public static boolean startsWith(byte[] ba, int ofs, String s) {
        int len = ofs + s.length();
        if (len > ba.length) {
            return false;
        }

        for (int i = ofs; i < len; i++) {
            if (ba[i] != s.charAt(i - ofs)) {
                return false;
            }
        }

        return true;
    }

    /**
     * len is an exclusive bound and pe needs at least one slot. ba[p] is read before any bound
     * check, so p must be a valid index. Only an optional '-', digits and one '.' are accepted,
     * with no '+' or exponent. Example: "-12.5x" returns -12.5 with pe[0] at 'x'. With no digits
     * the result is zero, and pe[0] is p, or p+1 after a '-'.
     */
    public static double strToDouble(byte[] ba, int len, int p, int[] pe) {
        int i = p;
        boolean minus = false;
        boolean period = false;
        double v = 0.0;

        // Masking with 0xff makes the byte unsigned before the cast to char.
        if ((char) (ba[i] & 0xff) == '-') {
            minus = true;
            i++;
        }

        // integer part; stops after a decimal point or at the first other character
        loop:
        while (i < len) {
            switch ((char) (ba[i] & 0xff)) {
                case '.':
                    period = true;
                    i++;
                    break loop;
                case '0':
                    v *= 10.0;
                    break;
                case '1':
                    v = v * 10.0 + 1.0;
                    break;
                case '2':
                    v = v * 10.0 + 2.0;
                    break;
                case '3':
                    v = v * 10.0 + 3.0;
                    break;
                case '4':
                    v = v * 10.0 + 4.0;
                    break;
                case '5':
                    v = v * 10.0 + 5.0;
                    break;
                case '6':
                    v = v * 10.0 + 6.0;
                    break;
                case '7':
                    v = v * 10.0 + 7.0;
                    break;
                case '8':
                    v = v * 10.0 + 8.0;
                    break;
                case '9':
                    v = v * 10.0 + 9.0;
                    break;
                default:
                    break loop;
            }
            i++;
        }

        if (period) {
            double mul = 0.1;
            // mul is the place value of the next digit: 0.1, then 0.01, and so on. A '0' only
            // advances it, and a second '.' ends the loop through default. Repeated multiplication
            // by 0.1 adds rounding, so results can differ slightly from Double.parseDouble.
            loop:
            while (i < len) {
                switch ((char) (ba[i] & 0xff)) {
                    case '0':
                        break;
                    case '1':
                        v += mul * 1.0;
                        break;
                    case '2':
                        v += mul * 2.0;
                        break;
                    case '3':
                        v += mul * 3.0;
                        break;
                    case '4':
                        v += mul * 4.0;
                        break;
                    case '5':
                        v += mul * 5.0;
                        break;
                    case '6':
                        v += mul * 6.0;
                        break;
                    case '7':
                        v += mul * 7.0;
                        break;
                    case '8':
                        v += mul * 8.0;
                        break;
                    case '9':
                        v += mul * 9.0;
                        break;
                    default:
                        break loop;
                }
                mul *= 0.1;
                i++;
            }
        }
        if (minus)
            v = -v;
        // This is the index of the first byte not consumed.
        pe[0] = i;
        return v;
    }

}
