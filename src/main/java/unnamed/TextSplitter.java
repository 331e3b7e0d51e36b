/*
 * Holds a separator that is not empty and splits text by it through BaseSplitIterator. The
 * iterator walks the text with indexOf from a moving offset and returns one piece per call. An
 * offset of -1 marks the end, so next throws once the last piece is out.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Splits text around a fixed separator (Guava's Splitter, the parts used here).
 */
public class TextSplitter {
    public final String separator;

    public TextSplitter(String separator) {
        // An empty separator would match at every offset without advancing it, so the iterator
        // would never end.
        if (separator.isEmpty()) {
            throw new IllegalArgumentException("The separator may not be the empty string.");
        }
        this.separator = separator;
    }

    /**
     * Returns the pieces of the text between separators, in order; the text after the last
     * separator is the last piece, so "a,,b" split on "," gives "a", "", "b".
     */
    public static class BaseSplitIterator extends AbstractIterator<String> {
        public final TextSplitter splitter;
        public final String text;
        /** Where the next piece starts, or -1 once the last piece was returned. */
        public int offset;

        public BaseSplitIterator(TextSplitter splitter, CharSequence text) {
            this.splitter = splitter;
            this.text = text.toString();
        }

        @Override
        public boolean hasNext() {
            return offset >= 0;
        }

        @Override
        public String next() {
            if (offset < 0) {
                throw new NoSuchElementException();
            }
            // Example: "a,,b" split on "," finds 1 from offset 0, which gives "a" and offset 2. It
            // then finds 2, which gives "" and offset 3. With no match left, it gives "b" and
            // offset -1.
            int end = text.indexOf(splitter.separator, offset);
            String piece;
            // Empty text yields a single empty piece.
            if (end < 0) {
                piece = text.substring(offset);
                offset = -1;
            } else {
                piece = text.substring(offset, end);
                offset = end + splitter.separator.length();
            }
            return piece;
        }
    }
}
