/*
 * Reads a variable-length integer whose first byte's leading set bit tells how many bytes follow,
 * and adds the bytes consumed to bytesRead. A zero first byte returns Long.MIN_VALUE without
 * counting.
 */
package unnamed;

import java.io.IOException;

public final class VarIntReader {
  public int bytesRead;
  public final ParsableBuffer scratch = new ParsableBuffer(8);
  
  public final long readVarLong(ExtractorInput input) throws IOException {
    byte[] data = this.scratch.data;
    int index = 0;
    input.readFully(data, 0, 1);
    int firstByte = this.scratch.data[0] & 0xFF;
    if (firstByte == 0)
      return Long.MIN_VALUE; 
    // The position of the leading set bit gives the number of extra bytes
    int mask = 128;
    int extraBytes = 0;
    // For example, first byte 0x40 stops the loop after one shift, so one extra byte follows and
    // the value starts at 0. Each following byte is then appended below the bits gathered so far.
    while ((firstByte & mask) == 0) {
      mask >>= 1;
      extraBytes++;
    } 
    long value = firstByte & ~mask;
    input.readFully(this.scratch.data, 1, extraBytes);
    while (index < extraBytes) {
      byte[] bytes = this.scratch.data;
      index++;
      value = (bytes[index] & 0xFF) + (value << 8);
    } 
    this.bytesRead += extraBytes + 1;
    return value;
  }
}
