/*
 * Binds a notification card to its superclass fields: a top layout, an icon, and header, time,
 * title and detail texts. No data is bound. mapBindings fills seven slots from the id table, and
 * the constructor passes the card and its children to the superclass without keeping a local root
 * field.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class NotificationItemBindingImpl extends CardTextBinding {


    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags =-1l;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.notificationtopLayout, 1);
        viewsWithIds.put(R.id.notifyIcon_img, 2);
        viewsWithIds.put(R.id.header_txt, 3);
        viewsWithIds.put(R.id.time_text, 4);
        viewsWithIds.put(R.id.tittle_txt, 5);
        viewsWithIds.put(R.id.detail_txt, 6);
    }

    public NotificationItemBindingImpl(DataBindingComponent compo, View view) {
        // Slot 0 is the root card; slots 1 to 6 come from the id table.
        this(compo, view, mapBindings(compo, view, 7, includes, viewsWithIds));
    }

    private NotificationItemBindingImpl(DataBindingComponent compo, View view, Object[] objs) {
        // Slots follow the superclass parameter order; for example detail_txt (slot 6) is passed
        // before header_txt (slot 3).
        super(compo, view, 0, (CardView)objs[0], (RPTextView)objs[6], (RPTextView)objs[3], (ConstraintLayout)objs[1], (ImageView)objs[2], (RPTextView)objs[4], (RPTextView)objs[5]);
        // The tag is cleared through the superclass's cardView field, because this class keeps no
        // root field of its own.
        this.cardView.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to 1, so the binding reports pending work until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as not handled and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observed field exists.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1l;
        }
        requestRebind();
    }



    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0l;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings.
            if (this.dirtyFlags != 0l)
                return true;
            else
                return false;
        }
    }
}
