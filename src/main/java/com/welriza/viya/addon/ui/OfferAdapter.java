/*
 * Lists coupon offers for one booking with single-choice selection. Each row shows a title, a
 * struck-through original price, a computed price, an expandable description and a check icon.
 * Binding works out each offer's price from basePrice and its coupon type and writes the price
 * back onto the offer. A tap checks only the tapped offer, wraps it with the full list and
 * memberType in a GolfOffersBundle, and sends it as OFFER_SELETED. When the owning deal reports
 * isOfferApplied, every bind of a checked row sends that result again.
 */
package com.welriza.viya.addon.ui;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.booking.model2.CouponDetail2;
import com.welriza.viya.booking.model2.DealDetail;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.databinding.ImageCardBinding2;
import com.welriza.viya.golf.booking.model.GolfOffersBundle;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.ExpandableText;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {

    private Context context;
    private CommonCallBackListner listener;
    /**
     * Price before discount. Amount and percentage coupons subtract from it, and every priced type
     * except bundlePackage shows it struck through.
     */
    private double basePrice;
    /**
     * Passed unchanged into every GolfOffersBundle this adapter builds.
     */
    private int memberType;

    /**
     * Only its isOfferApplied flag is read, on every bind, so it must be non-null.
     */
    private DealDetail offerOwner;

    /**
     * Reassigned on each tap and on each qualifying bind; the same object is sent to the listener.
     */
    private GolfOffersBundle selectedOffer;

    /**
     * Set at the start of each bind so applyReadMore, which takes no holder, writes into the row
     * being bound. It is meaningful only during that bind call.
     */
    private OfferViewHolder currentHolder;

    public class OfferViewHolder extends RecyclerView.ViewHolder {

        ImageCardBinding2 binding;

        public OfferViewHolder(ImageCardBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Builds an ExpandableText with blue text and link colours and the localized labels. It binds
     * the already-parsed text into currentHolder's cardTitleText, so it must run only from
     * onBindViewHolder after currentHolder is set.
     */
    private void applyReadMore(CharSequence couponDescription) {

        ExpandableText.Builder builder = new ExpandableText.Builder();
        builder.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue));
        builder.setLinkColor(AppUtils.getColor2(R.color.rich_electric_blue));
        builder.setCollapseText(context.getResources().getString(R.string.read_less));
        builder.setExpandText((context.getResources().getString(R.string.read_more)));
        ExpandableText textDescription = builder.build();
        textDescription.bind(currentHolder.binding.cardTitleText, couponDescription);
    }

    /**
     * Immutable empty list until setOffers, so no rows show before data arrives.
     */
    private List<CouponDetail2> offers = Collections.emptyList();
    /**
     * Holds the latest inflation only; each holder keeps its own binding for binding.
     */
    private ImageCardBinding2 binding;

    /**
     * Clears the checked flag on every offer and then checks the tapped one. With three offers and
     * a tap on the second, only the second ends up checked. The listener hears before the rows are
     * rebound.
     */
    private void onOfferClicked(int position, View view) {
       for (CouponDetail2 offer : offers){
           offer.setChecked(false);
        }
        offers.get(position).setChecked(true);
        selectedOffer = new GolfOffersBundle(offers.get(position),offers,memberType);
        if (listener != null) {
            listener.onResult(AppUtils.createCommonModel(-1, ResultStatus.OFFER_SELETED,selectedOffer));
        }
        notifyDataSetChanged();
    }

    public OfferAdapter(int memberType,Context context, double basePrice, CommonCallBackListner listener,DealDetail dealOwner) {
        this.context = context;
        this.listener = listener;
        this.basePrice = basePrice;
        this.memberType = memberType;
        this.offerOwner = dealOwner;
    }



    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {

        CouponDetail2 offer  = offers.get(position);
        currentHolder = holder;

        // The coupon title goes into the view named cardPriceText; the description goes into
        // cardTitleText further down.
        holder.binding.cardPriceText.setText(offer.getCouponTitle());

        // "amount" takes off a fixed value: a base of 250 with a discount value of 50 shows 200.
        // Each branch stores its result on the offer as the coupon price. Any other coupon type
        // leaves both price texts empty.
        if (offer.getCouponType()!=null&& offer.getCouponType().equalsIgnoreCase("amount")){
            double price = basePrice -  FormatUtils.INSTANCE.parseDouble(offer.getDiscountValue());
            offer.setCouponPrice(price);
            String priceText = FormatUtils.INSTANCE.formatGroupedDecimal(price);
            String basePriceStr = FormatUtils.INSTANCE.formatGroupedDecimal(basePrice);

            // ORing in the strike-through flag keeps the paint flags the view already has.
            holder.binding.cardActionText.setPaintFlags(holder.binding.cardActionText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.cardActionText.setText(context.getResources().getString(R.string.aed) +" "+basePriceStr);
            holder.binding.cardSubText.setVisibility(View.VISIBLE);
            // Top padding of 10 pixels separates the struck price from the text above.
            holder.binding.cardActionText.setPadding(0, 10, 0, 0);
            holder.binding.cardSubText.setText(context.getResources().getString(R.string.aed)+" "+ priceText);


        } else if (offer.getCouponType()!=null &&offer.getCouponType().equalsIgnoreCase("percentage")) {

            // For example, a base of 200 with a discount of "25" gives 200 - (25 × 200 / 100) =
            // 150. This branch reads getDiscount, while the amount branch reads getDiscountValue.
            double price = basePrice -  ((FormatUtils.INSTANCE.parseDouble(offer.getDiscount())*basePrice)/100);
            offer.setCouponPrice(price);
            String priceText = FormatUtils.INSTANCE.formatGroupedDecimal(price);
            String basePriceStr = FormatUtils.INSTANCE.formatGroupedDecimal(basePrice);

            holder.binding.cardActionText.setPaintFlags(holder.binding.cardActionText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.cardActionText.setText(context.getResources().getString(R.string.aed)+" "+basePriceStr);
            holder.binding.cardSubText.setVisibility(View.VISIBLE);
            holder.binding.cardActionText.setPadding(0, 10, 0, 0);
            holder.binding.cardSubText.setText(context.getResources().getString(R.string.aed)+" "+priceText);

        }else if (offer.getCouponType()!=null &&(offer.getCouponType().equalsIgnoreCase("dynamicPricing")|| offer.getCouponType().equalsIgnoreCase("dealType"))) {

            // Here the discount value is the final price rather than a reduction: a value of "180"
            // shows 180, with basePrice struck through.
            offer.setCouponPrice(FormatUtils.INSTANCE.parseDouble(offer.getDiscountValue()));

            String priceText = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(offer.getDiscountValue()));
            String basePriceStr = FormatUtils.INSTANCE.formatGroupedDecimal(basePrice);

            holder.binding.cardActionText.setPaintFlags(holder.binding.cardActionText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.cardActionText.setText(context.getResources().getString(R.string.aed)+" "+basePriceStr);
            holder.binding.cardSubText.setVisibility(View.VISIBLE);
            holder.binding.cardActionText.setPadding(0, 10, 0, 0);
            holder.binding.cardSubText.setText(context.getResources().getString(R.string.aed)+" "+priceText);


        } else if (offer.getCouponType()!=null &&offer.getCouponType().equalsIgnoreCase("bundlePackage")) {

            // Ignores basePrice. The per-player offer rate becomes the price, and the per-player
            // rack rate is the struck figure. For example, rack "300" and offer "220" show 300
            // struck and 220.
            offer.setCouponPrice(FormatUtils.INSTANCE.parseDouble(offer.getPerPlayerOfferRate()));

            String priceText = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(offer.getPerPlayerOfferRate()));
            String basePriceStr = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(offer.getPerPlayerRackRate()));

            holder.binding.cardActionText.setPaintFlags(holder.binding.cardActionText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.cardActionText.setText(context.getResources().getString(R.string.aed)+" "+basePriceStr);
            holder.binding.cardSubText.setVisibility(View.VISIBLE);
            holder.binding.cardActionText.setPadding(0, 10, 0, 0);
            holder.binding.cardSubText.setText(context.getResources().getString(R.string.aed)+" "+priceText);


        } else {
            // The offer's coupon price is left as it was.
            holder.binding.cardActionText.setText("");
            holder.binding.cardSubText.setText("");
        }


        // The emptiness test runs on the unicode-decoded text. The displayed text is the raw
        // description parsed as legacy HTML, with trailing newlines trimmed.
        if (TextHelper.isNonEmpty(TextHelper.decodeUnicodeEscapes(offer.getCouponDescription()))) {
            applyReadMore(TextHelper.trimTrailingNewlines(HtmlCompat.fromHtml(offer.getCouponDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY)));
        } else {
            holder.binding.cardTitleText.setText("");
        }

        // The icon follows the checked flag, so the rebind after a tap moves the check mark to the
        // new row.
        if (offer.isChecked()){
            holder.binding.cardImage.setImageResource(R.drawable.ic_check);
        }else {
            holder.binding.cardImage.setImageResource(R.drawable.ic_uncheck);
        }

        // For applied deals, this sends the preselected offer to the listener without a tap, and
        // sends it again on every rebind of that row.
        if (offerOwner.isOfferApplied()) {
            if (offers.get(position).isChecked()) {
                selectedOffer = new GolfOffersBundle(offers.get(position), offers, memberType);
                if (listener != null) {
                    listener.onResult(AppUtils.createCommonModel(-1, ResultStatus.OFFER_SELETED, selectedOffer));
                }
            }
        }

        // The captured position stays current because each tap ends with notifyDataSetChanged,
        // which rebinds every row.
        holder.itemView.setOnClickListener(view -> onOfferClicked(position, view));
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_golf_offer, parent, false);
        return new OfferViewHolder(binding);
    }

    /**
     * Keeps the caller's list by reference; checked flags and coupon prices are written onto these
     * same objects.
     */
    public void setOffers(List<CouponDetail2> course) {
        this.offers = course;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }
}
