/*
 * A mutable holder with public fields and no logic; every value stays null or zero until something
 * fills it.
 */
package com.ralteza.screenmirroring.remotetv.videocast.model;

/**
 * A TV the app has connected to, one row of {@code device_table} in connect.db (columns named
 * with a leading underscore, as ConnectDatabase_Impl creates them).
 */
public class DeviceSaved {
    public int id;
    public String ipAddress;
    public String friendlyName;
    public String modelName;
    public String modelNumber;
    public String lastKnownIPAddress;
    public String lastSeenOnWifi;
    public long lastConnected;
    public long lastDetection;
    public String serviceId;
}
