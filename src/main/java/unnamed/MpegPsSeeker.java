/*
 * Seeks in an MPEG program stream by binary search: the base seeker hands SeekFinder a position in
 * the input and a target timestamp, and SeekFinder reports where that window stands relative to
 * the target. SeekFinder peeks a window into its reusable buffer, walks from pack start code to
 * pack start code, and converts each SCR through the adjuster. Pack contents (stuffing, an
 * optional system header and PES packets) are skipped by their length fields, so the scan lands on
 * the next pack. reset clears the shared buffer between searches.
 */
package unnamed;

import com.google.android.exoplayer2.C;

import java.io.IOException;

public final class MpegPsSeeker extends BinarySearchSeeker {

    public MpegPsSeeker(
            ScrTimestampAdjuster scrTimestampAdjuster,
            long durationUs,
            long inputLength) {
        super(
                new BinarySearchSeeker.TimestampConverter(),
                new SeekFinder(scrTimestampAdjuster),
                durationUs,
                0L,
                durationUs + 1L,
                0L,
                inputLength,
                188L,
                1000);
    }

    /**
     * Combines four bytes starting at position, most significant first, so bytes 00 00 01 BA give
     * 442; every caller checks bytesLeft() >= 4 first.
     */
    public static int readBigEndianInt(byte[] bufferData, int position) {
        return ((bufferData[position] & 0xFF) << 24)
                | ((bufferData[position + 1] & 0xFF) << 16)
                | ((bufferData[position + 2] & 0xFF) << 8)
                | (bufferData[position + 3] & 0xFF);
    }

    public static final class SeekFinder implements BinarySearchSeeker.TimestampSearcher {
        public final ScrTimestampAdjuster scrTimestampAdjuster;
        public final ParsableBuffer buffer;

        public SeekFinder(ScrTimestampAdjuster scrTimestampAdjuster) {
            this.scrTimestampAdjuster = scrTimestampAdjuster;
            this.buffer = new ParsableBuffer();
        }

        @Override
        public void reset() {
            // Drops any window data kept from a previous search.
            buffer.reset(BuildInfo.EMPTY_BYTE_ARRAY);
        }

        @Override
        public BinarySearchSeeker.SearchResult search(ExtractorInput input, long targetTimestampUs)
                throws IOException {
            long inputPos = input.getPosition();
            // The window is at most 20000 bytes and shrinks near the end of input, so the int cast
            // cannot overflow.
            int bytesToSearch =
                    (int) Math.min(20000L, input.getLength() - inputPos);
            buffer.reset(bytesToSearch);
            input.peekFully(buffer.data, 0, bytesToSearch);
            return searchInBuffer(buffer, targetTimestampUs, inputPos);
        }

