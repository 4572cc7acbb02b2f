/*
 * League of a player or ranking row, with its icon URLs.
 */
package com.np._coc_stats.models.us;

public class League {

    public int id;
    public String name;
    public UrlContainer iconUrls;
}
