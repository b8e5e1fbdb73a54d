/*
 * Binds a list of CountryModel entries to RecyclerView rows that show a flag, country code, dial
 * code and one or two names. Constructor flags choose the Arabic-first or English layout and
 * whether headers show. Each bind looks up the flag drawable by name and writes its id back into
 * the model, and a row tap passes that model to the listener.
 */
package app.countrypicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tt.main.ttcountrypicker.callback.OnItemClickListener;

import app.countrypicker.LayoutIds;
import app.countrypicker.StringIds;
import app.countrypicker.ViewIds;
import app.countrypicker.model.CountryModel;

import java.util.List;
import java.util.Locale;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {

    private Context context;
    private List<CountryModel> countries;
    /**
     * arabicFirst sets name order and where the plus sign goes; showHeaders turns on header text
     * for the first and selected rows.
     */
    private boolean arabicFirst, showHeaders;
    /**
     * Row that gets the selected-item header; the default of 0 is the same as the first row.
     */
    private int selectedIndex = 0;
    private OnItemClickListener listener;

    public CountryAdapter(Context context, List<CountryModel> countries, boolean arabicFirst, boolean showHeaders) {
        this.context = context;
        this.countries = countries;
        this.arabicFirst = arabicFirst;
        this.showHeaders = showHeaders;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(LayoutIds.itemLayoutId, parent, false);
        return new CountryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {

        final int itemIndex = position;
        final CountryModel country = countries.get(itemIndex);
        // Only position 0 and selectedIndex can show a header, and position 0 takes priority: with
        // selectedIndex 0, row 0 shows firstItemHeader and no row shows selectedItemHeader. Other
        // rows set GONE explicitly because a recycled holder may still show an old header.
        if (itemIndex == 0 || itemIndex == selectedIndex) {
            if (showHeaders) {
                holder.headerText.setVisibility(View.VISIBLE);
                if (itemIndex == 0) {
                    holder.headerText.setText(StringIds.firstItemHeader);
                } else
                    holder.headerText.setText(StringIds.selectedItemHeader);
            } else
                holder.headerText.setVisibility(View.GONE);
        } else
            holder.headerText.setVisibility(View.GONE);

        if (arabicFirst) {
            //arabic layout
            holder.secondaryNameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(country.getNameAr());
            holder.secondaryNameText.setText(country.getNameEn());

        } else {
            //English layout
            holder.secondaryNameText.setVisibility(View.GONE);
            holder.nameText.setText(country.getNameEn());

        }
        holder.codeText.setText(country.getCountryCode().toUpperCase(Locale.getDefault()));

        // Arabic-first puts the plus sign after the code, so dial code 20 shows as "20+" instead
        // of "+20".
        if (arabicFirst)
            holder.dialCodeText.setText(country.getDialCode() + "+");
        else
            holder.dialCodeText.setText("+" + country.getDialCode());

        // Looks up a drawable named after the lowercased flag code; getIdentifier returns 0 when
        // no drawable has that name.
        int flagDrawableResourceId = context.getResources().getIdentifier(
                country.getFlagCode().toLowerCase(Locale.ROOT), "drawable", context.getPackageName());

        holder.flagImage.setImageResource(flagDrawableResourceId);
        // Overwrites the model's index with the flag resource id.
        country.setIndex(flagDrawableResourceId);
        holder.container.setOnClickListener(view -> onItemClick(itemIndex,view));
    }

    private int countCountries() {
        return countries.size();
    }

    /**
     * The listener is used without a null check, so setOnItemClickListener must be called before
     * any row is tapped.
     */
    private void onItemClick(int index, View v) {
        listener.onItemClick(countries.get(index));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public class CountryViewHolder extends RecyclerView.ViewHolder {
        private TextView codeText, nameText, dialCodeText, secondaryNameText, headerText;
        private ImageView flagImage;
        private LinearLayout container;

        public CountryViewHolder(View itemView) {
            super(itemView);
            codeText = itemView.findViewById(ViewIds.codeText);
            nameText = itemView.findViewById(ViewIds.nameText);
            dialCodeText = itemView.findViewById(ViewIds.dialCodeText);
            flagImage = itemView.findViewById(ViewIds.flagImage);
            container = itemView.findViewById(ViewIds.container);
            secondaryNameText = itemView.findViewById(ViewIds.secondaryNameText);
            headerText = itemView.findViewById(ViewIds.headerText);
        }
    }

    /**
     * Does not notify the adapter, so the header moves only when rows are next bound.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() {
        return countCountries();
    }
}
