package com.ralrovio.data.bean;

/**
 * The options a user picked on a subject (old answer screens).
 */
public class SubjectUserOption {
}
