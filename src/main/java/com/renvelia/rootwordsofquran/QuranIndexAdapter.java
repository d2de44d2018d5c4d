/*
 * Binds each QuranMetaData to a list row showing its name and a numbered translation, in two
 * typefaces loaded from assets once in the constructor. getView inflates a row only when the list
 * has none to recycle. It caches the row's two TextViews in a ViewHolder stored as the row's tag,
 * so recycled rows skip the view lookups and the typeface setup.
 */
package com.renvelia.rootwordsofquran;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class QuranIndexAdapter extends BaseAdapter {
    private Context mContext;
    private List<QuranMetaData> metadata;
    private Typeface tfSurah;
    private Typeface tfTranslatedSurah;
    
    public QuranIndexAdapter(Context c, List<QuranMetaData> metadata) {
        mContext = c;
        this.metadata = metadata;
        
        // Both typefaces are created once here and shared by every row, rather than being loaded
        // on each getView call.
        tfSurah = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/AL_MUSHAF.TTF");
        tfTranslatedSurah = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/GABRIOLA.TTF");  
    }

    @Override
    public int getCount() {
        return metadata.size();
    }

    @Override
    public Object getItem(int position) {
        return metadata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView; 
        ViewHolder holder;
                
        if (row == null) {
            // Fonts are applied only when a row is first inflated; recycled rows keep them, so
            // only the text is set below.
            holder = new ViewHolder();         
            
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.quran_index_row, null);            
            holder.tvSurahName = row.findViewById(R.id.tvSurahName);
            holder.tvSurahName.setTypeface(tfSurah, Typeface.BOLD);
            
            holder.tvTranslatedSurahName = row.findViewById(R.id.tvTranslatedSurahName);
            holder.tvTranslatedSurahName.setTypeface(tfTranslatedSurah, Typeface.BOLD);
            
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        
        holder.tvSurahName.setText(metadata.get(position).getSuraName());  
        // The number shown comes from the list position, not from the item's stored number;
        // position 0 gives "1-" followed by the translation.
        holder.tvTranslatedSurahName.setText((position+1) + "-" + metadata.get(position).getSuraTranslation());
        
        return row;
    }


    
    static class ViewHolder {
        TextView tvSurahName;
        TextView tvTranslatedSurahName;
    }
}
