/*
 * Lists stored SMS records in a RecyclerView, in reverse of the order listAll returns them,
 * optionally narrowed by a filter passed in the "msg" extra. checkIntent sets newString from the
 * launching intent, or from the saved state when the activity is recreated. ProvideData then fills
 * and filters myArr, and PrettifyList hands that same list to SmsAdapter. The filters change myArr
 * in place, so the adapter only ever sees the filtered result.
 */
package com.talrino.essaco.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrino.essaco.R;
import com.talrino.essaco.adapter.SmsAdapter;
import com.talrino.essaco.model.SmsSugarMsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SmsActivity extends BaseActivity {

    @BindView(R.id.list)
    RecyclerView list;

    String newString = "";
    ArrayList<SmsSugarMsg> myArr = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms);
        ButterKnife.bind(this);
        // Must run before ProvideData, which chooses the filter from newString.
        checkIntent(savedInstanceState);
        ProvideData();
        PrettifyList();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // checkIntent reads the filter back from here when the screen is recreated.
        outState.putSerializable("msg", newString);
    }

    /**
     * On a fresh start the filter comes from the intent extras, and with no extras it falls back
     * to an empty string. An empty string matches neither filter, so every message is shown.
     */
    private void checkIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                newString = "";
            } else {
                newString = extras.getString("msg");
            }
        } else {
            newString = (String) savedInstanceState.getSerializable("msg");
        }
    }

    private void PrettifyList() {
        list.setLayoutManager(new LinearLayoutManager(this));
        SmsAdapter adapter = new SmsAdapter(myArr, SmsActivity.this);
        list.setAdapter(adapter);
    }

    /**
     * Messages are copied into myArr and reversed before filtering. A "input" filter keeps
     * messages containing either of two fixed words, and "tmp" keeps those containing another. For
     * example, with three stored messages A, B and C, the list becomes C, B, A. With "tmp", only
     * those among them holding the temperature word remain, still in that order.
     */
    private List<SmsSugarMsg> ProvideData() {
        List<SmsSugarMsg> messages = SmsSugarMsg.listAll(SmsSugarMsg.class);
        for (SmsSugarMsg s : messages) {
            myArr.add(s);
        }
        Collections.reverse(myArr);
        Log.wtf("size", myArr.size() + "");
        Log.wtf("soli", newString);
        if (newString.equals("input")) {
            checkDatSecond(myArr);
        } else if (newString.equals("tmp"))
            checkData(myArr, "دما");
        return messages;
    }

    /**
     * Matches are collected into a scratch list first, then myArr is cleared and refilled. This
     * avoids removing from myArr while iterating over it, and keeps the caller's list object the
     * same.
     */
    private void checkDatSecond(ArrayList<SmsSugarMsg> myArr) {
        ArrayList<SmsSugarMsg> myArrz = new ArrayList<>();
        for (SmsSugarMsg s : myArr) {
            if (s.getMsg().contains("زون") || s.getMsg().contains("هشدار")) {
                myArrz.add(s);
            }

        }
        myArr.clear();
        for (SmsSugarMsg s : myArrz) {
            myArr.add(s);
        }
    }

    /**
     * This works the same way as checkDatSecond, but with one caller-supplied substring instead of
     * two fixed ones.
     */
    private void checkData(ArrayList<SmsSugarMsg> myArr, String tmp) {
        ArrayList<SmsSugarMsg> myArrz = new ArrayList<>();
        for (SmsSugarMsg s : myArr) {
            if (s.getMsg().contains(tmp)) {
                myArrz.add(s);
            }
        }
        myArr.clear();
        for (SmsSugarMsg s : myArrz) {
            myArr.add(s);
        }
    }
}
