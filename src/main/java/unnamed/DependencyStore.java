/*
 * Two lookups over work dependencies: the dependents of a prerequisite, and a yes-or-no check on
 * one work's prerequisites.
 */
package unnamed;

import java.util.List;

/**
 * Reads the dependencies between work specs (WorkManager's DependencyDao, as {@link DependencyDao} implements it).
 */
public interface DependencyStore {
    List<String> getDependentWorkIds(String prerequisiteId);

    boolean hasCompletedPrerequisites(String workSpecId);
}
