package unnamed;

/** Where the pairing screen reads remote data from. */
public interface RemoteRepository {
}
