// Stand-in for the PictureSelector library (com.luck.picture.lib), written from the app's calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Settings of one pick. The picking is the system's: the gallery is ACTION_GET_CONTENT for
 * image/* (several at once when the mode is MULTIPLE and more than one is allowed; with isCamera
 * a chooser also offers the camera), the camera is MediaStore.ACTION_IMAGE_CAPTURE. The system
 * screens have no grid, so the image engine, span count and minimum are kept but not used.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int imageSpanCount = 4;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean isCamera;
    private boolean compress;
    private ImageEngine imageEngine;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
        if (camera) maxSelectNum = 1;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        minSelectNum = min;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        imageSpanCount = count;
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        isCamera = enable;
        return this;
    }

    /** The copies are made as they are; nothing is re-encoded. */
    public PictureSelectionModel compress(boolean enable) {
        compress = enable;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    /** Starts the system picker; the result comes to the activity's onActivityResult. */
    public void forResult(int requestCode) {
        int max = selectionMode == PictureConfig.MULTIPLE ? Math.max(1, maxSelectNum) : 1;
        Intent intent;
        if (camera) {
            intent = PictureSelector.cameraIntent(activity);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            if (max > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            if (isCamera) {
                Intent chooser = Intent.createChooser(intent, null);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{PictureSelector.cameraIntent(activity)});
                intent = chooser;
            } else {
                PictureSelector.cameraUri = null;
            }
        }
        PictureSelector.maxCount = max;
        activity.startActivityForResult(intent, requestCode);
    }
}
