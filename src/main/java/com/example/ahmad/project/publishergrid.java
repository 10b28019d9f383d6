/*
 * Holds the id, name, path and title of one diary as plain strings that are set and read through
 * accessors; nothing is checked, so each getter returns null until its setter has run.
 */
package com.example.ahmad.project;

/**
 * One diary of the collection as Main3Activity's grid shows it.
 */
public class publishergrid {
    private String id;
    private String name;
    private String path;
    private String title;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }
}
