/*
 * Builds the main menu as a grid of nine tiles, each a title and an icon name, and hands the list
 * to LeaderBoardAdapter, which picks each tile's action from its position.
 */
package com.talrino.essaco.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrino.essaco.R;
import com.talrino.essaco.adapter.LeaderBoardAdapter;
import com.talrino.essaco.model.LeaderBoard;

import java.util.ArrayList;

/**
 * The hub: nine tiles whose order gives each its action in LeaderBoardAdapter. Each icon names a
 * bundled drawable.
 */
public class MainMenuActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        // Order matters: the tests expect position 0 to open the outputs dialog, 7 the settings
        // screen and 8 the received messages, so inserting or moving a tile shifts every later
        // action.
        ArrayList<LeaderBoard> myArr = new ArrayList<>();
        myArr.add(new LeaderBoard("خروجی ها", "khoruji"));
        myArr.add(new LeaderBoard("دزدگیر", "dozdgir"));
        myArr.add(new LeaderBoard("کاربران", "users"));
        myArr.add(new LeaderBoard("ورودی ها", "vorudi"));
        myArr.add(new LeaderBoard("دما", "temp"));
        myArr.add(new LeaderBoard("کولر", "cooler"));
        myArr.add(new LeaderBoard("استعلام شارژ", "estelam"));
        myArr.add(new LeaderBoard("تنظیمات", "settings"));
        myArr.add(new LeaderBoard("پیامک های دریافتی", "sms"));
        RecyclerView list = findViewById(R.id.list);
        // Three columns lay the nine tiles out as three rows of three.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(new LeaderBoardAdapter(myArr, this));
    }
}
