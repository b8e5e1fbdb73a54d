/*
 * Binds a list of Outlet items into RecyclerView rows and turns row taps into result events for a
 * listener supplied by the caller. Each Outlet's status and payload type select one of three
 * shapes: an OutletInfo or coupon outlet under OUTLET_LIST, or a Course for any other status. That
 * shape sets the row icon, the badge image and the map coordinates. The message in the lazily
 * resolved OutletViewModel and the pass type given at construction decide whether taps report
 * access-terms or plain item clicks. Callers supply data through setOutlets, which rebinds every
 * row.
 */
package com.welriza.viya.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.databinding.ProductDetailBinding5;
import com.welriza.viya.outlet.model.Course;
import com.welriza.viya.outlet.model.Outlet;
import com.welriza.viya.outlet.model.OutletInfo;
import com.welriza.viya.outlet.result.OutletDetailModel;
import com.welriza.viya.outlet.result.OutletViewModel;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.ImageLoader;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;

import kotlin.Lazy;

public class OutletListAdapter extends RecyclerView.Adapter<OutletListAdapter.OutletViewHolder> {
    /**
     * Receives every event this adapter emits; when it is null, all taps are dropped silently.
     */
    CommonCallBackListner listener;
    /**
     * Starts as an immutable empty list, so getItemCount returns 0 before setOutlets is called;
     * after that it holds the caller's list itself, not a copy.
     */
    List<Outlet> outlets;
    /**
     * Resolved through getValue on each read; its message LiveData value, compared
     * case-insensitively to MY_PASSES, switches rows into access-terms mode.
     */
    Lazy<OutletViewModel> outletViewModel;
    /**
     * May be null; onOutletClick compares it case-insensitively against MY_PASSES and VOUCHER.
     */
    private String passType;

    public OutletListAdapter(Context context, CommonCallBackListner listener,Lazy<OutletViewModel> outletViewModel, String passType) {
        this.listener = listener;
        this.outletViewModel =outletViewModel;
        this.passType=passType;
        this.outlets = Collections.emptyList();
    }

