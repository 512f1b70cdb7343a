/*
 * Horizontally scrollable row showing a recipe's energy, protein, fat and carbohydrate values. The
 * constructor inflates the layout, looks up the four text views and hides both scroll bars.
 * setContent formats each number with the shared DecimalFormat and places it in a localized
 * string: kcal for energy and grams for the other three. Only the attribute constructor exists, so
 * the widget is meant to be created with an AttributeSet, such as from XML.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.braravia.fio.R;
import com.braravia.fio.retrofit.model.Recipe;
import com.braravia.fio.util.ConverterUtil;

import java.text.DecimalFormat;

public class NutritionalScrollingWidget extends HorizontalScrollView {

    private TextView mTVEnergy;
    private TextView mTVProtein;
    private TextView mTVFat;
    private TextView mTVCarb;

    public NutritionalScrollingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot true makes the inflated layout this scroll view's content, which is what
        // initComponents then searches.
        LayoutInflater.from(context)
                .inflate(R.layout.content_nutritional_scrolling_widget, this, true);

        initComponents();
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    private void initComponents() {
        mTVEnergy = findViewById(R.id.tv_nutrition_energy);
        mTVProtein = findViewById(R.id.tv_nutrition_protein);
        mTVFat = findViewById(R.id.tv_nutrition_fat);
        mTVCarb = findViewById(R.id.tv_nutrition_carb);
    }

    public void setContent(Recipe recipe) {
        // One formatter for all four values, so they share the same decimal pattern.
        DecimalFormat decimalFormat = ConverterUtil.getDecimalConverter();
        mTVEnergy.setText(getContext()
                .getString(R.string.recipe_detail_energy_kcal, decimalFormat.format(recipe.getEnergy())));
        mTVProtein.setText(getContext()
                .getString(R.string.recipe_detail_gram, decimalFormat.format(recipe.getProtein())));
        mTVFat.setText(getContext()
                .getString(R.string.recipe_detail_gram, decimalFormat.format(recipe.getFat())));
        mTVCarb.setText(getContext()
                .getString(R.string.recipe_detail_gram, decimalFormat.format(recipe.getCarb())));
    }
}
