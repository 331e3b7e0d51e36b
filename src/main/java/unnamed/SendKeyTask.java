/*
 * run sends the key as a press followed by a release: as two key injects with action 0 then 1 when
 * the client uses protocol buffers, or else as two sequenced packets written as raw bytes. The
 * down is always sent before the up, on whichever thread runs the task.
 */
package unnamed;

/**
 * Sends one key press (down, then up) to the Android TV, off the UI thread: as protobuf key
 * injects on newer TVs, as two sequenced packets on older ones.
 */
public final class SendKeyTask implements Runnable {
    public final TvRemoteClient client;
    public final int keyCode;

    public SendKeyTask(TvRemoteClient client, int keyCode) {
        this.client = client;
        this.keyCode = keyCode;
    }

    @Override
    public void run() {
        if (client.protocolBuffers) {
            client.sendKeyInject(keyCode, 0);
            client.sendKeyInject(keyCode, 1);
        } else {
            client.writeBytes(client.messageEncoder.buildSequencedPacket(0, keyCode));
            client.writeBytes(client.messageEncoder.buildSequencedPacket(1, keyCode));
        }
    }
}
