package unnamed;

/**
 * Decodes the app's hidden string table at class initialisation.
 */
public class StringTable {
    public static final String[] values;

    static {
        String[] decoded = new String[11];
        String data = "";
        int limit = 241;
        int index = -1;
        int length = '0';
        int strIndex = 0;
        boolean lastChunk = false;

        while (true) {
            int start = index + 1;
            String segment = data.substring(start, start + length);
            char[] charArray = segment.toCharArray();
            int len = charArray.length;
            int i = 0;
            do {
                char key;
                switch (i % 7) {
                    case 0:
                        key = 'A';
                        break;
                    case 1:
                        key = '\u0011';
                        break;
                    case 2:
                        key = '*';
                        break;
                    case 3:
                        key = 'm';
                        break;
                    case 4:
                        key = '\u0004';
                        break;
                    case 5:
                        key = 'T';
                        break;
                    default:
                        key = 'I';
                        break;
                }
                charArray[i] = (char) (charArray[i] ^ key);
                i++;
            } while (i < len);

            String decodedString = new String(charArray).intern();
            decoded[strIndex++] = decodedString;

            // Each following segment is prefixed by its length; a second chunk follows the first.
            index = start + length;
            if (index < limit) {
                length = data.charAt(index);
            } else if (!lastChunk) {
                data = "";
                limit = 59;
                index = -1;
                length = '0';
                lastChunk = true;
            } else {
                break;
            }
        }
        values = decoded;
        String entry9 = values[9];
        String entry1 = values[1];
        String entry4 = values[4];
        String entry6 = values[6];
    }
}
