/*
 * Lists CourseInfo items as member rows or an explore footer, chosen by each item's view type. The
 * holders receive the listener and context and do the binding themselves. showExploreView and
 * showMemberView switch the footer between its text and its arrow. They act on the most recently
 * created footer binding and do nothing before one exists.
 */
package com.welriza.viya.addon.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.courses.viewholder.ExploreCoursesViewHolder;
import com.welriza.viya.courses.viewholder.GolfCourseViewHolder;
import com.welriza.viya.databinding.FooterBinding;
import com.welriza.viya.databinding.ImageTextBinding4;
import com.wasl.viya.app.R;

import java.util.List;

public class MemberListAdapter extends RecyclerView.Adapter {


    CommonCallBackListner listener;
    List<CourseInfo>members;
    /**
     * Assigned only when a 113 row is created and null until then, which is why both show methods
     * check it first.
     */
    private FooterBinding binding;

    public MemberListAdapter(List<CourseInfo> members, CommonCallBackListner listener) {
        this.listener = listener;
        this.members = members;
    }

    /**
     * Shows the explore text and removes the arrow from layout by changing the views directly,
     * with no rebind.
     */
    public void showExploreView(){

        if (binding !=null){
            binding.exploreText.setVisibility(View.VISIBLE);
            binding.exploreArrow.setVisibility(View.GONE);
        }

    }

    /**
     * Opposite of showExploreView: hides the text and shows the arrow.
     */
    public void showMemberView(){

        if (binding !=null){
            binding.exploreText.setVisibility(View.GONE);
            binding.exploreArrow.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public int getItemCount() {
        return members.size();
    }

    // 105 is a member row, 113 the explore footer
    @Override
    public int getItemViewType(int position) {

        // Any other value maps to -1, which onCreateViewHolder has no case for.
        if (members.get(position).getViewType() == 105){
            return 105;
        }else if (members.get(position).getViewType() == 113){
            return 113;
        }else {
            return -1;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (members.get(position).getViewType()){
            case 105:
                ((GolfCourseViewHolder)holder).bind(members,position);
                break;
            case 113:
                ((ExploreCoursesViewHolder)holder).bind(members.get(position));
                break;

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 105:
                ImageTextBinding4 courseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_golf_member, parent, false);
                return new GolfCourseViewHolder(courseBinding, parent.getContext(), listener);

            case 113:
                // Stored in the field so the show methods can reach the footer later; if several
                // footers are created, only the last one is kept.
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_golf_explore_member, parent, false);
                return new ExploreCoursesViewHolder(binding, parent.getContext(), listener);


            default:
                return null;
        }

    }
}
