/*
 * Declares the Room database that hands out an ItemResolver; IRDatabase_Impl implements it, and
 * the static field holds a shared instance.
 */
package com.ralteza.screenmirroring.remotetv.videocast.remote_control.remote.irtv.dao;

import androidx.room.RoomDatabase;
import unnamed.ItemResolver;

public abstract class IRDatabase  extends RoomDatabase {

    public static volatile IRDatabase instance;

    public abstract ItemResolver getIrCodeDao();
}