    @NonNull
    @Override
    public OutletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflates item_oultet without attaching it to the parent, because RecyclerView attaches
        // the row view itself.
        ProductDetailBinding5 itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_oultet, parent, false);
        return new OutletViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull OutletViewHolder holder, int position) {
        Outlet outlet = outlets.get(position);
        holder.bind(outlet,outletViewModel);

        // The lambda captures the position at bind time, and onItemClick looks the outlet up again
        // in the list by that index.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    /**
     * Picks the row icon and badge from status and payload: OUTLET_LIST with OutletInfo always
     * uses the explore icon, OUTLET_LIST with any other payload must hold a coupon Outlet, and
     * every other status uses the feature icon with a Course. Badges load with the placeholder,
     * using the _75dp dimension, truncated to int pixels, for both width and height.
     */
    private void bindOutletImage( ProductDetailBinding5 binding, Outlet outlet,Lazy<OutletViewModel> outletViewModel) {
        if (outlet.getStatus() == ResultStatus.OUTLET_LIST) {
            if (outlet.getPayload() instanceof OutletInfo) {
                OutletInfo courseInfo = (OutletInfo) outlet.getPayload();

                binding.imageView.setImageDrawable(AppUtils.getDrawable2(R.drawable.outlet_explore_icon));

                ImageLoader.loadImageWithSize(
                        binding.badgeIcon,
                        courseInfo.getOutletImagePath(),
                        AppUtils.getDrawable2(R.drawable.place_holder_viya),
                        (int) ViyaApp.getInstance().getResources().getDimension(R.dimen._75dp),
                        (int) ViyaApp.getInstance().getResources().getDimension(R.dimen._75dp)
                );
            } else {
                // A payload that is neither OutletInfo nor a coupon Outlet throws
                // ClassCastException here.
                com.welriza.viya.coupon.model.Outlet outletInfo = (com.welriza.viya.coupon.model.Outlet) outlet.getPayload();

                    ImageLoader.loadImageWithSize(
                            binding.badgeIcon,
                            outletInfo.getOutletImage(),
                            AppUtils.getDrawable2(R.drawable.place_holder_viya),
                            (int) ViyaApp.getInstance().getResources().getDimension(R.dimen._75dp),
                            (int) ViyaApp.getInstance().getResources().getDimension(R.dimen._75dp)
                    );


                // The access-terms subtitle and icon apply only when the view model's message
                // passes TextHelper.isNonEmpty and equals MY_PASSES ignoring case; any other
                // message gives the explore icon.
                if (TextHelper.isNonEmpty(outletViewModel.getValue().getMessageLiveData().getValue())
                        && outletViewModel.getValue().getMessageLiveData().getValue().equalsIgnoreCase("MY_PASSES")) {
                    binding.subtitleText.setText(ViyaApp.getInstance().getString(R.string.access_terms));
                    binding.imageView.setImageDrawable(AppUtils.getDrawable2(R.drawable.accesstc));
                }else {
                    binding.imageView.setImageDrawable(AppUtils.getDrawable2(R.drawable.outlet_explore_icon));
                }
            }
        } else {
            binding.imageView.setImageDrawable(AppUtils.getDrawable2(R.drawable.feature_list_icon));

            // Statuses other than OUTLET_LIST must carry a Course payload, or this cast throws
            // ClassCastException.
            Course courseInfo = (Course) outlet.getPayload();

            ImageLoader.loadImageWithSize(
                    binding.badgeIcon,
                    courseInfo.getCourseImagePath(),
                    AppUtils.getDrawable2(R.drawable.place_holder_viya),
                    (int) ViyaApp.getInstance().getResources().getDimension(R.dimen._75dp),
                    (int) ViyaApp.getInstance().getResources().getDimension(R.dimen._75dp)
            );
        }

    }

    @Override
    public int getItemCount() {
        return outlets.size();
    }

    /**
     * Replaces the list wholesale and forces a full rebind of every row; the argument must not be
     * null, since getItemCount calls size on it.
     */
    public void setOutlets(List<Outlet> newOutlets) {

        outlets = newOutlets;
        notifyDataSetChanged();
    }

    public class OutletViewHolder extends RecyclerView.ViewHolder {

        ProductDetailBinding5 binding;

        public OutletViewHolder(ProductDetailBinding5 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The image and listeners are set before the view model, and a recycled holder reuses its
         * existing OutletDetailModel through updateModel instead of allocating a new one.
         */
        void bind(Outlet outlet,Lazy<OutletViewModel> outletViewModel) {
            bindOutletImage(binding, outlet,outletViewModel);
            setClickListeners(binding, outlet);
            if (binding.getViewModel() == null) {
                binding.setViewModel(new OutletDetailModel(outlet));
            } else {
                binding.getViewModel().updateModel(outlet);

            }
        }
    }

    /**
     * The left layout always reports an outlet tap and the right layout always requests
     * directions; the content layout gets the access-terms handler only while the view model's
     * message is MY_PASSES.
     */
    private void setClickListeners(ProductDetailBinding5 binding, Outlet outlet) {
        binding.leftLayout.setOnClickListener(v -> onOutletClick(outlet, v));
        if (TextHelper.isNonEmpty(outletViewModel.getValue().getMessageLiveData().getValue())) {

            if(outletViewModel.getValue().getMessageLiveData().getValue().equalsIgnoreCase("MY_PASSES"))
            {
                binding.contentLayout.setOnClickListener(v -> onAccessTermsClick(outlet, v));
            }
        }

        binding.rightLayout.setOnClickListener(v -> onDirectionClick(outlet, v));
    }

    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onResult(
                    AppUtils.createCommonModel(-1, ResultStatus.ITEM_CLICK, outlets.get(position))
            );
        }
    }

    /**
     * Example: passType "voucher" or "My_Passes" gives ACCESS_TandC_CLICK, while a null passType
     * or any other value, such as "OTHER", gives ITEM_CLICK.
     */
    private void onOutletClick(Outlet outlet, View view) {
        if (listener != null) {
            if (passType != null) {
                if (passType.equalsIgnoreCase("MY_PASSES") ||passType.equalsIgnoreCase("VOUCHER")) {
                    listener.onResult(
                            AppUtils.createCommonModel(-1, ResultStatus.ACCESS_TandC_CLICK, outlet)
                    );
                } else {
                    listener.onResult(
                            AppUtils.createCommonModel(-1, ResultStatus.ITEM_CLICK, outlet)
                    );
                }
            }else {
                listener.onResult(
                        AppUtils.createCommonModel(-1, ResultStatus.ITEM_CLICK, outlet)
                );
            }
        }
    }
    private void onAccessTermsClick(Outlet outlet, View view) {
        if (listener != null) {
            listener.onResult(
                    AppUtils.createCommonModel(-1, ResultStatus.ACCESS_TandC_CLICK, outlet)
            );
        }
    }


    private void onDirectionClick(Outlet course, View view) {
        openDirections(course);
    }

    /**
     * Every payload shape exposes latitude and longitude as values parsed through
     * FormatUtils.parseDouble into a LatLng. The listener gets that LatLng as data and the
     * original Outlet as additional data, so the caller handles any map launch. Parsing happens
     * even when the listener is null.
     */
    private void openDirections(Outlet outletInfo) {
        LatLng destination;

        // Get coordinates based on status and payload type
        if (outletInfo.getStatus() == ResultStatus.OUTLET_LIST) {
            if (outletInfo.getPayload() instanceof OutletInfo) {
                OutletInfo outlet = (OutletInfo) outletInfo.getPayload();

                double lat = FormatUtils.INSTANCE.parseDouble(outlet.getLatitude());
                double lng = FormatUtils.INSTANCE.parseDouble(outlet.getLongitude());
                destination = new LatLng(lat, lng);

            } else {
                com.welriza.viya.coupon.model.Outlet outlet = (com.welriza.viya.coupon.model.Outlet) outletInfo.getPayload();

                double lat = FormatUtils.INSTANCE.parseDouble(outlet.getLatitude());
                double lng = FormatUtils.INSTANCE.parseDouble(outlet.getLongitude());
                destination = new LatLng(lat, lng);
            }
        } else {
            Course outlet = (Course) outletInfo.getPayload();
            double lat = FormatUtils.INSTANCE.parseDouble(outlet.getLatitude());
            double lng = FormatUtils.INSTANCE.parseDouble(outlet.getLongitude());
            destination = new LatLng(lat, lng);
        }

        // Notify listener
        notifyListener(ResultStatus.DIRECTION_BUTTON_CLICK, destination, outletInfo);
    }


    /**
     * Wraps the status, data and extra data in one common model, and does nothing when no listener
     * is set.
     */
    private void notifyListener(ResultStatus status, Object data, Object additionalData) {
        if (listener != null) {
            listener.onResult(
                    AppUtils.createCommonModelWithData(-1, status, data, additionalData)
            );
        }
    }

    /**
     * Ids equal positions, so an id follows the row's index rather than the outlet shown in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


}
