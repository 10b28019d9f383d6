/*
 * Value holder, visible only inside the package, for one publisher row from the search results.
 * Every field is a string. The fields with initial values return those values until a setter
 * replaces them; path, states and author stay null until set.
 */
package com.example.ahmad.project;

class Publisher {
    /**
     * jsonparsing in Main4Activity overwrites these defaults for each row it builds, but never
     * sets pagenum.
     */
    private String idd="bb";
    private String firstname="waitggggggggggg";
    private String secondname="ff";
    private String diary_tite="ff";
    private String remaks="ff";
    private String rating="ff";
    private String pagenum="ff";
    private String email="ggg";
    /**
     * Image address for the row; Profile loads it with Picasso once the row is tapped.
     */
    private String path;
    private String states;

    /**
     * Set from the "Athorname" key during parsing.
     */
    private String author;

    public void setIdd(String idd) {
        this.idd = idd;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setSecondname(String secondname) {
        this.secondname = secondname;
    }

    public void setDiary_tite(String diary_tite) {
        this.diary_tite = diary_tite;
    }

    public void setPagenum(String pagenum) {
        this.pagenum = pagenum;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRemaks(String remaks) {
        this.remaks = remaks;
    }

    public void setEmail(String email) {
        this.email = email;
    }
    public String getIdd() {
        return idd;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getSecondname() {
        return secondname;
    }

    public String getRating() {
        return rating;
    }

    public String getRemaks() {
        return remaks;
    }

    public String getEmail() {
        return email;
    }

    public String getPagenum() {
        return pagenum;
    }

    public String getDiary_tite() {
        return diary_tite;
    }

    public String getPath() {
        return path;
    }

    public String getAuthor() {
        return author;
    }

    public String getStates() {
        return states;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setStates(String states) {
        this.states = states;
    }
}
