/*
 * Binds each Channel_Dtl in the given list to a grid cell showing its Name, keeping a ViewHolder
 * as the cell's tag so recycled cells skip findViewById. Tapping a name starts Live_match and
 * stores that channel's URL under "url" in the default shared preferences. The list is held by
 * reference, so items its owner adds show after notifyDataSetChanged.
 */
package com.brimelia.t20worldcup2016;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class Channel_list_adapter extends ArrayAdapter {
    private Context context;
    public ArrayList<Channel_Dtl> list;

    private int resource;
    private LodingDialog ld;
    String check_ad;
    SharedPreferences shre;
    SharedPreferences.Editor edit;
    Typeface face;

    /**
     * applicationContext is not stored; the base adapter and the inflater both use context.
     */
    public Channel_list_adapter(Context applicationContext, Context context, int resource, ArrayList<Channel_Dtl> list)
    {
        super(context, resource, list);
        this.resource = resource;
        this.list = list;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {

            LayoutInflater layoutInflater = LayoutInflater.from(context);

            convertView = layoutInflater.inflate(resource, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.channelTitleView      = (TextView) convertView.findViewById(R.id.channel_txt);

            // Runs only when a new cell is inflated, so here "url" gets the URL of whichever
            // position first needed a fresh cell; recycled cells skip this write.
            shre= PreferenceManager.getDefaultSharedPreferences(getContext());
            edit= shre.edit();
            edit.putString("url",""+list.get(position).URL);
            edit.commit();

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.channelTitleView.setText(list.get(position).Name);

        // A new listener is set on every bind, so a recycled cell's click uses the position it now
        // shows, not the one it was inflated for.
        viewHolder.channelTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(v.getContext(), Live_match.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because getContext() may not be an Activity, as
                // when the caller passes the application context.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(i);
                shre= PreferenceManager.getDefaultSharedPreferences(getContext());
                edit= shre.edit();
                // The "" + prefix turns a null URL into the text "null".
                edit.putString("url",""+list.get(position).URL);
                edit.commit();
            }
        });

        return convertView;
    }

    public void startProgressDialog() {
        ld = new LodingDialog(context);
    }

    /**
     * Anything longer than 20 characters keeps its first 19: a 25-character name becomes 19
     * characters, while one of exactly 20 stays whole.
     */
    public String text20(String Str) {
        if(Str.length()>20) Str = Str.substring(0, 19);
        return Str;
    }


    /**
     * Only channelTitleView is assigned in this adapter.
     */
    public static class ViewHolder {
        TextView channelTitleView;
        ImageView image;
        TextView news_des;
        ImageView img_share;
        ImageView img_whatap;
        ImageView img_copy;
        ProgressBar progressBar;
        RelativeLayout relativeLayout2;
        ImageView postimageview;

    }

}
