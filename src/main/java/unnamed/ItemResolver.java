package unnamed;

import java.util.List;

/**
 * Resolves a search query into the media items to list.
 */
public interface ItemResolver {
  List<MediaItem> resolve(SearchQuery query);
}
