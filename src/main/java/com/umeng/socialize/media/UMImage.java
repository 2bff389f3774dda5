package com.umeng.socialize.media;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 要分享的图片：本地文件，或以http开头的网络地址。
 */
public class UMImage extends BaseMediaObject {
    private File imageFile;

    public UMImage(Context context, File file) {
        imageFile = file;
    }

    public UMImage(Context context, String path) {
        if (path != null && path.startsWith("http")) {
            mediaUrl = path;
        } else if (path != null) {
            imageFile = new File(path);
        }
    }

    protected UMImage(Parcel in) {
        super(in);
        if (in != null) {
            String path = in.readString();
            imageFile = path == null ? null : new File(path);
        }
    }

    public File getImageFile() {
        return imageFile;
    }

    @Override
    public void accept(ShareVisitor visitor) {
        visitor.visit(this);
    }

    /** 本地图片文件的内容；网络图片或读取失败时为null。 */
    @Override
    public byte[] getThumbBytes() {
        if (imageFile == null || !imageFile.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(imageFile);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
            }
        }
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.IMAGE;
    }

    @Override
    public boolean isValid() {
        return hasMediaUrl() || (imageFile != null && imageFile.isFile());
    }

    @Override
    public String toString() {
        return "UMImage [" + (imageFile != null ? imageFile.getPath() : mediaUrl) + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(imageFile == null ? null : imageFile.getPath());
    }

    public static final Parcelable.Creator CREATOR = new UMImageCreator();
}
