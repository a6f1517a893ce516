package com.renvitec.dd2002.entity;

/**
 * A local music file the player can play.
 */
public class MusicBean {
    private final String name;
    private final String path;

    /**
     * Both values are fixed at construction; nothing checks them for null.
     */
    public MusicBean(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
