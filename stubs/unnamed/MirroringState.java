// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): the mirroring state.
package unnamed;

/** How far mirroring has got with the TV. */
public enum MirroringState {
    STARTING,
    STARTED
}
