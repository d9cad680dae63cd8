package com.dorberen.goalreplay.model;

/**
 * A playable stream found on a game page: the row's title and the link handed to the player.
 */
public class Video {
    private String title;
    private String link;

    public Video(String title, String link) {
        this.title = title;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
