/*
 * Assembles byte packets in one static 65539-byte buffer guarded by a static ReentrantLock and
 * shared by every instance. A PacketWriter takes the lock and writes a four-byte header, a build
 * method appends its fields, and finish patches the length, copies the bytes out and releases the
 * lock, so each writer must be finished on the thread that created it.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.util.concurrent.locks.ReentrantLock;

public class PacketBuilder {

    public static final ByteBuffer BUFFER = ByteBuffer.allocate(65539);
    public static final ReentrantLock LOCK = new ReentrantLock();

    public long sequence = 0L;

    public class PacketWriter {

        public PacketWriter(byte protocol) {
            // A thread that already holds the lock is refused: one hold is released and the call
            // throws, so writers cannot be nested.
            if (LOCK.isHeldByCurrentThread()) {
                LOCK.unlock();
                throw new RuntimeException(String.format("Thread %s already building packet", Thread.currentThread().toString()));
            }
            LOCK.lock();
            ByteBuffer buffer = BUFFER;
            ((Buffer) buffer).clear();
            buffer.put((byte)1);
            buffer.put(protocol);
            // Placeholder for the body length, which finish overwrites at offset 2.
            buffer.putShort((short) 0);
        }

        public byte[] finish() {
            ByteBuffer buffer = BUFFER;
            // The length leaves out the four header bytes; buildSequencedPacket writes 8+4+4
            // bytes, so a position of 20 gives 16.
            int dataLen = buffer.position()-4;
            buffer.putShort(2, (short) dataLen);
            int packetLen = buffer.position();
            byte[] res = new byte[packetLen];
            System.arraycopy(buffer.array(), buffer.arrayOffset(), res, 0, buffer.position());
            LOCK.unlock();
            return res;
        }
    }

    public byte[] buildPacket(int headers, int opcode, byte aBoolean, byte subOpcode, String args) {
        PacketWriter writer = new PacketWriter((byte)0);
        ByteBuffer buffer = BUFFER;
        buffer.putInt(headers);
        buffer.putInt(opcode);
        buffer.put(aBoolean);
        buffer.put(subOpcode);
        buffer.put((byte)0);
        buffer.put((byte)0);
        // A string is written as byte 0 and then a length-prefixed body; null writes byte 1 and
        // nothing else.
        if (args != null) {
            byte[] data = args.getBytes();
            buffer.put((byte) 0);
            buffer.putInt(data.length);
            try {
                buffer.put(data);
            } catch (BufferOverflowException e) {
                // Too long for the buffer: the lock is freed for the other writers before the throw
                LOCK.unlock();
                throw e;
            }
        } else {
            buffer.put((byte) 1);
        }
        return writer.finish();
    }

    public byte[] buildSequencedPacket(int headers, int opcode) {
        long seq = sequence;
        sequence++;
        PacketWriter writer = new PacketWriter((byte)2);
        ByteBuffer buffer = BUFFER;
        buffer.putLong(seq);
        buffer.putInt(headers);
        buffer.putInt(opcode);
        return writer.finish();
    }
}
