/*
 * A preset title-and-description block that shows an important-information notice whose two link
 * texts open in-app screens. init sets the fixed title, text sizes and line spacing. It then maps
 * each link text to a ClickableSpan and passes the string and map to
 * StringUtils.handleClickableLinks to build the description.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.utils.StringUtils;

import java.util.HashMap;

public class ImportantInformationWidget extends TitleDescriptionWidget {
    public ImportantInformationWidget(Context context) {
        super(context);
        init();
    }

    public ImportantInformationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setTitle(getContext().getString(R.string.settings_my_plan_important_info));
        setTitleSize(14.0F);
        setDescriptionSize(14.0F);
        setDescriptionLineSpacing(18.0F);
        String str = getContext().getString(R.string.settings_my_plan_important_info_content);
        HashMap<String, ClickableSpan> spans = new HashMap<>();
        // Each span casts the widget's context to BaseActivity, so the widget must be hosted
        // directly by such an activity; a wrapped or other context fails the cast when the link is
        // tapped.
        spans.put("https://www.fiolife.com/terms-of-use", new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ((BaseActivity)getContext()).startTermsOfUseActivity();
            }
        });
        spans.put("https://www.fiolife.com/privacy-policy", new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ((BaseActivity)getContext()).startPrivacyPolicyActivity();
            }
        });
        setDescription(StringUtils.handleClickableLinks(str, spans));
    }

}