        private BinarySearchSeeker.SearchResult searchInBuffer(
                ParsableBuffer searchBuffer, long targetTimestampUs, long bufferStartPositionInFile) {
            // C.TIME_UNSET means no SCR has been seen in this window yet.
            long adjustedTimestampUs = C.TIME_UNSET;
            // lastScrOffset is the buffer position just after the last SCR that lay below the
            // target; nextStartCodeOffset is where the scan stood after the last pack was skipped.
            int lastScrOffset = -1;
            int nextStartCodeOffset = -1;
            while (searchBuffer.bytesLeft() >= 4) {
                // 0x000001BA: pack start code
                if (readBigEndianInt(searchBuffer.data, searchBuffer.position)
                        != 442) {
                    searchBuffer.skipBytes(1);
                    continue;
                }
                searchBuffer.skipBytes(4);
                long scrTimeUs = PsTimestampReader.readScr(searchBuffer);
                if (scrTimeUs != C.TIME_UNSET) {
                    long adjustedScrTimeUs = scrTimestampAdjuster.scrToUs(scrTimeUs);
                    // Example with target 5,000,000: an SCR of 4,950,000 is within 100000 below
                    // it, so it is found at once. An SCR of 4,800,000 is remembered, and if the
                    // next SCR is 5,200,000, the result is found at the remembered offset. A first
                    // SCR already past the target gives pastTarget.
                    if (adjustedScrTimeUs
                            > targetTimestampUs) {
                        return adjustedTimestampUs == C.TIME_UNSET
                                ? BinarySearchSeeker.SearchResult.pastTarget(adjustedScrTimeUs, bufferStartPositionInFile)
                                : BinarySearchSeeker.SearchResult.targetFound(bufferStartPositionInFile + lastScrOffset);
                    } else if (100000 + adjustedScrTimeUs
                            > targetTimestampUs) {
                        return BinarySearchSeeker.SearchResult.targetFound(bufferStartPositionInFile + searchBuffer.position);
                    }
                    lastScrOffset = searchBuffer.position;
                    adjustedTimestampUs = adjustedScrTimeUs;
                }
                // Where a header or length would run past the window, scanning jumps to this saved
                // limit, the window's end.
                int bufferLimitBeforePacketHeader = searchBuffer.limit;
                skipPack:
                if (searchBuffer.bytesLeft() >= 10) {
                    searchBuffer.skipBytes(9);
                    // The low three bits of this byte give the number of stuffing bytes to skip.
                    int packStuffingLength = searchBuffer.readUnsignedByte() & 7;
                    if (searchBuffer.bytesLeft() >= packStuffingLength) {
                        searchBuffer.skipBytes(packStuffingLength);
                        if (searchBuffer.bytesLeft() >= 4) {
                            // 0x000001BB: system header start code
                            if (readBigEndianInt(searchBuffer.data, searchBuffer.position)
                                    == 443) {
                                searchBuffer.skipBytes(4);
                                int systemHeaderLength = searchBuffer.readUnsignedShort();
                                if (searchBuffer.bytesLeft() < systemHeaderLength) {
                                    // A system header cut off by the window end sends the scan to
                                    // the window end, which ends the outer loop.
                                    searchBuffer.position = bufferLimitBeforePacketHeader;
                                    break skipPack;
                                }
                                searchBuffer.skipBytes(systemHeaderLength);
                            }
                            // skip PES packets until the next pack start or program end code
                            while (searchBuffer.bytesLeft() >= 4) {
                                int startCode = readBigEndianInt(searchBuffer.data, searchBuffer.position);
                                if (startCode == 442
                                        || startCode == 441
                                        || startCode >>> 8 != 1) {
                                    break;
                                }
                                searchBuffer.skipBytes(4);
                                if (searchBuffer.bytesLeft() < 2) {
                                    searchBuffer.position = bufferLimitBeforePacketHeader;
                                    break;
                                }
                                int pesPacketLength = searchBuffer.readUnsignedShort();
                                int i = searchBuffer.position + pesPacketLength;
                                // Clamping to the limit means a PES length that reaches past the
                                // window ends the walk instead of overrunning the buffer.
                                searchBuffer.position = Math.min(searchBuffer.limit, i);
                            }
                        } else {
                            searchBuffer.position = bufferLimitBeforePacketHeader;
                        }
                    } else {
                        searchBuffer.position = bufferLimitBeforePacketHeader;
                    }
                } else {
                    searchBuffer.position = bufferLimitBeforePacketHeader;
                }
                // This is recorded after every pack, so beforeTarget can point to where the next
                // unread pack would begin.
                nextStartCodeOffset = searchBuffer.position;
            }
            // If every SCR seen lay more than 100000 below the target, the result reports the
            // latest one and the position where the scan stopped; a window with no readable SCR is
            // NOT_FOUND.
            return adjustedTimestampUs != C.TIME_UNSET
                    ? BinarySearchSeeker.SearchResult.beforeTarget(adjustedTimestampUs, bufferStartPositionInFile + nextStartCodeOffset)
                    : BinarySearchSeeker.SearchResult.NOT_FOUND;
        }
    }
}
