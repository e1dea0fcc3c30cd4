/*
 * Binds a list of LeaderBoard entries into icon-and-label rows inflated from list_leaderboard and
 * turns a tap on a row's icon into an action chosen only by that row's position. The context
 * passed to the constructor doubles as the host screen: it is cast to MainMenuActivity for
 * resources and the dialog, and to BaseActivity for the other actions. Positions 0 through 8 each
 * map to one fixed action, and a tap at any higher position does nothing, so the list's order must
 * match the switch.
 */
package com.talrino.essaco.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrino.essaco.R;
import com.talrino.essaco.activity.BaseActivity;
import com.talrino.essaco.activity.MainMenuActivity;
import com.talrino.essaco.activity.SettingsActivity;
import com.talrino.essaco.activity.SmsActivity;
import com.talrino.essaco.model.LeaderBoard;

import java.util.ArrayList;

public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.ViewHolder> {
    Context mCOntext;
    MainMenuActivity activity;
    ArrayList<LeaderBoard> myArr;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView text;

        public ViewHolder(View v) {
            super(v);
            this.image = v.findViewById(R.id.image);
            this.text = v.findViewById(R.id.text);
        }
    }

    public LeaderBoardAdapter(ArrayList<LeaderBoard> myArr, Context mCOntext) {
        this.mCOntext = mCOntext;
        this.myArr = myArr;
        // The cast throws ClassCastException when the adapter is built from any context that is
        // not a MainMenuActivity.
        this.activity= (MainMenuActivity) mCOntext;
    }

    public int getItemCount() {
        return this.myArr.size();
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_leaderboard, parent, false));
    }

    public void onBindViewHolder(ViewHolder holder, final int position) {
        Resources resources=activity.getResources();

        // getIcon must hold the name of a drawable in this package; if no such drawable exists,
        // getIdentifier returns 0 and getDrawable throws Resources.NotFoundException.
        holder.image.setImageDrawable(resources.getDrawable(resources.getIdentifier(myArr.get(position).getIcon(),"drawable", activity.getPackageName())));
        holder.text.setText(myArr.get(position).getName());
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when the row was bound, not the holder's current
                // adapter position.
                switch (position) {
                    case 0:
                        controlKhoruji();
                        break;
                    case 1:
                        ((BaseActivity) mCOntext).dozdgir();
                        break;
                    case 2:
                        Log.wtf("clicked", "UsersActivity");
                        ((BaseActivity) mCOntext).userCheck();
                        break;
                    case 3:
                        Log.wtf("clicked", "vorudiKhoruji");
                        ((BaseActivity) mCOntext).vorudi();
                        break;
                    case 4:
                        Log.wtf("clicked", "checkTemp");
                        ((BaseActivity) mCOntext).checkTemp();
                        break;
                    case 5:
                        ((BaseActivity) mCOntext).cooler();
                        break;
                    case 6:
                        ((BaseActivity) mCOntext).estelam();
                        break;
                    case 7:
                        // Unlike the other positions, settings is opened directly from the adapter
                        // rather than through an activity method.
                        mCOntext.startActivity(new Intent(mCOntext, SettingsActivity.class));
                        break;
                    case 8:
                        Log.wtf("clicked", "payamakHayeDaryafti");
                        payamakHayeDaryafti();
                        break;
                }
            }
        });
    }

    /**
     * Reached from position 8; it starts SmsActivity from the adapter's context.
     */
    public void payamakHayeDaryafti() {
        this.mCOntext.startActivity(new Intent(this.mCOntext, SmsActivity.class));
    }

    /**
     * Reached from position 0; it logs the tap and leaves showing the dialog to the host activity.
     */
    public void controlKhoruji() {
        Log.wtf("clicked", "controlKhoruji");
        activity.ShowKHorujiDialog();
    }
}
