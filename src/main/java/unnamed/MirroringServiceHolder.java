/*
 * Immutable holder for one MirroringService reference given at construction.
 */
package unnamed;

import com.lge.lgcast.screenmirroring.service.MirroringService;

public final class MirroringServiceHolder {
    public final MirroringService service;

    public MirroringServiceHolder(MirroringService mirroringService) {
        this.service = mirroringService;
    }
}
