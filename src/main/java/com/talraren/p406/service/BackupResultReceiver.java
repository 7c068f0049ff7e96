/*
 * Routes a result code and Bundle sent through a ResultReceiver to one callback set with
 * setReceiver. A success passes on the serializable stored under PARAM_RESULT, and anything else
 * passes on the one stored under PARAM_EXCEPTION.
 */
package com.talraren.p406.service;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.os.ResultReceiver;

/**
 * Result receiver that receives a reference to the backup.
 */
public class BackupResultReceiver<T> extends ResultReceiver {

    public interface ResultReceiverCallBack<T> {

        void onSuccess(T data);

        void onError(Throwable error);
    }

    public static final int RESULT_CODE_OK = 1000;
    public static final int RESULT_CODE_ERROR = 9999;

    public static final String PARAM_RESULT = "result";
    public static final String PARAM_EXCEPTION = "exception";

    private ResultReceiverCallBack mReceiver;

    public BackupResultReceiver(Handler handler) {
        super(handler);
    }

    public void setReceiver(ResultReceiverCallBack<T> receiver) {
        mReceiver = receiver;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Results that arrive before setReceiver, or while the callback is null, are dropped
        // rather than queued.
        if (mReceiver != null) {
            if(resultCode == RESULT_CODE_OK){
                mReceiver.onSuccess(resultData.getSerializable(PARAM_RESULT));
            }
            else{
                // Every code other than RESULT_CODE_OK takes this branch, not only
                // RESULT_CODE_ERROR.
                mReceiver.onError((Exception) resultData.getSerializable(PARAM_EXCEPTION));
            }
        }
    }
}
