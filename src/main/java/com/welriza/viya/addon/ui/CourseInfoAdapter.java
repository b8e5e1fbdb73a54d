/*
 * Shows one row per CourseMessage: the course name as a title and, under it, one text view for
 * each message string. Each message is parsed as legacy-mode HTML and gets an expandable "read
 * more"/"read less" link. setCourseInfos replaces the whole list and rebinds every row.
 * getItemCount and onBindViewHolder both read the caller's list reference, not a copy.
 */
package com.welriza.viya.addon.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.booking.model2.CourseMessage;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.databinding.TitleContainerTwoBinding;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.ExpandableText;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.List;

public class CourseInfoAdapter extends RecyclerView.Adapter<CourseInfoAdapter.CourseInfoViewHolder> {

    private Context context;

    /**
     * Starts as an immutable empty list, so getItemCount returns 0 until setCourseInfos supplies
     * data.
     */
    List<CourseMessage> courseInfos  = Collections.emptyList();

    public CourseInfoAdapter(Context context) {
        this.context = context;
    }

    public class CourseInfoViewHolder extends RecyclerView.ViewHolder {

        final TitleContainerTwoBinding binding;

        public CourseInfoViewHolder(TitleContainerTwoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Overwritten on every onCreateViewHolder call; binding uses each holder's own binding instead
     * of this field.
     */
    private TitleContainerTwoBinding binding;

    /**
     * Builds a fresh ExpandableText on each call with blue text and link colours and the localized
     * expand and collapse labels. It then binds the HTML-parsed description to the given TextView.
     * The label strings come from the application instance, not the adapter's context.
     */
    private void applyReadMore(TextView tv, String couponDescription) {

        ExpandableText.Builder builder = new ExpandableText.Builder();
        builder.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue));
        builder.setLinkColor(AppUtils.getColor2(R.color.rich_electric_blue));
        builder.setCollapseText( ViyaApp.getInstance().getString(R.string.read_less));
        builder.setExpandText((ViyaApp.getInstance().getString(R.string.read_more)));
        ExpandableText textDescription = builder.build();
        textDescription.bind(tv, HtmlCompat.fromHtml(couponDescription, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public void onBindViewHolder(CourseInfoViewHolder holder, int position) {

        CourseMessage courseInfo= courseInfos.get(position);

        // This writes through the binding held by this holder.
        TitleContainerTwoBinding binding = holder.binding;
        binding.title.setText(courseInfo.getCourseName());

        List<String> infos = courseInfo.getMessage();

        // Recycled holders still carry the message views of the course they showed before, so the
        // container is cleared before new ones are added; otherwise messages from earlier rows
        // would pile up.
        binding.container.removeAllViews();
        // A course with three message strings gets three item_course_text views appended in order,
        // and an empty list leaves the container empty. A null message list throws at size().
        for (int index =0 ; index< infos.size() ; index ++){
            // Inflated with no parent, so the view receives default layout params when addView
            // attaches it to the container.
            View view = LayoutInflater.from(context).inflate(R.layout.item_course_text, null);
            TextView msg = view.findViewById(R.id.courseMsg);
            applyReadMore(msg,infos.get(index));
            binding.container.addView(view);
        }
    }

    @Override
    public CourseInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_non_member_course_info, parent, false);
        return new CourseInfoViewHolder(binding);
    }

    /**
     * Stores the given list by reference and rebinds every row.
     */
    public void setCourseInfos(List<CourseMessage> course) {
        this.courseInfos = course;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return courseInfos.size();
    }
}
