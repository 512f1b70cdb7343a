/*
 * Compound view of a title text above a description text, filled either from XML attributes at
 * inflation or through setters afterwards. Both constructors inflate the layout and find the two
 * views first. Only the XML path then reads the styleable, which needs those views to exist
 * already.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravia.fio.R;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class TitleDescriptionWidget extends LinearLayout {

    private TextView mTitle;
    private TextView mDescription;

    public TitleDescriptionWidget(Context context) {
        super(context);
        init();
    }

    public TitleDescriptionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

        applyAttributes(attrs);

    }

    private void init() {
        inflate(getContext(),R.layout.content_title_description_widget,this);
        setOrientation(VERTICAL);
        mTitle = findViewById(R.id.tv_title_description_widget_title);
        mDescription = findViewById(R.id.tv_title_description_widget_description);
    }

    private void applyAttributes(AttributeSet attrs) {
        // Each value is read only when it is present, so an attribute left out of the XML keeps
        // the layout's own text or color.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleDescriptionWidget,0,0);
        // index 1: title text
        if(typedArray.hasValue(1)){
            String title = typedArray.getString(1);
            mTitle.setText(title);
        }

        // index 2: title color
        if(typedArray.hasValue(2)){
            mTitle.setTextColor(typedArray.getColor(2,getResources().getColor(R.color.neroBlack)));
        }

        // index 0: description text
        if(typedArray.hasValue(0)){
            String description = typedArray.getString(0);
            mDescription.setText(description);
        }

        // Recycling returns the array to the shared pool, so it must not be read after this line.
        typedArray.recycle();
    }

    public void setTitle(String title){
        mTitle.setText(title);
    }

    public void setTitleSize(float size){
        // The float is taken as scaled pixels (sp), the unit TextView.setTextSize(float) uses.
        mTitle.setTextSize(size);
    }

    public void setDescriptionLineSpacing(float spacing){
        // The spacing is added in pixels on top of a multiplier of 1, so 4f adds four pixels
        // between lines.
        mDescription.setLineSpacing(spacing,1f);
    }

    public void setDescription(String description){
        mDescription.setText(description);
    }

    /**
     * This overload also installs a link movement method so links inside the spans respond to
     * taps. The plain String overload does not change the movement method.
     */
    public void setDescription(Spannable description){
        mDescription.setText(description, TextView.BufferType.SPANNABLE);
        mDescription.setMovementMethod(BetterLinkMovementMethod.getInstance());
    }

    public void setDescriptionSize(float size){
        mDescription.setTextSize(size);
    }
}
