/*
 * No range is enforced on the progress value and the drawable may be null. Both can be replaced
 * after construction, so every holder of one instance sees the change.
 */
package com.talraren.p406.wizard.generic;

import android.graphics.drawable.Drawable;

/**
 * Model con il valore e il colore di avanzamento.
 */
public class ProgressModel {

    private int progressValue;
    private Drawable progressColor;

    public ProgressModel(int progressValue, Drawable progressColor) {
        this.progressValue = progressValue;
        this.progressColor = progressColor;
    }

    public int getProgressValue() {
        return progressValue;
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
    }

    public Drawable getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(Drawable progressColor) {
        this.progressColor = progressColor;
    }
}
