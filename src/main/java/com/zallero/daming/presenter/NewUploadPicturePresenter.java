/*
 * Uploads one local image as a multipart part. The path in params[0] becomes a form field named
 * "file", and a missing file turns into an error Observable instead of a network request.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传图片
 */
public class NewUploadPicturePresenter extends BasePersenter {
    public NewUploadPicturePresenter(DataCall call) {
        super(call);
    }

    @Override
    protected Observable observable(Object... params) {
        List<MultipartBody.Part> part=new ArrayList<>();
        File file = new File(((String)params[0]));
        // Only an existing file is added. params[0] must therefore name a real file, or part stays
        // empty and an error is returned below.
        if (file.exists()) {
            // The part is always typed image/jpeg, whatever the file's real format.
            RequestBody photo = RequestBody.create(MediaType.parse("image/jpeg"), file);
            part.add(MultipartBody.Part.createFormData("file", file.getName(), photo));
        }
        // Returning Observable.error sends the failure down the stream, with the path as its
        // message, instead of throwing out of observable().
        if (part.isEmpty()) {
            return Observable.error(new FileNotFoundException(file.getPath()));
        }
        // Only part.get(0) is sent. params[1] must be a String and is passed as the second
        // argument.
        return NetWorkHttp.instance().create(Apiservice.class).newuploadPicture(part.get(0),(String) params[1]);    }

}
