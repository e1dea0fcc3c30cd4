/*
 * Pairs a name with an icon string; with only the two-argument constructor, it cannot be built
 * empty.
 */
package com.talrino.essaco.model;

public class LeaderBoard {
    String name, icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public LeaderBoard(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }
}
