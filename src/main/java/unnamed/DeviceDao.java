/*
 * A Room DAO contract with three operations, insert, read all and clear all; DeviceDaoImpl
 * supplies their SQL and transactions.
 */
package unnamed;

import com.ralteza.screenmirroring.remotetv.videocast.model.DeviceSaved;

import java.util.List;

/**
 * The DAO of the saved TVs in connect.db ({@code device_table}). Calls must run off the main
 * thread, as Room requires.
 */
public interface DeviceDao {
    void insert(DeviceSaved device);

    /** All saved TVs, the most recently connected first. */
    List<DeviceSaved> getAll();

    void deleteAll();
}
