/*
 * Keeps one instance per RecyclerView. A child-attach listener installs the click, long-click and
 * touch listeners on each row as it attaches. The setters store a listener and reapply it to rows
 * already shown. Each installed listener looks up the row's holder and passes its adapter position
 * to the matching callback.
 */
package com.talraren.p406.utils;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/** Item click, long-click and touch listeners for the rows of a RecyclerView. */
public class ItemClickSupport {
    /**
     * Keys and values are both weak, so this map keeps neither a RecyclerView nor its support
     * alive. The support lives through the attach listener the RecyclerView holds.
     */
    private static final WeakHashMap<RecyclerView, WeakReference<ItemClickSupport>> SUPPORTS = new WeakHashMap<>();
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemTouchListener mOnItemTouchListener;

    private final View.OnClickListener mOnClickListener = v -> {
        if (mOnItemClickListener != null) {
            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
            // The position is passed on unchecked, so callbacks may receive
            // RecyclerView.NO_POSITION while the adapter is changing.
            mOnItemClickListener.onItemClicked(mRecyclerView, holder.getAdapterPosition(), v);
        }
    };
    private final View.OnLongClickListener mOnLongClickListener = v -> {
        if (mOnItemLongClickListener != null) {
            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
            // The callback's result decides whether the long click is consumed; with no callback
            // it is not.
            return mOnItemLongClickListener.onItemLongClicked(mRecyclerView, holder.getAdapterPosition(), v);
        }
        return false;
    };
    private final View.OnTouchListener mOnTouchListener = (v, event) -> {
        if (mOnItemTouchListener != null) {
            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
            return mOnItemTouchListener.onItemTouched(mRecyclerView, holder.getAdapterPosition(), holder, v, event);
        }
        return false;
    };
    private final RecyclerView.OnChildAttachStateChangeListener mAttachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // Only listeners that are set get installed. Clearing one later leaves it on
                    // the row, but its null check makes it do nothing.
                    if (mOnItemClickListener != null) view.setOnClickListener(mOnClickListener);
                    if (mOnItemLongClickListener != null) view.setOnLongClickListener(mOnLongClickListener);
                    if (mOnItemTouchListener != null) view.setOnTouchListener(mOnTouchListener);
                }

                // Nothing is removed on detach; a recycled row gets the listeners reapplied when
                // it attaches again.
                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            };

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // Registered before the attach listener, so a later addTo for the same view reuses this
        // instance.
        SUPPORTS.put(recyclerView, new WeakReference<>(this));
        recyclerView.addOnChildAttachStateChangeListener(mAttachListener);
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        WeakReference<ItemClickSupport> ref = SUPPORTS.get(view);
        ItemClickSupport support = ref != null ? ref.get() : null;
        // Reusing a live instance keeps repeated calls from adding a second attach listener.
        return support != null ? support : new ItemClickSupport(view);
    }

    public static ItemClickSupport removeFrom(RecyclerView view) {
        WeakReference<ItemClickSupport> ref = SUPPORTS.remove(view);
        ItemClickSupport support = ref != null ? ref.get() : null;
        // Stops installing on newly attached rows; rows already shown keep their listeners.
        // Returns null when none was registered.
        if (support != null) view.removeOnChildAttachStateChangeListener(support.mAttachListener);
        return support;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        refresh();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
        refresh();
    }

    public void setOnItemTouchListener(OnItemTouchListener listener) {
        mOnItemTouchListener = listener;
        refresh();
    }

    /**
     * Attach events fire only for rows attached later, so rows already shown are updated by hand.
     */
    private void refresh() {
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            mAttachListener.onChildViewAttachedToWindow(mRecyclerView.getChildAt(i));
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemTouchListener {
        boolean onItemTouched(RecyclerView recyclerView, int position, RecyclerView.ViewHolder holder, View v, MotionEvent event);
    }
}
