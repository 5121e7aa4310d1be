package jalsavel.voiceprint.fragments;

// menu封装类
public final class MenuItem {

    public String title = "";
    public BaseFragment fragment;

    public MenuItem(String title1, BaseFragment fragment1) {
        title = title1;
        fragment = fragment1;
    }
}
