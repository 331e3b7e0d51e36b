/*
 * track gives a sample sink for each track id, and endTracks closes the track list.
 */
package unnamed;

/**
 * Receives an extractor's tracks and seek map (ExoPlayer's ExtractorOutput).
 */
public interface ExtractorOutput {
    SampleDataOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
