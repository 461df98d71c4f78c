package com.ralrovio.data.bean;

/**
 * A chapter of the user's wrong, favourite or note lists (old screens).
 */
public class UserChapter {
}
