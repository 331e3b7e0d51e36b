package unnamed;

public class StringConstants {

    public static final String textA;

    public static final String textB;

    public static final String textC;

    public static final String textD;

    public static final String textE;

    public static final String textF;

    static {
        String[] table = new String[32];
        // Decodes the packed, xor-masked string table chunk by chunk
        String packed = "";
        int limit = 571;
        int end = -1;
        char chunkLength = '\t';
        int count = 0;
        decode: while (true) {
            int start = end + 1;
            String chunk = packed.substring(start, start + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int length = chars.length;
                int index = 0;
                int pending;
                if (length <= 1) {
                    pending = 1;
                } else {
                    pending = 0;
                }
                while (true) {
                    if (pending != 0) {
                        int position = index;
                        while (true) {
                            char ch = chars[index];
                            int keyIndex = position % 7;
                            chars[index] = (char) (ch ^ (keyIndex != 0
                                    ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? keyIndex != 4 ? keyIndex != 5 ? 64 : 15 : 107 : 109 : 125 : 3
                                    : 79));
                            position++;
                            if (length != 0) {
                                break;
                            }
                            index = length;
                        }
                        index = position;
                        pending = 0;
                        continue;
                    }
                    if (length <= index) {
                        String decoded = new String(chars).intern();
                        int next;
                        if (stage != 0) {
                            int nextCount = count + 1;
                            table[count] = decoded;
                            end = start + chunkLength;
                            if (end < limit) {
                                chunkLength = packed.charAt(end);
                                count = nextCount;
                                continue decode;
                            }
                            packed = "";
                            count = nextCount;
                            limit = 37;
                            next = -1;
                            chunkLength = '\u000b';
                        } else {
                            int nextCount = count + 1;
                            table[count] = decoded;
                            next = start + chunkLength;
                            if (next >= limit) {
                                break decode;
                            }
                            chunkLength = packed.charAt(next);
                            count = nextCount;
                        }
                        start = next + 1;
                        chunk = packed.substring(start, start + chunkLength);
                        stage = 0;
                        break;
                    }
                    pending = 1;
                }
            }
        }
        textC = table[11];
        textE = table[0];
        textF = table[1];
        textB = table[30];
        textD = table[13];
        textA = table[25];
    }
}
