/*
 * Rewrites a string character by character into Latin letters. Each character code from 1040 to
 * 1103 becomes one to three output characters, and most other characters are copied unchanged.
 * Output goes into a fixed buffer, and input stops being read once 999 or more characters are
 * written, so longer results are cut off. The count of written characters is printed before the
 * result is returned.
 */
package unnamed;

public final class Transliterator {

	public static String transliterate( String a) {

           char q = 'Z';
		// two spare slots: one character may write up to three chars while occupied < 999
		char b[] = new char[999 + 2];
                int occupied = 0;
        
        // A string longer than one character that starts with a dot gives an empty result, so ".x"
        // returns "" while "." alone goes through the loop and returns ".". An empty string skips
        // the loop and also returns "".
        if (a.length() > 1) {
            if (a.charAt(0) == '.') {
                return "";
            }
        }
		
		// Input left over once occupied reaches 999 is skipped: for example, 600 characters that
		// each map to two output characters stop after the 500th, giving 1000 output characters,
		// and the last 100 are dropped.
		for (int i = 0; i < a.length() && occupied < 999; i++) 
			switch ( q = a.charAt(i)) {
                    // Each code from 1072 to 1103 gives the same output as the code 32 lower, but
                    // in lower case; for example 1046 gives "Zj" and 1078 gives "zj".
                    case 1046: b[occupied++] = 'Z';b[occupied++] = 'j';break;
                    case 1078: b[occupied++] = 'z';b[occupied++] = 'j';break;
                    case 1062: b[occupied++] = 'C';break;
                    case 1094: b[occupied++] = 'c';break;
                    case 1063: b[occupied++] = 'C'; b[occupied++] = 'h';break;
                    case 1095: b[occupied++] = 'c'; b[occupied++] = 'h';break;
                    case 1064: b[occupied++] = 'S'; b[occupied++] = 'h';break;
                    case 1096: b[occupied++] = 's'; b[occupied++] = 'h';break;
                    case 1065: b[occupied++] = 'S'; b[occupied++] = 'h'; b[occupied++] = '\'';break;
                    case 1097: b[occupied++] = 's'; b[occupied++] = 'h'; b[occupied++] = '\'';break;
                    // Codes 1066, 1068, 1098 and 1100 all become an apostrophe, so different
                    // inputs can give the same output.
                    case 1066: b[occupied++] = '\''; break;
                    case 1098: b[occupied++] = '\''; break;
                    case 1067: b[occupied++] = 'Y'; break;
                    case 1099: b[occupied++] = 'y'; break;
                    case 1068: b[occupied++] = '\''; break;
                    case 1100: b[occupied++] = '\''; break;
                    case 1069: b[occupied++] = 'E'; break;
                    case 1101: b[occupied++] = 'e'; break;
                    case 1070: b[occupied++] = '\''; b[occupied++] = 'U'; break;
                    case 1102: b[occupied++] = '\''; b[occupied++] = 'u'; break;
                    case 1071: b[occupied++] = 'Y'; b[occupied++] = 'a'; break;
                    case 1103: b[occupied++] = 'y'; b[occupied++] = 'a'; break;
                    case 1040: b[occupied++] = 'A'; break;
                    case 1072: b[occupied++] = 'a'; break;
                    case 1041: b[occupied++] = 'B'; break;
                    case 1073: b[occupied++] = 'b'; break;
                    case 1042: b[occupied++] = 'V'; break;
                    case 1074: b[occupied++] = 'v'; break;
                    case 1043: b[occupied++] = 'G'; break;
                    case 1075: b[occupied++] = 'g'; break;
                    case 1044: b[occupied++] = 'D'; break;
                    case 1076: b[occupied++] = 'd'; break;
				case 1045: b[occupied++] = 'E'; break;
                    case 1077: b[occupied++] = 'e'; break;
                    case 1047: b[occupied++] = 'Z'; break;
                    case 1079: b[occupied++] = 'z'; break;
                    case 1048: b[occupied++] = 'I'; break;
                    case 1080: b[occupied++] = 'i'; break;
                    case 1049: b[occupied++] = 'I'; break;
                    case 1081: b[occupied++] = 'i'; break;
				case 1050: b[occupied++] = 'K'; break;
                    case 1082: b[occupied++] = 'k'; break;
                    case 1051: b[occupied++] = 'L'; break;
                    case 1083: b[occupied++] = 'l'; break;
                    case 1052: b[occupied++] = 'M'; break;
                    case 1084: b[occupied++] = 'm'; break;
                    case 1053: b[occupied++] = 'N'; break;
                    case 1085: b[occupied++] = 'n'; break;
                    case 1054: b[occupied++] = 'O'; break;
                    case 1086: b[occupied++] = 'o'; break;
                    case 1055: b[occupied++] = 'P'; break;
                    case 1087: b[occupied++] = 'p'; break;
                    case 1056: b[occupied++] = 'R'; break;
                    case 1088: b[occupied++] = 'r'; break;
                    case 1057: b[occupied++] = 'S'; break;
                    case 1089: b[occupied++] = 's'; break;
                    case 1058: b[occupied++] = 'T'; break;
                    case 1090: b[occupied++] = 't'; break;
                    case 1059: b[occupied++] = 'U'; break;
                    case 1091: b[occupied++] = 'u'; break;
                    case 1060: b[occupied++] = 'F'; break;
                    case 1092: b[occupied++] = 'f'; break;
                    case 1061: b[occupied++] = 'H'; break;
                    case 1093: b[occupied++] = 'h'; break;
                    default:
                        // Three dots in a row are written at once, and i skips the second and
                        // third. The check i+2 < a.length() makes sure both following characters
                        // exist, so ".." at the end is copied one dot at a time. Either way the
                        // dots appear unchanged in the output.
                        if((q=='.')&&(i+2< a.length())&&(a.charAt(i+1)=='.')&&(a.charAt(i+2)=='.')){b[occupied++]='.';b[occupied++]='.';b[occupied++]='.';i=i+2;
                        }else{b[occupied++] = q;}
				break;
			} // end switch
        // This prints the output length to standard output on every call.
        System.out.print(occupied);
        // Only the first occupied characters of b are returned. For example, codes 1065 then 1080
        // give occupied 4 and "Sh'i".
        return new String(b, 0, occupied);
	} // end transliterate()
	
} // end class Transliterator
