/*
 * Colored badge whose icon, background color and label are picked by a numeric type code. The
 * constructor inflates the layout, finds the icon and label views, and then applies the default
 * type, so both views exist before setType first writes to them. Callers change the look later by
 * calling setType with one of the public constants.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravia.fio.R;

public class StickerWidget extends LinearLayout {

    private static final String TAG = "StickerWidget";
    /**
     * Type codes for setType. NUTRITION and any other value outside the handled cases reach the
     * default branch, which only logs.
     */
    public static final int BODY = 0;
    public static final int WORKOUT = 1;
    public static final int RECIPE = 2;
    public static final int MIND = 3;
    public static final int NUTRITION = 4;
    public static final int MEAL_PLAN = 5;
    public static final int PROGRAM = 6;
    private ImageView mIVIcon;
    private TextView mTVLabel;

    /**
     * Read once at construction. setType does not store the type it receives, so this field stays
     * BODY.
     */
    private int mType = BODY;

    public StickerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.content_sticker_widget,this,true);
        initComponent();
    }

    private void initComponent() {

        // Both views must be found here before setType runs, since every handled case writes to
        // both.
        mIVIcon = findViewById(R.id.iv_sticker_widget_icon);
        mTVLabel = findViewById(R.id.tv_sticker_widget_label);

        // first Default
        setType(mType);

    }

    /**
     * Maps the code to an icon, a color resource and a string resource, then shows the view. For
     * example, RECIPE gives the small recipe icon on fioRed with the recipe label.
     */
    public void setType(int type) {
        // Select Style according to the type you selected.
        switch (type){

            // BODY and WORKOUT set the same workout icon, orange color and workout label.
            case BODY: {

                mIVIcon.setImageResource(R.drawable.ic_workout);
                setBackgroundColor(getContext().getResources().getColor(R.color.butterCupOrange));
                mTVLabel.setText(getContext().getString(R.string.workout));


                break;
            }

            case WORKOUT:{

                mIVIcon.setImageResource(R.drawable.ic_workout);
                setBackgroundColor(getContext().getResources().getColor(R.color.butterCupOrange));
                mTVLabel.setText(getContext().getString(R.string.workout));

                break;
            }

            case RECIPE: {

                mIVIcon.setImageResource(R.drawable.icon_recipe_small);
                setBackgroundColor(getContext().getResources().getColor(R.color.fioRed));
                mTVLabel.setText(getContext().getString(R.string.recipe));
                break;
            }

            case MIND: {

                mIVIcon.setImageResource(R.drawable.icon_live_small);
                setBackgroundColor(getContext().getResources().getColor(R.color.fioDarkGreen));
                mTVLabel.setText(getContext().getString(R.string.mind));
                break;
            }

            // MEAL_PLAN reuses the recipe icon and red background and differs from RECIPE only in
            // its label.
            case MEAL_PLAN:{

                mIVIcon.setImageResource(R.drawable.icon_recipe_small);
                setBackgroundColor(getContext().getResources().getColor(R.color.fioRed));
                mTVLabel.setText(getContext().getString(R.string.meal_plan));

                break;
            }

            case PROGRAM: {

                mIVIcon.setImageResource(R.drawable.ic_workout);
                setBackgroundColor(getContext().getResources().getColor(R.color.fioTeal));
                mTVLabel.setText(getContext().getString(R.string.program));
                break;
            }

            // An unhandled code leaves the icon, color and label from the previous call, or from
            // the default set at construction.
            default:{
                Log.e(TAG, "setType: Unhandled type" );
            }

        }


        // This runs after every branch, the default included, so the sticker is shown even when
        // the type is unhandled.
        setVisibility(VISIBLE);
    }


}
