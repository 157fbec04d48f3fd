/*
 * Posts the first argument, serialized by Gson into a UTF-8 JSON body, to Apiservice.getPollVote
 * and returns the Observable for that request.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;
import com.google.gson.Gson;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PollVoteDetaikPresenter extends BasePersenter {
    public PollVoteDetaikPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson=new Gson();
        // Each call creates a new Gson with default settings, so no custom naming or type adapters
        // apply to the argument.
        String s=gson.toJson(objects[0]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , s);
        return apiService.getPollVote(body);
    }
}
