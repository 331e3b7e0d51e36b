/*
 * Declares one lookup: every tag string stored for a single work spec id.
 */
package unnamed;

import java.util.List;

/**
 * Reads the tags of work specs (WorkManager's WorkTagDao, as {@link WorkTagDaoImpl} implements it).
 */
public interface WorkTagDao {
    List<String> getTagsByWorkSpecId(String workSpecId);
}
