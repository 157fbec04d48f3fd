/*
 * Builds a multipart upload of one local image plus its purpose field, and returns the
 * uploadPicture Observable.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传图片 (商城接口): params[0] 为本地图片路径, params[1] 为用途 (topic 帖子/评价图, avatar 头像)
 */
public class UploadPicturePresenter extends BasePersenter {
    public UploadPicturePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be a String path; any other type fails the cast.
        File file = new File((String) params[0]);
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The part is named "image", takes its filename from the path, and is always labelled
        // image/jpeg whatever the file's format.
        parts.add(MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file)));
        // Sent as a plain form field beside the image; params[1] must also be a String.
        parts.add(MultipartBody.Part.createFormData("type", (String) params[1]));
        return NetWorkHttp.instance().create(Apiservice.class).uploadPicture(parts);
    }
}
