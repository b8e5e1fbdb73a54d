/*
 * Renders the courses of one golf transaction as rows showing course name, brand, booking date and
 * time, and a status label. The payment amount and earned points appear once per list. With
 * several courses they go on the last row, in labels four, seven and eight; otherwise they go on
 * the only row, in labels five and nine. Before setPaymentVisibility runs, the binding field is
 * pointed at the holder being bound, because that helper works on the field rather than on a
 * holder. Every row click reports the same constructor-supplied position to the listener.
 */
package com.welriza.viya.transactions.golf.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.databinding.NineLabelBinding;
import com.welriza.viya.booking.model4.TransactionListResponse;
import com.wasl.viya.app.R;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder> {
    /**
     * Passed back to the listener on every row click. It is not a row index, and the parameter of
     * onBindViewHolder shadows it.
     */
    private int position;
    private String currency;
    /**
     * Parsed with FormatUtils.parseDouble to decide whether the payment labels show; when shown,
     * the text is the currency, a space, then this string.
     */
    private String amount;
    /**
     * Holds the row last inflated or bound. setPaymentVisibility reads it, so it must point at the
     * current holder before that call.
     */
    private NineLabelBinding binding;
    private List<TransactionListResponse.BookingCourse> courses;
    private ItemClickListner clickListener;

    public CourseAdapter(String amount, String currency, List<TransactionListResponse.BookingCourse> courses, int position, ItemClickListner listener) {
        this.courses = courses;
        this.position = position;
        clickListener = listener;
        this.currency = currency;
        this.amount = amount;
    }

    /**
     * Uses the position field, so every row reports the same value no matter which row was tapped.
     */
    private void onItemClick(View view) {
        clickListener.onItemClick(position);
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_transaction_course, parent, false);
        return new CourseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        // Marks the holder as not recyclable, so RecyclerView does not put it in the recycled-view
        // pool while the flag is set.
        holder.setIsRecyclable(false);
        // Needed before setPaymentVisibility below, which changes visibility on the binding field,
        // not on holder.binding.
        binding = holder.binding;

        if (courses != null) {
            holder.binding.labelThree.setText(courses.get(position).getCourseName());
            holder.binding.labelTwo.setText(courses.get(position).getBrandName());
            holder.binding.labelOne.setText(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", courses.get(position).getBookingDate()) + " " + courses.get(position).getBookTime());
            // Status is matched case-insensitively. CANCELLED shows the cancelled text in
            // terra_cotta_color, and BOOKED shows the confirmed text in bright_cerluen. Any other
            // status, or null, leaves the label visible with its current text and color.
            if(courses.get(position).getStatus()!=null && courses.get(position).getStatus().equalsIgnoreCase("CANCELLED")){
                holder.binding.labelSix.setVisibility(View.VISIBLE);
                holder.binding.labelSix.setTextColor(AppUtils.getColor2(R.color.terra_cotta_color));
                holder.binding.labelSix.setText(ViyaApp.getInstance().getResources().getString(R.string.booking_cancelled));
            }else if(courses.get(position).getStatus()!=null && courses.get(position).getStatus().equalsIgnoreCase("BOOKED")){
                holder.binding.labelSix.setVisibility(View.VISIBLE);
                holder.binding.labelSix.setText(ViyaApp.getInstance().getResources().getString(R.string.booking_confirmed));
                holder.binding.labelSix.setTextColor(AppUtils.getColor2(R.color.bright_cerluen));
            }else {
                holder.binding.labelSix.setVisibility(View.VISIBLE);
            }

        } else {
            holder.binding.labelThree.setText("");
            holder.binding.labelTwo.setText("");
        }
        // With three courses, rows 0 and 1 hide labels four, seven and eight, and only row 2 shows
        // points and payment. With a single course, row 0 uses labels five and nine instead.
        if (courses != null && courses.size() > 1) {
            setPaymentVisibility(false);

            if (position == (courses.size() - 1)) {
                holder.binding.labelFour.setVisibility(View.VISIBLE);
                // Points show only when they are above zero; an earnPoint of "20" gives "+20 "
                // followed by the pts string.
                if (FormatUtils.INSTANCE.parseInt(courses.get(position).getEarnPoint()) > 0) {
                    holder.binding.labelFour.setVisibility(View.VISIBLE);
                    holder.binding.labelFour.setText("+" + courses.get(position).getEarnPoint() + " " + ViyaApp.getInstance().getResources().getString(R.string.pts));
                } else {
                    holder.binding.labelFour.setVisibility(View.GONE);
                }
                // The amount string itself is displayed, not the parsed value: currency "AED" and
                // amount "150" give "AED 150".
                if (FormatUtils.INSTANCE.parseDouble(amount)>0) {
                    holder.binding.labelEight.setVisibility(View.VISIBLE);
                    holder.binding.labelSeven.setVisibility(View.VISIBLE);
                    holder.binding.labelEight.setText(currency + " " + amount);
                }else{
                    holder.binding.labelSeven.setVisibility(View.GONE);
                    holder.binding.labelEight.setVisibility(View.GONE);
                }
            } else {
                holder.binding.labelSeven.setVisibility(View.GONE);
                holder.binding.labelEight.setVisibility(View.GONE);
                holder.binding.labelFour.setVisibility(View.GONE);

            }
        } else {
            setPaymentVisibility(true);
            if (position == 0) {
                // Hidden first, then shown again below only when the course has points above zero.
                holder.binding.labelNine.setVisibility(View.GONE);
                if (FormatUtils.INSTANCE.parseDouble(amount)>0) {
                    holder.binding.labelFive.setVisibility(View.VISIBLE);
                    holder.binding.labelFive.setText(currency + " " + amount);
                }else{
                    holder.binding.labelFive.setVisibility(View.GONE);
                }
                if (FormatUtils.INSTANCE.parseInt(courses.get(position).getEarnPoint()) > 0) {
                    holder.binding.labelNine.setVisibility(View.VISIBLE);
                    holder.binding.labelNine.setText("+" + courses.get(position).getEarnPoint() + " " + ViyaApp.getInstance().getResources().getString(R.string.pts));
                } else {
                    holder.binding.labelNine.setVisibility(View.GONE);
                }
            } else {
                holder.binding.labelFive.setVisibility(View.GONE);
                holder.binding.labelNine.setVisibility(View.GONE);
            }
        }
        // The listener is set on the whole row and replaced on every bind.
        holder.itemView.setOnClickListener(this::onItemClick);
    }

    // Switches between the single-course labels (five, nine) and the multi-course labels (four, seven, eight).
    private void setPaymentVisibility(boolean visible) {
        // Acts on the binding field, so it changes only the holder that onBindViewHolder last
        // assigned to that field.
        if (visible) {
            binding.labelSeven.setVisibility(View.GONE);
            binding.labelEight.setVisibility(View.GONE);
            binding.labelFour.setVisibility(View.GONE);
            binding.labelFive.setVisibility(View.VISIBLE);
            binding.labelNine.setVisibility(View.VISIBLE);
        } else {
            binding.labelSeven.setVisibility(View.VISIBLE);
            binding.labelEight.setVisibility(View.VISIBLE);
            binding.labelFour.setVisibility(View.VISIBLE);
            binding.labelFive.setVisibility(View.GONE);
            binding.labelNine.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        // Calls size() directly, so the adapter needs a non-null list even though onBindViewHolder
        // checks for null.
        return courses.size();
    }

    public interface ItemClickListner {
        void onItemClick(int position);
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {
        private NineLabelBinding binding;

        public CourseViewHolder(NineLabelBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
