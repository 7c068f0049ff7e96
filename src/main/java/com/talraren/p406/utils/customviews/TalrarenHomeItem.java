/*
 * Home screen item that inflates its own layout into this LinearLayout and fills its title and
 * subtitle TextViews from the homeItemTitle and homeItemSubtitle XML attributes.
 */
package com.talraren.p406.utils.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talraren.p406.R;

public class TalrarenHomeItem extends LinearLayout {

    /**
     * The only constructor takes an AttributeSet, so the item is meant to be created by inflating
     * XML.
     */
    public TalrarenHomeItem(Context context, AttributeSet attr) {
        super(context, attr);
        init(context, attr);
    }

    private void init(Context context, AttributeSet attr) {
        inflate(context, R.layout.talraren_home_item, this);

        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.TalrarenHomeItem);

        TextView textViewTitle = findViewById(R.id.textViewTitle);
        TextView textViewSubTitle = findViewById(R.id.textViewSubTitle);

        textViewTitle.setText(typedArray.getString(R.styleable.TalrarenHomeItem_homeItemTitle));
        textViewSubTitle.setText(typedArray.getString(R.styleable.TalrarenHomeItem_homeItemSubtitle));

        // The TypedArray must be recycled once read. A missing attribute yields null, which leaves
        // that TextView empty.
        typedArray.recycle();
    }
}
