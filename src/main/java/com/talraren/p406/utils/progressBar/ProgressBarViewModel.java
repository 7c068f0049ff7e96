/*
 * Exposes bindable progress state: a numeric progress and maximum, a percent label derived from
 * progress, and a subtext whose visibility follows whether it is empty. The constructor first
 * posts the starting values. It then registers the mediators, so later progress and subtext
 * changes update the label and the visibility.
 */
package com.talraren.p406.utils.progressBar;

import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ProgressBarViewModel extends ViewModel {
    public MediatorLiveData<String> txtProgress = new MediatorLiveData<>();
    public MutableLiveData<Integer> progress = new MutableLiveData<>();
    public MutableLiveData<Integer> maxProgress = new MutableLiveData<>();
    public MutableLiveData<String> subTxt = new MutableLiveData<>();
    public MediatorLiveData<Boolean> visSubtxt = new MediatorLiveData<>();

    public ProgressBarViewModel(Integer progress, Integer maxProgress, String subTxt) {
        this.progress.postValue(progress);
        this.txtProgress.postValue(progress + "%");
        this.maxProgress.postValue(maxProgress);
        this.subTxt.postValue(subTxt);
        this.visSubtxt.postValue(!TextUtils.isEmpty(subTxt));

        // For example, a progress of 30 yields the label "30%".
        this.txtProgress.addSource(this.progress, integer -> {
            txtProgress.postValue(String.valueOf(integer) + "%");
            return;
        });
        // A null or empty subtext gives false, so the subtext is hidden.
        this.visSubtxt.addSource(this.subTxt, s -> {
            visSubtxt.postValue(!TextUtils.isEmpty(s));
        });
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final Integer progress;
        private final Integer maxProgress;
        private final String subTxt;

        Factory(Integer progress, Integer maxProgress, String subTxt) {
            this.progress = progress;
            this.maxProgress = maxProgress;
            this.subTxt = subTxt;
        }

        @Override
        public ProgressBarViewModel create(Class modelClazz) {
            return new ProgressBarViewModel(progress, maxProgress, subTxt);
        }
    }
}
