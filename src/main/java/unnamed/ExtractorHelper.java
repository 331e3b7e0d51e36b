package unnamed;

import java.io.IOException;

/**
 * Static overloads that forward to the output with 0 as the trailing argument.
 */
public final class ExtractorHelper {

    /**
     * Returns the result of output.readWithOffset unchanged; an IOException from it propagates, since nothing
     * is caught here.
     */
    public static int readFromExtractor( final SampleDataOutput output, final DataBuffer dataBuffer, final int length,
            final boolean allowEndOfInput )throws IOException{
        return output.readWithOffset( dataBuffer, length, allowEndOfInput, 0 );
    }

    public static void skipFromExtractor( final SampleDataOutput output, final ParsableBuffer data, final int skipLength ){
        output.writeBytesWithOffset( data, skipLength, 0 );
    }
}
