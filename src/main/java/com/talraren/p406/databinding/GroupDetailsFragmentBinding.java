/*
 * Exposes the views of the group_details_fragment layout as final fields: a ComposeView plus
 * bindings for an included progress bar and toolbar, under a LinearLayoutCompat root. The inflate
 * overloads create the tree and all paths end in bind, which resolves each child by ID in order
 * and throws on the first absent one.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talraren.p406.R;

public final class GroupDetailsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final StepProgressLayoutBinding progressBar;

    @NonNull
    public final StepToolbarBinding toolbar;

    private GroupDetailsFragmentBinding(@NonNull LinearLayoutCompat rootView, @NonNull ComposeView composeView, @NonNull StepProgressLayoutBinding progressBar, @NonNull StepToolbarBinding toolbar) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the layout with no parent, so the root has no parent layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only; attaching waits until after inflation so
        // the returned view stays the layout root.
        View root = inflater.inflate(R.layout.group_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupDetailsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor and jumps to the error path, with id
        // holding the ID last searched.
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // progress_bar is an included layout, so it is wrapped in its own binding rather than
            // kept as a plain View.
            StepProgressLayoutBinding binding_progressBar = StepProgressLayoutBinding.bind(progressBar);

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            StepToolbarBinding binding_toolbar = StepToolbarBinding.bind(toolbar);

            // The root must be a LinearLayoutCompat for this cast to succeed.
            return new GroupDetailsFragmentBinding((LinearLayoutCompat) rootView, composeView, binding_progressBar, binding_toolbar);
        }
        // A missing child is reported as a NullPointerException that carries the resource name
        // rather than the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
