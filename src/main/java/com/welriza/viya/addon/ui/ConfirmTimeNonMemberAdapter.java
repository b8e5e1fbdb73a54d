/*
 * Lists course bookings, one card per course showing name, club, player and hole counts, and an
 * image. For members whose course has times, each card builds a nested ConfirmTimeAdapter fed with
 * the deals the user may book, plus buttons that page that nested list five rows at a time. Every
 * other case shows a no-slot message. The same listener goes to every nested adapter, and it also
 * receives INFO_ICON_CLICK when the course name is tapped. setData supplies the list, the member
 * flag and the message together and rebinds every card.
 */
package com.welriza.viya.addon.ui;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.booking.model2.CourseBooking;
import com.welriza.viya.booking.model2.DealDetail;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.databinding.ItemListBinding2;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DisplayScale;
import com.welriza.viya.helpers.ImageLoader;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ConfirmTimeNonMemberAdapter extends RecyclerView.Adapter<ConfirmTimeNonMemberAdapter.ConfirmTimeNonMemberViewHolder> {
    CommonCallBackListner listener;
    private List<CourseBooking> slots = Collections.emptyList();
    /**
     * Reassigned on every member bind, so it points to the nested adapter of the most recently
     * bound card.
     */
    private ConfirmTimeAdapter innerAdapter;
    private boolean isMember;
    private Fragment fragment;
    /**
     * Text for the empty state. When null, the member-with-no-deals branch and the no-times branch
     * fall back to the no_slot_available string.
     */
    private String noSlotMessage;
    /**
     * Holds the binding from the latest onCreateViewHolder call; each holder keeps its own.
     */
    private ItemListBinding2 binding;
    private String reservationId;
    private String courseId;
    Map<String, Object> trackingParams;
    private Map<String, Object> bookingParams;

    public ConfirmTimeNonMemberAdapter(Fragment fragment, CommonCallBackListner listener, Map<String, Object> trackingParams,
                                       Map<String, Object> bookingParams, String reservationId, String courseId) {
        this.fragment = fragment;
        this.listener = listener;
        this.trackingParams = trackingParams;
        this.bookingParams = bookingParams;
        this.reservationId = reservationId;
        this.courseId = courseId;
    }

    @Override
    public ConfirmTimeNonMemberAdapter.ConfirmTimeNonMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_confirm_time_non_member, parent, false);
        return new ConfirmTimeNonMemberViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(ConfirmTimeNonMemberAdapter.ConfirmTimeNonMemberViewHolder holder, int position) {
        CourseBooking slot = slots.get(position);

        // Two spaces are appended and an ImageSpan replaces the last one with the info icon, so
        // one space separates the name from the icon. For "Links" the text is "Links  " of length
        // 7, and the span covers index 6 to 7.
        if (TextHelper.isNonEmpty(slot.getCourseName())){
            StringBuilder courseName = new StringBuilder();
            courseName.append(slot.getCourseName()).append(" ").append(" ");
            SpannableStringBuilder ssb2 = new SpannableStringBuilder(courseName);
            ImageSpan span2 = new ImageSpan(fragment.getContext(), R.drawable.confirm_time_info);
            ssb2.setSpan(span2, courseName.length() - 1, courseName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.binding.priceText.setText(ssb2);
        } else {
            // Cleared so a recycled card does not keep another course's name.
            holder.binding.priceText.setText("");
        }

        if (TextHelper.isNonEmpty(slot.getClubName())){
            holder.binding.subtitleText.setText(slot.getClubName());
        }

        // Pax and holes are concatenated as they are, followed by the localized players and holes
        // words.
        holder.binding.countText.setText(slot.getPax()+" "+fragment.getString(R.string.players));
        holder.binding.statusText.setText(slot.getHoles()+" "+fragment.getString(R.string.holes));

        if (TextHelper.isNonEmpty(slot.getCourseImage())) {
            // The image height is set from DisplayScale before loading, and requestLayout makes
            // the new height take effect. The image is then requested at screen width by that
            // height, with the placeholder drawable passed in; an empty URL sets the placeholder
            // directly.
            int heightDiv = DisplayScale.widthDivisor(DisplayScale.scaleHigh);
            holder.binding.firstImage.getLayoutParams().height = heightDiv;
            holder.binding.firstImage.requestLayout();
            ImageLoader.loadResizedImage(holder.binding.firstImage, slot.getCourseImage(), DisplayScale.getScreenWidth(), heightDiv, AppUtils.getDrawable2(R.drawable.place_holder_viya), false);
        } else {
            holder.binding.firstImage.setImageResource(R.drawable.place_holder_viya);
        }

        // Resets the slot's child position to 0 on every bind.
        slot.setChildRecylerPos(0);
        List<DealDetail> slotDetails = slot.getTimesAvail();
        if (TextHelper.hasItems(slotDetails)){

            // Only members see nested times. Non-members see the message text as it is, with no
            // fallback string.
            if (isMember){
                holder.binding.titleText.setVisibility(View.GONE);
                holder.binding.detailText.setVisibility(View.VISIBLE);
                holder.binding.dateText.setVisibility(View.VISIBLE);
                holder.binding.secondImage.setVisibility(View.VISIBLE);

                // A new layout manager and a new nested adapter are made on each bind. The layout
                // manager is also passed to the scroll buttons, so they page this same list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity(), RecyclerView.VERTICAL, false);

                innerAdapter = new ConfirmTimeAdapter(fragment, this.listener, slot, trackingParams, slot.isShotgunDaysHave(),
                        bookingParams, reservationId, courseId);
                holder.binding.itemList.setAdapter(innerAdapter);
                holder.binding.itemList.setLayoutManager(layoutManager);
                holder.binding.itemList.setNestedScrollingEnabled(false);

                // A member-only deal is kept only when getMemberEligible is Boolean.TRUE, so null
                // counts like FALSE. For deals [general, member-only eligible, member-only null],
                // two remain.
                List<DealDetail> filtered = new ArrayList<>();
                for (DealDetail deal : slotDetails) {
                    if (!deal.isMemberOnly()) {
                        // Always include general deals
                        filtered.add(deal);
                    } else {
                        // Only include member-only deals if user is eligible
                        if (Boolean.TRUE.equals(deal.getMemberEligible())) {
                            filtered.add(deal);
                        }
                    }
                }

                // The nested adapter gets its deals only when the filtered list is non-empty. If
                // every deal is filtered out, the card shows the empty message just as when no
                // times exist.
                if (TextHelper.hasItems(filtered)){
                    innerAdapter.setTimeSlots(filtered);
                    holder.binding.itemList.setVisibility(View.VISIBLE);
                    holder.binding.titleText.setVisibility(View.GONE);
                    holder.binding.detailText.setVisibility(View.VISIBLE);
                    holder.binding.dateText.setVisibility(View.VISIBLE);
                    holder.binding.secondImage.setVisibility(View.VISIBLE);
                }else {
                    holder.binding.itemList.setVisibility(View.GONE);
                    holder.binding.titleText.setVisibility(View.VISIBLE);
                    holder.binding.detailText.setVisibility(View.INVISIBLE);
                    holder.binding.dateText.setVisibility(View.INVISIBLE);
                    if (noSlotMessage == null){
                        holder.binding.titleText.setText(ViyaApp.getInstance().getResources().getString(R.string.no_slot_available));
                    }else {
                        holder.binding.titleText.setText(noSlotMessage);
                    }
                    holder.binding.secondImage.setVisibility(View.INVISIBLE);
                }

                // Runs after the visibility block and receives the filtered deals, so the controls
                // and scroll targets follow the list that is shown.
                setupScrollButtons(filtered, holder, layoutManager);

            } else {
                holder.binding.itemList.setVisibility(View.GONE);
                holder.binding.titleText.setVisibility(View.VISIBLE);
                holder.binding.titleText.setText(noSlotMessage);
                holder.binding.detailText.setVisibility(View.INVISIBLE);
                holder.binding.dateText.setVisibility(View.INVISIBLE);
                holder.binding.secondImage.setVisibility(View.INVISIBLE);
            }

        } else {
            // No times at all: the list is hidden, the message is shown and the navigation is
            // hidden.
            holder.binding.itemList.setVisibility(View.GONE);
            holder.binding.titleText.setVisibility(View.VISIBLE);
            holder.binding.detailText.setVisibility(View.INVISIBLE);
            holder.binding.dateText.setVisibility(View.INVISIBLE);
            if (noSlotMessage == null){
                holder.binding.titleText.setText(ViyaApp.getInstance().getResources().getString(R.string.no_slot_available));
            }else {
                holder.binding.titleText.setText(noSlotMessage);
            }
            holder.binding.secondImage.setVisibility(View.INVISIBLE);
        }

        //required for unique click listener for each course
        holder.binding.priceText.setOnClickListener(v -> onInfoIconClick(position, v));
    }

    @Override
    public int getItemCount() {
        return this.slots.size();
    }

    /**
     * Replaces the list reference and both display settings, then rebinds every card, so the
     * member flag and message apply to all cards at once.
     */
    public void setData(List<CourseBooking> slots, boolean isMember, String message) {
        this.slots = slots;
        this.isMember = isMember;
        this.noSlotMessage = message;
        notifyDataSetChanged();
    }

    public class ConfirmTimeNonMemberViewHolder extends RecyclerView.ViewHolder {
        ItemListBinding2 binding;

        public ConfirmTimeNonMemberViewHolder(ItemListBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Uses the position captured at bind time, and sends -1 as the model position with the whole
     * course booking as payload.
     */
    private void onInfoIconClick(int pos, View v) {
        if (listener != null) {
            listener.onResult(AppUtils.createCommonModel(-1, ResultStatus.INFO_ICON_CLICK, slots.get(pos)));
        }
    }

    /**
     * The navigation controls are shown and wired only when there are more than five deals
     * in the list passed in.
     */
    public void setupScrollButtons(List<DealDetail> slotDetails, ConfirmTimeNonMemberViewHolder holder, LinearLayoutManager layoutManager) {
        // Five is both the threshold for showing the buttons and the page size both buttons use.
        if (slotDetails.size()>5){
            holder.binding.detailText.setVisibility(View.VISIBLE);
            holder.binding.dateText.setVisibility(View.VISIBLE);
            holder.binding.secondImage.setVisibility(View.VISIBLE);

            // Back button: scrolls five rows up from the first visible row, or to the top. With
            // first visible 12 it goes to 7; with 5 or less it goes to 0, which also covers
            // NO_POSITION (-1) when nothing is laid out.
            holder.binding.panel.setOnClickListener(view -> {
                try {
                    int currentFirst = layoutManager.findFirstVisibleItemPosition();
                    if (currentFirst > 5) {
                        holder.binding.itemList.getLayoutManager().scrollToPosition(currentFirst - 5);
                    } else {
                        holder.binding.itemList.getLayoutManager().scrollToPosition(0);
                    }
                } catch (Exception e) {
                    // Errors are logged locally and to Crashlytics, and the tap is otherwise
                    // ignored.
                    AppLogger.error(ConfirmTimeNonMemberAdapter.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            });

            // The forward button pages through the same filtered list that the nested adapter
            // shows.
            holder.binding.itemRow.setOnClickListener(view -> scrollSlotsForward(layoutManager, slotDetails, view));
        }else {
            // Hides the navigation here even where the bind branch above made it visible.
            holder.binding.detailText.setVisibility(View.INVISIBLE);
            holder.binding.dateText.setVisibility(View.INVISIBLE);
            holder.binding.secondImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Moves forward by five from the first fully visible row, capped at the last index. With 12
     * deals (maxIndex 11), first 4 gives visibleCount 7 and scrolls to 9, and first 8 gives 3 and
     * scrolls to 11.
     */
    private void scrollSlotsForward(LinearLayoutManager layoutManager, List<DealDetail> slotDetails, View view) {
        try {
            List<DealDetail> slots = slotDetails;
            int currentFirst = layoutManager.findFirstCompletelyVisibleItemPosition();
            int maxIndex = slots.size() - 1;
            int visibleCount = maxIndex - currentFirst;

            if (visibleCount >= 5) {
                layoutManager.scrollToPosition(currentFirst + 5);
            } else {
                layoutManager.scrollToPosition(currentFirst + visibleCount);
            }
        } catch (Exception e) {
            AppLogger.error(ConfirmTimeNonMemberAdapter.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Notifies only the nested adapter held in innerAdapter, the one from the last member card
     * bound.
     */
    public void refreshInnerAdapter() {
        if (innerAdapter != null) {
            innerAdapter.notifyDataSetChanged();
        }
    }
}
