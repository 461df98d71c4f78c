package com.ralrovio.tab.listener;

/**
 * One tab of {@link com.ralrovio.tab.CommonTabLayout}: its title and its two icons.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
