/*
 * Displays a progress bar whose value advances by itself. The fragment creates a
 * ProgressBarViewModel starting at 0 of 100 with no subtext. Each progress value it observes
 * schedules a background task that waits three seconds and then posts the value plus ten. Each
 * post triggers the observer again, so the value climbs 0, 10, 20 and so on, and stops once it
 * reaches 100, about thirty seconds in.
 */
package com.talraren.p406.utils.progressBar;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.databinding.ProgressBarFragmentBinding;

import timber.log.Timber;

public class ProgressBarFragment extends Fragment {

    private ProgressBarViewModel mViewModel;
    private ProgressBarFragmentBinding binding;

    public static ProgressBarFragment newInstance() {
        return new ProgressBarFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = ProgressBarFragmentBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The model is scoped to this fragment, so the factory's starting values apply only when
        // no model exists yet.
        mViewModel = new ViewModelProvider(this, new ProgressBarViewModel.Factory(0, 100, null))
                .get(ProgressBarViewModel.class);
        binding.setViewModel(mViewModel);
        mViewModel.progress.observe(getViewLifecycleOwner(), progress -> {
            AsyncTask.execute(() -> {
                try {
                    if (progress < 100) {
                        Thread.sleep(3000);
                        mViewModel.progress.postValue(progress + 10);
                        // Logs the value that was observed, not the one just posted.
                        Timber.i("val progress %s", progress.toString());
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            });
        });
    }
}
