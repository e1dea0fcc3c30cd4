/*
 * Shows stored SMS records (SmsSugarMsg) as sms_list rows holding the message text, a Jalali
 * month/day date and a 24-hour hour:minute time. Each record's getTime string is read as epoch
 * milliseconds and parsed twice per bind, once for the Gregorian Calendar time and once for the
 * Jalali date. updateData swaps the shown records in place and redraws every row.
 */
package com.talrino.essaco.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrino.essaco.R;
import com.talrino.essaco.model.SmsSugarMsg;

import ir.huri.jcal.JalaliCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SmsAdapter extends RecyclerView.Adapter<SmsAdapter.ViewHolder> {
    Context mCOntext;
    ArrayList<SmsSugarMsg> myArr;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView sms;
        public TextView time;

        public ViewHolder(View v) {
            super(v);
            this.sms = v.findViewById(R.id.msg);
            this.date = v.findViewById(R.id.txtDate);
            this.time = v.findViewById(R.id.txtTime);
        }
    }

    public SmsAdapter(ArrayList<SmsSugarMsg> myArr, Context mCOntext) {
        this.mCOntext = mCOntext;
        this.myArr = myArr;
    }

    /**
     * This clears and refills the list the constructor received, so the caller's list changes too;
     * if viewModels is that same list, clear empties it before addAll runs.
     */
    public void updateData(ArrayList<SmsSugarMsg> viewModels) {
        this.myArr.clear();
        this.myArr.addAll(viewModels);
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.myArr.size();
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sms_list, parent, false));
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        Calendar cal = Calendar.getInstance();
        // getTime must be a decimal count of milliseconds, or Long.parseLong throws
        // NumberFormatException and the bind fails.
        cal.setTime(new Date(Long.parseLong(this.myArr.get(position).getTime())));
        JalaliCalendar jalaliDate = new JalaliCalendar(new Date(Long.parseLong(this.myArr.get(position).getTime())));
        // Month and day are not padded, so the seventh day of month 3 shows as "3/7".
        holder.date.setText(jalaliDate.getMonth() + "/" + jalaliDate.getDay());
        holder.sms.setText(this.myArr.get(position).getMsg());
        // Hour and minute in the device time zone, without padding, so 9:05 shows as "9:5".
        holder.time.setText(cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE));
    }
}
