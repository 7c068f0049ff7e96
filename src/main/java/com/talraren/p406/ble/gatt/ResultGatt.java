/*
 * Generic holder for a gateway GATT reply: a result code, a typed payload and an optional error
 * message, all set together by the full constructor.
 */
package com.talraren.p406.ble.gatt;

public class ResultGatt<T> {

    private RES_CODE resCode;
    private T payload;
    private String errorMessage;

    public ResultGatt(){}

    public ResultGatt(RES_CODE resCode, T payload, String errorMessage) {
        this.resCode = resCode;
        this.payload = payload;
        this.errorMessage = errorMessage;
    }

    public RES_CODE getResCode() {
        return resCode;
    }

    public T getPayload() {
        return payload;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasError() {
        // A null code, as left by the no-argument constructor, counts as no error, and so do
        // SUCCESS, OUT_OF_DATE and BUILD_NUMBER; any other code is an error.
        return resCode != null && resCode != RES_CODE.SUCCESS && resCode != RES_CODE.OUT_OF_DATE && resCode != RES_CODE.BUILD_NUMBER;
    }

}
