/*
 * Lists user phone slots in list_user rows and lets each slot be set or deleted, with every change
 * sent to the device as an SMS through UsersActivity and mirrored in local userTel storage. A
 * slot's number is always its row position plus one. Delete needs two taps, armed by one counter
 * shared by the whole adapter, and clears the row's number in place. Tapping the number or the
 * tick button opens a dialog that checks the length of the input, then sends, saves and shows the
 * new number.
 */
package com.talrino.essaco.adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.talrino.essaco.R;
import com.talrino.essaco.activity.UsersActivity;
import com.talrino.essaco.model.userTel;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;

public class userAdapter extends RecyclerView.Adapter<userAdapter.ViewHolder> {
    /**
     * Zero means no delete is armed; because the counter is shared, a first tap on one row's
     * delete button followed by a tap on another row's deletes the second row.
     */
    int count = 0;
    Context mCOntext;
    UsersActivity activity;
    ArrayList<userTel> myArr;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageButton del;
        public TextView txt;
        public TextView txtuser;
        public ImageButton tick;

        public ViewHolder(View v) {
            super(v);
            this.txtuser = v.findViewById(R.id.txtuser);
            this.txt = v.findViewById(R.id.txt);
            this.del = v.findViewById(R.id.del);
            this.tick = v.findViewById(R.id.tick);
        }
    }

    public userAdapter(ArrayList<userTel> myArr, Context mCOntext) {
        this.mCOntext = mCOntext;
        this.myArr = myArr;
        // The cast throws ClassCastException unless the context is a UsersActivity.
        this.activity = (UsersActivity) mCOntext;

    }

    public void updateData(ArrayList<userTel> viewModels) {
        this.myArr.clear();
        this.myArr.addAll(viewModels);
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.myArr.size();
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_user, parent, false));
    }

    /**
     * Rows from position onward are rebound because each listener captures its position, and with
     * it its slot number.
     */
    public void addAt(int position, userTel m) {
        this.myArr.add(position, m);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, this.myArr.size());
    }

    /**
     * Rebinding the rows after the removed one refreshes their captured positions, which shifts
     * their slot numbers down by one.
     */
    public void removeAt(int position) {
        this.myArr.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, this.myArr.size());
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Log.wtf("soli tu adapter", this.myArr.get(position).getTel());
        holder.txt.setText(this.myArr.get(position).getTel());
        // The label shows the stored flag value, not the position-based slot number used in the
        // SMS.
        holder.txtuser.setText("کاربر " + this.myArr.get(position).getFlag());
        holder.del.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // the first tap only warns; a second tap performs the delete
                if (count == 0) {
                    Crouton.makeText(activity, "برای حذف کردن یک بار دیگر روی دکمه حذف کردن کلیک کنید.", Style.ALERT).show();
                    count++;
                    return;
                }
                count = 0;
                // For the first row, position 0, this sends "user*1*#".
                activity.SendSMS("user*" + (position + 1) + "*#");
                Crouton.makeText(activity, "کاربر با موفقیت حذف شد.", Style.CONFIRM).show();
                // The stored row is matched against this row's number with its digits made ASCII.
                userTel.deleteAll(userTel.class, "tel = ?", activity.changeNumberToEnglish(myArr.get(position).getTel()));
                // The row stays in the list with a placeholder number instead of being removed, so
                // later rows keep their positions and slot numbers.
                myArr.get(position).setTel("***********");
                notifyDataSetChanged();
            }
        });
        holder.txt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                adddialog(position);
            }
        });
        holder.tick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                adddialog(position);
            }
        });
    }

    private void adddialog(final int position) {
        final Dialog myDialog = new Dialog(this.mCOntext);
        myDialog.setContentView(R.layout.dialog_inputtt);
        // Row position 0 becomes user 1, matching the slot number in the delete SMS.
        final int userNumber = position + 1;
        ((TextView) myDialog.findViewById(R.id.txt)).setText("لطفا شماره کاربر شماره " + userNumber + " را وارد کنید.");
        final TextInputEditText username = myDialog.findViewById(R.id.username);
        myDialog.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only the character count is checked, so any 11 characters pass, digits or not;
                // shorter or longer input shows an error and keeps the dialog open.
                if (username.getText().length() != 11) {
                    username.setError("شماره را به درستی وارد کنید.");
                    return;
                }
                // For slot 2 this sends "user*2*<number in ASCII digits>#".
                activity.SendSMS("user*" + userNumber + "*" + activity.changeNumberToEnglish(username.getText().toString()) + "#");
                // SaveData and the list row both get the ASCII-digit form that delete matches.
                activity.SaveData(activity.changeNumberToEnglish(username.getText().toString()), userNumber);
                myArr.get(position).setTel(activity.changeNumberToEnglish(username.getText().toString()));
                notifyDataSetChanged();
                // The dialog closes only after valid input has been sent and saved.
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }
}
