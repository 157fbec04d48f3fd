// Stand-in for the PictureSelector library (com.luck.picture.lib), written from the app's calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands picture picking to the system (see {@link PictureSelectionModel}) and turns the result
 * into {@link LocalMedia}: each picked picture is copied to a file in the cache dir.
 */
public final class PictureSelector {
    private static final String TAG = "PictureSelector";
    static Context appContext;
    /** Where the camera was asked to write its photo, for results that carry no data. */
    static Uri cameraUri;
    static int maxCount = 1;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * The mimeType argument is ignored in this stub, while in PictureSelector it decides which
     * kinds of media (images, video, audio) the picker offers.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    /**
     * mimeType is ignored here as well, unlike PictureSelector, which uses it to pick the kind of
     * capture.
     */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    static Intent cameraIntent(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraUri = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cameraUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            Log.w(TAG, "no place for the photo; the camera returns a thumbnail", e);
        }
        if (cameraUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }

    /**
     * The pictures of a result: the Uris in the data (getClipData, else getData), else the camera's
     * thumbnail (extra "data"), else the photo the camera wrote. Each is copied into the cache dir;
     * one that cannot be read is left out.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // PictureSelector reads back the LocalMedia list that its own picker put into the result
        // intent. This stub instead takes the Uris or the thumbnail of a system result and copies
        // each into the cache dir. It gives an empty list when create was never called.
        List<LocalMedia> result = new ArrayList<>();
        if (appContext == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        Object thumb = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
        File dir = PictureFileUtils.getCacheDir(appContext);
        if (uris.isEmpty() && thumb instanceof Bitmap) {
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 90, out);
                result.add(new LocalMedia(file.getAbsolutePath()));
            } catch (IOException e) {
                Log.w(TAG, "cannot save the camera picture", e);
            }
            return result;
        }
        if (uris.isEmpty() && cameraUri != null) uris.add(cameraUri);
        cameraUri = null;
        ContentResolver resolver = appContext.getContentResolver();
        for (int i = 0; i < uris.size() && result.size() < maxCount; i++) {
            Uri uri = uris.get(i);
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            if (ext == null) ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + i + "." + (ext == null || ext.isEmpty() ? "jpg" : ext));
            try (InputStream in = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : resolver.openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) throw new IOException("no stream");
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                result.add(new LocalMedia(file.getAbsolutePath()));
            } catch (IOException | RuntimeException e) {
                file.delete();
                Log.w(TAG, "cannot read the picked picture " + uri, e);
            }
        }
        return result;
    }
}
