/*
 * Binds a list of DataBlog posts to RecyclerView rows that each show the post name. Tapping a row
 * asks the hosting MainActivity to load an interstitial, then opens DetailActivity with the post's
 * name, image and description as extras. A null list is treated as empty.
 */
package com.welririo.walkthrough.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welririo.walkthrough.R;
import com.welririo.walkthrough.activity.DetailActivity;
import com.welririo.walkthrough.activity.MainActivity;
import com.welririo.walkthrough.data.DataBlog;

import java.util.List;

import maes.tech.intentanim.CustomIntent;

public class DataAdapter extends
        RecyclerView.Adapter<DataAdapter.ViewProcessHolder> {
    private List<DataBlog> item;
    private Context context;
    public DataAdapter(Context context, List<DataBlog> item) {
        this.context = context;
        this.item = item;
    }

    @NonNull
    @Override
    public DataAdapter.ViewProcessHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_blog, parent, false);
        return new ViewProcessHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataAdapter.ViewProcessHolder holder, int position) {
        // data is final so the click listener created below captures this row's post, not whatever
        // post the holder shows later.
        final DataBlog data = item.get(position);
        holder.nama.setText(data.getNama());
        // Selecting the TextView is what lets marquee ellipsizing scroll, if the layout sets it.
        holder.nama.setSelected(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // The click first casts context to MainActivity, so this adapter must be built with a
            // MainActivity context or the tap throws ClassCastException.
            @Override
            public void onClick(View v) {
                ((MainActivity) context).loadInterstitial();
                Intent intent =new Intent(context, DetailActivity.class);
                // These extra keys must match the ones DetailActivity reads.
                intent.putExtra("judul", data.getNama());
                intent.putExtra("gambar",data.getGambar());
                intent.putExtra("des",data.getDes());
                context.startActivity(intent);
                CustomIntent.customType(context,"fadein-to-fadeout");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call. A null list logs and returns 0, so an adapter built with
        // null shows no rows instead of crashing.
        Log.d("Size List:", String.valueOf(item == null ? 0 : item.size()));
        if (item != null) {
            return item.size();
        } else
            return 0;
    }

    @Override
        public long getItemId(int i) {
            // The id is just the position, so a row's id changes whenever items before it are
            // added or removed.
            return i;
        }

    /**
     * Caches the name TextView so each bind skips findViewById.
     */
    static class ViewProcessHolder extends RecyclerView.ViewHolder {
        TextView nama;
        ViewProcessHolder(View itemView) {
            super(itemView);
            nama = itemView.findViewById(R.id.namam);
        }
    }
}
