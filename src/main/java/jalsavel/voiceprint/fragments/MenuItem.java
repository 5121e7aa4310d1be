/*
 * Pairs a menu title with the BaseFragment shown for it; both fields are public and mutable.
 */
package jalsavel.voiceprint.fragments;

// menu封装类
public final class MenuItem {

    public String title = "";
    public BaseFragment fragment;

    public MenuItem(String title, BaseFragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }
}
