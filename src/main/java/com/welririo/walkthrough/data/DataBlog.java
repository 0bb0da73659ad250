package com.welririo.walkthrough.data;

/**
 * One blog post: its title (nama), the source of its first image (gambar) and its text (des).
 */
public class DataBlog {
    private String nama;
    private String gambar;
    private String des;

    /**
     * Fields are set only here and never change. gambar may be null.
     */
    public DataBlog(String nama, String gambar, String des) {
        this.nama = nama;
        this.gambar = gambar;
        this.des = des;
    }

    public String getNama() {
        return nama;
    }

    public String getGambar() {
        return gambar;
    }

    public String getDes() {
        return des;
    }
}
