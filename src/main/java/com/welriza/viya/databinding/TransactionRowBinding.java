/*
 * Holds final references to a cart row for a golf booking. It covers club and course names,
 * booking date and time, holes and players counts with their labels, price, per-player and shotgun
 * texts, coupon and selection labels, modify, cancel and delete icons, and a vertical divider. The
 * constructor assigns all 25 fields from arguments of the same name, in declaration order, after
 * the ViewDataBinding super call.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Base of the item_cart_golf binding: its views, named by their ids, and its variables.
 */
public abstract class TransactionRowBinding extends ViewDataBinding {
    /**
     * Four LinearLayout rows: holes count, cancel, modify and players count.
     */
    public final LinearLayout cvHolesCount;
    public final LinearLayout cvIsCancel;
    public final LinearLayout cvIsModify;
    public final LinearLayout cvPlayersCount;
    /**
     * An ImageView; any delete action has to be attached by the caller.
     */
    public final ImageView ivDeleteItem;
    public final LinearLayout llCouponSelected;
    public final LinearLayout llDateTime;
    public final RPTextView tvBookingDate;
    public final RPTextView tvBookingTime;
    public final RPTextView tvCancelLabel;
    public final RPTextView tvClubName;
    public final RPTextView tvCourseName;
    public final RPTextView tvHolesCount;
    public final RPTextView tvHolesCountLabel;
    /**
     * Despite the tv prefix, tvIsCancel and tvIsModify are ImageViews, so setText cannot be called
     * on them. The RPTextViews with matching names are tvCancelLabel and tvIsModifyLabel.
     */
    public final ImageView tvIsCancel;
    public final RPTextView tvIsCouponSelected;
    public final ImageView tvIsModify;
    public final RPTextView tvIsModifyLabel;
    public final RPTextView tvPerPlayer;
    public final RPTextView tvPlayersCount;
    public final RPTextView tvPlayersCountLabel;
    public final RPTextView tvPrice;
    public final RPTextView tvSelectedLabel;
    public final RPTextView tvShotgun;
    /**
     * A plain View, used only through View methods such as visibility.
     */
    public final View viewVertical;

    /**
     * Twenty-five views are passed by position, each with the same name and type as its field. The
     * compiler catches a type swap but not two same-typed views swapped, such as tvBookingDate
     * with tvBookingTime.
     */
    protected TransactionRowBinding(Object component, View root, int localFieldCount, LinearLayout cvHolesCount, LinearLayout cvIsCancel, LinearLayout cvIsModify, LinearLayout cvPlayersCount, ImageView ivDeleteItem, LinearLayout llCouponSelected, LinearLayout llDateTime, RPTextView tvBookingDate, RPTextView tvBookingTime, RPTextView tvCancelLabel, RPTextView tvClubName, RPTextView tvCourseName, RPTextView tvHolesCount, RPTextView tvHolesCountLabel, ImageView tvIsCancel, RPTextView tvIsCouponSelected, ImageView tvIsModify, RPTextView tvIsModifyLabel, RPTextView tvPerPlayer, RPTextView tvPlayersCount, RPTextView tvPlayersCountLabel, RPTextView tvPrice, RPTextView tvSelectedLabel, RPTextView tvShotgun, View viewVertical) {
        // The base binding is built first; the order of the assignments after it does not matter.
        super(component, root, localFieldCount);
        this.cvHolesCount = cvHolesCount;
        this.cvIsCancel = cvIsCancel;
        this.cvIsModify = cvIsModify;
        this.cvPlayersCount = cvPlayersCount;
        this.ivDeleteItem = ivDeleteItem;
        this.llCouponSelected = llCouponSelected;
        this.llDateTime = llDateTime;
        this.tvBookingDate = tvBookingDate;
        this.tvBookingTime = tvBookingTime;
        this.tvCancelLabel = tvCancelLabel;
        this.tvClubName = tvClubName;
        this.tvCourseName = tvCourseName;
        this.tvHolesCount = tvHolesCount;
        this.tvHolesCountLabel = tvHolesCountLabel;
        this.tvIsCancel = tvIsCancel;
        this.tvIsCouponSelected = tvIsCouponSelected;
        this.tvIsModify = tvIsModify;
        this.tvIsModifyLabel = tvIsModifyLabel;
        this.tvPerPlayer = tvPerPlayer;
        this.tvPlayersCount = tvPlayersCount;
        this.tvPlayersCountLabel = tvPlayersCountLabel;
        this.tvPrice = tvPrice;
        this.tvSelectedLabel = tvSelectedLabel;
        this.tvShotgun = tvShotgun;
        this.viewVertical = viewVertical;
    }
}
