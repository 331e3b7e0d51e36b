/*
 * Collects the bytes of NAL units of one target type. startNalUnit opens collection only for a
 * matching type, appendData copies bytes in while collecting, and endNalUnit closes collection,
 * trims trailing bytes and marks the unit complete. Each start must be followed by an end before
 * the next start.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitTargetBuffer {

  public final int targetType;

  public byte[] buffer;
  public boolean isCollecting;
  public boolean isComplete;
  public int bufferLength;

  public NalUnitTargetBuffer(int targetType, int initialCapacity) {
    this.targetType = targetType;
    // The first three bytes form a 0,0,1 prefix written only here; appends begin at index 3, so
    // the prefix survives every reuse.
    buffer = new byte[3 + initialCapacity];
    buffer[2] = 1;
  }


  public void reset() {
    isCollecting = false;
    isComplete = false;
  }


  public void startNalUnit(int type) {
    // Starting while still collecting fails the state check.
    Assertions.checkState(!isCollecting);
    isCollecting = type == targetType;
    if (isCollecting) {
      // Initialize the data to '001' to simulate a prefix code.
      bufferLength = 3;
      isComplete = false;
    }
  }


  public boolean endNalUnit(int discardPadding) {
    if (!isCollecting) {
      return false;
    }
    // discardPadding removes bytes that were already appended: a length of 20 with padding 3
    // leaves 17.
    bufferLength -= discardPadding;
    isCollecting = false;
    isComplete = true;
    return true;
  }

  public void appendData(byte[] data, int offset, int limit) {
    if (!isCollecting) {
      return;
    }
    int readLength = limit - offset;
    if (buffer.length < bufferLength + readLength) {
      // Growth doubles the needed size: a length of 10 plus 6 new bytes in a 12-byte buffer
      // reallocates it to 32 bytes.
      buffer = Arrays.copyOf(buffer, (bufferLength + readLength) * 2);
    }
    System.arraycopy(data, offset, buffer, bufferLength, readLength);
    bufferLength += readLength;

  }

}
