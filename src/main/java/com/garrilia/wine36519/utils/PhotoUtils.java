package com.garrilia.wine36519.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.request.MultiPartStringRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * 上传前压缩图片，以及单张图片的上传
 */
public class PhotoUtils {
    private static final int MAX_SIDE = 1280;

    /**
     * 长边超过 1280 的图片缩小后存成缓存目录里的 jpg，列表里换成新路径；解不开的保持原样
     */
    public static void compressPicture(Context context, ArrayList<String> paths) {
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int side = Math.max(options.outWidth, options.outHeight);
            if (side <= MAX_SIDE) {
                continue;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (side / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                continue;
            }
            File out = new File(context.getCacheDir(), "compress_" + path.hashCode() + "_" + new File(path).getName());
            try {
                FileOutputStream stream = new FileOutputStream(out);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                stream.close();
                paths.set(i, out.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 以 multipart 上传 params 里的每段字节，文件名为 fileName
     */
    public static void uploadPhoto(String url, String tag, int method, Map<String, byte[]> params, String fileName,
                                   Response.Listener<String> listener, Response.ErrorListener errorListener) {
        MultiPartStringRequest request = new MultiPartStringRequest(method, url, listener, errorListener);
        for (Map.Entry<String, byte[]> entry : params.entrySet()) {
            File file = new File(MyApplication.applicationContext.getCacheDir(), fileName + "_" + entry.getKey());
            FileOutputStream stream = null;
            try {
                stream = new FileOutputStream(file);
                stream.write(entry.getValue());
            } catch (IOException e) {
                e.printStackTrace();
                if (errorListener != null) {
                    errorListener.onErrorResponse(new VolleyError(e));
                }
                return;
            } finally {
                closeQuietly(stream);
            }
            request.addFileUpload(entry.getKey(), file);
        }
        request.setTag(tag);
        MyApplication.getQueue().add(request);
    }

    private static void closeQuietly(FileOutputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
