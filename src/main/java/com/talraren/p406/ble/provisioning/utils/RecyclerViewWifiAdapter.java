package com.talraren.p406.ble.provisioning.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;

import java.util.List;

/**
 * Shows each WifiAdapterModel as SSID, capabilities and signal level. The list is kept by
 * reference, so whoever changes it must notify the adapter.
 */
public class RecyclerViewWifiAdapter extends RecyclerView.Adapter<RecyclerViewWifiAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    private final List<WifiAdapterModel> listWifi;

    // data is passed into the constructor
    public RecyclerViewWifiAdapter(Context context, List<WifiAdapterModel> ssid) {
        this.mInflater = LayoutInflater.from(context);
        this.listWifi = ssid;
    }


    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot must be false, because RecyclerView attaches rows itself and rejects a view
        // that already has a parent.
        View view = mInflater.inflate(R.layout.wifi_list_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_ssid.setText(listWifi.get(position).getSSID());
        holder.tv_type_encryption.setText(listWifi.get(position).getCapabilities());
        // The level text comes from getLevelString, so a null level shows as "null dBm".
        holder.tv_frequency.setText(listWifi.get(position).getLevelString());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return listWifi.size();
    }


    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_ssid;
        TextView tv_type_encryption;
        TextView tv_frequency;

        ViewHolder(View itemView) {
            super(itemView);

            tv_ssid = itemView.findViewById(R.id.tv_ssid);
            tv_type_encryption = itemView.findViewById(R.id.tv_type_encryption);
            tv_frequency = itemView.findViewById(R.id.tv_frequency);
        }


    }

    WifiAdapterModel getItem(int id) {
        return listWifi.get(id);
    }


    // callback for item click events
    @Deprecated
    public interface ItemClickListener {
        void onItemClick(WifiAdapterModel model);
    }
}
