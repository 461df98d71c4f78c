package com.ralrovio.data.bean;

/**
 * Reply of a saved or handed-in timed exam.
 */
public class TimeExamAnswerExamBean {
}
