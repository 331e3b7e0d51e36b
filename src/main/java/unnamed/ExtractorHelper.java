package unnamed;

import java.io.IOException;

/**
 * Static overloads that forward to the output with 0 as the trailing argument.
 */
public final class ExtractorHelper {

    /**
     * Returns the result of output.a unchanged; an IOException from it propagates, since nothing
     * is caught here.
     */
    public static int readFromExtractor( final TrackOutput output, final DataBuffer dataBuffer, final int length,
            final boolean allowEndOfInput )throws IOException{
        return output.a( dataBuffer, length, allowEndOfInput, 0 );
    }

    public static void skipFromExtractor( final TrackOutput output, final ParsableBuffer data, final int skipLength ){
        output.f( data, skipLength, 0 );
    }
}
