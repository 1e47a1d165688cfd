// Stand-in for com.wildma.pictureselector.PictureBean (wildma PictureSelector 2.x): the picked
// picture as returned under "picture_result".
package com.wildma.pictureselector;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PictureBean implements Parcelable {

    private final String path;
    private final Uri uri;
    private final boolean cut;

    public PictureBean(String path, Uri uri, boolean cut) {
        this.path = path;
        this.uri = uri;
        this.cut = cut;
    }

    /** File path: of the cropped copy when isCut(), else of the original picture. */
    public String getPath() {
        return path;
    }

    /** Uri of the same file. */
    public Uri getUri() {
        return uri;
    }

    /** Whether the picture was cropped. */
    public boolean isCut() {
        return cut;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeInt(cut ? 1 : 0);
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            String path = in.readString();
            Uri uri = in.readParcelable(Uri.class.getClassLoader());
            boolean cut = in.readInt() == 1;
            return new PictureBean(path, uri, cut);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
