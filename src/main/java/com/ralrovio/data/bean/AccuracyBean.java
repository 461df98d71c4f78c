package com.ralrovio.data.bean;

/**
 * Accuracy of a question after an answer was saved.
 */
public class AccuracyBean {
    private String accuracy;

    public String getAccuracy() {
        return accuracy;
    }
}
