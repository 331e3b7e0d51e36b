package unnamed;

import java.util.List;

public class RepositoryHolder {
    public static volatile RepositoryHolder instance;

    public ObservableValue<List<VideoItem>> pairedDevicesStore;
    public ObservableValue<List<MediaItem2>> itemsStore;
    public ObservableValue<MediaItem2> primaryStore;
}
