/*
 * Each test builds its input by hand and asserts a single result. The stream and integer tests
 * read through an in-memory ExtractorInput that keeps only a read position. The constraint test
 * runs under Robolectric so that the controller can take an application context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

import com.google.android.exoplayer2.util.TimestampAdjuster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Library pieces on plain input: the MPEG-PS seek search, the variable-length integer reader, the metered-network constraint. */
@RunWith(RobolectricTestRunner.class)
public class StreamAndWorkPiecesTest {

    /** An input over the bytes that reads forward from position 0. */
    private static ExtractorInput input(final byte[] bytes) {
        return new ExtractorInput() {
            // Bytes before this index are consumed; peeks copy from here, and only readFully moves
            // it.
            int position;

            @Override
            public long getPosition() {
                return position;
            }

            @Override
            public long getLength() {
                return bytes.length;
            }

            @Override
            public void peekFully(byte[] target, int offset, int length) {
                System.arraycopy(bytes, position, target, offset, length);
            }

            @Override
            public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
                readFully(target, offset, length);
                return true;
            }

            @Override
            public void readFully(byte[] target, int offset, int length) {
                peekFully(target, offset, length);
                // The position advances only after the copy, so a read past the end throws from
                // arraycopy and leaves the position unchanged.
                position += length;
            }
        };
    }

    @Test
    public void psSeekSearchStepsOverAPesPacketToTheNextPack() throws Exception {
        // Pack at 0 (SCR 0) holding an 8-byte PES packet, then a pack at 28 (SCR 2^20 ticks, about 11.65 s).
        byte[] stream = {0, 0, 1, (byte) 0xBA, 0x44, 0, 4, 0, 4, 1, 1, (byte) 0x89, (byte) 0xC3, (byte) 0xF8,
                0, 0, 1, (byte) 0xE0, 0, 8, -1, -1, -1, -1, -1, -1, -1, -1,
                0, 0, 1, (byte) 0xBA, 0x44, 1, 4, 0, 4, 1, 1, (byte) 0x89, (byte) 0xC3, (byte) 0xF8};
        // The second pack starts at 28 because the first pack header is 14 bytes and the PES
        // packet is 6 header bytes plus the 8 that its length field gives.
        MpegPsSeeker.SeekFinder finder = new MpegPsSeeker.SeekFinder(
                new ScrTimestampAdjuster(new TimestampAdjuster(TimestampAdjuster.MODE_NO_OFFSET)));

        // The target is in microseconds: 5,000,000 µs is 450,000 ticks at 90 kHz, which lies
        // between the SCRs 0 and 1,048,576.
        BinarySearchSeeker.SearchResult result = finder.search(input(stream), 5_000_000L);

        // 5 s lies between the two SCRs: seek to just after the first one.
        assertEquals(BinarySearchSeeker.SearchResult.TYPE_TARGET_FOUND, result.type);
        // Byte 4 is the first byte after the first pack's start code 00 00 01 BA.
        assertEquals(4L, result.bytePosition);
    }

    @Test
    public void eightByteVarIntKeepsItsHighBytes() throws Exception {
        // Length marker 0x01: seven more bytes follow, the value is 2^32.
        ExtractorInput in = input(new byte[] {1, 0, 0, 1, 0, 0, 0, 0});

        // The 1L matters here, because on an int, 1 << 32 gives 1, not 2^32.
        assertEquals(1L << 32, new VarIntReader().readVarLong(in));
    }

    @Test
    public void meteredConstraintNeedsAConnectedMeteredNetwork() {
        NetworkMeteredController controller = new NetworkMeteredController(RuntimeEnvironment.getApplication(), null);
        WorkSpec work = new WorkSpec("id", "Worker");
        work.constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.METERED).build();

        assertTrue(controller.isConstrained(work));
        // Only the state with both of the first two flags set satisfies the constraint; the third
        // flag is false in every case.
        assertTrue(controller.isSatisfied(new NetworkState(true, true, false)));
        assertFalse(controller.isSatisfied(new NetworkState(false, false, false)));
        // The first flag alone is not enough.
        assertFalse(controller.isSatisfied(new NetworkState(true, false, false)));
    }
}
