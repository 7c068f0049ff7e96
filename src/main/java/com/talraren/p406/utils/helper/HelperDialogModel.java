/*
 * Carries the helper dialog's message and optional image; hasImage is posted asynchronously and is
 * true only when a drawable was supplied.
 */
package com.talraren.p406.utils.helper;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

public class HelperDialogModel {
    public String message;
    public Drawable drawable;
    public MutableLiveData<Boolean> hasImage = new MutableLiveData<>();

    HelperDialogModel(String message, Drawable drawable) {
        this.message = message;
        this.drawable = drawable;
        hasImage.postValue(drawable != null);
    }
}
