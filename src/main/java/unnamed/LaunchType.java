/*
 * The constant names are used verbatim as the ECP path segment, so renaming them changes the
 * requests sent.
 */
package unnamed;

/**
 * What a {@link LaunchTask} asks the Roku for: start an app or press a key.
 */
public enum LaunchType {
    launch, keypress
}
