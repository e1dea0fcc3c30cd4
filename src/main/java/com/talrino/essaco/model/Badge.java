/*
 * Holds one badge's id, name, condition and gotten text as a plain data object, filled either
 * field by field through the setters after the empty constructor or all at once through the
 * four-argument one.
 */
package com.talrino.essaco.model;

public class Badge {
    int badgeId;
    String name;
    String condition;
    String gotten;

    public Badge(){}

    /**
     * getId and setId read and write the field badgeId, not a field named id.
     */
    public int getId() {
        return badgeId;
    }

    public void setId(int id) {
        this.badgeId = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getGotten() {
        return gotten;
    }

    public void setGotten(String gotten) {
        this.gotten = gotten;
    }

    public Badge(int id, String name, String condition, String gotten) {
        this.badgeId = id;
        this.name = name;
        this.condition = condition;
        this.gotten = gotten;
    }
}
