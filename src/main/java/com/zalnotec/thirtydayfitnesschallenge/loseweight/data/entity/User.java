package com.zalnotec.thirtydayfitnesschallenge.loseweight.data.entity;

/**
 * One record of the remote database ("app25" children): the promoted app's texts, images, store
 * link and package, and the switch number that MainActivity compares with 555.
 */
public class User {

    private String name;
    private String des;
    private String image;
    private String screen;
    private String link;
    private String pack;
    private Integer number;

    public User() {
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getImage() {
        return image;
    }

    public String getScreen() {
        return screen;
    }

    public String getLink() {
        return link;
    }

    public String getPack() {
        return pack;
    }

    public Integer getNumber() {
        return number;
    }
}
