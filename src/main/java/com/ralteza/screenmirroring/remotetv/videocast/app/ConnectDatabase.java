package com.ralteza.screenmirroring.remotetv.videocast.app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import unnamed.DeviceDao;
import unnamed.AppTasks;

// Lớp cơ sở cho cơ sở dữ liệu sử dụng Room
public abstract class ConnectDatabase extends RoomDatabase {
    // singleton instance
    public static volatile ConnectDatabase instance;

    // executor service cho các tác vụ I/O
    public static final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();

    // gọi lại khi cơ sở dữ liệu được tạo: chạy tác vụ ban đầu trên ioExecutor
    public static final Callback openCallback = new Callback() {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            // This runs only when the database is first created, not on later opens. The task goes
            // to the single-thread executor, so it leaves the caller's thread and runs in
            // submission order with other I/O tasks.
            ioExecutor.execute(AppTasks.REFRESH_TASK);
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
        }
    };

    // đối tượng truy cập dữ liệu cho cơ sở dữ liệu
    public abstract DeviceDao deviceDao();
}
