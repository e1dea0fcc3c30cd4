/*
 * Shows six numbered user slots, filling each with the stored phone number whose flag matches, or
 * a masked placeholder when none is stored. getData must run before fillRecyler, because the
 * overlay reads myArrZ, which getData fills from every stored userTel row. SaveData persists a new
 * row but does not refresh the displayed list.
 */
package com.talrino.essaco.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrino.essaco.R;
import com.talrino.essaco.adapter.userAdapter;
import com.talrino.essaco.model.userTel;

import java.util.ArrayList;
import java.util.List;

public class UsersActivity extends BaseActivity {

    @BindView(R.id.list)
    RecyclerView list;
    ArrayList<userTel> myArr = new ArrayList<>();
    ArrayList<userTel> myArrZ = new ArrayList<>();
    List<userTel> allUsers;
    userAdapter adapter;

    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users);
        ButterKnife.bind(this);
        getData();
        fillRecyler();
        t1.setText("  " + t1.getText());
        t2.setText("  " + t2.getText());
    }

    /**
     * Slots get flags 1 to 6. After each slot is added, every stored user overwrites the tel of
     * the slot with its flag. The final result is the same as one pass after all six are added. If
     * two stored users share a flag, the later one in listAll order wins. Stored flags outside 1
     * to 6 match no slot and are ignored.
     */
    private void fillRecyler() {
        for (int i = 1; i < 7; i++) {
            myArr.add(new userTel("***********", i));
            for (userTel u : myArrZ) {
                int flag = u.getFlag();
                String tel = u.getTel();
                for (userTel x : myArr) {
                    if (x.getFlag() == flag)
                        x.setTel(tel);
                }
            }
        }
        Log.wtf("soli", myArr.size() + "");
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new userAdapter(myArr, UsersActivity.this);
        list.setAdapter(adapter);


    }

    private void getData() {
        allUsers = userTel.listAll(userTel.class);
        for (userTel u : allUsers) {
            myArrZ.add(u);
            Log.wtf("soli tu ac", u.getTel());
        }
    }


    /**
     * Each call saves a new row rather than updating one. Several rows may therefore share a flag,
     * and fillRecyler resolves that by letting the last matching row win.
     */
    public void SaveData(String tel, int flag) {
        userTel user = new userTel(tel, flag);
        user.save();


    }
}
