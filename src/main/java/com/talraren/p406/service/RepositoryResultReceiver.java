/*
 * Hands the outcome of a repository operation, sent as a result code and Bundle through a
 * ResultReceiver, to one callback registered with setReceiver. RESULT_CODE_OK passes the
 * PARAM_RESULT value to onSuccess, and any other code passes the PARAM_EXCEPTION value to onError.
 */
package com.talraren.p406.service;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.os.ResultReceiver;

/**
 * Result receiver that receives the result of a repository operation.
 */
public class RepositoryResultReceiver<T> extends ResultReceiver {

    public interface ResultReceiverCallBack<T> {

        void onSuccess(T data);

        void onError(Throwable error);
    }

    public static final int RESULT_CODE_OK = 1000;
    public static final int RESULT_CODE_ERROR = 9999;

    public static final String PARAM_RESULT = "result";
    public static final String PARAM_EXCEPTION = "exception";

    private ResultReceiverCallBack mReceiver;

    public RepositoryResultReceiver(Handler handler) {
        super(handler);
    }

    public void setReceiver(ResultReceiverCallBack<T> receiver) {
        mReceiver = receiver;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // With no callback set the result is dropped, so setReceiver must run before the sender
        // replies.
        if (mReceiver != null) {
            if(resultCode == RESULT_CODE_OK){
                mReceiver.onSuccess(resultData.getSerializable(PARAM_RESULT));
            }
            else{
                mReceiver.onError((Throwable) resultData.getSerializable(PARAM_EXCEPTION));
            }
        }
    }
}
