/*
 * Holds the Blogger API settings. ServerApi is concatenated once when the class loads, so changing
 * ApiKey or IDBlogger later does not update it.
 */
package com.welririo.walkthrough.bloggerapi;

public class BloggerApi {
    public static String ApiKey = "YOUR_API_KEY";
    public static String IDBlogger = "YOUR_BLOG_ID";
    public static String URL = "https://www.googleapis.com/blogger/v3/blogs/";
    public static String ServerApi = URL + IDBlogger + "/posts?key=" + ApiKey;
}
