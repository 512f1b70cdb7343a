/*
 * Flow layout built in code from a tag list. It titles itself with the tags string and adds one
 * bordered text view per tag, showing the tag's title. The XML constructor skips both steps and
 * leaves the layout untitled and empty.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.braravia.fio.R;
import com.braravia.fio.retrofit.model.Tag;

import java.util.List;

public class TagsFlowLayoutWidget extends FlowLayoutWidget {
    public TagsFlowLayoutWidget(Context context, List<Tag> tags) {
        super(context);
        init();
        setTags(tags);
    }

    public TagsFlowLayoutWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void init(){
        setTitle(this.getContext().getString(R.string.tags));
    }

    private void setTags(List<Tag> tags){
        Context context = getContext();

        // Tags are added in list order. An empty list adds no views and leaves only the title, and
        // a null list throws here.
        for(int i = 0; i < tags.size(); i++){
            Tag tag = tags.get(i);
            WorkSansMediumTextView tagView = new WorkSansMediumTextView(context);
            tagView.setText(tag.getTitle());
            tagView.setBackground(context.getDrawable(R.drawable.rectangular_border));

            addFlowView(tagView);
        }
    }
}
