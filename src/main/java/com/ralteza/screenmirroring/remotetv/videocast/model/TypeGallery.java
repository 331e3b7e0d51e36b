/*
 * Holds one gallery entry, made of a URI string, a display name, an item count and a video flag,
 * and lets it pass between Android components as a Parcelable.
 */
package com.ralteza.screenmirroring.remotetv.videocast.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TypeGallery implements Parcelable {

    public String uri;
    public String name;

    public int count;
    public boolean checkVideo;

    @Override
    public String toString() {
        return "TypeGallery{" +
                "uri='" + uri + '\'' +
                ", name='" + name + '\'' +
                ", count=" + count +
                ", checkVideo=" + checkVideo +
                '}';
    }

    public TypeGallery(String uri, String name, int count, boolean checkVideo) {
        this.uri = uri;
        this.name = name;
        this.count = count;
        this.checkVideo = checkVideo;
    }
    /**
     * Fields are read in exactly the order writeToParcel writes them: uri, name, count, then
     * checkVideo. Changing one order without the other shifts every later field.
     */
    public TypeGallery(Parcel in) {
        uri = in.readString();
        name = in.readString();
        count = in.readInt();
        checkVideo = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeString(name);
        dest.writeInt(count);
        // The boolean is stored as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (checkVideo ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel contents hold no file descriptors.
        return 0;
    }

    public static final Creator<TypeGallery> CREATOR = new Creator<TypeGallery>() {
        @Override
        public TypeGallery createFromParcel(Parcel in) {
            return new TypeGallery(in);
        }

        @Override
        public TypeGallery[] newArray(int size) {
            return new TypeGallery[size];
        }
    };

    public TypeGallery() {

    }
}
