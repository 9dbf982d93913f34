/*
 * Checks Transliterator.transliterate on character codes 1040 to 1103, on runs of dots and on the
 * 999-character output limit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TransliteratorTest {

    private static String codes(int from, int to) {
        StringBuffer s = new StringBuffer();
        for (int c = from; c <= to; c++) {
            s.append((char) c);
        }
        return s.toString();
    }

    @Test
    public void mapsEachCodeFrom1040To1103AndCopiesTheRest() {
        // The 32 Latin spellings of codes 1040 to 1071, in code order; codes 1072 to 1103 give the
        // same text in lower case.
        String upper = "ABVGDEZjZIIKLMNOPRSTUFHCChShSh''Y'E'UYa";
        assertEquals(upper, Transliterator.transliterate(codes(1040, 1071)));
        assertEquals(upper.toLowerCase(), Transliterator.transliterate(codes(1072, 1103)));
        assertEquals("Ё1 x,ѐ", Transliterator.transliterate("Ё1 x,ѐ"));
    }

    @Test
    public void dots() {
        assertEquals("a...b..", Transliterator.transliterate("а...б.."));
        assertEquals(".", Transliterator.transliterate("."));
        assertEquals("", Transliterator.transliterate(".привет"));
        assertEquals("", Transliterator.transliterate(""));
    }

    @Test
    public void stopsReadingOnce999CharactersAreWritten() {
        // 333 letters of three output characters each make exactly 999, so the trailing "Щи" is
        // never read.
        String in = "";
        String out = "";
        for (int i = 0; i < 333; i++) {
            in += "Щ";
            out += "Sh'";
        }
        assertEquals(out, Transliterator.transliterate(in + "Щи"));
    }
}
