/*
 * Reads a stream into a single text track. The stream is an 8-byte header, checked against HEADER
 * and carrying a version byte, followed by repeated blocks of a timestamp, a packet count and that
 * many 3-byte packets. read drives a three-state machine: header, then block header, then packets,
 * looping between the last two. Each call emits one block as one sample and returns 0, or returns
 * -1 at end of input. init must run before read, because read requires trackOutput; seek only
 * resets the state so the header is expected again.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

public final class RawCcExtractor implements Extractor {
    // "RCC" followed by 0x01
    static final int HEADER = 1380139777;

    private static final int STATE_READING_HEADER = 0;
    private static final int STATE_READING_TIMESTAMP_AND_COUNT = 1;
    private static final int STATE_READING_SAMPLES = 2;

    private static final int HEADER_SIZE = 8;
    private static final int VERSION_HEADER_SIZE = 9;

    private static final int VERSION_0_TIMESCALE = 45;

    private static final int PACKET_SIZE = 3;

    public final ParsableBuffer scratch;
    public final Format format;

    public SampleDataOutput trackOutput;

    public int state;
    public long timestampUs;
    public int version;
    public int remainingPackets;
    public int bytesWritten;

    public RawCcExtractor(Format format) {
        this.format = format;
        // Sized for the longest fixed read, the 9-byte version 1 block header.
        scratch = new ParsableBuffer(VERSION_HEADER_SIZE);
        state = STATE_READING_HEADER;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        scratch.reset(HEADER_SIZE);
        input.peekFully(scratch.data, 0, HEADER_SIZE);
        // Only the first four header bytes are compared; the version is not checked here.
        return scratch.readInt() == HEADER;
    }

    @Override
    public void init(ExtractorOutput output) {
        // The duration is unknown.
        output.seekMap(new SeekMap.InitialSeekMap(C.TIME_UNSET, 0L));
        trackOutput = output.track(0, C.TRACK_TYPE_TEXT);
        trackOutput.setFormat(format);
        output.endTracks();
    }

    @Override
    public void seek(long position, long timeUs) {
        state = STATE_READING_HEADER;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition)
            throws IOException {
        Assertions.checkNotNull(trackOutput);
        while (true) {
            switch (state) {
                case STATE_READING_HEADER:
                    if (!readHeader(input)) {
                        // end of input
                        return -1;
                    }
                    break;
                case STATE_READING_TIMESTAMP_AND_COUNT:
                    if (!readTimestampAndSampleCount(input)) {
                        // A missing block header is treated as end of input, and the next read
                        // would then expect a file header again.
                        state = STATE_READING_HEADER;
                        return -1;
                    }
                    break;
                case STATE_READING_SAMPLES:
                    readSamples(input);
                    state = STATE_READING_TIMESTAMP_AND_COUNT;
                    // Returning 0 after each block hands control back to the caller between
                    // samples.
                    return 0;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public void release() {
        // Do nothing.
    }

    private boolean readHeader(ExtractorInput input)
            throws IOException {
        scratch.reset(HEADER_SIZE);
        if (input.readFully(scratch.data, 0, HEADER_SIZE, true)) {
            if (scratch.readInt() == HEADER) {
                // The byte after the magic number is the version; the other three header bytes are
                // read from the input but ignored.
                version = scratch.readUnsignedByte();
            } else {
                throw new IOException("Input not RawCC");
            }
        } else {
            return false;
        }

        state = STATE_READING_TIMESTAMP_AND_COUNT;
        return true;
    }


    private boolean readTimestampAndSampleCount(ExtractorInput input)
            throws IOException {
        switch (version) {
            case 0:
                // Version 0 header = timestamp (4 bytes) + sample count (1 byte)
                // 4 + 1 = 5
                scratch.reset(5);
                if (input.readFully(scratch.data, 0, 5, true)) {
                    // Version 0 ticks are scaled by 1000/45, so a value of 90000 gives 90000 *
                    // 1000 / 45 = 2,000,000; the 1000L keeps the product in long arithmetic.
                    long timestamp = scratch.readUnsignedInt() * 1000L / VERSION_0_TIMESCALE;
                    timestampUs = timestamp;
                    remainingPackets = scratch.readUnsignedByte();
                    // Reset for each block so readSamples sizes the sample from this block's
                    // packets alone.
                    bytesWritten = 0;
                } else {
                    return false;
                }
                break;
            case 1:
                // Version 1 header = timestamp (8 bytes) + sample count (1 byte)
                // 8 + 1 = 9
                scratch.reset(VERSION_HEADER_SIZE);
                if (input.readFully(scratch.data, 0, VERSION_HEADER_SIZE, true)) {
                    // Version 1 stores the timestamp as it is, without scaling.
                    timestampUs = scratch.readLong();
                    remainingPackets = scratch.readUnsignedByte();
                    bytesWritten = 0;
                } else {
                    return false;
                }
                break;
            default:
                // Any version other than 0 or 1 stops parsing here.
                throw ParserException.createForMalformedContainer("Unsupported version number: " + version, null);
        }

        state = STATE_READING_SAMPLES;
        return true;
    }

    private void readSamples(ExtractorInput input)
            throws IOException {
        // The count is one unsigned byte, so a block holds at most 255 packets, or 765 bytes; a
        // count of 2 writes 6 bytes.
        while (remainingPackets > 0) {
            scratch.reset(PACKET_SIZE);
            input.readFully(scratch.data, 0, PACKET_SIZE);
            trackOutput.writeBytes(scratch, PACKET_SIZE);
            bytesWritten += PACKET_SIZE;
            remainingPackets--;
        }

        // A block with a count of 0 emits no sample. Otherwise the whole block becomes one sample
        // with the key frame flag at the block timestamp.
        if (bytesWritten > 0) {
            trackOutput.writeSampleMetadata(timestampUs, C.BUFFER_FLAG_KEY_FRAME, bytesWritten,
                    0, null);
        }
    }
}
